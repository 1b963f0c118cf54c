/*
 * Every callback is a no-op, so an anonymous subclass can implement just one of the three page
 * events.
 */
package com.cyleto.erp.adapter;

import android.support.v4.view.ViewPager;

/**
 * ViewPager.OnPageChangeListener的空实现，只重写需要的方法
 */
public class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
