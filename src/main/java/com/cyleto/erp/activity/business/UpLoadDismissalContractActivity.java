/*
 * Shows the payment photos of a record and lets the user upload termination-contract photos, then
 * submits them as an audit step. It follows the same sequence as the deposit-receipt screen: setup
 * builds the DAO and an empty request, layout fetches the record via shEarnestView, and the view
 * reply fills the gallery, the holder, and the request. The submit button triggers the holder's
 * upload. The upload callback stores the pipe-joined URLs as the contract photo and sends
 * shEarnestAudit. The audit reply broadcasts a refresh and closes the screen.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:上传解约合同
 */

@Deprecated
public class UpLoadDismissalContractActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivl)
    ImageViewLayout ivl;
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * 流程实例id
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    /**
     * Set from the view response; until then the detail action in the title does nothing.
     */
    private String id;
    private String processInstanceId;
    /**
     * 业务dao
     */
    private BusinessDao dao;

    /**
     * 审批bean
     */
    private ApprovalBean bean;
    private AddImageHolder holder;
    /**
     * Its act is created up front, because OnMessageResponse sets act fields without a null check.
     */
    private RequestShEarnestAuditBean requestBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        dao = new BusinessDao(_activity);
        // Registers this activity so replies to both requests reach OnMessageResponse.
        dao.addResponseListener(this);
        requestBean = new RequestShEarnestAuditBean();
        requestBean.setAct(new SHRequestBaseBean.ActBean());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_up_load_dismissal_contract;
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle("上传解约合同", true, false).setRightTxt("查看详情").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(id)) {
                    UIHelper.showEarnesInfo(_activity, processInstanceId, id);
                }
            }
        });
        // Created after layout inflation, because it needs the bound flAddImage container.
        holder = new AddImageHolder(_activity, flAddImage);
        holder.setTitle("上传解约合同");
        holder.setListener(this);
        // Asynchronous; the record id, gallery and holder preload all wait for its reply.
        dao.shEarnestView(processInstanceId);
    }

    @Override
    @SuppressWarnings("all")
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // A null or empty selection only shows a toast and sends nothing.
                if (holder.getSelectPath() == null || holder.getSelectPath().size() == 0) {
                    Utils.showToast("请选择解约合同照片");
                } else {
                    // Starts the holder's upload by request code; the audit itself is sent from
                    // onUpLoadImageSuccess.
                    SubmitImageEvent.getInstance().send(holder.getRequestCode());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is rebroadcast so subscribers outside the activity receive it.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    /**
     * 图片上传回调
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Pipe-joined, e.g. ["x.jpg","y.jpg"] becomes "x.jpg|y.jpg", and stored as the
        // termination-contract photo field.
        requestBean.setDissolutionContractPhoto(TextUtils.join("|", imgUrls));
        dao.shEarnestAudit(requestBean);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/oa/shEarnest/view".equals(url)) {
            bean = GsonUtil.toBean(jo.toString(), ApprovalBean.class);
            // All nested parts must be present; otherwise only the "服务器出错" toast is shown and the
            // request stays without an id.
            if (bean != null && bean.getData() != null && bean.getData().getShEarnest() != null && bean.getData().getPayEarnest() != null) {
                // Preloads the holder with the payment's photos parsed by checkAndAddPhoto.
                holder.setReViewImages(StrOperateUtils.checkAndAddPhoto(bean.getData().getPayEarnest().getPhoto()), true);
                final ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(bean.getData().getPayEarnest().getPhoto());
                // Each tap opens a new preview at the tapped position over the captured list; its
                // button only dismisses the preview.
                ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View v, int value, ArrayList<String> photoList) {
                        final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                        utils.setData(imageUrls, value);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int value) {
                                utils.dismiss();
                            }
                        });
                        utils.show();
                    }
                });
                // The gallery is filled unconditionally here, even when the parsed list is empty.
                ivl.setData(false, imageUrls, _activity);
                id = bean.getData().getShEarnest().getId();
                requestBean.setId(bean.getData().getShEarnest().getId());
                requestBean.getAct().setComment("已提交");
                requestBean.getAct().setFlag("1");
                // Only comment, flag and process id are set on the act here; no task id is set.
                requestBean.getAct().setProcInsId(processInstanceId);
            } else {
                Utils.showToast("服务器出错");
            }
        } else if ("/m/oa/shEarnest/audit".equals(url)) {
            // A refresh is broadcast before finishing, so listeners can reload once the screen
            // closes.
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }
    }
}
