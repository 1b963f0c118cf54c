/*
 * Collects the landlord's details for a house that is being added or edited, and writes them into
 * the houseAddBean that the hosting AddHouseInfoActivity shares. onCreateView binds the widgets
 * and installs the listeners. When the "isUpData" argument is set, it also fills the fields from
 * the activity's houseUpDataBean through upData. Choices come back by three routes:
 * SelectDictTypeEvent over EventBus for the label dialogs, onActivityResult for the area picker,
 * and the Dao callback OnMessageResponse for the phone-area lookup. The activity must call
 * checkRequired before dataToJson, because checkRequired builds the joined phone strings that
 * dataToJson copies into the bean.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivity;
import com.cyleto.erp.bean.AddHouseInfoBean;
import com.cyleto.erp.bean.UpDataHouseBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LandlordInfoFragment extends Fragment implements BusinessResponse{

    private EditText phone1;
    private EditText phone2;
    private EditText phone3;
    /**
     * Owner phones joined with commas by checkRequired. It stays null until checkRequired gets
     * past the phone checks.
     */
    private String phoneStr;
    /**
     * Pieces of the stored owner phone string, split on commas in upData.
     */
    private String[] phones;
    private EditText name;
    private EditText age;
    private EditText pid;
    private EditText qq;
    private EditText weixin;
    private EditText kanfang_phone1;
    private EditText kanfang_phone2;
    private EditText kanfang_phone3;
    /**
     * Pieces of the stored linkman (viewing) phone string, split on commas in upData.
     */
    private String[] kanfang_phones;
    /**
     * Viewing phones joined with commas by checkRequired, or null when the first viewing phone is
     * blank.
     */
    private String kangfang_phoneStr;
    private EditText beizhu;
    /**
     * The activity's own bean. Every write here changes what the activity later submits.
     */
    private AddHouseInfoBean houseInfoBean;
    private RadioButton man;
    private RadioButton women;
    private RadioGroup sex_group;
    private TextView yuyezhuguanxi, hunyinzhuangkuang;
    /**
     * Set only in edit mode. While it is null, the phone watchers and checkRequired treat the
     * phones as unchanged.
     */
    private UpDataHouseBean houseDetail;
    private AddHouseInfoActivity activity;
    private TextView guishuquyu;
    private Dao dao;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.landlord_info,null);
        // EventBus registration is paired with the unregister in onDestroyView, so label events
        // arrive only while this view exists.
        EventBusUtil.register(this);
        houseInfoBean = ((AddHouseInfoActivity)getActivity()).houseAddBean;
        // Defaults to "1", the value the sex listener uses for the man button, so the bean has a
        // sex even if the group is never touched. Edit mode overwrites it in upData.
        houseInfoBean.ownerSex = "1";
        phone1 = (EditText) view.findViewById(R.id.phone1);
        phone2 = (EditText) view.findViewById(R.id.phone2);
        phone3 = (EditText) view.findViewById(R.id.phone3);
        name = (EditText) view.findViewById(R.id.name);
        age = (EditText) view.findViewById(R.id.age);
        pid = (EditText) view.findViewById(R.id.pId);
        qq = (EditText) view.findViewById(R.id.qq);
        weixin = (EditText) view.findViewById(R.id.weixin);
        beizhu = (EditText) view.findViewById(R.id.beizhu);
        kanfang_phone1 = (EditText) view.findViewById(R.id.kanfang_phone1);
        kanfang_phone2 = (EditText) view.findViewById(R.id.kanfang_phone2);
        kanfang_phone3 = (EditText) view.findViewById(R.id.kanfang_phone3);
        yuyezhuguanxi = (TextView) view.findViewById(R.id.yuyezhuguanxi);
        hunyinzhuangkuang = (TextView) view.findViewById(R.id.hunyinzhuangkuang);
        guishuquyu = (TextView) view.findViewById(R.id.guishuquyu);
        sex_group = (RadioGroup) view.findViewById(R.id.sex_group);
        man = (RadioButton) view.findViewById(R.id.man);
        women = (RadioButton) view.findViewById(R.id.women);
        dao = new Dao(getActivity());
        // Registering this fragment routes every Dao response to OnMessageResponse.
        dao.addResponseListener(this);
        UIUtils.setEtFilters(beizhu,80);
        sex_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than the man button, including -1 when the group is
                // cleared, maps to "2".
                if (i == man.getId()){
                    houseInfoBean.ownerSex = "1";
                }else {
                    houseInfoBean.ownerSex = "2";
                }
            }
        });

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is rewritten only when filtering changes it. setText fires
                // afterTextChanged again, and that second pass sees equal strings, so it does not
                // loop. Otherwise ownerName is filled later by dataToJson.
                if (!Utils.filterCharToNormal(editable.toString()).equals(editable.toString())) {
                    name.setText(Utils.filterCharToNormal(editable.toString()));
                    name.setSelection(Utils.filterCharToNormal(editable.toString()).length());
                    if (houseInfoBean != null) {
                        houseInfoBean.ownerName = name.getText().toString().trim();
                    }
                }
            }
        });
        UIUtils.setEtFilters(beizhu, 200);
        guishuquyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FromeArea.class);
                intent.putExtra("Title", "归属区域");
                // Request code 200 is matched in onActivityResult together with result code 100.
                startActivityForResult(intent, 200);
            }
        });
        yuyezhuguanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onEventMainThread switches on the event title, so this title string has to match
                // its case label there. setMulti(false) makes the dialog single-choice.
                SelectLabelDialog.getInstance(getActivity()).setCurrentLabelType("owner_relationship", "与业主关系", "").setMulti(false).show();
            }
        });
        hunyinzhuangkuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectLabelDialog.getInstance(getActivity()).setCurrentLabelType("sh_owner_marriage", "婚姻状况",
                        "").setMulti(false).show();
            }
        });
        Bundle bundle = getArguments();
        // Edit mode needs the argument flag to be true. upData runs here, before the phone text
        // watchers below are attached, so filling the phones does not trigger their change checks.
        if (bundle != null && bundle.getBoolean("isUpData", false)) {
            houseDetail = ((AddHouseInfoActivity)getActivity()).houseUpDataBean;
            upData();
        }

        phone1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // The lookup runs only after the field has held focus and then lost it, not on a
            // lost-focus callback that was never preceded by focus.
            boolean isHadFocus = false;
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {isHadFocus = true;}
                else if (isHadFocus) {
                    isHadFocus = false; //失去焦点后查询号码归属地
                    Map<String,String> map = new HashMap<>();
                    map.put("phone",phone1.getText().toString());
                    // The reply is handled in OnMessageResponse, which puts the returned area into
                    // guishuquyu.
                    dao.post("/m/oa/shCustomer/getAreaOfPhone",map,false);
                }
            }
        });
        // One builder is shared by the three phone watchers. Each watcher clears it before
        // rebuilding, so nothing is carried over between edits.
        final StringBuilder builder = new StringBuilder();
        phone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In update mode, each edit rebuilds the owner phone string from the fields that
                // hold exactly 11 characters and tells the activity whether it differs from the
                // stored value. Example: phone1 "13800000000", phone2 empty and phone3
                // "13900000000" give "13800000000,13900000000". If phone1 is not 11 characters but
                // phone2 is, the string starts with ",".
                if (activity.isUpData) {
                    builder.delete(0,builder.length());
                    if (phone1.getText().toString().length() == 11) {
                        builder.append(phone1.getText().toString());
                    }
                    if (phone2.getText().toString().length() == 11) {
                        builder.append(",").append(phone2.getText().toString());
                    }
                    if (phone3.getText().toString().length() == 11) {
                        builder.append(",").append(phone3.getText().toString());
                    }
                    // With no stored detail, the phones count as unchanged and setText(false) is
                    // sent.
                    if (houseDetail == null || houseDetail.getShHouse() == null || builder.toString
                            ().equals(houseDetail.getShHouse().getOwnerPhone())) {
                        activity.setText(false);
                    } else {
                        activity.setText(true);
                    }
                }
            }
        });
        // Same rebuild and compare as the phone1 watcher, so an edit in any of the three fields
        // re-evaluates the whole set.
        phone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (activity.isUpData) {
                    builder.delete(0,builder.length());
                    if (phone1.getText().toString().length() == 11) {
                        builder.append(phone1.getText().toString());
                    }
                    if (phone2.getText().toString().length() == 11) {
                        builder.append(",").append(phone2.getText().toString());
                    }
                    if (phone3.getText().toString().length() == 11) {
                        builder.append(",").append(phone3.getText().toString());
                    }
                    if (houseDetail == null || houseDetail.getShHouse() == null || builder.toString().equals(houseDetail.getShHouse()
                            .getOwnerPhone())) {
                        activity.setText(false);
                    } else {
                        activity.setText(true);
                    }
                }
            }
        });

        // Same rebuild and compare as the phone1 watcher, triggered by phone3.
        phone3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (activity.isUpData) {
                    builder.delete(0,builder.length());
                    if (phone1.getText().toString().length() == 11) {
                        builder.append(phone1.getText().toString());
                    }
                    if (phone2.getText().toString().length() == 11) {
                        builder.append(",").append(phone2.getText().toString());
                    }
                    if (phone3.getText().toString().length() == 11) {
                        builder.append(",").append(phone3.getText().toString());
                    }
                    if (houseDetail == null || houseDetail.getShHouse() == null || builder.toString().equals
                            (houseDetail.getShHouse().getOwnerPhone())) {
                        activity.setText(false);
                    } else {
                        activity.setText(true);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView. Without it, events could reach widgets whose
        // view has been destroyed.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // The case labels must equal the titles passed to SelectLabelDialog. Any other title is
        // ignored. The shown text is the label, while the bean stores the label value.
        switch (event.getTitle()){
            case "与业主关系":
                yuyezhuguanxi.setText(event.getLabelTxt());
                houseInfoBean.ownerRelationship = event.getLabelValue();
                break;
            case "婚姻状况":
                hunyinzhuangkuang.setText(event.getLabelTxt());
                houseInfoBean.ownerMarriage = event.getLabelValue();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 100 is taken to carry both extras. For example, fullName "A" and areaName
        // "B" show as "A-B", and dataToJson later stores that displayed text as attributionArea.
        if (requestCode == 200 && resultCode == 100) {
            guishuquyu.setText(data.getStringExtra("fullName") + "-" + data.getStringExtra("areaName"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to AddHouseInfoActivity. Any other host
        // throws ClassCastException here.
        activity = (AddHouseInfoActivity) context;
    }

    /**
     * Returns true only when every check passes, and shows a toast for the first failure. Along
     * the way it sets phoneStr, kangfang_phoneStr and activity.isUpdatePhone. When the name or
     * phone1 is empty, it drops through to the final return false.
     */
    public boolean checkRequired() {
        String Pid = pid.getText().toString().trim();
        if (name.getText().toString().equals("")) {
            Utils.showToast(getActivity(),"姓名不能为空");
        } else if (phone1.getText().toString().equals("")) {
            Utils.showToast(getActivity(),"手机号不能为空");
        } else {
            // Always true at this point, because the empty case was caught above. Phones of 8 to
            // 13 characters are accepted: "12345678" passes and "1234567" fails.
            if (!phone1.getText().toString().equals("")) {
                if (phone1.getText().toString().length() < 8 || phone1.getText().toString().length
                        () > 13) {
                    Utils.showToast(getActivity(),"电话号码1格式不正确");
                    return false;
                }
                // This local builder hides the shared one from onCreateView. The two are separate
                // objects.
                StringBuilder builder = new StringBuilder();
                if (!phone2.getText().toString().equals("")) {
                    if (phone2.getText().toString().length() < 8 || phone2.getText().toString()
                            .length() > 13) {
                        Utils.showToast(getActivity(),"电话号码2格式不正确");
                        return false;
                    }
                    // A blank phone2 is skipped, so phone1 and phone3 alone join as "p1,p3".
                    builder.append(phone1.getText().toString()).append(",").append(phone2.getText().toString());
                } else {
                    builder.append(phone1.getText().toString());
                }
                if (!phone3.getText().toString().equals("")) {
                    if (phone3.getText().toString().length() < 8 || phone3.getText().toString()
                            .length() > 13) {
                        Utils.showToast(getActivity(),"电话号码3格式不正确");
                        return false;
                    }
                    builder.append(",").append(phone3.getText().toString());
                }
                phoneStr = builder.toString();
                // isUpdatePhone becomes true only in edit mode, when the joined string differs
                // from the stored owner phone.
                if (houseDetail == null || houseDetail.getShHouse() == null || phoneStr
                        .equals(houseDetail.getShHouse().getOwnerPhone())) {
                    activity.isUpdatePhone = false;
                } else {
                    activity.isUpdatePhone = true;
                }
            }
                // Viewing phones are optional. When kanfang_phone1 is empty, kanfang_phone2 and
                // kanfang_phone3 are not read, and kangfang_phoneStr is set to null.
                if (!kanfang_phone1.getText().toString().equals("")) {
                    if (kanfang_phone1.getText().toString().length() < 8 || kanfang_phone1
                            .getText().toString().length() > 13) {
                        Utils.showToast(getActivity(),"电话号码1格式不正确");
                        return false;
                    }
                    StringBuilder builder = new StringBuilder();
                    if (!kanfang_phone2.getText().toString().equals("")) {
                        if (kanfang_phone2.getText().toString().length() < 8 || kanfang_phone2
                                .getText().toString().length() > 13) {
                            Utils.showToast(getActivity(), "电话号码2格式不正确");
                            return false;
                        }
                        builder.append(kanfang_phone1.getText().toString()).append(",").append(kanfang_phone2.getText().toString());
                    } else {
                        builder.append(kanfang_phone1.getText().toString());
                    }
                    if (!kanfang_phone3.getText().toString().equals("")) {
                        if (kanfang_phone3.getText().toString().length() < 8 || kanfang_phone3
                                .getText().toString().length() > 13) {
                            Utils.showToast(getActivity(), "电话号码3格式不正确");
                            return false;
                        }
                        builder.append(",").append(kanfang_phone3.getText().toString());
                    }
                    kangfang_phoneStr = builder.toString();
                } else {
                    kangfang_phoneStr = null;
                }
            // The check reads the relationship label's text, not the bean value. An empty label
            // blocks saving.
            if (TextUtils.isEmpty(yuyezhuguanxi.getText().toString())) {
                Utils.showToast(getActivity(), "请选择与业主关系");
            } else if (!Pid.equals("") && Pid.length() != 15 && Pid.length() != 18) {
                Utils.showToast(getActivity(), "身份证格式不正确");
            } else {
                if (Pid.length() == 15 || Pid.length() == 18) {
                    if (!checkPid(Pid)) {
                        Utils.showToast(getActivity(), "身份证格式不正确");
                    }
                    // checkPid is evaluated a second time for the return value. It gives the same
                    // result as the test above, because the pattern and input are unchanged.
                    return checkPid(Pid);
                }
                // Reached only when the ID number is blank.
                return true;
            }
        }
        // Reached after a toast for an empty name, an empty phone1, a missing relationship or a
        // bad ID length.
        return false;
    }


    private boolean checkPid(String idNumber) {
        // Accepts 14 to 17 digits followed by one more digit, an "x" of either case or "_", so 15
        // to 18 characters in all. For example, 17 digits plus "x" or "X" matches.
        Pattern p = Pattern.compile("^(\\d{14,17}[xX_0-9])$");
        // matches() requires the whole string to fit the pattern, so extra characters at either
        // end fail.
        Matcher m = p.matcher(idNumber);
        return m.matches();
    }

    /**
     * Assumes houseDetail, getShHouse() and the stored owner phone are non-null, because split is
     * called on the phone directly. For example, "a,b" splits into two pieces and fills phone1 and
     * phone2. Four or more pieces match no case, so no phone field is filled.
     */
    private void upData() {
        age.setText(houseDetail.getShHouse().getOwnerAge());
        phones = houseDetail.getShHouse().getOwnerPhone().split(",");
        switch (phones.length) {
            case 1:
                phone1.setText(phones[0]);
                break;
            case 2:
                phone1.setText(phones[0]);
                phone2.setText(phones[1]);
                break;
            case 3:
                phone1.setText(phones[0]);
                phone2.setText(phones[1]);
                phone3.setText(phones[2]);
                break;
        }
        name.setText(houseDetail.getShHouse().getOwnerName());
        pid.setText(houseDetail.getShHouse().getOwnerIdNumber());
        qq.setText(houseDetail.getShHouse().getOwnerQqNum());
        weixin.setText(houseDetail.getShHouse().getOwnerWechat());
        beizhu.setText(houseDetail.getShHouse().getOwnerRemarks());
        // A null or empty linkman phone leaves the viewing phone fields blank instead of
        // splitting.
        if (!TextUtils.isEmpty(houseDetail.getShHouse().getLinkmanPhone())) {
            kanfang_phones = houseDetail.getShHouse().getLinkmanPhone().split(",");
            switch (kanfang_phones.length) {
                case 1:
                    kanfang_phone1.setText(kanfang_phones[0]);
                    break;
                case 2:
                    kanfang_phone1.setText(kanfang_phones[0]);
                    kanfang_phone2.setText(kanfang_phones[1]);
                    break;
                case 3:
                    kanfang_phone1.setText(kanfang_phones[0]);
                    kanfang_phone2.setText(kanfang_phones[1]);
                    kanfang_phone3.setText(kanfang_phones[2]);
                    break;
            }
        }
        guishuquyu.setText(houseDetail.getShHouse().getAttributionArea());
        if ("1".equals(houseDetail.getShHouse().getOwnerSex())) {
            man.setChecked(true);
        } else {
            women.setChecked(true);
        }
        houseInfoBean.ownerSex = houseDetail.getShHouse().getOwnerSex();
        houseInfoBean.ownerRelationship = houseDetail.getShHouse().getOwnerRelationship();
        houseInfoBean.ownerMarriage = houseDetail.getShHouse().getOwnerMarriage();
        // The labels are shown here, while the underlying values were copied into the bean just
        // above. dataToJson does not touch these two fields.
        hunyinzhuangkuang.setText(houseDetail.getShHouse().ownerMarriageLabel);
        yuyezhuguanxi.setText(houseDetail.getShHouse().getOwnerRelationshipLabel());
    }

    /**
     * Copies the text fields into the shared bean. Sex, relationship and marriage are already kept
     * there by their listeners. The phone strings come from the last checkRequired call, so
     * without that call ownerPhone and linkmanPhone are whatever that state last held.
     */
    public void dataToJson() {
        houseInfoBean.ownerAge = age.getText().toString().trim();
        houseInfoBean.ownerPhone = phoneStr;
        houseInfoBean.ownerName = name.getText().toString().trim();
        houseInfoBean.ownerIdNumber = pid.getText().toString().trim();
        houseInfoBean.ownerQqNum = qq.getText().toString().trim();
        houseInfoBean.ownerWechat = weixin.getText().toString().trim();
        houseInfoBean.ownerRemarks = beizhu.getText().toString().trim();
        // The displayed text is stored untrimmed. It may come from the area picker or from the
        // phone lookup, whichever wrote last.
        houseInfoBean.attributionArea = guishuquyu.getText().toString();
        houseInfoBean.linkmanPhone = kangfang_phoneStr;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the phone-area URL is handled. org.json's optString returns "" when "data" is
        // absent, which clears the area text.
        if (url.equals("/m/oa/shCustomer/getAreaOfPhone")){
            guishuquyu.setText(jo.optString("data"));
        }
    }
}
