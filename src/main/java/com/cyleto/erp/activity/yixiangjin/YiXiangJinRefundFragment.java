/*
 * Shows an intention-money refund record as one label/value table in a TextViewLayout. A caller
 * sets the public status field and then passes a ResultSignDetailBean to setTextLayoutData. That
 * method picks the refund record, builds a value list that lines up with tuikuan_titles, and hands
 * both to the layout.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.ResultBackReceiptBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

public class YiXiangJinRefundFragment extends BaseFragment implements BusinessResponse {

    @BindView(R.id.text_layout)
    TextViewLayout textLayout;

    public String status;

    @Override
    protected int onLayoutId() {
        return R.layout.yixiangjin_refund;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Fourteen rows. setTextLayoutData supplies one value for each row: the status against the
     * title and blanks against the two separators.
     */
    private String[] tuikuan_titles = {
            TextViewLayout.BOLD_TITLE + "意向金退款", TextViewLayout.FINE_LINE,
            "本公司暂存公司余额 (元)", "放款事项", "放款金额 (元)", "放款时间", "放款方式",
            "收款人姓名", "收款银行", "收款银行卡号", "收款银行开户名", "备注",
            TextViewLayout.FINE_LINE, "附件"
    };

    private List<String> content = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 设置更新textview内的数据
     */
    public void setTextLayoutData(ResultSignDetailBean resultBean) {
        content.clear();
        ResultBackReceiptBean backReceipt;
        // The back-intention record is preferred; the back-receipt record is used only when
        // back-intention is null.
        if (resultBean.getData().getBackIntention() == null) {
            backReceipt = resultBean.getData().getBackReceipt();
        } else {
            backReceipt = resultBean.getData().getBackIntention();
        }
        if (backReceipt == null) {
            // With neither record present, the table shows every title with an empty value.
            for (int i = 0; i < tuikuan_titles.length; i++) {
                content.add("");
            }
            textLayout.setData(tuikuan_titles, content, getActivity());
        } else {
            // The title value is the status field rather than a value from the response. A
            // refunded status gets a suffix appended, and a status left null appears as the text
            // null.
            content.add("已退款".equals(status) ?
                    TextViewLayout.BOLD_CONTEMT + status + "&#FE5B29"
                    : TextViewLayout.BOLD_CONTEMT + status);
            content.add("");
            content.add(backReceipt.getCompanyBalance());
            content.add(backReceipt.getMatters());
            content.add(backReceipt.getPay());
            content.add(backReceipt.getPayDate());
            content.add(backReceipt.getPayType());
            content.add(backReceipt.getAccount());
            content.add(backReceipt.getBeneficalBank());
            content.add(backReceipt.getCard());
            content.add(backReceipt.getBankAccount());
            content.add(backReceipt.getComment());
            content.add("");
            content.add(backReceipt.getPhoto());
            textLayout.setData(tuikuan_titles, content, getActivity());
        }
    }
}
