/*
 * Covers the screens behind the 我的 tab: profile and wallet, settings, text pages, customer
 * service, ratings, legal notices, call records and feedback. Most tests log a phone in, open a
 * screen from a row of MainActivity, and compare what it renders with data the fake server holds.
 * Actions by other parties are played by posting form data straight to the server with post.
 * order() chains a published supply with a driver accepting it and returns the new id. page()
 * reads a text screen as its title followed by the HTML its WebView was given.
 */
package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanritor.huoyunkehu.ui.activity.FalvGonggaoActivity;
import com.lanritor.huoyunkehu.ui.activity.LoginActivity;
import com.lanritor.huoyunkehu.ui.activity.MainActivity;
import com.lanritor.huoyunkehu.ui.activity.PingjiaActivity;
import com.lanritor.huoyunkehu.ui.activity.QianbaoActivity;
import com.lanritor.huoyunkehu.ui.activity.TonghuajiluActivity;
import com.lanritor.huoyunkehu.ui.activity.YinsiXieyiActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.KehuFuwuActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.SettingActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.YijianfankuiActivity;
import com.lanritor.huoyunkehu.ui.fragment.FabiaopingjiaFragment;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: profile and wallet, settings, customer service, text pages, the list screens and feedback. */
public class WodeListTest extends AppTest {

    /** Opens the screen behind a row of the 我的 tab. */
    private Activity open(int row) {
        // The businessindex extra of "3" starts MainActivity on the 我的 tab, so its rows can be
        // clicked at once.
        Bundle b = new Bundle();
        b.putString("businessindex", "3");
        Activity main = start(MainActivity.class, b);
        click(main, row);
        // Returns the screen the row started; each caller checks its class.
        return next(main);
    }

    /** Plays another party calling the server (an order published, a rating, a call). */
    private void post(String path, String... kv) throws IOException {
        StringBuilder body = new StringBuilder();
        // Builds a form-encoded body from alternating keys and values, so kv must hold pairs. Only
        // values are URL-encoded as UTF-8, so keys must be plain. For example ("user_id", "7",
        // "type", "1") gives user_id=7&type=1.
        for (int i = 0; i < kv.length; i += 2) body.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // Addresses the fake server on the loopback interface at the port it reports, under
        // /server/.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/server/" + path).openConnection();
        // Enabling output turns the request into a POST once the body is written.
        c.setDoOutput(true);
        // The same UTF-8 encoding is used for the body bytes as for the values inside it.
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // Opening the response makes the request complete; its body is discarded because only the
        // server-side effect matters. A non-2xx status throws IOException here, which fails the
        // test.
        c.getInputStream().close();
    }

    /** An order of the user that the driver has taken; returns its id. */
    private String order(JsonObject u, String goods) throws IOException {
        post("goods/supply", "user_id", u.get("id").getAsString(), "type", "1", "goods_name", goods);
        // The new id is taken to be the server's order count after publishing. If the server held
        // no orders, the first supply makes size() 1 and the id "1". The rule holds only while
        // orders are added one at a time and none are removed.
        String id = "" + server.orders().size();
        // The server marks the order as taken by a driver before its id is handed back.
        server.driverAccept(id);
        return id;
    }

    private static View row(Activity a, int list, int i) {
        // Only rows that are currently laid out are children of a list view group, so i counts
        // from the first row shown.
        return ((ViewGroup) a.findViewById(list)).getChildAt(i);
    }

