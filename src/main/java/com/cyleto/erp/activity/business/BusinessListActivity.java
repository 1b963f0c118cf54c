/*
 * Shows a paged list of intention records loaded through BusinessDao, filtered by two
 * dictionary-backed dropdown columns, a sort column and a drawer with customer name and phone. On
 * start, onCreate requests a dictionary with type -1, and OnMessageResponse chains a second
 * request with type -2 whose reply triggers the first list load through setCommit. Tapping a
 * column header sets type, toggles the dropdown through action and fills it through setdata.
 * Picking an option, submitting the drawer, returning from an UPDATE_BUSINESS screen or receiving
 * RefreshBusinessEvent all reload from page 1. Both adapters are bound directly to the dao's
 * businessInFos and patTypeList, so changing those lists changes what is displayed.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.ErShouSPDetailsActivity;
import com.cyleto.erp.activity.fyActivity.YiXiangTuikuangInfoActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.BusinessInFo;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.XListView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Receives dao replies through OnMessageResponse and list gestures through onRefresh and
 * onLoadMore, and the two callbacks share the page counter and filter fields below.
 */
@Deprecated
public class BusinessListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    private XListView xListView;
    private TextView title;
    private ImageView back;
    private LinearLayout status;
    private TextView statustxt;
    private ImageView statusimg;
    private LinearLayout fail;
    private TextView failtxt;
    private ImageView failimg;
    private LinearLayout time;
    private TextView timetxt;
    private ImageView timeimg;
    private LinearLayout shaixuan;
    private ListView listView;
    private List<TextView> checktxts = new ArrayList<>();
    private List<ImageView> checkimgs = new ArrayList<>();
    /**
     * Index of the column whose dropdown panel is open, matching the order of checkimgs (0 status,
     * 1 fail, 2 time), or -1 when none is open; action reads it to decide between opening and
     * closing.
     */
    private int statusShow = -1;//判断是否显示了多选按钮
    private LinearLayout show;
    private CommonAdapter adapter;
    /**
     * Each of these three positions is kept per column so that convert in setdata colors the
     * chosen row of whichever column is showing, even though all three columns reuse one adapter
     * and one list.
     */
    private int statuspos = -1;//审核状态列表中被点击了某一项position
    private int failpos = -1;//协议状态列表中被点击的某一项position
    private int timepos = -1;//排序方式中被点击了某一项position
    /**
     * Besides the column indexes 0, 1 and 2, the value -1 marks the first start-up dictionary
     * request and -2 the second; OnMessageResponse branches on it to decide what a dictionary
     * reply is for.
     */
    private int type = -1;  //type=0显示第一列
    /**
     * The three value strings start empty and are sent unchanged by setCommit, so an untouched
     * filter is posted as an empty string, which is also the value of every "不限" option.
     */
    private String statusvalue = "";//审核状态的value值
    private String failvalue = "";//协议状态的value值
    private String mobileSort = "";//排序方式的value值
    private EditText customername;//客户姓名
    private EditText customertel;//客户手机号
    private TextView rest;
    private TextView commit;
    private LinearLayout close;
    private BusinessDao businessDao;
    private CommonAdapter businesslistadapter;
    private DrawerLayout drawerLayout;
    private DrawerLayout.DrawerListener listener;
    private InputFilter inputFilter;
    /**
     * Page sent as pageNo; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int page = 1;//分页
    private View headview;//无数据时显示
    /**
     * Tracks whether headview is currently attached, so the empty-data header is added at most
     * once and removed only when it is present.
     */
    private boolean haveheadview;
    /**
     * Request codes for started screens; only UPDATE_BUSINESS causes a reload in onActivityResult,
     * and results for BUSINESS_INFO are ignored.
     */
    public static final int UPDATE_BUSINESS = 1001;
    public static final int BUSINESS_INFO = 1002;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; between them
        // RefreshBusinessEvent reloads page 1.
        EventBusUtil.register(this);
        setContentView(R.layout.businesslistactivity);
        // The dao is created once and this activity is added as its response listener, so every
        // reply arrives in OnMessageResponse.
        if (businessDao == null) {
            businessDao = new BusinessDao(BusinessListActivity.this);
            businessDao.addResponseListener(BusinessListActivity.this);
        }
        // The status bar color is set only on API levels above LOLLIPOP; the drawer listener
        // switches it the same way when the drawer opens and closes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            UltimateBar ultimateBar = new UltimateBar(this);
            ultimateBar.setColorStatusBar(ContextCompat.getColor(this, R.color.blue));
        }
        // Rejects an entire insertion when the inserted text contains any character in the
        // pattern's ranges: returning "" drops the new text, while null keeps it as typed. The
        // matcher runs over the whole source sequence, so one match anywhere discards everything
        // pasted at once.
        inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd18]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(cs);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // Only the open and close callbacks act; they swap the status bar color so it matches the
        // drawer while it is showing and restores blue after it closes.
        listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    UltimateBar ultimateBar = new UltimateBar(BusinessListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(BusinessListActivity.this, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(View view) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    UltimateBar ultimateBar = new UltimateBar(BusinessListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(BusinessListActivity.this, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        };
        // findview must run before the first request so that xListView, show and the filter views
        // exist when the reply is handled.
        findview();
        // Starts the start-up chain with type -1; see OnMessageResponse for the follow-up
        // requests.
        businessDao.getbusinesslistslaetype(type);
        // Empty-state view that OnMessageResponse attaches as a list header when a list reply
        // leaves businessInFos empty.
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void findview() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The listener built in onCreate is attached here, so it must already exist when findview
        // runs.
        drawerLayout.addDrawerListener(listener);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("意向代理");
        status = (LinearLayout) findViewById(R.id.status);
        statustxt = (TextView) findViewById(R.id.statustxt);
        statusimg = (ImageView) findViewById(R.id.statusimg);
        fail = (LinearLayout) findViewById(R.id.fail);
        failtxt = (TextView) findViewById(R.id.failtxt);
        failimg = (ImageView) findViewById(R.id.failimg);
        time = (LinearLayout) findViewById(R.id.shijian);
        timetxt = (TextView) findViewById(R.id.shijiant);
        timeimg = (ImageView) findViewById(R.id.shijianimg);
        // The insertion order of these six views defines the indexes used by action and by type: 0
        // is status, 1 is fail and 2 is time.
        checktxts.add(statustxt);
        checktxts.add(failtxt);
        checktxts.add(timetxt);
        checkimgs.add(statusimg);
        checkimgs.add(failimg);
        checkimgs.add(timeimg);
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type is set before action and before the request, because the dictionary reply
                // in OnMessageResponse calls setdata(0) only when type is 0 at that moment.
                type = 0;
                action(type);
                businessDao.getbusinesslistslaetype(type);

            }
        });
        fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                action(type);
                businessDao.getbusinesslistslaetype(type);
            }
        });
        // The sort column makes no request; setdata(2) builds its two fixed options directly.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                action(type);
                setdata(type);
            }
        });
        shaixuan = (LinearLayout) findViewById(R.id.shaixuan);
        // Opens the right-hand drawer holding the name and phone fields and the reset and submit
        // buttons.
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        listView = (ListView) findViewById(R.id.tiaojianlist);
        show = (LinearLayout) findViewById(R.id.show);
        close = (LinearLayout) findViewById(R.id.close);
        customername = (EditText) findViewById(R.id.customername);
        // Customer name is limited to 60 characters and passes through the input filter above; the
        // phone field gets no filters.
        customername.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(60)});
        customertel = (EditText) findViewById(R.id.customertel);
        rest = (TextView) findViewById(R.id.rest);
        // Reset clears only the two drawer text fields; dropdown selections and their stored
        // values stay in effect for the next request.
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customername.setText("");
                customertel.setText("");
            }
        });
        commit = (TextView) findViewById(R.id.commit);
        // Submitting closes the drawer and any open dropdown, clears statusShow to match, and
        // reloads from page 1 so the drawer text is applied with the current dropdown values.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                show.setVisibility(View.GONE);
                statusShow = -1;
                onRefresh(0);
            }
        });
        xListView = (XListView) findViewById(R.id.list);
        // The id 0 is handed back to onRefresh and onLoadMore, which ignore it.
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        // Loading more stays off until a list reply reports that more pages exist, and no adapter
        // is set until setdlistadata creates one.
        xListView.setPullLoadEnable(false);
        xListView.setAdapter(null);
    }

    /**
     * Collects the current page and all five filter values into the request map, then asks the dao
     * for the list. The field values are read at call time, so whichever handler changed them last
     * decides what is sent.
     */
    private void setCommit() {
        String status = statusvalue;
        String checkStatus = failvalue;
        String mobileSort = this.mobileSort;
        String customerName = customername.getText().toString();
        String customerPhone = customertel.getText().toString();
        Map map = new HashMap<>();
        map.put("pageNo", page);
        map.put("status", status);
        map.put("checkStatus", checkStatus);
        map.put("mobileSort", mobileSort);
        map.put("customerName", customerName);
        map.put("customerPhone", customerPhone);
        // On page 1 the shared businessInFos list is cleared and the adapter notified, so old rows
        // vanish before the reply arrives; on later pages the list is left as it is.
        if (page == 1){
            businessDao.businessInFos.clear();
            if (businesslistadapter != null){
                businesslistadapter.notifyDataSetChanged();
            }
        }
        businessDao.getbusinessList(map,page);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/common/dict/getDictList")) {
            // Types 0 and 1 fill the dropdown for the column just tapped. At start-up -1 becomes
            // -2 and a second dictionary request is sent, and only the -2 reply triggers
            // setCommit, so two dictionary replies precede the first list load. Once a column is
            // tapped, type never returns to -2, and type 2 is not handled here.
            if (type == 0){
                setdata(type);
            }else if (type == 1){
                setdata(type);
            }else if (type == -1){
                type = -2;
                businessDao.getbusinesslistslaetype(type);
            }else if (type == -2){
                setCommit();
            }
        }
        if (url.endsWith("/m/oa/shIntention/list")){
            // Ends the pull-to-refresh animation for both refresh and load-more replies, and
            // enables load-more only when paginated.isMore is not 0.
            xListView.setRefreshTime();
            xListView.stopRefresh();
            if (businessDao.paginated.isMore == 0){
                xListView.setPullLoadEnable(false);
            }else {
                xListView.setPullLoadEnable(true);
            }
            // The no-data header is added or removed only when the emptiness of businessInFos
            // changes, using haveheadview to avoid attaching it twice.
            if (businessDao.businessInFos.size() == 0){
                if (!haveheadview){
                    xListView.addHeaderView(headview);
                    haveheadview = true;
                }
            }else {
                if (haveheadview){
                    xListView.removeHeaderView(headview);
                    haveheadview = false;
                }
            }
            setdlistadata();

        }
    }

    /**
     * Builds the row adapter once over businessInFos and sets it on xListView; later calls only
     * notify it, which works because setCommit and the dao change that same list object.
     */
    private void setdlistadata() {
        if (businesslistadapter == null) {
            businesslistadapter = new CommonAdapter<BusinessInFo>(BusinessListActivity.this, businessDao.businessInFos, R.layout.businessactivitylist_item) {
                @Override
                public void convert(ViewHolder holder, final BusinessInFo businessInFo) {
                    for (int i = 0; i < businessDao.statuslable.size(); i++) {
                        if (businessInFo.status.equals(businessDao.statuslable.get(i).value)) {
                        }
                    }
                    holder.setText(R.id.status, businessInFo.statusLabel);
                    holder.setText(R.id.housename,businessInFo.houseName);
                    holder.setText(R.id.customername,businessInFo.customerName);
                    holder.setText(R.id.customertel,businessInFo.customerPhone);
                    holder.setText(R.id.hopemoney,Utils.amountFormat.format(Func.toDouble(businessInFo.expPrice)));
                    holder.setText(R.id.paytype,businessInFo.payTypeLabel);
                    holder.setText(R.id.design_bottom_sheet,Utils.amountFormat.format(Func.toDouble(businessInFo.deposit)));
                    holder.setText(R.id.createTime, DateUtil.convertDate(businessInFo.createDate,DateUtil.yyyyMMddHHmmss));
                    //根据状态显示不同的按钮
                    holder.setVisibility(R.id.info, View.VISIBLE);
                    holder.setVisibility(R.id.update, View.GONE);
                    holder.setVisibility(R.id.sign, View.GONE);
                    holder.setVisibility(R.id.ctyxjInfo, View.GONE);
                    holder.setVisibility(R.id.tpinfo, View.GONE);
                    holder.setVisibility(R.id.updatehouse,View.GONE);
                    holder.setVisibility(R.id.addmoney, View.GONE);
                    holder.setVisibility(R.id.updatesign, View.GONE);
                    holder.setVisibility(R.id.updateaddmoney, View.GONE);
                    holder.setVisibility(R.id.txyxjtkd, View.GONE);
                    holder.setVisibility(R.id.wy, View.GONE);
                    holder.setVisibility(R.id.txqzxx, View.GONE);
                    holder.setVisibility(R.id.updateqzxx, View.GONE);
                    holder.setVisibility(R.id.cxtxyxjtkd, View.GONE);
                    holder.setVisibility(R.id.bjdj, View.GONE);
                    // Each check compares the raw status string exactly, and several may run for
                    // one record. A status matching none leaves only the info button, and
                    // sh_status_upload_contract_receipt shows updatesign without update.
                    if (businessInFo.status.equals("sh_status_intention_sign")){
                        holder.setVisibility(R.id.update, View.VISIBLE);
                        holder.setVisibility(R.id.sign, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_intention_again")){
                        holder.setVisibility(R.id.update, View.VISIBLE);
                        holder.setVisibility(R.id.updatesign, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_fin_confirm_success")){
                        holder.setVisibility(R.id.tpinfo, View.VISIBLE);
                        holder.setVisibility(R.id.addmoney, View.VISIBLE);
                        holder.setVisibility(R.id.updatehouse, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_intention_money_form_again")){
                        holder.setVisibility(R.id.cxtxyxjtkd,View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_earnest_sign") || businessInFo.status.equals("sh_status_earnest_sign_again")){
                        holder.setVisibility(R.id.bjdj,View.VISIBLE);
                    }
                    if ( businessInFo.status.equals("sh_status_break_contract_form")){
                        holder.setVisibility(R.id.wy, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_write_add_brokerage_again")){
                        holder.setVisibility(R.id.updateaddmoney, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_intention_money_form")){
                        holder.setVisibility(R.id.txyxjtkd, View.VISIBLE);
                    }
                    if (businessInFo.status.equals("sh_status_upload_contract_receipt")){
                        holder.setVisibility(R.id.updatesign, View.VISIBLE);
                    }
                    // Buttons opened with UPDATE_BUSINESS lead to a reload of page 1 in
                    // onActivityResult when that screen finishes, whatever result it returns.
                    holder.setOnClickListener(R.id.tpinfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this, ErShouSPDetailsActivity.class);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            intent.putExtra("taskId","");
                            intent.putExtra("TYPE", businessInFo.status);
                            intent.putExtra("id",businessInFo.id);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.update, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this,UpdateBusinessActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            // Passes the displayed payment label read back from the row's text
                            // view, along with the raw payType and taxesType values.
                            intent.putExtra("fukuanfangshi",holder.getTextView(R.id.paytype).getText().toString());
                            intent.putExtra("patypevalue",businessInFo.payType);
                            intent.putExtra("moneyvalue",businessInFo.taxesType);
                            intent.putExtra("status",businessInFo.status);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.info, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail screen gets the displayed status and payment labels from
                            // the row, and it is started with BUSINESS_INFO, so returning from it
                            // does not reload the list.
                            Intent intent = new Intent(BusinessListActivity.this,BusinessInfoActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            intent.putExtra("paytype",holder.getTextView(R.id.paytype).getText().toString());
                            intent.putExtra("status",holder.getTextView(R.id.status).getText().toString());
                            startActivityForResult(intent, BUSINESS_INFO);
                        }
                    });
                    holder.setOnClickListener(R.id.addmoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this,AddIntentActivity.class);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            intent.putExtra("id",businessInFo.id);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.updateaddmoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this,AddIntentActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.sign, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this,AgentSigningActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.updatesign, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this,AgentSigningActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.txyxjtkd, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this, YiXiangTuikuangInfoActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            intent.putExtra("status", businessInFo.status);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.cxtxyxjtkd, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this, YiXiangTuikuangInfoActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            intent.putExtra("status",businessInFo.status);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    // Opens the same edit screen as the update button, with the extra updatehouse
                    // flag set to true.
                    holder.setOnClickListener(R.id.updatehouse, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BusinessListActivity.this, UpdateBusinessActivity.class);
                            intent.putExtra("id",businessInFo.id);
                            intent.putExtra("fukuanfangshi",holder.getTextView(R.id.paytype).getText().toString());
                            intent.putExtra("patypevalue",businessInFo.payType);
                            intent.putExtra("moneyvalue",businessInFo.taxesType);
                            intent.putExtra("status",businessInFo.status);
                            intent.putExtra("processInstanceId",businessInFo.processInstanceId);
                            intent.putExtra("updatehouse",true);
                            startActivityForResult(intent, UPDATE_BUSINESS);
                        }
                    });
                    holder.setOnClickListener(R.id.bjdj, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a dialog through UIHelper rather than a new screen, so
                            // onActivityResult does not reload the list afterwards.
                            UIHelper.showEditFrontMoney(BusinessListActivity.this,businessInFo.statusLabel,businessInFo.processInstanceId,businessInFo.status);
                        }
                    });
                }
            };
            xListView.setAdapter(businesslistadapter);
        } else {
            businesslistadapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the icon of the tapped column and toggles the shared dropdown panel. For example, with
     * statusShow at -1, action(0) sets icon 0 to sanjiaolan, statusShow to 0 and shows the panel;
     * calling action(0) again sets statusShow back to -1, turns icon 0 to sanjiaohei and hides the
     * panel. action(1) while column 0 is open moves the mark to column 1 and keeps the panel
     * shown. action(-1) matches no index, so every icon is set to sanjiaohei without touching
     * statusShow or the panel.
     */
    private void action(int postion) {
        for (int i = 0; i < checkimgs.size(); i++) {
            if (postion == i) {
                checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                if (statusShow != i){
                    checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                    statusShow = i;
                    show.setVisibility(View.VISIBLE);
                }else {
                    statusShow = -1;
                    checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    show.setVisibility(View.GONE);
                }

            } else {
                checkimgs.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }

    }

    /**
     * Fills the shared patTypeList for the column in pos and binds it to the dropdown list. The
     * sort column replaces the list with two fixed options, "不限" with an empty value and ascending
     * create date. The dictionary columns insert "不限" at index 0 in front of whatever the dao list
     * already holds.
     */
    private void setdata(int pos) {
        if (pos == 2) {
            businessDao.patTypeList.clear();
            Label lable1 = new Label();
            lable1.label = "不限";
            lable1.value = "";
            Label lable = new Label();
            lable.label = "按创建时间排序";
            lable.value = "a.create_date ASC";
            businessDao.patTypeList.add(lable1);
            businessDao.patTypeList.add(lable);
        } else {
            Label lable1 = new Label();
            lable1.label = "不限";
            lable1.value = "";
            businessDao.patTypeList.add(0, lable1);
        }
        // A single adapter over patTypeList serves all three columns; after the first call only a
        // notify is needed, since the list object itself is changed in place.
        if (adapter == null) {
            adapter = new CommonAdapter<Label>(BusinessListActivity.this, businessDao.patTypeList, R.layout.tiaojianitem) {
                @Override
                public void convert(ViewHolder holder, final Label lable, int position) {
                    // The row at the stored position for the current type is highlighted, in blue
                    // for the two dictionary columns and in teal for the sort column; every other
                    // row gets the dark grey text color.
                    if (type == 0) {
                        if (statuspos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, 0xFF3093FE);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xFF444444);
                        }
                    } else if (type == 1) {
                        if (failpos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, 0xFF3093FE);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xFF444444);
                        }
                    } else {
                        if (timepos == holder.getPosition()) {
                            holder.setTextColor(R.id.tiaojian, 0xFF17B6CC);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xFF444444);
                        }
                    }
                    holder.setText(R.id.tiaojian, lable.label);
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A choice writes its label into the column header and stores its
                            // position and value for the current type, then closes the panel,
                            // resets all icons and reloads from page 1, so the new value goes out
                            // together with the other filters.
                            if (type == 0) {
                                statustxt.setText(lable.label);
                                statuspos = holder.getPosition();
                                statusvalue = lable.value;
                            } else if (type == 1) {
                                failtxt.setText(lable.label);
                                failpos = holder.getPosition();
                                failvalue = lable.value;
                            } else {
                                timetxt.setText(lable.label);
                                timepos = holder.getPosition();
                                mobileSort = lable.value;
                            }
                            statusShow = -1;
                            show.setVisibility(View.GONE);
                            action(-1);
                            onRefresh(0);
                        }
                    });
                }
            };
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(int id) {
        page = 1;
        setCommit();
    }

    @Override
    public void onLoadMore(int id) {
        // The page is incremented before the request; a request that fails is not undone here, so
        // the next load-more asks for the following page.
        page++;
        setCommit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a screen started with UPDATE_BUSINESS reloads from page 1, and
        // resultCode is not checked.
        if (requestCode == UPDATE_BUSINESS) {
            onRefresh(0);
        }
    }

    /**
     * Runs on the main thread because onRefresh touches the list adapter through setCommit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBusinessEvent event) {
        onRefresh(0);
    }

}
