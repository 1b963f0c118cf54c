/*
 * Collects the data for a new house viewing (发起带看) and posts it. The HouseDaikanBean passed in as
 * "bean" supplies the house shown at start. Three pickers are opened with startActivityForResult:
 * house (request 200), customer intention (300) and customer (500). Their results fill both the
 * bean and the form, and only results with code 1000 are applied. On submit, isEnableSubmit checks
 * the fields, then submit copies the price range and remarks into the bean and posts it through
 * Dao. OnMessageResponse shows a toast and closes the screen once that post is answered.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.fyActivity.CheckZiDianTypeActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.bean.HouseDaikanBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起带看
 */
public class SendWithLookActivity extends BaseActivity implements BusinessResponse {
    private TextView tv_fy, tv_houseNo;
    private TextView tv_khyx;
    private EditText ed_remark;//备注
    private TextView tv_khxm;//客户姓名
    private EditText ed_phone;//客户电话
    private TextView tv_submit;
    private Dao dao;
    /**
     * Must arrive with house set, because initView reads bean.house immediately.
     */
    HouseDaikanBean bean;
    //期望
    private LinearLayout li_qw;
    private TextView tv_qw;
    private EditText ed_qijia, ed_zhongjia;//期望价格
    /**
     * Holds the customer phone string exactly as the picker returned it.
     */
    private String phoneStr;
    /**
     * Customer id from picker 500; null until a customer is picked. It is sent as shCustomer.id
     * and passed back to the picker as "id" when the picker is opened again.
     */
    private String checkId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendwithlook);
        dao = new Dao(this);
        // Without this registration, server replies would never reach OnMessageResponse.
        dao.addResponseListener(this);
    bean = (HouseDaikanBean) getIntent().getSerializableExtra("bean");
        initView();
    }


    private void initView() {
        tv_fy = (TextView) findViewById(R.id.tv_fy);
        tv_houseNo = (TextView) findViewById(R.id.tv_houseNo);
        tv_khyx = (TextView) findViewById(R.id.tv_khyx);
        ed_remark = (EditText) findViewById(R.id.ed_remark);
        UIUtils.setEtFilters(ed_remark, 100);
        tv_khxm = (TextView) findViewById(R.id.tv_khxm);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        //期望区间
        li_qw = (LinearLayout) findViewById(R.id.li_qw);
        // Hidden until an intention is picked; the request-300 result makes it visible.
        li_qw.setVisibility(View.GONE);
        tv_qw = (TextView) findViewById(R.id.tv_qw);
        ed_qijia = (EditText) findViewById(R.id.ed_qijia);
        ed_zhongjia = (EditText) findViewById(R.id.ed_zhongjia);
        ed_customNo = (TextView) findViewById(R.id.ed_customNo);
        //赋值
        tv_fy.setText(bean.house.sourceName);
        tv_houseNo.setText(bean.house.sn);

        tv_fy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendWithLookActivity.this, WithLookCheckActivity.class);
                intent.putExtra("TAG", 2);
                intent.putExtra("item", 0);
                startActivityForResult(intent, 200);
            }
        });
        tv_khyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendWithLookActivity.this, CheckZiDianTypeActivity.class);
                intent.putExtra("title", "客户意向");
                intent.putExtra("Type", "house_look_intention");
                intent.putExtra("item", 0);
                startActivityForResult(intent, 300);
            }
        });
        tv_khxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendWithLookActivity.this, CustomerSearchActivity.class);
                intent.putExtra("TAG", 1);
                if (checkId != null) {
                    intent.putExtra("id", checkId);
                }
                startActivityForResult(intent, 500);
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true asks for a toast naming the first missing field.
                if (isEnableSubmit(true)) {
                    submit();

                }
            }
        });
    }

    private void submit() {
        // The request carries the phone field's text without line breaks, a null id, the customer as a nested map
        // holding only its id, and a one-item intentionList with the bean.
        Map<String, Object> map = new HashMap<>();
        Map<String, String> customMap = new HashMap<>();
        List<HouseDaikanBean> list = new ArrayList<>();
        map.put("shCustomerPhone", ed_phone.getText().toString().replace("\n", ""));
        map.put("id", null);
        customMap.put("id", checkId);
        map.put("shCustomer", customMap);
        // Both the rent and the sale bounds take the same two inputs as raw strings: entering 100
        // and 200 gives min*=100 and max*=200.
        bean.maxRentPrice = ed_zhongjia.getText().toString();
        bean.minRentPrice = ed_qijia.getText().toString();
        bean.maxSalePrice = ed_zhongjia.getText().toString();
        bean.minSalePrice = ed_qijia.getText().toString();
        bean.remarks = ed_remark.getText().toString();
        list.add(bean);
        map.put("intentionList", list);
        dao.post("/m/oa/houseLook/saveHouseLook", map);
    }

    /**
     * Fields are checked in a fixed order, and the first empty one produces its toast and returns
     * false. It returns true only when the house, intention, remarks, customer, phone and both
     * price fields are all filled.
     */
    private boolean isEnableSubmit(boolean show) {
        boolean b = false;
        // Everything below is nested in this if, so an empty house name returns false with no
        // toast at all.
        if (!"".equals(tv_fy.getText().toString()))
            if ("".equals(tv_khyx.getText().toString())) {
                if (show) ToastUtil.showToast("请选择客户意向");
            } else if ("".equals(ed_remark.getText().toString())) {
                if (show) ToastUtil.showToast("请填写备注信息");
            } else if ("".equals(tv_khxm.getText().toString())) {
                if (show) ToastUtil.showToast("请选择客户");
            } else if ("".equals(ed_phone.getText().toString())) {
                if (show) ToastUtil.showToast("请填写手机号");
            } else if (!"".equals(ed_qijia.getText().toString()) && !"".equals(ed_zhongjia.getText().toString())) {
                b = true;
            } else {
                if (show) ToastUtil.showToast("请填写期望区间");
            }
        return b;
    }

    private TextView ed_customNo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, such as a cancelled picker, are ignored.
        if (resultCode == 1000) {
            if (requestCode == 300) {
                data.getIntExtra("item", -1);
                bean.intention = data.getStringExtra("value");
                bean.intentionLabel = data.getStringExtra("label");
                tv_khyx.setText(bean.intentionLabel);
                if (li_qw.getVisibility() == View.GONE) {
                    li_qw.setVisibility(View.VISIBLE);
                }
                // Only the exact label "求购" switches the caption to an expected sale price in 万;
                // any other label shows an expected rent in 元.
                if ("求购".equals(bean.intentionLabel)) {
                    tv_qw.setText("期望售价(万)");
                } else {
                    tv_qw.setText("期望租金(元)");
                }
            } else if (requestCode == 500) {
                tv_khxm.setText(data.getStringExtra("name"));
                // phoneStr keeps the raw comma-separated string. Only the displayed
                // text is reformatted.
                phoneStr = data.getStringExtra("phone");
                StringBuilder sb = new StringBuilder();
                // With three or more numbers, the last one moves to a new line: "a,b,c" is shown
                // as "a,b,\nc". submit removes that "\n" again before sending.
                String[] phone = data.getStringExtra("phone").split(",");
                if (phone.length >= 3) {
                    for (int i = 0; i < phone.length; i++) {
                        if (i == phone.length - 1) {
                            sb.append("\n" + phone[i]);
                        } else
                            sb.append(phone[i]).append(",");
                    }
                    ed_phone.setText(sb.toString());
                } else ed_phone.setText(phoneStr);
                // ed_customNo is the field declared at the end of the field list, above this
                // method.
                ed_customNo.setText(data.getStringExtra("customNo"));
                checkId = data.getStringExtra("id");

            } else if (requestCode == 200) {
                data.getIntExtra("item", -1);
                // The new house's id, name and number replace those in the bean, so the submitted
                // bean refers to the picked house.
                bean.house.id = data.getStringExtra("id");
                bean.house.sourceName = data.getStringExtra("name");
                bean.house.sn = data.getStringExtra("houseNo");
                tv_fy.setText(bean.house.sourceName);
                tv_houseNo.setText(bean.house.sn);
            }
        }

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the saveHouseLook reply triggers the success toast and closes the screen.
        if (url.equals("/m/oa/houseLook/saveHouseLook")) {
            Toast.makeText(this, "添加带看成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // title is inherited from BaseActivity and is reset on every resume.
        title.setText("发起带看");
    }
}
