/*
 * Lists CompanyNewsBean notice entries through BaseRecyclerAdapter. Its only logic of its own is
 * choosing the row wrapper.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.cyleto.erp.wrapper.NoticeNewsWrapper;

/**
 * 通知 公告信息的适配器
 */
public class NoticeNewsAdapter extends BaseRecyclerAdapter<CompanyNewsBean> {

    public NoticeNewsAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Every view type yields a new NoticeNewsWrapper for the given activity and parent.
     */
    @Override
    protected BaseRecyclerViewWrapper<CompanyNewsBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new NoticeNewsWrapper(_activity, parent);
    }

}
