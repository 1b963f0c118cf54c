/*
 * Models a list response of borrowing records as nested plain beans. The outer class holds a
 * DataBean, whose passBorrowList holds ResultPassBorrowItemBean rows, and each row may hold its
 * own ActBean with an empty TempMapBean inside. Readers walk getData().getPassBorrowList() and
 * then each row, and any step may be null because object fields start unset. All methods are plain
 * getters and setters with no checks or conversion, so values, including amounts stored as text,
 * read back exactly as set.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 借款列表bean类
 */

public class ResultGetPassBorrowListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The setter stores the caller's list reference and the field starts null, so callers
         * iterating it must guard against null.
         */
        private List<ResultPassBorrowItemBean> passBorrowList;

        public List<ResultPassBorrowItemBean> getPassBorrowList() {
            return passBorrowList;
        }

        public void setPassBorrowList(List<ResultPassBorrowItemBean> passBorrowList) {
            this.passBorrowList = passBorrowList;
        }

    }

    /**
     * Static, so rows can be created on their own without an outer response object.
     */
    public static class ResultPassBorrowItemBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Inside this class the name ActBean means the nested ActBean declared below, because a
         * member class takes precedence over a same-named type in the package. Code outside must
         * write ResultPassBorrowItemBean.ActBean to refer to this one.
         */
        private ActBean act;
        private String processInstanceId;
        private String sn;
        /**
         * The five amount fields are independent strings; none is computed from the others, and
         * each must be set directly. For example, setting loanAmountPublic to "100" and
         * loanAmountPrivate to "50" leaves totalAmount unchanged rather than "150", and
         * surplusAmount does not follow totalAmount minus returnAmount.
         */
        private String loanAmountPublic;
        private String loanAmountPrivate;
        private String totalAmount;
        private String returnAmount;
        private String surplusAmount;
        private String statusLabel;
        private String objTypeLabel;
        private String payTypeLabel;
        private String reimNumbersPrice;
        /**
         * The wildcard type lets any list be stored, but elements read back only as Object, so
         * callers must cast them; nothing checks element types.
         */
        private List<?> loanTypeList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getLoanAmountPublic() {
            return loanAmountPublic;
        }

        public void setLoanAmountPublic(String loanAmountPublic) {
            this.loanAmountPublic = loanAmountPublic;
        }

        public String getLoanAmountPrivate() {
            return loanAmountPrivate;
        }

        public void setLoanAmountPrivate(String loanAmountPrivate) {
            this.loanAmountPrivate = loanAmountPrivate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }

        public String getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getObjTypeLabel() {
            return objTypeLabel;
        }

        public void setObjTypeLabel(String objTypeLabel) {
            this.objTypeLabel = objTypeLabel;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getReimNumbersPrice() {
            return reimNumbersPrice;
        }

        public void setReimNumbersPrice(String reimNumbersPrice) {
            this.reimNumbersPrice = reimNumbersPrice;
        }

        public List<?> getLoanTypeList() {
            return loanTypeList;
        }

        public void setLoanTypeList(List<?> loanTypeList) {
            this.loanTypeList = loanTypeList;
        }

        public static class ActBean {

            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private TempMapBean tempMap;
            private boolean todoTask;
            /**
             * The duration is kept as text in whatever format it was set with.
             */
            private String durationTime;
            private boolean finishTask;

            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public TempMapBean getTempMap() {
                return tempMap;
            }

            public void setTempMap(TempMapBean tempMap) {
                this.tempMap = tempMap;
            }

            public boolean isTodoTask() {
                return todoTask;
            }

            public void setTodoTask(boolean todoTask) {
                this.todoTask = todoTask;
            }

            public String getDurationTime() {
                return durationTime;
            }

            public void setDurationTime(String durationTime) {
                this.durationTime = durationTime;
            }

            public boolean isFinishTask() {
                return finishTask;
            }

            public void setFinishTask(boolean finishTask) {
                this.finishTask = finishTask;
            }

            /**
             * Declares no fields or methods, so an instance carries no data; getTempMap returns
             * either null or such an empty object.
             */
            public static class TempMapBean {
            }
        }
    }
}
