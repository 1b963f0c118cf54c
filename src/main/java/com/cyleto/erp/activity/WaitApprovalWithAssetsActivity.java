/*
 * Builds an asset approval screen with editable asset fields and a read-only detail list.
 * onLayoutAfter adds a colored asterisk to six field titles. It also limits the purchase price to
 * numeric input and pairs the remark box with its counter at 100 characters. It then builds a
 * ten-row SameViewsLayout in which row 0 is styled as a section header and the other nine share
 * one common row style. A single click handler is bound to five views.
 */
package com.cyleto.erp.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class WaitApprovalWithAssetsActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llNew)
    LinearLayout llNew;
    @BindView(R.id.tvAssets)
    TextView tvAssets;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvLoanTitle)
    CustomTextView tvLoanTitle;
    @BindView(R.id.stlLoan)
    SelectTypeLayout stlLoan;
    @BindView(R.id.tvNameTitle)
    CustomTextView tvNameTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTypeTitle)
    CustomTextView tvTypeTitle;
    @BindView(R.id.etModel)
    EditText etModel;
    @BindView(R.id.tvModelTitle)
    CustomTextView tvModelTitle;
    @BindView(R.id.tvBuyTime)
    TextView tvBuyTime;
    @BindView(R.id.etBuyPrice)
    EditText etBuyPrice;
    @BindView(R.id.etStatus)
    EditText etStatus;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llAlready)
    LinearLayout llAlready;
    @BindView(R.id.tvAssetsType)
    TextView tvAssetsType;
    @BindView(R.id.tvAssetsTypeTitle)
    CustomTextView tvAssetsTypeTitle;
    @BindView(R.id.tvAssetsTitle)
    CustomTextView tvAssetsTitle;
    @BindView(R.id.etDept)
    EditText etDept;
    @BindView(R.id.etUser)
    EditText etUser;
    @BindView(R.id.etDept2)
    EditText etDept2;
    @BindView(R.id.etUser2)
    EditText etUser2;

    /**
     * Supplies the layout resource that the bound ids below come from.
     */
    @Override
    protected int onLayoutId() {
        return R.layout.activity_wait_approval_with_assets;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Appends a "*" in color 0xFFFE5B29 to the title, marking the field as required in the
        // form.
        tvLoanTitle.setConcatText("*", 0xFFFE5B29);
        tvTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvAssetsTitle.setConcatText("*", 0xFFFE5B29);
        tvModelTitle.setConcatText("*", 0xFFFE5B29);
        tvNameTitle.setConcatText("*", 0xFFFE5B29);
        tvAssetsTypeTitle.setConcatText("*", 0xFFFE5B29);

        // Restricts the purchase price field to numeric input.
        UIUtils.setEtNumFilters(etBuyPrice);
        // Links the remark field to the tvSize counter with a limit of 100.
        UIUtils.setInput(etOther, tvSize, 100);

        // Rows that have no value show "-". The common style applies to every row: 10dp padding
        // above and below, a grey name on the left, and a dark value on the right that takes the
        // remaining width.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(6))
                        .setPaddingTop(TDevice.dpToPixel(16))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFFFFFFFF)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "资产详情",//0
                        "资产编号",//1
                        "资产库",//2
                        "资产类型",//3
                        "资产名称",//4
                        "型号",//5
                        "采购时间",//6
                        "采购价格",//7
                        "在库状态",//8
                        "备注"//9
                )
                .create();
    }

    /**
     * Bound to five views; the switch below dispatches on the clicked view's id.
     */
    @Override
    @OnClick({R.id.tvType, R.id.tvAssets, R.id.tvBuyTime, R.id.tvAssetsType, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                break;
            case R.id.tvAssets:
                break;
            case R.id.tvBuyTime:
                break;
            case R.id.tvAssetsType:
                break;
            case R.id.tvSubmit:
                break;
        }
    }
}
