/*
 * Lets the signed-in user pick a date and type a reason, then submits them through
 * ApplyDao.commitlizhi. Profile fields come from SpUtil properties on SpHelper.getUser() and are
 * filled once in onCreate, after the views are bound. onResume creates the ApplyDao and registers
 * this activity as its listener. The submit button depends on that, and it can only be tapped
 * after onResume has run. When a response arrives, OnMessageResponse treats it as the submit
 * result, sets result code 1000 and closes the screen.
 */
package com.cyleto.erp.activity.apply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyLizhiActivity extends BaseActivity implements BusinessResponse {
    private TextView tv_zhiwei, tv_bumen, tv_pid, tv_name, tv_ruzhi_date, tv_xuanze_date,tijiao,zishu;
    private RelativeLayout leavedate;
    private EditText ed_yuanyin;
    /**
     * Created lazily in onResume rather than in onCreate, and used by the submit click handler.
     */
    private ApplyDao applyDao;
    private BusinessDao dao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        white();
        setContentView(R.layout.activity_lizhi_apply);
        findview();
        setUserData();

    }

    /**
     * Each lookup passes "" as its default, so a property missing from the stored user shows as
     * empty text rather than failing.
     */
    private void setUserData() {
        tv_name.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        tv_ruzhi_date.setText(SpUtil.getProperty(SpHelper.getUser(), "hireDate", ""));
        tv_bumen.setText(SpUtil.getProperty(SpHelper.getUser(), "officeName", ""));
        tv_pid.setText(SpUtil.getProperty(SpHelper.getUser(), "userNo", ""));
        tv_zhiwei.setText(SpUtil.getProperty(SpHelper.getUser(), "positionName", ""));

    }

    private void findview() {
        tv_zhiwei = (TextView) findViewById(R.id.tv_zhiwei);
        tv_bumen = (TextView) findViewById(R.id.tv_bumen);
        tv_pid = (TextView) findViewById(R.id.tv_pid);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_ruzhi_date = (TextView) findViewById(R.id.tv_ruzhi_date);
        leavedate = (RelativeLayout) findViewById(R.id.leavedate);
        ed_yuanyin = (EditText) findViewById(R.id.ed_yuanyin);
        tv_xuanze_date = (TextView) findViewById(R.id.tv_xuanze_date);
        tijiao=(TextView) findViewById(R.id.tijiao);
        zishu=(TextView)findViewById(R.id.zishu);
        // The 100-character limit set here matches the "/100" shown by the counter below.
        UIUtils.setEtFilters(ed_yuanyin,100);

        leavedate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes its result into tv_xuanze_date, which is the field the submit
                // handler checks and sends.
                Utils.showDatePicker(ApplyLizhiActivity.this, tv_xuanze_date);
            }
        });

        ed_yuanyin.addTextChangedListener(new TextWatcherAdapter() {


            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit from the full text length, so typing 37 characters
                // shows "37/100".
                zishu.setText(ed_yuanyin.getText().length()+"/100");
            }
        });

        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission is blocked with a toast while no date has been picked.
                if (tv_xuanze_date.getText().equals("")){
                    ToastUtil.showToast("请选择离职时间");
                }else {
                    // A picked date D is sent as "D 00:00:00", together with the reason text and
                    // the fixed argument "2".
                    applyDao.commitlizhi(tv_xuanze_date.getText().toString()+" 00:00:00", ed_yuanyin.getText().toString(), "2");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("发起离职申请");
        // The null check keeps repeated resumes from building a second dao and registering this
        // listener twice.
        if (applyDao == null) {
            applyDao = new ApplyDao(this);
            applyDao.addResponseListener(this);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        // Any response other than the user info request is the submit result
        if (url.endsWith("/m/oa/user/getUserInfo"))
    {
        }else {
        Utils.showToastView(ApplyLizhiActivity.this, "申请提交成功");
        // The caller receives result code 1000 when this screen finishes.
        setResult(1000);
        finish();
    }


    }
}
