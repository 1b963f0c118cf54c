/*
 * Shows a deal report's customers in a list that never refreshes or pages, with the buyer's name
 * and phone in a footer. The report comes in as the serialized "data" argument in onLayoutBefore,
 * and onLayoutAfter reads it to fill the footer and build the row adapter over its customerList.
 * Full phone numbers appear only when the user holds the "sale:deal:customer:view" permission or
 * created the report; otherwise the masked "Hide" fields are used. getScrollableView hands the
 * list to the header-scroll host so the header and the list scroll together.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApprovrDealReportCustomer;
import com.cyleto.erp.bean.DealReport;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.XListView;

public class ApproveDealReportCustomerListFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.scroll)
    XListView scroll;
    CommonAdapter adapter;
    Unbinder unbinder;
    DealReport dealReport;
    View rootview;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The activity puts the report under "data", and onLayoutAfter reads dealReport without a
        // null check.
        dealReport = (DealReport) getArguments().getSerializable("data");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approve_dealreportinfo_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Both pull gestures are off because every row comes from the argument and nothing is
        // fetched here.
        scroll.setPullRefreshEnable(false);
        scroll.setPullLoadEnable(false);
        // The buyer block is a footer, so it sits below all customer rows, not above them.
        rootview = LayoutInflater.from(getActivity()).inflate(R.layout.approve_dealreport_customer_rootview, null);
        scroll.addFooterView(rootview);
        TextView realname = rootview.findViewById(R.id.realname);
        realname.setText(dealReport.buyerName);
        TextView phone = rootview.findViewById(R.id.phone);
        String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        // Either condition reveals the real number; failing both shows buyerPhoneHide.
        if (UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view") ||
                userId.equals(dealReport.createById)
        ) {
            phone.setText(dealReport.buyerPhone);
        } else {
            phone.setText(dealReport.buyerPhoneHide);

        }
        // The adapter is built only once per fragment instance, with rows bound from
        // dealReport.customerList.
        if (adapter == null) {
            adapter = new CommonAdapter<ApprovrDealReportCustomer>(getActivity(), dealReport.customerList, R.layout.approve_dealreport_customer_item) {
                @Override
                public void convert(ViewHolder holder, ApprovrDealReportCustomer bean, int position) {
                    super.convert(holder, bean, position);
                    // The customer-type row is hidden for every item, even though its label is
                    // still set below.
                    holder.setVisibility(R.id.llCustomerTypeContent, View.GONE);
                    // The name goes into the view whose id is customerPhone.
                    holder.setText(R.id.customerPhone, bean.customerName);
                    // Only the exact string "1" gets the first label; any other value, including
                    // null, gets the second.
                    if ("1".equals(bean.sex)) {
                        holder.setText(R.id.sex, "(男士)");
                    } else {
                        holder.setText(R.id.sex, "(女士)");
                    }
                    String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                    // Uses the same reveal rule as the buyer phone, checked again for each row
                    // bound.
                    if (UserPermissionUtils.getInstance().checkPermission("sale:deal:customer:view") ||
                            userId.equals(dealReport.createById)
                    ) {
                        holder.setText(R.id.customerMobile, bean.customerMobile);
                    } else {
                        holder.setText(R.id.customerMobile, bean.customerMobileHide);
                    }
                    // The type label comes from the report, so every row shows the same value.
                    holder.setText(R.id.customerTypeLabel, dealReport.customerTypeLabel);
                    if (!TextUtils.isEmpty(bean.customerAge)){
                        holder.setText(R.id.customerAge, bean.customerAge);
                    } else {
                        // The text is cleared explicitly because rows are reused, and a reused row
                        // would otherwise keep an earlier customer's age.
                        holder.setText(R.id.customerAge, "");
                    }
                    holder.setText(R.id.customerIdNumber, bean.customerIdNumber);
                    holder.setText(R.id.customerCity, bean.customerCity);
                    holder.setText(R.id.customerSourceLabel, bean.customerSourceLabel);
                    // A null or empty purchase will shows "-".
                    if (TextUtils.isEmpty(bean.customerPurchaseWill)){
                        holder.setText(R.id.customerPurchaseWill, "-");
                    }else{
                        holder.setText(R.id.customerPurchaseWill, bean.customerPurchaseWill);
                    }
                }
            };
            scroll.setAdapter(adapter);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears scroll; calling it a second time makes the binding throw.
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        return scroll;
    }
}
