/*
 * Holds app-wide session state in one lazily created instance: the driver, current activity, push
 * client id, last location, push token and a serial counter. loginSuccess starts location, the YYD
 * check, location sending for "mob" terminals, token retrieval and a driver-details fetch;
 * driverExit clears the driver and stops those services. The token and push id can arrive in
 * either order, and whichever setter sees both present binds them on the server. The driver record
 * and token are kept in ACache keyed by work number, and init must supply a Context before the
 * cache, resources or location are used.
 */
package com.jm.driver.manger;

import android.content.Context;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.base.BaseApplication;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiCommonT;
import com.jm.driver.bean.api.Token;
import com.jm.driver.bean.event.ExitEvent;
import com.jm.driver.bean.event.UserInfoRefreshEvent;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.manger.api.PushWorks;
import com.jm.driver.manger.push.cmd.ControlCmd;
import com.jm.driver.utils.ModuleUtils;
import com.library.cache.ACache;
import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.library.utils.SpUtils;
import com.library.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *   全局变量管理类
 */
public class AppManger {

    private static AppManger instance;

    public DriverInfo driver;//司机的信息
    public BaseActivity currentActivity;//当前的activity
    public String gtCID;//个推设备的唯一标识
    public BDLocation currentLocation;//司机当前定位
    public String token;//与联网建立连接的身份标识
    public int serial_no=0;

    private ACache aCache;
    private LocationManger locationManger;
    private Context context;

    private AppManger() {
    }

    /**
     * Built on the first call; every caller shares this one object, so driver, token and gtCID are
     * seen by all screens.
     */
    public static AppManger getInstance() {
        if (instance == null) {
            instance = new AppManger();
        }
        return instance;
    }

    /**
     * The stored Context is reused by toasts, string lookups, ACache and LocationManger; showTip
     * silently skips when none has been set.
     */
    public void init(Context context){
        this.context=context;
    }

    public void showTip(String desc){
        if(context!=null){
            Toast.makeText(context,desc,Toast.LENGTH_SHORT).show();
        }
    }

    public String getResourceString(int resId){
        return context.getString(resId);
    }

    /** 保存token */
    public void setToken(String token) {
        LogUtil.log("token","setToken()");
        this.token=token;
        if(aCache==null){
            aCache=ACache.get(context);
        }
        // The token is cached under "<workNo>_token" for 60*60*120 = 432,000 seconds, five days.
        // driver must already be set here.
        aCache.put(driver.getWorkNo()+"_token",token,60*60*120);

        //如果token获取到了并且gtid也获取到了，就联网绑定gt和token
        if(!StringUtils.isEmpty(gtCID)){
            bindGtID(gtCID);
        }else{
            LogUtil.log("token","setToken  gtid is null");
        }
    }

    /** 保存个推id */
    public void setGtCID(String gtid){
        this.gtCID=gtid;
        //已有token时立即联网绑定个推id
        if(!StringUtils.isEmpty(token)){
            bindGtID(gtid);
        }
    }

    public void bindGtID(String _gtCID){
        LogUtil.log("token","bindGtID()");
        // The server reply is used only to log success.
        PushWorks.bindGtID(_gtCID, new ApiWorks.ResponseListener<ApiCommonT>() {
            @Override
            public void onResponse(ApiCommonT apiCommonT) {
                if(apiCommonT!=null&& ModuleUtils.handCommon(apiCommonT.getCode())){
                    LogUtil.log("token","联网绑定gt 成功");
                }
            }
        });
    }

    /** 获取token */
    public void getToken(boolean isRefresh){
        LogUtil.log("token","getToken() isRefresh:"+isRefresh);
        if(driver==null){
            LogUtil.log("token","getToken driver is null");
        }else{
            // Without isRefresh a cached token is reused; setToken then re-puts it, which restarts
            // its five-day lifetime, and binds the push id again. isRefresh skips the cache and
            // always asks the server.
            if(!isRefresh){
                if(aCache==null){
                    aCache=ACache.get(context);
                }
                String cacheToken=aCache.getAsString(driver.getWorkNo()+"_token");
                if(!StringUtils.isEmpty(cacheToken)){
                    setToken(cacheToken);
                    return;
                }
            }

            // The request carries the driver's phone, an app tag from the string resources and the
            // app version name.
            PushWorks.getToken(driver.getMobilePhone(),getResourceString(R.string.appbz), AppUtils.getVersionName(context),new ApiWorks.ResponseListener<Token>() {
                @Override
                public void onResponse(Token _token) {
                    if(_token!=null){
                        setToken(_token.getToken());
                    }
                }
            });
        }
    }

    /**
     * 登录成功
     */
    public void loginSuccess(Context context,DriverInfo driver){
        LogUtil.log("user","登录成功");
        this.driver=driver;
        // The work number is remembered and the phone saved as last login; driverExit later blanks
        // only the remembered work number.
        SpUtils.setParam(context, Constants.SP_DRIVER_REMBER,driver.getWorkNo());
        SpUtils.setParam(context,Constants.SP_DRIVER_LASTLOGIN,driver.getMobilePhone());

        startLocation();
        startCheckYYD();
        // Location sending to the console is started only when the terminal type is "mob"; local
        // location tracking starts for every driver.
        if(isSendLoc()){
            startSendLocToControl();
        }
        // false means a still-valid cached token is tried before the server is asked.
        getToken(false);
        refreshDriverDetails(driver.getWorkNo());
    }

