/*
 * Binds one list row that shows and edits the base information of an ownership plan. bindData
 * copies the row's base-info bean into a read-only address label and six text fields, and the text
 * watchers installed once in onLayoutAfter write each edit back into that same bean. An edit only
 * raises the isEtChange flag, and the list adapter is refreshed later, when the soft keyboard
 * hides. A change to the contract deal price is also copied into the item bean of every row in the
 * list. checkCondition is run before submitting and reads the fields directly rather than the
 * bean.
 */
package com.cyleto.erp.adapter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.ViewAddOwnershipPlanItemBean;

/**
 * 产权方案的基础信息adapter
 */

public class OwnershipPlanBaseInfoWrapper extends BaseRecyclerViewWrapper<ViewAddOwnershipPlanItemBean> {

    /**
     * These views are filled in by the companion binding class's constructor from the row's root
     * view, so the watchers and bindData rely on that binding having happened.
     */
    @BindView(R.id.etChangeFromUser)
    EditText etChangeFromUser;
    @BindView(R.id.etLandArea)
    EditText etLandArea;
    @BindView(R.id.etHousesArea)
    EditText etHousesArea;
    @BindView(R.id.etNetPrice)
    EditText etNetPrice;
    @BindView(R.id.etTaxCalculationPrice)
    EditText etTaxCalculationPrice;
    @BindView(R.id.etContractDealPrice)
    EditText etContractDealPrice;
    @BindView(R.id.tvRealEstateAddress)
    TextView tvRealEstateAddress;
    private ArrayMap<String, DictTypeBean> initData;
    /**
     * The bean of the row bound most recently; every watcher reads and writes this field, so edits
     * always go to whichever position bindData last saw.
     */
    private ViewAddOwnershipPlanItemBean item;
    /**
     * Set by any watcher that stored a new value and cleared after the deferred refresh on
     * keyboard hide.
     */
    private boolean isEtChange;

