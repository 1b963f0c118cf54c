/*
 * Renders one tile of a statistics menu and routes a tap on it to the matching screen. bindData
 * picks the enabled or disabled icon from the item's enable flag and the user's permission, then
 * installs a listener that acts only for enabled items. handleTvClick rechecks permission and
 * picks a destination by comparing the item's drawable resource id. Most tiles open a web path
 * with the current user's id as a query parameter, and others open native screens. The online-time
 * tile first sends a request through the BusinessDao, and the reply arrives in onApiSuccess or
 * onApiFailure, which choose between two page paths.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatisticsAdapterDataHelper;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.StringArrayDataBean;
import com.cyleto.erp.dao.BusinessDao;

public class StatisticsWrapper extends BaseRecyclerViewWrapper<StatisticsAdapterDataHelper.MainStatisticsData> {

    @BindView(R.id.tv)
    TextView tv;

    /**
     * Created in onLayoutBefore with this wrapper registered as its callback, so replies to its
     * requests come back to onApiSuccess and onApiFailure here.
     */
    private BusinessDao dao;

    public StatisticsWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public StatisticsWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    /**
     * Builds default params only when the root view has none: full width, 115dp tall, with 15dp
     * right and bottom margins. Otherwise the root's existing params are returned unchanged.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ViewGroup.LayoutParams params;
        if (root.getLayoutParams() == null) {
            params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , TDevice.dpToPixel(115));
            ((ViewGroup.MarginLayoutParams) params)
                    .setMargins(0, 0
                            , TDevice.dpToPixel(15)
                            , TDevice.dpToPixel(15));
        } else {
            params = root.getLayoutParams();
        }
        return params;
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_statistics;
    }

    @Override
    public void bindData(int position) {
        final StatisticsAdapterDataHelper.MainStatisticsData item = getItem(position);
        // The icon looks enabled only when both the flag and the permission pass. An enabled item
        // the user lacks permission for still reacts to taps, and handleTvClick then shows the
        // no-permission toast.
        if (item.isHasEnable() && UserPermissionUtils.getInstance().checkPermission(item.getPermission())) {
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getDrawable(), 0, 0);
        } else {
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getUnAbleDrawable(), 0, 0);
        }
        tv.setText(item.getTxt());
        // A new listener is set on every bind, replacing the one left by any earlier item this
        // recycled view showed.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isHasEnable()) {
                    handleTvClick(item, false);
                }
            }
        });
    }

    /**
     * The drawable resource id serves as the tile's identifier, so changing a tile's icon resource
     * also changes where a tap leads. The if-chain is tested first, and the switch handles what is
     * left.
     */
    private void handleTvClick(StatisticsAdapterDataHelper.MainStatisticsData item, boolean isLongClick) {
        // Permission is checked again at tap time, so none of the branches below run without it.
        if (!UserPermissionUtils.getInstance().checkPermission(item.getPermission())) {
            ToastUtil.showToast("无操作权限！");
            return;
        } else if (item.getDrawable() == R.drawable.img_main_statistics_call) {//通话记录
            String URL = "/m/om/callRecord/list";
            // The user id is read from the stored user properties. Example: an id of 42 produces
            // '/m/om/callRecord/list?currentUserId=42'.
            String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            UIHelper.showTongJiWeb(_activity, URL + parmes);
        } else if (item.getDrawable() == R.drawable.img_main_statistics_distribut) {//经纪人
            String URL = "/m/ds/distributorStatistics/statistics";
            String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            // This parameter starts with '&' because the first one already opened the query string
            // with '?'.
            String parmes2 = "&isContainsChildOrg=true";
            UIHelper.showTongJiWeb(_activity, URL + parmes + parmes2);
        } else if (item.getDrawable() == R.drawable.img_main_statistics_cash_flow) {//成交资金流
            String URL = "/m/ds/capitalFlow/statistics";
            String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            String parmes2 = "&isContainsChildOrg=true";
            UIHelper.showTongJiWeb(_activity, URL + parmes + parmes2);
        } else if (item.getDrawable() == R.drawable.img_main_statistics_login) {//在线时长
            // No page opens here. The destination is chosen when the isMasterOffices reply reaches
            // onApiSuccess or onApiFailure.
            dao.isMasterOffices("", "");
        } else if (item.getDrawable() == R.drawable.img_main_statistics_staff) {//店员
            String URL = "/m/ds/onOnJob/statistics";
            // This tile passes the id as userId, while the other web tiles use currentUserId.
            String parmes = "?userId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            String parmes2 = "&isContainsChildOrg=true";
            UIHelper.showTongJiWeb(_activity, URL + parmes + parmes2);
        } else if (item.getDrawable() == R.drawable.img_main_statistics_business_report) {//商机报表
            String URL = "/m/ds/businessReport/list";
            String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            UIHelper.showTongJiWeb(_activity, URL + parmes);
        } else if (item.getDrawable() == R.drawable.img_main_statistics_show_look) {//陪看
            String URL = "/m/ds/houseLookStatistics/statistics";
            String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            String parmes2 = "&webType=1";
            UIHelper.showTongJiWeb(_activity, URL + parmes + parmes2);
        } else if (item.getDrawable() == R.drawable.img_main_statistics_customer_stroke) {//跟进日程
            String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            // Unlike the other web tiles, this one opens through UIHelper.showWeb with two boolean
            // flags instead of showTongJiWeb.
            UIHelper.showWeb(_activity, "/m/oa/memo/scheduleStatisticsList" + parmes, false, true);
        } else { //对应页面
            // Remaining tiles are matched by resource id in this switch. An id that matches no
            // case does nothing.
            switch (item.getDrawable()) {
                case R.drawable.img_main_statistics_house:
                    UIHelper.showHouseStatistics(_activity);
                    break;
                case R.drawable.img_main_statistics_customer:
                    UIHelper.showCustomerStatistics(_activity);
                    break;
                case R.drawable.img_main_sh_statistics_achievement:
                    // Each of the three achievement tiles passes its own number (2 here, 1 and 3
                    // below) to the same performance statistics screen.
                    UIHelper.showPerformanceStatistics(_activity, 2);
                    break;
                case R.drawable.img_main_statistics_sale:
                    // The sales tile needs at least one of these two extra permissions on top of
                    // the item's own. With neither, the toast shows and the break leaves the
                    // screen closed.
                    if (!UserPermissionUtils.getInstance().checkPermission("stat:sale:sh") && !UserPermissionUtils.getInstance().checkPermission("stat:sale:sale")) {
                        ToastUtil.showToast("无操作权限！");
                        break;
                    }
                    UIHelper.showSaleDataStatistics(_activity);
                    break;
                case R.drawable.img_main_oh_statistics_achievement:
                    UIHelper.showPerformanceStatistics(_activity, 1);
                    break;
                case R.drawable.img_main_combin_statistics_achievement:
                    UIHelper.showPerformanceStatistics(_activity, 3);
                    break;
                case R.drawable.img_main_statistics_achievement:
                    // This tile and the profit tile below only show a toast built from the item
                    // text.
                    ToastUtil.showToast("你点击了" + item.getTxt());
                    break;
                case R.drawable.img_main_statistics_profit:
                    ToastUtil.showToast("你点击了" + item.getTxt());
                    break;
            }
        }


    }


    /**
     * Error code "8" from the isMasterOffices request is treated as a result, not an error:
     * loading is hidden and the mylist online-time page opens. Every other failure, and every
     * other url, goes to the base handler.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception error) {
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            if ("8".equals(errorCode)) {
                _activity.hideLoading();
                String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                UIHelper.showTongJiWeb(_activity, "/m/ds/OnlineTime/mylist" + parmes);
            } else {
                super.onApiFailure(url, errorCode, tip, error);
            }
        } else {
            super.onApiFailure(url, errorCode, tip, error);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The base handler runs first for every reply, and only the isMasterOffices reply is
        // handled further.
        super.onApiSuccess(url, data);
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            StringArrayDataBean dataBean = GsonUtil.toBean(data, StringArrayDataBean.class);
            String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
            // A non-empty data list opens the list page. A null bean, a null list or an empty list
            // opens the mylist page.
            if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                UIHelper.showTongJiWeb(_activity, "/m/ds/OnlineTime/list" + parmes);
            } else {
                UIHelper.showTongJiWeb(_activity, "/m/ds/OnlineTime/mylist" + parmes);
            }
        }
    }
}
