/*
 * Shows the about-us screen from layout aty_setting_about and fills its app_about_version label
 * with the app's version name during init.
 */
package com.jm.driver.core.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.library.utils.AppUtils;

/**
 * 关于我们Activity
 */
public class SettingAboutActivity extends BaseActivity {

  @BindView(R.id.app_about_version) TextView tv_version;

  @Override
  public int getLayoutID() {
    return R.layout.aty_setting_about;
  }

  @Override
  public void init() {
    tv_version.setText(AppUtils.getVersionName(this));
  }
}
