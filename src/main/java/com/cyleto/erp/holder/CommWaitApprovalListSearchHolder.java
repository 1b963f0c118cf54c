/*
 * Builds the filter panel for a pending-approval list. setType records the approval kind and shows
 * only the rows that kind uses. The user then fills text fields, picks dates, a type, a status and
 * an applicant, and commit copies those values into the bound fragment's request bean and asks it
 * to reload. Picker results come back as EventBus events whose tag is this class's simple name,
 * sometimes followed by a view id; the holder registers on attach and unregisters on detach.
 * Chosen labels and the applicant id are kept in view tags, which commit reads and rest clears.
 * bind must supply the fragment before commit or the payment-type picker runs.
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
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ResultPayApplyApprovalListBean;
import com.cyleto.erp.bean.ResultPayApprovalPayTypeListBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.CommWaitApprovalListFragment;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用待审批列表数据筛选界面
 */
public class CommWaitApprovalListSearchHolder extends BaseHolder {
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.etApplyUser)
    EditText etApplyUser;
    @BindView(R.id.tvApplyStartTime)
    TextView tvApplyStartTime;
    @BindView(R.id.tvApplyEndTime)
    TextView tvApplyEndTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvApplyUser)
    TextView tvApplyUser;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etOutBank)
    EditText etOutBank;
    @BindView(R.id.etInBankNum)
    EditText etInBankNum;
    @BindView(R.id.etInBank)
    EditText etInBank;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.llApplyUser)
    LinearLayout llApplyUser;
    @BindView(R.id.llApplyTime)
    LinearLayout llApplyTime;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.llApplyUser2)
    LinearLayout llApplyUser2;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llOutBank)
    LinearLayout llOutBank;
    @BindView(R.id.llInBankNum)
    LinearLayout llInBankNum;
    @BindView(R.id.llInBank)
    LinearLayout llInBank;
    @BindView(R.id.llCreateTime)
    LinearLayout llCreateTime;
    @BindView(R.id.tvOtherTitle)
    TextView tvOtherTitle;
    @BindView(R.id.tvMoneyTitle)
    TextView tvMoneyTitle;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created on the first date tap and reused afterwards; later taps only reset its date and
     * title.
     */
    private TimePickerView pickerView;
    /**
     * The date view tapped most recently. The picker callback writes into whatever this holds when
     * a date is confirmed, so one shared picker can serve all six date fields.
     */
    private TextView tvTime;
    /**
     * Approval kind from CommApprovalType, set by setType; onClick and commit branch on it, and it
     * stays 0 until setType is called.
     */
    private int type;
    private CommWaitApprovalListFragment frag;
    /**
     * Options for the tvType picker, built lazily by whichever type branch runs first and never
     * cleared here, so later taps reuse the same list.
     */
    private ArrayList<Label> labels;
    /**
     * Picker title chosen for the tapped date field.
     */
    private String title;
    /**
     * Status options for the repayment kind, built on the first status tap.
     */
    private ArrayList<Label> labels2;

    public CommWaitApprovalListSearchHolder(Context context) {
        super(context);
    }

    public CommWaitApprovalListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registering only while attached means dictionary and user picker results are delivered
        // only while this panel is on screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        // Must pair with the register call above so a detached panel stops receiving picker
        // events.
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_comm_wait_approval_list_search;
    }

    public void bind(CommWaitApprovalListFragment frag) {
        // The fragment supplies the initial search data, owns the request bean that commit fills,
        // and performs the reload.
        this.frag = frag;
    }

    @Override
    public void onLayoutAfter() {
        // Applies the numeric input filter to the amount field once the layout has been inflated.
        UIUtils.setEtNumFilters(etMoney);
    }

    /**
     * One handler for all bound clicks; apart from the date fields, commit and reset, what a tap
     * does depends on the current type.
     */
    @OnClick({R.id.tvCreateStartTime, R.id.tvCreateEndTime, R.id.tvCommit, R.id.tvApplyEndTime, R.id.tvApplyStartTime, R.id.tvApplyUser, R.id.tvEndTime, R.id.tvRest, R.id.tvStartTime, R.id.tvType, R.id.tvStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
            case R.id.tvApplyEndTime:
            case R.id.tvApplyStartTime:
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                //时间选择
                tvTime = (TextView) view;
                // Read now so that a reused picker can open at the date this field already shows.
                String curTime = tvTime.getText().toString().trim();
                // The create-time pair and the apply-time pair use fixed titles; the generic time
                // pair takes its title from its own row label, which some kinds relabel.
                if (tvTime.equals(tvCreateStartTime) || tvTime.equals(tvCreateEndTime)) {
                    title = "创建时间";
                } else if (tvTime.equals(tvStartTime) || tvTime.equals(tvEndTime)) {
                    title = tvTimeTitle.getText().toString().trim();
                } else {
                    title = "申请时间";
                }
                // The first tap builds the picker with this field's text as the initial value and
                // the yyyyMMdd pattern. The listener formats the chosen date back into tvTime, the
                // field remembered at tap time.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, title, tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    // When the picker is reused, it starts from the current time and moves to the
                    // field's date only if the text parses to a nonzero value. An empty field
                    // opens at today, and text whose parse returns 0 also falls back to today.
                    Calendar cal = Calendar.getInstance();
                    if (!TextUtils.isEmpty(curTime)) {
                        long time = DateUtil.convertTimeToLong(curTime, DateUtil.yyyyMMdd);
                        if (time != 0) {
                            cal.setTimeInMillis(time);
                        }
                    }
                    // The title is reset as well because the reused picker still carries the title
                    // of the previous field.
                    pickerView.setDate(cal);
                    pickerView.setTitleText(title);
                }
                pickerView.show();
                break;
            case R.id.tvApplyUser:
                // The applicant picker is offered only for these nine kinds; for any other kind
                // the tap does nothing. It opens a single-select department and staff search
                // tagged with the simple class name, and the answer arrives in the
                // NewSelectDepartmentUserEvent handler below.
                if (CommApprovalType.salaryReport == type || CommApprovalType.project == type || CommApprovalType.extract == type || CommApprovalType.cashFlow == type || CommApprovalType.assets == type || CommApprovalType.bonus == type || CommApprovalType.commission == type || CommApprovalType.repayment == type || CommApprovalType.changeHousePrice == type) {
                    UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>().setTag(getClass().getSimpleName()).
                            setType("3").setIsShowStaff("true").setIsAll("true").setHasSelectDept(true).setImitateSearchNativeData(true).setHasMultiSelect(false));
                }
                break;
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvStatus:
                // Status filtering exists only for the repayment kind. labels2 holds five
                // value/label pairs and is built once.
                if (CommApprovalType.repayment == type) {
                    if (labels2 == null) {
                        labels2 = StrOperateUtils.createLabels("diy_first", "审批中", "oa_status_pass", "已通过", "oa_status_refuse", "已驳回",
                                "oa_status_cancel", "已撤销","oa_cashier_approver","出纳审批");
                    }
                    // The dialog tag is the simple class name plus the tvStatus id, which matches
                    // the second branch of the SelectDictTypeEvent handler. Any current selection
                    // stored in the tag is preselected.
                    SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity).setCurrentLabelType("审批状态", "审批状态", getClass().getSimpleName() + tvStatus.getId()).
                            putLabels("审批状态", labels2)
                            .setMulti(false);
                    if (tvStatus.getTag() != null) {
                        dialog.setSelectData((Label) tvStatus.getTag());
                    }
                    dialog.show();
                }
                break;
            case R.id.tvType:
                //类型选择
                if (CommApprovalType.payApply == type) {
                    // For payment applications the options come first from the fragment's initial
                    // search data. It is cast unchecked to a TypeListBean list, so the fragment
                    // must hand over exactly that type, and the labels are built only while none
                    // exist yet.
                    Object obj = frag.getInitSearchData();
                    if (obj != null && labels == null) {
                        labels = new ArrayList<>();
                        List<ResultPayApplyApprovalListBean.TypeListBean> list = (List<ResultPayApplyApprovalListBean.TypeListBean>) obj;
                        for (ResultPayApplyApprovalListBean.TypeListBean typeListBean : list) {
                            labels.add(new Label().setValue(typeListBean.getId()).setLabel(typeListBean.getName()));
                        }
                    }
                    // The dictionary picker is tagged with the bare simple class name, so its
                    // result reaches the third branch of the event handler, which also checks the
                    // title "付款类型". Passing the current tag as the selected data preselects the
                    // earlier choice.
                    if (labels != null) {
                        if (tvType.getTag() != null) {
                            ArrayList<Label> selectLabels = new ArrayList<>();
                            selectLabels.add((Label) tvType.getTag());
                            UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setSelectDatas(selectLabels).setDatas(labels).setTag(getClass().getSimpleName()));
                        } else {
                            UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setDatas(labels).setTag(getClass().getSimpleName()));
                        }
                    } else {
                        //本地没有付款类型数据时从接口获取
                        BusinessDao dao = new BusinessDao(_activity);
                        // This holder is the callback: onApiSuccess builds the labels from the
                        // response and opens the same picker, so the user sees it after the
                        // request returns.
                        dao.addApiCallBack(this);
                        dao.paymentApplyTypeGetCompany();
                    }
                } else if (CommApprovalType.repayment == type) {
                    // Repayment offers two fixed collection methods, values "4" and "5". Its tag
                    // of simple name plus tvType id routes the answer to the first handler branch.
                    if (labels == null) {
                        labels = StrOperateUtils.createLabels("4", "现金支付", "5", "银行转账");
                    }
                    SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity).setCurrentLabelType("收款方式", "收款方式", getClass().getSimpleName() + tvType.getId()).
                            putLabels("收款方式", labels).setMulti(false);
                    if (tvType.getTag() != null) {
                        dialog.setSelectData((Label) tvType.getTag());
                    }
                    dialog.show();
                } else if (CommApprovalType.cashFlow == type) {
                    // Cash flow offers inflow "1" and outflow "2", routed the same way as the
                    // repayment case.
                    if (labels == null) {
                        labels = StrOperateUtils.createLabels("1", "流入", "2", "流出");
                    }
                    SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity).setCurrentLabelType("类型", "类型", getClass().getSimpleName() + tvType.getId()).
                            putLabels("类型", labels).setMulti(false);
                    if (tvType.getTag() != null) {
                        dialog.setSelectData((Label) tvType.getTag());
                    }
                    dialog.show();
                }
                break;
        }
    }

    /**
     * 重置
     */
    private void rest() {
        // Clears the text and the tags of every filter input whatever the type. It touches neither
        // the request bean nor the list, so the old filters stay in effect until commit runs
        // again.
        etApplyUser.setText("");
        etHouseName.setText("");
        tvApplyStartTime.setText("");
        tvApplyEndTime.setText("");
        tvType.setText("");
        tvType.setTag(null);
        tvStatus.setText("");
        tvStatus.setTag(null);
        tvApplyUser.setText("");
        tvApplyUser.setTag(null);
        etOther.setText("");
        etMoney.setText("");
        etOutBank.setText("");
        etInBankNum.setText("");
        etInBank.setText("");
        tvCreateStartTime.setText("");
        tvCreateEndTime.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * 搜索
     */
    private void commit() {
        // Only visible time rows are checked. If checkTimeAndTip returns false for a pair, commit
        // returns before any request field is written or a reload is asked for.
        if (llApplyTime.getVisibility() == View.VISIBLE) {
            //校验时间
            if (!UIUtils.checkTimeAndTip(tvApplyStartTime, tvApplyEndTime, "申请")) {
                return;
            }
        }
        if (llCreateTime.getVisibility() == View.VISIBLE) {
            //校验时间
            if (!UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "创建")) {
                return;
            }
        }
        // The prefix passed for the generic pair is its row title with the word 时间 removed, so the
        // tip names that row.
        if (llTime.getVisibility() == View.VISIBLE) {
            //校验时间
            if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, tvTimeTitle.getText().toString().trim().replace("时间", ""))) {
                return;
            }
        }

        // Every field is read whatever the type; each branch below uses only its own subset, and
        // fields not written keep their previous values in the request bean.
        String applyUser = etApplyUser.getText().toString().trim();
        String applyStartTime = tvApplyStartTime.getText().toString().trim();
        String applyEndTime = tvApplyEndTime.getText().toString().trim();
        String other = etOther.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        String outBank = etOutBank.getText().toString().trim();
        String inBankNum = etInBankNum.getText().toString().trim();
        String inBank = etInBank.getText().toString().trim();
        String createStartTime = tvCreateStartTime.getText().toString().trim();
        String createEndTime = tvCreateEndTime.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        if (type == CommApprovalType.outForWork) {
            // Out-for-work uses the name and plain date strings. Each value goes through
            // handleEmptyData with null as the fallback, the pattern used by most branches.
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser, null));
            frag.getRequestBean().setBeginDate(StrOperateUtils.handleEmptyData(applyStartTime, null));
            frag.getRequestBean().setEndDate(StrOperateUtils.handleEmptyData(applyEndTime, null));
        } else if (type == CommApprovalType.salaryReport) {
            frag.getRequestBean().getStartUser().setName(StrOperateUtils.handleEmptyData(applyUser, null));
            // The day bounds are widened to whole days: the start gets " 00:00:00" and the end "
            // 23:59:59", so a start and end on the same day match that whole day. An empty field
            // sends null.
            frag.getRequestBean().setBeginDate(TextUtils.isEmpty(applyStartTime)?null:applyStartTime+" 00:00:00");
            frag.getRequestBean().setEndDate(TextUtils.isEmpty(applyEndTime)?null:applyEndTime+" 23:59:59");
        } else if (type == CommApprovalType.loanApply) {
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser, null));
            // Loan applications send bare date strings, with null for an empty field.
            frag.getRequestBean().setCreateDateBegin(TextUtils.isEmpty(applyStartTime) ? null : applyStartTime);
            frag.getRequestBean().setCreateDateEnd(TextUtils.isEmpty(applyEndTime) ? null : applyEndTime);
        } else if (CommApprovalType.payApply == type) {
            //付款申请
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser, null));
            frag.getRequestBean().setBeginAppliDate(StrOperateUtils.handleEmptyData(applyStartTime, null));
            frag.getRequestBean().setEndAppliDate(StrOperateUtils.handleEmptyData(applyEndTime, null));
            // The payment type id is the value of the Label stored in tvType's tag; with nothing
            // chosen, null is passed to handleEmptyData.
            Label tag = (Label) tvType.getTag();
            frag.getRequestBean().setTypeId(StrOperateUtils.handleEmptyData(tag == null ? null : tag.value, null));
        } else if (CommApprovalType.offsetAccount == type) {
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser, null));
            frag.getRequestBean().setCreateDateStart(StrOperateUtils.handleEmptyData(applyStartTime, null));
            frag.getRequestBean().setCreateDateEnd(StrOperateUtils.handleEmptyData(applyEndTime, null));
            // Offset records reuse the generic other and amount fields as reversal object and
            // amount, matching the relabelling in setType.
            frag.getRequestBean().setReverseObject(StrOperateUtils.handleEmptyData(other, null));
            frag.getRequestBean().setReverseAmount(StrOperateUtils.handleEmptyData(money, null));
        } else if (CommApprovalType.fundsTransfer == type) {
            // Funds transfer writes the raw trimmed strings, so an empty field is sent as an empty
            // string rather than null. Its dates come from the create-time pair, widened to whole
            // days.
            frag.getRequestBean().getScreenVO().setOutBankNameOrCard(outBank);
            frag.getRequestBean().getScreenVO().setIntoBankName(inBank);
            frag.getRequestBean().getScreenVO().setIntoBankCard(inBankNum);
            frag.getRequestBean().getScreenVO().setIntoMoney(money);
            frag.getRequestBean().getScreenVO().setApplyUser(applyUser);
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(createStartTime)?null:createStartTime+" 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(createEndTime)?null:createEndTime+" 23:59:59");
        } else if (CommApprovalType.changeHousePrice == type) {
            // Price-change filters take widened apply dates, the house name from the other field,
            // and the applicant id from tvApplyUser's tag, which is null when nobody was picked.
            frag.getRequestBean().setCreateDateStart(TextUtils.isEmpty(applyStartTime)?null:applyStartTime+" 00:00:00");
            frag.getRequestBean().setCreateDateEnd(TextUtils.isEmpty(applyEndTime)?null:applyEndTime+" 23:59:59");
            frag.getRequestBean().getShHouse().setSourceName(other);
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
        } else if (CommApprovalType.project == type) {
            // Project filters send the applicant id, raw apply-date strings and the name typed in
            // the other field.
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setProcInsBeginDate(applyStartTime);
            frag.getRequestBean().getAct().setProcInsEndDate(applyEndTime);
            frag.getRequestBean().setSaleUnitName(other);
        } else if (CommApprovalType.repayment == type) {
            // The same local holds first the collection-method label and then the status label; a
            // missing tag becomes null in each case.
            Label tag = (Label) tvType.getTag();
            frag.getRequestBean().setCollectType(StrOperateUtils.handleEmptyData(tag==null?null:tag.value,null));
            tag = (Label) tvStatus.getTag();
            frag.getRequestBean().setStatus(StrOperateUtils.handleEmptyData(tag==null?null:tag.value,null));
            frag.getRequestBean().setRepaymentAmount(money);
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setProcInsBeginDate(applyStartTime);
            frag.getRequestBean().getAct().setProcInsEndDate(applyEndTime);
        } else if (type == CommApprovalType.extract) {
            // Extract filters send the applicant id, raw apply dates, and create dates with a time
            // suffix appended when present.
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setProcInsBeginDate(applyStartTime);
            frag.getRequestBean().getAct().setProcInsEndDate(applyEndTime);
            frag.getRequestBean().getAct().setBeginDate(TextUtils.isEmpty(createStartTime)?null:createStartTime+" 00:00:00");
            frag.getRequestBean().getAct().setEndDate(TextUtils.isEmpty(createEndTime)?null:createEndTime+" 00:00:00");
        } else if (type ==CommApprovalType.cashFlow){
            // Cash flow sends the type value, the applicant id, raw apply dates, and the generic
            // time pair as its flow range, with null for an empty field.
            Label tag = (Label) tvType.getTag();
            frag.getRequestBean().setType(StrOperateUtils.handleEmptyData(tag==null?null:tag.value,null));
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setProcInsBeginDate(applyStartTime);
            frag.getRequestBean().getAct().setProcInsEndDate(applyEndTime);
            frag.getRequestBean().setFlowStartDate(TextUtils.isEmpty(startTime) ? null : startTime);
            frag.getRequestBean().setFlowEndDate(TextUtils.isEmpty(endTime) ? null : endTime);
        } else if (type ==CommApprovalType.assets){
            // Assets filters use only the applicant id and the raw apply dates.
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setProcInsBeginDate(applyStartTime);
            frag.getRequestBean().getAct().setProcInsEndDate(applyEndTime);
        } else if (type == CommApprovalType.bonus || type == CommApprovalType.commission){
            // Bonus and commission share this mapping: applicant id plus raw apply dates.
            frag.getRequestBean().getAct().getStartUser().setId((String) tvApplyUser.getTag());
            frag.getRequestBean().getAct().setProcInsBeginDate(applyStartTime);
            frag.getRequestBean().getAct().setProcInsEndDate(applyEndTime);
        }
        // Reloads from page "1" so that the new filters apply from the first page.
        frag.requestData("1");
    }

    /**
     * 控制筛选界面控件显示
     *
     * @param type
     */
    public void setType(int type) {
        // Stores the kind and makes its rows visible. It never hides a row, so the other rows keep
        // the layout's visibility, and calling it again with another kind leaves the earlier rows
        // shown. Some kinds also retitle the shared rows.
        this.type = type;
        if (type == CommApprovalType.outForWork || CommApprovalType.salaryReport == type || CommApprovalType.loanApply == type) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser, llApplyTime);
        } else if (CommApprovalType.payApply == type) {
            //付款申请
            UIUtils.setVisibility(View.VISIBLE, llType, llApplyUser, llApplyTime);
        } else if (CommApprovalType.offsetAccount == type) {
            // Offset records reuse the generic other and amount rows, giving them reversal titles
            // and hints.
            UIUtils.setVisibility(View.VISIBLE, llApplyUser, llApplyTime, llOther, llMoney);
            tvMoneyTitle.setText("冲账金额");
            etMoney.setHint("请输入冲账金额");
            tvOtherTitle.setText("冲账对象");
            etOther.setHint("请输入冲账对象");
        } else if (CommApprovalType.fundsTransfer == type) {
            // Funds transfer shows the bank rows, the amount and the create-time pair; it does not
            // show the apply-time pair.
            UIUtils.setVisibility(View.VISIBLE, llOutBank, llInBank, llInBankNum, llCreateTime, llMoney, llApplyUser);
            tvMoneyTitle.setText("调拨金额");
            etMoney.setHint("请输入调拨金额");
        } else if (CommApprovalType.changeHousePrice == type) {
            //房源信息
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApplyTime, llOther);
            tvOtherTitle.setText("房源名称");
            etOther.setHint("请输入房源名称");
        } else if (CommApprovalType.project == type) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApplyTime, llOther);
            tvOtherTitle.setText("项目名称");
            etOther.setHint("请输入项目名称");
        } else if (CommApprovalType.repayment == type) {
            // Repayment shows five rows and retitles the status, amount and type rows to match
            // what commit sends for it.
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llMoney, llType, llApplyTime, llStatus);
            tvStatusTitle.setText("审批状态");
            tvStatus.setHint("请选择审批状态");
            tvMoneyTitle.setText("还款金额");
            etMoney.setHint("请输入还款金额");
            tvTypeTitle.setText("还款方式");
            tvType.setHint("请选择还款方式");
        } else if (CommApprovalType.extract == type) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApplyTime);
        } else if (type == CommApprovalType.bonus || type == CommApprovalType.commission) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApplyTime);
        } else if (type == CommApprovalType.cashFlow) {
            // Cash flow reuses the type row for inflow/outflow, which onClick fills with its two
            // fixed labels.
            UIUtils.setVisibility(View.VISIBLE, llType, llApplyUser2, llApplyTime);
            tvTypeTitle.setText("类型");
            tvType.setHint("请选择类型");
        } else if (type == CommApprovalType.assets) {
            UIUtils.setVisibility(View.VISIBLE, llApplyUser2, llApplyTime);
        }
    }


    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the payment-type endpoint is handled here. If parsing fails or the list is null or
        // empty, nothing is shown and labels stays null, so the next tap asks the server again.
        if ("/m/om/paymentApplyType/getCompany".equals(url)) {
            //付款类型
            ResultPayApprovalPayTypeListBean bean = GsonUtil.toBean(data, ResultPayApprovalPayTypeListBean.class);
            if (bean != null && bean.getData() != null) {
                List<ResultPayApplyApprovalListBean.TypeListBean> list = bean.getData().getList();
                if (list != null && list.size() > 0) {
                    // A new list replaces the cached labels, and the picker then opens exactly as
                    // on the local-data path in onClick.
                    labels = new ArrayList<>();
                    for (ResultPayApplyApprovalListBean.TypeListBean typeListBean : list) {
                        labels.add(new Label().setValue(typeListBean.getId()).setLabel(typeListBean.getName()));
                    }
                    if (tvType.getTag() != null) {
                        ArrayList<Label> selectLabels = new ArrayList<>();
                        selectLabels.add((Label) tvType.getTag());
                        UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setSelectDatas(selectLabels).setDatas(labels).setTag(getClass().getSimpleName()));
                    } else {
                        UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("付款类型").setDatas(labels).setTag(getClass().getSimpleName()));
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Routes on the tag: simple name plus the tvType id fills the type, and simple name plus
        // the tvStatus id fills the status. The Label object goes into the tag so that commit can
        // read its value, while the text is only for display.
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
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only results tagged with this class's simple name are used, and only the first user is
        // taken, since the picker is single-select. An empty selection leaves the field as it was.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getDataBeans().size() > 0) {
                SelectUserBean dataBean = event.getDataBeans().get(0);
                // The user id is kept in the tag because commit casts tvApplyUser's tag to String
                // and sends it as the start user id.
                tvApplyUser.setTag(dataBean.getUserId());
                tvApplyUser.setText(dataBean.getUserName());
            }
        }
    }

}
