/*
 * Approval comment screen: it takes a RequestDistributorBillsAuditBean from the intent, prefills
 * the comment with the approve or reject wording based on the action flag, and submits the edited
 * comment through BusinessDao. The inherited API callbacks show and hide the loading dialog. A
 * successful audit response shows a toast, sends a refresh event and closes the screen.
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
import com.cyleto.erp.bean.RequestDistributorBillsAuditBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.TitleView;

/**
 * 审批
 */
@Deprecated
public class SubmitDistributionLoanCommApprovalActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.et)
    EditText et;
    private RequestDistributorBillsAuditBean requestBean;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // Read before the layout is built because onLayoutAfter dereferences requestBean; the
        // extra must be present or that call fails.
        requestBean = (RequestDistributorBillsAuditBean) getIntent().getSerializableExtra("serializableExtra");
        dao = new BusinessDao(_activity);
        // Registering this activity routes request start, success and failure to the
        // SubBaseActivity handlers, which drive the loading dialog.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_submit_distribution_loan_comm_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("审批",-1).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);
        et.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Submit is enabled only while the trimmed comment is non-empty; for example,
                // three spaces leave it disabled.
                tvSubmit.setEnabled(et.getText().toString().trim().length() > 0);
            }
        });
        UIUtils.setEtFilters(et,100);

        // Only a flag of "1" prefills the approve text; any other value, null included, prefills
        // the reject text. The setText also fires the watcher above, which enables Submit.
        if ("1".equals(requestBean.getAct().getFlag())){
            et.setText("同意");
        }else {
            et.setText("不同意");
        }
        // Moves the cursor to the end of the prefilled text.
        et.setSelection(et.length());
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    /**
     * 提交审批
     */
    private void submit() {
        // The trimmed comment is written into the same bean from the intent, which is then sent.
        requestBean.getAct().setComment(et.getText().toString().trim());
        dao.distributorBillsAudit(requestBean);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // super hides the loading dialog first; only a response for the audit path shows the
        // toast, refreshes and finishes.
        super.onApiSuccess(url, data);
        if ("/m/om/distributorBills/audit".equals(url)){
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }
}
