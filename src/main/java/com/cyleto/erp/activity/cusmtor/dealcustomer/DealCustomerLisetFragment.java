/*
 * Shows a paged customer list inside DealCustomerListActivity and loads it from one of two back
 * ends, chosen by the host's ErshouCustomer flag. When that flag is set, onRefresh and onLoadMore
 * pass the filter fields stored here to CustomerDao for the shCustomer list or openCustomer
 * endpoint, and OnMessageResponse copies customerDao's bean lists into Beanlist and the adapter
 * built by setmailistdata. Otherwise the nested Request object is serialized with GsonUtil and
 * posted through Dao to saleCustomer/list or transferList, and each page is appended to listData
 * and shown by the adapter built by setyishoumailistdata. onAttach has to run first, because
 * nearly every method uses the host activity it stores. The batch methods pass the current rows to
 * CustomerAllotListActivity.
 */
package com.cyleto.erp.activity.cusmtor.dealcustomer;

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
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;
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

import me.nereo.multi_image_selector.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets DAO replies through OnMessageResponse and onApiSuccess, XListView pull gestures through
 * onRefresh and onLoadMore, and hands its list to HeaderScrollHelper through getScrollableView.
 */
public class DealCustomerLisetFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener, HeaderScrollHelper.ScrollableContainer {
    /**
     * Starts as "" and is set by setData: typeMy gives "3", and typeDept or typePublic give "1".
     * It is compared with equals, so it must stay non-null. It selects beanList or beanList2 in
     * setmailistdata.
     */
    private String viewType="";
    /**
     * Page counter for the CustomerDao path only. The Request path keeps its own page in
     * request.pageNo.
     */
    private int pageNo=1;
    /**
     * Created in onAttach, so setLayoutParams must not be called before the fragment is attached.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * These filter fields are overwritten together by setReData. They are passed by position to
     * customerDao.getList and getList2, so the argument order must match those methods.
     */
    String khxxStr = "";
    String sjhmStr = "";
    /**
     * Also sent as the "id" extra when the batch allocation screen is opened.
     */
    String officeCustomerId = "";
    /**
     * In the Request path, ysshaixuan copies this into agent.id and into both toUser fields of
     * customerTransfer.
     */
    String ownerIds = "";
    String ownerId = "";
    String sn = "";
    private String status = "";
    private String customerType1 = "";
    private String mobileSort3 = "";
    private String cityId = "";
    private String zhutiType = "";
    /**
     * Used by both paths, while zjsource below only fills customerTransfer.customer.source.
     */
    public String source = "";
    public String zjsource = "";
    String fuhe = "";
    /**
     * Rows of the CustomerDao path. It is cleared and refilled on every shCustomer reply, backs
     * listadapter when that adapter is first built, and loses the tapped row in remove().
     */
    public ArrayList<MyCustomerBean> Beanlist = new ArrayList<>();
    /**
     * Copy of listData rebuilt on every saleCustomer reply. Checkbox clicks and batch selection in
     * the Request path index into it by adapter position.
     */
    public ArrayList<MyCustomerBean> ysBeanlist = new ArrayList<>();
    public String isGroupFlag = "";
    public String isHouseLook = "";
    /**
     * Adapter position of the last tapped row, or -1 when none. remove() uses it and then resets
     * it to -1.
     */
    public int postion = -1;
    public String followDays = "";
    public String isReferral = "";
    /**
     * Both adapters are created lazily, on the first reply that reaches setmailistdata or
     * setyishoumailistdata.
     */
    private CommonAdapter listadapter;
    private CommonAdapter yishoulistadapter;
    private boolean isManager;
    /**
     * Holds every page loaded on the Request path. onLoadMore does not clear it, so each new page
     * is appended; onRefresh, setyishoudata and ysshaixuan clear it.
     */
    private ArrayList<MyCustomerBean> listData=new ArrayList<>();
    /**
     * The subset of listData whose getGroupCustomer() is null. yishoupiliang offers these rows for
     * batch allocation.
     */
    private ArrayList<MyCustomerBean> piliangListData=new ArrayList<>();
    /**
     * Set by setCheck and yishoupiliang, and reset to false by setData, setReData, setyishoudata
     * and ysshaixuan.
     */
    public  boolean isCheck  ; //是否为批量操作
    CustomerDao customerDao;

    /**
     * Count shown in the host's total view. It is updated from paginated totals, the
     * openCustomerCount reply and each remove().
     */
    public int totalRow;
    /**
     * ButterKnife injects this list. It is configured in onLayoutAfter and used by every reply
     * handler, so replies are expected only after the layout exists.
     */
    @BindView(R.id.XListView)
    MyListView XListView;

    private Dao dao;
    /**
     * The host cast in onAttach. Its ErshouCustomer, isChange, height and total fields steer most
     * methods here.
     */
    private DealCustomerListActivity newCustomerListActivity;

    List<String> ysids= new ArrayList<String>();
    /**
     * Body of the saleCustomer list and transferList posts. One instance is reused, so filter
     * values persist from call to call until they are overwritten.
     */
    class Request{
        public String isTransferCustomer="";
        /**
         * Reset to 1 by onRefresh, setyishoudata and ysshaixuan, and raised by one in each
         * onLoadMore.
         */
        public int pageNo=1;
        /**
         * Every assignment in this class sets this to "10", whatever the list type.
         */
        public String pageSize="10";
        public String mainType="";//购房主体
        /**
         * ysshaixuan replaces this list with the caller's own list object.
         */
        public List<String> chooseAccordCondition= new ArrayList<String>();//是否符合购房
        public String name="";//姓名
        public String mobile="";//电话号码
        public String startTime="";//开始时间
        public String endTime="";//结束时间
        public String vsDate="";
        public String veDate="";
        /**
         * Either "" or "3". setyishoudata sets "3" for the public customer type.
         */
        public String listType="";
        public String source="";//客户来源
        /**
         * Filled from hasProject in ysshaixuan.
         */
        public String isProtect="";//是否是保护期
        public String isGroupFlag="";//是否为团购客户

        /**
         * ysshaixuan puts ownerIds into agent.id.
         */
        public agent agent=new agent();
        public class agent{
            public  String id="";
        }
        public String followDays="";//跟进天数
        public String customerType="";//客户类型
        /**
         * ysshaixuan sets the lable field here for the public type and "1" for every other type.
         */
        public String label="";//标签
        /**
         * Set from the officeId that setyishoudata receives.
         */
        public String office="";
        public SaleUnit saleUnit =new SaleUnit();
        public class SaleUnit{
            public String name="";
        }
        public Distributor distributor =new Distributor();
        public class Distributor{
            public String distributorName="";
        }
        public OfficeCustomer officeCustomer =new OfficeCustomer();
        public class OfficeCustomer{
            public String id="";
        }
        /**
         * Replaces this object's customerTransfer with a new one and returns the fragment's
         * request.customerTransfer. setyishoudata calls it on request itself, so the returned
         * object is the new one, with flag "1" and empty filters.
         */
        public customerTransfer customerTransfer(){
            customerTransfer = new customerTransfer();
            return request.customerTransfer;
        }
        /**
         * setyishoudata sets this to null for the public type, which is why ysshaixuan checks for
         * null before filling it.
         */
        public customerTransfer customerTransfer =new customerTransfer();
        public class customerTransfer{
            /**
             * Defaults to "1", and setyishoudata assigns "1" again after building a new instance.
             */
            public String customerTransferFlag="1";
            public String saleDealStatus="";//成交状态
            public String toUser="";//userid
            public customer customer=new customer();
            class customer{
                public String name="";
                public String phone="";
                public  String isTransferCustomer;
                public  String toUser;//分配接收人ID
                public  String customerType;//客户类型
                public  String label;//主客户标签
                public  String mainType;//购房主体
                public  String source;//客户来源
                public  String isProtect;//保护期
                /**
                 * ysshaixuan maps the caller's follow-day code here in reverse: "1" becomes "3",
                 * "2" stays "2", and "3" becomes "1".
                 */
                public String followDays="";//跟进天数
                public ownerIds ownerIds=new ownerIds();
                class ownerIds{
                    public String id;
                }
                /**
                 * Its name comes from anchorName after it passes through
                 * StrOperateUtils.handleEmptyData.
                 */
                public SaleUnit anchor =new SaleUnit();
            }
        }
        /**
         * ysshaixuan sets this name to anchorName, or to null when anchorName is empty.
         */
        public SaleUnit anchor=new SaleUnit();
    }
    /**
     * The single Request shared by onRefresh, onLoadMore, setyishoudata and ysshaixuan.
     */
    Request request = new Request();
    /**
     * Filled by dao.getZiDian with the "sale_last_follow_days" dictionary when setyishoudata runs.
     */
    private List<Label> genjinList=new ArrayList<>();


