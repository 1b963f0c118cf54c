/*
 * Holds a result, extending BaseBean, whose data lists items, each with money, num, receiveTime
 * and type kept as unparsed strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultShareTicketItemDetailBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Money stays text, so a total across items needs each value parsed first.
         */
        private String money;
        private String num;
        private String receiveTime;
        private String type;

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getType() {
            return type;
        }
    }
}
