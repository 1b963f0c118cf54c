/*
 * Holds one loan record as a mutable bean: a requested amount split into two parts, payee bank
 * details, status and workflow fields, borrow and return dates, and nested records for the
 * creator, updater, applicant, office and workflow task. Values go in through setters and come out
 * through getters, with no validation or cross-field checks, so callers must keep the amounts
 * consistent. A few getters act on read: the sale-unit, user and office getters return a new empty
 * object when the field is unset, the loan-bank getter creates one and keeps it, and the total
 * comes back as a two-decimal string. The nested static classes are plain holders with the same
 * get/set pattern.
 */
package com.cyleto.erp.bean;

import java.text.DecimalFormat;
import java.util.List;

public class JieKuanBean {

	private String id;
	private boolean isCompanyQuery;
	private boolean isNewRecord;
	private String showName;
	private CreateByBean createBy;
	private String createDate;
	private UpdateByBean updateBy;
	private String updateDate;
	private ActBean act;
	private String processInstanceId;
	private UserBean user;
	private String sn;
	private String loanType;
	/**
	 * Both loan amounts are independent doubles; nothing here adds them into totalAmount, so the
	 * total must be set on its own.
	 */
	private double loanAmountPublic;
	private double loanAmountPrivate;
	/**
	 * Stored as a double but read back only as formatted text through getTotalAmount.
	 */
	private double totalAmount;
	/**
	 * Kept as a String rather than a boolean, and the class never interprets its value.
	 */
	private String isPaycard;
	private String payeeName;
	private String bank;
	private String bankNum;
	private String bankBranch;
	private String description;
	private String enclosure;
	private String status;
	private String cancelFlag;
	private OfficeBean office;
	/**
	 * Dates are plain Strings with no parsing, so their format is whatever the caller supplies,
	 * and any ordering done on them would be textual.
	 */
	private String borrowDate;
	private String returnDate;
	private String loanDate;
	/**
	 * Neither returned nor remaining amount is derived from totalAmount here; each is only what
	 * was last set.
	 */
	private double returnAmount;
	private double surplusAmount;
	private String loanTypeLabel;
	private String statusLabel;
	private List<String> loanTypeList;
	private SaleUnitBean saleUnit;
	/**
	 * Both fields are public: loanBank can be written directly and is filled in by getLoanBank
	 * when null, while certificate has no accessor at all.
	 */
	public LoanBank loanBank;
	public String certificate;
	
