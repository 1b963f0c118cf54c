/*
 * Models a list response of filing records plus one receivedTotal string for the whole response.
 * Rows hold an appointment, a creator, the customer name and gender, a filing date, an id, a
 * status with its label, and a unit name.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultOhRecordListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * Kept per response rather than per row, and stored as text. It is not computed from the
         * list here, so it need not match the number of rows.
         */
        private String receivedTotal;

        /**
         * Raw List: cast each element to ListBean.
         */
        public List getList() {
            return list;
        }

        public String getReceivedTotal() {
            return receivedTotal;
        }
    }

    public static class ListBean implements Serializable {

        private String appointment;
        private CreateByBean createBy;
        private String customerGender;
        private String customerName;
        private String filingDate;
        private String id;
        /**
         * Delivered together with statusLabel, and neither can be changed through this class.
         */
        private String status;
        private String statusLabel;
        private String unitName;

        public String getAppointment() {
            return appointment;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCustomerGender() {
            return customerGender;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getFilingDate() {
            return filingDate;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
