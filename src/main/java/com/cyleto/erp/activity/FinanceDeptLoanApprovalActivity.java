/*
 * Collects a lending date, a bank account and a remark, then submits a lending approval to one of
 * two audit endpoints depending on the business type in the bundle passed by the caller. The bank
 * comes back from a separate selection screen as a SelectBankEvent, which is accepted only when
 * its fromTag equals this class's simple name. The activity registers with the event bus in
 * onCreate and unregisters in onDestroy, so it receives the event only while it exists.
 * onLayoutBefore reads the intent and builds the dao before onClick can run, and a successful
 * audit response broadcasts refresh events to two list screens before finishing.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestBankBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.inter.SignBusinessType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 财务部门放款审批
 */
public class FinanceDeptLoanApprovalActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvDateTitle)
    CustomTextView tvDateTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvBankNameTitle)
    CustomTextView tvBankNameTitle;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;
    @BindView(R.id.tvBankBranch)
    TextView tvBankBranch;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Read from the "title" intent extra and shown in the title view, with an empty-string default
     * passed to StrOperateUtils.handleEmptyData when it is missing.
     */
    private String title;
    private BusinessDao dao;
    /**
     * Supplies the business type, process instance id, task id and record ids used by every submit
     * branch; it comes from the "serializableExtra" intent extra.
     */
    private ViewShProcessApprovalDetailBundleBean bundleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive the bank chosen on the selection screen
        // opened from tvBankName.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        title = getIntentStr("title");
        // The bank case tolerates a null bundle by passing an empty real company id, but the date
        // and submit cases call bundleBean.getBusinessType() directly, so those need the extra to
        // be present.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        dao = new BusinessDao(_activity);
        // Registering this activity as the callback is what routes the audit responses into
        // onApiSuccess below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_finance_dept_loan_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle(StrOperateUtils.handleEmptyData(title, ""), true, false);
        UIUtils.setInput(etOther, tvSize, 100);
    }

    /**
     * Created on the first tap of tvDate and reused afterwards, so its starting date comes from
     * tvDate's text at that first tap, and the business-type branch chosen then stays in effect.
     */
    private TimePickerView pickerView;
    /**
     * Set only by onEventMainThread; the submit branches read its id, name, branch and card into
     * the beneficiary bank of the request.
     */
    private BankBean selectItem;

    @OnClick({R.id.tvDate, R.id.tvBankName, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBankName:
                // The simple class name is sent as fromTag so that the returned SelectBankEvent
                // can be matched in onEventMainThread; selectType is "2" and the real company id
                // narrows the bank list.
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag(getClass().getSimpleName()).setRealCompanyId(bundleBean == null ? "" : bundleBean.getRealCompanyId()).setSelectType("2"));
                break;
            case R.id.tvDate:
                // For depositAgent the picker is given a range from 0L to the current time, so
                // later dates cannot be picked; other types use the overload without a range. In
                // both, the boolean array shows year, month and day and hides hour, minute and
                // second.
                if (SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                    if (pickerView == null) {
                        pickerView = UIUtils.createTimePicker(_activity, "放款时间", tvDate.getText().toString().trim(), DateUtil.yyyyMMdd
                                , 0L, System.currentTimeMillis()
                                , null, new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        // The date is formatted with the DateUtil.yyyyMMdd
                                        // pattern; submit later appends " 00:00:00" to this text
                                        // to form the lending time.
                                        tvDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                    }
                                }, new boolean[]{true, true, true, false, false, false});
                    }
                } else {
                    if (pickerView == null) {
                        pickerView = UIUtils.createTimePicker(_activity, "放款时间", tvDate.getText().toString().trim(), DateUtil.yyyyMMdd
                                , new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        tvDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                    }
                                }, new boolean[]{true, true, true, false, false, false});
                    }
                }
                pickerView.show();
                break;
            case R.id.tvSubmit:
                // Checks run in the order date, bank, remark; the first empty value shows its
                // toast and returns before any request is built.
                String date = tvDate.getText().toString().trim();
                String bankName = tvBankName.getText().toString().trim();
                String leaveStr = etOther.getText().toString().trim();
                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("请选择放款时间");
                    return;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showToast("请选择放款银行");
                    return;
                }
                if (TextUtils.isEmpty(leaveStr)) {
                    ToastUtil.showToast("请输入备注");
                    return;
                }

                // depositAgent goes to shEarnestAudit and intentionAgent to shIntentionAudit; any
                // other business type falls through without sending a request or showing a
                // message.
                if (SignBusinessType.depositAgent.equals(bundleBean.getBusinessType())) {
                    RequestShEarnestAuditBean requestBaseBean = new RequestShEarnestAuditBean();
                    // The act and bank objects are created first because the lines below fill them
                    // through getAct() and getBeneficiaryBank().
                    requestBaseBean.setAct(new SHRequestBaseBean.ActBean());
                    requestBaseBean.setBeneficiaryBank(new RequestBankBean());
                    requestBaseBean.getAct().setProcInsId(bundleBean.getActProcInsId());
                    requestBaseBean.setId(bundleBean.getShEarnestId());
                    requestBaseBean.getAct().setFlag("1");
                    requestBaseBean.getAct().setComment(leaveStr);
                    requestBaseBean.setLendingTime(date.concat(" 00:00:00"));
                    requestBaseBean.getBeneficiaryBank().setId(selectItem.getId());
                    requestBaseBean.getBeneficiaryBank().setName(selectItem.getName());
                    requestBaseBean.getBeneficiaryBank().setBranch(selectItem.getBranch());
                    requestBaseBean.getBeneficiaryBank().setCard(selectItem.getCard());
                    requestBaseBean.getAct().setTaskId(bundleBean.getActTaskId());
                    dao.shEarnestAudit(requestBaseBean);

                } else if (SignBusinessType.intentionAgent.equals(bundleBean.getBusinessType())) {
                    // Unlike the earnest branch, no act or bank object is set here before getAct()
                    // and getBeneficiaryBank() are used, so the code relies on create() returning
                    // them already set.
                    RequestApprovalBean requestBean = RequestApprovalBean.create();
                    requestBean.getAct().setFlag("1");
                    requestBean.getAct().setComment(leaveStr);
                    requestBean.setId(bundleBean.getShIntentionId());
                    requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
                    // Flag and comment are copied from the act onto the top-level request fields,
                    // so both places carry the same values.
                    requestBean.setFlag(requestBean.getAct().getFlag());
                    requestBean.setComment(requestBean.getAct().getComment());
                    requestBean.setTaskId(bundleBean.getActTaskId());
                    requestBean.setLendingTime(date.concat(" 00:00:00"));
                    requestBean.getBeneficiaryBank().setId(selectItem.getId());
                    requestBean.getBeneficiaryBank().setName(selectItem.getName());
                    requestBean.getBeneficiaryBank().setBranch(selectItem.getBranch());
                    requestBean.getBeneficiaryBank().setCard(selectItem.getCard());

                    dao.shIntentionAudit(requestBean);
                }

                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Both audit URLs are handled the same way; responses for other URLs get only the base
        // class handling.
        if ("/m/oa/shIntention/audit".equals(url) || "/m/oa/shEarnest/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Refresh events go to the approval list and the sign manager screen so they can
            // reload, and the activity then finishes.
            RefreshAdapterEvent.getInstance().send(ShBusinessCommApprovalListActivity.classTag);
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            _activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        // Events with another fromTag belong to other screens and are ignored.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            selectItem = event.getSelectItem();
            tvBankName.setText(selectItem.getName());
            // The bank id is also stored as the view's tag alongside the displayed name.
            tvBankName.setTag(selectItem.getId());

            tvBankNum.setText(selectItem.getCard());
            tvBankBranch.setText(selectItem.getBranch());

        }
    }

}
