/*
 * Shows the details of a deal report. onCreate builds one request bean from the intent's id and
 * processInstanceId, and onResume sends it each time, so the view reloads whenever the screen
 * returns. The reply is parsed with Gson into ResultSignDetailBean and drawn into mainview by
 * InfoViewWrapper, while the header link opens Businesshistory for the same process.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.wrapper.InfoViewWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class DealInfoActivity extends BaseActivity implements BusinessResponse {
    private String id;
    private ImageView back;
    private String processInstanceId;
    private BusinessDao dao;

    private TextView right_tv;
    private TextView titlel;

    private LinearLayout mainview;

    private RequestDealReportViewBean viewBean;
    private InfoViewWrapper infoViewWrapper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.businessinfoactivity);
        processInstanceId = getIntent().getStringExtra("processInstanceId");
        id = getIntent().getStringExtra("id");
        dao = new BusinessDao(this);
        dao.setCanceledOnTouchOutside(false);
        dao.addResponseListener(this);
        // The bean is built once; the process id goes on its act part and the record id on the
        // bean itself.
        viewBean = RequestDealReportViewBean.createRequestBean();
        viewBean.getAct().setProcInsId(processInstanceId);
        viewBean.setId(id);
        findview();
    }

    private void findview() {
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealInfoActivity.this, Businesshistory.class);
                // Businesshistory reads "id", so the process instance id is passed under that key.
                intent.putExtra("id", processInstanceId);
                startActivity(intent);
            }
        });
        mainview = (LinearLayout) findViewById(R.id.mainview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlel = (TextView) findViewById(R.id.title);
        titlel.setText("查看详情");
        LinearLayoutManager linearLayoutManagermaintain = new LinearLayoutManager(this);
        linearLayoutManagermaintain.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // A reply without a bean or with null data shows a retry toast and leaves the current
        // content in place.
        if ("/m/oa/shDealReport/view".equals(url)) {
            ResultSignDetailBean reportViewBean = GsonUtil.toBean(jo.toString(), ResultSignDetailBean.class);
            if (reportViewBean != null && reportViewBean.getData() != null) {
                setdata(reportViewBean);
            } else {
                Utils.showToast("数据请求失败，请稍后重试");
            }

        }
    }

    private void setdata(ResultSignDetailBean bean) {
        // Old views are removed before each render; the wrapper is created once and reused for
        // later replies.
        mainview.removeAllViews();
        if (infoViewWrapper == null) {
            infoViewWrapper = new InfoViewWrapper(this, mainview);
        }
        infoViewWrapper.show(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume rather than once in onCreate, so returning from Businesshistory
        // fetches the report again.
        dao.shDealReportView(viewBean);
    }
}
