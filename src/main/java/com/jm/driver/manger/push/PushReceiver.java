/*
 * Receives broadcasts from the push SDK and dispatches them by the integer action extra: payload
 * messages are acknowledged to the SDK and handed to PushCmdEngine, a delivered client id is
 * stored in AppManger, and online-state changes are only logged. Any other action is ignored.
 */
package com.jm.driver.manger.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.jm.driver.manger.AppManger;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        switch (bundle.getInt("action")) {

            case 10001: // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Bytes are decoded with the platform default charset, and an empty string is
                    // not passed on.
                    String data = new String(payload);
                    LogUtil.log("push", "接收到透传消息: "+data);
                    if (!StringUtils.isEmpty(data)) {
                        // callback to PushCmdEngine.java
                        PushCmdEngine.handReceiveMsg(data);
                    }
                }

                break;

            case 10002:
                // 当cid获取成功，保存cid
                String cid = bundle.getString("clientid");
                // Stored on the AppManger singleton; this branch only records the id and logs it.
                AppManger.getInstance().setGtCID(cid);
                Log.d("push", "clientid : " + cid);
                break;

            case 10007:
                boolean online = bundle.getBoolean("onlineState");
                Log.d("push", "online = " + online);
                break;


            default:
                break;
        }
    }
}
