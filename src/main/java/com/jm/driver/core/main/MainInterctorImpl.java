/*
 * Requests today's income for a driver through ApiWorks.getTodaySr and reposts each response as a
 * DriverIncomeEvent on the default EventBus. MainPresenterImpl picks it up there; nothing is
 * returned to the caller.
 */
package com.jm.driver.core.main;

import com.jm.driver.bean.api.ApiDriverSr;
import com.jm.driver.bean.event.DriverIncomeEvent;
import com.jm.driver.manger.api.ApiWorks;

import org.greenrobot.eventbus.EventBus;

public class MainInterctorImpl implements MainInterctor
{

    @Override
    public void getSjSr(String driverID) {
        ApiWorks.getTodaySr(driverID, new ApiWorks.ResponseListener<ApiDriverSr>() {
            @Override
            public void onResponse(ApiDriverSr apiDriverSr) {
                EventBus.getDefault().post(new DriverIncomeEvent(apiDriverSr));
            }
        });
    }
}
