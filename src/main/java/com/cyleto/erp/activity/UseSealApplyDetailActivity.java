/*
 * Shows the details of a seal-use application. Before layout it builds a stamp-detail request from
 * the intent's item id and process-instance id. After layout it sets up the title bar, a six-row
 * label/value list and a photo section, then asks BusinessDao for the detail. If that request
 * fails, a confirm dialog lets the user send the same request again.
 */
package com.cyleto.erp.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestStampDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

/**
 * 用印申请详情
 */
@Deprecated
public class UseSealApplyDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;

    private ShowPicHolder picHolder;
    private RequestStampDetailBean requestBean;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestStampDetailBean.create();
        // The "itemId" extra becomes the record id, and the "strExtra" extra becomes the
        // process-instance id on the request's act.
        requestBean.setId(getIntentStr("itemId"));
        requestBean.getAct().setProcInsId(getIntentStr("strExtra"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_use_seal_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("用印申请详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        // Until values are filled in, every row shows "-". Names sit on the left at their natural
        // width with right padding, and values take the remaining width, right-aligned.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean
                        .Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("内容类型", "用章时间", "主送单位", "用印份数", "每份页数", "备注信息")
                .create();

        // The photo holder draws its section inside llFileContent.
        picHolder = new ShowPicHolder(_activity, llFileContent)
                .setTitle("照片/说明");

        dao.stampDetail(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/stamp/detail".equals(url)){
            // The confirm action re-sends the same requestBean. Each new failure opens the dialog
            // again, so the user can retry as often as needed.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.stampDetail(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/stamp/detail".equals(url)){

        }
    }

    @Override
    @OnClick({R.id.tv2, R.id.tv})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
