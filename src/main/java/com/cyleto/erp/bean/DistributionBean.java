/*
 * Holds a distributor list payload as a tree of plain objects. DistributionBean wraps one
 * DataBean, which carries an int signRemindDay and a List of ListBean rows, and each row nests a
 * CreateByBean, an UpdateByBean and a ChannelBean. Nearly every member is a getter or setter over
 * a private field, so whatever code fills these objects decides what each field holds. Only
 * getApprovalStatusLabel, getRatepayingTypeLabel and getFollowDate do work: they put "-" in place
 * of missing text, getFollowDate also reformats through DateUtil, and all three write the result
 * back into the field they read. Every class implements Serializable, so the tree can go through
 * Java serialization as long as the elements placed in its untyped lists are serializable too.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.quick.core.util.common.DateUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 经销商实体类
 */

public class DistributionBean extends BaseListBean implements Serializable {

    /**
     * The only payload node. It stays null until setData assigns it, and getData returns that null
     * as is, so callers must check it before reaching getList or getSignRemindDay.
     */
    private DataBean data;

    /**
     * Returns the held DataBean reference itself, not a copy, so changes made through the returned
     * object show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference outright; passing null is accepted and makes later getData
     * calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static nested, so it keeps no reference to an enclosing DistributionBean and can be created,
     * held and serialized on its own. It pairs a single int with the row list and applies no check
     * linking the two.
     */
    public static class DataBean implements Serializable {
        /**
         * An int with no range check: it reads 0 when never set, and negative or very large values
         * pass through the setter unchanged.
         */
        private int signRemindDay;

        /**
         * Null until set. Code that loops over the rows must handle both a null list and an empty
         * one, because nothing here replaces null with an empty list.
         */
        private List<ListBean> list;


        public int getSignRemindDay() {
            return signRemindDay;
        }

        public void setSignRemindDay(int signRemindDay) {
            this.signRemindDay = signRemindDay;
        }

        /**
         * Hands back the stored list itself, so adding, removing or reordering rows through the
         * returned list changes this DataBean's contents directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference without copying it; later changes the caller makes to
         * that list are seen here as well.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One distributor row. Nearly all members mirror a field one to one, and the only members
         * with logic are the approval label, follow date and ratepaying label getters, which
         * normalize missing text to "-" and store what they return. String fields read null when
         * unset, booleans read false and ints read 0.
         */
        public static class ListBean implements Serializable {
            private String statusLabel;// 状态标题
            private String signStatus;// 签约状态
            private String signStatusLabel;// 标签
            /**
             * Creator account object for this row; null until set, and nothing here creates a
             * default instance.
             */
            private CreateByBean createBy;
            private String createDate;// 创建时间
            /**
             * Updater account object; it has the same shape as createBy but is a separate class,
             * so code written for one does not accept the other.
             */
            private UpdateByBean updateBy;
            private String updateDate;// 更改时间
            private String company;
            /**
             * Nested channel object; null until set, so chained calls such as
             * getChannel().getName() need a null check first.
             */
            private ChannelBean channel;
            private String distributorCode;// 经销商编码
            private String companySimpleName;
            private String distributorName;// 经销商名字
            private String bank;// 银行
            private String bankNo;// 银行账号
            private String certificateType;// 证件类型
            private String organizationCertificatePath;// 组织证书地址
            private String businessLicense; // 营业执照
            private String status;// 状态
            private String ratepayingType;// 纳税类型
            private String signMinDate;// 签约时间
            private String signMaxDate;// 过期时间
            private String artificialPersonName;// 法人姓名
            private String artificialPersonPhone;// 法人电话
            private String artificialPersonNo;// 法人身份证
            private String address;// 详细地址
            private String businessLicensePath;// 营业执照路径
            private String taxRegistCertificatePath;// 税务登记证明路径
            private String openingPermitPath;//开户许可证
            private String orgRecordCertificatePath;//组织机构代码证
            private String artificialPersonPath;//法人身份证
            private String otherFile;// 其他文件
            private String threeIntoOnePath;
            private String brokernPhone;
            private String brokern;
            private String id;
            /**
             * The accessors for this flag are named isCheck and setCheck, unlike the isIs and
             * setIs pattern used for isCompanyQuery and isNewRecord. Under JavaBeans naming rules
             * this flag is therefore exposed as the property "check".
             */
            private boolean isCheck;

            /**
             * Its accessors isIsCompanyQuery and setIsCompanyQuery follow JavaBeans naming, which
             * makes the property name "isCompanyQuery" and keeps it the same as the field name.
             */
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String distributorOwner;
            private String ascriptionArea;

