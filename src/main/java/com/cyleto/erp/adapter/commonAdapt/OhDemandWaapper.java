/*
 * Renders one customer demand as a row. The focus labels become colored tag views in a WrapLayout,
 * and the other demand fields are copied into text views. The row title is numbered from 1 using
 * the adapter position.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OneCustomerDetalisBean;
import com.cyleto.erp.view.fyView.WrapLayout;

public class OhDemandWaapper extends BaseRecyclerViewWrapper<OneCustomerDetalisBean.DemandListBean> {

    @BindView(R.id.tv0_title3)
    TextView tv0Title3;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.cliShwoRalative3)
    LinearLayout cliShwoRalative3;
    @BindView(R.id.wrap_layout)
    WrapLayout wrapLayout;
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
    @BindView(R.id.jyqx)
    TextView jyqx;
    @BindView(R.id.qzjg)
    TextView qzjg;
    @BindView(R.id.qzjg_linear)
    LinearLayout qzjgLinear;
    @BindView(R.id.qgjg)
    TextView qgjg;
    @BindView(R.id.qgjg_linear)
    LinearLayout qgjgLinear;
    @BindView(R.id.linear2)
    LinearLayout linear2;

    /**
     * Context used to create the tag TextViews.
     */
    SubBaseActivity activity;

    public OhDemandWaapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
        this.activity = activity;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.new_oh_customer_demand_listitem;
    }

    @Override
    public void bindData(int position) {
        OneCustomerDetalisBean.DemandListBean o = mData.get(position);
        // Cleared first because the wrapper is reused across positions.
        wrapLayout.removeAllViews();
        // Tags are built only when the focus labels are neither empty nor "-". A value such as
        // "a,b,c" produces three tags.
        if (!"".equals(o.getFocusLabels()) && !"-".equals(o.getFocusLabels())) {
            String[] arr = o.getFocusLabels().split(",");
            for (int i = 0; i < arr.length; i++) {
                TextView textView = new TextView(activity);
                textView.setTextSize(12);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(3, 1, 3, 1);
                textView.setText(arr[i]);
                // Backgrounds cycle through four drawables by index, so the fifth tag (i = 4)
                // reuses the first drawable.
                switch (i % 4) {
                    case 0:
                        textView.setBackgroundResource(R.drawable.jujiaofangyuan);
                        break;
                    case 1:
                        textView.setBackgroundResource(R.drawable.youxiao);
                        break;
                    case 2:
                        textView.setBackgroundResource(R.drawable.yizu);
                        break;
                    case 3:
                        textView.setBackgroundResource(R.drawable.wozu);
                        break;
                }
                //这一步很重要，是wrapLayout可以自主形成换行的前提
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        , ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                //设置间距
                params.setMargins(0, 0, 5, 0);
                // Padding and margin values are raw pixels, not dp.
                textView.setLayoutParams(params);

                //把Textview添加到wrapLayout里
                wrapLayout.addView(textView);
            }
        }

        // Position 0 shows "需求1".
        tv0Title3.setText("需求" + (position + 1));
        // The same focus labels are also shown as text with commas replaced by slashes, so "a,b"
        // shows as "a/b".
        jylx.setText(o.getFocusLabels().replace(",", "/"));
        // The service type label is shown inside parentheses.
        wylx.setText("(" + o.getServiceTypeLabel() + ")");
        yxqy.setText(o.getHopeAreaLabels());
        qwhx.setText(o.getRoomLabel());
        qwmj.setText(o.getHopeArea());
        qwlc.setText(o.getHopeFloor());
        qwcx.setText(o.getDirectionLabel());
        qwzx.setText(o.getDecorateModelLabel());
        yt.setText(o.getPurposeLabels());
        jyqx.setText(o.getTradeTermLabel());
        qzjg.setText(o.getBuyPayTypeLabel());
        qgjg.setText(o.getPriceViewLabel());
    }
}
