/*
 * Fetches one notice's detail by the id passed in the intent, then builds the screen from the
 * parsed MessageBean: a heading chosen by notifyType, the body text, and either attachment rows or
 * related-link rows. The related links come from fields such as houseId, procInsId, procDefId,
 * distributorList and the pipe-separated common string. A customer link first asks the server
 * whether the user owns the customer; that reply comes back through the same onApiSuccess callback
 * and reuses the customerId and customerName set by the tap. Tapping an attachment records
 * fileName and starts a display or download. EventBus download events, registered in onCreate and
 * unregistered in onDestroy, toggle the loading indicator and open the finished file whose name
 * matches fileName.
 */
package com.cyleto.erp.activity.message;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.ApproveDealReportDetailActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;
import com.cyleto.erp.activity.sharewarrant.ShareWarrantDetailsActivity;
import com.cyleto.erp.bean.MessageBean;
import com.cyleto.erp.bean.UserPermiSsionConstant;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.DownloadCompleteEvent;
import com.cyleto.erp.event.DownloadErrorEvent;
import com.cyleto.erp.event.DownloadStartEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.CustomerTag;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 客户/其他消息详情
 */

public class BusinessDetialActivity extends SubBaseActivity implements ApiCallBack {
    /**
     * Filled in initView with one inflated row per attachment or related link; when common is set,
     * a tap on the container itself also dispatches on detailTyple.
     */
    private LinearLayout urlList;
    private ImageView back;
    /**
     * url is the related-link header in the activity layout; the row-building loops declare local
     * TextViews with the same name that shadow it.
     */
    private TextView msgTitle, stime, bb, title, type, url;
    /**
     * messageBean holds the parsed detail reply and is read again by every click handler, so each
     * handler acts on the data present at the moment of the tap.
     */
    private MessageBean messageBean, messageBean2;
    /**
     * Written by a customer row's click just before the ownership request and read when its reply
     * arrives, so these hold the most recently tapped customer.
     */
    private String customerId;
    private String customerName;
    /**
    *@Description:该消息的ID
    */
    private String ids;
    /**
     * Set to the tapped attachment's displayed name and stays null until one is tapped; download
     * events compare their name against it, so only the matching download is reported or opened.
     */
    private String fileName;
    private String messageType;

    /**
     * This activity is the dao's only callback here, so both the detail reply and the ownership
     * reply arrive in onApiSuccess and are told apart by path.
     */
    private Dao dao;

