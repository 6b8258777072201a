/*
 * Callbacks the home presenter drives: close the screen, show driver details, show the income
 * text, open the login page.
 */
package com.jm.driver.core.main;

import com.jm.driver.bean.DriverInfo;
import com.library.mvp.MvpView;

public interface MainView extends MvpView
{
    void finishAty();

    void refreshDriverInfoView(DriverInfo info);

    void refreshSr(String desc);

    void showLoginView();
}
