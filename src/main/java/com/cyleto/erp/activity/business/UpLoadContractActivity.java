/*
 * Drives a contract-photo step of a deal. On layout it requests the earnest record for the process
 * instance id passed in the intent. From the response it fills an earnest photo strip and a photo
 * picker. The user then either fires SubmitImageEvent with the picker's request code or sends an
 * audit marked not signed. Network replies arrive in OnMessageResponse keyed by URL, and the view
 * reply sets bean and id, which both buttons and the title's detail link check before acting. A
 * successful audit posts RefreshBusinessEvent, which this activity also receives through EventBus
 * and answers by finishing.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TempDataUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class UpLoadContractActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivl)
    ImageViewLayout ivl;
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.tvSignedContract)
    TextView tvSignedContract;
    @BindView(R.id.tvUnSignContract)
    TextView tvUnSignContract;
    /**
     * Created in onLayoutBefore with this activity as its response listener, so replies to
     * shEarnestView and shEarnestAudit come back through OnMessageResponse.
     */
    private BusinessDao dao;
    private String processInstanceId;
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    private AddImageHolder holder;
    /**
     * Stays null until the view reply is parsed; both buttons check it and its nested earnest
     * record before doing anything.
     */
    private ApprovalBean bean;
    /**
     * Used only by the not-signed path; OnMessageResponse builds its own local request with the
     * same name.
     */
    private RequestShEarnestAuditBean requestBean;
    /**
     * Earnest id from the view reply; while it is null the title's detail link does nothing.
     */
    private String id;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registering is what lets onEventMainThread receive RefreshBusinessEvent, including the
        // one this screen posts after an audit.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the request that the view reply stored under this key, so it does not outlive the
        // screen; unregister pairs with the register call in onCreate.
        TempDataUtil.getInstance().removeData("WriteContractActivity");
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Read here, before onLayoutAfter passes it to shEarnestView and the audit requests reuse
        // it.
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        dao = new BusinessDao(_activity);
        dao.addResponseListener(this);
        requestBean = new RequestShEarnestAuditBean();
        // The act bean is created up front because onClick calls getAct() on it without a null
        // check.
        requestBean.setAct(new SHRequestBaseBean.ActBean());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_up_load_contract;
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle("签署成交合同", true, false).setRightTxt("查看详情")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // id is set only after a complete view reply, so the link opens the
                        // earnest details only once data has loaded.
                        if (!TextUtils.isEmpty(id)) {
                            UIHelper.showEarnesInfo(_activity, processInstanceId, id);
                        }
                    }
                });
        holder = new AddImageHolder(_activity, flAddImage);
        holder.setTitle("成交合同照片");
        holder.setListener(this);
        // Starts the screen's only load; every view that shows data waits for this reply.
        dao.shEarnestView(processInstanceId);
    }

    @OnClick({R.id.tvSignedContract, R.id.tvUnSignContract})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSignedContract:
                // At least one photo must be picked; a null list and an empty list both count as
                // none.
                if (holder.getSelectPath() == null || holder.getSelectPath().size() == 0) {
                    Utils.showToast("请选择成交合同照片");
                } else {
                    if (bean == null || bean.getData() == null || bean.getData().getShEarnest() == null) {
                        Utils.showToast("数据请求错误，请确认网络是否正常");
                    } else {
                        // Does not upload here; it publishes the holder's request code through
                        // SubmitImageEvent for whatever listens for it.
                        SubmitImageEvent.getInstance().send(holder.getRequestCode());
                    }
                }
                break;
            case R.id.tvUnSignContract:
                // Same guard as the signed path, but it leaves the switch early instead of
                // nesting.
                if (bean == null || bean.getData() == null || bean.getData().getShEarnest() == null) {
                    Utils.showToast("数据请求错误，请确认网络是否正常");
                    break;
                }
                requestBean.setId(bean.getData().getShEarnest().getId());
                requestBean.getAct().setProcInsId(processInstanceId);
                // Flag "0" with a "not signed" comment marks this audit; the request prepared in
                // OnMessageResponse uses flag "1" instead.
                requestBean.getAct().setFlag("0");
                requestBean.getAct().setComment("未签署");
                dao.shEarnestAudit(requestBean);
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result, whatever its request code, through ActivityResultEvent so
        // code outside this activity can act on it.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {


    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/oa/shEarnest/view".equals(url)) {
            bean = GsonUtil.toBean(jo.toString(), ApprovalBean.class);
            // All three levels must be present; otherwise only a server-error toast is shown and
            // id stays null, while bean keeps the partial object that the buttons re-check.
            if (bean != null && bean.getData() != null && bean.getData().getShEarnest() != null) {
                if (bean.getData().getShDealReport() != null) {
                    // Preloads the picker with the deal report's photos.
                    holder.setReViewImages(StrOperateUtils.checkAndAddPhoto(bean.getData().getShDealReport().getPhoto()), true);
                    // A separate request is copied field by field from the deal report and stored
                    // in TempDataUtil under the "WriteContractActivity" key, which onDestroy
                    // removes.
                    RequestShEarnestAuditBean requestBean = new RequestShEarnestAuditBean();
                    requestBean.setAct(new SHRequestBaseBean.ActBean());
                    requestBean.setShDealReport(new RequestShEarnestAuditBean.DealReport());
                    requestBean.getShDealReport().setDealUser(new RequestShEarnestAuditBean.UserBean());
                    requestBean.getShDealReport().setSignUser(new RequestShEarnestAuditBean.UserBean());
                    requestBean.setId(bean.getData().getShEarnest().getId());
                    requestBean.getAct().setComment("已保存");
                    requestBean.getAct().setFlag("1");
                    requestBean.getAct().setProcInsId(processInstanceId);
                    requestBean.getShDealReport().setPhoto(bean.getData().getShDealReport().getPhoto());
                    requestBean.getShDealReport().setContractSn(bean.getData().getShDealReport().getContractSn());
                    requestBean.getShDealReport().getDealUser().setId(bean.getData().getShDealReport().getDealUserId());
                    requestBean.getShDealReport().getDealUser().setName(bean.getData().getShDealReport().getDealUserName());
                    // signUser is optional; when it is absent, the nested UserBean stays empty
                    // rather than null.
                    if (bean.getData().getShDealReport().getSignUser() != null) {
                        requestBean.getShDealReport().getSignUser().setId(bean.getData().getShDealReport().getSignUser().getId());
                        requestBean.getShDealReport().getSignUser().setName(bean.getData().getShDealReport().getSignUser().getName());
                    }
                    // The deal date is converted by DateUtil.convertDate using the "yyyy-MM-dd"
                    // pattern before it is stored.
                    requestBean.getShDealReport().setDealDate(DateUtil.convertDate(bean.getData().getShDealReport().getDealDate(), "yyyy-MM-dd"));
                    requestBean.getShDealReport().setDealPrice(bean.getData().getShDealReport().getDealPrice());
                    requestBean.getShDealReport().setArea(bean.getData().getShDealReport().getArea());
                    requestBean.getShDealReport().setPayType(bean.getData().getShDealReport().getPayType());
                    requestBean.getShDealReport().setPayTypeTxt(bean.getData().getShDealReport().getPayTypeLabel());
                    requestBean.getShDealReport().setBuIdAddress(bean.getData().getShDealReport().getBuIdAddress());
                    requestBean.getShDealReport().setBuBrokerage(bean.getData().getShDealReport().getBuBrokerage());
                    requestBean.getShDealReport().setLaIdAddress(bean.getData().getShDealReport().getLaIdAddress());
                    requestBean.getShDealReport().setLaBrokerage(bean.getData().getShDealReport().getLaBrokerage());
                    TempDataUtil.getInstance().saveData("WriteContractActivity", requestBean);
                }
                final ArrayList<String> imageUrls;
                // The listener captures this list, so the preview always shows the photos from
                // this reply and ignores the data argument it is handed.
                imageUrls = StrOperateUtils.checkAndAddPhoto(bean.getData().getShEarnest().getEarnestReturnPhoto());
                ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View view, int option, ArrayList<String> data) {
                        final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                        utils.setData(imageUrls, option);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int i) {
                                utils.dismiss();
                            }
                        });
                        utils.show();
                    }
                });
                ivl.setData(false, imageUrls, _activity);
                // id is assigned last, which turns on the detail link only after the screen has
                // been filled.
                id = bean.getData().getShEarnest().getId();
            } else {
                Utils.showToast("服务器出错");
            }
        } else if ("/m/oa/shEarnest/audit".equals(url)) {
            // Posting the refresh also closes this screen, because onEventMainThread finishes on
            // that same event.
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
        }
    }


    /**
     * MAIN thread mode makes finish run on the UI thread whichever thread sent the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        finish();
    }
}
