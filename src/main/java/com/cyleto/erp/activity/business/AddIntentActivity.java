/*
 * Edits an additional intention-money receipt for an existing approval process and submits it as a
 * two-stage audit. On layout it resolves the record id and process instance id, loads the record
 * through the view request and fills the form from it. Submitting chains three steps through
 * OnMessageResponse and the upload callback: the auditForm request, then uploading each image
 * holder that has selected pictures one at a time, then the final audit request with the uploaded
 * URLs. The shared map is cleared and refilled for every request, so only one request body is
 * built at a time.
 */
package com.cyleto.erp.activity.business;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SignDetailActivity;
import com.cyleto.erp.bean.BusinessInFo;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//追加意向金
@Deprecated
public class AddIntentActivity extends AgentAddIntentBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    /**
     * Reused as the JSON body of every request; each caller clears it first so keys from an
     * earlier request are not sent again.
     */
    Map map = new HashMap();

    private ApplyDao applyDao;
    private String id;
    private String processInstanceId;

    private ViewShProcessApprovalDetailBundleBean bundleBean;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // A bundle from the detail screen takes priority; plain string extras are the fallback
        // when no bundle was passed.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (null != bundleBean) {
            id = bundleBean.getId();
            processInstanceId = bundleBean.getActProcInsId();
        } else {
            id = getIntent().getStringExtra("id");
            processInstanceId = getIntent().getStringExtra("processInstanceId");
        }

        // The view request needs only the process instance id; its response fills businessInfo and
        // may replace id.
        map.clear();
        map.put("processInstanceId", processInstanceId);
        businessDao.post("/m/oa/shIntention/view", GsonUtil.toGsonString(map));

        // The null check keeps a single ApplyDao with one response listener if this method runs
        // again.
        if (null == applyDao) {
            applyDao = new ApplyDao(this);
            applyDao.addResponseListener(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Remark and radio-group rows belong to the shared layout but are hidden on this screen.
        li_remark.setVisibility(View.GONE);
        li_rg.setVisibility(View.GONE);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Type 2 still requires the contract photo, unlike type 3. The auditForm request
                // only starts the chain; images and form data are sent later by submitPic and
                // submit.
                if (isEnableSubmit(true, 2)) {
                    if (isDoubleClick()) {
                        return;
                    }
                    map.clear();
                    map.put("id", id);
                    businessDao.post("/m/oa/shIntention/auditForm", GsonUtil.toGsonString(map));
                }
            }
        });
    }
    @Override
    public void setPhotoText() {
        addImage1.setTitle("代理签署（承购(租)合同照片）");
        addImage2.setTitle("追加意向金（上传收款依据）");
        addImage1.setTitleStyle(Color.DKGRAY, 13);
        addImage2.setTitleStyle(Color.DKGRAY, 13);
        addImage1.setListener(this);
        addImage2.setListener(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        //支付方式
        if (url.endsWith("/m/common/dict/getDictList")) {
            // The first dictionary entry becomes the default payment method when the record has no
            // earlier receipt.
            tv_fkfs.setText(applyDao.lables.get(0).label);
            selectedPayValue = applyDao.lables.get(0).value;
        }
        if (url.endsWith("/m/oa/shIntention/auditForm")) {
            if (jo.optString("succeed").equals("1")) {
                submitPic();
            }
        } else if (url.endsWith("/m/oa/shIntention/audit")) {
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }
        } else if (url.endsWith("/m/oa/shIntention/view")) {
            if (jo.optString("succeed").equals("1")) {
                JSONObject jo1 = jo.optJSONObject("data");
                businessDao.businessInFo = BusinessInFo.fromJson(jo1);
                // Example: a local id of "A" with a server id of "B" becomes "B"; a local id of
                // "A" with an empty server id stays "A"; an empty local id always takes the server
                // value.
                if (null == id || "".equals(id) || !TextUtils.isEmpty(businessDao.businessInFo.id)) {
                    id = businessDao.businessInFo.id;
                }
                addImage1.setReViewImages(businessDao.businessInFo.contractPhoto,true);
                // A null addReceiptId also passes this test, because "".equals(null) is false.
                if ("sh_status_write_add_brokerage_again".equals(businessDao.businessInFo.status) || !"".equals(businessDao.businessInFo.addReceiptId)) {
                    addImage2.setReViewImages(businessDao.businessInFo.addReceiptPhoto,true);
                    selectedBankValue = businessDao.businessInFo.addReceiptBeneficiaryBank;
                    tv_skyh.setText(selectedBankValue);
                    ed_kh.setText(businessDao.businessInFo.addReceiptCard);
                    ed_fkje.setText(businessDao.businessInFo.addReceiptPayMoney);
                    ed_khm.setText(businessDao.businessInFo.addReceiptAccountName);
                    tv_fkfs.setText(businessDao.businessInFo.addReceiptPayMethodLabel);
                    selectedPayValue = businessDao.businessInFo.addReceiptPayMethod;
                    tv_date.setText(DateUtil.convertDate(businessDao.businessInFo.addReceiptPayDate, DateUtil.yyyyMMdd));
                    ed_fkr.setText(businessDao.businessInFo.addReceiptPayer);
                    ed_remark.setText(businessDao.businessInFo.remarks);
                } else {
                    // Payment method options are requested only when no earlier receipt is loaded,
                    // so a loaded payment method is not replaced by the dictionary default.
                    applyDao.getZhiDian("om_financial_payment");
                }
            }
        }
    }

    /**
     * The last step of the chain, reached only after every remaining holder has reported an
     * upload. Photo URLs are joined with "|" into one string per holder.
     */
    private void submit() {
        map.clear();
        map.put("id", id);
        map.put("contractPhoto", TextUtils.join("|", addImage1.getImgUrls()));
        map.put("addReceiptPhoto", TextUtils.join("|", addImage2.getImgUrls()));
        map.put("addReceiptBeneficiaryBank", selectedBankValue);
        map.put("addReceiptCard", ed_kh.getText().toString());
        map.put("addReceiptAccountName", ed_khm.getText().toString());
        map.put("addReceiptPayMoney", ed_fkje.getText().toString());
        map.put("addReceiptPayMethod", selectedPayValue);
        map.put("addReceiptPayDate", tv_date.getText().toString());
        map.put("addReceiptPayer", ed_fkr.getText().toString());
        map.put("addReceiptRemarks", ed_remark.getText().toString());
        map.put("flag", "1");
        map.put("changeHouseOrAddBrokerage", "2");
        businessDao.post("/m/oa/shIntention/audit", GsonUtil.toGsonString(map));
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("追加意向金");

        // The detail link is hidden when this screen was opened from the sign detail screen.
        UIUtils.setVisibility((null != bundleBean && SignDetailActivity.TAG.equals(bundleBean.getFromTag())) ? View.GONE : View.VISIBLE, right_tv);
        right_tv.setText("查看详情");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showShProcessApprovalDetail(_activity,
                        null == bundleBean ? new ViewShProcessApprovalDetailBundleBean().setHasShowAction(false).setActProcInsId(processInstanceId) : bundleBean.setHasShowAction(false));
            }
        });

        // The back button asks for confirmation, so edits are not discarded with one tap.
        if (null != back) {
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
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // The finished holder is removed from the shared map, so the map shrinks with each upload.
        // Example: with holders 101 and 102 pending, finishing 101 starts 102, and finishing 102
        // leaves the map empty and calls submit.
        AddImageHolder addImageHolder = holderMap.get(requestCode);
        if (addImageHolder != null) {
            holderMap.remove(addImageHolder.getRequestCode());
        }
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    /**
     * Holders with no selected pictures have their URL lists cleared and are dropped. This means
     * submit sends empty photo strings for them, and uploads start only for holders that have
     * pictures.
     */
    protected void submitPic() {
        Iterator<AddImageHolder> iterator = holderMap.values().iterator();
        while (iterator.hasNext()) {
            AddImageHolder addImageHolder = iterator.next();
            if (addImageHolder.getSelectPath().size() == 0) {
                addImageHolder.getImgUrls().clear();
                iterator.remove();
            }
        }
        // Only the first remaining holder is started here; onUpLoadImageSuccess starts each
        // following one.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

}
