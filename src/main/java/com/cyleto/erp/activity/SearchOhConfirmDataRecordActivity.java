/*
 * Filter form for sale confirmation records, covering confirming user, confirm date range and data
 * date range. It edits a request bean that arrives in the intent or is created fresh. Fields are
 * prefilled from the bean, each date row opens a picker, and Reset clears only the views. Submit
 * checks both date ranges, writes the fields back into the same bean, posts it through
 * SearchOhConfirmDataRecordEvent, and closes the screen.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.RequestSaleConfirmRecordListBean;
import com.cyleto.erp.event.SearchOhConfirmDataRecordEvent;
import com.cyleto.erp.view.TitleView;

@Deprecated
public class SearchOhConfirmDataRecordActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llConfirmUser)
    LinearLayout llConfirmUser;
    @BindView(R.id.etConfirmUser)
    EditText etConfirmUser;
    @BindView(R.id.llConfirmStartTime)
    LinearLayout llConfirmStartTime;
    @BindView(R.id.tvConfirmStartTime)
    TextView tvConfirmStartTime;
    @BindView(R.id.llConfirmEndTime)
    LinearLayout llConfirmEndTime;
    @BindView(R.id.tvConfirmEndTime)
    TextView tvConfirmEndTime;
    @BindView(R.id.llDataStartTime)
    LinearLayout llDataStartTime;
    @BindView(R.id.tvDataStartTime)
    TextView tvDataStartTime;
    @BindView(R.id.llDataEndTime)
    LinearLayout llDataEndTime;
    @BindView(R.id.tvDataEndTime)
    TextView tvDataEndTime;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Edited in place and sent as is on submit; nothing is written back to it until Submit passes
     * validation.
     */
    private RequestSaleConfirmRecordListBean requestBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = (RequestSaleConfirmRecordListBean) getIntent().getSerializableExtra("serializableExtra");
        if (requestBean == null) {
            // A missing extra is replaced with the bean from
            // RequestSaleConfirmRecordListBean.create(), so the prefill below always has a bean to
            // read.
            requestBean = RequestSaleConfirmRecordListBean.create();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_oh_confirm_data_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("筛选", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        // Each call pairs a start and end text view with the label shown for that range.
        UIUtils.addTextListener(tvConfirmStartTime, tvConfirmEndTime, "确认");
        UIUtils.addTextListener(tvDataStartTime, tvDataEndTime, "数据日期");
        etConfirmUser.setText(requestBean.getUser().getName());
        tvConfirmStartTime.setText(requestBean.getStartConfirmDate());
        tvConfirmEndTime.setText(requestBean.getEndConfirmDate());
        tvDataStartTime.setText(requestBean.getStartDataDate());
        tvDataEndTime.setText(requestBean.getEndDataDate());
    }

    @Override
    @OnClick({R.id.tvReset, R.id.tvSubmit, R.id.llConfirmStartTime, R.id.llConfirmEndTime, R.id.llDataStartTime, R.id.llDataEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llConfirmStartTime:
                // Each date row opens a picker that writes its result into the matching text view.
                Utils.showDatePicker(_activity, tvConfirmStartTime);
                break;
            case R.id.llConfirmEndTime:
                Utils.showDatePicker(_activity, tvConfirmEndTime);
                break;
            case R.id.llDataStartTime:
                Utils.showDatePicker(_activity, tvDataStartTime);
                break;
            case R.id.llDataEndTime:
                Utils.showDatePicker(_activity, tvDataEndTime);
                break;
            case R.id.tvReset:
                // Clears only the on-screen fields; requestBean keeps its old values unless Submit
                // succeeds.
                etConfirmUser.setText("");
                tvConfirmStartTime.setText("");
                tvConfirmEndTime.setText("");
                tvDataStartTime.setText("");
                tvDataEndTime.setText("");
                break;
            case R.id.tvSubmit:
                // Both ranges must pass. && stops after the first failed check, so at most one
                // range is checked and reported per press.
                if (UIUtils.checkTimeAndTip(tvConfirmStartTime, tvConfirmEndTime, "确认")
                        && UIUtils.checkTimeAndTip(tvDataStartTime, tvDataEndTime, "数据日期")) {
                    requestBean.getUser().setName(etConfirmUser.getText().toString().trim());
                    requestBean.setStartConfirmDate(tvConfirmStartTime.getText().toString().trim());
                    requestBean.setEndConfirmDate(tvConfirmEndTime.getText().toString().trim());
                    requestBean.setStartDataDate(tvDataStartTime.getText().toString().trim());
                    requestBean.setEndDataDate(tvDataEndTime.getText().toString().trim());
                    // Sends the same bean instance that arrived in the intent, now updated, then
                    // closes the form.
                    SearchOhConfirmDataRecordEvent.getInstance().send(requestBean);
                    finish();
                }
                break;
        }
    }
}
