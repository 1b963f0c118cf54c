/*
 * Holds one message or notification record and converts it from and to org.json objects. fromJson
 * reads a JSON object key by key into a new bean. It builds a Distributor for each entry of the
 * "distributorList" array and URL-decodes the "files" value. toJson writes back a smaller set of
 * keys. Fields are public and also have getter and setter pairs, so callers can use either.
 * Distributor is a static nested type, and its own fromJson is called by the outer fromJson for
 * each array element.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageBean implements Serializable {

    public String id;

    public String title;

    public String content;

    public int delFlag;

    public String createDate;

    /**
     * Filled by fromJson from the "isCompled" key, defaulting to false when the key is absent.
     */
    public boolean isCompled;

    public boolean getIsCompled() {
        return isCompled;
    }

    public void setIsCompled(boolean isCompled) {
        this.isCompled = isCompled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }



    /**
     * Read state as an int, starting at 0. fromJson fills it from the "readFlag" key rather than
     * "is_read", and toJson writes it back under "readFlag", so the two methods use the same key
     * name.
     */
    public int is_read = 0;

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String notifyType;
    public String files;
    public String detailTypeLabel;
    public String detailTyple;
    public String typeLabel;
    public String houseId;
    public String houseName;
    public String common;
    public int ismore;
    public String procInsId;

    public String saleTicketApplyStr;

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getDetailTypeLabel() {
        return detailTypeLabel;
    }

    public void setDetailTypeLabel(String detailTypeLabel) {
        this.detailTypeLabel = detailTypeLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public int getIsmore() {
        return ismore;
    }

    public void setIsmore(int ismore) {
        this.ismore = ismore;
    }

    public String getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    public String getSaleTicketApplyStr() {
        return saleTicketApplyStr;
    }

    public void setSaleTicketApplyStr(String saleTicketApplyStr) {
        this.saleTicketApplyStr = saleTicketApplyStr;
    }

    /**
     * Returns null for null input. Every scalar field is read with an opt* call, so a missing key
     * gives an empty string for text fields and 0 for ints instead of an exception. JSONException
     * can still come from the distributorList loop.
     */
    public static MessageBean fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        MessageBean item = new MessageBean();

        // optJSONArray gives null when the key is missing or not an array. In that case the loop
        // is skipped and distributorList stays the empty list made by its initializer.
        JSONArray array = json.optJSONArray("distributorList");
        if(array!=null && array.length()>0) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which ends
                // the whole parse instead of skipping that element.
                JSONObject obj = array.getJSONObject(i);
                Distributor dis = Distributor.fromJson(obj);
                item.distributorList.add(dis);
            }
        }

        item.isCompled = json.optBoolean("isCompled", false);

        item.detailTyple = json.optString("detailTyple");
        item.delFlag = json.optInt("delFlag");
        item.procDefName = json.optString("procDefName");
        item.procDefId = json.optString("procDefId");
        item.procInsId = json.optString("procInsId");
        item.saleTicketApplyStr = json.optString("saleTicketApplyStr");

        item.id = json.optString("id");
        item.detailTypeLabel = json.optString("detailTypeLabel");
        item.title = json.optString("title");
        item.content = json.optString("content");
        item.createDate = json.optString("createDate");

        item.is_read = json.optInt("readFlag", 0);
        item.notifyType = json.optString("notifyType");

        // URLDecoder.decode turns %XX escapes and '+' into characters. A malformed escape throws
        // IllegalArgumentException, a RuntimeException, so the raw text is kept instead. Example:
        // "a%20b.jpg" becomes "a b.jpg", while "50%" has an incomplete escape and stays "50%".
        try {
            item.files = URLDecoder.decode(json.optString("files"));
        } catch (RuntimeException ignore) {
            item.files = json.optString("files");
        }

        item.typeLabel = json.optString("typeLabel");
        item.houseId = json.optString("houseId");
        item.houseName = json.optString("houseName");
        item.common = json.optString("common");

        return item;
    }

    /**
     * Writes only id, title, content, createDate, readFlag, notifyType and files, so
     * fromJson(toJson()) restores only those seven. Other fields, including distributorList, are
     * not written. A null field is left out, because JSONObject.put with a null value removes the
     * key.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("title", title);
        json.put("content", content);
        json.put("createDate", createDate);
        json.put("readFlag", is_read);
        json.put("notifyType", notifyType);
        // Written as the decoded text that fromJson stored, without re-encoding.
        json.put("files", files);

        return json;
    }

    //审批所属的流程
    public String procDefName;
    public String procDefId;

    public String getProcDefId() {
        return procDefId;
    }

    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }

    public String getProcDefName() {
        return procDefName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public String getDetailTyple() {
        return detailTyple;
    }

    public void setDetailTyple(String detailTyple) {
        this.detailTyple = detailTyple;
    }

    /**
     * Starts as an empty ArrayList so fromJson can append without a null check. getDistributorList
     * returns this same list, so changes made through it alter the bean.
     */
    public List<Distributor> distributorList = new ArrayList<>();

    public static class Distributor implements Serializable {

        public String id;
        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Reads "id" and "name" with optString, so a missing key gives an empty string. Returns
         * null only for a null argument.
         */
        public static Distributor fromJson(JSONObject json) throws JSONException {
            if (json == null) {
                return null;
            }
            Distributor item = new Distributor();
            item.id = json.optString("id");
            item.name = json.optString("name");

            return item;
        }
    }

    public List<Distributor> getDistributorList() {
        return distributorList;
    }

    public void setDistributorList(List<Distributor> distributorList) {
        this.distributorList = distributorList;
    }
}
