/*
 * Records a follow-up note for one distributor: the screen shows the name passed in the intent,
 * keeps a live character counter for the note field, and on submit sends the note with the
 * distributor id from the intent through BusinessDao. The request bean and the DAO are built on
 * the first tap and reused afterwards. When the follow endpoint reports success, the screen closes
 * and broadcasts a refresh event tagged with this class's simple name.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.RequestAddDistributorFollowBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.TitleView;

public class AddDistributorFollowActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private RequestAddDistributorFollowBean requestBean;
    private BusinessDao dao;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_distributor_follow;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("添加维护",true,false);
        tvName.setText(getIntentStr("name"));
        UIUtils.setEtFilters(etOther,100);
        // Sets the counter before any typing. It counts trimmed characters, so "  ab " shows
        // "2/100".
        tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/").concat("100"));
        etOther.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Recounts from the field's current trimmed text rather than from s, so leading
                // and trailing spaces never add to the count.
                tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/").concat("100"));
            }
        });

    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvSubmit:
                // Built once and reused, so a retry after a failed call sends the same bean with
                // only the details replaced.
                if (null == requestBean){
                    requestBean = RequestAddDistributorFollowBean.create();
                    requestBean.getDistributor().setId(getIntentStr("id"));
                }

                // The null check ensures the callback is registered only once, however many times
                // submit is tapped.
                if (null == dao){
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(this);
                }

                String remark = etOther.getText().toString().trim();
                // Checked after the setup above, so a blank note still leaves the bean and DAO
                // ready for the next tap.
                if (TextUtils.isEmpty(remark)){
                    ToastUtil.showToast("请输入维护内容");
                    return;
                }

                requestBean.setDetails(remark);

                dao.distributorFollowFollow(requestBean);
                break;
        }
    }

    @Override
    public void onApiSuccess(String api, String responseStr) {
        super.onApiSuccess(api, responseStr);
        // Reacts only to this endpoint's path, leaving any other API results to the base class.
        if ("/m/oa/distributorFollow/follow".equals(api)){
            ToastUtil.showToast("维护成功");
            finish();

            RefreshAdapterEvent.getInstance().send(AddDistributorFollowActivity.class.getSimpleName());
        }
    }
}
