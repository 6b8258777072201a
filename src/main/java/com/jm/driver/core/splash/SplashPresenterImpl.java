/*
 * Passes splash requests to SplashInteractorImpl and turns the EventBus events it posts back into
 * SplashView calls. Those events arrive only between sub() and unSub(). checkLogin() chooses the
 * next screen depending on whether a cached driver exists.
 */
package com.jm.driver.core.splash;

import android.content.Context;

import com.jm.driver.Constants;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiUpVersion;
import com.jm.driver.bean.event.DownLoadEvent;
import com.jm.driver.bean.event.UpEvent;
import com.jm.driver.manger.AppManger;
import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.FileUtils;
import com.library.utils.SpUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashPresenterImpl extends MvpBasePresenter<SplashView, SplashInteractor> implements SplashPresenter {

    /**
     * All downloads go to this folder under the SD card path; the interactor appends temp.apk.
     */
    private static final String APK_PATH = FileUtils.getSDCardPath() + File.separator + "rrcx" + File.separator + "tmp";

    public SplashPresenterImpl(SplashView view) {
        super(view);
    }

    @Override
    public SplashInteractor createInteractor() {
        return new SplashInteractorImpl();
    }

    @Override
    public void checkAppVersion() {
        interactor.checkAppVersion();
    }

    @Override
    public void downApp(String down_url) {
        interactor.downApp(down_url, APK_PATH);
    }

    @Override
    public void checkLogin(Context context) {
        // The remembered driver ID comes from shared preferences, defaulting to "". A cache lookup
        // with that key that returns null sends the user to login.
        String driverID = (String) SpUtils.getParam(context, Constants.SP_DRIVER_REMBER, "");
        DriverInfo cacheDriver = (DriverInfo) AppManger.getInstance().getAcacheByKey(driverID);
        if (cacheDriver == null) {
            view.splashFinish(SplashView.TYPE_LOGIN);
        } else {
            // The cached driver is logged in before the main screen opens.
            AppManger.getInstance().loginSuccess(context, cacheDriver);
            view.splashFinish(SplashView.TYPE_Main);
        }
    }

    @Override
    public void sub() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unSub() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handDownLoadEvent(DownLoadEvent event) {
        // Type codes match the interactor: 2 is progress, 3 is completion and 4 is error. Any
        // other type is ignored.
        if (event.getType() == 2) {
            view.showDowning(event.getProcess());
        } else if (event.getType() == 3) {
            view.downFinish(event.getApk_path());
        } else if (event.getType() == 4) {
            view.downError();
        }
    }

    @Subscribe
    public void handUpEvent(UpEvent upEvent) {
        ApiUpVersion apiUpVersion = upEvent.getApiUpVersion();
        // A null response produces no view call, so the splash waits.
        if (apiUpVersion != null) {
            // Code 1 with at least one entry means update information is present, and only the
            // first entry is used. In that case isUpdate equal to 1 makes the update forced.
            // Otherwise null is passed, which the view treats as no update and proceeds to the
            // login check.
            if (apiUpVersion.getCode() == 1 && apiUpVersion.getData().size() > 0) {
                ApiUpVersion.VersionEntity entity = apiUpVersion.getData().get(0);
                if (entity.getIsUpdate() == 1) {
                    view.showUpAppTip(entity, true);
                } else {
                    view.showUpAppTip(entity, false);
                }
            } else {
                view.showUpAppTip(null, true);
            }
        }
    }
}
