/*
 * Shows one deal report as a read-only, scrolling list of labelled text rows, built in code inside
 * the layout's container. onCreate reads the report id and process instance id from the Intent and
 * prepares three photo lists; onResume creates the DealRepotDao once, registers this activity as
 * its listener and asks it for the report on every resume. OnMessageResponse then clears the
 * container and calls setdata, which reads everything from dealRepotDao.report. The sections
 * always appear in the same order: deal info, landlord, tenant, photos and remarks, performance
 * split, landlord receipt, tenant receipt. The title-bar "进度" button opens Businesshistory for the
 * report's process instance.
 */
package com.cyleto.erp.dealreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.business.Businesshistory;
import com.cyleto.erp.adapter.BusinessImagviewAdapter;
import com.cyleto.erp.bean.DealReportUser;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DealRepotDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @说明 成交报告详情
 */
public class ReportXqActivity extends BaseActivity implements BusinessResponse {
    /**
     * Each RecyclerView sits inside its own layout that is inflated once in onCreate. setdata only
     * gives it a new adapter and re-adds its parent view.
     */
    private RecyclerView receiptPhotoview,landlordReceiptPhotoview,tenantReceiptPhotoview;
    private LinearLayout mainview;
    private DealRepotDao dealRepotDao;
    private ImageView back;
    private TextView title,right_tv;
    /**
     * These adapters are replaced with new instances every time setdata runs. They are kept in
     * fields but not read anywhere else in this class.
     */
    private BusinessImagviewAdapter contractPhotoadapter, landlordReceiptAdapter, tenantReceiptAdapter;
    /**
     * The "" defaults are overwritten in onCreate by getStringExtra, which returns null when the
     * extra is missing. The values are passed unchanged to xiangqing.
     */
    private String id = "", procInsId = "";
    /**
     * These are the outer views inflated around the three RecyclerViews. The same three instances
     * are re-added to mainview on every rebuild.
     */
    private View receiptPhoto,landlordReceiptPhoto,tenantReceiptPhoto;
    /**
     * This is a dashed separator appended to every section header. It is filled once in onCreate
     * with 100 characters, and the single-line header cuts it off at the view's width.
     */
    String line = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout provides the mainview container, the back icon, the title and the right-hand
        // text button. All report content is added to mainview in code rather than declared in
        // XML.
        setContentView(R.layout.businessinfoactivity);
        mainview = (LinearLayout) findViewById(R.id.mainview);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("成交报告详情");

        // The view is inflated with no parent because setdata attaches it to mainview later. Each
        // call inflates a separate copy, so the contract, landlord and tenant photo lists never
        // share a view.
        receiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        receiptPhotoview = (RecyclerView) receiptPhoto.findViewById(R.id.recyclerView);

        landlordReceiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        landlordReceiptPhotoview = (RecyclerView) landlordReceiptPhoto.findViewById(R.id.recyclerView);

        tenantReceiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        tenantReceiptPhotoview = (RecyclerView) tenantReceiptPhoto.findViewById(R.id.recyclerView);

        // This runs once per activity instance. Since line starts empty, it ends as 50 repetitions
        // of "- ", which is 100 characters.
        for (int i = 0; i < 50; i++) line = line + "- ";

