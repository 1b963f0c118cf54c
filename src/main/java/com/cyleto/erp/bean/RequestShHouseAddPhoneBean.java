/*
 * Serializable, set-only request that attaches up to eight photo strings and a houseFlag to the
 * record given by id; create() returns an empty instance.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestShHouseAddPhoneBean implements Serializable {

    /**
     * houseFlag is a free string, and its allowed values are not checked here.
     */
    private String houseFlag;
    private String id;
    /**
     * photo1 to photo8 are separate fields rather than a list, so each slot is set by its own
     * setter and unset slots stay null.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    private String photo4;
    private String photo5;
    private String photo6;
    private String photo7;
    private String photo8;

    public static RequestShHouseAddPhoneBean create() {
        return new RequestShHouseAddPhoneBean();
    }

    public void setHouseFlag(String houseFlag) {
        this.houseFlag = houseFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public void setPhoto5(String photo5) {
        this.photo5 = photo5;
    }

    public void setPhoto6(String photo6) {
        this.photo6 = photo6;
    }

    public void setPhoto7(String photo7) {
        this.photo7 = photo7;
    }

    public void setPhoto8(String photo8) {
        this.photo8 = photo8;
    }
}
