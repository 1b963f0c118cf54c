/*
 * Row holder that fills the baobeiitem layout from one PkbBaobeiBean with the product name, a
 * status coloured by value, the viewing person and the house viewing time. It follows
 * BaobeiWapper, except that a null status still gets a colour and the last line shows
 * getHouseLookViewTime with no prefix.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.PkbBaobeiBean;

public class DaikanWapper extends BaseRecyclerViewWrapper<PkbBaobeiBean> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.daikanren)
    TextView daikanren;
    @BindView(R.id.shijian)
    TextView shijian;

    public DaikanWapper(SubBaseActivity _activity, ViewGroup _parent) {
        super(_activity, _parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.baobeiitem;
    }

    @Override
    public void bindData(int _position) {
        PkbBaobeiBean pkbBaobeiBean=mData.get(_position);
        name.setText(pkbBaobeiBean.getProductName());
        // A null status gets the default colour before equals is called on it.
        if (pkbBaobeiBean.getStatus() == null) {
            status.setTextColor(Color.parseColor("#899097"));
        } else if (pkbBaobeiBean.getStatus().equals("通过")
                ||pkbBaobeiBean.getStatus().equals("待审核")
                ||pkbBaobeiBean.getStatus().equals("审核中")
                ||pkbBaobeiBean.getStatus().equals("已转带看") ){
            // An exact match on any of the four statuses above selects this colour.
            status.setTextColor(Color.parseColor("#c78f20"));
        }else if (("不通过").contains(pkbBaobeiBean.getStatus())
                ||("过期失效").equals(pkbBaobeiBean.getStatus())
                ||("无效").contains(pkbBaobeiBean.getStatus())){
            // contains is called on the literal, so an empty status lands here along with any
            // substring of 不通过 or 无效. For example, "" and 无效 both match, but 过期失效 must match
            // exactly.
            status.setTextColor(Color.parseColor("#fe5b29"));
        }else{
            // Any status not matched above, such as 已签约, falls back to the same colour used for
            // null.
            status.setTextColor(Color.parseColor("#899097"));
        }
        status.setText(pkbBaobeiBean.getStatus());
        daikanren.setText("带看人: "+pkbBaobeiBean.getViewMan());
        // The viewing time is shown as returned, with no label.
        shijian.setText(pkbBaobeiBean.getHouseLookViewTime());
    }
}
