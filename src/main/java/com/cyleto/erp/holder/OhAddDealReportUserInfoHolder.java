/*
 * Customer section of a deal report form: a RecyclerView of customer rows rendered by
 * OhAddDealReportUserInfoWrapper, with OhAddDealReportUserInfoFootHolder appended as a footer. The
 * adapter's shared other-data bean carries option lists, a linkage flag and phones waiting for an
 * area lookup. When the soft keyboard hides, one pending phone is sent to getAreaOfPhone, and the
 * reply fills that row's area and is sent out as a row refresh event. checkCondition validates
 * every row and then the footer before copying the rows into the holder bean. onLayoutAfter builds
 * the adapter and footer that every other method relies on.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoOtherDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.RefreshOhAddDealReportUserInfoItemEvent;
import com.cyleto.erp.wrapper.OhAddDealReportUserInfoWrapper;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhAddDealReportUserInfoHolder extends BaseCycleHolder<ViewOhAddDealReportUserInfoBean> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper<Object> wrapper;
    private OhAddDealReportUserInfoFootHolder footHolder;
    private BusinessDao dao;
    /**
     * Row whose phone was last sent for an area lookup; onApiSuccess writes the answer into it.
     * Only one row is tracked, so a newer lookup replaces the older target.
     */
    private ViewOhAddDealReportUserInfoItemBean currentChangeItem;

    ArrayList<String> waitCheckPhones = new ArrayList<>();

    public OhAddDealReportUserInfoHolder(Context _activity) {
        super(_activity);
    }

    public OhAddDealReportUserInfoHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registered only while attached, so refresh events reach this holder only when it is on
        // screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_add_deal_report_user_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Starts with no rows; setReView supplies them later.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, OhAddDealReportUserInfoWrapper.class);
        adapter.setOtherData(ViewOhAddDealReportUserInfoOtherDataBean.create());

        wrapper = new HeaderAndFooterWrapper<>(adapter);

        footHolder = new OhAddDealReportUserInfoFootHolder(_activity);
        // The footer shares this adapter so its picker sees the same customer rows.
        footHolder.bindAdapter(adapter);
        wrapper.addFootView(footHolder.getRoot());

        recyclerView.setAdapter(wrapper);

        // The area lookup waits until the keyboard closes, so it is not sent on every keystroke
        // while a phone is typed.
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {

            }

            @Override
            public void onKeyBoardHide(int height) {
                ArrayMap<ViewOhAddDealReportUserInfoItemBean, String> waitRequestPhoneForArea = ((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).getWaitRequestPhoneForArea();
                if (waitRequestPhoneForArea.size() > 0) {
                    Set<Map.Entry<ViewOhAddDealReportUserInfoItemBean, String>> entries = waitRequestPhoneForArea.entrySet();
                    // Only the first pending phone is looked up
                    for (Map.Entry<ViewOhAddDealReportUserInfoItemBean, String> item : entries) {
                        // The DAO is created on first use, with this holder as its callback, and
                        // reused after that.
                        if (dao == null) {
                            dao = new BusinessDao(_activity);
                            dao.addApiCallBack(OhAddDealReportUserInfoHolder.this);
                        }

                        // When the activity is finishing or destroyed, nothing is sent and the
                        // pending entries are left in place.
                        if (!_activity.isFinishing() && !_activity.isDestroyed()) {
                            currentChangeItem = item.getKey();
                            String phone = item.getValue();
                            // The whole pending map is cleared, so any other waiting phones are
                            // dropped rather than queued.
                            waitRequestPhoneForArea.clear();

                            dao.getAreaOfPhone(phone);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Rows are checked in order and the first failure shows a toast with the 1-based row number.
     * For example, an empty name in the second row gives "第2个客户的姓名不能为空".
     */
    @Override
    public boolean checkCondition() {
        ArrayList<String> checkPhones = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            ViewOhAddDealReportUserInfoItemBean item = (ViewOhAddDealReportUserInfoItemBean) adapter.getData().get(i);
            if (TextUtils.isEmpty(item.getCustomerName())) {
                ToastUtil.showToast("第" + (i + 1) + "个客户的姓名不能为空");
                return false;
            }
            if (TextUtils.isEmpty(item.getPhone())) {
                ToastUtil.showToast("第" + (i + 1) + "个客户的电话不能为空");
                return false;
            }
            if (!RegexUtils.checkPhoneLength(item.getPhone())) {
                ToastUtil.showToast("第" + (i + 1) + "个客户的电话格式错误");
                return false;
            }
            // Phones are compared across all rows, split on commas with empty pieces skipped. Row
            // one "a,b" followed by row two "b" fails on "b".
            String[] split = item.getPhone().split(",");
            for (int j = 0; j < split.length; j++) {
                String s = split[j];
                if (!TextUtils.isEmpty(s)) {
                    if (checkPhones.contains(s)) {
                        ToastUtil.showToast("存在相同的客户联系电话:" + s);
                        return false;
                    }
                    checkPhones.add(s);
                }
            }
            if (TextUtils.isEmpty(item.getSex())) {
                ToastUtil.showToast("请选择第" + (i + 1) + "个客户的性别");
                return false;
            }
            if (TextUtils.isEmpty(item.getDocumentNum())) {
                ToastUtil.showToast("请输入第" + (i + 1) + "个客户的身份证号");
                return false;
            }
            if (!RegexUtils.checkIDCard(item.getDocumentNum())) {
                ToastUtil.showToast("第" + (i + 1) + "个客户的身份证号格式错误");
                return false;
            }
            if (TextUtils.isEmpty(item.getFromArea())) {
                ToastUtil.showToast("请选择第" + (i + 1) + "个客户的来自区域");
                return false;
            }
            if (item.getCustomerFrom() == null) {
                ToastUtil.showToast("请选择第" + (i + 1) + "个客户的客户来源");
                return false;
            }
            // A source detail is required only when the source value is "1", "8" or "16".
            if (item.getCustomerFromDetail() == null) {
                if ("1".equals(item.getCustomerFrom().value) || "8".equals(item.getCustomerFrom().value) || "16".equals(item.getCustomerFrom().value)) {
                    ToastUtil.showToast("请选择第" + (i + 1) + "个客户的来源明细");
                    return false;
                }
            }
        }
        // The footer is checked only after every row passes. The bean's item list is replaced,
        // cleared then refilled from the adapter, only when the footer passes too.
        if (footHolder.checkCondition()) {
            getHolderData().getItemBeans().clear();
            getHolderData().getItemBeans().addAll((ArrayList) adapter.getData());
            return super.checkCondition();
        }

        return false;
    }

    @Override
    public void setReView(ViewOhAddDealReportUserInfoBean holderData) {
        super.setReView(holderData);
        setHolderData(holderData);
        // The footer loads first from the same bean, so its masking uses the same personal flag
        // that the rows get below.
        footHolder.setReView(holderData);
        // Guarantees at least one empty row, so the form never shows an empty list.
        if (holderData.getItemBeans().size() == 0) {
            holderData.getItemBeans().add(ViewOhAddDealReportUserInfoItemBean.create());
        }
        for (int i = 0; i < holderData.getItemBeans().size(); i++) {
            holderData.getItemBeans().get(i).setPersonal(holderData.getPersonal());
        }
        adapter.setDataAndRefresh(holderData.getItemBeans());
        // The wrapper is refreshed as well, because the footer sits outside the inner adapter.
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the area endpoint is handled; if the reply cannot be parsed, the row is left
        // unchanged.
        if ("/m/oa/shCustomer/getAreaOfPhone".equals(url)) {
            StringDataBean stringDataBean = GsonUtil.toBean(data, StringDataBean.class);
            if (stringDataBean != null) {
                currentChangeItem.setFromArea(stringDataBean.getData());
                RefreshOhAddDealReportUserInfoItemEvent.getInstance().send(currentChangeItem);
            }
        }
    }

    /**
     * Stores the flag as the string "true" or "false".
     */
    public void setAdapterOtherData(boolean isCheck) {
        ((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).setLinkage(String.valueOf(isCheck));
    }

    public void setAdapterOtherData(ArrayList<Label> labels) {
    }

    public void setAdapterOtherDataCustomerSource(ArrayList<Label> labels) {
    }

    /**
     * Keys used: "yes_no" for the footer choice, "sale_source_subsidiary" for source details and
     * "sale_customer_source" for sources. A missing key gives null.
     */
    public void setInitData(ArrayMap<String, ArrayList<Label>> labelArrayMap) {
        footHolder.setInitData(labelArrayMap.get("yes_no"));

        ((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).setCustomerFromDetailLabels(labelArrayMap.get("sale_source_subsidiary"));
        ((ViewOhAddDealReportUserInfoOtherDataBean) adapter.getOtherData()).setCustomerFromLabels(labelArrayMap.get("sale_customer_source"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent s) {
        // Reacts only to events tagged with this class's simple name,
        // "OhAddDealReportUserInfoHolder".
        if (getClass().getSimpleName().equals(s.getTag())) {
            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }
}
