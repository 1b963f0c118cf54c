/*
 * Declares the 我的 main tab with its title, selector icon and layout resource, and adds no other
 * behaviour.
 */
package com.cyleto.erp.fragment;

import com.cyleto.erp.R;

/**
 * 我的
 */

public class UserFragment extends MainBaseFragment {

    @Override
    public String getTitle() {
        return "我的";
    }

    @Override
    public int getDrawable() {
        return R.drawable.drawable_main_user_selector;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_user;
    }


}
