/*
 * Collects a sale entrust application for one house and starts its approval process on the server.
 * The application holds three required image sets (customer ID card, property certificate, entrust
 * letter), an optional archive-check image set, an entrust type and an entrust due date.
 * onLayoutAfter reads the house fields from the intent, and initView builds the form. initView
 * also sends findMaster, whose reply in OnMessageResponse enables or disables the submit button.
 * On submit, upImg checks the form, then submitPic and onUpLoadImageSuccess upload the selected
 * image sets one holder at a time through holderMap; only when that map is empty does submit()
 * post startProcess.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.RequestHouseEntrustStartProcessBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalSaleEntrustActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener,
        AddImageHolder.OnImageChangeListener {
    private TextView houseNo, house, housekeyName, tvCommissionEndTime;
    private FrameLayout head;
    private TextView submit;
    private BusinessDao businessDao;
    private LinearLayout llPicContent, llTipContent;
    private RelativeLayout llCommissionEndTime;
    private AddImageHolder addImage1, addImage2, addImage3, addImage4;
    private String houseId;
    private String houseNoStr;
    private String houseStr;
    private String houseName;
    private String propertyValue;
    private RadioGroup weituo_leixing;

    /**
     * Pending uploads keyed by request codes 101 to 104. Entries are removed as each holder's
     * upload succeeds, so the map also serves as the upload queue, and submitPic refills it before
     * every attempt.
     */
    protected ArrayMap<Integer, AddImageHolder> holderMap = new ArrayMap<>();
    /**
     * Entrust type sent to the server: "2" for the sole option and "3" for the general option. The
     * default equals the sole value, so "2" is sent unless the other radio button is checked.
     */
    String sellEntrustType = "2";

    @Override
    protected int onLayoutId() {
        return R.layout.activity_approval_sale_entrust;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // All five extras come from the starting intent; initView uses them, so they must be read
        // before it runs.
        houseId = getIntent().getStringExtra("houseId");
        houseNoStr = getIntent().getStringExtra("houseNoStr");
        houseStr = getIntent().getStringExtra("houseStr");
        houseName = getIntent().getStringExtra("houseName");
        propertyValue = getIntent().getStringExtra("propertyValue");
        initView();
    }

    private void initView() {
        houseNo = (TextView) findViewById(R.id.houseNo);
        house = (TextView) findViewById(R.id.house);
        housekeyName = (TextView) findViewById(R.id.housekeyName);
        llPicContent = (LinearLayout) findViewById(R.id.llPicContent);
        llTipContent= (LinearLayout) findViewById(R.id.llTipContent);
        llCommissionEndTime= (RelativeLayout) findViewById(R.id.llCommissionEndTime);
        tvCommissionEndTime= (TextView) findViewById(R.id.tvCommissionEndTime);

        weituo_leixing = (RadioGroup) findViewById(R.id.weituo_leixing);

        houseNo.setText("编号：" + houseNoStr);
        house.setText(houseStr);
        // A propertyValue of "0" hides the owner name behind asterisks; any other value, including
        // null, shows houseName.
        if ("0".equals(propertyValue)) {
            housekeyName.setText("********");
        } else {
            housekeyName.setText(houseName);
        }
        submit = (TextView) findViewById(R.id.tijiao);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upImg();
            }
        });

        // Creates the four image holders that upImg, submitPic, submit and setSubmiButton all
        // read.
        setImgeCheck();

        llCommissionEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(new Date());
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(new Date());
                endTime.add(Calendar.YEAR, 10);
                // The picker writes the chosen value into tvCommissionEndTime. The listener passed
                // here clears that text, which also fires the text watcher below.
                UIUtils.createTimePicker(ApprovalSaleEntrustActivity.this,"委托日期", tvCommissionEndTime,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvCommissionEndTime.setText("");
                    }
                },true).show();
            }
        });
        tvCommissionEndTime.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setSubmiButton();
            }
        });

        weituo_leixing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sole:
                        sellEntrustType = "2";
                        break;
                    case R.id.commonly:
                        sellEntrustType = "3";
                        break;
                }
            }

        });

        // The findMaster reply arrives in OnMessageResponse, which sets whether submit is enabled.
        // Until then the button keeps the state the layout gave it.
        businessDao = new BusinessDao(_activity);
        businessDao.addResponseListener(this);
        businessDao.houseEntrustFindMaster();
    }

    private void upImg() {
        // isDoubleClick guards against repeated taps. The checks run in order and only the first
        // missing item is reported: for example, with no ID images and no due date, only the
        // ID-image toast shows. The archive-check holder is never checked.
        if (!isDoubleClick()) {
            if (addImage1.getSelectPath().size() == 0) {
                Utils.showToastView(this, "请选择身份证图片");
            } else if (addImage2.getSelectPath().size() == 0) {
                Utils.showToastView(this, "请选择房产证图片");
            } else if (addImage3.getSelectPath().size() == 0) {
                Utils.showToastView(this, "请选择委托书图片");
            } else if (TextUtils.isEmpty(tvCommissionEndTime.getText().toString().trim())) {
                ToastUtil.showToast("请选择委托到期日");
            } else{
                submitPic();
            }
        }
    }

    protected void submitPic() {
        // Refill the queue, because onUpLoadImageSuccess removes entries as uploads finish. After
        // a partly finished earlier attempt, the map would otherwise miss holders.
        holderMap.put(101, addImage1);
        holderMap.put(102, addImage2);
        holderMap.put(103, addImage3);
        holderMap.put(104, addImage4);
        // 图片移除
        Iterator<AddImageHolder> iterator = holderMap.values().iterator();
        while (iterator.hasNext()) {
            AddImageHolder holder = iterator.next();
            // Holders with nothing selected leave the queue and have their URL list emptied.
            // submit() then joins an empty string for them instead of URLs left from an earlier
            // upload.
            if (holder.getSelectPath().size() == 0) {
                holder.getImgUrls().clear();
                iterator.remove();
            }
        }
        // ArrayMap keeps entries ordered by key hash, and an Integer hashes to its own value, so
        // index 0 is the lowest pending code. For example, with 104 empty the uploads run 101,
        // then 102, then 103. Each event starts one holder's upload, and its success returns in
        // onUpLoadImageSuccess.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    private void setImgeCheck() {
        addImage1 = new AddImageHolder(_activity, llPicContent);
        addImage2 = new AddImageHolder(_activity, llPicContent);
        addImage3 = new AddImageHolder(_activity, llPicContent);
        addImage4 = new AddImageHolder(_activity, llPicContent);
        addImage1.setTitle("客户身份证", 0, R.drawable.img_top_star_fe5b29, 101, this, this).setHasShowClearAll(false);
        addImage2.setTitle("房产证", 0, R.drawable.img_top_star_fe5b29, 102, this, this).setHasShowClearAll(false);
        addImage3.setTitle("委托书", 0, R.drawable.img_top_star_fe5b29, 103, this, this).setHasShowClearAll(false);
        addImage4.setTitle("查档证明", 0, 0, 104, this, this).setHasShowClearAll(false);

        holderMap.put(101, addImage1);
        holderMap.put(102, addImage2);
        holderMap.put(103, addImage3);
        holderMap.put(104, addImage4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("出售委托申请");
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The start-process reply is matched by URL suffix, the findMaster one by exact path.
        // Result code 1000 tells the caller the application was sent.
        if (url.endsWith("/m/om/HouseEntrust/startProcess")) {
            Utils.showToastView(this, "提交成功");
            setResult(1000);
            finish();
        } else if ("/m/om/HouseEntrust/findMaster".equals(url)) {
            StringDataBean stringDataBean = GsonUtil.toBean(jo.toString(), StringDataBean.class);
            // Submission is allowed unless the reply cannot be parsed or its data is the string
            // "no". In those cases the button is disabled and the tip block is shown.
            if (stringDataBean != null && !"no".equals(stringDataBean.getData())) {
                submit.setEnabled(true);
                UIUtils.setVisibility(View.GONE,llTipContent);
            } else {
                submit.setEnabled(false);
                UIUtils.setVisibility(View.VISIBLE,llTipContent);
            }
        }
    }


    private void submit() {
        // Each holder's uploaded URLs are joined with "|". A holder emptied in submitPic yields an
        // empty string, such as an unused archive-check set.
        String idPhoto = android.text.TextUtils.join("|", addImage1.getImgUrls());
        String estateLicensePhoto = android.text.TextUtils.join("|", addImage2.getImgUrls());
        String proxyPhoto = android.text.TextUtils.join("|", addImage3.getImgUrls());
        String viewArchivesPhoto = android.text.TextUtils.join("|", addImage4.getImgUrls());

        RequestHouseEntrustStartProcessBean startProcessBean = RequestHouseEntrustStartProcessBean.create();
        startProcessBean.getShHouse().setId(houseId);
        startProcessBean.setIdPhoto(idPhoto);
        startProcessBean.setSellEntrustType(sellEntrustType);
        startProcessBean.setEstateLicensePhoto(estateLicensePhoto);
        startProcessBean.setProxyPhoto(proxyPhoto);
        startProcessBean.setViewArchivesPhoto(viewArchivesPhoto);
        // The trimmed picker text gets ":00" appended before it is sent as the due date.
        startProcessBean.setCommissionDueDate(tvCommissionEndTime.getText().toString().trim()+":00");

        businessDao.houseEntrustStartProcess(startProcessBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to ActivityResultEvent's listeners before the submit state is
        // worked out again.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        setSubmiButton();
    }

    public void setSubmiButton() {
        // True only when the first three holders have selections and a due date is filled;
        // addImage4 is not part of the condition.
        boolean state=addImage1.getSelectPath().size() > 0 && addImage2.getSelectPath().size() > 0
                && addImage3.getSelectPath().size() > 0&& tvCommissionEndTime.getText().toString().trim().length() > 0;
        if (state) {
        }else{
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // The finished holder leaves the queue and the next lowest code is uploaded; once nothing
        // remains, the form is posted. A code not in the map (holder null) removes nothing but
        // still moves the chain on.
        AddImageHolder holder = holderMap.get(requestCode);
        if (holder != null) {
            holderMap.remove(holder.getRequestCode());
        }

        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    @Override
    public void onImageChange(int requestCode) {
        // An image change rechecks the same condition as a change of the due-date text.
        setSubmiButton();
    }
}
