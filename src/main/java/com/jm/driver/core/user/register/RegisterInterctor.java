/*
 * Declares the server calls used during driver registration: company list, phone uniqueness,
 * requesting and checking a code, image upload and the final register request.
 */
package com.jm.driver.core.user.register;

import android.graphics.Bitmap;

import com.library.mvp.MvpInteractor;

public interface RegisterInterctor extends MvpInteractor {
    void getCompanyList();

    void getYzm(String phone, String type);

    void checkPhoneUni(String phone);

    void checkYzm(String phone, String code, String type);

    void upPic(Bitmap bitmap);

    void register(String phone, String pwd, String companyID, String name, String yybh, String carcode, String sfzh, String icon, String zs);
}
