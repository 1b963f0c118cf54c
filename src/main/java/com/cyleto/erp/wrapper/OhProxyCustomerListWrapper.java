/*
 * Renders one row of the proxy customer list inside a RecyclerView. The base wrapper inflates
 * onItemLayoutId's layout and fills the @BindView fields. onLayoutAfter then configures the
 * name/value list once per wrapper and sets the row click. The row's visibility rule reads the
 * adapter's shared extra data, so the adapter must supply it before rows are laid out. The click
 * opens the customer detail screen through UIHelper without passing any row data.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class OhProxyCustomerListWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvUnFollowDay)
    TextView tvUnFollowDay;
    @BindView(R.id.tvFollowDate)
    CustomTextView tvFollowDate;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    /**
     * Both constructors pass straight to the base wrapper; the parent variant gives the inflated
     * row a parent to attach to.
     */
    public OhProxyCustomerListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhProxyCustomerListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_proxy_customer_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Builds a three-row name/value list in which empty values show "-". Names are grey, wrap
        // their content, are left-aligned and have 30 dp of right padding. Values take the
        // remaining width through weight 1 and are right-aligned in dark text. Padding goes
        // through TDevice.dpToPixel, while the text size 15 is passed as a raw number. The third
        // label, 归属人：人, uses a span over indices 4 to 5 that colors its trailing 人 white, so the
        // label has five characters like 来自城市： and 客户来源：.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(0xff899097)
                                .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )

                .addItemNames("来自城市：", "客户来源：",
                        UIUtils.getSpannableString("归属人：人", Color.WHITE, 4, 5)
                )
                .create();
        // getOtherData is cast to Integer, so a null would fail on unboxing. When the value is 1,
        // GONE is applied with the argument 2; any other value applies VISIBLE.
        svL.setVisibility((Integer) adapter.getOtherData() == 1 ? View.GONE : View.VISIBLE, 2);
        // The listener is set on the row root once in onLayoutAfter, not in bindData, so it is not
        // replaced for each bound position.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showOhProxyCustomerDetail(_activity);
            }
        });
    }

    @Override
    public void bindData(int position) {


    }
}
