/*
 * Shows the detail of one distributor invoice registration. A caller passes a DistributeDetail and
 * a status string to getData, which stores them and rebuilds the screen in setData. setData fills
 * the shared ApproveUtils.ClerCalMap with label/value rows, and setView turns each map entry into
 * an inflated key/value row. It also adds picture sections to llPicContent through ShowPicHolder,
 * with more sections for later statuses. A button opens ReceiptDetailListActivity with the
 * receipts of the current detail. ButterKnife binds the views in onCreateView, so getData must be
 * called between onCreateView and onDestroyView.
 */
package com.cyleto.erp.activity.cfd;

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
import com.cyleto.erp.activity.cfd.bean.DistributeDetail;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowPicHolder;

import java.util.Iterator;
import java.util.Map;

public class CashTicketInfoFragment extends HeaderScrollFragment {

    Unbinder unbinder;
    /**
     * Status code that decides which rows and picture sections appear. It is only compared to
     * fixed strings such as "auditing" and "submitted".
     */
    String status;
    private DistributeDetail distributeDetail;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.totalAoumt)
    TextView totalAoumt;
    @BindView(R.id.chakanmingxi)
    TextView chakanmingxi;

    /**
     * The picture holders are recreated on every setData call, and these fields keep only the
     * latest instances.
     */
    ShowPicHolder showPicHolder1;

    ShowPicHolder showPicHolder2;

    ShowPicHolder showPicHolder3;


    ShowPicHolder showPicHolder4;
    ShowPicHolder showPicHolder5;
    ShowPicHolder showPicHolder6;
    ShowPicHolder showPicHolder7;


    @Override
    protected int onLayoutId() {
        return R.layout.cash_ticket_info_frgment;
    }

    @Override
    public View getScrollableView() {
        return scrollview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by onLayoutId, and binding must follow so that
        // the @BindView fields point into this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are no longer set, so getData and setData must not run again
        // for this view.
        unbinder.unbind();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

    }


    /**
     * Both fields are stored before setData runs, because setData reads them rather than taking
     * parameters.
     */
    public void getData(DistributeDetail distributeDetail, String status) {
        this.distributeDetail = distributeDetail;
        this.status = status;
        setData();

    }

    public void setData() {
        // With a null detail nothing is rebuilt and the previous rows stay, but the click listener
        // below is still attached.
        if (distributeDetail != null) {
            // The map is reached through ApproveUtils rather than owned here, so it is emptied
            // first to drop rows left from an earlier detail.
            ApproveUtils.ClerCalMap.clear();
            ApproveUtils.ClerCalMap.put("通知金额 (元)", Utils.amountFormat.format(Func.toDouble(distributeDetail.preMoney)));
            ApproveUtils.ClerCalMap.put("分销商", distributeDetail.distributorName);
            ApproveUtils.ClerCalMap.put("发票登记人", distributeDetail.creatName);
            // The registration time row is left out only while the status is "auditing"; any other
            // status, including null, shows it.
            if (!"auditing".equals(status)) {
                ApproveUtils.ClerCalMap.put("登记时间", distributeDetail.createDate);
            }
            ApproveUtils.ClerCalMap.put("备注", distributeDetail.remarks);

            totalAoumt.setText(Utils.amountFormat.format(Func.toDouble(distributeDetail.totalAmount)));

            // Both containers are cleared so that repeated calls replace the rows and pictures
            // instead of adding duplicates.
            content.removeAllViews();
            llPicContent.removeAllViews();
            setView(content);
            showPicHolder1 = new ShowPicHolder(getActivity(), llPicContent).setHasShowTipWithEmptyData(true);
            showPicHolder1.setTitle("分销发票").setPic(distributeDetail.attachedPath);
            // Only these four statuses add the six further document sections, in this order; for
            // example "auditing" shows only the invoice picture.
            if ("submitted".equals(status) || "loan_refuse".equals(status) || "partial_loan".equals(status) || "pass".equals(status)) {
                showPicHolder2 = new ShowPicHolder(getActivity(), llPicContent).setHasShowTipWithEmptyData(true);
                showPicHolder2.setTitle("放款申请单").setPic(distributeDetail.applyPath);

                showPicHolder3 = new ShowPicHolder(getActivity(), llPicContent).setHasShowTipWithEmptyData(true);
                showPicHolder3.setTitle("成交报告").setPic(distributeDetail.reportPath);

                showPicHolder4 = new ShowPicHolder(getActivity(), llPicContent).setHasShowTipWithEmptyData(true);
                showPicHolder4.setTitle("成交确认单").setPic(distributeDetail.dealConfirmPath);
                showPicHolder5 = new ShowPicHolder(getActivity(), llPicContent).setHasShowTipWithEmptyData(true);
                showPicHolder5.setTitle("房地产经纪备案证").setPic(distributeDetail.credentials);
                showPicHolder6 = new ShowPicHolder(getActivity(), llPicContent).setHasShowTipWithEmptyData(true);
                showPicHolder6.setTitle("开户许可证").setPic(distributeDetail.permitPath);
                showPicHolder7 = new ShowPicHolder(getActivity(), llPicContent).setHasShowTipWithEmptyData(true);
                showPicHolder7.setTitle("情况说明").setPic(distributeDetail.detailsPath);
            }
        }

        // The listener reads the field when clicked, so it uses whatever detail the latest getData
        // stored.
        chakanmingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (distributeDetail == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ReceiptDetailListActivity.class);
                // A new DistributorBill carries only the total and the receipts to the receipt
                // list screen, under the "data" extra.
                DistributorBill bill = new DistributorBill();
                bill.totalAmount = distributeDetail.totalAmount;
                bill.receiptList.addAll(distributeDetail.receiptList);
                intent.putExtra("data", bill);
                startActivity(intent);
            }
        });
    }


    /**
     * Adds one key/value row to the given layout for each map entry, in the map's iteration order.
     */
    private void setView(LinearLayout llAppMessageLayout) {
        Iterator iter2 = ApproveUtils.ClerCalMap.entrySet().iterator();

        while (iter2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) iter2.next();
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.public_approve_item, null);

            TextView key = (TextView) item.findViewById(R.id.key);
            TextView value = (TextView) item.findViewById(R.id.value);
            TextView tips = (TextView) item.findViewById(R.id.tips);

            // 得到key和value
            if (!TextUtils.isEmpty((CharSequence) entry2.getValue()) && entry2.getValue() != null) {
                // Non-empty values are shown as they are; empty ones become "-", so a blank remark
                // shows "-".
                value.setText("" + entry2.getValue());
            } else {
                value.setText("-");
            }

            final String keyt = (String) entry2.getKey();

            key.setText(keyt);
            llAppMessageLayout.addView(item);
        }
    }
}
