/*
 * Screen operations the login presenter calls: a loading dialog, short tips, a Context for the
 * session manager and the exit on success.
 */
package com.jm.driver.core.user.login;

import android.content.Context;

import com.library.mvp.MvpView;

public interface LoginView extends MvpView{
    void showLoadding(String msg);

    void hideLoadding();

    void showTip(String msg);

    Context getContext();

    void loginSuccess();
}
