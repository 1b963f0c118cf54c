/*
 * Renders one project-holder dictionary entry showing its value, with an edit action and a name
 * tap both keyed by the entry's label. A name tap lazily creates a BusinessDao with this wrapper
 * as callback and requests the dictionary details for that label. On success the parsed data is
 * sent through SelectSaleUnitDictGetDictEvent with a tag taken from the adapter's other data, or
 * from the activity's "tag" extra when that is empty. Failures and empty results show a toast.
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSaleUnitDictGetDictBean;
import com.cyleto.erp.bean.ResultSaleUnitDictGetSaleUnitDictByKeyBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectSaleUnitDictGetDictEvent;

public class SelectProjectHolderWrapper extends BaseRecyclerViewWrapper<ResultSaleUnitDictGetSaleUnitDictByKeyBean.DataBean> {
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    public SelectProjectHolderWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectProjectHolderWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_project_holder;
    }

    /**
     * Created on the first name tap and reused, so the callback is added only once.
     */
    private BusinessDao dao;
    private ResultSaleUnitDictGetSaleUnitDictByKeyBean.DataBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // Root taps reach onClick, which acts only when the tapped view's id matches one of its
        // cases.
        root.setOnClickListener(this);

        tvProjectName.setText(item.getValue());
    }

    @OnClick({R.id.tvEdit, R.id.tvProjectName})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                // Edit passes the label, not the value shown, as the identifier.
                UIHelper.showAddOhSelectProject(_activity, item.getLabel());
                break;
            case R.id.tvProjectName:
                if (null == dao) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(this);
                }
                dao.saleUnitDictGetDict(item.getLabel());
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);

        if ("/m/om/saleUnitDict/getDict".equals(url)) {
            ToastUtil.showToast("获取项目信息失败");
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the getDict response is handled here. Responses for other urls get the base
        // handling only.
        if ("/m/om/saleUnitDict/getDict".equals(url)) {
            ResultSaleUnitDictGetDictBean resultBean = GsonUtil.toBean(data, ResultSaleUnitDictGetDictBean.class);
            if (null != resultBean && null != resultBean.getData()) {
                // The cast assumes the adapter's other data is null or a String. Null or empty
                // falls back to the intent tag.
                String tag = (String) adapter.getOtherData();
                SelectSaleUnitDictGetDictEvent.getInstance().send(TextUtils.isEmpty(tag) ? _activity.getIntentStr("tag") : tag, resultBean.getData());
            } else {
                ToastUtil.showToast("获取项目信息失败");
            }
        }
    }
}
