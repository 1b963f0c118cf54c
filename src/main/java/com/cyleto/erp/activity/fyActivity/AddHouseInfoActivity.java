/*
 * Runs a four-step form for adding or editing a house listing. Four fragments share one container,
 * and the step counter Tag decides which fragment is shown, which step label and ImageView are
 * marked, and what the last and next buttons do. onLayoutAfter reads the intent extras and starts
 * a RequestChainUtil chain. The chain callbacks load a dictionary list and, when editing, the
 * existing house form, and only after that add the fragments. At the last step the next button
 * fills houseAddBean and starts an image upload. check() and save() post the bean, and
 * onApiSuccess ends the activity with result code 500 once saving succeeds.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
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
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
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
import com.cyleto.erp.fragment.fyFragment.LandlordInfoFragment;
import com.cyleto.erp.fragment.fyFragment.ZuShouFragment;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.DialogView;

/**
 * The class handles two callback paths: BusinessDao answers arrive in onApiSuccess, and
 * RequestChainUtil answers arrive in onApiSuccessChain and onApiFailureChain. Both paths read and
 * write the fields below.
 */
public class AddHouseInfoActivity extends SubBaseActivity implements BusinessResponse, RequestChainUtil.ApiChainCallBack {

    private TitleView titleView;
    private TextView last;
    private TextView next;
    private TextView tv_1, tv_2, tv_3, tv_4;
    private ImageView img_1, img_2, img_3;
    /**
     * The field is public, so code outside this class can fill it. save() serializes the whole
     * object with Gson, so every field set on it ends up in the save request.
     */
    public AddHouseInfoBean houseAddBean = new AddHouseInfoBean();
    private LandlordInfoFragment landlordInfoFragment;
    private HouseInfoFragment houseInfoFragment;
    private EntrustInfoFragment entrustInfoFragment;
    private ZuShouFragment zuShouFragment;
    /**
     * Tag is the current step, from 1 to 4: 1 is houseInfoFragment, 2 is entrustInfoFragment, 3 is
     * zuShouFragment and 4 is landlordInfoFragment. onClick moves it forward and pageUp moves it
     * back. When houseInfoFragment.isYouXiao is false, both directions jump straight between steps
     * 1 and 4.
     */
    private int Tag = 1;
    private BusinessDao dao;
    private boolean isManager;
    /**
     * id comes from the intent. If it is empty, check() saves directly; otherwise check() asks
     * getHouse first. When isUpData is true, id must be non-null, because onLayoutAfter passes it
     * to String.concat, which throws on null.
     */
    private String id;
    private String isEstateManage;
    /**
     * These fields are public so code outside this class can set them. isupdateText picks the
     * button text on the last step. isUpdatePhone lets save() mark a house that was already active
     * for verification, but only when ownerStatus is "1".
     */
    public boolean isUpData, isupdateText, isUpdatePhone;
    /**
     * This is the data part of the form response, set only when editing. Step 4 of onClick copies
     * the house, owner and commission ids out of it, so the form must have loaded before the user
     * finishes.
     */
    public UpDataHouseBean houseUpDataBean;
    /**
     * The value starts as the intent extra. When editing, the form response replaces it. save()
     * and setText compare it with "1".
     */
    private String isOpenHouseVerifyTruth;
    public boolean chufayanzhen;  //为true时保存请求标记为需验真
    private RequestChainUtil chainUtil;


    private FragmentManager manager;
    /**
     * The transaction is opened in onLayoutAfter and committed only by addFragment. Each later
     * step switch replaces it with a fresh beginTransaction, because a committed transaction
     * cannot be committed again.
     */
    private FragmentTransaction transaction;

