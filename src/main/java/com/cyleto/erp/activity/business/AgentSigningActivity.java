/*
 * Drives one signing step for an intention record: a form of contract photos, receipt photos and
 * payment fields is filled, the images are uploaded, and the result is posted to the server. Data
 * comes either from a BusinessInFo passed in for a new record or from a view request keyed by
 * processInstanceId, and setPreDate copies it into the widgets. Submission goes through submitPic,
 * which uploads the image holders one at a time via SubmitImageEvent and onUpLoadImageSuccess, and
 * only then calls submit. Server replies all arrive in OnMessageResponse, keyed by URL, and the
 * shared map field is cleared and refilled before each request.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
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

/**
 * Reuses the form widgets, holderMap, businessDao and validation of AgentAddIntentBaseActivity,
 * and listens for upload completion from both photo holders.
 */
@Deprecated
public class AgentSigningActivity extends AgentAddIntentBaseActivity implements AddImageHolder.UpLoadImageSuccessListener{

    /**
     * Single request body reused for every post; each sender clears it first, so keys from an
     * earlier request are never sent along.
     */
    Map map=new HashMap();
    /**
     * Set only when the caller passed a bundle; when present it supplies id and processInstanceId
     * and decides whether the details link is shown.
     */
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    private String id;
    private String processInstanceId;
    protected ApplyDao applyDao;
    /**
     * Record handed in for a new business; backfinish fills it back from the form and returns it
     * with result code 105.
     */
    public BusinessInFo businessInFo;
    /**
     * True when creating a new record: submission then saves through /save with all record fields,
     * otherwise it audits an existing one.
     */
    private boolean newbusiness;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Read before layout so onLayoutAfter can prefer its ids over the plain intent extras.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Created here or in onResume behind the same null check, so only one DAO and one response
        // listener exist.
        if(applyDao==null) {
            applyDao = new ApplyDao(this);
            applyDao.setCanceledOnTouchOutside(false);
            applyDao.addResponseListener(this);
        }
        newbusiness = getIntent().getBooleanExtra("new_Business", false);
        businessInFo = (BusinessInFo) getIntent().getSerializableExtra("businessinfo");

        // Bundle ids take priority; the plain "id" and "processInstanceId" extras are read only
        // when no bundle was passed.
        if(bundleBean!=null){
            id =bundleBean.getId();
            processInstanceId =bundleBean.getActProcInsId();
        }else{
            id = getIntent().getStringExtra("id");
            processInstanceId = getIntent().getStringExtra("processInstanceId");
        }

