/*
 * Renders one apply-type entry in a house-history timeline: a message line, a divider and a
 * trailing space. bindData reads the next adapter entry to decide on the space, so every entry in
 * the adapter's data must be a SimpleBaseListBean. It uses the item's last-item flag for the
 * divider.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.bean.ViewHouseHistoryListBean;

public class HouseHistoryApplyWrapper extends BaseRecyclerViewWrapper<ViewHouseHistoryListBean.ItemBean> {

    @BindView(R.id.space)
    Space space;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.line)
    View line;



    public HouseHistoryApplyWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseHistoryApplyWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_history_apply;
    }

    @Override
    public void bindData(int position) {
        ViewHouseHistoryListBean.ItemBean item = getItem(position);

        // The space shows when the next entry has view type 1 or when no entry follows. For
        // example, with three entries, position 2 always shows it, and position 0 shows it only if
        // entry 1 has type 1.
        if (position + 1 < adapter.getData().size()) {
            SimpleBaseListBean nextDataBean = (SimpleBaseListBean) adapter.getData().get(position + 1);
            int layoutId = nextDataBean.getItemViewType();
            if (1 == layoutId)
                UIUtils.setVisibility(View.VISIBLE, space);
            else
                UIUtils.setVisibility(View.GONE, space);
        } else {
            UIUtils.setVisibility(View.VISIBLE, space);
        }

        // INVISIBLE, rather than GONE, keeps the divider's room in the layout on the last item, so
        // row heights stay the same.
        UIUtils.setVisibility(item.getIsLastItem() ? View.INVISIBLE : View.VISIBLE, line);

        tvMsg.setText(
                StrOperateUtils.handleEmptyData(item.getItemTitle(), "").concat(
                StrOperateUtils.handleEmptyData(item.getItemContent(), ""))
        );
    }
}
