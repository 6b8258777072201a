// Stand-in for the Getui push SDK's PushManager (a push service): gets a client id from the push relay of the back-end
// stand-in (system property "getui.relay", default http://127.0.0.1:8090/relay/), polls it every second and hands the
// app's receiver the broadcasts it reads: action 10002 with "clientid", action 10001 with "payload", "taskid", "messageid".
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PushManager {
    private static final String TAG = "PushManager";
    public static final String PROP_RELAY = "getui.relay";
    public static final String DEFAULT_RELAY = "http://127.0.0.1:8090/relay/";

    private static PushManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Context context;
    private Thread poller;
    private volatile String clientId;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** 只启动一个轮询线程；再次调用时若已有cid，重新通知cid */
    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext();
        if (poller != null) {
            if (clientId != null) {
                deliverClientId();
            }
            return;
        }
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                pollLoop();
            }
        }, "getui-poller");
        poller.setDaemon(true);
        poller.start();
    }

    /**
     * 回执：在后台线程提交，等待结果，HTTP 200 为成功
     */
    public boolean sendFeedbackMessage(Context context, final String taskid, final String messageid, final int actionid) {
        final boolean[] ok = new boolean[1];
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String form = "cid=" + encode(clientId) + "&taskid=" + encode(taskid) + "&messageid=" + encode(messageid)
                            + "&actionid=" + actionid;
                    ok[0] = request("POST", relay() + "feedback", form).code == 200;
                } catch (IOException e) {
                    Log.w(TAG, "feedback failed: " + e);
                }
            }
        });
        sender.start();
        try {
            sender.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return ok[0];
    }

    private void pollLoop() {
        while (true) {
            try {
                if (clientId == null) {
                    Response response = request("POST", relay() + "register", "");
                    if (response.code == 200 && response.body.trim().length() > 0) {
                        clientId = response.body.trim();
                        deliverClientId();
                    }
                } else {
                    Response response = request("GET", relay() + "poll?cid=" + encode(clientId), null);
                    if (response.code == 200) {
                        JSONArray items = new JSONArray(response.body);
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            Intent intent = newIntent(10001);
                            intent.putExtra("payload", item.optString("payload").getBytes("UTF-8"));
                            intent.putExtra("taskid", item.optString("taskid"));
                            intent.putExtra("messageid", item.optString("messageid"));
                            deliver(intent);
                        }
                    }
                }
            } catch (IOException e) {
                Log.w(TAG, "relay not reachable: " + e);
            } catch (JSONException e) {
                Log.w(TAG, "bad poll answer: " + e);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void deliverClientId() {
        Intent intent = newIntent(10002);
        intent.putExtra("clientid", clientId);
        deliver(intent);
    }

    private Intent newIntent(int action) {
        Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", action);
        return intent;
    }

    // 在主线程发广播
    private void deliver(final Intent intent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(intent);
            }
        });
    }

    private static String relay() {
        String relay = System.getProperty(PROP_RELAY, DEFAULT_RELAY);
        return relay.endsWith("/") ? relay : relay + "/";
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static class Response {
        int code;
        String body;
    }

    private static Response request(String method, String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            Response response = new Response();
            response.code = connection.getResponseCode();
            InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            response.body = body.toString("UTF-8");
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
