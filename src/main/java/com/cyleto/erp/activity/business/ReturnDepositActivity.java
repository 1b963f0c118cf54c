/*
 * Shows an owner's deposit-refund task for approval and sends the decision. The requests run in a
 * fixed chain. onLayoutAfter asks for the back_earnest_type dictionary, and that response builds
 * one decision button per entry and then requests the earnest view. The view response shows the
 * contract photos and decides whether the record is an earnest (shEarnestId set) or a deal report
 * (isEarnest false). A button tap posts the matching audit request, and either audit response
 * refreshes the business lists and closes the screen.
 */
package com.cyleto.erp.activity.business;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业主退定金
 */

public class ReturnDepositActivity extends SubBaseActivity {
    /**
     * Intent extra keys read by this screen; the item id and status are used only for deal-report
     * records.
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_ITEM_ID = "itemId";
    public static final String BUNDLE_KEY_STATUS = "status";
    public static final String BUNDLE_KEY_TASK_ID = "taskId";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivl)
    ImageViewLayout ivl;
    @BindView(R.id.tvReturnClient)
    TextView tvReturnClient;
    @BindView(R.id.tvReturnCompany)
    TextView tvReturnCompany;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;

    private String processInstanceId;
    private BusinessDao dao;
    /**
     * Set by the earnest view response; while it is empty, earnest-mode buttons and the details
     * link do nothing.
     */
    private String shEarnestId;
    /**
     * Kept from the view response; deal-mode taps read the deal report's id and earnestId from it.
     */
    private ApprovalBean approvalBean;
    /**
     * Stays true unless the view response finds only a deal report with an id. It decides both the
     * details page and the audit request.
     */
    private boolean isEarnest = true;


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        // The dao is created and this screen registered as its listener before onLayoutAfter sends
        // the first request, so the responses reach OnMessageResponse.
        dao = new BusinessDao(_activity);
        dao.addResponseListener(this);
    }


    @Override
    protected int onLayoutId() {
        return R.layout.activity_return_deposit;
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle("业主退定金", true, false).setRightTxt("查看详情").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEarnest) {
                    // Ignored until the view response has supplied an earnest id.
                    if (TextUtils.isEmpty(shEarnestId)) {
                        return;
                    }
                    UIHelper.showEarnesInfo(_activity, getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID), shEarnestId);
                } else {
                    UIHelper.showDealInfo(_activity, getIntentStr(BUNDLE_KEY_ITEM_ID), getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));

                }
            }
        });
        // Starts the request chain; the view request is sent only after this dictionary arrives.
        dao.getDictList("back_earnest_type");
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/common/dict/getDictList".equals(url)) {
            final DictTypeBean bean = GsonUtil.toBean(jo.toString(), DictTypeBean.class);
            // With no entries nothing is built and the view request is never sent, which leaves
            // the screen without buttons or photos.
            if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                Utils.showToast("服务器出错");
                return;
            }

            int dp40 = TDevice.dpToPixel(40);
            int dp30 = TDevice.dpToPixel(30);
            int blue = Color.parseColor("#3886FB");
            for (int i = 0; i < bean.getData().size(); i++) {
                final Label dataBean = bean.getData().get(i);
                TextView tv = new TextView(_activity);
                // Each button fills the width at 40dp high, with 40dp side margins and a 30dp top
                // margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp40);
                layoutParams.setMargins(dp40, dp30, dp40, 0);
                // The first entry is drawn filled with white text; the others are outlined in
                // blue.
                if (i == 0) {
                    tv.setBackgroundResource(R.drawable.tijiaorilibule);
                    tv.setTextColor(Color.WHITE);

                } else {
                    tv.setBackgroundResource(R.drawable.bg_un_sign_contract);
                    tv.setTextColor(blue);
                }
                tv.setLayoutParams(layoutParams);
                tv.setTextSize(15);
                tv.setGravity(Gravity.CENTER);
                tv.setText(dataBean.label);
                // The tag keeps the dictionary value, which a tap sends as the act flag, while the
                // shown label goes as the comment. E.g. an entry with label L and value "2" sends
                // flag "2" and comment "L".
                tv.setTag(dataBean.value);
                llBtn.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof TextView) {
                            if (isEarnest) {
                                // A tap before the view response, or after it found no earnest,
                                // sends nothing.
                                if (TextUtils.isEmpty(shEarnestId)) {
                                    return;
                                }
                                RequestShEarnestAuditBean requestBaseBean = new RequestShEarnestAuditBean();
                                requestBaseBean.setAct(new SHRequestBaseBean.ActBean());
                                // The earnest request uses the process id saved in onLayoutBefore
                                // and the task id from the intent.
                                requestBaseBean.getAct().setProcInsId(processInstanceId);
                                requestBaseBean.setId(shEarnestId);
                                requestBaseBean.getAct().setFlag((String) v.getTag());
                                requestBaseBean.getAct().setComment(((TextView) v).getText().toString());
                                requestBaseBean.getAct().setTaskId(getIntentStr(BUNDLE_KEY_TASK_ID));
                                dao.shEarnestAudit(requestBaseBean);
                            } else {
                                ShDealReportSaveThirdBean requestBaseBean = ShDealReportSaveThirdBean.createRequestBean();
                                // Deal mode is entered only after approvalBean was stored, so this
                                // check only has to cover a missing deal report.
                                if (approvalBean != null && approvalBean.getData().getShDealReport() != null) {
                                    requestBaseBean.setId(approvalBean.getData().getShDealReport().getId());
                                    requestBaseBean.setEarnestId(approvalBean.getData().getShDealReport().getEarnestId());
                                }
                                requestBaseBean.getAct().setTaskId(getIntentStr(BUNDLE_KEY_TASK_ID));
                                requestBaseBean.getAct().setProcInsId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
                                // Status and both process ids come straight from the intent
                                // extras.
                                requestBaseBean.setStatus(getIntentStr(BUNDLE_KEY_STATUS));
                                requestBaseBean.setProcessInstanceId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
                                requestBaseBean.getAct().setFlag((String) v.getTag());
                                requestBaseBean.getAct().setComment(((TextView) v).getText().toString());
                                dao.shDealReportAuditThird(requestBaseBean);
                            }
                        }
                    }
                });
            }
            // Sent only after the buttons have been added; what their taps do depends on the
            // fields this response sets.
            dao.shEarnestView(processInstanceId);

        } else if ("/m/oa/shEarnest/view".equals(url)) {
            final ApprovalBean approvalBean = GsonUtil.toBean(jo.toString(), ApprovalBean.class);
            // A missing body stops here and asks the user to work on the PC instead; approvalBean
            // keeps its earlier value.
            if (approvalBean == null || approvalBean.getData() == null) {
                Utils.showToast("服务器出错，请在PC上操作");
                return;
            }
            this.approvalBean = approvalBean;
            // An earnest record takes precedence; a deal report is used only when no earnest is
            // present and its id is non-empty.
            if (approvalBean.getData().getShEarnest() != null) {
                // StrOperateUtils turns the dissolution contract photo field into a URL list, and
                // the same list feeds both the grid and the preview.
                final ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(approvalBean.getData().getShEarnest().getDissolutionContractPhoto());
                ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View v, int position, ArrayList<String> datas) {
                        // The preview opens at the tapped position, and any of its buttons closes
                        // it.
                        final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                        utils.setData(imageUrls, position);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int option) {
                                utils.dismiss();
                            }
                        });
                        utils.show();

                    }
                });
                ivl.setData(false, imageUrls, _activity);
                shEarnestId = approvalBean.getData().getShEarnest().getId();
            } else if (approvalBean.getData().getShDealReport() != null && !TextUtils.isEmpty(approvalBean.getData().getShDealReport().getId())) {
                final ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(approvalBean.getData().getShDealReport().getDissolutionContractPhoto());
                ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View v, int position, ArrayList<String> datas) {
                        final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                        utils.setData(imageUrls, position);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int option) {
                                utils.dismiss();
                            }
                        });
                        utils.show();

                    }
                });
                ivl.setData(false, imageUrls, _activity);
                // Switches the buttons and the details link to the deal-report path; shEarnestId
                // stays empty.
                isEarnest = false;
            } else {
                // Neither record type was found, so the buttons stay inert because no id was
                // stored.
                Utils.showToast("服务器出错，请在PC上操作");
            }

        } else if ("/m/oa/shEarnest/audit".equals(url) || "/m/oa/shDealReport/auditThird".equals(url)) {
            // Closes on any response for either audit URL without reading a succeed field.
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }

    }
}
