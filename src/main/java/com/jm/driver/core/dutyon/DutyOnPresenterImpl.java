/*
 * Drives the on-duty screen. It keeps a queue of pushed orders and shows one at a time with a
 * 60-second countdown, reacting to control-center pushes and interactor results delivered over
 * EventBus. New orders are appended to qdList, and the newest becomes currentOrder. A qd request,
 * a timeout, a cancellation or a failed qd marks or removes entries, after which refreshQDList
 * expires stale orders and picks the current one again. A successful qd result or an empty queue
 * resets everything through qdComplted. init registers for events and destory ends the
 * subscription.
 */
package com.jm.driver.core.dutyon;

import android.content.Intent;
import android.os.CountDownTimer;

import com.jm.driver.Constants;
import com.jm.driver.base.BaseApplication;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.OrderDesc;
import com.jm.driver.bean.OrderQD;
import com.jm.driver.bean.control.CmdOtherDutyOnResponse;
import com.jm.driver.bean.control.CmdPasPayResultResponse;
import com.jm.driver.bean.control.CmdQdResultResponse;
import com.jm.driver.bean.control.CmdXDResponse;
import com.jm.driver.bean.control.CmdZxQxDdResponse;
import com.jm.driver.bean.event.ControlCenterEvent;
import com.jm.driver.bean.event.DriverIncomeEvent;
import com.jm.driver.bean.event.ExitEvent;
import com.jm.driver.bean.event.OrderNotFinishEvent;
import com.jm.driver.bean.event.YydListEvent;
import com.jm.driver.bean.event.YydTxEvent;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.TtsManger;
import com.jm.driver.manger.push.cmd.ControlCmd;
import com.jm.driver.utils.GsonUtils;
import com.library.mvp.presenter.MvpBasePresenter;
import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DutyOnPresenterImpl extends MvpBasePresenter<DutyOnView,DutyOnInterctor> implements DutyOnPresenter {

    private static final int ACCEPT_TYPE_ALL=1;
    private static final int ACCEPT_TYPE_SS=2;
    /**
     * Toggled by changeQdType; while it is ACCEPT_TYPE_SS, receiveOrder drops orders of
     * Constants.TYPE_ORDER_YY.
     */
    private int acceptType=ACCEPT_TYPE_ALL;
    /**
     * The order whose details and countdown are on screen; null when none is shown, in which case
     * refreshQDList picks the last list entry.
     */
    private OrderQD currentOrder = null;
    /**
     * Pending pushed orders in arrival order. Adds and removes go through the synchronized helpers
     * at the end of the class. destory sets it to null.
     */
    private ArrayList<OrderQD> qdList = new ArrayList<>();
    /**
     * Scratch list for the expired orders refreshQDList finds; it is cleared after each use so
     * removals don't repeat.
     */
    private List<OrderQD> tmpList = new ArrayList<>();
    private CountDownTimer countDownTimer=null;
    /**
     * Seconds an order stays open, counted from the xdTime stamped in receiveOrder.
     */
    private static final int REFRESH_TIMEDOWN_QD_COUNT=60;
    public DutyOnPresenterImpl(DutyOnView view) {
        super(view);
    }

    /**
     * Cancels any running timer so only one countdown exists. The timer ticks once a second with
     * whole seconds left, and when it finishes it closes the current order so the next one is
     * shown. A count of 0 finishes at once.
     */
    private void stratCountDown(long countDownSeconds){
        LogUtil.log("dutyon","current_method_presenter--->stratCountDown");
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        countDownTimer=new CountDownTimer(countDownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the label while no order is current, for example after refreshQDList has
                // dropped it.
                if (currentOrder != null) {
                    view.refreshQdDjs(millisUntilFinished / 1000 + "");
                }
            }

            @Override
            public void onFinish() {
                // A timeout removes the shown order, then shows the next one, or resets through
                // qdComplted when none are left.
                closeCurOrder();
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        LogUtil.log("dutyon","current_method_presenter--->stopCountDown");
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
        countDownTimer=null;
    }

    @Override
    public void init() {
        LogUtil.log("dutyon","current_method_presenter--->init");
        // Registers before refreshSr so the DriverIncomeEvent posted by the interactor's response
        // reaches handSrEvent.
        EventBus.getDefault().register(this);
        refreshSr();
    }

    @Override
    public void destory() {
        LogUtil.log("dutyon","current_method_presenter--->destory");
        // Unregisters first so no bus event reaches the presenter after qdList is set to null
        // below.
        EventBus.getDefault().unregister(this);
        stopCountDown();
        if(qdList!=null) {
            qdList.clear();
        }
        qdList=null;
    }

    @Override
    public DutyOnInterctor createInteractor() {
        return new DutyOnInterctorImpl();
    }

    @Override
    public void xB() {
        LogUtil.log("dutyon","current_method_presenter--->xB");
        AppManger.getInstance().driverOffDuty();
        view.showXBView();
    }

    @Override
    public void changeQdType() {

        LogUtil.log("dutyon","current_method_presenter--->changeQdType");
        String tip="全部";
        // Flips between the two accept types, and the view gets the label of the new type.
        if(acceptType==ACCEPT_TYPE_ALL){
            acceptType=ACCEPT_TYPE_SS;
            tip="实时";
        }else{
            acceptType=ACCEPT_TYPE_ALL;
        }
        view.refreshQdType(tip);
    }


    @Override
    public void qd() {
        LogUtil.log("dutyon","current_method_presenter--->qd");
        // Acts only while an order is shown. It marks the order as qd so refreshQDList no longer
        // expires it and stops its countdown. The outcome arrives later as a QDRESULT control
        // event that qdResult handles.
        if(currentOrder!=null){
            String qdCmd = ControlCmd.getQdCmd(currentOrder.getXdResponse().getOrderID());
            AppManger.getInstance().sendMsg(qdCmd);
            TtsManger.getInstance().stop();
            TtsManger.getInstance().speak("抢单中，请稍候");
            // A negative index leaves the list unchanged.
            int pos =qdList.indexOf(currentOrder);
            if(pos>=0) {
                qdList.get(pos).setQd(true);
            }
            stopCountDown();
            view.rereshQdStatus("抢单中");
            refreshQDList();
        }
    }

    @Override
    public void getNotFinishOrder() {
        LogUtil.log("dutyon","current_method_presenter--->getNotFinishOrder");
        DriverInfo driver = AppManger.getInstance().driver;
        // Does nothing when AppManger holds no driver; the result comes back as an
        // OrderNotFinishEvent to handNotFinishEvent.
        if(driver!=null){
            String carNo="";
            String driverId=driver.getWorkNo();
            interactor.getNotFinishOrder(carNo,driverId);
        }
    }

    @Override
    public void refreshCurrOrder(OrderQD orderQD) {
        LogUtil.log("dutyon","current_method_presenter--->refreshCurrOrder");
        // Stops the previous order's timer first so only the new order's countdown runs.
        stopCountDown();
        currentOrder = orderQD;
        CmdXDResponse cmdXDResponse = orderQD.getXdResponse();
        TtsManger.getInstance().stop();
        // Announces the order type; any other type gets no type announcement.
        if(cmdXDResponse.getOrderType()==Constants.TYPE_ORDER_YY){
            TtsManger.getInstance().speak("预约订单");
            TtsManger.getInstance().speak(cmdXDResponse.getDate());
        }else if(cmdXDResponse.getOrderType()==Constants.TYPE_ORDER_JS){
            TtsManger.getInstance().speak("实时订单");
        }

        OrderDesc orderDesc = GsonUtils.getObj(cmdXDResponse.getOrderAddrDesc(), OrderDesc.class);
        // If the address description parses to null, nothing is shown and no countdown starts for
        // this order.
        if(orderDesc!=null){
            TtsManger.getInstance().speak(orderDesc.getDT() + "起点" +
                    orderDesc.getFA() + "终点:" +
                    orderDesc.getTA() +
                    orderDesc.getSF() +
                    orderDesc.getMe());
            view.refreshOrderView(cmdXDResponse.getOrderType(),cmdXDResponse.getDate(),orderDesc);
            //是否显示抢单等待数据
            if(!orderQD.isQd()) {
                // Remaining seconds come from the arrival time. An order received 25000 ms ago
                // gives 60 - 25 = 35. The cast applies to the millisecond difference before the
                // division.
                int count_qddjs = REFRESH_TIMEDOWN_QD_COUNT - (int) (System.currentTimeMillis() - orderQD.getXdTime()) / 1000;
                LogUtil.log("order", "倒计时：" + count_qddjs);
                // An order already past its window gets 0, so the timer finishes at once and
                // closeCurOrder drops it.
                if(count_qddjs<=0){
                    count_qddjs=0;
                }
                stratCountDown(count_qddjs);
            }else{
                // An order already marked qd gets no timer and shows the waiting status instead.
                view.rereshQdStatus("抢单中");
            }
        }
    }

    @Override
    public void closeCurOrder() {
        LogUtil.log("dutyon","current_method_presenter--->closeCurOrder");
        // Removes the shown order (a null currentOrder removes nothing) and lets refreshQDList
        // choose the next one.
        delReceiveOrder(currentOrder);
        currentOrder = null;
        refreshQDList();
    }

    @Override
    public ArrayList<OrderQD> getQrderList() {
        LogUtil.log("dutyon","current_method_presenter--->getQrderList");
        // Returns the live list, not a copy, so the view sees every later change.
        return qdList;
    }

    @Override
    public void getRefreshYYD() {
        LogUtil.log("dutyon","current_method_presenter--->getRefreshYYD--->"+Thread.currentThread().toString());
        // Assumes AppManger.driver is set; the result comes back as a YydListEvent.
        interactor.getYyd(AppManger.getInstance().driver.getWorkNo());
    }

    @Override
    public void refreshSr() {
        LogUtil.log("dutyon","current_method_presenter--->refreshSr");
        // Assumes AppManger.driver is set; the result comes back as a DriverIncomeEvent to
        // handSrEvent.
        interactor.refreshJtsr(AppManger.getInstance().driver.getWorkNo());
    }

    @Override
    public void refreshQDList() {
        LogUtil.log("dutyon","current_method_presenter--->refreshQDList");
        // An empty queue resets the screen. Otherwise a removed current order is forgotten, and
        // orders whose 60 s window has passed are dropped unless they are marked qd. Then the
        // newest remaining order is shown if none is current.
        if (qdList.size() == 0) {
            qdComplted();
        } else {
            // currentOrder may have been removed by delQd or a timeout; clearing it lets the step
            // below pick a fresh one.
            if (currentOrder != null && !qdList.contains(currentOrder)) {
                currentOrder = null;
            }
            // Expired orders are gathered first and removed after the loop, since removing inside
            // the for-each would throw ConcurrentModificationException.
            for (OrderQD info : qdList) {
                int count_qddjs = REFRESH_TIMEDOWN_QD_COUNT - (int) (System.currentTimeMillis() - info.getXdTime()) / 1000;
                //重新计算倒计时,从新移出抢单列表
                if (count_qddjs <= 0 && !info.isQd()) {
                    tmpList.add(info);
                }
            }
            //将超时的订单删除
            delReceiveOrder(tmpList);
            tmpList.clear();
            // Picks the last entry, the most recently received one, because new orders are
            // appended.
            if (currentOrder == null && qdList.size() > 0) {
                refreshCurrOrder(qdList.get(qdList.size() -1));
            }
            if (currentOrder != null) {
                view.refreshOrderList();
            }
            // Checked again because the expiry step may have emptied the list.
            if (qdList.size() == 0) {
                qdComplted();
            }
        }
    }

    @Subscribe
    public void handExitEvent(ExitEvent exitEvent){
        LogUtil.log("dutyon","current_method_presenter--->handExitEvent");
        view.finishAty();
    }




    @Subscribe
    public void handSrEvent(DriverIncomeEvent sr) {
        LogUtil.log("dutyon","current_method_presenter--->handSrEvent");
        // Needs a non-null info and a non-empty income string; otherwise the shown value stays as
        // it was.
        if(sr.getInfo()!=null&&!StringUtils.isEmpty(sr.getInfo().getMsg().getIncome())){
            view.refreshSr(sr.getInfo().getMsg().getIncome());
        }
    }

    @Subscribe
    public void handYydListEvent(YydListEvent yydListEvent){
        LogUtil.log("dutyon","current_method_presenter--->handYydListEvent");
        // A null list and an empty list both show a count of 0 without touching the list view.
        if(yydListEvent.getApiYYDs()!=null && yydListEvent.getApiYYDs().size()>0){
            view.refreshYyd(yydListEvent.getApiYYDs());
            view.refreshYYDCount(yydListEvent.getApiYYDs().size());
        }else{
            view.refreshYYDCount(0);
        }
    }


    @Subscribe
    public void handNotFinishEvent(OrderNotFinishEvent orderNotFinishEvent){
        LogUtil.log("dutyon","current_method_presenter--->handNotFinishEvent");
        // A non-empty unfinished-order ID goes to view.qdSuccess, the same call a successful qd
        // result makes.
        if(orderNotFinishEvent!=null && !StringUtils.isEmpty(orderNotFinishEvent.getOrderID())){
            view.qdSuccess(orderNotFinishEvent.getOrderID());
        }
    }

    @Subscribe
    public void handYydTx(YydTxEvent yydTxEvent){
        LogUtil.log("dutyon","current_method_presenter--->handYydTx");
    }

    @Subscribe
    public void handControlEvent(ControlCenterEvent event)  {
        LogUtil.log("dutyon","current_method_presenter--->handControlEvent");
        // Dispatches pushed control messages by action. Each branch casts the response to the type
        // it expects for that action, and actions not listed are ignored. The log line calls
        // toString on the response, so a null response throws here.
        String action = event.getAction();
        LogUtil.log("order","上班状态收到的订单消息:"+action+"-->"+event.getResponse().toString());
        if (Constants.ACTION_CONTROL_RESPONSE_XD.equals(action)) {
            //接单展示
            receiveOrder((CmdXDResponse) (event.getResponse()));
        } else if (Constants.ACTION_CONTROL_RESPONSE_ZXQXDD.equals(action)) {
           //订单取消
            cancleOrder((CmdZxQxDdResponse) (event.getResponse()));
        } else if (Constants.ACTION_CONTROL_RESPONSE_QDRESULT.equals(action)) {
           //抢单结果
            qdResult((CmdQdResultResponse) (event.getResponse()));
        } else if (Constants.ACTION_CONTROL_RESPONSE_PASPAYRESULT.equals(action)) {
           //支付成功
            payResult(event);
        }else if (Constants.ACTION_CONTROL_RESPONSE_OTHERDUTYON.equals(action)) {
            otherDutyOn((CmdOtherDutyOnResponse)(event.getResponse()));
        }
    }

    private void otherDutyOn(CmdOtherDutyOnResponse response) {
        LogUtil.log("dutyon","本账号在其他设备登陆");
        AppManger.getInstance().showTip(response.getDesc());
        // Every type shows the tip. "01" also exits and opens the login view, "02" only goes off
        // duty through xB, and any other type does nothing more.
        if(response.getType().equals("01")){
            LogUtil.log("dutyon","本账号在其他设备登陆===>强制退出");
            AppManger.getInstance().driverExit();
            view.showLoginView();
        }else if(response.getType().equals("02")){
            LogUtil.log("dutyon","本账号在其他设备登陆===>强制退出");
            xB();
        }
    }

    private void payResult(ControlCenterEvent event) {
        LogUtil.log("dutyon","current_method_presenter--->payResult");
        TtsManger.getInstance().speak(((CmdPasPayResultResponse)event.getResponse()).getDesc());
        view.showPayResult(((CmdPasPayResultResponse) event.getResponse()).getOrderID());
        // Reloads Sr after the payment result.
        refreshSr();
    }

    /**
     * Resets to the empty state: stops the timer, clears the current order, stops list checking,
     * cuts speech, hides the order window, sets the status back to the receiving label and
     * discards every pending order.
     */
    private void qdComplted() {
        LogUtil.log("dutyon","current_method_presenter--->qdComplted");
        stopCountDown();
        currentOrder = null;
        view.stopCheckQdList();
        TtsManger.getInstance().stop();
        view.hideOrderWin();
        view.rereshQdStatus("接单中");
        qdList.clear();
    }

    private void delQd(String orderId) {
        LogUtil.log("dutyon","current_method_presenter--->delQd");
        // Removes the first order whose ID matches. The break is needed because removing inside
        // the for-each would make the next iteration throw ConcurrentModificationException. An
        // unknown ID removes nothing.
        for(OrderQD info:qdList){
           if(orderId.equals(info.getXdResponse().getOrderID())){
               delReceiveOrder(info);
               break;
           }
        }
    }

    private void qdResult(CmdQdResultResponse cmdQdResultResponse) {
        LogUtil.log("dutyon","current_method_presenter--->qdResult");
        TtsManger.getInstance().stop();
        // Success discards every pending order through qdComplted before telling the view. Failure
        // drops only that order and moves on to the next pending one.
        if (cmdQdResultResponse.isQdSuccess()) {
            AppManger.getInstance().qdSuccess();
            TtsManger.getInstance().speak("抢单成功");
            qdComplted();
            view.qdSuccess(cmdQdResultResponse.getOrderID());
        } else {
            TtsManger.getInstance().stop();
            TtsManger.getInstance().speak("抢单失败");
            delQd(cmdQdResultResponse.getOrderID());
            refreshQDList();
        }
    }

    private void cancleOrder(CmdZxQxDdResponse zxQxDdResponse) {
        LogUtil.log("dutyon","current_method_presenter--->cancleOrder");
        // The cancel message's OrderSno is matched against each order's OrderID.
        delQd(zxQxDdResponse.getOrderSno());
        TtsManger.getInstance().stop();
        TtsManger.getInstance().speak("订单取消");
        refreshQDList();
    }

    private void receiveOrder(CmdXDResponse xdResponse) {
        LogUtil.log("dutyon","current_method_presenter--->receiveOrder");
        // In ACCEPT_TYPE_SS mode, TYPE_ORDER_YY orders are dropped before any UI work.
        if (this.acceptType == ACCEPT_TYPE_SS && xdResponse.getOrderType() == Constants.TYPE_ORDER_YY) {
            return;
        }
        // When the app is in the background, the view is brought forward with a text joining
        // OrderDesc's FA and TA by "-->", or an empty text if the description parses to null.
        if (AppUtils.isApplicationBroughtToBackground(BaseApplication.getInstance().getApplicationContext())) {
            LogUtil.log("order","接单运行在后台");
            OrderDesc orderDesc = GsonUtils.getObj(xdResponse.getOrderAddrDesc(), OrderDesc.class);
            view.moveToFont(orderDesc == null ? "" : orderDesc.getFA()+"-->"+orderDesc.getTA());
        }
        // Starts WorkDutyOnActivity from the current activity when that activity is not already
        // WorkDutyOnActivity.
        if (!(AppManger.getInstance().currentActivity instanceof WorkDutyOnActivity)) {
            LogUtil.log("order","接单没有运行在栈顶");
            AppManger.getInstance().currentActivity.startActivity(new Intent(AppManger.getInstance().currentActivity, WorkDutyOnActivity.class));
        }
        view.startCheckQdList();
        // Clearing currentOrder makes refreshQDList show the order appended next, since it picks
        // the last entry when none is current; refreshCurrOrder then stops the previous countdown.
        currentOrder=null;
        // The arrival time stamped here is the base of every later countdown for this order.
        OrderQD orderQD = new OrderQD(System.currentTimeMillis(), xdResponse);
        addNewReceiveOrder(orderQD);
        refreshQDList();
    }

    private void addNewReceiveOrder(OrderQD orderQD) {
        LogUtil.log("dutyon","current_method_presenter--->addNewReceiveOrder");
            // Adds and removes lock on the qdList object itself.
            synchronized (qdList) {
                qdList.add(orderQD);
            }
    }

    private void delReceiveOrder(OrderQD orderQD) {
        LogUtil.log("dutyon","current_method_presenter--->delReceiveOrder");
        synchronized (qdList) {
            qdList.remove(orderQD);
        }
    }

    /**
     * Removes the batch of expired orders gathered by refreshQDList, matching each by equals.
     */
    private void delReceiveOrder(List<OrderQD> orders) {
        LogUtil.log("dutyon","current_method_presenter--->delReceiveOrder");
        synchronized (qdList) {
            qdList.removeAll(orders);
        }
    }
}