	/**
	 * Lazily creates the bank holder and stores it, so every call returns the same instance and
	 * edits to its fields persist; LoanBank is an inner class, so the new instance is bound to
	 * this bean.
	 */
	public LoanBank getLoanBank() {
		if(loanBank == null) loanBank = new LoanBank();
		return loanBank;
	}
	/**
	 * When unset, returns a new SaleUnitBean on every call without storing it, so
	 * getSaleUnit().setX(...) on an empty bean is lost and two calls give different objects; only
	 * setSaleUnit fills the field.
	 */
	public SaleUnitBean getSaleUnit() {
		if(saleUnit == null) return new SaleUnitBean();
		return saleUnit;
	}
	public void setSaleUnit(SaleUnitBean saleUnit) {
		this.saleUnit = saleUnit;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Because the accessor is named isIsCompanyQuery, JavaBeans introspection reports the property
	 * as "isCompanyQuery", not "companyQuery"; the same holds for isIsNewRecord and for the nested
	 * classes.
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
	public String getShowName() {
		return showName;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
	/**
	 * Unlike getUser and getOffice, this getter and getUpdateBy and getAct pass a null field
	 * straight through, so callers must null-check them.
	 */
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
	public UpdateByBean getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(UpdateByBean updateBy) {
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
	public String getProcessInstanceId() {
		return processInstanceId;
	}
	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}
	public UserBean getUser() {
		// Same defaulting as getSaleUnit: an unset user yields a new, unstored UserBean each time,
		// so the field stays null until setUser is called.
		if(user == null) return new UserBean();
		return user;
	}
	public void setUser(UserBean user) {
		this.user = user;
	}
	public String getSn() {
		return sn;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public double getLoanAmountPublic() {
		return loanAmountPublic;
	}
	public void setLoanAmountPublic(double loanAmountPublic) {
		this.loanAmountPublic = loanAmountPublic;
	}
	public double getLoanAmountPrivate() {
		return loanAmountPrivate;
	}
	public void setLoanAmountPrivate(double loanAmountPrivate) {
		this.loanAmountPrivate = loanAmountPrivate;
	}

	/**
	 * Formats with "#0.00", which gives at least one integer digit, exactly two decimals and no
	 * grouping: 1234.5 becomes "1234.50", 0 becomes "0.00", and 0.125 becomes "0.12" under
	 * DecimalFormat's default half-even rounding. The decimal separator follows the default
	 * locale. The read type is String while setTotalAmount takes a double, so code that copies the
	 * value from getter to setter must convert it.
	 */
	public String getTotalAmount() {
		// A new formatter is built on each call, so no formatter state is shared between calls or
		// threads.
		DecimalFormat df=new DecimalFormat("#0.00");
		return df.format(totalAmount);
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getIsPaycard() {
		return isPaycard;
	}
	public void setIsPaycard(String isPaycard) {
		this.isPaycard = isPaycard;
	}
	public String getPayeeName() {
		return payeeName;
	}
	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getBankNum() {
		return bankNum;
	}
	public void setBankNum(String bankNum) {
		this.bankNum = bankNum;
	}
	public String getBankBranch() {
		return bankBranch;
	}
	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getEnclosure() {
		return enclosure;
	}
	public void setEnclosure(String enclosure) {
		this.enclosure = enclosure;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCancelFlag() {
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	public OfficeBean getOffice() {
		// Same defaulting as getSaleUnit: an unset office yields a new, unstored OfficeBean on
		// each call.
		if(office == null) return new OfficeBean();
		return office;
	}
	public void setOffice(OfficeBean office) {
		this.office = office;
	}
	public String getBorrowDate() {
		return borrowDate;
	}
	public void setBorrowDate(String borrowDate) {
		this.borrowDate = borrowDate;
	}
	public String getReturnDate() {
		return returnDate;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	public String getLoanDate() {
		return loanDate;
	}
	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}
	public double getReturnAmount() {
		return returnAmount;
	}
	public void setReturnAmount(double returnAmount) {
		this.returnAmount = returnAmount;
	}
	public double getSurplusAmount() {
		return surplusAmount;
	}
	public void setSurplusAmount(double surplusAmount) {
		this.surplusAmount = surplusAmount;
	}
	public String getLoanTypeLabel() {
		return loanTypeLabel;
	}
	public void setLoanTypeLabel(String loanTypeLabel) {
		this.loanTypeLabel = loanTypeLabel;
	}
	public String getStatusLabel() {
		return statusLabel;
	}
	public void setStatusLabel(String statusLabel) {
		this.statusLabel = statusLabel;
	}
	/**
	 * Returns the stored list reference itself, or null if none was set.
	 */
	public List<String> getLoanTypeList() {
		return loanTypeList;
	}
	public void setLoanTypeList(List<String> loanTypeList) {
		this.loanTypeList = loanTypeList;
	}
	
	/**
	 * Holder for the applicant user; it has every field of CreateByBean and UpdateByBean plus
	 * name, userName, userNamePlus and nameWithotStatus.
	 */
	public static class UserBean {

		private String id;
		private boolean isCompanyQuery;
		private boolean isNewRecord;
		private String showName;
		private String name;
		private String loginFlag;
		private int age;
		private int tips;
		private String userName;
		private boolean companyAdmin;
		private String roleNames;
		private String userNamePlus;
		private String nameWithotStatus;
		private boolean leaveStatus;
		private boolean admin;
		/**
		 * Through the wildcard type, callers can read elements as Object but cannot add typed
		 * elements.
		 */
		private List<?> userList;
		private List<?> roleIdsObj;
		private List<?> roleIdsValue;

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

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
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

		public int getTips() {
			return tips;
		}

		public void setTips(int tips) {
			this.tips = tips;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public boolean isCompanyAdmin() {
			return companyAdmin;
		}

		public void setCompanyAdmin(boolean companyAdmin) {
			this.companyAdmin = companyAdmin;
		}

		public String getRoleNames() {
			return roleNames;
		}

		public void setRoleNames(String roleNames) {
			this.roleNames = roleNames;
		}

		public String getUserNamePlus() {
			return userNamePlus;
		}

		public void setUserNamePlus(String userNamePlus) {
			this.userNamePlus = userNamePlus;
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

		public List<?> getUserList() {
			return userList;
		}

		public void setUserList(List<?> userList) {
			this.userList = userList;
		}

		public List<?> getRoleIdsObj() {
			return roleIdsObj;
		}

		public void setRoleIdsObj(List<?> roleIdsObj) {
			this.roleIdsObj = roleIdsObj;
		}

		public List<?> getRoleIdsValue() {
			return roleIdsValue;
		}

		public void setRoleIdsValue(List<?> roleIdsValue) {
			this.roleIdsValue = roleIdsValue;
		}
	}

	/**
	 * Carries workflow task flags and a duration held as text; unlike the other nested holders it
	 * has no id field.
	 */
	public static class ActBean {

		private boolean isCompanyQuery;
		private boolean isNewRecord;
		private String showName;
		private TempMapBean tempMap;
		private String durationTime;
		private boolean todoTask;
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

		public String getDurationTime() {
			return durationTime;
		}

		public void setDurationTime(String durationTime) {
			this.durationTime = durationTime;
		}

		public boolean isTodoTask() {
			return todoTask;
		}

		public void setTodoTask(boolean todoTask) {
			this.todoTask = todoTask;
		}

		public boolean isFinishTask() {
			return finishTask;
		}

		public void setFinishTask(boolean finishTask) {
			this.finishTask = finishTask;
		}

		/**
		 * Declares no fields, so an instance carries no data; it only makes tempMap non-null.
		 */
		public static class TempMapBean {
		}
	}

	/**
	 * parentId and orgPid are stored as plain ids, not links to other OfficeBean objects; sort is
	 * an int that defaults to 0 when never set.
	 */
	public static class OfficeBean {

		private String id;
		private boolean isCompanyQuery;
		private boolean isNewRecord;
		private String showName;
		private String name;
		private int sort;
		private String type;
		private String isView;
		private String isViewLabel;
		private String parentId;
		private String orgPid;
		private List<?> officeOrgList;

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

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getSort() {
			return sort;
		}

		public void setSort(int sort) {
			this.sort = sort;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getIsView() {
			return isView;
		}

		public void setIsView(String isView) {
			this.isView = isView;
		}

		public String getIsViewLabel() {
			return isViewLabel;
		}

		public void setIsViewLabel(String isViewLabel) {
			this.isViewLabel = isViewLabel;
		}

		public String getParentId() {
			return parentId;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public String getOrgPid() {
			return orgPid;
		}

		public void setOrgPid(String orgPid) {
			this.orgPid = orgPid;
		}

		public List<?> getOfficeOrgList() {
			return officeOrgList;
		}

		public void setOfficeOrgList(List<?> officeOrgList) {
			this.officeOrgList = officeOrgList;
		}
	}

	/**
	 * Has the same fourteen fields and accessors as UpdateByBean, but the two are distinct types,
	 * so an instance of one cannot be stored in the other's field.
	 */
	public static class CreateByBean {

		private String id;
		private boolean isCompanyQuery;
		private boolean isNewRecord;
		private String showName;
		private String loginFlag;
		private int age;
		private int tips;
		private boolean companyAdmin;
		private String roleNames;
		private boolean leaveStatus;
		private boolean admin;
		private List<?> userList;
		private List<?> roleIdsObj;
		private List<?> roleIdsValue;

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

		public int getTips() {
			return tips;
		}

		public void setTips(int tips) {
			this.tips = tips;
		}

		public boolean isCompanyAdmin() {
			return companyAdmin;
		}

		public void setCompanyAdmin(boolean companyAdmin) {
			this.companyAdmin = companyAdmin;
		}

		public String getRoleNames() {
			return roleNames;
		}

		public void setRoleNames(String roleNames) {
			this.roleNames = roleNames;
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

		public List<?> getUserList() {
			return userList;
		}

		public void setUserList(List<?> userList) {
			this.userList = userList;
		}

		public List<?> getRoleIdsObj() {
			return roleIdsObj;
		}

		public void setRoleIdsObj(List<?> roleIdsObj) {
			this.roleIdsObj = roleIdsObj;
		}

		public List<?> getRoleIdsValue() {
			return roleIdsValue;
		}

		public void setRoleIdsValue(List<?> roleIdsValue) {
			this.roleIdsValue = roleIdsValue;
		}
	}

	/**
	 * Backs the updateBy field; it mirrors CreateByBean field for field, and a field added to one
	 * is not picked up by the other.
	 */
	public static class UpdateByBean {

		private String id;
		private boolean isCompanyQuery;
		private boolean isNewRecord;
		private String showName;
		private String loginFlag;
		private int age;
		private int tips;
		private boolean companyAdmin;
		private String roleNames;
		private boolean leaveStatus;
		private boolean admin;
		private List<?> userList;
		private List<?> roleIdsObj;
		private List<?> roleIdsValue;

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

		public int getTips() {
			return tips;
		}

		public void setTips(int tips) {
			this.tips = tips;
		}

		public boolean isCompanyAdmin() {
			return companyAdmin;
		}

		public void setCompanyAdmin(boolean companyAdmin) {
			this.companyAdmin = companyAdmin;
		}

		public String getRoleNames() {
			return roleNames;
		}

		public void setRoleNames(String roleNames) {
			this.roleNames = roleNames;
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

		public List<?> getUserList() {
			return userList;
		}

		public void setUserList(List<?> userList) {
			this.userList = userList;
		}

		public List<?> getRoleIdsObj() {
			return roleIdsObj;
		}

		public void setRoleIdsObj(List<?> roleIdsObj) {
			this.roleIdsObj = roleIdsObj;
		}

		public List<?> getRoleIdsValue() {
			return roleIdsValue;
		}

		public void setRoleIdsValue(List<?> roleIdsValue) {
			this.roleIdsValue = roleIdsValue;
		}
	}
	/**
	 * A non-static inner class: each instance holds a reference to its enclosing JieKuanBean and
	 * can only be created through one, as getLoanBank does. Its three public fields have no
	 * accessors.
	 */
	public class LoanBank{
		public String card;
		public String name;
		public String branch;
	}
}
