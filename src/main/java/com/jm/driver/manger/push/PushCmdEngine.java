/*
 * Turns one pass-through push message from the control center into an app event. handReceiveMsg
 * parses the raw text into a CenterResponse, picks a content parser by the center's message ID,
 * and for most IDs immediately sends the center a common acknowledgement built by ControlCmd and
 * sent through AppManger. A parsed result is then posted on the default EventBus as a
 * ControlCenterEvent keyed by the result's broadcast action, so listeners react through
 * subscribers rather than direct calls. Building each acknowledgement takes the next outgoing
 * serial number held in AppManger.
 */
package com.jm.driver.manger.push;

import com.jm.driver.bean.control.CenterResponse;
import com.jm.driver.bean.control.CmdContentBase;
import com.jm.driver.bean.event.ControlCenterEvent;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.push.cmd.ControlCmd;
import com.jm.driver.manger.push.cmd.Protocl;
import com.jm.driver.manger.push.cmd.ReceiveControlCmd;
import com.library.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class PushCmdEngine {

    public static void handReceiveMsg(String receiveMsg) {
        LogUtil.log("push", "处理消息的内容为："+receiveMsg);
        // When parseCenterResponse returns null nothing further happens: no acknowledgement is
        // sent and no event is posted.
        CenterResponse centerResponse = ReceiveControlCmd.parseCenterResponse(receiveMsg);

        if (centerResponse != null) {
            String msgID = centerResponse.getCenterMsgID();
            String content = centerResponse.getContent();
            // Stays null for the special cancel ID and for any ID that matches no branch, so those
            // messages are neither posted nor, apart from the branches that reply, acknowledged.
            CmdContentBase response = null;

            // 判断消息的命令ID
            if (Protocl.CMD_RESPONSE_COMMON.equals(msgID)) {
                // 通用应答
                response = ReceiveControlCmd.parseCommonResponse(content);
            } else if (Protocl.CMD_RESPONSE_XFDD.equals(msgID)) {
                // 下发订单
                response = ReceiveControlCmd.parseXDResponse(content);
                // Each replying branch acknowledges before the event is posted, and the reply goes
                // out whether or not the content parser returned null; it echoes the center's
                // serial number and message ID with result 0 so the reply refers to this exact
                // frame. The center's own common response is never acknowledged back.
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_QDJG.equals(msgID)) {
                // 签到结果
                response = ReceiveControlCmd.parseQdResultResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_QJCK.equals(msgID)) {
                // 去接查看
                response = ReceiveControlCmd.parseQrQjCkResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_QRSC.equals(msgID)) {
                // 确认上车查看
                response = ReceiveControlCmd.parseQrCkScResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_QXDD.equals(msgID)) {
                // 指令取消订单
                response = ReceiveControlCmd.parseZxQxDdResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_TBQXDD.equals(msgID)) {
                // 特别取消订单：不处理
            } else if (Protocl.CMD_RESPONSE_XFCF.equals(msgID)) {
                // 下发费用
                response = ReceiveControlCmd.parseCostResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_CKZFXX.equals(msgID)) {
                // 查看支付信息
                response = ReceiveControlCmd.parsePayResultResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_QZXB.equals(msgID)) {
                // 强制休班 QZXB
                response = ReceiveControlCmd.parseQzSjXb(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            } else if (Protocl.CMD_RESPONSE_OTHERLOGIN.equals(msgID)) {
                // 其他设备登录
                LogUtil.log("push","其他设备登陆的消息");
                LogUtil.log("control","其他设备登陆的消息！");
                response = ReceiveControlCmd.parseOtherDutyOn(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(), 0);
            }

            // Only a non-null parse result is posted; subscribers receive both the action string
            // and the parsed object.
            if (response != null) {
                LogUtil.log("push", "将消息通过bus发送出去: "+response.toString());
                // 通过bus发送
                EventBus.getDefault().post(new ControlCenterEvent(response.getBrocastAction(), response));
            }
        }
    }

    /**
     * Callers in this class always pass 0 as the result. Building the frame advances the shared
     * serial counter through ControlCmd.getCmdHeader.
     */
    private static void sendCommonToCenter(int centerMsgSer, String centerMsgID, int msgResult) {
        String commonResponse = ControlCmd.getCommonResponse(centerMsgSer, centerMsgID, msgResult);
        AppManger.getInstance().sendMsg(commonResponse);
    }
}
