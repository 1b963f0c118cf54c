/*
 * Holds editable other and pic strings plus a total that has no setter, so total cannot be changed
 * through this class.
 */
package com.cyleto.erp.bean;

public class ViewAddOhRegisterTicketOtherBean {

    private String other;
    private String pic;
    private String total;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTotal() {
        return total;
    }
}
