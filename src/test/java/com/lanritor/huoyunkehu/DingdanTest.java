/*
 * Covers the order tab from end to end against the stub server. This includes status tabs with
 * paging and pull to refresh, keeping rows across rotation, the labels and buttons each status
 * puts on a row, and the detail screen each status opens. It also covers freight payment, live
 * position and track playback on the map, and date-range search. Each test brings orders into a
 * state through the server's driver helpers or by editing the stored order, then drives the app
 * and reads its views, its map or the server's records.
 */
package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lanritor.huoyunkehu.ui.activity.CarDeatilActivity;
import com.lanritor.huoyunkehu.ui.activity.DaijiehuoActivity;
import com.lanritor.huoyunkehu.ui.activity.DaiwanchengActivity;
import com.lanritor.huoyunkehu.ui.activity.DingdanListActivity;
import com.lanritor.huoyunkehu.ui.activity.DingdanSearchActivity;
import com.lanritor.huoyunkehu.ui.activity.GuijihuifangActivity;
import com.lanritor.huoyunkehu.ui.activity.MoreDeatilActivity;
import com.lanritor.huoyunkehu.ui.activity.SearchActivity;
import com.lanritor.huoyunkehu.ui.activity.YunshuzhongActivity;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 订单 tab: orders by status, the detail screen of each status, paying the freight, track playback and search. */
public class DingdanTest extends DingdanBase {

    @Test
    public void tabsListOrdersByStatusWithPagesAndReload() throws Exception {
        String first = order();
        for (int i = 0; i < 10; i++) order();
        server.driverAccept(first);
        Activity main = orders(0);
        // The all-orders tab shows the first page of 10 out of 11 orders, and pulling up adds the
        // 11th.
        assertEquals(10, rows(main).getCount());
        pull(main, false);
        assertEquals(11, rows(main).getCount());
        main = orders(2);
        assertEquals(1, rows(main).getCount());
        // server.orders().get(1) is the second order created. It is accepted after the tab has
        // loaded, so only a pull down reloads it into view.
        server.driverAccept(server.orders().get(1).get("id").getAsString());
        pull(main, true);
        assertEquals(2, rows(main).getCount());
    }

    @Test
    public void turningThePhoneKeepsTheTabsStatus() {
        server.driverAccept(order());
        order();
        // Recreating MainActivity from saved state still lists both orders on the all-orders tab.
        assertEquals(2, rows(rotate(orders(0))).getCount());
    }

    @Test
    public void rowsShowLabelsAndButtonsByStatus() {
        // Seven orders in seven states. The list is newest first, so row i shows ids[6 - i] and
        // want follows row order.
        String[] ids = {order(), order(), order(), order(), order(), order(), order()};
        server.driverAccept(ids[1]);
        server.driverSign(ids[1]);
        server.driverAccept(ids[2]);
        server.driverLoad(ids[2]);
        server.driverAccept(ids[3]);
        server.driverDeliver(ids[3]);
        server.driverAccept(ids[4]);
        server.driverConfirmPaid(ids[4]);
        server.order(ids[4]).addProperty("is_appointment_users", "1");
        server.driverAccept(ids[5]);
        server.driverConfirmPaid(ids[5]);
        server.order(ids[5]).addProperty("is_comment", "1");
        server.order(ids[6]).addProperty("status", "6");
        Activity main = orders(0);
        String[] want = {"已取消 运输协议", "已评价 运输协议 查看轨迹", "待评价 待司机确认 查看轨迹 立即评价", "待完成 运输协议 查看轨迹 确认支付",
                "运输中 运输协议 查看轨迹", "司机已接单 待确认 取消订单", "等待司机接单 运输协议 取消订单"};
        for (int i = 0; i < 7; i++) {
            StringBuilder got = new StringBuilder();
            // The six row controls are read in a fixed order, and the texts of the visible ones
            // are joined with spaces.
            for (int v : new int[]{R.id.text_status, R.id.text_querenxieyi, R.id.text_guiji, R.id.text_quxiao, R.id.text_querenzhifu, R.id.text_lijipingjia}) {
                TextView tv = row(main, i).findViewById(v);
                if (tv.getVisibility() == View.VISIBLE) got.append(got.length() > 0 ? " " : "").append(tv.getText());
            }
            assertEquals(want[i], got.toString());
        }
        // The cancelled row hides the phone icon.
        assertEquals(View.GONE, row(main, 6).findViewById(R.id.image_phone).getVisibility());
        ListView lv = list(main).getRefreshableView();
        // Passing another row's view as convertView checks that a reused view resets its
        // visibility. Row 5 built from the cancelled row shows the phone icon again, and the
        // cancelled row built from row 4 hides the track button.
        assertEquals(View.VISIBLE, rows(main).getView(5, row(main, 6), lv).findViewById(R.id.image_phone).getVisibility());
        assertEquals(View.GONE, rows(main).getView(6, row(main, 4), lv).findViewById(R.id.text_guiji).getVisibility());
    }

