/*
 * Runs the on-duty screen. It forwards button clicks to a DutyOnPresenter, and the presenter calls
 * back through the DutyOnView methods to update labels, open popups, show dialogs, post a
 * notification or leave the screen. While checking is on, a handler message loop asks the
 * presenter to refresh the qd list every 2 seconds. Incoming order details are shown in a popup
 * that reaches down to the top of the qd button. The yyd list appears in a popup below the count
 * bar, but only after a click sets the showYYD flag. Both popups are created on first use and
 * reused until onDestroy dismisses them.
 */
package com.jm.driver.core.dutyon;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.MvpActivity;
import com.jm.driver.bean.OrderDesc;
import com.jm.driver.bean.OrderQD;
import com.jm.driver.bean.api.ApiYYD;
import com.jm.driver.core.adapter.JdListAdapter;
import com.jm.driver.core.adapter.YydAdapter;
import com.jm.driver.core.order.details.OrderDetailsActivity;
import com.jm.driver.core.other.AppMoreActivity;
import com.jm.driver.utils.IntentUtils;
import com.jm.driver.utils.UIHelper;
import com.library.utils.DensityUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.library.weiget.DividerItemDecoration;
import com.library.weiget.SpaceItemDecoration;

import java.util.List;

public class WorkDutyOnActivity extends MvpActivity<DutyOnPresenter> implements DutyOnView {
    /**
     * Message code for the polling loop: handMsg handles it, startCheckQdList sends it and
     * stopCheckQdList removes it.
     */
    public static final int WHAT_REFRESH_LIST = 1001;
    @BindView(R.id.onduty_ssoryy)
    Button bt_change;                //切换接单模式
    @BindView(R.id.onduty_qd)
    Button bt_qd;                    //抢单
    @BindView(R.id.onduty_xb)
    Button bt_xb;                    //下班
    @BindView(R.id.onduty_rote)
    ImageView iv_rote;               //等待接单时，旋转的view
    @BindView(R.id.dutyon_fm)
    FrameLayout rl_contents;         //父级容器

    @BindView(R.id.onduty_order_countcon)
    LinearLayout ll_countcon;        //订单统计栏
    @BindView(R.id.onduty_qdcount)
    TextView tv_qdcount;             //抢单数
    @BindView(R.id.onduty_yydcount)
    TextView tv_yydcount;            //预约单数
    @BindView(R.id.ll_income_money)
    TextView tv_income;              //收入
    /**
     * Views inside the order popup. They stay null until createOrderWin inflates that popup for
     * the first time.
     */
    private ImageView iv_close;
    private ImageView iv_type;
    private PopupWindow orderWin;
    private PopupWindow yydWin;
    private RecyclerView cy_dlist;
    private TextView tv_desc;
    private TextView tv_start;
    private TextView tv_end;
    private TextView tv_tip;
    private TextView tv_bz;
    private JdListAdapter qdAdapter;
    private YydAdapter yydAdapter;

    /**
     * Set only when showYYD builds the yyd popup, and read there when the adapter is attached.
     */
    RecyclerView yydListView;
    private ObjectAnimator jdAnimator;
    /**
     * Y offset for the order popup, computed once in createOrderWin and reused by every later
     * showAtLocation call.
     */
    private int jgPostion;
    /**
     * Set by a click and cleared by showYYD. Only a refresh that follows a click opens the popup;
     * other refreshes, such as the one in onResume, leave it closed.
     */
    private boolean showYYD = false;

    @Override
    public int getLayoutID() {
        return R.layout.aty_work_duty_on;
    }

    @Override
    protected void handMsg(Message msg) {
        LogUtil.log("dutyon","current_method--->handMsg");
        super.handMsg(msg);
        switch (msg.what) {
            // Each run posts the same message again after 2000 ms, so refreshQDList repeats every
            // 2 seconds until stopCheckQdList removes the pending message.
            case WHAT_REFRESH_LIST:
                presenter.refreshQDList();
                handler.sendEmptyMessageDelayed(WHAT_REFRESH_LIST, 2000);
                break;
        }
    }

    @Override
    public void initM() {
        LogUtil.log("dutyon","current_method--->initM");
        // The handler is created first so it exists before any presenter callback, such as
        // startCheckQdList, tries to post to it.
        initHandler();
        presenter.init();
        presenter.getNotFinishOrder();
    }