    /**
     * 检查时 是否是 刚激活的栋门，激活状态不是在这里改变
     */
    boolean isActive;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the shared ActivityResultEvent instance, so code registered
        // there receives results meant for this activity.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_house_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // This is read before anything else and may be replaced later by the form response in
        // onApiSuccessChain.
        isOpenHouseVerifyTruth = getIntent().getStringExtra("isOpenHouseVerifyTruth");
        dao = new BusinessDao(this);
        // With this registration, results of dao.post and dao.housePriceChangeGetHouse come back
        // to onApiSuccess.
        dao.addApiCallBack(this);
        last = (TextView) findViewById(R.id.last);
        next = (TextView) findViewById(R.id.next);
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        manager = getSupportFragmentManager();
        // The transaction is left open on purpose. addFragment adds the four fragments to it and
        // commits it once the chain has answered.
        transaction = manager.beginTransaction();
        titleView = (TitleView) findViewById(R.id.titleView);
        Intent intent = getIntent();
        isUpData = intent.getBooleanExtra("isUpData", false);
        isEstateManage = intent.getStringExtra("isEstateManage");
        id = intent.getStringExtra("id");
        isManager = intent.getBooleanExtra("isManager", false);

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        img_1 = (ImageView) findViewById(R.id.img_1);
        img_2 = (ImageView) findViewById(R.id.img_2);
        img_3 = (ImageView) findViewById(R.id.img_3);

