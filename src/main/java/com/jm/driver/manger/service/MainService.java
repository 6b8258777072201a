/*
 * Runs as a bound service that drives two repeating jobs through one Handler: uploading the
 * driver's location and checking reservation orders. Binding starts the location upload when
 * AppManger reports that sending is on, and it also initializes the push SDK. Each handled message
 * clears any pending copy of its own kind, does its work, then schedules itself again. Because of
 * that, repeated start calls keep at most one message of each kind pending. The stop methods end a
 * loop by removing its pending message.
 */
package com.jm.driver.manger.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.igexin.sdk.PushManager;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.push.cmd.ControlCmd;
import com.jm.driver.manger.task.CheckYydTask;
import com.jm.driver.utils.ThreadManger;
import com.library.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainService extends Service {
    private static final int WHAT_SEND_LOC = 1;
    private static final int WHAT_REFRESH_YYDCHECK = 2;//刷新预约单
    private static final int REFRESH_TIME_SENDLOC = 1000 * 15;
    private static final int REFRESH_TIME_YYDCHECK = 1000 * 60 * 3;//预约单检测时间


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if(AppManger.getInstance().isSendLoc()){
            //在线
            startSendLoc();
        }
        LogUtil.log("push","个推初始化");
        PushManager.getInstance().initialize(getApplicationContext());
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Drops the self-rescheduling location and reservation messages with the service.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public class LocalBinder extends Binder {
        public MainService getMainService() {
            return MainService.this;
        }
    }

    public void startSendLoc() {
        LogUtil.log(MainService.class, "开启上传定位");
        handler.sendEmptyMessage(WHAT_SEND_LOC);
    }

    public void requestSendLoc() {
        LogUtil.log("applog", "立刻上传定位");
        // Removing the pending message first makes the upload run now and restarts the 15-second
        // interval from this moment.
        handler.removeMessages(WHAT_SEND_LOC);
        handler.sendEmptyMessage(WHAT_SEND_LOC);
    }

    public void stopSendLoc() {
        handler.removeMessages(WHAT_SEND_LOC);
    }

    public void startRefreshYYD() {
        handler.sendEmptyMessage(WHAT_REFRESH_YYDCHECK);
    }

    public void stopRefreshYYD() {
        handler.removeMessages(WHAT_REFRESH_YYDCHECK);
    }

    /**
     * No Looper is given, so messages run on the thread that created the service.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_SEND_LOC:
                    LogUtil.log("applog", "上传定位:what");
                    handler.removeMessages(WHAT_SEND_LOC);
                    handSendLocation();
                    handler.sendEmptyMessageDelayed(WHAT_SEND_LOC, REFRESH_TIME_SENDLOC);
                    break;
                case WHAT_REFRESH_YYDCHECK:
                    handler.removeMessages(WHAT_REFRESH_YYDCHECK);
                    // The reservation check runs on the ThreadManger pool, keeping this handler's
                    // thread free; it repeats every 3 minutes.
                    ThreadManger.getInstance().exec(new CheckYydTask(getApplicationContext()));
                    handler.sendEmptyMessageDelayed(WHAT_REFRESH_YYDCHECK, REFRESH_TIME_YYDCHECK);
                    break;
            }
        }
    };

    private void handSendLocation() {
        LogUtil.log("applog", "立刻上传定位:handSendLocation");
        BDLocation location = AppManger.getInstance().currentLocation;
        // With no location yet, nothing is sent, but the loop still reschedules itself.
        if (location != null) {

            // 61 is BDLocation.TypeGpsLocation, so only a GPS fix counts as located.
            boolean isLocated = location.getLocType() == 61;
            int status = 2;
            float speed = location.getSpeed();
            // The heading is halved with truncation, e.g. 271.0 degrees becomes 135.
            int direction = (int) (location.getDirection() / 2);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
            // Formats the device's local time as 12 digits, e.g. 250314093005.
            String time = simpleDateFormat.format(new Date());

            String pushMsg = ControlCmd.getPushPositionMsg(isLocated, status, location.getLatitude() + "", location.getLongitude() + "", speed, direction, time);
            AppManger.getInstance().sendMsg(pushMsg);
        }
    }


}
