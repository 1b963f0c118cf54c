/*
 * Drives a filter panel that writes search conditions into the request bean of a host customer
 * list page and then asks that page to reload. bind stores the host and shows one of three
 * sections: the shared-customer section for any host other than CustomerListFragment, or the
 * first-hand or market section for a CustomerListFragment, chosen by its inner fragment. bindData
 * fills the selectors from a map of label lists. Person and area pickers report back through
 * EventBus events, matched by tags built with getTag, so the holder listens only while attached.
 * On commit only the first visible section is copied into the bean before requestData("1"), and
 * reset clears only the visible sections.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.ItemAreaBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestCustomerListBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectAreaEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerListFragment;
import com.cyleto.erp.fragment.RecommendCustomerListFrag;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 公域搜索
public class RecommendCustomerListSearchHolder extends BaseHolder {
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    // 分享客户
    @BindView(R.id.llShareContent)
    LinearLayout llShareContent;
    @BindView(R.id.etWeChat)
    EditText etWeChat;
    @BindView(R.id.etRecommendUser)
    EditText etRecommendUser;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etRecommendCircle)
    EditText etRecommendCircle;
    @BindView(R.id.etDept)
    EditText etDept;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.stlHasShowLook)
    SelectTypeLayout stlHasShowLook;
    @BindView(R.id.stlHasDeal)
    SelectTypeLayout stlHasDeal;

    // 一手客户
    @BindView(R.id.llOhContent)
    LinearLayout llOhContent;
    @BindView(R.id.stlOhType)
    SelectTypeLayout stlOhType;
    @BindView(R.id.llOhOwner)
    LinearLayout llOhOwner;
    @BindView(R.id.tvOhOwner)
    TextView tvOhOwner;
    @BindView(R.id.llOhHasProtect)
    LinearLayout llOhHasProtect;
    @BindView(R.id.stlOhHasProtect)
    SelectTypeLayout stlOhHasProtect;
    @BindView(R.id.stlOhBuyHouseQualifications)
    SelectTypeLayout stlOhBuyHouseQualifications;
    @BindView(R.id.llOhLabel)
    LinearLayout llOhLabel;
    @BindView(R.id.stlOhLabel)
    SelectTypeLayout stlOhLabel;
    @BindView(R.id.llOhSource)
    LinearLayout llOhSource;
    @BindView(R.id.stlOhSource)
    SelectTypeLayout stlOhSource;
    @BindView(R.id.llOhChangeSource)
    LinearLayout llOhChangeSource;
    @BindView(R.id.stlOhChangeSource)
    SelectTypeLayout stlOhChangeSource;
    @BindView(R.id.llOhDealStatus)
    LinearLayout llOhDealStatus;
    @BindView(R.id.stlOhDealStatus)
    SelectTypeLayout stlOhDealStatus;
    @BindView(R.id.llOhReceipt)
    LinearLayout llOhReceipt;
    @BindView(R.id.tvOhReceipt)
    TextView tvOhReceipt;
    @BindView(R.id.llOhAnchorName)
    LinearLayout llOhAnchorName;
    @BindView(R.id.etOhAnchorName)
    EditText etOhAnchorName;

    //市场客户
    @BindView(R.id.llShContent)
    LinearLayout llShContent;
    @BindView(R.id.stlShHasShowLook)
    SelectTypeLayout stlShHasShowLook;
    @BindView(R.id.llShOwner)
    LinearLayout llShOwner;
    @BindView(R.id.tvShOwner)
    TextView tvShOwner;
    @BindView(R.id.stlShBuyHouseQualifications)
    SelectTypeLayout stlShBuyHouseQualifications;
    @BindView(R.id.stlShStatus)
    SelectTypeLayout stlShStatus;
    @BindView(R.id.stlShNeedType)
    SelectTypeLayout stlShNeedType;
    @BindView(R.id.stlShLabel)
    SelectTypeLayout stlShLabel;
    @BindView(R.id.llShSource)
    LinearLayout llShSource;
    @BindView(R.id.stlShSource)
    SelectTypeLayout stlShSource;
    @BindView(R.id.stlShChangeStatus)
    SelectTypeLayout stlShChangeStatus;
    @BindView(R.id.llShAnchorName)
    LinearLayout llShAnchorName;
    @BindView(R.id.etShAnchorName)
    EditText etShAnchorName;

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Host page set by bind. onClick, getTag and the type listener cast it to
     * RecommendCustomerListFrag or CustomerListFragment. A host of any other type leaves the
     * request bean null, so no field is written and no reload happens.
     */
    private BaseFragment frag;
    /**
     * Created in onLayoutBefore with a label but no value. bindData adds it through addAllLabel to
     * every selector list except the first-hand customer type.
     */
    private Label defaultData;// 全部
    /**
     * Default first-hand customer type, with value "0". bindData and reset preselect it, and
     * commit falls back to its value when stlOhType has no selection.
     */
    private Label customerTypeDefaultData;// 录入
    /**
     * Set by the stlOhType listener: false for the default type and true for any other. On commit,
     * true also sets the customer transfer label to "0".
     */
    private boolean label;

    public RecommendCustomerListSearchHolder(Context context) {
        super(context);
    }

    public RecommendCustomerListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Registering here and unregistering on detach ties both Subscribe handlers to the time the
     * view is attached to a window.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The type listener and bindData dereference both defaults, so they must exist before
        // either of those runs.
        defaultData = new Label().setLabel("全部");
        customerTypeDefaultData = new Label().setLabel("录入").setValue("0");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_recommend_customer_list_search;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // 客户类型
        stlOhType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // The default type shows the owner and source rows and hides label, deal status,
                // receipt and change source. Any other type swaps them: owner, source and label
                // are hidden, and deal status, receipt and change source are shown.
                if (customerTypeDefaultData.equals(selectBean)) {
                    UIUtils.setVisibility(View.VISIBLE, llOhOwner, llOhSource);
                    UIUtils.setVisibility(View.GONE, llOhLabel, llOhDealStatus, llOhReceipt,
                            llOhChangeSource);
                    label = false;
                } else {
                    UIUtils.setVisibility(View.GONE, llOhLabel, llOhOwner, llOhSource);
                    UIUtils.setVisibility(View.VISIBLE, llOhDealStatus, llOhReceipt,
                            llOhChangeSource);
                    label = true;
                }
                // Runs after the swap, so in recommend mode label, source and change source stay
                // hidden whatever type is picked. This matches what renderUIWithPage sets for
                // recommend mode.
                if (frag instanceof CustomerListFragment && ((CustomerListFragment) frag).getIsRecommend()) {
                    UIUtils.setVisibility(
                            View.GONE, llOhLabel, llOhSource, llOhChangeSource);
                }
            }
        });
    }

    /**
     * Must run before any click or picker result is handled, since those read frag to build tags
     * and reach the request bean.
     */
    public void bind(BaseFragment frag) {
        this.frag = frag;
        // 根据不同页面重新渲染
        renderUIWithPage(frag);
    }

    @OnClick({R.id.tvArea, R.id.tvShOwner, R.id.tvOhOwner, R.id.tvOhReceipt, R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {
        // Computed once per click and appended to each picker tag. The event handlers rebuild the
        // same string from getTag to recognise their own results.
        String tag = getTag();
        switch (view.getId()) {
            case R.id.tvArea:
                // The area picker tag is the class simple name plus getTag. For example, a
                // RecommendCustomerListFrag host gives
                // "RecommendCustomerListSearchHolderRecommend", which the SelectAreaEvent handler
                // compares against.
                UIHelper.showSelectArea(_activity, getClass().getSimpleName() + tag,
                        "/m/sys/area/getPlatFormAreaList");
                break;
            case R.id.tvCommit:
                // The bean is fetched from the host and edited in place. It stays null for a host
                // of any other type, and every write below is then skipped.
                RequestCustomerListBean requestBean = null;
                if (frag instanceof RecommendCustomerListFrag) {
                    requestBean = ((RecommendCustomerListFrag) frag).getRequestBean();
                } else if (frag instanceof CustomerListFragment) {
                    requestBean = ((CustomerListFragment) frag).getRequestBean();
                }

                // 公域搜索
                if (llShareContent.getVisibility() == View.VISIBLE) {
                    // Sections are checked as an else-if chain in the order shared, first-hand,
                    // market, so only the first visible one is copied. renderUIWithPage keeps
                    // exactly one of them visible.
                    final String weChat = etWeChat.getText().toString().trim();
                    final String recommendUser = etRecommendUser.getText().toString().trim();
                    final String areaId = (String) tvArea.getTag(R.id.tagKey);
                    final String recommendCircle = etRecommendCircle.getText().toString().trim();
                    final String dept = etDept.getText().toString().trim();
                    final String other = etOther.getText().toString().trim();
                    final List<SelectTypeBean> hasShowLooks = stlHasShowLook.getSelectData();
                    final List<SelectTypeBean> hasDeals = stlHasDeal.getSelectData();
                    if (requestBean != null) {
                        // Each trimmed text goes through handleEmptyData with null as its fallback
                        // before being stored.
                        requestBean.setWechat(StrOperateUtils.handleEmptyData(weChat, null));
                        requestBean.setRecommendUser(StrOperateUtils.handleEmptyData(recommendUser, null));
                        requestBean.setRecommendAreaId(StrOperateUtils.handleEmptyData((String) tvArea.getTag(), null));
                        requestBean.setRecommendScopeNames(StrOperateUtils.handleEmptyData(recommendCircle, null));
                        requestBean.setAllotOfficeName(StrOperateUtils.handleEmptyData(dept, null));
                        requestBean.setRemarks(StrOperateUtils.handleEmptyData(other, null));
                        // Selectors are used as single-select: only the first selected Label's
                        // value is sent, and an empty selection stores null. The cast relies on
                        // the selectors holding Label items, as bindData supplies.
                        requestBean.setIsDaiKan(hasShowLooks.size() > 0 ? ((Label) hasShowLooks.get(0)).value : null);
                        requestBean.setIsDeal(hasDeals.size() > 0 ? ((Label) hasDeals.get(0)).value : null);
                    }
                    // 一手客户
                } else if (llOhContent.getVisibility() == View.VISIBLE) {
                    final List<SelectTypeBean> ohType = stlOhType.getSelectData();
                    final List<SelectTypeBean> ohHasProtect = stlOhHasProtect.getSelectData();
                    final List<SelectTypeBean> ohBuyHouseQualifications = stlOhBuyHouseQualifications.getSelectData();
                    final List<SelectTypeBean> ohLabel = stlOhLabel.getSelectData();
                    final List<SelectTypeBean> ohSource = stlOhSource.getSelectData();
                    final List<SelectTypeBean> ohChangeSource = stlOhChangeSource.getSelectData();
                    final List<SelectTypeBean> ohDealStatus = stlOhDealStatus.getSelectData();
                    final String ohOwner = tvOhOwner.getText().toString().trim();
                    final String ohReceipt = tvOhReceipt.getText().toString().trim();
                    if (requestBean != null) {
                        // The anchor name row is shown only in recommend mode. Outside recommend
                        // mode, the bean's anchor name is left as it was.
                        if (llOhAnchorName.getVisibility() == View.VISIBLE) {
                            requestBean.getAnchor().setName(StrOperateUtils.handleEmptyData(etOhAnchorName.getText().toString().trim(), null));
                        }

                        // With nothing selected, the type falls back to customerTypeDefaultData's
                        // value "0". Otherwise the selected Label's value is sent.
                        requestBean.setIsTransferCustomer(ohType.size() == 0 ? customerTypeDefaultData.value : ((Label) ohType.get(0)).value);
                        // Protect counts only when its row is visible, which renderUIWithPage
                        // allows only for list type "2". A hidden row or an empty selection stores
                        // null.
                        if (llOhHasProtect.getVisibility() == View.VISIBLE && ohHasProtect.size() > 0) {
                            requestBean.setIsProtect(((Label) ohHasProtect.get(0)).value);
                        } else {
                            requestBean.setIsProtect(null);
                        }
                        requestBean.setMainType(ohBuyHouseQualifications.size() == 0 ? null : ((Label) ohBuyHouseQualifications.get(0)).value);
                        // The top-level label is always "0" for first-hand searches. The selection
                        // in stlOhLabel is not read here.
                        requestBean.setLabel("0");
                        // label is true only after a non-default customer type was picked in
                        // stlOhType.
                        if (label) {
                            requestBean.getCustomerTransfer().setLabel("0");
                        }

                        // A visible source row with a selection wins. Otherwise a
                        // CustomerListFragment host gets a fixed "30" in recommend mode and null
                        // outside it, and other hosts keep the bean's previous source. bindData
                        // removes "30" from stlOhSource's options, so that code is set only by
                        // this fallback.
                        if (llOhSource.getVisibility() == View.VISIBLE && ohSource.size() > 0) {
                            requestBean.setSource(((Label) ohSource.get(0)).value);
                        } else {
                            if (frag instanceof CustomerListFragment) {
                                boolean recommend = ((CustomerListFragment) frag).getIsRecommend();
                                if (recommend) {
                                    requestBean.setSource("30");
                                } else {
                                    requestBean.setSource(null);
                                }
                            }
                        }

                        // Same rule as source, with a fixed "13" in recommend mode. bindData
                        // removes "13" from the list that feeds stlOhChangeSource.
                        if (llOhChangeSource.getVisibility() == View.VISIBLE && ohChangeSource.size() > 0) {
                            requestBean.setChangeSource(((Label) ohChangeSource.get(0)).value);
                        } else {
                            if (frag instanceof CustomerListFragment) {
                                boolean isRecommend = ((CustomerListFragment) frag).getIsRecommend();
                                if (isRecommend) {
                                    requestBean.setChangeSource("13");
                                } else {
                                    requestBean.setChangeSource(null);
                                }
                            }
                        }

                        // The deal status row is visible only for a non-default customer type.
                        // Otherwise the filter is cleared to null.
                        if (llOhDealStatus.getVisibility() == View.VISIBLE && ohDealStatus.size() > 0) {
                            requestBean.setChangeSaleDealStatus(((Label) ohDealStatus.get(0)).value);
                        } else {
                            requestBean.setChangeSaleDealStatus(null);
                        }

                        // The picker handler stores the user's name as the text and the user id as
                        // the tag. The text only shows whether something was chosen, and the id
                        // from the tag is what gets sent.
                        if (llOhOwner.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(ohOwner)) {
                            requestBean.getAgent().setId((String) tvOhOwner.getTag());
                        } else {
                            requestBean.getAgent().setId(null);
                        }

                        // Same text-then-tag rule for the receipt person. The row is visible only
                        // for a non-default customer type.
                        if (llOhReceipt.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(ohReceipt)) {
                            requestBean.setChangeReceipt((String) tvOhReceipt.getTag());
                        } else {
                            requestBean.setChangeReceipt(null);
                        }
                    }
                    // 市场客户
                } else if (llShContent.getVisibility() == View.VISIBLE) {
                    final List<SelectTypeBean> shHasShowLook = stlShHasShowLook.getSelectData();
                    final List<SelectTypeBean> shBuyHouseQualifications = stlShBuyHouseQualifications.getSelectData();
                    final List<SelectTypeBean> shStatus = stlShStatus.getSelectData();
                    final List<SelectTypeBean> shNeedType = stlShNeedType.getSelectData();
                    final List<SelectTypeBean> shLabel = stlShLabel.getSelectData();
                    final List<SelectTypeBean> shSource = stlShSource.getSelectData();
                    final List<SelectTypeBean> shChangeStatus = stlShChangeStatus.getSelectData();
                    final String shOwner = tvShOwner.getText().toString().trim();
                    if (requestBean != null) {
                        // As in the first-hand section, the anchor name is written only when its
                        // row is visible, which is in recommend mode only.
                        if (llShAnchorName.getVisibility() == View.VISIBLE) {
                            requestBean.getAnchor().setName(StrOperateUtils.handleEmptyData(etShAnchorName.getText().toString().trim(), null));
                        }

                        // Owner ids follow the same text-then-tag rule. The owner row is visible
                        // only when the host's list type is "2".
                        if (llShOwner.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(shOwner)) {
                            requestBean.getOwnerIds().setId((String) tvShOwner.getTag());
                        } else {
                            requestBean.getOwnerIds().setId(null);
                        }
                        // Each of these single-select filters takes the first selected value, or
                        // null when nothing is selected.
                        requestBean.setIsHouseLook(shHasShowLook.size() == 0 ? null : ((Label) shHasShowLook.get(0)).value);
                        requestBean.setMainType(shBuyHouseQualifications.size() == 0 ? null : ((Label) shBuyHouseQualifications.get(0)).value);
                        requestBean.setStatus(shStatus.size() == 0 ? null : ((Label) shStatus.get(0)).value);
                        requestBean.setType(shNeedType.size() == 0 ? null : ((Label) shNeedType.get(0)).value);
                        requestBean.setLabel(shLabel.size() == 0 ? null : ((Label) shLabel.get(0)).value);

                        // Works like the first-hand source, but the recommend-mode fallback is
                        // "13". This matches the removal of "13" from stlShSource's options in
                        // bindData.
                        if (llShSource.getVisibility() == View.VISIBLE && shSource.size() > 0) {
                            requestBean.setSource(((Label) shSource.get(0)).value);
                        } else {
                            if (frag instanceof CustomerListFragment) {
                                boolean isRecommend = ((CustomerListFragment) frag).getIsRecommend();
                                if (isRecommend) {
                                    requestBean.setSource("13");
                                } else {
                                    requestBean.setSource(null);
                                }
                            }
                        }
                        requestBean.setIsReferral(shChangeStatus.size() == 0 ? null : ((Label) shChangeStatus.get(0)).value);
                    }
                }
                // The reload is requested only after all writes, so the host queries with the
                // updated bean. A host of any other type gets no reload.
                if (frag instanceof RecommendCustomerListFrag) {
                    ((RecommendCustomerListFrag) frag).requestData("1");
                } else if (frag instanceof CustomerListFragment) {
                    ((CustomerListFragment) frag).requestData("1");
                }
                break;
            case R.id.tvOhOwner:
            case R.id.tvOhReceipt:
                // Both first-hand pickers share one single-user search setup. The tag is the
                // clicked view's id followed by getTag; for example, an id of 100 with a
                // first-hand host gives "1001". The NewSelectDepartmentUserEvent handler rebuilds
                // that string to pick the target TextView.
                UIHelper.showNewSearchDeptUser(
                        _activity, new NewSearchDeptUserBean<>()
                                .setTag(view.getId() + tag)
                                .setType(OfficeDataType.user)
                                .setAttribute("1,3")
                                .setImitateSearchNativeData(true)
                                .setIsAll("true")
                                .setIsAccurate("true")
                                .setIsShowStaff("true")
                                .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                                .setHasSelectDept(false)
                                .setHasMultiSelect(false));
                break;
            case R.id.tvShOwner:
                // Differs from the first-hand pickers in attribute, tree search clause and
                // duty-department flag. It uses the same tag scheme, so the result lands in
                // tvShOwner.
                UIHelper.showNewSearchDeptUser(
                        _activity, new NewSearchDeptUserBean<>()
                                .setTag(view.getId() + tag)
                                .setType(OfficeDataType.user)
                                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                                .setIsAll("true")
                                .setIsAccurate("true")
                                .setIsShowStaff("true")
                                .setTreeSearchSdf("AND o.attribute LIKE CONCAT('%','2','%')")
                                .setIsShowDutyDept("true")
                                .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                                .setImitateSearchNativeData(true)
                                .setHasSelectDept(false)
                                .setHasMultiSelect(false));
                break;
            case R.id.tvRest:
                reset();
                break;
            default:
                break;
        }
    }

    /**
     * Returns "Recommend" for RecommendCustomerListFrag, and "1" or "2" for a CustomerListFragment
     * whose inner fragment is or is not first-hand. Any other host, or none, gives an empty
     * string. It is read both when a picker opens and when its event arrives, so the host must be
     * the same at both times for the tags to match.
     */
    private String getTag() {
        String tag = "";
        if (frag instanceof RecommendCustomerListFrag) {
            tag = "Recommend";
        } else if (frag instanceof CustomerListFragment) {
            // 一手客户
            if (((CustomerListFragment) frag).getFrag().isOh()) {
                tag = "1";
            } else {// 市场客户
                tag = "2";
            }
        }
        return tag;
    }

    /**
     * Clears only sections that are currently visible. Each person or area text view loses both
     * its text and its tag, so commit treats it as unset.
     */
    private void reset() {
        // 分享客户
        if (llShareContent.getVisibility() == View.VISIBLE) {
            etWeChat.setText("");
            etRecommendUser.setText("");
            tvArea.setText("");
            tvArea.setTag("");
            // The area view keeps values under both the plain tag and the tagKey slot, so both are
            // emptied.
            tvArea.setTag(R.id.tagKey, "");
            etRecommendCircle.setText("");
            etDept.setText("");
            etOther.setText("");
            stlHasShowLook.reset();
            stlHasDeal.reset();
        }
        //一手客户
        if (llOhContent.getVisibility() == View.VISIBLE) {
            // The customer type goes back to the default instead of being emptied, so a commit
            // right after reset still sends "0".
            stlOhType.setSelectData(customerTypeDefaultData);// 默认选中录入
            stlOhHasProtect.reset();
            stlOhBuyHouseQualifications.reset();
            stlOhLabel.reset();
            stlOhSource.reset();
            stlOhChangeSource.reset();
            stlOhDealStatus.reset();
            tvOhOwner.setText("");
            tvOhOwner.setTag("");
            tvOhReceipt.setText("");
            tvOhReceipt.setTag("");
            etOhAnchorName.setText("");
        }
        // 市场客户
        if (llShContent.getVisibility() == View.VISIBLE) {
            stlShHasShowLook.reset();
            stlShBuyHouseQualifications.reset();
            stlShStatus.reset();
            stlShNeedType.reset();
            stlShLabel.reset();
            stlShSource.reset();
            stlShChangeStatus.reset();
            tvShOwner.setText("");
            tvShOwner.setTag("");
            etShAnchorName.setText("");
        }
    }

    /**
     * 选择区域
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectAreaEvent event) {
        // Accepts only an area event whose tag equals the class simple name plus the current
        // getTag value. Events meant for other holders or hosts are ignored.
        if ((getClass().getSimpleName() + getTag()).equals(event.getTag())) {
            ItemAreaBean item = event.getItem();
            // The tag keeps the area id, which commit reads back. The text joins full name and
            // name with a hyphen, each passed through handleEmptyData with an empty fallback; for
            // example, full name "A" and name "B" give "A-B".
            tvArea.setTag(item.getId());
            tvArea.setText(StrOperateUtils.handleEmptyData(item.getFullName(), "")
                    .concat("-").concat(StrOperateUtils.handleEmptyData(item.getName(), "")));
        }
    }

    /**
     * Every selector gets its list from initDatas, keyed by the names below. The two lists that
     * are iterated must be present, because calling iterator on a null entry throws. All selectors
     * get defaultData added through addAllLabel, except stlOhType, which receives its list as it
     * is and starts on the default type.
     */
    public void bindData(ArrayMap<String, ArrayList<Label>> initDatas) {
        /**
         * 公域客户
         */
        //是否带看过（客户）
        ArrayList<Label> yesNos = initDatas.get("是否");
        // The "是否" list feeds both shared-section selectors. The "yes_no" list below feeds the
        // market look selector and the first-hand protect selector.
        stlHasShowLook.setData(StrOperateUtils.addAllLabel(yesNos, defaultData));
        // 是否有成交
        stlHasDeal.setData(StrOperateUtils.addAllLabel(yesNos, defaultData));
        //是否带看过
        yesNos = initDatas.get("yes_no");
        stlShHasShowLook.setData(StrOperateUtils.addAllLabel(yesNos, defaultData));
        // 保护期
        stlOhHasProtect.setData(StrOperateUtils.addAllLabel(yesNos, defaultData));
        /**
         * 一手客户
         */
        //购房资格
        ArrayList<Label> mBuyHouseQualifications = initDatas.get("om_customer_main_type");
        // 购房资格
        stlShBuyHouseQualifications.setData(StrOperateUtils.addAllLabel(mBuyHouseQualifications, defaultData));
        // 购房资格
        stlOhBuyHouseQualifications.setData(StrOperateUtils.addAllLabel(mBuyHouseQualifications, defaultData));
        // 客户状态
        ArrayList<Label> mClientStatuses = initDatas.get("om_shCustomer_status");
        stlShStatus.setData(StrOperateUtils.addAllLabel(mClientStatuses, defaultData));
        // 需求类型
        ArrayList<Label> mRequirementTypes = initDatas.get("om_demand_type");
        stlShNeedType.setData(StrOperateUtils.addAllLabel(mRequirementTypes, defaultData));
        // 客户标签
        ArrayList<Label> mClientLabelS = initDatas.get("客户标签");
        stlShLabel.setData(StrOperateUtils.addAllLabel(mClientLabelS, defaultData));
        // 客户来源
        ArrayList<Label> mClientSource = initDatas.get("om_shCustomer_source");
        // 客户来源 去除 值为13的项
        Iterator<Label> it1 = mClientSource.iterator();
        // Removes items with value "13" before the list is given to both stlShSource and
        // stlOhChangeSource, so neither offers that code. Commit sets "13" only as a
        // recommend-mode fallback.
        while (it1.hasNext()) {
            Label next = it1.next();
            if ("13".equals(next.value)) {
                it1.remove();
            }
        }
        stlShSource.setData(StrOperateUtils.addAllLabel(mClientSource, defaultData));
        // 变更来源
        stlOhChangeSource.setData(StrOperateUtils.addAllLabel(mClientSource, defaultData));
        // 联动转介状态
        ArrayList<Label> mChangeStatus = initDatas.get("联动转介状态");
        stlShChangeStatus.setData(StrOperateUtils.addAllLabel(mChangeStatus, defaultData));
        // 客户类型
        ArrayList<Label> mCustomerTypes = initDatas.get("一手客户类型");
        // Without an "all" entry, the customer type always has a concrete choice. Preselecting the
        // default keeps the owner and source rows in their default layout.
        stlOhType.setData(mCustomerTypes);
        stlOhType.setSelectData(customerTypeDefaultData);
        // 客户标签
        ArrayList<Label> mCustomerLabelS = initDatas.get("客户标签");
        stlOhLabel.setData(StrOperateUtils.addAllLabel(mCustomerLabelS, defaultData));
        // 客户来源
        ArrayList<Label> mCustomerSource = initDatas.get("sale_customer_source");
        // Items with value "30" are removed the same way before the first-hand source list is set.
        Iterator<Label> it = mCustomerSource.iterator();
        while (it.hasNext()) {
            Label next = it.next();
            if ("30".equals(next.value)) {
                it.remove();
            }
        }
        stlOhSource.setData(StrOperateUtils.addAllLabel(mCustomerSource, defaultData));
        // 成交状态
        ArrayList<Label> mDealStatus = initDatas.get("一手成交状态");
        stlOhDealStatus.setData(StrOperateUtils.addAllLabel(mDealStatus, defaultData));
    }

    /**
     * Makes exactly one section visible. A CustomerListFragment host shows first-hand when its
     * inner fragment is non-null and isOh is true, and shows market otherwise, including when the
     * inner fragment is null. Any other host shows the shared section. For a CustomerListFragment
     * host, list type "2" then shows the owner and protect rows, and recommend mode hides the
     * source rows and shows the anchor name rows.
     */
    public void renderUIWithPage(BaseFragment frag) {
        if (frag instanceof CustomerListFragment) {
            CustomerListFragment Frag = (CustomerListFragment) frag;
            // llOhLabel is hidden for every CustomerListFragment host, and the type listener never
            // shows it again.
            UIUtils.setVisibility(View.GONE, llShareContent, llOhLabel);
            if (Frag.getFrag() != null && Frag.getFrag().isOh()) {
                UIUtils.setVisibility(View.VISIBLE, llOhContent);
                UIUtils.setVisibility(View.GONE, llShContent);
            } else {
                UIUtils.setVisibility(View.VISIBLE, llShContent);
                UIUtils.setVisibility(View.GONE, llOhContent);
            }

            if ("2".equals(Frag.getListType())) {
                UIUtils.setVisibility(View.VISIBLE, llShOwner, llOhHasProtect);
            } else {
                UIUtils.setVisibility(View.GONE, llShOwner, llOhHasProtect);
            }

            if (Frag.getIsRecommend()) {
                UIUtils.setVisibility(
                        View.GONE, llShSource, llOhSource, llOhChangeSource);
                UIUtils.setVisibility(
                        View.VISIBLE, llShAnchorName, llOhAnchorName);
            } else {
                UIUtils.setVisibility(
                        View.GONE, llShAnchorName, llOhAnchorName);
                UIUtils.setVisibility(
                        View.VISIBLE, llShSource, llOhSource, llOhChangeSource);
            }
        } else {
            UIUtils.setVisibility(View.VISIBLE, llShareContent);
            UIUtils.setVisibility(View.GONE, llOhContent, llShContent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only the first data bean is read, so the event must carry at least one. deptName holds
        // that bean's user name.
        String deptName = event.getDataBeans().get(0).getUserName();
        String userId = event.getDataBeans().get(0).getUserId();
        TextView view = null;
        // Tags built from view id plus getTag let one handler route results to three text views.
        // An event for another holder or host matches none of them and changes nothing.
        if ((tvShOwner.getId() + getTag()).equals(event.getTag())) {
            view = tvShOwner;
        } else if ((tvOhOwner.getId() + getTag()).equals(event.getTag())) {
            view = tvOhOwner;
        } else if ((tvOhReceipt.getId() + getTag()).equals(event.getTag())) {
            view = tvOhReceipt;
        }
        if (view != null) {
            // The text shows the chosen name, and the tag keeps the user id that commit sends.
            view.setText(deptName);
            view.setTag(userId);
        }
    }

}
