/*
 * Shows one period's report figures as five blocks of labelled values and can lead on to
 * confirming them. onLayoutBefore reads the title, the data bean, a show-confirm flag and a time
 * string from the intent, falling back to a default title and an empty bean. onLayoutAfter styles
 * the title bar, builds each block and fills it from the bean. The screen stays registered with
 * EventBus for its whole life, so a ConfirmOhManagerDataEvent closes it on the main thread.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SearchOhManagerDataResultBean;
import com.cyleto.erp.event.ConfirmOhManagerDataEvent;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewOhManagerDataActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.svL3)
    SameViewsLayout svL3;
    @BindView(R.id.svL4)
    SameViewsLayout svL4;
    @BindView(R.id.svL5)
    SameViewsLayout svL5;
    @BindView(R.id.tvConfirmData)
    TextView tvConfirmData;

    private String title;
    private boolean isShowConfirmBtn;
    private String time;
    /**
     * Never null after onLayoutBefore, since a missing extra is replaced with a new, empty bean.
     */
    private SearchOhManagerDataResultBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so the event handler stays
        // live for the activity's whole lifetime.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        title = getIntentStr("title");
        // An empty or missing title falls back to the default label.
        if(TextUtils.isEmpty(title)){
            title = "报表数据";
        }
        dataBean = (SearchOhManagerDataResultBean.DataBean) getIntent().getSerializableExtra("serializableExtra");
        if(dataBean==null){
            dataBean = new SearchOhManagerDataResultBean.DataBean();
        }
        // The confirm button needs both this flag and a non-empty time; a missing flag reads as
        // false.
        isShowConfirmBtn = getIntent().getBooleanExtra("booleanKey",false);
        time = getIntentStr("time");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_review_oh_manager_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        // White title text and a back icon that simply finishes the screen, shown under the blue
        // status bar set just above.
        titleView.setTitle(title, Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);

        // All five blocks share the same style and the "-" default, and each block gets as many
        // values below as it has names here, in the same order.
        svL1.setDefaultValue("-")
                .addItemNames("新增：", "跟进：", "带看：")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(5))
                        .setItemNameColor(Color.GRAY)
                        .setItemValueColor(0xff333333)
                        .create())
                .create();
        svL2.setDefaultValue("-")
                .addItemNames("新增（笔数/金额）：", "完成（笔数/金额）：", "退回（笔数/金额）：")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(5))
                        .setItemNameColor(Color.GRAY)
                        .setItemValueColor(0xff333333)
                        .create())
                .create();
        svL3.setDefaultValue("-")
                .addItemNames("新增：", "跟进：")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(5))
                        .setItemNameColor(Color.GRAY)
                        .setItemValueColor(0xff333333)
                        .create())
                .create();
        svL4.setDefaultValue("-")
                .addItemNames("新增：")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(5))
                        .setItemNameColor(Color.GRAY)
                        .setItemValueColor(0xff333333)
                        .create())
                .create();
        svL5.setDefaultValue("-")
                .addItemNames("接收：", "成交：", "跟进：")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(5))
                        .setItemNameColor(Color.GRAY)
                        .setItemValueColor(0xff333333)
                        .create())
                .create();
        // Values follow label order; for example, svL1 receives the new, followed-up and
        // house-viewing customer counts.
        svL1.setItemValues(dataBean.getNewCustomer(), dataBean.getFollowCustomer(), dataBean.getHouseLookCustomer());
        // Each deal row joins the count string, a slash and the money string after
        // TvUtils.numberStrHandle with true, giving "count/money".
        svL2.setItemValues(
                dataBean.getNewDeal().concat("/").concat(TvUtils.numberStrHandle(dataBean.getNewDealMoney(),true))
                ,dataBean.getValidDeal().concat("/").concat(TvUtils.numberStrHandle(dataBean.getValidDealMoney(),true))
                ,dataBean.getBackDeal().concat("/").concat(TvUtils.numberStrHandle(dataBean.getBackDealMoney(),true))
        );
        svL3.setItemValues(dataBean.getNewDistributor(),dataBean.getFollowDistributor());
        svL4.setItemValues(dataBean.getNewUnit());
        svL5.setItemValues(dataBean.getNewReferral(),dataBean.getValidReferral(),dataBean.getFollowReferral());

        // The button is hidden rather than just invisible when either condition fails, so it takes
        // no space.
        UIUtils.setVisibility(isShowConfirmBtn &&!TextUtils.isEmpty(time)? View.VISIBLE : View.GONE, tvConfirmData);
    }

    @OnClick({R.id.tvConfirmData})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirmData:
                // Passes the time string on to the confirmation screen; this screen stays open
                // until the confirm event arrives.
                UIHelper.showConfirmOhManagerData(_activity,time);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfirmOhManagerDataEvent event) {
        finish();
    }
}
