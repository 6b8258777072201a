/*
 * Runs the app's start-up sequence. It requests runtime permissions, asks the presenter for a
 * version check once they are granted, and shows an update dialog when the presenter reports one.
 * Download progress updates that dialog. On completion the APK is installed and the splash closes;
 * on error the version check runs again. When no update blocks the way, checkLogin() picks the
 * login or main screen and splashFinish() opens it. The presenter receives events only between
 * onStart() and onStop().
 */
package com.jm.driver.core.splash;

import android.Manifest;
import android.view.View;

import com.jm.driver.R;
import com.jm.driver.base.MvpActivity;
import com.jm.driver.bean.api.ApiUpVersion;
import com.jm.driver.utils.IntentUtils;
import com.jm.driver.utils.UIHelper;
import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.library.weiget.UpAppDlg;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import rx.Observer;

public class AppSplashActivity extends MvpActivity<SplashPresenter> implements SplashView {

    /**
     * Kept in a field because the download callbacks update and dismiss the dialog later.
     */
    private UpAppDlg upVersionDlg;

    @Override
    public int getLayoutID() {
        return R.layout.aty_app_splash;
    }

    @Override
    public void initM() {
        checkPermissions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the presenter with EventBus so version and download results reach it; onStop()
        // unregisters it.
        presenter.sub();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unSub();
    }

    /**
     * 申请运行时权限，通过后检查版本
     */
    private void checkPermissions() {
        // RxPermissions emits a single Boolean that is true only when every listed permission is
        // granted.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("debug", "权限:" + e.toString());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            presenter.checkAppVersion();
                        } else {
                            LogUtil.log("debug", "权限不被允许");
                            // On denial the splash stays open and does not navigate.
                            displayShort("定位相关被禁止，请关闭应用，并前往设置-应用管理-权限管理开启");
                        }
                    }
                });
    }

    @Override
    public SplashPresenterImpl createPresenter() {
        return new SplashPresenterImpl(this);
    }


    @Override
    public void showUpAppTip(final ApiUpVersion.VersionEntity data, final boolean isForce) {

        // Null data means there is no update to offer, so start-up goes straight to the login
        // check.
        if (data == null) {
            presenter.checkLogin(this);
        } else {
            upVersionDlg = UIHelper.getUpVersionDlg(this);
            // For a forced update the first and third listeners do not call checkLogin(), so the
            // splash does not move on from them. The second listener starts the download.
            upVersionDlg.setCommon(data.getVersionNO(),
                    "", data.getContent(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isForce) {
                                presenter.checkLogin(AppSplashActivity.this);
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switches the dialog to progress display before the download begins,
                            // so showDowning() updates have something to show.
                            upVersionDlg.showProcess();
                            presenter.downApp(data.getAndroidurl());
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isForce) {
                                presenter.checkLogin(AppSplashActivity.this);
                            }
                        }
                    });
            upVersionDlg.setCanceledOnTouchOutside(false);
            upVersionDlg.show();
        }
    }

    @Override
    public void showDowning(int process) {
        if (upVersionDlg != null) {
            upVersionDlg.refreshProcess(process);
        }
    }

    @Override
    public void downFinish(String apk_path) {
        if (upVersionDlg != null) {
            upVersionDlg.dismiss();
        }
        // Installs from the path reported by the download, then closes the splash.
        AppUtils.installApk(new File(apk_path), this);
        finish();
    }

    /**
     * The progress dialog closes and the update is offered again, so the driver can retry (or
     * skip an optional update).
     */
    @Override
    public void downError() {
        if (upVersionDlg != null) {
            upVersionDlg.dismiss();
        }
        displayShort("下载失败，请重试");
        presenter.checkAppVersion();
    }

    @Override
    public void splashFinish(int type) {
        // Any type other than the two constants only closes the screen.
        if (type == SplashView.TYPE_LOGIN) {
            IntentUtils.goLoginPage(this);
        } else if (type == SplashView.TYPE_Main) {
            IntentUtils.goMainActivity(this);
        }
        finish();
    }
}
