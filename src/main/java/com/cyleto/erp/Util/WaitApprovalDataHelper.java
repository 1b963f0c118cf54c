/*
 * Builds, through chained put calls on a singleton, the flat list of title beans and row beans for
 * a pending-approval menu. A title put appends a ViewTitleBean, and item puts pack entries into
 * ViewListItemBean rows of at most limitSize items, opening a new row after a title or a full row.
 * With permission checking on, items the user lacks permission for are dropped, the kept items are
 * recorded per title in map, and getData removes titles that kept none. reset clears the previous
 * build; otherwise the singleton keeps appending to it.
 */
package com.cyleto.erp.Util;

import android.support.v4.util.ArrayMap;

import com.cyleto.erp.base.SimpleBaseListBeanWithSpanCount;
import com.cyleto.erp.bean.ViewListItemBean;
import com.cyleto.erp.bean.ViewTitleBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * @des 待审核单据列表实体类创建工具
 */
public class WaitApprovalDataHelper
{
    /**
     * Title beans and row beans in put order; every row bean holds its items in getItems().
     */
    private ArrayList<SimpleBaseListBeanWithSpanCount> data = new ArrayList<>();
    /**
     * Kept items per title, recorded only while isCheckAddPermission is true; titles start with a
     * null list.
     */
    private ArrayMap<ViewTitleBean, ArrayList<ViewListItemBean>> map = new ArrayMap<>();
    /**
     * Title that subsequent item puts are recorded under.
     */
    private ViewTitleBean currentTitleBean;
    /**
     * Items per row, also copied into the static ViewListItemBean.limitSize field.
     */
    private int limitSize = 4;
    private boolean isCheckAddPermission;

    protected WaitApprovalDataHelper() {

    }

    public static WaitApprovalDataHelper getInstance() {

        return SingletonHolder.INSTANCE;
    }

    public ArrayList<SimpleBaseListBeanWithSpanCount> getData() {

        // A title whose items were all rejected has a null or empty list, so it is removed and no
        // heading is shown without rows.
        if (isCheckAddPermission) {
            for (Map.Entry<ViewTitleBean, ArrayList<ViewListItemBean>> entry : map.entrySet()) {
                if (entry.getValue() == null || entry.getValue().size() == 0) {
                    data.remove(entry.getKey());
                }
            }
        }
        return data;
    }

    public WaitApprovalDataHelper reset() {

        this.data.clear();
        this.map.clear();
        // Writes this helper's limit back to the static field in case it was changed elsewhere.
        ViewListItemBean.limitSize = limitSize;
        return this;
    }

    public int getLimitSize() {

        return limitSize;
    }

    public void setLimitSize(int limitSize) {

        this.limitSize = limitSize;
        ViewListItemBean.limitSize = limitSize;
    }

    public WaitApprovalDataHelper put(String titleName) {

        ViewTitleBean titleBean = new ViewTitleBean();
        titleBean.setTitle(titleName);
        // The title's span count equals limitSize, the same number of items a row may hold.
        titleBean.setSpanCount(limitSize);
        this.data.add(titleBean);
        this.currentTitleBean = titleBean;
        // Registered with a null list so getData can drop the title if no item under it passes.
        map.put(titleBean, null);
        return this;
    }

    /**
     * hasEnable defaults to true.
     */
    public WaitApprovalDataHelper put(int drawable, String itemName, String permission) {

        return put(drawable, itemName, permission, true);
    }