    @Override
    protected void onResume() {
        LogUtil.log("dutyon","current_method--->onResume");
        super.onResume();
        // showYYD is false here unless a click is still waiting, so this refresh updates the data
        // without opening the yyd popup.
        presenter.getRefreshYYD();
        startRoteAnim();
    }

    @Override
    protected void onPause() {
        LogUtil.log("dutyon","current_method--->onPause");
        super.onPause();
        stopRoteAnim();
    }

    @Override
    protected void onDestroy() {
        LogUtil.log("dutyon","current_method--->onDestroy");
        super.onDestroy();
        // The polling message is removed before presenter is nulled. Otherwise a pending message
        // would reach handMsg and call refreshQDList on null.
        stopCheckQdList();
        presenter.destory();
        presenter = null;
        stopRoteAnim();
        jdAnimator = null;
        // Popups are dismissed while the activity window still exists, so no window is leaked.
        hideOrderWin();
        if (yydWin != null && yydWin.isShowing()) {
            yydWin.dismiss();
        }
    }

    /***
     * 等待接单时，旋转接单的图标
     */
    private void startRoteAnim() {
        LogUtil.log("dutyon","current_method--->startRoteAnim");
        iv_rote.setVisibility(View.VISIBLE);
        // The animator is built once: a full turn every 1000 ms at constant speed, repeating
        // without end. Because it runs from 0 every time, start after a cancel begins again at 0
        // degrees.
        if (jdAnimator == null) {
            jdAnimator = ObjectAnimator.ofFloat(iv_rote, "rotation", 0, 360);
            jdAnimator.setDuration(1000).setRepeatCount(Animation.INFINITE);
            jdAnimator.setInterpolator(new LinearInterpolator());
        }
        jdAnimator.start();
    }

    private void stopRoteAnim() {
        LogUtil.log("dutyon","current_method--->stopRoteAnim");
        if (jdAnimator != null) {
            // Cancel leaves the view at its current angle, so the icon is also hidden rather than
            // left tilted on screen.
            jdAnimator.cancel();
        }
        iv_rote.setVisibility(View.GONE);
    }

    @Override
    public void hideOrderWin() {
        LogUtil.log("dutyon","current_method--->hideOrderWin");
        if (orderWin != null && orderWin.isShowing()) {
            orderWin.dismiss();
        }
    }

    @Override
    public void qdSuccess(String orderID) {
        LogUtil.log("dutyon","current_method--->qdSuccess");
        startActivity(OrderDetailsActivity.getDiyIntent(this, orderID));        //进入订单详情页面(接单成功)
    }

    @Override
    public void showPayResult(String orderId) {
        LogUtil.log("dutyon","current_method--->showPayResult");
        startActivity(OrderDetailsActivity.getDiyIntent(this, orderId));           //进入订单详情页面
    }

    @Override
    public void finishAty() {
        LogUtil.log("dutyon","current_method--->finishAty");
        finish();
    }

    @Override
    public void showXBView() {
        IntentUtils.goMainActivity(this);       //跳回到主页面
        // finish removes this screen, so the back button does not return to it after navigation.
        // The same applies in showLoginView.
        finish();
    }

    @Override
    public void showLoginView() {
        IntentUtils.goLoginPage(this);      //跳回到登录页面
        finish();
    }

    @Override
    public void showWaittingDialog(String desc) {
        LogUtil.log("dutyon","current_method--->showWaittingDialog");
        showProDialog(null, desc, false);
    }

    @Override
    public void dissWaittingDialog() {
        LogUtil.log("dutyon","current_method--->dissWaittingDialog");
        disProDialog();
    }

    @Override
    public void startCheckQdList() {
        LogUtil.log("dutyon","current_method--->startCheckQdList");
        // Sends the first refresh at once. handMsg then keeps it running every 2 seconds.
        handler.sendEmptyMessage(WHAT_REFRESH_LIST);
    }

    @Override
    public void stopCheckQdList() {
        LogUtil.log("dutyon","current_method--->stopCheckQdList");
        handler.removeMessages(WHAT_REFRESH_LIST);
    }

    @Override
    public void refreshYyd(List<ApiYYD> data) {
        LogUtil.log("dutyon","current_method--->refreshYyd");
        if (showYYD) {
            showYYD(data);
        }
    }

    @Override
    public void refreshYYDCount(int count) {
        LogUtil.log("dutyon","current_method--->refreshYYDCount");
        // The count is turned into a String first. Passing an int to setText would pick the
        // overload that treats it as a resource id.
        tv_yydcount.setText(count + "");
    }

