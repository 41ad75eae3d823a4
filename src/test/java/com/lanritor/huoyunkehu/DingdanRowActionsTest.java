/*
 * Exercises the controls on an order row against the stub server. It covers cancelling in each
 * state the server can put an order in, and filling, waiting on, confirming and viewing the
 * transport agreement. It also covers rating a completed order and dialling the driver. Each test
 * first sets the order's state on the server, opens the matching status tab, taps the row control
 * and answers the dialogs. It then checks both the server's stored order and what the app shows.
 */
package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.lanritor.huoyunkehu.ui.activity.DaiqianxieyiActivity;
import com.lanritor.huoyunkehu.ui.activity.YiqianxieyiActivity;
import com.lanritor.huoyunkehu.ui.activity.YunshuxieyiActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The actions of an order row: cancel (each branch), the transport agreement, rating the driver and calling him. */
public class DingdanRowActionsTest extends DingdanBase {

    /**
     * The phone number shown in the dialog that holds text_phone.
     */
    private static String phoneShown() {
        return ((TextView) shown(R.id.text_phone).findViewById(R.id.text_phone)).getText().toString();
    }

    @Test
    public void cancelBeforeAcceptCancelsTheOrder() {
        String id = order();
        Activity main = orders(1);
        click(row(main, 0).findViewById(R.id.text_quxiao));
        press(R.id.yes);
        // Status 6 is the state that the list tests show as 已取消. The row then leaves the waiting
        // tab.
        assertEquals("6", server.order(id).get("status").getAsString());
        assertEquals(0, rows(main).getCount());
    }

    @Test
    public void cancelOrCallFromALaterPageReloadsTheFirstPage() throws Exception {
        // 22 orders with the first 11 accepted give tabs 1 and 2 eleven orders each. That is a
        // first page of 10 plus one loaded by pulling up.
        for (int i = 0; i < 22; i++) {
            String id = order();
            if (i < 11) server.driverAccept(id);
        }
        for (int tab : new int[]{1, 2}) {
            Activity main = orders(tab);
            pull(main, false);
            assertEquals(11, rows(main).getCount());
            click(row(main, 0).findViewById(R.id.text_quxiao));
            press(R.id.yes);
            // Cancelling on tab 1 leaves 10 orders, and cancelling on tab 2 leaves all 11 on the
            // server. Both cases showing 10 rows means the list went back to its first page.
            assertEquals(10, rows(main).getCount());
        }
    }

    @Test
    public void cancelAfterAcceptNotifiesAndCallsTheDriver() {
        String id = order();
        server.driverAccept(id);
        Activity main = orders(2);
        click(row(main, 0).findViewById(R.id.text_quxiao));
        press(R.id.yes);
        // After acceptance, cancelling does not cancel: is_phone becomes 1 and a call is logged
        // against the order. The driver's phone is also shown, while status stays 1.
        assertEquals("1", server.order(id).get("is_phone").getAsString());
        assertEquals(id, server.calls().get(0).get("o_id").getAsString());
        assertEquals("13900000900", phoneShown());
        assertEquals("1", server.order(id).get("status").getAsString());
    }

    @Test
    public void cancelWithDamagesSendsTheTypedAmount() {
        String id = order();
        server.driverAccept(id);
        // The driver's answer "2" makes the cancel ask for an amount. An empty amount is refused
        // with a toast, and the typed 50 is stored as damages with is_phone 3.
        server.driverAnswerCancel(id, "2", null);
        Activity main = orders(2);
        click(row(main, 0).findViewById(R.id.text_quxiao));
        press(R.id.yes);
        assertEquals("请填写金额", toast());
        ((EditText) shown(R.id.edit_jine).findViewById(R.id.edit_jine)).setText("50");
        press(R.id.yes);
        JsonObject o = server.order(id);
        assertEquals("50", o.get("damages").getAsString());
        assertEquals("3", o.get("is_phone").getAsString());
    }

