/*
 * Fills one deal row of a recycler list from an OhDealListBean.ListBean and opens follow-up
 * screens when its action views are tapped. bindData stores the row's item and writes each text,
 * using "-" when a value is empty. It then decides which actions to show by comparing the
 * companyId property read for SpHelper.getUser() with the deal's company id. onClick reads the
 * item kept by the last bindData call, so it depends on a bind having happened. The @BindView
 * fields are filled by OhMyDealWrapper_ViewBinding.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealListBean;
import com.cyleto.erp.inter.OhSaleDealStatus;
import com.cyleto.erp.view.CustomTextView;

@Deprecated
public class OhMyDealWrapper extends BaseRecyclerViewWrapper<OhDealListBean.ListBean> {

    @BindView(R.id.tvProjectName)
    CustomTextView tvProjectName;
    @BindView(R.id.tvState)
    CustomTextView tvState;
    @BindView(R.id.tvCustomerName)
    CustomTextView tvCustomerName;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.tvDealDate)
    CustomTextView tvDealDate;
    @BindView(R.id.tvUnitPrice)
    CustomTextView tvUnitPrice;
    @BindView(R.id.tvTotalPrice)
    CustomTextView tvTotalPrice;
    @BindView(R.id.tvReturnHousePayment)
    CustomTextView tvReturnHousePayment;
    @BindView(R.id.tvDistributorName)
    CustomTextView tvDistributorName;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvHouseReturn)
    TextView tvHouseReturn;
    /**
     * Last item passed to bindData; onClick reads it to build the detail and return-payment
     * requests.
     */
    private OhDealListBean.ListBean item;

    public OhMyDealWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhMyDealWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_my_deal;
    }

    @Override
    public void bindData(int position) {

        // Kept in a field because onClick has no position of its own.
        this.item = getItem(position);

        tvProjectName.setText(TextUtils.isEmpty(item.getFullName()) ? "-" : item.getFullName());
        tvState.setText(TextUtils.isEmpty(item.getStatusLabel()) ? "-" : item.getStatusLabel());
        tvCustomerName.setConcatText(TextUtils.isEmpty(item.getCustomerName()) ? "-" : item.getCustomerName());
        tvDistributorName.setConcatText(TextUtils.isEmpty(item.getDistributorName()) ? "-" : item.getDistributorName());
        // Numeric values go through TvUtils.numberStrHandle only when non-empty, so an empty area
        // shows "-" rather than a formatted blank.
        tvHouseSize.setConcatText(TextUtils.isEmpty(item.getArea()) ? "-" : TvUtils.numberStrHandle(item.getArea(), true));
        tvUnitPrice.setConcatText(TextUtils.isEmpty(item.getUnitPrice()) ? "-" : TvUtils.numberStrHandle(item.getUnitPrice(), true));
        // Unlike its neighbours this value has no "-" fallback, so whatever
        // getTotalReturnHousePrice returns is shown as is.
        tvReturnHousePayment.setConcatText(item.getTotalReturnHousePrice());
        tvTotalPrice.setConcatText(TextUtils.isEmpty(item.getTotalPrice()) ? "-" : TvUtils.numberStrHandle(item.getTotalPrice(), true));
        tvDealDate.setConcatText(TextUtils.isEmpty(item.getDealDate()) ? "-" : item.getDealDate());


        // A null company, or a stored id that differs from the deal's company id, hides both
        // tvHouseReturn and tvFollow; the stored id falls back to "" when no companyId property
        // exists.
        if (item.getCompany() != null && (SpUtil.getProperty(SpHelper.getUser(), "companyId", "")).equals(item.getCompany().getId())) {

            UIUtils.setVisibility(View.VISIBLE, tvHouseReturn);
            // tvFollow shows only for the unReceipt, receipt and partCommission statuses; any
            // other status, including null, hides it.
            UIUtils.setVisibility((OhSaleDealStatus.unReceipt.equals(item.getStatus()) || OhSaleDealStatus.receipt.equals(item.getStatus()) || OhSaleDealStatus.partCommission.equals(item.getStatus())) ? View.VISIBLE : View.GONE, tvFollow);
        } else {
            UIUtils.setVisibility(View.GONE, tvHouseReturn, tvFollow);
        }

    }

    @Override
    @OnClick({R.id.tvShow, R.id.tvFollow, R.id.tvHouseReturn})
    public void onClick(View view) {
        // Dispatch is by view id, so the ids here must match those listed in @OnClick. tvShow
        // passes the item's id and status to the detail screen, and tvHouseReturn passes the
        // item's id to the return-payment screen.
        switch (view.getId()) {

            case R.id.tvHouseReturn:
                UIHelper.showOhReturnHousePayment(_activity, item.getId());
                break;
            case R.id.tvShow:
                UIHelper.showOhDealDetail(_activity, item.getId(), item.getStatus(), false);
                break;
        }
    }
}
