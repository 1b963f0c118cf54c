/*
 * Draws a 75 dp square add tile for a recycler list and hands its click to a listener supplied
 * from outside; when isadd is true, bindData hides the tile.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class AddImageEmptyWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.flAdd)
    FrameLayout flAdd;

    /**
     * Public flag read on each bind; once it is true bindData hides flAdd, and nothing in this
     * class makes the tile visible again on a reused holder.
     */
    public boolean isadd;
    /**
     * Five dp in pixels, computed in onLayoutBefore and used as the top and bottom margin when
     * getLayoutParams builds new params; it is zero if read before that.
     */
    private int dp5;
    private View.OnClickListener onClickListener;

    public AddImageEmptyWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddImageEmptyWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dp5 = TDevice.dpToPixel(5);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.view_add_image_empty;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Existing root params are returned unchanged, so the 75 dp size and the margins apply
        // only when the root has none.
        if (root.getLayoutParams() == null) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(TDevice.dpToPixel(75), TDevice.dpToPixel(75));
            params.setMargins(0, dp5, 0, dp5);
            return params;
        } else {
            return root.getLayoutParams();
        }
    }

    @Override
    public void bindData(int position) {
        if (isadd) {
            flAdd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.flAdd)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flAdd:
                // A click with no listener set does nothing.
                if (onClickListener != null)
                    onClickListener.onClick(v);
                break;
        }
    }

}
