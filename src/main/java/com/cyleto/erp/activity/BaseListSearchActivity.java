/*
 * Base screen for a searchable list: a title, a count header, a pull-to-refresh list and a
 * right-hand filter drawer with reset and commit buttons. onLayoutAfter sets up the count holder
 * and the list adapter from the subclass's getItemType and getWrapper, so the bound views must
 * already be set when it runs. Subclasses override onRest and onCommit for the drawer buttons, and
 * the back key closes an open drawer before it leaves the screen.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public abstract class BaseListSearchActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.flHeaderSearchContent)
    FrameLayout flHeaderSearchContent;
    @BindView(R.id.flOtherContent)
    FrameLayout flOtherContent;
    @BindView(R.id.flSearchContent)
    FrameLayout flSearchContent;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    protected ListNumHolder numHolder;
    protected SimpleBaseRecyclerAdapter adapter;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_base_list_search;
    }

    /**
     * 设置透明状态栏及深色状态栏样式，传入的颜色不使用
     */
    @Override
    public void setStatusBar(int statusBarColor) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Alpha 0 makes the status bar fully transparent, then dark mode is turned on; below
            // Lollipop nothing is changed.
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        numHolder = new ListNumHolder(_activity, flNum);
        titleView.setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Only pull-to-refresh is on; loading more at the end of the list is off.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        // getItemType defaults to null and getWrapper comes from the subclass, so subclasses
        // decide what item types the adapter builds.
        adapter = new SimpleBaseRecyclerAdapter(_activity, getItemType(), getWrapper());
        recyclerView.setAdapter(adapter);
    }

    public void showHeaderSearch() {
        space.setVisibility(View.VISIBLE);
        flHeaderSearchContent.setVisibility(View.VISIBLE);
    }

    /**
     * add to multi item or not
     */
    protected int[] getItemType() {
        return null;
    }


    protected abstract Class[] getWrapper();

    @OnClick({R.id.tvRest, R.id.tvCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRest:
                onRest();
                break;
            case R.id.tvCommit:
                onCommit();
                break;
        }
    }

    protected void onRest() {

    }

    /**
     * Subclasses that override this should call super to keep closing the drawer.
     */
    protected void onCommit() {
        drawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skips super so this press only closes the drawer instead of leaving the screen; with the
        // drawer closed, back works as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
