/*
 * Callbacks the presenter uses to drive the splash screen; TYPE_LOGIN and TYPE_Main tell
 * splashFinish() which screen to open.
 */
package com.jm.driver.core.splash;

import com.jm.driver.bean.api.ApiUpVersion;
import com.library.mvp.MvpView;

public interface SplashView extends MvpView {
    int TYPE_LOGIN = 0;
    int TYPE_Main = 1;

    void showUpAppTip(ApiUpVersion.VersionEntity data, boolean isForce);

    void showDowning(int process);

    void downFinish(String apk_path);

    void downError();

    void splashFinish(int type);
}
