/*
 * Callback that hands back its data as one String value.
 */
package com.cyleto.erp.inter;

public interface OnReturnDataListener {
    void onReturnData(String data);
}
