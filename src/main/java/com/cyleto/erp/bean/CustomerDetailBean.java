/*
 * Builds the customer detail model from a JSON response. formJson walks the top-level object and
 * its nested customerTransfer, currentUser and shCustomer objects, copying values into the bean
 * and its inner CurrentUser and ShCustomer holders. It hands each demand to
 * CustomerDemandBean.formJson, the suggested houses to Gson and each house-look entry to
 * WithListBean.fromJson, then replaces empty display fields with "-". Missing nested objects are
 * read as empty objects, so most string fields end up empty or "-" instead of null.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailBean {
    /**
     * The nested holders and lists are created with the bean. formJson can fill them directly, and
     * callers get empty lists, not null, when the JSON has no entries.
     */
    public CurrentUser currentUser = new CurrentUser();
    public ShCustomer shCustomer = new ShCustomer();
    public List<Housing> suggestHouses = new ArrayList<>();
    public List<WithListBean> withList = new ArrayList<>();
    public String mode;
    public String customerTransferTimeout;
    public String personal;
    public String department;
    public String customerTransfer;
    public String successTransfer;
    public String open;
    public String customerTransferId;
    public String statusText;
    public String saleDealRemarks;
    public String saleDealStatus;

    public static CustomerDetailBean formJson(JSONObject item) throws JSONException {
        if (item == null) {
            item = new JSONObject();
        }
        CustomerDetailBean localItem = new CustomerDetailBean();

        // The transfer fields are filled only when customerTransfer is an object. Otherwise
        // customerTransferId, statusText, saleDealRemarks and saleDealStatus stay null, not "-".
        if (item.optJSONObject("customerTransfer") != null) {
            localItem.customerTransferId = item.optJSONObject("customerTransfer").optString("id");
            localItem.statusText = item.optJSONObject("customerTransfer").optString("statusText");
            localItem.saleDealRemarks = item.optJSONObject("customerTransfer").optString("saleDealRemarks");
            localItem.saleDealStatus = item.optJSONObject("customerTransfer").optString("saleDealStatus");

            // The raw status code is replaced by a label: empty gives "-", "0" gives the no-deal
            // text, and any other value, such as "1", gives the deal-made text.
            if (TextUtils.isEmpty(localItem.saleDealStatus))
                localItem.saleDealStatus = "-";
            else if (localItem.saleDealStatus.equals("0"))
                localItem.saleDealStatus = "未成交";
            else
                localItem.saleDealStatus = "已成交";

            if (TextUtils.isEmpty(localItem.saleDealRemarks))
                localItem.saleDealRemarks = "-";
        }

        // customerTransfer is read again, this time as a string. The field holds the nested
        // object's JSON text when it is an object, and an empty string when the key is missing.
        localItem.customerTransfer = item.optString("customerTransfer");
        localItem.successTransfer = item.optString("successTransfer");
        localItem.open = item.optString("open");

        JSONObject currentUser = item.optJSONObject("currentUser");
        if (currentUser == null)
            currentUser = new JSONObject();
        localItem.currentUser.id = currentUser.optString("id");

        // When the user object carries only userId, that value also serves as id. id stays empty
        // only if both keys are missing or empty.
        if (TextUtils.isEmpty(localItem.currentUser.id)) {
            localItem.currentUser.id = currentUser.optString("userId");
        }

        localItem.currentUser.userId = currentUser.optString("userId");
        localItem.currentUser.name = currentUser.optString("name");
        localItem.currentUser.no = currentUser.optString("no");
        localItem.currentUser.officeFullName = currentUser.optString("officeFullName");

        JSONObject shCustomer = item.optJSONObject("shCustomer");
        if (shCustomer == null)
            shCustomer = new JSONObject();
        localItem.shCustomer.id = shCustomer.optString("id");
        localItem.shCustomer.customerStatus = shCustomer.optString("customerStatus");
        localItem.shCustomer.newestDealDate = shCustomer.optString("newestDealDate");
        localItem.shCustomer.sn = shCustomer.optString("sn");
        localItem.shCustomer.remarks = shCustomer.optString("remarks");
        localItem.shCustomer.sourceLabel = shCustomer.optString("sourceLabel");
        localItem.shCustomer.source = shCustomer.optString("source");
        localItem.shCustomer.age = shCustomer.optString("age");
        // An age of 0 is shown as "-"; an empty age is handled with the other placeholders below.
        // equals is safe to call here because optString on this object does not return null.
        if (localItem.shCustomer.age.equals("0")) {
            localItem.shCustomer.age = "-";
        }
        localItem.shCustomer.intentionLevelLabel = shCustomer.optString("intentionLevelLabel");
        localItem.shCustomer.createDate = shCustomer.optString("createDate");
        localItem.shCustomer.name = shCustomer.optString("name");
        localItem.shCustomer.idNumber = shCustomer.optString("idNumber");
        localItem.shCustomer.sex = shCustomer.optString("sex");
        localItem.shCustomer.phone = shCustomer.optString("phone");
        localItem.shCustomer.qqNum = shCustomer.optString("qqNum");
        // The label is read from the statusLabel key into statusText.
        localItem.shCustomer.statusText = shCustomer.optString("statusLabel");
        localItem.shCustomer.type = shCustomer.optString("type");
        localItem.shCustomer.customerType = shCustomer.optString("customerType");
        localItem.shCustomer.customerTypeLabel = shCustomer.optString("customerTypeLabel");
        localItem.shCustomer.wechat = shCustomer.optString("wechat");
        localItem.shCustomer.status = shCustomer.optString("status");
        localItem.shCustomer.city = shCustomer.optString("city");
        localItem.shCustomer.typeLabel = shCustomer.optString("typeLabel");
        localItem.shCustomer.mainTypeLabel = shCustomer.optString("mainTypeLabel");
        localItem.shCustomer.mainType = shCustomer.optString("mainType");
        localItem.shCustomer.followFlag = shCustomer.optString("followFlag");
        localItem.shCustomer.accordConditionLabels = shCustomer.optString("accordConditionLabels");
        localItem.shCustomer.referralStatusLabel = shCustomer.optString("referralStatusLabel");

        // anchorName and visibleOffice are set only when their sub-objects exist. Otherwise they
        // stay null and get no placeholder.
        JSONObject anchor = shCustomer.optJSONObject("anchor");
        if (anchor != null) {
            localItem.shCustomer.anchorName = anchor.optString("name");
        }

        JSONObject sharing = shCustomer.optJSONObject("sharing");
        if (sharing != null) {
            localItem.shCustomer.visibleOffice = sharing.optString("visibleOffice");
        }

        JSONArray phoneLists = shCustomer.optJSONArray("phoneLists");
        if (phoneLists != null && phoneLists.length() > 0) {
            for (int i = 0; i < phoneLists.length(); i++) {
                String itemObject = phoneLists.optString(i);
                localItem.shCustomer.phoneLists.add(itemObject);
            }
        }

        JSONArray demandList = shCustomer.optJSONArray("demandList");
        if (demandList != null && demandList.length() > 0) {
            for (int i = 0; i < demandList.length(); i++) {
                // optJSONObject yields null for a non-object element. CustomerDemandBean.formJson
                // then builds a bean of empty values and "-" placeholders, so the list keeps one
                // entry per array element.
                JSONObject itemObject = demandList.optJSONObject(i);
                CustomerDemandBean demand = CustomerDemandBean.formJson(itemObject);
                localItem.shCustomer.demandList.add(demand);
            }
        }

        JSONObject owner = shCustomer.optJSONObject("owner");
        if (owner == null)
            owner = new JSONObject();
        localItem.shCustomer.owner.id = owner.optString("id");
        localItem.shCustomer.owner.name = owner.optString("name");

        JSONObject create = shCustomer.optJSONObject("create");
        if (create == null)
            create = new JSONObject();
        localItem.shCustomer.create.id = create.optString("id");
        localItem.shCustomer.create.name = create.optString("name");

        // Gson maps the array text onto Housing objects by field name. Malformed content throws
        // Gson's unchecked exception, not JSONException.
        if (item.optJSONArray("suggestHouses") != null) {
            List<Housing> suggestHousesList = new Gson().fromJson(item.optJSONArray("suggestHouses").toString(), new TypeToken<List<Housing>>() {
            }.getType());
            localItem.suggestHouses.addAll(suggestHousesList);
        }

        // Entries from the houseLookList key go into withList.
        JSONArray houseLookList = item.optJSONArray("houseLookList");
        if (houseLookList != null) {
            for (int i = 0; i < houseLookList.length(); i++) {
                // getJSONObject throws JSONException on a non-object element, which aborts the
                // whole parse and reaches the caller.
                JSONObject itemObject = houseLookList.getJSONObject(i);
                WithListBean demand = WithListBean.fromJson(itemObject);
                localItem.withList.add(demand);
            }
        }
        localItem.mode = item.optString("mode");
        localItem.customerTransferTimeout = item.optString("customerTransferTimeout");
        localItem.personal = item.optString("personal");
        localItem.department = item.optString("department");
        // These placeholders run after all reads. customerTypeLabel is checked with
        // TextUtils.isEmpty, which also covers null; the rest compare with the empty string.
        if ("".equals(localItem.shCustomer.age))
            localItem.shCustomer.age = "-";
        if ("".equals(localItem.shCustomer.idNumber))
            localItem.shCustomer.idNumber = "-";
        if ("".equals(localItem.shCustomer.qqNum))
            localItem.shCustomer.qqNum = "-";
        if ("".equals(localItem.shCustomer.wechat))
            localItem.shCustomer.wechat = "-";
        if ("".equals(localItem.shCustomer.intentionLevelLabel))
            localItem.shCustomer.intentionLevelLabel = "-";
        if ("".equals(localItem.shCustomer.city))
            localItem.shCustomer.city = "-";
        if ("".equals(localItem.shCustomer.remarks))
            localItem.shCustomer.remarks = "-";
        if ("".equals(localItem.shCustomer.createDate))
            localItem.shCustomer.createDate = "-";
        if ("".equals(localItem.shCustomer.typeLabel))
            localItem.shCustomer.typeLabel = "-";
        if ("".equals(localItem.shCustomer.sourceLabel))
            localItem.shCustomer.sourceLabel = "-";
        if (TextUtils.isEmpty(localItem.shCustomer.customerTypeLabel))
            localItem.shCustomer.customerTypeLabel = "-";

        return localItem;
    }

    /**
     * Inner (non-static) classes need an enclosing CustomerDetailBean instance, which the field
     * initializers above supply.
     */
    public class CurrentUser {
        public String id;
        public String userId;
        public String name;
        public String no;
        public String officeFullName;
    }

    public class ShCustomer {
        public String id;
        public String sn;
        public String remarks;
        public String name;
        public String idNumber;
        public String createDate;
        public String city;
        public String sourceLabel;
        public String age;
        public String mainType;
        public String referralStatusLabel;
        public String followFlag;
        public String intentionLevelLabel;
        public String anchorName;
        public String source;
        public String visibleOffice;
        public String mainTypeLabel;
        public String accordConditionLabels;
        public Create create = new Create();
        public Owner owner = new Owner();
        public String sex;
        public String phone;
        public String qqNum;
        public String statusText;
        public String type;
        public String typeLabel;
        public String customerType;
        public String customerTypeLabel;
        public String status;
        public String wechat;
        public String newestDealDate;
        public String customerStatus;

        /**
         * Filled by formJson in array order, and left empty when the JSON has no such array.
         */
        public ArrayList<String> phoneLists = new ArrayList<>();
        public List<CustomerDemandBean> demandList = new ArrayList<>();

    }

    /**
     * Holds the id and name read from shCustomer.create; both are empty strings when that object
     * is missing.
     */
    public class Create {
        public String id;
        public String name;

    }
}
