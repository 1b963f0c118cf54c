/*
 * A search overlay that fades a dim backdrop in and out and scales a content panel with it, then
 * hands the trimmed input text to a registered OnSearchListener. show and hide each run two 450 ms
 * animations together. The root view is made VISIBLE when the fade-in starts and GONE when the
 * fade-out ends, so it stays on screen while either animation runs. The overlay hides itself once
 * layout is done, so callers must call show to open it.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

public class SearchDepartmentUserHolder extends BaseHolder {
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Optional. When it is null, a search click still closes the overlay but the text is dropped.
     */
    private OnSearchListener searchListener;


    public SearchDepartmentUserHolder(Context context) {
        super(context);
    }

    public SearchDepartmentUserHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_search_department_user;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Starts the overlay closed: the dim fades to alpha 0, the panel shrinks to scale 0, and
        // the root becomes GONE once the fade ends.
        hide();
    }

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;

    }

    /**
     * setListener replaces whatever listener hide installed on the dim's animator, so only the
     * start callback set here runs for this fade, and the panel grows back from scale 0 to 1.
     */
    public void show() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        getRoot().setVisibility(View.VISIBLE);
                    }
                })
                .start();

        llContent.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .scaleX(1)
                .scaleY(1)
                .start();
    }

    /**
     * The root is removed from layout only at the end of the fade, so a tap during the 450 ms can
     * still reach the overlay.
     */
    private void hide() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getRoot().setVisibility(View.GONE);
                    }
                })
                .start();

        llContent.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .scaleX(0)
                .scaleY(0)
                .start();
    }

    /**
     * Tapping the backdrop or the close icon only closes the overlay. The search icon closes it
     * and then reports the text.
     */
    @OnClick({R.id.dim, R.id.ivClose, R.id.ivSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.dim:
                hide();
                break;
            case R.id.ivSearch:
                hide();
                // The trimmed text is passed as is, so an empty field yields an empty string
                // rather than no callback.
                String searchTxt = et.getText().toString().trim();
                if (searchListener != null) {
                    searchListener.onSearch(searchTxt);
                }
                break;
        }
    }

    public interface OnSearchListener {
        void onSearch(String searchTxt);
    }

}
