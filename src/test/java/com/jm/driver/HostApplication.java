package com.jm.driver;

import android.content.ComponentName;
import android.content.Intent;

import com.jm.driver.base.BaseApplication;
import com.jm.driver.manger.service.MainService;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part (what Android does for the app): before BaseApplication binds its services, create them and
 * register their binders, so bindService reaches onServiceConnected as on a device. Adds nothing to the app.
 */
public class HostApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // 主服务，BaseApplication.onCreate 立即绑定
        host(MainService.class, Robolectric.buildService(MainService.class).create().get());
        // FileDownloader 下载时绑定的服务（默认单独进程模式）
        host(FileDownloadService.SeparateProcessService.class,
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get());
        // one JVM hosts both of FileDownloader's processes: the new service took the shared message flow, the app's side gets it back
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        super.onCreate();
    }

    private void host(Class<?> cls, android.app.Service service) {
        Intent intent = new Intent(this, cls);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(this, cls), service.onBind(intent));
    }
}
