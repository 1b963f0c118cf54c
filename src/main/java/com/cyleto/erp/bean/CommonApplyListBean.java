/*
 * Extends BaseListBean with a DataBean holding a list of ListBean rows and one stateMachineContent
 * string. Each row has an id, a status label and a mobileViewJson string.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CommonApplyListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        private String stateMachineContent;

        public List<ListBean> getList() {
            return list;
        }

        public String getStateMachineContent() {
            return stateMachineContent;
        }

        public static class ListBean implements Serializable {

            private String id;
            /**
             * Stored as raw text and never parsed here, so the caller must decode any structure
             * inside.
             */
            private String mobileViewJson;
            private String statusLabel;

            public String getId() {
                return id;
            }

            public String getMobileViewJson() {
                return mobileViewJson;
            }

            public String getStatusLabel() {
                return statusLabel;
            }
        }
    }
}
