/*
 * Walks the driver app's user journeys end to end through AppHost against the stub server from
 * AppTestBase: the update offer at start-up, login, registration with photos, password reset and
 * change, the home screen, the more menu and the account page. Intents that the app sends to other
 * apps are collected in AppHost.outside. The tests read them there and answer them, as pickPhoto
 * does for the album and crop steps. Tests that need a driver call login first. The
 * download-failure test stops the shared server and must start a new one on port 8090 before it
 * ends.
 */
package com.jm.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;

import com.jm.driver.core.main.AppHomeActivity;
import com.jm.driver.core.order.history.OrderHistoryActivity;
import com.jm.driver.core.other.AppMoreActivity;
import com.jm.driver.core.setting.SettingActivity;
import com.jm.driver.core.splash.AppSplashActivity;
import com.jm.driver.core.user.forgetpwd.UserForgetPwdActivity;
import com.jm.driver.core.user.info.UserInfoActivity;
import com.jm.driver.core.user.login.UserLoginActivity;
import com.jm.driver.core.user.register.UserRegisterActivity;
import com.jm.driver.core.user.rsetpwd.UserChangePwdActivity;
import com.jm.driver.core.wallect.WallectActivity;
import com.jm.driver.core.wallect.WallectBindPayActivity;
import com.jm.driver.manger.AppManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, log in, register, forgotten password, home, more menu, account, password. */
public class UserJobsTest extends AppTestBase {

    /** a newer version opens the update dialog, the download runs and ends in the installer */
    @Test
    public void startUpOffersNewerVersionDownloadsAndInstalls() {
        // The server is told to offer 2.1.4 with 0 as its second argument, and start-up then shows
        // the update dialog for that version.
        server.setLatestVersion("2.1.4", 0);
        AppHost.launch(AppSplashActivity.class, new Intent());
        waitView("最新版本：2.1.4");
        AppHost.click("立即更新");
        // The download runs in the background, so the test polls until an intent has left the app.
        waitFor("installer", new Check() {
            public boolean ok() {
                return !AppHost.outside.isEmpty();
            }
        });
        Intent install = AppHost.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package named in the install intent must be larger than 200 × 1024 =
        // 204800 bytes.
        assertTrue(new File(install.getData().getPath()).length() > 200 * 1024);
        // After handing over to the installer, no activity of the app is left in front.
        assertEquals(null, AppHost.front());
    }

    /** a failed download closes the progress and says so */
    @Test
    public void startUpDownloadFailureSaysSo() throws java.io.IOException {
        server.setLatestVersion("2.1.4", 0);
        AppHost.launch(AppSplashActivity.class, new Intent());
        waitView("最新版本：2.1.4");
        // The server is stopped only after the dialog has shown, so the version check succeeds and
        // only the download fails.
        server.stop();
        AppHost.click("立即更新");
        waitToast("下载失败，请重试");
        // The update dialog is gone after the failure.
        assertNull(AppHost.lookup("立即更新"));
        // A new stub server on port 8090 replaces the stopped one in the shared field.
        server = StubServer.start(8090);
    }

    /** fresh start shows the login screen; the seed driver logs in, gets home, details, token and push binding */
    @Test
    public void logInFromFreshStart() {
        AppHost.launch(AppSplashActivity.class, new Intent());
        // With no remembered driver, start-up leads to the login screen.
        waitFront(UserLoginActivity.class);
        AppHost.type("login_input_phone", PHONE);
        AppHost.type("login_input_pwd", "123456");
        AppHost.click("login_login");
        waitFront(AppHomeActivity.class);
        waitText("main_driver_name", "张建国");
        AppManger app = AppManger.getInstance();
        assertEquals("10001", app.driver.getWorkNo());
        assertEquals("mob", app.driver.getTerminalType());
        // The binding is checked by polling, until the app's gtCID matches the cid the server
        // stored for PHONE.
        waitFor("push binding", new Check() {
            public boolean ok() {
                return AppManger.getInstance().gtCID.equals(server.cidOf(PHONE));
            }
        });
    }

    /** new phone, SMS code, details, avatar and licence photo uploaded, DriverRegister */
    @Test
    public void registerDriver() {
        // The activity is kept because the photo results must be delivered to it.
        UserRegisterActivity reg = AppHost.launch(UserRegisterActivity.class, new Intent());
        String phone = "13900000009";
        AppHost.type("register_step1_phone", phone);
        AppHost.click("register_step1_getyzm");
        waitFor("sms code", new Check() {
            public boolean ok() {
                return server.smsCode(phone) != null;
            }
        });
        AppHost.type("register_step1_yzm", server.smsCode(phone));
        AppHost.type("register_step1_pwd", "abc12345");
        ((CheckBox) AppHost.find("register_step1_tyxy")).setChecked(true);
        AppHost.click("register_step1_next");
        waitFor("step 2 with companies", new Check() {
            public boolean ok() {
                return AppHost.find("register_setp2").isShown() && ((android.widget.Spinner) AppHost.find("register_step2_companys")).getCount() == 3;
            }
        });
        AppHost.type("register_step2_name", "赵师傅");
        AppHost.type("register_step2_yybh", "TJ2020");
        AppHost.type("register_step2_carcode", "津A54321");
        AppHost.type("register_step2_sfz", "120101199001011234");
        // The avatar comes from the album through pickPhoto. The licence photo at step 3 goes
        // through the same path.
        AppHost.click("register_step2_icon_setting");
        pickPhoto(reg);
        AppHost.click("register_step2_next");
        AppHost.click("register_step3_pz");
        pickPhoto(reg);
        AppHost.click("register_step3_commit");
        waitToast("注册成功");
        // Success either finishes the registration screen or moves another screen in front of it.
        assertTrue(reg.isFinishing() || AppHost.front() != reg);
        assertEquals("赵师傅", server.driver(phone).get("Name").getAsString());
        assertEquals("津A54321", server.driver(phone).get("CarNo").getAsString());
        assertTrue(server.driver(phone).get("PermitImg").getAsString().endsWith(".png"));
    }

