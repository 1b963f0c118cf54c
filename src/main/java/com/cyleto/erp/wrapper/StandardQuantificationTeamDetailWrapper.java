/*
 * Binds one department row of a compliance summary, showing the office name, headcount and a
 * compliant/total ratio. A click builds a new request bean scoped to that office and opens a
 * department detail screen. The adapter's request bean decides which of the two screens is used,
 * and the click reads the item stored by the latest bindData.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestOfficeBean;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.ResultShQuantificationTeamDetailsBean;
import com.cyleto.erp.view.CustomTextView;

public class StandardQuantificationTeamDetailWrapper extends BaseRecyclerViewWrapper<ResultShQuantificationTeamDetailsBean.DataBean> {

    @BindView(R.id.tvDeptName)
    TextView tvDeptName;
    @BindView(R.id.tvUserNum)
    CustomTextView tvUserNum;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvNum)
    CustomTextView tvNum;
    /**
     * Holds the row's item as of the last bindData call, for use by the click listener.
     */
    private ResultShQuantificationTeamDetailsBean.DataBean item;

    public StandardQuantificationTeamDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public StandardQuantificationTeamDetailWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_standard_quantification_team_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's other data must be a RequestShQuantificationTeamDetailsBean. Only
                // its type and date are carried into a fresh bean.
                RequestShQuantificationTeamDetailsBean otherData = (RequestShQuantificationTeamDetailsBean) adapter.getOtherData();
                RequestShQuantificationTeamDetailsBean bean = RequestShQuantificationTeamDetailsBean.create();
                bean.setType(otherData.getType());
                bean.setQfDate(otherData.getQfDate());
                RequestOfficeBean officeBean = new RequestOfficeBean();
                officeBean.setId(item.getOfficeId());
                officeBean.setParentIds(item.getParentIds());
                // The new request is limited to the clicked office, identified by its id and
                // parentIds.
                bean.getOfficeList().add(officeBean);
                // isOh on the original request chooses which detail screen receives the new bean.
                if (otherData.isOh()) {
                    UIHelper.showOhStandardQuantificationDeptDetail(_activity, bean);
                } else {
                    UIHelper.showStandardQuantificationDeptDetail(_activity, bean);

                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // The first row hides its top divider. INVISIBLE keeps the spacing of every row the same.
        UIUtils.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE, line);
        item = getItem(position);
        tvDeptName.setText(item.getOfficeName());
        // Headcount gets the suffix "人" (people). An empty count is passed to handleEmptyData with
        // fallback "0", giving "0人".
        tvUserNum.setConcatText(StrOperateUtils.handleEmptyData(item.getOfficeNum(), "0")
                .concat("人"));
        // The ratio is drawn in two parts: the compliant count as plain text, then "/total" in a
        // separate color. For example, 3 and 5 render as "3/5".
        tvNum.setOriginalText(StrOperateUtils.handleEmptyData(item.getComplianceNumber(), "0"));
        tvNum.setConcatText("/".concat(StrOperateUtils.handleEmptyData(item.getSqfNum(),"0")), 0xFF899096);
        // The selected state marks a department whose compliant count reaches its total. For
        // example, 5/5 is selected and 3/5 is not.
        tvNum.setSelected(Func.toInt(item.getComplianceNumber()) >= Func.toInt(item.getSqfNum()));
    }

}
