/*
 * Collects the details for returning an intention payment, pre-fills them from the server, and
 * submits them to one of three audit endpoints. onLayoutBefore takes the process instance, status
 * and task ids from a ViewShProcessApprovalDetailBundleBean extra or from plain extras.
 * onLayoutAfter sets up the attachment holder and click handlers, then starts a load whose answer
 * OnMessageResponse uses to fill the fields. Tapping submit validates the form and sends
 * SubmitImageEvent. submit() runs only from onUpLoadImageSuccess, and a successful audit response
 * refreshes business lists and closes the screen. The mutable status field decides both which load
 * runs and which submit path is taken.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SignDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.BackIntention;
import com.cyleto.erp.bean.BusinessInFo;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：填写意向金退回信息
 */
@Deprecated
public class IntentExitActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.ed_zcye)
    EditText ed_zcye;
    @BindView(R.id.ed_fksx)
    EditText ed_fksx;
    @BindView(R.id.ed_fkje)
    EditText ed_fkje;
    @BindView(R.id.tv_fksj)
    TextView tv_fksj;
    @BindView(R.id.ed_fkfs)
    EditText ed_fkfs;
    @BindView(R.id.ed_skrmc)
    EditText ed_skrmc;

    @BindView(R.id.ed_skyhkhm)
    EditText ed_skyhkhm;
    @BindView(R.id.ed_skyh)
    EditText ed_skyh;
    @BindView(R.id.ed_skyhzh)
    EditText ed_skyhzh;
    @BindView(R.id.ed_mark)
    EditText ed_mark;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;


    /**
     * True sends the submit to /m/oa/shEarnest/audit; false sends it to
     * /m/oa/shDealReport/auditThird. It is recomputed on each /m/oa/shEarnest/details response.
     */
    private boolean isEnrnest = true;

    private BusinessDao businessDao;

    protected String processInstanceId;
    /**
     * Record id sent as "id" on the auditThird path. It comes from the details response and is ""
     * when neither source record exists.
     */
    protected String earnesId;

    protected ViewShProcessApprovalDetailBundleBean bundleBean;
    protected String status;
    /**
     * Id of the loaded intention record, sent back as "id" by the intention submit.
     */
    protected String intentId;


    /**
     * One raw map reused as the request body for every post, so each request clears it before
     * filling it.
     */
    private Map map = new HashMap<>();
    private AddImageHolder addImage1;

    protected String taskId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // When this extra is present it wins, and the three plain string extras are ignored.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");

        businessDao = new BusinessDao(this);
        // Responses from this DAO come back through OnMessageResponse below.
        businessDao.addResponseListener(this);

        if (bundleBean != null) {
            processInstanceId = bundleBean.getActProcInsId();
            status = bundleBean.getVarStatus();
            taskId = bundleBean.getActTaskId();
        } else {
            processInstanceId = getIntent().getStringExtra("processInstanceId");
            status = getIntent().getStringExtra("status");
            taskId = getIntent().getStringExtra("taskId");
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_intent_exit;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Runs before the submit listener is set, because that listener and isEnableSubmit both
        // dereference addImage1.
        setCheckImgLayout();


        tv_fksj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(IntentExitActivity.this,tv_fksj);
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation comes before the double-click guard, so every tap on an incomplete
                // form still shows its tip.
                if (!isEnableSubmit(true)) {
                    return;
                }
                if (isDoubleClick()) {
                    return;
                }
                // Only starts the attachment step. The form itself is posted later by submit(),
                // through onUpLoadImageSuccess.
                SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
            }
        });

        UIUtils.setEtFilters(ed_mark, 200);

        // Chooses the load by the status from the extras. Intention statuses read
        // /m/oa/shIntention/view; any other status calls getEarnesInfo, whose data is consumed in
        // the /m/oa/shEarnest/details branch.
        if (isIntent()) {
            map.clear();
            map.put("processInstanceId", processInstanceId);
            businessDao.post("/m/oa/shIntention/view", GsonUtil.toGsonString(map));
        } else {
            businessDao.getEarnesInfo("", processInstanceId);
        }


    }

    private void setCheckImgLayout() {
        addImage1 = new AddImageHolder(_activity, flPicContent);
        // Passes this activity, which implements the upload listener, along with request code 101.
        // The submit click later sends that holder's request code.
        addImage1.setTitle("附件", 101, this);
        addImage1.setTitleStyle(Color.DKGRAY, 13);
    }

    /**
     * Matches exactly three status strings. Because the details response can overwrite status,
     * submit() may take a different path from the one the load took.
     */
    public boolean isIntent() {
        return "sh_status_intention_money_form".equals(status) || "sh_status_intention_money_form_again".equals(status) || "sh_status_fin_confirm_success".equals(status);
    }


    /**
     * Checks fields in screen order and stops at the first failure, so at most one tip is shown.
     * The two amounts must also pass RegexUtils.checkAmount. At least one attachment must be
     * selected. Only the remark is trimmed before its check, so any other field holding just
     * spaces passes.
     */
    private boolean isEnableSubmit(boolean isShowTips) {
        if ("".equals(ed_zcye.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写暂存余额");
            }
            return false;
        } else if (!RegexUtils.checkAmount(ed_zcye.getText().toString().trim())) {
            if (isShowTips) {
                ToastUtil.showToast("请输入正确的金额且只可保留2位小数");
            }
            return false;
        }
        if ("".equals(ed_fksx.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写放款事项");
            }
            return false;
        }
        if ("".equals(ed_fkje.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写放款金额");
            }
            return false;
        } else if (!RegexUtils.checkAmount(ed_fkje.getText().toString().trim())) {
            if (isShowTips) {
                ToastUtil.showToast("请输入正确的金额且只可保留2位小数");
            }
            return false;
        }
        if ("".equals(tv_fksj.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请选择放款时间");
            }
            return false;
        }
        if ("".equals(ed_fkfs.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写放款方式");
            }
            return false;
        }
        if ("".equals(ed_skrmc.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写收款人名称");
            }
            return false;
        }
        if ("".equals(ed_skyhkhm.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写收款银行开户名");
            }
            return false;
        }
        if ("".equals(ed_skyh.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写收款银行");
            }
            return false;
        }
        if ("".equals(ed_skyhzh.getText().toString())) {
            if (isShowTips) {
                Utils.showToast("请填写收款银行账号");
            }
            return false;
        }
        if (addImage1.getSelectPath().size() == 0) {
            if (isShowTips) {
                Utils.showToast("请选择附件");
            }
            return false;
        }
        if (TextUtils.isEmpty(ed_mark.getText().toString().trim())) {
            if (isShowTips) {
                Utils.showToast("请输入备注");
            }
            return false;
        }


        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to ActivityResultEvent listeners instead of handling it here.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        setSubmiButton();
    }

    private void setSubmiButton() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // These views and listeners are set on every resume, not only once.
        title.setText("填写意向金退回信息");
        right_tv.setText("查看详情");
        // The detail link is hidden only when the bundle came from SignDetailActivity.TAG; without
        // a bundle it stays visible.
        UIUtils.setVisibility(bundleBean != null && SignDetailActivity.TAG.equals(bundleBean.getFromTag()) ? View.GONE : View.VISIBLE, right_tv);
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the approval detail with actions hidden. If there is no bundle, it builds
                // one from processInstanceId alone; otherwise it sets the flag on the existing
                // bundle.
                UIHelper.showShProcessApprovalDetail(_activity, bundleBean == null ? new ViewShProcessApprovalDetailBundleBean().setActProcInsId(processInstanceId).setHasShowAction(false) : bundleBean.setHasShowAction(false));
            }
        });

        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back asks for confirmation before finishing, so edits aren't dropped by a
                    // single tap.
                    new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentExitActivity.this.finish();
                        }
                    }).show();
                }
            });
        }
    }


    @Override
    public void OnMessageResponse(@NonNull String url, @NonNull JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // The three audit branches behave alike. Only succeed equal to "1" gives a toast, a
        // RefreshBusinessEvent and finish; any other result leaves the screen open.
        if (url.endsWith("/m/oa/shIntention/audit")) {//意向金退回信息提交
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }

        } else if (url.endsWith("/m/oa/shEarnest/audit")) {//成交填写意向金退回信息
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }
        } else if (url.endsWith("/m/oa/shIntention/view")) {//意向金退回信息查看
            if (jo.optString("succeed").equals("1")) {
                JSONObject object = jo.optJSONObject("data");
                // The parsed record is stored on the DAO, and the lines below read it from there,
                // including when succeed is not "1".
                businessDao.businessInFo = BusinessInFo.fromJson(object);
            }
            intentId = businessDao.businessInFo.id;

            // Fields are pre-filled only for the "_form_again" status. intentId is still taken for
            // every status.
            boolean canEdit = "sh_status_intention_money_form_again".equals(businessDao.businessInFo.status);
            if (canEdit) {
                addImage1.setReViewImages(businessDao.businessInFo.backReceiptPhotos, true);
                ed_zcye.setText(businessDao.businessInFo.backReceiptCompanyBalance);
                ed_fksx.setText(businessDao.businessInFo.backReceiptMatters);
                ed_fkje.setText(businessDao.businessInFo.backReceiptPay);
                // The stored date is converted with DateUtil into the yyyyMMdd form shown in the
                // date field.
                tv_fksj.setText(DateUtil.convertDate(businessDao.businessInFo.backReceiptPayDate, DateUtil.yyyyMMdd));
                ed_fkfs.setText(businessDao.businessInFo.backReceiptPayType);
                ed_skrmc.setText(businessDao.businessInFo.backReceiptAccount);
                ed_skyhkhm.setText(businessDao.businessInFo.backReceiptBankAccount);
                ed_skyh.setText(businessDao.businessInFo.backReceiptBeneficalBank);
                ed_skyhzh.setText(businessDao.businessInFo.backReceiptCard);
                ed_mark.setText(businessDao.businessInFo.backReceiptComment);
            }
        } else if (url.endsWith("/m/oa/shEarnest/details")) {//填写意向金退回信息查看

            // This branch ignores jo and reads shDealReport, earnesSaleErInfo and backIntention
            // held on businessDao. A deal report with a non-empty id switches the submit to
            // auditThird.
            if (businessDao.shDealReport != null && !TextUtils.isEmpty(businessDao.shDealReport.id)) {
                isEnrnest = false;
            } else {
                isEnrnest = true;
            }

            // The id prefers the deal report's id, then earnesSaleErInfo's id, then "". Status
            // prefers earnesSaleErInfo, then the deal report, then "". For example,
            // earnesSaleErInfo status "sh_status_fin_confirm_success" makes isIntent() true at
            // submit time.
            earnesId = (businessDao.shDealReport != null && !TextUtils.isEmpty(businessDao.shDealReport.id)) ? businessDao.shDealReport.id : (businessDao.earnesSaleErInfo != null ? businessDao.earnesSaleErInfo.id : "");
            status = businessDao.earnesSaleErInfo != null ? businessDao.earnesSaleErInfo.status : (businessDao.shDealReport != null ? businessDao.shDealReport.status : "");
            // The DAO's own backIntention wins over the one nested in the deal report.
            BackIntention backIntention = businessDao.backIntention != null ? businessDao.backIntention : ((businessDao.shDealReport != null && businessDao.shDealReport.backIntention != null) ? businessDao.shDealReport.backIntention : null);
            if (backIntention != null) {
                addImage1.setReViewImages(backIntention.photo, true);

                if (!TextUtils.isEmpty(backIntention.companyBalance)) {
                    // Amounts that RegexUtils.checkScientificCount accepts are rewritten with
                    // BigDecimal.toPlainString, so "1.5E+4" shows as "15000" and can then pass
                    // checkAmount.
                    ed_zcye.setText(RegexUtils.checkScientificCount(backIntention.companyBalance) ? new BigDecimal(backIntention.companyBalance).toPlainString() : backIntention.companyBalance);
                }
                ed_fksx.setText(backIntention.matters);
                if (!TextUtils.isEmpty(backIntention.pay)) {
                    ed_fkje.setText(RegexUtils.checkScientificCount(backIntention.pay) ? new BigDecimal(backIntention.pay).toPlainString() : backIntention.pay);
                }
                // The pay date goes through TvUtils.TimeStrHandle with false before being shown.
                tv_fksj.setText(TvUtils.TimeStrHandle(backIntention.payDate, false));
                ed_fkfs.setText(backIntention.payType);
                ed_skrmc.setText(backIntention.account);
                ed_skyhkhm.setText(backIntention.bankAccount);
                ed_skyh.setText(backIntention.beneficalBank);
                ed_skyhzh.setText(backIntention.card);
                ed_mark.setText(backIntention.comment);
            }
        } else if (url.endsWith("/m/oa/shDealReport/auditThird")) {
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }
        }
    }


    //提交
    private void submit() {
        map.clear();
        if (isIntent()) {
            map.put("id", intentId);
            map.put("backReceiptCompanyBalance", ed_zcye.getText().toString());
            map.put("backReceiptMatters", ed_fksx.getText().toString());
            map.put("backReceiptPay", ed_fkje.getText().toString());
            map.put("backReceiptPayDate", tv_fksj.getText().toString());
            map.put("backReceiptPayType", ed_fkfs.getText().toString());
            map.put("backReceiptAccount", ed_skrmc.getText().toString());
            map.put("backReceiptBeneficalBank", ed_skyh.getText().toString());
            map.put("backReceiptCard", ed_skyhzh.getText().toString());
            map.put("backReceiptBankAccount", ed_skyhkhm.getText().toString());
            // Uploaded URLs are joined with "|": ["a","b"] gives "a|b", and an empty list gives
            // "".
            map.put("backReceiptPhoto", TextUtils.join("|", addImage1.getImgUrls()));
            map.put("backReceiptComment", ed_mark.getText().toString());

            // Fixed values sent with every intention submit.
            map.put("changeHouseOrAddBrokerage", "3");
            map.put("flag", "1");
            businessDao.post("/m/oa/shIntention/audit", GsonUtil.toGsonString(map));
        } else {
            map.clear();
            // The non-intention body nests two objects: "act" holds the process info with an empty
            // comment and flag "1", and "backIntention" holds the form values under shorter keys.
            Map map1 = new HashMap<>();
            Map map2 = new HashMap<>();
            map.clear();
            map1.clear();
            map2.clear();
            map1.put("comment", "");
            map1.put("procInsId", processInstanceId);
            map1.put("taskId", taskId);
            map1.put("flag", "1");
            map.put("act", map1);

            map2.put("companyBalance", ed_zcye.getText().toString());
            map2.put("matters", ed_fksx.getText().toString());
            map2.put("pay", ed_fkje.getText().toString());
            map2.put("payDate", tv_fksj.getText().toString());
            map2.put("payType", ed_fkfs.getText().toString());
            map2.put("account", ed_skrmc.getText().toString());
            map2.put("bankAccount", ed_skyhkhm.getText().toString());
            map2.put("beneficalBank", ed_skyh.getText().toString());
            map2.put("card", ed_skyhzh.getText().toString());
            map2.put("comment", ed_mark.getText().toString());
            map2.put("photo", TextUtils.join("|", addImage1.getImgUrls()));

            map.put("backIntention", map2);

            // shEarnest/audit receives only act and backIntention. auditThird additionally gets
            // id, status and processInstanceId at the top level.
            if (isEnrnest) {
                businessDao.post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(map));
            } else {
                map.put("id", earnesId);
                map.put("status", status);
                map.put("processInstanceId", processInstanceId);
                businessDao.post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(map));
            }
        }

    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // The URL list and request code are not used; submit() reads the URLs again from
        // addImage1.
        submit();
    }
}
