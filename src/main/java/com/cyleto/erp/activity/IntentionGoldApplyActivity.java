/*
 * Reviews one intention record: it shows the record's details, lets the reviewer pick one of two
 * results, requires a remark and, when the "1" result is picked, offers a signing status before
 * submitting the decision. Loading is chained: the contract_flag dictionary is fetched first, and
 * only a non-empty reply triggers the detail request, so the sign-status options are filled before
 * the detail renders. A failed or empty reply opens a confirm dialog that repeats the same
 * request. A successful submission sends a refresh event tagged with SignManagerActivity.TAG and
 * closes the screen.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestShIntentionAuditContractBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.holder.SignIntentionGoldDetailHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

public class IntentionGoldApplyActivity extends SubBaseActivity {


    private BusinessDao dao;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvApplyResultTitle)
    CustomTextView tvApplyResultTitle;
    @BindView(R.id.stlApplyResult)
    SelectTypeLayout stlApplyResult;
    @BindView(R.id.llSignStatusContent)
    LinearLayout llSignStatusContent;
    @BindView(R.id.tvApplyOtherTitle)
    CustomTextView tvApplyOtherTitle;
    @BindView(R.id.etApplyOther)
    EditText etApplyOther;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.stlSignStatus)
    SelectTypeLayout stlSignStatus;
    private SignIntentionGoldDetailHolder detailHolder;
    private ShowPicHolder picHolder;
    private ShowPicHolder picHolder1;
    /**
     * Holds the two result options, values "0" and "1"; submit sends the chosen value as flag, and
     * the selection listener treats "1" as the one that reveals the sign-status section.
     */
    private ArrayList<Label> applyResultList = new ArrayList<>();
    private String itemId;
    private String processInstanceId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        applyResultList.add(new Label().setValue("0").setLabel("驳回"));
        applyResultList.add(new Label().setValue("1").setLabel("同意"));
        // itemId identifies the record in both the view and audit requests; processInstanceId,
        // read from the "id" extra, is used only by the view request.
        itemId = getIntentStr("itemId");
        processInstanceId = getIntentStr("id");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_intention_gold_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("签约审核（意向）", true, false);
        detailHolder = new SignIntentionGoldDetailHolder(_activity, flContent);
        // The remark is capped at 200 characters, and both titles get a red asterisk appended to
        // mark them as required.
        UIUtils.setEtFilters(etApplyOther, 200);
        tvApplyResultTitle.setConcatText("*", 0xFFFE5B29);
        tvApplyOtherTitle.setConcatText("*", 0xFFFE5B29);
        stlApplyResult.setData(applyResultList);
        stlApplyResult.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Choosing the option with value "1" shows the sign-status section; any other
                // choice hides it, which also decides whether submit sends a signFlag.
                UIUtils.setVisibility("1".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, llSignStatusContent);
            }
        });
        //请求状态列表
        dao.getDictList("contract_flag");
    }

    @Override
    @OnClick(R.id.tvSubmit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // super runs for every failure, but only the view and dictionary requests get a retry
        // dialog; a failed submission leaves the form as it is for another tap.
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/shIntention/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shIntentionView(itemId, processInstanceId);
                }
            });
        } else if ("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getDictList("contract_flag");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            // The detail is requested only after sign-status options exist; a null bean or an
            // empty list asks to fetch the dictionary again instead.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                stlSignStatus.setData(bean.getData());
                dao.shIntentionView(itemId, processInstanceId);
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("contract_flag");
                    }
                });
            }
        } else if ("/m/oa/shIntention/view".equals(url)) {
            ResultShIntentionViewBean resultBean = GsonUtil.toBean(data, ResultShIntentionViewBean.class);
            if (resultBean != null && resultBean.getData() != null) {

                // Personal, hideNumber and department are overwritten with empty strings before
                // rendering, so the detail holder never receives the values the server sent for
                // them.
                resultBean.getData().setPersonal("");
                resultBean.getData().setHideNumber("");
                resultBean.getData().setDepartment("");

                renderUI(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shIntentionView(itemId, processInstanceId);
                    }
                });
            }
        } else if ("/m/oa/shIntention/auditContract".equals(url)) {
            ToastUtil.showToast("提交成功");
            // The refresh event is sent before finishing, so the screen registered under
            // SignManagerActivity.TAG can reload its list.
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            _activity.finish();
        }
    }


    private void renderUI(ResultShIntentionViewBean.DataBean data) {
        detailHolder.renderUI(data);
    }

    /**
     * Checks run in order: a result must be chosen, then the trimmed remark must be non-empty,
     * each failure showing its own toast and stopping. For example, choosing "1", typing " ok "
     * and picking a sign status sends id itemId, comment "ok", flag "1" and that status's value as
     * signFlag.
     */
    private void submit() {
        if (stlApplyResult.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择审批结果");
        } else {
            String applyOther = etApplyOther.getText().toString().trim();
            if (TextUtils.isEmpty(applyOther)) {
                ToastUtil.showToast("请输入审批备注");
            } else {
                RequestShIntentionAuditContractBean requestBean = new RequestShIntentionAuditContractBean();
                requestBean.setId(itemId);
                requestBean.setComment(applyOther);
                requestBean.setFlag(((Label) stlApplyResult.getSelectData().get(0)).value);
                // signFlag is set only while the sign-status section is visible and an item in it
                // is chosen; with the "0" result the section is hidden and no signFlag is sent.
                if (llSignStatusContent.getVisibility() == View.VISIBLE) {
                    if (stlSignStatus.getSelectData().size() > 0) {
                        requestBean.setSignFlag(((Label) stlSignStatus.getSelectData().get(0)).value);
                    }
                }
                dao.shIntentionAuditContract(requestBean);
            }
        }

    }
}
