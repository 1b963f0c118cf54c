/*
 * Holds an invoicing record's data, mostly in public fields that are read and written directly:
 * several money amounts, status codes with their labels, ticket details, and nested creator and
 * workflow records. Six getters expose money as text. Five of them format a double to two decimals
 * with one formatter kept per instance, and getAdditionalMoney renders the BigDecimal, or "" when
 * it is absent. Fields without a getter are used through direct access.
 */
package com.cyleto.erp.bean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class KaiPiaoDetailsBean {

    public boolean isNewRecord;
    public String id;
    public String sn;
    public SaleUnitBean saleUnit;
    /**
     * type is an int and typeLabel is a separate String; nothing here maps one to the other, and
     * the same is true of status and auditStatus and their labels.
     */
    public int type;
    /**
     * Amounts are public doubles; reading them directly skips the two-decimal formatting the
     * getters apply.
     */
    public double totalMoney;
    public double sumTicketApplyMoney;
    public double premiumMoney;
    public double serveMoney;
    public double commissionMoney;
    public double hasPremiumMoney;
    public double hasServeMoney;
    public double hasCommonssionMoney;
    public double invoiceMoney;
    public String additionalMoneySign;
    public String createDate;
    public String status;
    public String auditStatus;
    public String procInsId;
    public CreateByBean createBy;
    /**
     * The only BigDecimal amount; additionalMoneySign and additionalMoneyContext sit beside it as
     * text that this class does not interpret.
     */
    public BigDecimal additionalMoney;
    public String companyId;
    public boolean isCompanyQuery;
    public String ticketTitle;
    public String ticketIdentifier;
    public String typeLabel;
    public String statusLabel;
    public String auditStatusLabel;
    public String saleTicketType;
    public String saleTicketTypeLabel;
    public String additionalMoneyContext;
    public String commissionId;
    public String addressPhone;
    public String bankAccount;
    public String filePath;
    public String remarks;
    public String saleTicketContent;
    public ActBean act;

    /**
     * Built once per bean and reused by all five formatting getters, so concurrent calls on the
     * same bean share this one formatter. The pattern gives 7 as "7.00" and 1234.5 as "1234.50",
     * with no grouping and half-even rounding.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    /**
     * Returns "" rather than null when unset. Otherwise concatenation uses BigDecimal.toString,
     * which keeps the stored scale ("12.50" stays "12.50"), does not round to two decimals, and
     * can give exponent form such as "1E+3" for a negative scale.
     */
    public String getAdditionalMoney() {
        if(additionalMoney == null) return "";
        return additionalMoney+"";
    }

    public String getHasCommonssionMoney() {
        return decimalFormat.format(hasCommonssionMoney);
    }

    public String getHasPremiumMoney() {
        return decimalFormat.format(hasPremiumMoney);
    }

    /**
     * Reads commissionMoney, but its name exposes it to bean-based readers as the property
     * "commonssionMoney".
     */
    public String getCommonssionMoney() {
        return decimalFormat.format(commissionMoney);
    }

    public String getPremiumMoney() {
        return decimalFormat.format(premiumMoney);
    }

    public String getServeMoney() {
        return decimalFormat.format(serveMoney);
    }


    /**
     * A different type from JieKuanBean.CreateByBean with a different field set: it adds no, name,
     * mobile and the office names, and lacks showName and the list fields, so the two cannot be
     * swapped.
     */
    public static class CreateByBean {

        private boolean isNewRecord;
        private String id;

        private String no;
        private String name;
        private String mobile;
        private boolean admin;
        private String loginFlag;
        private int age;
        private String officeFullName;
        private int tips;
        private String officeName;
        private String userNamePlus;
        private String roleNames;
        private boolean companyAdmin;
        private boolean isCompanyQuery;

        private String nameWithotStatus;
        private boolean leaveStatus;
        private String userName;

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


        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getOfficeFullName() {
            return officeFullName;
        }

        public void setOfficeFullName(String officeFullName) {
            this.officeFullName = officeFullName;
        }

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getUserNamePlus() {
            return userNamePlus;
        }

        public void setUserNamePlus(String userNamePlus) {
            this.userNamePlus = userNamePlus;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public String getNameWithotStatus() {
            return nameWithotStatus;
        }

        public void setNameWithotStatus(String nameWithotStatus) {
            this.nameWithotStatus = nameWithotStatus;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
