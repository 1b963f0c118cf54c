/*
 * Shows the detail page of one office application, such as leave, seal use, resignation, asset
 * return or attendance appeal, and offers the actions its status allows. onLayoutAfter reads the
 * ids from the Intent and posts a detail request through Dao. OnMessageResponse then picks a
 * parser by request URL, fills the shared content list row by row, and hands it to the details
 * view with a matching label array from ApplyDetailsBaseActivity. Next, checkBottomShowStatus
 * labels the bottom buttons, and a tap on one runs handleAction by its text, which calls
 * BusinessDao. Those results come back in onApiSuccess, which refreshes the list screen, sets
 * result 1000 and finishes. taskBeans, filled by each response, feeds the progress dialog behind
 * rightTv.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.CommApplyListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.JinduAdapterUtils;
import com.cyleto.erp.bean.ApplyKaoQinBean;
import com.cyleto.erp.bean.ApplyLiZhiBean;
import com.cyleto.erp.bean.ApplyQingJiaBean;
import com.cyleto.erp.bean.ApplyYongYinBean;
import com.cyleto.erp.bean.ChangeHouseBean;
import com.cyleto.erp.bean.CustomerMobileChange;
import com.cyleto.erp.bean.FocusApplyBean;
import com.cyleto.erp.bean.HouseChangeStatus;
import com.cyleto.erp.bean.HouseEntrustBean;
import com.cyleto.erp.bean.HouseKeyuserChange;
import com.cyleto.erp.bean.QuanZhengJinDuDetailsBean;
import com.cyleto.erp.bean.SaleCustomerMobileChange;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ZiChanBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.fyView.DialogListView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so the Dao created in onLayoutAfter can deliver detail responses to
 * OnMessageResponse. BusinessDao results arrive separately through onApiSuccess.
 */
