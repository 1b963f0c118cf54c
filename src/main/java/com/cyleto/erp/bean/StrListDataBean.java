/*
 * Holds a string list in data; with no setter or constructor, getData returns null unless the
 * field is filled reflectively.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class StrListDataBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
