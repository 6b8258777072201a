/*
 * Static helpers with no fields of their own. They map server result codes and order or payment
 * status codes to local constants, and parse the common JSON response envelope. They also format
 * durations and decimals, split address and fee text into parts or row views, and compute the
 * billed night span of an order. The rest cover DES encryption with Base64, finding flag bytes in
 * hex command text, simple input checks, and downloading an APK with progress callbacks.
 */
package com.jm.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.bean.api.ApiCommonT;
import com.jm.driver.core.splash.SplashInteractorImpl;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.push.cmd.Protocl;
import com.library.utils.Base64;
import com.library.utils.CipherUtils;
import com.library.utils.DensityUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import datetime.DateTime;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleUtils {

    /**
     * 通用 code 处理
     * true 跳出
     *
     * @param code
     * @return
     */
    public static boolean handCommon(int code) {

        // Returns true only for code 1. Code 11 asks AppManger for a fresh token with
        // getToken(true), and code 21 rebinds the stored gtCID; both of these, like any other
        // code, return false.
        boolean result = true;
        switch (code) {
            case 1:

                break;

            case 11:
                AppManger.getInstance().getToken(true);
                result = false;
                break;
            case 21:
                AppManger.getInstance().bindGtID(AppManger.getInstance().gtCID);
                result = false;
                break;

            default:
                result = false;
                break;
        }

        return result;

    }

    public static <T> ApiCommonT getCommonApi(String json, Class<T> clazz) {

        ApiCommonT<T> apiCommonT = null;

        try {
            JSONObject jsonObject = new JSONObject(json);

            // The result object is created right after the text parses, so malformed JSON returns
            // null. A missing code, msg or data key returns an empty object instead, because code
            // and msg are set only after all three reads succeed.
            apiCommonT = new ApiCommonT<>();

            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            String data = jsonObject.getString("data");

            if (!StringUtils.isEmpty(data)) {
                // data is parsed as JSON array text into a list of clazz. When data is empty the
                // list is left unset.
                List<T> list = GsonUtils.fromJsonArray(data, clazz);

                apiCommonT.setData(list);
            }

            apiCommonT.setCode(code);
            apiCommonT.setMsg(msg);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        return apiCommonT;

    }

    /**
     * 订单状态码适配
     * @param status
     * @return
     */
    public static int orderStatusAdapter(int status) {

        // Mapping: 10 to CREATE, 9 to QJCK, 2 to CKSC, 3, 7 and 11 to FINISH, and 4, 5, 6, 8 and
        // 12 to CANCLE. Any other value, such as 0 or 1, falls back to CREATE.
        int localstatus = Constants.STATUS_ORDER_CREATE;

        if (status == 10) {// 待派单
            localstatus = Constants.STATUS_ORDER_CREATE;
        } else if (status == 9) {//已派单
            localstatus = Constants.STATUS_ORDER_QJCK;
        } else if (status == 2) {//已接单
            localstatus = Constants.STATUS_ORDER_CKSC;
        } else if (status == 3 || status == 7 || status == 11) {//到达
            localstatus = Constants.STATUS_ORDER_FINISH;
        } else if (status == 8 || status == 12 || status == 4 || status == 5 
        		|| status == 6) {//开始
            localstatus = Constants.STATUS_ORDER_CANCLE;
        } 

        return localstatus;

    }
    
    /**
     * 支付状态码适配
     * @param payStatus
     * @return
     */
    public static int orderPayStatusAdapter(String payStatus ) {

        // Text that StringUtils.isEmpty accepts gives NOTCOMMIT, "0" gives NO, and any other text,
        // such as "1" or "abc", gives YES.
        int localPayStatus = Constants.STATUS_ORDER_PAY_NOTCOMMIT;

        if (!StringUtils.isEmpty(payStatus ) ) {
        	if ("0".equals(payStatus)) {// 准备支付
        		localPayStatus = Constants.STATUS_ORDER_PAY_NO;
        	}else {
        		localPayStatus = Constants.STATUS_ORDER_PAY_YES;
        	}
        } 

        return localPayStatus;

    }

    public static String getStringByResource(Context context, int id) {

        return context.getResources().getString(id);

    }

    public static String getUniquePsuedoID(Context context) {
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	return tm.getDeviceId();
    }


    public static String getTjFyTime(double time) {

        // time is split into whole hours and remaining minutes, both truncated: 125.7 gives hour 2
        // and min 5, so the result is "0205". Only one-digit parts are padded, so 100 hours or
        // more gives more than four digits.
        int hour = (int) (time / 60);
        int min = (int) (time % 60);

        String hourStr = String.valueOf(hour);

        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }

        String minStr = String.valueOf(min);

        if (minStr.length() == 1) {
            minStr = "0" + minStr;
        }

        return hourStr + minStr;

    }

    /**
     * 解析上下车点
     *
     * @param addrDesc
     * @return
     */
    public static String[] parseXdDesc(String addrDesc) {

        // Always returns four entries; parts that are not found stay empty strings.
        String[] desc = {"", "", "", "",};

        if (!StringUtils.isEmpty(addrDesc)) {

            addrDesc = addrDesc.replaceAll("乘车点：", "");
            addrDesc = addrDesc.replaceAll("目的地：", "");


            // After both label prefixes are removed, the text is split on the full-width comma.
            // Three parts fill slots 0 to 2 and leave slot 3 empty, and any parts beyond the
            // fourth are dropped.
            String[] split = addrDesc.split("，");

            for (int i = 0; i < split.length && i < desc.length; i++) {

                desc[i] = split[i];

            }

        }

        return desc;

    }

    /**
     * 构建预估费用view
     * @param activity
     */
    public static List<LinearLayout> showEstimatedCost(Activity activity, String feeDesc) {

        List<LinearLayout> list = null;

        // Returns null, not an empty list, when feeDesc is empty.
        if (StringUtils.isEmpty(feeDesc)) {
            return list;

        } else {
            list = new ArrayList<LinearLayout>();

        }

        String[] lines = feeDesc.split("&");

        int lineLen = lines.length;

        // split drops trailing empty strings, so text made only of "&" characters gives zero lines
        // and an empty list.
        if (lineLen < 1 ) {
            return list;
        }

        // 最后一项过短 则忽略
        if (lines[lineLen - 1].length() < 3) {
            // For example, "base|10&x" ends in "x", so only one row is built.
            lineLen--;
        }

        // These LayoutParams objects are shared by every row and by both labels in a row, so
        // changing one later changes all of them.
        LinearLayout.LayoutParams container_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container_params.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout.LayoutParams label_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        label_params.weight = 1;

        int padding = DensityUtils.dip2px(activity, 3);
        for (int i = 0; i < lineLen; i++) {

            if(StringUtils.isEmpty(lines[i])) {
            	continue;
            }
            
            // The pipe is escaped because split takes a regex. "base|10" puts "base" on the left
            // and "10" on the right; any parts after the second are ignored.
            String[] contens = lines[i].split("\\|");

            if (contens.length < 2) {
                continue;
            }

            LinearLayout ll_container = new LinearLayout(activity);
            ll_container.setLayoutParams(container_params);
            ll_container.setOrientation(LinearLayout.HORIZONTAL);
            ll_container.setPadding(0, padding, 0, padding);

            TextView tv_desc = new TextView(activity);
            tv_desc.setLayoutParams(label_params);
            tv_desc.setGravity(Gravity.LEFT);
            tv_desc.setTextSize(14);
            tv_desc.setTextColor(activity.getResources().getColor(R.color.label_white));

            TextView tv_content = new TextView(activity);
            tv_content.setLayoutParams(label_params);
            tv_content.setGravity(Gravity.RIGHT);
            tv_content.setTextSize(14);
            tv_content.setTextColor(activity.getResources().getColor(R.color.label_white));

            tv_desc.setText(contens[0]);
            tv_content.setText(contens[1]);

            ll_container.addView(tv_desc);
            ll_container.addView(tv_content);

            list.add(ll_container);
        }

        return list;

    }

    /**
     * 计算夜间计费时间长度
     *
     * @param startTime
     * @param endTime
     * @param orderStartTime
     * @return
     */
    public static long calcNightLength(String startTime, String endTime, long orderStartTime) {

        // startTime and endTime are "HH:mm" text. The night window is first built on today's date,
        // then shifted by a day when it crosses midnight.
        DateTime current = new DateTime(new Date());
        DateTime orderStart = new DateTime(new Date(orderStartTime));

        String[] startTimes = startTime.split(":");
        String[] endTimes = endTime.split(":");

        DateTime start = new DateTime(new Date());
        start.setHour(Integer.parseInt(startTimes[0]));
        start.setMinute(Integer.parseInt(startTimes[1]));

        DateTime end = new DateTime(new Date());
        end.setHour(Integer.parseInt(endTimes[0]));
        end.setMinute(Integer.parseInt(endTimes[1]));

        // Take a 22:00–06:00 window. At 02:00, end precedes start and now precedes start, so start
        // moves back to yesterday 22:00. At 23:30, end moves forward to tomorrow 06:00 instead.
        if (end.isBefore(start) && current.isBefore(start)) {// 今晚开始前  最近的夜间从昨天开始
            start.addDay(-1);
        } else if (end.isBefore(start)) {// 结束在明天
            end.addDay(1);
        }

        DateTime calcStartTime = null;
        DateTime calcEndTime = null;

        // Billing starts at the window start if the order began before it and that start has
        // passed, or at the order start if it lies inside the window. An order at 21:00 with now
        // at 23:30 gives a billing start of 22:00.
        if ((orderStart.isBefore(start) && start.isBefore(current))) {// 1. 接单时间 < 开始nt < 当前时间

            calcStartTime = start;

        } else if (start.isBefore(orderStart) && orderStart.isBefore(end)) {// 2.开始nt < 接单时间 < 结束nt

            calcStartTime = orderStart;
        }

        // An order begun after the window ended, or a window not yet reached, bills zero seconds.
        if (calcStartTime == null) {//3.未在夜间收费时间段开始 返回0

            return 0;
        }

        // 夜间 开始

        if (current.isBefore(end)) {//0.1 未到结束

            calcEndTime = current;
        } else if (end.isBefore(current)) {// 0.2已经结束

            calcEndTime = end;
        }

        // 相差
        long endMills = calcEndTime.getTimeInMillis();
        long startMills = calcStartTime.getTimeInMillis();

        // The span ends at now or at the window end, whichever is earlier. The example above gives
        // 23:30 minus 22:00, which is 5400 seconds.
        long millisSecond = endMills - startMills;

        return millisSecond / 1000;

    }

    /**
     * des 解密
     *
     * @param str
     * @return
     */
    public static String DesDecrypt(String str) {

        // A URL-encoded plus sign is restored before Base64 decoding. Any decode or decrypt
        // failure is swallowed and null is returned.
        String replaceStr = str.replaceAll("%2B", "+");

        String decryptDES = null;
        try {
            decryptDES = CipherUtils.decryptDES(Base64.decode(replaceStr), Constants.CONFIG_DES_KEY, Constants.CONFIG_DES_IV);
        } catch (Exception e) {
        }
        return decryptDES;
    }

    /**
     * des 加密
     *
     * @param str
     * @return
     */
    public static String DesEncry(String str) {
        String encode = null;

        try {
            byte[] encryptDES = CipherUtils.encryptDES(str, Constants.CONFIG_DES_KEY, Constants.CONFIG_DES_IV);
            // The ciphertext is Base64-encoded; any failure returns null.
            encode = Base64.encode(encryptDES);
        } catch (Exception e) {
        }
        return encode;
    }

    /**
     * 查找指令中前两个 7E 标志位的下标
     */
    public static int[] getCmdFlagIndex(String cmd) {

        // cmd is read as hex text, two characters per byte, and a trailing odd character is never
        // checked. The results are character offsets, or -1 when a flag is not found: flags at
        // byte positions 0 and 3 give {0, 6}.
        int len = cmd.length() / 2;
        int fristIndex = -1;
        int secondIndex = -1;

        for (int i = 0; i < len; i++) {
            String tmp = cmd.substring(i * 2, i * 2 + 2).toUpperCase();
            if (Protocl.FLAG_CMD.equals(tmp)) {
                if (fristIndex >= 0) {
                    secondIndex = i * 2;
                    break;
                }
                fristIndex = i * 2;
            }
        }

        return new int[]{fristIndex, secondIndex};

    }


    /**
     * 保留小数点位数
     *
     * @param value
     * @param n
     * @return
     */
    public static double formatPoint(double value, int n) {
        // new BigDecimal(double) keeps the exact binary value, and half-up rounding acts on that
        // value. So 3.14159 with n of 2 gives 3.14, while 2.675 gives 2.67, because its binary
        // value lies just below 2.675.
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(n, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    public static float formatPoint(float value, int n) {
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(n, BigDecimal.ROUND_HALF_UP).floatValue();

    }


    public static String checkPhone(String phone) {

        // Returns null when the phone passes, otherwise the message to show; only emptiness is
        // checked. checkPwd follows the same rule.
        String desc = null;

        if (StringUtils.isEmpty(phone) ) {
            desc = "手机号不能为空";
        }


        return desc;

    }

    public static String checkPwd(String pwd) {

        String desc = null;

        if (StringUtils.isEmpty(pwd) ) {
            desc = "密码不能为空";
        }


        return desc;

    }

    public static void downFile(String url, String path, final DownListenre downListenre) {
        File dir = new File(path);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The file is always named temp.apk inside path. Any older copy is deleted first, so each
        // download starts without an existing file.
        path = path + File.separator + "temp.apk";

        File apkFile = new File(path);
        if (apkFile.exists()) {// 存在 就 删除

            apkFile.delete();
        }

        LogUtil.log(SplashInteractorImpl.class, "down app:" + path + "---" + url);

        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        // Progress is a truncated integer percentage: 512 of 2048 bytes gives 25.
                        int process = (int) (((float)soFarBytes / (float)(totalBytes) )*100);
                        if (downListenre != null){
                            downListenre.onProcess(process);
                        }

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Each callback checks downListenre for null, so a null listener just
                        // downloads with no notifications. completed passes the task's saved file
                        // path.
                        if (downListenre != null){

                            downListenre.onComplted(task.getPath());
                        }


                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                        if (downListenre != null){

                            downListenre.onError(e);
                        }




                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtil.log(SplashInteractorImpl.class, "down warn:" );

                    }
                }).start();

    }

    /**
     * Callback for downFile: onProcess gets the whole-number percentage, onComplted the stored
     * file path, and onError the download failure.
     */
    public interface DownListenre{

        public void onComplted(String path);
        public void onProcess(int process);
        public void onError(Throwable e);


    }


}
