/*
 * Carries the result of a masked-number dial request. data holds the values from the sample JSON,
 * and isRequest and isPhone11 sit beside it on the outer bean without appearing in that sample.
 * Both booleans default to false until their setters run.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class OwnerSecrecyPhoneBean extends BaseBean {


    /**
     * data : {"fm":"course","linkman":"course","dialIntervalTip":"5分钟内已成功拨打，请勿重复请求拨打电话","effectiveTime":"2018-10-08","virtualMobile":"000000000","isSuccess":"true"}
     */

    private DataBean data;
    private boolean isRequest;//是否拨打电话
    private boolean isPhone11;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two flags use different accessor styles: getIsRequest/setIsRequest keep the prefix,
     * while isPhone11/setPhone11 drop it. By JavaBeans naming the properties are isRequest and
     * phone11.
     */
    public void setIsRequest(boolean isRequest) {
        this.isRequest = isRequest;
    }

    public boolean getIsRequest() {
        return isRequest;
    }

    public boolean isPhone11() {
        return isPhone11;
    }

    public void setPhone11(boolean phone11) {
        isPhone11 = phone11;
    }

    public static class DataBean {
        /**
         * fm : course
         * linkman : course
         * dialIntervalTip : 5分钟内已成功拨打，请勿重复请求拨打电话
         * effectiveTime : 2018-10-08
         * virtualMobile : 000000000
         * isSuccess : true
         */

        private String fm;//登录账号
        private String linkman;//要拨打出去的号码
        private String dialIntervalTip;//tips
        private String effectiveTime;//失效时间
        private String virtualMobile;//号码
        private String isSuccess;//是否拨打成功

        public String getDialIntervalTip() {
            return dialIntervalTip;
        }

        public void setDialIntervalTip(String dialIntervalTip) {
            this.dialIntervalTip = dialIntervalTip;
        }

        /**
         * Absent from the sample above. Elements are boxed Integers, so a null entry throws
         * NullPointerException when unboxed to int.
         */
        private List<Integer> indexList;
        public String getFm() {
            return fm;
        }

        public void setFm(String fm) {
            this.fm = fm;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getVirtualMobile() {
            return virtualMobile;
        }

        public void setVirtualMobile(String virtualMobile) {
            this.virtualMobile = virtualMobile;
        }

        /**
         * Returns text, not a boolean, so success is tested by comparing with "true"; the value is
         * null if never set.
         */
        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }
        public List<Integer> getIndexList() {
            return indexList;
        }

        public void setIndexList(List<Integer> indexList) {
            this.indexList = indexList;
        }
    }
}
