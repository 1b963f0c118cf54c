/*
 * Shows a paged list of daily reports in an XListView for the status passed in the fragment
 * arguments ("allPress", "myPress", "principal" or another value). onCreate may reuse a cached
 * list and request from SaveRequestPressListBean. If there is none, onCreateView sends the first
 * PressDao request. The response comes back through OnMessageResponse into renderUI, which merges
 * the page into data and redraws through setdata. Pull-to-refresh, load-more, loadData and the two
 * EventBus events all reuse the shared requestBean, changing its page number. onAttach must run
 * before onCreate, because onCreate uses activity to build PressDao and to inflate the empty-list
 * header.
 */
package com.cyleto.erp.activity.press;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SaveRequestPressListBean;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.BusinessImagviewAdapter;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.PressListBean;
import com.cyleto.erp.bean.RequestPressListBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.PressDao;
import com.cyleto.erp.event.RefreshDailyListEvent;
import com.cyleto.erp.event.SearchDailyEvent;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPressListFragment extends Fragment implements XListView.IXListViewListener, BusinessResponse {

    /**
     * Set in onAttach, where the cast throws ClassCastException if the host is not a
     * MyPressActivity. Used as the Context for PressDao, inflation and both adapters.
     */
    private MyPressActivity activity;
    private XListView xListView;


    private CommonAdapter pressadapter;
    private BusinessImagviewAdapter businessImagviewAdapter;
    /**
     * Cleared before every add in setdata, so it holds at most the image adapter of the row bound
     * last.
     */
    private List<BusinessImagviewAdapter> businessImagviewAdapterList = new ArrayList<>();
    private PressDao pressDao;
    /**
     * Last page rendered; onLoadMore reads its page number to request the next page.
     */
    private PressListBean bean;
    private View mainview;
    private View headview;
    private boolean uservisible;
    private boolean add;

    /**
     * Single request object shared by every fetch path; each path sets its page number before
     * sending.
     */
    private RequestPressListBean requestBean;

    private String status;

    /**
     * Tracks whether the nodata header is attached, so renderUIWithData never adds it twice or
     * removes it when it is absent.
     */
    private boolean isAddHeadView;


    /**
     * The adapter is built on this same list instance, so clearing or appending here and then
     * calling notifyDataSetChanged is enough to redraw.
     */
    ArrayList<PressListBean.PressBean> data = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Read in renderUI before setdata runs, then compared with author and master ids to decide
     * reply rights.
     */
    private String userId;
    private View tvSearchDaily;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set; a missing "status" key gives "", which takes the
        // non-allPress, non-myPress branches everywhere.
        status = getArguments().getString("status","");



        // A cached list whose identity is "master" is adopted only by the "allPress" tab; any
        // other cached list (or null) is adopted by every tab. For example, a master list with
        // status "myPress" leaves bean and requestBean null, so onCreateView builds a fresh
        // request.
        PressListBean bean = SaveRequestPressListBean.getInstance().getBean();
        if ((bean != null && bean.getData() != null && bean.getData().getParam() != null && "master".equals(bean.getData().getParam().getIdentity()))) {
            if ("allPress".equals(status)) {
                this.bean = bean;
                this.requestBean = SaveRequestPressListBean.getInstance().getRequestBean();
            }
        }else{
            this.bean = bean;
            this.requestBean = SaveRequestPressListBean.getInstance().getRequestBean();
        }



        if (pressDao == null) {
            pressDao = new PressDao(activity);
            // Registers this fragment so list responses reach OnMessageResponse; the null check
            // keeps a second onCreate from adding a second listener.
            pressDao.addResponseListener(this);
        }
        headview = LayoutInflater.from(activity).inflate(R.layout.nodata, null);
        EventBusUtil.register(this);
    }

    /**
     * Reuses the search request saved for this status, reset to page 1, so an active filter
     * survives; otherwise starts an unfiltered request.
     */
    private RequestPressListBean createRequestBean(){
        //如果事件总线存在查询请求记录requestBean，返回该requestBean
        RequestPressListBean bean = SearchDailyEvent.getInstance().getRequestBean(status);
        if(bean!=null) {
            bean.setPageNo("1");
        }else{
            //如果事件总线没有存在查询请求记录requestBean，新建一个requestBean，保持没有过滤查询条件
            bean = RequestPressListBean.createRequestBean();
        }
       return bean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so a recreated view neither
        // re-inflates nor re-sends the first request.
        if (mainview == null) {
            mainview = inflater.inflate(R.layout.frag_my_press_list, null);
            tvSearchDaily = mainview.findViewById(R.id.tvSearchDaily);
            tvSearchDaily.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showSearchDaily(getActivity(),status);
                }
            });
            xListView = (XListView) mainview.findViewById(R.id.xlistview);
            xListView.setXListViewListener(this, 0);
            // A cached page is drawn at once with no request. Otherwise a request is built, and on
            // this path only, "principal" asks for master reports and every other status asks for
            // the user's own reports.
            if (bean!= null&&bean.getData() != null) {
                renderUI(bean);
            } else {

                if (requestBean == null) {
                    requestBean = createRequestBean();
                }
                if ("principal".equals(status)) {
                    requestBean.setOnlyViewMaster("yes");
                } else {
                    requestBean.setIdentity("myself");//本人日报
                }
                pressDao.getPressList(requestBean);
            }
        }
        return mainview;
    }


    private void renderUI(PressListBean bean) {
        userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");

        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {

            // hasMore decides whether the load-more footer is enabled; a missing list always
            // disables it.
            if (bean.hasMore()) {
                xListView.setPullLoadEnable(true);
            } else {
                xListView.setPullLoadEnable(false);
            }
            // Page 1, or a response without paging info, replaces the rows; later pages append.
            // For example, a page 2 response adds its rows after the page 1 rows already in data.
            if(bean.getPaginated()==null||bean.getPaginated().getPageNumber()==1){
                data.clear();
            }
            data.addAll(bean.getData().getList());
        } else {
            // With no list, the current rows are left untouched, but setdata still runs so the
            // empty header stays in sync.
            xListView.setPullLoadEnable(false);
        }
        setdata();

        // Jumps back to the top when the response or the request is on page 1, so a refresh or a
        // new search starts from the first row.
        if ((bean != null && bean.getPaginated() != null&&bean.getPaginated().getPageNumber()==1)||requestBean.getPageNo().equals("1")) {
            xListView.smoothScrollToPosition(0);
        }
    }

    /**
     * Shows the nodata header only while data is empty; the header is inflated again if it is
     * still null.
     */
    private void renderUIWithData() {
        if (headview == null) {
            headview = LayoutInflater.from(activity).inflate(R.layout.nodata, null);
        }
        if (data.size() == 0) {
            if (!isAddHeadView) {
                xListView.addHeaderView(headview);
                isAddHeadView = true;
            }

        } else {
            if (isAddHeadView) {
                xListView.removeHeaderView(headview);
                isAddHeadView = false;
            }
        }

    }

    /**
     * Acts only after the view exists. It resets to page 1, then redraws from the cached list when
     * that list differs by equals from the current one, and otherwise sends a request. For a
     * cached master list, only "allPress" takes it; other tabs always request.
     */
    public void loadData() {
        if (mainview != null) {
            requestBean.setPageNo("1");

            PressListBean bean = SaveRequestPressListBean.getInstance().getBean();
            if ((bean != null && bean.getData() != null && bean.getData().getParam() != null && "master".equals(bean.getData().getParam().getIdentity()))) {
                if ("allPress".equals(status)) {
                    // For "allPress", an unchanged master list leads to neither a redraw nor a
                    // request.
                    if(!bean.equals(this.bean)) {
                        this.bean = bean;
                        renderUI(bean);
                    }
                }else{
                    pressDao.getPressList(requestBean);
                }

            }else if (bean != null && !bean.equals(this.bean)) {
                this.bean = bean;
                renderUI(bean);
            } else {
                pressDao.getPressList(requestBean);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MyPressActivity) context;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the daily-report list endpoint is handled. The refresh indicator is stopped before
        // parsing, and the parsed result replaces bean, which onLoadMore then reads.
        if ("/m/oa/dailyPaper/list".equals(url)) {

            xListView.setRefreshTime();
            xListView.stopRefresh();

            bean = GsonUtil.toBean(jo.toString(), PressListBean.class);

            renderUI(bean);

        }
    }


    @Override
    public void onRefresh(int id) {
        // Page "1" makes renderUI replace the rows instead of appending.
        requestBean.setPageNo("1");
        pressDao.getPressList(requestBean);
    }

    @Override
    public void onLoadMore(int id) {
        // Next page is one past the last response's page, e.g. page 3 gives "4". This needs bean
        // and its paging info to be present.
        requestBean.setPageNo(String.valueOf((bean.getPaginated().getPageNumber() + 1)));
        pressDao.getPressList(requestBean);
    }

    private void setdata() {
        if (pressadapter == null) {
            // Rows are views reused by convert, so every field below is set in both branches to
            // clear leftovers from the previous report.
            pressadapter = new CommonAdapter<PressListBean.PressBean>(activity, data, R.layout.pressitem) {
                @Override
                public void convert(ViewHolder holder, final PressListBean.PressBean pressBean, int position) {
                    super.convert(holder, pressBean, position);

                    // Marker shown only when the report can still be commented on; its visibility
                    // is decided further down together with b.
                    View pinglun = holder.getConvertView().findViewById(R.id.pinglun);
                    //个人界面,和本人界面id是当前用户
                    if ("allPress".equals(status)||"myPress".equals(status)) {
                        //个人
                        if (pressBean.getUser() != null && !TextUtils.isEmpty(pressBean.getUser().getName())) {
                            //有归属部门时在名称后显示归属部门
                            if (!TextUtils.isEmpty(pressBean.getUser().getOfficeName())) {
                                //判断本人界面
                                if ("myPress".equals(status)) {
                                    //名称
                                    holder.setVisibility(R.id.tvDepartment, View.GONE);
                                    // In myPress the department label stays hidden even when an
                                    // office name exists; only allPress shows the "归属部门：" line.
                                    holder.setText(R.id.name, pressBean.getUser().getName());
                                } else {
                                    //其他
                                    holder.setVisibility(R.id.tvDepartment, View.VISIBLE);
                                    //名称
                                    holder.setText(R.id.name, pressBean.getUser().getName());
                                    //归属部门
                                    holder.setText(R.id.tvDepartment, "归属部门：".concat(pressBean.getUser().getOfficeName()));
                                }

                            } else {
                                //不显示归属-->名称
                                holder.setVisibility(R.id.tvDepartment, View.GONE);
                                holder.setText(R.id.name, pressBean.getUser().getName());
                            }

                        }

                        //主管界面
                    } else {

                        //名称(个人)
                        if (pressBean.getDeptMaster() != null && !TextUtils.isEmpty(pressBean.getDeptMaster().getName())) {
                            //部门名称为空时只显示名称
                            if (pressBean.getMasterDept() != null && !TextUtils.isEmpty(pressBean.getMasterDept().getName())) {
                                //本人界面
                                if ("myPress".equals(status)) {
                                    holder.setText(R.id.name, pressBean.getDeptMaster().getName());
                                } else {
                                    //部门名称-名称
                                    holder.setText(R.id.name, pressBean.getMasterDept().getName()
                                            .concat("-").concat(pressBean.getDeptMaster().getName()));

                                }

                            } else {
                                // Other statuses show the department master: "department-name"
                                // when the department name exists, otherwise the name alone.
                                holder.setText(R.id.name, pressBean.getDeptMaster().getName());
                            }
                        }


                    }

                    // Set to "" rather than skipped so a reused row does not keep the previous
                    // report's time.
                    if (!TextUtils.isEmpty(pressBean.getCreateDate())) {
                        holder.setText(R.id.time, pressBean.getCreateDate());
                    } else {
                        holder.setText(R.id.time, "");
                    }

                    if (!TextUtils.isEmpty(pressBean.getDate())) {
                        holder.setText(R.id.tvDailyDate, "日报日期：".concat(pressBean.getDate()));
                    } else {
                        holder.setText(R.id.tvDailyDate, "日报日期：");
                    }

                    // Empty done or coordination work shows the placeholder text instead of a
                    // blank.
                    holder.setText(R.id.donework, TextUtils.isEmpty(pressBean.getDoneJob()) ? "暂时还没有" : pressBean.getDoneJob());
                    holder.setText(R.id.needhelpwork, TextUtils.isEmpty(pressBean.getCoorJob()) ? "暂时还没有" : pressBean.getCoorJob());




                    //有点评时显示点评内容和点评人，否则隐藏点评区域
                    View commentView = holder.getConvertView().findViewById(R.id.pinglunarea);
                    // The comment area is visible only when comment text exists; a missing
                    // commenter name falls back to a fixed label. The visibility set here feeds
                    // the reply check below.
                    if (pressBean.getDailyComment() != null && !TextUtils.isEmpty(pressBean.getDailyComment().getComment())) {
                        commentView.setVisibility(View.VISIBLE);
                        holder.setText(R.id.comment, pressBean.getDailyComment().getComment());
                        if (pressBean.getDailyComment().getComentUser() != null && !TextUtils.isEmpty(pressBean.getDailyComment().getComentUser().getName())) {
                            holder.setText(R.id.commentuser, pressBean.getDailyComment().getComentUser().getName().concat("："));
                        } else {
                            holder.setText(R.id.commentuser, "无名氏：");
                        }
                    } else {
                        commentView.setVisibility(View.GONE);
                    }
                    // b tells the detail screen whether a reply is allowed. With no comment and an
                    // author (or master, for other statuses) who is not the current user, the
                    // marker shows and b is true. Otherwise the marker hides, and b is false only
                    // when the author is the current user. For example, another user's
                    // already-commented report gets b true but no marker.
                    final Boolean b;
                    //日报详情,b:是否能回复
                    if ("allPress".equals(status)||"myPress".equals(status)) {
                        //个人日报，日报没有点评且发布人员非用户本人，处理事件是进日报详情且能回复，否则不能回复
                        if (commentView.getVisibility() != View.VISIBLE && (pressBean.getUser() == null || !userId.equals(pressBean.getUser().getId()))) {
                            //进日报详情且能回复
                            pinglun.setVisibility(View.VISIBLE);
                            b = true;
                        } else {
                            pinglun.setVisibility(View.GONE);
                            //本人日报不能回复
                            if (pressBean.getUser() != null && userId.equals(pressBean.getUser().getId())) {
                                b = false;
                            } else {
                                b = true;
                            }
                        }

                    } else {
                        //下属日报，日报没有点评且管理人员非用户本人，处理事件是进日报详情且能回复，否则不能回复
                        if (commentView.getVisibility() != View.VISIBLE && (pressBean.getDeptMaster() == null || !userId.equals(pressBean.getDeptMaster().getId()))) {
                            //进日报详情且能回复
                            pinglun.setVisibility(View.VISIBLE);
                            b = true;
                        } else {
                            pinglun.setVisibility(View.GONE);
                            //本人日报不能回复
                            if (pressBean.getUser() != null && userId.equals(pressBean.getUser().getId())) {
                                b = false;
                            } else {
                                b = true;
                            }
                        }
                    }






                    // Opens the detail with the report id, the commenter id ("" when absent) and
                    // b, which is captured when the row is bound.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String commentUserId = "";
                            if (pressBean.getDailyComment() != null && pressBean.getDailyComment().getComentUser() != null && !TextUtils.isEmpty(pressBean.getDailyComment().getComentUser().getId())) {
                                commentUserId = pressBean.getDailyComment().getComentUser().getId();
                            }
                            UIHelper.showDailyDetail(getActivity(), pressBean.getId(),commentUserId, b);
                        }
                    });

                    // Each bind gives the row's photo strip a new horizontal layout manager before
                    // its adapter is set.
                    LinearLayoutManager linearLayoutManagermaintain = new LinearLayoutManager(activity);
                    linearLayoutManagermaintain.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView = (RecyclerView) holder.getConvertView().findViewById(R.id.photo);

                    recyclerView.setLayoutManager(linearLayoutManagermaintain);

                    //后台返回空就显示无附件，有则显示图片
                    if (TextUtils.isEmpty(pressBean.getEnclosure())) {
                        recyclerView.setVisibility(View.GONE);
                        holder.setText(R.id.fujian, "附件: 无");
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        //附件    加前缀
                        String[] a = pressBean.getEnclosure().split("\\|");
                        List<String> strings = new ArrayList<String>();
                        for (int i = 0; i < a.length; i++) {
                            if (!TextUtils.isEmpty(a[i])) {
                                if (a[i].startsWith("/user")) {
                                    strings.add(Utils.SERVER_PRODUCTION.concat(a[i]));
                                } else {
                                    strings.add(a[i]);
                                }
                            }
                        }

                        businessImagviewAdapter = new BusinessImagviewAdapter(activity, strings);
                        // Tapping any image opens the same detail as tapping the row, with the
                        // same reply flag.
                        businessImagviewAdapter.setOnItemClickListener(new BusinessImagviewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                String commentUserId = "";
                                if (pressBean.getDailyComment() != null && pressBean.getDailyComment().getComentUser() != null && !TextUtils.isEmpty(pressBean.getDailyComment().getComentUser().getId())) {
                                    commentUserId = pressBean.getDailyComment().getComentUser().getId();
                                }

                                UIHelper.showDailyDetail(getActivity(), pressBean.getId(),commentUserId, b);
                            }
                        });
                        recyclerView.setAdapter(businessImagviewAdapter);
                        businessImagviewAdapterList.clear();
                        businessImagviewAdapterList.add(businessImagviewAdapter);
                    }


                }
            };
            // The adapter is attached once; later renders only notify it of changed data.
            xListView.setAdapter(pressadapter);
        } else {
            pressadapter.notifyDataSetChanged();
        }

        // Runs after every data change so the empty header matches the current row count.
        renderUIWithData();

    }

    /**
     * Delivered on the main thread; reloads page 1 only once the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDailyListEvent event) {
        uservisible = true;
        if (mainview != null) {
            requestBean.setPageNo("1");
            pressDao.getPressList(requestBean);
        }

    }

    /**
     * Applied only when the event and this fragment are both "myPress", or are both something
     * else. The fragment adopts the event's saved request for its status and fetches with it,
     * without checking that the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchDailyEvent event) {
        if (event.getStatus().equals("myPress")&&status.equals("myPress")) {
            requestBean = event.getRequestBean(status);
            pressDao.getPressList(requestBean);
        }else if(!event.getStatus().equals("myPress")&&!status.equals("myPress")){
            requestBean = event.getRequestBean(status);
            pressDao.getPressList(requestBean);
        }
    }

}
