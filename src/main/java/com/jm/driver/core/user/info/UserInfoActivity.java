/*
 * Shows the logged-in driver's account details and links to related pages. init takes the driver
 * from AppManger, sets the title and requests the driver's details by work number. The reply's
 * data fills the photo, name, car, company, star level, bank and ZFB accounts, success count and
 * ranking. Click handlers open the bind-payment page, an HTML page or the password-change page,
 * and title_back closes the screen.
 */
package com.jm.driver.core.user.info;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiDriverInfo;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.IntentUtils;
import com.jm.driver.utils.UIHelper;
import com.library.utils.StringUtils;
import com.library.weiget.CustomFiveStars;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 用户的个人信息模块，修改密码、转款信息
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.info_icon)
    ImageView iv_icon;
    @BindView(R.id.info_name)
    TextView tv_name;
    @BindView(R.id.info_carno)
    TextView tv_carno;
    @BindView(R.id.info_company)
    TextView tv_company;
    @BindView(R.id.info_serlevel)
    CustomFiveStars rb_level;
    @BindView(R.id.info_yhk_no)
    TextView tv_yhkno;
    @BindView(R.id.info_yhk_name)
    TextView tv_yhkname;
    @BindView(R.id.info_zfb_no)
    TextView tv_zfbname;

    @BindView(R.id.info_sernum)
    TextView tv_levelnum;
    @BindView(R.id.info_sjpm)
    TextView tv_driverpm;

    @BindView(R.id.title_title)
    TextView tv_title;

    /**
     * Read once in init from AppManger; a null value stops the details request.
     */
    private DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_user_info;
    }

    @Override
    public void init() {
        driver = AppManger.getInstance().driver;
        tv_title.setText("账户详情");
        getDriverInfo();
    }

    /**
     * 获取司机信息
     */
    private void getDriverInfo() {
        if (driver == null) {
            // Without a driver there is no work number to request, so the user gets a toast and
            // the screen keeps its layout defaults.
            Toast.makeText(this, "数据异常，请稍候再试...", Toast.LENGTH_SHORT).show();
            return;
        }

        ApiWorks.getDriverInfoDetails(driver.getWorkNo(),
                new ApiWorks.ResponseListener<ApiDriverInfo>() {
                    @Override
                    public void onResponse(ApiDriverInfo data) {
                        // A null reply leaves every view unchanged.
                        if (data != null) {
                            refreshDriverView(data.getData());
                        }
                    }
                });
    }

    /**
     * 根据数据，刷新界面
     */
    private void refreshDriverView(ApiDriverInfo.DataEntity data) {
        ImageLoader.getInstance().displayImage(data.getHeadImg(), iv_icon, UIHelper.getDisplayOptions());
        tv_name.setText(data.getName());
        tv_carno.setText(data.getCarNo());
        tv_company.setText(data.getCompanyName());
        // An empty service level is treated as "0", so the stars show 0; a value like "3" is
        // parsed to 3 and passed to show.
        int level = Integer.parseInt(StringUtils.isEmpty(data.getServiceLevel()) ? "0" : data.getServiceLevel());
        rb_level.show(level);

        tv_yhkno.setText(data.getBank_Account());
        tv_yhkname.setText(data.getBank_BankCode());
        tv_zfbname.setText(data.getZFB_Account());
        tv_levelnum.setText(data.getSuccess()+"");
        // A ranking of 0 shows the placeholder text; otherwise, e.g. 12 is shown as "12", the
        // concatenation turning the number into text.
        tv_driverpm.setText(data.getRanking()==0?"暂无排名":data.getRanking()+"");
    }

    @OnClick(R.id.title_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.info_yhk)
    public void clickYhk() {
        // Both bank and ZFB entries open the same bind page, and only the second argument differs
        // (4 here, 1 in clickZfb).
        IntentUtils.goBindPayPage(this, 4);
    }

    @OnClick(R.id.info_zfb)
    public void clickZfb() {
        IntentUtils.goBindPayPage(this, 1);
    }

    @OnClick(R.id.info_tsdj)
    public void clickTsdj() {
        // The page address comes from the url_tsdj string resource.
        IntentUtils.goHtmlActivity(this, "提升等级", getString(R.string.url_tsdj));
    }

    @OnClick(R.id.info_xgmm)
    public void clickXgmm() {
        IntentUtils.goPwdChangedActivity(this);
    }
}
