/*
 * Holds the fields of a deal-report save request and fills them from a sign-detail response that
 * was loaded earlier. createRequestBean has to run first. It attaches empty act, view, house,
 * user, list and link holders, and convertToSelf then writes into those holders in place rather
 * than replacing them. convertToSelf copies the report's scalar fields and pads dates that lack a
 * time part with midnight. It passes workflow ids, status and some names through
 * StrOperateUtils.handleEmptyData, paired with a bundle value or a second response field. It
 * rebuilds the two commission-split lists, using the detail data's lists when they are non-empty
 * and the report's own lists otherwise, then sets apply to "true" and returns the same instance.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.inter.ThirdGateway;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the view and house holders, the three user holders, the two commission lists and the
 * link bean, every field is a String. Prices, areas, dates and yes/no flags are therefore all
 * carried as text.
 */
public class ShDealReportSaveThirdBean extends SHRequestBaseBean {

    /**
     * Returns the held link object. convertToSelf writes the link id and role company id straight
     * into whatever this returns, so it must be non-null by then; createRequestBean supplies one.
     */
    public RequestShDealReportLinkBean getShDealReportLink() {
        return shDealReportLink;
    }

    /**
     * Stores the reference as given, so the link id and company id that convertToSelf later sets
     * land on the caller's object.
     */
    public void setShDealReportLink(RequestShDealReportLinkBean shDealReportLink) {
        this.shDealReportLink = shDealReportLink;
    }

    /**
     * id, earnestId and contractSn are copied from the response exactly as they are, so a null in
     * the response overwrites any earlier value with null.
     */
    private String id;
    private String earnestId;
    private String status;
    /**
     * Never taken from the response: convertToSelf writes ThirdGateway.TYPE_SIGN_THIRD_CONTRACT
     * here on every conversion, replacing any value set before.
     */
    private String thirdGateway;
    /**
     * Filled by passing the report's processInstanceId and then the bundle's processInstanceId to
     * StrOperateUtils.handleEmptyData, so the bundle can supply the id when the report's is empty.
     */
    private String processInstanceId;
    private String contractSn;
    private String houseName;
    private String houseIdNumber;
    private String dealType;
    /**
     * Only this field and rentExpireDate, among the plain String fields, are behind an emptiness
     * check in convertToSelf. Every other String field is overwritten on each conversion, with
     * null if the response holds null.
     */
    private String dealDate;
    private String dealPrice;
    private String area;
    private String leasingPeriod;
    private String payType;
    private String rentExpireDate;
    private String unitPrice;
    private String taxes;
    private String adjustTaxes;
    private String isMortgage;
    private String isNotarization;
    private String address;
    private String shoutBrokerage;
    private String expectBrokerage;
    /**
     * The eight la-prefixed fields from laName to laIdAddress, like the eight bu-prefixed ones
     * below, are copied one-to-one from the same-named response getters, with no defaults.
     */
    private String laName;
    private String laPhone;
    private String laDocumentType;
    private String laIdNumber;
    private String laPassport;
    private String laBusinessLicense;
    private String laAddress;
    private String laIdAddress;
    /**
     * buName feeds two places: it is copied here, and it is also the second argument when the
     * buyer holder's name is resolved.
     */
    private String buName;
    private String buPhone;
    private String buDocumentType;
    private String buIdNumber;
    private String buPassport;
    private String buBusinessLicense;
    private String buAddress;
    private String buIdAddress;
    /**
     * Seven photo strings are copied verbatim in convertToSelf: contract, property, both identity
     * photos, certify detail, proxy and assignee id. dissolutionContractPhoto is not set there and
     * keeps whatever its setter stored.
     */
    private String contractPhoto;
    private String propertyPhoto;
    private String buIdentityPhoto;
    private String laIdentityPhoto;
    private String certifyDetailPhoto;
    private String remarks;
    /**
     * The view and house holders carry only an id. convertToSelf writes into the existing objects
     * without null checks on this side, so both must be non-null before it runs.
     */
    private ViewBean view;
    private HouseBean house;
    /**
     * The deal user's name is resolved from the report's flat dealUserName first and the nested
     * deal user's name second, in that argument order to handleEmptyData.
     */
    private UserBean dealUser;
    private UserBean signUser;
    private UserBean buyer;
    /**
     * Rebuilt in convertToSelf by clearing and re-adding entries, never by assigning a new list.
     * The list object given by createRequestBean or setAllocationList is the one that changes.
     */
    private ArrayList<RequestCommissionSplitBean> allocationList;
    /**
     * Like dissolutionContractPhoto, this is only written through its setter; convertToSelf leaves
     * it unchanged.
     */
    private String brokerageGateway;
    private String dissolutionContractPhoto;
    /**
     * Filled only when the response carries a link with a non-empty id and a non-empty role
     * company id. In every other case it keeps its earlier contents.
     */
    private ArrayList<RequestCommissionSplitBean> otherAllocationList;
    /**
     * Receives the response link's id and a role company id, which is "" when the response link
     * has no role company.
     */
    private RequestShDealReportLinkBean shDealReportLink;
    /**
     * convertToSelf sets this to the text "true" on every call, even when detailBean is null and
     * nothing else is copied.
     */
    private String apply;//是否提交
    private String proxyPhoto;//委托书
    private String assigneeIdPhoto;

