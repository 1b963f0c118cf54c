/*
 * Filter and paging request for customer-change queries. Flat String fields hold paging, status
 * and date-range filters, while nested objects carry the customer criteria, the transfer user and
 * the demand. The create factory builds each nested object, including the customer's condition
 * list, and starts on page "1" with size "10"; an instance from the plain constructor has all of
 * these null. The static nested CustomerBean groups the customer-side filters and a follow-up date
 * range.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class RequestCustomerChangeBean {
    /**
     * Paging is held as Strings directly in this class rather than in a nested page bean.
     */
    private String                 pageNo;
    private String                 pageSize;
    private String                 dealTheState;
    private String                 status;
    /**
     * Start of the referral date range, paired with endReferralDate; startReceiveDate and
     * endReceiveDate form a second range in the same way.
     */
    private String                 statrReferralDate;
    private String                 endReferralDate;
    private String                 startReceiveDate;
    private String                 endReceiveDate;
    /**
     * fromUser and fromUserName are plain Strings, while transfer is a full RequestUserBean; the
     * three are set independently and are not kept in step.
     */
    private String                 fromUser;
    private String                 fromUserName;
    private RequestUserBean        transfer;

    private String                 direction;
    private String                 purpose;
    private String                 type;
    private CustomerBean           customer;
    private RequestDemandBean      demand;

    private String                 saleDealStatus;
    /**
     * deptEmpChk and deptEmpChkOfficeIds are plain Strings that create leaves null.
     */
    private String                 deptEmpChk;
    private String                 deptEmpChkOfficeIds;

    /**
     * Builds the request in dependency order: the customer must be set before its condition list
     * can be attached through getCustomer(). Transfer and demand are empty instances, and every
     * String filter except paging stays null.
     */
    public static RequestCustomerChangeBean create( ) {

        final RequestCustomerChangeBean requestBean = new RequestCustomerChangeBean( );
        requestBean.setPageNo( "1" );
        requestBean.setPageSize( "10" );
        requestBean.setCustomer( new CustomerBean( ) );
        // With this list in place, conditions can be added through
        // getCustomer().getChooseAccordCondition() directly; a CustomerBean made any other way
        // starts with no list.
        requestBean.getCustomer( ).setChooseAccordCondition( new ArrayList<String>( ) );
        requestBean.setTransfer( new RequestUserBean( ) );
        requestBean.setDemand( new RequestDemandBean( ) );
        return requestBean;
    }

    public String getDeptEmpChk( ) {

        return this.deptEmpChk;
    }

    public void setDeptEmpChk( final String deptEmpChk ) {

        this.deptEmpChk = deptEmpChk;
    }

    public String getDeptEmpChkOfficeIds( ) {

        return this.deptEmpChkOfficeIds;
    }

    public void setDeptEmpChkOfficeIds( final String deptEmpChkOfficeIds ) {

        this.deptEmpChkOfficeIds = deptEmpChkOfficeIds;
    }

    public void setPageNo( String pageNo ) {
        this.pageNo = pageNo;
    }

    public String getPageNo( ) {
        return this.pageNo;
    }

    public void setPageSize( String pageSize ) {
        this.pageSize = pageSize;
    }

    public String getPageSize( ) {
        return this.pageSize;
    }

    public String getDealTheState( ) {

        return this.dealTheState;
    }

    public void setDealTheState( String dealTheState ) {
        this.dealTheState = dealTheState;
    }

    public String getStatus( ) {
        return this.status;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public String getStatrReferralDate( ) {
        return this.statrReferralDate;
    }

    public void setStatrReferralDate( String statrReferralDate ) {
        this.statrReferralDate = statrReferralDate;
    }

    public String getEndReferralDate( ) {
        return this.endReferralDate;
    }

    public void setEndReferralDate( String endReferralDate ) {
        this.endReferralDate = endReferralDate;
    }

    public CustomerBean getCustomer( ) {
        return this.customer;
    }

    public void setCustomer( CustomerBean customer ) {
        this.customer = customer;
    }

    public void setFromUserName( String fromUserName ) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserName( ) {
        return this.fromUserName;
    }

    public void setFromUser( String fromUser ) {
        this.fromUser = fromUser;
    }

    public String getFromUser( ) {
        return this.fromUser;
    }

    public RequestUserBean getTransfer( ) {

        return this.transfer;
    }

    public void setTransfer( RequestUserBean transfer ) {
        this.transfer = transfer;
    }

    public void setDirection( String direction ) {
        this.direction = direction;
    }

    public String getDirection( ) {
        return this.direction;
    }

    public void setPurpose( String purpose ) {
        this.purpose = purpose;
    }

    public String getPurpose( ) {
        return this.purpose;
    }

    public void setType( String type ) {
        this.type = type;
    }

    public String getType( ) {
        return this.type;
    }

    public RequestDemandBean getDemand( ) {
        return this.demand;
    }

    public void setDemand( RequestDemandBean demand ) {
        this.demand = demand;
    }

    public void setEndReceiveDate( String endReceiveDate ) {
        this.endReceiveDate = endReceiveDate;
    }

    public String getEndReceiveDate( ) {
        return this.endReceiveDate;
    }

    public void setStartReceiveDate( String startReceiveDate ) {
        this.startReceiveDate = startReceiveDate;
    }

    public String getStartReceiveDate( ) {
        return this.startReceiveDate;
    }

    public void setSaleDealStatus( String saleDealStatus ) {
        this.saleDealStatus = saleDealStatus;
    }

    public String getSaleDealStatus( ) {
        return this.saleDealStatus;
    }

    /**
     * Customer-side filters nested under customer. It has no factory, so a CustomerBean
     * constructed directly starts with chooseAccordCondition null.
     */
    public static class CustomerBean {
        private String             name;
        private String             phone;
        private String             type;
        private String             city;
        private String             customerType;
        private String             maintainCustomerType;
        private String             label;
        /**
         * The only list-valued filter. The setter stores the given list reference, so later
         * changes to that list show up in this bean.
         */
        private ArrayList<String>  chooseAccordCondition;
        private String             mainType;
        private String             sn;
        /**
         * The follow-up range bounds and followDays are all Strings, with no parsing and no
         * ordering check between start and end.
         */
        private String             startFollowDate;
        private String             endFollowDate;
        private String             followDays;

        public String getFollowDays( ) {

            return this.followDays;
        }

        public void setFollowDays( final String followDays ) {

            this.followDays = followDays;
        }

        public String getSn( ) {

            return this.sn;
        }

        public void setSn( final String sn ) {

            this.sn = sn;
        }

        public String getStartFollowDate( ) {

            return this.startFollowDate;
        }

        public void setStartFollowDate( final String startFollowDate ) {

            this.startFollowDate = startFollowDate;
        }

        public String getEndFollowDate( ) {

            return this.endFollowDate;
        }

        public void setEndFollowDate( final String endFollowDate ) {

            this.endFollowDate = endFollowDate;
        }

        public String getMainType( ) {

            return this.mainType;
        }

        public void setMainType( final String mainType ) {

            this.mainType = mainType;
        }

        public String getLabel( ) {

            return this.label;
        }

        public void setLabel( final String label ) {

            this.label = label;
        }

        /**
         * Returns the stored list itself rather than a copy, so callers can add conditions to it
         * directly.
         */
        public ArrayList<String> getChooseAccordCondition( ) {

            return this.chooseAccordCondition;
        }

        public void setChooseAccordCondition( final ArrayList<String> chooseAccordCondition ) {

            this.chooseAccordCondition = chooseAccordCondition;
        }

        public String getName( ) {

            return this.name;
        }

        public void setName( String name ) {
            this.name = name;
        }

        public String getPhone( ) {
            return this.phone;
        }

        public void setPhone( String phone ) {
            this.phone = phone;
        }

        public String getType( ) {
            return this.type;
        }

        public void setType( String type ) {
            this.type = type;
        }

        public void setCity( String city ) {
            this.city = city;
        }

        public String getCity( ) {
            return this.city;
        }

        public void setCustomerType( String customerType ) {
            this.customerType = customerType;
        }

        public String getCustomerType( ) {
            return this.customerType;
        }

        public void setMaintainCustomerType( String maintainCustomerType ) {
            this.maintainCustomerType = maintainCustomerType;
        }

        public String getMaintainCustomerType( ) {
            return this.maintainCustomerType;
        }

    }
}
