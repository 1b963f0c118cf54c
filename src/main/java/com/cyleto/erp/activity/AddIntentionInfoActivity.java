/*
 * Two-step pager form for filling in intention info: page 0 is the proxy step and page 1 is the
 * sign step, and both write into one shared RequestSaveIntentionInfoBean. onLayoutBefore builds
 * the request and holders from the intent's bundle, and onLayoutAfter sets up the pager and
 * requests the dictionary list. The dictionary result seeds the proxy step and, when a process
 * instance id exists, triggers loading the existing intention to prefill both steps. On submit,
 * image holders upload one at a time through SubmitImageEvent, and each success removes its
 * holderMap entry until the map is empty. Then the image URLs are joined into the request and the
 * save call is sent.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.RequestSaveIntentionInfoBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.ViewAddCollectIntentionGoldBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddIntentionInfoEditProxyHolder;
import com.cyleto.erp.holder.AddSignWithConfirmIntentionHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 填写意向信息
 * */
public class AddIntentionInfoActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * proxyHolder is page 0 and signHolder is page 1, matching the order they are added to
     * holders.
     */
    private AddIntentionInfoEditProxyHolder proxyHolder;
    private AddSignWithConfirmIntentionHolder signHolder;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    /**
     * Pager pages in order; the index of each holder equals its viewPager item position, which
     * onClick relies on for checkCondition.
     */
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();
    private ViewShProcessApprovalDetailBundleBean bundleBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are rebroadcast through ActivityResultEvent rather than handled here, so
        // subscribers of that event receive them.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // Without the bundle the activity finishes, and none of the holders, dao or request bean
        // are created.
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        } else {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);

            // Both holders get the same request object, so fields filled on either page end up in
            // the single save request.
            requestSaveBean = RequestSaveIntentionInfoBean.create();
            requestSaveBean.setIsCreate("yes");
            requestSaveBean.setProcessInstanceId(bundleBean.getActProcInsId());
            requestSaveBean.setStatus(bundleBean.getVarStatus());
            proxyHolder = new AddIntentionInfoEditProxyHolder(_activity);
            signHolder = new AddSignWithConfirmIntentionHolder(_activity);
            proxyHolder.setRequestBean(requestSaveBean);
            signHolder.setRequestBean(requestSaveBean);

            // holderMap is keyed by each image holder's request code; it tracks which holders
            // still have to upload before the save can be sent.
            holderMap.put(proxyHolder.getAddImage1().getRequestCode(), proxyHolder.getAddImage1());
            holderMap.put(proxyHolder.getAddImage2().getRequestCode(), proxyHolder.getAddImage2());
            holderMap.put(signHolder.getAddImage0().getRequestCode(), signHolder.getAddImage0());
            holderMap.put(signHolder.getAddImage1().getRequestCode(), signHolder.getAddImage1());
            // Every image holder reports upload completion to onUpLoadImageSuccess, which drives
            // the upload chain.
            for (Map.Entry<Integer, AddImageHolder> imageHolder : holderMap.entrySet()) {
                imageHolder.getValue().setListener(this);
            }
            holders.add(proxyHolder);
            holders.add(signHolder);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_intention_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("填写意向信息").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出编辑
                new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        });


        // Bolds the first three characters of each step label's trimmed text.
        UIUtils.setStyleSpan(tvOne, tvOne.getText().toString().trim(), Typeface.BOLD, 0, 3);
        UIUtils.setStyleSpan(tvTwo, tvTwo.getText().toString().trim(), Typeface.BOLD, 0, 3);
        // With two holders the limit is 1, so both pages stay alive and text entered on one
        // survives moving to the other.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        // Swiping is disabled so pages change only through tvPre and tvNext, where the current
        // page's checkCondition gates moving forward.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                renderUIWithViewPager(position);
            }
        });
        // The page-change listener fires only on later changes, so the initial page state is
        // rendered explicitly here.
        renderUIWithViewPager(viewPager.getCurrentItem());

        if (bundleBean != null) {
            titleView.setRightTxt(getResources().getColor(R.color.theme_color), "查看详情").setRightTxtClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showShProcessApprovalDetail(_activity, bundleBean.setTitle("签约详情").setHasShowAction(false));
                }
            });
            dao.getDictList("om_shDealReport_type", true);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Dictionary and view failures offer a retry dialog; save or audit failures instead
        // restore the upload queue.
        if ("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getDictList("om_shDealReport_type");
                }
            });
        } else if ("/m/oa/shIntention/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shIntentionView("", bundleBean.getActProcInsId());
                }
            });
        } else if ("/m/oa/shIntention/save".equals(url) || "/m/oa/shIntention/audit".equals(url)) {
            //重新放回所有图片holder，再次提交时重新上传
            holderMap.put(proxyHolder.getAddImage1().getRequestCode(), proxyHolder.getAddImage1());
            holderMap.put(proxyHolder.getAddImage2().getRequestCode(), proxyHolder.getAddImage2());
            holderMap.put(signHolder.getAddImage0().getRequestCode(), signHolder.getAddImage0());
            holderMap.put(signHolder.getAddImage1().getRequestCode(), signHolder.getAddImage1());
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        //有processInstanceId时，字典列表的结果留到下面处理
        if (TextUtils.isEmpty(bundleBean.getActProcInsId())
                || !"/m/common/dict/getDictList".equals(url)) {
            super.onApiSuccess(url, data);
        }

        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean typeBean = GsonUtil.toBean(data, DictTypeBean.class);
            // Only a non-empty dictionary list is accepted; a null bean, null data or zero entries
            // leads to the retry dialog.
            if (typeBean != null && typeBean.getData() != null && typeBean.getData().size() > 0) {
                proxyHolder.setInitData(typeBean);
                // The intention view is requested only after the dictionary has loaded, so the
                // prefill is applied after the proxy step has its options.
                if (!TextUtils.isEmpty(bundleBean.getActProcInsId()))
                    dao.shIntentionView("", bundleBean.getActProcInsId());
            } else {
                super.onApiSuccess(url, data);
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("om_shDealReport_type");
                    }
                });
            }
        } else if ("/m/oa/shIntention/view".equals(url)) {
            ResultShIntentionViewBean resultBean = GsonUtil.toBean(data, ResultShIntentionViewBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                // Storing the returned id in the request lets the later save target the existing
                // record.
                requestSaveBean.setId(resultBean.getData().getId());
                proxyHolder.setReView(ViewAddCollectIntentionGoldBean.convertToSelf(resultBean));
                signHolder.bindData(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shIntentionView("", bundleBean.getActProcInsId());
                    }
                });
            }
        } else if ("/m/oa/shIntention/save".equals(url) || "/m/oa/shIntention/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    private void renderUIWithViewPager(int position) {
        if (tvOne != null) {
            tvOne.setSelected(position == 0);
            ivNext.setSelected(position == 0);
            tvTwo.setSelected(position == 1);
        }
        // With two pages, position 1 equals count minus 1, so it shows "保存并提交", and position 0
        // shows "下一步".
        tvNext.setText(position == viewPager.getAdapter().getCount() - 1 ? "保存并提交" : "下一步");
        // The previous button is hidden on the first page, where there is nothing to go back to.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvPre);
    }

    @Override
    @OnClick({R.id.tvPre, R.id.tvNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                if (viewPager.getCurrentItem() != 0)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.tvNext:
                if (holders.get(viewPager.getCurrentItem()).checkCondition()) {
                    // Advances only while the button reads "下一步" and the current page is not the
                    // last; otherwise, after the page validates, the image upload and save begin.
                    if ("下一步".equals(tvNext.getText().toString().trim()) && viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1)
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    else
                        submitPic();
                }
                break;
        }
    }

    /**
     * Holders with no selected images are dropped from the queue, and their URL lists are cleared
     * so their joined photo fields become empty strings.
     */
    private void submitPic() {
        //check是否有图片
        Iterator<AddImageHolder> holders = holderMap.values().iterator();
        while (holders.hasNext()) {
            AddImageHolder next = holders.next();
            if (next.getSelectPath().size() == 0) {
                next.getImgUrls().clear();
                // Removal goes through the iterator so the map is not changed behind the loop.
                holders.remove();
            }
        }
        if (holderMap.size() > 0)
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        else
            submit();
    }

    private BusinessDao dao;
    private ArrayMap<Integer, AddImageHolder> holderMap = new ArrayMap<>();
    private RequestSaveIntentionInfoBean requestSaveBean;

    private void submit() {
        // URLs are joined with "|"; for example, two uploaded images give "url1|url2", and an
        // empty list gives "".
        requestSaveBean.setProxyPhoto(TextUtils.join("|", proxyHolder.getAddImage1().getImgUrls()));
        requestSaveBean.setAssigneeIdPhoto(TextUtils.join("|", proxyHolder.getAddImage2().getImgUrls()));
        requestSaveBean.setContractPhoto(TextUtils.join("|", signHolder.getAddImage0().getImgUrls()));
        requestSaveBean.setReceiptPhoto(TextUtils.join("|", signHolder.getAddImage1().getImgUrls()));

        // The response arrives in onApiSuccess or onApiFailure under the save URL.
        dao.shIntentionSave(requestSaveBean);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Example: three holders with images give three upload events in turn; after the third
        // removal the map is empty and submit runs.
        holderMap.remove(requestCode);
        if (holderMap.size() > 0)
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        else
            submit();
    }
}
