/*
 * Adds to BaseBean's response fields a DataBean that groups an allocation list, a pay-earnest
 * record, a deal report and an earnest record. The static converter reads the earnest record back
 * through GsonUtil as an AgentDetailBean, so that record can be handed to code built around that
 * type.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.GsonUtil;
import java.io.Serializable;
import java.util.List;

public class ApprovalBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reads the earnest record of /m/oa/shEarnest/view in the shape of /m/oa/shIntention/getIntention:
     * the record fills both the intention data and its shEarnest, and the intention's id wins.
     */
    public static AgentDetailBean convertToAgentDetailBean(ApprovalBean approvalBean) {
        // Any missing link in the chain (the argument, its data or its shEarnest) yields null
        // rather than an empty AgentDetailBean, so callers must check the result.
        if (approvalBean == null || approvalBean.getData() == null || approvalBean.getData().getShEarnest() == null) {
            return null;
        }
        // The record is turned into one string first so the same text can be read as two different
        // types below.
        String shEarnest = GsonUtil.toGsonString(approvalBean.getData().getShEarnest());
        AgentDetailBean.DataBean dataBean = GsonUtil.toBean(shEarnest, AgentDetailBean.DataBean.class);
        // A second read of the same string builds a separate ShEarnestBean, so the nested earnest
        // and the outer data are distinct objects.
        dataBean.setShEarnest(GsonUtil.toBean(shEarnest, AgentDetailBean.DataBean.ShEarnestBean.class));
        // Both checks are needed: with no shIntention, or one whose id is null, the id read from
        // the earnest text is kept.
        if (dataBean.getShIntention() != null && dataBean.getShIntention().getId() != null) {
            dataBean.setId(dataBean.getShIntention().getId());
        }
        AgentDetailBean agentDetailBean = new AgentDetailBean();
        agentDetailBean.setData(dataBean);
        return agentDetailBean;
    }

    /**
     * Only payEarnest has a setter. The other three fields can only be read through this class.
     */
    public static class DataBean implements Serializable {

        private List<AllocationListBean> allocationList;
        private PayEarnestOrBackIntentionBean payEarnest;
        private ResultShDealReportBean shDealReport;
        private ShEarnestBean shEarnest;

        public List<AllocationListBean> getAllocationList() {
            return allocationList;
        }

        public PayEarnestOrBackIntentionBean getPayEarnest() {
            return payEarnest;
        }

        public void setPayEarnest(PayEarnestOrBackIntentionBean payEarnest) {
            this.payEarnest = payEarnest;
        }

        public ResultShDealReportBean getShDealReport() {
            return shDealReport;
        }

        public ShEarnestBean getShEarnest() {
            return shEarnest;
        }
    }
}
