/*
 * Model contract for the home screen: request income for one driver ID.
 */
package com.jm.driver.core.main;

import com.library.mvp.MvpInteractor;

public interface MainInterctor extends MvpInteractor
{
    void getSjSr(String driverID);
}
