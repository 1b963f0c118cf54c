/*
 * Receives BaseDao's request start, raw success body and failure notices, keyed by call URL.
 */
package com.cyleto.erp.dao;

public abstract interface ApiCallBack {
    void onApiStart(String paramString);

    void onApiSuccess(String paramString1, String paramString2);

    void onApiFailure(String requestPath, String errorCode, String errorMsg, Exception exception);
}
