// Stand-in for fgelv's com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView. The served
// fgelv 0.1.2 lacks setExpandFirstView(), which the app calls, so both fgelv classes are replaced.
// A plain android.widget.ExpandableListView (the group header does not float) taking the wrapper
// adapter, plus setExpandFirstView().
package com.diegocarloslima.fgelv.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class FloatingGroupExpandableListView extends ExpandableListView {
    private WrapperExpandableListAdapter mAdapter;

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(WrapperExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
    }

    /** Expands the first group, when the adapter has one. */
    public void setExpandFirstView() {
        if (mAdapter != null && mAdapter.getGroupCount() > 0) {
            expandGroup(0);
        }
    }
}
