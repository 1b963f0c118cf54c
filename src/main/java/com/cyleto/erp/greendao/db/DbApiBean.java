/*
 * A greenDAO entity whose eight fields map, in order, onto the columns of DB_API_BEAN through
 * DbApiBeanDao. The full constructor is the one readEntity uses with a cursor row, and the empty
 * one leaves id null so that an insert assigns it.
 */
package com.cyleto.erp.greendao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A recorded API call: its path, token, request body, answer, time and calling method. isUnShow
 * copies the hide flag of its api (DbHideApiBean).
 */
@Entity
public class DbApiBean {
    /**
     * With autoincrement, SQLite hands out ever-growing ids and never reuses the id of a deleted
     * row; the type is Long, not long, so null can stand for an entity not yet saved.
     */
    @Id(autoincrement = true)
    private Long id;
    private String api;
    private String token;
    private String requestData;
    private String result;
    /**
     * A primitive, so an entity never given a time stores 0 in the NOT NULL column.
     */
    private long requestTime;
    private String stackMethod;
    /**
     * Starts false, and the DAO writes it as 0 or 1.
     */
    private boolean isUnShow;

    public DbApiBean(Long id, String api, String token, String requestData, String result,
            long requestTime, String stackMethod, boolean isUnShow) {
        this.id = id;
        this.api = api;
        this.token = token;
        this.requestData = requestData;
        this.result = result;
        this.requestTime = requestTime;
        this.stackMethod = stackMethod;
        this.isUnShow = isUnShow;
    }

    public DbApiBean() {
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getStackMethod() {
        return stackMethod;
    }

    public void setStackMethod(String stackMethod) {
        this.stackMethod = stackMethod;
    }

    /**
     * Named getIsUnShow rather than isUnShow, which is the name DbApiBeanDao calls.
     */
    public boolean getIsUnShow() {
        return isUnShow;
    }

    public void setIsUnShow(boolean isUnShow) {
        this.isUnShow = isUnShow;
    }
}
