/*
 * Lets a user request a change of a house's key holder. It shows the house number, the current
 * holder and the current key receipt images, and collects a new holder, a new receipt image and a
 * remark. Tapping submit first asks the server through uploadDao whether a change request already
 * exists. Only on a false answer does submit() validate the form with isEnableSubmit and start the
 * receipt upload via SubmitImageEvent. On upload success, submitChange posts through dao, and the
 * ajaxSave reply closes the screen. Both DAOs use this activity as their response listener, so
 * OnMessageResponse tells replies apart by URL suffix.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.GalleryAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.UploadDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.SeachPersonWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeHouseKeyActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener {
    private TextView houseNo, keyName, tv_submit, chageType, keyImg;
    private String houseId, selectKeyName;
    /**
     * Empty until a holder is chosen, either in the search window or through onActivityResult;
     * sent as the id of changeKeyUser.
     */
    private String selectKeyId = "";
    private SeachPersonWindow seachPersonWindow1;

    private FrameLayout flPicContent;
    private RecyclerView recyView1;
    private GalleryAdapter mAdapter1;
    private AddImageHolder addImage1;
    private EditText ed_remark;
    private UploadDao uploadDao;
    /**
     * Sets the search scope: managers get the "isShowDutyDept" parameter, everyone else gets
     * "isOnlyShowParents".
     */
    private boolean isManager;
    private String keyId;
    private Dao dao;
    /**
     * The current receipt value from the intent. initRecyclerView splits it into images, and
     * submitChange sends it back unchanged as applyKeyReceipt.
     */
    private String keyReceipt;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_changehousekey;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        uploadDao = new UploadDao(this);
        uploadDao.addResponseListener(this);

        dao = new Dao(this);
        dao.addResponseListener(this);
        isManager = getIntent().getBooleanExtra("isManager", false);
        houseId = getIntent().getStringExtra("houseId");
        // keyId is the current holder's id; submitChange sends it as applyKeyUser.
        keyId = getIntent().getStringExtra("keyId");
        initView();
    }


    private void initView() {
        String houseno = getIntent().getStringExtra("houseNo");
        String keyname = getIntent().getStringExtra("keyName");
        keyReceipt = getIntent().getStringExtra("keyReceipt");
        houseNo = (TextView) findViewById(R.id.houseNo);
        houseNo.setText("房源编号：" + StrOperateUtils.handleEmptyData(houseno, "-"));
        keyName = (TextView) findViewById(R.id.keyName);
        keyName.setText("修改前钥匙归属人：" + StrOperateUtils.handleEmptyData(keyname, "-"));

        keyImg = (TextView) findViewById(R.id.keyImg);
        //图片
        recyView1 = (RecyclerView) findViewById(R.id.recyView1);//加载图片
        flPicContent = (FrameLayout) findViewById(R.id.flPicContent);
        // The only receipt holder. Its selection gates submission, and its request code drives the
        // upload started in submit().
        addImage1 = new AddImageHolder(_activity, flPicContent);
        addImage1.setTitle("钥匙收据");
        addImage1.setListener(this);

        initRecyclerView();
        chageType = (TextView) findViewById(R.id.chageType);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        chageType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is built on the first tap and reused afterwards, so its search
                // parameters are fixed at that moment.
                if (seachPersonWindow1 == null) {
                    seachPersonWindow1 = new SeachPersonWindow(ChangeHouseKeyActivity.this, true);
                    HashMap<String, String> mapParm = new HashMap<>();
                    mapParm.put("type", "3");
                    mapParm.put("attribute", "2");
                    if (isManager) {
                        mapParm.put("isShowDutyDept", "true");
                    } else {
                        mapParm.put("isOnlyShowParents", "true");
                    }
                    seachPersonWindow1.setMapParm(mapParm);
                    seachPersonWindow1.setTitle("钥匙归属人");
                    seachPersonWindow1.setLocalSearch(false);
                    seachPersonWindow1.setPreColorId(R.color.white);
                    seachPersonWindow1.setItemClick(new SeachPersonWindow.ItemClick() {
                        @Override
                        public void onClick(String id, String name) {
                            // Picking a person stores the id and name, shows the name, and
                            // recolors the button without tips.
                            selectKeyId = id;
                            selectKeyName = name;
                            chageType.setText(selectKeyName);
                            isEnableSubmit(false);
                            seachPersonWindow1.dismiss();
                        }
                    });
                }
                seachPersonWindow1.show();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only asks the server whether a change request already exists for this
                // house. The upload starts in OnMessageResponse when the answer is false.
                if (isDoubleClick()) return;
                Map<String, Object> params = new HashMap<>();
                Map<String, String> shHouse = new HashMap<>();
                shHouse.put("id", houseId);
                params.put("shHouse", shHouse);

                // The body is {"shHouse":{"id":houseId}}; the reply is matched by the checkKeyUser
                // suffix.
                String jsonStr = GsonUtil.toGsonString(params);
                uploadDao.post("/m/oa/shHouseKeyuserChange/checkKeyUser", jsonStr);

            }
        });

        ed_remark = (EditText) findViewById(R.id.ed_remark);
        UIUtils.setEtFilters(ed_remark, 200);
        ed_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit recolors the button. Tips stay off so that typing never shows toasts.
                isEnableSubmit(false);
            }
        });

        // Sets the starting button background from the current form state, without tips.
        isEnableSubmit(false);
    }

    private void initRecyclerView() {
        // Utils.strImgToList turns the receipt value into image entries. An empty list hides the
        // gallery and shows "-" in the label instead.
        List<String> strings = Utils.strImgToList(keyReceipt);
        if (strings.size() == 0) {
            recyView1.setVisibility(View.GONE);
            keyImg.setText("修改前钥匙收据：-");
        } else {
            recyView1.setVisibility(View.VISIBLE);
            keyImg.setText("修改前钥匙收据:");
            if (mAdapter1 == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Horizontal and reversed, so the first image sits at the end of the row.
                linearLayoutManager.setReverseLayout(true);
                recyView1.setLayoutManager(linearLayoutManager);
                mAdapter1 = new GalleryAdapter(this, strings);
                recyView1.setAdapter(mAdapter1);
            } else {
                // On later calls the adapter is reused and only its data replaced.
                mAdapter1.setmDatas(strings);
                mAdapter1.notifyDataSetChanged();
            }
        }
    }

    private void submit() {
        // isEnableSubmit returns only 2 (form complete) or 3 (incomplete, with tips shown). On 2
        // the receipt upload starts, and its success comes back in onUpLoadImageSuccess.
        int isSubmit = isEnableSubmit(true);
        if (isSubmit == 1) {
            JSONObject jsonObject = new JSONObject();
            JSONObject keyJson = new JSONObject();
            try {
                jsonObject.put("id", houseId);
                jsonObject.put("keyReceipt", "");
                keyJson.put("id", "");
                keyJson.put("name", "");
                jsonObject.putOpt("keyUser", keyJson);
                dao.post(StrOperateUtils.handleUrl("/m/oa/shHouse/changeKeyUser"), jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (isSubmit == 2) {
            SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
        }
    }

    /**
     * 判断能否提交并给出提示 2、能提交 3、不能提交
     */
    private int isEnableSubmit(boolean isShowTip) {
        int isSubmit = 3;
        String chageName = chageType.getText().toString();
        // Enabling needs a selected receipt, a chosen holder and a non-empty remark. The remark is
        // not trimmed, so spaces count as content. Several tips can show at once.
        if (addImage1.getSelectPath().size() > 0 && !"".equals(chageName) && !"".equals(ed_remark.getText().toString())) {
            // Background colors are the only enabled/disabled cue; the click listener stays active
            // either way.
            tv_submit.setBackgroundResource(R.drawable.shape_99ccff);
            isSubmit = 2;
        } else {
            tv_submit.setBackgroundResource(R.mipmap.tijiao_hui);
            // The holder tip shows only when a receipt is selected, and the receipt tip only when
            // a holder is chosen. With neither selected and an empty remark, only the remark tip
            // appears.
            if (addImage1.getSelectPath().size() > 0 && "".equals(chageName) && isShowTip) {
                ToastUtil.showToast("请选择钥匙归属人");
            }
            if (addImage1.getSelectPath().size() == 0 && !"".equals(chageName) && isShowTip) {
                ToastUtil.showToast("请添加钥匙收据");
            }
            if ("".equals(ed_remark.getText().toString()) && isShowTip) {
                ToastUtil.showToast("请填写备注");
            }
        }
        return isSubmit;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        // Request code 66 with result 100 carries a chosen holder in the "userId" and "keyName"
        // extras. It is handled like a pick in the search window, after the result has been
        // forwarded to ActivityResultEvent.
        if (requestCode == 66 && resultCode == 100) {
            selectKeyId = data.getStringExtra("userId");
            selectKeyName = data.getStringExtra("keyName");
            chageType.setText(selectKeyName);
            isEnableSubmit(false);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // A changeKeyUser reply returns result 100 with keyName "-" to the caller. An ajaxSave
        // reply only shows the server message and closes.
        if (url.endsWith("/m/oa/shHouse/changeKeyUser")) {
            Toast.makeText(this, jo.optString("data"), Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.putExtra("keyName", "-");
            setResult(100, intent);
            finish();
        } else if (url.endsWith("/m/oa/shHouseKeyuserChange/ajaxSave")) {
            Toast.makeText(this, jo.optString("data"), Toast.LENGTH_LONG).show();
            finish();
        } else if (url.endsWith("/m/oa/shHouseKeyuserChange/checkKeyUser")) {
            // optBoolean yields false when data is missing or not a boolean, which lets the flow
            // continue to submit(); true means a request already exists.
            boolean data = jo.optBoolean("data");
            if (!data) {
                // 提交图片
                submit();
            } else {
                ToastUtil.showToast("该房源已存在申请钥匙委托,不能重复申请！");
            }
        }
    }

    /**
     * Called only from onUpLoadImageSuccess, so addImage1's uploaded URLs are present when they
     * are joined with "|".
     */
    private void submitChange() {
        JSONObject params = new JSONObject();
        try {
            JSONObject shHouse = new JSONObject();
            shHouse.put("id", houseId);
            params.put("shHouse", shHouse);
            JSONObject applyKeyUser = new JSONObject();
            applyKeyUser.put("id", keyId);
            params.put("applyKeyUser", applyKeyUser);
            JSONObject changeKeyUser = new JSONObject();
            // selectKeyId is the newly chosen holder, and keyReceipt is the old receipt as
            // received.
            changeKeyUser.put("id", selectKeyId);
            params.put("changeKeyUser", changeKeyUser);
            params.put("applyKeyReceipt", keyReceipt);
            params.put("changeKeyReceipt", android.text.TextUtils.join("|", addImage1.getImgUrls()));
            params.put("remarks", ed_remark.getText().toString());
            dao.post(StrOperateUtils.handleUrl("/m/oa/shHouseKeyuserChange/ajaxSave"), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("钥匙委托人修改");
    }

    /**
     * The upload succeeded, so the change request is saved. The request code is not checked
     * because only one holder exists.
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        submitChange();
    }
}
