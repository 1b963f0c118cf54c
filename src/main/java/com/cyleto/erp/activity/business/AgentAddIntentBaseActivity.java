/*
 * Base screen for the agent signing and intention-money receipt form: it owns the shared layout,
 * the form fields, two image pickers and the request clients. onLayoutAfter creates the upload and
 * business clients, then initView binds the views and calls the setPhotoText hook. Results are
 * handled in two ways: payment method and bank choices come back through onActivityResult, and
 * bank picks from the bank screen arrive as a SelectBankEvent. Subclasses use isEnableSubmit to
 * validate before sending and override OnMessageResponse to handle replies. The screen is
 * registered on the event bus from onCreate to onDestroy.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.CommonUtils;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.ApplyTypeActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.NewUploadDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.holder.AddImageHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentAddIntentBaseActivity extends SubBaseActivity implements BusinessResponse {

    protected LinearLayout li_topli;
    protected RadioGroup sex_group;
    protected RadioButton radiobutton1;
    protected RadioButton radiobutton2;

    protected TextView tv_fkfs;
    protected EditText ed_fkje;
    protected EditText ed_khm;
    protected EditText ed_kh;
    protected TextView tv_skyh;
    protected TextView update;
    protected TextView tv_date;
    protected EditText ed_fkr;
    protected EditText ed_remark;
    protected AddImageHolder addImage1;
    protected AddImageHolder addImage2;
    /**
     * Containers that each AddImageHolder builds its picker into.
     */
    private FrameLayout flPicContent1, flPicContent2;

    protected LinearLayout li_rg;
    protected LinearLayout li_remark;

    protected NewUploadDao newUploadDao;

    protected BusinessDao businessDao;

    /**
     * Dictionary value of the payment method; tv_fkfs shows only its label.
     */
    protected String selectedPayValue;
    protected String selectedBankValue;
    protected TextView tv_submit;


    /**
     * Maps request code to image holder. Subclasses remove entries while uploading, so after a
     * submission it may hold fewer than the two holders put in by initView.
     */
    protected ArrayMap<Integer, AddImageHolder> holderMap = new ArrayMap<>();


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_agent_signing;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The clients must exist before initView, because subclasses add click handlers there that
        // call businessDao.
        newUploadDao = new NewUploadDao(this);
        newUploadDao.addResponseListener(this);
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);
        businessDao.setCanceledOnTouchOutside(false);

        initView();
    }

    protected void initView() {
        update = (TextView) findViewById(R.id.update);
        radiobutton1 = (RadioButton) findViewById(R.id.radiobutton1);
        radiobutton2 = (RadioButton) findViewById(R.id.radiobutton2);
        sex_group = (RadioGroup) findViewById(R.id.sex_group);
        li_topli = (LinearLayout) findViewById(R.id.li_topli);

        CommonUtils.setRadioButtonView(this, radiobutton1, sex_group);
        CommonUtils.setRadioButtonView(this, radiobutton2, sex_group);

        flPicContent1 = (FrameLayout) findViewById(R.id.flPicContent1);
        flPicContent2 = (FrameLayout) findViewById(R.id.flPicContent2);
        addImage1 = new AddImageHolder(this, flPicContent1);
        addImage2 = new AddImageHolder(this, flPicContent2);
        // Distinct request codes route picker and upload results back to the matching holder.
        addImage1.setRequestCode(101);
        addImage2.setRequestCode(102);
        holderMap.put(101, addImage1);
        holderMap.put(102, addImage2);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        // Runs after both holders are created, so an overriding setPhotoText can set their titles
        // and listeners.
        setPhotoView();
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utils.showDatePicker(AgentAddIntentBaseActivity.this, tv_date);
            }
        });

        li_remark = (LinearLayout) findViewById(R.id.li_remark);
        li_rg = (LinearLayout) findViewById(R.id.li_rg);

        tv_skyh = (TextView) findViewById(R.id.tv_skyh);
        ed_kh = (EditText) findViewById(R.id.ed_kh);
        ed_khm = (EditText) findViewById(R.id.ed_khm);
        ed_fkje = (EditText) findViewById(R.id.ed_fkje);
        tv_fkfs = (TextView) findViewById(R.id.tv_fkfs);
        ed_fkr = (EditText) findViewById(R.id.ed_fkr);
        ed_remark = (EditText) findViewById(R.id.ed_remark);
        // Caps the remark at 200 characters.
        UIUtils.setEtFilters(ed_remark, 200);
        tv_fkfs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(AgentAddIntentBaseActivity.this, ApplyTypeActivity.class);
                intent.putExtra("TYPE", "SigningPay");
                // Request code 66 is matched in onActivityResult to read the chosen payment
                // method.
                startActivityForResult(intent, 66);
            }
        });
        tv_skyh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The runtime subclass name is used as the tag, so the returned SelectBankEvent is
                // applied only by the screen that opened the bank picker.
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag(AgentAddIntentBaseActivity.this.getClass().getSimpleName()).setRealCompanyId(ApproveUtils.realCompanyId).setSelectType("1"));
            }
        });
    }

    /**
     * Hook for subclasses to title the two image holders; empty here.
     */
    public void setPhotoText() {

    }

    private void setPhotoView() {
        setPhotoText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        // Events tagged for another screen are ignored. The bank value is taken from the displayed
        // name after trimming.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            tv_skyh.setText(event.getSelectItem().getName());
            ed_khm.setText(event.getSelectItem().getAccountName());
            ed_kh.setText(event.getSelectItem().getCard());
            selectedBankValue = tv_skyh.getText().toString().trim();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also sent as an event, whatever its request code, so other listeners can
        // react to it as well.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        // Result code 1004 refreshes the submit button's look.
        if (resultCode == 1004) {
            setSubmiButton();
        } else if (resultCode == 1000) {
            if (requestCode == 66) {
                tv_fkfs.setText(data.getStringExtra("type"));
                selectedPayValue = data.getStringExtra("dictValue");
            } else if (requestCode == 77) {
                selectedBankValue = data.getStringExtra("type");
                // The result has the form "bank-accountName-card". Example: "X-Y-Z" splits into
                // three parts that fill the bank, account name and card fields; a value without
                // "-" sets only the bank.
                String[] ss = selectedBankValue.split("-");
                for (int i = 0; i < ss.length; i++) {
                    switch (i) {
                        case 0:
                            selectedBankValue = ss[0];
                            tv_skyh.setText(selectedBankValue);
                            break;
                        case 1:
                            ed_khm.setText(ss[1]);
                            break;
                        case 2:
                            ed_kh.setText(ss[2]);
                            break;
                    }
                }
            }
        }
    }

    public void setSubmiButton() {
        // The active background is shown only when both holders have pictures selected; otherwise
        // the button turns grey.
        if (addImage1.getSelectPath().size() > 0 && addImage2.getSelectPath().size() > 0) {
            tv_submit.setBackgroundResource(R.drawable.fangyuanwancheng);
        } else {
            tv_submit.setBackgroundColor(0xffa4a4a4);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first one that fails, showing a toast
     * for it only when b is true. It returns true only if every check passes. Type 3 skips the
     * contract-photo check: with no pictures at all, type 2 reports the missing contract photo,
     * while type 3 reports the missing receipt photo.
     */
    protected boolean isEnableSubmit(boolean b, int type) {
        boolean de = false;
        if (addImage1.getSelectPath().size() == 0 && type != 3) {
            if (b) {
                Utils.showToast("请选择上传合同图片");
            }
        } else if (addImage2.getSelectPath().size() == 0) {
            if (b) {
                Utils.showToast("请选择上传收款依据");
            }
        } else if ("".equals(tv_skyh.getText().toString())) {
            if (b) {
                Utils.showToast("请选择收款银行");
            }
        } else if ("".equals(ed_kh.getText().toString())) {
            if (b) {
                Utils.showToast("请输入卡号");
            }
        } else if ("".equals(ed_fkje.getText().toString())) {
            if (b) {
                Utils.showToast("请输入付款金额");
            }
        } else if (!RegexUtils.checkAmount(ed_fkje.getText().toString().trim())) {
            if (b) {
                ToastUtil.showToast("请输入正确的金额且只可保留2位小数");
            }
        } else if ("".equals(tv_fkfs.getText().toString())) {
            if (b) {
                Utils.showToast("请选择付款方式");
            }
        } else if ("".equals(tv_date.getText().toString())) {
            if (b) {
                Utils.showToast("请选择付款日期");
            }
        } else if ("".equals(ed_fkr.getText().toString())) {
            if (b) {
                Utils.showToast("请输入付款人");
            }
        } else {
            de = true;
        }
        return de;
    }

    /**
     * Does nothing here; subclasses override it to handle the responses for their own requests.
     */
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

}
