/*
 * Shows a paged customer list inside CustomerListActivity, in one of two modes chosen by the
 * activity's ErshouCustomer flag. In the first mode, second-hand customers are fetched through
 * CustomerDao from the shCustomer endpoints. In the second, sale customers are fetched by posting
 * the nested Request object as JSON through Dao to the saleCustomer endpoints. The host picks a
 * data source with setData or setyishoudata and applies filters with setReData or ysshaixuan; both
 * lead to onRefresh or a direct post, and onLoadMore fetches later pages. Responses arrive in
 * OnMessageResponse, which updates the total, pull-to-load state, seen marks and one of two
 * CommonAdapters that share the same MyListView. Batch allocation hands rows to
 * CustomerAllotListActivity, and remove() drops the row that was opened last.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.cusmtor.newcustomer.detail.NewZJCustomerDetailActivity;
import com.cyleto.erp.activity.fyActivity.CustomerAllotListActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.CustomerLookBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.MyCustomerBean;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.bean.UserPermiSsionConstant;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.inter.CustomerTag;
import com.cyleto.erp.inter.CustomerType;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerLisetFragment extends BaseFragment
        implements BusinessResponse, XListView.IXListViewListener, HeaderScrollHelper.ScrollableContainer {
    /**
     * The single list view shared by both modes; setmailistdata and setyishoumailistdata each call
     * setAdapter on it, so whichever ran last decides which adapter is shown.
     */
    @BindView(R.id.XListView) MyListView XListView;
    /**
     * Host activity, cast in onAttach, so attaching to any other activity type throws
     * ClassCastException. The fragment reads its ErshouCustomer mode flag, height, total TextView
     * and isChange flag, and calls its comit and yishoushaixuancommit methods.
     */
    private CustomerListActivity newCustomerListActivity;
    /**
     * Used here only to request the open-customer count; the result comes back through
     * onApiSuccess, not OnMessageResponse.
     */
    private BusinessDao businessDao;
    /**
     * Sends the shCustomer list requests. After a response, this fragment reads its beanList,
     * beanList2, piliangBeanList and paginated fields, and before each refresh it copies the
     * follow-days, group, house-look and referral filters into its public fields.
     */
    CustomerDao customerDao;
    /**
     * Posts the serialized Request to the saleCustomer endpoints and loads the follow-days
     * dictionary in setyishoudata.
     */
    private Dao dao;

    /**
     * Stored by setReData from its officeId argument; sent as the office customer id in both list
     * calls and the count bean, and passed to the allocation screen as the "id" extra.
     */
    String officeCustomerId = "";//办事处ID
    /**
     * Compared against CustomerType.typeMy, typeDept and typePublic to pick the endpoint
     * (openCustomer for public, list otherwise), the detail tag and whether agent or owner status
     * suffixes are shown. Starts from the "customerType" fragment argument and is replaced by
     * setData or setyishoudata.
     */
    public String customerType;

    /**
     * Reset to false whenever a new data source or filter set is applied; set by setCheck and
     * yishoupiliang from their argument.
     */
    public boolean isCheck;//是否显示选择状态

    /**
     * Number shown in the activity's total view; taken from the server's paginated totalRow or
     * from the open-customer count, and lowered by one in remove().
     */
    public int totalRow;//总行数

    /**
     * "3" for the my-customers list, "1" for department and public. "3" and "4" also set
     * officeMyList to "1" on the count bean, and setmailistdata takes customerDao.beanList for
     * "1"/"3" and beanList2 otherwise.
     */
    private String viewType = "";//查询类型
    /**
     * Page of the second-hand list. onRefresh resets it to 1 and onLoadMore increments it; a
     * page-1 openCustomer response is the only trigger for the count request.
     */
    private int pageNo = 1;//页数

    /**
     * Search filters kept between calls so that onLoadMore can repeat the last query; setReData
     * overwrites all of them except ownerId.
     */
    String khxxStr = "",sjhmStr = "",ownerIds = "",ownerId="",sn = "";
    private String status = "";
    private String customerType1 = "";
    private String mobileSort3 = "";
    private String cityId = "";
    private String zhutiType = "";
    public String source = "";
    public String zjsource = "";
    String fuhe = "";
    /**
     * Rows of the second-hand adapter. listadapter is built over this list, row check-box clicks
     * index into it by holder position, and each shCustomer response refills it from
     * customerDao.beanList.
     */
    public ArrayList<MyCustomerBean> Beanlist = new ArrayList<>();

    private boolean isManager;//是否是管理员

    /**
     * Built once on the first second-hand response and reused afterwards; it stays null until
     * then, which setAllCheck checks for.
     */
    private CommonAdapter listadapter;

    /**
     * Sent as the hasProject argument of getList2 and as isProtect in the sale Request; the setter
     * does not trigger a reload.
     */
    private String hasProject;//是否保护
    private String anchorName;
    private String type;
    public String isGroupFlag = "";
    public String isHouseLook = "";

    /**
     * Index of the row opened from the list, or -1 when none; remove() uses it and then resets it
     * to -1.
     */
    public int postion = -1;
    public String followDays = "";
    public String isReferral = "";
    private LinearLayout.LayoutParams layoutParams;
    /**
     * All sale rows loaded so far, accumulated page by page; cleared by a page-1 refresh,
     * setyishoudata and ysshaixuan before they post.
     */
    private ArrayList<MyCustomerBean> listData = new ArrayList<>();
    /**
     * The rows of listData that have no group customer; yishoupiliang offers only these for batch
     * allocation.
     */
    private ArrayList<MyCustomerBean> piliangListData = new ArrayList<>();
    private String bianqian;
    List<String> ysids = new ArrayList<>();
    private CommonAdapter yishoulistadapter;
    /**
     * Body of every saleCustomer post. Its fields persist between calls, so onLoadMore only
     * advances pageNo and resends the filters set by setyishoudata and ysshaixuan.
     */
    Request request = new Request();
    /**
     * Passed to dao.getZiDian together with the sale_last_follow_days dictionary key in
     * setyishoudata.
     */
    private List<Label> genjinList = new ArrayList<>();
    /**
     * What the sale adapter displays after the first response: a copy of listData rebuilt on each
     * response, or the batch subset while yishoupiliang is in check mode.
     */
    public ArrayList<MyCustomerBean> ysBeanlist = new ArrayList<>();
    /**
     * "1" selects the transferList endpoint, the transfer row layout (buy/rent type, deal status,
     * "接收人" label) and NewZJCustomerDetailActivity; any other value selects the plain sale list.
     */
    public String isTransferCustomer = "0";
    /**
     * Deal status filter, copied into customerTransfer.saleDealStatus by ysshaixuan.
     */
    public String chengjiao = "";
    /**
     * Customer category filter, sent as customerType both at the top level and inside
     * customerTransfer.customer.
     */
    public String fenlei = "";
    /**
     * Label filter, used by ysshaixuan only for the public list; other lists send "0".
     */
    public String lable = "";
    private String startTime;
    private String endTime;
    /**
     * Read from each saleCustomer/list response (0 when absent) and forwarded to the detail
     * screens as an intent extra.
     */
    private int saleCustomerIsContainProVisitInfo;
    /**
     * Created lazily on the first public refresh and reused. It mirrors the list filters so that
     * the count requested after page 1 matches the list being shown.
     */
    private RequestCustomerListBean requestCustomerListBean ;

    /**
     * Runs before onCreate, so the host reference and the shared layout params exist by the time
     * the DAOs are built.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        newCustomerListActivity = (CustomerListActivity) context;
        // Created once here; setLayoutParams later changes only its margins.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds the DAOs and registers this fragment as their listener before firing the dictionary
     * requests, so those responses reach OnMessageResponse. Reading getArguments assumes the
     * fragment was created with an arguments bundle.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerType = getArguments().getString("customerType");
        customerDao = new CustomerDao(newCustomerListActivity);
        customerDao.addResponseListener(this);

        dao = new Dao(newCustomerListActivity);
        dao.addResponseListener(this);
        customerDao.gettype1("om_shCustomer_intentionLevel");
        customerDao.gettype2();
        //创建businessDao
        businessDao = new BusinessDao(_activity);
        // The count callback arrives in onApiSuccess through this registration.
        businessDao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Wires pull-to-refresh and load-more to this fragment; the id 0 given here is the one passed
     * back to onRefresh and onLoadMore, which do not use it.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        XListView.setXListViewListener(this, 0);
        XListView.setColor();
        XListView.setBackgroundColor(0xfff0f3f5);
        // Copies the activity's height into the list view before the activity registers this
        // fragment's list as its current scroll container through getScrollableView.
        XListView.height = newCustomerListActivity.height;//设置固定高度
        newCustomerListActivity.setCurrentScrollableContainer();

    }

    /**
     * 更改数据源
     */
    public void setData(String officeId, String customerType, boolean isManager) {
        this.customerType = customerType;
        this.isManager = isManager;


        if (CustomerType.typeMy.equals(customerType)) {
            viewType = "3";

        } else if (CustomerType.typeDept.equals(customerType)) {
            viewType = "1";
        } else if (customerType.equals(CustomerType.typePublic)) {
            viewType = "1";
        }
        isCheck = false;
        newCustomerListActivity.comit();

    }

    //刷新
    @Override
    public void onRefresh(int id) {
        if (newCustomerListActivity == null) {
            newCustomerListActivity = (CustomerListActivity) getActivity();
        }
        String url;
        if (newCustomerListActivity == null) {
            //初始化customerDao
            customerDao = new CustomerDao(newCustomerListActivity);
            customerDao.addResponseListener(this);
            dao = new Dao(newCustomerListActivity);
            dao.addResponseListener(this);
            customerDao.gettype1("om_shCustomer_intentionLevel");
            customerDao.gettype2();
            pageNo = 1;
            customerDao.followDays = followDays;
            customerDao.isGroupFlag = isGroupFlag;
            customerDao.isHouseLook = isHouseLook;
            customerDao.isReferral = isReferral;
            if (customerType.equals(CustomerType.typePublic)) {
                String    url1 = "/m/oa/shCustomer/openCustomer";
                if(requestCustomerListBean == null)
                    requestCustomerListBean = RequestCustomerListBean.create();

                requestCustomerListBean.setIsReferral( customerDao.isReferral);
                requestCustomerListBean.getOwnerIds().setId(ownerIds);
                requestCustomerListBean.setIsHouseLook( customerDao.isHouseLook);
                requestCustomerListBean.setSource( source);
                requestCustomerListBean.setLabel( bianqian);
                requestCustomerListBean.setCityId( cityId);
                requestCustomerListBean.setType( type);
                requestCustomerListBean.setMainType( zhutiType);
                requestCustomerListBean.setFollowDays( customerDao.followDays);
                if (viewType.equals("3") || viewType.equals("4")) {
                    requestCustomerListBean.setOfficeMyList("1");
                }
                requestCustomerListBean.setCustomerType(customerType1);
                requestCustomerListBean.setIsGroupFlag( customerDao.isGroupFlag);
                requestCustomerListBean.setMobileSort(mobileSort3);
                requestCustomerListBean.setViewType(viewType);
                requestCustomerListBean.setName(khxxStr);
                requestCustomerListBean.setPhone(sjhmStr);
                requestCustomerListBean.setStartTime(startTime);
                requestCustomerListBean.setEndTime(endTime);
                requestCustomerListBean.setSn(sn);
                requestCustomerListBean.setStatus(status);
                if ("0".equals(zhutiType)) {
                    requestCustomerListBean.setAccordCondition(fuhe);
                }

                requestCustomerListBean.getOfficeCustomer().setId(officeCustomerId);
                customerDao.getList(viewType, pageNo, url1, khxxStr,sjhmStr,cityId, ownerIds, officeCustomerId, sn, customerType1, status,mobileSort3,bianqian,startTime,endTime,type, source,zhutiType,fuhe);
            } else {
                url = "/m/oa/shCustomer/list";
                customerDao.getList2(viewType, pageNo, url, hasProject, anchorName, khxxStr,sjhmStr,cityId, ownerIds, officeCustomerId, sn, customerType1, status,mobileSort3,bianqian,startTime,endTime,type, source,zhutiType,fuhe);
            }
        }

        // Second-hand mode. The follow-days, group, house-look and referral filters are pushed
        // into customerDao before the call, because the DAO reads them from its own fields rather
        // than from arguments.
        if (newCustomerListActivity.ErshouCustomer) {

            pageNo = 1;
            customerDao.followDays = followDays;
            customerDao.isGroupFlag = isGroupFlag;
            customerDao.isHouseLook = isHouseLook;
            customerDao.isReferral = isReferral;
            // For the public list, the request bean is filled with the same filters as the list
            // call, since the count request issued after the page-1 response sends this bean. The
            // list call's label argument is fixed to "0" in this mode, the same as in onLoadMore,
            // while the bean carries bianqian.
            if (customerType.equals(CustomerType.typePublic)) {
                  String    url1 = "/m/oa/shCustomer/openCustomer";

                if(requestCustomerListBean == null)
                    requestCustomerListBean = RequestCustomerListBean.create();
                requestCustomerListBean.setIsReferral( customerDao.isReferral);
                requestCustomerListBean.getOwnerIds().setId(ownerIds);
                requestCustomerListBean.setIsHouseLook( customerDao.isHouseLook);
                requestCustomerListBean.setSource( source);
                requestCustomerListBean.setLabel( bianqian);
                requestCustomerListBean.setCityId( cityId);
                requestCustomerListBean.setType( type);
                requestCustomerListBean.setMainType( zhutiType);
                requestCustomerListBean.setFollowDays( customerDao.followDays);
                // My-list view types ("3" or "4") also mark the count bean with officeMyList "1";
                // the bean keeps that value on later refreshes.
                if (viewType.equals("3") || viewType.equals("4")) {
                    requestCustomerListBean.setOfficeMyList("1");
                }
                requestCustomerListBean.setCustomerType(customerType1);
                requestCustomerListBean.setIsGroupFlag( customerDao.isGroupFlag);
                requestCustomerListBean.setMobileSort(mobileSort3);
                requestCustomerListBean.setViewType(viewType);
                requestCustomerListBean.setName(khxxStr);
                requestCustomerListBean.setPhone(sjhmStr);
                requestCustomerListBean.setStartTime(startTime);
                requestCustomerListBean.setEndTime(endTime);
                requestCustomerListBean.setSn(sn);
                requestCustomerListBean.setStatus(status);
                // The accord condition is only added when the main type filter is "0".
                if ("0".equals(zhutiType)) {
                    requestCustomerListBean.setAccordCondition(fuhe);
                }

                requestCustomerListBean.getOfficeCustomer().setId(officeCustomerId);
                customerDao.getList(viewType, pageNo, url1, khxxStr,sjhmStr,cityId, ownerIds, officeCustomerId, sn, customerType1, status,mobileSort3,"0",startTime,endTime,type, source,zhutiType,fuhe);

            } else {
                url = "/m/oa/shCustomer/list";
                customerDao.getList2(viewType, pageNo, url, hasProject, anchorName, khxxStr, sjhmStr,cityId,ownerIds, officeCustomerId, sn, customerType1, status,mobileSort3,"0",startTime,endTime,type, source,zhutiType,fuhe);



            }
        } else {
            // Sale mode: page 1 is set and both accumulated lists are emptied before posting, so
            // the response starts a new list instead of being appended to the old one.
            request.pageNo = 1;
            listData.clear();
            piliangListData.clear();
            // The transfer flag picks the endpoint; OnMessageResponse recognizes both URLs and
            // parses each one differently.
            if (isTransferCustomer.equals("1")) {
                dao.post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(request));
            } else {
                dao.post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(request));
            }

        }
    }


    //传递参数
    public void setReData(String khxxStr, String sjhmStr, String cityId, String ownerIds, String officeId, String sn, String customerType1, String status, String mobileSort3, String bianqian, String startTime, String endTime, String type, String source, String zhutiType, String fuhe, String followDays) {
        this.khxxStr = khxxStr;
        this.sjhmStr = sjhmStr;
        this.cityId = cityId;
        this.ownerIds = ownerIds;
        this.officeCustomerId = officeId;
        this.sn = sn;
        this.customerType1 = customerType1;
        this.status = status;
        this.mobileSort3 = mobileSort3;
        this.bianqian = bianqian;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.zhutiType = zhutiType;
        this.fuhe = fuhe;
        this.followDays = followDays;
        this.source = source;
        onRefresh(0);
        isCheck = false;

    }


    //加载
    @Override
    public void onLoadMore(int id) {
        if (newCustomerListActivity.ErshouCustomer) {
            pageNo++;
            String url;
            if (customerType.equals(CustomerType.typePublic)) {
                url = "/m/oa/shCustomer/openCustomer";
                customerDao.getList(viewType, pageNo, url, khxxStr,sjhmStr,cityId, ownerIds, officeCustomerId, sn, customerType1, status,mobileSort3,"0",startTime,endTime,type, source,zhutiType,fuhe);
            } else  {
                url = "/m/oa/shCustomer/list";
                customerDao.getList2(viewType, pageNo, url, hasProject, anchorName, khxxStr,sjhmStr,cityId, ownerIds, officeCustomerId, sn, customerType1, status,mobileSort3,"0",startTime,endTime,type, source,zhutiType,fuhe);

            }
        } else {
            request.pageNo++;
            if (isTransferCustomer.equals("1")) {
                dao.post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(request));
            } else {
                dao.post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(request));
            }
        }

    }


    /**
     * Handles the business callbacks; only the open-customer count is used, and it overwrites the
     * total set by the list response. Func.toInt converts the count before it is displayed.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shCustomer/openCustomerCount".equals(url)) {//客户统计数量
            SimpleDataBean dataBean = GsonUtil.toBean(data,SimpleDataBean.class);
            // The count is applied only when the parsed bean, its data and the activity's total
            // view all exist; otherwise the previous total stays on screen.
            if (dataBean != null && dataBean.getData() != null && newCustomerListActivity.total != null) {
                //设置数量
                totalRow = Func.toInt(dataBean.getData().getOpenShCustomerCount());
                newCustomerListActivity.total.setText(totalRow + "");
            }
        }
    }

    //  公共请求后调用
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {


        if (url.endsWith("/m/oa/saleCustomer/list") || url.endsWith("/m/oa/saleCustomer/transferList")) {
            //处理返回的数据
            if (newCustomerListActivity != null) {
            }
            // Both pull indicators are stopped before parsing, so the list stops spinning even
            // when the page is empty.
            XListView.stopRefresh();
            XListView.stopLoadMore();
            List<MyCustomerBean> list = new ArrayList<>();
            if (url.endsWith("/m/oa/saleCustomer/list")) {
                // The plain sale list is parsed in one step with Gson; the same response also
                // carries the visit-info flag, which optInt reads as 0 when it is missing.
                list = new Gson().fromJson(jo.optJSONObject("data").optJSONArray("list").toString(),
                        new TypeToken<List<MyCustomerBean>>() {
                        }.getType());
                saleCustomerIsContainProVisitInfo = jo.optJSONObject("data").optInt("saleCustomerIsContainProVisitInfo");
            } else {
                // Transfer rows are parsed one by one with MyCustomerBean.fromJson. An exception
                // ends the loop silently and keeps the rows parsed before it, and a missing list
                // gives an empty page.
                JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
                if (jsonArray != null) {
                    try {
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MyCustomerBean myCustomerBean = MyCustomerBean.fromJson(jsonArray.getJSONObject(i));
                                list.add(myCustomerBean);
                            }
                        }
                    } catch (Exception e) {

                    }


                }

            }
            // The new page is appended to listData, and rows without a group customer also go into
            // the batch list. For example, a page of 3 rows with one group customer adds 3 rows to
            // listData and 2 to piliangListData.
            listData.addAll(list);
            for (MyCustomerBean bean : list) {
                if (bean.getGroupCustomer() == null) {
                    piliangListData.add(bean);
                }
            }

            if (request.pageNo == 1) {
                ysBeanlist.clear();
            }

            ysBeanlist.clear();

            // Marks rows the user has already opened: each record returned by
            // Utils.getvoidUserlook is matched by id against all loaded rows and copies its no
            // value into the row, which the adapters show in grey through isNo. The row click
            // handlers call Utils.savaData with the row id.
            List<CustomerLookBean> lookBeanList = new ArrayList<>();
            lookBeanList.addAll(Utils.getvoidUserlook(getActivity()));
            for (int i = 0; i < lookBeanList.size(); i++) {
                CustomerLookBean customerLookBean = lookBeanList.get(i);
                for (int j = 0; j < listData.size(); j++) {
                    if (listData.get(j).id.equals(customerLookBean.id)) {
                        listData.get(j).setNo(customerLookBean.no);
                    }
                }
            }

            // ysBeanlist becomes a full copy of the accumulated rows, holding the same bean
            // objects, before the adapter is built or refreshed.
            ysBeanlist.addAll(listData);
            setyishoumailistdata();


            // An empty result shows 0. Otherwise the server's paginated totalRow is shown,
            // covering all pages rather than only the rows loaded.
            if (listData.size() == 0) {
                newCustomerListActivity.total.setText("0");
            } else {
                totalRow = jo.optJSONObject("paginated").optInt("totalRow");
                newCustomerListActivity.total.setText(totalRow + "");
            }

            // The list view's own list receives only the rows of this page before addlisthead is
            // called.
            XListView.list.clear();
            XListView.list.addAll(list);
            XListView.addlisthead();

            // Load-more is turned off when nothing is loaded or when paginated isMore is 0. For
            // example, isMore 1 with 10 rows keeps it on, and the next pull posts pageNo 2.
            if (listData.size() == 0) {
                //设置上拉加载数据
                XListView.setPullLoadEnable(false);
            } else if (jo.optJSONObject("paginated").optInt("isMore") == 0) {
                //设置上拉加载数据
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }



        }


        // Second-hand list responses: the refresh time is updated and both indicators are stopped
        // before the DAO's parsed state is read.
        if (url.endsWith("/m/oa/shCustomer/list") || url.endsWith("/m/oa/shCustomer/openCustomer")) {
            XListView.setRefreshTime();
            XListView.stopRefresh();
            XListView.stopLoadMore();


            if (newCustomerListActivity.total != null) {
                // A missing paginated block shows a total of 0.
                totalRow = customerDao.paginated == null ? 0 : customerDao.paginated.totalRow;//统计
                newCustomerListActivity.total.setText(totalRow + "");
            }

            // The count request is sent only after the first page of the public list, using the
            // bean filled in onRefresh; its result replaces this total in onApiSuccess.
            if(pageNo == 1 && url.endsWith("/m/oa/shCustomer/openCustomer")){
              businessDao.shCustomerOpenCustomerCount(requestCustomerListBean);
            }

            // Load-more stays on only when paginated exists and its isMore is not 0.
            if (customerDao.paginated == null || customerDao.paginated.isMore == 0) {
                //设置上拉加载数据
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }


            //更新当前条数
                Beanlist.clear();
                Beanlist.addAll(customerDao.beanList);
                List<CustomerLookBean> lookBeanList = new ArrayList<>();
                lookBeanList.addAll(Utils.getvoidUserlook(getActivity()));
                for (int i = 0; i < lookBeanList.size(); i++) {
                    CustomerLookBean customerLookBean = lookBeanList.get(i);
                    for (int j = 0; j < Beanlist.size(); j++) {
                        if (Beanlist.get(j).id.equals(customerLookBean.id)) {
                            Beanlist.get(j).setNo(customerLookBean.no);
                        }
                    }
                }
                // The list view's own list is rebuilt from customerDao.beanList before addlisthead
                // runs.
                XListView.list.clear();

                if ((customerDao.beanList.size() == 0 && (viewType.equals("1") || viewType.equals("3"))) ||(customerDao.beanList2.size() == 0 && (viewType.equals("2") || viewType.equals("4")))) {
                    XListView.list.addAll(customerDao.beanList);
                    XListView.addlisthead();
                } else {
                    XListView.list.addAll(customerDao.beanList);
                    XListView.addlisthead();
                }
                // Builds the second-hand adapter on the first response; later calls hand it the
                // DAO list that matches viewType.
                setmailistdata();



        }

    }


    /**
     * Changes only the margins of the shared params object created in onAttach.
     */
    public void setLayoutParams(int left, int right) {

        layoutParams.leftMargin = left;
        layoutParams.rightMargin = right;
    }


    /**
     * Starts batch allocation for the second-hand list. Beanlist is replaced by the DAO's
     * piliangBeanList, and the same list is sent to CustomerAllotListActivity with customer 2
     * under request code 123.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;

        if (true) {
            Beanlist.clear();
            Beanlist.addAll(customerDao.piliangBeanList);
        } else {
            Beanlist.clear();
            Beanlist.addAll(customerDao.beanList);
            MyListView lv = XListView;
            lv.setPullLoadEnable(true);
            lv.setPullRefreshEnable(true);
        }
        Intent intent1 = new Intent(newCustomerListActivity, CustomerAllotListActivity.class);
        intent1.putExtra("isManager", isManager);
        intent1.putExtra("id", officeCustomerId);
        intent1.putExtra("isTransferCustomer", isTransferCustomer);
        intent1.putExtra("data", customerDao.piliangBeanList);
        intent1.putExtra("customer", 2);
        startActivityForResult(intent1, 123);
    }

    /**
     * Sets every row's ischeck in Beanlist to the given value. If no second-hand response has
     * built the adapter yet, the flags are still changed but the list is not redrawn, and the
     * toast "操作过快" (too fast) is shown instead.
     */
    public void setAllCheck(boolean isAllCheck) {
        for (int i = 0; i < Beanlist.size(); i++) {
            if (isAllCheck) {
                Beanlist.get(i).ischeck = true;
            } else {
                Beanlist.get(i).ischeck = false;
            }
        }
        //刷新适配器
        if(listadapter == null){
            ToastUtil.showToast("操作过快");
        }else {
            listadapter.notifyDataSetChanged();
        }




    }

    /**
     * Lets the activity's header scroll helper follow this list; registered in onLayoutAfter
     * through setCurrentScrollableContainer.
     */
    @Override
    public View getScrollableView() {
        return XListView;
    }

    /**
     * Stores the protect filter for the next request without reloading.
     */
    public void setHasProject(String hasProject) {
        this.hasProject = hasProject;
    }

    /**
     * Stores the anchor-name filter; ysshaixuan sends an empty value as null.
     */
    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }


    /**
     * Resets the Request for a new sale data source and gives control to the activity through
     * yishoushaixuancommit. The public list gets listType "3" and no transfer block; other lists
     * get a fresh transfer block flagged "1". Both reset pageNo to 1 and empty the loaded rows.
     */
    public void setyishoudata(String officeId, String customerType) {
        isCheck = false;
        request.listType = "";
        String followDaysDictKey = "sale_last_follow_days";
        dao.getZiDian(followDaysDictKey, genjinList);
        request.office = officeId;
        request.pageNo = 1;
        listData.clear();
        piliangListData.clear();
        if ((CustomerType.typePublic).equals(customerType)) {
            request.listType = "3";
            request.customerTransfer = null;
        } else {
            //历史新增交易部分数据
            request.customerTransfer = request.customerTransfer();
            request.customerTransfer.customerTransferFlag = "1";
        }
        //一次性加载数量判断
        if (request.listType.equals("3")) {
            request.pageSize = "10";
        } else {
            request.pageSize = "10";
        }



        this.customerType = customerType;
        isCheck = false;
        newCustomerListActivity.yishoushaixuancommit();
    }

    /**
     * Copies the sale filter arguments into the persistent Request and posts page 1. The label
     * comes from lable only for the public list, and other lists send "0". The transfer block is
     * filled only when setyishoudata left one in place, which means a non-public list.
     */
    public void ysshaixuan(String name, String mobile, String salUnitname, String distributorName, String vsDate, String veDate, String startTime, String endTime, String mainType, List<String> aa, String ysofficeCustomerid, String followDays) {
        request.pageNo = 1;
        request.customerType = fenlei;
        request.name = name;
        request.mobile = mobile;
        request.saleUnit.name = salUnitname;
        request.distributor.distributorName = distributorName;
        request.vsDate = vsDate;
        request.veDate = veDate;
        request.startTime = startTime;
        request.endTime = endTime;

        if (CustomerType.typePublic.equals(customerType)) {
            request.label = lable;
        } else {
            request.label = "0";
        }
        request.source = source;
        request.isGroupFlag = isGroupFlag;
        request.isProtect = hasProject;
        // An empty anchor name is sent as null instead of as an empty string.
        if (!TextUtils.isEmpty(anchorName)) {
            request.anchor.name = anchorName;
        } else {
            request.anchor.name = null;
        }

        request.mainType = mainType;
        request.chooseAccordCondition = aa;
        request.followDays = followDays;
        request.officeCustomer.id = ysofficeCustomerid;
        request.agent.id = ownerIds;
        request.isTransferCustomer = isTransferCustomer;
        if (request.isTransferCustomer.equals("0")) {
            request.pageSize = "10";
        } else {
            if (request.listType.equals("3")) {
                request.pageSize = "10";
            } else {
                request.pageSize = "10";
            }
        }
        // Transfer-specific filters. The follow-days code is reversed: "1" becomes "3", "2" stays
        // "2" and "3" becomes "1"; any other value leaves the previous setting unchanged.
        if (request.customerTransfer != null) {
            request.customerTransfer.customer.isTransferCustomer = isTransferCustomer;
            request.customerTransfer.customer.name = name;
            request.customerTransfer.saleDealStatus = chengjiao;
            request.customerTransfer.customer.phone = mobile;

            if (followDays.equals("1")) {
                request.customerTransfer.customer.followDays = "3";
            } else if (followDays.equals("2")) {
                request.customerTransfer.customer.followDays = "2";
            } else if (followDays.equals("3")) {
                request.customerTransfer.customer.followDays = "1";
            }
            request.customerTransfer.customer.customerType = fenlei;
            request.customerTransfer.customer.mainType = mainType;
            request.customerTransfer.customer.source = zjsource;
            request.customerTransfer.customer.isProtect = hasProject;
            request.customerTransfer.customer.anchor.name = StrOperateUtils.handleEmptyData(anchorName,null);
            request.customerTransfer.customer.toUser = ownerIds;
            request.customerTransfer.toUser = ownerIds;
            request.customerTransfer.customer.label = "0";

        }



        // Loaded rows are dropped and the adapter redrawn before posting, so old rows do not stay
        // visible while the new page loads.
        listData.clear();
        piliangListData.clear();
        if (yishoulistadapter != null) {
            yishoulistadapter.notifyDataSetChanged();
        }
        if (isTransferCustomer.equals("1")) {
            dao.post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(request));
        } else {
            dao.post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(request));
        }

        isCheck = false;
    }


    /**
     * Opens CustomerAllotListActivity with customer 1 under request code 321. In check mode only
     * rows without a group customer are offered; otherwise all loaded rows are offered and pulling
     * is re-enabled. The sale adapter must already exist, which means a sale response has arrived.
     */
    public void yishoupiliang(boolean isCheck) {
        this.isCheck = isCheck;
        ysBeanlist.clear();

        yishoulistadapter.notifyDataSetChanged();
        if (isCheck) {
            ysBeanlist.addAll(piliangListData);
        } else {
            ysBeanlist.addAll(listData);
            MyListView lv = XListView;
            lv.setPullLoadEnable(true);
            lv.setPullRefreshEnable(true);
        }
        Intent intent1 = new Intent(newCustomerListActivity, CustomerAllotListActivity.class);
        intent1.putExtra("isManager", isManager);
        intent1.putExtra("id", officeCustomerId);
        intent1.putExtra("data", ysBeanlist);
        intent1.putExtra("isTransferCustomer", isTransferCustomer);
        intent1.putExtra("customer", 1);
        startActivityForResult(intent1, 321);
    }

    /**
     * Sets ischeck on every shown sale row and redraws; like yishoupiliang, it needs the sale
     * adapter to exist.
     */
    public void yscheckAll(boolean checkAll) {
        for (int i = 0; i < ysBeanlist.size(); i++) {
            if (checkAll) {
                ysBeanlist.get(i).ischeck = true;
            } else {
                ysBeanlist.get(i).ischeck = false;
            }
        }
        yishoulistadapter.notifyDataSetChanged();

    }

    /**
     * Creates the sale adapter once, over listData. Later calls switch it to ysBeanlist, and set
     * it on the list view again when the activity reports a layout change through isChange,
     * clearing that flag afterwards.
     */
    private void setyishoumailistdata() {
        if (yishoulistadapter == null) {
            //获取数据
            yishoulistadapter = new CommonAdapter<MyCustomerBean>(
                    newCustomerListActivity, listData, R.layout.new_customer_list_item) {

                @Override
                public void convert(final ViewHolder holder, final MyCustomerBean myCustomerBean, final int position) {
                    holder.setVisibility(R.id.img_xuanze, View.GONE);
                    holder.setVisibility(R.id.zugouleixing, View.GONE);
                    if (isTransferCustomer.equals("1")) {
                        //求购求租类型
                        holder.setVisibility(R.id.zugouleixing, View.VISIBLE);
                        if (myCustomerBean.getType() != null) {

                            if ("1".equals(myCustomerBean.getType())) {

                                holder.setText(R.id.zugouleixing, "求购");

                            } else if ("2".equals(myCustomerBean.getType())) {

                                holder.setText(R.id.zugouleixing, "求租");
                            } else if ("3".equals(myCustomerBean.getType())) {

                                holder.setText(R.id.zugouleixing, "租购");

                            } else {
                                holder.setVisibility(R.id.zugouleixing, View.GONE);
                            }

                        } else {
                            holder.setVisibility(R.id.zugouleixing, View.GONE);
                        }

                    }


                    //批量选择
                    ImageView checkBox = (ImageView) holder.getConvertView().findViewById(R.id.fenpei_check);
                    if (myCustomerBean.ischeck) {
                        checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_select);
                    } else {
                        checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_un_select);

                    }
                    holder.setOnClickListener(R.id.fenpei_check, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (myCustomerBean.ischeck) {
                                ysBeanlist.get(holder.getPosition()).ischeck = false;
                                checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_un_select);
                            } else {
                                ysBeanlist.get(holder.getPosition()).ischeck = true;
                                checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_select);
                            }
                            //刷新
                            yishoulistadapter.notifyDataSetChanged();
                        }


                    });


                    // A main-type label containing "不" (not) shows the grey "does not qualify to
                    // buy" badge; any other label shows the red qualifying badge.
                    if(myCustomerBean.getMainTypeLabel().contains("不")){
                        holder.setText(R.id.fuhe, "不符合购房");
                        holder.setTextColor(R.id.fuhe, 0xFFA3A3A3);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.shapa_e0e0e0_c1);
                    }else{
                        holder.setText(R.id.fuhe, "符合购房");
                        holder.setTextColor(R.id.fuhe, 0xFFc74b4e);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.shape_10c74b4e_c1);
                    }


                    // Names longer than 6 characters show their first 6 plus "..."; for example,
                    // an 8-character name shows 6 characters and "...".
                    if (myCustomerBean.name.length() > 6) {

                        holder.setText(R.id.nameTv, myCustomerBean.name.substring(0, 6) + "...");
                    } else {
                        holder.setText(R.id.nameTv, myCustomerBean.name);
                    }
                    holder.setVisibility(R.id.nameTv1, View.VISIBLE);

                    //客户点击效果
                    if (myCustomerBean.isNo()) {
                        holder.setTextColor(R.id.nameTv, 0xff899097);
                    } else {
                        holder.setTextColor(R.id.nameTv, 0xff253747);
                    }


                    // Only sex "1" shows 先生 (Mr); any other value, including null, shows 女士 (Ms).
                    holder.setText(R.id.sex, "1".equals(myCustomerBean.sex) ? "(先生)" : "(女士)");
                    // A category label of "--" hides the category tag; any other label is shown
                    // with the suffix 类 (class).
                    if ("--".equals(myCustomerBean.getCustomerTypeLabel())) {
                        holder.setVisibility(R.id.fenlei, View.GONE);
                    } else {
                        holder.setText(R.id.fenlei, myCustomerBean.getCustomerTypeLabel() + "类");
                        holder.setVisibility(R.id.fenlei, View.VISIBLE);
                    }

                    holder.setText(R.id.tvCustomerTypeName, "客户来源：");
                    if (!TextUtils.isEmpty(myCustomerBean.sourceLabel)) {
                        holder.setText(R.id.biaoqian, myCustomerBean.sourceLabel);
                    } else {
                        holder.setText(R.id.biaoqian, "--");

                    }


                    // Shows the sender of a transfer, and the extra row is visible only when that
                    // name is not empty.
                    if (TextUtils.isEmpty(myCustomerBean.getFromUserNameOfTransfer())) {
                        holder.setText(R.id.suoshuyuangong, "--");
                        holder.setVisibility(R.id.gone, View.GONE);
                    } else {

                        holder.setText(R.id.suoshuyuangong, myCustomerBean.getFromUserNameOfTransfer());

                        holder.setVisibility(R.id.gone, View.VISIBLE);

                    }


                    // A non-empty transfer status appears in brackets in amber; otherwise the
                    // field is cleared and set to grey.
                    if (!TextUtils.isEmpty(myCustomerBean.getTransferStatus())) {//客户转接状态

                        holder.setText(R.id.biaoqian1, "(" + myCustomerBean.getTransferStatus() + ")");

                        holder.setTextColor(R.id.biaoqian1, 0xFFC78F20);

                    } else {
                        holder.setText(R.id.biaoqian1, "");
                        holder.setTextColor(R.id.biaoqian1, 0xFFC4C9CC);
                    }


                    // Transfer rows show the deal status: "0" shows not closed, "1" shows closed
                    // in amber, and anything else is blank. Other rows show the customer label,
                    // dark for 潜在 (potential) and amber otherwise.
                    if (isTransferCustomer.equals("1")) {//历史
                        if ("0".equals(myCustomerBean.saleDealStatus)) {
                            holder.setTextColor(R.id.tv_sn, 0xff253747);
                            holder.setText(R.id.tv_sn, "未成交");

                        } else if ("1".equals(myCustomerBean.saleDealStatus)) {
                            if (!TextUtils.isEmpty(myCustomerBean.saleDealStatus)) {
                                holder.setTextColor(R.id.tv_sn, 0xffc78f20);
                                holder.setText(R.id.tv_sn, "已成交");
                            }

                        } else {
                            holder.setText(R.id.tv_sn, "");
                        }


                    } else {
                        if ("潜在".equals(myCustomerBean.getLabel())) {
                            holder.setTextColor(R.id.tv_sn, 0xff253747);

                        } else {
                            holder.setTextColor(R.id.tv_sn, 0xffc78f20);
                        }
                        holder.setText(R.id.tv_sn, myCustomerBean.getLabel());
                    }

                    //归属人
                    if (!TextUtils.isEmpty(myCustomerBean.getAgent().getName())) {
                        holder.setText(R.id.khzt, myCustomerBean.getAgent().getName());
                        //当前代理状态
                        if (customerType.equals(CustomerType.typeDept)) {
                            if (!TextUtils.isEmpty(myCustomerBean.getAgent().getStatus()) && !myCustomerBean.getAgent().getStatus().equals("1")) {
                                if (myCustomerBean.getAgent().getStatus().equals("2")) {
                                    holder.setText(R.id.owetstatus, "(离)");
                                    holder.setTextColor(R.id.owetstatus, 0xffff0000);
                                } else if (myCustomerBean.getAgent().getStatus().equals("3")) {
                                    holder.setText(R.id.owetstatus, "(停)");
                                    holder.setTextColor(R.id.owetstatus, 0xffff0000);
                                } else {
                                    holder.setText(R.id.owetstatus, "(自离)");
                                    holder.setTextColor(R.id.owetstatus, 0xffff0000);
                                }
                                holder.setTextColor(R.id.owetstatus, 0xffff0000);
                            } else {
                                holder.setText(R.id.owetstatus, "");
                            }

                        } else {
                            holder.setText(R.id.owetstatus, "");
                        }


                    } else {
                        holder.setText(R.id.khzt, "--");
                    }
                    if (isTransferCustomer.equals("1")) {
                        holder.setText(R.id.guishurentxt, "接收人：");
                    } else {
                        holder.setText(R.id.guishurentxt, "归属人：");
                    }

                    if (TextUtils.isEmpty(myCustomerBean.createDate)) {
                        holder.setText(R.id.lurushijian, "--");
                    } else {
                        holder.setText(R.id.lurushijian, "录入时间：" + myCustomerBean.createDate);
                    }
                    // With no last follow date, transfer rows show a dash; other rows fall back to
                    // the bare create date, or a dash when that is also empty.
                    if (TextUtils.isEmpty(myCustomerBean.getOwnerLastFollowDate())) {
                        if (isTransferCustomer.equals("1")) {//历史
                            holder.setText(R.id.weihutime, "最新维护：--");
                        } else {
                            if (TextUtils.isEmpty(myCustomerBean.getCreateDate())) {
                                holder.setText(R.id.weihutime, "最新维护：--");
                            } else {
                                holder.setText(R.id.weihutime, myCustomerBean.getCreateDate());
                            }

                        }
                    } else {
                        holder.setText(R.id.weihutime, "最新维护：" + myCustomerBean.getOwnerLastFollowDate());
                    }


                    holder.setText(R.id.jiange, "(未维护" + myCustomerBean.getFollowDays() + "天)");


                    // The count badge is shown only when getSize is positive.
                    if (myCustomerBean.getSize() > 0) {
                        holder.setText(R.id.num, myCustomerBean.getSize() + "");
                        holder.setVisibility(R.id.size, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.size, View.GONE);
                    }
                    // 向右滑动
                    holder.setOnClickListener(R.id.scroll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent;
                            if (!isTransferCustomer.equals("1")) {
                                intent = new Intent(newCustomerListActivity, NweOhCustomerDetailActivity.class);
                            } else {
                                intent = new Intent(newCustomerListActivity, NewZJCustomerDetailActivity.class);
                                intent.putExtra("customerTransferId", myCustomerBean.customerTransferId);
                            }
                            intent.putExtra("id", myCustomerBean.id);
                            intent.putExtra("type", CustomerTag.TYPE_MY);
                            intent.putExtra("customertype", customerType);
                            intent.putExtra("", myCustomerBean.phone);
                            intent.putExtra("saleCustomerIsContainProVisitInfo", saleCustomerIsContainProVisitInfo);

                            intent.putExtra("myCustomerBean", myCustomerBean);

                            UserPermiSsionConstant.type = 3;
                            intent.putExtra("tag", "kehu");
                            intent.putExtra("scroll", true);

                            startActivity(intent);

                        }
                    });


                    String ysKhly = myCustomerBean.city;
                    if (!TextUtils.isEmpty(ysKhly)) {
                        holder.setText(R.id.khly, ysKhly);
                    } else {
                        holder.setText(R.id.khly, "--");
                    }


                    if (myCustomerBean.status != null && myCustomerBean.status.equals("2")) {
                    }
                    //点击
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;
                            Utils.savaData(myCustomerBean.id, getActivity());
                            holder.setTextColor(R.id.nameTv, 0xff899097);
                            if (!isTransferCustomer.equals("1")) {
                                intent = new Intent(newCustomerListActivity, NweOhCustomerDetailActivity.class);
                            } else {
                                intent = new Intent(newCustomerListActivity, NewZJCustomerDetailActivity.class);
                                intent.putExtra("customerTransferId", myCustomerBean.customerTransferId);
                            }
                            postion = holder.getPosition();
                            intent.putExtra("id", myCustomerBean.id);
                            intent.putExtra("type", CustomerTag.TYPE_MY);
                            intent.putExtra("customertype", customerType);
                            intent.putExtra("", myCustomerBean.phone);
                            intent.putExtra("saleCustomerIsContainProVisitInfo", saleCustomerIsContainProVisitInfo);
                            intent.putExtra("myCustomerBean", myCustomerBean);
                            UserPermiSsionConstant.type = 3;
                            intent.putExtra("tag", "kehu");
                            startActivityForResult(intent, 222);

                        }
                    });
                }
            };


            // First build: the adapter is attached and drawn over listData, which holds the same
            // rows as ysBeanlist at this point.
            XListView.setAdapter(yishoulistadapter);
            yishoulistadapter.notifyDataSetChanged();
        } else {
            if (newCustomerListActivity.isChange) {
                XListView.setAdapter(yishoulistadapter);
                newCustomerListActivity.isChange = false;
            }
            yishoulistadapter.setmDatas(ysBeanlist);
            yishoulistadapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the second-hand adapter once, over Beanlist. Later calls point it at
     * customerDao.beanList for view types "1"/"3" and at beanList2 otherwise, attaching it again
     * when the activity reports a layout change.
     */
    private void setmailistdata() {
        if (listadapter == null) {
            //获取数据
            listadapter = new CommonAdapter<MyCustomerBean>(
                    newCustomerListActivity, Beanlist, R.layout.new_customer_list_item) {

                @Override
                public void convert(final ViewHolder holder, final MyCustomerBean myCustomerBean, final int position) {
                    holder.setVisibility(R.id.img_xuanze, View.GONE);
                    holder.setVisibility(R.id.zugouleixing, View.VISIBLE);
                    // Names longer than 5 characters show their first 4 plus "..."; for example, a
                    // 6-character name shows 4 characters and "...".
                    if (myCustomerBean.name.length() > 5) {
                        holder.setText(R.id.nameTv, myCustomerBean.name.substring(0, 4) + "...");
                    } else {
                        holder.setText(R.id.nameTv, myCustomerBean.name);
                    }


                    //客户点击效果
                    if (myCustomerBean.isNo()) {
                        holder.setTextColor(R.id.nameTv, 0xff899097);
                    } else {
                        holder.setTextColor(R.id.nameTv, 0xff253747);
                    }

                    holder.setVisibility(R.id.nameTv1, View.VISIBLE);

                    // Accord condition labels that are empty or end in "-" show the grey "does not
                    // qualify" badge; otherwise the red qualifying badge is shown.
                    if (myCustomerBean.accordConditionLabels.endsWith("-") || TextUtils.isEmpty(myCustomerBean.accordConditionLabels)) {
                        holder.setText(R.id.fuhe, "不符合购房");
                        holder.setTextColor(R.id.fuhe, 0xFFA3A3A3);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.shapa_e0e0e0_c1);
                    } else {
                        holder.setText(R.id.fuhe, "符合购房");
                        holder.setTextColor(R.id.fuhe, 0xFFc74b4e);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.shape_10c74b4e_c1);
                    }


                    holder.setText(R.id.sex, "1".equals(myCustomerBean.sex) ? "(先生)" : "(女士)");
                    // Category codes "1" to "4" show classes A to D; null or any other code hides
                    // the tag.
                    if(myCustomerBean.getCustomerType() != null){
                        if (myCustomerBean.getCustomerType().equals("1")) {
                            holder.setText(R.id.fenlei, "A类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);

                        } else if (myCustomerBean.getCustomerType().equals("2")) {
                            holder.setText(R.id.fenlei, "B类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);

                        } else if (myCustomerBean.getCustomerType().equals("3")) {
                            holder.setText(R.id.fenlei, "C类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);

                        } else if (myCustomerBean.getCustomerType().equals("4")) {
                            holder.setText(R.id.fenlei, "D类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.fenlei, View.GONE);
                        }

                    }else {
                        holder.setVisibility(R.id.fenlei, View.GONE);
                    }


                    //求购求租类型
                    if (myCustomerBean.getType() != null) {
                        holder.setVisibility(R.id.zugouleixing, View.VISIBLE);
                        if ("1".equals(myCustomerBean.getType())) {
                            holder.setText(R.id.zugouleixing, "求购");
                        } else if ("2".equals(myCustomerBean.getType())) {
                            holder.setText(R.id.zugouleixing, "求租");
                        } else if ("3".equals(myCustomerBean.getType())) {
                            holder.setText(R.id.zugouleixing, "租购");

                        } else {
                            holder.setVisibility(R.id.zugouleixing, View.GONE);
                        }
                    } else {
                        holder.setVisibility(R.id.zugouleixing, View.GONE);
                    }

                    holder.setText(R.id.tvCustomerTypeName, "客户来源：");


                    if (!TextUtils.isEmpty(myCustomerBean.sourceLabel)) {
                        holder.setText(R.id.biaoqian, myCustomerBean.sourceLabel);
                    } else {
                        holder.setText(R.id.biaoqian, "--");
                    }


                    holder.setText(R.id.tv_sn, myCustomerBean.getLabel());
                    if ("潜在".equals(myCustomerBean.getLabel())) {
                        holder.setTextColor(R.id.tv_sn, 0xff253747);

                    } else {
                        holder.setTextColor(R.id.tv_sn, 0xffc78f20);

                    }

                    // The owner name and status suffix follow the same rules as the agent on sale
                    // rows, and the suffix appears only on department lists.
                    if (!TextUtils.isEmpty(myCustomerBean.getOwner().getName())) {
                        holder.setText(R.id.khzt, myCustomerBean.getOwner().getName());

                        if (customerType.equals(CustomerType.typeDept)) {

                            if (!TextUtils.isEmpty(myCustomerBean.getOwner().getStatus()) && !myCustomerBean.getOwner().getStatus().equals("1")) {
                                if (myCustomerBean.getOwner().getStatus().equals("2")) {
                                    holder.setText(R.id.owetstatus, "(离)");
                                    holder.setTextColor(R.id.owetstatus, 0xFFff0000);
                                } else if (myCustomerBean.getOwner().getStatus().equals("3")) {
                                    holder.setText(R.id.owetstatus, "(停)");
                                    holder.setTextColor(R.id.owetstatus, 0xFFff0000);
                                } else {
                                    holder.setText(R.id.owetstatus, "(自离)");
                                    holder.setTextColor(R.id.owetstatus, 0xFFff0000);
                                }
                                holder.setTextColor(R.id.owetstatus, 0xFFff0000);
                            } else {
                                holder.setText(R.id.owetstatus, "");
                            }
                        } else {
                            holder.setText(R.id.owetstatus, "");
                        }

                    } else {
                        holder.setText(R.id.khzt, "--");
                    }


                    if (TextUtils.isEmpty(myCustomerBean.createDate)) {
                        holder.setText(R.id.lurushijian, "--");
                    } else {
                        holder.setText(R.id.lurushijian, "录入时间：" + myCustomerBean.createDate);
                    }

                    // With no last follow date the create date is shown bare, or a dash when that
                    // is also empty.
                    if (TextUtils.isEmpty(myCustomerBean.getOwnerLastFollowDate())) {
                        if (TextUtils.isEmpty(myCustomerBean.getCreateDate())) {
                            holder.setText(R.id.weihutime, "--");
                        } else {
                            holder.setText(R.id.weihutime, myCustomerBean.getCreateDate());
                        }

                    } else {
                        holder.setText(R.id.weihutime, "最新维护：" + myCustomerBean.getOwnerLastFollowDate());
                    }

                    //此处跟进时间与服务器无关,统计时间；
                    if (TextUtils.isEmpty(myCustomerBean.getOwnerLastFollowDate())) {
                        if (TextUtils.isEmpty(myCustomerBean.getCreateDate())) {
                            holder.setText(R.id.jiange, "(未维护" + "0天)");
                        } else {

                            holder.setText(R.id.jiange, "(未维护" + Utils.longOfTwoDate(myCustomerBean.getCreateDate()) + "天)");
                        }

                    } else {
                        holder.setText(R.id.jiange, "(未维护" + Utils.longOfTwoDate(myCustomerBean.getOwnerLastFollowDate()) + "天)");
                    }

                    // The value from getFollowDays is the one left on screen, because it is set
                    // after the day counts above.
                    holder.setText(R.id.jiange, "(未维护" + myCustomerBean.getFollowDays() + "天)");


                    if (myCustomerBean.getSize() > 0) {
                        holder.setText(R.id.num, myCustomerBean.getSize() + "");
                        holder.setVisibility(R.id.size, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.size, View.GONE);
                    }

                    if (!TextUtils.isEmpty(myCustomerBean.city)) {
                        holder.setText(R.id.khly, myCustomerBean.city);
                    } else {
                        holder.setText(R.id.khly, "--");
                    }

                    // With no referral status, the employee row is shown. 已转介 (referred) shows the
                    // status in amber together with the accepting user, or a dash when that name
                    // is empty; any other status is shown in grey with the extra row hidden.
                    if (TextUtils.isEmpty(myCustomerBean.referralStatusLabel)) {
                        holder.setVisibility(R.id.guishuyuangong, View.VISIBLE);
                    } else {
                        holder.setText(R.id.biaoqian1, "(" + myCustomerBean.referralStatusLabel + ")");

                        if ("已转介".equals(myCustomerBean.referralStatusLabel)) {
                            holder.setVisibility(R.id.gone, View.VISIBLE);
                            holder.setVisibility(R.id.guishuyuangong, View.VISIBLE);
                            if (TextUtils.isEmpty(myCustomerBean.getAcceptUser().getName())) {
                                holder.setText(R.id.suoshuyuangong, "--");
                                holder.setVisibility(R.id.gone, View.GONE);
                            } else {

                                holder.setText(R.id.suoshuyuangong, myCustomerBean.getAcceptUser().getName());

                                holder.setVisibility(R.id.gone, View.VISIBLE);

                            }
                            holder.setTextColor(R.id.biaoqian1, 0xFFC78F20);
                        } else {
                            holder.setTextColor(R.id.biaoqian1, 0xFFC4C9CC);
                            holder.setVisibility(R.id.gone, View.GONE);

                        }

                    }


                    //批量选择

                    ImageView checkBox = (ImageView) holder.getConvertView().findViewById(R.id.fenpei_check);
                    if (myCustomerBean.ischeck) {
                        checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_select);
                    } else {
                        checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_un_select);

                    }
                    holder.setOnClickListener(R.id.fenpei_check, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (myCustomerBean.ischeck) {
                                Beanlist.get(holder.getPosition()).ischeck = false;
                                checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_un_select);
                            } else {
                                Beanlist.get(holder.getPosition()).ischeck = true;
                                checkBox.setBackgroundResource(R.drawable.img_dept_batch_allocation_sign_data_select);
                            }
                            //刷新
                            listadapter.notifyDataSetChanged();
                        }


                    });


                    // Rows open a detail screen only in second-hand mode. The tag comes from the
                    // list type: public, my, or department for anything else. The final false
                    // argument here versus true from the swipe area distinguishes the two entry
                    // points.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postion = holder.getPosition();
                            Utils.savaData(myCustomerBean.id, getActivity());
                            holder.setTextColor(R.id.nameTv, 0xff899097);
                            if (newCustomerListActivity.ErshouCustomer) {
                                if (customerType.equals(CustomerType.typePublic)) {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity,myCustomerBean.id,CustomerTag.TYPE_PUBLIC,myCustomerBean.name,false);
                                } else if (customerType.equals(CustomerType.typeMy)) {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity,myCustomerBean.id,CustomerTag.TYPE_MY,myCustomerBean.name,false);

                                } else {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity,myCustomerBean.id,CustomerTag.TYPE_DEPT,myCustomerBean.name,false);

                                }
                            }
                        }
                    });

                    holder.setOnClickListener(R.id.scroll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (newCustomerListActivity.ErshouCustomer) {
                                if (customerType.equals(CustomerType.typePublic)) {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity,myCustomerBean.id,CustomerTag.TYPE_PUBLIC,myCustomerBean.name,true);

                                } else if (customerType.equals(CustomerType.typeMy)) {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity,myCustomerBean.id,CustomerTag.TYPE_MY,myCustomerBean.name,true);

                                } else {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity,myCustomerBean.id,CustomerTag.TYPE_DEPT,myCustomerBean.name,true);

                                }
                            }
                        }
                    });


                    holder.setText(R.id.txt, "接收人：");

                }


            };


            // First build only attaches the adapter; its rows are the Beanlist that
            // OnMessageResponse filled just before.
            XListView.setAdapter(listadapter);
        } else {
            if (viewType.equals("1") || viewType.equals("3")) {
                listadapter.setmDatas(customerDao.beanList);
            } else {
                listadapter.setmDatas(customerDao.beanList2);
            }

            //如果改变布局重新配置数据
            if (newCustomerListActivity.isChange) {
                XListView.setAdapter(listadapter);
                newCustomerListActivity.isChange = false;
            }

            listadapter.notifyDataSetChanged();
        }
    }

    /**
     * Only forwards to the superclass; the results of request codes 123, 321 and 222 are not
     * handled in this file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops the row remembered in postion after it was opened. Second-hand mode removes it from
     * Beanlist; sale mode removes it from listData and the same object from ysBeanlist, and then
     * shows listData. The total always goes down by one, for example 25 becomes 24, even when
     * postion is -1 and no row was removed.
     */
    public void remove() {
        if (newCustomerListActivity.ErshouCustomer) {
            if (Beanlist.size() > postion && postion != -1) {
                Beanlist.remove(postion);
                listadapter.setmDatas(Beanlist);
                listadapter.notifyDataSetChanged();
            }
        } else {
            if (listData.size() > postion && postion != -1) {
                ysBeanlist.remove(listData.remove(postion));
                yishoulistadapter.setmDatas(listData);
                yishoulistadapter.notifyDataSetChanged();
            }
        }
        totalRow--;
        newCustomerListActivity.total.setText(totalRow + "");
        postion = -1;
    }

    /**
     * JSON body of the saleCustomer posts. Field names become keys, and each nested object becomes
     * a nested JSON object, for example agent becomes {"id": ...}. Defaults are page 1 with a page
     * size of "10".
     */
    class Request {
        public String isTransferCustomer = "";
        public int pageNo = 1;
        public String pageSize = "10";
        public String label = ""; // 根据不同标签,获取不同信息
        public String office = "";
        public String mainType = "";                          //客户分类类型
        public List<String> chooseAccordCondition = new ArrayList<>();
        public String customerType = "";
        public String followDays = "";
        public String name = "";        //客户姓名
        public String mobile = "";      //客户手机号
        public String startTime = "";      //最近维护开始时间
        public String endTime = "";        //最近维护截止时间
        public String vsDate = "";        //浏览开始时间
        public String veDate = "";        //浏览結束时间
        public String listType = "";
        public String source = "";
        public String isProtect = "";
        public String isGroupFlag = ""; //是否组盘
        /**
         * Its id carries ownerIds, set by ysshaixuan.
         */
        public agent agent = new agent();
        public SaleUnit saleUnit = new SaleUnit();
        public Distributor distributor = new Distributor();
        public OfficeCustomer officeCustomer = new OfficeCustomer();
        public customerTransfer customerTransfer = new customerTransfer();
        /**
         * Reuses SaleUnit only for its name field; ysshaixuan sets that name to null when the
         * anchor filter is empty.
         */
        public SaleUnit anchor = new SaleUnit();

        public class agent {
            public String id = "";
        }

        /**
         * Replaces this request's transfer block with a new one and returns the fragment's
         * request.customerTransfer. That is the new block when the method is called on that
         * request, as setyishoudata does.
         */
        public customerTransfer customerTransfer() {
            customerTransfer = new customerTransfer();
            return request.customerTransfer;
        }

        //历史交易特殊字段
        public class customerTransfer {
            /**
             * Defaults to "1", the value setyishoudata also assigns.
             */
            public String customerTransferFlag = "1";
            public String saleDealStatus = "";
            public String toUser = "";
            public customer customer = new customer();

            /**
             * Customer-level transfer filters filled by ysshaixuan; fields without an initializer
             * stay null until it runs.
             */
            class customer {
                public String isTransferCustomer;
                public String name = "";
                public String phone = "";
                public String followDays = "";
                public ownerIds ownerIds = new ownerIds();
                public SaleUnit anchor = new SaleUnit();
                public String toUser;
                public String customerType;
                public String mainType;
                public String source;
                public String isProtect;
                public String label;

                class ownerIds {
                    public String id;

                }


            }
        }

        public class OfficeCustomer {
            public String id = "";
        }

        public class SaleUnit {
            public String name = "";
        }

        public class Distributor {
            public String distributorName = "";
        }
    }


}
