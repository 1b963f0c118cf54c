package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.LoginInterfaceImpl;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.CommonApplyDetailActivity;
import com.cyleto.erp.activity.QuickWebLoader;
import com.cyleto.erp.activity.SubBaseActivity;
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
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.MessageBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.inter.ThirdGateway;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.jsbridge.bean.QuickBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of the message list. It shows a MessageBean and, on tap, opens BusinessDetialActivity,
 * the daily paper web page, or an approval screen chosen from the workflow name and status.
 */
public class MessageWrapper extends BaseRecyclerViewWrapper<MessageBean> {
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.click)
    LinearLayout click;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tips)
    TextView tips;
    MessageBean messageBean;
    int notifyType;
    SubBaseActivity activity;
    SimpleDateFormat sd, sdf;
    boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public MessageWrapper(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Only this constructor stores activity. approve() and most routes use _activity instead.
     */
    public MessageWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
        this.activity = activity;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_message;
    }

    @Override
    protected void onLayoutAfter() {

        super.onLayoutAfter();
    }

    /**
     * Binds the row at position: the title label and colour by notifyType, a text preview of the
     * content, a relative time, the tip and tips indicators, and the tap handler that routes to a
     * detail screen.
     */
    @Override
    public void bindData(final int position) {
        // messageBean is reassigned on every bind. The click listener reads this field at tap
        // time, so it uses whatever item this view showed last.
        messageBean = mData.get(position);
        if (messageBean.notifyType.equals("1")) {  //通知
            if (!Utils.isChange) {
                tvType.setTextColor(0xffc78f20);
            }
        } else if (messageBean.notifyType.equals("2")) {//消息
            if (!Utils.isChange) {
                tvType.setTextColor(0xffc78f20);
                if (messageBean.title.contains("审批结果")) {
                    tvType.setText("【审批结果】");
                }
            }
        } else if (messageBean.notifyType.equals("3")) { //待办
            if (!Utils.isChange) {
                tvType.setTextColor(0xffc78f20);
            }
            tvShowDetail.setText("去审批");
        }

        // The padding depends on whether the title contains 【 (33 instead of 60). setPadding takes
        // pixels, so the gap on screen varies with display density.
        if (messageBean.title.contains("【")) {
            tvType.setPadding(33, 0, 0, 0);
        } else {
            tvType.setPadding(60, 0, 0, 0);
        }
        // This overwrites the 【审批结果】 label set above. For notifyType "2" the text is replaced once
        // more near the end of this method.
        tvType.setText(messageBean.title);
        if (messageBean.title.contains("成交通知")) {
            tvType.setTextColor(0xffc78f20);
            if (Utils.isChange) {
                tvType.setTextColor(0xffc78f20);
            }
        }

        String content = messageBean.content;
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Only the text before the first '<' is shown, so "Done<p>x</p>" shows "Done". Content
        // that starts with a tag leaves a[0] empty, and it is then rendered as HTML only if it
        // contains <p> or <br/>. split drops trailing empty strings, so content made only of '<'
        // characters gives an empty array and is shown as it is. Empty content gives [""] and ends
        // up as "".
        String[] a = content.split("<");
        // For this type the whole body is always rendered as HTML, even when it starts with plain
        // text.
        if ("shQuantitativeNotification".equals(messageBean.common)) {
            tvContent.setText(Html.fromHtml(content));
        } else {
            if (a.length > 0) {
                if (!TextUtils.isEmpty(a[0])) {
                    tvContent.setText(a[0]);
                }else {
                    if (content.contains("<p>") || content.contains("<br/>")){
                        tvContent.setText(Html.fromHtml(content));
                    }else {
                        tvContent.setText(content);
                    }

                }
            } else {
                tvContent.setText(content);
            }
        }

        // parse(String) reads only the leading yyyy-MM-dd, so a full timestamp parses to midnight
        // of its day. Today's items show HH:mm:ss from a second, full parse, yesterday's show 昨天,
        // and older ones show the date. On any failure, including a today item whose createDate
        // has no time part, tvTime shows the raw createDate.
        try {
            sd = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sd.parse(messageBean.createDate);
            if (isToday(date)) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = formatter.parse(messageBean.createDate);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                tvTime.setText(format.format(d));
            } else if (compareOneAndYesterday(sd.format(date))) {
                tvTime.setText("昨天");
            } else {
                tvTime.setText(sd.format(date));
            }
        } catch (Exception e) {
            tvTime.setText(messageBean.createDate);
        }


        if (messageBean.is_read == 0) {
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }
        // tips shows only on the last row, and only when ismore is 0.
        if (messageBean.ismore == 0 && position + 1 == mData.size()) {
            tips.setVisibility(View.VISIBLE);
        } else {
            tips.setVisibility(View.GONE);
        }
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is marked read in memory and the whole list is redrawn before
                // navigation, so the tip indicator clears at once. The detail request below is
                // sent only for type "18" and for uncompleted type "6" items.
                mData.get(position).is_read = 1;
                adapter.notifyDataSetChanged();
                Dao dao = new Dao(_activity);
                if (messageBean.detailTyple.equals("6")) {
                    if (messageBean.procDefName.contains("二手成交")) {
                        Intent intent = new Intent(_activity, BusinessDetialActivity.class);
                        intent.putExtra("ids", messageBean.id);
                        intent.putExtra("messageType", messageBean.notifyType);
                        intent.putExtra("messageBean", messageBean);
                        _activity.startActivity(intent);
                    } else {
                        // Completed tasks only show a toast. The detail request and approve() run
                        // only for open tasks.
                        if (messageBean.isCompled) {
                            Utils.showToast("该任务已被审批");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("oaNotifyId", messageBean.id);
                            dao.get("/m/oa/user/getMessageDetail", map);
                            approve(messageBean.procDefName, messageBean.common);
                        }
                    }
                } else if (messageBean.detailTyple.equals("18")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("oaNotifyId", messageBean.id);
                    dao.get("/m/oa/user/getMessageDetail", map);
                    // activity is assigned only by the two-argument constructor, so this branch
                    // needs a wrapper built with that constructor.
                    Intent mintent = new Intent(activity, QuickWebLoader.class);
                    // The page is loaded with the notify id, page 1 with 10 rows, and the stored
                    // user_id, or "" when none is stored.
                    String url = StrOperateUtils.handleUrl(
                            "/m/oa/dailyPaper/view?associateNotifyId="
                                    + messageBean.id + "&pageNo=1&pageSize=10&type=1" +
                                    "&currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
                    QuickBean bean = new QuickBean(url);
                    // loginInterface is a static field, so this replaces it for every QuickBean,
                    // not just this one.
                    QuickBean.loginInterface =new LoginInterfaceImpl(activity);
                    mintent.putExtra("bean", bean);
                    mintent.putExtra("isShowTitle", false);
                    activity.startActivity(mintent);
                } else {
                    Intent intent = new Intent(_activity, BusinessDetialActivity.class);
                    intent.putExtra("ids", messageBean.id);
                    intent.putExtra("messageType", messageBean.notifyType);
                    intent.putExtra("messageBean", messageBean);
                    _activity.startActivity(intent);

                }

            }
        });
        // This final pass decides the visible title and button text, overriding earlier settings.
        // Type "2" shows the 【detailTypeLabel】 label, except detailTyple "18", which keeps the raw
        // title.
        if (messageBean.notifyType.equals("2")) {
            tvType.setText("【" + messageBean.detailTypeLabel + "】");
            if (messageBean.detailTyple.equals("18")) {
                tvType.setText(messageBean.title);
            }
            if ("shQuantitativeNotification".equals(messageBean.common)) {
                tvShowDetail.setText("查看详情");
            }
        } else if (messageBean.notifyType.equals("3")) {
            tvShowDetail.setText("去审批");
        } else {
            tvShowDetail.setText("查看详情");
        }
    }

    /***
     * 判断Date日期是否是今天
     *
     * @param date
     * @return boolean
     */
    public static boolean isToday(Date date) {

        // Compares calendar days in the device's default time zone by formatting both dates as
        // yyyyMMdd, so the time of day is ignored.
        Date now = new Date();

        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMdd");

        String nowDay = sim.format(now);

        String day = sim.format(date);

        return day.equals(nowDay);

    }

    /**
     * 判断传入的时间是不是昨天
     *
     * @param oneTime
     * @return
     */
    public static boolean compareOneAndYesterday(String oneTime) {
        // oneTime must be in yyyy-MM-dd form. Any other form, or null, gives false.
        boolean flag = false;

        if (oneTime == null) {
            flag = false;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date oneDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(oneDate);
            // Calendar.add rolls the month and year over, so on the first day of a month
            // "yesterday" is the last day of the previous month.
            calendar.add(Calendar.DATE, -1);// 减一天
            String twoTime = sdf.format(calendar.getTime());
            // 比较的时间字符串和减一天后的时间字符串相等，则为昨天
            if (oneTime.equals(twoTime)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Opens the approval screen for a workflow task. procDefName picks the screen and the fields
     * parsed from common become its extras. Some steps open nothing, or only a dialog that asks
     * the user to use the PC.
     */
    public void approve(String procDefName, String common) {
        // common is a "|"-separated list of key:value segments. Each segment fills the first key
        // it contains, and the value is everything after that key. For "taskId:42|procInsId:7"
        // this gives taskId "42" and procInsId "7", and keys that never appear keep "". The chain
        // stops at the first key found, so a segment whose value contains a key tested earlier is
        // read as that earlier key.
        String[] split = common.split("\\|");
        String procInsId = "";
        String taskId = "";
        String taskName = "";
        String id = "";
        String nodeName = "";
        String varStatus = "";
        String taskAccinId = "";
        String status = "";
        String comment = "";
        String procDefKey = "";
        String saleUnitId = "";
        if (split != null && split.length > 0) {
            for (String s : split) {
                // A segment that is exactly a bare key, such as "taskId:", fails the length test
                // and is skipped. It therefore cannot blank out a value set by an earlier segment.
                if (!TextUtils.isEmpty(s)
                        && s.contains("procInsId:")
                        && s.length() > "procInsId:".length()) {
                    procInsId = s.substring(s.indexOf("procInsId:") + "procInsId:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("taskId:")
                        && s.length() > "taskId:".length()) {
                    taskId = s.substring(s.indexOf("taskId:") + "taskId:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("taskName:")
                        && s.length() > "taskName:".length()) {
                    taskName = s.substring(s.indexOf("taskName:") + "taskName:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("entityId:")
                        && s.length() > "entityId:".length()) {
                    id = s.substring(s.indexOf("entityId:") + "entityId:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("nodeName:")
                        && s.length() > "nodeName:".length()) {
                    nodeName = s.substring(s.indexOf("nodeName:") + "nodeName:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("varStatus:")
                        && s.length() > "varStatus:".length()) {
                    varStatus = s.substring(s.indexOf("varStatus:") + "varStatus:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("taskAssigneeId:")
                        && s.length() > "taskAssigneeId:".length()) {
                    taskAccinId = s.substring(s.indexOf("taskAssigneeId:") + "taskAssigneeId:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("status:")
                        && s.length() > "status:".length()) {
                    status = s.substring(s.indexOf("status:") + "status:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("comment:")
                        && s.length() > "comment:".length()) {
                    comment = s.substring(s.indexOf("comment:") + "comment:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("procDefKey:")
                        && s.length() > "procDefKey:".length()) {
                    procDefKey = s.substring(s.indexOf("procDefKey:") + "procDefKey:".length());
                } else if (!TextUtils.isEmpty(s)
                        && s.contains("saleUnitId:")
                        && s.length() > "saleUnitId:".length()) {
                    saleUnitId = s.substring(s.indexOf("saleUnitId:") + "saleUnitId:".length());
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("procInsId", procInsId);
        intent.putExtra("taskId", taskId);
        // The detail screens receive nodeName under the "taskName" key. The parsed taskName is
        // used only as the title of the common process screen.
        intent.putExtra("taskName", nodeName);
        intent.putExtra("id", id);
        // This is a substring test on the fixed string, so any non-empty procDefKey that is part
        // of "pcommon_process" also opens the common screen. This check runs before every
        // procDefName rule below.
        if (!TextUtils.isEmpty(procDefKey) && "pcommon_process".contains(procDefKey)) {
            intent.putExtra("title", taskName);
            intent.putExtra("type", "2");
            intent.setClass(_activity, CommonApplyDetailActivity.class);
            _activity.startActivity(intent);
        } else {
            // procDefName is matched by substring in this order and the first hit wins, so a name
            // containing both 请假 and 报销 opens the leave screen. Reordering these branches changes
            // which screen opens.
            if (procDefName.contains("请假")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApproveTimeOffDetailActivity.class);
                intent.putExtra("isView", "0");
                _activity.startActivity(intent);
            } else if (procDefName.contains("用印")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApproveClericalDetail.class);
                intent.putExtra("detailtype", "stamap");
                _activity.startActivity(intent);
            } else if (procDefName.contains("调班")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApproveChangeWorkDetailActivity.class);
                intent.putExtra("detailtype", "changework");
                _activity.startActivity(intent);
            } else if (procDefName.contains("离职")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApproveClericalDetail.class);
                intent.putExtra("detailtype", "desert");
                _activity.startActivity(intent);
            } else if (procDefName.contains("考勤")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApproveSignErrorDetailActivity.class);
                intent.putExtra("detailtype", "stamap");
                _activity.startActivity(intent);
            } else if (procDefName.contains("新房")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApproveDealReportDetailActivity.class);
                intent.putExtra("detailtype", "changework");
                _activity.startActivity(intent);
            } else if (procDefName.contains("开票")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApproveSaleTicketDetialActivity.class);
                intent.putExtra("detailtype", "changework");
                _activity.startActivity(intent);
            } else if (procDefName.contains("分销放款")) {
                intent.putExtra("comment", comment);
                // The cashier step and partial_loan open the cash screen. Every other status,
                // including an empty one, opens the plain bill screen, and both screens get
                // varStatus as "status".
                if (varStatus.equals("oa_cashier_approver") || varStatus.equals("partial_loan")) {
                    intent.setClass(_activity, ApproveCashDistributorBillsDetailActivity.class);
                    intent.putExtra("status", varStatus);
                    intent.putExtra("detailtype", "changework");
                    _activity.startActivity(intent);
                }else {
                    intent.setClass(_activity, ApproveDistributorBillsDetailActivity.class);
                    intent.putExtra("status", varStatus);
                    intent.putExtra("detailtype", "changework");
                    _activity.startActivity(intent);
                }

            } else if (procDefName.contains("修改应回") || procDefName.contains("强制结佣")
                    || procDefName.contains("修改基础佣金审批") || procDefName.contains("追加佣金审批")) {
                intent.putExtra("comment", comment);
                intent.setClass(_activity, ApprovesaleCommissionDetailActivity.class);
                _activity.startActivity(intent);
            } else if (procDefName.contains("报销")) {
                intent.putExtra("comment", comment);
                intent.putExtra("status", varStatus);
                intent.setClass(_activity, ApproveReimburseDetailActivity.class);
                _activity.startActivity(intent);
            } else if (procDefName.contains("房源归属") || procDefName.contains("聚焦")
                    || procDefName.contains("房态") || procDefName.contains("验真")
                    || procDefName.contains("钥匙") || procDefName.contains("有效") || procDefName.contains("出售委托")) {
                // The inner checks follow the outer order. A name that matched only 出售委托 gets type
                // 7, and type 6 is never produced here.
                int type;
                if (procDefName.contains("房源归属")) {
                    type = ShBusinessApprovalType.shChangeHouse;
                } else if (procDefName.contains("聚焦")) {
                    type = ShBusinessApprovalType.houseFocus;
                } else if (procDefName.contains("房态")) {
                    type = ShBusinessApprovalType.houseStatusChange;
                } else if (procDefName.contains("验真")) {
                    type = ShBusinessApprovalType.houseAuth;
                    //审核时不允许移动端处理
                    if ("beginuser_audit".equals(varStatus)) {
                        ToastUtil.showToast("请在PC端上操作");
                        return;
                    }
                } else if (procDefName.contains("钥匙")) {
                    type = ShBusinessApprovalType.keyOwner;
                } else if (procDefName.contains("有效")) {
                    type = ShBusinessApprovalType.houseValid;
                } else {
                    type = ShBusinessApprovalType.saleDelegate;
                }
                UIHelper.showShBusinessCommApproval(_activity
                        , new ViewShBusinessCommApprovalBundleBean().setType(type)
                                .setItemId(id)
                                .setActProcInsId(procInsId)
                                .setActTaskId(taskId)
                                .setOnlyShowDetail(false));
            } else if (procDefName.contains("外出申请") || procDefName.contains("薪资报表") ||
                    procDefName.contains("冲账") || procDefName.contains("借款") || procDefName.contains("奖金") ||
                    procDefName.contains("流水") || procDefName.contains("提取历史") || procDefName.contains("资产") || procDefName.contains("项目") ||
                    procDefName.contains("提成") || procDefName.contains("资金调拨") || procDefName.contains("房价变更") || procDefName.contains("付款申请") || procDefName.contains("还款申请")) {
                // The inner order differs from the outer list. A name that passed the outer test
                // only through 付款申请 matches no inner branch and gets type 2, and 还款申请 is caught by
                // the shorter 还款 test. 项目 and 资产 open their own screens and return early, so the
                // shared call at the end never receives type 9 or 10.
                int type;
                if (procDefName.contains("外出申请")) {
                    type = CommApprovalType.outForWork;
                } else if (procDefName.contains("流水")) {
                    type = CommApprovalType.cashFlow;
                } else if (procDefName.contains("提取历史")) {
                    type = CommApprovalType.extract;
                } else if (procDefName.contains("薪资报表")) {
                    type = CommApprovalType.salaryReport;
                } else if (procDefName.contains("借款")) {
                    type = CommApprovalType.loanApply;
                } else if (procDefName.contains("还款")) {
                    type = CommApprovalType.repayment;
                } else if (procDefName.contains("资金调拨")) {
                    type = CommApprovalType.fundsTransfer;
                } else if (procDefName.contains("冲账")) {
                    type = CommApprovalType.offsetAccount;
                } else if (procDefName.contains("提成")) {
                    type = CommApprovalType.commission;
                } else if (procDefName.contains("房价变更")) {
                    type = CommApprovalType.changeHousePrice;
                } else if (procDefName.contains("奖金")) {
                    type = CommApprovalType.bonus;
                } else if (procDefName.contains("项目")) {
                    type = CommApprovalType.project;
                    // Only this branch passes saleUnitId, and it always opens with history false.
                    UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                            .setType(type)
                            .setViewId(id)
                            .setSaleUnitId(saleUnitId)
                            .setProcessInstanceId(procInsId)
                            .setActTaskId(taskId)
                            .setWaitApprovalStatus(varStatus)
                            .setApprovalHistoryOther(comment)
                            .setApprovalStateLabel(nodeName)
                            .setHistory(false));
                    return;
                } else if (procDefName.contains("资产")) {
                    type = CommApprovalType.assets;
                    ViewCommWaitApprovalBundleBean bundleBean = new ViewCommWaitApprovalBundleBean()
                            .setType(type)
                            .setViewId(id)
                            .setActProcDefKey(procDefKey)
                            .setProcessInstanceId(procInsId)
                            .setActTaskId(taskId)
                            .setApprovalHistoryOther(comment)
                            .setWaitApprovalStatus(varStatus)
                            .setApprovalStateLabel(nodeName)
                            .setHistory(messageBean.isCompled);
                    // For the purchase and allocation keys the dialog has a single button, and
                    // that button opens the same bean with history set to true. Every other asset
                    // item opens with history false, whatever isCompled holds.
                    if ("oa_assets_purchase".equals(procDefKey)) {
                        new ConfirmDialog(_activity)
                                .render("请在PC端上审批采购申请", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIHelper.showCommWaitApprovalDetail(_activity, bundleBean.setHistory(true));
                                    }
                                })
                                .setSingleBtn().show();
                        return;
                    } else if ("oa_assets_allocate".equals(procDefKey)) {
                        new ConfirmDialog(_activity)
                                .render("请在PC端上审批调拨申请", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIHelper.showCommWaitApprovalDetail(_activity, bundleBean.setHistory(true));
                                    }
                                })
                                .setSingleBtn().show();
                        return;
                    }
                    UIHelper.showCommWaitApprovalDetail(_activity, bundleBean.setHistory(false));
                    return;
                } else {
                    type = CommApprovalType.payApply;
                }
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(type)
                        .setViewId(id)
                        .setHistory(messageBean.isCompled)
                        .setProcessInstanceId(procInsId)
                        .setActTaskId(taskId)
                        .setApprovalHistoryOther(comment)
                        .setApprovalStateLabel(nodeName)
                        .setWaitApprovalStatus(varStatus));
            } else if (procDefName.contains("二手流程") && !TextUtils.isEmpty(varStatus)) {
                // These routes run only when varStatus is non-empty; with an empty varStatus no
                // branch matches and the tap opens nothing. notOpera is read from the "status:"
                // segment, not from varStatus. The user confirms first, then the detail opens with
                // its action buttons hidden and isNotOpera set to "true".
                if ("notOpera".equals(status)) {
                    // The parsed values are reassigned inside the loop, so they are not
                    // effectively final. The anonymous listener can only capture these final
                    // copies.
                    final String finalTaskId1 = taskId;
                    final String finalProcInsId1 = procInsId;
                    final String finalVarStatus1 = varStatus;
                    final String finalNodeName = nodeName;
                    final String finalStatus = status;
                    new ConfirmDialog(_activity).render("请到签约管理中进行操作，是否继续查看详情？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIHelper.showShProcessApprovalDetail(_activity
                                            , new ViewShProcessApprovalDetailBundleBean()
                                                    .setActTaskId(finalTaskId1)
                                                    .setActProcInsId(finalProcInsId1)
                                                    .setVarStatus(finalVarStatus1)

                                                    //未操作 隐藏功能按钮状态
                                                    .setHasShowAction(!"notOpera".equals(finalStatus))
                                                    .setIsNotOpera("notOpera".equals(finalStatus) ? "true" : null)

                                                    .setTaskName(finalNodeName).setFromTag("My"));
                                }
                            }).show();
                    return;
                }
                if ("sh_status_upload_contract_receipt".equals(varStatus)) {
                    UIHelper.showConfirmIntent(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setActProcInsId(procInsId)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(false)
                                    .setTaskName(nodeName));
                } else if ("sh_status_earnest_refund_form".equals(varStatus)
                        || "sh_status_earnest_refund_form_again".equals(varStatus)) {
                    //定金申请退款
                    UIHelper.showAddReturnDeposit(_activity, procInsId, taskId, messageBean.isCompled, "");
                } else if ("sh_status_intention_money_refund_form".equals(varStatus)) {
                    //意向金申请退款
                    UIHelper.showAddReturnIntent(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setActProcInsId(procInsId)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setHasShowAction(false)
                                    .setTaskName(nodeName));
                } else if ("third_contract_audit".equals(varStatus)
                        || "third_contract_form_again".equals(varStatus)
                        || "third_allocation_audit".equals(varStatus)) {//签约审核
                    // Only the audit step opens directly. The other two statuses ask for
                    // confirmation first, then open the same screen with the same fields.
                    if ("third_contract_audit".equals(varStatus)) {
                        UIHelper.showNewSignThirdContract(_activity, new ViewAddSignBundleBean()
                                .setTaskId(taskId)
                                .setProcessInstanceId(procInsId)
                                .setStatus(varStatus)
                                .setStatusLabel(nodeName)

                        );
                    } else {
                        final String finalTaskId = taskId;
                        final String finalProcInsId = procInsId;
                        final String finalVarStatus = varStatus;
                        final String finalTaskName = nodeName;
                        new ConfirmDialog(_activity)
                                .render("当前移动端版本不支持修改业绩分成，是否继续？"
                                        , new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                UIHelper.showNewSignThirdContract(_activity, new ViewAddSignBundleBean()
                                                        .setTaskId(finalTaskId)
                                                        .setProcessInstanceId(finalProcInsId)
                                                        .setStatus(finalVarStatus)
                                                        .setStatusLabel(finalTaskName)
                                                );
                                            }
                                        }).show();
                    }
                } else if ("third_contract_form".equals(varStatus)) {//创建新的第三方合同
                    UIHelper.showSignThirdContract(_activity
                            , new SignThirdContractBean.Builder()
                                    .setTitle("签署三方合同")
                                    .setStatus(varStatus)
                                    .setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT)
                                    .setActProcInsId(procInsId)
                                    .setActTaskId(taskId).create());
                }
                else if ("sh_status_contract_commission_audit".equals(varStatus)) {//签约面谈审核/财务审核
                    UIHelper.showAddShProcessCommission(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setActProcInsId(procInsId)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(false).setTaskName(nodeName)
                                    .setFromTag(""), true);
                } else if ("sh_status_all_intention_again".equals(varStatus)
                ) {//签约面谈 意向金或定金二次编辑 总退款
                    UIHelper.showAddIntentionInfo(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setActProcInsId(procInsId)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setHasShowAction(false)
                                    .setTaskName(nodeName));
                } else if ("sh_status_write_add_brokerage_again".equals(varStatus)
                ) {//签约面谈 业绩分成二次编辑 追加佣金
                    UIHelper.showNewAddIntent(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setActProcInsId(procInsId)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(false)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setTaskName(nodeName));
                } else if ("sh_status_intention_money_form_again".equals(varStatus)) { //签约面谈 意向金二次编辑
                    UIHelper.showAddReturnIntent(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setActProcInsId(procInsId)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(false)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setTaskName(nodeName));
                } else if ("oa_status_receipt_again".equals(varStatus)
                        || "oa_status_receipt_part".equals(varStatus)) { //财务部收款 ，财务修改二次编辑 佣金修改审核（查看详情）
                    UIHelper.showAddShProcessCommission(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setActProcInsId(procInsId)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(false)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setTaskName(nodeName), false);
                } else if ("sh_status_earnest_sign".equals(varStatus)
                        || "sh_status_earnest_sign_again".equals(varStatus)
                        || "sh_status_fin_confirm_success".equals(varStatus)) {//签约管理定金审核
                    // These three deposit statuses pass isCompled straight to the deposit screen.
                    UIHelper.showAddDeposit(_activity, procInsId, varStatus, messageBean.isCompled);
                } else {
                    // Any other status falls back to the generic detail screen. Its actions are
                    // hidden only when status is notOpera.
                    UIHelper.showShProcessApprovalDetail(_activity
                            , new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(taskId)
                                    .setActProcInsId(procInsId)
                                    .setVarStatus(varStatus)
                                    .setHasShowAction(messageBean.isCompled)
                                    .setHasShowAction(!"notOpera".equals(status))
                                    .setIsNotOpera("notOpera".equals(status) ? "true" : null)
                                    .setTaskName(nodeName)
                                    .setFromTag(""));
                }
            }
        }
    }

    /**
     * Returns false until a row has been bound.
     */
    private boolean isShowDetail() {
        boolean isShow = false;
        if (messageBean != null) {
            isShow = messageBean.isCompled;
        }
        return isShow;
    }
}
