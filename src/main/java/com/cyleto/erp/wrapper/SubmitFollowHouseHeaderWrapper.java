/*
 * Drives the header row of the house follow-up form: it shows the community name, number and house
 * number, and for one kind of listing it lets the user pick a house status, a house type and a
 * rent end date. onLayoutAfter runs once per inflated row and reads the adapter's
 * SubmitFollowBundleData; only when the list type is "1" and the owner status is "3" does it fill
 * the two selectors and attach listeners. bindData then loads a ViewSubmitFollowHouseHeaderBean
 * into the views. While bindData is loading, the listeners leave the bean alone; afterwards they
 * write the user's edits and the rows' visibility back into the same bean, so a rebound row shows
 * what was last entered.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SubmitFollowBundleData;
import com.cyleto.erp.bean.ViewSubmitFollowHouseHeaderBean;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * @Summary：维护房源Header
 */
public class SubmitFollowHouseHeaderWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowHouseHeaderBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;
    @BindView(R.id.tvNum)
    CustomTextView tvNum;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;

    @BindView(R.id.tvHouseStatusTitle)
    CustomTextView tvHouseStatusTitle;//房源状态
    @BindView(R.id.stlHouseStatus)
    SelectTypeLayout stlHouseStatus;
    @BindView(R.id.llHouseStatus)
    LinearLayout llHouseStatus;

    @BindView(R.id.tvHouseTypeTitle)
    CustomTextView tvHouseTypeTitle;//房源类型
    @BindView(R.id.stlHouseType)
    SelectTypeLayout stlHouseType;
    @BindView(R.id.llHouseType)
    LinearLayout llHouseType;

    @BindView(R.id.tvRentEndTimeTitle)
    CustomTextView tvRentEndTimeTitle;//租期到期日
    @BindView(R.id.tvRentEndTime)
    TextView tvRentEndTime;
    @BindView(R.id.llRentEndTime)
    LinearLayout llRentEndTime;

    /**
     * Bean of the currently bound position, replaced on every bindData; all listeners write into
     * whichever bean is held here at the time they fire.
     */
    private ViewSubmitFollowHouseHeaderBean item;
    /**
     * Set only in onLayoutAfter, so bindData depends on onLayoutAfter having run first for this
     * row.
     */
    private SubmitFollowBundleData otherData;
    /**
     * False while bindData pushes bean values into the views, so listener callbacks caused by that
     * loading (for example TextWatcher calls from setText) do not copy the values straight back
     * into the bean.
     */
    private boolean isBindData;
    /**
     * Built on the first tap of the rent end date and then reused, so its starting date is the
     * field's text at that first tap.
     */
    private TimePickerView pickerView;

    public SubmitFollowHouseHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    public SubmitFollowHouseHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_house_header;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        otherData = (SubmitFollowBundleData) adapter.getOtherData();
        // Both checks must match. For any other list type or owner status, the selectors get no
        // labels and no listeners, and edits are never stored in the bean.
        if ("1".equals(otherData.getHouseListType()) && "3".equals(otherData.getHouseOwnerStatus())) {
            tvHouseStatusTitle.setConcatText("*", -107735);

            tvHouseTypeTitle.setConcatText("*", -107735);
            ArrayList<Label> labels = StrOperateUtils.createLabels("2", "无效", "3", "资料盘", "4", "已租", "5", "已售");
            stlHouseStatus.setData(labels);
            stlHouseStatus.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {

                @Override
                public void onSingleSelect(SelectTypeBean selectBean) {
                    super.onSingleSelect(selectBean);

                    // Value "4" shows the rent end date row, but only while the status row itself
                    // is visible. If the status row is gone, the date row stays GONE; any other
                    // status value also hides it.
                    if ("4".equals(((Label) selectBean).value)) {
                        UIUtils.setVisibility(llHouseStatus.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE, llRentEndTime);
                    } else {
                        UIUtils.setVisibility(View.GONE, llRentEndTime);
                    }
                    // Records the three rows' current visibility in the bean, so the next bindData
                    // of this position restores the same layout.
                    setVisible();

                    // The type follows the status: status "2" forces type "4" (label D), and every
                    // other status forces type "3" (label C).
                    if ("2".equals(((Label) selectBean).value)) {
                        stlHouseType.setSelectData(new Label().setValue("4").setLabel("D"));
                    } else {
                        stlHouseType.setSelectData(new Label().setValue("3").setLabel("C"));

                    }
                    // During bindData the status is still shown, but not stored, so loading the
                    // bean's own status does not overwrite it.
                    if (isBindData) {
                        item.setHouseStatus((Label) selectBean);
                    }
                }
            });

            labels = StrOperateUtils.createLabels("3", "C", "4", "D");
            stlHouseType.setData(labels);
            // Child selection is switched off here, leaving the automatic choice in the status
            // listener as the way the type gets set.
            stlHouseType.setChildEnable(false);
            stlHouseType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
                @Override
                public void onSingleSelect(SelectTypeBean selectBean) {
                    super.onSingleSelect(selectBean);

                    if (isBindData) {
                        item.setHouseType((Label) selectBean);
                    }
                }
            });

            tvRentEndTime.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);

                    if (isBindData) {
                        // Stores the trimmed text, so a date picked in the time picker lands in
                        // the bean through this watcher.
                        item.setRentEndTime(tvRentEndTime.getText().toString().trim());
                    }
                }
            });
        }
    }

    /**
     * Copies each row's visibility into the bean's flags. bindData later reads these flags as the
     * final say on what is shown.
     */
    private void setVisible() {
        item.setIsHouseStatusVisible(llHouseStatus.getVisibility() == View.VISIBLE);
        item.setIsHouseTypeVisible(llHouseType.getVisibility() == View.VISIBLE);
        item.setIsRentEndTimeVisible(llRentEndTime.getVisibility() == View.VISIBLE);
    }

    @Override
    public void bindData(final int position) {
        // Cleared before getItem and the setText calls so that no watcher writes into the new bean
        // until loading is done.
        isBindData = false;
        item = getItem(position);

        if ("1".equals(otherData.getHouseListType()) && "3".equals(otherData.getHouseOwnerStatus())) {
            UIUtils.setVisibility(View.VISIBLE, llHouseStatus, llHouseType);
        }

        tvCommunityName.setText(item.getName());
        tvNum.setConcatText(item.getNum());

        tvHouseNum.setText(item.getHouseNum());
        stlHouseStatus.setSelectData(item.getHouseStatus());
        tvRentEndTime.setText(item.getRentEndTime());


        UIUtils.setVisibility(item.getIsHouseStatusVisible() ? View.VISIBLE : View.GONE, llHouseStatus);
        UIUtils.setVisibility(item.getIsHouseTypeVisible() ? View.VISIBLE : View.GONE, llHouseType);
        UIUtils.setVisibility(item.getIsRentEndTimeVisible() ? View.VISIBLE : View.GONE, llRentEndTime);

        isBindData = true;
    }

    @OnClick({R.id.tvRentEndTime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRentEndTime://到期日期

                // The picker shows only year, month and day: the boolean array turns off hours,
                // minutes and seconds. A chosen date is written to tvRentEndTime, and the watcher
                // then stores it in the bean.
                if (pickerView == null)
                    pickerView = UIUtils.createTimePicker(_activity, "租期到期日", tvRentEndTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvRentEndTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                pickerView.show();
                break;
        }
    }
}
