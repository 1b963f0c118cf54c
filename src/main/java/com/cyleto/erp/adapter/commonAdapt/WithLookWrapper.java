/*
 * Binds one look record into a list row. It shows the record's number, status and look date, then
 * rebuilds a container holding one inflated sub-row per intention. Each sub-row shows the
 * property, unit and house number, deal status and a price range chosen by the intention label.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.WithListBean;

public class WithLookWrapper extends BaseRecyclerViewWrapper<WithListBean> {

    @BindView(R.id.dh)
    TextView dh;
    @BindView(R.id.zt)
    TextView zt;
    @BindView(R.id.dkrq)
    TextView dkrq;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * Used as the context for inflating each intention sub-row.
     */
    SubBaseActivity activity;

    public WithLookWrapper(SubBaseActivity activit,ViewGroup parent) {
        super(activit,parent);
        activity=activit;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.shwithlookfragment_item;
    }


    @Override
    public void bindData(int position) {
        WithListBean model = mData.get(position);

        dh.setText(model.sn);
        zt.setText(model.lookStatusLabel);
        dkrq.setText(model.lookDate);
        // Sub-rows from any earlier binding are removed first; otherwise the intentions would pile
        // up each time the wrapper is bound.
        linear.removeAllViews();
        if(model.intentionList.size()>0){
            for(int i =0;i<model.intentionList.size();i++){
                // Inflated with no parent; the sub-row is attached by addView at the end of each
                // loop pass.
                LinearLayout view1 = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.linner_item1, null);
                TextView fy=view1.findViewById(R.id.fy);//房源
                TextView dkstatus=view1.findViewById(R.id.dkstatus);//带看状态
                // Every sub-row shows the look record's own status and date, not per-intention
                // values.
                dkstatus.setText(model.lookStatusLabel);
                WithListBean.ListItem item=model.intentionList.get(i);
                fy.setText(item.house.estateName);
                TextView fanghao=view1.findViewById(R.id.fanghao);
                String houseNo="";
                // A unit name that is empty or the literal text "null" is left out. The spacing
                // around it stays, so the name and house number then sit separated by four spaces.
                if(!TextUtils.isEmpty(item.house.unitName)&&!"null".equals(item.house.unitName)){
                    houseNo=item.house.unitName;
                }
                fanghao.setText(item.house.name + "  " + houseNo + "  " + item.house.houseNo + "  ");
                TextView jg=view1.findViewById(R.id.jg);
                TextView creatTime=view1.findViewById(R.id.creatTime);
                TextView cjzt=view1.findViewById(R.id.cjzt);
                // A label that is null or the text "null" falls back to the fixed "未成交" wording.
                if(item.reportStatusLabel!=null&&!item.reportStatusLabel.equals("null")){
                    cjzt.setText( "(成交状态|" + item.reportStatusLabel + ")");
                }else{
                    cjzt.setText( "(成交状态|未成交)");
                }
                creatTime.setText(model.lookDate);
                // "求租" shows the rent range in 元 and "求购" the sale range in 万元. Any other label
                // shows both ranges, with no unit.
                if(item.intentionLabel.equals("求租")){
                    jg.setText("租金:"+item.minRentPrice+"-"+item.maxRentPrice+ "(元)");
                }else if(item.intentionLabel.equals("求购")){
                    jg.setText("售价:"+item.minSalePrice+"-"+item.maxSalePrice+ "(万元)");
                }else{
                    jg.setText("售价/租金:"+item.minSalePrice+"-"+item.maxSalePrice+"/"+item.minRentPrice+"-"+item.maxRentPrice);
                }
                linear.addView(view1);
            }
        }
    }
}
