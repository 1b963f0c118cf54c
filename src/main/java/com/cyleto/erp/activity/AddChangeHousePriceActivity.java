/*
 * Runs the form for requesting a change to one house's sale price. onLayoutBefore reads the house
 * id, registers for API callbacks and prefills the request; onLayoutAfter builds the views and
 * asks the server for the house view. The view reply fills the header and summary rows and stores
 * the original total, unit price, area and allowed change percentage that the form later checks
 * against. On submit, checkCondition validates the new prices and copies them into the request.
 * With attachments, an upload runs first and its success listener saves; otherwise the save starts
 * directly. A successful save closes the screen and broadcasts a refresh.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.RequestAddChangeHousePriceBean;
import com.cyleto.erp.bean.ResultChangeHousePriceView;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseCommissionBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshHouseEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import java.math.BigDecimal;

public class AddChangeHousePriceActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvHouseAddressDetail)
    TextView tvHouseAddressDetail;
    @BindView(R.id.tvHouseNo)
    CustomTextView tvHouseNo;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvSaleTotalPrice)
    TextView tvSaleTotalPrice;
    @BindView(R.id.etSaleTotalPrice)
    EditText etSaleTotalPrice;
    @BindView(R.id.tvSaleUnitPrice)
    TextView tvSaleUnitPrice;
    @BindView(R.id.etSaleUnitPrice)
    EditText etSaleUnitPrice;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.llAddFileOrPicContent)
    LinearLayout llAddFileOrPicContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Attachment picker for images and files; its upload success listener is what starts the save
     * when attachments exist.
     */
    private AddImageHolder holder;
    private String houseId;
    /**
     * Allowed change as a percentage (divided by 100 in checkCondition). Like the three fields
     * below, it stays null until the view request succeeds.
     */
    private String priceChange;
    private String salePrice;
    private String saleUnitPrice;
    /**
     * House area as text. An empty or zero value turns off the total-to-unit calculation, and an
     * empty value blocks submission.
     */
    private String houseSizeStr;
    private BusinessDao dao;
    /**
     * Built once in onLayoutBefore and filled in stages: house id here, prices and remarks in
     * checkCondition, the file string in the upload listener.
     */
    private RequestAddChangeHousePriceBean requestBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-broadcasts every activity result through ActivityResultEvent rather than handling it
        // here. The attachment holder is set up below with request codes 301 and 302.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        houseId = getIntentStr("id");
        // dao and requestBean are created here and used by onLayoutAfter and the callbacks, so
        // this setup must run before them.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestAddChangeHousePriceBean.create();
        // The house id goes on the nested house object, which is how the save request identifies
        // the house.
        requestBean.getShHouse().setId(houseId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_change_house_price;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发起房价变更申请", true, false);
        // The labels are area, listing owner, total sale price and unit sale price, with "-" until
        // values arrive. setItemValues in onApiSuccess must pass values in this same order.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames("面积", "房源归属", "出售总价", "出售单价")
                .create();
        // Only edits to the total price drive a calculation. Editing the unit price never updates
        // the total.
        etSaleTotalPrice.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The watcher acts only while the total field has focus, so text set by code does
                // not start a recalculation.
                if (etSaleTotalPrice.equals(_activity.getCurrentFocus())) {
                    String et = etSaleTotalPrice.getText().toString().trim();
                    // Skipping when the area is empty or zero keeps the division in
                    // handleCalculation away from a zero divisor.
                    if ((!TextUtils.isEmpty(houseSizeStr)) && Func.toDouble(houseSizeStr).doubleValue() != 0) {
                        if (!TextUtils.isEmpty(et)) {
                            // A total of zero leaves the unit price as it was, while an empty
                            // total clears it.
                            if (Func.compareTo(et, "0") != 0) {
                                // The unit price is total divided by area, rounded half-up to 2
                                // places. For example, 300 over 120 gives 2.50.
                                handleCalculation(et, houseSizeStr, false, etSaleUnitPrice);
                            }
                        } else {
                            etSaleUnitPrice.setText("");
                        }
                    }
                }
            }
        });
        UIUtils.setEtNumFilters(new EditText[]{etSaleTotalPrice, etSaleUnitPrice});
        UIUtils.setInput(etOther, tvSize, 100);
        holder = new AddImageHolder(_activity, llAddFileOrPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        // Allows up to 10 attachments. Images use request code 301 and files use 302.
        holder.setTitle("附件")
                .setTitleStyle(-14338233, 16)
                .setDesc2("(最多能上传10个)")
                .setMaxImageCount(10)
                .setRequestCode(301)
                .showFile()
                .setFileRequestCode(302)
                .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                    @Override
                    public void upLoadFileSuccess(String str) {
                        // The save runs only after the upload returns its file string, so the
                        // request never goes out without the uploaded attachments.
                        requestBean.setFile(str);
                        dao.housePriceChangeSave(requestBean);
                    }
                })
                .setUpLoadFileListener(new UpLoadFileFailureListener() {
                    @Override
                    public void upLoadFileFailure(String msg) {
                        // The null check covers a callback that arrives after the view bindings
                        // were cleared.
                        if(tvSubmit!=null) {
                            tvSubmit.setSelected(false);
                        }
                    }
                })
                .setUpLoadFileStartListener(new UpLoadFileStartListener() {
                    @Override
                    public void upLoadFileStart() {
                        if(tvSubmit!=null) {
                            tvSubmit.setSelected(true);
                        }
                    }
                })
        ;
        // Loads the house data. Its reply sets the prices and area that checkCondition needs.
        dao.housePriceChangeView("", "", "", houseId);
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                if (checkCondition()) {
                    // The selected state marks a submit in flight and blocks repeat taps. An
                    // upload failure or a failed save clears it.
                    if (!tvSubmit.isSelected()) {
                        tvSubmit.setSelected(true);
                        // Images and files together decide whether an upload must come before the
                        // save.
                        if (holder.getSelectPath().size() + holder.getSelectFile().size() > 0) {
                            // Starts the upload through the event bus. The save continues in the
                            // upload success listener, and the button stays selected until a
                            // failure clears it.
                            SubmitImageEvent.getInstance().send(holder.getRequestCode());
                        } else {
                            dao.housePriceChangeSave(requestBean);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when every check passes. As a side effect it copies the new and original
     * prices and remarks into requestBean. Each failure shows one toast and returns false.
     */
    private boolean checkCondition() {
        boolean result = false;
        if (Func.compareTo(priceChange, "0")==0) {
            ToastUtil.showToast("当前房价调整比例为0，不能发起");
        } else if (!(TextUtils.isEmpty(salePrice) || TextUtils.isEmpty(saleUnitPrice))) {
            if (TextUtils.isEmpty(houseSizeStr)) {
                ToastUtil.showToast("该房源没有面积，不能发起");
            } else {
                String priceTotal = etSaleTotalPrice.getText().toString().trim();
                String priceUnit = etSaleUnitPrice.getText().toString().trim();
                if (TextUtils.isEmpty(priceTotal)) {
                    ToastUtil.showToast("请输入出售总价");
                } else if (TextUtils.isEmpty(priceUnit)) {
                    ToastUtil.showToast("请输入出售单价");
                } else {
                    // The band is symmetric around the originals. With priceChange 10 and
                    // salePrice 200, addPriceChange is 0.1, so max = 200 × 1.1 = 220 and min = 200
                    // × 0.9 = 180. The unit price bounds are worked out the same way from
                    // saleUnitPrice.
                    String addPriceChange = Func.calculationDivide(priceChange, "100").toPlainString();
                    String maxSalePrice = Func.calculationMultiply(salePrice, Func.calculationAdd("1", addPriceChange).toPlainString()).toPlainString();
                    String minSalePrice = Func.calculationMultiply(salePrice, Func.calculationSubtract("1", addPriceChange).toPlainString()).toPlainString();
                    String maxSaleUnitPrice = Func.calculationMultiply(saleUnitPrice, Func.calculationAdd("1", addPriceChange).toPlainString()).toPlainString();
                    String minSaleUnitPrice = Func.calculationMultiply(saleUnitPrice, Func.calculationSubtract("1", addPriceChange).toPlainString()).toPlainString();
                    // A compareTo result of 1 means above the bound and -1 means below, so values
                    // equal to a bound pass. In the example, 230 is rejected and 220 is accepted.
                    if (Func.compareTo(priceTotal,  maxSalePrice)==1
                            || Func.compareTo(priceTotal,  minSalePrice)==-1
                            || Func.compareTo(priceUnit,  maxSaleUnitPrice)==1
                            || Func.compareTo(priceUnit,  minSaleUnitPrice)==-1) {
                        ToastUtil.showToast("发起失败!房价变更申请不在差值范围内!");
                    } else {
                        // Both prices must change. A total of 200 against an original of 200 is
                        // rejected even though it lies inside the band, and the same check then
                        // applies to the unit price.
                        if (Func.compareTo(priceTotal, salePrice)==0) {
                            ToastUtil.showToast("出售总价不能等于原出售总价");
                        } else if (Func.compareTo(priceUnit, saleUnitPrice)==0) {
                            ToastUtil.showToast("出售单价不能等于原出售单价");
                        } else {
                            requestBean.setUnitPrice(priceUnit);
                            requestBean.setTotlePrice(priceTotal);
                            requestBean.setOriginalUnitPrice(saleUnitPrice);
                            requestBean.setOriginalTotlePrice(salePrice);
                            requestBean.setRemarks(etOther.getText().toString().trim());
                            result = true;
                        }
                    }
                }
            }
        } else {
            ToastUtil.showToast("该房源没有出售单价或总价，不能发起");
        }
        return result;
    }

    @Override
    public void onApiFailure(String type, String errorCode, String msg, Exception e) {
        super.onApiFailure(type, errorCode, msg, e);
        // A failed view load offers a dialog whose button retries the same request. A failed save
        // only re-enables submit.
        if ("/m/oa/housePriceChange/view".equals(type)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.housePriceChangeView("", "", "", houseId);
                }
            });
        } else if ("/m/oa/housePriceChange/save".equals(type)) {
            if (tvSubmit != null) {
                tvSubmit.setSelected(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String type, String jsonStr) {
        super.onApiSuccess(type, jsonStr);
        if ("/m/oa/housePriceChange/view".equals(type)) {
            ResultChangeHousePriceView resultBean = GsonUtil.toBean(jsonStr, ResultChangeHousePriceView.class);
            if (resultBean != null && resultBean.getData() != null) {
                // The percentage is stored even when the house object is missing. In that case the
                // other price fields stay null and checkCondition rejects submission.
                priceChange = resultBean.getData().getPirceChange();
                if (resultBean.getData().getHousePriceChange() != null
                        && resultBean.getData().getHousePriceChange().getShHouse() != null) {
                    ShHouseBean shHouseBean = resultBean.getData().getHousePriceChange().getShHouse();
                    tvHouseName.setText(shHouseBean.getEstateName());
                    StringBuilder builder = new StringBuilder();
                    if (shHouseBean.getBuilding() != null && !TextUtils.isEmpty(shHouseBean.getBuilding().getName())) {
                        builder.append(shHouseBean.getBuilding().getName());
                    }
                    if (!TextUtils.isEmpty(shHouseBean.getUnitName())) {
                        builder.append(shHouseBean.getUnitName());
                    }
                    if (!TextUtils.isEmpty(shHouseBean.getHouseNo())) {
                        builder.append(shHouseBean.getHouseNo());
                    }
                    // The badge icon appears only when both the verify flag and the owner status
                    // are "1". Otherwise any earlier drawable is cleared.
                    if ("1".equals(shHouseBean.getIsVerify()) && "1".equals(shHouseBean.getOwnerStatus())) {
                        tvHouseAddressDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_house_true, 0);
                    } else {
                        tvHouseAddressDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    // A property value of "0" hides the building, unit and house number behind
                    // asterisks.
                    if ("0".equals(resultBean.getData().getPropertyValue())) {
                        tvHouseAddressDetail.setText("********");
                    } else {
                        tvHouseAddressDetail.setText(builder.toString());
                    }
                    if (shHouseBean.getHouseCommission() == null) {
                        // Putting in an empty commission object lets the getters below run. The
                        // prices then read from it may be empty, and checkCondition rejects that.
                        shHouseBean.setHouseCommission(new ShHouseCommissionBean());
                    }
                    salePrice = shHouseBean.getHouseCommission().getSalePrice();
                    saleUnitPrice = shHouseBean.getHouseCommission().getSaleUnitPrice();
                    houseSizeStr = shHouseBean.getAcreage();
                    tvHouseNo.setConcatText(shHouseBean.getSn());
                    // Units are appended only to non-empty values, so a missing value shows as
                    // empty text.
                    svL.setItemValues(
                            TextUtils.isEmpty(houseSizeStr) ? "" : houseSizeStr.concat("㎡"),
                            shHouseBean.getOwner() == null ? "" : shHouseBean.getOwner().getName(),
                            TextUtils.isEmpty(salePrice) ? "" : salePrice.concat("万元/套"),
                            TextUtils.isEmpty(saleUnitPrice) ? "" : saleUnitPrice.concat("万元/㎡")
                    );
                }
            } else {
                // A reply with no parsable data is treated like a failure and offers the same
                // retry dialog.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.housePriceChangeView("", "", "", houseId);
                    }
                });
            }
        } else if ("/m/oa/housePriceChange/save".equals(type)) {
            ToastUtil.showToast("提交成功");
            // The refresh event is sent after finish() so other screens can reload the house list
            // with the new request.
            finish();
            RefreshHouseEvent.getInstance().send();
        }
    }

    /**
     * When b is true the two numbers are multiplied, and when false the first is divided by the
     * second. Both results have 2 decimals, rounded half-up. Only the divide branch is called
     * here.
     */
    private void handleCalculation(String first, String second, boolean b, EditText et) {
        if (b) {
            et.setText(new BigDecimal(first).multiply(new BigDecimal(second)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        } else {
            et.setText(new BigDecimal(first).divide(new BigDecimal(second), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
    }

}
