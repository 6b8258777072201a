/*
 * Drives the login form, the two-step registration form and several other forms through AppHost
 * against the stub server inherited from AppTestBase, and checks that each bad input gets its
 * message. Fields and buttons are found by their id names, and each message is awaited with
 * waitToast. The tests depend on the server's seeded data: PHONE is already registered,
 * 13900000008 is not, and a code for a number exists only after its get-code button is clicked.
 * emptyFieldPerForm logs in once, then opens each form in turn and closes it with back before the
 * next one.
 */
package com.jm.driver;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.jm.driver.core.order.details.OrderDetailsActivity;
import com.jm.driver.core.order.pay.OrderCommitPayActivity;
import com.jm.driver.core.setting.SettingFcActivity;
import com.jm.driver.core.setting.SettingHbActivity;
import com.jm.driver.core.setting.SettingLcjdActivity;
import com.jm.driver.core.user.forgetpwd.UserForgetPwdActivity;
import com.jm.driver.core.user.login.UserLoginActivity;
import com.jm.driver.core.user.register.UserRegisterActivity;
import com.jm.driver.core.user.rsetpwd.UserChangePwdActivity;
import com.jm.driver.core.wallect.WallectBindPayActivity;
import com.jm.driver.core.wallect.WallectTxActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The error branches of logging in and registering, and one harmless mistake (an empty field) per form. */
public class FormRulesTest extends AppTestBase {

    /** empty phone; wrong password */
    @Test
    public void loginErrors() {
        AppHost.launch(UserLoginActivity.class, new Intent());
        // The phone is empty but the password is not, so the expected message can only come from
        // the phone check.
        AppHost.type("login_input_phone", "");
        AppHost.type("login_input_pwd", "123456");
        AppHost.click("login_login");
        waitToast("手机号不能为空");
        // PHONE is a registered number, so the wrong password "000000" reaches the login-failure
        // message rather than a format message.
        AppHost.type("login_input_phone", PHONE);
        AppHost.type("login_input_pwd", "000000");
        AppHost.click("login_login");
        waitToast("登录失败，请检查账号或者密码是否正确");
        // A failed login must leave the login screen in front.
        assertTrue(AppHost.front() instanceof UserLoginActivity);
    }

    /** a registered phone; an empty code; a wrong code; then in step 2 a name, permit, plate or ID number that is not well formed */
    @Test
    public void registrationErrors() {
        AppHost.launch(UserRegisterActivity.class, new Intent());
        AppHost.type("register_step1_phone", PHONE);
        // PHONE is already registered, so the request for a code is refused.
        AppHost.click("register_step1_getyzm");
        waitToast("手机号已注册");
        AppHost.type("register_step1_phone", "13900000008");
        AppHost.click("register_step1_getyzm");
        // The code exists on the server only once the request for the unused number has gone
        // through, so the test polls for it rather than reading it at once.
        waitFor("sms code", new Check() {
            public boolean ok() {
                return server.smsCode("13900000008") != null;
            }
        });
        AppHost.type("register_step1_pwd", "abc12345");
        ((CheckBox) AppHost.find("register_step1_tyxy")).setChecked(true);
        // Password and agreement are filled in but the code is still empty, so step 1 fails on the
        // code's format first.
        AppHost.click("register_step1_next");
        waitToast("请输入正确的验证码");
        // Picks a code certain to be wrong: if the server's code is "000000" it types "111111",
        // otherwise "000000". For example, a real code of 482913 leads to "000000" being typed.
        AppHost.type("register_step1_yzm", "000000".equals(server.smsCode("13900000008")) ? "111111" : "000000");
        AppHost.click("register_step1_next");
        waitToast("验证码验证失败");
        // After a failed code check the screen stays on step 1 (the id is spelled "setp" in the
        // layout).
        assertTrue(AppHost.find("register_setp1").isShown());
        AppHost.type("register_step1_yzm", server.smsCode("13900000008"));
        AppHost.click("register_step1_next");
        // Step 2 counts as ready only when its panel shows and the company spinner holds the
        // server's three companies.
        waitFor("step 2 with companies", new Check() {
            public boolean ok() {
                return AppHost.find("register_setp2").isShown() && ((android.widget.Spinner) AppHost.find("register_step2_companys")).getCount() == 3;
            }
        });
        // Each row holds the field id, a malformed value, a well-formed value and the message the
        // malformed value gives, e.g. "Zhao" in the name field gives the name message.
        String[][] steps = {{"register_step2_name", "Zhao", "赵师傅", "请输入正确的名字"},
                {"register_step2_yybh", "TJ-2020", "TJ2020", "请输入正确的运营证编号"},
                {"register_step2_carcode", "津A5432", "津A54321", "请输入正确的车牌号码"},
                {"register_step2_sfz", "12010119900101123Z", "120101199001011234", "请输入正确的身份证号码"}};
        // The rows run in order and each fixes its field before the next row, so every click fails
        // on exactly one field and all four are valid after the loop.
        for (String[] step : steps) {
            AppHost.type(step[0], step[1]);
            AppHost.click("register_step2_next");
            waitToast(step[3]);
            AppHost.type(step[0], step[2]);
        }
        // With all four text fields valid, the only check left is the avatar, which this test
        // never sets.
        AppHost.click("register_step2_next");
        waitToast("请设置头像");
    }

