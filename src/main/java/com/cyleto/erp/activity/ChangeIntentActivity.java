/*
 * Lets the user edit an agency intention tied to an approval process and resubmit it. The intent
 * bundle supplies the process instance id, which seeds the shared RequestChangeIntentBean. The
 * AddIntentionInfoEditProxyHolder renders the form into flContent and works on that same bean.
 * After layout, a RequestChainUtil chain loads a dictionary list, the intention details and the
 * form task id, and each response fills either the holder or the bean. Submitting checks the
 * holder's conditions and saves the bean through BusinessDao; a successful save refreshes business
 * lists and closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.RequestChangeIntentBean;
import com.cyleto.erp.bean.RequestShIntentionFormBean;
import com.cyleto.erp.bean.ResultShIntentionFormBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.ViewAddCollectIntentionGoldBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.AddIntentionInfoEditProxyHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

/**
 * 代理修改
 */
public class ChangeIntentActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack{
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Built in onLayoutAfter on flContent before the chain starts, because the chain callbacks and
     * submit both call into it.
     */
    public AddIntentionInfoEditProxyHolder holder;
    /**
     * Read from the intent extra "serializableExtra". A null value means the screen cannot start,
     * and both onLayoutBefore and onLayoutAfter branch on it.
     */
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    /**
     * Shared with the holder. The view and form responses fill it here, the holder edits it, and
     * submit sends it as it stands.
     */
    private RequestChangeIntentBean requestBean;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // When the extra is missing, the activity shows a toast and finishes without creating the
        // request bean or the DAO.
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        }else {
            requestBean = RequestChangeIntentBean.create();
            requestBean.setProcessInstanceId(bundleBean.getActProcInsId());
            dao = new BusinessDao(_activity);
            // The DAO reports results back through onApiSuccess, which is how the save response
            // reaches this activity.
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays every result, whatever its request code, to listeners of ActivityResultEvent
        // instead of handling it here.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_change_intent;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("代理修改")
                .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow asks for confirmation before finishing, so a single tap
                        // cannot drop the edits.
                        new ConfirmDialog(_activity)
                                .render("是否退出编辑", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    }
                });
        holder = new AddIntentionInfoEditProxyHolder(_activity,flContent);
        // The holder gets the same bean instance, so its edits and the values filled by the chain
        // land in one object.
        holder.setRequestBean(requestBean);

        if (bundleBean != null) {
            titleView.setRightTxt(getResources().getColor(R.color.theme_color), "查看详情")
                    .setRightTxtClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showShProcessApprovalDetail(_activity, bundleBean
                                    .setTitle("签约详情")
                                    .setHasShowAction(false)
                                    .setFromTag("My")
                            );
                        }
                    });


            // The three requests are queued in order and then started together. Their results come
            // back to onApiSuccessChain, keyed by url.
            RequestChainUtil chainUtil = new RequestChainUtil(_activity);
            chainUtil.setApiChainCallBack(this);
            // This local shadows the requestBean field. It only carries the id and status for the
            // form request and is never handed to the holder.
            RequestShIntentionFormBean requestBean = new RequestShIntentionFormBean();
            requestBean.setId(bundleBean.getId());
            requestBean.setStatus(bundleBean.getVarStatus());

            // The dictionary request sends its type as a GET parameter and may be read from a
            // cache under the same key. The view body is JSON built by string concatenation: an
            // actProcInsId of abc yields {"processInstanceId": "abc"}.
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/common/dict/getDictList")
                    .putGetMap("type","om_shDealReport_type")
                    .setHasReadCache(true,"om_shDealReport_type")
            )
            .put("/m/oa/shIntention/view",
                    "{\"processInstanceId\": " + "\"" + bundleBean.getActProcInsId() + "\"" + "}"
            )
            .put("/m/oa/shIntention/form", GsonUtil.toGsonString(requestBean));
            chainUtil.start();
        }
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Submission goes ahead only when the holder's own validation passes; otherwise
                // nothing is sent.
                if(holder.checkCondition()) {
                    submit();
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String rsp) {
        super.onApiSuccess(url, rsp);
        // Only the save response is acted on here; responses for other urls get no handling beyond
        // the base class.
        if ("/m/oa/shIntention/save".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    /**
     * Sends the shared bean, which by now holds the view and form data plus the holder's edits.
     * The result arrives in onApiSuccess.
     */
    private void submit() {
        dao.shIntentionSave(requestBean);
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean currentRequestInfo) {}
    @Override
    public boolean onApiSuccessChain(String url, String rsp, RequestChainUtil.RequestChainBean currentRequestInfo) {
        // Each branch parses the response for its url. It returns false when the response or its
        // data is null (or, for the dictionary, empty) and true once the data is applied. Any
        // other url returns false.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(rsp, DictTypeBean.class);
            if(bean == null || bean.getData() == null || bean.getData().size() <=0) {
                return false;
            }else {
                holder.setInitData(bean);
                return true;
            }
        }else if ("/m/oa/shIntention/view".equals(url)) {
            ResultShIntentionViewBean bean = GsonUtil.toBean(rsp,ResultShIntentionViewBean.class);
            if(bean == null || bean.getData() == null ) {
                return false;
            }else {
                // Copies the loaded intention into the shared request bean first, then builds a
                // display bean so the holder can show the values back.
                requestBean.convertToSelf(bean.getData());
                //回显
                holder.setReView(ViewAddCollectIntentionGoldBean.convertToSelf(bean));
                return true;
            }
        }else if ("/m/oa/shIntention/form".equals(url)) {
            ResultShIntentionFormBean bean = GsonUtil.toBean(rsp,ResultShIntentionFormBean.class);
            if(bean == null || bean.getData() == null ) {
                return false;
            }else {
                // The form response only contributes the task id, which is stored on the bean that
                // submit later sends.
                requestBean.setTaskId(bean.getData().getTaskId());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String message, Exception e, RequestChainUtil.RequestChainBean currentRequestInfo) {
        // Returns true for every failed request, whatever the url or error code.
        return true;
    }
}
