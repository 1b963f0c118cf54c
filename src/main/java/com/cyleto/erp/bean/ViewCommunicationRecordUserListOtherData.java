/*
 * Serializable holder of two view settings: an open flag, false by default, and a search key, null
 * until set, with nothing derived from either.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewCommunicationRecordUserListOtherData implements Serializable {

    private boolean open;
    private String searchKey;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
