/*
 * Posts a list of selected project entries along with a tag over the event bus. It reuses the
 * single instance that getInstance provides.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ProjectListBean;

import java.util.List;

public class SelectProjectEvent {
    private String tag;
    private List<ProjectListBean.DataBean> selectData;

    private SelectProjectEvent() {

    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<ProjectListBean.DataBean> getSelectData() {
        return selectData;
    }

    public void setSelectData(List<ProjectListBean.DataBean> selectData) {
        this.selectData = selectData;
    }

    public static SelectProjectEvent getInstance() {
        return SelectProjectEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Stores the caller's list reference without copying it, then posts the shared instance. An
     * empty or null list is posted as it is.
     */
    public void send(List<ProjectListBean.DataBean> selectData, String tag) {
        this.selectData = selectData;
        this.tag = tag;
        EventBusUtil.post(this);
    }

    /**
     * The JVM creates this instance lazily, once, when the holder class loads.
     */
    private static class SingletonHolder {
        private static final SelectProjectEvent INSTANCE = new SelectProjectEvent();
    }
}
