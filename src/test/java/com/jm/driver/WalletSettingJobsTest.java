/*
 * Drives the app's settings, about, help, wallet and demo screens through AppHost and checks the
 * results on screen and in the driver record that server holds for PHONE. Most tests log in,
 * launch or click through to a screen, act on its views by resource name, then wait for a toast, a
 * front activity or a change in that record. The helpers duty() and binding() call
 * server.driver(PHONE) on every call instead of keeping a copy, so checks polled inside waitFor
 * see each new server state. Duty entries are indexed by type: 0 leave-car order taking, 1 return
 * trip, 2 shift change.
 */
package com.jm.driver;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.jm.driver.core.other.AppHtmlShowActivity;
import com.jm.driver.core.other.DemoActivity;
import com.jm.driver.core.setting.AppAboutActivity;
import com.jm.driver.core.setting.SettingAboutActivity;
import com.jm.driver.core.setting.SettingActivity;
import com.jm.driver.core.setting.SettingFcActivity;
import com.jm.driver.core.setting.SettingHbActivity;
import com.jm.driver.core.setting.SettingLcjdActivity;
import com.jm.driver.core.user.login.UserLoginActivity;
import com.jm.driver.core.wallect.WallectActivity;
import com.jm.driver.core.wallect.WallectBindPayActivity;
import com.jm.driver.core.wallect.WallectSrmxActivity;
import com.jm.driver.core.wallect.WallectTxActivity;
import com.jm.driver.core.wallect.WallectTxmxActivity;
import com.jm.driver.manger.AppManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and their pages, about, web page, wallet pages, demo screen. */
public class WalletSettingJobsTest extends AppTestBase {

    /** 设置页，等三个开关按服务端的接单设置显示 */
    protected SettingActivity settings() {
        login(PHONE);
        SettingActivity s = AppHost.launch(SettingActivity.class, new Intent());
        // The leave-car switch turning on is the sign that the server's duty settings have reached
        // the page, so this relies on the server's type-0 duty being on.
        waitFor("duty switches", new Check() {
            public boolean ok() {
                return ((ToggleButton) AppHost.find("setting_lcjd_switch")).isChecked();
            }
        });
        return s;
    }

    protected JsonObject duty(int type) {
        // Indexes the Duty array by position, so type n must sit at index n; a type past the
        // array's end makes Gson's get throw.
        return server.driver(PHONE).getAsJsonArray("Duty").get(type).getAsJsonObject();
    }

    protected JsonObject binding(int type) {
        // Returns the first binding whose Type matches, or null when there is none, in which case
        // a caller's get on the result throws NullPointerException.
        for (com.google.gson.JsonElement b : server.driver(PHONE).getAsJsonArray("Bindings")) {
            if (b.getAsJsonObject().get("Type").getAsInt() == type) return b.getAsJsonObject();
        }
        return null;
    }

    /** version, the duty switches from the server, a switch stored, the up-to-date check, log out */
    @Test
    public void settingsSwitchVersionCheckAndLogOut() {
        settings();
        // The settings page prefixes the version name with V; the about pages show it bare
        // ("2.1.3").
        assertEquals("V2.1.3", text("setting_upapk_version"));
        assertEquals(false, ((ToggleButton) AppHost.find("setting_fc_switch")).isChecked());
        AppHost.click("setting_fc_switch");
        // Polling the server record proves that the click was sent to the server and not only
        // shown on the toggle.
        waitFor("return trip switched on", new Check() {
            public boolean ok() {
                return duty(1).get("IsOn").getAsInt() == 1;
            }
        });
        // No newer version is set on the server in this test, so the check ends in the up-to-date
        // toast.
        AppHost.click("setting_upapk");
        waitToast("已是最新版本！");
        AppHost.click("setting_exit");
        waitFront(UserLoginActivity.class);
        // Logging out must also clear the driver held by AppManger, not just show the login
        // screen.
        assertNull(AppManger.getInstance().driver);
    }

