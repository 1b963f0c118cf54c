/*
 * Fills one page of a multi-page customer-demand form, where options are picked in selectable
 * groups plus a minimum and maximum floor, and stores the choices in a ViewAddCustomerDemandBean.
 * setInitData loads each group's options from a dictionary map. It keeps only business types whose
 * value is "1" and preselects them. checkCondition validates the required groups and the floor
 * order, and only on success copies every selection into the holder data. setReView copies a saved
 * bean back into the views. The delete button removes the current page from lists shared through
 * setViewPager, so setViewPager must be called before a delete is confirmed.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectLinearLayout;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Iterator;

public class AddCustomerDemandHolder extends BaseCycleHolder<ViewAddCustomerDemandBean> {
    @BindView(R.id.sllBusinessType)
    SelectLinearLayout sllBusinessType;
    @BindView(R.id.sllHouseType)
    SelectLinearLayout sllHouseType;
    @BindView(R.id.sllDesireArea)
    SelectLinearLayout sllDesireArea;
    @BindView(R.id.sllDesireHouseNum)
    SelectLinearLayout sllDesireHouseNum;
    @BindView(R.id.sllDesireHouseSize)
    SelectLinearLayout sllDesireHouseSize;
    @BindView(R.id.sllFaceTo)
    SelectLinearLayout sllFaceTo;
    @BindView(R.id.sllDecorationState)
    SelectLinearLayout sllDecorationState;
    @BindView(R.id.sllFocus)
    SelectLinearLayout sllFocus;
    @BindView(R.id.sllUserTo)
    SelectLinearLayout sllUserTo;
    @BindView(R.id.sllPayType)
    SelectLinearLayout sllPayType;
    @BindView(R.id.sllBuyPrice)
    SelectLinearLayout sllBuyPrice;
    @BindView(R.id.sllBusinessLimit)
    SelectLinearLayout sllBusinessLimit;
    @BindView(R.id.etMinFloor)
    EditText etMinFloor;
    @BindView(R.id.etMaxFloor)
    EditText etMaxFloor;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llDesireHouseFloor)
    LinearLayout llDesireHouseFloor;
    /**
     * Set only by setViewPager. The lists are the caller's own objects, so a delete changes them
     * in place for the owner too.
     */
    private XViewPager viewPager;
    private ArrayList<Object> requestDatas;
    private ArrayList<BaseCycleHolder> holders;


    public AddCustomerDemandHolder(Context context) {
        super(context);
    }

    public AddCustomerDemandHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_customer_demand;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Each page starts with a fresh bean from create(), so checkCondition has lists to clear
        // and refill.
        setHolderData(ViewAddCustomerDemandBean.create());
    }

    /**
     * Every key except om_demand_hope_area is cast and dereferenced without a check. Each of those
     * keys must map to a DictTypeBean, or this method throws.
     */
    public void setInitData(ArrayMap<String, Object> initDatas) {
        ArrayList<Label> data = ((DictTypeBean) initDatas.get("om_demand_type")).getData();
        // Removes, in place, every business-type label whose value is not "1". Removing through
        // the iterator avoids ConcurrentModificationException while looping.
        Iterator<Label> iterator = data.iterator();
        while (iterator.hasNext()){
            Label next = iterator.next();
            if (!"1".equals(next.value)){
                iterator.remove();
            }
        }
        sllBusinessType.setData(data);
        // All surviving business types start selected. For example, if two labels have value "1",
        // both appear and both are preselected.
        sllBusinessType.setSelectData(data);
        sllHouseType.setData(((DictTypeBean) initDatas.get("om_demand_service_type")).getData());
        // The desire-area group gets options only when that key is present. Otherwise it is left
        // with whatever options it already had.
        if(initDatas.get("om_demand_hope_area")!=null)
        sllDesireArea.setData(((DictTypeBean) initDatas.get("om_demand_hope_area")).getData());
        sllDesireHouseNum.setData(((DictTypeBean) initDatas.get("om_demand_hope_htype")).getData());
        sllDesireHouseSize.setData(((DictTypeBean) initDatas.get("om_demand_areage_type")).getData());
        sllFaceTo.setData(((DictTypeBean) initDatas.get("om_estate_direction")).getData());
        sllDecorationState.setData(((DictTypeBean) initDatas.get("om_estate_decorateModel")).getData());
        sllFocus.setData(((DictTypeBean) initDatas.get("om_demand_focus")).getData());
        sllUserTo.setData(((DictTypeBean) initDatas.get("om_demand_purpose")).getData());
        sllPayType.setData(((DictTypeBean) initDatas.get("om_saleDeal_payType")).getData());
        sllBuyPrice.setData(((DictTypeBean) initDatas.get("om_demand_buypay_type")).getData());
        sllBusinessLimit.setData(((DictTypeBean) initDatas.get("om_demand_tradeTerm")).getData());

    }

    /**
     * Returns true only when all checks pass. The first empty required group (business type, then
     * buy price, then business limit) shows its toast and returns false, leaving holder data
     * untouched.
     */
    @Override
    public boolean checkCondition() {
        if (sllBusinessType.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择交易类型");
        } else if (sllBuyPrice.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择购买价格");
        } else if (sllBusinessLimit.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择交易期限");
        } else {
            // Floors are trimmed and compared only when both are filled. For example, min "12" and
            // max "5" gives 12 > 5 and is rejected. If either is blank, the strings are stored
            // without a check.
            String minFloor = etMinFloor.getText().toString().trim();
            String maxFloor = etMaxFloor.getText().toString().trim();
            if (!TextUtils.isEmpty(minFloor) && !TextUtils.isEmpty(maxFloor)) {
                if (Func.toInt(minFloor) > Func.toInt(maxFloor)) {
                    ToastUtil.showToast("期望的最小楼层不能大于最大楼层");
                    return false;
                }
            }
            // Each list in the holder data is cleared before it is refilled, so calling
            // checkCondition again replaces the earlier selections instead of appending to them.
            getHolderData().setMinFloor(minFloor);
            getHolderData().setMaxFloor(maxFloor);
            getHolderData().getBusinessType().clear();
            getHolderData().getBusinessType().addAll(sllBusinessType.getSelectData());
            getHolderData().getHouseType().clear();
            getHolderData().getHouseType().addAll(sllHouseType.getSelectData());
            getHolderData().getDesireArea().clear();
            getHolderData().getDesireArea().addAll(sllDesireArea.getSelectData());
            getHolderData().getDesireHouseNum().clear();
            getHolderData().getDesireHouseNum().addAll(sllDesireHouseNum.getSelectData());
            getHolderData().getDesireHouseSize().clear();
            getHolderData().getDesireHouseSize().addAll(sllDesireHouseSize.getSelectData());
            getHolderData().getFaceTo().clear();
            getHolderData().getFaceTo().addAll(sllFaceTo.getSelectData());
            getHolderData().getDecorationState().clear();
            getHolderData().getDecorationState().addAll(sllDecorationState.getSelectData());
            getHolderData().getFocus().clear();
            getHolderData().getFocus().addAll(sllFocus.getSelectData());
            getHolderData().getUserTo().clear();
            getHolderData().getUserTo().addAll(sllUserTo.getSelectData());
            getHolderData().getPayType().clear();
            getHolderData().getPayType().addAll(sllPayType.getSelectData());
            getHolderData().getBuyPrice().clear();
            getHolderData().getBuyPrice().addAll(sllBuyPrice.getSelectData());
            getHolderData().getBusinessLimit().clear();
            getHolderData().getBusinessLimit().addAll(sllBusinessLimit.getSelectData());
            return true;
        }
        return false;
    }

    /**
     * Restores every group except sllBusinessType, which keeps the selection made by setInitData
     * or reset.
     */
    @Override
    public void setReView(ViewAddCustomerDemandBean holderData) {
        setHolderData(holderData);
        sllHouseType.setSelectData(holderData.getHouseType());
        sllDesireArea.setSelectData(holderData.getDesireArea());
        sllDesireHouseNum.setSelectData(holderData.getDesireHouseNum());
        sllDesireHouseSize.setSelectData(holderData.getDesireHouseSize());
        sllFaceTo.setSelectData(holderData.getFaceTo());
        sllDecorationState.setSelectData(holderData.getDecorationState());
        sllFocus.setSelectData(holderData.getFocus());
        sllUserTo.setSelectData(holderData.getUserTo());
        sllPayType.setSelectData(holderData.getPayType());
        sllBuyPrice.setSelectData(holderData.getBuyPrice());
        sllBusinessLimit.setSelectData(holderData.getBusinessLimit());
        // Floors come back as the strings saved by checkCondition, which may be empty.
        etMinFloor.setText(holderData.getMinFloor());
        etMaxFloor.setText(holderData.getMaxFloor());
    }

    @Override
    public void reset() {
        // After clearing, every business-type option is selected again, matching the preselection
        // in setInitData.
        sllBusinessType.reset();
        sllBusinessType.setSelectData(sllBusinessType.getData());
        sllHouseType.reset();
        sllDesireArea.reset();
        sllDesireHouseNum.reset();
        sllDesireHouseSize.reset();
        sllFaceTo.reset();
        sllDecorationState.reset();
        sllFocus.reset();
        sllUserTo.reset();
        sllPayType.reset();
        sllBuyPrice.reset();
        sllBusinessLimit.reset();
    }


    /**
     * Stores references only. The delete handler reads all three at the moment the dialog is
     * confirmed.
     */
    public void setViewPager(XViewPager viewPager, ArrayList<Object> requestDatas, ArrayList<BaseCycleHolder> holders) {
        this.viewPager = viewPager;
        this.requestDatas = requestDatas;
        this.holders = holders;
    }

    @OnClick({R.id.tvDelete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                // Nothing is removed unless the dialog's confirm listener runs.
                new ConfirmDialog(_activity).render("是否删除当前需求信息", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestDatas may hold fewer entries than there are pages, so its removal
                        // is guarded. holders is removed at the current index without a check, so
                        // it needs one entry per page.
                        if (requestDatas.size() > viewPager.getCurrentItem()) {
                            requestDatas.remove(viewPager.getCurrentItem());
                        }
                        holders.remove(viewPager.getCurrentItem());
                        // Steps back one page. For example, deleting page 2 shows page 1, while
                        // deleting page 0 requests index -1.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                        // Makes the adapter reread its data after the holder list has shrunk.
                        viewPager.getAdapter().notifyDataSetChanged();
                        ToastUtil.showToast("删除成功");
                    }
                }).show();
                break;
        }
    }
}
