/*
 * Fills in and submits the receipt form for a refunded deposit, either as an earnest audit or as a
 * deal-report third audit. initView works out the task and process ids and asks for the record
 * details. The details branch of OnMessageResponse then uses isEnrnest to pick the submit route,
 * and refills the form when the record was sent back for re-entry. A submit tap only starts the
 * image upload; onUpLoadImageSuccess then calls submit, which posts the form. A reply with succeed
 * "1" refreshes the business lists and closes the screen.
 */
package com.cyleto.erp.activity.business;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.BackEarnest;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退定金收款单
 */

public class PledgeExitActivity extends AgentAddIntentBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    private String id;
    private String taskId;
    private String processInstanceId;
    private String status;
    /**
     * Chooses the submit endpoint: true posts to the earnest audit URL, false to the deal-report
     * auditThird URL. It starts true and is set again when the details response arrives.
     */
    private boolean isEnrnest = true;
    private TimePickerView pickerView;
    /**
     * Request body kept between submits; submit clears it first, so keys from an earlier attempt
     * (such as id or status from the deal-report route) are not sent again.
     */
    Map map = new HashMap();
    private ViewShProcessApprovalDetailBundleBean bundleBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Read before layout so that initView can take the task and process instance ids from it.
        // It is null when the screen is opened with plain extras instead.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
    }

    /**
     * Left empty; the submit button's click is wired in initView instead.
     */
    @Override
    public void setSubmiButton() {
    }

    @Override
    protected void initView() {
        super.initView();
        li_remark.setVisibility(View.GONE);
        li_rg.setVisibility(View.GONE);
        findViewById(R.id.li_khm).setVisibility(View.VISIBLE);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is not posted here: validation runs first, then the upload for
                // addImage2 starts. The post happens later in onUpLoadImageSuccess.
                if (isEnableSubmit(true, 3))
                    SubmitImageEvent.getInstance().send(addImage2.getRequestCode());
            }
        });
        id = getIntent().getStringExtra("id");
        // An approval bundle takes precedence over the taskId and processInstanceId extras.
        if (bundleBean != null) {
            taskId = bundleBean.getActTaskId();
            processInstanceId = bundleBean.getActProcInsId();
        } else {
            taskId = getIntent().getStringExtra("taskId");
            processInstanceId = getIntent().getStringExtra("processInstanceId");
        }
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built on the first tap and reused afterwards. It allows dates from
                // epoch 0 up to the current time, opens on now, and shows only the year, month and
                // day columns.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "付款日期", System.currentTimeMillis(), 0L, System.currentTimeMillis(), null, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tv_date.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView.show();
            }
        });
        // Loads the record; the details branch of OnMessageResponse reads the result from
        // businessDao's fields.
        businessDao.getEarnesInfo(id, processInstanceId);

    }

    @Override
    public void setPhotoText() {
        addImage1.getRoot().setVisibility(View.GONE);
        addImage2.setTitle("退定金（上传收款依据）");
        addImage2.setTitleStyle(Color.DKGRAY, 13);
        // Registers this screen so that a finished upload calls submit.
        addImage2.setListener(this);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> url, int requestCode) {
        submit();
    }

    private void submit() {
        map.clear();
        Map backEarnestMap = new HashMap();
        Map actMap = new HashMap();
        map.clear();
        backEarnestMap.clear();
        actMap.clear();
        // The act block always carries flag "1" and an empty comment; the remark row is hidden in
        // initView.
        actMap.put("comment", ""); //comment remarks
        actMap.put("taskId", taskId);
        actMap.put("flag", "1");
        actMap.put("procInsId", processInstanceId);
        map.put("act", actMap);

        // Image URLs are joined with "|", e.g. ["a.jpg", "b.jpg"] becomes "a.jpg|b.jpg".
        backEarnestMap.put("photo", TextUtils.join("|", addImage2.getImgUrls()));
        backEarnestMap.put("beneficiaryBank", selectedBankValue);
        backEarnestMap.put("card", ed_kh.getText().toString());
        backEarnestMap.put("accountName", ed_khm.getText().toString());
        backEarnestMap.put("payMoney", ed_fkje.getText().toString());
        backEarnestMap.put("payMethod", selectedPayValue);
        // The picker fills in only the date part, so a date text D is sent as "D 00:00:00".
        backEarnestMap.put("payDate", tv_date.getText().toString() + " 00:00:00");
        backEarnestMap.put("payer", ed_fkr.getText().toString());
        map.put("backEarnest", backEarnestMap);
        if (isEnrnest) {
            businessDao.post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(map));
        } else {
            // The deal-report route also needs the record id, status and process id at the top
            // level, beside act and backEarnest.
            map.put("id", id);
            map.put("status", status);
            map.put("processInstanceId", processInstanceId);
            businessDao.post("/m/oa/shDealReport/auditThird", GsonUtil.toGsonString(map));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("填写定金退回收款单");
        right_tv.setText("查看详情");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Without a bundle, a new one carrying only the
                                            // process instance id is passed. An existing bundle is
                                            // itself modified. Either way the action buttons are
                                            // hidden on the detail screen.
                                            UIHelper.showShProcessApprovalDetail(_activity, bundleBean == null ? new ViewShProcessApprovalDetailBundleBean().setHasShowAction(false).setActProcInsId(processInstanceId) : bundleBean.setHasShowAction(false));
                                        }
                                    }
        );
        // Back opens a confirm dialog and finishes only through the dialog's listener.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                }
            });
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.endsWith("/m/oa/shEarnest/audit")) {
            // optString yields "" for a missing field, so only an explicit "1" refreshes and
            // closes. Any other reply leaves the form open for another try.
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }
        } else if (url.endsWith("/m/oa/shDealReport/auditThird")) {
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }
        } else if (url.endsWith("/m/oa/shEarnest/details")) {
            ///此回调里面回填详情
            if (businessDao.shDealReport != null && !TextUtils.isEmpty(businessDao.shDealReport.id)) {
                isEnrnest = false;
            } else {
                isEnrnest = true;
            }
            // id prefers the deal report's id, then the earnest info's id, else "".
            id = businessDao.shDealReport != null && !TextUtils.isEmpty(businessDao.shDealReport.id) ? businessDao.shDealReport.id : (businessDao.earnesSaleErInfo != null ? businessDao.earnesSaleErInfo.id : "");
            // status uses the opposite order: earnest info first, then the deal report, else "".
            status = businessDao.earnesSaleErInfo != null ? businessDao.earnesSaleErInfo.status : (businessDao.shDealReport != null ? businessDao.shDealReport.status : "");
            // Only a record sent back for re-entry is refilled; any other status leaves the form
            // blank.
            if ("sh_status_earnest_refund_form_again".equals(status)) {
                BackEarnest backEarnest = null;
                // The top-level backEarnest wins over the one nested in the deal report.
                if (businessDao.backEarnest != null) {
                    backEarnest = businessDao.backEarnest;
                } else if (businessDao.shDealReport != null && businessDao.shDealReport.backEarnest != null) {
                    backEarnest = businessDao.shDealReport.backEarnest;
                }
                if (backEarnest != null) {
                    addImage2.setReViewImages(backEarnest.photo, true);
                    // Both the stored values and the shown text are restored, so a picker the user
                    // never touches still submits the saved bank and pay codes. tv_fkfs shows the
                    // method label while selectedPayValue keeps its code.
                    selectedBankValue = backEarnest.beneficiaryBank;
                    tv_skyh.setText(selectedBankValue);
                    ed_kh.setText(backEarnest.card);
                    ed_khm.setText(backEarnest.accountName);
                    ed_fkje.setText(backEarnest.payMoney);
                    tv_fkfs.setText(backEarnest.payMethodLabel);
                    selectedPayValue = backEarnest.payMethod;
                    tv_date.setText(TvUtils.TimeStrHandle(backEarnest.payDate, false));
                    ed_fkr.setText(backEarnest.payer);
                }
            }
        }
    }

}
