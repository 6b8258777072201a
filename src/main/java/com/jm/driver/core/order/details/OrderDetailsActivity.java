/*
 * Order-details screen that walks a driver through one order's stages over a Baidu map. The
 * presenter is started with the "orderid" extra, or with null. It picks the stage panel through
 * the show* callbacks, and each of them first hides every panel and drops any drawn route. It also
 * feeds back location fixes, route plans and fare data. A Handler runs two timers: message 0
 * re-requests the order cost every 5 seconds, and message 1 ends a 30-second lock on the arrival
 * button. Navigation hands the presenter's start and end points to the external Baidu Maps app.
 */
package com.jm.driver.core.order.details;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.MvpActivity;
import com.jm.driver.bean.Order;
import com.jm.driver.bean.api.ApiOrderCost;
import com.jm.driver.core.order.pay.OrderCommitPayActivity;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.TtsManger;
import com.jm.driver.utils.IntentUtils;
import com.jm.driver.utils.ModuleUtils;
import com.jm.driver.utils.MyDrivingRouteOverlay;
import com.jm.driver.utils.UIHelper;
import com.library.utils.LogUtil;

import java.util.List;

public class OrderDetailsActivity extends MvpActivity<OrderDetailsPresenter> implements OrderDetailsView {

    /**
     * The "orderid" key must match the one initM reads; a missing extra makes the presenter start
     * with null.
     */
    public static Intent getDiyIntent(Context context, String orderID)
    {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderid", orderID);
        return intent;
    }

    @BindView(R.id.orderdetails_start)
    TextView tv_start;

    @BindView(R.id.orderdetails_end)
    TextView tv_end;

    @BindView(R.id.orderdetails_time)
    TextView tv_yytime;

    @BindView(R.id.orderdetails_ksyyd)
    LinearLayout ll_ksyyd;

    @BindView(R.id.orderdetails_jdck)
    LinearLayout ll_cksc;

    @BindView(R.id.orderdetails_jdck_btn)
    Button bt_cksc;

    @BindView(R.id.orderdetails_ddmdd)
    LinearLayout ll_ddmdd;

    @BindView(R.id.orderdetails_ddmdd_btn)
    Button bt_ddmdd;

    @BindView(R.id.orderdetails_qxdd)
    LinearLayout ll_qxdd;

    @BindView(R.id.orderdetails_qxdd_desc)
    TextView tv_qxdd_desc;



    @BindView(R.id.title_title)
    TextView tv_title;

    @BindView(R.id.title_right)
    TextView tv_qxdd;

    @BindView(R.id.orderdetails_nav)
    ImageButton ib_nav;

    @Override
    public int getLayoutID() {
        return R.layout.aty_order_details;
    }

