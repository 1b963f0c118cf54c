/*
 * Hosts two RecommendCustomerListFrag children in one container and shows one at a time, switching
 * when a child's change listener fires. The visible child is recorded as the container's tag;
 * getFrag reads that tag, falling back to shFrag, and the search, paging and request-bean methods
 * delegate to it. Data bound before the children exist is buffered in initData. The header pager
 * and drawer reach the children once, from whichever of binView and onLayoutAfter runs last with
 * both present. setListType and setOffice only reach the children if called before onLayoutBefore.
 */
package com.cyleto.erp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.view.HeaderViewPager2;

import java.util.ArrayList;

public class CustomerListFragment extends HeaderScrollFragment<ArrayMap<String,ArrayList<Label>>> {

    @BindView(R.id.flCustomerListContent)
    FrameLayout flCustomerListContent;

    private RecommendCustomerListFrag shFrag;
    private RecommendCustomerListFrag ohFrag;
    private ArrayList<BaseFragment> fragments;
    private boolean isInit;
    private HeaderViewPager2 hvp;
    private DrawerLayout drawer;
    private View.OnClickListener listener;
    private ArrayMap<String, ArrayList<Label>> initData;
    private String office;
    private boolean isVisible;

    /**
     * Defaults to "3"; only a value of "2" makes onLayoutBefore forward office to the children.
     */
    private String listType="3";

    private boolean isRecommend;//是否推荐客源


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        fragments = new ArrayList<>();
        shFrag = BaseFragment.newInstance(RecommendCustomerListFrag.class);
        ohFrag = BaseFragment.newInstance(RecommendCustomerListFrag.class);

        // Both children are flagged as child and recommend lists; the oh flag, false for shFrag
        // and true for ohFrag, is what tells them apart.
        shFrag.setIsChild(true);
        ohFrag.setIsChild(true);

        shFrag.setIsRecommend(true);
        ohFrag.setIsRecommend(true);

        ohFrag.setIsChild(true);


        fragments.add(shFrag);
        fragments.add(ohFrag);


        ohFrag.setOh(true);
        ohFrag.setListType(listType);

        shFrag.setOh(false);
        shFrag.setListType(listType);

