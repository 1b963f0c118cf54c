/*
 * Shows the details of one approval item in a deposit or deal-report workflow, and lets the user
 * approve or reject it with a required remark. onCreate builds the fixed views and two DAOs, and
 * both DAOs report back to OnMessageResponse. onResume asks businessDao for the details by
 * processInstanceId. When the details response arrives, OnMessageResponse decides whether the item
 * is a deposit record or a deal report, refreshes id and status, and calls setdata. setdata
 * rebuilds mainview from status-dependent sections and ends with setshDealReport. The approve and
 * reject buttons call commit, which posts to one of two audit endpoints; the audit response sends
 * a refresh event and closes the screen.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.BusinessImagviewAdapter;
import com.cyleto.erp.bean.BackEarnest;
import com.cyleto.erp.bean.BackIntention;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*定金审批*/
public class GeAccraditationEarnestActivity extends BaseActivity implements BusinessResponse {


    /**
     * Dashed separator appended to every section heading. onCreate fills it with 50 copies of "-
     * ", and the headings are set single-line so the dashes stay on one row after the title.
     */
    String line = "";
    private TextView titlel;
    /**
     * Holds mainview. Its height is shrunk in setshDealReport when the content is shorter than the
     * space the layout gives it.
     */
    private ScrollView scrollView;
    //主view
    private LinearLayout mainview;
    //出售合同
    private View chushouhetongview;
    private RecyclerView chushouhetongphotoview;
    //成交合同
    private View dealview;
    //返回按钮
    private ImageView back;
    //地区
    private View area;
    private LinearLayout right, left;
    /**
     * Process instance key taken from the launching intent. It is used to fetch the details in
     * onResume, to open the full detail screen, and it is sent as procInsId when auditing.
     */
    private  String processInstanceId;

    /**
     * Posts the deposit audit. Its responses come back through OnMessageResponse because this
     * activity registers itself as its listener.
     */
    private Dao dao;
    /**
     * Fetches the approval details and holds the parsed records (earnes, earnesPay,
     * earnesSaleErInfo, backEarnest, backIntention, shDealReport) that setdata reads. It also
     * posts the deal-report audit.
     */
    private BusinessDao businessDao;
    /**
     * Starts as the intent's "id" extra and is replaced when the details arrive. It is sent as the
     * top-level "id" in commit.
     */
    private String id;
    /**
     * Selects which sections setdata draws. It is overwritten from the details response, where it
     * falls back to "" so that setdata's equals calls never see null.
     */
    private String status;
    /**
     * Remark box. Both buttons refuse to submit while it is empty, and its text becomes the audit
     * comment.
     */
    private EditText ed_beizhu;
    private TextView agree, disagree;
    //定金付款单附件
    View earnesview;
    private RecyclerView earnesphotoview;
    /**
     * Each attachment section keeps its own inflated container, RecyclerView and adapter. The
     * container is inflated once, while the adapter is rebuilt on every setdata run from the
     * current photo list.
     */
    private BusinessImagviewAdapter earnesphotoadapter;

    //代理人信息
    View earnesdailiview;
    private RecyclerView earnesdailiphotoview;
    private BusinessImagviewAdapter earnesdailiphotoadapter;

    //成交合同附件
    private RecyclerView dealphotoview;
    private BusinessImagviewAdapter dealphotoviewadapter;

    //买家展示
    private View maijiaview;
    private RecyclerView maijiaphotoview;
    private BusinessImagviewAdapter maijiaphotoviewadapter;

    private TextView right_tv;

    //出售意向
    View earnessaleview;
    private RecyclerView earnessalephotoview;
    private BusinessImagviewAdapter earnessalephotoadapter;

    //承购（租）合同
    private View chenggoudailiview;
    private RecyclerView chenggoudailiphotoview;
    private BusinessImagviewAdapter chenggoudailiphotoviewadapter;

    //定金退回收款单
    private RecyclerView backearnestphotoview;
    private BusinessImagviewAdapter backearnestphotoadapter;
    /**
     * Like the other section containers, this view is inflated once and re-added on each rebuild.
     * This works only because setdata first calls removeAllViews, which detaches it from mainview.
     */
    private View backearnestview;

    //意向金退款收款单详情
    private RecyclerView backIntentionphotoview;
    private BusinessImagviewAdapter backIntentionphotoviewadapter;
    private View backIntentionview;

    //  对业主的服务费缴费申请单
    private RecyclerView yezhuphotoview;
    private BusinessImagviewAdapter yezhuphotoviewadapter;
    private View yezhuview;

    //  购房定金收据
    private RecyclerView dingjinshoujuphotoview;
    private BusinessImagviewAdapter dingjinshoujuphotoviewadapter;
    private View dingjinshoujuview;

    //  终止合同附件
    private RecyclerView dismissphotoview;
    private BusinessImagviewAdapter dismissphotoviewadapter;
    private View dismissview;

