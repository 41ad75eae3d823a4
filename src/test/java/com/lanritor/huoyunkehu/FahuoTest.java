/*
 * Drives the app's shipping tab through its real screens under Robolectric and checks both what
 * the lists and detail pages draw and what the local test server stored as orders, insurance
 * policies and payments. The helpers find a tab's fragment view by searching the support fragment
 * manager and its child managers. They read rows through each PullToRefreshListView's adapter, lay
 * out RecyclerViews so their holders exist, and pick rows in dialogs. form, loading and publish
 * are chained so that one call reaches a published order. Each test logs in with a distinct phone
 * number, and most start from home.
 */
package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.androidkun.xtablayout.XTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.androidkun.xtablayout.XTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.ui.activity.FabuhuoyuanActivity;
import com.lanritor.huoyunkehu.ui.activity.FahuoBaoxianActivity;
import com.lanritor.huoyunkehu.ui.activity.HuowuXinxiActivity;
import com.lanritor.huoyunkehu.ui.activity.MainActivity;
import com.lanritor.huoyunkehu.ui.activity.OrderDeatilActivity;
import com.lanritor.huoyunkehu.ui.activity.QiyerenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.ShenfenrenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.SettingActivity;
import com.lanritor.huoyunkehu.ui.fragment.ChangfahuoFragment;
import com.lanritor.huoyunkehu.ui.fragment.FahuoFragment;
import com.lanritor.huoyunkehu.ui.fragment.FahuoLishiFragment;
import com.lanritor.huoyunkehu.ui.fragment.FahuozhongFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 发货 tab: publish, insure, shipments in progress, history and frequent shipments. */
public class FahuoTest extends AppTest {

    /** A personal user allowed to publish (status "2"), at the app's start. */
    private Activity home(String phone) {
        // The status is changed on the server's record between two logins, so the app starts with
        // a session taken after the change; MainActivity is then started with a null intent
        // argument.
        login(phone);
        server.userByPhone(phone).addProperty("status", "2");
        login(phone);
        return start(MainActivity.class, null);
    }

