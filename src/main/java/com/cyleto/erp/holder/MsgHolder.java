/*
 * Pops up a panel of title and value rows over a dimmed backdrop. Callers fill an
 * insertion-ordered map of titles to values with putTitles, putValue or putTitlesAndValues and
 * then call show. show rebuilds the rows only when the titles changed, then fades and scales the
 * panel in. Tapping the close icon or the backdrop calls hide, which animates the panel out and
 * removes the root from layout once the animation ends.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MsgHolder extends BaseHolder {

    @BindView(R.id.svl)
    SameViewsLayout svl;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.tvMagTitle)
    TextView tvMagTitle;

    @BindView(R.id.dim)
    View dim;

    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    /**
     * Key order is insertion order, which lets putValue assign values by position and lets show
     * lay out rows in that same order.
     */
    private LinkedHashMap<String, String> map;
    private ArrayList<CharSequence> values;
    /**
     * Titles of the rows currently in svl, compared with the map's keys to decide whether the rows
     * need rebuilding.
     */
    private ArrayList<CharSequence> names;


    public MsgHolder(Context context) {
        super(context);
    }

    public MsgHolder(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Collections are created here rather than where they are declared, so every put method
        // needs this step to have run first.
        map = new LinkedHashMap<>();
        values = new ArrayList<>();
        names = new ArrayList<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_msg;
    }


    public void show() {
        values.clear();

        // Rows are rebuilt when the count or the titles change. An identical title set reuses the
        // existing row names.
        if(svl.getChildCount() != map.size() || !names.equals(new ArrayList<>(map.keySet()))){
            names.clear();
            svl.removeAllViews();
            names.addAll(map.keySet());
            svl.setDefaultValue("0").addItemNames(names).create();
        }

        // Values are taken from the map in key order, which matches the row order built from
        // names.
        values.addAll(map.values());
        svl.setItemValues(values);

        // The root becomes visible when the fade-in starts, so a hidden panel appears as its 450
        // ms animation begins.
        dim.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        getRoot().setVisibility(View.VISIBLE);
                    }
                })
                .start();
        rlContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .scaleX(1)
                .scaleY(1)
                .start();
    }

    public void hide() {
        // The root is set to GONE only after the fade-out ends, so the exit animation stays
        // visible.
        dim.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getRoot().setVisibility(View.GONE);
                    }
                })
                .start();
        rlContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .scaleX(0)
                .scaleY(0)
                .start();
    }

    /**
     * With an empty map, every title is added with an empty value. Otherwise the map and its
     * values are kept when all the given titles are already keys. A single unknown title clears
     * the map and re-adds all the given titles empty: keys A,B followed by putTitles(A,C) gives A
     * and C, both empty.
     */
    public MsgHolder putTitles(String... titles) {
        if (map.size() != 0) {
            for (String title : titles)
                if (!map.keySet().contains(title)) {
                    map.clear();
                    for (String title2 : titles)
                        map.put(title2, "");
                    break;
                }
            return this;
        }

        for (String title : titles)
            map.put(title, "");
        return this;
    }

    /**
     * Adds a new title at the end, or overwrites the value of an existing title without moving it.
     */
    public MsgHolder putTitlesAndValues(String names,String values) {
        map.put(names, values);
        return this;
    }

    /**
     * Values go to keys in map order. Extra values are ignored, and keys past the last value keep
     * their old ones: keys A,B,C with putValue("1","2") leaves C unchanged.
     */
    public MsgHolder putValue(String... values) {
        int index = 0;
        for (String title : map.keySet()) {
            if (index > values.length - 1)
                break;
            map.put(title, values[index]);
            index++;
        }
        return this;
    }


    public MsgHolder setMagHolderTitle(String title) {
        // A null or empty title hides the heading line.
        UIUtils.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE, tvMagTitle);
        tvMagTitle.setText(title);
        return this;
    }



    /**
     * The close icon and the backdrop both dismiss the panel the same way.
     */
    @OnClick({R.id.ivClose, R.id.dim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                hide();
                break;
            case R.id.dim:
                hide();
                break;
        }
    }


}
