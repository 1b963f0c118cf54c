/*
 * Models a request to open tickets: an id plus a list of RequestTicketsBean entries. The list is
 * created at field initialization, so it exists whether the outer bean came from create() or new.
 * Callers add entries through getTickets(), which returns the stored list. Each entry's create()
 * pre-allocates its CommissionBean for filling through getCommission(); an entry made with new has
 * none.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestAddOpenTicketBean {

    private String id;
    /**
     * No setter, so this list object cannot be swapped through this class.
     */
    private List<RequestTicketsBean> tickets = new ArrayList<>();

    public static RequestAddOpenTicketBean create() {
        return new RequestAddOpenTicketBean();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<RequestTicketsBean> getTickets() {
        return tickets;
    }

    /**
     * One ticket line; money and oldMoney are separate strings, so nothing here compares or sums
     * them.
     */
    public static class RequestTicketsBean {

        private String applyId;
        private String applyItemId;
        private CommissionBean commission;
        private String id;
        /**
         * Index is a string and is not checked against the entry's position in the list.
         */
        private String index;
        private String isReal;
        private String money;
        private String num;
        private String oldMoney;
        private String photo;
        private String receiveTime;
        private String type;

        public static RequestTicketsBean create() {
            RequestTicketsBean requestTicketsBean = new RequestTicketsBean();
            requestTicketsBean.commission = new CommissionBean();
            return requestTicketsBean;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setApplyItemId(String applyItemId) {
            this.applyItemId = applyItemId;
        }

        public CommissionBean getCommission() {
            return commission;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIsReal(String isReal) {
            this.isReal = isReal;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOldMoney(String oldMoney) {
            this.oldMoney = oldMoney;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
