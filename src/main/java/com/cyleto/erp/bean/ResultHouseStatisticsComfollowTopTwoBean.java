/*
 * Models a response whose data holds estateFocusTopSeven, a typed list of name and value string
 * pairs; the list is as long as the payload makes it, since nothing here limits its size.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseStatisticsComfollowTopTwoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultHouseStatisticsComfollowTopTwoBean.EstateFocusTopSevenBean> estateFocusTopSeven;

        public List<ResultHouseStatisticsComfollowTopTwoBean.EstateFocusTopSevenBean> getEstateFocusTopSeven() {
            return estateFocusTopSeven;
        }
    }

    public static class EstateFocusTopSevenBean implements Serializable {

        private String name;
        /**
         * String value; parse it before charting or comparing.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
