/*
 * Actions the home screen asks of its presenter: set up, tear down, fetch income.
 */
package com.jm.driver.core.main;

import com.library.mvp.MvpPresenter;

public interface MainPresenter extends MvpPresenter
{
    void init();

    void destory();

    void getSjSr();
}