    @Test
    public void agreedCancelIsPaidByTheShipperOrWaitsForTheDriver() {
        String shipperPays = order(), driverPays = order();
        for (String id : new String[]{shipperPays, driverPays}) server.driverAccept(id);
        server.order(shipperPays).addProperty("damages", "50");
        server.driverAnswerCancel(shipperPays, "3", "1");
        server.driverAnswerCancel(driverPays, "3", "2");
        Activity main = orders(2);
        // The list is newest first, so row 0 is driverPays. Its answer "3"/"2" only shows a toast
        // that the driver is to pay.
        click(row(main, 0).findViewById(R.id.text_quxiao));
        assertEquals("等待司机支付违约金", toast());
        click(row(main, 1).findViewById(R.id.text_quxiao));
        // Row 1 is shipperPays, whose answer "3"/"1" with damages 50 puts the amount in the
        // confirmation title and leads on to payment.
        assertEquals("您取消订单已和商家协商，您将支付50元违约金", ((TextView) shown(R.id.yes).findViewById(R.id.title)).getText().toString());
        press(R.id.yes);
        press(R.id.layout_zhifubao);
        press(R.id.text_tijiao);
        // The payment result toast can come later than settle waits for, so it is polled.
        waitFor(() -> "支付未完成：此处没有支付宝".equals(toast()));
        JsonObject pay = server.payments().get(0);
        // Joining kind, amount and paid into one string makes a failure report all three together.
        assertEquals("damages 50 0", pay.get("kind").getAsString() + " " + pay.get("amount").getAsString() + " " + pay.get("paid").getAsString());
    }

    @Test
    public void fillingTheAgreementChecksItsFieldsThenSigns() {
        String id = order();
        server.driverAccept(id);
        Activity main = orders(2);
        click(row(main, 0).findViewById(R.id.text_querenxieyi));
        Activity xieyi = next(main);
        assertTrue(xieyi instanceof YunshuxieyiActivity);
        // The plate field starts out filled from the accepting driver's car.
        assertEquals("粤A12345", ((EditText) xieyi.findViewById(R.id.car_num)).getText().toString());
        // The checks run in a fixed order: payment time, then plate, then the reading checkbox.
        // Each one stops the submit with its own toast.
        click(xieyi, R.id.btn_tijiao);
        assertEquals("请填写何时付运费", toast());
        type(xieyi, R.id.edit_time, "3");
        type(xieyi, R.id.car_num, "");
        click(xieyi, R.id.btn_tijiao);
        assertEquals("请核对车牌", toast());
        type(xieyi, R.id.car_num, "粤B54321");
        click(xieyi, R.id.btn_tijiao);
        assertEquals("请选择阅读协议", toast());
        // After the failed submits, nothing has been written to the server yet.
        assertEquals("0", server.order(id).get("is_appointment_users").getAsString());
        click(xieyi, R.id.checkbox_xieyi);
        click(xieyi, R.id.btn_tijiao);
        JsonObject o = server.order(id);
        // A valid submit stores the appointment flag, the payment time and the edited plate
        // together, then closes the form.
        assertEquals("1 3 粤B54321", o.get("is_appointment_users").getAsString() + " " + o.get("last_times").getAsString() + " " + o.get("car_nums").getAsString());
        assertTrue(xieyi.isFinishing());
        // A fresh row view built after the submit shows the agreement as waiting on the driver.
        assertEquals("待司机确认", ((TextView) row(main, 0).findViewById(R.id.text_querenxieyi)).getText().toString());
    }

