/*
 * Four signing business kinds coded as the strings "1" to "4", to be compared as text rather than
 * numbers.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//1、本人带看 2、意向委托  3、预约签约  4、三方签约
@Retention(RetentionPolicy.SOURCE)
public @interface SignBusinessType {
    String myShowLook = "1";
    String intentionAgent = "2";
    String depositAgent = "3";
    String shDealReport = "4";
}
