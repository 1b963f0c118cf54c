/*
 * Edits the commission part of a second-hand house record: commission and trade type, prices, pay
 * and rent-payment methods, lease and trade terms, key entrustment with its receipt photo, and an
 * ownership plan. Inputs write straight into the host activity's houseAddBean, mostly into both
 * getHouseCommission() and getHouseCommissionApply(), so the activity sees each change at once.
 * Picker dialogs and screens reply through EventBus events, which the @Subscribe handlers match by
 * title or tag. In update or apply-valid mode, upData first fills the form from houseUpDataBean.
 * The public checkRequired, dataToJson and uploadImage let the host validate, normalise prices
 * into the bean and finish the key-receipt upload before its own upHouseImage runs.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivity;
import com.cyleto.erp.activity.fyActivity.ApplyHouseValidActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.AddHouseInfoBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ShHouseSchemesBean;
import com.cyleto.erp.bean.UpDataHouseBean;
import com.cyleto.erp.bean.ViewOwnershipPlanBundleBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.AddOwnershipPlanSuccessEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectKeyAddressEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.cyleto.erp.view.fyView.DialogView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrustInfoFragment extends Fragment implements View.OnClickListener, AddImageHolder.UpLoadImageSuccessListener, AddImageHolder.OnImageChangeListener {
    /**
     * Set to true once the key-receipt step is done, either because no upload was needed or in
     * onUpLoadImageSuccess; nothing in this class sets it back to false.
     */
    public boolean imageUpLoaderSuccess = false;
    private TextView weituo_leixing, jiaoyi_leixing, zulin_zhouqi, zufufangshi, jiaoyi_zhouqi, weituoren, add_zhiyeshu, remove_zhiyeshu, fukuanfangshi;
    private EditText chushou_jiage, chuzu_jiage, chushou_danjia;//出售价格，出租价格，出售单价
    private FrameLayout flPicContent;//钥匙收据图片
    private LinearLayout lay_chushou, lay_chushou_danjia, lay_chuzu, lay_weituoren;
    private RelativeLayout lay_zhiyeshu;
    private RadioGroup weituo_zhuangtai, yaoshi_weituo;
    private RadioButton youxiao, wuxiao, isTrue, isFalse;
    private String attachedPath;
    private AddImageHolder addImage1;
    /**
     * The host activity's own bean, taken from AddHouseInfoActivity or ApplyHouseValidActivity
     * depending on isApplyValid, so every write made here lands directly in the activity's data.
     */
    private AddHouseInfoBean houseAddBean;
    /**
     * Saved house data used to prefill the form; assigned only in update or apply-valid mode and
     * null otherwise, which the ownership-plan handlers test for.
     */
    private UpDataHouseBean houseUpDataBean;
    /**
     * Read from the "isUpData" argument; when true, the key-entrust controls are locked and the
     * form is prefilled from houseUpDataBean.
     */
    private boolean isUpData;//修改
    private boolean isApplyValid;
    /**
     * Chooses which department filter the key-user search uses in onClick.
     */
    private boolean isManager;
    /**
     * Row holding the key-entrust radios; hidden in apply-valid mode.
     */
    RelativeLayout lay_yaoshi_weituo;
    private View llKeyAddress, llKeyType, llKeyOther;
    private TextView tvKeyAddress;
    private SelectTypeLayout stlKeyType;
    private EditText etKeyOther;
    Unbinder unbinder;
    /**
     * Key-type labels passed to setKeyTypeData, cached so onCreateView can apply them when they
     * arrive before the view exists.
     */
    private ArrayList<Label> keyTypeData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in onCreateView; after this, none of the @Subscribe
        // handlers below are called.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result through ActivityResultEvent's shared instance, so listeners
        // registered there also see results delivered to this fragment.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entrust_info, null);
        EventBusUtil.register(this);

        weituo_leixing = view.findViewById(R.id.weituo_leixing);
        jiaoyi_leixing = view.findViewById(R.id.jiaoyi_leixing);
        zulin_zhouqi = view.findViewById(R.id.zulin_zhouqi);
        jiaoyi_zhouqi = view.findViewById(R.id.jiaoyi_zhouqi);
        zufufangshi = view.findViewById(R.id.zufufangshi);
        lay_chushou = view.findViewById(R.id.lay_chushou);
        lay_chushou_danjia = view.findViewById(R.id.lay_chushou_danjia);
        lay_chuzu = view.findViewById(R.id.lay_chuzu);
        lay_zhiyeshu = view.findViewById(R.id.lay_zhiyeshu);
        fukuanfangshi = view.findViewById(R.id.fukuanfangshi);
        chushou_jiage = view.findViewById(R.id.chushou_jiage);
        chuzu_jiage = view.findViewById(R.id.chuzu_jiage);
        chushou_danjia = view.findViewById(R.id.chushou_danjia);
        yaoshi_weituo = view.findViewById(R.id.yaoshi_weituo);
        add_zhiyeshu = view.findViewById(R.id.add_zhiyeshu);
        remove_zhiyeshu = view.findViewById(R.id.remove_zhiyeshu);
        weituo_zhuangtai = view.findViewById(R.id.weituo_zhuangtai);
        youxiao = view.findViewById(R.id.youxiao);
        wuxiao = view.findViewById(R.id.wuxiao);
        isTrue = view.findViewById(R.id.isTrue);
        isFalse = view.findViewById(R.id.isFalse);
        lay_yaoshi_weituo = view.findViewById(R.id.lay_yaoshi_weituo);
        lay_weituoren = view.findViewById(R.id.lay_weituoren);
        llKeyAddress = view.findViewById(R.id.llKeyAddress);
        llKeyType = view.findViewById(R.id.llKeyType);
        llKeyOther = view.findViewById(R.id.llKeyOther);
        weituoren = view.findViewById(R.id.weituoren);
        tvKeyAddress = view.findViewById(R.id.tvKeyAddress);
        stlKeyType = view.findViewById(R.id.stlKeyType);
        etKeyOther = view.findViewById(R.id.etKeyOther);
        flPicContent = view.findViewById(R.id.flPicContent);
        // Keeps getHouseCommission().salePrice in step with each edit. The trimmed text, or "0"
        // when the box is empty, goes through Func.calculationDivide with divisor "1" and is
        // stored via toPlainString. houseAddBean is only assigned further down this method; the
        // setText calls in upData run after that and also fire this watcher. dataToJson later
        // overwrites salePrice from the raw text.
        chushou_jiage.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                houseAddBean.getHouseCommission().salePrice = Func.calculationDivide(StrOperateUtils.handleEmptyData(chushou_jiage.getText().toString().trim(), "0"), "1").toPlainString();
            }
        });
        // Copies the key remarks into the bean as the user types; dataToJson copies them again
        // without trimming.
        etKeyOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                houseAddBean.keyRealRemarks = etKeyOther.getText().toString().trim();
            }
        });

        // Single-select key-type picker: the chosen item is cast to Label and its value is stored
        // as houseAddBean.keyType.
        stlKeyType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener(){
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                houseAddBean.keyType = ((Label)selectBean).value;
            }
        });

        // Applies key types that setKeyTypeData delivered before this view existed; later calls to
        // that method go straight to stlKeyType.
        if(keyTypeData != null){
            stlKeyType.setData(keyTypeData);
        }
        UIUtils.setEtFilters(etKeyOther,100);
        // The receipt-photo holder draws into flPicContent; this fragment is passed as both its
        // upload-success listener and its image-change listener.
        addImage1 = new AddImageHolder(getActivity(), flPicContent);
        addImage1.setTitle("钥匙收据", 300, this, this);
        addImage1.setTitleStyle(Color.DKGRAY, 15);

        // Arguments are read without a null check, so the fragment must be created with a Bundle;
        // a missing key defaults to false.
        Bundle bundle = getArguments();
        isManager = bundle.getBoolean("isManager", false);
        isUpData = bundle.getBoolean("isUpData", false);
        isApplyValid = bundle.getBoolean("isApplyValid", false);

        // The bean comes from whichever host class the flag names, so isApplyValid must match the
        // real host activity or the cast fails.
        if (isApplyValid) {
            houseAddBean = ((ApplyHouseValidActivity) getActivity()).houseAddBean;
        } else {
            houseAddBean = ((AddHouseInfoActivity) getActivity()).houseAddBean;
        }

        // Defaults for a fresh record: status "1" and keyEntrust "0". upData and the key-radio
        // listener may overwrite both afterwards.
        houseAddBean.getHouseCommission().status = "1";
        houseAddBean.getHouseCommission().keyEntrust = "0";
        addClick();
        // viewLine starts hidden and is shown only in update mode; clicks on it get the toast set
        // up below.
        View viewLine = view.findViewById(R.id.view);
        viewLine.setVisibility(View.GONE);
        addImage1.setHasAdd(true);
        // Update mode locks the key-entrust section (radios, key user, key address, key type,
        // remarks), makes the receipt holder non-editable, then loads the saved values.
        // Apply-valid mode loads the same data but hides the key-user and key-entrust rows
        // instead.
        if (isUpData) {
            etKeyOther.setFocusable(false);
            viewLine.setVisibility(View.VISIBLE);
            addImage1.setHasEdit(false);
            disableRadioGroup(yaoshi_weituo);
            weituoren.setClickable(false);
            tvKeyAddress.setClickable(false);
            stlKeyType.setChildEnable(false);
            etKeyOther.setEnabled(false);
            houseUpDataBean = ((AddHouseInfoActivity) getActivity()).houseUpDataBean;
            upData();
        } else if (isApplyValid) {
            houseUpDataBean = ((ApplyHouseValidActivity) getActivity()).houseUpDataBean;
            upData();
            lay_weituoren.setVisibility(View.GONE);
            lay_yaoshi_weituo.setVisibility(View.GONE);
        }
        //出售单价的文本框焦点改变事件
        chushou_danjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus recalculates the unit price; the "chushou" tag makes
                // setChushou_danjia divide the current sale-price text in update mode.
                if (hasFocus) {
                    setChushou_danjia("chushou");
                }

            }
        });
        // When no trade type is shown (a new record, or an empty saved label), both price boxes
        // are emptied.
        if (jiaoyi_leixing.getText().toString().equals("")) {
            chushou_jiage.setText("");
            chuzu_jiage.setText("");
        }
        // 非修改状态下，钥匙委托人和钥匙收据都为空时，默认不委托钥匙
        if (weituoren.getText().toString().equals("") && addImage1.getSelectPath().size() == 0 && !isUpData) {
            // Checking isFalse fires the yaoshi_weituo listener; since isUpData is false here,
            // that listener hides the key rows only when ownerStatus is "1".
            isFalse.setChecked(true);
        }
        viewLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUpData) {
                    ToastUtil.showToast("修改房源不能设置钥匙委托");

                } else {
                    //非编辑状态
                    ToastUtil.showToast("非有效状态的房源不能设置钥匙委托");
                }

            }
        });

        // Number filters go on the rent and sale price boxes only; the unit-price box gets none
        // here.
        UIUtils.setEtNumFilters(new EditText[]{chuzu_jiage, chushou_jiage});
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Disables each direct child but not the group itself; checking a disabled button from code,
     * as upData does, still fires the group's listener.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Drops both commission objects from the bean; other fields such as the key user, rent-paid
     * way and plan are left as they are.
     */
    public void cleanData() {
        houseAddBean.setHouseCommission(null);
        houseAddBean.setHouseCommissionApply(null);
    }

    /**
     * Checks the rules in a fixed order and stops at the first failure, showing one toast and
     * returning false; true means every rule passed. Which price rules apply depends on the
     * trade-type text: "租售" needs both prices, "出租" the rent price and "出售" the sale price, each
     * non-empty and accepted by RegexUtils.checkAmount. Example: type "出租" with an empty rent box
     * toasts the empty-rent message and returns false without checking any later rule.
     */
    public boolean checkRequired() {
        boolean valid = true;

        if (weituo_leixing.getText().toString().equals("")) {

            Utils.showToast(getActivity(), "委托类型不能为空");
            valid = false;

        } else if (jiaoyi_leixing.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "交易类型不能为空");
            valid = false;
        } else if ("租售".equals(jiaoyi_leixing.getText().toString()) && (chushou_jiage.getText().toString().equals("") || !RegexUtils.checkAmount(chushou_jiage.getText().toString()))) {
            // The message depends on the box: an empty box gives the first message, and non-empty
            // text rejected by checkAmount gives the two-decimal message.
            Utils.showToast(TextUtils.isEmpty(chushou_jiage.getText().toString()) ? "期望出售价格不能为空" : "请输入正确的金额且只可保留2位小数!");
            valid = false;
        } else if ("租售".equals(jiaoyi_leixing.getText().toString()) && (chuzu_jiage.getText().toString().equals("") || !RegexUtils.checkAmount(chuzu_jiage.getText()
                .toString()))) {
            Utils.showToast(TextUtils.isEmpty(chuzu_jiage.getText().toString()) ? "期望出租价格不能为空" : "请输入正确的金额且只可保留2位小数!");
            valid = false;
        } else if ("出租".equals(jiaoyi_leixing.getText().toString()) && (chuzu_jiage.getText().toString().equals("") || !RegexUtils.checkAmount(chuzu_jiage.getText()
                .toString()))) {
            Utils.showToast(TextUtils.isEmpty(chuzu_jiage.getText().toString()) ? "期望出租价格不能为空" : "请输入正确的金额且只可保留2位小数!");
            valid = false;
        } else if ("出售".equals(jiaoyi_leixing.getText().toString()) && (chushou_jiage.getText().toString().equals("") || !RegexUtils.checkAmount(chushou_jiage.getText()
                .toString()))) {
            Utils.showToast(TextUtils.isEmpty(chushou_jiage.getText().toString()) ? "期望出售价格不能为空" : "请输入正确的金额且只可保留2位小数!");
            valid = false;
        } else if (("租售".equals(jiaoyi_leixing.getText().toString()) || "出售".equals(jiaoyi_leixing.getText().toString())) && fukuanfangshi.getText().toString().equals("")) {
            //交易类型为租售或出售时，付款方式不能为空
            Utils.showToast(getActivity(), "请选择付款方式");
            valid = false;
        } else if (("租售".equals(jiaoyi_leixing.getText().toString()) || "出租".equals(jiaoyi_leixing.getText().toString())) && zulin_zhouqi.getText().toString().equals("")) {
            //交易类型为租售或出租时，租赁周期不能为空
            Utils.showToast(getActivity(), "请选择租赁周期");
            valid = false;
        } else if (jiaoyi_zhouqi.getText().toString().equals("")) {

            Utils.showToast(getActivity(), "交易期限不能为空");
            valid = false;

        } else if (isTrue.isChecked() && weituoren.getText().toString().equals("")) {

            Utils.showToast(getActivity(), "钥匙委托人不能为空");
            valid = false;

        } else if (isTrue.isChecked() && tvKeyAddress.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "请选择钥匙存放地");
            valid = false;
        }else if (isTrue.isChecked() && stlKeyType.getSelectData().size() == 0) {
            Utils.showToast(getActivity(), "请选择钥匙类型");
            valid = false;
        }else if (isTrue.isChecked() && addImage1.getSelectPath().size() == 0) {
            Utils.showToast(getActivity(), "钥匙收据照片不能为空");
            valid = false;
        } else if ((zufufangshi.getText().toString().equals("") && !"出售".equals(jiaoyi_leixing.getText()
                .toString()))) {

            Utils.showToast(getActivity(), "租付方式不能为空");
            valid = false;
        } else if ("1".equals(houseAddBean.ownerStatus) && "1".equals(houseAddBean.classification) && !"出租".equals(jiaoyi_leixing.getText()
                .toString()) && add_zhiyeshu.getText().toString().equals("添加置业计划书")) {
            Utils.showToast(getActivity(), "A类房源需要置业计划书");
            valid = false;
        }

        return valid;
    }

    /**
     * Prefills the form from houseUpDataBean. Codes (record id, commission type, sale type,
     * leasing period, trade term) go into the Apply objects in apply-valid mode and into the plain
     * objects otherwise, while the labels are shown in the text views. It then shows the price
     * sections for the saved sale type and restores key entrustment, validity, pay types, receipt
     * images and the plan button state.
     */
    private void upData() {
        if (isApplyValid) {
            houseAddBean.getShHouseRentSaleApply().id = houseUpDataBean.getShHouse().getShHouseRentSale().id;

            houseAddBean.getHouseCommissionApply().commissionType = houseUpDataBean.getShHouse().getHouseCommission().getCommissionType();
            houseAddBean.getHouseCommissionApply().saleType = houseUpDataBean.getShHouse().getHouseCommission().getSaleType();
            houseAddBean.getHouseCommissionApply().leasingPeriod = houseUpDataBean.getShHouse().getHouseCommission().getLeasingPeriod();
            houseAddBean.getHouseCommissionApply().tradeTerm = houseUpDataBean.getShHouse().getHouseCommission().getTradeTerm();
        } else {
            houseAddBean.getShHouseRentSale().id = houseUpDataBean.getShHouse().getShHouseRentSale().id;

            houseAddBean.getHouseCommission().commissionType = houseUpDataBean.getShHouse().getHouseCommission().getCommissionType();
            houseAddBean.getHouseCommission().saleType = houseUpDataBean.getShHouse().getHouseCommission().getSaleType();
            houseAddBean.getHouseCommission().leasingPeriod = houseUpDataBean.getShHouse().getHouseCommission().getLeasingPeriod();
            houseAddBean.getHouseCommission().tradeTerm = houseUpDataBean.getShHouse().getHouseCommission().getTradeTerm();
        }


        weituo_leixing.setText(houseUpDataBean.getShHouse().getHouseCommission().getCommissionTypeLabel());
        jiaoyi_leixing.setText(houseUpDataBean.getShHouse().getHouseCommission().getSaleTypeLabel());
        zulin_zhouqi.setText(houseUpDataBean.getShHouse().getHouseCommission().getLeasingPeriodLabel());
        jiaoyi_zhouqi.setText(houseUpDataBean.getShHouse().getHouseCommission().getTradeTermLabel());
        // Section visibility follows the saved sale-type label. Setting the price texts fires the
        // sale-price watcher, so getHouseCommission().salePrice is refreshed here too, with an
        // empty sale box giving "0".
        if (houseUpDataBean.getShHouse().getHouseCommission().getSaleTypeLabel().equals("出租")) {
            lay_chushou.setVisibility(View.GONE);
            lay_zhiyeshu.setVisibility(View.GONE);
            lay_chuzu.setVisibility(View.VISIBLE);
            chushou_jiage.setText("");
            chuzu_jiage.setText(houseUpDataBean.getShHouse().getHouseCommission().getRentPrice());
            zufufangshi.setText(houseUpDataBean.getShHouse().getRentPaidWayLable());
            houseAddBean.rentPaidWay = houseUpDataBean.getShHouse().getRentPaidWay();
            houseAddBean.getHouseCommissionApply().rentPaidWay = houseUpDataBean.getShHouse().getRentPaidWay();
        } else if (houseUpDataBean.getShHouse().getHouseCommission().getSaleTypeLabel().equals("出售")) {
            lay_chuzu.setVisibility(View.GONE);
            lay_chushou.setVisibility(View.VISIBLE);
            lay_chushou_danjia.setVisibility(View.VISIBLE);
            lay_zhiyeshu.setVisibility(isApplyValid ? View.GONE : View.VISIBLE);
            // A stored unit price is shown as is. Otherwise setChushou_danjia(null) derives one:
            // in update mode from the saved sale price and the house acreage, otherwise from
            // houseAddBean.acreage and the current sale-price text.
            if (houseUpDataBean.getShHouse().getHouseCommission().getSaleUnitPrice() != null) {
                chushou_danjia.setText(houseUpDataBean.getShHouse().getHouseCommission().getSaleUnitPrice());
            } else {
                setChushou_danjia(null);
            }
            chuzu_jiage.setText("");
            chushou_jiage.setText(houseUpDataBean.getShHouse().getHouseCommission().getSalePrice());
        } else if (houseUpDataBean.getShHouse().getHouseCommission().getSaleTypeLabel().equals("租售")) {
            lay_chuzu.setVisibility(View.VISIBLE);
            lay_chushou.setVisibility(View.VISIBLE);
            lay_chushou_danjia.setVisibility(View.VISIBLE);
            lay_zhiyeshu.setVisibility(isApplyValid ? View.GONE : View.VISIBLE);
            if (houseUpDataBean.getShHouse().getHouseCommission().getSaleUnitPrice() != null) {
                chushou_danjia.setText(houseUpDataBean.getShHouse().getHouseCommission().getSaleUnitPrice());
            } else {
                setChushou_danjia(null);
            }
            zufufangshi.setText(houseUpDataBean.getShHouse().getRentPaidWayLable());
            houseAddBean.rentPaidWay = houseUpDataBean.getShHouse().getRentPaidWay();
            houseAddBean.getHouseCommissionApply().rentPaidWay = houseUpDataBean.getShHouse().getRentPaidWay();
            chushou_jiage.setText(houseUpDataBean.getShHouse().getHouseCommission().getSalePrice());
            chuzu_jiage.setText(houseUpDataBean.getShHouse().getHouseCommission().getRentPrice());
        }


        // A missing or empty key-user id means no entrustment: isFalse is checked, the key rows
        // are hidden, and the key user, manager, manager id, type and real remarks in the bean are
        // blanked.
        if (houseUpDataBean.getShHouse().getKeyUser().id == null || "".equals(houseUpDataBean.getShHouse().getKeyUser().id)){
            isFalse.setChecked(true);
            lay_weituoren.setVisibility(View.GONE);
            llKeyAddress.setVisibility(View.GONE);
            llKeyOther.setVisibility(View.GONE);
            llKeyType.setVisibility(View.GONE);
            houseAddBean.keyUser.id = "";
            houseAddBean.keyUser.name = "";
            houseAddBean.keyManager = "";
            houseAddBean.keyManagerId = "";
            houseAddBean.keyType = "";
            houseAddBean.keyRealRemarks = "";
        }else {
            // Otherwise the saved key user, place, manager id, type and remarks are shown and
            // copied into the bean.
            isTrue.setChecked(true);
            lay_weituoren.setVisibility(View.VISIBLE);
            llKeyAddress.setVisibility(View.VISIBLE);
            llKeyOther.setVisibility(View.VISIBLE);
            llKeyType.setVisibility(View.VISIBLE);
            houseAddBean.keyRemarks = houseUpDataBean.getShHouse().getKeyRemarks();
            weituoren.setText(houseUpDataBean.getShHouse().getKeyUser().name);
            houseAddBean.keyUser.id = houseUpDataBean.getShHouse().getKeyUser().id;
            houseAddBean.keyUser.name = houseUpDataBean.getShHouse().getKeyUser().name;
            // The key place shows the key manager, with the key remarks passed to handleEmptyData
            // as the fallback value.
            tvKeyAddress.setText(StrOperateUtils.handleEmptyData(houseUpDataBean.getShHouse().getKeyManager(), houseUpDataBean.getShHouse().getKeyRemarks()));
            houseAddBean.keyManager = houseUpDataBean.getShHouse().getKeyManager();
            houseAddBean.keyRemarks = houseUpDataBean.getShHouse().getKeyRemarks();
            houseAddBean.keyManagerId = houseUpDataBean.getShHouse().getKeyManagerId();

            // An empty saved key type is both shown and stored as "1".
            if(TextUtils.isEmpty(houseUpDataBean.getShHouse().getKeyType())){
                stlKeyType.setSelectData(new Label().setValue("1"));
                houseAddBean.keyType="1";
            }else{
                stlKeyType.setSelectData(new Label().setValue(houseUpDataBean.getShHouse().getKeyType()));
                houseAddBean.keyType = houseUpDataBean.getShHouse().getKeyType();
            }

            etKeyOther.setText(houseUpDataBean.getShHouse().getKeyRealRemarks());
            houseAddBean.keyRealRemarks = houseUpDataBean.getShHouse().getKeyRealRemarks();
        }
        // Only status "1" checks youxiao; any other value, null included, checks wuxiao. The raw
        // value is copied into the bean either way.
        if ("1".equals(houseUpDataBean.getShHouse().getHouseCommission().getStatus())) {//是否有效
            youxiao.setChecked(true);
            houseAddBean.getHouseCommission().status = houseUpDataBean.getShHouse().getHouseCommission().getStatus();
        } else {
            wuxiao.setChecked(true);
            houseAddBean.getHouseCommission().status = houseUpDataBean.getShHouse().getHouseCommission().getStatus();
        }

        // Pay-type codes and their list are copied to both commission objects, and the joined
        // label is shown.
        houseAddBean.getHouseCommission().payType = houseUpDataBean.getShHouse().getHouseCommission().getPayType();
        houseAddBean.getHouseCommission().payTypeList = houseUpDataBean.getShHouse().getHouseCommission().getPayTypeList();
        houseAddBean.getHouseCommissionApply().payType = houseUpDataBean.getShHouse().getHouseCommission().getPayType();
        houseAddBean.getHouseCommissionApply().payTypeList = houseUpDataBean.getShHouse().getHouseCommission().getPayTypeList();
        fukuanfangshi.setText(houseUpDataBean.getShHouse().getHouseCommission().getPayTypeLabel());//设置付款方式显示
        if (isUpData) {
            addImage1.setHasEdit(false);
        }
        addImage1.setReViewImages(houseUpDataBean.getShHouse().getKeyReceipt(), false);
        // The plan button text doubles as the plan-present flag that checkRequired reads.
        if (houseUpDataBean.getShHouseSchemes() == null) {
            add_zhiyeshu.setText("添加置业计划书");
            remove_zhiyeshu.setVisibility(View.GONE);
        } else {
            add_zhiyeshu.setText("查看置业计划书");
            remove_zhiyeshu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes the key-receipt step, then continues with the host's upHouseImage. With entrustment
     * off, keyReceipt is cleared. With entrustment on but no photos, keyReceipt is left unchanged.
     * With photos, SubmitImageEvent is sent with the holder's request code, and upload results
     * reach onUpLoadImageSuccess, which continues the chain. Each path casts the host to
     * AddHouseInfoActivity.
     */
    public void uploadImage() {
        if (!isTrue.isChecked()) {
            imageUpLoaderSuccess = true;
            houseAddBean.keyReceipt = null;
            ((AddHouseInfoActivity) getActivity()).upHouseImage();
        } else {
            if (addImage1.getSelectPath().size() == 0) {
                imageUpLoaderSuccess = true;
                ((AddHouseInfoActivity) getActivity()).upHouseImage();

            } else {
                SubmitImageEvent.getInstance().send(addImage1.getRequestCode());
            }
        }
    }

    /**
     * Writes the prices, unit price and key remarks into both commission objects and clears values
     * that do not apply to the chosen trade type. Example: type "出售" with a leftover rent of
     * "3000" and a sale price of "1500000" clears the rent box, leasing period and rent-paid way,
     * so rentPrice becomes null and salePrice "1500000". An empty box always gives null, never "".
     */
    public void dataToJson() {
        String chushou = null;
        String chuzu = null;
        //当是否委托钥匙为否时，钥匙委托人id置为空
        if (!isTrue.isChecked()) {
            // Only the id is blanked; keyUser.name and the key-place fields keep their values.
            houseAddBean.keyUser.id = "";

        }
        if (jiaoyi_leixing.getText().equals("出租")) {
            // Clearing the sale box fires the sale-price watcher, which briefly writes "0" to
            // salePrice; the assignments below replace it.
            chushou_jiage.setText("");
            chushou_danjia.setText("");
            houseAddBean.getHouseCommission().payType = "";
            houseAddBean.getHouseCommission().payTypeList = null;
            houseAddBean.getHouseCommissionApply().payType = "";
            houseAddBean.getHouseCommissionApply().payTypeList = null;
        } else if (jiaoyi_leixing.getText().equals("出售")) {
            chuzu_jiage.setText("");
            houseAddBean.getHouseCommission().leasingPeriod = "";
            houseAddBean.rentPaidWay = "";
            houseAddBean.getHouseCommissionApply().rentPaidWay = "";
            houseAddBean.getHouseCommissionApply().leasingPeriod = "";
        }

        // Trimmed non-empty text is used as is; an empty box leaves the value null.
        if (!chushou_jiage.getText().toString().trim().equals("")) {

            chushou = chushou_jiage.getText().toString().trim();
        }
        if (!chuzu_jiage.getText().toString().trim().equals("")) {

            chuzu = chuzu_jiage.getText().toString().trim();
        }
        houseAddBean.keyRealRemarks = etKeyOther.getText().toString();
        houseAddBean.getHouseCommission().salePrice = chushou;
        houseAddBean.getHouseCommission().rentPrice = chuzu;
        houseAddBean.getHouseCommissionApply().salePrice = chushou;
        houseAddBean.getHouseCommissionApply().rentPrice = chuzu;
        // The unit price is stored only along with a sale price, and an empty unit-price box gives
        // null. Without a sale price, saleUnitPrice keeps whatever it held before.
        if (houseAddBean.getHouseCommission().salePrice != null) {

            houseAddBean.getHouseCommission().saleUnitPrice = chushou_danjia.getText().toString()
                    .equals("") ? null : chushou_danjia.getText().toString();
            houseAddBean.getHouseCommissionApply().saleUnitPrice = chushou_danjia.getText().toString()
                    .equals("") ? null : chushou_danjia.getText().toString();
        }

    }

    /**
     * Wires the pickers. Most views go to this fragment's onClick, which opens a dictionary dialog
     * or the user search. add_zhiyeshu and remove_zhiyeshu are first given this and then replaced
     * by their own listeners below, because a view keeps only the last click listener set.
     */
    private void addClick() {


        weituo_leixing.setOnClickListener(this);
        jiaoyi_leixing.setOnClickListener(this);

        jiaoyi_zhouqi.setOnClickListener(this);
        zufufangshi.setOnClickListener(this);
        zulin_zhouqi.setOnClickListener(this);
        weituoren.setOnClickListener(this);
        add_zhiyeshu.setOnClickListener(this);
        remove_zhiyeshu.setOnClickListener(this);
        fukuanfangshi.setOnClickListener(this);

        tvKeyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key-address picker is tagged with this class's simple name, which the
                // SelectKeyAddressEvent handler compares so that only its own replies are
                // accepted.
                UIHelper.showSelectKeyAddress(getActivity(), EntrustInfoFragment.class.getSimpleName());
            }
        });

        add_zhiyeshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加或查看置业计划书
                ShHouseSchemesBean schemesBean;
                // Plan source: in update mode, the saved record's plan (null when there is no
                // saved record); otherwise the plan held in houseAddBean, which the
                // AddOwnershipPlanSuccessEvent handler fills.
                if (isUpData) {
                    schemesBean = houseUpDataBean == null ? null : houseUpDataBean.getShHouseSchemes();
                } else {
                    schemesBean = houseAddBean.getShHouseSchemes();
                }
                // With no plan yet, a new one is created locally with the address and transferor
                // prefilled, and the add screen is opened.
                if (schemesBean == null) {
                    schemesBean = ShHouseSchemesBean.create();
                    //本地生成置业计划书
                    StringBuilder builder = new StringBuilder();
                    if (houseAddBean.estate != null && !TextUtils.isEmpty(houseAddBean.estate.estateName)) {
                        builder.append(houseAddBean.estate.estateName);
                    }
                    if (houseAddBean.building != null && !TextUtils.isEmpty(houseAddBean.building.name)) {
                        builder.append(houseAddBean.building.name);
                    }

                    if (!TextUtils.isEmpty(houseAddBean.houseNo)) {
                        builder.append(houseAddBean.houseNo);
                    }

                    // Parts are joined with no separator, so estate "A", building "3" and house
                    // number "101" give "A3101"; if all parts are empty, the free-text address is
                    // used. The unit name is not included here, unlike in the view branches below.
                    schemesBean.setHouseAddress(builder.length() > 0 ? builder.toString() : houseAddBean.address);
                    // The transferor falls back from houseAddBean.ownerName to the saved record's
                    // owner name.
                    if (TextUtils.isEmpty(schemesBean.getTransferor())) {
                        schemesBean.setTransferor(houseAddBean.ownerName);
                        if (TextUtils.isEmpty(schemesBean.getTransferor()) && houseUpDataBean != null && houseUpDataBean.getShHouse() != null) {
                            schemesBean.setTransferor(houseUpDataBean.getShHouse().getOwnerName());
                        }
                    }

                    UIHelper.showAddOwnershipPlan(getActivity(), schemesBean);
                } else {
                    // An existing plan is opened for viewing. Address and transferor are rebuilt
                    // from the saved record when there is one (estate, building, unit, house
                    // number) and from houseAddBean otherwise, and that same bean is converted to
                    // a ViewOwnershipPlanBundleBean for the view screen.
                    if (houseUpDataBean != null) {
                        StringBuilder builder = new StringBuilder();
                        if (houseUpDataBean.getShHouse() != null) {
                            if (houseUpDataBean.getShHouse().getEstate() != null && !TextUtils.isEmpty(houseUpDataBean.getShHouse().getEstate().getEstateName())) {
                                builder.append(houseUpDataBean.getShHouse().getEstate().getEstateName());
                            }
                            if (houseUpDataBean.getShHouse().getBuilding() != null && !TextUtils.isEmpty(houseUpDataBean.getShHouse().getBuilding().name)) {
                                builder.append(houseUpDataBean.getShHouse().getBuilding().name);
                            }
                            if (!TextUtils.isEmpty(houseUpDataBean.getShHouse().getUnitName())) {
                                builder.append(houseUpDataBean.getShHouse().getUnitName());
                            }
                            if (!TextUtils.isEmpty(houseUpDataBean.getShHouse().getHouseNo())) {
                                builder.append(houseUpDataBean.getShHouse().getHouseNo());
                            }
                            schemesBean.setHouseAddress(builder.length() > 0 ? builder.toString() : houseUpDataBean.getShHouse().getAddress());
                        }

                        // The transferor is filled only when the plan has none.
                        if (TextUtils.isEmpty(schemesBean.getTransferor()) && houseUpDataBean.getShHouse() != null) {
                            schemesBean.setTransferor(houseUpDataBean.getShHouse().getOwnerName());
                        }
                        ViewOwnershipPlanBundleBean bundleBean = ViewOwnershipPlanBundleBean.convertToSelf(houseUpDataBean);
                        UIHelper.showOwnershipPlan(getActivity(), schemesBean, bundleBean);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (houseAddBean.estate != null && !TextUtils.isEmpty(houseAddBean.estate.estateName)) {
                            builder.append(houseAddBean.estate.estateName);
                        }
                        if (houseAddBean.building != null && !TextUtils.isEmpty(houseAddBean.building.name)) {
                            builder.append(houseAddBean.building.name);
                        }
                        if (!TextUtils.isEmpty(houseAddBean.unitName)) {
                            builder.append(houseAddBean.unitName);
                        }
                        if (!TextUtils.isEmpty(houseAddBean.houseNo)) {
                            builder.append(houseAddBean.houseNo);
                        }

                        schemesBean.setHouseAddress(builder.length() > 0 ? builder.toString() : houseAddBean.address);

                        ViewOwnershipPlanBundleBean bundleBean = ViewOwnershipPlanBundleBean.convertToSelf(houseAddBean);
                        if (TextUtils.isEmpty(schemesBean.getTransferor())) {
                            schemesBean.setTransferor(houseAddBean.ownerName);
                        }
                        UIHelper.showOwnershipPlan(getActivity(), schemesBean, bundleBean);
                    }
                }
            }
        });
        remove_zhiyeshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirmation dialog: whichBtn 0 removes the plan from both beans and resets the
                // button text; any other value only dismisses the dialog.
                final DialogView dialogView = new DialogView(getActivity(), R.layout.dialog_apply_cancel);
                dialogView.setViewContent(R.id.content, "是否要删除置业计划书?");
                dialogView.setViewContent(R.id.close, "点错了");
                dialogView.setViewContent(R.id.confirm, "删除");
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int whichBtn) {
                        if (whichBtn == 0) {
                            houseAddBean.setShHouseSchemes(null);
                            if (houseUpDataBean != null) {
                                houseUpDataBean.setShHouseSchemes(null);
                            }
                            dialogView.dismiss();
                            // Resetting this text is what lets checkRequired treat the plan as
                            // missing again.
                            add_zhiyeshu.setText("添加置业计划书");
                        } else {
                            dialogView.dismiss();
                        }
                    }
                });
                dialogView.show();
            }
        });
        // The key-entrust radios take effect only in update mode or when ownerStatus is "1";
        // otherwise a change leaves visibility and keyEntrust untouched. isTrue shows the key rows
        // and receipt photos and sets keyEntrust to "1"; isFalse hides them and sets "0". The
        // value goes to the Apply commission in apply-valid mode and to the plain one otherwise.
        yaoshi_weituo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (isUpData || ("1".equals(houseAddBean.ownerStatus))) {
                    switch (checkedId) {
                        case R.id.isTrue:
                            lay_weituoren.setVisibility(View.VISIBLE);
                            flPicContent.setVisibility(View.VISIBLE);
                            llKeyAddress.setVisibility(View.VISIBLE);
                            llKeyOther.setVisibility(View.VISIBLE);
                            llKeyType.setVisibility(View.VISIBLE);

                            (isApplyValid ? houseAddBean.getHouseCommissionApply() : houseAddBean.getHouseCommission()).keyEntrust = "1";
                            break;
                        case R.id.isFalse:

                            lay_weituoren.setVisibility(View.GONE);
                            flPicContent.setVisibility(View.GONE);
                            llKeyAddress.setVisibility(View.GONE);
                            llKeyOther.setVisibility(View.GONE);
                            llKeyType.setVisibility(View.GONE);
                            (isApplyValid ? houseAddBean.getHouseCommissionApply() : houseAddBean.getHouseCommission()).keyEntrust = "0";
                            break;

                    }

                }
            }
        });
    }

    /**
     * Handles the picker text views. The dictionary pickers reuse SelectLabelDialog.getInstance
     * and reply with a SelectDictTypeEvent whose title is the second argument passed here, so
     * these titles must exactly match the case labels in the SelectDictTypeEvent handler. Only the
     * pay type allows several choices.
     */
    @Override
    public void onClick(View view) {

        SelectLabelDialog dialog = SelectLabelDialog.getInstance(getActivity());
        switch (view.getId()) {


            case R.id.weituo_leixing:
                dialog.setCurrentLabelType("om_demand_commissionType", "委托类型", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.jiaoyi_leixing:
                dialog.setCurrentLabelType("om_demand_saleType", "交易类型", "");
                dialog.setMulti(false);
                dialog.show();

                break;
            case R.id.jiaoyi_zhouqi:
                dialog.setCurrentLabelType("om_demand_tradeTerm", "交易期限", "");
                dialog.setMulti(false);
                dialog.show();
                break;

            case R.id.zulin_zhouqi:
                dialog.setCurrentLabelType("om_demand_leasingPeriod", "租赁周期", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.zufufangshi:
                dialog.setCurrentLabelType("om_rent_paid_way", "租付方式", "");
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.weituoren: {
                //选择钥匙委托人，tag 用于识别选择结果的来源控件
                NewSearchDeptUserBean<Integer> builder = new NewSearchDeptUserBean<Integer>()
                        .setTag(weituoren.getId())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setIsAccurate("true")
                        .setTreeSearchSdf("AND o.attribute LIKE CONCAT('%' ,'2','%')")
                        .setHasMultiSelect(false)
                        .setHasSelectDept(false);
                // Managers get setIsShowDutyDept("true") and everyone else gets
                // setIsOnlyShowParents("true"); the search is single-select and limited to users.
                if (isManager) {
                    builder.setIsShowDutyDept("true");
                } else {
                    builder.setIsOnlyShowParents("true");
                }
                UIHelper.showNewSearchDeptUser(getActivity(), builder);
            }
            break;
            case R.id.fukuanfangshi:
                dialog.setCurrentLabelType("om_demand_payType", "付款方式", "");
                dialog.setMulti(true);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Accepts only replies tagged with weituoren's id, the tag the key-user search sets. The
     * search is single-select, so only the first returned user is used, for both the shown name
     * and the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (event.getTag() instanceof Integer && event.getTag().equals(weituoren.getId())) {
            String id = event.getDataBeans().get(0).getUserId();
            weituoren.setText(event.getDataBeans().get(0).getUserName());
            houseAddBean.keyUser.id = id;
            houseAddBean.keyUser.name = event.getDataBeans().get(0).getUserName();
        }
    }


    /**
     * Computes the sale unit price shown in chushou_danjia as price divided by acreage, formatted
     * with Utils.amountFormat2. The argument switches the mode: "chushou" divides the current
     * sale-price text, any other non-empty string is parsed as the acreage, and null or empty uses
     * the saved house acreage. Example in update mode with no stored unit price: a saved price of
     * 1500000 and an acreage of "100" give 1500000 / 100 = 15000 before formatting.
     */
    public void setChushou_danjia(String acreage) {
        // Runs when not updating, or when the saved record has a commission to read from.
        if (!isUpData || (houseUpDataBean != null && houseUpDataBean.getShHouse() != null && houseUpDataBean.getShHouse().getHouseCommission() != null)) {

            // Saved data is used only in update mode with a saved sale price, and a stored unit
            // price takes precedence over any calculation.
            if (isUpData && (houseUpDataBean.getShHouse().getHouseCommission().getSalePrice() != null)) {
                if (!TextUtils.isEmpty(houseUpDataBean.getShHouse().getHouseCommission().getSaleUnitPrice())) {
                    chushou_danjia.setText(houseUpDataBean.getShHouse().getHouseCommission().getSaleUnitPrice());
                } else if (acreage != null && !acreage.equals("")) {
                    if (acreage.equals("chushou")) {
                        try {
                            chushou_danjia.setText(Utils.amountFormat2.format(Double.parseDouble(chushou_jiage.getText().toString()) / houseUpDataBean.getShHouse()
                                    .getAcreage()));
                        } catch (NumberFormatException e) {
                            // No unit price while the sale price is empty or not a number.
                        }
                    } else
                        chushou_danjia.setText(Utils.amountFormat2.format(Func.toDouble(houseUpDataBean.getShHouse().getHouseCommission().getSalePrice())
                                .doubleValue() / Double.parseDouble(acreage)));

                } else {
                    chushou_danjia.setText(Utils.amountFormat2.format(Func.toDouble(houseUpDataBean.getShHouse().getHouseCommission().getSalePrice())
                            .doubleValue() / houseUpDataBean.getShHouse().getAcreage()));
                }
            } else {

                // New-record path: both houseAddBean.acreage and the sale-price text must be
                // non-empty, otherwise the box is left unchanged. Both values are parsed with
                // Double.parseDouble.
                if (!houseAddBean.acreage.equals("") && !"".equals(chushou_jiage.getText().toString())) {

                    chushou_danjia.setText(Utils.amountFormat2.format(Double.parseDouble(chushou_jiage.getText().toString()) / Double.parseDouble(houseAddBean.acreage)));
                    chushou_danjia.setSelection(chushou_danjia.getText().toString().length());//控制光标在末尾

                }
            }
        }
    }

    /**
     * Stores the finished plan in both beans and switches the button to view mode with the remove
     * action shown; that text change is what satisfies the plan rule in checkRequired.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddOwnershipPlanSuccessEvent event) {
        houseAddBean.setShHouseSchemes(event.getSchemesBean());
        if (houseUpDataBean != null) {
            houseUpDataBean.setShHouseSchemes(event.getSchemesBean());
        }
        add_zhiyeshu.setText("查看置业计划书");
        remove_zhiyeshu.setVisibility(View.VISIBLE);
    }

    /**
     * Routes dictionary picks by dialog title. Codes go to both commission objects, except the
     * rent payment method, which goes to houseAddBean.rentPaidWay and the Apply object only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        switch (event.getTitle()) {
            case "委托类型":
                weituo_leixing.setText(event.getLabelTxt());
                houseAddBean.getHouseCommission().commissionType = event.getLabelValue();
                houseAddBean.getHouseCommissionApply().commissionType = event.getLabelValue();
                break;
            case "交易类型":
                jiaoyi_leixing.setText(event.getLabelTxt());
                houseAddBean.getHouseCommission().saleType = event.getLabelValue();
                houseAddBean.getHouseCommissionApply().saleType = event.getLabelValue();
                // "出租" hides the sale and plan sections and "出售" hides the rent section; any other
                // label, such as "租售", shows both price sections. The plan section stays hidden in
                // apply-valid mode.
                if (event.getLabelTxt().equals("出租")) {
                    lay_chushou.setVisibility(View.GONE);
                    lay_chuzu.setVisibility(View.VISIBLE);
                    lay_zhiyeshu.setVisibility(View.GONE);
                } else if (event.getLabelTxt().equals("出售")) {
                    lay_chuzu.setVisibility(View.GONE);
                    lay_chushou.setVisibility(View.VISIBLE);
                    lay_chushou_danjia.setVisibility(View.VISIBLE);
                    lay_zhiyeshu.setVisibility(isApplyValid ? View.GONE : View.VISIBLE);
                } else {
                    lay_chushou.setVisibility(View.VISIBLE);
                    lay_chuzu.setVisibility(View.VISIBLE);
                    lay_zhiyeshu.setVisibility(isApplyValid ? View.GONE : View.VISIBLE);
                }


                break;
            case "租赁周期":
                zulin_zhouqi.setText(event.getLabelTxt());
                houseAddBean.getHouseCommission().leasingPeriod = event.getLabelValue();
                houseAddBean.getHouseCommissionApply().leasingPeriod = event.getLabelValue();
                break;

            case "租付方式":
                zufufangshi.setText(event.getLabelTxt());
                houseAddBean.rentPaidWay = event.getLabelValue();
                houseAddBean.getHouseCommissionApply().rentPaidWay = event.getLabelValue();
                break;
            case "交易期限":
                jiaoyi_zhouqi.setText(event.getLabelTxt());
                houseAddBean.getHouseCommission().tradeTerm = event.getLabelValue();
                houseAddBean.getHouseCommissionApply().tradeTerm = event.getLabelValue();
                break;
            case "付款方式"://设置付款方式
                // Labels are joined for display and values for payType, and the same joined value
                // string is split on commas for payTypeList. Example: if joinValue returns "1,3",
                // both lists hold "1" and "3", backed by the same payTypes array.
                fukuanfangshi.setText(StrOperateUtils.joinLabel(event.getLabels()));
                houseAddBean.getHouseCommission().payType = StrOperateUtils.joinValue(event.getLabels()); //现在付款方式的传参
                houseAddBean.getHouseCommissionApply().payType = StrOperateUtils.joinValue(event.getLabels()); //现在付款方式的传参
                //Arrays.asList 得到的是固定长度的列表，不能增删元素
                String[] payTypes = StrOperateUtils.joinValue(event.getLabels()).split(",");
                houseAddBean.getHouseCommission().payTypeList = Arrays.asList(payTypes);
                houseAddBean.getHouseCommissionApply().payTypeList = Arrays.asList(payTypes);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectKeyAddressEvent event) {
        // Accepts only replies whose fromTag equals this class's simple name, which is the tag the
        // key-address click sends.
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            tvKeyAddress.setText(event.getItem().getKeyPlace());
            houseAddBean.keyManager = event.getItem().getKeyPlace();
            houseAddBean.keyManagerId = event.getItem().getId();
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Receipt URLs are joined with "|", so "u1" and "u2" become "u1|u2"; the step is then
        // marked done and the host's upHouseImage continues the chain.
        houseAddBean.keyReceipt = TextUtils.join("|", imgUrls);
        imageUpLoaderSuccess = true;
        ((AddHouseInfoActivity) getActivity()).upHouseImage();
    }

    @Override
    public void onImageChange(int requestCode) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made at the end of onCreateView.
        unbinder.unbind();
    }

    //钥匙类型
    public void setKeyTypeData(ArrayList<Label> dataTypeList) {
        // Key-type labels may arrive before or after the view exists: they are always cached, and
        // pushed to stlKeyType now only if it has already been inflated.
        keyTypeData = dataTypeList;
        if(stlKeyType != null){
            stlKeyType.setData(dataTypeList);
        }
    }
}
