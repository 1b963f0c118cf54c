/*
 * Response for one cross-company asset return. data holds an untyped asset list, the
 * AssetsAcrossBean record, a realCompanyId and the TaskBean list. The record names its store
 * through a nested AssetsStoreBean and carries the creator, the user, the date, the status and the
 * status label. All access is through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultAssetsReturnAcrossCompanyViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class AssetsAcrossBean implements Serializable {

        private AssetsStoreBean assetsStore;
        private CreateByBean createBy;
        private String createDate;
        private String status;
        private String statusLabel;
        private UserBean user;

        public AssetsStoreBean getAssetsStore() {
            return assetsStore;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Nested only inside AssetsAcrossBean and exposes just the store's name.
         */
        public static class AssetsStoreBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Elements are plain Objects, so callers must inspect or cast each one.
         */
        private List<Object> assets;
        private ResultAssetsReturnAcrossCompanyViewBean.AssetsAcrossBean assetsAcross;
        private String realCompanyId;
        /**
         * Read with getTasks(). Other view beans name the same kind of list taskList.
         */
        private List<TaskBean> tasks;

        public List<Object> getAssets() {
            return assets;
        }

        public ResultAssetsReturnAcrossCompanyViewBean.AssetsAcrossBean getAssetsAcross() {
            return assetsAcross;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTasks() {
            return tasks;
        }
    }
}
