/*
 * Shows the deals tied to a distributor payout as a list, one row per DistributeDeal, with a count
 * line above. The host activity creates it as one of its tab pages. Once the detail request
 * returns, the activity hands it the parsed bean through setData(), and until then the list has no
 * adapter. getScrollableView() exposes the list so the activity's header container can track its
 * scrolling.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.cfd.bean.DistributeDeal;
import com.cyleto.erp.activity.cfd.fenxiaofangkuan.bean.FangkuanDetailBean;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowPicHolder;

/**
 * 分销放款    ->   关联成交
 */
public class CashFkDealFragment extends HeaderScrollFragment {

    private CommonAdapter adapter;
    @BindView(R.id.listview) ListView listview;
    @BindView(R.id.total) TextView total;
    private FangkuanDetailBean fangkuanDetailBean;

    @Override
    protected int onLayoutId() {
        return R.layout.cashdistributedeallist_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @Override
    public View getScrollableView() {
        return listview;
    }

    /**
     * Builds a new adapter over distributeDeals on every call and replaces the list's adapter. A
     * null bean is ignored and leaves the previous contents in place. The bean's deal list must
     * not be null, since its size is read for the count and for the last-row check.
     */
    public void setData(final FangkuanDetailBean fangkuanDetailBean) {
        if(fangkuanDetailBean!=null){
            this.fangkuanDetailBean = fangkuanDetailBean;
            adapter = new CommonAdapter<DistributeDeal>(getActivity(),
                    fangkuanDetailBean.distributeDeals, R.layout.cash_fk_deal_item) {

                @Override
                public void convert(ViewHolder holder, DistributeDeal dealBill,
                                    int position) {
                    super.convert(holder, dealBill, position);

                    // Joins the unit and house number with a slash only when both are present.
                    // saleUnitName "A3" with houseNo "1202" gives "A3/1202", houseNo alone gives
                    // "1202", and neither gives an empty label.
                    StringBuilder buildingText = new StringBuilder();
                    if(!TextUtils.isEmpty(dealBill.saleUnitName)){
                        buildingText.append(dealBill.saleUnitName);
                    }

                    if(!TextUtils.isEmpty(dealBill.houseNo)){
                        if(buildingText.length()>0){
                            buildingText.append("/");
                        }
                        buildingText.append(dealBill.houseNo);
                    }

                    holder.setText(R.id.xm, buildingText.toString());
                    holder.setText(R.id.fh, dealBill.fullName);
                    holder.setText(R.id.kh, dealBill.customerName);
                    holder.setText(R.id.djje, Utils.amountFormat.format(Func.toDouble(dealBill.putOutMoney)));
                    holder.setText(R.id.tzje, Utils.amountFormat.format(Func.toDouble(dealBill.preMoney)));
                    holder.setText(R.id.fkje, Utils.amountFormat.format(Func.toDouble(dealBill.saleDealPutOutMoney)));
                    holder.setVisibility(R.id.view,View.VISIBLE);

                    LinearLayout pl = holder.getLinearLayoutView(R.id.llPicContent);
                    // The list recycles rows, so picture blocks added for an earlier deal are
                    // removed before this deal's blocks are appended to the same container.
                    pl.removeAllViews();
                    ShowPicHolder picHolder = new ShowPicHolder(_activity, pl).setTitle("成交报告")
                            .setHasShowTipWithEmptyData(true);
                    picHolder.setPic(dealBill.dealPhoto);

                    // With "1", the detail is shown as pictures in a second block titled 成交确认单.
                    // With "0", it is shown as text. Any other value hides the description.
                    if ("1".equals(dealBill.isDealBill)){
                        holder.setVisibility(R.id.description,View.GONE);
                        ShowPicHolder picHolder1 = new ShowPicHolder(_activity, pl).setTitle("成交确认单")
                                .setHasShowTipWithEmptyData(true);
                        picHolder1.setPic(dealBill.dealBillDetail);
                    }else if ("0".equals(dealBill.isDealBill)){
                        holder.setVisibility(R.id.description,View.VISIBLE);
                        holder.setText(R.id.deal,dealBill.dealBillDetail);
                    }else {
                        holder.setVisibility(R.id.description,View.GONE);
                    }
                    // The divider below a row is hidden only for the last deal: with 3 deals,
                    // positions 0 and 1 show it and position 2 does not. Both branches set
                    // visibility because a recycled row keeps whatever the previous deal left.
                    if (position == fangkuanDetailBean.distributeDeals.size() - 1){
                        holder.setVisibility(R.id.view1,View.GONE);
                    }else {
                        holder.setVisibility(R.id.view1,View.VISIBLE);
                    }
                }
            };
            // Counts every deal in the bean, so 3 deals read 共 3 个项目.
            total.setText(String.format("共 %s 个项目", String.valueOf(fangkuanDetailBean.distributeDeals.size())));
            listview.setAdapter(adapter);
        }
    }
}
