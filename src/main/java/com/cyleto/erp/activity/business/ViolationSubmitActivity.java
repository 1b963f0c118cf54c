/*
 * Shows the deal summary of an earnest record and asks whether it is in breach, then posts the
 * answer as an earnest audit. After layout it posts the process instance id to the earnest view
 * endpoint. setData then fills each label in strList with the value of the field at the same index
 * in strFieldList, taken from the response's shDealReport. Submitting sends flag 1 for the first
 * radio button and 0 otherwise. A reply whose succeed is "1" fires a refresh event and finishes.
 * The map and act fields are shared between requests and cleared before each use.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.CommonUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.fyView.TextViewLayout;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ViolationSubmitActivity extends SubBaseActivity {
    private BusinessDao dao;
    @BindView(R.id.textlayout)
    TextViewLayout textlayout;
    @BindView(R.id.sex_group)
    RadioGroup sex_group;
    @BindView(R.id.radiobutton1)
    RadioButton radiobutton1;
    @BindView(R.id.radiobutton2)
    RadioButton radiobutton2;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Row labels, index-aligned with strFieldList; both arrays hold 11 entries, the first being a
     * section header.
     */
    private String[] strList = {"成交信息---------------------------------------------------------",
            "合同编码：",
            "成交人员：",
            "成交日期：",
            "成交金额（万）："
            ,"面积（密）："
            ,"付款方式："
            ,"买方身份证地址：",
            "买方应收佣金（元）:",
            "卖方身份证地址：",
            "卖方应收佣金（元）：",
    };
    /**
     * Field names read from shDealReport in label order; optString yields an empty string for any
     * key the report lacks.
     */
    private String[] strFieldList = {"成交信息------------","contractSn", "dealUserName", "dealDate", "dealPrice","area","payTypeLabel","buIdAddress","buBrokerage","laIdAddress","laBrokerage"};

    @Override
    protected int onLayoutId() {
        return R.layout.activity_violation_submit;
    }

    private String id;
    private String taskId, processInstanceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The id may be absent; setData then fills it from shEarnest.id in the view response.
        id = getIntent().getStringExtra("id");
        taskId = getIntent().getStringExtra("taskId");
        processInstanceId = getIntent().getStringExtra("processInstanceId");
        dao = new BusinessDao(this);
        dao.addResponseListener(this);
    }

    private void submit() {
        // Both maps are reused, so clearing them drops the processInstanceId left over from the
        // view request.
        map.clear();
        act.clear();
        map.put("id", id);
        // getCheckedRadioButtonId returns -1 when nothing is checked, so no selection is sent as
        // 0, the same as choosing the second button.
        act.put("flag", sex_group.getCheckedRadioButtonId() == R.id.radiobutton1 ? 1 : 0);
        act.put("comment", "");
        act.put("taskId", taskId);
        act.put("procInsId", processInstanceId);
        map.put("act", act);
        dao.post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(map));
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        textlayout.setStyle(0);
        radiobutton1.setText("是");
        radiobutton2.setText("否");
        CommonUtils.setRadioButtonView(this, radiobutton1, sex_group);
        CommonUtils.setRadioButtonView(this, radiobutton2, sex_group);
        map.clear();
        map.put("processInstanceId", processInstanceId);
        // The view request is posted before the submit listener is attached; the id it may supply
        // is needed for a later submit.
        dao.post("/m/oa/shEarnest/view", GsonUtil.toGsonString(map));
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Suffix matching accepts the path whether or not the url includes a host prefix.
        if (url.endsWith("/m/oa/shEarnest/view")) {
            setData(jo);
        } else if (url.endsWith("/m/oa/shEarnest/audit")) {
            // A reply without succeed "1" gives no message and keeps the screen open.
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume, so the title and the detail link are reapplied each time the activity
        // returns to the foreground.
        title.setText("是否违约");
        right_tv.setText("查看详情");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViolationSubmitActivity.this, ShEarnestDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("processInstanceId", processInstanceId);
                startActivity(intent);
            }
        });
    }

    /**
     * Null data, a missing "data" object or a missing shDealReport all fall back to an empty
     * object, so every row then shows an empty value.
     */
    public void setData(JSONObject data) {
        List<String> list = new ArrayList<>();
        JSONObject deJson = new JSONObject();
        if (data == null) {
            data = deJson;
        }
        JSONObject dataJson = data.optJSONObject("data");
        if (dataJson == null) {
            dataJson = deJson;
        }

        if (id == null || "".equals(id)) {
            if (dataJson.optJSONObject("shEarnest") != null) {
                id = dataJson.optJSONObject("shEarnest").optString("id");
            }
        }
        JSONObject shDealReportJson = dataJson.optJSONObject("shDealReport");
        if (shDealReportJson == null) {
            shDealReportJson = deJson;
        }
        for (final String ss : strFieldList) {
            if ("dealDate".equals(ss)){
                // Only dealDate is reformatted through DateUtil with the yyyyMMdd pattern; the
                // other fields are shown raw.
                list.add(DateUtil.convertDate(shDealReportJson.optString(ss),DateUtil.yyyyMMdd));
            }else {
                list.add(shDealReportJson.optString(ss));
            }

        }
        textlayout.setData(strList, list, this);
    }

    /**
     * Raw maps shared by the view and audit requests and serialized with GsonUtil; act is nested
     * inside map under "act".
     */
    Map map = new HashMap();
    Map act = new HashMap();


    protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
}
