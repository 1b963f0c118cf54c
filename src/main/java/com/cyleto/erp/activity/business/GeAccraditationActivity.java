/*
 * Shows an approval screen for one record and lets the user approve or reject it with a required
 * remark. onResume asks businessDao for the record using processInstanceId. OnMessageResponse then
 * reacts to replies by URL: the view reply stores the record's ids and requests a dictionary list,
 * and that reply clears mainview and runs setdata. setdata builds label/value rows from
 * businessDao.businessInFo, and the "status" intent extra decides which extra receipt, deposit or
 * refund sections appear. Approve or reject posts through dao, and the audit reply broadcasts a
 * refresh event and closes the screen.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.BusinessImagviewAdapter;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.quick.core.util.common.DateUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives both DAOs' replies through OnMessageResponse, so one callback must tell the record,
 * dictionary and audit replies apart by URL.
 */
public class GeAccraditationActivity extends BaseActivity implements BusinessResponse {
    private TextView right_tv;
    private TextView titlel;
    private BusinessDao businessDao;
    private LinearLayout mainview;
    private Dao dao;
    private ImageView back;
    private TextView agree, disagree;
    /**
     * Starts from the intent extra and is replaced by the value in the loaded record. The details
     * button and onResume both read it when they run, so they use the latest value.
     */
    private String processInstanceId;
    private EditText ed_beizhu;
    /**
     * id is what commit sends to the audit endpoint. status is read only from the intent and is
     * never changed here. setdata compares it to fixed strings to choose the optional sections.
     */
    private String id, status;
    /**
     * Each optional photo section gets its own inflated copy of the same layout. A view can sit
     * under only one parent, so the sections cannot share one instance.
     */
    private View contractPhotoview, receiptPhoto, backReceiptPhoto, addmoney, backmoney;
    /**
     * The horizontal image lists found inside the inflated section layouts above, not in the
     * activity layout.
     */
    private RecyclerView contractPhoto, receiptPhotoview, addmoneyview, backReceiptPhotoview, backmoneyview;
    /**
     * Built fresh in setdata each time a section is shown, from that section's photo string.
     */
    private BusinessImagviewAdapter contractPhotoadapter, receiptPhotoadapter, addmoneyadapter, backReceiptPhotoadapter, backmoneyadapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geaccraditationactivity);
        // Only a starting value, because the view reply overwrites id before the user can submit.
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        // Registering this activity as listener is what routes businessDao replies into
        // OnMessageResponse.
        if (null == businessDao) {
            businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
        }
        // Builds 50 "- " pairs (100 characters) appended to every section header. Headers are
        // single-line, so the tail is cut at the view's width and reads as a dashed rule after the
        // title.
        for (int i = 0; i < 50; i++) {
            line = line + "- ";
        }
        // Inflated with no parent, so nothing is shown until setdata adds them to mainview. This
        // must come before findview, which looks up the recyclerView inside each one.
        contractPhotoview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        receiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        addmoney = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        backmoney = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        backReceiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        findview();
        // Read after findview, but nothing uses it until a click or onResume, so the order does
        // not matter here.
        processInstanceId = getIntent().getStringExtra("processInstanceId");
        // A second DAO with the same listener, used only for the audit post in commit.
        if (null == dao) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
    }

    private void findview() {
        right_tv = findViewById(R.id.right_tv);
        right_tv.setText("查看详情");
        right_tv.setVisibility(View.VISIBLE);
        // Opens the detail screen for the current processInstanceId, which is the value from the
        // loaded record once the view reply has arrived.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GeAccraditationActivity.this, BusinessInfoActivity.class);
                intent.putExtra("processInstanceId", processInstanceId);
                startActivity(intent);
            }
        });
        mainview = findViewById(R.id.mainview);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlel = findViewById(R.id.title);
        titlel.setText("审批详情");

        LinearLayoutManager linearLayoutManagermaintain = new LinearLayoutManager(this);
        linearLayoutManagermaintain.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Every section layout uses the same recyclerView id, so each lookup is made on its own
        // inflated view rather than on the activity.
        contractPhoto = contractPhotoview.findViewById(R.id.recyclerView);
        receiptPhotoview = receiptPhoto.findViewById(R.id.recyclerView);
        addmoneyview = addmoney.findViewById(R.id.recyclerView);
        backmoneyview = backmoney.findViewById(R.id.recyclerView);
        backmoneyview = backmoney.findViewById(R.id.recyclerView);
        backReceiptPhotoview = backReceiptPhoto.findViewById(R.id.recyclerView);
        ed_beizhu = findViewById(R.id.ed_beizhu);
        UIUtils.setEtFilters(ed_beizhu, 200);
        agree = findViewById(R.id.agree);
        disagree = findViewById(R.id.disagree2);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons refuse an empty remark. The text is not trimmed, so a remark of
                // only spaces still passes.
                if ("".equals(ed_beizhu.getText().toString())) {
                    Utils.showToast(GeAccraditationActivity.this, "请填写备注信息");
                } else {
                    // Approve sends flag 1 and reject sends flag 0. Nothing changes on screen
                    // until the audit reply comes back.
                    commit(1);
                }
            }
        });
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(ed_beizhu.getText().toString())) {
                    Utils.showToast(GeAccraditationActivity.this, "请填写备注信息");
                } else {
                    commit(0);
                }
            }
        });
    }

    /**
     * Sends the record id, the approve/reject flag and the remark text as one form post. The
     * outcome is handled only in the audit branch of OnMessageResponse.
     */
    private void commit(int flag) {
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("flag", flag);
        map.put("comment", ed_beizhu.getText().toString());
        dao.post("/m/oa/shIntention/audit", map);
    }

    String line = "";

    /**
     * The three URL checks are separate ifs, not else-ifs, so each reply is matched against all of
     * them. The first two use endsWith and the audit check uses contains.
     */
    @Override
    public void OnMessageResponse(final String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shIntention/view")) {
            // Copies the server's ids over the intent values so that commit and the details button
            // use the ids of the record actually shown.
            processInstanceId = businessDao.businessInFo.processInstanceId;
            id = businessDao.businessInFo.id;
            // Rendering is put off until the getDictList reply arrives, so setdata never runs
            // straight from the view reply.
            businessDao.getslaetype(2);
        }
        if (url.endsWith("/m/common/dict/getDictList")) {
            // onResume reloads on every return to the screen. Clearing first stops rows from
            // piling up, and it also detaches the reusable photo sections so they can be added
            // again without the error Android throws for a view that already has a parent.
            mainview.removeAllViews();
            setdata();
        }

        if (url.contains("/m/oa/shIntention/audit")) {

            // Tells other listeners to reload before this screen closes, so a list behind it can
            // show the new approval state.
            RefreshBusinessEvent.getInstance().send();
            finish();

        }
    }

    /**
     * Appends rows to mainview in a fixed order: the proxy-detail header, the main fields, then
     * photo and money sections chosen by status and by whether their data fields are non-empty.
     */
    private void setdata() {

        TextView textView = new TextView(this);
        textView.setTextAppearance(this, R.style.businessinfotxthead1);
        textView.setText("代理详情" + line);
        textView.setSingleLine(true);
        textView.setPadding(15, 15, 15, 0);
        mainview.addView(textView);
        // Fourteen index-driven rows, one label per index. Indexes 2 and 3 may add an extra row
        // ahead of their own, so the block shows 15 or 16 rows: the deal type is added before the
        // viewing number, and the old house name before the house name when it is set.
        for (int i = 0; i < 14; i++) {
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this, R.style.businessinfotxt1);
            textView1.setPadding(15, 20, 0, 0);
            if (i == 0) {
                textView1.setText("状态:  " + businessDao.businessInFo.statusLabel);
            } else if (i == 1) {
                textView1.setText("编号:  " + businessDao.businessInFo.sn);
            } else if (i == 2) {
                TextView textView2 = new TextView(this);
                textView2.setTextAppearance(this, R.style.businessinfotxt1);
                textView2.setPadding(15, 20, 0, 0);
                textView2.setText("交易类型:  " + businessDao.businessInFo.dealTypeLabel);
                mainview.addView(textView2);
                textView1.setText("带看编号:  " + businessDao.businessInFo.houseLookSn);
            } else if (i == 3) {
                if (!TextUtils.isEmpty(businessDao.businessInFo.oldHouseName)) {
                    TextView textView2 = new TextView(this);
                    textView2.setTextAppearance(this, R.style.businessinfotxt1);
                    textView2.setPadding(15, 20, 0, 0);
                    textView2.setText("更换前房源:  " + businessDao.businessInFo.oldHouseName);
                    mainview.addView(textView2);
                }
                textView1.setText("房源:  " + businessDao.businessInFo.houseName);
            } else if (i == 4) {
                textView1.setText("客户:  " + businessDao.businessInFo.customerName);
            } else if (i == 5) {
                textView1.setText("手机号:  " + businessDao.businessInFo.customerPhone);
            } else if (i == 6) {
                // documentType "1" shows the passport number and "2" the ID card number. Any other
                // value, including an empty string, falls through to the operating licence number.
                if (businessDao.businessInFo.documentType.equals("1")) {
                    textView1.setText("护照编号:  " + businessDao.businessInFo.passport);
                } else if (businessDao.businessInFo.documentType.equals("2")) {
                    textView1.setText("身份证号:  " + businessDao.businessInFo.idNumber);
                } else {
                    textView1.setText("运营证编号:  " + businessDao.businessInFo.businessLicense);
                }
            } else if (i == 7) {
                textView1.setText("期望价格(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.expPrice)));

            } else if (i == 8) {
                textView1.setText("付款方式:  " + businessDao.businessInFo.payTypeLabel);

            } else if (i == 9) {
                textView1.setText("意向保证金(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.deposit)));

            } else if (i == 10) {
                textView1.setText("税费缴交:  " + businessDao.businessInFo.taxesTypeLabel);

            } else if (i == 11) {
                textView1.setText("期望交易日期:  " + DateUtil.convertDate(businessDao.businessInFo.dealDate, DateUtil.yyyyMMdd));

            } else if (i == 12) {
                // Shows the entrust period as two converted dates joined by "-".
                textView1.setText("委托期限:  " + DateUtil.convertDate(businessDao.businessInFo.beginEntrustDate, DateUtil.yyyyMMdd) + "-" + DateUtil.convertDate(businessDao.businessInFo.endEntrustDate, DateUtil.yyyyMMdd));

            } else if (i == 13) {
                textView1.setText("备注:  " + businessDao.businessInFo.remarks);

            }
            mainview.addView(textView1);
        }
        // Shown only when the contract photo string is non-empty. It holds several photo names
        // joined by "|", and the bar is escaped because split takes a regex. For example
        // "a.jpg|b.jpg" gives a two-image strip.
        if (null != businessDao.businessInFo.contractPhoto && !"".equals(businessDao.businessInFo.contractPhoto)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead1);
            textView2.setText("代理签署(承购(租)合同附件)" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 15);
            mainview.addView(textView2);
            mainview.addView(contractPhotoview);
            // Kept final so the click listener can hand the whole array to the preview, starting
            // at the tapped position.
            final String[] photos = businessDao.businessInFo.contractPhoto.split("\\|");
            final List<String> strings = Arrays.asList(photos);
            contractPhotoadapter = new BusinessImagviewAdapter(this, strings);
            contractPhoto.setAdapter(contractPhotoadapter);
            contractPhotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }
        // The deposit receipt section appears only for these two status values, and only when the
        // record has a receipt id.
        if (status.equals("sh_status_contract_audit_receipt") || status.equals("sh_status_fin_audit_receipt")) {
            if (null != businessDao.businessInFo.receiptId && !"".equals(businessDao.businessInFo.receiptId)) {
                TextView textView2 = new TextView(this);
                textView2.setTextAppearance(this, R.style.businessinfotxthead1);
                textView2.setText("意向金详情" + line);
                textView2.setSingleLine(true);
                textView2.setPadding(15, 15, 15, 15);
                mainview.addView(textView2);
                // Ten indexes make eleven rows. At index 5 the account-name row is added before
                // the card-number row it was built alongside, so the account name appears above
                // the card number.
                for (int i = 0; i < 10; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        textView1.setText("付款人:  " + businessDao.businessInFo.receiptPayer);
                    } else if (i == 1) {
                        textView1.setText("状态:  " + businessDao.businessInFo.receiptStatusLabel);
                    } else
                        if (i == 2) {
                            textView1.setText("付款方式:  " + businessDao.businessInFo.receiptPayMethodLabel);
                        } else if (i == 3) {
                            // With no amount, the label is shown alone and without the currency
                            // unit.
                            if (null != businessDao.businessInFo.receiptPayMoney && !"".equals(businessDao.businessInFo.receiptPayMoney)) {
                                textView1.setText("付款金额(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.receiptPayMoney)));
                            } else {
                                textView1.setText("付款金额:  ");
                            }
                        } else if (i == 4) {
                            textView1.setText("收款银行:  " + businessDao.businessInFo.receiptBeneficiaryBank);
                        } else if (i == 5) {
                            textView1.setText("卡号:  " + businessDao.businessInFo.receiptCard);
                            TextView textView3 = new TextView(this);
                            textView3.setTextAppearance(this, R.style.businessinfotxt1);
                            textView3.setPadding(15, 15, 0, 0);
                            textView3.setText("开户名:  " + businessDao.businessInFo.receiptAccountName);
                            mainview.addView(textView3);
                        } else if (i == 6) {
                            textView1.setText("审核人员:  " + businessDao.businessInFo.receiptApproverName);

                        } else if (i == 7) {
                            textView1.setText("付款日期:  " + DateUtil.convertDate(businessDao.businessInFo.receiptPayDate, DateUtil.yyyyMMdd));

                        } else if (i == 8) {
                            textView1.setText("备注:  " + businessDao.businessInFo.receiptRemarks);

                        } else if (i == 9) {
                            // The last row is only a caption with extra bottom padding. The
                            // receipt image strip added right after it supplies the content.
                            textView1.setText("收款依据:  ");
                            textView1.setPadding(15, 15, 0, 15);
                        }
                    mainview.addView(textView1);
                }
                mainview.addView(receiptPhoto);

                final String[] photos = businessDao.businessInFo.receiptPhoto.split("\\|");
                final List<String> strings = Arrays.asList(photos);
                receiptPhotoadapter = new BusinessImagviewAdapter(this, strings);
                receiptPhotoview.setAdapter(receiptPhotoadapter);
                receiptPhotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }
        }
        // The added-deposit section appears only for this status. Its gate is a non-empty photo
        // string rather than a receipt id.
        if (status.equals("sh_status_fin_audit_add_brokerage")) {
            if (null != businessDao.businessInFo.addReceiptPhoto && !"".equals(businessDao.businessInFo.addReceiptPhoto)) {
                TextView textView2 = new TextView(this);
                textView2.setTextAppearance(this, R.style.businessinfotxthead1);
                textView2.setText("追加意向金" + line);
                textView2.setSingleLine(true);
                textView2.setPadding(15, 15, 15, 15);
                mainview.addView(textView2);
                // Eight rows. Unlike the receipt section, there is no reviewer, remarks or
                // account-name row.
                for (int i = 0; i < 8; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        textView1.setText("付款人:  " + businessDao.businessInFo.addReceiptPayer);
                    } else if (i == 1) {
                        textView1.setText("状态:  " + businessDao.businessInFo.addReceiptStatusLabel);
                    } else if (i == 2) {
                        textView1.setText("付款方式:  " + businessDao.businessInFo.addReceiptPayMethodLabel);
                    } else if (i == 3) {
                        if (null != businessDao.businessInFo.addReceiptPayMoney && !"".equals(businessDao.businessInFo.addReceiptPayMoney)) {
                            textView1.setText("付款金额(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.addReceiptPayMoney)));
                        } else {
                            textView1.setText("付款金额(元):  ");
                        }
                    } else if (i == 4) {
                        textView1.setText("收款银行:  " + businessDao.businessInFo.addReceiptBeneficiaryBank);
                    } else if (i == 5) {
                        textView1.setText("卡号:  " + businessDao.businessInFo.addReceiptCard);

                    } else if (i == 6) {
                        textView1.setText("付款日期:  " + DateUtil.convertDate(businessDao.businessInFo.addReceiptPayDate, DateUtil.yyyyMMdd));

                    } else if (i == 7) {
                        textView1.setText("收款依据:  ");
                        textView1.setPadding(15, 15, 0, 15);
                    }
                    mainview.addView(textView1);
                }
                mainview.addView(addmoney);
                final String[] photos = businessDao.businessInFo.addReceiptPhoto.split("\\|");
                final List<String> strings = Arrays.asList(photos);
                addmoneyadapter = new BusinessImagviewAdapter(this, strings);
                addmoneyview.setAdapter(addmoneyadapter);
                addmoneyadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }
        }
        // Any of these four refund-review statuses shows the refund section, and only when the
        // record has a refund id.
        if (status.equals("sh_status_contract_audit_intention_refund") || status.equals("sh_status_fin_audit_intention_refund") || status.equals("sh_status_area_audit_intention_refund") || status.equals("sh_status_rd_audit_intention_refund")) {
            if (null != businessDao.businessInFo.backReceiptId && !"".equals(businessDao.businessInFo.backReceiptId)) {
                TextView textView2 = new TextView(this);
                textView2.setTextAppearance(this, R.style.businessinfotxthead1);
                textView2.setText("意向金退款单详情" + line);
                textView2.setSingleLine(true);
                textView2.setPadding(15, 15, 15, 15);
                mainview.addView(textView2);
                for (int i = 0; i < 10; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        textView1.setText("本单暂存公司余额:  " + Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.backReceiptCompanyBalance)));
                    } else if (i == 1) {
                        textView1.setText("放款事项:  " + businessDao.businessInFo.backReceiptMatters);
                    } else if (i == 2) {
                        textView1.setText("放款方式:  " + businessDao.businessInFo.backReceiptPayType);
                    } else if (i == 3) {
                        if (null != businessDao.businessInFo.backReceiptPay && !"".equals(businessDao.businessInFo.backReceiptPay)) {
                            textView1.setText("放款金额:  " + Utils.amountFormat.format(Func.toDouble(businessDao.businessInFo.backReceiptPay)));
                        } else {
                            textView1.setText("放款金额:  ");
                        }
                    } else if (i == 4) {
                        textView1.setText("收款银行:  " + businessDao.businessInFo.backReceiptBeneficalBank);
                    } else
                    if (i == 5) {
                        textView1.setText("收款银行开户名:  " + businessDao.businessInFo.backReceiptBankAccount);

                    } else if (i == 6) {
                        textView1.setText("收款人姓名:  " + businessDao.businessInFo.backReceiptAccount);
                    } else if (i == 7) {
                        textView1.setText("收款银行账号:  " + businessDao.businessInFo.backReceiptCard);

                    } else if (i == 8) {
                        textView1.setText("备注:  " + businessDao.businessInFo.backReceiptComment);

                    } else if (i == 9) {
                        textView1.setText("收款依据:  ");
                        textView1.setPadding(15, 15, 0, 15);
                    }
                    mainview.addView(textView1);
                }
                // The strip's images come from backReceiptPhotos, not from backReceiptPhoto, which
                // the last section uses.
                mainview.addView(backmoney);
                final String[] photos = businessDao.businessInFo.backReceiptPhotos.split("\\|");
                final List<String> strings = Arrays.asList(photos);
                backmoneyadapter = new BusinessImagviewAdapter(this, strings);
                backmoneyview.setAdapter(backmoneyadapter);
                backmoneyadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }
        }
        // The refund voucher photos appear only when the status extra is an empty string and the
        // record has a voucher photo string.
        if (status.equals("") && null != businessDao.businessInFo.backReceiptPhoto && !"".equals(businessDao.businessInFo.backReceiptPhoto)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead1);
            textView2.setText("退意向金回执凭证" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 15);
            mainview.addView(textView2);
            mainview.addView(backReceiptPhoto);
            final String[] photos = businessDao.businessInFo.backReceiptPhoto.split("\\|");
            final List<String> strings = Arrays.asList(photos);
            backReceiptPhotoadapter = new BusinessImagviewAdapter(this, strings);
            backReceiptPhotoview.setAdapter(backReceiptPhotoadapter);
            backReceiptPhotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }
    }

    /**
     * Opens an image preview at the tapped position within that section's photo array. Any button
     * reported by the preview closes it.
     */
    private void showview(final String[] photos, int position) {
        final ImagePreviewView preview = new ImagePreviewView(this, false);
        preview.setData(photos, position);
        preview.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
            @Override
            public void onclick(int flag) {
                preview.dismiss();
            }
        });
        preview.show();
    }

    /**
     * Runs on first display and on every return, for example after the details screen, so the
     * record is fetched again each time and the rows are rebuilt once the dictionary reply
     * arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The first argument is always an empty string, and the record is requested by
        // processInstanceId alone.
        businessDao.getbusinessinfo("", processInstanceId);
    }

}
