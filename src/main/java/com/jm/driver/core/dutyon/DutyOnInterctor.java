/*
 * Requests the duty-on presenter makes for unfinished orders, Sr, YYD and the qd count, each keyed
 * by a driver ID.
 */
package com.jm.driver.core.dutyon;

import com.library.mvp.MvpInteractor;

public interface DutyOnInterctor extends MvpInteractor {

    void getNotFinishOrder(String carNo,String driverId);

    void refreshJtsr(String driverId);

    void getYyd(String driverId);

    void getSjQdCount(String driverId);
}
