/*
 * Runs a four-step pager wizard that creates a new OH deal report or edits an existing one. The
 * steps are deal info, distributor info, customer info and commission split, each a holder page.
 * After layout, one request chain loads three dictionary lists and the report form, and its "init"
 * completion fills every holder. The next button checks the current page, skips the distributor
 * page for report type type10, and on the last page picks a save flag. It then uploads each image
 * group one after another, then the general attachments, runs a phone-duplicate check chain, and
 * only then builds and posts the save request. A single chainUtil is shared by the init,
 * report-type, user-selection and phone-check chains, and the selected state of tvNext serves as
 * the busy flag that blocks a second submit.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.FindMasterOfficeDetailBean;
import com.cyleto.erp.bean.FindSDRAllocationRoleUserAndOfficeBaseBean;
import com.cyleto.erp.bean.FindSDRAllocationRoleUserAndOfficeUserBean;
import com.cyleto.erp.bean.FindSDRAllocationRoleUserAndOfficeUserListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.OhAddDealReportInitBean;
import com.cyleto.erp.bean.OhCommissionContentItemBean;
import com.cyleto.erp.bean.OhCommissionTitleBean;
import com.cyleto.erp.bean.OhUserOfficeDetailBean;
import com.cyleto.erp.bean.RequestCustomerBean;
import com.cyleto.erp.bean.RequestDealDistributorBean;
import com.cyleto.erp.bean.RequestIdBean;
import com.cyleto.erp.bean.RequestOhCommissionSplitBean;
import com.cyleto.erp.bean.RequestSaveOhDealReportBean;
import com.cyleto.erp.bean.ResultQuerySaleUnitRoleForProjectBean;
import com.cyleto.erp.bean.ResultSaleRoleGetListBean;
import com.cyleto.erp.bean.ViewDealProjectInfoBean;
import com.cyleto.erp.bean.ViewOhAddDealReportDistributorBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoBean;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.OhAddDealReportEvent;
import com.cyleto.erp.event.SelectCompanyForAddOhDealReportEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.holder.OhAddDealReportCommissionSplitHolder;
import com.cyleto.erp.holder.OhAddDealReportDistributorHolder;
import com.cyleto.erp.holder.OhAddDealReportUserInfoHolder;
import com.cyleto.erp.holder.OhDealProjectInfoHolder;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加OH-成交报告
 */
