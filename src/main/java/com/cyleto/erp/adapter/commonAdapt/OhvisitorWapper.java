/*
 * Fills one visitor registration row of a timeline from a VisitorBrandDataBean.DataBean taken from
 * the base class's mData at the given position. Several fields go through Utils.setTextLabel. The
 * sale unit, distributor and look group are checked here and set to an empty string when absent,
 * so a reused row shows no leftover text. The first row is styled apart from the rest.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.visitor.VisitorBrandDataBean;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

/**
 * Row for one visitor registration in a timeline list. Optional fields are cleared when the
 * record lacks them.
 */
public class OhvisitorWapper extends BaseRecyclerViewWrapper<VisitorBrandDataBean.DataBean> {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.dengjiren)
    TextView dengjiren;
    @BindView(R.id.dengjishijian)
    TextView dengjishijian;
    @BindView(R.id.laifangriqi)
    TextView laifangriqi;
    @BindView(R.id.xiangmu_mingcheng)
    TextView xiangmuMingcheng;
    @BindView(R.id.fenxiaoshang)
    TextView fenxiaoshang;
    @BindView(R.id.daikanren)
    TextView daikanren;
    @BindView(R.id.daikanrenbumen)
    TextView daikanrenbumen;
    @BindView(R.id.daikanrendianhua)
    TextView daikanrendianhua;
    @BindView(R.id.ershourenyuan)
    TextView ershourenyuan;
    @BindView(R.id.ershoujingli)
    TextView ershoujingli;
    @BindView(R.id.beizhu)
    TextView beizhu;

    public OhvisitorWapper(SubBaseActivity _Activity) {
        super(_Activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.oh_customer_visitoritem;
    }

    @Override
    public void bindData(int position) {
        // Each call reads the record at this position and rewrites every field, so no state
        // carries over from an earlier binding of the same wrapper.
        VisitorBrandDataBean.DataBean item = mData.get(position);
        Utils.setTextLabel(laifangriqi, item.getVisitDate());
        dengjiren.setText(item.getCreateBy().getName());
        // The registration time is always shown with its fixed label prefix, whatever createDate
        // holds.
        dengjishijian.setText("登记时间：" + item.getCreateDate());
        if (item.getSaleUnit() != null) {
            Utils.setTextLabel(xiangmuMingcheng, item.getSaleUnit().getName());
        } else {
            xiangmuMingcheng.setText("");
        }
        // The distributor text is shown only when both the distributor object and its name are
        // present; otherwise it is set empty.
        if (item.getDistributor() != null && !TextUtils.isEmpty(item.getDistributor().getDistributorName())) {
            fenxiaoshang.setText(item.getDistributor().getDistributorName());
        } else {
            fenxiaoshang.setText("");
        }
        Utils.setTextLabel(daikanren, item.getLookName());
        if (!TextUtils.isEmpty(item.getLookGroup())) {
            // A look group such as "Sales" is shown as "(Sales)", in brackets after the viewer's
            // name; an empty group leaves the field blank.
            daikanrenbumen.setText("(" + item.getLookGroup() + ")");
        } else {
            daikanrenbumen.setText("");
        }
        Utils.setTextLabel(daikanrendianhua, item.getLookPhone());
        Utils.setTextLabel(ershourenyuan, item.getShEmployeeName());
        Utils.setTextLabel(ershoujingli, item.getShManagerName());
        Utils.setTextLabel(beizhu, item.getRemarks());

        // Position 0 hides the view bound to R.id.view while keeping its space, and uses a
        // distinct name colour and icon drawable. Later rows restore visibility and use the
        // standard colour and drawable.
        if (position == 0) {
            view.setVisibility(View.INVISIBLE);
            dengjiren.setTextColor(0xffC78F20);
            icon.setBackgroundResource(R.drawable.drawable_shape_180c78f20_2);
        } else {
            view.setVisibility(View.VISIBLE);
            dengjiren.setTextColor(0xff253747);
            icon.setBackgroundResource(R.drawable.drawable_shape_180c4c9cc_2);
        }
    }
}