    /**
     * Sent as the label by the openCustomer calls. The non-public shCustomer list calls in the
     * ErshouCustomer branch of onRefresh, and those in onLoadMore, pass "1" instead.
     */
    private String bianqian;//主客户标签
    private String startTime;
    private String endTime;
    private String type;
    private String anchorName;
    /**
     * Read from the "customerType" argument in onCreate and overwritten by setData and
     * setyishoudata. Comparisons with CustomerType.typePublic, typeMy and typeDept choose
     * endpoints, labels and detail tags.
     */
    public String customerType;//客户类型
    /**
     * ysshaixuan copies this into customerTransfer.saleDealStatus. fenlei goes to both
     * customerType fields, and lable to request.label for the public type.
     */
    public String chengjiao ="";//成交状态
    public String fenlei="";//分类
    public String lable="";//标签

    /**
     * Uses the Activity overload of onAttach and stores the host cast to DealCustomerListActivity,
     * which is read before any other lifecycle step here.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // A host of any other class throws ClassCastException here.
        this.newCustomerListActivity = (DealCustomerListActivity) context;
        // Full width and content height. setLayoutParams changes only the side margins.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    /**
     * Builds both DAOs against the stored host and registers this fragment as their listener, then
     * starts the lookup requests before any list is asked for.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle that contains "customerType".
        customerType=getArguments().getString("customerType");
        // The CustomerDao (shCustomer endpoints) and the Dao (saleCustomer posts) are both given
        // this fragment as listener, so both deliver to OnMessageResponse.
        customerDao = new CustomerDao(newCustomerListActivity);
        customerDao.addResponseListener(this);
        dao = new Dao(newCustomerListActivity);
        dao.addResponseListener(this);
        // Preloads two CustomerDao lookups, the first with the dictionary key
        // "om_shCustomer_intentionLevel".
        customerDao.gettype1("om_shCustomer_intentionLevel");
        customerDao.gettype2();
        // Built from _activity, not from the cast host. It is registered through addApiCallBack,
        // so the openCustomerCount reply reaches onApiSuccess.
        businessDao = new BusinessDao(_activity);
        businessDao.addApiCallBack(this);
    }


    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Runs after the fragment_list layout is in place. It connects the pull callbacks, copies the
     * host's height into the list and tells the host to take this list as its current scrollable
     * container.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The id 0 comes back as the id argument of onRefresh and onLoadMore, and those methods do
        // not read it.
        XListView.setXListViewListener(this, 0);

        XListView.setColor();
        XListView.setBackgroundColor(0xFFF0F3F5);
        // The list reads its height from the host, so the host's height must be set before this
        // fragment's layout finishes.
        XListView.height = newCustomerListActivity.height;
        newCustomerListActivity.setCurrentScrollableContainer();
    }

    /**
     * Picks viewType from the customer type, clears batch mode and notifies the host through
     * comit(). A type matching none of the three constants keeps the previous viewType. The third
     * test calls equals on customerType, so null fails there.
     */
    public void setData( String officeId, String customerType,boolean isManager) {
        this.customerType=customerType;
        this.isManager=isManager;
        if (CustomerType.typeMy.equals(customerType)) {
            viewType="3";
        } else if (CustomerType.typeDept.equals(customerType)) {
            viewType = "1";
        }else if (customerType.equals(CustomerType.typePublic)){
            viewType="1";
        }
        isCheck=false;
        newCustomerListActivity.comit();

    }

