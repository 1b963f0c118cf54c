package com.cyleto.erp.greendao.db;

public class DbApiBean {

    private String api;
    private long id;
    private boolean isUnShow;
    private String requestData;
    private String requestTime;
    private String result;
    private String stackMethod;
    private String token;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public long getId() {
        return id;
    }

    public void setIsUnShow(boolean isUnShow) {
        this.isUnShow = isUnShow;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStackMethod() {
        return stackMethod;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
