/*
 * Drives the form for creating or editing a customer filing report and sends it through
 * BusinessDao. Intent extras read in onLayoutBefore choose the start state: a fixed project from
 * the id and name extras, an existing record loaded by itemId and shown by renderUI, or an empty
 * form. The project and customer pickers are separate screens that reply through EventBus events.
 * Each event carries this class's simple name as its tag, so registering in onCreate and
 * unregistering in onDestroy bracket every picker update. Submit runs checkCondition, which copies
 * the view state into requestBean, and onApiSuccess then acts on the response URL.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.RequestAddOhHouseReportBean;
import com.cyleto.erp.bean.ResultOhHouseRecordDetailBean;
import com.cyleto.erp.bean.SelectOhCustomerBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhHouseReportActivity extends SubBaseActivity {

    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.tvProject) TextView tvProject;
    @BindView(R.id.tvChannel) TextView tvChannel;
    @BindView(R.id.tvNameTitle) CustomTextView tvNameTitle;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvPhoneTitle) CustomTextView tvPhoneTitle;
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etPhone1) EditText etPhone1;
    @BindView(R.id.etPhone2) EditText etPhone2;
    @BindView(R.id.tvSexTitle) TextView tvSexTitle;
    @BindView(R.id.tvBoy) TextView tvBoy;
    @BindView(R.id.tvGirl) TextView tvGirl;
    @BindView(R.id.llSex) LinearLayout llSex;
    @BindView(R.id.etNum) EditText etNum;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvOtherTitle) CustomTextView tvOtherTitle;
    @BindView(R.id.etOther) EditText etOther;
    @BindView(R.id.tvSize) TextView tvSize;
    @BindView(R.id.tvSubmit) TextView tvSubmit;
    @BindView(R.id.tvProjectTitle) CustomTextView tvProjectTitle;
    @BindView(R.id.tvTimeTitle) CustomTextView tvTimeTitle;
    /**
     * Request client. Because addApiCallBack(this) is called on it, its results come back through
     * onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Id of an existing record. It is copied into requestBean's id, and the retry dialogs use it
     * again to reload the record.
     */
    private String itemId;
    /**
     * Created once, and filled only when checkCondition passes. The same instance is sent on every
     * submit, so values from an earlier attempt stay until they are overwritten.
     */
    private RequestAddOhHouseReportBean requestBean;
    private String projectId;
    private String projectName;
    /**
     * When this is non-null, submit sends the update request; otherwise it sends the add request.
     */
    private ResultOhHouseRecordDetailBean resultBean;
    /**
     * Raw numbers in customer order, rebuilt by setCustomerPhone. checkCondition joins its first
     * three entries into the telephone field.
     */
    private List<String> phonelist=new ArrayList<>();//获取电话
    /**
     * The value "1" makes setCustomerPhone show masked numbers. It is set from a loaded record or
     * from a selected customer.
     */
    private String personal="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to, and holding on to, a destroyed
        // activity.
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Reads the three extras and creates requestBean and dao. onLayoutAfter uses all of them, so
     * this must run first.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        projectId = getIntentStr("id");
        projectName = getIntentStr("name");
        itemId = getIntentStr("itemId");
        requestBean = RequestAddOhHouseReportBean.create();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_house_report;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发起报备", true, false);
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the trimmed length against the 100-character limit; for example, "  ab "
                // shows "2/100".
                tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/100"));
            }
        });
        // Sets the counter once, before any typing, because the watcher fires only on changes.
        tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/100"));
        UIUtils.setEtFilters(100, new EditText[]{etOther});
        // Project extras take priority over itemId. A fixed project is locked: the view is
        // disabled, its compound drawables are cleared, and its tag holds the id that
        // checkCondition sends as unitId.
        if (!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(projectName)) {
            tvProject.setEnabled(false);
            tvProject.setTag(projectId);
            tvProject.setText(projectName);
            tvProject.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (!TextUtils.isEmpty(itemId)) {
            requestBean.setId(itemId);
            dao.saleCustomerFilingView(itemId);
        }
        // Appends a red asterisk to the title of each required field.
        tvProjectTitle.setConcatText("*", 0xFFFE5B29);
        tvNameTitle.setConcatText("*", 0xFFFE5B29);
        tvPhoneTitle.setConcatText("*", 0xFFFE5B29);
        tvTimeTitle.setConcatText("*", 0xFFFE5B29);
    }

    @OnClick({R.id.tvProject, R.id.tvName, R.id.tvBoy, R.id.tvGirl, R.id.tvTime, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvProject:
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()));
                break;
            case R.id.tvName:
                // The tag lets the returned SelectCustomerEvent be matched to this screen. The
                // flags are passed as strings.
                UIHelper.showSelectOhCustomer(_activity, new SelectOhCustomerBundleData().setFromTag(getClass().getSimpleName()).setIsFindGroupCustomer("true").setIsGroupReferral("true").setIsLinkage("true"));
                break;
            case R.id.tvBoy:
            case R.id.tvGirl:
                // The tags on tvBoy and tvGirl hold the gender values that renderSex compares
                // against.
                renderSex((String) v.getTag());
                break;
            case R.id.tvTime: {
                // The picker starts from tvTime's current text in yyyyMMddHHmm format. The boolean
                // array turns on the first five fields and turns off the last one.
                UIUtils.createTimePicker(_activity, "预约时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMddHHmm, System.currentTimeMillis(), 0L, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                    }
                }, new boolean[]{true, true, true, true, true, false}).show();
            }
            break;
            case R.id.tvSubmit:
                // A failed check has already shown a toast, so no request is sent.
                if (checkCondition()) {
                    if (resultBean != null) {
                        dao.saleCustomerFilingUpdateFiling(requestBean);
                    } else {
                        dao.saleCustomerFilingAddFiling(requestBean);
                    }
                }
                break;
        }
    }

    /**
     * Checks, in order, project, customer, a non-empty time, and a time that is not in the past.
     * The first failure shows a toast and returns false. requestBean is changed only when every
     * check passes.
     */
    private boolean checkCondition() {
        boolean result;
        if (TextUtils.isEmpty(tvProject.getText().toString().trim())) {
            ToastUtil.showToast("请选择项目");
            result = false;
        } else if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            ToastUtil.showToast("请选择客户");
            result = false;
        } else {
            String time = tvTime.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                ToastUtil.showToast("请选择预约时间");
                result = false;
            } else if (DateUtil.convertTimeToLong(time, DateUtil.yyyyMMddHHmm) < System.currentTimeMillis()) {
                ToastUtil.showToast("预约时间不能小于当前时间");
                result = false;
            } else {
                // The ids come from the view tags, which are set by the extras, by renderUI or by
                // the picker events.
                requestBean.setUnitId((String) tvProject.getTag());
                requestBean.setCustomerId((String) tvName.getTag());
                requestBean.setCustomerNum(etNum.getText().toString().trim());

                String phone="";
                String phone1="";
                String phone2="";
                // Only the first three entries are read; any later numbers are dropped.
                for(int i=0;i<phonelist.size();i++){
                    if(i==0){
                        phone=phonelist.get(0);
                    }else if(i==1){
                        phone1=phonelist.get(1);
                    }else if(i==2){
                        phone2=phonelist.get(2);
                    }
                }
                // Joins the non-empty numbers with commas. For example, phonelist ["A", "", "C"]
                // gives "A,C", and an empty list gives "".
                StringBuilder builder=new StringBuilder();
                if(!TextUtils.isEmpty(phone)){
                    builder.append(phone);
                }
                if(!TextUtils.isEmpty(phone1)){
                    if(builder.length()>0){
                        builder.append(",");
                    }
                    builder.append(phone1);
                }
                if(!TextUtils.isEmpty(phone2)){
                    if(builder.length()>0){
                        builder.append(",");
                    }
                    builder.append(phone2);
                }

                requestBean.setCustomerTel(builder.toString());

                requestBean.setAppointment(time);
                requestBean.setRemarks(etOther.getText().toString().trim());
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed record load offers a retry dialog, which sends the same load request
        // again.
        if ("/m/oa/saleCustomerFiling/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleCustomerFilingView(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // A successful add shows a toast, finishes the screen and broadcasts a refresh tagged with
        // this class's name. The event is still sent because finish() does not stop the method.
        if ("/m/oa/saleCustomerFiling/addFiling".equals(url)) {
            ToastUtil.showToast("提交成功");
            finish();
            RefreshAdapterEvent.getInstance().send(getClass().getSimpleName());
        } else if ("/m/oa/saleCustomerFiling/view".equals(url)) {
            // This local variable shadows the field.
            ResultOhHouseRecordDetailBean resultBean = GsonUtil.toBean(data, ResultOhHouseRecordDetailBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // personal is set before renderUI so that setCustomerPhone, called inside it, uses
                // the masking flag of the record just loaded.
                personal=resultBean.getData().getPersonal();
            }
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getSaleCustomerFiling() != null) {
                renderUI(resultBean.getData().getSaleCustomerFiling());
            } else {
                // With no filing in the response, the bean is stored in the field and a retry
                // dialog is offered.
                this.resultBean = resultBean;
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleCustomerFilingView(itemId);
                    }
                });
            }
        }
    }

    /**
     * Copies a loaded filing into the views. The project and customer ids go into the view tags,
     * where checkCondition reads them.
     */
    private void renderUI(ResultOhHouseRecordDetailBean.SaleCustomerFilingBean saleCustomerFiling) {
        tvProject.setTag(saleCustomerFiling.getUnitId());
        tvProject.setText(saleCustomerFiling.getUnitName());
        tvName.setTag(saleCustomerFiling.getCustomerId());
        tvName.setText(saleCustomerFiling.getCustomerName());


        List<String> phoneLists=new ArrayList<>();
        // A null telephone becomes "". Splitting "" gives one empty entry, which fills no box but
        // is still added to phonelist. "A,B" gives ["A", "B"], and trailing empty parts are
        // dropped by split.
        String customerTel=StrOperateUtils.handleEmptyData(saleCustomerFiling.getCustomerTel(),"");
        String[]str=customerTel.split(",");
        for (String s :str){
            phoneLists.add(s);
        }
        setCustomerPhone(phoneLists,personal);//根据电话数量设置界面
        renderSex(saleCustomerFiling.getCustomerGender());
        etNum.setText(saleCustomerFiling.getCustomerNum());
        tvTime.setText(saleCustomerFiling.getAppointment());
        etOther.setText(saleCustomerFiling.getRemarks());
    }

    /**
     * Selects the view whose tag equals sex and stores that view in llSex's tag. Any other value,
     * including null, clears both views and the tag.
     */
    private void renderSex(String sex) {
        if (tvBoy.getTag().equals(sex)) {
            tvBoy.setSelected(true);
            tvGirl.setSelected(false);
            llSex.setTag(tvBoy);
        } else if (tvGirl.getTag().equals(sex)) {
            tvGirl.setSelected(true);
            tvBoy.setSelected(false);
            llSex.setTag(tvGirl);
        } else {
            tvGirl.setSelected(false);
            tvBoy.setSelected(false);
            llSex.setTag(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent event) {
        // Events tagged for other screens are ignored.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            ViewSelectCustomerBean customerBean = event.getCustomerBean();
            tvName.setTag(customerBean.getCustomerId());
            tvName.setText(customerBean.getCustomerName());
            // personal is updated before setCustomerPhone reads it, so masking follows the newly
            // chosen customer.
            personal=event.getCustomerBean().getPersonal();
            setCustomerPhone(customerBean.getPhoneLists(),personal);
            renderSex(customerBean.getSex());
        }
    }

    /**
     * 设置客户电话
     * @param phoneLists 电话列表
     * @param personal 为"1"时号码打码显示
     */
    private void setCustomerPhone(List<String> phoneLists,String personal){
        // Fills the first empty of the three phone boxes with each non-empty number; phonelist and
        // the boxes are cleared first, and numbers past the third box are not shown.
        // Every entry, empty ones included, is appended to phonelist unmasked, even when the box
        // shows the masked form.
        phonelist.clear();
        etPhone.setText("");
        etPhone1.setText("");
        etPhone2.setText("");
        for(String phone:phoneLists){
            if (!TextUtils.isEmpty(phone)) {
                //第一个电话框为空时填入
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {

                    if ("1".equals(personal)) {//个人
                        etPhone.setText(StrOperateUtils.replacePhonesToStar(phone));
                    } else {
                        etPhone.setText(phone);
                    }
                }
                //第二个电话框为空时填入
                else if (TextUtils.isEmpty(etPhone1.getText().toString().trim())) {
                    if ("1".equals(personal)) {//个人
                        etPhone1.setText(StrOperateUtils.replacePhonesToStar(phone));
                    } else {
                        etPhone1.setText(phone);
                    }
                }
                //第三个电话框为空时填入
                else if (TextUtils.isEmpty(etPhone2.getText().toString().trim())) {
                    if ("1".equals(personal)) {//个人
                        etPhone2.setText(StrOperateUtils.replacePhonesToStar(phone));
                    } else {
                        etPhone2.setText(phone);
                    }
                }
            }
            phonelist.add(phone);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Only the first selected item is used, and an empty selection changes nothing. row1 is
        // shown as the project name.
        if (getClass().getSimpleName().equals(event.getTag()) && event.getSelectData().size() > 0) {
            ProjectListBean.DataBean dataBean = event.getSelectData().get(0);
            tvProject.setTag(dataBean.getId());
            tvProject.setText(dataBean.getRow1());
        }
    }
}
