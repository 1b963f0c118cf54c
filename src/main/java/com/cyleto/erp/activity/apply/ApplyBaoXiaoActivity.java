/*
 * Builds and sends an expense reimbursement form: cost rows live in a BaoXiaoAdapter list, and
 * totals, invoice count and the amount left after loan write-off are recomputed from those rows
 * and the selected loan. Payment method is picked through SelectLabelDialog and comes back as a
 * SelectDictTypeEvent, which shows the matching WeChat, Alipay or bank fields. Submitting first
 * uploads images one holder at a time: each upload success re-enters onUpLoadImageSuccess, which
 * triggers the next upload until submitOrSave posts the form. Server replies all arrive in
 * OnMessageResponse and are told apart by URL suffix. When an id or businessId extra is present,
 * an existing request is loaded and its values are restored into the views.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.BaoXiaoAdapter;
import com.cyleto.erp.bean.ApplyBXSubmitBean;
import com.cyleto.erp.bean.BaoXiaoAddItemBean;
import com.cyleto.erp.bean.BaoxiaoBean;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.fyView.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报销申请
 */
public class ApplyBaoXiaoActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener, AddImageHolder.OnImageChangeListener {

    private MyRecyclerView project_list;
    /**
     * Number of cost rows; set to the row count of a loaded request.
     */
    private int project_count = 1;
    private BaoXiaoAdapter adapter;
    private TextView tv_jine;
    private TextView total_fapiao, tv_fapiao;
    private TextView tv_jiesuan, shiji_jiesuan;
    private ScrollView scroll_view;
    private TextView total_jine, tv_name, tv_bumen;
    /**
     * Sent as isPaycard "1" when true; kept in step with the yes/no radio group through
     * setBankData.
     */
    private boolean isSalaryCard = false;//是否是工资卡  false 不是 true 是
    private LinearLayout lay_wangyin, bankLinear;
    private TextView zhifu_fangshi, right_tv, jiekuan_hexiao;
    private RadioButton yes, no;
    private EditText bank, bankNum, accoutBank, shoukuanren;
    private RadioGroup salaryCard;
    /**
     * Points at this activity, so the upload chain and submitPic can finish by calling the same
     * success callback with no URLs.
     */
    public AddImageHolder.UpLoadImageSuccessListener upLoadImageSuccessListener;

