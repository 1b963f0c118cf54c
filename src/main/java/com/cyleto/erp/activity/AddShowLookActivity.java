/*
 * Collects a viewing request made of a header holder plus a list of project rows, where each row
 * needs a project and a confirmation picture set of at most five images. On confirm,
 * checkCondition validates the header and every row, rejects repeated project ids, builds the
 * comma-joined unit id, and groups picture paths by row index in picMap. The pictures are uploaded
 * first. The URLs in the upload reply are joined into the confirm bill, and only then is the save
 * request sent. The confirm button's selected state blocks repeat submissions until a save or
 * upload failure clears it. A successful save closes the screen and sends a refresh event tagged
 * for ShowLookManagerActivity.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestAddShowLookBean;
import com.cyleto.erp.bean.ViewAddShowLookBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.AddShowLookHeaderHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.AddShowLookWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class AddShowLookActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    private AddShowLookHeaderHolder headerHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper<Object> wrapper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RequestAddShowLookBean requestBean;
    /**
     * Picture paths per project row, keyed by the row's index in the adapter; insertion order
     * follows the rows, and the map is rebuilt on each validation.
     */
    private LinkedHashMap<Integer, ArrayList<String>> picMap;
    /**
     * Record id from the intent extra "id"; when it is empty, the request bean is left without an
     * id.
     */
    private String itemId;
    private BusinessDao dao;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every activity result through the ActivityResultEvent singleton, so
        // listeners registered there receive it.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("id");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        picMap = new LinkedHashMap<>();
        requestBean = RequestAddShowLookBean.create();
        // The id is set only when the intent supplied one; otherwise the freshly created request
        // bean keeps whatever it started with.
        if (!TextUtils.isEmpty(itemId)) {
            requestBean.setId(itemId);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_show_look;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("发起带看", true, false);
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, AddShowLookWrapper.class);
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        headerHolder = new AddShowLookHeaderHolder(_activity);
        // The header holder is handed this request bean; the unit id and confirm bill are later
        // set on the same bean before it is saved.
        headerHolder.setRequestBean(requestBean);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        // The list starts with a single blank row, so the first confirm always has at least one
        // row to validate.
        adapter.setDataAndRefresh(Arrays.asList(new ViewAddShowLookBean()));
        wrapper.notifyDataSetChanged();
    }

    @Override
    @OnClick({ R.id.tvConfirm })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tvConfirm:
            // The selected state works as an in-flight flag: a tap while it is set does nothing,
            // and only the failure handler for save or upload clears it.
            if (checkCondition() && !tvConfirm.isSelected()) {
                tvConfirm.setSelected(true);
                // Passes this activity as the callback; the reply is handled under the
                // "/m/file/upload" url in onApiSuccess and onApiFailure.
                UploadFileHelper.getInstance().upLoadMultiFiles(picMap, this);
            }
            break;
        default:
            break;
        }
    }

    private boolean checkCondition() {
        if (headerHolder.checkCondition()) {
            StringBuilder unitIdBuilder = new StringBuilder();
            // Cleared first so paths from an earlier, rejected attempt cannot leak into this
            // upload.
            picMap.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                ViewAddShowLookBean bean = (ViewAddShowLookBean) adapter.getData().get(i);
                if (TextUtils.isEmpty(bean.getProjectName()) || TextUtils.isEmpty(bean.getProjectId())) {
                    ToastUtil.showToast("请选择带看项目");
                    return false;
                }
                // From the second row on, a comma is added and the id is searched for in the
                // joined text. Only a whole id between commas counts as a duplicate.
                if (unitIdBuilder.length() > 0) {
                    unitIdBuilder.append(",");
                    // Example with ids 12 then 1: the builder is "12,", and ",12," does not
                    // contain ",1,", so row two passes; a later 12 would match ",12,". The first
                    // row is never tested.
                    if (("," + unitIdBuilder.toString()).contains("," + bean.getProjectId() + ",")) {
                        ToastUtil.showToast("不能添加同样的项目");
                        return false;
                    }
                }
                unitIdBuilder.append(bean.getProjectId());
                // A false return here discards the builder, so having already appended the id does
                // no harm.
                if (TextUtils.isEmpty(bean.getPic())) {
                    ToastUtil.showToast("请选择带看确认单");
                    return false;
                }
                ArrayList<String> paths = StrOperateUtils.checkAndAddPhoto(bean.getPic());
                if (paths.size() > 5) {
                    ToastUtil.showToast("最多选择5张图片");
                    return false;
                }
                // A row is stored only after all its checks pass; any failing row aborts the whole
                // submission.
                picMap.put(i, paths);
            }
            // For example, rows with ids 7 and 9 give the unit id "7,9".
            requestBean.setUnitId(unitIdBuilder.toString());
            return true;
        }
        return false;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Save and upload failures both release the confirm button, so the user can retry the
        // whole upload-then-save sequence.
        if ("/m/oa/saleCustomerLook/ajaxSave".equals(url) || "/m/file/upload".equals(url)) {
            if (tvConfirm != null) tvConfirm.setSelected(false);
        } else if ("/m/oa/saleCustomerLook/view".equals(url)) {
            // A failed view load opens a confirm dialog that re-requests the record for itemId.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleCustomerLookView(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleCustomerLook/ajaxSave".equals(url)) {
            ToastUtil.showToast("添加成功");
            finish();
            // The refresh event goes out after finish(), tagged with ShowLookManagerActivity.TAG.
            RefreshAdapterEvent.getInstance().send(ShowLookManagerActivity.TAG);
        } else if ("/m/file/upload".equals(url)) {
            //上传图片成功
            ViewUpLoadMapBean viewBean = GsonUtil.toBean(data, ViewUpLoadMapBean.class);
            if (viewBean != null) {
                StringBuilder confirmBillBuilder = new StringBuilder();
                // Example: uploaded files with URLs a and b give the confirm bill "a^b", in the
                // order the reply lists them.
                for (ViewUpLoadMapBean.ViewUpLoadMapData mapData : viewBean.getData()) {
                    if (confirmBillBuilder.length() > 0) confirmBillBuilder.append("^");
                    confirmBillBuilder.append(mapData.getUrl());
                }
                requestBean.setConfirmBill(confirmBillBuilder.toString());
                // The save waits until this point so the request already holds the uploaded URLs.
                dao.saleCustomerAjaxSave(requestBean);
            }
        }
    }
}
