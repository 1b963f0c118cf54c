/*
 * Assembles an audit request by copying ids, workflow task data and two receipts out of a
 * ResultSignDetailBean and a ViewShProcessApprovalDetailBundleBean. The static
 * convertToCommissionAuditBean does all of the work. It first allocates the act bean and both
 * receipt beans and then fills them from the source data. As a result, the returned object's act,
 * laReceipt and buReceipt are non-null even when a source receipt is absent. Pay dates are
 * normalised on the way, and receiptStatus is copied for just two workflow statuses; the other
 * members are plain accessors.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.RegexUtils;
import com.quick.core.util.common.DateUtil;

/*
 * 诚意金尾款凭单 审核  请求
 * */

public class RequestShEarnestAuditThirdBean {

    /**
     * This and id are both read from the same shDealReport object in the converter.
     */
    private String earnestId;
    private String id;
    private String status;
    /**
     * The converter always writes the fixed string "0" here.
     */
    private String brokerageGateway;

    /**
     * Filled from the same bundle value as act.procInsId, so the two are equal after conversion
     * unless a caller changes one.
     */
    private String processInstanceId;
    /**
     * Left null by the converter unless the workflow status matches one of the two
     * commission-audit values checked at its end.
     */
    private String receiptStatus;
    private RequestReceiptBean laReceipt;
    private RequestReceiptBean buReceipt;
    private RequestActBean act;

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrokerageGateway() {
        return brokerageGateway;
    }

    public void setBrokerageGateway(String brokerageGateway) {
        this.brokerageGateway = brokerageGateway;
    }


    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public RequestReceiptBean getLaReceipt() {
        return laReceipt;
    }

    public void setLaReceipt(RequestReceiptBean laReceipt) {
        this.laReceipt = laReceipt;
    }

    public RequestReceiptBean getBuReceipt() {
        return buReceipt;
    }

    public void setBuReceipt(RequestReceiptBean buReceipt) {
        this.buReceipt = buReceipt;
    }

    public void setAct(RequestActBean act) {
        this.act = act;
    }

