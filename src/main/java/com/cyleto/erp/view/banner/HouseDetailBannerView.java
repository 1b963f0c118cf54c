/*
 * An image carousel over a list of URL strings. Each page holder loads its URL into the layout's
 * ImageView, puts the URL into the page's tag under R.id.image_tag_key, and sends a long press to
 * the optional listener. The listener gets the position after toRealPosition and the pressed view.
 */
package com.cyleto.erp.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.inter.OnItemLongClickListener;

/**
 * 房源详情顶部的图片轮播，长按图片回调图片的位置，图片地址放在View的tag(R.id.image_tag_key)里
 */
public class HouseDetailBannerView extends BannerView<String> {
    /**
     * May stay null; the long-press handler then leaves the press unconsumed.
     */
    private OnItemLongClickListener onItemLongClickListener;

    public HouseDetailBannerView(Context context) {
        super(context);
    }

    public HouseDetailBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    protected ViewHolder createViewHolder(Context context) {
        return new PicHolder(context);
    }

    private class PicHolder extends ViewHolder<String> {
        PicHolder(Context context) {
            super(context);
        }

        @Override
        public int onItemLayoutId() {
            return R.layout.item_house_detail_banner;
        }

        @Override
        public void bindData(final int dataPosition) {
            // dataPosition indexes the inherited data list directly; only the listener callback
            // sees it passed through toRealPosition.
            String url = data.get(dataPosition);
            ImageView ivBanner = (ImageView) root.findViewById(R.id.ivBanner);
            // The URL is stored on the page view itself, so code that receives v in the callback
            // can read it back from this tag key.
            root.setTag(R.id.image_tag_key, url);
            ImageLoadUtil.load(context, ivBanner, url);
            root.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false lets the long press go unhandled when no listener is set;
                    // returning true after the callback marks it as consumed.
                    if (onItemLongClickListener == null) return false;
                    onItemLongClickListener.onItemLongClick(toRealPosition(dataPosition), v);
                    return true;
                }
            });
        }
    }
}
