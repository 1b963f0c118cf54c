/*
 * Nests a list of ListBean entries inside a DataBean, each entry an id and a name plus an
 * unSelectBean flag. The outer class itself declares Serializable, which the other outer beans
 * here do not. The flag is the only settable field and starts false.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSelectCompanyBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultSelectCompanyBean.ListBean> list;

        public List<ResultSelectCompanyBean.ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private boolean unSelectBean;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean getUnSelectBean() {
            return unSelectBean;
        }

        public void setUnSelectBean(boolean unSelectBean) {
            this.unSelectBean = unSelectBean;
        }
    }
}
