/*
 * Generic callback delivering one result value of type T.
 */
package com.cyleto.erp.inter;

public interface OnRequestDataResultListener<T> {
    void onRequestDataResult(T checkType);
}
