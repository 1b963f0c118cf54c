/*
 * Singleton EventBus message that tells a select-type view which dictionary type, source form and
 * label list to show. The three-argument send replaces all three values before posting. The
 * no-argument send reposts whatever values the shared instance already holds.
 */
package com.cyleto.erp.event;

import android.support.annotation.NonNull;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.Label;

import java.util.ArrayList;

public class ToggleVisibleSelectTypeEvent {
    private ToggleVisibleSelectTypeEvent() {
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    private String form;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private String typeName;

    public ArrayList<Label> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Label> datas) {
        this.datas = datas;
    }

    private ArrayList<Label> datas;//字典表

    public static ToggleVisibleSelectTypeEvent getInstance() {
        return ToggleVisibleSelectTypeEvent.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ToggleVisibleSelectTypeEvent INSTANCE = new ToggleVisibleSelectTypeEvent();
    }

    /**
     * The fields are set before the post so that subscribers read this call's values from the
     * shared instance.
     */
    public void send(@NonNull String typeName, @NonNull String form, @NonNull ArrayList<Label> datas) {
        this.typeName = typeName;
        this.datas = datas;
        this.form = form;
        EventBusUtil.post(this);
    }

    /**
     * Posts the values left by the previous send or setters, unchanged.
     */
    public void send() {
        EventBusUtil.post(this);
    }
}
