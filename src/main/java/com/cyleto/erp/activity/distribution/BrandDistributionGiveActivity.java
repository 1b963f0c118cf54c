/*
 * Shows the distributor list passed in through the "data" extra, lets the user tick rows one by
 * one or all at once, and then assigns every ticked distributor to one chosen user. The tick state
 * lives on the list items themselves, and the fields num and allCheck plus the select-all label
 * mirror that state. Tapping the allot button opens the user picker. The picked user comes back as
 * a NewSelectDepartmentUserEvent, which leads to a confirm dialog and then a BusinessDao.allot
 * call. The reply arrives in OnMessageResponse, which closes the screen. EventBus registration
 * happens in onCreate and is undone in onDestroy.
 */
package com.cyleto.erp.activity.distribution;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributionBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ViewDistributorDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌分销商 --批量分配
 * */
public class BrandDistributionGiveActivity extends SubBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back1)
    ImageView back1;
    @BindView(R.id.allot)
    TextView allot;
    @BindView(R.id.top_bottom)
    View topBottom;
    @BindView(R.id.danwei)
    TextView danwei;
    @BindView(R.id.quanxuan)
    CheckBox quanxuan;
    @BindView(R.id.item_total)
    TextView itemTotal;
    @BindView(R.id.size)
    LinearLayout size;
    @BindView(R.id.list)
    XListView list;
    /**
     * Holds the distributors shown in the list; the check flag on each of its items decides which
     * ids are sent on allotment.
     */
    DistributionBean bean;
    private CommonAdapter adapter;
    private BusinessDao businessDao;
    private int num;//选中的个数
    /**
     * True while the select-all label shows its cancel text; the select-all click handler toggles
     * on this field, not on the CheckBox's own checked state.
     */
    private boolean allCheck;

    @Override
    protected int onLayoutId() {
        return R.layout.brand_distribution_giveactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration comes before the null check, so even when the screen closes at once,
        // onDestroy still has a matching unregister.
        EventBusUtil.register(this);
        bean = (DistributionBean) getIntent().getSerializableExtra("data");
        if (bean==null){
            finish();
            return;
        }
        title.setText("批量分配");
        // Only the passed-in items are shown, so paging and pull-to-refresh are switched off.
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(false);

        quanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allCheck) {
                    quanxuan.setText("全选");
                    setselect(false);
                    allCheck = false;
                } else {
                    quanxuan.setText("取消全选");
                    setselect(true);
                    allCheck = true;
                }

            }
        });
        // Leaving discards the selection, so back asks for confirmation first instead of finishing
        // directly.
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show();
            }
        });

        allot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user picker in single-select mode, tagged with the allot view's id so
                // onEventMainThread can tell its own result from other pickers' results.
                UIHelper.showNewSearchDeptUser(BrandDistributionGiveActivity.this,new NewSearchDeptUserBean<>()
                        .setTag(allot.getId())
                        .setType(OfficeDataType.user)
                        .setImitateSearchNativeData(true)
                        .setIsAll("true")
                        .setIsAccurate("true")
                        .setIsShowStaff("false")
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setHasSelectDept(false)
                        .setHasMultiSelect(false));

            }
        });


        // On a new instance the adapter is still null here, so the list adapter is built over the
        // bean's item list.
        if (adapter == null) {
            adapter = new CommonAdapter<DistributionBean.DataBean.ListBean>(this, bean.getData().getList(), R.layout.distribution_list_itempiliang) {
                @Override
                public void convert(final ViewHolder holder, final DistributionBean.DataBean.ListBean listBean, int position) {
                    // The row's bottom section is hidden in this batch screen.
                    holder.setVisibility(R.id.bottom, View.GONE);
                    if (listBean.isCheck()) {
                        holder.setBackgroundResource(R.id.xuanzhong, R.drawable.yuanxingxuanzhongyes);
                    } else {
                        holder.setBackgroundResource(R.id.xuanzhong, R.drawable.yuanxingxuanzhongno);
                    }

                    // Toggles the item's flag through holder.getPosition() and keeps num between 0
                    // and the list size. For example, with 3 items and 2 ticked, ticking the third
                    // makes num 3, which equals the size, so allCheck turns true and the label
                    // switches.
                    holder.setOnClickListener(R.id.xuanzhong, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listBean.isCheck()){
                                holder.setBackgroundResource(R.id.xuanzhong, R.drawable.yuanxingxuanzhongno);
                                bean.getData().getList().get(holder.getPosition()).setCheck(false);
                                // Stops num from going below zero when it is already 0.
                                if (num!=0) {
                                    num--;
                                }
                                // Any untick leaves fewer than all items ticked, so the select-all
                                // state is cleared.
                                if (num<bean.getData().getList().size()){
                                    allCheck = false;
                                    quanxuan.setText("全选");
                                }

                            }else {
                                holder.setBackgroundResource(R.id.xuanzhong, R.drawable.yuanxingxuanzhongyes);
                                bean.getData().getList().get(holder.getPosition()).setCheck(true);


                                if (num != bean.getData().getList().size()) {
                                    num++;

                                }

                                if (num == bean.getData().getList().size()) {
                                    allCheck = true;
                                    quanxuan.setText("取消全选");

                                }

                            }

                            itemTotal.setText(num + "");

                            // Redraws every row so that the icons match the flags.
                            adapter.notifyDataSetChanged();
                        }
                    });
                    holder.setText(R.id.housename, listBean.getDistributorName());
                    holder.setVisibility(R.id.guishuren, View.VISIBLE);
                    holder.setText(R.id.update, listBean.getFollowDate());
                    holder.setText(R.id.type, listBean.getApprovalStatusLabel());
                    holder.setText(R.id.buy, listBean.getAscriptionArea());
                    holder.setText(R.id.sale, listBean.getSignStatusLabel());
                    holder.setText(R.id.business, listBean.getRatepayingTypeLabel());
                    holder.setText(R.id.deal, listBean.getDistributorOwnerName());
                    holder.setText(R.id.salex, "(" + listBean.getStatusLabel() + ")");
                    // Tapping the rest of the row opens the distributor detail screen; only the
                    // circle toggles selection.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIHelper.showDistributorDetail(_activity,new ViewDistributorDetailBundleBean()
                                    .setItemId(listBean.getId())
                                    .setApprovalStatus(listBean.getApprovalStatus())
                                    .setSource(listBean.getSource())
                                    .setDistributorOwner(listBean.getDistributorOwner())
                                    .setCompanyId(listBean.getCompany())
                                    .setIsFromMy(false)
                                    .setFromData(false)
                            );

                        }
                    });

                }
            };

            list.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //设置勾
    private void setselect(boolean is) {
        for (int i = 0; i < bean.getData().getList().size(); i++) {
            bean.getData().getList().get(i).setCheck(is);
        }
        adapter.notifyDataSetChanged();
        num = is ? bean.getData().getList().size() : 0;
        itemTotal.setText(num + "");
    }

    /**
     * The screen finishes only when the dialog is confirmed; dismissing the dialog keeps the
     * selection.
     */
    private void show() {
        ConfirmDialog.getInstance(this).render("退出之后不保存所选分销商", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        }).show();
    }


    /**
     * Only an event whose tag is an Integer equal to the allot view's id is handled, and only its
     * first selected user is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        if (event.getTag() instanceof Integer && event.getTag().equals(allot.getId())){
            ConfirmDialog.getInstance(_activity).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String id = event.getDataBeans().get(0).getUserId();
                    // Collects the ids of ticked items in list order and joins them with commas.
                    // For example, ids a, b and c give "a,b,c"; with nothing ticked the string is
                    // empty.
                    StringBuilder builder = new StringBuilder();
                    List<String > mapId = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        if (bean.getData().getList().get(i).isCheck()) {
                            mapId.add(bean.getData().getList().get(i).getId());
                        }
                    }
                    for (int j = 0; j < mapId.size(); j++) {
                        if (j == mapId.size() - 1) {
                            builder.append(mapId.get(j));
                        } else {
                            builder.append(mapId.get(j) + ",");
                        }
                    }
                    // The DAO is made once, on first use, with this activity as its listener, so
                    // the server reply reaches OnMessageResponse.
                    if (businessDao == null) {
                        businessDao = new BusinessDao(BrandDistributionGiveActivity.this);
                        businessDao.addResponseListener(BrandDistributionGiveActivity.this);
                    }

                    // The request carries the chosen user's id as distributorOwner and the joined
                    // id string as ids.
                    ArrayMap<String ,Object> map = new ArrayMap<>();
                    map.put("distributorOwner",id);
                    map.put("ids",builder.toString());
                    businessDao.allot(map);
                }
            }) .show();
        }
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        Utils.showToastView(this, "分配成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
