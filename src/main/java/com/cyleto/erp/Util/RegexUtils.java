package com.cyleto.erp.Util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks of typed values. Each check is false for null.
 */
public class RegexUtils {

    private static boolean matches(String regex, String s) {
        return s != null && Pattern.matches(regex, s);
    }

    /** A non-negative amount with at most two decimals. */
    public static boolean checkAmount(String s) {
        return matches("^(([1-9]\\d*)|0)(\\.\\d{1,2})?$", s);
    }

    /** A number greater than zero. */
    public static boolean checkPositiveValue(String s) {
        return matches("^(([1-9]\\d*)|0)(\\.\\d+)?$", s) && Double.parseDouble(s) > 0;
    }

    /** A percentage from 0 to 100 with at most the given number of decimals. */
    public static boolean checkPercent(String s, int decimals) {
        return matches("^(([1-9]\\d*)|0)(\\.\\d{1," + decimals + "})?$", s) && Double.parseDouble(s) <= 100;
    }

    /** A number written in scientific notation, such as "1.5E+4". */
    public static boolean checkScientificCount(String s) {
        return matches("^[+-]?\\d+(\\.\\d+)?[eE][+-]?\\d+$", s);
    }

    /** Digits only. */
    public static boolean checkNum(String s) {
        return matches("^\\d+$", s);
    }

    /** A mobile number: 11 digits starting with 1. */
    public static boolean checkPhoneLength(String s) {
        return matches("^1\\d{10}$", s);
    }

    /** An owner's number: a mobile number or a landline of 7 to 12 digits, a hyphen allowed. */
    public static boolean checkOwnerPhoneLength(String s) {
        return checkPhoneLength(s) || matches("^(\\d{3,4}-)?\\d{7,8}$", s);
    }

    public static boolean checkEmail(String s) {
        return matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", s);
    }

    /** A resident ID number: 15 digits, or 17 digits and a digit or X. */
    public static boolean checkIDCard(String s) {
        return matches("^(\\d{15}|\\d{17}[\\dXx])$", s);
    }

    /** A taxpayer number: 15 to 20 letters and digits. */
    public static boolean checkTaxpayerNumLength(String s) {
        return matches("^[0-9A-Za-z]{15,20}$", s);
    }

    /**
     * The first run of digits in the text, or "" when it has none.
     */
    public static String getNum(String s) {
        if (TextUtils.isEmpty(s)) return "";
        Matcher matcher = Pattern.compile("\\d+").matcher(s);
        return matcher.find() ? matcher.group() : "";
    }
}
