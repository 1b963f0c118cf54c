/*
 * Dialog that shows a list whose rows come entirely from a caller-supplied OnLoadedView callback.
 * The constructor inflates listview_dialog, and onCreate sizes and positions it and finds the
 * ListView. setData then attaches a lazily created adapter that counts the current data list and
 * asks the callback for each row. So setData needs the dialog to be created first, and rows need
 * setOnLoadedView to have been called.
 */
package com.cyleto.erp.view.fyView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.R;

import java.util.List;

public class DialogListView<T> extends Dialog {

    BaseAdapter adapter;
    List<T> data;
    int layout;
    private Context context;
    private LayoutInflater inflater;
    private View view;
    /**
     * Read only in onCreate, so setGravity must be called before the dialog is first shown.
     */
    private int gravity = Gravity.CENTER;
    private ListView list;
    private OnLoadedView oncl;
    private int Tag;

    public DialogListView(Context context) {
        this(context, R.style.NormalDialogStyle);
    }

    public DialogListView(Context context, int theme) {
        super(context, theme);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.view = View.inflate(context, R.layout.listview_dialog, null);
    }

    public void setTag(int Tag) {
        this.Tag = Tag;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(view);
        this.setCanceledOnTouchOutside(false);// default取消掉
        getWindow();
        // The cast relies on the content parent, after setContentView, giving the view
        // FrameLayout.LayoutParams. Width is 80% of the screen width and height equals the screen
        // width; on a 1080px-wide screen that is 864 by 1080.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) (getScreenWidth() * 0.8f);
        params.height = (int) (getScreenWidth() * 1f);
        params.gravity = gravity;
        view.setLayoutParams(params);

        list = (ListView) view.findViewById(R.id.list);
    }

    public void setData(List<T> data) {
        this.data = data;
        // The adapter is created and attached only once. Later calls just swap the data field and
        // notify, and getCount reads that field, so it sees the new list.
        if (adapter == null) {
            adapter = new BaseAdapter() {

                @Override
                public int getCount() {
                    return DialogListView.this.data.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Every row view is delegated to the OnLoadedView callback, which must be set
                    // before the list renders.
                    return oncl.getView(position, convertView, parent);
                }
            };
            list.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    // 获取屏幕宽度
    public int getScreenWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * 获取组件
     *
     * @param layoutId view id
     * @return view object
     */
    public View getView(int layoutId) {
        return view.findViewById(layoutId);
    }

    /**
     * 设置组件Text
     *
     * @param layoutId view id
     * @param text     value
     */
    public void setViewContent(int layoutId, String text) {
        // The id must name a TextView in the dialog layout; setting text also makes it visible, in
        // case the layout hides it by default.
        TextView v = (TextView) view.findViewById(layoutId);
        v.setText(text);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * 设置位置
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * 设置列表项视图回调
     *
     * @param onBtnClickListener listener
     */
    public void setOnLoadedView(OnLoadedView onBtnClickListener) {
        this.oncl = onBtnClickListener;
    }

    public interface OnLoadedView {
        /**
         * Creates the row view for the given list position.
         *
         * @param position row position
         */
        View getView(int position, View convertView, ViewGroup parent);
    }

}
