/*
 * A form section of a RecyclerView-style holder that collects a project, an access date, a
 * distributor and several free-text fields, stored in a ViewAddCustomerProjectInfoBean.
 * onLayoutAfter seeds a fresh bean. checkCondition validates the views and copies their text into
 * the bean, and setReView fills the views back from a bean. The project and distributor are picked
 * on other screens opened through UIHelper. Their results come back as EventBus events, which the
 * holder handles only while its view is attached. Each chosen name is shown as text, and its id is
 * kept as the view's tag. bindAdapter has to run before tvAddDemand is clicked, because that click
 * uses demandAdapter.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.AddOhCustomerDemandAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerProjectInfoBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectProjectEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @新增客户
 */
public class AddCustomerProjectInfoHolder extends BaseCycleHolder<ViewAddCustomerProjectInfoBean> {

    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;

    @BindView(R.id.llAccessDate)
    LinearLayout llAccessDate;

    @BindView(R.id.tvAccessDate)
    TextView tvAccessDate;

    @BindView(R.id.llDistributorInfo)
    LinearLayout llDistributorInfo;

    @BindView(R.id.tvDistributorInfo)
    TextView tvDistributorInfo;

    @BindView(R.id.llShowUser)
    LinearLayout llShowUser;
    @BindView(R.id.etShowUser)
    EditText etShowUser;
    @BindView(R.id.llShowUserPhone)
    LinearLayout llShowUserPhone;
    @BindView(R.id.etShowUserPhone)
    EditText etShowUserPhone;

    @BindView(R.id.llShowUserType)
    LinearLayout llShowUserType;
    @BindView(R.id.etShowUserType)
    EditText etShowUserType;

    @BindView(R.id.llShUserName)
    LinearLayout llShUserName;
    @BindView(R.id.etShUserName)
    EditText etShUserName;

