/*
 * Screen for filling in and sending a borrowing request. When the Intent carries an "id", the
 * existing record is fetched and loaded into the form. Sending runs as a chain of callbacks. The
 * submit button validates the form, then uploads the picked images, or the picked files when there
 * are no images. The image callback uploads files if any are picked, and otherwise saves. The file
 * callback keeps the returned paths and saves. Saving builds a SaveBean from the form and posts it
 * as JSON, and the save response closes the screen with result 1000.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ApplyYongYinBean;
import com.cyleto.erp.bean.JieKuanBean;
import com.cyleto.erp.bean.User;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.calendarView.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * 发起借款申请
 */
public class ApplyJieKuanActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener, UpLoadFileSuccessListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.xiangmu)
    TextView xiangmu;
    /**
     * Amount input; the filter set in onLayoutAfter keeps its text a number with at most two
     * decimals, which savadata relies on when it parses it as a double.
     */
    @BindView(R.id.ed_jine)
    EditText edJine;
    @BindView(R.id.jiekuan_shijian)
    TextView jiekuanShijian;
    @BindView(R.id.huankuan_shijian)
    TextView huankuanShijian;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.shoukuanren_name)
    EditText shoukuanrenName;
    @BindView(R.id.shoukuankahao)
    EditText shoukuankahao;
    @BindView(R.id.shoukuanyinhang)
    EditText shoukuanyinhang;
    @BindView(R.id.kaihu_zhihang)
    EditText kaihuZhihang;
    /**
     * Radio group choosing whether the payee is the user's own pay card; its listener fills or
     * clears the payee fields.
     */
    @BindView(R.id.gongzika)
    RadioGroup gongzika;
    @BindView(R.id.isTrue)
    RadioButton yes;
    @BindView(R.id.mark)
    EditText mark;

    private List<String> zhangList = new ArrayList<>();

    /**
     * Record id from the launching Intent; null means a new request, and when set it is sent back
     * on save together with sn, status and processInstanceId loaded from the server.
     */
    private String id;
    private AddImageHolder addImage1;
    private ApplyDao applyDao;
    /**
     * snNo, status and procInsId are filled from the customView response and only sent when id is
     * set.
     */
    private String snNo;
    private String status;
    private String procInsId;
    /**
     * Sent as isPaycard: "1" when the own-card option is checked, an empty string after the other
     * option is picked.
     */
    private String isTrue = "1";
    /**
     * Chooses the apply value in savadata: true gives "2", false gives "1"; the submit path sets
     * it to false.
     */
    private boolean isSave;
    private Dao dao;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Upload result handed to upLoadFileSuccess, appended after the image URLs in the enclosure
     * field.
     */
    private String paths;
    /**
     * Payee defaults read from the stored user in onLayoutAfter and copied into the payee fields
     * when the own-card option is picked; xiangmuId is the chosen project's id, sent as
     * saleUnit.id.
     */
    String idCard, userName, kaihuhang, zhihang,xiangmuId;
    private AddFileHolder addFileHolder;
    @BindView(R.id.zishu)
    TextView zishu;

    @Override
    protected int onLayoutId() {
        return R.layout.apply_jiekuan_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the @Subscribe handler below; it is undone in onDestroy so
        // the bus keeps no reference to a destroyed activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Colors the status bar only on API levels above 21, that is 22 and later.
        if (Build.VERSION.SDK_INT > 21) {
            UltimateBar ultimateBar = new UltimateBar(this);
            ultimateBar.setColorStatusBar(ContextCompat.getColor(this, R.color.white));
        }
        id = getIntent().getStringExtra("id");
        // The Dao is created once and reused for every request; savadata repeats the same lazy
        // creation.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        // Only an existing record is fetched; the body is built by concatenation as {"id":"<id>"}
        // and the reply is handled in OnMessageResponse.
        if (id != null) {
            dao.post("/m/oa/borrowMoney/customView", "{\"id\":\"" + id + "\"}");
        }
        iniView();
        tvName.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        tvBumen.setText(SpUtil.getProperty(SpHelper.getUser(), "officeName", ""));
        UIUtils.setEtFilters(mark,100);

        // The listener only runs on a change of selection, so the payee defaults read further down
        // are in place before a user click reaches it.
        gongzika.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Own card: payee fields take the stored profile values and the bank, branch
                    // and card-number fields are locked; the payee name stays editable.
                    case R.id.isTrue:
                        isTrue = "1";
                        shoukuanrenName.setText(userName);
                        shoukuankahao.setText(idCard);
                        kaihuZhihang.setText(zhihang);
                        shoukuanyinhang.setText(kaihuhang);
                        shoukuanyinhang.setEnabled(false);
                        kaihuZhihang.setEnabled(false);
                        shoukuankahao.setEnabled(false);
                        break;
                    // Other card: the fields are cleared and unlocked for manual entry, and isTrue
                    // becomes an empty string.
                    case R.id.isFalse:
                        isTrue = "";
                        shoukuanrenName.setText("");
                        shoukuankahao.setText("");
                        kaihuZhihang.setText("");
                        shoukuanyinhang.setText("");
                        shoukuanyinhang.setEnabled(true);
                        kaihuZhihang.setEnabled(true);
                        shoukuankahao.setEnabled(true);
                        break;
                }

            }
        });

        mark.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100, e.g. 37 characters gives "37/100".
                zishu.setText(mark.getText().length() + "/100");
            }
        });

        // The filter tests the existing text with the new input appended at the end; on a mismatch
        // it returns an empty string, which drops the input.
        edJine.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Accepts 0 or a number without a leading zero, optionally followed by a point and
                // up to two digits: "12.3" plus "4" gives "12.34" and passes, "12.34" plus "5"
                // fails, "0" plus "1" gives "01" and fails. A deletion brings an empty source, so
                // it passes whenever the current text matches.
                String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
                boolean isChinese = Pattern.matches(regex, edJine.getText().toString() + source);
                if (!isChinese) {
                    return "";
                }
                return source;
            }
        }});

        // Keys in the stored user: idCard fills the card number, payCheck the bank and
        // payOpeningBranch the branch when the own-card option is picked.
        idCard = SpUtil.getProperty(SpHelper.getUser(), "idCard", "");
        userName = SpUtil.getProperty(SpHelper.getUser(), "userName", "");
        kaihuhang = SpUtil.getProperty(SpHelper.getUser(), "payCheck", "");
        zhihang = SpUtil.getProperty(SpHelper.getUser(), "payOpeningBranch", "");
        UIUtils.setSpannableString(jine, "借款金额（元）", Color.parseColor("#253747"), 12, 4, 7);

    }

    /**
     * Builds the attachment area: an image holder with request code 100 and a file holder with
     * request code 200 share llPicContent; setMaxImageCount is called with 5 in the chain and
     * again with 10 further down.
     */
    private void iniView() {
        llPicContent = findViewById(R.id.llPicContent);
        addImage1 = new AddImageHolder(_activity, llPicContent);
        addImage1.setTitle("上传照片/文件").setTitleConcatText("  (选填)", 0xffc4c9cc)
                .setMaxImageCount(5)
                .setRequestCode(100)
                .setOtherActionListener("添加文件", new View.OnClickListener() {
                    // Reads addFileHolder only when clicked, so it can be created after this
                    // listener.
                    @Override
                    public void onClick(View v) {
                        addFileHolder.addFile();
                    }
                })
                .setListener(this);

        addFileHolder = new AddFileHolder(_activity, llPicContent)
                .setRequestCode(200)
                .setMaxFileCount(5)
                .setUpLoadFileSuccessListener(this)
                .hideHeaderContent();

        addImage1.getTvTitle().setTextSize(15);
        addImage1.getTvTitle().setTextColor(Color.parseColor("#253747"));
        addImage1.setMaxImageCount(10);
        // All four views route to onClick below.
        xiangmu.setOnClickListener(this);
        huankuanShijian.setOnClickListener(this);
        jiekuanShijian.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume; title belongs to the base class.
        title.setText("发起借款申请");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Project picker result from the xiangmu click: ListActivity returns the name and id
        // extras with resultCode 1000. Every other result is forwarded through
        // ActivityResultEvent.
        if (requestCode == 200 && resultCode == 1000) {
            xiangmu.setText(data.getStringExtra("name"));
            xiangmuId=data.getStringExtra("id");
        } else {
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        switch (event.getTitle()) {
            case "内容类型":
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.jiekuan_shijian:
            case R.id.huankuan_shijian:
                // Both date fields open the same picker, seeded with the current time formatted as
                // yyyy-MM-dd HH:mm; the tapped TextView is passed to the picker.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                try {
                    CustomDatePicker datePicker = Utils.getDatePicker(this, (TextView) view, sdf.format(calendar.getTime()));
                    datePicker.showSpecificTime(false);
                    datePicker.show(sdf.format(calendar.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.right_tv:
                if (!isDoubleClick() && checkRequired()) {
                    isSave = true;
                }
                break;
            // Upload order: with images picked, SubmitImageEvent is sent with the image holder's
            // request code and onUpLoadImageSuccess continues; else with files picked they are
            // uploaded and upLoadFileSuccess continues; with neither, a toast asks for a voucher
            // and nothing is sent.
            case R.id.submit:
                if (!isDoubleClick() && checkRequired()) {
                    if (addImage1.getSelectPath().size() > 0) {
                        SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
                    } else if (addFileHolder.getSelectFile().size() > 0) {
                        addFileHolder.submitFile();
                    } else {
                        ToastUtil.showToast("请选择放款凭证");
                        return;
                    }

                    // Marks this as a submission, which savadata turns into apply "1".
                    isSave = false;
                }

                break;
            // Opens the project list; request code 200 is matched in onActivityResult.
            case R.id.xiangmu:
                Intent intent=new Intent(this,ListActivity.class);
                intent.putExtra("title","选择项目");
                intent.putExtra("URL","/m/oa/borrowMoney/getUnitList");
                startActivityForResult(intent,200);
                break;
        }
    }

    /**
     * Checks fields in display order and stops at the first empty one with a toast naming it,
     * returning false; only when all seven are filled does it return true. Bank name and branch
     * are not checked.
     */
    public boolean checkRequired() {
        boolean flag = false;
        if (xiangmu.getText().equals("")) {
            ToastUtil.showToast("请选择项目名称");
        } else if (edJine.getText().toString().equals("")) {
            ToastUtil.showToast("请输入借款金额");
        } else if (jiekuanShijian.getText().equals("")) {
            ToastUtil.showToast("请选择借款时间");
        } else if (huankuanShijian.getText().equals("")) {
            ToastUtil.showToast("请选择还款时间");
        } else if (shoukuanrenName.getText().toString().equals("")) {
            ToastUtil.showToast("请输入收款人");
        } else if (shoukuankahao.getText().toString().equals("")) {
            ToastUtil.showToast("请输入收款卡号");
        } else if (mark.getText().toString().equals("")) {
            ToastUtil.showToast("请输入借款理由");
        } else {
            flag = true;
        }
        return flag;

    }

    /**
     * Builds the JSON body for customSave from the form; it runs from the upload callbacks because
     * it reads the uploaded image URLs and file paths.
     */
    private void savadata() {
        SaveBean bean = new SaveBean();
        // Update fields are copied only for an existing record, so a new request carries no id.
        if (id != null) {
            bean.id = id;
            bean.processInstanceId = procInsId;
            bean.sn = snNo;
            bean.status = status;
        }
        bean.user.id = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        bean.office.id = SpUtil.getProperty(SpHelper.getUser(), "officeId", "");
        // Relies on the amount filter; "12." passes the filter and parses as 12.0.
        bean.totalAmount = Double.parseDouble(edJine.getText().toString());
        bean.borrowDate = jiekuanShijian.getText().toString();
        bean.returnDate = huankuanShijian.getText().toString();
        bean.payeeName = shoukuanrenName.getText().toString();
        bean.bank = shoukuanyinhang.getText().toString();
        bean.bankNum = shoukuankahao.getText().toString();
        bean.bankBranch = kaihuZhihang.getText().toString();
        bean.description = mark.getText().toString();
        // Enclosure joins image URLs with "|" and appends the file paths: images u1 and u2 with
        // paths f1 give "u1|u2|f1"; with no images it begins with "|".
        bean.enclosure = TextUtils.join("|", addImage1.getImgUrls());
        if (!TextUtils.isEmpty(paths)) {
            bean.enclosure += "|" + paths;
        }
        bean.saleUnit.id = xiangmuId;
        bean.isPaycard = isTrue;
        // apply is "2" for a save and "1" for a submit.
        bean.apply = isSave ? "2" : "1";
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        dao.post("/m/oa/borrowMoney/customSave", new Gson().toJson(bean));

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // A successful save shows the server's data text, returns result 1000 to the caller and
        // closes the screen.
        if (url.endsWith("/m/oa/borrowMoney/customSave")) {
            Utils.showToastView(this, jo.optString("data"));
            setResult(1000);
            this.finish();
        } else if (url.endsWith("/m/oa/stamp/detail")) {
            JSONObject data = jo.optJSONObject("data");
            String stamp = data.optString("stamp");
            Gson gson = new Gson();
            ApplyYongYinBean bean = gson.fromJson(stamp, ApplyYongYinBean.class);
            mark.setText(bean.remarks);
        } else if (url.endsWith("/m/oa/borrowMoney/customView")) {
            JSONObject data = jo.optJSONObject("data");
            String stamp = data.optString("borrowMoney");
            JieKuanBean bean = gson.fromJson(stamp, JieKuanBean.class);
            xiangmu.setText(bean.getSaleUnit().getName());
            xiangmuId=bean.getSaleUnit().getId();
            edJine.setText(bean.getTotalAmount() + "");
            jiekuanShijian.setText(bean.getBorrowDate());
            huankuanShijian.setText(bean.getReturnDate());
            shoukuanrenName.setText(bean.getPayeeName());
            shoukuankahao.setText(bean.getBankNum());
            shoukuanyinhang.setText(bean.getBank());
            kaihuZhihang.setText(bean.getBankBranch());
            mark.setText(bean.getDescription());
            // The own-card option is checked here when isPaycard is "1" and is never unchecked.
            if("1".equals(bean.getIsPaycard())){
                yes.setChecked(true);
            }
            // Enclosure is split into picture and file URLs, each rejoined with "|" for its
            // holder.
            ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(bean.getEnclosure());
            String picUrls = TextUtils.join("|", lists.get(0));
            String fileUrls = TextUtils.join("|", lists.get(1));
            addImage1.setReViewImages(picUrls, true);
            addFileHolder.setReViewFile(fileUrls);
            // Kept for savadata, which sends them back with the id.
            snNo = bean.getSn();
            status = bean.getStatus();
            procInsId = bean.getProcessInstanceId();

        }

    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        if (addFileHolder.getSelectFile().size() > 0) {
            addFileHolder.submitFile();
        } else {
            savadata();
        }
    }

    @Override
    public void upLoadFileSuccess(String paths) {
        this.paths = paths;
        savadata();
    }

    /**
     * Request body serialized by Gson, so field names are the JSON keys; user, office and saleUnit
     * are created up front so savadata can set their ids directly. Gson's default leaves null
     * fields such as loanType out.
     */
    class SaveBean {
        public String apply;
        public String bank;
        public String bankBranch;
        public String bankNum;
        public String borrowDate;
        public String description;
        public String enclosure;
        public String id;
        public String isPaycard;
        public String loanType;
        public String payeeName;
        public String processInstanceId;
        public String returnDate;
        public String sn;
        public String status;
        public double totalAmount;
        public User user = new User();
        public User office = new User();
        public User saleUnit = new User();

    }
}
