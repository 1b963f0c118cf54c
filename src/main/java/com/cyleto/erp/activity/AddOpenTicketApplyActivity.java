/*
 * Runs a screen for filing an invoice application. A header holder, a list of house rows and a
 * single ticket-content row all collect input into one shared RequestSaleTicketApplySaveBean. The
 * ticket-content row is added only after the sale-ticket-type dictionary loads. On submit, the
 * form is validated and copied into the request bean. Each house is then checked through a request
 * chain, pictures and then files are uploaded, and finally the bean is saved. Dictionary, upload
 * and save responses all arrive in onApiSuccess, which picks the next step by URL, while
 * house-number checks arrive in the chain callbacks.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSaleTicketApplySaveBean;
import com.cyleto.erp.bean.ResultSaleTicketApplyCheckHouseNoBean;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyHouseItemBean;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyTicketContentBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.AddOpenTicketApplyHeaderHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.AddOpenTicketApplyHouseItemWrapper;
import com.cyleto.erp.wrapper.AddOpenTicketApplyTicketContentWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback for both the BusinessDao requests and the RequestChainUtil house-number
 * checks, so every network result in this screen comes back through methods of this class.
 */
public class AddOpenTicketApplyActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView)
    TitleView                    titleView;
    @BindView(R.id.recyclerView)
    RecyclerView                 recyclerView;
    @BindView(R.id.tvSubmit)
    TextView                     tvSubmit;
    private BusinessDao          dao;
    /**
     * Holds house rows of view type 0 and the ticket-content row of view type 1; both validation
     * and total recomputation walk its data list in order.
     */
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Wraps the adapter so the header holder's view sits above the rows; after data changes both
     * this and the inner adapter are notified.
     */
    private HeaderAndFooterWrapper wrapper;
    /**
     * Shared with the adapter. It carries the yes/no labels for the additional-money choice, the
     * loaded ticket types, the types selected in the form and the edited-field marker that
     * refreshTicketContent checks.
     */
    private ViewAddOpenTicketApplyAdapterOtherData otherData;
    private AddOpenTicketApplyHeaderHolder         holder;
    /**
     * Stays null until the dictionary request succeeds; until then refreshTicketContent leaves the
     * totals untouched.
     */
    private ViewAddOpenTicketApplyTicketContentBean ticketContentBean;
    private RequestSaleTicketApplySaveBean requestBean;
    /**
     * Copied from the ticket-content row by checkCondition and cleared once its upload succeeds,
     * so an empty value means nothing is left to upload.
     */
    private String waitUpLoadFiles;
    /**
     * Same lifecycle as the file list. onApiStart also reads it: while it is non-empty, an upload
     * in progress must be the picture upload.
     */
    private String waitUpLoadPics;
    /**
     * Reused between keyboard-hide refreshes; they are cleared rather than reallocated each time.
     */
    private ArrayList<String> commissions, awards, services;
    /**
     * Created on the first valid submit and then reused, so its completion listener is registered
     * only once.
     */
    private RequestChainUtil chainUtil;
    /**
     * Set by onApiSuccessChain when a house already has an open application. An empty value at
     * chain completion means every house passed.
     */
    private String checkHouseNoFailureTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the @Subscribe method below to receive RefreshAdapterEvent.
        // It is paired with unregister in onDestroy so the bus drops its reference to the finished
        // activity.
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
        // No request code is handled here; every result is rebroadcast through ActivityResultEvent
        // for whatever component started the activity.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Routes the dao's request callbacks to this activity's onApiStart, onApiSuccess and
        // onApiFailure.
        dao.addApiCallBack(this);
        // The request bean must exist before onLayoutAfter binds it to the header holder, which
        // writes into the same instance.
        requestBean = RequestSaleTicketApplySaveBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_open_ticket_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("开票申请", true, false).setBgRes(R.drawable.base_bg_with_bottom_line_fff0f3f5);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // View type 0 maps to the house-item wrapper and type 1 to the ticket-content wrapper, in
        // the order the classes are passed.
        adapter = new SimpleBaseRecyclerAdapter(_activity, new int[]{0,1}, AddOpenTicketApplyHouseItemWrapper.class, AddOpenTicketApplyTicketContentWrapper.class);
        otherData = new ViewAddOpenTicketApplyAdapterOtherData();
        // The label values "1" and "0" are what checkCondition compares against: "1" makes the
        // additional amount required.
        otherData.setAdditionalMoneySigns(new ArrayList<>());
        otherData.getAdditionalMoneySigns().add(new Label().setValue("1").setLabel("是"));
        otherData.getAdditionalMoneySigns().add(new Label().setValue("0").setLabel("否"));
        adapter.setOtherData(otherData);
        wrapper = new HeaderAndFooterWrapper(adapter);
        holder = new AddOpenTicketApplyHeaderHolder(_activity);
        // The holder gets both the adapter and the header wrapper, so it can change the row list
        // and refresh the list itself.
        holder.bindAdapter(adapter, wrapper);
        holder.bindRequestData(requestBean);
        wrapper.addHeaderView(holder.getRoot());
        recyclerView.setAdapter(wrapper);
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
            }

            @Override
            public void onKeyBoardHide(int height) {
                // Totals are recomputed when the keyboard closes, which is when a field edit is
                // likely finished; refreshTicketContent does nothing unless an edited field was
                // recorded.
                refreshTicketContent();
            }
        });
        // Only the ticket-type dictionary is requested here; the ticket-content row is appended in
        // onApiSuccess once the types arrive.
        dao.getDictList("oa_saleTicket_type");
    }

    /**
     * Recomputes the ticket totals from the house items after an input field has been edited.
     */
    private void refreshTicketContent() {
        // The marker is cleared before recomputing, so a second keyboard-hide or a submit right
        // after does not repeat the work.
        if (otherData.getEt() != null) {
            otherData.setEt(null);
            if (commissions == null) {
                commissions = new ArrayList<>();
            } else {
                commissions.clear();
            }
            if (awards == null) {
                awards = new ArrayList<>();
            } else {
                awards.clear();
            }
            if (services == null) {
                services = new ArrayList<>();
            } else {
                services.clear();
            }
            // Every house row contributes its commission, award and service strings, whatever
            // ticket types are selected; empty entries are passed to Func.calculationAdd as they
            // are.
            for (Object object : adapter.getData()) {
                if (object instanceof ViewAddOpenTicketApplyHouseItemBean) {
                    ViewAddOpenTicketApplyHouseItemBean itemBean = (ViewAddOpenTicketApplyHouseItemBean) object;
                    commissions.add(itemBean.getCommission());
                    awards.add(itemBean.getAward());
                    services.add(itemBean.getService());
                }
            }
            if (ticketContentBean != null) {
                // The open-ticket fields are overwritten with the sums, so a value the user typed
                // there is replaced after any house-row edit.
                ticketContentBean.setOpenTicketCommission(Func.calculationAdd(commissions).toPlainString());
                ticketContentBean.setOpenTicketAward(Func.calculationAdd(awards).toPlainString());
                ticketContentBean.setOpenTicketService(Func.calculationAdd(services).toPlainString());
            }
            // Redraws the rows so the ticket-content row shows the new totals.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Recomputes totals first, so checkCondition compares the ticket amounts against
                // sums that include the last edit.
                refreshTicketContent();
                if (checkCondition()) {
                    if (chainUtil == null) {
                        chainUtil = new RequestChainUtil(_activity);
                        chainUtil.setApiChainCallBack(this);
                        // The listener is attached once with the chain. It reacts only to the
                        // "checkHouseNo" tag: it either shows the stored failure tip or moves on
                        // to uploads.
                        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                            @Override
                            public void onRequestComplete(String tag) {
                                if ("checkHouseNo".equals(tag)) {
                                    if (!TextUtils.isEmpty(checkHouseNoFailureTip)) {
                                        new ConfirmDialog(_activity).render(checkHouseNoFailureTip, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();
                                    } else {
                                        submitPicOrFile();
                                    }
                                }
                            }
                        });
                    }
                    // Cancels the reused chain before new house checks are queued for this submit.
                    chainUtil.cancel();
                    // Resets the tip so a failure from an earlier submit cannot block this one.
                    checkHouseNoFailureTip = "";
                    // One check is queued per item that checkCondition put into the request bean,
                    // each pairing the sale unit id with that item's commission id, which is the
                    // house id.
                    for (RequestSaleTicketApplySaveBean.RequestSaleTicketApplySaveItemBean item : requestBean.getItems()) {
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/saleTicketApply/checkHouseNo").putGetMap("unitId", requestBean.getSaleUnit().getId()).putGetMap("houseId", item.getCommissionId()));
                    }
                    chainUtil.setAddRequestFailureUrl(false);
                    chainUtil.setLoadingTip("检查房号中...");
                    chainUtil.start("checkHouseNo");
                }
                break;
            default:
        }
    }

    /**
     * Uploads pictures first when there are any, otherwise files, otherwise saves directly.
     * onApiSuccess continues the chain after each upload, so there is at most one upload of each
     * kind before the save.
     */
    private void submitPicOrFile() {
        if (!TextUtils.isEmpty(waitUpLoadPics)) {
            UploadFileHelper.getInstance().upLoadFile(StrOperateUtils.checkAndAddPhoto(waitUpLoadPics), this);
        } else if (!TextUtils.isEmpty(waitUpLoadFiles)) {
            UploadFileHelper.getInstance().upLoadFile2(StrOperateUtils.checkAndAddPhoto(waitUpLoadFiles), this);
        } else {
            submitData();
        }
    }

    private void submitData() {
        // The save response comes back to onApiSuccess under the save URL, which closes the
        // screen.
        dao.saleTicketApplySave(requestBean);
    }

    /**
     * Validates the form and fills the request bean; shows the first problem found.
     */
    private boolean checkCondition() {
        // The header holder validates its own fields first; on failure nothing in the request bean
        // is rebuilt.
        if (!holder.checkCondition()) {
            return false;
        }
        ArrayList<Label> types = otherData.getSelectTypes();
        if (types == null || types.size() == 0) {
            ToastUtil.showToast("请选择类型");
            return false;
        }
        ArrayList<String> commissions = null, awards = null, services = null;
        // Selected types are matched only by label value: "2" enables commission checks, "3" award
        // checks and "4" service checks. A null list for a type means that amount is neither
        // collected nor validated.
        boolean hasCommission = types.contains(new Label().setValue("2")), hasAward = types.contains(new Label().setValue("3")), hasService = types.contains(new Label().setValue("4"));
        if (hasCommission) {
            commissions = new ArrayList<>();
        }
        if (hasAward) {
            awards = new ArrayList<>();
        }
        if (hasService) {
            services = new ArrayList<>();
        }
        String tip = "";
        // Items, pending uploads and the file path are reset so that repeated submits do not keep
        // entries or upload paths from a previous attempt.
        requestBean.getItems().clear();
        waitUpLoadPics = "";
        waitUpLoadFiles = "";
        requestBean.setFilePath(null);
        // Validation stops at the first problem: each failure sets tip and breaks out of the whole
        // loop, and the dialog after the loop shows that one message.
        for (Object object : adapter.getData()) {
            if (object instanceof ViewAddOpenTicketApplyHouseItemBean) {
                ViewAddOpenTicketApplyHouseItemBean itemBean = (ViewAddOpenTicketApplyHouseItemBean) object;
                RequestSaleTicketApplySaveBean.RequestSaleTicketApplySaveItemBean requestItemBean = RequestSaleTicketApplySaveBean.RequestSaleTicketApplySaveItemBean.create();
                // The house id is written both as the nested commission id and as commissionId;
                // the latter is what the house-number check sends.
                requestItemBean.getCommission().setId(itemBean.getHouseId());
                requestItemBean.setCommissionId(itemBean.getHouseId());
                requestItemBean.setHouseNo(itemBean.getHouseNum());
                if (!TextUtils.isEmpty(itemBean.getHouseId())) {
                    String houseNum = StrOperateUtils.handleEmptyData(itemBean.getHouseNum(), "");
                    if (commissions != null) {
                        commissions.add(itemBean.getCommission());
                        requestItemBean.setCommissionMoney(itemBean.getCommission());
                        // The amount is added to the list and the item before the emptiness check,
                        // but on failure the loop exits and the method returns false, so the
                        // incomplete item is never submitted.
                        if (TextUtils.isEmpty(itemBean.getCommission())) {
                            tip = "请输入房号为：".concat(houseNum).concat("的佣金");
                            break;
                        }
                    }
                    if (awards != null) {
                        awards.add(itemBean.getAward());
                        requestItemBean.setPremiumMoney(itemBean.getAward());
                        if (TextUtils.isEmpty(itemBean.getAward())) {
                            tip = "请输入房号为：".concat(houseNum).concat("的奖金");
                            break;
                        }
                    }
                    if (services != null) {
                        services.add(itemBean.getService());
                        requestItemBean.setServeMoney(itemBean.getService());
                        if (TextUtils.isEmpty(itemBean.getService())) {
                            tip = "请输入房号为：".concat(houseNum).concat("的服务费");
                            break;
                        }
                    }
                    // An item is added only after every enabled amount on it is present.
                    requestBean.getItems().add(requestItemBean);
                } else {
                    // The position is 1-based within the adapter data. For example, a missing
                    // house on the first row gives "第1".
                    tip = "请选择第".concat(String.valueOf(adapter.getData().indexOf(itemBean) + 1)).concat("成交数据的房号");
                    break;
                }
            } else if (object instanceof ViewAddOpenTicketApplyTicketContentBean) {
                ViewAddOpenTicketApplyTicketContentBean item = (ViewAddOpenTicketApplyTicketContentBean) object;
                // Captured before the ticket-type check, so the pending uploads are set even if
                // validation fails further down this row.
                waitUpLoadFiles = item.getFiles();
                waitUpLoadPics = item.getPics();
                if (item.getSaleTicketType() == null) {
                    tip = "请选择票据类型";
                    break;
                } else {
                    requestBean.setSaleTicketType(item.getSaleTicketType().value);
                    if (commissions != null) {
                        if (TextUtils.isEmpty(item.getOpenTicketCommission())) {
                            tip = "请输入佣金开票金额";
                            break;
                        } else {
                            // The entered commission must equal the sum over the house rows as
                            // decided by Func.compareTo; any non-zero result rejects the form.
                            if (Func.compareTo(Func.calculationAdd(commissions).toPlainString(), item.getOpenTicketCommission()) != 0) {
                                tip = "佣金开票金额与成交数据的佣金总和不一致";
                                break;
                            } else {
                                requestBean.setCommissionMoney(item.getOpenTicketCommission());
                            }
                        }
                    } else {
                        // Unselected types are sent as null, so an amount left over from an
                        // earlier selection is not submitted.
                        requestBean.setCommissionMoney(null);
                    }
                    if (awards != null) {
                        if (TextUtils.isEmpty(item.getOpenTicketAward())) {
                            tip = "请输入奖金开票金额";
                            break;
                        } else {
                            if (Func.compareTo(Func.calculationAdd(awards).toPlainString(), item.getOpenTicketAward()) != 0) {
                                tip = "奖金开票金额与成交数据的奖金总和不一致";
                                break;
                            } else {
                                requestBean.setPremiumMoney(item.getOpenTicketAward());
                            }
                        }
                    } else {
                        requestBean.setPremiumMoney(null);
                    }
                    if (services != null) {
                        if (TextUtils.isEmpty(item.getOpenTicketService())) {
                            tip = "请输入服务费开票金额";
                            break;
                        } else {
                            if (Func.compareTo(Func.calculationAdd(services).toPlainString(), item.getOpenTicketService()) != 0) {
                                tip = "服务费开票金额与成交数据的服务费总和不一致";
                                break;
                            } else {
                                requestBean.setServeMoney(item.getOpenTicketService());
                            }
                        }
                    } else {
                        requestBean.setServeMoney(null);
                    }
                    if (item.getAdditionalMoneySign() == null) {
                        tip = "请选择是否有补充金额";
                        break;
                    } else {
                        requestBean.setAdditionalMoneySign(item.getAdditionalMoneySign().value);
                        // Only the "1" (yes) choice requires an additional amount; any other
                        // choice clears both the amount and its description.
                        if ("1".equals(item.getAdditionalMoneySign().value)) {
                            if (TextUtils.isEmpty(item.getAdditionalMoney())) {
                                tip = "请输入补充金额";
                                break;
                            } else {
                                requestBean.setAdditionalMoney(item.getAdditionalMoney());
                                requestBean.setAdditionalMoneyContext(item.getAdditionalMoneyContext());
                            }
                        } else {
                            requestBean.setAdditionalMoney(null);
                            requestBean.setAdditionalMoneyContext(null);
                        }
                        if (TextUtils.isEmpty(item.getTicketTitle())) {
                            tip = "请输入发票抬头";
                            break;
                        } else {
                            requestBean.setTicketTitle(item.getTicketTitle());
                            if (TextUtils.isEmpty(item.getTicketIdentifier())) {
                                tip = "请输入纳税人识别号";
                                break;
                            } else if (!RegexUtils.checkTaxpayerNumLength(item.getTicketIdentifier())) {
                                tip = "请输入正确的纳税人识别号";
                                break;
                            } else {
                                requestBean.setSaleTicketContent(item.getSaleTicketContent());
                                requestBean.setTicketIdentifier(item.getTicketIdentifier());
                                requestBean.setRemarks(item.getRemarks());
                                // Ticket type value "0" also requires address/phone and bank
                                // account; other types send both as null.
                                if ("0".equals(item.getSaleTicketType().value)) {
                                    if (TextUtils.isEmpty(item.getAddressPhone())) {
                                        tip = "请输入地址、电话";
                                        break;
                                    } else if (TextUtils.isEmpty(item.getBankAccount())) {
                                        tip = "请输入开户行及账号";
                                        break;
                                    } else {
                                        requestBean.setAddressPhone(item.getAddressPhone());
                                        requestBean.setBankAccount(item.getBankAccount());
                                    }
                                } else {
                                    requestBean.setAddressPhone(null);
                                    requestBean.setBankAccount(null);
                                }
                                // The combined count limit is checked only when both pictures and
                                // files are present. For example, 6 pictures and 5 files (11) are
                                // rejected, while 5 and 5 pass.
                                if (TextUtils.isEmpty(item.getPics()) || TextUtils.isEmpty(item.getFiles())) {
                                    continue;
                                } else {
                                    ArrayList<String> list = StrOperateUtils.checkAndAddPhoto(item.getPics()), list2 = StrOperateUtils.checkAndAddPhoto(item.getFiles());
                                    if (list.size() + list2.size() > 10) {
                                        tip = "图片和文件的数量总和不能超过十个";
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(tip)) {
            new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
            // Returning false leaves the chain unstarted, so nothing is checked, uploaded or
            // saved.
            return false;
        }
        return true;
    }

    @Override
    public void onApiStart(String url) {
        // Both upload helpers report under the same URL, so the loading text depends on whether
        // the picture list is still pending.
        if ("/m/file/upload".equals(url)) {
            if (!TextUtils.isEmpty(waitUpLoadPics)) {
                showLoading(false, "上传图片中");
            } else {
                showLoading(false, "上传文件中");
            }
        } else {
            super.onApiStart(url);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed dictionary load offers a retry dialog, because without the types the
        // ticket-content row is never added.
        if ("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getDictList("oa_saleTicket_type");
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/file/upload".equals(url)) {
            if (!TextUtils.isEmpty(waitUpLoadPics)) {
                // Clearing the picture list first makes onApiStart label the next upload as a file
                // upload, and marks pictures as done.
                waitUpLoadPics = "";
                requestBean.setFilePath(data);
                if (!TextUtils.isEmpty(waitUpLoadFiles)) {
                    // Files are uploaded only after the pictures succeed, which keeps the
                    // pictures' returned path first in filePath.
                    UploadFileHelper.getInstance().upLoadFile2(StrOperateUtils.checkAndAddPhoto(waitUpLoadFiles), this);
                } else {
                    submitData();
                }
            } else {
                waitUpLoadFiles = "";
                if (!TextUtils.isEmpty(requestBean.getFilePath())) {
                    // Paths are joined with "|". For example, a picture upload returning A
                    // followed by a file upload returning B gives "A|B".
                    requestBean.setFilePath(requestBean.getFilePath().concat("|").concat(data));
                } else {
                    requestBean.setFilePath(data);
                }
                submitData();
            }
        } else if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean typeBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (typeBean != null && typeBean.getData() != null && typeBean.getData().size() > 0) {
                otherData.setSaleTicketTypes(typeBean.getData());
                // The ticket-content row is appended on each successful dictionary load;
                // refreshTicketContent and validation read this same instance.
                ticketContentBean = ViewAddOpenTicketApplyTicketContentBean.create();
                adapter.getData().add(ticketContentBean);
                adapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
            } else {
                super.onApiSuccess(url, data);
                // An empty or unparsable dictionary result is handled like a failure, with a retry
                // dialog.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("oa_saleTicket_type");
                    }
                });
            }
        } else if ("/m/oa/saleTicketApply/save".equals(url)) {
            ToastUtil.showToast("保存成功");
            // Broadcasts this class's simple name as the tag before finishing, so subscribers
            // listening for that tag can reload.
            RefreshAdapterEvent.getInstance().send(AddOpenTicketApplyActivity.class.getSimpleName());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only refresh requests tagged by the house-item wrapper trigger a redraw; both the inner
        // adapter and the header wrapper are notified.
        if (AddOpenTicketApplyHouseItemWrapper.class.getSimpleName().equals(event.getTag())) {
            adapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/oa/saleTicketApply/checkHouseNo".equals(url)) {
            // A check passes only when the response holds an empty list or no list. Otherwise the
            // first entry's house number goes into the tip and the chain is cancelled, so the
            // completion listener shows the tip instead of starting uploads.
            ResultSaleTicketApplyCheckHouseNoBean houseNoBean = GsonUtil.toBean(data, ResultSaleTicketApplyCheckHouseNoBean.class);
            // A non-empty list means the house already has a pending application; stop the chain.
            if (houseNoBean != null && houseNoBean.getData() != null && houseNoBean.getData().getList() != null && houseNoBean.getData().getList().size() > 0) {
                checkHouseNoFailureTip = "房号为".concat(StrOperateUtils.handleEmptyData(houseNoBean.getData().getList().get(0).getHouseNo(), "")).concat("已存在未处理或正在处理的单据，请选择其他房号！");
                chainUtil.cancel();
            }
            // Returns true for the house-check URL whether it passed or failed, and false for any
            // other URL.
            return true;
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // A failed house check returns false, and every other URL returns true, the opposite of
        // the success handler.
        if ("/m/oa/saleTicketApply/checkHouseNo".equals(url)) {
            return false;
        }
        return true;
    }
}
