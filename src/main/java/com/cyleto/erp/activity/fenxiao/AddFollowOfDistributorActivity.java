/*
 * Collects a follow-up note and status for one distributor and posts them to
 * /m/oa/distributor/follow. onCreate reads name, pid, bianma and an optional status from the
 * launching Intent, builds the Dao and registers itself before findview wires the inputs. The text
 * watcher filters characters and toggles the submit button, the radio group rewrites status, and
 * the submit click assembles the request body from both. A reply for that path shows a toast,
 * returns result code 1000 and closes the screen.
 */
package com.cyleto.erp.activity.fenxiao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AddFollowOfDistributorActivity extends BaseActivity implements BusinessResponse {

    private String pid;
    private TextView tijiao;
    private String name;
    private RelativeLayout lay_zhuangtai;
    private TextView tv_name;
    private String biaoma;
    private TextView tv_pid;
    private RadioGroup zhuangtai_group;
    private RadioButton check_1, check_2, check_3;
    private EditText ed_genjin_detail;
    /**
     * The default "2" is the same value check_1 selects.
     */
    private String status = "2";
    private String statusLabel = "";//状态文本
    private Dao dao;
    /**
     * These hold the request body and its nested distributor object. Both are cleared and refilled
     * on each submit, so no earlier values carry into the next post.
     */
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> map1 = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        white();
        setContentView(R.layout.add_distributor_genjin_activity);
        name = getIntent().getStringExtra("name");
        pid = getIntent().getStringExtra("pid");
        biaoma = getIntent().getStringExtra("bianma");
        // getStringExtra returns null when the extra is absent, which keeps the default "2".
        status = getIntent().getStringExtra("status") == null ? status : getIntent().getStringExtra("status");
        dao = new Dao(this);
        dao.addResponseListener(this);
        findview();
    }

    private void findview() {
        tv_pid = (TextView) findViewById(R.id.tv_pid);
        tv_name = (TextView) findViewById(R.id.tv_name);
        lay_zhuangtai = (RelativeLayout) findViewById(R.id.lay_zhuangtai);
        tv_name.setText(name);
        tv_pid.setText(biaoma);

        check_1 = (RadioButton) findViewById(R.id.check_1);
        check_2 = (RadioButton) findViewById(R.id.check_2);
        check_3 = (RadioButton) findViewById(R.id.check_3);
        zhuangtai_group = (RadioGroup) findViewById(R.id.zhuangtai_group);

        ed_genjin_detail = (EditText) findViewById(R.id.ed_genjin_detail);

        //提交
        tijiao = (TextView) findViewById(R.id.tijiao);
        // Stays disabled until the note has non-empty text; the watcher below enables it.
        tijiao.setEnabled(false);

        ed_genjin_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When filterCharToNormal changes the text, setText replaces it, which calls
                // afterTextChanged again with the filtered string, so the else branch runs on that
                // second pass. The cursor is then moved to the end of the filtered text.
                if (!Utils.filterCharToNormal(s.toString()).equals(s.toString())) {
                    ed_genjin_detail.setText(Utils.filterCharToNormal(s.toString()));
                    ed_genjin_detail.setSelection(Utils.filterCharToNormal(s.toString()).length());
                } else {
                    // Empty text only greys the background. The click handler re-checks for
                    // emptiness and shows a toast instead of posting.
                    if (ed_genjin_detail.getText().toString().equals("")) {
                        tijiao.setBackgroundResource(R.mipmap.tijiao_hui);
                    } else {
                        tijiao.setBackgroundResource(R.mipmap.tijiao_shixinlan);
                        tijiao.setEnabled(true);
                    }
                }
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_genjin_detail.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入维护详情");
                } else {
                    map.clear();
                    map1.clear();
                    // Body shape: {distributor: {id: pid, status}, details: note text}.
                    map1.put("id", pid);
                    map1.put("status", status);
                    map.put("distributor", map1);
                    map.put("details", ed_genjin_detail.getText().toString());
                    dao.post("/m/oa/distributor/follow", map);
                }
            }
        });

        zhuangtai_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three buttons to status codes 2, 3 and 4; any other id leaves status
                // unchanged.
                switch (checkedId) {
                    case R.id.check_1:
                        status = "2";
                        break;
                    case R.id.check_2:
                        status = "3";
                        break;
                    case R.id.check_3:
                        status = "4";
                        break;

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // title and back are inherited fields, set here again on every resume.
        title.setText("分销商维护");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the follow path is handled. Result code 1000 lets the caller tell a completed
        // submission from the back button, which only calls finish and leaves the default
        // cancelled result.
        if (url.endsWith("/m/oa/distributor/follow")) {
            Utils.showToastView(this, "提交成功");
            setResult(1000);
            finish();
        }
    }
}
