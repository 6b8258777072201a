package com.jm.driver.manger.api;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 接口定义：都发到 api，params 为 ApiWorks.getCommonParams(module, action)，返回 json 字符串
 */
public interface ApiService {

    /*检查更新 Public/CheckVersion*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> checkNewVersion(@FieldMap Map<String, String> params, @Field("VersionNo") String versionNo, @Field("PlatForm") String platForm, @Field("AppType") String appType);

    /*当前的抢单量 Order/getAllOrderQty4Driver*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getQdCount(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*司机登录 Driver/DriverLoginCheck，密码已加密*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> login(@FieldMap Map<String, String> params, @Field("MobilePhone") String phoneNo, @Field("Password") String pwd, @Field("VerifyCode") String verifyCode);

    /*司机类型 Driver/ReturnDriverType*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getDriverCarType(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*司机详情 Driver/GetDriverDetail*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getDriverDetails(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("VerifyCode") String verifyCode);

    /*司机个人主页 Driver/GetDriverPersonPage*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getDriverInfoDetails(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("VerifyCode") String verifyCode);

    /*今日收入 Driver/GetDriverTodayInfo*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getTodaySr(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*上下班状态 Driver/GetDriverWorkState*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getDriverStatus(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*历史订单 Driver/GetHistoryOrderByDriver，页码从1开始*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getOrderHistrory(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("PageSize") int pageSize, @Field("CurrentPage") int currentPage);

    /*发送验证码 Public/SendAuthCode*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> sendAuthCode(@FieldMap Map<String, String> params, @Field("MobilePhone") String phoneNo, @Field("CodeType") String codeType);

    /*手机号是否已注册 Public/IsUniquePhone*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> isUniquePhone(@FieldMap Map<String, String> params, @Field("MobilePhone") String phoneNo, @Field("UserType") String userType, @Field("VerifyCode") String verifyCode);

    /*公司列表 Driver/GetCompanyList*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getCompanyList(@FieldMap Map<String, String> params, @Field("SearchKey") String searchKey);

    /*注册 Driver/DriverRegister，密码已加密*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> driverRegister(@FieldMap Map<String, String> params, @Field("MobilePhone") String phoneNo, @Field("Password") String pwd,
                                      @Field("CompanyId") String companyId, @Field("Name") String driverName, @Field("TaxiDriverPermitNumber") String permitNumber,
                                      @Field("CarNo") String carNo, @Field("IDCard") String idCard, @Field("HeadImg") String headImg, @Field("PermitImg") String permitImg);

    /*校验验证码 Public/AuthenticatePhoneByCode*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> checkYzm(@FieldMap Map<String, String> params, @Field("MobilePhone") String phoneNo, @Field("AuthCode") String authCode, @Field("CodeType") String codeType);

    /*上传图片 Public/UpImage，base64 已经 URLEncoder 编码*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> upImg(@FieldMap Map<String, String> params, @Field("ImgBase64") String imgBase64);

    /*修改密码 Driver/ChangePwd，密码已加密*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> upPwd(@FieldMap Map<String, String> params, @Field("OldPassword") String oldPwd, @Field("NewPassword") String newPwd, @Field("DriverID") String driverID, @Field("VerifyCode") String verifyCode);

    /*重置密码 Driver/ResetPassword，密码为明文*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> resetPwd(@FieldMap Map<String, String> params, @Field("Password") String pwd, @Field("MobilePhone") String phoneNo, @Field("VerifyCode") String verifyCode);

    /*已绑定的提现账户 Driver/GetBankBindingData*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getPayBindingData(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("VerifyCode") String verifyCode, @Field("Type") int type);

    /*绑定支付宝或银行卡 Driver/SetBankBindingData_M*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> SetBankBindingData_M(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("AccountName") String accountName, @Field("Account") String account,
                                            @Field("BankCode") String bankCode, @Field("Type") int type, @Field("Province") String province, @Field("City") String city);

    /*钱包信息 Driver/GetDriverPochetInfo_All*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getDriverPocketInfo(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*申请提现 Pocket/UpdateRechareMent_M，金额已加密*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> updateRechareMent_M(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("TradeType") String tradeType, @Field("TradeAccount") String tradeAccount, @Field("TradeFair") String tradeFair);

    /*提现记录 Driver/GetRechargeDetail*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getTxHistory(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*收入记录 Driver/GetIncomeDetail，页码从1开始*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getSrHistory(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("PageSize") int pageSize, @Field("CurrentPage") int currentPage);

    /*接单设置 Driver/SetDriverRarelyDuty*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> setDriverRarelyDuty(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("DutyType") String dutyType, @Field("MobilePhone") String phoneNo,
                                           @Field("DestinationAddr") String address, @Field("SearchRadius") String radius, @Field("ChangeWorkTime") String changeTime, @Field("ForwardTime") String forwardTime);

    /*接单设置信息 Driver/GetRarelyDutyStateAll_M*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getDutyInfo(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*接单设置开关 Driver/SetDriverDutyState*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> SetDriverDutyState(@FieldMap Map<String, String> params, @Field("DriverID") String driverID, @Field("DutyType") String dutyType, @Field("IsOn") String isOn);

    /*订单详情 Order/GetSignalOrderDetail_All_D*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getOrderDetails(@FieldMap Map<String, String> params, @Field("OrderID") String orderID);

    /*预约单列表 Order/getYYOrderDetail*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getYYDList(@FieldMap Map<String, String> params, @Field("DriverID") String driverID);

    /*未完成的订单 Driver/getOrderStatus_M*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getOrderNotFinish(@FieldMap Map<String, String> params, @Field("CarNo") String carNo, @Field("DriverID") String driverID);

    /*订单费用 Z_Cost/GetCurrentdata*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getOrderJf(@FieldMap Map<String, String> params, @Field("OrderID") String orderID);

    /*联网中心：获取token Push/GetToken*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> getToken(@FieldMap Map<String, String> params, @Field("phone") String phone, @Field("appbz") String appbz, @Field("version") String version);

    /*联网中心：绑定个推ID Push/BindGtID*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> bindGtID(@FieldMap Map<String, String> params, @Field("token") String token, @Field("cid") String cid);

    /*联网中心：上传指令 Push/PushMsg，msg 为十六进制的帧*/
    @FormUrlEncoded
    @POST("api")
    Observable<String> pushMsg(@FieldMap Map<String, String> params, @Field("token") String token, @Field("msg") String msg);
}
