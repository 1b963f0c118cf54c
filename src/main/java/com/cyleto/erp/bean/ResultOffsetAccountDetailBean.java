/*
 * Holds a nested result as a tree of plain getter/setter holders. The outer bean wraps one
 * DataBean. That DataBean carries a ReverseApplyBean, which in turn carries a VariablesBean, plus
 * a LoanStatisticsBean, a task list and a list of CashierLoanBean entries. No method computes or
 * validates anything: each getter returns exactly the reference last set, so unset objects and
 * lists stay null and unset booleans stay false. DataBean and CashierLoanBean both implement
 * SimpleBaseListBean and report fixed item view types 1 and 2, so the summary object and each loan
 * entry can be told apart when they share one list. Amounts, dates and counters are all kept as
 * String.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.List;

/**
 * Only one field is added on top of BaseBean, so everything specific to this result sits under
 * data; callers must null-check getData() before walking into the nested beans.
 */
public class ResultOffsetAccountDetailBean extends BaseBean {

    /**
     * Stays null until setData is called; nothing here creates a default instance.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload of the result; it implements SimpleBaseListBean so the whole summary can
     * sit as a row alongside CashierLoanBean rows, distinguished by getItemViewType.
     */
    public static class DataBean implements SimpleBaseListBean {

        private ReverseApplyBean reverseApply;
        private LoanStatisticsBean loanStatistics;
        /**
         * Both lists are stored and returned by reference without copying, so changes a caller
         * makes to a returned list show up in this bean too.
         */
        private List<TaskBean> taskList;
        private List<CashierLoanBean> reverseCashierLoans;
        /**
         * Kept as a String and never compared or parsed in this class; any matching against a
         * company id must happen in the caller.
         */
        private String realCompanyId;


        public ReverseApplyBean getReverseApply() {
            return reverseApply;
        }

        public void setReverseApply(ReverseApplyBean reverseApply) {
            this.reverseApply = reverseApply;
        }

        public LoanStatisticsBean getLoanStatistics() {
            return loanStatistics;
        }

        public void setLoanStatistics(LoanStatisticsBean loanStatistics) {
            this.loanStatistics = loanStatistics;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        public List<CashierLoanBean> getReverseCashierLoans() {
            return reverseCashierLoans;
        }

        public void setReverseCashierLoans(List<CashierLoanBean> reverseCashierLoans) {
            this.reverseCashierLoans = reverseCashierLoans;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }

        /**
         * Fixed at 1 for every DataBean, as opposed to 2 for CashierLoanBean; a consumer that
         * switches on this value relies on the two numbers staying different, so changing either
         * means updating that switch as well.
         */
        @Override
        public int getItemViewType() {
            return 1;
        }
    }

    /**
     * Flat record of one application, with amounts, dates, payee details, workflow variables and
     * paging values stored side by side as set; no field is derived from another.
     */
    public static class ReverseApplyBean {

        private String id;
        /**
         * The accessors for this and isNewRecord are named isIsCompanyQuery/isIsNewRecord, which
         * JavaBeans introspection reads as properties called isCompanyQuery and isNewRecord;
         * renaming the methods would change the property names seen by bean-based tools.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        /**
         * createBy is typed CreateByBean while updateBy is UserBean, so the two user references
         * are not interchangeable here even though they look alike.
         */
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String applyId;
        private String typeIds;
        private String reverseObject;
        private String typeLabel;
        /**
         * All four amount fields are Strings, so a caller must parse them before any arithmetic,
         * and also handle null or non-numeric text; no check here relates reverseTotleAmount to
         * the other three.
         */
        private String reverseTotleAmount;
        private String reverseAmount;
        private String backAmount;
        private String repairAmount;
        private String applyDate;
        /**
         * A String, not a boolean like the other flags in this class, so its values are whatever
         * text was set and callers compare text rather than test true or false.
         */
        private String isPayCard;
        private String collectType;
        private String collectTypeLabel;
        private String payeeName;
        private String collectAccount;
        private String collectBank;
        private String status;
        private String reverseInvoice;
        private String backCertificate;
        private String applyItemIds;
        private String procInsId;
        /**
         * Nested workflow state for this application; it stays null unless set, so reading values
         * such as its status needs a null check first.
         */
        private VariablesBean variables;
        private CompanyBean company;
        private List<TypeLabelBean> typeLabelList;
        /**
         * Element type is unspecified (List<?>), so items must be cast by the reader, and nothing
         * can be added through this typed reference apart from null.
         */
        private List<?> itemList;
        /**
         * Paging values are stored as Strings beside the record data and are not used by any
         * method in this class.
         */
        private String pageNo;
        private String pageSize;
        private String bankBranch;
        /**
         * Separate from the collectBank and bankBranch Strings: this is a structured BankBean, and
         * neither representation is kept in step with the other.
         */
        private BankBean lendingBeneficiaryBank;
        private String lendingDate;

