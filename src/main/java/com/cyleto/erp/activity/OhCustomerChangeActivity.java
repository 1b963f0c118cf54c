/*
 * Builds the state for a customer-change screen before inflating activity_customer_change: two
 * fragments, a BusinessDao that reports back to this activity, and two fixed lists of Label
 * options. Each Label pairs display text with a filter value. The two lists reuse the same value
 * codes with different meanings, and the same allLabel object heads both. onLayoutAfter does
 * nothing beyond the superclass.
 */
package com.cyleto.erp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhCustomerChangeFragment;
import com.cyleto.erp.fragment.OhDeptCustomerChangeFragment;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

@Deprecated
public class OhCustomerChangeActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BusinessDao dao;
    /**
     * Fragment order is fixed: customer changes first, department customer changes second.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Label> customerLabels = new ArrayList<>();
    private ArrayList<Label> mainTypeLabels = new ArrayList<>();

    private Label allLabel;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        frags.add(BaseFragment.newInstance(OhCustomerChangeFragment.class));
        frags.add(BaseFragment.newInstance(OhDeptCustomerChangeFragment.class));

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // 客户变化
        allLabel = new Label();
        // This one allLabel object is placed first in both lists, so changing its fields changes
        // both lists.
        allLabel.label = "全部";
        allLabel.value = "";
        customerLabels.add(allLabel);

        Label lable1 = new Label();
        lable1.label = "潜在客户";
        lable1.value = "0";
        customerLabels.add(lable1);

        Label lable2 = new Label();
        lable2.label = "成交客户";
        lable2.value = "1";
        customerLabels.add(lable2);

        // 标识类型
        mainTypeLabels.add(allLabel);

        // The display order here (待标识 "2", 符合 "0", 不符合 "1") differs from the value order, and "0"
        // and "1" mean something else in customerLabels, so match options by list and value, not
        // by index.
        Label lable3 = new Label();
        lable3.label = "待标识";
        lable3.value = "2";
        mainTypeLabels.add(lable3);

        Label lable4 = new Label();
        lable4.label = "符合";
        lable4.value = "0";
        mainTypeLabels.add(lable4);

        Label lable5 = new Label();
        lable5.label = "不符合";
        lable5.value = "1";
        mainTypeLabels.add(lable5);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_change;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
    }
}
