/*
 * Renders one virtual phone entry in a list. The row either shows a number that dials when tapped,
 * or a fetch/refresh button that requests a number from the server through BusinessDao.
 * onLayoutBefore builds the request with the activity's itemId and owner defaults, and
 * onLayoutAfter overrides its fields from the adapter's other data. bindData and both API
 * callbacks go through renderData, which decides what the row shows and starts two timers. One
 * timer hides the number when its effective time ends; the other keeps refresh disabled for
 * requestInterval seconds after each response.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.IntentUtil;
import com.cyleto.erp.Util.MyCountDownTimer;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.CallBusinessPhoneAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.ViewCallBusinessPhoneOtherDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.Collections;

public class CallBusinessPhoneWrapper extends BaseRecyclerViewWrapper<OwnerSecrecyPhoneBean> {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPhoneTitle)
    TextView tvPhoneTitle;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;

    /**
     * Fallback lifetime in seconds, used when the response gives no effective time or it parses to
     * 0.
     */
    private int defaultSecond = 60;
    /**
     * Both timers are created on the first response rendered and reused afterwards.
     */
    private MyCountDownTimer myTimer1, myTimer2;
    private RequestCallBindRecordCheckSecrecyPhoneBean requestBean;
    /**
     * Seconds that the refresh button stays disabled after a response.
     */
    private int requestInterval = 5;
    private BusinessDao dao;
    /**
     * The bean currently shown. renderData swaps a newer response into the adapter's data in its
     * place.
     */
    private OwnerSecrecyPhoneBean item;

    public CallBusinessPhoneWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CallBusinessPhoneWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
        // Defaults are the key from the activity's "itemId" extra and type "1" ("业主").
        // onLayoutAfter may replace them.
        requestBean.setKey(_activity.getIntentStr("itemId"));
        requestBean.setType("1");
        requestBean.setTypeName("业主");
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_call_business_phone;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Type-to-name mapping: "1" is 业主; "2", "9" and "18" are 二手客户; "3", "10", "12", "16" and
        // "17" are 一手客户; "5" is 员工. Any other non-empty type changes the type but keeps the
        // previous name. Empty fields keep their defaults.
        ViewCallBusinessPhoneOtherDataBean otherData = ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData());
        if (otherData != null) {
            if (!TextUtils.isEmpty(otherData.getBusinessPhoneType())) {
                requestBean.setType(otherData.getBusinessPhoneType());
                if ("1".equals(otherData.getBusinessPhoneType())) {
                    requestBean.setTypeName("业主");
                } else if ("9".equals(otherData.getBusinessPhoneType()) || "2".equals(otherData.getBusinessPhoneType()) || "18".equals(otherData.getBusinessPhoneType())) {
                    requestBean.setTypeName("二手客户");
                } else if ("10".equals(otherData.getBusinessPhoneType()) || "3".equals(otherData.getBusinessPhoneType()) || "12".equals(otherData.getBusinessPhoneType()) || "16".equals(otherData.getBusinessPhoneType()) || "17".equals(otherData.getBusinessPhoneType())) {
                    requestBean.setTypeName("一手客户");
                } else if ("5".equals(otherData.getBusinessPhoneType())) {
                    requestBean.setTypeName("员工");
                }
            }
            if (!TextUtils.isEmpty(otherData.getRequestKey())) {
                requestBean.setKey(otherData.getRequestKey());
            }
            if (!TextUtils.isEmpty(otherData.getCommon())) {
                requestBean.setCommon(otherData.getCommon());
            }
            if (!TextUtils.isEmpty(otherData.getFollowFlag())) {
                requestBean.setFollowFlag(otherData.getFollowFlag());
            }
        }
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The title prefix is the owner label when the request is null or of type "1", the staff
        // label for "5", and the customer label otherwise. A non-empty adapter title overrides it.
        // At position 0 with type "1", the title is "业主号码1:".
        String str = requestBean == null || "1".equals(requestBean.getType()) ? "业主号码" : "5".equals(requestBean.getType()) ? "员工号码" : "客户号码";
        if (adapter instanceof CallBusinessPhoneAdapter && !TextUtils.isEmpty(((CallBusinessPhoneAdapter) adapter).getItemTitle())) {
            str = ((CallBusinessPhoneAdapter) adapter).getItemTitle();
        }
        tvPhoneTitle.setText(str.concat(String.valueOf(position + 1)).concat(":"));
        // Here item is this.item itself, so renderData skips the list replacement.
        renderData(item);
    }

    private void renderData(OwnerSecrecyPhoneBean item) {
        // The adapter must be a CallBusinessPhoneAdapter at this point.
        CallBusinessPhoneAdapter businessPhoneAdapter = (CallBusinessPhoneAdapter) adapter;
        // When the adapter is not in business-number mode, the stored virtual number is shown at
        // once, with no timers and no refresh button.
        if (businessPhoneAdapter.getIsBusinessNumber()) {
            if (!this.item.equals(item)) {
                //同一个对象不需要替换
                Collections.replaceAll(adapter.getData(), this.item, item);
                this.item = item;
            }
            // isRequest is set only by the API callbacks, so true means a response or failure has
            // already arrived for this row.
            if (item.getIsRequest()) {
                tvRefresh.setText("刷新");
                if (myTimer1 == null) {
                    myTimer1 = MyCountDownTimer.newInstance().setTimeInterval(1000).setCountDownListener(countDownListener1);
                }
                if (item.getData() != null && !TextUtils.isEmpty(item.getData().getVirtualMobile())) {
                    UIUtils.setVisibility(View.VISIBLE, tvPhone);
                    UIUtils.setVisibility(View.GONE, tvTip, tvRefresh);
                    tvPhone.setText(item.getData().getVirtualMobile());
                    tvTip.setText("该号码已失效！");
                    // An effective time of "30" gives 30 × 1000 = 30000 ms. A missing or zero
                    // value falls back to 60 s.
                    int i = Func.toInt(item.getData().getEffectiveTime());
                    if (i == 0) {
                        i = defaultSecond;
                    }
                    myTimer1.setSumTime(i * 1000);
                    myTimer1.start();
                } else {
                    UIUtils.setVisibility(View.GONE, tvPhone);
                    UIUtils.setVisibility(View.VISIBLE, tvTip, tvRefresh);
                    // A response without a number shows the error tip and the refresh button.
                    tvTip.setText("未知错误！");
                }
                if (myTimer2 == null) {
                    myTimer2 = MyCountDownTimer.newInstance().setSumTime(requestInterval * 1000).setTimeInterval(1000).setCountDownListener(countDownListener2);
                }
                // This restarts on every requested render, so refresh is disabled for 5 s after
                // each response.
                myTimer2.start();
            } else {
                // Before any request, only the "获取" button is shown.
                tvRefresh.setText("获取");
                UIUtils.setVisibility(View.VISIBLE, tvRefresh);
                UIUtils.setVisibility(View.GONE, tvTip, tvPhone);
            }
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvPhone);
            UIUtils.setVisibility(View.GONE, tvTip, tvRefresh);
            tvPhone.setText(item.getData().getVirtualMobile());
            tvTip.setText("该号码已失效！");
        }
    }

    /**
     * Keeps the number visible while it is valid. When time runs out, it hides the number and
     * shows the expired tip set in renderData, plus refresh.
     */
    private MyCountDownTimer.OnCountDownListener countDownListener1 = new MyCountDownTimer.OnCountDownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            UIUtils.setVisibility(View.VISIBLE, tvPhone);
            UIUtils.setVisibility(View.GONE, tvTip, tvRefresh);
        }

        @Override
        public void onFinish() {
            UIUtils.setVisibility(View.GONE, tvPhone);
            UIUtils.setVisibility(View.VISIBLE, tvTip, tvRefresh);
        }
    };
    /**
     * Holds the refresh button disabled until the interval ends. The isEnabled check avoids
     * calling setEnabled on every tick.
     */
    private MyCountDownTimer.OnCountDownListener countDownListener2 = new MyCountDownTimer.OnCountDownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvRefresh.isEnabled()) {
                tvRefresh.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            tvRefresh.setEnabled(true);
        }
    };

    @OnClick({R.id.tvPhone, R.id.tvRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhone:
                // Dials exactly the trimmed text shown in the number view.
                IntentUtil.callPhoneNumber(_activity, ((TextView) view).getText().toString().trim());
                break;
            case R.id.tvRefresh:
                // The dao is created once and registers this wrapper, so onApiSuccess and
                // onApiFailure receive its results.
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(this);
                }
                // Tags the request with this row's position before sending it.
                requestBean.setIndex(String.valueOf(position));
                dao.callBindRecordCheckSecrecyPhone(requestBean);
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String status, String errorMsg, Exception e) {
        super.onApiFailure(url, status, errorMsg, e);
        // Only the secrecy-phone endpoint is handled here.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            // Status "8" with a message shows only a toast and leaves the row as it was. Any other
            // failure renders an empty requested bean, which shows the error tip and refresh.
            if ("8".equals(status) && !TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(errorMsg);
            } else {
                OwnerSecrecyPhoneBean dataBean = new OwnerSecrecyPhoneBean();
                dataBean.setIsRequest(true);
                renderData(dataBean);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            // An unparsable body becomes an empty bean. With no data, the check below renders
            // nothing.
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean == null) {
                dataBean = new OwnerSecrecyPhoneBean();
            }
            dataBean.setIsRequest(true);
            // A final copy is needed so the dialog's click listener can reference it.
            OwnerSecrecyPhoneBean finalDataBean = dataBean;
            if (dataBean.getData() != null) {
                // When a dial-interval tip is present, rendering waits until the single dialog
                // button is tapped.
                if (!TextUtils.isEmpty(dataBean.getData().getDialIntervalTip())) {
                    new ConfirmDialog(_activity).render(dataBean.getData().getDialIntervalTip(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            renderData(finalDataBean);
                        }
                    }).setSingleBtn().show();
                } else {
                    renderData(finalDataBean);
                }
            }
        }
    }
}
