/*
 * Shows the key-entrustment and sale-entrustment part of a house detail screen and offers the
 * actions tied to them. A ShHouseDetailBean reaches render either from the host
 * HouseDetailActivity in onLayoutAfter or through bindData. render fills two SameViewsLayout
 * blocks and the key and entrust text views. It then decides which action buttons are visible from
 * house status fields, the viewer's role flags and permission codes. Clicks send requests through
 * a BusinessDao that has this fragment registered as its callback, and onApiSuccess dispatches on
 * the API path to open follow-up screens or ask the host activity to reload.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.Housing.ApprovalSaleEntrustActivity;
import com.cyleto.erp.bean.RequestCheckChangeKeyBean;
import com.cyleto.erp.bean.RequestClearKeyUserBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.bean.ViewChangeKeyAddressBundleBean;
import com.cyleto.erp.bean.ViewKeyEntrustApplyBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * Typed on ShHouseDetailBean, so the header-scroll parent hands data to bindData as that bean.
 */
public class HouseSaleEntrustInfoFragment extends HeaderScrollFragment<ShHouseDetailBean> {
    /**
     * Created lazily and registered with this fragment as callback, so every response arrives in
     * onApiSuccess.
     */
    private BusinessDao dao;
    /**
     * Last rendered detail. While it is non-null, both bindData and onLayoutAfter skip rendering,
     * so newer data is ignored until resetData clears it.
     */
    private ShHouseDetailBean shHouseDetailBean;
    /**
     * Read from the "itemId" extra and used as the house id in every request and screen launched
     * here.
     */
    private String houseId;
    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvKeyUser)
    TextView tvKeyUser;
    @BindView(R.id.tvApprovalKeyUser)
    TextView tvApprovalKeyUser;
    @BindView(R.id.tvClearKeyUser)
    TextView tvClearKeyUser;
    @BindView(R.id.tvKeyPic)
    TextView tvKeyPic;
    @BindView(R.id.tvKeyAddress)
    TextView tvKeyAddress;
    @BindView(R.id.tvKeyType)
    TextView tvKeyType;
    @BindView(R.id.tvKeyOther)
    TextView tvKeyOther;
    @BindView(R.id.tvChangeKeyAddress)
    TextView tvChangeKeyAddress;
    @BindView(R.id.tvSaleEntrustUser)
    TextView tvSaleEntrustUser;//出售委托执行人姓名
    @BindView(R.id.tvSaleEntrustStatus)
    TextView tvSaleEntrustStatus;
    @BindView(R.id.tvApprovalSaleEntrust)
    TextView tvApprovalSaleEntrust;
    @BindView(R.id.tvClearSaleEntrust)
    TextView tvClearSaleEntrust;
    @BindView(R.id.svl2)
    SameViewsLayout svl2;
    @BindView(R.id.tvSaleEntrustPic)
    TextView tvSaleEntrustPic;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        houseId = getIntentStr("itemId");
        // The null check keeps repeated layout passes from creating a second dao and registering
        // the callback twice.
        if (dao == null) {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_sale_entrust_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Row names are commission type, trade term and key entrust, and render sets values in
        // that same order. Until then each row shows the default "-".
        svl.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setItemNameColor(0xff899097).setItemNameSize(15).
                        setItemNameGravity(Gravity.LEFT).setItemValueColor(0xff253747).setItemValueSize(15).
                        setPaddingBottom(TDevice.dpToPixel(20)).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("委托类型", "交易期限", "钥匙委托")
                .create();
        // Two rows, sale-entrust type and entrust due date, filled by render only when a house
        // entrust exists.
        svl2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setItemNameColor(0xff899097).setItemNameSize(15).
                        setItemNameGravity(Gravity.LEFT).setItemValueColor(0xff253747).setItemValueSize(15).
                        setPaddingBottom(TDevice.dpToPixel(20)).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("出售委托类型", "委托到期日")
                .create();

        // Covers the case where the activity loaded the detail before this fragment's views
        // existed. The null check avoids drawing again what bindData already drew.
        if (_activity instanceof HouseDetailActivity) {
            ShHouseDetailBean shHouseDetailBean2 = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            if (shHouseDetailBean == null && shHouseDetailBean2 != null) {
                render(shHouseDetailBean2);
            }
        }
    }

    /**
     * Does nothing while svl is unbound, and in that case the bean is not stored either, so a
     * later bindData or onLayoutAfter can still render it. The bean is assigned before any lookups
     * because isKeyUserOrAbove reads the field.
     */
    private void render(ShHouseDetailBean shHouseDetailBean) {
        if (svl != null) {
            this.shHouseDetailBean = shHouseDetailBean;
            ShHouseBean shHouseBean = shHouseDetailBean.getData().getShHouse();
            if (shHouseBean != null) {
                // Puts an empty UserBean on the shared bean so the later getName/getId calls have
                // an object. isKeyUserOrAbove and the clear-key click then also see this non-null
                // key user.
                if (shHouseBean.getKeyUser() == null) shHouseBean.setKeyUser(new UserBean());
                // A keyEntrust of "1" reads as yes (是); any other value, null included, reads as
                // no (否).
                svl.setItemValues(shHouseBean.getHouseCommission().getCommissionTypeLabel(), shHouseBean.getHouseCommission().getTradeTermLabel(), "1".equals(shHouseBean.getHouseCommission().getKeyEntrust()) ? "是" : "否");
                tvKeyUser.setText(StrOperateUtils.handleEmptyData(shHouseBean.getKeyUser().getName(), "-"));
                // The name view is hidden when the name is empty, even though its text would be
                // "-".
                UIUtils.setVisibility(TextUtils.isEmpty(shHouseBean.getKeyUser().getName()) ? View.GONE : View.VISIBLE, tvKeyUser);
                // When a key user exists, only the clear button can be shown here; when none
                // exists, only the apply button can. For example, a key user's office colleague
                // viewing outside "omList", with isVerify "0" and ownerStatus "1", gets clear
                // shown and apply hidden.
                if (!TextUtils.isEmpty(shHouseBean.getKeyUser().getId())) {
                    //钥匙负责人、钥匙负责人门店人员或管家，且不是omList查看、不在审核中时，才可能显示清除钥匙负责人
                    if ((shHouseDetailBean.getData().isIskeyUserOfficePerson() || shHouseDetailBean.getData().isIsKeyUser() || "true".equals(shHouseDetailBean.getData().getIsEstateManage()))
                            && !("omList".equals(shHouseDetailBean.getData().getHouseLook()))
                            && !"2".equals(shHouseBean.getIsVerify())) {
                        if (("1".equals(shHouseBean.getOwnerStatus()))) {
                            UIUtils.setVisibility(View.VISIBLE, tvClearKeyUser);
                            UIUtils.setVisibility(View.GONE, tvApprovalKeyUser);
                        } else {
                            UIUtils.setVisibility(View.GONE, tvApprovalKeyUser, tvClearKeyUser);
                        }
                    } else {
                        if (("1".equals(shHouseBean.getOwnerStatus()))) {
                            UIUtils.setVisibility(View.GONE, tvApprovalKeyUser, tvClearKeyUser);
                        } else {
                            UIUtils.setVisibility(View.GONE, tvApprovalKeyUser, tvClearKeyUser);
                        }
                    }
                } else {
                    // With no key user, applying is offered only when record is empty, isVerify is
                    // not "2" and ownerStatus is "1". Every other combination hides both buttons.
                    if (TextUtils.isEmpty(shHouseBean.getRecord()) && !"2".equals(shHouseBean.getIsVerify())) {
                        if (("1".equals(shHouseBean.getOwnerStatus()))) {
                            //当前钥匙负责人为空时，可以申请钥匙委托
                            UIUtils.setVisibility(View.GONE, tvClearKeyUser);
                            UIUtils.setVisibility(View.VISIBLE, tvApprovalKeyUser);
                        } else {
                            UIUtils.setVisibility(View.GONE, tvApprovalKeyUser, tvClearKeyUser);
                        }

                    } else {
                        UIUtils.setVisibility(View.GONE, tvApprovalKeyUser, tvClearKeyUser);
                    }
                }

                // Second route to the clear button. If the rules above hid it, it is still shown
                // when a key user exists and either isKeyUserOrAbove is true or the viewer holds
                // work:house:clearKeyOwner. The review check further down and the hasOperate check
                // can still hide it.
                if (tvClearKeyUser.getVisibility() == View.GONE && !TextUtils.isEmpty(shHouseBean.getKeyUser().getId()) && (isKeyUserOrAbove() || UserPermissionUtils.getInstance().checkPermission("work:house:clearKeyOwner")))
                    UIUtils.setVisibility(View.VISIBLE, tvClearKeyUser);
                // The tag holds the receipt string for onClick, and an empty tag makes the click
                // report that there is no photo.
                if (TextUtils.isEmpty(shHouseBean.getKeyReceipt())) {
                    tvKeyPic.setText("-");
                    tvKeyPic.setTag("");
                    tvKeyPic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);//取消边上的图标
                } else {
                    tvKeyPic.setText("查看");
                    tvKeyPic.setTag(shHouseBean.getKeyReceipt());
                    tvKeyPic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_house_detail_show_pic, 0, 0, 0);
                }

                // Key details are filled only when keyEntrust is "1"; otherwise all three are
                // blanked. The address uses keyManager first and keyRemarks second.
                if ("1".equals(shHouseBean.getHouseCommission().getKeyEntrust())) {
                    tvKeyAddress.setText(StrOperateUtils.handleEmptyData(shHouseBean.getKeyManager(), shHouseBean.getKeyRemarks()));//优先显示存放钥匙的地址
                    // An empty key type or "1" reads as a physical key (实体钥匙); any other value
                    // reads as a combination lock (密码锁).
                    tvKeyType.setText(TextUtils.isEmpty(shHouseBean.getKeyType()) || "1".equals(shHouseBean.getKeyType()) ? "实体钥匙" : "密码锁");
                    tvKeyOther.setText(StrOperateUtils.handleEmptyData(shHouseBean.getKeyRealRemarks(), ""));
                } else {
                    tvKeyAddress.setText("");
                    tvKeyType.setText("");
                    tvKeyOther.setText("");
                }


                // Stays "" when there is no house entrust. The checks below treat that the same as
                // refused or cancelled.
                String status = "";
                if (shHouseBean.getHouseEntrust() != null)
                    status = shHouseBean.getHouseEntrust().getStatus();

                tvSaleEntrustUser.setText(StrOperateUtils.handleEmptyData(shHouseBean.getConsignerName(), "-"));
                UIUtils.setVisibility(TextUtils.isEmpty(shHouseBean.getConsignerName()) ? View.GONE : View.VISIBLE, tvSaleEntrustUser);

                //房源业务中的出售委托“审核”按钮前置判断
                if (!"2".equals(shHouseBean.getIsVerify())) {
                    if ((TextUtils.isEmpty(status) || "oa_status_refused".equals(status) || "oa_status_cancel".equals(status)) && "1".equals(shHouseBean.getOwnerStatus())) {
                        UIUtils.setVisibility(View.VISIBLE, tvApprovalSaleEntrust);
                        UIUtils.setVisibility(View.GONE, tvClearSaleEntrust, tvSaleEntrustStatus);
                    } else {
                        if ("oa_status_pass".equals(status) && (shHouseDetailBean.getData().isIsHouseManager() || shHouseDetailBean.getData().isIsOfficePerson() || shHouseDetailBean.getData().isIsConsigner() || "true".equals(shHouseDetailBean.getData().getIsEstateManage()) || UserPermissionUtils.getInstance().checkPermission("work:house:clearEntrust"))) { //房源委托审核通过,并且是管家或者房源委托人可见
                            UIUtils.setVisibility(View.VISIBLE, tvClearSaleEntrust);
                            UIUtils.setVisibility(View.GONE, tvApprovalSaleEntrust, tvSaleEntrustStatus);
                        } else {
                            // Any non-empty status other than refused, pass or cancel counts as in
                            // progress and shows the pending notice.
                            if (!TextUtils.isEmpty(status) && !("oa_status_refused".equals(status) || "oa_status_pass".equals(status) || "oa_status_cancel".equals(status))) {
                                //没权限，并且不是审核的状态提醒申请中
                                tvSaleEntrustStatus.setText("出售委托正在申请中！");
                                UIUtils.setVisibility(View.VISIBLE, tvSaleEntrustStatus);
                                UIUtils.setVisibility(View.GONE, tvClearSaleEntrust, tvApprovalSaleEntrust);
                            } else {
                                UIUtils.setVisibility(View.GONE, tvSaleEntrustStatus, tvClearSaleEntrust, tvApprovalSaleEntrust);
                            }
                        }
                    }
                } else {
                    // When isVerify is "2", the approval button is not offered here. A passed
                    // entrust shows clear only with the work:house:clearEntrust permission, and
                    // role flags are not consulted.
                    if (!TextUtils.isEmpty(status) && !("oa_status_refused".equals(status) || "oa_status_pass".equals(status) || "oa_status_cancel".equals(status))) {
                        //没权限，并且不是审核的状态提醒申请中
                        tvSaleEntrustStatus.setText("出售委托正在申请中！");
                        UIUtils.setVisibility(View.VISIBLE, tvSaleEntrustStatus);
                        UIUtils.setVisibility(View.GONE, tvClearSaleEntrust, tvApprovalSaleEntrust);
                    } else {
                        if ("oa_status_pass".equals(status) && UserPermissionUtils.getInstance().checkPermission("work:house:clearEntrust")) { //房源委托审核通过,并且有清除委托权限可见
                            UIUtils.setVisibility(View.VISIBLE, tvClearSaleEntrust);
                            UIUtils.setVisibility(View.GONE, tvApprovalSaleEntrust, tvSaleEntrustStatus);
                        }
                    }
                }

                // Uses the same tag scheme as the key receipt, read back by onClick for the
                // preview.
                if (shHouseBean.getHouseEntrust() != null && !TextUtils.isEmpty(shHouseBean.getHouseEntrust().getProxyPhoto())) {
                    tvSaleEntrustPic.setText("查看");
                    tvSaleEntrustPic.setTag(shHouseBean.getHouseEntrust().getProxyPhoto());
                    tvSaleEntrustPic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_house_detail_show_pic, 0, 0, 0);
                } else {
                    tvSaleEntrustPic.setText("-");
                    tvSaleEntrustPic.setTag("");
                    tvSaleEntrustPic.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }

                // The due date is formatted as yyyy-MM-dd. Without an entrust, svl2 keeps its
                // earlier values or the "-" default.
                if (shHouseBean.getHouseEntrust() != null)
                    svl2.setItemValues(shHouseBean.getHouseEntrust().getSellEntrustTypeLabel(), UIUtils.convertDate(shHouseBean.getHouseEntrust().getCommissionDueDate(), "yyyy-MM-dd"));

                // The button starts hidden and the next two rules may show it. The estate-manager
                // route also needs keyEntrust "1", while the key user and the key user's office
                // colleague do not.
                UIUtils.setVisibility(View.GONE, tvChangeKeyAddress);
                if (!("omList".equals(shHouseDetailBean.getData().getHouseLook())) && TextUtils.isEmpty(shHouseBean.getRecord()) && "1".equals(shHouseBean.getOwnerStatus()) && !"2".equals(shHouseBean.getIsVerify()) && (shHouseDetailBean.getData().isIsKeyUser() || shHouseDetailBean.getData().isIskeyUserOfficePerson() || ("true".equals(shHouseDetailBean.getData().getIsEstateManage()) && ("1".equals(shHouseBean.getHouseCommission().getKeyEntrust()))))) {
                    UIUtils.setVisibility(View.VISIBLE, tvChangeKeyAddress);
                }
                //具有钥匙存放地址修改权限（work:house:editKeyPla），且钥匙负责人id存在时显示
                if (UserPermissionUtils.getInstance().checkPermission("work:house:editKeyPla") && shHouseBean.getKeyUser() != null && !TextUtils.isEmpty(shHouseBean.getKeyUser().getId())) {
                    UIUtils.setVisibility(View.VISIBLE, tvChangeKeyAddress);
                }
                //钥匙负责人id存在，并当前状态为审核中时，修改钥匙存放地址、钥匙归属人清除按钮不展示
                if (!TextUtils.isEmpty(shHouseBean.getKeyUser().getId()) && "2".equals(shHouseBean.getIsVerify())) {
                    UIUtils.setVisibility(View.GONE, tvClearKeyUser, tvChangeKeyAddress);
                }
            }
            // Final override applied even when shHouse is null. A false hasOperate hides all five
            // action buttons whatever was decided above, and the photo links and pending notice
            // stay as set.
            if (!shHouseDetailBean.getData().getHasOperate()) { //不可操作时隐藏全部操作按钮
                UIUtils.setVisibility(View.GONE, tvApprovalKeyUser, tvApprovalSaleEntrust, tvClearSaleEntrust, tvChangeKeyAddress, tvClearKeyUser);
            }
        }
    }

    /**
     * True when the detail flags the viewer as the key user or the key user's office colleague, or
     * when the stored "user_id" equals the house's key user id. keyUserId starts as "-", so with
     * no key user the id match fails against the "" default. It needs shHouseDetailBean to be
     * non-null, which render ensures by assigning it first.
     */
    public boolean isKeyUserOrAbove() {
        String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        ShHouseBean shHouseBean = shHouseDetailBean.getData().getShHouse();
        String keyUserId = "-";
        if (shHouseBean != null && shHouseBean.getKeyUser() != null) {
            keyUserId = shHouseBean.getKeyUser().getId();
        }
        return shHouseDetailBean.getData().isIskeyUserOfficePerson() || shHouseDetailBean.getData().isIsKeyUser() || userId.equals(keyUserId);
    }

    @OnClick({R.id.tvApprovalKeyUser, R.id.tvApprovalSaleEntrust, R.id.tvChangeKeyAddress, R.id.tvClearKeyUser, R.id.tvKeyPic, R.id.tvSaleEntrustPic, R.id.tvClearSaleEntrust})
    public void onClick(final View view) {
        // Clicks before any detail has been rendered are ignored.
        if (shHouseDetailBean == null || shHouseDetailBean.getData() == null || shHouseDetailBean.getData().getShHouse() == null) {
            return;
        }
        switch (view.getId()) {
            // Only asks the server whether a key-entrust application already exists. The
            // application form opens from onApiSuccess when the answer is "false".
            case R.id.tvApprovalKeyUser:
                RequestCheckChangeKeyBean bean = RequestCheckChangeKeyBean.create();
                bean.getShHouse().setId(houseId);
                dao.shHouseKeyuserChangeCheckKeyUser(bean);
                break;
            case R.id.tvApprovalSaleEntrust:
                // The approval screen is opened from onApiSuccess once this check succeeds.
                dao.houseEntrustCheckByIdNew(houseId);
                break;
            case R.id.tvClearKeyUser:
                if (shHouseDetailBean.getData().getShHouse().getKeyUser() == null) {
                    ToastUtil.showToast("暂时获取不到钥匙归属人信息");
                    break;
                }
                new ConfirmDialog(_activity).render("清除钥匙归属人", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and id are read when the confirm button is tapped, not when the
                        // dialog is built, so they reflect the detail held at that moment.
                        RequestClearKeyUserBean requestClearKeyUserBean = RequestClearKeyUserBean.create();
                        requestClearKeyUserBean.getHouse().setId(houseId);
                        requestClearKeyUserBean.getHouse().getKeyUser().setName(shHouseDetailBean.getData().getShHouse().getKeyUser().getName());
                        requestClearKeyUserBean.getHouse().getKeyUser().setId(shHouseDetailBean.getData().getShHouse().getKeyUser().getId());
                        dao.houseCommissionClear(requestClearKeyUserBean);
                    }
                }).show();
                break;
            case R.id.tvClearSaleEntrust:
                new ConfirmDialog(_activity).render("是否确定清除出售委托", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shHouseDetailBean.getData().getShHouse().getHouseEntrust() != null) {
                            // Recreates and registers the dao if it is missing, so the clear
                            // response still reaches onApiSuccess.
                            if (dao == null) {
                                dao = new BusinessDao(_activity);
                                dao.addApiCallBack(HouseSaleEntrustInfoFragment.this);
                            }
                            dao.houseEntrustClear(shHouseDetailBean.getData().getShHouse().getHouseEntrust().getId());
                        } else {
                            ToastUtil.showToast("获取出售委托Id失败");
                        }
                    }
                }).show();
                break;
            case R.id.tvChangeKeyAddress:
                ShHouseBean shHouseBean = shHouseDetailBean.getData().getShHouse();
                if (shHouseBean == null) {
                    shHouseBean = new ShHouseBean();
                }
                UIHelper.showChangeKeyAddress(_activity, new ViewChangeKeyAddressBundleBean()
                        .setHouseId(houseId)
                        .setHouseName(shHouseBean.getSourceName())
                        .setKeyType(StrOperateUtils.handleEmptyData(shHouseBean.getKeyType(),"1"))
                        .setKeyAddressId(shHouseBean.getKeyManagerId())
                        .setKeyAddress(shHouseBean.getKeyManager())
                        .setKeyOther(shHouseBean.getKeyRealRemarks())
                );
                break;
            case R.id.tvKeyPic:
            case R.id.tvSaleEntrustPic:
                // The tag is the photo string stored by render. An empty tag means no photo, and
                // the preview opens at position 0.
                if (view.getTag() != null && !"".equals(view.getTag())) {
                    ImagePreviewDialog.getInstance(_activity, false).setData(StrOperateUtils.checkAndAddPhoto((String) view.getTag()), 0).show();
                } else {
                    ToastUtil.showToast("没有照片");
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String api, String data) {
        // The parent handler runs first, then this method matches the exact API path.
        super.onApiSuccess(api, data);
        if ("/m/om/HouseEntrust/checkByIdNew".equals(api)) {
            Intent intent = new Intent();
            intent.setClass(_activity, ApprovalSaleEntrustActivity.class);
            intent.putExtra("houseId", houseId);
            if (shHouseDetailBean != null && shHouseDetailBean.getData() != null && shHouseDetailBean.getData().getShHouse() != null) {
                ShHouseBean shHouseBean = shHouseDetailBean.getData().getShHouse();
                intent.putExtra("houseNoStr", shHouseBean.getSn());
                intent.putExtra("propertyValue", shHouseDetailBean.getData().getPropertyValue());
                intent.putExtra("houseStr", shHouseBean.getEstateName());

                // Joins the non-empty parts with single spaces and skips missing parts without
                // doubling spaces. For example, building "B2", no unit and house number "301" give
                // "B2 301".
                StringBuilder builder = new StringBuilder();
                if (shHouseBean.getBuilding() != null && !TextUtils.isEmpty(shHouseBean.getBuilding().getName())) {
                    builder.append(shHouseBean.getBuilding().getName());
                }
                if (!TextUtils.isEmpty(shHouseBean.getUnitName())) {
                    if (builder.length() > 0)
                        builder.append(" ");
                    builder.append(shHouseBean.getUnitName());
                }
                if (!TextUtils.isEmpty(shHouseBean.getHouseNo())) {
                    if (builder.length() > 0)
                        builder.append(" ");
                    builder.append(shHouseBean.getHouseNo());
                }
                intent.putExtra("houseName", builder.toString());
            }
            // Started from the activity with request code 100, so the result goes to the host
            // activity's onActivityResult rather than this fragment's.
            getActivity().startActivityForResult(intent, 100);
        } else if ("/m/oa/shHouse/editKeyRemarks".equals(api)) {
            // After the key-address edit succeeds, the host activity is asked to reload the
            // detail.
            ToastUtil.showToast("修改成功");
            if (_activity instanceof HouseDetailActivity) {
                ((HouseDetailActivity) _activity).requestData();
            }
        } else if ("/m/om/HouseEntrust/clear".equals(api)) {
            StringDataBean dataBean = GsonUtil.toBean(data, StringDataBean.class);
            // Only a succeed of "1" counts. The toast then shows the server's data text; otherwise
            // nothing is shown and nothing reloads.
            if (dataBean != null && "1".equals(dataBean.getSucceed())) {
                ToastUtil.showToast(dataBean.getData());
                if (_activity instanceof HouseDetailActivity) {
                    ((HouseDetailActivity) _activity).requestData();
                }
            }
        } else if ("/m/om/houseCommission/clear".equals(api)) {
            ToastUtil.showToast("清除成功");
            if (_activity instanceof HouseDetailActivity) {
                ((HouseDetailActivity) _activity).requestData();
            }
        } else if ("/m/oa/shHouseKeyuserChange/checkKeyUser".equals(api)) {//是否已经存在同房源的申请钥匙委托单 false -- 不存在， true -- 存在
            // A data value of "false" means no application exists yet. Any other value, including
            // a response that fails to parse, shows the duplicate-application message.
            StringDataBean dataBean = GsonUtil.toBean(data, StringDataBean.class);
            //前置判断是否存在该房源的钥匙申请委托 false、不存在继续申请，true、存在，提示不能重复申请
            if (dataBean != null && "false".equals(dataBean.getData())) {
                ShHouseBean shHouse = shHouseDetailBean.getData() == null ? null : shHouseDetailBean.getData().getShHouse();
                if (shHouse == null) {
                    ToastUtil.showToast("获取不到该房源相关信息，请退出重试");
                    return;
                }
                // Unlike the approval intent, the name here is joined without spaces and is empty
                // whenever the building is missing. For example, "B2", "U1" and "301" give
                // "B2U1301".
                UIHelper.showKeyEntrustApply(_activity, new ViewKeyEntrustApplyBundleBean()
                        .setPropertyValue(shHouseDetailBean.getData().getPropertyValue())
                        .setHouseSn(shHouse.getSn())
                        .setEstateName(shHouse.getEstateName())
                        .setHouseId(shHouse.getId())
                        .setKeyUserId(shHouse.getKeyUser() == null ? "" : shHouse.getKeyUser().getId())
                        .setKeyReceipt(shHouse.getKeyReceipt())
                        .setHouseName(shHouse.getBuilding() == null ? "" : StrOperateUtils.handleEmptyData(shHouse.getBuilding().getName(), "").concat(StrOperateUtils.handleEmptyData(shHouse.getUnitName(), "")).concat(StrOperateUtils.handleEmptyData(shHouse.getHouseNo(), "")))
                );
            } else {
                ToastUtil.showToast("该房源已存在申请钥匙委托,不能重复申请");
            }
        }
    }


    @Override
    public void bindData(ShHouseDetailBean data) {
        // Null data is ignored, and a bean is only drawn when none has been drawn since the last
        // resetData.
        if (shHouseDetailBean == null && data != null) {
            render(data);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Clearing the stored bean lets the next bindData or onLayoutAfter render again.
        this.shHouseDetailBean = null;
    }

    @Override
    public View getScrollableView() {
        // Gives the header-scroll parent the ScrollView that wraps this fragment's content.
        return scrollView;
    }

}
