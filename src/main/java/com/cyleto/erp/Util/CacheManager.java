package com.cyleto.erp.Util;

/**
 * 缓存管理
 */
public class CacheManager {
}
