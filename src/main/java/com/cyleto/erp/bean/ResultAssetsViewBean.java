/*
 * Response for one asset record, where data can carry several related records at once: the asset,
 * a purchase, an allocation, a return and a lend, plus a deposit string, a realCompanyId and two
 * task lists. The class offers getters only and leaves absent parts null, so callers must
 * null-check before reading nested fields. The nested types repeat fields such as sn, status,
 * statusLabel, createDate and remarks, but they are separate classes with no common parent.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultAssetsViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Allocation record. It shares sn, status, statusLabel, createDate and remarks with the other
     * nested records and adds afterName and an OfficeBean.
     */
    public static class AssetsAllocateBean implements Serializable {

        /**
         * afterName is a plain string, and the class relates it to no other field.
         */
        private String afterName;
        private CreateByBean createBy;
        private String createDate;
        private OfficeBean office;
        private String remarks;
        private String sn;
        private String status;
        private String statusLabel;

        public String getAfterName() {
            return afterName;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }
    }

    /**
     * Return record. It repeats assetsId and assetsName instead of nesting an AssetsBean, and
     * keeps type and status with their labels side by side.
     */
    public static class AssetsReturnBean implements Serializable {

        private String assetsId;
        private String assetsName;
        /**
         * attachedPath is kept as text; nothing here opens or checks it.
         */
        private String attachedPath;
        private String createDate;
        private String remarks;
        private String sn;
        private String status;
        private String statusLabel;
        private String type;
        private String typeLabel;
        private UserBean user;

        public String getAssetsId() {
            return assetsId;
        }

        public String getAssetsName() {
            return assetsName;
        }

        public String getAttachedPath() {
            return attachedPath;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getType() {
            return type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Of type PurchaseBean, declared at the end of this class. Note the spelling asetsPurchase
         * in both the field and its getter.
         */
        private ResultAssetsViewBean.PurchaseBean asetsPurchase;
        private AssetsBean assets;
        private ResultAssetsViewBean.AssetsAllocateBean assetsAllocate;
        private ResultAssetsViewBean.AssetsReturnBean assetsReturn;
        /**
         * deposit is a bare string on DataBean rather than a field of any nested record.
         */
        private String deposit;
        /**
         * LendBean is nested inside DataBean itself, so outside code refers to it as
         * ResultAssetsViewBean.DataBean.LendBean.
         */
        private LendBean lend;
        private String realCompanyId;
        /**
         * taskList and tasks are two separate TaskBean lists with their own getters. Nothing here
         * merges them, so callers must choose which one to read.
         */
        private List<TaskBean> taskList;
        private List<TaskBean> tasks;

        public ResultAssetsViewBean.PurchaseBean getAsetsPurchase() {
            return asetsPurchase;
        }

        public AssetsBean getAssets() {
            return assets;
        }

        public ResultAssetsViewBean.AssetsAllocateBean getAssetsAllocate() {
            return assetsAllocate;
        }

        public ResultAssetsViewBean.AssetsReturnBean getAssetsReturn() {
            return assetsReturn;
        }

        public String getDeposit() {
            return deposit;
        }

        public LendBean getLend() {
            return lend;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public List<TaskBean> getTasks() {
            return tasks;
        }

        public static class LendBean implements Serializable {

            /**
             * pay is the only value LendBean carries, and it is held as a string.
             */
            private String pay;

            public String getPay() {
                return pay;
            }
        }
    }

    /**
     * Purchase record. It uses typeName instead of the type and typeLabel pair found in
     * AssetsReturnBean.
     */
    public static class PurchaseBean implements Serializable {

        private String createDate;
        private String remarks;
        private String sn;
        private String status;
        private String statusLabel;
        private String typeName;
        private UserBean user;

        public String getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getTypeName() {
            return typeName;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
