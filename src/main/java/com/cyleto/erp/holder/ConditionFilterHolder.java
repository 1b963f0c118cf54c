/*
 * Builds a dropdown filter bar: a row of titles, each of which opens a list of label rows for a
 * dictionary type, opens a custom selection panel, or fires a filter straight away. Titles are
 * registered in order with addTitles or addSpecialTitles and turned into views by createTitle.
 * Clicking a title either fills llCommonSelectContent with rows from putFilterData or shows the
 * matching holder's root in flSpecialSelectContent, then slides that container down under a dimmed
 * backdrop through show. Choosing a row records the label in selectLabel, redraws the titles
 * through renderTitleUI, reports the choice to ConditionFilterListener.onFilter and slides the
 * panel away with hide. When a title has no labels yet, or a custom holder is not ready, the
 * listener's onRequestData is asked for them and the panel closes.
 */
package com.cyleto.erp.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewConditionFilterTitleStyleBean;
import com.cyleto.erp.inter.HolderVisibleChangeListener;
import com.cyleto.erp.view.anim.interpolator.ViscousFluidInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Titles, style beans and special holders must be registered before createTitle, because the title
 * views read titleStyleMap and specialSelectHolder while they are built. addSpecialTitles calls
 * flSpecialSelectContent directly, so the bound views must already exist.
 */
