/*
 * Renders one row of the work grid and routes taps to the matching screen. Each bound item holds a
 * list of child entries. bindData reuses or creates TextViews inside llContent, one per slot, and
 * gives each visible slot its entry's text, a top icon and the entry itself as its tag. The click
 * listener built in createTv reads that tag back and passes it to handlerTvClick. handlerTvClick
 * first checks the entry's own permission string, then switches on the entry's drawable id, and
 * several cases also require at least one permission from a further set. Child views are only ever
 * added here, never removed.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.WorkAdapterDataHelper;
import com.cyleto.erp.activity.Housing.HousingListActivity;
import com.cyleto.erp.activity.Housing.WithLookListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.fenxiaofangkuan.CashFkActivity;
import com.cyleto.erp.activity.cfd.visitor.VisitorListActivity;
import com.cyleto.erp.activity.distribution.DistributionManagementListActivity;
import com.cyleto.erp.activity.sharewarrant.ShareWarrantListActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

import java.util.ArrayList;

/**
 * The item type is the same MainWorkData used for the children, so a row item is a container whose
 * getItems supplies the entries to lay out.
 */
public class MainWorkContentWrapper extends BaseRecyclerViewWrapper<WorkAdapterDataHelper.MainWorkData> {
    /**
     * Holds the slot TextViews. createTv gives each one width 0 and weight 1, so in a horizontal
     * layout the slots divide the row width equally.
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;

    public MainWorkContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MainWorkContentWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_main_work_content;
    }


    /**
     * Lays the row's entries out in slots. Example with limit size 4 on a fresh view: childCount
     * is 0, so 4 TextViews are created, and with 3 entries the first 3 show text and icon while
     * the fourth is hidden. On a later bind with 5 entries, childCount is 4 and the loop runs
     * max(4, 4) = 4 times, so the fifth entry gets no slot.
     */
    @Override
    public void bindData(int position) {
        WorkAdapterDataHelper.MainWorkData item = getItem(position);
        // getItems must not return null, because items.size() is read for every slot.
        ArrayList<WorkAdapterDataHelper.MainWorkData> items = item.getItems();
        int childCount = llContent.getChildCount();
        // Looping to the larger of the limit and the current child count visits every existing
        // child. That clears slots filled by an earlier, longer bind of this recycled view, and it
        // guarantees at least limit-size slots.
        for (int i = 0; i < Math.max(WorkAdapterDataHelper.getInstance().getLimitSize(), childCount); i++) {
            TextView tv;
            // Same as i < childCount: reuse the existing child at this index.
            if (childCount - 1 >= i) {
                tv = (TextView) llContent.getChildAt(i);
            } else {
                // Created views are appended, so index i in llContent always matches slot i.
                tv = createTv();
                llContent.addView(tv);
            }
            // Same as i < items.size().
            if (items.size() - 1 >= i) {
                UIUtils.setVisibility(View.VISIBLE, tv);
                WorkAdapterDataHelper.MainWorkData workData = items.get(i);
                tv.setTag(workData);
                tv.setText(workData.getTxt());
                // The drawable id drawn above the text is also the key handlerTvClick switches on,
                // so the icon decides where a tap goes.
                tv.setCompoundDrawablesWithIntrinsicBounds(0, workData.getDrawable(), 0, 0);
            } else {
                // A null tag makes the click listener ignore this slot. INVISIBLE rather than GONE
                // keeps the slot's space, so the remaining slots stay in their columns.
                tv.setTag(null);
                UIUtils.setVisibility(View.INVISIBLE, tv);
            }
        }
    }

    /**
     * A single LayoutParams instance, created on the first createTv call and shared by every
     * TextView this wrapper creates.
     */
    private LinearLayout.LayoutParams tvParams;
    /**
     * Cached pixel size of 10dp, used as the icon-to-text padding; 0 means it has not been
     * computed yet.
     */
    private int dp7;

