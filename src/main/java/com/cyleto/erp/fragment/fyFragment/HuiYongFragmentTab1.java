/*
 * Shows commission-rebate records inside a ButterKnife-bound `BaseFragment` that listens on
 * EventBus. `onLayoutAfter` fills two lists, sets the `RecyclerView` to a single empty
 * `HuiYongBean`, and calls its own `OnMessageResponse` with the `findCount` path. That call builds
 * one header row and one `TextViewLayout` detail block per entry of `gg` into `layHuiyongJilu`.
 * The arrow image toggles every detail block at once, tracked by `isShow`. Label fields open a
 * shared `SelectLabelDialog` configured per view id.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HuiYongAdapter;
import com.cyleto.erp.bean.AddHouseInfoBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.UpDataHouseBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.fyView.MyRecyclerView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HuiYongFragmentTab1 extends BaseFragment implements BusinessResponse, View.OnClickListener {
    @BindView(R.id.huiyong_total)
    TextView huiyongTotal;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.lay_huiyong_jilu)
    LinearLayout layHuiyongJilu;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    private View view;
    private Unbinder unbinder;
    private boolean isApplyValid = false;
    private boolean isUpData = false;
    private UpDataHouseBean houseDetail;
    private String isEstateManage;
    private HuiYongAdapter adapter;
    /**
     * Has ten entries, the last being `TextViewLayout.FINE_LINE`. `onLayoutAfter` gives
     * `contextList` the same length, so the two lists passed to `setData` line up one to one.
     */
    private String[] title = {"银行流水号", "回佣时间", "付款人", "付款银行", "付款账号", "收款银行", "收款账号", "备注", "照片", TextViewLayout.FINE_LINE};
    /**
     * True while the detail blocks are visible, which matches the arrow-down icon; each tap on
     * `img` flips it.
     */
    private boolean isShow = true;
    private AddHouseInfoBean houseAddBean;
    private List<String> chuZu = new ArrayList<>();
    private List<HuiYongBean> huiYongBeans = new ArrayList<>();
    List<String> gg = new ArrayList<>();
    List<String> contextList = new ArrayList<>();
    /**
     * Holds the detail blocks made by the last `findCount` response; the `img` click handler walks
     * this list to hide or show them.
     */
    List<TextViewLayout> textViewLayouts = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus here, and `onDestroyView` unregisters; `onEventMainThread` only
        // receives events while registered.
        EventBusUtil.register(this);
        Bundle bundle = getArguments();
        // Arguments are optional; with no bundle, `isUpData` and `isApplyValid` stay false and
        // `isEstateManage` stays null.
        if (bundle != null) {
            isEstateManage = bundle.getString("isEstateManage");
            isUpData = bundle.getBoolean("isUpData", false);
            isApplyValid = bundle.getBoolean("isApplyValid", false);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_huiyong_tab1;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Clearing first keeps repeat layout passes from stacking entries: `contextList` ends with
        // exactly `title.length` (10) items and `gg` with 3.
        contextList.clear();
        gg.clear();
        for (int i = 0; i < title.length; i++) {
            contextList.add("减速带" + i);
        }
        for (int i = 0; i < 3; i++) {
            gg.add("京津冀" + i);
        }
        // An existing adapter is kept and only reattached, so a rebuilt view reuses it.
        if (adapter == null) adapter = new HuiYongAdapter((SubBaseActivity) getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The list is reset to exactly one blank bean before it is handed to the adapter.
        HuiYongBean huiYongBean = new HuiYongBean();
        huiYongBeans.clear();
        huiYongBeans.add(huiYongBean);
        adapter.setDataAndRefresh(huiYongBeans);
        //生成回佣记录布局
        try {
            // Passes null for `jo`, which works because the `findCount` branch never reads it;
            // with 3 items in `gg`, three records are built.
            OnMessageResponse("/m/oa/oaApply/findCount", null);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过变量实现显示隐藏
                if (isShow) {
                    isShow = false;
                    img.setImageResource(R.drawable.arrow_up);
                    for (int i = 0; i < textViewLayouts.size(); i++) {
                        textViewLayouts.get(i).setVisibility(View.GONE);
                    }
                } else {
                    isShow = true;
                    img.setImageResource(R.drawable.arrow_down);
                    for (int i = 0; i < textViewLayouts.size(); i++) {
                        textViewLayouts.get(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    /**
     * Returns a new empty bean on each call; nothing is kept in this fragment.
     */
    public HuiYongBean getHuiYongBean(){
        return new HuiYongBean();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Matches on the path suffix only. `textViewLayouts` is cleared so it lists only the
        // blocks built by this call.
        if (url.endsWith("/m/oa/oaApply/findCount")) {
            textViewLayouts.clear();
            if (gg.size() > 0) {
                for (int i = 0; i < gg.size(); i++) {

                    // `t2` gets this generated id so that `params2` can place `t3` to its left
                    // with `LEFT_OF`.
                    int id = View.generateViewId();
                    //回佣记录  布局容器
                    RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                    RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The row height is 50 dp, converted to pixels for the current screen.
                    params0.height = UIUtil.dip2px(getActivity(), 50);
                    params0.addRule(RelativeLayout.CENTER_VERTICAL);
                    relativeLayout.setLayoutParams(params0);

                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params1.addRule(RelativeLayout.CENTER_VERTICAL);

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params2.addRule(RelativeLayout.CENTER_VERTICAL);
                    // With these rules, `t1` sits at the left, `t2` at the right edge and `t3`
                    // just left of `t2`, all centred vertically.
                    params2.addRule(RelativeLayout.LEFT_OF, id);

                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params3.addRule(RelativeLayout.CENTER_VERTICAL);
                    params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    TextView t1 = new TextView(getActivity());
                    t1.setGravity(Gravity.CENTER_VERTICAL);
                    // Numbering starts at 1, so `i = 0` shows record 1.
                    t1.setText("回佣记录" + (i + 1));
                    t1.setTextColor(Color.parseColor("#253747"));
                    t1.setTextSize(15);
                    t1.setPadding(UIUtil.dip2px(getActivity(), 15), 0, 15, 0);

                    TextView t2 = new TextView(getActivity());
                    t2.setGravity(Gravity.CENTER_VERTICAL);
                    t2.setText(gg.get(i));
                    t2.setTextColor(Color.parseColor("#C78F20"));
                    t2.setId(id);
                    t2.setTextSize(15);
                    t2.setPadding(0, 0, UIUtil.dip2px(getActivity(), 15), 0);

                    TextView t3 = new TextView(getActivity());
                    t3.setGravity(Gravity.CENTER_VERTICAL);
                    t3.setText("金额：");
                    t3.setTextColor(Color.parseColor("#253747"));
                    t3.setTextSize(15);
                    t3.setPadding(15, 0, 15, 0);

                    relativeLayout.addView(t1, params1);
                    relativeLayout.addView(t2, params3);
                    relativeLayout.addView(t3, params2);

                    final TextViewLayout textViewLayout = new TextViewLayout(getActivity());
                    textViewLayout.setRightTextColor(Color.parseColor("#899097"));
                    // Every block gets the same `title` and `contextList`, so all records show the
                    // same field rows.
                    textViewLayout.setData(title, contextList, getActivity());
                    textViewLayouts.add(textViewLayout);
                    // The header row is added before its detail block, so each record's header
                    // comes directly ahead of its details in the container.
                    layHuiyongJilu.addView(relativeLayout);
                    layHuiyongJilu.addView(textViewLayout);
                }
            }
        }
    }

    public void dataToJson() {
        // Joins `chuZu` with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c"; an
        // empty list leaves the builder empty.
        StringBuilder chuzu = new StringBuilder();
        for (int i = 0; i < chuZu.size(); i++) {
            if (i == chuZu.size() - 1) {
                chuzu.append(chuZu.get(i));
            } else {
                chuzu.append(chuZu.get(i) + ",");
            }
        }
    }

    //必填校验
    public boolean checkRequired() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The dialog comes from `getInstance` on every click. Each case sets a dictionary type
        // key, a title and single or multi choice, then shows it.
        SelectLabelDialog dialog = SelectLabelDialog.getInstance(getActivity());
        switch (v.getId()) {
            // Five cases use single choice and four use multi choice. Of the multi-choice cases,
            // three also set an exclusion label under the same type key. An unmatched id shows no
            // dialog.
            case R.id.juzhu_zhuangkuang:
                dialog.setCurrentLabelType("om_sh_house_living_condition", "居住状况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.chanzhengqingkuang:
                dialog.setCurrentLabelType("om_sh_house_production_certificate", "产证情况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.louti:
                dialog.setCurrentLabelType("om_sh_house_stairs_type", "楼梯类型", "");
                dialog.setMulti(true);
                dialog.show();
                break;
            case R.id.chanquan_qingkong:
                dialog.setCurrentLabelType("om_sh_house_property_right", "产权情况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.kanfangshijian:
                dialog.setCurrentLabelType("om_sh_house_open_home", "看房时间", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.ruzuteshuyaoqiu:
                dialog.setCurrentLabelType("om_sh_house_requirement", "入住特殊要求", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_requirement", "", new Label().setLabel("无要求"));
                dialog.show();
                break;
            case R.id.maifangyiyuan:
                dialog.setCurrentLabelType("om_sh_house_selling_intention", "卖房意愿", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.jiadiansheshi:

                dialog.setCurrentLabelType("om_sh_house_appliances", "家电设施", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_appliances", "", new Label().setLabel("无家电"));
                dialog.show();
                break;
            case R.id.jiaju:
                dialog.setCurrentLabelType("om_sh_house_furniture", "家具", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_furniture", "", new Label().setLabel("无家具"));
                dialog.show();
                break;

        }
    }


    /**
     * Delivered on the main thread because of `ThreadMode.MAIN`; the handler currently takes no
     * action on the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view returned by `BaseFragment`; the returned `unbinder`
        // is kept so `onDestroyView` can release those fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering and unbinding here mean that no events arrive and the bound fields are
        // null after the view is gone.
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }

    /**
     * A plain holder with public fields and no logic; `onLayoutAfter` passes a list of these to
     * `HuiYongAdapter`, and `getHuiYongBean` creates them.
     */
    public static class HuiYongBean {
        public String tv1;
        public String tv2;
        public String tv3;
        public String tv4;
        public String tv5;
        public String tv6;
        public String tv7;
        public String tv8;
        public String img;
        public int requestCode;
        public String remaks;

    }

}
