/*
 * Shows a "total count" line, plus an optional second line of text, above a list. It can also
 * shrink itself as a HeaderViewPager2 ancestor scrolls its header away, and the list grows by the
 * same amount. The text setters build their strings with String.format and return this so calls
 * can be chained. bindRecyclerView and bindXlistView wait for the first layout pass in which both
 * given containers have a positive height and record those heights. They then walk up the parent
 * chain to the nearest HeaderViewPager2 and register a scroll listener on it. If no such ancestor
 * exists, nothing is registered.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XListView;

public class ListNumHolder extends BaseHolder {
    @BindView(R.id.tvSize) TextView tvSize;
    @BindView(R.id.tvSecondSize) TextView tvSecondSize;
    @BindView(R.id.llRootContent)
    LinearLayout llRootContent;

    /**
     * Height of holderParent at the first layout pass with a positive size. onScroll scales it
     * down, and it is the upper bound of the clamped height.
     */
    private int rootHeight;
    /**
     * Height of llListContent at that same pass. The list is always set to this value minus the
     * holder's current height, so the two together keep this total.
     */
    private int rootParentHeight;
    /**
     * The view whose height onScroll changes. It is stored by the bind call that ran last, so
     * binding twice retargets any listener already registered.
     */
    private View holderParent;

    public ListNumHolder(Context context) {
        super(context);
    }

    public ListNumHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    //设置数量的提示文字
    private String numTip = "共计%s条记录";

    public ListNumHolder setNumTip(String numTip) {
        this.numTip = numTip;
        return this;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_list_num;
    }

    /**
     * Shows the total row count from the bean's paginated info. A null bean or a null paginated
     * part shows 0 through the same pattern.
     */
    public ListNumHolder setSize(BaseListBean datas) {
        if (datas != null && datas.getPaginated() != null) {
            tvSize.setText(String.format(numTip, String.valueOf(datas.getPaginated().getTotalRow())));
        } else {
            tvSize.setText(String.format(numTip, "0"));
        }
        return this;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Formats the given count directly into numTip, for lists whose total is known without a
     * BaseListBean.
     */
    public ListNumHolder setSize(int size) {
        tvSize.setText(String.format(numTip, String.valueOf(size)));
        return this;
    }

    /**
     * secondSizeTip is a format with a %s for secondSize. A null or empty tip hides the second
     * line instead of formatting.
     */
    public ListNumHolder setSecondSize(String secondSizeTip,String secondSize) {
        if(!TextUtils.isEmpty(secondSizeTip)){
            UIUtils.setVisibility(View.VISIBLE,tvSecondSize);
            tvSecondSize.setText(String.format(secondSizeTip, String.valueOf(secondSize)));
        }else {
            UIUtils.setVisibility(View.GONE,tvSecondSize);
        }
        return this;
    }

    /**
     * Shows the text as given, without formatting, so styled CharSequence content is kept. Null or
     * empty text hides the line.
     */
    public ListNumHolder setSecondSize(CharSequence secondSizeTip) {
        if(!TextUtils.isEmpty(secondSizeTip)){
            UIUtils.setVisibility(View.VISIBLE,tvSecondSize);
            tvSecondSize.setText(secondSizeTip);
        }else {
            UIUtils.setVisibility(View.GONE,tvSecondSize);
        }
        return this;
    }

    public ListNumHolder bindRecyclerView(final View holderParent, final RecyclerView recyclerView, final LinearLayout llListContent){
        this.holderParent = holderParent;
        holderParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Both heights are 0 before the first measure. Waiting for both to be positive
                // keeps rootHeight from being recorded as 0, which would leave the holder
                // collapsed for good.
                if(holderParent.getHeight() > 0 && llListContent.getHeight() > 0){
                    rootHeight = holderParent.getHeight();
                    rootParentHeight = llListContent.getHeight();
                    findParentAndSetListener(holderParent,recyclerView);
                    // The listener removes itself after the first valid pass, so the heights are
                    // recorded once. Later passes caused by onScroll resizing the holder would
                    // otherwise overwrite rootHeight with a shrunken value.
                    holderParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        return this;
    }

    public ListNumHolder bindXlistView(final View holderParent, final XListView recyclerView, final LinearLayout llListContent){
        this.holderParent = holderParent;
        holderParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(holderParent.getHeight() > 0 && llListContent.getHeight() > 0){
                    rootHeight = holderParent.getHeight();
                    rootParentHeight = llListContent.getHeight();
                    findParentAndSetListenerX(holderParent,recyclerView);
                    holderParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        return this;
    }

    /**
     * Recurses up the parent chain from v. It stops at the first HeaderViewPager2, or when the
     * parent is null or is not a View, as at the top of the hierarchy.
     */
    private void findParentAndSetListenerX(final View v,final XListView recyclerView) {
        if(v.getParent() == null){
            return;
        }

        if(v.getParent() instanceof HeaderViewPager2){
            final HeaderViewPager2 hvp2 = (HeaderViewPager2) v.getParent();
            hvp2.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY, float deltaY) {
                    ViewGroup.LayoutParams params = holderParent.getLayoutParams();
                    // The visible share of the header scales rootHeight. For example, with header
                    // height 200, currentY 50 and rootHeight 60, the height is 150/200*60 = 45. At
                    // currentY 200 it drops to 0.
                    params.height = (int) (((hvp2.getHeaderHeight() - currentY) * 1.0f / hvp2.getHeaderHeight()) * rootHeight);
                    // Clamps the result to 0..rootHeight for currentY values past either end of
                    // the header's range.
                    if (params.height <= 0) {
                        params.height = 0;
                    } else if (params.height >= rootHeight) {
                        params.height = rootHeight;
                    }
                    ViewGroup.LayoutParams listParams = recyclerView.getLayoutParams();
                    // The list takes the room the holder gives up. With rootParentHeight 500 and a
                    // holder height of 45, the list gets 455.
                    listParams.height = rootParentHeight - params.height;

                    holderParent.requestLayout();
                }
            });
        }else if (v.getParent() instanceof View) {
            findParentAndSetListenerX((View) v.getParent(),recyclerView);
        }
    }

    /**
     * Same walk and resize as findParentAndSetListenerX, but the height is given to a
     * RecyclerView.
     */
    private void findParentAndSetListener(final View v, final RecyclerView recyclerView) {
        if(v.getParent() == null){
            return;
        }

        if(v.getParent() instanceof HeaderViewPager2){
            final HeaderViewPager2 hvp2 = (HeaderViewPager2) v.getParent();
            hvp2.addOnScrollListener(new HeaderViewPager2.OnScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY, float deltaY) {
                    ViewGroup.LayoutParams params = holderParent.getLayoutParams();
                    params.height = (int) (((hvp2.getHeaderHeight() - currentY) * 1.0f / hvp2.getHeaderHeight()) * rootHeight);
                    if (params.height <= 0) {
                        params.height = 0;
                    } else if (params.height >= rootHeight) {
                        params.height = rootHeight;
                    }
                    ViewGroup.LayoutParams listParams = recyclerView.getLayoutParams();
                    listParams.height = rootParentHeight - params.height;

                    holderParent.requestLayout();
                }
            });
        }else if (v.getParent() instanceof View) {
            findParentAndSetListener((View) v.getParent(),recyclerView);
        }
    }

    /**
     * Pads the inner content container, not the holder's outer view, so the padding sits inside
     * any background set on llRootContent.
     */
    public ListNumHolder setRootPadding(int left,int top,int right,int bottom){
        llRootContent.setPadding(left,top,right,bottom);
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot be chained and has to come
     * last.
     */
    public void setRootBackgroundColor(@ColorInt int color){
        llRootContent.setBackgroundColor(color);
    }
}
