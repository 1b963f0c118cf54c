/*
 * Shows one distributor payout approval task and lets the user agree with it, reject it or assign
 * it to someone else. onLayoutBefore reads the task identifiers from the intent and, for a live
 * task, asks the server whether the task is already completed. onLayoutAfter wires the buttons and
 * requests the bill through auditView. Every server reply comes back through OnMessageResponse:
 * the auditView reply builds the DistributorBill, stores the company id that the assign picker
 * needs, and creates three tab fragments that share the bill. Agree and reject both open an
 * InputDialog whose confirm callback posts the decision, and a successful decision or assignment
 * closes the screen with result 10011.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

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
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SignScheduleDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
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
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveDistributorBillsDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * Fragment classes in tab order; index i must line up with titles.get(i), because the pager
     * adapter pairs them by position.
     */
    private ArrayList<Class<? extends HeaderScrollFragment>> fragClzList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Page whose fragment is the header's current scroll container; it starts at 0 to match the
     * default container set for page 0.
     */
    private int prePosition;

    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.mainview)
    HeaderViewPager2 mainview;
    AppeoveDistrBitorBillBaseInfoFragment appeoveDistrBitorBillBaseInfoFragment;

    private Dao dao;
    private String taskId;
    private String id;
    private String procInsId;
    private String taskName;
    private String procDefKey;
    DistributorBill distributorBill;

    @Override
    protected int onLayoutId() {
        return R.layout.approve_dealreportdetail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without it onEventMainThread never receives the
        // user picked in the assign picker.
        EventBusUtil.register(this);//事件总线注册监听
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);//事件总线注销监听
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        // Makes replies to every dao.post and dao.get below arrive in OnMessageResponse.
        dao.addResponseListener(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        taskName = getIntentStr("taskName");
        // True when viewing a finished task: the action bar is hidden, the completion check is
        // skipped, auditView is sent with isView=1, and the intent's comment and otherParameter
        // are used.
        history = getIntent().getBooleanExtra("history", false);
        procDefKey = getIntent().getStringExtra("procDefKey");
        //判断是否审批过
        if (!TextUtils.isEmpty(taskId) && !history) {
            Map<String, String> map = new HashMap<>();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }
    }


    /**
     * Remark typed in the last InputDialog; action() sends it as the comment and refuses an empty
     * one.
     */
    private String etApplyOther = "";

    private boolean history;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The tag is matched against zhipai's view id, which the assign picker was opened with, so
        // selections from other pickers are ignored; equals boxes the int id to an Integer for the
        // comparison.
        if (event.getTag() instanceof Integer) {
            if (event.getTag().equals(zhipai.getId())) {
                // Only the first selected user is used, since the picker is opened with multi
                // select off; get(0) throws on an empty list.
                String id = event.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(ApproveDistributorBillsDetailActivity.this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), v -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("taskId", taskId);
                    map.put("userId", id);
                    // Sent only after the user confirms the dialog; its reply is handled like a
                    // decision and closes the screen.
                    dao.get("/m/act/task/assignTask", map);
                }).show();
            }
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The completion check is not sent for history, so nothing shows the bar again.
        if (history) {
            //流程历史隐藏底部按钮
            action.setVisibility(View.GONE);
        }
        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOrgId reads the static ApproveUtils.realCompanyId, which the auditView reply
                // writes, so a tap before that reply arrives passes whatever the field holds at
                // that moment.
                UIHelper.showNewSearchDeptUser(ApproveDistributorBillsDetailActivity.this, new NewSearchDeptUserBean<>()
                        .setTag(zhipai.getId())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setIsAccurate("true")
                        .setIsShowStaff("false")
                        .setIsShowDutyDept("false")
                        .setImitateSearchNativeData(false)
                        .setOrgId(ApproveUtils.realCompanyId)
                        .setHasSelectDept(false)
                        .setHasMultiSelect(false)

                );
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
        name.setText("分销放款审批");
        // The progress link does nothing until the auditView reply has built distributorBill;
        // after that it lists the bill's task beans in a dialog.
        titleView.setTitle("分销放款审批详情", true, false).setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (distributorBill == null) {
                    return;
                }
                SignScheduleDialog.getInstance(_activity).setBusinessType("detail").setList(distributorBill.listBeans).show();
            }
        });

        // The order here must match the titles added in OnMessageResponse.
        fragClzList.add(AppeoveDistrBitorBillBaseInfoFragment.class);
        fragClzList.add(ApproveDiserBtoBillBusinessListFragment.class);
        fragClzList.add(ApproveDistriButorBillTicketFragment.class);
        Map<String, Object> map = new HashMap<>();
        Map<String, String> actMap = new HashMap<>();
        actMap.put("taskId", taskId);
        actMap.put("procInsId", procInsId);
        if (history) {
            actMap.put("isView", "1");
        }
        map.put("act", actMap);
        // The reply to this request builds the bill and the tabs; isView=1 marks a read-only look
        // at a finished task.
        dao.post("/m/om/distributorBills/auditView", map);

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")) {
            // A missing isCompled reads as false, which shows the action bar; the reply must carry
            // a data object.
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");

            if (isCompled) {
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }
        // Agree, reject, supplement and assignment replies share the same success handling.
        if (url.equals("/m/om/distributorBills/audit") || url.equals("/m/act/task/assignTask") || url.equals("/m/om/distributorBills/auditSupplement")) {
            ToastUtil.showToast("操作成功");
            // Result code 10011 goes back to the launching screen before it closes.
            setResult(10011);
            finish();
        }
        if (url.equals("/m/om/distributorBills/auditView")) {
            distributorBill = DistributorBill.fromJson(jo.optJSONObject("data").optJSONObject("distributorBills"), jo.optJSONObject("data").optJSONArray("taskList"), jo.optJSONObject("data"));
            // Kept in a static field so the assign picker can scope its user search to this
            // company.
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            // For history the remark comes from the intent; for a live task the intent's status
            // replaces the server's status before the refusal check below.
            if (history) {
                distributorBill.comment = getIntentStr("comment");
            } else {
                distributorBill.status = getIntentStr("status");
            }
            // A refused bill hides the action bar even when the task itself is still open.
            if (distributorBill.status.equals("oa_status_refuse")) {
                action.setVisibility(View.GONE);
            }
            if (history) {
                pross.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    // Exactly "已同意" shows the agreed label; any other non-empty value shows the
                    // rejected label; an empty value leaves taskName in place.
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0xFFC78F20);
                    } else {
                        pross.setText("已驳回");
                        pross.setTextColor(0xFFFE5B29);
                    }
                }
            }

            Bundle bundle = new Bundle();
            // Every fragment gets the same Bundle, with the bill stored under "data".
            bundle.putSerializable("data", distributorBill);
            // Titles and fragments are appended each time this reply arrives, while the adapter
            // below is created only when none is set.
            titles.add("放款详情");
            titles.add("相关成交");
            titles.add("发票详情");


            for (Class<? extends HeaderScrollFragment> fragmentClass : fragClzList) {
                HeaderScrollFragment fragment = BaseFragment.newInstance(fragmentClass, bundle);
                fragments.add(fragment);
            }

            //设置默认的fragment
            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
                // Swiping between pages is turned off; pages change only through taps on the
                // indicator titles.
                viewPager.setScrollable(false);
                // With three titles the limit is 2, so every page stays alive and the header can
                // switch between their containers without recreating them.
                viewPager.setOffscreenPageLimit(titles.size() - 1);
                //viewpager滑动监听
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        //切换时把当前页的fragment设为可滚动容器
                        if (prePosition != position) {
                            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                            prePosition = position;
                        }
                    }
                });
            }
            // Turned off while the page was empty and turned back on once the tabs exist.
            mainview.setHorizontalScrollBarEnabled(true);
            initMagicIndicator1();

        }
    }


    /**
     * 设置顶部MagicIndicator
     */
    private void initMagicIndicator1() {
        final CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // Pivot 0.65 sets where a selected title settles when the title bar scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // With three fragment classes adjust mode is on, so the titles share the bar's width
        // evenly instead of scrolling.
        commonNavigator.setAdjustMode(fragClzList.size() <= 4);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator; title taps move the
        // pager through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void actionAgree() {
        // The hint is built once and reused by both the agree and the reject dialog.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag tells onInputConfirm which button opened the dialog; the remark is capped
        // at 100 characters.
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", this)
                .show();
    }

    public void actionReject() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    private SpannableString inputHintSpannableString;

    /**
     * Stores the hint in the field as well as returning it. The span runs from 0 to
     * appendHint.length(), so it colours only that prefix (red, no underline) and leaves "请输入备注内容"
     * plain.
     */
    private SpannableString createInputHint() {
        String appendHint = "";
        inputHintSpannableString = new SpannableString(appendHint.concat("请输入备注内容"));
        // Tapping the span does nothing; it exists only for its draw state.
        ClickableSpan inputHintClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        };
        int start = 0;
        int end = start + appendHint.length();

        inputHintSpannableString.setSpan(inputHintClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        etApplyOther = input;
        if (fromTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }
    }

    /**
     * flag is 0 for reject and 1 for agree. An empty remark shows a toast and sends nothing; while
     * distributorBill is still null, before the auditView reply, nothing is sent and no message is
     * shown.
     */
    private void action(int flag) {
        if ("".equals(etApplyOther)) {
            ToastUtil.showToast("请填写备注");
        } else if (distributorBill != null) {
            // Request body: the bill id at top level, the payee id wrapped in
            // distributorBillsRegister, and the remark, flag, task and process ids in act.
            Map<String, Object> map = new HashMap<>();
            map.put("id", distributorBill.id);
            Map<String, Object> actMap = new HashMap<>();
            actMap.put("comment", etApplyOther);
            actMap.put("flag", flag);
            actMap.put("taskId", taskId);
            actMap.put("procInsId", procInsId);
            Map<String, Object> payeeMap = new HashMap<>();
            payeeMap.put("id", distributorBill.payeeId);
            map.put("distributorBillsRegister", payeeMap);
            map.put("act", actMap);
            // Supplementary material payouts use their own endpoint; every other process key goes
            // to the plain audit endpoint.
            if (!TextUtils.isEmpty(procDefKey) && "om_distributor_bills_sup".equals(procDefKey)) {    //  补充材料放款
                dao.post("/m/om/distributorBills/auditSupplement", map);
            } else {
                dao.post("/m/om/distributorBills/audit", map);
            }
        }
    }


}
