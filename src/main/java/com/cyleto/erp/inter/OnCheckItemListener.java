/*
 * Generic callback handing the listener one checked item of type T.
 */
package com.cyleto.erp.inter;

public interface OnCheckItemListener<T> {
    void onItem(T check);
}