    public RequestActBean getAct() {
        return act;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Not set by convertToCommissionAuditBean; it stays null unless a caller sets it.
     */
    private String thirdGateway;

    public void setThirdGateway(String thirdGateway) {
        this.thirdGateway = thirdGateway;
    }

    public String getThirdGateway() {
        return thirdGateway;
    }


    /**
     * Precondition: resultBean, its getData() result and that data's shDealReport must be
     * non-null, since all are dereferenced without checks; bundleBean must be non-null too. A null
     * laReceipt or buReceipt is tolerated and leaves the matching request receipt as freshly
     * constructed.
     */
    public static RequestShEarnestAuditThirdBean convertToCommissionAuditBean(ResultSignDetailBean resultBean, ViewShProcessApprovalDetailBundleBean bundleBean) {
        RequestShEarnestAuditThirdBean contractBean = new RequestShEarnestAuditThirdBean();
        // The nested beans are created before any copying because every later step writes through
        // getAct(), getLaReceipt() and getBuReceipt().
        contractBean.setAct(new RequestActBean());
        contractBean.setLaReceipt(new RequestReceiptBean());
        contractBean.setBuReceipt(new RequestReceiptBean());

        contractBean.setId(resultBean.getData().getShDealReport().getId());
        contractBean.setEarnestId(resultBean.getData().getShDealReport().getEarnestId());
        contractBean.getAct().setTaskId(bundleBean.getActTaskId());
        contractBean.getAct().setProcInsId(bundleBean.getActProcInsId());

        contractBean.setStatus(bundleBean.getVarStatus());
        contractBean.setBrokerageGateway("0");
        contractBean.setProcessInstanceId(bundleBean.getActProcInsId());


        // Each receipt field is copied one to one, except payDate, which is reformatted below.
        ResultReceiptBean laReceipt = resultBean.getData().getLaReceipt();
        if (laReceipt != null) {
            contractBean.getLaReceipt().setPayer(laReceipt.getPayer());
            contractBean.getLaReceipt().setPayMethod(laReceipt.getPayMethod());
            // A null or empty pay date is skipped, leaving payDate null. A value that
            // RegexUtils.checkNum accepts is reformatted with DateUtil.DateFormat_24. Any other
            // value is kept as is if it contains ":" anywhere, or gets " 00:00:00" appended.
            if (!TextUtils.isEmpty(laReceipt.getPayDate())) {
                if (RegexUtils.checkNum(laReceipt.getPayDate())) {
                    contractBean.getLaReceipt().setPayDate(DateUtil.convertDate(laReceipt.getPayDate(), DateUtil.DateFormat_24));
                } else {
                    contractBean.getLaReceipt().setPayDate(laReceipt.getPayDate().contains(":") ? laReceipt.getPayDate() : laReceipt.getPayDate().concat(" 00:00:00"));
                }
            }
            contractBean.getLaReceipt().setPayMoney(laReceipt.getPayMoney());
            contractBean.getLaReceipt().setBeneficiaryBank(laReceipt.getBeneficiaryBank());
            contractBean.getLaReceipt().setAccountName(laReceipt.getAccountName());
            contractBean.getLaReceipt().setCard(laReceipt.getCard());
            contractBean.getLaReceipt().setPhoto(laReceipt.getPhoto());
            contractBean.getLaReceipt().setBrokerageDiscountPhoto(laReceipt.getBrokerageDiscountPhoto());
            contractBean.getLaReceipt().setRemarks(laReceipt.getRemarks());
            contractBean.getLaReceipt().setCollectEarnestPhoto(laReceipt.getCollectEarnestPhoto());
        }

        ResultReceiptBean buReceipt = resultBean.getData().getBuReceipt();
        if (buReceipt != null) {
            contractBean.getBuReceipt().setPayer(buReceipt.getPayer());
            contractBean.getBuReceipt().setPayMethod(buReceipt.getPayMethod());
            // The bu receipt's pay date takes the same three-way path as the la receipt's, so both
            // receipts are treated alike.
            if (!TextUtils.isEmpty(buReceipt.getPayDate())) {
                if (RegexUtils.checkNum(buReceipt.getPayDate())) {
                    contractBean.getBuReceipt().setPayDate(DateUtil.convertDate(buReceipt.getPayDate(), DateUtil.DateFormat_24));
                } else {
                    contractBean.getBuReceipt().setPayDate(buReceipt.getPayDate().contains(":") ? buReceipt.getPayDate() : buReceipt.getPayDate().concat(" 00:00:00"));
                }
            }
            contractBean.getBuReceipt().setPayMoney(buReceipt.getPayMoney());
            contractBean.getBuReceipt().setBeneficiaryBank(buReceipt.getBeneficiaryBank());
            contractBean.getBuReceipt().setAccountName(buReceipt.getAccountName());
            contractBean.getBuReceipt().setCard(buReceipt.getCard());
            contractBean.getBuReceipt().setPhoto(buReceipt.getPhoto());
            contractBean.getBuReceipt().setBrokerageDiscountPhoto(buReceipt.getBrokerageDiscountPhoto());
            contractBean.getBuReceipt().setRemarks(buReceipt.getRemarks());
            contractBean.getBuReceipt().setCollectEarnestPhoto(buReceipt.getCollectEarnestPhoto());
        }


        // The constant is on the left of each equals, so a null varStatus simply fails both tests;
        // for every other status receiptStatus stays null.
        if ("sh_status_leader_commission_audit".equals(bundleBean.getVarStatus()) || "sh_status_wait_fins_commission_audit".equals(bundleBean.getVarStatus())) {
            contractBean.setReceiptStatus(resultBean.getData().getShDealReport().getReceiptStatus());
        }

        return contractBean;
    }
}
