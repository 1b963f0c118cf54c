/*
 * Submits a focus request for one house with a required reason. It shows the house number,
 * description and key holder from intent extras, with the key holder masked when PropertyValue is
 * "0". A 100-character limit and a live counter apply to the reason. Submitting posts
 * {"remarks":..., "house":{"id":houseId}} through Dao, and OnMessageResponse toasts the result and
 * closes on success.
 */
package com.cyleto.erp.activity.Housing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Estate;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyFocusActivity extends BaseActivity implements BusinessResponse {

    private EditText remark;
    private TextView submit;
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> map2 = new HashMap<>();
    private Dao housingDao;
    private TextView houseNo;
    private TextView house;
    private String houseNoStr;
    private String houseStr;
    private String houseName;
    private String propertyValue;
    private TextView housekeyName;
    private String id;
    private String houseId;
    private int type;
    /**
     * 字数
     */
    private TextView zishu;
    /**
     * 跟进
     */
    private TextView genjin;
    /**
     * 编号
     */
    private TextView bianhao;
    private Estate estate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_focus_activity);
        // housingDao is null on first creation here, so the Dao is always created and this
        // activity registered for its responses.
        if (housingDao == null) {
            housingDao = new Dao(this);
            housingDao.addResponseListener(this);
        }
        houseId = getIntent().getStringExtra("houseId");
        houseNoStr = getIntent().getStringExtra("houseNoStr");
        houseStr = getIntent().getStringExtra("houseStr");
        houseName = getIntent().getStringExtra("houseName");
        propertyValue = getIntent().getStringExtra("PropertyValue");
        remark = (EditText) findViewById(R.id.remark);
        submit = (TextView) findViewById(R.id.submit);
        houseNo = (TextView) findViewById(R.id.houseNo);
        house = (TextView) findViewById(R.id.house);
        housekeyName = (TextView) findViewById(R.id.housekeyName);
        zishu = (TextView) findViewById(R.id.zishu);
        houseNo.setText("编号："+houseNoStr);
        house.setText(houseStr);
        // "0" hides the key holder name behind asterisks; any other value, including null, shows
        // houseName.
        if ("0".equals(propertyValue)) {
            housekeyName.setText("********");
        } else {
            housekeyName.setText(houseName);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(remark.getText().toString())){
                    Utils.showToast("请填写申请理由");
                }else {
                    // map and map2 are fields reused across taps, so each submit overwrites the
                    // same keys rather than building new maps.
                    map.put("remarks", remark.getText().toString());
                    map2.put("id", houseId);
                    map.put("house", map2);
                    housingDao.post("/m/oa/shHouseFocusApply/ajaxSave", map);
                }
            }
        });
        // Caps the reason at 100 characters to match the "/100" counter below.
        UIUtils.setEtFilters(remark, 100);

        remark.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every edit, e.g. "12/100" once 12 characters are
                // typed.
                zishu.setText(s.length() + "/100");
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Every response is treated as the reply to the save request; anything other than succeed
        // "1" shows error_desc and keeps the screen open.
        if (jo.optString("succeed").equals("1")) {
            ToastUtil.showToast("提交成功");
            finish();
        } else {
            ToastUtil.showToast(jo.optString("error_desc"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // title and back are not declared in this class, so they come from BaseActivity; they are
        // set on each resume.
        title.setText("聚焦申请");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
