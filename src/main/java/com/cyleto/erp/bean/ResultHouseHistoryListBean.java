/*
 * Converts a list of house history records into one flat display list. For each DataBean,
 * convertToViewHouseHistoryListBean adds a header row, then splits the history text on "|" into
 * rows: common rows split at the first colon, picture rows that group consecutive URLs, and an
 * apply row when an applicant name is present. The three private add* helpers each append at most
 * one row to the shared ViewHouseHistoryListBean. Row order follows the segment order of the
 * history text. Item types are 1 header, 2 common, 3 picture and 4 apply.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.StrOperateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the record list and its conversion to BaseListBean.
 */
public class ResultHouseHistoryListBean extends BaseListBean {

    /**
     * Must be set to a non-null list before conversion, since the loop calls data.size() directly.
     */
    private List<DataBean> data;

    /**
     * 把DataBean转成ViewHouseHistoryListBean
     */
    public ViewHouseHistoryListBean convertToViewHouseHistoryListBean() {
        // All rows go into this one object in order; the rows of record i always come before those
        // of record i+1.
        ViewHouseHistoryListBean viewListBean = ViewHouseHistoryListBean.create();
        // isLastItem is computed per record, so every row of the final record gets true, not only
        // the final row.
        for (int i=0; i<data.size(); i++) {
            DataBean dataBean = data.get(i);

            //添加组头
            ViewHouseHistoryListBean.ItemBeanHeaderBean headerBean = new ViewHouseHistoryListBean.ItemBeanHeaderBean();
            headerBean.setHistory(dataBean.getHistory());
            headerBean.setEditUser(dataBean.getEditUser());
            headerBean.setApplyUserName(dataBean.getApplyUserName());
            headerBean.setApplyType(dataBean.getApplyType());
            headerBean.setCreateDate(dataBean.getCreateDate());
            // A type-1 header row is added for every record, even if its history yields no further
            // rows.
            headerBean.setItemType(1);
            headerBean.setIsLastItem(i==data.size()-1); //是否是最后一项
            viewListBean.getData().add(headerBean);

            //申请内容特殊处理
            String unFormate = StrOperateUtils.handleEmptyData(dataBean.getHistory(), "");
            String unFormate2;
            int picFlagIndex;
            // If "https:" occurs anywhere, its index is used; the index of "http:" is used only
            // when there is no "https:".
            if (unFormate.contains("http:") || unFormate.contains("https:")) { //含图片内容
                if (unFormate.contains("https:")) { //https
                    picFlagIndex = unFormate.indexOf("https:");
                } else {
                    picFlagIndex = unFormate.indexOf("http:");
                }
                // A history that starts with the chosen URL prefix is treated as picture-only, and
                // nothing beyond the header is added for it, not even the apply row.
                if (picFlagIndex == 0) { //纯图片内容
                } else {
                    // Collects consecutive URL segments so that they become one picture row; null
                    // means no pending pictures.
                    ArrayList<String> picStrList = null;
                    unFormate2 =  unFormate;
                    if (!TextUtils.isEmpty(dataBean.getApplyUserName())) {
                        addApplyItemBean(viewListBean, dataBean, i==data.size()-1); //添加申请项
                    }
                    String[] picInfoArray = unFormate2.split("\\|"); //拆解成图文小项
                    for (int k=0; k<picInfoArray.length; k++) {
                        String picInfo = picInfoArray[k];
                        if (!TextUtils.isEmpty(picInfo) && !TextUtils.isEmpty(picInfo.trim())) {
                            // A text segment first flushes any pending pictures so that the
                            // picture row keeps its place before this text.
                            if (!picInfo.contains("http:") && !picInfo.contains("https:")) { //当前是通用信息
                                addPicItemBean(viewListBean, picStrList, i==data.size()-1); //添加上一波可能存在的图片
                                picStrList = null; //清空
                                addCommItemBean(viewListBean, picInfo, i==data.size()-1); //添加当前通用信息
                            } else { //当前是图片信息
                                if (picStrList == null) picStrList = new ArrayList<>();
                                if (picInfo.contains("-->")) {
                                    String picStr = picInfo.substring(0, picInfo.indexOf("-->")); //把图片分离出来
                                    picStrList.add(picStr);
                                    addPicItemBean(viewListBean, picStrList, i==data.size()-1); //添加当前图片
                                    picStrList = null; //清空
                                    addCommItemBean(viewListBean, picInfo.substring(picStr.length()), i==data.size()-1); //添加跟在图片后面的通用信息
                                } else { //未出现过分隔符，代表此时图片信息还未结束
                                    picStrList.add(picInfo);
                                }
                            }
                        }
                        // Sits outside the blank check so that pictures still pending are flushed
                        // even when the final segment is blank.
                        if (k == picInfoArray.length - 1) { //最后一项也要尝试添加图片
                            addPicItemBean(viewListBean, picStrList, i==data.size()-1); //添加当前Item图文信息
                            picStrList = null; //清空
                        }
                    }
                }
            } else { //没有图片内容
                // Without an applicant, every segment becomes a common row; empty segments are
                // dropped by addCommItemBean.
                if (TextUtils.isEmpty(dataBean.getApplyUserName())) {
                    unFormate2 = unFormate;
                    String[] commItemInfoArray = unFormate2.split("\\|");
                    for (String commItemInfo : commItemInfoArray) {
                        addCommItemBean(viewListBean, commItemInfo, i==data.size()-1);
                    }
                } else {
                    addApplyItemBean(viewListBean, dataBean, i==data.size()-1); //添加申请项
                    // With an applicant, the apply row is added first, and a history that is blank
                    // after trimming adds nothing more.
                    unFormate2 = StrOperateUtils.handleEmptyData(unFormate, "").trim();
                    if (TextUtils.isEmpty(unFormate2)) {
                        //没有文字说明
                    } else {
                        String[] commItemInfoArray = unFormate2.split("\\|");
                        for (String commItemInfo : commItemInfoArray) {
                            addCommItemBean(viewListBean, commItemInfo, i==data.size()-1);
                        }
                    }
                }
            }

        }
        return viewListBean;
    }