    @Override
    public void initM() {
        ((TextView)findViewById(R.id.title_title)).setText("订单详情");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        //百度地图初始化工作
        bdMap = bdMapView.getMap();
        // FOLLOWING mode keeps the map centred on the driver's fix, which is drawn with carMarker
        // instead of the default icon.
        bdMap.setMyLocationEnabled(true);
        bdMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, carMarker,0xFFFFFF,0xFFFFFF));


        // Runs before presenter.init, so any handler use triggered from init, such as
        // startRefreshOrderCost, finds the handler ready.
        initHandler();

        if(getIntent().hasExtra("orderid"))
            presenter.init(getIntent().getStringExtra("orderid"));
        else
            presenter.init(null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.destory();

        // Both timers are dropped, so neither the 5-second cost loop nor the 30-second unlock
        // fires after the screen is gone.
        handler.removeMessages(0);
        handler.removeMessages(1);

        if(carMarker!=null)
            carMarker.recycle();

        navDestory();

        // The location layer is turned off before the map view is destroyed, and the order of
        // these calls is kept.
        bdMap.setMyLocationEnabled(false);
        bdMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bdMapView.onResume();

        // startNav disables this button while it hands off to Baidu Maps, and returning to this
        // screen makes it usable again.
        ib_nav.setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bdMapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //请求码3返回成功时关闭自己
        if(requestCode == Constants.CODE_ATY_ORDERPAY && resultCode == RESULT_OK)
        {
            // Any result other than RESULT_OK from the pay screen leaves this order screen open.
            finish();
        }
    }

    /*****************************************

     百度地图相关开始

     *****************************************/

    @BindView(R.id.order_details_mapview)
    MapView bdMapView;
    private BaiduMap bdMap;

    /**
     * Only the first location fix recentres the map; later fixes move just the marker.
     */
    private boolean isFirstLoc = true;

    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
    /**
     * Recycled in onDestroy.
     */
    private BitmapDescriptor carMarker = BitmapDescriptorFactory.fromResource(R.mipmap.n_def_car);//定位图标

    private MyDrivingRouteOverlay drivingRouteOverlay;//路线绘制

    /**
     * Set by showQjCk; shwoInCar checks it so the 30-second lock applies only after the pickup
     * panel has been shown.
     */
    boolean isSxzx = false;//是否经过接乘客状态

    @Override
    protected void handMsg(Message msg) {
        super.handMsg(msg);

        switch (msg.what)
        {
            case 0:
                LogUtil.log("order", "请求刷新订单费用信息");
                presenter.getOrderCost();
                // Each tick posts the next one 5000 ms later, so the loop continues until
                // stopRefreshOrderCost or onDestroy removes message 0.
                handler.sendEmptyMessageDelayed(0, 5000L);
                break;

            case 1:
                // Ends the 30-second lock that shwoInCar puts on the arrival button.
                bt_ddmdd.setEnabled(true);
                break;
        }
    }

    /*****************************************

     百度地图相关结束

     *****************************************/

    @Override
    public void refershCommonView(Order order) {
        tv_start.setText(order.getStartAddr());
        tv_end.setText(order.getEndAddr());
    }

    @Override
    public void showStartYYD(Order order) {
        // Every stage view hides all the panels first, so only this stage's panel is visible
        // afterwards.
        clearStatusView();

        ll_ksyyd.setVisibility(View.VISIBLE);
        tv_qxdd.setVisibility(View.VISIBLE);

        tv_yytime.setVisibility(View.VISIBLE);
        tv_yytime.setText(order.getUseDate());
    }

    @Override
    public void showQjCk() {
        clearStatusView();

        // Remembered so that a later shwoInCar applies the arrival-button lock.
        isSxzx = true;

        ll_cksc.setVisibility(View.VISIBLE);
        tv_qxdd.setVisibility(View.VISIBLE);

        //预约车显示不同按钮
        if(AppManger.getInstance().isYzc())
            bt_cksc.setText("开始计费");

        if(drivingRouteOverlay!=null)
            drivingRouteOverlay.refrshType(MyDrivingRouteOverlay.TYPE_QJK);
    }

    @Override
    public void shwoInCar() {
        clearStatusView();

        ll_ddmdd.setVisibility(View.VISIBLE);

        //30秒保护时间
        if(isSxzx)
        {
            // For example, once pickup has been shown, the button stays disabled for 30000 ms
            // until message 1 re-enables it.
            bt_ddmdd.setEnabled(false);
            handler.sendEmptyMessageDelayed(1, 30000L);
        }

        //预约车显示不同按钮
        if(AppManger.getInstance().isYzc())
            {
            bt_ddmdd.setText("结束计费");
            // The live fare panel appears only in this branch; clearStatusView hides it for every
            // other stage.
            ll_specost.setVisibility(View.VISIBLE);
        }

        if(drivingRouteOverlay!=null)
            drivingRouteOverlay.refrshType(MyDrivingRouteOverlay.TYPE_SC);
    }

    @Override
    public void showDdQx() {
        clearStatusView();

        ll_qxdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshNavStatus(boolean isNav) {
        // Lets the presenter control whether the navigation button can be used.
        ib_nav.setEnabled(isNav);
    }


    @Override
    public void showTipTost(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTipProg(String msg) {
        showProDialog(null, msg);
    }

    @Override
    public void disTipDialog() {
        disProDialog();
    }

    @Override
    public void showOrderFinsh(Order order) {
        IntentUtils.goOrderFinishPage(this, order);
        finish();//关闭自己
    }

    @Override
    public void goOrderPayPage(Order order) {
        LogUtil.log("applog", "进入支付页面");
        startActivity(OrderCommitPayActivity.getDiyIntent(this, order));
        finish();//关闭自己
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void refreshLoc(BDLocation bdLocation) {
        // Heading is fixed at 0, and the fix's radius becomes the accuracy value.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(0)//方向
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();

        bdMap.setMyLocationData(locData);

        // Centres the map, at zoom 16 through animRefreshMapTarget, on the first fix only.
        if (isFirstLoc) {
            isFirstLoc = false;
            animRefreshMapTarget(new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude()));
        }
    }

    @Override
    public void refreshJfMsg(ApiOrderCost.DataListEntity cost) {
        LogUtil.log("order", "显示费用信息：" + cost.toString());

        // Prefixing "" turns the total into text, whatever its numeric type.
        tv_total_cost.setText("" + cost.getTotalMoney());

        List<LinearLayout> list = ModuleUtils.showEstimatedCost(this, cost.getFeeDesc());

        // Old rows are removed first, so each 5-second refresh replaces the fee lines instead of
        // stacking duplicates.
        ll_costdetails.removeAllViews();
        for (LinearLayout ll :list)
            ll_costdetails.addView(ll);
    }

    @Override
    public void startRefreshOrderCost() {
        LogUtil.log("order", "乘客上车:开始刷新订单费用信息");
        // The first cost request goes out at once; message 0 then repeats every 5 seconds.
        handler.sendEmptyMessage(0);//开启信息刷新
    }

    @Override
    public void stopRefreshOrderCost() {
        // Removing the pending message 0 breaks the self-reposting loop.
        handler.removeMessages(0);
    }

    @Override
    public void refreshRoutPlan(DrivingRouteResult drivingRouteResult) {
        // A fresh overlay is built for each route result and also handles marker taps on the map.
        drivingRouteOverlay = new MyDrivingRouteOverlay(bdMap);
        // The markers follow the panel shown: on the way to the destination, or to the passenger.
        drivingRouteOverlay.refrshType(ll_ddmdd.getVisibility() == View.VISIBLE ? MyDrivingRouteOverlay.TYPE_SC : MyDrivingRouteOverlay.TYPE_QJK);
        bdMap.setOnMarkerClickListener(drivingRouteOverlay);
        // Only the first route line of the result is drawn.
        drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
        drivingRouteOverlay.addToMap();
        // Fits the camera to the whole drawn route.
        drivingRouteOverlay.zoomToSpan();
    }

    @Override
    public void animRefreshMapTarget(LatLng target) {
        // Zoom 16 is used both for the first location fix and for any target the presenter asks
        // for.
        MapStatus mMapStatus = new MapStatus.Builder().target(target).zoom(16.0F).build();
        bdMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    @Override
    public void showCancleOrderTip() {
        // The first listener only stops the speech output; the second asks the presenter to cancel
        // the order.
        UIHelper.showDialog(this, null, null,
                getString(R.string.shifouquxiaodingdan),
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TtsManger.getInstance().stop();
                    }
                }, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        presenter.cancleOrder();
                    }
                });
    }

    /***********************************
     *
     *          起讲出发
     *
     ***********************************/

    @BindView(R.id.jf_cost_details)
    LinearLayout ll_costdetails;

    //总费用
    @BindView(R.id.order_status_jf_total)
    TextView tv_total_cost;

    @BindView(R.id.orderdetails_jf)
    LinearLayout ll_specost;

    @OnClick(R.id.orderdetails_ksyyd)
    public void startYYD()
    {
        presenter.startYYD();
    }

    @OnClick(R.id.orderdetails_jdck)
    public void jdCk()
    {
        presenter.jdCk();
    }

    /***********************************
     *
     *          到底目的地
     *
     ***********************************/
    @OnClick(R.id.orderdetails_ddmdd)
    public void ddMdd()
    {
        presenter.ddMdd();
    }

    @OnClick(R.id.orderdetails_qxdd_btn)
    public void qxddBack()
    {
        finish();
    }

    @OnClick(R.id.title_right)
    public void qxdd()
    {
        presenter.clickCancleOrder();
    }

    @OnClick(R.id.orderdetails_phone)
    public void hjCk()
    {
        UIHelper.showCallPhoneDialog(this, presenter.getPassgerPhone());
    }

    @OnClick(R.id.orderdetails_nav)
    public void startNav()
    {
        if(!ib_nav.isEnabled())
        {
            displayShort("导航调起中，请稍候...");
            return;
        }

        nav();

        // Stays disabled until onResume or refreshNavStatus enables it again, so one tap starts
        // one navigation.
        ib_nav.setEnabled(false);
    }

    @OnClick(R.id.orderdetails_rloc)
    public void rLoc()
    {

    }

    /****************************************

     基本方法封装

     ****************************************/
    @Override
    public OrderDetailsPresenterImpl createPresenter() {
        return new OrderDetailsPresenterImpl(this);
    }

    /**
     * 发起导航。
     */
    private void nav() {
        // getStart and getEnd are called on directly here, so the presenter must hold both points
        // before navigation starts.
        LogUtil.log("nav", "开始导航==》" + presenter.getStart().toString() + "----" + presenter.getEnd().toString());

        RouteParaOption para = new RouteParaOption()
                .startPoint(presenter.getStart())
                .endPoint(presenter.getEnd());

        // Launching the external app can throw, for example when it is missing or too old; the
        // error is logged and shown as a short message instead of crashing the screen.
        try {
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
        } catch (Exception e) {

            LogUtil.log("nav", "导航出现问题："+e.toString());
            displayShort("您尚未安装百度地图app或app版本过低");
        }
    }

    /**
     * 结束百度地图导航调用
     */
    private void navDestory()
    {
        // Called from onDestroy to end the route-plan session tied to this activity.
        BaiduMapRoutePlan.finish(this);
    }

    /**
     * 隐藏所有状态控件并清除路线
     */
    private void clearStatusView()
    {
        // ll_specost and the title's cancel text are hidden as well; each show* method turns back
        // on only what its stage needs.
        ll_ksyyd.setVisibility(View.GONE);
        ll_cksc.setVisibility(View.GONE);
        ll_ddmdd.setVisibility(View.GONE);
        ll_qxdd.setVisibility(View.GONE);
        ll_specost.setVisibility(View.GONE);

        tv_qxdd.setVisibility(View.GONE);

        tv_yytime.setVisibility(View.GONE);

        if(drivingRouteOverlay!=null)
        {
            // The overlay is removed from the map and dropped; refreshRoutPlan builds a new one
            // for the next route.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay = null;
        }
    }
}
