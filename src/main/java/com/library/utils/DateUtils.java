/*
 * Formats a date as Chinese relative text by counting calendar days between its midnight and
 * today's midnight in the default time zone. The String overload tries each entry of PATTERNS
 * strictly and hands the first full match to the Date overload.
 */
package com.library.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * friendly_time3(String) 能识别的时间格式
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyMMddHHmmss"};

    private static final String[] DAY_NAMES = {"前天", "昨天", "今天", "明天", "后天"};

    /**
     * 友好的时间显示：前天/昨天/今天/明天/后天 HH:mm，同一年 M月d日 HH:mm，否则 yyyy年M月d日 HH:mm
     */
    public static String friendly_time3(Date date) {
        Calendar target = startOfDay(date);
        Calendar today = startOfDay(new Date());
        // Dividing as double and rounding absorbs 23- or 25-hour days at daylight-saving changes.
        // Example: yesterday 23:50 against now at 10:00 compares two midnights 24 hours apart, so
        // days is -1 and the result is 昨天 23:50.
        int days = (int) Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / (24 * 3600 * 1000.0));
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        // days + 2 maps -2..2 onto DAY_NAMES, so 0 picks 今天.
        if (days >= -2 && days <= 2) {
            return DAY_NAMES[days + 2] + " " + hm;
        }
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(date);
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * 时间文本（见 PATTERNS）转友好显示；识别不了的原样返回
     */
    public static String friendly_time3(String dateStr) {
        if (StringUtils.isEmpty(dateStr)) {
            return dateStr;
        }
        String str = dateStr.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(str, position);
            // The parse must reach the end of the text, so a pattern that matches only a prefix is
            // not accepted.
            if (date != null && position.getIndex() == str.length()) {
                return friendly_time3(date);
            }
        }
        // Returns the original, untrimmed text when no pattern matches.
        return dateStr;
    }
}
