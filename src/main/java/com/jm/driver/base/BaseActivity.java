/*
 * Base for screens that fixes the start-up order: onCreate sets the layout from getLayoutID, binds
 * views, then calls init. onResume and onDestroy keep AppManger's currentActivity on the last
 * resumed screen until that screen is destroyed. One progress dialog is created on demand and
 * reused, and an optional Handler forwards its messages to handMsg.
 */
package com.jm.driver.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jm.driver.manger.AppManger;

/**
 * 所有界面的基类：设置布局，ButterKnife 绑定控件，再调用 init()
 */
public abstract class BaseActivity extends Activity {

    /**
     * 由 initHandler() 创建，消息交给 handMsg 处理
     */
    protected Handler handler;
    private ProgressDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // 找到 X_ViewBinder 并绑定；没有的界面什么都不做
        ButterKnife.bind(this);
        // Runs after binding, so bound fields are ready inside init.
        init();
    }

    public abstract int getLayoutID();

    public abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        //当前在前台的界面
        AppManger.getInstance().currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disProDialog();
        // Cleared only here, so a screen sent to the background still serves as currentActivity.
        if (AppManger.getInstance().currentActivity == this) {
            AppManger.getInstance().currentActivity = null;
        }
    }

    /**
     * Not called by this class; until a subclass calls it, handler stays null.
     */
    protected void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handMsg(msg);
            }
        };
    }

    /**
     * 处理 handler 的消息，子类覆盖
     */
    protected void handMsg(Message msg) {
    }

    public void showProDialog(String title, String msg) {
        showProDialog(title, msg, true);
    }

    public void showProDialog(String title, String msg, boolean cancelable) {
        // Created once, so later calls only change its text and cancelable flag.
        if (proDialog == null) {
            proDialog = new ProgressDialog(this);
        }
        proDialog.setTitle(title);
        proDialog.setMessage(msg);
        proDialog.setCancelable(cancelable);
        // Skips show() if the dialog is already visible, so a second call just updates the text,
        // or if the screen is finishing.
        if (!proDialog.isShowing() && !isFinishing()) {
            proDialog.show();
        }
    }

    public void disProDialog() {
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }
    }

    public void displayShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
