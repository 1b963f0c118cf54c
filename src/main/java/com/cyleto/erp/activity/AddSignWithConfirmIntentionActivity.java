/*
 * Runs a two-page signing wizard for an intention record: page one holds the contract upload
 * holder and page two the intention confirmation holder, in a pager that only the buttons can
 * move. The record is loaded with the intent's itemId and id, and Next checks the current page,
 * then either advances or, on the last page, starts submission. Submission works holderMap as a
 * queue: pickers with nothing selected are dropped, the rest upload one at a time through
 * SubmitImageEvent and onUpLoadImageSuccess, and once none remain submit copies the loaded record
 * into requestBean and saves it. A failed save refills the queue for another try.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestShIntentionSaveContractBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddSignWithConfirmIntentionHolder;
import com.cyleto.erp.holder.AddSignWithUploadContractHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 完成签约信息(意向)
 */
public class AddSignWithConfirmIntentionActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * List order is page order: index 0 is the upload holder, index 1 the confirmation holder.
     */
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();
    private AddSignWithUploadContractHolder uploadHolder;
    private AddSignWithConfirmIntentionHolder confirmHolder;
    private RequestShIntentionSaveContractBean requestBean;
    private BusinessDao dao;
    /**
     * Sent, together with processInstanceId from the id extra, on every view request, retries
     * included.
     */
    private String itemId;
    private String processInstanceId;
    /**
     * Pending image pickers keyed by request code; valueAt(0) picks the next to upload and entries
     * are removed as each finishes, so the two pickers need different request codes or the second
     * put replaces the first.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap = new ArrayMap<>();
    /**
     * Null until the view call succeeds; submit reads it unchecked, which holds because onClick
     * only reaches submitPic once it is set.
     */
    private ResultShIntentionViewBean.DataBean resultData;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);

    }

    /**
     * Holders are built before the layout so the pager adapter created in onLayoutAfter can use
     * them; only the confirmation holder shares the request bean.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestShIntentionSaveContractBean.create();
        uploadHolder = new AddSignWithUploadContractHolder(_activity);
        holders.add(uploadHolder);
        confirmHolder = new AddSignWithConfirmIntentionHolder(_activity);
        confirmHolder.setRequestBean(requestBean);
        holders.add(confirmHolder);
        itemId = getIntentStr("itemId");
        processInstanceId = getIntentStr("id");
        uploadHolder.getAddImage1().setListener(this);
        confirmHolder.getAddImage1().setListener(this);
        // Both pickers start out queued, and onApiFailure queues them again after a failed save.
        holderMap.put(uploadHolder.getAddImage1().getRequestCode(), uploadHolder.getAddImage1());
        holderMap.put(confirmHolder.getAddImage1().getRequestCode(), confirmHolder.getAddImage1());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_sign_with_confirm_intention;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The back icon asks for confirmation before finishing, so edits are not lost by one tap.
        titleView.setTitle("完成签约信息(意向)").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        });
        UIUtils.setStyleSpan(tvOne, tvOne.getText().toString().trim(), 1, 0, 3);
        UIUtils.setStyleSpan(tvTwo, tvTwo.getText().toString().trim(), 1, 0, 3);
        // With two pages the limit is 1, keeping both pages alive; this matters because
        // PagerAdapter's default destroyItem throws, and this adapter does not override it.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        // Swiping is off, so the page can only change through onClick, where the current page's
        // checkCondition runs first.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return holders.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // The holder's root view is both the added page and its key, which is what
            // isViewFromObject compares.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseHolder holder = holders.get(position);
                container.addView(holder.getRoot());
                return holder.getRoot();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                renderUIWithViewPager(position);
            }
        });
        // onPageSelected does not fire for the starting page, so the first render is done by hand.
        renderUIWithViewPager(viewPager.getCurrentItem());
        dao.shIntentionView(itemId, processInstanceId);
    }

    /**
     * Marks the step indicator, hides Previous on page 0 and labels Next by position; with two
     * pages, position 1 is the last, so the label switches to the submit text and Previous shows.
     */
    private void renderUIWithViewPager(int position) {
        if (tvOne != null) {
            tvOne.setSelected(position == 0);
            ivNext.setSelected(position == 0);
            tvTwo.setSelected(position == 1);
        }
        // The label set here is what onClick reads back to tell advancing from submitting.
        tvNext.setText(position == viewPager.getAdapter().getCount() - 1 ? "保存并提交" : "下一步");
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvPre);
    }

    @Override
    @OnClick({R.id.tvPre, R.id.tvNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre://上一步
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.tvNext:
                // Only the page on screen is checked; earlier pages were checked when the user
                // left them.
                if (holders.get(viewPager.getCurrentItem()).checkCondition()) {
                    if ("下一步".equals(tvNext.getText().toString().trim())
                            && viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else if (resultData != null) {
                        submitPic();
                    }
                }
                break;
        }
    }

    /**
     * Drops pickers with no selected images, clearing their URLs and blanking the matching photo
     * field (request code 100 is the contract photo, 101 the receipt); for example, with images
     * only in the contract picker, the receipt entry goes, receiptPhoto becomes empty and the
     * upload for 100 starts.
     */
    private void submitPic() {
        Iterator<AddImageHolder> holders = holderMap.values().iterator();
        while (holders.hasNext()) {
            AddImageHolder next = holders.next();
            if (next.getSelectPath().size() == 0) {
                next.getImgUrls().clear();
                // Removing through the values iterator removes the whole entry from holderMap.
                holders.remove();
                if (100 == next.getRequestCode()) {
                    requestBean.setContractPhoto("");
                } else if (101 == next.getRequestCode()) {
                    requestBean.setReceiptPhoto("");
                }
            }
        }
        // If every picker was dropped there is nothing to upload, so the save goes out at once.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    /**
     * Stores the joined URLs, e.g. [a, b] becomes a|b, in the field for that request code,
     * dequeues the picker, then starts the next upload or, when the queue is empty, the save.
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        AddImageHolder holder = holderMap.get(requestCode);
        // An unknown request code changes nothing but still moves the queue on.
        if (holder != null) {
            if (100 == holder.getRequestCode()) {
                requestBean.setContractPhoto(TextUtils.join("|", imgUrls));
            } else if (101 == holder.getRequestCode()) {
                requestBean.setReceiptPhoto(TextUtils.join("|", imgUrls));
            }
            holderMap.remove(holder.getRequestCode());
        }
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            submit();
        }
    }

    /**
     * Fills the request from the loaded record on top of the photos set during upload and whatever
     * the confirmation holder wrote; isLook is always sent as 0.
     */
    private void submit() {
        requestBean.setId(itemId);
        requestBean.setStatus(resultData.getStatus());
        requestBean.setCustomerId(resultData.getCustomerId());
        requestBean.setCustomerName(resultData.getCustomerName());
        requestBean.setCustomerPhone(resultData.getCustomerPhone());
        requestBean.setPassport(resultData.getPassport());
        requestBean.setBusinessLicense(resultData.getBusinessLicense());
        requestBean.setIdNumber(resultData.getIdNumber());
        requestBean.setExpPrice(resultData.getExpPrice());
        requestBean.setPayType(resultData.getPayType());
        requestBean.setTaxesType(resultData.getTaxesType());
        requestBean.setDeposit(resultData.getDeposit());
        requestBean.setBeginEntrustDate(resultData.getBeginEntrustDate());
        requestBean.setEndEntrustDate(resultData.getEndEntrustDate());
        requestBean.setDealDate(resultData.getDealDate());
        requestBean.setRemarks(resultData.getRemarks());
        requestBean.setIsLook("0");
        requestBean.setHouseId(resultData.getHouseId());
        requestBean.setHouseName(resultData.getHouseName());
        requestBean.setDocumentType(resultData.getDocumentType());
        requestBean.setDealType(resultData.getDealType());
        requestBean.setHouseLookId(resultData.getHouseLookId());
        dao.shIntentionSaveContract(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/shIntention/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shIntentionView(itemId, processInstanceId);
                }
            });
        } else if ("/m/oa/shIntention/saveContract".equals(url)) {
            // Both pickers are queued again so the next submit uploads them afresh; submitPic will
            // drop any still without selected images.
            holderMap.put(uploadHolder.getAddImage1().getRequestCode(), uploadHolder.getAddImage1());
            holderMap.put(confirmHolder.getAddImage1().getRequestCode(), confirmHolder.getAddImage1());

        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // The same loaded record is bound to both pages and kept for submit.
        if ("/m/oa/shIntention/view".equals(url)) {
            ResultShIntentionViewBean resultBean = GsonUtil.toBean(data, ResultShIntentionViewBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                resultData = resultBean.getData();
                uploadHolder.bindData(resultBean.getData());
                confirmHolder.bindData(resultBean.getData());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shIntentionView(itemId, processInstanceId);
                    }
                });
            }
        } else if ("/m/oa/shIntention/saveContract".equals(url)) {
            // After a successful save the sign list is told to refresh and the wizard closes.
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            _activity.finish();
        }
    }
}