    //终端类型为mob时由本机发送定位
    public boolean isSendLoc(){
        // Null-safe; getInstance() returns this same object, so it reads the same driver field.
        return driver==null?false:"mob".equals(getInstance().driver.getTerminalType());
    }

    /**
     * 刷新司机缓存
     */
    private void refreshDriverCache(DriverInfo driver){
        if(aCache==null){
            aCache=ACache.get(context);
        }
        // The entry is removed and re-put, so each refresh gives the record a fresh 60*60*48 =
        // 172,800 seconds, two days.
        aCache.remove(driver.getWorkNo());
        aCache.put(driver.getWorkNo(),driver,60*60*48);
    }

    /**
     * 获取司机的详细信息
     */
    private void refreshDriverDetails(final String workNo){
        ApiWorks.getDriverDetails(workNo, new ApiWorks.ResponseListener<DriverInfo>() {
            @Override
            public void onResponse(DriverInfo driverInfo) {
                // A reply that arrives after this driver logged out is dropped.
                if(driverInfo!=null&&driver!=null&&workNo.equals(driver.getWorkNo())){
                    LogUtil.log("user","司机的详细信息："+driverInfo.toString());
                    refreshDriverInfo(driverInfo);
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public void driverExit(){
        // driver is cleared first, so detail replies still in flight are dropped and sendMsg stops
        // sending. token and gtCID are kept.
        driver=null;
        SpUtils.setParam(context, Constants.SP_DRIVER_REMBER,"");
        LogUtil.log("applog","司机退出");

        EventBus.getDefault().post(new ExitEvent());
        stopLocation();
        stopSendLocToControl();
        stopCheckYYD();
    }

    //上班
    public void driverOnDuty(){
        TtsManger.getInstance().speak("开始接单");
        String cmd=ControlCmd.getDriverWorkStatus(Constants.STATUS_DUTY_ON, ModuleUtils.getUniquePsuedoID(context));
        sendMsg(cmd);
    }

    //下班
    public void driverOffDuty(){
        String cmd=ControlCmd.getDriverWorkStatus(Constants.STATUS_DUTY_OFF, ModuleUtils.getUniquePsuedoID(context));
        sendMsg(cmd);

        // Ending a shift resets the per-shift order count that qdSuccess increments.
        SpUtils.setParam(context,Constants.SP_DRIVER_DUTY_ORDERCOUNT,0);
    }

    //累计当班单数并返回
    public int qdSuccess(){
        // The count is read from preferences as an Object and cast to int, then stored again.
        // Example: stored 2 gives 3, which is saved and returned.
        int count=(int) SpUtils.getParam(context,Constants.SP_DRIVER_DUTY_ORDERCOUNT,0);
        count++;
        SpUtils.setParam(context,Constants.SP_DRIVER_DUTY_ORDERCOUNT,count);

        return count;
    }

    /**
     * 保存司机信息
     */
    public void refreshDriverInfo(DriverInfo _driver){
        if(driver!=null){
            // When a driver is already set, these four values come from the in-memory record, so a
            // details refresh never changes car status, driver type, child type or terminal type.
            _driver.setCarStatus(driver.getCarStatus());
            _driver.setDriverType(driver.getDriverType());
            _driver.setDriverChildType(driver.getDriverChildType());
            _driver.setTerminalType(driver.getTerminalType());
        }

        // The new record is cached before it replaces driver, and UserInfoRefreshEvent is posted
        // only after the swap, so subscribers read the new data.
        refreshDriverCache(_driver);
        driver=_driver;

        EventBus.getDefault().post(new UserInfoRefreshEvent());
    }

    /**
     * 根据key从缓存中拿取数据
     */
    public Object getAcacheByKey(String key){
        if(aCache==null){
            aCache=ACache.get(context);
        }

        return aCache.getAsObject(key);
    }

    public void startCheckYYD(){
        if(BaseApplication.getInstance().mainService!=null){
            BaseApplication.getInstance().mainService.startRefreshYYD();
        }
    }
    public void stopCheckYYD(){
        if(BaseApplication.getInstance().mainService!=null){
            BaseApplication.getInstance().mainService.stopRefreshYYD();
        }
    }

    /**
     * 终端类型为mob且司机类型为2
     */
    public boolean isYzc(){
        // Unlike isSendLoc, driver must be non-null here.
        return driver.getTerminalType().equals("mob")&& driver.getDriverType()==Constants.DEF_DRIVER_TYPE_SPECAR;
    }

    /**
     * 开启发送定位到控制台
     */
    private void startSendLocToControl(){
        if(BaseApplication.getInstance().mainService!=null){
            BaseApplication.getInstance().mainService.startSendLoc();
        }
    }
    private void stopSendLocToControl(){
        if(BaseApplication.getInstance().mainService!=null){
            BaseApplication.getInstance().mainService.stopSendLoc();
        }
    }

    public void sendMsg(String msg){
        // Messages need both a logged-in driver and a known push id; otherwise they are dropped
        // without notice.
        if(driver!=null&&!StringUtils.isEmpty(gtCID)){
            PushWorks.pushMsg(msg,null);
        }
    }

    /**
     * The LocationManger is created and given the Context once; later calls just start the same
     * client again.
     */
    public void startLocation(){
        if(locationManger==null){
            locationManger=new LocationManger();
            locationManger.init(context);
        }
        locationManger.start();
    }

    public void stopLocation(){
        if(locationManger!=null){
            locationManger.stop();
        }
    }

    /**
     * Does nothing until startLocation has created the manager.
     */
    public void requestLocation(){
        if(locationManger!=null){
            locationManger.request();
        }
    }
}
