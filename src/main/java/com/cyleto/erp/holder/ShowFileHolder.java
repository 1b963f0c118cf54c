/*
 * Shows a list of file links in a RecyclerView, with an optional title. onLayoutAfter sets up the
 * list and its adapter, and it requires the hosting activity to be a SubBaseActivity. setFile
 * URL-decodes the input string, splits it with checkAndAddPhoto, passes each entry through
 * handleUrl and hands the list to the adapter. The setters return this so they can be chained.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.ShowFileAdapter;

import java.net.URLDecoder;
import java.util.ArrayList;

public class ShowFileHolder extends BaseHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlRootContent)
    RelativeLayout rlRootContent;
    @BindView(R.id.tvTip)
    TextView tvTip;

    private ShowFileAdapter adapter;
    private boolean hasShowTipWithEmptyData;

    public ShowFileHolder(Context context) {
        super(context);
    }

    public ShowFileHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_show_file;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Non-scrolling list, so it scrolls with any enclosing scroll container instead of on its
        // own.
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setNestedScrollingEnabled(false);
        // The cast throws ClassCastException if the hosting activity is not a SubBaseActivity.
        adapter = new ShowFileAdapter((SubBaseActivity) _activity);
        // No empty view is shown, so an empty file string gives an empty list.
        adapter.setHasEmptyView(false);
        recyclerView.setAdapter(adapter);
    }

    public void setFile(String files) {
        try {
            // URLDecoder turns percent escapes back into characters and also turns "+" into
            // spaces; if decoding throws, the undecoded string is used.
            files = URLDecoder.decode(files, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<String> urls = new ArrayList<>();
        for (String s : StrOperateUtils.checkAndAddPhoto(files)) {
            // Each entry goes through handleUrl before it reaches the adapter.
            urls.add(StrOperateUtils.handleUrl(s));
        }
        adapter.setDataAndRefresh(urls);
    }

    public ShowFileHolder setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the title view instead of showing a blank line.
        UIUtils.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE, tvTitle);
        return this;
    }

    /**
     * Hides the whole title row, not only the title text.
     */
    public ShowFileHolder hideHeaderContent() {
        UIUtils.setVisibility(View.GONE, llTitleContent);
        return this;
    }

    public ShowFileHolder setRootPadding(int left, int top, int right, int bottom) {
        rlRootContent.setPadding(left, top, right, bottom);
        return this;
    }

    public ShowFileHolder setRootBg(@DrawableRes int bgRes) {
        rlRootContent.setBackgroundResource(bgRes);
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
