/*
 * Shows the details of one approval task for an intention-money or earnest record and submits the
 * approver's decision. onLayoutAfter reads the task keys either from a serialized bundle or from
 * plain intent extras, then getData posts a view request chosen by the status string in type.
 * OnMessageResponse parses the returned JSON into a bean and flattens its fields into the shared
 * content list, in the same order as a label array, before handing both to textViewLayout. Button
 * clicks check the remark and any photos, then commit posts to an audit endpoint. When a
 * lost-statement photo must be uploaded first, onUpLoadImageSuccess calls commit again, and an
 * audit response closes the screen.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SignDetailActivity;
import com.cyleto.erp.activity.SignManagerActivity;
import com.cyleto.erp.activity.apply.ApplyDetailsBaseActivity;
import com.cyleto.erp.bean.AddYiXiangJinBean;
import com.cyleto.erp.bean.BackYiXiangJinBean;
import com.cyleto.erp.bean.ChengJiaoBean;
import com.cyleto.erp.bean.DingjinDaiLiBean;
import com.cyleto.erp.bean.ReceiptBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.bean.YiXiangJinBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.fyView.RadioGroupLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ErShouSPDetailsActivity extends ApplyDetailsBaseActivity implements BusinessResponse {
    /**
     * Values shown beside the labels, matched by position: entry i is displayed with label i, so
     * every branch must add exactly one value per label, blanks included.
     */
    List<String> content = new ArrayList<>();
    private ReceiptBean laReceipt;
    private ReceiptBean buReceipt;
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    private YiXiangJinBean yiXiangJinBean;
    private BackYiXiangJinBean backYiXiangJinBean;
    private ChengJiaoBean chengJiaoBean;
    private DingjinDaiLiBean dingjinDaiLiBean;
    private AddYiXiangJinBean addYiXiangJinBean;
    /**
     * Only written in getData ("yixiang" or "dingjin"); it is separate from the status string held
     * in type.
     */
    private String TYPE;
    private RadioButton leixing_radio_1;
    private RadioButton leixing_radio_2;
    private RadioButton leixing_radio_3;
    Gson gson = new Gson();
    /**
     * Shown only for the contract-cancel confirmation; commit uses its visibility to decide
     * whether a radio choice is required.
     */
    private RadioGroupLayout leixing_group;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Both listeners are registered before getData runs, so the view response and any upload
        // result reach this activity.
        dao.addResponseListener(this);
        uploadDao.addResponseListener(this);
        // Two ways in: a serialized bundle from the approval list, or separate extras. The keys
        // differ between them, for example "TYPE" versus getVarStatus.
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            Intent intent = getIntent();
            type = intent.getStringExtra("TYPE");
            id = intent.getStringExtra("id");
            processInstanceId = intent.getStringExtra("processInstanceId");
            taskId = intent.getStringExtra("taskId");
        } else {
            type = bundleBean.getVarStatus();
            id = bundleBean.getId();
            processInstanceId = bundleBean.getActProcInsId();
            taskId = bundleBean.getActTaskId();
        }
        initView();
        // These lookups must finish before getData, because the cancel-confirmation branch calls
        // setVisibility_Group, which uses leixing_group.
        leixing_group = (RadioGroupLayout) findViewById(R.id.leixing_group);
        leixing_radio_1 = (RadioButton) findViewById(R.id.leixing_radio_1);
        leixing_radio_2 = (RadioButton) findViewById(R.id.leixing_radio_2);
        leixing_radio_3 = (RadioButton) findViewById(R.id.leixing_radio_3);
        // The picture area starts hidden; only radio option 2 or the disagree2 button shows it.
        llPicContent.setVisibility(View.GONE);

        getData();
    }

    /**
     * 根据审批业务类型获取对应的数据
     */
    private void getData() {
        // Both parameter maps are shared with commit, so they are cleared before each request.
        map.clear();
        map1.clear();
        // A null type throws NullPointerException here. A status not listed below sends no
        // request, so the screen stays empty.
        switch (type) {
            case "sh_status_leader_audit_intention_refund"://意向金退款审批
            case "sh_status_fin_audit_intention"://财务确认收款意向金
            case "sh_status_contract_audit_intention"://合同管理员确认意向金
            case "sh_status_confirm_contract_cancel":
            case "sh_status_fin_confirm_success"://确认谈判成功
            case "sh_status_contract_audit_add_brokerage"://财务审批追加意向金佣金
                // Contract-cancel confirmation replaces the agree/disagree choice with the
                // three-option radio group.
                if (type.equals("sh_status_confirm_contract_cancel")) {
                    setVisibility_Group();
                }
                // For the negotiation result the buttons mean success and failure and the remark
                // area is hidden; onClick skips the remark check for this status.
                if (type.equals("sh_status_fin_confirm_success")) {
                    agree.setText("谈判成功");
                    disagree.setText("谈判失败");
                    title.setText("谈判结果");
                    lay_beizhu.setVisibility(View.GONE);
                }
                TYPE = "yixiang";
                map.put("id", id);
                map.put("processInstanceId", processInstanceId);
                // All six intention statuses share this endpoint, and OnMessageResponse switches
                // on type again to choose the layout.
                dao.post("/m/oa/shIntention/view", map);
                break;
            case "sh_status_deal_contract_audit"://合同成交审批
            case "sh_status_wait_fins_commission_audit":// 确认收款
            case "sh_status_leader_audit_earnest_receipt"://财务确认收款定金
                TYPE = "dingjin";
                map.put("id", id);
                map.put("processInstanceId", processInstanceId);
                dao.post("/m/oa/shEarnest/view", map);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("审批详情");
        right_tv.setText("查看详情");
        // The detail link is hidden only when the bundle's fromTag equals SignDetailActivity.TAG.
        // Without a bundle it is shown.
        UIUtils.setVisibility(bundleBean != null && SignDetailActivity.TAG.equals(bundleBean.getFromTag()) ? View.GONE : View.VISIBLE, right_tv);
        right_tv.setOnClickListener(this);
        // Requests the data again on every resume while Utils.ISTOKENVALID is false.
        if (!Utils.ISTOKENVALID) {
            getData();
        }
        if (back != null) {
            // Back asks for confirmation before finishing instead of leaving straight away.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog(_activity)
                            .render("是否退出编辑", new View.OnClickListener() {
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
        // Cleared on every response, including audit responses, so each view response rebuilds the
        // list from scratch.
        content.clear();
        // View responses are matched with endsWith, while audit responses further down need an
        // exact url match.
        if (url.endsWith("/m/oa/shIntention/view")) {
            JSONObject object = jo.optJSONObject("data");
            switch (type) {
                case "sh_status_fin_confirm_success":
                case "sh_status_contract_audit_intention":
                case "sh_status_confirm_contract_cancel":
                case "sh_status_fin_audit_intention":
                    // Stays null when an old house name exists; otherwise it holds the label array
                    // without its old-house label.
                    String[] strings = null;
                    yiXiangJinBean = gson.fromJson(object.toString(), YiXiangJinBean.class);
                    ID = yiXiangJinBean.id;
                    content.add("------------------------------------------------------------------");
                    content.add(yiXiangJinBean.sn);
                    content.add(yiXiangJinBean.dealTypeLabel);
                    content.add(yiXiangJinBean.houseName);
                    if (!TextUtils.isEmpty(yiXiangJinBean.oldHouseName)) {
                        content.add(yiXiangJinBean.oldHouseName);
                    } else {
                        // The copy drops index 4 because no old-house value is added. With 20
                        // labels, strings gets 19: labels 0–3 stay put, label 4 is skipped and
                        // label 5 moves to strings[4].
                        strings = new String[qianyuebu_chenggouhetong_Text.length - 1];
                        for (int i = 0; i < qianyuebu_chenggouhetong_Text.length; i++) {
                            if (i < 4) {
                                strings[i] = qianyuebu_chenggouhetong_Text[i];
                            } else if (i > 4) {
                                strings[i - 1] = qianyuebu_chenggouhetong_Text[i];
                            }
                        }
                    }
                    content.add(yiXiangJinBean.statusLabel);
                    content.add(yiXiangJinBean.houseLookSn);
                    content.add(yiXiangJinBean.customerName);
                    content.add(yiXiangJinBean.customerPhone);
                    content.add(yiXiangJinBean.documentTypeLabel);
                    // documentType must be non-null. "1" shows the passport and "2" the ID number;
                    // any other value shows the business licence. Label 10 (9 in the shortened
                    // copy) is rewritten to match the value added.
                    if (yiXiangJinBean.documentType.equals("1")) {
                        // This writes into the shared label array itself, so the change remains
                        // for any later use of qianyuebu_chenggouhetong_Text.
                        qianyuebu_chenggouhetong_Text[10] = "护照编号:  ";
                        if (strings != null)
                            strings[9] = "护照编号:  ";
                        content.add(yiXiangJinBean.passport);
                    } else if (yiXiangJinBean.documentType.equals("2")) {
                        qianyuebu_chenggouhetong_Text[10] = "身份证号:  ";
                        if (strings != null)
                            strings[9] = "身份证号:  ";
                        content.add(yiXiangJinBean.idNumber);
                    } else {
                        qianyuebu_chenggouhetong_Text[10] = "营业执照:  ";
                        if (strings != null)
                            strings[9] = "营业执照:  ";
                        content.add(yiXiangJinBean.userBusinessLicense);
                    }
                    content.add(yiXiangJinBean.deposit);
                    content.add(yiXiangJinBean.expPrice);
                    content.add(yiXiangJinBean.payTypeLabel);

                    // For a lease the tax label and its value are both blanked, which keeps the
                    // list aligned. Label 14 becomes strings[13] after the shift.
                    if ("租赁".equals(yiXiangJinBean.dealTypeLabel)) {
                        qianyuebu_chenggouhetong_Text[14] = "";
                        if (strings != null)
                            strings[13] = "";
                        content.add("");
                    } else {
                        content.add(yiXiangJinBean.taxesTypeLabel);
                    }

                    content.add(TvUtils.TimeStrHandle(yiXiangJinBean.dealDate, "-", false));
                    content.add(TvUtils.TimeStrHandle(yiXiangJinBean.beginEntrustDate, "_", false) + " 至 " + TvUtils.TimeStrHandle(yiXiangJinBean.endEntrustDate, "_", false));
                    content.add(yiXiangJinBean.remarks);
                    // Divider entries fill the slots that sit opposite section rows in the label
                    // array.
                    content.add("------------------------------------------------------------------");
                    content.add(yiXiangJinBean.contractPhoto);
                    content.add("------------------------------------------------------------------");
                    content.add(yiXiangJinBean.receiptPayer);
                    content.add(yiXiangJinBean.receiptStatusLabel);
                    content.add(yiXiangJinBean.receiptPayMethodLabel);
                    content.add(yiXiangJinBean.receiptPayMoney);
                    content.add(yiXiangJinBean.receiptBeneficiaryBank);
                    content.add(yiXiangJinBean.receiptCard);
                    content.add(yiXiangJinBean.receiptAccountName);
                    // An empty approver name, or the literal text "null", is shown as two spaces.
                    content.add(TextUtils.isEmpty(yiXiangJinBean.receiptApproverName) || "null".equals(yiXiangJinBean.receiptApproverName) ? "  " : yiXiangJinBean.receiptApproverName);
                    // The pay date is converted only when present; otherwise "-" fills its slot.
                    if (!TextUtils.isEmpty(yiXiangJinBean.receiptPayDate))
                        content.add(DateUtil.convertDate(yiXiangJinBean.receiptPayDate, DateUtil.yyyyMMdd));
                    else
                        content.add("-");
                    content.add(yiXiangJinBean.receiptRemarks);
                    content.add(yiXiangJinBean.receiptPhoto);
                    // The shortened labels are used only when the old house name was missing.
                    if (strings != null) {
                        textViewLayout.setData(strings, content, this);
                    } else {
                        textViewLayout.setData(qianyuebu_chenggouhetong_Text, content, this);
                    }
                    break;
                case "sh_status_leader_audit_intention_refund"://意向金退款审批
                    // Refund approval uses its own bean and label set. The pay date is converted
                    // with no empty check, unlike the intention branch above.
                    backYiXiangJinBean = gson.fromJson(object.toString(), BackYiXiangJinBean.class);
                    ID = backYiXiangJinBean.id;
                    content.add("----------------------------------------------------------------");
                    content.add(backYiXiangJinBean.backReceiptCompanyBalance);
                    content.add(backYiXiangJinBean.backReceiptMatters);
                    content.add(backYiXiangJinBean.backReceiptPay);
                    content.add(DateUtil.convertDate(backYiXiangJinBean.backReceiptPayDate, DateUtil.yyyyMMdd));
                    content.add(backYiXiangJinBean.backReceiptPayType);
                    content.add(backYiXiangJinBean.backReceiptAccount);
                    content.add(backYiXiangJinBean.backReceiptBankAccount);
                    content.add(backYiXiangJinBean.backReceiptBeneficalBank);
                    content.add(backYiXiangJinBean.backReceiptCard);
                    content.add(backYiXiangJinBean.backReceiptComment);
                    content.add(backYiXiangJinBean.backReceiptPhotos);
                    // Style 1 with the refund labels, applied on the UI thread through
                    // setViewData.
                    setViewData(yixiangjintuikuanText, 1);
                    break;
                case "sh_status_contract_audit_add_brokerage":
                    addYiXiangJinBean = gson.fromJson(object.toString(), AddYiXiangJinBean.class);
                    // ID is the record id that commit sends back with the decision.
                    ID = addYiXiangJinBean.id;
                    content.add("-----------------------------------------------------------------");
                    content.add(addYiXiangJinBean.addReceiptPayer);
                    content.add(addYiXiangJinBean.addReceiptStatusLabel);
                    content.add(addYiXiangJinBean.addReceiptPayMethodLabel);
                    content.add(addYiXiangJinBean.addReceiptPayMoney);
                    content.add(addYiXiangJinBean.addReceiptBeneficiaryBank);
                    content.add(addYiXiangJinBean.addReceiptCard);
                    content.add(DateUtil.convertDate(addYiXiangJinBean.addReceiptPayDate, DateUtil.yyyyMMdd));
                    content.add(addYiXiangJinBean.addReceiptPhoto);
                    setViewData(zhuijiayixiangjinText, 1);
                    break;
            }
        } else if (url.endsWith("/m/oa/shEarnest/view")) {
            JSONObject object = jo.optJSONObject("data");
            // Every earnest status takes ID from data.shEarnest before the switch, so that object
            // must be present even when another section is displayed.
            ID = object.optJSONObject("shEarnest").optString("id");
            switch (type) {
                case "sh_status_deal_contract_audit"://合同成交审批
                    // Deal approval reads shDealReport and shows it with style 0.
                    chengJiaoBean = gson.fromJson(object.optJSONObject("shDealReport").toString(), ChengJiaoBean.class);
                    content.add("-----------------------------------------------------------------");
                    content.add(chengJiaoBean.contractSn);
                    content.add(chengJiaoBean.dealUserName);
                    content.add(DateUtil.convertDate(chengJiaoBean.dealDate, DateUtil.yyyyMMdd));
                    content.add(chengJiaoBean.dealPrice);
                    content.add(chengJiaoBean.area);
                    content.add(chengJiaoBean.payTypeLabel);
                    content.add(chengJiaoBean.buIdAddress);
                    content.add(chengJiaoBean.buBrokerage);
                    content.add(chengJiaoBean.laIdAddress);
                    content.add(chengJiaoBean.laBrokerage);
                    setViewData(chengjiaoxinxiText, 0);
                    break;
                case "sh_status_leader_audit_earnest_receipt"://财务确认收款定金
                    // Only the return photo of the earnest record is displayed here.
                    dingjinDaiLiBean = gson.fromJson(object.optJSONObject("shEarnest").toString(), DingjinDaiLiBean.class);
                    content.add(dingjinDaiLiBean.earnestReturnPhoto);
                    setViewData(dingjinText, 1);
                    break;
                case "sh_status_wait_fins_commission_audit":
                    // Payment confirmation relabels the buttons as received and not received.
                    agree.setText("已收到");
                    disagree.setText("未收到");
                    // Two receipts are listed one after the other, each as a divider plus ten
                    // values. A null pay date becomes an empty string.
                    laReceipt = gson.fromJson(object.optJSONObject("laReceipt").toString(), ReceiptBean.class);
                    buReceipt = gson.fromJson(object.optJSONObject("buReceipt").toString(), ReceiptBean.class);
                    content.add("-------------------------------------------------------------------------------------");
                    content.add(laReceipt.payer);
                    content.add(laReceipt.statusLabel);
                    content.add(laReceipt.payMethodLabel);
                    content.add(laReceipt.payMoney);
                    content.add(laReceipt.beneficiaryBank);
                    content.add(laReceipt.card);
                    content.add(laReceipt.payOrderNumber);
                    content.add(laReceipt.payDate == null ? "" : DateUtil.convertDate(laReceipt.payDate, DateUtil.yyyyMMdd));
                    content.add(laReceipt.currentApproverName);
                    content.add(laReceipt.photo);
                    content.add("-------------------------------------------------------------------------------------");
                    content.add(buReceipt.payer);
                    content.add(buReceipt.statusLabel);
                    content.add(buReceipt.payMethodLabel);
                    content.add(buReceipt.payMoney);
                    content.add(buReceipt.beneficiaryBank);
                    content.add(buReceipt.card);
                    content.add(buReceipt.payOrderNumber);
                    content.add(buReceipt.payDate == null ? "" : DateUtil.convertDate(buReceipt.payDate, DateUtil.yyyyMMdd));
                    content.add(buReceipt.currentApproverName);
                    content.add(buReceipt.photo);
                    // Calls setData directly with no setStyle, unlike the setViewData branches.
                    textViewLayout.setData(shoukuanxiangqingText, content, this);
                    break;
            }
        } else if (url.equals("/m/oa/shEarnest/audit") || url.equals("/m/oa/shIntention/audit")) {
            try {
                // Result code 1000, a success toast and a refresh event tagged with
                // SignManagerActivity.TAG come before finish. Any exception is only printed.
                setResult(1000);
                Utils.showToastView(this, "审批成功 ^-^");
                RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
                ErShouSPDetailsActivity.this.finish();
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
    }

    /**
     * Option picked in the cancel-confirmation group: "1", "2" or "0" for the three radios. It
     * stays null until a radio is checked, and the agree path then sends "1".
     */
    String flag;
    /**
     * Both reject buttons are hidden and agree becomes submit. Option 2 also shows the picture
     * area and retitles it as the lost statement, which onClick then requires.
     */
    private void setVisibility_Group() {
        disagree.setVisibility(View.GONE);
        disagree2.setVisibility(View.GONE);
        agree.setText("提  交");
        leixing_group.setVisibility(View.VISIBLE);
        leixing_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.leixing_radio_1:
                        flag = "1";
                        llPicContent.setVisibility(View.GONE);
                        break;
                    case R.id.leixing_radio_2:
                        flag = "2";
                        llPicContent.setVisibility(View.VISIBLE);
                        addImage1.setTitle("遗失声明");
                        break;
                    case R.id.leixing_radio_3:
                        flag = "0";
                        llPicContent.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }


    /**
     * The parameter type shadows the status field; here it is the textViewLayout style, 0 or 1.
     * Style and data are applied together on the UI thread.
     */
    private void setViewData(final String[] title, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textViewLayout.setStyle(type);
                textViewLayout.setData(title, content, ErShouSPDetailsActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree:
                // The remark is required for every status except the negotiation result.
                if (beizhu.getText().toString().equals("") && !type.equals("sh_status_fin_confirm_success")) {
                    Utils.showToastView(this, "审批备注不能为空");
                } else if ("2".equals(flag) && addImage1.getSelectPath().size() == 0 && llPicContent.getVisibility() == View.VISIBLE) {
                    Utils.showToastView(this, "遗失声明不能为空");
                } else if ("2".equals(flag) && addImage1.getSelectPath().size() > 0) {
                    SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
                } else {
                    // With no radio choice, agree is sent as flag "1".
                    commit(type, flag == null ? "1" : flag);
                }
                break;
            // Reject always sends flag "0" and needs a remark, except for the negotiation result.
            case R.id.disagree:
                if (beizhu.getText().toString().equals("") && !"sh_status_fin_confirm_success".equals(type)) {
                    Utils.showToastView(this, "审批备注不能为空");
                } else {
                    commit(type, "0");
                }
                break;
            case R.id.disagree2:
                // The first press reveals the picture area. Submitting flag "2" needs an
                // attachment and then a remark.
                llPicContent.setVisibility(View.VISIBLE);
                if (addImage1.getSelectPath().size() == 0) {
                    Utils.showToastView(this, "审批附件不能为空");
                } else if (beizhu.getText().toString().equals("")) {
                    Utils.showToastView(this, "审批备注不能为空");
                } else {
                    commit(type, "2");
                }
                break;

            case R.id.right_tv:
                // Opens the process detail with actions hidden. Without a bundle it builds one
                // from processInstanceId only.
                UIHelper.showShProcessApprovalDetail(_activity, null == bundleBean ? new ViewShProcessApprovalDetailBundleBean().setActProcInsId(processInstanceId).setHasShowAction(false) : bundleBean.setHasShowAction(false));
                break;
        }
    }

    /**
     * Reused across commits and reset before each join.
     */
    StringBuilder attachedPath = new StringBuilder();

    /**
     * The parameter flag is what gets sent, while the check below reads the field this.flag. In
     * the cancel confirmation a submit without a radio choice is stopped here.
     */
    private void commit(String type, String flag) {
        map.clear();
        map1.clear();
        if (leixing_group.getVisibility() == View.VISIBLE && TextUtils.isEmpty(this.flag)) {
            ToastUtil.showToast("请选择确认承购合同作废选项");
        } else {
            switch (type) {
                case "sh_status_fin_confirm_success":
                case "sh_status_contract_audit_intention":
                case "sh_status_confirm_contract_cancel":
                case "sh_status_fin_audit_intention":
                case "sh_status_leader_audit_intention_refund"://意向金退款审批
                case "sh_status_contract_audit_add_brokerage":
                    // Intention audits send flat parameters. changeHouseOrAddBrokerage is "0" for
                    // the negotiation result and "2" for the added brokerage, and it is left out
                    // for other statuses.
                    map.put("id", ID);
                    map.put("flag", flag);
                    map.put("comment", beizhu.getText().toString());
                    if (type.equals("sh_status_fin_confirm_success")) {
                        map.put("changeHouseOrAddBrokerage", "0");
                    } else if (type.equals("sh_status_contract_audit_add_brokerage")) {
                        map.put("changeHouseOrAddBrokerage", "2");
                    } else if (type.equals("sh_status_confirm_contract_cancel")) {
                        attachedPath.setLength(0);
                        // Non-empty uploaded URLs are joined, each followed by "|". For example
                        // ["a", "", "b"] becomes "a|b|", and an empty list sends "".
                        for (String u : uploadDao.imgUrllist) {
                            if (!u.equals("")) {
                                attachedPath.append(u + "|");
                            }
                        }
                        map.put("lostNotePhoto", attachedPath.toString());
                    }
                    // taskId is added only for bundle launches; the intent-extra taskId is not
                    // used in this branch.
                    if (null != bundleBean) {
                        map.put("taskId", bundleBean.getActTaskId());
                    }
                    dao.post("/m/oa/shIntention/audit", map);
                    break;
                case "sh_status_deal_contract_audit"://合同成交审批
                case "sh_status_wait_fins_commission_audit":
                case "sh_status_leader_audit_earnest_receipt":
                    // Earnest audits send only the id at top level, with flag, comment, taskId and
                    // procInsId nested under "act".
                    map.put("id", ID);
                    map1.put("flag", flag);
                    map1.put("comment", beizhu.getText().toString());
                    map1.put("taskId", taskId);
                    map1.put("procInsId", processInstanceId);
                    map.put("act", map1);
                    dao.post("/m/oa/shEarnest/audit", map);
                    break;

            }
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        super.onUpLoadImageSuccess(imgUrls, requestCode);
        // Runs after the lost-statement upload finishes and submits with the stored radio choice,
        // "1" if none.
        commit(type, flag == null ? "1" : flag);
    }
}
