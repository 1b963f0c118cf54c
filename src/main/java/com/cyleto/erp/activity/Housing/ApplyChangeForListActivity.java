/*
 * Edits the owner and opener of one house and submits the change in two steps. The screen starts
 * with the current owner and opener names and ids from the intent and keeps editable copies in
 * gsIdC and kpIdC. The selected names are held in tv_xggs and tv_xgkp. Submitting first posts
 * checkHouse. Only when that reply has succeed "1" and data true does OnMessageResponse post
 * changeOwner with the edited owner and opener. A toast then shows the reply's data, and the
 * screen closes on success.
 */
package com.cyleto.erp.activity.Housing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.SeachPersonWindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyChangeForListActivity extends BaseActivity implements BusinessResponse {

    private TextView tv_dqgs;
    private TextView tv_xggs;
    private TextView tv_dqkp;
    private TextView tv_xgkp;
    private TextView tv_submit;
    private ApplyDao applyDao;
    private LinearLayout lay_kaipan;
    private String houseId;
    private String gsId;
    private String kpId;
    /**
     * Working copies of the owner and opener ids, initialised from gsId and kpId and changed only
     * by the picker windows; they are what gets submitted.
     */
    private String gsIdC;
    private String kpIdC;
    SeachPersonWindow seachPersonWindow1;
    SeachPersonWindow seachPersonWindow2;
    private TextView title;
    /**
     * 返回
     */
    private ImageView back;
    private FrameLayout head;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_change_for_list_activity);

        applyDao = new ApplyDao(this);
        applyDao.addResponseListener(this);
        // initView must run before the text is filled in below, because it looks up the TextViews.
        initView();
        houseId = getIntent().getStringExtra("houseId");
        gsId = getIntent().getStringExtra("gsId");
        kpId = getIntent().getStringExtra("kpId");
        gsIdC = gsId;
        kpIdC = kpId;
        String gsN = getIntent().getStringExtra("gsName");
        String kpN = getIntent().getStringExtra("kpName");
        tv_dqgs.setText(gsN);
        tv_xggs.setText(gsN);
        tv_dqkp.setText(kpN);
        tv_xgkp.setText(kpN);
        // With no current opener name, the opener row is hidden. kpIdC still carries the intent's
        // kpId into the submission.
        if (TextUtils.isEmpty(kpN)){
            lay_kaipan.setVisibility(View.GONE);
        }
    }

    private void initView(){
        head = (FrameLayout) this.findViewById(R.id.head);
        head.setPadding(0, Utils.statebar(this), 0, 0);
        back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) this.findViewById(R.id.title);
        title.setText("改盘编辑");

        lay_kaipan = (LinearLayout) findViewById(R.id.lay_kaipan);
        tv_dqgs = (TextView) findViewById(R.id.tv_dqgs);
        tv_xggs = (TextView) findViewById(R.id.tv_xggs);
        tv_dqkp = (TextView) findViewById(R.id.tv_dqkp);
        tv_xgkp = (TextView) findViewById(R.id.tv_xgkp);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_xggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker window is created on first tap with fixed search parameters and
                // reused afterwards, so a selection callback stays bound to one window.
                if (seachPersonWindow1 == null){
                    seachPersonWindow1 = new SeachPersonWindow(ApplyChangeForListActivity.this, true);
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("type", "3");
                    params1.put("attribute", "2");
                    params1.put("isAll", "true");
                    seachPersonWindow1.setMapParm(params1);
                    seachPersonWindow1.setTitle("选择归属人");
                    seachPersonWindow1.setLocalSearch(true);
                    seachPersonWindow1.setPreColorId(R.color.colorPrimaryDark);
                    seachPersonWindow1.setItemClick(new SeachPersonWindow.ItemClick() {
                        @Override
                        public void onClick(String id, String name) {
                            gsIdC = id;
                            tv_xggs.setText(name);
                            seachPersonWindow1.dismiss();
                        }
                    });
                }
                seachPersonWindow1.show();
            }
        });
        tv_xgkp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seachPersonWindow2 == null){
                    seachPersonWindow2 = new SeachPersonWindow(ApplyChangeForListActivity.this, true);
                    HashMap<String, String> params1 = new HashMap<>();
                    params1.put("type", "3");
                    params1.put("attribute", "2");
                    params1.put("isAll", "true");
                    seachPersonWindow2.setMapParm(params1);
                    seachPersonWindow2.setPreColorId(R.color.colorPrimaryDark);
                    seachPersonWindow2.setTitle("选择开盘人");
                    seachPersonWindow2.setLocalSearch(true);
                    // The opener picker has an extra right-hand action that clears the opener. It
                    // sets kpIdC and the shown name to empty, which is then submitted as an empty
                    // opener.
                    seachPersonWindow2.setRightTitle("人员置空", 0);
                    seachPersonWindow2.setRightClick(new SeachPersonWindow.ItemClick() {
                        @Override
                        public void onClick(String id, String name) {
                            kpIdC = "";
                            tv_xgkp.setText("");
                            seachPersonWindow2.dismiss();
                        }
                    });
                    seachPersonWindow2.setItemClick(new SeachPersonWindow.ItemClick() {
                        @Override
                        public void onClick(String id, String name) {
                            kpIdC = id;
                            tv_xgkp.setText(name);
                            seachPersonWindow2.dismiss();
                        }
                    });
                }
                seachPersonWindow2.show();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick from BaseActivity guards against repeated taps sending the check
                // request twice.
                if (!isDoubleClick()){
                    submit();
                }
            }
        });
    }

    private void submit(){
        // Only the owner is required; the opener may be empty.
        if (TextUtils.isEmpty(gsIdC)){
            Utils.showToast("请选择归属人");
        }else {
            // The body is built by string concatenation as {"id":"<houseId>"}, so houseId is
            // inserted without JSON escaping.
            applyDao.post("/m/oa/changeHouseEntry/checkHouse", "{\"id\":\"" + houseId + "\"}");
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Both requests report here, and the reply is routed by URL suffix.
        if (url.endsWith("/m/oa/changeHouseEntry/checkHouse")) {
            if (jo != null && "1".equals(jo.optString("succeed"))) {
                // If checkHouse fails or returns data false, nothing further happens and no
                // message is shown.
                if (jo.optBoolean("data",false)){
                    Map<String, Object> pa = new HashMap<>();
                    Map<String, String> pa1 = new HashMap<>();
                    Map<String, String> pa2 = new HashMap<>();
                    pa1.put("id",gsIdC);
                    pa1.put("name",tv_xggs.getText().toString());
                    pa2.put("id",kpIdC);
                    pa2.put("name",tv_xgkp.getText().toString());
                    // Payload shape:
                    // {"id":houseId,"owner":{"id":gsIdC,"name":...},"openUser":{"id":kpIdC,"name":...}}.
                    // The names are read from the TextViews, so they match what the user sees.
                    pa.put("id", houseId);
                    pa.put("owner", pa1);
                    pa.put("openUser", pa2);
                    applyDao.post("/m/oa/shHouse/changeOwner", GsonUtil.toGsonString(pa));
                }
            }
        }else if (url.endsWith("/m/oa/shHouse/changeOwner")){
            if (jo != null) {
                if ("1".equals(jo.optString("succeed"))){
                    finish();
                }
                // The reply's data text is shown on both success and failure, after finish on
                // success.
                Utils.showToast(jo.optString("data"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar styling is reapplied on each resume, not only once in onCreate.
        setTransparentBar(0, 0, false, 0, 0);
    }
}
