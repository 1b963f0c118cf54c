/*
 * Callback for a finished upload, receiving the uploaded file's URL as a string.
 */
package com.cyleto.erp.inter;

public interface UpLoadFileSuccessListener {
    void upLoadFileSuccess(String url);
}
