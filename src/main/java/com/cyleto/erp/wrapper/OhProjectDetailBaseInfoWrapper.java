/*
 * Binds the project's basic info card as eleven fixed name/value rows. The rows are configured in
 * onLayoutAfter and filled in bindData from the item's sale unit. The creator and last-editor rows
 * combine a name with a date, with the date shown first in grey brackets.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBaseInfoBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 项目基本信息
 */

public class OhProjectDetailBaseInfoWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailBaseInfoBean> {
    @BindView(R.id.svL) SameViewsLayout svL;

    public OhProjectDetailBaseInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhProjectDetailBaseInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_detail_base_info;
    }

    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The eleven names here must stay aligned, in order, with the eleven values passed in
        // bindData.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                        .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                        .create()
                )
                .addItemNames("项目名称", "归属区域", "项目地址", "开发商", "项目状态", "追佣人员", "责任人员", "责任部门", "录入人", "最后编辑人", "状态备注")
                .create();
    }

    @Override public void bindData(int position) {
        SaleUnitBean saleUnit = getItem(position).getSaleUnit();
        // Without a sale unit, the rows are left untouched.
        if(saleUnit != null){
            // Null user objects become "" for the pursuing person, the creator and the last
            // editor.
            svL.setItemValues(saleUnit.getName(), saleUnit.getAscriptionArea(), saleUnit.getLocation(), saleUnit.getDeveloper(), saleUnit.getInitiateStatusLabel(),
                    saleUnit.getDunUser() == null ? "" : saleUnit.getDunUser().getName(),
                    saleUnit.getUserNames(), saleUnit.getOfficeNames(), getSpannableString(saleUnit.getCreateBy() == null ? "" : saleUnit.getCreateBy().getName(), saleUnit.getCreateDate()), getSpannableString(saleUnit.getUpdateBy() == null ? "" : saleUnit.getUpdateBy().getName(), saleUnit.getUpdateDate()), saleUnit.getInitiateStatusRemarks());
        }
    }

    /**
     * Builds "（date）name" with the bracketed date in grey. For example, date "d" and name "X" give
     * "（d）X" with characters 0 to 3 grey. An empty date returns the name unchanged, even if it is
     * null, while a null name after a date becomes "".
     */
    private CharSequence getSpannableString(String name, String dateStr){
        CharSequence cs = name;
        if(!TextUtils.isEmpty(dateStr)){
            String date = "（".concat(dateStr).concat("）");
            cs = UIUtils.getSpannableString(date.concat(StrOperateUtils.handleEmptyData(name, "")), 0xff899097, 0, date.length());
        }
        return cs;
    }
}
