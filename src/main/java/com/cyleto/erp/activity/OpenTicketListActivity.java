/*
 * Hosts the ticket record list fragment alongside a filter panel in a right-side drawer.
 * onLayoutBefore creates the fragment and the filter holder and links them; onLayoutAfter then
 * adds the fragment into flContent, hands it the drawer, places the holder's view inside the
 * drawer and requests two dictionary types. Each dictionary result is cached in preferences with a
 * deadline and collected in initDatas, which is passed to the fragment on success. The public tag
 * identifies this screen in RefreshAdapterEvent checks.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OpenTicketListFragment;
import com.cyleto.erp.holder.OpenTicketListHolder;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

/**
 * 开票记录
 */
public class OpenTicketListActivity extends SubBaseActivity {
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    OpenTicketListFragment frag;
    OpenTicketListHolder holder;
    private BusinessDao dao;

    /**
     * The detail activity compares event tags against this value to decide whether to finish.
     */
    public static final String tag = OpenTicketListActivity.class.getSimpleName();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back with the filter drawer open only closes the drawer; super is skipped, so the
        // activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void setStatusBar(int color) {
        // On API 23 and above the bar becomes fully transparent with dark icons, and initStatusBar
        // sizes the spacer views to match; older versions only get the light-mode call.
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

        // The fragment and the holder are created and linked before layout, because onLayoutAfter
        // needs both.
        frag = BaseFragment.newInstance(OpenTicketListFragment.class);
        holder = new OpenTicketListHolder(_activity);
        holder.bindFrag(frag);
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_open_ticket_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("开票记录", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                })
                .setBgColor(Color.WHITE);
        FragmentTransaction trans = fm.beginTransaction();
        // The fragment is added under its class's simple name as its tag.
        trans.add(R.id.flContent, frag, frag.getClass().getSimpleName());
        trans.commit();
        frag.binView(drawer);
        flFilterRightContent.addView(holder.getRoot());
        // The two dictionary types requested here feed the filter data handed to the fragment.
        dao.getDictList(new String[]{"om_saleTicketApply_status", "oa_saleTicket_type"});
    }


    private void initStatusBar() {
        // The spacer views get the status bar height only on the versions where setStatusBar made
        // the bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params1.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * initDatas is keyed by dictionary type, so a later result for the same type replaces the
     * earlier entry.
     */
    private ArrayMap<String, DictTypeBean> initDatas = new ArrayMap<>();

    @Override
    public void onApiFailure(String api, String errorNo, String strMsg, final Exception e) {
        super.onApiFailure(api, errorNo, strMsg, e);
        if ("/m/common/dict/getDictList".equals(api)) {
            hideLoading();
            // On failure the exception message is parsed as a dictionary result; if it parses, its
            // entries are cached and merged, the fragment is not given the map, and the dialog
            // re-requests the type list that result carries.
            String result = e.getMessage();
            final DictTypeBeanListResult bean_ = GsonUtil.toBean(result, DictTypeBeanListResult.class);
            if (bean_ != null) {
                handleRequestSuccess(bean_.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] distStrs = new String[bean_.getTypeList().size()];
                        bean_.getTypeList().toArray(distStrs);

                        dao.getDictList(distStrs);
                    }
                });
            }
        }
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);
        if ("/m/common/dict/getDictList".equals(api)) {
            DictTypeBeanListResult bean_ = GsonUtil.toBean(result, DictTypeBeanListResult.class);
            if (bean_ != null) {
                handleRequestSuccess(bean_.getDictTypeBeans());
                // The fragment receives the whole map, including entries merged by earlier
                // responses.
                frag.bindData(initDatas);
            }
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        // Each dictionary is stored as JSON under its type in the dictionary preferences, with a
        // deadline.
        for (DictTypeBean dictTypeBean : dictTypeBeans) {
            //cache
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictTypeBean.getType(), GsonUtil.toGsonString(dictTypeBean));
            initDatas.put(dictTypeBean.getType(), dictTypeBean);
        }
    }
}
