/*
 * Collects and checks a form that ties a house and a customer to a deal, then hands the result as
 * a BusinessInFo to AgentSigningActivity instead of posting it from here. onLayoutAfter sets up
 * the views through findview; when a process instance id arrives, it requests the stored record,
 * and OnMessageResponse fills the form from it through setPreDate. The pay-type and tax pickers
 * open only after BusinessDao's dictionary reply arrives, and the shared field type tells that
 * reply which picker to show. On commit, newly picked images are uploaded one holder at a time
 * through holderMap and onUpLoadImageSuccess, and only after that does commit validate and
 * navigate.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.picker.SinglePicker.OnItemPickListener;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SignManagerActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.bean.BaseBean;
import com.cyleto.erp.bean.BusinessInFo;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewCustomerDataBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DealRepotDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so the BusinessDao registered in onLayoutAfter can deliver replies
 * to OnMessageResponse, and the upload listener so each AddImageHolder reports back when its
 * upload finishes.
 */
@Deprecated
public class SendBusinessActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener {
    private TextView customerNo, houseNo;
    private TextView dealtimename;
    private TextView taxesname, paytypename, customername, housename;
    private EditText startTime, endTime;
    private EditText customertel, idcard, hopemoney, deposit, remark, qita;
    private TextView idtypename;
    private TextView txtidtype;
    private LinearLayout idtype;
    private LinearLayout maimai, zulin, taxes, paytype, dealtime;
    private LinearLayout house, customer;
    private ImageView zulinimg, maimaiimg, top_view_back;
    private TextView count, commit, top_right_tv;
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    private AddImageHolder addImage1,addImage2;
    /**
     * Index 0 is passport, 1 is ID card and 2 is business license; idpos indexes this array, and
     * commit stores idpos + 1 as documentType, so "1", "2" and "3" map back to these entries in
     * setPreDate.
     */
    private String[] idtypes = {"护照", "身份证", "营业执照"};
    /**
     * Starts at 1 (ID card), matching the label findview sets and the idcard field being the
     * visible input.
     */
    private int idpos = 1;
    /**
     * type remembers which dictionary was last requested (1 or 7 for pay type depending on
     * dealType, 2 for tax type); payTypeTag and moneyTag keep the last picked index so each picker
     * reopens on it.
     */
    private int type = 0, payTypeTag = 0, moneyTag = 0;
    /**
     * moneyvalue and paytypevalue hold the codes of the picked tax and pay types, while the text
     * views show their labels; IDCARD caches the last known ID-card number so it can be restored
     * when the user switches back to that document type.
     */
    private String moneyvalue, paytypevalue, lookid, housid, IDCARD;
    /**
     * Day-precision pattern used only to compare the start, end and deal dates in commit.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private DealRepotDao dealRepotDao;
    // 2: 租赁  1: 买卖
    private String dealType = "2";
    /**
     * A non-null value means an existing record is being edited: it triggers the view request and
     * is forwarded to the signing screen.
     */
    private String processInstanceId;
    private BusinessDao businessDao;
    private TextView top_view_title, update;
    /**
     * Begins empty and is replaced by the parsed view reply or by the copy returned from the
     * signing screen under result code 105.
     */
    private BusinessInFo businessInFo = new BusinessInFo();

    @Override
    protected int onLayoutId() {
        return R.layout.sendbusinessactivity;
    }

    @Override
    protected void onLayoutAfter() {
        // dealRepotDao is created here and its request is started before any views are bound.
        super.onLayoutAfter();
        dealRepotDao = new DealRepotDao(this);
        dealRepotDao.getbusinesslistslaetype(1);
        lookid = getIntent().getStringExtra("lookid");
        housid = getIntent().getStringExtra("houseid");
        // The dao is built and registered once, so replies for every request below reach
        // OnMessageResponse.
        if (businessDao == null) {
            businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
        }
        if (lookid != null) {
            //加载客源
            businessDao.getcustomerInfo(lookid);
        }
        // bundleBean must be read before findview, because findview uses its presence to decide
        // whether the details link is shown.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        findview();
        if (bundleBean != null) {
            processInstanceId = bundleBean.getActProcInsId();
        } else {
            processInstanceId = getIntent().getStringExtra("processInstanceId");
        }
        // Edit mode: loads the stored record, whose reply fills the form via setPreDate, and
        // disables the customer row so the customer of an existing record cannot be swapped.
        if (processInstanceId != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("processInstanceId", processInstanceId);
            businessDao.post("/m/oa/shIntention/view", GsonUtil.toGsonString(params));
            top_view_title.setText("代理修改");
            customer.setEnabled(false);
        }
    }

