/*
 * Renders one entry of a visit-record timeline in a recycler list, filled from a
 * VisitorBrandDataBean.DataBean. onItemLayoutId supplies the row layout. onLayoutAfter sets up the
 * label/value table once per holder. bindData then fills that table for each position. The
 * position also sets the timeline decoration: the first row gets the spacer, the selected dot and
 * selected text, and only the last row shows view2, so bindData reads the adapter's data size on
 * every call.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.visitor.VisitorBrandDataBean;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerDetailVisitRecordWrapper extends BaseRecyclerViewWrapper<VisitorBrandDataBean.DataBean> {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.view2)
    View view2;

    public CustomerDetailVisitRecordWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerDetailVisitRecordWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_detail_visit_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The two dots keep these fixed selected states, and bindData only switches which one is
        // visible.
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
        // Eight labels are added here, and bindData passes exactly eight values in the same order,
        // so adding or removing a row means changing both lists together.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        "来访日期：",
                        "项目名称：",
                        "分销商：",
                        "带看人：",
                        "带看人电话：",
                        "二手人员：",
                        "二手经理：",
                        "备注：")
                .create();
    }

    @Override
    public void bindData(int position) {
        // The spacer is shown only above the first row and removed (GONE) on every other row.
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, space);
        } else {
            UIUtils.setVisibility(View.GONE, space);
        }
        // The dot that is not used is made INVISIBLE rather than GONE, so both dots keep their
        // space and the text does not shift between the first row and the others.
        if (position == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvName.setSelected(true);
            tvDate.setSelected(true);
        } else {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvName.setSelected(false);
            tvDate.setSelected(false);
        }
        // With 3 items, size() - 1 is 2, so only position 2 shows view2, while view shows only at
        // position 0 and stays INVISIBLE elsewhere to keep its space.
        UIUtils.setVisibility(position == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE, view2);
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
        //对数据进行处理，进行展示
        VisitorBrandDataBean.DataBean item = getItem(position);
        // A missing creator shows "-", while a missing sale unit or distributor below is passed as
        // "".
        tvName.setText(item.getCreateBy() == null ? "-" : item.getCreateBy().getName());
        tvDate.setConcatText(item.getCreateDate());
        // The companion value joins name and group: name "A" with group "G" gives "A(G)", and an
        // empty group leaves just "A". handleEmptyData is given "" as the fallback, so concat
        // always has a string to start from.
        svL.setItemValues(
                item.getVisitDate(),
                item.getSaleUnit() == null ? "" : item.getSaleUnit().getName(),
                item.getDistributor() == null ? "" : item.getDistributor().getDistributorName(),
                StrOperateUtils.handleEmptyData(item.getLookName(), "")
                        .concat(TextUtils.isEmpty(item.getLookGroup()) ? "" : "(".concat(item.getLookGroup()).concat(")")),
                item.getLookPhone(),
                item.getShEmployeeName(),
                item.getShManagerName(),
                item.getRemarks());

    }
}
