/*
 * Holds a list of user entries, each with an id, a name, a full name and an unSelectBean flag, all
 * with setters so entries can be built or edited in place. unSelectBean is a primitive boolean, so
 * it starts false. Its getter here is isUnSelectBean, while the select beans for communities and
 * companies use getUnSelectBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSearchUserBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String fullName;
        private String id;
        private String name;
        private boolean unSelectBean;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isUnSelectBean() {
            return unSelectBean;
        }

        public void setUnSelectBean(boolean unSelectBean) {
            this.unSelectBean = unSelectBean;
        }
    }
}
