/*
 * Holds entrust pricing and terms for a house: sale and rent prices, unit price, status, deal and
 * payment types, price ranges and pay-type lists. The sale and rent price getters do not return
 * the stored text. They parse it and format it for display, so a value read back differs from the
 * one set.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;

/**
 * Description：房源-委托实体类
 */
public class HouseCommission implements Serializable {

    /**
     * 销售价格
     */
    private String salePrice;
    /**
     * 租赁价格
     */
    private String rentPrice;
    /**
     * 销售单价
     */
    private String saleUnitPrice;

    /**
     * 状态，字典表value
     */
    public String status;

    /**
     * 成交类型（标签）
     */
    private String saleTypeLabel;

    /**
     * 开始租赁价格
     */
    public String starRentPrice;
    /**
     * 结束租赁价格
     */
    public String endRentPrice;
    /**
     * 开始销售价格
     */
    public String starSalePrice;
    /**
     * 结束销售价格
     */
    public String endSalePrice;
    /**
     * 是否新增记录
     */
    private boolean isNewRecord;
    /**
     * 委托Id
     */
    private String keyEntrust;
    /**
     * 付款方式（标签）
     */
    private String payTypeLabel;
    /**
     * 付款方式(集合)
     */
    private List<?> payTypeList;
    /**
     * Kept separately from payTypeList, and nothing here fills one from the other. Being List<?>,
     * neither accepts added elements other than null.
     */
    private List<?> showPayTypeList;

    /**
     * 成交类型
     */
    public String saleType;

    /**
     * saleType is public, so it can be changed directly or through this accessor. Its display text
     * is held separately in saleTypeLabel.
     */
    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    /**
     * The doubled prefix makes the JavaBeans property name isNewRecord, which matches
     * setIsNewRecord. HouseBean's equivalent property is named newRecord instead.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }


    public String getKeyEntrust() {
        return keyEntrust;
    }

    public void setKeyEntrust(String keyEntrust) {
        this.keyEntrust = keyEntrust;
    }

    /**
     * Returns "0" when salePrice is null or empty. Otherwise it parses the text as a double and
     * formats it with no fraction digits in the default locale's number style. Values of 10000 or
     * more are divided by 10000 and suffixed with 万: 1250000 gives "125万". NumberFormat rounds
     * half-even, so 15000 gives 1.5, which rounds to "2万", and 25000 gives 2.5, which also rounds
     * to "2万".
     */
    public String getSalePrice() {
        String dd = "0";
        if (!TextUtils.isEmpty(salePrice)) {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(0);
            // Non-numeric text such as "abc" makes parseDouble throw NumberFormatException out of
            // the getter instead of falling back to "0".
            double price = Double.parseDouble(salePrice);
            double result = 0;
            // Values below 10000 keep their units and get grouping separators. In a comma-grouping
            // locale, 9999.6 rounds to "10,000" without the 万 suffix, because the test is made
            // before rounding.
            if (price >= 10000) {
                result = price / 10000.0;
                dd = nf.format(result) + "万";
            } else {
                dd = nf.format(price);
            }
        }
        return dd;
    }

    /**
     * Follows the same rules as getSalePrice on rentPrice. For example, 3500 gives "3,500" in a
     * comma-grouping locale, and 12000 becomes 1.2, which gives "1万". Empty input gives "0", and
     * non-numeric input throws.
     */
    public String getRentPrice() {
        String dd = "0";
        if (!TextUtils.isEmpty(rentPrice)) {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(0);
            double price = Double.parseDouble(rentPrice);
            double result = 0;
            if (price >= 10000) {
                result = price / 10000.0;
                dd = nf.format(result) + "万";
            } else {
                dd = nf.format(price);
            }
        }
        return dd;
    }

    /**
     * Stores the raw text unchanged. Reading back through getSalePrice after setting "1250000"
     * returns "125万", not the original string.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSaleTypeLabel() {
        return saleTypeLabel;
    }

    public void setSaleTypeLabel(String saleTypeLabel) {
        this.saleTypeLabel = saleTypeLabel;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public List<?> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<?> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<?> getShowPayTypeList() {
        return showPayTypeList;
    }

    public void setShowPayTypeList(List<?> showPayTypeList) {
        this.showPayTypeList = showPayTypeList;
    }
}
