/*
 * Does the splash screen's network work and reports results through EventBus rather than return
 * values. checkAppVersion() posts an UpEvent carrying the server response. downApp() downloads an
 * APK with FileDownloader and posts a DownLoadEvent: type 2 for progress, type 3 on completion
 * with the file path, and type 4 on error. SplashPresenterImpl listens for these events and turns
 * them into view calls.
 */
package com.jm.driver.core.splash;

import com.jm.driver.bean.api.ApiUpVersion;
import com.jm.driver.bean.event.DownLoadEvent;
import com.jm.driver.bean.event.UpEvent;
import com.jm.driver.manger.api.ApiWorks;
import com.library.utils.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SplashInteractorImpl implements SplashInteractor {

    @Override
    public void checkAppVersion() {
        ApiWorks.checkAppVersion(new ApiWorks.ResponseListener<ApiUpVersion>() {
            @Override
            public void onResponse(ApiUpVersion upVersion) {
                // The response is forwarded as is; the presenter ignores a null one.
                EventBus.getDefault().post(new UpEvent(upVersion));
            }
        });
    }

    @Override
    public void downApp(String apk_url, String apk_path) {
        File file = new File(apk_path);
        // mkdirs() also creates any missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Uses a fixed file name, "<dir>/temp.apk", so each download replaces the last. The old
        // file is deleted first so that a stale copy is never installed.
        apk_path = apk_path + File.separator + "temp.apk";
        File apk = new File(apk_path);
        if (apk.exists()) {
            apk.delete();
        }
        LogUtil.log(SplashInteractorImpl.class, "down app:" + apk_path + "---" + apk_url);
        FileDownloader.getImpl().create(apk_url)
                .setPath(apk_path)
                .setListener(new FileDownloadListener() {
                                 @Override
                                 protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                 }

                                 @Override
                                 protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                     // The float cast avoids integer division: 512 of 2048 bytes
                                     // gives 0.25 × 100 = 25, whereas int division would give 0.
                                     // If totalBytes is 0, the result is NaN or infinity, which
                                     // the int cast turns into 0 or Integer.MAX_VALUE.
                                     int process = (int) (((float) soFarBytes / totalBytes) * 100);
                                     LogUtil.log(SplashInteractorImpl.class, "down progress:" + process);
                                     // Type 2 matches the progress branch in
                                     // SplashPresenterImpl.handDownLoadEvent.
                                     DownLoadEvent downLoadEvent = new DownLoadEvent(2);
                                     downLoadEvent.setProcess(process);
                                     EventBus.getDefault().post(downLoadEvent);
                                 }

                                 @Override
                                 protected void completed(BaseDownloadTask task) {
                                     LogUtil.log(SplashInteractorImpl.class, "down completed:" + task.getPath());
                                     DownLoadEvent downLoadEvent = new DownLoadEvent(3);
                                     // task.getPath() returns the temp.apk path set above, which
                                     // is later passed to the installer.
                                     downLoadEvent.setApk_path(task.getPath());
                                     EventBus.getDefault().post(downLoadEvent);
                                 }

                                 @Override
                                 protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                 }

                                 @Override
                                 protected void error(BaseDownloadTask task, Throwable e) {
                                     LogUtil.log(SplashInteractorImpl.class, "down error:" + e.toString());
                                     // Type 4 makes the presenter call downError(), which re-runs
                                     // the version check.
                                     DownLoadEvent downLoadEvent = new DownLoadEvent(4);
                                     downLoadEvent.setErrorMsg(e.toString());
                                     EventBus.getDefault().post(downLoadEvent);
                                 }

                                 @Override
                                 protected void warn(BaseDownloadTask task) {
                                     LogUtil.log(SplashInteractorImpl.class, "down warn:");
                                 }
                             }

                ).

                        start();
    }
}
