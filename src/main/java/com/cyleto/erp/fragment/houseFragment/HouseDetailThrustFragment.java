/*
 * Shows a house's commission, owner, key and sale-entrust details in the header of a
 * pull-to-refresh list, and lets the user call the owner, apply for or clear the key holder, and
 * clear a sale entrust. The host activity pushes data in through bindData, which stores both beans
 * and calls setData. setData returns early until both the view and the house exist, so whichever
 * of onCreateView or bindData runs second does the first render. Pull-to-refresh and each
 * successful clear response call activity.requestData to reload. Two DAOs report to
 * OnMessageResponse, which tells their replies apart by URL suffix.
 */
package com.cyleto.erp.fragment.houseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.IntentUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.Housing.ChangeHouseKeyActivity;
import com.cyleto.erp.activity.Housing.ShHouseDetailActivity;
import com.cyleto.erp.adapter.GalleryAdapter;
import com.cyleto.erp.bean.HouseEntrustBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseCommissionBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.SubmitReturnReasonEvent;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;
import com.cyleto.erp.view.MyDialog;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.fyView.DialogView;
import com.quick.core.util.common.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房子历史信息
 */
public class HouseDetailThrustFragment extends Fragment implements XListView.IXListViewListener, BusinessResponse {

    /**
     * Cached across onCreateView calls so the layout is inflated and wired only once and then
     * reused.
     */
    private View rootView;
    private XListView myListView;
    /**
     * Set in onAttach; supplies the shared HousingDao, the house id, requestData and the context
     * for dialogs and intents.
     */
    private ShHouseDetailActivity activity;
    /**
     * Header added to the list; every detail widget lives here because the list itself never gets
     * an adapter.
     */
    private View headView;
    //基本信息
    private ShHouseBean shHouse;
    /**
     * Its getData() flags (key user, office person, estate manager, houseLook) decide which action
     * links are shown; set together with shHouse in bindData.
     */
    private ShHouseDetailBean shHouseDetailBean;
    //佣金类型 委托性质 付款方式 佣金期限 保密级别 状态
    private TextView commissionType, saleType, salePricePayType, salePricePayType1, rentPriceLeasingPeriod, rentPriceLeasingPeriod1, leasingPeriod, secrecyLevel, status;

    //房东，手机号
    private TextView housebe;
    /**
     * Shown only when the owner has a non-empty mobile string.
     */
    private View tvCall;
    //钥匙联系人，钥匙联系人申请/清除
    private TextView housekeyName, housekeyNameChange;
    //钥匙保管到期日
    private TextView protectEnddate;
    //更新日期
    private TextView updateDate;
    //钥匙图片
    private TextView tv_keyImg;
    private TextView tvChangeKeyRemark;
    private RecyclerView recyView1;
    /**
     * Created on the first non-empty key-image list, then reused with new data on later renders.
     */
    private GalleryAdapter mAdapter1;
    /**
     * Sends the key-holder clear request; it is the activity's own DAO when the activity has one.
     */
    private HousingDao housingDao;

    //钥匙是否委托、钥匙存放地址、出售委托
    private TextView keyEntrust, keyRemark, saleEntrust;
    // 出售委托申请状态提示
    private TextView tvSaleEntrustInfo;
    private LinearLayout llSaleEntrustInfo;
    //清除出售委托、申请委托、委托书
    private TextView clearSaleEntrust, applyEntrust, bookEntrust;

    /**
     * Sends the sale-entrust clear request; created once in onCreateView with this fragment as
     * listener.
     */
    private Dao dao;

    private LinearLayout linear2;//委托书
    /**
     * Kept so the previous holder's view can be removed from linear2 before a new one is built,
     * which stops images stacking up on each render.
     */
    private RecyclerViewShowImgHolder recyclerViewShowImgHolder; //保存图片的展示的holder

