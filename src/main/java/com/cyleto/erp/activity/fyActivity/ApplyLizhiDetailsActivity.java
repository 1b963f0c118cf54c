/*
 * Shows one resignation approval record and lets the current approver agree or disagree. onCreate
 * posts the business id and process instance id to a detail endpoint. OnMessageResponse parses the
 * reply into an ApplyLiZhiBean, fills the text rows and, by the record's status, picks which
 * confirmation controls, commission fields and buttons appear. Agree runs checkBitian and then
 * submit, disagree submits at once, and a reply on the audit URL closes the screen with result
 * 1000. The status string and the tag flag are set by the reply and by listeners, and read later
 * by validation.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.apply.ApplyDetailsBaseActivity;
import com.cyleto.erp.activity.apply.ApplyDetailsFollowActivity;
import com.cyleto.erp.bean.ApplyLiZhiBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.UploadDao;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyLizhiDetailsActivity extends ApplyDetailsBaseActivity implements BusinessResponse {
    private TextViewLayout textViewLayout;
    /**
     * Row values for textViewLayout, appended in a fixed order by OnMessageResponse and handed to
     * setData together with lizhiText.
     */
    List<String> content = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Starts empty, so the status comparisons in checkBitian match nothing until the detail reply
     * sets it.
     */
    private String status = "";
    private ApplyLiZhiBean liZhiBean;
    private RelativeLayout lay_3,lay_4;
    private UploadDao uploadDao;
    /**
     * 1 once the visible confirmation control is ticked or chosen, 0 when check_1 is unticked;
     * checkBitian requires 1 whenever lay_2 or lay_21 is visible.
     */
    int tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_lizhi_details);
        setStatusBar(R.color.white);
        dao = new Dao(this);
        // The listener is registered before the post so the detail reply reaches
        // OnMessageResponse.
        dao.addResponseListener(this);
        // Audit endpoint; OnMessageResponse compares incoming urls with it to recognise a finished
        // approval.
        URL = "/m/oa/desert/audit";
        Intent intent = getIntent();
        businessId = intent.getStringExtra("id");
        id = intent.getStringExtra("processInstanceId");
        taskId = intent.getStringExtra("taskId");
        type = intent.getStringExtra("TYPE");
        // The shared maps are cleared before building the detail body, which becomes {id:
        // businessId, act: {procInsId: processInstanceId}}.
        map.clear();
        map1.clear();
        // Views are bound before the request is sent, because the reply configures them.
        initView1();
        map.put("id",businessId);
        map1.put("procInsId",id);
        map.put("act",map1);
        dao.post(Utils.SERVER_PRODUCTION+ApplyDetailsFollowActivity.URL[4],map);

        //图片上传类
        uploadDao = new UploadDao(this);
        // Upload callbacks are routed to this activity as well.
        uploadDao.addResponseListener(this);
    }
    private void initView1(){
        initView();

        textViewLayout = (TextViewLayout) findViewById(R.id.text_layout);
        jindu = (TextView) findViewById(R.id.right_tv);
        jindu.setVisibility(View.VISIBLE);
        jindu.setOnClickListener(this);
        lay_2 = (RelativeLayout) findViewById(R.id.lay_2);
        lay_21 = (RelativeLayout) findViewById(R.id.lay_21);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        lay_3 = (RelativeLayout) findViewById(R.id.lay_3);
        lay_1 = (RelativeLayout) findViewById(R.id.lay_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_21 = (TextView) findViewById(R.id.tv_21);
        check_1 = (CheckBox) findViewById(R.id.check_1);
        radio_1 = (RadioButton) findViewById(R.id.radio_1);
        radio_2 = (RadioButton) findViewById(R.id.radio_2);
        yongjin = (TextView) findViewById(R.id.yongjin);
        bili = (EditText) findViewById(R.id.bili);
        last_work_date = (TextView) findViewById(R.id.last_work_date);
        agree = (TextView) findViewById(R.id.agree);
        disagree = (TextView) findViewById(R.id.disagree);
        lay_4 = (RelativeLayout) findViewById(R.id.lay_4);
        check_1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//选中
                    tag = 1;
                } else {//取消
                     tag = 0;
                }
            }
        });
        agree.setOnClickListener(this);
        disagree.setOnClickListener(this);
        lay_3.setOnClickListener(this);

        // Tapping lay_1 opens a date picker that writes into last_work_date, which checkBitian
        // requires to be non-empty.
        lay_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(ApplyLizhiDetailsActivity.this,last_work_date);
            }
        });
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lay_3:
                // Opens AppointActivity to pick the commission recipient; the pick comes back in
                // onActivityResult under request code 1000.
                Intent intent = new Intent(ApplyLizhiDetailsActivity.this,AppointActivity.class);
                intent.putExtra("type","yongjin");
                intent.putExtra("title","佣金分配");
                startActivityForResult(intent,1000);
                break;
            case R.id.agree:
                // Agree submits "1" only after checkBitian reports no problem; disagree submits
                // "0" with no validation.
                if (!checkBitian()) {
                    submit(false,"1",true);
                }
                break;
            case R.id.disagree:
                submit(false,"0",true);
                break;
        }
    }

    /**
     * Returns true when a check fails, after showing that check's message, and false when the
     * approval may go ahead; checks run in order and stop at the first failure.
     */
    private boolean checkBitian() {

        if (last_work_date.getText().equals("")){
            Toast.makeText(ApplyLizhiDetailsActivity.this,"请选择最后工作日！",Toast.LENGTH_LONG).show();
            return true;
        } else if ((lay_2.getVisibility() == View.VISIBLE || lay_21.getVisibility() == View.VISIBLE) && tag != 1) {
            Toast.makeText(ApplyLizhiDetailsActivity.this,"请勾选确认信息！",Toast.LENGTH_LONG).show();
            return true;

        } else {
            if (status.equals("oa_status_admin") && !check_1.isChecked()){
                ToastUtil.showToast("请确认公物是否还清");
                return true;
            }

            // The ratio is range-checked only when recipient text exists and the ratio is not the
            // "--" placeholder. An empty ratio becomes -1 and is reported as missing; "150" parses
            // but fails the 0 to 100 check, while "abc" fails parsing.
            if (!yongjin.getText().toString().equals("") && !bili.getText().toString().equals("--")){
                double value;
                try {
                    value = Double.parseDouble(bili.getText().toString().equals("")?"-1": bili.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入分配比例");
                    return true;
                }
                if(value == -1){
                    ToastUtil.showToast("请输入分配比例");
                    return true;
                }
                if(value < 0 || value > 100){
                    ToastUtil.showToast("分配比例的范围是：0-100");
                    return true;
                }
            }

        // The "--" placeholders come from setYongjin(false) for null bean values; one field being
        // "--" while the other is not is rejected as inconsistent.
        if(yongjin.getText().toString().equals("--") && !bili.getText().toString().equals("--")){
            Toast.makeText(ApplyLizhiDetailsActivity.this,"佣金分配和分配比例是否填写不一致",Toast.LENGTH_LONG).show();
            return  true;
        }
        if(!yongjin.getText().toString().equals("--") && bili.getText().toString().equals("--")){
            Toast.makeText(ApplyLizhiDetailsActivity.this,"佣金分配和分配比例是否填写不一致",Toast.LENGTH_LONG).show();
            return  true;
        }
            if ("".equals(beizhu.getText().toString())){
                ToastUtil.showToast("请填写审批备注");
                return true;
            }

            // In hrConfirm status the image-submit event is sent with addImage1's request code
            // before returning false, so onClick still goes on to call submit.
            if (status.equals("oa_status_hrConfirm")){
                SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
                return false;
            }else {

                return false;

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request and result code must be 1000; label becomes the shown name, value is kept
        // in yongjiId, and lay_4 is shown so the ratio can be entered.
        if (requestCode == 1000 && resultCode == 1000) {

            String name = data.getStringExtra("label");
            yongjiId = data.getStringExtra("value");
            yongjin.setText(name);
            lay_4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        if (url.endsWith(ApplyDetailsFollowActivity.URL[4])) {

            // Detail reply: the data.desert string is parsed with Gson into liZhiBean, whose id
            // and status are kept for later steps.
            String leave = jo.optJSONObject("data").optString("desert");
            liZhiBean = gson.fromJson(leave,ApplyLiZhiBean.class);
            ID = liZhiBean.id;
            // Nine values are appended in a fixed order; content is not cleared here.
            content.add(liZhiBean.createUser.userName);
            content.add(liZhiBean.createUser.userNo);
            content.add(liZhiBean.createUser.officeName);
            content.add(liZhiBean.createUser.positionName);
            content.add(liZhiBean.createUser.hireDate);
            content.add(liZhiBean.planDate);
            content.add(liZhiBean.reason);
            content.add(liZhiBean.createDate);
            content.add(liZhiBean.desertConfirmPath);
            status = liZhiBean.status;
            // Only oa_status_leader makes the commission editable; the other listed statuses show
            // the stored commission read-only. admin, fin and hrConfirm also hide disagree,
            // relabel agree and reveal a confirmation section whose tag checkBitian enforces.
            switch (status) {
                case "oa_status_leader":
                    setYongjin(true);
                    break;
                case "oa_status_areaManager":
                case "oa_status_hr":
                    setYongjin(false);
                    break;
                case "oa_status_admin":
                    setYongjin(false);
                    lay_2.setVisibility(View.VISIBLE);
                    disagree.setVisibility(View.GONE);
                    agree.setText("提 交");
                    break;
                case "oa_status_fin":
                    setYongjin(false);
                    lay_21.setVisibility(View.VISIBLE);
                    tv_21.setText("借款情况确认");
                    radio_1.setText("已还清");
                    radio_2.setText("无借款");
                    // Any radio choice sets tag to 1; nothing here resets it to 0.
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            tag = 1;
                        }
                    });
                    disagree.setVisibility(View.GONE);
                    agree.setText("提 交");
                    break;
                case "oa_status_hrConfirm"://HR确认离职及最后工作日
                    setYongjin(false);
                    llPicContent.setVisibility(View.VISIBLE);
                    lay_2.setVisibility(View.VISIBLE);
                    tv_2.setText("离职确认");
                    check_1.setText("确认离职及最后工作日");
                    disagree.setVisibility(View.GONE);
                    agree.setText("提 交");
                    break;
                default:
                    break;
            }

            // The rows are pushed to textViewLayout on the UI thread, with style 1.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewLayout.setStyle(1);
                    textViewLayout.setData(lizhiText,content,ApplyLizhiDetailsActivity.this);
                }
            });

        } else if (url.equals(URL)) {
            // Audit reply: result 1000 is set for the caller before the screen closes.
            setResult(1000);
            Toast.makeText(ApplyLizhiDetailsActivity.this,"审批成功 ^_^",Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * true empties the ratio field and makes it editable, with lay_4 hidden until a recipient is
     * picked. false fills the date, recipient id, name and ratio from liZhiBean, replaces a null
     * name or ratio with "--", and locks lay_3 and the ratio field.
     */
    private void setYongjin(boolean b) {

        if (b) {
            yongjin.setHint("请选择人员");
            last_work_date.setHint("请选择最后工作日");
            lay_4.setVisibility(View.GONE);
            bili.setText("");
            bili.setClickable(true);

            bili.setFocusable(true);
        } else {
            // Called after the click listener was attached, so lay_3 no longer opens the recipient
            // picker once the commission is fixed.
            lay_3.setClickable(false);
            last_work_date.setText(liZhiBean.lastWorkDate);
            yongjiId = liZhiBean.commissionWinnerId;
            yongjin.setText(liZhiBean.commissionWinnerName == null ?"--":liZhiBean.commissionWinnerName);
            bili.setText(liZhiBean.commissionProportion == null ?"--":liZhiBean.commissionProportion);
            lay_4.setVisibility(View.VISIBLE);
            bili.setClickable(false);

            bili.setFocusable(false);
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgNos,int requestCode) {
        super.onUpLoadImageSuccess(imgNos,requestCode);
        submit(true,"1",true);
    }
}
