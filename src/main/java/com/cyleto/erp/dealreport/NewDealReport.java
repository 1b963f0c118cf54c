/*
 * Status codes for new-style deal reports, held as the strings "0" to "7" so they can be compared
 * against text values.
 */
package com.cyleto.erp.dealreport;

public class NewDealReport {
    public static final String EDIRING = "1";
    public static final String CHECKING = "2";
    public static final String CHECKED = "3";
    public static final String REJECT = "4";
    public static final String WAITBACK = "5";
    public static final String BACKED = "6";
    public static final String DRAFT = "7";
    /**
     * WAITEDIT is declared last but uses "0", the lowest code.
     */
    public static final String WAITEDIT = "0";
}
