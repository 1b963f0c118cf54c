package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

/**
 * Carries the document picked in SelectDocumentsActivity back to the form slot (position) that
 * asked for it. One shared instance; each send overwrites every field.
 */
public class SelectDocumentsEvent {

    private String id;
    private String name;
    private String position;
    private String href;
    private String spot;

    private SelectDocumentsEvent() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getHref() {
        return href;
    }

    public String getSpot() {
        return spot;
    }

    private static class SingletonHolder {
        private static final SelectDocumentsEvent INSTANCE = new SelectDocumentsEvent();
    }

    public static SelectDocumentsEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(String id, String name, String position, String href, String spot) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.href = href;
        this.spot = spot;
        EventBusUtil.post(this);
    }
}
