/*
 * Shows a form for a project entry. When an "id" extra is present, it loads the existing sale unit
 * through BusinessDao and passes the parsed data to renderUI. Without an id it starts from a fresh
 * request bean. If the getSaleUnit request fails, or succeeds without data, a confirm dialog is
 * shown whose button repeats the same request. Taps on the area, status, address and submit views
 * all go to onClick.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestAddOhMyProjectBean;
import com.cyleto.erp.bean.ResultSaleUnitInfoGetSaleUnitBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class AddOhSelectProjectActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvProjectTitle)
    CustomTextView tvProjectTitle;
    @BindView(R.id.etProject)
    EditText etProject;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvProjectStatusTitle)
    TextView tvProjectStatusTitle;
    @BindView(R.id.tvProjectStatus)
    TextView tvProjectStatus;
    @BindView(R.id.etDeveloper)
    EditText etDeveloper;
    @BindView(R.id.tvProjectAddressTitle)
    CustomTextView tvProjectAddressTitle;
    @BindView(R.id.tvProjectAddressArrow)
    TextView tvProjectAddressArrow;
    @BindView(R.id.tvProjectAddress)
    TextView tvProjectAddress;
    @BindView(R.id.etOther2)
    EditText etOther2;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private String id;
    private BusinessDao dao;

    private RequestAddOhMyProjectBean requestBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // An empty or missing id means nothing is loaded.
        id = getIntentStr("id");

        dao = new BusinessDao(_activity);
        // Makes this activity receive onApiSuccess and onApiFailure for every request dao sends.
        dao.addApiCallBack(this);

        requestBean = RequestAddOhMyProjectBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_select_project;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("\u6dfb\u52a0\u9879\u76ee\u5b57\u5178", true, false);

        // TextUtils.isEmpty is true for both null and "", so the request is made only for a real
        // id.
        if (!TextUtils.isEmpty(id)) {
            //修改编辑

            dao.saleUnitInfoGetSaleUnit(id);

        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // The callback is shared by all of dao's requests, so only the getSaleUnit path gets the
        // retry dialog here.
        if ("/m/om/saleUnit/getSaleUnit".equals(url)) {
            // Each tap re-sends the request with the same id, so the user can retry any number of
            // times.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleUnitInfoGetSaleUnit(id);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/saleUnit/getSaleUnit".equals(url)) {
            ResultSaleUnitInfoGetSaleUnitBean resultBean = GsonUtil.toBean(data, ResultSaleUnitInfoGetSaleUnitBean.class);
            // A body that fails to parse, or has no data, is handled like a failure, with the same
            // retry dialog.
            if (resultBean != null && resultBean.getData() != null) {
                //渲染

                renderUI(resultBean.getData());

            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleUnitInfoGetSaleUnit(id);
                    }
                });
            }
        }
    }

    private void renderUI(ResultSaleUnitInfoGetSaleUnitBean.DataBean data) {

    }

    /**
     * The binding class attaches debouncing listeners to these four views that call this method.
     */
    @OnClick({R.id.tvArea, R.id.tvProjectStatus, R.id.tvProjectAddress, R.id.tvSubmit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvArea:
                break;
            case R.id.tvProjectStatus:
                break;
            case R.id.tvProjectAddress:
                break;
            case R.id.tvSubmit:
                break;
        }
    }
}
