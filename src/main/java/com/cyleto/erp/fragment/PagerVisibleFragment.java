package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Tells subclasses when the fragment becomes visible to the user or stops being so, whether it
 * lives in a ViewPager (user visible hint) or is shown and hidden by a transaction. The root view
 * is kept across view recreation, so a page is inflated once.
 */
public abstract class PagerVisibleFragment extends Fragment {
    protected View rootView;
    private boolean isFragmentVisible;

    protected void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null && isResumed()) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView != null) {
            changeVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onDestroyView() {
        changeVisible(false);
        super.onDestroyView();
    }

    private void changeVisible(boolean isVisible) {
        if (isVisible != isFragmentVisible) {
            isFragmentVisible = isVisible;
            onFragmentVisibleChange(isVisible);
        }
    }

    /**
     * Called with true when the page comes into view and false when it leaves it.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
