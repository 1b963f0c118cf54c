/*
 * Renders one recommended-customer row in a recycler list. onLayoutAfter builds the three-row
 * label block and the row click once per wrapper, and bindData fills the views for each position.
 * bindData stores the bound row in a field and the click handler reads that field, so a click
 * opens the detail of the row most recently bound to this wrapper.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCustomerListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerListRecommendWrapper extends BaseRecyclerViewWrapper<ResultCustomerListBean.ListBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvType1)
    TextView tvType1;
    @BindView(R.id.tvType2)
    TextView tvType2;
    @BindView(R.id.tvType3)
    TextView tvType3;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;

    /**
     * Row last passed to bindData. The row click listener reads its id, so it stays null until the
     * first bind.
     */
    private ResultCustomerListBean.ListBean item;

    public CustomerListRecommendWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerListRecommendWrapper(SubBaseActivity activity, ViewGroup root){
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_list_recommend;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Layout setup runs once per inflated row while bindData repeats, so the style and label
        // names are fixed here and only the values change later. The three labels are each five
        // characters long; the filler characters at the end of the second and third labels are
        // painted white, spanning positions 4–5 and 3–5.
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
                        .setItemValueMaxLine(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("推荐区域：",
                        UIUtils.getSpannableString("推荐人：人", Color.WHITE, 4, 5),
                        UIUtils.getSpannableString("备注：人人", Color.WHITE, 3, 5))
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever item the latest bindData stored, so the id always matches the row
                // currently shown by this wrapper.
                UIHelper.showRecommendCustomerDetail(_activity, item.getId());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String s = StrOperateUtils.handleEmptyData(item.getName(), "");
        // Names longer than five characters are cut to four characters plus an ellipsis. A
        // six-character name shows its first four characters and "...", while a five-character
        // name is kept whole.
        tvName.setText(s.length() > 5 ? s.substring(0, 4).concat("...") : s);
        // Only sex "1" gets the first label; any other value, null included, gets the second.
        tvSex.setText("1".equals(item.getSex())?"(先生)":"(女士)");
        s = item.getCustomerTypeLabel();
        // The type tag is hidden when the label is empty or the placeholder "-"; otherwise it
        // shows the label with a fixed suffix appended.
        if(!TextUtils.isEmpty(s) && !"-".equals(s)){
            UIUtils.setVisibility(View.VISIBLE, tvType1);
            tvType1.setText(s.concat("类"));
        }else UIUtils.setVisibility(View.GONE, tvType1);
        tvState.setText(StrOperateUtils.handleEmptyData(item.getCustomerStatusLabel(), "-"));
        // Status "2" is the only value that puts the state view into its selected state.
        tvState.setSelected("2".equals(item.getCustomerStatus()));
        s = StrOperateUtils.handleEmptyData(item.getRecommendUser(), "");
        String s2 = item.getRecommendCompanyName();
        // The company is wrapped in full-width parentheses only when non-empty, so null or empty
        // stays as it is for the check below.
        s2 = TextUtils.isEmpty(s2)?s2:"（".concat(s2).concat("）");
        // Values map to the three labels in order. With a company, the recommender is followed by
        // the bracketed company and only the bracketed part is greyed. For example, a 2-character
        // recommender and company "ABC" give "（ABC）" of 5 characters, so the span runs from 2 to
        // 7.
        svL.setItemValues(item.getRecommendAreaIdName(), TextUtils.isEmpty(s2)?
                        s :
                UIUtils.getSpannableString(s.concat(StrOperateUtils.handleEmptyData(s2, "")),
                        0xFF899097,
                        s.length(),
                        s.length()+s2.length()
                ),
                item.getRemarks());
        tvDate.setConcatText(item.getCreateDate(), 0xFF253747);
    }
}
