/*
 * Holds one distributor record as public fields with getters and setters, with nested creator,
 * channel and payee-bank objects, and lets Android pass it between components as a Parcelable.
 * Several getters turn raw data into display text: empty labels become "--" and an owner status
 * code becomes a suffix. writeToParcel and the Parcel constructor move the same 39 values in the
 * same order: the id, the new-record flag, remarks, and then the String fields declared from
 * createDate through signStatusLabel in declaration order. createBy and every field from channel
 * onward are left out of the Parcel, so a copy rebuilt from it has them null or zero.
 */
package com.cyleto.erp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * The only declared constructor is the protected Parcel one, so code outside this package and its
 * subclasses gets instances through CREATOR. Every field except the bank, items and bills members
 * is public and can be read or written directly as well as through the accessors.
 */
public class FenXiaoShangBean implements Parcelable {

    public String id;
    public boolean isNewRecord;
    /**
     * Not written to the Parcel, so it is null on a bean rebuilt through CREATOR.
     */
    public CreateByBean createBy;
    public String createDate;
    public String updateDate;
    public String company;
    public String assign;
    public String distributorName;
    public String businessLicense;
    public String ratepayingType;
    public String ratepayingTypeLabel;
    public String certificateTypeLabel;
    public String statusLabel;
    public String artificialPersonName;
    public String artificialPersonPhone;
    public String artificialPersonNo;
    public String brokern;
    public String brokernPhone;
    public String certificateType;
    public String threeIntoOnePath;
    public String bank;
    public String bankNo;
    public String branch;
    public String businessLicensePath;
    public String openingPermitPath;
    public String artificialPersonPath;
    public String organizationCertificatePath;
    public String taxRegistCertificatePath;
    public String distributorOwner;
    public String distributorCode;
    public String expandCustomerType;
    public String otherFile;
    public String address;
    public String lngLat;
    public String orgRecordCertificatePath;
    public String status;
    public String ascriptionArea;
    public String distributorOwnerName;
    public String signStatusLabel;
    public String remarks;//备注
    /**
     * Not parceled; like the other members from here down, it is lost when the bean crosses a
     * Parcel.
     */
    public ChannelBean channel;
    public String source;
    public String photo;
    public String payeeName;
    public String bankNum;//银行账户
    public String bankBranch;//银行支行
    public String approvalStatus;//审核状态编码
    public String approvalStatusLabel;//审核状态标签
    public String signStatus;//签约状态编码
    public String sourceLabel;//分销商来源标签 中文
    public String sourceCompanyName;//渠道名字
    public String distributorOwnerStatus;//分销商属性 2和4为离职员工
    /**
     * Read through getBeneficiaryBank, which never hands back null; not written to the Parcel.
     */
    private BeneficiaryBank beneficiaryBank;//银行账户信息
    /**
     * Elements are the item type nested in DistributionLoanCommDetailBean; the getter and setter
     * pass the same list object through without copying, and the list is not parceled.
     */
    private List<DistributionLoanCommDetailBean.ItemsBean> items;//产品投放量列表
    private DistributorBillsRegister distributorBillsRegister;
    /**
     * Both amounts default to 0.0 when never set and are not carried in the Parcel.
     */
    public double preMoney;//代付预定款
    public double putOutMoney;//合同垫款
    public String outTime;//垫款期限

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public DistributorBillsRegister getDistributorBillsRegister() {
        return distributorBillsRegister;
    }

    public void setDistributorBillsRegister(DistributorBillsRegister distributorBillsRegister) {
        this.distributorBillsRegister = distributorBillsRegister;
    }

    /**
     * When no bank object is set, a new empty BeneficiaryBank with null branch, card and name is
     * built and returned without being stored. Values written into it are therefore not kept on
     * this bean; use setBeneficiaryBank to attach one.
     */
    public BeneficiaryBank getBeneficiaryBank() {
        return beneficiaryBank == null ? new BeneficiaryBank() : beneficiaryBank;
    }

