/*
 * Models a paged estate listing together with summary counts. DataBean pairs an EstatePageBean,
 * which holds the rows and a BaseListBean.PaginatedBean, with a StatisticsBean of counts. The row
 * type lives under the otherwise empty DataBeanX.EstatePageBean scope, and the page refers to it
 * by that full path. All counts are kept as strings, and only getters are offered.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.Collection;

public class HouseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Top-level payload with two separate fields; either may be null on its own, so callers check
     * both.
     */
    public static class DataBean implements Serializable {

        private EstatePageBean estatePage;
        private StatisticsBean statistics;

        public EstatePageBean getEstatePage() {
            return estatePage;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public static class EstatePageBean implements Serializable {

            /**
             * Typed with an upper-bounded wildcard, so callers can read rows as the DataBeanX row
             * type but cannot add anything to the collection except null.
             */
            private Collection<? extends HouseDataBean.DataBeanX.EstatePageBean.DataBean> data;
            /**
             * Paging data reuses the nested PaginatedBean of BaseListBean rather than a type of
             * its own.
             */
            private BaseListBean.PaginatedBean paginated;

            public Collection<? extends HouseDataBean.DataBeanX.EstatePageBean.DataBean> getData() {
                return data;
            }

            public BaseListBean.PaginatedBean getPaginated() {
                return paginated;
            }
        }

        /**
         * Summary counts. Its eleven fields share names with row fields, while coverage,
         * estateName and officeNames appear only on rows.
         */
        public static class StatisticsBean implements Serializable {

            /**
             * Counts are strings, so arithmetic or ordering on them needs parsing first; a plain
             * string sort would put "10" before "9".
             */
            private String allBuilds;
            private String companyHouse;
            private String entrustCount;
            private String estateHouseholds;
            private String freeCount;
            private String keyCount;
            private String leaseCount;
            private String photoCount;
            private String rentSellCount;
            private String sellCount;
            private String validCount;

            public String getAllBuilds() {
                return allBuilds;
            }

            public String getCompanyHouse() {
                return companyHouse;
            }

            public String getEntrustCount() {
                return entrustCount;
            }

            public String getEstateHouseholds() {
                return estateHouseholds;
            }

            public String getFreeCount() {
                return freeCount;
            }

            public String getKeyCount() {
                return keyCount;
            }

            public String getLeaseCount() {
                return leaseCount;
            }

            public String getPhotoCount() {
                return photoCount;
            }

            public String getRentSellCount() {
                return rentSellCount;
            }

            public String getSellCount() {
                return sellCount;
            }

            public String getValidCount() {
                return validCount;
            }
        }
    }

    /**
     * Has no fields or methods of its own and only gives an enclosing scope to the row class used
     * by DataBean.EstatePageBean.data.
     */
    public static class DataBeanX {

        public static class EstatePageBean {

            /**
             * One estate row in the page, carrying the same count fields as StatisticsBean plus
             * three descriptive strings.
             */
            public static class DataBean implements Serializable {

                private String allBuilds;
                private String companyHouse;
                /**
                 * One of three row-only fields, with estateName and officeNames; officeNames is a
                 * single string, not a list.
                 */
                private String coverage;
                private String entrustCount;
                private String estateHouseholds;
                private String estateName;
                private String freeCount;
                private String keyCount;
                private String leaseCount;
                private String officeNames;
                private String photoCount;
                private String rentSellCount;
                private String sellCount;
                private String validCount;

                public String getAllBuilds() {
                    return allBuilds;
                }

                public String getCompanyHouse() {
                    return companyHouse;
                }

                public String getCoverage() {
                    return coverage;
                }

                public String getEntrustCount() {
                    return entrustCount;
                }

                public String getEstateHouseholds() {
                    return estateHouseholds;
                }

                public String getEstateName() {
                    return estateName;
                }

                public String getFreeCount() {
                    return freeCount;
                }

                public String getKeyCount() {
                    return keyCount;
                }

                public String getLeaseCount() {
                    return leaseCount;
                }

                public String getOfficeNames() {
                    return officeNames;
                }

                public String getPhotoCount() {
                    return photoCount;
                }

                public String getRentSellCount() {
                    return rentSellCount;
                }

                public String getSellCount() {
                    return sellCount;
                }

                public String getValidCount() {
                    return validCount;
                }
            }
        }
    }
}
