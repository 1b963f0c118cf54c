/*
 * Pages between fragments in a ViewPager. onLayoutBefore fills two parallel lists with two
 * ShCommissionSplitFragment instances and their titles, and onLayoutAfter hands both lists to the
 * pager adapter, so the lists must be filled before the adapter is set.
 */
package com.cyleto.erp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;

import java.util.ArrayList;

@Deprecated
public class ShCommissionSplitGroupFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        frags.add(newInstance(ShCommissionSplitFragment.class));
        frags.add(newInstance(ShCommissionSplitFragment.class));
        // Titles follow fragments index by index; each title is the class's simple name, so both
        // pages get the same title.
        for (Fragment frag : frags) { titles.add(frag.getClass().getSimpleName()); }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_commission_split_group;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, frags));
    }
}
