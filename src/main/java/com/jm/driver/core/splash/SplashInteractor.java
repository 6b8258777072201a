/*
 * Model side of the splash: version lookup and APK download into a folder.
 */
package com.jm.driver.core.splash;

import com.library.mvp.MvpInteractor;

public interface SplashInteractor extends MvpInteractor {
    void checkAppVersion();
    void downApp(String down_url,String apk_path);
}