    public WaitApprovalDataHelper put(int drawable, String itemName, String permission, boolean hasEnable) {

        // Three cases: the last entry is a row with room (append to it), a full row (open a new
        // row), or a title (open a new row).
        if (this.data.size() > 0) {
            SimpleBaseListBeanWithSpanCount spanCount = this.data.get(this.data.size() - 1);
            if (spanCount instanceof ViewListItemBean) {
                ViewListItemBean itemBean = (ViewListItemBean) spanCount;
                ViewListItemBean waitApproval = new ViewListItemBean();
                waitApproval.setDrawable(drawable);
                waitApproval.setItemName(itemName);
                waitApproval.setHasEnable(hasEnable);
                waitApproval.setPermission(permission);
                // With limitSize 4, the fifth item under a title finds four in the last row and
                // opens a second row.
                if (itemBean.getItems().size() < limitSize) {
                    if (isCheckAddPermission) {
                        if (UserPermissionUtils.getInstance().checkPermission(permission)) {
                            itemBean.getItems().add(waitApproval);
                            ArrayList<ViewListItemBean> beans = map.get(currentTitleBean);
                            if (beans == null) {
                                beans = new ArrayList<>();
                                map.put(currentTitleBean, beans);
                            }
                            beans.add(waitApproval);
                        }
                    } else {
                        itemBean.getItems().add(waitApproval);
                    }
                } else {
                    ViewListItemBean item = new ViewListItemBean();
                    // In checking mode the new row is added to data only if its first item passes,
                    // so rejected items never leave an empty row.
                    if (isCheckAddPermission) {
                        if (UserPermissionUtils.getInstance().checkPermission(permission)) {
                            item.getItems().add(waitApproval);
                            ArrayList<ViewListItemBean> beans = map.get(currentTitleBean);
                            if (beans == null) {
                                beans = new ArrayList<>();
                                map.put(currentTitleBean, beans);
                            }
                            beans.add(waitApproval);
                            this.data.add(item);
                        }
                    } else {
                        item.getItems().add(waitApproval);
                        this.data.add(item);
                    }
                }
            } else {
                ViewListItemBean item = new ViewListItemBean();
                ViewListItemBean waitApproval = new ViewListItemBean();
                waitApproval.setDrawable(drawable);
                waitApproval.setItemName(itemName);
                waitApproval.setPermission(permission);
                waitApproval.setHasEnable(hasEnable);
                // The last entry is a title, so the item starts the first row under it.
                if (isCheckAddPermission) {
                    if (UserPermissionUtils.getInstance().checkPermission(permission)) {
                        item.getItems().add(waitApproval);
                        ArrayList<ViewListItemBean> beans = map.get(currentTitleBean);
                        if (beans == null) {
                            beans = new ArrayList<>();
                            map.put(currentTitleBean, beans);
                        }
                        beans.add(waitApproval);
                        this.data.add(item);
                    }
                } else {
                    item.getItems().add(waitApproval);
                    this.data.add(item);
                }
            }
        } else {
            // Empty list: the item opens the first row even though no title has been put.
            ViewListItemBean item = new ViewListItemBean();
            ViewListItemBean waitApproval = new ViewListItemBean();
            waitApproval.setDrawable(drawable);
            waitApproval.setItemName(itemName);
            waitApproval.setPermission(permission);
            waitApproval.setHasEnable(hasEnable);
            if (isCheckAddPermission) {
                if (UserPermissionUtils.getInstance().checkPermission(permission)) {
                    item.getItems().add(waitApproval);
                    ArrayList<ViewListItemBean> beans = map.get(currentTitleBean);
                    if (beans == null) {
                        beans = new ArrayList<>();
                        map.put(currentTitleBean, beans);
                    }
                    beans.add(waitApproval);
                    this.data.add(item);
                }
            } else {
                item.getItems().add(waitApproval);
                this.data.add(item);
            }
        }
        return this;
    }

    /**
     * Filtering happens as items are put, so this must be set before the item puts it should
     * affect; getData reads the current value.
     */
    public WaitApprovalDataHelper setIsCheckAddPermission(boolean isCheckAddPermission) {
        this.isCheckAddPermission = isCheckAddPermission;
        return this;
    }

    private static class SingletonHolder {
        private static final WaitApprovalDataHelper INSTANCE = new WaitApprovalDataHelper();
    }

}
