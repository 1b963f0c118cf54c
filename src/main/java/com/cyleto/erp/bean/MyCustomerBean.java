/*
 * Holds one customer row, built by fromJson from a JSON object with two levels. A nested
 * "customer" object supplies the customer's own fields. The outer object supplies transfer data
 * such as the sender, the receiving agent and a follow-up date. Many getters turn missing data
 * into display text: empty labels and dates become "--", a null nested object becomes a fresh
 * empty instance, and getSex maps a code to a Chinese label. The nested classes are inner rather
 * than static, so each instance holds a reference to its enclosing MyCustomerBean. Getters that
 * create them on demand do not store the new instance.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCustomerBean extends Bean implements Serializable {
    public String customerType;
    public String type;
    public String sn;
    public String name;
    public String idNumber;
    public String age;
    public String isReferral;
    public boolean no;

    //交易状态
    public String saleDealStatus;

    public boolean isNo() {
        return no;
    }

    public void setNo(boolean no) {
        this.no = no;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String transferStatus;

    public Owner owner;
    public Agent agent;
    public String sex;
    public String phone;
    public String officeStr;
    public String sharingUser;
    public String isProtect;
    public String isTransferCustomer;
    public List<String> officeList;
    public String status;
    public String statusLabel;
    public String sourceLabel;
    public String intentionLevel;
    public String customerTypeLabel;
    public String purchaseWill;
    public String label;
    public String newestDealDate;
    public String visitDate;
    public String createDate;
    public String intentionLevelLabel;
    public String ownerLastFollowDate;
    public User user;
    public Sharing sharing;

    public String mainTypeLabel;
    public String anchorName;//主播
    public SaleUnit saleUnit;
    public Distributor distributor;
    public AcceptUser acceptUser;


    public String updateDate;
    public String customerTransferId;
    public String fromUserNameOfTransfer;
    public String referralStatusLabel;
    public String listType;
    public GroupCustomer groupCustomer;
    public boolean ischeck;//是否选中
    public String linkLastFollowDate;
    public String followDays;
    public String accordConditionLabels;
    public NameValueBean anchor;

    /**
     * When acceptUser is null, each call returns a new empty AcceptUser that is not stored.
     * Setting fields on that object does not change this bean; only assigning acceptUser directly
     * does.
     */
    public AcceptUser getAcceptUser() {
        return acceptUser == null ? new AcceptUser() : acceptUser;
    }

    public class AcceptUser implements Serializable{
        public String name; //接收人员的name
        public String aliasName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public NameValueBean getAnchor() {
        return anchor == null ? new NameValueBean() : anchor;
    }

    public void setAnchor(NameValueBean anchor) {
        this.anchor = anchor;
    }

    /**
     * Same pattern as getAcceptUser: a null sharing gives a new Sharing whose getUser in turn
     * returns a new User with name "". So getSharing().getUser().name yields "" instead of
     * throwing.
     */
    public Sharing getSharing() {
        return sharing == null ? new Sharing() : sharing;
    }

    public String getFollowDays() {
        return followDays;
    }

    public void setFollowDays(String followDays) {
        this.followDays = followDays;
    }

    public class Sharing implements Serializable {
        public User user;

        public String source;//分享来源
        public String releaseType;//释放方式
        public String sourceLabel;//来源标签
        public String releaseTypeLabel;//释放类型标签
        public String newFollowTime;

        /**
         * A null user gives a new, unstored User whose name starts as "", so chained reads for
         * display never meet a null user.
         */
        public User getUser() {
            return user == null ? new User() : user;
        }
    }

    public String getCustomerTransferId() {
        return customerTransferId;
    }

    public void setCustomerTransferId(String customerTransferId) {
        this.customerTransferId = customerTransferId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String city;

    /**
     * Private, unlike the other fields, so outside code goes through getSize and setSize. fromJson
     * sets it from "size", or to 0 when the customer object is missing.
     */
    private int size;

    public int getSize() {
        return size;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }



    public void setSize(int size) {
        this.size = size;
    }

    public String getFromUserNameOfTransfer() {
        return fromUserNameOfTransfer;
    }

    public void setFromUserNameOfTransfer(String fromUserNameOfTransfer) {
        this.fromUserNameOfTransfer = fromUserNameOfTransfer;
    }

    public String getReferralStatusLabel() {
        return referralStatusLabel;
    }

    public void setReferralStatusLabel(String referralStatusLabel) {
        this.referralStatusLabel = referralStatusLabel;
    }

    public GroupCustomer getGroupCustomer() {
        return groupCustomer;
    }

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Changes the field while reading it: null, the literal text "null" and "0" are replaced by ""
     * and stay replaced, so later direct reads of the field also see "". Example: age "0" returns
     * "", while "35" is returned unchanged.
     */
    public String getAge() {
        if (age == null || age.equals("null") || age.equals("0")) {
            age = "";
        }
        return age;
    }

    public String getIsReferral() {
        return isReferral;
    }

    public void setIsReferral(String isReferral) {
        this.isReferral = isReferral;
    }

    /**
     * A null owner gives a new empty Owner that is not stored. fromJson does not assign owner, so
     * beans built there reach this branch until owner is set elsewhere.
     */
    public Owner getOwner() {
        return owner == null ? new Owner() : owner;
    }

    public Agent getAgent() {
        return agent == null ? new Agent() : agent;
    }

    /**
     * Returns 男 only for the exact string "1". Any other value, including null or an empty string,
     * returns 女.
     */
    public String getSex() {
        return "1".equals(sex) ? "男" : "女";
    }

    public String getPhone() {
        return phone;
    }

    public String getOfficeStr() {
        return officeStr;
    }

    public String getIsTransferCustomer() {
        return isTransferCustomer;
    }

    public void setIsTransferCustomer(String isTransferCustomer) {
        this.isTransferCustomer = isTransferCustomer;
    }

    public List<String> getOfficeList() {
        return officeList;
    }

    public String getSharingUser() {
        return sharingUser;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one shows as "--". The same
     * test backs the other getters here that return "--".
     */
    public String getSourceLabel() {
        return TextUtils.isEmpty(sourceLabel) ? "--" : sourceLabel;
    }

    public String getIntentionLevel() {
        return intentionLevel;
    }

    public String getCustomerTypeLabel() {
        return TextUtils.isEmpty(customerTypeLabel) ? "--" : customerTypeLabel;
    }

    public String getPurchaseWill() {
        return TextUtils.isEmpty(purchaseWill) ? "--" : purchaseWill;
    }

    public String getLabel() {
        return label;
    }


    public String getNewestDealDate() {
        return newestDealDate;
    }

    public String getVisitDate() {
        return TextUtils.isEmpty(visitDate) ? "--" : visitDate;
    }

    public String getCreateDate() {
        return TextUtils.isEmpty(createDate) ? "--" : createDate;
    }

    public String getIntentionLevelLabel() {
        return intentionLevelLabel;
    }

    public String getOwnerLastFollowDate() {
        return TextUtils.isEmpty(ownerLastFollowDate) ? "--" : ownerLastFollowDate;
    }

    public String getMainTypeLabel() {
        return mainTypeLabel;
    }

    public void setMainTypeLabel(String mainTypeLabel) {
        this.mainTypeLabel = mainTypeLabel;
    }


    /**
     * Depends on mainType, which fromJson does not set. null gives "". "0" gives
     * accordConditionLabels as stored, which may itself be null. Any other value gives the fixed
     * text 不符合 whatever the labels hold.
     */
    public String getAccordConditionLabels() {
        if (mainType == null){
            return "";
        }

        if("0".equals(mainType)){
            return accordConditionLabels;
        }else{
            return "不符合";
        }
    }

    /**
     * Uses a single "-" placeholder, unlike the "--" used by the other display getters.
     */
    public String getCity() {
        return TextUtils.isEmpty(city) ? "-" : city;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public SaleUnit getSaleUnit() {
        return saleUnit == null ? new SaleUnit() : saleUnit;
    }
    public Distributor getDistributor() {
        return distributor == null ? new Distributor() : distributor;
    }

    /**
     * Returns null for null input. The two ids come from different levels: item.id takes the
     * nested customer's "id", while customerTransferId takes the outer object's "id".
     */
    public static MyCustomerBean fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        MyCustomerBean item = new MyCustomerBean();
        JSONObject customer = json.optJSONObject("customer");
        if (customer != null) {
            item.setMainTypeLabel(customer.optString("mainTypeLabel"));
            item.name = customer.optString("name");
            item.type = customer.optString("type");
            item.age = customer.optString("age");
            item.sex = customer.optString("sex");
            item.customerTypeLabel = customer.optString("customerTypeLabel");
            item.sourceLabel = customer.optString("sourceLabel");
            JSONObject anchor = customer.optJSONObject("anchor");
            // anchorName is set only when customer.anchor is an object. Otherwise it stays null,
            // and the else branch below does not set it either.
            if(anchor != null)
                item.anchorName = anchor.optString("name");
            item.transferStatus = customer.optString("transferStatus");
            item.label = customer.optString("label");
            item.createDate = customer.optString("createDate");
            item.size = customer.optInt("size");
            item.city = customer.optString("city");
            item.id = customer.optString("id");
            item.newestDealDate = customer.optString("newestDealDate");
            item.accordConditionLabels = customer.optString("accordConditionLabels");
            item.followDays = customer.optString("followDays");
            // The owner's own linkLastFollowDate goes to linkLastFollowDate. The outer object's
            // key of the same name is stored in ownerLastFollowDate further down.
            JSONObject owner = customer.optJSONObject("owner");
            if(owner != null)
                item.linkLastFollowDate = owner.optString("linkLastFollowDate");
            else
                item.linkLastFollowDate = "";


        }else{
            // Without a customer object, the text fields are set to "" and size to 0, so getters
            // see empty values rather than null and show their placeholders.
            item.setMainTypeLabel("");
            item.name = "";
            item.type = "";
            item.age = "";
            item.sex = "";
            item.customerTypeLabel = "";
            item.sourceLabel = "";
            item.transferStatus = "";
            item.label = "";
            item.createDate = "";
            item.size = 0;
            item.city = "";
            item.id = "";
            item.accordConditionLabels = "";
            item.followDays = "";
            item.linkLastFollowDate = "";
        }

        item.customerTransferId = json.optString("id");
        item.fromUserNameOfTransfer = json.optString("fromUserName");
        // getAgent returns a new, unstored Agent when agent is null, so the result is assigned
        // back before its fields are set. Without this step, the name and status written on the
        // next two lines would go to a throwaway object.
        item.agent = item.getAgent();
        item.agent.name = json.optString("toUserName");
        item.agent.status = json.optString("toUserStatus");
        item.ownerLastFollowDate = json.optString("linkLastFollowDate");
        item.saleDealStatus = json.optString("saleDealStatus");
        return item;
    }

    public class GroupCustomer implements Serializable {
        public boolean isNewRecord;
        public String id;
        public boolean isCompanyQuery;
    }

    public class SaleUnit implements Serializable {
        public String id;
        public String name;

        /**
         * A null or empty name displays as "--".
         */
        public String getName() {
            return TextUtils.isEmpty(name) ? "--" : name;
        }
    }

    public class Distributor implements Serializable {
        public String id;
        public String distributorName;

        /**
         * A null or empty distributorName displays as "--".
         */
        public String getDistributorName() {
            return TextUtils.isEmpty(distributorName) ? "--" : distributorName;
        }
    }

    public class Owner implements Serializable {
        public String name;
        public String id;
        public String status;


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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
    }

    /**
     * name starts as "", so a freshly created User reads as an empty name; id starts as null.
     */
    public class User implements Serializable {
        public String id;
        public String name = "";
    }

    /**
     * fromJson sets name and status from the outer "toUserName" and "toUserStatus" keys and leaves
     * userName unset.
     */
    public class Agent implements Serializable {

        public String name;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String status;

        public String userName;

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Public flags and mainType with no accessors here. fromJson sets none of these three, so they
     * keep their defaults (false, false, null) until assigned.
     */
    public boolean releaseDay = false;
    public boolean releaseInvalidStatus;
    public String mainType;
}
