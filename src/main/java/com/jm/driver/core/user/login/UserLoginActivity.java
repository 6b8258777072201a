/*
 * Login screen that forwards button clicks to the presenter and implements LoginView with a
 * progress dialog, toasts and a jump to the main screen. The presenter is registered for events in
 * initM and unregistered in onDestroy. The phone box is pre-filled from the last stored login.
 */
package com.jm.driver.core.user.login;

import android.content.Context;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.MvpActivity;
import com.jm.driver.utils.IntentUtils;
import com.library.utils.SpUtils;
import com.library.weiget.ClearEditText;

/**
 * 登录界面
 */
public class UserLoginActivity extends MvpActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.login_input_phone)
    ClearEditText et_phone;
    @BindView(R.id.login_input_pwd)
    ClearEditText et_pwd;

    @Override
    public int getLayoutID() {
        return R.layout.aty_user_login;
    }

    @Override
    public void initM() {
        presenter.init();
        // Reads the saved last-login value with an empty default, so on a first run the phone box
        // stays empty.
        et_phone.setText((String) SpUtils.getParam(this, Constants.SP_DRIVER_LASTLOGIN, ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destory();
    }

    @Override
    public LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl(this);
    }

    /**
     * 忘记密码跳转忘记密码界面
     */
    @OnClick(R.id.login_forgetpwd)
    void clickForgetPwd() {
        IntentUtils.goForgetPwdActivity(this, true);
    }

    /**
     * 登录
     */
    @OnClick(R.id.login_login)
    void clickLogin() {
        // Both inputs are trimmed, so spaces around the phone or password never reach validation.
        presenter.login(et_phone.getText().toString().trim(), et_pwd.getText().toString().trim());
    }

    /**
     * 注册跳转注册界面
     */
    @OnClick(R.id.login_register)
    void clickRegister() {
        IntentUtils.goRegisterActivity(this, true);
    }

    @Override
    public void showLoadding(String msg) {
        showProDialog(null, msg);
    }

    @Override
    public void hideLoadding() {
        disProDialog();
    }

    @Override
    public void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loginSuccess() {
        // The activity finishes before starting the main screen, so going back from there does not
        // return to this login screen.
        finish();
        //跳转主页
        IntentUtils.goMainActivity(this);
    }
}