    /** the settings update downloads the package, whose signature is not this app's: no install */
    @Test
    public void settingsUpdateRefusesPackageNotSignedLikeThisApp() {
        // 2.2.0 is above the app's 2.1.3, which makes the check offer the "立即更新" button.
        server.setLatestVersion("2.2.0", 0);
        settings();
        AppHost.click("setting_upapk");
        waitView("立即更新");
        AppHost.click("立即更新");
        final File apk = new File(Environment.getExternalStorageDirectory(), "rrcx/tmp/temp.apk");
        waitFor("download", new Check() {
            public boolean ok() {
                // The download counts as done once the file passes 200 KiB (200 × 1024 = 204,800
                // bytes).
                return apk.length() > 200 * 1024;
            }
        });
        // Gives the app 500 ms to act on the finished download before the test checks that nothing
        // was handed outside it.
        AppHost.runFor(500);
        assertTrue(AppHost.outside.isEmpty());
    }

    /** leave-car order taking stores the phone (type 0) */
    @Test
    public void leaveCarOrderTaking() {
        settings();
        AppHost.click("setting_lcjd");
        waitFront(SettingLcjdActivity.class);
        // The page is prefilled with the logged-in driver's phone.
        assertEquals(PHONE, text("lcjd_phone"));
        AppHost.type("lcjd_phone", "13800000011");
        AppHost.click("lcjd_save");
        waitToast("设置成功");
        // After a save the page closes back to settings, and only then is the server record
        // checked.
        waitFront(SettingActivity.class);
        assertEquals("13800000011", duty(0).get("MobilePhone").getAsString());
    }

    /** return trip geocodes the address and stores it with the radius (type 1) */
    @Test
    public void returnTrip() {
        settings();
        AppHost.click("setting_fc");
        waitFront(SettingFcActivity.class);
        assertEquals("天津站", text("fc_ddmc"));
        AppHost.type("fc_ddmc", "南开大学");
        ((SeekBar) AppHost.find("fc_fw")).setProgress(8);
        AppHost.click("fc_save");
        waitToast("设置成功");
        // The place is stored as name^latitude^longitude; the test server geocodes 南开大学 to 39.104,
        // 117.169.
        assertEquals("南开大学^39.104^117.169", duty(1).get("DestinationAddr").getAsString());
        assertEquals(8, duty(1).get("SearchRadius").getAsInt());
    }

    /** shift change: the time picker; the address geocoded, stored with the shift time and the lead time (type 2) */
    @Test
    public void shiftChange() {
        settings();
        AppHost.click("setting_hb");
        waitFront(SettingHbActivity.class);
        assertEquals("天津西站", text("hb_hbdd"));
        AppHost.type("hb_hbdd", "古文化街");
        AppHost.click("hb_hbsj");
        // Clicking the time field opens a TimePickerDialog, taken here as the latest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(18, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback fill the time field before the lead time is typed.
        AppHost.pump();
        AppHost.type("hb_tqsj", "20");
        AppHost.click("hb_save");
        waitToast("设置成功");
        assertEquals("古文化街^39.146^117.192", duty(2).get("DestinationAddr").getAsString());
        // The picked 18:30 is stored with seconds appended.
        assertEquals("18:30:00", duty(2).get("ChangeWorkTime").getAsString());
        assertEquals("20", duty(2).get("ForwardTime").getAsString());
    }

    /** both about pages show the version name */
    @Test
    public void aboutPagesShowVersion() {
        // Neither about page needs a login.
        AppHost.launch(AppAboutActivity.class, new Intent());
        assertEquals("2.1.3", text("version"));
        AppHost.launch(SettingAboutActivity.class, new Intent());
        assertEquals("2.1.3", text("app_about_version"));
    }

    /** the help entry opens the web page with its title and URL */
    @Test
    public void webPageFromSettings() {
        settings();
        AppHost.click("setting_help");
        waitFront(AppHtmlShowActivity.class);
        assertEquals("帮助", text("title_title"));
        // Robolectric's shadow WebView records the last URL it was asked to load, without
        // rendering it.
        assertEquals("http://127.0.0.1:8090/html/guide.html", shadowOf((WebView) AppHost.find("html_webview")).getLastLoadedUrl());
    }

