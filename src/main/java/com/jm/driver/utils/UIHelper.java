/*
 * Static helpers for screen code: image loader setup, confirm and dial dialogs built with
 * AlertDialog, and RecyclerView and SwipeRefreshLayout setup. initImageLoader must run before
 * ImageLoader.getInstance() displays images. getDisplayOptions supplies the memory-and-disk
 * caching defaults that initImageLoader installs.
 */
package com.jm.driver.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.weiget.UpAppDlg;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 界面相关的公共方法：图片加载、对话框、列表初始化
 */
public class UIHelper {

    /**
     * 初始化 Universal Image Loader
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(getDisplayOptions())
                .build();
        // Configures the process-wide ImageLoader singleton, so later displayImage calls use these
        // defaults unless they pass their own options.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 图片显示配置：内存和磁盘缓存
     */
    public static DisplayImageOptions getDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 版本更新对话框
     */
    public static UpAppDlg getUpVersionDlg(Context context) {
        return new UpAppDlg(context);
    }

    /**
     * 确认对话框。okText 为空时用"确定"；按钮的点击交给对应的 listener（可为空）
     */
    public static void showDialog(Context context, String title, String okText, String msg,
                                  final View.OnClickListener cancelListener, final View.OnClickListener okListener) {
        // Both buttons dismiss the dialog on their own. Each listener receives only the clicked
        // Button, looked up from the dialog by which, so existing View.OnClickListener code can be
        // reused. A null listener just lets its button close the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            // Here which is BUTTON_NEGATIVE, and getButton maps it to the cancel
                            // Button instance.
                            cancelListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .setPositiveButton(okText == null ? "确定" : okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
    }

    /**
     * 拨打电话对话框，确定后打开拨号界面
     */
    public static void showCallPhoneDialog(final Context context, final String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the call happens only if
        // the user confirms there.
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No FLAG_ACTIVITY_NEW_TASK is set here, so the context passed in should
                        // be an Activity.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                })
                .show();
    }

    /**
     * 竖直方向的列表
     */
    public static void initVritalReclyView(Context context, RecyclerView recyclerView) {
        // false means the list is not reversed: position 0 is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 下拉刷新的颜色
     */
    public static void initSwipeRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // The refresh spinner cycles through these four colors in order.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }
}