    /**
     * Searches top-level fragments and then one level of child fragments, which is where the tab
     * pages inside FahuoFragment are. It returns the view of the first match, so it searches no
     * deeper than that. If nothing matches it throws AssertionError naming the class, so the test
     * fails there instead of with a NullPointerException later.
     */
    private static View frag(Activity main, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(page)) return page.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A pull on a tab's list, as PullToRefresh reports it to the app. */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<ListView> pulls(Activity main, Class<? extends Fragment> cls) throws Exception {
        // Reads PullToRefreshBase's private mOnRefreshListener2 by reflection, which is the
        // listener the fragment registered. Tests can then call onPullDownToRefresh or
        // onPullUpToRefresh directly instead of faking a drag gesture.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(frag(main, cls).findViewById(R.id.listview));
    }

    private static ListView list(Activity main, Class<? extends Fragment> cls) {
        // getRefreshableView gives the inner ListView, whose adapter counts any header and footer
        // views along with the data rows.
        return ((PullToRefreshListView) frag(main, cls).findViewById(R.id.listview)).getRefreshableView();
    }

    private static int count(Activity main, Class<? extends Fragment> cls) {
        ListView lv = list(main, cls);
        // Header and footer views are counted by the list's adapter, so they are subtracted. For
        // example, an adapter count of 11 with one header and no footer gives 10 data rows.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Row i of a tab's list as the list draws it. */
    private static View item(Activity main, Class<? extends Fragment> cls, int i) {
        ListView lv = list(main, cls);
        // i is shifted past the header views, so item 0 is the first data row. Passing a null
        // convertView makes the adapter build a fresh row from its current data.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static View holder(RecyclerView rv, int i) {
        // A RecyclerView only creates view holders once it has been measured and laid out. It is
        // measured at exactly 1080 pixels wide and at most 4000 high, then laid out at that size.
        // Position i must fall inside that laid-out height; otherwise
        // findViewHolderForAdapterPosition returns null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void row(RecyclerView rv, int i) {
        click(holder(rv, i));
    }

    private static void row(Dialog d, int listId, int i) {
        ListView lv = d.findViewById(listId);
        // Clicks row i with position and id both equal to i, then settles before returning.
        // address depends on this, because it picks province, city and district one after another
        // from the same dialog.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        settle();
    }

    private static void tap(Dialog d, int id) {
        click(d.findViewById(id));
    }

    /**
     * city is the row index in the city list; form passes 0 for the loading address and 1 for the
     * unloading one.
     */
    private static void address(Activity form, int id, int city) {
        click(form, id);
        Dialog d = dialog();
        row(d, R.id.list_sheng, 0);
        row(d, R.id.list_shi, city);
        row(d, R.id.list_qu, 0);
    }

    /**
     * Picks the first vehicle row and confirms. formChecksEachFieldAndSendsNothingWithoutACarType
     * calls this twice and still expects 4.2米.
     */
    private static void car(Activity form) {
        click(form, R.id.text_chexing);
        Dialog d = dialog();
        row((RecyclerView) d.findViewById(R.id.dpv_chexing), 0);
        tap(d, R.id.tv_confirm);
    }

    /** Fills the form from the card: 广州市天河区 → 深圳市南山区, 大米 纸箱 整车, 1 to 2 吨, 4.2米 if car. */
    private Activity form(Activity main, boolean car) {
        // layout_1 on the in-progress page opens the publish form, and next returns the activity
        // that click started.
        click(frag(main, FahuozhongFragment.class).findViewById(R.id.layout_1));
        Activity form = next(main);
        address(form, R.id.text_zhuang_shengshiqu, 0);
        address(form, R.id.text_xie_shengshiqu, 1);
        type(form, R.id.edit_zhuang_xiangxidizhi, "体育西路1号");
        type(form, R.id.edit_xie_xiangxidizhi, "科技园2号");
        // Lets work from the typed detail addresses finish before the goods dialog is opened.
        settle();
        click(form, R.id.text_xinxi);
        Dialog info = dialog();
        tap(info, R.id.text_huowu);
        // Tapping text_huowu opens a second dialog on top of info; dialog() here returns that
        // newer one, and its right-hand list supplies the goods name. The following rows are
        // picked back in the info dialog.
        row((RecyclerView) dialog().findViewById(R.id.right_recyclerview), 0);
        row((RecyclerView) info.findViewById(R.id.recyclerview_fangshi), 0);
        row((RecyclerView) info.findViewById(R.id.recyclerview_yongcheleixing), 0);
        tap(info, R.id.tv_confirm);
        // The weight range goes into two fields, 1 as the lower bound and 2 as the upper.
        type(form, R.id.edit_zhongliang_qi, "1");
        type(form, R.id.edit_zhongliang_zhi, "2");
        // Passing false leaves the car type empty so the form's car-type check can be reached.
        if (car) car(form);
        // Ticks the agreement box; a second click unticks it, which
        // formChecksEachFieldAndSendsNothingWithoutACarType uses to reach the agreement toast.
        click(form, R.id.checkbox_xieyi);
        return form;
    }

    /** Loading time 今天 全天 and 一装一卸 on FahuoActivity. */
    private static void loading(Activity fahuo) {
        // The day list is left at its current choice; only middle row 0 is picked, and later the
        // first loading-info row.
        click(fahuo, R.id.text_shijian);
        Dialog d = dialog();
        row((RecyclerView) d.findViewById(R.id.zhong_recyclerview), 0);
        tap(d, R.id.tv_confirm);
        click(fahuo, R.id.text_xinxi);
        d = dialog();
        row((RecyclerView) d.findViewById(R.id.recyclerview_zhuangxiexinxi), 0);
        tap(d, R.id.tv_confirm);
    }

    /** Publishes the form of {@link #form} with loading time and unloading. */
    private void publish(Activity main) {
        // Asserting the toast lets callers rely on one order now existing on the server.
        Activity form = form(main, true);
        click(form, R.id.queren);
        Activity fahuo = next(form);
        loading(fahuo);
        click(fahuo, R.id.queren);
        assertEquals("发布成功", toast());
    }

    @Test
    public void publishedShipmentAppearsInProgressHistoryAndDetail() {
        Activity main = home("13900000001");
        Activity form = form(main, true);
        // texts(form) is passed as the failure message, so a failed check prints everything the
        // form shows.
        assertTrue(texts(form), texts(form).contains("预计88km") && texts(form).contains("大米,纸箱,整车"));
        click(form, R.id.queren);
        Activity fahuo = next(form);
        loading(fahuo);
        // Row 0 of the special requirements is stored on the server as "易碎," with a trailing
        // comma.
        row((RecyclerView) fahuo.findViewById(R.id.recyclerview_teshuyaoqiu), 0);
        // radio_huodao is the payment choice that the detail page later shows as 货到付款.
        click(fahuo, R.id.radio_huodao);
        type(fahuo, R.id.edit_remarks, "轻拿轻放");
        click(fahuo, R.id.queren);
        assertEquals("发布成功", toast());
        // A successful publish closes both the follow-up screen and the form behind it.
        assertTrue(fahuo.isFinishing() && form.isFinishing());
        JsonObject o = server.orders().get(0);
        assertEquals("易碎,", o.get("special").getAsString());
        assertEquals("一装一卸", o.get("unloading").getAsString());
        String list = texts(item(main, FahuozhongFragment.class, 0)), history = texts(item(main, FahuoLishiFragment.class, 0));
        assertTrue(list, list.contains("广东省广州市天河区体育西路1号") && list.contains("1吨 方  /大米 /4.2米"));
        assertTrue(history, history.contains("广东省深圳市南山区科技园2号") && history.contains("待接单"));
        // Position 1 is clicked, which assumes one header view ahead of the first data row; the
        // view passed is null.
        list(main, FahuozhongFragment.class).performItemClick(null, 1, 0);
        Activity detail = next(main);
        assertTrue(detail instanceof OrderDeatilActivity);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("货源详情") && shown.contains("广东省深圳市南山区科技园2号") && shown.contains("88km")
                && shown.contains("大米") && shown.contains("4.2米") && shown.contains("货到付款") && shown.contains("轻拿轻放"));
    }

    @Test
    public void tappedGoodsCategoryAndNewLoadingDayAreWhatIsSent() {
        Activity form = form(home("13900000013"), true);
        click(form, R.id.text_xinxi);
        Dialog info = dialog();
        tap(info, R.id.text_huowu);
        Dialog goods = dialog();
        // Left row 1 switches to the second goods category, and its first name, 水泥, is what gets
        // sent along with goods_type_id "2".
        row((RecyclerView) goods.findViewById(R.id.left_recyclerview), 1);
        row((RecyclerView) goods.findViewById(R.id.right_recyclerview), 0);
        row((RecyclerView) info.findViewById(R.id.recyclerview_fangshi), 0);
        row((RecyclerView) info.findViewById(R.id.recyclerview_yongcheleixing), 0);
        tap(info, R.id.tv_confirm);
        click(form, R.id.queren);
        Activity fahuo = next(form);
        click(fahuo, R.id.text_shijian);
        Dialog d = dialog();
        // Picks day row 1, slot row 1 and right row 0, then switches the day to row 2. Confirming
        // then toasts 请选择时间段, so changing the day drops the chosen slot. After slot row 0 is
        // picked again, the field reads 后天，全天，.
        row((RecyclerView) d.findViewById(R.id.left_recyclerview), 1);
        row((RecyclerView) d.findViewById(R.id.zhong_recyclerview), 1);
        row((RecyclerView) d.findViewById(R.id.right_recyclerview), 0);
        row((RecyclerView) d.findViewById(R.id.left_recyclerview), 2);
        tap(d, R.id.tv_confirm);
        assertEquals("请选择时间段", toast());
        row((RecyclerView) d.findViewById(R.id.zhong_recyclerview), 0);
        tap(d, R.id.tv_confirm);
        assertEquals("后天，全天，", ((TextView) fahuo.findViewById(R.id.text_shijian)).getText().toString());
        click(fahuo, R.id.text_xinxi);
        d = dialog();
        row((RecyclerView) d.findViewById(R.id.recyclerview_zhuangxiexinxi), 0);
        tap(d, R.id.tv_confirm);
        click(fahuo, R.id.queren);
        JsonObject o = server.orders().get(0);
        assertEquals("水泥", o.get("goods_name").getAsString());
        assertEquals("2", o.get("goods_type_id").getAsString());
    }

    @Test
    public void formChecksEachFieldAndSendsNothingWithoutACarType() {
        Activity main = home("13900000002");
        click(frag(main, FahuozhongFragment.class).findViewById(R.id.layout_1));
        Activity empty = next(main);
        // Tapping the detail address before any city is chosen is refused with a toast.
        click(empty, R.id.zhuang_xiangxidizhi);
        assertEquals("请选择城市/区域", toast());
        // With no addresses at all, confirming is refused before any other check is made.
        click(empty, R.id.queren);
        assertEquals("请选择装/卸货地址", toast());
        Activity form = form(main, false);
        click(form, R.id.queren);
        assertEquals("请选择车型", toast());
        car(form);
        // A second pick of the same first row leaves the car type at 4.2米.
        car(form);
        assertEquals("4.2米", ((TextView) form.findViewById(R.id.text_chexing)).getText().toString());
        // form already ticked the agreement, so this click unticks it.
        click(form, R.id.checkbox_xieyi);
        click(form, R.id.queren);
        assertEquals("请同意货物运输协议", toast());
        // Refusals start no activity, and the server holds no order.
        assertNull(shadowOf(form).getNextStartedActivity());
        click(form, R.id.text_xieyi);
        WebView page = next(form).findViewById(R.id.webview);
        // The agreement link opens a WebView loaded through loadDataWithBaseURL, and the loaded
        // data must include the agreement title.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("货物运输协议"));
        assertTrue(server.orders().isEmpty());
    }

    @Test
    public void goodsInfoTappedBeforeTheListArrivesAsksForItAgain() {
        Activity main = home("13900000013");
        click(frag(main, FahuozhongFragment.class).findViewById(R.id.layout_1));
        Activity form;
        // The form is opened and goods info is tapped while this thread holds the server object's
        // monitor. settle runs only after the block is left, and the second tap must then show the
        // goods field.
        synchronized (server) {
            form = next(main);
            click(form, R.id.text_xinxi);
        }
        settle();
        click(form, R.id.text_xinxi);
        assertTrue(dialog().findViewById(R.id.text_huowu).isShown());
    }

    @Test
    public void personalAccountIsRefusedReceiptPaymentAndMustPickLoading() {
        Activity main = home("13900000003");
        Activity form = form(main, true);
        click(form, R.id.queren);
        Activity fahuo = next(form);
        // A personal account cannot use receipt payment: the tap toasts and leaves the box
        // unticked.
        click(fahuo, R.id.checkbox_huidanfu);
        assertEquals("个人账户不能使用回单付", toast());
        assertFalse(((CheckBox) fahuo.findViewById(R.id.checkbox_huidanfu)).isChecked());
        // The checks run in a fixed order: loading time first, then loading and unloading info. No
        // order is sent while either is missing.
        click(fahuo, R.id.queren);
        assertEquals("请选择装货时间", toast());
        click(fahuo, R.id.text_shijian);
        Dialog d = dialog();
        row((RecyclerView) d.findViewById(R.id.zhong_recyclerview), 0);
        tap(d, R.id.tv_confirm);
        click(fahuo, R.id.queren);
        assertEquals("请选择装卸信息", toast());
        assertTrue(server.orders().isEmpty());
    }

    @Test
    public void companyAccountPublishesOnceVerifiedWithReceiptPayment() {
        login("13900000004");
        // type "2" makes the account a company. Its first tap on publish goes to company
        // verification instead of the form.
        server.userByPhone("13900000004").addProperty("type", "2");
        login("13900000004");
        Activity main = start(MainActivity.class, null);
        click(frag(main, FahuozhongFragment.class).findViewById(R.id.layout_1));
        assertTrue(next(main) instanceof QiyerenzhengActivity);
        // Once papers is "1" on the server, form reaches the publish form, and receipt payment is
        // accepted and sent as is_receipt "1".
        server.userByPhone("13900000004").addProperty("papers", "1");
        Activity form = form(main, true);
        click(form, R.id.queren);
        Activity fahuo = next(form);
        loading(fahuo);
        click(fahuo, R.id.checkbox_huidanfu);
        click(fahuo, R.id.queren);
        assertEquals("1", server.orders().get(0).get("is_receipt").getAsString());
    }

    @Test
    public void unverifiedPersonalAccountIsSentToVerification() {
        // Without status "2" set, a personal account is sent to identity verification.
        login("13900000005");
        Activity main = start(MainActivity.class, null);
        click(frag(main, FahuozhongFragment.class).findViewById(R.id.layout_1));
        assertTrue(next(main) instanceof ShenfenrenzhengActivity);
    }

    @Test
    public void insuranceGetsAPolicyAndThePremiumStaysUnpaid() {
        Activity main = home("13900000006");
        Activity form = form(main, true);
        click(form, R.id.queren);
        Activity fahuo = next(form);
        loading(fahuo);
        click(fahuo, R.id.checkbox_huoyunxian);
        // Ticking the freight-insurance box starts the insurance screen. Its intent is captured
        // and started by hand so the result can be passed back later.
        Intent asked = shadowOf(fahuo).getNextStartedActivity();
        Activity insure = start(asked);
        assertTrue(insure instanceof FahuoBaoxianActivity);
        assertTrue(shadowOf((WebView) insure.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("保险"));
        click(insure, R.id.queren);
        assertEquals("请选择保险", toast());
        click(insure, R.id.text_baoxian);
        Dialog d = dialog();
        // Row 1 of the insurance list becomes insurance_id "2" in the stored policy, and row 0 of
        // the second dialog is the one stored with standardCode SX001401.
        row((RecyclerView) d.findViewById(R.id.recyclerview_zhuangxiexinxi), 1);
        tap(d, R.id.tv_confirm);
        click(insure, R.id.text_zeren);
        d = dialog();
        row((RecyclerView) d.findViewById(R.id.recyclerview_zhuangxiexinxi), 0);
        tap(d, R.id.tv_confirm);
        click(insure, R.id.checkbox_xieyi);
        click(insure, R.id.queren);
        JsonObject policy = server.policies().get(0);
        assertEquals("2", policy.get("insurance_id").getAsString());
        assertEquals("SX001401", policy.get("standardCode").getAsString());
        assertTrue(insure.isFinishing());
        // Delivers the insurance screen's result code and intent back to fahuo, as the framework
        // would for a result-returning launch.
        shadowOf(fahuo).receiveResult(asked, shadowOf(insure).getResultCode(), shadowOf(insure).getResultIntent());
        click(fahuo, R.id.queren);
        Dialog pay = dialog();
        tap(pay, R.id.layout_zhifubao);
        tap(pay, R.id.text_tijiao);
        // Waits until the toast reports that the payment did not complete.
        waitFor(() -> "支付未完成：此处没有支付宝".equals(toast()));
        JsonObject payment = server.payments().get(0);
        // The payment refers to the policy's id and is for 10. The policy stays unpaid, no order
        // is created, and fahuo stays open.
        assertEquals(policy.get("id"), payment.get("of"));
        assertEquals("10", payment.get("amount").getAsString());
        assertEquals("0", server.policies().get(0).get("paid").getAsString());
        assertTrue(server.orders().isEmpty());
        assertFalse(fahuo.isFinishing());
    }

    @Test
    public void deleteAndEditChangeTheServersOrder() {
        Activity main = home("13900000007");
        publish(main);
        // text_bianji on the first in-progress row opens the form filled from the stored order.
        click(item(main, FahuozhongFragment.class, 0).findViewById(R.id.text_bianji));
        Activity edit = next(main);
        assertEquals("体育西路1号", ((EditText) edit.findViewById(R.id.edit_zhuang_xiangxidizhi)).getText().toString());
        assertEquals("4.2米", ((TextView) edit.findViewById(R.id.text_chexing)).getText().toString());
        type(edit, R.id.edit_zhongliang_zhi, "1.5");
        click(edit, R.id.checkbox_xieyi);
        click(edit, R.id.queren);
        Activity fahuo = next(edit);
        type(fahuo, R.id.edit_remarks, "改了");
        click(fahuo, R.id.queren);
        assertEquals("发布成功", toast());
        // Editing replaces the existing order rather than adding one, so there is still one order,
        // now with max_wight 1.5 and the new remarks.
        assertEquals(1, server.orders().size());
        JsonObject o = server.orders().get(0);
        assertEquals("1.5", o.get("max_wight").getAsString());
        assertEquals("改了", o.get("remarks").getAsString());
        // Deleting marks the stored order with is_del "1" and removes its row from the in-progress
        // list.
        click(item(main, FahuozhongFragment.class, 0).findViewById(R.id.text_shanchu));
        assertEquals("1", o.get("is_del").getAsString());
        assertEquals(0, count(main, FahuozhongFragment.class));
    }

    @Test
    public void savedAsFrequentShowsInTheFrequentTab() {
        Activity main = home("13900000008");
        publish(main);
        XTabLayout tabs = frag(main, FahuoFragment.class).findViewById(R.id.tablayout);
        // Tab indexes as used here: 0 is in progress, 1 is history, 2 is frequent. The frequent
        // list stays empty until a history row is saved.
        tabs.getTabAt(2).select();
        settle();
        assertEquals(0, count(main, ChangfahuoFragment.class));
        tabs.getTabAt(1).select();
        settle();
        TextView save = item(main, FahuoLishiFragment.class, 0).findViewById(R.id.text_changfa);
        assertEquals("存为常发货源", save.getText().toString());
        click(save);
        // Saving sets is_occurrence "1" on the order, relabels the button, and puts the order into
        // the frequent tab.
        assertEquals("1", server.orders().get(0).get("is_occurrence").getAsString());
        assertEquals("已存为常发货源", ((TextView) item(main, FahuoLishiFragment.class, 0).findViewById(R.id.text_changfa)).getText().toString());
        String frequent = texts(item(main, ChangfahuoFragment.class, 0));
        assertTrue(frequent, frequent.contains("广东省广州市天河区体育西路1号"));
    }

    @Test
    public void listsAnsweringAfterTheirPageIsGoneAndATurnedPhoneShowTheTabAgain() throws Exception {
        Activity main = home("13900000013");
        XTabLayout tabs = frag(main, FahuoFragment.class).findViewById(R.id.tablayout);
        tabs.getTabAt(2).select();
        settle();
        // Pulls are started on all three lists while tabs change and the activity is rotated.
        // Their answers may arrive after the page that asked is gone. rotate returns the new
        // activity, and every FahuoFragment in it must still show 发布货源.
        pulls(main, ChangfahuoFragment.class).onPullDownToRefresh(null);
        tabs.getTabAt(0).select();
        settle();
        pulls(main, FahuozhongFragment.class).onPullDownToRefresh(null);
        pulls(main, FahuoLishiFragment.class).onPullDownToRefresh(null);
        main = rotate(main);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FahuoFragment) assertTrue(texts(f.getView()).contains("发布货源"));
        }
    }

    @Test
    public void listsPulledAfterLogoutAskForLogin() throws Exception {
        Activity main = home("13900000014");
        ((XTabLayout) frag(main, FahuoFragment.class).findViewById(R.id.tablayout)).getTabAt(2).select();
        // Selecting tab 2 lets frag find a view for ChangfahuoFragment; logout then happens from a
        // separately started SettingActivity.
        settle();
        click(start(SettingActivity.class, null), R.id.btn_tuichu);
        for (Class<? extends Fragment> cls : Arrays.asList(ChangfahuoFragment.class, FahuoLishiFragment.class)) {
            // After logout, each pull on the frequent and history lists must toast 请先登录.
            pulls(main, cls).onPullDownToRefresh(null);
            settle();
            assertEquals("请先登录", toast());
        }
    }

    @Test
    public void publishAgainSavesANewOrderFromTheOldOne() {
        Activity main = home("13900000009");
        publish(main);
        // text_zaifa on a history row opens a form prefilled from that order, here checked by the
        // unloading address.
        click(item(main, FahuoLishiFragment.class, 0).findViewById(R.id.text_zaifa));
        Activity again = next(main);
        assertEquals("科技园2号", ((EditText) again.findViewById(R.id.edit_xie_xiangxidizhi)).getText().toString());
        click(again, R.id.checkbox_xieyi);
        click(again, R.id.queren);
        Activity fahuo = next(again);
        loading(fahuo);
        click(fahuo, R.id.queren);
        assertEquals("发布成功", toast());
        assertEquals(2, server.orders().size());
        JsonObject a = server.orders().get(0), b = server.orders().get(1);
        // The copied fields must match between the two orders, each key naming its own failure,
        // while the ids differ.
        for (String k : new String[]{"hair_address", "collect_region_name", "goods_name", "car_set", "wight"}) assertEquals(k, a.get(k), b.get(k));
        assertFalse(a.get("id").equals(b.get("id")));
    }

    @Test
    public void addressSuggestionFillsTheDetailAddress() throws Exception {
        Activity main = home("13900000010");
        publish(main);
        click(frag(main, FahuozhongFragment.class).findViewById(R.id.layout_1));
        Activity form = next(main);
        address(form, R.id.text_zhuang_shengshiqu, 0);
        type(form, R.id.edit_zhuang_xiangxidizhi, "体育");
        settle();
        // menu_popupWindow is private to FabuhuoyuanActivity, so it is read by reflection to check
        // the address-suggestion popup.
        Field f = FabuhuoyuanActivity.class.getDeclaredField("menu_popupWindow");
        f.setAccessible(true);
        PopupWindow pop = (PopupWindow) f.get(form);
        assertTrue(pop.isShowing());
        // Clicking the first suggestion's button fills the detail address with the address
        // published earlier and closes the popup.
        click(holder((RecyclerView) pop.getContentView().findViewById(R.id.recyclerview), 0).findViewById(R.id.btn));
        assertEquals("体育西路1号", ((EditText) form.findViewById(R.id.edit_zhuang_xiangxidizhi)).getText().toString());
        assertFalse(pop.isShowing());
        address(form, R.id.text_xie_shengshiqu, 1);
        type(form, R.id.edit_xie_xiangxidizhi, "科技");
        settle();
        // The field is read again rather than reusing pop, so whichever window the activity holds
        // now is the one checked.
        pop = (PopupWindow) f.get(form);
        assertTrue(pop.isShowing());
        click(holder((RecyclerView) pop.getContentView().findViewById(R.id.recyclerview), 0).findViewById(R.id.btn));
        assertEquals("科技园2号", ((EditText) form.findViewById(R.id.edit_xie_xiangxidizhi)).getText().toString());
    }

    @Test
    public void progressListPagesByTen() throws Exception {
        String uid = login("13900000011").get("id").getAsString();
        for (int i = 0; i < 11; i++) {
            // Eleven orders are posted straight to the server's supply endpoint as form-encoded
            // bodies, without the UI. Reading the input stream sends each request and waits for
            // its response.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/server/goods/supply").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("type=1&user_id=" + uid + "&goods_name=货" + i).getBytes(UTF_8));
            c.getInputStream().close();
        }
        Activity main = start(MainActivity.class, null);
        // The first page holds 10 of the 11 orders. A pull up adds the 11th, and a pull down goes
        // back to 10.
        assertEquals(10, count(main, FahuozhongFragment.class));
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        PullToRefreshBase.OnRefreshListener2<ListView> pull = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(frag(main, FahuozhongFragment.class).findViewById(R.id.listview));
        pull.onPullUpToRefresh(null);
        settle();
        assertEquals(11, count(main, FahuozhongFragment.class));
        pull.onPullDownToRefresh(null);
        settle();
        assertEquals(10, count(main, FahuozhongFragment.class));
        pull.onPullUpToRefresh(null);
        settle();
        // After another pull up, the 11 rows minus the one deleted give 10.
        click(item(main, FahuozhongFragment.class, 0).findViewById(R.id.text_shanchu));
        assertEquals(10, count(main, FahuozhongFragment.class));
        pull.onPullUpToRefresh(null);
        settle();
        // Publishing needs status "2", which is set here and followed by a new login because this
        // test did not start from home.
        server.userByPhone("13900000011").addProperty("status", "2");
        login("13900000011");
        publish(main);
        // After the publish the list again shows 10 rows, and the first is the new order with 大米.
        assertEquals(10, count(main, FahuozhongFragment.class));
        assertTrue(texts(item(main, FahuozhongFragment.class, 0)).contains("大米"));
    }

    @Test
    public void huowuXinxiFillsFromTheServerAndReturnsTheChoice() {
        login("13900000012");
        Activity a = start(HuowuXinxiActivity.class, null);
        String shown = texts(a);
        // Every list is filled from server data, and confirming with nothing chosen asks for a
        // goods name.
        assertTrue(shown, shown.contains("食品饮料") && shown.contains("大米") && shown.contains("纸箱") && shown.contains("一装一卸") && shown.contains("整车") && shown.contains("易碎"));
        click(a, R.id.queren);
        assertEquals("请选择或填写货物名称", toast());
        // Row 1 of the category list replaces the goods names with ones that include 水泥.
        row((RecyclerView) a.findViewById(R.id.recyclerview_huowuxinxi), 1);
        assertTrue(texts(a).contains("水泥"));
        row((RecyclerView) a.findViewById(R.id.recyclerview_mingcheng), 0);
        row((RecyclerView) a.findViewById(R.id.recyclerview_fangshi), 1);
        row((RecyclerView) a.findViewById(R.id.recyclerview_zhuangxiexinxi), 0);
        row((RecyclerView) a.findViewById(R.id.recyclerview_yongcheleixing), 1);
        // The typed text 防雨 is followed by a pick of row 1, and the result carries 防潮, so the
        // picked row is what is returned.
        type(a, R.id.edit_teshuyaoqiu, "防雨");
        row((RecyclerView) a.findViewById(R.id.recyclerview_teshuyaoqiu), 1);
        click(a, R.id.queren);
        Intent back = shadowOf(a).getResultIntent();
        // fenleiName carries the category id "2" as a string, not a category name. The activity
        // finishes once it has set its result.
        assertEquals("2", back.getStringExtra("fenleiName"));
        assertEquals("水泥", back.getStringExtra("mingchengName"));
        assertEquals("木箱", back.getStringExtra("fangshiName"));
        assertEquals("一装一卸", back.getStringExtra("zhuangxieName"));
        assertEquals("零担", back.getStringExtra("leixingName"));
        assertEquals("防潮", back.getStringExtra("yaoqiuName"));
        assertTrue(a.isFinishing());
    }
}
