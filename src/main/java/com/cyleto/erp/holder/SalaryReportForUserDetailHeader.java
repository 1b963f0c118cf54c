/*
 * Header holder that shows one caller-supplied title in a single TextView. It inflates its own
 * layout and uses full width with wrapped height. setTitle writes straight into the bound tv
 * field, so that field must be bound before setTitle is called.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;

/**
 * 员工工资报表 明细 头
 */

public class SalaryReportForUserDetailHeader extends BaseHolder {

    @BindView(R.id.tv)
    TextView tv;

    public SalaryReportForUserDetailHeader(Context context) {
        super(context);
    }

    public SalaryReportForUserDetailHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_salary_report_for_user_detail_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String title){
        tv.setText(title);
    }

}
