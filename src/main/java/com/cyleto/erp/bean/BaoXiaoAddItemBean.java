package com.cyleto.erp.bean;

/**
 * 报销 item bean
 */

public class BaoXiaoAddItemBean {
    /**
     * Defaults to 0 until assigned.
     */
    public int requestCode;

    /**
     * These text fields start as empty strings. leixing and type start as null.
     */
    public String amount = "";//金额
    public String leixing;//报销类型
    public String type;//报销类型
    public String billNum = "";//票据张数
    public String explanation = "";//费用说明
    public String enclosure = "";//附件
    /**
     * An inner, non-static class, so each Office needs an enclosing item.
     */
    public class Office{
        public String id;
        public String name;
    }

    /**
     * Created with each item, so office is non-null while its id and name are null.
     */
    public Office office = new Office();

}
