/*
 * End-to-end tests of the duty, order and push flows against the stub server. Each test logs in or
 * goes on duty through AppTestBase and drives screens through AppHost. It then checks the frames
 * the server received, the order and driver records the server keeps, and the UI. Timed rules such
 * as the 60 s countdown, the 30 s guard and the 15 s location cycle are reached by advancing the
 * main looper clock with idleFor rather than waiting in real time.
 */
package com.jm.driver;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.jm.driver.base.BaseApplication;
import com.jm.driver.core.dutyon.WorkDutyOnActivity;
import com.jm.driver.core.main.AppHomeActivity;
import com.jm.driver.core.order.details.OrderDetailsActivity;
import com.jm.driver.core.order.finish.OrderFinishActivity;
import com.jm.driver.core.order.history.OrderHistoryActivity;
import com.jm.driver.core.order.pay.OrderCommitPayActivity;
import com.jm.driver.core.user.login.UserLoginActivity;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.push.cmd.Protocl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.Frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Duty and grabbing, trip, fare, order result, history, service, push and voice, then the duty rules. */
public class DutyJobsTest extends AppTestBase {

    /** 上班：主页点“上班” */
    protected WorkDutyOnActivity goOnDuty(String phone) {
        login(phone);
        AppHost.click("driver_sb");
        return waitFront(WorkDutyOnActivity.class);
    }

    /** 派单弹窗（显示中才返回） */
    protected static PopupWindow popup() {
        // Only the latest popup is considered, and null is returned once it is dismissed.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    protected void waitPopup() {
        waitFor("order popup", new Check() {
            public boolean ok() {
                return popup() != null;
            }
        });
    }

