/*
 * Shows two labelled image groups stacked vertically, one for a before value and one for an after
 * value. Each value is a single string of image URLs joined by the pipe character.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 修改记录里修改前和修改后的图片，多张图片用|分隔
 */
public class ImageToImageLayout extends LinearLayout {
    public ImageToImageLayout(Context context) {
        this(context, null);
    }

    public ImageToImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(String before, String after) {
        // Clears earlier children so each call replaces the content instead of adding to it.
        removeAllViews();
        addImages("修改前：", before);
        addImages("修改后：", after);
    }

    private void addImages(String title, String urls) {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setTextColor(0xff899097);
        // An empty or null value shows the label followed by 无 and no image grid.
        tvTitle.setText(TextUtils.isEmpty(urls) ? title + "无" : title);
        addView(tvTitle);
        if (!TextUtils.isEmpty(urls)) {
            ImageViewLayout images = new ImageViewLayout(getContext());
            // split takes a regular expression, so the pipe has to be escaped. The grid gets no
            // add tile and no click listener here.
            images.setData(false, urls.split("\\|"), getContext());
            addView(images);
        }
    }
}
