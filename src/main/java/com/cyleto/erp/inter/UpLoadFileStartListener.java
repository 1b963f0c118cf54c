/*
 * Separate callback for the start of an upload, not part of UpLoadFileListener.
 */
package com.cyleto.erp.inter;

public interface UpLoadFileStartListener {
    void upLoadFileStart();
}
