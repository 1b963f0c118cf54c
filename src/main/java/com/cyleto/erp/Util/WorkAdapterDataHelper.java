/*
 * Builds the row list for a work menu screen as one process-wide list of title rows and item rows,
 * where each item row holds up to limitSize child entries. Callers chain reset() and then put
 * calls in display order. put(title) appends a title row. put(drawable, ...) fills the last item
 * row, or starts a new one when the last row is a title or is already full. MainWorkData serves as
 * both the row and the child entry, and its type tells the two kinds of row apart.
 */
package com.cyleto.erp.Util;

import java.util.ArrayList;

public class WorkAdapterDataHelper {
    /**
     * Shared by every caller of getInstance() and emptied only by reset(), so building a new menu
     * without reset() appends to the old one.
     */
    private ArrayList<MainWorkData> data = new ArrayList<>();
    /**
     * Children per item row. A new value affects only later put calls, and rows already built are
     * not regrouped. With zero or less, every item gets a row of its own: the room check always
     * fails and the new row takes the item anyway.
     */
    private int limitSize = 4;

    private WorkAdapterDataHelper() {
    }

    public ArrayList<MainWorkData> getData() {
        return data;
    }

    public static WorkAdapterDataHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public int getLimitSize() {
        return limitSize;
    }

    public void setLimitSize(int limitSize) {
        this.limitSize = limitSize;
    }

    /**
     * INSTANCE is built the first time getInstance() reads it, and JVM class initialization makes
     * that creation happen once.
     */
    private static class SingletonHolder {
        private static final WorkAdapterDataHelper INSTANCE = new WorkAdapterDataHelper();
    }

    public WorkAdapterDataHelper reset() {
        data.clear();
        return this;
    }

    public WorkAdapterDataHelper put(String title) {
        MainWorkData workData = new MainWorkData();
        workData.setType(MainWorkData.type_title);
        workData.setTxt(title);
        data.add(workData);
        return this;
    }

    public WorkAdapterDataHelper put(int drawable, String itemName, String permission, boolean hasEnable) {
        // Worked case with limitSize 4: after a title, six puts give one row of four and one row
        // of two. A put right after a title, or into an empty list, always opens a fresh row
        // through the code below.
        if (data.size() > 0) {
            MainWorkData workData = data.get(data.size() - 1);
            if (workData.getType() == MainWorkData.type_item) {
                MainWorkData item = new MainWorkData();
                item.setDrawable(drawable);
                item.setTxt(itemName);
                item.setHasEnable(hasEnable);
                item.setPermission(permission);
                // This one hard-coded item name is dropped when the user lacks its permission. The
                // same check is repeated below for the new-row path.
                if ("推荐客户".equals(itemName) && !UserPermissionUtils.getInstance().checkPermission(permission))
                    return this;
                if (workData.getItems().size() < limitSize) {
                    workData.getItems().add(item);
                } else {
                    // current row is full, start a new row
                    workData = MainWorkData.create();
                    workData.setType(MainWorkData.type_item);
                    workData.getItems().add(item);
                    data.add(workData);
                }
                return this;
            }
        }
        if ("推荐客户".equals(itemName) && !UserPermissionUtils.getInstance().checkPermission(permission))
            return this;
        MainWorkData workData = MainWorkData.create();
        workData.setType(MainWorkData.type_item);
        MainWorkData item = new MainWorkData();
        item.setDrawable(drawable);
        item.setTxt(itemName);
        item.setHasEnable(hasEnable);
        item.setPermission(permission);
        workData.getItems().add(item);
        data.add(workData);
        return this;
    }

    /**
     * Adds the item with hasEnable set to true.
     */
    public WorkAdapterDataHelper put(int drawable, String itemName, String permission) {
        put(drawable, itemName, permission, true);
        return this;
    }

    public static class MainWorkData {

        public final static int type_title = 0, type_item = 1;

        private ArrayList<MainWorkData> items;
        private int type, drawable;
        private String txt, permission;
        private boolean hasEnable;

        public ArrayList<MainWorkData> getItems() {
            // Rows made by create() carry their own list, so adds through this getter stick. On a
            // bare new MainWorkData() it hands back a fresh, unattached list each time.
            return items == null ? new ArrayList<MainWorkData>() : items;
        }

        public void setItems(ArrayList<MainWorkData> item) {
            this.items = item;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public void setHasEnable(boolean hasEnable) {
            this.hasEnable = hasEnable;
        }

        public boolean isHasEnable() {
            return hasEnable;
        }

        public static MainWorkData create() {
            MainWorkData bean = new MainWorkData();
            bean.setItems(new ArrayList<MainWorkData>());
            return bean;
        }
    }
}
