/*
 * Performs the registration requests through ApiWorks and turns each reply into an event on the
 * default EventBus, mapping server codes to a flag and a message. getYzm posts nothing. upPic
 * first encodes the bitmap on an RxJava io thread, then uploads the text and reports the value the
 * server returns. checkPhoneUni and register post nothing when the reply is null, while checkYzm
 * and upPic treat a null reply as failure.
 */
package com.jm.driver.core.user.register;

import android.graphics.Bitmap;

import com.jm.driver.bean.api.ApiCompanyList;
import com.jm.driver.bean.api.ApiResult;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.bean.event.CompanyListEvent;
import com.jm.driver.bean.event.PhoneUniEvent;
import com.jm.driver.bean.event.RegisterEvent;
import com.jm.driver.bean.event.UpPicEvent;
import com.jm.driver.bean.event.YzmCheckEvent;
import com.jm.driver.manger.api.ApiWorks;
import com.library.utils.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterInterctorImpl implements RegisterInterctor {
    @Override
    public void getCompanyList() {
        // The reply, possibly null, is posted unchanged, and the presenter does the empty check.
        ApiWorks.getCompanyList("", new ApiWorks.ResponseListener<ApiCompanyList>() {
            @Override
            public void onResponse(ApiCompanyList entry) {
                EventBus.getDefault().post(new CompanyListEvent(entry));
            }
        });
    }

    @Override
    public void getYzm(String phone, String type) {
        ApiWorks.sendAuthCode(phone, type);
    }

    @Override
    public void checkPhoneUni(String phone) {
        ApiWorks.isUniquePhone(phone, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult entry) {
                if (entry != null) {
                    // A code of 1 sets the event flag to true and any other code sets it to false;
                    // both carry the server message.
                    if (entry.getCode() == 1) {
                        EventBus.getDefault().post(new PhoneUniEvent(true, entry.getMsg()));
                    } else {
                        EventBus.getDefault().post(new PhoneUniEvent(false, entry.getMsg()));
                    }
                }
            }
        });
    }

    @Override
    public void checkYzm(String phone, String yzm, String type) {
        ApiWorks.checkYzm(phone, yzm, type, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult entry) {
                // Success needs a non-null reply with code 1; anything else becomes a failed check
                // with a fixed message.
                if (entry != null && entry.getCode() == 1) {
                    EventBus.getDefault().post(new YzmCheckEvent(true, ""));
                } else {
                    EventBus.getDefault().post(new YzmCheckEvent(false, "验证码验证失败"));
                }
            }
        });
    }

    @Override
    public void upPic(Bitmap bitmap) {
        // subscribeOn and observeOn both use the io scheduler, so the encoding and the upload call
        // run off the calling thread.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // If compression or encoding throws, the value reached so far, either empty or
                // only Base64 encoded, is still emitted and uploaded.
                String icon_encode = "";
                try {
                    ByteArrayOutputStream s = new ByteArrayOutputStream();
                    // The PNG bytes are Base64 encoded and then URL encoded as UTF-8, so the image
                    // is sent as URL-safe text.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, s);
                    icon_encode = Base64.encode(s.toByteArray());
                    icon_encode = URLEncoder.encode(icon_encode, "utf-8");
                    s.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(icon_encode);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                ApiWorks.upImg(s, new ApiWorks.ResponseListener<CommonResult>() {
                    @Override
                    public void onResponse(CommonResult entry) {
                        if (entry != null && entry.getCode() == 1) {
                            // On success the event carries the server's data field, which the
                            // presenter keeps for the register request.
                            EventBus.getDefault().post(new UpPicEvent(true, entry.getData()));
                        } else {
                            EventBus.getDefault().post(new UpPicEvent(false, "图片上传失败"));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void register(String phone, String pwd, String companyID, String name, String yybh, String carcode, String sfzh, String icon, String zs) {
        ApiWorks.driverRegister(phone, pwd, name, yybh, carcode, sfzh, icon, zs, companyID, new ApiWorks.ResponseListener<ApiResult>() {
            @Override
            public void onResponse(ApiResult entry) {
                if (entry != null) {
                    // A result that does not contain the substring US counts as success. A result
                    // equal to US0021 also succeeds, but with a different message. Every other
                    // result containing US fails.
                    if (entry != null && entry.getResult().indexOf("US") < 0) {
                        EventBus.getDefault().post(new RegisterEvent(true, "注册成功"));
                    } else if (entry != null && "US0021".equals(entry.getResult())) {
                        EventBus.getDefault().post(new RegisterEvent(true, "账户信息审核中.."));
                    } else {
                        EventBus.getDefault().post(new RegisterEvent(false, "注册失败"));
                    }
                }
            }
        });
    }
}
