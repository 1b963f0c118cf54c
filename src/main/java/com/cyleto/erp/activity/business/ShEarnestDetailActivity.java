/*
 * Shows the full detail of one earnest record as a long list of labelled rows and photo strips,
 * all built in code inside the mainview LinearLayout. onCreate reads the id and processInstanceId
 * extras and creates a BusinessDao with this activity as its response listener. It also inflates
 * one reusable photo strip for each attachment section. On each onResume the DAO requests the
 * details; when the matching response arrives, OnMessageResponse clears mainview, parses the JSON
 * into reportViewBean and runs setData. setData reads the section objects held on businessDao and
 * appends a headed block for each one whose gate field is non-empty; tapping a photo opens a
 * preview dialog through showview.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.adapter.BusinessImagviewAdapter;
import com.cyleto.erp.bean.AllocationList;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.wrapper.InfoViewWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the details of an earnest record.
 */
public class ShEarnestDetailActivity extends BaseActivity implements BusinessResponse {

    /**
     * Back arrow in the title bar; its click listener finishes the activity.
     */
    private ImageView back;

    private TextView title;

    /**
     * Photo strip for the earnesPay section. It is inflated once in onCreate, detached by
     * removeAllViews on each response, and added again by setData when that section is drawn.
     */
    private View earnesview;
    private RecyclerView earnesphotoview;
    /**
     * Replaced by a new adapter over the filtered photo names every time the earnesPay section is
     * drawn.
     */
    private BusinessImagviewAdapter earnesphotoadapter;

    /**
     * Photo strip for the backEarnest section, handled in the same way as earnesview.
     */
    private View backearnestview;
    private RecyclerView backearnestphotoview;
    private BusinessImagviewAdapter backearnestphotoadapter;

    /**
     * Container that every heading, row and photo strip is appended to. It is cleared at the start
     * of each matching response, so repeated refreshes do not stack copies of the sections.
     */
    private LinearLayout mainview;
    /**
     * Sends the details request and holds the section objects that setData reads, such as earnes,
     * earnesSaleErInfo and allocationLists; only one is created per activity instance.
     */
    private BusinessDao businessDao;

    private boolean data;
    /**
     * Record id from the launching intent, passed to getEarnesInfo on every resume.
     */
    private String id;

    /**
     * Photo strip for the earnesDaiLiInFo section, added below that section's receipt-basis
     * caption row.
     */
    private View earnesdailiview;
    private RecyclerView earnesdailiphotoview;
    private BusinessImagviewAdapter earnesdailiphotoadapter;

    private View earnessaleview;
    private RecyclerView earnessalephotoview;
    private BusinessImagviewAdapter earnessalephotoadapter;

    /**
     * Photo strip for the dealContractPhoto attachments of earnesSaleErInfo.
     */
    private View dealview;
    private RecyclerView dealphotoview;
    private BusinessImagviewAdapter dealphotoviewadapter;
    /**
     * Photo strip for the dissolutionContractPhoto attachments of earnesSaleErInfo.
     */
    private View dismissview;
    private RecyclerView dismissphotoview;
    private BusinessImagviewAdapter dismissphotoviewadapter;
    /**
     * Photo strip for the earnestReturnPhoto attachments of earnesSaleErInfo.
     */
    private View dingjinshoujuview;
    private RecyclerView dingjinshoujuphotoview;
    private BusinessImagviewAdapter dingjinshoujuphotoviewadapter;
    private View chushouhetongview;
    private RecyclerView chushouhetongphotoview;
    private BusinessImagviewAdapter chushouhetongphotoviewadapter;
    /**
     * Photo strip for the backIntention section.
     */
    private View backIntentionview;
    private RecyclerView backIntentionphotoview;
    private BusinessImagviewAdapter backIntentionphotoviewadapter;
    /**
     * RecyclerView inside yezhuview, which holds the attachments of the yezu section.
     */
    private RecyclerView yezhuphotoview;
    private BusinessImagviewAdapter yezhuphotoviewadapter;
    private View yezhuview;
    /**
     * RecyclerView inside maijiaview, which holds the attachments of the maijia section.
     */
    private RecyclerView maijiaphotoview;
    private BusinessImagviewAdapter maijiaphotoviewadapter;
    private View maijiaview;
    /**
     * Second key of the details request. It is also passed to Businesshistory under the extra name
     * id.
     */
    private String processInstanceId;
    /**
     * Action text in the title bar; onCreate makes it visible and has it open Businesshistory.
     */
    private TextView right_tv;

    /**
     * Created on the first response that has no earnesSaleErInfo, then reused on later refreshes.
     */
    private InfoViewWrapper infoViewWrapper;
    /**
     * Parsed body of the latest details response; in this class only InfoViewWrapper reads it.
     */
    private ResultSignDetailBean reportViewBean;