    /**
     * True when the details contain a deposit record. It chooses the audit endpoint in commit, the
     * target of the "view details" button, and whether setshDealReport draws its refund sections.
     * It stays true until the details arrive.
     */
    private boolean isEnrnest = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only wires views and listeners here. The data is loaded in onResume, which runs after
        // this and on every return to the screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geaccraditationactivity);
        // Builds the 100-character separator once per activity instance; a new instance starts
        // from an empty line.
        for (int i = 0; i < 50; i++) {
            line = line + "- ";
        }
        // Both extras are provisional until OnMessageResponse overwrites them from the server's
        // details.
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        // The DAOs are always null on a fresh instance, so both are created and this activity is
        // registered as the response listener of each.
        if (businessDao == null) {
            businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
        }
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        mainview = (LinearLayout) findViewById(R.id.mainview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlel = (TextView) findViewById(R.id.title);
        titlel.setText("审批详情");
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Each attachment section inflates its own copy of businessimgview, so that every section
        // has a separate RecyclerView. A null root leaves the view unattached until setdata adds
        // it to mainview.
        earnesview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        earnesphotoview = (RecyclerView) earnesview.findViewById(R.id.recyclerView);

        earnesdailiview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        earnesdailiphotoview = (RecyclerView) earnesdailiview.findViewById(R.id.recyclerView);


        earnessaleview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        earnessalephotoview = (RecyclerView) earnessaleview.findViewById(R.id.recyclerView);

        backearnestview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        backearnestphotoview = (RecyclerView) backearnestview.findViewById(R.id.recyclerView);

        chenggoudailiview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        chenggoudailiphotoview = (RecyclerView) chenggoudailiview.findViewById(R.id.recyclerView);

        dealview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        dealphotoview = (RecyclerView) dealview.findViewById(R.id.recyclerView);

        dismissview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        dismissphotoview = (RecyclerView) dismissview.findViewById(R.id.recyclerView);

        dingjinshoujuview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        dingjinshoujuphotoview = (RecyclerView) dingjinshoujuview.findViewById(R.id.recyclerView);


        chushouhetongview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        chushouhetongphotoview = (RecyclerView) chushouhetongview.findViewById(R.id.recyclerView);

        backIntentionview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        backIntentionphotoview = (RecyclerView) backIntentionview.findViewById(R.id.recyclerView);

        yezhuview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        yezhuphotoview = (RecyclerView) yezhuview.findViewById(R.id.recyclerView);

        maijiaview = LayoutInflater.from(this).inflate(R.layout.businessimgview,
                null);
        maijiaphotoview = (RecyclerView) maijiaview.findViewById(R.id.recyclerView);


        // The area layout is inflated and its two child containers are looked up, but the area
        // view is never added to mainview.
        area = LayoutInflater.from(this).inflate(R.layout.arealayout,
                null);
        right = (LinearLayout) area.findViewById(R.id.right);
        left = (LinearLayout) area.findViewById(R.id.left);
        // Title-bar action that opens the full record. It reads isEnrnest when clicked, so it
        // follows whatever the latest details response decided.
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setVisibility(View.VISIBLE);
        processInstanceId = getIntent().getStringExtra("processInstanceId");
        right_tv.setText("查看详情");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A deposit item opens ShEarnestDetailActivity with processInstanceId; otherwise
                // UIHelper.showDealInfo opens the deal view with an empty first argument.
                if (isEnrnest) {
                    Intent intent = new Intent(GeAccraditationEarnestActivity.this, ShEarnestDetailActivity.class);
                    intent.putExtra("processInstanceId", processInstanceId);
                    startActivity(intent);
                } else {
                    UIHelper.showDealInfo(GeAccraditationEarnestActivity.this,"",processInstanceId);
                }
            }
        });
        ed_beizhu = (EditText) findViewById(R.id.ed_beizhu);
        // Applies the remark's input filter with the value 200.
        UIUtils.setEtFilters(ed_beizhu, 200);
        agree = (TextView) findViewById(R.id.agree);
        disagree = (TextView) findViewById(R.id.disagree2);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty remark is rejected. A remark of spaces passes and is
                // submitted as typed.
                if ("".equals(ed_beizhu.getText().toString())) {
                    Utils.showToast(GeAccraditationEarnestActivity.this, "请填写备注");
                } else {
                    // "1" is the approve flag sent in act.flag.
                    commit("1");
                }
            }
        });
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(ed_beizhu.getText().toString())) {
                    Utils.showToast(GeAccraditationEarnestActivity.this, "请填写备注");
                } else {
                    // "0" is the reject flag. Apart from this flag the request is the same as
                    // approving.
                    commit("0");
                }
            }
        });
        disagree = (TextView) findViewById(R.id.disagree2);
    }

    /**
     * Builds the audit request. The payload is {"id": id, "act": {"flag", "comment", "taskId",
     * "procInsId"}}; for example, approving with remark "ok" sends act.flag "1" and act.comment
     * "ok". taskId is read from the intent at submit time rather than stored in a field.
     */
    private void commit(String flag) {

        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, String> actMap = new HashMap<>();
        map.put("id", id);
        actMap.put("flag", flag);
        actMap.put("comment", ed_beizhu.getText().toString());
        actMap.put("taskId", getIntent().getStringExtra("taskId"));
        actMap.put("procInsId", processInstanceId);
        map.put("act", actMap);
        // The deposit audit passes the map object to dao.post. The deal-report audit serializes
        // the same map to a JSON string with GsonUtil before passing it to businessDao.post.
        if (isEnrnest) {
            dao.post("/m/oa/shEarnest/audit", map);
        } else {
            businessDao.post("/m/oa/shDealReport/auditThird",GsonUtil.toGsonString(map));
        }
    }


    /**
     * Both DAOs deliver here, so the URL decides the branch. A details response and an audit
     * response never match the same check.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        //获取定筹详情
        if (url.endsWith("/m/oa/shEarnest/details")) {
            // The item counts as a deposit exactly when businessDao parsed earnesSaleErInfo;
            // otherwise the deal-report path is used.
            isEnrnest = businessDao.earnesSaleErInfo != null;
            // Fallback chain: deposit id if present, else deal report id, else "". The same chain
            // gives status, so status is non-null before setdata runs.
            id = businessDao.earnesSaleErInfo != null ? businessDao.earnesSaleErInfo.id : businessDao.shDealReport != null ? businessDao.shDealReport.id : "";
            status = businessDao.earnesSaleErInfo != null ? businessDao.earnesSaleErInfo.status : businessDao.shDealReport != null ? businessDao.shDealReport.status : "";
            setdata();
        }

        // Any response on the deposit audit URL refreshes and closes the screen. The deal-report
        // audit closes the screen only when the response has succeed equal to "1"; with any other
        // value the screen stays open.
        if (url.contains("/m/oa/shEarnest/audit")) {
            RefreshBusinessEvent.getInstance().send();
            finish();
        } else  if (url.contains("/m/oa/shDealReport/auditThird") &&
                "1".equals(jo.optString("succeed"))) {
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }
    }

    /**
     * Rebuilds the whole page. removeAllViews comes first so that repeated loads from onResume do
     * not stack duplicate sections, and so that the reused section containers can be added again.
     * Sections are appended in a fixed order, and each one appears only when its status test and
     * data test both pass.
     */
    private void setdata() {
        mainview.removeAllViews();
        // The dissolution-audit status shows the buyer or tenant record from earnes, its purchase
        // contract photos, and the intention-money payment.
        if (status.equals("sh_status_contract_audit_dissolution")) {
            if (businessDao.earnes != null) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                // dealType "1" gives the buyer heading; any other value gives the tenant heading.
                textView.setText(("1".equals(businessDao.earnes.dealType) ? "买方详情" : "租方信息") + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                // There are 13 indexed rows. At i == 2 an extra deal-type row is inserted before
                // the property row, and i == 9 is skipped when dealType is not "1". A sale
                // therefore shows 14 rows and a rental shows 13.
                for (int i = 0; i < 13; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 20, 0, 0);

                    if (i == 0) {
                        textView1.setText("意向代理编号:  " + businessDao.earnes.sn);
                    } else if (i == 1) {
                        textView1.setText("带看编号:  " + businessDao.earnes.hoselooksn);
                    } else if (i == 2) {

                        TextView textView2 = new TextView(this);
                        textView2.setTextAppearance(this, R.style.businessinfotxt1);
                        textView2.setPadding(15, 20, 0, 0);
                        textView2.setText("交易类型:  " + businessDao.earnes.dealTypeLabel);
                        mainview.addView(textView2);
                        textView1.setText("房源:  " + businessDao.earnes.houseName);

                    } else if (i == 3) {
                        textView1.setText("客户:  " + businessDao.earnes.customerName);
                    } else if (i == 4) {
                        textView1.setText("手机号:  " + businessDao.earnes.customerPhone);
                    } else if (i == 5) {
                        String leixing = "";
                        String number = "";
                        // documentType "1" shows the passport number and "2" shows the ID number.
                        // Any other value, including null, falls back to the business licence.
                        if ("1".equals(businessDao.earnes.documentType)) {
                            leixing = "护照编号:  ";
                            number = businessDao.earnes.passport;
                        } else if ("2".equals(businessDao.earnes.documentType)) {
                            leixing = "身份证号:  ";
                            number = businessDao.earnes.idNumber;
                        } else {
                            leixing = "营业执照:  ";
                            number = businessDao.earnes.businessLicense;
                        }
                        textView1.setText(leixing + number);

                    } else if (i == 6) {
                        textView1.setText("期望价格(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.earnes.expPrice)));
                    } else if (i == 7) {
                        textView1.setText("付款方式:  " + businessDao.earnes.payTypeLabel);
                    } else if (i == 8) {
                        textView1.setText("意向保证金(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.earnes.deposit)));
                    } else if (i == 9) {
                        if (!"1".equals(businessDao.earnes.dealType)) {
                            // Skipping with continue leaves textView1 unadded, so the tax row
                            // disappears for non-sale deals.
                            continue;
                        }
                        textView1.setText("税费缴交:  " + businessDao.earnes.taxesType);
                    } else if (i == 10) {
                        // Server dates are reformatted with DateUtil.convertDate using the
                        // yyyyMMdd pattern.
                        textView1.setText("期望交易日期:  " + DateUtil.convertDate(businessDao.earnes.dealDate, DateUtil.yyyyMMdd));
                    } else if (i == 11) {
                        textView1.setText("委托期限:  " + DateUtil.convertDate(businessDao.earnes.beginEntrustDate, DateUtil.yyyyMMdd)+
                                "-"+DateUtil.convertDate(businessDao.earnes.endEntrustDate, DateUtil.yyyyMMdd));
                    } else if (i == 12) {
                        textView1.setText("备注:  " + businessDao.earnes.remarks);
                    }

                    mainview.addView(textView1);
                }
            }
            // Attachments arrive as one pipe-separated string. split takes a regex, so the pipe is
            // escaped, and empty segments are dropped before the adapter sees them. For example,
            // "a.jpg||b.jpg" splits into ["a.jpg", "", "b.jpg"] and the adapter gets ["a.jpg",
            // "b.jpg"].
            if (businessDao.earnes != null && businessDao.earnes.contractPhoto != null && !"".equals(businessDao.earnes.contractPhoto)) {
                //承购（租）合同附件
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("承购（租）合同附件" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                mainview.addView(chenggoudailiview);
                String[] photos = businessDao.earnes.contractPhoto.split("\\|");

                List<String> trueNames = new ArrayList();
                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {

                        trueNames.add(photos[i]);
                    }
                }
                chenggoudailiphotoviewadapter = new BusinessImagviewAdapter(this, trueNames);
                chenggoudailiphotoview.setAdapter(chenggoudailiphotoviewadapter);
                chenggoudailiphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Tapping a thumbnail opens the full-screen preview at the tapped
                        // position.
                        showview(photos, position);
                    }
                });
            }
            // The intention-money section appears only when that record has a non-empty payDate.
            if (businessDao.earnesDaiLiInFo != null && businessDao.earnesDaiLiInFo.payDate != null && !"".equals(businessDao.earnesDaiLiInFo.payDate)) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("意向金详情" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                // There are ten rows. The last is the attachment label, given bottom padding so
                // the image strip below it has space.
                for (int i = 0; i < 10; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        textView1.setText("付款人:  " + businessDao.earnesDaiLiInFo.payer);
                    } else if (i == 1) {
                        textView1.setText("状态:  " + businessDao.earnesDaiLiInFo.statusLabel);
                    } else if (i == 2) {
                        textView1.setText("付款方式:  " + businessDao.earnesDaiLiInFo.payMethodLabel);
                    } else if (i == 3) {
                        textView1.setText("付款金额:  " + Utils.amountFormat.format(Func.toDouble(businessDao.earnesDaiLiInFo.payMoney)));
                    } else if (i == 4) {
                        textView1.setText("开户银行名称:  " + businessDao.earnesDaiLiInFo.beneficiaryBank);
                    } else if (i == 5) {
                        textView1.setText("卡号:  " + businessDao.earnesDaiLiInFo.card);
                    } else if (i == 6) {
                        textView1.setText("开户名:  " + businessDao.earnesDaiLiInFo.accountName);
                    } else if (i == 7) {
                        textView1.setText("付款日期:  " + DateUtil.convertDate(businessDao.earnesDaiLiInFo.payDate, DateUtil.yyyyMMdd));
                    } else if (i == 8) {
                        // The approver row is a label with no value appended.
                        textView1.setText("审批人员:  ");
                    } else if (i == 9) {
                        textView1.setText("附件:  ");
                        textView1.setPadding(15, 15, 0, 15);
                    }
                    mainview.addView(textView1);
                }
                // The strip is added after the text rows, so the photos appear under the
                // attachment label.
                mainview.addView(earnesdailiview);
                String[] photos2 = businessDao.earnesDaiLiInFo.photo.split("\\|");
                List<String> trueNames2 = new ArrayList();
                for (int i = 0; i < photos2.length; i++) {
                    if (!photos2[i].equals("")) {
                        trueNames2.add(photos2[i]);
                    }
                }
                earnesdailiphotoadapter = new BusinessImagviewAdapter(this, trueNames2);
                earnesdailiphotoview.setAdapter(earnesdailiphotoadapter);
                earnesdailiphotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos2, position);
                    }
                });
            }

        }
        // Payment-order and owner-intent sections are shown for these deposit and
        // intention-money-refund audit stages.
        if (
                status.equals("sh_status_fin_audit_intention_money_refund")
                        || status.equals("sh_status_contract_audit_intention_money_refund")
                        || status.equals("sh_status_area_audit_intention_money_refund")
                        || status.equals("sh_status_leader_audit_earnest")
                        || status.equals("sh_status_area_audit_earnest")
                        || status.equals("sh_status_contract_audit_earnest")
                        || status.equals("sh_status_rd_audit_earnest")
                        || status.equals("sh_status_fin_audit_earnest")
                        || status.equals("sh_status_leader_audit_intention__money_refund")
                        || status.equals("sh_status_area_audit_intention_money_refund")) {
            // The payment order is drawn only when earnesPay has a non-empty business field.
            if (businessDao.earnesPay != null && businessDao.earnesPay.business != null && !"".equals(businessDao.earnesPay.business)) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("定金付款单详情" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                for (int i = 0; i < 10; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        // Payment-order amounts and times use the TvUtils helpers instead of
                        // amountFormat and DateUtil.
                        textView1.setText("放款金额:  " + TvUtils.numberStrHandle(businessDao.earnesPay.pay, true));
                    } else if (i == 1) {
                        textView1.setText("放款事项:  " + businessDao.earnesPay.matters);
                    } else if (i == 2) {
                        textView1.setText("本单暂时存公司余额(元):  " + TvUtils.numberStrHandle(businessDao.earnesPay.companyBalance, true));
                    } else if (i == 3) {
                        textView1.setText("放款时间:  " + TvUtils.TimeStrHandle(businessDao.earnesPay.payDate, false));
                    } else if (i == 4) {
                        textView1.setText("放款方式:  " + businessDao.earnesPay.payTypeLabel);
                    } else if (i == 5) {
                        textView1.setText("收款人姓名:  " + businessDao.earnesPay.account);
                    } else if (i == 6) {
                        textView1.setText("开户银行名称:  " + businessDao.earnesPay.beneficalBank);
                    } else if (i == 7) {
                        textView1.setText("收款银行账号:  " + businessDao.earnesPay.card);
                    } else if (i == 8) {
                        textView1.setText("备注:  " + businessDao.earnesPay.comment);
                    } else if (i == 9) {
                        textView1.setText("附件:  ");
                        textView1.setPadding(15, 15, 0, 15);
                    }
                    mainview.addView(textView1);
                }
                mainview.addView(earnesview);
                final String[] photos = businessDao.earnesPay.photo.split("\\|");
                List<String> trueNames = new ArrayList();
                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {
                        trueNames.add(photos[i]);
                    }
                }
                earnesphotoadapter = new BusinessImagviewAdapter(this, trueNames);
                earnesphotoview.setAdapter(earnesphotoadapter);
                earnesphotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });

            }
            // The owner-intent block appears only when earnesSaleErInfo has a non-empty dealDate.
            if (businessDao.earnesSaleErInfo != null && businessDao.earnesSaleErInfo.dealDate != null && !"".equals(businessDao.earnesSaleErInfo.dealDate)) {
                //业主意愿
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("业主意愿" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                // There are 11 indexed rows. A deal-type row is inserted before status at i == 1
                // and a document-type row before the document number at i == 4, and i == 8 is
                // skipped unless dealType is "1". A sale shows 13 rows and a rental shows 12.
                for (int i = 0; i < 11; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        textView1.setText("定金代理编号:  " + businessDao.earnesSaleErInfo.sn);
                    } else if (i == 1) {
                        TextView textView2 = new TextView(this);
                        textView2.setTextAppearance(this, R.style.businessinfotxt1);
                        textView2.setPadding(15, 15, 0, 0);
                        textView2.setText("交易类型:  " + businessDao.earnesSaleErInfo.dealTypeLabel);
                        mainview.addView(textView2);
                        textView1.setText("状态:  " + businessDao.earnesSaleErInfo.statusLabel);
                    } else if (i == 2) {
                        textView1.setText("业主:  " + businessDao.earnesSaleErInfo.customerName);
                    } else if (i == 3) {
                        textView1.setText("联系电话:  " + businessDao.earnesSaleErInfo.customerPhone);
                    } else if (i == 4) {
                        String leixing = "";
                        String number = "";
                        if ("1".equals(businessDao.earnesSaleErInfo.documentType)) {
                            leixing = "护照编号:  ";
                            number = businessDao.earnesSaleErInfo.passport;
                        } else if ("2".equals(businessDao.earnesSaleErInfo.documentType)) {
                            leixing = "身份证号:  ";
                            number = businessDao.earnesSaleErInfo.idNumber;
                        } else {
                            leixing = "营业执照:  ";
                            number = businessDao.earnesSaleErInfo.businessLicense;
                        }
                        TextView textView2 = new TextView(this);
                        textView2.setTextAppearance(this, R.style.businessinfotxt1);
                        textView2.setPadding(15, 15, 0, 0);
                        textView2.setText("证件类型:  " + businessDao.earnesSaleErInfo.documentTypeLabel);
                        mainview.addView(textView2);
                        textView1.setText(leixing + number);
                    } else if (i == 5) {
                        // dealType "2" labels the price as monthly rent; any other value labels it
                        // as the sale price.
                        if ("2".equals(businessDao.earnesSaleErInfo.dealType)) {
                            textView1.setText("月租金额(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.earnesSaleErInfo.expPrice)));
                        } else {
                            textView1.setText("出售价格(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.earnesSaleErInfo.expPrice)));
                        }
                    } else if (i == 6) {
                        textView1.setText("收取定金(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.earnesSaleErInfo.earnest)));
                    } else if (i == 7) {
                        textView1.setText("收款方式:  " + businessDao.earnesSaleErInfo.reTypeLabel);
                    } else if (i == 8) {
                        if (!"1".equals(businessDao.earnesSaleErInfo.dealType)) {
                            continue;
                        }
                        textView1.setText("税费缴费:  " + businessDao.earnesSaleErInfo.taxesTypeLabel);
                    } else if (i == 9) {
                        textView1.setText("期望交易日期:  " + DateUtil.convertDate(businessDao.earnesSaleErInfo.dealDate, DateUtil.yyyyMMdd));
                    } else if (i == 10) {
                        textView1.setText("委托期限:  " + DateUtil.convertDate(businessDao.earnesSaleErInfo.beginEntrustDate, DateUtil.yyyyMMdd) + "-" + DateUtil.convertDate(businessDao.earnesSaleErInfo.endEntrustDate, DateUtil.yyyyMMdd));
                    }
                    mainview.addView(textView1);
                }
                //出售（出租）合同
                new RecyclerViewShowImgHolder(this, mainview)
                        .setTextColor(Color.WHITE)
                        .setTitlePadding(15, 15, 0, 10)
                        .showImage("2".equals(businessDao.earnesSaleErInfo.dealType) ? "出租合同:" : "出售合同:", businessDao.earnesSaleErInfo.conPhoto);

                //房产证
                new RecyclerViewShowImgHolder(this, mainview)
                        .setTextColor(Color.WHITE)
                        .setTitlePadding(15, 15, 0, 10)
                        .showImage("房产证:", businessDao.earnesSaleErInfo.housePapersPhoto);

                //客户身份证
                new RecyclerViewShowImgHolder(this, mainview)
                        .setTextColor(Color.WHITE)
                        .setTitlePadding(15, 15, 0, 10)
                        .showImage("客户身份证:", businessDao.earnesSaleErInfo.customerIdentityPhoto);

                //业主身份证
                new RecyclerViewShowImgHolder(this, mainview)
                        .setTextColor(Color.WHITE)
                        .setTitlePadding(15, 15, 0, 10)
                        .showImage("业主身份证:", businessDao.earnesSaleErInfo.sellerIdentityPhoto);

                // The property-record proof images are added only for dealType "1", so rentals do
                // not show them.
                if ("1".equals(businessDao.earnesSaleErInfo.dealType)) {
                    //查档证明 出租时隐藏
                    new RecyclerViewShowImgHolder(this, mainview)
                            .setTextColor(Color.WHITE)
                            .setTitlePadding(15, 15, 0, 10)
                            .showImage("查档证明:", businessDao.earnesSaleErInfo.houseCheckingPhoto);
                }

            }

        }

        // Only an empty status string reaches this deal-contract block.
        if (status.equals("")) {
            if (businessDao.earnesSaleErInfo != null && businessDao.earnesSaleErInfo.dealContractPhoto != null && !"".equals(businessDao.earnesSaleErInfo.dealContractPhoto)) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("成交合同附件" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 0, 0);
                mainview.addView(textView);
                mainview.addView(dealview);
                final String[] photos = businessDao.earnesSaleErInfo.dealContractPhoto.split("\\|");
                List<String> trueNames = new ArrayList();
                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {
                        trueNames.add(photos[i]);
                    }
                }
                dealphotoviewadapter = new BusinessImagviewAdapter(this, trueNames);
                dealphotoview.setAdapter(dealphotoviewadapter);
                dealphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }
        }

        //终止合同附件
        if (businessDao.earnesSaleErInfo != null && businessDao.earnesSaleErInfo.dissolutionContractPhoto != null && !"".equals(businessDao.earnesSaleErInfo.dissolutionContractPhoto)) {
            // The termination-contract block has no status test. It appears whenever
            // earnesSaleErInfo carries non-empty dissolution photos, whatever the stage.
            TextView textView = new TextView(this);
            textView.setTextAppearance(this, R.style.businessinfotxthead1);
            textView.setText("解约合同" + line);
            textView.setSingleLine(true);
            textView.setPadding(15, 15, 15, 0);
            mainview.addView(textView);
            mainview.addView(dismissview);
            final String[] photos = businessDao.earnesSaleErInfo.dissolutionContractPhoto.split("\\|");
            List<String> trueNames = new ArrayList();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    trueNames.add(photos[i]);
                }
            }
            dismissphotoviewadapter = new BusinessImagviewAdapter(this, trueNames);
            dismissphotoview.setAdapter(dismissphotoviewadapter);
            dismissphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }
        //定金退回收款单(收款)

        if (
                status.equals("sh_status_fin_audit_intention_money_refund")
                        || status.equals("sh_status_contract_audit_intention_money_refund")
                        || status.equals("sh_status_contract_audit_intention_money_refund")
                        || status.equals("sh_status_area_audit_intention_money_refund")
                        || status.equals("sh_status_contract_audit_earnest_refund")
                        || status.equals("sh_status_fin_audit_earnest_refund")
                        || status.equals("sh_status_leader_audit_intention__money_refund")
                ) {
            // The deposit-refund receipt is drawn only when backEarnest has a non-empty status.
            if (businessDao.backEarnest != null && businessDao.backEarnest.status != null && !"".equals(businessDao.backEarnest.status)) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("定金退回收款单" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                // There are nine rows, ending with the receipt-basis label that sits above the
                // photo strip.
                for (int i = 0; i < 9; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        textView1.setText("付款人:  " + businessDao.backEarnest.payer);
                    } else if (i == 1) {
                        textView1.setText("状态:  " + businessDao.backEarnest.statusLabel);
                    } else if (i == 2) {
                        textView1.setText("付款方式:  " + businessDao.backEarnest.payMethodLabel);
                    } else if (i == 3) {
                        textView1.setText("付款金额(元):  " + Utils.amountFormat.format(Func.toDouble(businessDao.backEarnest.payMoney)));
                    } else if (i == 4) {
                        textView1.setText("收款银行:  " + businessDao.backEarnest.beneficiaryBank);
                    } else if (i == 5) {
                        textView1.setText("卡号:  " + businessDao.backEarnest.card);
                    } else if (i == 6) {
                        textView1.setText("开户名:  " + businessDao.backEarnest.accountName);
                    } else if (i == 7) {
                        textView1.setText("付款日期:  " + TvUtils.TimeStrHandle(businessDao.backEarnest.payDate, false));
                    } else if (i == 8) {
                        textView1.setText("收款依据:  ");
                        textView1.setPadding(15, 15, 0, 15);
                    }
                    mainview.addView(textView1);
                }
                mainview.addView(backearnestview);
                String[] photos = businessDao.backEarnest.photo.split("\\|");
                List<String> trueNames = new ArrayList();

                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {

                        trueNames.add(photos[i]);
                    }
                }
                backearnestphotoadapter = new BusinessImagviewAdapter(this, trueNames);
                backearnestphotoview.setAdapter(backearnestphotoadapter);
                backearnestphotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }

        }

        //意向金退款单详情
        if (
                status.equals("sh_status_fin_audit_intention_money_refund") ||
                        status.equals("sh_status_fin_audit_intention_money_refund")
                        || status.equals("sh_status_contract_audit_intention_money_refund")
                        || status.equals("sh_status_leader_audit_intention__money_refund")
                        || status.equals("sh_status_area_audit_intention_money_refund")
                        || status.equals("sh_status_contract_audit_intention_money_refund")
                        || status.equals("sh_status_fin_audit_intention_money_refund")
                ) {
            // The intention-refund section requires non-empty photos, because the photo string is
            // split right after the text rows.
            if (businessDao.backIntention != null && businessDao.backIntention.photo != null && !"".equals(businessDao.backIntention.photo)) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("意向金退款单详情" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                // There are eleven rows, ending with the attachment label and its bottom padding.
                for (int i = 0; i < 11; i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt1);
                    textView1.setPadding(15, 15, 0, 0);
                    if (i == 0) {
                        textView1.setText("本单暂存公司余额:  " + Utils.amountFormat.format(Func.toDouble(businessDao.backIntention.companyBalance)));
                    } else if (i == 1) {
                        textView1.setText("放款事项:  " + businessDao.backIntention.matters);
                    } else if (i == 2) {
                        textView1.setText("放款金额:  " + Utils.amountFormat.format(Func.toDouble(businessDao.backIntention.pay)));
                    } else if (i == 3) {
                        textView1.setText("放款时间:  " + DateUtil.convertDate(businessDao.backIntention.payDate, DateUtil.yyyyMMdd));
                    } else if (i == 4) {
                        textView1.setText("放款方式:  " + businessDao.backIntention.payType);
                    } else if (i == 5) {
                        textView1.setText("收款人姓名:  " + businessDao.backIntention.account);
                    } else if (i == 6) {
                        textView1.setText("收款人银行开户名:  " + businessDao.backIntention.bankAccount);
                    } else if (i == 7) {
                        textView1.setText("收款银行:  " + businessDao.backIntention.beneficalBank);
                    } else if (i == 8) {
                        textView1.setText("收款银行账号:  " + businessDao.backIntention.card);
                    } else if (i == 9) {
                        textView1.setText("备注:  " + businessDao.backIntention.comment);
                    } else if (i == 10) {
                        textView1.setText("附件:  ");
                        textView1.setPadding(15, 15, 0, 15);
                    }
                    mainview.addView(textView1);
                }
                mainview.addView(backIntentionview);
                String[] photos = businessDao.backIntention.photo.split("\\|");
                List<String> trueNames = new ArrayList();
                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {
                        trueNames.add(photos[i]);
                    }
                }

                backIntentionphotoviewadapter = new BusinessImagviewAdapter(this, trueNames);
                backIntentionphotoview.setAdapter(backIntentionphotoviewadapter);
                backIntentionphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }

        }

        // Deal-report content is always appended after the deposit sections, and it is also what
        // sets up the scroll-height adjustment.
        setshDealReport();
    }


    /**
     * Draws the deal-report parts and does nothing when shDealReport is null. Its refund sections
     * require isEnrnest to be false, so they never duplicate the deposit-path refund sections
     * drawn in setdata. Rows go through createAndAddTextView, which shows "-" for missing values.
     */
    private void setshDealReport() {
        if (businessDao.shDealReport != null) {

            // Termination-contract photos are shown through RecyclerViewShowImgHolder, which adds
            // its own title and images to mainview.
            if (!TextUtils.isEmpty(businessDao.shDealReport.dissolutionContractPhoto)) {
                new RecyclerViewShowImgHolder(this, mainview)
                        .setTextColor(Color.WHITE)
                        .setTitlePadding(15, 15, 0, 10)
                        .showImage("解约合同:", businessDao.shDealReport.dissolutionContractPhoto);
            }

            //定金退回收款单
            BackEarnest backEarnest = businessDao.shDealReport.backEarnest;
            // The refund receipt nested in the deal report is shown only on the deal-report path.
            if (backEarnest != null && !isEnrnest) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("定金退回收款单" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                //收款依据
                new RecyclerViewShowImgHolder(this, mainview)
                        .setTextColor(Color.WHITE)
                        .setTitlePadding(15, 15, 0, 10)
                        .showImage("收款依据:", backEarnest.photo);
                //收款银行
                createAndAddTextView("收款银行：", backEarnest.beneficiaryBank);
                //卡号
                createAndAddTextView("卡号：", backEarnest.card);
                //开户名
                createAndAddTextView("开户名：", backEarnest.accountName);
                //付款金额
                createAndAddTextView("付款金额：", backEarnest.payMoney);
                //付款方式
                createAndAddTextView("付款方式：", backEarnest.payMethodLabel);
                //付款日期
                createAndAddTextView("付款日期：", TvUtils.TimeStrHandle(backEarnest.payDate, false));
                //付款人
                createAndAddTextView("付款人：", backEarnest.payer);
            }

            //意向金退款单详情
            BackIntention backIntention = businessDao.shDealReport.backIntention;
            // The intention refund nested in the deal report follows the same rule: it is shown
            // only when the item is not a deposit.
            if (backIntention != null && !isEnrnest) {
                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.businessinfotxthead1);
                textView.setText("意向金退款单详情" + line);
                textView.setSingleLine(true);
                textView.setPadding(15, 15, 15, 0);
                mainview.addView(textView);
                //附件
                new RecyclerViewShowImgHolder(this, mainview)
                        .setTextColor(Color.WHITE)
                        .setTitlePadding(15, 15, 0, 10)
                        .showImage("附件:", backIntention.photo);
                //本单暂存公司余额
                createAndAddTextView("本单暂存公司余额（元）：", backIntention.companyBalance);
                //放款事项
                createAndAddTextView("放款事项：", backIntention.matters);
                //放款金额
                createAndAddTextView("放款金额（元）：", backIntention.pay);
                //放款时间
                createAndAddTextView("放款时间：", TvUtils.TimeStrHandle(backIntention.payDate, false));
                //放款方式
                createAndAddTextView("放款方式：", backIntention.payType);
                //收款人名称
                createAndAddTextView("收款人名称：", backIntention.account);
                //收款银行开户名
                createAndAddTextView("收款银行开户名：", backIntention.bankAccount);
                //收款银行
                createAndAddTextView("收款银行：", backIntention.beneficalBank);
                //收款银行账号
                createAndAddTextView("收款银行账号：", backIntention.card);
                //备注
                createAndAddTextView("备注：", backIntention.comment);
            }

            // After layout, if the scroll view is taller than its content, it is shrunk to the
            // content height plus 20dp and its weight is set to 0 so the parent LinearLayout no
            // longer stretches it. For example, with a 1200px scroll view, 800px of content and
            // 20dp equal to 40px, the height becomes 840px. The listener removes itself only after
            // shrinking, so while the content is taller it runs again on every layout pass.
            ViewTreeObserver obs = mainview.getViewTreeObserver();
            obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The cast requires the scroll view's parent to be a LinearLayout.
                    LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                    if (scrollView.getHeight() > mainview.getHeight()) {
                        par.height = mainview.getHeight() + TDevice.dpToPixel(20);
                        par.weight = 0.0f;
                        scrollView.setLayoutParams(par);
                        obs.removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }


    }

    /**
     * Opens an ImagePreviewView dialog on the given image array, starting at position. Its button
     * callback only dismisses the dialog.
     */
    private void showview(String[] photos, int position) {
        ImagePreviewView utils = new ImagePreviewView(this, false);
        utils.setData(photos, position);
        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
            @Override
            public void onclick(int i) {
                utils.dismiss();
            }
        });
        utils.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are re-requested on every resume, for example after returning from the
        // detail screen. Each response runs setdata again, which clears mainview first.
        businessDao.getEarnesInfoForShenpi(processInstanceId);
    }

    
    /**
     * Appends one label-value row to mainview, showing "-" when the value is null or empty. The
     * TextView is returned so callers can style it further.
     */
    public TextView createAndAddTextView(String title, String value) {
        TextView textView = new TextView(this);
        textView.setTextAppearance(this, R.style.businessinfotxt1);
        textView.setPadding(15, 20, 0, 0);
        textView.setText(title + (TextUtils.isEmpty(value) ? "-" : value));
        mainview.addView(textView);

        return textView;
    }

}
