/*
 * Wraps a reply whose payload holds two lists of UserAverageQuantifyBean, exposed as utList and
 * childList.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultUserAverageQuantifyListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists start null and are stored and returned by reference with no copy, so callers must
     * null-check them and share each other's edits.
     */
    public static class DataBean {

        private List<UserAverageQuantifyBean> utList;

        public List<UserAverageQuantifyBean> getUtList() {
            return utList;
        }

        public void setUtList(List<UserAverageQuantifyBean> utList) {
            this.utList = utList;
        }

        public List<UserAverageQuantifyBean> getChildList() {
            return childList;
        }

        public void setChildList(List<UserAverageQuantifyBean> childList) {
            this.childList = childList;
        }

        private List<UserAverageQuantifyBean> childList;
    }
}
