/*
 * Shows a pull-to-refresh list of sale deals, with a header row of filter tabs and a right-hand
 * drawer of search fields that all feed one shared RequestDealBean. onLayoutBefore builds the DAO
 * and the query bean. onLayoutAfter builds the holders and the list. bindData supplies dictionary
 * labels for the status and pay-type tabs and may run before or after the views exist. Tab choices
 * in onFilter, the drawer's commit button and the project picker's EventBus reply each write into
 * requestBean and set the page back to "1". onApiSuccess and onApiFailure then replace, append to
 * or clear the adapter for responses from the sale-deal list URL, stepping pageNo back when a
 * later page fails.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhDealListBean;
import com.cyleto.erp.bean.RequestDealBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.wrapper.OhMyDealWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument is the dictionary map handed to bindData, keyed by dictionary type;
 * implementing ConditionFilterListener lets the header tabs report choices through onFilter.
 */
public class OhMyDealFragment extends BaseFragment<ArrayMap<String, ArrayList<Label>>>
        implements ConditionFilterHolder.ConditionFilterListener {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.etDistributorName)
    TextView etDistributorName;
    @BindView(R.id.llDistributorName)
    LinearLayout llDistributorName;
    @BindView(R.id.tvDealStartTime)
    TextView tvDealStartTime;
    @BindView(R.id.tvDealEndTime)
    TextView tvDealEndTime;
    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.tvCreateStartTime)
    TextView tvCreateStartTime;
    @BindView(R.id.tvCreateEndTime)
    TextView tvCreateEndTime;
    @BindView(R.id.llCreateDate)
    LinearLayout llCreateDate;
    @BindView(R.id.tvSubmitStartTime)
    TextView tvSubmitStartTime;
    @BindView(R.id.tvSubmitEndTime)
    TextView tvSubmitEndTime;
    @BindView(R.id.llSubmitDate)
    LinearLayout llSubmitDate;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    private ListNumHolder numHolder;
    /**
     * Last list response, stored even when it is null or empty; onLoadMore reads hasMore from it
     * and returns early while it is null.
     */
    private BaseListBean listBean;
    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    private RequestDealBean requestBean;
    /**
     * Dictionary labels kept from bindData so that onLayoutAfter can apply them when they arrive
     * before filterHolder exists.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    /**
     * Set only through bindViewPager; onFilter uses it to switch pages.
     */
    private XViewPager viewPager;
    private ConditionFilterHolder filterHolder;
    /**
     * Fixed options for the first tab. putFilterData preselects index 0, and onFilter compares by
     * label text, so no value is set on either option.
     */
    private ArrayList<Label> changeLabel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // SelectProjectEvent for the fragment's whole lifetime.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // This fragment is the callback; its onApiSuccess and onApiFailure filter results by the
        // list URL.
        dao.addApiCallBack(this);
        // Single query bean that every filter path mutates; its pageNo also tells the response
        // handlers whether to replace the list or append to it.
        requestBean = RequestDealBean.createOhBean();
        changeLabel = new ArrayList<>();
        Label one = new Label();
        one.label = "新房成交";
        changeLabel.add(one);
        Label two = new Label();
        two.label = "二手成交";
        changeLabel.add(two);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_my_deal;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum);
        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // Each addTitles call pairs a tab title with the dictionary key its options are stored
        // under. The first tab uses its own title as the key, matching putFilterData. The last tab
        // has an empty key and is handled in onFilter by opening the drawer.
        filterHolder.addTitles("新房成交", "新房成交")
                .addTitles("收佣状态", "om_saleDeal_status")
                .addTitles("支付方式", "om_saleDeal_payType")
                .addTitles("筛选", "")
                .createTitle();

        filterHolder.setFilterListener(this);
        UIUtils.addTextListener(tvDealStartTime, tvDealEndTime, "成交日期");
        UIUtils.addTextListener(tvCreateStartTime, tvCreateEndTime, "创建日期");
        UIUtils.addTextListener(tvSubmitStartTime, tvSubmitEndTime, "提交日期");
        // Starts with no data; rows arrive only through setDataAndRefresh or addData in
        // onApiSuccess, and each row is drawn by OhMyDealWrapper.
        adapter = new SimpleBaseRecyclerAdapter<>((SubBaseActivity) _activity, null, OhMyDealWrapper.class);
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a successful page reports hasMore.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean == null || !listBean.hasMore()) {
                    return;
                }
                // The next page is the current pageNo plus one, so "2" becomes "3"; onApiFailure
                // steps it back if that page fails.
                requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });


        // bindData may already have run while filterHolder was null, so its labels are applied
        // here; if it runs later, bindData applies them itself.
        if (initData != null) {
            putFilterData(initData);
        }
        requestData("1");
    }

    /**
     * Requires filterHolder to exist, and both callers check that. The first tab gets the two
     * fixed options with the first preselected rather than dictionary data.
     */
    private void putFilterData(ArrayMap<String, ArrayList<Label>> initData) {
        filterHolder.putFilterData("om_saleDeal_status", initData.get("om_saleDeal_status"));
        filterHolder.putFilterData("om_saleDeal_payType", initData.get("om_saleDeal_payType"));
        filterHolder.putFilterData("新房成交", changeLabel);
        filterHolder.setSelectLabel("新房成交", changeLabel.get(0));
    }

    /**
     * Only records the page in requestBean; the response handlers rely on pageNo being "1" to
     * replace the list instead of appending.
     */
    private void requestData(String page) {
        requestBean.setPageNo(page);
    }


    @OnClick({R.id.tvRest, R.id.tvCommit,
            R.id.tvProjectName,
            R.id.tvDealStartTime, R.id.tvDealEndTime,
            R.id.tvCreateStartTime, R.id.tvCreateEndTime,
            R.id.tvSubmitStartTime, R.id.tvSubmitEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCommit://提交
                commit();
                break;
            case R.id.tvProjectName://选择项目名称
                // The simple class name is sent as a tag so onEventMainThread can ignore replies
                // meant for other screens, and the project id held in tvProjectName's tag is
                // passed as the preselected item.
                UIHelper.showSelectProject(_activity,
                        new SelectProjectBundleData()
                                .setTagFrom(getClass().getSimpleName())
                                .setCheckId((String) tvProjectName.getTag())
                                .setHasUnitDataScope(null));
                break;
            case R.id.tvRest://重置
                rest();
                break;
            case R.id.tvDealStartTime://选择日期
            case R.id.tvDealEndTime:
            case R.id.tvCreateStartTime:
            case R.id.tvCreateEndTime:
            case R.id.tvSubmitStartTime:
            case R.id.tvSubmitEndTime:
                // The clicked view itself is passed as the picker's target, so one case serves all
                // six date fields.
                Utils.showDatePicker(_activity, (TextView) view);
                break;
        }
    }

    private void commit() {
        // Closes before validation, so the drawer is shut even when a date check below returns
        // early.
        drawer.closeDrawer(Gravity.RIGHT);
        String customName = etCustomerName.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        String houseNum = etHouseNum.getText().toString().trim();
        String distributorName = etDistributorName.getText().toString().trim();
        // The project id is held in the view's tag, set by onEventMainThread and cleared by rest.
        String projectId = (String) tvProjectName.getTag();
        String projectName = tvProjectName.getText().toString().trim();
        String dealStartTime = tvDealStartTime.getText().toString().trim();
        String dealEndTime = tvDealEndTime.getText().toString().trim();
        String createStartTime = tvCreateStartTime.getText().toString().trim();
        String createEndTime = tvCreateEndTime.getText().toString().trim();
        String submitStartTime = tvSubmitStartTime.getText().toString().trim();
        String submitEndTime = tvSubmitEndTime.getText().toString().trim();

        // Each start/end pair is checked by UIUtils.checkTimeAndTip. The first pair that fails
        // stops the commit before requestBean changes, so the filters in effect stay as they were.
        if (!UIUtils.checkTimeAndTip(tvDealStartTime, tvDealEndTime, "成交日期")) {
            return;
        }
        if (!UIUtils.checkTimeAndTip(tvCreateStartTime, tvCreateEndTime, "创建日期")) {
            return;
        }
        if (!UIUtils.checkTimeAndTip(tvSubmitStartTime, tvSubmitEndTime, "提交日期")) {
            return;
        }

        // The visible name decides: with no name, the id is cleared as well, even if a tag is
        // still present.
        if (!TextUtils.isEmpty(projectName)) {
            requestBean.getUnit().setName(projectName);
            requestBean.getUnit().setId(projectId);
        } else {
            requestBean.getUnit().setName("");
            requestBean.getUnit().setId("");
        }
        requestBean.setSn(num);
        requestBean.setHouseNo(houseNum);
        requestBean.setCustomerName(customName);
        requestBean.setDistributorName(distributorName);
        requestBean.setBeginDate(dealStartTime);
        requestBean.setEndDate(dealEndTime);
        requestBean.setCreateBeginDate(createStartTime);
        requestBean.setCreateEndDate(createEndTime);
        requestBean.setSubmitBeginDate(submitStartTime);
        requestBean.setSubmitEndDate(submitEndTime);

        // Any commit from the drawer restarts the list at page one.
        requestData("1");
    }

    /**
     * Clears the project selection, including the id tag read by commit and the picker, along with
     * the distributor field and all six dates. requestBean keeps its old values until the next
     * commit.
     */
    private void rest() {
        tvProjectName.setText("");
        etDistributorName.setText("");
        tvProjectName.setTag(null);
        tvDealStartTime.setText("");
        tvDealEndTime.setText("");
        tvCreateStartTime.setText("");
        tvCreateEndTime.setText("");
        tvSubmitStartTime.setText("");
        tvSubmitEndTime.setText("");
    }

    /**
     * 请求失败时重置列表，首页列表请求失败则清空数据
     *
     * @param url   请求api
     * @param code  api错误码
     * @param msg   错误信息
     * @param extra 异常
     */
    @Override
    public void onApiFailure(String url, String code, String msg, Exception extra) {
        super.onApiFailure(url, code, msg, extra);
        // recyclerView is null after the views are unbound, so a late callback does nothing beyond
        // the base handling.
        if (recyclerView != null) {
            recyclerView.reset();
            // A first-page failure empties the list and sets the count to 0. A later-page failure
            // undoes the increment from onLoadMore, for example "3" back to "2", so the next
            // load-more asks for the same page again.
            if ("1".equals(requestBean.getPageNo()) && "/m/oa/saleDeal/list".equals(url)) {
                numHolder.setSize(0);
                adapter.clearDataAndRefresh();
            } else if ("/m/oa/saleDeal/list".equals(url)) {
                requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) - 1));
            }
        }


    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Responses from other URLs, or arriving after the views are unbound, only get the base
        // handling.
        if (recyclerView != null && "/m/oa/saleDeal/list".equals(url)) {
            recyclerView.reset();
            OhDealListBean list = GsonUtil.toBean(data, OhDealListBean.class);
            numHolder.setSize(list);
            // Stored before the emptiness check, so a null parse makes onLoadMore a no-op until a
            // page arrives.
            listBean = list;
            // A missing or empty list clears the screen only on page one; on a later page the
            // existing rows stay and load-more is switched off.
            if (list == null || list.getData() == null || list.getData().getList() == null || list.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
                return;
            }
            recyclerView.setLoadingMoreEnable(list.hasMore());

            // Page one replaces the rows and scrolls to the top; later pages are appended.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.setDataAndRefresh(list.getData().getList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addData(list.getData().getList());
            }
        }


    }

    @Override
    public void onFilter(String title, String dictType, Label lable) {
        // Dispatches on the tab title. The filter tab opens the drawer, and the first tab reacts
        // only to its second option by moving viewPager to item 2.
        if ("筛选".equals(title)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else if ("新房成交".equals(title)) {
            if ("二手成交".equals(lable.label)) {
                viewPager.setCurrentItem(2);
            }
        } else {
            // Any other tab rebuilds both status and payType from the current selections, sending
            // an empty string for a tab with nothing selected, then restarts at page one.
            Label selectLabel = filterHolder.getSelectLabel("收佣状态");
            if (selectLabel != null) {
                requestBean.setStatus(selectLabel.value);
            } else {
                requestBean.setStatus("");
            }
            selectLabel = filterHolder.getSelectLabel("支付方式");
            if (selectLabel != null) {
                requestBean.setPayType(selectLabel.value);
            } else {
                requestBean.setPayType("");
            }
            requestData("1");
        }
    }

    @Override
    public void onRequestData(String dictType) {
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        this.initData = data;
        if (filterHolder != null) {
            putFilterData(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Only events tagged with this class's simple name, as set when the picker was opened, are
        // taken. Only the first selected row is used: its row1 becomes the text and its id becomes
        // the tag.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                tvProjectName.setText(event.getSelectData().get(0).getRow1());
                tvProjectName.setTag(event.getSelectData().get(0).getId());
            }
        }
    }

    /**
     * Must be called before the first tab's second option is chosen, since onFilter uses viewPager
     * directly.
     */
    public void bindViewPager(XViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
