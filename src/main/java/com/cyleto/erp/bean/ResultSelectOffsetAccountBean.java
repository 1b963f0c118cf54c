/*
 * Holds a list of entries, each with a type id, a number, a type label, a disabled flag kept as
 * text, an apply-item id and a full name. The outer class adds only that list to what it inherits
 * from BaseBean. Every accessor stores or returns its field as given, with no checks or
 * conversion.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 冲账查询可冲账款的类型
 */
public class ResultSelectOffsetAccountBean extends BaseBean {

    /**
     * Null until setData is called. The setter keeps the caller's list reference rather than a
     * copy, so later changes to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so all of an entry's state can be serialized as it stands.
     * isDisabled is text rather than a boolean, so callers compare strings and must allow for
     * null.
     */
    public static class DataBean implements Serializable {

        private String typeId;
        private String number;
        private String typeLabel;
        private String isDisabled;
        private String applyItemId;
        private String fullname;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getIsDisabled() {
            return isDisabled;
        }

        public void setIsDisabled(String isDisabled) {
            this.isDisabled = isDisabled;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getApplyItemId() {
            return applyItemId;
        }

        public void setApplyItemId(String applyItemId) {
            this.applyItemId = applyItemId;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }


    }
}
