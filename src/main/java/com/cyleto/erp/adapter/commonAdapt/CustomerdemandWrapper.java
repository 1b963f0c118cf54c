/*
 * Row holder that renders one CustomerDemandBean into the customerdetail_item2 layout. bindData
 * reads the bean at the given position from mData and writes a numbered title and the shared
 * labels. It then uses typeLabel to pick the visible containers: 求租 shows the rows fed from rent
 * fields, 求购 the rows fed from price and buy fields, and 租购 both. The @BindView fields are set by
 * CustomerdemandWrapper_ViewBinding's constructor and nulled by its unbind.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CustomerDemandBean;

public class CustomerdemandWrapper extends BaseRecyclerViewWrapper<CustomerDemandBean> {
    @BindView(R.id.tv0_title3)
    TextView tv0Title3;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.cliShwoRalative3)
    LinearLayout cliShwoRalative3;
    @BindView(R.id.jylx)
    TextView jylx;
    @BindView(R.id.wylx)
    TextView wylx;
    @BindView(R.id.yxqy)
    TextView yxqy;
    @BindView(R.id.qwhx)
    TextView qwhx;
    @BindView(R.id.qwmj)
    TextView qwmj;
    @BindView(R.id.qwlc)
    TextView qwlc;
    @BindView(R.id.qwcx)
    TextView qwcx;
    @BindView(R.id.qwzx)
    TextView qwzx;
    @BindView(R.id.yt)
    TextView yt;
    @BindView(R.id.qzjg)
    TextView qzjg;
    @BindView(R.id.qzjg_linear)
    LinearLayout qzjgLinear;
    @BindView(R.id.qgjg)
    TextView qgjg;
    @BindView(R.id.qgjg_linear)
    LinearLayout qgjgLinear;
    @BindView(R.id.zlzq)
    TextView zlzq;
    @BindView(R.id.zulin)
    LinearLayout zulin;
    @BindView(R.id.jyqx)
    TextView jyqx;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.typeLable)
    TextView typeLable;
    @BindView(R.id.bytype)
    LinearLayout bytype;
    @BindView(R.id.buyTypeLabel)
    TextView buyTypeLabel;
    @BindView(R.id.bytype2)
    LinearLayout bytype2;
    @BindView(R.id.buyTypeLabel2)
    TextView buyTypeLabel2;

    public CustomerdemandWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerdemandWrapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.customerdetail_item2;
    }

    @Override
    public void bindData(int i) {
        CustomerDemandBean bean=mData.get(i);

        // The title counts from 1: position 0 shows 需求信息1 and position 2 shows 需求信息3.
        tv0Title3.setText("需求信息"+(i+1));
        jylx.setText(bean.typeLabel);
        wylx.setText("("+bean.serviceTypeLabel+")");
        yxqy.setText(bean.hopeAreaLabels);
        // typeLabel is written twice, into jylx and into typeLable.
        typeLable.setText(bean.typeLabel);
        // Each of the three branches sets all five toggled containers. Any other typeLabel,
        // including null, leaves their visibility and the two price texts as the recycled view
        // last had them.
        if ("求租".equals(bean.typeLabel)) {
            qzjgLinear.setVisibility(View.VISIBLE);
            qgjgLinear.setVisibility(View.GONE);
            // Only the visible price text is refreshed here; the hidden qgjg keeps its previous
            // text.
            qzjg.setText(bean.rentViewLabel);
            zulin.setVisibility(View.VISIBLE);
            bytype2.setVisibility(View.VISIBLE);
            bytype.setVisibility(View.GONE);
        }else if ("求购".equals(bean.typeLabel)) {
            qzjgLinear.setVisibility(View.GONE);
            qgjgLinear.setVisibility(View.VISIBLE);
            qgjg.setText(bean.priceViewLabel);
            zulin.setVisibility(View.GONE);
            bytype2.setVisibility(View.GONE);
            bytype.setVisibility(View.VISIBLE);

        }else if ("租购".equals(bean.typeLabel)){
            // 租购 makes both price rows and both payment-type rows visible and fills both price
            // texts.
            qzjgLinear.setVisibility(View.VISIBLE);
            qgjgLinear.setVisibility(View.VISIBLE);
            qzjg.setText(bean.rentViewLabel);
            qgjg.setText(bean.priceViewLabel);
            zulin.setVisibility(View.VISIBLE);
            bytype2.setVisibility(View.VISIBLE);
            bytype.setVisibility(View.VISIBLE);
        }
        // Both payment-type labels are written on every bind, whether or not their containers are
        // visible.
        buyTypeLabel.setText(bean.buyPayTypeLabel);
        buyTypeLabel2.setText(bean.rentPayTypeLabel);
        zlzq.setText(bean.leasingPeriodLabel);
        qwhx.setText(bean.roomLabel);
        qwmj.setText(bean.acreageLabel);
        // The floor range joins the two bounds with 至, so startFloor 3 and endFloor 8 show as 3至8.
        qwlc.setText(bean.startFloor+"至"+bean.endFloor);
        qwcx.setText(bean.directionLabel);
        qwzx.setText(bean.decorateModelLabel);
        yt.setText(bean.purposeLabel);
        jyqx.setText(bean.tradeTermLabel);
    }
}
