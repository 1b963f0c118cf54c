/*
 * Mutable holder of edit text, an add flag and an int position.
 */
package com.cyleto.erp.bean;

public class EditBean {
    public String editText;
    public boolean add;
    public int pos;
}