    /**
     * Shared request parameters for the sale-entrust clear; cleared before each use so no earlier
     * key is sent along.
     */
    Map<String, Object> map = new HashMap<>();
    private LinearLayout llCommissionEndTime;
    private TextView tvCommissionEndTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties the fragment to ShHouseDetailActivity; attaching it to any other host
        // throws ClassCastException here.
        activity = (ShHouseDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflation, lookups and listener setup run only the first time; later calls just return
        // the cached view.
        if (rootView == null) {
            if (null == dao) {
                dao = new Dao(getActivity());
                dao.addResponseListener(this);
            }
            rootView = inflater.inflate(R.layout.frag_house_history_info, container, false);
            myListView = (XListView) rootView.findViewById(R.id.realty_listview);
            headView = LayoutInflater.from(activity).inflate(R.layout.housedetail_item2, null);
            myListView.addHeaderView(headView);
            // Pull-to-refresh calls onRefresh; loading more is turned off below, so onLoadMore
            // stays empty.
            myListView.setXListViewListener(this, 0);
            myListView.setPullLoadEnable(false); //上拉加载
            myListView.setRefreshTime();
            // No adapter: the list exists only for its header and its refresh gesture.
            myListView.setAdapter(null);

            commissionType = (TextView) headView.findViewById(R.id.commissionType);
            saleType = (TextView) headView.findViewById(R.id.saleType);
            salePricePayType = (TextView) headView.findViewById(R.id.salePricePayType);
            salePricePayType1 = (TextView) headView.findViewById(R.id.salePricePayType1);
            rentPriceLeasingPeriod = (TextView) headView.findViewById(R.id.rentPriceLeasingPeriod);
            rentPriceLeasingPeriod1 = (TextView) headView.findViewById(R.id.rentPriceLeasingPeriod1);
            llCommissionEndTime = (LinearLayout) headView.findViewById(R.id.llCommissionEndTime);
            tvCommissionEndTime = (TextView) headView.findViewById(R.id.tvCommissionEndTime);
            leasingPeriod = (TextView) headView.findViewById(R.id.leasingPeriod);
            secrecyLevel = (TextView) headView.findViewById(R.id.secrecyLevel);
            status = (TextView) headView.findViewById(R.id.status);
            llSaleEntrustInfo = (LinearLayout) headView.findViewById(R.id.llSaleEntrustInfo);
            tvSaleEntrustInfo = (TextView) headView.findViewById(R.id.tvSaleEntrustInfo);
            housebe = (TextView) headView.findViewById(R.id.housebe);
            tvCall = headView.findViewById(R.id.tvCall);
            housekeyName = (TextView) headView.findViewById(R.id.housekeyName);
            housekeyNameChange = (TextView) headView.findViewById(R.id.housekeyNameChange);
            protectEnddate = (TextView) headView.findViewById(R.id.protectEnddate);
            updateDate = (TextView) headView.findViewById(R.id.updateDate);
            tv_keyImg = (TextView) headView.findViewById(R.id.tv_keyImg);
            recyView1 = (RecyclerView) headView.findViewById(R.id.recyView1);
            keyEntrust = (TextView) headView.findViewById(R.id.keyEntrust);
            keyRemark = (TextView) headView.findViewById(R.id.keyRemark);
            tvChangeKeyRemark = (TextView) headView.findViewById(R.id.tvChangeKeyRemark);
            saleEntrust = (TextView) headView.findViewById(R.id.saleEntrust);
            clearSaleEntrust = (TextView) headView.findViewById(R.id.clearSaleEntrust);
            clearSaleEntrust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation before clearing the sale entrust.
                    final DialogView dialogView = new DialogView(getActivity(), R.layout.dialog_apply_cancel);
                    dialogView.setViewContent(R.id.content, "是否确定清除出售委托！");
                    dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int i) {
                            // Only button index 0 sends the request; every index dismisses the
                            // dialog.
                            if (i == 0) {
                                // The entrust id is needed for the request, so without an entrust
                                // only a toast is shown.
                                if (shHouse == null || shHouse.getHouseEntrust() == null) {
                                    ToastUtil.showToast("获取出售委托Id失败");
                                } else {
                                    map.clear();
                                    map.put("id", shHouse.getHouseEntrust().getId());
                                    dao.post("/m/om/HouseEntrust/clear", map);
                                }

                            }
                            dialogView.dismiss();
                        }
                    });
                    dialogView.show();
                }
            });
            applyEntrust = (TextView) headView.findViewById(R.id.applyEntrust);
            bookEntrust = (TextView) headView.findViewById(R.id.bookEntrust);
            linear2 = (LinearLayout) headView.findViewById(R.id.linear2);


            // Reuses the activity's HousingDao when present, else makes its own; both paths
            // register this fragment as listener.
            housingDao = activity.getHousingDao();
            if (housingDao == null) {
                housingDao = new HousingDao(activity);
            }

            housingDao.addResponseListener(this);


            // Covers the case where bindData ran before the view existed and setData returned
            // early then.
            setData();
        }
        // A cached view may still sit in the container from an earlier onCreateView; a view can
        // have only one parent, so it is detached first or adding it again would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void setData() {
        // Both the data and the widgets are needed; the later of bindData and onCreateView passes
        // this check.
        if (shHouse == null || rootView == null) return;
        ShHouseCommissionBean commission = shHouse.getHouseCommission();
        if (null == commission) {
            // An empty bean lets the getters below run without null checks when the house has no
            // commission.
            commission = new ShHouseCommissionBean();
        }

        commissionType.setText(commission.getCommissionTypeLabel());//佣金类型
        saleType.setText(commission.getSaleTypeLabel());//委托性质
        // Sale shows price and pay type and dashes for rent; rent is the reverse; any other label
        // shows both. For example, label 出租 with rent 3000 and an empty leasing period gives "-",
        // "/-", "3000", "/-".
        if ("出售".equals(commission.getSaleTypeLabel())){
            salePricePayType.setText(commission.getSalePrice());
            salePricePayType1.setText("/" + StrOperateUtils.handleEmptyData(commission.getPayTypeLabel(), "-"));
            rentPriceLeasingPeriod.setText("-");
            rentPriceLeasingPeriod1.setText("/-");
        }else if ("出租".equals(commission.getSaleTypeLabel())){
            salePricePayType.setText("-");
            salePricePayType1.setText("/-");
            rentPriceLeasingPeriod.setText(commission.getRentPrice());
            rentPriceLeasingPeriod1.setText("/" + StrOperateUtils.handleEmptyData(commission.getLeasingPeriodLabel(), "-"));
        }else {
            salePricePayType.setText(commission.getSalePrice());
            rentPriceLeasingPeriod.setText(commission.getRentPrice());
            salePricePayType1.setText("/" + StrOperateUtils.handleEmptyData(commission.getPayTypeLabel(), "-"));
            rentPriceLeasingPeriod1.setText("/" + StrOperateUtils.handleEmptyData(commission.getLeasingPeriodLabel(), "-"));
        }

        leasingPeriod.setText(commission.getTradeTermLabel());//佣金期限
        updateDate.setText(commission.getUpdateDate());//更新日期
        secrecyLevel.setText(shHouse.getProtectLevelLabel());//保密级别
        status.setText(commission.getStatusLabel());//佣金状态

        //房东
        if (shHouse.getOwner() != null) {
            housebe.setText(StrOperateUtils.handleEmptyData(shHouse.getOwner().getName(), "-"));
            if (TextUtils.isEmpty(shHouse.getOwner().getMobile())) {
                tvCall.setVisibility(View.GONE);
            } else {
                tvCall.setVisibility(View.VISIBLE);
                tvCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Several numbers may be stored comma-separated; each becomes one picker
                        // option and the picked one is dialled, e.g. "a,b" gives two options.
                        OptionPicker optionPicker = new OptionPicker(activity, shHouse.getOwner().getMobile().split(","));
                        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                IntentUtil.callPhoneNumber(activity, item);
                            }
                        });
                        optionPicker.show();
                    }
                });
            }
        }else {
            housebe.setText("-");
            tvCall.setVisibility(View.GONE);
        }

        //钥匙联系人
        UserBean keyUser = shHouse.getKeyUser();
        if (keyUser != null) {
            housekeyName.setText(StrOperateUtils.handleEmptyData(keyUser.getName(), "(无)"));
        } else {
            housekeyName.setText("(无)");
        }
        // 有钥匙联系人时可清除，没有时可申请
        if (keyUser != null && !TextUtils.isEmpty(keyUser.getId())) {
            // Clearing is offered only to the key holder, the key holder's office person or an
            // estate manager, and never when houseLook is "omList".
            if (shHouseDetailBean.getData().isIskeyUserOfficePerson() ||
                    shHouseDetailBean.getData().isIsKeyUser() ||
                    "true".equals(shHouseDetailBean.getData().getIsEstateManage())) {
                if ("omList".equals(shHouseDetailBean.getData().getHouseLook())) {
                    housekeyNameChange.setVisibility(View.GONE);
                } else {
                    housekeyNameChange.setText("| 清除");
                    housekeyNameChange.setVisibility(View.VISIBLE);
                }
            } else {
                housekeyNameChange.setVisibility(View.GONE);
            }
        } else {
            // Applying is hidden when the key is entrusted ("1"), when houseLook is "omList", or
            // when ownerStatus is not "1".
            if (!(shHouse.getHouseCommission() != null && "1".equals(shHouse.getHouseCommission().getKeyEntrust()))) {
                if ("omList".equals(shHouseDetailBean.getData().getHouseLook()) || !"1".equals(shHouse.getOwnerStatus())) {
                    housekeyNameChange.setVisibility(View.GONE);
                } else {
                    housekeyNameChange.setText("| 申请");
                    housekeyNameChange.setVisibility(View.VISIBLE);
                }
            } else {
                housekeyNameChange.setVisibility(View.GONE);
            }
        }

        //钥匙保管日
        protectEnddate.setText(DateUtil.millisToString(shHouseDetailBean.getData().getProtectEnddate(), "yyyy-MM-dd HH:mm:ss"));

        // 钥匙是否委托
        keyEntrust.setText("1".equals(commission.getKeyEntrust()) ? "是" : "否");
        // 钥匙存放地址
        keyRemark.setText(StrOperateUtils.handleEmptyData(shHouse.getKeyRemarks(), "-"));

        // Editing the key location is open to the key holder or their office person, or to an
        // estate manager when the key is entrusted.
        if (shHouseDetailBean.getData().isIsKeyUser() || shHouseDetailBean.getData().isIskeyUserOfficePerson() ||
                ("true".equals(shHouseDetailBean.getData().getIsEstateManage())
                        && shHouse.getHouseCommission() != null && "1".equals(shHouse.getHouseCommission().getKeyEntrust()))) {
            tvChangeKeyRemark.setVisibility(View.VISIBLE);
            tvChangeKeyRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is edited here: it sends SubmitReturnReasonEvent tagged with the
                    // host activity's simple class name and the field label.
                    SubmitReturnReasonEvent.getInstance().send(activity.getClass().getSimpleName(), "钥匙存放地");
                }
            });
        } else {
            tvChangeKeyRemark.setVisibility(View.GONE);

        }

        //出售委托
        saleEntrust.setText(TextUtils.isEmpty(shHouse.getConsignerName()) ? "无" : shHouse.getConsignerName());
        // 出售委托状态
        String status = "";
        if (shHouse.getHouseEntrust() != null) {
            status = shHouse.getHouseEntrust().getStatus();
        }
        // Hidden first so it shows only when a branch below turns it on, and never stays up from
        // an earlier render.
        llSaleEntrustInfo.setVisibility(View.GONE);
        // In "omList" view the clear link is always hidden, and any status other than refused,
        // pass or cancel (empty included) shows the pending message.
        if ("omList".equals(shHouseDetailBean.getData().getHouseLook())) {
            clearSaleEntrust.setVisibility(View.GONE);
            if (!("oa_status_refused".equals(status) || "oa_status_pass".equals(status) || "oa_status_cancel".equals(status))) {
                llSaleEntrustInfo.setVisibility(View.VISIBLE);
                tvSaleEntrustInfo.setText("出售委托正在申请中！");
            }

        } else {
            // A passed entrust can be cleared by the house manager, office person or consigner
            // when viewFlag is empty, or by an estate manager in the next branch.
            if ("oa_status_pass".equals(status) && (shHouseDetailBean.getData().isIsHouseManager() || shHouseDetailBean.getData().isIsOfficePerson() || shHouseDetailBean.getData().isIsConsigner())
                    && TextUtils.isEmpty(shHouse.getViewFlag())) {
                clearSaleEntrust.setVisibility(View.VISIBLE);
            } else if ("oa_status_pass".equals(status) && "true".equals(shHouseDetailBean.getData().getIsEstateManage())) {
                clearSaleEntrust.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(status) && !("oa_status_refused".equals(status) || "oa_status_pass".equals(status) || "oa_status_cancel".equals(status))) {

                clearSaleEntrust.setVisibility(View.GONE);
                llSaleEntrustInfo.setVisibility(View.VISIBLE);
                tvSaleEntrustInfo.setText("出售委托正在申请中！");

            } else {
                clearSaleEntrust.setVisibility(View.GONE);
            }
        }

        //委托书
        if (recyclerViewShowImgHolder != null) {
            // Removes the last render's image holder; a new one is built below only when an
            // entrust exists.
            linear2.removeView(recyclerViewShowImgHolder.getRoot());
        }

        //查询出售委托
        HouseEntrustBean houseEntrust = shHouse.getHouseEntrust();
        if (houseEntrust != null) {
            // The due date is formatted from milliseconds; the row is hidden when the entrust has
            // none.
            if(!TextUtils.isEmpty(houseEntrust.getCommissionDueDate())){
                llCommissionEndTime.setVisibility(View.VISIBLE);
                tvCommissionEndTime.setText(DateUtil.millisToString(houseEntrust.getCommissionDueDate(), "yyyy-MM-dd"));
            }else {
                llCommissionEndTime.setVisibility(View.GONE);
            }
            // "无" when there is no proxy photo; blank otherwise, since the holder below shows the
            // images.
            bookEntrust.setText(TextUtils.isEmpty(houseEntrust.getProxyPhoto()) ? "无" : "");
            recyclerViewShowImgHolder = new RecyclerViewShowImgHolder(activity, linear2);
            recyclerViewShowImgHolder.setTextVisible(View.GONE).showImage("委托书:", houseEntrust.getProxyPhoto());
        }

        // Registered on every render; the text set above decides whether a click applies or
        // clears.
        housekeyNameChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (housekeyNameChange.getText().toString().contains("申请")) {
                    // An open key-holder change request blocks a second one.
                    if (shHouseDetailBean.getData().isExistKeyUserChange()) {
                        Utils.showToast("已存在申请待审批的流程");
                    } else {
                        Intent intent = new Intent(activity, ChangeHouseKeyActivity.class);
                        intent.putExtra("houseId", activity.getHouseId());
                        intent.putExtra("houseNo", shHouse.getSn());
                        intent.putExtra("isManager", shHouseDetailBean.getData().isIsManager());
                        intent.putExtra("keyReceipt", shHouse.getKeyReceipt());
                        // Request code 66 is matched in onActivityResult to take the new key
                        // holder's name.
                        startActivityForResult(intent, 66);
                    }
                } else {
                    // Body is {"house":{"id":houseId,"keyUser":keyUser}} sent as a JSON string.
                    Map map = new HashMap();
                    Map map1 = new HashMap();
                    map1.put("id", activity.getHouseId());
                    map1.put("keyUser", shHouse.getKeyUser());
                    map.put("house", map1);
                    showClearDialog("清除钥匙归属人", GsonUtil.toGsonString(map));
                }

            }
        });

        initRecyclerView();
    }

    /**
     * Fills the key-receipt gallery from the image string; "暂无" replaces it when the string yields
     * no images.
     */
    private void initRecyclerView() {
        List<String> list = Utils.strImgToList(shHouse.getKeyReceipt());
        if (list.size() == 0) {
            recyView1.setVisibility(View.GONE);
            tv_keyImg.setText("暂无");
        } else {
            recyView1.setVisibility(View.VISIBLE);
            tv_keyImg.setText("");
            if (mAdapter1 == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Horizontal and reversed, so the first image sits at the end of the row.
                linearLayoutManager.setReverseLayout(true);
                recyView1.setLayoutManager(linearLayoutManager);
                mAdapter1 = new GalleryAdapter(activity, list);
                recyView1.setAdapter(mAdapter1);
            } else {
                // Later renders swap the data into the existing adapter instead of making a new
                // one.
                mAdapter1.setmDatas(list);
                mAdapter1.notifyDataSetChanged();
            }

        }

    }

    /**
     * 清除钥匙归属人弹出框
     *
     * @param message
     */
    private void showClearDialog(final String message, final String uPcontent) {
        final MyDialog myDialog = new MyDialog(activity, message, message);
        myDialog.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housingDao.post("/m/om/houseCommission/clear", uPcontent);
                myDialog.dismiss();
            }
        });
        myDialog.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    public void onRefresh(int i) {
        // The activity does the reload; refresh stops when bindData runs with the new data.
        activity.requestData();
    }

    @Override
    public void onLoadMore(int i) {

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        //清除钥匙归属人
        if (url.endsWith("/m/om/houseCommission/clear")) {
            // Only "succeed" equal to "1" counts; the "data" text is shown and the house is
            // reloaded so the cleared value disappears.
            if (jo != null && "1".equals(jo.optString("succeed"))) {
                Utils.showToast(jo.optString("data"));
                activity.requestData();
            }
        } else if (url.endsWith("/m/om/HouseEntrust/clear")) {
            if (jo != null && "1".equals(jo.optString("succeed"))) {
                Utils.showToast(jo.optString("data"));
                activity.requestData();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 66 is the key-holder change started above; result code 100 carries the new name in
        // "keyName".
        if (requestCode == 66 && resultCode == 100) {
            String s = data.getStringExtra("keyName");
            // Updates the local bean and label right away without a reload, creating an empty
            // UserBean when the house had no key holder.
            if (s != null) {
                if (shHouse.getKeyUser() != null) {
                    shHouse.getKeyUser().setName(s);
                } else {
                    shHouse.setKeyUser(new UserBean());
                    shHouse.getKeyUser().setName(s);
                }
                housekeyName.setText(s);
            }
        }
    }

    /**
     * Entry point for fresh data from the activity; it ends any running pull-to-refresh and
     * renders again once the view exists.
     */
    public void bindData(ShHouseDetailBean data, ShHouseBean shHouse) {
        this.shHouseDetailBean = data;
        this.shHouse = shHouse;
        if (myListView != null) {
            myListView.stopRefresh();
        }
        setData();
    }
}
