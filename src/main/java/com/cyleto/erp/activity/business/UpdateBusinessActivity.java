/*
 * Lets the user edit an existing agency intention record for a purchase or a rental and save it
 * back. The record identifiers come from the launching intent. The views are then bound, and
 * BusinessDao is asked for the record, a dictionary list and an update. BusinessDao replies
 * through OnMessageResponse, which picks a handler by URL suffix: setdata fills the form,
 * chooseLable opens a payment or tax picker, and a save reply closes the screen. The fields type,
 * idpos, dealType, paytypevalue and moneyvalue are shared by the pickers, setdata and commit, and
 * commit turns them into the request map sent by sendbusiness.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse and registers itself with its BusinessDao, so that every DAO reply
 * arrives in OnMessageResponse.
 */
public class UpdateBusinessActivity extends SubBaseActivity implements BusinessResponse {
    private TextView top_view_title, update;
    private ImageView top_view_back;
    private BusinessDao businessDao;
    private TextView houseNo, customerNo, housename, customername, paytypename, taxesname, dealtimename, idtypename, txtidtype;
    private LinearLayout house, customer, paytype, taxes, dealtime, idtype;
    private TextView commit;
    private EditText qita, customertel, idcard, hopemoney, deposit, remark, startTime, endTime;
    private InputFilter inputFilter;
    /**
     * Kind of dictionary last requested. It starts at 4 and is reset to 1, 7 or 2 by the payment
     * and tax rows, and OnMessageResponse opens a picker only for 1, 2 or 7.
     */
    private int type = 4;
    /**
     * Used both to parse the date fields and to cut the current time down to a whole day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index last picked in the payment and tax pickers, used to preselect the wheel; both start at
     * 0.
     */
    private int payTypeTag = 0, moneyTag = 0;
    private ImageView maimaiimg, zulinimg;//买卖图片  租赁图片
    private String housid, id;
    private String moneyvalue;//税费类型
    private String paytypevalue;//付款方式
    private String housName;//委托房源名称
    private String status;
    private String fukuanfangshi;
    /**
     * Order matters: position idpos is sent as documentType idpos + 1, so passport is 1, ID card
     * is 2 and business license is 3, which is the mapping setdata reverses.
     */
    private String[] idtypes = {"护照", "身份证", "营业执照"};
    /**
     * Starts at 1 (ID card) to match the default label set in findview.
     */
    private int idpos = 1;
    private String lookid;
    private String oldHouseId;
    private String oldHouseName;
    /**
     * Intent flag that hides the update button and disables the customer row, phone and
     * other-document fields.
     */
    private boolean updatehouse;
    /**
     * Last known ID card number, put back into idcard when the user switches the document type
     * back to ID card.
     */
    private String IDCARD;
    /**
     * Replaced by the record's value in setdata, and decides whether payment uses dictionary type
     * 1 or 7 and whether the tax row shows.
     */
    private String dealType = "2";//交易类型 1购买房屋，2租赁房屋
    private ShowPicHolder picHolder1, picHolder2;
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    private String processInstanceId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // A bundle in the intent takes precedence; without it the three values come from separate
        // string extras.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if(bundleBean == null) {
            processInstanceId = getIntent().getStringExtra("processInstanceId");
            id = getIntent().getStringExtra("id");
            status = getIntent().getStringExtra("status");
        }else {
            processInstanceId = bundleBean.getActProcInsId();
            id = bundleBean.getId();
            status = bundleBean.getVarStatus();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_update_business;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Read before findview because findview uses it to set button visibility and enabled
        // states.
        updatehouse = getIntent().getBooleanExtra("updatehouse", false);
        // Filter that drops the whole inserted text when any character in it falls within the
        // pattern's ranges; returning "" rejects the input, and null keeps it as typed.
        inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd18]",

                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = emoji.matcher(source);

                // find() looks anywhere in the source, so a paste of ten characters with one match
                // inside is rejected entirely, not just that character.
                if (emojiMatcher.find()) {

                    return "";

                }

                return null;

            }

        };
        // Views are bound before any DAO request, so the response handlers always have fields to
        // write into.
        findview();
        // The DAO is created once, and this activity is registered as its listener so that replies
        // are routed to OnMessageResponse.
        if (businessDao == null) {
            businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
        }
        // Intent values are only starting points; setdata replaces them when the loaded record has
        // non-empty payment or tax data.
        fukuanfangshi = getIntent().getStringExtra("fukuanfangshi");//付款方式
        paytypevalue = getIntent().getStringExtra("patypevalue");//付款方式类型
        moneyvalue = getIntent().getStringExtra("moneyvalue");//税费类型
        // Three requests are made with type still 4. A dictionary reply therefore opens no picker;
        // pickers open only after a row click changes type.
        businessDao.getbusinessinfo(id, "");
        businessDao.getslaetype(type);
        businessDao.update(id, status);

    }

    private void findview() {

        maimaiimg = (ImageView) findViewById(R.id.maimaiimg);
        zulinimg = (ImageView) findViewById(R.id.zulinimg);
        update = (TextView) findViewById(R.id.update);
        qita = (EditText) findViewById(R.id.qita);
        // Hidden until a non-ID-card document type is loaded or picked.
        qita.setVisibility(View.GONE);
        idtype = (LinearLayout) findViewById(R.id.idtype);
        idtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseidtype();
            }
        });
        idtypename = (TextView) findViewById(R.id.idtypename);
        txtidtype = (TextView) findViewById(R.id.txtidtype);
        idtypename.setText("身份证");
        top_view_back = findViewById(R.id.back);
        top_view_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first, so a stray tap on back does not discard edits.
                new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();

            }
        });
        top_view_title = findViewById(R.id.title);
        top_view_title.setText("代理修改");
        houseNo = findViewById(R.id.houseNo);
        customerNo = findViewById(R.id.customerNo);
        house = findViewById(R.id.house);
        //照片展示
        picHolder1 = new ShowPicHolder(_activity, (ViewGroup) findViewById(R.id.flPicContent1)).setTitle("委托书").setHasShowTipWithEmptyData(true);
        picHolder2 = new ShowPicHolder(_activity, (ViewGroup) findViewById(R.id.flPicContent2)).setTitle("委托人身份证").setHasShowTipWithEmptyData(true);
        picHolder1.setTitleAndTipStyle(Color.DKGRAY, 13);
        picHolder2.setTitleAndTipStyle(Color.DKGRAY, 13);
        ((FrameLayout.LayoutParams) picHolder1.getRoot().getLayoutParams()).setMargins(0, -TDevice.dpToPixel(10), 0, 0);
        ((FrameLayout.LayoutParams) picHolder2.getRoot().getLayoutParams()).setMargins(0, -TDevice.dpToPixel(10), 0, 0);
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // House search with request code 200, handled in onActivityResult; it passes the
                // current house name so the search can start from it.
                Intent intent = new Intent(UpdateBusinessActivity.this, CustomerSearchActivity.class);
                intent.putExtra("TAG", 2);//找房源
                intent.putExtra("item", 0);
                intent.putExtra("name", housName);
                intent.putExtra("isSetType", false);
                startActivityForResult(intent, 200);
            }
        });
        housename = findViewById(R.id.housename);
        customer = findViewById(R.id.customer);
        customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer search with request code 100; its result replaces the customer id,
                // name, ID number and phone.
                Intent intent = new Intent(UpdateBusinessActivity.this, CustomerSearchActivity.class);
                intent.putExtra("TAG", 1);//找客源
                startActivityForResult(intent, 100);

            }
        });
        // The edit-customer button shows only when the screen was not opened in updatehouse mode.
        if (updatehouse) {
            update.setVisibility(View.GONE);
        } else {
            update.setVisibility(View.VISIBLE);
        }
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens customer editing for the customer id currently held by the DAO, reusing
                // request code 100 so the result is handled like a customer search.
                UIHelper.showNewShAddCustomer(_activity, businessDao.customerid, "0", 100);
            }
        });
        customername = findViewById(R.id.customername);
        customertel = findViewById(R.id.customertel);
        // The phone field is never typed into; it is filled only from the record or from a
        // customer result.
        customertel.setEnabled(false);
        idcard = findViewById(R.id.idcard);
        hopemoney = findViewById(R.id.hopemoney);
        paytype = findViewById(R.id.paytype);
        paytype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment options differ by deal: type 1 for a purchase and 7 for a rental.
                // Storing the type makes OnMessageResponse forward the dictionary reply to
                // chooseLable.
                if ("1".equals(dealType)) {
                    type = 1;
                } else {
                    type = 7;
                }
                businessDao.getslaetype(type);
            }
        });
        paytypename = findViewById(R.id.paytypename);
        taxes = findViewById(R.id.taxes);//税费类型
        taxes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 makes the dictionary reply open the tax picker instead of the payment
                // one.
                type = 2;
                businessDao.getslaetype(type);
            }
        });
        taxesname = findViewById(R.id.taxesname);
        deposit = findViewById(R.id.deposit);
        startTime = findViewById(R.id.startTime);
        startTime = findViewById(R.id.startTime);
        //设置edittext不可编辑
        startTime.setCursorVisible(false);
        startTime.setFocusable(false);
        startTime.setFocusableInTouchMode(false);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(UpdateBusinessActivity.this, startTime);
            }
        });
        endTime = findViewById(R.id.endTime);
        //设置edittext不可编辑
        endTime.setCursorVisible(false);
        endTime.setFocusable(false);
        endTime.setFocusableInTouchMode(false);
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(UpdateBusinessActivity.this, endTime);
            }
        });
        dealtime = findViewById(R.id.dealtime);
        dealtimename = findViewById(R.id.dealtimename);
        dealtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(UpdateBusinessActivity.this, dealtimename);
            }
        });
        remark = findViewById(R.id.remark);
        //输入框内容长度限制
        UIUtils.setEtFilters(remark, 200);
        commit = findViewById(R.id.commit);
        commit.setText("保存");
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored so one save is not sent twice.
                if (!isDoubleClick()) {
                    commit();
                }
            }
        });
        if (updatehouse) {
            customer.setEnabled(false);
            customertel.setEnabled(false);
            qita.setEnabled(false);
        }
    }

    //完成
    private void commit() {
        // Checks run in screen order, and each failure shows a toast and returns, so the user sees
        // only the first problem.
        Map map = new HashMap<>();
        String housename = this.housename.getText().toString();
        if ("".equals(housename)) {
            Utils.showToast(UpdateBusinessActivity.this, "请选择房源");
            return;
        }
        String customername = this.customername.getText().toString();
        if ("".equals(customername)) {
            Utils.showToast(this, "请选择客户姓名");
            return;
        }
        String customertel = this.customertel.getText().toString();
        if (TextUtils.isEmpty(customertel)) {
            Utils.showToast(this, "请输入电话号码");
            return;
        }
        // Several numbers may be separated by ASCII or full-width commas. Full-width ones are
        // normalised first, then every part must pass the length check, so "a，b" becomes "a,b" and
        // both a and b are checked.
        if (customertel.contains(",") || customertel.contains("，")) {
            String phone = customertel.replace("，", ",");
            String[] split = phone.split(",");
            for (String p : split) {
                //校验电话号码长度
                if (!RegexUtils.checkPhoneLength(p)) {
                    Utils.showToast(UpdateBusinessActivity.this, "请输入正确的电话号码");
                    return;
                }
            }

        } else {
            if (!RegexUtils.checkPhoneLength(customertel)) {
                Utils.showToast(UpdateBusinessActivity.this, "请输入正确的电话号码");
                return;
            }
        }
        String idcard;
        //证件类型
        if (idpos == 1) {
            idcard = this.idcard.getText().toString();
        } else {
            idcard = qita.getText().toString();
        }
        if ("".equals(idcard)) {
            Utils.showToast(UpdateBusinessActivity.this, "证件号码");
            return;
        }
        // Only ID card numbers get a length check, and it must be 15 or 18 characters, so 17
        // characters is rejected.
        if (idpos == 1) {
            if (!"".equals(idcard) && (idcard.length() != 18 && idcard
                    .length() != 15)) {
                Utils.showToastView(UpdateBusinessActivity.this, "身份证号码格式不对");
                return;
            }
        }
        String hopemoney = this.hopemoney.getText().toString();
        if ("".equals(hopemoney)) {
            Utils.showToast(UpdateBusinessActivity.this, "请输入期望金额");
            return;
        }
        //判断金额数量，只可保留两位小数
        if (!RegexUtils.checkAmount(hopemoney.trim())) {
            ToastUtil.showToast("请输入正确的金额且只可保留2位小数");
            return;
        }

        String paytypename = this.paytypename.getText().toString();
        if ("".equals(paytypename)) {
            Utils.showToast(UpdateBusinessActivity.this, "请选择付款方式");
            return;
        }
        String taxesname = this.taxesname.getText().toString();
        // Tax type is required only while its row is visible, which setdata allows only for
        // dealType "1".
        if ("".equals(taxesname) && taxes.getVisibility() == View.VISIBLE) {
            Utils.showToast(UpdateBusinessActivity.this, "请选择税费缴交类型");
            return;
        }
        String deposit = this.deposit.getText().toString();
        if ("".equals(deposit)) {
            Utils.showToast(UpdateBusinessActivity.this, "请输入意向保证金额");
            return;
        }
        //判断金额数量，只可保留两位小数
        if (!RegexUtils.checkAmount(deposit.trim())) {
            ToastUtil.showToast("请输入正确的金额且只可保留2位小数");
            return;
        }
        String startTime = this.startTime.getText().toString();
        if ("".equals(startTime)) {
            Utils.showToast(UpdateBusinessActivity.this, "请选择开始时间");
            return;
        }
        String endTime = this.endTime.getText().toString();
        if ("".equals(endTime)) {
            Utils.showToast(UpdateBusinessActivity.this, "请选择结束时间");
            return;
        }
        String dealtimename = this.dealtimename.getText().toString();
        //判断 如果结束时间低于开始时间或交易时间小于当前时间 不可提交
        try {
            // Equal dates pass and a later end passes; an end date one day before the start fails
            // both tests and is rejected.
            if (!sdf.parse(endTime).equals(sdf.parse(startTime)) && !sdf.parse(endTime).after(sdf.parse(startTime))) {
                Utils.showToast(UpdateBusinessActivity.this, "结束时间不能低于开始时间");
                return;
            }

            Date date = new Date();
            // Formatting now and parsing it back drops the time of day, so a deal date equal to
            // today passes and only earlier days fail.
            if (sdf.parse(dealtimename).before(sdf.parse(sdf.format(date)))) {
                Utils.showToast(UpdateBusinessActivity.this, "交易时间不能小于当前时间");
                return;
            }
        } catch (Exception e) {
            Log.e("e", e.getMessage());
        }

        if ("".equals(dealtimename)) {
            Utils.showToast(UpdateBusinessActivity.this, "请选择交易日期");
            return;
        }
        String remark = this.remark.getText().toString();
        // The customer id must already be known, either from the loaded record or from a customer
        // result.
        if ("".equals(businessDao.customerid)) {
            Utils.showToast(UpdateBusinessActivity.this, "数据获取失败，请重新获取页面数据");
            return;
        }
        // The map holds coded values such as paytypevalue and moneyvalue, not the labels shown on
        // screen.
        map.put("id", id);
        map.put("dealType", dealType);
        map.put("customerId", businessDao.customerid);
        map.put("customerName", customername);
        map.put("customerPhone", customertel);
        //证件类型
        if (idpos == 0) {
            map.put("passport", idcard);
        } else if (idpos == 1) {
            map.put("idNumber", idcard);
        } else {
            map.put("businessLicense", idcard);
        }
        map.put("documentType", idpos + 1);
        map.put("expPrice", hopemoney);
        map.put("payType", paytypevalue);
        map.put("taxesType", moneyvalue);
        map.put("deposit", deposit);
        map.put("beginEntrustDate", startTime);
        map.put("endEntrustDate", endTime);
        map.put("dealDate", dealtimename);
        map.put("remarks", remark);
        map.put("houseId", housid);
        // The original house name and id are sent next to houseId, which may have been replaced
        // through the house picker.
        map.put("oldHouseName", oldHouseName);
        map.put("oldHouseId", oldHouseId);
        map.put("isLook", "0");
        map.put("houseLookId", lookid);
        map.put("status", status);
        map.put("processInstanceId", processInstanceId);
        map.put("isCreate", "yes");
        map.put("taskId", businessDao.taskId);
        // The contract photo is taken unchanged from the loaded record.
        map.put("contractPhoto", businessDao.businessInFo.contractPhoto);
        // When the save reply arrives, OnMessageResponse closes the screen.
        businessDao.sendbusiness(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 covers both the customer search and the edit-customer screen opened by the
        // update button.
        if (requestCode == 100) {
            //客源
            if (data != null) {
                businessDao.customerid = data.getStringExtra("id");
                customername.setText(data.getStringExtra("name"));
                idcard.setText(data.getStringExtra("idNumber"));
                // Kept so the number can be restored if the document type is switched away from ID
                // card and back.
                IDCARD = data.getStringExtra("idNumber");
                //对电话号码分割后重新拼接
                String phoneStr = data.getStringExtra("phone");
                StringBuilder builder = new StringBuilder();
                // With three or more parts the numbers are joined again with commas. Because split
                // drops trailing empty parts, "a,b,c," becomes "a,b,c"; with fewer parts the raw
                // string is used.
                String[] ss = data.getStringExtra("phone").split(",");
                if (ss.length >= 3) {
                    for (int i = 0; i < ss.length; i++) {
                        if (i == ss.length - 1) {
                            builder.append("" + ss[i]);
                        } else {
                            builder.append(ss[i]).append(",");
                        }
                    }
                    customertel.setText(builder.toString());
                } else {
                    customertel.setText(phoneStr);
                }


            }

        } else if (requestCode == 200) {
            if (data != null) {
                housename.setText(data.getStringExtra("name"));
                housid = data.getStringExtra("id");
                // The house number shown is built by StrOperateUtils from the two house number
                // extras.
                houseNo.setText(StrOperateUtils.handleEmptyData(data.getStringExtra("houseNo"), data.getStringExtra("houseNo2")));
            }

        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The checks are independent ifs on URL suffix: showing the record, the dictionary list
        // and a completed save.
        if (url.endsWith("/m/oa/shIntention/view")) {
            //信息展示
            setdata();
        }
        // A dictionary reply opens a picker only when a row click has set type to 1, 2 or 7.
        if (url.endsWith("/m/common/dict/getDictList") && (type == 1 || type == 2||type==7)) {
            //付款方式/税费类型
            chooseLable(type);
        }
        if (url.endsWith("/m/oa/shIntention/save")) {
            // After a save the screen closes and a refresh event is posted so that listening
            // screens can reload.
            finish();
            RefreshBusinessEvent.getInstance().send();
        }
    }

    private void setdata() {

        if (businessDao.businessInFo != null) {
            // The record's deal type replaces the default and decides which check image is shown
            // and whether the tax row is visible.
            dealType = businessDao.businessInFo.dealType;
            if (businessDao.businessInFo.dealType.equals("1")) {
                maimaiimg.setBackgroundResource(R.drawable.check_lan);
                zulinimg.setBackgroundResource(R.drawable.check_kong);
                if (taxes != null) {
                    taxes.setVisibility(View.VISIBLE);
                }
            } else {
                zulinimg.setBackgroundResource(R.drawable.check_lan);
                maimaiimg.setBackgroundResource(R.drawable.check_kong);
                if (taxes != null) {
                    taxes.setVisibility(View.GONE);
                }
            }

            // Both checks test payTypeLabel, so payType is copied only when the record also has a
            // payment label.
            if (!TextUtils.isEmpty(businessDao.businessInFo.payTypeLabel)) {
                fukuanfangshi = businessDao.businessInFo.payTypeLabel;
            }
            if (!TextUtils.isEmpty(businessDao.businessInFo.payTypeLabel)) {
                paytypevalue = businessDao.businessInFo.payType;
            }

            if (!TextUtils.isEmpty(businessDao.businessInFo.taxesType)) {
                moneyvalue = businessDao.businessInFo.taxesType;
            }
            // Visibility is set first from whether the type is ID card; the branches below then
            // fill the matching field.
            if (businessDao.businessInFo.documentType.equals("2")) {
                idcard.setVisibility(View.VISIBLE);
                qita.setVisibility(View.GONE);
            } else {
                qita.setVisibility(View.VISIBLE);
                idcard.setVisibility(View.GONE);
            }
            // Document type "1" maps to passport (idpos 0), "2" to ID card (idpos 1), and any
            // other value to business license (idpos 2).
            if (businessDao.businessInFo.documentType.equals("1")) {
                idpos = 0;
                idtypename.setText("护照");
                txtidtype.setText("护照");
                qita.setText(businessDao.businessInFo.passport);
                idcard.setVisibility(View.GONE);
                qita.setVisibility(View.VISIBLE);
            } else if (businessDao.businessInFo.documentType.equals("2")) {
                idpos = 1;
                idtypename.setText("身份证");
                txtidtype.setText("身份证");
                idcard.setText(businessDao.businessInFo.idNumber);
                qita.setVisibility(View.GONE);
            } else {
                idpos = 2;
                idtypename.setText("营业执照");
                txtidtype.setText("营业执照");
                qita.setText(businessDao.businessInFo.businessLicense);
                idcard.setVisibility(View.GONE);
                qita.setVisibility(View.VISIBLE);
            }
            // The ID number saved for restore comes from the DAO's idcard, not from the record's
            // idNumber.
            IDCARD = businessDao.idcard;
            housename.setText(businessDao.businessInFo.houseName);
            // The original house is remembered only when the record names one, and commit sends it
            // alongside the current house.
            if (!TextUtils.isEmpty(businessDao.businessInFo.houseName)) {
                oldHouseName = businessDao.businessInFo.houseName;
                oldHouseId = businessDao.businessInFo.houseId;
            }
            customername.setText(businessDao.businessInFo.customerName);
            customertel.setText(businessDao.businessInFo.customerPhone);
            // idNumber is written into the ID card field whatever the document type, so it is
            // ready if the user switches to ID card.
            idcard.setText(businessDao.businessInFo.idNumber);
            // Any grouping commas that the amount format inserts are removed, so "1,200.50"
            // becomes "1200.50" and still passes checkAmount.
            hopemoney.setText(Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.expPrice)).replace(",", ""));

            paytypename.setText(fukuanfangshi);
            taxesname.setText(businessDao.businessInFo.taxesTypeLabel);
            deposit.setText(Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.deposit)).replace(",", ""));
            startTime.setText(DateUtil.convertDate(businessDao.businessInFo.beginEntrustDate, DateUtil.yyyyMMdd));
            endTime.setText(DateUtil.convertDate(businessDao.businessInFo.endEntrustDate, DateUtil.yyyyMMdd));

            dealtimename.setText(DateUtil.convertDate(businessDao.businessInFo.dealDate, DateUtil.yyyyMMdd));
            remark.setText(businessDao.businessInFo.remarks);
            housid = businessDao.businessInFo.houseId;
            lookid = businessDao.businessInFo.houseLookId;
            // Stored for the house search, which receives it as its initial name.
            housName = housename.getText().toString();
            houseNo.setText(businessDao.businessInFo.houseNo);
            customerNo.setText(businessDao.businessInFo.customerNo);
            picHolder1.setPic(businessDao.businessInFo.proxyPhoto);
            picHolder2.setPic(businessDao.businessInFo.assigneeIdPhoto);

        }
    }

    /**
     * The payment and tax pickers share the DAO's dictionary list, filled by the reply that
     * triggered this call. The wheel is preselected at the index last chosen for that kind.
     */
    private void chooseLable(int type) {
        int tag = 0;
        if (type == 1 || type == 7) {
            tag = payTypeTag;
        } else {
            tag = moneyTag;
        }

        SinglePicker<Label> picker = new SinglePicker<Label>(this, businessDao.patTypeList);
        picker.setSelectedIndex(tag);
        picker.setCycleDisable(true);
        picker.setTextColor(Color.DKGRAY);
        picker.setCancelable(false);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<Label>() {
            @Override
            public void onItemPicked(int index, Label item) {
                //付款方式
                if (type == 1 || type == 7) {
                    paytypename.setText(item.label);
                    payTypeTag = index;
                    paytypevalue = item.value;
                } else {
                    //契税
                    taxesname.setText(item.label);
                    moneyTag = index;
                    moneyvalue = item.value;
                }
            }
        });
        picker.show();

    }

    //证件类型
    private void chooseidtype() {
        // Preselects the current document type, and each pick updates idpos so commit reads the
        // matching field and key.
        SinglePicker<String> picker = new SinglePicker<String>(this, idtypes);
        picker.setSelectedIndex(idpos);
        picker.setCycleDisable(true);
        picker.setTextColor(Color.DKGRAY);
        picker.setCancelable(false);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                idpos = index;
                idtypename.setText(item);
                txtidtype.setText(item);
                // Switching type clears the ID card field and refills it only for ID card, using
                // the remembered IDCARD; qita keeps its text.
                idcard.setText("");
                if (index == 1) {
                    idcard.setText(IDCARD);
                    idcard.setVisibility(View.VISIBLE);
                    qita.setVisibility(View.GONE);
                } else {
                    qita.setVisibility(View.VISIBLE);
                    idcard.setVisibility(View.GONE);
                }
            }
        });
        picker.show();

    }
}
