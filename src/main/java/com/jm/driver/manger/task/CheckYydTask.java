/*
 * Walks a list of unfinished reservation orders and parses each order's use date. For the first
 * order whose use time lies strictly between now and ten minutes from now, it posts one
 * CommonEvent with code 1, carrying that order under the key "order", and then stops.
 */
package com.jm.driver.manger.task;

import android.content.Context;

import com.jm.driver.bean.Order;
import com.jm.driver.bean.event.CommonEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 检测 预约单定时提醒
 */
public class CheckYydTask implements Runnable {

    private static final long TIME_YYD_CHECK = 1000 * 60 * 10;// 10 分钟

    private Context context ;

    public CheckYydTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        long current = System.currentTimeMillis();

        List<Order> orderListNotFinishYYD = new ArrayList<>();

        long sjc = 0;
        // Use dates are read as twelve digits with no separators: two-digit year, month, day,
        // hour, minute and second. Any other shape throws ParseException, which is only printed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");

        for (Order info : orderListNotFinishYYD) {

            String useDate = info.getUseDate();
            try {
                sjc = simpleDateFormat.parse(useDate).getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }

            long jg = sjc - current;

            // jg is the time left in milliseconds. An order 5 minutes ahead gives 300000 and
            // passes; exactly ten minutes (600000) or a time already past does not.
            if (jg < TIME_YYD_CHECK && jg > 0) {

                Map<String, Object> values = new HashMap<>();
                values.put("order", info);

                EventBus.getDefault().post(new CommonEvent(1, values));

                // Only the first matching order is posted in each run.
                break;
            }

        }

    }
}
