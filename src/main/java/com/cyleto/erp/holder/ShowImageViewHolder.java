package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;

/**
 * Shows a labelled grid of images built from a photo string, and opens a preview dialog when an
 * image is tapped. showImage parses the string with checkAndAddPhoto. With no photos, it hides the
 * grid and shows the label with "：无" appended. The chained setters style the label.
 */
public class ShowImageViewHolder extends BaseHolder{

    @BindView(R.id.imageViewLayout)
    ImageViewLayout ivl;
    @BindView(R.id.ivl)
    TextView tvIvlTip;

    public ShowImageViewHolder(Context context) {
        super(context);
    }

    public ShowImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_show_image;
    }

    public void showImage(String text, String ivlData) {
        // Final so that the click listener below can open the preview on this same list.
        final ArrayList<String> photo = StrOperateUtils.checkAndAddPhoto(ivlData);
        if (photo.size() == 0){
            // With no photos the grid is hidden and the label alone shows, with "：无" appended; for
            // example, text "附件" shows as "附件：无".
            ivl.setVisibility(View.GONE);
            tvIvlTip.setText(text.concat("：无"));
        } else {
            tvIvlTip.setText(text);
            ivl.setVisibility(View.VISIBLE);
            // The label is made visible again in case it was hidden before.
            tvIvlTip.setVisibility(View.VISIBLE);
            ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                @Override
                public void onclick(View v, int option, ArrayList<String> imageList) {
                    // A new preview dialog is built on each tap and opens at the tapped position
                    // option; its button only closes it.
                    final ImagePreviewView utils = new ImagePreviewView(_activity,false);
                    utils.setData(photo, option);
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int option) {
                            utils.dismiss();
                        }
                    });
                    utils.show();
                }
            });
            // The listener is set before the data, so the grid has it ready once it shows the
            // photos.
            ivl.setData(false, photo, _activity);
        }
    }

    public ShowImageViewHolder setTextSize(int textSize) {
        tvIvlTip.setTextSize(textSize);
        return this;
    }

    public ShowImageViewHolder setTextPadding(int left, int top, int right, int bottom) {
        tvIvlTip.setPadding(left, top, right, bottom);
        return this;
    }

    public ShowImageViewHolder setTextMargin(int left, int top, int right, int bottom) {
        // The cast throws if the label's parent is not a LinearLayout; the changed params are set
        // back so the new margins take effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvIvlTip.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        tvIvlTip.setLayoutParams(lp);
        return this;
    }
}
