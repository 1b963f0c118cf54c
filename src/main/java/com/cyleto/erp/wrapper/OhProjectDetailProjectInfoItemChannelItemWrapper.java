/*
 * Shows one cooperation channel of a project: its type label and a date range written as start  至
 * end. Each end of the range is converted with DateUtil.convertDate using the yyyyMMdd constant.
 * Each is then passed to handleEmptyData with - as the fallback before the two halves are joined.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemChannelItemBean;
import com.quick.core.util.common.DateUtil;

public class OhProjectDetailProjectInfoItemChannelItemWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailProjectInfoItemChannelItemBean>{

    @BindView(R.id.tvChannelType)
    TextView tvChannelType;
    @BindView(R.id.tvDate)
    TextView tvDate;

    public OhProjectDetailProjectInfoItemChannelItemWrapper(SubBaseActivity activity){
        super(activity);
    }
    public OhProjectDetailProjectInfoItemChannelItemWrapper(SubBaseActivity activity, ViewGroup convertView){
        super(activity, convertView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_detail_project_info_item_channel_item;
    }

    @Override
    public void bindData(int position) {
        ViewOhProjectDetailProjectInfoItemChannelItemBean bean = getItem(position);
        // The row reads from the BindSaleUnitTypeListBean held by the item bean, not from the bean
        // itself.
        SaleUnitInfoBean.BindSaleUnitTypeListBean data = bean.getDataBean();
        tvChannelType.setText(data.getTypeLabel());
        tvDate.setText(StrOperateUtils.handleEmptyData(
                DateUtil.convertDate(data.getStart(),DateUtil.yyyyMMdd),"-"
                ).concat("  至  ")
                .concat(StrOperateUtils.handleEmptyData(
                        DateUtil.convertDate(data.getEnd(),DateUtil.yyyyMMdd),"-"
                ))
        );
    }
}
