/*
 * Lists commission follow-up records with pull-to-refresh and paging, filtered from a right-side
 * drawer. onLayoutBefore reads the intent bundle (or an empty default) for the title and follow
 * type. onLayoutAfter builds the list, drawer listener and request only when the type is
 * pursueCommission; otherwise it shows a toast and leaves adapter and requestBean null. The
 * request starts from the bundle's unit and house, which locks those two filter fields. commit
 * copies the drawer fields into that same request and reloads page 1, and onApiSuccess replaces
 * the rows on page 1 or appends them on later pages. A project chosen in the selection screen
 * comes back through the event bus into onEventMainThread.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.CommissionFollowHistoryBundleData;
import com.cyleto.erp.bean.CommissionFollowListBean;
import com.cyleto.erp.bean.RequestFilterFollowListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.inter.FollowType;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.AccordCommissionFollowWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zackratos.ultimatebar.UltimateBar;

public class CommissionFollowHistoryActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llFollowUserName)
    LinearLayout llFollowUserName;
    @BindView(R.id.etFollowUserName)
    EditText etFollowUserName;
    @BindView(R.id.llDeptName)
    LinearLayout llDeptName;
    @BindView(R.id.etDeptName)
    EditText etDeptName;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;

    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    private RequestFilterFollowListBean requestBean;
    /**
     * Last response whose total row count was non-zero; onLoadMore reads its paging and hasMore
     * from here.
     */
    private BaseListBean bean;
    private CommissionFollowHistoryBundleData bundleData;
    private String title;
    /**
     * Decides in onLayoutAfter whether the list and request are set up at all.
     */
    private int followType;


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // A missing extra falls back to a default-built bundle, so the getters below always have
        // an object to read.
        bundleData = (CommissionFollowHistoryBundleData) getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
            bundleData = new CommissionFollowHistoryBundleData.Builder().create();
        }
        title = bundleData.getTitle();
        followType = bundleData.getFollowType();

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_commission_follow_history;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        // An empty title from the bundle falls back to the default heading text.
        titleView.setTitle(TextUtils.isEmpty(title) ? "跟进记录" : title, Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setRightTxt(Color.WHITE, "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        }).setBgRes(R.mipmap.tab_lan);
        if (FollowType.pursueCommission == followType) {
            adapter = new SimpleBaseRecyclerAdapter(_activity, null, AccordCommissionFollowWrapper.class);
            // While the drawer is open the status bar takes the primary color, and on close it
            // goes back to blue; both run only when the SDK level is above 21.
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    if (Build.VERSION.SDK_INT > 21) {
                        UltimateBar ultimateBar = new UltimateBar(_activity);
                        ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.colorPrimary));
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    if (Build.VERSION.SDK_INT > 21) {
                        UltimateBar ultimateBar = new UltimateBar(_activity);
                        ultimateBar.setColorStatusBar(ContextCompat.getColor(_activity, R.color.blue));
                    }
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            //下拉刷新
            recyclerView.setPullRefreshEnabled(true);
            //加载更多
            recyclerView.setLoadingMoreEnable(false);
            // The listener reads requestBean when a callback fires; it is assigned further down in
            // this method before any request is sent.
            recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                //刷新数据
                @Override
                public void onRefresh() {
                    // Refresh always goes back to page 1, so onApiSuccess replaces the rows
                    // instead of appending.
                    requestBean.setPageNo("1");
                    dao.commissionFllowFindAllList(requestBean);
                }

                //加载更多
                @Override
                public void onLoadMore() {
                    if (bean != null && bean.hasMore()) {
                        // Next page is the last response's page number plus one; for example page
                        // 2 requests "3".
                        requestBean.setPageNo(String.valueOf(bean.getPaginated().getPageNumber() + 1));
                        dao.commissionFllowFindAllList(requestBean);
                    }
                }
            });


            if (FollowType.pursueCommission == followType) {
                requestBean = RequestFilterFollowListBean.create();
                requestBean.getSaleUnit().setId(bundleData.getSaleUnitId());
                requestBean.getSaleUnit().setName(bundleData.getSaleUnitName());
                requestBean.setHouseNo(bundleData.getHouseNo());
                requestBean.setFlag(bundleData.getFlag());
                // An empty commission flag in the bundle is sent as "0".
                requestBean.setCanCommission(TextUtils.isEmpty(bundleData.getCommission()) ? "0" : bundleData.getCommission());
                dao.commissionFllowFindAllList(requestBean);
                // The project and house fields are locked to the bundle values, so rest() skips
                // them and commit resends them unchanged.
                tvProjectName.setEnabled(false);
                etHouseNum.setEnabled(false);
                tvProjectName.setText(bundleData.getSaleUnitName());
                // The tag holds the project id; commit reads it as the sale unit id and the
                // project picker receives it as the checked id.
                tvProjectName.setTag(bundleData.getSaleUnitId());
                etHouseNum.setText(bundleData.getHouseNo());
            }
        } else {
            ToastUtil.showToast("请设置Adapter");
        }
    }

    @OnClick({R.id.tvRest, R.id.tvCommit, R.id.tvProjectName})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvCommit:
                commit();
                // The drawer closes after commit even when commit returned early without sending
                // anything.
                drawer.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tvProjectName:
                // The tag-from value is this class's simple name, which onEventMainThread matches
                // to accept only its own selection events.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()).setCheckId((String) tvProjectName.getTag()));
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/commissionFllow/findAllList".equals(url)) {
            // Ends the pull-refresh or load-more state before the response is handled.
            recyclerView.reset();
            tvNum.setVisibility(View.GONE);
            CommissionFollowListBean resultBean = GsonUtil.toBean(data, CommissionFollowListBean.class);
            // The count line shows only with a non-zero total; for example a total of 23 puts 23
            // into the text. A zero total also leaves bean at the previous response.
            if (resultBean != null && resultBean.getPaginated() != null && resultBean.getPaginated().getTotalRow() != 0) {
                bean = resultBean;
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText("共有".concat(String.valueOf(resultBean.getPaginated().getTotalRow())).concat("条数据"));
            }
            // An empty page 1 clears the list; an empty later page keeps the rows already shown.
            // Both turn load-more off.
            if (resultBean == null || resultBean.getData() == null || resultBean.getData().getList() == null || resultBean.getData().getList().size() == 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            } else {
                recyclerView.setLoadingMoreEnable(resultBean.hasMore());
                // Page 1 replaces the rows and scrolls to the top; later pages are appended below.
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(resultBean.getData().getList());
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addData(resultBean.getData().getList());
                }
            }


        }
    }

    private void rest() {
        // Only fields that are visible, and for house and project also enabled, are cleared;
        // clearing does not reload until commit is pressed.
        if (llHouseNum.getVisibility() == View.VISIBLE && etHouseNum.isEnabled()) {
            etHouseNum.setText("");
        }
        if (llProjectName.getVisibility() == View.VISIBLE && tvProjectName.isEnabled()) {
            tvProjectName.setText("");
        }
        if (llFollowUserName.getVisibility() == View.VISIBLE) {
            etFollowUserName.setText("");
        }
        if (llDeptName.getVisibility() == View.VISIBLE) {
            etDeptName.setText("");
        }
    }

    private void commit() {
        // requestBean stays null when the follow type is not pursueCommission, so submitting the
        // filter does nothing then.
        if (requestBean == null) {
            return;
        }
        // Filtering restarts at page 1 so the result replaces the current rows.
        requestBean.setPageNo("1");
        requestBean.setHouseNo(etHouseNum.getText().toString().trim());
        // The id comes from the tag set at setup or by a project selection event.
        requestBean.getSaleUnit().setId((String) tvProjectName.getTag());
        requestBean.getSaleUnit().setName(tvProjectName.getText().toString().trim());
        requestBean.setOfficeName(etDeptName.getText().toString().trim());
        requestBean.getCreateBy().setName(etFollowUserName.getText().toString().trim());
        dao.commissionFllowFindAllList(requestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Only events tagged with this class name and holding at least one row are accepted; the
        // first selected row supplies both the name and the id.
        if (getClass().getSimpleName().equals(event.getTag()) && event.getSelectData().size() > 0) {
            tvProjectName.setText(event.getSelectData().get(0).getRow1());
            tvProjectName.setTag(event.getSelectData().get(0).getId());
        }
    }
}
