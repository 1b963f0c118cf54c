/*
 * Pager adapter whose pages are the root views of a list of BaseHolder objects, kept by the
 * holders rather than created per page. It tracks the current primary page, asks every holder to
 * re-check its visibility whenever that page changes, and isPrimaryItem answers whether a given
 * view is that page.
 */
package com.cyleto.erp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.view.XViewPager;

import java.util.List;

/**
 * 每页是一个Holder的根View
 */
public class SimpleHolderPagerAdapter extends PagerAdapter {
    private final List<? extends BaseHolder> holders;
    /**
     * POSITION_UNCHANGED by default, so notifyDataSetChanged keeps existing pages until
     * setItemPosition changes it.
     */
    private int itemPosition = POSITION_UNCHANGED;
    private Object primaryItem;

    /**
     * @param viewPager 显示这些页面的ViewPager
     */
    public SimpleHolderPagerAdapter(List<? extends BaseHolder> holders, XViewPager viewPager) {
        this.holders = holders;
    }

    /**
     * 设为POSITION_NONE时notifyDataSetChanged会重新添加所有页面
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public int getItemPosition(Object object) {
        return itemPosition;
    }

    @Override
    public int getCount() {
        return holders == null ? 0 : holders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = holders.get(position).getRoot();
        // A root still attached elsewhere is detached first, since a View can have only one parent
        // and addView would throw otherwise.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.addView(root);
        return root;
    }

    /**
     * 当前显示的页面；页面切换时各Holder重新判断自己是否可见
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem repeatedly; holders are notified only when a different
        // page becomes primary.
        if (primaryItem != object) {
            primaryItem = object;
            for (BaseHolder holder : holders) {
                holder.checkVisible();
            }
        }
    }

    public boolean isPrimaryItem(View page) {
        return page == primaryItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
