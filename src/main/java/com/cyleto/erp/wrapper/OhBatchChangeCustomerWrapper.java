/*
 * Shows one customer-transfer record in a recycler row and lets the user select it for a batch
 * operation or open its details. bindData reads the item at a position and first resets every text
 * to a placeholder. It then fills the customer, demand and transfer fields, masks names unless the
 * status is "2", and sets the selection mark from the adapter's checked list. onClick uses the
 * item remembered by the last bindData call, so bindData must have run before a click is handled.
 * Selection toggles change the checked list held by the adapter and rebind all rows.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.TransferDeptBean;
import com.cyleto.erp.event.SelectBatchChangeCustomerEvent;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class OhBatchChangeCustomerWrapper
        extends BaseRecyclerViewWrapper<TransferDeptBean.ItemTransferDeptBean> {

    /**
     * Parsed once in onLayoutBefore and reused for the transfer user names on each bind.
     */
    private int colorBlue;

    /**
     * The item from the most recent bindData call; onClick acts on this one.
     */
    private TransferDeptBean.ItemTransferDeptBean item;

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAddress)
    CustomTextView tvAddress;
    @BindView(R.id.tvState)
    CustomTextView tvState;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.tvCustomerSort)
    TextView tvCustomerSort;
    @BindView(R.id.tvBuyPrice)
    CustomTextView tvBuyPrice;
    @BindView(R.id.tvRentPrice)
    CustomTextView tvRentPrice;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.tvHouseType)
    CustomTextView tvHouseType;
    @BindView(R.id.tvFace)
    CustomTextView tvFace;
    @BindView(R.id.tvUse)
    CustomTextView tvUse;
    @BindView(R.id.tvChangeUser)
    CustomTextView tvChangeUser;
    @BindView(R.id.tvChangeTime)
    TextView tvChangeTime;
    @BindView(R.id.tvAcceptUser)
    CustomTextView tvAcceptUser;
    @BindView(R.id.tvAcceptTime)
    TextView tvAcceptTime;
    @BindView(R.id.tvUpdateTime)
    CustomTextView tvUpdateTime;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvUnShow)
    TextView tvUnShow;
    @BindView(R.id.llBottom)
    FrameLayout llBottom;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;


    public OhBatchChangeCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhBatchChangeCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        colorBlue = Color.parseColor("#3093FE");
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_batch_change_customer;
    }

    /**
     * The resets come first so any field the item leaves unfilled below shows "--" rather than
     * text from an earlier bind of this wrapper.
     */
    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvUserName.setText("--");
        tvCustomerType.setText("--");
        tvAddress.setConcatText("--");
        tvBuyPrice.setConcatText("--");
        tvRentPrice.setConcatText("--");
        tvHouseSize.setConcatText("--");
        tvHouseType.setConcatText("--");
        tvFace.setConcatText("--");
        tvUse.setConcatText("--");
        tvUpdateTime.setConcatText("--");
        tvCustomerType.setTextColor(Color.DKGRAY);

        tvState.setText(item.getStatusText());

        if (item.getCustomer() != null) {
            // Both the label and the color depend on whether the customer's newest deal date is
            // empty. An empty date gives the first label and the first color; any other value
            // gives the second.
            tvCustomerType.setText(TextUtils.isEmpty(item.getCustomer().getNewestDealDate()) ? "潜在客户" : "成交客户");
            tvCustomerType.setTextColor(TextUtils.isEmpty(item.getCustomer().getNewestDealDate()) ? 0xFF59C54E : 0xFFFF776D);
            tvUserName.setText(item.getCustomer().getName());

            tvAddress.setConcatText(item.getCustomer().getCity());

            // The last follow date is reformatted with the given pattern. If conversion returns an
            // empty string or throws, the raw date string is shown instead.
            if (!TextUtils.isEmpty(item.getCustomer().getLinkLastFollowDate())) {
                try {
                    String time = DateUtil.convertDate(item.getCustomer().getLinkLastFollowDate(), "yyyy-MM-dd HH:mm:ss");
                    if (TextUtils.isEmpty(time)) {
                        tvUpdateTime.setConcatText(item.getCustomer().getLinkLastFollowDate());
                    } else {
                        tvUpdateTime.setConcatText(time);
                    }
                } catch (Exception e) {
                    tvUpdateTime.setConcatText(item.getCustomer().getLinkLastFollowDate());
                }
            }
        }

        if (item.getDemand() != null) {
            // A demand whose type is not "2" shows a buy price range, provided the maximum is
            // non-empty. With minimum "100" and maximum "200" it shows "100-200". When
            // isComparePrice is true, the maximum is replaced by the fixed suffix, giving "100-"
            // followed by that suffix.
            if (!"2".equals(item.getDemand().getType()) && !TextUtils.isEmpty(item.getDemand().getPerMaxPrice())) {
                if(!item.getDemand().isComparePrice()){
                    tvBuyPrice.setConcatText(item.getDemand().getPerMinPrice().concat("-").concat(item.getDemand().getPerMaxPrice()));
                }else {
                    tvBuyPrice.setConcatText(item.getDemand().getPerMinPrice().concat("-").concat("及以上"));
                }
            }

            // Mirrors the price branch for rent but excludes type "1", so a type other than "1" or
            // "2" shows both ranges.
            if (!"1".equals(item.getDemand().getType()) && !TextUtils.isEmpty(item.getDemand().getPerMaxRent())) {

                if(!item.getDemand().isCompareRent()){
                    tvRentPrice.setConcatText(item.getDemand().getPerMinRent().concat("-").concat(item.getDemand().getPerMaxRent()));
                }else {
                    tvRentPrice.setConcatText(item.getDemand().getPerMinRent().concat("-").concat("及以上"));
                }
            }

            tvHouseSize.setConcatText(item.getDemand().getAreaLabel());
            tvFace.setConcatText(item.getDemand().getDirectionLabel());
            tvUse.setConcatText(item.getDemand().getPurposeLabel());
            tvHouseType.setConcatText(item.getDemand().getRoomLabel());
        }

        tvChangeUser.setConcatText(item.getFromUserName(), "--", colorBlue);
        tvAcceptUser.setConcatText(item.getToUserName(), "--", colorBlue);
        tvAcceptTime.setText(DateUtil.millisToString(item.getAcceptedTime(), "yyyy-MM-dd HH:mm:ss"));
        tvChangeTime.setText(item.getCreateDate());

        // Only status "2" shows the details button. Any other status shows the alternative view
        // and overwrites the customer name and the transferring user with "***".
        if ("2".equals(item.getStatus())) {
            tvShow.setVisibility(View.VISIBLE);
            tvUnShow.setVisibility(View.GONE);
        } else {
            tvShow.setVisibility(View.GONE);
            tvUnShow.setVisibility(View.VISIBLE);
            tvUserName.setText("***");
            tvChangeUser.setText("***");
        }

        // The mark reflects whether this exact item is in the adapter's checked list, so it stays
        // correct when the row is rebound for another position.
        if(adapter.getCheckData().contains(item)){
            ivSelect.setSelected(true);
        }else {
            ivSelect.setSelected(false);
        }
    }

    /**
     * tvShow opens the transfer details for the remembered item. ivSelect toggles the item in the
     * adapter's checked list, then sends SelectBatchChangeCustomerEvent when the checked count
     * equals the row count or is one less. With 10 rows, the event fires when 9 or 10 are checked
     * after the toggle. The whole list is then rebound so every selection mark is refreshed.
     */
    @Override
    @OnClick({R.id.tvShow,R.id.ivSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShow:
                UIHelper.showOhChangeCustomerDetail(_activity, item.getCustomerId(), item.getId(), item.getFromUserName());
                break;
            case R.id.ivSelect:
                if(adapter.getCheckData().contains(item)){
                    adapter.getCheckData().remove(item);
                }else {
                    adapter.getCheckData().add(item);
                }
                if(adapter.getData().size()==adapter.getCheckData().size()
                        ||(adapter.getData().size()-1) ==adapter.getCheckData().size()){
                    SelectBatchChangeCustomerEvent.getInstance().send();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

}
