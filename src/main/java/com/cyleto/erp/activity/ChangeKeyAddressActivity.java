/*
 * Edits where a house's key is kept: its key type, its storage place and a free-text note. The
 * intent bundle supplies the house and its current values, and the key-type choices come from a
 * dictionary request. The two pickers report back through EventBus events, which are filtered by
 * this class's simple name. Tags on two TextViews hold the selected Label and the storage-place id
 * next to the text shown, and submit reads both to call shHouseEditKeyRemarks. A successful save
 * closes the screen and broadcasts a house refresh.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewChangeKeyAddressBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshHouseEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectKeyAddressEvent;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改钥匙存放地
 */
public class ChangeKeyAddressActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvKeyType)
    TextView tvKeyType;
    @BindView(R.id.tvKeyAddress)
    TextView tvKeyAddress;
    @BindView(R.id.etKeyOther)
    EditText etKeyOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private ViewChangeKeyAddressBundleBean bundleBean;
    private BusinessDao dao;
    /**
     * Filled only by a non-empty dictionary response, then passed to the key-type picker.
     */
    private ArrayList<Label> labels;//钥匙类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the period in which the two
        // onEventMainThread subscribers receive selections.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewChangeKeyAddressBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // A missing bundle shows a toast and finishes. onLayoutAfter then checks bundleBean again
        // before using it.
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据错误");
            finish();
        }
        dao = new BusinessDao(_activity);
        // The DAO reports back through onApiSuccess and onApiFailure below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_change_key_address;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        if (bundleBean != null) {
            titleView.setTitle("修改钥匙存放地", true, false);

            tvHouseName.setText(bundleBean.getHouseName());
            // The tag keeps the storage-place id, which submit sends alongside the address text
            // shown.
            tvKeyAddress.setTag(bundleBean.getKeyAddressId());
            tvKeyAddress.setText(bundleBean.getKeyAddress());

            UIUtils.setEtFilters(etKeyOther,100);
            // The counter shows the trimmed length over 100, matching the limit passed to
            // setEtFilters; text of "  ab " reads 2/100.
            tvSize.setText(String.valueOf(etKeyOther.getText().toString().trim().length()).concat("/100"));
            etKeyOther.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    tvSize.setText(String.valueOf(etKeyOther.getText().toString().trim().length()).concat("/100"));
                }
            });
            // Set after the watcher is attached, so the counter reflects the prefilled note.
            etKeyOther.setText(bundleBean.getKeyOther());
            //钥匙类型
            dao.getDictList("om_sh_house_key_type");
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String message, Exception e) {
        super.onApiFailure(url, errorCode, message, e);
        // Only a failed dictionary request gets a retry dialog, whose confirm action resends the
        // same request.
        if ("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //钥匙类型
                    dao.getDictList("om_sh_house_key_type");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String rsp) {
        super.onApiSuccess(url, rsp);
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(rsp, DictTypeBean.class);
            // An unparseable or empty list gets the same retry dialog as a failed request.
            if(bean == null || bean.getData() == null || bean.getData().size() <=0) {

                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //钥匙类型
                        dao.getDictList("om_sh_house_key_type");
                    }
                });
            }else {
                labels = bean.getData();

                // Preselects the first label whose value matches the bundle's key type, with a
                // null value compared as an empty string. If no label matches, the key type stays
                // unset.
                for (Label item : labels) {
                    if(StrOperateUtils.handleEmptyData(item.value,"").equals(bundleBean.getKeyType())) {
                        tvKeyType.setTag(item);
                        tvKeyType.setText(item.label);
                        break;
                    }
                }
            }

        }else if ("/m/oa/shHouse/editKeyRemarks".equals(url)) {
            ToastUtil.showToast("保存成功");
            finish();
            // finish does not stop this method, so the refresh event is still sent once the screen
            // is marked as finishing.
            RefreshHouseEvent.getInstance().send();
        }
    }

    @OnClick({R.id.tvKeyType, R.id.tvKeyAddress, R.id.tvSubmit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvKeyType:
                // Opens a single-choice picker over the loaded labels, with the current Label
                // preselected. The choice comes back as a SelectDictTypeEvent carrying this
                // class's simple name as tag and 钥匙类型 as title.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("钥匙类型","钥匙类型",getClass().getSimpleName())
                        .setMulti(false).putLabels("钥匙类型",labels)
                        .setSelectData((Label) tvKeyType.getTag())
                        .show();
                break;
            case R.id.tvKeyAddress:
                // The picker answers with a SelectKeyAddressEvent whose fromTag is this class's
                // simple name.
                UIHelper.showSelectKeyAddress(_activity,getClass().getSimpleName());
                break;
            case R.id.tvSubmit:
                String keyType = tvKeyType.getText().toString().trim();
                String keyAddress = tvKeyAddress.getText().toString().trim();
                String keyOther = etKeyOther.getText().toString().trim();

                // Validation reads the text shown, not the tags; break leaves the switch without
                // sending anything.
                if(TextUtils.isEmpty(keyType)) {
                    ToastUtil.showToast("请选择钥匙类型");
                    break;
                }
                if(TextUtils.isEmpty(keyAddress)) {
                    ToastUtil.showToast("请选择钥匙存放地");
                    break;
                }
                // Sends the address text with its id taken from the tag, and the value of the
                // Label stored on tvKeyType. In both places that fill tvKeyType, its tag is set
                // together with its text.
                dao.shHouseEditKeyRemarks(bundleBean.getHouseId(), keyAddress
                    , (String) tvKeyAddress.getTag(), ((Label) tvKeyType.getTag()).value, keyOther);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectKeyAddressEvent event) {
        // Ignores selections made for other screens, whose events carry a different tag.
        if(getClass().getSimpleName().equals(event.getFromTag())) {
            tvKeyAddress.setTag(event.getItem().getId());
            tvKeyAddress.setText(event.getItem().getKeyPlace());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Only the key-type title is accepted, matching the title given when the picker was
            // opened.
            if ("钥匙类型".equals(event.getTitle())){
                tvKeyType.setTag(event.getLabel());
                tvKeyType.setText(event.getLabelTxt());
            }
        }
    }
}
