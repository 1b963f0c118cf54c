/*
 * Lets a user fill in and send a seal-use application, and, when started with a business id, loads
 * that application's detail into the form. Clicks, dictionary events and URL-dialog callbacks fill
 * the views plus the shared fields usetype, the use tag and the originals tag. Submitting runs a
 * chain: selected images are uploaded through an event, then selected files, and the last upload
 * callback calls commitdata, which validates the form and posts it through ApplyDao. Replies come
 * back through onApiSuccess (apply result and use list) and OnMessageResponse (detail load), and
 * isSave, fixed at click time, picks the success toast.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ApplyYongYinBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultStampGetUserBean;
import com.cyleto.erp.bean.SelectDatabean;
import com.cyleto.erp.bean.ViewDictTypeBundleBean;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.SelectDialogFromUrl;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Implements four callback interfaces so the image holder, the file holder, the URL-backed select
 * dialog and the DAOs all report back into this one instance.
 */
public class ApplyUseSealActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener,
        SelectDialogFromUrl.SelectDialogFromUrlinteface, UpLoadFileSuccessListener {
    private TextView apply_textR, submit, right_tv;
    private EditText zsdw, yyys, myys, mark;
    private TextView checkTime;
    private RelativeLayout goType;
    /**
     * Value code of the chosen seal type, set by the dictionary event or the loaded detail; both
     * URL dialogs send it as stampType, and commitdata refuses to post while it is empty.
     */
    private String usetype;
    private TimePickerView pickerView;
    private TextView yongzhangusetype;
    private TextView xuanzyongzhang;
    private TextView waidaiwenjian;
    private TextView name;
    private TextView company;
    private AddImageHolder addImage1;
    private LinearLayout htz;
    private LinearLayout gz;
    private ImageView htzimg, gzimg;
    private boolean gzcheck = true, htzcheck = false;

    LinearLayout llPicContent;
    private TextView zishu;
    private TextView tvUseTo;
    private Dao dao;
    /**
     * True when the save button started the request, false for submit; onApiSuccess reads it to
     * choose between the saved and submitted toasts.
     */
    private boolean isSave = false;
    /**
     * Business id from the intent; when it is non-null the detail is fetched on start and the same
     * id is put into the apply request so the existing record is the one sent.
     */
    private String id;
    private List<String> zhangList = new ArrayList<>();
    private List<CheckBox> boxlist = new ArrayList<>();
    private ApplyDao applyDao;
    private int imgHttpCount = 0;
    private AddFileHolder addFileHolder;
    /**
     * File paths delivered by the file holder after upload, appended after the image URLs in the
     * enclosure string.
     */
    private String paths;
    private String procInsId;
    private BusinessDao businessDao;
    /**
     * Cached use options, null until a getUse reply with at least one entry arrives, so the list
     * is requested from the server only until it is loaded once.
     */
    private ArrayList<Label> labels;

    @Override
    protected int onLayoutId() {
        return R.layout.apply_useseal_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here, paired with unregistering in onDestroy, limits SelectDictTypeEvent
        // delivery to the activity's lifetime.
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
        // The status bar is tinted white only above API level 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            UltimateBar ultimateBar = new UltimateBar(ApplyUseSealActivity.this);
            ultimateBar.setColorStatusBar(ContextCompat.getColor(ApplyUseSealActivity.this, R.color.white));
        }
        // Views must be bound before the detail request, because its reply writes straight into
        // them.
        iniView();

        id = getIntent().getStringExtra("businessId");
        procInsId = getIntent().getStringExtra("id");

        //查看，进来传的id
        if (id != null) {
            // The request body nests the process id under act, giving {id: businessId, act:
            // {procInsId: id extra}}.
            Map map = new HashMap();
            Map map1 = new HashMap();
            map.put("id", id);
            map1.put("procInsId", procInsId);
            map.put("act", map1);
            if (dao == null) {
                dao = new Dao(ApplyUseSealActivity.this);
                dao.addResponseListener(this);
            }
            dao.post(Utils.SERVER_PRODUCTION + "/m/oa/stamp/detail", map);
        }
    }

    private void iniView() {

        yongzhangusetype = (TextView) findViewById(R.id.yongzhangusetype);
        yongzhangusetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getyongzhangtype(v);
            }
        });
        xuanzyongzhang = (TextView) findViewById(R.id.xuanzyongzhang);

        waidaiwenjian = (TextView) findViewById(R.id.waidaiwenjian);
        xuanzyongzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stamp list is fetched by seal type, so choosing a stamp before a type is
                // blocked with a toast.
                if (TextUtils.isEmpty(yongzhangusetype.getText().toString())) {
                    ToastUtil.showToast("请先选择用章类型");
                    return;
                }
                Map map = new HashMap();
                map.put("stampType", usetype);
                SelectDialogFromUrl dialog = new SelectDialogFromUrl(ApplyUseSealActivity.this);
                dialog.setMap(map);
                dialog.setUrl("/m/oa/stamp/ajaxGetStampType");
                dialog.setName(xuanzyongzhang.getText().toString());
                dialog.setTag("用章类型");
                dialog.setTitle("用章类型");
                dialog.setButoomShow(false);
                dialog.setSelectDialogFromUrlinteface(ApplyUseSealActivity.this);
                dialog.show();
            }
        });
        tvUseTo = (TextView) findViewById(R.id.tvUseTo);
        tvUseTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached options, getUse is requested and onApiSuccess opens the picker
                // once the list arrives; later clicks open it directly from the cache.
                if (labels == null || labels.size() == 0) {
                    if (businessDao == null) {
                        businessDao = new BusinessDao(_activity);
                        businessDao.addApiCallBack(ApplyUseSealActivity.this);
                    }
                    businessDao.stampGetUse();
                } else {
                    showDictType();
                }
            }
        });


        waidaiwenjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                map.put("stampType", usetype);
                SelectDialogFromUrl dialog = new SelectDialogFromUrl(ApplyUseSealActivity.this);
                dialog.setMap(map);
                dialog.setUrl("/m/oa/stamp/ajaxGetStampFile");
                dialog.setName(waidaiwenjian.getText().toString());
                dialog.setTag("外带原件");
                dialog.setTitle("外带原件");
                dialog.setButoomShow(false);
                dialog.setSelectDialogFromUrlinteface(ApplyUseSealActivity.this);
                dialog.show();
            }
        });
        name = (TextView) findViewById(R.id.name);
        company = (TextView) findViewById(R.id.company);

        // Applicant name and office are read from the stored user and are display-only; commitdata
        // does not send them.
        name.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        String officeName = SpUtil.getProperty(SpHelper.getUser(), "officeName", "");
        company.setText(officeName);
        checkTime = (TextView) findViewById(R.id.checkTime);
        checkTime.setOnClickListener(this);

        goType = (RelativeLayout) findViewById(R.id.goType);
        goType.setOnClickListener(this);
        right_tv = (TextView) findViewById(R.id.right_tv);
        // The save button is hidden here, while its click branch still routes through upImg.
        right_tv.setVisibility(View.GONE);
        right_tv.setText("保存");
        right_tv.setOnClickListener(this);
        apply_textR = (TextView) findViewById(R.id.apply_textR);
        zsdw = (EditText) findViewById(R.id.zsdw);
        yyys = (EditText) findViewById(R.id.yyys);
        myys = (EditText) findViewById(R.id.myys);
        mark = (EditText) findViewById(R.id.mark);
        zishu = (TextView) findViewById(R.id.zishu);
        UIUtils.setEtFilters(mark, 100);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        llPicContent = (LinearLayout) findViewById(R.id.llPicContent);
        addImage1 = new AddImageHolder(_activity, llPicContent);
        addImage1.setTitle("添加照片/说明", 100, this);
        addImage1.getTvTitle().setTextSize(15);
        addImage1.getTvTitle().setTextColor(Color.parseColor("#253747"));
        // Up to five images; the holder's extra action hands file picking to addFileHolder, which
        // shares the same container.
        addImage1.setMaxImageCount(5);

        addImage1.setOtherActionListener("添加文件", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFileHolder.addFile();
            }
        });

        // Request code 200 identifies the file picker's result among those forwarded by
        // onActivityResult; at most five files.
        addFileHolder = new AddFileHolder(_activity, llPicContent)
                .setRequestCode(200)
                .setMaxFileCount(5)
                .setUpLoadFileSuccessListener(this)
                .hideHeaderContent();

        mark.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against the 100 passed to setEtFilters,
                // e.g. 37 characters gives "37/100".
                zishu.setText(mark.getText().toString().length() + "/100");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume.
        title.setText("发起用印申请");
    }

    public void getyongzhangtype(View v) {
        // The choice comes back as a SelectDictTypeEvent titled "用章类型", handled in
        // onEventMainThread.
        SelectLabelDialog labelDialog = SelectLabelDialog.getInstance(this);
        //获取用章的类型
        labelDialog.setCurrentLabelType("oa_stamp_apply_stamptype", "用章类型", "");
        labelDialog.setMulti(false);
        labelDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Events are routed by title; titles other than these two are ignored.
        switch (event.getTitle()) {
            case "用章类型":
                yongzhangusetype.setText(event.getLabelTxt());
                usetype = event.getLabelValue();
                break;
            case "用途":
                tvUseTo.setText(event.getLabelTxt());
                tvUseTo.setTag(event.getLabelValue());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is rebroadcast through ActivityResultEvent rather than handled here, so
        // listeners such as the image and file holders can match their own request codes.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.checkTime:
                // The first open builds the picker starting from the field's text; later opens
                // reuse it and reset its date.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "请选择时间", checkTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            checkTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    pickerView.setTitleText("请选择时间");
                    String currentDate = checkTime.getText().toString().trim();
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        // A zero result is treated as unparsable text, leaving the calendar at the
                        // current time.
                        if (currentMillis != 0) {
                            currentCalendar.setTimeInMillis(currentMillis);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }
                pickerView.show();
                break;
            case R.id.right_tv:
                // isDoubleClick drops rapid repeat taps so only one request chain starts.
                if (!isDoubleClick()) {
                    isSave = true;
                    upImg();
                }

                break;
            case R.id.submit:
                if (!isDoubleClick()) {
                    isSave = false;
                    // 先上传图片，再上传文件，全部完成后提交
                    if (addImage1.getSelectPath().size() > 0) {
                        SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
                    } else if (addFileHolder.getSelectFile().size() > 0) {
                        addFileHolder.submitFile();
                    } else {
                        ToastUtil.showToast("请添加照片或文件");
                    }
                }
                break;
        }
    }

    /**
     * Only checks that apply_textR has text, and only the save path calls it.
     */
    private boolean isEmableSubmit() {
        boolean isEmable = true;
        if ((apply_textR.getText().toString()).equals("")) {
            Utils.showToastView(this, "请选择内容类型");
            isEmable = false;
        }
        return isEmable;
    }

    /**
     * Save path: with images it joins the same upload chain as submit; without images it calls
     * commitdata directly.
     */
    private void upImg() {
        if (isEmableSubmit()) {
            if (addImage1.getSelectPath().size() > 0) {
                SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
            } else {
                commitdata(isSave);
            }
        }
    }

    /**
     * Checks fields in screen order and returns at the first missing one with a toast, so the
     * request is only posted once every check has passed.
     */
    private void commitdata(boolean isSave) {
        Map map = new HashMap();
        if (TextUtils.isEmpty(usetype)) {
            ToastUtil.showToast("请选择用章类型");
            return;
        }
        map.put("stampType", usetype);
        if (TextUtils.isEmpty(apply_textR.getText().toString())) {
            ToastUtil.showToast("请输入用印文件名称");
            return;
        }
        map.put("name", apply_textR.getText().toString());
        if (TextUtils.isEmpty(xuanzyongzhang.getText().toString())) {
            ToastUtil.showToast("请选择用章");
            return;
        }
        map.put("listName", xuanzyongzhang.getText().toString());
        if (TextUtils.isEmpty(tvUseTo.getText().toString())) {
            ToastUtil.showToast("请选择用途");
            return;
        }

        Map map1 = new HashMap();
        // The use id comes from tvUseTo's tag, set by the use picker or by the detail load.
        map1.put("id", (String) tvUseTo.getTag());
        map.put("use", map1);
        if (TextUtils.isEmpty(checkTime.getText().toString())) {
            ToastUtil.showToast("请选择用章时间");
            return;
        }
        // Only a date is picked, so midnight is appended; the detail loader drops it again by
        // splitting at the first space.
        map.put("stampTime", checkTime.getText().toString() + " 00:00:00");
        if (TextUtils.isEmpty(yyys.getText().toString())) {
            ToastUtil.showToast("请输入份数");
            return;
        }
        // A count made only of zeros is rejected. Longer values lose only one leading zero, so
        // "05" becomes "5" and "005" becomes "05".
        if (yyys.getText().toString().matches("0+")) {
            ToastUtil.showToast("份数不能为0");
            return;
        }
        // 去掉份数开头的一个 0
        String fenshu = yyys.getText().toString();
        if (fenshu.startsWith("0")) {
            fenshu = fenshu.substring(1, fenshu.length());
        }
        if (TextUtils.isEmpty(mark.getText().toString())) {
            ToastUtil.showToast("请输入备注");
            return;
        }
        map.put("remarks", mark.getText().toString());
        map.put("times", fenshu);
        map.put("useCompany", zsdw.getText().toString());
        map.put("pageTimes", myys.getText().toString());
        // The originals id is the tag written by setData, and stays null until "外带原件" has been
        // picked.
        map.put("orginName", waidaiwenjian.getTag());
        // Checked against the selected lists rather than the uploaded URLs, so this stays true
        // after uploads have finished.
        if (addImage1.getSelectPath().size() == 0 && addFileHolder.getSelectFile().size() == 0) {
            ToastUtil.showToast("请选择添加照片/说明");
            return;
        }
        // Image URLs and file paths are joined with "|": images a and b with paths c give "a|b|c",
        // and no images with paths c give "c".
        String enclosure = TextUtils.join("|", addImage1.getImgUrls());
        if (!TextUtils.isEmpty(paths)) {
            enclosure = TextUtils.isEmpty(enclosure) ? paths : enclosure + "|" + paths;
        }
        map.put("enclosure", enclosure);
        // Sent only when editing a loaded application.
        if (id != null) {
            map.put("id", id);
        }
        // Created on first commit and reused, with this activity as its callback.
        if (null == applyDao) {
            applyDao = new ApplyDao(this);
            applyDao.addApiCallBack(this);
        }
        applyDao.stampApply(map);
    }


    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Whether saved or submitted, result code 1000 is returned to the caller before closing.
        if ("/m/oa/stamp/apply".equals(url)) {
            if (isSave) {
                Utils.showToastView(this, "申请保存成功");
            } else {
                Utils.showToastView(this, "申请提交成功");
            }
            setResult(1000);
            finish();
        } else if ("/m/oa/stamp/getUse".equals(url)) {
            ResultStampGetUserBean resultStampGetUserBean = GsonUtil.toBean(data, ResultStampGetUserBean.class);
            // A missing or empty list leaves labels null, so the next click asks the server again.
            if (resultStampGetUserBean == null || resultStampGetUserBean.getData() == null || resultStampGetUserBean.getData().size() <= 0) {
                ToastUtil.showToast("获取用途数据失败");
                return;
            }

            labels = new ArrayList<>();

            for (ResultStampGetUserBean.DataBean bean : resultStampGetUserBean.getData()) {
                // Each label shows the use name and carries the use id, which becomes tvUseTo's
                // tag and is sent as use.id.
                labels.add(new Label().setLabel(bean.getUseName()).setValue(bean.getId()));
            }

            showDictType();

        }
    }

    private void showDictType() {
        ArrayList<Label> labels1 = new ArrayList<>();

        // The current selection, if any, is passed so the picker opens with it already marked.
        String s = tvUseTo.getText().toString().trim();

        if (!TextUtils.isEmpty(s)) {
            labels1.add(new Label().setValue((String) tvUseTo.getTag()).setLabel(s));
        }
        // 用途
        UIHelper.showDictType(_activity, new ViewDictTypeBundleBean().setTitle("用途").setDatas(labels).setSelectDatas(labels1).setTag(getClass().getSimpleName()));
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // endsWith is used because the request was posted with the full server prefix.
        if (url.endsWith("/m/oa/stamp/detail")) {

            JSONObject jsonObject = jo.optJSONObject("data");
            // The stamp field holds the application as a JSON string that Gson then parses into
            // the bean.
            String leave = jsonObject.optString("stamp");
            Gson gson = new Gson();
            ApplyYongYinBean applyYongYinBean = gson.fromJson(leave, ApplyYongYinBean.class);
            // The enclosure is handed to the image holder to show the existing attachments.
            addImage1.setReViewImages(applyYongYinBean.enclosure, true);
            // The seal-type code goes to usetype while its label fills apply_textR;
            // yongzhangusetype and xuanzyongzhang are not filled from the detail.
            usetype = applyYongYinBean.useType;
            apply_textR.setText(applyYongYinBean.useTypeLabel);
            // Keeps the text before the first space, undoing the " 00:00:00" added in commitdata.
            checkTime.setText(applyYongYinBean.stampTime.split(" ")[0]);
            zsdw.setText(applyYongYinBean.useCompany);
            yyys.setText(applyYongYinBean.times);
            myys.setText(applyYongYinBean.pageTimes);
            mark.setText(applyYongYinBean.remarks);
            tvUseTo.setText(applyYongYinBean.useName);
            // An empty tag is stored when the detail has no use object, so the tag is never null
            // after a load.
            tvUseTo.setTag(applyYongYinBean.use == null ? "" : applyYongYinBean.use.id);
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Image upload finished; files are uploaded next if any are selected, since commitdata
        // needs both sets of URLs.
        if (addFileHolder.getSelectFile().size() > 0) {
            addFileHolder.submitFile();
        } else {
            commitdata(isSave);
        }
    }

    @Override
    public void setData(SelectDatabean selectDatabean) {
        // Both URL dialogs share this callback and are told apart by the tag set when they were
        // opened.
        if ("用章类型".equals(selectDatabean.tag)) {
            xuanzyongzhang.setText(selectDatabean.label);
        }
        if ("外带原件".equals(selectDatabean.tag)) {
            waidaiwenjian.setText(selectDatabean.label);
            waidaiwenjian.setTag(selectDatabean.id);
        }
    }

    @Override
    public void upLoadFileSuccess(String paths) {
        // The file upload is the last stage of the chain, so its paths are stored before
        // commitdata builds the enclosure.
        this.paths = paths;
        commitdata(isSave);

    }
}
