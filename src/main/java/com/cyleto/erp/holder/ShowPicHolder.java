/*
 * Shows a read-only grid of pictures with a title, a tip and a right-side tip above it.
 * onLayoutAfter creates the adapter, a grid layout manager and a data observer. After that, each
 * full data change resizes the RecyclerView to fit all rows, hides it when empty, and can show a
 * (暂无) tip. Tapping an image opens a preview dialog on the current list. Setters return this so
 * calls can be chained, and those that touch the adapter or layout manager need onLayoutAfter to
 * have run.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddImageAdapter;
import com.cyleto.erp.adapter.ShowPicAdapter;
import com.cyleto.erp.view.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class ShowPicHolder extends BaseHolder {
    @BindView(R.id.llRootContent)
    LinearLayout llRootContent;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightTip)
    TextView tvRightTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Item height and gap between rows in pixels, used by renderHeight.
     */
    private int dp81;
    private int dp10;
    private int spanCount = 4;
    // adapter && 布局
    private GridLayoutManager layoutManager;
    private ShowPicAdapter adapter;

    // 大图显示
    private ImagePreviewDialog dialog;

    /**
     * When true, the observer writes (暂无) into the tip on empty data and clears it otherwise; a
     * change takes effect at the next data change.
     */
    private boolean hasShowTipWithEmptyData;

    public ShowPicHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public ShowPicHolder(Context context) {
        super(context);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        this.dp81 = TDevice.dpToPixel(81);
        this.dp10 = TDevice.dpToPixel(10);
        spanCount = 4;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_show_pic;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The cast means the holder must be created with a SubBaseActivity.
        adapter = new ShowPicAdapter((SubBaseActivity) _activity);
        adapter.setSpanCount(spanCount);
        adapter.setHasEmptyView(false);
        adapter.setOnItemClickListener(new AddImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog is created once and reused; each tap gives it the adapter's current
                // list and the tapped index.
                if (dialog == null) {
                    dialog = new ImagePreviewDialog(_activity, false);
                    dialog.setListener(new ImagePreviewDialog.OnImagePreviewDialogDismissListener() {
                        @Override
                        public void onDismiss(List<String> imgUrls) {

                        }
                    });
                }
                dialog.setData(adapter.getData(), position);
                dialog.show();
            }
        });
        // Nested scrolling is off and the height is computed from the rows, so the grid lays out
        // all items at once inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new GridLayoutManager(_activity, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // Only onChanged is overridden, so resizing and empty handling follow full-data
        // notifications, not item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                renderHeight(adapter.getData());
                UIUtils.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE,recyclerView);
                if(hasShowTipWithEmptyData){
                    setTip(adapter.getData().size() == 0 ?"(暂无)":"");
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Updates the adapter, layout manager and height together so the computed rows match the grid.
     * This needs onLayoutAfter to have run.
     */
    public ShowPicHolder setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        adapter.setSpanCount(spanCount);
        layoutManager.setSpanCount(spanCount);
        renderHeight(adapter.getData());
        return this;
    }

    public void setPic(String pic) {
      ArrayList<String> arrayList = StrOperateUtils.checkAndAddPhoto(pic);
      adapter.setDataAndRefresh(arrayList);
    }

   /**
    * Unlike the string overload, this passes the list to the adapter as given, without going
    * through checkAndAddPhoto.
    */
   public void setPic(ArrayList<String> pics) {
      adapter.setDataAndRefresh(pics);
    }

   public void setPicAndTips(String pic) {
      ArrayList<String> lists = StrOperateUtils.checkAndAddPhoto(pic);
      adapter.setDataAndRefresh(lists);
      // With no pictures the tip is left as it was, so an earlier count stays visible.
      if (lists.size() > 0) {
         tvTip.setText("（共"+lists.size()+"张发票）");
         tvTip.setVisibility(View.VISIBLE);
      }
   }

    private void renderHeight(List datas) {
        int recyclerViewHeight ;
        int childNum = datas.size();
        // Rounds up: 5 pictures with 4 per row give 5/4 + 1 = 2 rows.
        int rowNum = childNum / spanCount + ((childNum % spanCount == 0)? 0 : 1);
        // Counts the rows plus the gaps between them: 2 rows give 2 × 81 dp + 1 × 10 dp = 172 dp,
        // in pixels. With no data rowNum is 0, and the observer hides the list in that case.
        recyclerViewHeight = dp81 * rowNum + (rowNum - 1) * dp10;
        // Layout is requested only when the height actually changes.
        if (recyclerView.getLayoutParams().height != recyclerViewHeight) {
            recyclerView.getLayoutParams().height = recyclerViewHeight;
            recyclerView.requestLayout();
        }
    }

    public ShowPicHolder setTitle(String title) {
        tvTitle.setText(title);
        UIUtils.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE,tvTitle);
        return this;
    }

    /**
     * Calling setTextSize with an int uses scaled-pixel units for both views.
     */
    public ShowPicHolder setTitleAndTipStyle(int color, int size){
       tvTitle.setTextColor(color);
       tvTitle.setTextSize(size);
       tvTip.setTextColor(color);
       tvTip.setTextSize(size);
       return this;
    }

    public ShowPicHolder setTipSize(int size){
        tvTip.setTextSize(size);
        return this;
    }

    public ShowPicHolder setTitle(int color,int size){
        tvTitle.setTextColor(color);
        tvTitle.setTextSize(size);
        return this;
    }

    /**
     * 是否在data为空时候显示暂无
     * @param hasShowTipWithEmptyData
     */
    public ShowPicHolder setHasShowTipWithEmptyData(boolean hasShowTipWithEmptyData) {
        this.hasShowTipWithEmptyData = hasShowTipWithEmptyData;
        return this;
    }

    public ShowPicHolder setTitleContentPadding(int left,int top,int right,int bottom){
        llTitleContent.setPadding(left,top,right,bottom);
        return this;
    }

    public ShowPicHolder setRootContentPadding(int left,int top,int right,int bottom){
        llRootContent.setPadding(left,top,right,bottom);
        return this;
    }

    /**
     * Empty or null content hides the tip view rather than leaving a blank line.
     */
    public ShowPicHolder setTip(String content){
        tvTip.setText(content);
        UIUtils.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE,tvTip);
        return this;
    }

    public ShowPicHolder setRightTip(String content){
        tvRightTip.setText(content);
        UIUtils.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE,tvRightTip);
        return this;
    }

    /**
     * Sets the color first, then delegates, so empty content still hides the view.
     */
    public ShowPicHolder setRightTip(@ColorInt int color,String content) {
        tvRightTip.setTextColor(color);
        setRightTip(content);
        return this;
    }

    public ShowPicHolder setRootBg(@DrawableRes int res) {
        llRootContent.setBackgroundResource(res);
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
