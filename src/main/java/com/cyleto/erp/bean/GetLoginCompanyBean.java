/*
 * Holds a list of company entries with id, name, company name and number. Each entry implements
 * SelectTypeBean and supplies a label built from its company name and number.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.inter.SelectTypeBean;
import java.io.Serializable;
import java.util.List;

public class GetLoginCompanyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, SelectTypeBean {

        private String companyName;
        private String id;
        private String name;
        private String no;

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Builds companyName(no): companyName "A" and no "07" give "A(07)". Both fields must be
         * non-null, because concat throws NullPointerException on a null receiver or argument.
         */
        @Override
        public String getTypeName() {
            return companyName.concat("(").concat(no).concat(")");
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }
    }
}
