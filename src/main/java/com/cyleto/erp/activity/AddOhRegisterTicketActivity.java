/*
 * Runs a two-step form in a pager that cannot be swiped: the info holder is page 0 and the amount
 * holder is page 1. onLayoutBefore must build the holders and the request bean before layout,
 * because onLayoutAfter sizes the pager and its adapter from that list. renderUIWithViewPager
 * keeps the step labels and the buttons in line with the current page. Next moves forward only
 * after the current holder's checkCondition passes, and on the last page it goes to submitPic.
 * Every activity result is forwarded to ActivityResultEvent.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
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
import com.cyleto.erp.bean.RequestAddOhRegisterTicketBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddOhRegisterTicketAmountHolder;
import com.cyleto.erp.holder.AddOhRegisterTicketInfoHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

public class AddOhRegisterTicketActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;

    private String itemId;
    private BusinessDao dao;

    private RequestAddOhRegisterTicketBean requestBean;

    private AddOhRegisterTicketInfoHolder infoHolder;
    private AddOhRegisterTicketAmountHolder amountHolder;
    /**
     * List order is page order, so an index here equals a pager position; onClick relies on this
     * to pick which holder validates.
     */
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the ActivityResultEvent singleton whatever its request code;
        // this activity does not read it itself.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        itemId = getIntentStr("itemId");

        dao = new BusinessDao(_activity);
        // Registers this activity as the callback, so responses to requests made through dao
        // arrive at this activity's API callback methods.
        dao.addApiCallBack(this);

        requestBean = RequestAddOhRegisterTicketBean.create();

        infoHolder = new AddOhRegisterTicketInfoHolder(_activity);
        holders.add(infoHolder);

        amountHolder = new AddOhRegisterTicketAmountHolder(_activity);
        holders.add(amountHolder);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_register_ticket;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("\u767b\u8bb0\u53d1\u7968", true, false);
        UIUtils.setStyleSpan(tvOne, tvOne.getText().toString().trim(), 1, 0, 3);
        UIUtils.setStyleSpan(tvTwo, tvTwo.getText().toString().trim(), 1, 0, 3);

        // With two holders this gives a limit of 1, so both pages stay alive and their entered
        // data survives moving between steps.
        viewPager.setOffscreenPageLimit(holders.size() - 1);
        // Swiping is off, so pages change only through tvPre and tvNext, and forward moves always
        // go through checkCondition.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                renderUIWithViewPager(position);
            }
        });
        // The page listener fires only on changes, so the first page needs this explicit render.
        renderUIWithViewPager(viewPager.getCurrentItem());
    }

    private void renderUIWithViewPager(int position) {
        // Skips the indicator update if the bound views have already been cleared.
        if (tvOne != null) {
            tvOne.setSelected(position == 0);
            ivNext.setSelected(position == 0);
            tvTwo.setSelected(position == 1);
        }

        // The last position (count 2 - 1 = 1) shows the submit label and every earlier page shows
        // the next-step label; tvPre is hidden only on page 0.
        tvNext.setText(position == (viewPager.getAdapter().getCount() - 1)
                ? "\u4fdd\u5b58\u5e76\u63d0\u4ea4" : "\u4e0b\u4e00\u6b65");
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvPre);
    }

    @OnClick({R.id.tvNext, R.id.tvPre})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.tvNext:
                // A holder that fails validation leaves the page unchanged.
                if (holders.get(viewPager.getCurrentItem()).checkCondition()) {
                    // This advances only if the label is the next-step label and the page is not
                    // the last; on page 1 renderUIWithViewPager has set the other label, so
                    // submitPic runs.
                    if ("\u4e0b\u4e00\u6b65".equals(tvNext.getText().toString().trim())
                            && viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        submitPic();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitPic() {

    }
}
