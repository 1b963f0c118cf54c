// Stand-in for DateUtil of the hybrid framework com.quick.core, a local module that no registry
// serves. Written from the app's callers: it does the date arithmetic and formatting for real.
package com.quick.core.util.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and period boundaries. The format constants are SimpleDateFormat
 * patterns. Dates given as objects may be a Date, a Calendar, a number of epoch milliseconds, or a
 * String holding either epoch milliseconds or a date in one of the PARSE_PATTERNS forms.
 */
public class DateUtil {
    public static final String yyyyMM = "yyyy-MM";
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMddHH = "yyyy-MM-dd HH";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String DateFormat_24 = "yyyy-MM-dd HH:mm";
    public static final String DateFormat_12 = "yyyy-MM-dd hh:mm:ss";
    public static final String mmss = "mm:ss";

    /**
     * Forms a date string is read in, longest first; a form matches only when it consumes the
     * whole string.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss.SSS", yyyyMMddHHmmss, yyyyMMddHHmm,
            yyyyMMddHH, yyyyMMdd, yyyyMM, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy.MM.dd", "yyyy年MM月dd日"};

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Formats date with format. A null or empty value gives "", and a String that is no date is
     * returned unchanged.
     */
    public static String convertDate(Object date, String format) {
        Date d = toDate(date);
        if (d == null) {
            return date == null ? "" : date.toString();
        }
        return format(d, format);
    }

    /**
     * Epoch milliseconds of time read with format, or read in any other known form when format
     * does not fit. Returns 0 when the text is empty or no date.
     */
    public static long convertTimeToLong(String time, String format) {
        if (time == null || time.trim().length() == 0) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date d = sdf.parse(time.trim(), new ParsePosition(0));
        if (d == null) {
            d = toDate(time);
        }
        return d == null ? 0 : d.getTime();
    }

    /**
     * Formats epoch milliseconds, given as a number or as a String of digits. Any other value is
     * returned as its text, and null as "".
     */
    public static String millisToString(Object millis, String format) {
        if (millis instanceof Number) {
            return format(new Date(((Number) millis).longValue()), format);
        }
        if (millis == null) {
            return "";
        }
        String s = millis.toString().trim();
        if (s.matches("-?\\d+")) {
            return format(new Date(Long.parseLong(s)), format);
        }
        return millis.toString();
    }

    /**
     * start minus end in milliseconds, so a positive lag means start is later than end. Text that
     * is no date counts as 0.
     */
    public static long timeLag(String start, String end) {
        Date s = toDate(start);
        Date e = toDate(end);
        return (s == null ? 0 : s.getTime()) - (e == null ? 0 : e.getTime());
    }

    /**
     * The day 180 days before today, as yyyy-MM-dd.
     */
    public static String getOldDay180() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -180);
        return format(c.getTime(), yyyyMMdd);
    }

    /**
     * Today moved by the given numbers of years, months and days, formatted with format.
     */
    public static String getSpecifyDate(int year, int month, int day, String format) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, year);
        c.add(Calendar.MONTH, month);
        c.add(Calendar.DAY_OF_MONTH, day);
        return format(c.getTime(), format);
    }

    public static String getCurrentMonthFirstDay() {
        return getCurrentMonthFirstDay(System.currentTimeMillis());
    }

    /**
     * First day of the month holding millis, as yyyy-MM-dd.
     */
    public static String getCurrentMonthFirstDay(long millis) {
        Calendar c = calendar(millis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime(), yyyyMMdd);
    }

    public static String getCurrentMonthLastDay() {
        return getCurrentMonthLastDay(System.currentTimeMillis());
    }

    /**
     * Last day of the month holding millis, as yyyy-MM-dd.
     */
    public static String getCurrentMonthLastDay(long millis) {
        Calendar c = calendar(millis);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(c.getTime(), yyyyMMdd);
    }

    /**
     * Last day of the current month, at midnight.
     */
    public static Date getMonthLastDay() {
        Calendar c = calendar(System.currentTimeMillis());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * Monday of the week holding millis, as yyyy-MM-dd.
     */
    public static String getCurrentWeekFirstDay(long millis) {
        Calendar c = calendar(millis);
        // Days since Monday: Monday 0 ... Sunday 6.
        int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -sinceMonday);
        return format(c.getTime(), yyyyMMdd);
    }

    /**
     * Sunday of the week holding millis, as yyyy-MM-dd.
     */
    public static String getCurrentWeekLastDay(long millis) {
        Calendar c = calendar(millis);
        int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, 6 - sinceMonday);
        return format(c.getTime(), yyyyMMdd);
    }

    /**
     * First day of the current quarter (January, April, July or October), as yyyy-MM-dd.
     */
    public static String getCurrentQuarterStartTime() {
        Calendar c = calendar(System.currentTimeMillis());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        return format(c.getTime(), yyyyMMdd);
    }

    /**
     * Last day of the current quarter, as yyyy-MM-dd.
     */
    public static String getCurrentQuarterEndTime() {
        Calendar c = calendar(System.currentTimeMillis());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3 + 2);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(c.getTime(), yyyyMMdd);
    }

    public static String getCurrentYearFirstDay() {
        Calendar c = calendar(System.currentTimeMillis());
        c.set(Calendar.DAY_OF_YEAR, 1);
        return format(c.getTime(), yyyyMMdd);
    }

    public static String getCurrentYearLastDay() {
        Calendar c = calendar(System.currentTimeMillis());
        c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));
        return format(c.getTime(), yyyyMMdd);
    }

    /**
     * Greeting for the current hour.
     */
    public static String getDayTip() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            return "早上好";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 14) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    /**
     * Day of the week of date, such as 星期一.
     */
    public static String getWeekByDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static String format(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Midnight of the day holding millis.
     */
    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Date toDate(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Calendar) {
            return ((Calendar) value).getTime();
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value == null) {
            return null;
        }
        String s = value.toString().trim();
        if (s.length() == 0) {
            return null;
        }
        if (s.matches("-?\\d+")) {
            return new Date(Long.parseLong(s));
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date d = sdf.parse(s, position);
            if (d != null && position.getIndex() == s.length()) {
                return d;
            }
        }
        return null;
    }
}
