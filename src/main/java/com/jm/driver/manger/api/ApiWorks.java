/*
 * Static gateway from the driver app to its HTTP backend. Each public method builds the shared
 * module/action parameter map with getCommonParams, calls the Retrofit ApiService proxy created
 * once when the class loads, and parses the raw String reply itself. The request and the
 * String-to-bean conversion run off the main thread; results are delivered on the Android main
 * thread. Most methods report through ResponseListener with the parsed bean or a CommonResult they
 * build, and pass null (an empty list for getYYDList) when the stream errors, then hand the error
 * to CustomeException.handException. getDriverStatus and sendAuthCode instead go through
 * setSubscribe with a plain Observer.
 */
package com.jm.driver.manger.api;

import com.jm.driver.R;
import com.jm.driver.base.BaseApplication;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.Order;
import com.jm.driver.bean.api.ApiBindPayResult;
import com.jm.driver.bean.api.ApiCommonResult;
import com.jm.driver.bean.api.ApiCompanyList;
import com.jm.driver.bean.api.ApiDriverCarType;
import com.jm.driver.bean.api.ApiDriverInfo;
import com.jm.driver.bean.api.ApiDriverSr;
import com.jm.driver.bean.api.ApiOrderCost;
import com.jm.driver.bean.api.ApiOrderDetails;
import com.jm.driver.bean.api.ApiOrderList;
import com.jm.driver.bean.api.ApiPocketInfo;
import com.jm.driver.bean.api.ApiResult;
import com.jm.driver.bean.api.ApiResultCommon;
import com.jm.driver.bean.api.ApiSrResult;
import com.jm.driver.bean.api.ApiTixian;
import com.jm.driver.bean.api.ApiUpVersion;
import com.jm.driver.bean.api.ApiYYD;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.utils.CustomeException;
import com.jm.driver.utils.GsonUtils;
import com.jm.driver.utils.ModuleUtils;
import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no instance state: every member is static. All requests share the apiService proxy and the
 * constants read from resources through AppManger at class load, so that singleton must be ready
 * before any method here is first called.
 */
public class ApiWorks {

    /**
     * Read from string resources during class initialization and used by creatClient as the
     * Retrofit base URL. Retrofit rejects a base URL without a trailing slash, and a failure here
     * fails the static initializer, which makes the whole class unusable.
     */
    private static final String SERVER_URL = AppManger.getInstance().getResourceString(R.string.url_base);
    private static final String COMPANYID = "";//提供的company_id
    /**
     * Read from string resources at class load and sent as the __ct entry of every parameter map
     * built by getCommonParams, so each request shown here carries it.
     */
    private static final String UNICODE = AppManger.getInstance().getResourceString(R.string.unicode);

    /**
     * The single Retrofit proxy behind every request method. It is assigned only in the static
     * block, so all calls share one OkHttpClient with the timeouts set in creatClient.
     */
    private static ApiService apiService;
    
    static {
        // Static initializers run in source order, and creatClient reads SERVER_URL, so this block
        // must stay below the constant declarations or the base URL would still be null when the
        // client is built.
        apiService = creatClient().create(ApiService.class);
    }

    /**
     * 检查app的更新
     * @param listener 回调
     */
    public static void checkAppVersion(final ResponseListener listener){
        // Sends the installed version name from AppUtils plus two fixed string arguments, "0" and
        // "2". The listener parameter is a raw type, so callers receive an untyped ApiUpVersion or
        // null.
        apiService.checkNewVersion(getCommonParams("Public", "CheckVersion"),
                AppUtils.getVersionName(BaseApplication.getInstance()), "0", "2")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiUpVersion>() {
                    @Override
                    public ApiUpVersion call(String s) {
                        ApiUpVersion version = null;
                        // An empty or null reply skips parsing, and the null version is still
                        // emitted. The listener therefore sees null both for an empty reply and
                        // for a failed call.
                        if(!StringUtils.isEmpty(s)){
                            version = GsonUtils.getObj(s, ApiUpVersion.class);
                        }
                        // RxJava 1 lets map emit null, which is how a null bean reaches onNext
                        // here and in the methods below instead of ending the stream.
                        return version;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiUpVersion>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, parsing and map-step exceptions all end up here. The listener
                        // is told first with null, then the throwable goes to
                        // CustomeException.handException. Most listener-based methods below repeat
                        // this order, so a listener may run before the error handler does.
                        if(listener != null){
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiUpVersion apiUpVersion) {
                        if(listener != null){
                            listener.onResponse(apiUpVersion);
                        }
                    }
                });
    }

