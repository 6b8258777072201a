/*
 * Login presenter contract: init must come before use and destory after it, so that the event
 * subscription is paired.
 */
package com.jm.driver.core.user.login;

import com.library.mvp.MvpPresenter;

interface LoginPresenter extends MvpPresenter {
    void init();

    void destory();

    void login(String phone,String pwd);

    void getDriverType(String driverID);
}
