/*
 * Shows a form for reporting an error on a house record. The dao is created in onLayoutBefore and
 * used from onLayoutAfter on. onLayoutAfter sets up the title and requests the error-type
 * dictionary, whose result fills the type selector. If that request fails or returns no items, a
 * non-cancelable dialog offers to retry or close. Submitting checks that a type is chosen and a
 * remark entered, then sends a save request. A successful save shows a toast and closes the
 * screen.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestShHouseErrorRecordSave;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.List;

@Deprecated
public class HouseErrorCorrectionActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.stl)
    SelectTypeLayout stl;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private BusinessDao dao;
    /**
     * Read from the "itemId" intent extra and sent as the id of shHouse in the save request.
     */
    private String houseId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        houseId = getIntentStr("itemId");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    /**
     * The color argument is ignored. On Lollipop and later the status bar is made translucent, and
     * the title view sets its own background with the status-bar resource in onLayoutAfter.
     */
    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setTranslucentForImageViewInFragment(_activity, 0, null);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_error_correction;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("纠错", Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        UIUtils.setEtFilters(etOther, 200);
        // The same dictionary key is requested again by the retry button in showDialog. Both paths
        // end in onApiSuccess or onApiFailure.
        dao.getDictList("om_sh_house_error_type");
    }


    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Only the first selected item is sent, and it must be a Label or the cast below
                // throws.
                List<?> selectData = stl.getSelectData();
                // The type is checked before the remark. Either check failing shows a toast and
                // breaks out of the switch without sending anything.
                if (selectData.size() == 0) {
                    ToastUtil.showToast("请选择纠错类型");
                    break;
                }
                String other = etOther.getText().toString().trim();
                if (TextUtils.isEmpty(other)) {
                    ToastUtil.showToast("请输入纠错备注");
                    break;
                }
                RequestShHouseErrorRecordSave requestBean = RequestShHouseErrorRecordSave.create();
                requestBean.getShHouse().setId(houseId);
                requestBean.setRemarks(other);
                requestBean.setType(((Label) selectData.get(0)).value);
                dao.shHouseErrorRecordSave(requestBean);
                break;
        }
    }

    /**
     * Only a failed dictionary request opens the retry dialog. A failed save gets only the base
     * class handling.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/common/dict/getDictList".equals(url)) {
            showDialog();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // URLs are matched as exact path strings. A null bean, null data or an empty list all lead
        // to the retry dialog, so the selector is never left empty without a prompt.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                stl.setData(bean.getData());
            } else {
                showDialog();
            }
        } else if ("/m/oa/shHouseErrorRecord/save".equals(url)) {
            ToastUtil.showToast("举报成功");
            finish();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to pick retry or close. A retry that fails
     * again opens this dialog once more through onApiFailure.
     */
    private void showDialog() {
        ConfirmDialog render = ConfirmDialog.getInstance(_activity)
                .render("初始化请求失败，是否重新请求？", "确定", "关闭界面", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("om_sh_house_error_type");
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        render.setCancelable(false);
        render.show();
    }
}