public class ConditionFilterHolder extends BaseHolder implements BaseSelectContentHolder.OnSelectListener {
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.llCommonSelectContent)
    LinearLayout llCommonSelectContent;
    @BindView(R.id.flSpecialSelectContent)
    FrameLayout flSpecialSelectContent;
    @BindView(R.id.flSelectContent)
    FrameLayout flSelectContent;

    /**
     * Maps title text to dictionary type, in the order the titles appear. An empty type marks
     * either a special title or a plain title that reports at once. Re-adding a key replaces its
     * type but keeps its first position, as LinkedHashMap does.
     */
    private LinkedHashMap<String, String> titles = new LinkedHashMap<>();
    private LinkedHashMap<String, ViewConditionFilterTitleStyleBean> titleStyleMap = new LinkedHashMap<>();
    /**
     * Labels per dictionary type, stored by reference. The first opening of a title may remove
     * entries from the very list the caller passed in (see filterOriginalLabelsData).
     */
    private ArrayMap<String, ArrayList<Label>> filterData = new ArrayMap<>();
    /**
     * Label values to drop from a dictionary's list. Each entry is applied once, on the first
     * opening that finds labels, and is then set to null.
     */
    private ArrayMap<String, ArrayList<String>> hideDictValuesMap = new ArrayMap<>();
    /**
     * Title views made by createFlTv, which are the dropdown and special titles. renderTitleUI
     * walks only these, so plain titles from createLlTv are never restyled.
     */
    private ArrayList<TextView> tvTitles = new ArrayList<>();
    /**
     * Current selection keyed by title text, not by dictionary type. It is compared with
     * defaultSelectLabel to decide whether a title is drawn as selected.
     */
    private ArrayMap<String, Label> selectLabel = new ArrayMap<>();
    private ArrayMap<String, Label> defaultSelectLabel = new ArrayMap<>();
    /**
     * Custom panels per title. A non-null entry makes createTitle build that title with createFl2
     * instead of createFl.
     */
    private ArrayMap<String, BaseSelectContentHolder> specialSelectHolder = new ArrayMap<>();
    /**
     * Row layout, full width and 50 dp high, shared by every row from createSelectTv. createFl
     * also uses its height to compute how far above its final place the list starts its slide.
     */
    private LinearLayout.LayoutParams params;
    private FrameLayout.LayoutParams flTitleParams;
    private LinearLayout.LayoutParams llTitleParams;
    private LinearLayout.LayoutParams lineParsms;
    private int dp3;
    private int sp1;
    private ConditionFilterListener filterListener;
    /**
     * Title whose panel was opened last. It is not cleared by hide, so clicking that title again
     * takes the toggle branch, which reopens with refreshed rows when the panel is closed.
     */
    public String firstLevelTitle;
    /**
     * Set at the start of show and hide, not when their animations end.
     */
    private boolean isShow;
    /**
     * Shared weight-1 layout for the containers of both createFl and createFl2, created on first
     * use so all such titles split the free width evenly.
     */
    private LinearLayout.LayoutParams flParams;
    private HolderVisibleChangeListener holderVisibleChangeListener;

    public ConditionFilterHolder(Context context) {
        super(context);
    }

    public ConditionFilterHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setFilterListener(ConditionFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Every option row is 50 dp high, and this height is read back as params.height for the
        // slide-in offset.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TDevice.dpToPixel(50));
        sp1 = TDevice.spToPixel(1f);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_condition_filter;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Panel and dim start hidden. show makes flContent visible as its fade starts, and hide
        // sets it GONE when its fade ends.
        flContent.setVisibility(View.GONE);
    }

    @OnClick(R.id.dim)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dim:
                hide();
                break;
        }
    }

    /**
     * Registers a dropdown title bound to dictType; its views are only built by createTitle. An
     * empty dictType makes a plain title that reports a filter with no label when tapped.
     */
    public ConditionFilterHolder addTitles(String firstLevelTitle, String dictType) {
        titles.put(firstLevelTitle, dictType);
        return this;
    }

    public ConditionFilterHolder addTitles(String firstLevelTitle, String dictType, ViewConditionFilterTitleStyleBean bean) {
        titles.put(firstLevelTitle, dictType);
        titleStyleMap.put(firstLevelTitle, bean);
        return this;
    }

    /**
     * Registers a title backed by a custom panel. The holder's root joins flSpecialSelectContent
     * at once, so adding the same title twice leaves two roots there while the map keeps only the
     * latest holder.
     */
    public ConditionFilterHolder addSpecialTitles(String firstLevelTitle, BaseSelectContentHolder holder) {
        titles.put(firstLevelTitle, "");
        specialSelectHolder.put(firstLevelTitle, holder);
        flSpecialSelectContent.addView(holder.getRoot());
        return this;
    }

    public ConditionFilterHolder addSpecialTitles(String firstLevelTitle, BaseSelectContentHolder holder, ViewConditionFilterTitleStyleBean bean) {
        titles.put(firstLevelTitle, "");
        specialSelectHolder.put(firstLevelTitle, holder);
        flSpecialSelectContent.addView(holder.getRoot());
        titleStyleMap.put(firstLevelTitle, bean);
        return this;
    }

    /**
     * Rebuilds the title row from titles in insertion order. A divider goes before a dropdown or
     * special title whenever the row already has a child, so a divider never leads. Plain titles
     * get no divider before them, though a title after them still gets one: A(dict), B(plain),
     * C(dict) yields A, B, line, C.
     */
    public ConditionFilterHolder createTitle() {
        if (llTitleContent.getChildCount() > 0) {
            llTitleContent.removeAllViews();
        }
        for (Map.Entry<String, String> entry : titles.entrySet()) {
            String firstLevelTitle = entry.getKey();
            if (specialSelectHolder.get(firstLevelTitle) != null) {
                if (llTitleContent.getChildCount() > 0) {
                    llTitleContent.addView(createLine());
                }
                llTitleContent.addView(createFl2(firstLevelTitle, specialSelectHolder.get(firstLevelTitle)));

            } else {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    if (llTitleContent.getChildCount() > 0) {
                        llTitleContent.addView(createLine());
                    }
                    llTitleContent.addView(createFl(firstLevelTitle, entry.getValue()));
                } else {
                    llTitleContent.addView(createLlTv(firstLevelTitle));
                }
            }
        }
        return this;
    }

    public void setHolderVisibleChangeListener(HolderVisibleChangeListener holderVisibleChangeListener) {
        this.holderVisibleChangeListener = holderVisibleChangeListener;
    }

    /**
     * Builds a divider 0.5 dp wide that spans the row height minus 19 dp at top and bottom. The
     * layout params are made once and shared by every divider.
     */
    private View createLine() {
        View v = new View(_activity);
        if (lineParsms == null) {
            lineParsms =
                    new LinearLayout.LayoutParams(TDevice.dpToPixel(0.5f),
                            ViewGroup.LayoutParams.MATCH_PARENT);
            int dp = TDevice.dpToPixel(19);
            lineParsms.setMargins(0, dp, 0, dp);
        }
        v.setLayoutParams(lineParsms);
        v.setBackgroundColor(0xffdcdee0);
        return v;
    }

    /**
     * Builds a special title. A click opens the panel only once holder.checkInitData() returns
     * true. Until then the click asks the listener for holder.getRequestDict() and closes any open
     * panel.
     */
    private FrameLayout createFl2(String title,
                                  final BaseSelectContentHolder holder) {
        FrameLayout fl = new FrameLayout(_activity);
        if (flParams == null) {
            flParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        fl.setLayoutParams(flParams);
        final TextView tvTitle = createFlTv(title);
        fl.addView(tvTitle);
        fl.setTag(holder);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkInitData()) {
                    if (flSpecialSelectContent.getVisibility() == View.GONE) {
                        flSpecialSelectContent.setVisibility(View.VISIBLE);
                        llCommonSelectContent.setVisibility(View.GONE);
                    }
                    // Several holders share flSpecialSelectContent, so only this holder's root is
                    // left visible.
                    for (int i = 0; i < flSpecialSelectContent.getChildCount(); i++) {
                        View child = flSpecialSelectContent.getChildAt(i);
                        if (child.equals(holder.getRoot())) {
                            child.setVisibility(View.VISIBLE);
                        } else {
                            child.setVisibility(View.GONE);
                        }
                    }
                    // Same title as the last one opened: the click toggles the panel. A different
                    // title while the panel is open just swaps the content, without another slide.
                    if (firstLevelTitle != null
                            && firstLevelTitle.equals(title)) {
                        if (flContent.getVisibility() == View.VISIBLE) {
                            hide();
                        } else {
                            renderTitleUI(tvTitle, true, "");
                            show();
                        }
                    } else {
                        renderTitleUI(tvTitle, true, "");
                        firstLevelTitle = title;
                        // From closed, the container is first moved up by this holder's root
                        // height so show slides it down to 0. The offset is taken from the root
                        // rather than the container, whose children have just changed visibility.
                        if (flContent.getVisibility() != View.VISIBLE) {
                            int height = holder.getRoot().getHeight();
                            flSpecialSelectContent.setTranslationY(-height);
                            show();
                        }
                    }
                } else {
                    if (filterListener != null) {
                        filterListener.onRequestData(holder.getRequestDict());
                    }
                    if (flContent.getVisibility() == View.VISIBLE) {
                        hide();
                    }
                }
            }
        });
        return fl;
    }

    /**
     * Stores or replaces the label list for a dictionary type. A null or empty list makes the next
     * click on its title request data instead of opening.
     */
    public void putFilterData(String dict, ArrayList<Label> labels) {
        filterData.put(dict, labels);
    }

    /**
     * Queues label values to strip from the dictionary's list the next time its title opens with
     * data, and returns this for chaining.
     */
    public ConditionFilterHolder putFilterOriginalLabelValuesData(String dict, ArrayList<String> values) {
        hideDictValuesMap.put(dict, values);
        return this;
    }

    public Label getSelectLabel(String typeName) {
        return selectLabel.get(typeName);
    }

    /**
     * Records a selection and redraws every title in tvTitles with none treated as open. The
     * chosen label's text replaces its title unless the label equals the default.
     */
    public void setSelectLabel(String typeName, Label lable) {
        selectLabel.put(typeName, lable);
        renderTitleUI(null, false, "");
    }

    /**
     * Records the label as both current and default, so the title stays drawn as unselected until
     * another label is picked. The titles are not redrawn here.
     */
    public void setDefaultSelectLabel(String typeName, Label lable) {
        selectLabel.put(typeName, lable);
        defaultSelectLabel.put(typeName, lable);
    }

    /**
     * Clears the selection for a title and returns the removed label, or null if there was none.
     * Titles keep their look until renderTitleUI or hide runs.
     */
    public Label removeSelectLable(String typeName) {
        return selectLabel.remove(typeName);
    }

    /**
     * Builds a dropdown title for a dictionary type. Its click handler reads filterData at click
     * time, so data supplied after createTitle is still used.
     */
    private FrameLayout createFl(String title, final String dict) {
        FrameLayout fl = new FrameLayout(_activity);
        if (flParams == null) {
            flParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        fl.setLayoutParams(flParams);
        final TextView tvTitle = createFlTv(title);
        fl.addView(tvTitle);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Label> lables = filterData.get(dict);
                // With no labels yet, the listener is asked for them and the panel is closed; a
                // later click after putFilterData opens it. hide runs even if the panel is already
                // closed, and it still notifies holderVisibleChangeListener with false.
                if (lables == null || lables.size() == 0) {
                    if (filterListener != null) {
                        filterListener.onRequestData(dict);
                    }
                    hide();
                } else {
                    ArrayList<String> hideDictValues = hideDictValuesMap.get(dict);
                    // The hidden values are stripped only once. After the list is filtered in
                    // place the entry is nulled, so a list replaced later through putFilterData is
                    // not filtered.
                    if (hideDictValues != null) {
                        filterOriginalLabelsData(hideDictValues, lables);
                        hideDictValuesMap.put(dict, null);
                    }
                    // Switches the shared panel to the row list and hides any special content.
                    if (llCommonSelectContent.getVisibility() == View.GONE) {
                        llCommonSelectContent.setVisibility(View.VISIBLE);
                        flSpecialSelectContent.setVisibility(View.GONE);
                    }
                    if (firstLevelTitle != null
                            && firstLevelTitle.equals(title)) {
                        if (flContent.getVisibility() == View.VISIBLE) {
                            hide();
                        } else {
                            // Reopening the title that was opened last refreshes its rows from the
                            // current list and which row is selected. Row i always shows label i.
                            createOrHideTv(lables, tvTitle, dict);
                            for (int i = 0; i < lables.size(); i++) {
                                Label lable = lables.get(i);
                                TextView tv = (TextView) llCommonSelectContent.getChildAt(i);
                                tv.setSelected(lable.equals(selectLabel.get(tvTitle.getTag())));
                            }
                            renderTitleUI(tvTitle, true, "");
                            show();
                        }
                    } else {
                        renderTitleUI(tvTitle, true, "");
                        createOrHideTv(lables, tvTitle, dict);
                        firstLevelTitle = title;
                        // From closed, the rows start one list height above their place and show
                        // slides them to 0; for example, 4 labels × 50 dp gives 200 dp. If another
                        // title's list is already open, the rows are just swapped in place.
                        if (flContent.getVisibility() != View.VISIBLE) {
                            int height = lables.size() * params.height;
                            llCommonSelectContent.setTranslationY(-height);
                            show();
                        }
                    }

                }
            }
        });
        return fl;
    }

    /**
     * Removes in place each label whose value is in hideDictValues; values a, b, c filtered with
     * [b] leave a, c. Removing through the iterator avoids a ConcurrentModificationException
     * during the walk.
     */
    private void filterOriginalLabelsData(ArrayList<String> hideDictValues, ArrayList<Label> lables) {
        Iterator<Label> iterator = lables.iterator();
        while (iterator.hasNext()) {
            Label lable = iterator.next();
            if (hideDictValues.contains(lable.value)) {
                iterator.remove();
            }
        }
    }

    /**
     * Redraws all titles as closed, using the current selections.
     */
    public void renderTitleUI() {
        renderTitleUI(null, false, "");
    }

    /**
     * Draws the given title as open or closed, then redraws every other title in tvTitles as
     * closed. When isShow is false or title is null, the given title is redrawn by the loop too.
     */
    private void renderTitleUI(TextView title, boolean isShow, String selectTxt) {
        if (title != null) {
            title.setSelected(isShow);
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, isShow ? R.drawable.not_down : R.drawable.down, 0);
        }
        for (TextView view : tvTitles) {
            // The open title keeps its selected look and up arrow. Every other title gets the down
            // arrow and a selection state derived from the data.
            if (!isShow || title == null || !title.equals(view)) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                String titleStr = (String) view.getTag(R.id.tagKey);
                if (specialSelectHolder.get(titleStr) != null) {
                    // A special title counts as selected when its holder reports non-empty input,
                    // and it always keeps its own text.
                    view.setSelected(!TextUtils.isEmpty(specialSelectHolder.get(titleStr).isInputed()));
                    view.setText(titleStr);
                } else {
                    if (selectLabel.get(titleStr) != null) {
                        // A dropdown title is selected only when its label differs from the
                        // default, so with no default any chosen label counts. A selected title
                        // then shows the label's text instead of its own.
                        view.setSelected(!selectLabel.get(titleStr).equals(defaultSelectLabel.get(titleStr)));
                    } else {
                        view.setSelected(false);
                    }
                    if (view.isSelected()) {
                        titleStr = selectLabel.get(titleStr).label;
                    }
                    view.setText(titleStr);
                }
            }
        }
    }

    /**
     * Makes exactly lables.size() rows visible, adding rows when too few exist and hiding the
     * extras, then fills them. With 3 rows and 5 labels, the 3 are shown and 2 are added. With 5
     * rows and 3 labels, rows 3 and 4 are set GONE.
     */
    private void createOrHideTv(ArrayList<Label> lables, TextView tvTitle, String dict) {
        if (lables.size() > llCommonSelectContent.getChildCount()) {
            int childCount = llCommonSelectContent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                llCommonSelectContent.getChildAt(i).setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < lables.size() - childCount; i++) {
                llCommonSelectContent.addView(createSelectTv());
            }
        } else {
            for (int i = 0; i < llCommonSelectContent.getChildCount(); i++) {
                if (i < lables.size()) {
                    llCommonSelectContent.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    llCommonSelectContent.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
        setSelectTvData(lables, tvTitle, dict);
    }

    /**
     * Binds row i to label i: its text, the label as tag, the shared color selector, and the
     * selected state when the label equals the title's current selection. Click listeners are
     * replaced on each call, so a reused row reports the title and dictionary it was last filled
     * for.
     */
    private void setSelectTvData(ArrayList<Label> lables, final TextView tvTitle, final String dict) {
        for (int i = 0; i < lables.size(); i++) {
            final Label lable = lables.get(i);
            final TextView tv = (TextView) llCommonSelectContent.getChildAt(i);
            tv.setText(lable.label);
            tv.setTag(lable);
            tv.setTextColor(_activity.getResources().getColorStateList(R.color.color_ffc78f20_ff899097_selector));
            tv.setSelected(lable.equals(selectLabel.get(tvTitle.getTag())));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the title from the title view's tag. It records the choice and redraws
                    // the titles before the listener is told, then closes the panel.
                    String fistLevelTitle = (String) tvTitle.getTag();
                    Label tag = (Label) tv.getTag();
                    setSelectLabel(fistLevelTitle, tag);
                    if (filterListener != null) {
                        filterListener.onFilter(fistLevelTitle, dict, tag);
                    }
                    hide();
                }
            });
        }
    }

    /**
     * Builds the text view of a dropdown or special title and adds it to tvTitles. The title is
     * stored both under R.id.tagKey, which renderTitleUI reads, and as the plain tag, which serves
     * as the key into selectLabel.
     */
    private TextView createFlTv(String title) {
        TextView tv = new TextView(_activity);
        tv.setTag(R.id.tagKey, title);
        tvTitles.add(tv);
        ViewConditionFilterTitleStyleBean styleBean = titleStyleMap.get(title);
        if (styleBean != null) {
            // A zero width or height falls back to shared wrap_content params centered in the
            // container. Otherwise the bean's size and margins are used.
            if (styleBean.getHeight() == 0 || styleBean.getWidth() == 0) {
                if (flTitleParams == null) {
                    flTitleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    flTitleParams.gravity = Gravity.CENTER;
                }
                tv.setLayoutParams(flTitleParams);
            } else {
                FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(styleBean.getWidth(), styleBean.getHeight());
                tvParams.gravity = Gravity.CENTER;
                tvParams.setMargins(styleBean.getMarginLeft(), styleBean.getMarginTop(),
                        styleBean.getMarginRight(), styleBean.getMarginBottom());
                tv.setLayoutParams(tvParams);
            }
            tv.setCompoundDrawablePadding(styleBean.getDrawablePadding());
            // orientation: 1 left, 0 top, 2 right, 3 bottom
            tv.setCompoundDrawablesWithIntrinsicBounds(styleBean.getDrawableOrientation() == 1 ? styleBean.getDrawable() : 0,
                    styleBean.getDrawableOrientation() == 0 ? styleBean.getDrawable() : 0,
                    styleBean.getDrawableOrientation() == 2 ? styleBean.getDrawable() : 0,
                    styleBean.getDrawableOrientation() == 3 ? styleBean.getDrawable() : 0);
            if (styleBean.getBackgroundResId() != 0) {
                tv.setBackgroundResource(styleBean.getBackgroundResId());
            }
            // Text size defaults to 14 sp when the bean gives 0.
            if (styleBean.getTxtSize() != 0) {
                tv.setTextSize(styleBean.getTxtSize());
            } else {
                tv.setTextSize(14);
            }
            // A single color wins over the state list. With neither, the shared selector is used,
            // so the text follows the selected state.
            if (styleBean.getTxtColor() != 0 || styleBean.getTxtColorStateList() != null) {
                if (styleBean.getTxtColor() != 0) {
                    tv.setTextColor(styleBean.getTxtColor());
                } else {
                    tv.setTextColor(styleBean.getTxtColorStateList());
                }
            } else {
                tv.setTextColor(_activity.getResources().getColorStateList(R.color.color_ffc78f20_ff899097_selector));
            }
            tv.setPadding(styleBean.getPaddingLeft(), styleBean.getPaddingTop(), styleBean.getPaddingRight(), styleBean.getPaddingBottom());
        } else {
            if (flTitleParams == null) {
                flTitleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                flTitleParams.gravity = Gravity.CENTER;
            }
            tv.setLayoutParams(flTitleParams);
            // The 3 dp gap is computed once and cached in dp3.
            if (dp3 == 0) {
                dp3 = TDevice.dpToPixel(3);
            }
            tv.setCompoundDrawablePadding(dp3);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drawable_arrow_select_type_selector, 0);
            tv.setTextColor(_activity.getResources().getColorStateList(R.color.color_ffc78f20_ff899097_selector));
            tv.setTextSize(14);
            tv.setTextColor(_activity.getResources().getColorStateList(R.color.color_ffc78f20_ff899097_selector));
        }
        tv.setTag(title);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setText(title);
        return tv;
    }

    /**
     * Builds a plain title that opens nothing. Unlike createFlTv, it is not added to tvTitles, and
     * with no bean its text uses a fixed color instead of the selector.
     */
    private TextView createLlTv(String title) {
        TextView tv = new TextView(_activity);
        tv.setTag(R.id.tagKey, title);
        ViewConditionFilterTitleStyleBean styleBean = titleStyleMap.get(title);
        if (styleBean != null) {
            // A zero width or height gives an equal weight-1 share of the row, like the dropdown
            // titles.
            if (styleBean.getHeight() == 0 || styleBean.getWidth() == 0) {
                if (llTitleParams == null) {
                    llTitleParams = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                }
                tv.setLayoutParams(llTitleParams);
            } else {
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(styleBean.getWidth(), styleBean.getHeight());
                tvParams.gravity = Gravity.CENTER;
                tvParams.setMargins(styleBean.getMarginLeft(), styleBean.getMarginTop(),
                        styleBean.getMarginRight(), styleBean.getMarginBottom());
                tv.setLayoutParams(tvParams);
            }

            tv.setCompoundDrawablePadding(styleBean.getDrawablePadding());
            // orientation: 1 left, 0 top, 2 right, 3 bottom
            tv.setCompoundDrawablesWithIntrinsicBounds(styleBean.getDrawableOrientation() == 1 ? styleBean.getDrawable() : 0,
                    styleBean.getDrawableOrientation() == 0 ? styleBean.getDrawable() : 0,
                    styleBean.getDrawableOrientation() == 2 ? styleBean.getDrawable() : 0,
                    styleBean.getDrawableOrientation() == 3 ? styleBean.getDrawable() : 0);
            if (styleBean.getBackgroundResId() != 0) {
                tv.setBackgroundResource(styleBean.getBackgroundResId());
            }
            if (styleBean.getTxtSize() != 0) {
                tv.setTextSize(styleBean.getTxtSize());
            } else {
                tv.setTextSize(14);
            }
            if (styleBean.getTxtColor() != 0 || styleBean.getTxtColorStateList() != null) {
                if (styleBean.getTxtColor() != 0) {
                    tv.setTextColor(styleBean.getTxtColor());
                } else {
                    tv.setTextColor(styleBean.getTxtColorStateList());
                }
            } else {
                tv.setTextColor(0xff899097);
            }
            tv.setPadding(styleBean.getPaddingLeft(), styleBean.getPaddingTop(), styleBean.getPaddingRight(), styleBean.getPaddingBottom());
        } else {
            if (llTitleParams == null) {
                llTitleParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            }
            tv.setLayoutParams(llTitleParams);
            tv.setTextColor(0xff899097);
            tv.setTextSize(14);
        }
        tv.setTag(title);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setText(title);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, not even close an open panel. With one,
                // the panel closes and onFilter gets the title, an empty dictionary and a null
                // label.
                if (filterListener != null) {
                    hide();
                    filterListener.onFilter((String) v.getTag(R.id.tagKey), "", null);
                }
            }
        });
        return tv;
    }

    /**
     * Opens the panel by fading the dim in over 450 ms, making flContent visible as the fade
     * starts. Whichever container is visible slides from its preset negative offset to 0. When
     * that slide ends, the other container's offset is reset to 0 too.
     */
    private void show() {
        isShow = true;
        if (holderVisibleChangeListener != null) {
            holderVisibleChangeListener.onHolderVisibleChange(true);
        }
        dim.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        flContent.setVisibility(View.VISIBLE);
                    }
                })
                .start();
        if (llCommonSelectContent.getVisibility() == View.VISIBLE) {
            llCommonSelectContent.animate()
                    .setInterpolator(new ViscousFluidInterpolator())
                    .setDuration(450)
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            flSpecialSelectContent.setTranslationY(0);
                        }
                    })
                    .start();
        } else {
            flSpecialSelectContent.animate()
                    .setInterpolator(new ViscousFluidInterpolator())
                    .setDuration(450)
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            llCommonSelectContent.setTranslationY(0);
                        }
                    })
                    .start();
        }
    }

    /**
     * Closes the panel: titles are redrawn as closed, false goes to holderVisibleChangeListener,
     * the dim fades out, and flContent is set GONE once the fade ends. The visible container
     * slides up by its own height. When that ends, the hidden container is also moved up by its
     * height at that moment.
     */
    public void hide() {
        isShow = false;
        renderTitleUI(null, false, "");
        if (holderVisibleChangeListener != null) {
            holderVisibleChangeListener.onHolderVisibleChange(false);
        }
        dim.animate()
                .setInterpolator(new ViscousFluidInterpolator())
                .setDuration(450)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flContent.setVisibility(View.GONE);
                    }
                })
                .start();
        if (llCommonSelectContent.getVisibility() == View.VISIBLE) {
            llCommonSelectContent.animate()
                    .setInterpolator(new ViscousFluidInterpolator())
                    .setDuration(450)
                    .translationY(-llCommonSelectContent.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            flSpecialSelectContent.setTranslationY(-flSpecialSelectContent.getHeight());
                        }
                    })
                    .start();
        } else {
            flSpecialSelectContent.animate()
                    .setInterpolator(new ViscousFluidInterpolator())
                    .setDuration(450)
                    .translationY(-flSpecialSelectContent.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            llCommonSelectContent.setTranslationY(-llCommonSelectContent.getHeight());
                        }
                    })
                    .start();
        }
    }

    /**
     * Creates a bare 50 dp row. Its text, tag, colors and click handling are set later by
     * setSelectTvData.
     */
    private TextView createSelectTv() {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        return tv;
    }

    @Override
    public void onSelect(String firstLevelTitle, ArrayMap<String, Label> lables) {
        hide();
        if (filterListener != null) {
            filterListener.onFilter(firstLevelTitle, "", null);
        }
    }

    /**
     * True from the start of show until the start of hide, whatever state the animations are in.
     */
    public boolean isShow() {
        return isShow;
    }

    /**
     * Callbacks to the hosting screen. onFilter gets a title, its dictionary and the chosen label,
     * or an empty dictionary and a null label for plain and special titles. onRequestData gets the
     * dictionary type whose labels are missing.
     */
    public interface ConditionFilterListener {
        void onFilter(String firstLevelTitle, String dict, Label lable);

        void onRequestData(String dict);
    }
}