            private String expandCustomerType;
            private String lngLat;
            /**
             * Stored independently of approvalStatusLabel. No code in this class derives the label
             * from the status, so changing one leaves the other as it was.
             */
            private String approvalStatus;

            private String source;
            private String sourceLabel;
            private String sourceCompany;
            /**
             * May hold null when set; getApprovalStatusLabel turns null or empty into "-" when it
             * is read.
             */
            private String approvalStatusLabel;
            //所有人状态
            private String distributorOwnerStatus;
            //所有人名称
            private String distributorOwnerName;
            private String sourceCompanyName;
            private String sourceId;
            private String remarks;
            private String expandCustomerTypeLabel;
            /**
             * Holds whatever setFollowDate stored until getFollowDate runs. After that, it holds
             * the text the getter produced, either "-" or the output of DateUtil.convertDate.
             */
            private String followDate;
            /**
             * A plain int that reads 0 when never set. No method in this class computes it from
             * the sign or follow dates.
             */
            private int days;
            private String companyName;
            /**
             * Defaults to false. Only its own accessors read or write it here.
             */
            private boolean compareSignday;// 经销商 再次申请时对比


            /**
             * Reads the selection flag; on a newly built row it is false until setCheck(true) is
             * called.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The doubled "Is" keeps the JavaBeans property name equal to the field name
             * "isCompanyQuery".
             */
            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

            /**
             * Same naming pattern as isIsCompanyQuery, so the property name stays "isNewRecord".
             */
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

            public String getDistributorCode() {
                return distributorCode;
            }