        id = getIntent().getStringExtra("id");
        procInsId = getIntent().getStringExtra("procInsId");

        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setText("进度");
        right_tv.setVisibility(View.VISIBLE);
        // This read replaces the value taken from the "procInsId" extra two steps earlier.
        // procInsId therefore ends up holding the "processInstanceId" extra, or null if that extra
        // is absent.
        procInsId = getIntent().getStringExtra("processInstanceId");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportXqActivity.this, Businesshistory.class);
                // The history screen opens only when the loaded report has a non-empty
                // processInstanceId; otherwise the tap does nothing. The id comes from the report
                // itself, not from the procInsId field.
                if (dealRepotDao.report.processInstanceId != null && !"".equals(dealRepotDao.report.processInstanceId)) {
                    intent.putExtra("id", dealRepotDao.report.processInstanceId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // onResume asks for the report again each time the activity resumes, so every response
        // rebuilds the page from scratch. Clearing also detaches the reused photo views, which
        // must have no parent before addView can attach them again.
        mainview.removeAllViews();

        mainview.removeAllViews();
        setdata();
    }

    /**
     * Precondition: dealRepotDao.report must already be filled in. The method only appends views
     * to mainview, so it depends on the caller having cleared the container first.
     */
    private void setdata(){
        TextView textView = new TextView(this);
        textView.setTextAppearance(this, R.style.businessinfotxthead);
        textView.setText("成交信息"+line);
        textView.setSingleLine(true);
        textView.setPadding(15,15,15,0);
        mainview.addView(textView);

        for (int i=0; i< 13; i++) {
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this, R.style.businessinfotxt);
            textView1.setPadding(15,20,0,0);
            if (i==0) textView1.setText("合同编号:"+dealRepotDao.report.contractSn);
            else if (i==1) textView1.setText("房源名称:"+dealRepotDao.report.houseName);
            else if (i==2) textView1.setText("房产证号:"+dealRepotDao.report.houseIdNumber);
            else if (i==3) textView1.setText("交易类型:"+dealRepotDao.report.dealTypeLabel);
            else if (i==4) textView1.setText("合同签署期:"+dealRepotDao.report.dealDate);
            else if (i==5) textView1.setText("成交金额(元):"+Utils.amountFormat.format(Func.toDouble(dealRepotDao.report.dealPrice)));
            else if (i==6) textView1.setText("面积(平):"+dealRepotDao.report.area);
            else if (i==7) textView1.setText("租赁周期:"+dealRepotDao.report.leasingPeriodLabel);
            else if (i==8) textView1.setText("付款方式:"+dealRepotDao.report.payTypeLabel);
            else if (i==9) textView1.setText("租赁到期日:"+dealRepotDao.report.rentExpireDate);
            else if (i==10) textView1.setText("详细地址:"+dealRepotDao.report.address);
            else if (i==11) textView1.setText("成交人员:"+dealRepotDao.report.dealUserName);
            else if (i==12) {
                // Both a real null and the literal string "null" are treated as missing here, so
                // either case leaves only the label with nothing after it.
                if (dealRepotDao.report.signUserName != null && !"null".equals(dealRepotDao.report.signUserName))
                    textView1.setText("签约确认人:"+dealRepotDao.report.signUserName);
                else textView1.setText("签约确认人:");
            }
            mainview.addView(textView1);
        }

        // The whole landlord section, header included, is skipped when laName is null or empty.
        if (!(dealRepotDao.report.laName==null||"".equals(dealRepotDao.report.laName))) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("房东信息"+line);
            textView2.setSingleLine(true);
            textView2.setPadding(15,15,15,0);
            mainview.addView(textView2);

            for (int i=0; i<6; i++) {
                TextView textView1 = new TextView(this);
                textView1.setTextAppearance(this, R.style.businessinfotxt);
                textView1.setPadding(15,20,0,0);
                if (i==0) textView1.setText("姓名:"+dealRepotDao.report.laName);
                else if (i==1) textView1.setText("手机号:"+dealRepotDao.report.laPhone);
                else if (i==2) {
                    // The document row depends on the label: "护照" shows laPassport and "身份证" shows
                    // laIdNumber. Any other non-empty label shows laBusinessLicense under that
                    // label. A null or empty label still adds the row, but with no text.
                    if (!(dealRepotDao.report.laDocumentTypeLabel==null||dealRepotDao.report.laDocumentTypeLabel.equals(""))) {
                        if (dealRepotDao.report.laDocumentTypeLabel.equals("护照"))
                            textView1.setText(dealRepotDao.report.laDocumentTypeLabel+":"+dealRepotDao.report.laPassport);
                        else if (dealRepotDao.report.laDocumentTypeLabel.equals("身份证"))
                            textView1.setText("身份证:"+dealRepotDao.report.laIdNumber);
                        else textView1.setText(dealRepotDao.report.laDocumentTypeLabel+":"+dealRepotDao.report.laBusinessLicense);
                    }
                }
                else if (i==3) textView1.setText("通信地址:"+dealRepotDao.report.laAddress);
                else if (i==4) {
                    // This row is the reverse of row 2. The ID-card address appears only when no
                    // document type label is set; otherwise the row is added but hidden with GONE.
                    if (!(dealRepotDao.report.laDocumentTypeLabel==null||dealRepotDao.report.laDocumentTypeLabel.equals(""))) {
                        textView1.setVisibility(View.GONE);
                    } else textView1.setText("身份证地址:"+dealRepotDao.report.laIdAddress);
                }
                else if (i==5) textView1.setText("房东佣金(元):"+Utils.amountFormat.format(dealRepotDao.report.laBrokerage));
                mainview.addView(textView1);
            }
        }

        // The tenant section follows the same rules as the landlord section, keyed on buName. It
        // has one extra row, "上传照片:", which is therefore only shown when a tenant is present.
        if (!(dealRepotDao.report.buName==null||"".equals(dealRepotDao.report.buName))) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("租方信息"+line);
            textView2.setSingleLine(true);
            textView2.setPadding(15,15,15,0);
            mainview.addView(textView2);

            for (int i=0; i<7; i++) {
                TextView textView1 = new TextView(this);
                textView1.setTextAppearance(this, R.style.businessinfotxt);
                textView1.setPadding(15,20,0,0);
                if (i==0) textView1.setText("姓名:"+dealRepotDao.report.buName);
                else if (i==1) textView1.setText("手机号:"+dealRepotDao.report.buPhone);
                else if (i==2) {
                    // Tenant document row: "护照" shows buPassport and "身份证" shows buIdNumber. Any
                    // other non-empty label shows buBusinessLicense; a null or empty label gives a
                    // blank row.
                    if (!(dealRepotDao.report.buDocumentTypeLabel==null||dealRepotDao.report.buDocumentTypeLabel.equals(""))) {
                        if (dealRepotDao.report.buDocumentTypeLabel.equals("护照"))
                            textView1.setText(dealRepotDao.report.buDocumentTypeLabel+":"+dealRepotDao.report.buPassport);
                        else if (dealRepotDao.report.buDocumentTypeLabel.equals("身份证"))
                            textView1.setText("身份证:"+dealRepotDao.report.buIdNumber);
                        else textView1.setText(dealRepotDao.report.buDocumentTypeLabel+":"+dealRepotDao.report.buBusinessLicense);
                    }
                }
                else if (i==3) textView1.setText("通信地址:"+dealRepotDao.report.buAddress);
                else if (i==4) {
                    // The tenant's ID-card address appears only when buDocumentTypeLabel is null
                    // or empty; otherwise the row is hidden.
                    if (!(dealRepotDao.report.buDocumentTypeLabel==null||dealRepotDao.report.buDocumentTypeLabel.equals(""))) {
                        textView1.setVisibility(View.GONE);
                    } else textView1.setText("身份证地址:"+dealRepotDao.report.buIdAddress);
                }
                else if (i==5) textView1.setText("租方佣金(元):"+Utils.amountFormat.format(dealRepotDao.report.buBrokerage));
                else if (i==6) textView1.setText("上传照片:");
                mainview.addView(textView1);
            }
        }

        // The contract photo list is added on every rebuild, whether or not the tenant section and
        // its "上传照片:" label were shown.
        mainview.addView(receiptPhoto);
        // split takes a regex, so the pipe must be escaped to act as a literal separator. For
        // example, "a.jpg||b.jpg|" splits into ["a.jpg","","b.jpg"] because split drops trailing
        // empties, and the loop below removes the inner empty entry, giving [a.jpg, b.jpg].
        String[] photoPaths = dealRepotDao.report.photo.split("\\|");
        List<String> url = new ArrayList<>();
        for (int i = 0; i < photoPaths.length; i++) {
            if (!photoPaths[i].equals(""))
                url.add(photoPaths[i]);
        }
        contractPhotoadapter = new BusinessImagviewAdapter(ReportXqActivity.this, url);
        receiptPhotoview.setAdapter(contractPhotoadapter);

        // The remarks row and the "业绩分成" header are always added, even when there are no remarks
        // or no split entries.
        TextView remarks = new TextView(this);
        remarks.setTextAppearance(this, R.style.businessinfotxt);
        remarks.setPadding(15,20,0,0);
        remarks.setText("备注:"+dealRepotDao.report.remarks);
        mainview.addView(remarks);
        TextView textView2 = new TextView(this);
        textView2.setTextAppearance(this, R.style.businessinfotxthead);
        textView2.setText("业绩分成"+line);
        textView2.setSingleLine(true);
        textView2.setPadding(15,15,15,0);
        mainview.addView(textView2);
        // Each user goes into the first group whose keyword appears in roleName, checked in this
        // order: "置业顾问", then "组长", then "区经". A role containing more than one keyword goes to the
        // earliest match, and any role matching none goes to the "总经理" group.
        if (dealRepotDao.report.dealReportUsers.size()>0) {
            List<DealReportUser> zhiyeguwen = new ArrayList<>();
            List<DealReportUser> ershouzuzhang = new ArrayList<>();
            List<DealReportUser> ershouqujing = new ArrayList<>();
            List<DealReportUser> zongjingli = new ArrayList<>();
            for(int i = 0;i<dealRepotDao.report.dealReportUsers.size();i++){
                if(dealRepotDao.report.dealReportUsers.get(i).roleName.contains("置业顾问")) zhiyeguwen.add(dealRepotDao.report.dealReportUsers.get(i));
                else if(dealRepotDao.report.dealReportUsers.get(i).roleName.contains("组长")) ershouzuzhang.add(dealRepotDao.report.dealReportUsers.get(i));
                else if(dealRepotDao.report.dealReportUsers.get(i).roleName.contains("区经")) ershouqujing.add(dealRepotDao.report.dealReportUsers.get(i));
                else zongjingli.add(dealRepotDao.report.dealReportUsers.get(i));
            }
            // The groups are shown in a fixed order no matter how the users arrive, and each group
            // keeps its input order. An empty group adds neither a header nor rows.
            if(zhiyeguwen.size()>0){
                TextView textViewtem = new TextView(this);
                textViewtem.setTextAppearance(this, R.style.businessinfotxthead);
                textViewtem.setText("二手置业顾问");
                textViewtem.setSingleLine(true);
                textViewtem.setPadding(15,15,15,0);
                mainview.addView(textViewtem);
                // The row container is declared final so the header's click listener can capture
                // it. Tapping the header collapses or expands only this group.
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i=0; i<zhiyeguwen.size(); i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt);
                    textView1.setPadding(15,20,0,0);
                    // Each row reads "typeLable:userName    部门:officeName    业绩占比:ratio%". For
                    // instance, a ratio of 30 ends the row with "业绩占比:30%".
                    textView1.setText(zhiyeguwen.get(i).typeLable+":"+zhiyeguwen.get(i).userName+"    部门:"+zhiyeguwen.get(i).officeName+"    业绩占比:"+zhiyeguwen.get(i).ratio+"%");
                    linearLayout.addView(textView1);
                }
                mainview.addView(linearLayout);
                textViewtem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(linearLayout.getVisibility()== View.VISIBLE) linearLayout.setVisibility(View.GONE);
                        else linearLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            // This block builds the "组长" group the same way: a header, a collapsible container,
            // and one row per user.
            if(ershouzuzhang.size()>0){
                TextView textViewtem = new TextView(this);
                textViewtem.setTextAppearance(this, R.style.businessinfotxthead);
                textViewtem.setText("二手组长");
                textViewtem.setSingleLine(true);
                textViewtem.setPadding(15,15,15,0);
                mainview.addView(textViewtem);
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i=0; i<ershouzuzhang.size(); i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt);
                    textView1.setPadding(15,20,0,0);
                    textView1.setText(ershouzuzhang.get(i).typeLable+":"+ershouzuzhang.get(i).userName+"    部门:"+ershouzuzhang.get(i).officeName+"    业绩占比:"+ershouzuzhang.get(i).ratio+"%");
                    linearLayout.addView(textView1);
                }
                mainview.addView(linearLayout);
                textViewtem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(linearLayout.getVisibility()== View.VISIBLE) linearLayout.setVisibility(View.GONE);
                        else linearLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            // This block builds the "区经" group, using the same header, rows and toggle as the
            // groups above.
            if(ershouqujing.size()>0){
                TextView textViewtem = new TextView(this);
                textViewtem.setTextAppearance(this, R.style.businessinfotxthead);
                textViewtem.setText("二手区经");
                textViewtem.setSingleLine(true);
                textViewtem.setPadding(15,15,15,0);
                mainview.addView(textViewtem);
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i=0; i<ershouqujing.size(); i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt);
                    textView1.setPadding(15,20,0,0);
                    textView1.setText(ershouqujing.get(i).typeLable+":"+ershouqujing.get(i).userName+"    部门:"+ershouqujing.get(i).officeName+"    业绩占比:"+ershouqujing.get(i).ratio+"%");
                    linearLayout.addView(textView1);
                }
                mainview.addView(linearLayout);
                textViewtem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(linearLayout.getVisibility()== View.VISIBLE) linearLayout.setVisibility(View.GONE);
                        else linearLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            // This is the catch-all group, holding every user whose roleName matched none of the
            // three keywords.
            if(zongjingli.size()>0){
                TextView textViewtem = new TextView(this);
                textViewtem.setTextAppearance(this, R.style.businessinfotxthead);
                textViewtem.setText("总经理");
                textViewtem.setSingleLine(true);
                textViewtem.setPadding(15,15,15,0);
                mainview.addView(textViewtem);
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i=0; i<zongjingli.size(); i++) {
                    TextView textView1 = new TextView(this);
                    textView1.setTextAppearance(this, R.style.businessinfotxt);
                    textView1.setPadding(15,20,0,0);
                    textView1.setText(zongjingli.get(i).typeLable+":"+zongjingli.get(i).userName+"    部门:"+zongjingli.get(i).officeName+"    业绩占比:"+zongjingli.get(i).ratio+"%");
                    linearLayout.addView(textView1);
                }
                mainview.addView(linearLayout);
                textViewtem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(linearLayout.getVisibility()== View.VISIBLE) linearLayout.setVisibility(View.GONE);
                        else linearLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        // The landlord receipt section appears when leact exists and payer is not exactly "". A
        // null payer still passes this check, because "".equals(null) is false.
        if (!(dealRepotDao.report.leact==null||"".equals(dealRepotDao.report.leact.payer))) {
            TextView textView6 = new TextView(this);
            textView6.setTextAppearance(this, R.style.businessinfotxthead);
            textView6.setText("房东收款单"+line);
            textView6.setSingleLine(true);
            textView6.setPadding(15,15,15,0);
            mainview.addView(textView6);

            for (int i=0; i<9; i++) {
                TextView textView1 = new TextView(this);
                textView1.setTextAppearance(this, R.style.businessinfotxt);
                textView1.setPadding(15,20,0,0);
                if (i==0) textView1.setText("付款人:"+dealRepotDao.report.leact.payer);
                else if (i==1) textView1.setText("付款方式:"+dealRepotDao.report.leact.payMethodLabel);
                else if (i==2) textView1.setText("付款金额(元):"+Utils.amountFormat.format(dealRepotDao.report.leact.payMoney));
                else if (i==3) textView1.setText("付款日期:"+dealRepotDao.report.leact.payDate.split(" ")[0]);
                else if (i==4) textView1.setText("收款银行:"+dealRepotDao.report.leact.beneficiaryBank);
                else if (i==5) textView1.setText("卡号:"+dealRepotDao.report.leact.card);
                else if (i==6) textView1.setText("收款银行开户名:"+dealRepotDao.report.leact.accountName);
                else if (i==7) textView1.setText("备注:"+dealRepotDao.report.leactremarks);
                else if (i==8) textView1.setText("照片:");
                mainview.addView(textView1);
            }
            // landlordReceiptPhoto is the single instance inflated in onCreate. It can be re-added
            // only because OnMessageResponse cleared mainview first.
            mainview.addView(landlordReceiptPhoto);
            // These paths come from report.photo, which is split and filtered for empty entries in
            // the same way as the contract photos.
            String[] photoPaths5 = dealRepotDao.report.photo.split("\\|");
            List<String> url5 = new ArrayList<>();
            for (int i = 0; i < photoPaths5.length; i++) {
                if (!photoPaths5[i].equals(""))
                    url5.add(photoPaths5[i]);
            }
            landlordReceiptAdapter = new BusinessImagviewAdapter(ReportXqActivity.this, url5);
            landlordReceiptPhotoview.setAdapter(landlordReceiptAdapter);
        }

        // The tenant receipt section mirrors the landlord receipt, keyed on buact and its payer.
        // It uses the same null-payer behaviour.
        if (!(dealRepotDao.report.buact==null||"".equals(dealRepotDao.report.buact.payer))) {
            TextView textView6 = new TextView(this);
            textView6.setTextAppearance(this, R.style.businessinfotxthead);
            textView6.setText("租房收款单"+line);
            textView6.setSingleLine(true);
            textView6.setPadding(15,15,15,0);
            mainview.addView(textView6);

            for (int i=0; i<9; i++) {
                TextView textView1 = new TextView(this);
                textView1.setTextAppearance(this, R.style.businessinfotxt);
                textView1.setPadding(15,20,0,0);
                if (i==0) textView1.setText("付款人:"+dealRepotDao.report.buact.payer);
                else if (i==1) textView1.setText("付款方式:"+dealRepotDao.report.buact.payMethodLabel);
                else if (i==2) textView1.setText("付款金额(元):"+Utils.amountFormat.format(dealRepotDao.report.buact.payMoney));
                else if (i==3) textView1.setText("付款日期:"+dealRepotDao.report.buact.payDate.split(" ")[0]);
                else if (i==4) textView1.setText("收款银行:"+dealRepotDao.report.buact.beneficiaryBank);
                else if (i==5) textView1.setText("卡号:"+dealRepotDao.report.buact.card);
                else if (i==6) textView1.setText("收款银行开户名:"+dealRepotDao.report.buact.accountName);
                else if (i==7) textView1.setText("备注:"+dealRepotDao.report.buactremarks);
                else if (i==8) textView1.setText("照片:");
                mainview.addView(textView1);
            }
            // This reuses the tenantReceiptPhoto view from onCreate, which is safe only because
            // the container was emptied before this rebuild.
            mainview.addView(tenantReceiptPhoto);
            // report.photo is split on the escaped pipe, and empty segments are skipped before the
            // adapter is built.
            String[] photoPaths1 = dealRepotDao.report.photo.split("\\|");
            List<String> url1 = new ArrayList<>();
            for (int i = 0; i < photoPaths1.length; i++) {
                if (!photoPaths1[i].equals(""))
                    url1.add(photoPaths1[i]);
            }
            tenantReceiptAdapter = new BusinessImagviewAdapter(ReportXqActivity.this, url1);
            tenantReceiptPhotoview.setAdapter(tenantReceiptAdapter);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The DAO is created and this activity registered as its listener only once. Without this
        // guard, each resume would add another listener, and every response would be delivered
        // more than once.
        if (dealRepotDao == null) {
            dealRepotDao = new DealRepotDao(this);
            dealRepotDao.addResponseListener(this);
        }
        // The request is sent on every resume, including the return from Businesshistory, so the
        // page shows current data. The result comes back through OnMessageResponse.
        dealRepotDao.xiangqing(id, procInsId);
    }
}
