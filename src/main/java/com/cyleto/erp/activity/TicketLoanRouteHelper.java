/*
 * Opens the invoice-application approval page for a business item through UIHelper.
 */
package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.BusinessBean;

public class TicketLoanRouteHelper {
    /**
     * 打开开票申请审批页
     */
    public static void startActivity(Activity context, BusinessBean businessBean) {
        UIHelper.showMakeOutInvoiceCommApproval(context, businessBean);
    }
}
