package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 区分一级分类
 * 个人0A 公司0M
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FirstLevelSort {
    /**
     * 个人
     */
    String oa = "myTable";
    /**
     * 公司
     */
    String om = "offTable";
}
