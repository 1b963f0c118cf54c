/*
 * Static helpers for Android screens: choosing the server address at run time, filling text views,
 * building date pickers, showing toasts, joining and splitting image lists, reading the status-bar
 * height, and keeping a per-user history of viewed customers. Several members share mutable static
 * state: SERVER_PRODUCTION is rewritten by checkUrl, statebar caches the last height read, the
 * toast fields carry state between showToast calls, and callback holds whatever getCallback last
 * received. Most date helpers build a CustomDatePicker whose range is formatted as "yyyy-MM-dd
 * HH:mm", write only the date part of the picked value back into the given TextView, and open on
 * the view's current date when it parses, otherwise on now. getvoidUserlook and savaData read and
 * write the same "customer" preferences entry, keyed by the current user's id.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cyleto.erp.bean.CustomerLookBean;
import com.cyleto.erp.view.ToastView;
import com.cyleto.erp.view.calendarView.CustomDatePicker;
import com.quick.jsbridge.bridge.Callback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

    //服务器地址
    public static String SERVER_PRODUCTION = "https://app.company.example";

    //下载地址
    public static String UP_APP = "http://app.company.example";

    /**
     * Groups thousands and keeps up to four decimals, so 1234567.891 formats as "1,234,567.891".
     * DecimalFormat rounds HALF_EVEN by default.
     */
    public static DecimalFormat amountFormat = new DecimalFormat("#,###.####");
    /**
     * No grouping, at most two decimals and no trailing zeros: 3.14159 gives "3.14" and 12.50
     * gives "12.5".
     */
    public static DecimalFormat amountFormat2 = new DecimalFormat("#.##");

    public static boolean isContainsChildOrg = false;

    public static boolean ISTOKENVALID = true;
    public static boolean isChange;
    public static boolean isClear;
    public static int validatePhone = 0;

    /**
     * Cache written by statebar(Activity). It keeps the last height found, or 0 if none was ever
     * found.
     */
    public static int statebar;

    /**
     * Set by getCallback. Each call replaces the previous value.
     */
    public static Callback callback;

    /**
     * 日期类型
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Each entry is "address|label". checkUrl shows the whole string and keeps only the part
     * before the '|'.
     */
    private static String[] urls = new String[]{
            "https://test.company.example|测试",
            "http://test.company.example|测试",
            "http://192.168.27.138|测试",
            "https://app.company.example|现网",
            "http://192.168.15.207:8080|开发甲",
            "http://192.168.15.188:8080|开发乙",
            "http://192.168.14.168:8080|开发丙",
            "http://192.168.15.94:8888|开发丁",
            "http://dev-tunnel.example|开发戊"
    };

    /**
     * Opens a non-cancelable wheel picker over urls, starting on the second entry. Picking an
     * entry changes SERVER_PRODUCTION for the rest of the process, so requests built after the
     * pick use the new base address.
     */
    public static void checkUrl(Activity context) {
        SinglePicker<String> picker = new SinglePicker<>(context, Arrays.asList(urls));
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextColor(0xFF444444);
        picker.setCancelable(false);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The '|' is escaped because String.split takes a regex. An entry without '|' is
                // used whole.
                SERVER_PRODUCTION = item.contains("|") ? item.split("\\|")[0] : item;
                ToastUtil.showToast(SERVER_PRODUCTION);
            }
        });

        picker.show();
    }

    /**
     * Null and empty values both show "-" so the field never looks blank. setTextLabel does the
     * same but clears the view instead.
     */
    public static void setText(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) {
            tv.setText(value);
        } else {
            tv.setText("-");
        }
    }

    public static void setTextLabel(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) {
            tv.setText(value);
        } else {
            tv.setText("");
        }
    }

    /**
     * Sets the view's height to keep a W:H aspect ratio of its measured width. The width is only
     * known after layout, so the work runs in a one-shot global-layout listener. W must not be 0.
     * Integer math truncates: W=16, H=9, width 1080 gives 9720/16 = 607.
     */
    public static void setViewW(final View view, final int W, final int H) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first. Otherwise the setLayoutParams below would start
                // another layout pass and call it again.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = view.getWidth();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int Height = H * width / W;
                layoutParams.height = Height;
                view.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 显示时间选择器
     *
     * @param context
     * @param tv
     * @param startTime
     * @param endTime
     * @return
     */
    public static CustomDatePicker getDatePicker(Context context, final TextView tv, String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        // startTime and endTime are passed through unparsed, so they must already match the format
        // CustomDatePicker expects. The handler keeps only the text before the first space, which
        // is the date part.
        return new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

    }

    /**
     * 显示时间选择器
     *
     * @param context
     * @param tv
     * @param startTime
     * @return
     */
    public static CustomDatePicker getDatePicker(Context context, final TextView tv, String startTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        // Throws ParseException to the caller if startTime is not "yyyy-MM-dd HH:mm". The upper
        // bound is the same moment one year later. Calendar clamps a day that does not exist in
        // the target year, such as Feb 29, to the month's last day.
        Date date = sdf.parse(startTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, 1);

        String endTime = sdf.format(calendar.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        // The clear action empties the TextView rather than writing a date. setTvClearVisibility
        // then shows the clear control.
        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.setTvClearVisibility(View.VISIBLE);

        return customDatePicker;

    }

    /**
     * 显示时间选择器
     *
     * @param context
     * @param tv
     * @param endTime
     * @return
     */
    public static CustomDatePicker getDatePicker2(Context context, final TextView tv, String endTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        // Mirror of the one-argument getDatePicker: endTime is parsed and the lower bound is set
        // one year earlier. A ParseException reaches the caller.
        Date date = sdf.parse(endTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1);
        String startTime = sdf.format(calendar.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.setTvClearVisibility(View.VISIBLE);

        return customDatePicker;

    }

    /**
     * 显示时间选择器
     *
     * @param context
     * @param tv      textview
     * @param start   起始时间
     * @param end     结束时间
     */
    public static void showDatePicker(Context context, final TextView tv,
                                      Calendar start, Calendar end,
                                      boolean isShowSpecificTime, boolean isLimitEndTime) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // 初始化下界
        startTime = sdf.format(start.getTime());
        // Both bounds are formatted to minute precision, so any seconds in start and end are
        // dropped.
        endTime = sdf.format(end.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });

        customDatePicker.isLimitEndTime(isLimitEndTime);
        customDatePicker.showSpecificTime(isShowSpecificTime);
        // Chooses where the picker opens. In date-only mode the text must split on '-' into at
        // least three parts, each non-empty and accepted by RegexUtils.checkNum, and it is rebuilt
        // as "y-m-d 00:00". In time mode the text is passed through as-is. Every other case opens
        // on now.
        String time = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(time)) {

            if (!isShowSpecificTime) {
                if (time.contains("-")) {
                    String[] dateStr = time.split("-");
                    if (dateStr.length >= 3 && !TextUtils.isEmpty(dateStr[0]) && !TextUtils.isEmpty(dateStr[1]) &&
                            !TextUtils.isEmpty(dateStr[2]) && RegexUtils.checkNum(dateStr[0]) && RegexUtils.checkNum(dateStr[1])
                            && RegexUtils.checkNum(dateStr[2])) {
                        // Parts past the third are ignored, so only the first three '-'-separated
                        // pieces form the initial date.
                        customDatePicker.show(dateStr[0].concat("-").concat(dateStr[1]).concat("-").concat(dateStr[2]).concat(" 00:00"));
                        return;
                    }
                }
            } else {
                // In time mode there is no format check here, so the view's text must already
                // match what CustomDatePicker.show accepts.
                customDatePicker.show(time);
                return;
            }
        }
        customDatePicker.show(sdf.format(new Date()));


    }

    /**
     * 显示时间选择器
     *
     * @param context
     * @param tv
     */

    public static void showDatePicker(Context context, final TextView tv, String CalenderType, int befor, int after) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        start.setTime(new Date());
        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        // befor and after are signed offsets from now in the chosen unit. For example "month", -3,
        // 0 gives a range from three months ago to now. Any other type string matches no case and
        // leaves both bounds at now. A null CalenderType throws NullPointerException from the
        // string switch.
        switch (CalenderType) {
            case "year":
                start.add(Calendar.YEAR, befor);
                end.add(Calendar.YEAR, after);
                break;
            case "month":
                start.add(Calendar.MONTH, befor);
                end.add(Calendar.MONTH, after);
                break;
            case "day":
                start.add(Calendar.DAY_OF_MONTH, befor);
                end.add(Calendar.DAY_OF_MONTH, after);
                break;
        }
        // 初始化下界
        startTime = sdf.format(start.getTime());
        endTime = sdf.format(end.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.showSpecificTime(false);
        String time = tv.getText().toString().trim();
        // Same initial-date rule as the Calendar overload in date-only mode. Any text that fails
        // the check opens the picker on now.
        if (!TextUtils.isEmpty(time)) {
            if (time.contains("-")) {
                String[] dateStr = time.split("-");
                if (dateStr.length >= 3) {
                    if (!TextUtils.isEmpty(dateStr[0]) && !TextUtils.isEmpty(dateStr[1]) &&
                            !TextUtils.isEmpty(dateStr[2]) && RegexUtils.checkNum(dateStr[0]) && RegexUtils.checkNum(dateStr[1])
                            && RegexUtils.checkNum(dateStr[2])) {
                        customDatePicker.show(dateStr[0].concat("-").concat(dateStr[1]).concat("-").concat(dateStr[2]).concat(" 00:00"));
                    } else {
                        customDatePicker.show(sdf.format(new Date()));
                    }
                } else {
                    customDatePicker.show(sdf.format(new Date()));
                }
            } else {
                customDatePicker.show(sdf.format(new Date()));
            }
        } else {
            customDatePicker.show(sdf.format(new Date()));
        }
        // These listeners are attached after show() has been called. In the other helpers they are
        // attached before show().
        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.setTvClearVisibility(View.VISIBLE);

    }

    /**
     * Range runs from now to ten years ahead, and the cancel control is hidden. Unlike the helpers
     * above, it picks the initial date first and calls show() last, after every listener is
     * attached.
     */
    public static void showDatePicker11(Context context, final TextView tv) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        start.setTime(new Date());

        // 初始化下界
        startTime = sdf.format(start.getTime());

        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        end.add(Calendar.YEAR, 10);
        endTime = sdf.format(end.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.showSpecificTime(false);
        // Default start point. It is replaced only when the view already holds a valid y-m-d date.
        String initTime = sdf.format(new Date());
        String time = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(time)) {
            if (time.contains("-")) {
                String[] dateStr = time.split("-");
                if (dateStr.length >= 3 && !TextUtils.isEmpty(dateStr[0]) && !TextUtils.isEmpty(dateStr[1]) &&
                        !TextUtils.isEmpty(dateStr[2]) && RegexUtils.checkNum(dateStr[0]) && RegexUtils.checkNum(dateStr[1])
                        && RegexUtils.checkNum(dateStr[2])) {
                    initTime = dateStr[0].concat("-").concat(dateStr[1]).concat("-").concat(dateStr[2]).concat(" 00:00");
                }
            }
        }
        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.setTvClearVisibility(View.VISIBLE);
        customDatePicker.setTvCancleVisibility(View.GONE);
        customDatePicker.show(initTime);
    }

    /**
     * Range is ten years back to two years ahead. The initial date comes from the view's text when
     * valid, otherwise now.
     */
    public static void showDatePicker(Context context, final TextView tv) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        start.setTime(new Date());
        start.add(Calendar.YEAR, -10);
        // 初始化下界
        startTime = sdf.format(start.getTime());

        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        end.add(Calendar.YEAR, 2);
        endTime = sdf.format(end.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.showSpecificTime(false);
        String initTime = sdf.format(new Date());
        String time = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(time)) {
            if (time.contains("-")) {
                String[] dateStr = time.split("-");
                if (dateStr.length >= 3 && !TextUtils.isEmpty(dateStr[0]) && !TextUtils.isEmpty(dateStr[1]) &&
                        !TextUtils.isEmpty(dateStr[2]) && RegexUtils.checkNum(dateStr[0]) && RegexUtils.checkNum(dateStr[1])
                        && RegexUtils.checkNum(dateStr[2])) {
                    initTime = dateStr[0].concat("-").concat(dateStr[1]).concat("-").concat(dateStr[2]).concat(" 00:00");
                }
            }
        }
        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.setTvClearVisibility(View.VISIBLE);
        customDatePicker.show(initTime);
    }

    /**
     * Range is ten years back to a hundred years ahead. It always opens on now and ignores
     * whatever the view already shows.
     */
    public static void businessShowDatePicker(Context context, final TextView tv) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        start.setTime(new Date());
        start.add(Calendar.YEAR, -10);
        // 初始化下界
        startTime = sdf.format(start.getTime());

        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        end.add(Calendar.YEAR, 100);
        endTime = sdf.format(end.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.showSpecificTime(false);
        customDatePicker.show(sdf.format(new Date()));
    }

    //可选范围从十年前到今天
    public static void showDatePicker1(Context context, final TextView tv) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        start.setTime(new Date());
        start.add(Calendar.YEAR, -10);
        // 初始化下界
        startTime = sdf.format(start.getTime());

        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        endTime = sdf.format(end.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.showSpecificTime(false);
        customDatePicker.show(sdf.format(new Date()));
    }

    /**
     * @param context
     * @param tv
     * @param start          起始日期相对今天的天数
     * @param end            截止日期相对今天的天数，0 为今天
     * @param isNeedLimitEnd 是否需要约束截止日期
     */

    public static void show3DatePicker(Context context, final TextView tv, int start, int end, boolean isNeedLimitEnd) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // start and end are day offsets from now. With start -30 and end 0 the range covers the
        // last thirty days up to today.
        calendar.add(Calendar.DAY_OF_MONTH, start);
        // 初始化下界
        startTime = sdf.format(calendar.getTime());

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        // An end of 0 skips the add, which leaves the upper bound at now, the same result as
        // adding zero days.
        if (end != 0) {
            calendar2.add(Calendar.DAY_OF_MONTH, end);
        }
        endTime = sdf.format(calendar2.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time.split(" ")[0]);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });

        // Passes the caller's choice on to the picker: whether the upper bound is enforced.
        customDatePicker.isLimitEndTime(isNeedLimitEnd);

        customDatePicker.showSpecificTime(false);
        customDatePicker.show(sdf.format(new Date()));
    }

    /**
     * 选择年月，结果为 yyyy-MM
     */

    public static void showDatePickerYearAndDay(Context context, final TextView tv) {

        String startTime;
        String endTime;

        // 2016-05-10 20:13
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        start.setTime(new Date());
        start.add(Calendar.YEAR, -10);
        // 初始化下界
        startTime = sdf.format(start.getTime());

        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        end.add(Calendar.YEAR, 2);
        endTime = sdf.format(end.getTime());

        CustomDatePicker customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the first seven characters, "yyyy-MM", of the picked value. A result
                // shorter than seven characters would throw StringIndexOutOfBoundsException.
                String tt = time.substring(0, 7);
                tv.setText(tt);
            }

            @Override
            public void dismiss() {

            }
        }, startTime, endTime);

        customDatePicker.setOnClearListener(new CustomDatePicker.OnClearListener() {
            @Override
            public void onClear() {
                tv.setText("");
            }
        });
        customDatePicker.showSpecificTime1(false);
        String time = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(time)) {
            if (time.contains("-")) {
                String[] dateStr = time.split("-");
                // The view holds "yyyy-MM", so only two numeric parts are needed. The picker opens
                // on the first day of that month at 00:00.
                if (dateStr.length >= 2 && !TextUtils.isEmpty(dateStr[0]) && !TextUtils.isEmpty(dateStr[1]) &&
                        RegexUtils.checkNum(dateStr[0]) && RegexUtils.checkNum(dateStr[1])) {
                    customDatePicker.show(dateStr[0].concat("-").concat(dateStr[1]).concat("-01 00:00"));
                    return;
                }
            }
        }
        customDatePicker.show(sdf.format(new Date()));

    }

    public static String usertoken() {
        // Reads the token from the user preferences returned by SpHelper.getUser(), giving "" when
        // it is absent.
        return SpUtil.getProperty(SpHelper.getUser(), "token", "");
    }

    public static String userId(Context context) {
        // Reads "user_id" from the "usertoken" preferences file, giving "" when it is absent.
        // getvoidUserlook and savaData instead take the id from SpHelper.getUser().
        SharedPreferences sp = context.getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        return sp.getString("user_id", "");
    }

    public static void showToastView(Context context, String str) {

        ToastView toast = new ToastView(context, str);
        // Centered, shifted down 40 pixels.
        toast.setGravity(Gravity.CENTER, 0, 40);
        toast.show();

    }

    /**
     * Returns the app's versionName, or "" if the lookup throws. The failure is logged under the
     * "ems" tag.
     */
    public static String getVersion(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            Log.e("ems", e.getMessage(), e);
        }
        return version;
    }

    public static String filterCharToNormal(String content) {
        // Removes every character in the listed ranges: surrogate pairs whose high surrogate is
        // D83C or D83D, the D83E pairs from DD10 to DD18, and the BMP block U+2600 to U+27FF. The
        // pattern is recompiled on each call.
        Pattern p = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|[\uD83E\uDD10-\uD83E\uDD18]");
        Matcher m = p.matcher(content);
        return m.replaceAll("");
    }

    /**
     * One Toast is kept for the whole process and is created with the Context from the first call.
     * Later calls reuse it.
     */
    protected static Toast toast = null;
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    /*弹出吐司*/
    public static void showToast(Context context, String s) {

        // The first call creates and shows the toast. oldMsg is assigned only in the else branch
        // below, so the first message is not recorded, and a repeat of it is handled as a new
        // text.
        if (toast == null) {
            toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A repeated message is shown again only if twoTime - oneTime is greater than
            // Toast.LENGTH_SHORT. A new message always replaces the text and shows at once.
            if (s.equals(oldMsg)) {
                if (twoTime - oneTime > Toast.LENGTH_SHORT) {
                    toast.show();
                }
            } else {
                oldMsg = s;
                toast.setText(s);
                toast.show();
            }
        }
        // Runs on both paths. After the first call twoTime still holds its value from any earlier
        // call, or 0.
        oneTime = twoTime;
    }

    public static void showToast(String s) {

        ToastUtil.showToast(s);
    }

    /**
     * Only stores callback1 in the static field, replacing any earlier one.
     */
    public static void getCallback(Callback callback1) {
        callback = callback1;
    }

    /**
     * 向布局中添加图片
     *
     * @param mllitem  需要展示的控件
     * @param mContext 上下文对象
     * @param pic      图片资源id
     */
    public static void setView(LinearLayout mllitem, Context mContext, int[] pic) {
        // Appends one ImageView per resource id, in array order, after any children the layout
        // already has. An empty array adds nothing.
        for (int i = 0; i < pic.length; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setMaxWidth(68);
            iv.setMaxHeight(68);
            iv.setImageResource(pic[i]);
            mllitem.addView(iv);
        }
    }

    /**
     * list转成String
     *
     * @param httpimg
     */
    public static String imglistToString(List<String> httpimg) {
        // Joins the non-empty entries with '|'. ["a", "", "b"] builds "|a|b", and the leading
        // separator is cut to give "a|b". A list with no non-empty entries returns "".
        // strImgToList reverses this.
        StringBuilder str = new StringBuilder();
        for (String sim : httpimg) {
            if (!sim.equals("")) {
                str.append("|");
                str.append(sim);
            }
        }
        if (str.length() > 1) {
            return str.substring(1, str.length());
        } else {
            return "";
        }
    }

    /**
     * string转成list
     *
     * @param contractPhoto
     */
    public static List<String> strImgToList(String contractPhoto) {
        List<String> list = new ArrayList<>();
        // Null input gives an empty list. Empty pieces are dropped, so "a||b" gives [a, b], and
        // strings produced by imglistToString round-trip.
        if (contractPhoto != null) {
            String[] atta = contractPhoto.split("\\|");
            if (atta.length > 0) {
                for (String s : atta) {
                    if (!"".equals(s)) {
                        list.add(s);
                    }
                }
            }
        }
        return list;
    }

    public static void setPadding(View top_rl, Activity activity) {
        // Pads the top of the view by the status-bar height, so its content starts below the
        // status bar.
        top_rl.setPadding(0, statebar(activity), 0, 0);
    }

    /**
     * 获取状态栏的高度
     */
    public static int statebar(Activity activity) {
        // Looks up the platform dimen resource by name. If it is missing (id 0), the cached
        // statebar value from an earlier call is returned, or 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        if (resourceId > 0) {

            //根据资源ID获取响应的尺寸值
            statebar = activity.getResources().getDimensionPixelSize(resourceId);

        }
        return statebar;
    }

    /**
     * Returns whole days from the given "yyyy-MM-dd" date at midnight to now, truncated toward
     * zero. A date of yesterday read at 15:00 gives (24h + 15h) / 24h = 1. Today gives 0, and
     * future dates give zero or a negative count. Any parse failure returns 0.
     */
    public static int longOfTwoDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int days = 0;
        try {
            Date date1 = sdf.parse(date);
            Date date2 = new Date();
            // Formatting and parsing again normalises the date to midnight in the default time
            // zone before the difference is taken.
            String date22 = sdf.format(date1);
            Date END = sdf.parse(date22);
            long mm = (date2.getTime() - END.getTime()) / (60 * 60 * 24 * 1000);
            days = (int) mm;
        } catch (Exception e) {

        }
        return days;
    }

    /**
     * Rebuilds the current user's list of viewed customers from the JSON array stored under their
     * user id. When nothing is stored the empty string makes the JSONArray constructor throw, and
     * the exception is caught, so the method returns an empty list rather than null.
     */
    public static List getvoidUserlook(Activity mContext) {  //字符串转list
        List<CustomerLookBean> lookBeanList = new ArrayList<>();
        try {
            SharedPreferences sp = mContext.getSharedPreferences("customer", Context.MODE_PRIVATE);
            String result = sp.getString(SpHelper.getUser().getString("user_id", ""), "");
            if (result != null) {
                JSONArray dataJsonArray = null;
                dataJsonArray = new JSONArray(result);
                if (dataJsonArray != null && dataJsonArray.length() > 0) {
                    lookBeanList.clear();
                    for (int i = 0; i < dataJsonArray.length(); i++) {
                        JSONObject object = dataJsonArray.getJSONObject(i);
                        CustomerLookBean message = CustomerLookBean.fromJson(object);
                        lookBeanList.add(message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lookBeanList;
    }

    /**
     * Records that the customer with this id was viewed now. An existing entry keeps its place in
     * the list and has its time updated. A new id is appended at the end. The whole list is then
     * written back as a JSON array.
     */
    public static void savaData(String id, Activity mContext) {  //客户详情，保存列表
        List<CustomerLookBean> lookBeanList = new ArrayList<>();
        boolean b = false;
        String result;
        try {
            SharedPreferences sp = mContext.getSharedPreferences("customer", Context.MODE_PRIVATE);
            result = sp.getString(SpHelper.getUser().getString("user_id", ""), "");
            if (!TextUtils.isEmpty(result)) {
                JSONArray dataJsonArray = null;
                dataJsonArray = new JSONArray(result);
                if (dataJsonArray != null && dataJsonArray.length() > 0) {
                    lookBeanList.clear();
                    for (int i = 0; i < dataJsonArray.length(); i++) {
                        JSONObject object = dataJsonArray.getJSONObject(i);
                        CustomerLookBean message = CustomerLookBean.fromJson(object);
                        // Every stored entry is kept. A duplicate id in storage has each of its
                        // copies given the new time.
                        if (id.equals(message.id)) {
                            b = true;
                            Date date = new Date();
                            // Uses the shared static dateFormat, "yyyy-MM-dd HH:mm:ss".
                            String time = Utils.dateFormat.format(date);
                            message.time = time;
                            lookBeanList.add(message);
                        } else {
                            lookBeanList.add(message);
                        }
                    }
                }
            }
            if (!b) {
                CustomerLookBean customerLookBean = new CustomerLookBean();
                customerLookBean.id = id;
                Date date = new Date();
                String time = Utils.dateFormat.format(date);
                customerLookBean.time = time;
                lookBeanList.add(customerLookBean);
            }
            JSONArray array = new JSONArray();
            for (int i = 0; i < lookBeanList.size(); i++) {
                array.put(lookBeanList.get(i).toJson());
            }
            String value = array.toString();
            SharedPreferences.Editor editor = sp.edit();
            // commit() writes synchronously. Any exception earlier in the try block skips this
            // write, which leaves the stored list unchanged.
            editor.putString(SpHelper.getUser().getString("user_id", ""), value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取json串中某个字段的值，删除 key 对应的 value 两边的双引号
    public static String getStringFromJsonString(JSONObject jsonObject, String key) {
        // Returns "" for a null object. The caught branch covers a missing key: get throws, and
        // optString then returns "".
        String result = "";
        if (jsonObject != null) {
            try {
                Object tempObj = jsonObject.get(key);
                if (tempObj != null) {
                    // Numbers go through BigDecimal so that large or small doubles print without
                    // exponent notation. The double 1.0E7 becomes "10000000" instead of "1.0E7".
                    if (tempObj instanceof Number) {
                        result = new BigDecimal(tempObj.toString()).toPlainString();
                    } else {
                        // A JSON null comes back as JSONObject.NULL rather than Java null, so it
                        // gives the string "null".
                        result = tempObj.toString();
                    }
                }
            } catch (Exception e) {
                result = jsonObject.optString(key);
            }
        }
        return result;
    }


}
