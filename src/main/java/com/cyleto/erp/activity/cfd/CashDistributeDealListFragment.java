/*
 * Shows the deals of one distribution detail as a list whose scrolling is handed to the
 * HeaderScrollFragment base. ButterKnife binds the list and total views in onCreateView and
 * releases them in onDestroyView, and onLayoutAfter hides the total. getData builds a
 * CommonAdapter over the detail's deals that fills each row with names and formatted amounts. Only
 * when status is not auditing, registered or refuse does it also add deal-report pictures and
 * either a confirmation bill or a text description. getData needs the views bound, so it must be
 * called between onCreateView and onDestroyView.
 */
package com.cyleto.erp.activity.cfd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.cfd.bean.DistributeDeal;
import com.cyleto.erp.activity.cfd.bean.DistributeDetail;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowPicHolder;

public class CashDistributeDealListFragment extends HeaderScrollFragment {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.total)
    TextView total;
    private CommonAdapter adapter;

    Unbinder unbinder;

    @Override
    protected int onLayoutId() {
        return R.layout.cashdistributedeallist_fragment;
    }

    /**
     * This returns null until ButterKnife has bound the views in onCreateView.
     */
    @Override
    public View getScrollableView() {
        return listview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRoot = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after super.onCreateView because the annotated views are looked up
        // in the root it returns. The Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the fragment's references to views that no
        // longer exist.
        unbinder.unbind();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        total.setVisibility(View.GONE);
    }
    /**
     * Each call replaces the adapter with a new one. distributeDetail and its distributeDeals list
     * must be non-null because the rows call size() on the list. status must be non-null because
     * equals is called on it in every row.
     */
    public void getData(final DistributeDetail distributeDetail, final String status){
        adapter = new CommonAdapter<DistributeDeal>(getActivity(), distributeDetail.distributeDeals,
                R.layout.cash_distributedeallist_item) {
            @Override
            public void convert(ViewHolder helper, final DistributeDeal distributeDeal, int position) {
                super.convert(helper, distributeDeal, position);
                // The xm field joins two names with a slash, so a sale unit "A" and full name
                // "101" show as "A/101".
                helper.setText(R.id.xm, distributeDeal.saleUnitName + "/" + distributeDeal.fullName);
                helper.setText(R.id.fh, distributeDeal.fullName);
                helper.setText(R.id.kh, distributeDeal.customerName);
                helper.setText(R.id.djje, Utils.amountFormat.format(Func.toDouble(distributeDeal.hasRegisterMoney)) );
                helper.setText(R.id.tzje, Utils.amountFormat.format(Func.toDouble(distributeDeal.preMoney)));
                helper.setText(R.id.fkje, Utils.amountFormat.format(Func.toDouble(distributeDeal.saleDealPutOutMoney)));
                if (!("auditing".equals(status)) && !("registered".equals(status)) && !("refuse".equals(status))){
                    helper.setVisibility(R.id.view, View.VISIBLE);
                    LinearLayout linearLayout = helper.getLinearLayoutView(R.id.llPicContent);
                    // Rows can be rebound, so the picture container is emptied first. Without
                    // this, the holders from every earlier bind would pile up in the same row.
                    linearLayout.removeAllViews();
                    ShowPicHolder peopleHolder = new ShowPicHolder(_activity, linearLayout).setTitle("成交报告").setHasShowTipWithEmptyData(true);
                    peopleHolder.setPic(distributeDeal.dealPhoto);

                    // When isDealBill is "1" the bill is shown as pictures and the description is
                    // hidden. When it is "0", dealBillDetail is shown as text in the deal view.
                    // Any other value hides the description.
                    if ("1".equals(distributeDeal.isDealBill)){
                        helper.setVisibility(R.id.description, View.GONE);
                        ShowPicHolder tripHolder = new ShowPicHolder(_activity, linearLayout).setTitle("成交确认单").setHasShowTipWithEmptyData(true);
                        tripHolder.setPic(distributeDeal.dealBillDetail);
                    }else if ("0".equals(distributeDeal.isDealBill)){
                        helper.setVisibility(R.id.description, View.VISIBLE);
                        helper.setText(R.id.deal, distributeDeal.dealBillDetail);
                    }else {
                        helper.setVisibility(R.id.description, View.GONE);
                    }
                }
                // This sets view on every bind, so a reused row also gets the right visibility for
                // the three excluded statuses, where the block above did not run.
                if (status.equals("auditing") || status.equals("registered") || status.equals("refuse")){
                    helper.setVisibility(R.id.view, View.GONE);
                }else {
                    helper.setVisibility(R.id.view, View.VISIBLE);
                }
                // Only the last row hides view1. With 3 deals, position 2 hides it and positions 0
                // and 1 show it.
                if (position == distributeDetail.distributeDeals.size() - 1){
                    helper.setVisibility(R.id.view1, View.GONE);
                }else {
                    helper.setVisibility(R.id.view1, View.VISIBLE);
                }
            }
        };
        listview.setAdapter(adapter);
    }
}
