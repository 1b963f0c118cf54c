/*
 * Plain data holders for a nested record: the outer class adds one DataBean to what BaseBean
 * carries, and DataBean groups an AllotMoneyApplyBean, a LoanStatisticsBean, two lists and a
 * company id string. Every method in these classes is a getter or setter. None validates,
 * converts, copies or links fields: each setter replaces the stored reference and each getter
 * returns that same reference. Reading a deep value means walking data, then allotMoneyApply, then
 * variables, with a null check at every step. Reference fields stay null and primitive fields stay
 * false or 0 until a setter runs, and no constructor fills them.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class FundsTransferApplyDetailBean extends BaseBean {

    /**
     * Null until setData is called, so callers of getData must handle a missing payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level container of the record; its five fields are independent, and no method here keeps
     * them consistent with one another.
     */
    public static class DataBean {
        private AllotMoneyApplyBean allotMoneyApply;
        private LoanStatisticsBean loanStatistics;
        /**
         * The list passed to the setter is stored as is and the getter returns it directly, so
         * adding to or removing from the returned list changes this bean's contents; an absent
         * list stays null rather than empty.
         */
        private List<ResultClListBean> clList;
        private List<TaskBean> taskList;
        /**
         * Kept as a String with no format check, separate from the CompanyBean held inside
         * allotMoneyApply; nothing here makes the two agree.
         */
        private String realCompanyId;

        public AllotMoneyApplyBean getAllotMoneyApply() {
            return allotMoneyApply;
        }

        public void setAllotMoneyApply(AllotMoneyApplyBean allotMoneyApply) {
            this.allotMoneyApply = allotMoneyApply;
        }

        public LoanStatisticsBean getLoanStatistics() {
            return loanStatistics;
        }

        public void setLoanStatistics(LoanStatisticsBean loanStatistics) {
            this.loanStatistics = loanStatistics;
        }

        public List<ResultClListBean> getClList() {
            return clList;
        }

        public void setClList(List<ResultClListBean> clList) {
            this.clList = clList;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }
    }

    /**
     * Flat record of one application, holding both sides of a movement between an "out" bank and
     * an "into" bank along with state, timing and audit fields, all with plain accessors.
     */
    public static class AllotMoneyApplyBean {

        private String id;
        private String outTime;
        private String outBankId;
        private String intoBankId;
        private String intoBankCard;
        private String intoBankName;
        private String intoBankBranch;
        /**
         * The amount is a String, so no arithmetic or rounding happens here; any caller that needs
         * a number must parse it and handle a null or non-numeric value itself.
         */
        private String allotMoney;
        private String enclosure;
        private String certificate;
        private String applyState;
        private String applyTime;
        private String processInstanceId;
        /**
         * Kept as a String rather than a boolean, so callers compare text values; an unset flag
         * reads as null, not false.
         */
        private String cancelFlag;
        private String remarks;
        private String createDate;
        private String updateDate;
        private String showName;
        private CompanyBean company;
        private ActBean act;
        private VariablesBean variables;
        /**
         * A primitive, so an absent value reads as false; the same applies to isNewRecord.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * The bank details for each side are stored twice: as a nested BankBean here and as the
         * flat id, card, name and branch strings. No setter updates one from the other, so a
         * change to one copy leaves the other as it was.
         */
        private BankBean outBeneficiaryBank;
        private BankBean intoBeneficiaryBank;
        private String statusLabel;
        /**
         * Only accountName and the out-prefixed strings exist for the flat bank details; there is
         * no intoAccountName field, so the into side's account name is reachable only through
         * intoBeneficiaryBank or accountName.
         */
        private String accountName;//银行-账户名称
        private String outAccountName;//银行-账户名称
        private String outBankCard;//银行-银行卡号
        private String outBankName;//银行-所属银行
        private String outBankBranch;//银行-银行支行
        /**
         * The creator and updater use different types, CreateByBean and UserBean, so code that
         * treats them the same way must convert between them; VariablesBean also has a createBy
         * field, but there it is a String.
         */
        private CreateByBean createBy;
        private UserBean updateBy;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getOutBankId() {
            return outBankId;
        }

        public void setOutBankId(String outBankId) {
            this.outBankId = outBankId;
        }

        public String getIntoBankId() {
            return intoBankId;
        }

        public void setIntoBankId(String intoBankId) {
            this.intoBankId = intoBankId;
        }

        public String getIntoBankCard() {
            return intoBankCard;
        }

        public void setIntoBankCard(String intoBankCard) {
            this.intoBankCard = intoBankCard;
        }

        public String getIntoBankName() {
            return intoBankName;
        }

        public void setIntoBankName(String intoBankName) {
            this.intoBankName = intoBankName;
        }

        public String getIntoBankBranch() {
            return intoBankBranch;
        }

        public void setIntoBankBranch(String intoBankBranch) {
            this.intoBankBranch = intoBankBranch;
        }

        public String getAllotMoney() {
            return allotMoney;
        }

        public void setAllotMoney(String allotMoney) {
            this.allotMoney = allotMoney;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(String cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public VariablesBean getVariables() {
            return variables;
        }

        public void setVariables(VariablesBean variables) {
            this.variables = variables;
        }

        /**
         * Because the field name already starts with "is", the JavaBeans boolean getter becomes
         * isIsCompanyQuery, and the property it exposes is named isCompanyQuery, not companyQuery.
         */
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

        public BankBean getOutBeneficiaryBank() {
            return outBeneficiaryBank;
        }

        public void setOutBeneficiaryBank(BankBean outBeneficiaryBank) {
            this.outBeneficiaryBank = outBeneficiaryBank;
        }

        public BankBean getIntoBeneficiaryBank() {
            return intoBeneficiaryBank;
        }

        public void setIntoBeneficiaryBank(BankBean intoBeneficiaryBank) {
            this.intoBeneficiaryBank = intoBeneficiaryBank;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getOutBankCard() {
            return outBankCard;
        }

        public void setOutBankCard(String outBankCard) {
            this.outBankCard = outBankCard;
        }

        public String getOutBankName() {
            return outBankName;
        }

        public void setOutBankName(String outBankName) {
            this.outBankName = outBankName;
        }

        public String getOutBankBranch() {
            return outBankBranch;
        }

        public void setOutBankBranch(String outBankBranch) {
            this.outBankBranch = outBankBranch;
        }

        public String getOutAccountName() {
            return outAccountName;
        }

        public void setOutAccountName(String outAccountName) {
            this.outAccountName = outAccountName;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }
    }

    /**
     * Key-value style set of fields kept as typed members, mixing text ids and states with int
     * counters and two lists; no method computes one field from another.
     */
    public static class VariablesBean {

        private String loanStatus;
        private String audit;
        private String selectId;
        private String currentUserId;
        /**
         * The int counters (nrOfActiveInstances, nrOfInstances, loopCounter,
         * nrOfCompletedInstances) default to 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int nrOfActiveInstances;
        private String busId;
        private int nrOfInstances;
        private String unfixedApprover;
        /**
         * A primitive, so it reads as false when unset; its getter follows the same doubled-prefix
         * naming as isIsCompanyQuery.
         */
        private boolean isComplete;
        private String className;
        private int loopCounter;
        private int nrOfCompletedInstances;
        private String cashier;
        private String passStatus;
        private String status;
        private String passedUserIds;
        /**
         * A String here, unlike the CreateByBean-typed createBy of AllotMoneyApplyBean.
         */
        private String createBy;
        /**
         * Declared with a wildcard element type, so callers can read elements only as Object and
         * must cast them; nothing checks what the elements actually are.
         */
        private List<?> unfixedApprovers;
        /**
         * Holds a list of Strings next to the single cashier String, and no method relates the
         * two.
         */
        private List<String> cashiers;

        public String getLoanStatus() {
            return loanStatus;
        }

        public void setLoanStatus(String loanStatus) {
            this.loanStatus = loanStatus;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public int getNrOfActiveInstances() {
            return nrOfActiveInstances;
        }

        public void setNrOfActiveInstances(int nrOfActiveInstances) {
            this.nrOfActiveInstances = nrOfActiveInstances;
        }

        public String getBusId() {
            return busId;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public int getNrOfInstances() {
            return nrOfInstances;
        }

        public void setNrOfInstances(int nrOfInstances) {
            this.nrOfInstances = nrOfInstances;
        }

        public String getUnfixedApprover() {
            return unfixedApprover;
        }

        public void setUnfixedApprover(String unfixedApprover) {
            this.unfixedApprover = unfixedApprover;
        }

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getLoopCounter() {
            return loopCounter;
        }

        public void setLoopCounter(int loopCounter) {
            this.loopCounter = loopCounter;
        }

        public int getNrOfCompletedInstances() {
            return nrOfCompletedInstances;
        }

        public void setNrOfCompletedInstances(int nrOfCompletedInstances) {
            this.nrOfCompletedInstances = nrOfCompletedInstances;
        }

        public String getCashier() {
            return cashier;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        public String getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(String passStatus) {
            this.passStatus = passStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPassedUserIds() {
            return passedUserIds;
        }

        public void setPassedUserIds(String passedUserIds) {
            this.passedUserIds = passedUserIds;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public List<?> getUnfixedApprovers() {
            return unfixedApprovers;
        }

        public void setUnfixedApprovers(List<?> unfixedApprovers) {
            this.unfixedApprovers = unfixedApprovers;
        }

        public List<String> getCashiers() {
            return cashiers;
        }

        public void setCashiers(List<String> cashiers) {
            this.cashiers = cashiers;
        }
    }

    /**
     * Small summary holder with two boolean flags, a display string and an amount string, used
     * through DataBean.getLoanStatistics.
     */
    public static class LoanStatisticsBean {
        private boolean isCompanyQuery;

        private boolean isNewRecord;

        private String showName;

        /**
         * Stored as text like allotMoney, so callers parse it themselves; it stays null if unset.
         */
        private String putOutMoney;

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

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public void setPutOutMoney(String putOutMoney) {
            this.putOutMoney = putOutMoney;
        }
    }
}
