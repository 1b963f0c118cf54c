/*
 * Declares the app's custom push permission name as a constant.
 */
package com.cyleto.erp;

public final class Manifest {
    public static final class permission {
        public static final String erp = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.cyleto.erp";
    }
}
