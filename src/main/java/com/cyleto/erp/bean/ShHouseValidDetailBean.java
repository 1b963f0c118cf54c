/*
 * Holds the response of a second-hand house verification query (验真查询) and turns it into the
 * ShHouseDetailBean that house detail screens use. convertToShHouseDetailBean builds a new detail
 * bean and uses data.shHouse as the base house, or a new ShHouseBean when that is missing. It then
 * lays three pending-application records over that house, in this order: ShHouseApplyBean, the
 * rent/sale apply and the commission apply. For the rent/sale and commission records, an
 * application is attached whole when the house has no such section; otherwise only a fixed list of
 * fields is copied onto the existing section. No call order is needed beyond filling data before
 * converting.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 验真查询！房源实体类！
 */

public class ShHouseValidDetailBean extends BaseBean {


    /**
     * Response payload. When it is null, convertToShHouseDetailBean still returns a detail bean,
     * but its DataBean has only the hasOperate flag and the conversion flag set, and no house at
     * all.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of one verification query: the current house record plus the application records
     * waiting to be applied to it. The conversion reads these fields directly rather than through
     * the getters, except isEnableBusinessNumber.
     */
    public static class DataBean {
        private ShHouseBean shHouse;
        private ShHouseApplyBean shHouseApply;
        private ShHouseRentSaleBean shHouseRentSaleApply;
        /**
         * Kept as a String and passed to the detail bean unchanged, even when there is no house or
         * application data.
         */
        private String isEnableBusinessNumber;//是否启用业务编号

        private ShHouseCommissionBean houseCommissionApply;
        /**
         * Wildcard element type, so callers must cast the elements themselves. The conversion does
         * not copy this list into the detail bean.
         */
        private List<?> houseLookList;
        /**
         * Not carried over by convertToShHouseDetailBean, so tasks are only reachable through this
         * bean.
         */
        private List<TaskBean> taskList;
        public ShHouseRentSaleBean getShHouseRentSaleApply() {
            return shHouseRentSaleApply;
        }

        public void setShHouseRentSaleApply(ShHouseRentSaleBean shHouseRentSaleApply) {
            this.shHouseRentSaleApply = shHouseRentSaleApply;
        }
        public ShHouseApplyBean getShHouseApply() {
            return shHouseApply;
        }

        public void setShHouseApply(ShHouseApplyBean shHouseApply) {
            this.shHouseApply = shHouseApply;
        }




        public String getIsEnableBusinessNumber() {
            return isEnableBusinessNumber;
        }

        public void setIsEnableBusinessNumber(String isEnableBusinessNumber) {
            this.isEnableBusinessNumber = isEnableBusinessNumber;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public void setShHouse(ShHouseBean shHouse) {
            this.shHouse = shHouse;
        }

        public ShHouseCommissionBean getHouseCommissionApply() {
            return houseCommissionApply;
        }

        public void setHouseCommissionApply(ShHouseCommissionBean houseCommissionApply) {
            this.houseCommissionApply = houseCommissionApply;
        }

        public List<?> getHouseLookList() {
            return houseLookList;
        }

        public void setHouseLookList(List<?> houseLookList) {
            this.houseLookList = houseLookList;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }


    }

    /**
     * Application record for the house's basic facts. The conversion copies only classification
     * and its label, area, the room counts (room, living room, toilet, veranda, kitchen),
     * decoration, direction with their labels, and address. Photos, owner data, status, reason,
     * isVerify, procInsId and sellEntrustTypeLabel stay on this record only.
     */
    public static class ShHouseApplyBean {