    public OwnershipPlanBaseInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OwnershipPlanBaseInfoWrapper(SubBaseActivity activity, ViewGroup __parent) {
        super(activity, __parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_ownership_plan_base_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The refresh is postponed until the keyboard hides so that the adapter does not rebind
        // rows, and so call setText on these fields, while the user is still typing; if nothing
        // changed, no refresh happens at all.
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
            }

            @Override
            public void onKeyBoardHide(int height) {
                if (isEtChange) {
                    adapter.notifyDataSetChanged();
                    isEtChange = false;
                }
            }
        });
        // Each watcher compares the trimmed text with the stored value and writes only on a
        // difference, so the setText calls in bindData, which echo the stored value, leave the
        // flag unset. A null stored value still differs from the empty text it produces, so the
        // first bind then stores "" and flags a change.
        etChangeFromUser.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String changeFromUser = etChangeFromUser.getText().toString().trim();
                if (!changeFromUser.equals(item.getBaseInfoBean().getChangeFromUser())) {
                    isEtChange = true;
                    item.getBaseInfoBean().setChangeFromUser(changeFromUser);
                }
            }
        });
        etLandArea.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Trimming means that typing a trailing space after "120" still gives "120", which
                // equals the stored value, so nothing is stored or flagged.
                String landArea = etLandArea.getText().toString().trim();
                if (!landArea.equals(item.getBaseInfoBean().getLandArea())) {
                    isEtChange = true;
                    item.getBaseInfoBean().setLandArea(etLandArea.getText().toString().trim());
                }

            }
        });
        etHousesArea.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String housesArea = etHousesArea.getText().toString().trim();
                if (!housesArea.equals(item.getBaseInfoBean().getHousesArea())) {
                    isEtChange = true;
                    item.getBaseInfoBean().setHousesArea(etHousesArea.getText().toString().trim());
                }
            }
        });
        etNetPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String netPrice = etNetPrice.getText().toString().trim();
                if (!netPrice.equals(item.getBaseInfoBean().getNetPrice())) {
                    isEtChange = true;
                    item.getBaseInfoBean().setNetPrice(etNetPrice.getText().toString().trim());
                }
            }
        });
        etTaxCalculationPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String taxCalculationPrice = etTaxCalculationPrice.getText().toString().trim();
                if (!taxCalculationPrice.equals(item.getBaseInfoBean().getTaxCalculationPrice())) {
                    isEtChange = true;
                    item.getBaseInfoBean().setTaxCalculationPrice(etTaxCalculationPrice.getText().toString().trim());
                }
            }
        });
        etContractDealPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String contractDealPrice = etContractDealPrice.getText().toString().trim();
                // The deal price is shared across the list: on a change it is pushed into the item
                // bean of every row in the adapter's data that has one, then into this row's base
                // info, and the deferred refresh redraws them all.
                if (!contractDealPrice.equals(item.getBaseInfoBean().getContractDealPrice())) {
                    isEtChange = true;
                    String dealPrice = etContractDealPrice.getText().toString().trim();
                    //遍历所有的条目
                    for (ViewAddOwnershipPlanItemBean itemBean : getData()) {
                        if (itemBean.getItemBean() != null) {
                            itemBean.getItemBean().setContractDealPrice(dealPrice);
                        }
                    }
                    //更新自身
                    item.getBaseInfoBean().setContractDealPrice(dealPrice);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // item is reassigned before the setText calls so that the watchers fired by them compare
        // against this position's bean, not the previously bound row's.
        item = getItem(position);
        tvRealEstateAddress.setText(item.getBaseInfoBean().getRealEstateAddress());
        etChangeFromUser.setText(item.getBaseInfoBean().getChangeFromUser());
        etLandArea.setText(item.getBaseInfoBean().getLandArea());
        etHousesArea.setText(item.getBaseInfoBean().getHousesArea());
        etNetPrice.setText(item.getBaseInfoBean().getNetPrice());
        etTaxCalculationPrice.setText(item.getBaseInfoBean().getTaxCalculationPrice());
        etContractDealPrice.setText(item.getBaseInfoBean().getContractDealPrice());
    }

    /**
     * Checks the fields in on-screen order and stops at the first one that is empty after
     * trimming, using that field's hint as the toast message. For example, with the first two
     * fields filled and the houses-area field blank, it shows the houses-area hint and returns
     * false. It reads the widgets, not the bean, so it judges exactly what is displayed.
     */
    public boolean checkCondition() {
        String changeFromUser = etChangeFromUser.getText().toString().trim();
        // 必传字段不能为空
        //校验自身条件 产权方案
        if (TextUtils.isEmpty(changeFromUser)) {
            ToastUtil.showToast(etChangeFromUser.getHint().toString().trim());
            return false;
        }
        String landArea = etLandArea.getText().toString().trim();
        if (TextUtils.isEmpty(landArea)) {
            ToastUtil.showToast(etLandArea.getHint().toString().trim());
            return false;
        }
        String housesArea = etHousesArea.getText().toString().trim();
        if (TextUtils.isEmpty(housesArea)) {
            ToastUtil.showToast(etHousesArea.getHint().toString().trim());
            return false;
        }
        String netPrice = etNetPrice.getText().toString().trim();
        if (TextUtils.isEmpty(netPrice)) {
            ToastUtil.showToast(etNetPrice.getHint().toString().trim());
            return false;
        }
        String taxCalculationPrice = etTaxCalculationPrice.getText().toString().trim();
        if (TextUtils.isEmpty(taxCalculationPrice)) {
            ToastUtil.showToast(etTaxCalculationPrice.getHint().toString().trim());
            return false;
        }
        String contractDealPrice = etContractDealPrice.getText().toString().trim();
        if (TextUtils.isEmpty(contractDealPrice)) {
            ToastUtil.showToast(etContractDealPrice.getHint().toString().trim());
            return false;
        }
        return true;
    }

}
