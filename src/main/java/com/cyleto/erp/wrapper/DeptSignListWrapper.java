/*
 * Shows one row of a department signing list and opens the sign detail screen for it. bindData
 * keeps the row's ResultMySignListBean.ListBean in item and fills the views, passing "-" as the
 * fallback to StrOperateUtils.handleEmptyData and substituting "-" itself when the house or
 * creator object is null. A tap on tvShowDetail, or anywhere on the row, reaches onClick, which
 * builds a ViewSignDetailBundleBean from item and the adapter's other data and hands it to
 * UIHelper.showSignDetail. onClick reads item, so bindData must have run for the row first.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultMySignListBean;
import com.cyleto.erp.bean.ViewSignDetailBundleBean;

public class DeptSignListWrapper extends BaseRecyclerViewWrapper<ResultMySignListBean.ListBean> {

    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvApplyStatus)
    TextView tvApplyStatus;
    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;
    @BindView(R.id.tvSignUser)
    TextView tvSignUser;
    @BindView(R.id.tvSignDate)
    TextView tvSignDate;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Written on every bindData and read by onClick, so a click acts on the row most recently
     * bound to this wrapper.
     */
    private ResultMySignListBean.ListBean item;

    public DeptSignListWrapper(SubBaseActivity activity) {
        super(activity);
    }
    public DeptSignListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity,parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_dept_sign_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvShowDetail is passed instead of v so the switch in onClick matches
                // R.id.tvShowDetail; a tap on the row then does the same as a tap on the detail
                // link.
                DeptSignListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item=getItem(position);
        // A null house becomes "" before the fallback call, so a missing house and an empty source
        // name are both handled by handleEmptyData.
        tvHouseName.setText(StrOperateUtils.handleEmptyData(item.getHouse()==null?"":item.getHouse().getSourceName(),"-"));//房屋名称
        tvType.setText(StrOperateUtils.handleEmptyData(item.getDealTypeLabel(),"-"));//交易类型
        // The literal-first equals lets a null deal type simply leave tvType unselected; only the
        // code "2" selects it.
        tvType.setSelected("2".equals(item.getDealType()));
        tvState.setText(StrOperateUtils.handleEmptyData(item.getCompleteStatusLabel(),"-"));//完成状态
        // Both tests must pass to select the view. Code "1" with a label other than "未完成" is
        // selected. Code "1" with label "未完成" is not, and code "0" is not selected whatever its
        // label.
        tvState.setSelected(!"0".equals(item.getCompleteStatus()) && !"未完成".equals(item.getCompleteStatusLabel()));
        tvHouseNum.setText(item.getHouse()==null?"-":StrOperateUtils.handleEmptyData(item.getHouse().getSn(),"-"));//房源编号
        tvApplyStatus.setText(item.getStatusLabel());
        // Builds "(label)"; for example, an empty business type label gives "(-)".
        tvBusinessType.setText("(".concat(StrOperateUtils.handleEmptyData(item.getBusinessTypeLabel(),"-").concat(")")));//业务类型
        String name1= item.getCreateBy()==null?"-":StrOperateUtils.handleEmptyData(item.getCreateBy().getUserName(),"-");
        String name2= item.getCreateBy()==null?"-":StrOperateUtils.handleEmptyData(item.getCreateBy().getName(),"-");
        // 用户名比姓名长时，多出的部分标红
        if (name1.length()>name2.length()){
            UIUtils.setSpannableStringColor(tvSignUser,name1,0xffff0000,name2.length(),name1.length());
        }else {
            tvSignUser.setText(name2);
        }

        tvSignDate.setText("(".concat(StrOperateUtils.handleEmptyData(item.getCreateDate(),"-")).concat(")"));

        // Business type "1" shows the creator's name as the deal user. Any other value, including
        // null, shows the row's own userName.
        if ("1".equals(item.getBusinessType())){
            tvDealUser.setText(item.getCreateBy()==null?"-": StrOperateUtils.handleEmptyData(item.getCreateBy().getName(),"-"));
        }else {
            tvDealUser.setText( StrOperateUtils.handleEmptyData(item.getUserName(),"-"));
        }

    }

    @Override
    @OnClick({ R.id.tvShowDetail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // The apply process type is the adapter's other data's type only when that object
                // is a MyApplyProcessBean; a null or any other object gives "". The form tag comes
                // from getClass().getSimpleName(), so a subclass would send its own name.
                UIHelper.showSignDetail(_activity,new ViewSignDetailBundleBean()
                        .setBusinessType(item.getBusinessType())
                        .setItemId(item.getId())
                        .setStatus(item.getStatus())
                        .setTaskId(item.getTaskId())
                        .setVersion(item.getVersion())
                        .setApplyProcessType(adapter.getOtherData()==null||!(adapter.getOtherData() instanceof ResultMySignListBean.MyApplyProcessBean)?""
                                :((ResultMySignListBean.MyApplyProcessBean)adapter.getOtherData()).getType())
                        .setStatusLabel(item.getStatusLabel())
                        .setProcessInstanceId(item.getProcessInstanceId())
                        .setFormTag(getClass().getSimpleName()));
                break;
        }
    }

}