        // Each step label's characters from index 3 up to 10 (exclusive) are set to 11 dp.
        // SpannableString.setSpan throws if a label's text is shorter than 10 characters.
        SpannableString spannableString1 = new SpannableString(tv_1.getText());
        spannableString1.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_1.setText(spannableString1);
        SpannableString spannableString2 = new SpannableString(tv_2.getText());
        spannableString2.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_2.setText(spannableString2);
        SpannableString spannableString3 = new SpannableString(tv_3.getText());
        spannableString3.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_3.setText(spannableString3);
        SpannableString spannableString4 = new SpannableString(tv_4.getText());
        spannableString4.setSpan(new AbsoluteSizeSpan(11, true), 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_4.setText(spannableString4);

        houseInfoFragment = new HouseInfoFragment();
        landlordInfoFragment = new LandlordInfoFragment();
        entrustInfoFragment = new EntrustInfoFragment();
        zuShouFragment = new ZuShouFragment();
        // One Bundle instance is given to all four fragments as their arguments, carrying the same
        // three intent values.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpData", isUpData);
        bundle.putBoolean("isManager", isManager);
        bundle.putString("isEstateManage", isEstateManage);
        houseInfoFragment.setArguments(bundle);
        landlordInfoFragment.setArguments(bundle);
        entrustInfoFragment.setArguments(bundle);
        zuShouFragment.setArguments(bundle);


        chainUtil = new RequestChainUtil(_activity);
        chainUtil.setApiChainCallBack(this);
        // The dictionary request always runs first. It may be answered from the cache under the
        // key om_sh_house_key_type.
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/common/dict/getDictList")
                .putGetMap("type", "om_sh_house_key_type")
                .setHasReadCache(true, "om_sh_house_key_type"));
        // Only when editing, the existing house form is queued after the dictionary. Its answer
        // fills houseUpDataBean and triggers addFragment.
        if (isUpData) {
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/oa/shHouse/form")
                    .setRequestStr("{\"id\": \"".concat(id).concat("\"}")));
        }
        // Nothing is shown until a chain callback calls addFragment.
        chainUtil.start();
    }

    /**
     * For a new house (empty id), save() runs at once. Otherwise getHouse is requested, and
     * onApiSuccess decides whether to save directly or ask for confirmation first.
     */
    public void check() {
        if (TextUtils.isEmpty(id)) {
            save();
        } else {
            dao.housePriceChangeGetHouse(id);
        }
    }

    /**
     * 保存房源信息
     */
    private void save() {
        //查验
        if (!TextUtils.isEmpty(isOpenHouseVerifyTruth) && isOpenHouseVerifyTruth.equals("1") && !isActive) {
            // This branch is reached when the switch is "1" and the house was not active when the
            // form loaded. Here chufayanzhen alone decides whether the bean is marked with "1"
            // before posting.
            if (chufayanzhen) {
                houseAddBean.isOpenHouseVerifyTruth = "1";
                if (houseAddBean.getShHouseSchemes() != null)
                    houseAddBean.getShHouseSchemes().setIsMobile("1");
                // The whole bean, including any earlier isOpenHouseVerifyTruth value, becomes the
                // request body.
                String aa = new Gson().toJson(houseAddBean);
                houseInfoFragment.imageUpLoaderSuccess = false;  //数据修改重新上传图片
                entrustInfoFragment.imageUpLoaderSuccess = false;
                // The answer is handled in onApiSuccess under the same URL.
                dao.post("/m/oa/shHouse/save", aa);

            } else {
                if (houseAddBean.getShHouseSchemes() != null)
                    houseAddBean.getShHouseSchemes().setIsMobile("1");
                String aa = new Gson().toJson(houseAddBean);
                houseInfoFragment.imageUpLoaderSuccess = false;  //数据修改重新上传图片
                entrustInfoFragment.imageUpLoaderSuccess = false;
                dao.post("/m/oa/shHouse/save", aa);

            }
        } else {
            // This is the else side, so here the switch is empty or not "1", or the house is
            // active. For example, with the switch "1", isActive true and isUpdatePhone true, this
            // branch runs.
            if (isUpdatePhone && !TextUtils.isEmpty(isOpenHouseVerifyTruth) && isOpenHouseVerifyTruth.equals("1")) {  //修改业主电话需验真
                if (houseAddBean.getShHouseSchemes() != null)
                    houseAddBean.getShHouseSchemes().setIsMobile("1");
                // Only an owner status of "1" marks the request for verification, so an active
                // house whose owner status is different is saved without the mark.
                if (houseAddBean.ownerStatus.equals("1")) {
                    houseAddBean.isOpenHouseVerifyTruth = "1";
                }
                String aa = new Gson().toJson(houseAddBean);
                houseInfoFragment.imageUpLoaderSuccess = false;  //数据修改重新上传图片
                entrustInfoFragment.imageUpLoaderSuccess = false;
                dao.post("/m/oa/shHouse/save", aa);
            } else {
                if (houseAddBean.getShHouseSchemes() != null)
                    houseAddBean.getShHouseSchemes().setIsMobile("1");
                // In this last branch the bean's isOpenHouseVerifyTruth is left as it is.
                String aa = new Gson().toJson(houseAddBean);
                houseInfoFragment.imageUpLoaderSuccess = false;  //数据修改重新上传图片
                entrustInfoFragment.imageUpLoaderSuccess = false;
                dao.post("/m/oa/shHouse/save", aa);

            }
        }
    }


    /**
     * 房源图片上传
     */
    public void upHouseImage() {
        // This delegates the upload to houseInfoFragment. The method is public for callers outside
        // this class.
        houseInfoFragment.upImage();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // title and back are inherited from SubBaseActivity. The title switches on isUpData, set
        // in onLayoutAfter.
        title.setText(isUpData ? "修改房源" : "添加房源");
        // The back button's listener is replaced on every resume with a confirmation dialog, the
        // same one that onKeyDown shows for the hardware back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DialogView dialogView = new DialogView(AddHouseInfoActivity.this, R.layout.dialog_apply_cancel);
                dialogView.setViewContent(R.id.content, "是否确定要退出" + (isUpData ? "修改房源" : "添加房源") + "页面?");
                dialogView.setViewContent(R.id.close, "点错了");
                dialogView.setViewContent(R.id.confirm, "确定");
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int position) {
                        // Position 0 closes the dialog and finishes the activity; any other
                        // position only closes the dialog.
                        if (position == 0) {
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.next:
                // At step 1, nothing moves until houseInfoFragment.checkRequired() passes.
                if (Tag == 1) {
                    if (houseInfoFragment.checkRequired()) {//房源信息
                        transaction = manager.beginTransaction();
                        // With isYouXiao true, the form goes on to entrustInfoFragment (step 2).
                        // Otherwise it skips steps 2 and 3 and shows landlordInfoFragment as step
                        // 4.
                        if (houseInfoFragment.isYouXiao) {
                            img_1.setImageResource(R.drawable.add_house_youjin_hui);
                            img_2.setImageResource(R.drawable.add_house_youjin_lan);
                            img_3.setImageResource(R.drawable.add_house_youjin_hui);
                            tv_1.setTextColor(Color.parseColor("#899097"));
                            tv_2.setTextColor(Color.parseColor("#C78F20"));
                            tv_3.setTextColor(Color.parseColor("#899097"));
                            tv_4.setTextColor(Color.parseColor("#899097"));
                            transaction.hide(houseInfoFragment);
                            transaction.show(entrustInfoFragment);
                            // The text of houseInfoFragment.mianji is handed to
                            // entrustInfoFragment before the user sees step 2.
                            entrustInfoFragment.setChushou_danjia(houseInfoFragment.mianji.getText().toString());
                            Tag += 1;
                            last.setVisibility(View.VISIBLE);
                            next.setText("下一步");
                        } else {
                            // On this skip path zuShouFragment is hidden as well, although step 1
                            // only shows houseInfoFragment. This keeps exactly one fragment
                            // visible whatever state came before.
                            img_1.setImageResource(R.drawable.add_house_youjin_hui);
                            img_2.setImageResource(R.drawable.add_house_youjin_hui);
                            img_3.setImageResource(R.drawable.add_house_youjin_hui);
                            tv_1.setTextColor(Color.parseColor("#899097"));
                            tv_4.setTextColor(Color.parseColor("#C78F20"));
                            tv_3.setTextColor(Color.parseColor("#899097"));
                            tv_2.setTextColor(Color.parseColor("#899097"));
                            transaction.hide(houseInfoFragment);
                            transaction.hide(entrustInfoFragment);
                            transaction.hide(zuShouFragment);
                            transaction.show(landlordInfoFragment);
                            // Tag is set to 4 rather than incremented, so pageUp at step 4 checks
                            // isYouXiao again to jump back to step 1.
                            Tag = 4;
                            last.setVisibility(View.VISIBLE);
                            // The skip path uses the isupdateText already stored and does not call
                            // setText.
                            if (!isupdateText) {
                                next.setText("完成");
                            } else {
                                next.setText("提交并验真");
                            }
                        }
                        last.setVisibility(View.VISIBLE);
                        transaction.commit();
                        // houseInfoFragment writes its data only after the step switch has been
                        // committed.
                        houseInfoFragment.dataToJson();
                    }
                } else if (Tag == 2) {
                    // Step 2 advances only when entrustInfoFragment's required fields pass.
                    if (entrustInfoFragment.checkRequired()) {//委托信息
                        // zuShouFragment.jiaoyiType() is called before zuShouFragment is shown, so
                        // it runs while the fragment is still hidden.
                        zuShouFragment.jiaoyiType();
                        transaction = manager.beginTransaction();
                        transaction.hide(entrustInfoFragment);
                        transaction.show(zuShouFragment);
                        transaction.commit();
                        entrustInfoFragment.dataToJson();
                        next.setText("下一步");
                        last.setVisibility(View.VISIBLE);
                        Tag += 1;
                        img_1.setImageResource(R.drawable.add_house_youjin_hui);
                        img_3.setImageResource(R.drawable.add_house_youjin_lan);
                        img_2.setImageResource(R.drawable.add_house_youjin_hui);
                        tv_1.setTextColor(Color.parseColor("#899097"));
                        tv_3.setTextColor(Color.parseColor("#C78F20"));
                        tv_2.setTextColor(Color.parseColor("#899097"));
                        tv_4.setTextColor(Color.parseColor("#899097"));
                    }
                } else if (Tag == 3) {
                    if (zuShouFragment.checkRequired()) {//租售信息
                        // Here the data is written before the transaction, unlike step 1, where it
                        // comes after the commit.
                        zuShouFragment.dataToJson();
                        transaction = manager.beginTransaction();
                        transaction.hide(zuShouFragment);
                        transaction.show(landlordInfoFragment);
                        transaction.commit();
                        // setText chooses the step 4 button text and stores its argument in
                        // isupdateText only under its own conditions.
                        setText(isupdateText);
                        last.setVisibility(View.VISIBLE);
                        Tag += 1;
                        img_1.setImageResource(R.drawable.add_house_youjin_hui);
                        img_2.setImageResource(R.drawable.add_house_youjin_hui);
                        img_3.setImageResource(R.drawable.add_house_youjin_hui);
                        tv_1.setTextColor(Color.parseColor("#899097"));
                        tv_4.setTextColor(Color.parseColor("#C78F20"));
                        tv_3.setTextColor(Color.parseColor("#899097"));
                        tv_2.setTextColor(Color.parseColor("#899097"));
                    }
                } else {
                    //业主信息
                    if (landlordInfoFragment.checkRequired()) {
                        // A repeated tap that isDoubleClick reports returns before any data is
                        // written or any upload starts.
                        if (isDoubleClick())  //防止双击
                            return;
                        landlordInfoFragment.dataToJson();
                        // When editing, the house, owner and commission ids come from
                        // houseUpDataBean, so the save updates the existing record and does not
                        // create a new one.
                        if (isUpData) {
                            houseAddBean.id = houseUpDataBean.getShHouse().getId();
                            houseAddBean.owner.id = houseUpDataBean.getShHouse().getOwner().getId();
                            houseAddBean.owner.name = houseUpDataBean.getShHouse().getOwner().getName();
                            houseAddBean.getHouseCommission().id = houseUpDataBean.getShHouse().getHouseCommission().getId();
                        }
                        // When isYouXiao is false, steps 2 and 3 were skipped, so both fragments
                        // clear their data. When editing, the commission id and the rent/sale id
                        // are then restored from the loaded form.
                        if (!houseInfoFragment.isYouXiao) {
                            entrustInfoFragment.cleanData();
                            zuShouFragment.cleanData();
                            if (isUpData) {
                                houseAddBean.getHouseCommission().setId(houseUpDataBean.getShHouse().getHouseCommission().getId());
                                houseAddBean.getShHouseRentSale().id = houseUpDataBean.getShHouse().getShHouseRentSale().id;
                            }
                        }
                        // Any owner status other than "1", including null, clears the key user,
                        // receipt and remarks and sets keyEntrust to "0".
                        if (!"1".equals(houseAddBean.ownerStatus)) {
                            //清空钥匙用户
                            houseAddBean.keyUser.id = "";
                            houseAddBean.keyUser.name = "";
                            houseAddBean.keyReceipt = "";
                            houseAddBean.keyRemarks = "";
                            houseAddBean.getHouseCommission().keyEntrust = "0";
                        }
                        // When editing, entrustInfoFragment's upload flag is set to true before
                        // uploadImage is called.
                        if (isUpData) {
                            entrustInfoFragment.imageUpLoaderSuccess = true;
                        }
                        // This branch never calls save() directly; it ends with the upload started
                        // by entrustInfoFragment.uploadImage().
                        entrustInfoFragment.uploadImage(); //点击完成，上传图片

                    }
                }
                break;
            case R.id.last:
                // The last button only ever calls pageUp.
                pageUp();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so super is not called and the activity
        // stays open until the dialog's position 0 is chosen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final DialogView dialogView = new DialogView(AddHouseInfoActivity.this, R.layout.dialog_apply_cancel);
            dialogView.setViewContent(R.id.content, "是否确定要退出" + (isUpData ? "修改房源" : "添加房源") + "页面?");
            dialogView.setViewContent(R.id.close, "点错了");
            dialogView.setViewContent(R.id.confirm, "确定");
            dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                @Override
                public void onclick(int position) {
                    if (position == 0) {
                        dialogView.dismiss();
                        finish();
                    } else {
                        dialogView.dismiss();
                    }
                }
            });
            dialogView.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void pageUp() {
        // Two examples of the result. Going back from step 4 with isYouXiao true shows
        // zuShouFragment, then Tag becomes 3. With isYouXiao false, Tag is first set to 2, the Tag
        // == 2 block below then marks step 1 and hides the last button, and the final decrement
        // leaves Tag at 1.
        if (Tag > 0) {
            transaction = manager.beginTransaction();
            // In the isYouXiao case, Tag stays at 4, so neither block below runs and only the
            // decrement moves it to 3.
            if (Tag == 4) {
                if (houseInfoFragment.isYouXiao) {
                    transaction.hide(landlordInfoFragment);
                    transaction.show(zuShouFragment);
                    img_1.setImageResource(R.drawable.add_house_youjin_hui);
                    img_3.setImageResource(R.drawable.add_house_youjin_lan);
                    img_2.setImageResource(R.drawable.add_house_youjin_hui);
                    tv_1.setTextColor(Color.parseColor("#899097"));
                    tv_3.setTextColor(Color.parseColor("#C78F20"));
                    tv_4.setTextColor(Color.parseColor("#899097"));
                    tv_2.setTextColor(Color.parseColor("#899097"));
                } else {
                    transaction.hide(landlordInfoFragment);
                    transaction.show(houseInfoFragment);
                    // Setting Tag to 2 makes the Tag == 2 block below run in this same call,
                    // restyling the labels for step 1.
                    Tag = 2;
                }
                last.setVisibility(View.VISIBLE);
            }
            // This block runs when Tag is 3 on entry and shows entrustInfoFragment, after which
            // Tag becomes 2.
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
                // Back at step 1 there is no earlier step, so the last button is hidden.
                last.setVisibility(View.GONE);
            }
            transaction.commit();
            next.setText("下一步");
            // The decrement happens after the blocks above, which is why each block is keyed on
            // the step being left.
            Tag -= 1;
        }
    }

    /**
     * Called from the chain callback: after the dictionary answers or fails for a new house, or
     * after the existing house form loads when editing. It commits the transaction opened in
     * onLayoutAfter, while every later step switch opens its own. That one commits only once, so
     * a second call, from a dictionary request retried after it failed, returns at once. Only
     * houseInfoFragment, the first step, is shown; the step switches show the others. All four
     * share the tag "house", so the tag does not tell them apart.
     */
    private void addFragment() {
        if (houseInfoFragment.isAdded()) return;
        transaction.add(R.id.fragment_layout, landlordInfoFragment, "house");
        transaction.add(R.id.fragment_layout, zuShouFragment, "house");
        transaction.add(R.id.fragment_layout, entrustInfoFragment, "house");
        transaction.add(R.id.fragment_layout, houseInfoFragment, "house");
        // Only houseInfoFragment stays visible. The other three are hidden until a step switch
        // shows them.
        transaction.hide(landlordInfoFragment).hide(zuShouFragment).hide(entrustInfoFragment);
        transaction.commit();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // getHouse is the answer to check() for an existing id.
        if ("/m/oa/housePriceChange/getHouse".equals(url)) {
            StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
            // A data value other than "true", or an unparsable answer, shows the confirmation
            // dialog. Only its confirm listener calls save(), so closing the dialog without
            // confirming posts nothing.
            if (bean == null || !"true".equals(bean.getData())) {
                super.onApiSuccess(url, data);
                new ConfirmDialog(_activity)
                        .render("该房源存在房价变更流程，确认编辑将导致申请作废,是否确认？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                save();
                            }
                        }).show();
            } else {
                save();  //调用保存接口
            }
        } else {
            // The base class handles the answer first, except for the getHouse path, where super
            // runs only in the dialog case.
            super.onApiSuccess(url, data);
            if (url.equals("/m/oa/shHouse/save")) {
                // This depends on the mark that save() may have set on the bean before posting.
                if ("1".equals(houseAddBean.isOpenHouseVerifyTruth)) {//查验真实性后显示后台返回 msg => data
                    StringDataBean bean = GsonUtil.toBean(data, StringDataBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                        ToastUtil.showToast(bean.getData());
                        // The verification path ends with the same result code, 500, as a plain
                        // save, and shows the server's data text instead of a fixed message.
                        setResult(500);
                        finish();
                        return;
                    }
                }
                if (isUpData) {
                    Utils.showToastView(this, "修改成功");
                    setResult(500);
                } else {
                    Utils.showToastView(this, "添加成功");
                    setResult(500);
                }
                // The activity finishes after every successful save, whether adding or editing.
                finish();
            }
        }
    }

    /**
     * Nothing is done when a chain request starts.
     */
    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean tag2) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String response, RequestChainUtil.RequestChainBean tag2) {
        // wait is returned to RequestChainUtil. Each branch below sets it to true only where its
        // response was used.
        boolean wait = false;
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(response, DictTypeBean.class);
            // Only a non-empty list is stored through SpUtil.setPropertyWithDeadline, together
            // with the first item's type. With an empty or unparsable list nothing is stored, but
            // for a new house the fragments are still added here.
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                String type = dictTypesBean.getData().get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), type, response);
                entrustInfoFragment.setKeyTypeData(dictTypesBean.getData());
                wait = true;
            }
            // A new house shows its form as soon as the dictionary answers, parsed or not. When
            // editing, the fragments wait for the form response instead.
            if (!isUpData) addFragment();
        } else if ("/m/oa/shHouse/form".equals(url)) {
            UpDataHouseUpperLevelBean sourceInfoBean = GsonUtil.toBean(response, UpDataHouseUpperLevelBean.class);
            // If the form does not parse or has no data, nothing is set here, the fragments are
            // not added, and isEditorPhoto is not queued.
            if (sourceInfoBean != null && sourceInfoBean.getData() != null) {
                // The server's switch value replaces the intent extra, even when it is null.
                isOpenHouseVerifyTruth = sourceInfoBean.getData().getIsOpenHouseVerifyTruth();
                if (sourceInfoBean.getData().getShHouse() != null) {
                    // An owner status of "1" in the loaded form sets isActive. That sends save()
                    // to its else side and lets isUpdatePhone decide verification.
                    if ("1".equals(sourceInfoBean.getData().getShHouse().getOwnerStatus()))
                        isActive = true;
                }
                if (sourceInfoBean.getData().getShHouse() != null && !TextUtils.isEmpty(sourceInfoBean.getData().getShHouse().getFieldSurveyUserId())) {
                    houseAddBean.fieldSurveyUserId = sourceInfoBean.getData().getShHouse().getFieldSurveyUserId();
                }
                houseUpDataBean = sourceInfoBean.getData();
                houseInfoFragment.fangyuan_id = id;
                // The fragments are added after houseUpDataBean and fangyuan_id are set, so
                // houseInfoFragment has both values before it is added.
                addFragment();
                if (houseUpDataBean.getShHouse() != null) {
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("houseId", houseUpDataBean.getShHouse().getId());
                    map.put("status", "0");
                    // The isEditorPhoto request is queued on the running chain with the loaded
                    // house id and status "0". Its success and failure callbacks set
                    // houseInfoFragment.isChangeHouseOwner.
                    chainUtil.put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/om/shHouseReportPhoto/isEditorPhoto")
                            .setRequestStr(GsonUtil.toGsonString(map)));
                }
                wait = true;
            }
        } else if ("/m/om/shHouseReportPhoto/isEditorPhoto".equals(url)) {
            // Any successful answer sets the flag to true; the response body is not read.
            houseInfoFragment.isChangeHouseOwner = true;
            wait = true;
        }
        return wait;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String desc, Exception e, RequestChainUtil.RequestChainBean tag2) {
        // For isEditorPhoto, wait stays false. Every other failed URL returns true.
        boolean wait = false;
        if ("/m/om/shHouseReportPhoto/isEditorPhoto".equals(url)) {
            houseInfoFragment.isChangeHouseOwner = false;
        } else {
            // A failed dictionary still shows the form for a new house. addFragment returns early
            // if a later call repeats this.
            if ("/m/common/dict/getDictList".equals(url) && !isUpData) addFragment();
            wait = true;
        }
        return wait;
    }


    /**
     * "完成" is always set first. The conditions below can only change it to "提交并验真".
     */
    public void setText(boolean isupdate) {
        next.setText("完成");
        // An empty switch value passes this check just like "1". For example, with a null switch,
        // ownerStatus "1", isUpData true and isupdate true, the button reads "提交并验真" and
        // isupdateText becomes true.
        if (TextUtils.isEmpty(isOpenHouseVerifyTruth) || isOpenHouseVerifyTruth.equals("1")) {
            //修改业主身份证号按钮显示修改已改变提交并验真,未修改显示完成
            if (houseAddBean.ownerStatus.equals("1") && isUpData) {
                isupdateText = isupdate;
                if (!isupdate) {
                    next.setText("完成");
                } else {
                    next.setText("提交并验真");
                }
            }
        }
    }
}
