/*
 * Drives the home screen from EventBus messages that arrive once init has registered it. An exit
 * event closes the screen, and an ACTION_CONTROL_RESPONSE_OTHERDUTYON control event shows a tip
 * and, for type "01", logs the driver out. Income events update the income text, and mode-0 common
 * events or user-info events redraw the driver details from AppManger's driver. destory must pair
 * with init to unregister. getSjSr sends the driver's work number to the interactor, and the
 * answer returns as a DriverIncomeEvent.
 */
package com.jm.driver.core.main;

import com.jm.driver.Constants;
import com.jm.driver.bean.api.ApiDriverSr;
import com.jm.driver.bean.control.CmdOtherDutyOnResponse;
import com.jm.driver.bean.event.CommonEvent;
import com.jm.driver.bean.event.ControlCenterEvent;
import com.jm.driver.bean.event.DriverIncomeEvent;
import com.jm.driver.bean.event.ExitEvent;
import com.jm.driver.bean.event.UserInfoRefreshEvent;
import com.jm.driver.manger.AppManger;
import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainPresenterImpl extends MvpBasePresenter<MainView,MainInterctor> implements MainPresenter
{
    public MainPresenterImpl(MainView view)
    {
        super(view);
    }

    @Subscribe
    public void handExitEvent(ExitEvent event)
    {
        LogUtil.log("applog", "主页，收到退出指示");
        view.finishAty();
    }

    @Subscribe
    public void handCmdEvent(ControlCenterEvent event)
    {
        String action = event.getAction();
        // The constant is on the left, so a null action simply fails the match; every other action
        // is ignored.
        if(Constants.ACTION_CONTROL_RESPONSE_OTHERDUTYON.equals(action))
            otherDutyOn((CmdOtherDutyOnResponse) event.getResponse());
    }

    private void otherDutyOn(CmdOtherDutyOnResponse response)
    {
        LogUtil.log("home", "本账号在其他设备登陆");
        AppManger.getInstance().showTip(response.getDesc());

        // Type "01" forces logout and the login page; any other type only shows the tip.
        if(response.getType().equals("01"))
        {
            AppManger.getInstance().driverExit();
            view.showLoginView();
        }
    }

    @Subscribe
    public void handDriverIncomeEvent(DriverIncomeEvent event)
    {
        ApiDriverSr apiDriverSr = event.getInfo();
        if(apiDriverSr !=null)
        {
            String income = apiDriverSr.getMsg().getIncome();
            // An empty income string leaves the previously shown text unchanged.
            if(!StringUtils.isEmpty(income))
                view.refreshSr(income);
        }
    }

    @Subscribe
    public void handCommonEvent(CommonEvent event)
    {
        int mode = event.getMode();
        // Only mode 0 redraws the driver details; other modes are ignored here.
        if(mode == 0)
            view.refreshDriverInfoView(AppManger.getInstance().driver);
    }

    @Subscribe
    public void handRefreshUserInfo(UserInfoRefreshEvent event)
    {
        view.refreshDriverInfoView(AppManger.getInstance().driver);
    }

    @Override
    public MainInterctor createInteractor() {
        return new MainInterctorImpl();
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // With no driver yet, the view keeps its layout defaults until a refresh event arrives.
        if(AppManger.getInstance().driver!=null)
        view.refreshDriverInfoView(AppManger.getInstance().driver);
    }

    @Override
    public void destory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getSjSr() {
        interactor.getSjSr(AppManger.getInstance().driver.getWorkNo());
    }
}