        public String getLendingDate() {
            return lendingDate;
        }

        public void setLendingDate(String lendingDate) {
            this.lendingDate = lendingDate;
        }

        public BankBean getLendingBeneficiaryBank() {
            return lendingBeneficiaryBank;
        }

        public void setLendingBeneficiaryBank(BankBean lendingBeneficiaryBank) {
            this.lendingBeneficiaryBank = lendingBeneficiaryBank;
        }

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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getTypeIds() {
            return typeIds;
        }

        public void setTypeIds(String typeIds) {
            this.typeIds = typeIds;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getReverseObject() {
            return reverseObject;
        }

        public void setReverseObject(String reverseObject) {
            this.reverseObject = reverseObject;
        }

        /**
         * Plain accessor; returns the text as stored, so a missing value comes back as null rather
         * than zero.
         */
        public String getReverseTotleAmount() {
            return reverseTotleAmount;
        }

        public void setReverseTotleAmount(String reverseTotleAmount) {
            this.reverseTotleAmount = reverseTotleAmount;
        }

        public String getReverseAmount() {
            return reverseAmount;
        }

        public void setReverseAmount(String reverseAmount) {
            this.reverseAmount = reverseAmount;
        }

        public String getBackAmount() {
            return backAmount;
        }

        public void setBackAmount(String backAmount) {
            this.backAmount = backAmount;
        }

        public String getRepairAmount() {
            return repairAmount;
        }

        public void setRepairAmount(String repairAmount) {
            this.repairAmount = repairAmount;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReverseInvoice() {
            return reverseInvoice;
        }

        public void setReverseInvoice(String reverseInvoice) {
            this.reverseInvoice = reverseInvoice;
        }

        public String getBackCertificate() {
            return backCertificate;
        }

        public void setBackCertificate(String backCertificate) {
            this.backCertificate = backCertificate;
        }

        public String getApplyItemIds() {
            return applyItemIds;
        }

        public void setApplyItemIds(String applyItemIds) {
            this.applyItemIds = applyItemIds;
        }

        public VariablesBean getVariables() {
            return variables;
        }

        public void setVariables(VariablesBean variables) {
            this.variables = variables;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public List<TypeLabelBean> getTypeLabelList() {
            return typeLabelList;
        }

        public void setTypeLabelList(List<TypeLabelBean> typeLabelList) {
            this.typeLabelList = typeLabelList;
        }

        /**
         * Returns the stored wildcard list directly; callers read elements as Object and cast them
         * to the type they expect.
         */
        public List<?> getItemList() {
            return itemList;
        }

        public void setItemList(List<?> itemList) {
            this.itemList = itemList;
        }

        public String getCollectTypeLabel() {
            return collectTypeLabel;
        }

        public void setCollectTypeLabel(String collectTypeLabel) {
            this.collectTypeLabel = collectTypeLabel;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getCollectAccount() {
            return collectAccount;
        }

        public void setCollectAccount(String collectAccount) {
            this.collectAccount = collectAccount;
        }

        public String getCollectBank() {
            return collectBank;
        }

        public void setCollectBank(String collectBank) {
            this.collectBank = collectBank;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getCollectType() {
            return collectType;
        }

        public void setCollectType(String collectType) {
            this.collectType = collectType;
        }

        /**
         * Returns the raw text flag; an unset value is null, not false.
         */
        public String getIsPayCard() {
            return isPayCard;
        }

        public void setIsPayCard(String isPayCard) {
            this.isPayCard = isPayCard;
        }
    }


    /**
     * Workflow variables kept as text: instance counts such as nrOfInstances,
     * nrOfCompletedInstances, nrOfActiveInstances and loopCounter are Strings, so comparing them
     * numerically means parsing each one first, and "10" sorts before "9" as text.
     */
    public static class VariablesBean {

        private String nrOfInstances;
        private String busId;
        private String unfixedApprover;
        private String createBy;
        private String currentUserId;
        private String className;
        private String nrOfCompletedInstances;
        /**
         * The only boolean in this class; every other status-like field (status, audit,
         * passStatus, loanStatus) is free text.
         */
        private boolean isComplete;
        private String status;
        private String audit;
        private String passStatus;
        private String loanStatus;
        private String nrOfActiveInstances;
        private String loopCounter;
        private String cashier;
        /**
         * Wildcard element type, unlike cashiers below, which is typed List<String>; the two lists
         * are unrelated to the single-valued unfixedApprover and cashier fields, and nothing keeps
         * them consistent.
         */
        private List<?> unfixedApprovers;
        private List<String> cashiers;

        public String getNrOfInstances() {
            return nrOfInstances;
        }

        public void setNrOfInstances(String nrOfInstances) {
            this.nrOfInstances = nrOfInstances;
        }

        public String getBusId() {
            return busId;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public String getUnfixedApprover() {
            return unfixedApprover;
        }

        public void setUnfixedApprover(String unfixedApprover) {
            this.unfixedApprover = unfixedApprover;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getNrOfCompletedInstances() {
            return nrOfCompletedInstances;
        }

        public void setNrOfCompletedInstances(String nrOfCompletedInstances) {
            this.nrOfCompletedInstances = nrOfCompletedInstances;
        }

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getPassStatus() {
            return passStatus;
        }

        public void setPassStatus(String passStatus) {
            this.passStatus = passStatus;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public void setLoanStatus(String loanStatus) {
            this.loanStatus = loanStatus;
        }

        public String getNrOfActiveInstances() {
            return nrOfActiveInstances;
        }

        public void setNrOfActiveInstances(String nrOfActiveInstances) {
            this.nrOfActiveInstances = nrOfActiveInstances;
        }

        public String getLoopCounter() {
            return loopCounter;
        }

        public void setLoopCounter(String loopCounter) {
            this.loopCounter = loopCounter;
        }

        public String getCashier() {
            return cashier;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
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
     * Small summary holder whose only business value is putOutMoney, stored as a String like the
     * other amounts.
     */
    public static class LoanStatisticsBean {

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Named like CashierLoanBean.putOutMoney, but no code adds up the loan entries, so this
         * value is not derived from reverseCashierLoans and the two can disagree.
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

    /**
     * One loan entry in reverseCashierLoans; it implements SimpleBaseListBean so entries can be
     * shown in the same list as the DataBean summary.
     */
    public static class CashierLoanBean implements SimpleBaseListBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * Holds the id text of a related record as given; no code here checks that it matches
         * ReverseApplyBean.id.
         */
        private String reverseId;
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private String putOutMoney;
        private String outTime;
        /**
         * Structured bank object for this entry, independent of the bank fields on
         * ReverseApplyBean.
         */
        private BankBean beneficiaryBank;
        private String certificate;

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

        public String getReverseId() {
            return reverseId;
        }

        public void setReverseId(String reverseId) {
            this.reverseId = reverseId;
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

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public void setPutOutMoney(String putOutMoney) {
            this.putOutMoney = putOutMoney;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public BankBean getBeneficiaryBank() {
            return beneficiaryBank;
        }

        public void setBeneficiaryBank(BankBean beneficiaryBank) {
            this.beneficiaryBank = beneficiaryBank;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        /**
         * Fixed at 2 for every loan entry, keeping it distinct from DataBean's 1; any consumer
         * choosing a row layout by this number depends on that difference.
         */
        @Override
        public int getItemViewType() {
            return 2;
        }
    }

}
