/*
 * Hosts customer-record pages in a pager that cannot be swiped, with count labels that act as
 * tabs. When the activity's "type" extra is "2" only the show-look page is built; otherwise there
 * is a report page followed by a show-look page. onLayoutBefore reads the extra, and onLayoutAfter
 * creates the children, hands them the customer and the count views, and builds the pager. Clicks
 * on the labels switch pages, and visibility changes and scroll queries go to whichever child is
 * current. setUserBean passes on a customer that arrives after layout.
 */
package com.cyleto.erp.fragment;

import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestPkbUserBean;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

public class CustomerDetailShowLookAndReportFragment extends HeaderScrollFragment {

    @BindView(R.id.viewPager)
    XViewPager        viewPager;
    @BindView(R.id.rlNum)
    RelativeLayout    rlNum;
    @BindView(R.id.flNum)
    FrameLayout       flNum;
    @BindView(R.id.tvShowLookSize)
    CustomTextView    tvShowLookSize;
    @BindView(R.id.tvReportSize)
    CustomTextView    tvReportSize;
    /**
     * fragments and titles are kept in the same order, and the pager adapter pairs them by index.
     */
    private ArrayList<Fragment>     fragments;
    private ArrayList<String>       titles;
    private String                  type;
    private CustomerDetailShowLookFragment fragShowLook;
    private CustomerDetailReportFragment   fragReport;
    private ListNumHolder showLookSizeHolder;
    private ListNumHolder reportSizeHolder;
    private RequestPkbUserBean userBean;



    @Override
    public void onLayoutBefore()
    {
        super.onLayoutBefore();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // The extra is read before layout so that onLayoutAfter can choose which pages to build.
        type = _activity.getIntent().getStringExtra("type");
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.frag_customer_detail_show_look_and_repot;
    }

    @Override
    public void onLayoutAfter()
    {
        super.onLayoutAfter();
        // In type "2" only the show-look page exists and uses the frame count bar. In every other
        // case the report page is index 0 and the show-look page is index 1, matching the indexes
        // used in onClick.
        if ("2".equals(type))
        {
            UIUtils.setVisibility(View.VISIBLE, flNum);
            UIUtils.setVisibility(View.GONE, rlNum);
            showLookSizeHolder = new ListNumHolder(_activity, flNum).setNumTip("共 %s 条带看记录");
            fragShowLook = BaseFragment.newInstance(CustomerDetailShowLookFragment.class);
            fragShowLook.setHolderAndView(showLookSizeHolder, tvShowLookSize);
            fragments.add(fragShowLook);
        }
        else
        {
            UIUtils.setVisibility(View.GONE, flNum);
            UIUtils.setVisibility(View.VISIBLE, rlNum);

            showLookSizeHolder = new ListNumHolder(_activity, this.flNum).setNumTip("共 %s 条带看记录");
            fragReport = BaseFragment.newInstance(CustomerDetailReportFragment.class);
            fragments.add(fragReport);
            fragShowLook = BaseFragment.newInstance(CustomerDetailShowLookFragment.class);
            fragShowLook.setHolderAndView(showLookSizeHolder, tvShowLookSize);
            fragments.add(fragShowLook);
            // A customer set before layout is applied here, and one set later goes through
            // setUserBean. A missing count becomes "0" through handleEmptyData.
            if (userBean != null)
            {
                fragShowLook.setUserBean(userBean);
                fragReport.setUserBean(userBean);
                tvShowLookSize.setText(getSize("带看",
                                               StrOperateUtils.handleEmptyData(userBean.getHouseLookList(), "0")));
                tvReportSize.setText(getSize("报备", StrOperateUtils.handleEmptyData(userBean.getReportList(), "0")));
            }
        }
        for (Fragment fragment : fragments)
        {
            // The titles are the children's class names and only give the adapter one title per
            // page.
            titles.add(fragment.getClass().getSimpleName());
        }
        // Keeps every other page alive: two pages give a limit of 1, so switching back does not
        // rebuild a child or lose its loaded list.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // Swiping is disabled, so pages change only through the label clicks.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
        tvReportSize.setSelected(true);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible)
    {
        super.onFragmentVisibleChange(isVisible);
        if (viewPager != null)
        {
            // Only the current page receives the visibility change, so a child starts loading its
            // data only when this parent becomes visible with that child current.
            BaseFragment frag = (BaseFragment) fragments.get(viewPager.getCurrentItem());
            frag.onFragmentVisibleChange(isVisible);
        }
    }

    @OnClick({
            R.id.tvShowLookSize, R.id.tvReportSize
    })
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvReportSize:
                // The isSelected checks skip taps on a label that is already active. Selecting one
                // label always deselects the other.
                if (!tvReportSize.isSelected())
                {
                    // the report page is added first
                    viewPager.setCurrentItem(0);
                    tvReportSize.setSelected(true);
                    tvShowLookSize.setSelected(false);
                }
                break;
            case R.id.tvShowLookSize:
                if (!tvShowLookSize.isSelected())
                {
                    viewPager.setCurrentItem(1);
                    tvShowLookSize.setSelected(true);
                    tvReportSize.setSelected(false);
                }
                break;
            default:
                break;
        }
    }

    public void setUserBean(RequestPkbUserBean userBean)
    {
        this.userBean = userBean;
        // Before layout the children do not exist yet, so the customer is only stored here and
        // onLayoutAfter applies it. fragReport stays null in type "2", hence its separate check.
        if (viewPager != null && viewPager.getAdapter() != null)
        {
            fragShowLook.setUserBean(userBean);
            if (fragReport != null)
            {
                fragReport.setUserBean(userBean);
            }
            tvShowLookSize.setText(getSize("带看",
                                           StrOperateUtils.handleEmptyData(userBean.getHouseLookList(), "0")));
            tvReportSize.setText(getSize("报备", StrOperateUtils.handleEmptyData(userBean.getReportList(), "0")));
        }
    }

    private SpannableString getSize(String txt, String size)
    {
        // For a two-character label and size "3", concat is the label plus "(3)" with length 5,
        // and the range passed runs from index 2 to 5, which covers "(3)". The value 11 is passed
        // through unchanged to getSpannableStringSize.
        String concat = txt.concat("(").concat(size).concat(")");
        return UIUtils.getSpannableStringSize(concat, 11, txt.length(), concat.length());
    }

    @Override
    public View getScrollableView()
    {
        // Delegates to the current child, so the header scroll follows whichever list is on
        // screen.
        return ((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem())).getScrollableView();
    }
}
