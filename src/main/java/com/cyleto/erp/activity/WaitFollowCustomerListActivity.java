/*
 * Shows today's customers awaiting follow-up in a ViewPager whose pages line up by index with the
 * search holders in the right drawer and with the page titles. Only one page is set up here. Local
 * filter labels are placed in initDatas before layout. After layout, a chained dictionary request
 * adds the customer-type dictionary under its own type key. When the chain completes, the pager is
 * built and every fragment receives initDatas. The search box writes either a phone number or a
 * name into the current page's request bean and reloads it. The back key first closes the search
 * overlay, then the drawer, and only then falls through to the default handling.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.WaitFollowCustomerListFrag;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.WaitFollowCustomerListSearchHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

public class WaitFollowCustomerListActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    private WaitFollowCustomerListFrag frag;
    private WaitFollowCustomerListSearchHolder holder;
    private int prePosition;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Filter label lists keyed by filter title. These are filled in onLayoutBefore and in
     * onApiSuccessChain, then handed to each fragment once the chain completes.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();
    /**
     * Same index order as fragments and titles. renderUIWithPage depends on this alignment.
     */
    private ArrayList<BaseHolder> holders = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Each case returns without calling super, so a back press that only closes the
                // overlay or the drawer leaves the activity open.
                if (llSearchContent.getVisibility() == View.VISIBLE) {
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    return false;
                } else if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT);
                    return false;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public void setStatusBar(int color) {
        // On API 23 and above, the status bar is made fully transparent with dark icons.
        // initStatusBar pads the layout to match only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        setHasAutoHideSoftInput(false);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        // The fragment, its holder and its title are added together so that all three lists keep
        // matching indexes.
        frag = BaseFragment.newInstance(WaitFollowCustomerListFrag.class);
        holder = new WaitFollowCustomerListSearchHolder(_activity);
        holder.bind(frag);
        fragments.add(frag);
        holders.add(holder);
        titles.add("推荐客户");
        ArrayList<Label> labels = new ArrayList<>();
        labels.add(new Label().setValue("").setLabel("全部"));
        labels.add(new Label().setValue("1").setLabel("一手客户"));
        labels.add(new Label().setValue("2").setLabel("二手客户"));
        initDatas.put("客户类型", labels);
        labels = new ArrayList<>();
        // "All" uses value "3" here, while the customer-type list uses an empty value for "All".
        labels.add(new Label().setValue("3").setLabel("全部"));
        labels.add(new Label().setValue("1").setLabel("已维护"));
        labels.add(new Label().setValue("2").setLabel("未维护"));
        initDatas.put("是否已维护", labels);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_wait_follow_customer_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("今日待维护", true, false).setBgColor(0xFFFFFFFF);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled. Returning false for other actions leaves
                // them to the default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String str = etSearch.getText().toString().trim();
                    // The search applies only to the fragment on the current page. The same
                    // request bean is read back by renderUIWithPage.
                    Fragment frag = fragments.get(viewPager.getCurrentItem());
                    if (frag != null) {
                        WaitFollowCustomerListFrag Frag = (WaitFollowCustomerListFrag) frag;
                        RequestCustomerListBean requestBean = Frag.getRequestBean();
                        // A numeric input of phone length searches by phone, anything else by name
                        if (TextUtils.isEmpty(str)) {
                            requestBean.setPhone(null);
                            requestBean.setName(null);
                        } else {
                            // Input must be all digits and pass the phone-length check to be
                            // treated as a phone number; otherwise it is a name. For example, "Li"
                            // sets the name and clears the phone. Setting one field always clears
                            // the other, so the two searches never combine.
                            if (RegexUtils.checkNum(str) && RegexUtils.checkPhoneLength(str)) {
                                requestBean.setName(null);
                                requestBean.setPhone(str);
                            } else {
                                requestBean.setPhone(null);
                                requestBean.setName(str);
                            }
                        }
                        // Reloads the fragment starting from "1".
                        Frag.requestData("1");
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only while the trimmed text is non-empty. Whitespace alone
                // keeps it hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });
        frag.binView(drawer);
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        // Reads a cached response for "oa_customer_type" if one exists. The parsed list is stored
        // by onApiSuccessChain.
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/common/dict/getDictList")
                .putGetMap("type", "oa_customer_type")
                .setHasReadCache(true, "oa_customer_type"));
        chainUtil.setApiChainCallBack(this);
        // Runs after the chain finishes, so the pager and fragments see both the local labels and
        // the fetched dictionary in initDatas.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                initViewPager();
                for (Fragment fragment : fragments) {
                    ((HeaderScrollFragment) fragment).bindData(initDatas);
                }
            }
        });
        chainUtil.start();
    }

    private void initViewPager() {
        for (BaseHolder holder : holders) {
            // Each holder's root is placed in the drawer content, and renderUIWithPage later shows
            // only the one for the current page.
            flFilterRightContent.addView(holder.getRoot());
        }
        // The adapter check means the pager is configured and rendered only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // Keeps every page other than the current one alive. With the single page here this
            // gives 0, which ViewPager raises to its default of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // prePosition starts at 0, so reselecting page 0 does not re-render. The first
                    // render is done explicitly after the listener is attached.
                    if (prePosition != position) {
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void renderUIWithPage(int currentItem) {
        for (int i = 0; i < holders.size(); i++) {
            // Shows the holder whose index equals the current page and hides all others.
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
        Fragment frag = fragments.get(currentItem);
        RequestCustomerListBean requestBean = ((WaitFollowCustomerListFrag) frag).getRequestBean();
        if (requestBean != null) {
            // Restores the search text from the page's saved name or phone, so switching pages
            // shows that page's own query.
            etSearch.setText(StrOperateUtils.handleEmptyData(requestBean.getName(), requestBean.getPhone()));
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts assume viewStatus1 sits in a RelativeLayout and viewStatus2 in a
            // LinearLayout. Both are sized to the status bar height so content clears the
            // transparent bar.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    @OnClick({R.id.ivClear, R.id.tvCancel, R.id.dim, R.id.flFilterRightContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dim:
            case R.id.tvCancel:
                // The dim overlay and the cancel button both close the search panel and hide the
                // keyboard.
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(view);
                break;
            case R.id.ivClear:
                // Clearing the text also hides the clear icon through the text watcher.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // The response is stored under the type of its first entry. It returns true whenever the
        // data list is non-null, including when it is empty and nothing is stored.
        if (TextUtils.equals("/m/common/dict/getDictList", url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if (bean != null && bean.getData() != null) {
                if (bean.getData().size() > 0) {
                    initDatas.put(bean.getData().get(0).type, bean.getData());
                }
                return true;
            }
        }
        // Returns false for other URLs or when parsing yields no data.
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Every failure returns true, whatever the URL or error.
        return true;
    }
}
