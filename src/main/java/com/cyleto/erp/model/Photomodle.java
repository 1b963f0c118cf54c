package com.cyleto.erp.model;

/**
 * One photo slot: its name (key) and the local path or uploaded URL of its picture (value).
 */
public class Photomodle {
    private String key;
    private String value;

    public void put(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
