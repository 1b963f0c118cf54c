/*
 * Three warrant type codes held as camel-case string constants in a source-only annotation type,
 * read directly by callers.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public  @interface WarrantType {
    String TYPE_NOTARIZATION = "notarization";//公证
    String TYPE_CHANGE_NAME = "changeName";//更名
    String TYPE_TRANSFER_LANDLORD = "transferLandlord";

}
