/*
 * Posts a click on a form through one shared instance: the form type, the item type and x and y
 * coordinates. send sets all four before posting, so subscribers read the values of the latest
 * click.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class FormClickEvent {

    private String formType, itemType;

    private int x, y;

    private FormClickEvent() {

    }

    public static FormClickEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    /**
     * The coordinates come in y-then-x order. For example, send("a", "b", 10, 20) stores y = 10
     * and x = 20.
     */
    public void send(String formType, String itemType, int y, int x) {
        this.formType = formType;
        this.itemType = itemType;
        this.y = y;
        this.x = x;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final FormClickEvent INSTANCE = new FormClickEvent();
    }

}