        if ("2".equals(listType)) {
            ohFrag.setOffice(office);
            shFrag.setOffice(office);
        }

    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_customer_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        FragmentTransaction trans = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment frag = fragments.get(i);
            // Each child is tagged by its index: "0" for shFrag and "1" for ohFrag.
            trans.add(R.id.flCustomerListContent, frag, String.valueOf(i));
        }
        trans.commit();

        // Starts with shFrag shown; this also sets the container tag that getFrag relies on.
        show(false);



        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must be a Boolean or the cast fails; a tag of true
                // switches to shFrag and false switches to ohFrag, then the listener from
                // setOnChangeClickListener is told.
                boolean isOh = !((boolean) v.getTag());

                show(isOh);

                if (CustomerListFragment.this.listener != null) {
                    CustomerListFragment.this.listener.onClick(v);
                }
            }
        };
        shFrag.setOnChangeClickListener(listener);
        ohFrag.setOnChangeClickListener(listener);

        // Applies data that bindData received before the children were created.
        if (this.initData != null) {
            for (Fragment fragment : fragments) {
                ((RecommendCustomerListFrag) fragment).bindData(this.initData);
            }
        }

        if (hvp != null) {
            // isInit is shared with binView so the children receive binView only once.
            if (!isInit) {
                isInit = true;

                for (BaseFragment frag : fragments) {
                    ((RecommendCustomerListFrag) frag).binView(hvp, drawer);
                }
            }
            hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(false);

        }

    }

    /**
     * The shown child is told it is visible only if this fragment itself is visible, and the
     * hidden child is always told false.
     */
    private void show(boolean isOh) {
        FragmentTransaction trans = fm.beginTransaction();
        if (isOh) {
            ohFrag.onFragmentShow(isVisible);
            shFrag.onFragmentShow(false);
            trans.show(ohFrag).hide(shFrag).commit();
            // The tag stores the shown child so getFrag and onFragmentVisibleChange can find it
            // later.
            flCustomerListContent.setTag(ohFrag);
        } else {
            shFrag.onFragmentShow(isVisible);
            ohFrag.onFragmentShow(false);
            trans.show(shFrag).hide(ohFrag).commit();
            flCustomerListContent.setTag(shFrag);

        }
    }

    public void setOnChangeClickListener(View.OnClickListener Listener) {
        this.listener = Listener;
    }

    @Override
    public View getScrollableView() {
        if (flCustomerListContent == null || getFrag() == null || getFrag().getScrollableView() == null) {
            // With no scrollable child, true is passed to the header pager's disallow-intercept
            // request; otherwise false is passed and the child's view is returned.
            hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
            return null;
        }
        hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
        return getFrag().getScrollableView();
    }

    public void setSearchKey(String searchKey) {
        if (fragments != null) {
            getFrag().setSearchKey(searchKey);
        }
    }

    public void requestData(String page) {
        if (fragments != null) {
            getFrag().requestData(page);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Only the child matching the container tag is told it is shown; when this fragment hides,
        // both children are told they are hidden.
        if (isVisible) {
            for (BaseFragment frag : fragments) {
                if (frag.equals(flCustomerListContent.getTag())) {
                    ((RecommendCustomerListFrag) frag).onFragmentShow(true);
                } else {
                    ((RecommendCustomerListFrag) frag).onFragmentShow(false);
                }
            }

        } else {
            for (BaseFragment frag : fragments) {
               ((RecommendCustomerListFrag) frag).onFragmentShow(false);
            }
        }
    }

    @Override
    public void bindData(ArrayMap<String,ArrayList<Label>> data) {
        super.bindData(data);
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                ((RecommendCustomerListFrag) fragment).bindData(data);
            }
        }else{
            // fragments stays null until onLayoutBefore, so earlier data is kept for onLayoutAfter
            // to forward.
            this.initData=data;
        }
    }

    public String getSearchKey() {
        // Returns "" before the children exist.
        return fragments == null ? "" : getFrag().getSearchKey();
    }

    public RecommendCustomerListFrag getFrag() {
        if (flCustomerListContent == null) {
            return null;
        }
        // Before show() first runs the tag is null, so shFrag is used.
        RecommendCustomerListFrag listFragment = (RecommendCustomerListFrag) flCustomerListContent.getTag();
        if (listFragment == null) {
            listFragment = shFrag;
        }
        return listFragment;
    }

    public String getSearchHint() {
        return "请输入客户姓名或手机号码";
    }

    public void binView(HeaderViewPager2 hvp, DrawerLayout drawer) {
        this.hvp = hvp;
        this.drawer = drawer;
        if (fragments != null) {
            if (!isInit) {
                isInit = true;
                for (Fragment fragment : fragments) {
                    ((RecommendCustomerListFrag) fragment).binView(hvp, drawer);
                }
            }
        }
        // hvp must not be null, since this call runs whether or not the children exist yet.
        hvp.requestHeaderViewPagerDisallowInterceptTouchEvent(false);

    }

    public void hideFilterContent() {
        // Requires fragments to exist, i.e. onLayoutBefore must have run.
        for (Fragment fragment : fragments) {
            ((RecommendCustomerListFrag) fragment).hideFilterContent();
        }
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getListType() {
       return listType;
    }

    public RequestCustomerListBean getRequestBean() {
        // Returns null until the container view is bound.
        return getFrag() == null ? null : getFrag().getRequestBean();
    }

    public void setOffice(String office) {
        this.office=office;
    }

    public void setIsRecommend(boolean isRecommend){
        this.isRecommend=isRecommend;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }
}
