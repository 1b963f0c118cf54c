/*
 * Base Runnable that stores one object through setObj for subclasses; its run does nothing.
 */
package com.cyleto.erp.Util;

/**
 * 自定义Runnable基类
 */
public class CustomRunnable implements Runnable {
    protected Object obj;

    public void setObj(Object obj) {
        this.obj = obj;
    }

    @Override
    public void run() {

    }
}