    private LinearLayout maskLayout;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymessage_detail_activity);
        // The "ids" extra is the notice id, sent to the server as oaNotifyId.
        ids = getIntent().getStringExtra("ids");
        messageType = getIntent().getStringExtra("messageType");
        dao = new Dao(BusinessDetialActivity.this);
        // The callback is added before the request is sent so that the reply reaches onApiSuccess.
        dao.addApiCallBack(this);
        Map<String,String> map = new HashMap<>();
        map.put("oaNotifyId",ids);
        dao.get("/m/oa/user/getMessageDetail",map);
        // Registration is needed for the download and refresh event handlers below to fire.
        EventBusUtil.register(this);
    }


    @Override
    public void onApiStart(String path) {

    }

    @Override
    public void onApiSuccess(String path, String json) {
        // Replies whose path contains isOwner come from a customer-row tap; every other path is
        // treated as the detail reply requested in onCreate.
        if(path.contains("/m/oa/user/isOwner")){
            try {
                JSONObject jsonObject = new JSONObject(json);
                String isTrue = jsonObject.optString("data");
                // The data field is compared as the text "true"; empty data does nothing, and any
                // other non-empty value shows the not-owner toast.
                if(!TextUtils.isEmpty(isTrue)){
                    if(!isTrue.equals("true")){
                        Utils.showToast("你已不是该客户的归属人，不能查看");
                    }else{
                        // detailTyple "4" opens the customer detail through UIHelper as TYPE_MY,
                        // while "12" opens NweOhCustomerDetailActivity for a result with request
                        // code 222.
                        if(messageBean.detailTyple.equals("4")) {
                            UIHelper.startShCustomerDetail(BusinessDetialActivity.this, customerId, CustomerTag.TYPE_MY, customerName, false);
                        }else if(messageBean.detailTyple.equals("12")) {
                            Intent intent = new Intent(BusinessDetialActivity.this, NweOhCustomerDetailActivity.class);
                            intent.putExtra("id", customerId);
                            intent.putExtra("tag", "kehu");
                            intent.putExtra("customertype","3");
                            // This is a static field, so the value 3 stays visible to the rest of
                            // the process after the detail screen opens.
                            UserPermiSsionConstant.type = 3;
                            startActivityForResult(intent, 222);
                        }
                    }
                }
            }catch (Exception e){

            }
        }else{
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing or malformed data object throws inside this try, and the catch turns
                // it into the load-failed toast.
                messageBean = MessageBean.fromJson(jsonObject.optJSONObject("data"));
                // initView runs only after messageBean is assigned, because every part of it reads
                // that bean.
                initView();
            }catch (Exception e){
                Utils.showToast("加载失败，请稍后重试");
            }
    }
    }



    @Override
    public void onApiFailure(String path, String errorNo, String strMsg, Exception e) {

    }

    /**
     * Builds the whole screen from messageBean in three stages: the heading, the body text, and
     * then either attachments or the single related-link section.
     */
    private void initView() {
        url = findViewById(R.id.url);
        type = findViewById(R.id.type);
        title = findViewById(R.id.title);
        //消息标题
        if(messageBean.notifyType!=null){
            // notifyType "1" is a business reminder, "3" a to-do, "4" an operations report, any
            // other value a system message, and null a generic detail; "1" and "4" also relabel
            // the link header.
            if("1".equals(messageBean.notifyType)) {
                title.setText("业务提醒详情");
                url.setText("相关链接");
            }else if("3".equals(messageBean.notifyType)) {
                title.setText("待办消息详情");
            }else if("4".equals(messageBean.notifyType)) {
                title.setText("运营报表详情");
                url.setText("相关链接");
            }else {
                title.setText("系统消息详情");
            }
        }else {
            title.setText("消息详情");
        }
        // The type label is hidden here whichever code detailTyple holds.
        type.setVisibility(View.GONE);
        //详情类型 1:会议公告,2:奖惩公告

        if(TextUtils.isEmpty(messageBean.detailTyple)){
            if("1".equals(messageBean.detailTyple)){
                type.setText("【会议公告】");
            }else if("2".equals(messageBean.detailTyple)){
                type.setText("【奖惩公告】");
            }else if("3".equals(messageBean.detailTyple)){
                type.setText("【活动公告】");
            }else if("4".equals(messageBean.detailTyple)){
                type.setText("【二手客源】");
            }else if("5".equals(messageBean.detailTyple)){
                type.setText("【二手房源】");
            }else if("6".equals(messageBean.detailTyple)){
                type.setText("【审批通知】");
            }else if("7".equals(messageBean.detailTyple)){
                type.setText("【分销商分配通告】");
            }else if("8".equals(messageBean.detailTyple)){
                type.setText("【追拥消息通知】");
            }else if("9".equals(messageBean.detailTyple)){
                type.setText("【考核消息通知】");
            }else if("10".equals(messageBean.detailTyple)){
                type.setText("【项目通知】");
            }else if("11".equals(messageBean.detailTyple)){
                type.setText("【成交通知】");
            }else if("12".equals(messageBean.detailTyple)){
                type.setText("【一手客源】");
            }else if("13".equals(messageBean.detailTyple)){
                type.setText("【一手开票通知】");
            }else if("14".equals(messageBean.detailTyple)) {
                type.setText("【自动回佣通知】");
            }else if("15".equals(messageBean.detailTyple)) {
                type.setText("【分销商签约提醒通告】");
            }else if("16".equals(messageBean.detailTyple)) {
                type.setText("分销商签约提醒通告");
            }else if("17".equals(messageBean.detailTyple)) {
                type.setText("分销商签约提醒通告");
            }else if("18".equals(messageBean.detailTyple)) {
                type.setText("【日报提醒】");
            }else if("19".equals(messageBean.detailTyple)) {
                type.setText("成交快讯通知");
            }else if("28".equals(messageBean.detailTyple)) {
                type.setText("【运营报表】");
            }else if("30".equals(messageBean.detailTyple)) {
                type.setText("【薪资明细】");
            }

        }

        urlList = findViewById(R.id.urlList);
        back = findViewById(R.id.back);
        msgTitle = findViewById(R.id.msgTitle);
        stime = findViewById(R.id.stime);
        bb = findViewById(R.id.bb);
        maskLayout = findViewById(R.id.maskLayout);

        // The back arrow simply finishes the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(messageBean!=null){
            // Only notifyType "2" puts typeLabel in front of the title.
            if("2".equals(messageBean.notifyType)) {
                msgTitle.setText(messageBean.typeLabel+messageBean.title);
            }else {
                msgTitle.setText(messageBean.title);
            }
            stime.setText(messageBean.createDate);

            String content = messageBean.content;
            if(TextUtils.isEmpty(content)) {
                content = "";
            }
            // The content is split on "<" to find any text before the first tag. For example,
            // "Hello<p>x</p>" shows only "Hello", while "<p>Hi</p>" leaves a[0] empty and is
            // rendered as HTML. Content made only of "<" characters splits into an empty array and
            // falls through to the last branch.
            String[] a = content.split("<");
            // For this common value the whole content is always rendered as HTML, whatever its
            // first characters are.
            if ("shQuantitativeNotification".equals(messageBean.common)) {
                // 带样式的通知内容
                bb.setText(Html.fromHtml(content));
            } else if(a.length > 0) {
                if(!TextUtils.isEmpty(a[0])) {
                    bb.setText(a[0]);
                }else if(content.contains("<p>") || content.contains("<br/>")) {
                    bb.setText(Html.fromHtml(content));
                }else {
                    bb.setText(content);
                }
            }else {
                bb.setText(content);
            }
        }


        //附件列表
        if(!TextUtils.isEmpty(messageBean.files)) {
            // The attachment entries are separated by "|", and each row is labelled with the text
            // after the last "/". For example, "a/b/report.pdf|c.doc" gives the rows "report.pdf"
            // and "c.doc".
            findViewById(R.id.url).setVisibility(View.VISIBLE);
            String[] list = messageBean.files.split("\\|");
            final ArrayList<String> arrayList = new ArrayList<String>(list.length);
            Collections.addAll(arrayList, list);
            if (arrayList != null) {
                for (int i = 0; i < arrayList.size(); i++) {
                    View view = LayoutInflater.from(BusinessDetialActivity.this).inflate(R.layout.message_url_item, null);
                    TextView url = view.findViewById(R.id.url);
                    String[] a = arrayList.get(i).split("/");
                    // split("/") returns no elements only for an entry made solely of "/"
                    // characters, and in that case the raw entry is shown.
                    if(a.length>0){
                        url.setText(a[a.length-1]);
                    }else{
                        url.setText(arrayList.get(i));
                    }
                    urlList.addView(view);
                    // A copy of the index is captured so that each listener opens its own entry.
                    final int finalI = i;
                    url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // url here is the row's local TextView, so fileName becomes that row's
                            // label, which is the name the download events must match.
                            fileName = url.getText().toString();
                            // The entry goes through StrOperateUtils.handleUrl and is shown from
                            // whichever activity AppManager reports as current.
                            UIHelper.showFileDisplay((AppManager.getAppManager().currentActivity()), StrOperateUtils.handleUrl(arrayList.get(finalI)));
                        }
                    });
                }
            }
        } else {
            //相关链接
            urlList.removeAllViews();
            // Without attachments, a single link row is prepared and added only by the branch that
            // applies, tried in the order houseId, procInsId, procDefId, distributors, common.
            View view = LayoutInflater.from(BusinessDetialActivity.this).inflate(R.layout.message_url_item2, null);
            TextView url = view.findViewById(R.id.url);
            urlList.setPadding(0,40,0,0);
            if(!TextUtils.isEmpty(messageBean.houseId)) { //房源
                url.setText(messageBean.houseName);
                urlList.addView(view);
                url.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A house link refuses to open when the content mentions "核销" or delFlag
                        // is 1.
                        if(messageBean.content.contains("核销") || messageBean.delFlag == 1){
                            Utils.showToast("房源已被核销，不可查看！");
                        }else {
                            UIHelper.showHouseDetail(BusinessDetialActivity.this, messageBean.houseId);
                        }
                    }
                });

            } else if(!TextUtils.isEmpty(messageBean.procInsId)) { //申请单处理
                // Both the apply-form link and the workflow link below only show a not-yet-open
                // toast when tapped.
                url.setText(messageBean.saleTicketApplyStr);
                urlList.addView(view);

                url.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showToast("暂未开放");
                    }
                });

            } else if(!TextUtils.isEmpty(messageBean.procDefId)) { //工作流
                url.setText(messageBean.procDefName);
                urlList.addView(view);

                url.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showToast("暂未开放");
                    }
                });

            }else if(messageBean.distributorList.size()>0) {
                urlList.removeAllViews();
                // Each distributor gets its own row labelled with its name, and every one of these
                // rows shows the not-open toast.
                for(int i = 0;i<messageBean.distributorList.size();i++){
                    View view2 = LayoutInflater.from(BusinessDetialActivity.this).inflate(R.layout.message_url_item2, null);
                    TextView url2 = view2.findViewById(R.id.url);
                    url2.setText(messageBean.distributorList.get(i).name);
                    urlList.addView(view2);

                    url2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.showToast("暂未开放");
                        }
                    });
                }
            }else if(!TextUtils.isEmpty(messageBean.common)){

                // common holds "|"-separated groups of key:value text; customer keeps them for
                // building the rows and for the container click further down.
                final String[] customer = messageBean.common.split("\\|");
                if("4".equals(messageBean.notifyType)) {
                    //设置运营报表相关链接值
                    url.setText(messageBean.title);
                    url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String timeSlot = "";
                            String startDate = "";
                            String endDatess = "";
                            String endDate = "";
                            // Each segment such as "timeSlot:2" is stripped of its key by
                            // getValue, so timeSlot becomes "2"; segments without a known key are
                            // ignored.
                            String[] split = StrOperateUtils.handleEmptyData(messageBean.common , "").split("\\|");
                            for (String s : split) {
                                if (!TextUtils.isEmpty(s)) {
                                    if (s.contains("timeSlot:")) {
                                        timeSlot = getValue(s, "timeSlot");
                                    } else if (s.contains("startDate:")) {
                                        startDate = getValue(s, "startDate");
                                    } else if (s.contains("endDateSs:")) {
                                        endDatess = getValue(s, "endDateSs");
                                    } else if (s.contains("endDate:")) {
                                        endDate = getValue(s, "endDate");
                                    }

                                }
                            }
                            // detailTyple "28" with "公客" in the title opens the shared-customer
                            // analysis with the raw common string. Otherwise timeSlot "1" or "7"
                            // opens the day report, "2", "3" or "8" opens the report detail, and
                            // "27", "28" or "30" opens a web page built from the user id, timeSlot
                            // and endDate. Any other value, including "21", does nothing.
                            if ("28".equals(messageBean.detailTyple) && StrOperateUtils.handleEmptyData(messageBean.title, "").contains("公客")) {
                                UIHelper.showShareCustomerAnalyze(_activity, messageBean.common);
                            } else if (!"21".equals(timeSlot)) {
                                //日报
                                if ("1".equals(timeSlot) || "7".equals(timeSlot)) {
                                    UIHelper.showOperationalReportDetailDay(_activity, timeSlot, startDate, endDatess);
                                } else if ("2".equals(timeSlot) || "3".equals(timeSlot) || "8".equals(timeSlot)) {
                                    UIHelper.showOperationalReportDetail(_activity, timeSlot, startDate, endDatess);
                                    //公司
                                } else if ("27".equals(timeSlot) || "28".equals(timeSlot) || "30".equals(timeSlot)) {
                                    //调到web
                                    UIHelper.showWeb(_activity, "/m/ds/companyStaticsReport/listSecond".concat("?currentUserId=")
                                            .concat(SpUtil.getProperty(SpHelper.getUser(), "user_id", "")).concat("&timeSlot=")
                                            .concat(timeSlot).concat("&isMobile=").concat("true").concat("&endDate=").concat(endDate), false, true);
                                }
                            }
                        }
                    });
                    // The row is added only after its listener is attached, and only in this
                    // operations-report branch.
                    urlList.addView(view);
                }else if(messageBean.common.contains("linkText")){
                    // The label is the value part of the first segment, so "linkText:Open|..."
                    // shows "Open".
                    url.setText(customer[0].split(":")[1]);
                    urlList.addView(view);
                }else if(messageBean.common.contains("urlLink")){
                    // This row has no listener of its own; detailTyple "30" handles the tap
                    // through the container listener below.
                    url.setText("查看详情");
                    urlList.addView(view);
                }else if(messageBean.detailTyple.equals("4") || messageBean.detailTyple.equals("12")){
                    urlList.removeAllViews();
                    for(int i = 0;i<customer.length;i++){
                        View view2 = LayoutInflater.from(BusinessDetialActivity.this).inflate(R.layout.message_url_item2, null);
                        TextView url2 = view2.findViewById(R.id.url);
                        url2.setText("【"+customer[i].split(",")[0].split(":")[1]+ "（"+ customer[i].split(",")[1].split(":")[1] +"）】");
                        urlList.addView(view2);
                        final String id = customer[i].split(",")[2].split(":")[1];
                        final String name = customer[i].split(",")[0].split(":")[1];
                        url2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String,String> map = new HashMap<>();
                                map.put("customerId",id);
                                // These are stored for the isOwner reply, which opens the detail
                                // for the customer tapped last.
                                customerId = id;
                                customerName = name;
                                dao.get("/m/oa/user/isOwner",map);
                            }
                        });

                    }
                }

                // The container click uses detailTyple to pick a target: "8" shows the not-open
                // toast, "4" and "12" do nothing here, and "20", "11" and "30" open detail screens
                // built from the segments of common.
                urlList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(messageBean.detailTyple.equals("8")) {
                            Utils.showToast("暂未开放");
                        }else if(messageBean.detailTyple.equals("4") || messageBean.detailTyple.equals("12")) {
                            // 客源消息由各条目自身的点击处理
                        }else if(messageBean.detailTyple.equals("20")) {
                            // For "20", the value of the second segment picks the screen and the
                            // value of the third is the id, so "x:y|t:shDealReportCon|id:55" opens
                            // deal report 55; any other type opens the share warrant detail.
                            if ("shDealReportCon".equals(customer[1].split(":")[1])) {
                                UIHelper.showShProcessApprovalDetail(BusinessDetialActivity.this, new ViewShProcessApprovalDetailBundleBean().setDealReportId(customer[2].split(":")[1]).setHasShowAction(false).setHasShowSaleAndBuyInfoFrag(false));
                            } else {
                                Intent intent = new Intent(BusinessDetialActivity.this, ShareWarrantDetailsActivity.class);
                                intent.putExtra("id",customer[2].split(":")[1]);
                                intent.putExtra("view","view");
                                startActivity(intent);
                            }
                        }else if(messageBean.detailTyple.equals("11")) {
                            // For "11", the title decides the target: "一手成交" opens the first-hand
                            // deal report, "二手成交" opens the second-hand approval, and any other
                            // title does nothing.
                            if(messageBean.title.contains("一手成交")) {
                                Intent intent = new Intent(BusinessDetialActivity.this, ApproveDealReportDetailActivity.class);
                                intent.putExtra("id",customer[2].split(":")[1]);
                                intent.putExtra("history", true);
                                startActivity(intent);
                            }else if(messageBean.title.contains("二手成交")) {
                                UIHelper.showShProcessApprovalDetail(BusinessDetialActivity.this, new ViewShProcessApprovalDetailBundleBean().setDealReportId(customer[2].split(":")[1]).setHasShowAction(false).setHasShowSaleAndBuyInfoFrag(false));
                            }
                        }else if("30".equals(messageBean.detailTyple)) {
                            //薪资明细
                            UIHelper.showWeb(_activity, messageBean.common.replace("urlLink:", ""), true, true);
                        }

                    }
                });
            }else{
                // When there is no house, process, distributor or common data, the link header is
                // hidden.
                findViewById(R.id.url).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes every occurrence of "key:" from the segment and returns what is left. For example,
     * "timeSlot:2" gives "2", while "timeSlot:" is not longer than the prefix and gives "".
     */
    private String getValue(String keyAndValue, String key) {
        key = key + ":";
        return keyAndValue.length() > key.length() ? keyAndValue.replace(key, "") : "";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This mirrors the registration made in onCreate.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadStartEvent event) {
        _activity.showLoading(false,"下载中...");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadErrorEvent event) {
        // The loading indicator is cleared for any download error, but the failure toast appears
        // only for the file this screen requested.
        if(_activity.isShowLoading()) {
            _activity.hideLoading();
        }
        if(fileName != null && fileName.equals(event.getName())) {
            ToastUtil.showToast("下载失败，请稍后重试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Closes this screen when a refresh is broadcast with ShareWarrantDetailsActivity's simple
        // class name as its tag.
        if(ShareWarrantDetailsActivity.class.getSimpleName().equals(event.getTag())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadCompleteEvent event) {
        // The indicator is hidden first whatever the name is, so an unrelated download that
        // finishes also clears it.
        if(_activity.isShowLoading()) {
            _activity.hideLoading();
        }
        // Only the download whose name matches fileName is opened, from the public download directory.
        if(fileName != null && fileName.equals(event.getName())) {
            BusinessDetialActivity.openFile(this, new File(FileUtils.getPublicDownloadFile() + File.separator + fileName));
        }
    }

    /**
     * Builds an ACTION_VIEW intent typed by the file's extension and lets the system pick a viewer
     * app.
     */
    private static void openFile(Context context, File f) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String fileName = Uri.fromFile(f).toString();
        // The extension is taken from the file URI string, so ".../report.pdf" gives "pdf" and
        // then "application/pdf"; an unknown extension leaves the type null.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0 及以上通过 FileProvider 提供文件 Uri
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the app's manifest, or
            // getUriForFile throws.
            Uri contentUri  = FileProvider.getUriForFile( context, "com.cyleto.erp.FileProvider", f);
            intent.setDataAndType(contentUri,mimeTypeFromExtension);
        }else {
            intent.setDataAndType(Uri.fromFile(f),mimeTypeFromExtension);
        }
        try {
            // When no installed app can handle the type, the ActivityNotFoundException is caught,
            // so the tap does nothing instead of crashing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this file.
        }
    }
}
