/*
 * Renders one project row for the "my project" picker, showing the project name and an edit action
 * that appears only when the stored user id matches the project's creator id. Tapping the name
 * loads the project's sale-unit details through a lazily created BusinessDao whose callbacks come
 * back to this wrapper. When the adapter's other data holds an Integer other than -1, an existence
 * check runs first, and its success triggers the same getSaleUnit request. A successful
 * getSaleUnit result is forwarded with a tag through SelectProjectForAddOhMyProjectEvent.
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
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.ResultSaleUnitInfoGetSaleUnitBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectProjectForAddOhMyProjectEvent;

/**
 * 我的项目 项目选择
 */
public class SelectProjectForAddOhMyProjectWrapper extends BaseRecyclerViewWrapper<ProjectListBean.DataBean> {
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    public SelectProjectForAddOhMyProjectWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectProjectForAddOhMyProjectWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_project_for_add_oh_my_project;
    }

    private ProjectListBean.DataBean item;

    /**
     * Created on the first name tap and then reused. This wrapper is registered as its callback
     * only once, so responses arrive at onApiSuccess and onApiFailure.
     */
    private BusinessDao dao;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        root.setOnClickListener(this);

        tvProjectName.setText(item.getRow1());

        // With no stored user_id, the empty default string is compared, so the edit action then
        // shows only if the creator id is empty as well.
        if (SpUtil.getProperty(SpHelper.getUser(), "user_id", "").equals(item.getCreateById())) {
            UIUtils.setVisibility(View.VISIBLE, tvEdit);
        } else {
            UIUtils.setVisibility(View.GONE, tvEdit);
        }
    }

    @OnClick({R.id.tvEdit, R.id.tvProjectName})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                UIHelper.showAddOhSelectProject(_activity, item.getId());
                break;
            case R.id.tvProjectName:
                if (null == dao) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(this);
                }
                // The cast assumes the adapter's other data is null or an Integer. For example, 12
                // runs isExistSaleUnitInfo with "12", while null or -1 goes straight to
                // getSaleUnit.
                Integer other = (Integer) adapter.getOtherData();
                if (null != other && -1 != other) {
                    dao.saleUnitInfoIsExistSaleUnitInfo(null, item.getId(), String.valueOf(other));
                } else {
                    dao.saleUnitInfoGetSaleUnit(item.getId());
                }
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        if ("/m/om/saleUnit/getSaleUnit".equals(url)) {
            ToastUtil.showToast("获取项目信息失败");
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // Success of the existence check skips the base handling and just chains getSaleUnit for
        // the same bound item.
        if ("/m/om/saleUnitInfo/isExistSaleUnitInfo".equals(url)) {
            dao.saleUnitInfoGetSaleUnit(item.getId());
        } else {
            super.onApiSuccess(url, data);

            if ("/m/om/saleUnit/getSaleUnit".equals(url)) {
                ResultSaleUnitInfoGetSaleUnitBean resultBean = GsonUtil.toBean(data, ResultSaleUnitInfoGetSaleUnitBean.class);
                if (null != resultBean && null != resultBean.getData() && null != resultBean.getData().getSaleUnit()) {
                    // The adapter's other data, turned into a string, becomes the event tag. The
                    // activity's "tag" extra is used only when that string is empty.
                    String tag = String.valueOf(adapter.getOtherData());
                    SelectProjectForAddOhMyProjectEvent.getInstance().send(TextUtils.isEmpty(tag) ? _activity.getIntentStr("tag") : tag, resultBean.getData().getSaleUnit());
                } else {
                    ToastUtil.showToast("获取项目信息失败");
                }
            }
        }
    }
}
