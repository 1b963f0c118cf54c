/*
 * Collects loan details for a front-money request, validates them and submits them with optional
 * attachment photos. Saved detail data from the hosting EditFrontMoneyActivity and the pay-type
 * dictionary list arrive separately, and whichever comes second selects the saved pay type, so
 * either order fills the form. On submit, checkCondition writes the fields into the activity's
 * shared request bean. A SubmitImageEvent round trip then either uploads the selected photos first
 * or goes straight to submitData. A successful save sends a refresh event, shows a toast and
 * closes the activity.
 */
package com.cyleto.erp.fragment.delect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.delect.EditFrontMoneyActivity;
import com.cyleto.erp.bean.AgentDetailBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.bean.SaveShEarnestBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.event.delect.EditFrontMoneyChangePagerEvent;
import com.cyleto.erp.event.delect.GetIntentionSuccessEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.holder.AddImageHolder;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交放款信息
 */
public class LoanFragment extends BaseFragment implements AddImageHolder.UpLoadImageSuccessListener, BusinessResponse {

    /**
     * LoanFragment_ViewBinding fills each bound field. render writes to these fields and
     * checkCondition reads them.
     */
    @BindView(R.id.etBalance)
    EditText etBalance; // 暂存公司余额
    @BindView(R.id.etLoanMatter)
    EditText etLoanMatter; // 放款事项
    @BindView(R.id.etLoanAmount)
    EditText etLoanAmount; // 放款金额
    @BindView(R.id.tvLoanTime)
    TextView tvLoanTime; // 放款时间
    @BindView(R.id.llLoanTime)
    LinearLayout llLoanTime;
    @BindView(R.id.etLoanType)
    EditText etLoanType; // 放款方式
    @BindView(R.id.etPayeeName)
    EditText etPayeeName; // 收款人名称
    @BindView(R.id.etBankPayeeName)
    EditText etBankPayeeName; // 银行开户名
    @BindView(R.id.etBankNum)
    EditText etBankNum; // 银行账号
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvShowLast)
    TextView tvShowLast;
    @BindView(R.id.tvLoanType)
    TextView tvLoanType;
    @BindView(R.id.llLoanType)
    LinearLayout llLoanType;

    private BusinessDao dao;
    /**
     * This is the request code the SubmitImageEvent subscriber acts on. It is removed once photos
     * are uploaded or none were chosen, so the save path runs once per round.
     */
    public static final int SUBMIT_IMAGE = 1025;
    // 照片flAddImage的holder
    private AddImageHolder holder;

    /**
     * Read from the hosting activity's intent in onLayoutBefore.
     */
    private String taskName, processInstanceId;

    /**
     * Detail data taken from the activity. Both loading paths assign it only while it is still
     * null, so a later detail event does not render the form again.
     */
    private AgentDetailBean bean;
    /**
     * Request bean obtained from the activity. checkCondition and onUpLoadImageSuccess write into
     * its pay-earnest part before submitData sends it.
     */
    private RequestEditFrontMoneyBean requestBean;
    /**
     * Last pay-type dictionary response, kept so that render(AgentDetailBean) can select the saved
     * type if the dictionary arrived first.
     */
    private DictTypeBean dictTypesBean;

    /**
     * Cleared on each submit click and set by submitData, so at most one save request goes out per
     * click.
     */
    private boolean isSubmit; // 标记提交
    /**
     * The dictionary entry whose value is sent as the pay type. It is set by render(List) or by a
     * dictionary selection, and both also fill tvLoanType, which checkCondition requires to be
     * non-empty.
     */
    private Label loanTypeLabel; // 放款方式

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe methods below receive selection, detail-loaded and
        // image-submit events. onDestroy unregisters to match.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_loan;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The dao and its callback are set up before the layout, so the dictionary request in
        // onLayoutAfter reports back to onApiSuccess.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        taskName = getActivity().getIntent().getStringExtra("taskName");
        processInstanceId = getActivity().getIntent().getStringExtra("processInstanceId");
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The holder must exist before render(bean) runs, because render passes the saved photos
        // to it. Its request code 101 is what the image round trip sends to start the upload.
        holder = new AddImageHolder(_activity, flAddImage);
        holder.setTitle("附件");
        holder.setListener(this);
        holder.setRequestCode(101);

        // These casts assume the host is EditFrontMoneyActivity. Any other host throws
        // ClassCastException here.
        requestBean = ((EditFrontMoneyActivity) _activity).getRequestBean();

        // The detail data may already be loaded. If not, the GetIntentionSuccessEvent handler does
        // the same step later.
        AgentDetailBean bean = ((EditFrontMoneyActivity) _activity).getAgentDetailBean();
        if (bean != null && this.bean == null) {
            this.bean = bean;
            render(bean);
        }

        UIUtils.setEtFilters(etOther, 100);

        // The response is handled in onApiSuccess under the getDictList tag.
        dao.getDictList("om_lend_paytype");
    }

    @OnClick({R.id.llLoanTime, R.id.llLoanType, R.id.tvShowLast, R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLoanTime:
                Utils.showDatePicker(_activity, tvLoanTime);
                break;
            case R.id.llLoanType:
                // The title passed here is the one the SelectDictTypeEvent handler compares
                // against.
                UIHelper.showDictType(_activity, "放款方式", "", "om_lend_paytype");
                break;
            case R.id.tvShowLast:
                EditFrontMoneyChangePagerEvent.getInstance().send(false);
                break;
            case R.id.tvSubmit:
                // checkCondition returns false only when every field passed and the request bean
                // was filled. isSubmit is then cleared so this click can save once, and 1024
                // starts the image round trip.
                if (!checkCondition()) {
                    isSubmit = false;
                    SubmitImageEvent.getInstance().send(1024);
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order, stops at the first failure with a toast and returns true.
     * For example, an empty balance shows the balance prompt and leaves the request bean
     * untouched. Amounts must also pass RegexUtils.checkAmount. Only when all required fields are
     * present does it set isHaveData to false and copy the values into requestBean.
     */
    private boolean checkCondition() {
        boolean isHaveData = true;

        String balance = etBalance.getText().toString().trim(); // 暂存公司余额
        if (TextUtils.isEmpty(balance)) {
            Utils.showToast("请输入暂存暂存公司余额");
        } else if (!RegexUtils.checkAmount(balance)) {
            Utils.showToast("请输入正确的金额且只可保留2位小数!");
        } else {
            String loanMatter = etLoanMatter.getText().toString().trim(); // 放款事项
            if (TextUtils.isEmpty(loanMatter)) {
                Utils.showToast("请输入放款事项");
            } else {
                String loanAmount = etLoanAmount.getText().toString().trim(); // 放款金额
                if (TextUtils.isEmpty(loanAmount) || !RegexUtils.checkAmount(loanAmount)) {
                    Utils.showToast(TextUtils.isEmpty(loanAmount) ? "请输入放款金额" : "请输入正确的金额且只可保留2位小数!");
                } else {
                    String loanTime = tvLoanTime.getText().toString().trim(); // 放款时间
                    if (TextUtils.isEmpty(loanTime)) {
                        Utils.showToast("请选择放款时间");
                    } else {
                        String loanType = tvLoanType.getText().toString().trim(); // 放款方式
                        if (TextUtils.isEmpty(loanType)) {
                            Utils.showToast("请选择放款方式");
                        } else {
                            String payeeName = etPayeeName.getText().toString().trim(); // 收款人名称
                            if (TextUtils.isEmpty(payeeName)) {
                                Utils.showToast("请输入收款人名称");
                            } else {
                                String bankPayeeName = etBankPayeeName.getText().toString().trim(); // 银行开户名
                                if (TextUtils.isEmpty(bankPayeeName)) {
                                    Utils.showToast("请输入银行开户名");
                                } else {
                                    String bankNum = etBankNum.getText().toString().trim(); // 银行账号
                                    if (TextUtils.isEmpty(bankNum)) {
                                        Utils.showToast("请输入银行账号");
                                    } else {
                                        String other = etOther.getText().toString().trim(); // 其他

                                        isHaveData = false;

                                        requestBean.getPayEarnest().setCompanyBalance(balance);
                                        requestBean.getPayEarnest().setPay(loanAmount);
                                        requestBean.getPayEarnest().setMatters(loanMatter);
                                        requestBean.getPayEarnest().setPayDate(loanTime);
                                        requestBean.getPayEarnest().setBeneficalBank(bankPayeeName);
                                        requestBean.getPayEarnest().setAccount(payeeName);
                                        requestBean.getPayEarnest().setCard(bankNum);
                                        // Sends the dictionary value, while the screen shows
                                        // the label text.
                                        requestBean.getPayEarnest().setPayType(loanTypeLabel.value);
                                        // An empty comment is not written, so any comment already
                                        // in the request bean stays.
                                        if (!TextUtils.isEmpty(other)) {
                                            requestBean.getPayEarnest().setComment(other);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isHaveData;
    }

    private void render(AgentDetailBean bean){
        if (bean != null && bean.getData() != null && bean.getData().getPayEarnest() != null) {
            // The saved pay date is passed through DateUtil.convertDate with the pattern
            // yyyy-MM-dd before it is shown.
            String NoYearTime = DateUtil.convertDate(bean.getData().getPayEarnest().getPayDate(), "yyyy-MM-dd");

            etBalance.setText(bean.getData().getPayEarnest().getCompanyBalance());
            etLoanMatter.setText(bean.getData().getPayEarnest().getMatters());
            etLoanAmount.setText(bean.getData().getPayEarnest().getPay());
            tvLoanTime.setText(NoYearTime);
            etPayeeName.setText(bean.getData().getPayEarnest().getAccount());
            etBankPayeeName.setText(bean.getData().getPayEarnest().getBeneficalBank());
            etBankNum.setText(bean.getData().getPayEarnest().getCard());
            etOther.setText(bean.getData().getPayEarnest().getComment());

            if (!TextUtils.isEmpty(bean.getData().getPayEarnest().getPhoto())){ // 照片
                // Saved photos are stored as one string joined by |, the same form
                // onUpLoadImageSuccess writes. The pipe is escaped because split takes a regex.
                List<String> reImages = Arrays.asList(bean.getData().getPayEarnest().getPhoto().split("\\|"));
                holder.setReViewImages(reImages, true);
            }

            // Selection runs here only if the dictionary has already arrived. Otherwise
            // onApiSuccess does it when the list comes.
            if (!TextUtils.isEmpty(bean.getData().getPayEarnest().getPayType()) && dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0){
                render(dictTypesBean.getData());
            }
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Joins the uploaded URLs with |, so two URLs a and b become a|b.
        requestBean.getPayEarnest().setPhoto(TextUtils.join("|", imgUrls));
        // Removing the request before saving stops the SubmitImageEvent subscriber from acting on
        // it again.
        SubmitImageEvent.getInstance().removeRequest(SUBMIT_IMAGE);
        submitData();
    }

    @Override
    public void onApiSuccess(String tag, String json) {
        super.onApiSuccess(tag, json);
        // Any response under this tag is treated as success: a refresh event is sent and the
        // activity is closed.
        if ("/m/oa/shEarnest/saveShEarnest".equals(tag)){
            SaveShEarnestBean bean = GsonUtil.toBean(json, SaveShEarnestBean.class);
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            _activity.finish();
        }else if ("/m/common/dict/getDictList".equals(tag)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(json, DictTypeBean.class);
            if (dictTypesBean != null) {
                this.dictTypesBean = dictTypesBean;
                // Selection needs both the dictionary and a saved pay type. If the detail data is
                // still missing, render(AgentDetailBean) does it later.
                if (dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0 && bean != null && bean.getData() != null && bean.getData().getPayEarnest() != null && !TextUtils.isEmpty(bean.getData().getPayEarnest().getPayType())){
                    render(dictTypesBean.getData());
                }
            }
        }
    }

    /**
     * 按已保存的放款方式选中字典项并展示，找不到时默认第一项
     */
    private void render(List<Label> dataBeans) {
        boolean hasFind = false;
        for (Label dataBean : dataBeans) {
            // A saved pay type matches either the dictionary value or its label. For example, with
            // entries (label A, value 1) and (label B, value 2), a saved type of 2 selects B. Both
            // callers pass only non-empty lists, so the fallback get(0) always has an element.
            if (bean.getData().getPayEarnest().getPayType().equals(dataBean.value) || bean.getData().getPayEarnest().getPayType().equals(dataBean.label)) {
                hasFind = true;
                loanTypeLabel = dataBean;
                tvLoanType.setText(loanTypeLabel.label);
                break;
            }
        }

        if (!hasFind) {
            loanTypeLabel = dataBeans.get(0);
            tvLoanType.setText(loanTypeLabel.label);
        }
    }

    /**
     * 字典项选择事件(放款方式)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only the first label is taken, and only from events titled like the pay-type picker
        // opened in onClick.
        if (event.getLabels().size() > 0 && event.getTitle().equals("放款方式")) {
            loanTypeLabel = event.getLabels().get(0);
            tvLoanType.setText(loanTypeLabel.label);
        }
    }

    /**
     * 获取详细数据成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetIntentionSuccessEvent event) {
        // Same guarded step as in onLayoutAfter, for detail data that finishes loading after the
        // layout.
        AgentDetailBean bean = ((EditFrontMoneyActivity) _activity).getAgentDetailBean();
        if (bean != null && this.bean == null) {
            this.bean = bean;
            render(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubmitImageEvent event) {
        // Acts only on the SUBMIT_IMAGE request while it is still registered on the event. With
        // photos selected it asks the holder to upload, which ends in onUpLoadImageSuccess. With
        // none it removes the request and saves at once.
        if (SUBMIT_IMAGE == event.getRequestCode() && event.hasContains(SUBMIT_IMAGE)) {
            if (holder.getSelectPath().size() > 0) {
                SubmitImageEvent.getInstance().send(holder.getRequestCode());
            } else {
                SubmitImageEvent.getInstance().removeRequest(SUBMIT_IMAGE);
                submitData();
            }
        }
    }

    private void submitData() {
        // The flag blocks a second save request until the next submit click clears it.
        if (!isSubmit) {
            isSubmit = true;
            dao.shEarnestSaveShEarnest(requestBean);
        }
    }
}
