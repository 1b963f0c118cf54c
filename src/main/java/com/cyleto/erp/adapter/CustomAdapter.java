/*
 * Abstract adapter contract that does not depend on Android's adapter classes. Subclasses supply
 * the count, the items, the view types and the views, and a single registered listener is told
 * when notifyDataSetChange is called.
 */
package com.cyleto.erp.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class CustomAdapter<T> {

    /**
     * Only one listener is held; setListener replaces any earlier one.
     */
    public OnDataSetChangeListener listener;

    /**
     * Does nothing when no listener has been set.
     */
    public void notifyDataSetChange() {
        if (listener != null) {
            listener.onDataSetChange();
        }
    }

    public void setListener(OnDataSetChangeListener listener) {
        this.listener = listener;
    }

    public interface OnDataSetChangeListener {
        void onDataSetChange();
    }

    public abstract int getCount();

    public abstract T getItem(int position);

    public abstract int getViewTypeCount();

    public abstract int getItemViewType(int position);

    public abstract View getView(int position, ViewGroup parent);


}
