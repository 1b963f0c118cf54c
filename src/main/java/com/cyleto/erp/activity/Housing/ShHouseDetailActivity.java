/*
 * Shows one second-hand house record in two pager tabs (entrust info and owner info), with
 * follow-up buttons, an error report entry and a more-actions popup. The house id comes from the
 * launching intent, and the requests made here go through HousingDao. Its answers arrive in
 * OnMessageResponse, keyed by URL suffix, which stores the detail bean and shHouse that the click
 * handlers and the popup read later. Because those fields fill in asynchronously, the handlers
 * check them for null and request the detail again with getShHouse when it is missing. Returning
 * from any screen started here also reloads the detail.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.errorHouse.business.AddErrorHouseActivity;
import com.cyleto.erp.bean.HouseDaikanBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.houseFragment.HouseDetailCustomFragment;
import com.cyleto.erp.fragment.houseFragment.HouseDetailThrustFragment;
import com.cyleto.erp.holder.SubmitReturnReasonHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.ViewPageIndicator;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ShHouseDetailActivity extends SubBaseActivity {
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.indicator)
    ViewPageIndicator indicator;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvFollowRecord)
    TextView tvFollowRecord;
    @BindView(R.id.tvWriteFollow)
    TextView tvWriteFollow;
    @BindView(R.id.tvFindBug)
    TextView tvFindBug;
    @BindView(R.id.ivChange)
    ImageView ivChange;

    @BindView(R.id.flChangeKeyRemark)
    FrameLayout flChangeKeyRemark;
    /**
     * This activity is registered as its response listener, so any answer it sends also lands in
     * OnMessageResponse.
     */
    BusinessDao businessDao;//业务记录

    /**
     * Replaced only when a view response carries a non-null house, so a failed refresh keeps the
     * previous value; it is null until the first successful load.
     */
    private ShHouseBean shHouse;//从网络请求得来的数据
    private HouseDetailThrustFragment tab02;
    private HouseDetailCustomFragment tab03;    // 业主信息
    private HousingDao housingDao;
    /**
     * Parsed /m/oa/shHouse/view response, overwritten by each such response; the follow-up button
     * tests its data part to decide whether the detail is loaded.
     */
    private ShHouseDetailBean shHouseDetailBean;

    /**
     * Tab titles for the indicator; their order must match mFragments, with the entrust tab first
     * and the owner tab second.
     */
    private List<String> mTitile = Arrays.asList("委托信息", "业主信息");
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    /**
     * Read from the "houseId" extra in onLayoutAfter; getStringExtra returns null when that extra
     * is absent, which replaces this empty default.
     */
    private String houseId = ""; // 房屋ID
    /**
     * Draws into flChangeKeyRemark and is hidden again after a successful editKeyRemarks response.
     */
    private SubmitReturnReasonHolder reasonHolder;

    /**
     * Gives code that holds this activity the DAO, so it can send requests whose answers are
     * delivered to this activity's OnMessageResponse.
     */
    public HousingDao getHousingDao() {
        return housingDao;
    }

    public String getHouseId() {
        return houseId;
    }

    public ImageView getGo_change() {
        return ivChange;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_house_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Must be read before iniView and the click handlers run, because they all send this id.
        houseId = getIntent().getStringExtra("houseId");

        setStatusBar(R.color.blue);
        titleView.setTitle("房源详情", Color.WHITE).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        indicator.setVisibleTabCount(3);
        // Registering this activity as listener routes every HousingDao response to
        // OnMessageResponse.
        housingDao = new HousingDao(this);
        housingDao.addResponseListener(this);

        businessDao = new BusinessDao(_activity); // 添加业务记录事件监听，responseListener
        businessDao.addResponseListener(this);

        iniView();

        // Launch type 3 hides the error report entry; OnMessageResponse applies the same rule
        // again when the detail arrives, because that branch may show the view again.
        if (getIntent().getIntExtra("type", 0) == 3) {
            tvFindBug.setVisibility(View.GONE);
        }
        tvFindBug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShHouseDetailActivity.this, AddErrorHouseActivity.class);
                intent.putExtra("id", houseId);
                startActivity(intent);
            }
        });

        // The holder's tag is the simple class name of this activity.
        reasonHolder = new SubmitReturnReasonHolder(_activity, flChangeKeyRemark);
        reasonHolder.setTag(getClass().getSimpleName());
        reasonHolder.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Sets up the more-actions button, the two tab fragments with their pager adapter and
     * indicator, and the two bottom follow-up buttons; it is called from onLayoutAfter.
     */
    private void iniView() {
        titleView.setIvRight(R.drawable.img_more_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindown(v);
            }
        });

        // 初始化页卡
        tab02 = new HouseDetailThrustFragment();
        tab03 = new HouseDetailCustomFragment();
        // Clearing first keeps the list at exactly two entries if this method runs again.
        mFragments.clear();
        mFragments.add(tab02);
        mFragments.add(tab03);


        if (shHouse != null) {
            tab02.bindData(shHouseDetailBean, shHouse);
            tab03.bindData(shHouseDetailBean, shHouse);
        }


        // 初始化adapter
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            // The adapter serves fragments straight from mFragments, so position 0 is tab02 and
            // position 1 is tab03.
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

        };
        viewPager.setAdapter(mAdapter);

        indicator.setTabsItemTitles(mTitile);
        // Starts on tab 0, the entrust tab.
        indicator.setViewPager(viewPager, 0);


        tvWriteFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following up needs a loaded detail: with it, the server is asked whether a
                // follow is allowed; without it, the user is told and the detail is requested
                // again.
                if (shHouseDetailBean != null && shHouseDetailBean.getData() != null) {
                    housingDao.isCanfollow(houseId);
                } else {
                    ToastUtil.showToast("数据获取失败，请重新请求");
                    housingDao.getShHouse(houseId);
                }
            }
        });

        tvFollowRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes pos 0, the house id and type "house"; the popup's second entry opens the
                // same screen with pos 1 and flowType 2.
                Intent i = new Intent(ShHouseDetailActivity.this, RecordListActivity.class);
                i.putExtra("pos", 0);
                i.putExtra("requestId", houseId);
                i.putExtra("type", "house");
                startActivity(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inflates the more-actions menu and dims the window while it is open; the dismiss listener
     * restores full opacity.
     */
    private void showPopupWindown(View v) {
        View customView = LayoutInflater.from(this).inflate(R.layout.housedetail_pop_more, null, false);
        //创建并显示popWindow
        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundAlpha(0.5f);//设置屏幕透明度

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f); //设置屏幕透明度
            }
        });
        popupWindow.setOutsideTouchable(false);
        //PopupWindow获取焦点
        popupWindow.setFocusable(true);
        TextView tv1 = customView.findViewById(R.id.tv1);
        TextView tv2 = customView.findViewById(R.id.tv2);
        TextView tv3 = customView.findViewById(R.id.tv3);

        //判断是否自有房源
        if (shHouse != null) {
            // Only owner status "1" keeps the third entry (send viewing); for any other status it
            // is hidden and the container height is set to 81dp. While shHouse is not loaded, all
            // three entries stay visible.
            if (!"1".equals(shHouse.getOwnerStatus())) {
                tv3.setVisibility(View.GONE);
                LinearLayout li_all = customView.findViewById(R.id.li_all);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) li_all.getLayoutParams();
                layoutParams.height = OkUtils.dip2px(this, 81f);
                li_all.setLayoutParams(layoutParams);
            }
        }

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The answer to this entrust check arrives in OnMessageResponse, which opens the
                // entrust approval screen.
                housingDao.checkByIdNew(houseId);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent i = new Intent(ShHouseDetailActivity.this, RecordListActivity.class);
                i.putExtra("pos", 1);
                i.putExtra("flowType", 2);
                i.putExtra("requestId", houseId);
                i.putExtra("type", "house");
                startActivity(i);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (shHouse != null) {
                    //跳转发送带看
                    Intent i = new Intent(ShHouseDetailActivity.this, SendWithLookActivity.class);
                    // The viewing bean is filled from the loaded house, and all four price bounds
                    // are set to empty strings.
                    HouseDaikanBean bean = new HouseDaikanBean();
                    bean.house.sourceName = shHouse.getSourceName();
                    bean.house.id = shHouse.getId();
                    bean.remarks = shHouse.getRemakes();
                    bean.house.sn = shHouse.getSn();
                    bean.maxRentPrice = "";
                    bean.minRentPrice = "";
                    bean.maxSalePrice = "";
                    bean.minSalePrice = "";
                    i.putExtra("bean", bean);
                    startActivity(i);
                }
            }
        });
        //在底部显示
        popupWindow.showAsDropDown(v, -170, 20);


    }

    /**
     * 屏幕变暗
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only an exact 1 clears the dim flag: the popup passes 0.5, which adds the flag, and its
        // dismiss listener passes 1f, which removes it.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Dispatches DAO responses by URL; the first three branches match on the URL suffix, while the
     * key remarks branch needs the exact path.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shHouse/view")) {
            // 房源信息
            shHouseDetailBean = GsonUtil.toBean(jo.toString(), ShHouseDetailBean.class);
            // shHouse is replaced only when the bean, its data and the house are all non-null.
            if (shHouseDetailBean != null && shHouseDetailBean.getData() != null && shHouseDetailBean.getData().getShHouse() != null)
                shHouse = shHouseDetailBean.getData().getShHouse();

            // The error report entry shows only when the owner status is "1" and the launch type
            // is not 3.
            if (shHouse != null && "1".equals(shHouse.getOwnerStatus())) {
                tvFindBug.setVisibility(View.VISIBLE);
                if (getIntent().getIntExtra("type", 0) == 3) {
                    tvFindBug.setVisibility(View.GONE);
                }
            } else {
                tvFindBug.setVisibility(View.GONE);
            }
        } else if (url.endsWith("/m/om/HouseEntrust/checkByIdNew")) {
            // Opened whenever the entrust check answers; the house details are added only if the
            // detail was loaded.
            Intent i = new Intent(this, ApprovalSaleEntrustActivity.class);
            i.putExtra("houseId", houseId);
            //把房屋及楼栋编号传过去

            if (shHouseDetailBean != null && shHouseDetailBean.getData() != null && shHouse != null) {
                i.putExtra("houseNoStr", shHouse.getSn());
                i.putExtra("houseStr", shHouse.getEstateName());

                // Joins building name, unit name and house number with single spaces and skips
                // empty parts: building "B2", no unit and number "1201" give "B2 1201".
                StringBuilder builder = new StringBuilder();
                if (shHouse.getBuilding() != null && !TextUtils.isEmpty(shHouse.getBuilding().getName()))
                    builder.append(shHouse.getBuilding().getName());
                if (!TextUtils.isEmpty(shHouse.getUnitName())) {
                    if (builder.length() > 0)
                        builder.append(" ");
                    builder.append(shHouse.getUnitName());
                }
                if (!TextUtils.isEmpty(shHouse.getHouseNo())) {
                    if (builder.length() > 0)
                        builder.append(" ");
                    builder.append(shHouse.getHouseNo());
                }

                i.putExtra("houseName", builder.toString());
            }

            startActivity(i);
        } else if (url.endsWith("/m/oa/shHouse/isCanfollow")) {
            // Only the missing-detail case is handled here, with the same toast and re-fetch as
            // the write-follow button's fallback.
            if (shHouseDetailBean == null || shHouseDetailBean.getData() == null) {
                ToastUtil.showToast("数据获取失败，请重新请求");
                housingDao.getShHouse(houseId);
            }
        } else if ("/m/oa/shHouse/editKeyRemarks".equals(url)) {
            ToastUtil.showToast("修改成功");
            // After a successful key remark edit, the editor is hidden and the detail is reloaded.
            reasonHolder.hide();
            requestData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the shared ActivityResultEvent before refreshing, then reloads
        // the detail whatever the result code; housingDao is null only before onLayoutAfter has
        // run.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        if (housingDao != null)
            housingDao.getShHouse(houseId);
    }

    /**
     * Reloads the detail; the answer replaces the stored bean in OnMessageResponse.
     */
    public void requestData() {
        housingDao.getShHouse(houseId);
    }

}
