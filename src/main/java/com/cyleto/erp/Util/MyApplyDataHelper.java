package com.cyleto.erp.Util;

/**
 * Builds the entries of the my-applications screen the way WaitApprovalDataHelper builds those
 * of the approval screen, in a list of its own.
 */
public class MyApplyDataHelper extends WaitApprovalDataHelper {

    private MyApplyDataHelper() {
    }

    public static MyApplyDataHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MyApplyDataHelper INSTANCE = new MyApplyDataHelper();
    }
}
