package com.cyleto.erp.Util;

/**
 * 日志打印控制
 */
class LogManager {
    /**
     * Levels rise with severity; 99 sits above all, and canPrint compares as printLevel >= level.
     */
    static final int LOG_LEVEL_NO = 0;
    static final int LOG_LEVEL_VERBOSE = 1; // 冗余
    static final int LOG_LEVEL_DEBUG = 2; // Debug
    static final int LOG_LEVEL_INFO = 3; // 信息
    static final int LOG_LEVEL_WARN = 4; // 警报
    static final int LOG_LEVEL_ERROR = 5; // 错误
    static final int LOG_LEVEL_ALL = 99; // 全部
    private static int printLevel = LOG_LEVEL_ALL;

    // Printing is disabled whatever the level.
    static boolean canPrint(int level) {
        if (printLevel >= level) {
        }
        return false;
    }
}
