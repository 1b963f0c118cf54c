/*
 * Collects a repayment application. Required field titles get an asterisk appended, the amount and
 * remark inputs are constrained, and an AddImageHolder inside llFileContent gathers up to ten
 * proof images or files. Submit runs checkCondition, which walks the fields in a fixed order and
 * stops at the first empty one with a toast. The holder's upload start and failure callbacks set
 * and clear tvSubmit's selected state.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class AddRepaymentApplyActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvLoanNoTitle)
    CustomTextView tvLoanNoTitle;
    @BindView(R.id.tvLoanNo)
    TextView tvLoanNo;
    @BindView(R.id.etLoanAmount)
    EditText etLoanAmount;
    @BindView(R.id.etWaitRepaymentMoney)
    EditText etWaitRepaymentMoney;
    @BindView(R.id.etAlreadyRepaymentMoney)
    EditText etAlreadyRepaymentMoney;
    @BindView(R.id.tvRepaymentMoneyTitle)
    CustomTextView tvRepaymentMoneyTitle;
    @BindView(R.id.etRepaymentMoney)
    EditText etRepaymentMoney;
    @BindView(R.id.tvRepaymentDateTitle)
    CustomTextView tvRepaymentDateTitle;
    @BindView(R.id.tvRepaymentDate)
    TextView tvRepaymentDate;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.tvReceiptTypeTitle)
    CustomTextView tvReceiptTypeTitle;
    @BindView(R.id.tvReceiptType)
    TextView tvReceiptType;
    @BindView(R.id.tvRepaymentUserTitle)
    CustomTextView tvRepaymentUserTitle;
    @BindView(R.id.tvRepaymentUser)
    TextView tvRepaymentUser;
    @BindView(R.id.tvReceiptUserTitle)
    CustomTextView tvReceiptUserTitle;
    @BindView(R.id.etReceiptUser)
    EditText etReceiptUser;
    @BindView(R.id.llBankContent)
    LinearLayout llBankContent;
    @BindView(R.id.tvBankNameTitle)
    CustomTextView tvBankNameTitle;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNumTitle)
    CustomTextView tvBankNumTitle;
    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.tvBankAddressTitle)
    CustomTextView tvBankAddressTitle;
    @BindView(R.id.etBankAddress)
    EditText etBankAddress;
    @BindView(R.id.etObj)
    EditText etObj;
    @BindView(R.id.etProject)
    EditText etProject;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    /**
     * Picker for the repayment proofs; its selected images and files feed the last validation
     * step.
     */
    private AddImageHolder holder;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_repayment_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tvLoanNoTitle.setConcatText("*", -107735);
        tvRepaymentMoneyTitle.setConcatText("*", -107735);
        tvRepaymentDateTitle.setConcatText("*", -107735);
        tvOtherTitle.setConcatText("*", -107735);
        tvReceiptTypeTitle.setConcatText("*", -107735);
        tvRepaymentUserTitle.setConcatText("*", -107735);
        tvReceiptUserTitle.setConcatText("*", -107735);
        tvBankNameTitle.setConcatText("*", -107735);
        tvBankNumTitle.setConcatText("*", -107735);
        tvBankAddressTitle.setConcatText("*", -107735);
        UIUtils.setEtNumFilters(etRepaymentMoney);
        UIUtils.setInput(etOther, tvSize, 100);
        // The holder's padding is zeroed, and it is set up with request code 301 for images and
        // 302 for files, with at most ten images.
        holder = new AddImageHolder(_activity, llFileContent);
        holder.setRootPadding(0, 0, 0, 0);
        holder.setTitle("还款凭证").setTitleConcatText("*", -107735).setTitleStyle
                (-14338233, 16).setDesc2("(最多能上传10个)")
                .setMaxImageCount(10).setRequestCode(301).showFile()
                .setFileRequestCode(302)
                .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                    @Override
                    public void upLoadFileSuccess(String paths) {
                        //上传成功
                    }
                }).setUpLoadFileListener(new UpLoadFileFailureListener() {
            @Override
            public void upLoadFileFailure(String tip) {
                //上传失败
                if (null != tvSubmit) {
                    tvSubmit.setSelected(false);
                }
            }
        }).setUpLoadFileStartListener(new UpLoadFileStartListener() {
            @Override
            public void upLoadFileStart() {
                if (null != tvSubmit) {
                    tvSubmit.setSelected(true);
                }
            }
        });

    }

    @Override
    @OnClick({R.id.tvLoanNo, R.id.tvRepaymentDate, R.id.tvReceiptType, R.id.tvRepaymentUser, R.id.tvBankName, R.id
            .tvSubmit})
    public void onClick(View v) {
        // Only tvSubmit has a case; the other bound ids fall through to default.
        switch (v.getId()) {
            case R.id.tvSubmit:
                if (checkCondition()) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads and trims every field first, then checks them in display order; the first empty field
     * shows its toast and the method returns false. The last check requires at least one proof,
     * summed from the image and file lists: for example, zero images and one file passes.
     */
    private boolean checkCondition() {
        String loanNo = tvLoanNo.getText().toString().trim();
        String repaymentMoney = etRepaymentMoney.getText().toString().trim();
        String repaymentDate = tvRepaymentDate.getText().toString().trim();
        String other = etOther.getText().toString().trim();
        String receiptType = tvReceiptType.getText().toString().trim();
        String repaymentUser = tvRepaymentUser.getText().toString().trim();
        String receiptUser = etReceiptUser.getText().toString().trim();
        String bankName = tvBankName.getText().toString().trim();
        String bankNum = etBankNum.getText().toString().trim();
        String bankAddress = etBankAddress.getText().toString().trim();
        if (TextUtils.isEmpty(loanNo)) {//借款单号
            ToastUtil.showToast("请选择借款单号");
        } else if (TextUtils.isEmpty(repaymentMoney)) {//还款金额
            ToastUtil.showToast("请输入本次还款金额");
        } else if (TextUtils.isEmpty(repaymentDate)) {//还款日期
            ToastUtil.showToast("请选择还款日期");
        } else if (TextUtils.isEmpty(other)) {//还款备注
            ToastUtil.showToast("请输入还款备注");
        } else if (TextUtils.isEmpty(receiptType)) {//收款方式
            ToastUtil.showToast("请选择收款方式");
        } else if (TextUtils.isEmpty(repaymentUser)) {//还款人
            ToastUtil.showToast("请选择还款人");
        } else if (TextUtils.isEmpty(receiptUser)) {//收款单位名称/收款人
            ToastUtil.showToast("请输入收款单位名称/收款人");
        } else if (TextUtils.isEmpty(bankName)) {//收款银行
            ToastUtil.showToast("请选择收款银行");
        } else if (TextUtils.isEmpty(bankNum)) {//收款卡号
            ToastUtil.showToast("请输入收款卡号");
        } else if (TextUtils.isEmpty(bankAddress)) {//开户支行
            ToastUtil.showToast("请输入开户支行");
        } else if (holder.getSelectPath().size() + holder.getSelectFile().size() == 0) {
            ToastUtil.showToast("请选择还款凭证");
        } else {
            return true;
        }
        return false;
    }
}
