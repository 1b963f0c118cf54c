/*
 * Holds a customer follow-up list response, each entry with city, content, name,
 * newestMaintainTime, sex and voiceUrl as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCustomerStatisticsFollowListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns the raw List type, so callers cast elements to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String city;
        private String content;
        private String name;
        private String newestMaintainTime;
        private String sex;
        /**
         * voiceUrl is a plain string, and nothing here checks that it is present or well formed.
         */
        private String voiceUrl;

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getNewestMaintainTime() {
            return newestMaintainTime;
        }

        public String getSex() {
            return sex;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }
}
