/*
 * An Android fragment that shows the fragment_huiyong_tab2 layout, binds its views with
 * ButterKnife and reads its mode flags from the arguments bundle. It registers with EventBus in
 * onCreate and unregisters in onDestroyView, so main-thread SelectDictTypeEvent posts reach it
 * only in between. After layout it calls its own OnMessageResponse once, with a fixed path and no
 * JSON. Each handled click sets up a SelectLabelDialog with a dictionary type, a title and a
 * choice mode, then shows it. The multi-choice furniture, appliance and requirement pickers also
 * pass a label to setExclusionLabel.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.AddHouseInfoBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.UpDataHouseBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HuiYongFragmentTab2 extends BaseFragment implements BusinessResponse, View.OnClickListener {


    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.huiyong_total)
    TextView huiyongTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.yifenpei)
    TextView yifenpei;
    @BindView(R.id.weifenpei)
    TextView weifenpei;
    @BindView(R.id.zidong_fenpei)
    TextView zidongFenpei;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.name)
    TextView name;


    /**
     * Set in onCreateView from ButterKnife.bind and used in onDestroyView to release the bound
     * views.
     */
    private Unbinder unbinder;
    private String isEstateManage;
    private View view;
    private boolean isApplyValid = false;
    private boolean isUpData = false;
    /**
     * Nine captions, in display order, for the commission record fields.
     */
    private String[] title = new String[]{"银行流水号", "回佣时间", "付款人", "付款银行", "付款账号", "收款银行", "收款账号", "备注", "照片"};
    private boolean isShow = true;
    private AddHouseInfoBean houseAddBean;//新增房源的bean


    private UpDataHouseBean houseDetail;//房源详情的bean

    /**
     * 出租选项
     */
    private List<String> chuZu = new ArrayList<>();


    /**
     * The two lists below are created empty here and shared by the fragment's methods.
     */
    List<String> gg = new ArrayList<>();
    List<String> contextList = new ArrayList<>();//内容
    List<TextViewLayout> textViewLayouts = new ArrayList<>();//内容集合

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before any view exists, lets the fragment receive events as soon as it
        // is created; the matching unregister is in onDestroyView.
        EventBusUtil.register(this);

        Bundle bundle = getArguments();
        // With no arguments, isEstateManage stays null and both flags keep their false defaults.
        if(bundle!=null){
            isEstateManage = bundle.getString("isEstateManage");
            isUpData = bundle.getBoolean("isUpData",false);
            isApplyValid = bundle.getBoolean("isApplyValid",false);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_huiyong_tab2;
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        try {
            // The JSON argument is null here, so the handler has to accept a null object for this
            // path.
            OnMessageResponse("/m/oa/oaApply/findCount", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
    }

    /**
     * 将数据转为json
     */
    public void dataToJson() {


        StringBuilder stringBuilder = new StringBuilder();
        // Joins the rental options with commas and no trailing comma, for example ["a", "b"]
        // becomes "a,b". A single item is appended with no comma, and an empty list appends
        // nothing.
        for (int i = 0; i < chuZu.size(); i++) {
            if (i == chuZu.size() - 1) {
                stringBuilder.append(chuZu.get(i));
            } else {
                stringBuilder.append(chuZu.get(i)).append(",");
            }
        }


    }

    /**
     * 判断必填参数是否填写完全
     */
    public boolean checkRequired() {
        return true;
    }


    @Override
    public void onClick(View v) {
        // The dialog is fetched for the current activity on every click, and each case sets its
        // type, title and mode before show().
        SelectLabelDialog dialog = SelectLabelDialog.getInstance(getActivity());
        switch (v.getId()) {
            // Single-choice pickers call setMulti(false), and multi-choice ones call
            // setMulti(true).
            case R.id.juzhu_zhuangkuang://居住状况
                dialog.setCurrentLabelType("om_sh_house_living_condition", "居住状况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.louti://楼梯
                dialog.setCurrentLabelType("om_sh_house_stairs_type", "楼梯类型", "");
                dialog.setMulti(true);
                dialog.show();
                break;
            case R.id.chanquan_qingkong://产权情况
                dialog.setCurrentLabelType("om_sh_house_property_right", "产权情况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.jiaju://家具
                dialog.setCurrentLabelType("om_sh_house_furniture", "家具", "");
                dialog.setMulti(true);
                // The exclusion label is given the same dictionary type as the picker it belongs
                // to.
                dialog.setExclusionLabel("om_sh_house_furniture", "", new Label().setLabel("无家具"));
                dialog.show();
                break;
            case R.id.jiadiansheshi://家电设施
                dialog.setCurrentLabelType("om_sh_house_appliances", "家电设施", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_appliances", "", new Label().setLabel("无家电"));
                dialog.show();
                break;
            case R.id.chanzhengqingkuang://产证情况
                dialog.setCurrentLabelType("om_sh_house_production_certificate", "产证情况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.maifangyiyuan://卖房意愿
                dialog.setCurrentLabelType("om_sh_house_selling_intention", "卖房意愿", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.kanfangshijian://看房时间
                dialog.setCurrentLabelType("om_sh_house_open_home", "看房时间", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.ruzuteshuyaoqiu://入住特殊要求
                dialog.setCurrentLabelType("om_sh_house_requirement", "入住特殊要求", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_requirement", "", new Label().setLabel("无要求"));
                dialog.show();
                // Views with any other id fall through the switch, and the dialog is never shown.
                break;

        }
    }

    /**
     * 字典表标签选择后回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen after the base class inflates the root view, because the @BindView
        // fields are looked up inside it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching the fragment while its views are being
        // unbound.
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }
}
