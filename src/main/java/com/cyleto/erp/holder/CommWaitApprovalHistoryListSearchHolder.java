/*
 * Drives a filter panel for an approval history list. setType picks which filter rows are visible
 * and relabels them for one approval kind, and the user fills in dates, text and picked values.
 * commit then copies those values into the bound fragment's request bean and asks it to reload.
 * Dates come from one shared time picker and the applicant from a department/user selector screen.
 * Type and status values come from label dialogs whose choices return as EventBus events routed by
 * tag, and some choice lists are first fetched through a lazily created BusinessDao. Events arrive
 * only between attach and detach, and bind and setType must run before the panel is used.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ResultPayApplyApprovalListBean;
import com.cyleto.erp.bean.ResultPayApprovalPayTypeListBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.CommWaitApprovalHistoryListFragment;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用的审批列表查询界面
 */
public class CommWaitApprovalHistoryListSearchHolder extends BaseHolder {

    /**
     * Typed applicant filter. commit reads it only for the types whose setType branch shows
     * llApplyUser; the types that show llApplyUser2 send the user id kept as the tag of
     * tvApplyUser instead.
     */
    @BindView(R.id.etApplyUser)
    EditText etApplyUser;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    /**
     * Shared text field whose title and hint setType rewrites per type: offset object, house name
     * or project name.
     */
    @BindView(R.id.etOther)
    EditText etOther;
    /**
     * Amount filter passed to UIUtils.setEtNumFilters in onLayoutAfter; setType relabels it as the
     * offset, transfer or repayment amount.
     */
    @BindView(R.id.etMoney)
    EditText etMoney;
    /**
     * commit sends this as the incoming card and etInBank below as the incoming bank name, both
     * only in the fundsTransfer branch.
     */
    @BindView(R.id.etInBankNum)
    EditText etInBankNum;
    @BindView(R.id.etInBank)
    EditText etInBank;
    /**
     * commit reads this as outBankNum and sends it only for fundsTransfer, through
     * setOutBankNameOrCard.
     */
    @BindView(R.id.etOutBank)
    EditText etOutBank;
    /**
     * Shows the picked applicant's name. Its tag holds that user's id as a String, set by the
     * NewSelectDepartmentUserEvent handler and cleared by rest.
     */
    @BindView(R.id.tvApplyUser)
    TextView tvApplyUser;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvApplyTimeTitle)
    TextView tvApplyTimeTitle;
    /**
     * Its trimmed text is the picker title for tvStartTime and tvEndTime. With 时间 removed, it is
     * also the label given to the range check in commit.
     */
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvApprovalTimeTitle)
    TextView tvApprovalTimeTitle;
    /**
     * Preset from DateUtil.getOldDay180 in onLayoutAfter and again in rest, so the approval range
     * always starts with a default lower bound.
     */
    @BindView(R.id.tvApprovalStartTime)
    TextView tvApprovalStartTime;
    @BindView(R.id.tvApprovalEndTime)
    TextView tvApprovalEndTime;
    @BindView(R.id.tvApplyStartTime)
    TextView tvApplyStartTime;
    @BindView(R.id.tvApplyEndTime)
    TextView tvApplyEndTime;
    @BindView(R.id.tvCreateTimeTitle)
    TextView tvCreateTimeTitle;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.tvMoneyTitle)
    TextView tvMoneyTitle;
    @BindView(R.id.tvOtherTitle)
    TextView tvOtherTitle;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.llApplyUser)
    LinearLayout llApplyUser;
    @BindView(R.id.llApplyUser2)
    LinearLayout llApplyUser2;
    /**
     * commit validates the apply range only while this row is visible, and setType never changes
     * its visibility.
     */
    @BindView(R.id.llApplyTime)
    LinearLayout llApplyTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.llApprovalTime)
    LinearLayout llApprovalTime;
    @BindView(R.id.llCreateTime)
    LinearLayout llCreateTime;
    /**
     * setType never makes this row visible, even for repayment, where it rewrites the status title
     * and hint.
     */
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.llOutBank)
    LinearLayout llOutBank;
    @BindView(R.id.llInBank)
    LinearLayout llInBank;
    @BindView(R.id.llInBankNum)
    LinearLayout llInBankNum;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Its tag holds the chosen status Label. commit reads it back, and every status dialog
     * receives it as the preselected entry.
     */
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    /**
     * One time picker serves every date field. It is built on the first date click and after that
     * only gets a new date and title.
     */
    private TimePickerView pickerView;
    /**
     * The date field the picker currently writes into. The picker's listener reads this field when
     * a date is chosen, not when it was created, so a single picker can serve all eight date
     * views.
     */
    private TextView tvTime;
    private String title;
    /**
     * Fragment that owns the request bean. bind sets it and commit dereferences it without a null
     * check, so bind must run before tvCommit is clicked.
     */
    private CommWaitApprovalHistoryListFragment frag;
    /**
     * Approval kind compared with the CommApprovalType constants in setType, onClick and commit.
     * It holds Java's default 0 until setType is called.
     */
    private int type;

    public CommWaitApprovalHistoryListSearchHolder(Context _activity) {
        super(_activity);
    }

    public CommWaitApprovalHistoryListSearchHolder(Context _activity, ViewGroup viewGroup) {
        super(_activity, viewGroup);
    }

    /**
     * Registers with EventBus when the view attaches so the selector results handled below reach
     * this holder. Detaching unregisters it, so results posted while it is detached are not
     * received here.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_comm_wait_approval_history_list_search;
    }

    /**
     * Must be called before a commit; every filter commit writes goes into this fragment's request
     * bean.
     */
    public void bind(CommWaitApprovalHistoryListFragment frag) {
        this.frag = frag;
    }

    /**
     * Runs once the layout is bound. It seeds the approval start with DateUtil.getOldDay180 and
     * applies UIUtils.setEtNumFilters to etMoney.
     */
    @Override
    public void onLayoutAfter() {
        tvApprovalStartTime.setText(DateUtil.getOldDay180());//6个月前
        UIUtils.setEtNumFilters(etMoney);
    }

    /**
     * Cached choices for tvType: payment types from the server for payApply, or fixed options for
     * repayment or cash flow. Each list is built the first time its branch runs and reused on
     * later clicks.
     */
    private ArrayList<Label> labels;
    /**
     * Cached choices for tvStatus: the server dictionary for payApply, or fixed lists for
     * offsetAccount and repayment. It is filled lazily and reused like labels.
     */
    private ArrayList<Label> labels2;

    /**
     * Created by the first lookup that needs it and given this holder as callback, so both lookups
     * share it and both replies arrive in onApiSuccess.
     */
    private BusinessDao dao;

    /**
     * Dispatches every clickable filter view. Date views open the shared picker, tvApplyUser opens
     * the user selector for some types, tvType and tvStatus open a choice list that is built
     * locally or fetched first, and tvCommit and tvRest apply or clear the filters.
     */
    @OnClick({R.id.tvApplyUser, R.id.tvApplyEndTime, R.id.tvApplyStartTime,
            R.id.tvType, R.id.tvCommit, R.id.tvRest,
            R.id.tvApprovalStartTime, R.id.tvApprovalEndTime,
            R.id.tvCreateStartTime, R.id.tvCreateEndTime, R.id.tvStartTime, R.id.tvEndTime, R.id.tvStatus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartTime:
            case R.id.tvEndTime:
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
            case R.id.tvApprovalStartTime:
            case R.id.tvApprovalEndTime:
            case R.id.tvApplyEndTime:
            case R.id.tvApplyStartTime:
                // Store the target before the picker exists, because the picker's listener writes
                // into whatever tvTime holds when a date is chosen.
                tvTime = (TextView) v;
                String time = tvTime.getText().toString().trim();
                // The approval pair's title depends on type. The checks below then override it:
                // the apply and create pairs get fixed titles and the generic pair copies
                // tvTimeTitle's text.
                title = CommApprovalType.loanApply == type ? "申请时间" : "审批时间";
                if (v.equals(tvApplyStartTime) || v.equals(tvApplyEndTime)) {
                    title = "申请时间";
                } else if (v.equals(tvCreateStartTime) || v.equals(tvCreateEndTime)) {
                    title = "创建时间";
                } else if (v.equals(tvStartTime) || v.equals(tvEndTime)) {
                    title = tvTimeTitle.getText().toString().trim();
                }
                // The first use builds the picker with the field's text as its starting date and
                // the current title. Later uses skip the rebuild, so the else branch must reset
                // both date and title itself.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, title
                            , tvTime.getText().toString().trim()
                            , DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // Formats with the same DateUtil.yyyyMMdd pattern that
                                    // convertTimeToLong parses in the else branch, so a field's
                                    // text can be fed back in on the next click.
                                    tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                } else {
                    // Starts from the current time, so an empty field, or text that
                    // convertTimeToLong turns into 0, opens the picker on today instead of the
                    // previous pick.
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(time)) {
                        long timeLong = DateUtil.convertTimeToLong(time, DateUtil.yyyyMMdd);
                        if (timeLong != 0) {
                            calendar.setTimeInMillis(timeLong);
                        }
                    }
                    pickerView.setDate(calendar);
                    pickerView.setTitleText(title);
                }
                pickerView.show();
                break;
            case R.id.tvApplyUser:
                // Only these types open the selector; for any other type the click does nothing.
                // The tag is this class's simple name, which the NewSelectDepartmentUserEvent
                // handler matches, and multi-select is off so one user comes back.
                if (CommApprovalType.salaryReport == type || CommApprovalType.project == type || CommApprovalType.extract == type || CommApprovalType.bonus == type || CommApprovalType.cashFlow == type || CommApprovalType.assets == type || CommApprovalType.commission == type
                        || CommApprovalType.repayment == type  || CommApprovalType.changeHousePrice == type) {
                    UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean().setTag(getClass().getSimpleName())
                            .setType(OfficeDataType.user).setIsShowStaff("true").setIsAll("true").setHasSelectDept(true).setImitateSearchNativeData(true)
                            .setHasMultiSelect(false));
                }
                break;
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvStatus:
                // For payApply the statuses come from the server. The first click only sends the
                // request and onApiSuccess opens the dialog when the reply arrives; later clicks
                // open it directly from labels2.
                if (CommApprovalType.payApply == type) {
                    if (labels2 != null) {
                        // Tagged with the bare class name and title 状态, so the event handler
                        // routes the choice to tvStatus by title.
                        SelectLabelDialog selectDialog = SelectLabelDialog.getInstance(_activity)
                                .setCurrentLabelType("状态", "状态", getClass().getSimpleName())
                                .putLabels("状态", labels2).setMulti(false);
                        // Preselects the earlier choice so reopening the dialog shows what is
                        // already applied.
                        if (tvStatus.getTag() != null) {
                            selectDialog.setSelectData((Label) tvStatus.getTag());
                        }
                        selectDialog
                                .show();
                    } else {
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(this);
                        }
                        // The reply is handled in onApiSuccess under the getDictList path, which
                        // also opens the dialog.
                        dao.getDictList("oa_custom_payment_status");
                    }
                } else if (CommApprovalType.offsetAccount == type) {
                    // Fixed offset statuses with values 1 to 6, built on the first click only.
                    if (labels2 == null) {
                        labels2 = new ArrayList();
                        labels2.add(new Label().setValue("1").setLabel("审批中"));
                        labels2.add(new Label().setValue("2").setLabel("已驳回"));
                        labels2.add(new Label().setValue("3").setLabel("已通过（无需放款）"));
                        labels2.add(new Label().setValue("4").setLabel("已通过（全部放款）"));
                        labels2.add(new Label().setValue("5").setLabel("已通过（部分放款）"));
                        labels2.add(new Label().setValue("6").setLabel("待提交"));
                    }
                    SelectLabelDialog selectDialog = SelectLabelDialog.getInstance(_activity)
                            .setCurrentLabelType("状态", "状态", getClass().getSimpleName())
                            .putLabels("状态", labels2).setMulti(false);
                    if (tvStatus.getTag() != null) {
                        selectDialog.setSelectData((Label) tvStatus.getTag());
                    }
                    selectDialog.show();
                } else if (CommApprovalType.repayment == type) {//还款
                    // Repayment statuses are built once from fixed codes and kept in labels2 for
                    // later clicks.
                    if (labels2 == null) {
                        labels2 = StrOperateUtils.createLabels("diy_first", "审批中", "oa_status_pass", "已通过"
                                , "oa_status_refuse", "已驳回", "oa_status_cancel", "已撤销", "oa_cashier_approver", "出纳审批");

                    }
                    // Unlike the payApply and offsetAccount dialogs, this tag appends tvStatus's
                    // id, so the event handler's id-based branch fills tvStatus regardless of the
                    // title.
                    SelectLabelDialog selectDialog = SelectLabelDialog.getInstance(_activity)
                            .setCurrentLabelType("审批状态", "审批状态", getClass().getSimpleName() + tvStatus.getId())
                            .putLabels("审批状态", labels2).setMulti(false);
                    if (tvStatus.getTag() != null) {
                        selectDialog.setSelectData((Label) tvStatus.getTag());
                    }
                    selectDialog.show();
                }
                break;
            case R.id.tvType:
                // Payment types follow the same fetch-then-show pattern as the payApply statuses,
                // but open the dict type screen. An existing tvType tag is passed as the single
                // preselected item.
                if (CommApprovalType.payApply == type) {//付款申请
                    if (labels != null) {
                        if (tvType.getTag() != null) {
                            ArrayList<Label> labels1 = new ArrayList();
                            labels1.add((Label) (tvType.getTag()));
                            UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setSelectDatas(labels1).setDatas(labels).setTag(getClass().getSimpleName()));
                        } else {
                            UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setDatas(labels).setTag(getClass().getSimpleName()));
                        }
                    } else {
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(this);
                        }
                        // The reply arrives in onApiSuccess, which builds labels and opens the
                        // dict type screen.
                        dao.paymentApplyTypeGetCompany();
                    }
                } else if (CommApprovalType.repayment == type) {
                    // Repayment collection methods are built once from two fixed codes.
                    if (labels == null) {
                        labels = StrOperateUtils.createLabels("4", "现金支付", "5", "银行转账");
                    }
                    // Tagged with the class name plus tvType's id, so the event handler's first
                    // branch writes the choice to tvType.
                    SelectLabelDialog selectDialog = SelectLabelDialog.getInstance(_activity)
                            .setCurrentLabelType("收款方式", "收款方式", getClass().getSimpleName() + tvType.getId())
                            .putLabels("收款方式", labels).setMulti(false);
                    if (tvType.getTag() != null) {
                        selectDialog.setSelectData((Label) tvType.getTag());
                    }
                    selectDialog.show();
                } else if (CommApprovalType.cashFlow == type) {//流入/流出
                    // Inflow and outflow options, values 1 and 2, built once and dispatched to
                    // tvType like the repayment dialog.
                    if (labels == null) {
                        labels = StrOperateUtils.createLabels("1", "流入", "2", "流出");
                    }
                    SelectLabelDialog selectDialog = SelectLabelDialog.getInstance(_activity)
                            .setCurrentLabelType("类型", "类型", getClass().getSimpleName() + tvType.getId())
                            .putLabels("类型", labels).setMulti(false);
                    if (tvType.getTag() != null) {
                        selectDialog.setSelectData((Label) tvType.getTag());
                    }
                    selectDialog.show();
                }
                break;
        }
    }

    /**
     * Checks each visible date range first and returns as soon as checkTimeAndTip reports false,
     * leaving the request bean untouched. Otherwise it copies the filters that belong to type into
     * frag's request bean and reloads with "1".
     */
    private void commit() {
        // The approval range is named 申请 for loanApply, matching the title setType gives that row.
        if (llApprovalTime.getVisibility() == View.VISIBLE &&
                !UIUtils.checkTimeAndTip(tvApprovalStartTime, tvApprovalEndTime, CommApprovalType.loanApply == type ? "申请" : "审批")) {
            return;
        }
        if (llApplyTime.getVisibility() == View.VISIBLE &&
                !UIUtils.checkTimeAndTip(tvApplyStartTime, tvApplyEndTime, "申请")) {
            return;
        }
        if (llCreateTime.getVisibility() == View.VISIBLE &&
                !UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "创建")) {
            return;
        }
        if (llTime.getVisibility() == View.VISIBLE &&
                !UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, tvTimeTitle.getText().toString().trim().replace("时间", ""))) {
            return;
        }
        // Every field is read whatever the type; each branch below sends only some of them.
        String outBankNum = etOutBank.getText().toString().trim();
        String inBankNum = etInBankNum.getText().toString().trim();
        String inBank = etInBank.getText().toString().trim();
        String applyUser = etApplyUser.getText().toString().trim();
        String createTimeStart = tvCreateStartTime.getText().toString().trim();
        String createTimeEnd = tvCreateEndTime.getText().toString().trim();
        String approvalTimeStart = tvApprovalStartTime.getText().toString().trim();
        String approvalTimeEnd = tvApprovalEndTime.getText().toString().trim();
        String applyTimeStart = tvApplyStartTime.getText().toString().trim();
        String applyTimeEnd = tvApplyEndTime.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        String other = etOther.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // Types with a typed applicant send the name from etApplyUser. The later branches send
        // tvApplyUser's tag, the id from the selector, which is null when no one was picked.
        if (CommApprovalType.outForWork == type) {
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser,null));
            frag.getRequestBean().getAct().setBeginDate(StrOperateUtils.handleEmptyData(approvalTimeStart,null));
            frag.getRequestBean().getAct().setEndDate(StrOperateUtils.handleEmptyData(approvalTimeEnd,null));
        } else if (CommApprovalType.salaryReport == type) {
            frag.getRequestBean().getStartUser().setName(StrOperateUtils.handleEmptyData(applyUser,null));
            // Whole-day bounds: a picked day D is sent as "D 00:00:00" to "D 23:59:59", so the end
            // day is fully covered, and an empty field sends null.
            frag.getRequestBean().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
        } else if (CommApprovalType.loanApply == type) {
            frag.getRequestBean().getAct().getStartUser().setName(StrOperateUtils.handleEmptyData(applyUser,null));
            // loanApply sends the picked days as plain dates without a time suffix.
            frag.getRequestBean().setCreateDateBegin(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart);
            frag.getRequestBean().setCreateDateEnd(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd);
        } else if (CommApprovalType.payApply == type) {//付款申请
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser,null));
            // A missing tag means nothing was chosen, so null, not a label value, is passed to
            // handleEmptyData.
            Label label = (Label) tvType.getTag();
            frag.getRequestBean().setTypeId(StrOperateUtils.handleEmptyData(label == null ? null : label.value,null));
            label = (Label) tvStatus.getTag();
            frag.getRequestBean().setStatus(StrOperateUtils.handleEmptyData(label == null ? null : label.value,null));
            frag.getRequestBean().setBeginAppliDate(StrOperateUtils.handleEmptyData(approvalTimeStart,null));
            frag.getRequestBean().setEndAppliDate(StrOperateUtils.handleEmptyData(approvalTimeEnd,null));
        } else if (CommApprovalType.offsetAccount == type) {//冲账申请
            Label label = (Label) tvStatus.getTag();
            frag.getRequestBean().setApprovalStatus(StrOperateUtils.handleEmptyData(label == null ? null : label.value,null));
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser,null));
            // offsetAccount sends both the apply and the approval range, although setType only
            // shows llApprovalTime for it.
            frag.getRequestBean().setCreateDateStart(StrOperateUtils.handleEmptyData(applyTimeStart,null));
            frag.getRequestBean().setCreateDateEnd(StrOperateUtils.handleEmptyData(applyTimeEnd,null));
            frag.getRequestBean().setReverseObject(StrOperateUtils.handleEmptyData(other,null));
            frag.getRequestBean().setReverseAmount(StrOperateUtils.handleEmptyData(money,null));
            frag.getRequestBean().setActBeginDate(StrOperateUtils.handleEmptyData(approvalTimeStart,null));
            frag.getRequestBean().setActEndDate(StrOperateUtils.handleEmptyData(approvalTimeEnd,null));
        } else if (CommApprovalType.fundsTransfer == type) {//调拨
            // fundsTransfer copies the trimmed text as it is, so an empty field goes in as an
            // empty string rather than null.
            frag.getRequestBean().getScreenVO().setOutBankNameOrCard(outBankNum);
            frag.getRequestBean().getScreenVO().setIntoBankName(inBank);
            frag.getRequestBean().getScreenVO().setIntoBankCard(inBankNum);
            frag.getRequestBean().getScreenVO().setIntoMoney(money);
            frag.getRequestBean().getScreenVO().setApplyUser(applyUser);
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
        } else if (CommApprovalType.changeHousePrice == type) {//房源
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
            frag.getRequestBean().getShHouse().setSourceName(other);
            // This tag is the selected user id, or null if no user was picked or rest cleared it.
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
        } else if (CommApprovalType.project == type) {
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
            frag.getRequestBean().setSaleUnitName(other);
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
        }else if (CommApprovalType.repayment == type) {//还款
            Label label = (Label) tvType.getTag();
            frag.getRequestBean().setCollectType(StrOperateUtils.handleEmptyData(label == null ? null : label.value,null));
            label = (Label) tvStatus.getTag();
            frag.getRequestBean().setStatus(StrOperateUtils.handleEmptyData(label == null ? null : label.value,null));
            // The amount and the apply range are sent as raw text, while the approval range gets
            // the whole-day suffixes.
            frag.getRequestBean().setRepaymentAmount(money);
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setProcInsBeginDate(applyTimeStart);
            frag.getRequestBean().getAct().setProcInsEndDate(applyTimeEnd);
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
        }else if (CommApprovalType.extract == type || CommApprovalType.bonus == type || CommApprovalType.commission == type) {
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
        }else if (CommApprovalType.cashFlow == type) {//流入/流出
            Label label = (Label) tvType.getTag();
            frag.getRequestBean().setType(StrOperateUtils.handleEmptyData(label == null ? null : label.value,null));
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
            // The generic start and end pair becomes the flow date range, with null for empty
            // fields and no time suffix.
            frag.getRequestBean().setFlowStartDate(TextUtils.isEmpty(startTime) ? null : startTime);
            frag.getRequestBean().setFlowEndDate(TextUtils.isEmpty(endTime) ? null : endTime);
        }else if (CommApprovalType.assets == type) {
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(approvalTimeStart) ? null : approvalTimeStart + " 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(approvalTimeEnd) ? null : approvalTimeEnd + " 23:59:59");
        }
        // Runs after every branch, and also for a type with no branch, so the fragment reloads
        // with whatever its bean already holds.
        frag.requestData("1");
    }

    /**
     * Clears every filter view and tag and restores the default approval start. It leaves frag's
     * request bean, the cached label lists and the picker alone, so the list only changes on the
     * next commit.
     */
    private void rest() {
        etApplyUser.setText("");
        etHouseName.setText("");
        tvApprovalStartTime.setText("");
        tvApprovalEndTime.setText("");
        // Re-seeds the same default start that onLayoutAfter sets, so a reset panel matches a
        // freshly opened one.
        tvApprovalStartTime.setText(DateUtil.getOldDay180());//6个月前
        tvType.setTag(null);
        tvType.setText("");
        tvStatus.setTag(null);
        tvStatus.setText("");
        tvApplyUser.setText("");
        tvApplyUser.setTag(null);
        tvApplyStartTime.setText("");
        tvApplyEndTime.setText("");
        etOther.setText("");
        etMoney.setText("");
        etInBankNum.setText("");
        etInBank.setText("");
        tvCreateStartTime.setText("");
        tvCreateEndTime.setText("");
        etOutBank.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * Only makes rows visible and renames titles and hints, never hiding a row. Calling it again
     * with another type therefore adds to the rows already shown.
     */
    public void setType(int type) {
        this.type = type;
        if (CommApprovalType.outForWork == type || CommApprovalType.salaryReport == type || CommApprovalType.loanApply == type) {
            // loanApply shares the approval row but renames it to the apply time, matching the
            // picker title and the check label used for it.
            if (CommApprovalType.loanApply == type) {
                tvApprovalTimeTitle.setText("申请时间");
            }
            UIUtils.setVisibility(View.VISIBLE, llApplyUser, llApprovalTime);
        } else if (CommApprovalType.payApply == type) {//付款申请
            UIUtils.setVisibility(View.VISIBLE, llType, llApplyUser, llApprovalTime);
        } else if (CommApprovalType.offsetAccount == type) {//冲账申请
            UIUtils.setVisibility(View.VISIBLE, llApplyUser, llApprovalTime, llMoney, llOther);
            tvMoneyTitle.setText("冲账金额");
            etMoney.setHint("请输入冲账金额");
            tvOtherTitle.setText("冲账对象");
            etOther.setHint("请输入冲账对象");
        } else if (CommApprovalType.fundsTransfer == type) {//调拨
            UIUtils.setVisibility(View.VISIBLE, llOutBank, llInBank, llInBankNum, llApplyUser, llApprovalTime, llMoney);
            tvMoneyTitle.setText("调拨金额");
            etMoney.setHint("请输入调拨金额");
        } else if (CommApprovalType.changeHousePrice == type) {//房源
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApprovalTime, llOther);
            tvOtherTitle.setText("房源名称");
            etOther.setHint("请输入房源名称");
        }else if (CommApprovalType.project == type) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApprovalTime, llOther);
            tvOtherTitle.setText("项目名称");
            etOther.setHint("请输入项目名称");
        }else if (CommApprovalType.repayment == type) {//还款
            // Repayment relabels the status title and hint but does not make llStatus visible
            // here.
            UIUtils.setVisibility(View.VISIBLE, llMoney,llApplyUser2,llType,llApprovalTime);
            tvStatusTitle.setText("审批状态");
            tvStatus.setHint("请选择审批状态");
            tvMoneyTitle.setText("还款金额");
            etMoney.setHint("请输入还款金额");
            tvTypeTitle.setText("还款方式");
            tvType.setHint("请选择还款方式");
        }else if (CommApprovalType.extract == type || CommApprovalType.bonus == type || CommApprovalType.commission == type) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApprovalTime);
        }else if (CommApprovalType.cashFlow == type) {//流入/流出
            UIUtils.setVisibility(View.VISIBLE, llType,llApplyUser2, llApprovalTime);
            tvTypeTitle.setText("类型");
            tvType.setHint("请选择类型");
        }else if (CommApprovalType.assets == type) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApprovalTime);
        }
    }

    /**
     * Handles the replies to the two lookups by matching the endpoint path; any other path is left
     * to the base class.
     */
    @Override
    public void onApiSuccess(String interfaceURL, String json) {
        super.onApiSuccess(interfaceURL, json);
        if ("/m/om/paymentApplyType/getCompany".equals(interfaceURL)) {
            ResultPayApprovalPayTypeListBean resultPayApprovalPayTypeListBean = GsonUtil.toBean(json, ResultPayApprovalPayTypeListBean.class);
            if (resultPayApprovalPayTypeListBean != null) {
                if (resultPayApprovalPayTypeListBean.getData() != null) {
                    List<ResultPayApplyApprovalListBean.TypeListBean> typeListBeans = resultPayApprovalPayTypeListBean.getData().getList();
                    // An empty or missing list leaves labels null, so the next tvType click sends
                    // the request again.
                    if (typeListBeans != null && typeListBeans.size() > 0) {
                        labels = new ArrayList<>();
                        for (ResultPayApplyApprovalListBean.TypeListBean typeListBean : typeListBeans) {
                            labels.add(new Label().setValue(typeListBean.getId()).setLabel(typeListBean.getName()));
                        }
                        if (tvType.getTag() != null) {
                            ArrayList<Label> labels1 = new ArrayList();
                            labels1.add((Label) (tvType.getTag()));
                            UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setSelectDatas(labels1).setDatas(labels).setTag(getClass().getSimpleName()));
                        } else {
                            UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setDatas(labels).setTag(getClass().getSimpleName()));
                        }
                    }
                }
            }
        }else if ("/m/common/dict/getDictList".equals(interfaceURL)) {//获取具体字典项
            DictTypeBean dictTypeBean = GsonUtil.toBean(json, DictTypeBean.class);
            // Checking that the first item's type is oa_custom_payment_status confirms this reply
            // is the status dictionary requested in onClick before labels2 is replaced.
            if (dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0 && "oa_custom_payment_status".equals(dictTypeBean.getData().get(0).type)) {
                labels2 = dictTypeBean.getData();
                // Iterator.remove drops the cancel and edit entries without the
                // ConcurrentModificationException that removing inside a for-each loop would
                // throw.
                for (Iterator<Label> iterator = labels2.iterator(); iterator.hasNext(); ) {
                    Label next = iterator.next();
                    if ("oa_status_cancel".equals(next.value) || "oa_status_edit".equals(next.value)) {
                        iterator.remove();
                    }
                }
                SelectLabelDialog selectDialog = SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("状态", "状态", getClass().getSimpleName())
                        .putLabels("状态", labels2).setMulti(false);
                if (tvStatus.getTag() != null) {
                    selectDialog.setSelectData((Label) tvStatus.getTag());
                }
                selectDialog.show();
            }
        }
    }

    /**
     * Routes a choice back by tag. The class name plus a view id means a repayment or cash-flow
     * dialog; the bare class name means a payApply or offsetAccount choice, told apart by its
     * title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if ((getClass().getSimpleName() + tvType.getId()).equals(event.getTag())) {
            tvType.setTag(event.getLabel());
            tvType.setText(event.getLabelTxt());
        } else if ((getClass().getSimpleName() + tvStatus.getId()).equals(event.getTag())) {
            tvStatus.setTag(event.getLabel());
            tvStatus.setText(event.getLabelTxt());
        } else if (getClass().getSimpleName().equals(event.getTag())) {
            if ("付款类型".equals(event.getTitle())) {
                tvType.setTag(event.getLabel());
                tvType.setText(event.getLabelTxt());
            } else if ("状态".equals(event.getTitle())) {
                tvStatus.setTag(event.getLabel());
                tvStatus.setText(event.getLabelTxt());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only events tagged with this class's name are taken. Multi-select is off, so only the
        // first bean is used, and an empty list keeps the current choice.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getDataBeans().size() > 0) {
                //单选
                SelectUserBean selectUserBean = event.getDataBeans().get(0);
                tvApplyUser.setTag(selectUserBean.getUserId());
                tvApplyUser.setText(selectUserBean.getUserName());
            }
        }
    }
}
