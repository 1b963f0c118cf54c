/*
 * Lists users without performance data as three label/value rows: company, department and name.
 * onLayoutAfter sets up the compact row style once, and bindData resolves each value from the
 * item's nested beans. Null nested beans become empty strings.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultPerformanceStatisticsNotUserListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class PerformanceStatisticsNotUserListWrapper extends BaseRecyclerViewWrapper<ResultPerformanceStatisticsNotUserListBean.DataBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public PerformanceStatisticsNotUserListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public PerformanceStatisticsNotUserListWrapper(SubBaseActivity _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_performance_statistics_not_user_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Values are left-aligned here, next to the colon-ended labels. The value order in
        // bindData must follow these three names.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create()
                ).addItemNames("公司：", "部门：", "姓名：")
                .create();
    }

    @Override
    public void bindData(int position) {
        ResultPerformanceStatisticsNotUserListBean.DataBean dataBean = getItem(position);
        // Fall back to the user's own office when no department is set
        String department = dataBean.getOffice() == null ? "" : dataBean.getOffice().getName();
        if (TextUtils.isEmpty(department)) {
            department = dataBean.getUserOffice() == null ? "" : dataBean.getUserOffice().getName();
        }
        // The company and user are null-checked separately, so any single missing bean blanks only
        // its own row.
        svL.setItemValues(dataBean.getCompany() == null ? "" : dataBean.getCompany().getName()
                , department
                , dataBean.getUser() == null ? "" : dataBean.getUser().getName());
    }
}
