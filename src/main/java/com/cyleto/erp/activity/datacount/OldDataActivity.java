/*
 * Shows the management statistics page in a WebView header of a pull-to-refresh list, with a
 * progress dialog shown until a page finishes loading. checktoken runs in onCreate and on each
 * pull-down, and each reply loads the statisticsIndex URL while isrefsh is false. Token passing to
 * server pages and the "demo" interface follow the personal data screen's pattern. Here, though,
 * time queries and the business report open through UIHelper, and member details also send the ids
 * list to MembersActivity.
 */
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.UserDao;
import com.cyleto.erp.view.ProgressDialog;
import com.cyleto.erp.view.XListView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手管理数据
 */

public class OldDataActivity extends BaseActivity implements XListView.IXListViewListener, BusinessResponse {

    private WebView webview;
    private RelativeLayout top;
    private TextView title;
    private XListView datalist;
    private View headview;
    private Handler mHandler = new Handler();
    /**
     * The index page is loaded only while this is false, and pull-down sets it back to false.
     */
    private boolean isrefsh = false;
    private UserDao userDao;
    /**
     * Shown in onCreate and dismissed in onPageFinished, which runs for every finished page,
     * including later reloads.
     */
    protected ProgressDialog myProgressDialog;
    /**
     * Starts empty; MembersActivity filters its areas only when the list it receives is non-empty.
     */
    private List<AreaBean> ids = new ArrayList<AreaBean>();//区域ID的集合

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datafragment);
        // The dialog opens before the views are built, so it covers the whole first load.
        myProgressDialog = new ProgressDialog(this, "请稍等");
        myProgressDialog.show();
        findview();
        if (userDao == null) {
            userDao = new UserDao(this);
            userDao.addResponseListener(this);
        }
        // Unlike the personal screen, the token check runs here rather than in onResume, so
        // returning to this screen does not reload the page.
        userDao.checktoken();
    }

    private void findview() {
        title = (TextView) findViewById(R.id.title);
        title.setText("管理数据");
        back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigated link stays in this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                myProgressDialog.dismiss();
                // Only pages whose scheme, host and port match SERVER_PRODUCTION get the token.
                if (isServerPage(url)) {
                    String tokens = Utils.usertoken();
                    view.loadUrl("javascript:getToKen('" + tokens + "')");
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        webview.addJavascriptInterface(new JavaScriptInterface(), "demo");
    }

    /**
     * Same rule as on the personal screen: scheme and host are compared without case, and the
     * ports must be equal, where -1 means none is written. A null url gives false.
     */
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
        // The spinner stops at once; the reload shows inside the WebView.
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

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        datalist.setRefreshTime();
        if(!isrefsh){
            webview.loadUrl(Utils.SERVER_PRODUCTION + "/m/ds/shDataStatistics/statisticsIndex");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            data.getExtras().getString("date");
        }
    }


    /**
     * Exposed to the page as "demo"; each call is posted to mHandler to run on the main thread.
     */
    final class JavaScriptInterface {
        @JavascriptInterface
        public void taskCalendar() {//考勤日程
            mHandler.post(new Runnable() {
                public void run() {
                    Intent intent =
                            new Intent(OldDataActivity.this, PunchCardRecordActivity.class);

                    startActivityForResult(intent, 102);
                }
            });
        }

        @JavascriptInterface
        public void timeDomainQuery() {//时间查询
            mHandler.post(new Runnable() {
                public void run() {
                    UIHelper.showSearchShManagerData(OldDataActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void confirmRecord() {//确认记录
            mHandler.post(new Runnable() {
                public void run() {
                    Intent intent =
                            new Intent(OldDataActivity.this, ConfirmRecordActivity.class);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void userStatisticsDetails(final String timeSlot) {//成员详情
            mHandler.post(new Runnable() {
                public void run() {

                    Intent intent = new Intent(OldDataActivity.this, MembersActivity.class);
                    intent.putExtra("checkCreateDate", timeSlot);
                    // The ids list is sent as a serializable extra, and MembersActivity casts it
                    // back to List<AreaBean>.
                    intent.putExtra("ids", (Serializable) ids);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void officeStatisticsDetails(final String timeSlot) {//营业报表(二手)
            mHandler.post(new Runnable() {
                public void run() {
                    // Passes the report title, the page's time slot, four empty strings and true
                    // to UIHelper.
                    UIHelper.showSearchShManagerDataResult(OldDataActivity.this, "二手业务报表",
                            timeSlot, "", "", "", "",true);
                }
            });
        }
    }
}
