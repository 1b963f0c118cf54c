/*
 * A full-screen, transparent dialog that shows a drop-down list of labels just below an anchor
 * view, with one label selected at a time. getInstance keeps one shared instance per context. It
 * builds a new one when the stored context differs or has been collected, and clears it when that
 * context is destroyed. Callers chain setData to fill and mark rows, then setView to size the list
 * to the anchor and place it, then show, which fades the frame in and slides the list down.
 * Tapping a row makes it the single selection, restyles the rows, passes the row to the item
 * listener and hides; tapping the backdrop also hides.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectTypeDialog extends Dialog {
    /**
     * Shared instance handed out by getInstance; releaseOnDestroy sets it back to null.
     */
    private static SelectTypeDialog dialog;
    private View.OnClickListener onItemClickListener;
    /**
     * Anchor last passed to setView; comparing against it lets setView skip repositioning when
     * neither the anchor nor the width has changed.
     */
    private View v;
    private int vWidth;
    /**
     * Extra pixels added below the anchor when placing the frame; defaults to 0 through the
     * one-argument setView.
     */
    private int yOffset = 0;
    /**
     * Context this instance was built for, held weakly; getInstance and releaseOnDestroy compare
     * against it.
     */
    private WeakReference<Context> weakReference;
    /**
     * Copy of the last label list, used by setData to decide whether rows must be added or hidden.
     */
    private List<Label> labels;
    /**
     * Current selection; every write clears it before adding, so it holds at most one label.
     */
    private ArrayList<Label> selectLabels;
    /**
     * One params object shared by every row: full width and 32dp tall.
     */
    private LinearLayout.LayoutParams tvParams;
    @BindView(R.id.srlContent)
    ShadowRelativeLayout srlContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    public SelectTypeDialog(@NonNull Context context) {
        super(context, R.style.SelectTypeDialog);
        init(context);
    }

    /**
     * Reuses the cached dialog only while its weak reference still yields a context equal to this
     * one; otherwise it builds a fresh dialog and registers a destroy hook for the new context.
     */
    public static SelectTypeDialog getInstance(Context context) {
        if (dialog == null) {
            dialog = new SelectTypeDialog(context);
            dialog.setWeakReference(new WeakReference<Context>(context));
            releaseOnDestroy(context);
        } else if(dialog.getWeakReference()==null||dialog.getWeakReference().get()==null||!context.equals(dialog.getWeakReference().get())){//必须进行更新
            dialog = new SelectTypeDialog(context);
            dialog.setWeakReference(new WeakReference<Context>(context));
            releaseOnDestroy(context);
        }
        return dialog;
    }

    /**
     * The hook clears the shared instance only if that instance still belongs to this exact
     * context, so a newer dialog built for another context survives.
     */
    private static void releaseOnDestroy(final Context context) {
        LifecycleCallbacksAdapter.runOnDestroy(context, new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.getWeakReference().get() == context) {
                    dialog = null;
                }
            }
        });
    }

    /**
     * Sizes the window to the full screen with no padding and no window animation, so only the
     * view animations in show and hide are seen; binding comes last because it needs the inflated
     * content.
     */
    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogNoAnimation);
        w.setBackgroundDrawableResource(android.R.color.transparent);
        lp.gravity = Gravity.CENTER;
        lp.height = TDevice.getScreenHeight();
        lp.width = TDevice.getScreenWidth();
        w.getDecorView().setPadding(0, 0, 0, 0);
        w.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, R.layout.dialog_select_type, null);
        setContentView(contentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.height = TDevice.getScreenHeight();
        params.width = TDevice.getScreenWidth();
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = 0;
        tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TDevice.dpToPixel(32));
        contentView.setLayoutParams(params);
        selectLabels = new ArrayList<>();
        ButterKnife.bind(this, contentView);
    }

    public SelectTypeDialog setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * A tap on the full-screen backdrop frame closes the list.
     */
    @OnClick({R.id.flContent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flContent:
                hide();
                break;

        }
    }

    @Override
    public void show() {
        // Fades the frame in and slides the list from the offset set in setData back to 0, over
        // 450ms, before the window is shown.
        srlContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(1)
                .start();
        llContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .translationY(0)
                .start();
        super.show();
    }

    @Override
    public void hide() {
        // Fades the frame out and moves the list up by its own height, which is the starting state
        // the next show animates from; hide keeps the instance for reuse.
        srlContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(0)
                .start();
        llContent.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .translationY(-llContent.getHeight())
                .start();
        super.hide();
    }


    public void setWeakReference(WeakReference<Context> weakReference) {
        this.weakReference = weakReference;
    }

    public WeakReference<Context> getWeakReference() {
        return this.weakReference;
    }

    public SelectTypeDialog setView(View v) {
        return setView(v, 0);
    }

    /**
     * Reads the anchor's width here, so the anchor should already be laid out; a width of 0 would
     * shrink the list to nothing.
     */
    public SelectTypeDialog setView(View v, int yOffset) {
        vWidth = v.getWidth();
        this.yOffset = yOffset;
        if (llContent.getWidth() != vWidth || !v.equals(this.v)) {
            this.v = v;
            // A width change must be laid out before positions can be read, so placement is
            // deferred to the layout listener; otherwise the frame is placed at once.
            if (llContent.getWidth() != vWidth) {
                // Position the popup once the content has been re-laid out at the anchor's width
                llContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Waits for a real width, and removes itself only then, so it positions
                        // exactly once after the resize.
                        if (llContent.getWidth() > 0) {
                            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int[] ints = new int[2];
                            SelectTypeDialog.this.v.getLocationOnScreen(ints);
                            // For example, with a 300px frame and a 200px anchor at x=100, offsetX
                            // is 50 and translationX is 50; from a left edge of 0, the frame's
                            // middle (50+150) meets the anchor's middle (100+100).
                            int offsetX = (srlContent.getWidth() - vWidth) / 2;
                            srlContent.setTranslationX((ints[0] - offsetX));
                            // Places the frame at the anchor's bottom edge in screen coordinates,
                            // minus the status bar height, plus a 9dp gap and yOffset.
                            srlContent.setTranslationY(ints[1] + SelectTypeDialog.this.v.getHeight() - TDevice.getStatusBarHeight() + TDevice.dpToPixel(9) + SelectTypeDialog.this.yOffset);
                        }
                    }
                });
                // Setting new params triggers the relayout that fires the listener above.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
                params.width = vWidth;
                llContent.setLayoutParams(params);
            } else {
                int[] ints = new int[2];
                v.getLocationOnScreen(ints);
                int offsetX = (srlContent.getWidth() - vWidth) / 2;
                srlContent.setTranslationX((ints[0] - offsetX));
                srlContent.setTranslationY(ints[1] + v.getHeight() - TDevice.getStatusBarHeight() + TDevice.dpToPixel(9) + SelectTypeDialog.this.yOffset);
            }
        }
        return this;
    }

    public SelectTypeDialog setData(List<Label> labels) {
        setData(labels,null);
        return this;
    }

    /**
     * Hides the frame for a null or empty list. Rows are added or hidden only when the contents
     * differ by List.equals from the stored copy. That copy is separate from the caller's list, so
     * later changes by the caller are still detected.
     */
    public SelectTypeDialog setData(List<Label> labels, Label selectLabel) {
        if (labels != null && labels.size() > 0) {
            UIUtils.setVisibility(View.VISIBLE, srlContent);
            if (this.labels == null || !this.labels.equals(labels)) {
                this.labels = new ArrayList<>(labels);
                createOrHideTv(labels);
            }
            // The selected flags set here come from the previous selection; rendTvUI below
            // overwrites them with the new one.
            setSelectTvData(labels);
            this.selectLabels.clear();
            if(selectLabel!=null){
                this.selectLabels.add(selectLabel);
            }
            rendTvUI();
        } else {
            UIUtils.setVisibility(View.GONE, srlContent);
        }
        // Moves the list up by its height as the start point for show's slide; this runs even for
        // an empty list.
        llContent.setTranslationY(-llContent.getHeight());
        return this;
    }

    /**
     * Row i gets label i, so the list needs at least labels.size() children, which createOrHideTv
     * provides. The tag carries the label for rendTvUI's comparisons and for the listener, which
     * receives the row itself.
     */
    private void setSelectTvData(List<Label> labels) {
        for (int i = 0; i < labels.size(); i++) {
            Label label = labels.get(i);
            final TextView tv = (TextView) llContent.getChildAt(i);
            tv.setText(label.label);
            tv.setTag(label);
            tv.setSelected(selectLabels.contains(label));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLabels.clear();
                    Label tag = (Label) tv.getTag();
                    selectLabels.add(tag);
                    rendTvUI();
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(tv);
                    }
                    hide();
                }
            });
        }
    }

    /**
     * Every selected row gets the same highlight drawable, whatever its position; unselected rows
     * get the separator background, except the first, which has none. Hidden rows keep tags from
     * earlier lists and are restyled too.
     */
    private void rendTvUI() {
        for (int i = 0; i < llContent.getChildCount(); i++) {
            View v = llContent.getChildAt(i);
            if (selectLabels.contains(v.getTag())) {
                v.setSelected(true);
                if(i==0){
                    v.setBackgroundResource(R.drawable.drawable_shape_10c18941_c1);
                }else{
                    if(llContent.getChildAt(i+1)!=null&&llContent.getChildAt(i+1).getVisibility()==View.VISIBLE){
                        v.setBackgroundResource(R.drawable.drawable_shape_10c18941_c1);
                    }else{
                        v.setBackgroundResource(R.drawable.drawable_shape_10c18941_c1);
                    }
                }
            } else {
                v.setSelected(false);
                if(i==0){
                    v.setBackground(null);
                }else{
                    v.setBackgroundResource(R.drawable.base_bg_with_top_line_padding_10_dcdee0_bottom_2);
                }
            }
        }
    }

    /**
     * Rows are only ever added, never removed. With 3 rows and 5 labels, it adds 2 and shows all
     * 5; with 2 labels, rows 3 to 5 are set to GONE.
     */
    private void createOrHideTv(List<Label> lables) {
        if (lables.size() > llContent.getChildCount()) {
            int childCount = llContent.getChildCount();
            for (int i = 0; i < lables.size() - childCount; i++) {
                llContent.addView(createTv());
            }
        }
        for (int i = 0; i < llContent.getChildCount(); i++) {
            if (i < lables.size()) {
                llContent.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                llContent.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first row gets no separator background. The colour selector lets setSelected change the
     * text colour.
     */
    private View createTv() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(tvParams);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(getContext().getResources().getColorStateList(R.color.color_ffc78f20_ff253747_selector));
        if(llContent.getChildCount()!=0) {
            tv.setBackgroundResource(R.drawable.base_bg_with_top_line_padding_10_dcdee0_bottom_2);
        }
        return tv;
    }
}
