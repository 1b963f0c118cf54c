/*
 * Shows a list of text choices in a panel that slides down into place, and slides it back up when
 * a choice or the dim view is tapped. setSelectType fills the panel with one TextView per string;
 * tapping one hides the panel and then reports its index to the item listener. show and hide run
 * the slide animation on the panel's LinearLayout and report visibility to an optional listener.
 * The holder's root is made visible at the start of show and gone at the end of hide.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import java.util.ArrayList;
import java.util.Arrays;

@Deprecated
public class OhDealDetailSelectHolder extends BaseHolder {
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llTypeContent)
    LinearLayout llTypeContent;
    @BindView(R.id.dim)
    View dim;
    private OnItemClickListener onItemClickListener;
    /**
     * Created lazily and then shared by every TextView that createTv makes: full width, wrap
     * height, 15dp top margin. Changing it for one item would change all of them.
     */
    private LinearLayout.LayoutParams llParams;
    private HolderVisibleChangeListener visibleChangeListener;

    public OhDealDetailSelectHolder(Context context) {
        super(context);
    }

    public OhDealDetailSelectHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_deal_detail_select;
    }

    /**
     * The root starts GONE, so nothing is visible until show runs its animation.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        getRoot().setVisibility(View.GONE);
    }

    public void setSelectType(String... types) {
        setSelectType(new ArrayList<>(Arrays.asList(types)));
    }

    /**
     * Clears any existing items first, so repeated calls replace the list rather than append to
     * it; an empty list leaves the panel with no items. Reported positions are indexes into types,
     * so for ("a", "b") tapping "b" reports 1.
     */
    public void setSelectType(ArrayList<String> types) {
        if (llTypeContent.getChildCount() > 0) {
            llTypeContent.removeAllViews();
        }
        for (int i = 0; i < types.size(); i++) {
            llTypeContent.addView(createTv(types.get(i), i));
        }
    }

    private TextView createTv(String type, final int i) {
        TextView tv = new TextView(_activity);
        if (llParams == null) {
            llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llParams.setMargins(0, TDevice.dpToPixel(15), 0, 0);
        }
        tv.setLayoutParams(llParams);
        tv.setTextColor(Color.WHITE);
        tv.setText(type);
        tv.setTextSize(15f);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide starts before the listener runs, so the listener sees the panel already
                // leaving. i is the index captured when the item was created.
                OhDealDetailSelectHolder.this.hide();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, i);
                }
            }
        });
        return tv;
    }

    /**
     * Animates the panel back to translationY 0 over 450 ms and replaces any listener left by
     * hide. The root becomes visible in onAnimationStart, so the listener hears true at the start.
     * It hears true again at the end unless the root went GONE in the meantime.
     */
    public void show() {
        llTypeContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (visibleChangeListener != null) {
                            visibleChangeListener.onHolderVisibleChange(true);
                        }
                        getRoot().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        if (visibleChangeListener != null && getRoot().getVisibility() == View.VISIBLE) {
                            visibleChangeListener.onHolderVisibleChange(true);
                        }
                    }
                })
                .start();
    }

    /**
     * Moves the panel up by its height plus 10dp, with the height read when hide is called. For a
     * 300 px panel and dpToPixel(10) returning 30, translationY goes to -330, leaving the panel's
     * bottom edge 30 px above its resting top. The listener hears false at the start only if the
     * root was visible, and always at the end, when the root goes GONE.
     */
    public void hide() {
        llTypeContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .translationY(-llTypeContent.getHeight() - TDevice.dpToPixel(10))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (visibleChangeListener != null && getRoot().getVisibility() == View.VISIBLE) {
                            visibleChangeListener.onHolderVisibleChange(false);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (visibleChangeListener != null) {
                            visibleChangeListener.onHolderVisibleChange(false);
                        }
                        getRoot().setVisibility(View.GONE);
                    }
                })
                .start();
    }

    @OnClick({R.id.dim})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dim:
                hide();
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setVisibleChangeListener(HolderVisibleChangeListener visibleChangeListener) {
        this.visibleChangeListener = visibleChangeListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
