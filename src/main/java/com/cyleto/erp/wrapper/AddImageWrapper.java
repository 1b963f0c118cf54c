/*
 * Renders one cell of an image grid backed by a list of URL strings, where the position one past
 * the last item is the add tile. For real items, the adapter's edit flag decides whether the
 * remove badge shows. Its checked data marks an item with the default badge, and an empty string
 * shows a placeholder image. Removing deletes the entry by value from the adapter's data and
 * redraws the list.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddImageAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class AddImageWrapper extends BaseRecyclerViewWrapper<String> {

    @BindView(R.id.ivRemove)
    ImageView ivRemove;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.flAdd)
    FrameLayout flAdd;

    private String item;

    public AddImageWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddImageWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_image;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return root.getLayoutParams() == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : root.getLayoutParams();
    }

    @Override
    public void bindData(int position) {
        // The adapter must report one more position than getData().size() for the trailing add
        // tile; no item is read for it, and isadd keeps the tile's space with INVISIBLE instead of
        // removing it.
        if (position == getData().size()) {
            UIUtils.setVisibility(View.GONE, ivDefault, ivPic, ivRemove);
            UIUtils.setVisibility(View.VISIBLE, flAdd);
            if (((AddImageAdapter) adapter).isadd) {
                flAdd.setVisibility(View.INVISIBLE);
            }
        } else {
            UIUtils.setVisibility(View.GONE, flAdd);
            if (((AddImageAdapter) adapter).getHasEdit()) {
                UIUtils.setVisibility(View.VISIBLE, ivPic, ivRemove);
            } else {
                // flAdd is already hidden above; this branch hides the remove button in read-only
                // mode.
                UIUtils.setVisibility(View.GONE, flAdd, ivRemove);
                UIUtils.setVisibility(View.VISIBLE, ivPic);
            }
            item = getItem(position);
            // Membership is tested by string equality, so every copy of the same URL shows the
            // default badge.
            if (adapter.getCheckData().contains(item)) {
                UIUtils.setVisibility(View.VISIBLE, ivDefault);
            } else {
                UIUtils.setVisibility(View.GONE, ivDefault);
            }
            // An empty URL shows the bundled default image; StrOperateUtils.handlePicUrl runs only
            // on non-empty ones.
            if (!TextUtils.isEmpty(item)) {
                ImageLoadUtil.displayCorner(_activity, StrOperateUtils.handlePicUrl(item), ivPic, TDevice.dpToPixel(2));
            } else {
                ivPic.setImageResource(R.mipmap.default_image);
            }
        }
    }

    @OnClick({R.id.ivRemove})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRemove:
                // Removal is by value, so with duplicate URLs the first equal entry is removed,
                // which may belong to a different cell.
                adapter.getData().remove(item);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
