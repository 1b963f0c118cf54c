/*
 * Edits the rent and sale details of a house listing and writes them into the host activity's
 * AddHouseInfoBean. onCreate reads the mode flags and takes the bean from the host activity, and
 * onLayoutAfter wires the widgets and, in edit or apply mode, fills them from the existing
 * listing. Most choice fields open a SelectLabelDialog, and the answer comes back as a
 * SelectDictTypeEvent over EventBus, whose handler updates both the sale and the apply
 * sub-objects. Free-text fields reach the bean only when the host calls dataToJson, and
 * checkRequired validates the fields for the current saleType and clears the ones that do not
 * apply. EventBus registration and view binding start in onCreateView and end in onDestroyView.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivity;
import com.cyleto.erp.activity.fyActivity.ApplyHouseValidActivity;
import com.cyleto.erp.bean.AddHouseInfoBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.UpDataHouseBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZuShouFragment extends BaseFragment implements BusinessResponse, View.OnClickListener {


    private View view;

    @BindView(R.id.juzhu_zhuangkuang)
    TextView juzhuZhuangkuang;//居住状况
    @BindView(R.id.lay_chushou)
    LinearLayout layChushou;
    @BindView(R.id.lay_chuzu)
    LinearLayout layChuzu;
    @BindView(R.id.louti)
    TextView louti;//楼梯
    @BindView(R.id.chanquan_qingkong)
    TextView chanquanQingkong;//产权情况
    @BindView(R.id.shi)
    RadioButton shi;
    @BindView(R.id.fou)
    RadioButton fou;
    RadioButton kongfang;
    @BindView(R.id.qianyue)
    RadioGroup qianyue;
    @BindView(R.id.kanfangshijian)
    TextView kanfangshijian;//看房时间要求
    @BindView(R.id.ruzuteshuyaoqiu)
    TextView ruzuteshuyaoqiu;//入住特殊要求
    @BindView(R.id.jiadiansheshi)
    TextView jiadiansheshi;//家电设施
    @BindView(R.id.jiaju)
    TextView jiaju;//家居
    @BindView(R.id.qitapeitao)
    EditText qitapeitao;//其他配套
    @BindView(R.id.zhengzu)
    CheckBox zhengzu;
    @BindView(R.id.hezu)
    CheckBox hezu;
    @BindView(R.id.yuanshigoumaijia)
    EditText yuanshigoumaijia;//原始购买价
    @BindView(R.id.maifangyiyuan)
    TextView maifangyiyuan;//卖房意愿
    @BindView(R.id.chanzhengqingkuang)
    TextView chanzhengqingkuang;//产证情况
    @BindView(R.id.diyaqingkuang)
    EditText diyaqingkuang;//抵押情况
    @BindView(R.id.hexinmaidian)
    EditText hexinmaidian;//核心卖点

    Unbinder unbinder;


    private AddHouseInfoBean houseAddBean;
    /**
     * Existing listing data. It is only set in edit or apply mode in onLayoutAfter and is read
     * only by upData.
     */
    private UpDataHouseBean houseDetail;
    private String isEstateManage;
    private boolean isApplyValid = false;//申请有效标志
    @BindView(R.id.shenqing_liyou)
    EditText shenqingLiyou;//申请理由
    @BindView(R.id.lay_shenqing_liyou)
    LinearLayout layShenqingLiyou;
    private boolean isUpData = false;//用来判断是否是修改房源界面

    /**
     * Rental-mode codes from the two checkboxes: "1" for hezu and "2" for zhengzu. Checking a box
     * adds its code and unchecking removes one occurrence of it. dataToJson turns the list into
     * chuZuStr.
     */
    private List<String> chuZu = new ArrayList<>();
    /**
     * The rental-mode string that is sent. When no box is checked, dataToJson leaves it as it was,
     * which is null for a new listing or the empty value copied in upData.
     */
    String chuZuStr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The host activity must match isApplyValid, because the bean is read through a cast to
        // ApplyHouseValidActivity or AddHouseInfoActivity. Without arguments both flags stay false
        // and the AddHouseInfoActivity branch is taken.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isEstateManage = bundle.getString("isEstateManage");
            isUpData = bundle.getBoolean("isUpData", false);
            isApplyValid = bundle.getBoolean("isApplyValid", false);
        }
        if (isApplyValid){
            // houseAddBean refers to the same object as the activity's field, so every write made
            // here is visible to the host when it submits.
            houseAddBean = ((ApplyHouseValidActivity) getActivity()).houseAddBean;
        }else {
            houseAddBean = ((AddHouseInfoActivity) getActivity()).houseAddBean;
        }


    }


    @Override
    protected int onLayoutId() {
        return R.layout.zushoufragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Toggles alternate between add and remove, so the list holds each code at most once as
        // long as only these listeners change it.
        hezu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chuZu.add("1");
                } else {
                    chuZu.remove("1");
                }
            }
        });
        zhengzu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chuZu.add("2");
                } else {
                    chuZu.remove("2");
                }
            }
        });
        juzhuZhuangkuang.setOnClickListener(this);
        chanquanQingkong.setOnClickListener(this);
        louti.setOnClickListener(this);
        // Maps the checked radio to isSign: shi gives "1" and fou gives "0". Any other id, such as
        // -1 after the check is cleared, gives "". Both sub-objects are written whatever the mode.
        qianyue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == shi.getId()) {
                    houseAddBean.getShHouseRentSale().isSign = "1";
                    houseAddBean.getShHouseRentSaleApply().isSign = "1";
                } else if (checkedId == fou.getId()) {
                    houseAddBean.getShHouseRentSale().isSign = "0";
                    houseAddBean.getShHouseRentSaleApply().isSign = "0";
                } else {
                    houseAddBean.getShHouseRentSale().isSign = "";
                    houseAddBean.getShHouseRentSaleApply().isSign = "";
                }
            }
        });
        kanfangshijian.setOnClickListener(this);
        ruzuteshuyaoqiu.setOnClickListener(this);
        jiadiansheshi.setOnClickListener(this);
        jiaju.setOnClickListener(this);
        maifangyiyuan.setOnClickListener(this);
        chanzhengqingkuang.setOnClickListener(this);
        UIUtils.setEtFilters(100, qitapeitao, hexinmaidian, diyaqingkuang, shenqingLiyou);

        // Edit mode is tested before apply mode. Both read houseUpDataBean from the matching
        // activity. Only apply mode shows the reason row. For a new listing upData is skipped, so
        // every field starts empty.
        if (isUpData) {
            houseDetail = ((AddHouseInfoActivity) getActivity()).houseUpDataBean;
            upData();
        }else if (isApplyValid){
            houseDetail = ((ApplyHouseValidActivity) getActivity()).houseUpDataBean;
            layShenqingLiyou.setVisibility(View.VISIBLE);
            upData();
        }
    }

    public void cleanData() {
        // Drops both sub-objects from the shared bean. The handlers in this fragment fetch them
        // through the getters on each use and never keep a copy.
        houseAddBean.setShHouseRentSale(null);
        houseAddBean.setShHouseRentSaleApply(null);
    }

    private void upData() {
        // The views show the human-readable label fields, while the bean below receives the
        // matching code fields. checkRequired tests the view text, not the codes.
        juzhuZhuangkuang.setText(houseDetail.getShHouse().getShHouseRentSale().livingConditionLabel);
        louti.setText(houseDetail.getShHouse().getShHouseRentSale().stairsTypeLabel);
        chanquanQingkong.setText(houseDetail.getShHouse().getShHouseRentSale().propertyRightLabel);
        // If isSign is "1" or "0", calling setChecked fires the RadioGroup listener, which also
        // writes that value into both sub-objects. Any other value leaves both radios unchecked.
        if ("1".equals(houseDetail.getShHouse().getShHouseRentSale().isSign)) {
            shi.setChecked(true);
        } else {
            if ("0".equals(houseDetail.getShHouse().getShHouseRentSale().isSign)) {
                fou.setChecked(true);
            }
        }

        if (!TextUtils.isEmpty(houseDetail.getShHouse().getShHouseRentSale().rentalMode)) {
            // For example, "1,2" splits into ["1","2"]. chuZu is cleared first, and then each
            // setChecked(true) fires a checkbox listener, so chuZu becomes ["1","2"] through the
            // listeners and not through this loop.
            String[] rentalModes = houseDetail.getShHouse().getShHouseRentSale().rentalMode.split(",");
            chuZu.clear();
            for (String rentalModeItem : rentalModes) {
                if (rentalModeItem.equals("1")) {
                    hezu.setChecked(true);
                } else if (rentalModeItem.equals("2")) {
                    zhengzu.setChecked(true);
                }
            }
        } else {

            // An empty or null rentalMode is kept in chuZuStr, so dataToJson sends it back
            // unchanged when no box gets checked.
            chuZuStr = houseDetail.getShHouse().getShHouseRentSale().rentalMode;
        }
        kanfangshijian.setText(houseDetail.getShHouse().getShHouseRentSale().openHomeLabel);
        ruzuteshuyaoqiu.setText(houseDetail.getShHouse().getShHouseRentSale().requirementLabel);
        jiadiansheshi.setText(houseDetail.getShHouse().getShHouseRentSale().appliancesLabel);
        jiaju.setText(houseDetail.getShHouse().getShHouseRentSale().furnitureLabel);
        maifangyiyuan.setText(houseDetail.getShHouse().getShHouseRentSale().sellingIntentionLabel);
        chanzhengqingkuang.setText(houseDetail.getShHouse().getShHouseRentSale().productionCertificateLabel);
        qitapeitao.setText(houseDetail.getShHouse().getShHouseRentSale().otherMatching);
        yuanshigoumaijia.setText(houseDetail.getShHouse().getShHouseRentSale().originalPurchasePrice);
        diyaqingkuang.setText(houseDetail.getShHouse().getShHouseRentSale().mortgage);
        hexinmaidian.setText(houseDetail.getShHouse().getShHouseRentSale().coreSellingPoint);
        // Apply mode copies the codes and the reason into the apply sub-object, and edit mode
        // copies them into the sale sub-object. The free-text values are shown here but only
        // copied into the bean later by dataToJson.
        if (isApplyValid){
            shenqingLiyou.setText(houseDetail.getShHouse().reason);
            houseAddBean.getShHouseRentSaleApply().isSign = houseDetail.getShHouse().getShHouseRentSale().isSign;
            houseAddBean.getShHouseRentSaleApply().livingCondition = houseDetail.getShHouse().getShHouseRentSale().livingCondition;
            houseAddBean.getShHouseRentSaleApply().stairsType = houseDetail.getShHouse().getShHouseRentSale().stairsType;
            houseAddBean.getShHouseRentSaleApply().propertyRight = houseDetail.getShHouse().getShHouseRentSale().propertyRight;
            houseAddBean.getShHouseRentSaleApply().openHome = houseDetail.getShHouse().getShHouseRentSale().openHome;
            houseAddBean.getShHouseRentSaleApply().requirement = houseDetail.getShHouse().getShHouseRentSale().requirement;
            houseAddBean.getShHouseRentSaleApply().appliances = houseDetail.getShHouse().getShHouseRentSale().appliances;
            houseAddBean.getShHouseRentSaleApply().furniture = houseDetail.getShHouse().getShHouseRentSale().furniture;
            houseAddBean.getShHouseRentSaleApply().sellingIntention = houseDetail.getShHouse().getShHouseRentSale().sellingIntention;
            houseAddBean.getShHouseRentSaleApply().productionCertificate = houseDetail.getShHouse().getShHouseRentSale().productionCertificate;
        }else {
            houseAddBean.getShHouseRentSale().livingCondition = houseDetail.getShHouse().getShHouseRentSale().livingCondition;
            houseAddBean.getShHouseRentSale().stairsType = houseDetail.getShHouse().getShHouseRentSale().stairsType;
            houseAddBean.getShHouseRentSale().propertyRight = houseDetail.getShHouse().getShHouseRentSale().propertyRight;
            houseAddBean.getShHouseRentSale().isSign = houseDetail.getShHouse().getShHouseRentSale().isSign;
            houseAddBean.getShHouseRentSale().openHome = houseDetail.getShHouse().getShHouseRentSale().openHome;
            houseAddBean.getShHouseRentSale().requirement = houseDetail.getShHouse().getShHouseRentSale().requirement;
            houseAddBean.getShHouseRentSale().appliances = houseDetail.getShHouse().getShHouseRentSale().appliances;
            houseAddBean.getShHouseRentSale().furniture = houseDetail.getShHouse().getShHouseRentSale().furniture;
            houseAddBean.getShHouseRentSale().sellingIntention = houseDetail.getShHouse().getShHouseRentSale().sellingIntention;
            houseAddBean.getShHouseRentSale().productionCertificate = houseDetail.getShHouse().getShHouseRentSale().productionCertificate;

        }



    }

    /**
     * Handles no responses. This fragment makes no requests of its own.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }

    public void dataToJson() {

        // Any two entries give "1,2" whatever their order, so ["2","1"] also becomes "1,2". A
        // single entry such as ["2"] gives "2". An empty list leaves chuZuStr as it was.
        if (chuZu.size() > 1) {
            chuZuStr = "1,2";
        } else if (chuZu.size() == 1) {
            chuZuStr = chuZu.get(0);
        }
        if (isApplyValid){
            houseAddBean.getShHouseRentSaleApply().rentalMode = chuZuStr;
        }else {
            houseAddBean.getShHouseRentSale().rentalMode = chuZuStr;
        }

        // Text is copied verbatim without trimming, into the apply sub-object in apply mode and
        // into the sale sub-object otherwise. If checkRequired emptied some views, calling this
        // afterwards copies the emptied text.
        if (isApplyValid){
            houseAddBean.reason = shenqingLiyou.getText().toString();
            houseAddBean.getShHouseRentSaleApply().originalPurchasePrice = yuanshigoumaijia.getText().toString();
            houseAddBean.getShHouseRentSaleApply().mortgage = diyaqingkuang.getText().toString();
            houseAddBean.getShHouseRentSaleApply().coreSellingPoint = hexinmaidian.getText().toString();
            houseAddBean.getShHouseRentSaleApply().otherMatching = qitapeitao.getText().toString();
        }else {
            houseAddBean.getShHouseRentSale().originalPurchasePrice = yuanshigoumaijia.getText().toString();
            houseAddBean.getShHouseRentSale().mortgage = diyaqingkuang.getText().toString();
            houseAddBean.getShHouseRentSale().coreSellingPoint = hexinmaidian.getText().toString();
            houseAddBean.getShHouseRentSale().otherMatching = qitapeitao.getText().toString();
        }
    }

    /**
     * 必填项
     */
    public boolean checkRequired() {


        // saleType "1" means sale only, so any other value, rent or both, requires the rental
        // fields. Each check shows a toast and returns false on the first missing field, so only
        // one message appears at a time.
        if (!houseAddBean.getHouseCommission().saleType.equals("1")) {
            if (chuZu.size() == 0) {

                Utils.showToast("请选择出租方式");
                return false;
            }

            if (ruzuteshuyaoqiu.getText().toString().trim().equals("")) {
                Utils.showToast("请选择入住特殊要求");
                return false;
            }
            if (jiadiansheshi.getText().toString().trim().equals("")) {
                Utils.showToast("请选择家电设施");
                return false;
            }
            if (jiaju.getText().toString().trim().equals("")) {
                Utils.showToast("请选择家具");
                return false;
            }
        }
        // These three fields are required for every saleType.
        if (TextUtils.isEmpty(juzhuZhuangkuang.getText().toString())) {

            Utils.showToast("请选择居住状况");
            return false;
        }
        if (TextUtils.isEmpty(louti.getText().toString())) {

            Utils.showToast("请选择楼梯类型");
            return false;
        }
        if (kanfangshijian.getText().toString().trim().equals("")) {
            Utils.showToast("请选择看房时间");
            return false;
        }

        // Sale fields are required unless saleType is "2". isSign is read from the sale sub-object
        // even in apply mode, which works because the radio listener writes both sub-objects.
        if (!(houseAddBean.getHouseCommission().saleType.equals("2"))) {
            if (maifangyiyuan.getText().toString().trim().equals("")) {
                Utils.showToast("请选择卖房意愿");
                return false;
            }
            if (TextUtils.isEmpty(houseAddBean.getShHouseRentSale().isSign)) {
                Utils.showToast("请选择业主是否稳定并可以签约");
                return false;
            }
            if (TextUtils.isEmpty(chanquanQingkong.getText().toString())) {
                Utils.showToast("请选择产权情况");
                return false;
            }

            if (chanzhengqingkuang.getText().toString().trim().equals("")) {
                Utils.showToast("请选择产证情况");
                return false;
            }
            // The emptiness test trims but the message choice does not. Empty text shows the
            // "enter the price" toast. Text that is only spaces, or text rejected by
            // RegexUtils.checkAmount, shows the amount-format toast.
            if (yuanshigoumaijia.getText().toString().trim().equals("") || !RegexUtils.checkAmount(yuanshigoumaijia.getText().toString())) {
                Utils.showToast(TextUtils.isEmpty(yuanshigoumaijia.getText().toString()) ? "请输入原始购买价" : "请输入正确的金额且只可保留2位小数!");

                return false;
            }

            if (diyaqingkuang.getText().toString().trim().equals("")) {
                Utils.showToast("请输入抵押情况");
                return false;
            }

            if (hexinmaidian.getText().toString().trim().equals("")) {
                Utils.showToast("请输入核心卖点");
                return false;
            }
        }
        // Once the type-specific checks pass, a rent-only listing has its sale views and isSign
        // cleared. Only the views and isSign are reset, and codes such as sellingIntention already
        // in the bean stay as they are.
        if (houseAddBean.getHouseCommission().saleType.equals("2")) {
            diyaqingkuang.setText("");
            hexinmaidian.setText("");
            yuanshigoumaijia.setText("");
            chanzhengqingkuang.setText("");
            chanquanQingkong.setText("");
            maifangyiyuan.setText("");
            houseAddBean.getShHouseRentSale().isSign = "";
            houseAddBean.getShHouseRentSaleApply().isSign = "";
        }
        // A sale-only listing has its rental views cleared. Unchecking the boxes fires their
        // listeners, and chuZu is then cleared outright.
        if (houseAddBean.getHouseCommission().saleType.equals("1")) {
            ruzuteshuyaoqiu.setText("");
            jiadiansheshi.setText("");
            jiaju.setText("");
            qitapeitao.setText("");
            hezu.setChecked(false);
            zhengzu.setChecked(false);
            chuZu.clear();
        }

        // The reason is checked last and only in apply mode. The clearing above has already
        // happened even when this check fails.
        if (isApplyValid && shenqingLiyou.getText().toString().trim().equals("")){
            Utils.showToast("请输入申请理由");
            return false;
        }

        return true;

    }

    @Override
    public void onClick(View v) {
        // A single dialog from getInstance is reconfigured on each click. The title passed to
        // setCurrentLabelType is the key that onEventMainThread later switches on, so each title
        // must match a case label there exactly.
        SelectLabelDialog dialog = SelectLabelDialog.getInstance(getActivity());

        switch (v.getId()) {
            case R.id.juzhu_zhuangkuang://居住状况

                dialog.setCurrentLabelType("om_sh_house_living_condition", "居住状况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.chanquan_qingkong://产权情况

                dialog.setCurrentLabelType("om_sh_house_property_right", "产权情况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.louti://楼梯

                // Stairs type allows several choices, and its dialog title differs from the
                // field's short label.
                dialog.setCurrentLabelType("om_sh_house_stairs_type", "楼梯类型", "");
                dialog.setMulti(true);
                dialog.show();
                break;
            case R.id.kanfangshijian://看房时间要求

                dialog.setCurrentLabelType("om_sh_house_open_home", "看房时间", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.ruzuteshuyaoqiu: //入住特殊要求

                // Multi-select fields also pass a Label carrying a "none" text to
                // setExclusionLabel. The dialog handles it in SelectLabelDialog.
                dialog.setCurrentLabelType("om_sh_house_requirement", "入住特殊要求", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_requirement", "", new Label().setLabel("无要求"));
                dialog.show();
                break;
            case R.id.jiadiansheshi://家电设施

                dialog.setCurrentLabelType("om_sh_house_appliances", "家电设施", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_appliances", "", new Label().setLabel("无家电"));
                dialog.show();
                break;
            case R.id.jiaju://家居

                dialog.setCurrentLabelType("om_sh_house_furniture", "家具", "");
                dialog.setMulti(true);
                dialog.setExclusionLabel("om_sh_house_furniture", "", new Label().setLabel("无家具"));
                dialog.show();
                break;
            case R.id.maifangyiyuan://卖房意愿

                dialog.setCurrentLabelType("om_sh_house_selling_intention", "卖房意愿", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.chanzhengqingkuang://产证情况

                dialog.setCurrentLabelType("om_sh_house_production_certificate", "产证情况", "");
                dialog.setMulti(false);
                dialog.show();
                break;
        }
    }

    /**
     * Runs on the main thread so it can update views. The switch dispatches on the dialog title,
     * and titles without a case are ignored. Single-select results use getLabelTxt and
     * getLabelValue, while multi-select results join the labels and values of getLabels through
     * StrOperateUtils. Every case writes both sub-objects whatever the mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {

        switch (event.getTitle()) {
            case "居住状况":
                juzhuZhuangkuang.setText(event.getLabelTxt());
                houseAddBean.getShHouseRentSale().livingCondition = event.getLabelValue();
                houseAddBean.getShHouseRentSaleApply().livingCondition = event.getLabelValue();
                break;
            case "产权情况":
                chanquanQingkong.setText(event.getLabelTxt());
                houseAddBean.getShHouseRentSale().propertyRight = event.getLabelValue();
                houseAddBean.getShHouseRentSaleApply().propertyRight = event.getLabelValue();
                break;
            case "楼梯类型":
                louti.setText(StrOperateUtils.joinLabel(event.getLabels()));
                houseAddBean.getShHouseRentSale().stairsType = StrOperateUtils.joinValue(event.getLabels());
                houseAddBean.getShHouseRentSaleApply().stairsType = StrOperateUtils.joinValue(event.getLabels());
                break;
            case "看房时间":
                kanfangshijian.setText(event.getLabelTxt());
                houseAddBean.getShHouseRentSale().openHome = event.getLabelValue();
                houseAddBean.getShHouseRentSaleApply().openHome = event.getLabelValue();
                break;
            case "入住特殊要求":
                ruzuteshuyaoqiu.setText(StrOperateUtils.joinLabel(event.getLabels()));
                houseAddBean.getShHouseRentSale().requirement = StrOperateUtils.joinValue(event.getLabels());
                houseAddBean.getShHouseRentSaleApply().requirement = StrOperateUtils.joinValue(event.getLabels());
                break;
            case "家电设施":
                jiadiansheshi.setText(StrOperateUtils.joinLabel(event.getLabels()));
                houseAddBean.getShHouseRentSale().appliances = StrOperateUtils.joinValue(event.getLabels());
                houseAddBean.getShHouseRentSaleApply().appliances = StrOperateUtils.joinValue(event.getLabels());
                break;
            case "家具":
                jiaju.setText(StrOperateUtils.joinLabel(event.getLabels()));
                houseAddBean.getShHouseRentSale().furniture = StrOperateUtils.joinValue(event.getLabels());
                houseAddBean.getShHouseRentSaleApply().furniture = StrOperateUtils.joinValue(event.getLabels());
                break;
            case "卖房意愿":
                maifangyiyuan.setText(event.getLabelTxt());
                houseAddBean.getShHouseRentSale().sellingIntention = event.getLabelValue();
                houseAddBean.getShHouseRentSaleApply().sellingIntention = event.getLabelValue();
                break;
            case "产证情况":
                chanzhengqingkuang.setText(event.getLabelTxt());
                houseAddBean.getShHouseRentSale().productionCertificate = event.getLabelValue();
                houseAddBean.getShHouseRentSaleApply().productionCertificate = event.getLabelValue();
                break;
        }
    }

    public void jiaoyiType() {
        // Uses the same grouping as checkRequired. "1" shows only the sale section, "2" shows only
        // the rental section, and any other value shows both. The host must call this method,
        // because nothing in this fragment does.
        if (houseAddBean.getHouseCommission().saleType.equals("1")) {//出售
            layChuzu.setVisibility(View.GONE);
            layChushou.setVisibility(View.VISIBLE);
        } else if (houseAddBean.getHouseCommission().saleType.equals("2")) {//出租
            layChushou.setVisibility(View.GONE);
            layChuzu.setVisibility(View.VISIBLE);
        } else {//两者都有
            layChushou.setVisibility(View.VISIBLE);
            layChuzu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views are bound before EventBus registration, so an event that arrives finds the bound
        // fields in place.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        EventBusUtil.register(this);
        return v;
    }


    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no event handler runs against views that unbind has
        // released.
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbinder.unbind();
    }


}
