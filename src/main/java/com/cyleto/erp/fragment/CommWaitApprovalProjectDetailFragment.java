/*
 * Drives a pending project-approval screen: it loads two detail records in a chain, builds a tab
 * pager from them, and submits an agree or reject decision with a remark. onLayoutBefore reads the
 * bundle from the host activity's intent and prepares the audit request and the tab fragments.
 * onLayoutAfter starts with the company view when the bundle has a sale unit id, and otherwise
 * with the info view, whose response supplies that id and then triggers the company view. An empty
 * or failed detail response shows a confirm dialog that retries the same request. The agree and
 * reject dialogs report back through onInputConfirm, which posts the audit request; on success the
 * list screen is told to refresh.
 */
package com.cyleto.erp.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestSaleUnitInfoViewBean;
import com.cyleto.erp.bean.ResultOhProjectDetailBean;
import com.cyleto.erp.bean.ResultOhProjectDetailProjectInfoBean;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommWaitApprovalProjectDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    /**
     * The stored listener receives the real company id when the info view response succeeds.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }

    private BusinessDao dao;//接口api
    /**
     * Read from the host intent in onLayoutBefore; the info view response later overwrites its
     * sale unit id and real company id.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;//数据bundle
    /**
     * Set once the company view succeeds; requestData checks it to skip reloading, and
     * onApiSuccess checks it to decide whether a detail response goes to the parent.
     */
    private ResultOhProjectDetailBean.DataBean detailBeanData;//项目列表详情数据
    /**
     * Set once the info view succeeds; it guards requestData2 the same way.
     */
    private ResultOhProjectDetailProjectInfoBean.DataBean infoBeanData;//项目详情
    /**
     * Built once with the view, task and process ids; onInputConfirm changes only its flag and
     * comment before each submit.
     */
    private RequestApprovalBean requestBean;

    //viewpager
    private ArrayList<String> titles;
    /**
     * Pages are paired with titles by index, so both lists must grow together.
     */
    private ArrayList<Fragment> frags;
    private OhProjectDetailBaseInfoFragment baseInfo;
    private OhProjectDetailProjectInfoFragment projectInfo;
    /**
     * Created up front but added to the pager only when the change-content check in onApiSuccess
     * passes.
     */
    private OhProjectDetailHistoryFragment changeInfo;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        //初始化api
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        //bundle数据
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());

        titles = new ArrayList<>();
        frags = new ArrayList<>();
        titles.add("基本信息");
        titles.add("项目信息");
        baseInfo = BaseFragment.newInstance(OhProjectDetailBaseInfoFragment.class);
        projectInfo = BaseFragment.newInstance(OhProjectDetailProjectInfoFragment.class);
        changeInfo = BaseFragment.newInstance(OhProjectDetailHistoryFragment.class);
        frags.add(baseInfo);
        frags.add(projectInfo);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_project_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The company view needs a sale unit id, so without one the info view is fetched first to
        // supply it.
        if (TextUtils.isEmpty(bundleBean.getSaleUnitId())) {
            requestData2();
        } else {
            requestData();
        }
    }

    private void requestData() {
        // Skipped once the data has arrived, so the chained call from the info view response and
        // later retries do not reload it.
        if (detailBeanData == null) {
            dao.saleUnitCompanyView(bundleBean.getSaleUnitId());
        }
    }

    private void requestData2() {
        if (infoBeanData == null) {
            // This local request shadows the audit request field; it is a separate info-view
            // request sent with module "audit".
            RequestSaleUnitInfoViewBean requestBean = RequestSaleUnitInfoViewBean.create();
            requestBean.setId(bundleBean.getViewId());
            requestBean.setModule("audit");
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
            dao.saleUnitInfoView(requestBean);
        }
    }

    @Override
    public void onApiFailure(String url, String retCode, String tip, final Exception e) {
        super.onApiFailure(url, retCode, tip, e);
        // Retry dialogs are offered only for the two detail endpoints; other failures, such as the
        // audit post, are left to the parent.
        if ("/m/om/saleUnit/companyView".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        } else if ("/m/om/saleUnitInfo/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData2();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        //两个详情接口都未返回数据前不交给父类处理
        if (!"/m/om/saleUnit/companyView".equals(url)
                && !"/m/om/saleUnitInfo/view".equals(url)) {
            super.onApiSuccess(url, data);
        } else if (detailBeanData != null || infoBeanData != null) {
            super.onApiSuccess(url, data);
        }

        if ("/m/om/saleUnit/companyView".equals(url)) {//项目详情
            ResultOhProjectDetailBean detailBean = GsonUtil.toBean(data, ResultOhProjectDetailBean.class);
            // An unparsable or empty response still goes to the parent and offers a retry.
            if (detailBean == null ||
                    detailBean.getData() == null) {
                super.onApiSuccess(url, data);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            } else {
                detailBeanData = detailBean.getData();

                SaleUnitBean saleUnit = detailBean.getData().getSaleUnit();
                // With no info entries, the history key becomes "ID_" followed by the bundle's
                // sale unit id.
                if (saleUnit == null ||
                        saleUnit.getSaleUnitInfoList() == null ||
                        saleUnit.getSaleUnitInfoList().size() <= 0) {
                    changeInfo.setAssociationKey("ID_".concat(bundleBean.getSaleUnitId()));
                } else {
                    // The key is reset to "" until an entry of type "2" is found, then takes that
                    // entry's id and is no longer reset, so the last type-"2" entry wins. For
                    // types [1, 2(id A), 1] the key goes "", A, A. With no type-"2" entry it stays
                    // "".
                    boolean isSetAssociationKey = false;
                    for (SaleUnitInfoBean bean : saleUnit.getSaleUnitInfoList()) {
                        if (!isSetAssociationKey) {
                            changeInfo.setAssociationKey("");
                        }
                        if (String.valueOf(2).equals(bean.getType())) {
                            isSetAssociationKey = true;
                            changeInfo.setAssociationKey(bean.getId());
                        }
                    }
                }

                //最后一页变更内容 授权
                if (UserPermissionUtils.getInstance().checkPermission("work:project:seretView")) {
                    frags.add(changeInfo);
                    titles.add("变更内容");
                } else {
                    if (saleUnit == null || saleUnit.getSaleUnitInfoList() == null) {
                    } else {
                        for (SaleUnitInfoBean unitInfoBean : saleUnit.getSaleUnitInfoList()) {
                            if (String.valueOf(2).equals(unitInfoBean.getType())) {
                                if (unitInfoBean.getContact() == null) {
                                } else if (SpUtil.getProperty(SpHelper.getUser(), "user_id", "")
                                        .equals(unitInfoBean.getContact().getId())) {
                                    frags.add(changeInfo);
                                    titles.add("变更内容");
                                    break;
                                }
                            }
                        }
                    }
                }

                // The adapter is built only once, so the titles must be final before this call.
                // requestData2 afterwards does nothing if the info view has already loaded.
                initViewPager();
                bindData(detailBean);
                requestData2();
            }
        } else if ("/m/om/saleUnitInfo/view".equals(url)) {//项目基本信息
            ResultOhProjectDetailProjectInfoBean infoBean = GsonUtil.toBean(data, ResultOhProjectDetailProjectInfoBean.class);
            if (infoBean == null ||
                    infoBean.getData() == null) {
                super.onApiSuccess(url, data);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData2();
                    }
                });
            } else {
                infoBeanData = infoBean.getData();
                // Kept for onShowSchedule.
                taskList = infoBean.getData().getTaskList();

                SaleUnitInfoBean unitInfo = infoBean.getData().getSaleUnitInfo();
                // Writes the id back so requestData can use it; with no sale unit info the id
                // becomes an empty string.
                bundleBean.setSaleUnitId(unitInfo == null ? "" : unitInfo.getSaleUnitId());
                // The real company id is published three ways: the static field on ApproveUtils,
                // the listener and the bundle.
                ApproveUtils.realCompanyId = infoBean.getData().getRealCompanyId();
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(infoBean.getData().getRealCompanyId());
                }
                bundleBean.setRealCompanyId(infoBean.getData().getRealCompanyId());
                // The company view response calls requestData2 again, which is then a no-op
                // because infoBeanData is set.
                requestData();
            }
        } else if ("/m/om/saleUnitInfo/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    private void bindData(ResultOhProjectDetailBean detailBean) {
        // The base tab gets only the sale unit; the project tab gets the whole detail data.
        baseInfo.bindData(detailBean.getData().getSaleUnit());
        projectInfo.bindData(detailBean.getData());
    }

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    private void initViewPager() {
        // The guard keeps the pager and indicator from being set up twice.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, frags));
            viewPager.setScrollable(false);
            // Keeps every page alive: with three titles the limit is 2, so both neighbours of any
            // page stay loaded.
            viewPager.setOffscreenPageLimit(titles.size()-1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });

            initMagicIndicator1();
        }

    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured per title view, so each tab selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));//适配了line之后下面的距离
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Tabs share the width equally while there are at most three pages; beyond that they keep
        // their natural widths.
        commonNavigator.setAdjustMode(frags.size() > 3 ? false : true);//超过3页时不平分
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void actionReject() {
        super.actionReject();
        // The hint is built lazily and shared by the reject and agree dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag tells onInputConfirm which decision was confirmed; remarks are capped at
        // 100 characters.
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionReject").setMaxLength(100)
                .setInputHint(inputHintSpannableString).setTip("").setConfirmListener("驳回", this).show();
    }

    @Override
    public void actionDesignate() {

    }

    @Override
    public void actionAgree() {
        super.actionAgree();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100)
                .setInputHint(inputHintSpannableString).setConfirmListener("同意", this).show();
    }

    private SpannableString inputHintSpannableString;
    /**
     * Builds the hint as a prefix followed by a fixed prompt. The span colours only the prefix
     * range, without an underline, and its click does nothing. The method also assigns the field
     * itself before returning it.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入备注内容"));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        };
        inputHintSpannableString.setSpan(clickSpan, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    private List<TaskBean> taskList;

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // An empty or missing task list gives a toast instead of an empty dialog.
        if (taskList == null || taskList.size() <= 0) {
            ToastUtil.showToast("暂无数据");
        } else {
            CommScheduleDialog.getInstance(_activity).setListData(taskList).show();
        }
    }

    @Override
    public void onInputConfirm(String formTag, String inputContent) {
        // Flag "0" means reject and "1" means agree. An unknown tag leaves the previous flag on
        // the reused request, and the comment is always replaced. The result arrives in
        // onApiSuccess under the audit URL.
        if ("actionReject".equals(formTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(formTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(inputContent);
        dao.saleUnitInfoAudit(requestBean);
    }
}
