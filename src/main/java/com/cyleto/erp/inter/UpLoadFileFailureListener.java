/*
 * Callback for a failed upload, given a message describing the failure.
 */
package com.cyleto.erp.inter;

public interface UpLoadFileFailureListener {
    void upLoadFileFailure(String msg);
}