    /**
     * Reloads page 1 with the stored filters. It is called by XListView on pull-down and directly
     * by setReData. The host's ErshouCustomer flag chooses between the CustomerDao requests and a
     * Request post.
     */
    @Override
    public void onRefresh(int id) {
        // Recovers the host from getActivity() when onAttach has not stored it.
        if(newCustomerListActivity==null){
            newCustomerListActivity=(DealCustomerListActivity)getActivity();
        }
        // Entered only when neither onAttach nor getActivity gave a host. It rebuilds the DAOs,
        // reloads the lookups and issues the same first-page request as the ErshouCustomer branch,
        // except that the non-public call passes bianqian as the label.
        if (newCustomerListActivity==null) {
            customerDao = new CustomerDao(newCustomerListActivity);
            customerDao.addResponseListener(this);
            dao = new Dao(newCustomerListActivity);
            dao.addResponseListener(this);
            customerDao.gettype1("om_shCustomer_intentionLevel");
            customerDao.gettype2();
            pageNo = 1;
            customerDao.followDays=followDays;
            customerDao.isGroupFlag=isGroupFlag;
            customerDao.isHouseLook=isHouseLook;
            customerDao.isReferral=isReferral;
            if (customerType.equals(CustomerType.typePublic)) {
                if(requestCustomerListBean==null)
                    requestCustomerListBean=RequestCustomerListBean.create();

                requestCustomerListBean.setIsReferral(customerDao.isReferral);
                requestCustomerListBean.getOwnerIds().setId(ownerIds);
                requestCustomerListBean.setIsHouseLook(customerDao.isHouseLook);
                requestCustomerListBean.setSource(source);
                requestCustomerListBean.setLabel(bianqian);
                requestCustomerListBean.setCityId(cityId);
                requestCustomerListBean.setType(type);
                requestCustomerListBean.setMainType(zhutiType);
                requestCustomerListBean.setFollowDays(customerDao.followDays);
                if(viewType.equals("3")||viewType.equals("4")){
                    requestCustomerListBean.setOfficeMyList("1");
                }
                requestCustomerListBean.setCustomerType(customerType1);
                requestCustomerListBean.setIsGroupFlag(customerDao.isGroupFlag);
                requestCustomerListBean.setMobileSort(mobileSort3);
                requestCustomerListBean.setViewType(viewType);
                requestCustomerListBean.setName(khxxStr);
                requestCustomerListBean.setPhone(sjhmStr);
                requestCustomerListBean.setStartTime(startTime);
                requestCustomerListBean.setEndTime(endTime);
                requestCustomerListBean.setSn(sn);
                requestCustomerListBean.setStatus(status);
                if("0".equals(zhutiType))
                    requestCustomerListBean.setAccordCondition(fuhe);
                requestCustomerListBean.getOfficeCustomer().setId(officeCustomerId);
                String url="/m/oa/shCustomer/openCustomer";
                customerDao.getList(viewType, pageNo, url,khxxStr,sjhmStr,cityId,ownerIds,officeCustomerId,sn,customerType1,status,
                        mobileSort3,bianqian,startTime,endTime,type,source,zhutiType,fuhe);
            } else {
                String url="/m/oa/shCustomer/list";
                customerDao.getList2(viewType, pageNo, url,hasProject,anchorName,khxxStr,sjhmStr,cityId,ownerIds,officeCustomerId,sn,customerType1,status,
                        mobileSort3,bianqian,startTime,endTime,type,source,zhutiType,fuhe);
            }
        }
        // CustomerDao path: page 1, with four flags copied into the DAO's public fields before
        // calling getList or getList2.
        if(newCustomerListActivity.ErshouCustomer) {
            pageNo = 1;
            customerDao.followDays=followDays;//跟进天数
            customerDao.isGroupFlag=isGroupFlag;//团购客户
            customerDao.isHouseLook=isHouseLook;//是否预约看房
            customerDao.isReferral=isReferral;
            if (customerType.equals(CustomerType.typePublic)) {
                String url="/m/oa/shCustomer/openCustomer";
                // The request bean is created once and reused, and its fields are overwritten on
                // each public refresh. OnMessageResponse later sends it to businessDao for the
                // open customer count.
                if(requestCustomerListBean==null)
                    requestCustomerListBean=RequestCustomerListBean.create();

                requestCustomerListBean.setIsReferral(customerDao.isReferral);
                requestCustomerListBean.getOwnerIds().setId(ownerIds);
                requestCustomerListBean.setIsHouseLook(customerDao.isHouseLook);
                requestCustomerListBean.setSource(source);
                requestCustomerListBean.setLabel(bianqian);
                requestCustomerListBean.setCityId(cityId);
                requestCustomerListBean.setType(type);
                requestCustomerListBean.setMainType(zhutiType);
                requestCustomerListBean.setFollowDays(customerDao.followDays);
                // setOfficeMyList("1") is applied only for viewType "3" or "4"; nothing here
                // clears it afterwards.
                if(viewType.equals("3")||viewType.equals("4")){
                    requestCustomerListBean.setOfficeMyList("1");
                }
                requestCustomerListBean.setCustomerType(customerType1);
                requestCustomerListBean.setIsGroupFlag(customerDao.isGroupFlag);
                requestCustomerListBean.setMobileSort(mobileSort3);
                requestCustomerListBean.setViewType(viewType);
                requestCustomerListBean.setName(khxxStr);
                requestCustomerListBean.setPhone(sjhmStr);
                requestCustomerListBean.setStartTime(startTime);
                requestCustomerListBean.setEndTime(endTime);
                requestCustomerListBean.setSn(sn);
                requestCustomerListBean.setStatus(status);
                // The accord condition filter fuhe goes into the bean only when the main type
                // filter is "0".
                if("0".equals(zhutiType))
                    requestCustomerListBean.setAccordCondition(fuhe);
                requestCustomerListBean.getOfficeCustomer().setId(officeCustomerId);
                // The list request is positional. Its arguments follow getList's parameter order,
                // and pageNo here is always 1.
                customerDao.getList(viewType, pageNo, url,khxxStr,sjhmStr,cityId,ownerIds,officeCustomerId,sn,customerType1,status,
                        mobileSort3,bianqian,startTime,endTime,type,source,zhutiType,fuhe);
            } else {
                String url="/m/oa/shCustomer/list";
                // Non-public lists pass "1" in the label position where the public call passes
                // bianqian.
                customerDao.getList2(viewType, pageNo, url,hasProject,anchorName,khxxStr,sjhmStr,cityId,ownerIds,officeCustomerId,sn,
                        customerType1,status,mobileSort3,"1",startTime,endTime,type,source,zhutiType,fuhe);
            }
        }
        else{
            // Request path: the page is reset and both accumulated lists are cleared before the
            // post, because OnMessageResponse appends every reply to listData.
            request.pageNo=1;
            listData.clear();
            piliangListData.clear();
            // "1" selects the transfer list endpoint and any other value selects the plain list.
            // isTransferCustomer must be non-null.
            if (isTransferCustomer.equals("1")) {
                dao.post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(request));
            } else {
                dao.post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(request));
            }
        }
    }
    /**
     * Stores all filter values, mapping officeId to officeCustomerId, then reloads page 1 through
     * onRefresh(0). isCheck is cleared only after the request has been issued.
     */
    public void setReData(String khxxStr,String sjhmStr, String cityId, String ownerIds, String officeId, String sn, String customerType1, String status, String mobileSort3, String bianqian, String startTime, String endTime, String type, String source, String zhutiType, String fuhe,String followDays){
        this.khxxStr=khxxStr;
        this.sjhmStr=sjhmStr;
        this.cityId=cityId;
        this.ownerIds=ownerIds;
        this.officeCustomerId=officeId;
        this.sn=sn;
        this.customerType1=customerType1;
        this.status=status;
        this.mobileSort3=mobileSort3;
        this.bianqian=bianqian;
        this.startTime=startTime;
        this.endTime=endTime;
        this.type=type;
        this.zhutiType=zhutiType;
        this.fuhe=fuhe;
        this.followDays=followDays;
        this.source=source;
        onRefresh(0);
        isCheck=false;
    }


    /**
     * Loads the next page with the filters already stored. It does not rebuild
     * requestCustomerListBean or clear any list.
     */
    @Override
    public void onLoadMore(int id) {
        if(newCustomerListActivity.ErshouCustomer) {
            // Example: after a refresh pageNo is 1, so the first load-more asks for page 2 and the
            // next for page 3.
            pageNo = pageNo + 1;
            if (customerType.equals(CustomerType.typePublic)) {
                String url="/m/oa/shCustomer/openCustomer";
                customerDao.getList(viewType, pageNo, url,khxxStr,sjhmStr,cityId,ownerIds,officeCustomerId,sn,customerType1,status,
                        mobileSort3,bianqian,startTime,endTime,type,source,zhutiType,fuhe);
            } else {
                String url="/m/oa/shCustomer/list";
                // As in onRefresh, non-public lists pass "1" as the label instead of bianqian.
                customerDao.getList2(viewType, pageNo,url,hasProject,anchorName,khxxStr,sjhmStr,cityId,ownerIds,officeCustomerId,sn,customerType1,status,
                        mobileSort3,"1",startTime,endTime,type,source,zhutiType,fuhe);
            }
        }
        else{
            // Only the page number changes, so the reply for the next page is appended after the
            // rows already in listData.
            request.pageNo=request.pageNo+1;
            if (isTransferCustomer.equals("1")) {
                dao.post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(request));
            } else {
                dao.post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(request));
            }
        }
    }
    /**
     * Set through setHasProject. It is passed to getList2 and becomes isProtect in the Request and
     * in customerTransfer.customer.
     */
    private String hasProject;
    /**
     * When "1", the Request path uses transferList and the transfer detail screen, and adds the
     * deal-status and rent/buy labels to each row; "0" is the default.
     */
    public String isTransferCustomer = "0";
    /**
     * Handles the openCustomerCount reply that OnMessageResponse requests after page 1 of the
     * openCustomer list, and shows its count in the host's total view when that view exists.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if("/m/oa/shCustomer/openCustomerCount".equals(url)){
            SimpleDataBean dataBean = GsonUtil.toBean(data,SimpleDataBean.class);
            if(dataBean != null && dataBean.getData() != null){
                if(newCustomerListActivity.total != null){
                    // The count string is converted with Func.toInt and replaces any totalRow set
                    // from the list's paginated data.
                    totalRow = Func.toInt(dataBean.getData().getOpenShCustomerCount());
                    newCustomerListActivity.total.setText("" + totalRow);
                }
            }
        }
    }

    /**
     * Taken from the data object of each saleCustomer/list reply and passed as an extra to both
     * detail screens. transferList replies leave it unchanged.
     */
    private int saleCustomerIsContainProVisitInfo;
    /**
     * Created lazily in onRefresh for public lists and reused as the query for the open customer
     * count.
     */
    private RequestCustomerListBean requestCustomerListBean;
    private BusinessDao businessDao;

    /**
     * Handles list replies from both DAOs. The saleCustomer block appends pages to listData, and
     * the shCustomer block mirrors customerDao's lists. URLs are matched with endsWith, so a
     * prefix on the URL does not matter.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/saleCustomer/list") || url.endsWith("/m/oa/saleCustomer/transferList")) {
            if (newCustomerListActivity != null) {
            }
            // Both the refresh and load-more indicators are stopped, whichever gesture started the
            // request.
            XListView.stopRefresh();
            XListView.stopLoadMore();
            List<MyCustomerBean> list = new ArrayList<>();
            if (url.endsWith("/m/oa/saleCustomer/list")) {
                // Plain list replies are parsed in one pass with Gson and a TypeToken for
                // List<MyCustomerBean>.
                list = new Gson().fromJson(jo.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<List<MyCustomerBean>>() {
                }.getType());
                saleCustomerIsContainProVisitInfo = jo.optJSONObject("data").optInt("saleCustomerIsContainProVisitInfo");
            } else {
                // Transfer replies are parsed item by item with MyCustomerBean.fromJson. If an
                // item throws, the items before it are kept and the rest of the page is dropped.
                JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
                try {
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MyCustomerBean bean = MyCustomerBean.fromJson(jsonArray.getJSONObject(i));
                            list.add(bean);
                        }
                    }
                } catch (Exception e) {

                }
            }
            // Adds the page to the accumulated rows. Only rows without a group customer are also
            // added to piliangListData, the batch-selectable set.
            listData.addAll(list);
            for (MyCustomerBean data : list) {
                if (data.getGroupCustomer() == null) {
                    piliangListData.add(data);
                }
            }

            if (request.pageNo == 1) {
                ysBeanlist.clear();
            }
            // ysBeanlist is emptied on every reply and then rebuilt from all of listData, not just
            // the new page.
            ysBeanlist.clear();
            List<CustomerLookBean> clist2 = new ArrayList<>();
            // For each CustomerLookBean from Utils.getvoidUserlook, every row with the same id
            // takes its no value. The adapters grey a name when bean.isNo() is true. Each row's id
            // must be non-null because equals is called on it.
            clist2.addAll(Utils.getvoidUserlook(getActivity()));
            for (int i = 0; i < clist2.size(); i++) {
                CustomerLookBean bean = clist2.get(i);
                for (int y = 0; y < listData.size(); y++) {
                    if (listData.get(y).id.equals(bean.id)) {
                        listData.get(y).setNo(bean.no);
                    }
                }
            }
            // ysBeanlist now holds the same bean objects as listData, so checkbox flags set
            // through one list show in the other.
            ysBeanlist.addAll(listData);
            setyishoumailistdata();
            // No rows shows 0. Otherwise totalRow comes from the reply's paginated object.
            if (listData.size() == 0) {
                newCustomerListActivity.total.setText("0");
            } else {
                totalRow = jo.optJSONObject("paginated").optInt("totalRow");
                newCustomerListActivity.total.setText("" + totalRow);
            }
            // The list view's own list gets only the page just received, not all of listData,
            // before addlisthead runs.
            XListView.list.clear();
            XListView.list.addAll(list);
            XListView.addlisthead();
            // Pull-up loading stays on only while there are rows and paginated.isMore is not 0.
            // Example: isMore 0 on page 3 stops further onLoadMore calls.
            if (listData.size() == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                if (jo.optJSONObject("paginated").optInt("isMore") == 0) {
                    XListView.setPullLoadEnable(false);
                } else {
                    XListView.setPullLoadEnable(true);
                }
            }
        }
        // CustomerDao replies: by now the DAO has filled its beanList, beanList2 and paginated
        // fields, and this block copies them into the view.
        if (url.endsWith("/m/oa/shCustomer/list") || url.endsWith("/m/oa/shCustomer/openCustomer")){
            XListView.setRefreshTime();
            XListView.stopRefresh();
            XListView.stopLoadMore();
            if(newCustomerListActivity.total != null){
                // A missing paginated object shows a total of 0.
                totalRow = customerDao.paginated==null?0:customerDao.paginated.totalRow;
                newCustomerListActivity.total.setText("" + totalRow);
            }
            // The open customer count is requested once per refresh, only for page 1 of the
            // openCustomer list. Its reply in onApiSuccess may then overwrite the total.
            if(pageNo == 1 && url.endsWith("/m/oa/shCustomer/openCustomer")){
                businessDao.shCustomerOpenCustomerCount(requestCustomerListBean);
            }
            if (customerDao.paginated == null || customerDao.paginated.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            // Beanlist is refilled from customerDao.beanList on every reply. The DAO, not this
            // class, decides whether pages accumulate.
            Beanlist.clear();
            Beanlist.addAll(customerDao.beanList);
            List<CustomerLookBean> clist2 = new ArrayList<>();
            clist2.addAll(Utils.getvoidUserlook(getActivity()));
            // Same viewed-record matching as the saleCustomer block, applied here to Beanlist by
            // id.
            for (int i = 0; i < clist2.size(); i++) {
                CustomerLookBean bean = clist2.get(i);
                for (int y = 0; y < Beanlist.size(); y++) {
                    if (Beanlist.get(y).id.equals(bean.id)) {
                        Beanlist.get(y).setNo(bean.no);
                    }
                }
            }

            XListView.list.clear();
            if ((customerDao.beanList.size() == 0 && (viewType.equals("1")||viewType.equals("3"))) || (customerDao.beanList2.size() == 0 && (viewType.equals("2")||viewType.equals("4")))) {
                XListView.list.addAll(customerDao.beanList);
                XListView.addlisthead();
            } else {
                XListView.list.addAll(customerDao.beanList);
                XListView.addlisthead();
            }
            // Builds the adapter on the first reply and refreshes it on later replies.
            setmailistdata();
        }

    }

    /**
     * Changes only the side margins of the params created in onAttach.
     */
    public void setLayoutParams(int left,int right){
        layoutParams.leftMargin=left;
        layoutParams.rightMargin=right;
    }
    /**
     * Starts batch allocation for the CustomerDao list. Beanlist is refilled from
     * customerDao.piliangBeanList, and that list goes to CustomerAllotListActivity with customer=2
     * under request code 123.
     */
    public  void setCheck(boolean flag){
        isCheck=flag;
        if(true){
            Beanlist.clear();
            Beanlist.addAll(customerDao.piliangBeanList);
        }else {
            Beanlist.clear();
            Beanlist.addAll(customerDao.beanList);
            XListView.setPullLoadEnable(true);
            XListView.setPullRefreshEnable(true);

        }
        // The extras carry isManager, the office customer id and isTransferCustomer so the
        // allocation screen can repeat the list's scope.
        Intent intent = new Intent(newCustomerListActivity, CustomerAllotListActivity.class);
        intent.putExtra("isManager", isManager);
        intent.putExtra("id", officeCustomerId);
        intent.putExtra("isTransferCustomer", isTransferCustomer);
        intent.putExtra("data", customerDao.piliangBeanList);
        intent.putExtra("customer", 2);
        startActivityForResult(intent,123);
    }

    /**
     * Sets or clears ischeck on every Beanlist row. The flags are changed even when the adapter
     * does not exist yet; in that case only a toast (操作过快, "operation too fast") is shown and
     * nothing is redrawn.
     */
    public void setAllCheck(boolean flag){
        for(int i = 0;i<Beanlist.size();i++){
            if(flag){
                Beanlist.get(i).ischeck=true;
            }else{
                Beanlist.get(i).ischeck=false;
            }

        }
        if(listadapter==null){
            ToastUtil.showToast("操作过快");
        }else{
            listadapter.notifyDataSetChanged();
        }
    }

    /**
     * HeaderScrollHelper reads this view to coordinate the host's header scrolling with the list.
     */
    @Override
    public View getScrollableView() {
        return XListView;
    }

    /**
     * Stored for later requests, not applied right away. The next onRefresh, onLoadMore or
     * ysshaixuan sends it.
     */
    public void setHasProject(String hasProject){
        this.hasProject=hasProject;
    }
    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    //==================已收客户======================
    public void setyishoudata(String officeId, String customerType) {
        // Prepares request for a fresh Request-path list. The public type gets listType "3" and no
        // customerTransfer; other types get a new customerTransfer with flag "1". The office and
        // page 1 are set, accumulated rows are cleared, and the host is told through
        // yishoushaixuancommit.
        isCheck = false;
        request.listType="";
        if(CustomerType.typePublic.equals(customerType)) {
            request.listType = "3";
            // With customerTransfer null, ysshaixuan skips its block of transfer filters for the
            // public type.
            request.customerTransfer = null;
        }else{
            request.customerTransfer = request.customerTransfer();
            request.customerTransfer.customerTransferFlag = "1";
        }
        // Loads the follow-day dictionary into genjinList.
        dao.getZiDian("sale_last_follow_days",genjinList);
        request.office =officeId;
        request.pageNo = 1;
        listData.clear();
        piliangListData.clear();

        // Both branches give "10", so the page size does not depend on the list type.
        if(request.listType.equals("3")){
            request.pageSize ="10";
        }else{
            request.pageSize ="10";
        }


        // customerType is stored after the request is prepared. ysshaixuan reads it to choose
        // between the lable field and "1" as the label.
        this.customerType=customerType;
        isCheck = false;
        newCustomerListActivity.yishoushaixuancommit();
    }
    /**
     * Copies filter values into the shared request, clears the accumulated rows and posts page 1.
     * Some values come from the parameters; fenlei, lable, source, zjsource, isGroupFlag,
     * hasProject, anchorName, ownerIds, chengjiao and isTransferCustomer come from this fragment's
     * fields.
     */
    public void ysshaixuan(String name,String mobile,String salUnitname,String distributorName,String vsDate,String veDate,
                            String startTime,String endTime,String mainType,List<String> chooseAccordCondition,String ysofficeCustomerid,String followdays){
        request.pageNo=1;
        // The customer type filter comes from the fenlei field, not from a parameter.
        request.customerType =fenlei;
        request.name =name;
        request.mobile =mobile;
        request.saleUnit.name=salUnitname;
        request.distributor.distributorName=distributorName;
        request.vsDate=vsDate;
        request.veDate=veDate;
        request.startTime =startTime;
        request.endTime =endTime;
        // Public lists send the chosen label. All other types send "1".
        if(CustomerType.typePublic.equals(customerType)){
            request.label=lable;
        }else{
            request.label="1";
        }
        request.source =source;
        request.isGroupFlag =isGroupFlag;
        request.isProtect =hasProject;
        // An empty anchor name is sent as null rather than "".
        if(!TextUtils.isEmpty(anchorName)){
            request.anchor.name=anchorName;
        }
        else{
            request.anchor.name=null;
        }
        request.mainType=mainType;
        request.chooseAccordCondition =chooseAccordCondition;
        request.followDays=followdays;
        request.officeCustomer.id=ysofficeCustomerid;
        request.agent.id=ownerIds;
        request.isTransferCustomer=isTransferCustomer;
        // Page size is "10" on every branch, whether or not this is a transfer list.
        if(request.isTransferCustomer.equals("0")){
            request.pageSize="10";
        }else{
            if(request.listType.equals("3")){
                request.pageSize ="10";
            }
            else{
                request.pageSize ="10";
            }
        }
        // Skipped for the public type because setyishoudata set customerTransfer to null.
        if(request.customerTransfer!=null){
            request.customerTransfer.customer.isTransferCustomer=isTransferCustomer;
            request.customerTransfer.customer.name=name;
            request.customerTransfer.saleDealStatus =chengjiao;
            request.customerTransfer.customer.phone =mobile;
            // The transfer customer's follow-day code is the reverse of the caller's. Example:
            // followdays "1" sends customer.followDays "3". Any other value keeps the previous
            // one, and followdays must be non-null.
            if(followdays.equals("1")){
                request.customerTransfer.customer.followDays="3";
            }else if(followdays.equals("2")){
                request.customerTransfer.customer.followDays="2";
            }else if(followdays.equals("3")){
                request.customerTransfer.customer.followDays="1";
            }
            request.customerTransfer.customer.customerType=fenlei;
            request.customerTransfer.customer.mainType=mainType;
            request.customerTransfer.customer.source=zjsource;
            request.customerTransfer.customer.isProtect=hasProject;
            request.customerTransfer.customer.anchor.name= StrOperateUtils.handleEmptyData(anchorName,null);
            request.customerTransfer.customer.toUser=ownerIds;
            request.customerTransfer.toUser=ownerIds;
            // The transfer customer label is always "1", whatever lable holds.
            request.customerTransfer.customer.label="1";
        }
        // Clearing before the post matters because replies are appended. Notifying the adapter
        // shows the emptied list until the new page arrives.
        listData.clear();
        piliangListData.clear();
        if (yishoulistadapter != null) {
            yishoulistadapter.notifyDataSetChanged();
        }
        // Uses the same endpoint choice as onRefresh and onLoadMore.
        if (isTransferCustomer.equals("1")) {
            dao.post("/m/oa/saleCustomer/transferList", GsonUtil.toGsonString(request));
        } else {
            dao.post("/m/oa/saleCustomer/list", GsonUtil.toGsonString(request));
        }
        isCheck = false;

    }
    /**
     * Fills ysBeanlist with the batch-selectable rows when flag is true, or with all rows
     * otherwise, then opens CustomerAllotListActivity with customer=1 under request code 321.
     * yishoulistadapter must exist, so a saleCustomer reply has to have arrived first.
     */
    public void yishoupiliang(boolean flag){
        isCheck=flag;
        ysBeanlist.clear();
        yishoulistadapter.notifyDataSetChanged();

        if(isCheck){
            ysBeanlist.addAll(piliangListData);
        }else {

            ysBeanlist.addAll(listData);
            // Leaving batch mode turns both pull gestures back on.
            XListView.setPullLoadEnable(true);
            XListView.setPullRefreshEnable(true);
        }
        Intent intent=new Intent(newCustomerListActivity, CustomerAllotListActivity.class);
        intent.putExtra("isManager", isManager);
        intent.putExtra("id", officeCustomerId);
        intent.putExtra("data",ysBeanlist);
        intent.putExtra("isTransferCustomer",isTransferCustomer);
        intent.putExtra("customer",1);
        startActivityForResult(intent,321);

    }
    /**
     * Sets or clears ischeck on every row of ysBeanlist and redraws. It needs yishoulistadapter to
     * exist already.
     */
    public void  yscheckAll( boolean flag){
        for(int i = 0 ; i< ysBeanlist.size();i++){
            if(flag){
                ysBeanlist.get(i).ischeck=true;
            }else{
                ysBeanlist.get(i).ischeck=false;
            }

        }
        yishoulistadapter.notifyDataSetChanged();
    }

    /**
     * Binds the Request-path rows. The first call builds an adapter over listData and attaches it.
     * Later calls give it ysBeanlist, which holds the same rows, and attach it again when the host
     * has set isChange.
     */
    private void setyishoumailistdata(){
        if (yishoulistadapter == null) {
            yishoulistadapter = new CommonAdapter<MyCustomerBean>(newCustomerListActivity, listData, R.layout.new_customer_list_item) {
                public void convert(final ViewHolder holder, final MyCustomerBean bean, int position) {
                    // The selection image is always hidden. The rent/buy tag is hidden first and
                    // shown again only for transfer lists.
                    holder.setVisibility(R.id.img_xuanze, View.GONE);
                    holder.setVisibility(R.id.zugouleixing, View.GONE);
                    // Type "1" shows 求购 (wants to buy), "2" shows 求租 (wants to rent) and "3" shows
                    // 租购 (rent or buy). A null or other type hides the tag.
                    if(isTransferCustomer.equals("1")){
                        holder.setVisibility(R.id.zugouleixing, View.VISIBLE);
                        if(bean.getType()!=null){
                            if("1".equals(bean.getType())){
                                holder.setText(R.id.zugouleixing,"求购");
                            }
                            else if("2".equals(bean.getType())){
                                holder.setText(R.id.zugouleixing,"求租");
                            }
                            else if("3".equals(bean.getType())){
                                holder.setText(R.id.zugouleixing,"租购");
                            }
                            else {
                                holder.setVisibility(R.id.zugouleixing,View.GONE);
                            }
                        }else{
                            holder.setVisibility(R.id.zugouleixing,View.GONE);
                        }
                    }
                    // The fpx image marks a checked row and fpw an unchecked one, drawn from
                    // bean.ischeck on each bind.
                    final ImageView checkBox = (ImageView) holder.getConvertView().findViewById(R.id.fenpei_check);
                    if (bean.ischeck) {
                        checkBox.setBackgroundResource(R.mipmap.fpx);
                    } else {
                        checkBox.setBackgroundResource(R.mipmap.fpw);
                    }
                    // The toggle writes to ysBeanlist at the holder's position, so ysBeanlist must
                    // be in the same order as the adapter's data.
                    holder.setOnClickListener(R.id.fenpei_check, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.ischeck) {
                                ysBeanlist.get(holder.getPosition()).ischeck = false;
                                checkBox.setBackgroundResource(R.mipmap.fpw);
                            } else {
                                ysBeanlist.get(holder.getPosition()).ischeck = true;
                                checkBox.setBackgroundResource(R.mipmap.fpx);
                            }
                            yishoulistadapter.notifyDataSetChanged();
                        }
                    });
                    //符合购房
                    if (bean.getMainTypeLabel().contains("不")) {
                        // Reached when getMainTypeLabel() contains 不 ("not"); that label must be
                        // non-null. The chip then reads 不符合购房 in grey, and any other label reads
                        // 符合购房 in orange.
                        holder.setText(R.id.fuhe, "不符合购房");
                        holder.setTextColor(R.id.fuhe, 0xff899097);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.drawable_shape_f0f3f5_2);
                    }
                    else {
                        holder.setText(R.id.fuhe, "符合购房");
                        holder.setTextColor(R.id.fuhe, 0xfffe5b29);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.drawable_shape_num_20fe5b29);
                    }
                    // Names longer than five characters show their first four plus "...". Example:
                    // a six-character name shows four characters and "...", while a five-character
                    // name is shown whole. name must be non-null.
                    if (bean.name.length() > 5) {
                        holder.setText(R.id.nameTv, bean.name.substring(0, 4) + "...");
                    } else {
                        holder.setText(R.id.nameTv, bean.name);
                    }

                    holder.setVisibility(R.id.nameTv1, View.VISIBLE);
                    if (bean.isNo()) {
                        holder.setTextColor(R.id.nameTv, 0xff899097);
                    } else {
                        holder.setTextColor(R.id.nameTv, 0xff253747);
                    }

                    // sex "1" shows (先生) and anything else, null included, shows (女士).
                    holder.setText(R.id.sex, "1".equals(bean.sex) ? "(先生)" : "(女士)");
                    // A "--" category label hides the chip. Otherwise the label gets 类 appended,
                    // so "A" shows "A类".
                    if("--".equals(bean.getCustomerTypeLabel())){
                        holder.setVisibility(R.id.fenlei, View.GONE);
                    }else{
                        holder.setText(R.id.fenlei,bean.getCustomerTypeLabel()+"类");//分类
                        holder.setVisibility(R.id.fenlei, View.VISIBLE);
                    }
                    holder.setText(R.id.tvCustomerTypeName, "客户来源：");//客户来源
                    if (!TextUtils.isEmpty(bean.sourceLabel)) {
                        holder.setText(R.id.biaoqian, bean.sourceLabel);
                    } else {
                        holder.setText(R.id.biaoqian, "--");

                    }
                   // Shows who the customer was transferred from, and hides the marker view when
                   // that name is empty.
                   if(TextUtils.isEmpty(bean.getFromUserNameOfTransfer())){
                       holder.setText(R.id.suoshuyuangong, "--");
                       holder.setVisibility(R.id.gone, View.GONE);
                   }else {
                       holder.setText(R.id.suoshuyuangong, bean.getFromUserNameOfTransfer());
                       holder.setVisibility(R.id.gone, View.VISIBLE);
                   }

                    // A transfer status is shown in brackets in amber. Without one the field is
                    // empty and grey.
                    if (!TextUtils.isEmpty(bean.getTransferStatus())) {
                        holder.setText(R.id.biaoqian1, "(" + bean.getTransferStatus()+")");
                        holder.setTextColor(R.id.biaoqian1, 0xFFC78F20);
                    }
                    else{
                        holder.setText(R.id.biaoqian1, "");//转客状态
                        holder.setTextColor(R.id.biaoqian1, 0xFFC4C9CC);
                    }

                    // Transfer lists show the deal status: "0" shows 未成交 (no deal), "1" shows 已成交
                    // (deal closed), and other values show nothing. Other lists show the label,
                    // dark for 潜在 and amber otherwise.
                    if(isTransferCustomer.equals("1")) {
                        if ("0".equals(bean.saleDealStatus)) {
                            holder.setTextColor(R.id.tv_sn,0xff253747);
                            holder.setText(R.id.tv_sn, "未成交");
                        } else if ("1".equals(bean.saleDealStatus)) {
                            if (!TextUtils.isEmpty(bean.saleDealStatus)) {
                                holder.setTextColor(R.id.tv_sn,0xffC78F20);
                                holder.setText(R.id.tv_sn, "已成交");
                            }
                        }
                        else{
                            holder.setText(R.id.tv_sn,"");
                        }

                    }
                    else {
                        if ("潜在".equals(bean.getLabel())) {
                            holder.setTextColor(R.id.tv_sn, 0xff253747);
                        } else {
                            holder.setTextColor(R.id.tv_sn, 0xffC78F20);
                        }
                        holder.setText(R.id.tv_sn, bean.getLabel());//潜在客户
                    }
                    // Every branch applies shape_10465f7d_c1, so the category letter never changes
                    // the chip background.
                    if("A".equals(bean.getCustomerTypeLabel())){
                        holder.setBackgroundResource(R.id.fenlei,R.drawable.shape_10465f7d_c1);
                    }else if("B".equals(bean.getCustomerTypeLabel())){

                        holder.setBackgroundResource(R.id.fenlei,R.drawable.shape_10465f7d_c1);
                    }
                    else if("C".equals(bean.getCustomerTypeLabel())){

                        holder.setBackgroundResource(R.id.fenlei,R.drawable.shape_10465f7d_c1);

                    }else{
                        holder.setBackgroundResource(R.id.fenlei,R.drawable.shape_10465f7d_c1);
                    }

                    // Shows the agent's name. Only department lists add a red status suffix: "1"
                    // or empty shows nothing, "2" shows (离), "3" shows (停), and any other value
                    // shows (自离). getAgent() must be non-null.
                    if(!TextUtils.isEmpty(bean.getAgent().getName())) {
//根据客户状态逻辑
                        holder.setText(R.id.khzt, bean.getAgent().getName());
                        if(customerType.equals(CustomerType.typeDept)){
                            if(!TextUtils.isEmpty(bean.getAgent().getStatus())) {
                                if (!bean.getAgent().getStatus().equals("1")) {
                                    if(bean.getAgent().getStatus().equals("2")){
                                        holder.setText(R.id.owetstatus, "(离)");
                                        holder.setTextColor(R.id.owetstatus,0xffff0000);
                                    }else if(bean.getAgent().getStatus().equals("3")){
                                        holder.setText(R.id.owetstatus, "(停)");
                                        holder.setTextColor(R.id.owetstatus,0xffff0000);
                                    }
                                    else{
                                        holder.setText(R.id.owetstatus, "(自离)");
                                        holder.setTextColor(R.id.owetstatus,0xffff0000);
                                    }
                                    holder.setTextColor(R.id.owetstatus,0xffff0000);

                                }
                                else{
                                    holder.setText(R.id.owetstatus, "");
                                }
                            }
                            else{
                                holder.setText(R.id.owetstatus, "");
                            }
                        }else {
                            holder.setText(R.id.owetstatus, "");
                        }

                    }
                    else{
                        holder.setText(R.id.khzt, "--");
                    }

                    // The caption reads 接收人 (receiver) for transfer lists and 归属人 (owner)
                    // otherwise.
                    if(isTransferCustomer.equals("1")){
                        holder.setText(R.id.guishurentxt, "接收人：");//归属员工
                    }
                    else{
                        holder.setText(R.id.guishurentxt, "归属人：");//归属员工
                    }
                    if (TextUtils.isEmpty(bean.createDate)) {
                        holder.setText(R.id.lurushijian, "--");
                    } else {
                        holder.setText(R.id.lurushijian, "录入时间：" + bean.createDate);


                    }
                    // The newest deal date must be a numeric string, because Long.valueOf parses
                    // it before TimeUtils.timeFormat renders it as yyyy-MM-dd.
                    if (TextUtils.isEmpty(bean.getNewestDealDate())) {
                        holder.setText(R.id.weihutime, "最新成交日期：--");
                    } else {
                        holder.setText(R.id.weihutime, "最新成交日期："+ TimeUtils.timeFormat(Long.valueOf(bean.getNewestDealDate()), "yyyy-MM-dd"));
                    }
                    // The count badge is shown only for a positive size.
                    if (bean.getSize() > 0) {
                        holder.setText(R.id.num, "" + bean.getSize());
                        holder.setVisibility(R.id.size, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.size, View.GONE);
                    }

                    // Tapping the scroll area opens the detail screen with scroll=true through
                    // startActivity, so this path does not set postion.
                    holder.setOnClickListener(R.id.scroll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;
                            // Transfer lists open NewZJCustomerDetailActivity with the
                            // customerTransferId. Other lists open NweOhCustomerDetailActivity.
                            if (!isTransferCustomer.equals("1")) {
                                intent = new Intent(newCustomerListActivity, NweOhCustomerDetailActivity.class);
                            } else {
                                intent = new Intent(newCustomerListActivity, NewZJCustomerDetailActivity.class);
                                intent.putExtra("customerTransferId", bean.customerTransferId);
                            }
                            intent.putExtra("id", bean.id);
                            intent.putExtra("type", CustomerTag.TYPE_MY);
                            intent.putExtra("customertype", customerType);
                            intent.putExtra("", bean.phone);
                            intent.putExtra("saleCustomerIsContainProVisitInfo", saleCustomerIsContainProVisitInfo);
                            intent.putExtra("myCustomerBean", bean);
                            // Sets a static value before launch, so the change is visible to all
                            // code that reads UserPermiSsionConstant.type.
                            UserPermiSsionConstant.type = 3;
                            intent.putExtra("tag", "kehu");
                            intent.putExtra("scroll", true);
                            startActivity(intent);
                        }
                    });

                    if (!TextUtils.isEmpty(bean.city)) {
                        holder.setText(R.id.khly, bean.city);
                    }
                    else{
                        holder.setText(R.id.khly,"--");
                    }
                    if(bean.status != null && bean.status.equals("2")){
                        if(bean.status.equals("2")){
                        }
                    }


                    // Tapping a row records its id through Utils.savaData, greys the name at once
                    // and stores the position in postion for remove(). It then opens the detail
                    // screen for result with request code 222.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.savaData(bean.id, getActivity());
                            holder.setTextColor(R.id.nameTv, 0xff899097);
                            Intent intent;
                            if(isTransferCustomer.equals("1")){
                                intent = new Intent(newCustomerListActivity, NewZJCustomerDetailActivity.class);
                                intent.putExtra("customerTransferId", bean.customerTransferId);
                            }
                            else{
                                intent = new Intent(newCustomerListActivity, NweOhCustomerDetailActivity.class);
                            }
                            postion = holder.getPosition();
                            intent.putExtra("id", bean.id);
                            intent.putExtra("type", CustomerTag.TYPE_MY);
                            intent.putExtra("customertype", customerType);
                            intent.putExtra("", bean.phone);
                            intent.putExtra("saleCustomerIsContainProVisitInfo",saleCustomerIsContainProVisitInfo);
                            intent.putExtra("myCustomerBean",bean);
                            UserPermiSsionConstant.type = 3;
                            intent.putExtra("tag", "kehu");
                            DealCustomerLisetFragment.this.startActivityForResult(intent, 222);

                        }
                    });
                }
            };
            XListView.setAdapter(yishoulistadapter);
            yishoulistadapter.notifyDataSetChanged();
        } else {
            // The host raises isChange when the list's adapter must be attached again. This clears
            // it after doing so.
            if (newCustomerListActivity.isChange) {
                XListView.setAdapter(yishoulistadapter);
                newCustomerListActivity.isChange = false;
            }
            yishoulistadapter.setmDatas(ysBeanlist);
            yishoulistadapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the CustomerDao rows. The first call builds an adapter over Beanlist. Later calls give
     * it customerDao.beanList or beanList2 directly, depending on viewType.
     */
    private void setmailistdata() {
        if (listadapter == null) {
            listadapter = new CommonAdapter<MyCustomerBean>(newCustomerListActivity, Beanlist, R.layout.new_customer_list_item) {
                public void convert(final ViewHolder holder, final MyCustomerBean bean, int position) {
                    holder.setVisibility(R.id.img_xuanze, View.GONE);
                    holder.setVisibility(R.id.zugouleixing, View.VISIBLE);
                    if (bean.name.length() > 5) {
                        holder.setText(R.id.nameTv, bean.name.substring(0, 4) + "...");
                    } else {
                        holder.setText(R.id.nameTv, bean.name);
                    }
                    if (bean.isNo()) {
                        holder.setTextColor(R.id.nameTv, 0xff899097);
                    } else {
                        holder.setTextColor(R.id.nameTv, 0xff253747);
                    }
                    holder.setVisibility(R.id.nameTv1, View.VISIBLE);
                    //符合购房
                    if (bean.accordConditionLabels.endsWith("-") || TextUtils.isEmpty(bean.accordConditionLabels)) {
                        // Used when accordConditionLabels ends with "-" or is empty. endsWith runs
                        // before the emptiness test, so the field must be non-null.
                        holder.setText(R.id.fuhe, "不符合购房");
                        holder.setTextColor(R.id.fuhe, 0xff899097);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.drawable_shape_f0f3f5_2);
                    } else {
                        holder.setText(R.id.fuhe, "符合购房");
                        holder.setTextColor(R.id.fuhe, 0xfffe5b29);
                        holder.setBackgroundResource(R.id.fuhe, R.drawable.drawable_shape_num_20fe5b29);
                    }

                    holder.setText(R.id.sex, "1".equals(bean.sex) ? "(先生)" : "(女士)");
                    // Customer type codes "1" to "4" show A类 to D类. Example: "2" shows B类. A null
                    // or other code hides the chip.
                    if (bean.getCustomerType() != null) {
                        if (bean.getCustomerType().equals("1")) {
                            holder.setText(R.id.fenlei, "A类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);
                        } else if (bean.getCustomerType().equals("2")) {
                            holder.setText(R.id.fenlei, "B类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);
                        } else if (bean.getCustomerType().equals("3")) {
                            holder.setText(R.id.fenlei, "C类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);
                        } else if (bean.getCustomerType().equals("4")) {
                            holder.setText(R.id.fenlei, "D类");
                            holder.setVisibility(R.id.fenlei, View.VISIBLE);
                        }else {
                            holder.setVisibility(R.id.fenlei, View.GONE);
                        }
                    } else {
                        holder.setVisibility(R.id.fenlei, View.GONE);
                    }

                    // Same rent/buy mapping as the transfer rows, applied here to every row.
                    if (bean.getType() != null) {
                        holder.setVisibility(R.id.zugouleixing, View.VISIBLE);
                        if ("1".equals(bean.getType())) {
                            holder.setText(R.id.zugouleixing, "求购");
                        } else if ("2".equals(bean.getType())) {
                            holder.setText(R.id.zugouleixing, "求租");
                        } else if ("3".equals(bean.getType())) {
                            holder.setText(R.id.zugouleixing, "租购");
                        } else {
                            holder.setVisibility(R.id.zugouleixing, View.GONE);
                        }
                    } else {
                        holder.setVisibility(R.id.zugouleixing, View.GONE);
                    }


                    holder.setText(R.id.tvCustomerTypeName, "客户来源：");//客户来源
                    if (!TextUtils.isEmpty(bean.sourceLabel)) {
                        holder.setText(R.id.biaoqian, bean.sourceLabel);
                    } else {
                        holder.setText(R.id.biaoqian, "--");

                    }
                    // Potential customers (潜在) are drawn dark and every other label amber.
                    holder.setText(R.id.tv_sn, bean.getLabel());//潜在客户
                    if ("潜在".equals(bean.getLabel())) {
                        holder.setTextColor(R.id.tv_sn, 0xff253747);
                    } else {
                        holder.setTextColor(R.id.tv_sn, 0xffC78F20);
                    }
                    if ("A".equals(bean.getCustomerTypeLabel())) {
                        holder.setBackgroundResource(R.id.fenlei, R.drawable.shape_10465f7d_c1);
                    } else if ("B".equals(bean.getCustomerTypeLabel())) {
                        holder.setBackgroundResource(R.id.fenlei, R.drawable.shape_10465f7d_c1);
                    } else if ("C".equals(bean.getCustomerTypeLabel())) {
                        holder.setBackgroundResource(R.id.fenlei, R.drawable.shape_10465f7d_c1);
                    } else {
                        holder.setBackgroundResource(R.id.fenlei, R.drawable.shape_10465f7d_c1);
                    }
                    // Shows the owner's name with the same department-only status suffix as the
                    // agent in the other adapter. getOwner() must be non-null.
                    if (!TextUtils.isEmpty(bean.getOwner().getName())) {
//根据客户状态逻辑

                        holder.setText(R.id.khzt, bean.getOwner().getName());
                        if(customerType.equals(CustomerType.typeDept)){
                            if(!TextUtils.isEmpty(bean.getOwner().getStatus())) {
                                if (!bean.getOwner().getStatus().equals("1")) {
                                    if(bean.getOwner().getStatus().equals("2")){
                                        holder.setText(R.id.owetstatus, "(离)");
                                        holder.setTextColor(R.id.owetstatus,0xffff0000);
                                    }else if(bean.getOwner().getStatus().equals("3")){
                                        holder.setText(R.id.owetstatus, "(停)");
                                        holder.setTextColor(R.id.owetstatus,0xffff0000);
                                    }
                                    else{
                                        holder.setText(R.id.owetstatus, "(自离)");
                                        holder.setTextColor(R.id.owetstatus,0xffff0000);
                                    }
                                    holder.setTextColor(R.id.owetstatus,0xffff0000);

                                }
                                else{
                                    holder.setText(R.id.owetstatus, "");
                                }
                            }
                            else{
                                holder.setText(R.id.owetstatus, "");
                            }
                        }else {
                            holder.setText(R.id.owetstatus, "");
                        }

                    } else {
                        holder.setText(R.id.khzt, "--");
                    }

                    if (TextUtils.isEmpty(bean.createDate)) {
                        holder.setText(R.id.lurushijian, "--");
                    } else {
                        holder.setText(R.id.lurushijian, "录入时间：" + bean.createDate);


                    }
                    if (TextUtils.isEmpty(bean.getNewestDealDate())) {
                        holder.setText(R.id.weihutime, "最新成交日期：--");
                    } else {
                        holder.setText(R.id.weihutime, "最新成交日期："+ TimeUtils.timeFormat(Long.valueOf(bean.getNewestDealDate()), "yyyy-MM-dd"));
                    }


                    if (bean.getSize() > 0) {
                        holder.setText(R.id.num, "" + bean.getSize());
                        holder.setVisibility(R.id.size, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.size, View.GONE);
                    }
                    final ImageView checkBox = (ImageView) holder.getConvertView().findViewById(R.id.fenpei_check);
                    if (bean.ischeck) {
                        checkBox.setBackgroundResource(R.mipmap.fpx);
                    } else {
                        checkBox.setBackgroundResource(R.mipmap.fpw);
                    }
                    holder.setOnClickListener(R.id.fenpei_check, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.ischeck) {
                                Beanlist.get(holder.getPosition()).ischeck = false;
                                checkBox.setBackgroundResource(R.mipmap.fpw);
                            } else {
                                Beanlist.get(holder.getPosition()).ischeck = true;
                                checkBox.setBackgroundResource(R.mipmap.fpx);
                            }
                            listadapter.notifyDataSetChanged();
                        }
                    });
                    if (!TextUtils.isEmpty(bean.city)) {
                        holder.setText(R.id.khly, bean.city);
                    }
                    else{
                        holder.setText(R.id.khly,"--");
                    }
                    // No referral status keeps the employee row visible. 已转介 (referred) shows the
                    // accepting user's name in amber; any other status is grey and hides the
                    // marker view.
                    if(TextUtils.isEmpty(bean.referralStatusLabel)){
                        holder.setVisibility(R.id.guishuyuangong,View.VISIBLE);
                    }else{
                        holder.setText(R.id.biaoqian1,"("+bean.referralStatusLabel+")");
                        if("已转介".equals(bean.referralStatusLabel)){
                            holder.setVisibility(R.id.gone,View.VISIBLE);
                            holder.setVisibility(R.id.guishuyuangong,View.VISIBLE);

                            if(TextUtils.isEmpty(bean.getAcceptUser().getName())){
                                holder.setText(R.id.suoshuyuangong, "--");
                                holder.setVisibility(R.id.gone, View.GONE);
                            }else {
                                holder.setText(R.id.suoshuyuangong, bean.getAcceptUser().getName());
                                holder.setVisibility(R.id.gone, View.VISIBLE);
                            }

                            holder.setTextColor(R.id.biaoqian1,0xFFC78F20);
                        }else{
                            holder.setTextColor(R.id.biaoqian1,0xFFC4C9CC);
                            holder.setVisibility(R.id.gone,View.GONE);
                        }
                    }


                    // Stores the tapped position and greys the viewed name. It opens a detail
                    // screen only when the host's ErshouCustomer flag is set, tagged TYPE_PUBLIC
                    // for public, TYPE_MY for my, and TYPE_DEPT for any other type, with the last
                    // argument false.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postion = holder.getPosition();
                            Utils.savaData(bean.id, getActivity());
                            holder.setTextColor(R.id.nameTv, 0xff899097);
                            if (newCustomerListActivity.ErshouCustomer) {
                                if (customerType.equals(CustomerType.typePublic)) {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity, bean.id, CustomerTag.TYPE_PUBLIC,bean.name,false);
                                } else if (customerType.equals(CustomerType.typeMy)){
                                    UIHelper.startShCustomerDetail(newCustomerListActivity, bean.id, CustomerTag.TYPE_MY,bean.name,false);
                                }else{
                                    UIHelper.startShCustomerDetail(newCustomerListActivity, bean.id, CustomerTag.TYPE_DEPT,bean.name,false);
                                }

                            }
                        }
                    });

                    // Same routing as a row tap, but it passes true as the last argument and does
                    // not set postion.
                    holder.setOnClickListener(R.id.scroll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (newCustomerListActivity.ErshouCustomer) {
                                if (customerType.equals(CustomerType.typePublic)) {
                                    UIHelper.startShCustomerDetail(newCustomerListActivity, bean.id, CustomerTag.TYPE_PUBLIC,bean.name,true);
                                } else if(customerType.equals(CustomerType.typeMy)){
                                    UIHelper.startShCustomerDetail(newCustomerListActivity, bean.id, CustomerTag.TYPE_MY,bean.name,true);
                                }else{
                                    UIHelper.startShCustomerDetail(newCustomerListActivity, bean.id, CustomerTag.TYPE_DEPT,bean.name,true);
                                }

                            }
                        }
                    });
                    holder.setText(R.id.txt,"接收人：");
                }
            };
            XListView.setAdapter(listadapter);
        } else {
            // viewType "1" or "3" binds customerDao.beanList. Any other value binds beanList2.
            if(viewType.equals("1")||viewType.equals("3")){
                listadapter.setmDatas(customerDao.beanList);
            }else{
                listadapter.setmDatas(customerDao.beanList2);
            }
            if (newCustomerListActivity.isChange) {
                XListView.setAdapter(listadapter);
                newCustomerListActivity.isChange = false;
            }
            listadapter.notifyDataSetChanged();
        }

    }

    /**
     * Only forwards to super, so results from request codes 123, 321 and 222 are not handled in
     * this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops the row at postion from whichever list is active, lowers the shown total by one and
     * resets postion to -1. The total is lowered even when postion is -1 or out of range and no
     * row is removed.
     */
    public void remove(){
        if(newCustomerListActivity.ErshouCustomer){
            // Example: postion 2 with five rows removes the third row and leaves four.
            if(Beanlist.size()> postion&&postion!=-1) {
                Beanlist.remove(postion);
                listadapter.setmDatas(Beanlist);
                listadapter.notifyDataSetChanged();
            }
        }
        else{
            if(listData.size()>postion&&postion!=-1) {
                // listData.remove(int) returns the removed bean, and ysBeanlist.remove(Object)
                // then removes that same bean from the mirror list.
                ysBeanlist.remove(listData.remove(postion));
                // The adapter is pointed back at listData, which has just lost the row.
                yishoulistadapter.setmDatas(listData);
                yishoulistadapter.notifyDataSetChanged();
            }
        }
        totalRow=totalRow-1;
        newCustomerListActivity.total.setText("" + totalRow);
        postion=-1;
    }


}
