/*
 * Declares checkCache, a boolean check that cacheable beans implement.
 */
package com.cyleto.erp.bean;

public interface BaseCacheBean {
    boolean checkCache();

}
