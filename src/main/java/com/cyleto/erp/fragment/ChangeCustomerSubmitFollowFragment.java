/*
 * Screen for submitting a follow-up on a transferred customer. It fills the customer-type selector
 * from a dictionary list. It tries a time-limited local cache first and falls back to a network
 * request through BusinessDao. Request results come back through onApiSuccess and onApiFailure.
 * Bad or failed results open a dialog offering to retry or to close the screen.
 */
package com.cyleto.erp.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * Function:转接客户-提交跟进fragment
 */

public class ChangeCustomerSubmitFollowFragment extends BaseFragment {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.stlCustomerSort)
    SelectTypeLayout stlCustomerSort;
    @BindView(R.id.etFollowResult)
    EditText etFollowResult;
    @BindView(R.id.etRecord)
    EditText etRecord;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    /**
     * Created in onLayoutBefore, so it exists before onLayoutAfter starts the first request.
     */
    private BusinessDao dao;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this fragment so the request replies reach onApiSuccess and onApiFailure
        // below.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_change_customer_submit_follow;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        getCacheOrRequest("oa_customer_type");
    }

    /**
     * Retry re-runs the cache-then-request path; close finishes the host activity, so the screen
     * never stays without customer types.
     */
    private void showConfirmDialog() {
        new ConfirmDialog(_activity).render("初始化数据请求失败，重新请求或退出当前界面？", "重新请求", "关闭界面", new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                getCacheOrRequest("oa_customer_type");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                _activity.finish();
            }
        }).show();
    }

    private void getCacheOrRequest(String dictType) {
        // An empty string means no cached value, or one past its deadline, so a fresh request is
        // made.
        String spValue = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dictType);
        if (TextUtils.isEmpty(spValue)) {
            dao.getDictList(dictType);
        } else {
            DictTypeBean dictTypeBean = GsonUtil.toBean(spValue, DictTypeBean.class);
            // A cached value that fails to parse or has an empty list counts as a cache miss, so a
            // request is made again.
            if (dictTypeBean == null || dictTypeBean.getData() == null || dictTypeBean.getData().size() <= 0) {
                dao.getDictList(dictType);
            } else {
                stlCustomerSort.setData(dictTypeBean.getData());
            }
        }

    }


    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Failures of other requests are left to the superclass handling only.
        if ("/m/common/dict/getDictList".equals(url)) {
            showConfirmDialog();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean == null || dictTypesBean.getData() == null || dictTypesBean.getData().size() <= 0) {
                showConfirmDialog();
            } else {
                // The raw response is cached under the type of its first entry, the key that
                // getCacheOrRequest later reads when that entry's type is oa_customer_type.
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictTypesBean.getData().get(0).type, data);
                stlCustomerSort.setData(dictTypesBean.getData());
            }
        }
    }

}
