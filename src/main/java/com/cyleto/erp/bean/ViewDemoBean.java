/*
 * Holds two strings, pisc and txt, each with a getter and a setter that returns this, so both can
 * be set in one chained expression.
 */
package com.cyleto.erp.bean;

public class ViewDemoBean {
    private String pisc;
    private String txt;


    public String getPisc() {
        return pisc;
    }

    public ViewDemoBean setPisc(String pisc) {
        this.pisc = pisc;
        return this;
    }

    public String getTxt() {
        return txt;
    }

    public ViewDemoBean setTxt(String txt) {
        this.txt = txt;
        return this;
    }
}
