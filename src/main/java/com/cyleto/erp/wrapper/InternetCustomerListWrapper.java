/*
 * Renders one online-customer entry in a recycler list and opens that customer's detail screen
 * when the entry or its demand-count line is tapped. onLayoutAfter configures the three-row svL
 * name/value block once and installs the whole-row click listener. bindData runs per position: it
 * stores the bound entry in item, then fills the labels, the type badges, the svL values, the
 * demand-count line and the days since the last follow-up. Both click paths read the stored item,
 * so a row must be bound before it can be tapped.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyleto.erp.bean.ResultInternetCustomerListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class InternetCustomerListWrapper extends BaseRecyclerViewWrapper<ResultInternetCustomerListBean.ListBean> {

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

    @BindView(R.id.tvNeedSize)
    TextView tvNeedSize;

    @BindView(R.id.tvFollowDate)
    CustomTextView tvFollowDate;

    @BindView(R.id.tvUnFollowDay)
    TextView tvUnFollowDay;

    /**
     * Entry last passed to bindData; both click handlers read it, so a tap before the first bind
     * would dereference null.
     */
    private ResultInternetCustomerListBean.ListBean item;

    /**
     * Format for the demand-count line: a 4-character prefix, then the count, then a 13-character
     * suffix. The span offsets in bindData depend on these lengths.
     */
    private String needSizeStr = "共有  %s  条需求信息，点击查看>";

    public InternetCustomerListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public InternetCustomerListWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_internet_customer_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Row names are added in the order city, source, department. setItemValues in bindData
        // must pass its three values in that same order.
        svL
                .setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(7))
                                .setPaddingTop(TDevice.dpToPixel(7))
                                .setItemNameSize(14)
                                .setItemNameColor(0xff899097)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(14)
                                .setItemValueColor(0xff253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.LEFT)
                                .create()
                )
                .addItemNames(
                        "来自城市：",
                        "客户来源：",
                        "分配部门："
                )
                .create();
        // A tap on the whole row opens the detail screen with the last flag false, while the
        // demand-count line passes true. adapter.getOtherData() is cast to String, so any other
        // type there would throw ClassCastException on tap.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showInternetCustomerDetail(_activity, item.getId(),(String)adapter.getOtherData(), item.getStatus(),false);
            }
        });
    }
    @OnClick({R.id.tvNeedSize})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNeedSize:
                UIHelper.showInternetCustomerDetail(_activity, item.getId(), (String) adapter.getOtherData(), item.getStatus(), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String name = item.getName();
        // Names of five or more characters keep their first three plus "...": a 5-character name
        // becomes 6 characters and a 4-character name is left as is. A null name would throw here.
        if (name.length() >= 5) {
            name = name.substring(0, 3).concat("...");
        }
        tvName.setText(name);

        // Any sex label other than exactly "男", including null, shows (女士).
        tvSex.setText("男".equals(item.getSexLabel()) ? "(先生)" : "(女士)");

        if (TextUtils.isEmpty(item.getCustomerTypeLabel())) {
            UIUtils.setVisibility(View.GONE, tvType1);
        } else {
                UIUtils.setVisibility(View.VISIBLE, tvType1);
                tvType1.setText(item.getCustomerTypeLabel().concat("类"));
        }
        // mainType "2" or empty hides the badge. "0" shows 符合购房 in the selected state, "1" shows
        // 不符合购房, and any other value shows 待标识.
        if (TextUtils.isEmpty(item.getMainType()) || "2".equals(item.getMainType())) {
            UIUtils.setVisibility(View.GONE, tvType2);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType2);
            tvType2.setText("0".equals(item.getMainType()) ? "符合购房" : "1".equals(item.getMainType()) ? "不符合购房" : "待标识");
            tvType2.setSelected("0".equals(item.getMainType()));
        }
        if (TextUtils.isEmpty(item.getTypeLabel())) {
            UIUtils.setVisibility(View.GONE, tvType3);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvType3);
            tvType3.setText(item.getTypeLabel());
        }

        tvState.setText(item.getStatusLabel());
        tvState.setSelected("1".equals(item.getStatus()));
        // Row index 2, the third name added above, is visible only when status is "1". The same
        // status also drives tvState's selected look.
        svL.setVisibility("1".equals(item.getStatus()) ? View.VISIBLE : View.GONE, 2);

