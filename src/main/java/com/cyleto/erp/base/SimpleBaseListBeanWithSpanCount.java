/*
 * Adds a per-item grid span, where zero means no custom span.
 */
package com.cyleto.erp.base;

public interface SimpleBaseListBeanWithSpanCount extends SimpleBaseListBean{
    int getSpanCount();
}
