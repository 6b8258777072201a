/*
 * Sets up the app once per main process: it stores itself as a static instance, starts crash
 * capture, the activity manager, the Baidu map SDK, TTS and the image loader, then binds
 * MainService. Only FileDownloader is initialised in every process. Until the bind finishes,
 * mainService stays null, so callers must expect null for a while after startup.
 */
package com.jm.driver.base;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.mapapi.SDKInitializer;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.TtsManger;
import com.jm.driver.manger.service.MainService;
import com.jm.driver.utils.UIHelper;
import com.library.utils.AppException;
import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * <pre>
 *     desc  : 项目application基类
 * </pre>
 */
public class BaseApplication extends Application {

    /**
     * Assigned only in init when the main-process check passes, so getInstance returns null in any
     * other process.
     */
    private static BaseApplication instance;
    /**
     * Filled asynchronously in onServiceConnected. onServiceDisconnected leaves it unchanged.
     */
    public MainService mainService;

    /**
     * 获得全局Application对象。
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // The step order matters: instance is set before the managers are started.
        if (AppUtils.isProcessRunning(getApplicationContext())) {
            // 只有主进程运行的时候才需要初始化
            LogUtil.log("app", "全局初始化！");
            instance = this;
            // 全局异常捕获
            AppException.getInstance().init(getApplicationContext());
            //activity管理类
            AppManger.getInstance().init(getApplicationContext());
            // 百度地图
            SDKInitializer.initialize(getApplicationContext());
            // 初始化tts服务
            TtsManger.getInstance().init(getApplicationContext());
            // start is called only after init has been given the application context.
            TtsManger.getInstance().start();
            // 加载图片初始化
            UIHelper.initImageLoader(getApplicationContext());
            bindMainService();
        }
        // This sits outside the if, so it also runs in non-main processes.
        FileDownloader.init(getApplicationContext());
    }


    /**
     * 绑定主服务
     */
    public void bindMainService() {
        // A new bind is made unless a binder is held and the service is also reported running, so
        // a null mainService always causes a bind.
        if (mainService != null && AppUtils.isServiceRunning(getApplicationContext(), MainService.class.getName())) {
            LogUtil.log_d(BaseApplication.class, "主服务已经启动，无须再启动");
        } else {
            ServiceConnection sc = new ServiceConnection() {

                public void onServiceConnected(ComponentName name, IBinder service) {
                    LogUtil.log_d(BaseApplication.class, "主服务启动，绑定成功！");
                    // The cast needs the binder to be MainService.LocalBinder, which holds for a
                    // bind within the same process.
                    mainService = ((MainService.LocalBinder) service).getMainService();
                }

                public void onServiceDisconnected(ComponentName name) {
                }
            };
            Intent bindIntent = new Intent(getApplicationContext(), MainService.class);
            // BIND_AUTO_CREATE creates the service if needed. The call returns before the
            // connection arrives, so mainService is not yet set here.
            bindService(bindIntent, sc, Context.BIND_AUTO_CREATE);

        }

    }

}
