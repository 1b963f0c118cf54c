/*
 * Callback reporting the new image index as an int value.
 */
package com.cyleto.erp.inter;

public interface OnImageChangeListener {
    void onImageChange(int index);
}
