/*
 * An XListView that shows an empty-state header when its data has no rows. setAdapter attaches a
 * MyBaseAdapter only once and then adds or removes headerview, inflated from a layout that can be
 * changed, depending on whether the adapter's count is zero. The setters for content, image and
 * views inflate headerview lazily, so they can be called before setAdapter. addlisthead is a
 * separate path: it toggles headview, from the listview_nodata layout, based on the public list
 * field.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyListView extends XListView {
    private Context context;

    public MyListView(Context context) {
        super(context);
        this.context = context;
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * This layout is read only when headerview is first inflated, so setNoDataLayout has effect
     * only before that happens.
     */
    private int layout = R.layout.mylistview_no_data;
    View headerview;
    private int backGroundColor = Color.parseColor("#ffffff");

    public void setNoDataLayout(int layout) {
        this.layout = layout;
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    /**
     * Only the first adapter is attached and linked back to this view. Later calls only refresh
     * the empty-state header and notify the adapter passed in.
     */
    public void setAdapter(MyBaseAdapter adapter) {
        if (getAdapter() == null) {
            super.setAdapter(adapter);
            adapter.setListView(this);
        }
        if (headerview == null) {
            headerview = View.inflate(context, layout, null);
            headerview.setBackgroundColor(backGroundColor);
        }
        // The header is removed first so that repeated calls never stack it, and it is added back
        // only when the count is zero.
        removeHeaderView(headerview);
        if (adapter.getCount() == 0) {
            addHeaderView(headerview);
            // The header is given the list's current measured height so that the empty state fills
            // the list. Before the first layout that height is 0.
            int h = getMeasuredHeight();
            if (headerview != null) {
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.height = h;
                headerview.setLayoutParams(layoutParams);
                requestLayout();
            }
            adapter.notifyDataSetChanged();
        } else {

            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The id must name a TextView in the empty-state layout.
     */
    public void setViewContent(int id, String content) {
        if (headerview == null) {
            headerview = View.inflate(context, layout, null);
        }
        ((TextView) headerview.findViewById(id)).setText(content);
    }

    public void setNoDataImage(int resource){
        if (headerview == null) {
            headerview = View.inflate(context, layout, null);
        }
        Drawable drawable = context.getResources().getDrawable(resource);
        drawable.setBounds(10, 0, 0, 0);
        ((TextView) headerview.findViewById(R.id.no_data)).setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }


    public View getView(int id) {
        if (headerview == null) {
            headerview = View.inflate(context, layout, null);
        }
        return headerview.findViewById(id);
    }

    /**
     * The state for addlisthead: isheadview tracks whether headview is currently attached, and
     * list is the data whose emptiness decides it.
     */
    public View headview;
    public int height;
    public boolean isheadview;
    public List<Object> list = new ArrayList<>();

    public void addlisthead() {
        if (headview == null) {
            headview = LayoutInflater.from(context).inflate(R.layout.listview_nodata, null);

            // A non-zero height is applied to the inner layout only when headview is first
            // inflated. Later changes to height have no effect.
            if (height != 0) {
                LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
                ViewGroup.LayoutParams para = linearLayout.getLayoutParams();
                para.height = height;
                linearLayout.setLayoutParams(para);
            }
        }
        // The header is added only if it is absent when list is empty, and removed only if it is
        // present when list has items, so repeated calls never add or remove it twice. The caller
        // must update list before calling.
        if (list.size() == 0) {
            if (!isheadview) {
                isheadview = true;
                addHeaderView(headview);
            }

        } else {

            if (isheadview) {
                isheadview = false;
                removeHeaderView(headview);
            }

        }

    }
}