        // A new record is shown from the passed object without a server call; an existing one is
        // loaded by process id, and with neither nothing is requested.
        if(newbusiness){
            setPreDate(businessInFo);
        }else if(processInstanceId != null){
            map.clear();
            map.put("processInstanceId", processInstanceId);
            businessDao.post("/m/oa/shIntention/view", GsonUtil.toGsonString(map));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        li_rg.setVisibility(View.GONE);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation uses index 1, which isEnableSubmit skips when radiobutton2 is
                // checked. A new record goes straight to image upload; an existing one first posts
                // auditForm, and that reply picks submit or upload.
                if (isEnableSubmit(true, 1)
                        && !isDoubleClick()){
                    if(newbusiness){
                        submitPic();
                    }else {
                        map.clear();
                        map.put("id", id);
                        businessDao.post("/m/oa/shIntention/auditForm", GsonUtil.toGsonString(map));
                    }
                }
            }
        });
        // Reads the flag directly from the intent so the listener choice here uses the extra
        // itself.
        newbusiness= getIntent().getBooleanExtra("new_Business",false);
        if(!newbusiness){//不是新建业务
            // For existing records, checking radiobutton1 reveals li_topli and any other choice
            // hides it.
            sex_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == radiobutton1.getId()) {
                        li_topli.setVisibility(View.VISIBLE);
                    } else {
                        li_topli.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setPhotoText() {
        addImage1.setTitle("代理签署（承购(租)合同照片）");
        addImage2.setTitle("确认意向金（上传收款依据）");
        addImage1.setTitleStyle(Color.DKGRAY,13);
        addImage2.setTitleStyle(Color.DKGRAY,13);
        // Both holders report finished uploads to onUpLoadImageSuccess, which continues the upload
        // chain.
        addImage1.setListener(this);
        addImage2.setListener(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/common/dict/getDictList")) {
            // The first dictionary entry becomes the default payment method, both the shown label
            // and the value later sent as receiptPayMethod.
            tv_fkfs.setText(applyDao.lables.get(0).label);
            selectedPayValue=applyDao.lables.get(0).value;
        }else if(url.endsWith("/m/oa/shIntention/auditForm")){
            // After auditForm succeeds, radiobutton2 submits without uploading photos, while any
            // other choice uploads images first; submitPic also ends in submit.
            if (jo.optString("succeed").equals("1")) {
                if(sex_group.getCheckedRadioButtonId()== R.id.radiobutton2) {
                    submit();
                }else{
                    submitPic();
                }
            }
        }else if(url.endsWith("/m/oa/shIntention/audit")){
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                finish();
            }
        } else if(url.endsWith("/m/oa/shIntention/view")) {
            if (jo.optString("succeed").equals("1")) {
                JSONObject object = jo.optJSONObject("data");
                // Parsed data replaces businessDao.businessInFo only on success; the lines below
                // read that field either way.
                businessDao.businessInFo = BusinessInFo.fromJson(object);
            }
            if(id ==null || "".equals(id) || !TextUtils.isEmpty(businessDao.businessInFo.id))
                id = businessDao.businessInFo.id;
            // Only these two statuses prefill the form; any other status leaves it empty and
            // fetches the payment method list for a default.
            if("sh_status_intention_again".equals(businessDao.businessInFo.status)
                    ||"sh_status_upload_contract_receipt".equals(businessDao.businessInFo.status)) {
                setPreDate(businessDao.businessInFo);
            }else {
                applyDao.getZhiDian("om_financial_payment");
            }
        } else if(url.endsWith("/m/oa/shIntention/save")) {
            // The record goes back to the caller with "succeed" set to "1" under result code 105,
            // which backfinish also uses but without that extra.
            if (jo.optString("succeed").equals("1")) {
                Utils.showToast("提交成功");
                RefreshBusinessEvent.getInstance().send();
                Intent intent = new Intent();
                intent.putExtra("businessInFo", businessInFo);
                intent.putExtra("succeed", "1");
                setResult(105, intent);
                finish();
            }
        }
    }



    /**
     * Copies a record into the form and both image holders. A null record only triggers the
     * payment method dictionary fetch. Otherwise radiobutton1 is always checked, and the
     * dictionary is fetched again when the record has no payment method value, so the default
     * comes from its first entry.
     */
    public void setPreDate(BusinessInFo businessInFo){
        if(businessInFo == null){//没数据回显
            applyDao.getZhiDian("om_financial_payment");
        }else {
            addImage1.setReViewImages(businessInFo.contractPhoto, true);
            addImage2.setReViewImages(businessInFo.receiptPhoto, true);
            selectedBankValue =businessInFo.receiptBeneficiaryBank;
            tv_skyh.setText(selectedBankValue);
            ed_kh.setText(businessInFo.receiptCard);
            ed_khm.setText(businessInFo.receiptAccountName);
            ed_fkje.setText(businessInFo.receiptPayMoney);
            tv_fkfs.setText(businessInFo.receiptPayMethodLabel);
            selectedPayValue=businessInFo.receiptPayMethod;
            // If the stored date cannot be converted to the DateUtil.yyyyMMdd format, the raw
            // string is shown instead.
            try{
                tv_date.setText(DateUtil.convertDate(businessInFo.receiptPayDate,DateUtil.yyyyMMdd));
            }catch (Exception e){
                tv_date.setText(businessInFo.receiptPayDate);
            }
            ed_fkr.setText(businessInFo.receiptPayer);
            ed_remark.setText(businessInFo.receiptRemarks);
            sex_group.check(R.id.radiobutton1);

            if(TextUtils.isEmpty(selectedPayValue)){
                applyDao.getZhiDian("om_financial_payment");
            }
        }
    }
    /**
     * Builds the final body from the form. Both kinds carry the two photo lists joined with "|",
     * so URLs a and b become "a|b", plus the receipt fields; new records add every record field
     * and go to /save, existing ones add flag and go to /audit.
     */
    private void submit() {
            map.clear();
            // id and processInstanceId are sent only when id is non-empty, so a record without id
            // posts neither.
            if(id!=null && !id.equals("")) {
                map.put("id",id);
                map.put("processInstanceId",processInstanceId);
            }
            if(newbusiness) {
                map.put("status",businessInFo.status);
                map.put("customerId", businessInFo.customerId);
                map.put("customerName", businessInFo.customerName);
                map.put("customerPhone", businessInFo.customerPhone);
                // Only one identity field is sent: passport first, then idNumber, otherwise
                // businessLicense even if it is empty.
                if(!TextUtils.isEmpty(businessInFo.passport)){
                    map.put("passport", businessInFo.passport);
                }else if(!TextUtils.isEmpty(businessInFo.idNumber)){
                    map.put("idNumber", businessInFo.idNumber);
                }else{
                    map.put("businessLicense", businessInFo.businessLicense);
                }
                map.put("expPrice", businessInFo.expPrice);
                map.put("payType", businessInFo.payType);
                map.put("taxesType", businessInFo.taxesType);
                map.put("deposit", businessInFo.deposit);
                map.put("beginEntrustDate",businessInFo.startTime);
                map.put("endEntrustDate",businessInFo.endTime);
                map.put("dealDate", businessInFo.dealDate);
                map.put("remarks", businessInFo.remarks);
                map.put("houseId",businessInFo.houseId);
                map.put("houseLookId",businessInFo.houseLookId);
                map.put("isLook",0);
                map.put("isCreate","yes");
                map.put("dealType",businessInFo.dealType);
                map.put("documentType",businessInFo.documentType);
                map.put("proxyPhoto", businessInFo.proxyPhoto);
                map.put("assigneeIdPhoto", businessInFo.assigneeIdPhoto);
            }else {
                // flag is "1" when radiobutton1 is checked and "0" for anything else, including no
                // selection.
                map.put("flag", sex_group.getCheckedRadioButtonId() == R.id.radiobutton1 ? "1" : "0");
            }
            map.put("contractPhoto", TextUtils.join("|", addImage1.getImgUrls()));
            map.put("receiptPhoto", TextUtils.join("|", addImage2.getImgUrls()));
            map.put("receiptBeneficiaryBank",selectedBankValue);
            map.put("receiptCard",ed_kh.getText().toString());
            map.put("receiptAccountName",ed_khm.getText().toString());
            map.put("receiptPayMoney",ed_fkje.getText().toString());
            map.put("receiptPayMethod",selectedPayValue);
            map.put("receiptPayDate",tv_date.getText().toString());
            map.put("receiptPayer",ed_fkr.getText().toString());
            map.put("receiptRemarks",ed_remark.getText().toString());
            if(newbusiness) {
                businessDao.post("/m/oa/shIntention/save", GsonUtil.toGsonString(map));
            }else{
                businessDao.post("/m/oa/shIntention/audit", GsonUtil.toGsonString(map));
            }

    }
    /**
     * Writes the current form back into the passed record, using the selected local paths rather
     * than uploaded URLs for photos, and returns it under result code 105 without "succeed".
     * Without a record nothing happens and the activity stays open.
     */
    private void backfinish(){
        if(businessInFo != null) {
            businessInFo.contractPhoto=TextUtils.join("|",addImage1.getSelectPath());
            businessInFo.receiptPhoto=TextUtils.join("|",addImage2.getSelectPath());
            businessInFo.receiptBeneficiaryBank=selectedBankValue;
            businessInFo.receiptPayMethodLabel=tv_fkfs.getText().toString();
            businessInFo.receiptCard=ed_kh.getText().toString();
            businessInFo.receiptAccountName=ed_khm.getText().toString();
            businessInFo.receiptPayMoney=ed_fkje.getText().toString();
            businessInFo.receiptPayMethod=selectedPayValue;
            businessInFo.receiptPayDate=tv_date.getText().toString();
            businessInFo.receiptPayer=ed_fkr.getText().toString();
            businessInFo.receiptRemarks=ed_remark.getText().toString();

            Intent intent = new Intent();
            intent.putExtra("businessInFo", businessInFo);
            setResult(105, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a new record gets the previous-step button wired to backfinish; its title depends
        // on whether a process id exists.
        if(newbusiness) {
            if (update != null) {
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backfinish();
                    }
                });
            }

            if(processInstanceId == null){
                title.setText("代理添加");
            }else{
                title.setText("代理修改");
            }
            update.setText("上一步");
            update.setVisibility(View.VISIBLE);
        }else{
            title.setText("代理签署");
            update.setVisibility(View.GONE);
        }
        // The details link needs a process id; it is hidden when opened from SignDetailActivity,
        // and a bundle is built from the process id when none was passed in.
        if(processInstanceId == null){
            right_tv.setVisibility(View.INVISIBLE);
        }else {
            right_tv.setText("查看详情");
            UIUtils.setVisibility(bundleBean == null || !SignDetailActivity.TAG.equals(bundleBean.getFromTag()) ? View.VISIBLE : View.GONE, right_tv);
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showShProcessApprovalDetail(_activity, bundleBean == null ?
                            new ViewShProcessApprovalDetailBundleBean().setActProcInsId(processInstanceId).setTitle("签约详情").setHasShowAction(false).setFromTag("My")
                            : bundleBean.setTitle("签约详情").setHasShowAction(false));
                }
            });
        }

        if(back != null){
            back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, an open SendBusinessActivity is finished along with this
                // one.
                new ConfirmDialog(_activity)
                        .render("是否退出编辑", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentActivity sendBusinessActivity = AppManager.getActivity(SendBusinessActivity.class);
                                if (sendBusinessActivity != null
                                        && !sendBusinessActivity.isFinishing() && !sendBusinessActivity.isDestroyed()) {
                                    sendBusinessActivity.finish();
                                }
                                finish();
                            }
                        }).show();
            }
        });
        }
        // Same guard as in onLayoutAfter; a DAO created here is not set to stay open on outside
        // touch.
        if(applyDao==null) {
            applyDao = new ApplyDao(this);
            applyDao.addResponseListener(this);
        }
    }


    /**
     * Because && binds before ||, index 1 with radiobutton2 checked returns true without calling
     * the parent check, so the form fields are not validated; any other case defers to the parent
     * with the same arguments.
     */
    @Override
    protected boolean isEnableSubmit(boolean isShowToast, int index) {
        return index == 1 && sex_group.getCheckedRadioButtonId() == R.id.radiobutton2 || super.isEnableSubmit(isShowToast, index);
    }

    /**
     * Removes the holder that just finished, then starts the next remaining one; once none remain,
     * submit runs, so the body is built only after every upload has finished.
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrlList, int requestCode) {
        AddImageHolder holder = holderMap.get(requestCode);
        if (holder != null) {
            holderMap.remove(holder.getRequestCode());
        }
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    //上传图片
    protected void submitPic(){
        // Holders with no selected images are dropped from holderMap and their URL lists cleared,
        // so they are not uploaded. Example: photos only in addImage1 leave one holder, whose
        // finished upload then leads to submit.
        Iterator<AddImageHolder> it = holderMap.values().iterator();
        while (it.hasNext()){
            AddImageHolder addImageHolder = it.next();
            if(addImageHolder.getSelectPath().size() == 0){
                addImageHolder.getImgUrls().clear();
                it.remove();
            }
        }

        // Uploads start with the holder at index 0; the rest follow from onUpLoadImageSuccess.
        if(holderMap.size()>0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        }else{
            submit();
        }
    }

}
