/*
 * Collects the details of a loan registration: the total loan amount, the payee's name, bank, card
 * number and branch, and seven groups of attached pictures. onLayoutAfter creates the seven
 * AddImageHolder sections inside llPicContent. checkCondition then requires every text field and
 * the first four picture groups before it defers to the base class check. Because checkCondition
 * reads the addImage fields, it must not run before onLayoutAfter has created them, or a
 * NullPointerException follows.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;

public class AddOhRegisterLoanInfoHolder extends BaseCycleHolder {
    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTicketAmount)
    TextView tvTicketAmount;
    @BindView(R.id.etTotalLoan)
    EditText etTotalLoan;
    @BindView(R.id.etReceiptUser)
    EditText etReceiptUser;
    @BindView(R.id.etReceiptBank)
    EditText etReceiptBank;
    @BindView(R.id.etReceiptCard)
    EditText etReceiptCard;
    @BindView(R.id.etReceiptBankBranch)
    EditText etReceiptBankBranch;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * One picture section per document type. The fields are numbered in the order of creation, and
     * only addImage0 to addImage3 are required by checkCondition.
     */
    private AddImageHolder addImage0;
    private AddImageHolder addImage1;
    private AddImageHolder addImage2;
    private AddImageHolder addImage3;
    private AddImageHolder addImage4;
    private AddImageHolder addImage5;
    private AddImageHolder addImage6;

    public AddOhRegisterLoanInfoHolder(Context context) {
        super(context);
    }

    public AddOhRegisterLoanInfoHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_register_loan_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // A 10 dp top padding, converted to pixels for this device, is applied to every picture
        // section.
        int padding = TDevice.dpToPixel(10);

        // Each section receives its title, a distinct number (102 to 108) as the second setTitle
        // argument, and the same colour value. The first section has no top-line background,
        // because it sits at the top of the list.
        addImage0 = new AddImageHolder(_activity, llPicContent).setTitle("房地产经纪备案证书", 108, null, -14338233).setRootPadding(0, padding, 0, 0);
        addImage1 = new AddImageHolder(_activity, llPicContent).setTitle("开户许可证", 102, null, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, padding, 0, 0);
        addImage2 = new AddImageHolder(_activity, llPicContent).setTitle("成交报告", 103, null, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, padding, 0, 0);
        addImage3 = new AddImageHolder(_activity, llPicContent).setTitle("成交确认单", 104, null, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, padding, 0, 0);
        // This section and the two after it carry an extra title suffix in a second colour. These
        // three are exactly the ones that checkCondition does not require.
        addImage4 = new AddImageHolder(_activity, llPicContent).setTitle("分销发票", 105, null, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, padding, 0, 0).setTitleConcatText("（选填）", -3880500);
        addImage5 = new AddImageHolder(_activity, llPicContent).setTitle("放款申请单", 106, null, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, padding, 0, 0).setTitleConcatText("（选填）", -3880500);
        addImage6 = new AddImageHolder(_activity, llPicContent).setTitle("情况说明", 107, null, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, padding, 0, 0).setTitleConcatText("（选填）", -3880500);

    }

    @Override
    public boolean checkCondition() {
        // Remains false unless every check below passes and the base class also agrees.
        boolean done = false;
        // Each field is trimmed, so input made only of spaces counts as empty; for example, an
        // amount of "   " becomes "" and triggers the first message.
        String moneyStr = etTotalLoan.getText().toString().trim();
        String receiptUserStr = etReceiptUser.getText().toString().trim();
        String receiptBankStr = etReceiptBank.getText().toString().trim();
        String receiptCardStr = etReceiptCard.getText().toString().trim();
        String receiptBankBranchStr = etReceiptBankBranch.getText().toString().trim();
        // The checks run in order and stop at the first failure, which shows exactly one toast and
        // returns false. A picture message is a fixed prefix joined to that section's getTitle().
        // For example, with all text fields filled and nothing picked in addImage1, only
        // addImage1's message appears, even if addImage2 and addImage3 are also empty.
        if (TextUtils.isEmpty(moneyStr))
            ToastUtil.showToast("请输入放款总额");
        else if (TextUtils.isEmpty(receiptUserStr))
            ToastUtil.showToast("请输入收款人");
        else if (TextUtils.isEmpty(receiptBankStr))
            ToastUtil.showToast("请输入收款银行");
        else if (TextUtils.isEmpty(receiptCardStr))
            ToastUtil.showToast("请输入收款卡号");
        else if (TextUtils.isEmpty(receiptBankBranchStr))
            ToastUtil.showToast("请输入支行名称");
        else if (addImage0.getSelectPath().size() == 0)
            ToastUtil.showToast("请选择上传".concat(addImage0.getTitle()));
        else if (addImage1.getSelectPath().size() == 0)
            ToastUtil.showToast("请选择上传".concat(addImage1.getTitle()));
        else if (addImage2.getSelectPath().size() == 0)
            ToastUtil.showToast("请选择上传".concat(addImage2.getTitle()));
        else if (addImage3.getSelectPath().size() == 0)
            ToastUtil.showToast("请选择上传".concat(addImage3.getTitle()));
        else
            done = super.checkCondition();
        // Returns true only when every local check passes and super.checkCondition() also returns
        // true.
        return done;
    }
}
