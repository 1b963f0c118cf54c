/*
 * Base for list screens with a slide-out search panel: a subclass supplies the row wrapper classes
 * (and optionally item types), and after the layout inflates this class builds the count header, a
 * pull-to-refresh list without load-more, and a shared adapter. The view fields are filled in by
 * BaseListSearchFragment_ViewBinding, so they are usable only between binding and unbind. The
 * reset and commit buttons in the drawer route through onViewClicked to onRest and onCommit, which
 * subclasses override.
 */
package com.cyleto.erp.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;

public abstract class BaseListSearchFragment extends BaseFragment {

    @BindView(R.id.drawer)
    protected DrawerLayout drawer;
    @BindView(R.id.space)
    protected Space space;
    @BindView(R.id.flNum)
    protected FrameLayout flNum;
    @BindView(R.id.recyclerView)
    protected XRecyclerView recyclerView;
    @BindView(R.id.flHeaderSearchContent)
    protected FrameLayout flHeaderSearchContent;
    @BindView(R.id.flOtherContent)
    protected FrameLayout flOtherContent;
    @BindView(R.id.flSearchContent)
    protected FrameLayout flSearchContent;
    @BindView(R.id.tvRest)
    protected TextView tvRest;
    @BindView(R.id.tvCommit)
    protected TextView tvCommit;
    @BindView(R.id.right)
    protected LinearLayout right;

    /**
     * Created in onLayoutAfter, so it is null before the layout is ready.
     */
    protected SimpleBaseRecyclerAdapter adapter;
    protected ListNumHolder numHolder;


    /**
     * Row wrapper classes passed straight to the adapter; each subclass decides which rows the
     * list shows.
     */
    protected abstract Class[] getWrapper();

    @Override
    protected int onLayoutId() {
        return R.layout.frag_base_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The count header is inflated into flNum and kept so subclasses can update it later.
        numHolder = new ListNumHolder(_activity, flNum);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(true);
        // The host activity must be a SubBaseActivity, or this cast throws ClassCastException.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, getItemType(), getWrapper());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reveals the spacer and the header search area together; nothing in this class hides them
     * again.
     */
    public void showHeaderSearch() {
        space.setVisibility(View.VISIBLE);
        flHeaderSearchContent.setVisibility(View.VISIBLE);
    }

    /**
     * Null by default, meaning the adapter gets no explicit item types unless a subclass overrides
     * this.
     */
    protected int[] getItemType() {
        return null;
    }

    @OnClick({R.id.tvRest, R.id.tvCommit})
    public void onViewClicked(View view) {
        // Only the two drawer buttons are wired to this method, and any other id falls through and
        // does nothing.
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
     * Overrides that still want the right-hand drawer to close after a commit must call super.
     */
    protected void onCommit() {
        drawer.closeDrawer(Gravity.RIGHT);
    }

}