    //添加申请项
    private void addApplyItemBean(ViewHouseHistoryListBean viewListBean, DataBean dataBean, boolean isLastItem) {
        ViewHouseHistoryListBean.ItemBean itemBean = new ViewHouseHistoryListBean.ItemBean();
        // Content becomes "<trimmed applicant>发起了<trimmed type>的申请". A null applyType becomes
        // empty through handleEmptyData, but applyUserName must be non-empty, which every caller
        // checks first.
        itemBean.setItemTitle("申请内容:");
        itemBean.setItemContent(dataBean.getApplyUserName().trim()
                .concat("发起了")
                .concat(StrOperateUtils.handleEmptyData(dataBean.getApplyType(), "").trim())
                .concat("的申请"));
        itemBean.setItemType(4);
        itemBean.setIsLastItem(isLastItem);
        viewListBean.getData().add(itemBean);
    }

    //添加图片项
    private void addPicItemBean(ViewHouseHistoryListBean viewListBean, ArrayList<String> picStrList, boolean isLastItem) {
        // A null or empty list adds nothing, so callers can flush unconditionally.
        if (picStrList != null && picStrList.size() > 0) {
            ViewHouseHistoryListBean.ItemBean itemBean = new ViewHouseHistoryListBean.ItemBean();
            itemBean.setItemTitle("图片:");
            itemBean.setItemContent(TextUtils.join("|", picStrList));
            itemBean.setIsLastItem(isLastItem);
            itemBean.setItemType(3);
            viewListBean.getData().add(itemBean);
        }
    }

    //添加通用项
    private void addCommItemBean(ViewHouseHistoryListBean viewListBean, String commItemInfo, boolean isLastItem) {
        if (TextUtils.isEmpty(commItemInfo)) {
            return;
        }
        ViewHouseHistoryListBean.ItemBean itemBean = new ViewHouseHistoryListBean.ItemBean();
        // Full-width "：" is turned into ":" first, so both colon forms split the same way.
        String commItemInfo2 = commItemInfo.replace("：", ":");
        int fenHaoIndex = commItemInfo2.indexOf(":");
        // Without a colon, or with the colon as the last character, the whole trimmed text becomes
        // the title and no content is set. "备注:" gives the title "备注:"; "面积：80" gives the title
        // "面积:" and the content "80".
        if (fenHaoIndex == -1 || fenHaoIndex >= commItemInfo2.length() -1) {//没有冒号
            itemBean.setItemTitle(StrOperateUtils.handleEmptyData(commItemInfo2, "").trim());
        } else { //有冒号
            itemBean.setItemTitle(StrOperateUtils.handleEmptyData(commItemInfo2.substring(0, fenHaoIndex+1), "").trim());
            itemBean.setItemContent(StrOperateUtils.handleEmptyData(commItemInfo2.substring(fenHaoIndex+1), "").trim());
        }
        itemBean.setItemType(2);
        itemBean.setIsLastItem(isLastItem);
        viewListBean.getData().add(itemBean);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Raw history record; the conversion reads all five fields.
     */
    public static class DataBean {

        private String history;
        private String editUser;
        private String applyType;
        private String applyUserName;
        private String createDate;

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public String getEditUser() {
            return editUser;
        }

        public void setEditUser(String editUser) {
            this.editUser = editUser;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
