/*
 * Holds the text styling and layout settings for rows that pair a name label with a value label.
 * The outer class has no setters, so it is filled once through the nested Builder and then only
 * read through getters. Callers chain Builder setters in any order and finish with create().
 * create() fills in defaults for unset colors, sizes and value gravity, then copies every builder
 * field into a new bean. Combined setters such as setColor write both the name and value fields,
 * so a later specific setter overrides one of them and an earlier one is overwritten.
 */
package com.cyleto.erp.bean;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.view.Gravity;

/**
 * An instance made with new directly keeps every field at 0 or false. It therefore skips the
 * defaults that Builder.create() applies, including the Integer.MAX_VALUE widths.
 */
public class SameViewsStyleBean {

    /**
     * Color ints for the name and value text. A bean built by create() never holds 0 here, because
     * create() replaces 0 with Color.DKGRAY.
     */
    private int itemNameColor;
    private int itemValueColor;
    /**
     * Text sizes. create() turns 0 into 15, so a size of 0 cannot be requested through the
     * Builder.
     */
    private int itemNameSize;
    private int itemValueSize;
    /**
     * Row-level padding, separate from the per-label itemName and itemValue padding fields below.
     * All four stay 0 unless set, since create() applies no default to them.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    /**
     * Gravity flags for the two labels. Only itemValueGravity gets a default (Gravity.RIGHT); an
     * unset itemNameGravity stays 0, which is Gravity.NO_GRAVITY.
     */
    private int itemNameGravity;
    private int itemValueGravity;
    /**
     * Drawable values for each side of each label, always written four at a time by
     * setItemNameDrawable or setItemValueDrawable. A 0 passed for any side is stored unchanged.
     */
    private int itemNameDrawableLeft;
    private int itemNameDrawableTop;
    private int itemNameDrawableRight;
    private int itemNameDrawableBottom;
    private int itemValueDrawableLeft;
    private int itemValueDrawableTop;
    private int itemValueDrawableRight;
    private int itemValueDrawableBottom;
    /**
     * Maximum line count for the value label. It is 0 unless set, because create() applies no
     * default here.
     */
    private int itemValueMaxLine;

    private int itemNameDrawablePadding;
    private int itemValueDrawablePadding;

    /**
     * Label widths. When built through the Builder they default to Integer.MAX_VALUE rather than
     * 0, so an unset width can be told apart from an explicit 0.
     */
    private int itemValueWidth;
    private int itemNameWidth;

    private int itemNamePaddingLeft;
    private int itemNamePaddingRight;
    private int itemNamePaddingTop;
    private int itemNamePaddingBottom;

    private int itemValuePaddingLeft;
    private int itemValuePaddingRight;
    private int itemValuePaddingTop;
    private int itemValuePaddingBottom;

    /**
     * Weights for the two labels. They default to 0, like every int field that create() does not
     * test.
     */
    private int itemValueWeight;
    private int itemNameWeight;

    /**
     * Bold flags; false unless the matching Builder setter is called.
     */
    private boolean itemNameIsBOLD;
    private boolean itemValueIsBOLD;

    /**
     * Maximum widths. Unlike the width fields above, they default to 0.
     */
    private int itemValueMaxWidth;
    private int itemNameMaxWidth;

    private int itemBg;
    private int itemMarginsTop;
    private int itemMarginsBottom;
    private int itemMarginsLeft;
    private int itemMarginsRight;

    /**
     * Each getter returns the value fixed when create() ran. The class offers no way to change
     * these values afterwards.
     */
    public boolean isItemNameIsBOLD() {
        return itemNameIsBOLD;
    }

    public int getItemNameMaxWidth() {
        return itemNameMaxWidth;
    }

    public int getItemNameColor() {
        return itemNameColor;
    }

    public int getItemNameSize() {
        return itemNameSize;
    }

    public int getItemValueColor() {
        return itemValueColor;
    }

