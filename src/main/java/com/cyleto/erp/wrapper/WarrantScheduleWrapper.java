/*
 * Renders one row of a warrant schedule list from the item_warrant_schedule layout. Its timeline,
 * applicant, time and attachment views are exposed as fields that the matching ViewBinding class
 * fills in. Once the layout is ready, it attaches a three-column ShowPicHolder to the
 * flFileContent container.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CustomTextView;

public class WarrantScheduleWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvApplyUser)
    CustomTextView tvApplyUser;
    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvOtherTitle)
    TextView tvOtherTitle;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvOtherFile)
    TextView tvOtherFile;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.flFileContent)
    FrameLayout flFileContent;
    private ShowPicHolder picHolder;

    public WarrantScheduleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public WarrantScheduleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * Selects the row layout that the bound field ids refer to, so every id in the annotations
     * above must stay present in that layout.
     */
    @Override
    protected int onItemLayoutId() {
        return R.layout.item_warrant_schedule;
    }

    /**
     * Runs after the row layout exists and passes flFileContent to the holder, so it depends on
     * the view fields having been bound before this hook runs.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        picHolder = new ShowPicHolder(_activity, flFileContent).setSpanCount(3);
    }

    @Override
    public void bindData(int position) {

    }
}
