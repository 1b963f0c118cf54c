/*
 * Source-only annotation holding fifteen int approval codes, 0 through 14 without gaps; because
 * outForWork is 0, an int field left at its default matches it.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommApprovalType {

    int outForWork = 0;
    int useSeal = 1;
    int payApply = 2;
    int salaryReport = 3;
    int loanApply = 4;
    int offsetAccount = 5;
    int fundsTransfer = 6;
    int changeHousePrice = 7;
    int commission = 8;
    int project = 9;
    int assets = 10;
    int repayment = 11;
    int extract = 12;
    int cashFlow = 13;
    int bonus = 14;
}
