/*
 * Shows the detail page of one deal report as a long column of labelled text rows and photo
 * strips, all built in code. onCreate inflates nine reusable photo-strip views, builds the dashed
 * heading rule and reads the report keys from the launching Intent. onResume creates the
 * DealRepotDao once, registers this activity as its listener and asks for the report on every
 * resume. When the DAO answers through OnMessageResponse, the container is cleared and setdata
 * rebuilds every row from dealRepotDao.report, so setdata needs a response to have filled that
 * report first. The "进度" text in the title bar opens Businesshistory for the report's
 * processInstanceId.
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
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose body is thrown away and rebuilt from the DAO's report each time a response
 * arrives; the fields keep the views and adapters that outlive a single rebuild.
 */
public class ReportXQsecondActivity extends BaseActivity implements BusinessResponse {
    private TextView title;
    private LinearLayout mainview;
    /**
     * Nine RecyclerViews, each found inside one of the inflated photo-strip views and given a new
     * adapter whenever its section is drawn.
     */
    private RecyclerView receiptPhotoview, photoview, photoview1, photoview2, photoview3, photoview4,
            photoview5,
            receiptPhotoview1, receiptPhotoview2;
    private ImageView back;
    /**
     * One adapter per photo strip, replaced on every rebuild by a fresh one built from the list
     * parsed out of the report.
     */
    private BusinessImagviewAdapter contractPhotoadapter, businessImagviewAdapter,
            businessImagviewAdapter1, businessImagviewAdapter2, businessImagviewAdapter3,
            businessImagviewAdapter4, businessImagviewAdapter5, adapter, adapter1;
    /**
     * Created on the first onResume and kept for the activity's life; its report field is the only
     * data setdata reads, and this activity is its response listener.
     */
    private DealRepotDao dealRepotDao;
    /**
     * Key sent to DealRepotDao.xiangqing; the empty default is overwritten in onCreate by
     * getStringExtra, which gives null when the Intent lacks the extra.
     */
    private String id = "";
    /**
     * Second key for xiangqing, read from the Intent the same way as id.
     */
    private String procInsId = "";
    /**
     * Photo-strip containers inflated once without a parent and added to mainview again on each
     * rebuild; the removeAllViews call before setdata detaches them first, because Android throws
     * when a view that already has a parent is added.
     */
    private View receiptPhoto, receiptPhoto1, receiptPhoto2, photo, photo1, photo2, photo3, photo4, photo5;
    private TextView right_tv;
    private String processInstanceId;
    /**
     * Dashed tail appended to every section heading; filled once in onCreate and reused by all
     * headings.
     */
    String line = "";

