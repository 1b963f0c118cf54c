/*
 * Shows either a deposit payout (type 1) or a deposit refund, optionally followed by its payout,
 * as label/value rows in a TextViewLayout. onLayoutAfter reads "type" and "status" from the
 * fragment arguments. setTextLayoutData then picks one of three title arrays and appends values to
 * contentList in the same index order. onLayoutAfter must run before setTextLayoutData, because
 * type otherwise stays at its default of 0 and the refund branch is taken.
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
import com.cyleto.erp.bean.PayEarnestBean;
import com.cyleto.erp.bean.ResultBackEarnest;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

public class DingjinFragment extends HeaderScrollFragment {

    @BindView(R.id.content)
    TextViewLayout content;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;

    private Unbinder unbinder;
    /**
     * Payout-only labels, 13 entries. The bold header at index 0 is paired with the status value.
     */
    String[] title = {
            TextViewLayout.BOLD_TITLE + "定金放款",
            TextViewLayout.FINE_LINE,
            "放款金额 (元)",
            "放款事项",
            "本单暂存公司余额 (元)",
            "放款时间",
            "放款方式",
            "收款人姓名",
            "收款银行",
            "银行卡号",
            "备注",
            TextViewLayout.FINE_LINE,
            "照片"
    };
    /**
     * The refund section (11 entries), a BOLD_LINE separator and the payout section (13 entries),
     * 25 in all. It is used when both a refund and a payout exist.
     */
    String[] title2 = {
            TextViewLayout.BOLD_TITLE + "定金退款",
            TextViewLayout.FINE_LINE,
            "付款人",
            "付款方式",
            "付款金额 (元)",
            "付款日期",
            "收款银行",
            "银行卡号",
            "开户名",
            TextViewLayout.FINE_LINE,
            "收款依据",
            TextViewLayout.BOLD_LINE,
            TextViewLayout.BOLD_TITLE + "定金放款",
            TextViewLayout.FINE_LINE,
            "放款金额 (元)",
            "放款事项",
            "本单暂存公司余额 (元)",
            "放款时间",
            "放款方式",
            "收款人姓名",
            "收款银行",
            "银行卡号",
            "备注",
            TextViewLayout.FINE_LINE,
            "照片"
    };
    /**
     * The refund section on its own, 11 entries, used when there is no payout.
     */
    String[] title3 = {
            TextViewLayout.BOLD_TITLE + "定金退款",
            TextViewLayout.FINE_LINE,
            "付款人",
            "付款方式",
            "付款金额 (元)",
            "付款日期",
            "收款银行",
            "银行卡号",
            "开户名",
            TextViewLayout.FINE_LINE,
            "收款依据"
    };
    /**
     * Appended to on every call and never cleared here, so repeated calls append further values
     * after the first set.
     */
    List<String> contentList = new ArrayList<>();
    /**
     * 1 selects the payout view; any other value, including the default 0, selects the refund
     * view.
     */
    int type;
    String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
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
        // getArguments() must be non-null. Bundle.getInt gives 0 for a missing "type", and
        // getString gives null for a missing "status".
        type = getArguments().getInt("type");
        status = getArguments().getString("status");
    }

    public void setTextLayoutData(ResultSignDetailBean resultBean){
        if(type == 1){   //放款
            PayEarnestBean bean = resultBean.getData().getPayEarnest();
            if(bean == null){
                // With no payout record, each of the 13 titles gets a blank value.
                for (int i = 0; i < title.length; i++) {
                    contentList.add("");
                }
                content.setData(title, contentList, getActivity());
            }else {
                // The status from the arguments fills the value slot of the bold header row.
                contentList.add(status);
                contentList.add("");
                contentList.add(bean.getPay());
                contentList.add(bean.getMatters());
                contentList.add(bean.getCompanyBalance());
                contentList.add(bean.getPayDate());
                contentList.add(bean.getPayTypeLabel());
                contentList.add(bean.getAccount());
                contentList.add(bean.getBeneficalBank());
                contentList.add(bean.getCard());
                contentList.add(bean.getComment());
                // Blank value for the FINE_LINE at index 11, so the photo lines up with index 12.
                contentList.add("");
                contentList.add(bean.getPhoto());
                content.setData(title, contentList, getActivity());
            }
        }else {                 //退款
            ResultBackEarnest backEarnest;
            // A top-level refund takes priority. Otherwise the refund is read from the deal
            // report, which must then be non-null.
            if(resultBean.getData().getBackEarnest() == null){
                backEarnest = resultBean.getData().getShDealReport().getBackEarnest();
            }else {
                backEarnest = resultBean.getData().getBackEarnest();
            }
            PayEarnestBean bean = resultBean.getData().getPayEarnest();

            // Eleven values follow, matching title3 indices 0 to 10, with the refund's status
            // label beside the header.
            contentList.add(backEarnest.getStatusLabel());
            contentList.add("");
            contentList.add(backEarnest.getPayer());
            contentList.add(backEarnest.getPayMethodLabel());
            contentList.add(backEarnest.getPayMoney());
            contentList.add(backEarnest.getPayDate());
            contentList.add(backEarnest.getBeneficiaryBank());
            contentList.add(backEarnest.getCard());
            contentList.add(backEarnest.getAccountName());
            contentList.add("");
            contentList.add(backEarnest.getCollectEarnestPhoto());

            // When a payout exists, 14 more values are added: a blank for the BOLD_LINE, then 13
            // payout values. That gives 11 + 1 + 13 = 25, the length of title2.
            if(bean != null){
                contentList.add("");
                // The payout header gets fixed text with TextViewLayout's bold-content prefix,
                // rather than the status argument used in the type-1 branch.
                contentList.add(TextViewLayout.BOLD_CONTEMT + "已放款&#c78f20");
                contentList.add("");
                contentList.add(bean.getPay());
                contentList.add(bean.getMatters());
                contentList.add(bean.getCompanyBalance());
                contentList.add(bean.getPayDate());
                contentList.add(bean.getPayTypeLabel());
                contentList.add(bean.getAccount());
                contentList.add(bean.getBeneficalBank());
                contentList.add(bean.getCard());
                contentList.add(bean.getComment());
                contentList.add("");
                contentList.add(bean.getPhoto());

                content.setData(title2, contentList, getActivity());
            }else {
                // With no payout, the 11 refund values line up exactly with title3's 11 labels.
                content.setData(title3, contentList, getActivity());
            }
        }
    }
}
