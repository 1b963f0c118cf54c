/*
 * A menu screen for deals, marked deprecated, that sets up a white title with a back arrow which
 * finishes the screen. Each of its six text entries opens a list or report screen through
 * UIHelper, passing a Chinese title and a ViewDealType value that picks the data set. The two
 * department entries are shown only to users whose stored profile has isMasterOffices set to
 * "true".
 */
package com.cyleto.erp.activity.onebusiness;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.inter.ViewDealType;
import com.cyleto.erp.view.TitleView;

@Deprecated
public class OhDealActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvMyDeal)
    TextView tvMyDeal;
    @BindView(R.id.tvDealReport)
    TextView tvDealReport;
    @BindView(R.id.tvAddDealReport)
    TextView tvAddDealReport;
    @BindView(R.id.tvDepartmentDeal)
    TextView tvDepartmentDeal;
    @BindView(R.id.tvDepartmentDealReport)
    TextView tvDepartmentDealReport;
    @BindView(R.id.tvShowMyCommission)
    TextView tvShowMyCommission;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_deal;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("我的成交", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, v -> finish())
                .setBgRes(R.mipmap.tab_lan);
        // Only the exact string "true" shows the entry; the "" fallback passed for a missing
        // property hides it. The next line repeats the same lookup for the department report
        // entry.
        tvDepartmentDeal.setVisibility("true".equals(SpUtil.getProperty(SpHelper.getUser(),"isMasterOffices","")) ? View.VISIBLE : View.GONE);
        tvDepartmentDealReport.setVisibility("true".equals(SpUtil.getProperty(SpHelper.getUser(),"isMasterOffices","")) ? View.VISIBLE : View.GONE);

    }


    /**
     * Views set to GONE above can't be clicked, so the two department cases are reachable only for
     * users who pass the isMasterOffices check.
     */
    @OnClick({R.id.tvMyDeal, R.id.tvDepartmentDeal, R.id.tvDealReport, R.id.tvAddDealReport, R.id.tvDepartmentDealReport, R.id.tvShowMyCommission})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyDeal:
                UIHelper.showOhDealList(_activity, "我的成交", ViewDealType.oh_my_deal);
                break;
            case R.id.tvDealReport:
                UIHelper.showOhDealReportList(_activity, "成交报告列表", ViewDealType.oh_my_deal_report);
                break;
            case R.id.tvAddDealReport:
                // Unlike the other cases, this opens an entry form rather than a list and passes
                // no ViewDealType.
                UIHelper.showAddOhDealReport(_activity, "");
                break;
            case R.id.tvDepartmentDeal:
                UIHelper.showOhDealList(_activity, "部门成交", ViewDealType.oh_dept_deal);
                break;
            case R.id.tvDepartmentDealReport:
                UIHelper.showOhDealReportList(_activity, "部门成交报告", ViewDealType.oh_dept_deal_report);
                break;
            case R.id.tvShowMyCommission:
                UIHelper.showOhDealReportList(_activity, "个人分成", ViewDealType.oh_my_commission);
                break;
        }
    }
}
