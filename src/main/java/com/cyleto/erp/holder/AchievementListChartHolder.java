/*
 * Drives a pop-up chart panel: a dimmed backdrop fades in while the content panel scales up, and
 * tapping the backdrop reverses both. The chart itself lives in an AchievementChartHolder created
 * inside the chart frame once the layout is ready. Data binding and chart requests are forwarded
 * to it, so they need onLayoutAfter to have run first.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.cyleto.erp.R;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AchievementListChartHolder extends BaseHolder {

    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.flChartContent1)

    FrameLayout flChartContent1;
    /**
     * Set in onLayoutAfter; calls made before that reach a null holder.
     */
    private AchievementChartHolder holder;


    public AchievementListChartHolder(Context context) {
        super(context);
    }

    public AchievementListChartHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_achievement_list_chart;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        holder = new AchievementChartHolder(_activity, flChartContent1);
    }

    public void bindData(ArrayList<Entry> list, List<String> x) {
        holder.bindData(list, x);
    }

    public void show() {
        // The root is made visible when the fade starts, so the panel appears while still
        // transparent and both 450 ms animations run in view.
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(1.f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getRoot().setVisibility(View.VISIBLE);
            }
        }).start();
        llContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(1).scaleY(1).start();
    }

    public void hide() {
        // The root is hidden only when the fade ends, so the backdrop and the shrinking panel stay
        // on screen until both finish.
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getRoot().setVisibility(View.GONE);
            }
        }).start();
        llContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(0).scaleY(0).start();
    }

    @OnClick(R.id.dim)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dim:
                hide();
                break;
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    public void setUserChartData(String startDate, String endDate, String dealType) {
        holder.setUserChartUrl(startDate, endDate, dealType);
    }

    public void setDeptChartData(String startDate, String endDate, String label, String nowOfficeId, String nowOfficeName) {
        // fall back to the default date range when no dates are given
        String isOpenDefaultDate = TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) ? "1" : "0";
        holder.setDeptChartUrl(isOpenDefaultDate, startDate, endDate, label, nowOfficeId, nowOfficeName);
    }
}