    public void setBeneficiaryBank(BeneficiaryBank beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    /**
     * Inner rather than static, so every instance is bound to an enclosing FenXiaoShangBean;
     * inside getBeneficiaryBank the current bean serves as that enclosing instance.
     */
    public class BeneficiaryBank {
        public String branch;//开户支行
        public String card;//开户账号
        public String name;//开户姓名
    }

    public List<DistributionLoanCommDetailBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<DistributionLoanCommDetailBean.ItemsBean> items) {
        this.items = items;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either gives the placeholder "--"; a
     * label of " " is not empty and is returned as is.
     */
    public String getSourceLabel() {
        return TextUtils.isEmpty(sourceLabel) ? "--" : sourceLabel;
    }

    /**
     * Same "--" fallback as getSourceLabel. No setter is declared for this field or for
     * sourceLabel, so their values come from direct assignment to the public fields.
     */
    public String getSourceCompanyName() {
        return TextUtils.isEmpty(sourceCompanyName) ? "--" : sourceCompanyName;
    }

    /**
     * The setter stores its argument unchanged, so a stored "" still reads back here as "--".
     */
    public String getApprovalStatusLabel() {
        return TextUtils.isEmpty(approvalStatusLabel) ? "--" : approvalStatusLabel;
    }

    public void setApprovalStatusLabel(String approvalStatusLabel) {
        this.approvalStatusLabel = approvalStatusLabel;
    }

    /**
     * Returns a display suffix rather than the stored code: "2" or "4" gives "(离)", while null,
     * "", or any other value such as "1" gives "". The comparison is called on the literal, so a
     * null field does not throw.
     */
    public String getDistributorOwnerStatus() {
        return "2".equals(distributorOwnerStatus) || "4".equals(distributorOwnerStatus) ? "(离)" : "";
    }

    /**
     * Reads the 39 values in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so adding, removing or moving a read here without the matching change there
     * shifts every later field onto the wrong member.
     */
    protected FenXiaoShangBean(Parcel in) {
        id = in.readString();
        // The flag travels as a single byte; the 1 or 0 written by writeToParcel reads back as
        // true or false.
        isNewRecord = in.readByte() != 0;
        // remarks sits third in the stream although it is declared much further down; the write
        // side also puts it third.
        remarks = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        company = in.readString();
        assign = in.readString();
        distributorName = in.readString();
        businessLicense = in.readString();
        ratepayingType = in.readString();
        ratepayingTypeLabel = in.readString();
        certificateTypeLabel = in.readString();
        statusLabel = in.readString();
        artificialPersonName = in.readString();
        artificialPersonPhone = in.readString();
        artificialPersonNo = in.readString();
        brokern = in.readString();
        brokernPhone = in.readString();
        certificateType = in.readString();
        threeIntoOnePath = in.readString();
        bank = in.readString();
        bankNo = in.readString();
        branch = in.readString();
        businessLicensePath = in.readString();
        openingPermitPath = in.readString();
        artificialPersonPath = in.readString();
        organizationCertificatePath = in.readString();
        taxRegistCertificatePath = in.readString();
        distributorOwner = in.readString();
        distributorCode = in.readString();
        expandCustomerType = in.readString();
        otherFile = in.readString();
        address = in.readString();
        lngLat = in.readString();
        orgRecordCertificatePath = in.readString();
        status = in.readString();
        ascriptionArea = in.readString();
        distributorOwnerName = in.readString();
        signStatusLabel = in.readString();
    }

    /**
     * Android requires this public static field to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of the given size filled with
     * nulls.
     */
    public static final Creator<FenXiaoShangBean> CREATOR = new Creator<FenXiaoShangBean>() {
        @Override
        public FenXiaoShangBean createFromParcel(Parcel in) {
            return new FenXiaoShangBean(in);
        }

        @Override
        public FenXiaoShangBean[] newArray(int size) {
            return new FenXiaoShangBean[size];
        }
    };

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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getRatepayingType() {
        return ratepayingType;
    }

    public void setRatepayingType(String ratepayingType) {
        this.ratepayingType = ratepayingType;
    }

    public String getArtificialPersonName() {
        return artificialPersonName;
    }

    public void setArtificialPersonName(String artificialPersonName) {
        this.artificialPersonName = artificialPersonName;
    }

    public String getArtificialPersonPhone() {
        return artificialPersonPhone;
    }

    public void setArtificialPersonPhone(String artificialPersonPhone) {
        this.artificialPersonPhone = artificialPersonPhone;
    }

    public String getArtificialPersonNo() {
        return artificialPersonNo;
    }

    public void setArtificialPersonNo(String artificialPersonNo) {
        this.artificialPersonNo = artificialPersonNo;
    }

    public String getBrokern() {
        return brokern;
    }

    public void setBrokern(String brokern) {
        this.brokern = brokern;
    }

    public String getBrokernPhone() {
        return brokernPhone;
    }

    public void setBrokernPhone(String brokernPhone) {
        this.brokernPhone = brokernPhone;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getThreeIntoOnePath() {
        return threeIntoOnePath;
    }

    public void setThreeIntoOnePath(String threeIntoOnePath) {
        this.threeIntoOnePath = threeIntoOnePath;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBusinessLicensePath() {
        return businessLicensePath;
    }

    public void setBusinessLicensePath(String businessLicensePath) {
        this.businessLicensePath = businessLicensePath;
    }

    public String getOpeningPermitPath() {
        return openingPermitPath;
    }

    public void setOpeningPermitPath(String openingPermitPath) {
        this.openingPermitPath = openingPermitPath;
    }

    public String getArtificialPersonPath() {
        return artificialPersonPath;
    }

    public void setArtificialPersonPath(String artificialPersonPath) {
        this.artificialPersonPath = artificialPersonPath;
    }

    public String getOrganizationCertificatePath() {
        return organizationCertificatePath;
    }

    public void setOrganizationCertificatePath(String organizationCertificatePath) {
        this.organizationCertificatePath = organizationCertificatePath;
    }

    public String getTaxRegistCertificatePath() {
        return taxRegistCertificatePath;
    }

    public void setTaxRegistCertificatePath(String taxRegistCertificatePath) {
        this.taxRegistCertificatePath = taxRegistCertificatePath;
    }

    public String getDistributorOwner() {
        return distributorOwner;
    }

    public void setDistributorOwner(String distributorOwner) {
        this.distributorOwner = distributorOwner;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getExpandCustomerType() {
        return expandCustomerType;
    }

    public void setExpandCustomerType(String expandCustomerType) {
        this.expandCustomerType = expandCustomerType;
    }

    public String getOtherFile() {
        return otherFile;
    }

    public void setOtherFile(String otherFile) {
        this.otherFile = otherFile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getOrgRecordCertificatePath() {
        return orgRecordCertificatePath;
    }

    public void setOrgRecordCertificatePath(String orgRecordCertificatePath) {
        this.orgRecordCertificatePath = orgRecordCertificatePath;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Unlike the other label getters, this one returns the raw value, which may be null; no setter
     * is declared for it.
     */
    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null or "" gives "--", the same as the other label getters.
     */
    public String getSignStatusLabel() {
        return TextUtils.isEmpty(signStatusLabel) ? "--" : signStatusLabel;
    }

    public void setSignStatusLabel(String signStatusLabel) {
        this.signStatusLabel = signStatusLabel;
    }

    public String getAscriptionArea() {
        return ascriptionArea;
    }

    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public String getDistributorOwnerName() {
        return distributorOwnerName;
    }

    public void setDistributorOwnerName(String distributorOwnerName) {
        this.distributorOwnerName = distributorOwnerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isNewRecord ? 1 : 0));
        dest.writeString(remarks);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeString(company);
        dest.writeString(assign);
        dest.writeString(distributorName);
        dest.writeString(businessLicense);
        dest.writeString(ratepayingType);
        dest.writeString(ratepayingTypeLabel);
        dest.writeString(certificateTypeLabel);
        dest.writeString(statusLabel);
        dest.writeString(artificialPersonName);
        dest.writeString(artificialPersonPhone);
        dest.writeString(artificialPersonNo);
        dest.writeString(brokern);
        dest.writeString(brokernPhone);
        dest.writeString(certificateType);
        dest.writeString(threeIntoOnePath);
        dest.writeString(bank);
        dest.writeString(bankNo);
        dest.writeString(branch);
        dest.writeString(businessLicensePath);
        dest.writeString(openingPermitPath);
        dest.writeString(artificialPersonPath);
        dest.writeString(organizationCertificatePath);
        dest.writeString(taxRegistCertificatePath);
        dest.writeString(distributorOwner);
        dest.writeString(distributorCode);
        dest.writeString(expandCustomerType);
        dest.writeString(otherFile);
        dest.writeString(address);
        dest.writeString(lngLat);
        dest.writeString(orgRecordCertificatePath);
        dest.writeString(status);
        dest.writeString(ascriptionArea);
        dest.writeString(distributorOwnerName);
        dest.writeString(signStatusLabel);
    }

    /**
     * Static nested class, so it needs no enclosing instance; outside code reads and writes its
     * private fields through the accessors. It is not parceled along with its holder.
     */
    public static class CreateByBean {

        private String id;
        private boolean isNewRecord;
        private String loginFlag;
        private int age;
        private int tips;
        private boolean admin;
        private boolean leaveStatus;
        private boolean companyAdmin;
        private String roleNames;
        /**
         * The three lists are unbounded wildcards, so their elements have no declared type and
         * must be cast when read.
         */
        private List<?> userList;
        private List<?> roleIdsValue;
        private List<?> roleIdsObj;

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

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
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

        public List<?> getUserList() {
            return userList;
        }

        public void setUserList(List<?> userList) {
            this.userList = userList;
        }

        public List<?> getRoleIdsValue() {
            return roleIdsValue;
        }

        public void setRoleIdsValue(List<?> roleIdsValue) {
            this.roleIdsValue = roleIdsValue;
        }

        public List<?> getRoleIdsObj() {
            return roleIdsObj;
        }

        public void setRoleIdsObj(List<?> roleIdsObj) {
            this.roleIdsObj = roleIdsObj;
        }
    }

    /**
     * Static nested holder with private fields and accessors; like createBy, it is not written to
     * the Parcel.
     */
    public static class ChannelBean {

        private String id;
        private boolean isNewRecord;
        private String name;
        private int sort;
        private String type;
        private String isView;
        private String parentId;
        private String orgPid;
        /**
         * Unbounded wildcard list; its elements have no declared type.
         */
        private List<?> officeOrgList;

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

}
