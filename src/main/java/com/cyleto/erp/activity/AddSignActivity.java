/*
 * Drives a two-page form that starts either an intention gold entry or a sign-third entry, with a
 * selector choosing the page of a non-swipeable pager. onLayoutBefore reads the serializable
 * bundle and builds the selector labels, the two page holders and the DAO. onLayoutAfter wires the
 * views, preselects a page, locks the selector when an existing item is edited, and requests two
 * dictionary types. When the dictionaries arrive they are cached and passed to both holders; then
 * either a blank form is set up for adding, or the existing record is fetched by edit type. Failed
 * loads open confirm dialogs that repeat the request.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.bean.ViewAddCollectIntentionGoldBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewAddSignThirdBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddCollectIntentionGoldHolder;
import com.cyleto.erp.holder.AddSignThirdHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class AddSignActivity extends SubBaseActivity {
    /**
     * Source-only marker for the edit type strings carried in the bundle; only intentionGold is
     * ever compared, so any other value takes the sign-third path.
     */
    @Retention(RetentionPolicy.SOURCE) public @interface EditType {
        String intentionGold = "1";//意向金
        String addSignThird = "2";//签约三方
    }

    @BindView(R.id.stlBusinessType) SelectTypeLayout stlBusinessType;
    @BindView(R.id.tvBusinessTypeTitle) CustomTextView tvBusinessTypeTitle;
    @BindView(R.id.viewPager) XViewPager viewPager;
    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.ivNext) ImageView ivNext;
    @BindView(R.id.llContent) LinearLayout llContent;
    @BindView(R.id.tvOne) TextView tvOne;
    @BindView(R.id.tvTwo) TextView tvTwo;

    /**
     * The label values "0" and "1" line up with pager pages 0 and 1 and with the order of holders,
     * because the page index used is the label's position in this list.
     */
    private ArrayList<Label> labels = new ArrayList<>();//选择器数据源
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();
    /**
     * Dictionary beans keyed by type and filled by handleRequestSuccess; a repeated type
     * overwrites the earlier entry.
     */
    private ArrayMap<String, DictTypeBean> initDatas = new ArrayMap<>();
    private BusinessDao dao;
    private ViewAddSignBundleBean bundleBean;//初始化参数
    private AddCollectIntentionGoldHolder intentionGoldHolder;
    private AddSignThirdHolder thirdHolder;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewAddSignBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // A missing bundle finishes the screen before any holder or the DAO is created.
        if (bundleBean == null) {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        } else {//初始化选择器数据
            bundleBean.setCustomerType(3);
            labels.add(new Label().setLabel("发起意向金").setValue("0"));
            labels.add(new Label().setLabel("发起签三方").setValue("1"));
            intentionGoldHolder = new AddCollectIntentionGoldHolder(_activity);
            holders.add(intentionGoldHolder);
            thirdHolder = new AddSignThirdHolder(_activity);
            // The order of adding fixes the page order: the intention gold holder is page 0 and
            // the third holder is page 1.
            holders.add(thirdHolder);
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
    }

    @Override protected int onLayoutId() {
        return R.layout.activity_add_sign;
    }

    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The back icon asks for confirmation before finishing, so one tap cannot leave the form.
        titleView.setTitle("发起签约").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override public void onClick(View v) {
                new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        });
        thirdHolder.bingView(tvOne, ivNext, tvTwo);
        UIUtils.setStyleSpan(tvOne, tvOne.getText().toString().trim(), 1, 0, 3);
        UIUtils.setStyleSpan(tvTwo, tvTwo.getText().toString().trim(), 1, 0, 3);
        stlBusinessType.setData(labels);
        stlBusinessType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                Label label = (Label) selectBean;
                // Moves the pager to the page that matches the label's position in labels.
                viewPager.setCurrentItem(labels.indexOf(label));
                // The bottom content area is shown only for the label with value "1", which is the
                // sign-third option.
                UIUtils.setVisibility("1".equals(label.value) ? View.VISIBLE : View.GONE, llContent);
            }
        });
        // With two holders this limit is 1, which keeps both pages attached so neither is torn
        // down when switching.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        // Swiping is turned off, so the page changes only through the selector listener or the
        // explicit setCurrentItem calls here.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
        // Example: with an item id set and edit type "2", the sign-third label is preset and the
        // pager is moved to page 1.
        if (!TextUtils.isEmpty(bundleBean.getItemId())) {//编辑选择框不可点击
            if (EditType.intentionGold.equals(bundleBean.getEditType())) {//默认选中发起意向金
                stlBusinessType.setSelectData(new Label().setLabel("发起意向金").setValue("0"));
            } else {
                stlBusinessType.setSelectData(new Label().setLabel("发起签三方").setValue("1"));
                // Only this branch moves the pager; the intention gold case stays on the first
                // page.
                viewPager.setCurrentItem(1);
            }
            stlBusinessType.setChildEnable(false);
        } else {//添加启用选择按钮
            //默认选中意向金
            stlBusinessType.setSelectData(new Label().setLabel("发起意向金").setValue("0"));
        }
        // The holders are filled only after these dictionaries load, in onApiSuccess.
        dao.getDictList(new String[] { "om_shDealReport_type", "yes_no" });
    }

    @Override public void onApiFailure(String url, String errorCode, String tip, final Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/common/dict/getDictList".equals(url)) {
            hideLoading();
            // The exception message is parsed as a dictionary list result; if it parses, the types
            // it carries are cached and the dialog retries with the result's type list.
            String message = e.getMessage();
            final DictTypeBeanListResult result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The type list is copied into an array because getDictList takes a String
                        // array.
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
        } else if ("/m/oa/shIntention/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Retries the intention view with the same item id and process instance id.
                    dao.shIntentionView(bundleBean.getItemId(), bundleBean.getProcessInstanceId());
                }
            });
        } else if ("/m/oa/shDealReport/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    RequestDealReportViewBean requestBean = RequestDealReportViewBean.createRequestBean();
                    requestBean.setId(bundleBean.getItemId());
                    dao.shDealReportView(requestBean);
                }
            });
        }
    }

    /**
     * Each dictionary type is stored as JSON through SpUtil.setPropertyWithDeadline under
     * SpHelper.getDictType() and is also kept in initDatas; an empty list changes nothing.
     */
    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        DictTypeBean typeBean;
        for (int i = 0; i < dictTypeBeans.size(); i++) {
            typeBean = dictTypeBeans.get(i);
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean);
        }
    }

    @Override public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/common/dict/getDictList".equals(url)) {
            final DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                //根据传递参数初始化界面
                intentionGoldHolder.setInitData(initDatas);
                // Both holders get the same dictionary map before any record is requested, so the
                // edit-mode fetches below start only once the dictionaries are in place.
                thirdHolder.setInitData(initDatas);
                if (TextUtils.isEmpty(bundleBean.getItemId())) {//添加
                    ViewAddCollectIntentionGoldBean intentionGoldBean = ViewAddCollectIntentionGoldBean.create();
                    // A new intention gold form starts with document type value "2", labelled as
                    // an ID card.
                    intentionGoldBean.setDocumentType(new Label().setValue("2").setLabel("身份证"));
                    intentionGoldHolder.setReView(intentionGoldBean);
                    // The sign-third page starts from an empty bean.
                    thirdHolder.setReView(ViewAddSignThirdBean.create());
                } else {//编辑
                    // Edit type "1" loads the intention record using the item id and process
                    // instance id; any other value loads the deal report by item id.
                    if (EditType.intentionGold.equals(bundleBean.getEditType())) {
                        dao.shIntentionView(bundleBean.getItemId(), bundleBean.getProcessInstanceId());
                    } else {
                        RequestDealReportViewBean requestBean = RequestDealReportViewBean.createRequestBean();
                        requestBean.setId(bundleBean.getItemId());
                        dao.shDealReportView(requestBean);
                    }
                }
            }
        } else if ("/m/oa/shIntention/view".equals(url)) {
            ResultShIntentionViewBean resultBean=GsonUtil.toBean(data,ResultShIntentionViewBean.class);
            // A reply that fails to parse or has no data opens a retry dialog instead of filling
            // the form.
            if(resultBean!=null&&resultBean.getData()!=null) {
                // convertToSelf turns the fetched record into the holder's form bean, which
                // setReView then shows.
                intentionGoldHolder.setReView(ViewAddCollectIntentionGoldBean.convertToSelf(resultBean));
            }else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shIntentionView(bundleBean.getItemId(), bundleBean.getProcessInstanceId());
                    }
                });
            }
        } else if ("/m/oa/shDealReport/view".equals(url)) {
            ThirdFromDetailBean detailBean=GsonUtil.toBean(data,ThirdFromDetailBean.class);
            // Follows the same pattern for the sign-third page: the form is filled on valid data,
            // and otherwise a dialog re-requests the deal report.
            if(detailBean!=null&&detailBean.getData()!=null) {
                thirdHolder.setReView(ViewAddSignThirdBean.convertToSelf(detailBean));
            }else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestDealReportViewBean requestBean = RequestDealReportViewBean.createRequestBean();
                        requestBean.setId(bundleBean.getItemId());
                        dao.shDealReportView(requestBean);
                    }
                });
            }
        }
    }
}
