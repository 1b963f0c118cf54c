/*
 * Shows one distributor bill approval task and lets the user act on it. onLayoutBefore reads the
 * task identifiers from the intent, creates the Dao and, when a taskId is present, asks the server
 * whether the task is already completed. onLayoutAfter wires the buttons and requests the bill
 * through auditView. OnMessageResponse dispatches on the request URL: the auditView reply builds
 * the DistributorBill, the three tab fragments, the pager and its indicator, while audit and
 * assignTask replies close the screen with result 10011. jujue leads through an InputDialog to
 * action(), zhipai through a user picker event and a ConfirmDialog, and tongyi and tongyi1 open
 * ApproveCashPayMoneyActivity.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.content.Context;
import android.content.Intent;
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

/**
 * Implements OnInputConfirmListener so that the InputDialog opened by actionAgree or actionReject
 * reports its text back through onInputConfirm with the form tag that was set.
 */
public class ApproveCashDistributorBillsDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.titleView)
    TitleView           titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator      magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager          viewPager;
    @BindView(R.id.jujue)
    TextView            jujue;
    @BindView(R.id.jujueview)
    LinearLayout        jujueview;
    @BindView(R.id.zhipai)
    TextView            zhipai;
    @BindView(R.id.tongyi)
    TextView            tongyi;
    @BindView(R.id.action)
    LinearLayout        action;
    @BindView(R.id.name)
    TextView            name;
    @BindView(R.id.pross)
    TextView            pross;
    @BindView(R.id.topLayout)
    LinearLayout        topLayout;
    @BindView(R.id.mainview)
    HeaderViewPager2    mainview;
    /**
     * The order of these classes must match the order of the titles added in the auditView
     * handler, because the pager pairs tab i with fragment i.
     */
    private ArrayList<Class<? extends HeaderScrollFragment>> fragClzList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Dao dao;
    private String id;
    private boolean history;
    private String etApplyOther = "";
    /**
     * Starts at 0, which matches page 0 being made the scroll container before any page change is
     * seen.
     */
    private int prePosition;
    private String taskId;
    private String procInsId;
    private String taskName;
    /**
     * Stays null until the auditView reply arrives, so the progress click and action() both return
     * early while it is null.
     */
    DistributorBill distributorBill;
    /**
     * Built lazily by the first actionAgree or actionReject call and then reused for every later
     * dialog.
     */
    private SpannableString inputHintSpannableString;
    @BindView(R.id.tongyi1)
    TextView      tongyi1;
    AppeoveDistrBitorBillBaseInfoFragment appeoveDistrBitorBillBaseInfoFragment;
    @Override
    protected int onLayoutId() {
        return R.layout.approve_cashdealreportdetail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is needed for onEventMainThread to receive picker results; the matching
        // unregister in onDestroy stops events reaching a destroyed activity.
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
        dao.addResponseListener(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        taskName = getIntentStr("taskName");
        history = getIntent().getBooleanExtra("history", false);
        // Without a taskId no completion check is sent, and the action bar keeps whatever
        // visibility the layout and the history flag gave it.
        if (!TextUtils.isEmpty(taskId)){//查看当前审批节点是否已完成
            Map<String, Object> censorParams = new HashMap<>();
            censorParams.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", censorParams);
        }
    }
    private boolean isbufen;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        // Only events tagged with zhipai's view id are handled, which are the ones from the picker
        // launched by zhipai. The instanceof test runs first because the tag is a generic object.
        if (event.getTag() instanceof Integer && event.getTag().equals(zhipai.getId())) {
            // Only the first selected user is used, because the picker is opened with multi-select
            // off. An empty list would make get(0) throw. This local id hides the field of the
            // same name.
            final String id = event.getDataBeans().get(0).getUserId();
            final ConfirmDialog confirmDialog =  ConfirmDialog.getInstance(ApproveCashDistributorBillsDetailActivity.this);
            confirmDialog.render("是否指派给"+event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String,String> params = new HashMap<String,String>();
                    params.put("taskId",taskId);
                    params.put("userId",id);
                    // The reply is handled in OnMessageResponse, which shows a toast and finishes
                    // with result 10011.
                    dao.get("/m/act/task/assignTask",params);
                }
            }).show();
        }
    }



    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // In history mode the action bar starts hidden. A later checkCompled reply can still
        // change its visibility.
        if (history){
            action.setVisibility(View.GONE);
        }
        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a single-select, user-only picker scoped to ApproveUtils.realCompanyId.
                // That static value is refreshed by each auditView reply, so before the first
                // reply the picker gets whatever value it already held.
                UIHelper.showNewSearchDeptUser(ApproveCashDistributorBillsDetailActivity.this, new NewSearchDeptUserBean<Integer>().setTag(zhipai.getId()).setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setIsAccurate("true")
                        .setIsShowStaff("false")
                        .setIsShowDutyDept("false")
                        .setImitateSearchNativeData(false)//是否联系人拿过来过滤
                        .setHasSelectDept(false)//禁止选择部门
                        .setOrgId(ApproveUtils.realCompanyId)
                        .setHasMultiSelect(false));//是否开启多选
            }
        });
        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isbufen = false;
                actionReject();
            }
        });
        // Both payment buttons open the same screen with request code 123. tongyi sends type 0 and
        // tongyi1 sends type 1, and both pass the loaded bill, which may still be null.
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isbufen = true;
                Intent inte = new Intent(ApproveCashDistributorBillsDetailActivity.this, ApproveCashPayMoneyActivity.class);
                inte.putExtra("taskId",taskId);
                inte.putExtra("procInsId",procInsId);
                inte.putExtra("type",0);
                inte.putExtra("distributorBill",distributorBill);
                startActivityForResult(inte,123);
            }
        });
        tongyi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isbufen = false;
                Intent inte = new Intent(ApproveCashDistributorBillsDetailActivity.this, ApproveCashPayMoneyActivity.class);
                inte.putExtra("taskId",taskId);
                inte.putExtra("procInsId",procInsId);
                inte.putExtra("distributorBill",distributorBill);
                inte.putExtra("type",1);
                startActivityForResult(inte,123);
            }
        });

        mainview.setHorizontalScrollBarEnabled(false);
        pross.setText(taskName);
        name.setText("分销放款审批");
        // The right-hand text opens the schedule dialog with the bill's listBeans and does nothing
        // until the bill has loaded.
        titleView.setTitle("分销放款审批详情",true,false).setRightTxt("进度").setRightTxtColor(0xffc78f20).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (distributorBill == null) {
                    return;
                }
                SignScheduleDialog.getInstance(ApproveCashDistributorBillsDetailActivity.this._activity).setBusinessType("detail").setList(distributorBill.listBeans).show();
            }
        });
        fragClzList.add(AppeoveDistrBitorBillBaseInfoFragment.class);
        fragClzList.add(ApproveDiserBtoBillBusinessListFragment.class);
        fragClzList.add(ApproveDistriButorBillTicketFragment.class);
        // The server expects taskId and procInsId nested under "act". isView "1" is added only in
        // history mode.
        Map<String, Object> map = new HashMap<>();
        Map<String,String> censorParams = new HashMap<>();
        censorParams.put("taskId", taskId);
        censorParams.put("procInsId", procInsId);
        if (history){
            censorParams.put("isView","1");
        }
        map.put("act",censorParams);
        dao.post("/m/om/distributorBills/auditView",map);
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")){
            // This expects a "data" object in the reply; optBoolean gives false when isCompled is
            // absent, so the action bar is then shown.
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            if (isCompled){//已完成的不能操作
                action.setVisibility(View.GONE);
            } else {
                action.setVisibility(View.VISIBLE);
            }
        }

        // A successful audit or assignment ends this screen with result 10011 so the caller can
        // react.
        if (url.equals("/m/om/distributorBills/audit")||url.equals("/m/act/task/assignTask")){
            ToastUtil.showToast("操作成功");
            this.setResult(10011);
            this.finish();

        }
        if (url.equals("/m/om/distributorBills/auditView")){
            distributorBill = DistributorBill.fromJson(
                    jo.optJSONObject("data"),
                    jo.optJSONObject("data").optJSONArray("taskList"),
                    jo.optJSONObject("data")
            );

            // Stored in a static so the zhipai picker can scope its search to this company.
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            // In history mode the comment comes from the intent and the status stays as parsed
            // from the reply. Otherwise the intent's status replaces the parsed one, and that
            // value decides tongyi's visibility here and is sent back by action().
            if (history){
                distributorBill.comment = getIntentStr("comment");
            } else {
                distributorBill.status = getIntentStr("status");
            }

            if (distributorBill.status.equals("oa_cashier_approver")||distributorBill.status.equals("partial_loan")){
                tongyi.setVisibility(View.VISIBLE);
            } else {
                tongyi.setVisibility(View.GONE);
            }
            // A non-empty clList hides jujueview, whatever the status.
            if (distributorBill.clList.size()>0){
                jujueview.setVisibility(View.GONE);
            }
            // The same bundle, holding the same bill, is given to all three fragments.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", distributorBill);
            // Titles and fragments are appended on every auditView reply, so a second reply grows
            // both lists. The adapter guard below only stops a second adapter from being created.
            titles.add("放款详情");
            titles.add("相关成交");
            titles.add("发票详情");
            for (Class<? extends HeaderScrollFragment> aClass: fragClzList
                    ) {
                HeaderScrollFragment fragment = BaseFragment.newInstance(aClass, bundle);
                fragments.add(fragment);
            }
            // The header scroll view must track the visible page's scrollable content, starting
            // with page 0.
            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));
            if (viewPager.getAdapter()==null){
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
                viewPager.setScrollable(false);
                // With three titles the limit is 2, which keeps all pages alive. The instances in
                // fragments then stay the ones shown, and onPageSelected can hand them to
                // mainview.
                viewPager.setOffscreenPageLimit(titles.size()-1);
                viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Switches the header's scroll container only on a real page change, and
                        // records the new position for the next comparison.
                        if(prePosition!=position){
                            mainview.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                            prePosition = position;
                        }
                    }

                });
            }
            mainview.setHorizontalScrollBarEnabled(true);
            initMagicIndicator1();

        }
    }

    private void initMagicIndicator1() {

        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // Pivot 0.65 keeps the selected title a little right of centre when the tab strip scrolls.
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
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title moves the pager, and ViewPagerHelper.bind below keeps the
                // indicator in step with swipes.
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
        // Adjust mode spreads the titles across the full width. With three fragment classes it is
        // on; above four tabs it turns off so the strip can scroll.
        commonNavigator.setAdjustMode(fragClzList.size() > 4 ? false : true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    public void actionAgree(){
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog
                .getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", this)
                .show();
    }

    /**
     * The "actionReject" form tag is what makes onInputConfirm send flag 0. Both dialogs limit the
     * remark to 100 characters.
     */
    public void actionReject(){
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog
                .getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    /**
     * Besides returning the hint, this also assigns the field itself, so callers get the same
     * object either way.
     */
    private SpannableString createInputHint() {
        String s = "";
        inputHintSpannableString = new SpannableString(s + "请输入备注内容");
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }

        };
        inputHintSpannableString.setSpan(clickableSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    /**
     * Any tag other than "actionReject", including "actionAgree", is treated as approval. For
     * example, confirming the jujue dialog runs action(0).
     */
    @Override
    public void onInputConfirm(String formTag, String input) {
        // The text is kept in a field because action() reads it rather than taking it as a
        // parameter.
        etApplyOther = input;
        if (formTag.equals("actionReject")){
            //审核不通过 0，通过：1
            action(0);
        } else {
            action(1);
        }
    }

    /**
     * Posts the audit decision: the bill id, an "act" map holding the remark, the flag (0 reject,
     * 1 approve), taskId and procInsId, plus the current status, loanStatus "0" and a
     * distributorBillsRegister map holding only payeeId as its id.
     */
    private void action(int action){
        // Writing the literal first means a null remark is also refused without a
        // NullPointerException, and no request is sent.
        if ("".equals(etApplyOther)){
            ToastUtil.showToast("请填写备注");
            return;
        }
        if (distributorBill == null) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("id", distributorBill.id);
        Map<String,Object> act = new HashMap<>();
        act.put("comment", etApplyOther);
        act.put("flag", action);
        act.put("taskId", taskId);
        act.put("procInsId", procInsId);
        map.put("act", act);
        map.put("status", distributorBill.status);
        map.put("loanStatus","0");
        Map<String,Object> distributorBillsRegister = new HashMap<>();
        distributorBillsRegister.put("id", distributorBill.payeeId);
        map.put("distributorBillsRegister", distributorBillsRegister);
        dao.post("/m/om/distributorBills/audit",map);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not request code 123. A 12345 result from the pay
        // screen is passed up as 10011 and this screen closes too.
        if (resultCode == 12345){
            setResult(10011);
            finish();
        }
    }
}
