/*
 * Binds one row of a deal-data list. onLayoutAfter sets up an eight-label column, and bindData
 * fills it from the bean at a position, switching between the sale and rental label pairs. A tap
 * on the row opens the deal detail screen for the last bound item. Values are handed to the layout
 * by position, so the label order and the value order must match.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShDealReportDateListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShDealDataListWrapper extends BaseRecyclerViewWrapper<ResultShDealReportDateListBean.ListBean> {

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Last bound bean; the row click reads its id and deal type.
     */
    private ResultShDealReportDateListBean.ListBean item;

    public ShDealDataListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShDealDataListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_deal_data_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Label indices: 0 contract number, 1 deal person, 2 seller, 3 buyer, 4 landlord, 5
        // tenant, 6 signing time, 7 approval status. The deal-person label is a span over a
        // 5-character string coloured white from 4 to 5, which is only its last character.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT).create())
                .addItemNames("合同编号：", UIUtils.getSpannableString("成交人：人",0xffffffff,4,5),
                        "卖方姓名：", "买方姓名：", "房东姓名：", "租方姓名：", "签署时间：", "审批状态：")
                .create();

        // Reads item at tap time, so it targets whatever bindData last stored.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showShDealDataDetail(_activity, item.getId(),item.getDealType());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvUserName.setText(item.getHouseName());
        tvState.setText(item.getDealTypeLabel());

        // Deal type "2" (rental) shows indices 4 and 5 and hides seller/buyer at 2 and 3; any
        // other type does the reverse. Both visibility calls run every time because a reused row
        // may still carry the previous row's state.
        if ("2".equals(item.getDealType())) {//租
            svL.setVisibility(View.VISIBLE,4,5);
            svL.setVisibility(View.GONE,2,3);
            tvState.setTextColor(0xffc78f20);
        } else {//售卖
            svL.setVisibility(View.GONE,4,5);
            svL.setVisibility(View.VISIBLE,2,3);
            // Among the other types, "3" gets the dark colour 0xff253747 and every remaining value
            // gets orange 0xfffe5b29.
            if ("3".equals(item.getDealType())) {
                tvState.setTextColor(0xff253747);
            } else {
                tvState.setTextColor(0xfffe5b29);
            }
        }

        CharSequence status;
        // Status "2" shows the plain label. Any other status colours the whole label 0xffc78f20,
        // with the end index taken from the label's length after handleEmptyData with an empty
        // default.
        if ("2".equals(item.getStatus())) {
            status = item.getStatusLabel();
        } else {
            status = UIUtils.getSpannableString(item.getStatusLabel(),0xffc78f20,0
                    ,StrOperateUtils.handleEmptyData(item.getStatusLabel(),"").length());
        }

        // Eight values in label order. The same name getters feed both seller/landlord and
        // buyer/tenant, and only the pair made visible above is seen.
        svL.setItemValues(item.getContractSn()
                ,item.getDealUser() == null ? "" : item.getDealUser().getName(),
                item.getLaName(), item.getBuName(), item.getLaName(), item.getBuName()
                , item.getDealDate()
                ,status
                );
    }
}