    /**
     * Builds only the fixed frame. No record data appears until onResume sends the request and the
     * response reaches OnMessageResponse. The null check on businessDao keeps one DAO, and so one
     * registered listener, per activity instance.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The businessinfoactivity layout supplies mainview, the back arrow, the title and
        // right_tv, which are looked up below.
        setContentView(R.layout.businessinfoactivity);
        id = getIntent().getStringExtra("id");
        processInstanceId = getIntent().getStringExtra("processInstanceId");
        if (businessDao == null) {
            businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
            businessDao.setCanceledOnTouchOutside(false);
        }
        mainview = (LinearLayout) findViewById(R.id.mainview);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("查看详情");

        // Each attachment section gets its own copy of the businessimgview layout, so each has its
        // own RecyclerView and adapter. A single shared copy would not work, because a view can
        // have only one parent at a time. The copies are inflated with a null parent, so they stay
        // detached until setData adds them to mainview.
        earnesview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        earnesphotoview = (RecyclerView) earnesview.findViewById(R.id.recyclerView);

        earnesdailiview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        earnesdailiphotoview = (RecyclerView) earnesdailiview.findViewById(R.id.recyclerView);

        earnessaleview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        earnessalephotoview = (RecyclerView) earnessaleview.findViewById(R.id.recyclerView);

        backearnestview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        backearnestphotoview = (RecyclerView) backearnestview.findViewById(R.id.recyclerView);

        chenggoudailiview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        chenggoudailiphotoview = (RecyclerView) chenggoudailiview.findViewById(R.id.recyclerView);

        dealview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        dealphotoview = (RecyclerView) dealview.findViewById(R.id.recyclerView);

        dismissview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        dismissphotoview = (RecyclerView) dismissview.findViewById(R.id.recyclerView);

        dingjinshoujuview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        dingjinshoujuphotoview = (RecyclerView) dingjinshoujuview.findViewById(R.id.recyclerView);

        chushouhetongview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        chushouhetongphotoview = (RecyclerView) chushouhetongview.findViewById(R.id.recyclerView);

        backIntentionview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        backIntentionphotoview = (RecyclerView) backIntentionview.findViewById(R.id.recyclerView);

        yezhuview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        yezhuphotoview = (RecyclerView) yezhuview.findViewById(R.id.recyclerView);

        maijiaview = LayoutInflater.from(this).inflate(R.layout.businessimgview, null);
        maijiaphotoview = (RecyclerView) maijiaview.findViewById(R.id.recyclerView);

        right_tv = (TextView) findViewById(R.id.right_tv);
        // The history action is shown whatever the state of the record.
        right_tv.setVisibility(View.VISIBLE);
        processInstanceId = getIntent().getStringExtra("processInstanceId");

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen receives processInstanceId under the extra key id, not the
                // record id held in the id field.
                Intent intent = new Intent(ShEarnestDetailActivity.this, Businesshistory.class);
                intent.putExtra("id", processInstanceId);
                startActivity(intent);
            }
        });
    }

    /**
     * Handles only the details endpoint; responses for any other url are ignored. removeAllViews
     * must run before setData for two reasons. setData only appends views. Also, the reusable
     * photo strips would otherwise still have mainview as their parent when setData adds them
     * again, and ViewGroup.addView throws IllegalStateException for a view that already has a
     * parent.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if ("/m/oa/shEarnest/details".equals(url)) {
            mainview.removeAllViews();
            // The whole JSON object is converted by GsonUtil.toBean; the result is used only by
            // the InfoViewWrapper fallback at the end of setData.
            reportViewBean = GsonUtil.toBean(jo.toString(), ResultSignDetailBean.class);
            setData();
        }
    }

    /*
    显示页面数据
     */
    private void setData() {
        /*
         * 意向代理信息
         * */
        if (businessDao.earnes != null) {

            // First block: a heading, then one row per loop index. A dealType of "1" selects the
            // first heading label; any other value, null included, selects the second. Like every
            // heading in setData, the label is followed by the dash string and forced onto one
            // line, so only the dashes that fit the width are visible.
            TextView type0 = new TextView(this); //显示标题  交易类型
            type0.setTextAppearance(this, R.style.businessinfotxthead);
            type0.setText(("1".equals(businessDao.earnes.dealType) ? "买方详情" : "租方信息") + line);
            type0.setSingleLine(true);
            type0.setPadding(15, 15, 15, 0);
            mainview.addView(type0);

            // The chain of index checks fixes the row order. Indexes 2 and 5 each add an extra row
            // before their own. Index 9 is skipped unless dealType is "1". So the 13 passes give
            // 15 rows when dealType is "1" and 14 rows otherwise.
            for (int i = 0; i < 13; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 20, 0, 0);
                if (i == 0) {
                    tv.setText("意向代理编号:  " + businessDao.earnes.sn);
                } else if (i == 1) {
                    tv.setText("带看编号:  " + businessDao.earnes.hoselooksn);
                } else if (i == 2) {
                    // Added to mainview before tv, so the deal type row appears above the house
                    // row.
                    TextView type = new TextView(this);
                    type.setTextAppearance(this, R.style.businessinfotxt);
                    type.setPadding(15, 20, 0, 0);
                    type.setText("交易类型:  " + businessDao.earnes.dealTypeLabel);
                    mainview.addView(type);

                    tv.setText("房源:  " + businessDao.earnes.houseName);
                } else if (i == 3) {
                    tv.setText("客户:  " + businessDao.earnes.customerName);
                } else if (i == 4) {
                    tv.setText("手机号:  " + businessDao.earnes.customerPhone);
                } else if (i == 5) {

                    TextView cardtext = new TextView(this);
                    cardtext.setTextAppearance(this, R.style.businessinfotxt);
                    cardtext.setPadding(15, 20, 0, 0);
                    cardtext.setText("证件类型:  " + businessDao.earnes.documentTypeLabel);
                    mainview.addView(cardtext);

                    String card = "";
                    String number = "";
                    // documentType "1" shows the passport field and "2" the ID number field. Any
                    // other value, null included, falls through to the business licence field.
                    // Each case has its own label.
                    if ("1".equals(businessDao.earnes.documentType)) {
                        card = "护照编号:  ";
                        number = businessDao.earnes.passport;
                    } else if ("2".equals(businessDao.earnes.documentType)) {
                        card = "身份证号:  ";
                        number = businessDao.earnes.idNumber;
                    } else {
                        card = "营业执照:  ";
                        number = businessDao.earnes.businessLicense;
                    }
                    tv.setText(card + number);

                } else if (i == 6) {
                    // Amount fields go through TvUtils.numberStrHandle with true; plain text
                    // fields are concatenated as they come.
                    tv.setText("期望价格(元):  " + TvUtils.numberStrHandle(businessDao.earnes.expPrice, true));
                } else if (i == 7) {
                    tv.setText("付款方式:  " + businessDao.earnes.payTypeLabel);
                } else if (i == 8) {
                    tv.setText("意向保证金(元):  " + TvUtils.numberStrHandle(businessDao.earnes.deposit, true));
                } else if (i == 9) {
                    if ("1".equals(businessDao.earnes.dealType)) {
                        tv.setText("税费缴交:  " + businessDao.earnes.taxesType);
                    } else {
                        // continue jumps past mainview.addView(tv), so the unused TextView is
                        // dropped.
                        continue;
                    }
                } else if (i == 10) {
                    // 期望交易日期
                    tv.setText("期望交易日期:  " + TvUtils.TimeStrHandle(businessDao.earnes.dealDate + "", false));
                } else if (i == 11) {
                    // 委托期限
                    String str = "委托期限:  " + TvUtils.TimeStrHandle(businessDao.earnes.beginEntrustDate + "", false) + "-" + TvUtils.TimeStrHandle(businessDao.earnes.endEntrustDate + "", false);
                    // The period is shown as the begin date, a hyphen, then the end date, each
                    // formatted separately by TvUtils.TimeStrHandle after being turned into a
                    // String by the empty-string concatenation.
                    tv.setText(str);
                } else if (i == 12) {
                    tv.setText("备注:  " + businessDao.earnes.remarks);
                }
                mainview.addView(tv);
            }
        }
  
