/*
 * Registration presenter contract, used in this order: getYzm, doStep1, doStep2, doStep3, with
 * init and destory around the event subscription.
 */
package com.jm.driver.core.user.register;

import android.graphics.Bitmap;

import com.library.mvp.MvpPresenter;

interface RegisterPresenter extends MvpPresenter {
    void init();

    void destory();

    void getYzm(String phone);

    void upPic(Bitmap bitmap);

    void doStep1(String yzm, String pwd, boolean isxyChecked);

    void doStep2(String name, String yybh, String carcode, String sfzh, int comPos, Bitmap icon);

    void doStep3(Bitmap bitmap);
}