    /** each form left with one field empty shows its message */
    @Test
    public void emptyFieldPerForm() {
        // Uses the second seeded number, so PHONE's account state is left alone.
        login("13800000002");
        empty(UserForgetPwdActivity.class, new Intent(), null, "forgetpwd_getyzm", "请输入正确的手机号码");
        empty(UserChangePwdActivity.class, new Intent(), null, "user_uppwd_update", "请输入密码");
        empty(SettingLcjdActivity.class, new Intent(), null, "lcjd_save", "请输入正确的手机号");
        empty(SettingFcActivity.class, new Intent(), null, "fc_save", "无效地址，请尝试具体输入！");
        empty(SettingHbActivity.class, new Intent(), null, "hb_save", "无效地址，请尝试输入具体一点！");
        // The withdrawal form is submitted only after the card line is shown, so the empty amount
        // is the only missing input.
        empty(WallectTxActivity.class, new Intent().putExtra("type", 4), "李明  6217000010002345678", "tx_commit", "请输入提现金额");
        empty(WallectBindPayActivity.class, new Intent().putExtra("type", 1), null, "bindpay_save", "请填写完整的账户信息");
        // Opening the details of order 1009 leads to the pay-commit screen, and the test waits for
        // that screen and its fee line before typing.
        AppHost.launch(OrderDetailsActivity.class, OrderDetailsActivity.getDiyIntent(RuntimeEnvironment.getApplication(), "1009"));
        waitFront(OrderCommitPayActivity.class);
        waitView("起步价");
        // A lone "." followed by the add button must leave "1.0" in the total field.
        AppHost.type("order_feespecar_fydetails_total_input", ".");
        AppHost.click("specost_add");
        assertEquals("1.0", text("order_feespecar_fydetails_total_input"));
        // An emptied total is refused with the zero-amount message.
        AppHost.type("order_feespecar_fydetails_total_input", "");
        AppHost.click("order_feespecar_fydetails_commit");
        waitToast("输入金额不能为0");
    }

    /** 打开表单，等它显示出 ready，空着提交 */
    private void empty(Class<? extends Activity> form, Intent intent, String ready, String submit, String message) {
        AppHost.launch(form, intent);
        // When ready is null, the submit is clicked right after launch with nothing to wait for.
        if (ready != null) waitView(ready);
        AppHost.click(submit);
        waitToast(message);
        // The form must still be in front, so an empty field never moves on, and back then closes
        // it so the next form is launched from the same state.
        assertEquals(form, AppHost.front().getClass());
        AppHost.back();
    }
}
