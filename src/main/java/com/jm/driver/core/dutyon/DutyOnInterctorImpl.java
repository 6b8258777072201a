/*
 * Fetches unfinished orders, Sr and the YYD list through ApiWorks callbacks and publishes each
 * result on the default EventBus instead of returning it. The methods return at once and the
 * result arrives later in the ResponseListener. DutyOnPresenterImpl picks the events up in its
 * @Subscribe handlers, so it has to be registered on the bus before these calls are made.
 */
package com.jm.driver.core.dutyon;

import com.jm.driver.bean.api.ApiCommonResult;
import com.jm.driver.bean.api.ApiDriverSr;
import com.jm.driver.bean.api.ApiOrderNotFinish;
import com.jm.driver.bean.api.ApiYYD;
import com.jm.driver.bean.event.DriverIncomeEvent;
import com.jm.driver.bean.event.OrderNotFinishEvent;
import com.jm.driver.bean.event.YydListEvent;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.GsonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DutyOnInterctorImpl implements DutyOnInterctor {



    @Override
    public void getNotFinishOrder(String carNo,String driverId) {

        ApiWorks.getOrderNotFinish(carNo, driverId, new ApiWorks.ResponseListener<ApiCommonResult>() {
            @Override
            public void onResponse(ApiCommonResult apiCommonResult) {
                // Code 1 counts as success. Any other code, or a null result, posts nothing, so
                // the presenter never hears of the failure.
                if(apiCommonResult!=null && apiCommonResult.getCode()==1) {
                    List<ApiOrderNotFinish> apiOrderNotFinishs = GsonUtils.fromJsonArray(apiCommonResult.getData(), ApiOrderNotFinish.class);
                    // Only the first unfinished order's ID is posted. A null or empty list posts
                    // nothing.
                    if(apiOrderNotFinishs!=null && apiOrderNotFinishs.size()>0){
                        EventBus.getDefault().post(new OrderNotFinishEvent(apiOrderNotFinishs.get(0).getID()));
                    }

                }
            }
        });

    }

    @Override
    public void refreshJtsr(String driverId) {
        ApiWorks.getTodaySr(driverId, new ApiWorks.ResponseListener<ApiDriverSr>() {
            @Override
            public void onResponse(ApiDriverSr apiDriverSr) {
                // Posted unfiltered, even when apiDriverSr is null; handSrEvent does the null
                // check.
                EventBus.getDefault().post(new DriverIncomeEvent(apiDriverSr));
            }
        });
    }

    @Override
    public void getYyd(String driverId) {
        ApiWorks.getYYDList(driverId, new ApiWorks.ResponseListener<List<ApiYYD>>() {
            @Override
            public void onResponse(List<ApiYYD> apiYYds) {
                // Posted as is; handYydListEvent treats a null list and an empty list alike and
                // shows a count of 0.
                EventBus.getDefault().post(new YydListEvent(apiYYds));
            }
        });
    }

    @Override
    public void getSjQdCount(String driverId) {

    }
}
