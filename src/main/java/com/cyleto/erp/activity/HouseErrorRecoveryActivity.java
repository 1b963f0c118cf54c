/*
 * Shows a form for correcting a house record, with the house number, address and name taken from
 * intent extras. The error type is picked in a SelectLabelDialog. The choice arrives back as a
 * SelectDictTypeEvent on EventBus, which sets both the label and the type value. submit requires a
 * remark and a type, then posts them with the house id to the save endpoint. Any response shows
 * its tip, and the screen closes only when flag is true. The EventBus subscription lasts from
 * onCreate to onDestroy.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseErrorRecoveryActivity extends SubBaseActivity implements BusinessResponse {

    private ImageView back;
    private TextView title;
    private TextView house;
    private TextView houseNo;
    private TextView housekeyName;
    private FrameLayout head;
    private TextView fixtype;
    private TextView zishu;
    private EditText fixresult;
    private TextView commit;
    /**
     * Stays null until a matching selection event arrives, so submit refuses to send until then.
     */
    String type;
    private Dao dao;
    private String houseId;
    /**
     * map and map2 are fields reused on every submit. Each submit overwrites the same keys, so a
     * repeated press sends the latest values.
     */
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> map2 = new HashMap<>();
    private String houseNoStr;
    private String houseStr;
    private String houseName;
    private String propertyValue;


    /**
     * initView uses findViewById results without null checks, so the layout from onLayoutId must
     * be in place once super.onCreate returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new Dao(this);
        dao.addResponseListener(this);
        EventBusUtil.register(this);
        houseId = getIntent().getStringExtra("houseId");
        houseNoStr = getIntent().getStringExtra("houseNoStr");
        houseStr = getIntent().getStringExtra("houseStr");
        houseName = getIntent().getStringExtra("houseName");
        // This extra key is capitalised unlike the others, and the sender has to use exactly the
        // same spelling.
        propertyValue = getIntent().getStringExtra("PropertyValue");
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("房源纠错");
        houseNo = (TextView) findViewById(R.id.houseNo);
        house = (TextView) findViewById(R.id.house);
        housekeyName = (TextView) findViewById(R.id.housekeyName);
        houseNo.setText("编号：" + houseNoStr);
        house.setText(houseStr);
        // A value of "0" masks the name with asterisks. Any other value, null included, shows
        // houseName.
        if ("0".equals(propertyValue)) {
            housekeyName.setText("********");
        } else {
            housekeyName.setText(houseName);
        }
        fixtype = (TextView) findViewById(R.id.fixtype);
        fixresult = (EditText) findViewById(R.id.fixresult);
        zishu = (TextView) findViewById(R.id.zishu);
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        UIUtils.setEtFilters(fixresult, 100);
        // The counter shows length over 100, so 37 characters display as "37/100". It changes only
        // after the first edit, so until then it keeps the layout's text.
        fixresult.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                zishu.setText(s.length() + "/100");
            }
        });
        fixtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(HouseErrorRecoveryActivity.this);
                // The title "纠错类型" has to match the case in onEventMainThread, or the chosen type
                // is never stored.
                dialog.setCurrentLabelType("om_sh_house_error_type", "纠错类型", "");
                dialog.setMulti(false);
                dialog.show();
            }
        });
    }

    private void submit() {

        String fixresultString = fixresult.getText().toString().trim();
        // The remark is checked before the type, so an empty remark is reported even when no type
        // is chosen.
        if (TextUtils.isEmpty(fixresultString)) {
            Toast.makeText(HouseErrorRecoveryActivity.this, "请输入纠错备注", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(type)) {
            Toast.makeText(HouseErrorRecoveryActivity.this, "请选择纠错类型", Toast.LENGTH_SHORT).show();
        } else {
            map.put("remarks",  fixresultString);
            // type holds the value from the last selection event.
            map.put("type", type);
            // For a remark "wrong floor" and type "2", the body is {"remarks":"wrong
            // floor","type":"2","shHouse":{"id":houseId}}.
            map2.put("id", houseId);
            map.put("shHouse", map2);
            dao.post("/m/oa/shHouseErrorRecord/save", map);
        }

    }

    /**
     * Delivered on the main thread, so fixtype can be updated directly. A null title would throw
     * NullPointerException in the string switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {

        switch (event.getTitle()) {
            case "纠错类型":
                fixtype.setText(event.getLabelTxt());
                type = event.getLabelValue();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        ToastUtil.showToast(jo.optString("tip"));
        if (jo.optBoolean("flag")){
            finish();
        }
    }

    /**
     * Balances the register call in onCreate. Without it the bus would keep a reference to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.house_error_recovery_activity;
    }
}
