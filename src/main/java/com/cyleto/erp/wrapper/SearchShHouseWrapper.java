/*
 * Shows one house name in a search list. On a tap it either returns the adapter's checked
 * selection at once or first fetches the house's details over the API. Settings from
 * SearchShHouseActivity's bundle bean choose the path, and can ask for a second call that checks
 * the house's focus user, who is cleared when that check returns no data. Both API replies come
 * back to this wrapper, which posts SearchShHouseEvent and finishes the activity. The bundleBean
 * and shHouseViewBean fields carry state from the tap and the first reply into the later
 * callbacks.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SearchShHouseActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SearchShHouseBundleBean;
import com.cyleto.erp.bean.ShHouseViewBean;
import com.cyleto.erp.bean.UserUserOfficeInfoCheckBean;
import com.cyleto.erp.bean.ViewSearchShHouseBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SearchShHouseEvent;

/**
 * 选择房源   房源名称子item
 */
public class SearchShHouseWrapper extends BaseRecyclerViewWrapper<ViewSearchShHouseBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    private ViewSearchShHouseBean item;

    private SearchShHouseBundleBean bundleBean;

    /**
     * Created on the first tap that needs details and registered once with this wrapper as
     * callback, so later taps reuse it without adding the callback again.
     */
    private BusinessDao businessDao;

    private ShHouseViewBean shHouseViewBean;

    public SearchShHouseWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SearchShHouseWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_search_sh_house;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The highlight follows whether this item is in the adapter's shared check list.
        tvName.setSelected(adapter.getCheckData().contains(item));
        tvName.setText(item.getName());
    }

    @OnClick({R.id.tvName})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvName:
                // Re-read on every tap; onApiSuccess later reads this field to pick its branch and
                // the event tag.
                bundleBean = ((SearchShHouseActivity)_activity).getBundleBean();
                if (bundleBean.isGetHouseDetail()) {
                    if (businessDao == null) {
                        businessDao = new BusinessDao(_activity);
                        businessDao.addApiCallBack(this);
                    }
                    businessDao.shHouseGetView(item.getId());
                } else {
                    // Without a detail fetch, the adapter's whole check list is sent, not only the
                    // tapped row.
                    SearchShHouseEvent.getInstance().send(adapter.getCheckData(), bundleBean.getFromTag(), bundleBean.isGetHouseDetail());
                    _activity.finish();
                }
                break;
        }
    }

    @Override
    public void onApiStart(String url) {
        // Only the focus-user check request reaches the base start handler; the getView request
        // does not.
        if ("/m/oa/user/userOfficeInfoCheck".equals(url)) {
            super.onApiStart(url);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shHouse/getView".equals(url)) {
            shHouseViewBean = GsonUtil.toBean(data, ShHouseViewBean.class);
            if (shHouseViewBean != null && shHouseViewBean.getData() != null) {
                // With focus-user checking on and a focus user id present, the event waits for the
                // check reply; in every other case the detail bean is sent at once.
                if (bundleBean.isCheckFocusUser()) {
                    if (shHouseViewBean.getData().getFocusUser() != null && !TextUtils.isEmpty(shHouseViewBean.getData().getFocusUser().getId())) {
                        businessDao.userUserOfficeInfoCheck(shHouseViewBean.getData().getFocusUser().getId(), "true");
                    } else {
                        super.onApiSuccess(url, data);
                        SearchShHouseEvent.getInstance().send(shHouseViewBean, bundleBean.getFromTag(), bundleBean.isGetHouseDetail());
                        _activity.finish();
                    }
                } else {
                    super.onApiSuccess(url, data);
                    SearchShHouseEvent.getInstance().send(shHouseViewBean, bundleBean.getFromTag(), bundleBean.isGetHouseDetail());
                    _activity.finish();
                }
            } else {
                super.onApiSuccess(url, data);
                // Missing detail data leaves the activity open and only shows a retry toast.
                ToastUtil.showToast("获取该房源失败，请稍后重试");
            }
        } else if ("/m/oa/user/userOfficeInfoCheck".equals(url)) {
            UserUserOfficeInfoCheckBean resultBean = GsonUtil.toBean(data, UserUserOfficeInfoCheckBean.class);
            // A null bean or null data from the check clears the focus user on the stored detail
            // bean before it is sent.
            if (resultBean == null || resultBean.getData() == null) {
                shHouseViewBean.getData().setFocusUser(null);
            }
            SearchShHouseEvent.getInstance().send(shHouseViewBean, bundleBean.getFromTag(), bundleBean.isGetHouseDetail());
            _activity.finish();
        }
    }
}
