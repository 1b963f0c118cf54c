/*
 * Holds a form-detail payload and turns it into the view models that other screens use. The nested
 * DataBean carries the payload: a deal report, role and allocation lists, an earnest record,
 * tasks, and string flags. ShEarnestBean and the smaller nested beans describe sub-objects of that
 * payload. The convert methods at the end read only from the single data field and return new
 * target objects. data must be set before any converter runs: some converters check it for null,
 * but convertToShDealDetailBeanDataBean and convertToResultSignDetailBean dereference it directly
 * and throw NullPointerException when it is null.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ThirdFromDetailBean extends BaseBean {

    /**
     * Single payload that every convert method reads; nothing in this class fills it except
     * setData.
     */
    private DataBean data;

    /**
     * Returns null until the payload has been set, so callers and the unchecked converters depend
     * on it being populated first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload container; the converters read its private fields directly, which Java allows
     * because DataBean is nested in the outer class.
     */
    public static class DataBean {

        /**
         * Role definitions for the form. convertToCommissionSplitMap treats element 0 as the
         * primary role, and convertToDealInfoBean turns the list size minus one into requestTimes.
         */
        private List<RoleListBean> roleList;

        /**
         * Commission allocation entries; convertToCommissionSplitMap groups them by role name,
         * role id and type.
         */
        private List<AllocationListBean> allocationList;

        /**
         * Earnest record; only its payEarnest sub-object is read by convertToApprovalBean.
         */
        private ShEarnestBean shEarnest;

        /**
         * Deal report that supplies most values for the deal, owner, renter, document and
         * sign-detail models.
         */
        private ResultShDealReportBean shDealReport;

        private List<TaskBean> taskList;

        private ViewBean view;

        private String isLook;

        /**
         * Copied into DealInfoBean, but only when shDealReport is present, because that copy sits
         * inside the report branch.
         */
        private String isAuthentication; // 列表是否认证

        private String isAgency; // 下一节点是否为代理

        private String thirdGateway;

        /**
         * Copied unchanged into DealInfoBean whenever data is non-null, even if the report is
         * missing.
         */
        private String serChargeRatio;

        private String shAllowcationIsFive; // 分配比例是否已是 5

        private String hideNumber;

        private String formTag;

        private String taskNextSize;

        private String personal; // 用户判断签约用户（个人）

        private String department; // 用户判断签约用户（公司）

        /**
         * Public and also exposed through accessors; convertToResultSignDetailBean hands it, with
         * otherAllocationList, to the sign-detail model next to roleList and allocationList.
         */
        public List<RoleListBean> otherRoleList; // 前端存储用
        public List<AllocationListBean> otherAllocationList; // 前端存储用


        public List<RoleListBean> getOtherRoleList() {
            return otherRoleList;
        }

        public void setOtherRoleList(List<RoleListBean> otherRoleList) {
            this.otherRoleList = otherRoleList;
        }

        public List<AllocationListBean> getOtherAllocationList() {
            return otherAllocationList;
        }

        public void setOtherAllocationList(List<AllocationListBean> otherAllocationList) {
            this.otherAllocationList = otherAllocationList;
        }

        public String getTaskNextSize() {
            return taskNextSize;
        }

        public void setTaskNextSize(String taskNextSize) {
            this.taskNextSize = taskNextSize;
        }

        public String getIsAgency() {
            return isAgency;
        }

        public void setIsAgency(String isAgency) {
            this.isAgency = isAgency;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public String getShAllowcationIsFive() {
            return shAllowcationIsFive;
        }

        public void setShAllowcationIsFive(String shAllowcationIsFive) {
            this.shAllowcationIsFive = shAllowcationIsFive;
        }

        public String getSerChargeRatio() {
            return serChargeRatio;
        }

        public void setSerChargeRatio(String serChargeRatio) {
            this.serChargeRatio = serChargeRatio;
        }

        public String getThirdGateway() {
            return thirdGateway;
        }

        public void setThirdGateway(String thirdGateway) {
            this.thirdGateway = thirdGateway;
        }

        public ResultShDealReportBean getShDealReport() {
            return shDealReport;
        }

        public void setShDealReport(ResultShDealReportBean shDealReport) {
            this.shDealReport = shDealReport;
        }

        public ViewBean getView() {
            return view;
        }

        public void setView(ViewBean view) {
            this.view = view;
        }

        public String getIsLook() {
            return isLook;
        }

        public void setIsLook(String isLook) {
            this.isLook = isLook;
        }

        public ShEarnestBean getShEarnest() {
            return shEarnest;
        }

        public void setShEarnest(ShEarnestBean shEarnest) {
            this.shEarnest = shEarnest;
        }

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<RoleListBean> roleList) {
            this.roleList = roleList;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        public List<AllocationListBean> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<AllocationListBean> allocationList) {
            this.allocationList = allocationList;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }

        public String getFormTag() {
            return formTag;
        }

        public void setFormTag(String formTag) {
            this.formTag = formTag;
        }
    }

    /**
     * Earnest record with flat string fields plus nested payment, intention, house and process
     * objects. Several setters take snake_case parameter names, but they assign to the camelCase
     * fields.
     */
    public static class ShEarnestBean {
        private String earnest;
        private String createDate;
        private String expPrice;
        private String status;
        private String reType;
        private String beginEntrustDate;
        private String customerName;
        private String sn;
        private String updateDate;
        private String serCharge;
        private String dealDate;
        private String houseCheckingPhoto;
        private String willDays;
        private String sellerIdentityPhoto;
        private String timeoutStatus;
        private String businessLicense;
        private CreateByBean createBy;
        private String id;
        private String customerIdentityPhoto;
        private String dealType;
        private String housePapersPhoto;
        private String processInstanceId;
        private String conPhoto;
        private String endEntrustDate;
        private String taxesType;
        private String dealTypeLabel;
        private String documentTypeLabel;
        private String documentType;
        private String reTypeLabel;
        private String customerPhone;
        private String houseName;
        private String earnestReturnPhoto;
        private String idNumber;
        private String photo;
        private String taxesTypeLabel;
        /**
         * Kept as a plain string like the other photo fields; the class itself does not parse or
         * split it.
         */
        private String dissolutionContractPhoto; // 解除合同附件
        private String passport;

        /**
         * Source for convertToApprovalBean. When this is null, that method fills every payment
         * field with "-" instead.
         */
        private PayEarnestOrBackIntentionBean payEarnest;
        private IntentionBean intention;
        private HouseBean house;

        /**
         * Process state for this earnest record, held as the ActBean defined below.
         */
        private ActBean act;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String create_date) {
            this.createDate = create_date;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String update_date) {
            this.updateDate = update_date;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String process_instance_id) {
            this.processInstanceId = process_instance_id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String deal_type) {
            this.dealType = deal_type;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public void setDealTypeLabel(String dealTypeLabel) {
            this.dealTypeLabel = dealTypeLabel;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customer_name) {
            this.customerName = customer_name;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customer_phone) {
            this.customerPhone = customer_phone;
        }

        public String getDocumentType() {
            return documentType;
        }

        public void setDocumentType(String document_type) {
            this.documentType = document_type;
        }

        public String getDocumentTypeLabel() {
            return documentTypeLabel;
        }

        public void setDocumentTypeLabel(String documentTypeLabel) {
            this.documentTypeLabel = documentTypeLabel;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String id_number) {
            this.idNumber = id_number;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String house_name) {
            this.houseName = house_name;
        }

        public String getExpPrice() {
            return expPrice;
        }

        public void setExpPrice(String exp_price) {
            this.expPrice = exp_price;
        }

        public String getReType() {
            return reType;
        }

        public void setReType(String re_type) {
            this.reType = re_type;
        }

        public String getTaxesType() {
            return taxesType;
        }

        public void setTaxesType(String taxes_type) {
            this.taxesType = taxes_type;
        }

        public String getEarnest() {
            return earnest;
        }

        public void setEarnest(String earnest) {
            this.earnest = earnest;
        }

        public String getSerCharge() {
            return serCharge;
        }

        public void setSerCharge(String ser_charge) {
            this.serCharge = ser_charge;
        }

        public String getBeginEntrustDate() {
            return beginEntrustDate;
        }

        public void setBeginEntrustDate(String begin_entrust_date) {
            this.beginEntrustDate = begin_entrust_date;
        }

        public String getEndEntrustDate() {
            return endEntrustDate;
        }

        public void setEndEntrustDate(String end_entrust_date) {
            this.endEntrustDate = end_entrust_date;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String deal_date) {
            this.dealDate = deal_date;
        }

        public String getConPhoto() {
            return conPhoto;
        }

        public void setConPhoto(String con_photo) {
            this.conPhoto = con_photo;
        }

        public String getHousePapersPhoto() {
            return housePapersPhoto;
        }

        public void setHousePapersPhoto(String house_papers_photo) {
            this.housePapersPhoto = house_papers_photo;
        }

        public String getCustomerIdentityPhoto() {
            return customerIdentityPhoto;
        }

        public void setCustomerIdentityPhoto(String customer_identity_photo) {
            this.customerIdentityPhoto = customer_identity_photo;
        }

        public String getSellerIdentityPhoto() {
            return sellerIdentityPhoto;
        }

        public void setSellerIdentityPhoto(String seller_identity_photo) {
            this.sellerIdentityPhoto = seller_identity_photo;
        }

        public String getHouseCheckingPhoto() {
            return houseCheckingPhoto;
        }

        public void setHouseCheckingPhoto(String house_checking_photo) {
            this.houseCheckingPhoto = house_checking_photo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDissolutionContractPhoto() {
            return dissolutionContractPhoto;
        }

        public void setDissolutionContractPhoto(String dissolutionContractPhoto) {
            this.dissolutionContractPhoto = dissolutionContractPhoto;
        }

        public String getTimeoutStatus() {
            return timeoutStatus;
        }

        public void setTimeoutStatus(String timeoutStatus) {
            this.timeoutStatus = timeoutStatus;
        }

        public String getWillDays() {
            return willDays;
        }

        public void setWillDays(String will_days) {
            this.willDays = will_days;
        }

        public String getReTypeLabel() {
            return reTypeLabel;
        }

        public void setReTypeLabel(String reTypeLabel) {
            this.reTypeLabel = reTypeLabel;
        }

        public String getTaxesTypeLabel() {
            return taxesTypeLabel;
        }

        public void setTaxesTypeLabel(String taxesTypeLabel) {
            this.taxesTypeLabel = taxesTypeLabel;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getEarnestReturnPhoto() {
            return earnestReturnPhoto;
        }

        public void setEarnestReturnPhoto(String earnestReturnPhoto) {
            this.earnestReturnPhoto = earnestReturnPhoto;
        }

        public String getPassport() {
            return passport;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public IntentionBean getIntention() {
            return intention;
        }

        public void setIntention(IntentionBean intention) {
            this.intention = intention;
        }

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public PayEarnestOrBackIntentionBean getPayEarnest() {
            return payEarnest;
        }

        public void setPayEarnest(PayEarnestOrBackIntentionBean payEarnest) {
            this.payEarnest = payEarnest;
        }
    }

    /**
     * Process-state object holding an instance id, a duration string and three boolean flags.
     * Because the flag field is named isNewRecord, its getter is named isIsNewRecord.
     */
    public static class ActBean {

        private String procInsId;
        private String durationTime;
        /**
         * Primitive booleans default to false when they are never set, so a missing value cannot
         * be told apart from false.
         */
        private boolean todoTask;
        private boolean isNewRecord;
        private boolean finishTask;

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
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

    }

    /**
     * Referenced from ShEarnestBean.intention, and carries its own ActBean for process state.
     */
    public static class IntentionBean { // 看房记录

        private String id;
        private boolean isNewRecord;
        private ActBean act;
        /**
         * Primitive flag that reads false when unset.
         */
        private boolean wasEarnest;
        private String willDays;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getWillDays() {
            return willDays;
        }

        public void setWillDays(String willDays) {
            this.willDays = willDays;
        }

        public boolean isWasEarnest() {
            return wasEarnest;
        }

        public void setWasEarnest(boolean wasEarnest) {
            this.wasEarnest = wasEarnest;
        }
    }

    /**
     * Small record pairing a new-record flag with a label string.
     */
    public static class HouseLookintentionBean {

        private boolean isNewRecord;
        private String intentionLabel;

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getIntentionLabel() {
            return intentionLabel;
        }

        public void setIntentionLabel(String intentionLabel) {
            this.intentionLabel = intentionLabel;
        }
    }

    /**
     * Customer record mixing scalar fields with lists. Lists typed List<?> accept any element
     * type, so readers have to cast their elements.
     */
    public static class ShCustomerBean {

        private String id;
        private boolean isNewRecord;
        private String sn;
        private String name;
        private String idNumber;
        private String phone;
        private String accordConditionLabels;
        private String officeStr;
        private boolean remindStatus;
        private boolean releaseInvalidStatus;
        private List<?> demandList;
        /**
         * Both phoneList and phoneLists exist, each with its own accessors; they are stored
         * independently.
         */
        private List<String> phoneList;
        private List<?> officeList;
        private List<?> customerList;
        private List<?> chooseAccordCondition;
        private List<String> phoneLists;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAccordConditionLabels() {
            return accordConditionLabels;
        }

        public void setAccordConditionLabels(String accordConditionLabels) {
            this.accordConditionLabels = accordConditionLabels;
        }

        public String getOfficeStr() {
            return officeStr;
        }

        public void setOfficeStr(String officeStr) {
            this.officeStr = officeStr;
        }

        public boolean isRemindStatus() {
            return remindStatus;
        }

        public void setRemindStatus(boolean remindStatus) {
            this.remindStatus = remindStatus;
        }

        public boolean isReleaseInvalidStatus() {
            return releaseInvalidStatus;
        }

        public void setReleaseInvalidStatus(boolean releaseInvalidStatus) {
            this.releaseInvalidStatus = releaseInvalidStatus;
        }

        public List<?> getDemandList() {
            return demandList;
        }

        public void setDemandList(List<?> demandList) {
            this.demandList = demandList;
        }

        public List<String> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<String> phoneList) {
            this.phoneList = phoneList;
        }

        public List<?> getOfficeList() {
            return officeList;
        }

        public void setOfficeList(List<?> officeList) {
            this.officeList = officeList;
        }

        public List<?> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<?> customerList) {
            this.customerList = customerList;
        }

        public List<?> getChooseAccordCondition() {
            return chooseAccordCondition;
        }

        public void setChooseAccordCondition(List<?> chooseAccordCondition) {
            this.chooseAccordCondition = chooseAccordCondition;
        }

        public List<String> getPhoneLists() {
            return phoneLists;
        }

        public void setPhoneLists(List<String> phoneLists) {
            this.phoneLists = phoneLists;
        }

    }

    /**
     * Organisation node with id, sort, type and a parentId string that links it to another node.
     */
    public static class CompanyBean {

        private String id;
        private boolean isNewRecord;
        private String sort;
        private String type;
        private String parentId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 ShDealDetailBean DataBean 类
     *
     * @return ShDealDetailBean DataBean 数据模型
     */
    public ShDealDetailBean.DataBean convertToShDealDetailBeanDataBean() {
        // A fresh ShDealBean is always attached, so getShDeal() on the result is non-null even
        // when no report exists.
        ShDealDetailBean.DataBean dataBean = new ShDealDetailBean.DataBean();
        dataBean.setShDeal(new ShDealDetailBean.ShDealBean());
        // data itself is not null-checked; when the report is missing, the returned deal stays
        // empty apart from its defaults.
        if (data.getShDealReport() != null) {
            // Deal user, sign user and create date are copied from the report alongside the report
            // itself, so the deal can show them without digging into the report.
            dataBean.getShDeal().setReport(data.getShDealReport());
            dataBean.getShDeal().setDealUser(data.getShDealReport().getDealUser());
            dataBean.getShDeal().setSignUser(data.getShDealReport().getSignUser());
            dataBean.getShDeal().setCreateDate(data.getShDealReport().getCreateDate());
        }
        return dataBean;
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 ResultSignDetailBean 类
     *
     * @return ResultSignDetailBean 数据模型
     */
    public ResultSignDetailBean convertToResultSignDetailBean() {
        // The nested DataBean is created first because each following setter writes through
        // getData().
        ResultSignDetailBean signDetailBean = new ResultSignDetailBean();
        signDetailBean.setData(new ResultSignDetailBean.DataBean());
        // Reads the fields directly with no null check on data; null lists are passed through as
        // null.
        signDetailBean.getData().setShDealReport(data.shDealReport);
        signDetailBean.getData().setRoleList(data.roleList);
        signDetailBean.getData().setOtherRoleList(data.otherRoleList);
        signDetailBean.getData().setAllocationList(data.allocationList);
        signDetailBean.getData().setOtherAllocationList(data.otherAllocationList);
        return signDetailBean;
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 ReceiptBean 类
     *
     * @return ReceiptBean 数据模型
     */

    public ReceiptBean convertToBuReceiptOrEarnestBean() {
        // Returns a new ReceiptBean without reading data, so none of its fields come from this
        // payload.
        return new ReceiptBean();
    }

    /**
     * Like the method above, this builds an empty ReceiptBean and never reads data.
     */
    public ReceiptBean convertToLaReceiptOrEarnestBean() {
        return new ReceiptBean();
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 DealInfoBean 类
     *
     * @return DealInfoBean 数据模型
     */

    public DealInfoBean convertToDealInfoBean() {
        // Null data yields an empty DealInfoBean. With data but no report, only serChargeRatio and
        // possibly requestTimes are set.
        DealInfoBean bean = new DealInfoBean();
        if (data != null) {
            // 佣金比例
            bean.setSerChargeRatio(data.serChargeRatio);
            // Every report-derived field, and isAuthentication, is filled only inside this branch.
            if (data.shDealReport != null) {
                bean.setDealReportId(data.shDealReport.getId());
                bean.setContractNum(data.shDealReport.getContractSn());
                // The deal user and sign user are each guarded separately, so a report missing one
                // of them still fills the other.
                if (data.shDealReport.getDealUser() != null) {
                    bean.setDealUserName(data.shDealReport.getDealUser().getUserName());
                    // 经纪人用户 ID
                    bean.setDealUserId(data.shDealReport.getDealUser().getId());
                }
                if (data.shDealReport.getSignUser() != null) {
                    bean.setSignUserName(data.shDealReport.getSignUser().getUserName());
                    // 签约人用户 ID
                    bean.setSignUserId(data.shDealReport.getSignUser().getId());
                }
                // House id comes from the nested house object; house name and number come from
                // flat report fields and are copied even when the house object is null.
                if (data.shDealReport.getHouse() != null) {
                    bean.setHouseId(data.shDealReport.getHouse().getId());
                }

                bean.setHouseName(data.shDealReport.getHouseName());

                bean.setHouseNum(data.shDealReport.getHouseIdNumber());
                bean.setPayTypeLabel(data.shDealReport.getPayTypeLabel());
                bean.setPayType(data.shDealReport.getPayType());
                // The tax-pay pair is filled from the report's adjustTaxes fields, not from
                // getTaxes, which feeds taxPayAmount further down.
                bean.setTaxPayLabel(data.shDealReport.getAdjustTaxesLabel());
                bean.setTaxPay(data.shDealReport.getAdjustTaxes());
                bean.setBusinessType(data.shDealReport.getDealType());
                bean.setBusinessTypeLabel(data.shDealReport.getDealTypeLabel());
                bean.setContractSignDate(data.shDealReport.getDealDate());
                bean.setLeaseCycleLabel(data.shDealReport.getLeasingPeriodLabel());
                bean.setLeaseCycle(data.shDealReport.getLeasingPeriod());
                // Deal amount comes from dealPrice, house size from area, and taxAmount from
                // unitPrice.
                bean.setDealAmount(data.shDealReport.getDealPrice());
                bean.setHouseSize(data.shDealReport.getArea());
                bean.setIsAuthentication(data.isAuthentication);
                bean.setTaxAmount(data.shDealReport.getUnitPrice());
                // Lease end date is filled from the report's rentExpireDate.
                bean.setLeaseEndDate(data.shDealReport.getRentExpireDate());

                // 税费金额
                bean.setTaxPayAmount(data.shDealReport.getTaxes());

                // 是否有按揭
                bean.setHasStaging(data.shDealReport.getIsMortgage());
                // 是否涉及赎楼
                bean.setHasRedemption(data.shDealReport.getIsNotarization());

                // 房屋地址
                bean.setAddressDetail(data.shDealReport.getAddress());

                // Commission comes from shoutBrokerage; the expected commission below comes from
                // expectBrokerage.
                bean.setCommission(data.shDealReport.getShoutBrokerage());

                // 经纪人预计佣金
                bean.setDesireCommission(data.shDealReport.getExpectBrokerage());
            }

            // requestTimes counts the roles after the first. For example, three roles give 2, one
            // role gives 0, and a null or empty list leaves requestTimes unset.
            if (data.roleList != null && data.roleList.size() > 0) {
                bean.setRequestTimes(data.roleList.size() - 1);
            }

        }
        return bean;
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 UserInfoBean 类，以获取业主信息模型
     *
     * @return UserInfoBean 数据模型
     */

    public UserInfoBean convertToHouseOwnerInfoBean() {
        // Owner details come from the report's La-prefixed fields. Unlike the renter converter, no
        // user id is set. A null payload or report yields an empty bean.
        UserInfoBean bean = new UserInfoBean();
        if (data != null && data.shDealReport != null) {
            bean.setUserName(data.shDealReport.getLaName());
            bean.setUserPhone(data.shDealReport.getLaPhone());
            bean.setDocumentTypeLabel(data.shDealReport.getLaDocumentTypeLabel());
            bean.setDocumentType(data.shDealReport.getLaDocumentType());
            bean.setUserPassport(data.shDealReport.getLaPassport());
            bean.setUserBusinessLicense(data.shDealReport.getLaBusinessLicense());

            // The id number goes into userIdCard, while the two address fields split into
            // communication address and id-card address.
            bean.setUserIdCard(data.shDealReport.getLaIdNumber());
            bean.setUserCommAddress(data.shDealReport.getLaAddress());
            bean.setUserIdCardAddress(data.shDealReport.getLaIdAddress());
        }
        return bean;
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 UserInfoBean 类，以获取租客信息模型
     *
     * @return UserInfoBean 数据模型
     */

    public UserInfoBean convertToRenterInfoBean() {
        // Renter details come from the report's Bu-prefixed fields, plus the deal type and its
        // label. A null payload or report yields an empty bean.
        UserInfoBean bean = new UserInfoBean();

        if (data != null && data.shDealReport != null) {

            // The user id is available only through the nested buyer object, so it is set only
            // when that object exists; the flat Bu fields are copied regardless.
            if (data.shDealReport.getBuyer() != null) {
                bean.setUserId(data.shDealReport.getBuyer().getId());
            }

            bean.setUserName(data.shDealReport.getBuName());
            bean.setUserPhone(data.shDealReport.getBuPhone());

            bean.setDocumentTypeLabel(data.shDealReport.getBuDocumentTypeLabel());
            bean.setDocumentType(data.shDealReport.getBuDocumentType());
            bean.setUserPassport(data.shDealReport.getBuPassport());
            bean.setUserBusinessLicense(data.shDealReport.getBuBusinessLicense());

            bean.setUserIdCard(data.shDealReport.getBuIdNumber());
            bean.setUserCommAddress(data.shDealReport.getBuAddress());
            bean.setUserIdCardAddress(data.shDealReport.getBuIdAddress());

            // 合同类型 ID 和类型名称

            bean.setBusinessType(data.shDealReport.getDealType());
            bean.setBusinessTypeLabel(data.shDealReport.getDealTypeLabel());
        }
        return bean;
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 UpLoadDocumentBean 类，以获取 文件模型
     *
     * @return UpLoadDocumentBean 数据模型
     */

    public UpLoadDocumentBean convertToUpLoadDocumentBean() {
        // Maps each report photo field onto the upload model's naming. For example, contractPhoto
        // becomes conPhoto, propertyPhoto becomes housePapersPhoto, and certifyDetailPhoto becomes
        // houseCheckingPhoto.
        UpLoadDocumentBean bean = new UpLoadDocumentBean();
        if (data != null && data.shDealReport != null) {
            bean.setConPhoto(data.shDealReport.getContractPhoto());
            bean.setHousePapersPhoto(data.shDealReport.getPropertyPhoto());
            bean.setCustomerIdentityPhoto(data.shDealReport.getBuIdentityPhoto());
            bean.setSellerIdentityPhoto(data.shDealReport.getLaIdentityPhoto());
            bean.setHouseCheckingPhoto(data.shDealReport.getCertifyDetailPhoto());
            bean.setProxyPhoto(data.shDealReport.getProxyPhoto());
            bean.setAssigneeIdPhoto(data.shDealReport.getAssigneeIdPhoto());
            // The report's remarks text is stored in the upload model's other field.
            bean.setOther(data.shDealReport.getRemarks());
        }
        return bean;
    }

    /**
     * 生成 佣金分配 信息模型
     *
     * @return LinkedHashMap 类，其中 key 由角色名称、角色 ID 与类型拼接而成，value 为角色对应的成员
     */
    public LinkedHashMap<String, ArrayList<CommissionSplitBean>> convertToCommissionSplitMap() {
        // LinkedHashMap keeps groups in the order their key first appears in allocationList, so
        // the output order follows the server order.
        LinkedHashMap<String, ArrayList<CommissionSplitBean>> map = new LinkedHashMap<>();

        // The map stays empty unless there is at least one allocation and a non-null first role,
        // because the primary-role comparisons below need roleList.get(0).
        if (data != null && data.allocationList != null && data.allocationList.size() > 0
                && data.roleList != null && data.roleList.size() > 0 && data.roleList.get(0) != null) {

            for (AllocationListBean bean : data.allocationList) {

                // Entries without a role, or whose role has an empty id or name, cannot form a key
                // and are dropped rather than grouped.
                if (bean.getRole() == null || TextUtils.isEmpty(bean.getRole().getId()) || TextUtils.isEmpty(bean.getRole().getName())) {
                    continue;
                }

                // The key is role name, then role id, then type (or "" when type is null), joined
                // with no separator. For example, name "Agent", id "7" and type "2" give
                // "Agent72".
                String key = bean.getRole().getName().concat(bean.getRole().getId()).concat(bean.getType() == null ? "" : bean.getType());

                // Creates the group list on first sight of a key; later entries with the same key
                // append to that same list.
                ArrayList<CommissionSplitBean> beans = map.get(key);
                if (beans == null) {
                    beans = new ArrayList<>();
                    map.put(key, beans);
                }

                CommissionSplitBean contentBean = new CommissionSplitBean();
                contentBean.setContentItemBean(new CommissionSplitBean.CommissionContentItemBean());

                // User and office fields stay unset on the item when the allocation has no user or
                // office object.
                if (bean.getUser() != null) {
                    contentBean.getContentItemBean().setUserName(bean.getUser().getName());
                    contentBean.getContentItemBean().setUserId(bean.getUser().getId());
                }

                if (bean.getOffice() != null) {
                    // 部门 id

                    contentBean.getContentItemBean().setDepartmentId(bean.getOffice().getId());
                    contentBean.getContentItemBean().setDepartmentName(bean.getOffice().getName());
                }

                // The ratio is copied as-is with no range check or summing across the group.
                contentBean.getContentItemBean().setCommissionRatio(bean.getRatio());

                // An entry counts as non-primary only when both its role name and its role id
                // differ from the first role; if either one matches, no relation user is set. The
                // first role's name and id must be non-null here, or the equals calls throw.
                if (!data.roleList.get(0).getName().equals(bean.getRole().getName()) &&
                        !data.roleList.get(0).getId().equals(bean.getRole().getId())) {

                    // An explicit associate always wins; the search below runs only when
                    // associates is null.
                    if (bean.getAssociates() == null) {
                        // 无关联人时，取同类型中首个角色成员作为关联人
                        AllocationListBean allocationListBean = null;
                        for (AllocationListBean alloBean : data.allocationList) {
                            // Picks the first allocation that has the same non-empty type and
                            // whose role matches the first role by name or by id. For example,
                            // with roleList[0] = "X"/"1", an entry "X"/"1" of type "t" with user
                            // U1, and an entry "Y"/"2" of type "t" with no associates, the second
                            // entry gets U1 as its relation user.
                            if (alloBean.getRole() != null && !TextUtils.isEmpty(bean.getType()) && bean.getType().equals(alloBean.getType())
                                    && (data.roleList.get(0).getName().equals(alloBean.getRole().getName()) ||
                                    data.roleList.get(0).getId().equals(alloBean.getRole().getId()))) {

                                allocationListBean = alloBean;
                                break;
                            }
                        }

                        // If the entry's type is empty or no primary-role entry shares it, the
                        // relation fields are left unset.
                        if (allocationListBean != null) {

                            if (allocationListBean.getUser() != null) {
                                contentBean.getContentItemBean().setRelationUserName(allocationListBean.getUser().getName());
                                contentBean.getContentItemBean().setRelationUserId(allocationListBean.getUser().getId());
                            }
                        }
                    } else {
                        contentBean.getContentItemBean().setRelationUserName(bean.getAssociates().getName());
                        contentBean.getContentItemBean().setRelationUserId(bean.getAssociates().getId());
                    }
                }

                // Added only after the relation has been resolved, so each item in a group is
                // complete when stored.
                beans.add(contentBean);
            }
        }
        return map;
    }

    /**
     * 将 ThirdFromDetailBean 类转换成 ApprovalBean 类，以获取支付定金信息模型
     *
     * @return ApprovalBean 数据模型
     */
    public ApprovalBean convertToApprovalBean() {
        // The DataBean and PayEarnest objects are always created, so callers can read payment
        // fields without null checks.
        ApprovalBean bean = new ApprovalBean();
        bean.setData(new ApprovalBean.DataBean());
        bean.getData().setPayEarnest(new PayEarnestOrBackIntentionBean());
        // 支付定金内容为空时各项显示 "-"
        if (data != null && data.shEarnest != null && data.shEarnest.payEarnest != null) {
            // Used only when data, shEarnest and payEarnest are all non-null; each value is copied
            // one by one, including nulls inside payEarnest.
            bean.getData().getPayEarnest().setPayDate(data.shEarnest.payEarnest.getPayDate());
            bean.getData().getPayEarnest().setPay(data.shEarnest.payEarnest.getPay());
            bean.getData().getPayEarnest().setMatters(data.shEarnest.payEarnest.getMatters());
            bean.getData().getPayEarnest().setPayType(data.shEarnest.payEarnest.getPayType());
            // 公司余款
            bean.getData().getPayEarnest().setCompanyBalance(data.shEarnest.payEarnest.getCompanyBalance());
            bean.getData().getPayEarnest().setAccount(data.shEarnest.payEarnest.getAccount());
            bean.getData().getPayEarnest().setBeneficalBank(data.shEarnest.payEarnest.getBeneficalBank());
            bean.getData().getPayEarnest().setCard(data.shEarnest.payEarnest.getCard());
            bean.getData().getPayEarnest().setComment(data.shEarnest.payEarnest.getComment());
            bean.getData().getPayEarnest().setPhoto(data.shEarnest.payEarnest.getPhoto());
        } else {
            // Reached when any link in data → shEarnest → payEarnest is missing; every displayed
            // field, photo included, receives the same "-" placeholder.
            bean.getData().getPayEarnest().setPayDate("-");
            bean.getData().getPayEarnest().setPay("-");
            bean.getData().getPayEarnest().setMatters("-");
            bean.getData().getPayEarnest().setPayType("-");
            // 公司余款
            bean.getData().getPayEarnest().setCompanyBalance("-");
            bean.getData().getPayEarnest().setAccount("-");
            bean.getData().getPayEarnest().setBeneficalBank("-");
            bean.getData().getPayEarnest().setCard("-");
            bean.getData().getPayEarnest().setComment("-");
            bean.getData().getPayEarnest().setPhoto("-");
        }
        return bean;
    }
}
