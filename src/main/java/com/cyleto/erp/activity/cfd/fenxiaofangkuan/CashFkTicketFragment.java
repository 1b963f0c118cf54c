/*
 * Shows a distributor payout's ticket details. setData fills a shared label-to-value map with the
 * notice amount, distributor and remarks, then builds one key/value row per entry. It also adds a
 * picture section for each attached document, sets the total, and wires a link that opens the
 * receipt list. The views it writes to are bound in onCreateView and released in onDestroyView, so
 * setData must be called between those two. The map lives in ApproveUtils and is cleared and
 * refilled on each call, so any other reader of it sees this fragment's last values.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ReceiptDetailListActivity;
import com.cyleto.erp.activity.cfd.fenxiaofangkuan.bean.FangkuanDetailBean;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowPicHolder;

import java.util.Iterator;
import java.util.Map;

public class CashFkTicketFragment extends HeaderScrollFragment {

    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.chakanmingxi)
    TextView chakanmingxi;
    @BindView(R.id.totalAoumt)
    TextView totalAoumt;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Read from the host activity's intent under "booleanKey" before layout; false when the extra
     * is absent.
     */
    private boolean isSupplement;


    Unbinder unbinder;

    @Override
    protected int onLayoutId() {
        return R.layout.cash_fk_ticket_fragment;
    }

    @Override
    public View getScrollableView() {
        return scrollview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the superclass; the Unbinder is kept
        // so onDestroyView can release this same binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after teardown, so the bound fields must not be used again until
        // the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        isSupplement = _activity.getIntent().getBooleanExtra("booleanKey", false);
    }


    /**
     * Picture sections created by setData; each call replaces the references, but showPicHolder7
     * is only reassigned when detailsPath is non-empty.
     */
    ShowPicHolder showPicHolder1, showPicHolder2, showPicHolder3, showPicHolder4, showPicHolder5, showPicHolder6, showPicHolder7;

    public void setData(final FangkuanDetailBean fangkuanDetailBean) {
        ApproveUtils.ClerCalMap.clear();
        ApproveUtils.ClerCalMap.put("通知金额 (元)", Utils.amountFormat.format(Func.toDouble(fangkuanDetailBean.preMoney)));
        ApproveUtils.ClerCalMap.put("分销商", fangkuanDetailBean.distributorName);
        ApproveUtils.ClerCalMap.put("备注", fangkuanDetailBean.remarks);
        // Rows and pictures added by an earlier call are removed first.
        content.removeAllViews();
        llPicContent.removeAllViews();
        setView(content);
        // Each holder is given llPicContent as its container; the six sections below are created
        // whatever their paths hold, unlike the optional seventh.
        showPicHolder1 = (new ShowPicHolder(getActivity(), llPicContent)).setHasShowTipWithEmptyData(true);
        showPicHolder1.setTitle("分销发票").setPic(fangkuanDetailBean.attachedPath);

        showPicHolder2 = (new ShowPicHolder(getActivity(), llPicContent)).setHasShowTipWithEmptyData(true);
        showPicHolder2.setTitle("放款申请单").setPic(fangkuanDetailBean.applyPath);

        showPicHolder3 = (new ShowPicHolder(getActivity(), llPicContent)).setHasShowTipWithEmptyData(true);
        showPicHolder3.setTitle("成交报告").setPic(fangkuanDetailBean.reportPath);

        showPicHolder4 = (new ShowPicHolder(getActivity(), llPicContent)).setHasShowTipWithEmptyData(true);
        showPicHolder4.setTitle("成交确认单").setPic(fangkuanDetailBean.dealConfirmPath);

        showPicHolder5 = (new ShowPicHolder(getActivity(), llPicContent)).setHasShowTipWithEmptyData(true);
        showPicHolder5.setTitle("房地产经纪备案证").setPic(fangkuanDetailBean.credentials);

        showPicHolder6 = (new ShowPicHolder(getActivity(), llPicContent)).setHasShowTipWithEmptyData(true);
        showPicHolder6.setTitle("开户许可证").setPic(fangkuanDetailBean.permitPath);

        // The seventh section is created only when detailsPath is neither null nor empty.
        if (!TextUtils.isEmpty(fangkuanDetailBean.detailsPath)) {
            showPicHolder7 = (new ShowPicHolder(getActivity(), llPicContent)).setHasShowTipWithEmptyData(true);
            showPicHolder7.setTitle("情况说明").setPic(fangkuanDetailBean.detailsPath);
        }
        totalAoumt.setText(Utils.amountFormat.format(Func.toDouble(fangkuanDetailBean.totalAmount)));
        // The listener is replaced on every setData call, so a click always uses the bean from the
        // latest call.
        chakanmingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReceiptDetailListActivity.class);
                // Only the total and the receipt list are copied into the bill, which goes to the
                // receipt list screen under the "data" key.
                DistributorBill bill = new DistributorBill();
                bill.totalAmount = fangkuanDetailBean.totalAmount;
                bill.receiptList.addAll(fangkuanDetailBean.receiptList);
                intent.putExtra("data", bill);
                startActivity(intent);
            }
        });
    }

    /**
     * Inflates one public_approve_item row per map entry and appends it to content, in the map's
     * own iteration order.
     */
    private void setView(LinearLayout content) {
        Iterator i = ApproveUtils.ClerCalMap.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry e = (Map.Entry) i.next();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);

            // A null or empty value is shown as "-"; any other value is shown through string
            // concatenation.
            if (TextUtils.isEmpty((CharSequence) e.getValue()) || e.getValue() == null) {
                value.setText("-");
            } else {
                value.setText("" + e.getValue());
            }
            String keyt = (String) e.getKey();
            key.setText(keyt);
            content.addView(view);
        }
    }
}
