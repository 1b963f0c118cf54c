/*
 * Shows the customers of a deal report as a non-refreshing list, followed by a footer with the
 * buyer's name and phone. `onLayoutBefore` reads the report from the arguments, and `onCreateView`
 * binds `scroll` to the inflated root. `onLayoutAfter` then uses both, so it has to run after each
 * of them. The list is handed to the header-scroll helper through `getScrollableView`, and the
 * binding is released in `onDestroyView`.
 */
package com.cyleto.erp.activity.chengjiao.baogaoxiangqing;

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
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApprovrDealReportCustomer;
import com.cyleto.erp.bean.DealReport;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.XListView;

@Deprecated
public class NewHousReportCustomerListFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {


    @BindView(R.id.scroll)
    XListView scroll;
    Unbinder unbinder;
    DealReport dealReport;
    /**
     * Created on the first `onLayoutAfter` only; while it is non-null, later calls leave the
     * existing adapter and its data in place.
     */
    CommonAdapter adapter;
    View rootview;


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The `"data"` argument must hold a serializable `DealReport`; any other type fails this
        // cast.
        dealReport = (DealReport) getArguments().getSerializable("data");
    }


    @Override
    protected int onLayoutId() {
        return R.layout.approve_dealreportinfo_fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated `scroll` field against this root and keeps the `Unbinder` for
        // `onDestroyView`.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Both pull gestures are turned off, so the list never asks for more data; everything
        // shown comes from `dealReport`.
        scroll.setPullRefreshEnable(false);
        scroll.setPullLoadEnable(false);



        // 初始化脚布局
        rootview = LayoutInflater.from(getActivity())
                .inflate(R.layout.approve_dealreport_customer_rootview, null);
        // The footer is attached after all customer rows and is shown once, whatever the size of
        // `customerList`.
        scroll.addFooterView(rootview);

        TextView realname = (TextView) rootview.findViewById(R.id.realname);
        realname.setText(dealReport.buyerName);

        TextView phone = (TextView) rootview.findViewById(R.id.phone);
        phone.setText(dealReport.buyerPhone);


        if (adapter == null){
            adapter = new CommonAdapter<ApprovrDealReportCustomer>(getActivity(), dealReport.customerList, R.layout.approve_dealreport_customer_item) {
                @Override
                public void convert(ViewHolder holder, ApprovrDealReportCustomer item, int position) {
                    super.convert(holder, item, position);

                    holder.setText(R.id.customerPhone,item.customerName);
                    // Only the exact value `"2"` gives the `(女士)` label; null or any other value
                    // falls through to `(男士)`.
                    if ("2".equals(item.sex)){
                        holder.setText(R.id.sex,"(女士)");
                    }else {
                        holder.setText(R.id.sex,"(男士)");
                    }
                    holder.setText(R.id.customerMobile,item.customerMobile);
                    // The type label is taken from the report rather than the row item, so every
                    // row shows the same value.
                    holder.setText(R.id.customerTypeLabel,dealReport.customerTypeLabel);

                    // When the age is null or empty the view is not written, so it keeps whatever
                    // text it already holds.
                    if (!TextUtils.isEmpty(item.customerAge)){
                        holder.setText(R.id.customerAge,item.customerAge);
                    }

                    holder.setText(R.id.customerIdNumber,item.customerIdNumber);
                    holder.setText(R.id.customerCity,item.customerCity);
                    holder.setText(R.id.customerSourceLabel,item.customerSourceLabel);

                    // A null or empty purchase will shows `"-"`; for example, `""` gives `"-"` and
                    // `"高"` is shown as is.
                    if (TextUtils.isEmpty(item.customerPurchaseWill)){
                        holder.setText(R.id.customerPurchaseWill,
                                "-");
                    }else {
                        holder.setText(R.id.customerPurchaseWill,item.customerPurchaseWill);
                    }
                }
            };
            scroll.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears `scroll` after the view is gone; calling it a second time on the same binding
        // throws.
        unbinder.unbind();
    }


    @Override
    public View getScrollableView() {
        // Returns the list so the header-scroll helper can check its scroll position.
        return scroll;
    }
}
