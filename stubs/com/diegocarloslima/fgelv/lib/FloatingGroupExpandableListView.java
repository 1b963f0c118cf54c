// Stand-in for fgelv's com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView. The served
// fgelv 0.1.2 lacks setExpandFirstView(), which the app calls, so both fgelv classes are replaced.
// A plain android.widget.ExpandableListView (the group header does not float; the app hands it a
// WrapperExpandableListAdapter through the framework's setAdapter), plus setExpandFirstView().
package com.diegocarloslima.fgelv.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class FloatingGroupExpandableListView extends ExpandableListView {

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Expands the first group, when the adapter has one. */
    public void setExpandFirstView() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter != null && adapter.getGroupCount() > 0) {
            expandGroup(0);
        }
    }
}
