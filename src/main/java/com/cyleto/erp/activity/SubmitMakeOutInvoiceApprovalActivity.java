/*
 * Lets a user approve or reject an invoice application. The request bean passed in the intent
 * decides the prefilled comment, and the submit button is enabled only while the trimmed comment
 * is non-empty. Pressing submit copies the trimmed comment into the bean and sends it through
 * BusinessDao. A success for the audit URL shows a toast, broadcasts a business refresh and closes
 * the screen.
 */
package com.cyleto.erp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.SubmitMakeOutInvoiceApprovalBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.TitleView;

/**
 * 开票申请-审批
 */
@Deprecated
public class SubmitMakeOutInvoiceApprovalActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private SubmitMakeOutInvoiceApprovalBean requestBean;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The bean must be present in the extra, because onLayoutAfter and submit dereference it
        // and its act without a null check.
        requestBean = (SubmitMakeOutInvoiceApprovalBean) getIntent().getSerializableExtra("serializableExtra");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_submit_make_out_invoice_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("审批", -1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setBgRes(R.mipmap.tab_lan);
        et.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The button state is recomputed on every edit, so a comment made of spaces alone
                // keeps it disabled.
                tvSubmit.setEnabled(et.getText().toString().trim().length() > 0);
            }
        });
        UIUtils.setEtFilters(et, 100);
        // An act flag of "1" prefills the agree text. Any other flag, including null, prefills the
        // disagree text.
        if ("1".equals(requestBean.getAct().getFlag())) {
            et.setText("同意");
        } else {
            et.setText("不同意");
        }
        // Places the cursor after the prefilled text so the user can append to it.
        et.setSelection(et.length());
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

    private void submit() {
        requestBean.getAct().setComment(et.getText().toString().trim());
        dao.saleTicketApplyAudit(requestBean);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the audit URL triggers the toast, refresh and close. Other URLs go no further than
        // the base handler.
        if ("/m/oa/saleTicketApply/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }
}