        private String id;
        /**
         * Under JavaBeans naming, the accessor isIsCompanyQuery maps to the property name
         * isCompanyQuery. Renaming either the field or the accessor changes the property that
         * introspection-based mappers see.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;//房源备注
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private String photoOwnerName;//产证所有人姓名
        private String photoOwnerStatus;//联系状态
        private String statusLabel;//审核状态
        private String photo;//产证图片
        private String reason;//失败原因
        private String isVerify;//1已发起过验真，0未发起过验真
        private String photoOwner;//产证编号
        private String classification;//房源分类
        private String otherPhoto;//其他附图
        private String kitchenPhoto;//厨房附图
        private String verandaPhoto;//阳台附图
        private String toiletPhoto;//卫生间附图
        private String livingPhoto;//客厅附图
        private String bedroomPhotoTwo;//房间附图二
        private String bedroomPhotoOne;//房间附图一
        private String layoutPhoto;//户型图
        private String address;//房源地址
        /**
         * Kept as text, with no unit or number parsing. The conversion moves it into the house's
         * acreage field, not a field named area.
         */
        private String area;//面积
        private String direction;//朝向
        private String decorateModel;//装修
        /**
         * Counts are Strings. They are copied as they are, and no numeric check is made anywhere
         * in this bean.
         */
        private String kitchen;//厨房数量
        private String veranda;//阳台
        private String toilet;//厕所
        private String livingRoom;//厅数
        private String room;//房数
        private String companyId;
        private String houseId;
        private ActBean act;
        private String procInsId;//流程ID
        /**
         * Each *Label field holds the display text that goes with the code field of the same stem.
         * The conversion copies code and label together so the two stay matched on the house.
         */
        private String classificationLabel;
        private String sellEntrustTypeLabel;
        private String decorateModelLabel;
        private String directionLabel;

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

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getLivingRoom() {
            return livingRoom;
        }

