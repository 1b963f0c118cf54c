/*
 * Response holder whose data member pairs a list of follow-type strings with a list of
 * ResultFollowRecordItemBean entries, on top of whatever BaseListBean supplies. The data object
 * and each of its lists stay null until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class FollowRecordListBean extends BaseListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> followTypes;
        private List<ResultFollowRecordItemBean> list;

        public List<String> getFollowTypes() {
            return followTypes;
        }

        public void setFollowTypes(List<String> followTypes) {
            this.followTypes = followTypes;
        }

        public List<ResultFollowRecordItemBean> getList() {
            return list;
        }

        public void setList(List<ResultFollowRecordItemBean> list) {
            this.list = list;
        }
    }
}
