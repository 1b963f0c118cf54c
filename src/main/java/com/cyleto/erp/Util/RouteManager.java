/*
 * Turns push-notification JSON into navigation. jump reads the payload and skips type "2"
 * messages. Otherwise it opens a daily-paper web page, a business-message list or detail screen,
 * or hands an approval to approve. approve splits a pipe-delimited "key:value" string into task
 * fields and stops when the task assignee differs from the logged-in user. It then picks a screen
 * by keyword in the process name and, for second-hand flows, by varStatus. Every screen is started
 * from the activity AppManager reports as current at that moment, and the class is a lazily
 * created singleton reached through getInstance.
 */
package com.cyleto.erp.Util;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.cyleto.erp.activity.CommonApplyDetailActivity;
import com.cyleto.erp.activity.QuickWebLoader;
import com.cyleto.erp.activity.approve.cfd.ApproveChangeWorkDetailActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveClericalDetail;
import com.cyleto.erp.activity.approve.cfd.ApproveSignErrorDetailActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveTimeOffDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.ApproveDealReportDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao.ApproveReimburseDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveCashDistributorBillsDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveDistributorBillsDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao.ApproveSaleTicketDetialActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen.ApprovesaleCommissionDetailActivity;
import com.cyleto.erp.activity.message.BusinessDetialActivity;
import com.cyleto.erp.activity.message.BusinessMessageActivity;
import com.cyleto.erp.bean.BasePushBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.jsbridge.bean.QuickBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要管理应用的跳转入口（推送消息、审批流程）
 */

public class RouteManager {

    /**
     * Holds the string constants "login" and "appStart". With SOURCE retention the annotation
     * itself is dropped at compile time, so only these constant values exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Jump {
        String login = "login";
        String appStart = "appStart";
    }

    /**
     * Holder-class singleton: the JVM initializes SingletonHolder, and with it INSTANCE, only on
     * the first getInstance call, and class initialization is serialized by the JVM, so only one
     * instance is ever built.
     */
    private static class SingletonHolder {
        private static final RouteManager INSTANCE = new RouteManager();
    }

    public static RouteManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain the router.
     */
    private RouteManager() {
    }

