/*
 * Binds one row of the customer-statistics viewing-visit list. onLayoutAfter sets up the two-row
 * label/value block once for each inflated row. bindData then fills the name, title, city tag,
 * deal status and the two counts for the item at the given position. The two values passed to
 * setItemValues in bindData are given in the same order as the two names added in onLayoutAfter:
 * visit count first, visit projects second.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCustomerStatisticsShowLookListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * @desc: 客户统计列表的带看适配器
 */
public class CustomerStatisticsListShowLookWrapper extends BaseRecyclerViewWrapper<ResultCustomerStatisticsShowLookListBean.ListBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.rlHeaderContent)
    RelativeLayout rlHeaderContent;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public CustomerStatisticsListShowLookWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerStatisticsListShowLookWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_statistics_list_show_look;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // When a value is left empty, the row shows "-". The names wrap their own text, and the
        // values take weight 1 so they fill the remaining width.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("带看次数：", "带看项目：")
                .create();

        // 条目点击不做处理
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Each call reads the item afresh, so every field below is rewritten for the row's current
        // position.
        final ResultCustomerStatisticsShowLookListBean.ListBean item = getItem(position);

        //名字(性别)
        tvName.setText(item.getName());
        // Only the sex code "1" gives (先生). Any other code, including null, gives (女士).
        tvSex.setText("1".equals(item.getSex()) ? "(先生)" : "(女士)");

        //当前城市
        String city = StrOperateUtils.handleEmptyData(item.getCity(), "").trim();
        tvArea.setText(city);
        // The city is trimmed first, so a city that is empty or only spaces hides the tag with
        // GONE instead of leaving a blank chip.
        UIUtils.setVisibility(TextUtils.isEmpty(city) ? View.GONE : View.VISIBLE, tvArea);

        //处理国内/外
        if(StrOperateUtils.handleEmptyData(city, "").contains("国外")){
            // A city containing 国外 gets the first background. Every other city gets the second,
            // including an empty one that is hidden anyway.
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33fe5b29_1);
        }else {
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33c78f20_1);
        }

        //成交/潜在
        tvStatus.setText(!TextUtils.isEmpty(item.getNewestDealDate()) ? "成交" : "潜在");
        // The status text and the selected state both depend only on whether newestDealDate is
        // non-empty, so 成交 rows are selected and 潜在 rows are not. The counts below fall back to
        // "0" before their suffix is added; for example, a null count and a countUnit of "3" show
        // "0次" and "3个".
        tvStatus.setSelected(!TextUtils.isEmpty(item.getNewestDealDate()));

        //带看次数+带看项目
        svL.setItemValues(StrOperateUtils.handleEmptyData(item.getCount(), "0").concat("次"),
                StrOperateUtils.handleEmptyData(item.getCountUnit(), "0").concat("个"));
    }

}
