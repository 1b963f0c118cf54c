/*
 * Holds a result, extending BaseBean and itself Serializable, whose data holds an enable value and
 * a list of detail rows with content and mode. All values are strings, so enable is text rather
 * than a boolean and must be compared as text.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSubmitFollowInitBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultSubmitFollowInitBean.DetailsListBean> detailsList;
        private String enable;

        public List<ResultSubmitFollowInitBean.DetailsListBean> getDetailsList() {
            return detailsList;
        }

        public String getEnable() {
            return enable;
        }
    }

    public static class DetailsListBean implements Serializable {

        private String content;
        private String mode;

        public String getContent() {
            return content;
        }

        public String getMode() {
            return mode;
        }
    }
}
