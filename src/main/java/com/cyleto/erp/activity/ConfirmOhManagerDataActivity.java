/*
 * Takes a required remark and submits it, together with the date from the "time" intent extra, to
 * confirm report data through BusinessDao. The activity registers itself as the DAO's callback, so
 * onApiSuccess receives the reply. When the reply comes from the validation endpoint, the activity
 * shows a toast, closes itself and broadcasts a ConfirmOhManagerDataEvent.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ConfirmOhManagerDataEvent;
import com.cyleto.erp.view.TitleView;

public class ConfirmOhManagerDataActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvOther)
    TextView tvOther;

    private String time;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The date is sent with " 00:00:00" appended, which turns a date-only value into midnight
        // of that day.
        time = getIntentStr("time");
        dao = new BusinessDao(_activity);
        // Without this registration, onApiSuccess below would never see the validation reply.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_confirm_oh_manager_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("报表数据确认", -1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        UIUtils.setEtFilters(etOther, 200);
    }

    @OnClick({R.id.tvConfirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                String other = etOther.getText().toString().trim();

                // The text is trimmed first, so a remark made only of whitespace counts as empty
                // and blocks the request.
                if (TextUtils.isEmpty(other)) {
                    ToastUtil.showToast("请输入备注！");
                    return;
                }

                // For a time extra of "X", the server receives "X 00:00:00" plus the remark.
                dao.saleConfirmRecordReportDataValidation(time.concat(" 00:00:00"), other);
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Replies from any other URL are left to the superclass handling only.
        if ("/m/ds/saleConfirmRecord/reportDataValidation".equals(url)) {
            ToastUtil.showToast("确认成功");
            // finish() does not stop this method, so the event below is still sent after the
            // screen starts closing.
            finish();

            //发送事件
            ConfirmOhManagerDataEvent.getInstance().send();
        }
    }
}
