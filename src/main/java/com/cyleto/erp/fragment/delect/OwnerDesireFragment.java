/*
 * Collects and checks the owner-side data of an earnest-money (定金) edit flow, then uploads the
 * chosen attachment images one holder at a time. It fills the shared RequestEditFrontMoneyBean
 * owned by EditFrontMoneyActivity. The detail record, the document-type dictionary and the upload
 * steps each arrive asynchronously, through EventBus events or the BusinessDao response callback,
 * in any order, so each path checks what has already arrived before rendering. The next button
 * only moves the pager once checkCondition passes. A SubmitImageEvent with code 1024 starts
 * submitData, which walks holderMap through the image upload callbacks until it is empty and then
 * sends 1025.
 */
package com.cyleto.erp.fragment.delect;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.delect.EditFrontMoneyActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.AgentDetailBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.event.delect.EditFrontMoneyChangePagerEvent;
import com.cyleto.erp.event.delect.GetIntentionSuccessEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.holder.AddImageHolder;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives each holder's upload result through UpLoadImageSuccessListener, which is what lets
 * submitData chain one upload after another.
 */
public class OwnerDesireFragment extends BaseFragment implements AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.llDocumentType) LinearLayout llDocumentType;
    @BindView(R.id.tvDocumentType) TextView tvDocumentType;
    @BindView(R.id.rlServicePrice) RelativeLayout rlServicePrice;
    @BindView(R.id.ivServicePrice) ImageView ivServicePrice;
    @BindView(R.id.llAddImage) LinearLayout llAddImage;
    @BindView(R.id.llDesireTransactionData) LinearLayout llDesireTransactionData;
    @BindView(R.id.llReceiptType) LinearLayout llReceiptType;
    @BindView(R.id.llTaxType) LinearLayout llTaxType;//税费缴费
    @BindView(R.id.etOwner) EditText etOwner;
    @BindView(R.id.etIDCard) EditText etIDCard;
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etSellPrice) EditText etSellPrice;
    @BindView(R.id.etFrontMoney) EditText etFrontMoney;
    @BindView(R.id.tvDesireTransactionData) TextView tvDesireTransactionData;
    @BindView(R.id.tvReceiptType) TextView tvReceiptType;
    @BindView(R.id.tvTaxType) TextView tvTaxType;
    @BindView(R.id.tvStartTime) TextView tvStartTime;
    @BindView(R.id.tvEndTime) TextView tvEndTime;
    @BindView(R.id.tvShowLast) TextView tvShowLast;
    @BindView(R.id.tvShowNext) TextView tvShowNext;
    @BindView(R.id.tvPrice) TextView tvPrice;
    @BindView(R.id.tvServiceTip) TextView tvServiceTip;

    /**
     * Each holder adds its own image picker into llAddImage, and its request code (100, 102, 103
     * or 104 here, 105 for house checking) is the key used in holderMap and in the upload
     * callbacks.
     */
    private AddImageHolder conPhotoHolder;//出售/出租合同
    private AddImageHolder housePapersPhotoHolder;//房产证
    private AddImageHolder customerIdentityPhotoHolder;//客户身份证
    private AddImageHolder sellerIdentityPhotoHolder;//业主身份证
    /**
     * Created only in render, and only for deals whose type is not "2", so it stays null for
     * rentals and every later use checks for null.
     */
    private AddImageHolder houseCheckingPhotoHolder;//查档照片

    /**
     * Same instance as the activity's request bean, so values written here are seen by the other
     * pages of the flow.
     */
    private RequestEditFrontMoneyBean requestBean;
    /**
     * Hold both the shown label and the value sent to the server; they stay null until a
     * dictionary pick or a render with saved values, and a null label leaves the bean's field
     * untouched.
     */
    private Label receiptTypeLabel;
    private Label taxTypeLabel;
    /**
     * Detail record, set at most once, either from onLayoutAfter or from GetIntentionSuccessEvent,
     * whichever sees it first; the null check in both places keeps render from running twice.
     */
    private AgentDetailBean bean;
    /**
     * One LayoutParams object shared by every document-type option view, giving each a 15dp left
     * margin.
     */
    private LinearLayout.LayoutParams tvParams;
    private int textColor;
    private BusinessDao dao;
    /**
     * Code of the SubmitImageEvent that starts the upload chain; the subscriber at the end ignores
     * any other code.
     */
    public static final int SUBMIT_IMAGE = 1024;
    /**
     * Queue of holders still waiting to upload; submitData refills it and onUpLoadImageSuccess
     * removes entries as they finish.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap = new ArrayMap<>();
    private ArrayMap<String ,String> documentTypeMap = new ArrayMap<>();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the three @Subscribe methods only run
        // while the fragment exists.
        EventBusUtil.register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Routes dictionary responses from this dao to OnMessageResponse below.
        dao.addResponseListener(this);
        tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        tvParams.setMargins(TDevice.dpToPixel(15), 0, 0, 0);
        textColor = Color.parseColor("#444444");
    }

    @Override protected int onLayoutId() {
        return R.layout.frag_owner_desire;
    }

    /**
     * Builds the four fixed image holders, takes the request bean and possibly the detail record
     * from the activity, and adds watchers for the dates and the document number. It then loads
     * the document-type options from a time-limited cache or, when the cache is empty, unparsable
     * or holds no entries, from the server.
     */
    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        conPhotoHolder = new AddImageHolder(_activity, llAddImage);
        conPhotoHolder.setTitle("出售合同");
        conPhotoHolder.setRequestCode(100);
        conPhotoHolder.setListener(this);

        housePapersPhotoHolder = new AddImageHolder(_activity, llAddImage);
        housePapersPhotoHolder.setTitle("房产证");
        housePapersPhotoHolder.setRequestCode(102);
        housePapersPhotoHolder.setListener(this);

        customerIdentityPhotoHolder = new AddImageHolder(_activity, llAddImage);
        customerIdentityPhotoHolder.setTitle("客户身份证");
        customerIdentityPhotoHolder.setRequestCode(103);
        customerIdentityPhotoHolder.setListener(this);

        sellerIdentityPhotoHolder = new AddImageHolder(_activity, llAddImage);
        sellerIdentityPhotoHolder.setTitle("业主身份证");
        sellerIdentityPhotoHolder.setRequestCode(104);
        sellerIdentityPhotoHolder.setListener(this);

        holderMap.put(conPhotoHolder.getRequestCode(), conPhotoHolder);
        holderMap.put(housePapersPhotoHolder.getRequestCode(), housePapersPhotoHolder);
        holderMap.put(customerIdentityPhotoHolder.getRequestCode(), customerIdentityPhotoHolder);
        holderMap.put(sellerIdentityPhotoHolder.getRequestCode(), sellerIdentityPhotoHolder);

        // The tag holds the drawable id currently shown, and onClick reads it back as an Integer
        // to toggle; it must be set before the first click or that cast fails.
        rlServicePrice.setTag(R.drawable.check_kong);

        requestBean = ((EditFrontMoneyActivity)_activity).getRequestBean();
        // The detail may not be loaded yet; in that case GetIntentionSuccessEvent later does the
        // same render.
        AgentDetailBean bean = ((EditFrontMoneyActivity)_activity).getAgentDetailBean();
        if (bean != null && this.bean == null){
            this.bean = bean;
            render(bean);
        }

        // Both date watchers only warn with a toast when start is later than end; they block
        // nothing, and the same comparison in checkCondition is what stops the next step.
        tvStartTime.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if (endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime,
                            "yyyy-MM-dd")) {
                        Utils.showToast("开始时间不能大于结束时间");
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String endTime = tvEndTime.getText().toString();
                String startTime = tvStartTime.getText().toString();
                if (endTime.length() > 0 && startTime.length() > 0) {
                    if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime,
                            "yyyy-MM-dd")) {
                        Utils.showToast("开始时间不能大于结束时间");
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        // Writes the typed number into the bean field that matches the selected document type:
        // none selected or tag "2" goes to idNumber, "1" goes to passport, any other tag goes to
        // businessLicense. Because renderLLDocumentTypeUI sets tvDocumentType's tag before calling
        // setText on etIDCard, the restored text is written back into the field of the newly
        // selected type.
        etIDCard.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvDocumentType.getTag() != null && !((TextView)tvDocumentType.getTag()).getTag().equals("2")){
                    if (((TextView)tvDocumentType.getTag()).getTag().equals("1")){
                        requestBean.setPassport(s.toString());
                    } else {
                        requestBean.setBusinessLicense(s.toString());
                    }
                } else {
                    requestBean.setIdNumber(s.toString());
                }
            }
        });


        // A cache miss and a cached list with no entries both fall back to the network request,
        // whose answer arrives in OnMessageResponse.
        String documentType = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), "document_type");
        if (TextUtils.isEmpty(documentType)){
            dao.getDictList("document_type");
        } else {
            DictTypeBean dictTypeBean = GsonUtil.toBean(documentType, DictTypeBean.class);
            if (dictTypeBean == null || dictTypeBean.getData() == null || dictTypeBean.getData().size() <= 0){
                dao.getDictList("document_type");
            } else {
                handleData(dictTypeBean);
            }
        }

    }

    /**
     * Rebuilds the document-type row: a weighted title cell in a FrameLayout first, then one
     * tappable option per dictionary label, with the label as text and the value as tag. Selection
     * is made here only if the detail is already loaded; otherwise render calls selectTextView
     * once it arrives, so the later of the two triggers it.
     */
    private void handleData(DictTypeBean bean){
        llDocumentType.removeAllViews();
        llDocumentType.setVisibility(View.VISIBLE);
        FrameLayout fl = new FrameLayout(_activity);
        fl.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView tv = new TextView(_activity);
        fl.addView(tv);
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(15);
        tv.setTextColor(textColor);
        tv.setText("证件类型");
        llDocumentType.addView(fl);
        for (Label lable : bean.getData()) {
            llDocumentType.addView(createTextView(lable.label, lable.value));
        }
        if (this.bean != null){
            selectTextView();
        }
    }


    /**
     * Picks the option whose tag equals the saved shEarnest document type. If there is none, it
     * falls back to the option tagged "2", or else to the first option. The FrameLayout title cell
     * is skipped by the instanceof checks, so only option views are compared.
     */
    private void selectTextView(){
        boolean isFindTv =  false;
        for (int i = 0; i < llDocumentType.getChildCount(); i++) {
            View v = llDocumentType.getChildAt(i);
            if (v instanceof TextView){
                TextView textView = (TextView) v;
                if (bean.getData() != null && bean.getData().getShEarnest() != null && !TextUtils.isEmpty(bean.getData().getShEarnest().getDocumentType())){
                    if (bean.getData().getShEarnest().getDocumentType().equals(textView.getTag())){
                        isFindTv = true;
                        renderLLDocumentTypeUI(textView);
                        break;
                    }
                }
            }
        }
        if (!isFindTv){
            TextView textView = null;
            for (int j = 0; j < llDocumentType.getChildCount(); j++) {
                if (llDocumentType.getChildAt(j) instanceof TextView) {
                    if (textView == null) { //默认第一个 TextView
                        textView = (TextView) llDocumentType.getChildAt(j);
                    }
                    //如果有身份证类型 则默认选择身份证
                    if (llDocumentType.getChildAt(j).getTag().equals("2")) {
                        textView = (TextView) llDocumentType.getChildAt(j);
                        break;
                    }
                }
            }
            if (textView != null) {
                renderLLDocumentTypeUI(textView);
            }
        }

    }

    /**
     * Every option starts with the unchecked drawable; the click handler hands the tapped view to
     * renderLLDocumentTypeUI, which sets the checked state.
     */
    private TextView createTextView(String text, String tag) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(tvParams);
        tv.setText(text);
        tv.setTag(tag);
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
        tv.setCompoundDrawablePadding(TDevice.dpToPixel(5));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textColor);
        tv.setTextSize(15);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TextView tv = (TextView) v;
                Label lable = new Label();
                lable.label = (String) tv.getText();
                lable.value = (String) tv.getTag();
                renderLLDocumentTypeUI(tv);
            }
        });
        return tv;
    }

    /**
     * Does nothing when the tapped view is already the selected one, which is tracked as
     * llDocumentType's tag, so reselecting does not reload etIDCard. Otherwise it marks the new
     * selection in both tags, swaps the check icons, and loads etIDCard from the bean field for
     * that type: passport for "1", idNumber for "2", businessLicense for anything else, or empty
     * text if that field is empty.
     */
    private void renderLLDocumentTypeUI(TextView tv) {
        if (!tv.equals(llDocumentType.getTag())) {
            llDocumentType.setTag(tv);
            tvDocumentType.setText(tv.getText());
            tvDocumentType.setTag(tv);
            for (int i = 0; i < llDocumentType.getChildCount(); i++) {
                View v = llDocumentType.getChildAt(i);
                if (v instanceof TextView) {
                    TextView tagView = (TextView) v;
                    if (tv.equals(tagView)) {
                        tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_check, 0, 0, 0);
                    } else {
                        tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_un_check, 0, 0, 0);
                    }
                }
            }
            //渲染身份证相关编辑框
            if ("1".equals(tv.getTag())){
                if (!TextUtils.isEmpty(requestBean.getPassport())){
                    etIDCard.setText(requestBean.getPassport());
                } else {
                    etIDCard.setText("");
                }
            } else if ("2".equals(tv.getTag())){
                if (!TextUtils.isEmpty(requestBean.getIdNumber())){
                    etIDCard.setText(requestBean.getIdNumber());
                } else {
                    etIDCard.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(requestBean.getBusinessLicense())){
                    etIDCard.setText(requestBean.getBusinessLicense());
                } else {
                    etIDCard.setText("");
                }
            }
        }
    }

    /**
     * One handler for all bound clicks: pager navigation, date pickers, dictionary pickers and the
     * service-price check toggle.
     */
    @OnClick({R.id.llDesireTransactionData, R.id.llReceiptType, R.id.llTaxType, R.id.tvShowNext, R.id.tvShowLast,R.id.rlServicePrice,R.id.tvStartTime,R.id.tvEndTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowNext:
                // checkCondition returns true when a check fails, so the pager only moves forward
                // when it returns false.
                boolean result = checkCondition();
                if (!result) EditFrontMoneyChangePagerEvent.getInstance().send(true);
                break;
            case R.id.tvShowLast:
                EditFrontMoneyChangePagerEvent.getInstance().send(false);
                break;
            case R.id.llDesireTransactionData:
                Utils.showDatePicker(_activity, tvDesireTransactionData);
                break;
            case R.id.llReceiptType:
                // Deal type "2" uses the lease payment dictionary; any other deal type, or no
                // detail yet, uses the intention payment dictionary. The title "收款方式" is what the
                // SelectDictTypeEvent subscriber matches on.
                if (bean != null){
                    if ("2".equals(bean.getData().getDealType())) {
                        UIHelper.showDictType(_activity, "收款方式", "", "om_lease_payType");
                    } else {
                        UIHelper.showDictType(_activity, "收款方式", "", "oa_intention_payType");
                    }
                } else {
                    UIHelper.showDictType(_activity, "收款方式", "", "oa_intention_payType");
                }
                break;
            case R.id.llTaxType:
                UIHelper.showDictType(_activity, "税费缴费", "", "oa_intention_taxesType");
                break;
            case R.id.rlServicePrice:
                // Toggles between the two drawables, and the tag always matches the icon shown, so
                // the next click reads the current state.
                if (R.drawable.check_kong == (Integer) rlServicePrice.getTag()) {
                    ivServicePrice.setImageResource(R.drawable.check_lan);
                    rlServicePrice.setTag(R.drawable.check_lan);
                } else {
                    ivServicePrice.setImageResource(R.drawable.check_kong);
                    rlServicePrice.setTag(R.drawable.check_kong);
                }
                break;
            case R.id.tvStartTime://开始
                Utils.showDatePicker(_activity,(TextView) v);
                break;
            case R.id.tvEndTime://结束
                Utils.showDatePicker(_activity,(TextView) v);
                break;
        }
    }

    /**
     * Starts the upload chain. holderMap is refilled first because earlier runs removed finished
     * holders. Holders with no selected images are dropped, and their bean field is set to "" and
     * their imgUrls cleared. For example, a rental with no contract photo leaves {102, 103, 104}.
     * The first remaining code is sent; each success then sends the next, and an empty map goes
     * straight to resetAddImageAndSendEvent.
     */
    private void submitData() {
        holderMap.clear();
        //筛选出可上传图片
        holderMap.put(conPhotoHolder.getRequestCode(), conPhotoHolder);
        holderMap.put(housePapersPhotoHolder.getRequestCode(), housePapersPhotoHolder);
        holderMap.put(customerIdentityPhotoHolder.getRequestCode(), customerIdentityPhotoHolder);
        holderMap.put(sellerIdentityPhotoHolder.getRequestCode(), sellerIdentityPhotoHolder);
        if (houseCheckingPhotoHolder != null) holderMap.put(houseCheckingPhotoHolder.getRequestCode(),houseCheckingPhotoHolder);

        // Removal goes through the Iterator so entries can be dropped safely while looping over
        // the map's values.
        for (Iterator<AddImageHolder> i = holderMap.values().iterator(); i.hasNext();){
            AddImageHolder next = i.next();
            if (next.getSelectPath().size() == 0) {
                next.getImgUrls().clear();
                if (100 == next.getRequestCode()) {
                    requestBean.setConPhoto("");
                } else if (102 == next.getRequestCode()) {
                    requestBean.setHousePapersPhoto("");
                } else if (103 == next.getRequestCode()) {
                    requestBean.setCustomerIdentityPhoto("");
                } else if (104 == next.getRequestCode()) {
                    requestBean.setSellerIdentityPhoto("");
                } else if (105 == next.getRequestCode()) {
                    requestBean.setHouseCheckingPhoto("");
                }
                i.remove();
            }
        }
        if (holderMap.size() > 0){
            // ArrayMap keeps its entries sorted by key hash, and an Integer hashes to its own
            // value, so valueAt(0) is the lowest pending request code and holders upload in
            // ascending code order.
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            resetAddImageAndSendEvent();
        }
    }

    /**
     * 检测条件
     *
     * @return 校验未通过时返回 true
     */
    private boolean checkCondition() {
        // The checks run in screen order and the first failure shows its toast and returns true,
        // so the user only sees one message at a time. Only when all pass are the values copied
        // into requestBean.
        String ownerName = etOwner.getText().toString().trim();
        if (TextUtils.isEmpty(ownerName)) {
            Utils.showToast("请输入业主名称");
            return true;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
            Utils.showToast("请输入联系电话");
            return true;
        }
        // Splits on any run of non-digits, so several separators are accepted. For example,
        // "13800000000/13900000000" gives two numbers stored as "13800000000,13900000000". Input
        // made only of separators, such as "--", splits to zero entries.
        String[] phones = etPhone.getText().toString().trim().split("\\D+");
        if (phones.length == 0 || phones.length > 3){
            Utils.showToast(phones.length == 0 ? "至少输入一个电话号码" : "最多输入三个电话号码");
            return true;
        }
        for (String phone : phones) {
            if (!RegexUtils.checkOwnerPhoneLength(phone)){
                Utils.showToast("请输入正确的联系电话");
                return true;
            }
        }
        String idCard = etIDCard.getText().toString().trim();
        // No selected type or type "2" gets the full ID-card regex check; any other type only
        // needs to be non-empty.
        if (tvDocumentType.getTag() == null || ((TextView)tvDocumentType.getTag()).getTag().equals("2")){
            if (TextUtils.isEmpty(idCard) || !RegexUtils.checkIDCard(idCard)){
                Utils.showToast(TextUtils.isEmpty(idCard) ? "请输入" + tvDocumentType.getText().toString() : "请输入正确的" + tvDocumentType.getText().toString());
                return true;
            }
        } else {
            if (TextUtils.isEmpty(idCard)) {
                Utils.showToast("请输入" + tvDocumentType.getText().toString());
                return true;
            }
        }
        String sellPrice = etSellPrice.getText().toString().trim();
        // The price label decides the wording in messages: "出售价格(元)" (sale) gives "出售", and the
        // rental label "月租金额(元)" gives "出租".
        String str = tvPrice.getText().toString();
        String name = str.contains("出售") ? "出售" : "出租";
        if (TextUtils.isEmpty(sellPrice) || !RegexUtils.checkAmount(sellPrice)){
            Utils.showToast(TextUtils.isEmpty(sellPrice) ? "请输入" + name + "价格" : "请输入正确的" + name +"金额且只可保留2位小数!");
            return true;
        }
        String frontMoney = etFrontMoney.getText().toString().trim();
        if (TextUtils.isEmpty(frontMoney) || (!RegexUtils.checkAmount(frontMoney))){
            Utils.showToast(TextUtils.isEmpty(frontMoney) ? "请输入收取定金" : "请输入正确的定金金额且只可保留2位小数!");
            return true;
        }
        // Counts the characters after the first dot, for example "12.345" leaves "345", three
        // digits, and is rejected.
        if (sellPrice.contains(".")){
            String substring = sellPrice.substring(sellPrice.indexOf(".") + 1);
            if (substring.length() > 2) {
                Utils.showToast(name +"价格金额小数位最多两位");
                return true;
            }
        }
        if (frontMoney.contains(".")){
            String substring = frontMoney.substring(frontMoney.indexOf(".") + 1);
            if (substring.length() > 2) {
                Utils.showToast("收取定金金额小数位最多两位");
                return true;
            }
        }

        String receiptType = tvReceiptType.getText().toString().trim();
        if (TextUtils.isEmpty(receiptType)) {
            Utils.showToast("请选择收款方式");
            return true;
        }
        String taxType = tvTaxType.getText().toString().trim();
        // Tax type is only required while its row is visible, which render sets for sale deals
        // only.
        if (llTaxType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(taxType)) {
            Utils.showToast("请选择税费缴费");
            return true;
        }
        String desireTransactionData = tvDesireTransactionData.getText().toString();
        if (TextUtils.isEmpty(desireTransactionData)) {
            Utils.showToast("请选择期望交易日期");
            return true;
        }
        String startTime = tvStartTime.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            Utils.showToast("请选择委托期限开始时间");
            return true;
        }
        String endTime = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            Utils.showToast("请选择委托期限结束时间");
            return true;
        }
        // Both dates are parsed as yyyy-MM-dd; equal dates pass and only a later start is
        // rejected.
        if (DateUtil.convertTimeToLong(startTime, "yyyy-MM-dd") > DateUtil.convertTimeToLong(endTime,
                "yyyy-MM-dd")) {
            Utils.showToast("开始时间不能大于结束时间");
            return true;
        }
        // The contract attachment is required only while the title is "出售合同"; render renames it
        // "出租合同" for rentals, which makes it optional there.
        if (conPhotoHolder.getSelectPath().size() == 0 && conPhotoHolder.getTitle().equals("出售合同")) {
            Utils.showToast("请选择"+ conPhotoHolder.getTitle() + "附件");
            return true;
        }
        if (housePapersPhotoHolder.getSelectPath().size() == 0){
            Utils.showToast("请选择" + "房产证附件");
            return true;
        }
        if (customerIdentityPhotoHolder.getSelectPath().size() == 0){
            Utils.showToast("请选择" + "客户身份证附件");
            return true;
        }
        if (sellerIdentityPhotoHolder.getSelectPath().size() == 0){
            Utils.showToast("请选择" + "业主身份证附件");
            return true;
        }
        if (houseCheckingPhotoHolder != null && houseCheckingPhotoHolder.getSelectPath().size() == 0){
            Utils.showToast("请选择" + "查档证明附件");
            return true;
        }
        requestBean.setCustomerName(ownerName);
        requestBean.setCustomerPhone(TextUtils.join(",",phones));
        // Same document-type rule as the ID check above: with nothing selected the type is saved
        // as "2"; other types store the dictionary tag itself and keep the number in
        // businessLicense.
        if (tvDocumentType.getTag() == null || ((TextView)tvDocumentType.getTag()).getTag().equals("2")){
            requestBean.setDocumentType("2");
            requestBean.setIdNumber(idCard);
        } else {
            if (((TextView)tvDocumentType.getTag()).getTag().equals("1")){
                requestBean.setDocumentType("1");
                requestBean.setPassport(idCard);
            } else {
                requestBean.setDocumentType((String)((TextView)tvDocumentType.getTag()).getTag());
                requestBean.setBusinessLicense(idCard);
            }
        }
        requestBean.setExpPrice(sellPrice);
        requestBean.setEarnest(frontMoney);
        if (receiptTypeLabel != null){
            requestBean.setReType(receiptTypeLabel.value);
        }
        if (taxTypeLabel != null) {
            requestBean.setTaxesType(taxTypeLabel.value);
        }

        requestBean.setDealDate(desireTransactionData);
        requestBean.setBeginEntrustDate(startTime);
        requestBean.setEndEntrustDate(endTime);
        return false;
    }

    /**
     * Fills the form from the detail record. Deal type "2" switches the labels and the tax row to
     * rental mode; any other type is handled as a sale and adds the house-checking holder once.
     * Basic owner fields come first, and saved shEarnest values then override them. Photo strings
     * are split on "|", the same separator onUpLoadImageSuccess joins with. It ends by reselecting
     * the document type if the options were already built.
     */
    private void render(AgentDetailBean bean) {
        if (bean == null || bean.getData() == null) return;
        // 赋值基本信息
        etOwner.setText(bean.getData().getOwnerName());
        etPhone.setText(bean.getData().getOwnerPhone());
        // This setText runs the etIDCard watcher, which writes the owner's number into idNumber
        // while no document type is selected yet.
        etIDCard.setText(bean.getData().getOwnerIdNumber());
        if (!"2".equals(bean.getData().getDealType())) {//出售
            if (houseCheckingPhotoHolder == null) {
                houseCheckingPhotoHolder = new AddImageHolder(_activity, llAddImage);
                houseCheckingPhotoHolder.setTitle("查档证明");
                houseCheckingPhotoHolder.setRequestCode(105);
                houseCheckingPhotoHolder.setListener(this);
                holderMap.put(houseCheckingPhotoHolder.getRequestCode(), houseCheckingPhotoHolder);
            }
            conPhotoHolder.setTitle("出售合同");
            llTaxType.setVisibility(View.VISIBLE);
            tvPrice.setText("出售价格(元)");
        } else { //出租
            housePapersPhotoHolder.setTitle("房产证（购房合同/物业证明）");
            tvPrice.setText("月租金额(元)");
            llTaxType.setVisibility(View.GONE);
            conPhotoHolder.setTitle("出租合同");
        }
        if (bean.getData().getShEarnest() != null) {
            // The three document numbers are copied into the bean before the views are filled, so
            // renderLLDocumentTypeUI can restore whichever one matches the selected type.
            requestBean.setPassport(bean.getData().getShEarnest().getPassport());
            requestBean.setBusinessLicense(bean.getData().getShEarnest().getBusinessLicense());
            requestBean.setIdNumber(bean.getData().getShEarnest().getIdNumber());
            String dealDate = DateUtil.convertDate(bean.getData().getDealDate(), DateUtil.yyyyMMdd);
            String beginEntrustDate = DateUtil.convertDate(bean.getData().getBeginEntrustDate(), DateUtil.yyyyMMdd);
            String endEntrustDate = DateUtil.convertDate(bean.getData().getEndEntrustDate(), DateUtil.yyyyMMdd);

            etOwner.setText(bean.getData().getShEarnest().getCustomerName());
            etIDCard.setText(bean.getData().getShEarnest().getIdNumber());
            etSellPrice.setText(bean.getData().getShEarnest().getExpPrice());
            etFrontMoney.setText(bean.getData().getShEarnest().getEarnest());
            etPhone.setText(bean.getData().getShEarnest().getCustomerPhone());
            tvDesireTransactionData.setText(dealDate);
            tvStartTime.setText(beginEntrustDate);
            tvEndTime.setText(endEntrustDate);

            // A saved picker value is restored only when both its code and its label are present,
            // since the bean later sends the value and the view shows the label.
            if (!TextUtils.isEmpty(bean.getData().getShEarnest().getReType()) && !TextUtils.isEmpty(bean.getData().getShEarnest().getReTypeLabel())) {
                receiptTypeLabel = new Label();
                receiptTypeLabel.value = bean.getData().getShEarnest().getReType();
                receiptTypeLabel.label = bean.getData().getShEarnest().getReTypeLabel();
                tvReceiptType.setText(receiptTypeLabel.label);
            }
            if (!TextUtils.isEmpty(bean.getData().getShEarnest().getTaxesTypeLabel()) && !TextUtils.isEmpty(bean.getData().getShEarnest()
                    .getTaxesType())) {
                taxTypeLabel = new Label();
                taxTypeLabel.value = bean.getData().getShEarnest().getTaxesType();
                taxTypeLabel.label = bean.getData().getShEarnest().getTaxesTypeLabel();
                tvTaxType.setText(taxTypeLabel.label);
            }
            if (!TextUtils.isEmpty(bean.getData().getShEarnest().getConPhoto())) {
                conPhotoHolder.setReViewImages(Arrays.asList(bean.getData().getShEarnest().getConPhoto().split("\\|")),true);
            }
            if (!TextUtils.isEmpty(bean.getData().getShEarnest().getHousePapersPhoto())) {
                housePapersPhotoHolder.setReViewImages(Arrays.asList(bean.getData().getShEarnest().getHousePapersPhoto().split("\\|")),true);
            }
            if (!TextUtils.isEmpty(bean.getData().getShEarnest().getCustomerIdentityPhoto())) {
                customerIdentityPhotoHolder.setReViewImages(Arrays.asList(bean.getData().getShEarnest().getCustomerIdentityPhoto().split("\\|")),true);
            }
            if (!TextUtils.isEmpty(bean.getData().getShEarnest().getSellerIdentityPhoto())) {
                sellerIdentityPhotoHolder.setReViewImages(Arrays.asList(bean.getData().getShEarnest().getSellerIdentityPhoto().split("\\|")),true);
            }
            if (!TextUtils.isEmpty(bean.getData().getShEarnest().getHouseCheckingPhoto()) && houseCheckingPhotoHolder != null) {
                houseCheckingPhotoHolder.setReViewImages(Arrays.asList(bean.getData().getShEarnest().getHouseCheckingPhoto().split("\\|")),true);
            }
        }
        if (llDocumentType.getChildCount() > 0) selectTextView();
    }

    /**
     * Stores the joined URLs in the bean field for the holder's code, removes that holder and
     * sends the next pending code. When the map is empty it finishes the chain. An unknown code
     * stores nothing but still moves the chain on.
     */
    @Override public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        AddImageHolder holder = holderMap.get(requestCode);
        if (holder != null) {
            if (100 == holder.getRequestCode()) {
                requestBean.setConPhoto(TextUtils.join("|", imgUrls));
            } else if (102 == holder.getRequestCode()) {
                requestBean.setHousePapersPhoto(TextUtils.join("|", imgUrls));
            } else if (103 == holder.getRequestCode()) {
                requestBean.setCustomerIdentityPhoto(TextUtils.join("|", imgUrls));
            } else if (104 == holder.getRequestCode()) {
                requestBean.setSellerIdentityPhoto(TextUtils.join("|", imgUrls));
            } else if (105 == holder.getRequestCode()) {
                requestBean.setHouseCheckingPhoto(TextUtils.join("|", imgUrls));
            }
            holderMap.remove(holder.getRequestCode());
        }
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            resetAddImageAndSendEvent();
        }
    }

    /**
     * Clears the pending 1024 request so a repeated event does not restart the chain, then sends
     * 1025 to signal that no uploads remain.
     */
    private void resetAddImageAndSendEvent() {
        SubmitImageEvent.getInstance().removeRequest(SUBMIT_IMAGE);//上传图片
        SubmitImageEvent.getInstance().send(1025);
    }

    /**
     * Only the dictionary-list response is handled; an empty data array is ignored, and a parse
     * failure shows a server-error toast.
     */
    @Override public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.endsWith("/m/common/dict/getDictList")) {
            JSONArray data = jo.optJSONArray("data");
            if (data != null && data.length() > 0) {
                DictTypeBean bean = GsonUtil.toBean(jo.toString(), DictTypeBean.class);
                if (bean == null) {
                    Utils.showToast("服务器出错");
                    return;
                }
                if (bean.getData() != null && bean.getData().size() > 0) {
                    handleData(bean);
                }
            }
        }
    }

    /**
     * Renders the detail once it reaches the activity, unless onLayoutAfter already did.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(GetIntentionSuccessEvent event) {
        AgentDetailBean bean = ((EditFrontMoneyActivity)_activity).getAgentDetailBean();
        if (bean != null && this.bean == null){
            this.bean = bean;
            render(bean);
        }
    }


    /**
     * Only the first label of the pick is used; the title decides whether it fills the receipt or
     * the tax field, and it must equal the titles passed to UIHelper.showDictType in onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(SelectDictTypeEvent event) {
        if (event.getLabels().size() > 0){
            if (event.getTitle().equals("收款方式")){
                receiptTypeLabel = event.getLabels().get(0);
                tvReceiptType.setText(receiptTypeLabel.label);
            }
            if (event.getTitle().equals("税费缴费")){
                taxTypeLabel = event.getLabels().get(0);
                tvTaxType.setText(taxTypeLabel.label);
            }
        }
    }

    /**
     * Any other SubmitImageEvent code, such as the per-holder codes and 1025 sent by this
     * fragment, is ignored here; the request must still be registered under 1024.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(SubmitImageEvent event) {
        if (SUBMIT_IMAGE == event.getRequestCode() && event.hasContains(SUBMIT_IMAGE)){
            submitData();
        }
    }
}