    /**
     * 根据推送消息的内容跳转到对应页面
     *
     * @param how 推送消息的json内容
     */
    public void jump(String how) {
        // bean may be null, for example when parsing fails. The condition below still lets a null
        // bean through as long as the raw text is non-empty, so the JSON branch must cope with a
        // missing type.
        BasePushBean bean = GsonUtil.toBean(how, BasePushBean.class);
        //类型为2的消息不跳转
        if ((bean == null || !"2".equals(bean.getType())) && !TextUtils.isEmpty(how)) {
			// Any malformed JSON throws JSONException from the constructor below. It is only
			// printed, and no screen opens.
			try {
				JSONObject customJson = new JSONObject(how);

				// Reads "mykey" when present but does not use the value, so it has no effect on
				// which screen opens.
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
				// The presence of "relateId" decides between a specific target (detail, approval
				// or daily paper) and the generic message list in the final else.
				if (customJson.has("relateId")) {
					// The type comes from the parsed bean, not from customJson. When bean is null,
					// type is null and the "18" branch is skipped.
					String type = bean != null ? bean.getType() : null;
					if ("18".equals(type)) {
						String relateId = customJson.optString("relateId");
						// Every navigation step fetches the current activity again from AppManager
						// rather than caching it, so the screen is launched from whatever activity
						// is on top at that moment.
						Intent mintent = new Intent(AppManager.getAppManager()
								.currentActivity(), QuickWebLoader.class);
						// Example: relateId "42" and stored user_id "u1" give
						// "/m/oa/dailyPaper/view?associateNotifyId=42&pageNo=1&pageSize=10&type=1&currentUserId=u1"
						// before handleUrl. A missing user_id leaves currentUserId empty.
						String urls = "/m/oa/dailyPaper/view?associateNotifyId=" + relateId +
								"&pageNo=1&pageSize=10&type=1&currentUserId=";
						String url = StrOperateUtils.handleUrl(urls + SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
						// The relative URL is turned into a full address by handleUrl above.
						// QuickBean carries it to QuickWebLoader through the "bean" extra.
						QuickBean bean1 = new QuickBean(url);
						// loginInterface is a static field, so this assignment replaces the
						// handler for every QuickBean, not just bean1. It is set before
						// startActivity so the web page finds it already in place.
						QuickBean.loginInterface = new LoginInterfaceImpl(AppManager.getAppManager().currentActivity());
						mintent.putExtra("bean", bean1);
						mintent.putExtra("isShowTitle", false);
						AppManager.getAppManager().currentActivity().startActivity(mintent);
					}

					else {
						// optString returns "" for a missing key, so equals and contains below
						// cannot hit a null. A message without "isApproval" simply falls through
						// to the title check.
						String isApproval = customJson.optString("isApproval");
						String procDefName = customJson.optString("procDefName");
						// Approval routing needs all three conditions: isApproval exactly "true",
						// a non-empty procDefName, and a name without "二手成交". For example,
						// procDefName "请假审批" with isApproval "true" goes to approve, while
						// "二手成交流程" falls to the title check.
						if (isApproval.equals("true") && !procDefName.contains("二手成交") &&
								!TextUtils.isEmpty(procDefName)) {
							String relateId = customJson.optString("relateId");
							String common = customJson.optString("common");
							// The Dao is built on the current activity for this single call.
							Dao dao = new Dao(AppManager.getAppManager().currentActivity());
							Map<String, String> map = new HashMap<>();
							map.put("oaNotifyId", relateId);
							// Calls the message-detail path with the notification's relateId as
							// oaNotifyId before navigating. The same call is made in the
							// daily-paper branch below but not in the type "18" branch.
							dao.get("/m/oa/user/getMessageDetail", map);
							// procDefName becomes approve's type, which drives the keyword
							// dispatch. "common" carries the pipe-delimited task fields; a missing
							// key yields "", which leaves every field empty.
							approve(procDefName, common);
						}

						else if (customJson.optString("title").contains("的日报")) {
							String relateId = customJson.optString("relateId");
							Dao dao = new Dao(AppManager.getAppManager().currentActivity());
							Map<String, String> map = new HashMap<>();
							map.put("oaNotifyId", relateId);
							dao.get("/m/oa/user/getMessageDetail", map);
							// Builds the same daily-paper URL and web-loader intent as the type
							// "18" branch, including the static loginInterface assignment.
							Intent mintent = new Intent(AppManager.getAppManager()
									.currentActivity(), QuickWebLoader.class);
							String urls = "/m/oa/dailyPaper/view?associateNotifyId=" + relateId +
									"&pageNo=1&pageSize=10&type=1&currentUserId=";
							String url = StrOperateUtils.handleUrl(urls + SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
							QuickBean beans1 = new QuickBean(url);
							QuickBean.loginInterface = new LoginInterfaceImpl(AppManager.getAppManager().currentActivity());
							mintent.putExtra("bean", beans1);
							mintent.putExtra("isShowTitle", false);
							AppManager.getAppManager().currentActivity().startActivity(mintent);
						}

						else {
							String relateId = customJson.optString("relateId");
							// Fallback for messages that have a relateId but are neither type
							// "18", approvals, nor daily papers. It opens the detail screen keyed
							// by relateId as "ids".
							Intent intent = new Intent(AppManager.getAppManager().currentActivity(), BusinessDetialActivity.class);
							intent.putExtra("ids", relateId);
							// Only this branch adds FLAG_ACTIVITY_NEW_TASK; the other launches in
							// jump use the default flags.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							AppManager.getAppManager().currentActivity().startActivity(intent);
						}
					}
				}

				else {
					// Messages without relateId have no single target, so the generic business
					// message list opens instead.
					Intent intent = new Intent(AppManager.getAppManager().currentActivity(), BusinessMessageActivity.class);
					AppManager.getAppManager().currentActivity().startActivity(intent);
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
    }

    /**
     * type is a process-definition name matched by substring. content is a "|"-separated list of
     * "key:value" segments and must be non-null, because split is called on it directly. Fields
     * missing from content stay "", and every screen below receives those empty strings.
     */
    public void approve(String type, String content) {
        String procInsId = "";//流程实例ID
        String taskId = "";//任务实例ID
        String taskName = "";//流程名称
        String id = "";
        String nodeName = "";
        String varStatus = "";
        String status = "";
        String taskAssigneeId = "";
        String comment = "";
        String procDefKey = "";
        String saleUnitId = "";
        // The pipe is escaped because split takes a regex, where a bare "|" is an empty
        // alternation and would split between every character. For example,
        // "procInsId:P1|taskId:T9|varStatus:partial_loan" gives three segments.
        String[] data = content.split("\\|");
        if (data != null && data.length > 0) {
            for (String s : data) {
                // Each segment is tested against the keys in this order, and the first key it
                // contains wins. Because "varStatus:" is tested before "status:", a segment
                // "varStatus:x" never sets status. The length test skips a bare key such as
                // "taskId:" with no value, leaving the field "". The value is everything after the
                // key, so "taskId:T9" gives "T9".
                if (!TextUtils.isEmpty(s) && s.contains("procInsId:") && s.length() > "procInsId:".length()) {
                    procInsId = s.substring(s.indexOf("procInsId:") + "procInsId:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("taskId:") && s.length() > "taskId:".length()) {
                    taskId = s.substring(s.indexOf("taskId:") + "taskId:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("taskName:") && s.length() > "taskName:".length()) {
                    taskName = s.substring(s.indexOf("taskName:") + "taskName:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("entityId:") && s.length() > "entityId:".length()) {
                    id = s.substring(s.indexOf("entityId:") + "entityId:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("nodeName:") && s.length() > "nodeName:".length()) {
                    nodeName = s.substring(s.indexOf("nodeName:") + "nodeName:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("varStatus:") && s.length() > "varStatus:".length()) {
                    varStatus = s.substring(s.indexOf("varStatus:") + "varStatus:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("taskAssigneeId:") && s.length() > "taskAssigneeId:".length()) {
                    taskAssigneeId = s.substring(s.indexOf("taskAssigneeId:") + "taskAssigneeId:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("status:") && s.length() > "status:".length()) {
                    status = s.substring(s.indexOf("status:") + "status:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("comment:") && s.length() > "comment:".length()) {
                    comment = s.substring(s.indexOf("comment:") + "comment:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("procDefKey:") && s.length() > "procDefKey:".length()) {
                    procDefKey = s.substring(s.indexOf("procDefKey:") + "procDefKey:".length());
                } else if (!TextUtils.isEmpty(s) && s.contains("saleUnitId:") && s.length() > "saleUnitId:".length()) {
                    saleUnitId = s.substring(s.indexOf("saleUnitId:") + "saleUnitId:".length());
                }
            }
        }
        // The permission check below runs only when both the assignee from content and the local
        // user id are non-empty. If either is missing, navigation proceeds without comparing them.
        String UserId = Utils.userId(AppManager.getAppManager().currentActivity());
        if (!TextUtils.isEmpty(taskAssigneeId) && !TextUtils.isEmpty(UserId)) {
            // A different assignee shows a toast and returns before any intent is started.
            if (!taskAssigneeId.equals(UserId)) {
                ToastUtil.showToast("无权限审批该条数据");
                return;
            }
        }

        // The intent has no target class yet; each branch below sets one. These four extras are
        // shared by every Intent-based branch. Note that the "taskName" extra carries nodeName,
        // while the parsed taskName is used only as the title in the common-process branch.
        Intent intent = new Intent();
        intent.putExtra("procInsId", procInsId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", nodeName);
        intent.putExtra("id", id);

        // Checked before any keyword. The test is a substring of "pcommon_process", so procDefKey
        // "pcommon_process" matches. After this, keywords in type are tried top to bottom, and a
        // name containing several keywords goes to the first listed, for example "请假用印" to the
        // time-off screen.
        if (!TextUtils.isEmpty(procDefKey) && "pcommon_process".contains(procDefKey)) {
            intent.putExtra("title", taskName);
            intent.putExtra("type", "2");
            intent.setClass(AppManager.getAppManager().currentActivity(), CommonApplyDetailActivity.class);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("请假")) {
            // "isView" "0" is passed only to the time-off screen.
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveTimeOffDetailActivity.class);
            intent.putExtra("isView", "0");
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("用印")) {
            // The same ApproveClericalDetail screen serves both 用印 and 离职. The "detailtype" extra
            // ("stamap" or "desert") tells them apart.
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveClericalDetail.class);
            intent.putExtra("detailtype", "stamap");
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("调班")) {
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveChangeWorkDetailActivity.class);
            intent.putExtra("detailtype", "changework");
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("离职")) {
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveClericalDetail.class);
            intent.putExtra("detailtype", "desert");
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("考勤")) {
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveSignErrorDetailActivity.class);
            intent.putExtra("detailtype", "stamap");
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("新房")) {
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveDealReportDetailActivity.class);
            intent.putExtra("detailtype", "changework");
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("开票")) {
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveSaleTicketDetialActivity.class);
            intent.putExtra("detailtype", "changework");
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("分销放款")) {
            // The cashier-approver and partial-loan stages open the cash distributor screen. Any
            // other varStatus, including "", opens the regular distributor bills screen. Both
            // receive varStatus as "status".
            if (varStatus.equals("oa_cashier_approver") || varStatus.equals("partial_loan")) {
                intent.setClass(AppManager.getAppManager().currentActivity(), ApproveCashDistributorBillsDetailActivity.class);
                intent.putExtra("detailtype", "changework");
                intent.putExtra("comment", comment);
                intent.putExtra("status", varStatus);
                AppManager.getAppManager().currentActivity().startActivity(intent);
            } else {
                intent.setClass(AppManager.getAppManager().currentActivity(), ApproveDistributorBillsDetailActivity.class);
                intent.putExtra("detailtype", "changework");
                intent.putExtra("comment", comment);
                intent.putExtra("status", varStatus);
                AppManager.getAppManager().currentActivity().startActivity(intent);

            }
        } else if (type.contains("修改应回") || type.contains("强制结佣") || type.contains("修改基础佣金审批") || type.contains("追加佣金审批")) {
            // Any of these four commission-related keywords opens the same commission screen, with
            // only the common extras plus comment.
            intent.setClass(AppManager.getAppManager().currentActivity(), ApprovesaleCommissionDetailActivity.class);
            intent.putExtra("comment", comment);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("报销")) {
            intent.putExtra("comment", comment);
            intent.setClass(AppManager.getAppManager().currentActivity(), ApproveReimburseDetailActivity.class);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } else if (type.contains("房源归属") || type.contains("聚焦") || type.contains("房态")
                || type.contains("验真") || type.contains("钥匙") || type.contains("有效")
                || type.contains("出售委托")) {
            // shChangeHouse is the starting value. The nested checks below repeat the outer
            // keyword order, so the first keyword present in type picks the approval kind.
            int md = ShBusinessApprovalType.shChangeHouse;
            if (type.contains("房源归属")) {
                md = ShBusinessApprovalType.shChangeHouse;
            } else if (type.contains("聚焦")) {
                md = ShBusinessApprovalType.houseFocus;
            } else if (type.contains("房态")) {
                md = ShBusinessApprovalType.houseStatusChange;
            } else if (type.contains("验真")) {
                // A verification task at the "beginuser_audit" stage cannot be handled here. It
                // shows a toast and returns without opening anything.
                if ("beginuser_audit".equals(varStatus)) {
                    ToastUtil.showToast("请在PC端上操作");
                    return;
                } else {
                    md = ShBusinessApprovalType.houseAuth;
                }
            } else if (type.contains("钥匙")) {
                md = ShBusinessApprovalType.keyOwner;
            } else if (type.contains("有效")) {
                md = ShBusinessApprovalType.houseValid;
            } else if (type.contains("出售委托")) {
                md = ShBusinessApprovalType.saleDelegate;
            }
            // Unlike the branches above, this uses a bundle bean passed to UIHelper rather than
            // the shared intent. setOnlyShowDetail(false) is fixed for every push-opened approval
            // in this group.
            UIHelper.showShBusinessCommApproval(AppManager.getAppManager().currentActivity(),
                    new ViewShBusinessCommApprovalBundleBean()
                            .setType(md)
                            .setItemId(id)
                            .setActProcInsId(procInsId)
                            .setActTaskId(taskId)
                            .setOnlyShowDetail(false)
            );
        } else if (type.contains("外出申请") || type.contains("薪资报表") || type.contains("冲账") ||
                type.contains("借款") || type.contains("资产") || type.contains("奖金") ||
                type.contains("流水") || type.contains("提取历史") || type.contains("资金调拨")
                || type.contains("提成")
                || type.contains("房价变更") || type.contains("项目") || type.contains("付款申请")
                || type.contains("还款申请")

        ) {
            // outForWork is the starting value. Of the outer keywords, only "付款申请" has no nested
            // test, so it reaches the final else as payApply.
            int md = CommApprovalType.outForWork;
            if (type.contains("外出申请")) {
                md = CommApprovalType.outForWork;
            } else if (type.contains("流水")) {
                md = CommApprovalType.cashFlow;
            } else if (type.contains("提取历史")) {
                md = CommApprovalType.extract;
            } else if (type.contains("薪资报表")) {
                md = CommApprovalType.salaryReport;
            } else if (type.contains("借款")) {
                md = CommApprovalType.loanApply;
            } else if (type.contains("资金调拨")) {
                md = CommApprovalType.fundsTransfer;
            } else if (type.contains("冲账")) {
                md = CommApprovalType.offsetAccount;

            }
            //房价变更
            else if (type.contains("房价变更")) {
                md = CommApprovalType.changeHousePrice;

            } else if (type.contains("还款")) {
                // Tests "还款" while the outer condition tests "还款申请". Any name that reached here
                // through "还款申请" therefore matches this test.
                md = CommApprovalType.repayment;
            } else if (type.contains("奖金")) {
                md = CommApprovalType.bonus;
            } else if (type.contains("提成")) {
                md = CommApprovalType.commission;
            } else if (type.contains("项目")) {
                md = CommApprovalType.project;
                // The project screen is the only one in this group that gets saleUnitId. It opens
                // here and returns, so the shared call at the end is skipped.
                UIHelper.showCommWaitApprovalDetail(AppManager.getAppManager().currentActivity(),
                        new ViewCommWaitApprovalBundleBean()
                                .setType(md)
                                .setViewId(id)
                                .setSaleUnitId(saleUnitId)
                                .setProcessInstanceId(procInsId)
                                .setActTaskId(taskId)
                                .setWaitApprovalStatus(varStatus)
                                .setApprovalHistoryOther(comment)
                                .setApprovalStateLabel(nodeName)
                                .setHistory(false)
                );
                return;
            } else if (type.contains("资产")) {
                md = CommApprovalType.assets;
                // activity and bundleBean are assigned once, so the click listeners below can
                // capture them directly.
                FragmentActivity activity = AppManager.getAppManager().currentActivity();
                ViewCommWaitApprovalBundleBean bundleBean = new ViewCommWaitApprovalBundleBean()
                        .setType(md)
                        .setViewId(id)
                        .setActProcDefKey(procDefKey)
                        .setProcessInstanceId(procInsId)
                        .setActTaskId(taskId)
                        .setApprovalHistoryOther(comment)
                        .setWaitApprovalStatus(varStatus)
                        .setApprovalStateLabel(nodeName);
                // Purchase and allocation requests show a one-button dialog with the "请在PC端上审批"
                // message. Tapping it opens the same detail with setHistory(true). The method then
                // returns, so the detail never opens with history false for these two keys.
                if ("oa_assets_purchase".equals(procDefKey)) {
                    new ConfirmDialog(activity).render("请在PC端上审批采购申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showCommWaitApprovalDetail(activity, bundleBean.setHistory(true));
                        }
                    }).setSingleBtn().show();
                    return;
                } else if ("oa_assets_allocate".equals(procDefKey)) {
                    new ConfirmDialog(activity).render("请在PC端上审批调拨申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showCommWaitApprovalDetail(activity, bundleBean.setHistory(true));
                        }
                    }).setSingleBtn().show();
                    return;
                }
                // Any other asset procDefKey, including "", opens the detail directly with history
                // false.
                UIHelper.showCommWaitApprovalDetail(activity
                        , bundleBean.setHistory(false)
                );
                return;
            } else {
                md = CommApprovalType.payApply;
            }
            // Shared launch for every type in this group except 项目 and 资产, which returned earlier.
            // md holds the kind chosen above, for example CommApprovalType.cashFlow for a name
            // containing "流水".
            UIHelper.showCommWaitApprovalDetail(AppManager.getAppManager().currentActivity(),
                    new ViewCommWaitApprovalBundleBean()
                            .setType(md)
                            .setViewId(id)
                            .setProcessInstanceId(procInsId)
                            .setActTaskId(taskId)
                            .setWaitApprovalStatus(StrOperateUtils.handleEmptyData(varStatus, ""))
                            .setApprovalHistoryOther(comment)
                            .setApprovalStateLabel(nodeName)
                            .setHistory(false)
            );
        } else if (type.contains("二手流程") && !TextUtils.isEmpty(varStatus)) {
            // Requires a non-empty varStatus; a 二手流程 with empty varStatus matches no branch and
            // nothing opens. If type matches none of the keywords at all, the intent built above
            // is never started either. The "notOpera" status is checked before any varStatus
            // stage.
            if ("notOpera".equals(status)) {//非当前操作人
                // The locals were reassigned in the parsing loop, so they are not effectively
                // final. Final copies are needed for the anonymous listener to capture them.
                final String finalTaskId1 = taskId;
                final String finalProcInsId1 = procInsId;
                final String finalVarStatus1 = varStatus;
                final String finalNodeName = nodeName;
                final String finalStatus = status;
                new ConfirmDialog(AppManager.getAppManager().currentActivity())
                        .render("请到签约管理中进行操作，是否继续查看详情？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs only after the user confirms. In this path finalStatus is
                                // always "notOpera", so the detail opens with
                                // setHasShowAction(false) and setIsNotOpera("true").
                                UIHelper.showShProcessApprovalDetail(AppManager.getAppManager().currentActivity(),
                                        new ViewShProcessApprovalDetailBundleBean()
                                                .setActTaskId(finalTaskId1)
                                                .setActProcInsId(finalProcInsId1)
                                                .setVarStatus(finalVarStatus1)
                                                .setHasShowAction(!"notOpera".equals(finalStatus))
                                                .setIsNotOpera("notOpera".equals(finalStatus) ? "true" : null)
                                                .setTaskName(finalNodeName)
                                );
                            }
                        })
                        .show();
            } else if ("sh_status_upload_contract_receipt".equals(varStatus)) {//上传合同及收据
                // For the upload contract-and-receipt stage, opens the confirm screen with the
                // action area hidden (setHasShowAction(false)).
                UIHelper.showConfirmIntent(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(false)
                                .setTaskName(nodeName)
                );
            } else if ("sh_status_earnest_refund_form".equals(varStatus)
                    ||
                    "sh_status_earnest_refund_form_again".equals(varStatus)
                    ) {//退订金单
                // Both first and repeat earnest-refund stages open the return-deposit screen. It
                // gets the raw procInsId and taskId with the fixed flag true and an empty final
                // argument.
                UIHelper.showAddReturnDeposit(AppManager.getAppManager().currentActivity(), procInsId,
                        taskId, true, "");
            } else if ("sh_status_intention_money_refund_form".equals(varStatus)) {//退意向
                // The intention-money refund stage and the later
                // "sh_status_intention_money_form_again" stage both open showAddReturnIntent with
                // identical arguments.
                UIHelper.showAddReturnIntent(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(false)
                                .setTaskName(nodeName)
                );
            } else if (
                    ("third_contract_audit".equals(varStatus)
                            ||
                            "third_contract_form_again".equals(varStatus)
                            ||
                            "third_allocation_audit".equals(varStatus)
                    )
                    ) {//签署三方合同
                // Only "third_contract_audit" opens the new three-party contract screen directly.
                // The other two stages first show a confirmation dialog.
                if ("third_contract_audit".equals(varStatus)) {
                    UIHelper.showNewSignThirdContract(AppManager.getAppManager().currentActivity(),
                            new ViewAddSignBundleBean()
                                    .setTaskId(taskId)
                                    .setProcessInstanceId(procInsId)
                                    .setStatus(varStatus)
                                    .setStatusLabel(nodeName)
                    );
                } else {
                    // Final copies for the listener, for the same reason as in the notOpera
                    // branch. On confirm, the same screen opens with the same four values as the
                    // direct path above.
                    final String finalTaskId = taskId;
                    final String finalProcInsId = procInsId;
                    final String finalVarStatus = varStatus;
                    final String finalTaskName = nodeName;
                    new ConfirmDialog(AppManager.getAppManager().currentActivity())
                            .render("当前移动端版本不支持修改业绩分成，是否继续？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIHelper.showNewSignThirdContract(AppManager.getAppManager().currentActivity(),
                                            new ViewAddSignBundleBean()
                                                    .setTaskId(finalTaskId)
                                                    .setProcessInstanceId(finalProcInsId)
                                                    .setStatus(finalVarStatus)
                                                    .setStatusLabel(finalTaskName)
                                    );
                                }
                            })
                            .show();
                }
            } else if ("third_contract_form".equals(varStatus)) {//签署三方合同
                // "third_contract_form" uses the older SignThirdContractBean builder with a fixed
                // title and third-gateway "3". It does not take nodeName.
                UIHelper.showSignThirdContract(AppManager.getAppManager().currentActivity(), new SignThirdContractBean.Builder()
                        .setTitle("签署三方合同")
                        .setStatus(varStatus)
                        .setThirdGateway("3")
                        .setActProcInsId(procInsId)
                        .setActTaskId(taskId)
                        .create());
            } else if ("sh_status_contract_commission_audit".equals(varStatus)) {//修改业绩分成
                // The commission-split stage opens showAddShProcessCommission with the flag true.
                // The receipt stages below use the same screen with false.
                UIHelper.showAddShProcessCommission(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(false)
                                .setTaskName(nodeName)
                        , true
                );
            } else if ("sh_status_all_intention_again".equals(varStatus)) {//修改意向信息
                // For the "sh_status_all_intention_again" stage, opens the intention-info screen
                // with the action area hidden.
                UIHelper.showAddIntentionInfo(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(false)
                                .setTaskName(nodeName)
                );
            } else if ("sh_status_write_add_brokerage_again".equals(varStatus)) {//修改追加佣金单
                // For the "sh_status_write_add_brokerage_again" stage, opens showNewAddIntent with
                // the action area hidden.
                UIHelper.showNewAddIntent(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(false)
                                .setTaskName(nodeName)
                );
            } else if ("sh_status_intention_money_form_again".equals(varStatus)) {//修改意向金
                UIHelper.showAddReturnIntent(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(false)
                                .setTaskName(nodeName)
                );
            } else if ("oa_status_receipt_again".equals(varStatus)
                    ||
                    "oa_status_receipt_part".equals(varStatus)
                    ) {//续收定金
                // Both "oa_status_receipt_again" and "oa_status_receipt_part" open the commission
                // screen with the flag false.
                UIHelper.showAddShProcessCommission(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(false)
                                .setTaskName(nodeName)
                        , false
                );
            } else if (
                    "sh_status_earnest_sign".equals(varStatus)
                            ||
                            "sh_status_earnest_sign_again".equals(varStatus)
                            ||
                            "sh_status_fin_confirm_success".equals(varStatus)
                    ) {//提交定金单
                // Deposit signing, re-signing and the finance-confirmed stage open showAddDeposit.
                // It is given procInsId and varStatus but not taskId.
                UIHelper.showAddDeposit(AppManager.getAppManager().currentActivity(),
                        procInsId, varStatus, true);
            } else {//非上面特殊流程跳转详情页面
                // Any other non-empty varStatus opens the generic detail. Because the notOpera
                // case was handled first, status here is never "notOpera", so
                // setHasShowAction(true) and setIsNotOpera(null) are what is passed.
                UIHelper.showShProcessApprovalDetail(AppManager.getAppManager().currentActivity(),
                        new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(taskId)
                                .setActProcInsId(procInsId)
                                .setVarStatus(varStatus)
                                .setHasShowAction(!"notOpera".equals(status))
                                .setIsNotOpera("notOpera".equals(status) ? "true" : null)
                                .setTaskName(nodeName)
                );
            }
        }
    }

}