    @Override
    public void refreshSr(String sr) {
        LogUtil.log("dutyon","current_method--->refreshSr");
        tv_income.setText(sr);
    }

    @Override
    public void showTip(String showTip) {
        Toast.makeText(this, showTip, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveToFont(String desc) {
        LogUtil.log("order", "接单运行到前台去");
        //创建一个新订单通知
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        // Auto-cancel removes the notification when it is tapped. The defaults add sound,
        // vibration and lights.
        mBuilder.setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentTitle("您有新订单")
                .setContentText(desc)
                .setTicker("您有新订单");
        Intent resultIntent = new Intent(this, WorkDutyOnActivity.class);
        // SINGLE_TOP reuses this activity if it is already on top, instead of stacking a second
        // copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and replaces its extras
        // on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is fixed, so each new notification replaces the one before instead of
        // adding another.
        mNotificationManager.notify(0, mBuilder.build());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.log("dutyon","程序 onStop");
    }

    @OnClick(R.id.onduty_ssoryy)
    public void changeJD() {
        LogUtil.log("dutyon","current_method--->changeJD");
        presenter.changeQdType();
    }

    @OnClick(R.id.onduty_qd)
    public void qD() {
        LogUtil.log("dutyon","current_method--->qD");
        presenter.qd();
    }

    @OnClick(R.id.onduty_xb)
    public void xB() {
        LogUtil.log("dutyon","current_method--->xB");
        presenter.xB();
    }

    @Override
    public DutyOnPresenterImpl createPresenter() {
        LogUtil.log("dutyon","current_method--->createPresenter");
        return new DutyOnPresenterImpl(this);
    }

    @Override
    public void refreshQdType(String desc) {
        LogUtil.log("dutyon","current_method--->refreshQdType");
        bt_change.setText(desc);
    }

    @Override
    public void rereshQdStatus(String statusDesc) {
        LogUtil.log("dutyon","current_method--->rereshQdStatus");
        bt_qd.setText(statusDesc);
    }

    @Override
    public void refreshOrderList() {
        LogUtil.log("dutyon","current_method--->refreshOrderList");
        // qdAdapter exists only after the order popup has been created once. Until then this call
        // does nothing.
        if (qdAdapter != null)
            qdAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshOrderView(int orderType, String orderTime, OrderDesc orderDesc) {
        LogUtil.log("dutyon","current_method--->refreshOrderView");
        // The popup is built on the first order. createOrderWin also sets jgPostion, which must be
        // known before the popup is shown.
        if (orderWin == null)
            createOrderWin();
        if (!orderWin.isShowing())
            orderWin.showAtLocation(bt_qd, Gravity.TOP, 0, jgPostion);
        tv_desc.setText(orderDesc.getDT());
        tv_start.setText(orderDesc.getFA());
        tv_end.setText(orderDesc.getTA());
        if (!StringUtils.isEmpty(orderDesc.getSF())) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(orderDesc.getSF());
        } else {
            tv_tip.setVisibility(View.GONE);
        }
        tv_bz.setText(StringUtils.isEmpty(orderDesc.getMe()) ? "" : orderDesc.getMe());
        // For the type Constants.TYPE_ORDER_YY, the description set above is replaced by orderTime
        // and the other icon is used.
        if (orderType == Constants.TYPE_ORDER_YY) {
            iv_type.setImageResource(R.mipmap.n_def_yuyue);
            tv_desc.setText(orderTime);
        } else {
            iv_type.setImageResource(R.mipmap.n_def_shishi);
        }
    }

    @Override
    public void refreshQdDjs(String jgdjs) {
        LogUtil.log("dutyon","current_method--->refreshQdDjs");
        // The button text is built from a fixed label, a line break, the countdown value passed in
        // and the R.string.miao resource.
        bt_qd.setText("抢单\n" + jgdjs + getString(R.string.miao));
    }

    /***
     * 主要是显示接收到的新的讯息view
     */
    private void createOrderWin() {
        LogUtil.log("dutyon","current_method--->createOrderWin");
        // Reads screen positions and sizes, so it depends on the views already being laid out.
        // Before layout these come back as zero. Example: container top 200, qd button top 1400,
        // width 1080 and 30sp equal to 90px give w 990, h 1190 and jgPostion 210. The popup then
        // runs from y 210 down to exactly 1400, the top of the button.
        int[] locations=new int[2];
        rl_contents.getLocationOnScreen(locations);
        int[] qds=new int[2];
        bt_qd.getLocationOnScreen(qds);
        int w = rl_contents.getWidth() - DensityUtils.sp2px(this, 30);
        int h = qds[1] - locations[1] - 10;
        jgPostion = locations[1] + 10;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.include_order_jk2, null);
        initOrderViews(view);
        orderWin = new PopupWindow(view, w, h);
        orderWin.setOutsideTouchable(true);
    }

    private void initOrderViews(View view) {
        LogUtil.log("dutyon","current_method--->initOrderViews");
        tv_desc = (TextView) view.findViewById(R.id.order_jy_desc);
        tv_start = (TextView) view.findViewById(R.id.order_jy_start);
        tv_end = (TextView) view.findViewById(R.id.order_jy_end);
        tv_tip = (TextView) view.findViewById(R.id.order_jy_tip);
        iv_close = (ImageView) view.findViewById(R.id.order_jy_close);
        iv_type = (ImageView) view.findViewById(R.id.order_jy_type);
        cy_dlist = (RecyclerView) view.findViewById(R.id.order_jy_list);
        tv_bz = (TextView) view.findViewById(R.id.order_jy_bz);

        //初始化列表
        UIHelper.initVritalReclyView(this, cy_dlist);
        cy_dlist.addItemDecoration(new SpaceItemDecoration(0, 0, 5, 0));
        qdAdapter = new JdListAdapter(this);
        // The adapter gets the presenter's list only once, here. refreshOrderList later just calls
        // notifyDataSetChanged and never sets a new list.
        qdAdapter.setList(presenter.getQrderList());
        cy_dlist.setAdapter(qdAdapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon and the list items do not change the views themselves. The
                // presenter decides what happens and then calls back, for example through
                // refreshOrderView or hideOrderWin.
                presenter.closeCurOrder();
            }
        });
        qdAdapter.setClickListener(new JdListAdapter.clickListener() {
            @Override
            public void onItemClick(OrderQD order) {
                presenter.refreshCurrOrder(order);
            }
        });
    }

    @OnClick(R.id.title_right)
    public void showMore() {
        LogUtil.log("dutyon","current_method--->showMore");
        startActivity(new Intent(this, AppMoreActivity.class));
    }

    @OnClick(R.id.onduty_yyd)
    public void clickShowYYD() {
        LogUtil.log("dutyon","current_method--->clickShowYYD");
        showYYD = true;
        presenter.getRefreshYYD();          //显示预约单view
    }

    @OnClick(R.id.ll_income)
    public void clickShowIncome() {
        LogUtil.log("dutyon","current_method--->clickShowIncome");
        IntentUtils.goWallectPage(this);        //显示钱包页面
    }

    @OnClick(R.id.onduty_order_countcon)
    public void clickShowOrderHistory() {
        LogUtil.log("dutyon","current_method--->clickShowOrderHistory");
        IntentUtils.goOrderHistoryPage(this);        //显示历史订单页面
    }

    private void showYYD(List<ApiYYD> data) {
        LogUtil.log("dutyon","current_method--->showYYD");
        // The flag is cleared first, so later refreshes do not open the popup again without a new
        // click.
        showYYD = false;
        if (yydWin == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.include_order_yyds, null);
            yydListView = (RecyclerView) view.findViewById(R.id.yyds_list);
            UIHelper.initVritalReclyView(this, yydListView);
            yydListView.addItemDecoration(new DividerItemDecoration(this, 1));
            // The popup is as wide as the count bar and 200dp tall, so it lines up when dropped
            // below that bar.
            yydWin = new PopupWindow(view, ll_countcon.getWidth(), DensityUtils.dip2px(this, 200));
            yydWin.setFocusable(true);
            yydWin.setOutsideTouchable(true);
            // Focusable, touchable outside and given a transparent background, so a tap outside
            // dismisses the popup.
            yydWin.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Created once and attached to the list built above. Later calls only swap in the data
        // through replace.
        if (yydAdapter == null) {
            yydAdapter = new YydAdapter(this);
            yydListView.setAdapter(yydAdapter);
            yydAdapter.setListener(new YydAdapter.ItemClick() {
                @Override
                public void onItemClick(ApiYYD order) {
                    startActivity(OrderDetailsActivity.getDiyIntent(WorkDutyOnActivity.this, order.getID()));
                }
            });
        }
        yydAdapter.replace(data);
        yydWin.showAsDropDown(ll_countcon);
    }
}
