/*
 * Extends BaseFragment with an abstract hook for setting an OnReturnDataListener, plus agree,
 * designate, reject and schedule actions that do nothing unless a subclass overrides them.
 */
package com.cyleto.erp.fragment;

import com.cyleto.erp.inter.OnReturnDataListener;

public abstract class BaseApprovalFragment extends BaseFragment {
    protected OnReturnDataListener onReturnDataListener;
    public abstract void setOnReturnDataListener(OnReturnDataListener onReturnDataListener);
    public void actionAgree(){}
    public void actionDesignate(){}
    public void actionReject(){}
    public void onShowSchedule(){}
}
