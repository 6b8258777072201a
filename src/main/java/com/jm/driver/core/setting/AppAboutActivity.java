/*
 * Shows the about screen from layout aty_app_about and fills its version label with the app's
 * version name when init runs.
 */
package com.jm.driver.core.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.library.utils.AppUtils;

/**
 * 关于Activity
 */
public class AppAboutActivity extends BaseActivity {

  @BindView(R.id.version) TextView tv_version;

  @Override
  public int getLayoutID() {
    return R.layout.aty_app_about;
  }

  @Override
  public void init() {
    tv_version.setText(AppUtils.getVersionName(this));
  }
}
