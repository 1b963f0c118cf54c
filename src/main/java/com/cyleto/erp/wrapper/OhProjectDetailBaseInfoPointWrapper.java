/*
 * Binds a single text line showing a sales role and its split upper limit as "role(分成上限：limit%)".
 * A missing role shows "-", and the limit is normalised through BigDecimal before display.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleRoleListBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBaseInfoPointBean;

import java.math.BigDecimal;

/**
 * 项目分成point,显示角色以及分成上限
 */

public class OhProjectDetailBaseInfoPointWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailBaseInfoPointBean> {
    @BindView(R.id.tvValue) TextView tvValue;

    public OhProjectDetailBaseInfoPointWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhProjectDetailBaseInfoPointWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_detail_base_info_point;
    }

    @Override public void bindData(int position) {
        SaleRoleListBean data = getItem(position).getData();
        String roleName = StrOperateUtils.handleEmptyData(data.getRoleName(), "-");
        String pointLimit = "-";
        try{
            // stripTrailingZeros with toPlainString turns "12.50" into "12.5" and "100.00" into
            // "100" rather than "1E+2". An empty limit, or one that does not parse, keeps the
            // default "-".
            pointLimit = TextUtils.isEmpty(data.getPointLimit()) ? "-" : new BigDecimal(data.getPointLimit()).stripTrailingZeros().toPlainString();
        }catch (Exception e){}

        tvValue.setText(roleName.concat("(分成上限：").concat(pointLimit).concat("%)"));
    }
}
