/*
 * Carries a batch of return-payment rows for one sale deal: a deal id, a flag string and a list of
 * ListBean rows, each holding a return date and an amount. create() sets flag to "0" and starts
 * with an empty list, so rows can be added straight through getEditList().
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class RequestHouseReturnPriceSaveBean {
    /*{
        "saleDealId":"1",
            "flag":"1",
            "editList":[{
        "returnDate": "回款时间",
                "oncePrice":"次",
    }]
    }*/

    /**
     * saleDealId : 1
     * flag : 1
     * editList : [{"returnDate":"回款时间","oncePrice":"次"}]
     */

    private String saleDealId;
    private String flag;
    private ArrayList<ListBean> editList;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSaleDealId() {
        return saleDealId;
    }

    public void setSaleDealId(String saleDealId) {
        this.saleDealId = saleDealId;
    }

    /**
     * Returns the stored list itself, so adding rows to it changes this bean. After
     * setEditList(null) it returns null.
     */
    public ArrayList<ListBean> getEditList() {
        return editList;
    }

    public void setEditList(ArrayList<ListBean> editList) {
        this.editList = editList;
    }

    public static RequestHouseReturnPriceSaveBean create(){
        RequestHouseReturnPriceSaveBean requestHouseReturnPriceSaveBean = new RequestHouseReturnPriceSaveBean();
        // The factory default "0" differs from the "1" in the sample above, so callers that need
        // another value must set it.
        requestHouseReturnPriceSaveBean.setFlag("0");
        requestHouseReturnPriceSaveBean.setEditList(new ArrayList<ListBean>());
        return requestHouseReturnPriceSaveBean;
    }
    /**
     * The class is static, so rows are made with new RequestHouseReturnPriceSaveBean.ListBean()
     * and need no outer instance. Both fields are plain strings with no date or amount check.
     */
    public static class ListBean {
        /**
         * returnDate : 回款时间
         * oncePrice : 次
         */

        private String returnDate;
        private String oncePrice;

        public String getOncePrice() {
            return oncePrice;
        }

        public void setOncePrice(String oncePrice) {
            this.oncePrice = oncePrice;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }
    }
}
