/*
 * Shows a title plus a horizontal list of images, or a placeholder when there are none, inside a
 * holder built from a fixed layout. Callers pass either a URL string, which
 * StrOperateUtils.checkAndAddPhoto turns into a list, or a ready list. When images exist a fresh
 * BusinessImagviewAdapter is set, and tapping an item opens an ImagePreviewView at that position.
 * The two-argument-plus-flag variant without a title relies on a title stored earlier by setTitle.
 * The setters that return the holder can be chained.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.BusinessImagviewAdapter;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;

import java.util.ArrayList;

public class RecyclerViewShowImgHolder extends BaseHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tv_tite)
    TextView tvTite;

    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    /**
     * Replaced on every non-empty showImage call; the previous adapter is simply dropped.
     */
    private BusinessImagviewAdapter adapter;
    /**
     * Only read by showImage(urls, isShowDesc); stays null until setTitle is called.
     */
    private String title;

    public RecyclerViewShowImgHolder(Context context) {
        super(context);
    }

    public RecyclerViewShowImgHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.businessimgview;
    }

    /**
     * Width fills the parent and height wraps the images, so the holder grows with its content.
     */
    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Same as calling the three-argument form with isShowDesc false, so an empty result turns the
     * title into a "none" line.
     */
    public void showImage(String title, String urls) {
        showImage(title, urls, false);
    }

    public void showImage(String title, String urls, boolean isShowDesc) {
        ArrayList<String> photo = StrOperateUtils.checkAndAddPhoto(urls);
        showImage(title, photo, isShowDesc);
    }

    /**
     * photo must not be null. With an empty list and isShowDesc false, title must also be
     * non-null, since endsWith is called on it.
     */
    public void showImage(final String title, final ArrayList<String> photo, boolean isShowDesc) {
        if (photo.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            if (isShowDesc) {
                UIUtils.setVisibility(View.VISIBLE, tvDesc);
                tvDesc.setText("-");
                tvTite.setText(title);
            } else {
                // Both the ASCII and the full-width colon are checked so the suffix is never
                // doubled: "Photos" becomes "Photos:无" and "Photos：" becomes "Photos：无".
                if (title.endsWith(":") || title.endsWith("：")) {
                    tvTite.setText(title.concat("无"));
                } else {
                    tvTite.setText(title.concat(":无"));
                }

            }
        } else {
            tvTite.setText(title);
            UIUtils.setVisibility(View.GONE, tvDesc);
            recyclerView.setVisibility(View.VISIBLE);
            // The tap handler captures the whole list, so the preview can page through every image
            // starting at the tapped one.
            adapter = new BusinessImagviewAdapter(_activity, photo);
            adapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {

                    final ImagePreviewView utils = new ImagePreviewView(_activity,false);
                    utils.setData(photo, position);
                    // The preview's button callback only closes the dialog, whatever index it
                    // reports.
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int index) {

                            utils.dismiss();
                        }
                    });

                    utils.show();
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Leaves tvTite alone when images exist or when isShowDesc is true, so whatever setTitle wrote
     * stays visible. With no images, no description and no stored title, the title text is not
     * touched at all.
     */
    public void showImage(final String urls, boolean isShowDesc) {
        ArrayList<String> photo = StrOperateUtils.checkAndAddPhoto(urls);

        if (photo.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            if (isShowDesc) {
                UIUtils.setVisibility(View.VISIBLE, tvDesc);
                tvDesc.setText("-");

            } else if (title != null && title.length() > 0) {
                if (title.endsWith(":") || title.endsWith("：")) {
                    tvTite.setText(title.concat("无"));
                } else {
                    tvTite.setText(title.concat(":无"));
                }
            }
        } else {
            UIUtils.setVisibility(View.GONE, tvDesc);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new BusinessImagviewAdapter(_activity, photo);
            adapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                    utils.setData(photo, position);
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int index) {
                            utils.dismiss();
                        }
                    });
                    utils.show();
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    public RecyclerViewShowImgHolder setTitlePadding(int left, int top, int right, int bot) {
        llTitleContent.setPadding(left, top, right, bot);
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
        tvTite.setText(title);
    }

    /**
     * Title and description always share one colour and, in setTextSize, one size.
     */
    public RecyclerViewShowImgHolder setTextColor(@ColorInt int color) {
        tvTite.setTextColor(color);
        tvDesc.setTextColor(color);
        return this;
    }

    /**
     * The size goes to TextView.setTextSize, which reads it as scaled pixels.
     */
    public RecyclerViewShowImgHolder setTextSize(int size) {
        tvTite.setTextSize(size);
        tvDesc.setTextSize(size);
        return this;
    }

    /**
     * Takes a View visibility constant and affects only the title; tvDesc keeps its own
     * visibility.
     */
    public RecyclerViewShowImgHolder setTextVisible(int visible) {
        tvTite.setVisibility(visible);
        return this;
    }
}
