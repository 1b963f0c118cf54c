/*
 * Shows one house's number, name, housekeyName and current status, and submits a request to change
 * that status to the entry labeled "有效" along with a required remark. onCreate reads the arguments
 * supplied by New_ApplyChange_Activity. onLayoutAfter fills the views and asks ApplyDao for the
 * status list, and OnMessageResponse picks the "有效" entry into dictLabel and dictValue. Pressing
 * commit runs sbmit, whose checks gate a two-step BusinessDao exchange: a status check whose
 * success triggers the change call, whose success closes the host with result code 100.
 */
package com.cyleto.erp.activity.cactivity;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.fragment.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseStatusFragment extends BaseFragment implements BusinessResponse{

    @BindView(R.id.house)
    TextView house;
    @BindView(R.id.housekeyName)
    TextView housekeyName;
    @BindView(R.id.houseNo)
    TextView houseNo;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.changeStatus)
    TextView changeStatus;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.zishu)
    TextView zishu;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.commit)
    TextView commit;
    Unbinder unbinder;
    private New_ApplyChange_Activity applyChange_activity;
    private String houseId;
    private String ownerSexStr;
    private String houseNoStr;
    private String statusStr;
    private String housekeyNameStr;
    private String houseName;
    private String statusValue;
    private String isReEstateAdmin;
    private boolean isShowBusinessNumber;
    private String propertyValue;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must be hosted by New_ApplyChange_Activity, because any other host makes
        // this cast throw ClassCastException. The reference is used later for toasts, the
        // double-click guard and finishing.
        applyChange_activity = (New_ApplyChange_Activity) activity;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.housestatusfragment;
    }

    private BusinessDao dao;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new BusinessDao(_activity);
        // The status list requested through applyDao is handled in OnMessageResponse, and the
        // check and change calls made through dao are handled in onApiSuccess.
        dao.addApiCallBack(this);
        // getArguments() must be non-null. A missing string key yields null, which the view setup
        // treats like an empty value and so leaves the layout's own text.
        houseId = getArguments().getString("houseId");
        housekeyNameStr = getArguments().getString("housekeyName");
        houseNoStr = getArguments().getString("houseNoStr");
        statusStr = getArguments().getString("statusStr");
        statusValue = getArguments().getString("statusValue");
        isReEstateAdmin = getArguments().getString("isReEstateAdmin");
        isShowBusinessNumber = getArguments().getBoolean("isShowBusinessNumber");
        houseName = getArguments().getString("houseName");
        propertyValue = getArguments().getString("propertyValue");

        applyDao = new ApplyDao(applyChange_activity);
        applyDao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        if (!TextUtils.isEmpty(houseNoStr)) houseNo.setText("编号："+houseNoStr);
        if (!TextUtils.isEmpty(houseName)) house.setText(houseName);
        if (!TextUtils.isEmpty(housekeyNameStr)) {
            // A propertyValue of "0" masks the name with eight asterisks; any other value,
            // including null, shows the name as given.
            if ("0".equals(propertyValue)) {
                housekeyName.setText("********");
            }else{
                housekeyName.setText(housekeyNameStr);
            }
        }
        if (!TextUtils.isEmpty(statusStr)) status.setText(statusStr);
        // The target label shows at once, but dictLabel and dictValue stay null until the status
        // list arrives, so a submit before then fails the first check in sbmit.
        changeStatus.setText("有效");

        applyDao.getHouseStatus();
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!applyChange_activity.isDoubleClick()) {
                    sbmit();
                }
            }
        });
        UIUtils.setEtFilters(remark, 100);
        remark.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts against the same 100 passed to setEtFilters; for example, 12 typed
                // characters show "12/100".
                zishu.setText(s.length() + "/100");
            }
        });
        // Offsets are end-exclusive, so characters 0–1 and 14–16 of the layout's hint are enlarged
        // 1.2 times and colored. The hint must be at least 17 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(tishi.getText().toString());
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 14, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")), 14, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tishi.setText(spannableString);
    }
    private String dictLabel,dictValue,houseStr;
    private void sbmit() {
        // Only the first failing check shows a toast, in this order: no target loaded, target
        // equal to the current statusStr, then an empty remark. The remark is not trimmed, so
        // spaces alone pass.
        if ("".equals(dictValue) || dictValue == null || dictLabel == null) {
            Utils.showToastView(applyChange_activity,"请选择修改的状态");
        }else if(dictLabel.equals(statusStr)) {
            Utils.showToastView(applyChange_activity,"修改前状态不能和修改状态相同");
        }else if("".equals(remark.getText().toString())) {
            Utils.showToastView(applyChange_activity,"请填写备注信息！");
        }else{
            dao.shHouseChangeStatusCheckHouseStatus(houseId);
        }
    }

    private ApplyDao applyDao;
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shHouseChangeStatus/checkHouseStatus".equals(url)) {
            // Sends the new dictValue, the old statusValue, the remark as it reads when the reply
            // arrives, and isReEstateAdmin. URLs here must match exactly, unlike the suffix match
            // in OnMessageResponse.
            dao.shHouseChangeStatusChangeStatus(houseId,dictValue,statusValue,remark.getText().toString(),isReEstateAdmin);
        }else if("/m/oa/shHouseChangeStatus/changeStatus".equals(url)) {
            StringDataBean data2 = GsonUtil.toBean(data, StringDataBean.class);
            // Shows the server's data string when parsing gives a non-empty one, otherwise a fixed
            // success text. The host then finishes with code 100 and an empty Intent.
            ToastUtil.showToast(data2!=null&& !TextUtils.isEmpty(data2.getData()) ? data2.getData() : "提交成功");
            Intent intent = new Intent();
            applyChange_activity.setResult(100,intent);
            applyChange_activity.finish();
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shHouseChangeStatus/getShHouseStatus")) {
            // Takes the first entry labeled "有效" and stops. If none matches, dictLabel and
            // dictValue keep their earlier values (null at first), so sbmit keeps refusing.
            for (int i = 0; i < applyDao.applyTypeBeans.size(); i++) {
                if ("有效".equals(applyDao.applyTypeBeans.get(i).dictLabel)) {
                    dictLabel = applyDao.applyTypeBeans.get(i).dictLabel;
                    dictValue = applyDao.applyTypeBeans.get(i).dictValue;
                    changeStatus.setText(dictLabel);
                    break;
                }
            }
        }
    }
}
