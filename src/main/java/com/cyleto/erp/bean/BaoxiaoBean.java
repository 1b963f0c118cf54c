/*
 * Holds one reimbursement record as public fields plus non-static inner classes for its office,
 * two user records, workflow act, personal loan bank, borrowed-money info and cost lines. Most
 * values are strings read and written directly, and the getters add behaviour on top. getLoanBank
 * and CostDetail.getOffice create and keep a child object on first use, while getBorrowMoney and
 * getCostDetail hand out new objects that are not stored. totalAmount, CostDetail.amount and
 * CostDetail.billNum are held as numbers but exposed as strings. In CostDetail an empty string
 * stands for an unset number.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BaoxiaoBean {

    public String id;
    public Office office;
    public String processInstanceId;
    public CreateUser createUser;
    public User user;
    public String createDate;
    public Act act;
    public String statusLabel;
    public String type;
    public String typeLabel;
    public String applyNameLabel;
    public String applyStatusLabel;
    public String approvalId;
    public String realAmount;
    /**
     * Primitive double, so it is 0.0 until set and getTotalAmount then returns "0.00". The other
     * amount fields are plain strings.
     */
    public double totalAmount;
    public String offsetAmount;
    public String status;
    public String wechat;
    public String zhifubao;
    public String payType;
    public String payTypeLabel;
    public String loanDate;
    public String bank;
    public String bankBranch;
    public String bankNum;
    public List<CostDetail> costList;
    public LoanBank loanBank;
    public BorrowMoney borrowMoney;
    public String certificate;
    public String bankAccount;
    public String totalNumber;
    public String userName;
    public String number;
    public String officeName;
    public String costTypes;
    public String updateDate;
    public List<CostDetail> costDetailList;
    public String attachedPath;
    public String isPaycard;

    /**
     * Creates and stores a LoanBank the first time it finds none. It therefore never returns null,
     * and edits made through the returned object stay on this bean.
     */
    public LoanBank getLoanBank() {
        if (loanBank == null) {
            loanBank = new LoanBank();
        }

        return loanBank;
    }

    /**
     * Pattern "#0.00" gives at least one integer digit and exactly two decimals, so 1234.5 becomes
     * "1234.50" and 0.0 becomes "0.00". A DecimalFormat built from a pattern uses the default
     * locale's symbols, so the decimal separator can differ by device locale.
     */
    public String getTotalAmount() {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(totalAmount);
    }

    /**
     * The inner classes are not static. Each instance belongs to an enclosing BaoxiaoBean and can
     * only be created through one, as the getters here do.
     */
    public class Office {
        /**
         * id : 8360ef2003004599809f033c57d6d67f
         * isNewRecord : false
         */

        public String id;
        public boolean isNewRecord;
        public String name;
        public String parentId;
        public int sort;
        public String type;
    }

    public class CreateUser {
        public String userNo;
        public String userName;
        public String officeName;
        public String positionName;
        public String hireDate;
    }

    public class User {
        public String userNo;
        public String userName;
        public String officeName;
        public String positionName;
        public String hireDate;
    }

    public class Act {
        /**
         * procInsId : 16804026
         * taskId : 16804029
         */

        public String procInsId;
        public String taskId;
    }

    //借款账户--个人
    public class LoanBank {

        public String name;
        public String branch;
        public String card;

    }

    //借款信息--借款
    public BorrowMoney getBorrowMoney() {
        // returns a fresh, unstored instance when none is set
        return borrowMoney == null ? new BorrowMoney() : borrowMoney;
    }

    /**
     * Once this is set to a non-null value, getBorrowMoney returns it instead of a new empty
     * BorrowMoney. Setting null brings back the unstored default.
     */
    public void setBorrowMoney(BorrowMoney borrowMoney) {
        this.borrowMoney = borrowMoney;
    }

    //借款信息--借款
    public class BorrowMoney {
        /**
         * id :
         * sn :
         * totalAmount :
         * offsetAmount : 0.00
         * surplusAmount :
         */

        public String id;
        public String sn;
        public String totalAmount;
        public String offsetAmount;
        public String surplusAmount;
    }

    //报销单--费用列表
    public CostDetail getCostDetail() {

        // Returns a new empty CostDetail on every call. It is not added to costList or
        // costDetailList, so the caller must store it.
        return new CostDetail();
    }

    public class CostDetail {
        public String enclosure = "";

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private CreateByBean createBy;
        private String createDate;
        private String type;
        private ApplyBaoxiaoBean.OaReimburse oaReimburse;
        private String typeLabel;
        public int requestCode;
        private String explanation;
        /**
         * Public boxed Double, where null means no amount. getAmount and setAmount translate it to
         * and from text.
         */
        public Double amount;
        private OfficeBean office;
        public Integer billNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCompanyQuery() {
            return isCompanyQuery;
        }

        public void setCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ApplyBaoxiaoBean.OaReimburse getOaReimburse() {
            return oaReimburse;
        }

        public void setOaReimburse(ApplyBaoxiaoBean.OaReimburse oaReimburse) {
            this.oaReimburse = oaReimburse;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        /**
         * Null gives "", so an unset amount shows as blank. Otherwise it formats like
         * getTotalAmount, e.g. 12.0 gives "12.00".
         */
        public String getAmount() {
            if (amount == null) {
                return "";
            }
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            return decimalFormat.format(amount);
        }

        /**
         * Null or empty text clears the amount to null. Other text goes through
         * Double.parseDouble, which throws NumberFormatException for input such as "abc". "12.5"
         * is stored as 12.5 and read back by getAmount as "12.50".
         */
        public void setAmount(String amount) {
            if (TextUtils.isEmpty(amount)) {
                this.amount = null;
                return;
            }
            this.amount = Double.parseDouble(amount);
        }

        /**
         * Creates and keeps an OfficeBean on the first call when none is set, so callers always
         * get a non-null object to fill in.
         */
        public OfficeBean getOffice() {
            if (office == null) {
                office = new OfficeBean();
            }
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

        /**
         * Null gives "". Otherwise it returns the plain decimal string, e.g. 3 gives "3".
         */
        public String getBillNum() {
            if (billNum == null) {
                return "";
            }
            return billNum.toString();
        }

        /**
         * Null or empty text clears to null. Integer.parseInt accepts only whole numbers within
         * int range, so "1.5" or "99999999999" throws NumberFormatException instead of being
         * stored.
         */
        public void setBillNum(String billNum) {
            if (TextUtils.isEmpty(billNum)) {
                this.billNum = null;
                return;
            }
            this.billNum = Integer.parseInt(billNum);
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }
    }
}
