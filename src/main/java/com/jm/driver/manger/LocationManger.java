/*
 * Wraps the Baidu LocationClient. init stores the Context; start builds the client on first use
 * with fixed options and one listener, then starts it; stop and request act only once a client
 * exists. Each non-null fix goes to the optional LocationListener, is posted on the EventBus and
 * is stored as AppManger's currentLocation.
 */
package com.jm.driver.manger;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.library.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class LocationManger {
    private Context context;
    private LocationClient locationClient;
    private LocationListener locationListener;

    public void init(Context context){
        this.context=context;
    }

    /**
     * Without init, start does nothing. The client and its options are built only on the first
     * start; later starts reuse them.
     */
    public void start(){
        if(context!=null){
            if(locationClient==null){
                locationClient=new LocationClient(context);
                locationClient.setLocOption(getBdMapOption());
                locationClient.registerLocationListener(new myBdLocationListener());
            }
            locationClient.start();
        }
    }

    public void stop(){
        if(locationClient!=null){
            locationClient.stop();
        }
    }

    //请求定位数据
    public void request(){
        if(locationClient!=null){
            locationClient.requestLocation();
        }
    }

    /** 设置定位监听 */
    public void setLocationListener(LocationListener _locationListener){
        locationListener=_locationListener;
    }

    /** 定位参数配置 */
    private LocationClientOption getBdMapOption(){
        LocationClientOption mOption=new LocationClientOption();
        // 设置定位模式。不设置，默认为Hight_Accuracy
        // Battery_Saving：低功耗模式；Device_Sensors屏蔽：仅设备（Gps）模式；
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标类型，默认gc。gcj02:国测局坐标；bd09ll:百度经纬度坐标；bd09:百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        mOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔。取值大于等于1000 为时timespan定位一次。
        mOption.setScanSpan(3 * 1000);
        //可选，设置是否需要地址信息
        mOption.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        mOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        mOption.setNeedDeviceDirect(false);
        //可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        mOption.setLocationNotify(false);
        //可选，设置定位服务是否随stop一起结束
        mOption. setIgnoreKillProcess(true);
        //可选，设置是否需要地址描述
        mOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要POI列表
        mOption.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        mOption.SetIgnoreCacheException(false);
        return mOption;
    }

    private class myBdLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null fixes are ignored. The EventBus post comes before currentLocation is updated,
            // so a subscriber that reads AppManger.currentLocation instead of the posted object
            // may see the previous fix.
            if(bdLocation!=null) {
                LogUtil.log(LocationManger.class,"百度定位结果："+bdLocation.getLatitude()+","+bdLocation.getLongitude());
                if(locationListener!=null){
                    locationListener.onLocation(bdLocation);
                }
                EventBus.getDefault().post(bdLocation);
                AppManger.getInstance().currentLocation=bdLocation;
            }
        }
    }

    /**
     * Only one listener is held; setLocationListener replaces any earlier one.
     */
    public interface LocationListener{
        void onLocation(BDLocation bdLocation);
    }
}
