/*
 * Renders one customer row for the referral flow, adding deal state, anchor and referral status,
 * owner, accepting user, demand count and follow-up age to the name and type tags. onLayoutAfter
 * wires the row click and reads the adapter's request object into otherData. bindData and both
 * click paths use otherData's office to choose TYPE_MY when it is empty and TYPE_DEPT otherwise,
 * so onLayoutAfter has to run before any bind. The row click and the demand-count click open the
 * same detail screen and differ only in the final flag, false versus true.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.ResultCustomerListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.inter.CustomerTag;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerListShWrapper extends BaseRecyclerViewWrapper<ResultCustomerListBean.ListBean> {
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
    @BindView(R.id.tvNeedSize)
    TextView tvNeedSize;
    @BindView(R.id.tvUnFollowDay)
    TextView tvUnFollowDay;
    @BindView(R.id.tvOwnerTitle)
    TextView tvOwnerTitle;
    @BindView(R.id.tvOwner)
    TextView tvOwner;
    @BindView(R.id.tvChangeUser)
    CustomTextView tvChangeUser;

    private ResultCustomerListBean.ListBean item;
    /**
     * Only the office is read from this object. Whether it is empty selects the customer tag for
     * both clicks and the last argument of the owner display.
     */
    private RequestCustomerListBean otherData;
    /**
     * The span in bindData assumes exactly eleven fixed characters follow the count. With size
     * "12" the text is 19 characters long and the span runs from 2 to 8, covering the count and
     * its padding spaces; editing the tail shifts the highlighted range.
     */
    private String needSizeStr = "共有  %s  条需求信息，点击查看>";

    public CustomerListShWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerListShWrapper(SubBaseActivity activity, ViewGroup root){
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_list_sh;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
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
                .addItemNames("来自城市：", "客资来源：")
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startShCustomerDetailForRecommend(_activity, item.getId(), TextUtils.isEmpty(otherData.getOffice()) ? CustomerTag.TYPE_MY : CustomerTag.TYPE_DEPT, item.getName(), false);
            }
        });
        // Assigned after the listener is set, which works because the listener dereferences
        // otherData only when clicked.
        otherData = (RequestCustomerListBean) adapter.getOtherData();
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String s = StrOperateUtils.handleEmptyData(item.getName(), "");
        tvName.setText(s.length() > 5 ? s.substring(0, 4).concat("...") : s);
        tvSex.setText("1".equals(item.getSex())?"(先生)":"(女士)");
        s = item.getCustomerTypeLabel();
        if(!TextUtils.isEmpty(s) && !"-".equals(s)){
            UIUtils.setVisibility(View.VISIBLE, tvType1);
            tvType1.setText(s.concat("类"));
        }else UIUtils.setVisibility(View.GONE, tvType1);

        // A main type that is empty or "2" hides the tag. "0", "1" and any other value each get
        // their own fixed text, and only "0" marks the tag selected.
        if(TextUtils.isEmpty(item.getMainType()) || "2".equals(item.getMainType()))
            UIUtils.setVisibility(View.GONE, tvType2);
        else{
            UIUtils.setVisibility(View.VISIBLE, tvType2);
            tvType2.setText(
                    "0".equals(item.getMainType()) ?
                            "符合购房" :
                            ("1".equals(item.getMainType()) ?
                                    "不符合购房" :
                                    "待标识"
                            )
            );
            tvType2.setSelected("0".equals(item.getMainType()));
        }

        if(TextUtils.isEmpty(item.getTypeLabel())) UIUtils.setVisibility(View.GONE, tvType3);
        else{
            UIUtils.setVisibility(View.VISIBLE, tvType3);
            tvType3.setText(item.getTypeLabel());
        }
        // Deal state depends only on whether a newest deal date exists. The selected flag is then
        // derived from the text just set, so both texts must stay in step with the comparison.
        tvState.setText(TextUtils.isEmpty(item.getNewestDealDate()) ? "潜在" : "成交");
        tvState.setSelected("成交".equals(tvState.getText().toString()));

        // A missing anchor yields an empty name rather than a null dereference.
        String anchorName = StrOperateUtils.handleEmptyData(
                        item.getAnchor() == null ? "" : item.getAnchor().getName(),
                        ""
                );
        // The referral status gets ASCII parentheses. With no label it stays empty, so the span
        // below has equal start and end.
        String referralStatus = TextUtils.isEmpty(item.getReferralStatusLabel()) ? "" : ("(".concat(item.getReferralStatusLabel()).concat(")"));
        // A 3-character anchor plus "(ABC)" gives a span from 3 to 8 over the status. The span
        // takes the theme color when the status contains the referred text and grey otherwise.
        svL.setItemValues(item.getCity(),
                UIUtils.getSpannableString(
                        anchorName.concat(referralStatus),
                        referralStatus.contains("已转介") ? _activity.getResources().getColor(R.color.theme_color) : 0xFF899097,
                        anchorName.length(),
                        anchorName.length()+referralStatus.length())
        );

        // The third argument is true under the same empty-office condition that selects TYPE_MY.
        tvOwner.setText(
                StrOperateUtils.getUserWithStatus(
                        item.getOwner() == null ? "" : item.getOwner().getName(),
                        item.getOwner() == null ? "" : item.getOwner().getStatus(),
                        TextUtils.isEmpty(otherData.getOffice())
                )
        );
        // The accepting user is shown only when the label equals the referred text exactly and
        // that user has a non-empty name. Every other case hides the view, so recycled rows never
        // keep a previous name.
        if(!"已转介".equals(item.getReferralStatusLabel())){
            UIUtils.setVisibility(View.GONE, tvChangeUser);
        }else{
            if(item.getAcceptUser() == null || TextUtils.isEmpty(item.getAcceptUser().getName())) UIUtils.setVisibility(View.GONE, tvChangeUser);
            else {
                UIUtils.setVisibility(View.VISIBLE, tvChangeUser);
                tvChangeUser.setConcatText(item.getAcceptUser().getName(), 0xFF253747);
            }
        }
        // A missing or "0" demand count hides the link entirely.
        if(TextUtils.isEmpty(item.getSize()) || "0".equals(item.getSize())) UIUtils.setVisibility(View.GONE, tvNeedSize);
        else{
            UIUtils.setVisibility(View.VISIBLE, tvNeedSize);
            s = String.format(needSizeStr, item.getSize());
            tvNeedSize.setText(
                    UIUtils.getSpannableString(s, _activity.getResources().getColor(R.color.theme_color), 2, s.length() - 11)
                    );
        }
        tvDate.setConcatText(StrOperateUtils.handleEmptyData(item.getOwnerLastFollowDate(), "-"));
        // A missing follow-day count is shown as 0.
        tvUnFollowDay.setText("（未维护".concat(StrOperateUtils.handleEmptyData(item.getFollowDays(), "0").concat("天）")));
    }

    /**
     * Attached through the annotation. It opens the same detail as the row click, but with the
     * last flag true.
     */
    @Override
    @OnClick({R.id.tvNeedSize})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvNeedSize:
                UIHelper.startShCustomerDetailForRecommend(_activity, item.getId(), TextUtils.isEmpty(otherData.getOffice()) ? CustomerTag.TYPE_MY : CustomerTag.TYPE_DEPT, item.getName(), true);
                break;
        }
    }
}
