/*
 * Static client for the Push module calls, with one ApiService built from ApiWorks.creatClient()
 * when the class loads. Each request adds the common parameters for its action, runs on the io
 * scheduler, parses the JSON string with ModuleUtils.getCommonApi off the main thread and delivers
 * the result on the Android main thread. bindGtID and pushMsg send whatever token AppManger holds
 * at call time. Errors pass null to the listener and then go to CustomeException.handException.
 */
package com.jm.driver.manger.api;

import com.jm.driver.bean.api.ApiCommonT;
import com.jm.driver.bean.api.Token;
import com.jm.driver.manger.AppManger;
import com.jm.driver.utils.CustomeException;
import com.jm.driver.utils.ModuleUtils;
import com.library.utils.StringUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 与联网中心的交互（module Push）：获取token、绑定个推ID、上传指令
 */
public class PushWorks {

    /**
     * Shared by all calls and created once in the static block below.
     */
    private static ApiService apiService;

    static {
        apiService = ApiWorks.creatClient().create(ApiService.class);
    }

    /**
     * 获取token
     * @param phone 司机手机号
     * @param appbz app标识
     * @param version app版本
     * @param listener 回调，失败时为null
     */
    public static void getToken(String phone, String appbz, String version, final ApiWorks.ResponseListener<Token> listener) {
        apiService.getToken(ApiWorks.getCommonParams("Push", "GetToken"), phone, appbz, version)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Token>() {
                    @Override
                    public Token call(String s) {
                        // Only a reply with code 1 and at least one data item yields a token, the
                        // first one. An empty body or any other code gives null through onNext,
                        // just as a network error gives null through onError.
                        Token token = null;
                        if (!StringUtils.isEmpty(s)) {
                            ApiCommonT apiCommonT = ModuleUtils.getCommonApi(s, Token.class);
                            if (apiCommonT != null && apiCommonT.getCode() == 1 && apiCommonT.getData() != null && apiCommonT.getData().size() > 0) {
                                token = (Token) apiCommonT.getData().get(0);
                            }
                        }
                        return token;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Token>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener hears of the failure before the exception is handled, so
                        // callers can react to null; without a listener only the handling runs.
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(Token token) {
                        if (listener != null) {
                            listener.onResponse(token);
                        }
                    }
                });
    }

    /**
     * 联网绑定个推ID
     * @param cid 个推的client id
     * @param listener 回调
     */
    public static void bindGtID(String cid, ApiWorks.ResponseListener<ApiCommonT> listener) {
        // Uses the token stored in AppManger, so the call carries whatever value is there,
        // possibly null, when it runs.
        subscribeCommon(apiService.bindGtID(ApiWorks.getCommonParams("Push", "BindGtID"), AppManger.getInstance().token, cid), listener);
    }

    /**
     * 向联网中心上传指令
     * @param msg 十六进制的指令帧
     * @param listener 回调，为null时由 ModuleUtils.handCommon 处理返回码
     */
    public static void pushMsg(String msg, ApiWorks.ResponseListener<ApiCommonT> listener) {
        subscribeCommon(apiService.pushMsg(ApiWorks.getCommonParams("Push", "PushMsg"), AppManger.getInstance().token, msg), listener);
    }

    /**
     * Shared pipeline for calls whose reply only needs the common envelope; data items are parsed
     * as plain Object, and an empty body maps to null.
     */
    private static void subscribeCommon(rx.Observable<String> observable, final ApiWorks.ResponseListener<ApiCommonT> listener) {
        observable.subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiCommonT>() {
                    @Override
                    public ApiCommonT call(String s) {
                        return !StringUtils.isEmpty(s) ? ModuleUtils.getCommonApi(s, Object.class) : null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiCommonT>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiCommonT apiCommonT) {
                        if (listener != null) {
                            listener.onResponse(apiCommonT);
                        } else if (apiCommonT != null) {
                            ModuleUtils.handCommon(apiCommonT.getCode());
                        }
                    }
                });
    }
}
