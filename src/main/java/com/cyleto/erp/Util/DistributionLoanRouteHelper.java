/*
 * Opens the loan detail screen for a business record unless its status must be handled on PC.
 */
package com.cyleto.erp.Util;

import android.app.Activity;

import com.cyleto.erp.bean.BusinessBean;

/**
 * 根据业务状态处理借款详情页跳转
 */
public class DistributionLoanRouteHelper {

    public static void startActivity(Activity activity, BusinessBean businessBean) {
        // Refused and manager-approval statuses only show a toast; any other status, cashier
        // included, opens the detail page. A null varStatus makes this string switch throw.
        switch (businessBean.varStatus) {
            case "oa_status_refuse":
            case "oa_manager_approver":
                ToastUtil.showToast("请在PC端操作");
                break;
            case "oa_cashier_approver":
            default:
                UIHelper.showDistributionLoanCommDetail(activity, businessBean);
        }
    }

}