    public int getItemValueSize() {
        return itemValueSize;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * Returns 0 (no gravity) when neither setGravity nor setItemNameGravity was called, since
     * create() defaults only the value gravity.
     */
    public int getItemNameGravity() {
        return itemNameGravity;
    }

    public int getItemValueGravity() {
        return itemValueGravity;
    }

    /**
     * Returns 0 when no line count was set; no default is substituted.
     */
    public int getItemValueMaxLine() {
        return itemValueMaxLine;
    }

    public int getItemNameDrawableLeft() {
        return itemNameDrawableLeft;
    }

    public int getItemNameDrawablePadding() {
        return itemNameDrawablePadding;
    }

    /**
     * Returns Integer.MAX_VALUE when the bean came from a Builder that never called
     * setItemValueWidth, and 0 for a bean made with new.
     */
    public int getItemValueWidth() {
        return itemValueWidth;
    }

    public int getItemNameWidth() {
        return itemNameWidth;
    }

    public int getItemNamePaddingLeft() {
        return itemNamePaddingLeft;
    }

    public int getItemNamePaddingRight() {
        return itemNamePaddingRight;
    }

    public int getItemNamePaddingTop() {
        return itemNamePaddingTop;
    }

    public int getItemNamePaddingBottom() {
        return itemNamePaddingBottom;
    }

    public int getItemValuePaddingLeft() {
        return itemValuePaddingLeft;
    }

    public int getItemValuePaddingRight() {
        return itemValuePaddingRight;
    }

    public int getItemValuePaddingTop() {
        return itemValuePaddingTop;
    }

    public int getItemValuePaddingBottom() {
        return itemValuePaddingBottom;
    }

    public int getItemValueWeight() {
        return itemValueWeight;
    }

    public int getItemNameWeight() {
        return itemNameWeight;
    }

    public int getItemNameDrawableTop() {
        return itemNameDrawableTop;
    }

    public int getItemNameDrawableRight() {
        return itemNameDrawableRight;
    }

    public int getItemNameDrawableBottom() {
        return itemNameDrawableBottom;
    }

    public int getItemValueDrawableLeft() {
        return itemValueDrawableLeft;
    }

    public int getItemValueDrawableTop() {
        return itemValueDrawableTop;
    }

    public int getItemValueDrawableRight() {
        return itemValueDrawableRight;
    }

    public int getItemValueDrawableBottom() {
        return itemValueDrawableBottom;
    }

    public int getItemValueDrawablePadding() {
        return itemValueDrawablePadding;
    }

    public boolean isItemValueIsBOLD() {
        return itemValueIsBOLD;
    }

    public int getItemValueMaxWidth() {
        return itemValueMaxWidth;
    }

    /**
     * Returns whatever was passed to setItemBg, or 0 if it was never called.
     */
    public int getItemBg() {
        return itemBg;
    }

    public int getItemMarginsTop() {
        return itemMarginsTop;
    }

    public int getItemMarginsRight() {
        return itemMarginsRight;
    }

    public int getItemMarginsBottom() {
        return itemMarginsBottom;
    }

    public int getItemMarginsLeft() {
        return itemMarginsLeft;
    }

    /**
     * Mutable staging area whose fields mirror the bean's. Each setter returns this so calls can
     * be chained, and create() reads all the fields at the end.
     */
    public static class Builder {
        private int itemNameColor;
        private int itemValueColor;
        private int itemNameSize;
        private int itemValueSize;
        private int paddingLeft;
        private int paddingRight;
        private int paddingTop;
        private int paddingBottom;
        private int itemNameGravity;
        private int itemValueGravity;
        private int itemNameDrawableLeft;
        private int itemNameDrawableTop;
        private int itemNameDrawableRight;
        private int itemNameDrawableBottom;
        private int itemValueDrawableLeft;
        private int itemValueDrawableTop;
        private int itemValueDrawableRight;
        private int itemValueDrawableBottom;
        private int itemValueMaxLine;

        private int itemNameDrawablePadding;
        private int itemValueDrawablePadding;

        /**
         * MAX_VALUE marks the width as unset; create() copies it through with no substitution.
         */
        private int itemValueWidth = Integer.MAX_VALUE;
        private int itemNameWidth = Integer.MAX_VALUE;

        private int itemNamePaddingLeft;
        private int itemNamePaddingRight;
        private int itemNamePaddingTop;
        private int itemNamePaddingBottom;

        private int itemValuePaddingLeft;
        private int itemValuePaddingRight;
        private int itemValuePaddingTop;
        private int itemValuePaddingBottom;

        private int itemValueWeight;
        private int itemNameWeight;

        private boolean itemNameIsBOLD;
        private boolean itemValueIsBOLD;

        private int itemValueMaxWidth;
        private int itemNameMaxWidth;

        private int itemBg;
        private int itemMarginsTop;
        private int itemMarginsBottom;
        private int itemMarginsLeft;
        private int itemMarginsRight;

        /**
         * Applies defaults by testing a field for 0, so an explicit 0 is treated as unset and
         * replaced. For a color, this means transparent black (0) becomes Color.DKGRAY. The
         * defaults are written back into the builder's own fields, so they persist for later
         * create() calls on the same builder, and each call returns a distinct bean. Example: a
         * builder with only setItemNameSize(18) yields name size 18, value size 15, Color.DKGRAY
         * for both colors and Gravity.RIGHT for the value.
         */
        public SameViewsStyleBean create() {
            SameViewsStyleBean bean = new SameViewsStyleBean();
            if (itemNameColor == 0) {
                itemNameColor = Color.DKGRAY;
            }
            if (itemValueColor == 0) {
                itemValueColor = Color.DKGRAY;
            }
            if (itemNameSize == 0) {
                itemNameSize = 15;
            }

            if (itemValueSize == 0) {
                itemValueSize = 15;
            }
            // Value gravity is the only gravity with a default. The name gravity has no matching
            // check and may remain 0.
            if (itemValueGravity == 0){
                itemValueGravity = Gravity.RIGHT;
            }

            // Copies every staged field, including those with no default, straight into the new
            // bean's private fields. The nested Builder is allowed to write those fields directly.
            bean.itemNameColor = itemNameColor;
            bean.itemNameSize = itemNameSize;

            bean.itemValueColor = itemValueColor;
            bean.itemValueSize = itemValueSize;
            bean.paddingLeft = paddingLeft;
            bean.paddingRight = paddingRight;
            bean.paddingTop = paddingTop;
            bean.paddingBottom = paddingBottom;
            bean.itemNameGravity = itemNameGravity;
            bean.itemValueGravity = itemValueGravity;
            bean.itemValueMaxLine = itemValueMaxLine;
            bean.itemNameDrawableLeft = itemNameDrawableLeft;
            bean.itemNameDrawableTop= itemNameDrawableTop;
            bean.itemNameDrawableRight = itemNameDrawableRight;
            bean.itemNameDrawableBottom = itemNameDrawableBottom;
            bean.itemValueDrawableLeft= itemValueDrawableLeft;
            bean.itemValueDrawableTop= itemValueDrawableTop;
            bean.itemValueDrawableRight= itemValueDrawableRight;
            bean.itemValueDrawableBottom= itemValueDrawableBottom;
            bean.itemNameDrawablePadding = itemNameDrawablePadding;
            bean.itemValueDrawablePadding = itemValueDrawablePadding;

            bean.itemValueWidth = itemValueWidth;
            bean.itemNameWidth = itemNameWidth;
            bean.itemNamePaddingLeft = itemNamePaddingLeft;
            bean.itemNamePaddingRight = itemNamePaddingRight;
            bean.itemNamePaddingTop = itemNamePaddingTop;
            bean.itemNamePaddingBottom = itemNamePaddingBottom;

            bean.itemValuePaddingLeft = itemValuePaddingLeft;
            bean.itemValuePaddingRight = itemValuePaddingRight;
            bean.itemValuePaddingTop = itemValuePaddingTop;
            bean.itemValuePaddingBottom = itemValuePaddingBottom;

            bean.itemValueWeight = itemValueWeight;
            bean.itemNameWeight = itemNameWeight;
            bean.itemValueIsBOLD = itemValueIsBOLD;
            bean.itemNameIsBOLD = itemNameIsBOLD;
            bean.itemValueMaxWidth = itemValueMaxWidth;
            bean.itemNameMaxWidth = itemNameMaxWidth;

            bean.itemBg = itemBg;
            bean.itemMarginsLeft = itemMarginsLeft;
            bean.itemMarginsBottom = itemMarginsBottom;
            bean.itemMarginsRight = itemMarginsRight;
            bean.itemMarginsTop = itemMarginsTop;
            return bean;
        }

        /**
         * Sets the same color on both labels, so call order matters.
         * setColor(Color.RED).setItemValueColor(Color.BLUE) gives a red name and a blue value,
         * while the reverse order leaves both red.
         */
        public SameViewsStyleBean.Builder setColor(int color){
            this.itemNameColor = color;
            this.itemValueColor = color;
            return this;
        }

        /**
         * Writes both sizes, like setColor, so a later setItemNameSize or setItemValueSize
         * overrides one of them. Passing 0 leads create() to use 15 for both.
         */
        public SameViewsStyleBean.Builder setSize(int size){
            this.itemNameSize = size;
            this.itemValueSize = size;
            return this;
        }

        /**
         * Writes both gravities. Passing 0 leaves the name gravity at 0, while create() still
         * turns the value gravity into Gravity.RIGHT.
         */
        public SameViewsStyleBean.Builder setGravity(int gravity){
            this.itemNameGravity = gravity;
            this.itemValueGravity = gravity;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNameColor(int itemnameColor) {
            this.itemNameColor = itemnameColor;
            return this;
        }

        /**
         * Stored as given; 0 reaches the bean as 0.
         */
        public SameViewsStyleBean.Builder setItemValueMaxLine(int itemValueMaxLine) {
            this.itemValueMaxLine = itemValueMaxLine;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNameSize(int itemNameSize) {
            this.itemNameSize = itemNameSize;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValueColor(int itemValueColor) {
            this.itemValueColor = itemValueColor;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValueSize(int itemValueSize) {
            this.itemValueSize = itemValueSize;
            return this;
        }

        public SameViewsStyleBean.Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public SameViewsStyleBean.Builder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public SameViewsStyleBean.Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public SameViewsStyleBean.Builder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNameGravity(int itemNameGravity) {
            this.itemNameGravity = itemNameGravity;
            return this;
        }

        /**
         * Overrides the value half of setGravity if called after it. Passing 0 still ends up as
         * Gravity.RIGHT once create() runs.
         */
        public SameViewsStyleBean.Builder setItemValueGravity(int itemValueGravity) {
            this.itemValueGravity = itemValueGravity;
            return this;
        }

        /**
         * Overwrites all four name drawables in one call, including any side set by an earlier
         * call. To keep a side, pass its current value again.
         */
        public SameViewsStyleBean.Builder setItemNameDrawable(int itemNameDrawableLeft, int itemNameDrawableTop
                , int itemNameDrawableRight, int itemNameDrawableBottom) {
            this.itemNameDrawableLeft = itemNameDrawableLeft;
            this.itemNameDrawableTop= itemNameDrawableTop;
            this.itemNameDrawableRight = itemNameDrawableRight;
            this.itemNameDrawableBottom = itemNameDrawableBottom;
            return this;
        }

        /**
         * Same all-four replacement as setItemNameDrawable, applied to the value label.
         */
        public SameViewsStyleBean.Builder setItemValueDrawable(int itemValueDrawableLeft, int itemValueDrawableTop
                , int itemValueDrawableRight, int itemValueDrawableBottom) {
            this.itemValueDrawableLeft= itemValueDrawableLeft;
            this.itemValueDrawableTop= itemValueDrawableTop;
            this.itemValueDrawableRight= itemValueDrawableRight;
            this.itemValueDrawableBottom= itemValueDrawableBottom;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValueDrawablePadding(int itemValueDrawablePadding) {
            this.itemValueDrawablePadding = itemValueDrawablePadding;
            return this;
        }
        public SameViewsStyleBean.Builder setItemNameDrawablePadding(int itemNameDrawablePadding) {
            this.itemNameDrawablePadding = itemNameDrawablePadding;
            return this;
        }

        /**
         * Replaces the Integer.MAX_VALUE default. Passing 0 is stored as 0 rather than restoring
         * the default.
         */
        public SameViewsStyleBean.Builder setItemValueWidth(int itemValueWidth) {
            this.itemValueWidth = itemValueWidth;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNameWidth(int itemNameWidth) {
            this.itemNameWidth = itemNameWidth;
            return this;
        }

        /**
         * Per-label padding for the name, independent of the row padding set by setPaddingLeft and
         * its siblings.
         */
        public SameViewsStyleBean.Builder setItemNamePaddingLeft(int itemNamePaddingLeft) {
            this.itemNamePaddingLeft = itemNamePaddingLeft;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNamePaddingRight(int itemNamePaddingRight) {
            this.itemNamePaddingRight = itemNamePaddingRight;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNamePaddingTop(int itemNamePaddingTop) {
            this.itemNamePaddingTop = itemNamePaddingTop;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNamePaddingBottom(int itemNamePaddingBottom) {
            this.itemNamePaddingBottom = itemNamePaddingBottom;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValuePaddingLeft(int itemValuePaddingLeft) {
            this.itemValuePaddingLeft = itemValuePaddingLeft;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValuePaddingRight(int itemValuePaddingRight) {
            this.itemValuePaddingRight = itemValuePaddingRight;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValuePaddingTop(int itemValuePaddingTop) {
            this.itemValuePaddingTop = itemValuePaddingTop;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValuePaddingBottom(int itemValuePaddingBottom) {
            this.itemValuePaddingBottom = itemValuePaddingBottom;
            return this;
        }

        /**
         * Stored as given with no default, so a label whose weight is never set stays at 0.
         */
        public SameViewsStyleBean.Builder setItemValueWeight(int itemValueWeight) {
            this.itemValueWeight = itemValueWeight;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNameWeight(int itemNameWeight) {
            this.itemNameWeight = itemNameWeight;
            return this;
        }

        public SameViewsStyleBean.Builder setItemValueIsBOLD(boolean itemValueIsBOLD) {
            this.itemValueIsBOLD = itemValueIsBOLD;
            return this;
        }

        /**
         * Stored as given. Unlike the width setters, an unset maximum width stays 0.
         */
        public SameViewsStyleBean.Builder setItemValueMaxWidth(int itemValueMaxWidth) {
            this.itemValueMaxWidth = itemValueMaxWidth;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNameMaxWidth(int itemNameMaxWidth) {
            this.itemNameMaxWidth = itemNameMaxWidth;
            return this;
        }

        public SameViewsStyleBean.Builder setItemNameIsBOLD(boolean itemNameIsBOLD) {
            this.itemNameIsBOLD = itemNameIsBOLD;
            return this;
        }

        public SameViewsStyleBean.Builder setItemBg(@DrawableRes int itemBg) {
            this.itemBg = itemBg;
            return this;
        }

        /**
         * Argument order is left, top, right, bottom. All four margins are replaced together.
         */
        public SameViewsStyleBean.Builder setItemMargins(int left, int top, int right, int bottom) {
            this.itemMarginsLeft = left;
            this.itemMarginsTop = top;
            this.itemMarginsRight = right;
            this.itemMarginsBottom = bottom;
            return this;
        }
    }

}
