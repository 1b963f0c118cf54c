/*
 * Lists recorded API requests from the local database one page at a time. The list is sorted by
 * whichever of tv and tv2 is selected and filtered by the name typed in the right drawer. The sort
 * state lives only in those two views: selection marks the active key, and each view's tag, "↑" or
 * "↓", holds its direction, which requestData reads on every call. Refresh, commit and changing
 * the sort reload page 1, and load more asks for the next page. Load more is enabled only after a
 * full page of 10 rows. The title's right text opens the screen from UIHelper.showHideApiList.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.RequestApiListWrapper;

import java.util.List;

public class RequestApiListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.tv)
    CustomTextView tv;
    @BindView(R.id.tv2)
    CustomTextView tv2;

    /**
     * The last page requested; onLoadMore asks for this plus one.
     */
    private int pageNo;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer open, back only closes it; super is not called, so the screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setStatusBar(int color) {
        // On M and later, the bar is transparent with light mode set; below M, the one-argument
        // setLightMode is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_request_api_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("请求接口列表", true, false).setRightTxt(getResources().getColor(R.color.theme_color),
                "屏蔽列表").setRightTxtClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.showHideApiList(_activity);
            }
        });
        // Initial state: tv is the active key, both keys point up, and the first color marks the
        // active key while the second marks the inactive one.
        tv.setSelected(true);
        tv.setTag("↑");
        tv.setConcatText((String) tv.getTag(), 0xfffe5b29);
        tv2.setTag("↑");
        tv2.setConcatText((String) tv2.getTag(), 0xff899097);
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, RequestApiListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Kept off until requestData sees a full page.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                requestData(1);
            }

            @Override
            public void onLoadMore() {
                requestData(pageNo + 1);
            }
        });
        requestData(1);
    }

    /**
     * Queries synchronously between showLoading and hideLoading. The arguments are: sort by tv's
     * column or not, ascending from the active view's arrow, the trimmed name filter, and the
     * page. For example, with tv2 active and tagged "↓", the call is (false, false, name, page).
     */
    private void requestData(int pageNo) {
        this.pageNo = pageNo;
        showLoading(false);
        List<DbApiBean> beans = DaoOperate.getInstance().
                getDbApiBeans(tv.isSelected(),
                        tv.isSelected() ? "↑".equals(tv.getTag()) : "↑".equals(tv2.getTag()),
                        etName.getText().toString().trim(), pageNo);
        hideLoading();
        recyclerView.reset();
        // Fewer than 10 rows, or null, marks the last page. Exactly 10 keeps load more on, even if
        // the next page turns out empty.
        if (beans == null || beans.size() < 10) {
            recyclerView.setLoadingMoreEnable(false);
        } else {
            recyclerView.setLoadingMoreEnable(true);
        }
        // Page 1 replaces the list and scrolls to the top; later pages append.
        if (pageNo == 1) {
            recyclerView.smoothScrollToPosition(0);
            adapter.setDataAndRefresh(beans);
        } else {
            adapter.addData(beans);
        }
    }

    private void initStatusBar() {
        // The placeholder views take the status bar height only on M and later, where setStatusBar
        // makes the bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            params1.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    @OnClick({R.id.tvCommit, R.id.tvRest, R.id.tv, R.id.tv2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv:
                // Tapping the active key flips its direction; tapping the inactive one only
                // activates it with its last direction. For example, tv is "↑" and active: tapping
                // tv gives "↓"; then tapping tv2 activates it with its own stored arrow, while tv
                // keeps "↓".
                if (tv.isSelected()) {
                    if ("↑".equals(tv.getTag())) {
                        tv.setTag("↓");
                    } else {
                        tv.setTag("↑");
                    }
                }
                tv.setSelected(true);
                tv.setConcatText((String) tv.getTag(), 0xfffe5b29);
                tv2.setSelected(false);
                tv2.setConcatText((String) tv2.getTag(), 0xff899097);
                requestData(1);
                break;
            case R.id.tv2:
                if (tv2.isSelected()) {
                    if ("↑".equals(tv2.getTag())) {
                        tv2.setTag("↓");
                    } else {
                        tv2.setTag("↑");
                    }
                }
                tv2.setSelected(true);
                tv2.setConcatText((String) tv2.getTag(), 0xfffe5b29);
                tv.setSelected(false);
                tv.setConcatText((String) tv.getTag(), 0xff899097);
                requestData(1);
                break;
            case R.id.tvRest:
                // Only clears the name; the list is not reloaded until commit or refresh.
                etName.setText("");
                break;
            case R.id.tvCommit:
                requestData(1);
                break;
        }
    }
}
