/*
 * Bottom approval section: the user taps accept or reject and types a remark, and the caller calls
 * checkCondition first and then getApprovalData to read the result. The chosen TextView is stored
 * as the tag of llApproval. That tag is the shared state linking onClick, checkCondition and
 * getApprovalData.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;

public class CommissionSplitBottomHolder extends BaseHolder {
    @BindView(R.id.tvAccept)
    TextView tvAccept;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.llApproval)
    LinearLayout llApproval;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.llOther)
    LinearLayout llOther;

    public CommissionSplitBottomHolder(Context context) {
        super(context);
    }

    public CommissionSplitBottomHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_commission_split_bottom;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        UIUtils.setEtFilters(et, 200);
    }

    /**
     * Returns true only when an option is selected and the remark is non-empty. When both are
     * missing, only the toast asking for a choice appears, because the tag is checked first.
     */
    public boolean checkCondition() {
        boolean isTagNull = llApproval.getTag() == null;
        boolean isEmptyEt = TextUtils.isEmpty(et.getText().toString());
        if (isTagNull) {
            ToastUtil.showToast("请选择审批意见");
        } else if (isEmptyEt) {
            ToastUtil.showToast("请输入审批备注");
        }
        return !(isTagNull || isEmptyEt);
    }

    public ShDealReportSaveThirdBean.ActBean getApprovalData() {
        ShDealReportSaveThirdBean.ActBean actBean = ShDealReportSaveThirdBean.ActBean.create();
        actBean.setComment(et.getText().toString());
        // The flag is "0" only when the tag is the reject view; accept, or no selection at all,
        // yields "1".
        actBean.setFlag(tvReject.equals(llApproval.getTag()) ? "0" : "1");
        return actBean;
    }

    @OnClick({R.id.tvAccept, R.id.tvReject, R.id.et})
    public void onClick(View view) {
        switch (view.getId()) {
            // Selecting one option deselects the other and records it in llApproval's tag, so the
            // tag names the last option tapped.
            case R.id.tvAccept:
                tvAccept.setSelected(true);
                tvReject.setSelected(false);
                llApproval.setTag(tvAccept);
                break;
            case R.id.tvReject:
                tvAccept.setSelected(false);
                tvReject.setSelected(true);
                llApproval.setTag(tvReject);
                break;
            case R.id.et:
                TDevice.showSoftKeyboard(et);
                break;
        }
    }
}
