/*
 * Collects commission receipt data and invoice photos for a third-party deal report and sends them
 * to the auditThird endpoint. It does this either as a plain submission or, in approval mode, as
 * an agree or reject with a remark. On layout it copies the task and process ids from the intent
 * bundle into requestBean. It then runs a request chain that loads a receipt status dictionary and
 * the deal report, filling EditCommissionHolder and keeping the report id, earnest id and company
 * id. Submitting validates the holder and uploads the visible image groups with new pictures one
 * at a time through holderMap. When that map is empty, submit() copies each group's URLs into the
 * receipts and calls the audit.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestSaveCommissionBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.EditCommissionHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写收佣信息
 */
public class AddShProcessCommissionActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack, AddImageHolder.UpLoadImageSuccessListener, InputDialog.OnInputConfirmListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Form holder whose getHolders list keeps the image groups in a fixed order, the first three
     * for laReceipt and the rest for buReceipt; submitPic and submit both rely on this order.
     */
    public EditCommissionHolder holder;
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    private RequestSaveCommissionBean requestBean;
    /**
     * Read from intent key booleanKey. When true, the screen shows reject and designate and asks
     * for a remark before submitting; when false, it submits directly.
     */
    private boolean isApproval;
    private BusinessDao dao;
    private String realCompanyId;// 公司id，指派时使用
    /**
     * Hint for the remark dialog, built on first use and then reused by both reject and agree.
     */
    private SpannableString inputHintSpannableString;
    /**
     * 有几个需要提交图片，就添加几个
     */
    private ArrayMap<Integer, AddImageHolder> holderMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus so that the user picker result reaches onEventMainThread;
        // onDestroy unregisters it.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        isApproval = getIntentBoolean("booleanKey");
        // After the toast and finish for a missing bundle, the setup below still runs, so
        // requestBean, holderMap and dao exist even then.
        if (bundleBean == null) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }
        requestBean = RequestSaveCommissionBean.create();
        holderMap = new ArrayMap<>();
        dao = new BusinessDao(this);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_sh_process_commission;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("填写收佣信息", true, false);

        holder = new EditCommissionHolder(_activity, flContent);

        // Every image group reports upload success to this activity, and that callback drives the
        // one-by-one upload in onUpLoadImageSuccess.
        for (AddImageHolder holder : holder.getHolders()) {
            holder.setListener(this);
        }

        if (isApproval) {
            UIUtils.setVisibility(View.VISIBLE, tvDesignate, tvReject);
            tvSubmit.setText("同意");
        } else {
            UIUtils.setVisibility(View.GONE, tvDesignate, tvReject);
            tvSubmit.setText("提交");
        }
        if (bundleBean != null) {
            titleView.setRightTxt(getResources().getColor(R.color.theme_color), "查看详情")
                    .setRightTxtClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showShProcessApprovalDetail(_activity, bundleBean
                                    .setTitle("签约详情").setHasShowAction(false));
                        }
                    });

            // The task and process ids go both into the nested act of the audit and into the
            // report fields before the holder receives requestBean.
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
            requestBean.setStatus(bundleBean.getVarStatus());
            requestBean.setProcessInstanceId(bundleBean.getActProcInsId());

            holder.setRequestBean(requestBean);
            // The chain sends the dictionary request first, with cache reading enabled under the
            // key sh_report_receipt_status. It then sends viewThird with a JSON approval bean
            // holding the same ids, and the replies arrive in onApiSuccessChain.
            RequestChainUtil chainUtil = new RequestChainUtil(_activity);
            chainUtil.setApiChainCallBack(this);
            RequestApprovalBean bean = RequestApprovalBean.create();
            bean.getAct().setProcInsId(bundleBean.getActProcInsId());
            bean.getAct().setTaskId(bundleBean.getActTaskId());
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList")
                    .putGetMap("type", "sh_report_receipt_status").setHasReadCache(true, "sh_report_receipt_status"))
                    .put("/m/oa/shDealReport/viewThird", GsonUtil.toGsonString(bean));
            chainUtil.start();
        }
    }

    @Override
    @OnClick({R.id.tvSubmit, R.id.tvDesignate, R.id.tvReject})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDesignate: //指派
                // Opens a single-select user search limited to realCompanyId, which is set only
                // once viewThird has loaded. The tag is this class name, so onEventMainThread can
                // pick out its own result.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<String>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setOrgId(realCompanyId)
                        .setImitateSearchNativeData(true)
                        .setIsShowStaff("false")
                        .setHasMultiSelect(false));
                break;
            case R.id.tvReject: //驳回
                // Reject also needs a valid form, because it sends the same audit request with
                // flag 0.
                if (holder.checkCondition()) {
                    if (inputHintSpannableString == null) {
                        inputHintSpannableString = createInputHint();
                    }
                    InputDialog.getInstance(_activity)
                            .setTitle("审批备注")
                            .setFormTag("actionReject")
                            .setMaxLength(100)
                            .setInputHint(inputHintSpannableString)
                            .setTip("")
                            .setConfirmListener("驳回", this).show();

                }
                break;
            case R.id.tvSubmit: //提交
                if (holder.checkCondition()) {
                    // In approval mode the remark dialog comes first and onInputConfirm starts the
                    // upload; otherwise the upload starts at once.
                    if (isApproval) {
                        if (inputHintSpannableString == null) {
                            inputHintSpannableString = createInputHint();
                        }
                        InputDialog.getInstance(_activity)
                                .setTitle("审批备注")
                                .setFormTag("actionAgree")
                                .setMaxLength(100)
                                .setInputHint(inputHintSpannableString)
                                .setTip("")
                                .setConfirmListener("同意", this).show();
                    } else {
                        submitPic();
                    }
                }
                break;
        }
    }

    /**
     * 生成输入提示
     */
    private SpannableString createInputHint() {
        // Builds the hint text with a clickable span that does nothing on click and only sets the
        // colour given here and removes the underline; the result is also stored in the field.
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入备注内容"));
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0,
                inputHint.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    private void submitPic() {
        // Rebuilds the upload queue on every submit, so groups from an earlier attempt are not
        // carried over.
        holderMap.clear();

        for (int i = 0; i < holder.getHolders().size(); i++) {
            AddImageHolder item = holder.getHolders().get(i);
            // Indexes 0 to 2 belong to laReceipt and the later ones to buReceipt; a group is
            // queued only if its receipt object exists and the group is visible.
            if (i <= 2) {
                if (requestBean.getLaReceipt() != null && item.getRoot().getVisibility() == View.VISIBLE) {
                    holderMap.put(item.getRequestCode(), item);
                }
            } else {
                if (requestBean.getBuReceipt() != null && item.getRoot().getVisibility() == View.VISIBLE) {
                    holderMap.put(item.getRequestCode(), item);
                }
            }
        }
        // Groups with no selected pictures are dropped and their URL lists emptied, so submit()
        // writes an empty photo string for them. Example: with a laReceipt, groups 0 and 1 visible
        // and only group 1 holding pictures, the queue ends with group 1 alone.
        Iterator<AddImageHolder> holders = holderMap.values().iterator();
        while (holders.hasNext()) {
            AddImageHolder next = holders.next();
            if (next.getSelectPath().size() == 0) {
                next.getImgUrls().clear();
                holders.remove();
            }
        }

        // Uploads start with the first queued group, and the next ones are sent from
        // onUpLoadImageSuccess; with nothing to upload, the audit is sent right away.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    private void submit() {
        // Every group is written, queued or not, so groups that were not uploaded keep whatever
        // URLs the holder already has. An index of 5 or above falls into the default branch.
        for (int i = 0; i < holder.getHolders().size(); i++) {
            AddImageHolder item = holder.getHolders().get(i);
            switch (i) {
                case 0://laReceipt 的 佣金发票
                    if (requestBean.getLaReceipt() != null) {
                        requestBean.getLaReceipt().setPhoto(TextUtils.join("|", item.getImgUrls()));
                    }
                    break;
                case 1://laReceipt 的 返点发票
                    if (requestBean.getLaReceipt() != null) {
                        requestBean.getLaReceipt().setBrokerageDiscountPhoto(TextUtils.join("|", item.getImgUrls()));
                    }
                    break;
                case 2://laReceipt 的 诚意金发票
                    if (requestBean.getLaReceipt() != null) {
                        requestBean.getLaReceipt().setCollectEarnestPhoto(TextUtils.join("|", item.getImgUrls()));
                    }
                    break;
                case 3://buReceipt 的 佣金发票
                    if (requestBean.getBuReceipt() != null) {
                        requestBean.getBuReceipt().setPhoto(TextUtils.join("|", item.getImgUrls()));
                    }
                    break;
                case 4://buReceipt 的 返点发票
                    if (requestBean.getBuReceipt() != null) {
                        requestBean.getBuReceipt().setBrokerageDiscountPhoto(TextUtils.join("|", item.getImgUrls()));
                    }
                    break;
                default://buReceipt 的 诚意金发票
                    if (requestBean.getBuReceipt() != null) {
                        requestBean.getBuReceipt().setCollectEarnestPhoto(TextUtils.join("|", item.getImgUrls()));
                    }
                    break;
            }
        }

        // The same endpoint serves plain submit, agree and reject; only the act flag and comment
        // set in onInputConfirm differ between them.
        dao.shDealReportAuditThird(requestBean);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Both the audit and the assignment close the screen after asking the business lists to
        // refresh.
        if ("/m/oa/shDealReport/auditThird".equals(url)) {
            RefreshBusinessEvent.getInstance().send();
            ToastUtil.showToast("提交成功");
            finish();
        } else if ("/m/act/task/assignTask".equals(url)) {
            ToastUtil.showToast("指派成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {
    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // Returns false to RequestChainUtil for an empty dictionary, an unreadable report or an
        // unknown url, and true once the data has been applied to the holder.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean typeBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (typeBean == null || typeBean.getData() == null || typeBean.getData().size() <= 0) {
                return false;
            }
            holder.setInitData(typeBean);
            return true;
        } else if ("/m/oa/shDealReport/viewThird".equals(url)) {
            ResultSignDetailBean resultBean = GsonUtil.toBean(data, ResultSignDetailBean.class);
            if (resultBean == null || resultBean.getData() == null) {
                return false;
            }
            holder.setReView(resultBean);
            // Kept for the organisation filter of the designate picker.
            realCompanyId = resultBean.getData().getRealCompanyId();
            //获取id提交使用
            if (resultBean.getData().getShDealReport() != null) {
                // The report id and earnest id are needed by the auditThird request.
                requestBean.setId(resultBean.getData().getShDealReport().getId());
                requestBean.setEarnestId(resultBean.getData().getShDealReport().getEarnestId());
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Chain failures are answered with true, and nothing is shown to the user here.
        return true;
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Removes the finished group by its request code and sends the next one, so groups upload
        // strictly one after another; each group therefore needs its own request code as its map
        // key. Example: with codes 11 and 14 queued, success for 11 leaves 14, which is sent next,
        // and success for 14 empties the map and calls submit().
        holderMap.remove(requestCode);

        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only events tagged with this class name are handled; the first selected user is used,
        // which matches the single-select picker.
        if (getClass().getSimpleName().equals(event.getTag())) {
            ConfirmDialog.getInstance(_activity)
                    .render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Assignment needs only the current task id and the chosen user id;
                            // the form is neither validated nor sent.
                            dao.taskAssignTask(bundleBean.getActTaskId(), event.getDataBeans().get(0).getUserId());
                        }
                    }).show();
        }
    }


    @Override
    public void onInputConfirm(String fromTag, String input) {
        // Any tag other than actionReject, which in this class means actionAgree, gives flag 1.
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else {
            requestBean.getAct().setFlag("1");
        }
        // The remark typed in the dialog becomes the act comment before the upload and the audit.
        requestBean.getAct().setComment(input);
        submitPic();
    }
}
