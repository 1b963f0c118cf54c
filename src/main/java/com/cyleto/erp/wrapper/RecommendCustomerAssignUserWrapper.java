/*
 * Shows one recommended-customer assignment row as three labelled values plus a head count of
 * assigned people. Tapping the row makes it the adapter's only checked item, then opens a
 * multi-select user picker tagged with this class's simple name.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ResultRecommendCustomerAssignUserBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.SameViewsLayout;

public class RecommendCustomerAssignUserWrapper extends BaseRecyclerViewWrapper<ResultRecommendCustomerAssignUserBean.DataBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvChange)
    TextView tvChange;

    private ResultRecommendCustomerAssignUserBean.DataBean item;

    public RecommendCustomerAssignUserWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public RecommendCustomerAssignUserWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_recommend_customer_assign_user;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The three label names are added here in order, so bindData must pass its values in the
        // same order; the layout is given "-" as its default value.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0XFF899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0XFF253747)
                        .setItemValueMaxLine(1)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("推荐区域：", "推荐商圈：", "指定人员：").
                create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before adding leaves exactly one checked entry: the item this view last
                // bound.
                adapter.getCheckData().clear();
                adapter.getCheckData().add(item);
                UIHelper.showNewSearchDeptUser(RecommendCustomerAssignUserWrapper.this._activity, new NewSearchDeptUserBean<>()
                        .setTag(RecommendCustomerAssignUserWrapper.class.getSimpleName())
                        .setType(OfficeDataType.user)
                        .setAttribute(SpUtil.getProperty(SpHelper.getUser(), "attribute", ""))
                        .setIsAccurate("true")
                        .setIsAll("true")
                        .setHasMultiSelect(true) //是否多选
                        .setImitateSearchNativeData(true)
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        svL.setItemValues(item.getAreaName(), item.getAreaScopeName(), item.getReceiverNames());
        // Counts receivers after turning full-width commas into ASCII ones, e.g. "A，B,C" gives 3.
        // String.split drops trailing empty pieces, so "A,B," gives 2.
        if (!TextUtils.isEmpty(item.getReceiverNames())) {
            String[] split = item.getReceiverNames().replace("，", ",").split(",");
            tvSize.setText("共  ".concat(String.valueOf(split.length)).concat("  人"));
        } else {
            tvSize.setText("共  0  人");
        }
    }
}
