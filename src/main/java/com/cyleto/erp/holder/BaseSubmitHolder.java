/*
 * Base for a bottom submit-button holder: subclasses implement submit. The constructor taking
 * SubmitFollowBundleData keeps that object in bundleData for use after submission, and the other
 * constructors leave it null.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.bean.SubmitFollowBundleData;

/**
 * 底部提交按钮基类
 */

public abstract class BaseSubmitHolder extends BaseHolder {
    protected SubmitFollowBundleData bundleData; //用于数据提交之后章节跟进

    public BaseSubmitHolder(Context context) {
        super(context);
    }

    public BaseSubmitHolder(Context context, SubmitFollowBundleData bundleData) {
        super(context);
        this.bundleData = bundleData;
    }

    public BaseSubmitHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public abstract void submit();
}
