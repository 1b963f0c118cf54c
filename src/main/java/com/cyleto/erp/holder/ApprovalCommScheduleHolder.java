/*
 * Shows a list of TaskBean items as a popup over a dimmed backdrop, animated in and out. The root
 * starts hidden after layout. show fades the backdrop in and scales the content up, and hide
 * reverses both, hiding the root once the fade ends. Clicks on the close icon or the backdrop call
 * hide, and setData replaces the list shown by the adapter.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.DistributionLoanCommScheduleAdapter;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import java.util.Collections;
import java.util.List;

@Deprecated
public class ApprovalCommScheduleHolder extends BaseHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.flContent)
    RelativeLayout flContent;
    private DistributionLoanCommScheduleAdapter adapter;

    public ApprovalCommScheduleHolder(Context context) {
        super(context);
    }

    public ApprovalCommScheduleHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_approval_comm_schedule;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Starts GONE so the popup stays hidden until show is called.
        getRoot().setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast requires the hosting activity to be a SubBaseActivity. Any other context fails
        // here with a ClassCastException.
        adapter = new DistributionLoanCommScheduleAdapter((SubBaseActivity) _activity);
        recyclerView.setAdapter(adapter);
    }

    public void show() {
        // The root is made visible when the fade starts rather than before it. Both animations use
        // the same 450 ms duration and interpolator, so the backdrop and the content move
        // together.
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getRoot().setVisibility(View.VISIBLE);
            }
        }).start();

        // Scales to full size from wherever the last hide left it, which is 0 after a hide.
        flContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(1).scaleY(1).start();

    }

    public void hide() {
        // Setting a new listener replaces the one set in show, so only this end callback runs. The
        // root becomes GONE only after the backdrop has fully faded.
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                getRoot().setVisibility(View.GONE);
            }
        }).start();

        flContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(0).scaleY(0).start();
    }

    @OnClick({R.id.ivClose, R.id.dim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.dim:
                hide();
                break;
        }
    }

    /**
     * The reversal works on the caller's list in place, so the caller sees its own list reordered
     * too.
     */
    public void setData(List<TaskBean> taskBeanList, boolean isReverse) {
        if (isReverse)
            Collections.reverse(taskBeanList);
        adapter.setDataAndRefresh(taskBeanList);
    }

    public List<TaskBean> getData() {
        return adapter.getData();
    }
}
