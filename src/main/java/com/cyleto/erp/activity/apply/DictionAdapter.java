/*
 * Backs a dropdown list of filter items and also coordinates a group of DicTextView headers. Rows
 * are inflated through ViewHolder with the given layout, and Label items show their label,
 * highlighted when the dicTextView's selected position equals the row and is not 0. Headers are
 * registered with addTextView; checkDictTextSelectStatus keeps at most one of them selected,
 * changeDicTextSelectStatus repaints their colour and arrow, and checkShowView shows or hides
 * views paired with them.
 */
package com.cyleto.erp.activity.apply;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.view.fyView.DicTextView;

import java.util.ArrayList;
import java.util.List;

public class DictionAdapter<T> extends BaseAdapter{
    /**
     * Single view toggled by checkShowView when no paired views have been added.
     */
    private View show;
    private ListView                   listView;
    /**
     * Views paired by index with dicTextViews; checkShowView needs dicTextViews to hold at least
     * as many entries.
     */
    private ArrayList<View>            showList     = new ArrayList<>();
    private ArrayList<DicTextView>     dicTextViews = new ArrayList<>();
    protected Context                  mContext;
    protected List<T>                  mDatas;
    protected   int                      mLayoutId;
    protected LayoutInflater mInflater;
    private DicTextView          dicTextView;
    /**
     * Replaces the list reference only; notifyDataSetChanged is not called here.
     */
    public void setListData(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public DictionAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        mContext = context;
        this.mDatas = mDatas;
        mLayoutId = itemLayoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Uses R.layout.tiaojianitem as the row layout.
     */
    public DictionAdapter(Context context, List<T> mDatas) {
        this(context, mDatas, R.layout.tiaojianitem);
    }

    public void setDicTextView(DicTextView dicTextView) {
        this.dicTextView = dicTextView;
    }

    public void addTextView(DicTextView dictextView) {
        dicTextViews.add(dictextView);
    }

    public void addShowView(View showView) {
        showList.add(showView);
    }

    /**
     * With no paired views, every header is checked against the one shared view and each pass
     * overwrites the last, so the last header in the list decides it; paired views follow their
     * own header's isSelected.
     */
    public void checkShowView() {
        if (showList.size() == 0) {
            for (int k = 0; k < dicTextViews.size(); k++) {
                if (dicTextViews.get(k).isSelected) {
                    show.setVisibility(View.VISIBLE);
                } else {
                    show.setVisibility(View.GONE);
                }
            }
        }
        for (int k = 0; k < showList.size(); k++) {
            if (dicTextViews.get(k).isSelected) {
                showList.get(k).setVisibility(View.VISIBLE);
            } else {
                showList.get(k).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the given header, matched by reference, and clears all others, so at most one is
     * selected; clicking the selected header again leaves none selected.
     */
    public void checkDictTextSelectStatus(DicTextView dictextView) {
        for (int k = 0; k < dicTextViews.size(); k++) {
            if (dicTextViews.get(k) == dictextView) {
                dicTextViews.get(k).isSelected = !dicTextViews.get(k).isSelected;
            } else {
                dicTextViews.get(k).isSelected = false;
            }
        }
    }

    public void setShow(View show) {
        this.show = show;
    }

    /**
     * 点击DicText变化颜色
     *
     * @param onClickDicText 是否是点击DicText变化颜色
     */
    public void changeDicTextSelectStatus(boolean onClickDicText) {
        // With false, every selection is cleared before repainting; with true, the current flags
        // are kept.
        if (!onClickDicText) {
            for (int i = 0; i < dicTextViews.size(); i++) {
                dicTextViews.get(i).isSelected = false;
            }
        }

        // A selected header, or an unselected one whose chosen position is not 0, gets the
        // highlight colour and the not_down arrow; only an unselected header still at position 0
        // goes back to the plain colour and the down arrow.
        for (int i = 0; i < dicTextViews.size(); i++) {
            if (dicTextViews.get(i).isSelected) {
                dicTextViews.get(i).setTextColor(Color.parseColor("#ffc78f20"));
                dicTextViews.get(i).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.not_down, 0);
            } else {
                if (dicTextViews.get(i).getSelectPosition() == 0) {
                    dicTextViews.get(i).setTextColor(Color.parseColor("#ff899097"));
                    dicTextViews.get(i).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                } else {
                    dicTextViews.get(i).setTextColor(Color.parseColor("#ffc78f20"));
                    dicTextViews.get(i).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.not_down, 0);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem returns null for it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int i) {
        return mDatas == null ? null : mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, mLayoutId, i);
        convert(viewHolder, getItem(i), i);
        return viewHolder.getConvertView();
    }

    public void convert(ViewHolder holder, T t, int position) {
        if (t instanceof Label) {
            holder.setText(R.id.tiaojian, ((Label) t).label);
            // Position 0 is never highlighted, even when it is the selected position, and a
            // missing dicTextView leaves every row in the plain colour.
            if ((dicTextView != null) && ((dicTextView.getSelectPosition() == position) && (dicTextView.getSelectPosition() != 0))) {
                holder.getTextView(R.id.tiaojian).setTextColor(Color.parseColor("#ffc78f20"));
            } else {
                holder.getTextView(R.id.tiaojian).setTextColor(Color.parseColor("#ff899097"));
            }
        }
    }
}
