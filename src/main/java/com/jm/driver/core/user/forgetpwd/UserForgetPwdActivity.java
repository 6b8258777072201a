/*
 * Runs a two-step password reset for a phone number. clickYzm checks the number locally, asks the
 * server whether it may proceed, then requests a code and starts a 60-second button cooldown.
 * clickNext sends the entered code for checking and, on success, hides the step-1 layout and shows
 * step 2. clickQrxg checks that the two new passwords match and submits them for the phone stored
 * by clickYzm. Each server reply arrives through an ApiWorks.ResponseListener, and a reply code of
 * 1 is treated as success.
 */
package com.jm.driver.core.user.forgetpwd;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.manger.api.ApiWorks;
import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;

/**
 * 用户忘记密码，重置密码
 */
public class UserForgetPwdActivity extends BaseActivity {


    @BindView(R.id.forgetpwd_phone)
    ClearEditText et_phone;
    @BindView(R.id.forgetpwd_yzm)
    ClearEditText et_yzm;
    @BindView(R.id.forgetpwd_newpwd)
    ClearEditText et_pwdn;
    @BindView(R.id.forgetpwd_newpwd2)
    ClearEditText et_pwdqr;

    @BindView(R.id.forgetpwd_step1)
    LinearLayout ll_step1;
    @BindView(R.id.forgetpwd_step2)
    LinearLayout ll_step2;

    @BindView(R.id.forgetpwd_getyzm)
    Button bt_getyzm;

    /**
     * Written by clickYzm before validation, so it holds whatever number was last submitted there;
     * resetPwd sends this value.
     */
    String phone;

    @Override
    public int getLayoutID() {
        return R.layout.aty_user_forgetpwd;
    }

    @Override
    public void init() {
        initHandler();
        ((TextView) findViewById(R.id.title_title)).setText("忘记密码");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @OnClick(R.id.forgetpwd_getyzm)
    public void clickYzm() {
        phone = et_phone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)
                || !RegexUtils.isPhoneNo(phone)) {
            // Rejects empty input and numbers that fail RegexUtils.isPhoneNo before any server
            // call is made.
            displayShort(getString(R.string.qingshuruzhengquedeshoujihaoma));
            return;
        }

        checkPhoneUni(phone);
    }

    @OnClick(R.id.forgetpwd_next)
    public void clickNext() {
        String yzm = et_yzm.getText().toString().trim();
        if (StringUtils.isEmpty(yzm)) {
            displayShort(getString(R.string.qingshuruzhengquedeyanzhengma));
            return;
        }

        checkYzm();
    }

    @OnClick(R.id.forgetpwd_qrxg)
    public void clickQrxg() {
        String pwd = et_pwdn.getText().toString().trim();
        String pwdqr = et_pwdqr.getText().toString().trim();
        // Both inputs are trimmed first, so "abc" and "abc " count as equal; an empty new password
        // is rejected even if the confirmation is also empty.
        if (StringUtils.isEmpty(pwd) || !pwd.equals(pwdqr)) {
            displayShort(getString(R.string.qingshuruzhegnquedemima));
            return;
        }

        resetPwd(pwd);
    }

    /**
     * 检测手机号是否已注册
     */
    private void checkPhoneUni(String phone) {
        // The dialog is dismissed inside the listener on every reply, including a null one.
        showProDialog(null, getString(R.string.jianceshoujihaoshifouzhuce));
        ApiWorks.isUniquePhone(phone, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult data) {
                disProDialog();
                // A null reply dismisses the dialog and shows nothing; any code other than 1 shows
                // the server's own message instead.
                if (data != null) {
                    if (data.getCode() == 1) {
                        ApiWorks.sendAuthCode(phone, "0");
                        // Starts the cooldown only after the code request is sent, so a failed
                        // check leaves the button enabled.
                        countDownTimer.start();
                    } else {
                        displayShort(data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 检测验证码
     */
    private void checkYzm() {
        showProDialog(null, getString(R.string.qiaoyanyanzhengma));
        // Reads the number currently in the input, not the phone field that clickYzm stored.
        String phone = et_phone.getText().toString().trim();
        String yzm = et_yzm.getText().toString().trim();
        ApiWorks.checkYzm(phone, yzm, "0", new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult data) {
                disProDialog();
                // Only a non-null reply with code 1 moves the screen to step 2; otherwise step 1
                // stays visible with an error.
                if (data != null && data.getCode() == 1) {
                    ll_step1.setVisibility(View.GONE);
                    ll_step2.setVisibility(View.VISIBLE);
                } else {
                    displayShort(getString(R.string.yanzhegnmajiaoyanshibai));
                }
            }
        });
    }

    /**
     * 重置密码
     */
    private void resetPwd(String pwd) {

        // Uses the stored phone field rather than et_phone, and shows no progress dialog while the
        // request runs.
        ApiWorks.resetPwd(pwd, phone, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult data) {
                if (data != null && data.getCode() == 1) {
                    displayShort(getString(R.string.mimachongzhichenggong));
                    // Reports RESULT_OK to the caller before closing, so the opening screen can
                    // tell the reset succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    displayShort(getString(R.string.xiugaishibai));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update the button after the activity is gone.
        countDownTimer.cancel();
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms; each tick keeps the button disabled and shows the
     * whole seconds left, e.g. 42500 ms becomes 42 through integer division.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            bt_getyzm.setEnabled(false);
            bt_getyzm.setText(millisUntilFinished / 1000 + getString(R.string.miao));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so the user can request a new code.
            bt_getyzm.setEnabled(true);
            bt_getyzm.setText(getString(R.string.huoquyanzhengma));
        }
    };

}
