/*
 * Records a cash payout for a distributor bill approval and posts it to
 * /m/om/distributorBills/audit. When type is 1 it is a partial payout with an entered amount;
 * otherwise it is a full payout. Intent extras supply the task ids, the type and the bill, whose
 * putOutMoney and loanStatistics drive the amount checks and the percentage label. On commit,
 * chosen images are uploaded first, then any chosen files, and the last upload callback calls
 * submitdata. A bank picker reports back over the event bus, and a successful audit reply closes
 * the screen with result 12345.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审批-业务单审批分销商对帐单-现金放款
 */
public class ApproveCashPayMoneyActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener, UpLoadFileSuccessListener {

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.allprice)
    TextView allprice;
    @BindView(R.id.pointcash)
    TextView pointcash;
    @BindView(R.id.historyllPicContent)
    LinearLayout historyllPicContent;
    @BindView(R.id.tvApplyOtherTitle)
    CustomTextView tvApplyOtherTitle;
    @BindView(R.id.etApplyOther)
    EditText etApplyOther;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Image picker under request code 100, holding at most 5 images; its uploads report back
     * through onUpLoadImageSuccess.
     */
    private AddImageHolder holder;
    /**
     * File picker under request code 200, holding at most 5 files, sharing the image holder's
     * container; its upload reports back through upLoadFileSuccess.
     */
    private AddFileHolder addFileHolder;
    /**
     * 1 means a partial payout with an amount field; any other value means a full payout, and 0
     * also hides the amount rows.
     */
    private int type;
    /**
     * File path string from the last file upload, appended after the image URLs in submitdata.
     */
    private String path;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.bankcarum)
    TextView bankcarum;
    @BindView(R.id.bankget)
    TextView bankget;
    @BindView(R.id.outtime)
    TextView outtime;
    /**
     * Bill passed in by the caller; it may be null, and each use in this class checks for that
     * first.
     */
    DistributorBill distributorBill;
    /**
     * Set only by a bank selection event; commit stops while it is empty.
     */
    private String bankid;
    private String id;
    private String taskId;
    @BindView(R.id.editview)
    LinearLayout editview;
    @BindView(R.id.llLoan)
    LinearLayout llLoan;
    private Dao dao;
    /**
     * Uploaded image URLs, replaced as a whole on each image upload success.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line1)
    View line1;
    private String procInsId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new Dao(this);
        dao.addResponseListener(this);
        id = getIntent().getStringExtra("id");
        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        // Defaults to 0 when the extra is absent, which selects the full-payout layout.
        type = getIntent().getIntExtra("type", 0);
        distributorBill = (DistributorBill) getIntent().getSerializableExtra("distributorBill");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approvecashpaymoney_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // For type 0 the amount input, the loan rows and their dividers are removed.
        if (type == 0) {
            UIUtils.setVisibility(View.GONE, line1, line2, editview, llLoan);
        }
        String txt;
        if (type == 1) {
            txt = "部分放款";
        } else {
            txt = "全部放款";
        }
        holder = new AddImageHolder(_activity, historyllPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        // The "添加文件" action delegates to the file holder, so both pickers sit under this one
        // header.
        holder.setTitle("上传照片/文件").setTitleConcatText("  (选填)", 0xFFC4C9CC).setMaxImageCount(5)
                .setRequestCode(100).setOtherActionListener("添加文件", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFileHolder.addFile();
            }
        }).setListener(this);
        // The file holder hides its own header because the image holder's header already offers
        // the add-file action.
        addFileHolder = new AddFileHolder(_activity, historyllPicContent)
                .setRequestCode(200)
                .setMaxFileCount(5)
                .setUpLoadFileSuccessListener(this)
                .hideHeaderContent();

        outtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String time = outtime.getText().toString().trim();
                // The picker starts from the date already shown, and its range ends at the current
                // time, so future dates cannot be picked.
                UIUtils.createTimePicker(ApproveCashPayMoneyActivity.this, "请选择时间", time, DateUtil.yyyyMMdd, 0L, System.currentTimeMillis(), null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        SimpleDateFormat formatter = new SimpleDateFormat(DateUtil.yyyyMMdd);
                        String dateString = formatter.format(date);
                        outtime.setText(dateString);
                    }
                }, new boolean[]{true, true, true, false, false, false}).show();

            }
        });

        titleview.setTitle(txt, true, false);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount checks apply only to partial payouts.
                if (type == 1) {
                    String pricetxt = price.getText().toString();
                    // An empty amount returns silently, without a toast.
                    if (pricetxt.equals("")) {
                        return;
                    }
                    if (pricetxt.split("\\.").length > 3) {
                        ToastUtil.showToast("请输入正确的数字");
                        return;
                    }

                    // At most two decimals: "12.345" splits into "12" and "345", and the
                    // three-character tail is rejected, while "12.34" passes.
                    if (pricetxt.split("\\.").length == 2) {
                        if (pricetxt.split("\\.")[1].length() > 2) {
                            ToastUtil.showToast("只保留两位小数");
                            return;
                        }
                    }
                    Double money = Func.toDouble(pricetxt);
                    // The new amount plus what was already paid must not exceed the total: with
                    // putOutMoney 10000 and loanStatistics 6000, entering 5000 gives 11000 and is
                    // refused.
                    if (distributorBill != null && (money + Func.toDouble(distributorBill.loanStatistics)) > Func.toDouble(distributorBill.putOutMoney)) {
                        ToastUtil.showToast("放款金额不能大于放款总额");
                        return;
                    }
                }

                // Bank and date are required for both payout types.
                if(TextUtils.isEmpty(bankid)){
                    ToastUtil.showToast("请选择放款银行");
                    return;
                }
                if (TextUtils.isEmpty(outtime.getText().toString())) {
                    ToastUtil.showToast("请选择放款日期");
                    return;
                }

                // With images selected, an event carrying code 100 makes the image holder upload,
                // and onUpLoadImageSuccess then uploads files or submits. With only files, the
                // file upload starts directly. With neither, nothing is sent.
                if (holder.getSelectPath().size() > 0)//提交该界面选取的图片
                {
                    SubmitImageEvent.getInstance().send(holder.getRequestCode());

                } else {
                    //文件上传 图片上传一体，上传后再提交
                    if (addFileHolder.getSelectFile().size() > 0) {
                        addFileHolder.submitFile();
                    } else {
                        ToastUtil.showToast("请选择放款凭证");
                    }
                }
            }
        });

        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "xxx" tag is echoed back in SelectBankEvent and checked in
                // onEventMainThread.
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag("xxx").setRealCompanyId(ApproveUtils.realCompanyId).setSelectType("2"));
            }
        });

        if (distributorBill != null) {
            // The bill total is shown through the shared amount format.
            allprice.setText(Utils.amountFormat.format(Func.toDouble(distributorBill.putOutMoney)));
        }

        UIUtils.setEtNumFilters(price);

        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the paid share on every edit; an over-limit value only shows a toast
                // here, and commit refuses it separately.
                String pricetxt = price.getText().toString();
                if (pricetxt.equals("")) {
                    return;
                }
                Double money = Func.toDouble(pricetxt);
                if (distributorBill != null) {
                    if ((money + Func.toDouble(distributorBill.loanStatistics)) > Func.toDouble(distributorBill.putOutMoney)) {
                        ToastUtil.showToast("放款金额不能大于放款总额");
                    } else {
                        // Share after this payout: entering 3000 with loanStatistics 2000 and
                        // putOutMoney 10000 gives 50.0, shown as "(占50.00%)".
                        Double point = (money + Func.toDouble(distributorBill.loanStatistics)) / Func.toDouble(distributorBill.putOutMoney) * 100;
                        DecimalFormat df = new DecimalFormat("#.00");
                        // The "#.00" pattern drops the integer zero, so 0.5 formats as ".50"; the
                        // added "0" makes it "(占0.50%)".
                        if (point < 1) {
                            pointcash.setText("(占0" + df.format(point) + "%)");
                        } else {
                            pointcash.setText("(占" + df.format(point) + "%)");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Only the audit reply sets result 12345 for the caller and closes the screen.
        if (url.equals("/m/om/distributorBills/audit")) {
            setResult(12345);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before event registration, so the bank event handler can write to them.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        // Ignores bank selections made for other screens.
        if ("xxx".equals(event.getFromTag())) {
            BankBean selectItem = event.getSelectItem();
            bank.setText(selectItem.getName());
            // This id is what commit checks and what submitdata sends as the bank reference.
            bankid = selectItem.getId();
            bankcarum.setText(selectItem.getCard());
            bankget.setText(selectItem.getBranch());
        }
    }

    /**
     * 图片上传成功
     *
     * @param imgUrls
     * @param requestCode
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Clearing first keeps a repeated upload from stacking old URLs.
        this.imgUrls.clear();
        this.imgUrls.addAll(imgUrls);
        // Files are uploaded after images, so upLoadFileSuccess makes the final submit. Without
        // files, the request goes out now.
        if (addFileHolder.getSelectFile().size() > 0) {
            addFileHolder.submitFile();
        } else {
            submitdata();
        }
    }

    @Override
    public void upLoadFileSuccess(String paths) {
        // Stores the path for submitdata, which runs right after.
        path = paths;
        submitdata();
    }

    /**
     * Builds the audit request. The act part carries the comment, flag "1", taskId and procInsId,
     * and the bill's id and status are added when a bill is present.
     */
    public void submitdata() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> act = new HashMap<>();
        act.put("comment", etApplyOther.getText().toString());
        act.put("flag", "1");
        act.put("taskId", taskId);
        act.put("procInsId", procInsId);
        map.put("act", act);
        if (distributorBill != null) {
            map.put("id", distributorBill.id);
            map.put("status", distributorBill.status);
        }
        // A partial payout nests amount, date, certificate and bank under distributorCashierLoan.
        // It also sends the payee under distributorBillsRegister and the bill total at the top
        // level.
        if (type == 1) {
            map.put("loanStatus", "1");
            Map<String, Object> m = new HashMap<>();
            Map<String, Object> m1 = new HashMap<>();
            Map<String, Object> m2 = new HashMap<>();
            m1.put("id", bankid);
            m.put("putOutMoney", price.getText().toString());
            // Only the date is picked, so the time of day is fixed at midnight.
            m.put("outTime", outtime.getText().toString().concat(" 00:00:00"));
            String certificate = "";
            // Joins URLs with "|" and trims the trailing bar: ["a","b"] becomes "a|b|" and then
            // "a|b".
            for (int i = 0; i < imgUrls.size(); i++) {
                certificate += imgUrls.get(i) + "|";
            }
            if (!TextUtils.isEmpty(certificate)) {
                certificate = certificate.substring(0, certificate.length() - 1);
            }
            // A file path is added after the images: "a|b" with "p" becomes "a|b|p".
            if (!TextUtils.isEmpty(path)) {
                certificate = certificate + "|" + path;
            }
            m.put("certificate", certificate);
            m2.put("id", distributorBill == null ? null : distributorBill.payeeId);
            m.put("beneficiaryBank", m1);
            map.put("distributorBillsRegister", m2);
            map.put("distributorCashierLoan", m);
            map.put("putOutMoney", distributorBill == null ? null : distributorBill.putOutMoney);
        } else {
            String photo = "";
            for (int i = 0; i < imgUrls.size(); i++) {
                photo += imgUrls.get(i) + "|";
            }
            if (!TextUtils.isEmpty(photo)) {
                photo = photo.substring(0, photo.length() - 1);
            }
            if (!TextUtils.isEmpty(path)) {
                photo = photo + "|" + path;
            }

            map.put("outTime", outtime.getText().toString().concat(" 00:00:00"));
            map.put("photo", photo);
            map.put("loanStatus", "0");
            Map<String, Object> m1 = new HashMap<>();
            m1.put("id", bankid);
            map.put("beneficiaryBank", m1);
        }
        // The reply arrives in OnMessageResponse, which closes the screen for this URL.
        dao.post("/m/om/distributorBills/audit", map);
    }

    /**
     * 返回文件路径时上传该文件，其余结果转发给各持有者
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10086 carries a chosen file path, which is shown in a toast and uploaded at
        // once with this activity as the callback.
        if (resultCode == 10086 && data != null) {
            String path = data.getStringExtra("path");
            ToastUtil.showToast(path);
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            UploadFileHelper.getInstance().upLoadFile(list, this);
        } else {
            // Other results are broadcast, so the holders can pick up their own request codes, 100
            // and 200.
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        }
    }
}
