/*
 * Extends BaseListBean with a DataBean listing ListBean rows. Each row has an ActBean, an id, a
 * status label and a mobileViewJson string, which is CommonApplyListBean's row plus the act
 * reference.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CommonApprovalListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * Null when absent, so check getAct before calling its methods.
             */
            private ActBean act;
            private String id;
            private String mobileViewJson;
            private String statusLabel;

            public ActBean getAct() {
                return act;
            }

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
