/*
 * Collects a deal contract number and photos of the deal contract and its supplementary
 * agreements, and shows third-party detail data with a remarks line. onLayoutAfter creates the
 * image picker and the detail holder in the bound containers, and bindData then loads saved values
 * into them. checkCondition validates the inputs and, once they pass, copies the contract number
 * into the request bean supplied through setRequestBean, so that setter must be called before
 * validation.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.RequestShDealReportSaveThirdContractBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.view.CustomTextView;

/**
 * 添加签单,上传成交合同
 */

public class AddSignWithUploadDealContractHolder extends BaseCycleHolder {

    @BindView(R.id.flAddPicContent)
    FrameLayout flAddPicContent;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvOther)
    TextView tvOther;
    private SignThirdDetailHolder detailHolder;
    //合同编号
    @BindView(R.id.tvContractNumTitle)
    CustomTextView tvContractNumTitle;
    @BindView(R.id.etContractNum)
    EditText etContractNum;

    /**
     * Request object shared with the caller. checkCondition writes the contract number into it.
     */
    private RequestShDealReportSaveThirdContractBean requestBean;
    private AddImageHolder addImage1;

    public AddSignWithUploadDealContractHolder(Context context) {
        super(context);
    }

    public AddSignWithUploadDealContractHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_sign_with_upload_deal_contract;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        addImage1 = new AddImageHolder(_activity, flAddPicContent).setTitle("上传成交合同及补充协议", 100, null, -14338233);
        detailHolder = new SignThirdDetailHolder(_activity, flContent);
        addImage1.setTitleConcatText("*", -107735);
        tvContractNumTitle.setConcatText("*", -107735);
    }

    @Override
    public boolean checkCondition() {
        // Trimmed so that surrounding spaces neither satisfy the empty check nor count toward the
        // length rule.
        String contractNum = etContractNum.getText().toString().trim();
        if (TextUtils.isEmpty(contractNum)) {
            ToastUtil.showToast("请输入合同编号");
            return false;
        }
        // The number needs at least 7 characters after trimming: "123456" is rejected and
        // "1234567" passes.
        if (contractNum.length() < 7) {
            ToastUtil.showToast("请输入至少7位合同编号");
            return false;
        }
        if (addImage1.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择成交合同及补充协议");
            return false;
        }
        // Written only after the three local checks pass but before the parent's checks, so the
        // bean holds the number even when super.checkCondition returns false.
        requestBean.setContractSn(contractNum);
        return super.checkCondition();
    }

    public void bindData(ThirdFromDetailBean.DataBean data) {
        ResultShDealReportBean shDealReport = data.getShDealReport();
        // An empty report is created and stored back into data, so the reads below and any later
        // user of data see a non-null report.
        if (shDealReport == null) {
            shDealReport = new ResultShDealReportBean();
            data.setShDealReport(shDealReport);
        }
        etContractNum.setText(shDealReport.getContractSn());
        addImage1.setReViewImages(shDealReport.getContractPhoto(), true);
        detailHolder.renderUI(data);
        // "-" is the placeholder handed to handleEmptyData for missing remarks.
        tvOther.setText(StrOperateUtils.handleEmptyData(shDealReport.getRemarks(), "-"));
    }

    public AddImageHolder getAddImage1() {
        return addImage1;
    }

    public void setRequestBean(RequestShDealReportSaveThirdContractBean requestBean) {
        this.requestBean = requestBean;
    }
}
