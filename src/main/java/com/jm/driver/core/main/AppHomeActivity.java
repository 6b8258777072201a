/*
 * Home screen for a driver: it shows the driver's name, avatar, service-level stars and an income
 * text, and offers exit, on-duty, wallet and "more" actions. initM has the presenter fill in the
 * driver details and request income, and the presenter answers through the MainView callbacks at
 * the bottom. onDestroy must call presenter.destory so the presenter stops receiving bus events
 * for a closed screen. Exiting asks for confirmation first, then logs the driver out and ends the
 * whole process.
 */
package com.jm.driver.core.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.MvpActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.core.other.AppMoreActivity;
import com.jm.driver.manger.AppManger;
import com.jm.driver.utils.IntentUtils;
import com.jm.driver.utils.UIHelper;
import com.library.utils.StringUtils;
import com.library.weiget.CustomFiveStars;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AppHomeActivity extends MvpActivity<MainPresenter> implements MainView {

    @BindView(R.id.ll_income_money)
    TextView tv_income;

    @BindView(R.id.main_driver_name)
    TextView tv_name;

    @BindView(R.id.main_driver_icon)
    ImageView iv_icon;

    @BindView(R.id.main_driver_level)
    CustomFiveStars rt_level;

    @Override
    public int getLayoutID() {
        return R.layout.aty_app_home;
    }

    @Override
    public void initM() {
        // init registers the presenter on the event bus, so it runs before getSjSr; the income
        // answer comes back only as a posted event.
        presenter.init();
        presenter.getSjSr();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.destory();
    }

    @OnClick(R.id.driver_exit)
    public void exitApp()
    {
        UIHelper.showDialog(this, null, null, "是否退出应用？", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManger.getInstance().driverExit();

                finish();
                // finish alone would close only this screen; System.exit(0) then ends the whole
                // process, including any other activity still open.
                System.exit(0);
            }
        });
    }

    @OnClick(R.id.driver_sb)
    public void onDuty()
    {
        // The driver is marked on duty before the duty screen opens, and home closes so Back does
        // not return to it.
        AppManger.getInstance().driverOnDuty();
        IntentUtils.goDutyOnActivity(this);
        finish();
    }

    @OnClick(R.id.ll_income)
    public void clickIncome()
    {
        IntentUtils.goWallectPage(this);
    }

    @OnClick(R.id.title_right)
    public void clickMore()
    {
        startActivity(new Intent(this, AppMoreActivity.class));
    }

    /**************************************
     *
     *          MVP 实现
     *
     **************************************/

    @Override
    public MainPresenterImpl createPresenter() {
        return new MainPresenterImpl(this);
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void refreshDriverInfoView(DriverInfo info) {
        tv_name.setText(info.getName());

        ImageLoader.getInstance().displayImage(info.getHeadImg(), iv_icon, UIHelper.getDisplayOptions());

        // An empty service level falls back to "5"; otherwise the text is parsed, so "3" shows
        // level 3.
        rt_level.show(Integer.parseInt(StringUtils.isEmpty(info.getServiceLevel())?"5":info.getServiceLevel()));
    }

    @Override
    public void refreshSr(String desc) {
        tv_income.setText(desc);
    }

    @Override
    public void showLoginView() {
        // The presenter calls this after logging the driver out, so home closes once the login
        // page is open.
        IntentUtils.goLoginPage(this);
        finish();
    }
}
