/*
 * Shows a property owner's contact details in a header view on top of an empty pull-to-refresh
 * list inside ShHouseDetailActivity. The details stay hidden until the user taps the look button,
 * which asks HousingDao for the owner record. OnMessageResponse receives that record, hides the
 * button and calls setData. bindData supplies the house detail bean that setData also needs, and a
 * pull-to-refresh asks the activity to fetch again. Depending on permission flags, tapping the
 * call view either opens a bottom dialog of dialable numbers or starts the business-number
 * owner-contact flow.
 */
package com.cyleto.erp.fragment.houseFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.Housing.ShHouseDetailActivity;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.view.MyListView;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class HouseDetailCustomFragment extends Fragment implements XListView.IXListViewListener, BusinessResponse {

    private MyListView myListView;
    private HousingDao housingDao;
    private View headView;
    private TextView ownerPhone, kanfang_phone, ownerName, ownerSex, ownerAge, guishuquyu;
    private TextView ownerIdNumber, ownerQqNum, ownerRemarks, ownerWechat, callphone;
    private ShHouseDetailActivity activity;
    private View rootView;
    private Dialog dialog1;
    private ShHouseDetailBean shHouseDetailBean;
    private String[] phoneNumbers;
    private View inview;
    private LinearLayout phone_linear;
    private TextView look;
    private ShHouseBean shHouse;
    private BusinessDao businessDao;
    private String text;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the fragment is attached to any other
        // activity, so this fragment can only live inside ShHouseDetailActivity.
        activity = (ShHouseDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreations, so the header widgets, listeners
        // and the DAO registration are set up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_house_history_info, container, false);
            myListView = (MyListView) (rootView.findViewById(R.id.realty_listview));
            // The list has no adapter and no data rows; it is used only for its header and its
            // pull-to-refresh gesture.
            headView = LayoutInflater.from(activity).inflate(R.layout.housedetail_item3, null);
            myListView.addHeaderView(headView);
            myListView.setXListViewListener(this, 0);
            myListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                }
            });
            myListView.setPullLoadEnable(false);
            myListView.setRefreshTime();
            myListView.setAdapter(null);
            ownerPhone = (TextView) headView.findViewById(R.id.ownerPhone);
            kanfang_phone = (TextView) headView.findViewById(R.id.kanfang_phone);
            phone_linear = (LinearLayout) headView.findViewById(R.id.phone_linear);
            ownerName = (TextView) headView.findViewById(R.id.ownerName);
            ownerSex = (TextView) headView.findViewById(R.id.ownerSex);
            ownerAge = (TextView) headView.findViewById(R.id.ownerAge);
            ownerIdNumber = (TextView) headView.findViewById(R.id.ownerIdNumber);
            ownerQqNum = (TextView) headView.findViewById(R.id.ownerQqNum);
            ownerWechat = (TextView) headView.findViewById(R.id.ownerWechat);
            ownerRemarks = (TextView) headView.findViewById(R.id.ownerRemarks);
            guishuquyu = (TextView) headView.findViewById(R.id.guishuquyu);
            look = (TextView) headView.findViewById(R.id.look);
            callphone = (TextView) headView.findViewById(R.id.callphone);
            // The activity's DAO is reused when it has one. Registering this fragment as a
            // listener routes the lookOwne response to OnMessageResponse.
            housingDao = activity.getHousingDao();
            if (housingDao == null) {
                housingDao = new HousingDao(activity);
            }
            housingDao.addResponseListener(this);
            look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    housingDao.lookOwne(activity.getHouseId());
                }
            });
            setData();
        }
        // The cached root may still be attached to the container from a previous view creation. It
        // is detached first, because adding a view that already has a parent throws an
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void setData() {
        // The look button is hidden only after the owner record arrives. Until both beans exist
        // and that has happened, the owner fields keep their layout defaults.
        if (shHouseDetailBean == null || shHouse == null || rootView == null || look.getVisibility() == View.VISIBLE) {
            return;
        }
        setPhoneView();
        kanfang_phone.setText(StrOperateUtils.handleEmptyData(shHouse.getLinkmanPhone(), "--"));
        ownerName.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerName(), "--"));
        // Only "1" shows 男. Any other value, null included, shows 女.
        ownerSex.setText("1".equals(shHouse.getOwnerSex()) ? "男" : "女");
        ownerAge.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerAge(), "--"));
        ownerIdNumber.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerIdNumber(), "--"));
        ownerQqNum.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerQqNum(), "--"));
        ownerWechat.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerWechat(), "--"));
        ownerRemarks.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerRemarks(), "--"));
        guishuquyu.setText(StrOperateUtils.handleEmptyData(shHouse.getAttributionArea(), "-"));
        callphone.setVisibility(View.VISIBLE);
        // In business-number mode the label is replaced and the icon removed. The click handler
        // below uses that exact label text to pick which contact path runs.
        if (isShowBusinessNumber()){
            callphone.setText("联系业主");
            callphone.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("联系业主".equals(callphone.getText().toString().trim())){
                    if (!TextUtils.isEmpty(shHouse.getOwnerPhone())){
                        //多个号码 按单个非数字字符拆分为包含电话的集合
                        String ownerPhone=shHouse.getOwnerPhone();
                        // Splitting on any single non-digit separates numbers; for example
                        // "13800000000/13900000000" gives two entries. String.split drops trailing
                        // empty strings, so a value made only of separators such as "--" yields an
                        // empty list and nothing happens.
                        ArrayList<String> phones = new ArrayList<>(Arrays.asList(ownerPhone.split("\\D")));
                        if (phones.size()>0){
                             // The business-number flow needs the logged-in user's own mobile
                             // number from saved preferences. Without it, a toast asks the user to
                             // complete their profile instead.
                             String mobile = SpUtil.getProperty(SpHelper.getUser(), "mobile", "");
                             if (TextUtils.isEmpty(mobile)){
                                 ToastUtil.showToast("联系号码为空，请完善个人信息");
                             }else {
                                 UIHelper.showConnectOwnerWithBusiness(getActivity(),activity.getHouseId(),phones);
                             }

                        }
                    }
                }else {
                    // In direct mode this opens the number-picker dialog whose content
                    // setPhoneView prepared.
                    callPhone();
                }

            }
        });

    }

    private boolean isShowBusinessNumber() {
        // This is true only when the user is not flagged as owner-or-above and the business number
        // feature is "1". In that mode the raw numbers are not shown and no dial dialog is built.
        return !"true".equals(shHouseDetailBean.getData().getIsOwnerOrAbove())&&"1".equals(shHouseDetailBean.getData().getIsEnableBusinessNumber());
    }


    private void setPhoneView() {
        if (!isShowBusinessNumber()){
        inview = LayoutInflater.from(getActivity()).inflate(R.layout.callphone_dialog, null);
        TextView tv = (TextView) inview.findViewById(R.id.phone);
        TextView tv1 = (TextView) inview.findViewById(R.id.phone1);
        TextView tv2 = (TextView) inview.findViewById(R.id.phone2);
        ownerPhone.setTextColor(0xFF3093FE);
        // Full-width commas are normalised to ASCII commas before splitting. A null or empty phone
        // becomes "" and splits into one empty element, so it takes the single-number branch, not
        // the zero-length one.
        phoneNumbers = (shHouse.getOwnerPhone() == null ? "" : shHouse.getOwnerPhone()).replaceAll("，", ",").split(",");
        if (phoneNumbers.length == 0) {
            ownerPhone.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerPhone(), "-"));
        } else if (phoneNumbers.length == 1) {
            ownerPhone.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerPhone(), "-"));
            tv.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerPhone(), "-"));
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        } else if (phoneNumbers.length == 2) {
            // With two or three numbers, a trailing comma is appended to the full string shown in
            // the header. Each dialog row gets one of the split parts.
            ownerPhone.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerPhone() + ",", "-"));
            tv.setText(StrOperateUtils.handleEmptyData(phoneNumbers[0], "-"));
            tv1.setText(StrOperateUtils.handleEmptyData(phoneNumbers[1], "-"));
            tv2.setVisibility(View.GONE);
        } else if (phoneNumbers.length == 3) {
            ownerPhone.setText(StrOperateUtils.handleEmptyData(shHouse.getOwnerPhone() + ",", "-"));
            tv.setText(StrOperateUtils.handleEmptyData(phoneNumbers[0], "-"));
            tv1.setText(StrOperateUtils.handleEmptyData(phoneNumbers[1], "-"));
            tv2.setText(StrOperateUtils.handleEmptyData(phoneNumbers[2], "-"));
        }
        // One listener serves all three rows. It reads the tapped row's text and opens the dialer
        // with it through ACTION_DIAL, which does not place the call itself.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + ((TextView) view).getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        };
        tv.setOnClickListener(onClickListener);
        tv1.setOnClickListener(onClickListener);
        tv2.setOnClickListener(onClickListener);
        // The cancel button dismisses dialog1. That dialog exists only after callPhone has run,
        // and callPhone is reached only through the direct-mode click path.
        inview.findViewById(R.id.cacel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
    }
    }

    @Override
    public void onRefresh(int id) {
        // The activity refetches, and bindData later calls stopRefresh on the list to end the
        // refresh animation.
        activity.requestData();
    }

    @Override
    public void onLoadMore(int id) {

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // This branch handles the reply to the lookOwne request sent from the look button.
        if (url.endsWith("/m/oa/shHouse/ownerView")) {
            shHouse = new Gson().fromJson(jo.optJSONObject("data").toString(), new TypeToken<ShHouseBean>() {
            }.getType());
            // Hiding the button must come before setData, because setData returns early while the
            // button is visible.
            look.setVisibility(View.GONE);
            setData();
            // The change action is offered only when the owner record has no view flag, the detail
            // bean has arrived, and the house's look mode is not "omList".
            if (TextUtils.isEmpty(shHouse.getViewFlag()) && shHouseDetailBean != null && !"omList".equals(shHouseDetailBean.getData().getHouseLook())) {
                ((ShHouseDetailActivity) getActivity()).getGo_change().setVisibility(View.VISIBLE);
                activity.getGo_change().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The BusinessDao is created on first tap and registered once, so later
                        // taps reuse it without adding duplicate listeners.
                        if (businessDao == null) {
                            businessDao = new BusinessDao(activity);
                            businessDao.addResponseListener(HouseDetailCustomFragment.this);
                        }
                        businessDao.changeHouseEntryFindMaster(activity.getHouseId());
                    }
                });
            } else {
                ((ShHouseDetailActivity) getActivity()).getGo_change().setVisibility(View.GONE);
            }
        } else if (url.endsWith("/m/oa/changeHouseEntry/findMaster")) {

        }
    }

    //调用拨打电话的功能
    public void callPhone() {
        // The dial dialog is refused when the owner record has not been fetched or has no phone.
        if ((shHouse == null) || TextUtils.isEmpty(shHouse.getOwnerPhone())) {
            Utils.showToastView(activity, "没有可拨打电话！");
            return;
        }
        // The dialog is built once and reused, always holding the content view that existed on its
        // first show.
        if (dialog1 == null) {
            dialog1 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            dialog1.setContentView(inview);
            Window dialogWindow = dialog1.getWindow();
            // The dialog is anchored to the bottom edge at full width and content height, lifted
            // by a y offset of 20.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.y = 20;
            dialogWindow.setAttributes(lp);
            dialog1.show();
        } else {
            dialog1.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 returning result 99 hides the change action; any other result
        // leaves it as it is.
        if (requestCode == 100 && resultCode == 99) {
            activity.getGo_change().setVisibility(View.GONE);

        }
    }

    /**
     * Only the detail bean is stored here; the owner bean comes from OnMessageResponse. Calling
     * this before the view exists is allowed, because setData then returns early and runs again
     * from onCreateView.
     */
    public void bindData(ShHouseDetailBean shHouseDetailBean, ShHouseBean shHouse) {
        this.shHouseDetailBean = shHouseDetailBean;
        if (myListView != null)
            myListView.stopRefresh();
        setData();
    }
}
