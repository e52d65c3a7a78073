package com.ralnonia.invoice.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts as the screens show and compare them: days as "yyyy-MM-dd", moments as
 * "yyyy-MM-dd HH:mm:ss", ID card dates as "yyyy/MM/dd".
 */
public class TimeUtil {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return getDate("yyyy-MM-dd");
    }

    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The picked day as "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The picked day as "yyyy/MM/dd".
     */
    public static String getTime1(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    /**
     * True when the "yyyy-MM-dd" day endDate is later than startDate; false when it is the same day,
     * earlier, or either text is no such date.
     */
    public static boolean compareDate(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(endDate).after(sdf.parse(startDate));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Whole days from start to end (negative when end is earlier), both parsed with pattern.
     */
    public static long subtraction(String start, String end, String pattern) {
        return subtraction1(start, end, pattern) / (24L * 60 * 60 * 1000);
    }

    /**
     * Milliseconds from start to end, both parsed with pattern; 0 when either cannot be parsed.
     */
    public static long subtraction1(String start, String end, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(end).getTime() - sdf.parse(start).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A "yyyy-MM-dd" day (trailing time ignored) as "yyyy-MM-dd 周X"; other text is returned as is.
     */
    public static String getDayAndWeek(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            return sdf.format(calendar.getTime()) + " " + WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time shown as its day "yyyy-MM-dd"; other text is returned as is.
     */
    public static String formatDate(String time) {
        try {
            return getTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
