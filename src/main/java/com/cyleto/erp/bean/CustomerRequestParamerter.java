/*
 * Collects the filter, sort and paging values for a customer query as public fields that callers
 * set one by one. The nested Customer and SaleCustomer objects are created with each instance, so
 * their fields can be set without a null check. focusList, officeList and choosedHopeArea stay
 * null until assigned.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class CustomerRequestParamerter {
	
	   public String mobileSort;
	   public List<String> focusList;
	   public CustomerRequestParamerter.Customer customer = new Customer();
	   public CustomerRequestParamerter.SaleCustomer saleCustomer = new SaleCustomer();
	   public String startTime;
	   public String endTime;
	   public String sn;
	   public String startFollowDate;
	   public String endFollowDate;

	   public String leasingPeriod;
	   public String serviceType;
	   public String priceLabel;
	   public String room;
	   public String maxArea;
	   public String minArea;
	   /**
	    * pageSize and pageNo are ints and start at 0 unless a caller sets them.
	    */
	   public int pageSize;
	   public String purpose;
	   public int pageNo;
	   public String[] officeList;
	   public String decorateModel;
	   public String direction;
	   public String rentLabel;
	   public String offices;
	   public String areaLabel;
	   public List<String> choosedHopeArea;
	   public String type;
	   public String city;
	   public String queryFlag;

	public class Customer{
   	     public String name;
   	     public String source;
   	     public String city;
   	     public String phone;
    }
    
    public class SaleCustomer{
    	public String name;
    	public String mobile;
    	public String startTime;
    	public String endTime;
   }

}
