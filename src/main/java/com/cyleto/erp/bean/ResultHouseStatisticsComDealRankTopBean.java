/*
 * Models a ranking response: data holds listMap, a typed list of ListMapBean rows, each giving a
 * name with agentCount, rentCount, sellCount and value fields. All counts are strings, so any
 * ordering or sum happens after parsing.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseStatisticsComDealRankTopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultHouseStatisticsComDealRankTopBean.ListMapBean> listMap;

        public List<ResultHouseStatisticsComDealRankTopBean.ListMapBean> getListMap() {
            return listMap;
        }
    }

    public static class ListMapBean implements Serializable {

        /**
         * Text, not a number: Integer.parseInt("12") yields 12, while a non-numeric value throws
         * NumberFormatException.
         */
        private String agentCount;
        private String name;
        private String rentCount;
        private String sellCount;
        private String value;

        public String getAgentCount() {
            return agentCount;
        }

        public String getName() {
            return name;
        }

        public String getRentCount() {
            return rentCount;
        }

        public String getSellCount() {
            return sellCount;
        }

        public String getValue() {
            return value;
        }
    }
}