    @BindView(R.id.llShManagerName)
    LinearLayout llShManagerName;
    @BindView(R.id.etShManagerName)
    EditText etShManagerName;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvAddDemand)
    TextView tvAddDemand;
    /**
     * Stays null until bindAdapter is called; the tvAddDemand branch of onClick dereferences it.
     */
    private AddOhCustomerDemandAdapter demandAdapter;

    public AddCustomerProjectInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public AddCustomerProjectInfoHolder(Context context) {
        super(context);
    }

    /**
     * Registration follows window attachment, so a selection event posted while the view is
     * detached is not received by this holder.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.viewa_add_customer_project_info;
    }

    /**
     * The section fills the parent's width and wraps its content's height; MarginLayoutParams lets
     * the parent apply margins.
     */
    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A fresh bean is set here so the setters in checkCondition always have holder data to write
     * into, even if setReView is never called.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        UIUtils.setEtFilters(etOther, 200);
        setHolderData(ViewAddCustomerProjectInfoBean.create());
    }

    /**
     * Checks stop at the first failure, show a toast and return false. Each field's hint doubles
     * as its error message. Holder data is written only after every check passes, so a failed
     * check leaves the bean as it was.
     */
    @Override
    public boolean checkCondition() {
        String sProjectName = tvProjectName.getText().toString().trim();
        String sAccessDate = tvAccessDate.getText().toString().trim();
        String sShowUserPhone = etShowUserPhone.getText().toString().trim();
        String sDistributorInfo = tvDistributorInfo.getText().toString().trim();
        String sShowUser = etShowUser.getText().toString().trim();
        String sShowUserType = etShowUserType.getText().toString().trim();
        String sShUserName = etShUserName.getText().toString().trim();
        String sShManagerName = etShManagerName.getText().toString().trim();
        String sOther = etOther.getText().toString().trim();

        if (TextUtils.isEmpty(sProjectName)) {
            ToastUtil.showToast(tvProjectName.getHint().toString());
            return false;
        }

        if (TextUtils.isEmpty(sAccessDate)) {
            ToastUtil.showToast(tvAccessDate.getHint().toString());
            return false;
        }

        // The phone field may hold several numbers separated by commas, and each part must pass
        // checkPhoneLength. For example, "a,,b" splits into "a", "" and "b", and the empty middle
        // part fails. Java's split drops trailing empty strings, so a single trailing comma
        // produces no empty part.
        if (!TextUtils.isEmpty(sShowUserPhone)) {
            String[] split = sShowUserPhone.split(",");
            for (String s : split) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("请输入正确的带看人联系电话");
                    return false;
                }
                if (!RegexUtils.checkPhoneLength(s)) {
                    ToastUtil.showToast("请输入正确的带看人联系电话");
                    return false;
                }
            }
        }
        getHolderData().setProjectName(sProjectName);
        // Ids come from the view tags set by the selection events or by setReView. The tag is null
        // if nothing was ever chosen, and the cast assumes it is a String.
        getHolderData().setProjectId((String) tvProjectName.getTag());
        getHolderData().setAccessDate(sAccessDate);
        getHolderData().setDistributorInfo(sDistributorInfo);
        getHolderData().setDistributorId((String) tvDistributorInfo.getTag());

        getHolderData().setShowUser(sShowUser);
        getHolderData().setShowUserPhone(sShowUserPhone);
        getHolderData().setShowUserType(sShowUserType);
        getHolderData().setShUserName(sShUserName);
        getHolderData().setShManagerName(sShManagerName);
        getHolderData().setOther(sOther);
        return true;
    }

    /**
     * The ids are restored into the view tags as well as the names into the text, so a later
     * checkCondition writes the same ids back.
     */
    @Override
    public void setReView(ViewAddCustomerProjectInfoBean bean) {
        super.setReView(bean);
        setHolderData(bean);
        etShowUserPhone.setText(bean.getShowUserPhone());
        tvProjectName.setText(bean.getProjectName());
        tvProjectName.setTag(bean.getProjectId());
        tvAccessDate.setText(bean.getAccessDate());
        tvDistributorInfo.setText(bean.getDistributorInfo());
        tvDistributorInfo.setTag(bean.getDistributorId());

        etShowUser.setText(bean.getShowUser());
        etShowUserType.setText(bean.getShowUserType());
        etShUserName.setText(bean.getShUserName());
        etShManagerName.setText(bean.getShManagerName());
        etOther.setText(bean.getOther());
    }

    @OnClick({R.id.llProjectName, R.id.llAccessDate, R.id.llDistributorInfo, R.id.tvAddDemand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llProjectName://项目名称
                // The simple class name is passed as the tag so the SelectProjectEvent handler
                // below accepts the reply. The current tag is passed as the check id so the
                // current choice can be marked.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()).setOther("sc").setCheckId((String) tvProjectName.getTag()));
                break;
            case R.id.llAccessDate://接待时间
                // The picker writes the chosen date straight into tvAccessDate, which
                // checkCondition then reads.
                Utils.showDatePicker(_activity, tvAccessDate);
                break;
            case R.id.llDistributorInfo:
                UIHelper.showSelectDistributor(_activity, new SelectDistributorBundleData().setFromTag(getClass().getSimpleName()).setId((String) tvDistributorInfo.getTag()).setFlag("oxTable"));
                break;
            case R.id.tvAddDemand:
                // Each new demand starts with one business-type label whose value is "1" and whose
                // text is 求购.
                ViewAddCustomerDemandBean demandBean = ViewAddCustomerDemandBean.create();
                Label label = new Label();
                label.value = "1";
                label.label = "求购";
                demandBean.getBusinessType().add(label);
                demandAdapter.getData().add(demandBean);
                // The adapter is not notified directly; a refresh event keyed by the adapter's
                // simple class name is sent instead.
                RefreshAdapterEvent.getInstance().send(demandAdapter.getClass().getSimpleName());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        // Only replies whose tag equals this class's simple name are used. Only the first checked
        // distributor is taken, and an empty list leaves the current choice unchanged.
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            if (event.getCheckData().size() > 0) {
                tvDistributorInfo.setText(event.getCheckData().get(0).getDistributorName());
                tvDistributorInfo.setTag(event.getCheckData().get(0).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // This follows the same tag match as the distributor handler. Only the first selected row
        // is used, with getRow1 as the shown name and getId as the tag.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                tvProjectName.setText(event.getSelectData().get(0).getRow1());
                tvProjectName.setTag(event.getSelectData().get(0).getId());
            }
        }
    }

    /**
     * The add button is hidden while the adapter holds any demand and shown when it holds none.
     * This happens only when onChanged fires, so item-range notifications and the initial state do
     * not update it.
     */
    public void bindAdapter(final AddOhCustomerDemandAdapter demandAdapter) {
        this.demandAdapter = demandAdapter;
        demandAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                UIUtils.setVisibility(demandAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE, tvAddDemand);
            }
        });
    }
}
