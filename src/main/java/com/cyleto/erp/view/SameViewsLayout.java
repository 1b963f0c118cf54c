/*
 * Builds a vertical stack of rows from the beans list, each row a horizontal container holding a
 * name TextView at child 0 and a value TextView at child 1, styled by a common style that a
 * per-index special style can replace. Callers chain setters for styles, names, default value and
 * click listeners, then call create(), which reads all of them once and rebuilds every row. Later
 * value changes go into the beans; setItemValues calls invalidate, and dispatchDraw copies each
 * bean's value, or its default when the value is empty, into the matching value view. The beans,
 * the names and values lists, the child rows and the keys of both index maps share the same
 * zero-based row index, so styles, names and listeners must be in place before create() for them
 * to show.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.LogUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.SameViewsBean;
import com.cyleto.erp.bean.SameViewsStyleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 定制UI的统一的样式
 */
public class SameViewsLayout extends LinearLayout {

  /**
   * Value compared with the R.id.tagKey tag of a value TextView in dispatchDraw; a view carrying
   * it keeps whatever text it was given and is skipped by the per-draw refresh.
   */
  public static final String UnChangeValueTag = "unChangeValue";
  //一般的样式
  private SameViewsStyleBean commonStyle =
      new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).create();
  //特殊的位置使用特殊样式
  public Map<Integer, SameViewsStyleBean> specialStyleMap = new ArrayMap<>();
  //一般的名称数据
  public ArrayList<SameViewsBean> beans = new ArrayList<SameViewsBean>();
  //特殊的位置可设置点击事件
  public Map<Integer, View.OnClickListener> specialValueClickMap = new ArrayMap<>();
  //默认的值
  private String defaultValue;
  /**
   * Read only inside create(), and only for rows that have no entry in specialValueClickMap, so
   * setting it after create() leaves existing rows without it.
   */
  private OnCommClickListener onCommValueClickListener;

  /**
   * 每一个值的名称
   */
  private ArrayList<TextView> names = new ArrayList<TextView>();

  /**
   * 每一个值
   */
  private ArrayList<TextView> values = new ArrayList<TextView>();

  /**
   * Each constructor ends up here, so the layout is always vertical and rows stack top to bottom.
   */
  public SameViewsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
  }

  public SameViewsLayout(Context context) {
    this(context, null);
  }

  public SameViewsLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * 设置一般样式
   *
   * @param commonStyle 一般样式
   * @return 当前对象
   */
  public SameViewsLayout setCommonStyle(SameViewsStyleBean commonStyle) {
    // Replaces the whole common style; rows already built keep their old look until create() runs
    // again.
    this.commonStyle = commonStyle;
    return this;
  }

  /**
   * 设置特殊的样式
   *
   * @param index        位置
   * @param specialStyle 特殊
   * @return 当前对象
   */
  public SameViewsLayout setSpecialStyle(int index, SameViewsStyleBean specialStyle) {
    // The key is a zero-based row index; putting the same index again replaces the earlier style.
    specialStyleMap.put(index, specialStyle);
    return this;
  }

  /**
   * 设置特殊的点击事件
   *
   * @param index           位置
   * @param onClickListener 特殊点击事件
   * @return 当前对象
   */
  public SameViewsLayout setSpecialClick(int index, View.OnClickListener onClickListener) {
    // For this row it takes priority over onCommValueClickListener when create() wires up the
    // value view.
    specialValueClickMap.put(index, onClickListener);
    return this;
  }

  public SameViewsLayout setOnCommValueClickListener(OnCommClickListener onCommValueClickListener) {
    this.onCommValueClickListener = onCommValueClickListener;
    return this;
  }

  /**
   * 设置特殊的样式
   *
   * @param index        位置
   * @param specialStyle 特殊样式
   * @return 当前对象
   */
  public SameViewsLayout setSpecialStyle(SameViewsStyleBean specialStyle, int... index) {
    // Each listed index gets the same style instance; an empty index array leaves the map
    // unchanged.
    for (int i : index) {
      specialStyleMap.put(i, specialStyle);
    }
    return this;
  }

  public SameViewsLayout addItemNames(CharSequence... itemNames) {
    for (CharSequence itemName : itemNames) {
      SameViewsBean bean = new SameViewsBean();
      bean.setItemName(itemName);
      // Names added after setDefaultValue get the default here, and names added before it get it
      // from that method's loop, so the order of the two calls does not matter; an empty default
      // is not copied.
      if (!TextUtils.isEmpty(defaultValue)) {
        bean.setItemDefaultValue(defaultValue);
      }
      beans.add(bean);
    }
    return this;
  }

  public SameViewsLayout addItemNames(ArrayList<CharSequence> itemNames) {
    // Behaves like the varargs version; a null list throws NullPointerException when the loop
    // starts.
    for (CharSequence itemName : itemNames) {
      SameViewsBean bean = new SameViewsBean();
      bean.setItemName(itemName);
      if (!TextUtils.isEmpty(defaultValue)) {
        bean.setItemDefaultValue(defaultValue);
      }
      beans.add(bean);
    }
    return this;
  }

  /**
   * 当前页面所有的默认值，除非值在设置之前设置
   *
   * @param defaultValue 默认值
   */
  public SameViewsLayout setDefaultValue(String defaultValue) {
    // Only beans whose value is still empty receive the default, and the stored default also
    // reaches names added later; no invalidate is called, so views already shown change only on
    // their next draw.
    this.defaultValue = defaultValue;
    for (SameViewsBean bean : beans) {
      if (TextUtils.isEmpty(bean.getItemValue())) {
        bean.setItemDefaultValue(defaultValue);
      }
    }
    return this;
  }

  /**
   * 设置值
   *
   * @param itemValues 值
   */
  public void setItemValues(CharSequence... itemValues) {
    // Values are matched by position up to the shorter length, e.g. 3 beans and 5 values set beans
    // 0 to 2 and drop the rest, while 2 values leave bean 2 unchanged; invalidate makes
    // dispatchDraw push the new text into the views, and a null array does nothing.
    if (itemValues != null) {
      for (int i = 0; i < beans.size() && i < itemValues.length; i++) {
        beans.get(i).setItemValue(itemValues[i]);
      }
      invalidate();
    }
  }

  /**
   * 设置值
   *
   * @param itemValues 值
   */
  public void setItemValues(ArrayList<CharSequence> itemValues) {
    // Same positional matching as the varargs version, but with no null check, so a null list
    // throws.
    for (int i = 0; i < beans.size() && i < itemValues.size(); i++) {
      beans.get(i).setItemValue(itemValues.get(i));
    }
    invalidate();
  }

  /**
   * 设置某个值的drawable
   *
   * @param left   left
   * @param top    top
   * @param right  right
   * @param bottom bottom
   * @param item   第几个
   */
  public void putItemValueDrawable(@DrawableRes int left, @DrawableRes int top,
      @DrawableRes int right, @DrawableRes int bottom, int item) {
    // The item is a child index; an index past the last row changes nothing, and only child 1, the
    // value view, receives the drawables, using absolute left and right rather than start and end.
    if (item < getChildCount()) {
      View v = getChildAt(item);
      if (v instanceof SameTvLinearLayout) {
        if (((SameTvLinearLayout) v).getChildCount() >= 2
            && ((SameTvLinearLayout) v).getChildAt(1) instanceof TextView) {
          ((TextView) ((SameTvLinearLayout) v).getChildAt(1)).setCompoundDrawablesWithIntrinsicBounds(
              left, top, right, bottom);
        }
      }
    }
    invalidate();
  }

  /**
   * 设置多个值的显示与否
   *
   * @param visibility view.visible view.gone
   * @param items      多个整数
   */
  public void setVisibility(int visibility, Integer... items) {
    // Indices at or past the child count are ignored; a call that passes only the visibility
    // resolves to View.setVisibility(int) and hides or shows the whole layout instead of single
    // rows.
    List<Integer> list = Arrays.asList(items);
    for (int i = 0; i < getChildCount(); i++) {
      if (list.contains(i)) {
        if (getChildAt(i).getVisibility() != visibility) {
          getChildAt(i).setVisibility(visibility);
        }
      }
    }
  }

  /**
   * 设置某几个name的显示与否
   *
   * @param visibility view.visible view.gone
   * @param nameStrs   名称
   */
  public void setVisibility(int visibility, CharSequence... nameStrs) {
    // Each name's text, as a String, is tested with equals against the given values, so a
    // non-String CharSequence such as a spanned string never matches; a match changes the whole
    // row, and every row with a duplicate name is affected.
    List<CharSequence> list = Arrays.asList(nameStrs);
    for (int i = 0; i < names.size(); i++) {
      TextView tv = names.get(i);
      if (list.contains(tv.getText().toString())) {
        ViewGroup parent = (ViewGroup) tv.getParent();
        if (parent != null) {
          if (parent.getVisibility() != visibility) {
            parent.setVisibility(visibility);
          }
        }
      }
    }
  }

  /**
   * 设置某几项的名称的drawable
   *
   * @param drawableLeft        左
   * @param drawableTop         上
   * @param drawableRight       右
   * @param drawableBottom      下
   * @param drawablePadding     padding
   * @param items               从零开始的索引
   */
  public void setItemNameDrawable(@DrawableRes int drawableLeft, @DrawableRes int drawableTop,
      @DrawableRes int drawableRight, @DrawableRes int drawableBottom, int drawablePadding,
      Integer... items) {
    // Child 0 of each row is its name view; a row that is not a ViewGroup or has no TextView there
    // is logged and skipped, and the relative call treats left and right as start and end.
    List<Integer> list = Arrays.asList(items);
    for (int i = 0; i < getChildCount(); i++) {
      if (list.contains(i)) {
        try {//防止类型转换错误
          TextView tv = (TextView) ((ViewGroup) getChildAt(i)).getChildAt(0);
          tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, drawableTop,
              drawableRight, drawableBottom);
          tv.setCompoundDrawablePadding(drawablePadding);
        } catch (Exception e) {//防止类型转换错误
          LogUtils.e(e.getMessage());
        }
      }
    }
  }

  /**
   * 设置某几项的值的drawable
   *
   * @param drawableLeft        左
   * @param drawableTop         上
   * @param drawableRight       右
   * @param drawableBottom      下
   * @param drawablePadding     padding
   * @param items               从零开始的索引
   */
  public void setItemValueDrawable(@DrawableRes int drawableLeft, @DrawableRes int drawableTop,
      @DrawableRes int drawableRight, @DrawableRes int drawableBottom, int drawablePadding,
      Integer... items) {
    List<Integer> list = Arrays.asList(items);
    for (int i = 0; i < getChildCount(); i++) {
      if (list.contains(i)) {
        try {//防止类型转换错误
          // Same as setItemNameDrawable but targets child 1, the value view.
          TextView tv = (TextView) ((ViewGroup) getChildAt(i)).getChildAt(1);
          tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, drawableTop,
              drawableRight, drawableBottom);
          tv.setCompoundDrawablePadding(drawablePadding);
        } catch (Exception e) {//防止类型转换错误
          LogUtils.e(e.getMessage());
        }
      }
    }
  }

  /**
   * 创建
   */
  public void create() {
    // Rebuilds every row from scratch, so drawables, visibility and tags applied to earlier rows
    // through the methods above are lost; clearing names and values keeps getItemName and
    // getItemValue indices in step with the new rows.
    if (getChildCount() > 0) {
      removeAllViews();
    }
    names.clear();
    values.clear();
    //ITEM
    LayoutParams ItemParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    //Name Width
    LayoutParams nameParams;
    // Width priority is weight first, then a fixed width when it is not the Integer.MAX_VALUE
    // sentinel, otherwise wrap content for the name.
    if (commonStyle.getItemNameWeight() != 0) {
      nameParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT,
          commonStyle.getItemNameWeight());
    } else if (commonStyle.getItemNameWidth() != Integer.MAX_VALUE) {
      nameParams = new LayoutParams(commonStyle.getItemNameWidth(), LayoutParams.WRAP_CONTENT);
    } else {
      nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    //Value Width
    LayoutParams valueParams;
    if (commonStyle.getItemValueWeight() != 0) {
      valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT,
          commonStyle.getItemValueWeight());
    } else if (commonStyle.getItemValueWidth() != Integer.MAX_VALUE) {
      valueParams = new LayoutParams(commonStyle.getItemValueWidth(), LayoutParams.WRAP_CONTENT);
    } else {
      // With neither weight nor width set, the value takes weight 1 and so fills the space left
      // after the name.
      valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    for (int i = 0; i < beans.size(); i++) {
      final SameViewsBean bean = beans.get(i);
      // A special style replaces the common style for this row as a whole; fields are not merged.
      SameViewsStyleBean specialStyle = specialStyleMap.get(i);
      //ITEM
      SameTvLinearLayout item = new SameTvLinearLayout(getContext());
      SameViewsStyleBean style = specialStyle == null ? commonStyle : specialStyle;//如果有特殊的Margin设置特殊样式
      // Only a row with a non-zero margin gets its own params; all other rows share the single
      // ItemParams instance.
      if (style.getItemMarginsLeft() != 0
          || style.getItemMarginsTop() != 0
          || style.getItemMarginsRight() != 0
          || style.getItemMarginsBottom() != 0) {
        LayoutParams params =
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(style.getItemMarginsLeft(),
            style.getItemMarginsTop(),
            style.getItemMarginsRight(),
            style.getItemMarginsBottom());
        item.setLayoutParams(params);
      } else {
        item.setLayoutParams(ItemParams);
      }
      item.setPadding(style.getPaddingLeft(),
          style.getPaddingTop(),
          style.getPaddingRight(),
          style.getPaddingBottom());
      item.setOrientation(HORIZONTAL);
      int itemBg = style.getItemBg();
      if (itemBg != 0) {
        item.setBackgroundResource(itemBg);
      }
      //名称 NAME
      TextView tvItemName = new TextView(getContext());
      names.add(tvItemName);
      // A special row uses its own name weight, then its own width, and otherwise falls back to
      // nameParams from the common style; e.g. special weight 0 and width Integer.MAX_VALUE give
      // the common layout.
      if (specialStyle == null) {
        tvItemName.setLayoutParams(nameParams);
      } else {
        if (specialStyle.getItemNameWeight() != 0) {
          tvItemName.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
              specialStyle.getItemNameWeight()));
        } else {
          if (specialStyle.getItemNameWidth() != Integer.MAX_VALUE) {
            tvItemName.setLayoutParams(new LayoutParams(specialStyle.getItemNameWidth(),
                LayoutParams.WRAP_CONTENT));
          } else {
            tvItemName.setLayoutParams(nameParams);
          }
        }
      }
      tvItemName.setText(bean.getItemName());
      tvItemName.setTextColor(style.getItemNameColor());
      // TextView.setTextSize(float) reads the size as scaled pixels (sp).
      tvItemName.setTextSize(style.getItemNameSize());

      int gravity = style.getItemNameGravity();
      if (gravity != 0) {
        tvItemName.setGravity(gravity);
      }

      // A drawable id of 0 means no drawable on that side.
      tvItemName.setCompoundDrawablesWithIntrinsicBounds(style.getItemNameDrawableLeft(),
          style.getItemNameDrawableTop(), style.getItemNameDrawableRight(),
          style.getItemNameDrawableBottom());
      tvItemName.setCompoundDrawablePadding(style.getItemNameDrawablePadding());

      int itemNameMaxWidth = style.getItemNameMaxWidth();
      if (itemNameMaxWidth != 0) {
        tvItemName.setMaxWidth(itemNameMaxWidth);
      }

      if (style.isItemNameIsBOLD()) {
        tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      }

      tvItemName.setPadding(style.getItemNamePaddingLeft(), style.getItemNamePaddingTop(),
          style.getItemNamePaddingRight(), style.getItemNamePaddingBottom());
      item.addView(tvItemName);
      //值 VALUE
      TextView tvItemValue = new TextView(getContext());
      values.add(tvItemValue);
      if (specialStyle == null) {
        tvItemValue.setLayoutParams(valueParams);
      } else {
        if (specialStyle.getItemValueWeight() != 0) {
          tvItemValue.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT,
              specialStyle.getItemValueWeight()));
        } else {
          if (specialStyle.getItemValueWidth() != Integer.MAX_VALUE) {
            tvItemValue.setLayoutParams(new LayoutParams(specialStyle.getItemValueWidth(),
                LayoutParams.WRAP_CONTENT));
          } else {
            tvItemValue.setLayoutParams(valueParams);
          }
        }
      }
      // The same empty-value fallback that dispatchDraw uses, so the first frame already shows the
      // default.
      tvItemValue.setText(TextUtils.isEmpty(bean.getItemValue()) ? bean.getItemDefaultValue()
          : bean.getItemValue());

      tvItemValue.setTextColor(style.getItemValueColor());
      tvItemValue.setTextSize(style.getItemValueSize());
      tvItemValue.setPadding(style.getItemValuePaddingLeft(), style.getItemValuePaddingTop(),
          style.getItemValuePaddingRight(), style.getItemValuePaddingBottom());
      tvItemValue.setCompoundDrawablesWithIntrinsicBounds(style.getItemValueDrawableLeft(),
          style.getItemValueDrawableTop(), style.getItemValueDrawableRight(),
          style.getItemValueDrawableBottom());
      tvItemValue.setCompoundDrawablePadding(style.getItemValueDrawablePadding());
      if (style.isItemValueIsBOLD()) {
        tvItemValue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      }
      gravity = style.getItemValueGravity();
      if (gravity != 0) {
        tvItemValue.setGravity(gravity);
      }
      //MAX LINE 避免某些过长得值超出屏幕
      int valueMaxLine = style.getItemValueMaxLine();
      // A max line count of 0 means unlimited; otherwise overflowing text is cut with an ellipsis
      // at the end.
      if (valueMaxLine != 0) {
        tvItemValue.setMaxLines(valueMaxLine);
        tvItemValue.setEllipsize(TextUtils.TruncateAt.END);
      }
      //MAX WIDTH 避免某些过长得值超出屏幕
      int itemValueMaxWidth = style.getItemValueMaxWidth();
      if (itemValueMaxWidth != 0) {
        tvItemValue.setMaxWidth(itemValueMaxWidth);
      }
      // A row with neither a special listener nor a common listener gets no click handler; finalI
      // captures the row index so the common listener learns which row was tapped.
      if (specialValueClickMap.get(i) != null) {
        tvItemValue.setOnClickListener(specialValueClickMap.get(i));
      } else {
        if (onCommValueClickListener != null) {
          final int finalI = i;
          tvItemValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              onCommValueClickListener.onClick(finalI, v);
            }
          });
        }
      }
      item.addView(tvItemValue);
      // The bean tag is what dispatchDraw uses to find each row's current value.
      item.setTag(bean);
      addView(item);
    }
  }

  /**
   * 绘制子View后，根据数据自动为Value赋值；不想动态改变某个值时，在对应的TextView中加上setTag(R.id.tagKey,"unChangeValue")
   *
   * @param canvas Canvas
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Every draw overwrites the text of each value view from its bean, so text set directly on a
    // value view is lost unless the view carries UnChangeValueTag.
    super.dispatchDraw(canvas);
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) instanceof SameTvLinearLayout) {
        SameTvLinearLayout item = (SameTvLinearLayout) getChildAt(i);
        if (item.getTag() != null && item.getTag() instanceof SameViewsBean) {
          // Only rows shaped as create() builds them, two children with a TextView second, are
          // refreshed.
          if (item.getChildCount() == 2 && item.getChildAt(1) instanceof TextView) {
            SameViewsBean tag = (SameViewsBean) item.getTag();
            TextView itemValueTv = (TextView) item.getChildAt(1);
            if (!UnChangeValueTag.equals(itemValueTv.getTag(R.id.tagKey))) {
              itemValueTv.setText(TextUtils.isEmpty(tag.getItemValue()) ? tag.getItemDefaultValue()
                  : tag.getItemValue());
            }
          }
        }
      }
    }
  }

  public TextView getItemName(int index) {
    // An index past the last row returns null, while a negative index throws
    // IndexOutOfBoundsException from ArrayList.get.
    return names.size() > index ? names.get(index) : null;
  }

  public TextView getItemValue(int index) {
    return values.size() > index ? values.get(index) : null;
  }

  /**
   * Called with the zero-based row index and the value view that was clicked.
   */
  public interface OnCommClickListener {

    void onClick(int index, View v);
  }
}