        public void setLivingRoom(String livingRoom) {
            this.livingRoom = livingRoom;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getVeranda() {
            return veranda;
        }

        public void setVeranda(String veranda) {
            this.veranda = veranda;
        }

        public String getKitchen() {
            return kitchen;
        }

        public void setKitchen(String kitchen) {
            this.kitchen = kitchen;
        }

        public String getDecorateModel() {
            return decorateModel;
        }

        public void setDecorateModel(String decorateModel) {
            this.decorateModel = decorateModel;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLayoutPhoto() {
            return layoutPhoto;
        }

        public void setLayoutPhoto(String layoutPhoto) {
            this.layoutPhoto = layoutPhoto;
        }

        public String getBedroomPhotoOne() {
            return bedroomPhotoOne;
        }

        public void setBedroomPhotoOne(String bedroomPhotoOne) {
            this.bedroomPhotoOne = bedroomPhotoOne;
        }

        public String getBedroomPhotoTwo() {
            return bedroomPhotoTwo;
        }

        public void setBedroomPhotoTwo(String bedroomPhotoTwo) {
            this.bedroomPhotoTwo = bedroomPhotoTwo;
        }

        public String getLivingPhoto() {
            return livingPhoto;
        }

        public void setLivingPhoto(String livingPhoto) {
            this.livingPhoto = livingPhoto;
        }

        public String getToiletPhoto() {
            return toiletPhoto;
        }

        public void setToiletPhoto(String toiletPhoto) {
            this.toiletPhoto = toiletPhoto;
        }

        public String getVerandaPhoto() {
            return verandaPhoto;
        }

        public void setVerandaPhoto(String verandaPhoto) {
            this.verandaPhoto = verandaPhoto;
        }

        public String getKitchenPhoto() {
            return kitchenPhoto;
        }

        public void setKitchenPhoto(String kitchenPhoto) {
            this.kitchenPhoto = kitchenPhoto;
        }

        public String getOtherPhoto() {
            return otherPhoto;
        }

        public void setOtherPhoto(String otherPhoto) {
            this.otherPhoto = otherPhoto;
        }

        public String getPhotoOwner() {
            return photoOwner;
        }

        public void setPhotoOwner(String photoOwner) {
            this.photoOwner = photoOwner;
        }

        public String getClassification() {
            return classification;
        }

        public void setClassification(String classification) {
            this.classification = classification;
        }

        /**
         * The status field is declared below its accessors, which is legal in Java. Status is not
         * copied by the conversion.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public String getPhotoOwnerName() {
            return photoOwnerName;
        }

        public void setPhotoOwnerName(String photoOwnerName) {
            this.photoOwnerName = photoOwnerName;
        }

        public String getPhotoOwnerStatus() {
            return photoOwnerStatus;
        }

        public void setPhotoOwnerStatus(String photoOwnerStatus) {
            this.photoOwnerStatus = photoOwnerStatus;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public String getClassificationLabel() {
            return classificationLabel;
        }

        public void setClassificationLabel(String classificationLabel) {
            this.classificationLabel = classificationLabel;
        }

        public String getSellEntrustTypeLabel() {
            return sellEntrustTypeLabel;
        }

        public void setSellEntrustTypeLabel(String sellEntrustTypeLabel) {
            this.sellEntrustTypeLabel = sellEntrustTypeLabel;
        }

        public String getDecorateModelLabel() {
            return decorateModelLabel;
        }

        public void setDecorateModelLabel(String decorateModelLabel) {
            this.decorateModelLabel = decorateModelLabel;
        }

        public String getDirectionLabel() {
            return directionLabel;
        }

        public void setDirectionLabel(String directionLabel) {
            this.directionLabel = directionLabel;
        }
    }


    /**
     * Builds a fresh ShHouseDetailBean. isHasOperate is passed straight to setHasOperate, and the
     * result is always marked as produced by this conversion. The return value is never null, even
     * when data is null.
     */
    public ShHouseDetailBean convertToShHouseDetailBean(boolean isHasOperate) {
        ShHouseDetailBean shHouseDetailBean = new ShHouseDetailBean();
        ShHouseDetailBean.DataBean dataBean = new ShHouseDetailBean.DataBean();
        shHouseDetailBean.setData(dataBean);
        dataBean.setHasOperate(isHasOperate);
        dataBean.setIsConvertToShHouseDetailBean(true);
        // Without a payload there is no house to build, so every field-copy step below is skipped.
        if (data != null) {
            // An empty ShHouseBean stands in for a missing house, so the application fields below
            // still have an object to land on.
            if (data.shHouse != null)
                dataBean.setShHouse(data.shHouse);
            else dataBean.setShHouse(new ShHouseBean());
            dataBean.setIsEnableBusinessNumber(data.getIsEnableBusinessNumber());
            // The house is read back through the getter so that every later overlay writes to the
            // object the detail bean actually holds.
            ShHouseBean houseBean = dataBean.getShHouse();
            ShHouseApplyBean shHouseApply = data.shHouseApply;
            // Every listed field is overwritten with the application's value, even when that value
            // is null. For example, an application with address null clears the address the house
            // already had.
            if (shHouseApply != null) {
                houseBean.setClassificationLabel(shHouseApply.getClassificationLabel());
                houseBean.setClassification(shHouseApply.getClassification());
                // The name changes here: the application's area becomes the house's acreage. A
                // value such as "89.5" is copied as text, unchanged.
                houseBean.setAcreage(shHouseApply.getArea());
                houseBean.setRoom(shHouseApply.getRoom());
                houseBean.setLivingRoom(shHouseApply.getLivingRoom());
                houseBean.setToilet(shHouseApply.getToilet());
                houseBean.setVeranda(shHouseApply.getVeranda());
                houseBean.setKitchen(shHouseApply.getKitchen());
                houseBean.setDecorateModel(shHouseApply.getDecorateModel());
                houseBean.setDirection(shHouseApply.getDirection());
                houseBean.setDecorateModelLabel(shHouseApply.getDecorateModelLabel());
                houseBean.setDirectionLabel(shHouseApply.getDirectionLabel());
                houseBean.setAddress(shHouseApply.getAddress());
            }
            // Rent/sale overlay. If the house has no rent/sale section, the application object
            // itself is attached. If it has one, only the fields listed below are copied into it,
            // and all of its other fields keep the house's values.
            ShHouseRentSaleBean rentSaleBean = data.shHouseRentSaleApply;
            if(rentSaleBean!=null){
                if(houseBean.getShHouseRentSale()==null){
                    houseBean.setShHouseRentSale(rentSaleBean);
                }else {
                    // Coded fields are copied in pairs with their labels. For example, if the
                    // house has stairs type X and the application has Y, the result has Y and Y's
                    // label. Nulls from the application also overwrite.
                    houseBean.getShHouseRentSale().setStairsType(rentSaleBean.getStairsType());
                    houseBean.getShHouseRentSale().setStairsTypeLabel(rentSaleBean.getStairsTypeLabel());

                    houseBean.getShHouseRentSale().setLivingCondition(rentSaleBean.getLivingCondition());
                    houseBean.getShHouseRentSale().setLivingConditionLabel(rentSaleBean.getLivingConditionLabel());

                    houseBean.getShHouseRentSale().setOpenHome(rentSaleBean.getOpenHome());
                    houseBean.getShHouseRentSale().setOpenHomeLabel(rentSaleBean.getOpenHomeLabel());
                    houseBean.getShHouseRentSale().setRentalMode(rentSaleBean.getRentalMode());
                    houseBean.getShHouseRentSale().setRentalModeLabel(rentSaleBean.getRentalModeLabel());
                    houseBean.getShHouseRentSale().setRequirement(rentSaleBean.getRequirement());
                    houseBean.getShHouseRentSale().setRequirementLabel(rentSaleBean.getRequirementLabel());
                    houseBean.getShHouseRentSale().setAppliances(rentSaleBean.getAppliances());
                    houseBean.getShHouseRentSale().setAppliancesLabel(rentSaleBean.getAppliancesLabel());
                    houseBean.getShHouseRentSale().setFurniture(rentSaleBean.getFurniture());
                    houseBean.getShHouseRentSale().setFurnitureLabel(rentSaleBean.getFurnitureLabel());
                    houseBean.getShHouseRentSale().setSellingIntention(rentSaleBean.getSellingIntention());
                    houseBean.getShHouseRentSale().setSellingIntentionLabel(rentSaleBean.getSellingIntentionLabel());
                    houseBean.getShHouseRentSale().setIsSign(rentSaleBean.getIsSign());
                    houseBean.getShHouseRentSale().setIsSignLabel(rentSaleBean.getIsSignLabel());
                    houseBean.getShHouseRentSale().setPropertyRight(rentSaleBean.getPropertyRight());
                    houseBean.getShHouseRentSale().setPropertyRightLabel(rentSaleBean.getPropertyRightLabel());
                    houseBean.getShHouseRentSale().setProductionCertificate(rentSaleBean.getProductionCertificate());
                    houseBean.getShHouseRentSale().setProductionCertificateLabel(rentSaleBean.getProductionCertificateLabel());
                    // These four fields have no label partner and are copied as they are, with no
                    // formatting or price arithmetic.
                    houseBean.getShHouseRentSale().setOtherMatching(rentSaleBean.getOtherMatching());
                    houseBean.getShHouseRentSale().setOriginalPurchasePrice(rentSaleBean.getOriginalPurchasePrice());
                    houseBean.getShHouseRentSale().setMortgage(rentSaleBean.getMortgage());
                    houseBean.getShHouseRentSale().setCoreSellingPoint(rentSaleBean.getCoreSellingPoint());
                }
            }
           // Commission overlay, using the same attach-or-merge rule as the rent/sale section. An
           // existing commission section keeps every field that is not listed below.
           ShHouseCommissionBean cmmssionBean = data.houseCommissionApply;
            if (cmmssionBean != null) {
                if(houseBean.getHouseCommission()==null){
                    houseBean.setHouseCommission(cmmssionBean);
                }else{
                    // Sale type and its label are copied first, then the lease fields, the prices,
                    // and the payment, commission and trade-term codes, each with its label where
                    // one exists.
                    houseBean.getHouseCommission().setSaleType(cmmssionBean.getSaleType());
                    houseBean.getHouseCommission().setSaleTypeLabel(cmmssionBean.getSaleTypeLabel());
                    houseBean.getHouseCommission().setLeasingPeriod(cmmssionBean.getLeasingPeriod());
                    houseBean.getHouseCommission().setLeasingPeriodLabel(cmmssionBean.getLeasingPeriodLabel());
                    // Prices move across as they are. The sale unit price is copied from the
                    // application rather than worked out from sale price and acreage, so all three
                    // come from the same record.
                    houseBean.getHouseCommission().setRentPrice(cmmssionBean.getRentPrice());
                    houseBean.getHouseCommission().setRentPaidWay(cmmssionBean.getRentPaidWay());
                    houseBean.getHouseCommission().setRentPaidWayLabel(cmmssionBean.getRentPaidWayLabel());
                    houseBean.getHouseCommission().setSalePrice(cmmssionBean.getSalePrice());
                    houseBean.getHouseCommission().setSaleUnitPrice(cmmssionBean.getSaleUnitPrice());
                    houseBean.getHouseCommission().setPayType(cmmssionBean.getPayType());
                    houseBean.getHouseCommission().setPayTypeLabel(cmmssionBean.getPayTypeLabel());
                    houseBean.getHouseCommission().setCommissionType(cmmssionBean.getCommissionType());
                    houseBean.getHouseCommission().setCommissionTypeLabel(cmmssionBean.getCommissionTypeLabel());
                    houseBean.getHouseCommission().setTradeTerm(cmmssionBean.getTradeTerm());
                    houseBean.getHouseCommission().setTradeTermLabel(cmmssionBean.getTradeTermLabel());
                }
            }

        }
        // Returned even when no overlays ran. Callers can always call getData on the result; only
        // the house inside it may be absent, when data was null.
        return shHouseDetailBean;
    }

}
