/*
 * Shows the user's achievement chart and the department's achievement chart, each drawn in its own
 * frame by an AchievementChartHolder, below a title bar whose back icon closes the screen. Two
 * text links open the deal-achievement and department-deal-achievement screens through UIHelper.
 * The layout comes from SubBaseActivity's before, id and after hooks, and ButterKnife binds the
 * views.
 */
package com.cyleto.erp.dealreport;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.holder.AchievementChartHolder;
import com.cyleto.erp.view.TitleView;

@Deprecated
public class MyAchievementActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvShowDealAchievement)
    TextView tvShowDealAchievement;
    @BindView(R.id.tvDepartmentDealAchievement)
    TextView tvDepartmentDealAchievement;
    @BindView(R.id.flMyAchievementChart)
    FrameLayout flMyAchievementChart;
    @BindView(R.id.flDeptAchievementChart)
    FrameLayout flDeptAchievementChart;

    private boolean isShowDept;
    private AchievementChartHolder myChartHolder;
    private AchievementChartHolder deptChartHolder;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Reads "booleanKey" from the intent, defaulting to false when the extra is absent.
        isShowDept = getIntent().getBooleanExtra("booleanKey", false);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_my_achievement;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("我的业绩", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setBgRes(R.mipmap.tab_lan);
        // Each holder draws into its own bound frame, so the two charts are independent of each
        // other.
        myChartHolder = new AchievementChartHolder(_activity, flMyAchievementChart);
        deptChartHolder = new AchievementChartHolder(_activity, flDeptAchievementChart);
        myChartHolder.setUserChartUrl("", "", "");
        deptChartHolder.setDeptChartUrl("1",
                "",
                "", "", "", "");
    }

    /**
     * ButterKnife sends clicks on both links here, and the view id decides which UIHelper screen
     * opens.
     */
    @OnClick({R.id.tvShowDealAchievement, R.id.tvDepartmentDealAchievement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDealAchievement:
                UIHelper.showDealAchievement(_activity);
                break;
            case R.id.tvDepartmentDealAchievement:
                UIHelper.showDepartmentDealAchievement(_activity);
                break;
        }
    }
}