    private static String page(Activity a) {
        // Only content passed to loadDataWithBaseURL is seen here, joined to the title by one
        // space, which the regex checks below rely on.
        return ((TextView) a.findViewById(R.id.title)).getText() + " "
                + shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void profileAndWalletShowTheServersUserAfterLogin() throws IOException {
        JsonObject u = server.login("13800000200");
        // Editing the server's user object before login makes the app receive this balance,
        // because the server serves that same object.
        u.addProperty("money", "88.50");
        order(u, "钢材");
        Activity login = start(LoginActivity.class, null);
        type(login, R.id.edit_phone, "13800000200");
        type(login, R.id.edit_code, "1234");
        click(login, R.id.btn_login);
        Activity main = next(login);
        click(main, R.id.tab_my);
        String screen = texts(main);
        // The header is expected to show the name, then 0 trades and 1 shipment from the single
        // order made above. The balance is expected with its 元 suffix.
        assertTrue(screen, screen.contains(u.get("name").getAsString() + "\n交易  0  发货  1\n") && screen.contains("88.50元"));
        // The avatar is loaded asynchronously, so the test waits until the image view has a
        // drawable before leaving the screen.
        waitFor(() -> ((ImageView) main.findViewById(R.id.image_touxiang)).getDrawable() != null);
        click(main, R.id.layout_qianbao);
        Activity qianbao = next(main);
        assertTrue(qianbao instanceof QianbaoActivity);
        assertTrue(texts(qianbao).contains("我的钱包\n账户余额\n88.50元"));
    }

    @Test
    public void settingsShowsTheServersVersionAboutAndFeedback() {
        login("13800000201");
        Activity setting = open(R.id.image_liebiao);
        assertTrue(setting instanceof SettingActivity);
        // The version string is expected to come from the server, not from the build.
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.text_version)).getText().toString());
        click(setting, R.id.layout_guanyu);
        // Both the title and the page's h3 heading must read 关于我们.
        assertTrue(page(next(setting)).matches("关于我们 .*<h3>关于我们</h3>.*"));
        click(setting, R.id.layout_yijian);
        assertTrue(next(setting) instanceof YijianfankuiActivity);
    }

    @Test
    public void textPagesShowEachType() {
        // Pairs of the type extra and the name expected as both title and h3 heading for it.
        String[] types = {"fuwu", "用户服务协议", "yinsi", "隐私政策", "shouquan", "用户授权协议", "bangzhu", "使用帮助",
                "guanyu", "关于我们", "huowu", "货物运输协议"};
        for (int i = 0; i < types.length; i += 2) {
            Bundle b = new Bundle();
            b.putString("type", types[i]);
            String page = page(start(YinsiXieyiActivity.class, b));
            // For example, type "yinsi" must give "隐私政策 " followed by HTML containing
            // <h3>隐私政策</h3>.
            assertTrue(page, page.matches(types[i + 1] + " .*<h3>" + types[i + 1] + "</h3>.*"));
        }
    }

    @Test
    public void customerServiceShowsArticlesAndARequestNeedsNameAndPhone() {
        login("13800000202");
        Activity kehu = open(R.id.kehu_layout);
        assertTrue(kehu instanceof KehuFuwuActivity);
        assertTrue(texts(kehu), texts(kehu).contains("常见问题\n费用说明\n如何发布货源\n如何取消订单"));
        // Clicking the second category replaces the article list with that category's articles.
        click(row(kehu, R.id.recyclerview_title, 1).findViewById(R.id.text));
        assertTrue(texts(kehu), texts(kehu).contains("费用说明\n运费如何计算\n"));
        click(row(kehu, R.id.recyclerview, 0).findViewById(R.id.text));
        assertTrue(page(next(kehu)).contains("<h3>运费如何计算</h3>"));
        // A name alone is refused, and no request may reach the server.
        type(kehu, R.id.edit_name, "李四");
        click(kehu, R.id.tijiao);
        assertEquals("请输入姓名或手机号", toast());
        assertTrue(server.serviceRequests().isEmpty());
        type(kehu, R.id.edit_phone, "13800000299");
        type(kehu, R.id.edit_matter, "怎么开发票");
        click(kehu, R.id.tijiao);
        assertEquals("提交成功", toast());
        JsonObject r = server.serviceRequests().get(0);
        // Joining the three stored fields checks each of them in one assertion.
        assertEquals("李四 13800000299 怎么开发票", r.get("name").getAsString() + " " + r.get("phone").getAsString() + " " + r.get("guest").getAsString());
    }

    @Test
    public void ratingsShowTheRatingsGivenAndReceived() throws IOException {
        JsonObject u = login("13800000203");
        // Java evaluates arguments left to right, so order() publishes and accepts the steel order
        // before the rating of the driver is posted for it.
        post("goods/evaluate", "user_id", u.get("id").getAsString(), "to_user_id", "900", "o_id", order(u, "钢材"), "type", "1", "content", "司机很准时");
        // The fruit order gets a rating from the driver of the user, which should show only under
        // received ratings.
        server.driverEvaluate(order(u, "水果"), "2", "货主很好");
        Activity pingjia = open(R.id.pingjia_layout);
        assertTrue(pingjia instanceof PingjiaActivity);
        assertTrue(texts(pingjia).contains("发表评价\n收到评价\n"));
        List<Fragment> tabs = ((FragmentActivity) pingjia).getSupportFragmentManager().getFragments();
        // The ratings screen holds exactly the given and received tabs as fragments.
        assertEquals(2, tabs.size());
        for (Fragment f : tabs) {
            String rows = texts(f.getView());
            boolean given = f instanceof FabiaopingjiaFragment;
            // The given tab must hold only the steel order's rating, with its label and text. The
            // received tab must hold only the fruit order. 王师傅 is the driver name the fake server
            // reports.
            assertTrue(rows, given ? rows.contains("王师傅\n钢材\n") && rows.contains("已好评") && rows.contains("司机很准时") && !rows.contains("水果")
                    : rows.contains("王师傅\n水果\n") && !rows.contains("钢材"));
        }
    }

    @Test
    public void legalNoticesListTheServersNoticesAndOpenOne() {
        login("13800000204");
        Activity falv = open(R.id.falv_layout);
        assertTrue(falv instanceof FalvGonggaoActivity);
        assertTrue(texts(falv).contains("法律公告\n平台服务规则公告\n关于打击虚假货源的公告\n"));
        // The second notice row opens its article under the legal-notices title.
        click(row(falv, R.id.recyclerview, 1));
        assertTrue(page(next(falv)).matches("法律公告 .*<h3>关于打击虚假货源的公告</h3>.*"));
    }

    @Test
    public void callRecordsListTheCallsAndThePhoneIconDials() throws IOException {
        JsonObject u = login("13800000205");
        post("goods/call_push", "user_id", u.get("id").getAsString(), "id", order(u, "钢材"), "type", "1");
        Activity calls = open(R.id.tongji_layout);
        assertTrue(calls instanceof TonghuajiluActivity);
        // The call pushed above is expected as one row with the driver's name and number.
        assertTrue(texts(calls), texts(calls).contains("姓名：王师傅\n电话：13900000900\n"));
        click(row(calls, R.id.listview, 0).findViewById(R.id.image_phone));
        // Dialling happens only after the confirm button of the dialog the phone icon opened.
        click(dialog().findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(calls).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only fills in the dialer, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000900", dial.getAction() + " " + dial.getData());
    }

    @Test
    public void feedbackReachesTheServerEmptyFeedbackDoesNot() {
        JsonObject u = login("13800000206");
        Activity fankui = open(R.id.yijian_layout);
        assertTrue(fankui instanceof YijianfankuiActivity);
        // A blank-only entry counts as empty and is refused like no text at all.
        type(fankui, R.id.edit_content, "  ");
        click(fankui, R.id.tijiao);
        assertEquals("请输入反馈内容", toast());
        assertTrue(server.feedback().isEmpty());
        type(fankui, R.id.edit_content, "希望增加夜间配送");
        click(fankui, R.id.tijiao);
        // A successful submission closes the screen.
        assertTrue(fankui.isFinishing());
        JsonObject f = server.feedback().get(0);
        // The stored feedback must carry the logged-in user's id along with the text.
        assertEquals(u.get("id").getAsString() + " 希望增加夜间配送", f.get("user_id").getAsString() + " " + f.get("content").getAsString());
    }
}
