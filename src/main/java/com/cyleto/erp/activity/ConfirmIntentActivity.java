/*
 * Form for confirming an intention deposit on an approval process. It first loads the intention
 * record by process instance id, which supplies the ids used later. Submitting takes four steps:
 * checkCondition, then shIntentionAuditForm, whose success calls submitPic. submitPic drops image
 * holders with no selection and sends the remaining holders for upload one at a time through
 * SubmitImageEvent. Each onUpLoadImageSuccess removes its holder and triggers the next, and when
 * none remain, submit sends shIntentionAudit with the joined image URLs. holderMap is the shared
 * queue across these steps. An audit failure puts both holders back so that a retry starts over.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestConfirmIntentBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddSignWithConfirmIntentionHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ConfirmIntentActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private AddSignWithConfirmIntentionHolder signHolder;
    private BusinessDao dao;
    /**
     * Keyed by each holder's request code, this map is the queue of holders still to upload.
     * Because ArrayMap orders keys by hash, and an Integer's hash is its value, valueAt(0) picks
     * the lowest code.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap;
    private RequestConfirmIntentBean requestBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result as an event, so the image holders that launched pickers
        // receive their results.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // When the extra is missing, requestBean, holderMap and dao stay null. onLayoutAfter
        // returns right after creating signHolder, before touching any of them.
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        } else {
            requestBean = RequestConfirmIntentBean.create();
            requestBean.setProcessInstanceId(bundleBean.getActProcInsId());
            holderMap = new ArrayMap<>();
            dao = new BusinessDao(_activity);
            // Registers this activity for API callbacks. onApiSuccess and onApiFailure dispatch on
            // the request URL.
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_confirm_intent;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("确认意向金")
                .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();

                    }
                });
        signHolder = new AddSignWithConfirmIntentionHolder(_activity, flContent);
        signHolder.setRequestBean(requestBean);
        if (bundleBean == null) {
            return;
        }
        // Both image holders are queued, and each gets this activity as its upload listener so
        // that onUpLoadImageSuccess can advance the queue.
        holderMap.put(signHolder.getAddImage0().getRequestCode(), signHolder.getAddImage0());
        holderMap.put(signHolder.getAddImage1().getRequestCode(), signHolder.getAddImage1());
        for (Map.Entry<Integer, AddImageHolder> entry : holderMap.entrySet()) {
            entry.getValue().setListener(this);
        }
        if (bundleBean != null) {
            titleView.setRightTxt(getResources().getColor(R.color.theme_color), "查看详情")
                    .setRightTxtClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showShProcessApprovalDetail(_activity,
                                    bundleBean
                                    .setTitle("签约详情")
                                    .setHasShowAction(false));
                        }
                    });
            // Its success sets the id on both bundleBean and requestBean. The submit button relies
            // on bundleBean's id, which is only set after this call succeeds.
            dao.shIntentionView("", bundleBean.getActProcInsId());
        }
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Passing checkCondition sends only the audit form request. The audit itself is
                // sent later, after the images have been handled.
                if (signHolder.checkCondition()) {
                    dao.shIntentionAuditForm(bundleBean.getId());
                }
                break;
        }
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String tip, Exception exception) {
        super.onApiFailure(requestUrl, errorCode, tip, exception);
        // A failed detail load offers a dialog that repeats the same request.
        if ("/m/oa/shIntention/view".equals(requestUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shIntentionView("", bundleBean.getActProcInsId());
                }
            });
        } else if ("/m/oa/shIntention/audit".equals(requestUrl)) {//提交失败，恢复待上传的图片项
            // put replaces any entry with the same key, so holders still queued are not
            // duplicated. The next submit runs them through the removal step again.
            holderMap.put(signHolder.getAddImage0().getRequestCode(), signHolder.getAddImage0());
            holderMap.put(signHolder.getAddImage1().getRequestCode(), signHolder.getAddImage1());
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String responseBody) {
        super.onApiSuccess(requestUrl, responseBody);
        if ("/m/oa/shIntention/view".equals(requestUrl)) {//填充详情信息
            ResultShIntentionViewBean resultBean = GsonUtil.toBean(responseBody, ResultShIntentionViewBean.class);
            // A body that fails to parse or carries no data is treated like a failure and offers
            // the same retry.
            if (resultBean != null && resultBean.getData() != null) {
                bundleBean.setId(resultBean.getData().getId());
                requestBean.setId(resultBean.getData().getId());
                signHolder.bindData(resultBean.getData());
            } else
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shIntentionView("", bundleBean.getActProcInsId());
                    }
                });
        } else if ("/m/oa/shIntention/audit".equals(requestUrl)) {
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }else if ("/m/oa/shIntention/auditForm".equals(requestUrl)){
            submitPic();
        }
    }

    private void submitPic() {//删除不含有图片的，获取的键都是从小到大的
        for (Iterator<AddImageHolder> iterator = holderMap.values().iterator(); iterator.hasNext(); ) {
            AddImageHolder holder = iterator.next();
            // Holders with nothing selected have their URL lists cleared, so submit sends no
            // leftover URLs for them.
            if (holder.getSelectPath().size() == 0) {
                holder.getImgUrls().clear();
                iterator.remove();
            }
        }
        if (holderMap.size() > 0)
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        else//不含图直接提交信息
            submit();
    }

    private void submit() {//合同，原件封装在bean中
        // URLs are joined with "|". For example, ["u1", "u2"] becomes "u1|u2".
        requestBean.setContractPhoto(TextUtils.join("|", signHolder.getAddImage0().getImgUrls()));
        requestBean.setReceiptPhoto(TextUtils.join("|", signHolder.getAddImage1().getImgUrls()));
        requestBean.setTaskId(bundleBean.getActTaskId());
        dao.shIntentionAudit(requestBean);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Each finished upload removes its own holder. The next lowest code is then sent, until
        // the map is empty and submit runs.
        holderMap.remove(requestCode);
        if (holderMap.size() > 0)
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        else//图片都已上传，提交信息
            submit();
    }
}
