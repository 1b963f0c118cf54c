/*
 * Builds the list behind a house history screen: the outer bean owns one mutable list of
 * SimpleBaseListBean rows, which callers fill with ItemBean and ItemBeanHeaderBean entries. Both
 * row classes take their view type from setItemType rather than from a constant, so the caller
 * picks each row's number while filling the list.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;
import java.util.ArrayList;
import java.util.List;

public class ViewHouseHistoryListBean {

    /**
     * Created with the field, so both new and create() give an empty, non-null list.
     */
    private List<SimpleBaseListBean> data = new ArrayList<>();

    public static ViewHouseHistoryListBean create() {
        return new ViewHouseHistoryListBean();
    }

    /**
     * Returns the live list, not a copy, so rows added through it go straight into this bean.
     */
    public List<SimpleBaseListBean> getData() {
        return data;
    }

    /**
     * Title-and-content row; isLastItem stays false until the caller flags it.
     */
    public static class ItemBean implements SimpleBaseListBean {

        private boolean isLastItem;
        private String itemContent;
        private String itemTitle;
        private int itemType;

        public boolean getIsLastItem() {
            return isLastItem;
        }

        public void setIsLastItem(boolean isLastItem) {
            this.isLastItem = isLastItem;
        }

        public String getItemContent() {
            return itemContent;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Reports whatever setItemType stored: after setItemType(2) this returns 2, and without
         * that call it returns 0.
         */
        @Override
        public int getItemViewType() {
            return itemType;
        }
    }

    /**
     * Header row of one history entry, holding apply type, applicant name, history text, creation
     * date, editor and a last-item flag.
     */
    public static class ItemBeanHeaderBean implements SimpleBaseListBean {

        private String applyType;
        private String applyUserName;
        private String createDate;
        private String editUser;
        private String history;
        private boolean isLastItem;
        private int itemType;

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getEditUser() {
            return editUser;
        }

        public void setEditUser(String editUser) {
            this.editUser = editUser;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public boolean getIsLastItem() {
            return isLastItem;
        }

        public void setIsLastItem(boolean isLastItem) {
            this.isLastItem = isLastItem;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Same rule as ItemBean: returns the stored itemType, or 0 if it was never set.
         */
        @Override
        public int getItemViewType() {
            return itemType;
        }
    }
}
