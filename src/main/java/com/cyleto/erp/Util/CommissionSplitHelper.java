package com.cyleto.erp.Util;

/**
 * 佣金提成分配辅助类
 */
public class CommissionSplitHelper {
}