    /**
     * 当前的抢单量
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getQdCount(String driverID, final ResponseListener<String> listener){
        // Only the data string of the ApiCommonResult is passed on, not the whole bean, so the
        // listener gets a String or null.
        apiService.getQdCount(getCommonParams("Order", "getAllOrderQty4Driver"), driverID)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {

                    @Override
                    public String call(String s) {
                        // Stays null for an empty reply, so the listener cannot tell an empty
                        // reply apart from a failed call.
                        String data = null;
                        if(!StringUtils.isEmpty(s)){
                            ApiCommonResult apiCommonResult = GsonUtils.getObj(s, ApiCommonResult.class);
                            data = apiCommonResult.getData();
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(listener != null){
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(String res) {
                        if(listener != null){
                            listener.onResponse(res);
                        }
                    }
                });
    }

    /**
     * 司机登录
     * @param phoneNo 手机号
     * @param pwdjm 加密后的密码
     * @param listener 回调函数
     */
    public static void login(String phoneNo,String pwdjm,final ResponseListener<DriverInfo> listener){
        // pwdjm is sent exactly as given, so callers must encrypt it beforehand. The fourth
        // argument is always an empty string.
        apiService.login(getCommonParams("Driver","DriverLoginCheck"),phoneNo,pwdjm,"")
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, DriverInfo>() {
                        @Override
                        public DriverInfo call(String loginStr) {
                            DriverInfo driverInfoRes = null;
                            ApiResult apiResult = GsonUtils.getObj(loginStr,ApiResult.class);
                            // Any result containing "US" anywhere is treated as a failed login and
                            // yields null. A reply that Gson cannot map also yields null.
                            if(apiResult == null || apiResult.getResult().indexOf("US") != -1){//登录失败
                                return driverInfoRes;
                            }

                            // A successful result is comma-separated. For example, "123,456"
                            // splits into workNo "123" and mobilePhone "456". Fields after the
                            // second are ignored, and a result with no comma yields null.
                            String[] infoArr = apiResult.getResult().split(",");
                            if(infoArr.length > 1){
                                driverInfoRes = new DriverInfo();
                                driverInfoRes.setWorkNo(infoArr[0]);
                                driverInfoRes.setMobilePhone(infoArr[1]);
                            }
                            
                            return driverInfoRes;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DriverInfo>() {
                        @Override
                        public void onCompleted() {
                            //nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(DriverInfo loginResult) {
                            if(listener != null){
                                listener.onResponse(loginResult);
                            }
                        }
                    });
    }


    /**
     * 获取司机的类型
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getCarType(String driverID, final ResponseListener<DriverInfo>  listener){
        // Builds a DriverInfo that holds only the type fields: driver type, child type and
        // terminal type. Callers merge these into their own driver record.
        apiService.getDriverCarType(getCommonParams("Driver", "ReturnDriverType"),driverID)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, DriverInfo>() {
                        @Override
                        public DriverInfo call(String jsonStr) {
                            DriverInfo info = null;
                            if(StringUtils.isEmpty(jsonStr)){
                                return null;
                            }

                            ApiDriverCarType apiDriverCarType = GsonUtils.getObj(jsonStr, ApiDriverCarType.class);
                            // Only the first entry of the data list is used. A reply with an empty
                            // list yields null, the same as an empty body.
                            if(apiDriverCarType == null || apiDriverCarType.getDataList().size() == 0){
                                return null;
                            }
                            ApiDriverCarType.DataListEntity carTypeEntity = apiDriverCarType.getDataList().get(0);
                            info = new DriverInfo();
                            // Integer.parseInt throws on an empty or non-numeric driver type.
                            // RxJava routes that to onError, so the listener receives null and the
                            // exception reaches CustomeException.
                            info.setDriverType(Integer.parseInt(carTypeEntity.getDriverType()));
                            String childType = carTypeEntity.getDriverChildType();
                            if(StringUtils.isEmpty(childType)){
                                childType = "0";//没有子类型时默认为0
                            }
                            info.setDriverChildType(Integer.parseInt(childType));
                            // The terminal type is copied as the entity returns it, without
                            // conversion.
                            info.setTerminalType(carTypeEntity.getTerminalType());
                            return info;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DriverInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(DriverInfo driverInfo) {
                            if(listener != null){
                                listener.onResponse(driverInfo);
                            }
                        }
                    });
    }

    /**
     * 获取司机的详情
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getDriverDetails(String driverID, final ResponseListener<DriverInfo> listener){
        // Parses the reply straight into DriverInfo through Gson, unlike getCarType, which fills
        // one field by field. The third argument is a fixed empty string.
        apiService.getDriverDetails(getCommonParams("Driver", "GetDriverDetail"), driverID, "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, DriverInfo>() {
                    @Override
                    public DriverInfo call(String s) {
                        DriverInfo driverInfo = null;
                        if(!StringUtils.isEmpty(s)){
                            driverInfo = GsonUtils.getObj(s, DriverInfo.class);
                        }
                        return driverInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DriverInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(listener != null){
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(DriverInfo driverInfo) {
                        if(listener != null){
                            listener.onResponse(driverInfo);
                        }
                    }
                });

    }

    /**
     * 获取司机的详情
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getDriverInfoDetails(String driverID, final ResponseListener<ApiDriverInfo> listener){
        // Same shape as getDriverDetails, but calls the GetDriverPersonPage action and hands back
        // the ApiDriverInfo bean unconverted.
        apiService.getDriverInfoDetails(getCommonParams("Driver", "GetDriverPersonPage"), driverID, "")
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiDriverInfo>() {
                    @Override
                    public ApiDriverInfo call(String jsonStr) {
                        ApiDriverInfo apiDriverInfo = null;
                        if(!StringUtils.isEmpty(jsonStr)){
                            apiDriverInfo = GsonUtils.getObj(jsonStr, ApiDriverInfo.class);
                        }
                        return apiDriverInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiDriverInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(listener != null){
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiDriverInfo apiDriverInfo) {
                        if(listener != null){
                            listener.onResponse(apiDriverInfo);
                        }
                    }
                });

    }

    /**
     * 获取今天的费用 - get driver today info
     * @param driverId 司机ID
     * @param listener 回调
     */
    public static void getTodaySr(String driverId,final ResponseListener<ApiDriverSr> listener){
        // Returns the day's figures as the ApiDriverSr bean. An empty reply and a failed request
        // both reach the listener as null.
        apiService.getTodaySr(getCommonParams("Driver", "GetDriverTodayInfo"), driverId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ApiDriverSr>() {
                    @Override
                    public ApiDriverSr call(String json) {
                        ApiDriverSr driverSr = null;
                        if(!StringUtils.isEmpty(json)){
                            driverSr = GsonUtils.getObj(json, ApiDriverSr.class);
                        }
                        return driverSr;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiDriverSr>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(listener != null){
                            listener.onResponse(null);
                        }
                        CustomeException.handException(e);
                    }

                    @Override
                    public void onNext(ApiDriverSr apiDriverSr) {
                        if(listener != null){
                            listener.onResponse(apiDriverSr);
                        }
                    }
                });
    }

    /**
     * 用与更新司机上下班状态
     * @param driverID 司机ID
     * @param observer 订阅器
     */
    public static void getDriverStatus(String driverID,Observer observer){
        // No parsing happens here: the caller's Observer receives the raw reply String on the main
        // thread. Because the parameter is a raw Observer, the caller must cast the value itself.
        Observable<String> observable = apiService.getDriverStatus(getCommonParams("Driver","GetDriverWorkState"),driverID);
        // setSubscribe supplies the threading, so the caller's Observer is not wrapped and must
        // handle onError itself.
        setSubscribe(observable,observer);
    }


    /**
     * 获取司机的历史工单
     * @param driverID 司机ID
     * @param pageSize 一页的数量
     * @param currentPage 当期也
     * @param listener 回调
     */
    public static void getOrderHistrory(String driverID,int pageSize,int currentPage,final ResponseListener<ApiOrderList> listener){
        // pageSize and currentPage are forwarded unchanged. No range check is made, so paging
        // rules are left to the server.
        apiService.getOrderHistrory(getCommonParams("Driver","GetHistoryOrderByDriver"),driverID,pageSize,currentPage)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiOrderList>() {
                        @Override
                        public ApiOrderList call(String jsonStr) {
                            ApiOrderList orderList = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                orderList = GsonUtils.getObj(jsonStr, ApiOrderList.class);
                            }
                            return orderList;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiOrderList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiOrderList apiOrderList) {
                            if(listener != null){
                                listener.onResponse(apiOrderList);
                            }
                        }
                    });
    }

    /**
     * 发送验证码
     * @param phoneNo 手机号
     * @param tag 发送方式
     */
    public static void sendAuthCode(String phoneNo,String tag){
        // Fire-and-forget. The reply and any error are dropped by the empty Observer below, so
        // callers get no signal about whether the code was sent, and CustomeException is not
        // called on failure.
        Observable<String> observable = apiService.sendAuthCode(getCommonParams("Public","SendAuthCode"),phoneNo,tag);
        setSubscribe(observable, new Observer<String>() {
            @Override
            public void onCompleted() {
                //nothing
            }

            @Override
            public void onError(Throwable e) {
                //nothing
            }

            @Override
            public void onNext(String s) {
                //nothing
            }
        });
    }

    /**
     * 判断手机号是否已经注册
     * @param phoneNo 手机号
     * @param listener 回调
     */
    public static void isUniquePhone(String phoneNo,final ResponseListener<CommonResult> listener){
        // Besides the phone number, sends a fixed "1" and an empty string.
        apiService.isUniquePhone(getCommonParams("Public","IsUniquePhone"),phoneNo,"1","")
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String jsonStr) {
                            // Starts at code 0, so an empty reply, an unparsable reply and any
                            // result other than the exact one checked below all read as not
                            // registered.
                            CommonResult result = new CommonResult();
                            result.setCode(0);//默认的是未注册的
                            result.setMsg("");
                            ApiResult apiResult = GsonUtils.getObj(jsonStr,ApiResult.class);
                            // Only an exact, case-sensitive match on "US0003" sets code 1 with the
                            // registered message. Every other result falls to the else branch.
                            if(apiResult != null && "US0003".equals(apiResult.getResult())){
                                result.setCode(1);
                                result.setMsg("手机号已注册");
                            }else{
                                result.setMsg("手机号还未注册");
                            }
                            return result;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {
                            //nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }

    /**
     * 获取公司列表
     * @param serarchKey 关键字
     * @param listener 回调
     */
    public static void getCompanyList(String serarchKey,final ResponseListener<ApiCompanyList> listener){
        // serarchKey is forwarded unchanged, so any filtering is done by the server. An empty
        // reply and a failure both give null.
        apiService.getCompanyList(getCommonParams("Driver","GetCompanyList"),serarchKey)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiCompanyList>() {
                        @Override
                        public ApiCompanyList call(String jsonStr) {
                            ApiCompanyList list = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                list = GsonUtils.getObj(jsonStr, ApiCompanyList.class);
                            }
                            return list;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiCompanyList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiCompanyList apiCompanyList) {
                            if(listener != null){
                                listener.onResponse(apiCompanyList);
                            }
                        }
                    });
    }

    /**
     * 注册
     * @param phoneNo 手机号
     * @param pwd 密码
     * @param driverName 名称
     * @param permitNumber 资格证号
     * @param carNo 车牌号
     * @param idcard 身份证号
     * @param picName 个人头像
     * @param carPicName 车证照片
     * @param companyId company id
     * @param listener 回调
     */
    public static void driverRegister(String phoneNo,String pwd,String driverName,String permitNumber,String carNo,String idcard,String picName,
                                      String carPicName,String companyId,final ResponseListener<ApiResult> listener){
        // The argument order differs from this method's signature: companyId moves up to follow
        // pwd. Keep this call in step with the ApiService parameter order if either list changes.
        apiService.driverRegister(getCommonParams("Driver","DriverRegister"),phoneNo,pwd,companyId,driverName,permitNumber,carNo,idcard,picName,carPicName)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiResult>() {
                        @Override
                        public ApiResult call(String jsonStr) {
                            ApiResult result = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                // The raw ApiResult is returned without checking its result code,
                                // so callers decide what counts as success.
                                result = GsonUtils.getObj(jsonStr, ApiResult.class);
                            }
                            return result;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiResult apiResult) {
                            if(listener != null){
                                listener.onResponse(apiResult);
                            }
                        }
                    });
    }

    /**
     * 校验验证码的正确性
     * @param phoneNo 手机号
     * @param keyCode 验证码
     * @param type 验证类型
     * @param listener 回调
     */
    public static void checkYzm(String phoneNo,String keyCode,String type,final ResponseListener<CommonResult> listener){
        apiService.checkYzm(getCommonParams("Public","AuthenticatePhoneByCode"),phoneNo,keyCode,type)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String jsonStr) {
                            // Starts as a failure with the failure message. Only an exact "SM0009"
                            // result sets code 1, and the message is left as it is even then, so
                            // callers must read code rather than msg.
                            CommonResult result = new CommonResult();
                            result.setCode(0);
                            result.setMsg("验证码校验失败");

                            if(!StringUtils.isEmpty(jsonStr)){
                                ApiResult apiResult = GsonUtils.getObj(jsonStr, ApiResult.class);
                                if(apiResult != null && "SM0009".equals(apiResult.getResult())){
                                    result.setCode(1);
                                }
                            }
                            return result;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }

    /**
     * 图片的上传
     * @param imgBase64Str base64的图片
     * @param listener 回调
     */
    public static void upImg(String imgBase64Str,final ResponseListener<CommonResult> listener){
        // The whole Base64 image travels as one request value, so large images are bound by the
        // 30-second write timeout set in creatClient.
        apiService.upImg(getCommonParams("Public","UpImage"),imgBase64Str)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String jsonStr) {
                            final CommonResult result = new CommonResult();
                            result.setCode(0);
                            result.setMsg("图片上传失败");
                            // Logs the full raw reply before parsing, so the uploaded result is
                            // visible in the log even when parsing fails.
                            LogUtil.log(ApiWorks.class, "上传的图片result：" + jsonStr);
                            // Checks only for null, unlike the StringUtils.isEmpty checks
                            // elsewhere, so an empty string is still handed to GsonUtils.
                            if(jsonStr != null){
                                ApiResult apiResult = GsonUtils.getObj(jsonStr, ApiResult.class);
                                // Success is defined by absence: a result that does not contain
                                // "SM" becomes data with code 1. A result containing "SM" leaves
                                // code 0 and the upload-failure message.
                                if(apiResult != null && apiResult.getResult().indexOf("SM") < 0){
                                    result.setData(apiResult.getResult());
                                    result.setCode(1);
                                }
                            }

                            return result;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(final CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }

    /**
     * 修改密码
     * @param oldPwd 原始密码
     * @param newPwd 新密码
     * @param driverID driverID
     * @param listener 回调
     */
    public static void upPwd(String oldPwd,String newPwd,String driverID,ResponseListener<CommonResult> listener){
        // Both passwords go through ModuleUtils.DesEncry here, so callers pass them unencrypted.
        // listener is not declared final, but the anonymous Observer captures it, so it must never
        // be reassigned in this method.
        apiService.upPwd(getCommonParams("Driver","ChangePwd"),ModuleUtils.DesEncry(oldPwd),ModuleUtils.DesEncry(newPwd),driverID,"")
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String jsonStr) {
                            // Starts from CommonResult(0, ...) carrying the failure text. An empty
                            // reply returns that default at once, and only an exact "US0020"
                            // result sets code 1, leaving the text unchanged.
                            CommonResult commonResult = new CommonResult(0,"","修改失败");
                            if(StringUtils.isEmpty(jsonStr)){
                                return commonResult;
                            }

                            ApiResult apiResult = GsonUtils.getObj(jsonStr,ApiResult.class);
                            if(apiResult != null && "US0020".equals(apiResult.getResult())){
                                commonResult.setCode(1);
                            }

                            return commonResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }

    /**
     * 重置密码
     * @param pwd 新密码
     * @param phoneNo 手机号
     * @param listener 回调
     */
    public static void resetPwd(String pwd,String phoneNo,ResponseListener<CommonResult> listener){
        // Unlike upPwd, pwd is sent exactly as passed with no DesEncry call. listener is captured
        // by the Observer below, so it must stay effectively final.
        apiService.resetPwd(getCommonParams("Driver","ResetPassword"),pwd,phoneNo,"")
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String jsonStr) {
                            // Defaults to code 0 with empty texts. Only an exact "US0010" result
                            // sets code 1, so callers supply their own success and failure
                            // messages.
                            CommonResult commonResult = new CommonResult(0,"","");
                            if(StringUtils.isEmpty(jsonStr)){
                                return commonResult;
                            }

                            ApiResult apiResult = GsonUtils.getObj(jsonStr,ApiResult.class);
                            if(apiResult != null && "US0010".equals(apiResult.getResult())){
                                commonResult.setCode(1);
                            }
                            return commonResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }

    /**
     * 获取银行卡绑定的信息
     * @param driverID 司机ID
     * @param type 绑定类型
     * @param listener 回调
     */
    public static void getPayBindingData(String driverID,int type,final ResponseListener<ApiBindPayResult> listener){
        // type is sent as an int, after driverID and a fixed empty string.
        apiService.getPayBindingData(getCommonParams("Driver","GetBankBindingData"),driverID,"",type)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiBindPayResult>() {
                        @Override
                        public ApiBindPayResult call(String jsonStr) {
                            // An empty reply maps to null, as does a reply Gson cannot map, so the
                            // listener cannot tell these apart from a failed request.
                            return !StringUtils.isEmpty(jsonStr) ? GsonUtils.getObj(jsonStr, ApiBindPayResult.class) : null;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiBindPayResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiBindPayResult apiBindPayResult) {
                            if(listener != null){
                                listener.onResponse(apiBindPayResult);
                            }
                        }
                    });
    }

    /**
     * 绑定 银行 or 支付宝
     * @param driverID 司机ID
     * @param accountName 账号所有者
     * @param account 支付宝账号or银行卡号
     * @param bankCode 银行码
     * @param type 是支付宝还是银行卡
     * @param province 省
     * @param city 市
     * @param listener 回调
     */
    public static void SetBankBindingData_M(String driverID,String accountName,String account,String bankCode,int type, String province,String city ,final ResponseListener<CommonResult> listener){
        // All seven values are forwarded in signature order. type is the only int and separates
        // the account fields from the province and city.
        apiService.SetBankBindingData_M(getCommonParams("Driver","SetBankBindingData_M"),driverID,accountName,account,bankCode,type,province,city)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String jsonResult) {
                            CommonResult commonResult = new CommonResult(0,"","");
                            if(!StringUtils.isEmpty(jsonResult)){
                                ApiResult apiResult = GsonUtils.getObj(jsonResult,ApiResult.class);
                                // Success is a case-insensitive "ok" result, so "OK" and "Ok"
                                // count. Anything else, including an empty reply, leaves code 0.
                                if(apiResult != null && "ok".equalsIgnoreCase(apiResult.getResult())){
                                    commonResult.setCode(1);
                                }
                            }
                            return commonResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }


    /**
     * 获取司机的钱包信息
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getDriverPocketInfo(String driverID,final ResponseListener<ApiPocketInfo> listener){
        // Returns the wallet data as the ApiPocketInfo bean. An empty reply and a failure both
        // give the listener null.
        apiService.getDriverPocketInfo(getCommonParams("Driver","GetDriverPochetInfo_All"),driverID)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiPocketInfo>() {
                        @Override
                        public ApiPocketInfo call(String jsonStr) {
                            ApiPocketInfo pocketInfo = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                pocketInfo = GsonUtils.getObj(jsonStr, ApiPocketInfo.class);
                            }
                            return pocketInfo;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiPocketInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiPocketInfo apiPocketInfo) {
                            if(listener != null){
                                listener.onResponse(apiPocketInfo);
                            }
                        }
                    });
    }

    /**
     * 申请提现
     * @param driverID 司机ID
     * @param trades 提现方式
     * @param account 账号
     * @param total 提现金额
     * @param listener 回调
     */
    public static void updateRechareMent_M(String driverID,String trades,String account,String total,final ResponseListener<ApiCommonResult> listener){
        // Only total goes through ModuleUtils.DesEncry; trades and account are sent as given. The
        // reply is parsed into ApiCommonResult without interpretation, so success checks are left
        // to the caller.
        apiService.updateRechareMent_M(getCommonParams("Pocket","UpdateRechareMent_M"),driverID,trades,account,ModuleUtils.DesEncry(total))
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiCommonResult>() {
                        @Override
                        public ApiCommonResult call(String jsonStr) {
                            ApiCommonResult apiCommonResult = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                apiCommonResult = GsonUtils.getObj(jsonStr,ApiCommonResult.class);
                            }
                            return apiCommonResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiCommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiCommonResult apiCommonResult) {
                            if(listener != null){
                                listener.onResponse(apiCommonResult);
                            }
                        }
                    });
    }

    /**
     * 获取提现记录
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getTxHistory(String driverID,final ResponseListener<ApiTixian> listener){
        // Returns the withdrawal records as ApiTixian. An empty reply maps to null, the same as a
        // failed request.
        apiService.getTxHistory(getCommonParams("Driver","GetRechargeDetail"),driverID)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiTixian>() {
                        @Override
                        public ApiTixian call(String jsonStr) {
                            ApiTixian apiTixian = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                apiTixian = GsonUtils.getObj(jsonStr, ApiTixian.class);
                            }
                            return  apiTixian;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiTixian>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiTixian apiTixian) {
                            if(listener != null){
                                listener.onResponse(apiTixian);
                            }
                        }
                    });
    }

    /**
     * 获取收入记录
     * @param driverID 司机ID
     * @param pageSize 一页数量
     * @param curPage 当前也
     * @param listener 回调
     */
    public static void getSrHistory(String driverID,int pageSize,int curPage,final ResponseListener<ApiSrResult> listener){
        // pageSize and curPage are forwarded unchanged, as in getOrderHistrory, and the page bean
        // comes back as ApiSrResult or null.
        apiService.getSrHistory(getCommonParams("Driver","GetIncomeDetail"),driverID,pageSize,curPage)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiSrResult>() {
                        @Override
                        public ApiSrResult call(String jsonStr) {
                            ApiSrResult apiSrResult = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                apiSrResult = GsonUtils.getObj(jsonStr, ApiSrResult.class);
                            }
                            return apiSrResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiSrResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiSrResult apiSrResult) {
                            if(listener != null){
                                listener.onResponse(apiSrResult);
                            }
                        }
                    });
    }

    /**
     * 司机上下班请假的
     * @param driverID 司机ID
     * @param state 状态
     * @param phoneNo 手机号
     * @param address 地址
     * @param radius 半径
     * @param changeTime 切换时间
     * @param sliceTime 时间段
     * @param listener 回调
     */
    public static void setDriverRarelyDuty(String driverID,String state,String phoneNo,String address,String radius,String changeTime,String sliceTime,final ResponseListener<CommonResult> listener){
        // All seven strings are forwarded in signature order. Formats such as changeTime and
        // sliceTime are not checked here.
        apiService.setDriverRarelyDuty(getCommonParams("Driver","SetDriverRarelyDuty"),driverID,state,phoneNo,address,radius,changeTime,sliceTime)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String jsonStr) {
                            CommonResult commonResult = new CommonResult(0,"","");
                            if(!StringUtils.isEmpty(jsonStr)){
                                ApiResult apiResult = GsonUtils.getObj(jsonStr,ApiResult.class);
                                // Same rule as the bank-binding call: only a case-insensitive "ok"
                                // sets code 1, and an empty or unparsable reply leaves code 0.
                                if(apiResult != null && "ok".equalsIgnoreCase(apiResult.getResult())){
                                    commonResult.setCode(1);
                                }
                            }
                            return commonResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }

    /**
     * 获取上下班的信息
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getDutyInfo(String driverID,final ResponseListener<ApiCommonResult> listener){
        apiService.getDutyInfo(getCommonParams("Driver","GetRarelyDutyStateAll_M"),driverID)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiCommonResult>() {
                        @Override
                        public ApiCommonResult call(String jsonStr) {
                            ApiCommonResult result = null;
                            if(!StringUtils.isEmpty(jsonStr)){
                                // Rewrites the reply so the JSON array is read as a string. Every
                                // double quote becomes a single quote, then every [ and ] gets an
                                // outer double quote. For example, {"data":[{"id":1}]} becomes
                                // {'data':"[{'id':1}]"}, so the array text can sit in
                                // ApiCommonResult's String data field for the caller to parse.
                                String jsonFinish = jsonStr.replaceAll("\"","'").replace("[", "\"[").replace("]", "]\"");
                                result = GsonUtils.getObj(jsonFinish,ApiCommonResult.class);
                            }
                            return result;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiCommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiCommonResult apiCommonResult) {
                            if(listener != null){
                                listener.onResponse(apiCommonResult);
                            }
                        }
                    });
    }

    /**
     * 司机上班
     * @param driverID 司机ID
     * @param dutyid dutyid
     * @param dutyState 开关状态
     * @param listener 回调
     */
    public static void SetDriverDutyState(String driverID,String dutyid,String dutyState,final ResponseListener<CommonResult> listener){
        apiService.SetDriverDutyState(getCommonParams("Driver","SetDriverDutyState"),driverID,dutyid,dutyState)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, CommonResult>() {
                        @Override
                        public CommonResult call(String s) {
                            // The reply body is never read. Any reply that arrives, empty or not,
                            // maps to CommonResult(1, ...), so only request failures reach the
                            // listener, as null.
                            return new CommonResult(1,"","");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(CommonResult commonResult) {
                            if(listener != null){
                                listener.onResponse(commonResult);
                            }
                        }
                    });
    }

    /**
     * 获取订单详情
     * @param orderID 订单ID
     * @param listener 回调
     */
    public static void getOrderDetails(String orderID,final ResponseListener<Order> listener){
        // Converts the ApiOrderDetails bean into the app's Order model. Every field comes from the
        // single infos entity.
        apiService.getOrderDetails(getCommonParams("Order","GetSignalOrderDetail_All_D"),orderID)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, Order>() {
                        @Override
                        public Order call(String s) {
                            Order order = null;
                            if(!StringUtils.isEmpty(s)){
                                ApiOrderDetails apiOrderDetails = GsonUtils.getObj(s,ApiOrderDetails.class);
                                if(apiOrderDetails != null){
                                    order = new Order();
                                    ApiOrderDetails.InfosEntity infosEntity = apiOrderDetails.getInfos();
                                    order.setOrderID(infosEntity.getOrderID());
                                    String orderType = infosEntity.getOrderType();
                                    // A missing order type defaults to 2 before parsing: "" gives
                                    // 2 and "1" gives 1. A non-numeric value throws, and the
                                    // listener receives null through onError.
                                    order.setOrderType(Integer.parseInt(StringUtils.isEmpty(orderType) ? "2" : orderType));
                                    order.setUseDate(infosEntity.getBookingTime());
                                    order.setStartAddr(infosEntity.getStartAddr());
                                    order.setPassgerLat(infosEntity.getStartLat());
                                    order.setPassgerLng(infosEntity.getStartLng());
                                    order.setEndAddr(infosEntity.getEndAddr());
                                    order.setEndLat(infosEntity.getEndLat());
                                    order.setEndLng(infosEntity.getEndLng());
                                    order.setTip(infosEntity.getTipsTotal());
                                    order.setPassgerPhone(infosEntity.getPassengerPhoneNumber());
                                    String status = infosEntity.getStatus();
                                    // An empty status becomes 0, then
                                    // ModuleUtils.orderStatusAdapter turns the server code into
                                    // the order status used by Order. The unconverted status
                                    // string is also kept through setLocalStatus below.
                                    int statusTem = Integer.parseInt(StringUtils.isEmpty(status) ? "0" : status);
                                    order.setOrderStatus(ModuleUtils.orderStatusAdapter(statusTem));
                                    // The pay status string goes to
                                    // ModuleUtils.orderPayStatusAdapter unparsed; that adapter
                                    // does the conversion.
                                    order.setPayStatus(ModuleUtils.orderPayStatusAdapter(infosEntity.getPayStatus()));
                                    order.setCreateDate(infosEntity.getCreateDate());
                                    String total = infosEntity.getAmount();
                                    // An empty amount becomes 0.0. For example, "12.5" gives 12.5.
                                    // A non-numeric amount throws NumberFormatException, which
                                    // ends in onError and a null order.
                                    order.setTotal(Double.parseDouble(StringUtils.isEmpty(total) ? "0" : total));
                                    order.setLocalStatus(infosEntity.getStatus());
                                }
                            }
                            return order;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Order>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(Order order) {
                            if(listener != null){
                                listener.onResponse(order);
                            }
                        }
                    });
    }

    /**
     * 获取预约单列表
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getYYDList(String driverID,final ResponseListener<List<ApiYYD>> listener){
        apiService.getYYDList(getCommonParams("Order","getYYOrderDetail"),driverID)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, List<ApiYYD>>() {
                        @Override
                        public List<ApiYYD> call(String s) {
                            // A fresh list is built for each reply, so onNext never delivers null.
                            // An empty reply, an unparsed reply and a reply without data all give
                            // an empty list.
                            List<ApiYYD> list = new ArrayList<>();
                            if(!StringUtils.isEmpty(s)){
                                // ApiResultCommon.fromJson is given ApiYYD.class so that its data
                                // entries are read as ApiYYD items. The items are copied into the
                                // local list, not handed over by reference.
                                ApiResultCommon apiResultCommon = ApiResultCommon.fromJson(s,ApiYYD.class);
                                if(apiResultCommon != null && apiResultCommon.getData() != null && apiResultCommon.getData().size() > 0){
                                    list.addAll(apiResultCommon.getData());
                                }
                            }
                            return list;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ApiYYD>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                // Errors also deliver an empty list rather than the null used
                                // elsewhere, so callers cannot tell a failed request from having
                                // no booked orders.
                                listener.onResponse(new ArrayList<ApiYYD>());
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(List<ApiYYD> list) {
                            if(listener != null){
                                listener.onResponse(list);
                            }
                        }
                    });
    }

    /**
     * 获取未完成的订单
     * @param carLicense 车牌号
     * @param driverID 司机ID
     * @param listener 回调
     */
    public static void getOrderNotFinish(String carLicense,String driverID,final ResponseListener<ApiCommonResult> listener){
        // Sends carLicense before driverID, the reverse of most methods here. Swapping them would
        // send each value under the other's parameter.
        apiService.getOrderNotFinish(getCommonParams("Driver","getOrderStatus_M"),carLicense,driverID)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, ApiCommonResult>() {
                        @Override
                        public ApiCommonResult call(String result) {
                            ApiCommonResult commonResult = null;
                            if(!StringUtils.isEmpty(result)){
                                // Same rewrite as getDutyInfo: double quotes become single quotes
                                // and every bracket pair is wrapped in double quotes, so the array
                                // text arrives in the String data field of ApiCommonResult.
                                String reslutCommon = result.replaceAll("\"", "'").replace("[", "\"[").replace("]", "]\"");
                                commonResult = GsonUtils.getObj(reslutCommon,ApiCommonResult.class);
                            }
                            return commonResult;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiCommonResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiCommonResult apiCommonResult) {
                            if(listener != null){
                                listener.onResponse(apiCommonResult);
                            }
                        }
                    });
    }

    /**
     * 获取订单的费用
     * @param orderID 订单ID
     * @param listener 回调
     */
    public static void getOrderCost(String orderID, final ResponseListener<ApiOrderCost> listener){
        // map sits before subscribeOn, but subscribeOn applies to the whole upstream chain
        // wherever it is placed. Both the request and the parsing therefore run on a new thread
        // rather than the io scheduler the other methods use.
        apiService.getOrderJf(getCommonParams("Z_Cost", "GetCurrentdata"), orderID)
                    .map(new Func1<String, ApiOrderCost>() {
                        @Override
                        public ApiOrderCost call(String s) {
                            ApiOrderCost cost = null;
                            if(!StringUtils.isEmpty(s)){
                                cost = GsonUtils.getObj(s,ApiOrderCost.class);
                            }
                            return cost;
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiOrderCost>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(listener != null){
                                listener.onResponse(null);
                            }
                            CustomeException.handException(e);
                        }

                        @Override
                        public void onNext(ApiOrderCost apiOrderCost) {
                            if(listener != null){
                                listener.onResponse(apiOrderCost);
                            }
                        }
                    });
    }


    /**
     * 设置订阅和执行的的线程
     * @param observable 被订阅者
     * @param observer 订阅器
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer){
        // In RxJava the subscribeOn nearest the source decides where the request runs, so the call
        // executes on io; the newThread step only moves the subscription itself. observeOn then
        // moves every callback to the main thread, so the Observer may touch views.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取公共参数
     * @param module 模块
     * @param action 方法
     * @return 公共参数
     */
    public static Map<String, String> getCommonParams(String module, String action){
        // A new HashMap per call, so entries a caller adds for one request do not leak into other
        // requests.
        Map<String, String> params = new HashMap<>();
        // These four keys go in every map, and each apiService call shown here takes the map as
        // its first argument. module and action pick the server operation, e.g. "Driver" and
        // "ChangePwd" for upPwd.
        params.put("__from", "android");
        params.put("__ct", UNICODE);
        params.put("module", module);
        params.put("action", action);
        return params;
    }

    /**
     * 创建api接口的
     * @return Retrofit实例
     */
    public static Retrofit creatClient(){

        // ScalarsConverterFactory makes service replies plain Strings, which is why every method
        // here parses JSON itself with GsonUtils. RxJavaCallAdapterFactory lets the service return
        // Observable<String>. Connecting may take 10 seconds, and reads and writes 30 seconds
        // each. Each call builds a new client, and the static block calls it once.
        return new Retrofit.Builder()
                .baseUrl(SERVER_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build())
                .build();
    }

    /**
     * 请求回调接口
     * @param <T> 转型
     */
    public interface ResponseListener<T>{
        /**
         * Runs on the main thread with the parsed result or a built CommonResult. For most methods
         * here null means a failed request or an empty reply, so implementations must check for
         * null before use.
         */
        void onResponse(T data);
    }
}
