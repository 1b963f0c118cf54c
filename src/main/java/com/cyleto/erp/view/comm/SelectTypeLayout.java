/*
 * Lays out selectable text labels built from a list of SelectTypeBean items and tracks which of
 * them are selected. The constructor reads styled attributes and prepares shared LayoutParams for
 * one of three arrangements: a single row, rows of hChildCount labels, or hChildCount vertical
 * columns. setData builds one TextView per item through createChild, which tags the view with its
 * bean, registers it in childs and installs single- or multi-select click handling. Selection
 * state lives only in each TextView's selected flag. getSelectData and the setSelectData overloads
 * read and write that flag through the tags, and the listeners report changes.
 */
package com.cyleto.erp.view.comm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.inter.OnSelectTypeItemListener;
import com.cyleto.erp.inter.SelectTypeBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SelectTypeLayout extends LinearLayout {

    // 自适应宽度
    // 多行时按列（竖向group）排列，排列方向被强制为水平方向
    private static final int WRAP_CONTENT = -2;
    // 父布局平分
    private static final int AVERAGE_PARENT = -1;
    // 默认，单行时自适应宽度，多行时平分
    private static final int DEFAULT = -3;

    // 标签宽度
    private int childWidth;
    // 标签背景
    private int childBg;
    // 单行、多行设置
    private boolean isSingleLine;
    // 是否多选
    private boolean isMultiSelect;
    // 是否必选
    private boolean isMustSelect;
    // 对应的listener
    private OnSelectTypeItemListener onSelectTypeItemListener;
    /**
     * Called only when a click deselects a label in single-select mode; setSelectData and reset
     * never call it.
     */
    private OnSingleSelectTypeItemUnSelectListener onSingleSelectTypeItemUnSelectListener;
    // 标签描述文字大小
    private int txtSize;
    // 标签描述文字颜色
    private ColorStateList txtColor;
    // 标签最小高度
    private int childMinHeight;
    // 标签最大高度
    private int childMaxHeight;
    // 标签最小宽度
    private int childMinWidth;
    // 标签最大宽度
    private int childMaxWidth;
    // 标签描述文字的位置
    private int childGravity;
    // 标签drawable位置
    private int childDrawableLeft;
    private int childDrawableRight;
    private int childDrawableTop;
    private int childDrawableBottom;
    // 标签drawable padding值
    private int childDrawablePadding;
    // 每行的标签数量（wrap_content多行模式时为列数）
    private int hChildCount;
    // TypeItem集合
    private ArrayList<TextView> childs;
    /**
     * Reused result list returned by getSelectData; it is cleared and refilled on every call.
     */
    private ArrayList<SelectTypeBean> selectTypeBeans;
    // 标签第一个child布局参数
    private LinearLayout.LayoutParams firstChildParam;
    // 标签child布局参数
    private LinearLayout.LayoutParams childParam;
    // 排列用横向group的布局参数
    private LinearLayout.LayoutParams hFirstParam;
    /**
     * hParam adds hSpace above every row after the first. Both row params stay null in the
     * multi-line wrap_content mode, which builds no rows.
     */
    private LinearLayout.LayoutParams hParam;
    // 排列用竖向group的布局参数
    private LinearLayout.LayoutParams vFirstParam;
    /**
     * vParam puts childSpace to the left of every column after the first.
     */
    private LinearLayout.LayoutParams vParam;


    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WRAP_CONTENT, AVERAGE_PARENT, DEFAULT})
    private @interface ChildWidthType {
        int average_parent = -1;
        int defaultWidth = -3;
        int wrap_content = -2;
    }

    public SelectTypeLayout(Context context) {
        this(context, null);
    }

    public SelectTypeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The arrangement is fixed here: no method below changes the params or the orientation, so
     * switching width mode or line setting needs a new instance.
     */
    public SelectTypeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These starting values are overwritten by the attribute reads below. The fallback txtSize
        // of 15 is taken as raw pixels, because createChild applies it with COMPLEX_UNIT_PX.
        txtSize = 15;
        hChildCount = 4;
        {
            // 读取R.styleable.SelectTypeLayout中的属性（attrs为null时读取到的是默认值）
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectTypeLayout);
            // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2). When the
            // attribute is absent, it falls back to 30dp converted to pixels.
            int childHeight = typedArray.getLayoutDimension(R.styleable.SelectTypeLayout_stl_childHeight,
                    TDevice.dpToPixel(30));
            int childSpace = (int) typedArray.getDimension(R.styleable.SelectTypeLayout_stl_childSpace,
                    TDevice.dpToPixel(13));
            int hSpace = (int) typedArray.getDimension(R.styleable.SelectTypeLayout_stl_hSpace,
                    TDevice.dpToPixel(15));
            // The constants match the platform's MATCH_PARENT (-1) and WRAP_CONTENT (-2). An XML
            // width of match_parent therefore selects AVERAGE_PARENT, wrap_content selects
            // WRAP_CONTENT, and an unset width gives DEFAULT (-3).
            childWidth = typedArray.getLayoutDimension(R.styleable.SelectTypeLayout_stl_childWidth,
                    DEFAULT);
            // Must be positive in the multi-line modes, because setData uses it as a modulus and
            // as the column count; zero makes setData throw.
            hChildCount = typedArray.getInt(R.styleable.SelectTypeLayout_stl_hChildCount,
                    4);
            childBg = typedArray.getResourceId(R.styleable.SelectTypeLayout_stl_childBg,
                    0);
            txtSize = typedArray.getDimensionPixelSize(R.styleable.SelectTypeLayout_stl_txtSize,
                    15);
            txtColor = typedArray.getColorStateList(R.styleable.SelectTypeLayout_stl_txtColor);
            isMultiSelect = typedArray.getBoolean(R.styleable.SelectTypeLayout_stl_isMultiSelect,
                    false);
            isMustSelect = typedArray.getBoolean(R.styleable.SelectTypeLayout_stl_isMustSelect,
                    false);
            isSingleLine = typedArray.getBoolean(R.styleable.SelectTypeLayout_stl_isSingleLine
                    , false);
            childDrawableLeft = typedArray.getResourceId(R.styleable.SelectTypeLayout_stl_childDrawableLeft,
                    0);
            childDrawableRight = typedArray.getResourceId(R.styleable.SelectTypeLayout_stl_childDrawableRight,
                    0);
            childDrawableTop = typedArray.getResourceId(R.styleable.SelectTypeLayout_stl_childDrawableTop,
                    0);
            childDrawableBottom = typedArray.getResourceId(R.styleable.SelectTypeLayout_stl_childDrawableBottom,
                    0);
            childDrawablePadding = (int) typedArray.getDimension(R.styleable.SelectTypeLayout_stl_childDrawablePadding,
                    0);
            childGravity = typedArray.getInt(R.styleable.SelectTypeLayout_stl_childGravity,
                    Gravity.CENTER);
            // -1 marks these limits as unset for createChild. An XML value of match_parent also
            // reads as -1 and is therefore ignored.
            childMinHeight = typedArray.getLayoutDimension(R.styleable.SelectTypeLayout_stl_childMinHeight,
                    -1);
            childMaxHeight = typedArray.getLayoutDimension(R.styleable.SelectTypeLayout_stl_childMaxHeight,
                    -1);
            childMinWidth = typedArray.getLayoutDimension(R.styleable.SelectTypeLayout_stl_childMinWidth,
                    -1);
            childMaxWidth = typedArray.getLayoutDimension(R.styleable.SelectTypeLayout_stl_childMaxWidth,
                    -1);
            typedArray.recycle();

            childs = new ArrayList<>();
            selectTypeBeans = new ArrayList<>();
            // Equal shares: each label gets width 0 and weight 1, and every label after the first
            // gets childSpace on its left.
            if (childWidth == AVERAGE_PARENT) {
                firstChildParam = new LinearLayout.LayoutParams(0, childHeight, 1);
                childParam = new LinearLayout.LayoutParams(0, childHeight, 1);
                childParam.setMargins(childSpace, 0, 0, 0);
            } else if (childWidth == WRAP_CONTENT) {
                if (isSingleLine) {
                    firstChildParam = new LinearLayout.LayoutParams(WRAP_CONTENT, childHeight);
                    childParam = new LinearLayout.LayoutParams(WRAP_CONTENT, childHeight);
                    childParam.setMargins(childSpace, 0, 0, 0);
                } else {
                    firstChildParam = new LinearLayout.LayoutParams(WRAP_CONTENT, childHeight);
                    childParam = new LinearLayout.LayoutParams(WRAP_CONTENT, childHeight);
                    // In column mode the gap is hSpace above each label after the first in its
                    // column, while vParam separates the columns.
                    childParam.setMargins(0, hSpace, 0, 0);
                    vFirstParam = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    vParam = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                    vParam.setMargins(childSpace, 0, 0, 0);
                    setOrientation(HORIZONTAL);
                    // Returning here skips the row params and the orientation line below, leaving
                    // this layout horizontal so the columns sit side by side.
                    return;
                }
            } else if (childWidth == DEFAULT) {
                if (isSingleLine) {
                    firstChildParam = new LinearLayout.LayoutParams(WRAP_CONTENT, childHeight);
                    childParam = new LinearLayout.LayoutParams(WRAP_CONTENT, childHeight);
                    childParam.setMargins(childSpace, 0, 0, 0);
                } else {
                    // With several rows, the default mode splits each row equally, the same way
                    // AVERAGE_PARENT does.
                    firstChildParam = new LinearLayout.LayoutParams(0, childHeight, 1);
                    childParam = new LinearLayout.LayoutParams(0, childHeight, 1);
                    childParam.setMargins(childSpace, 0, 0, 0);
                }

            } else {
                // Any other value is an explicit pixel width used for every label.
                firstChildParam = new LinearLayout.LayoutParams(childWidth, childHeight);
                childParam = new LinearLayout.LayoutParams(childWidth, childHeight);
                childParam.setMargins(childSpace, 0, 0, 0);
            }
            hFirstParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            hParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            hParam.setMargins(0, hSpace, 0, 0);
            // A single row places labels directly in this layout horizontally, while multiple rows
            // stack row groups vertically.
            setOrientation(isSingleLine ? HORIZONTAL : VERTICAL);
        }
    }

    /**
     * A null or empty list returns early and keeps the labels already shown. Otherwise the old
     * views and the childs registry are dropped, so earlier selection and enabled state are lost.
     */
    public void setData(List<? extends SelectTypeBean> tagList) {
        if (tagList != null && tagList.size() > 0) {
            if (getChildCount() > 0) {
                removeAllViews();
                childs.clear();
            }
            if (childWidth == WRAP_CONTENT && !isSingleLine) {
                // 垂直方向排列
                ArrayList<LinearLayout> vGroups = new ArrayList<>();
                // All hChildCount columns are created even when there are fewer items, which
                // leaves the trailing columns empty.
                for (int i = 0; i < hChildCount; i++) {
                    LinearLayout vGroup = new LinearLayout(getContext());
                    vGroup.setOrientation(VERTICAL);
                    vGroup.setLayoutParams(i == 0 ? vFirstParam : vParam);
                    vGroups.add(vGroup);
                    addView(vGroup);

                }
                for (int i = 0; i < tagList.size(); i++) {
                    SelectTypeBean typeBean = tagList.get(i);
                    // Items are dealt round-robin. With hChildCount 4 and 10 items, columns 0 and
                    // 1 get three labels each and columns 2 and 3 get two, while childs still
                    // follows list order.
                    LinearLayout vGroup = vGroups.get(i % vGroups.size());
                    vGroup.addView(createChild(typeBean, vGroup.getChildCount() == 0 ? firstChildParam : childParam));
                }
            } else {
                // 水平方向排列
                LinearLayout hGroup = null;
                for (int i = 0; i < tagList.size(); i++) {
                    SelectTypeBean typeBean = tagList.get(i);
                    if (!isSingleLine) {
                        // A new row starts at every multiple of hChildCount, and only the first
                        // row added gets no top margin.
                        if (i % hChildCount == 0) {
                            hGroup = new LinearLayout(getContext());
                            hGroup.setOrientation(HORIZONTAL);
                            if (getChildCount() == 0) {
                                hGroup.setLayoutParams(hFirstParam);
                            } else {
                                hGroup.setLayoutParams(hParam);
                            }

                            addView(hGroup);
                        }
                        if (hGroup != null) {
                            hGroup.addView(createChild(typeBean, hGroup.getChildCount() == 0 ? firstChildParam : childParam));
                            // After the last item, a short final row is padded so its labels line
                            // up with the labels in full rows.
                            if (i == tagList.size() - 1) {
                                if (hGroup.getChildCount() < hChildCount) {
                                    // The Space's weight equals the number of missing cells. With
                                    // hChildCount 4 and 6 items, the second row holds two labels,
                                    // so the Space gets weight 2 and a left margin of two
                                    // childSpace values, matching the two cells and margins it
                                    // stands in for.
                                    hGroup.addView(createSpace(hChildCount - hGroup.getChildCount()));
                                }
                            }
                        }
                    } else {
                        // In single-line mode, only the first label lacks the childSpace margin on
                        // its left.
                        addView(createChild(typeBean, getChildCount() == 0 ? firstChildParam : childParam));
                    }
                }
            }
        }
    }

    /**
     * Returns the live registry in creation order, which is the order of the list last passed to
     * setData.
     */
    public ArrayList<TextView> getChilds() {
        return childs;
    }

    public void setOnSelectTypeItemListener(OnSelectTypeItemListener onSelectTypeItemListener) {
        this.onSelectTypeItemListener = onSelectTypeItemListener;
    }

    public void setOnSingleSelectTypeItemUnSelectListener(OnSingleSelectTypeItemUnSelectListener onSingleSelectTypeItemUnSelectListener) {
        this.onSingleSelectTypeItemUnSelectListener = onSingleSelectTypeItemUnSelectListener;
    }

    /**
     * A zero-sized view used only as a weighted filler; its left margin scales childParam's left
     * margin by the same count as its weight.
     */
    private Space createSpace(int spaceWeightSum) {
        Space space = new Space(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, spaceWeightSum);
        params.setMargins(childParam.leftMargin * spaceWeightSum, 0, 0, 0);
        space.setLayoutParams(params);
        return space;
    }

    /**
     * 获取已选的数据
     */
    public List<SelectTypeBean> getSelectData() {
        // The order follows childs, not the order in which labels were selected. The returned list
        // is the shared field, so a caller that keeps it sees it change on the next call.
        selectTypeBeans.clear();
        for (TextView child : childs) {
            if (child.isSelected()) {
                selectTypeBeans.add((SelectTypeBean) child.getTag());
            }
        }
        return selectTypeBeans;
    }

    /**
     * 设置选中项
     */
    public void setSelectData(SelectTypeBean selectData) {
        // Selects each label whose bean equals selectData and clears the rest, calling
        // onSingleSelect once per match even in multi-select mode. A null argument clears every
        // label without any callback.
        if (selectData != null) {
            for (TextView child : childs) {
                if (selectData.equals(child.getTag())) {
                    child.setSelected(true);
                    if (onSelectTypeItemListener != null) {
                        onSelectTypeItemListener.onSingleSelect((SelectTypeBean) child.getTag());
                    }
                } else {
                    child.setSelected(false);
                }
            }
        } else {
            for (TextView child : childs) {
                child.setSelected(false);
            }
        }
    }

    /**
     * 设置选中项
     */
    public void setSelectData(SelectTypeBean selectData, boolean isCallBack) {
        if (selectData != null) {
            for (TextView child : childs) {
                if (selectData.equals(child.getTag())) {
                    child.setSelected(true);
                    // Same as the one-argument overload, except that the callback fires only when
                    // isCallBack is true.
                    if (onSelectTypeItemListener != null && isCallBack) {
                        onSelectTypeItemListener.onSingleSelect((SelectTypeBean) child.getTag());
                    }
                } else {
                    child.setSelected(false);
                }
            }
        } else {
            for (TextView child : childs) {
                child.setSelected(false);
            }
        }
    }

    /**
     * 设置选中项（此方法现只能处理多选状态时的数据）
     */
    public void setSelectData(List<? extends SelectTypeBean> selectData) {
        // A non-empty list fires onMultiSelect once with the resulting selection, while null or an
        // empty list clears all labels without a callback.
        if (selectData != null && selectData.size() > 0) {
            for (TextView child : childs) {
                if (selectData.contains(child.getTag())) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
            if (onSelectTypeItemListener != null) {
                onSelectTypeItemListener.onMultiSelect(getSelectData());
            }
        } else {
            for (TextView child : childs) {
                child.setSelected(false);
            }
        }
    }

    /**
     * Each call also appends the new view to childs, so it is meant to run from setData after the
     * registry has been cleared.
     */
    private TextView createChild(SelectTypeBean typeBean, LinearLayout.LayoutParams params) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(params);
        if (childBg != 0) {
            tv.setBackgroundResource(childBg);
        }
        if (txtColor != null) {
            tv.setTextColor(txtColor);
        }
        if (childMinHeight != -1) {
            tv.setMinHeight(childMinHeight);
        }
        if (childMaxHeight != -1) {
            tv.setMaxHeight(childMaxHeight);
        }
        if (childMinWidth != -1) {
            tv.setMinWidth(childMinWidth);
        }
        if (childMaxWidth != -1) {
            tv.setMaxWidth(childMaxWidth);
        }
        // A resource id of 0 leaves that side without a drawable.
        tv.setCompoundDrawablesWithIntrinsicBounds(childDrawableLeft, childDrawableTop, childDrawableRight,
                childDrawableBottom);
        tv.setCompoundDrawablePadding(childDrawablePadding);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        tv.setGravity(childGravity);
        tv.setText(typeBean.getTypeName());
        // The bean stored as the tag is what the select and enable methods compare against, and
        // what the callbacks receive.
        tv.setTag(typeBean);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this label and reports the full current selection, in childs order.
                if (isMultiSelect) {
                    // 多选逻辑
                    tv.setSelected(!tv.isSelected());
                    if (onSelectTypeItemListener != null) {
                        onSelectTypeItemListener.onMultiSelect(getSelectData());
                    }
                } else {
                    // 单选逻辑
                    if (!tv.isSelected()) {
                        tv.setSelected(true);
                        for (TextView child : childs) {
                            if (!tv.equals(child)) {
                                child.setSelected(false);
                            }
                        }
                        if (onSelectTypeItemListener != null) {
                            onSelectTypeItemListener.onSingleSelect((SelectTypeBean) tv.getTag());
                        }
                    } else {
                        // When isMustSelect is true, a click on the selected label does nothing,
                        // so one label stays chosen.
                        if (!isMustSelect) {
                            tv.setSelected(false);
                            if (onSingleSelectTypeItemUnSelectListener != null) {
                                onSingleSelectTypeItemUnSelectListener.onUnSelect((SelectTypeBean) tv.getTag());
                            }
                        }
                    }
                }
            }
        });
        childs.add(tv);
        return tv;
    }

    public void setChildEnable(boolean enable) {
        for (TextView tv : childs) {
            tv.setEnabled(enable);
        }
    }

    /**
     * Indexes follow childs order. Values at or above the label count are skipped, while negative
     * values are not checked and make get throw.
     */
    public void setChildEnable(boolean enable, int... childIndexs) {
        for (int childIndex : childIndexs) {
            if (childIndex < childs.size()) {
                childs.get(childIndex).setEnabled(enable);
            }
        }
    }

    public interface OnSingleSelectTypeItemUnSelectListener {
        void onUnSelect(SelectTypeBean typeBean);
    }

    /**
     * Clears the selection without calling any listener.
     */
    public void reset() {
        for (TextView view : childs) {
            view.setSelected(false);
        }
    }

    /**
     * Disables labels whose tag equals the given Label and enables all the others, which overrides
     * earlier setChildEnable calls; null enables every label.
     */
    public void setUnAbleLabel(Label unAbleLabel) {
        if (unAbleLabel != null) {
            for (TextView child : childs) {
                if (unAbleLabel.equals(child.getTag())) {
                    child.setEnabled(false);
                } else {
                    child.setEnabled(true);
                }
            }
        } else {
            for (TextView child : childs) {
                child.setEnabled(true);
            }
        }
    }

    /**
     * Applies the same rule to a list, using contains, so a label is disabled if any entry equals
     * its tag.
     */
    public void setUnAbleLabel(ArrayList<Label> unAbleLabels) {
        if (unAbleLabels != null) {
            for (TextView child : childs) {
                if (unAbleLabels.contains(child.getTag())) {
                    child.setEnabled(false);
                } else {
                    child.setEnabled(true);
                }
            }
        } else {
            for (TextView child : childs) {
                child.setEnabled(true);
            }
        }
    }
}
