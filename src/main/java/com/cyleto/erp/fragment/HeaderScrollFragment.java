/*
 * Abstract base for BaseFragment pages acting as HeaderScrollHelper scrollable containers;
 * bindData only delegates upward.
 */
package com.cyleto.erp.fragment;

import com.cyleto.erp.view.HeaderScrollHelper;

public abstract class HeaderScrollFragment<S> extends BaseFragment<S> implements HeaderScrollHelper.ScrollableContainer {

    @Override
    public void bindData(S obj) {
        super.bindData(obj);
    }

}
