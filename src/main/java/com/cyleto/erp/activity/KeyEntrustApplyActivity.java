/*
 * Lets the user apply to take over a house's key. It shows house details passed in through the
 * intent and loads key types from a dictionary request. The user supplies a storage place, one key
 * type, remarks and receipt photos. Submitting first checks these inputs and asks the receipt
 * holder to upload its images; when the holder reports success, the request is built and saved. A
 * successful save refreshes house screens and closes the activity, which stays registered on the
 * event bus while alive so it can receive the chosen storage place.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestKeyEntrustApplyBean;
import com.cyleto.erp.bean.ViewKeyEntrustApplyBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshHouseEvent;
import com.cyleto.erp.event.SelectKeyAddressEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钥匙委托申请
 */

public class KeyEntrustApplyActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy; without this registration the
        // SelectKeyAddressEvent handler below never runs.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are rebroadcast as an ActivityResultEvent, so other objects listening
        // for that event can react to results started from this screen.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvEstateName)
    TextView tvEstateName;
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    @BindView(R.id.tvHouseSn)
    CustomTextView tvHouseSn;
    @BindView(R.id.tvSelectKeyAddress)
    TextView tvSelectKeyAddress;
    @BindView(R.id.stlKeyType)
    SelectTypeLayout stlKeyType;
    @BindView(R.id.etKeyOther)
    EditText etKeyOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llTipContent)
    LinearLayout llTipContent;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    private AddImageHolder addImage1;
    private ViewKeyEntrustApplyBundleBean bundleBean;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The house data is required: if it is missing the screen toasts and finishes, and dao
        // stays null, which is why onLayoutAfter checks bundleBean before touching dao.
        bundleBean = (ViewKeyEntrustApplyBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (null == bundleBean) {
            ToastUtil.showToast("初始化数据失败");
            finish();
        } else {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_key_entrust_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("钥匙委托申请", true, false);
        // Applies the 100 limit through UIUtils, matching the "/100" counter below.
        UIUtils.setEtFilters(etKeyOther, 100);
        etKeyOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The counter shows the trimmed length, so typing "ab" followed by two spaces
                // displays "2/100" although four characters were entered.
                tvSize.setText(String.valueOf(etKeyOther.getText().toString().trim().length()).concat("/100"));
            }
        });
        // Sets the initial counter, "0/100" for an empty field, because the watcher only fires on
        // later edits.
        tvSize.setText(String.valueOf(etKeyOther.getText().toString().trim().length()).concat("/100"));

        addImage1 = new AddImageHolder(_activity, llPicContent);
        // Request code 101 identifies this holder, and the activity is passed as its
        // upload-success listener, which is how onUpLoadImageSuccess gets called.
        addImage1.setTitle("添加钥匙收据", 101, this).setHasShowClearAll(false);
        addImage1.setTitle("添加钥匙收据", true);

        if (null != bundleBean) {
            tvHouseSn.setConcatText(bundleBean.getHouseSn());
            tvEstateName.setText(bundleBean.getEstateName());

            // A property value of "0" masks the unit with asterisks instead of showing the house
            // name.
            if ("0".equals(bundleBean.getPropertyValue())) {
                tvUnitName.setText("********");
            } else {
                tvUnitName.setText(bundleBean.getHouseName());
            }

            // Loads the key-type options; the result and any failure come back through
            // onApiSuccess and onApiFailure, matched by the dictionary URL.
            dao.getDictList("om_sh_house_key_type");
        }
    }

    @Override
    @OnClick({R.id.tvSubmit, R.id.tvSelectKeyAddress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectKeyAddress:
                // The class's simple name is passed as a tag so the returned SelectKeyAddressEvent
                // can be matched to this screen.
                UIHelper.showSelectKeyAddress(_activity, getClass().getSimpleName());
                break;
            case R.id.tvSubmit:
                // Checks run in order (storage place, key type, receipt photo); the first missing
                // one shows a toast and stops before any upload.
                String address = tvSelectKeyAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("请选择钥匙存放地");
                    return;
                }
                if (stlKeyType.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择钥匙类型");
                    return;
                }
                if (addImage1.getSelectPath().size() == 0) {
                    ToastUtil.showToast("请选择钥匙收据");
                    return;
                }
                // Nothing is saved here: this asks the holder with the matching request code to
                // upload its images, and submit runs only once the upload callback arrives.
                SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String errorMsg, Exception e) {
        super.onApiFailure(url, errorCode, errorMsg, e);
        // Only a failed dictionary load gets a dialog here; confirming it repeats the same
        // request. A failed save gets no handling beyond the base class.
        if ("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getDictList("om_sh_house_key_type");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean typeBean = GsonUtil.toBean(data, DictTypeBean.class);
            // An unparseable response, a missing list and an empty list are all treated like a
            // failure and offer the same retry dialog.
            if (null != typeBean && null != typeBean.getData() && typeBean.getData().size() > 0) {
                stlKeyType.setData(typeBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("om_sh_house_key_type");
                    }
                });
            }
        } else if ("/m/oa/shHouseKeyuserChange/ajaxSave".equals(url)) {
            // A successful save broadcasts RefreshHouseEvent so house screens reload, then closes
            // this screen.
            ToastUtil.showToast("提交成功");
            RefreshHouseEvent.getInstance().send();
            finish();
        }
    }

    /**
     * Builds the save request from the intent data, the uploaded image URLs joined with "|" (for
     * example "a.jpg|b.jpg"), the current user's id from stored preferences, the trimmed remarks,
     * the first selected key type and the storage place id.
     */
    private void submit() {
        RequestKeyEntrustApplyBean requestBean = RequestKeyEntrustApplyBean.create();
        requestBean.getShHouse().setId(bundleBean.getHouseId());
        requestBean.setApplyKeyReceipt(bundleBean.getKeyReceipt());
        requestBean.setChangeKeyReceipt(TextUtils.join("|", addImage1.getImgUrls()));

        requestBean.getApplyKeyUser().setId(bundleBean.getKeyUserId());
        // Falls back to an empty string when no user_id is stored.
        String user_id = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        requestBean.getChangeKeyUser().setId(user_id);

        requestBean.setKeyRealRemarks(etKeyOther.getText().toString().trim());
        // Only the first selected key type is sent; the click handler confirmed at least one was
        // selected before the upload started.
        requestBean.setKeyType(((Label) stlKeyType.getSelectData().get(0)).value);
        // Reads the id that onEventMainThread stored in the tag alongside the visible place name.
        requestBean.setKeyManagerId((String) tvSelectKeyAddress.getTag());


        dao.shHouseKeyuserChangeAjaxSave(requestBean);
    }

    /**
     * 上传图片成功
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // The callback's arguments are ignored; submit reads the URLs from addImage1 again.
        submit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectKeyAddressEvent event) {
        // Ignores address selections made for other screens by comparing against the tag sent from
        // onClick.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            tvSelectKeyAddress.setText(event.getItem().getKeyPlace());
            // The item id is kept in the view's tag so submit can send it as the key manager id.
            tvSelectKeyAddress.setTag(event.getItem().getId());
        }
    }
}
