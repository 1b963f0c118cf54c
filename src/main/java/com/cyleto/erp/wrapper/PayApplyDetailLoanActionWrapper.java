/*
 * Action row under a payment application detail, offering withdraw (tv) or re-edit (tv2).
 * onLayoutBefore reads the item and process-instance ids from the hosting activity's intent, and
 * bindData shows one button according to status. A tv click confirms and then calls the cancel API
 * with this wrapper as callback; a tv2 click opens the add-payment screen with both ids. A
 * successful cancel response shows a toast and sends a refresh event to the apply list.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommApplyListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewPayApplyDetailBundleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailLoanActionBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.ConfirmDialog;

public class PayApplyDetailLoanActionWrapper extends BaseRecyclerViewWrapper<ViewPayApplyDetailLoanActionBean> {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;

    public PayApplyDetailLoanActionWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public PayApplyDetailLoanActionWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Runs before layout. The intent must carry a ViewPayApplyDetailBundleBean under
        // "serializableExtra"; otherwise obj is null and getItemId throws.
        ViewPayApplyDetailBundleBean obj = (ViewPayApplyDetailBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        itemId = obj.getItemId();
        processInstanceId = obj.getProcessInstanceId();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_pay_apply_detail_loan_action;
    }

    private String itemId;
    private String processInstanceId;

    @Override
    public void bindData(int position) {
        ViewPayApplyDetailLoanActionBean item = getItem(position);
        String status = item.getStatus();
        String t = item.getCancelFrag();
        // Edit or cancelled status shows only the edit button, and "diy_first" without cancel flag
        // "1" shows only withdraw. Any other status leaves both buttons as the layout or an
        // earlier bind left them.
        if ("oa_status_edit".equals(status) || "oa_status_cancel".equals(status)) {
            UIUtils.setVisibility(View.VISIBLE, tv2);
            UIUtils.setVisibility(View.GONE, tv);
        } else if ("diy_first".equals(status) && !"1".equals(t)) {
            UIUtils.setVisibility(View.VISIBLE, tv);
            UIUtils.setVisibility(View.GONE, tv2);
        }
    }


    @Override
    @OnClick({R.id.tv, R.id.tv2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
                ConfirmDialog cd = new ConfirmDialog(_activity);
                cd.render("确定撤回这条数据？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Registering this wrapper as the callback routes the response to
                        // onApiSuccess below.
                        BusinessDao businessDao = new BusinessDao(_activity);
                        businessDao.addApiCallBack(PayApplyDetailLoanActionWrapper.this);
                        businessDao.paymentApplyCancel(processInstanceId);
                    }
                });
                cd.show();
                break;
            case R.id.tv2:
                UIHelper.showAddPayApply(_activity, itemId, processInstanceId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiSuccess(String tag, String data) {
        super.onApiSuccess(tag, data);
        // Only a response tagged with the cancel endpoint path triggers the toast and refresh;
        // other tags pass through with just the base handling.
        if ("/m/oa/paymentApply/cancel".equals(tag)) {
            ToastUtil.showToast("撤回成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        }
    }
}
