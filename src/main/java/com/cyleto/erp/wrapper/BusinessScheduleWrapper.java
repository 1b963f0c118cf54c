/*
 * Binds one row of a deal-progress list. It fills the time, status, house number, house name and
 * approver, showing "-" for any that is empty, and draws the deal's stages as labels joined by
 * arrow images across two horizontal rows. onLayoutBefore computes pixel sizes, colors and layout
 * params once, and createTextView and createImageView reuse them for every label and arrow.
 * Entered deals use the fixed two-stage chain in strs; other deals use stage names read once from
 * the hosting BusinessScheduleActivity. Clicking the row opens a detail screen chosen by the
 * item's business type.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.BusinessScheduleActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.business.BusinessInfoActivity;
import com.cyleto.erp.activity.business.ShEarnestDetailActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.BusinessScheduleBean;
import com.cyleto.erp.view.CustomTextView;

import java.util.List;

/**
 * 成交客户查询的进度
 */
public class BusinessScheduleWrapper extends BaseRecyclerViewWrapper<BusinessScheduleBean.ListBean> {

    @BindView(R.id.tvHouseNum)
    CustomTextView tvHouseNum;
    @BindView(R.id.tvHouseName)
    CustomTextView tvHouseName;
    @BindView(R.id.tvApprover)
    TextView tvApprover;
    @BindView(R.id.tvCurrentSchedule)
    TextView tvCurrentSchedule;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.llScheduleContent)
    LinearLayout llScheduleContent;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Pixel sizes and parsed colors are computed once in onLayoutBefore so that bindData does no
     * conversion per row.
     */
    private int dp10, dp20;
    private int colorBlue, colorGray, colorRed;
    /**
     * Stage names are cached after the first bind that needs them; if the activity returns null,
     * the lookup is tried again on the next bind.
     */
    private List<String> dict;
    private String[] strs = {"提交成交报告", "完成"};
    /**
     * The same params objects are shared by every label and arrow this wrapper creates.
     */
    private LinearLayout.LayoutParams tvParams;
    private LinearLayout.LayoutParams ivParams;
    private LinearLayout.LayoutParams llParams;

    public BusinessScheduleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public BusinessScheduleWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dp10 = TDevice.dpToPixel(10);
        dp20 = TDevice.dpToPixel(20);
        colorBlue = Color.parseColor("#3090FE");
        colorGray = Color.parseColor("#444444");
        colorRed = Color.parseColor("#DF1B1B");

        tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each arrow is 20dp wide, centered, with 10dp on each side, so neighbouring labels are
        // 20dp apart plus the arrow.
        ivParams = new LinearLayout.LayoutParams(dp20, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivParams.gravity = Gravity.CENTER;
        ivParams.setMargins(dp10, 0, dp10, 0);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_business_schedule;
    }

    @Override
    public void bindData(int position) {
        // Rows are reused, so labels and arrows from the previous bind must be removed first, or
        // the chain would grow on every rebind.
        llOne.removeAllViews();
        llTwo.removeAllViews();
        final BusinessScheduleBean.ListBean item = getItem(position);
        tvTime.setText(TextUtils.isEmpty(item.getCreateDate()) ? "-" : item.getCreateDate());

        // The chain starts blue. Once a branch below switches to gray, nothing resets it, so every
        // later label and arrow stays gray.
        int iColor = colorBlue;
        int iImage = R.drawable.img_schedule_arrow_blue;
        TextView tv;
        ImageView iv;
        // An entered deal shows only the second row, with the fixed stages in strs.
        if ("1".equals(item.getIsEntering())) {
            llScheduleContent.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            LinearLayout llContainer = llTwo;
            for (int i = 0; i < strs.length; i++) {
                // Only the last stage turns gray when the deal is unfinished. With isFinish "0",
                // "提交成交报告" and its arrow stay blue and "完成" is gray.
                if ("0".equals(item.getIsFinish()) && i == strs.length - 1) {
                    iColor = colorGray;
                    iImage = R.drawable.img_schedule_arrow_gray;
                }
                tv = createTextView(strs[i], iColor);
                llContainer.addView(tv);

                // No arrow is added after the final label.
                if (i != strs.length - 1) {
                    iv = createImageView(iImage);
                    llContainer.addView(iv);
                }
            }
        } else {
            if (dict == null) {
                dict = ((BusinessScheduleActivity) _activity).getDict();
            }
            if (dict != null && dict.size() != 0) {
                llScheduleContent.setVisibility(View.VISIBLE);
                llOne.setVisibility(View.VISIBLE);
                LinearLayout llContainer = llOne;
                for (int i = 0; i < dict.size(); i++) {
                    // An unfinished deal with no business-type label is gray from the very first
                    // stage.
                    if ("0".equals(item.getIsFinish()) && TextUtils.isEmpty(item.getBusinessTypeLabel())) {
                        iColor = colorGray;
                        iImage = R.drawable.img_schedule_arrow_gray;
                    }
                    tv = createTextView(dict.get(i), iColor);
                    llContainer.addView(tv);
                    // Wrapping moves to the second row after the label "定金代理" or after the third
                    // stage, whichever comes first, and never goes back. The arrow is added after
                    // the switch, so the second row starts with an arrow. With five stages and no
                    // "定金代理", the first row holds s0→s1→s2 and the second holds →s3→s4.
                    if ("定金代理".equals(dict.get(i)) || i == 2) {
                        llContainer = llTwo;
                    }
                    if (i != dict.size() - 1) {
                        iv = createImageView(iImage);
                        llContainer.addView(iv);
                    }
                    // The gray switch happens after the matching stage and its arrow are added, so
                    // those stay blue. With stages [A,B,C] and label "B", A, B and both arrows are
                    // blue and C is gray.
                    if ("0".equals(item.getIsFinish()) && !TextUtils.isEmpty(item.getBusinessTypeLabel()) && item.getBusinessTypeLabel().equals(dict.get(i))) {
                        iColor = colorGray;
                        iImage = R.drawable.img_schedule_arrow_gray;
                    }
                }
            } else {
                // With no stage names at all, the whole progress area is hidden.
                llScheduleContent.setVisibility(View.GONE);
            }
        }

        tvCurrentSchedule.setText(TextUtils.isEmpty(item.getStatusLabel()) ? "-" : item.getStatusLabel());
        // The house may be null, so both fields fall back to "-".
        tvHouseNum.setConcatText(item.getHouse() != null && !TextUtils.isEmpty(item.getHouse().getSn()) ? item.getHouse().getSn() : "-");
        tvHouseName.setConcatText(item.getHouse() != null && !TextUtils.isEmpty(item.getHouse().getSourceName()) ? item.getHouse().getSourceName() : "-");
        tvApprover.setText(TextUtils.isEmpty(item.getUserName()) ? "-" : item.getUserName());
        // The listener is set again on every bind so it captures the item currently shown in this
        // reused row.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only business types "1" to "4" open a screen; any other type, or null, makes the
                // click do nothing. Only type "2" also passes the status label.
                if ("1".equals(item.getBusinessType())) {
                    UIHelper.showHouseLook(_activity, item.getId());
                } else if ("2".equals(item.getBusinessType())) {
                    Intent intent = new Intent(_activity, BusinessInfoActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("processInstanceId", item.getProcessInstanceId());
                    intent.putExtra("status", item.getStatusLabel());
                    _activity.startActivity(intent);
                } else if ("3".equals(item.getBusinessType())) {
                    Intent intent = new Intent(_activity, ShEarnestDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("processInstanceId", item.getProcessInstanceId());
                    _activity.startActivity(intent);
                } else if ("4".equals(item.getBusinessType())) {
                    UIHelper.showDealInfo(_activity, item.getId(), item.getProcessInstanceId());
                }
            }
        });
    }

    /**
     * setTextSize(13) is in sp. Every label shares tvParams.
     */
    private TextView createTextView(String text, int textColor) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(tvParams);
        tv.setTextSize(13);
        tv.setTextColor(textColor);
        tv.setText(text);
        return tv;
    }

    /**
     * The drawable is set as the background, so it is scaled to fill the 20dp-wide arrow slot.
     */
    private ImageView createImageView(int image) {
        ImageView iv = new ImageView(_activity);
        iv.setLayoutParams(ivParams);
        iv.setBackgroundResource(image);
        return iv;
    }
}
