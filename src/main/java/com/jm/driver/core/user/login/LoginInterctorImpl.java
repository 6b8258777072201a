/*
 * Sends login and driver type requests through ApiWorks and republishes each reply as an event on
 * the default EventBus. Callers get results only by subscribing to LoginEvent and DriverTypeEvent.
 */
package com.jm.driver.core.user.login;

import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.event.DriverTypeEvent;
import com.jm.driver.bean.event.LoginEvent;
import com.jm.driver.manger.api.ApiWorks;

import org.greenrobot.eventbus.EventBus;

public class LoginInterctorImpl implements LoginInterctor {
    @Override
    public void login(String phone, String pwd) {
        ApiWorks.login(phone, pwd, new ApiWorks.ResponseListener<DriverInfo>() {
            @Override
            public void onResponse(DriverInfo entry) {
                // The reply is posted as given, even when null, and the subscriber decides whether
                // it is a failure.
                EventBus.getDefault().post(new LoginEvent(entry));
            }
        });
    }

    @Override
    public void getDriverType(String driverID) {
        ApiWorks.getCarType(driverID, new ApiWorks.ResponseListener<DriverInfo>() {
            @Override
            public void onResponse(DriverInfo entry) {
                EventBus.getDefault().post(new DriverTypeEvent(entry));
            }
        });
    }
}
