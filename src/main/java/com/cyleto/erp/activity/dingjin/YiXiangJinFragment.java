/*
 * Shows an intention-money (意向金) deposit record as two TextViewLayout blocks inside a scroll view,
 * which is handed to the header-scroll base class. After Butter Knife binds the views,
 * setTextLayoutData pairs each title entry with the content value at the same index. The first
 * block is always filled, with blanks when there is no receipt. The second block, for the added
 * receipt, is made visible and filled only when both receipts exist.
 */
package com.cyleto.erp.activity.dingjin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订金详情列表------》意向金
 *
 */

public class YiXiangJinFragment extends HeaderScrollFragment {
    @BindView(R.id.content)
    TextViewLayout textLayout;
    @BindView(R.id.content2)
    TextViewLayout textLayout2;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    /**
     * Marker constants from TextViewLayout take up slots too, so a content list must hold one
     * value per slot, which is 12 here.
     */
    String[] title1 = new String[]{TextViewLayout.BOLD_TITLE + "意向金", TextViewLayout.FINE_LINE, "付款人", "付款方式", "付款金额 (元)", "付款日期", "收款银行", "银行卡号", "开户名", "备注", TextViewLayout.FINE_LINE, "收款依据"};
    /**
     * These are the same rows as title1 with a BOLD_LINE slot in front, giving 13 slots, so
     * content2 needs one more leading value.
     */
    String[] title2 = new String[]{TextViewLayout.BOLD_LINE, TextViewLayout.BOLD_TITLE + "追加意向金", TextViewLayout.FINE_LINE, "付款人", "付款方式", "付款金额 (元)", "付款日期", "收款银行", "银行卡号", "开户名", "备注", TextViewLayout.FINE_LINE, "收款依据"};
    List<String> content = new ArrayList<>();
    List<String> content2 = new ArrayList<>();
    private Unbinder unbinder;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by the base class and keeps the Unbinder so that
        // onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_dingjin_details;
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Reads a "type" int from the arguments bundle; a missing key yields 0.
        type=getArguments().getInt("type");

    }

    public void setTextLayoutData(ResultSignDetailBean resultBean) {
        ResultReceiptBean bean = resultBean.getData().getReceipt();
        ResultReceiptBean bean2 = resultBean.getData().getAddReceipt();

        // With no receipt, every title is still shown, each paired with an empty string, and the
        // added-receipt block is left untouched.
        if (bean == null) {

            for (int i = 0; i < title1.length; i++) {

                content.add("");
            }

            textLayout.setData(title1, content, getActivity());
        } else {
            // Index 0 sits beside the bold title and gets the BOLD_CONTEMT prefix, and "&#FE5B29"
            // is appended only when the label equals "已收到".
            content.add("已收到".equals(bean.getStatusLabel()) ? TextViewLayout.BOLD_CONTEMT + bean.getStatusLabel() + "&#FE5B29" : TextViewLayout.BOLD_CONTEMT + bean.getStatusLabel());

            // Blanks fill the FINE_LINE slots at indexes 1 and 10, so the payer through the
            // remarks line up with their titles and the photo lands at index 11.
            content.add("");
            content.add(bean.getPayer());
            content.add(bean.getPayMethodLabel());
            content.add(bean.getPayMoney());
            content.add(bean.getPayDate());
            content.add(bean.getBeneficiaryBank());
            content.add(bean.getCard());
            content.add(bean.getAccountName());
            content.add(bean.getRemarks());
            content.add("");
            content.add(bean.getPhoto());

            textLayout.setData(title1, content, getActivity());

            if (bean2 != null) {
                textLayout2.setVisibility(View.VISIBLE);

                // This leading blank fills title2's BOLD_LINE slot, which moves the status to
                // index 1, beside the bold title.
                content2.add("");

                content2.add("已收到".equals(bean2.getStatusLabel()) ? TextViewLayout.BOLD_CONTEMT + bean2.getStatusLabel() + "&#FE5B29" : TextViewLayout.BOLD_CONTEMT + bean2.getStatusLabel());
                content2.add("");
                content2.add(bean2.getPayer());
                content2.add(bean2.getPayMethodLabel());
                content2.add(bean2.getPayMoney());
                content2.add(bean2.getPayDate());
                content2.add(bean2.getBeneficiaryBank());
                content2.add(bean2.getCard());
                content2.add(bean2.getAccountName());
                content2.add(bean2.getRemarks());
                content2.add("");
                content2.add(bean2.getPhoto());

                textLayout2.setData(title2, content2, getActivity());
            }
        }
    }


}
