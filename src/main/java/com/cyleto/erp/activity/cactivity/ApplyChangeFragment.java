/*
 * Shows a house's number, name and housekeyName from the fragment arguments, and collects a remark
 * plus optional photos for a change application. Submitting runs as a chain of callbacks on one
 * BusinessDao. A click first calls shHouseChangeStatusCheckHouseStatus, and its success triggers
 * upImg. upImg either submits at once or posts the image holder's request code through
 * SubmitImageEvent, and onUpLoadImageSuccess then submits. Success of the apply request closes the
 * host New_ApplyChange_Activity with result 99. The fragment must be attached to that activity
 * class and created with an arguments Bundle.
 */
package com.cyleto.erp.activity.cactivity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.holder.AddImageHolder;

import java.util.ArrayList;

public class ApplyChangeFragment extends BaseFragment implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener{

    @BindView(R.id.houseNo)
    TextView houseNo;
    @BindView(R.id.house)
    TextView house;
    @BindView(R.id.housekeyName)
    TextView housekeyName;
    private BusinessDao dao;
    Unbinder unbinder;
    @BindView(R.id.llPicContent)
    FrameLayout llPicContent;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.tijiao)
    TextView tijiao;

    private AddImageHolder addImage;
    private String houseId;
    private String statusValue;
    private String houseNoStr;
    private String ownerPhoneStr;
    private String ownerNameStr;
    private String ownerSexStr;
    private String statusStr;
    private String isReEstateAdmin;
    private boolean isShowBusinessNumber;
    private String houseName;
    /**
     * Host activity, cast in onAttach. It serves the double-click check, the toast context and
     * setResult/finish.
     */
    private New_ApplyChange_Activity applyChange_activity;
    private String housekeyNameStr;
    private String propertyValue;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.zishu)
    TextView zishu;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is any other activity class.
        applyChange_activity = (New_ApplyChange_Activity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is used without a null check, so a Bundle is required. A missing key
        // yields null, or false for isShowBusinessNumber.
        houseId = getArguments().getString("houseId");
        houseNoStr = getArguments().getString("houseNoStr");
        ownerPhoneStr = getArguments().getString("ownerPhoneStr");
        ownerNameStr = getArguments().getString("ownerNameStr");
        ownerSexStr = getArguments().getString("ownerSexStr");
        statusStr = getArguments().getString("statusStr");
        statusValue = getArguments().getString("statusValue");
        isReEstateAdmin = getArguments().getString("isReEstateAdmin");
        isShowBusinessNumber  = getArguments().getBoolean("isShowBusinessNumber");
        houseName  = getArguments().getString("houseName");
        housekeyNameStr  = getArguments().getString("housekeyName");
        propertyValue  = getArguments().getString("propertyValue");
        // Registering this fragment as the callback routes both the status-check response and the
        // apply response into onApiSuccess below.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

    }

    @Override
    protected int onLayoutId() {
        return R.layout.applychange_fragment;
    }

    /** 初始化 */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        if (!TextUtils.isEmpty(houseNoStr))
            houseNo.setText("编号："+houseNoStr);
        if (!TextUtils.isEmpty(houseName))
            house.setText(houseName);
        // When propertyValue is "0" the name is masked with asterisks. When housekeyNameStr is
        // empty nothing is set, and the layout's own text stays.
        if (!TextUtils.isEmpty(housekeyNameStr)) {
            if ("0".equals( propertyValue))
                housekeyName.setText("********");
            else
                housekeyName.setText(housekeyNameStr);
        }
        // The holder renders into llPicContent, and this fragment is passed to setTitle as the
        // upload listener.
        addImage = new AddImageHolder(getActivity(), llPicContent).setHasShowClearAll(true);
        addImage.setTitle("添加照片", 101, this);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick on the host swallows rapid repeat taps. Only an exactly empty
                // remark is rejected, so a remark made only of spaces still starts the status
                // check.
                if (!applyChange_activity.isDoubleClick())
                {
                    if ("".equals(edRemark.getText().toString())) {
                        Utils.showToastView(applyChange_activity, "请填写备注");
                    } else {
                        dao.shHouseChangeStatusCheckHouseStatus(houseId);
                    }
                }
            }
        });

        UIUtils.setEtFilters(edRemark, 100);

        // Updates the counter after every edit; for example, 37 characters shows "37/100". The 100
        // matches the value given to setEtFilters.
        edRemark.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // 当文本改变后的回调函数
                zishu.setText(editable.length()+"/100");
                }
        });

        // Highlights three fixed character ranges of the layout's hint text: [0,2), [14,17) and
        // [18,21). Each range is enlarged 1.2 times and coloured. The text must be at least 21
        // characters long, or setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(tishi.getText().toString());
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")),0,2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new RelativeSizeSpan(1.2f), 14, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")),14,17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new RelativeSizeSpan(1.2f), 18, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")),18,21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tishi.setText(spannableString);
    }

    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);

        // Dispatch is by request path. Success for any other path does nothing here beyond the
        // super call.
        if ("/m/oa/shHouseChangeStatus/checkHouseStatus".equals(url)) {
           upImg();
        }else if ("/m/oa/changeHouseEntry/apply".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Hands 99 to the host as its result, then closes the host.
            applyChange_activity.setResult(99);
            applyChange_activity.finish();
        }
    }

    /**
     * With no photos selected, the apply request goes out at once. Otherwise the request code is
     * sent through SubmitImageEvent, and submitting waits for onUpLoadImageSuccess.
     */
    private void upImg() {
        if(addImage.getSelectPath().size()==0){
            submit();
        }else{
            SubmitImageEvent.getInstance().send(addImage.getRequestCode());
        }
    }

    /**
     * Uploaded image URLs are joined with "|"; for example, [a.jpg, b.jpg] becomes "a.jpg|b.jpg".
     * With no URLs, an empty string is sent.
     */
    private void submit() {

        String imgStr = "";
        if (addImage.getImgUrls().size()!=0){
            imgStr = TextUtils.join("|", addImage.getImgUrls());
        }
        String remarkStr = edRemark.getText().toString();
    dao.changeHouseEntryApply(houseId,imgStr,remarkStr);
    }

    /**
     * The passed URLs and requestCode are not read here; submit takes the URLs from addImage
     * again.
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        submit();
    }
}
