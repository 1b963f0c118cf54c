/*
 * Banner image loader that stretches each picture to fill its view and rounds the corners when a
 * radius is set. Every view it creates shares one layout params object with 5 dp side margins.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class HouseOwnerPicImageLoader extends ImageLoader {
    private ViewGroup.MarginLayoutParams ivParams;
    private int radius;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A radius of 0 loads without a corner transform; any other value goes to the
        // rounded-corner load with that radius.
        if (radius == 0) {
            ImageLoadUtil.load(context, imageView, path);
        } else {
            ImageLoadUtil.displayCorner(context, path, imageView, radius);
        }
    }

    @Override
    public ImageView createImageView(Context context, Object path) {
        ImageView imageView = new ImageView(context);
        // 定义imageview的宽高
        if (ivParams == null) {
            // Built lazily on the first call and reused for every view this loader creates.
            ivParams =
                    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            ivParams.setMargins(TDevice.dpToPixel(5), 0, TDevice.dpToPixel(5), 0);
        }
        imageView.setLayoutParams(ivParams);
        return imageView;
    }
}