    protected static String popupText(int id) {
        // Callers must first see the popup through waitPopup, since the content view is read from
        // popup() directly.
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    /** work status up; the centre's order pops up with its countdown; the grab wins it and opens the order */
    @Test
    public void onDutyGrabDispatchedOrder() {
        goOnDuty(PHONE);
        // The first two hex digits of the 0B21 content carry the work status: 00 here, and 01
        // after going off duty in offDutyAndOtherDeviceLogin.
        assertEquals("00", waitFrame(PHONE, "0B21").content.substring(0, 2));
        server.dispatch("1001", PHONE);
        waitPopup();
        assertEquals("天津站", popupText(R.id.order_jy_start));
        assertEquals("天津文化中心", popupText(R.id.order_jy_end));
        assertEquals("小费5元", popupText(R.id.order_jy_tip));
        assertEquals("带一个行李箱", popupText(R.id.order_jy_bz));
        // Either 60 or 59 is accepted, depending on whether one tick has already passed.
        assertTrue(text("onduty_qd").matches("抢单\n(60|59)秒"));
        AppHost.click("onduty_qd");
        // The grab frame carries the order number as eight hex digits: 0x3E9 is 1001.
        assertEquals("000003E9", waitFrame(PHONE, "0B01").content);
        assertEquals("1001", waitFront(OrderDetailsActivity.class).getIntent().getStringExtra("orderid"));
        assertEquals("10001", server.order("1001").get("DriverID").getAsString());
        assertEquals("9", server.order("1001").get("Status").getAsString());
    }

    /** reservation started (0BA1), passenger aboard (0BA2), arrived (0B07) after the 30 s guard; call and navigation; the map released */
    @Test
    public void tripOfReservation() {
        login(PHONE);
        OrderDetailsActivity trip = AppHost.launch(OrderDetailsActivity.class,
                OrderDetailsActivity.getDiyIntent(RuntimeEnvironment.getApplication(), "1004"));
        // The map is taken before the trip ends so its location layer can still be checked once
        // the page is destroyed.
        BaiduMap map = ((MapView) AppHost.find("order_details_mapview")).getMap();
        waitText("orderdetails_start", "天津南站");
        assertEquals("意式风情区", text("orderdetails_end"));
        assertTrue(AppHost.find("orderdetails_ksyyd").isShown());
        AppHost.click("orderdetails_ksyyd_btn");
        waitFrame(PHONE, "0BA1");
        waitShown("orderdetails_jdck");
        assertEquals("9", server.order("1004").get("Status").getAsString());
        AppHost.click("orderdetails_hjck");
        // The call button shows an AlertDialog whose message is the passenger's number.
        assertEquals("13912341004", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.click("orderdetails_nav");
        // No Baidu map app exists under Robolectric, so navigation ends in this toast.
        assertEquals("您尚未安装百度地图app或app版本过低", ShadowToast.getTextOfLatestToast());
        AppHost.click("orderdetails_jdck_btn");
        waitShown("orderdetails_ddmdd");
        assertEquals("2", server.order("1004").get("Status").getAsString());
        assertFalse(AppHost.find("orderdetails_ddmdd_btn").isEnabled());
        // Advances the looper 30 s so the arrival guard expires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(AppHost.find("orderdetails_ddmdd_btn").isEnabled());
        AppHost.click("orderdetails_ddmdd_btn");
        waitFrame(PHONE, "0B07");
        waitFor("trip closed", new Check() {
            public boolean ok() {
                return AppHost.front() != null && !(AppHost.front() instanceof OrderDetailsActivity);
            }
        });
        // The details screen has to be destroyed, not just covered.
        assertTrue(trip.isDestroyed());
        assertFalse(map.myLocationEnabled);
        assertEquals("3", server.order("1004").get("Status").getAsString());
    }

    protected void waitShown(final String id) {
        waitFor(id + " shown", new Check() {
            public boolean ok() {
                return AppHost.find(id).isShown();
            }
        });
    }

    /** a special car's arrived order opens the fare page; +1 and the fee frame (0BB3) are acked and close it */
    @Test
    public void submitFareOfSpecialCar() {
        login("13800000002");
        AppHost.launch(OrderDetailsActivity.class, OrderDetailsActivity.getDiyIntent(RuntimeEnvironment.getApplication(), "1009"));
        waitFront(OrderCommitPayActivity.class);
        waitFor("fare", new Check() {
            public boolean ok() {
                return text("order_feespecar_fydetails_total_input").length() > 0;
            }
        });
        // The base total is read before the +1; the editable total has to show exactly one more.
        double fare = Double.parseDouble(text("order_feespecar_fydetails_total"));
        assertTrue(AppHost.screen().containsAll(java.util.Arrays.asList("起步价", "10")));
        AppHost.click("specost_add");
        assertEquals(fare + 1, Double.parseDouble(text("order_feespecar_fydetails_total_input")), 0.001);
        AppHost.click("order_feespecar_fydetails_commit");
        Frame fee = waitFrame("13800000002", "0BB3");
        // The first eight hex digits are order 1009 (0x3F1).
        assertEquals("000003F101", fee.content.substring(0, 10));
        waitFor("fare page closed", new Check() {
            public boolean ok() {
                return !(AppHost.front() instanceof OrderCommitPayActivity);
            }
        });
        // The server's stored Amount has to equal the base fare plus one.
        assertEquals(fare + 1, Double.parseDouble(server.order("1009").get("Amount").getAsString()), 0.001);
    }

    /** an arrived, paid order shows its addresses, total and 已支付 */
    @Test
    public void orderResultOfPaidOrder() {
        login(PHONE);
        AppHost.launch(OrderDetailsActivity.class, OrderDetailsActivity.getDiyIntent(RuntimeEnvironment.getApplication(), "1005"));
        waitFront(OrderFinishActivity.class);
        assertEquals("五大道", text("orderpay_start"));
        assertEquals("天津之眼", text("orderpay_end"));
        assertEquals("32.5", text("orderpay_total"));
        assertEquals("已支付", text("orderpay_desc"));
    }

    /** the driver's orders, newest first, with their states; a row opens the order */
    @Test
    public void orderHistory() {
        login(PHONE);
        AppHost.launch(OrderHistoryActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) AppHost.find("order_history_rcy");
        waitFor("4 orders", new Check() {
            public boolean ok() {
                // Waits for the adapter count, because the rows may not be bound yet when the list
                // appears.
                return list.getAdapter().getItemCount() == 4;
            }
        });
        assertTrue(AppHost.screen().containsAll(java.util.Arrays.asList("水上公园", "未支付", "天津南站", "未完成", "五大道", "完成")));
        // Child 0 is the first laid-out row, which has to be the newest order.
        assertEquals("水上公园", ((TextView) list.getChildAt(0).findViewById(R.id.item_history_start)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_history_con).performClick();
        // performClick on a row view does not pump by itself, so the started activity is handled
        // here.
        AppHost.pump();
        waitFront(OrderFinishActivity.class);
        assertEquals("未支付", text("orderpay_desc"));
    }

    /** a mob terminal sends its location frame (0200) every 15 s, until the service is destroyed */
    @Test
    public void serviceSendsLocationEvery15s() {
        login(PHONE);
        // Advances 15 s of looper time to reach the first location send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Frame loc = waitFrame(PHONE, "0200");
        // The first 32 hex digits are 16 zeros, then latitude and longitude as eight uppercase hex
        // digits each, from Protocl.latLngToUINT32Hex.
        assertEquals("0000000000000000" + (Protocl.latLngToUINT32Hex("39.0851") + Protocl.latLngToUINT32Hex("117.1994")).toUpperCase(),
                loc.content.substring(0, 32));
        assertEquals(39.0851, server.driver(PHONE).get("Lat").getAsDouble(), 0.0001);
        // Counts the location frames so far, so the next 15 s has to add exactly one.
        final int sent = count(PHONE, "0200");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor("next location", new Check() {
            public boolean ok() {
                return count(PHONE, "0200") == sent + 1;
            }
        });
        // Calling onDestroy directly stops the cycle; the extra 15 s and one real second below
        // have to bring no further frame.
        BaseApplication.getInstance().mainService.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        AppHost.runFor(1000);
        assertEquals(sent + 1, count(PHONE, "0200"));
    }

    protected int count(String phone, String msgId) {
        int n = 0;
        for (Frame f : server.framesFrom(phone)) if (f.msgId.equals(msgId)) n++;
        return n;
    }

    /** client id -> token -> binding; a pushed frame is acked (0001) and its receipt sent */
    @Test
    public void pushFrameIsAckedWithReceipt() {
        login(PHONE);
        // The client id the app obtained has to be the one the server bound to this phone.
        assertEquals(AppManger.getInstance().gtCID, server.cidOf(PHONE));
        server.sendFrame(PHONE, "8B21", Protocl.getString("请休班"));
        List<Frame> out = server.framesTo(PHONE);
        // The serial of the last frame sent to the phone, as four uppercase hex digits: serial 26
        // becomes 001A.
        String serial = String.format("%04X", out.get(out.size() - 1).serial);
        // The ack content is that serial, then the acked message id 8B21, then result 00.
        assertEquals(serial + "8B2100", waitFrame(PHONE, "0001").content);
        String receipt = server.receipts().get(server.receipts().size() - 1);
        // The receipt has to start with this phone's client id and end with ",90001".
        assertTrue(receipt.startsWith(server.cidOf(PHONE) + ",") && receipt.endsWith(",90001"));
    }

    /** the start asks for the TTS licence, which is refused; going on duty speaks, so the licence is asked again */
    @Test
    public void voicePromptAsksRefusedLicenceAgain() {
        // The first refusal is awaited before the test launches any activity.
        waitRefusals(1);
        goOnDuty(PHONE);
        waitRefusals(2);
    }

    protected void waitRefusals(final int n) {
        waitFor(n + " licence refusals", new Check() {
            public boolean ok() {
                int refused = 0;
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TtsManger")) {
                    // Counts only log lines with exactly this message under the TtsManger tag.
                    if (item.msg.equals("授权失败")) refused++;
                }
                // At least n, so an extra refusal does not fail the wait.
                return refused >= n;
            }
        });
    }

    /** rule: the 60 s grab countdown ticks down and at its end drops the order */
    @Test
    public void grabCountdownAndExpiry() {
        goOnDuty(PHONE);
        server.dispatch("1001", PHONE);
        waitPopup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After 10 s the label reads 50 or 49, one second either way as at the start.
        assertTrue(text("onduty_qd").matches("抢单\n(50|49)秒"));
        // 51 more seconds (61 in total) pass the 60 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        // Pumps so the work done when the countdown ends, and any activity change it causes, is
        // settled before checking.
        AppHost.pump();
        assertNull(popup());
        // The grab button falls back to this label once the order is dropped.
        assertEquals("接单中", text("onduty_qd"));
    }

    /** rule: a lost grab (8B01 with the order number only) and the centre's cancel (8B09) drop the order */
    @Test
    public void lostGrabAndCentreCancelDropOrders() {
        goOnDuty(PHONE);
        server.dispatch("1009", PHONE);
        waitPopup();
        AppHost.click("onduty_qd");
        // The lost grab still sends a 0B01; the popup has to go once the reply arrives.
        waitFrame(PHONE, "0B01");
        waitNoPopup();
        assertEquals("接单中", text("onduty_qd"));
        server.dispatch("1002", PHONE);
        waitPopup();
        // The cancel frame names order 1002 (0x3EA).
        server.sendFrame(PHONE, "8B09", "000003EA");
        waitNoPopup();
    }

    protected void waitNoPopup() {
        waitFor("order dropped", new Check() {
            public boolean ok() {
                return popup() == null;
            }
        });
    }

    /** rule: in the background a dispatched order, even one without its address text, posts a notification */
    @Test
    public void backgroundOrderNotifies() {
        goOnDuty(PHONE);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // A single process entry for the app, marked as background, stands in for the process list
        // that ActivityManager reports.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo("com.jm.driver", Process.myPid(), null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf(am).setProcesses(java.util.Collections.singletonList(app));
        // The content is order 1001 as eight hex digits, 00, the current time as yyMMddHHmmss,
        // then 00, with no address text after it.
        server.sendFrame(PHONE, "8B00", "000003E9" + "00" + new java.text.SimpleDateFormat("yyMMddHHmmss").format(new java.util.Date()) + "00");
        final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("notification", new Check() {
            public boolean ok() {
                // Exactly one notification has to be posted.
                return shadowOf(nm).size() == 1;
            }
        });
    }

    /** rule: in real-time mode a dispatched reservation is acked but not shown */
    @Test
    public void realTimeModeIgnoresReservations() {
        goOnDuty(PHONE);
        // The mode toggle's label has to read 实时 afterwards.
        AppHost.click("onduty_ssoryy");
        assertEquals("实时", text("onduty_ssoryy"));
        server.dispatch("1003", PHONE);
        // The ack has to end with the dispatch message id 8B00 and result 00, and no popup may
        // appear.
        assertTrue(waitFrame(PHONE, "0001").content.endsWith("8B0000"));
        assertNull(popup());
    }

    /** rule: the reservation count and list; an unfinished order reopens on going on duty */
    @Test
    public void reservationListAndUnfinishedOrder() {
        goOnDuty(PHONE);
        waitText("onduty_yydcount", "1");
        AppHost.click("onduty_yyd");
        waitFor("reservation list", new Check() {
            public boolean ok() {
                List<String> texts = new java.util.ArrayList<>();
                // The list lives in the popup; while no popup is showing the text list stays empty
                // and the wait goes on.
                if (popup() != null) AppHost.texts(popup().getContentView(), texts);
                return texts.contains("天津南站");
            }
        });
        // Ends every activity mid-test while the server and its data stay up, then logs in as a
        // driver whose order 1010 is unfinished.
        AppHost.finishAll();
        login("13800000003");
        AppHost.click("driver_sb");
        assertEquals("1010", waitFront(OrderDetailsActivity.class).getIntent().getStringExtra("orderid"));
    }

    /** rule: off duty sends status 01 and goes home; another device's login (8BC3, type 01) logs out */
    @Test
    public void offDutyAndOtherDeviceLogin() {
        goOnDuty(PHONE);
        AppHost.click("onduty_xb");
        waitFront(AppHomeActivity.class);
        waitFor("off duty frame", new Check() {
            public boolean ok() {
                // Two 0B21 frames: the first from going on duty, the second from going off.
                return count(PHONE, "0B21") == 2;
            }
        });
        // The last frame from the phone has to be the off-duty status frame, whose first two
        // digits are 01.
        assertEquals("01", server.framesFrom(PHONE).get(server.framesFrom(PHONE).size() - 1).content.substring(0, 2));
        // Login type 01, followed by the text the app has to show as a toast.
        server.sendFrame(PHONE, "8BC3", "01" + Protocl.getString("您的账号已在其他设备登录"));
        waitFront(UserLoginActivity.class);
        assertNull(AppManger.getInstance().driver);
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }

    /** rule: cancelling a trip asks first; confirmed, the cancel frame (0B08) is acked and the order shows cancelled */
    @Test
    public void tripCancelAsksThenCancels() {
        login(PHONE);
        AppHost.launch(OrderDetailsActivity.class, OrderDetailsActivity.getDiyIntent(RuntimeEnvironment.getApplication(), "1004"));
        waitText("orderdetails_start", "天津南站");
        AppHost.click("title_right");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", shadowOf(ask).getMessage().toString());
        // The positive button confirms the cancel.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel frame is order 1004 (0x3EC) followed by 00.
        assertEquals("000003EC00", waitFrame(PHONE, "0B08").content);
        waitShown("orderdetails_qxdd");
        // The server has to record status 4 for order 1004 after the cancel.
        assertEquals("4", server.order("1004").get("Status").getAsString());
    }
}