    /**
     * Set by onClick just before the upload chain starts and read in OnMessageResponse to choose
     * the save or submit result handling.
     */
    private boolean currentSaveState;//true为保存 false为提交
    private AddImageHolder addImage1;
    private int imgHttpCount = 0;
    /**
     * Dictionary value of the chosen payment type; isEnableSubmit refuses to submit while it is
     * empty, and the loan write-off case forces it to "6".
     */
    private String zhifu_dictValue;
    private int TypePosition = -1;
    /**
     * Id of the linked loan, set by the loan picker result or a loaded request; null means no
     * write-off is linked.
     */
    private String borrowMoneyId;
    /**
     * Remaining balance of the linked loan, used as the write-off ceiling; stays 0 until a loan is
     * picked or loaded.
     */
    private double surplusAmount = 0;
    ApplyBXSubmitBean bxSubmitBean = new ApplyBXSubmitBean();
    /**
     * Row indexes that still have images to upload, consumed front first by the upload chain.
     */
    List<Integer> position = new ArrayList<>();
    /**
     * Cost rows copied out of the adapter for the request; rebuilt on every submitOrSave.
     */
    List<BaoXiaoAddItemBean> holders = new ArrayList<>();
    private String id;
    private String procInsId;
    private ApplyDao applyDao;
    private Dao dao;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_baoxiao_apply;
    }

    @Override
    protected void onLayoutAfter() {
        // Registers for EventBus before any dialog can post events; onDestroy unregisters.
        super.onLayoutAfter();
        white();
        EventBusUtil.register(this);
        applyDao = new ApplyDao(this);
        applyDao.addResponseListener(this);
        // Its reply matched by the form URL suffix in OnMessageResponse fills in the claimant and
        // department through applyDao.applyBaoxiaoBean.
        applyDao.getCostAccount();
        adapter = new BaoXiaoAdapter(_activity);
        adapter.setUpLoadImageSuccessListener(this);
        // Must be set before the user can submit, because submitPic and the upload chain finish
        // through this reference.
        upLoadImageSuccessListener = this;
        initView();
        id = getIntent().getStringExtra("id");
        procInsId = getIntent().getStringExtra("businessId");
        // Either extra is enough to load a request: the body is {id, act: {procInsId}}, and
        // copying both into bxSubmitBean makes a later submit target the same record.
        if (id != null || procInsId  != null) {
            Map map = new HashMap();
            Map map1 = new HashMap();
            map.put("id", id);
            map1.put("procInsId", procInsId);
            map.put("act", map1);
            // Dao is created lazily and only when an existing request must be viewed.
            if (dao == null) {
                dao = new Dao(this);
                dao.addResponseListener(this);
            }
            dao.post("/m/oa/oaReimburse/customView", map);
            bxSubmitBean.id = id;
            bxSubmitBean.processInstanceId = procInsId;
        }

        // Strips the loan write-off label from the payment list shown in the dialog, so that
        // option can only be set by the loan logic in setAllPrice and onActivityResult.
        SelectLabelDialog.getInstance(this).setOnSetItemDataChangeListener(new SelectLabelDialog.OnSetItemDataChangeListener() {
            @Override
            public void chance(String zidian, List<Label> label) {
                if (zidian.equals("om_custom_payment")) {

                    // Walks backwards so removing an item does not shift the next one to be
                    // checked.
                    for (int i = label.size() - 1; i >= 0; i--) {
                        if (label.get(i).label.equals("借款核销抵充")) {
                            label.remove(i);
                        }
                    }
                }

            }
        });
    }


    /**
     * ButterKnife-bound views for the WeChat and Alipay account rows, used by validation, submit
     * and restore.
     */
    @BindView(R.id.lay_weixin)
    RelativeLayout layWeixin;
    @BindView(R.id.weixin)
    EditText weixin;
    @BindView(R.id.lay_zhifubao)
    RelativeLayout layZhifubao;
    @BindView(R.id.zhifubao)
    EditText zhifubao;

    private void initView() {

        findViewById(R.id.tijian_apply).setOnClickListener(this);
        right_tv = (TextView) findViewById(R.id.right_tv);
        // The save action starts hidden; its click still routes through onClick with
        // currentSaveState true.
        right_tv.setVisibility(View.GONE);
        right_tv.setText("保存");
        right_tv.setOnClickListener(this);

        //报销人 报销部门
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_bumen = (TextView) findViewById(R.id.tv_bumen);
        //报销总金额
        total_jine = (TextView) findViewById(R.id.total_jine);

        //报销总金额 发票总数 标题
        tv_jine = (TextView) findViewById(R.id.tv_jine);
        tv_fapiao = (TextView) findViewById(R.id.tv_fapiao);
        //借款核销 实际结算金额
        jiekuan_hexiao = (TextView) findViewById(R.id.jiekuan_hexiao);
        tv_jiesuan = (TextView) findViewById(R.id.tv_jiesuan);
        shiji_jiesuan = (TextView) findViewById(R.id.shiji_jiesuan);
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        //支付方式 点击弹出选择支付方式
        lay_wangyin = (LinearLayout) findViewById(R.id.lay_wangyin);
        total_fapiao = (TextView) findViewById(R.id.total_fapiao);
        zhifu_fangshi = (TextView) findViewById(R.id.zhifu_fangshi);
        zhifu_fangshi.setOnClickListener(this);
        jiekuan_hexiao.setOnClickListener(this);
        project_list = (MyRecyclerView) findViewById(R.id.project_list);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        project_list.setLayoutManager(manager);
        project_list.setAdapter(adapter);
        // Starts the list with one blank cost row so the user has a row to fill.
        ArrayList<BaoxiaoBean.CostDetail> demoBeans = new ArrayList<>();
        demoBeans.add(new BaoxiaoBean().getCostDetail());
        adapter.setDataAndRefresh(demoBeans);
        yes = (RadioButton) findViewById(R.id.yes);
        no = (RadioButton) findViewById(R.id.no);
        salaryCard = (RadioGroup) findViewById(R.id.salaryCard);
        // Choosing yes or no runs setBankData, which fills and locks or clears and unlocks the
        // bank fields.
        salaryCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.yes:
                        setBankData(true);
                        break;
                    case R.id.no:
                        setBankData(false);
                        break;
                }
            }
        });
        //下面是银行信息 会和工资卡关联
        bank = (EditText) findViewById(R.id.bank);
        bankNum = (EditText) findViewById(R.id.bankNum);
        accoutBank = (EditText) findViewById(R.id.accoutBank);
        shoukuanren = (EditText) findViewById(R.id.shoukuanren);
        bankLinear = (LinearLayout) findViewById(R.id.bankLinear);

        addImage1 = new AddImageHolder(_activity, (ViewGroup) findViewById(R.id.llPicContent));
        // Attachment area below the cost rows; its own upload is chained after the row images in
        // submitPic.
        addImage1.setTitle("附件/说明", 100, this);
        addImage1.setMaxImageCount(10);
        // The last two arguments match the character span of the bracketed unit in each title, for
        // example 5 to 8 over （元） in the first.
        UIUtils.setSpannableString(tv_jine, "报销总金额（元）", Color.parseColor("#253747"), 12, 5, 8);
        UIUtils.setSpannableString(tv_fapiao, "发票总数（张）", Color.parseColor("#253747"), 12, 4, 7);
        UIUtils.setSpannableString(tv_jiesuan, "实际结算金额（元）", Color.parseColor("#253747"), 12, 6, 9);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Submit and save share the same path; only currentSaveState differs, and it is read
            // when the server replies.
            case R.id.tijian_apply:
                currentSaveState = false;
                upImg();
                break;
            case R.id.right_tv:
                currentSaveState = true;
                upImg();
                break;
            case R.id.zhifu_fangshi:
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(this);
                // The title passed here is the string that the SelectDictTypeEvent handler
                // switches on, so both must stay equal.
                dialog.setCurrentLabelType("om_custom_payment", "支付方式", "");
                dialog.setMulti(false);
                dialog.show();
                break;
        }

    }

    /**
     * Checks are made against the shown payment label, not the dictionary value. Bank transfer
     * requires payee, bank and card number but not branch; WeChat and Alipay need their account
     * text; cash and other types pass once a type is chosen. Each failure shows a toast and
     * returns false.
     */
    public boolean isEnableSubmit() {
        if (TextUtils.isEmpty(zhifu_dictValue)) {
            Toast.makeText(this, "请选择支付类型", Toast.LENGTH_LONG).show();
        } else if("银行转账".equals(zhifu_fangshi.getText().toString())) {
            String shoukuanren2 = shoukuanren.getText().toString().trim();
            if (TextUtils.isEmpty(shoukuanren2)){
                ToastUtil.showToast("请输入收款人");
                return false;
            }
            String bank2 = bank.getText().toString().trim();
            if (TextUtils.isEmpty(bank2)){
                ToastUtil.showToast("请输入收款银行");
                return false;
            }
            String bankNum2 = bankNum.getText().toString().trim();
            if (TextUtils.isEmpty(bankNum2)){
                ToastUtil.showToast("请输入银行卡号");
                return false;
            }
            if ("微信转账".equals(zhifu_fangshi.getText().toString()) && "".equals(weixin.getText().toString())) {
                Toast.makeText(this, "请填写微信账号", Toast.LENGTH_LONG).show();
            } else if ("支付宝转账".equals(zhifu_fangshi.getText().toString()) && "".equals(zhifubao.getText().toString())) {
                Toast.makeText(this, "请填写支付宝账号", Toast.LENGTH_LONG).show();
            } else {
                return true;
            }
        } else if ("微信转账".equals(zhifu_fangshi.getText().toString()) && "".equals(weixin.getText().toString())) {
            Toast.makeText(this, "请填写微信账号", Toast.LENGTH_LONG).show();
        } else if ("支付宝转账".equals(zhifu_fangshi.getText().toString()) && "".equals(zhifubao.getText().toString())) {
            Toast.makeText(this, "请填写支付宝账号", Toast.LENGTH_LONG).show();
        } else {
            return true;
        }
        return false;
    }


    private void upImg() {
        if (isEnableSubmit()) {
            submitPic();
        }
    }

    /**
     * Uploads row images first, in row order, then the attachment holder, then submits. With no
     * pending images it calls the success callback directly with request code 0, which goes
     * straight to submitOrSave.
     */
    public void submitPic() {
        position.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // A row counts as pending when its enclosure is not empty.
            if (!adapter.getData().get(i).enclosure.equals("")) {
                position.add(i);
            }
        }
        if (position.size() > 0) {
            // Only the first pending row is started here; the rest are started one by one from
            // onUpLoadImageSuccess.
            SubmitImageEvent.getInstance().send(adapter.getData().get(position.get(0)).requestCode);
        } else if (addImage1.getSelectPath().size() > 0) {
            SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
        } else if (upLoadImageSuccessListener != null) {
            upLoadImageSuccessListener.onUpLoadImageSuccess(null, 0);
        }
    }

    /**
     * Any row missing type, bill number, enclosure, explanation, amount or office id aborts the
     * whole request with a toast, and nothing is sent.
     */
    private void submitOrSave(boolean isSaveRequest) {
        holders.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            BaoXiaoAddItemBean bean = new BaoXiaoAddItemBean();
            bean.type = adapter.getData().get(i).getType();
            bean.billNum = adapter.getData().get(i).getBillNum();
            bean.enclosure = adapter.getData().get(i).getEnclosure();
            bean.explanation = adapter.getData().get(i).getExplanation();
            bean.amount = adapter.getData().get(i).getAmount();
            bean.office.id = adapter.getData().get(i).getOffice().getId();
            if (TextUtils.isEmpty(bean.type)
                    || TextUtils.isEmpty(bean.billNum)
                    || TextUtils.isEmpty(bean.enclosure)
                    || TextUtils.isEmpty(bean.explanation)
                    || TextUtils.isEmpty(bean.amount)
                    || TextUtils.isEmpty(bean.office.id)) {
                ToastUtil.showToast("报销明细没有填写完整");
                return;
            }
            holders.add(bean);
        }
        bxSubmitBean.totalNumber = total_fapiao.getText().toString();
        String totalAmount = total_jine.getText().toString();
        String surplusAmountStr  = String.valueOf(surplusAmount);
        bxSubmitBean.totalAmount = Func.toDouble(totalAmount);
        // Settlement is the total minus the loan balance, floored at zero: total 500 and balance
        // 300 give real 200 and offset 300; total 200 and balance 300 give real 0 and offset 200.
        bxSubmitBean.realAmount = Func.compareTo(totalAmount, surplusAmountStr) < 1 ? 0 : Func.calculationSubtract(totalAmount,surplusAmountStr).doubleValue();
        // Offset is whatever part of the total the settlement does not cover, so real plus offset
        // always equals the total.
        bxSubmitBean.offsetAmount = Func.calculationSubtract(totalAmount,String.valueOf(bxSubmitBean.realAmount)).doubleValue();
        bxSubmitBean.payType = zhifu_dictValue != null ? zhifu_dictValue : "";
        // Claimant and office come from the stored user profile, not from the displayed name and
        // department.
        bxSubmitBean.user.id = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        bxSubmitBean.office.setId(SpUtil.getProperty(SpHelper.getUser(), "officeId", ""));
        // Only the account matching the shown payment label is copied into the request.
        if ("微信转账".equals(zhifu_fangshi.getText().toString())) {
            bxSubmitBean.wechat = weixin.getText().toString();
        } else if ("支付宝转账".equals(zhifu_fangshi.getText().toString())) {
            bxSubmitBean.zhifubao = zhifubao.getText().toString();
        }
        bxSubmitBean.isPaycard = isSalaryCard ? "1" : "";
        if (isSaveRequest) {
            // The apply flag is sent as a string, "false" for a save request and "true" otherwise.
            bxSubmitBean.apply = "false";
        } else {
            bxSubmitBean.apply = "true";
        }

        // Bank fields are sent whatever the payment type, empty when the bank section was never
        // filled.
        bxSubmitBean.bank = bank.getText().toString();
        bxSubmitBean.bankNum = bankNum.getText().toString();
        bxSubmitBean.bankBranch = accoutBank.getText().toString();
        bxSubmitBean.bankAccount = shoukuanren.getText().toString();
        bxSubmitBean.costList = holders;
        bxSubmitBean.borrowMoney.setId(borrowMoneyId);
        // Attachment URLs are joined with "|", the same separator used for each row's enclosure.
        bxSubmitBean.attachedPath = TextUtils.join("|", addImage1.getImgUrls());
        // The reply arrives in OnMessageResponse under the customSave suffix.
        applyDao.CostAccountSubmit(bxSubmitBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        title.setText("发起报销申请");
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        // Replies are told apart only by URL suffix, so each request path must end differently.
        if (url.endsWith("/m/oa/oaReimburse/form")) {
            //刷新报销人 报销部门
            if (applyDao.applyBaoxiaoBean != null) {
                tv_name.setText(applyDao.applyBaoxiaoBean.user.userName);
                tv_bumen.setText(applyDao.applyBaoxiaoBean.user.officeName);
            }

        } else if (url.endsWith("/m/oa/oaReimburse/customSave")) {
            //提交或者保存申请

            if (currentSaveState) {
                // Save closes with no result code; submit sets result 1000 before closing so the
                // caller can tell a submitted request from a saved one.
                Utils.showToastView(this, "申请保存成功");
                finish();
            } else {
                Utils.showToastView(this, "申请提交成功");
                setResult(1000);
                finish();
            }
        } else if (url.endsWith("/m/oa/oaReimburse/customView")) {
            //查看已有申请
            Gson gson = new Gson();


            // The request sits at data.oaReimburse as a JSON string that Gson maps onto
            // BaoxiaoBean.
            String leave = jo.optJSONObject("data").optString("oaReimburse");
            BaoxiaoBean baoxiaoBean = gson.fromJson(leave,BaoxiaoBean.class);


            //表体
            if (baoxiaoBean.costList != null && baoxiaoBean.costList.size() > 0) {
                project_count = baoxiaoBean.costList.size();
                adapter.setDataAndRefresh(baoxiaoBean.costList);
            }
            // Number and status are carried into the next save or submit of the same record.
            bxSubmitBean.number = baoxiaoBean.number;
            bxSubmitBean.status = baoxiaoBean.status;
            borrowMoneyId = baoxiaoBean.getBorrowMoney().id;
            total_jine.setText(baoxiaoBean.getTotalAmount());
            shiji_jiesuan.setText(baoxiaoBean.realAmount);
            // Restores the loan balance so later total changes recompute settlement against it.
            surplusAmount = Func.toDouble(baoxiaoBean.getBorrowMoney().surplusAmount);
            zhifu_fangshi.setText(baoxiaoBean.payTypeLabel);
            zhifu_dictValue = baoxiaoBean.payType;
            jiekuan_hexiao.setText(baoxiaoBean.getBorrowMoney().sn);



            // Mirrors the SelectDictTypeEvent handling for a loaded request and also restores
            // saved account values. Each setChecked here can fire the salaryCard listener and so
            // run setBankData.
            if ("现金支付".equals(baoxiaoBean.payTypeLabel)) {
                bankLinear.setVisibility(View.GONE);
                lay_wangyin.setVisibility(View.GONE);
                no.setChecked(true);
            } else if ("微信转账".equals(baoxiaoBean.payTypeLabel)) {
                bankLinear.setVisibility(View.GONE);
                lay_wangyin.setVisibility(View.VISIBLE);
                layZhifubao.setVisibility(View.GONE);
                layWeixin.setVisibility(View.VISIBLE);
                weixin.setText(baoxiaoBean.wechat);
                no.setChecked(true);
            } else if ("支付宝转账".equals(baoxiaoBean.payTypeLabel)) {
                bankLinear.setVisibility(View.GONE);
                lay_wangyin.setVisibility(View.VISIBLE);
                layZhifubao.setVisibility(View.VISIBLE);
                layWeixin.setVisibility(View.GONE);
                zhifubao.setText(baoxiaoBean.zhifubao);
                no.setChecked(true);
            } else if ("银行转账".equals(baoxiaoBean.payTypeLabel)) {
                lay_wangyin.setVisibility(View.GONE);
                bankLinear.setVisibility(View.VISIBLE);
                bank.setText(baoxiaoBean.bank);
                bankNum.setText(baoxiaoBean.bankNum);
                accoutBank.setText(baoxiaoBean.bankBranch);
                shoukuanren.setText(baoxiaoBean.bankAccount);
                // "1" means the salary card was used; anything else, null included, checks no.
                if(baoxiaoBean.isPaycard != null && "1".equals(baoxiaoBean.isPaycard)){
                    isSalaryCard = true;
                    yes.setChecked(true);
                }else {
                    isSalaryCard = false;
                    no.setChecked(true);
                }
            }
            // Restores the saved attachments into the attachment holder.
            addImage1.setReViewImages(baoxiaoBean.attachedPath,true);
        }
    }

    /**
     * Recomputes the total from the rows given, skipping null rows and empty amounts, for example
     * 120.5 and 79.5 give "200.0". It then sets settlement as total minus loan balance, floored at
     * zero. When a loan is linked and the total does not exceed its balance, the payment type is
     * forced to write-off with value "6" and locked. Otherwise the payment type is cleared and
     * unlocked, so any earlier choice must be made again.
     */
    public void setAllPrice(List<BaoxiaoBean.CostDetail> list) {
        Double all = 0.0;
        for (BaoxiaoBean.CostDetail s : list) {
            if (s != null && !"".equals(s.getAmount())) {
                Double sim = Func.toDouble(s.getAmount());
                all = all + sim;
            }
        }
        total_jine.setText("" + all);
        String totalAmount = total_jine.getText().toString().trim();
        String surplusAmountStr  = String.valueOf(surplusAmount);
        shiji_jiesuan.setText(Func.compareTo(totalAmount, surplusAmountStr) < 1 ? "0": Func.calculationSubtract(totalAmount,surplusAmountStr).toPlainString());

        if (borrowMoneyId != null && Func.compareTo(totalAmount, surplusAmountStr) < 1) {
            zhifu_fangshi.setText("借款核销抵充");
            zhifu_fangshi.setEnabled(false);
            zhifu_dictValue = "6";
        }else{
            zhifu_fangshi.setText("");
            zhifu_fangshi.setEnabled(true);
            zhifu_dictValue = null;
        }
    }

    /**
     * Sums each row's billNum into the invoice count shown, skipping null rows; an empty list
     * shows 0.
     */
    public void setAllFaPiao(List<BaoxiaoBean.CostDetail> list) {
        int all = 0;
        for (BaoxiaoBean.CostDetail s : list) {
            if (s != null && !"".equals(s.getBillNum())) {
                int sim = s.billNum;
                all = all + sim;
            }
        }
        total_fapiao.setText("" + all);
    }


    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Codes of 200 and up stand for cost rows, the row index being the code minus 200. Lower
        // codes mean the attachment holder finished or nothing needed uploading, so the form is
        // sent.
        if (requestCode < 200) {
            //附件
            submitOrSave(false);
        } else {
            // Drops the row just finished so the head of the list is the next row to upload.
            position.remove(0);
            // Stores the uploaded URLs joined by "|" as the row's enclosure, replacing the pending
            // value.
            adapter.getData().get(requestCode - 200).setEnclosure(TextUtils.join("|", imgUrls));
            if (position.size() > 0) {
                // Continues the chain: next row, then attachments, then the direct callback that
                // submits.
                SubmitImageEvent.getInstance().send(adapter.getData().get(position.get(0)).requestCode);
            } else if (addImage1.getSelectPath().size() > 0) {
                SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
            } else if (upLoadImageSuccessListener != null) {
                upLoadImageSuccessListener.onUpLoadImageSuccess(null, 0);
            }
        }
    }

    @Override
    public void onImageChange(int requestCode) {

    }

    /**
     * With true, copies the salary card from applyDao.applyBaoxiaoBean.oaReimburse and the
     * claimant's name as payee, then locks those fields. If any of bank, card number or branch is
     * null or empty, it shows a toast and checks no, which re-enters here with false. With false,
     * the four bank fields are cleared and unlocked.
     */
    private void setBankData(boolean isSalary) {
        isSalaryCard = isSalary;
        if (isSalary) {
            if (applyDao.applyBaoxiaoBean != null && applyDao.applyBaoxiaoBean.oaReimburse.bank != null && applyDao.applyBaoxiaoBean.oaReimburse.bankNum != null && applyDao.applyBaoxiaoBean.oaReimburse.bankBranch != null) {
                if (!"".equals(applyDao.applyBaoxiaoBean.oaReimburse.bank) && !"".equals(applyDao.applyBaoxiaoBean.oaReimburse.bankNum) && !"".equals(applyDao.applyBaoxiaoBean.oaReimburse.bankBranch)) {
                    bank.setText(applyDao.applyBaoxiaoBean.oaReimburse.bank);
                    bankNum.setText(applyDao.applyBaoxiaoBean.oaReimburse.bankNum);
                    accoutBank.setText(applyDao.applyBaoxiaoBean.oaReimburse.bankBranch);
                    shoukuanren.setText(applyDao.applyBaoxiaoBean.user.userName);
                    bank.setEnabled(false);
                    bankNum.setEnabled(false);
                    accoutBank.setEnabled(false);
                    shoukuanren.setEnabled(false);
                } else {
                    Utils.showToastView(this, "工资卡信息为空,请手动填写");
                    no.setChecked(true);
                }
            } else {
                Utils.showToastView(this, "获取工资卡信息失败");
                no.setChecked(true);
            }
        } else {
            bank.setText("");
            bankNum.setText("");
            accoutBank.setText("");
            shoukuanren.setText("");
            bank.setEnabled(true);
            shoukuanren.setEnabled(true);
            bankNum.setEnabled(true);
            accoutBank.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {

        // Only the payment dialog title is handled; other dictionary selections are ignored here.
        switch (event.getTitle()) {
            case "支付方式":
                // Stores both the dictionary value, checked by isEnableSubmit, and the label,
                // which the visibility and validation checks compare against.
                zhifu_dictValue = event.getLabelValue();
                zhifu_fangshi.setText(event.getLabelTxt());
                if ("现金支付".equals(event.getLabelTxt())) {
                    bankLinear.setVisibility(View.GONE);
                    lay_wangyin.setVisibility(View.GONE);
                } else if ("微信转账".equals(event.getLabelTxt())) {
                    bankLinear.setVisibility(View.GONE);
                    lay_wangyin.setVisibility(View.VISIBLE);
                    layWeixin.setVisibility(View.VISIBLE);
                    layZhifubao.setVisibility(View.GONE);
                } else if ("支付宝转账".equals(event.getLabelTxt())) {
                    bankLinear.setVisibility(View.GONE);
                    lay_wangyin.setVisibility(View.VISIBLE);
                    layWeixin.setVisibility(View.GONE);
                    layZhifubao.setVisibility(View.VISIBLE);
                } else {
                    lay_wangyin.setVisibility(View.GONE);
                    bankLinear.setVisibility(View.VISIBLE);

                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Only selections tagged for the cost department are handled; node names and office ids
        // are joined with commas, for example two nodes give "A,B", and the row list is redrawn.
        if ("费用部门".equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean userBean = event.getCheckNodes().get(i);
                name.append(userBean.getName());
                value.append(userBean.getOfficeId());
                if (i != event.getCheckNodes().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 with result 1000 is the loan picker reply carrying id, name and remaining
        // balance; settlement and payment type are then recomputed the same way as in setAllPrice.
        if (requestCode == 200 && resultCode == 1000) {
            borrowMoneyId = data.getStringExtra("id");
            jiekuan_hexiao.setText(data.getStringExtra("name"));
            surplusAmount = Func.toDouble(data.getStringExtra("surplusAmount"));
            //处理是否能够拆账
            String surplusAmountStr  = String.valueOf(surplusAmount);
            String totalAmount = total_jine.getText().toString().trim();
            shiji_jiesuan.setText(Func.compareTo(totalAmount, surplusAmountStr) < 1 ? "0": Func.calculationSubtract(totalAmount,surplusAmountStr).toPlainString());

            if (borrowMoneyId != null && Func.compareTo(totalAmount, surplusAmountStr) < 1) {
                zhifu_fangshi.setText("借款核销抵充");
                zhifu_fangshi.setEnabled(false);
                zhifu_dictValue = "6";
            }else{
                zhifu_fangshi.setText("");
                zhifu_fangshi.setEnabled(true);
            }
        } else {
            // Any other result is re-posted as an ActivityResultEvent so its subscribers can
            // handle it.
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields such as weixin and zhifubao that validation, submit and
        // restore read.
        ButterKnife.bind(this);
    }
}
