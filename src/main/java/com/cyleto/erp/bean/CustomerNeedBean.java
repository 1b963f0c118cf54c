/*
 * Holds one customer demand record as public mutable fields. Area, road, customer and
 * sale-customer details sit in nested objects that each instance creates up front. The type
 * parameter only sets the type of purposeLabel. The getters at the end substitute "--" for a few
 * label and date fields when they are null or empty; every other field is read directly with no
 * fallback.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

public class CustomerNeedBean<T> {
    public String createDate;
    /**
     * SysArea, SysRoad, Customer and SaleCustomer are non-static inner classes, so each can only
     * be built through an enclosing instance, as these initializers do. On a new bean they are
     * therefore non-null.
     */
    public CustomerNeedBean<T>.SysArea sysArea = new SysArea();
    public CustomerNeedBean<T>.SysRoad sysRoad = new SysRoad();
    public String lastFollowDate;
    public String hopeArea;
    public String hopeAreaLabel;
    public String hopeAreaLabels;
    public String sn;
    public String perMaxRent;
    public String perMinRent;
    public String acreage;
    public String acreageLabel;
    public String room;
    public String livingRoom;
    public String kitchen;
    public String toilet;
    public String veranda;
    public String roomLabel;
    public String type;
    public String typeLabel;
    public String decorateModelLabel;
    public String directionLabel;
    public T purposeLabel;
    public String serviceTypeLabel;
    public String priceLabel;
    public String id;
    public String serviceType;
    public String purposeLabels;
    public String focusLabels;
    public String perMinPrice;
    public String perMaxPrice;
    public CustomerNeedBean<T>.Customer customer = new Customer();
    public CustomerNeedBean<T>.SaleCustomer saleCustomer = new SaleCustomer();

    public class SysArea{
    	 public String fullname;
    }
    
    public class SysRoad{
   	     public String fullname;
    }
    
    public class Customer{
   	     public String name;
   	     public String id;
    }
    
    public class SaleCustomer{
    	public String id;
   }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both give "--". A string
     * holding only a space is returned as is.
     */
    public String getLastFollowDate() {
        return TextUtils.isEmpty(lastFollowDate)?"--":lastFollowDate;
    }

    public String getPriceLabel() {
        return TextUtils.isEmpty(priceLabel)?"--":priceLabel;
    }

    public String getAcreageLabel() {
        return TextUtils.isEmpty(acreageLabel)?"--":acreageLabel;
    }

    public String getRoomLabel() {
        return TextUtils.isEmpty(roomLabel)?"--":roomLabel;
    }

    public String getDecorateModelLabel() {
        return TextUtils.isEmpty(decorateModelLabel)?"--":decorateModelLabel;
    }

    public String getDirectionLabel() {
        return TextUtils.isEmpty(directionLabel)?"--":directionLabel;
    }

    public String getPurposeLabels() {
        return TextUtils.isEmpty(purposeLabels)?"--":purposeLabels;
    }

    public String getCreateDate() {
        return TextUtils.isEmpty(createDate)?"--":createDate;
    }
}
