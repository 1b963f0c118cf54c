package com.cyleto.erp.event;

public class MessageEvent {

    private MessageEvent instance;
    private String message;

    public MessageEvent getInstance() {
        return instance;
    }

    public String getMessage() {
        return message;
    }
}
