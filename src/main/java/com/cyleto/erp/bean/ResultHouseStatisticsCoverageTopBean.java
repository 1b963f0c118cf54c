/*
 * Models a response whose data holds houseEstateTopTen, a typed list of rows each naming an estate
 * with companyHouse and coverage strings. Nothing here bounds the list size or orders the rows, so
 * any ranking comes from the payload.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseStatisticsCoverageTopBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultHouseStatisticsCoverageTopBean.HouseEstateTopTenBean> houseEstateTopTen;

        public List<ResultHouseStatisticsCoverageTopBean.HouseEstateTopTenBean> getHouseEstateTopTen() {
            return houseEstateTopTen;
        }
    }

    public static class HouseEstateTopTenBean implements Serializable {

        private String companyHouse;
        /**
         * Kept as text; convert before arithmetic, e.g. Double.parseDouble("0.25") gives 0.25.
         */
        private String coverage;
        private String estateName;

        public String getCompanyHouse() {
            return companyHouse;
        }

        public String getCoverage() {
            return coverage;
        }

        public String getEstateName() {
            return estateName;
        }
    }
}
