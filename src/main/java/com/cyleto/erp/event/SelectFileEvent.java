/*
 * Hands a chosen File and a source tag to bus subscribers through one shared instance. send sets
 * both fields and posts the instance.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

import java.io.File;

public class SelectFileEvent {
    private String fromTag;
    private File selectFile;

    private SelectFileEvent(){

    }

    public File getSelectFile() {
        return selectFile;
    }

    public void setSelectFile(File selectFile) {
        this.selectFile = selectFile;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public static SelectFileEvent getInstance(){
        return SelectFileEvent.SingletonHolder.INSTANCE;
    }

    /**
     * A null file is stored and posted as it is, because nothing here checks it.
     */
    public void send(File item, String fromTag){
        this.selectFile = item;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    /**
     * Holder idiom: the instance is created once, when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final SelectFileEvent INSTANCE = new SelectFileEvent();
    }
}
