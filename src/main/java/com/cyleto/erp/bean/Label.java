/*
 * A selectable entry with label, value, type, parent and id, used both as a picker item and as a
 * select-type entry; every display hook returns label. fromJson and toJson convert it to and from
 * JSON. equals compares label and value but falls back to whichever side is filled in, and the
 * constant hashCode keeps hash-based collections consistent with that.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.cyleto.erp.inter.SelectTypeBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Label implements Serializable, SelectTypeBean, IPickerViewData {

    public String label;
    public String value;
    public String type;
    public String parentId;
    public String id;

    public boolean check;
    //地铁站点属性
    private String spot;
    private String href;

    public String getSpot() {
        return spot;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    /**
     * The setters for the public fields return this so calls can chain, e.g. new
     * Label().setLabel("A").setValue("1").
     */
    public Label setLabel(String label) {
        this.label = label;
        return this;
    }

    public Label setValue(String value) {
        this.value = value;
        return this;
    }

    public Label setType(String type) {
        this.type = type;
        return this;
    }

    public Label setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public Label setId(String id) {
        this.id = id;
        return this;
    }

    public Label setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public static Label fromJson(JSONObject object) {
        if (object == null) return null;
        Label item = new Label();
        item.label = object.optString("label");
        item.value = object.optString("value");
        item.type = object.optString("type");
        item.parentId = object.optString("parentId");
        item.id = object.optString("id");

        //没有 label 时退回到 name
        if (TextUtils.isEmpty(item.label))
            item.label = object.optString("name");
        return item;
    }

    /**
     * check, spot and href are not written. After a round trip through toJson and fromJson, check
     * is false and spot and href are null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("label", label);
        object.put("value", value);
        object.put("type", type);
        object.put("parentId", parentId);
        object.put("id", id);
        return object;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * When either label is empty, the values are compared if both are non-empty; otherwise
     * identity decides. When both labels are set, the labels alone are compared if either value is
     * empty; otherwise both fields must match. So ("A","1") equals ("A",""), and ("","1") equals
     * ("B","1"), but ("A","1") does not equal ("A","2").
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Label) {
            Label label = (Label) obj;
            //先判空
            if (TextUtils.isEmpty(this.label) || TextUtils.isEmpty(label.label)) {
                if (TextUtils.isEmpty(this.value) || TextUtils.isEmpty(label.value))
                    return super.equals(obj);
                else
                    return this.value.equals(label.value);
            } else {
                if (TextUtils.isEmpty(this.value) || TextUtils.isEmpty(label.value)) {
                    return this.label.equals(label.label);
                } else {
                    return this.label.equals(label.label) && this.value.equals(label.value);
                }
            }

        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // equals can match labels whose label or value differ (one side empty), so no field can
        // feed the hash without splitting equal labels; every Label shares one hash.
        return 0;
    }

    @Override
    public String getTypeName() {
        return label;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }
}
