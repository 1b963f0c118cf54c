/*
 * Runs a three-step wizard that applies to mark an existing house record valid. It loads the house
 * form for the `id` passed in the intent, then the key-type dictionary, and only then adds the
 * three step fragments and checks whether the house owner may be changed. The previous and next
 * buttons move between the steps, with `Tag` tracking the step and the step images and labels
 * recoloured to match. On the last step the collected `houseAddBean` is sent to the save endpoint,
 * and a successful response finishes the page with result code 500. All network results come back
 * through `onApiSuccess`/`onApiFailure`, which branch on the request url.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.AddHouseInfoBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.UpDataHouseBean;
import com.cyleto.erp.bean.UpDataHouseUpperLevelBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.fyFragment.EntrustInfoFragment;
import com.cyleto.erp.fragment.fyFragment.HouseInfoFragment;
import com.cyleto.erp.fragment.fyFragment.ZuShouFragment;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.DialogView;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyHouseValidActivity extends SubBaseActivity implements BusinessResponse {

    private FragmentManager manager;
    /**
     * Holds the transaction in use. The one begun in `onLayoutAfter` stays open until
     * `addFragment` commits it after both loads succeed, and every step change begins a fresh one.
     */
    private FragmentTransaction transaction;
    private HouseInfoFragment houseInfoFragment;
    private TitleView titleView;
    private EntrustInfoFragment entrustInfoFragment;
    private ZuShouFragment zuShouFragment;
    private TextView last, next;
    /**
     * Current step: 1 is house info, 2 is entrust info and 3 is `zuShouFragment`. Next raises it
     * to at most 3, and `pageUp` lowers it.
     */
    private int Tag = 1;

    private String isEstateManage;
    private String id;
    /**
     * Request body for the save call. `smbit` serializes the whole object with Gson, and `onClick`
     * sets `houseId` and `companyId` from `houseUpDataBean` just before that.
     */
    public AddHouseInfoBean houseAddBean = new AddHouseInfoBean();
    /**
     * Set only from the form response. Its `getShHouse().getId()` feeds both the photo check and
     * the submission.
     */
    public UpDataHouseBean houseUpDataBean;
    private boolean isManager;
    private BusinessDao dao;
    private boolean isUpData;

    private ImageView img_1, img_2, img_3;
    private TextView tv_1, tv_2, tv_3, tv_4;
    //为"1"时提交需要验真
    private String isOpenHouseVerifyTruth;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result through the `ActivityResultEvent` singleton, so code listening
        // there receives results delivered to this activity.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_house_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        dao = new BusinessDao(this);
        // Registering this activity as the callback routes each dao response to
        // `onApiSuccess`/`onApiFailure`, which tell requests apart by url.
        dao.addApiCallBack(this);
        last = (TextView) findViewById(R.id.last);
        next = (TextView) findViewById(R.id.next);
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        manager = getSupportFragmentManager();
        // Not committed here; `addFragment` adds the three pages to this same transaction once the
        // data has loaded.
        transaction = manager.beginTransaction();
        titleView = (TitleView) findViewById(R.id.titleView);
        Intent intent = getIntent();

        isEstateManage = intent.getStringExtra("isEstateManage");
        // `id` is required. It is concatenated into the form request body, and
        // `String.concat(null)` would throw a NullPointerException.
        id = intent.getStringExtra("id");
        isManager = intent.getBooleanExtra("isManager", false);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        img_1 = (ImageView) findViewById(R.id.img_1);
        img_2 = (ImageView) findViewById(R.id.img_2);
        img_3 = (ImageView) findViewById(R.id.img_3);

        // The wizard has three steps, so the fourth label and the third image start hidden.
        tv_4.setVisibility(View.GONE);
        img_3.setVisibility(View.GONE);

        // Characters 3 to 9 (end index 10 is exclusive) of each label are set to 11dp. Every label
        // must hold at least 10 characters, or `setSpan` throws IndexOutOfBoundsException.
        SpannableString strTv1 = new SpannableString(tv_1.getText());
        strTv1.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_1.setText(strTv1);
        SpannableString strTv2 = new SpannableString(tv_2.getText());
        strTv2.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_2.setText(strTv2);
        SpannableString strTv3 = new SpannableString(tv_3.getText());
        strTv3.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_3.setText(strTv3);
        SpannableString strTv4 = new SpannableString(tv_4.getText());
        strTv4.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_4.setText(strTv4);

        houseInfoFragment = new HouseInfoFragment();
        entrustInfoFragment = new EntrustInfoFragment();
        zuShouFragment = new ZuShouFragment();
        // One Bundle instance is shared as the arguments of all three fragments, each seeing
        // `isApplyValid` true and the caller's manager flags.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isApplyValid", true);
        bundle.putBoolean("isManager", isManager);
        bundle.putString("isEstateManage", isEstateManage);
        houseInfoFragment.setArguments(bundle);
        entrustInfoFragment.setArguments(bundle);
        zuShouFragment.setArguments(bundle);
        // Starts the load chain of form, then dictionary, then `addFragment` and the photo check.
        // For example, id 42 sends the body {"id": "42"}.
        dao.post("/m/oa/shHouse/form", "{\"id\": \"".concat(id).concat("\"}"));
    }

    /**
     * Both branches post the same serialized bean to the save endpoint. The only difference is
     * that the verify branch first stamps `isOpenHouseVerifyTruth` "1" on the bean, and
     * `onApiSuccess` later reads that stamp to pick how to read the response.
     */
    public void smbit() {
        if (!TextUtils.isEmpty(isOpenHouseVerifyTruth) && isOpenHouseVerifyTruth.equals("1")) {
            houseAddBean.isOpenHouseVerifyTruth = "1";
            Gson gson = new Gson();
            String aa = gson.toJson(houseAddBean);
            // Both fragments' image upload flags are cleared before each submission.
            houseInfoFragment.imageUpLoaderSuccess = false;
            entrustInfoFragment.imageUpLoaderSuccess = false;
            dao.post("/m/om/shHouseApply/save", aa);
        } else {
            Gson gson = new Gson();
            String aa = gson.toJson(houseAddBean);
            houseInfoFragment.imageUpLoaderSuccess = false;
            entrustInfoFragment.imageUpLoaderSuccess = false;
            dao.post("/m/om/shHouseApply/save", aa);
        }
    }

    public void upHouseImage() {
        houseInfoFragment.upImage();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Title and back handler are rebound on every resume, so the toolbar back button always
        // asks before leaving.
        title.setText("申请有效");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogView dialogView = new DialogView(ApplyHouseValidActivity.this, R.layout.dialog_apply_cancel);
                dialogView.setViewContent(R.id.content, "是否确定要退出申请有效页面?");
                dialogView.setViewContent(R.id.close, "点错了");
                dialogView.setViewContent(R.id.confirm, "确定");
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int i) {
                        // Button index 0 closes the page; any other index only dismisses the
                        // dialog.
                        if (i == 0) {
                            dialogView.dismiss();
                            finish();
                        } else {
                            dialogView.dismiss();
                        }
                    }
                });
                dialogView.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //上一步
            case R.id.last:
                pageUp();
                break;
            //下一步
            case R.id.next:
                // Step 1 to 2: runs only when house info passes `checkRequired`. It then
                // highlights the second image and label, swaps the visible fragment, and raises
                // `Tag` to 2.
                if (Tag == 1) {
                    if (houseInfoFragment.checkRequired()) {
                        transaction = manager.beginTransaction();

                        img_1.setImageResource(R.drawable.add_house_youjin_hui);
                        img_2.setImageResource(R.drawable.add_house_youjin_lan);
                        img_3.setImageResource(R.drawable.add_house_youjin_hui);
                        tv_1.setTextColor(Color.parseColor("#899097"));
                        tv_2.setTextColor(Color.parseColor("#C78F20"));
                        tv_3.setTextColor(Color.parseColor("#899097"));
                        tv_4.setTextColor(Color.parseColor("#899097"));

                        transaction.hide(houseInfoFragment);
                        transaction.show(entrustInfoFragment);
                        // The text of `houseInfoFragment.mianji` is handed to the entrust page
                        // before it is used.
                        entrustInfoFragment.setChushou_danjia(houseInfoFragment.mianji.getText().toString());
                        Tag++;
                        last.setVisibility(View.VISIBLE);
                        next.setText("下一步");
                        transaction.commit();
                        houseInfoFragment.dataToJson();
                    }
                } else if (Tag == 2) {
                    // Step 2 to 3: after `checkRequired` passes, `zuShouFragment.jiaoyiType()`
                    // runs before the page is shown, and the next button turns into the submit
                    // label.
                    if (entrustInfoFragment.checkRequired()) {
                        zuShouFragment.jiaoyiType();
                        transaction = manager.beginTransaction();
                        transaction.hide(entrustInfoFragment);
                        transaction.show(zuShouFragment);
                        transaction.commit();
                        entrustInfoFragment.dataToJson();

                        next.setText("提交");
                        last.setVisibility(View.VISIBLE);
                        Tag++;

                        img_1.setImageResource(R.drawable.add_house_youjin_hui);
                        img_3.setImageResource(R.drawable.add_house_youjin_lan);
                        img_2.setImageResource(R.drawable.add_house_youjin_hui);
                        tv_1.setTextColor(Color.parseColor("#899097"));
                        tv_3.setTextColor(Color.parseColor("#C78F20"));
                        tv_2.setTextColor(Color.parseColor("#899097"));
                        tv_4.setTextColor(Color.parseColor("#899097"));
                    }

                } else if (Tag == 3) {

                    // On step 3 `Tag` is not raised. Submission also needs `isDoubleClick()` to be
                    // false.
                    if (zuShouFragment.checkRequired() && !isDoubleClick()) {
                        zuShouFragment.dataToJson();
                        // `houseUpDataBean` is non-null here, because the pages are added only
                        // after the form response has set it.
                        houseAddBean.houseId = houseUpDataBean.getShHouse().getId();
                        houseAddBean.companyId = houseUpDataBean.getCompanyId().id;
                        //最后数据都全了 开始提交数据
                        smbit();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hardware back shows the same exit confirmation as the toolbar back button.
            final DialogView dialogView = new DialogView(this, R.layout.dialog_apply_cancel);
            dialogView.setViewContent(R.id.content, "是否确定要退出申请有效页面?");
            dialogView.setViewContent(R.id.close, "点错了");
            dialogView.setViewContent(R.id.confirm, "确定");
            dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                @Override
                public void onclick(int i) {
                    if (i == 0) {
                        dialogView.dismiss();
                        finish();
                    } else {
                        dialogView.dismiss();
                    }
                }
            });
            dialogView.show();
            // Returning true consumes the key, so the activity closes only through the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void pageUp() {
        // Going back: from 3 it shows entrust info again, and from 2 it shows house info again.
        // The transaction is committed and then `Tag` drops by one, e.g. 3 becomes 2.
        if (Tag > 0) {
            transaction = manager.beginTransaction();
            if (Tag == 3) {
                transaction.hide(zuShouFragment);
                transaction.show(entrustInfoFragment);
                img_1.setImageResource(R.drawable.add_house_youjin_hui);
                img_2.setImageResource(R.drawable.add_house_youjin_lan);
                img_3.setImageResource(R.drawable.add_house_youjin_hui);
                tv_1.setTextColor(Color.parseColor("#899097"));
                tv_2.setTextColor(Color.parseColor("#C78F20"));
                tv_3.setTextColor(Color.parseColor("#899097"));
                tv_4.setTextColor(Color.parseColor("#899097"));
                last.setVisibility(View.VISIBLE);
            } else if (Tag == 2) {
                transaction.hide(entrustInfoFragment);
                transaction.show(houseInfoFragment);
                img_1.setImageResource(R.drawable.add_house_youjin_lan);
                img_2.setImageResource(R.drawable.add_house_youjin_hui);
                img_3.setImageResource(R.drawable.add_house_youjin_hui);
                tv_4.setTextColor(Color.parseColor("#899097"));
                tv_1.setTextColor(Color.parseColor("#C78F20"));
                tv_3.setTextColor(Color.parseColor("#899097"));
                tv_2.setTextColor(Color.parseColor("#899097"));

                // Step 1 has no previous step, so its button is hidden.
                last.setVisibility(View.GONE);
            }
            transaction.commit();
            next.setText("下一步");
            Tag--;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // A failed form or key type load offers a retry, because the pages are only added after
        // both succeed.
        if ("/m/oa/shHouse/form".equals(url) || "/m/common/dict/getDictList".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
            showConfirmDialog();
        } else if ("/m/om/shHouseReportPhoto/isEditorPhoto".equals(url)) {
            // A failed owner-change check skips the base handler, only hides loading and leaves
            // owner change disabled.
            hideLoading();
            houseInfoFragment.isChangeHouseOwner = false;
        } else {
            super.onApiFailure(url, errorCode, tip, e);
        }

    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // A null bean or null data means the page cannot be built, so the retry dialog is offered
        // instead.
        if (url.equals("/m/oa/shHouse/form")) {

            UpDataHouseUpperLevelBean upDataHouseUpperLevelBean = GsonUtil.toBean(data, UpDataHouseUpperLevelBean.class);
            if (upDataHouseUpperLevelBean != null && upDataHouseUpperLevelBean.getData() != null) {
                isOpenHouseVerifyTruth = upDataHouseUpperLevelBean.getData().getIsOpenHouseVerifyTruth();
                houseUpDataBean = upDataHouseUpperLevelBean.getData();
                houseInfoFragment.fangyuan_id = id;
                // The entrust page takes the key types before it is drawn, as the add-house wizard hands them.
                dao.getDictList("om_sh_house_key_type");
            } else {
                showConfirmDialog();
            }
        } else if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean keyTypes = GsonUtil.toBean(data, DictTypeBean.class);
            // The pages are added only when at least one key type arrives; an empty list is
            // treated like a failed load.
            if (keyTypes != null && keyTypes.getData() != null && keyTypes.getData().size() > 0) {
                entrustInfoFragment.setKeyTypeData(keyTypes.getData());
                addFragment();
                // The photo check runs after the pages are added, using the house id from the form
                // response.
                dao.shHouseReportPhotoIsEditorPhoto(houseUpDataBean.getShHouse().getId());
            } else {
                showConfirmDialog();
            }

        } else if ("/m/om/shHouseReportPhoto/isEditorPhoto".equals(url)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A parse failure leaves `jsonObject` null, so `isChangeHouseOwner` keeps its current
            // value.
            if (jsonObject != null && jsonObject.optString("succeed").equals("1")) {
                houseInfoFragment.isChangeHouseOwner = true;
            }
        } else if ("/m/om/shHouseApply/save".equals(url)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // When verification was stamped on the bean, a non-empty `data` string in the
                // response is shown as the message and ends the page, whatever `succeed` says.
                if ("1".equals(houseAddBean.isOpenHouseVerifyTruth)) {
                    StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                        ToastUtil.showToast(bean.getData());
                        setResult(500);
                        finish();
                        return;
                    }
                }
                // Otherwise `succeed` "1" finishes with result 500, and any other value shows
                // `error_desc` while the page stays open for another try.
                if ("1".equals(jsonObject.optString("succeed"))) {
                    ToastUtil.showToast("提交申请成功");
                    setResult(500);
                    finish();
                } else {
                    ToastUtil.showToast(jsonObject.optString("error_desc"));
                }
            } catch (JSONException e) {
                // A response that is not JSON leaves the page open with a generic failure toast.
                ToastUtil.showToast("提交申请失败");
            }
        }
    }

    private void addFragment() {
        // All three pages share one container and the tag "house". The two later steps are hidden
        // right away, so house info is what appears first.
        transaction.add(R.id.fragment_layout, zuShouFragment, "house");
        transaction.add(R.id.fragment_layout, entrustInfoFragment, "house");
        transaction.add(R.id.fragment_layout, houseInfoFragment, "house");
        transaction.hide(zuShouFragment).hide(entrustInfoFragment);
        // This commits the transaction begun in `onLayoutAfter`, so it must run only once. The
        // retry dialog is offered only on paths before this point.
        transaction.commit();
    }

    private void showConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_activity);
        // Retry restarts the whole chain from the form request, and close finishes the page.
        dialog.render("初始化数据请求失败，重新请求或退出当前界面？", "重新请求", "关闭界面"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.post("/m/oa/shHouse/form", "{\"id\": \"".concat(id).concat("\"}"));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

}
