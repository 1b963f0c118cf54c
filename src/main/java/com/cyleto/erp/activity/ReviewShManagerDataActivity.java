/*
 * Shows one manager's report figures in six grouped panels and can hand the report period on to a
 * confirmation screen. onLayoutBefore reads the title, data bean, button flag and time from the
 * intent before the layout exists. onLayoutAfter then sets up the title bar, defines the item
 * names and styles of each panel, and fills in the values from the bean. The confirm text is shown
 * only when the caller asked for it and supplied a time. Tapping it starts ConfirmdataActivity
 * with that time, using request code 102.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.datacount.ConfirmdataActivity;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SearchShManagerDataResultBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class ReviewShManagerDataActivity extends SubBaseActivity {
    /**
     * title falls back to a fixed caption; time may be null or empty, and either one hides the
     * confirm button.
     */
    private String title,time;
    private boolean isShowConfirmBtn;
    /**
     * Never null after onLayoutBefore, because a missing extra is replaced with an empty bean.
     */
    private SearchShManagerDataResultBean.DataBean dataBean;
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
    @BindView(R.id.svL6)
    SameViewsLayout svL6;
    @BindView(R.id.tvConfirmData)
    TextView tvConfirmData;
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        title = getIntentStr("title");
        // An empty or missing title extra gives the default "报表数据" caption.
        if (TextUtils.isEmpty(title))title="报表数据";
        dataBean = (SearchShManagerDataResultBean.DataBean) getIntent().getSerializableExtra("serializableExtra");
        // The empty bean avoids a NullPointerException on the getter calls in onLayoutAfter when
        // the caller passes no data.
        if (dataBean == null)dataBean = new SearchShManagerDataResultBean.DataBean();
        // Defaults to false, so callers must opt in to showing the confirm button.
        isShowConfirmBtn = getIntent().getBooleanExtra("booleanKey",false);
        time = getIntentStr("time");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_review_sh_manager_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle(title,-1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        // Each panel shows "0" by default. svL1 uses grey names with dark values and gives blue
        // values to items 1 to 3, the indented sale, rent and rent-or-sale entries.
        svL1.setDefaultValue("0")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF333333).create())
                .setSpecialStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF3093FE).create(), 1, 2, 3)
                .addItemNames("新增：", "\t\t\t出售：", "\t\t\t出租：", "\t\t\t租售：", "修改：", "跟进：", "出售委托：", "钥匙：", "图片：").create();
        svL2.setDefaultValue("0")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF333333).create())
                .setSpecialStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF3093FE).create(), 1, 2, 3)
                .addItemNames("新增：", "\t\t\t求租：", "\t\t\t求购：", "\t\t\t租购：", "修改：", "跟进：").create();
        // svL3 and svL5 invert the colouring: the common style is blue and item 0 alone gets the
        // dark value colour.
        svL3.setDefaultValue("0")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF3093FE).create())
                .setSpecialStyle(0,new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF333333).create())
                .addItemNames("完成：", "\t\t\t买卖：", "\t\t\t租赁：").create();
        // Both svL4 items hold a count and an amount joined by "/", as the "笔数/金额" labels show.
        svL4.setDefaultValue("0")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF333333).create())
                .addItemNames("意向金（笔数/金额）：", "定金（笔数/金额）：").create();
        svL5.setDefaultValue("0")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF3093FE).create())
                .setSpecialStyle(0,new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF333333).create())
                .addItemNames("新增：", "\t\t\t买卖：", "\t\t\t租赁：", "\t\t\t代办：").create();
        svL6.setDefaultValue("0")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(5)).setItemNameColor(Color.GRAY).setItemValueColor(0xFF333333).create())
                .addItemNames("发起：", "成交：", "接收：").create();

        // The values are listed in the same order as the item names added to each panel above, so
        // adding a name needs a matching getter at the same position.
        svL1.setItemValues(dataBean.getNewHouse(), dataBean.getSellHouse(), dataBean.getRentHouse(), dataBean.getRentalHouse()
                , dataBean.getEditHouse(), dataBean.getFollowHouse(),dataBean.getEntrustHouse(),dataBean.getKeyAscription(),dataBean.getPhotoAscription());
        svL2.setItemValues(dataBean.getNewCustomer(), dataBean.getRentCustomer(), dataBean.getSellCustomer(), dataBean.getRentalCustomer()
                , dataBean.getEditCustomer(), dataBean.getFollowCustomer());
        svL3.setItemValues(dataBean.getValidHouseLook(),dataBean.getBuValidHouseLook(), dataBean.getLaValidHouseLook());
        // Each value is built as count plus "/" plus amount; for example, count "3" and amount
        // "500" give "3/500".
        svL4.setItemValues(dataBean.getIntentionNumber().concat("/").concat(dataBean.getIntentionMoney()),dataBean.getEarnestNumber().concat("/").concat(dataBean.getEarnestMoney()));
        svL5.setItemValues(dataBean.getNewDeal(), dataBean.getBuNewDeal(), dataBean.getLaNewDeal(), dataBean.getAgencyNewDeal());
        svL6.setItemValues(dataBean.getNewReferral(), dataBean.getValidReferral(), dataBean.getAcceptReferral());

        // Visible only when both conditions hold. With the flag true and time "", the button is
        // GONE; with the flag true and time "2", it is VISIBLE.
        int visible = isShowConfirmBtn&& !TextUtils.isEmpty(time)?View.VISIBLE: View.GONE;
        UIUtils.setVisibility(visible,tvConfirmData);
    }


    @OnClick({ R.id.tvConfirmData})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvConfirmData: {
                Intent intent=new Intent(this, ConfirmdataActivity.class);
                Intent intentResult=new Intent();
                intent.putExtra("time",time);
                // Request code 102 identifies the result from ConfirmdataActivity. Only the time
                // is passed on, not the data bean.
                startActivityForResult(intent,102);
                break;
            }
        }
    }
}
