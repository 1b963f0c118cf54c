/*
 * Shows a third-party sign-off record and submits whether the customer signed. Setup builds a
 * BusinessDao that reports back to this activity and a view request keyed by the intent's
 * "itemId". The calls are chained: the "contract_flag" dictionary loads first and fills the status
 * selector, and only then is the record view requested and rendered. Each failed or empty load
 * offers a dialog that repeats the same request. Confirm sends the first selected option with the
 * record's id. On success the activity refreshes the SignManagerActivity list and closes.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.RequestShIntentionAuditThirdContractBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.SignThirdDetailHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class SignThirdSetSignStatusActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.stlSignStatus)
    SelectTypeLayout stlSignStatus;
    @BindView(R.id.tvSignStatusTitle)
    CustomTextView tvSignStatusTitle;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Created in onLayoutBefore; its responses arrive in onApiSuccess and onApiFailure and are
     * told apart by request url.
     */
    private BusinessDao dao;
    private SignThirdDetailHolder detailHolder;
    /**
     * Built once, so every retry of the view request sends the same id.
     */
    private RequestDealReportViewBean requestBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registering this activity is what routes the dao's results into the two callback methods
        // below.
        dao.addApiCallBack(this);

        requestBean = RequestDealReportViewBean.createRequestBean();
        requestBean.setId(getIntentStr("itemId"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sign_third_set_sign_status;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("签约审核（签三方）", true, false);

        detailHolder = new SignThirdDetailHolder(_activity, flContent);

        // Passes an asterisk and an ARGB color to the status title to mark the choice as needed.
        tvSignStatusTitle.setConcatText("*", 0xfffe5b29);

        // Only the dictionary is fetched here; the record view waits until the options have
        // arrived (see onApiSuccess).
        dao.getDictList("contract_flag");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Each failed load gets a dialog whose confirm repeats that same request. A failed submit
        // only gets the base-class handling.
        if ("/m/oa/shDealReport/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shDealReportView(requestBean);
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
        if ("/m/oa/shDealReport/view".equals(url)) {
            ThirdFromDetailBean detailBean = GsonUtil.toBean(data, ThirdFromDetailBean.class);
            // A body that fails to parse or has no data is treated like a failure and gets the
            // same retry dialog.
            if (detailBean != null && detailBean.getData() != null) {
                renderUI(detailBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shDealReportView(requestBean);
                    }
                });
            }
        } else if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            // An empty option list also counts as a failure, so the record is never loaded while
            // the selector has nothing to choose.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                stlSignStatus.setData(bean.getData());

                // Requested only after the selector is filled, which keeps the order dictionary
                // first, then record.
                dao.shDealReportView(requestBean);
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("contract_flag");
                    }
                });
            }
        } else if ("/m/oa/shDealReport/auditThirdContract".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Tells the screen registered under SignManagerActivity.TAG to reload its list before
            // this screen closes.
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            _activity.finish();
        }
    }

    /**
     * Set only by renderUI. While it is null the confirm button does nothing, so a submit before
     * the record loads is dropped silently.
     */
    private ThirdFromDetailBean.DataBean data;

    private void renderUI(ThirdFromDetailBean.DataBean data) {
        ResultShDealReportBean shDealReport = data.getShDealReport();
        // A missing report is replaced by an empty bean, so the remarks text and the id read on
        // confirm never hit null. A submit then sends whatever id that empty bean holds.
        if (shDealReport == null) {
            shDealReport = new ResultShDealReportBean();
            data.setShDealReport(shDealReport);
        }
        this.data = data;
        // The detail holder reads which screen shows it (as SignApplyActivity hands on).
        data.setFormTag(getClass().getSimpleName());
        // Empty remarks show as "-".
        tvOther.setText(StrOperateUtils.handleEmptyData(shDealReport.getRemarks(), "-"));

        detailHolder.renderUI(data);
    }

    @OnClick(R.id.tvConfirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // A choice is required; with none selected, a toast is shown and nothing is sent.
                if (stlSignStatus.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择客户是否签约");
                    return;
                }
                if (data != null) {
                    RequestShIntentionAuditThirdContractBean bean = RequestShIntentionAuditThirdContractBean.create();
                    bean.setId(data.getShDealReport().getId());
                    if (stlSignStatus.getSelectData().size() > 0) {
                        // Only the first selected option is sent; its value becomes the sign flag.
                        bean.setSignFlag(((Label) stlSignStatus.getSelectData().get(0)).value);
                    }
                    dao.shDealReportAuditThirdContract(bean);
                }
                break;
        }
    }
}
