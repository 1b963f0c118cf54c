/*
 * Holds data for a ranking of estates by follow-up activity. DataBean carries four string lists,
 * for showing counts, maintenance counts, estate names and error counts. It also carries a list of
 * EstateFocusTopTenBean records holding the same four values per estate. The code only stores and
 * returns these values; it never builds one form from the other or checks that the lists match in
 * length or order.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultHouseStatisticsComfollowTopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts arrive as strings. Nothing ties this list's length or order to listEstateName, so
         * any index pairing must be checked by the reader; three names with two counts leave the
         * third name without a value.
         */
        private List<String> listLookCount;
        private List<String> listMaintainCount; //维护数组
        private List<String> listEstateName;
        /**
         * Per-estate records carrying the same four values as the parallel lists. From outside,
         * the type is named DataBean.EstateFocusTopTenBean, since it is nested inside DataBean.
         */
        private List<EstateFocusTopTenBean> estateFocusTopTen;
        private List<String> listErrorCount;

        public List<String> getListLookCount() {
            return listLookCount;
        }

        public void setListLookCount(List<String> listLookCount) {
            this.listLookCount = listLookCount;
        }

        public List<String> getListMaintainCount() {
            return listMaintainCount;
        }

        public void setListMaintainCount(List<String> listMaintainCount) {
            this.listMaintainCount = listMaintainCount;
        }

        public List<String> getListEstateName() {
            return listEstateName;
        }

        public void setListEstateName(List<String> listEstateName) {
            this.listEstateName = listEstateName;
        }

        public List<EstateFocusTopTenBean> getEstateFocusTopTen() {
            return estateFocusTopTen;
        }

        public void setEstateFocusTopTen(List<EstateFocusTopTenBean> estateFocusTopTen) {
            this.estateFocusTopTen = estateFocusTopTen;
        }

        public List<String> getListErrorCount() {
            return listErrorCount;
        }

        public void setListErrorCount(List<String> listErrorCount) {
            this.listErrorCount = listErrorCount;
        }

        /**
         * A static nested class, so it can be created without a DataBean instance. All four values
         * are strings that are never parsed here.
         */
        public static class EstateFocusTopTenBean {
            private String estateName;
            /**
             * Error count as text. It must be parsed before any sorting or summing, and null is
             * possible if never set.
             */
            private String errorCount;
            private String houseLookCount; //带看
            private String maintainCount; //维护

            public String getHouseLookCount() {
                return houseLookCount;
            }

            public void setHouseLookCount(String houseLookCount) {
                this.houseLookCount = houseLookCount;
            }

            public String getMaintainCount() {
                return maintainCount;
            }

            public void setMaintainCount(String maintainCount) {
                this.maintainCount = maintainCount;
            }

            public String getEstateName() {
                return estateName;
            }

            public void setEstateName(String estateName) {
                this.estateName = estateName;
            }

            public String getErrorCount() {
                return errorCount;
            }

            public void setErrorCount(String errorCount) {
                this.errorCount = errorCount;
            }
        }
    }

}