    private void findview() {
        maimai = (LinearLayout) findViewById(R.id.maimai);
        zulin = (LinearLayout) findViewById(R.id.zulin);
        maimaiimg = (ImageView) findViewById(R.id.maimaiimg);
        zulinimg = (ImageView) findViewById(R.id.zulinimg);
        // Switching to type "1" clears the chosen pay type, because the pay-type list is fetched
        // with a different dictionary type (1 instead of 7), and it reveals the tax row.
        maimai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!"1".equals(dealType)) {
                    dealType = "1";
                    paytypename.setText("");
                    paytypevalue = "";
                    maimaiimg.setBackgroundResource(R.drawable.check_lan);
                    zulinimg.setBackgroundResource(R.drawable.check_kong);
                    if (taxes != null) {
                        taxes.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Switching to type "2" also clears the tax choice, since the tax row is hidden and commit
        // only requires it while visible.
        zulin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!"2".equals(dealType)) {
                    dealType = "2";
                    paytypename.setText("");
                    paytypevalue = "";
                    taxesname.setText("");
                    moneyvalue = "";
                    maimaiimg.setBackgroundResource(R.drawable.check_kong);
                    zulinimg.setBackgroundResource(R.drawable.check_lan);
                    if (taxes != null) {
                        taxes.setVisibility(View.GONE);
                    }
                }
            }
        });
        update = (TextView) findViewById(R.id.update);
        qita = (EditText) findViewById(R.id.qita);
        // Hidden at start because idpos 1 uses the idcard field; qita is the input for passport
        // and business license.
        qita.setVisibility(View.GONE);
        idtype = (LinearLayout) findViewById(R.id.idtype);
        idtype.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseidtype();
            }
        });
        idtypename = (TextView) findViewById(R.id.idtypename);
        txtidtype = (TextView) findViewById(R.id.txtidtype);
        idtypename.setText("身份证");
        top_view_back = (ImageView) findViewById(R.id.back);
        top_view_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaving asks for confirmation, and finish runs only from the dialog's confirm
                // action.
                new ConfirmDialog(_activity).render("是否退出编辑", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        });
        top_view_title = (TextView) findViewById(R.id.title);
        top_view_title.setText("代理添加");
        top_right_tv = (TextView) findViewById(R.id.right_tv);
        // The details link is shown only when bundleBean exists, which its click handler relies
        // on.
        UIUtils.setVisibility(bundleBean != null ? View.VISIBLE : View.GONE, top_right_tv);
        top_right_tv.setText("查看详情");
        top_right_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showShProcessApprovalDetail(_activity, bundleBean.setHasShowAction(false));
            }
        });
        houseNo = (TextView) findViewById(R.id.houseNo);
        customerNo = (TextView) findViewById(R.id.customerNo);


        View flPicContent1 = findViewById(R.id.flPicContent1);
        View flPicContent2 = findViewById(R.id.flPicContent2);
        // Request codes 103 and 104 identify each holder both as holderMap keys and in the upload
        // callback's requestCode.
        addImage1 = new AddImageHolder(_activity, (ViewGroup) flPicContent1);
        addImage2 = new AddImageHolder(_activity, (ViewGroup) flPicContent2);
        addImage1.setTitle("委托书");
        addImage2.setTitle("委托人身份证");
        addImage1.setRequestCode(103);
        addImage2.setRequestCode(104);
        addImage1.setTitleStyle(Color.DKGRAY, 13);
        addImage2.setTitleStyle(Color.DKGRAY, 13);
        addImage1.setListener(this);
        addImage2.setListener(this);
        house = (LinearLayout) findViewById(R.id.house);
        // The house picker result comes back under request code 500 and sets housid, the name and
        // the house number in onActivityResult.
        house.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_activity, AddHouseListActivity.class);
                intent.putExtra("id", lookid);
                startActivityForResult(intent, 500);
            }
        });
        //房源名称
        housename = (TextView) findViewById(R.id.housename);
        if (getIntent().getStringExtra("housename") != null && !"".equals(getIntent().getStringExtra("housename"))) {
        }
        customer = (LinearLayout) findViewById(R.id.customer);
        // Customer search results are matched in onActivityResult by result code 1000, not by this
        // request code.
        customer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_activity, CustomerSearchActivity.class);
                intent.putExtra("TAG", 1);
                startActivityForResult(intent, 100);
            }
        });
        // Opens customer editing for the current customerid under request code 10086; a reply with
        // result code 10010 refreshes the customer fields.
        update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showNewShAddCustomer(_activity, businessDao.customerid, "0", 10086);
            }
        });
        //客户姓名
        customername = (TextView) findViewById(R.id.customername);
        if (getIntent().getStringExtra("customername") != null && !"".equals(getIntent().getStringExtra("customername"))) {
            customername.setText(getIntent().getStringExtra("customername"));
            customerNo.setText(getIntent().getStringExtra("customerNo"));
        }
        customertel = (EditText) findViewById(R.id.customertel);
        // Phone is read-only here, so it is filled only from the intent or from customer results.
        customertel.setEnabled(false);
        if (getIntent().getStringExtra("customertel") != null && !"".equals(getIntent().getStringExtra("customertel"))) {
            customertel.setText(getIntent().getStringExtra("customertel"));
        }
        idcard = (EditText) findViewById(R.id.idcard);
        hopemoney = (EditText) findViewById(R.id.hopemoney);
        paytype = (LinearLayout) findViewById(R.id.paytype);
        // The dictionary type depends on the current dealType: "1" gives 1, anything else gives 7.
        // It is stored so the dictionary reply calls chooseLable with it; for example, with
        // dealType "2" this requests type 7 and the picked item fills paytypename and
        // paytypevalue.
        paytype.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int type;
                if ("1".equals(dealType)) {
                    type = 1;
                } else {
                    type = 7;
                }
                SendBusinessActivity.this.type = type;
                businessDao.getslaetype(type);
            }
        });
        paytypename = (TextView) findViewById(R.id.paytypename);
        taxes = (LinearLayout) findViewById(R.id.taxes);
        // dealType starts as "2", so the tax row starts hidden.
        if (dealType != null && dealType.equals("2")) { // 租赁选项
            taxes.setVisibility(View.GONE);
        } else { // 买卖选项
            taxes.setVisibility(View.VISIBLE);
        }
        taxes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tax types use dictionary type 2, so chooseLable writes to the tax fields for
                // this request.
                type = 2;
                businessDao.getslaetype(2);
            }
        });
        taxesname = (TextView) findViewById(R.id.taxesname);
        deposit = (EditText) findViewById(R.id.deposit);
        startTime = (EditText) findViewById(R.id.startTime);
        // Start and end dates are not focusable, so no keyboard appears; a tap opens the date
        // picker, which writes into the field.
        startTime.setCursorVisible(false);
        startTime.setFocusable(false);
        startTime.setFocusableInTouchMode(false);
        startTime.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.businessShowDatePicker(_activity, startTime);
            }
        });
        endTime = (EditText) findViewById(R.id.endTime);
        endTime.setCursorVisible(false);
        endTime.setFocusable(false);
        endTime.setFocusableInTouchMode(false);
        endTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.businessShowDatePicker(_activity, endTime);
            }
        });
        dealtime = (LinearLayout) findViewById(R.id.dealtime);
        dealtimename = (TextView) findViewById(R.id.dealtimename);
        dealtimename.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.businessShowDatePicker(_activity, dealtimename);
            }
        });
        remark = (EditText) findViewById(R.id.remark);
        count = (TextView) findViewById(R.id.count);

        remark.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the 100-character limit set just below.
                count.setText(remark.getText().length() + "/100");
            }
        });
        UIUtils.setEtFilters(remark, 100);
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds holderMap from holders that have newly selected local images; a holder
                // with none gets its URL list emptied, so its photo field goes out empty. With any
                // pending image, the upload runs first and commit is called when the last one
                // finishes; otherwise commit runs at once.
                if (!isDoubleClick()) {
                    holderMap.clear();
                    if (addImage1.getSelectPath().size() > 0) {
                        holderMap.put(addImage1.getRequestCode(), addImage1);
                    } else {
                        addImage1.getImgUrls().clear();
                    }
                    if (addImage2.getSelectPath().size() > 0) {
                        holderMap.put(addImage2.getRequestCode(), addImage2);
                    } else {
                        addImage2.getImgUrls().clear();
                    }
                    if (holderMap.size() > 0) {
                        submitPic();
                    } else {
                        commit();
                    }
                }
            }
        });

    }

    /**
     * Validates fields in a fixed order and stops at the first failure with a toast. If all pass,
     * it fills businessInFo and opens AgentSigningActivity under request code 105, whose reply is
     * handled in onActivityResult.
     */
    private void commit() {
        HashMap<String, Object> params = new HashMap<>();
        //房源
        String housename = this.housename.getText().toString();
        if ("".equals(housename)) {
            ToastUtil.showToast("请选择房源");
            return;
        }
        //客户姓名
        String customername = this.customername.getText().toString();
        if ("".equals(customername)) {
            ToastUtil.showToast("请选择客户姓名");
            return;
        }
        //客户电话
        String customertel = this.customertel.getText().toString();
        if (TextUtils.isEmpty(customertel)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        } else {
            // Several numbers may be separated by ASCII or full-width commas; full-width ones are
            // normalized first, then each part is length-checked, so "a，b" is split into "a" and
            // "b".
            if (customertel.contains(",") || customertel.contains("，")) {
                String s = customertel.replace("，", ",");
                String[] split = s.split(",");
                for (String s1 : split) {
                    if (!RegexUtils.checkPhoneLength(s1)) {
                        ToastUtil.showToast("请输入正确的电话号码");
                        return;
                    }
                }
            } else if (!RegexUtils.checkPhoneLength(customertel)) {
                ToastUtil.showToast("请输入正确的电话号码");
                return;
            }
        }
        String idcard;
        // idpos 1 reads the idcard field; passport and business license read qita.
        if (idpos == 1) {

            idcard = this.idcard.getText().toString();
        } else {
            idcard = qita.getText().toString();
        }
        if ("".equals(idcard)) {
            ToastUtil.showToast("请输入证件号码");
            return;
        } else {
            // Only ID-card numbers get a format check (length 15 or 18); other document types just
            // need to be non-empty.
            if (idpos == 1 && !"".equals(idcard) && idcard.length() != 18 && idcard.length() != 15) {
                Utils.showToastView(_activity, "身份证号码格式不对");
                return;
            }
        }
        //期望价格
        String hopemoney = this.hopemoney.getText().toString();
        if ("".equals(hopemoney)) {
            ToastUtil.showToast("请输入期望金额");
            return;
        } else {
            if (!RegexUtils.checkAmount(hopemoney.trim())) {
                ToastUtil.showToast("请输入正确的金额且只可保留2位小数");
                return;
            }
        }
        //付款方式
        String paytypename = this.paytypename.getText().toString();
        if ("".equals(paytypename)) {
            ToastUtil.showToast("请选择付款方式");
            return;
        }
        // Tax type is required only while the tax row is visible, that is for dealType "1".
        if (taxes.getVisibility() == View.VISIBLE) {
            //税费
            String taxesname = this.taxesname.getText().toString();
            if ("".equals(taxesname)) {
                ToastUtil.showToast("请选择税费缴交类型");
                return;
            }
        }
        //意向保证金
        String deposit = this.deposit.getText().toString();
        if ("".equals(deposit)) {
            ToastUtil.showToast("请输入意向保证金额");
            return;
        } else {
            if (!RegexUtils.checkAmount(deposit.trim())) {
                ToastUtil.showToast("请输入正确的金额且只可保留2位小数");
                return;
            }
        }
        //委托开始时间
        String startTime = this.startTime.getText().toString();
        if ("".equals(startTime)) {
            ToastUtil.showToast("请选择开始时间");
            return;
        }
        //委托结束时间
        String endTime = this.endTime.getText().toString();
        if ("".equals(endTime)) {
            ToastUtil.showToast("请选择结束时间");
            return;
        }
        String dealtimename = this.dealtimename.getText().toString();
        // Equal start and end dates pass; an end date that is neither equal to nor after the start
        // date is rejected.
        try {
            if (!sdf.parse(endTime).equals(sdf.parse(startTime))) {
                if (!sdf.parse(endTime).after(sdf.parse(startTime))) {
                    ToastUtil.showToast("结束时间不能低于开始时间");
                    return;
                }
            }
            // Today is formatted and reparsed to drop the time of day, so a deal date of today
            // passes and only earlier days are rejected.
            Date date = new Date();
            if (sdf.parse(dealtimename).before(sdf.parse(sdf.format(date)))) {
                ToastUtil.showToast("交易时间不能小于当前时间");
                return;
            }
        } catch (Exception e) {
            Log.e("e", e.getMessage());
        }
        //交易日期
        if ("".equals(dealtimename)) {
            ToastUtil.showToast("请选择交易日期");
            return;
        }
        String remark = this.remark.getText().toString();
        // customerid is set only by customer results or a loaded record; without it the form
        // cannot be sent.
        if ("".equals(businessDao.customerid)) {
            ToastUtil.showToast("数据获取失败，请重新获取页面数据");
            return;
        }
        Intent intent = new Intent(_activity, AgentSigningActivity.class);
        //新增
        intent.putExtra("new_Business", true);
        businessInFo.dealType = dealType;
        businessInFo.houseNo = houseNo.getText().toString();
        businessInFo.customerName = customername;
        businessInFo.customerNo = this.customerNo.getText().toString();
        businessInFo.customerPhone = customertel;
        businessInFo.customerId = businessDao.customerid;
        // All three document fields are reset first, so only the one matching idpos carries the
        // number.
        businessInFo.passport = "";
        businessInFo.idNumber = "";
        businessInFo.businessLicense = "";
        if (idpos == 0) {
            businessInFo.passport = idcard;
        } else if (idpos == 1) {
            businessInFo.idNumber = idcard;
        } else {
            businessInFo.businessLicense = idcard;
        }
        businessInFo.expPrice = hopemoney;
        businessInFo.payType = paytypevalue;
        businessInFo.taxesType = moneyvalue;
        businessInFo.deposit = deposit;
        businessInFo.startTime = startTime;
        businessInFo.endTime = endTime;
        businessInFo.dealDate = dealtimename;
        businessInFo.remarks = remark;
        businessInFo.houseId = housid;
        businessInFo.houseLookId = lookid;
        businessInFo.isLook = "0";
        // Stores idpos + 1: passport "1", ID card "2", business license "3", the mapping that
        // setPreDate reverses.
        businessInFo.documentType = String.valueOf(idpos + 1);
        // Uploaded URLs are joined with "|", so URLs a and b become "a|b", and the same string is
        // fed back to the holder as review images.
        businessInFo.proxyPhoto = TextUtils.join("|", addImage1.getImgUrls());
        addImage1.setReViewImages(businessInFo.proxyPhoto, true);
        businessInFo.assigneeIdPhoto = TextUtils.join("|", addImage2.getImgUrls());
        addImage2.setReViewImages(businessInFo.assigneeIdPhoto, true);
        intent.putExtra("businessinfo", businessInFo);
        // In edit mode, the signing screen also gets the process id and record id, and the
        // bundle's id is kept in step.
        if (processInstanceId != null) {
            intent.putExtra("processInstanceId", processInstanceId);
            intent.putExtra("id", businessInFo.id);
            if (bundleBean != null) {
                bundleBean.setId(businessInFo.id);
            }
        }
        // Passed even when null, so the signing screen sees whether a bundle was present.
        intent.putExtra("serializableExtra", bundleBean);
        startActivityForResult(intent, 105);
    }

    /**
     * Copies businessInFo back into every view and into the state fields that commit reads
     * (dealType, idpos, codes, customerid, housid, lookid), so a loaded record can be resubmitted
     * unchanged.
     */
    private void setPreDate() {
        if (businessInFo != null) {
            dealType = businessInFo.dealType;
            if ("1".equals(dealType)) {
                maimaiimg.setBackgroundResource(R.drawable.check_lan);
                zulinimg.setBackgroundResource(R.drawable.check_kong);
                if (taxes != null) {
                    taxes.setVisibility(View.VISIBLE);
                }
            } else {
                maimaiimg.setBackgroundResource(R.drawable.check_kong);
                zulinimg.setBackgroundResource(R.drawable.check_lan);
                if (taxes != null) {
                    taxes.setVisibility(View.GONE);
                }
            }
            housename.setText(businessInFo.houseName);
            houseNo.setText(businessInFo.houseNo);
            customername.setText(businessInFo.customerName);
            customerNo.setText(businessInFo.customerNo);
            customertel.setText(businessInFo.customerPhone);
            businessDao.customerid = businessInFo.customerId;
            // documentType "1" and "2" select passport and ID card; any other value, including
            // null, is treated as a business license.
            if ("1".equals(businessInFo.documentType)) {
                idpos = 0;
                qita.setText(businessInFo.passport);
                qita.setVisibility(View.VISIBLE);
                idcard.setVisibility(View.GONE);
            } else if ("2".equals(businessInFo.documentType)) {
                idpos = 1;
                idcard.setText(businessInFo.idNumber);
                IDCARD = businessInFo.idNumber;
                qita.setVisibility(View.GONE);
                idcard.setVisibility(View.VISIBLE);
            } else {
                idpos = 2;
                qita.setText(businessInFo.businessLicense);
                qita.setVisibility(View.VISIBLE);
                idcard.setVisibility(View.GONE);
            }
            // idtypename shows the server's label, while txtidtype uses the local idtypes entry
            // for the derived idpos.
            idtypename.setText(businessInFo.documentTypeLabel);
            txtidtype.setText(idtypes[idpos]);
            hopemoney.setText(businessInFo.expPrice);
            paytypevalue = businessInFo.payType;
            paytypename.setText(businessInFo.payTypeLabel);
            moneyvalue = businessInFo.taxesType;
            taxesname.setText(businessInFo.taxesTypeLabel);
            deposit.setText(businessInFo.deposit);
            // Stored dates are converted with DateUtil's yyyyMMdd pattern before display, and
            // commit later parses these texts with sdf.
            startTime.setText(DateUtil.convertDate(businessInFo.beginEntrustDate, DateUtil.yyyyMMdd));
            endTime.setText(DateUtil.convertDate(businessInFo.endEntrustDate, DateUtil.yyyyMMdd));
            dealtimename.setText(DateUtil.convertDate(businessInFo.dealDate, DateUtil.yyyyMMdd));
            remark.setText(businessInFo.remarks);
            housid = businessInFo.houseId;
            lookid = businessInFo.houseLookId;
            addImage1.setReViewImages(businessInFo.proxyPhoto, true);
            addImage2.setReViewImages(businessInFo.assigneeIdPhoto, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        // The signing screen returns result code 105 with its copy of businessInFo, which is kept
        // so the edits survive a return here; a succeed value of "1" refreshes the sign list and
        // closes this screen.
        if (resultCode == 105 && data != null) {
            businessInFo = (BusinessInFo) data.getSerializableExtra("businessInFo");
            if ("1".equals(data.getStringExtra("succeed"))) {
                RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
                finish();
            }
        }
        // The customer edit reply refreshes the number, id, name, ID number and phone, and caches
        // the ID number in IDCARD.
        if (10086 == requestCode && 10010 == resultCode) {
            ViewCustomerDataBean viewBean = (ViewCustomerDataBean) data.getSerializableExtra("serializableExtra");
            customerNo.setText(viewBean.getSn());
            businessDao.customerid = viewBean.getId();
            customername.setText(viewBean.getName());
            idcard.setText(viewBean.getIdNum());
            IDCARD = viewBean.getIdNum();
            customertel.setText(viewBean.getPhone());
        }
        // Result code 1000 comes from customer search and replaces all customer fields, including
        // customerid, which commit requires.
        if (resultCode == 1000 && data != null) {
            customerNo.setText(data.getStringExtra("customNo"));
            businessDao.customerid = data.getStringExtra("id");
            customername.setText(data.getStringExtra("name"));
            idcard.setText(data.getStringExtra("idNumber"));
            IDCARD = data.getStringExtra("idNumber");
            String phoneStr = data.getStringExtra("phone");
            StringBuilder builder = new StringBuilder();
            String[] ss = data.getStringExtra("phone").split(",");
            // Splitting on commas drops trailing empty parts, so with three or more numbers
            // "a,b,c," is rejoined as "a,b,c"; shorter lists are shown as received.
            if (ss.length >= 3) {
                for (int i = 0; i < ss.length; i++) {
                    if (i == ss.length - 1) {
                        builder.append(ss[i]);
                    } else {
                        builder.append(ss[i]).append(",");
                    }
                }
                customertel.setText(builder.toString());
            } else {
                customertel.setText(phoneStr);
            }

        }
        // House picker reply: housid is what commit sends as houseId.
        if (requestCode == 500 && data != null) {
            housid = data.getStringExtra("id");
            housename.setText(data.getStringExtra("name"));
            houseNo.setText(data.getStringExtra("houseNo"));
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The dictionary list has arrived, so the picker opens for whichever type the last tap
        // stored.
        if (url.endsWith("/m/common/dict/getDictList")) {
            chooseLable(type);
        }
        // A non-empty ID number from the form reply fills the field and the IDCARD cache.
        if (url.endsWith("/m/oa/shIntention/form")) {
            if (!"".equals(businessDao.idcard)) {
                idcard.setText(businessDao.idcard);
                IDCARD = businessDao.idcard;
            }
        }
        // The screen closes on any save reply; the sign list is refreshed only when succeed is
        // "1".
        if (url.endsWith("/m/oa/shIntention/save")) {
            BaseBean bean = GsonUtil.toBean(jo.toString(), BaseBean.class);
            if (bean != null && "1".equals(bean.getSucceed())) {
                RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            }
            finish();
        }
        // setPreDate runs even when succeed is not "1", in which case it shows whatever
        // businessInFo already holds.
        if (url.endsWith("/m/oa/shIntention/view")) {
            if (jo.optString("succeed").equals("1")) {
                JSONObject object = jo.optJSONObject("data");
                businessInFo = BusinessInFo.fromJson(object);
            }
            setPreDate();
        }
    }

    /**
     * Shows businessDao.patTypeList, which holds whichever dictionary was just loaded, and
     * preselects the index remembered for that kind. Types 1 and 7 are pay types; any other value
     * is treated as tax type.
     */
    private void chooseLable(int type) {
        int tag = 0;
        if (type == 1 || type == 7) {
            tag = payTypeTag;
        } else {
            tag = moneyTag;
        }
        SinglePicker<Label> picker = new SinglePicker<Label>(_activity, businessDao.patTypeList);
        picker.setSelectedIndex(tag);
        picker.setCycleDisable(true);
        picker.setTextColor(Color.DKGRAY);
        picker.setCancelable(false);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new OnItemPickListener<Label>() {
            @Override
            public void onItemPicked(int index, Label item) {
                // The pick writes the label to the view, the code to the value field and the index
                // to the tag, so the next opening starts on the same item.
                if (type == 1 || type == 7) {
                    paytypename.setText(item.label);
                    payTypeTag = index;
                    paytypevalue = item.value;
                } else {
                    taxesname.setText(item.label);
                    moneyTag = index;
                    moneyvalue = item.value;
                }
            }
        });
        picker.show();
    }

    private void chooseidtype() {
        SinglePicker<String> picker = new SinglePicker<String>(_activity, idtypes);
        picker.setSelectedIndex(idpos);
        picker.setCycleDisable(true);
        picker.setTextColor(Color.DKGRAY);
        picker.setCancelable(false);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                idpos = index;
                idtypename.setText(item);
                txtidtype.setText(item);
                // The ID-card field is cleared and refilled only with the cached IDCARD, so
                // switching away and back restores the last known number; qita keeps its own text.
                idcard.setText("");
                if (index == 1) {
                    qita.setVisibility(View.GONE);
                    idcard.setText(IDCARD);
                    idcard.setVisibility(View.VISIBLE);
                } else {
                    qita.setVisibility(View.VISIBLE);
                    idcard.setVisibility(View.GONE);
                }
            }
        });
        picker.show();
    }

    /**
     * Maps a request code to a holder whose images are still waiting to upload. ArrayMap orders
     * keys by hash, and an Integer's hash is its value, so valueAt(0) is the holder with the
     * lowest code.
     */
    protected ArrayMap<Integer, AddImageHolder> holderMap = new ArrayMap<>();

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        AddImageHolder holder = holderMap.get(requestCode);
        if (holder != null) {
            holderMap.remove(Integer.valueOf(holder.getRequestCode()));
        }
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            commit();
        }
    }

    protected void submitPic() {
        // Drops holders that no longer have selections and empties their URL lists before the
        // first upload event is sent.
        for (Iterator<AddImageHolder> iterator = holderMap.values().iterator(); iterator.hasNext(); ) {
            AddImageHolder next = iterator.next();
            if (next.getSelectPath().size() == 0) {
                next.getImgUrls().clear();
                iterator.remove();
            }
        }
        // When nothing is left to upload, commit runs directly.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            commit();
        }
    }
}
