/*
 * A drop-down panel of selectable labels that opens, switches or closes in response to
 * ToggleVisibleSelectTypeEvent, and remembers one chosen Label per type name. Each event rebinds
 * the rows for its type, reusing existing TextViews and adding new ones only when more labels
 * arrive than rows exist. Picking a row stores the label under the current type name, broadcasts a
 * SelectTypeEvent with that name and slides the panel up. A HolderVisibleChangeListener is told of
 * every open and close, sometimes more than once for the same change. Meanwhile the dim backdrop
 * fades and the panel translates vertically over 450 ms.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.event.SelectTypeEvent;
import com.cyleto.erp.event.ToggleVisibleSelectTypeEvent;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTypeHolder extends BaseHolder {

    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.llTypeContent)
    LinearLayout llTypeContent;
    private HolderVisibleChangeListener listener;
    /**
     * The type whose labels are currently bound. A repeat event for the same type toggles the
     * panel instead of rebuilding it.
     */
    private String typeName;
    /**
     * When set, only events whose form equals this value are handled. When empty, every event is
     * handled.
     */
    private String useFrom;
    private LinearLayout.LayoutParams params;
    private int sp1, textColorNormal, textColorBlue;
    /**
     * Chosen label per type name. Rows are compared with it using equals when they are bound, to
     * decide which row is highlighted blue.
     */
    private ArrayMap<String, Label> selectLable = new ArrayMap<>();

    public SelectTypeHolder(Context context) {
        super(context);
    }

    public SelectTypeHolder(Context context, ViewGroup root) {
        super(context, root);
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public String getTypeName() {
        return typeName;
    }

    public void setListener(HolderVisibleChangeListener listener) {
        this.listener = listener;
    }

    public Label getSelectLable(String typeName) {
        return selectLable.get(typeName);
    }

    public void setSelectLable(String typeName, Label lable) {
        selectLable.put(typeName, lable);
    }

    public Label removeSelectLable(String typeName) {
        return selectLable.remove(typeName);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Every row shares these 40 dp full-width params, and their height is reused to compute
        // the panel's starting offset before it is shown.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TDevice.dpToPixel(40));
        sp1 = TDevice.spToPixel(1);
        textColorNormal = Color.parseColor("#444444");
        textColorBlue = Color.parseColor("#3093FE");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_select_type;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Hidden without animation at first. The first event positions the panel off screen before
        // its first show.
        getRoot().setVisibility(View.GONE);
    }

    @OnClick({R.id.dim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dim:
                if (listener != null) {
                    listener.onHolderVisibleChange(false);
                }
                hide();
                break;
        }
    }

    /**
     * The root becomes visible when the fade starts, so both animations can be seen. setListener
     * replaces the end listener installed by hide.
     */
    private void show() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        getRoot().setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onHolderVisibleChange(true);
                        }
                    }
                })
                .start();
        llTypeContent.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .translationY(0)
                .start();
    }

    private void hide() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        getRoot().setVisibility(View.GONE);
                        if (listener != null) {
                            listener.onHolderVisibleChange(false);
                        }
                    }
                })
                .start();
        // Slides the panel up by its own measured height so it sits just above its resting place.
        // The root turns GONE only after the fade ends.
        llTypeContent.animate().setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .translationY(-llTypeContent.getHeight())
                .start();
    }

    private TextView createTextView() {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToggleVisibleSelectTypeEvent event) {
        if (!TextUtils.isEmpty(useFrom) && !useFrom.equals(event.getForm())) {
            return;
        }
        // Empty data stops here with a toast, even when the event would otherwise close the panel.
        if (event.getDatas() == null || event.getDatas().size() == 0) {
            ToastUtil.showToast("获取不到数据，请稍后重试");
            return;
        }
        if (TextUtils.isEmpty(event.getTypeName())) {
            hide();
        } else if (!event.getTypeName().equals(typeName)) {
            // Example: with 3 rows and 5 labels, all 3 rows are shown and 2 are added. With 5 rows
            // and 3 labels, the last 2 are hidden. Rows are never removed.
            if (event.getDatas().size() > llTypeContent.getChildCount()) {
                int childCount = llTypeContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    llTypeContent.getChildAt(i).setVisibility(View.VISIBLE);
                }
                for (int i = 0, size = event.getDatas().size() - childCount; i < size; i++) {
                    llTypeContent.addView(createTextView());
                }
            } else {
                for (int i = 0; i < llTypeContent.getChildCount(); i++) {
                    if (i < event.getDatas().size()) {
                        llTypeContent.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        llTypeContent.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
            for (int i = 0; i < event.getDatas().size(); i++) {
                Label lable = event.getDatas().get(i);
                TextView tv = (TextView) llTypeContent.getChildAt(i);
                tv.setText(lable.label);
                tv.setTag(lable);
                if (lable.equals(selectLable.get(event.getTypeName()))) {
                    tv.setTextColor(textColorBlue);
                } else {
                    tv.setTextColor(textColorNormal);
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads typeName at click time. It is assigned below before any click can
                        // happen, so it names this event's type.
                        selectLable.put(typeName, (Label) tv.getTag());
                        SelectTypeEvent.getInstance().send(typeName);
                        if (listener != null) {
                            listener.onHolderVisibleChange(false);
                        }
                        hide();
                    }
                });
            }
            // Only a hidden panel gets the off-screen start and the show animation. An open panel
            // just changes its rows in place.
            if (getRoot().getVisibility() != View.VISIBLE) {
                // Panel height is rows times (row height plus the 1 sp gap) minus one gap. For
                // example, 3 rows of 120 px with 3 px gaps give 3 * 123 - 3 = 366. The panel
                // therefore starts exactly its own height above its place, and show slides it to
                // 0.
                int height = event.getDatas().size() * (params.height + sp1) - sp1;
                llTypeContent.setTranslationY(-height);
                show();
            }
            if (listener != null) {
                listener.onHolderVisibleChange(true);
            }
            typeName = event.getTypeName();
        } else if (event.getTypeName().equals(typeName)) {
            if (getRoot().getVisibility() == View.VISIBLE) {
                if (listener != null) {
                    listener.onHolderVisibleChange(false);
                }
                hide();
            } else {
                // Reuses the rows and the click listeners from the earlier binding of this type.
                for (int i = 0; i < event.getDatas().size(); i++) {
                    Label lable = event.getDatas().get(i);
                    TextView tv = (TextView) llTypeContent.getChildAt(i);
                    tv.setText(lable.label);
                    tv.setTag(lable);
                    if (lable.equals(selectLable.get(event.getTypeName()))) {
                        tv.setTextColor(textColorBlue);
                    } else {
                        tv.setTextColor(textColorNormal);
                    }
                }
                if (listener != null) {
                    listener.onHolderVisibleChange(true);
                }
                show();
            }
        }
    }

    public void setUseFrom(String useFrom) {
        this.useFrom = useFrom;
    }

}