public class ApplyDetailsFollowActivity extends SubBaseActivity implements BusinessResponse {
    @BindView(R.id.applyName)
    TextView applyName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lay_mingxi)
    LinearLayout layMingxi;
    @BindView(R.id.mingxi)
    TextViewLayout mingxi;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.tvDelete2)
    TextView tvDelete2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.details)
    TextViewLayout details;
    /**
     * Created in onLayoutAfter and used for every bean and task list parsed in OnMessageResponse.
     */
    Gson gson = null;
    private Dao dao;
    private BusinessDao businessDao;
    /**
     * Set from the Intent and overwritten by checkBottomShowStatus whenever a response names a
     * type. handleAction and the tv2 listener branch on it, so it must hold the type of the record
     * on screen.
     */
    private String applyType;
    private String applyNameStr;
    private String type;
    /**
     * Holds the "id" extra. It goes out as procInsId or processInstanceId in requests, while
     * businessId is sent as the record's own id.
     */
    private String id;
    private String businessId;
    private String assetsType;
    /**
     * Set only by the leave detail branch. The 提交 action reads its fields to rebuild the
     * resubmission body, so that action works only after a leave detail has loaded.
     */
    private ApplyQingJiaBean qingJiaBean;
    /**
     * Replaced by each detail response. The rightTv dialog lists whatever the last response stored
     * here.
     */
    List<TaskBean> taskBeans;
    private String Title;

    /**
     * One shared request body reused by getData, the tv1 cancel, the leave resubmit and the seal
     * resubmit. Most callers clear it first so fields from an earlier request are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    private Map<String, String> map1 = new HashMap<>();
    /**
     * Row values for the details view. Each response branch clears it and appends values in the
     * exact order of its label array, so one added or missing entry shifts every later row under
     * the wrong label.
     */
    private List<String> content = new ArrayList<>();
    /**
     * Assigned only in the 调班申请 case of checkBottomShowStatus. It is the endpoint tv1 posts to,
     * and the suffix OnMessageResponse matches to report a successful cancel.
     */
    private String cancelURL;
    private boolean isFirst = true;
    /**
     * Full paths for the older detail endpoints. OnMessageResponse matches response URLs against
     * indexes 0, 2, 4, 5 and 6 by suffix, and getData uses index 3 for any type ending in baoxiao.
     */
    public static String[] URL = new String[]{"/m/oa/leave/view", "/m/oa/transferClasses/detail", "/m/oa/stamp/detail", "/m/oa/oaReimburse/detail", "/m/oa/desert/detail", "/m/oa/assetsReturn/auditView", "/m/oa/attendanceComplaints/detail"};
    /**
     * Short keys matched against the request type or response URL. Indexes 0 and 1 decide the
     * extra list flags in getData, and indexes 5 to 11 select the house and customer parsers in
     * OnMessageResponse by substring.
     */
    public static String[] url = new String[]{"leave", "transferClasses", "stamp", "oaReimburse", "desert", "HouseEntrust", "shHouseFocusApply", "changeHouseEntry", "shHouseKeyuserChange", "shCustomerMobileChange", "shHouseChangeStatus", "saleCustomerMobileChange", "saleTicketApply", "borrowMoney", "assetsReturn", "attendanceComplaints"};

    /**
     * Pushes rows and labels to the details view on the UI thread. An imgCount of -1 keeps the
     * view's current style; any other value is first passed to setStyle, for example 1 for leave
     * or 3 for house entrust.
     */
    private void setViewData(final List<TaskBean> taskBeans, final String[] title, final List<String> content, final int imgCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imgCount == -1) {
                    details.setData(title, content, ApplyDetailsFollowActivity.this);
                } else {
                    details.setStyle(imgCount);
                    details.setData(title, content, ApplyDetailsFollowActivity.this);
                }
            }
        });

    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_check_apply_details;
    }

    @Override
    protected void onLayoutAfter() {
        // Fields are read in this order because everything below them needs them: the extras give
        // the ids and type, and the Dao must exist and be registered before the first post so its
        // response reaches OnMessageResponse.
        super.onLayoutAfter();
        setStatusBar(R.color.white);
        Intent intent = getIntent();
        // The extra is expected to begin with a slash. For example, "/oa/leave/view" becomes
        // "/m/oa/leave/view", which getData then posts to.
        this.type = "/m" + intent.getStringExtra("TYPE");
        this.id = intent.getStringExtra("id");
        this.businessId = intent.getStringExtra("businessId");
        this.Title = intent.getStringExtra("title");
        this.applyNameStr = intent.getStringExtra("applyName");
        this.applyType = intent.getStringExtra("applyType");
        this.assetsType = intent.getStringExtra("assetsType");

        gson = new Gson();
        dao = new Dao(this);
        dao.addResponseListener(this);
        applyName.setText(applyNameStr);
        // The 权证进度 title uses its own endpoint with a hand-built JSON body like {"id":"<id>"}.
        // Every other title goes through getData, whose body carries businessId plus a nested act
        // object.
        if ("权证进度".equals(Title)) {
            dao.post("/m/oa/shDealReport/warrantsDetail", "{\"" + "id" + "\"" + ":\"" + id + "\"" + "}");
        } else {
            getData();
        }
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task list is null or empty until a detail response has arrived, so tapping
                // before then only shows a toast.
                if (taskBeans != null && taskBeans.size() > 0) {
                    final DialogListView<TaskBean> dialogListView = new DialogListView<>(ApplyDetailsFollowActivity.this);
                    dialogListView.setOnLoadedView(new DialogListView.OnLoadedView() {
                        @Override
                        public View getView(int i, View view, ViewGroup viewGroup) {
                            // Each row is built by JinduAdapterUtils from the same taskBeans list
                            // that was given to setData below.
                            return JinduAdapterUtils.getView(ApplyDetailsFollowActivity.this, taskBeans, i, view);
                        }
                    });
                    dialogListView.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogListView.dismiss();
                        }
                    });
                    dialogListView.show();
                    dialogListView.setData(taskBeans);
                } else {
                    ToastUtil.showToast("没有进度数据");
                }
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DialogView dialogView = new DialogView(ApplyDetailsFollowActivity.this, R.layout.dialog_apply_cancel);
                dialogView.setViewContent(R.id.content, "是否要撤销申请?");
                dialogView.setViewContent(R.id.close, "点错了");
                dialogView.setViewContent(R.id.confirm, "撤销");
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    // A q of 0 takes the branch that sends the request. The map is cleared first
                    // because other requests share it, and only the two cancel fields go out to
                    // cancelURL. Any other value only closes the dialog.
                    @Override
                    public void onclick(int q) {
                        if (q == 0) {
                            map.clear();
                            map.put("processInstanceId", id);
                            map.put("id", businessId);
                            dao.post(cancelURL, map);
                            dialogView.dismiss();
                        } else {
                            dialogView.dismiss();
                        }
                    }
                });
                dialogView.show();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 用印申请 has a handler. It opens ApplyUseSealActivity with request code 500,
                // and onActivityResult acts on that code when the child returns.
                switch (applyType) {
                    case "用印申请":
                        Intent intent1 = new Intent(ApplyDetailsFollowActivity.this, ApplyUseSealActivity.class);
                        intent1.putExtra("businessId", businessId);
                        intent1.putExtra("id", id);
                        startActivityForResult(intent1, 500);
                        break;
                }
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is assigned only in the seal detail branch of OnMessageResponse, so
                // this button relies on that response having arrived first.
                onAgainSubmitListener.submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child editors, seal and leave, are started with request code 500. A result of 1000
        // from either is passed on to this screen's caller, and the page closes instead of showing
        // stale data.
        if (requestCode == 500 && resultCode == 1000) {
            setResult(1000);
            finish();
        }
    }

    /**
     * Builds the body {"id": businessId, "act": {"procInsId": id}} and picks the endpoint from
     * type. Leave and shift types also send isView "0" and isApplyList "1". A type ending in
     * baoxiao goes to the reimbursement detail path URL[3], and anything else posts to
     * SERVER_PRODUCTION plus type as given.
     */
    private void getData() {
        map.clear();
        map1.clear();
        map.put("id", businessId);
        map1.put("procInsId", id);
        map.put("act", map1);
        // Uses contains, so any type holding the text leave or transferClasses in its path gets
        // the list flags.
        if (type.contains(url[0]) || type.contains(url[1])) {
            map.put("isView", "0");
            map.put("isApplyList", "1");
            dao.post(Utils.SERVER_PRODUCTION + type, map);
        } else {
            if (type.endsWith("baoxiao")) {
                dao.post(Utils.SERVER_PRODUCTION + URL[3], map);
            } else {
                dao.post(Utils.SERVER_PRODUCTION + type, map);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button states are not set here. The empty applyType makes checkBottomShowStatus skip
        // every case and only run the final llBottom check; the real labels are set when a detail
        // response calls it with a type and statuses.
        title.setText(Title);
        rightTv.setVisibility(View.VISIBLE);
        checkBottomShowStatus("", "", "");
    }

    /**
     * The status varargs carry the status code first and, for some types, the cancel flag second.
     * The leave and asset cases read only status[0], while the seal, resignation and attendance
     * cases also read status[1], so their callers pass two values.
     */
    private void checkBottomShowStatus(String applyType, String... status) {
        // An empty argument leaves the field unchanged, which keeps the type from an earlier
        // response when onResume calls this with "".
        if (!TextUtils.isEmpty(applyType)){
            this.applyType = applyType;
        }
        // The switch uses the parameter, not the field, so a call with an empty type sets no
        // button even when the field already holds a type.
        switch (applyType) {
            case "请假申请":
                // Draft, cancelled and unapplied leave can be deleted. A cancelled one offers only
                // 编辑 on tvOne, while the other two get 编辑 on tv0 and 提交 on tvOne. Pending leader
                // approval offers only 撤销.
                if ("oa_status_edit".equals(status[0]) || "oa_status_cancel".equals(status[0]) || "oastatus_unapply".equals(status[0])) {
                    UIUtils.setVisibility(View.VISIBLE, tvDelete);
                    if ("oa_status_cancel".equals(status[0])) {
                        UIUtils.setVisibility(View.VISIBLE, tvOne);
                        tvOne.setText("编辑");
                    } else {
                        UIUtils.setVisibility(View.VISIBLE, tv0, tvOne);
                        tv0.setText("编辑");
                        tvOne.setText("提交");
                    }
                } else if ("oa_status_leader".equals(status[0]) || "oa_status_upLeader".equals(status[0])) {
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                }
                break;
            case "用印申请":
                // A seal request can be revoked only at diy_first with a cancel flag other than
                // "1". A cancelled one can be deleted, and any other status adds no button.
                if ("diy_first".equals(status[0]) && !"1".equals(status[1])) {
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                } else if ("oa_status_cancel".equals(status[0])) {
                    UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                    tvDelete2.setText("删除");
                }
                break;
            case "离职申请":
                // A resignation in any of these finished or later review stages, or with cancel
                // flag "1", cannot be revoked. Among these, only the cancelled status gets a
                // delete button, and every status not listed gets 撤销.
                if ("oa_status_cancel".equals(status[0]) ||
                        "oa_status_pass".equals(status[0]) ||
                        "oa_status_refused".equals(status[0]) ||
                        "oa_status_housemanager".equals(status[0]) ||
                        "oa_status_hr".equals(status[0]) ||
                        "oa_status_admin".equals(status[0]) ||
                        "oa_status_fin".equals(status[0]) ||
                        "oa_status_hrConfirm".equals(status[0]) ||
                        "oa_status_applier".equals(status[0]) ||
                        "1".equals(status[1])) {
                    if ("oa_status_cancel".equals(status[0])) {
                        UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                        tvDelete2.setText("删除");
                    }
                } else {
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                }
                break;
            case "资产申请":
                // Asset requests still waiting to be applied for, audited or received can be
                // revoked. The cencel_apply and oa_status_cancel statuses get a delete button
                // instead.
                if ("wait_administration_receive".equals(status[0]) || "wait_administration_audit".equals(status[0]) || "wait_apply".equals(status[0])) {
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                } else if ("cencel_apply".equals(status[0]) || "oa_status_cancel".equals(status[0])) {
                    UIUtils.setVisibility(View.VISIBLE, tvDelete2);
                    tvDelete2.setText("删除");
                }
                break;
            case "调班申请":
                // This is the only case that hides a view. Finished, refused and cancelled shift
                // swaps hide tv1, and all other statuses show it and set the cancel endpoint tv1
                // will post to.
                if (status[0].equals("oa_status_cancel") || status[0].equals("oa_status_pass") || status[0].equals("oa_status_refused") || status[0].equals("oa_status_housemanager")) {
                    tv1.setVisibility(View.GONE);
                } else {
                    tv1.setVisibility(View.VISIBLE);
                    cancelURL = "/m/oa/transferClasses/cancel";
                }
                break;
            case "考勤异常":
                // An attendance appeal can be revoked at diy_first or oa_status_apply when the
                // cancel flag is not "1". This type never gets a delete button here.
                if (("diy_first".equals(status[0]) || "oa_status_apply".equals(status[0])) && !"1".equals(status[1])) {
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                    tvOne.setText("撤销");
                }
                break;
            default:
                break;
        }
        // Runs after the child buttons have been set, so the llBottom check sees the visibility
        // just applied.
        UIUtils.checkChildForShow(llBottom);
    }

    private OnAgainSubmitListener onAgainSubmitListener;

    public void setOnAgainSubmitListener(OnAgainSubmitListener onAgainSubmitListener) {
        this.onAgainSubmitListener = onAgainSubmitListener;
    }

    /**
     * All four buttons share one path. Their visible text, set by checkBottomShowStatus, is the
     * action key, so changing a label here or in the layout changes which branch of handleAction
     * runs.
     */
    @OnClick({R.id.tv0, R.id.tvDelete, R.id.tvDelete2, R.id.tvOne})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv0:
            case R.id.tvDelete:
            case R.id.tvDelete2:
            case R.id.tvOne:
                String action = ((TextView) view).getText().toString().trim();
                handleAction(action);
                break;
            default:
                break;
        }
    }

    private void handleAction(final String action) {
        // Created on first use and registered with addApiCallBack, so every call below reports
        // back through onApiSuccess.
        if (businessDao == null) {
            businessDao = new BusinessDao(_activity);
            businessDao.addApiCallBack(this);
        }
        switch (action) {
            case "撤销":
            case "删除":
                final DialogView dialogView = new DialogView(_activity, R.layout.dialog_apply_cancel);
                dialogView.setViewContent(R.id.content, "是否要".concat(action).concat("申请?"));
                dialogView.setViewContent(R.id.close, "点错了");
                dialogView.setViewContent(R.id.confirm, action);
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int q) {
                        // Routes the confirmed action to the BusinessDao call for the current
                        // applyType. Delete needs only businessId, while revoke also sends the
                        // process instance id, and asset calls add assetsType. For 考勤异常 only
                        // revoke sends anything, and a delete confirm just closes the dialog.
                        if (q == 0) {
                            if ("离职申请".equals(applyType)){
                                if ("删除".equals(action)) {
                                    businessDao.desertDelete(businessId);
                                } else {
                                    businessDao.desertCancel(businessId, id);
                                }
                            }else if ("资产申请".equals(applyType)){
                                if ("删除".equals(action)) {
                                    businessDao.assetsReturnDelete(businessId,assetsType);
                                } else {
                                    businessDao.assetsReturnCancel(businessId, id,assetsType);
                                }
                            }else if ("用印申请".equals(applyType)){
                                if ("删除".equals(action)) {
                                    businessDao.stampDelete(businessId);
                                } else {
                                    businessDao.stampCancel(businessId, id);
                                }
                            }else if ("考勤异常".equals(applyType)){
                                if (!"删除".equals(action)) {
                                    businessDao.attendanceComplaintsCancel(businessId, id);
                                }
                            }else if ("请假申请".equals(applyType)){
                                if ("删除".equals(action)) {
                                    businessDao.leaveDelete(businessId);
                                } else {
                                    businessDao.leaveCancel(businessId, id);
                                }
                            }
                            dialogView.dismiss();
                        } else {
                            dialogView.dismiss();
                        }
                    }
                });
                dialogView.show();
                break;
            case "提交":
                // Rebuilds the full leave form from qingJiaBean with apply "1" and posts it as a
                // JSON string. The matching /m/oa/leave/apply success in onApiSuccess then closes
                // the page.
                if ("请假申请".equals(applyType)) {
                    map.clear();
                    map.put("leaveType", qingJiaBean.leaveType);
                    map.put("startTime", qingJiaBean.startTime);
                    map.put("endTime", qingJiaBean.endTime);
                    map.put("leaveDays", qingJiaBean.leaveDays);
                    map.put("reason", qingJiaBean.reason);
                    map.put("attachedPath", qingJiaBean.attachedPath);
                    map.put("apply", "1");
                    map.put("id", businessId);
                    businessDao.post("/m/oa/leave/apply", GsonUtil.toGsonString(map));
                }
                break;
            case "编辑":
                if ("请假申请".equals(applyType)) {
                    // Opens the leave editor with request code 500. onActivityResult closes this
                    // page when the editor returns 1000.
                    Intent intent = new Intent(this, ApplyHolidayActivity.class);
                    intent.putExtra("businessId", businessId);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 500);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Every success branch sends a refresh event tagged for CommApplyListActivity, shows a
        // toast, returns 1000 and finishes. Delete and revoke URLs are told apart only to pick the
        // toast text.
        if ("/m/oa/desert/delete".equals(url) || "/m/oa/stamp/delete".equals(url)
                || "/m/oa/leave/delete".equals(url)|| "/m/oa/assetsReturn/delete".equals(url)) {
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
            ToastUtil.showToast("删除成功");
            setResult(1000);
            finish();
        }else if ("/m/oa/desert/cancel".equals(url) || "/m/oa/stamp/cancel".equals(url)
                || "/m/oa/attendanceComplaints/cancel".equals(url)|| "/m/oa/leave/cancel".equals(url)
                || "/m/oa/assetsReturn/cancel".equals(url)) {
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
            ToastUtil.showToast("撤销成功");
            setResult(1000);
            finish();
        }else if ("/m/oa/leave/apply".equals(url)) {
            ToastUtil.showToast("重新提交成功");
            setResult(1000);
            finish();
        }
    }

    @Override
    public void OnMessageResponse(String urlt, JSONObject jo) throws JSONException {
        // A null body shows a failure toast and keeps the current rows. Otherwise content is
        // cleared, and the first branch whose URL test matches fills it. The exact-match warrant
        // check comes first, then the suffix tests against URL, then the substring tests against
        // url.
        if (jo == null) {
            ToastUtil.showToast("请求数据失败");
        } else {
            content.clear();
            if (urlt.equals("/m/oa/shDealReport/warrantsDetail")){
                // This branch compares the path by equality. The later branches test by suffix or
                // substring, so they match whether or not the URL carries the SERVER_PRODUCTION
                // prefix that getData adds.
                QuanZhengJinDuDetailsBean warrantsDetailsBean =  gson.fromJson(jo.optJSONObject("data").toString(),new TypeToken<QuanZhengJinDuDetailsBean>() {}.getType());
                content.add(warrantsDetailsBean.getWarrants().getHouseName());
                // When the warrant has no assigned staff, the second label in both static label
                // arrays is replaced and the primary user's name fills that row. The arrays are
                // shared statics, so the new label stays for later screens in the same process.
                if (warrantsDetailsBean.getWarrants().getWarrantsStaff() == null){
                    ApplyDetailsBaseActivity.quanzhengJinduText1[1] = "业务负责人：";
                    ApplyDetailsBaseActivity.quanzhengJinduText2[1] = "业务负责人：";
                    content.add(warrantsDetailsBean.getPrimaryUser().getName());
                }else {
                    content.add(warrantsDetailsBean.getWarrants().getWarrantsStaff().getName());
                }
                content.add(warrantsDetailsBean.getWarrants().getTypeLabel());
                content.add(warrantsDetailsBean.getWarrants().getStatusLabel());
                content.add(warrantsDetailsBean.getWarrants().getBuyerName());
                content.add(warrantsDetailsBean.getWarrants().getBuyerPhone());
                content.add(warrantsDetailsBean.getWarrants().getSeelerName());
                content.add(warrantsDetailsBean.getWarrants().getSeelerPhone());
                taskBeans = warrantsDetailsBean.getTasks();
                // Only transferLandlord warrants add four more rows, for redeem, loan, mortgage
                // and mortgage type, so they use quanzhengJinduText2, which has labels for them.
                if (warrantsDetailsBean.getWarrants().getType().equals("transferLandlord")){
                    content.add(warrantsDetailsBean.getWarrants().getIsRedeemLabel());
                    content.add(warrantsDetailsBean.getWarrants().getIsLoanLabel());
                    content.add(warrantsDetailsBean.getWarrants().getIsMortgageLabel());
                    content.add(warrantsDetailsBean.getWarrants().getMortgageTypeLabel());
                    setViewData(warrantsDetailsBean.getTasks(), ApplyDetailsBaseActivity.quanzhengJinduText2, content, 0);
                }else {
                    setViewData(warrantsDetailsBean.getTasks(), ApplyDetailsBaseActivity.quanzhengJinduText1, content, 0);
                }

            } else if (urlt.endsWith(URL[0])) {
                JSONObject object = jo.optJSONObject("data");
                String leave = object.optString("leave");
                String tasks = object.optString("tasks");
                qingJiaBean = gson.fromJson(leave, ApplyQingJiaBean.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {
                }.getType());
                content.add(qingJiaBean.createUser.userName);
                content.add(qingJiaBean.createUser.specialOfficeName);
                // Keeps only the text before the first space of the start and end times, dropping
                // any time part.
                content.add(qingJiaBean.getStartTime().split(" ")[0]);
                content.add(qingJiaBean.getEndTime().split(" ")[0]);
                content.add(qingJiaBean.leaveDays + "天");
                boolean isShow = false;
                // The extra period row is added only for leaveType "8" with a non-empty
                // periodTime. For example, "1" adds 上午半天, "2" adds 下午半天 and any other value adds
                // 全天, and isShow then picks qingjiaText2, whose extra label matches that row.
                if ("8".equals(qingJiaBean.leaveType)&&!TextUtils.isEmpty(qingJiaBean.periodTime)){
                    isShow = true;
                    if ("1".equals(qingJiaBean.periodTime)){
                        content.add("上午半天");
                    }else  if ("2".equals(qingJiaBean.periodTime)){
                        content.add("下午半天");
                    }else {
                        content.add("全天");
                    }
                }
                content.add(qingJiaBean.reason);
                // A null entry is added so the attachment path falls into the next slot, in line
                // with its label.
                content.add(null);
                content.add(qingJiaBean.attachedPath);
                // The heading from the Intent takes priority. Only when it was empty is it rebuilt
                // from the leave type label plus 申请.
                if (TextUtils.isEmpty(applyNameStr)){
                    applyName.setText(qingJiaBean.leaveTypeLabel + "申请");
                }
                status.setText(qingJiaBean.statusLabel);
                setViewData(taskBeans, isShow?ApplyDetailsBaseActivity.qingjiaText2: ApplyDetailsBaseActivity.qingjiaText, content, 1);
                checkBottomShowStatus("请假申请",qingJiaBean.status);
            } else if (urlt.endsWith(URL[2])) {
                JSONObject object = jo.optJSONObject("data");
                String leave = object.optString("stamp");
                String tasks = object.optString("tasks");
                final ApplyYongYinBean yongYinBean = gson.fromJson(leave, ApplyYongYinBean.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {
                }.getType());
                content.add(yongYinBean.createDate);
                // The applicant row comes from the locally stored user, read through SpUtil with
                // "" as default for each field, rather than from the response. It reads as
                // "name(office)".
                content.add(SpUtil.getProperty(SpHelper.getUser(), "userName", "") + "(" + SpUtil.getProperty(SpHelper.getUser(), "officeName", "") + ")");
                content.add(yongYinBean.stampTypeLabel);
                content.add(yongYinBean.useName);
                content.add(yongYinBean.listName);
                content.add(yongYinBean.name);
                content.add(yongYinBean.times + "份");
                content.add(yongYinBean.stampTimeFormate);
                content.add(yongYinBean.orginFileName);
                content.add(yongYinBean.remarks);
                content.add(null);
                content.add(yongYinBean.enclosure);
                status.setText(yongYinBean.statusLabel);
                setViewData(taskBeans, ApplyDetailsBaseActivity.yongyinText, content, 2);
                // The cancel flag is passed as the second status because the seal case reads
                // status[1].
                checkBottomShowStatus("用印申请",yongYinBean.status,yongYinBean.cancelFlag);
                setOnAgainSubmitListener(new OnAgainSubmitListener() {
                    @Override
                    public void submit() {
                        // Adds the seal fields to the shared map without clearing it, then posts
                        // the resubmission with apply "1" and the record id.
                        map.put("name", yongYinBean.name);
                        map.put("stampType", yongYinBean.stampType);
                        map.put("listName", yongYinBean.listName);
                        // The date part is extended to a full date-time string by appending midnight.
                        map.put("stampTime", yongYinBean.stampTime.split(" ")[0] + " 00:00:00");
                        map.put("times", yongYinBean.times);
                        map.put("orginName", yongYinBean.orginName);
                        map.put("remarks", yongYinBean.remarks);
                        map.put("apply", "1");
                        map.put("enclosure", yongYinBean.enclosure);
                        map.put("id", businessId);
                        dao.post("/m/oa/stamp/apply", map);
                    }
                });
            } else if (urlt.endsWith(URL[4])) {
                JSONObject object = jo.optJSONObject("data");
                String leave = object.optString("desert");
                String tasks = object.optString("tasks");
                ApplyLiZhiBean liZhiBean = gson.fromJson(leave, ApplyLiZhiBean.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {
                }.getType());
                content.add(liZhiBean.createDate);
                content.add(liZhiBean.createUser.userName);
                content.add(liZhiBean.createUser.userNo);
                content.add(liZhiBean.createUser.officeName);
                content.add(liZhiBean.createUser.positionName);
                content.add(liZhiBean.createUser.hireDate);
                content.add(liZhiBean.getPlanDate());
                content.add(liZhiBean.lastWorkDate);
                content.add(liZhiBean.reason);
                status.setText(liZhiBean.statusLabel);
                // Here the buttons are set before the rows are posted. Both use the fields parsed
                // above, so the order between them does not affect the result.
                checkBottomShowStatus("离职申请",liZhiBean.status, liZhiBean.cancelFlag);
                setViewData(taskBeans, ApplyDetailsBaseActivity.lizhiText, content, 1);
                // A resignation that must be filled in again cannot be edited on this screen. A
                // one-button dialog tells the user to do it on the PC client, and its button only
                // closes the dialog.
                if ("重新填写申请".equals(liZhiBean.statusLabel) || "oa_status_applier".equals(liZhiBean.status)){
                    final DialogView dialogView =new DialogView(this, R.layout.dialog_apply_cancel,1);
                    dialogView.setViewContent(R.id.content, "如想编辑重新提交，请到PC端操作");
                    dialogView.setViewContent(R.id.close, "确定");
                    dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int q) {
                            dialogView.dismiss();
                        }
                    });
                    dialogView.show();
                }
            } else if (urlt.endsWith(URL[5])) {
                JSONObject object = jo.optJSONObject("data");
                String tasks = object.optString("tasks");
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());
                // The asset bean is parsed from the whole data object, which holds both
                // assetsReturn and assets. The rows are set directly, without setViewData, so no
                // style is applied and the call is not posted through runOnUiThread.
                ZiChanBean ziChanBean = gson.fromJson(object.toString(), ZiChanBean.class);
                content.add(ziChanBean.getAssetsReturn().getUser().getName());
                content.add(ziChanBean.getAssetsReturn().getTypeLabel());
                content.add(ziChanBean.getAssets().getSn());
                content.add(ziChanBean.getAssets().getStore().getName());
                content.add(ziChanBean.getAssets().getTypeName());
                content.add(ziChanBean.getAssetsReturn().getAssetsName());
                content.add(ziChanBean.getAssetsReturn().getRemarks());
                content.add(null);
                content.add(ziChanBean.getAssetsReturn().getAttachedPath());
                status.setText(ziChanBean.getAssetsReturn().getStatusLabel());
                    details.setData(ApplyDetailsBaseActivity.zichanText, content, this);
                checkBottomShowStatus("资产申请",ziChanBean.getAssetsReturn().getStatus());
            } else if (urlt.endsWith(URL[6])) {
                JSONObject object = jo.optJSONObject("data");
                String tasks = object.optString("tasks");
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {
                }.getType());
                ApplyKaoQinBean kaoQinBean = gson.fromJson(object.optJSONObject("attendanceComplaints").toString(), ApplyKaoQinBean.class);
                // A missing unusual object is replaced by an empty bean, so the attendance date
                // and type getters below return values instead of being called on null.
                if (kaoQinBean.unusual == null) {
                    kaoQinBean.unusual = new ApplyKaoQinBean.UnusualBean();
                }
                content.add(kaoQinBean.userException);
                content.add(kaoQinBean.specialOfficeName);
                // The attendance date defaults to "" through handleEmptyData before being cut at
                // the first space, so only the date part is shown.
                content.add(StrOperateUtils.handleEmptyData(kaoQinBean.unusual.getAttendance(), "").split(" ")[0]);
                String jsonValue = kaoQinBean.unusual.getJsonValue();
                StringBuilder builder = new StringBuilder();
                int i;
                // Reads the value string of the first element of the JSON array in jsonValue. Each
                // character is copied, but a "-" becomes 未打卡 and a line break follows it. After
                // five copied characters a break is also added, and none is added after the last
                // character. For example, "abcde-fg" yields "\nabcde\n未打卡\nfg".
                if (!TextUtils.isEmpty(jsonValue)) {
                    JSONArray array = new JSONArray(jsonValue);
                    if (array.length() > 0) {
                        JSONObject obj = array.getJSONObject(0);
                        String value = obj.optString("value");
                        if (!TextUtils.isEmpty(value)) {
                            builder.append("\n");
                            int index = 0;
                            // "-" marks a missed punch; otherwise break the line after every 5 characters
                            for (i = 0; i < value.length(); i++) {
                                index++;
                                String s = value.substring(i, i + 1);
                                if ("-".equals(s)) {
                                    builder.append("未打卡");
                                } else {
                                    builder.append(s);
                                }
                                if ("-".equals(s) || index == 5) {
                                    index = 0;
                                    if (i != value.length() - 1) {
                                        builder.append("\n");
                                    }
                                }
                            }
                        }
                    }
                }
                // type and applyTypesLabel are comma lists read in step by index. An entry with a
                // dash adds a suffix: prefix 12 with 0 after the dash means full-day annual leave,
                // 12 with anything else means half-day, and other prefixes add the part after the
                // dash in hours. For example, "12-0,5-2" with "A,B" gives "A(全天年假),B(2h)".
                String[] type = kaoQinBean.type.split(",");
                String[] applyTypesLabel = kaoQinBean.applyTypesLabel.split(",");
                // The loop runs over the label count and indexes type with the same i, so type
                // needs at least as many comma entries as applyTypesLabel.
                for (i = 0; i < applyTypesLabel.length; i++){
                    if (type[i].contains("-")){
                        if (type[i].split("-")[0].equals("12")){
                            if (type[i].split("-")[1].equals("0")){
                                applyTypesLabel[i] = applyTypesLabel[i] + "(全天年假)";
                            }else {
                                applyTypesLabel[i] = applyTypesLabel[i] + "(半天年假)";
                            }
                        }else {
                            applyTypesLabel[i] = applyTypesLabel[i] + "("+type[i].split("-")[1]+"h)";
                        }
                    }
                }
                // Joins the labels with commas, and the substring below removes the trailing one.
                // An empty label string splits into one empty entry and ends up as "".
                String txt = "";
                for (i = 0; i < applyTypesLabel.length; i++){
                    txt = txt + applyTypesLabel[i] +",";
                }
                content.add(StrOperateUtils.handleEmptyData(kaoQinBean.unusual.getUnusualTypeLabel(), "").concat(builder.toString()));
                content.add(txt.substring(0,txt.length()-1));
                content.add(kaoQinBean.complaint);
                content.add(null);
                content.add(kaoQinBean.files);
                // When no heading came from the Intent, it is built from the raw, unsuffixed label
                // list plus 申诉.
                if (TextUtils.isEmpty(applyNameStr)) {
                    applyName.setText(kaoQinBean.applyTypesLabel + "申诉");
                }
                status.setText(kaoQinBean.applyStatusLabel);
                    details.setData(ApplyDetailsBaseActivity.kaoqinText, content, this);
                checkBottomShowStatus("考勤异常",kaoQinBean.applyStatus,kaoQinBean.cancelFlag);
            }else if (urlt.contains(url[5])) {
                JSONObject object = jo.optJSONObject("data");
                String houseEntrust = object.optString("houseEntrust");
                String tasks = object.optString("tasks");
                HouseEntrustBean houseEntrustBean = gson.fromJson(houseEntrust, HouseEntrustBean.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());
                // With no linked house, two empty strings are added so the later rows keep their
                // places under their labels.
                if (houseEntrustBean.getShHouse() != null){
                    content.add(houseEntrustBean.getShHouse().getSn());
                    content.add(houseEntrustBean.getShHouse().getSourceName());
                }else {
                    content.add("");
                    content.add("");
                }
                content.add(houseEntrustBean.getConsignerName());
                content.add(houseEntrustBean.getStatusLabel() == null?"":houseEntrustBean.getStatusLabel());
                content.add(houseEntrustBean.getIdPhoto());
                content.add(houseEntrustBean.getEstateLicensePhoto());
                content.add(houseEntrustBean.getProxyPhoto());
                setViewData(taskBeans, ApplyDetailsBaseActivity.chushouweituiText, content,3);
            }else if (urlt.contains(url[6])){
                JSONObject object = jo.optJSONObject("data");
                String shHouseFocusApply = object.optString("shHouseFocusApply");
                String tasks = object.optString("tasks");
                FocusApplyBean focusApplyBean = gson.fromJson(shHouseFocusApply, FocusApplyBean.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());

                content.add(focusApplyBean.sn == null ? "" : focusApplyBean.sn);
                content.add(focusApplyBean.statusLabel == null ? "" : focusApplyBean.statusLabel);
                content.add(focusApplyBean.areaOfficeFullName == null ? "" : focusApplyBean.areaOfficeFullName);
                content.add(focusApplyBean.house.sourceName == null ? "" : focusApplyBean.house.sourceName);
                content.add(focusApplyBean.house.sn == null ? "" : focusApplyBean.house.sn);
                content.add(focusApplyBean.createByMobile.name == null ? "" : focusApplyBean.createByMobile.name);
                content.add(focusApplyBean.createDate == null ? "" : focusApplyBean.createDate);
                content.add(focusApplyBean.remarks == null ? "" : focusApplyBean.remarks);
                setViewData(taskBeans, ApplyDetailsBaseActivity.jujiaoText, content,0);
            }else if (urlt.contains(url[7])){
                JSONObject object = jo.optJSONObject("data");
                String shHouseFocusApply = object.optString("changeHouseEntry");
                String tasks = object.optString("tasks");
                // When this flag is "1", only the previous owner's phone row shows as asterisks.
                // The new owner's phone is shown as given.
                String isEnableBusinessNumber = object.optString("isEnableBusinessNumber");
                ChangeHouseBean ChangeHouseBean = gson.fromJson(shHouseFocusApply, ChangeHouseBean.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());

                content.add(ChangeHouseBean.shHouse.sn == null ? "" : ChangeHouseBean.shHouse.sn);
                content.add(ChangeHouseBean.createByModel.userName == null ? "" : ChangeHouseBean.createByModel.userName);
                content.add(ChangeHouseBean.createByModel.userNo == null ? "" : ChangeHouseBean.createByModel.userNo);
                content.add(ChangeHouseBean.createByModel.officeName == null ? "" : ChangeHouseBean.createByModel.officeName);
                content.add(ChangeHouseBean.createByModel.positionName == null ? "" : ChangeHouseBean.createByModel.positionName);
                // Dashed rows and the empty string further down occupy label slots in gaipanText,
                // separating the applicant, old owner and new owner groups.
                content.add("--------------------------------------------------------------------");
                content.add(ChangeHouseBean.oldOwnerName == null ? "" : ChangeHouseBean.oldOwnerName);
                content.add("1".equals(isEnableBusinessNumber) ? "******" : ChangeHouseBean.oldOwnerPhone == null ? "" : ChangeHouseBean.oldOwnerPhone);
                content.add(ChangeHouseBean.oldOwnerSexLabel == null ? "" : ChangeHouseBean.oldOwnerSexLabel);
                content.add("--------------------------------------------------------------------");
                content.add(ChangeHouseBean.ownerName == null ? "" : ChangeHouseBean.ownerName);
                content.add(ChangeHouseBean.ownerPhone == null ? "" : ChangeHouseBean.ownerPhone);
                content.add(ChangeHouseBean.ownerSexLabel == null ? "" : ChangeHouseBean.ownerSexLabel);
                content.add("");
                content.add(ChangeHouseBean.createDate == null ? "" : ChangeHouseBean.createDate);
                content.add(ChangeHouseBean.statusLabel == null ? "" : ChangeHouseBean.statusLabel);
                content.add(ChangeHouseBean.photoPath == null ? "" : ChangeHouseBean.photoPath);
                setViewData(taskBeans, ApplyDetailsBaseActivity.gaipanText, content,1);
            }else if (urlt.contains(url[8])) {
                JSONObject object = jo.optJSONObject("data");
                String shHouseFocusApply = object.optString("shHouseKeyuserChange");
                String tasks = object.optString("tasks");
                HouseKeyuserChange ChangeHouseBean = gson.fromJson(shHouseFocusApply, HouseKeyuserChange.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());
                content.add(ChangeHouseBean.shHouse.sn == null ? "" : ChangeHouseBean.shHouse.sn);
                content.add(ChangeHouseBean.statusLabel == null ? "" : ChangeHouseBean.statusLabel);
                content.add(ChangeHouseBean.getCreateBy().name == null ? "" : ChangeHouseBean.getCreateBy().name);
                content.add(ChangeHouseBean.getApplyKeyUser().name == null ? "" : ChangeHouseBean.getApplyKeyUser().name);
                content.add(ChangeHouseBean.applyKeyReceipt == null ? "" : ChangeHouseBean.applyKeyReceipt);
                content.add(ChangeHouseBean.getChangeKeyUser().name == null ? "" : ChangeHouseBean.getChangeKeyUser().name);
                content.add(ChangeHouseBean.changeKeyReceipt == null ? "" : ChangeHouseBean.changeKeyReceipt);
                content.add(ChangeHouseBean.remarks == null ? "" : ChangeHouseBean.remarks);
                // Passes -1, so the details view keeps its current style for this type.
                setViewData(taskBeans, ApplyDetailsBaseActivity.yaoshiGuishurenText, content,-1);
            }else if (urlt.contains(url[9])){
                JSONObject object = jo.optJSONObject("data");
                String shHouseFocusApply = object.optString("shCustomerMobileChange");
                String tasks = object.optString("tasks");
                CustomerMobileChange ChangeHouseBean = gson.fromJson(shHouseFocusApply, CustomerMobileChange.class);
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());
                content.add(ChangeHouseBean.shCustomer.sn == null ? "" : ChangeHouseBean.shCustomer.sn);
                content.add(ChangeHouseBean.applyPhone == null ? "" : ChangeHouseBean.applyPhone);
                content.add(ChangeHouseBean.changePhone == null ? "" : ChangeHouseBean.changePhone);
                content.add(ChangeHouseBean.statusLabel == null ? "" : ChangeHouseBean.statusLabel);
                content.add(ChangeHouseBean.shCustomer.name == null ? "" : ChangeHouseBean.shCustomer.name);
                setViewData(taskBeans, ApplyDetailsBaseActivity.xiugaiShoujihaoText, content,0);
            }else if (urlt.contains(url[10])){
                JSONObject object = jo.optJSONObject("data");
                String tasks = object.optString("tasks");
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());
                // This bean is parsed from the whole data object, which carries shHouse and
                // shHouseChangeStatus side by side. The task list comes from the same object.
                String shHouseFocusApply = jo.optString("data");
                HouseChangeStatus houseChangeStatus = gson.fromJson(shHouseFocusApply, HouseChangeStatus.class);
                content.add(houseChangeStatus.shHouse.sn == null ? "" : houseChangeStatus.shHouse.sn);
                content.add(houseChangeStatus.shHouseChangeStatus.createByMobile.name == null ? "" : houseChangeStatus.shHouseChangeStatus.createByMobile.name);
                content.add(houseChangeStatus.shHouseChangeStatus.oldHouseStatusLabel == null ? "" : houseChangeStatus.shHouseChangeStatus.oldHouseStatusLabel);
                content.add(houseChangeStatus.shHouseChangeStatus.houseStatusLabel == null ? "" : houseChangeStatus.shHouseChangeStatus.houseStatusLabel);
                content.add(houseChangeStatus.shHouseChangeStatus.remarks == null ? "" : houseChangeStatus.shHouseChangeStatus.remarks);
                setViewData(taskBeans, ApplyDetailsBaseActivity.xiugaiFangyuanStatus, content,0);
            }else if (urlt.contains(url[11])) {
                JSONObject object = jo.optJSONObject("data");
                String tasks = object.optString("tasks");
                taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {}.getType());
                String shHouseFocusApply = object.optString("saleCustomerMobileChange");
                SaleCustomerMobileChange saleCustomerMobileChange = gson.fromJson(shHouseFocusApply, SaleCustomerMobileChange.class);
                content.add(saleCustomerMobileChange.getSaleCustomer().getName() == null ? "" : saleCustomerMobileChange.getSaleCustomer().getName());
                content.add(saleCustomerMobileChange.getApplyPhone() == null ? "" : saleCustomerMobileChange.getApplyPhone());
                content.add(saleCustomerMobileChange.getChangePhone() == null ? "" : saleCustomerMobileChange.getChangePhone());
                content.add(saleCustomerMobileChange.getStatusLabel() == null ? "" : saleCustomerMobileChange.getStatusLabel());
                setViewData(taskBeans, ApplyDetailsBaseActivity.xiugaiShoujihao, content, 0);
            }else if (cancelURL != null && urlt.endsWith(cancelURL)) {
                ToastUtil.showToast("撤销成功");
                setResult(1000);
                finish();
            } else if (urlt.endsWith("数据获取失败")) {
                ToastUtil.showToast(jo.optString("error_desc"));
            }
        }
    }
}
