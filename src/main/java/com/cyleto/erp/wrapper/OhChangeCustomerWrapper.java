/*
 * Shows one customer-transfer (referral) row and drives its accept, return and detail actions
 * against the server. bindData sets the status text and color, the shortened sender name and the
 * times, then picks the visible controls by status: "2" reveals the customer name and a detail
 * link, "1" shows a masked name with either an accept or a return button, and any other status
 * hides every action. Accepting first asks the server whether the customer already exists, and
 * onApiSuccess branches on that reply to accept, offer a return or ask again. Accept and return
 * results show a toast, and a success or any accept reply broadcasts RefreshChangeDeptEvent so the
 * list can reload.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.HasAcceptCustomer;
import com.cyleto.erp.bean.ResultOhCustomerChangeBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.ViewCustomerChangeDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshChangeDeptEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;

public class OhChangeCustomerWrapper extends BaseRecyclerViewWrapper<ResultOhCustomerChangeBean.ListBean> {

    /**
     * Replaced on each bindData; clicks and API replies all act on this stored item, so they refer
     * to the row last bound.
     */
    private ResultOhCustomerChangeBean.ListBean item;

    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvFromUser)
    TextView tvFromUser;
    @BindView(R.id.tvChangeTime)
    TextView tvChangeTime;
    @BindView(R.id.tvAcceptTime)
    TextView tvAcceptTime;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAccept)
    TextView tvAccept;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.llShowDetail)
    LinearLayout llShowDetail;

    public OhChangeCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhChangeCustomerWrapper(SubBaseActivity activity, ViewGroup itemView) {
        super(activity, itemView);
    }

    /**
     * Created only on first use and shared by every request path; registering this wrapper as the
     * callback is what routes the replies to onApiSuccess.
     */
    private BusinessDao dao;

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_change_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // A tap anywhere on the row opens the detail only while llShowDetail is visible, which
        // bindData allows only for status "2".
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llShowDetail.getVisibility() == View.VISIBLE) {
                    OhChangeCustomerWrapper.this.onClick(llShowDetail);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        //状态
        tvState.setText(StrOperateUtils.handleEmptyData(item.getStatusText(), "-"));
        setStateColor(item.getStatus());
        //来源、转介时间、接受时间
        tvFromUser.setText(StrOperateUtils.handleEmptyData(item.getFromUserName(), "-"));
        // Names longer than six characters are cut to five plus "...": a seven-character name
        // "ABCDEFG" becomes "ABCDE...", while a six-character name is shown whole.
        if (!"-".equals(tvFromUser.getText().toString().trim()) && tvFromUser.getText().toString().trim().length() > 6) {
            tvFromUser.setText(item.getFromUserName().substring(0, 5) + "...");
        }
        tvChangeTime.setText(StrOperateUtils.handleEmptyData(item.getCreateDate(), "-"));
        // The accepted time is reformatted through DateUtil with the 24-hour format before the
        // placeholder argument is applied.
        tvAcceptTime.setText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(item.getAcceptedTime(), DateUtil.DateFormat_24), "-"));
        //按钮显示状态
        if ("2".equals(item.getStatus())) {//显示客户姓名（为空，显示-）
            // Status "2" is the only case that reveals the customer name; a missing customer or
            // empty name is shown as "-".
            String name;
            if (item.getCustomer() != null && !TextUtils.isEmpty(item.getCustomer().getName())) {
                name = item.getCustomer().getName();
            } else {
                name = "-";
            }
            // The suffix is empty when no deal status is set; "1" gives "(已成交)" and any other
            // non-empty value gives "(未成交)".
            String nameSuffix = TextUtils.isEmpty(item.getSaleDealStatus()) ? "" : ("(" + ("1".equals(item.getSaleDealStatus()) ? "已成交" : "未成交") + ")");
            // Only the suffix is styled, from name.length() to the end: for name "-" and deal
            // status "1" the text "-(已成交)" is spanned from 1 to 6 with the theme color.
            UIUtils.setSpannableString(tvUserName, name + nameSuffix, "1".equals(item.getSaleDealStatus()) ? _activity.getResources().getColor(R.color.theme_color) : -7761769, 11, name.length(), name.length() + nameSuffix.length());
            UIUtils.setVisibility(View.VISIBLE, llShowDetail);
            UIUtils.setVisibility(View.GONE, tvAccept, tvReturn);
        } else if ("1".equals(item.getStatus())) {//显示***，并显示接收按钮或退回按钮
            tvUserName.setText("***");
            UIUtils.setVisibility(View.GONE, llShowDetail);
            // This flag is set by onApiSuccess once the server reports the customer already
            // exists, so a rebind keeps showing return instead of accept.
            if (item.isReturnChangeCustomer()) {
                // A transfer addressed to this group label gets neither button, matching the
                // branch in onApiSuccess that hides both.
                if ("联动部所有人员".equals(item.getMobileToUser())) {
                    UIUtils.setVisibility(View.GONE, tvAccept, tvReturn);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, tvReturn);
                    UIUtils.setVisibility(View.GONE, tvAccept);
                }
            } else {
                UIUtils.setVisibility(View.VISIBLE, tvAccept);
                UIUtils.setVisibility(View.GONE, tvReturn);
            }
        } else {//显示***，其他状态都不显示按钮
            tvUserName.setText("***");
            UIUtils.setVisibility(View.GONE, llShowDetail, tvAccept, tvReturn);
        }
    }

    /**
     * An empty, "1", "2" or other status each maps to a fixed color constant; empty and
     * unrecognised states share the same one.
     */
    private void setStateColor(String state) {
        if (TextUtils.isEmpty(state)) {
            tvState.setTextColor(-3880500);
            return;
        }
        switch (state) {
            case "1":
                tvState.setTextColor(-14338233);
                break;
            case "2":
                tvState.setTextColor(-3698912);
                break;
            default:
                tvState.setTextColor(-3880500);
                break;
        }
    }

    @OnClick({R.id.tvAccept, R.id.tvReturn, R.id.llShowDetail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAccept://确认后先查询该客户是否已存在
                // Accepting needs confirmation first; the confirm action only starts the existence
                // check, and the real accept request is sent later from onApiSuccess.
                ConfirmDialog.getInstance(_activity).render("是否要接收该转介客户", "接收", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(OhChangeCustomerWrapper.this);
                        }
                        dao.customerTransferIsToCustomer(item.getId(), item.getCustomer().getPhoneLists());
                    }
                }).show();
                break;
            case R.id.tvReturn:
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(this);
                }
                // Return is sent at once without a confirmation dialog.
                dao.customerTransferReturnTransfer(item.getId());
                break;
            case R.id.llShowDetail:
                // The list item is converted to the detail bean before opening the detail screen.
                UIHelper.showCustomerChangeDetail(_activity, ViewCustomerChangeDetailBean.convertToSelf(item));
                break;
        }
    }

    @Override
    public void onApiSuccess(String tag, String response) {
        super.onApiSuccess(tag, response);
        // Replies are told apart only by their request path tag; a tag matching none of the three
        // branches is ignored here after the base class handles it.
        if ("/m/oa/customerTransfer/isToCustomer".equals(tag)) {
            HasAcceptCustomer data = GsonUtil.toBean(response, HasAcceptCustomer.class);
            if (data == null || data.getData() == null) {
                ToastUtil.showToast("请求数据异常");
                return;
            }
            // "no" means the customer already exists: the group-addressed transfer simply loses
            // both buttons, while any other transfer offers an immediate return.
            if ("no".equals(data.getData().getIsTo())) {
                if ("联动部所有人员".equals(item.getMobileToUser())) {
                    ToastUtil.showToast("已经存在该客户!");
                    item.setReturnChangeCustomer(true);
                    UIUtils.setVisibility(View.GONE, tvReturn, tvAccept);
                } else {
                    new ConfirmDialog(_activity).render("该客户已存在，是否退回", "立即退回", "暂不退回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dao == null) {
                                dao = new BusinessDao(_activity);
                                dao.addApiCallBack(OhChangeCustomerWrapper.this);
                            }
                            dao.customerTransferReturnTransfer(item.getId());
                        }
                    }).show();
                    // The flag and buttons change before the user answers the dialog, so choosing
                    // not to return still leaves the row showing the return button.
                    item.setReturnChangeCustomer(true);
                    UIUtils.setVisibility(View.VISIBLE, tvReturn);
                    UIUtils.setVisibility(View.GONE, tvAccept);
                }
            } else if ("false".equals(data.getData().getIsTo())) {
                // "false" means a customer with this phone was accepted before; the user may still
                // insist, which sends the accept request.
                ConfirmDialog.getInstance(_activity).render(data.getData().getcPhone().concat("手机号码的客户已接收过，是否坚持接收"), "是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.customerTransferAcceptTransfer(item.getId());
                    }
                }).show();
            } else {//可接收
                // Any other reply counts as acceptable; dao is already set because this reply came
                // through the dao created by the accept path.
                dao.customerTransferAcceptTransfer(item.getId());
            }
        } else if ("/m/oa/customerTransfer/acceptTransfer".equals(tag)) {
            HasAcceptCustomer data = GsonUtil.toBean(response, HasAcceptCustomer.class);
            if (data == null || data.getData() == null) {
                ToastUtil.showToast("请求数据异常");
                return;
            }
            // Each known tip maps to a failure toast, and any other tip is reported as a
            // successful accept.
            switch (data.getData().getTip()) {
                case "false":
                    ToastUtil.showToast("该客户已经被接收");
                    break;
                case "overtime":
                    ToastUtil.showToast("该客户已超时");
                    break;
                case "invalid":
                    ToastUtil.showToast("该客户已失效");
                    break;
                case "delete":
                    ToastUtil.showToast("该客户已撤销");
                    break;
                default:
                    ToastUtil.showToast("接收成功");
                    break;
            }
            // The refresh event is sent after every parsed accept reply, failed tips included, so
            // the list reloads from the server either way.
            RefreshChangeDeptEvent.getInstance().send();
        } else if ("/m/oa/customerTransfer/returnTransfer".equals(tag)) {
            SimpleDataBean data = GsonUtil.toBean(response, SimpleDataBean.class);
            // Only a nested data value of exactly "success" counts as a successful return; a parse
            // failure or any other value shows the failure toast and sends no refresh.
            if (data != null && data.getData() != null && "success".equals(data.getData().getData())) {
                ToastUtil.showToast("退回成功");
                RefreshChangeDeptEvent.getInstance().send();
            } else {
                ToastUtil.showToast("退回失败");
            }
        }
    }
}
