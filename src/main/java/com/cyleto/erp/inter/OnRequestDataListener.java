/*
 * No-argument callback signalling that data should now be requested.
 */
package com.cyleto.erp.inter;

public interface OnRequestDataListener {
    void onRequestData();
}
