/*
 * Drives a login made of two requests. login validates the input and sends the encrypted password.
 * The LoginEvent reply is kept in currentDriver and starts a driver type request by work number.
 * The DriverTypeEvent reply fills in the type fields, hands the session to AppManger and tells the
 * view to leave. Results arrive only through EventBus, so init must register before login is
 * called and destory must unregister afterwards.
 */
package com.jm.driver.core.user.login;

import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.event.DriverTypeEvent;
import com.jm.driver.bean.event.LoginEvent;
import com.jm.driver.manger.AppManger;
import com.jm.driver.utils.ModuleUtils;
import com.library.mvp.presenter.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginPresenterImpl extends MvpBasePresenter<LoginView, LoginInterctor> implements LoginPresenter {

    /**
     * Holds the driver from the login reply until the type reply arrives; the type handler rejects
     * the result while this is still null.
     */
    private DriverInfo currentDriver;

    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    @Override
    public LoginInterctor createInteractor() {
        return new LoginInterctorImpl();
    }

    /**
     * 获取登录司机类型事件
     *
     * @param event
     */
    @Subscribe
    public void handGetTypeEvent(DriverTypeEvent event) {
        DriverInfo entry = event.getInfo();
        // A missing type reply, or one that arrives before any login reply, ends the attempt with
        // the generic failure tip.
        if (entry == null || currentDriver == null) {
            loginError();
            return;
        }
        currentDriver.setDriverType(entry.getDriverType());
        currentDriver.setDriverChildType(entry.getDriverChildType());
        currentDriver.setTerminalType(entry.getTerminalType());
        AppManger.getInstance().loginSuccess(view.getContext(), currentDriver);
        view.hideLoadding();
        view.loginSuccess();
    }

    /**
     * 登录事件
     *
     * @param event
     */
    @Subscribe
    public void handLoginEvent(LoginEvent event) {
        DriverInfo entry = event.getInfo();
        if (entry == null) {
            loginError();
            return;
        }
        currentDriver = entry;
        getDriverType(currentDriver.getWorkNo());
    }

    private void loginError() {
        view.hideLoadding();
        view.showTip("登录失败，请检查账号或者密码是否正确");
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void destory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void login(String phone, String pwd) {
        String errorMsg = ModuleUtils.checkPhone(phone);
        if (errorMsg != null) {
            view.showTip(errorMsg);
            return;
        }
        errorMsg = ModuleUtils.checkPwd(pwd);
        if (errorMsg != null) {
            view.showTip(errorMsg);
            return;
        }
        // Only the encrypted form of the password is passed on to the interactor.
        String pwdjm = ModuleUtils.DesEncry(pwd);
        view.showLoadding("登录中，请稍候");
        interactor.login(phone, pwdjm);
    }

    @Override
    public void getDriverType(String id) {
        interactor.getDriverType(id);
    }
}