    /**
     * Builds an empty slot view with the shared layout params, centred text and a click listener;
     * bindData sets its content later.
     */
    private TextView createTv() {
        TextView tv = new TextView(_activity);
        if (tvParams == null)
            tvParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        tv.setLayoutParams(tvParams);
        if (dp7 == 0) {
            dp7 = TDevice.dpToPixel(10);
        }
        tv.setCompoundDrawablePadding(dp7);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextColor(0xFF717981);
        tv.setTextSize(12);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps on empty slots (null tag), on tags of another type and on views
                // that are not currently visible.
                if (v.getTag() == null || !(v.getTag() instanceof WorkAdapterDataHelper.MainWorkData) || v.getVisibility() != View.VISIBLE)
                    return;
                // isLongClick is always false from here, so the house entry opens
                // HousingListActivity.
                handlerTvClick((WorkAdapterDataHelper.MainWorkData) v.getTag(), false);
            }
        });
        return tv;
    }

    /**
     * Opens the screen for a tapped entry or shows a no-permission toast; a drawable id that
     * matches no case does nothing.
     */
    private void handlerTvClick(WorkAdapterDataHelper.MainWorkData data, boolean isLongClick) {
        // An empty permission string skips this check; a non-empty one must be held before any
        // case runs.
        if (!TextUtils.isEmpty(data.getPermission())
                && !UserPermissionUtils.getInstance().checkPermission(data.getPermission())
                ) {
            ToastUtil.showToast("无操作权限！");
            return;
        }
        switch (data.getDrawable()) {
            case R.drawable.img_main_work_bussiness_record:
                UIHelper.showNewBusinessRecord(_activity);
                break;
            case R.drawable.img_main_work_commission_manager:
                UIHelper.showCommissionManager(_activity);
                break;
            case R.drawable.img_main_work_communication_record:
                UIHelper.showCommunicationRecord(_activity);
                break;
            case R.drawable.img_main_work_customer:
                UIHelper.showCustomerList(_activity);
                break;
            // Needs at least one of four caseCustomer permissions on top of the entry's own
            // permission check.
            case R.drawable.img_main_work_customer_manager: {//客户管理（客户案场接待）
                if (UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:cus")
                        || UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:register")
                        || UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:office")
                        || UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:data")
                        ) {

                    Intent intent = new Intent(_activity, VisitorListActivity.class);
                    _activity.startActivity(intent);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
            }
            break;
            // Any one of the four filing permissions is enough to open the record manager.
            case R.drawable.img_main_work_customer_record:
                if (UserPermissionUtils.getInstance().checkPermission("work:filing:data") || UserPermissionUtils.getInstance().checkPermission("work:filing:office")
                        || UserPermissionUtils.getInstance().checkPermission("work:filing:undo") || UserPermissionUtils.getInstance().checkPermission("work:filing:mine")) {
                    UIHelper.showOhHouseRecordManager(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_customer_stroke:
                UIHelper.showCustomerStrokeList(_activity);
                break;
            case R.drawable.img_main_work_dealcustomer:
                UIHelper.dealCustomerList(_activity);
                break;
            case R.drawable.img_main_work_deposit_loan: {
                UIHelper.showDepositList(_activity);
            }
            break;
            case R.drawable.img_main_work_design_toll: {
                UIHelper.showIntentList(_activity);
            }
            break;
            case R.drawable.img_main_work_distribution:
                if (UserPermissionUtils.getInstance().checkPermission("work:distribution:myself") || UserPermissionUtils.getInstance().checkPermission("work:distribution:office")
                        || UserPermissionUtils.getInstance().checkPermission("work:distribution:data")) {
                    Intent intent = new Intent(_activity, DistributionManagementListActivity.class);
                    _activity.startActivity(intent);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_distribution_invoice:
                if (UserPermissionUtils.getInstance().checkPermission("work:distlnvoice:view")) {
                    UIHelper.showDistributeTicket(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_distribution_loan: {//渠道放款
                Intent intent = new Intent(_activity, CashFkActivity.class);
                _activity.startActivity(intent);
            }
            break;
            case R.drawable.img_main_work_distribution_open_invoice:
                UIHelper.showOpenTicketList(_activity);
                break;
            case R.drawable.img_main_work_follow:
                UIHelper.showFollowRecordList(_activity);
                break;
            // A short tap opens HousingListActivity; the showHouseList branch runs only when
            // isLongClick is true.
            case R.drawable.img_main_work_house: {
                if (isLongClick) {
                    UIHelper.showHouseList(_activity);
                } else {
                    Intent intent = new Intent(_activity, HousingListActivity.class);
                    _activity.startActivity(intent);
                }
            }
            break;
            case R.drawable.img_main_work_hqw:
                UIHelper.showOpenHqw(_activity);
                break;
            case R.drawable.img_main_work_internet_customer:
                if (UserPermissionUtils.getInstance().checkPermission("work:networkClient:person") || UserPermissionUtils.getInstance().checkPermission("work:networkClient:office")
                        || UserPermissionUtils.getInstance().checkPermission("work:networkClient:company")) {
                    UIHelper.showInternetCustomerList(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_new_house_deal:
                if (UserPermissionUtils.getInstance().checkPermission("myreport:sale") || UserPermissionUtils.getInstance().checkPermission("mydeal:sale")) {
                    UIHelper.showNewOhDealList(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_pkb:
                UIHelper.showOpenPkb(_activity);
                break;
            case R.drawable.img_main_work_project_manager:
                UIHelper.showOhProjectList(_activity);
                break;
            case R.drawable.img_main_work_recommend_customer:
                if (UserPermissionUtils.getInstance().checkPermission("work:recommendClient:office") || UserPermissionUtils.getInstance().checkPermission("work:recommendClient:person")
                        || UserPermissionUtils.getInstance().checkPermission("work:recommendClient:waiting")) {
                    UIHelper.showRecommendCustomerList(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_rent_deal:
                UIHelper.showShDeal(_activity);
                break;
            case R.drawable.img_main_work_sale_deal:
                if (UserPermissionUtils.getInstance().checkPermission("work:rent:sale") || UserPermissionUtils.getInstance().checkPermission("work:rent:sh")) {
                    // Appends the current user's id to the statistics path. With user_id 42 the
                    // page path becomes /m/ds/dealData/list?currentUserId=42, and the "" default
                    // is used when no id is stored.
                    String parmes = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
                    UIHelper.showTongJiWeb(_activity, "/m/ds/dealData/list" + parmes);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_sh_return_commission:
                if (UserPermissionUtils.getInstance().checkPermission("work:saleCommission:sh") || UserPermissionUtils.getInstance().checkPermission("work:saleCommission:sale")) {
                    UIHelper.showRebateRecord(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_show_look: {
                // Two entries share this icon and are told apart by their permission string.
                // "work:saleLook" needs one of its three sub-permissions to open the show-look
                // manager, while any other string opens WithLookListActivity after only the
                // general check above.
                if ("work:saleLook".equals(data.getPermission())) {
                    if (UserPermissionUtils.getInstance().checkPermission("work:saleLook:person") || UserPermissionUtils.getInstance().checkPermission("work:saleLook:office")
                            || UserPermissionUtils.getInstance().checkPermission("work:saleLook:company")) {
                        UIHelper.showShowLookManager(_activity);
                    } else {
                        ToastUtil.showToast("无操作权限！");
                        return;
                    }
                } else {
                    Intent intent = new Intent(_activity, WithLookListActivity.class);
                    _activity.startActivity(intent);
                }
            }
            break;
            // Either signing permission opens the sign manager.
            case R.drawable.img_main_work_sign_manager:
                if (UserPermissionUtils.getInstance().checkPermission("work:signing:me") || UserPermissionUtils.getInstance().checkPermission("work:signing:data")) {
                    UIHelper.showSignManager(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_today_wait_follow:
                UIHelper.showWaitFollowCustomerList(_activity);
                break;
            // Either transfer permission, turn out or receive, opens the customer change screen.
            case R.drawable.img_main_work_trans:
                if (UserPermissionUtils.getInstance().checkPermission("work:transfer:turnOut") || UserPermissionUtils.getInstance().checkPermission("work:transfer:receive")) {
                    UIHelper.showCustomerChange(_activity);
                } else {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                break;
            case R.drawable.img_main_work_warrant: {
                Intent intent = new Intent(_activity, ShareWarrantListActivity.class);
                _activity.startActivity(intent);
            }
            break;
            case R.drawable.img_main_work_zyfc:
                UIHelper.showOpenZyfc(_activity);

                break;
            case R.drawable.img_main_work_zysh:
                UIHelper.showOpenZysh(_activity);
                break;
        }
    }


}
