/*
 * Shows an intention-money receipt, and an additional receipt when one is present, as two
 * label/value tables in TextViewLayout views. A caller passes a ResultSignDetailBean to
 * setTextLayoutData. That method builds value lists that line up index by index with the title
 * arrays and hands each pair to its layout. The status line depends on the host: inside
 * IntentionMoneyShouKuanDetailsActivity it is derived from the intention's status code, and
 * elsewhere it is the receipt's own status label.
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
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

public class YiXiangJinFragment extends BaseFragment implements BusinessResponse {

    @BindView(R.id.text_layout)
    TextViewLayout textLayout;
    @BindView(R.id.text_layout2)
    TextViewLayout textLayout2;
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
     * Row titles for the first table. setTextLayoutData must add exactly one value per entry: the
     * status against the bold title and empty strings against the separators, so these 12 titles
     * take 12 values.
     */
    private String[] title1 = {
            TextViewLayout.BOLD_TITLE + "意向金", TextViewLayout.FINE_LINE,
            "付款人", "付款方式", "付款金额 (元)", "付款日期", "收款银行", "收款银行卡号", "收款银行开户名",
            "备注", TextViewLayout.FINE_LINE, "收款依据"
    };
    /**
     * Same rows for the additional receipt, led by a bold line. Its value list therefore starts
     * with an extra empty string and has 13 entries.
     */
    private String[] title2 = {
            TextViewLayout.BOLD_LINE,
            TextViewLayout.BOLD_TITLE + "追加意向金", TextViewLayout.FINE_LINE,
            "付款人", "付款方式", "付款金额 (元)", "付款日期", "收款银行", "银行卡号", "开户名",
            "备注", TextViewLayout.FINE_LINE, "收款依据"
    };

    /**
     * setTextLayoutData clears these lists before filling them, so a second call replaces the rows.
     */
    private List<String> content = new ArrayList<>();
    private List<String> content2 = new ArrayList<>();

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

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
        content2.clear();
        ShIntentionBean shIntention = resultBean.getData().getShIntention();
        // A missing intention gives an empty status, which matches none of the pending codes below
        // and so reads as confirmed.
        String status = shIntention == null ? "" : shIntention.getStatus();
        ResultReceiptBean receipt = resultBean.getData().getReceipt();
        ResultReceiptBean addReceipt = resultBean.getData().getAddReceipt();
        // Without a main receipt, the first table is filled with one blank per title, and the
        // additional receipt is not shown even if the response contains one.
        if (receipt == null) {
            for (int i = 0; i < title1.length; i++) {
                content.add("");
            }
            textLayout.setData(title1, content, getActivity());
        } else {
            // In this host the label comes from the intention status: the three listed codes give
            // pending (待确认), and any other value gives confirmed (已确认). For example,
            // sh_status_fin_audit_intention gives the pending label with the suffix appended.
            if (_activity instanceof IntentionMoneyShouKuanDetailsActivity) {
                String statusLabel = "已确认";
                if ("sh_status_contract_audit_intention".equals(status) ||
                        "sh_status_fin_audit_intention".equals(status) ||
                        "sh_status_all_intention_again".equals(status)) {
                    statusLabel = "待确认";
                }
                if ("待确认".equals(statusLabel)) {
                    content.add(TextViewLayout.BOLD_CONTEMT + statusLabel +
                            "&#FE5C2A");
                } else {
                    content.add(TextViewLayout.BOLD_CONTEMT + statusLabel);
                }
            } else {
                // In any other host the receipt's own label is shown. The pending and received
                // labels get a suffix appended, and all other labels are shown as they are.
                if ("待确认".equals(receipt.getStatusLabel())) {
                    content.add(TextViewLayout.BOLD_CONTEMT + receipt.getStatusLabel() +
                            "&#FE5C2A");
                } else if ("已收到".equals(receipt.getStatusLabel())) {
                    content.add(TextViewLayout.BOLD_CONTEMT + receipt.getStatusLabel() +
                            "&#FE5B29");
                } else {
                    content.add(TextViewLayout.BOLD_CONTEMT + receipt.getStatusLabel());
                }
            }
            // Value order must match title1: a blank for the separator, then eight receipt fields,
            // a blank for the second separator, and finally the photo for the basis row.
            content.add("");
            content.add(receipt.getPayer());
            content.add(receipt.getPayMethodLabel());
            content.add(receipt.getPayMoney());
            content.add(receipt.getPayDate());
            content.add(receipt.getBeneficiaryBank());
            content.add(receipt.getCard());
            content.add(receipt.getAccountName());
            content.add(receipt.getRemarks());
            content.add("");
            content.add(receipt.getPhoto());
            textLayout.setData(title1, content, getActivity());
            if (addReceipt != null) {
                // The second table is made visible only here; its starting visibility comes from
                // the layout.
                textLayout2.setVisibility(View.VISIBLE);
                content2.add("");
                // Uses the same status rule as the first table, but with the additional-brokerage
                // status codes.
                if (_activity instanceof IntentionMoneyShouKuanDetailsActivity) {
                    String statusLabel = "已确认";
                    if ("sh_status_contract_audit_add_brokerage".equals(status) ||
                            "sh_status_fin_audit_add_brokerage".equals(status) ||
                            "sh_status_write_add_brokerage_again".equals(status)) {
                        statusLabel = "待确认";
                    }
                    if ("待确认".equals(statusLabel)) {
                        content2.add(TextViewLayout.BOLD_CONTEMT + statusLabel +
                                "&#FE5C2A");
                    } else {
                        content2.add(TextViewLayout.BOLD_CONTEMT + statusLabel);
                    }
                } else {
                    if ("待确认".equals(addReceipt.getStatusLabel())) {
                        content2.add(TextViewLayout.BOLD_CONTEMT + addReceipt.getStatusLabel() +
                                "&#FE5C2A");
                    } else if ("已收到".equals(addReceipt.getStatusLabel())) {
                        content2.add(TextViewLayout.BOLD_CONTEMT + addReceipt.getStatusLabel() +
                                "&#FE5B29");
                    } else {
                        content2.add(TextViewLayout.BOLD_CONTEMT + addReceipt.getStatusLabel());
                    }
                }
                content2.add("");
                content2.add(addReceipt.getPayer());
                content2.add(addReceipt.getPayMethodLabel());
                content2.add(addReceipt.getPayMoney());
                content2.add(addReceipt.getPayDate());
                content2.add(addReceipt.getBeneficiaryBank());
                content2.add(addReceipt.getCard());
                content2.add(addReceipt.getAccountName());
                content2.add(addReceipt.getRemarks());
                content2.add("");
                content2.add(addReceipt.getPhoto());
                textLayout2.setData(title2, content2, getActivity());
            }
        }
    }
}
