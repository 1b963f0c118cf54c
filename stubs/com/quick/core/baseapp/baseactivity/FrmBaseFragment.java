// Stand-in for FrmBaseFragment of the hybrid framework com.quick.core, a local module that no
// registry serves. Written from the app's callers.
package com.quick.core.baseapp.baseactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Base fragment of the framework's pages: a navigation bar above the content that a subclass
 * gives in onCreateContentView. A listener set with setOnFrmBaseFragmentCreateViewListener hears
 * when the view is created and when the activity is created.
 */
public class FrmBaseFragment extends Fragment {
    protected PageControl pageControl;
    private OnFrmBaseFragmentLifeCallBackListener lifeCallBackListener;

    public interface OnFrmBaseFragmentLifeCallBackListener {
        void onFrmBaseFragmentCreateView();

        void onFrmBaseFragmentActivityCreated();
    }

    public void setOnFrmBaseFragmentCreateViewListener(OnFrmBaseFragmentLifeCallBackListener listener) {
        this.lifeCallBackListener = listener;
    }

    public PageControl getPageControl() {
        return pageControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageControl = new PageControl(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pageControl.getNbBar(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View content = onCreateContentView(inflater, root, savedInstanceState);
        if (content != null) {
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (lifeCallBackListener != null) {
            lifeCallBackListener.onFrmBaseFragmentCreateView();
        }
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (lifeCallBackListener != null) {
            lifeCallBackListener.onFrmBaseFragmentActivityCreated();
        }
    }

    /**
     * The page content below the navigation bar; none by default.
     */
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup root, @Nullable Bundle savedInstanceState) {
        return null;
    }
}