    /** balance, income, withdrawn and pending; withdrawing offers the two payout ways */
    @Test
    public void wallet() {
        login(PHONE);
        AppHost.launch(WallectActivity.class, new Intent());
        waitText("wallect_ye", "320.5");
        // The expected total is the sum of every Income entry's PayFair; the 0.001 tolerance
        // absorbs floating-point rounding.
        double income = 0;
        for (com.google.gson.JsonElement e : server.driver(PHONE).getAsJsonArray("Income")) {
            income += e.getAsJsonObject().get("PayFair").getAsDouble();
        }
        assertEquals(income, Double.parseDouble(text("wallect_zsr")), 0.001);
        assertEquals("350", text("wallect_ztq"));
        assertEquals("50", text("wallect_wdz"));
        AppHost.click("wallect_qtx");
        // Clicking withdraw reveals the payout-choice container rather than opening a new screen.
        assertTrue(AppHost.find("wallect_txcon").isShown());
        AppHost.click("wallect_txdyhk");
        // The bank-card choice passes type 4; getIntExtra falls back to 0, so a missing extra
        // fails the check.
        assertEquals(4, waitFront(WallectTxActivity.class).getIntent().getIntExtra("type", 0));
    }

    /** income details in pages of 20; scrolling to the end loads the rest, inserted after the first 20 */
    @Test
    public void incomeDetailsPaged() {
        login(PHONE);
        AppHost.launch(WallectSrmxActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) AppHost.find("listview_rcy");
        waitFor("first page", new Check() {
            public boolean ok() {
                return list.getAdapter().getItemCount() == 20;
            }
        });
        // A one-element array so the anonymous observer can write into it; -1 means no insert has
        // been seen.
        final int[] inserted = {-1};
        // Registered after the first page, so only the rows that scrolling loads are recorded.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });
        // Scrolling far past the end of the list is what triggers loading the next page.
        list.scrollBy(0, 100000);
        waitFor("second page", new Check() {
            public boolean ok() {
                return list.getAdapter().getItemCount() == server.driver(PHONE).getAsJsonArray("Income").size();
            }
        });
        // An insert at 20 means the new rows were appended after the first page, not put in its
        // place.
        assertEquals(20, inserted[0]);
    }

    /** withdrawal history, newest first */
    @Test
    public void withdrawalHistory() {
        login(PHONE);
        AppHost.launch(WallectTxmxActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) AppHost.find("listview_rcy");
        // Three is the starting count that withdrawToBankCard expects to grow to four.
        waitFor("3 withdrawals", new Check() {
            public boolean ok() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        assertTrue(AppHost.screen().containsAll(java.util.Arrays.asList("提现到银行卡", "6222020200001234567", "50", "提现到支付宝")));
    }

    /** withdraw to the bound bank card */
    @Test
    public void withdrawToBankCard() {
        login(PHONE);
        AppHost.launch(WallectTxActivity.class, new Intent().putExtra("type", 4));
        // The account line is the holder's name, two spaces, then the card number.
        waitText("tx_account", "张建国  6222020200001234567");
        assertEquals("可提现余额：320.5", text("tx_ye"));
        AppHost.type("tx_count", "100");
        AppHost.click("tx_commit");
        waitToast("提现申请成功");
        // 320.5 − 100 = 220.5; the balance is compared as a string, so its format matters too.
        assertEquals("220.5", server.driver(PHONE).get("RMBMoney").getAsString());
        assertEquals(4, server.driver(PHONE).getAsJsonArray("Withdrawals").size());
    }

    /** the bound Alipay account shown and replaced */
    @Test
    public void bindAlipayAccount() {
        login(PHONE);
        // Type 1 is the Alipay binding, which binding(1) reads back after the save.
        AppHost.launch(WallectBindPayActivity.class, new Intent().putExtra("type", 1));
        waitText("bindpay_account", "zhangjg@example.com");
        assertEquals("张建国", text("bindpay_name"));
        AppHost.type("bindpay_account", "zjg@example.cn");
        AppHost.click("bindpay_save");
        waitToast("设置成功");
        assertEquals("zjg@example.cn", binding(1).get("Account").getAsString());
    }

    /** the demo's navigation hand-off finds no map app and says so */
    @Test
    public void demoNavigationWithoutMapApp() {
        AppHost.launch(DemoActivity.class, new Intent());
        AppHost.click("demo_click");
        // Read without waiting, so the toast must be shown while the click is handled.
        assertEquals("您尚未安装百度地图app或app版本过低", ShadowToast.getTextOfLatestToast());
    }
}
