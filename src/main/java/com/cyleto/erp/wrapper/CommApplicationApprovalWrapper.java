/*
 * Renders one row of an application-approval list. onLayoutAfter configures the SameViewsLayout
 * with "-" as the default value and three label rows: flow name, initiator and creation time.
 * Clicks on tvShow and tvCancel reach one handler, which switches on the view id, and tvShow opens
 * the approval detail screen through UIHelper with the activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.SameViewsLayout;

public class CommApplicationApprovalWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.svl)
    SameViewsLayout svl;

    public CommApplicationApprovalWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplicationApprovalWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_application_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        svl.setDefaultValue("-")
                .addItemNames("流程名称：")
                .addItemNames("发起人：")
                .addItemNames("创建时间：")
                .create();
    }

    @Override
    public void bindData(int position) {

    }

    /**
     * Both ids are routed to this method, so a new clickable view must be added to this annotation
     * and to the switch.
     */
    @OnClick({R.id.tvShow,R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShow:
                UIHelper.showCommApplicationApprovalDetail(_activity);
                break;
            case R.id.tvCancel:
                break;
        }
    }
}
