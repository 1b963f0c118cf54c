/*
 * Hosts a web page with statistics for the month passed in the "date" extra and connects it to
 * native screens. onCreate sets up the WebView and calls userDao.checktoken(). Its response
 * reaches OnMessageResponse, which formats the month into selectTime and intTime and loads the
 * statistics URL. When a server page finishes loading, onPageFinished passes the user token to it
 * through getToKen. The page calls the "demo" JavaScript interface to open ConfirmdataActivity or
 * BusinessFormsActivity, posting to the main thread through mHandler.
 */
package com.cyleto.erp.activity.datacount;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.UserDao;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报表数据确认：在网页中展示所选月份的统计数据
 */
public class ComfirmwebviewActivity extends BaseActivity implements BusinessResponse {
    private WebView webview;
    private Handler mHandler=new Handler();
    private String time;
    private UserDao userDao;
    private String selectTime;   //年-月 00:00:00
    /**
     * Month in year-month form without time, sent as both ends of the date range when opening the
     * business report.
     */
    private String intTime;
    private List<AreaBean> ids=new ArrayList<>();   //多级查询id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(R.color.blue);
        setContentView(R.layout.dataheadview);
        time=getIntent().getStringExtra("date");  //"年,月"
        webview= (WebView) findViewById(R.id.webview_webView);
        WebSettings settings=webview.getSettings();
        webview.setVerticalScrollbarOverlay(true);
        settings.setSupportZoom(true); // 使支持缩放。
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);

        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the server's scheme, host and port stay in this WebView; others go to
                // an external app through ACTION_VIEW and are ignored if no app handles them.
                // Returning true stops the WebView from loading them itself.
                if (isServerUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有可以打开该链接的应用
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The token is given only to pages from the server, by calling the page's getToKen
                // function with the token in single quotes.
                if (isServerUrl(url)) {
                    String token = Utils.usertoken();
                    view.loadUrl("javascript:getToKen('" + token + "')");
                }

            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        // Exposes JavaScriptInterface to the page as "demo"; its methods run off the main thread,
        // which is why each one posts its work through mHandler.
        webview.addJavascriptInterface(new JavaScriptInterface(), "demo");
        if(userDao==null){
            userDao=new UserDao(this);
            userDao.addResponseListener(this);
        }
        // The page is not loaded here; it is loaded once the checktoken response arrives in
        // OnMessageResponse.
        userDao.checktoken();

    }

    /**
     * Compares scheme and host case-insensitively and port exactly; a null url, or a server URL
     * without scheme or host, gives false, and two URLs with no explicit port both give -1 and
     * match.
     */
    private static boolean isServerUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(Utils.SERVER_PRODUCTION);
        return server.getScheme() != null && server.getScheme().equalsIgnoreCase(target.getScheme())
                && server.getHost() != null && server.getHost().equalsIgnoreCase(target.getHost())
                && server.getPort() == target.getPort();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        // The "year,month" extra is split at the comma and single-digit months get a leading zero,
        // so month "3" gives "-03" in both selectTime and intTime; a non-numeric month makes
        // Integer.valueOf throw NumberFormatException.
        String[] da=time.split(",");
        if(Integer.valueOf(da[1])<10){
            selectTime=da[0]+"-0"+da[1]+" 00:00:00";
            intTime=da[0]+"-0"+da[1];

        }else {
            selectTime=da[0]+"-"+da[1]+" 00:00:00";
            intTime=da[0]+"-"+da[1];
        }
        new Date().getTime();
        webview.loadUrl(Utils.SERVER_PRODUCTION + "/m/ds/shDataStatistics/statisticsIndex?checkDate="+ selectTime);
    }
    final class  JavaScriptInterface {
        @JavascriptInterface
        public void  dataValidation(){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent=new Intent(ComfirmwebviewActivity.this,ConfirmdataActivity.class);
                    new Intent();
                    intent.putExtra("time",selectTime);
                    // Opened with request code 102; on return, onResume reloads the statistics
                    // page.
                    startActivityForResult(intent,102);
                }
            });

        }
        @JavascriptInterface
        public void officeStatisticsDetails(final String timeSlot){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent=new Intent(ComfirmwebviewActivity.this,BusinessFormsActivity.class);
                    intent.putExtra("checkCreateDate",timeSlot);
                    intent.putExtra("ids",(Serializable)ids);

                    intent.putExtra("createDateStart",intTime );
                    intent.putExtra("createDateEnd",intTime);
                    startActivity(intent);
                    //传入页面时间，区域
                }
            });

        }

    }

    /**
     * Reloads the statistics page on every resume once the check date is known, for example
     * after returning from ConfirmdataActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
       // Before the first checktoken response, selectTime is null, so the first load is left to
       // OnMessageResponse.
       if(webview!=null && selectTime!=null){
           webview.loadUrl(Utils.SERVER_PRODUCTION + "/m/ds/shDataStatistics/statisticsIndex?checkDate="+ selectTime);

       }
        title.setText("报表数据确认");
    }
}
