/*
 * Renders one receipt entry of a recycler list as a house name, a coloured status label and a
 * four-row name/value block built by SameViewsLayout. onLayoutAfter runs once per wrapper. It
 * configures the block's styles and four row names and attaches the row click handler. bindData
 * then fills the rows for each position in the same order as the names. The stored item links the
 * two, because the click handler reads it at tap time to open the intent detail screen.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.SpannableString;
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
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultIntentReceiveListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 收款列表
 */

public class IntentReceiveListWrapper extends BaseRecyclerViewWrapper<ResultIntentReceiveListBean.ListBean> {
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    private ResultIntentReceiveListBean.ListBean item;

    public IntentReceiveListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public IntentReceiveListWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_intent_receive_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Empty values show as "-"; the style for index 1 matches the common one except that its
        // value is bold, and the last name passes Color.WHITE with the range 4 to 5, which covers
        // its final character.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                                        .setPaddingBottom(TDevice.dpToPixel(7))
                                        .setPaddingTop(TDevice.dpToPixel(7))
                                        .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                                        .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT)
                                        .create())
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                                         .setPaddingBottom(TDevice.dpToPixel(7))
                                         .setPaddingTop(TDevice.dpToPixel(7))
                                         .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                                         .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueIsBOLD(true).setItemValueGravity(Gravity.LEFT)
                                         .create())
                .addItemNames("客户姓名：", "收款总额：", "收款时间：",  UIUtils.getSpannableString("发起人：人", Color.WHITE, 4, 5))
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's id and process instance id with an empty string and false; the
                // refund list calls the same method with an empty id instead.
                UIHelper.showIntentDetail(_activity, item.getId(), item.getProcessInstanceId(), "", false);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseName.setText(item.getHouseName());
        tvType.setText(item.getConfirmStatusLabel());
        // The colour is picked by exact text match on the label, so any other label, including
        // null, gets the default colour in the else branch.
        if ("已确认".equals(item.getConfirmStatusLabel())) {
            tvType.setTextColor(0xffc78f20);
        } else if ("已驳回".equals(item.getConfirmStatusLabel())) {
            tvType.setTextColor(0xfffe5b29);
        } else {
            tvType.setTextColor(0xff253747);
        }
        String createBy = StrOperateUtils.handleEmptyData(item.getCreateByName(), "");
        // When a create date exists, it is converted and wrapped as " (date)" with a leading
        // space; otherwise nothing is appended.
        String date = TextUtils.isEmpty(item.getCreateDate()) ? "" : " (".concat(DateUtil.convertDate(item.getCreateDate(), DateUtil.yyyyMMddHHmmss)).concat(")");

        // The span covers only the date suffix: a 3-character name with a 12-character suffix
        // gives the range 3 to 15, which leaves the name unstyled.
        SpannableString pertName = UIUtils.getSpannableString(createBy.concat(date), 0xff899097, createBy.length(), createBy.length() + date.length());

        // Values line up with the names set in onLayoutAfter. A missing amount shows as 0 before
        // 元. The collect date keeps only the text before its first space, and an empty date gives
        // an empty string because splitting "" yields one empty element.
        svL.setItemValues(item.getCustomerName(), TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getCollectMoney(), "0")).concat("元"), StrOperateUtils.handleEmptyData(item.getCollectDate(), "").split(" ")[0], pertName);
    }
}
