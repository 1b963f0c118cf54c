/*
 * Shows one picture per grid cell: bindData asks the owning ShowPicAdapter for its column count to
 * decide whether the spacer above the image is shown, then loads the item's URL, after
 * StrOperateUtils.handlePicUrl, into the ImageView with ImageLoadUtil.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.ShowPicAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class ShowPicWrapper extends BaseRecyclerViewWrapper<String>{
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.space)
    Space space;

    public ShowPicWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShowPicWrapper(SubBaseActivity activity, ViewGroup parentRoot) {
        super(activity, parentRoot);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_show_pic;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // A fixed default is used only when root has no layout params yet: 81 dp wide and
        // wrap-content high; once params exist they are returned unchanged.
        return root.getLayoutParams() == null?new ViewGroup.LayoutParams(TDevice.dpToPixel(81),
                ViewGroup.LayoutParams.WRAP_CONTENT):root.getLayoutParams();
    }

    @Override
    public void bindData(int position) {
        // The cast requires the adapter to be a ShowPicAdapter, or it throws ClassCastException.
        // With a span count of 3, positions 0 to 2 hide the spacer and positions 3 onward show it.
        int spanCount = ((ShowPicAdapter)adapter).getSpanCount();
        // the spacer is only shown from the second row on
        UIUtils.setVisibility(position >= spanCount ?View.VISIBLE:View.GONE, space);
        ImageLoadUtil.load(_activity, iv, StrOperateUtils.handlePicUrl(getItem(position)));
    }
}
