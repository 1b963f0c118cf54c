/*
 * Source-only annotation with int customer tags 1 to 4; no tag uses 0.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CustomerTag {
    int TYPE_NEED = 1;//需求
    int TYPE_PUBLIC = 2;//公盘
    int TYPE_MY = 3;//个人
    int TYPE_DEPT = 4;//部门
}
