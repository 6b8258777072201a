/*
 * Operations the splash screen calls on its presenter; sub() and unSub() bracket event delivery.
 */
package com.jm.driver.core.splash;

import android.content.Context;

import com.library.mvp.MvpPresenter;

interface SplashPresenter extends MvpPresenter {
    void checkAppVersion();

    void downApp(String down_url);

    void sub();

    void unSub();

    void checkLogin(Context context);
}
