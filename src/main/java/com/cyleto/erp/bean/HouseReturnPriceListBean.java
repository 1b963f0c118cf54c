/*
 * Holds a price schedule made of two ListBean lists, editList and showList, and a totalPrice
 * string. Each ListBean entry has a oncePrice, returnDate and status, all strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class HouseReturnPriceListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both lists share the ListBean type; nothing here relates their contents or derives
         * totalPrice from them.
         */
        private List<HouseReturnPriceListBean.ListBean> editList;
        private List<HouseReturnPriceListBean.ListBean> showList;
        private String totalPrice;

        public List<HouseReturnPriceListBean.ListBean> getEditList() {
            return editList;
        }

        public List<HouseReturnPriceListBean.ListBean> getShowList() {
            return showList;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }

    public static class ListBean implements Serializable {

        /**
         * Price, date and status are raw strings with no parsing.
         */
        private String oncePrice;
        private String returnDate;
        private String status;

        public String getOncePrice() {
            return oncePrice;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