    @Test
    public void agreementWaitsForTheDriverOrIsConfirmedThenShown() {
        String waiting = order(), signed = order();
        for (String id : new String[]{waiting, signed}) server.driverAccept(id);
        // waiting has only the shipper's flag set, while signed has been signed by the driver.
        // Being newer, signed is row 0.
        server.order(waiting).addProperty("is_appointment_users", "1");
        server.driverSign(signed);
        Activity main = orders(2);
        click(row(main, 1).findViewById(R.id.text_querenxieyi));
        Activity pending = next(main);
        assertTrue(pending instanceof DaiqianxieyiActivity);
        Button button = pending.findViewById(R.id.btn_tijiao);
        // The waiting agreement opens a screen whose submit button is disabled and reads 待签订.
        assertEquals("待签订", button.getText().toString());
        assertFalse(button.isEnabled());
        click(row(main, 0).findViewById(R.id.text_querenxieyi));
        Activity confirm = next(main);
        assertTrue(((Button) confirm.findViewById(R.id.btn_tijiao)).isEnabled());
        // Confirming the driver-signed agreement sets the shipper's flag on the server.
        click(confirm, R.id.btn_tijiao);
        assertEquals("1", server.order(signed).get("is_appointment_users").getAsString());
        View row = row(main, 0);
        assertEquals("已签订协议", ((TextView) row.findViewById(R.id.text_querenxieyi)).getText().toString());
        click(row.findViewById(R.id.text_querenxieyi));
        Activity view = next(main);
        assertTrue(view instanceof YiqianxieyiActivity);
        // Tapping layout_siji on the signed agreement's view shows the waybill number and the
        // driver on screen.
        click(view, R.id.layout_siji);
        String screen = texts(view);
        assertTrue(screen, screen.contains("运单编号：" + server.order(signed).get("order_xy").getAsString()) && screen.contains("王师傅"));
    }

    @Test
    public void agreementThatFailedToLoadIgnoresThePhoneIcon() {
        String id = order();
        server.driverAccept(id);
        server.driverSign(id);
        Activity main = orders(2);
        click(row(main, 0).findViewById(R.id.text_querenxieyi));
        // The order is gone from the server by the time its detail loads.
        server.reset();
        // The detail screen starts only now, after the server was emptied, so its load fails with
        // the not-found toast.
        Activity pending = next(main);
        assertEquals("订单不存在", toast());
        click(pending, R.id.image_phone);
        // The phone icon of the unloaded screen neither closes it nor fails.
        assertFalse(pending.isFinishing());
    }

    @Test
    public void ratingIsStoredAndShown() {
        String id = order();
        server.driverAccept(id);
        server.driverConfirmPaid(id);
        // Tab 5 holds orders whose payment the driver has confirmed.
        Activity main = orders(5);
        click(row(main, 0).findViewById(R.id.text_lijipingjia));
        Dialog d = shown(R.id.tijiaopingjia);
        String screen = texts(d.getWindow().getDecorView());
        assertTrue(screen, screen.contains("广东省 广州市 - 广东省 深圳市") && screen.contains("服务热情"));
        click(d.findViewById(R.id.radio_zhongping));
        // Picks the second rating tag, after the 中评 radio above.
        click(((TagFlowLayout) d.findViewById(R.id.id_flowlayout)).getChildAt(1));
        ((EditText) d.findViewById(R.id.edit_yijian)).setText("准时");
        press(R.id.tijiaopingjia);
        JsonObject r = server.ratings().get(0);
        // Rating type, tag id, typed text and target user are joined so that one assertion reports
        // them all.
        assertEquals("2 2 准时 900", r.get("type").getAsString() + " " + r.get("describe_id").getAsString() + " " + r.get("content").getAsString()
                + " " + r.get("to_user_id").getAsString());
        assertEquals("评价成功", toast());
        // After rating, the order tab's pager is back on its first page.
        assertEquals(0, ((ViewPager) dingdan(main).getView().findViewById(R.id.viewpager)).getCurrentItem());
        // A newly opened tab 5 shows the order as rated and hides the rate button.
        View row = row(orders(5), 0);
        assertEquals("已评价", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.text_lijipingjia).getVisibility());
    }

    @Test
    public void phoneIconCallsTheDriver() {
        server.driverAccept(order());
        Activity main = orders(2);
        click(row(main, 0).findViewById(R.id.image_phone));
        assertEquals("13900000900", phoneShown());
        press(R.id.tv_confirm);
        Intent dial = shadowOf(main).getNextStartedActivity();
        // Confirming the phone dialog starts a dial intent with the driver's number as a tel URI.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000900", dial.getAction() + " " + dial.getData());
    }
}
