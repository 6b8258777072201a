/*
 * Menu screen whose click handlers, wired by its binding class, close the screen or open the
 * driver info, settings, order history and wallet pages.
 */
package com.jm.driver.core.other;

import android.content.Intent;

import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.core.user.info.UserInfoActivity;
import com.jm.driver.utils.IntentUtils;

/**
 * 更多选项
 */

public class AppMoreActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.aty_more;
    }

    @Override
    public void init() {

    }

    @OnClick(R.id.title_back) public void clickBack(){
        finish();
    }
    @OnClick(R.id.more_driverinfo) public void clickInfo(){
        // Driver info is started directly, while the other pages are opened through IntentUtils.
        startActivity(new Intent(AppMoreActivity.this,UserInfoActivity.class));
    }
    @OnClick(R.id.more_setting)public void clickSetting(){
        IntentUtils.goSettingPage(this);
    }
    @OnClick(R.id.more_order_history) public void clickHistory(){
        IntentUtils.goOrderHistoryPage(AppMoreActivity.this);
    }
    @OnClick(R.id.more_wallect) public void clickWallect(){
        IntentUtils.goWallectPage(AppMoreActivity.this);
    }
}
