/*
 * Abstract union of the success and failure callbacks; concrete subclasses must implement both
 * methods.
 */
package com.cyleto.erp.inter;

public abstract class UpLoadFileListener implements UpLoadFileSuccessListener, UpLoadFileFailureListener{
}
