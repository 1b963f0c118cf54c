/*
 * Shows one bank account as five labeled rows inside a SameViewsLayout: bank, branch, account
 * name, card number and company. onLayoutAfter builds the labels and style once and reads a
 * SelectBankBundleBean from the adapter's extra data. bindData then fills in the values and shows
 * or hides the company row according to that bean. Tapping posts the bound BankBean with the
 * bundle's tag through SelectBankEvent and finishes the activity.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.view.SameViewsLayout;

//选择银行
public class SelectBankWrapper extends BaseRecyclerViewWrapper<BankBean> {

    private SelectBankBundleBean bundleBean;

    @BindView(R.id.svL)
    SameViewsLayout svL;

    private BankBean item;

    public SelectBankWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectBankWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_select_bank;
    }

    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Four of these labels end with one extra character after the colon, and the spannables
        // built below color only that last character, the range length - 1 to length, with
        // 0xffffffff; text2 has no extra character and is passed as plain text.
        String text0 = "银行：面";
        String text1 = "支行：面";
        String text2 = "开户名：";
        String text3 = "卡号：面";
        String text4 = "公司：面";

        // Empty values fall back to "-"; labels and values both use size 14, rows get 7 dp of top
        // and bottom padding, and the value takes weight 1 so it fills the space left by the
        // wrap-content label.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        UIUtils.getSpannableString(text0, 0xffffffff, text0.length() - 1, text0.length()),
                        UIUtils.getSpannableString(text1, 0xffffffff, text1.length() - 1, text1.length()),
                        text2,
                        UIUtils.getSpannableString(text3, 0xffffffff, text3.length() - 1, text3.length()),
                        UIUtils.getSpannableString(text4, 0xffffffff, text4.length() - 1, text4.length()))
                .create();

        // Must be a SelectBankBundleBean, because bindData and the click listener call it without
        // a null check.
        bundleBean = (SelectBankBundleBean) adapter.getOtherData();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBankEvent.getInstance().send(item, bundleBean.getFromTag());
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // Values are given in the same order as the labels; a null company gives an empty string
        // instead of a dereference.
        svL.setItemValues(
                item.getName(),
                item.getBranch(),
                item.getAccountName(),
                item.getCard(),
                item.getCompany() == null ? "" : item.getCompany().getName());

        // Index 4 is the fifth row, the company row, and it is shown only when the bundle asks for
        // it.
        svL.setVisibility(bundleBean.isShowCompany() ? View.VISIBLE : View.GONE, Integer.valueOf(4));
    }
}
