/*
 * Posts a File through one shared instance that the holder class builds on first use; each send
 * replaces the stored file before the same object is posted again.
 */
package com.cyleto.erp.event;

import java.io.File;

import com.cyleto.erp.Util.EventBusUtil;

public class ShowNewFileEvent {

    private File file;

    private ShowNewFileEvent() {
    }

    private static class SingletonHolder {
        private static final ShowNewFileEvent INSTANCE = new ShowNewFileEvent();
    }

    public static ShowNewFileEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(File file) {
        this.file = file;
        EventBusUtil.post(this);
    }

    public File getFile() {
        return file;
    }
}
