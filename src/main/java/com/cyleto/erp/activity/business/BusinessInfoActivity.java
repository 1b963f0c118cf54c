/*
 * Shows a read-only detail screen for one record, built entirely in code into a single vertical
 * container, with an option to change the entrust period. Loading is a chain of requests: onResume
 * calls businessDao.getbusinessinfo, a response ending in "/m/oa/shIntention/view" triggers
 * getslaetype(2), and the dictionary-list response clears the container and calls setdata, which
 * reads everything from businessDao.businessInFo. Tapping an enabled entrust-period row opens
 * showpadte, whose save request is answered by "entrustDateSave", which re-runs the chain so the
 * screen redraws. Five photo strips are inflated once and re-attached on every render.
 */
package com.cyleto.erp.activity.business;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.BusinessImagviewAdapter;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.BaseDialog;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessInfoActivity extends BaseActivity implements BusinessResponse {
    private ImageView back ;
    private TextView titlel,right_tv ;

    private BusinessDao businessDao ;
    /**
     * id is read in onCreate and processInstanceId after findview; both are set before onResume
     * sends the first request, and the history click listener reads processInstanceId only when
     * clicked.
     */
    private String id , processInstanceId ;
    /**
     * Used only by the date dialog to compare start and end; strings that do not match yyyy-MM-dd
     * make parse throw.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private LinearLayout mainview ;

    /**
     * Each of the five groups below is one inflated copy of the businessimgview layout, the
     * RecyclerView inside it, and the adapter replaced on every render.
     */
    private RecyclerView contractPhoto ;
    private BusinessImagviewAdapter contractPhotoadapter ;
    private View contractPhotoview ;

    private RecyclerView receiptPhotoview ;
    private BusinessImagviewAdapter receiptPhotoadapter ;
    private View receiptPhoto ;

    private RecyclerView addmoneyview ;
    private BusinessImagviewAdapter addmoneyadapter ;
    private View addmoney ;

    private View backmoney ;
    private RecyclerView backmoneyview ;
    private BusinessImagviewAdapter backmoneyadapter ;

    private View backReceiptPhoto ;
    private RecyclerView backReceiptPhotoview ;
    private BusinessImagviewAdapter backReceiptPhotoadapter ;
    /**
     * Filled with 50 repetitions of "- " in onCreate; appended to each section title, which is
     * single-line, so the dashes run off to the view's edge and act as a divider.
     */
    String line = "" ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.businessinfoactivity);
        id = getIntent().getStringExtra("id");
        // businessDao is null on the first onCreate, so one instance is created per activity, and
        // registering this activity as its listener is what routes its results into
        // OnMessageResponse.
        if(businessDao ==null){
            businessDao = new BusinessDao(this);
            businessDao.addResponseListener(this);
            businessDao.setCanceledOnTouchOutside(false);
        }

        // Builds the 100-character dash trail used in section headers; it is built once, because
        // setdata only reads it.
        for(int i = 0 ; i < 50 ; i++){
            line += "- " ;
        }

        // Inflated with no parent so setdata can add each strip to mainview later; a view can have
        // only one parent, so re-adding works only because mainview.removeAllViews runs before
        // every setdata call.
        contractPhotoview =  LayoutInflater.from(this).inflate(R.layout.businessimgview,null);
        receiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview,null);
        addmoney = LayoutInflater.from(this).inflate(R.layout.businessimgview,null);
        backmoney = LayoutInflater.from(this).inflate(R.layout.businessimgview,null);
        backReceiptPhoto = LayoutInflater.from(this).inflate(R.layout.businessimgview,null);

        // Must run after the strips are inflated, because it looks up the RecyclerView inside each
        // of them.
        findview();
        processInstanceId = getIntent().getStringExtra("processInstanceId");

    }

    private void findview(){
        right_tv = (TextView)findViewById(R.id.right_tv) ;
        // The right-hand header text is hidden by default in the layout it shares and is turned on
        // here as the entry to the history screen.
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes processInstanceId, not id, under the "id" key to Businesshistory.
                Intent intent = new Intent(BusinessInfoActivity.this,Businesshistory.class);
                intent.putExtra("id",processInstanceId);
                startActivity(intent);
            }
        });

        mainview  = (LinearLayout)findViewById(R.id.mainview);
        back = (ImageView)findViewById(R.id.back) ;
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlel = (TextView)findViewById(R.id.title) ;
        titlel.setText("查看详情");

        LinearLayoutManager linearLayoutManagermaintain = new LinearLayoutManager(this);
        linearLayoutManagermaintain.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Every strip inflates the same layout, so R.id.recyclerView is looked up inside each
        // inflated view rather than through the activity, to get that strip's own list.
        contractPhoto = (RecyclerView)contractPhotoview.findViewById(R.id.recyclerView);
        receiptPhotoview = (RecyclerView)receiptPhoto.findViewById(R.id.recyclerView);
        addmoneyview = (RecyclerView)addmoney.findViewById(R.id.recyclerView);
        backmoneyview = (RecyclerView)backmoney.findViewById(R.id.recyclerView);
        backReceiptPhotoview = (RecyclerView)backReceiptPhoto.findViewById(R.id.recyclerView);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The three URL checks are independent ifs, and each response moves one step. A detail
        // response asks for the dictionary, a dictionary response renders, and a date-save
        // response fetches the details again.
        if(url.endsWith("/m/oa/shIntention/view")){
            businessDao.getslaetype(2);
        }
        if(url.endsWith("/m/common/dict/getDictList")){
            // Clears the previous render, which also detaches the reused photo strips so setdata
            // can add them again.
            mainview.removeAllViews();
            setdata() ;
        }
        if(url.endsWith("/m/oa/shIntention/entrustDateSave")){
            businessDao.getbusinessinfo(id,processInstanceId);
        }
    }

    /**
     * 渲染所有数据
     */
    private void setdata(){
        // Section header for the main record; the dashes from line are cut off at the view width
        // because the text is single-line.
        TextView textViewHead = new TextView(this);
        textViewHead.setTextAppearance(this,R.style.businessinfotxthead) ;
        textViewHead.setText("代理详情"+line);
        textViewHead.setSingleLine(true);
        textViewHead.setPadding(15,15,15,0);
        mainview.addView(textViewHead);
        // Fourteen slots, one per main field; some slots add an extra row before their own, and
        // one can be skipped, so the row count on screen is not always fourteen.
        for(int i = 0 ; i < 14 ; i++){
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this,R.style.businessinfotxt) ;
            textView1.setPadding(15,20,0,0);
            if(i == 0 ){
                textView1.setText("状态:  "+ businessDao.businessInFo.statusLabel );
            }else if(i == 1 ){
                textView1.setText("编号:  "+ businessDao.businessInFo.sn );
            }else if(i == 2){
                // Slot 2 adds the deal-type row first, then its own row holds the viewing number,
                // so deal type appears above it.
                TextView textView11 = new TextView(this);
                textView11.setTextAppearance(this,R.style.businessinfotxt) ;
                textView11.setPadding(15,20,0,0);
                textView11.setText("交易类型:  "+ businessDao.businessInFo.dealTypeLabel );
                mainview.addView(textView11);
                textView1.setText("带看编号:  "+ businessDao.businessInFo.houseLookSn );
            }else if(i == 3){
                // The previous-house row is added only when oldHouseName is non-empty, and it sits
                // above the current house row.
                if(!TextUtils.isEmpty(businessDao.businessInFo.oldHouseName)) {
                    TextView textView11 = new TextView(this);
                    textView11.setTextAppearance(this, R.style.businessinfotxt);
                    textView11.setPadding(15, 20, 0, 0);
                    textView11.setText("更换前房源:  " + businessDao.businessInFo.oldHouseName);
                    mainview.addView(textView11);
                }
                textView1.setText("房源:  "+ businessDao.businessInFo.houseName );
            }else if(i == 4){
                textView1.setText("客户:  "+ businessDao.businessInFo.customerName );
            }else if(i == 5){
                textView1.setText("手机号:  "+ businessDao.businessInFo.customerPhone );
            }else if(i == 6){//判断证件信息显示
                // documentType chooses which identifier is shown: "1" shows the passport number,
                // "2" the ID number, and any other value the business licence number.
                if(businessDao.businessInFo.documentType.equals("1")){
                    textView1.setText("护照编号:  "+ businessDao.businessInFo.passport );
                }else if(businessDao.businessInFo.documentType.equals("2")){
                    textView1.setText("身份证号:  "+ businessDao.businessInFo.idNumber );
                }else{
                    textView1.setText("运营证编号:  "+ businessDao.businessInFo.businessLicense );
                }
            }else if(i == 7 ){
                textView1.setText("期望价格(元):  "+ TvUtils.numberStrHandle(businessDao.businessInFo.expPrice,true) );
            }else if(i == 8 ){
                textView1.setText("付款方式:  "+ businessDao.businessInFo.payTypeLabel );
            }else if(i == 9){
                textView1.setText("意向保证金(元):  "+ TvUtils.numberStrHandle(businessDao.businessInFo.deposit,true)  );
            }else if(i == 10 ){
                // When dealType is "2" the loop continues before addView, so the taxes row is left
                // out entirely.
                if("2".equals(businessDao.businessInFo.dealType)){
                    continue ;
                }

                textView1.setText("税费缴交:  "+  businessDao.businessInFo.taxesTypeLabel);
            }else if(i == 11 ){
                textView1.setText("期望交易日期:  "+ TvUtils.TimeStrHandle(""+businessDao.businessInFo.dealDate,false) );
            }else if(i == 12 ){
                // Begin and end entrust dates are each run through TvUtils.TimeStrHandle and
                // joined with a hyphen.
                String time = "委托期限:  "
                        + TvUtils.TimeStrHandle("" + businessDao.businessInFo.beginEntrustDate, false)
                        + "-"
                        + TvUtils.TimeStrHandle("" + businessDao.businessInFo.endEntrustDate, false);
                // When isChangeEntrustDate is "1" the row gets a "   更改" suffix. The span from
                // length-2 to length colours only its last two characters, so for a spannable of
                // length 40 the span covers indices 38 and 39.
                if(businessDao.businessInFo.isChangeEntrustDate.equals("1")){
                    SpannableString spannableString= new SpannableString(time+"   更改");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3093fe")),spannableString.length()-2,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView1.setText(spannableString);
                    textView1.setEnabled(true);
                }else{
                    textView1.setText(time );
                    // Setting the view disabled means it does not run the click listener set
                    // below, so the edit dialog opens only for rows marked "1".
                    textView1.setEnabled(false);
                }
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showpadte();
                    }
                });
            }else if(i==13){
                textView1.setText("备注:  "+ businessDao.businessInFo.remarks);
            }
            mainview.addView(textView1);
        }
        // The contract-photo section appears only when contractPhoto is non-null and non-empty.
        if(businessDao.businessInFo.contractPhoto!=null && !"".equals(businessDao.businessInFo.contractPhoto)) {
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this,R.style.businessinfotxthead) ;
            textView1.setText("代理签署(承购(租)合同附件)" + line);
            textView1.setSingleLine(true);
            textView1.setPadding(15,15,15,15);
            mainview.addView(textView1);
            mainview.addView(contractPhotoview);
            // split takes a regex, so the pipe is escaped; an unescaped "|" would match the empty
            // string and split between every character. "a.jpg|b.jpg" gives two entries.
            final String[] contractPhotoImages = businessDao.businessInFo.contractPhoto.split("\\|");
            List<String> strings = Arrays.asList(contractPhotoImages);
            contractPhotoadapter = new BusinessImagviewAdapter(BusinessInfoActivity.this, strings);
            contractPhoto.setAdapter(contractPhotoadapter);
            contractPhotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The adapter and the preview use the same array, so a tapped position is also
                    // the index of that image in the preview.
                    showview(contractPhotoImages, position);
                }
            });
        }

        //意向金详情
        if(businessDao.businessInFo.receiptId!=null && !"".equals(businessDao.businessInFo.receiptId)) {
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this,R.style.businessinfotxthead) ;
            textView1.setText("意向金详情" + line);
            textView1.setSingleLine(true);
            textView1.setPadding(15,15,15,15);
            mainview.addView(textView1);

            // Ten slots, and slot 5 adds one extra row, so the section has eleven rows before the
            // photo strip.
            for(int i = 0 ; i < 10 ; i++){
                TextView textView = new TextView(this);
                textView.setTextAppearance(this,R.style.businessinfotxt) ;
                textView.setPadding(15,15,0,0);
                if(i==0){
                    textView.setText("付款人:  "+ businessDao.businessInFo.receiptPayer);
                }else if(i == 1){
                    textView.setText("状态:  "+ businessDao.businessInFo.receiptStatusLabel);
                }else if(i == 2){
                    textView.setText("付款方式:  "+ businessDao.businessInFo.receiptPayMethodLabel);
                }else if(i == 3){
                    textView.setText("付款金额(元):  "+ TvUtils.numberStrHandle(businessDao.businessInFo.receiptPayMoney,true));
                }else if(i == 4){
                    textView.setText("收款银行:  "+ businessDao.businessInFo.receiptBeneficiaryBank);
                }else if(i == 5){
                    textView.setText("卡号:  "+ businessDao.businessInFo.receiptCard);
                    // textView2 is added to mainview before this slot's own row, which is added at
                    // the end of the loop body, so the account name appears above the card number.
                    TextView textView2 = new TextView(this);
                    textView2.setTextAppearance(this,R.style.businessinfotxt) ;
                    textView2.setPadding(15,15,0,0);
                    textView2.setText("开户名:  "+ businessDao.businessInFo.receiptAccountName);
                    mainview.addView(textView2);
                }else if(i == 6){
                    textView.setText("审核人员:  "+ businessDao.businessInFo.receiptApproverName);
                }else if(i == 7){
                    textView.setText("付款日期:  "+ TvUtils.TimeStrHandle(""+businessDao.businessInFo.receiptPayDate,false));
                }else if(i == 8){
                    textView.setText("备注:  "+ businessDao.businessInFo.receiptRemarks);
                }else if(i == 9){
                    // The last slot is the label for the photo strip added right after the loop;
                    // its extra bottom padding separates it from the strip.
                    textView.setText("收款依据:  ");
                    textView.setPadding(15,15,0,15);
                }
                mainview.addView(textView);
            }
            mainview.addView(receiptPhoto);
            final List<String> strings = StrOperateUtils.checkAndAddPhoto(businessDao.businessInFo.receiptPhoto);
            receiptPhotoadapter = new BusinessImagviewAdapter(BusinessInfoActivity.this, strings);
            receiptPhotoview.setAdapter(receiptPhotoadapter);
            receiptPhotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The list is turned into an array for the preview in the same order, so the
                    // tapped position matches.
                    showview(strings.toArray(new String[strings.size()]), position);
                }
            });
        }
        //追加意向金
        if(businessDao.businessInFo.addReceiptId!=null && !"".equals(businessDao.businessInFo.addReceiptId)) {
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this,R.style.businessinfotxthead) ;
            textView1.setText("追加意向金" + line);
            textView1.setSingleLine(true);
            textView1.setPadding(15,15,15,15);
            mainview.addView(textView1);

            for(int i = 0 ; i < 8 ; i++){
                TextView textView = new TextView(this);
                textView.setTextAppearance(this,R.style.businessinfotxt) ;
                textView.setPadding(15,15,0,0);
                if(i==0){
                    textView.setText("付款人:  "+ businessDao.businessInFo.addReceiptPayer);
                }else if(i == 1){
                    textView.setText("状态:  "+ businessDao.businessInFo.addReceiptStatusLabel);
                }else if(i == 2){
                    textView.setText("付款方式:  "+ businessDao.businessInFo.addReceiptPayMethodLabel);
                }else if(i == 3){
                    textView.setText("付款金额(元):  "+ TvUtils.numberStrHandle(businessDao.businessInFo.addReceiptPayMoney,true));
                }else if(i == 4){
                    textView.setText("收款银行:  "+ businessDao.businessInFo.addReceiptBeneficiaryBank);
                }else if(i == 5){
                    textView.setText("卡号:  "+ businessDao.businessInFo.addReceiptCard);
                }else if(i == 6){
                    // As in the deposit section, the extra account-name row is added before this
                    // slot's pay-date row, so the order is card, account name, then pay date.
                    TextView textView2 = new TextView(this);
                    textView2.setTextAppearance(this,R.style.businessinfotxt) ;
                    textView2.setPadding(15,15,0,0);
                    textView2.setText("开户名:  "+ businessDao.businessInFo.addReceiptAccountName);
                    mainview.addView(textView2);
                    textView.setText("付款日期:  "+ TvUtils.TimeStrHandle(businessDao.businessInFo.addReceiptPayDate,false));

                }else if(i == 7){
                    textView.setText("收款依据:  ");
                    textView.setPadding(15,15,0,15);
                }
                mainview.addView(textView);
            }
            mainview.addView(addmoney);
            // Photos are split on the escaped pipe as in the contract section; this uses
            // addReceiptPhoto directly, with no empty check of its own.
            final String[] addReceiptPhotos= businessDao.businessInFo.addReceiptPhoto.split("\\|");
            List<String> strings = Arrays.asList(addReceiptPhotos);
            addmoneyadapter = new BusinessImagviewAdapter(BusinessInfoActivity.this, strings);
            addmoneyview.setAdapter(addmoneyadapter);
            addmoneyadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(addReceiptPhotos, position);
                }
            });
        }

        //退意向金单详情
        if(businessDao.businessInFo.backReceiptId!=null && !"".equals(businessDao.businessInFo.backReceiptId)) {
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this,R.style.businessinfotxthead) ;
            textView1.setText("意向金退款单详情" + line);
            textView1.setSingleLine(true);
            textView1.setPadding(15,15,15,15);
            mainview.addView(textView1);
            for(int i = 0 ; i < 10 ; i++){
                TextView textView = new TextView(this);
                textView.setTextAppearance(this,R.style.businessinfotxt) ;
                textView.setPadding(15,15,0,0);
                if(i==0){
                    textView.setText("本单暂存公司余额:  " + TvUtils.numberStrHandle(businessDao.businessInFo.backReceiptCompanyBalance,true));
                }else if(i == 1){
                    textView.setText("放款事项:  "+ businessDao.businessInFo.backReceiptMatters);
                }else if(i == 2){
                    textView.setText("放款方式:  "+ businessDao.businessInFo.backReceiptPayType);
                }else if(i == 3){
                    textView.setText("放款金额:  "+ TvUtils.numberStrHandle(businessDao.businessInFo.backReceiptPay,true));
                }else if(i == 4){
                    textView.setText("收款银行:  "+ businessDao.businessInFo.backReceiptBeneficalBank);
                }else if(i == 5){
                    textView.setText("收款银行开户名:  "+ businessDao.businessInFo.backReceiptBankAccount);
                }else if(i == 6){
                    textView.setText("收款人姓名:  "+ businessDao.businessInFo.backReceiptAccount);
                }else if(i == 7){
                    textView.setText("收款银行账号:  "+ businessDao.businessInFo.backReceiptCard);
                }else if(i == 8){
                    textView.setText("备注:  "+ businessDao.businessInFo.backReceiptComment);
                }else if(i == 9){
                    textView.setText("收款依据:  ");
                    textView.setPadding(15,15,0,15);
                }
                mainview.addView(textView);
            }
            mainview.addView(backmoney);
            // Refund photos come from backReceiptPhotos, which is a different field from
            // backReceiptPhoto used by the receipt-voucher section below.
            final String[] photoUrls= businessDao.businessInFo.backReceiptPhotos.split("\\|");
            List<String> strings = Arrays.asList(photoUrls);
            backmoneyadapter = new BusinessImagviewAdapter(BusinessInfoActivity.this, strings);
            backmoneyview.setAdapter(backmoneyadapter);
            backmoneyadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(photoUrls, position);
                }
            });
        }
        //退意向金回执凭证
        if(businessDao.businessInFo.backReceiptPhoto!=null && !"".equals(businessDao.businessInFo.backReceiptPhoto)){
            TextView textView1 = new TextView(this);
            textView1.setTextAppearance(this,R.style.businessinfotxthead) ;
            textView1.setText("退意向金回执凭证"+line);
            textView1.setSingleLine(true);
            textView1.setPadding(15,15,15,15);
            mainview.addView(textView1);
            mainview.addView(backReceiptPhoto);
            final String[] backPhotoUrls= businessDao.businessInFo.backReceiptPhoto.split("\\|");
            List<String> strings = Arrays.asList(backPhotoUrls);
            backReceiptPhotoadapter = new BusinessImagviewAdapter(BusinessInfoActivity.this, strings);
            backReceiptPhotoview.setAdapter(backReceiptPhotoadapter);
            backReceiptPhotoadapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showview(backPhotoUrls, position);
                }
            });
        }

    }

    /**
     * 查看图片
     */
    private void showview(String[] arg  , int i) {
        // A new preview is built for every tap and given the whole image array with the tapped
        // index as the starting image. Its button listener only dismisses it.
        final ImagePreviewView utils = new ImagePreviewView(this, false);
        utils.setData(arg, i);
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
        // Runs every time the screen comes back to the foreground, including the first start and
        // the return from Businesshistory, so the whole request chain and render repeat each time.
        businessDao.getbusinessinfo(id,processInstanceId);
    }

    private void showpadte(){
        // Builds the entrust-period edit dialog. Each field gets its value from
        // Utils.showDatePicker, and commit checks the dates before sending.
        final Dialog dialog = new BaseDialog(this, R.style.BaseDialog, R.layout.updatebusinesstime);
        final TextView start = (TextView) dialog.findViewById(R.id.start);
        final TextView end = (TextView) dialog.findViewById(R.id.end);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        TextView commit = (TextView) dialog.findViewById(R.id.commit);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(BusinessInfoActivity.this,start);
            }
        });

        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDatePicker(BusinessInfoActivity.this,end);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String starttime = start.getText().toString();
                // The checks run in order: an empty start shows a toast, then an empty end shows a
                // toast, and the dialog stays open in both cases.
                if("".equals(starttime)){
                    Utils.showToast(BusinessInfoActivity.this,"请选择开始时间");
                }else {
                    String endtime = end.getText().toString() ;
                    if("".equals(endtime)){
                        Utils.showToast(BusinessInfoActivity.this,"请选择结束时间");
                    }else{
                        try {
                            // An end date equal to the start is accepted. Otherwise the end must
                            // be after the start, or a toast is shown and return keeps the dialog
                            // open.
                            boolean b =sdf.parse(endtime).equals(sdf.parse(starttime));
                            if(!b){
                                b = sdf.parse(endtime).after(sdf.parse(starttime));
                                if(!b){
                                    Utils.showToast(BusinessInfoActivity.this,"结束时间不能低于开始时间");
                                    return;
                                }
                            }
                        }catch (Exception e){
                            Log.e("e",e.getMessage());
                        }
                        // The save request carries the record id, both dates as typed, and the
                        // current contractPhoto value.
                        Map map = new HashMap();
                        map.put("id",businessDao.businessInFo.id);
                        map.put("beginEntrustDate",start.getText().toString());
                        map.put("endEntrustDate",end.getText().toString());
                        map.put("contractPhoto",businessDao.businessInFo.contractPhoto);
                        businessDao.updateTime(map);
                        // The dialog closes right after the request is sent. The refresh comes
                        // later, when the entrustDateSave response makes OnMessageResponse fetch
                        // the details again.
                        dialog.dismiss();
                    }

                }
            }
        });
        dialog.show();

    }

}
