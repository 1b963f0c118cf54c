/*
 * Collects disbursement details for an approval step (the paying bank, a date, proof images and a
 * remark) and submits them as an audit with flag 1. The bank choice comes back as a
 * SelectBankEvent over the event bus, the date from a time picker, and the images through
 * AddImageHolder. Pressing commit validates the inputs and starts the image upload, and the audit
 * request is built only in onUpLoadImageSuccess. A reply from either audit endpoint sets result
 * 12345 and closes the screen, and the event bus registration made in onCreate is removed in
 * onDestroy.
 */
package com.cyleto.erp.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovePutOutMoneyActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener{

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.outtime)
    TextView outtime;
    @BindView(R.id.bankcarum)
    TextView bankcarum;
    @BindView(R.id.bankget)
    TextView bankget;
    @BindView(R.id.historyllPicContent)
    LinearLayout historyllPicContent;
    @BindView(R.id.tvApplyOtherTitle)
    CustomTextView tvApplyOtherTitle;
    @BindView(R.id.etApplyOther)
    EditText etApplyOther;
    @BindView(R.id.commit)
    TextView commit;

    private Dao dao;
    private AddImageHolder addImage1;

    private String taskId;
    private String procInsId;
    private String saleUnitId;
    private String id;
    /**
     * Set only by a SelectBankEvent carrying this screen's tag; commit refuses to proceed while it
     * is empty.
     */
    private String bankid;
    /**
     * Read from the data extra; its status is dereferenced on every upload callback, so both it
     * and its status must be present.
     */
    private ApproveBean approveBean;

    /**
     * A value of 1 sends the audit to the reimbursement endpoint with the bean's id. Any other
     * value, including the default 0, sends it to the borrow endpoint with the id extra.
     */
    private int type;
    /**
     * Holds the URLs from the most recent upload.
     */
    private ArrayList<String> imgUrls = new ArrayList<String>();

    @Override
    protected int onLayoutId() {
        return R.layout.approve_putoutmoney_activity;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        id = getIntent().getStringExtra("id");

        dao = new Dao(this);
        dao.addResponseListener(this);

        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        saleUnitId = getIntentStr("saleUnitId");

        approveBean = (ApproveBean)getIntent().getSerializableExtra("data");

        type = getIntent().getIntExtra("type",0);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Cleared before copying so a repeated upload replaces the stored URLs rather than adding
        // to them.
        this.imgUrls.clear();
        this.imgUrls.addAll(imgUrls);

        if(type == 1){

            // Reimbursement audit: id and certificate come from the bean, and the act block
            // carries the remark, approval flag 1 and the workflow task and process ids.
            Map map = new HashMap();
            map.put("id",approveBean.id);
            map.put("certificate",approveBean.certificate);

            Map map1 = new HashMap();
            map1.put("comment", etApplyOther.getText().toString());
            map1.put("flag",1);
            map1.put("taskId",taskId);
            map1.put("procInsId",procInsId);
            map.put("act",map1);

            // Only at the cashier status are proof, date and bank sent; certificate then
            // overwrites the bean's value put above.
            if(approveBean.status.equals("oa_status_cashier")){

                String photo = "";
                for (int i = 0; i < imgUrls.size(); i++) {
                    photo = photo + imgUrls.get(i) + "|";
                }
                // Joins the URLs with a trailing bar and then drops it, so two URLs a and b give
                // a|b|, trimmed to a|b. With no URLs photo stays empty and the trim is skipped,
                // since substring(0, -1) would throw.
                if (!TextUtils.isEmpty(photo))
                    photo = photo.substring(0, photo.length() - 1);
                map.put("certificate", photo);
                map.put("loanDate", outtime.getText().toString());
                // loanBank nests the selected bank id with the card and branch texts filled in
                // from the same bank event.
                Map<String, Object> maps1 = new HashMap<>();
                maps1.put("id", bankid);
                maps1.put("card", bankcarum.getText().toString());
                maps1.put("branch", bankget.getText().toString());
                map.put("loanBank", maps1);
            }

            dao.post("/m/oa/oaReimburse/customAudit", map);
        }
        else {
            // Borrow audit: the same act block, but keyed by the id extra instead of the bean's
            // id.
            Map map = new HashMap();
            map.put("id",id);

            Map map1 = new HashMap();
            map1.put("comment", etApplyOther.getText().toString());
            map1.put("flag",1);
            map1.put("taskId",taskId);
            map1.put("procInsId",procInsId);
            map.put("act",map1);

            if(approveBean.status.equals("oa_status_cashier")){

                String photo = "";
                for (int i = 0; i < imgUrls.size(); i++) {
                    photo = photo + imgUrls.get(i) + "|";
                }
                if (!TextUtils.isEmpty(photo))
                    photo = photo.substring(0, photo.length() - 1);
                map.put("certificate", photo);
                map.put("loanDate", outtime.getText().toString());
                Map<String, Object> maps1 = new HashMap<>();
                maps1.put("id", bankid);
                maps1.put("card", bankcarum.getText().toString());
                maps1.put("branch", bankget.getText().toString());
                map.put("loanBank", maps1);

                // Only this branch also sends the sale unit id, nested under saleUnit.
                Map<String, Object> maps2 = new HashMap<>();
                maps2.put("id", saleUnitId);
                map.put("saleUnit", maps2);
            }

            dao.post("/m/oa/borrowMoney/customAudit", map);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        outtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(ApprovePutOutMoneyActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // Formats the picked date as a four-digit year, month and day joined by
                        // hyphens, the same text later sent as loanDate.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        outtime.setText(dateString);

                    }
                }).show();

            }
        });

        titleview.setTitle("放款信息", true, false);

        addImage1 = new AddImageHolder(_activity, historyllPicContent);
        // Passes this activity as the upload listener with request code 101.
        addImage1.setTitle("放款凭证", 101, this, 0xFF253747);
        addImage1.setMaxImageCount(10);

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: proof images, bank, date, remark. The first missing one
                // shows its toast and stops; only when all pass does submitImage start the upload,
                // whose success reaches onUpLoadImageSuccess.
                if(addImage1.getSelectPath().size() == 0){
                    ToastUtil.showToast("请选择放款凭证");
                }
                else if(TextUtils.isEmpty(bankid)){
                    ToastUtil.showToast("请选择放款银行");
                }
                else {
                    String outtime1 = outtime.getText().toString().trim();
                    if(TextUtils.isEmpty(outtime1)){
                        ToastUtil.showToast("请选择放款时间");
                    }
                    else{
                        String applyOther = etApplyOther.getText().toString().trim();
                        if(TextUtils.isEmpty(applyOther)){
                            ToastUtil.showToast("请输入备注");
                        }else {
                            addImage1.submitImage();
                        }
                    }
                }
            }
        });

        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set here is the one onEventMainThread checks, so only bank picks started
                // from this screen fill the fields.
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean()
                        .setFromTag("xxx")
                        .setRealCompanyId(ApproveUtils.realCompanyId)
                        .setSelectType("2"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering bank events to a
        // destroyed activity.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        if ("xxx".equals(event.getFromTag())) {
            BankBean selectItem = event.getSelectItem();
            bank.setText(selectItem.getName());
            bankid = selectItem.getId();
            bankget.setText(selectItem.getBranch());
            bankcarum.setText(selectItem.getCard());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10086 with data carries a single file path, which is shown and then uploaded
        // with this activity as listener. Every other result is forwarded through
        // ActivityResultEvent.
        if (resultCode == 10086 && data != null) {
            final String path = data.getStringExtra("path");
            ToastUtil.showToast(path);
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            UploadFileHelper.getInstance().upLoadFile(list, this);
        } else {
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Both audit endpoints end the same way: result 12345 tells the caller a reply arrived,
        // then the screen closes.
        if(url.equals("/m/oa/oaReimburse/customAudit")){
            setResult(12345);
            finish();
        }
        if(url.equals("/m/oa/borrowMoney/customAudit")){
            setResult(12345);
            finish();
        }
    }
}
