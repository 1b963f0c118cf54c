/*
 * Shares one lazily created event object that carries the chosen users and the tag of the
 * requesting screen, and posts itself via EventBusUtil.post. Each send clears, refills, tags and
 * posts the same instance, so a receiver keeping it sees later selections overwrite earlier ones.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择的用户
 */
public class SearchUserEvent {
    private String fromTag;
    private ArrayList<ResultSearchUserBean.DataBean> items = new ArrayList<>();

    private SearchUserEvent() {

    }

    /**
     * Throws IndexOutOfBoundsException before any send, or after a send with an empty list.
     */
    public ResultSearchUserBean.DataBean getItem() {
        return items.get(0);
    }

    public ArrayList<ResultSearchUserBean.DataBean> getItems() {
        return items;
    }

    public String getFromTag() {
        return fromTag;
    }

    private static class SingletonHolder {
        private static final SearchUserEvent INSTANCE = new SearchUserEvent();
    }

    public static SearchUserEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(ResultSearchUserBean.DataBean item, String fromTag) {
        items.clear();
        items.add(item);
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    public void send(List<ResultSearchUserBean.DataBean> items, String fromTag) {
        this.items.clear();
        this.items.addAll(items);
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

}
