/*
 * Builds a customer list screen in recommend mode. Before layout it creates up to three
 * CustomerListFragment instances, one for each permission the user holds, and fills a map of
 * filter choices. The bound views are supplied by NewCustomerListActivity_ViewBinding. The back
 * key first closes the search overlay, then the right-hand filter drawer, and only then falls
 * through to default handling. Activity results are not handled here but passed on through the
 * ActivityResultEvent singleton.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.RecommendCustomerListSearchHolder;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewCustomerListActivity extends SubBaseActivity {
    public static final String TAG = RecommendCustomerListActivity.class.getSimpleName();
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.ivAssign)
    ImageView ivAssign;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<BaseHolder> holders = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private String offices;
    /**
     * Filter choices keyed by category name. They are filled once in onLayoutBefore, and
     * ArrayMap.put replaces on a duplicate key, so running that method again would overwrite the
     * same six keys rather than add to them.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();
    private int prePosition;
    /**
     * Each of these three fragments stays null unless its permission check in onLayoutBefore
     * passed, so any code using them must handle null.
     */
    private CustomerListFragment myFrag;
    private CustomerListFragment deptFrag;
    private CustomerListFragment openFrag;
    private ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans;
    private RecommendCustomerListSearchHolder deptHolder;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to the shared ActivityResultEvent
        // so other listeners can react. Super runs first.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handleReturn = false;
        // Back is handled in steps. An open search overlay is hidden first, then an open right
        // drawer is closed. Only when neither is showing does the press reach super, which may
        // finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llSearchContent.getVisibility() == View.VISIBLE) {
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                // Returning here skips super.onKeyDown, so this press only hides the overlay and
                // its dim layer and the activity stays open.
                return false;
            }
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawer(Gravity.RIGHT);
                return false;
            }
        }
        handleReturn = super.onKeyDown(keyCode, event);
        return handleReturn;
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
        if (holders == null) {
            holders = new ArrayList<>();
        }
        // Each permission creates its own fragment with recommend mode on, independently of the
        // other two.
        if (UserPermissionUtils.getInstance().checkPermission("work:recommendClient:person")) {
            // These checks are independent, so a user holding all three permissions gets three
            // separate fragment instances, while a user holding none gets none.
            myFrag = BaseFragment.newInstance(CustomerListFragment.class);
            myFrag.setIsRecommend(true);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:recommendClient:office")) {
            deptFrag = BaseFragment.newInstance(CustomerListFragment.class);
            deptFrag.setIsRecommend(true);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:recommendClient:waiting")) {
            openFrag = BaseFragment.newInstance(CustomerListFragment.class);
            openFrag.setIsRecommend(true);
        }
        // The arguments alternate a code and its display text, so each category here offers
        // exactly two choices. For example, the yes-no key gets the codes "true" and "false".
        initDatas.put("客户类型", StrOperateUtils.createLabels("1", "一手客户", "2", "二手客户"));
        initDatas.put("是否", StrOperateUtils.createLabels("true", "是", "false", "否"));
        initDatas.put("客户标签", StrOperateUtils.createLabels("0", "潜在客户", "1", "成交客户"));
        initDatas.put("联动转介状态", StrOperateUtils.createLabels("1", "已转介", "0", "未转介"));
        initDatas.put("一手客户类型", StrOperateUtils.createLabels("0", "录入", "1", "转介"));
        initDatas.put("一手成交状态", StrOperateUtils.createLabels("1", "已成交", "0", "未成交"));
    }

    @Override

    public void setStatusBar(int statusBarColor) {
        // On API 23 and up, the bar is tinted with alpha 0 (fully transparent) and switched to
        // light mode. Older versions only get the single-argument light-mode call. The
        // statusBarColor argument affects neither branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_customer_list;
    }

    @Override
    protected void onLayoutAfter() {
        // Adds nothing beyond the parent's post-layout work.
        super.onLayoutAfter();
    }
}
