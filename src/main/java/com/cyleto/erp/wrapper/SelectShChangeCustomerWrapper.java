/*
 * Shows one customer per row for the customer-handover picker and returns the tapped customer to
 * the screen that opened the picker. onLayoutBefore reads the launch bundle from the activity
 * intent. bindData fills the single name label and marks it selected when the adapter's checked
 * data contains the row. A tap does one of two things. It can ask BusinessDao for the full
 * customer and hand the reply to onApiSuccess, which sends SelectCustomerEvent and closes the
 * activity. Otherwise it sends the list row itself, or nothing, and closes.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SelectShCustomerBundleData;
import com.cyleto.erp.bean.ShChangeCustomerBean;
import com.cyleto.erp.bean.ShCustomerBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectCustomerEvent;

/**
 * 客户换手 用户选择 Wrapper
 */
public class SelectShChangeCustomerWrapper extends BaseRecyclerViewWrapper<ShChangeCustomerBean.DataBean> {
    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Launch options read once before the layout is built; they choose the click branch and supply
     * the fromTag sent with every event.
     */
    private SelectShCustomerBundleData bundleData;
    private BusinessDao dao;
    /**
     * Row most recently bound here; the click handler uses it, so it always refers to the row this
     * view shows.
     */
    private ShChangeCustomerBean.DataBean item;

    public SelectShChangeCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectShChangeCustomerWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleData = (SelectShCustomerBundleData) _activity.getIntent()
                .getSerializableExtra("serializableExtra");
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_sh_change_customer;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Label is row1, a dash, then row; when personal is "1", row first passes through
        // replacePhonesToStar. For example, row1 "A" with personal "0" and row "B" gives "A-B".
        tvName.setText(
                item.getRow1()
                        .concat("-")
                        .concat("1".equals(item.getPersonal())
                                ? StrOperateUtils.replacePhonesToStar(item.getRow()) : item.getRow())
        );
        // Selection state depends on the bean's equality with entries in the adapter's checked
        // list.
        tvName.setSelected(adapter.getCheckData().contains(item));
    }

    @Override
    @OnClick(R.id.tvName)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvName:
                if (bundleData.isRequestDetail()) {
                    // The DAO is created on the first detail request and reused afterwards;
                    // registering this wrapper sends its results to onApiSuccess below.
                    if (dao == null) {
                        dao = new BusinessDao(_activity);
                        dao.addApiCallBack(this);
                    }
                    dao.shCustomerGetCustomer(item.getId());
                } else {
                    // Only the tableSelect request URL sends the row as an event; for any other
                    // URL the activity closes without sending anything.
                    if ("/m/oa/shCustomer/tableSelect".equals(bundleData.getRequestUrl()))
                        SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(item), bundleData.getFromTag());
                    _activity.finish();
                }
                break;
        }
    }

    @Override
    public void onApiSuccess(String api, String result) {
        super.onApiSuccess(api, result);
        // The super call runs first; only the getCustomer reply is handled here.
        if ("/m/oa/shCustomer/getCustomer".equals(api)) {
            ShCustomerBean bean = GsonUtil.toBean(result, ShCustomerBean.class);
            // A failed parse or a missing data block shows a toast and leaves the picker open, so
            // the user can tap again.
            if (bean == null || bean.getData() == null) {
                ToastUtil.showToast("获取用户信息失败");
            } else {
                SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(bean.getData()), bundleData.getFromTag());
                _activity.finish();
            }
        }
    }
}