            public void setDistributorCode(String distributorCode) {
                this.distributorCode = distributorCode;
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

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRatepayingType() {
                return ratepayingType;
            }

            public void setRatepayingType(String ratepayingType) {
                this.ratepayingType = ratepayingType;
            }

            public String getSignMinDate() {
                return signMinDate;
            }

            public void setSignMinDate(String signMinDate) {
                this.signMinDate = signMinDate;
            }

            public String getSignMaxDate() {
                return signMaxDate;
            }

            public void setSignMaxDate(String signMaxDate) {
                this.signMaxDate = signMaxDate;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            /**
             * Reads a field that is declared near the end of the class. Field position does not
             * matter to method bodies in Java, so this compiles and works like any other getter.
             */
            public String getBranch() {
                return branch;
            }

            public void setBranch(String branch) {
                this.branch = branch;
            }

            public String getCertificateType() {
                return certificateType;
            }

            public void setCertificateType(String certificateType) {
                this.certificateType = certificateType;
            }

            /**
             * A plain getter with no "-" substitution, unlike getRatepayingTypeLabel. A missing
             * certificate type label comes back as null, and display code must handle that itself.
             */
            public String getCertificateTypeLabel() {
                return certificateTypeLabel;
            }

            public void setCertificateTypeLabel(String certificateTypeLabel) {
                this.certificateTypeLabel = certificateTypeLabel;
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

            public String getThreeIntoOnePath() {
                return threeIntoOnePath;
            }

            public void setThreeIntoOnePath(String threeIntoOnePath) {
                this.threeIntoOnePath = threeIntoOnePath;
            }

            public String getBusinessLicensePath() {
                return businessLicensePath;
            }

            public void setBusinessLicensePath(String businessLicensePath) {
                this.businessLicensePath = businessLicensePath;
            }

            public String getOrgRecordCertificatePath() {
                return orgRecordCertificatePath;
            }

            public void setOrgRecordCertificatePath(String orgRecordCertificatePath) {
                this.orgRecordCertificatePath = orgRecordCertificatePath;
            }

            public String getOtherFile() {
                return otherFile;
            }

            public void setOtherFile(String otherFile) {
                this.otherFile = otherFile;
            }

            public String getDistributorOwner() {
                return distributorOwner;
            }

            public void setDistributorOwner(String distributorOwner) {
                this.distributorOwner = distributorOwner;
            }

            public String getAscriptionArea() {
                return ascriptionArea;
            }

            public void setAscriptionArea(String ascriptionArea) {
                this.ascriptionArea = ascriptionArea;
            }

            public String getExpandCustomerType() {
                return expandCustomerType;
            }

            public void setExpandCustomerType(String expandCustomerType) {
                this.expandCustomerType = expandCustomerType;
            }

            public String getLngLat() {
                return lngLat;
            }

            public void setLngLat(String lngLat) {
                this.lngLat = lngLat;
            }

            public String getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(String approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getSourceLabel() {
                return sourceLabel;
            }

            public void setSourceLabel(String sourceLabel) {
                this.sourceLabel = sourceLabel;
            }

            public String getSourceCompany() {
                return sourceCompany;
            }

            public void setSourceCompany(String sourceCompany) {
                this.sourceCompany = sourceCompany;
            }

            /**
             * Normalizes on read and mutates the row. When the label is null or empty, "-" is
             * written into the field and returned, so later reads and any serialization see "-"
             * instead of null. TextUtils.isEmpty tests only for null and zero length, so " " and
             * the literal text "null" are returned unchanged, unlike the ratepaying and
             * follow-date getters, which also catch "null". Example: null in, field set to "-",
             * "-" returned; "A" in, "A" returned untouched.
             */
            public String getApprovalStatusLabel() {
                if (TextUtils.isEmpty(approvalStatusLabel))
                    approvalStatusLabel = "-";
                return approvalStatusLabel;
            }

            /**
             * Stores the value as given. Setting null or "" here puts off the "-" substitution
             * until the next time the getter is read.
             */
            public void setApprovalStatusLabel(String approvalStatusLabel) {
                this.approvalStatusLabel = approvalStatusLabel;
            }

            public String getSourceCompanyName() {
                return sourceCompanyName;
            }

            public void setSourceCompanyName(String sourceCompanyName) {
                this.sourceCompanyName = sourceCompanyName;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public String getCompanySimpleName() {
                return companySimpleName;
            }

            public void setCompanySimpleName(String companySimpleName) {
                this.companySimpleName = companySimpleName;
            }

            public String getDistributorOwnerName() {
                return distributorOwnerName;
            }

            public void setDistributorOwnerName(String distributorOwnerName) {
                this.distributorOwnerName = distributorOwnerName;
            }

            public String getDistributorOwnerStatus() {
                return distributorOwnerStatus;
            }

            public void setDistributorOwnerStatus(String distributorOwnerStatus) {
                this.distributorOwnerStatus = distributorOwnerStatus;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public void setStatusLabel(String statusLabel) {
                this.statusLabel = statusLabel;
            }

            public String getSignStatusLabel() {
                return signStatusLabel;
            }

            public void setSignStatusLabel(String signStatusLabel) {
                this.signStatusLabel = signStatusLabel;
            }


            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * Formats the follow date on read. Null, empty or the literal text "null" become "-";
             * any other value goes through DateUtil.convertDate with DateUtil.DateFormat_12. In
             * both cases the result replaces the field, so once this getter has run, followDate no
             * longer holds the raw value that setFollowDate supplied. Call setFollowDate again to
             * restore a raw date. Example: "null" in, field becomes "-" and "-" is returned.
             */
            public String getFollowDate() {
                // The "null" string check covers text that arrives as the four letters n-u-l-l
                // rather than a real null. A whitespace-only value is not empty to
                // TextUtils.isEmpty, so it falls through to the conversion branch.
                if (TextUtils.isEmpty(followDate) || "null".equals(followDate)) {
                    followDate = "-";
                } else {
                    // The expected input format and the result for text that cannot be parsed are
                    // decided inside DateUtil, not here. Whatever convertDate returns is stored as
                    // is and returned.
                    followDate = DateUtil.convertDate(followDate, DateUtil.DateFormat_12);
                }
                return followDate;
            }

            /**
             * Stores the value unchanged. Formatting happens only inside getFollowDate, so this
             * field holds raw input until that getter runs.
             */
            public void setFollowDate(String followDate) {
                this.followDate = followDate;
            }

            /**
             * Returns the stored count as is, 0 when never set. No arithmetic or date comparison
             * happens here.
             */
            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            /**
             * A plain read of the flag, false by default. This class never sets it on its own.
             */
            public boolean isCompareSignday() {
                return compareSignday;
            }

            public void setCompareSignday(boolean compareSignday) {
                this.compareSignday = compareSignday;
            }

            public String getExpandCustomerTypeLabel() {
                return expandCustomerTypeLabel;
            }

            public void setExpandCustomerTypeLabel(String expandCustomerTypeLabel) {
                this.expandCustomerTypeLabel = expandCustomerTypeLabel;
            }

            /**
             * These three fields are declared after the methods that use them. Java resolves
             * fields by name regardless of where they appear, so getBranch,
             * getCertificateTypeLabel and getRatepayingTypeLabel above compile and run normally.
             */
            private String certificateTypeLabel;// 证件类型标题
            /**
             * Read and written only through the plain getBranch and setBranch pair, so it reads
             * null until set.
             */
            private String branch;// 分公司
            /**
             * The only one of these three with a normalizing getter. It may hold null, "" or
             * "null" until getRatepayingTypeLabel replaces those with "-".
             */
            private String ratepayingTypeLabel;// 标题



            /**
             * Uses the same "-" substitution as getApprovalStatusLabel, but also treats the
             * literal text "null" as missing. Null, "" or "null" are replaced by "-", which is
             * written back into the field, and any other label, including " ", is returned
             * unchanged. Example: "null" in, field becomes "-", "-" returned; a second call then
             * sees "-" and returns it as is.
             */
            public String getRatepayingTypeLabel() {
                if (TextUtils.isEmpty(ratepayingTypeLabel) || "null".equals(ratepayingTypeLabel)) ratepayingTypeLabel = "-";
                return ratepayingTypeLabel;
            }

            /**
             * Stores the raw value. Because the "-" replacement happens only in the getter, a null
             * set here stays null in the field until the label is read.
             */
            public void setRatepayingTypeLabel(String ratepayingTypeLabel) {
                this.ratepayingTypeLabel = ratepayingTypeLabel;
            }



            /**
             * Account record held in a row's createBy field. It has the same fields as
             * UpdateByBean but is declared as a separate type, so a change to one class is not
             * reflected in the other.
             */
            public static class CreateByBean implements Serializable {
                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;// 登录人
                private String loginFlag;//登录帐号
                /**
                 * An int that reads 0 when the value was never set; no check here separates
                 * "unset" from a real zero.
                 */
                private int age;// 年龄
                /**
                 * An int count that reads 0 by default and has no bounds check in the setter.
                 */
                private int tips;// 标签
                private boolean admin;
                private String roleNames;
                private boolean companyAdmin;
                private boolean leaveStatus;
                /**
                 * Declared as List<?>, so elements are read as Object and must be cast by the
                 * caller. Through this reference type only null can be added; the getter returns
                 * the stored list itself.
                 */
                private List<?> userList;
                /**
                 * Same wildcard typing as userList; the element type is not fixed by this class.
                 */
                private List<?> roleIdsValue;
                private List<?> roleIdsObj;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * The doubled "Is" makes the JavaBeans property name "isCompanyQuery", the same as
                 * in ListBean and ChannelBean.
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

                /**
                 * Reads a boolean that defaults to false; no method in this class changes it
                 * except its setter.
                 */
                public boolean isLeaveStatus() {
                    return leaveStatus;
                }

                public void setLeaveStatus(boolean leaveStatus) {
                    this.leaveStatus = leaveStatus;
                }

                /**
                 * Returns the stored wildcard list itself, which may be null; callers cast its
                 * elements.
                 */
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
             * Account record held in a row's updateBy field. It matches CreateByBean field for
             * field and accessor for accessor, but it is a distinct class, so values must be
             * copied field by field to move between the two.
             */
            public static class UpdateByBean implements Serializable {
                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String loginFlag;
                private int age;
                private int tips;
                private boolean admin;
                private String roleNames;
                private boolean companyAdmin;
                private boolean leaveStatus;
                /**
                 * An untyped list like the ones in CreateByBean. Serializing this object needs its
                 * elements to be serializable as well.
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

                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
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

                public boolean isLeaveStatus() {
                    return leaveStatus;
                }

                public void setLeaveStatus(boolean leaveStatus) {
                    this.leaveStatus = leaveStatus;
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
             * Channel record nested in each row. Its fields are plain values, and parentId and
             * orgPid are only strings: nothing here looks up or links to another ChannelBean
             * through them.
             */
            public static class ChannelBean implements Serializable {
                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String name;
                /**
                 * An int that reads 0 when unset. This class never sorts by it; ordering, if any,
                 * happens in code that reads it.
                 */
                private int sort;
                private String type;
                /**
                 * Held as a String, not a boolean, and its accessors are getIsView and setIsView.
                 * The paired isViewLabel is stored on its own and not derived from this value.
                 */
                private String isView;
                private String isViewLabel;
                private String specialName;
                private String parentId;
                private String orgPid;
                /**
                 * A wildcard list whose element type is not fixed here. It reads null when unset,
                 * and the getter returns the stored list without copying it.
                 */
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

                public String getSpecialName() {
                    return specialName;
                }

                public void setSpecialName(String specialName) {
                    this.specialName = specialName;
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

                /**
                 * Returns the same list instance that setOfficeOrgList stored, so changes to it
                 * are shared with every holder of that reference.
                 */
                public List<?> getOfficeOrgList() {
                    return officeOrgList;
                }

                public void setOfficeOrgList(List<?> officeOrgList) {
                    this.officeOrgList = officeOrgList;
                }
            }
        }
    }
}