    /** 相册（共享存储里的照片）选图、裁剪：这两步是别的 app 的，这里给回它们的结果 */
    private void pickPhoto(Activity a) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppHost.pump();
        // Each consumed intent is removed, so the next check reads the newest one.
        Intent pick = AppHost.outside.remove(AppHost.outside.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The album answers with a media content uri. The crop answers with a 60×60 bitmap in the
        // "data" extra.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        AppHost.pump();
        Intent crop = AppHost.outside.remove(AppHost.outside.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)));
        AppHost.pump();
    }

    /** the camera's photo is still cropped when the screen was recreated (a rotation) while the camera was open */
    @Test
    public void registerCameraPhotoAfterRecreation() {
        ActivityController<UserRegisterActivity> c = Robolectric.buildActivity(UserRegisterActivity.class).setup();
        c.get().findViewById(R.id.register_step2_icon_setting).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(c.get()).getNextStartedActivity();
        // The activity is recreated while the camera is open, and the camera's result is then
        // delivered to the new instance.
        c.recreate();
        shadowOf(c.get()).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop must open the same uri that the camera was told to write to, which shows the
        // output uri survived recreation.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // Ends the controller's lifecycle, because this activity is outside AppHost's tracking.
        c.pause().stop().destroy();
    }

    /** registered phone, code, code check, ResetPassword (not with empty fields) */
    @Test
    public void resetForgottenPassword() {
        AppHost.launch(UserForgetPwdActivity.class, new Intent());
        AppHost.type("forgetpwd_phone", "13800000002");
        AppHost.click("forgetpwd_getyzm");
        waitFor("sms code", new Check() {
            public boolean ok() {
                return server.smsCode("13800000002") != null;
            }
        });
        AppHost.type("forgetpwd_yzm", server.smsCode("13800000002"));
        AppHost.click("forgetpwd_next");
        waitFor("step 2", new Check() {
            public boolean ok() {
                return AppHost.find("forgetpwd_step2").isShown();
            }
        });
        // Both new-password fields are still empty here, so the first submit must be refused.
        AppHost.click("forgetpwd_qrxg");
        waitToast("请输入正确的密码");
        AppHost.type("forgetpwd_newpwd", "888888");
        AppHost.type("forgetpwd_newpwd2", "888888");
        AppHost.click("forgetpwd_qrxg");
        waitToast("密码重置成功");
        assertEquals("888888", server.driver("13800000002").get("Password").getAsString());
    }

    /** a remembered driver's start goes home: name, today's income; exit asks; the income opens the wallet */
    @Test
    public void homeOfRememberedDriver() {
        login(PHONE);
        // Closing every screen and clearing the in-memory driver leaves only what the app stored,
        // as on a cold start.
        AppHost.finishAll();
        AppManger.getInstance().driver = null;
        AppHost.launch(AppSplashActivity.class, new Intent());
        waitFront(AppHomeActivity.class);
        assertEquals("张建国", text("main_driver_name"));
        // The income arrives after the name, so it is awaited rather than read at once.
        waitText("ll_income_money", "55");
        AppHost.click("driver_exit");
        assertEquals("是否退出应用？", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.click("ll_income");
        waitFront(WallectActivity.class);
    }

    /** the more menu opens history, wallet, settings and account */
    @Test
    public void moreMenuOpensItsPages() {
        login(PHONE);
        AppHost.click("title_right");
        waitFront(AppMoreActivity.class);
        String[] items = {"more_order_history", "more_wallect", "more_setting", "more_driverinfo"};
        Class<?>[] pages = {OrderHistoryActivity.class, WallectActivity.class, SettingActivity.class, UserInfoActivity.class};
        for (int i = 0; i < items.length; i++) {
            AppHost.click(items[i]);
            // waitFront(Activity.class) returns whatever screen is in front, and each menu item
            // must open its own page, which back then closes.
            assertEquals(pages[i], waitFront(Activity.class).getClass());
            AppHost.back();
        }
    }

    /** account details from GetDriverPersonPage; the bank card entry opens binding with type 4 */
    @Test
    public void accountDetails() {
        login(PHONE);
        AppHost.launch(UserInfoActivity.class, new Intent());
        waitText("info_name", "张建国");
        assertEquals("津A12345", text("info_carno"));
        assertEquals("天津市出租汽车公司", text("info_company"));
        assertEquals("6222020200001234567", text("info_yhk_no"));
        assertEquals("zhangjg@example.com", text("info_zfb_no"));
        assertEquals("2", text("info_sernum"));
        assertEquals("3", text("info_sjpm"));
        AppHost.click("info_yhk");
        // The bank-card entry must open the binding screen with type 4. The default of 0 would
        // show if the extra were missing.
        assertEquals(4, waitFront(WallectBindPayActivity.class).getIntent().getIntExtra("type", 0));
    }

    /** ChangePwd with the old and the new password */
    @Test
    public void changePassword() {
        login(PHONE);
        AppHost.launch(UserChangePwdActivity.class, new Intent());
        AppHost.type("user_uppwd_opwd", "123456");
        AppHost.type("user_uppwd_npwd", "654321");
        AppHost.type("user_uppwd_npwd2", "654321");
        AppHost.click("user_uppwd_update");
        waitToast("修改成功");
        assertEquals("654321", server.driver(PHONE).get("Password").getAsString());
        // After a successful change the app returns to the home screen.
        waitFront(AppHomeActivity.class);
    }
}