        /*
         * 承购(租)合同附件信息
         * */
        if (businessDao.earnes != null && businessDao.earnes.contractPhoto != null && !"".equals(businessDao.earnes.contractPhoto)) {
            // This block appears only when earnes has a non-empty contractPhoto string. Its
            // attachments go into the chenggoudaili strip.
            TextView type = new TextView(this);
            type.setTextAppearance(this, R.style.businessinfotxthead);
            type.setText("承购(租)合同附件" + line);
            type.setSingleLine(true);
            type.setPadding(15, 15, 15, 0);
            mainview.addView(type);
            mainview.addView(chenggoudailiview);
            // The photo string is pipe-separated. The pipe is escaped because split takes a
            // regular expression, and a bare | would match the empty string and split between
            // every character. Empty pieces are then dropped: "|a.jpg||b.jpg" splits to "",
            // "a.jpg", "", "b.jpg", and the list becomes a.jpg, b.jpg.
            final String[] photos = businessDao.earnes.contractPhoto.split("\\|");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    list.add(photos[i]);
                }
            }
            // Each redraw builds a new adapter that holds only the non-empty names.
            chenggoudailiphotoviewadapter = new BusinessImagviewAdapter(this, list);
            chenggoudailiphotoview.setAdapter(chenggoudailiphotoviewadapter);
            chenggoudailiphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }

        /*
          意向金详情
         * */
        if (businessDao.earnesDaiLiInFo != null && businessDao.earnesDaiLiInFo.payDate != null
                && !"".equals(businessDao.earnesDaiLiInFo.payDate)) {
            // Drawn only when earnesDaiLiInFo has a non-empty payDate; that field decides whether
            // the section exists at all.
            TextView type = new TextView(this);
            type.setTextAppearance(this, R.style.businessinfotxthead);
            type.setText("意向金详情" + line);
            type.setSingleLine(true);
            type.setPadding(15, 15, 15, 0);
            mainview.addView(type);

            // Ten fixed rows. The last is a caption with extra bottom padding, and the photo strip
            // added right after it supplies its content.
            for (int i = 0; i < 10; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("付款人:  " + businessDao.earnesDaiLiInFo.payer);
                } else if (i == 1) {
                    tv.setText("状态:  " + businessDao.earnesDaiLiInFo.statusLabel);
                } else if (i == 2) {
                    tv.setText("付款方式:  " + businessDao.earnesDaiLiInFo.payMethodLabel);
                } else if (i == 3) {
                    tv.setText("付款金额:  " + TvUtils.numberStrHandle(businessDao.earnesDaiLiInFo.payMoney, true));
                } else if (i == 4) {
                    tv.setText("开户银行名称:  " + businessDao.earnesDaiLiInFo.beneficiaryBank);
                } else if (i == 5) {
                    tv.setText("卡号:  " + businessDao.earnesDaiLiInFo.card);
                } else if (i == 6) {
                    tv.setText("开户名:  " + businessDao.earnesDaiLiInFo.accountName);
                } else if (i == 7) {
                    tv.setText("付款日期:  " + TvUtils.TimeStrHandle(businessDao.earnesDaiLiInFo.payDate + "", false));
                } else if (i == 8) {
                    tv.setText("审批人员:  " + businessDao.earnesDaiLiInFo.approverName);
                } else if (i == 9) {
                    tv.setText("收款依据:  ");
                    tv.setPadding(15, 15, 0, 15);
                }
                mainview.addView(tv);
            }
            mainview.addView(earnesdailiview);
            // The same pipe split and empty-name filter as for the contract attachments, here
            // applied to earnesDaiLiInFo.photo.
            final String[] photos = businessDao.earnesDaiLiInFo.photo.split("\\|");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    list.add(photos[i]);
                }
            }
            earnesdailiphotoadapter = new BusinessImagviewAdapter(this, list);
            earnesdailiphotoview.setAdapter(earnesdailiphotoadapter);
            earnesdailiphotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }

        /**
         * 业主意愿信息详情
         */
        if (businessDao.earnesSaleErInfo != null && businessDao.earnesSaleErInfo.dealDate != null
                && !"".equals(businessDao.earnesSaleErInfo.dealDate)) {
            // Gated on a non-empty dealDate of earnesSaleErInfo. In this block dealType "2"
            // selects the rental wording for the price row and the contract caption. dealType "1"
            // adds the tax row and the extra attachment strip. Any other value gets the sale
            // wording and neither extra.
            TextView type1 = new TextView(this);
            type1.setTextAppearance(this, R.style.businessinfotxthead);
            type1.setText("业主意愿" + line);
            type1.setSingleLine(true);
            type1.setPadding(15, 15, 15, 0);
            mainview.addView(type1);

            // Eleven passes. Index 4 first adds the document-type row, and index 8 is dropped
            // unless dealType is "1". This gives 12 rows when dealType is "1" and 11 otherwise.
            for (int i = 0; i < 11; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("定金代理编号:  " + businessDao.earnesSaleErInfo.sn);
                } else if (i == 1) {
                    tv.setText("状态:  " + businessDao.earnesSaleErInfo.statusLabel);
                } else if (i == 2) {
                    tv.setText("业主:  " + businessDao.earnesSaleErInfo.customerName);
                } else if (i == 3) {
                    tv.setText("联系电话:  " + businessDao.earnesSaleErInfo.customerPhone);
                } else if (i == 4) {

                    TextView cardtext = new TextView(this);
                    cardtext.setTextAppearance(this, R.style.businessinfotxt);
                    cardtext.setPadding(15, 15, 0, 0);
                    cardtext.setText("证件类型:  " + businessDao.earnesSaleErInfo.documentTypeLabel);
                    mainview.addView(cardtext);

                    String card = "";
                    String number = "";
                    // The same three-way choice of document field as in the first block; only the
                    // licence label text differs.
                    if ("1".equals(businessDao.earnesSaleErInfo.documentType)) {
                        card = "护照编号:  ";
                        number = businessDao.earnesSaleErInfo.passport;
                    } else if ("2".equals(businessDao.earnesSaleErInfo.documentType)) {
                        card = "身份证号:  ";
                        number = businessDao.earnesSaleErInfo.idNumber;
                    } else {
                        card = "营业执照编号:  ";
                        number = businessDao.earnesSaleErInfo.businessLicense;
                    }
                    tv.setText(card + number);

                } else if (i == 5) {
                    if ("2".equals(businessDao.earnesSaleErInfo.dealType)) {
                        tv.setText("月租金额(元):  " + TvUtils.numberStrHandle(businessDao.earnesSaleErInfo.expPrice, true));
                    } else {
                        tv.setText("出售价格(元):  " + TvUtils.numberStrHandle(businessDao.earnesSaleErInfo.expPrice, true));
                    }
                } else if (i == 6) {
                    tv.setText("收取定金(元):  " + TvUtils.numberStrHandle(businessDao.earnesSaleErInfo.earnest, true));
                } else if (i == 7) {
                    tv.setText("收款方式:  " + businessDao.earnesSaleErInfo.reTypeLabel);
                } else if (i == 8) {

                    if ("1".equals(businessDao.earnesSaleErInfo.dealType)) {
                        tv.setText("税费缴费:  " + businessDao.earnesSaleErInfo.taxesTypeLabel);
                    } else {
                        continue;
                    }
                } else if (i == 9) {
                    tv.setText("期望交易日期:  " + TvUtils.TimeStrHandle(businessDao.earnesSaleErInfo.dealDate + "", false));
                } else if (i == 10) {
                    // 委托期限
                    String str = "委托期限:  " + TvUtils.TimeStrHandle(businessDao.earnesSaleErInfo.beginEntrustDate + "", false) + "-" + TvUtils.TimeStrHandle(businessDao.earnesSaleErInfo.endEntrustDate + "", false);
                    tv.setText(str);
                }
                mainview.addView(tv);
            }
            // Instead of a pre-inflated strip, this block creates a new RecyclerViewShowImgHolder
            // for each attachment type. Each one gets mainview and the same title padding. The
            // four calls below always run when the block is drawn; a fifth is added only when
            // dealType is "1".
            String fileText = "2".equals(businessDao.earnesSaleErInfo.dealType) ? "出租合同:" : "出售合同:";
            new RecyclerViewShowImgHolder(this, mainview).setTitlePadding(15,15,0,10).showImage(
                    fileText, businessDao.earnesSaleErInfo.conPhoto
            );
            new RecyclerViewShowImgHolder(this, mainview).setTitlePadding(15,15,0,10).showImage(
                    "房产证:", businessDao.earnesSaleErInfo.housePapersPhoto
            );
            new RecyclerViewShowImgHolder(this, mainview).setTitlePadding(15,15,0,10).showImage(
                    "客户身份证:", businessDao.earnesSaleErInfo.customerIdentityPhoto
            );
            new RecyclerViewShowImgHolder(this, mainview).setTitlePadding(15,15,0,10).showImage(
                    "业主身份证:", businessDao.earnesSaleErInfo.sellerIdentityPhoto
            );

            if ("1".equals(businessDao.earnesSaleErInfo.dealType)) {
                new RecyclerViewShowImgHolder(this, mainview).setTitlePadding(15,15,0,10).showImage(
                        "查档证明:", businessDao.earnesSaleErInfo.houseCheckingPhoto
                );
            }
        }

        /*
         * 定金付款单
         * */
        if (businessDao.earnesPay != null && businessDao.earnesPay.business != null && !"".equals(businessDao.earnesPay.business)) {
            // Whether this block is shown depends on earnesPay.business being non-empty, but that
            // field is not printed in any row.
            TextView type = new TextView(this);
            type.setTextAppearance(this, R.style.businessinfotxthead);
            type.setText("定金付款单详情" + line);
            type.setSingleLine(true);
            type.setPadding(15, 15, 15, 0);
            mainview.addView(type);
            // Ten rows ending in the attachment caption, followed by the earnesview strip filled
            // from earnesPay.photo.
            for (int i = 0; i < 10; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("放款金额:  " + TvUtils.numberStrHandle(businessDao.earnesPay.pay, true));
                } else if (i == 1) {
                    tv.setText("放款事项:  " + businessDao.earnesPay.matters);
                } else if (i == 2) {
                    tv.setText("本单暂时存公司余额(元):  " + TvUtils.numberStrHandle(businessDao.earnesPay.companyBalance, true));
                } else if (i == 3) {
                    tv.setText("放款时间:  " + TvUtils.TimeStrHandle(businessDao.earnesPay.payDate, false));
                } else if (i == 4) {
                    tv.setText("放款方式:  " + businessDao.earnesPay.payTypeLabel);
                } else if (i == 5) {
                    tv.setText("收款人姓名:  " + businessDao.earnesPay.account);
                } else if (i == 6) {
                    tv.setText("开户银行名称:  " + businessDao.earnesPay.beneficalBank);
                } else if (i == 7) {
                    tv.setText("收款银行账号:  " + businessDao.earnesPay.card);
                } else if (i == 8) {
                    tv.setText("备注:  " + businessDao.earnesPay.comment);
                } else if (i == 9) {
                    tv.setText("附件:  ");
                    tv.setPadding(15, 15, 0, 15);
                }
                mainview.addView(tv);
            }
            mainview.addView(earnesview);
            // Same pipe split and empty-name filter, here over earnesPay.photo.
            final String[] photos = businessDao.earnesPay.photo.split("\\|");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    list.add(photos[i]);
                }
            }
            earnesphotoadapter = new BusinessImagviewAdapter(this, list);
            earnesphotoview.setAdapter(earnesphotoadapter);
            earnesphotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }

        // The next three attachment blocks all read earnesSaleErInfo. Each is shown on its own
        // when its photo string is non-empty. They are drawn even when the owner-intention block
        // above was skipped because dealDate was empty.
        if (businessDao.earnesSaleErInfo != null) {

            if (businessDao.earnesSaleErInfo.earnestReturnPhoto != null && !"".equals
                    (businessDao.earnesSaleErInfo.earnestReturnPhoto)) {
                // Heading and dingjinshouju strip for earnestReturnPhoto; the names go through the
                // same split and filter.
                TextView type = new TextView(this);
                type.setTextAppearance(this, R.style.businessinfotxthead);
                type.setText("定金收据" + line);
                type.setSingleLine(true);
                type.setPadding(15, 15, 15, 0);
                mainview.addView(type);
                mainview.addView(dingjinshoujuview);

                final String[] photos = businessDao.earnesSaleErInfo.earnestReturnPhoto.split
                        ("\\|");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {
                        list.add(photos[i]);
                    }
                }
                dingjinshoujuphotoviewadapter = new BusinessImagviewAdapter(this, list);
                dingjinshoujuphotoview.setAdapter(dingjinshoujuphotoviewadapter);
                dingjinshoujuphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter
                        .OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }

            if (businessDao.earnesSaleErInfo != null & businessDao.earnesSaleErInfo
                    .dealContractPhoto != null && !"".equals(businessDao.earnesSaleErInfo
                    .dealContractPhoto)) {
                // Heading and dealview strip for dealContractPhoto. Unlike the other headings,
                // this one has no right padding.
                TextView type = new TextView(this);
                type.setTextAppearance(this, R.style.businessinfotxthead);
                type.setText("成交合同附件" + line);
                type.setSingleLine(true);
                type.setPadding(15, 15, 0, 0);
                mainview.addView(type);
                mainview.addView(dealview);

                final String[] photos = businessDao.earnesSaleErInfo.dealContractPhoto.split("\\|");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {
                        list.add(photos[i]);
                    }
                }
                dealphotoviewadapter = new BusinessImagviewAdapter(this, list);
                dealphotoview.setAdapter(dealphotoviewadapter);
                dealphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }

            if (businessDao.earnesSaleErInfo != null && businessDao.earnesSaleErInfo
                    .dissolutionContractPhoto != null && !"".equals(businessDao
                    .earnesSaleErInfo.dissolutionContractPhoto)) {
                // Heading and dismissview strip for dissolutionContractPhoto.
                TextView type = new TextView(this);
                type.setTextAppearance(this, R.style.businessinfotxthead);
                type.setText("解约合同附件" + line);
                type.setSingleLine(true);
                type.setPadding(15, 15, 15, 0);
                mainview.addView(type);
                mainview.addView(dismissview);

                final String[] photos = businessDao.earnesSaleErInfo.dissolutionContractPhoto.split
                        ("\\|");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    if (!photos[i].equals("")) {
                        list.add(photos[i]);
                    }
                }
                dismissphotoviewadapter = new BusinessImagviewAdapter(this, list);
                dismissphotoview.setAdapter(dismissphotoviewadapter);
                dismissphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter
                        .OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showview(photos, position);
                    }
                });
            }
        }

        /**
         * 定金退回收款单详情
         */
        if (businessDao.backEarnest != null && businessDao.backEarnest.status != null
                && !"".equals(businessDao.backEarnest.status)) {
            // Gated on a non-empty backEarnest.status: a heading, nine rows ending in the caption,
            // then the backearnestview strip.
            TextView type1 = new TextView(this);
            type1.setTextAppearance(this, R.style.businessinfotxthead);
            type1.setText("定金退回收款单" + line);
            type1.setSingleLine(true);
            type1.setPadding(15, 15, 15, 0);
            mainview.addView(type1);

            for (int i = 0; i < 9; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("付款人:  " + businessDao.backEarnest.payer);
                } else if (i == 1) {
                    tv.setText("状态:  " + businessDao.backEarnest.statusLabel);
                } else if (i == 2) {
                    tv.setText("付款方式:  " + businessDao.backEarnest.payMethodLabel);
                } else if (i == 3) {
                    tv.setText("付款金额(元):  " + TvUtils.numberStrHandle(businessDao.backEarnest.payMoney, true));
                } else if (i == 4) {
                    tv.setText("收款银行:  " + businessDao.backEarnest.beneficiaryBank);
                } else if (i == 5) {
                    tv.setText("卡号:  " + businessDao.backEarnest.card);
                } else if (i == 6) {
                    tv.setText("开户名:  " + businessDao.backEarnest.accountName);
                } else if (i == 7) {
                    tv.setText("付款日期:  " + TvUtils.TimeStrHandle(businessDao.backEarnest.payDate, false));
                } else if (i == 8) {
                    tv.setText("收款依据:  ");
                    tv.setPadding(15, 15, 0, 15);
                }
                mainview.addView(tv);
            }

            mainview.addView(backearnestview);
            // Same split and filter over backEarnest.photo, feeding a new adapter on each redraw.
            final String[] photos = businessDao.backEarnest.photo.split("\\|");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    list.add(photos[i]);
                }
            }
            backearnestphotoadapter = new BusinessImagviewAdapter(this, list);
            backearnestphotoview.setAdapter(backearnestphotoadapter);
            backearnestphotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }

        /*
         * 意向金退款单详情
         * */
        if (businessDao.backIntention != null && businessDao.backIntention.photo != null && !"".equals(businessDao.backIntention.photo)) {
            // Gated on a non-empty backIntention.photo, so a refund record with no attachments
            // shows none of its rows either. Eleven rows, then the backIntentionview strip.
            TextView type0 = new TextView(this);
            type0.setTextAppearance(this, R.style.businessinfotxthead);
            type0.setText("意向金退款单详情" + line);
            type0.setSingleLine(true);
            type0.setPadding(15, 15, 15, 0);
            mainview.addView(type0);
            for (int i = 0; i < 11; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("本单暂存公司余额:  " + TvUtils.numberStrHandle(businessDao.backIntention.companyBalance, true));
                } else if (i == 1) {
                    tv.setText("放款事项:  " + businessDao.backIntention.matters);
                } else if (i == 2) {
                    tv.setText("放款金额:  " + TvUtils.numberStrHandle(businessDao.backIntention.pay, true));
                } else if (i == 3) {
                    tv.setText("放款时间:  " + TvUtils.TimeStrHandle(businessDao.backIntention.payDate, false));
                } else if (i == 4) {
                    tv.setText("放款方式:  " + businessDao.backIntention.payType);
                } else if (i == 5) {
                    tv.setText("收款人姓名:  " + businessDao.backIntention.account);
                } else if (i == 6) {
                    tv.setText("收款人银行开户名:  " + businessDao.backIntention.bankAccount);
                } else if (i == 7) {
                    tv.setText("收款银行:  " + businessDao.backIntention.beneficalBank);
                } else if (i == 8) {
                    tv.setText("收款银行账号:  " + businessDao.backIntention.card);
                } else if (i == 9) {
                    tv.setText("备注:  " + businessDao.backIntention.comment);
                } else if (i == 10) {
                    tv.setText("附件:  ");
                    tv.setPadding(15, 15, 0, 15);
                }
                mainview.addView(tv);
            }
            mainview.addView(backIntentionview);
            final String[] photos = businessDao.backIntention.photo.split("\\|");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    list.add(photos[i]);
                }
            }
            backIntentionphotoviewadapter = new BusinessImagviewAdapter(this, list);
            backIntentionphotoview.setAdapter(backIntentionphotoviewadapter);
            backIntentionphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }

        /*
         * 成交信息
         * */
        if (businessDao.shDealReport != null && businessDao.shDealReport.dealUserName != null && !"".equals(businessDao.shDealReport.dealUserName)) {
            // Gated on a non-empty dealUserName. This block has ten text rows and no attachment
            // strip.
            TextView type0 = new TextView(this);
            type0.setTextAppearance(this, R.style.businessinfotxthead);
            type0.setText("成交信息" + line);
            type0.setSingleLine(true);
            type0.setPadding(15, 15, 15, 0);
            mainview.addView(type0);
            for (int i = 0; i < 10; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("合同编号:  " + businessDao.shDealReport.contractSn);
                } else if (i == 1) {
                    tv.setText("成交人员:  " + businessDao.shDealReport.dealUserName);
                } else if (i == 2) {
                    tv.setText("成交日期:  " + TvUtils.TimeStrHandle(businessDao.shDealReport.dealDate, false));
                } else if (i == 3) {
                    tv.setText("成交金额:  " + TvUtils.numberStrHandle(businessDao.shDealReport.dealPrice, true));
                } else if (i == 4) {
                    tv.setText("面积:  " + businessDao.shDealReport.area);
                } else if (i == 5) {
                    tv.setText("付款方式:  " + businessDao.shDealReport.payTypeLabel);
                } else if (i == 6) {
                    tv.setText("买方身份证地址:  " + businessDao.shDealReport.buIdAddress);
                } else if (i == 7) {
                    tv.setText("卖方身份证地址:  " + businessDao.shDealReport.laIdAddress);
                } else if (i == 8) {
                    tv.setText("应收双方佣金:  " + TvUtils.numberStrHandle(businessDao.shDealReport.shoutBrokerage, true));
                } else if (i == 9) {
                    tv.setText("预计双方佣金:  " + TvUtils.numberStrHandle(businessDao.shDealReport.expectBrokerage, true));
                }
                mainview.addView(tv);
            }
        }
        // Groups the performance-split entries by role id in a LinkedHashMap. Groups appear in the
        // order their role id is first met, and entries keep list order inside each group. Entries
        // with no role, or with a role missing its id or name, are skipped. Example: for entries
        // with roles A, B, A, the map holds A with the first and third entries and B with the
        // second.
        if (businessDao.allocationLists != null && businessDao.allocationLists != null && businessDao.allocationLists.size() > 0) {

            Map<String, List<AllocationList>> map = new LinkedHashMap<>();

            for (AllocationList listBean : businessDao.allocationLists) {
                if (listBean.role == null || TextUtils.isEmpty(listBean.role.getId())
                        || TextUtils.isEmpty(listBean.role.getName())) {
                    continue;
                }
                List<AllocationList> result = map.get(listBean.role.getId());
                if (result == null) {
                    result = new ArrayList<>();
                    map.put(listBean.role.getId(), result);
                }
                result.add(listBean);
            }

            // The heading is added only if at least one entry passed the role filter. If every
            // entry lacks a role, nothing is drawn.
            if (map.size() > 0) {
                TextView type0 = new TextView(this);
                type0.setTextAppearance(this, R.style.businessinfotxthead);
                type0.setText("业绩拆分" + line);
                type0.setSingleLine(true);
                type0.setPadding(15, 15, 15, 0);
                mainview.addView(type0);
            }

            for (List<AllocationList> beans : map.values()) {

                // Sub-heading for each role group: a fixed blue colour, 13sp text, and margins of
                // 15dp left and 10dp top, converted with OkUtils.dip2px. get(0) always finds an
                // entry, because a group list enters the map only in the same pass that adds its
                // first entry.
                TextView type = new TextView(this);
                type.setTextColor(0xFF3093FE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                                .WRAP_CONTENT);
                layoutParams.setMargins(OkUtils.dip2px(this, 15), OkUtils.dip2px(this, 10), 0, 0);
                type.setLayoutParams(layoutParams);
                type.setText(beans.get(0).role.getName());
                type.setTextSize(13F);
                mainview.addView(type);

                for (int i = 0; i < beans.size(); i++) {
                    AllocationList listBean = beans.get(i);
                    // Each entry inflates its own text_text_item row with four text slots: type
                    // label with a colon, user name, office name and ratio. A missing value shows
                    // the placeholder 无 instead.
                    LinearLayout view = (LinearLayout) View.inflate(this, R.layout.text_text_item, null);
                    // The row and its li_item child both take mainview's drawing-cache background
                    // colour.
                    view.setBackgroundColor(mainview.getDrawingCacheBackgroundColor());
                    view.findViewById(R.id.li_item).setBackgroundColor(mainview.getDrawingCacheBackgroundColor());
                    TextView textView1 = (TextView) view.findViewById(R.id.tv_left);
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_left2);
                    TextView textView3 = (TextView) view.findViewById(R.id.tv_right);
                    TextView textView4 = (TextView) view.findViewById(R.id.tv_right2);
                    textView1.setText(TextUtils.isEmpty(listBean.typeLabel) ? "无" : listBean.typeLabel.concat(":"));
                    textView2.setText(listBean.user == null || TextUtils.isEmpty(listBean.user.userName) ? "无" : listBean
                            .user.userName);
                    textView3.setText(listBean.office == null || TextUtils.isEmpty(listBean.office.name) ? "无" :
                            listBean.office.name);
                    // The ratio is cut, not rounded, to at most five characters before % is
                    // appended. "33.33333" becomes "33.33%", "12" stays "12%", and an empty or
                    // null ratio shows "0%".
                    String ratio = listBean.ratio;
                    if (TextUtils.isEmpty(ratio)) {
                        ratio = "0";
                    } else if (ratio.length() > 5) {
                        ratio = ratio.substring(0, 5);
                    }
                    textView4.setText(ratio.concat("%"));
                    mainview.addView(view);

                }

            }
        }
        /*
         * 权证信息
         * */
        if (businessDao.warrants != null && businessDao.warrants.typeLabel != null && !"".equals(businessDao.warrants.typeLabel)) {
            // Gated on a non-empty typeLabel. Each yes/no flag shows the no wording only for the
            // exact string "0"; any other value shows yes. A null or empty mortgage type label
            // shows a dash.
            TextView type0 = new TextView(this);
            type0.setTextAppearance(this, R.style.businessinfotxthead);
            type0.setText("权证信息" + line);
            type0.setSingleLine(true);
            type0.setPadding(15, 15, 15, 0);
            mainview.addView(type0);
            for (int i = 0; i < 5; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("权证类型:  " + businessDao.warrants.typeLabel);
                } else if (i == 1) {
                    if (businessDao.warrants.isRedeem.equals("0")) {
                        tv.setText("是否赎楼:  " + "否");
                    } else {
                        tv.setText("是否赎楼:  " + "是");
                    }
                } else if (i == 2) {
                    if (businessDao.warrants.isMortgage.equals("0")) {
                        tv.setText("是否按揭:  " + "否");
                    } else {
                        tv.setText("是否按揭:  " + "是");
                    }
                } else if (i == 3) {
                    if (businessDao.warrants.isLoan.equals("0")) {
                        tv.setText("是否垫资:  " + "否");
                    } else {
                        tv.setText("是否垫资:  " + "是");
                    }
                } else if (i == 4) {
                    if (businessDao.warrants.mortgageTypeLabel != null && !"".equals(businessDao.warrants.mortgageTypeLabel)) {
                        tv.setText("按揭类型:  " + businessDao.warrants.mortgageTypeLabel);
                    } else {
                        tv.setText("按揭类型:  " + "-");
                    }
                }
                mainview.addView(tv);

            }

        }

        /*
         * 业主收款单信息
         * */
        if (businessDao.yezu != null && businessDao.yezu.photo != null && !"".equals(businessDao.yezu.photo)) {
            // Gated on a non-empty yezu.photo: a heading, eight rows ending in the attachment
            // caption, then the yezhuview strip.
            TextView type0 = new TextView(this);
            type0.setTextAppearance(this, R.style.businessinfotxthead);
            type0.setText("业主收款单" + line);
            type0.setSingleLine(true);
            type0.setPadding(15, 15, 15, 0);
            mainview.addView(type0);
            for (int i = 0; i < 8; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("付款人:  " + businessDao.yezu.payer);
                } else if (i == 1) {
                    tv.setText("付款方式:  " + businessDao.yezu.payMethodLabel);
                } else if (i == 2) {
                    tv.setText("付款金额(元):  " + TvUtils.numberStrHandle(businessDao.yezu.payMoney, true));
                } else if (i == 3) {
                    tv.setText("付款日期:  " + TvUtils.TimeStrHandle(businessDao.yezu.payDate, false));
                } else if (i == 4) {
                    tv.setText("收款银行:  " + businessDao.yezu.beneficiaryBank);
                } else if (i == 5) {
                    tv.setText("卡号:  " + businessDao.yezu.card);
                } else if (i == 6) {
                    tv.setText("收款银行开户名:  " + businessDao.yezu.accountName);
                } else if (i == 7) {
                    tv.setText("附件:  ");
                    tv.setPadding(15, 15, 0, 15);
                }
                mainview.addView(tv);
            }


            mainview.addView(yezhuview);
            // Same split and filter over yezu.photo.
            final String[] photos = businessDao.yezu.photo.split("\\|");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    list.add(photos[i]);
                }
            }
            yezhuphotoviewadapter = new BusinessImagviewAdapter(this, list);
            yezhuphotoview.setAdapter(yezhuphotoviewadapter);
            yezhuphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }

        /*
         * 买方收款单信息
         * */
        if (businessDao.maijia != null && businessDao.maijia.photo != null && !"".equals(businessDao.maijia.photo)) {
            // Gated on a non-empty maijia.photo: a heading, nine rows including the finance
            // approver, then the maijiaview strip.
            TextView type0 = new TextView(this);
            type0.setTextAppearance(this, R.style.businessinfotxthead);
            type0.setText("买方收款单" + line);
            type0.setSingleLine(true);
            type0.setPadding(15, 15, 15, 0);
            mainview.addView(type0);
            for (int i = 0; i < 9; i++) {
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.businessinfotxt);
                tv.setPadding(15, 15, 0, 0);
                if (i == 0) {
                    tv.setText("付款人:  " + businessDao.maijia.payer);
                } else if (i == 1) {
                    tv.setText("收款方式:  " + businessDao.maijia.payMethodLabel);
                } else if (i == 2) {
                    tv.setText("付款金额(元):  " + TvUtils.numberStrHandle(businessDao.maijia.payMoney, true));
                } else if (i == 3) {
                    tv.setText("付款日期:  " + TvUtils.TimeStrHandle(businessDao.maijia.payDate, false));
                } else if (i == 4) {
                    tv.setText("收款银行:  " + businessDao.maijia.beneficiaryBank);
                } else if (i == 5) {
                    tv.setText("卡号:  " + businessDao.maijia.card);
                } else if (i == 6) {
                    tv.setText("收款银行开户名:  " + businessDao.maijia.accountName);
                } else if (i == 7) {
                    tv.setText("财务审批人:  " + businessDao.maijia.approverName);
                } else if (i == 8) {
                    tv.setText("附件:  ");
                    tv.setPadding(15, 15, 0, 15);
                }
                mainview.addView(tv);
            }
            mainview.addView(maijiaview);
            // Same split and filter over maijia.photo.
            final String[] photos = businessDao.maijia.photo.split("\\|");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].equals("")) {
                    list.add(photos[i]);
                }
            }
            maijiaphotoviewadapter = new BusinessImagviewAdapter(this, list);
            maijiaphotoview.setAdapter(maijiaphotoviewadapter);
            maijiaphotoviewadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photos, position);
                }
            });
        }

        // When the response has no earnesSaleErInfo, InfoViewWrapper draws reportViewBean at the
        // bottom of mainview, after every other block. The wrapper is built once and reused on
        // later refreshes.
        if (businessDao.earnesSaleErInfo == null) {
            if (infoViewWrapper == null) {
                infoViewWrapper = new InfoViewWrapper(this, mainview);
            }
            infoViewWrapper.show(reportViewBean);
        }
    }

    /**
     * Opens a new ImagePreviewView on every tap, starting at the given position in the photos
     * array. The dialog's button listener dismisses it whatever button index it receives.
     */
    private void showview(String[] photos, int position) {
        final ImagePreviewView utils = new ImagePreviewView(this, false);
        utils.setData(photos, position);
        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
            @Override
            public void onclick(int which) {
                utils.dismiss();
            }
        });
        utils.show();
    }

    /**
     * Requests the details on every resume, including the first start and each return from
     * Businesshistory. businessDao is ready here because onCreate always runs before the first
     * onResume. The answer is delivered to OnMessageResponse.
     */
    @Override
    protected void onResume() {
        super.onResume();
        businessDao.getEarnesInfo(id, processInstanceId);
    }

    /**
     * Photo strip for earnes.contractPhoto. It is declared below the methods but is still used in
     * onCreate, because where a field is placed does not limit its use inside the class.
     */
    private View chenggoudailiview;
    private RecyclerView chenggoudailiphotoview;
    private BusinessImagviewAdapter chenggoudailiphotoviewadapter;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Divider text appended to every section heading. The headings are single-line, so only the
     * part that fits the width is visible.
     */
    String line = "----------------------------------------------------------------------------------------------------";

    private ArrayMap<String, String> txtDataMap = new ArrayMap<>();
}
