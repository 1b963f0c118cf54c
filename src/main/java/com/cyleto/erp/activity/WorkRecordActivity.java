/*
 * Attendance clock-in screen. It loads today's records and rules from /m/oa/playCard/list, follows
 * the user's position through location events, and sends a clock-in to /m/oa/playCard/play when
 * the record panel is tapped. onLayoutBefore builds the DAO and the tip row. onLayoutAfter then
 * binds the views, starts a one-second clock and location updates, and requests the list. Each tap
 * must pass device, location, loaded-data, distance and minimum-interval checks before a request
 * goes out. onApiSuccess and onApiFailure fill resultBean, propertyValue, hasrule and recordTime,
 * which later taps read.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EmulatorCheckUtil;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.RxLocationTool;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserLocationHelper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Gps;
import com.cyleto.erp.bean.RequestPlayCardPlayBean;
import com.cyleto.erp.bean.ResultWorkRecordBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.ReceiveLocationEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ShadowRelativeLayout;
import com.cyleto.erp.view.ShowWorkRecordResultTipDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.WorkRecordWrapper;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤打卡
 */
public class WorkRecordActivity extends SubBaseActivity implements BusinessResponse {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srlRecord)
    ShadowRelativeLayout srlRecord;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvRecordNum)
    TextView tvRecordNum;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.srlUnRecord)
    ShadowRelativeLayout srlUnRecord;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTime2)
    TextView tvTime2;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    /**
     * Rows are rendered by WorkRecordWrapper; when clock-in is enabled, the last row is
     * wifiTipBean.
     */
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Latest location from ReceiveLocationEvent. It stays null until the first event, and while
     * null a tap only shows a waiting message.
     */
    private BDLocation userLocation;
    private String recordNumTip;
    /**
     * A single tip row reused on every list reload. Location events update its address in place,
     * so the row can refresh without rebuilding the list.
     */
    private ResultWorkRecordBean.ListBean wifiTipBean;
    /**
     * Last parsed list response; each tap reads its allowed coordinates and scope.
     */
    private ResultWorkRecordBean resultBean;
    /**
     * Created on the first in-range tap and reused afterwards; coordinates and address are
     * overwritten before each submit.
     */
    private RequestPlayCardPlayBean requestBean;
    private LinearLayoutManager layoutManager;
    private BusinessDao dao;
    /**
     * Cleared when a list failure message matches the no-rule text; it decides whether tapping
     * tvRule opens the rules or a notice dialog.
     */
    private boolean hasrule = true;
    /**
     * Minimum minutes between clock-ins, taken from the list response; 0 turns the interval check
     * off.
     */
    private int propertyValue;
    /**
     * Counts consecutive out-of-range taps. It resets on an in-range tap, or on the fifth
     * out-of-range tap in a row.
     */
    private int position;
    /**
     * Epoch milliseconds of the last successful clock-in, stored in user preferences so the
     * interval still applies after a restart; 0 means none recorded.
     */
    private long recordTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so location events reach
        // onEventMainThread only while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Location stops as soon as the screen finishes instead of waiting for onDestroy, which
        // stops it again.
        UserLocationHelper.getInstance().stopLoc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable ends its self-reposting one-second loop so it no longer touches
        // this activity's views.
        EmsApp.getInstance().removeRunnable(runnable);
        UserLocationHelper.getInstance().stopLoc();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        wifiTipBean = new ResultWorkRecordBean.ListBean();
        wifiTipBean.setShowWifiTip(true);
        recordNumTip = "今日已打卡 ";
        dao = new BusinessDao(_activity);
        // The activity is both API callback and response listener. The DAO has to exist here
        // because onLayoutAfter calls playCardList on it.
        dao.addApiCallBack(this);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_work_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("考勤打卡", true, false);
        layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, WorkRecordWrapper.class);
        adapter.setHasEmptyView(false);
        recyclerView.setAdapter(adapter);

        // The formatted "date time" string is split on its space: index 0 is the date and index 1
        // the time. The runnable repeats the same split every second.
        String date = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMddHHmmss);
        String[] split = date.split(" ");
        tvDate.setText(split[0]);
        tvTime.setText(split[1]);
        tvTime2.setText(split[1]);
        // srlUnRecord only serves as a non-clickable panel, shown when clock-in is unavailable.
        srlUnRecord.setEnabled(false);
        // First clock tick one second from now; the runnable then reposts itself.
        EmsApp.getInstance().postDelayed(runnable, 1000);
        UserLocationHelper.getInstance().startLoc(true);

        int defaultImg;
        String gender = SpUtil.getProperty(SpHelper.getUser(), "gender", "");
        // A gender of "1" picks the boy placeholder; any other value, including a missing one,
        // picks the other placeholder.
        if ("1".equals(gender)) {
            defaultImg = R.drawable.img_default_boy_avatar;
        } else {
            defaultImg = R.drawable.img_default_gril_avatar;
        }
        ImageLoadUtil.loadAvatar(
                _activity,
                ivAvatar,
                StrOperateUtils.handleUrl(SpUtil.getProperty(SpHelper.getUser(), "photo", "")),
                defaultImg,
                defaultImg,
                TDevice.dpToPixel(4));
        tvName.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
        tvDept.setText(SpUtil.getProperty(SpHelper.getUser(), "officeName", ""));
        // Restoring the last clock-in time lets the minimum interval span app launches.
        recordTime = SpUtil.getProperty(SpHelper.getUser(), "recordTime", 0L);
        // The response fills resultBean, propertyValue and the record list, and decides which
        // panel is visible.
        dao.playCardList();
    }

    @Override
    @OnClick({R.id.srlRecord, R.id.tvRule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.srlRecord:
                // Checks run in this order, and the first failing one shows its message and stops
                // the tap: mock location allowed, GPS off (offers settings), emulator detected, no
                // location yet, location without address, list data not loaded, no configured
                // coordinates.
                if (TDevice.isAllowMockLocation()) {
                    ToastUtil.showToast("请关闭虚拟定位打卡");
                } else {
                    boolean gpsEnabled = RxLocationTool.isGpsEnabled(_activity);
                    if (!gpsEnabled) {
                        new ConfirmDialog(_activity)
                                .render("定位打卡需要开启GPS，是否开启？", "开启", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RxLocationTool.openGpsSettings(_activity);
                                    }
                                })
                                .show();
                    } else if (EmulatorCheckUtil.getSingleInstance().readSysProperty(_activity, null)) {
                        ToastUtil.showToast("请在真实手机上使用打卡功能");
                    } else if (userLocation == null) {
                        ToastUtil.showToast("正在定位用户位置中,请稍等");
                    } else if (TextUtils.isEmpty(userLocation.getAddrStr())) {
                        ToastUtil.showToast("获取不到用户当前位置，请稍后");
                    } else {
                        // The user's position is kept in the coordinate system the location SDK
                        // delivers, so configured points are converted to match it before
                        // distances are measured.
                        LatLng loc = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
                        if (resultBean == null || resultBean.getData() == null) {
                            ToastUtil.showToast("获取初始化数据中，请稍后重试");
                        } else if (resultBean.getData().getCoordinatesList() == null ||
                                resultBean.getData().getCoordinatesList().size() == 0) {
                            ToastUtil.showToast("请联系管理员，设定打卡地点");
                        } else {
                            List<String> list = resultBean.getData().getCoordinatesList();
                            boolean isInRange = false;
                            // The first configured point within scope is enough. Blank entries and
                            // entries without a comma-separated pair are skipped.
                            for (String s : list) {
                                if (TextUtils.isEmpty(s)) {
                                    continue;
                                }
                                String[] split = s.split(",");
                                if (split.length < 2) {
                                    continue;
                                }
                                // Each entry is read as "longitude,latitude".
                                String lon = split[0];
                                String lat = split[1];
                                //经纬坐标转换
                                Gps gps = RxLocationTool.GCJ02ToBD09(
                                        Func.toDouble(lon),
                                        Func.toDouble(lat));
                                //计算与两个point的间距，单位M
                                double distance = RxLocationTool.getDistance(
                                        loc,
                                        new LatLng(gps.getLatitude(),
                                                gps.getLongitude()));
                                // If Func.compareTo of the distance against the server scope
                                // returns 0 or less, the point counts as in range.
                                if (Func.compareTo(String.valueOf(distance), resultBean.getData().getScope()) < 1) {
                                    isInRange = true;
                                    break;
                                }
                            }

                            if (!isInRange) {
                                // Trace: out-of-range taps one to four only show the out-of-range
                                // dialog and raise position from 0 to 4. On the fifth, position is
                                // above 3, so it resets and either suggests enabling
                                // high-precision location or shows the out-of-range dialog again.
                                if (position > 3) {
                                    position = 0;
                                    boolean highPrecisionLocEnabled = RxLocationTool.isHighPrecisionLocEnabled(_activity);
                                    if (!highPrecisionLocEnabled) {
                                        new ConfirmDialog(_activity)
                                                .render("如果当前定位不准确，请开启高精度定位，是否开启？", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RxLocationTool.openGpsSettings(_activity);
                                                    }
                                                })
                                                .show();
                                    } else {
                                        new ConfirmDialog(_activity)
                                                .render("您当前位置不在定位打卡范围内，不能进行打卡", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                })
                                                .show();
                                    }
                                } else {
                                    position++;
                                    new ConfirmDialog(_activity)
                                            .render("您当前位置不在定位打卡范围内，不能进行打卡", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            })
                                            .show();
                                }
                            } else {
                                // An in-range tap clears the out-of-range streak.
                                position = 0;
                                if (requestBean == null) {
                                    requestBean = RequestPlayCardPlayBean.create();
                                }
                                // Converted back with BD09ToGCJ02, the reverse of the conversion
                                // applied to configured points, and sent as "longitude,latitude".
                                Gps gps = RxLocationTool.BD09ToGCJ02(userLocation.getLongitude(), userLocation.getLatitude());
                                requestBean.setCoordinates(String.valueOf(gps.getLongitude()).concat(",").concat(String.valueOf(gps.getLatitude())));
                                requestBean.setAddr(userLocation.getAddrStr());
                                // The interval applies only when both propertyValue and recordTime
                                // are non-zero. Example: propertyValue 5 and a last record 3
                                // minutes ago gives 180000 < 300000, so a toast shows and no
                                // request is sent.
                                if (propertyValue != 0) {
                                    if (recordTime != 0) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        if (currentTimeMillis - recordTime < (propertyValue * 60000L)) {
                                            ToastUtil.showToast("需要间隔".concat(String.valueOf(propertyValue)).concat("分钟才能打卡"));
                                            return;
                                        }
                                    }
                                }
                                // On success, onApiSuccess stores the new record time and reloads
                                // the list.
                                dao.playCardPlay(requestBean);
                            }
                        }
                    }
                }
                break;
            case R.id.tvRule:
                // Without rules, the dialog's button switches to the unrecorded panel, the same
                // way the list failure dialog does.
                if (!hasrule) {
                    new ConfirmDialog(_activity)
                            .render("暂无规则，请联系人事！", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtils.setVisibility(View.VISIBLE, srlUnRecord);
                                    UIUtils.setVisibility(View.GONE, srlRecord, tvTip);
                                }
                            })
                            .setSingleBtn()
                            .show();
                } else {
                    UIHelper.showWorkRecordRule(_activity);
                }
                break;
        }
    }

    /**
     * Keeps the date and time labels current. If tvTime is not bound yet it still reposts, so the
     * clock starts once views exist.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends once the activity is finishing or destroyed.
            if (_activity.isDestroyed() || _activity.isFinishing()) {
                EmsApp.getInstance().removeRunnable(runnable);
            } else {
                if (tvTime != null) {
                    String date = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMddHHmmss);
                    String[] split = date.split(" ");
                    tvTime.setText(split[1]);
                    if (tvTime2 != null) {
                        tvTime2.setText(split[1]);
                    }
                    if (tvDate != null) {
                        tvDate.setText(split[0]);
                    }
                    EmsApp.getInstance().postDelayed(this, 1000);
                } else {
                    EmsApp.getInstance().postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    public void onApiFailure(String url, String errorCode, String msg, Exception e) {
        // Callbacks arriving after the screen is gone, or before views are bound, are dropped.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        if ("/m/oa/playCard/list".equals(url)) {
            hideLoading();
            // For error code "8", the server message is shown and its button switches to the
            // unrecorded panel. contains is called on the fixed no-rule text, so any msg that is
            // part of that text clears hasrule.
            if ("8".equals(errorCode)) {
                if ("暂无规则，请联系人事！".contains(msg)) {
                    hasrule = false;
                }
                new ConfirmDialog(_activity)
                        .render(msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.setVisibility(View.VISIBLE, srlUnRecord);
                                UIUtils.setVisibility(View.GONE, srlRecord, tvTip);
                            }
                        })
                        .setSingleBtn()
                        .show();
            } else {
                // Other list failures get a dialog whose button retries the list request.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.playCardList();
                    }
                });
            }
        } else if ("/m/oa/playCard/play".equals(url)) {
            hideLoading();
            // A failure that came with both a code and a message shows the server message as is.
            // Otherwise it is reported as either no connection or a request timeout, depending on
            // TDevice.hasInternet.
            if (!TextUtils.isEmpty(errorCode) &&
                    !TextUtils.isEmpty(msg)) {
                ShowWorkRecordResultTipDialog
                        .getInstance(_activity)
                        .show(R.drawable.img_work_record_failure,
                                "打卡失败",
                                msg);
            } else {
                if (!TDevice.hasInternet()) {
                    ShowWorkRecordResultTipDialog
                            .getInstance(_activity)
                            .show(R.drawable.img_work_record_failure,
                                    "打卡失败",
                                    "请检查网络连接");
                } else {
                    ShowWorkRecordResultTipDialog
                            .getInstance(_activity)
                            .show(R.drawable.img_work_record_failure,
                                    "打卡失败",
                                    "请求超时");
                }
            }
        } else {
            // Failures for other URLs go to the base handling.
            super.onApiFailure(url, errorCode, msg, e);
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String jsonString) {
        // Base handling runs first; the guards below then drop results for a closed screen.
        super.onApiSuccess(requestUrl, jsonString);
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        if ("/m/oa/playCard/list".equals(requestUrl)) {
            resultBean = GsonUtil.toBean(jsonString, ResultWorkRecordBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                try {
                    // The value goes through BigDecimal with a default of "0" for empty data, and
                    // intValue drops any fraction: "2.5" becomes 2. An unparseable value becomes
                    // 0, which turns the interval check off.
                    propertyValue = new BigDecimal(StrOperateUtils.handleEmptyData(resultBean.getData().getPropertyValue(), "0")).intValue();
                } catch (Exception e) {
                    propertyValue = 0;
                }
                ArrayList<ResultWorkRecordBean.ListBean> listBeans = new ArrayList<>();
                String text;
                if (resultBean.getData().getList() != null && resultBean.getData().getList().size() > 0) {
                    int size = resultBean.getData().getList().size();
                    // Example: three records give "今日已打卡 3 次". The span indices passed below run
                    // from the prefix length, 6, to the text length minus one, 8, which leaves out
                    // the final unit character.
                    text = recordNumTip.concat(String.valueOf(size)).concat(" 次");
                    listBeans.addAll(resultBean.getData().getList());
                } else {
                    text = recordNumTip.concat("0").concat(" 次");
                }
                tvRecordNum.setText(
                        UIUtils.getSpannableString(text,
                                0xFFFE5B29,
                                recordNumTip.length(),
                                text.length() - 1));

                // When isPlay is "0", a notice appears, the unrecorded panel is shown and no tip
                // row is appended.
                if ("0".equals(resultBean.getData().getIsPlay())) {
                    new ConfirmDialog(_activity)
                            .render("管理员未设置定位打卡规则!", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setSingleBtn()
                            .show();
                    UIUtils.setVisibility(View.VISIBLE, srlUnRecord);
                    UIUtils.setVisibility(View.GONE, srlRecord, tvTip);
                } else {
                    // The tip row goes last, so the scroll below brings it into view.
                    listBeans.add(wifiTipBean);
                    UIUtils.setVisibility(View.VISIBLE, srlRecord, tvTip);
                    tvTip.setText("必须在公司范围"
                            .concat(resultBean.getData().getScope())
                            .concat("m以内，才能打卡成功"));
                    UIUtils.setVisibility(View.GONE, srlUnRecord);
                }
                // Scrolls to the last row, which is the tip row or the newest record.
                adapter.setDataAndRefresh(listBeans);
                recyclerView.scrollToPosition(listBeans.size() - 1);
            } else {
                // A response without data offers to retry the list request.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.playCardList();
                    }
                });
            }
        } else if ("/m/oa/playCard/play".equals(requestUrl)) {
            // Stored before the dialog appears, so the next tap's interval check uses it, even
            // after a restart.
            recordTime = System.currentTimeMillis();
            SpUtil.setProperty(SpHelper.getUser(), "recordTime", recordTime);
            ShowWorkRecordResultTipDialog
                    .getInstance(_activity)
                    .show(R.drawable.img_work_record_success,
                            "打卡成功",
                            DateUtil.convertDate(System.currentTimeMillis(), "HH:mm:ss"));
            // Reloading refreshes the record rows and today's count.
            dao.playCardList();
        }
    }

    /**
     * 接收用户位置信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveLocationEvent event) {
        // The tap handler reads this field for distance and address checks.
        userLocation = event.getLocation();
        // The list refreshes only when the address changes. The refresh is skipped while the
        // adapter is empty, since the tip row is not in it yet.
        if (TextUtils.isEmpty(wifiTipBean.getAddr()) ||
                !wifiTipBean.getAddr().equals(userLocation.getAddrStr())) {
            wifiTipBean.setAddr(userLocation.getAddrStr());
            if (adapter.getData().size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
