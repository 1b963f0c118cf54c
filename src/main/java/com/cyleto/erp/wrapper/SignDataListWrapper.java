/*
 * Binds one signing record into a list row, filling each text field from the record and putting
 * "-" where a value is missing or empty. bindData stores the bound record in item and puts its
 * status into tvShowDetail's tag. onClick later reads both, so it always acts on the record bound
 * last. A click on the row or on tvShowDetail goes through onClick. Depending on the status and
 * business type, it opens an audit screen, an apply screen or the sign detail screen.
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
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultMySignListBean;
import com.cyleto.erp.bean.ViewSignDetailBundleBean;

public class SignDataListWrapper extends BaseRecyclerViewWrapper<ResultMySignListBean.ListBean>{
    /**
     * The record from the latest bindData call; onClick and showDetailAction read it, so they must
     * only run after a bind.
     */
    private ResultMySignListBean.ListBean item;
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

    public SignDataListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SignDataListWrapper(SubBaseActivity activity, ViewGroup parentRoot) {
        super(activity, parentRoot);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sign_data_list;
    }

    @Override
    public void bindData(int position) {
        // House name and house number both fall back to "-" when the house object is null, before
        // any of its getters are called.
        item = getItem(position);

        //房源
        tvHouseName.setText(item.getHouse() == null? "-": StrOperateUtils.handleEmptyData(item.getHouse().getSourceName(), "-"));

        tvType.setText(StrOperateUtils.handleEmptyData(item.getDealTypeLabel(), "-"));
        // The type label is drawn selected only when the deal type is exactly "2"; a null deal
        // type gives false rather than an exception, because equals is called on the literal.
        tvType.setSelected("2".equals(item.getDealType()));
        //状态
        tvState.setText(StrOperateUtils.handleEmptyData(item.getCompleteStatusLabel(), "-"));
        // State is selected unless the status code is "0" or the label is "未完成". For example,
        // status "1" with another label is selected, and status "0" never is.
        tvState.setSelected(!"0".equals(item.getCompleteStatus()) && !"未完成".equals(item.getCompleteStatusLabel()));

        //房源编号
        tvHouseNum.setText(item.getHouse() == null? "-": StrOperateUtils.handleEmptyData(item.getHouse().getSn(), "-"));

        //申请状态
        tvApplyStatus.setText(item.getStatusLabel());

        //业务类型
        tvBusinessType.setText("("+StrOperateUtils.handleEmptyData(item.getBusinessTypeLabel(), "-").concat(")"));
        //签约人
        String signUser = item.getCreateBy()==null ?"-": StrOperateUtils.handleEmptyData(item.getCreateBy().getUserName(), "-");
        // The signer column shows the creator's name, or "-" when the creator is null or the name
        // is empty.
        signUser = item.getCreateBy()==null ?"-": StrOperateUtils.handleEmptyData(item.getCreateBy().getName(), "-");
        tvSignUser.setText(signUser);
        //签约时间
        tvSignDate.setText("(".concat(StrOperateUtils.handleEmptyData(item.getCreateDate(), "-")).concat(")"));
        //交易双方人

        if ("1".equals(item.getBusinessType())) {
            // For business type "1" the parties column repeats the creator's name; every other
            // type shows the record's own userName.
            tvDealUser.setText(item.getCreateBy()==null ?"-": StrOperateUtils.handleEmptyData(item.getCreateBy().getName(), "-"));
        } else {
            tvDealUser.setText(StrOperateUtils.handleEmptyData(item.getUserName(), "-"));
        }

        //右下角的按钮显示样式
        tvShowDetail.setTag(item.getStatus());
        // The tag set just above carries the status to onClick. Only "sign_contract_audit" gets
        // the audit caption; every other status, null included, reads as a details link.
        if ("sign_contract_audit".equals(item.getStatus())) {
            tvShowDetail.setText("签约审核");
        } else {
            tvShowDetail.setText("查看详情");
        }

        // A new listener is set on every bind, replacing the one from the row's previous record.
        // It passes tvShowDetail, so a tap anywhere on the row takes the same path as tapping the
        // button.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignDataListWrapper.this.onClick(tvShowDetail);
            }
        });
    }


    /**
     * Bound to tvShowDetail by the ButterKnife binding class and also called by the row listener.
     * The null check on the tag is needed because showDetailAction switches on the string, and a
     * null switch value would throw NullPointerException.
     */
    @Override
    @OnClick({R.id.tvShowDetail})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvShowDetail:
                if (tvShowDetail.getTag() != null) {
                    showDetailAction((String) tvShowDetail.getTag());
                }
                else {
                    // A record with no status opens the detail screen directly. The apply-process
                    // type comes from the adapter's extra data only when that data is a
                    // MyApplyProcessBean; otherwise it is "".
                    UIHelper.showSignDetail(_activity, new ViewSignDetailBundleBean().setBusinessType(item.getBusinessType())
                            .setItemId(item.getId()).setStatus(item.getStatus())
                            .setTaskId(item.getTaskId()).setVersion(item.getVersion())
                            .setApplyProcessType(adapter.getOtherData() != null && adapter.getOtherData()
                                    instanceof ResultMySignListBean.MyApplyProcessBean?((ResultMySignListBean.MyApplyProcessBean)adapter
                                    .getOtherData()).getType():"")
                            .setStatusLabel(item.getStatusLabel()).setProcessInstanceId(item.getProcessInstanceId())
                            .setFormTag(getClass().getSimpleName()).setHasShowUserPhone(true));
                }
                break;
        }
    }

    /**
     * Routes by status. Audit records open an apply screen chosen by business type, and any other
     * status opens the sign detail screen with the same bundle as onClick's null-tag branch.
     */
    private void showDetailAction(String status) {
        switch (status) {
            case "sign_contract_audit":
                // Business type "2" opens the intention gold apply screen with the record id and
                // process instance id, and "4" opens the sign apply screen. Any other business
                // type under this status does nothing.
                if ("2".equals(item.getBusinessType())) {
                    UIHelper.showIntentionGoldApply(_activity, item.getId(), item.getProcessInstanceId());
                } else if ("4".equals(item.getBusinessType())) {
                    UIHelper.showSignApply(_activity, item.getId(), getClass().getSimpleName());
                }
                break;
            // Each status other than "sign_contract_audit" lands here, and the form tag is this
            // class's simple name.
            default:
                UIHelper.showSignDetail(_activity, new ViewSignDetailBundleBean().setBusinessType(item.getBusinessType())
                        .setItemId(item.getId()).setStatus(item.getStatus())
                        .setTaskId(item.getTaskId()).setVersion(item.getVersion())
                        .setApplyProcessType(adapter.getOtherData() != null && adapter.getOtherData()
                                instanceof ResultMySignListBean.MyApplyProcessBean?((ResultMySignListBean.MyApplyProcessBean)adapter
                                .getOtherData()).getType():"")
                        .setStatusLabel(item.getStatusLabel()).setProcessInstanceId(item.getProcessInstanceId())
                        .setFormTag(getClass().getSimpleName()).setHasShowUserPhone(true));
                break;
        }
    }
}
