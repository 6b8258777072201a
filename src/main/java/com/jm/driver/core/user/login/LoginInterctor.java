/*
 * Declares the two server calls of login: credential check and driver type lookup.
 */
package com.jm.driver.core.user.login;

import com.library.mvp.MvpInteractor;

public interface LoginInterctor extends MvpInteractor {
    void login(String phone,String pwd);
    void getDriverType(String driverID);
}
