package com.cyleto.erp.bean;

import java.util.List;

public class OhAddDealReportInitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isSupportAddRoomNumber;
        private boolean linkage;
        private SaleDealReportBean saleDealReport;
        private List<SaleRolesBean> saleRoles;

        public String getIsSupportAddRoomNumber() {
            return isSupportAddRoomNumber;
        }

        public boolean isLinkage() {
            return linkage;
        }

        public SaleDealReportBean getSaleDealReport() {
            return saleDealReport;
        }

        public List<SaleRolesBean> getSaleRoles() {
            return saleRoles;
        }

        public static class SaleDealReportBean {

            private CreateByBean createBy;
            private SaleDealReportLinkBean saleDealReportLink;
            private String type;
            private String typeLabel;

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public SaleDealReportLinkBean getSaleDealReportLink() {
                return saleDealReportLink;
            }

            public String getType() {
                return type;
            }

            public String getTypeLabel() {
                return typeLabel;
            }
        }
    }
}
