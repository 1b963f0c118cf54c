/*
 * Lets a list item choose its own view type for a multi-style adapter.
 */
package com.cyleto.erp.base;

public interface SimpleBaseListBean {
    int getItemViewType();
}
