/*
 * List row that shows a title, taking its height from the root's layout params or defaulting to 50
 * dp.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;

public class AddOwnershipPlanTitleWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {
    @BindView(R.id.tv)
    TextView tv;

    public AddOwnershipPlanTitleWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public AddOwnershipPlanTitleWrapper(SubBaseActivity _activity, ViewGroup root) {
        super(_activity, root);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Without layout params on root, the row spans full width at 50 dp high.
        return root.getLayoutParams() == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TDevice.dpToPixel(50)) : root.getLayoutParams();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_ownership_plan_title;
    }

    @Override
    public void bindData(int position) {
        // Shows the title stored in the bean for this position.
        tv.setText(getItem(position).getTitle());
    }
}