public class AddOhDealReportActivity extends BaseCycleActivity implements BaseCycleHolder.RequestServiceListener, RequestChainUtil.ApiChainCallBack, AddImageHolder.UpLoadImageSuccessListener {
    /**
     * Dictionary labels keyed by dictionary type. Each successful getDictList response in
     * onApiSuccessChain adds an entry, and the map goes to the deal-info and customer holders when
     * the "init" chain completes.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    /**
     * Cache of sale-role lists keyed by company id, created on the first role response, so picking
     * the same company again skips saleRoleGetList.
     */
    private ArrayMap<String, ResultSaleRoleGetListBean> otherCompanyRoleMap;
    /**
     * Parsed form response, set only when both the bean and its data are non-null, so a non-null
     * initBean always has non-null getData(); it stays null if the form request never succeeded.
     */
    private OhAddDealReportInitBean initBean;
    /**
     * Used for single requests (save, role list, sale unit roles) whose results come back through
     * onApiSuccess and onApiFailure, matched by URL.
     */
    private BusinessDao dao;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvNext2)
    TextView tvNext2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;

    // 职位依赖关系列表
    private ArrayList<OhCommissionTitleBean> superRole = new ArrayList<>();
    // 配置负责人的部门信息列表
    private ArrayList<FindMasterOfficeDetailBean> superRoleInitData = new ArrayList<>();
    // 传递给接口的部分参数
    private String saveFlag;
    /**
     * Kept so the retry dialogs in onApiSuccess and onApiFailure can repeat querySaleUnitRole for
     * the same project.
     */
    private String selectProjectId;
    /**
     * Empty for a new report and the item id when editing; it chooses both the title text and the
     * form request body.
     */
    private String dealReportId;
    /**
     * Written by onApiFailureChain when a phone check fails and read when the "checkPhone" chain
     * completes; while it is non-empty, submit is not called, and it is cleared when its dialog is
     * dismissed.
     */
    private String checkPhoneFailureTip;
    /**
     * Creator id from the loaded report, set only when the whole
     * getData().getSaleDealReport().getCreateBy() path is non-null; submit sends it only when
     * non-empty.
     */
    private String createById;
    // 需要上传的图片布局
    private ArrayMap<Integer, AddImageHolder> holderMap;
    /**
     * Paths returned by the general attachment upload. submitPic resets it to null, the upload
     * success listener sets it, and submit sends it as otherPhoto.
     */
    private String otherFiles;

    /**
     * The next four fields hold results that chain callbacks store and that the completion
     * listener later hands to the commission holders.
     */
    private OhUserOfficeDetailBean userOfficeDetailBean;
    /**
     * Title row the user picked a person for; the "selectUserAction" and "selectOtherUserAction"
     * completions pass it back to the right commission holder.
     */
    private OhCommissionTitleBean currentTitleBean;
    private FindSDRAllocationRoleUserAndOfficeUserBean userBean;
    private FindSDRAllocationRoleUserAndOfficeUserListBean userListBean;
    private OhDealProjectInfoHolder dealInfoHolder;
    private OhAddDealReportDistributorHolder distributorHolder;
    private OhAddDealReportUserInfoHolder userInfoHolder;
    private OhAddDealReportCommissionSplitHolder splitHolder;
    private AddImageHolder addFile;
    /**
     * Shared by every chain in this activity. Before starting a new chain, checkPhone,
     * selectUserAction and selectOtherUserAction call cancel so that leftover requests do not mix
     * with the new ones.
     */
    private RequestChainUtil chainUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe methods below receive selection events; onDestroy
        // unregisters.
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
        // Rebroadcasts every result through ActivityResultEvent, so code that listens for that
        // event still sees results delivered to this activity.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        initData = new ArrayMap<>();
        dealReportId = getIntentStr("itemId");
        dealInfoHolder = new OhDealProjectInfoHolder(_activity);
        // This listener is the last upload step: it fires after all image groups are done and
        // moves on to the phone check, so a save request only goes out by way of checkPhone.
        addFile = dealInfoHolder.getAddFile().setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
            @Override
            public void upLoadFileSuccess(String paths) {
                otherFiles = paths;
                checkPhone();
            }
        });
        distributorHolder = new OhAddDealReportDistributorHolder(_activity);
        userInfoHolder = new OhAddDealReportUserInfoHolder(_activity);
        splitHolder = new OhAddDealReportCommissionSplitHolder(_activity);
        // The add order fixes the page order: 0 deal info, 1 distributor, 2 customer, 3 commission
        // split. The type10 skip jumps by two pages and so depends on this order.
        holders.add(dealInfoHolder);
        holders.add(distributorHolder);
        holders.add(userInfoHolder);
        holders.add(splitHolder);
        // Every holder gets this activity as listener, and each one after the first is linked to
        // the holder before it; indexOf finds the right position only because each holder is added
        // once.
        for (BaseCycleHolder holder : holders) {
            int index = holders.indexOf(holder);
            holder.setListener(this);
            if (index != 0) {
                holder.setPreHolder(holders.get(index - 1));
            }
        }
        holderMap = new ArrayMap<>();
        dao = new BusinessDao(_activity);
        // Lets the onApiStart, onApiSuccess and onApiFailure overrides below react to dao requests
        // by URL.
        dao.addApiCallBack(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true; the activity finishes only if the user
        // confirms in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConfirmDialog.getInstance(_activity).render("是否退出？", "退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddOhDealReportActivity.this.finish();
                }
            }).show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_deal_report;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The title depends on whether an item id came with the intent; the back arrow shows the
        // same exit confirmation as the back key.
        titleView.setTitle(TextUtils.isEmpty(dealReportId) ? "成交报告添加" : "修改成交报告").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.getInstance(_activity).render("是否退出？", "退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddOhDealReportActivity.this.finish();
                    }
                }).show();
            }
        });

        // tvNext being selected means an upload or save is in progress. It is set when an upload
        // starts and cleared on failure, and submitAction refuses to start while it is set.
        addFile.setUpLoadFileStartListener(new UpLoadFileStartListener() {
            @Override
            public void upLoadFileStart() {
                tvNext.setSelected(true);
            }
        });
        addFile.setUpLoadFileListener(new UpLoadFileFailureListener() {
            @Override
            public void upLoadFileFailure(String tip) {
                tvNext.setSelected(false);
            }
        });

        // Every image group gets the same busy-flag handling. Setting this activity as listener
        // sends each group's completion to onUpLoadImageSuccess, which drives the upload sequence.
        for (AddImageHolder imageHolder : dealInfoHolder.getAddImageHolders()) {
            imageHolder.setListener(this);
            imageHolder.setUpLoadFileStartListener(new UpLoadFileStartListener() {
                @Override
                public void upLoadFileStart() {
                    tvNext.setSelected(true);
                }
            });
            imageHolder.setUpLoadFileListener(new UpLoadFileFailureListener() {
                @Override
                public void upLoadFileFailure(String tip) {
                    tvNext.setSelected(false);
                }
            });
        }

        // A limit of holders.size() - 1 keeps all four pages alive, so typed input survives page
        // changes, including the two-page jumps for type10.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        // Swiping is off, so pages change only through tvPre and tvNext and the checkCondition
        // call in showNext cannot be skipped.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                renderUIWithViewPager(position);
            }
        });
        // Each label is a three-character step title, a newline, then a subtitle in brackets; the
        // span from index 3 to the end shrinks the newline and subtitle to 11dp and leaves the
        // step title as it is.
        String str = "第一步\n(成交信息)";
        UIUtils.setSpannableStringSize(tv1, str, TDevice.dpToPixel(11), 3, str.length());
        str = "第二步\n(分销商信息)";
        UIUtils.setSpannableStringSize(tv2, str, TDevice.dpToPixel(11), 3, str.length());
        str = "第三步\n(客户信息)";
        UIUtils.setSpannableStringSize(tv3, str, TDevice.dpToPixel(11), 3, str.length());
        str = "第四步\n(业绩分成)";
        UIUtils.setSpannableStringSize(tv4, str, TDevice.dpToPixel(11), 3, str.length());
        // The page-change listener fires only on later changes, so the first page is rendered here
        // by hand.
        renderUIWithViewPager(viewPager.getCurrentItem());

        chainUtil = new RequestChainUtil(_activity);
        chainUtil.setApiChainCallBack(this);
        // The init chain queues three dictionary requests that may be served from the named cache,
        // then the form request, whose body is "{}" for a new report or {"id": "<itemId>"} when
        // editing.
        chainUtil.put(new RequestChainUtil.RequestChainBean()
                .setUrl("/m/common/dict/getDictList")
                .putGetMap("type", "yes_no")
                .setHasReadCache(true, "yes_no"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "sale_source_subsidiary")
                        .setHasReadCache(true, "sale_source_subsidiary"))
                .put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/common/dict/getDictList")
                        .putGetMap("type", "sale_customer_source")
                        .setHasReadCache(true, "sale_customer_source"))
                .put("/m/oa/saleDealReport/form", TextUtils.isEmpty(dealReportId) ? "{}" : "{\"id\": \"".concat(dealReportId).concat("\"}"));
        // Each chain is started with a tag, and this listener branches on that tag to finish the
        // matching flow.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                // Dictionary data goes to the holders before handleInitData fills them with report
                // values; if the form never loaded, initBean is null and only the dictionaries are
                // applied.
                if ("init".equals(tag)) {
                    AddOhDealReportActivity.this.dealInfoHolder.setInitData(initData);
                    AddOhDealReportActivity.this.userInfoHolder.setInitData(initData);
                    if (AddOhDealReportActivity.this.initBean != null) {
                        if (AddOhDealReportActivity.this.initBean.getData() != null &&
                                AddOhDealReportActivity.this.initBean.getData().getSaleDealReport() != null && AddOhDealReportActivity.this.initBean.getData().getSaleDealReport().getCreateBy() != null) {
                            createById = AddOhDealReportActivity.this.initBean.getData().getSaleDealReport().getCreateBy().getId();
                        }
                        handleInitData(AddOhDealReportActivity.this.initBean.getData());
                    }
                } else if ("selectReportType".equals(tag)) {
                    // Report type type1 was chosen and both allocation lookups have run, so the
                    // commission list can be rendered from userBean and userListBean.
                    splitHolder.getCommissionHolder().renderAdapterUIForSelectCaseDealReport(userBean, userListBean);
                } else if ("selectUserAction".equals(tag)) {
                    splitHolder.getCommissionHolder().handleSelectUserActionResult(currentTitleBean, userOfficeDetailBean,
                            superRole, superRoleInitData);
                } else if ("selectOtherUserAction".equals(tag)) {
                    splitHolder.getOtherCompanyCommissionHolder().handleSelectUserActionResult(currentTitleBean, userOfficeDetailBean,
                            superRole, superRoleInitData);
                } else if ("checkPhone".equals(tag)) {
                    // A stored failure tip stops the save and is shown in a single-button dialog;
                    // clearing it on dismiss lets the next attempt judge its checks afresh. With
                    // no tip, every queued check passed and the report is saved.
                    if (!TextUtils.isEmpty(checkPhoneFailureTip)) {
                        new ConfirmDialog(_activity).render(checkPhoneFailureTip, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkPhoneFailureTip = "";
                            }
                        }).setSingleBtn().show();
                    } else {
                        submit();
                    }
                }
            }
        });
        chainUtil.setAddRequestFailureUrl(true);
        // The "init" tag is what the completion listener above checks to fill the holders.
        chainUtil.start("init");
    }

    private void renderUIWithViewPager(int position) {
        // llContent children are taken two at a time per step: with seven children, index i
        // belongs to page i / 2, so page 1 selects children 2 and 3 and page 3 selects only child
        // 6.
        for (int i = 0; i < llContent.getChildCount(); i++) {
            llContent.getChildAt(i).setSelected(position == i / 2);
        }
        // showNext compares against the text "下一步" to tell the last page from the others, so both
        // texts must stay in step with it.
        tvNext.setText(position == viewPager.getAdapter().getCount() - 1 ? "保存并提交" : "下一步");
        // The extra button tvNext2 (convert to deal) appears only on the last page and only when
        // the raise flag value is "1".
        if (dealInfoHolder.getHolderData().getRaiseFlag() != null && "1".equals(dealInfoHolder.getHolderData().getRaiseFlag().value)) {
            UIUtils.setVisibility(position == viewPager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE, tvNext2);
        } else {
            UIUtils.setVisibility(View.GONE, tvNext2);
        }
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvPre);
    }

    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
        // A loading dialog is shown only if none is already up, so overlapping requests do not
        // stack dialogs.
        if (!isShowLoading()) {
            _activity.showLoading(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // After a successful save the activity finishes and OhAddDealReportEvent is sent to its
        // subscribers.
        if ("/m/oa/saleDealReport/save".equals(url)) {
            ToastUtil.showToast("保存成功");
            AddOhDealReportActivity.this.finish();
            OhAddDealReportEvent.getInstance().send();
        } else if ("/m/oa/saleCustomer/checkReportPhone".equals(url)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else if ("/m/om/saleRole/getList".equals(url)) {
            // The role list is cached and applied under the id of the company currently held by
            // SelectCompanyForAddOhDealReportEvent, read when the response arrives rather than
            // when the request was made.
            ResultSaleRoleGetListBean listBean = GsonUtil.toBean(data, ResultSaleRoleGetListBean.class);
            if (listBean != null && listBean.getData() != null) {
                if (otherCompanyRoleMap == null) {
                    otherCompanyRoleMap = new ArrayMap<>();
                }
                otherCompanyRoleMap.put(SelectCompanyForAddOhDealReportEvent.getInstance().getSelectItem().getId(), listBean);
                splitHolder.getOtherCompanyCommissionHolder().setRoleData(listBean, SelectCompanyForAddOhDealReportEvent.getInstance().getSelectItem().getId());
            } else {
                ToastUtil.showToast("获取该公司业绩分成角色失败，请重新选择");
            }
        } else if ("/m/om/saleUnit/querySaleUnitRole".equals(url)) {
            // An unparseable response offers a retry with the same project; a parsed but empty
            // list leaves the split holder unchanged.
            ResultQuerySaleUnitRoleForProjectBean resultBean = GsonUtil.toBean(data, ResultQuerySaleUnitRoleForProjectBean.class);
            if (resultBean != null) {
                if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                    splitHolder.setHandleSelectProjectResult(resultBean.getData());
                }
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleUnitQuerySaleUnitRole(selectProjectId);
                    }
                });
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // A failed sale-unit role query offers the same retry. A failed save clears the busy flag
        // so the user can submit again.
        if ("/m/om/saleUnit/querySaleUnitRole".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleUnitQuerySaleUnitRole(selectProjectId);
                }
            });
        } else if ("/m/oa/saleDealReport/save".equals(url)) {
            tvNext.setSelected(false);
        }
    }

    /**
     * Returns null until the form response has been parsed.
     */
    public OhAddDealReportInitBean getInitBean() {
        return initBean;
    }

    /**
     * Order matters here: the distributor holder takes the report type and contract total price
     * from the deal-info holder, so the deal-info data must be set first. A null report type is
     * passed on as "".
     */
    private void handleInitData(OhAddDealReportInitBean.DataBean data) {
        dealInfoHolder.setReView(data.convertToDealProjectInfoBean());
        dealInfoHolder.setIsSupportAddRoomNumber(data.getIsSupportAddRoomNumber());
        distributorHolder.setAdapterOtherData(dealInfoHolder.getHolderData().getReportType() == null ? "" : dealInfoHolder.getHolderData().getReportType().value, dealInfoHolder.getHolderData().getContractTotalPrice());
        distributorHolder.setReView(data.convertToViewOhAddDealReportDistributorBeans());
        userInfoHolder.setAdapterOtherData(data.isLinkage());
        userInfoHolder.setReView(data.convertToOhUserInfoBean());
        splitHolder.setReView(data);
    }

    @OnClick({R.id.tvPre, R.id.tvNext, R.id.tvNext2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                if (viewPager.getCurrentItem() == 0) {
                    ToastUtil.showToast("已经是第一页了");
                } else {
                    // With report type type10, going back from the customer page jumps two pages
                    // (2 to 0) over the skipped distributor page; getReportType() is used without
                    // a null check, so a report type must be set by this point.
                    if (OhSaleDealReportType.type10.equals(dealInfoHolder.getHolderData().getReportType().value) && holders.get(viewPager.getCurrentItem()).equals(userInfoHolder)) {
                        // 报告类型为10时跳过第二步（分销商信息）
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 2);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                }
                break;
            case R.id.tvNext:
            case R.id.tvNext2:
                showNext(v);
                break;
        }
    }

    private void showNext(View v) {
        // Nothing happens unless the current page's checkCondition passes.
        BaseCycleHolder cycleHolder = holders.get(viewPager.getCurrentItem());
        if (cycleHolder.checkCondition()) {
            if (cycleHolder instanceof OhDealProjectInfoHolder) {
                // The contract total price is copied on every move forward from the deal-info
                // page, because the user may have changed it since the last move.
                distributorHolder.setContractTotalPrice(dealInfoHolder.getHolderData().getContractTotalPrice());
                if (OhSaleDealReportType.type10.equals(dealInfoHolder.getHolderData().getReportType().value)) {
                    // 报告类型为10时跳过第二步（分销商信息）
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 2);
                    // Returning here also skips hiding the keyboard, which happens on every other
                    // forward move.
                    return;
                }
            }
            TDevice.hideSoftKeyboard(viewPager);
            // "下一步" means the current page is not the last; the >= check still submits if the
            // index is already at the last holder. Any other text, such as "保存并提交", submits
            // directly.
            if (tvNext.getText().equals("下一步")) {
                if (viewPager.getCurrentItem() >= holders.size() - 1) {
                    submitAction(v);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            } else {
                submitAction(v);
            }
        }
    }

    private void submitAction(View v) {
        // tvNext2 always saves with flag "4". tvNext asks first when the raise flag is "1", and
        // otherwise saves with "3". Every branch starts uploading only while tvNext is not
        // selected, which blocks a second submit during an upload.
        if (tvNext2.equals(v)) {
            saveFlag = "4";
            if (!tvNext.isSelected()) {
                tvNext.setSelected(false);
                submitPic();
            }
        } else if ("1".equals(dealInfoHolder.getHolderData().getRaiseFlag().value)) {
            // The first listener passed to render saves with flag "4" and the second with "3";
            // both then start the upload sequence.
            new ConfirmDialog(_activity).render("当前状态已认筹是否转成交？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFlag = "4";
                    if (!tvNext.isSelected()) {
                        tvNext.setSelected(false);
                        submitPic();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveFlag = "3";
                    if (!tvNext.isSelected()) {
                        tvNext.setSelected(false);
                        submitPic();
                    }
                }
            }).show();
        } else {
            saveFlag = "3";
            if (!tvNext.isSelected()) {
                tvNext.setSelected(false);
                submitPic();
            }
        }
    }

    private void submitPic() {
        // Clearing otherFiles keeps paths from an earlier attempt from being sent if this attempt
        // never reaches the attachment upload.
        otherFiles = null;
        holderMap.clear();
        // Only visible image groups take part, keyed by request code, so two groups with the same
        // code would collapse into one entry.
        for (int i = 0; i < dealInfoHolder.getAddImageHolders().size(); i++) {
            AddImageHolder holder = dealInfoHolder.getAddImageHolders().get(i);
            if (holder.getRoot().getVisibility() == View.VISIBLE) {
                holderMap.put(holder.getRequestCode(), holder);
            }
        }
        // The iterator lets groups with nothing selected be removed during the loop. Their imgUrls
        // are cleared, so submit joins an empty list for them.
        Iterator<AddImageHolder> holders = holderMap.values().iterator();
        while (holders.hasNext()) {
            AddImageHolder next = holders.next();
            if (next.getSelectPath().size() == 0) {
                next.getImgUrls().clear();
                holders.remove();
            }
        }
        // ArrayMap orders entries by key hash, and an Integer's hash is its value, so the lowest
        // request code uploads first. Example: groups 100 and 101 are visible and 101 has no
        // selection; 101 is dropped, 100 uploads, and its success empties the map and starts the
        // attachment upload.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            addFile.submitImage();
        }
    }

    /**
     * 关于手机号是否重复的监测
     */
    private void checkPhone() {
        // Cancelling first ensures the "checkPhone" chain holds only the phone checks queued
        // below.
        chainUtil.cancel();
        // initBean is non-null only when its data is non-null, so getData() is not null here.
        String isLinkage = initBean == null ? "" : String.valueOf(initBean.getData().isLinkage());
        for (ViewOhAddDealReportUserInfoItemBean itemBean : userInfoHolder.getHolderData().getItemBeans()) {
            String saleCustomerId = itemBean.getCustomerId();
            StringBuilder builder = null;
            // isLinkage is empty only when the form data did not load. Otherwise the query starts
            // with isLinkage, e.g. "?isLinkage=false&saleCustomerId=c1" for an existing customer.
            if (!TextUtils.isEmpty(isLinkage)) {
                builder = new StringBuilder();
                builder.append("?isLinkage=").append(isLinkage);
            }
            if (!TextUtils.isEmpty(saleCustomerId)) {
                if (builder == null) {
                    builder = new StringBuilder();
                    builder.append("?saleCustomerId=").append(saleCustomerId);
                } else {
                    builder.append("&saleCustomerId=").append(saleCustomerId);
                }
            }
            // getPhone() may hold several comma-separated numbers. For an existing customer only
            // positions 0, 1 and 2 are checked, each only if its enabled flag is set; for a new
            // customer every non-empty part is checked. Example: "111,,222" with a customer id
            // checks part 0 if getPhoneEnabled(), skips the empty part 1, and checks part 2 if
            // getPhone2Enabled().
            String phones = itemBean.getPhone();
            if (!TextUtils.isEmpty(phones)) {
                String[] split = phones.split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        String mobile = split[i];
                        if (!TextUtils.isEmpty(mobile)) {
                            if (!TextUtils.isEmpty(saleCustomerId)) {
                                if (i == 0 && itemBean.getPhoneEnabled()) {
                                    // Each check sends the number in a JSON body and the query
                                    // string built above; an empty string is passed when there is
                                    // no query.
                                    chainUtil.put("/m/oa/saleCustomer/checkReportPhone", builder == null ? "" : builder.toString(), "{\"mobile\": \"".concat(mobile).concat("\"}"));
                                } else if (i == 1 && itemBean.getPhone1Enabled()) {
                                    chainUtil.put("/m/oa/saleCustomer/checkReportPhone", builder == null ? "" : builder.toString(), "{\"mobile\": \"".concat(mobile).concat("\"}"));
                                } else if (i == 2 && itemBean.getPhone2Enabled()) {
                                    chainUtil.put("/m/oa/saleCustomer/checkReportPhone", builder == null ? "" : builder.toString(), "{\"mobile\": \"".concat(mobile).concat("\"}"));
                                }
                            } else {
                                chainUtil.put("/m/oa/saleCustomer/checkReportPhone", builder == null ? "" : builder.toString(), "{\"mobile\": \"".concat(mobile).concat("\"}"));
                            }
                        }
                    }
                }
            }
        }
        chainUtil.setAddRequestFailureUrl(false);
        // The "checkPhone" completion decides between the failure dialog and submit, using
        // checkPhoneFailureTip.
        chainUtil.setLoadingTip("检查电话中...");
        chainUtil.start("checkPhone");
    }

    /**
     * Both holder callbacks are empty; this activity handles page completion itself in showNext.
     */
    @Override
    public void onRequestDataForServiceSuccess(BaseCycleHolder holder) {

    }

    @Override
    public void onSubmitData2ServiceSuccess(BaseCycleHolder holder) {

    }

    private void submit() {
        // The save request is built entirely from the data currently held by the holders.
        RequestSaveOhDealReportBean requestBean = RequestSaveOhDealReportBean.create();
        // The intent extra is read again; it matches dealReportId, so an edit keeps its id and a
        // new report sends what getIntentStr returns for a missing extra.
        requestBean.setId(getIntentStr("itemId"));
        ViewDealProjectInfoBean projectInfoBean = dealInfoHolder.getHolderData();
        requestBean.setSaveFlag(saveFlag);
        requestBean.setType(projectInfoBean.getReportType().value);
        requestBean.getOffice().setName(projectInfoBean.getDepartment());
        requestBean.getOffice().setId(projectInfoBean.getDepartmentId());
        requestBean.setRaiseFlag(projectInfoBean.getRaiseFlag().value);
        requestBean.setRaiseMoney(StrOperateUtils.handleEmptyData(projectInfoBean.getRaiseMoney(), null));
        requestBean.setRaiseDate(StrOperateUtils.handleEmptyData(projectInfoBean.getRaiseDate(), null));
        requestBean.getUnit().setName(projectInfoBean.getProjectName());
        requestBean.getUnit().setId(projectInfoBean.getProjectNameId());
        // A selected room id takes priority over a typed room number.
        if (!TextUtils.isEmpty(projectInfoBean.getHouseNumId())) {
            requestBean.setHouseNo(projectInfoBean.getHouseNumId());
        } else {
            requestBean.setHouseNo(projectInfoBean.getHouseNum());
        }
        if (!TextUtils.isEmpty(createById)) {
            requestBean.getCreateBy().setId(createById);
        }
        requestBean.setArea(projectInfoBean.getHouseSize());
        // An empty deal date is sent as null rather than as an empty string.
        requestBean.setDealDate(TextUtils.isEmpty(projectInfoBean.getDealDate()) ? null : projectInfoBean.getDealDate());
        requestBean.setUnitPrice(projectInfoBean.getContractUnitPrice());
        requestBean.setTotalPrice(projectInfoBean.getContractTotalPrice());
        requestBean.setPayType(projectInfoBean.getPayType().value);
        requestBean.setPayTypeLabel(projectInfoBean.getPayTypeLabel());
        requestBean.setDiscountMoney(projectInfoBean.getExpectedDiscountCommission());
        requestBean.setDiscountUnitPrice(projectInfoBean.getDiscountUnitPrice());
        requestBean.setDiscountTotalPrice(projectInfoBean.getDiscountTotalPrice());
        requestBean.setSubscription(projectInfoBean.getDeposit());
        requestBean.setCustomerType(projectInfoBean.getCustomerType().value);
        requestBean.setDealPremium(projectInfoBean.getDealReward());
        requestBean.setPreDealPremium(projectInfoBean.getExpectedDiscountDealReward());
        requestBean.setPreDealBack(projectInfoBean.getExpectedReturnCommission());
        // 报告类型不为10时才提交分销商信息
        if (!OhSaleDealReportType.type10.equals(dealInfoHolder.getHolderData().getReportType().value)) {
            for (ViewOhAddDealReportDistributorBean viewBean : distributorHolder.getAdapterData()) {
                RequestDealDistributorBean distributorBean = new RequestDealDistributorBean();
                distributorBean.setDistributorName(viewBean.getDistributorName());
                distributorBean.setDistributorPayPoint(viewBean.getDistributorCommissionPoint());
                distributorBean.setDistributorPayMoney(viewBean.getDistributorCommissionCount());
                distributorBean.setDistributorCode(viewBean.getDistributorCode());
                distributorBean.setDistributorPremium(viewBean.getDistributorReward());
                // Date-only values get " 00:00:00" appended to form a date-time; empty dates
                // become null.
                distributorBean.setDistributorPayDate(TextUtils.isEmpty(viewBean.getDistributorCommissionDate()) ? null : viewBean.getDistributorCommissionDate().concat(" 00:00:00"));
                distributorBean.setDistriBackPrice(viewBean.getDistributorBackPrice());
                distributorBean.setDistributorSeeingPeople(viewBean.getShowUser());
                distributorBean.setDistributorPhone(viewBean.getShowUserPhone());
                distributorBean.setPayToalDate(TextUtils.isEmpty(viewBean.getContractSignPayDate()) ? null : viewBean.getContractSignPayDate());
                distributorBean.setId(viewBean.getId());
                distributorBean.setDistributorId(viewBean.getDistributorNameId());
                // A distributor row with no type is sent as type "1".
                if (TextUtils.isEmpty(viewBean.getType())) {
                    distributorBean.setType("1");
                } else {
                    distributorBean.setType(viewBean.getType());
                }
                requestBean.getSaleDealDistributorList().add(distributorBean);
            }
        }

        requestBean.setRemarks(projectInfoBean.getOther());
        ViewOhAddDealReportUserInfoBean userInfoBean = userInfoHolder.getHolderData();
        requestBean.setIsSame(userInfoBean.getHasSameForCustomer().value);
        requestBean.setBuyerName(userInfoBean.getRealName());
        requestBean.setBuyerPhone(userInfoBean.getRealPhone());
        for (ViewOhAddDealReportUserInfoItemBean itemBean : userInfoBean.getItemBeans()) {
            RequestCustomerBean requestCustomerBean = new RequestCustomerBean();
            requestCustomerBean.setCustomerName(itemBean.getCustomerName());
            requestCustomerBean.setName(itemBean.getCustomerName());
            // A non-empty isGroup marks a group customer, whose id goes into a nested
            // groupCustomer object; other customers send the id as customerId.
            if (!TextUtils.isEmpty(itemBean.getIsGroup())) {
                requestCustomerBean.setGroupCustomer(new RequestIdBean());
                requestCustomerBean.getGroupCustomer().setId(itemBean.getCustomerId());
            } else {
                requestCustomerBean.setCustomerId(itemBean.getCustomerId());
            }
            if (!TextUtils.isEmpty(itemBean.getCommon())) {
                requestCustomerBean.setCommon(itemBean.getCommon());
            }
            // Empty comma segments are dropped from the number list: "111,,222" becomes "111,222".
            String phone = itemBean.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                String[] split = phone.split(",");
                if (split.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s)) {
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(s);
                        }
                    }
                    phone = builder.toString();
                }
            }
            requestCustomerBean.setCustomerMobile(phone);
            requestCustomerBean.setCustomerSex(itemBean.getSex());
            requestCustomerBean.setCustomerAge(itemBean.getAge());
            requestCustomerBean.setCustomerIdNumber(itemBean.getDocumentNum());
            requestCustomerBean.setCustomerCity(itemBean.getFromArea());
            requestCustomerBean.setCustomerSource(itemBean.getCustomerFrom().value);
            // The source detail is optional and is sent only when one was chosen.
            if (itemBean.getCustomerFromDetail() != null) {
                requestCustomerBean.setSourceSubsidiary(itemBean.getCustomerFromDetail().value);
            }
            requestCustomerBean.setCustomerPurchaseWill(itemBean.getBuyIntention());
            requestCustomerBean.setType(itemBean.getType());
            requestCustomerBean.setId(itemBean.getId());
            requestBean.getSaleDealCustomerList().add(requestCustomerBean);
        }

        // The adapter list mixes title rows with other row types, and only title rows are read. A
        // title whose only child is the add-cooperation placeholder is skipped, and placeholder
        // children are skipped elsewhere, so each real assignee becomes one allocation under its
        // title's role id.
        for (Object o : splitHolder.getCommissionHolder().getAdapter().getData()) {
            if (o instanceof OhCommissionTitleBean) {
                OhCommissionTitleBean titleBean = ((OhCommissionTitleBean) o);
                ArrayList<OhCommissionContentItemBean> childBeans = titleBean.getChildBeans();
                if (childBeans.size() == 1 && childBeans.get(0).isAddCooperation()) continue;
                for (OhCommissionContentItemBean itemBean : childBeans) {
                    if (itemBean.isAddCooperation()) continue;
                    RequestOhCommissionSplitBean splitBean = RequestOhCommissionSplitBean.create();
                    splitBean.setRole(titleBean.getId());
                    splitBean.setProportion(itemBean.getCommissionRatio());
                    splitBean.setRoleType(titleBean.getSaleRole() == null ? "" : titleBean.getSaleRole().getType());
                    splitBean.setRuleType(itemBean.getCommissionRule().value);
                    splitBean.getUser().setId(itemBean.getUserId());
                    splitBean.getUser().setName(itemBean.getUserName());
                    splitBean.getOffice().setId(itemBean.getDepartmentId());
                    splitBean.getOffice().setName(itemBean.getDepartmentName());
                    requestBean.getAllocationList().add(splitBean);
                }
            }
        }

        // Other-company allocations are sent only when a company is selected, together with the
        // link id and the company id, flattened the same way into otherAllocationList.
        String currentCompanyId = splitHolder.getOtherCompanyCommissionHolder().getCurrentCompanyId();
        if (!TextUtils.isEmpty(currentCompanyId)) {
            String saleDealReportLinkId = splitHolder.getOtherCompanyCommissionHolder().getSaleDealReportLinkId();
            requestBean.getSaleDealReportLink().setId(saleDealReportLinkId);
            requestBean.getSaleDealReportLink().getRoleCompany().setId(currentCompanyId);
            for (Object o : splitHolder.getOtherCompanyCommissionHolder().getAdapter().getData()) {
                if (o instanceof OhCommissionTitleBean) {
                    OhCommissionTitleBean titleBean = ((OhCommissionTitleBean) o);
                    ArrayList<OhCommissionContentItemBean> childBeans = titleBean.getChildBeans();
                    if (childBeans.size() == 1 && childBeans.get(0).isAddCooperation()) continue;
                    for (OhCommissionContentItemBean itemBean : childBeans) {
                        if (itemBean.isAddCooperation()) continue;
                        RequestOhCommissionSplitBean splitBean = RequestOhCommissionSplitBean.create();
                        splitBean.setRole(titleBean.getId());
                        splitBean.setProportion(itemBean.getCommissionRatio());
                        splitBean.setRoleType(titleBean.getSaleRole() == null ? "" : titleBean.getSaleRole().getType());
                        splitBean.setRuleType(itemBean.getCommissionRule().value);
                        splitBean.getUser().setId(itemBean.getUserId());
                        splitBean.getUser().setName(itemBean.getUserName());
                        splitBean.getOffice().setId(itemBean.getDepartmentId());
                        splitBean.getOffice().setName(itemBean.getDepartmentName());
                        requestBean.getOtherAllocationList().add(splitBean);
                    }
                }
            }
        }

        // When the deal-bill flag is not "1", the typed detail is sent first, but a visible image
        // group with code 100 then overwrites dealBillDetail with its URLs joined by "|", e.g.
        // ["a","b"] becomes "a|b".
        String value = dealInfoHolder.getHolderData().getHasDealOrder().value;
        requestBean.setIsDealBill(value);
        if (!"1".equals(value)) {
            requestBean.setDealBillDetail(dealInfoHolder.getHolderData().getDealBillDetail());
        }
        for (int i = 0; i < dealInfoHolder.getAddImageHolders().size(); i++) {
            AddImageHolder holder = dealInfoHolder.getAddImageHolders().get(i);
            // Hidden groups are skipped, so their codes never change the request; code 101 fills
            // dealPhoto.
            if (holder.getRoot().getVisibility() == View.GONE) continue;
            switch (holder.getRequestCode()) {
                case 100:
                    requestBean.setDealBillDetail(TextUtils.join("|", holder.getImgUrls()));
                    break;
                case 101:
                    requestBean.setDealPhoto(TextUtils.join("|", holder.getImgUrls()));
                    break;
            }
        }
        requestBean.setOtherPhoto(otherFiles);
        dao.saleDealReportSave(requestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Reacts only to a non-empty selection from the dictionary titled "报告类型". For type1 it
        // uses the stored allocation lookups if both are present; otherwise it fetches them with
        // flags "1" and "2" and renders on the "selectReportType" completion.
        if (event.getLabels().size() > 0 && "报告类型".equals(event.getTitle())) {
            if (OhSaleDealReportType.type1.equals(event.getLabelValue())) {
                // 请求获取当前真实用户角色
                if (userBean != null && userListBean != null) {
                    splitHolder.getCommissionHolder().renderAdapterUIForSelectCaseDealReport(userBean, userListBean);
                } else {
                    chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/saleDealReport/findSDRAllocationRoleUserAndOffice").putGetMap("flag", "1"))
                            .put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/saleDealReport/findSDRAllocationRoleUserAndOffice").putGetMap("flag", "2"));
                    chainUtil.setAddRequestFailureUrl(true);
                    chainUtil.start("selectReportType");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyForAddOhDealReportEvent event) {
        // An empty company id is ignored. A cached role list with data is applied straight away;
        // otherwise the roles are requested and applied in onApiSuccess.
        if (!TextUtils.isEmpty(event.getSelectItem().getId())) {
            boolean needRequest = true;
            if (otherCompanyRoleMap != null) {
                ResultSaleRoleGetListBean listBean = otherCompanyRoleMap.get(event.getSelectItem().getId());
                if (listBean != null && listBean.getData() != null) {
                    splitHolder.getOtherCompanyCommissionHolder().setRoleData(listBean, event.getSelectItem().getId());
                    needRequest = false;
                }
            }
            if (needRequest) {
                dao.saleRoleGetList(event.getSelectItem().getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Only project selections tagged with the deal-info holder's simple class name count, and
        // only the first selected item's id is used.
        if (OhDealProjectInfoHolder.class.getSimpleName().equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                selectProjectId = event.getSelectData().get(0).getId();
                dao.saleUnitQuerySaleUnitRole(selectProjectId);
            }
        }
    }

    /**
     * 选择人员关联职位信息
     */
    public void selectUserAction(OhCommissionTitleBean titleBean, String userId) {
        // The role chain and office data are reset for each selection. The user's own office is
        // always requested. When the role has a superior, the superior chain is collected locally
        // and the first master office is requested for the deal date; further parent offices are
        // added in onApiSuccessChain.
        currentTitleBean = titleBean;
        superRole.clear();
        superRoleInitData.clear();
        chainUtil.cancel();
        // 获取负责人的部门信息
        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/user/findUserOffice").putGetMap("userId", userId));
        // 寻找属于同一公司的负责人所在部门详细信息
        if (titleBean.getSaleRole().getSuperiorRole() != null && !TextUtils.isEmpty(titleBean.getSaleRole().getSuperiorRole().getId())) {
            findSuperRole(titleBean.getSaleRole().getSuperiorRole().getId(), splitHolder.getCommissionHolder().getAdapter());
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/user/findMasterOffice")
                    .putGetMap("userOrOfficeId", userId)
                    .putGetMap("type", FindMasterOfficeType.user)
                    .putGetMap("dealDate", dealInfoHolder.getHolderData().getDealDate()));
        }
        chainUtil.setAddRequestFailureUrl(true);
        chainUtil.start("selectUserAction");
    }

    /**
     * 选择人员关联职位信息 -- 跨公司分派逻辑
     */
    public void selectOtherUserAction(OhCommissionTitleBean titleBean, String userId) {
        // Same flow as selectUserAction, but the superior roles are looked up in the other-company
        // commission adapter and the result goes to that holder.
        currentTitleBean = titleBean;
        superRole.clear();
        superRoleInitData.clear();
        chainUtil.cancel();
        // 获取负责人的部门信息
        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/user/findUserOffice").putGetMap("userId", userId));
        if (titleBean.getSaleRole().getSuperiorRole() != null && !TextUtils.isEmpty(titleBean.getSaleRole().getSuperiorRole().getId())) {
            findSuperRole(titleBean.getSaleRole().getSuperiorRole().getId(), splitHolder.getOtherCompanyCommissionHolder().getAdapter());
            // 寻找属于同一公司的负责人所在部门详细信息
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/user/findMasterOffice")
                    .putGetMap("userOrOfficeId", userId)
                    .putGetMap("type", FindMasterOfficeType.user)
                    .putGetMap("dealDate", dealInfoHolder.getHolderData().getDealDate()));
        }
        chainUtil.setAddRequestFailureUrl(true);
        chainUtil.start("selectOtherUserAction");
    }

    /**
     * 寻找负责人上级相关职位信息
     */
    private void findSuperRole(String roleId, BaseRecyclerAdapter adapter) {
        // Walks the superior chain by recursion: it finds the title with the given id, adds it,
        // and then follows its superior. Example: with B's superior A and A having none,
        // findSuperRole(B) yields [B, A]. The contains check ends the walk if a role appears
        // twice.
        for (Object o : adapter.getData()) {
            if (o instanceof OhCommissionTitleBean) {
                OhCommissionTitleBean titleBean = (OhCommissionTitleBean) o;
                String id = titleBean.getId();
                if (id.equals(roleId)) {
                    if (superRole.contains(titleBean)) {
                        break;
                    }
                    superRole.add(titleBean);
                    if (titleBean.getSaleRole() != null && titleBean.getSaleRole().getSuperiorRole() != null && !TextUtils.isEmpty(titleBean.getSaleRole().getSuperiorRole().getId())) {
                        findSuperRole(titleBean.getSaleRole().getSuperiorRole().getId(), adapter);
                    } else {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // Returns true for a recognized response that parsed; form, dictionary, allocation and
        // user-office responses that fail to parse, as well as unknown URLs, return false.
        boolean isSave = false;
        if ("/m/oa/saleDealReport/form".equals(url)) {
            // 初始化配置信息 (包含详情)
            OhAddDealReportInitBean o = GsonUtil.toBean(data, OhAddDealReportInitBean.class);
            if (o != null && o.getData() != null) {
                isSave = true;
                initBean = o;
            }
        } else if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                isSave = true;
                // The response is stored with a deadline and added to initData under the type of
                // its first entry, so a response with no entries is neither cached nor used.
                String dictType = dictTypesBean.getData().get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                initData.put(dictType, dictTypesBean.getData());
            }
        } else if ("/m/oa/saleDealReport/findSDRAllocationRoleUserAndOffice".equals(url)) {
            // 成交报告 -- 配置真实负责人信息
            FindSDRAllocationRoleUserAndOfficeBaseBean bean = GsonUtil.toBean(data, FindSDRAllocationRoleUserAndOfficeBaseBean.class);
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getFlag())) {
                // The flag in the response picks the bean: "1" parses the single-user form, any
                // other non-empty flag parses the user-list form.
                if ("1".equals(bean.getData().getFlag())) {
                    isSave = true;
                    userBean = GsonUtil.toBean(data, FindSDRAllocationRoleUserAndOfficeUserBean.class);
                } else {
                    isSave = true;
                    userListBean = GsonUtil.toBean(data, FindSDRAllocationRoleUserAndOfficeUserListBean.class);
                }
            }
        } else if ("/m/oa/user/findUserOffice".equals(url)) {
            // 用户所拥有的部门信息
            OhUserOfficeDetailBean userOfficeDetailBean = GsonUtil.toBean(data, OhUserOfficeDetailBean.class);
            if (userOfficeDetailBean != null && userOfficeDetailBean.getData() != null) {
                this.userOfficeDetailBean = userOfficeDetailBean;
                isSave = true;
            }
        } else if ("/m/oa/user/findMasterOffice".equals(url)) {
            // 查看部门信息(拉取已选负责人的上级信息)
            FindMasterOfficeDetailBean officeDetailBean = GsonUtil.toBean(data, FindMasterOfficeDetailBean.class);
            if (officeDetailBean != null && officeDetailBean.getData() != null) {
                // Each master office adds one entry. While superRole is longer than
                // superRoleInitData and a parent id exists, the parent is requested as type
                // office. Example: with superRole [B, A], the first response gives size 1 and
                // queues the parent; the second gives size 2 and stops.
                superRoleInitData.add(officeDetailBean);
                if (!TextUtils.isEmpty(officeDetailBean.getData().getParentId())) {
                    if (superRole.size() > superRoleInitData.size()) {
                        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/user/findMasterOffice")
                                .putGetMap("userOrOfficeId", officeDetailBean.getData().getParentId())
                                .putGetMap("type", FindMasterOfficeType.office)
                                .putGetMap("dealDate", dealInfoHolder.getHolderData().getDealDate()));
                    }
                }
            }
            // Master-office responses count as handled even when parsing fails.
            isSave = true;
        } else if ("/m/oa/saleCustomer/checkReportPhone".equals(url)) {
            isSave = true;
        }
        return isSave;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // A failed phone check records the server tip, or a default text, cancels the remaining
        // checks and clears the busy flag. Every failure returns true.
        if ("/m/oa/saleCustomer/checkReportPhone".equals(url)) {
            if (!TextUtils.isEmpty(tip)) {
                checkPhoneFailureTip = tip;
            } else {
                checkPhoneFailureTip = "检查电话失败，请稍后重试";
            }
            chainUtil.cancel();
            tvNext.setSelected(false);
        }
        return true;
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Each finished group is removed by its request code and the next-lowest code is started;
        // when none remain, the general attachment upload follows, and its success runs
        // checkPhone.
        holderMap.remove(requestCode);
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            addFile.submitImage();
        }
    }

    /**
     * Source-only annotation used as a holder of string constants for the findMasterOffice "type"
     * parameter: user for the first lookup, office for each parent lookup.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FindMasterOfficeType {
        String office = "office";
        String user = "user";
    }
}
