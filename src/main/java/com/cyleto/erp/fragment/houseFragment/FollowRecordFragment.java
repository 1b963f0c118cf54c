/*
 * Hosts two list pages, for houses and for customers, in a pager that cannot be swiped and
 * switches only through a shared click listener. Data, the search key, data requests and the
 * header-scroll container are passed on to the children, and any call aimed at one page goes to
 * the pager's current item. Either order of setup works: data or a HeaderViewPager2 that arrives
 * before the children exist is stored (initData, hvp) and handed over in onLayoutBefore. The
 * isInit flag makes sure the children are linked to the container only once. onLayoutBefore must
 * run before onLayoutAfter, which sets the adapter and the listeners.
 */
package com.cyleto.erp.fragment.houseFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.FollowRecordListFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

public class FollowRecordFragment extends HeaderScrollFragment<ArrayMap<String, ArrayList<Label>>> {

    /**
     * Page 0 of the pager; also the fallback target whenever the current page cannot be resolved.
     */
    private FollowRecordListFragment houseFrag;
    /**
     * Page 1 of the pager.
     */
    private FollowRecordListFragment customerFrag;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    private HeaderViewPager2 hvp;
    /**
     * Set the first time both the children and hvp exist, so whichever of onLayoutBefore or
     * binView comes second links the children, and only once.
     */
    private boolean isInit;
    private View.OnClickListener listener;
    /**
     * Holds data given to bindData before the child list exists, so it can be replayed once the
     * children are created.
     */
    private ArrayMap<String, ArrayList<Label>> initData;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Lists are created lazily, and the later add calls append to them.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        houseFrag = BaseFragment.newInstance(FollowRecordListFragment.class);
        customerFrag = BaseFragment.newInstance(FollowRecordListFragment.class);
        // Example: if this fragment's own arguments hold booleanKey=false, the customer page gets
        // booleanKey=true and booleanKey2=false, while the house page gets only booleanKey2=false.
        // With no arguments, the customer page gets only booleanKey=true and the house page gets
        // no arguments at all.
        Bundle args = new Bundle();
        args.putBoolean("booleanKey", true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Bundle bundle = new Bundle();
            boolean booleanKey = arguments.getBoolean("booleanKey");
            args.putBoolean("booleanKey2", booleanKey);
             bundle.putBoolean("booleanKey2", booleanKey);
            houseFrag.setArguments(bundle);

        }
        customerFrag.setArguments(args);
        fragments.add(houseFrag);
        fragments.add(customerFrag);
        if (initData != null) {
            for (Fragment fragment : fragments) {
                ((FollowRecordListFragment) fragment).bindData(initData);
            }
        }
        // hvp is non-null here only if binView ran before the layout was built.
        if (hvp != null) {
            if (!isInit) {
                isInit = true;
                for (Fragment fragment : fragments) {
                    ((FollowRecordListFragment) fragment).binView(hvp);
                }
            }
            hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
        }


        // Title order must match the fragment order; the "房源" text is also the tag the click
        // listener compares against.
        titles.add("房源");
        titles.add("客源");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_follow_record;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
        viewPager.setScrollable(false);
        // With two titles the limit is 1, so both pages stay alive while the other is shown.
        viewPager.setOffscreenPageLimit(titles.size() - 1);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view tagged "房源" selects page 0 and any other tag selects page 1, without
                // animation; the outer listener is then told about the same click.
                if ("房源".equals(v.getTag())) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(1, false);
                }
                if (listener != null)
                    listener.onClick(v);
            }
        };
        houseFrag.setOnChangeClickListener(onClickListener);
        customerFrag.setOnChangeClickListener(onClickListener);
        // Replays stored data again now that the pages are attached to the adapter.
        if (initData != null) {
            for (Fragment fragment : fragments) {
                ((FollowRecordListFragment) fragment).bindData(initData);
            }
        }
    }

    public void setOnChangeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getScrollableView() {
        // Before the children exist there is nothing to scroll, so the header container is told to
        // stop intercepting touches; this requires binView to have been called.
        if (fragments == null) {
            hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
            return null;
        } else {
            FollowRecordListFragment frag = (FollowRecordListFragment) fragments.get(viewPager.getCurrentItem());
            if (frag == null) frag = houseFrag;
            return frag.getScrollableView();
        }
    }

    public void setSearchKey(String searchKey) {
        if (fragments != null) {
            FollowRecordListFragment frag = (FollowRecordListFragment) fragments.get(viewPager.getCurrentItem());
            if (frag != null) frag.setSearchKey(searchKey);
            else houseFrag.setSearchKey(searchKey);
        }
    }

    public void requestData(String actionType) {
        if (fragments != null) {
            FollowRecordListFragment frag = (FollowRecordListFragment) fragments.get(viewPager.getCurrentItem());
            if (frag != null) frag.requestData(actionType);
            else houseFrag.requestData(actionType);
        }
    }

    @Override
    public void bindData(ArrayMap<String, ArrayList<Label>> data) {
        super.bindData(data);
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                ((FollowRecordListFragment) fragment).bindData(data);
            }
        } else {
            initData = data;
        }
    }

    public String getSearchKey() {
        // Returns an empty key before the pages are created.
        if (fragments == null)
            return "";
        FollowRecordListFragment frag = (FollowRecordListFragment) fragments.get(viewPager.getCurrentItem());
        return frag != null ? frag.getSearchKey() : houseFrag.getSearchKey();
    }

    public String getSearchHint() {
        // Before the view exists, and on page 0, the hint asks for a house name; any other page
        // asks for a customer name.
        if (viewPager == null) return "请输入房源名称";
        return viewPager.getCurrentItem() == 0 ? "请输入房源名称" : "请输入客户名称";
    }

    /**
     * Can be called before or after the layout is built; the children are linked here only if they
     * already exist.
     */
    public void binView(HeaderViewPager2 hvp) {
        this.hvp = hvp;
        if (fragments != null) {
            if (!isInit) {
                isInit = true;
                for (Fragment fragment : fragments) {
                    ((FollowRecordListFragment) fragment).binView(hvp);
                }
            }
        }
        hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
    }

    /**
     * The child list must already exist, because it is not null-checked here.
     */
    public void hideFilterContent() {
        for (Fragment fragment : fragments) {
            ((FollowRecordListFragment) fragment).hideFilterContent();
        }
    }
}
