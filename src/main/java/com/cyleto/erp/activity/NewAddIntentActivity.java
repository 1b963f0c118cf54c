/*
 * Lets the user attach a contract photo and an added receipt photo to an existing intention-money
 * approval and submit them. The bundle passed in the intent drives everything: onLayoutBefore
 * reads it, onLayoutAfter loads the current intention through BusinessDao, and onApiSuccess binds
 * the result into the sign holder. Submitting checks the holder's conditions, then uploads the
 * selected images one holder at a time. It does this by posting SubmitImageEvent and waiting for
 * onUpLoadImageSuccess, and it sends the audit request only after the last upload. Both API calls
 * return through onApiSuccess and onApiFailure, which tell them apart by request tag.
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
import com.cyleto.erp.bean.RequestSaveNewIntentBean;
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

public class NewAddIntentActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    private ViewShProcessApprovalDetailBundleBean bundleBean;
    private RequestSaveNewIntentBean requestBean;
    /**
     * Pending image uploads keyed by each holder's request code, so a finished upload can be
     * removed by the code it reports.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap;
    private AddSignWithConfirmIntentionHolder signHolder;
    private BusinessDao dao;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is re-sent through the ActivityResultEvent singleton with its request code,
        // result code and data, so listeners outside this activity receive it too.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Without the bundle the activity shows a toast and finishes, and the other fields stay
        // null. onLayoutAfter relies on that and returns early at its null check.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        } else {
            requestBean = RequestSaveNewIntentBean.create();
            holderMap = new ArrayMap<Integer, AddImageHolder>();
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_add_intent;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        //退出编辑
        titleView.setTitle("追加意向金")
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
        if (bundleBean == null) return;
        signHolder = new AddSignWithConfirmIntentionHolder(_activity, flContent);
        signHolder.setRequestBean(requestBean);
        // The sign holder owns both image holders. Registering them here lets the activity act as
        // the upload listener for each one.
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
                            UIHelper.showShProcessApprovalDetail(_activity, bundleBean.setTitle("签约详情").setHasShowAction(false).setFromTag("My"));
                        }
                    });
            // Loads the intention for this process instance. The response fills the form and
            // supplies the id that the audit request needs.
            dao.shIntentionView("", bundleBean.getActProcInsId());
        }
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit: {
                // Nothing is uploaded or submitted unless the sign holder's own validation passes.
                if (signHolder.checkCondition()) submitPic();

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onApiFailure(String requestTag, String requestContent, String responseContent, Exception e) {
        super.onApiFailure(requestTag, requestContent, responseContent, e);
        if ("/m/oa/shIntention/view".equals(requestTag)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed load shows a confirm dialog whose button repeats the same request,
                    // so the user can retry without leaving.
                    dao.shIntentionView("", bundleBean.getActProcInsId());
                }
            });
        } else if ("/m/oa/shIntention/audit".equals(requestTag)) {
            // restore the holders so the images can be uploaded again
            holderMap.put(signHolder.getAddImage0().getRequestCode(), signHolder.getAddImage0());
            holderMap.put(signHolder.getAddImage1().getRequestCode(), signHolder.getAddImage1());
        }

    }

    @Override
    public void onApiSuccess(String requestTag, String requestContent) {
        super.onApiSuccess(requestTag, requestContent);
        if ("/m/oa/shIntention/view".equals(requestTag)) {

            // A response that fails to parse or has no data is treated like a failure and offered
            // for retry.
            ResultShIntentionViewBean bean = GsonUtil.toBean(requestContent, ResultShIntentionViewBean.class);
            if (bean == null || bean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shIntentionView("", bundleBean.getActProcInsId());
                    }
                });
            } else {
                // The id stored here is sent later by submit(), so the audit is only meaningful
                // after this load has succeeded.
                requestBean.setId(bean.getData().getId());
                signHolder.bindData(bean.getData());
            }
        } else if ("/m/oa/shIntention/audit".equals(requestTag)) {
            ToastUtil.showToast("提交成功");
            // Posts a refresh event so business screens listening for it can reload, then closes
            // this screen.
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }


    private void submitPic() {
        // Earlier uploads removed entries from the map, so both holders are put back before each
        // attempt.
        holderMap.put(signHolder.getAddImage0().getRequestCode(), signHolder.getAddImage0());
        holderMap.put(signHolder.getAddImage1().getRequestCode(), signHolder.getAddImage1());
        Iterator<AddImageHolder> iterator = holderMap.values().iterator();
        while (iterator.hasNext()) {
            AddImageHolder next = iterator.next();
            // A holder with no selected images has its URL list cleared and is dropped. For
            // example, if only the contract image has selections, one upload runs and the receipt
            // photo is sent as an empty joined string.
            if (next.getSelectPath().size() == 0) {
                next.getImgUrls().clear();
                iterator.remove();
            }
        }
        if (holderMap.size() > 0) {
            // Starts the chain by asking the holder at index 0 to upload; each later step is
            // triggered by onUpLoadImageSuccess.
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    private void submit() {
        // URLs are joined with "|"; for example ["a.jpg","b.jpg"] becomes "a.jpg|b.jpg".
        requestBean.setContractPhoto(TextUtils.join("|", signHolder.getAddImage0().getImgUrls()));
        requestBean.setAddReceiptPhoto(TextUtils.join("|", signHolder.getAddImage1().getImgUrls()));
        requestBean.setTaskId(bundleBean.getActTaskId());

        dao.shIntentionAudit(requestBean);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> responseUrls, int requestCode) {

        // Removing the finished code advances the chain: the next remaining holder is asked to
        // upload, and the audit is sent once the map is empty.
        holderMap.remove(requestCode);

        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }
}