    public String getAssigneeIdPhoto() {
        return assigneeIdPhoto;
    }

    public void setAssigneeIdPhoto(String assigneeIdPhoto) {
        this.assigneeIdPhoto = assigneeIdPhoto;
    }

    public void setProxyPhoto(String proxyPhoto) {
        this.proxyPhoto = proxyPhoto;
    }

    public String getProxyPhoto() {
        return proxyPhoto;
    }

    public ArrayList<RequestCommissionSplitBean> getOtherAllocationList() {
        return otherAllocationList;
    }

    /**
     * Stores the reference without copying it, so a later convertToSelf may clear and refill this
     * very list in the caller's hands.
     */
    public void setOtherAllocationList(ArrayList<RequestCommissionSplitBean> otherAllocationList) {
        this.otherAllocationList = otherAllocationList;
    }

    public void setDissolutionContractPhoto(String dissolutionContractPhoto) {
        this.dissolutionContractPhoto = dissolutionContractPhoto;
    }

    public String getDissolutionContractPhoto() {
        return dissolutionContractPhoto;
    }

    public void setBrokerageGateway(String brokerageGateway) {
        this.brokerageGateway = brokerageGateway;
    }

    public String getBrokerageGateway() {
        return brokerageGateway;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThirdGateway() {
        return thirdGateway;
    }

    public void setThirdGateway(String thirdGateway) {
        this.thirdGateway = thirdGateway;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getContractSn() {
        return contractSn;
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseIdNumber() {
        return houseIdNumber;
    }

    public void setHouseIdNumber(String houseIdNumber) {
        this.houseIdNumber = houseIdNumber;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLeasingPeriod() {
        return leasingPeriod;
    }

    public void setLeasingPeriod(String leasingPeriod) {
        this.leasingPeriod = leasingPeriod;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRentExpireDate() {
        return rentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        this.rentExpireDate = rentExpireDate;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public String getAdjustTaxes() {
        return adjustTaxes;
    }

    public void setAdjustTaxes(String adjustTaxes) {
        this.adjustTaxes = adjustTaxes;
    }

    public String getIsMortgage() {
        return isMortgage;
    }

    public void setIsMortgage(String isMortgage) {
        this.isMortgage = isMortgage;
    }

    public String getIsNotarization() {
        return isNotarization;
    }

    public void setIsNotarization(String isNotarization) {
        this.isNotarization = isNotarization;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShoutBrokerage() {
        return shoutBrokerage;
    }

    public void setShoutBrokerage(String shoutBrokerage) {
        this.shoutBrokerage = shoutBrokerage;
    }

    public String getExpectBrokerage() {
        return expectBrokerage;
    }

    public void setExpectBrokerage(String expectBrokerage) {
        this.expectBrokerage = expectBrokerage;
    }

    public String getLaName() {
        return laName;
    }

    public void setLaName(String laName) {
        this.laName = laName;
    }

    public String getLaPhone() {
        return laPhone;
    }

    public void setLaPhone(String laPhone) {
        this.laPhone = laPhone;
    }

    public String getLaDocumentType() {
        return laDocumentType;
    }

    public void setLaDocumentType(String laDocumentType) {
        this.laDocumentType = laDocumentType;
    }

    public String getLaIdNumber() {
        return laIdNumber;
    }

    public void setLaIdNumber(String laIdNumber) {
        this.laIdNumber = laIdNumber;
    }

    public String getLaPassport() {
        return laPassport;
    }

    public void setLaPassport(String laPassport) {
        this.laPassport = laPassport;
    }

    public String getLaBusinessLicense() {
        return laBusinessLicense;
    }

    public void setLaBusinessLicense(String laBusinessLicense) {
        this.laBusinessLicense = laBusinessLicense;
    }

    public String getLaAddress() {
        return laAddress;
    }

    public void setLaAddress(String laAddress) {
        this.laAddress = laAddress;
    }

    public String getLaIdAddress() {
        return laIdAddress;
    }

    public void setLaIdAddress(String laIdAddress) {
        this.laIdAddress = laIdAddress;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public String getBuPhone() {
        return buPhone;
    }

    public void setBuPhone(String buPhone) {
        this.buPhone = buPhone;
    }

    public String getBuDocumentType() {
        return buDocumentType;
    }

    public void setBuDocumentType(String buDocumentType) {
        this.buDocumentType = buDocumentType;
    }

    public String getBuIdNumber() {
        return buIdNumber;
    }

    public void setBuIdNumber(String buIdNumber) {
        this.buIdNumber = buIdNumber;
    }

    public String getBuPassport() {
        return buPassport;
    }

    public void setBuPassport(String buPassport) {
        this.buPassport = buPassport;
    }

    public String getBuBusinessLicense() {
        return buBusinessLicense;
    }

    public void setBuBusinessLicense(String buBusinessLicense) {
        this.buBusinessLicense = buBusinessLicense;
    }

    public String getBuAddress() {
        return buAddress;
    }

    public void setBuAddress(String buAddress) {
        this.buAddress = buAddress;
    }

    public String getBuIdAddress() {
        return buIdAddress;
    }

    public void setBuIdAddress(String buIdAddress) {
        this.buIdAddress = buIdAddress;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getPropertyPhoto() {
        return propertyPhoto;
    }

    public void setPropertyPhoto(String propertyPhoto) {
        this.propertyPhoto = propertyPhoto;
    }

    public String getBuIdentityPhoto() {
        return buIdentityPhoto;
    }

    public void setBuIdentityPhoto(String buIdentityPhoto) {
        this.buIdentityPhoto = buIdentityPhoto;
    }

    public String getLaIdentityPhoto() {
        return laIdentityPhoto;
    }

    public void setLaIdentityPhoto(String laIdentityPhoto) {
        this.laIdentityPhoto = laIdentityPhoto;
    }

    public String getCertifyDetailPhoto() {
        return certifyDetailPhoto;
    }

    public void setCertifyDetailPhoto(String certifyDetailPhoto) {
        this.certifyDetailPhoto = certifyDetailPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public ViewBean getView() {
        return view;
    }

    public void setView(ViewBean view) {
        this.view = view;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }


    public UserBean getDealUser() {
        return dealUser;
    }

    public void setDealUser(UserBean dealUser) {
        this.dealUser = dealUser;
    }

    public UserBean getSignUser() {
        return signUser;
    }

    public void setSignUser(UserBean signUser) {
        this.signUser = signUser;
    }

    public UserBean getBuyer() {
        return buyer;
    }

    public void setBuyer(UserBean buyer) {
        this.buyer = buyer;
    }

    public ArrayList<RequestCommissionSplitBean> getAllocationList() {
        return allocationList;
    }

    /**
     * Same sharing rule as setOtherAllocationList: the stored list is cleared and refilled in
     * place by convertToSelf when the source list has entries.
     */
    public void setAllocationList(ArrayList<RequestCommissionSplitBean> allocationList) {
        this.allocationList = allocationList;
    }


    /**
     * Id-only holder. create() returns an instance whose id stays null until convertToSelf copies
     * a view id from a response that has a view.
     */
    public static class ViewBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static ViewBean create() {
            return new ViewBean();
        }
    }

    /**
     * Id-only holder for the house. It is written only when the response's house is non-null, so
     * otherwise its id keeps its earlier value.
     */
    public static class HouseBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static HouseBean create() {
            return new HouseBean();
        }
    }

    /**
     * Id and name holder used for three roles: deal user, signing user and buyer, each created
     * separately by createRequestBean.
     */
    public static class UserBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static UserBean create() {
            return new UserBean();
        }
    }

    /**
     * Four string fields, all null after create(). createRequestBean installs
     * SHRequestBaseBean.ActBean on the request rather than this nested type.
     */
    public static class ActBean {
        private String taskId;
        private String procInsId;
        private String comment;
        private String flag;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public static ActBean create() {
            return new ActBean();
        }
    }

    /**
     * Builds an empty request in which every holder is non-null, which convertToSelf relies on. It
     * calls getAct(), getView(), getHouse(), the three user getters, both list getters and
     * getShDealReportLink() and writes into the results without checking them.
     */
    public static ShDealReportSaveThirdBean createRequestBean() {
        ShDealReportSaveThirdBean bean = new ShDealReportSaveThirdBean();
        {
            // The base class's nested ActBean is used here, not the ActBean declared inside this
            // class.
            bean.setAct(new SHRequestBaseBean.ActBean());
            bean.setView(ViewBean.create());
            bean.setHouse(HouseBean.create());
            bean.setDealUser(UserBean.create());
            bean.setSignUser(UserBean.create());
            bean.setBuyer(UserBean.create());

            // Starting with empty lists means a report without allocations leaves both lists empty
            // rather than null, because convertToSelf only touches them when its source has
            // entries.
            bean.setAllocationList(new ArrayList<RequestCommissionSplitBean>());
            bean.setOtherAllocationList(new ArrayList<RequestCommissionSplitBean>());
            bean.setShDealReportLink(new RequestShDealReportLinkBean());
        }
        return bean;
    }

    /**
     * Copies the report at detailBean.getData().getShDealReport() into this instance and returns
     * this. When detailBean or the report is null, only apply is set. If detailBean is non-null,
     * getData() must be too, and bundleBean must be non-null once a report exists. Each break of
     * these preconditions ends in a NullPointerException.
     */
    public ShDealReportSaveThirdBean convertToSelf(ResultSignDetailBean detailBean, ViewAddSignBundleBean bundleBean) {
        if (detailBean != null && detailBean.getData().getShDealReport() != null) {
            ResultShDealReportBean resultShDealReportBean = detailBean.getData().getShDealReport();
            // Installs an empty act and deal user on the response object itself, so the getAct()
            // and getDealUser() reads further down cannot throw. This changes the response object
            // passed in as well as this request.
            if (resultShDealReportBean.getAct() == null) {
                // This is the top-level com.cyleto.erp.bean.ActBean, the response's type. It is
                // distinct from both nested ActBean classes.
                resultShDealReportBean.setAct(new com.cyleto.erp.bean.ActBean());
            }
            if (resultShDealReportBean.getDealUser() == null) {
                // The top-level com.cyleto.erp.bean.UserBean, not the nested UserBean of this
                // class.
                resultShDealReportBean.setDealUser(new com.cyleto.erp.bean.UserBean());
            }

            setId(resultShDealReportBean.getId());
            setEarnestId(resultShDealReportBean.getEarnestId());
            setProcessInstanceId(StrOperateUtils.handleEmptyData(resultShDealReportBean.getProcessInstanceId(), bundleBean.getProcessInstanceId()));
            // The process instance id on the act draws on two response fields: the act's own
            // procInsId first, then the report's flat procInsId. The next two lines pair the
            // response with the bundle instead.
            getAct().setProcInsId(StrOperateUtils.handleEmptyData(resultShDealReportBean.getAct().getProcInsId(), resultShDealReportBean.getProcInsId()));
            getAct().setTaskId(StrOperateUtils.handleEmptyData(resultShDealReportBean.getAct().getTaskId(), bundleBean.getTaskId()));
            setStatus(StrOperateUtils.handleEmptyData(resultShDealReportBean.getStatus(), bundleBean.getStatus()));
            setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT);
            setContractSn(resultShDealReportBean.getContractSn());


            // A null view or house in the response skips the copy, leaving the holder's id at its
            // earlier value rather than clearing it.
            if (resultShDealReportBean.getView() != null) {
                getView().setId(resultShDealReportBean.getView().getId());
            }

            if (resultShDealReportBean.getHouse() != null) {
                getHouse().setId(resultShDealReportBean.getHouse().getId());
            }

            setHouseName(resultShDealReportBean.getHouseName());
            setHouseIdNumber(resultShDealReportBean.getHouseIdNumber());
            setDealType(resultShDealReportBean.getDealType());
            // Dates are sent with a time part. A value lacking ":" gets " 00:00:00" appended, so
            // "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00". A null or empty date leaves the field as
            // it was.
            if (!TextUtils.isEmpty(resultShDealReportBean.getDealDate())) {
                setDealDate(resultShDealReportBean.getDealDate().contains(":") ?
                        resultShDealReportBean.getDealDate() :
                        resultShDealReportBean.getDealDate().concat(" 00:00:00"));
            }
            setDealPrice(resultShDealReportBean.getDealPrice());
            setArea(resultShDealReportBean.getArea());
            setLeasingPeriod(resultShDealReportBean.getLeasingPeriod());
            setPayType(resultShDealReportBean.getPayType());
            // Same padding rule as the deal date. A value that already contains ":", for example
            // one with hours and minutes but no seconds, passes through unchanged.
            if (!TextUtils.isEmpty(resultShDealReportBean.getRentExpireDate())) {
                setRentExpireDate(resultShDealReportBean.getRentExpireDate().contains(":") ?
                        resultShDealReportBean.getRentExpireDate() :
                        resultShDealReportBean.getRentExpireDate().concat(" 00:00:00"));
            }

            setUnitPrice(resultShDealReportBean.getUnitPrice());
            setTaxes(resultShDealReportBean.getTaxes());
            setAdjustTaxes(resultShDealReportBean.getAdjustTaxes());
            setIsMortgage(resultShDealReportBean.getIsMortgage());
            setIsNotarization(resultShDealReportBean.getIsNotarization());
            setAddress(resultShDealReportBean.getAddress());
            setShoutBrokerage(resultShDealReportBean.getShoutBrokerage());
            setExpectBrokerage(resultShDealReportBean.getExpectBrokerage());
            // This read cannot throw, because the check near the top guaranteed the response has a
            // deal user. A null id there still overwrites the holder's id with null.
            getDealUser().setId(resultShDealReportBean.getDealUser().getId());
            getDealUser().setName(StrOperateUtils.handleEmptyData(resultShDealReportBean.getDealUserName(), resultShDealReportBean.getDealUser().getName()));
            // When the response has no signing user, the holder keeps its id and name. When it has
            // one, both are copied raw, with no fallback name.
            if (resultShDealReportBean.getSignUser() != null) {
                getSignUser().setId(resultShDealReportBean.getSignUser().getId());
                getSignUser().setName(resultShDealReportBean.getSignUser().getName());
            }


            setLaName(resultShDealReportBean.getLaName());
            setLaPhone(resultShDealReportBean.getLaPhone());
            setLaDocumentType(resultShDealReportBean.getLaDocumentType());
            setLaIdNumber(resultShDealReportBean.getLaIdNumber());
            setLaPassport(resultShDealReportBean.getLaPassport());
            setLaBusinessLicense(resultShDealReportBean.getLaBusinessLicense());
            setLaAddress(resultShDealReportBean.getLaAddress());
            setLaIdAddress(resultShDealReportBean.getLaIdAddress());


            // The buyer's name comes from handleEmptyData over the buyer object's name and buName.
            // A response without a buyer leaves the holder untouched, though buName is still
            // copied below.
            if (resultShDealReportBean.getBuyer() != null) {
                getBuyer().setId(resultShDealReportBean.getBuyer().getId());
                getBuyer().setName(StrOperateUtils.handleEmptyData(resultShDealReportBean.getBuyer().getName(), resultShDealReportBean.getBuName()));
            }

            setBuName(resultShDealReportBean.getBuName());
            setBuPhone(resultShDealReportBean.getBuPhone());
            setBuDocumentType(resultShDealReportBean.getBuDocumentType());
            setBuIdNumber(resultShDealReportBean.getBuIdNumber());
            setBuPassport(resultShDealReportBean.getBuPassport());
            setBuBusinessLicense(resultShDealReportBean.getBuBusinessLicense());
            setBuAddress(resultShDealReportBean.getBuAddress());
            setBuIdAddress(resultShDealReportBean.getBuIdAddress());


            setContractPhoto(resultShDealReportBean.getContractPhoto());
            setPropertyPhoto(resultShDealReportBean.getPropertyPhoto());
            setBuIdentityPhoto(resultShDealReportBean.getBuIdentityPhoto());
            setLaIdentityPhoto(resultShDealReportBean.getLaIdentityPhoto());
            setCertifyDetailPhoto(resultShDealReportBean.getCertifyDetailPhoto());
            setProxyPhoto(resultShDealReportBean.getProxyPhoto());
            setAssigneeIdPhoto(resultShDealReportBean.getAssigneeIdPhoto());

            setRemarks(resultShDealReportBean.getRemarks());

            // Picks the detail data's allocation list when it has at least one entry, otherwise
            // the report's own list. For example, an empty detail list and a report list of 2
            // entries gives tempData1 with those 2 entries.
            List<AllocationListBean> tempData1;
            if (!(detailBean.getData().getAllocationList() != null && detailBean.getData().getAllocationList().size() != 0)) {
                tempData1 = resultShDealReportBean.getAllocationList();
            } else {
                tempData1 = detailBean.getData().getAllocationList();
            }

            // Only a non-empty source clears and rebuilds the list. A null or empty source leaves
            // earlier entries in place, so a second conversion whose source is empty keeps the
            // first conversion's entries.
            if (tempData1 != null && tempData1.size() > 0) {
                getAllocationList().clear();
                for (AllocationListBean bean : tempData1) {
                    // Each source entry becomes one new RequestCommissionSplitBean. Type, ratio
                    // and officeId are copied even when null, while user, office, role and
                    // associates are copied only when the source has them, into the holders the
                    // new bean's getters return.
                    RequestCommissionSplitBean commissionSplitBean = RequestCommissionSplitBean.create();
                    {
                        commissionSplitBean.setType(bean.getType());
                        commissionSplitBean.setRatio(bean.getRatio());
                        commissionSplitBean.setOfficeId(bean.getOfficeId());

                        if (bean.getUser() != null) {
                            commissionSplitBean.getUser().setName(bean.getUser().getName());
                            commissionSplitBean.getUser().setId(bean.getUser().getId());
                        }

                        if (bean.getOffice() != null) {
                            commissionSplitBean.getOffice().setId(bean.getOffice().getId());
                            commissionSplitBean.getOffice().setName(bean.getOffice().getName());
                        }

                        if (bean.getRole() != null) {
                            commissionSplitBean.getRole().setId(bean.getRole().getId());
                            commissionSplitBean.getRole().setName(bean.getRole().getName());
                        }


                        if (bean.getAssociates() != null) {
                            commissionSplitBean.getAssociates().setName(bean.getAssociates().getName());
                            commissionSplitBean.getAssociates().setId(bean.getAssociates().getId());
                        }


                        // A split user is copied only when its id is non-empty. A split user that
                        // has a name but an empty id is dropped, leaving the new bean's split user
                        // as create() made it.
                        if (bean.getSplitUser() != null) {
                            if (!TextUtils.isEmpty(bean.getSplitUser().getId())) {
                                commissionSplitBean.getSplitUser().setName(bean.getSplitUser().getName());
                                commissionSplitBean.getSplitUser().setId(bean.getSplitUser().getId());
                            }
                        }
                    }
                    // Entries are appended in source order. For example, a source of 3 entries
                    // leaves the cleared list holding exactly 3 beans.
                    this.getAllocationList().add(commissionSplitBean);
                }
            }


            // The link and the other allocation list are handled only when the response link
            // exists and has a non-empty id. Otherwise both keep their earlier values.
            ShDealReportLinkBean shDealReportLinkBean = resultShDealReportBean.getShDealReportLink();
            if (shDealReportLinkBean != null && !TextUtils.isEmpty(shDealReportLinkBean.getId())) {
                String companyId;
                // A missing role company becomes "". A role company whose getId() is null gives
                // null, which the TextUtils.isEmpty check below treats the same way.
                if (shDealReportLinkBean.getRoleCompany() == null) {
                    companyId = "";
                } else {
                    companyId = shDealReportLinkBean.getRoleCompany().getId();
                }

                List<AllocationListBean> tempData2;
                // Same source preference as the main list: the detail data's other allocation list
                // wins whenever it has at least one entry.
                if (!(detailBean.getData().getOtherAllocationList() != null && detailBean.getData().getOtherAllocationList().size() != 0)) {
                    tempData2 = resultShDealReportBean.getOtherAllocationList();
                } else {
                    tempData2 = detailBean.getData().getOtherAllocationList();
                }

                // Link id and company id are written before the list checks. A report with no
                // other allocations still sends its link id and company id, even when that company
                // id is empty.
                getShDealReportLink().setId(shDealReportLinkBean.getId());
                getShDealReportLink().getRoleCompany().setId(companyId);
                if (tempData2 != null && tempData2.size() > 0) {
                    // Without a company id the other list is not rebuilt, however many entries
                    // tempData2 has. For example, a null role company gives companyId "", and 4
                    // source entries are ignored.
                    if (!TextUtils.isEmpty(companyId)) {
                        getOtherAllocationList().clear();
                        // Entries are mapped with the same rules as the main allocation list,
                        // including dropping split users whose id is empty.
                        for (AllocationListBean bean : tempData2) {
                            RequestCommissionSplitBean commissionSplitBean = RequestCommissionSplitBean.create();
                            {
                                commissionSplitBean.setType(bean.getType());
                                commissionSplitBean.setRatio(bean.getRatio());
                                commissionSplitBean.setOfficeId(bean.getOfficeId());
                                if (bean.getUser() != null) {
                                    commissionSplitBean.getUser().setName(bean.getUser().getName());
                                    commissionSplitBean.getUser().setId(bean.getUser().getId());
                                }

                                if (bean.getOffice() != null) {
                                    commissionSplitBean.getOffice().setId(bean.getOffice().getId());
                                    commissionSplitBean.getOffice().setName(bean.getOffice().getName());
                                }

                                if (bean.getRole() != null) {
                                    commissionSplitBean.getRole().setId(bean.getRole().getId());
                                    commissionSplitBean.getRole().setName(bean.getRole().getName());
                                }

                                if (bean.getAssociates() != null) {
                                    commissionSplitBean.getAssociates().setName(bean.getAssociates().getName());
                                    commissionSplitBean.getAssociates().setId(bean.getAssociates().getId());
                                }

                                if (bean.getSplitUser() != null) {
                                    if (!TextUtils.isEmpty(bean.getSplitUser().getId())) {
                                        commissionSplitBean.getSplitUser().setName(bean.getSplitUser().getName());
                                        commissionSplitBean.getSplitUser().setId(bean.getSplitUser().getId());
                                    }
                                }
                            }
                            // Appended in source order after the list was cleared, so the result
                            // mirrors tempData2 one-to-one.
                            this.getOtherAllocationList().add(commissionSplitBean);
                        }
                    }
                }
            }
        }
        // Runs on every call, including when detailBean or its report is null, so the returned
        // request is always marked with apply "true".
        setApply("true");

        // Returning this lets createRequestBean().convertToSelf(detail, bundle) build a filled
        // request in one expression.
        return this;
    }
}
