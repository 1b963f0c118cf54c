/*
 * Shows a paged, filterable list of messages for the notification type passed in the intent,
 * fetched through a Dao that reports back to this activity's ApiCallBack methods. The adapter is
 * created only after the recycler view's first layout pass, which also sends the first request.
 * Pull-to-refresh, load-more, the search bar, the read/approval filter popup and an EventBus
 * refresh event all change the shared fields page, readFlag, isCompled and keys before calling
 * getData. onApiSuccess tells the list endpoint from the mark-all-read endpoint by the request
 * string; it replaces the list on page 1 and appends to it on later pages.
 */
package com.cyleto.erp.activity.message;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.MessageBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.MessageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessMessageActivity extends SubBaseActivity implements ApiCallBack {

    private XRecyclerView recyclerView;
    /**
     * One-based page number sent as pageNo. Every filter, search and refresh resets it to 1,
     * load-more increments it, and a failed parse rolls it back.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Read from the intent extra "notifyType", defaulting to 1. It picks the title, is sent with
     * each request, and sizes the popup; only the value 3 adds the approval filters.
     */
    int notifyType;
    private LinearLayout searchType, clean;
    private ImageView clear;
    private ImageView right_img2;
    private TextView title;
    private ImageView back, ic;
    private EditText search;
    private LinearLayout close1;
    private TextView quxiao;
    private LinearLayout lin;
    private Dao dao;
    PaginatedBean paginatedBean;
    /**
     * The one list handed to the adapter. It is cleared only when a page-1 response arrives, so
     * later pages accumulate into it.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    /**
     * Null until the first global-layout callback builds it.
     */
    SimpleBaseRecyclerAdapter adapter;
    /**
     * Empty means no read filter. The popup sets "0" for unread and "1" for read.
     */
    String readFlag = "";
    /**
     * Sent with every request, whatever notifyType is. It changes only through the two approval
     * options that appear when notifyType is 3.
     */
    String isCompled = "false";
    private int height;
    /**
     * Search text sent as "keys". It is empty by default and reset to empty only by cancelling
     * with an empty field.
     */
    private String keys = "";

    @Override
    protected int onLayoutId() {
        // Returns -1 because onCreate calls setContentView itself.
        return -1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive RefreshAdapterEvent. onDestroy unregisters.
        EventBusUtil.register(this);
        setContentView(R.layout.message_activity);
        dao = new Dao(this);
        // Registers this activity so that responses to dao.get calls reach onApiSuccess and
        // onApiFailure.
        dao.addApiCallBack(this);
        notifyType = getIntent().getIntExtra("notifyType", 1);
        // Static flags shared through Utils: isClear becomes true after a successful
        // mark-all-read, and isChange is set back to false in onDestroy.
        Utils.isClear = false;
        Utils.isChange = true;
        initView();
    }
    @Override
    public void onApiStart(String requestJsonData) {
        super.onApiStart(requestJsonData);
    }
    @Override
    public void onApiSuccess(String requestJsonData, String responseJsonData) {
        super.onApiSuccess(requestJsonData, responseJsonData);
        // Responses are routed by checking whether the request string contains the endpoint path.
        if (requestJsonData.contains("/m/oa/user/getSelfMessage")) {
            try {
                JSONObject jsonObject = new JSONObject(responseJsonData);
                // Items are read from data.list, while the paging info is read from a top-level
                // "paginated" object beside "data".
                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("list");
                paginatedBean = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                // An isMore of 0 turns load-more off; any other value turns it on.
                if (paginatedBean.isMore == 0) {
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(true);
                }
                // Clearing on page 1 makes refreshes, searches and filter changes replace the
                // list. For example, a page-2 response of 10 items after a first page of 10 leaves
                // 20 entries.
                if (page == 1) {
                    messageBeans.clear();
                }
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        MessageBean message = MessageBean.fromJson(object);
                        // Each message keeps the page's isMore value.
                        message.ismore = paginatedBean.isMore;
                        messageBeans.add(message);
                    }
                }
                adapter.setDataAndRefresh(messageBeans);
            } catch (Exception e) {
                if (page > 1) {
                    page = page - 1;
                }
                Utils.showToast("加载失败");
            }
        } else if (requestJsonData.contains("/m/oa/user/readAllMessage")) {
            // After marking all as read, the loaded items are flagged read in place, redrawn,
            // and the first page is fetched again to replace the list.
            page = 1;
            Utils.isClear = true;
            Utils.showToast("清除成功");
            for (int i = 0; i < messageBeans.size(); i++) {
                messageBeans.get(i).is_read = 1;
            }
            adapter.notifyDataSetChanged();
            getData();
        }
    }


    @Override
    public void onApiFailure(String requestJsonData, String responseStatus, String responseJsonData, Exception e) {
        super.onApiFailure(requestJsonData, responseStatus, responseJsonData, e);
    }
    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists.
     */
    private void hintKbTwo() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    private void initView() {
        clear = (ImageView) findViewById(R.id.clear);

        // Empties the search field, hides the clear icon and keeps the keyboard up for retyping.
        // No new query is sent.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setText("");
                clear.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);

            }
        });
        close1 = (LinearLayout) findViewById(R.id.close1);
        // The empty listener still makes close1 clickable, so its taps are handled by this view.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //取消
        quxiao = (TextView) findViewById(R.id.quxiao);
        search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible exactly when the field holds text.
                if ("".equals(search.getText().toString())) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
        lin = findViewById(R.id.lin);
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img2.setVisibility(View.VISIBLE);
        // Opens the search bar lin and focuses the field with the keyboard shown.
        right_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setVisibility(View.VISIBLE);
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling with an empty field drops the previous search and reloads page 1.
                // With text still in the field, it only hides the bar, so the current results and
                // keys stay as they are.
                if (search.getText().toString().equals("")) {
                    keys = "";
                    page = 1;
                    getData();
                    lin.setVisibility(View.GONE);
                } else {
                    lin.setVisibility(View.GONE);
                }
                hintKbTwo();


            }
        });
        search.setHint("请输入你要搜索的内容");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action submits the query. Other actions return false so
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    keys = search.getText().toString();
                    page = 1;
                    getData();
                    lin.setVisibility(View.GONE);
                    hintKbTwo();
                    return true;

                }

                return false;

            }

        });
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        // Types 1, 3 and 4 each get their own title; every other value, including 2, falls back to
        // the system-messages title.
        if (notifyType == 1) {
            title.setText("业务提醒");
        } else if (notifyType == 3) {
            title.setText("待办消息");
        } else if (notifyType == 4) {
            title.setText("运营报表");
        } else {
            title.setText("系统消息");
        }
        ic = (ImageView) findViewById(R.id.ic);
        searchType = (LinearLayout) findViewById(R.id.searchType);
        clean = (LinearLayout) findViewById(R.id.clean);

        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        // Waits for the first layout so the recycler view has a measured height. The listener
        // removes itself first, so the adapter is built and the first getData sent only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = recyclerView.getHeight();
                adapter = new SimpleBaseRecyclerAdapter<MessageBean>(_activity, null, MessageWrapper.class);
                recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
                recyclerView.setAdapter(adapter);
                getData();
            }
        });
        // Load-more stays off until a response with a nonzero isMore turns it on.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. The parse-failure path in onApiSuccess
                // undoes this.
                page = page + 1;
                getData();
            }
        });
        searchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindown(v);
            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check counts all loaded messages, read or not. When the list is not empty,
                // it asks the server to mark everything of this notifyType as read.
                if (messageBeans.size() == 0) {
                    Utils.showToast("暂无未读消息");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("messageType", notifyType + "");
                    dao.get("/m/oa/user/readAllMessage", map);
                }
            }
        });
    }

    /**
     * Sends the whole current filter state. Each caller sets page beforehand; getData never
     * changes it.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pagesize + "");
        map.put("notifyType", "" + notifyType);
        map.put("readFlag", readFlag);
        map.put("keys", keys);
        map.put("isCompled", isCompled);
        dao.get("/m/oa/user/getSelfMessage", map);
    }

    private void showPopupWindown(View view) {
        View contentview = LayoutInflater.from(this).inflate(R.layout.new_housedetail_pop_more, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity window while the popup is open. The dismiss listener restores full
        // opacity.
        setBackgroundAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//恢复透明度
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //点击外部不可触摸
        popupWindow.setOutsideTouchable(false);
        //设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        LinearLayout li_all = (LinearLayout) contentview.findViewById(R.id.li_all);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) li_all.getLayoutParams();
        // 120dp fits the three read-state options; 200dp also fits the two approval options shown
        // for type 3.
        if (notifyType != 3) {
            layoutParams.height = OkUtils.dip2px(this, 120);
        } else {
            layoutParams.height = OkUtils.dip2px(this, 200);
        }
        li_all.setLayoutParams(layoutParams);
        TextView tv1 = (TextView) contentview.findViewById(R.id.tv1);
        tv1.setText("全部");
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                page = 1;
                readFlag = "";
                getData();
                ((TextView) findViewById(R.id.txt)).setText("全部");
            }
        });
        TextView tv2 = (TextView) contentview.findViewById(R.id.tv2);
        tv2.setText("未读");
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) findViewById(R.id.txt)).setText("未读");
                popupWindow.dismiss();
                page = 1;
                readFlag = "0";
                getData();
            }
        });
        TextView tv3 = (TextView) contentview.findViewById(R.id.tv3);
        tv3.setText("已读");
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) findViewById(R.id.txt)).setText("已读");
                popupWindow.dismiss();
                page = 1;
                readFlag = "1";
                getData();
            }
        });
        TextView tv4 = (TextView) contentview.findViewById(R.id.tv4);
        TextView tv5 = (TextView) contentview.findViewById(R.id.tv5);
        if (notifyType == 3) {
            tv4.setText("未审批");
            tv5.setText("已审批");
            tv4.setVisibility(View.VISIBLE);
            tv5.setVisibility(View.VISIBLE);
            tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) findViewById(R.id.txt)).setText("未审批");
                    // The approval options change isCompled but keep the current readFlag, so both
                    // filters combine.
                    isCompled = "false";
                    page = 1;
                    popupWindow.dismiss();
                    getData();
                }
            });
            tv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TextView) findViewById(R.id.txt)).setText("已审批");
                    isCompled = "true";
                    page = 1;
                    popupWindow.dismiss();
                    getData();
                }
            });
        } else {
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
        }

        // Anchors the popup below the tapped view, offset 170 px left and 20 px down.
        popupWindow.showAsDropDown(view, -170, 20);
    }


    /**
     * Applies the alpha to the window attributes. The dim flag is added for any value other than
     * exactly 1 and cleared at 1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the true set in onCreate, so the flag is true only while this activity is alive.
        Utils.isChange = false;
        EventBusUtil.unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with CommWaitApprovalListActivity.classTag reload page 1; events with
        // other tags are ignored.
        if (CommWaitApprovalListActivity.classTag.equals(event.getTag())) {
            page = 1;
            getData();
        }
    }

}