    /**
     * Sets up the fixed parts of the screen only; the report rows are not drawn here but after the
     * request sent from onResume returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.businessinfoactivity);
        mainview = (LinearLayout) findViewById(R.id.mainview);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("成交报告详情");
        // Each strip is inflated from the same layout with a null root so it stays detached until
        // setdata places it, and its RecyclerView is looked up inside that inflated view rather
        // than the activity because all nine share R.id.recyclerView.
        receiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        receiptPhotoview = (RecyclerView) receiptPhoto.findViewById(R.id.recyclerView);
        receiptPhoto1 = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        receiptPhotoview1 = (RecyclerView) receiptPhoto1.findViewById(R.id.recyclerView);
        receiptPhoto2 = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        receiptPhotoview2 = (RecyclerView) receiptPhoto2.findViewById(R.id.recyclerView);
        photo = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        photoview = (RecyclerView) photo.findViewById(R.id.recyclerView);
        photo1 = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        photoview1 = (RecyclerView) photo1.findViewById(R.id.recyclerView);
        photo2 = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        photoview2 = (RecyclerView) photo2.findViewById(R.id.recyclerView);
        photo3 = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        photoview3 = (RecyclerView) photo3.findViewById(R.id.recyclerView);
        photo4 = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        photoview4 = (RecyclerView) photo4.findViewById(R.id.recyclerView);
        photo5 = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        photoview5 = (RecyclerView) photo5.findViewById(R.id.recyclerView);
        // Fifty "- " pairs make a 100-character dashed rule; since every heading is single-line,
        // the rule is cut off at the view's width instead of wrapping onto a second line.
        for (int i = 0; i < 50; i++) {
            line += "- ";
        }
        // Read before any request is made, because onResume, which always follows onCreate, sends
        // these two values to the DAO.
        id = getIntent().getStringExtra("id");
        procInsId = getIntent().getStringExtra("procInsId");

        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setText("进度");
        right_tv.setVisibility(View.VISIBLE);
        processInstanceId = getIntent().getStringExtra("processInstanceId");
        // The progress link takes its id from the loaded report, not from the Intent; when that
        // value is null or empty the tap starts nothing.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportXQsecondActivity.this, Businesshistory.class);
                if (dealRepotDao.report.processInstanceId != null && !"".equals(dealRepotDao.report.processInstanceId)) {
                    intent.putExtra("id", dealRepotDao.report.processInstanceId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Callback from DealRepotDao once a request started in onResume finishes; url and jo are not
     * read, because setdata draws from the DAO's report field. Clearing the container first stops
     * repeated resumes from stacking duplicate rows and frees the reused photo strips to be added
     * again.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        mainview.removeAllViews();
        mainview.removeAllViews();
        setdata();
    }

    /**
     * Appends, in order: the deal rows, up to six photo sections, the landlord and tenant blocks,
     * the general photo strip and remarks, the commission split grouped by role, and two
     * payment-receipt blocks. The deal rows, general strip, remarks and split heading are always
     * added; every other block depends on its field. Headings use the businessinfotxthead style
     * plus the dashed rule, and data rows use businessinfotxt with a fixed left and top padding.
     */
    private void setdata() {
        // Section heading built the same way as all later headings: head style, single line,
        // dashed tail and 15-pixel padding with none at the bottom.
        TextView textView = new TextView(this);
        textView.setTextAppearance(this, R.style.businessinfotxthead);
        textView.setText("成交信息" + line);
        textView.setSingleLine(true);
        textView.setPadding(15, 15, 15, 0);
        mainview.addView(textView);
        // Eleven rows whose content is picked by index, so the order on screen follows i; every
        // row is added even when its value is missing, and the last row carries a label with no
        // value after it.
        for (int i = 0; i < 11; i++) {
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this, R.style.businessinfotxt);
            textView1.setPadding(15, 20, 0, 0);
            if (i == 0) {
                textView1.setText("合同编号:" + dealRepotDao.report.contractSn);
            } else if (i == 1) {
                textView1.setText("房源编号:" + dealRepotDao.report.houseSn);
            } else if (i == 2) {
                textView1.setText("交易房产:" + dealRepotDao.report.houseName);
            } else if (i == 3) {
                textView1.setText("交易类型:" + dealRepotDao.report.dealTypeLabel);
            } else if (i == 4) {
                // dealDate is reformatted through DateUtil.convertDate with its yyyyMMdd pattern
                // constant before being shown.
                textView1.setText("合同签署期:" + DateUtil.convertDate(dealRepotDao.report.dealDate, DateUtil.yyyyMMdd));
            } else if (i == 5) {
                textView1.setText("成交金额(元):" + Utils.amountFormat.format((Func.toDouble(dealRepotDao.report.dealPrice))));
            } else if (i == 6) {
                textView1.setText("面积:" + dealRepotDao.report.area);
            } else if (i == 7) {
                textView1.setText("付款方式:" + dealRepotDao.report.byLable);
            } else if (i == 8) {
                textView1.setText("成交人员:" + dealRepotDao.report.dealUserName);
            } else if (i == 9) {
                // Both a Java null and the literal text "null" leave the label with nothing after
                // it, so a missing signer never prints the word null.
                if (dealRepotDao.report.signUserName != null && !"null".equals(dealRepotDao.report.signUserName)) {
                    textView1.setText("签约确认人:" + dealRepotDao.report.signUserName);
                } else {
                    textView1.setText("签约确认人:");
                }
            } else if (i == 10) {
                textView1.setText("详细地址:");
            }
            mainview.addView(textView1);
        }
        // Each photo section is shown only when its field is non-null and non-empty; its heading
        // and pre-inflated strip are added to the column before the adapter is set on the strip's
        // RecyclerView.
        if (dealRepotDao.report.contractPhoto != null && !"".equals(dealRepotDao.report.contractPhoto)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("买方代理合同" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            mainview.addView(photo);
            // split takes a regex, so the pipe must be escaped; for "p1||p2|" it yields ["p1", "",
            // "p2"] because split drops trailing empty entries, the loop skips the empty middle
            // entry, and the adapter receives two items.
            String[] a = dealRepotDao.report.contractPhoto.split("\\|");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                if (!a[i].equals(""))
                    strings.add(a[i]);
            }
            // A new adapter is built on every rebuild, so the strip always shows the list from the
            // latest response.
            businessImagviewAdapter = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings);
            photoview.setAdapter(businessImagviewAdapter);
        }
        // Same steps as the contract section, filling photo1 and businessImagviewAdapter1 from
        // receiptphoto.
        if (dealRepotDao.report.receiptphoto != null && !"".equals(dealRepotDao.report.receiptphoto)) {

            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("意向金收款依据" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            mainview.addView(photo1);
            String[] a = dealRepotDao.report.receiptphoto.split("\\|");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                if (!a[i].equals(""))
                    strings.add(a[i]);
            }
            businessImagviewAdapter1 = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings);
            photoview1.setAdapter(businessImagviewAdapter1);
        }
        // Same steps again for conPhoto, drawn into photo2.
        if (dealRepotDao.report.conPhoto != null && !"".equals(dealRepotDao.report.conPhoto)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("卖方代理合同" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            mainview.addView(photo2);
            String[] a = dealRepotDao.report.conPhoto.split("\\|");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                if (!a[i].equals(""))
                    strings.add(a[i]);
            }
            businessImagviewAdapter2 = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings);
            photoview2.setAdapter(businessImagviewAdapter2);
        }
        // Same steps for payEarnestphoto, drawn into photo3.
        if (dealRepotDao.report.payEarnestphoto != null && !"".equals(dealRepotDao.report.payEarnestphoto)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("定金付款凭证" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            mainview.addView(photo3);
            String[] a = dealRepotDao.report.payEarnestphoto.split("\\|");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                if (!a[i].equals(""))
                    strings.add(a[i]);
            }
            businessImagviewAdapter3 = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings);
            photoview3.setAdapter(businessImagviewAdapter3);
        }
        // Same steps for earnestReturnPhoto, drawn into photo4.
        if (dealRepotDao.report.earnestReturnPhoto != null && !"".equals(dealRepotDao.report.earnestReturnPhoto)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("定金付款回执凭证" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            mainview.addView(photo4);
            String[] a = dealRepotDao.report.earnestReturnPhoto.split("\\|");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                if (!a[i].equals(""))
                    strings.add(a[i]);
            }
            businessImagviewAdapter4 = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings);
            photoview4.setAdapter(businessImagviewAdapter4);
        }

        // Same steps for dealContractPhoto, drawn into photo5, the last of the six optional photo
        // sections.
        if (dealRepotDao.report.dealContractPhoto != null && !"".equals(dealRepotDao.report.dealContractPhoto)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("成交合同" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            mainview.addView(photo5);
            String[] a = dealRepotDao.report.dealContractPhoto.split("\\|");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                if (!a[i].equals(""))
                    strings.add(a[i]);
            }
            businessImagviewAdapter5 = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings);
            photoview5.setAdapter(businessImagviewAdapter5);
        }

        // The landlord block appears only when laName is non-null and non-empty; its six rows are
        // picked by index like the deal rows.
        if (dealRepotDao.report.laName != null && !"".equals(dealRepotDao.report.laName)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("房东信息" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            for (int i = 0; i < 6; i++) {
                TextView textView1 = new TextView(this);
                textView1.setTextAppearance(this, R.style.businessinfotxt);
                textView1.setPadding(15, 20, 0, 0);
                if (i == 0) {
                    textView1.setText("姓名:" + dealRepotDao.report.laName);
                } else if (i == 1) {
                    textView1.setText("手机号:" + dealRepotDao.report.laPhone);
                } else if (i == 2) {
                    // Document row: label "护照" shows laPassport, label "身份证" shows laIdNumber, and
                    // any other non-empty label shows laBusinessLicense after that label's own
                    // text; with a null or empty label the row is still added but left blank.
                    if (dealRepotDao.report.laDocumentTypeLabel != null && !dealRepotDao.report.laDocumentTypeLabel.equals("")) {
                        if (dealRepotDao.report.laDocumentTypeLabel.equals("护照")) {
                            textView1.setText(dealRepotDao.report.laDocumentTypeLabel + ":" + dealRepotDao.report.laPassport);
                        } else if (dealRepotDao.report.laDocumentTypeLabel.equals("身份证")) {
                            textView1.setText("身份证:" + dealRepotDao.report.laIdNumber);
                        } else {
                            textView1.setText(dealRepotDao.report.laDocumentTypeLabel + ":" + dealRepotDao.report.laBusinessLicense);
                        }
                    }
                } else if (i == 3) {
                    textView1.setText("通信地址:" + dealRepotDao.report.laAddress);
                } else if (i == 4) {
                    // The ID-address row is the reverse of the document row: it is hidden with
                    // GONE whenever a document label exists and filled only when the label is null
                    // or empty.
                    if (dealRepotDao.report.laDocumentTypeLabel != null && !dealRepotDao.report.laDocumentTypeLabel.equals("")) {
                        textView1.setVisibility(View.GONE);
                    } else {
                        textView1.setText("身份证地址:" + dealRepotDao.report.laIdAddress);
                    }
                } else if (i == 5) {
                    textView1.setText("房东佣金(元):" + Utils.amountFormat.format(dealRepotDao.report.laBrokerage));
                }
                mainview.addView(textView1);

            }
        }
        // The tenant block mirrors the landlord block with the bu fields and adds a seventh label
        // row that sits directly above the general photo strip added after this block.
        if (dealRepotDao.report.buName != null && !"".equals(dealRepotDao.report.buName)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("租方信息" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            for (int i = 0; i < 7; i++) {
                TextView textView1 = new TextView(this);
                textView1.setTextAppearance(this, R.style.businessinfotxt);
                textView1.setPadding(15, 20, 0, 0);
                if (i == 0) {
                    textView1.setText("姓名:" + dealRepotDao.report.buName);
                } else if (i == 1) {
                    textView1.setText("手机号:" + dealRepotDao.report.buPhone);
                } else if (i == 2) {
                    // Same three-way choice as the landlord document row, using buPassport,
                    // buIdNumber or buBusinessLicense.
                    if (dealRepotDao.report.buDocumentTypeLabel != null && !dealRepotDao.report.buDocumentTypeLabel.equals("")) {
                        if (dealRepotDao.report.buDocumentTypeLabel.equals("护照")) {
                            textView1.setText(dealRepotDao.report.buDocumentTypeLabel + ":" + dealRepotDao.report.buPassport);
                        } else if (dealRepotDao.report.buDocumentTypeLabel.equals("身份证")) {
                            textView1.setText("身份证:" + dealRepotDao.report.buIdNumber);
                        } else {
                            textView1.setText(dealRepotDao.report.buDocumentTypeLabel + ":" + dealRepotDao.report.buBusinessLicense);
                        }
                    }
                } else if (i == 3) {
                    textView1.setText("通信地址:" + dealRepotDao.report.buAddress);
                } else if (i == 4) {
                    // Hidden whenever a tenant document label exists, the same rule as the
                    // landlord's ID-address row.
                    if (dealRepotDao.report.buDocumentTypeLabel != null && !dealRepotDao.report.buDocumentTypeLabel.equals("")) {
                        textView1.setVisibility(View.GONE);
                    } else {
                        textView1.setText("身份证地址:" + dealRepotDao.report.buIdAddress);
                    }
                } else if (i == 5) {
                    textView1.setText("租方佣金(元):" + Utils.amountFormat.format(dealRepotDao.report.buBrokerage));
                } else if (i == 6) {
                    textView1.setText("上传照片:");
                }
                mainview.addView(textView1);

            }
        }
        // The general photo strip is always added, even when neither party block was drawn;
        // report.photo is split without a null check, so it has to be non-null by this point.
        mainview.addView(receiptPhoto);
        String[] a = dealRepotDao.report.photo.split("\\|");
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < a.length; i++) {
            if (!a[i].equals(""))
                strings.add(a[i]);
        }
        contractPhotoadapter = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings);
        receiptPhotoview.setAdapter(contractPhotoadapter);
        // Remarks row is always added, whatever remarks holds.
        TextView textView1 = new TextView(this);
        textView1.setTextAppearance(this, R.style.businessinfotxt);
        textView1.setPadding(15, 20, 0, 0);
        textView1.setText("备注:" + dealRepotDao.report.remarks);
        mainview.addView(textView1);
        // The commission heading is always shown; the role groups below it appear only when
        // dealReportUsers is non-empty, and that list must be non-null because size() is called on
        // it.
        TextView textView7 = new TextView(this);
        textView7.setTextAppearance(this, R.style.businessinfotxthead);
        textView7.setText("业绩分成" + line);
        textView7.setSingleLine(true);
        textView7.setPadding(15, 15, 15, 0);
        mainview.addView(textView7);
        if (dealRepotDao.report.dealReportUsers.size() > 0) {

            List<DealReportUser> zhiyeguwen = new ArrayList<DealReportUser>();
            List<DealReportUser> ershouzuzhang = new ArrayList<DealReportUser>();
            List<DealReportUser> ershouqujing = new ArrayList<DealReportUser>();
            List<DealReportUser> zongjingli = new ArrayList<DealReportUser>();
            // Users are bucketed by substring, tested in this order: a roleName containing "置业顾问"
            // goes to zhiyeguwen, else "组长" to ershouzuzhang, else "区经" to ershouqujing, and every
            // other role, matched or not, to zongjingli. A name containing both "组长" and "区经"
            // lands in ershouzuzhang because that test runs first.
            for (int i = 0; i < dealRepotDao.report.dealReportUsers.size(); i++) {
                if (dealRepotDao.report.dealReportUsers.get(i).roleName.contains("置业顾问")) {
                    zhiyeguwen.add(dealRepotDao.report.dealReportUsers.get(i));
                } else if (dealRepotDao.report.dealReportUsers.get(i).roleName.contains("组长")) {
                    ershouzuzhang.add(dealRepotDao.report.dealReportUsers.get(i));
                } else if (dealRepotDao.report.dealReportUsers.get(i).roleName.contains("区经")) {
                    ershouqujing.add(dealRepotDao.report.dealReportUsers.get(i));
                } else {
                    zongjingli.add(dealRepotDao.report.dealReportUsers.get(i));
                }
            }
            // Each non-empty group gets a heading and a vertical LinearLayout of rows. For
            // typeLable "T", userName "U", officeName "O" and ratio 30 a row reads "T:U    部门:O
            // 业绩占比:30%".
            if (zhiyeguwen.size() > 0) {
                TextView zhiye = new TextView(this);

                zhiye.setTextAppearance(this, R.style.businessinfotxthead);
                zhiye.setText("二手置业顾问");
                zhiye.setSingleLine(true);
                zhiye.setPadding(15, 15, 15, 0);
                mainview.addView(zhiye);
                // Declared final so the heading's listener can capture it; each heading therefore
                // toggles only its own group's list.
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < zhiyeguwen.size(); i++) {
                    TextView textView4 = new TextView(this);
                    textView4.setTextAppearance(this, R.style.businessinfotxt);
                    textView4.setPadding(15, 20, 0, 0);
                    textView4.setText(zhiyeguwen.get(i).typeLable + ":" + zhiyeguwen.get(i).userName + "    部门:" + zhiyeguwen.get(i).officeName + "    业绩占比:" + zhiyeguwen.get(i).ratio + "%");
                    linearLayout.addView(textView4);
                }
                mainview.addView(linearLayout);
                // The list starts visible; a tap switches it to GONE, and the next tap switches it
                // back to VISIBLE.
                zhiye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            linearLayout.setVisibility(View.GONE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // Same heading, rows and toggle as the first group, for ershouzuzhang.
            if (ershouzuzhang.size() > 0) {
                TextView zhiye = new TextView(this);

                zhiye.setTextAppearance(this, R.style.businessinfotxthead);
                zhiye.setText("二手组长");
                zhiye.setSingleLine(true);
                zhiye.setPadding(15, 15, 15, 0);
                mainview.addView(zhiye);
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < ershouzuzhang.size(); i++) {
                    TextView textView4 = new TextView(this);
                    textView4.setTextAppearance(this, R.style.businessinfotxt);
                    textView4.setPadding(15, 20, 0, 0);
                    textView4.setText(ershouzuzhang.get(i).typeLable + ":" + ershouzuzhang.get(i).userName + "    部门:" + ershouzuzhang.get(i).officeName + "    业绩占比:" + ershouzuzhang.get(i).ratio + "%");
                    linearLayout.addView(textView4);
                }
                mainview.addView(linearLayout);
                zhiye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            linearLayout.setVisibility(View.GONE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // Same again for ershouqujing.
            if (ershouqujing.size() > 0) {
                TextView zhiye = new TextView(this);
                zhiye.setTextAppearance(this, R.style.businessinfotxthead);
                zhiye.setText("二手区经");
                zhiye.setSingleLine(true);
                zhiye.setPadding(15, 15, 15, 0);
                mainview.addView(zhiye);
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < ershouqujing.size(); i++) {
                    TextView textView4 = new TextView(this);
                    textView4.setTextAppearance(this, R.style.businessinfotxt);
                    textView4.setPadding(15, 20, 0, 0);
                    textView4.setText(ershouqujing.get(i).typeLable + ":" + ershouqujing.get(i).userName + "    部门:" + ershouqujing.get(i).officeName + "    业绩占比:" + ershouqujing.get(i).ratio + "%");
                    linearLayout.addView(textView4);
                }
                mainview.addView(linearLayout);
                zhiye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            linearLayout.setVisibility(View.GONE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // Same again for zongjingli, which also collects every role the earlier tests did not
            // match.
            if (zongjingli.size() > 0) {
                TextView zhiye = new TextView(this);
                zhiye.setTextAppearance(this, R.style.businessinfotxthead);
                zhiye.setText("总经理");
                zhiye.setSingleLine(true);
                zhiye.setPadding(15, 15, 15, 0);
                mainview.addView(zhiye);
                final LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = 0; i < zongjingli.size(); i++) {
                    TextView textView4 = new TextView(this);
                    textView4.setTextAppearance(this, R.style.businessinfotxt);
                    textView4.setPadding(15, 20, 0, 0);
                    textView4.setText(zongjingli.get(i).typeLable + ":" + zongjingli.get(i).userName + "    部门:" + zongjingli.get(i).officeName + "    业绩占比:" + zongjingli.get(i).ratio + "%");
                    linearLayout.addView(textView4);
                }
                mainview.addView(linearLayout);
                zhiye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            linearLayout.setVisibility(View.GONE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        // The landlord receipt block is shown when leact exists and payer is not the empty string;
        // a null payer does not hide it, because "".equals(null) is false.
        if (dealRepotDao.report.leact != null && !"".equals(dealRepotDao.report.leact.payer)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);
            textView2.setText("房东收款单" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            // Nine rows picked by index; the last one is a label placed above the receipt's photo
            // strip.
            for (int i = 0; i < 9; i++) {
                TextView textView4 = new TextView(this);
                textView4.setTextAppearance(this, R.style.businessinfotxt);
                textView4.setPadding(15, 20, 0, 0);
                if (i == 0) {
                    textView4.setText("付款人:" + dealRepotDao.report.leact.payer);
                } else if (i == 1) {
                    textView4.setText("付款方式:" + dealRepotDao.report.leact.payMethodLabel);
                } else if (i == 2) {
                    textView4.setText("付款金额(元):" + Utils.amountFormat.format(dealRepotDao.report.leact.payMoney));
                } else if (i == 3) {
                    // Keeps only the text before the first space, so a value "A B" shows "A";
                    // payDate must be non-null or the split call throws.
                    textView4.setText("付款日期:" + dealRepotDao.report.leact.payDate.split(" ")[0]);
                } else if (i == 4) {
                    textView4.setText("收款银行:" + dealRepotDao.report.leact.beneficiaryBank);
                } else if (i == 5) {
                    textView4.setText("卡号:" + dealRepotDao.report.leact.card);
                } else if (i == 6) {
                    textView4.setText("收款银行开户名:" + dealRepotDao.report.leact.accountName);
                } else if (i == 7) {
                    textView4.setText("备注:" + dealRepotDao.report.leactremarks);
                } else if (i == 8) {
                    textView4.setText("照片:");
                }
                mainview.addView(textView4);
            }
            // Adds receiptPhoto1 and fills it from report.photo, split and filtered the same way
            // as the general strip.
            mainview.addView(receiptPhoto1);
            String[] a1 = dealRepotDao.report.photo.split("\\|");
            List<String> strings1 = new ArrayList<>();
            for (int i = 0; i < a1.length; i++) {
                if (!a1[i].equals(""))
                    strings1.add(a1[i]);
            }
            adapter = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings1);
            receiptPhotoview1.setAdapter(adapter);
        }

        // The tenant receipt block mirrors the landlord one, using buact, buactremarks and
        // receiptPhoto2, and is shown under the same payer rule.
        if (dealRepotDao.report.buact != null && !"".equals(dealRepotDao.report.buact.payer)) {
            TextView textView2 = new TextView(this);
            textView2.setTextAppearance(this, R.style.businessinfotxthead);

            textView2.setText("租房收款单" + line);
            textView2.setSingleLine(true);
            textView2.setPadding(15, 15, 15, 0);
            mainview.addView(textView2);
            for (int i = 0; i < 9; i++) {
                TextView textView4 = new TextView(this);
                textView4.setTextAppearance(this, R.style.businessinfotxt);
                textView4.setPadding(15, 20, 0, 0);
                if (i == 0) {
                    textView4.setText("付款人:" + dealRepotDao.report.buact.payer);
                } else if (i == 1) {
                    textView4.setText("付款方式:" + dealRepotDao.report.buact.payMethodLabel);
                } else if (i == 2) {
                    textView4.setText("付款金额(元):" + Utils.amountFormat.format(dealRepotDao.report.buact.payMoney));
                } else if (i == 3) {
                    textView4.setText("付款日期:" + dealRepotDao.report.buact.payDate.split(" ")[0]);
                } else if (i == 4) {
                    textView4.setText("收款银行:" + dealRepotDao.report.buact.beneficiaryBank);
                } else if (i == 5) {
                    textView4.setText("卡号:" + dealRepotDao.report.buact.card);
                } else if (i == 6) {
                    textView4.setText("收款银行开户名:" + dealRepotDao.report.buact.accountName);
                } else if (i == 7) {
                    textView4.setText("备注:" + dealRepotDao.report.buactremarks);
                } else if (i == 8) {
                    textView4.setText("照片:");
                }
                mainview.addView(textView4);
            }
            mainview.addView(receiptPhoto2);
            // The list comes from report.photo through the same split and empty-entry filter as
            // the other strips.
            String[] a1 = dealRepotDao.report.photo.split("\\|");
            List<String> strings1 = new ArrayList<>();
            for (int i = 0; i < a1.length; i++) {
                if (!a1[i].equals(""))
                    strings1.add(a1[i]);
            }
            adapter1 = new BusinessImagviewAdapter(ReportXQsecondActivity.this, strings1);
            receiptPhotoview2.setAdapter(adapter1);
        }
    }

    /**
     * The DAO is created and the listener registered only on the first resume, so repeated resumes
     * do not add more listeners. Every resume, including a return from Businesshistory, asks for
     * the report again, and the response leads to a full rebuild through OnMessageResponse.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dealRepotDao == null) {
            dealRepotDao = new DealRepotDao(this);
            dealRepotDao.addResponseListener(this);
        }
        dealRepotDao.xiangqing(id, procInsId);
    }
}