//        客户来源：source 9 、10、11 分别对应  网络运营、电呼分配、客服
        String source = "";
        // Source codes 9, 10 and 11 map to text. Any other code leaves source empty, so the row
        // shows only the creator suffix.
        if ("9".equals(item.getSource())) {
            source = "网络运营";
        } else if ("10".equals(item.getSource())) {
            source = "电呼分配";
        } else if ("11".equals(item.getSource())) {
            source = "客服";
        }

        // The owner and creator suffixes are wrapped in parentheses only when a name exists. A
        // missing person therefore adds nothing and gives an empty grey range below.
        String ownerName = StrOperateUtils.handleEmptyData(item.getOwner() == null ? "" : item.getOwner().getName(), "");
        if(!TextUtils.isEmpty(ownerName)){
            ownerName = "（归属人：".concat(ownerName).concat("）");
        }
        String createName = StrOperateUtils.handleEmptyData(item.getCreateBy() == null ? "" : item.getCreateBy().getName(), "");
        if(!TextUtils.isEmpty(createName)){
            createName = "（录入人：".concat(createName).concat("）");
        }
        String officeName = StrOperateUtils.handleEmptyData(item.getAllotOffice() == null ? "" : item.getAllotOffice().getName(), "");

        // Each spannable tints only the appended suffix grey. For example, source "客服" with no
        // creator gives the range 2..2, so nothing is tinted.
        svL.setItemValues(
                item.getCity(),
                UIUtils.getSpannableString(source.concat(createName),0xff899097,source.length(),source.length() + createName.length()),
                UIUtils.getSpannableString(officeName.concat(ownerName),0xff899097,officeName.length(),officeName.length() + ownerName.length())
        );

        //需求条数
        if (TextUtils.isEmpty(item.getDemandCount()) || "0".equals(item.getDemandCount())) {
            UIUtils.setVisibility(View.GONE, tvNeedSize);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvNeedSize);
            String needSize = String.format(needSizeStr, item.getDemandCount());
            // The range runs from index 2 to length minus 11, so it covers the count and the
            // spaces around it. For count "3" the text is 18 chars, the range is 2..7, and it
            // spans "  3  ".
            tvNeedSize.setText(UIUtils.getSpannableString(needSize, 0xffc78f20, 2, needSize.length() - 11));
        }

        // Days without follow-up are counted from the last follow date when one exists, otherwise
        // from the creation date.
        if (!TextUtils.isEmpty(item.getLastFollowDate())) {
            Long time = DateUtil.convertTimeToLong(item.getLastFollowDate(), DateUtil.yyyyMMddHHmmss);
            long dt = System.currentTimeMillis() - time;
            long unFollow = 1000 * 60 * 60 * 24;
            // Integer division drops partial days, so 36 hours gives 1.
            unFollow = dt / unFollow;
            tvFollowDate.setConcatText(DateUtil.convertDate(time, DateUtil.yyyyMMddHHmm));
            tvUnFollowDay.setText(("（未维护".concat(String.valueOf(unFollow)).concat("天）")));
        } else {
            tvFollowDate.setConcatText("-");
            // The creation date is parsed with a minute-precision pattern, unlike the seconds
            // pattern used for the last follow date.
            long dt = System.currentTimeMillis() - DateUtil.convertTimeToLong(item.getCreateDate(), DateUtil.yyyyMMddHHmm);
            long unFollow = 1000 * 60 * 60 * 24;
            unFollow = dt / unFollow;
            tvUnFollowDay.setText(("（未维护".concat(String.valueOf(unFollow)).concat("天）")));
        }
    }
}
