/*
 * Renders one comm-type entry in a house-history timeline as a single message line, with a divider
 * below and a space after it. The space depends on the following adapter entry's view type, and
 * the divider depends on the item's own last-item flag.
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

public class HouseHistoryCommWrapper extends BaseRecyclerViewWrapper<ViewHouseHistoryListBean.ItemBean> {

    @BindView(R.id.space)
    Space space;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.line)
    View line;



    public HouseHistoryCommWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseHistoryCommWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_history_comm;
    }

    @Override
    public void bindData(int position) {
        ViewHouseHistoryListBean.ItemBean item = getItem(position);

        // Shows the space when the next entry has view type 1 or this is the final entry, and
        // hides it otherwise. The cast means any entry that is not a SimpleBaseListBean throws
        // here.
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

        // INVISIBLE keeps the divider's height on the last item, so the row does not shrink.
        UIUtils.setVisibility(item.getIsLastItem() ? View.INVISIBLE : View.VISIBLE, line);

        // Title and content are joined with nothing between them. Each first goes through
        // handleEmptyData with "" as its second argument.
        tvMsg.setText(
                StrOperateUtils.handleEmptyData(item.getItemTitle(), "").concat(
                StrOperateUtils.handleEmptyData(item.getItemContent(), ""))
        );
    }
}
