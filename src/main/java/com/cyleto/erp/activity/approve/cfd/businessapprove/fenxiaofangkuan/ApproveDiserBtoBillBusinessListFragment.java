/*
 * Lists the items of a distributor bill passed in under the "data" argument. A header row shows
 * the item count, and each row shows customer and amount fields plus picture strips for the deal
 * report and, depending on isDealBill, the deal confirmation. The list is handed to the
 * header-scroll container through getScrollableView, and its views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.bean.DistributorBillItem;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.XListView;

/**
 * 审批-分销商业务-业务总表
 */
public class ApproveDiserBtoBillBusinessListFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.xlistview)
    XListView xlistview;
    /**
     * Shared scratch references; each row reloads them from its container's tags before use.
     */
    private ShowPicHolder showPicHolder1,showPicHolder2;
    DistributorBill distributorBill;

    private android.view.View headview;
    private CommonAdapter adapter;
    Unbinder unbinder;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The argument must hold a bill with a non-null item list, since its size is read when the
        // layout is built.
        distributorBill = (DistributorBill) getArguments().getSerializable("data");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approvediserbtorbill_businesslist_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Inflated without a parent and added as the list header, so it scrolls with the rows.
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.total_headview,null);
        xlistview.addHeaderView(headview);
        // The rows come only from the argument, and pull-to-refresh is turned off.
        xlistview.setPullRefreshEnable(false);
        TextView textView = (TextView) headview.findViewById(R.id.total);
        // Item count for the header: a list of 3 items shows "共3个项目".
        textView.setText("共" + distributorBill.distributorBillItemList.size() + "个项目");
        // The adapter is built on first layout; on a later layout the existing one is only told to
        // refresh its rows.
        if(adapter == null){
            adapter = new CommonAdapter<DistributorBillItem>(getActivity(), distributorBill.distributorBillItemList, R.layout.approve_diserbitorbillbusiness_item) {
                @Override
                public void convert(ViewHolder holder, DistributorBillItem distributorBillItem, int position) {
                    super.convert(holder, distributorBillItem, position);
                    // Unit and full name are joined with "/", for example "A栋/101".
                    holder.setText(R.id.unitName, distributorBillItem.unitName + "/" + distributorBillItem.fullName);
                    holder.setText(R.id.customerName, distributorBillItem.customerName);
                    holder.setText(R.id.customerPhone, distributorBillItem.customerPhone);
                    holder.setText(R.id.preMoney, distributorBillItem.preMoney);
                    holder.setText(R.id.hasRegisterMoney, distributorBillItem.hasRegisterMoney);
                    holder.setText(R.id.putOutMoney, distributorBillItem.putOutMoney);
                    holder.setText(R.id.sputOutMoney, distributorBillItem.saleDealPutOutMoney);
                    LinearLayout linearLayout = holder.getLinearLayoutView(R.id.llPicContent);
                    // Both picture holders are created once per row layout and reused when that
                    // layout is recycled.
                    showPicHolder1 = (ShowPicHolder) linearLayout.getTag(R.id.llPicContent);
                    if (showPicHolder1 == null) {
                        showPicHolder1 = new ShowPicHolder(_activity, linearLayout)
                                .setTitle("成交报告")
                                .setHasShowTipWithEmptyData(true);
                        linearLayout.setTag(R.id.llPicContent, showPicHolder1);
                        showPicHolder1.setPic(distributorBillItem.dealPhoto);
                    } else {
                        showPicHolder1.setPic(distributorBillItem.dealPhoto);
                    }
                    // The text values "1" and "0" switch the deal confirmation between a picture
                    // strip and a plain text line; any other value changes neither.
                    if ("1".equals(distributorBillItem.isDealBill)) {
                        holder.setVisibility(R.id.description, View.GONE);
                        // The second holder is cached under a different tag key on the same
                        // container, so both holders can live on one row.
                        showPicHolder2 = (ShowPicHolder) linearLayout.getTag(R.id.description);
                        if (showPicHolder2 == null) {
                            showPicHolder2 = new ShowPicHolder(_activity, linearLayout)
                                    .setTitle("成交确认单")
                                    .setHasShowTipWithEmptyData(true);
                            linearLayout.setTag(R.id.description, showPicHolder2);
                            showPicHolder2.setPic(distributorBillItem.dealBillDetail);
                        } else {
                            showPicHolder2.setPic(distributorBillItem.dealBillDetail);
                        }
                    } else if ("0".equals(distributorBillItem.isDealBill)) {
                        // For "0", dealBillDetail is read as text rather than as picture data.
                        holder.setVisibility(R.id.description, View.VISIBLE);
                        holder.setText(R.id.deal, distributorBillItem.dealBillDetail);
                    }
                }
            };
            xlistview.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        // The header-scroll container scrolls this list together with the header.
        return xlistview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container, savedInstanceState);
        // Bound against the root view the base class returns, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so they do not outlive the fragment's view.
        unbinder.unbind();
    }
}
