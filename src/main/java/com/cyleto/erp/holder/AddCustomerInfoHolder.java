/*
 * Shows a form for entering a customer's phone numbers, name, sex, age, ID number, origin city,
 * purchase intent, purchase-qualification tags, source, category and referral company, and
 * validates it. The fields are filled from a ViewAddCustomerInfoBean in setReView and copied back
 * into that bean by checkCondition. Data-dictionary choices and the city picker open other
 * screens, and their answers return as EventBus events, which reach this holder only while its
 * view is attached. Each selection's Label is kept as the tag of the view that shows its text, and
 * checkCondition later reads the value back from that tag. The phone area holds up to three rows,
 * and numbers loaded with an old-phone count are locked from edits and deletion.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddCustomerInfoBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已弃用
 * 新增客户信息
 */
@Deprecated
public class AddCustomerInfoHolder extends BaseCycleHolder<ViewAddCustomerInfoBean> {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.tvBoy)
    TextView tvBoy;
    @BindView(R.id.tvGirl)
    TextView tvGirl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.llCustomerType)
    LinearLayout llCustomerType;
    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.llAge)
    LinearLayout llAge;
    @BindView(R.id.etDocumentNum)
    EditText etDocumentNum;
    @BindView(R.id.llDocument)
    LinearLayout llDocument;
    @BindView(R.id.tvFromCity)
    TextView tvFromCity;
    @BindView(R.id.llFromCity)
    LinearLayout llFromCity;
    @BindView(R.id.etBuyDesire)
    EditText etBuyDesire;
    @BindView(R.id.llBuyDesire)
    LinearLayout llBuyDesire;
    @BindView(R.id.stlHasTally)
    SelectTypeLayout stlHasTally;
    @BindView(R.id.stlTallyType)
    SelectTypeLayout stlTallyType;
    @BindView(R.id.llTallyType)
    LinearLayout llTallyType;
    @BindView(R.id.tvCustomerFrom)
    TextView tvCustomerFrom;
    @BindView(R.id.llCustomerFrom)
    LinearLayout llCustomerFrom;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvDeletePhone)
    TextView tvDeletePhone;
    @BindView(R.id.tvAddPhone)
    TextView tvAddPhone;
    @BindView(R.id.llPhoneContent)
    LinearLayout llPhoneContent;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llChangeCompany)
    LinearLayout llChangeCompany;
    @BindView(R.id.tvChangeCompany)
    TextView tvChangeCompany;

    /**
     * Shared by every phone row built in createLL and created on first use, so all rows have the
     * same height and bottom gap.
     */
    private LinearLayout.LayoutParams llPhoneParams;
    private LinearLayout.LayoutParams titleParams;
    private LinearLayout.LayoutParams inputParams;
    /**
     * Holds one 11-character length filter, created once and shared by every dynamically added
     * phone input.
     */
    private InputFilter[] inputFilters;
    /**
     * 15dp in pixels, cached on the first createLL call; it must be set before titleParams is
     * built, because that margin uses it.
     */
    private int dp15;

    public AddCustomerInfoHolder(Context context) {
        super(context);
    }

    public AddCustomerInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration is tied to attachment, so dictionary and activity-result events posted
        // while the view is detached are not delivered here.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_customer_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Shows the qualifying-condition block only when the chosen purchase-qualification entry
        // has the label "符合" or the value "0", and hides it for any other choice; checkCondition
        // asks for a condition only while that block is visible.
        stlHasTally.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                Label label = (Label) selectBean;
                UIUtils.setVisibility((TextUtils.equals("符合" , label.label) || TextUtils.equals("0" , label.value)) ? View.VISIBLE : View.GONE , llTallyType);
            }
        });


        // Gives the layout's first phone row the same tag shape as rows from createLL, whose tag
        // is their EditText; the loops over phone rows read inputs only through these tags.
        llPhone.setTag(etPhone);

        // Installs a fresh bean so getHolderData has something to read and write before any
        // setReView call.
        setHolderData(ViewAddCustomerInfoBean.create());
    }

    /**
     * Fills both tag selectors from dictionary data; both keys must be present, and each must map
     * to a DictTypeBean, or the cast and getData call fail.
     */
    public void setInitData(ArrayMap<String , Object> initData) {
        stlHasTally.setData(((DictTypeBean) initData.get("om_customer_main_type")).getData());
        stlTallyType.setData(((DictTypeBean) initData.get("om_customer_accord_condition")).getData());
    }

    @OnClick({R.id.llCustomerFrom , R.id.tvAddPhone , R.id.tvGirl , R.id.tvDeletePhone , R.id.llCustomerType , R.id.llFromCity , R.id.tvBoy , R.id.llChangeCompany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCustomerFrom:

                // The title passed here must match the one tested in the SelectDictTypeEvent
                // handler, which uses it to decide which field gets the result; the same holds for
                // the other two showDictType calls.
                UIHelper.showDictType(_activity , "客户来源" , "" , "sale_customer_source");

                break;
            case R.id.tvAddPhone:
                // Caps the phone rows at three; a fourth tap only shows a toast.
                if (llPhoneContent.getChildCount() >= 3) {
                    ToastUtil.showToast("最多添加3个");
                    return;
                }
                // The tag is the number of original numbers loaded in setReView. The delete
                // control appears once a row beyond them will exist: with 1 original and 1 row,
                // the count is at least 1, so delete is shown and a second row is added.
                Integer oldPhoneSize = (Integer) llPhoneContent.getTag();
                if (oldPhoneSize != null) {
                    if (llPhoneContent.getChildCount() >= oldPhoneSize) {
                        tvDeletePhone.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvDeletePhone.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
                // New rows always go at the end, which is where delete removes from.
                llPhoneContent.addView(createLL());

                break;
            case R.id.tvBoy:
                tvBoy.setSelected(true);
                tvGirl.setSelected(false);
                // The chosen sex button is kept as the llSex tag; checkCondition reads that
                // button's own tag as the sex value.
                llSex.setTag(tvBoy);
                break;
            case R.id.tvDeletePhone:
                // Deletes only while at least two rows exist, so one row always stays. If two rows
                // remain, one will be left after removal, so the delete control is hidden.
                if (llPhoneContent.getChildCount() >= 2) {
                    if (llPhoneContent.getChildCount() == 2) {
                        tvDeletePhone.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }
                    oldPhoneSize = (Integer) llPhoneContent.getTag();
                    if (oldPhoneSize != null) {
                        // Hides delete when the removal leaves only original rows: with 2
                        // originals and 3 rows, 3 - 1 <= 2, so the control hides and the third row
                        // goes.
                        if (llPhoneContent.getChildCount() - 1 <= oldPhoneSize) {
                            tvDeletePhone.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }
                    }
                    llPhoneContent.removeViewAt(llPhoneContent.getChildCount() - 1);
                }
                break;
            case R.id.tvGirl:
                tvGirl.setSelected(true);
                tvBoy.setSelected(false);
                llSex.setTag(tvGirl);
                break;
            case R.id.llCustomerType:
                UIHelper.showDictType(_activity , "客户分类" , "" , "oa_customer_type");
                break;
            case R.id.llFromCity:
                // Request code 100 is the code the ActivityResultEvent handler checks before it
                // takes the chosen city.
                intent = new Intent(_activity , FromeArea.class);
                _activity.startActivityForResult(intent , 100);
                break;
            case R.id.llChangeCompany:
                UIHelper.showDictType(_activity , "转介公司" , "" , "oa_referral_company");
                break;
        }
    }

    private boolean etTextChangeListener;

    @Override
    public void setReView(ViewAddCustomerInfoBean holderData) {
        super.setReView(holderData);
        setHolderData(holderData);
        if (holderData.getMobileList().size() > llPhoneContent.getChildCount() && llPhoneContent.getChildCount() <= 3) {
            while (holderData.getMobileList().size() > llPhoneContent.getChildCount() && llPhoneContent.getChildCount() <= 3) {
                llPhoneContent.addView(createLL());
            }
        }
        for (int i = 0 ; i < llPhoneContent.getChildCount() ; i++) {
            if (llPhoneContent.getChildAt(i).getTag() instanceof EditText) {
                if (getHolderData().getMobileList().size() <= i) {
                    break;
                }
                EditText et = (EditText) llPhoneContent.getChildAt(i).getTag();
                if (getHolderData().getOldPhoneSize() != null) {
                    // Rows before the original-number count are disabled, so loaded numbers cannot
                    // be edited: with an old size of 1, row 0 is locked and row 1 stays editable.
                    et.setEnabled(i >= getHolderData().getOldPhoneSize());
                }
                et.setText(getHolderData().getMobileList().get(i));
            }
        }
        if (getHolderData().getOldPhoneSize() != null) {
            // Saving the old count on llPhoneContent lets the add and delete handlers keep the
            // original rows from being removed.
            llPhoneContent.setTag(getHolderData().getOldPhoneSize());
            // With originals, delete shows only when extra rows exist. Without them, it shows once
            // there are two or more rows, matching the delete handler's rule that one row always
            // stays.
            tvDeletePhone.setVisibility(llPhoneContent.getChildCount() > getHolderData().getOldPhoneSize() ? View.VISIBLE : View.GONE);
        } else {
            tvDeletePhone.setVisibility(llPhoneContent.getChildCount() >= 2 ? View.VISIBLE : View.GONE);
        }

        etCustomerName.setText(getHolderData().getCustomerName());
        // The stored sex is matched against the tag each sex button carries, which is also the
        // value checkCondition stores; an unmatched value leaves neither button selected and
        // clears the llSex tag.
        if (tvBoy.getTag().equals(getHolderData().getSex())) {
            tvBoy.setSelected(true);
            tvGirl.setSelected(false);
            llSex.setTag(tvBoy);
        } else if (tvGirl.getTag().equals(getHolderData().getSex())) {
            tvGirl.setSelected(true);
            tvBoy.setSelected(false);
            llSex.setTag(tvGirl);
        } else {
            tvGirl.setSelected(false);
            tvBoy.setSelected(false);
            llSex.setTag(null);
        }
        etAge.setText(getHolderData().getAge());
        etDocumentNum.setText(getHolderData().getDocumentNum());
        tvFromCity.setText(getHolderData().getFromCity());

        etBuyDesire.setText(getHolderData().getBuyDesire());
        // An empty list resets a selector, so choices from an earlier bean do not stay visible.
        if (getHolderData().getMainType().size() > 0) {
            stlHasTally.setSelectData(getHolderData().getMainType());
        } else {
            stlHasTally.reset();
        }
        if (getHolderData().getTallyType().size() > 0) {
            stlTallyType.setSelectData(getHolderData().getTallyType());
        } else {
            stlTallyType.reset();
        }

        // Text and tag are set only when both label and value exist, because checkCondition reads
        // the value from the tag whenever the text is non-empty.
        if (!TextUtils.isEmpty(getHolderData().getCustomerFromLabel()) && !TextUtils.isEmpty(getHolderData().getCustomerFrom())) {
            tvCustomerFrom.setText(getHolderData().getCustomerFromLabel());
            Label lable = new Label();
            lable.value = getHolderData().getCustomerFrom();
            lable.label = getHolderData().getCustomerFromLabel();
            tvCustomerFrom.setTag(lable);
        } else {
            tvCustomerFrom.setText("");
            tvCustomerFrom.setTag(null);
        }


        if (!TextUtils.isEmpty(getHolderData().getCustomerType())  && !TextUtils.isEmpty(getHolderData().getCustomerTypeLabel())) {
            tvCustomerType.setText(getHolderData().getCustomerTypeLabel());
            Label lable = new Label();
            lable.value = getHolderData().getCustomerType();
            lable.label = getHolderData().getCustomerTypeLabel();
            tvCustomerType.setTag(lable);
        } else {
            tvCustomerType.setText("");
            tvCustomerType.setTag(null);
        }

        // Sets the referral-company row's visibility from the stored source before that row is
        // filled, so it matches the source just loaded.
        renderChangeCompany(getHolderData().getCustomerFromLabel() , getHolderData().getCustomerFrom());

        if (!TextUtils.isEmpty(getHolderData().getReferralCompany())  && !TextUtils.isEmpty(getHolderData().getReferralCompanyLabel())) {
            tvChangeCompany.setText(getHolderData().getReferralCompanyLabel());
            Label lable = new Label();
            lable.value = getHolderData().getReferralCompany();
            lable.label = getHolderData().getReferralCompanyLabel();
            tvChangeCompany.setTag(lable);
        } else {
            tvChangeCompany.setText("");
            tvChangeCompany.setTag(null);
        }
    }

    @Override
    public boolean checkCondition() {
        // Rebuilds the phone list from the rows, in row order; blank rows are skipped, so at least
        // one non-blank valid number is needed.
        getHolderData().getMobileList().clear();
        for (int i = 0 ; i < llPhoneContent.getChildCount() ; i++) {
            if (llPhoneContent.getChildAt(i).getTag() instanceof EditText) {
                String phone = ((EditText) llPhoneContent.getChildAt(i).getTag()).getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!RegexUtils.checkPhoneLength(phone)) {
                        ToastUtil.showToast("请输入正确手机号码");
                        return false;
                    }
                    // Rejects a number equal to one already collected, after both have been
                    // trimmed.
                    if (getHolderData().getMobileList().contains(phone)) {
                        ToastUtil.showToast("不能添加两个相同的电话号码");
                        return false;
                    }
                    getHolderData().getMobileList().add(phone);
                }
            }
        }
        if (getHolderData().getMobileList().size() == 0) {
            ToastUtil.showToast("请输入手机号码");
            return false;
        }
        String customerName = etCustomerName.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            ToastUtil.showToast("请输入客户姓名");
            return false;
        }
        getHolderData().setCustomerName(customerName);

        // Sex is required: the llSex tag is null until a button is tapped or setReView matches a
        // stored sex.
        if (llSex.getTag() == null) {
            ToastUtil.showToast("请输入客户性别");
            return false;
        }
        if (llSex.getTag() instanceof TextView) {
            getHolderData().setSex((String) ((TextView) llSex.getTag()).getTag());
        }
        String age = etAge.getText().toString().trim();
        // Age, ID number, origin city and purchase intent are optional; an empty entry is stored
        // as "" rather than keeping the bean's old value.
        if (!TextUtils.isEmpty(age)) {
            getHolderData().setAge(age);
        } else {
            getHolderData().setAge("");
        }
        String documentNum = etDocumentNum.getText().toString().trim();
        if (!TextUtils.isEmpty(documentNum)) {

            // The ID number is checked only when one was entered.
            if (!RegexUtils.checkIDCard(documentNum)) {
                ToastUtil.showToast("请输入正确的身份证");
                return false;


            }
            getHolderData().setDocumentNum(documentNum);
        } else {
            getHolderData().setDocumentNum("");
        }

        String fromCity = tvFromCity.getText().toString().trim();
        if (!TextUtils.isEmpty(fromCity)) {
            getHolderData().setFromCity(fromCity);
        } else {
            getHolderData().setFromCity("");
        }

        String buyDesire = etBuyDesire.getText().toString().trim();
        if (!TextUtils.isEmpty(buyDesire)) {
            getHolderData().setBuyDesire(buyDesire);
        } else {
            getHolderData().setBuyDesire("");
        }
        if (stlHasTally.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择购房资格");
            return false;
        } else {
            // The bean's lists are cleared and refilled, so they hold exactly the current
            // selection; the condition list is emptied whenever its block is hidden.
            getHolderData().getMainType().clear();
            for (SelectTypeBean selectTypeBean : stlHasTally.getSelectData()) {
                getHolderData().getMainType().add((Label) selectTypeBean);
            }
            if (llTallyType.getVisibility() == View.VISIBLE) {
                if (stlTallyType.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择符合条件");
                    return false;
                }
                getHolderData().getTallyType().clear();
                for (SelectTypeBean selectTypeBean : stlTallyType.getSelectData()) {
                    getHolderData().getTallyType().add((Label) selectTypeBean);
                }
            }else{
                getHolderData().getTallyType().clear();
            }
        }

        String customerFrom = tvCustomerFrom.getText().toString();
        if (TextUtils.isEmpty(customerFrom)) {
            ToastUtil.showToast("请选择客户来源");
            return false;
        }
        getHolderData().setCustomerFromLabel(customerFrom);
        // Safe to cast only because every path that sets this text also sets a Label tag. The same
        // pairing is relied on for the category and referral company below.
        getHolderData().setCustomerFrom(((Label) tvCustomerFrom.getTag()).value);

        String customerType = tvCustomerType.getText().toString().trim();
        if (TextUtils.isEmpty(customerType)) {
            ToastUtil.showToast("请选择客户分类");
            return false;
        }
        getHolderData().setCustomerTypeLabel(customerType);
        getHolderData().setCustomerType(((Label) tvCustomerType.getTag()).value);

        // A referral company is required only while its row is visible, that is, when the source
        // matched the rule in renderChangeCompany; otherwise both its fields are cleared.
        if(llChangeCompany.getVisibility() == View.VISIBLE){
            String changeCompany = tvChangeCompany.getText().toString();
            if (TextUtils.isEmpty(changeCompany)) {
                ToastUtil.showToast("请选择转介公司");
                return false;
            }
            getHolderData().setReferralCompanyLabel(changeCompany);
            getHolderData().setReferralCompany(((Label) tvChangeCompany.getTag()).value);
        }else{
            getHolderData().setReferralCompanyLabel("");
            getHolderData().setReferralCompany("");
        }
        return true;
    }

    /**
     * Builds one phone row: a fixed caption on the left and a number-only input limited to 11
     * characters, with the input set as the row's tag so the loops over phone rows can find it.
     */
    private LinearLayout createLL() {
        LinearLayout llPhone = new LinearLayout(_activity);
        llPhone.setOrientation(LinearLayout.HORIZONTAL);
        if (llPhoneParams == null) {
            llPhoneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , TDevice.dpToPixel(60));
            llPhoneParams.setMargins(0 , 0 , 0 , TDevice.dpToPixel(1));
        }
        if (dp15 == 0) {
            dp15 = TDevice.dpToPixel(15);
        }
        llPhone.setPadding(dp15 , 0 , dp15 , 0);
        llPhone.setBackgroundColor(Color.WHITE);
        llPhone.setLayoutParams(llPhoneParams);

        TextView tv = new TextView(_activity);
        if (titleParams == null) {
            titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.MATCH_PARENT);
            titleParams.setMargins(0 , 0 , dp15 , 0);
        }
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(15);
        tv.setText("手机号码");
        tv.setLayoutParams(titleParams);
        llPhone.addView(tv);
        EditText et = new EditText(_activity);
        if (inputParams == null) {
            // Width 0, height MATCH_PARENT (-1) and weight 1 let the input take all the width the
            // caption leaves.
            inputParams = new LinearLayout.LayoutParams(0 , -1 , 1);
        }

        et.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        et.setTextColor(Color.DKGRAY);
        et.setHintTextColor(0xffdddddd);
        et.setBackground(null);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (inputFilters == null) {
            inputFilters = new InputFilter[] {new InputFilter.LengthFilter(11)};
        }
        et.setFilters(inputFilters);
        et.setTextSize(15);
        et.setHint("请输入手机号码...");
        et.setLayoutParams(titleParams);
        // Passing inputParams to addView makes them the input's layout params, replacing the
        // titleParams set just above.
        llPhone.addView(et , inputParams);
        llPhone.setTag(et);
        return llPhone;
    }

    private Intent intent;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        if (event.getRequestCode() == 100) {
            if (event.getData() != null) {
                tvFromCity.setText(event.getData().getStringExtra("quyu"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only the first returned label is used, and an empty list is ignored. The title decides
        // the target field and must equal the one passed to showDictType.
        if (event.getLabels().size() > 0) {
            if ("客户来源".equals(event.getTitle())) {
                tvCustomerFrom.setText(event.getLabels().get(0).label);
                tvCustomerFrom.setTag(event.getLabels().get(0));
                // A new source can show or hide the referral-company row. Its earlier choice is
                // not cleared here, but checkCondition ignores it while the row is hidden.
                renderChangeCompany(event.getLabels().get(0).label , event.getLabels().get(0).value);
            } else if ("客户分类".equals(event.getTitle())) {
                tvCustomerType.setText(event.getLabels().get(0).label);
                tvCustomerType.setTag(event.getLabels().get(0));
            }else if("转介公司".equals(event.getTitle())){
                tvChangeCompany.setText(event.getLabels().get(0).label);
                tvChangeCompany.setTag(event.getLabels().get(0));
            }
        }
    }

    /**
     * 根据客户来源显示或隐藏转介公司
     * @param customerFromLable
     * @param customerFromValue
     */
    private void renderChangeCompany(String customerFromLable , String customerFromValue){
        // Shows the row when either the label is "内部转介" or the value is "16", so a match on either
        // one is enough.
        if(TextUtils.equals("内部转介" , customerFromLable) || TextUtils.equals("16" , customerFromValue)){
            llChangeCompany.setVisibility(View.VISIBLE);
        }else{
            llChangeCompany.setVisibility(View.GONE);
        }
    }

    /**
     * 滚动到顶部
     */
    public void scrollTop() {
        scrollView.scrollTo(0 , 0);
    }

    /**
     * 设置第一个手机号码文本变化监听
     *
     * @param changeListener
     */
    public void setFirstPhoneEtTextChangeListener(FirstPhoneEtTextChangeListener changeListener) {
        // A null listener is ignored. Each call adds another watcher, so repeated calls make the
        // listeners fire once per watcher.
        if (changeListener != null) {
            etPhone.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s , int start , int before , int count) {
                    super.onTextChanged(s , start , before , count);
                    // Only the etPhone field from the layout is watched; phone rows added by
                    // createLL do not trigger this callback.
                    changeListener.onFirstPhoneEtTextChange(etPhone , s , start , before , count);
                }
            });
        }
    }

    public interface FirstPhoneEtTextChangeListener {
        /**
         * 手机号码文本变化监听
         *
         * @param et     第一个手机号码输入框
         * @param s
         * @param start
         * @param before
         * @param count
         */
        void onFirstPhoneEtTextChange(EditText et , CharSequence s , int start , int before , int count);
    }

    /**
     * 设置来源城市
     *
     * @param fromCity
     */
    public void setFromCity(String fromCity) {
        // Sets only the text; checkCondition reads this text into the bean.
        tvFromCity.setText(fromCity);
    }

    public boolean isEtTextChangeListener() {
        // The flag is only stored and returned here; this holder does not use it to control any
        // listener.
        return etTextChangeListener;
    }

    public void setEtTextChangeListener(boolean etTextChangeListener) {
        this.etTextChangeListener = etTextChangeListener;
    }
}
