/*
 * Report dashboard that shows a server-rendered statistics page in a Tencent X5 WebView used as
 * the header of an XListView, which has no adapter and no load-more. The date range and area come
 * from the launching intent, and an area list is requested from DateDao at startup. Changing a
 * date or picking an area from a SinglePicker over dateDao.beanList rebuilds the page URL and
 * reloads it. Once a page from the same scheme, host and port as Utils.SERVER_PRODUCTION finishes
 * loading, the user token is handed to it. The page can call back through the "demo" bridge to
 * open detail screens with the current range, area list and a time slot.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DateDao;
import com.cyleto.erp.view.XListView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountDeatilActivity extends BaseActivity implements XListView.IXListViewListener, BusinessResponse {
    private WebView webView;

    private DateDao dateDao;
    private TextView startTime, endTime;
    private View headview;
    private XListView xListView;
    /**
     * Created with the activity on the main thread; the JavaScript bridge methods run off the UI
     * thread, so they post their startActivity calls through this handler.
     */
    private Handler mHandler = new Handler();
    private TextView area;
    /**
     * Area list passed to detail screens; it is replaced by the intent's list in onCreate and cut
     * down to the single picked item in showarea.
     */
    private List<AreaBean> ids = new ArrayList<>();
    private String areaCoverageId;
    private String name;
    private String createDateStart;
    private String createDateEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datacountactivity);
        setStatusBar(R.color.blue);
        // Creates the DAO and registers this activity for its responses only once.
        if (dateDao == null) {
            dateDao = new DateDao(this);
            dateDao.addResponseListener(this);
        }
        Intent intent = getIntent();
        createDateStart = intent.getStringExtra("createDateStart");
        createDateEnd = intent.getStringExtra("createDateEnd");
        areaCoverageId = intent.getStringExtra("areaCoverageId");
        ids = (List<AreaBean>) intent.getSerializableExtra("ids");
        name = intent.getStringExtra("name");
        dateDao.arealist(1000);
        // findview must run before url(), because url() loads into the WebView that findview looks
        // up.
        findview();
        url();
    }

    private void findview() {
        // Inflated without a parent and added as the list header, so the WebView scrolls as part
        // of the list.
        headview = LayoutInflater.from(this).inflate(R.layout.webview, null);
        xListView = (XListView) findViewById(R.id.datalist);
        xListView.setPullLoadEnable(false);
        xListView.setRefreshTime();
        xListView.setXListViewListener(this, 0);
        xListView.setAdapter(null);
        xListView.addHeaderView(headview);
        startTime = (TextView) findViewById(R.id.startTime);
        // The initial texts are set before the TextWatchers are attached, so they do not trigger
        // reloads; onCreate calls url() once explicitly instead.
        startTime.setText(createDateStart);
        startTime.setTextColor(0xff3093fe);
        endTime = (TextView) findViewById(R.id.endTime);
        endTime.setText(createDateEnd);
        endTime.setTextColor(0xff3093fe);
        area = (TextView) findViewById(R.id.area);
        area.setText(name);
        area.setTextColor(0xff3093fe);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(CountDeatilActivity.this, startTime);
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(CountDeatilActivity.this, endTime);
            }
        });

        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showarea();
            }
        });
        webView = (WebView) headview.findViewById(R.id.webview_webView);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView rather than handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The token is injected only into pages whose origin matches the server, so other
                // pages loaded through links never receive it.
                if (isServerPage(url)) {
                    String token = Utils.usertoken();
                    // The token is inserted between single quotes in the script, so the page must
                    // define a global getToKen function to receive it.
                    view.loadUrl("javascript:getToKen('" + token + "')");
                }
            }

        });
        // Page scripts reach the JavaScriptInterface methods through the name "demo".
        webView.addJavascriptInterface(new JavaScriptInterface(), "demo");
        startTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text updates the range and reloads; each date pick therefore
                // causes one page load.
                if (!"".equals(startTime.getText().toString())) {
                    startTime.setTextColor(0xff3093fe);
                    createDateStart = startTime.getText().toString();
                    url();
                }
            }
        });
        endTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {
                if (!"".equals(endTime.getText().toString())) {
                    endTime.setTextColor(0xff3093fe);
                    createDateEnd = endTime.getText().toString();
                    url();
                }
            }
        });
        area.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only recolours the label; the reload for an area change happens in the picker
                // callback.
                if (!"".equals(area.getText().toString())) {
                    area.setTextColor(0xff3093fe);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("报表数据");
    }

    /**
     * Present only to satisfy the list listener interface; refresh and load-more do nothing here.
     */
    @Override
    public void onRefresh(int id) {


    }

    @Override
    public void onLoadMore(int id) {
    }

    /**
     * A null area id becomes empty so the query gets areaCoverageId= rather than the word null.
     * The dates are appended unencoded as held, for example start S and end E give
     * ?createDateStart=S&createDateEnd=E&areaCoverageId=&isTimeDomainQuery=1.
     */
    private void url() {
        if (areaCoverageId == null) {
            areaCoverageId = "";
        }
        webView.loadUrl(Utils.SERVER_PRODUCTION +
                "/m/ds/shDataStatistics/statisticsIndex?createDateStart=" + createDateStart +
                "&createDateEnd=" + createDateEnd + "&areaCoverageId=" + areaCoverageId + "&isTimeDomainQuery=1");
    }

    /**
     * Compares scheme and host case-insensitively and the port exactly. Uri.getPort returns -1
     * when no port is written, so a page with an explicit port only matches a server URL that
     * names the same port.
     */
    private boolean isServerPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri server = Uri.parse(String.valueOf(Utils.SERVER_PRODUCTION));
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(server.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(server.getHost())
                && page.getPort() == server.getPort();
    }

    private void showarea() {
        SinglePicker<AreaBean> picker = new SinglePicker<AreaBean>(this, dateDao.beanList);
        // Preselects the second entry of the area list.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextColor(0xFF444444);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<AreaBean>() {
            @Override
            public void onItemPicked(int index, AreaBean item) {
                // The id and ids change first so url() and later bridge calls use the new area;
                // the label is set last, and its watcher only recolours it.
                areaCoverageId = item.id;
                ids.clear();
                ids.add(item);
                url();
                area.setText(item.name);
            }
        });
        picker.show();
    }


    final class JavaScriptInterface {

        @JavascriptInterface
        public void officeStatisticsDetails(final String timeSlot) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(CountDeatilActivity.this, BusinessFormsActivity.class);
                    intent.putExtra("createDateEnd", createDateEnd);
                    intent.putExtra("createDateStart", createDateStart);
                    intent.putExtra("ids", (Serializable) ids);
                    intent.putExtra("checkCreateDate", timeSlot);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void userStatisticsDetails(final String timeSlot) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(CountDeatilActivity.this, MembersActivity.class);
                    intent.putExtra("checkCreateDate", timeSlot);
                    intent.putExtra("createDateEnd", createDateEnd);
                    intent.putExtra("createDateStart", createDateStart);
                    intent.putExtra("ids", (Serializable) ids);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Responses from DateDao, including the startup area request, need no handling here.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
    }
}
