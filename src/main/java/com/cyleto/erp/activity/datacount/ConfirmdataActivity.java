/*
 * Report-data confirmation screen. The user types a remark, limited through UIUtils.setEtFilters
 * with 200, and submits it through DateDao together with the time passed in the "time" extra. When
 * the DAO reports a response for the report-data-validation endpoint, a success toast is shown and
 * the screen closes.
 */
package com.cyleto.erp.activity.datacount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DateDao;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmdataActivity extends BaseActivity implements BusinessResponse {


    private EditText confirmd;
    private TextView submit;
    private DateDao dateDao;
    private String selectTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmdataactivity);
        setStatusBar(R.color.blue);
        // initView runs before dateDao exists; the click handler only touches dateDao on click,
        // after onCreate has assigned it.
        initView();
        selectTime = getIntent().getStringExtra("time");
        dateDao = new DateDao(this);
        dateDao.addResponseListener(this);
    }


    private void initView() {
        confirmd = (EditText) findViewById(R.id.confirmd);
        UIUtils.setEtFilters(confirmd, 200);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a non-empty time extra the button does nothing, and no remark is sent.
                if (selectTime != null && !selectTime.equals("")) {
                    String remark = confirmd.getText().toString();
                    dateDao.submitDate(remark, selectTime);
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("报表数据确认");
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        //请求url
        if (url.endsWith("/m/ds/shDataStatistics/reportDataValidation")) {

            Utils.showToastView(this, "提交成功");
            finish();

        }
    }
}
