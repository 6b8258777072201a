/*
 * Builds an app-update dialog entirely in code and keeps references to its views in fields. The
 * constructor builds the view tree, and setCommon fills in the texts and wires the three clickable
 * views. Until setCommon runs, cancel, update and close have no click listeners. During a
 * download, showProcess swaps the button row for the progress row, and repeated refreshProcess
 * calls then move the bar and its percentage label.
 */
package com.library.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.utils.DensityUtils;

/**
 * 版本更新对话框：版本号、标题、更新内容，“以后再说”“立即更新”按钮和右上角关闭；
 * 开始下载后 showProcess 显示进度条，refreshProcess 刷新进度（0-100）
 */
public class UpAppDlg extends Dialog {

    private TextView tv_title;
    private TextView tv_version;
    private TextView tv_content;
    private ImageView iv_close;
    private Button btn_cancel;
    private Button btn_update;
    private LinearLayout ll_btns;
    private LinearLayout ll_process;
    private ProgressBar pb_process;
    private TextView tv_process;

    public UpAppDlg(Context context) {
        super(context);
        // Android requires window features to be requested before content is set, so this call has
        // to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView(context));
        if (getWindow() != null) {
            // A plain white window background replaces the one from the dialog theme.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    private View createView(Context context) {
        // pad is in pixels; it is used whole for outer and row spacing and halved for the version
        // and percentage text.
        int pad = DensityUtils.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(DensityUtils.dip2px(context, 280));

        LinearLayout ll_top = new LinearLayout(context);
        ll_top.setGravity(Gravity.CENTER_VERTICAL);
        tv_title = new TextView(context);
        tv_title.setTextColor(0xFF333333);
        tv_title.setTextSize(18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        // Zero width with weight 1 lets the title take all the room left beside the fixed 32 dp
        // close icon.
        ll_top.addView(tv_title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        iv_close = new ImageView(context);
        iv_close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        iv_close.setContentDescription("关闭");
        int closeSize = DensityUtils.dip2px(context, 32);
        ll_top.addView(iv_close, new LinearLayout.LayoutParams(closeSize, closeSize));
        root.addView(ll_top);

        tv_version = new TextView(context);
        tv_version.setTextColor(0xFF666666);
        tv_version.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tv_version);

        tv_content = new TextView(context);
        tv_content.setTextColor(0xFF333333);
        root.addView(tv_content);

        ll_process = new LinearLayout(context);
        ll_process.setGravity(Gravity.CENTER_VERTICAL);
        ll_process.setPadding(0, pad, 0, 0);
        // The progress row starts hidden; only showProcess makes it visible.
        ll_process.setVisibility(View.GONE);
        // The horizontal style gives a determinate bar; its max of 100 matches the range that
        // refreshProcess clamps to.
        pb_process = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pb_process.setMax(100);
        ll_process.addView(pb_process, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tv_process = new TextView(context);
        tv_process.setTextColor(0xFF333333);
        tv_process.setPadding(pad / 2, 0, 0, 0);
        tv_process.setText("0%");
        ll_process.addView(tv_process);
        root.addView(ll_process);

        ll_btns = new LinearLayout(context);
        ll_btns.setPadding(0, pad, 0, 0);
        btn_cancel = new Button(context);
        btn_cancel.setText("以后再说");
        btn_cancel.setTextColor(0xFF333333);
        btn_cancel.setBackgroundColor(0xFFE0E0E0);
        // Both buttons get zero width and weight 1, so they split the row equally; the update
        // button's left margin is the gap between them.
        ll_btns.addView(btn_cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btn_update = new Button(context);
        btn_update.setText("立即更新");
        btn_update.setTextColor(Color.WHITE);
        btn_update.setBackgroundColor(0xFF1E88E5);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = pad;
        ll_btns.addView(btn_update, lp);
        root.addView(ll_btns);
        return root;
    }

    /**
     * 设置内容与按钮事件；取消和关闭会先关闭对话框再回调，更新只回调
     * @param version 新版本号
     * @param title   标题，空时显示“发现新版本”
     * @param content 更新内容
     */
    public void setCommon(String version, String title, String content, final View.OnClickListener cancelListener,
                          final View.OnClickListener updateListener, final View.OnClickListener closeListener) {
        tv_title.setText(TextUtils.isEmpty(title) ? "发现新版本" : title);
        // A null version still shows the label, with nothing after it.
        tv_version.setText("最新版本：" + (version == null ? "" : version));
        tv_content.setText(content);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog stays open here, the caller can switch this same dialog to
                // its progress row with showProcess.
                if (updateListener != null) {
                    updateListener.onClick(v);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
    }

    /**
     * 开始下载：隐藏按钮，显示进度
     */
    public void showProcess() {
        // With the button row gone, cancel and update can no longer be tapped; the close icon in
        // the top row stays.
        ll_btns.setVisibility(View.GONE);
        ll_process.setVisibility(View.VISIBLE);
        // The bar restarts at 0% each time the progress row is shown.
        refreshProcess(0);
    }

    /**
     * 刷新下载进度（百分比）
     */
    public void refreshProcess(int process) {
        // Out-of-range input is clamped rather than rejected: -5 shows 0%, 150 shows 100% and 42
        // shows 42%.
        int value = Math.max(0, Math.min(100, process));
        pb_process.setProgress(value);
        tv_process.setText(value + "%");
    }
}
