/*
 * Drives the order-details screen through the life of one order. init registers this object on
 * EventBus, prepares the driving-route search and asks the interactor for the order; the resulting
 * OrderDetailsEvent stores the order and picks the screen for its status. Driver actions send
 * control commands through AppManger and show a progress dialog, and the matching
 * ControlCenterEvent responses advance the locally held status and refresh the screen. The order
 * field is shared by all these paths and is set only once details arrive; destory must be called
 * to unregister and free the route search.
 */
package com.jm.driver.core.order.details;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.vi.VDeviceAPI;
import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.BaseApplication;
import com.jm.driver.bean.NavAddressInfo;
import com.jm.driver.bean.Order;
import com.jm.driver.bean.control.CmdCommonResponse;
import com.jm.driver.bean.control.CmdZxQxDdResponse;
import com.jm.driver.bean.event.ControlCenterEvent;
import com.jm.driver.bean.event.OrderCostEvent;
import com.jm.driver.bean.event.OrderDetailsEvent;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.TtsManger;
import com.jm.driver.manger.push.cmd.ControlCmd;
import com.jm.driver.manger.push.cmd.Protocl;
import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailsPresenterImpl extends MvpBasePresenter<OrderDetailsView, OrderDetailsInteractor> implements OrderDetailsPresenter {

    // 搜索相关
    private RoutePlanSearch routePlanSearch;
    /**
     * Set by handOrderDetailsEvent and changed locally by orderStatusChanged as command responses
     * arrive; the command methods read its id, so they require details to have loaded first.
     */
    private Order order;

    /**
     * Navigation endpoints built by navSet: either both are null or both are set, and getStart and
     * getEnd convert them to LatLng.
     */
    private NavAddressInfo startAddress, endAddress;

    public OrderDetailsPresenterImpl(OrderDetailsView orderDetailsView) {
        super(orderDetailsView);
    }

    @Override
    public OrderDetailsInteractor createInteractor() {
        return new OrderDetailsInteractorImpl();
    }

    @Override
    public void init(String orderID) {
        // Registration happens before the details request so its OrderDetailsEvent can be
        // received; destory must unregister this object later.
        EventBus.getDefault().register(this);

        // initRoute must run before any refresh calls searchRoute, which does nothing while
        // routePlanSearch is null.
        initRoute();
        if (!StringUtils.isEmpty(orderID)) {
            // The map is centred on the last known position only if one exists.
            if (AppManger.getInstance().currentLocation != null) {
                view.animRefreshMapTarget(new LatLng(AppManger.getInstance().currentLocation.getLatitude(), AppManger.getInstance()
                        .currentLocation.getLongitude()));
            }
            getOrderDetails(orderID);
        }
    }

    @Override
    public void destory() {
        // 取消事件注册
        EventBus.getDefault().unregister(this);
        // 销毁相关资源
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        // Clearing the field turns any later searchRoute call into a no-op instead of a call on a
        // destroyed search.
        routePlanSearch = null;

        // 销毁 VDeviceAPI
        VDeviceAPI.unsetNetworkChangedCallback();
    }

    @Override
    public void startYYD() {
        TtsManger.getInstance().speak("开始预约单");
        // 发送请车出发指令
        AppManger.getInstance().sendMsg(ControlCmd.getQjCkCmd(order.getOrderID()));
        // This progress dialog is dismissed by handControlEvent when the command response comes
        // back.
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
    }

    @Override
    public void jdCk() {
        // Only the spoken prompt depends on isYzc; the same command is sent either way.
        if (AppManger.getInstance().isYzc()) {
            // 如果是远重车才做此提示
            TtsManger.getInstance().speak("开始计费");
        } else {
            TtsManger.getInstance().speak("乘客已上车");
        }
        // 发送司机确认起驾指令
        AppManger.getInstance().sendMsg(ControlCmd.getQrCkScCmd(order.getOrderID()));
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
    }

    @Override
    public void ddMdd() {
        // 如果是远重车，则结束计费
        if (AppManger.getInstance().isYzc()) {
            // For isYzc vehicles the periodic cost refresh is stopped before the finish command is
            // sent.
            TtsManger.getInstance().speak("结束计费");
            // 停止刷新计费信息
            view.stopRefreshOrderCost();
        } else {
            TtsManger.getInstance().speak("目的地到了");
        }
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
        // 发送订单完成指令
        AppManger.getInstance().sendMsg(ControlCmd.getOrderFinishCmd(order.getOrderID()));
    }

    @Override
    public void clickCancleOrder() {
        // 播放取消订单提示语音
        TtsManger.getInstance().speak(AppManger.getInstance().getResourceString(R.string.quxiaodingdantishi));
        // Nothing is sent here; the cancel command is sent only by cancleOrder.
        view.showCancleOrderTip();

    }

    @Override
    public void cancleOrder() {
        // Speech is stopped so the prompt started in clickCancleOrder does not keep playing while
        // the command is submitted.
        view.showTipProg(AppManger.getInstance().getResourceString(R.string.shujutijiaozhongqingshaohou));
        // 停止播放语音
        TtsManger.getInstance().stop();

        // 发送订单取消指令
        AppManger.getInstance().sendMsg(ControlCmd.getOrderCancleCmd(order.getOrderID(), 0));
    }

    @Override
    public void getOrderDetails(String orderID) {
        // An empty id skips both the progress dialog and the request.
        if (!StringUtils.isEmpty(orderID)) {
            view.showTipProg("数据加载中，请稍候...");
            interactor.getOrderDetails(orderID);
        }
    }

    @Override
    public String getPassgerPhone() {
        return order.getPassgerPhone();
    }

    @Override
    public void searchRoute(LatLng startLL,LatLng endLL) {
        // Results arrive asynchronously in the driving-route listener set up in initRoute, which
        // passes only successful plans to the view.
        if (routePlanSearch != null) {
            PlanNode from = PlanNode.withLocation(startLL);
            PlanNode to = PlanNode.withLocation(endLL);
            routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(from).to(to));
        }
    }

    @Override
    public void getOrderCost() {
        // Ignored until order details have loaded, since the id comes from order.
        if(null!=order){
        interactor.getOrderCost(order.getOrderID());
        }
    }

    @Override
    public LatLng getStart() {
        // Parses the stored string coordinates, e.g. lat "30.5" and lng "114.3" give LatLng(30.5,
        // 114.3); returns null when navSet found no usable coordinates.
        LatLng out = null;
        if(null!=startAddress){
            out = new LatLng(Double.parseDouble(startAddress.getLat()), Double.parseDouble(startAddress.getLng()));
        }
        return out;
    }

    @Override
    public LatLng getEnd() {
        LatLng out = null;
        // Mirrors getStart for the destination; it is null exactly when startAddress is null,
        // because navSet sets both together.
        if(null!=endAddress){
            out =  new LatLng(Double.parseDouble(endAddress.getLat()), Double.parseDouble(endAddress.getLng()));
        }

        return out;
    }

    @Subscribe
    public void handLocEvent(BDLocation locEvent) {
        // Every BDLocation posted on the bus is forwarded to the view unchanged.
        view.refreshLoc(locEvent);

    }

    @Subscribe
    public void handControlEvent(ControlCenterEvent controlEvent) {
        // The action decides how the response is cast; each branch assumes getResponse holds the
        // matching response type.
        String action = controlEvent.getAction();
        if (Constants.ACTION_CONTROL_RESPONSE_COMMON.equals(action)) {
            // Any common response closes the progress dialog opened by the command method that
            // sent it.
            view.disTipDialog();
            // 普通指令消息
            CmdCommonResponse commonResponse = (CmdCommonResponse) controlEvent.getResponse();
            // 判断是什么类型的指令
            if (commonResponse.getMsgID().equals(Protocl.CMD_SEND_JK)) {
                LogUtil.log( "order","开始预约单返回结果："+commonResponse.toString());
                // 开始预约单指令返回
                if (commonResponse.getResult() == 0) {
                    // 订单状态改变
                    orderStatusChanged(Constants.STATUS_ORDER_QJCK);
                    refreshView();

                } else {
                    view.showTipTost("您有正在进行中的订单，不能开始本订单!");
                }

            } else if (commonResponse.getMsgID().equals(Protocl.CMD_SEND_CKSC)) {
                // 请车出发
                orderStatusChanged(Constants.STATUS_ORDER_CKSC);
                refreshView();
            } else if (commonResponse.getMsgID().equals(Protocl.CMD_SEND_FINSH)) {
                // 完成订单
                orderStatusChanged(Constants.STATUS_ORDER_FINISH);
                // For isYzc vehicles the status becomes finished but the screen is not refreshed
                // here; the later ACTION_CONTROL_RESPONSE_COST response opens the pay page. Other
                // vehicles close the screen and return at once.
                if (!AppManger.getInstance().isYzc()) {
                    // 远重车需等待支付，其他车辆直接结束
                    view.disTipDialog();
                    TtsManger.getInstance().speak("订单完成");
                    view.finishAty();
                    return;
                }
            } else if (commonResponse.getMsgID().equals(Protocl.CMD_SEND_CANCLE)) {
                orderStatusChanged(Constants.STATUS_ORDER_CANCLE);
                refreshView();
            }

        } else if (Constants.ACTION_CONTROL_RESPONSE_ZXQXDD.equals(action)) {
            // 中心取消订单
            CmdZxQxDdResponse cmdZxQxDdResponse = (CmdZxQxDdResponse) controlEvent.getResponse();
            // Centre-side cancellations for other orders are ignored by comparing order ids.
            if (order.getOrderID().equals(cmdZxQxDdResponse.getOrderSno())) {
                // 如果对比某个订单成功，刷新页面
                TtsManger.getInstance().speak("订单取消");
                orderStatusChanged(Constants.STATUS_ORDER_CANCLE);
                refreshView();
                view.finishAty();
            }

        }else if (Constants.ACTION_CONTROL_RESPONSE_COST.equals(action)){
            view.disTipDialog();
            // Passes the current order, whose status the finish response may already have set to
            // finished.
            view.goOrderPayPage(order);
        }
    }

    @Subscribe
    public void handOrderCostEvent(OrderCostEvent orderCostEvent){
        // Null events and null costs are dropped, so the view receives only actual cost data.
        if(null!=orderCostEvent && null!=orderCostEvent.getCost()){
            view.refreshJfMsg(orderCostEvent.getCost());
        }
    }

    // 处理 订单详情事件
    @Subscribe
    public void handOrderDetailsEvent(OrderDetailsEvent orderDetailsEvent) {
        // The loading dialog is dismissed even when the event carries no order, so a failed fetch
        // does not leave the dialog open.
        view.disTipDialog();
        if (orderDetailsEvent != null && orderDetailsEvent.getOrder() != null) {
            order = orderDetailsEvent.getOrder();
            LogUtil.log("applog","订单详情:"+order.toString());
            view.refershCommonView(orderDetailsEvent.getOrder());
            // Passing true marks the first display, which changes how refreshView shows a
            // cancelled order.
            refreshView(true);
        }
    }

    private void initRoute() {
        // 初始化搜索模块，注册事件监听
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Ambiguous addresses and other errors are only logged; the view is updated only
                // for NO_ERROR results.
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    LogUtil.log(OrderDetailsPresenterImpl.class, "起终点或途经点地址有岐义，通过以下接口获取建议查询信息");
                } else {
                    LogUtil.log(OrderDetailsPresenterImpl.class, "获取规划路线0:" + result.error);
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                        LogUtil.log(OrderDetailsActivity.class, "获取规划路线");
                        view.refreshRoutPlan(result);
                    }

                }
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });
    }

    /**
     * 根据订单状态显示不同的页面 isFrist 是否第一次启动
     */
    private void refreshView(boolean... isFrist) {
        // Does nothing until order has loaded; an omitted isFrist, as in the calls from
        // handControlEvent, counts as not first.
        if (order != null) {
            if (order.getOrderStatus() == Constants.STATUS_ORDER_CREATE) {
                // 已经接单，显示开始预约单界面
                view.showStartYYD(order);
            } else if (order.getOrderStatus() == Constants.STATUS_ORDER_QJCK) {
                // 预约单已启动，显示请车出发界面
                navSet(order.getPassgerLat(), order.getPassgerLng(),  "");
                // 规划路线
                if (AppManger.getInstance().currentLocation != null) {
                    // Before pickup, the route runs from the driver's current position to the
                    // passenger and is skipped when no position is known.
                    searchRoute(new LatLng(AppManger.getInstance().currentLocation.getLatitude(), AppManger.getInstance()
                            .currentLocation.getLongitude()), new LatLng(Double.parseDouble(order.getPassgerLat()), Double.parseDouble(order.getPassgerLng())));
                }
                view.showQjCk();

            } else if (order.getOrderStatus() == Constants.STATUS_ORDER_CKSC) {
                LogUtil.log("order","乘客上车");
                // 乘客已上车,显示计费出发界面
                navSet(order.getEndLat(), order.getEndLng(),  "");
                // After pickup, the route runs from the passenger's pickup point rather than the
                // current position to the destination, so it needs no location fix.
                searchRoute(new LatLng(Double.parseDouble(order.getPassgerLat()), Double.parseDouble(order.getPassgerLng())), new LatLng(
                        Double.parseDouble(order.getEndLat()), Double.parseDouble(order.getEndLng())));
                view.shwoInCar();
                if (AppManger.getInstance().isYzc()) {
                    // 如果是远重车，刷新当前位置并刷新计费信息
                    if (BaseApplication.getInstance().mainService != null) {
                        // When mainService is absent, no location send is requested and only the
                        // cost refresh starts.
                        BaseApplication.getInstance().mainService.requestSendLoc();
                    }
                    view.startRefreshOrderCost();
                }

            } else if (order.getOrderStatus() == Constants.STATUS_ORDER_FINISH) {
                // The pay page opens only when all three hold: local status equals "3", the
                // vehicle isYzc, and pay status is STATUS_ORDER_PAY_NOTCOMMIT; any other finished
                // order shows the finished screen.
                if ("3".equals(order.getLocalStatus()) && AppManger.getInstance().isYzc() && order.getPayStatus() == Constants.STATUS_ORDER_PAY_NOTCOMMIT) {
                    //如果是远重车，且支付状态为未支付 跳转到支付界面
                    view.goOrderPayPage(order);
                } else {
                    // 订单完成
                    view.showOrderFinsh(order);
                }

            } else if (order.getOrderStatus() == Constants.STATUS_ORDER_CANCLE) {
                // A cancelled order opened fresh shows the finished screen; a cancellation that
                // happened on this screen shows the cancel view instead.
                if (isFrist.length > 0 && isFrist[0]==true) {
                    // 首次打开时显示订单结束界面
                    view.showOrderFinsh(order);

                } else {
                    view.showDdQx();
                }
            }
        }
    }

    private void orderStatusChanged(int orderStatus) {
        // Changes only the in-memory order; nothing is sent or reloaded.
        order.setOrderStatus(orderStatus);
    }

    // 设置导航

    private void navSet(String endLat, String endLng, String endAddr) {
        // Coordinates become strings by concatenation, e.g. 30.5 becomes "30.5"; without a current
        // location all-empty strings are passed, which clears both endpoints.
        BDLocation bdLocation = AppManger.getInstance().currentLocation;
        if (bdLocation != null) {
            navSet(bdLocation.getLatitude() + "", bdLocation.getLongitude() + "", "", endLat, endLng, endAddr);
        } else {
            //如果没有最新的位置，则不显示
            navSet("", "", "", "", "", "");
        }

    }

    private void navSet(String startLat, String startLng, String startAddr, String endLat, String endLng, String endAddr) {
        // Both endpoints are cleared first so a previous target never survives a call with missing
        // coordinates; they are set only when all four coordinates are non-empty.
        startAddress = null;
        endAddress = null;
        if (!StringUtils.isEmpty(startLat) && !StringUtils.isEmpty(startLng) && !StringUtils.isEmpty(endLat)
                && !StringUtils.isEmpty(endLng)) {
            startAddress = new NavAddressInfo(startLat, startLng, startAddr);
            endAddress = new NavAddressInfo(endLat, endLng, endAddr);
        }
    }



}
