/*
 * Describes one entry in a grid list: a name, one int for the enabled drawable and one for the
 * disabled drawable, an enabled flag, a count and a permission string. It can also hold child
 * entries of the same type. It reports a span of 1 and view type 10010 to the list it belongs to.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBeanWithSpanCount;

import java.util.ArrayList;

public class ViewListItemBean implements SimpleBaseListBeanWithSpanCount {

    /**
     * Static and not final, so every instance shares one value and any code can change it; nothing
     * in this class reads it.
     */
    public static int limitSize = 4;

    private int drawable;
    private String itemName;

    private boolean hasEnable;

    private String count;
    private String permission;

    private int unAbleDrawable;

    private ArrayList<ViewListItemBean> items;

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getItemViewType() {
        return 10010;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public void setHasEnable(boolean hasEnable) {
        this.hasEnable = hasEnable;
    }

    public boolean getHasEnable() {
        return hasEnable;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setUnAbleDrawable(int unAbleDrawable) {
        this.unAbleDrawable = unAbleDrawable;
    }

    public int getUnAbleDrawable() {
        return unAbleDrawable;
    }

    /**
     * Creates the list on first use, so callers can add children without a null check. After
     * setItems(null), the next call starts a fresh empty list.
     */
    public ArrayList<ViewListItemBean> getItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    public void setItems(ArrayList<ViewListItemBean> items) {
        this.items = items;
    }
}
