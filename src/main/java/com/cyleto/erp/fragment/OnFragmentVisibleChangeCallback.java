/*
 * Callback that receives a fragment's new visibility as one boolean.
 */
package com.cyleto.erp.fragment;

public interface OnFragmentVisibleChangeCallback {
    void onFragmentVisibleChange(boolean isVisible);
}
