/*
 * Screen that sets the sign status of an intention record. onLayoutBefore creates the DAO and
 * reads the item ID and the "id" extra from the intent, and onLayoutAfter requests the
 * "contract_flag" dictionary. When that dictionary returns options, they fill stlSignStatus and
 * only then is the intention detail requested and drawn by the detail holder. Submit sends the
 * first selected option's value with the item ID. A successful audit shows a toast, sends a
 * refresh event tagged with SignManagerActivity.TAG and closes the screen.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestShIntentionAuditContractBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.SignIntentionGoldDetailHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class IntentionGoldSetSignStatusActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvSignStatusTitle)
    CustomTextView tvSignStatusTitle;
    @BindView(R.id.stlSignStatus)
    SelectTypeLayout stlSignStatus;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Draws the record detail inside flContent; it is created in onLayoutAfter, before any request
     * that leads to renderUI is made.
     */
    private SignIntentionGoldDetailHolder detailHolder;
    /**
     * Reports each response back through onApiSuccess or onApiFailure, matched by URL.
     */
    private BusinessDao dao;

    /**
     * Used both to look up the detail and as the ID of the audit request.
     */
    private String itemId;
    private String processInstanceId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // Registered before any request goes out, so no response is missed.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        itemId = getIntentStr("itemId");
        processInstanceId = getIntentStr("id");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_intention_gold_set_sign_status;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("设置签约(意向)", true, false);

        // Must exist before the detail response arrives, so it is built ahead of the dictionary
        // request that starts the chain.
        detailHolder = new SignIntentionGoldDetailHolder(_activity, flContent);

        tvSignStatusTitle.setConcatText("*", -107735);

        // The detail is requested only after this returns options, so the selector is filled
        // before the record is shown.
        dao.getDictList("contract_flag");
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception exception) {
        super.onApiFailure(url, errorCode, tip, exception);

        // Failures of the view and dictionary requests offer a dialog that repeats the same call;
        // an audit failure gets only the base handling.
        if("/m/oa/shIntention/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shIntentionView(itemId, processInstanceId);
                }
            });
        } else if("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getDictList("contract_flag");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String jsonObj) {
        super.onApiSuccess(url, jsonObj);

        if("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypeBean = GsonUtil.toBean(jsonObj, DictTypeBean.class);

            // A null bean, null list or empty list counts as a failure: with zero options the
            // retry dialog is shown instead of an empty selector.
            if(dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0) {
                stlSignStatus.setData(dictTypeBean.getData());

                dao.shIntentionView(itemId, processInstanceId);
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("contract_flag");
                    }
                });
            }
        } else if("/m/oa/shIntention/view".equals(url)) {
            ResultShIntentionViewBean resultBean = GsonUtil.toBean(jsonObj, ResultShIntentionViewBean.class);

            // A response with no data is handled like a failure, with a dialog that re-requests
            // the detail.
            if(resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shIntentionView(itemId, processInstanceId);
                    }
                });
            } else {
                renderUI(resultBean.getData());
            }
        } else if("/m/oa/shIntention/auditContract".equals(url)) {
            ToastUtil.showToast("提交成功");

            // Tells listeners registered under SignManagerActivity.TAG to refresh before this
            // screen closes.
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);

            _activity.finish();
        }
    }

    private void renderUI(ResultShIntentionViewBean.DataBean data) {
        detailHolder.renderUI(data);
    }

    private void submit() {
        // Blocks submission with a toast when nothing is selected.
        if(stlSignStatus.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择客户是否签约");
            return;
        }

        RequestShIntentionAuditContractBean requestBean = new RequestShIntentionAuditContractBean();
        requestBean.setId(itemId);
        // Only the first selected item is sent, and it is cast to Label to read its value.
        requestBean.setSignFlag(((Label) stlSignStatus.getSelectData().get(0)).value);

        dao.shIntentionAuditContract(requestBean);
    }
}
