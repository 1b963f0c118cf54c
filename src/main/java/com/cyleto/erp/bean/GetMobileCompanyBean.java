package com.cyleto.erp.bean;

import com.cyleto.erp.inter.SelectTypeBean;
import java.io.Serializable;
import java.util.List;

public class GetMobileCompanyBean {

    private List<SelectTypeBean> data;

    public List<SelectTypeBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String companyName;
        private String no;

        public String getCompanyName() {
            return companyName;
        }

        public String getNo() {
            return no;
        }
    }
}
