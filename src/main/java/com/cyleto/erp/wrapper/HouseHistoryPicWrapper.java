/*
 * Renders a picture entry in a house-history timeline with the same spacing and divider rules as
 * the other history entries. Images appear through a RecyclerViewShowImgHolder inside
 * llPicContent. The holder is built once in onLayoutAfter, with its text hidden, and reused on
 * each bind, so onLayoutAfter must run before bindData.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.bean.ViewHouseHistoryListBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;

public class HouseHistoryPicWrapper extends BaseRecyclerViewWrapper<ViewHouseHistoryListBean.ItemBean> {

    private RecyclerViewShowImgHolder imgHolder;

    @BindView(R.id.space)
    Space space;

    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    @BindView(R.id.line)
    View line;



    public HouseHistoryPicWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseHistoryPicWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_history_pic;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        imgHolder = new RecyclerViewShowImgHolder(_activity, llPicContent);
        imgHolder.setTextVisible(View.GONE);
    }

    @Override
    public void bindData(int position) {
        // The space shows if the following adapter entry has view type 1 or no entry follows. The
        // cast requires that entry to be a SimpleBaseListBean.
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

        ViewHouseHistoryListBean.ItemBean item = getItem(position);
        UIUtils.setVisibility(item.getIsLastItem() ? View.INVISIBLE : View.VISIBLE, line);

        // The item's content is handed to showImage with an empty first argument and false as the
        // flag.
        imgHolder.showImage("", item.getItemContent(), false);
    }
}
