/*
 * Shared groundwork for the order tests. Each test runs logged in with a fixed phone, and orders
 * are created by posting form data straight to the stub server's goods/supply endpoint. The
 * helpers open MainActivity at its order tab, find the list on the pager's current status page,
 * unwrap its adapter and build row views. They also fire the pull listener the app registered and
 * find dialogs by a view they contain.
 */
package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.ui.activity.MainActivity;
import com.lanritor.huoyunkehu.ui.fragment.DingdanFragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Helpers of the 订单 tests: orders published on the stub server, the app at its 订单 tab, rows, pulls and dialogs. */
public abstract class DingdanBase extends AppTest {

    /**
     * The logged-in user's id from the server. Every order() is posted as this user.
     */
    protected String uid;

    @Before
    public void logIn() {
        // JUnit runs the superclass @Before first, so the server has already been reset when this
        // login happens.
        uid = login("13800000080").get("id").getAsString();
    }

    /** Publishes an order as goods/supply does and returns its id. */
    protected String order() {
        // The goods and wight values here are what the detail tests later find on screen as the
        // goods name and 2kg.
        String body = "type=1&user_id=" + uid + "&hair_province_name=广东省&hair_city_name=广州市&hair_region_name=天河区&hair_address=天河路1号"
                + "&collect_province_name=广东省&collect_city_name=深圳市&collect_region_name=南山区&collect_address=科技园2号"
                + "&goods_name=大米&wight=2&area=10&car_set=1&pay_status=1&remarks=轻放";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/server/goods/supply").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(UTF_8));
            // Reading the response makes the request actually complete. The body is discarded.
            c.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The order just posted is taken as the last one in the server's list.
        List<JsonObject> all = server.orders();
        return all.get(all.size() - 1).get("id").getAsString();
    }

    /** The app at its 订单 tab, on the given status tab. */
    protected Activity orders(int tab) {
        // The businessindex extra "2" makes MainActivity open on its order tab.
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("businessindex", "2"));
        ((TabLayout) dingdan(main).getView().findViewById(R.id.tablayout)).getTabAt(tab).select();
        // Waits for the selected tab's first page to load before the test reads rows.
        settle();
        return main;
    }

    protected static Fragment dingdan(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (f instanceof DingdanFragment) return f;
        throw new AssertionError("no 订单 tab");
    }

    protected static PullToRefreshListView list(Activity a) {
        // Screens other than MainActivity, such as the search results, hold the list directly
        // under this id.
        if (!(a instanceof MainActivity)) return a.findViewById(R.id.listview);
        ViewPager pager = dingdan(a).getView().findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
        // finds the fragment of the page now showing.
        Fragment page = dingdan(a).getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return page.getView().findViewById(R.id.listview);
    }

    protected static ListAdapter rows(Activity a) {
        ListAdapter adapter = list(a).getRefreshableView().getAdapter();
        // A ListView with header views wraps its adapter. Unwrapping it gives counts and rows
        // without the pull header.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Row i as the list draws it. */
    protected static View row(Activity a, int i) {
        ListView lv = list(a).getRefreshableView();
        // A null convertView makes the adapter build a fresh row, which is not attached to the
        // list.
        return rows(a).getView(i, null, lv);
    }

    /** A pull on the list, as PullToRefresh reports it to the app. */
    protected static void pull(Activity a, boolean down) throws Exception {
        // Reads the listener that the app set on the private field and calls it directly, in place
        // of a pull gesture.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list(a));
        if (down) l.onPullDownToRefresh(list(a));
        else l.onPullUpToRefresh(list(a));
        settle();
    }

    /** The showing dialog that holds the view id. */
    protected static Dialog shown(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog down and skips dismissed ones. It fails if no showing
        // dialog holds the id.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i);
        throw new AssertionError("no dialog with " + id);
    }

    /** Taps the view id in the showing dialog that holds it. */
    protected static Dialog press(int id) {
        Dialog d = shown(id);
        // click settles afterwards, so any request the button sends has answered before this
        // returns.
        click(d.findViewById(id));
        return d;
    }
}
