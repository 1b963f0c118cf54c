/*
 * Header for the new invoice-application form. The user picks a project and one or more types
 * here, and the header keeps the form's item list in step with those picks. Choices come back
 * through EventBus events, which are received only while the view is attached. Choosing a project
 * stores its id on tvProject's tag and requests the last application's details through
 * BusinessDao. The API callbacks then rebuild the house row at the top of the shared adapter's
 * data and, on success, prefill the ticket-content row. bindAdapter must be called for any list
 * update to happen. bindRequestData must be called before checkCondition, which validates the
 * picks and writes them into the request bean.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSaleTicketApplySaveBean;
import com.cyleto.erp.bean.ResultSaleTicketApplyGetLastMessageBean;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyHouseItemBean;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyTicketContentBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectProjectForAddOpenTicketApplyEvent;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOpenTicketApplyHeaderHolder extends BaseHolder {

    /**
     * Created in onLayoutBefore with this holder as its callback, so results arrive in
     * onApiSuccess or onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Scratch list reused by each dialog opening; it is created in onLayoutAfter, so the dialog
     * cannot open before layout.
     */
    private ArrayList<Label> selectLabels;
    /**
     * Supplied by bindRequestData; checkCondition writes the project id and joined type values
     * into it.
     */
    private RequestSaleTicketApplySaveBean requestBean;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.tvType)
    TextView tvType;
    private HeaderAndFooterWrapper wrapper;
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Registering on attach and unregistering on detach limits event delivery to while the header
     * is on screen. A selection made while it is detached is never applied.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    public AddOpenTicketApplyHeaderHolder(Context context) {
        super(context);
    }

    public AddOpenTicketApplyHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The DAO and its callback exist before the layout is inflated, so a project event can
        // never reach a missing dao.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_open_ticket_apply_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        selectLabels = new ArrayList<>();
    }

    @OnClick({R.id.tvType, R.id.tvProject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                showSelectDialog(tvType, "om_saleTicketApply_type", "类型");
                break;
            case R.id.tvProject:
                UIHelper.showSelectProjectForAddOpenTicketApply(_activity, _activity.getClass().getSimpleName());
                break;
        }
    }

    /**
     * Seeds the dialog with the labels stored on the text view's tag, so reopening it shows the
     * current choices. It allows multiple picks and hides the type entry whose value is "1". The
     * activity's simple name is the tag that the result event is matched on.
     */
    private void showSelectDialog(TextView tv, String dictType, String title) {
        selectLabels.clear();
        if (tv.getTag() != null) {
            selectLabels.addAll((ArrayList<Label>) tv.getTag());
        }
        SelectLabelDialog.getInstance(_activity).setCurrentLabelType(dictType, title, _activity.getClass().getSimpleName()).setMulti(true).setHideLabel("om_saleTicketApply_type", _activity.getClass().getSimpleName(), new Label().setValue("1")).setSelectData(selectLabels).show();
    }

    /**
     * Shares the list's adapter and wrapper with this header; until it is called, type changes and
     * API results leave the list untouched.
     */
    public void bindAdapter(SimpleBaseRecyclerAdapter adapter, HeaderAndFooterWrapper wrapper) {
        this.adapter = adapter;
        this.wrapper = wrapper;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent selectLabelEvent) {
        // Accepts only events tagged with this activity's simple name and titled "类型" ("type"), so
        // other dialogs on the same bus are ignored. The tag stores the label list that
        // checkCondition and the next dialog opening read.
        if (_activity != null && _activity.getClass().getSimpleName().equals(selectLabelEvent.getTag()) && "类型".equals(selectLabelEvent.getTitle())) {
            tvType.setText(StrOperateUtils.joinLabel(selectLabelEvent.getLabels()));
            tvType.setTag(selectLabelEvent.getLabelsSafe());
            // The selected types are pushed into the adapter's shared other-data object before
            // both notifications. This lets the rows re-render against the new type selection.
            if (adapter != null) {
                ((ViewAddOpenTicketApplyAdapterOtherData) adapter.getOtherData()).setSelectTypes(selectLabelEvent.getLabelsSafe());
                adapter.notifyDataSetChanged();
            }
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectForAddOpenTicketApplyEvent selectProjectForAddOpenTicketApplyEvent) {
        if (_activity != null && _activity.getClass().getSimpleName().equals(selectProjectForAddOpenTicketApplyEvent.getTag())) {
            // The project id lives only in the tag; checkCondition and both API callbacks read it
            // back from there.
            tvProject.setTag(selectProjectForAddOpenTicketApplyEvent.getSelectItem().getId());
            tvProject.setText(selectProjectForAddOpenTicketApplyEvent.getSelectItem().getName());
            // Its result lands in onApiSuccess or onApiFailure under the getLastMessage url.
            dao.saleTicketApplyGetLastMessage(selectProjectForAddOpenTicketApplyEvent.getSelectItem().getId());
        }
    }

    @Override
    public void onApiFailure(String url, String errorNo, String strMsg, Exception e) {
        super.onApiFailure(url, errorNo, strMsg, e);
        // Even when the request fails, the house row is reset for the chosen project, so the form
        // can go on without prefilled ticket data.
        if ("/m/oa/saleTicketApply/getLastMessage".equals(url)) {
            if (adapter != null && wrapper != null) {
                // An Iterator is needed because removing from the list inside a for-each loop
                // would throw ConcurrentModificationException.
                Iterator<Object> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof ViewAddOpenTicketApplyHouseItemBean) {
                        iterator.remove();
                    }
                }
                ViewAddOpenTicketApplyHouseItemBean houseItemBean = ViewAddOpenTicketApplyHouseItemBean.create();
                houseItemBean.setProjectId((String) tvProject.getTag());
                // Every earlier house row was removed above, so after this insert the list holds
                // exactly one, at position 0.
                adapter.getData().add(0, houseItemBean);
                wrapper.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleTicketApply/getLastMessage".equals(url)) {
            // Parsing happens before the adapter check, but the result is used only when both
            // adapter and wrapper are bound.
            ResultSaleTicketApplyGetLastMessageBean resultSaleTicketApplyGetLastMessageBean = GsonUtil.toBean(data, ResultSaleTicketApplyGetLastMessageBean.class);
            if (adapter != null && wrapper != null) {
                ViewAddOpenTicketApplyTicketContentBean contentBean = null;
                // A single pass removes house rows and remembers the ticket-content row. If
                // several content rows exist, the last one found gets the prefill.
                Iterator<Object> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof ViewAddOpenTicketApplyHouseItemBean) {
                        iterator.remove();
                    } else {
                        if (next instanceof ViewAddOpenTicketApplyTicketContentBean) {
                            contentBean = (ViewAddOpenTicketApplyTicketContentBean) next;
                        }
                    }
                }
                // Prefill happens only when a content row exists and the response carries data;
                // otherwise the existing content is kept.
                if (contentBean != null && resultSaleTicketApplyGetLastMessageBean != null && resultSaleTicketApplyGetLastMessageBean.getData() != null) {
                    contentBean.setTicketTitle(resultSaleTicketApplyGetLastMessageBean.getData().getTicketTitle());
                    contentBean.setSaleTicketContent(resultSaleTicketApplyGetLastMessageBean.getData().getSaleTicketContent());
                    contentBean.setTicketIdentifier(resultSaleTicketApplyGetLastMessageBean.getData().getTicketIdentifier());
                    contentBean.setAddressPhone(resultSaleTicketApplyGetLastMessageBean.getData().getAddressPhone());
                    contentBean.setBankAccount(resultSaleTicketApplyGetLastMessageBean.getData().getBankAccount());
                }
                // As on failure, a fresh house row tagged with the chosen project goes to the top,
                // whether or not prefill happened.
                ViewAddOpenTicketApplyHouseItemBean houseItemBean = ViewAddOpenTicketApplyHouseItemBean.create();
                houseItemBean.setProjectId((String) tvProject.getTag());
                adapter.getData().add(0, houseItemBean);
                wrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks the project first, then the types, and shows a toast for the first one missing. It
     * returns true only after copying both into requestBean. An empty type list fails the same way
     * as one never chosen.
     */
    public boolean checkCondition() {
        String projectId = (String) tvProject.getTag();
        Object typesObj = tvType.getTag();
        if (TextUtils.isEmpty(projectId)) {
            ToastUtil.showToast("请选择项目");
            return false;
        } else if (typesObj == null || ((List<Label>) typesObj).isEmpty()) {
            ToastUtil.showToast("请选择类型");
            return false;
        } else {
            // Needs requestBean set through bindRequestData, with a sale unit present, before this
            // branch runs.
            requestBean.getSaleUnit().setId(projectId);
            requestBean.setType(StrOperateUtils.joinValue((List<Label>) typesObj));
            return true;
        }
    }

    /**
     * Holds a reference to the caller's bean rather than a copy, so checkCondition's writes are
     * visible to the caller.
     */
    public void bindRequestData(RequestSaleTicketApplySaveBean requestDataBean) {
        this.requestBean = requestDataBean;
    }
}
