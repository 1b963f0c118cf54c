/*
 * Shows one new-house deal approval in three tabs (deal info, customers, performance split) and
 * lets the approver agree, reject or reassign the task. onLayoutBefore reads the ids from the
 * intent and sets up two request objects; onLayoutAfter wires the buttons and requests the report.
 * When the report arrives, onApiSuccess parses it, checks whether the task is already completed,
 * then creates the three fragments from one shared Bundle and binds the tab indicator. Agree and
 * reject go through an input dialog to action(), which posts the audit; assignment goes through a
 * user picker whose result comes back as an EventBus event. A successful audit or assignment reply
 * sets result 10011 and closes the screen.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DealReport;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RoleListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveDealReportDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;

    /**
     * Stays null until the view reply is parsed; the progress button and action() both check for
     * this.
     */
    DealReport dealReport;

    private Dao dao;
    private BusinessDao businessDao;
    private String id;
    private String taskId;
    /**
     * True for a read-only view of an already handled approval: it hides the action bar and copies
     * the intent's "comment" into the report.
     */
    private boolean history;
    private String procInsId;
    private String taskName;

    /**
     * Set from fragments after the pager adapter is created, in the order of fragClzList.
     */
    ApproveDealReportInfoFragment approveDealReportInfoFragment;
    ApproveDealReportCustomerListFragment approveDealReportCustomerListFragment;
    ApproveDealReportSplitFragment approveDealReportSplitFragment;

    @Override
    protected int onLayoutId() {
        return R.layout.approve_dealreportdetail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so picker events reach onEventMainThread only while
        // the activity is alive.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        // Replies to dao requests (task completion, assignment, audit) are handled in
        // OnMessageResponse.
        dao.addResponseListener(this);
        businessDao = new BusinessDao(_activity);
        // The report view reply from businessDao is handled in onApiSuccess.
        businessDao.addApiCallBack(this);

        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        taskName = getIntentStr("taskName");

        history = getIntent().getBooleanExtra("history", false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The picker sends back the tag set in the zhipai handler, which is that view's Integer
        // id; events with other tags are ignored.
        if (event.getTag() instanceof Integer) {
            if (event.getTag().equals(zhipai.getId())) {
                // Multi-select is off in the picker, so only the first chosen user is used.
                String id = event.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("taskId", taskId);
                        map.put("userId", id);
                        // The reply to this request is handled in OnMessageResponse, which closes
                        // the screen.
                        dao.get("/m/act/task/assignTask", map);
                    }
                }).show();
            }
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (history) {
            // In history mode the action bar starts hidden.
            action.setVisibility(View.GONE);
        }
        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single-user picker scoped to ApproveUtils.realCompanyId, which is set
                // only after the report loads.
                UIHelper.showNewSearchDeptUser(ApproveDealReportDetailActivity.this, new NewSearchDeptUserBean<>().setTag(zhipai.getId())
                        .setType(OfficeDataType.user).setIsAll("true").setIsAccurate("true").setIsShowStaff("false")
                        .setOrgId(ApproveUtils.realCompanyId).setIsShowDutyDept("false")
                        .setImitateSearchNativeData(false)
                        .setHasSelectDept(false).setHasMultiSelect(false));
            }
        });
        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionReject();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionAgree();
            }
        });
        mainview.setHorizontalScrollBarEnabled(false);
        pross.setText(taskName);
        name.setText("新房成交审批");
        // In history mode the status shows the intent's "otherParameter" outcome. Exactly "已同意"
        // shows gold text; any other non-empty value shows the rejected text in orange; an empty
        // value leaves taskName.
        if (getIntent().getBooleanExtra("history", false)) {
            pross.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                if (getIntentStr("otherParameter").equals("已同意")) {
                    pross.setText("已同意");
                    pross.setTextColor(0xFFC78F20);
                } else {
                    pross.setText("已驳回");
                    pross.setTextColor(0xFFFE5B29);
                }
            }
        }
        titleView.setTitle("新房成交审批详情", true, false).setRightTxt("进度")
                .setRightTxtColor(getResources().getColor(R.color.theme_color))
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the report has not loaded or has no tasks, a toast is shown instead
                        // of the progress dialog.
                        if (dealReport == null || dealReport.taskBeans == null || dealReport.taskBeans.size() <= 0) {
                            ToastUtil.showToast("暂无数据");
                        } else {
                            CommScheduleDialog.getInstance(_activity).setListData(dealReport.taskBeans).show();
                        }
                    }
                });
        // This order sets the tab order, and it must match the titles added in onApiSuccess and
        // the casts of fragments.get(0..2).
        fragClzList.add(ApproveDealReportInfoFragment.class);
        fragClzList.add(ApproveDealReportCustomerListFragment.class);
        fragClzList.add(ApproveDealReportSplitFragment.class);
        //请求api数据
        businessDao.saleDealReportView(id, taskId, getIntent().getStringExtra("procInsId"));
    }

    private ArrayList<Class<? extends HeaderScrollFragment>> fragClzList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, matching the first fragment that onApiSuccess sets as the initial scroll
     * container.
     */
    private int prePosition;

    @Override
    public void onApiSuccess(String method, String responseString) {
        super.onApiSuccess(method, responseString);
        if ("/m/oa/saleDealReport/view".equals(method)) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(responseString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The report is built from data.saleDealReport and data.taskList. A failure here
                // is only printed, so dealReport keeps its earlier value, which is null on the
                // first load.
                dealReport = DealReport.formJSon(jo.optJSONObject("data").optJSONObject("saleDealReport"), jo.optJSONObject("data").optJSONArray("taskList"));
                if (dealReport != null && dealReport.taskBeans != null) {
                    // The task list is reversed in place, so the progress dialog lists tasks in
                    // the opposite of the server's order.
                    Collections.reverse(dealReport.taskBeans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dealReport == null) {
                ToastUtil.showToast("获取数据失败，请稍后重试");
                finish();
            } else {
                // The completion check runs only when the screen was opened with a task; its reply
                // toggles the action bar.
                if (!TextUtils.isEmpty(taskId)) {
                    Map map = new HashMap();
                    map.put("taskId", taskId);
                    dao.post("/m/act/task/checkCompled", map);
                }
                // Stored statically so the assignment picker can scope its search to this company.
                ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
                try {
                    // Roles from both arrays are added before the bundle is built, so the
                    // fragments receive them. Any failure is swallowed, keeping the roles added up
                    // to that point.
                    JSONArray saleRoles = jo.optJSONObject("data").optJSONArray("saleRoles");
                    if (saleRoles != null && saleRoles.length() > 0) {
                        for (int i = 0; i < saleRoles.length(); i++) {
                            JSONObject object = saleRoles.getJSONObject(i);
                            RoleListBean distribut = RoleListBean.fromJson(object);
                            dealReport.roleList.add(distribut);
                        }
                    }
                    JSONArray otherSaleRoles = jo.optJSONObject("data").optJSONArray("otherSaleRoles");
                    if (otherSaleRoles != null && otherSaleRoles.length() > 0) {
                        for (int i = 0; i < otherSaleRoles.length(); i++) {
                            JSONObject object = otherSaleRoles.getJSONObject(i);
                            RoleListBean distribut = RoleListBean.fromJson(object);
                            dealReport.otherRoleList.add(distribut);
                        }
                    }
                } catch (Exception e) {
                }
                if (history) {
                    dealReport.comment = getIntentStr("comment");
                }
                // All three fragments are created from this same bundle.
                Bundle bundle = new Bundle();
                bundle.putBoolean("history", history);
                bundle.putSerializable("data", dealReport);
                titles.add("成交信息");
                titles.add("客户信息");
                titles.add("业绩分成");
                for (Class<? extends HeaderScrollFragment> aClass : fragClzList) {
                    HeaderScrollFragment fragment = BaseFragment.newInstance(aClass, bundle);
                    fragments.add(fragment);
                }
                // The first tab becomes the scroll container at once, so header scrolling works
                // before any page change.
                mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));

                // The pager is set up only if it has no adapter yet.
                if (viewPager.getAdapter() == null) {
                    viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
                    // Swiping is off, so pages change only through the tab titles.
                    viewPager.setScrollable(false);
                    // With three titles the limit is 2, which keeps every page alive so none is
                    // rebuilt when switching tabs.
                    viewPager.setOffscreenPageLimit(titles.size() - 1);
                    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Each page change moves the header's scroll target to the new
                            // fragment's list.
                            if (prePosition != position) {
                                // 滚动切换时,mainview设置当前可滑动的布局
                                mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                                prePosition = position;
                            }
                        }
                    });
                    approveDealReportInfoFragment = (ApproveDealReportInfoFragment) fragments.get(0);
                    approveDealReportCustomerListFragment = (ApproveDealReportCustomerListFragment) fragments.get(1);
                    approveDealReportSplitFragment = (ApproveDealReportSplitFragment) fragments.get(2);

                }
                mainview.setHorizontalScrollBarEnabled(true);
                initMagicIndicator1();
            }
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // A true isCompled hides the agree, reject and assign buttons; false shows them.
        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }
        // Any URL containing "audit" counts here, and so does the assignment URL.
        if (url.contains("audit") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            // The result code 10011 is set before finishing.
            setResult(10011);
            finish();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // The scroll pivot is 0.65 of the width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles, so the indicator always matches the pager's pages.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title is the only way to change pages, since swiping is
                        // disabled.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline is 2dp high and 30dp wide, with 3dp rounded corners and a 12dp
                // vertical offset.
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // With four or fewer tabs, adjust mode spreads the titles across the full width; there are
        // three here.
        commonNavigator.setAdjustMode(fragClzList.size() <= 4);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and selection events.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void actionAgree() {
        // The hint is built once and shared by both the agree and reject dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag "actionAgree" lets onInputConfirm pick flag 1; the remark is limited to 100
        // characters.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("同意", this).show();
    }

    public void actionReject() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag "actionReject" leads to flag 0 in onInputConfirm.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionReject").setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("驳回", this).show();
    }

    private SpannableString inputHintSpannableString;

    private SpannableString createInputHint() {
        String mPreString = "";
        String mHintString = "请输入备注内容";
        // Assigns the field as well as returning it, so callers that assign the result get the
        // same object.
        inputHintSpannableString = new SpannableString(mPreString.concat(mHintString));
        // The span covers only the prefix range, giving it orange text with no underline.
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, mPreString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    private String etApplyOther = "";

    @Override
    public void onInputConfirm(String formTag, String input) {
        etApplyOther = input;
        // Only the exact tag "actionReject" gives flag 0; any other tag gives flag 1.
        if (formTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }
    }

    private void action(int flag) {
        // Only an exactly empty remark is blocked; a remark of spaces passes.
        if ("".equals(etApplyOther)) {
            ToastUtil.showToast("请填写备注");
            return;
        }
        if (dealReport == null) {
            ToastUtil.showToast("暂无数据");
            return;
        }
        // The body has the form {"id": report id, "act": {comment, flag, taskId, procInsId}},
        // where flag is 1 to agree and 0 to reject.
        Map map1 = new HashMap();
        map1.put("id", dealReport.id);

        Map map = new HashMap();
        map.put("comment", etApplyOther);
        map.put("flag", flag);
        map.put("taskId", taskId);
        map.put("procInsId", procInsId);
        map1.put("act", map);

        // The reply's URL contains "audit", so OnMessageResponse shows the success toast and
        // closes the screen.
        dao.post("/m/oa/saleDealReport/audit", map1);
    }

}
