/*
 * Shows a paged, filterable list of one kind of application, where the kind comes from the
 * "typeStr" intent extra. The Dao loads each page, and a per-kind adapter renders it.
 * onLayoutAfter wires the pull-to-refresh list, the dictionary filters tv1/tv2/tv3, the search box
 * and the time-range panel. Every filter change writes into the shared RequeseBean, sets page back
 * to 1 and calls getDataList, which either posts the bean as JSON or sends it as a query string.
 * OnMessageResponse parses the reply and replaces the backing list on page 1 or appends to it
 * otherwise, while onCreate and onDestroy register and unregister the activity on the event bus.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.AddReimburseActivity;
import com.cyleto.erp.activity.OpenTicketApplyDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.BusinessFangKuanAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessJieKuanAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessKaiPiaoAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessKaoQinAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessSQAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessSQBaoXiaoAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessTiaoBanAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessYongYinAdapter;
import com.cyleto.erp.activity.apply.adapter.BusinessZiChanAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.ApplyKaoQinBean;
import com.cyleto.erp.bean.BaoxiaoBean;
import com.cyleto.erp.bean.FangKuanBean;
import com.cyleto.erp.bean.JieKuanItemBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.fyView.DicTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有类型申请列表
 */

public class ApplyListActivity extends SubBaseActivity {
    @BindView(R.id.list)
    MyListView list;
    @BindView(R.id.tv_1)
    DicTextView tv1;
    @BindView(R.id.tv_2)
    DicTextView tv2;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.lay_2)
    RelativeLayout lay2;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.lay_shijian_shaixuan)
    LinearLayout layShijianShaixuan;
    @BindView(R.id.tv_3)
    DicTextView tv3;
    @BindView(R.id.lay_3)
    LinearLayout lay3;
    @BindView(R.id.kaishi_shijian)
    TextView kaishiShijian;
    @BindView(R.id.jieshu_shijian)
    TextView jieshuShijian;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.close1)
    View close1;
    @BindView(R.id.lay_shaixuan_top)
    LinearLayout layShaixuanTop;


    /**
     * One adapter field per list kind; each is created lazily in OnMessageResponse the first time
     * that kind's data arrives and is reused after that.
     */
    BusinessSQAdapter adapter;
    BusinessKaiPiaoAdapter kaiPiaoAdapter;
    BusinessSQBaoXiaoAdapter baoXiaoAdapter;
    BusinessTiaoBanAdapter tiaoBanAdapter;
    BusinessKaoQinAdapter kaoQinAdapter;
    BusinessJieKuanAdapter jieKuanAdapter;
    BusinessZiChanAdapter ziChanAdapter;
    BusinessYongYinAdapter yongYinAdapter;
    BusinessFangKuanAdapter fangKuanAdapter;
    private CommonAdapter commonAdapter;
    /**
     * Single drop-down adapter shared by tv1, tv2 and tv3; it is created in onLayoutAfter with
     * null data.
     */
    private DictionAdapter<Label> dictionAdapter;
    Map<String, Object> map = new HashMap<>();
    /**
     * Backing list for every kind parsed as ApplyBean ("开票申请", "调班申请", "资产申请", "用印申请" and the
     * generic adapter); it is cleared when the reply's pageNumber is 1.
     */
    List<ApplyBean> data = new ArrayList<>();
    /**
     * Backing list for "报销申请" replies, kept across pages the same way as data.
     */
    List<BaoxiaoBean> data2 = new ArrayList<>();
    /**
     * Backing list for "借款申请" replies.
     */
    List<JieKuanItemBean> data3 = new ArrayList<>();
    /**
     * Backing list for "考勤申诉" replies.
     */
    List<ApplyKaoQinBean> data4 = new ArrayList<>();
    /**
     * Backing list for "分销放款" replies, which are read from a top-level data array rather than
     * data.list.
     */
    List<FangKuanBean> fangkuanData = new ArrayList<>();
    /**
     * All three are read from intent extras: typeStr picks the title actions, filters, request
     * fields and adapter, typeUrl becomes bean.applyName, and a non-null URL switches getDataList
     * to the JSON post path.
     */
    String typeUrl, typeStr, URL;
    Dao dao;
    /**
     * 1-based page number; every refresh or filter change sets it to 1, and load-more increments
     * it before fetching.
     */
    private int page = 1;
    /**
     * One request object that every filter mutates; a field set by one filter stays set in later
     * requests until something overwrites it.
     */
    private RequeseBean bean = new RequeseBean();
    private List<Label> dictList = new ArrayList<>();
    /**
     * Parallel to fangtaivalues: both arrays hold seven entries and are matched by index.
     */
    private String[] fangtailabels = {"房源状态修改申请", "改盘申请",
            "出售委托申请", "房源聚焦申请",
            "二手房源钥匙归属人修改申请",
            "公开房源申请有效审批流程",
            "房源验真申请"};
    private String[] fangtaivalues = {"oa_sh_change_status_entry", "change_house_entry", "om_entrust",
            "house_focus_apply", "sh_house_keyUser_change", "om_sh_house_apply", "om_sh_house_verify"};

    @Override
    protected int onLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void onLayoutAfter() {
        // typeStr must be non-null here, because it is later used as a switch selector.
        Intent intent = getIntent();
        typeUrl = intent.getStringExtra("typeUrl");
        typeStr = intent.getStringExtra("typeStr");
        URL = intent.getStringExtra("URL");
        // The Dao is created once, and the activity registers itself as its listener so that
        // replies arrive in OnMessageResponse.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }

        list.setRefreshTime();
        list.setPullRefreshEnable(true);
        list.setNoDataLayout(R.layout.nodata);
        // Refresh and load-more both reuse the same bean, so search and filter values carry over
        // to every page; only page changes.
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getDataList(bean);
            }

            @Override
            public void onLoadMore(int id) {
                page = page + 1;
                getDataList(bean);
            }
        }, 0);

        // typeUrl is stored as applyName before the first fetch, so even the initial request
        // carries the kind.
        bean.applyName = typeUrl;
        getDataList(bean);

        // The two close views hide their panels (show for tv1/tv2, layShijianShaixuan for tv3) and
        // reset the selection state through the shared adapter.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layShijianShaixuan.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
            }
        });
        // Only the IME search action is handled; other actions return false so the editor keeps
        // its default behaviour. searchKey is sent only by the Gson post path, because
        // RequeseBean.toString leaves it out.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(search);
                    layoutSearch.setVisibility(View.GONE);
                    page = 1;
                    bean.searchKey = search.getText().toString();
                    getDataList(bean);
                    ret = true;
                }
                return ret;
            }
        });
        // The clear icon is shown only while the box has text.
        search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
        titleView.setTitle(typeStr, true, false);
        // Only "开票申请" and "分销放款" get the search icon; the hint depends on which of the two is
        // shown.
        if ("开票申请".equals(typeStr) || "分销放款".equals(typeStr)) {
            titleView.setIvRight(R.mipmap.search_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutSearch.setVisibility(View.VISIBLE);
                    search.setFocusableInTouchMode(true);
                    search.setFocusable(true);
                    search.requestFocus();
                    TDevice.showSoftKeyboard(search);
                    if (typeStr.equals("开票申请")) {
                        search.setHint("请输入项目名称");
                    } else {
                        search.setHint("请输入项目名称/房号/分销商");
                    }
                }
            });
        } else if ("考勤申诉".equals(typeStr) || "资产申请".equals(typeStr)) {
            // 这两类申请不能在此发起
        } else {
            // The "发起" button opens a creation screen with request code 100, which
            // onActivityResult pairs with result code 1000 to reload. "报销申请" instead calls
            // UIHelper.showAddReimburse and returns, and its list reloads through a
            // RefreshAdapterEvent tagged AddReimburseActivity. Any typeStr not listed returns
            // without starting anything.
            titleView.setRightTxt(getResources().getColor(R.color.theme_color), "发起")
                    .setRightTxtClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            switch (typeStr) {
                                case "请假申请":
                                    intent.setClass(ApplyListActivity.this, ApplyHolidayActivity.class);
                                    break;
                                case "离职申请":
                                    intent.setClass(ApplyListActivity.this, ApplyLizhiActivity.class);
                                    break;
                                case "用印申请":
                                    intent.setClass(ApplyListActivity.this, ApplyUseSealActivity.class);
                                    break;
                                case "调班申请":
                                    intent.setClass(ApplyListActivity.this, ApplyChangeWorkActivity.class);
                                    break;
                                case "报销申请":
                                    UIHelper.showAddReimburse(_activity, "", "");
                                    return;
                                case "借款申请":
                                    intent.setClass(ApplyListActivity.this, ApplyJieKuanActivity.class);
                                    break;
                                default:
                                    return;
                            }
                            startActivityForResult(intent, 100);
                        }
                    });
        }
        // Maps typeStr to a filter-setup index. A string that is not listed keeps -1, matches no
        // case in the next switch and leaves tv1/tv2 unconfigured; for example "调班申请" gives 2.
        int typePos = -1;
        switch (typeStr) {
            case "请假申请":
                typePos = 0;
                break;
            case "用印申请":
                typePos = 1;
                break;
            case "调班申请":
                typePos = 2;
                break;
            case "离职申请":
                typePos = 3;
                break;
            case "报销申请":
                typePos = 4;
                break;
            case "借款申请":
                typePos = 5;
                break;
            case "考勤申诉":
                typePos = 6;
                break;
            case "资产申请":
                typePos = 7;
                break;
            case "分销放款":
                typePos = 8;
                break;
            case "开票申请":
                typePos = 9;
                break;
        }
        // Index 0, 7 and 9 configure both dictionary filters with their default labels. The other
        // listed kinds set only tv1 and hide lay2; for example 2 shares the case with 1 and 3.
        switch (typePos) {
            case 0:
                tv1.setDictionType("leave_simple_status");
                tv2.setDictionType("oa_leave_type");
                tv1.setText("全部状态");
                tv2.setText("请假类型");
                break;
            case 1:
            case 2:
            case 3:
                tv1.setDictionType("leave_simple_status");
                lay2.setVisibility(View.GONE);
                break;
            case 4:
                tv1.setDictionType("oa_custom_reimburse_status");
                lay2.setVisibility(View.GONE);
                break;
            case 5:
                tv1.setDictionType("oa_custom_borrow_status");
                lay2.setVisibility(View.GONE);
                break;
            case 6:
                tv1.setDictionType("complaints_simple_status");
                lay2.setVisibility(View.GONE);
                break;
            case 7:
                tv1.setDictionType("assets_simple_status");
                tv2.setDictionType("oa_assets_return_type");
                tv1.setText("全部状态");
                tv2.setText("申请类型");
                break;
            case 8:
                tv1.setDictionType("distributor_bills_status");
                lay2.setVisibility(View.GONE);
                break;
            case 9:
                tv2.setDictionType("oa_saleTicket_type");
                tv1.setDictionType("om_saleTicketApply_status");
                tv2.setText("发票类型");
                tv1.setText("开票状态");
                break;
        }
        // The null check keeps a single adapter instance if this method runs again.
        if (dictionAdapter == null) {
            dictionAdapter = new DictionAdapter<Label>(this, null);
        }
        // tv1 and tv2 share the show panel, while tv3 drives the time panel.
        tv1.setViewClickListener(lay1);
        tv2.setViewClickListener(lay2);
        tv3.setViewClickListener(lay3);
        tv1.bindShowViewAndAdapter(show, dictionAdapter);
        tv2.bindShowViewAndAdapter(show, dictionAdapter);
        tv3.bindShowViewAndAdapter(layShijianShaixuan, dictionAdapter);
        // After tv1's dictionary loads, the list is filled and an item handler is attached. A
        // choice goes to bean.status on the JSON path, but "考勤申诉" and the query-string path use
        // applyStatus, the only one of the two that toString sends.
        tv1.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(final List<Label> dictionLabel, boolean isShowListView) {
                tv1.refreshDicListData(dictionLabel, 6);
                tv1.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv1.onClickListItemAfter(dictionLabel, position, true);//position哪个item被选中了
                        page = 1;
                        // Example: with URL set and typeStr "借款申请", the value goes to status; with
                        // URL null, it is sent as "&applyStatus=value".
                        if (URL != null && !"考勤申诉".equals(typeStr)) {
                            bean.status = dictionLabel.get(position).value;
                            getDataList(bean);
                        } else {
                            bean.applyStatus = dictionLabel.get(position).value;
                            getDataList(bean);
                        }
                    }
                });
            }
        });
        // tv2's choice goes to a field specific to the kind; any other kind still refetches, with
        // the bean unchanged.
        tv2.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(final List<Label> dictionLabel, boolean isShowListView) {
                tv2.refreshDicListData(dictionLabel, 6);
                tv2.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv2.onClickListItemAfter(dictionLabel, position, true);//position哪个item被选中了
                        switch (typeStr) {
                            case "请假申请":
                                // leave.leaveType reaches the query string through
                                // LeaveType.getLeaveType.
                                bean.leave.leaveType = dictionLabel.get(position).value;
                                break;
                            case "开票申请":
                                bean.saleTicketType = dictionLabel.get(position).value;
                                break;
                            case "资产申请":
                                bean.type = dictionLabel.get(position).value;
                                break;
                        }
                        page = 1;
                        getDataList(bean);
                    }
                });
            }
        });
        // Reset clears only the panel's inputs and tv3's selection; the bean's dates stay
        // unchanged until commit is pressed.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3.setSelectPosition(0);
                kaishiShijian.setText("");
                jieshuShijian.setText("");
            }
        });
        // Commit marks tv3 with index 0 when both times are empty and with index 1 otherwise. It
        // then copies both texts, empty ones included, into the bean through setTime and reloads
        // from page 1.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kaishiShijian.getText().toString().equals("") && jieshuShijian.getText().toString().equals("")) {
                    tv3.onClickListItemAfter(null, 0, true);
                } else {
                    tv3.onClickListItemAfter(null, 1, true);
                }
                setTime(kaishiShijian.getText().toString(), jieshuShijian.getText().toString());
                page = 1;
                getDataList(bean);
            }
        });
        // The picker writes the chosen time into kaishiShijian, and its extra listener clears that
        // field.
        kaishiShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(ApplyListActivity.this, "开始时间", kaishiShijian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        kaishiShijian.setText("");
                    }
                }, false).show();
            }
        });
        // Same as the start picker, but for jieshuShijian.
        jieshuShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(ApplyListActivity.this, "结束时间", jieshuShijian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jieshuShijian.setText("");
                    }
                }, false).show();
            }
        });
    }

    /**
     * 设置要传递的参数
     *
     * @param start
     * @param end
     */
    private void setTime(String start, String end) {
        // Copies the time range into the field names that each kind's request uses. Example:
        // "请假申请" falls to default and sets createDateStart/createDateEnd, which toString appends
        // only when they are non-empty. The "报销申请" group uses createDateBegin but shares
        // createDateEnd with default.
        switch (typeStr) {
            case "开票申请":
                bean.beginDate = start;
                bean.endDate = end;
                break;
            case "分销放款":
                bean.updateDateStart = start;
                bean.updateDateEnd = end;
                break;
            case "报销申请":
            case "借款申请":
            case "调班申请":
                bean.createDateBegin = start;
                bean.createDateEnd = end;
                break;
            default:
                bean.createDateStart = start;
                bean.createDateEnd = end;
                break;
        }
    }

    private void getDataList(RequeseBean bean) {
        // The page size is fixed at 10; for example, the third load-more sets pageNo to 4.
        bean.pageNo = page;
        bean.pageSize = 10;
        // A URL extra sends the whole bean as JSON to SERVER_PRODUCTION plus URL; otherwise only
        // the fields emitted by toString go as a query on the fixed list path.
        if (URL != null) {
            dao.post(Utils.SERVER_PRODUCTION + URL, new Gson().toJson(bean));
        } else {
            dao.execute("/m/oa/oaApply/list", bean.toString());
        }
    }


    /**
     * The view and cancel clicks close the search layer without fetching. Clear empties the box,
     * which also hides the clear icon through the text watcher.
     */
    @OnClick({R.id.view, R.id.clear, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
            case R.id.cancel:
                TDevice.hideSoftKeyboard(search);
                layoutSearch.setVisibility(View.GONE);
                break;
            case R.id.clear:
                search.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for the creation screens started with code 100 that return 1000.
        if (requestCode == 100 && resultCode == 1000) {
            page = 1;
            getDataList(bean);
        }
    }

    /**
     * Delivered on the main thread, so views can be touched. The event reloads page 1 only when
     * its tag is the simple class name of OpenTicketApplyDetailActivity or AddReimburseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        if (OpenTicketApplyDetailActivity.class.getSimpleName().equals(event.getTag())
                || AddReimburseActivity.class.getSimpleName().equals(event.getTag())) {
            page = 1;
            getDataList(bean);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (jo != null) {
            JSONObject object1 = jo.optJSONObject("paginated");
            int isNext = object1.optInt("isMore");
            int pageNo = object1.optInt("pageNumber");
            int totalRow = object1.optInt("totalRow");
            this.count.setText("共" + totalRow + "条申请记录");
            if (isNext == 1) {
                list.setPullLoadEnable(true);
            } else {
                list.setPullLoadEnable(false);
            }
            // "分销放款" reads data as a top-level array, while every other kind reads the data
            // object's list array.
            if ("分销放款".equals(typeStr)) {
                List<FangKuanBean> datab = new Gson().fromJson(jo.optJSONArray("data").toString(),
                        new TypeToken<List<FangKuanBean>>() {
                        }.getType());
                if (pageNo == 1) {
                    fangkuanData.clear();
                }
                fangkuanData.addAll(datab);
                if (fangKuanAdapter == null) {
                    fangKuanAdapter = new BusinessFangKuanAdapter(this);
                }
                fangKuanAdapter.setListData(fangkuanData);
                // setAdapter is called again on every reply with the same adapter instance, which
                // now holds the accumulated list.
                list.setAdapter(fangKuanAdapter);
            } else if ("报销申请".equals(typeStr)) {
                JSONArray array = jo.optJSONObject("data").optJSONArray("list");
                List<BaoxiaoBean> datab = new Gson().fromJson(array.toString(), new TypeToken<List<BaoxiaoBean>>() {
                }.getType());
                if (pageNo == 1) {
                    data2.clear();
                }
                data2.addAll(datab);
                if (baoXiaoAdapter == null) {
                    baoXiaoAdapter = new BusinessSQBaoXiaoAdapter(this);
                }
                baoXiaoAdapter.setListData(data2);
                list.setAdapter(baoXiaoAdapter);
            } else if ("借款申请".equals(typeStr)) {
                JSONArray array = jo.optJSONObject("data").optJSONArray("list");
                List<JieKuanItemBean> datab = new Gson().fromJson(array.toString(), new TypeToken<List<JieKuanItemBean>>() {
                }.getType());
                if (pageNo == 1) {
                    data3.clear();
                }
                data3.addAll(datab);
                if (jieKuanAdapter == null) {
                    jieKuanAdapter = new BusinessJieKuanAdapter(this);
                }
                jieKuanAdapter.setListData(data3);
                list.setAdapter(jieKuanAdapter);
            } else if ("考勤申诉".equals(typeStr)) {
                JSONArray array = jo.optJSONObject("data").optJSONArray("list");
                List<ApplyKaoQinBean> datab = new Gson().fromJson(array.toString(), new TypeToken<List<ApplyKaoQinBean>>() {
                }.getType());
                if (pageNo == 1) {
                    data4.clear();
                }
                data4.addAll(datab);
                if (kaoQinAdapter == null) {
                    kaoQinAdapter = new BusinessKaoQinAdapter(this);
                }
                kaoQinAdapter.setListData(data4);
                list.setAdapter(kaoQinAdapter);
            } else {
                // The fallback branch serves every kind parsed as ApplyBean and picks the adapter
                // inside it; the local name data2 hides the field of that name.
                JSONArray array = jo.optJSONObject("data").optJSONArray("list");
                List<ApplyBean> data2 = new Gson().fromJson(array.toString(), new TypeToken<List<ApplyBean>>() {
                }.getType());
                if (pageNo == 1) {
                    data.clear();
                }
                data.addAll(data2);
                if ("开票申请".equals(typeStr)) {
                    if (kaiPiaoAdapter == null) {
                        kaiPiaoAdapter = new BusinessKaiPiaoAdapter(this);
                    }
                    kaiPiaoAdapter.setListData(data);
                    list.setAdapter(kaiPiaoAdapter);
                } else if ("调班申请".equals(typeStr)) {
                    if (tiaoBanAdapter == null) {
                        tiaoBanAdapter = new BusinessTiaoBanAdapter(this);
                    }
                    tiaoBanAdapter.setListData(data);
                    list.setAdapter(tiaoBanAdapter);
                } else if ("资产申请".equals(typeStr)) {
                    if (ziChanAdapter == null) {
                        ziChanAdapter = new BusinessZiChanAdapter(this);
                    }
                    ziChanAdapter.setListData(data);
                    list.setAdapter(ziChanAdapter);
                } else if ("用印申请".equals(typeStr)) {
                    if (yongYinAdapter == null) {
                        yongYinAdapter = new BusinessYongYinAdapter(this);
                    }
                    yongYinAdapter.setListData(data);
                    list.setAdapter(yongYinAdapter);
                } else {

                    if (adapter == null) {
                        adapter = new BusinessSQAdapter(this);
                    }
                    // Only the generic adapter is given typeStr.
                    adapter.applyType = typeStr;
                    adapter.setListData(data);
                    list.setAdapter(adapter);
                }
            }
        }
    }

    //1 用印申请     2调班申请    3离职申请    4报销     5 借款   6申诉   7 资产    8分销放款   9开票
    class RequeseBean {
        public String updateDateStart;
        public String updateDateEnd;
        public String searchKey;//项目搜索名称
        public int pageNo;
        public int pageSize;
        public String type;
        public String status;
        public String applyName; //发布类型
        public String customerName;
        public String createDateBegin;
        public String createDateEnd;
        /**
         * Default sort sent with every request unless it is overwritten.
         */
        public String orderBy = "a.create_date DESC";
        public String applyStatus;
        public String createDateStart;
        public String saleTicketType;//开票申请,发票类型
        public String distributorName;//分销商名字
        public String beginDate;
        public String endDate;
        /**
         * Sent only on the JSON path; toString does not use it.
         */
        public SaleUnit saleUnit = new SaleUnit();

        class SaleUnit {
            public String name = "";
            public String row1 = "";
            public String id = "";

            @Override
            public String toString() {
                // Example: if name is "" and row1 is "A", the result is "A".
                return TextUtils.isEmpty(name) ? row1 : name;
            }
        }

        public CreateBy createBy = new CreateBy();

        class CreateBy {
            public String name = "";
        }

        public LeaveType leave = new LeaveType();

        class LeaveType {
            public String leaveType = "";

            public String getLeaveType() {
                // Returns an empty string when no type is chosen, so nothing is appended to the
                // query; otherwise it returns "&leave.leaveType=" followed by the value.
                return TextUtils.isEmpty(leaveType) ? "" : "&leave.leaveType=" + RequeseBean.this.leave.leaveType;
            }
        }

        public String getApplyStatus() {
            // An empty or null status adds nothing to the query.
            return TextUtils.isEmpty(applyStatus) ? "" : "&applyStatus=" + applyStatus;
        }

        public String getCreateDateStart() {
            // Set by setTime for the default kinds only.
            return TextUtils.isEmpty(createDateStart) ? "" : "&createDateStart=" + createDateStart;
        }

        public String getCreateDateEnd() {
            // Shared by the default kinds and the "报销申请" group in setTime.
            return TextUtils.isEmpty(createDateEnd) ? "" : "&createDateEnd=" + createDateEnd;
        }

        @Override
        public String toString() {
            // Example with no filters: "?pageNo=1&pageSize=10&applyName=" plus typeUrl, then
            // "&orderBy=a.create_date DESC". The optional date, status and leave-type parts appear
            // only when set.
            return "?pageNo=" + pageNo + "&pageSize=" + pageSize + getCreateDateStart() + getCreateDateEnd()
                    + "&applyName=" + applyName + "&orderBy=" + orderBy + getApplyStatus() + leave.getLeaveType();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler, then registers for
        // RefreshAdapterEvent.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so events stop reaching this activity.
        EventBusUtil.unregister(this);
    }
}
