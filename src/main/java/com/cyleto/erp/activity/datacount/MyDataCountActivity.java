package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.UserDao;
import com.cyleto.erp.view.XListView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手个人数据
 */

public class MyDataCountActivity extends BaseActivity implements XListView.IXListViewListener, BusinessResponse {

    private WebView webview;
    private ImageView mainsearch, back;
    private RelativeLayout top;
    private TextView title;
    private XListView datalist;
    private View headview;
    /**
     * Created with the activity on the main thread. Android calls JavaScript interface methods off
     * the main thread, so they post here before starting activities.
     */
    private Handler mHandler = new Handler();
    /**
     * True once a date range has come back from the picker, which selects the URL with date
     * parameters. Pull-down resets it to false, going back to the unfiltered page.
     */
    private boolean isrefsh = false;
    /**
     * Both are null until the picker returns, and they are handed back to the picker so it opens
     * on the current range.
     */
    private String createDateStart, createDateEnd;
    private UserDao userDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datafragment);
        findview();
    }

    private void findview() {
        back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        mainsearch = (ImageView) findViewById(R.id.mainsearch);
        mainsearch.setVisibility(View.VISIBLE);
        mainsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDataCountActivity.this, TimeChooseActicity.class);
                intent.putExtra("createDateStart", createDateStart);
                intent.putExtra("createDateEnd", createDateEnd);
                intent.putExtra("gone", "gone");
                intent.putExtra("today", 1);
                // The result is read in onActivityResult, which takes the range from any result
                // carrying data, whatever its request code.
                startActivityForResult(intent, 110);
            }
        });
        title.setText("二手个人数据");
        // The WebView lives in this header, and the list has a null adapter, so the header is the
        // whole list content while pull-down still triggers onRefresh.
        headview = View.inflate(this, R.layout.dataheadview, null);
        datalist = (XListView) findViewById(R.id.datalist);
        top = (RelativeLayout) headview.findViewById(R.id.top);
        top.setVisibility(View.GONE);
        datalist.setXListViewListener(this, 0);
        datalist.setRefreshTime();
        datalist.setPullLoadEnable(false);

        datalist.addHeaderView(headview);
        datalist.setAdapter(null);

        webview = (WebView) headview.findViewById(R.id.webview_webView);
        webview.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置使用够打开窗口
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webview.setWebViewClient(new WebViewClient() {

            // Every navigated link loads in this same WebView instead of going to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only pages from the configured server receive the token.
                if (isServerPage(url)) {
                    String tokens = Utils.usertoken();
                    view.loadUrl("javascript:getToKen('" + tokens + "')");
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        webview.addJavascriptInterface(new JavaScriptInterface(), "demo");
    }

    private static boolean isServerPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri server = Uri.parse(Utils.SERVER_PRODUCTION);
        return server.getHost() != null && server.getScheme() != null
                && server.getHost().equalsIgnoreCase(page.getHost())
                && server.getScheme().equalsIgnoreCase(page.getScheme())
                && server.getPort() == page.getPort();
    }

    @Override
    public void onRefresh(int id) {
        // The spinner stops at once, because the visible reload happens inside the WebView.
        datalist.stopRefresh();
        isrefsh = false;
        if (userDao == null) {
            userDao = new UserDao(this);
            userDao.addResponseListener(this);
        }
        userDao.checktoken();
    }

    @Override
    public void onLoadMore(int id) {

    }

    /**
     * This also runs after returning from the picker, once its result has been delivered, so a
     * newly chosen range is loaded on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (userDao == null) {
            userDao = new UserDao(this);
            userDao.addResponseListener(this);
        }
        userDao.checktoken();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        datalist.setRefreshTime();
        if(!isrefsh){
            webview.loadUrl(Utils.SERVER_PRODUCTION + "/m/ds/shDataStatistics/userStatistics");
        }else{
            // For example, start S and end E give
            // …/userStatistics?createDateEnd=E&createDateStart=S, with the values inserted as they
            // are.
            webview.loadUrl(Utils.SERVER_PRODUCTION + "/m/ds/shDataStatistics/userStatistics?createDateEnd="
                    +createDateEnd+"&createDateStart="+createDateStart);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)//处理时间选择返回的结果
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves both the range and isrefsh unchanged.
        if (data != null) {
            createDateStart = data.getStringExtra("createDateStart");
            createDateEnd = data.getStringExtra("createDateEnd");
            isrefsh = true;
        }
    }


    /**
     * Registered under the name "demo". Each method posts its work to mHandler so the activity is
     * started from the main thread.
     */
    final class JavaScriptInterface {
        @JavascriptInterface
        public void taskCalendar() {//考勤日程
            mHandler.post(new Runnable() {
                public void run() {
                    Intent intent =
                            new Intent(MyDataCountActivity.this, PunchCardRecordActivity.class);
                    startActivityForResult(intent, 102);
                }
            });
        }

        @JavascriptInterface
        public void timeDomainQuery() {//时间查询
            mHandler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(MyDataCountActivity.this, TimeChooseActicity.class);
                    startActivityForResult(intent, 102);
                }
            });
        }

        @JavascriptInterface
        public void confirmRecord() {//确认记录
            mHandler.post(new Runnable() {
                public void run() {
                    Intent intent =
                            new Intent(MyDataCountActivity.this, ConfirmRecordActivity.class);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void userStatisticsDetails(final String timeSlot) {//成员详情
            mHandler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(MyDataCountActivity.this, MembersActivity.class);
                    intent.putExtra("checkCreateDate", timeSlot);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void officeStatisticsDetails(final String timeSlot) {//营业报表(二手)
            mHandler.post(new Runnable() {
                public void run() {
                    Intent intent = new Intent(MyDataCountActivity.this, BusinessFormsActivity.class);
                    intent.putExtra("checkCreateDate", timeSlot);
                    startActivity(intent);
                }
            });
        }
    }
}
