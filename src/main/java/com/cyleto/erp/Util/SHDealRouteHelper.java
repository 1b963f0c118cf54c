/*
 * Routes a deal-workflow item to its approval or edit screen according to its varStatus string,
 * the same way the business helper does. Approval statuses open one of two UIHelper approval
 * screens with a fixed title and flag, refused statuses reopen the deal report editor in update
 * mode, and any other status opens nothing.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.Intent;

import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.bean.BusinessBean;

/**
 * 成交类
 */

public class SHDealRouteHelper {
    /**
     * A null varStatus throws NullPointerException from the switch; unknown statuses reach default
     * and are ignored.
     */
    public static void startActivity(Activity activity, BusinessBean bean) {

        switch (bean.varStatus) {
            case "oa_status_deal_areaManager":
            case "oa_status_deal_sign_pass":
                UIHelper.showSHDealApproval(activity, bean.taskId,bean.processInstanceId,  bean.varStatus,"成交审批",true);
                break;
            case "oa_status_helper_sign_pass":
                UIHelper.showSHDealCommissionApproval(activity, bean.taskId,bean.processInstanceId,  bean.varStatus,"收佣审批",true);
                break;

            case "oa_status_fins":
                // The finance step is the only route here that passes false as the last flag;
                // every other approval route passes true.
                UIHelper.showSHDealCommissionApproval(activity, bean.taskId,bean.processInstanceId,  bean.varStatus,"财务审批",false);
                break;

            // Both refused statuses reopen the report editor with isUpData set to true so it edits
            // the existing record instead of creating one.
            case "oa_status_deal_refused":
            case "oa_status_return_refused":
                Intent intent = new Intent(activity,ChengJiaoBaoGaoSetActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("processInstanceId", bean.processInstanceId);
                intent.putExtra("isUpData", true);
                activity.startActivity(intent);

                break;

            case "oa_status_deal_whether_succ":
                UIHelper.showSHDealApproval(activity, bean.taskId, bean.processInstanceId, bean.varStatus,"交易是否成功",true);
                break;
            case "oa_status_helper_areaManager":
                UIHelper.showSHDealCommissionApproval(activity, bean.taskId,bean.processInstanceId,  bean.varStatus,"收佣审批",true);
                break;

            case "oa_status_areaManager":
                UIHelper.showSHDealApproval(activity, bean.taskId,bean.processInstanceId,  bean.varStatus,"成交审批",true);
                break;

            default:
                break;
        }
    }
}
