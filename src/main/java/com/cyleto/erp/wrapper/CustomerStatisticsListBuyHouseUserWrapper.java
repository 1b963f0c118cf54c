/*
 * Renders one buy-house user row in a customer statistics list. onLayoutAfter styles a two-row
 * label block and sets a no-op click on the row, and bindData writes the name, the sex label and
 * the two label values for each position. Unlike the customer list wrappers, the row is kept only
 * in a local variable, because no click path needs it after binding.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCustomerStatisticsBuyHouseUserListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerStatisticsListBuyHouseUserWrapper extends
        BaseRecyclerViewWrapper<ResultCustomerStatisticsBuyHouseUserListBean.ListBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.rlHeaderContent)
    RelativeLayout rlHeaderContent;

    public CustomerStatisticsListBuyHouseUserWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerStatisticsListBuyHouseUserWrapper(SubBaseActivity activity, ViewGroup root){
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_statistics_list_buy_house_user;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Styled and named once per inflated row, with "-" given as the default value. bindData
        // supplies only the two values, in label order.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("来自区域：", "客户来源：")
                .create();
        // Registering a listener also makes the root clickable, as the platform call sets that
        // flag.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the item are consumed without any action.
            }
        });
    }

    @Override
    public void bindData(int position) {
        // A local is enough here, because nothing outside this method reads the row.
        ResultCustomerStatisticsBuyHouseUserListBean.ListBean item = getItem(position);
        tvName.setText(item.getName());
        // Only sex "1" gets the first label; any other value, including null, gets the second.
        tvSex.setText("1".equals(item.getSex())?"(先生)":"(女士)");
        // City fills the first label and the source label the second, matching the order given to
        // addItemNames.
        svL.setItemValues(item.getCity(), item.getSourceLabel());
    }

}