    @Test
    public void acceptedOrderOpensDriverCarAndMoreDetails() {
        String id = order();
        server.driverAccept(id);
        Activity main = orders(2);
        click(row(main, 0).findViewById(R.id.layout));
        Activity detail = next(main);
        assertTrue(detail instanceof DaijiehuoActivity);
        String screen = texts(detail);
        // The accepted order's detail shows the driver, the plate, the goods and the weight from
        // order(), which is 2 there and shown as 2kg.
        assertTrue(screen, screen.contains("王师傅") && screen.contains("粤A12345") && screen.contains("大米") && screen.contains("2kg"));
        click(detail, R.id.text_ziliao);
        Activity car = next(detail);
        assertTrue(car instanceof CarDeatilActivity);
        screen = texts(car);
        // The car screen shows the driver, the driver's phone and the 接货 count.
        assertTrue(screen, screen.contains("王师傅") && screen.contains("13900000900") && screen.contains("接货：30"));
        click(detail, R.id.right_text);
        Activity more = next(detail);
        assertTrue(more instanceof MoreDeatilActivity);
        screen = texts(more);
        assertTrue(screen, screen.contains("广州市 天河区 - 深圳市 南山区") && screen.contains("轻放") && screen.contains("王师傅"));
        click(detail, R.id.layout_lianxisiji);
        // The contact button on the detail screen opens the phone dialog with the driver's number.
        assertEquals("13900000900", ((TextView) shown(R.id.text_phone).findViewById(R.id.text_phone)).getText().toString());
    }

