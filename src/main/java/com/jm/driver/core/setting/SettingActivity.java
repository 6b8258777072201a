/*
 * Settings screen for a logged-in driver, with links to about, advice, help, the service phone
 * line and logout, an app update check, and three order-taking modes (duty types 0, 1 and 2). Each
 * onResume reloads the driver's duty settings from the server. refreshDutyInfo then sets the three
 * toggles and keeps each ApiDutyInfo for the detail pages and switch clicks. A switch click posts
 * the new on/off value, and a failure reloads the switches. An update check shows a dialog whose
 * download reports to the activity handler, and handMsg refreshes the progress bar or installs the
 * APK once its package name and signatures match this app.
 */
package com.jm.driver.core.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiCommonResult;
import com.jm.driver.bean.api.ApiDutyInfo;
import com.jm.driver.bean.api.ApiUpVersion;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.GsonUtils;
import com.jm.driver.utils.IntentUtils;
import com.jm.driver.utils.ModuleUtils;
import com.jm.driver.utils.UIHelper;
import com.library.utils.AppUtils;
import com.library.utils.FileUtils;
import com.library.utils.StringUtils;
import com.library.weiget.UpAppDlg;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

  /**
   * Logged-in driver taken from AppManger in init; while it is null, getDutyDetails and
   * setDutySwitch send nothing.
   */
  private DriverInfo driver;
  @BindView(R.id.setting_upapk_version) TextView tv_version;
  private UpAppDlg upVersionDlg;
  @BindView(R.id.setting_lcjd_switch) ToggleButton tg_lcjd;
  @BindView(R.id.setting_fc_switch) ToggleButton tg_fc;
  @BindView(R.id.setting_hb_switch) ToggleButton tg_hb;
  /**
   * Duty records filled by refreshDutyInfo; each stays null until a load returns an entry of that
   * type, and the page and switch handlers pass them on.
   */
  private ApiDutyInfo lcjd;//路程接单
  private ApiDutyInfo fc;//返程
  private ApiDutyInfo hb;//合并

  @Override
  public int getLayoutID() {
    return R.layout.aty_setting;
  }

  @Override
  public void init() {
    driver = AppManger.getInstance().driver;
    ((TextView) findViewById(R.id.title_title)).setText("设置");
    findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    initHandler();
    tv_version.setText("V" + AppUtils.getVersionName(this));
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloading here rather than in init means the toggles show what was saved on a mode page once
    // the user comes back.
    getDutyDetails();
  }

  /*检查版本更新*/
  @OnClick(R.id.setting_upapk) public void clickUpApp() {
    checkVersion();
  }

  //关于
  @OnClick(R.id.setting_about) public void clickAbout() {
    Intent intent = new Intent(this, AppAboutActivity.class);
    startActivity(intent);
  }

  //建议
  @OnClick(R.id.setting_advice) public void clickAdvice() {
    IntentUtils.goHtmlActivity(this, "建议", getString(R.string.url_advice));
  }

  //帮助
  @OnClick(R.id.setting_help) public void clickHelp() {
    IntentUtils.goHtmlActivity(this, "帮助", getString(R.string.url_guide));
  }

  //联系我们
  @OnClick(R.id.setting_hjkf) public void clickHjkf() {
    UIHelper.showCallPhoneDialog(this, getString(R.string.kefudianhuaa));
  }

  //路程接单
  @OnClick(R.id.setting_lcjd) public void clickLcjd() {
    IntentUtils.goLcjdPage(this, lcjd);
  }

  //返程
  @OnClick(R.id.setting_fc) public void clickFc() {
    IntentUtils.goFcPage(this, fc);
  }

  //合并
  @OnClick(R.id.setting_hb) public void clickHb() {
    IntentUtils.goHbPage(this, hb);
  }

  //退出登录
  @OnClick(R.id.setting_exit) public void clickExit() {
    // The driver session is cleared before the login page opens, and finish takes settings off the
    // back stack.
    AppManger.getInstance().driverExit();
    IntentUtils.goLoginPage(this);
    finish();
  }

  //路程接单
  @OnClick(R.id.setting_lcjd_switch) public void clickLcjdS() {
    // The toggle has already flipped when this runs, so isChecked is the state the user chose.
    // With no loaded record, the detail page opens instead, given null.
    if (lcjd != null) {
      // Type "0" matches dutyType 0 in refreshDutyInfo, and "1"/"0" mirror getIsOn() == 1; fc and
      // hb below use "1" and "2" the same way.
      setDutySwitch("0", tg_lcjd.isChecked() ? "1" : "0");
    } else {
      IntentUtils.goLcjdPage(this, lcjd);
    }
  }

  //返程
  @OnClick(R.id.setting_fc_switch) public void clickFcS() {
    if (fc != null) {
      setDutySwitch("1", tg_fc.isChecked() ? "1" : "0");
    } else {
      IntentUtils.goFcPage(this, fc);
    }
  }

  //合并
  @OnClick(R.id.setting_hb_switch) public void clickHbS() {
    if (hb != null) {
      setDutySwitch("2", tg_hb.isChecked() ? "1" : "0");
    } else {
      IntentUtils.goHbPage(this, hb);
    }
  }

  /**
   * Path of the finished download, set in onComplted and read by handMsg case 1; processn holds
   * the last progress value from onProcess for case 2.
   */
  private String apkPath;
  private int processn = 0;

  @Override
  protected void handMsg(Message msg) {
    super.handMsg(msg);
    // Codes come from downApp's callbacks: 0 is a download error and needs no action, 1 is a
    // finished download and 2 is a progress update.
    switch (msg.what) {
      case 0:
        break;
      case 1:
        if (apkPath != null) {
          File apk = new File(apkPath);
          // Installs only when the archive carries this app's package name and signatures, so a
          // file from another package or signed with other keys is skipped.
          if (isSignedLikeThisApp(apk)) {
            AppUtils.installApk(apk, this);
          }
        }
        break;
      case 2:
        if (upVersionDlg != null) {
          upVersionDlg.refreshProcess(processn);
        }
        break;
    }
  }

  /*校验安装包的包名与签名是否与当前应用一致*/
  private boolean isSignedLikeThisApp(File apk) {
    // Returns false when the archive can't be parsed, has no signatures or names another package,
    // or when this app's own signatures or package info are missing. Otherwise it returns true
    // only when both signature arrays are equal element by element, in the same order.
    try {
      PackageManager pm = getPackageManager();
      PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
      PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || archive.signatures.length == 0
          || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
        return false;
      }
      return Arrays.equals(archive.signatures, installed.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /*显示版本更新对话框*/
  private void showUpAppDialog(final ApiUpVersion.VersionEntity version, boolean isForce) {
    // A null version shows nothing; each call builds a new dialog and replaces the stored
    // reference.
    if (version != null) {
      upVersionDlg = UIHelper.getUpVersionDlg(this);
      upVersionDlg.setCommon(version.getVersionNO(), "", version.getContent(),
          new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
          }, new View.OnClickListener() {
            @Override public void onClick(View v) {
              // The dialog switches to its progress view before the download starts, so handMsg
              // case 2 has a bar to update.
              upVersionDlg.showProcess();
              downApp(version.getAndroidurl());
            }
          }, new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
          });
      upVersionDlg.setCanceledOnTouchOutside(false);
      upVersionDlg.show();
    }
  }

  private void checkVersion() {
    showProDialog(null, getString(R.string.qianchabanbenzhongqingshaohou));
    ApiWorks.checkAppVersion(new ApiWorks.ResponseListener<ApiUpVersion>() {
      @Override public void onResponse(ApiUpVersion upVersion) {
        disProDialog();
        if (null != upVersion) {
          // size() > 0 guards get(0), and only the first entry is used. A code other than 1 or an
          // empty list counts as up to date. A null response only closes the progress dialog.
          if (upVersion.getCode() == 1 && upVersion.getData().size() > 0) {
            final ApiUpVersion.VersionEntity versionEntity = upVersion.getData().get(0);
            if (versionEntity.getIsUpdate() == 1) {//强制更新
              showUpAppDialog(versionEntity, true);
            } else {
              showUpAppDialog(versionEntity, false);
            }
          } else {
            displayShort("已是最新版本！");
          }
        }
      }
    });
  }

  private void downApp(String url) {
    String APK_PATH = FileUtils.getSDCardPath() + File.separator + "rrcx" + File.separator + "tmp";
    // The callbacks only post handler messages and leave UI work to handMsg. processn is stored
    // before message 2 is sent, so the handler reads the new value.
    ModuleUtils.downFile(url, APK_PATH, new ModuleUtils.DownListenre() {

      @Override public void onProcess(int process) {
        processn = process;
        handler.sendEmptyMessage(2);
      }

      @Override public void onError(Throwable e) {
        handler.sendEmptyMessage(0);
      }

      @Override public void onComplted(String path) {
        handler.sendEmptyMessage(1);
        apkPath = path;
      }
    });
  }

  //查询接单信息
  private void getDutyDetails() {
    if (driver != null) {
      showProDialog("", getString(R.string.shujujiazaizhongqingshaohou));
      // The reply's data is a JSON array of ApiDutyInfo. A code other than 1, empty data or a
      // parse failure leaves the toggles as they were.
      ApiWorks.getDutyInfo(driver.getWorkNo(), new ApiWorks.ResponseListener<ApiCommonResult>() {
        @Override public void onResponse(ApiCommonResult apiCommonResult) {
          disProDialog();
          if (null != apiCommonResult && null != apiCommonResult) {
            if (apiCommonResult.getCode() == 1 && !StringUtils.isEmpty(apiCommonResult.getData())) {
              try {
                List<ApiDutyInfo> apiDutyInfos =
                    GsonUtils.fromJsonArray(apiCommonResult.getData(), ApiDutyInfo.class);
                refreshDutyInfo(apiDutyInfos);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      });
    }
  }

  //设置接单开关
  private void setDutySwitch(String dutyType, String ison) {
    if (driver != null) {
      showProDialog("", getString(R.string.shezhizhongqingshaohou));
      ApiWorks.SetDriverDutyState(driver.getWorkNo(), dutyType, ison,
          new ApiWorks.ResponseListener<CommonResult>() {
            @Override public void onResponse(CommonResult commonResult) {
              disProDialog();
              // Success shows no message and the toggle keeps the state the user set. A failure
              // says so and reloads the switches from the server.
              if (commonResult != null && commonResult.getCode() == 1) {
              } else {
                displayShort(getString(R.string.shezhishibai));
                getDutyDetails();
              }
            }
          });
    }
  }

  //初始化 接单信息
  private void refreshDutyInfo(List<ApiDutyInfo> apiDutyInfos) {
    // A null or empty list changes nothing. Entries of other types are ignored. A later entry of
    // the same type overwrites an earlier one, in both the toggle and the stored record.
    if (apiDutyInfos != null && apiDutyInfos.size() >= 1) {
      for (ApiDutyInfo info : apiDutyInfos) {
        if (info.getDutyType() == 0) {//路程接单
          if (info.getIsOn() == 1) {
            tg_lcjd.setChecked(true);
          } else {
            tg_lcjd.setChecked(false);
          }
          this.lcjd = info;
        } else if (info.getDutyType() == 1) {//返程
          if (info.getIsOn() == 1) {
            tg_fc.setChecked(true);
          } else {
            tg_fc.setChecked(false);
          }
          this.fc = info;
        } else if (info.getDutyType() == 2) {
          if (info.getIsOn() == 1) {
            tg_hb.setChecked(true);
          } else {
            tg_hb.setChecked(false);
          }
          this.hb = info;
        }
      }
    }
  }
}
