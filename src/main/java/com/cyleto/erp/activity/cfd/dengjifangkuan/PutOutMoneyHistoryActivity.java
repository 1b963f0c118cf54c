package com.cyleto.erp.activity.cfd.dengjifangkuan;

/**
 * 已放款
 */
public class PutOutMoneyHistoryActivity {
}
