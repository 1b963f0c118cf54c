package com.cyleto.erp.Util;

import android.text.TextUtils;
import android.widget.EditText;

import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Text for display: numbers without trailing zeros (with thousands separators on request) and
 * dates with or without their time part. An empty value shows the given default.
 */
public class TvUtils {

    public static String numberStrHandle(String num) {
        return numberStrHandle(num, "", false);
    }

    public static String numberStrHandle(String num, boolean isThousands) {
        return numberStrHandle(num, "", isThousands);
    }

    /**
     * "1234.50" gives "1234.5", or "1,234.5" with isThousands; "1.5E+4" gives "15000". A value
     * that is not a number is returned as it is.
     */
    public static String numberStrHandle(Object num, String defaultStr, boolean isThousands) {
        String str = num == null ? "" : num.toString().trim();
        if (TextUtils.isEmpty(str)) return defaultStr;
        BigDecimal value;
        try {
            value = new BigDecimal(str.replace(",", ""));
        } catch (NumberFormatException e) {
            return str;
        }
        if (isThousands) {
            return new DecimalFormat("#,##0.##########").format(value);
        }
        return value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    public static String TimeStrHandle(String time, boolean hasHMS) {
        return TimeStrHandle(time, "", hasHMS);
    }

    /**
     * "2020-01-02 10:11:12" gives "2020-01-02" unless hasHMS is set; epoch milliseconds (a bean's long date) give the
     * same text, 0 none.
     */
    public static String TimeStrHandle(String time, String defaultStr, boolean hasHMS) {
        if (TextUtils.isEmpty(time) || "null".equals(time) || "0".equals(time)) return defaultStr;
        if (time.matches("\\d+")) time = DateUtil.convertDate(time, DateUtil.yyyyMMddHHmmss);
        return hasHMS ? time : time.split(" ")[0];
    }

    public static String dateSpliHMS(String time, String defaultStr) {
        return TimeStrHandle(time, defaultStr, false);
    }

    /**
     * Refuses emoji in the input and caps its length.
     */
    public static void passemoji(EditText et, int maxLength) {
        UIUtils.setEtFilters(et, maxLength);
    }
}
