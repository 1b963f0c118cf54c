/*
 * Renders one person in a communication record user list, with an avatar and a highlighted name,
 * and starts a call when the call button is tapped. A tap either dials the mobile directly or,
 * when the adapter's extra data is open and the number has 11 characters, goes through
 * CallBusinessPhoneDialog. If that dialog has no phone content yet, the row queues a
 * checkSecrecyPhone request on a RequestChainUtil. The success and failure callbacks fill
 * secrecyPhoneBeans and intervalTip, and the completion listener then shows the dialog, behind a
 * confirm dialog when a tip came back. A logout event or a failure message stops the dialog from
 * appearing.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.IntentUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.ResultCommunicationRecordUserListBean;
import com.cyleto.erp.bean.ViewCommunicationRecordUserListOtherData;
import com.cyleto.erp.event.LogoutEvent;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicationRecordUserListWrapper extends BaseRecyclerViewWrapper<ResultCommunicationRecordUserListBean.DataBean> implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * item is the row bound last, and taps act on it.
     */
    private ResultCommunicationRecordUserListBean.DataBean item;
    /**
     * requestItem is the row captured when a secrecy-phone request started.
     */
    private ResultCommunicationRecordUserListBean.DataBean requestItem;
    private ViewCommunicationRecordUserListOtherData otherData;

    /**
     * Set by LogoutEvent and never reset in this class, so after a logout this wrapper shows no
     * business phone dialog.
     */
    private boolean isLogout;
    /**
     * Set when a code 8 failure message is shown. The next completion or dialog attempt consumes
     * it and returns without showing anything.
     */
    private boolean isShowTip;
    private RequestChainUtil chainUtil;

    /**
     * Responses are collected here with the newest at index 0, and the list is cleared before each
     * new request.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans;
    /**
     * Holds the dial interval tip from the last successful response. It is cleared when the user
     * confirms the tip dialog.
     */
    private String intervalTip;

    public CommunicationRecordUserListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommunicationRecordUserListWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Events are received only while attached, so a logout posted while this row is detached
        // does not set isLogout.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_communication_record_user_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tvCall.setSelected(true);

        // The list and otherData are set once per wrapper after layout. bindData and onClick
        // therefore rely on the adapter's extra data being present at that point.
        secrecyPhoneBeans = new ArrayList<>();
        otherData = (ViewCommunicationRecordUserListOtherData) adapter.getOtherData();
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        String photo = "";
        // An empty or null photo is passed as an empty string instead of going through handleUrl.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            photo = StrOperateUtils.handleUrl(item.getPhoto());
        }
        int defaultAvatar;
        // Gender "1" selects the boy avatar. Any other value, including null, selects the girl
        // avatar, which is used both as placeholder and as error image.
        if ("1".equals(item.getGender())) {
            defaultAvatar = R.drawable.img_default_boy_avatar;
        } else {
            defaultAvatar = R.drawable.img_default_gril_avatar;
        }
        ImageLoadUtil.loadAvatar(_activity, ivAvatar, photo, defaultAvatar, defaultAvatar);
        tvName.setText(UIUtils.handleSearchKey(item.getName(), otherData.getSearchKey()));
    }

    @OnClick({
            R.id.tvCall
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCall:
                // A row with an empty id ignores the tap.
                if (!TextUtils.isEmpty(item.getId())) {
                    // The id is compared with the signed-in user's stored user_id, default empty.
                    // When they match, a toast is shown instead of a call.
                    if (SpUtil.getProperty(SpHelper.getUser(), "user_id", "").equals(item.getId())) {
                        ToastUtil.showToast("不能给自己拨打电话哟~");
                        return;
                    }
                    // The business route needs the open flag and exactly 11 characters. For
                    // example, a 10-character mobile is dialled directly.
                    if (otherData.isOpen() && StrOperateUtils.handleEmptyData(item.getMobile(), "").length() == 11) {
                        showCallBusinessPhoneDialog();
                    } else {
                        IntentUtil.callPhoneNumber(_activity, item.getMobile());
                    }
                }
                break;
        }
    }

    private void showCallBusinessPhoneDialog() {
        if (TextUtils.isEmpty(item.getMobile())) {
            ToastUtil.showToast("没有可拨打电话！");
        } else {
            // The current user's own mobile must be stored before any business call is placed.
            if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
                ToastUtil.showToast("联系号码为空，请完善个人信息");
                return;
            }

            // When the dialog already holds phone content, it is shown again without a new
            // request. The logout and tip flags still suppress it, and the tip flag is consumed.
            if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
                if (isLogout || isShowTip) {
                    isShowTip = false;
                    return;
                }
                CallBusinessPhoneDialog.getInstance(_activity)
                        .setBusinessPhoneType("5")
                        .setRequestKey(item.getId())
                        .setOwnerName(item.getName())
                        .show();
            } else {
                // The chain is created once and reused. Its listener reads the item captured when the
                // request was started, so it uses the row that was tapped.
                if (chainUtil == null) {
                    chainUtil = new RequestChainUtil(_activity);
                    chainUtil.setAddRequestFailureUrl(false);
                    chainUtil.setApiChainCallBack(this);
                    chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                        @Override
                        public void onRequestComplete(String requestFlag) {
                            if (isLogout || isShowTip) {
                                isShowTip = false;
                                return;
                            }
                            // The row is captured as final, so a later confirm tap uses the
                            // requested row even if requestItem changes meanwhile.
                            final ResultCommunicationRecordUserListBean.DataBean target = requestItem;
                            if (!TextUtils.isEmpty(intervalTip)) {
                                new ConfirmDialog(_activity).render(intervalTip, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intervalTip = null;
                                        CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("5").setRequestKey(target.getId())
                                                .setOwnerName(target.getName())
                                                .createBusinessPhoneContent(secrecyPhoneBeans)
                                                .setIsBusinessNumber(true)
                                                .show();
                                    }
                                }).setSingleBtn().show();
                            } else {
                                CallBusinessPhoneDialog.getInstance(_activity).setBusinessPhoneType("5").setRequestKey(target.getId())
                                        .setOwnerName(target.getName())
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }
                    });
                }
                // Results from an earlier tap are dropped, and the tapped row is recorded before
                // the request is queued.
                secrecyPhoneBeans.clear();
                requestItem = item;

                RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                requestBean.setKey(item.getId());
                requestBean.setType("5");
                requestBean.setTypeName("员工");
                requestBean.setIndex("0");
                // The request body is the JSON form of this person's id with type "5", a type name
                // and index "0".
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/om/callBindRecord/checkSecrecyPhone").setRequestStr(GsonUtil.toGsonString(requestBean)));

                chainUtil.start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        isLogout = true;
    }

    /**
     * Nothing needs preparing when a request starts.
     */
    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean bean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String result, RequestChainUtil.RequestChainBean bean) {
        // Only the checkSecrecyPhone response is handled. With a virtual mobile, the parsed bean
        // goes to index 0 marked as requested. Without data or a virtual mobile, an empty
        // requested bean goes there instead, so each handled response adds exactly one entry.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean secrecyPhoneBean = GsonUtil.toBean(result, OwnerSecrecyPhoneBean.class);
            if (secrecyPhoneBean != null && secrecyPhoneBean.getData() != null) {
                intervalTip = secrecyPhoneBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(secrecyPhoneBean.getData().getVirtualMobile())) {
                    secrecyPhoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, secrecyPhoneBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            } else {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);
                secrecyPhoneBeans.add(0, phoneBean);
            }
        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorNumber, String msg, Exception e, RequestChainUtil.RequestChainBean bean) {
        // A code "8" failure with a message shows the message and sets isShowTip, so the next
        // completion or dialog attempt returns without showing anything. Any other failure adds an
        // empty requested bean, as a response without data does.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url) && "8".equals(errorNumber) && !TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);
            secrecyPhoneBeans.add(0, phoneBean);
        }
        return true;
    }
}
