/*
 * Binds one row of a customer trip list and lets the user confirm whether that customer was picked
 * up. onLayoutAfter builds the six label rows once. bindData fills the name, status,
 * transport-specific rows and confirm time, and keeps the current item in a field. onClick opens a
 * two-button dialog whose choice is sent through a lazily created BusinessDao. When the
 * status-update request succeeds, onApiSuccess shows a toast and sends a refresh event keyed by
 * CustomerStrokeListActivity's simple name.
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
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CustomerStrokeListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCustomerStrokeListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * @desc: 客户行程适配器
 */
public class CustomerStrokeListWrapper extends BaseRecyclerViewWrapper<ResultCustomerStrokeListBean.ListBean> {
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvConfirmTime)
    CustomTextView tvConfirmTime;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Created on the first button press in the confirm dialog and reused afterwards. This wrapper
     * registers itself as the dao's callback so that onApiSuccess receives the result.
     */
    private BusinessDao dao;
    /**
     * Holds the item from the latest bindData. The dialog buttons read its id when pressed, so
     * they act on whatever this row shows at that moment.
     */
    private ResultCustomerStrokeListBean.ListBean item;

    public CustomerStrokeListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerStrokeListWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_open_customer_stroke;
    }

    @Override
    protected void onLayoutAfter() {
        // Rows are indexed in the order they are added: 0 customer type, 1 destination, 2 flight,
        // 3 train, 4 other, 5 arrival time. bindData toggles rows 2 to 4 by these indices. The
        // span bounds 4..5 or 3..5 cover the trailing 滴 characters; for example, "车次：滴滴" has
        // length 5, so 3 to 5 covers both.
        super.onLayoutAfter();

        // 名称中的“滴”以白色占位，用于对齐
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames("客户类型：",
                        UIUtils.getSpannableString("目的地：滴", -1, 4, 5),
                        UIUtils.getSpannableString("航班号：滴", -1, 4, 5),
                        UIUtils.getSpannableString("车次：滴滴", -1, 3, 5),
                        UIUtils.getSpannableString("其他：滴滴", -1, 3, 5),
                        "到达时间：")
                .create();
    }

    @Override
    public void bindData(final int position) {
        item = getItem(position);

        // 设置客户姓名
        {
            String name = "";
            if (item.getSaleCustomer() == null) {
                name = "";
            } else {
                name = StrOperateUtils.handleEmptyData(item.getSaleCustomer().getName(), "");
            }
            String city = "";
            // " (city)" is appended only when a sale customer exists and its city is non-empty;
            // otherwise the name stands alone.
            if (item.getSaleCustomer() != null && !TextUtils.isEmpty(item.getSaleCustomer().getCity())) {
                city = " (".concat(item.getSaleCustomer().getCity()).concat(")");
            } else {
                city = "";
            }
            // The span from name.length() to the end restyles only the city suffix. For example, a
            // two-character name plus " (上海)" gives a span from 2 to 7.
            UIUtils.setSpannableString(tvUserName, name.concat(city), -7761769, 11, name.length(), name.length() + city.length());

        }

        //设置状态
        {
            tvState.setText(item.getSchedulStatusLabel());
            // 状态为"3"时显示确认按钮
            if ("3".equals(item.getSchedulStatus())) {
                tvState.setTextColor(-14338233);
                // Only status "3" shows the confirm button, and every other status shows the
                // confirm time instead. After each bind, exactly one of the two is visible.
                UIUtils.setVisibility(View.VISIBLE, tvConfirm);
                UIUtils.setVisibility(View.GONE, tvConfirmTime);
            } else {
                UIUtils.setVisibility(View.GONE, tvConfirm);
                UIUtils.setVisibility(View.VISIBLE, tvConfirmTime);

                // Status "1" and all other non-"3" statuses differ only in text color.
                if ("1".equals(item.getSchedulStatus())) {
                    tvState.setTextColor(-3698912);
                } else {
                    tvState.setTextColor(-107735);
                }

            }
        }

        //目的地
        {
            String str = StrOperateUtils.handleEmptyData(item.getDestination(), "");
            String transportLabel = TextUtils.isEmpty(item.getTransportLabel()) ? "" : " (".concat(item.getTransportLabel()).concat(")");
            // Transport "1" shows only the flight row (2), "2" shows only the train row (3), and
            // any other value hides rows 2 to 4. Row 4 is hidden in every branch. Each branch sets
            // VISIBLE explicitly because an earlier bind for a different item may have hidden that
            // row.
            if ("1".equals(item.getTransport())) {
                svL.setVisibility(View.GONE, 3, 4);
                svL.setVisibility(View.VISIBLE, 2);
            } else if ("2".equals(item.getTransport())) {
                svL.setVisibility(View.GONE, 2, 4);
                svL.setVisibility(View.VISIBLE, 3);
            } else {
                svL.setVisibility(View.GONE, 2, 3, 4);
            }

            // Values follow the row order. The flight number fills rows 2, 3 and 4, so whichever
            // of them is visible shows it. The transport-label suffix is restyled from
            // str.length() to the end; for example, a 4-character destination with the label "
            // (火车)" spans 4 to 9.
            svL.setItemValues(getCustomerType(item.getCustomerType()), UIUtils.getSpannableString(str.concat(transportLabel), -7761769, str.length(), str.length() + transportLabel.length()),
                    item.getFlightNumber(), item.getFlightNumber(), item.getFlightNumber(), item.getArrivalTime());
        }

        // The sure time goes through DateUtil.convertDate with the yyyyMMddHHmmss pattern before
        // being handed to setConcatText.
        tvConfirmTime.setConcatText(DateUtil.convertDate(item.getSureTime(), DateUtil.yyyyMMddHHmmss));
    }

    /**
     * Maps the codes "2", "3" and "4" to 二手, 联动 and 集团. A null or empty code, or any other code,
     * falls back to 新房; for example, "1" gives 新房.
     */
    private String getCustomerType(String customerType) {
        String str = "";
        if (TextUtils.isEmpty(customerType)) {
            str = "新房";
        } else {
            switch (customerType) {
                case "2":
                    str = "二手";
                    break;
                case "3":
                    str = "联动";
                    break;
                case "4":
                    str = "集团";
                    break;
                default:
                    str = "新房";
                    break;
            }
        }
        return str;
    }

    @Override
    @OnClick({R.id.tvConfirm})
    public void onClick(View view) {
        // Both dialog buttons create the dao only if none exists yet, so each wrapper registers
        // itself as a callback at most once. 已接到 sends status "1" and 未接到 sends status "2" for the
        // current item's id.
        switch (view.getId()) {
            case R.id.tvConfirm:
                //“行程确认”弹框
                ConfirmDialog cd = new ConfirmDialog(_activity).render("行程确认", "已接到", "未接到", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(CustomerStrokeListWrapper.this);
                        }
                        dao.memoUpdateSchedulStatus(item.getId(), "1");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(CustomerStrokeListWrapper.this);
                        }
                        dao.memoUpdateSchedulStatus(item.getId(), "2");
                    }
                }).setSecondTip(-7761769, 14, "是否已接到该客户？").showClose();
                // Touching outside the dialog dismisses it without sending any status.
                cd.setCanceledOnTouchOutside(true);
                cd.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String obj) {
        super.onApiSuccess(url, obj);

        // Only the schedule-status update path triggers the toast and the refresh. Other responses
        // are handled by the superclass call above alone.
        if ("/m/oa/memo/updateSchedulStatus".equals(url)) {
            ToastUtil.showToast("确认成功");
            RefreshAdapterEvent.getInstance().send(CustomerStrokeListActivity.class.getSimpleName());
        }
    }
}
