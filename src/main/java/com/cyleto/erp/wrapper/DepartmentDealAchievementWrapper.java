/*
 * Shows one person's deal-achievement figures in a list row. Tapping the row's "show" view opens a
 * detail screen for that person. bindData formats each amount with TvUtils.numberStrHandle and
 * keeps the record in the item field. onClick builds a request from that record, and from the date
 * range and labels of the host activity when the host is a DepartmentDealAchievementActivity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.DepartmentDealAchievementActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DepartmentDealAchievementBean;
import com.cyleto.erp.bean.RequestDeptAchievementInfoBean;

public class DepartmentDealAchievementWrapper extends BaseRecyclerViewWrapper<DepartmentDealAchievementBean.ListBean> {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvOhAchievement)
    TextView tvOhAchievement;
    @BindView(R.id.tvOhSale)
    TextView tvOhSale;
    @BindView(R.id.tvShAchievement)
    TextView tvShAchievement;
    @BindView(R.id.tvShSale)
    TextView tvShSale;
    @BindView(R.id.tvShRent)
    TextView tvShRent;
    @BindView(R.id.tvAllAchievement)
    TextView tvAllAchievement;
    @BindView(R.id.tvShProxyTitle)
    TextView tvShProxyTitle;
    @BindView(R.id.tvShProxy)
    TextView tvShProxy;
    /**
     * Holds the last bound record. onClick reads it, so a click acts on whatever row data was
     * bound most recently.
     */
    private DepartmentDealAchievementBean.ListBean item;

    public DepartmentDealAchievementWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DepartmentDealAchievementWrapper(SubBaseActivity activity, ViewGroup adapterView) {
        super(activity, adapterView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_department_deal_achievement;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvUserName.setText(item.getUserName());
        // When the record has no office, the department is shown as an empty string instead of
        // throwing.
        tvDepartment.setText(item.getUserOffice() != null ? item.getUserOffice().getName() : "");
        // Every amount passes through the same formatter with the flag set to true, so all figures
        // in the row share one display format.
        tvOhSale.setText(TvUtils.numberStrHandle(item.getSaleSellBill(), true));
        tvShSale.setText(TvUtils.numberStrHandle(item.getShSellBill(), true));
        tvShRent.setText(TvUtils.numberStrHandle(item.getShRents(), true));
        tvOhAchievement.setText(TvUtils.numberStrHandle(item.getSalePerformance(), true));
        tvShAchievement.setText(TvUtils.numberStrHandle(item.getShPerformance(), true));
        tvAllAchievement.setText(TvUtils.numberStrHandle(item.getPerformance(), true));
        tvShProxy.setText(TvUtils.numberStrHandle(item.getShAgency(), true));
    }

    @OnClick({R.id.tvShow})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShow:
                // The request starts from create(). Its user and office fields are then filled
                // only from the parts of the record that are present.
                RequestDeptAchievementInfoBean requestBean = RequestDeptAchievementInfoBean.create();
                if (item.getUser() != null) {
                    requestBean.getUser().setId(item.getUser().getId());
                    requestBean.getUser().setName(item.getUser().getName());
                }
                if (item.getUserOffice() != null) {
                    requestBean.getUserOffice().setId(item.getUserOffice().getId());
                    requestBean.getUserOffice().setName(item.getUserOffice().getName());
                }
                // Filter values are copied only when the host is that activity type. Under any
                // other host, the dates and labels stay as create() left them.
                if(_activity instanceof DepartmentDealAchievementActivity){
                    requestBean.setStartDate(((DepartmentDealAchievementActivity) _activity).getStartTime());
                    requestBean.setEndDate(((DepartmentDealAchievementActivity) _activity).getEndTime());
                    requestBean.setLabel(((DepartmentDealAchievementActivity) _activity).getLabel());
                    requestBean.setDealRangeLabel(((DepartmentDealAchievementActivity) _activity).getDealRangeLabel());
                }
                // The finished request is passed to UIHelper, which opens the detail view for this
                // person's figures.
                UIHelper.showDeptDealAchievementInfo(_activity, requestBean);
                break;
        }
    }
}
