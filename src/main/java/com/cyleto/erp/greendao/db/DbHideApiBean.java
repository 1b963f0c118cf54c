/*
 * greenDAO entity with one row per api string and a flag for whether that api's calls are hidden;
 * greenDAO builds rows through the all-fields constructor and needs the empty one.
 */
package com.cyleto.erp.greendao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Whether the calls of one api are left out of the recorded call list.
 */
@Entity
public class DbHideApiBean {
    /**
     * Null until the row is inserted; autoincrement lets the database assign it.
     */
    @Id(autoincrement = true)
    private Long id;
    private String api;
    /**
     * True hides the api's calls.
     */
    private boolean isUnShow;

    public DbHideApiBean(Long id, String api, boolean isUnShow) {
        this.id = id;
        this.api = api;
        this.isUnShow = isUnShow;
    }

    public DbHideApiBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public boolean getIsUnShow() {
        return isUnShow;
    }

    public void setIsUnShow(boolean isUnShow) {
        this.isUnShow = isUnShow;
    }
}
