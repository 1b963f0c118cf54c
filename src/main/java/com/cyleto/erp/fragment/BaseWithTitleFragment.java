/*
 * Fragment base that makes each subclass supply a title string.
 */
package com.cyleto.erp.fragment;

/**
 * Function: 抽象类
 */

public abstract class BaseWithTitleFragment<T> extends BaseFragment<T> {

    public abstract String getTitle();


}
