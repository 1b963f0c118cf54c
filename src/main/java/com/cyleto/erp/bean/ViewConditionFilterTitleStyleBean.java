/*
 * Collects layout and text style settings for a filter title view as a builder-style object:
 * margins, paddings, size, background, a drawable with its padding and side, and text size and
 * color. Each setter stores its value and returns this, so a style can be built in one chained
 * expression and read back by the code that lays out the title. Nothing here applies the values or
 * checks them.
 */
package com.cyleto.erp.bean;

import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewConditionFilterTitleStyleBean {

    /**
     * Public no-arg constructor; every int field starts at 0 and the color state list at null.
     */
    public ViewConditionFilterTitleStyleBean() {}

    /**
     * The units of these margins and paddings are not fixed here; the code that applies them
     * decides how to read them.
     */
    private int marginTop;
    private int marginLeft;
    private int marginRight;
    private int marginBottom;

    private int paddingTop;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;

    /**
     * Unset, it stays 0, which Android never assigns as a resource id.
     */
    private int backgroundResId;

    private int drawablePadding;
    private int drawable;
    /**
     * Because DrawableOrientation has SOURCE retention, only lint at build time limits this field
     * to its four values; at run time any int can be stored, and the default 0 equals top.
     */
    @DrawableOrientation
    private int drawableOrientation;

    private int width;
    private int height;

    private int txtSize;
    @ColorInt
    private int txtColor;
    /**
     * Held apart from txtColor; both can be set, and which one wins is left to the code that
     * applies the style.
     */
    private ColorStateList txtColorStateList;

    public int getMarginTop() {
        return marginTop;
    }

    public ViewConditionFilterTitleStyleBean setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public ViewConditionFilterTitleStyleBean setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public ViewConditionFilterTitleStyleBean setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public ViewConditionFilterTitleStyleBean setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public ViewConditionFilterTitleStyleBean setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public ViewConditionFilterTitleStyleBean setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public ViewConditionFilterTitleStyleBean setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public ViewConditionFilterTitleStyleBean setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public ViewConditionFilterTitleStyleBean setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        return this;
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    public ViewConditionFilterTitleStyleBean setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
        return this;
    }

    public int getDrawable() {
        return drawable;
    }

    public ViewConditionFilterTitleStyleBean setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }

    @DrawableOrientation
    public int getDrawableOrientation() {
        return drawableOrientation;
    }

    /**
     * Takes an int, not an enum, so only lint stops a value outside 0 to 3.
     */
    public ViewConditionFilterTitleStyleBean setDrawableOrientation(@DrawableOrientation int drawableOrientation) {
        this.drawableOrientation = drawableOrientation;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public ViewConditionFilterTitleStyleBean setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public ViewConditionFilterTitleStyleBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getTxtSize() {
        return txtSize;
    }

    public ViewConditionFilterTitleStyleBean setTxtSize(int txtSize) {
        this.txtSize = txtSize;
        return this;
    }

    @ColorInt
    public int getTxtColor() {
        return txtColor;
    }

    /**
     * For example, pass 0xFF333333, an opaque grey, rather than an R.color id.
     */
    public ViewConditionFilterTitleStyleBean setTxtColor(@ColorInt int txtColor) {
        this.txtColor = txtColor;
        return this;
    }

    public ColorStateList getTxtColorStateList() {
        return txtColorStateList;
    }

    public ViewConditionFilterTitleStyleBean setTxtColorStateList(ColorStateList txtColorStateList) {
        this.txtColorStateList = txtColorStateList;
        return this;
    }

    /**
     * Lists the allowed drawable orientation values for the IntDef check; the ints are plain
     * constants, so they compare with == and work in switch statements.
     */
    @IntDef(value = {DrawableOrientation.top, DrawableOrientation.left, DrawableOrientation.right, DrawableOrientation.bottom})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawableOrientation {
        int top = 0;
        int left = 1;
        int right = 2;
        int bottom = 3;
    }
}
