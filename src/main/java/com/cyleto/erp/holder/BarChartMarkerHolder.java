/*
 * Shows a marker panel beside a bar of a chart and slides it in from the bar's left or right side.
 * The constructor watches layout passes to learn the marker's and the parent's heights, and
 * centres the marker vertically once both are known. setData writes the same texts into a left and
 * a right panel. setView measures the chosen bar on screen, picks the side with room and moves the
 * marker there. show and hide then slide the matching panel in or out, so setView must run before
 * them.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.view.CustomTextView;

public class BarChartMarkerHolder extends BaseHolder {


    @BindView(R.id.tvNameLeft)
    TextView tvNameLeft;
    @BindView(R.id.tvProjectLeft)
    CustomTextView tvProjectLeft;
    @BindView(R.id.tvShowLookLeft)
    CustomTextView tvShowLookLeft;
    @BindView(R.id.tvDealLeft)
    CustomTextView tvDealLeft;
    @BindView(R.id.flContentLeft)
    FrameLayout flContentLeft;
    @BindView(R.id.tvNameRight)
    TextView tvNameRight;
    @BindView(R.id.tvProjectRight)
    CustomTextView tvProjectRight;
    @BindView(R.id.tvShowLookRight)
    CustomTextView tvShowLookRight;
    @BindView(R.id.tvDealRight)
    CustomTextView tvDealRight;
    @BindView(R.id.flContentRight)
    FrameLayout flContentRight;
    /**
     * Marker width as last laid out. It is also the slide distance and the room the marker needs
     * to fit on the left.
     */
    private int llWidth;
    /**
     * True when the marker sits left of the bar, which selects the left panel in show and hide.
     */
    private boolean isViewLeft;
    private boolean isTranslation;
    private int vWidth;
    private int xLeftOffset;
    private int xRightOffset;
    private int llHeight;
    /**
     * Parent height waiting to be used for centring. It is reset to 0 once centring has happened.
     */
    private int parentHeight;
    private View v;

    public BarChartMarkerHolder(Context context) {
        super(context);
    }

    public BarChartMarkerHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
        // Runs until the parent first reports a height, then removes itself. If the marker's
        // height is not known yet, centring is left to the root listener below.
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (parentView.getHeight() > 0) {
                    parentHeight = parentView.getHeight();
                    if (llHeight > 0) {
                        setMarginTop(parentHeight, llHeight);
                    }
                    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Stays registered but reacts only when the root's width changes to a new positive value,
        // so repeated layouts at the same size do nothing.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (root.getWidth() > 0 && root.getHeight() > 0 && root.getWidth() != llWidth) {
                    llHeight = root.getHeight();
                    llWidth = root.getWidth();
                    if (parentHeight > 0)
                        setMarginTop(parentHeight, llHeight);
                }
            }
        });
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_bar_chart_marker;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
    }

    private void setMarginTop(int parentHeight, int llHeight) {
        // Clearing the stored parent height makes centring happen once. Later width changes still
        // update llWidth and llHeight but no longer move the marker.
        this.parentHeight = 0;
        ViewGroup.MarginLayoutParams params = getParams();
        // Centres vertically: a parent of 600 and a marker of 200 give a top margin of 200.
        params.topMargin = (parentHeight - llHeight) / 2;
        root.setLayoutParams(params);
        // The marker is hidden right after centring, so it appears only on a later show.
        hide();
    }

    @NonNull
    private ViewGroup.MarginLayoutParams getParams() {
        // Reuses the root's current params, which onGetLayoutParams supplies as
        // MarginLayoutParams, and falls back to fresh wrap-content params if none are set yet.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        if (params == null)
            params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        return params;
    }


    /**
     * Both panels receive identical text because the one that is shown is chosen later by setView.
     */
    public void setData(String name, String project, String showLook, String deal) {
        tvNameLeft.setText(name);
        tvProjectLeft.setConcatText(project, -14338233);
        tvShowLookLeft.setConcatText(showLook, -14338233);
        tvDealLeft.setConcatText(deal, -14338233);

        tvNameRight.setText(name);
        tvProjectRight.setConcatText(project, -14338233);
        tvShowLookRight.setConcatText(showLook, -14338233);
        tvDealRight.setConcatText(deal, -14338233);
        isTranslation = false;
    }

    /**
     * 设置view view时候需要设置偏移量
     */
    public BarChartMarkerHolder setView(View v, int xLeftOffset, int xRightOffset) {

        // The bar's width and its on-screen x position decide which side the marker goes.
        vWidth = v.getWidth();
        this.xRightOffset = xRightOffset;
        this.xLeftOffset = xLeftOffset;
        this.v = v;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Log.d("", "" + location[0]);
        // The marker goes left when the bar's x exceeds the marker width: x 500, llWidth 300 and
        // left offset 10 give a translation of 190. Otherwise it goes right, at x plus bar width
        // plus right offset, for example 100 + 40 + 10 = 150.
        if (location[0] > llWidth) {
            isViewLeft = true;
            //向左移动
            root.setTranslationX((location[0] - llWidth) - xLeftOffset);
        } else {
            isViewLeft = false;

            //向右移动
            root.setTranslationX(location[0] + vWidth + xRightOffset);
        }
        return this;
    }

    public void show() {
        View fl;
        // The panel is picked by the isViewLeft value from the last setView call. Before any
        // setView call it is false, so the right panel is used.
        if (isViewLeft) {
            fl = flContentLeft;
            UIUtils.setVisibility(View.VISIBLE, flContentLeft);
            UIUtils.setVisibility(View.INVISIBLE, flContentRight);
        } else {
            fl = flContentRight;
            UIUtils.setVisibility(View.VISIBLE, flContentRight);
            UIUtils.setVisibility(View.INVISIBLE, flContentLeft);
        }
        // The left panel starts shifted llWidth to the right and the right panel llWidth to the
        // left. Both then slide to 0 over 450 ms, and the root is made visible as the slide
        // starts.
        fl.setTranslationX(isViewLeft ? llWidth : -llWidth);
        fl.animate().setDuration(450).translationX(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                root.setVisibility(View.VISIBLE);
            }
        }).start();

    }

    public void hide() {
        View fl;
        if (isViewLeft) {
            fl = flContentLeft;
            UIUtils.setVisibility(View.VISIBLE, flContentLeft);
            UIUtils.setVisibility(View.INVISIBLE, flContentRight);
        } else {
            fl = flContentRight;
            UIUtils.setVisibility(View.VISIBLE, flContentRight);
            UIUtils.setVisibility(View.INVISIBLE, flContentLeft);
        }
        // Slides the panel back by llWidth, the reverse of show, and sets the root GONE only when
        // the slide ends.
        fl.animate().setDuration(450).translationX(isViewLeft ? llWidth : -llWidth).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                root.setVisibility(View.GONE);
            }
        }).start();

    }

}