    @Test
    public void loadedOrderShowsTheDriversLivePosition() {
        String id = order();
        server.driverAccept(id);
        server.driverLoad(id);
        server.driverPosition(id, 23.2, 113.3);
        Activity main = orders(3);
        click(row(main, 0).findViewById(R.id.layout));
        Activity live = next(main);
        assertTrue(live instanceof YunshuzhongActivity);
        AMap map = ((MapView) live.findViewById(R.id.mapview)).getMap();
        // The map camera opens on the last position the driver reported.
        assertEquals(23.2, map.getCameraPosition().target.latitude, 1e-9);
        server.driverPosition(id, 23.3, 113.4);
        // Refreshing redraws one marker at the newest position. The last polyline runs from the
        // first report to the newest.
        click(live, R.id.right_text);
        assertEquals(1, map.getMarkers().size());
        assertEquals(113.4, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        List<LatLng> line = map.getPolylines().get(map.getPolylines().size() - 1).getPoints();
        assertEquals(23.2, line.get(0).latitude, 1e-9);
        assertEquals(23.3, line.get(line.size() - 1).latitude, 1e-9);
        server.driverPosition(id, 23.4, 113.5);
        leaveAndReturn(live);
        // Coming back to the screen loads the position again. That load can finish after settle,
        // so the camera is polled.
        waitFor(() -> map.getCameraPosition().target.latitude == 23.4);
    }

    @Test
    public void detailsThatFailedToLoadIgnoreTheDriverLinks() {
        String accepted = order(), loaded = order();
        server.driverAccept(accepted);
        server.driverAccept(loaded);
        server.driverLoad(loaded);
        Activity main = orders(2), moving = orders(3);
        click(row(main, 0).findViewById(R.id.layout));
        click(row(moving, 0).findViewById(R.id.layout));
        // The orders are gone from the server by the time their details load.
        server.reset();
        // Both detail screens start only after the server was emptied, so their loads fail.
        Activity live = next(moving), detail = next(main);
        click(detail, R.id.text_ziliao);
        // Without loaded data, the driver info link starts no screen, and refresh does not close
        // the live view.
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(live, R.id.right_text);
        assertFalse(live.isFinishing());
    }

    @Test
    public void freightPaymentStaysUnpaidAndSaysSo() {
        String id = order();
        server.driverAccept(id);
        server.driverDeliver(id);
        Activity main = orders(4);
        click(row(main, 0).findViewById(R.id.text_querenzhifu));
        Activity pay = next(main);
        assertTrue(pay instanceof DaiwanchengActivity);
        String screen = texts(pay);
        // The delivered order opens the payment screen with its status, the online payment method
        // and an estimated distance.
        assertTrue(screen, screen.contains("待完成") && screen.contains("线上支付") && screen.contains("预估距离约"));
        click(pay, R.id.queren);
        press(R.id.layout_zhifubao);
        press(R.id.text_tijiao);
        // Paying with Alipay does not complete in tests. The app reports that with a toast that
        // arrives asynchronously.
        waitFor(() -> "支付未完成：此处没有支付宝".equals(toast()));
        assertEquals(1, server.payments().size());
        assertEquals("freight 0", server.payments().get(0).get("kind").getAsString() + " " + server.payments().get(0).get("paid").getAsString());
        // One unpaid freight payment is logged. The order stays at status 3, and the screen stays
        // open.
        assertEquals("3", server.order(id).get("status").getAsString());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void completedOrderShowsDoneWithoutPayButton() {
        String id = order();
        server.driverAccept(id);
        server.driverConfirmPaid(id);
        Activity main = orders(5);
        click(row(main, 0).findViewById(R.id.layout));
        Activity done = next(main);
        assertTrue(texts(done).contains("已完成"));
        // A completed order's detail shows 已完成 and hides the confirm button.
        assertEquals(View.GONE, done.findViewById(R.id.queren).getVisibility());
    }

    @Test
    public void trackPlaybackDrawsTheReportedPositions() {
        String id = order();
        server.driverAccept(id);
        server.driverLoad(id);
        server.driverPosition(id, 23.13, 113.27);
        server.driverPosition(id, 23.0, 113.5);
        server.driverPosition(id, 22.6, 113.9);
        Activity main = orders(3);
        click(row(main, 0).findViewById(R.id.text_guiji));
        Activity track = next(main);
        assertTrue(track instanceof GuijihuifangActivity);
        AMap map = ((MapView) track.findViewById(R.id.mapview)).getMap();
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // The track polyline holds all three reported points in order.
        assertEquals(3, line.size());
        assertEquals(23.0, line.get(1).latitude, 1e-9);
        assertEquals(113.9, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        // The marker and the camera both sit on the last reported position.
        assertEquals(22.6, map.getCameraPosition().target.latitude, 1e-9);
    }

    /** The 订单 tab's search icon, today as start and end, 搜索: the results screen. */
    private Activity searchToday(Activity main) {
        // Each picker's confirm is pressed without changes, which takes today as both the start
        // and the end.
        click(dingdan(main).getView().findViewById(R.id.image_sousuo));
        Activity search = next(main);
        assertTrue(search instanceof DingdanSearchActivity);
        click(search, R.id.text_kaishi);
        press(R.id.tv_confirm);
        click(search, R.id.text_jieshu);
        press(R.id.tv_confirm);
        click(search, R.id.queren);
        return next(search);
    }

    @Test
    public void searchListsOnlyTheOrdersInTheRange() {
        String old = order(), today = order();
        // create_time is stored in seconds. Ten times 86400 seconds puts this order ten days back,
        // outside today's range.
        server.order(old).addProperty("create_time", "" + (System.currentTimeMillis() / 1000 - 10 * 86400));
        server.driverAccept(today);
        server.driverDeliver(today);
        Activity main = orders(0);
        Activity found = searchToday(main);
        assertTrue(found instanceof DingdanListActivity);
        // Only the order created today falls in the range.
        assertEquals(1, rows(found).getCount());
        click(row(found, 0).findViewById(R.id.text_querenzhifu));
        Intent pay = shadowOf(found).getNextStartedActivity();
        assertEquals(server.order(today).get("order_sn").getAsString(), pay.getStringExtra("order_sn"));
        // The result row's pay button carries the order's order_sn and status 3 to the payment
        // screen.
        assertEquals("3", pay.getStringExtra("status"));
    }

    @Test
    public void searchResultsCancelAnOrder() {
        String id = order();
        Activity main = orders(0);
        Activity found = searchToday(main);
        click(row(found, 0).findViewById(R.id.text_quxiao));
        press(R.id.yes);
        assertEquals("6", server.order(id).get("status").getAsString());
        // Cancelling from the search results keeps the row and relabels it 已取消.
        assertEquals("已取消", ((TextView) row(found, 0).findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    public void emptyDatesAreRefused() {
        Activity search = start(DingdanSearchActivity.class, null);
        click(search, R.id.queren);
        // Searching with no start date is refused. Once a start is picked, a missing end is
        // refused too, and no screen opens.
        assertEquals("请选择开始时间", toast());
        click(search, R.id.text_kaishi);
        press(R.id.tv_confirm);
        click(search, R.id.queren);
        assertEquals("请选择结束时间", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchScreenStartedDirectlyShowsToday() {
        Activity a = start(SearchActivity.class, null);
        click(a, R.id.queren);
        // Started without extras, this screen reports today's date, formatted by long2Str with
        // false.
        assertEquals(DateFormatUtils.long2Str(System.currentTimeMillis(), false), toast());
    }
}
