/*
 * Runs a two-page loan registration wizard: an info page and an amount page, held in a pager that
 * changes page only through the previous and next buttons. The next button validates the current
 * page first, then advances, or on the last page calls submitPic. The screen title is fixed, and
 * the step labels and button texts follow the current page as in the other add screens.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.RequestAddOhRegisterLoanBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddOhRegisterLoanAmountHolder;
import com.cyleto.erp.holder.AddOhRegisterLoanInfoHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

public class AddOhRegisterLoanActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    private RequestAddOhRegisterLoanBean requestBean;
    private String itemId;
    private AddOhRegisterLoanInfoHolder infoHolder;
    private AddOhRegisterLoanAmountHolder amountHolder;
    /**
     * The list order is the page order, so the pager position is used directly as the index into
     * this list.
     */
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();
    private BusinessDao dao;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is rebroadcast through the singleton event, so listeners outside
        // this activity receive it too.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Item id read from the launching intent's "itemId" extra.
        itemId = getIntentStr("itemId");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestAddOhRegisterLoanBean.create();
        infoHolder = new AddOhRegisterLoanInfoHolder(_activity);
        holders.add(infoHolder);
        amountHolder = new AddOhRegisterLoanAmountHolder(_activity);
        holders.add(amountHolder);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_register_loan;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("登记放款", true, false);
        UIUtils.setStyleSpan(tvOne, tvOne.getText().toString().trim(), Typeface.BOLD, 0, 3);
        UIUtils.setStyleSpan(tvTwo, tvTwo.getText().toString().trim(), Typeface.BOLD, 0, 3);
        // With two holders the limit is 1, so the info page stays created while the amount page is
        // shown.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                renderUIWithViewPager(position);
            }
        });
        // The page listener fires only on changes, so the first page is rendered here once by
        // hand.
        renderUIWithViewPager(viewPager.getCurrentItem());
    }

    /**
     * Highlights the active step and hides the previous button on page 0. Only the last page,
     * position 1 of 2, reads "保存并提交".
     */
    private void renderUIWithViewPager(int position) {
        if (tvOne != null) {
            tvOne.setSelected(position == 0);
            ivNext.setSelected(position == 0);
            tvTwo.setSelected(position == 1);
        }
        tvNext.setText(position == viewPager.getAdapter().getCount() - 1 ? "保存并提交" : "下一步");
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvPre);
    }

    @Override
    @OnClick({R.id.tvNext, R.id.tvPre})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.tvNext:
                // The current page must pass validation. The "下一步" text check depends on the
                // labels set in renderUIWithViewPager; on the last page control falls through to
                // submitPic.
                if(holders.get(viewPager.getCurrentItem()).checkCondition()){
                    if ("下一步".equals(tvNext.getText().toString().trim())) {
                        if (viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            break;
                        }
                    }
                    submitPic();
                }
                break;
        }
    }

    private void submitPic() {
    }
}
