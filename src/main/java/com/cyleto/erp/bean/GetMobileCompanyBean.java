/*
 * Holds a list of company entries with only a company name and number, each labelled through
 * SelectTypeBean.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.inter.SelectTypeBean;
import java.io.Serializable;
import java.util.List;

public class GetMobileCompanyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, SelectTypeBean {

        private String companyName;
        private String no;

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Yields companyName(no), so "B" with "12" gives "B(12)"; a null in either field raises
         * NullPointerException from concat.
         */
        @Override
        public String getTypeName() {
            return companyName.concat("(").concat(no).concat(")");
        }

        public String getNo() {
            return no;
        }
    }
}
