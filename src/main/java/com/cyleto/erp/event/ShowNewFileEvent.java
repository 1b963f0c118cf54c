package com.cyleto.erp.event;

import java.io.File;

public class ShowNewFileEvent {

    private File file;
    private ShowNewFileEvent instance;

    public File getFile() {
        return file;
    }

    public ShowNewFileEvent getInstance() {
        return instance;
    }
}
