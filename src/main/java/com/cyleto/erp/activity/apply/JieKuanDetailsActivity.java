/*
 * Shows one borrow-money request and its repayment records, and lets the user cancel, edit or
 * resubmit it. onLayoutAfter reads the intent extras and posts the detail request, and
 * OnMessageResponse receives every server reply. The detail reply fills the loan section and then
 * posts the repayment request, whose reply fills the repayment list, count and total. Cancel and
 * resubmit end the screen with result 1000 on success, and the edit screen is opened for result so
 * that its 1000 can be passed on.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.JinduAdapterUtils;
import com.cyleto.erp.bean.HuanKuanBean;
import com.cyleto.erp.bean.JieKuanBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.fyView.DialogListView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 借款详情
 */
@Deprecated
public class JieKuanDetailsActivity extends SubBaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.applyName)
    TextView applyName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.jiekuan)
    TextViewLayout jiekuan;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.huankuan)
    TextViewLayout huankuan;
    @BindView(R.id.zongji)
    TextView zongji;
    @BindView(R.id.lay_huankuan)
    RelativeLayout layHuankuan;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.yy)
    TextView yy;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.tv3)
    TextView tv3;

    String id;
    String businessId;
    String titleStr;
    private List<String> jiekuanContent = new ArrayList<>();
    private List<String> huankuanContent = new ArrayList<>();
    /**
     * Row labels paired by index with jiekuanContent; the empty labels at positions 0 and 14 line
     * up with the null entries added there, giving 16 entries on each side.
     */
    private String[] jiekuanText = {"", "申请时间", "借款单号", "申请人", "申请部门", "项目", "借款金额(元)", "借款时间", "预计还款时间", "收款人", "收款卡号", "收款银行", "开户支行", "借款理由", "", "照片/说明"};
    /**
     * Labels for one repayment record; each record appends seven values to huankuanContent in this
     * same order, so two records give 14 values.
     */
    private String[] huankuanText = {"", "还款金额(元)", "还款时间", "收款卡号", "收款银行","操作人","操作时间"};
    private boolean isFirst = true;
    String CancelURL = "/m/oa/borrowMoney/cancel";
    String ApplyURL = "/m/oa/borrowMoney/customApply";
    /**
     * Request body for the repayment query, nested as {"borrowMoney":{"id":id}} through map2.
     */
    Map<String, Object> map =new HashMap<>();
    Map<String, String> map2 =new HashMap<>();
    /**
     * Mutable copy of jiekuanText, so loan-payment labels can be appended once the status is
     * known.
     */
    List<String> jiekuanList=new ArrayList<>();
    private Dao dao;
    private List<TaskBean> taskBeans;
    private Gson gson = new Gson();

    @Override
    protected int onLayoutId() {
        return R.layout.activity_jiekuan_apply_details;
    }

    @Override
    protected void onLayoutAfter() {
        id = getIntent().getStringExtra("id");
        businessId = getIntent().getStringExtra("businessId");
        titleStr = getIntent().getStringExtra("title");
        // The listener registration routes every reply from this Dao to OnMessageResponse.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        for (String g:jiekuanText) {
            jiekuanList.add(g);
        }
        // The reply is handled in the customView branch of OnMessageResponse.
        dao.post("/m/oa/borrowMoney/customView", "{\"id\":\"" + id + "\"}");
        // The status text comes from the caller's extra, not from the server reply.
        status.setText(getIntent().getStringExtra("status"));
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("进度");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taskBeans is set only by the detail reply, so tapping before it arrives, or when
                // the task list is empty, shows the no-progress toast.
                if (taskBeans != null && taskBeans.size() > 0) {
                    final DialogListView<TaskBean> dialogListView = new DialogListView<>(JieKuanDetailsActivity.this);
                    dialogListView.setOnLoadedView(new DialogListView.OnLoadedView() {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // Each row is built from the shared taskBeans list at the given
                            // position.
                            return JinduAdapterUtils.getView(JieKuanDetailsActivity.this,taskBeans, position, convertView);
                        }
                    });
                    dialogListView.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogListView.dismiss();
                        }
                    });
                    dialogListView.show();
                    // The task list is handed to the dialog after it has been shown.
                    dialogListView.setData(taskBeans);
                }else {
                    ToastUtil.showToast("没有进度数据");
                }

            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogView dialogView = new DialogView(JieKuanDetailsActivity.this, R.layout.dialog_apply_cancel);
                dialogView.setViewContent(R.id.content, "是否要撤销申请?");
                dialogView.setViewContent(R.id.close, "点错了");
                dialogView.setViewContent(R.id.confirm, "撤销");
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int q) {
                        // A value of 0 posts the cancel request; any other value only closes the
                        // dialog.
                        if (q == 0) {

                            dao.post(CancelURL, "{\"id\":\"" + id + "\"}");
                            dialogView.dismiss();
                        } else {
                            dialogView.dismiss();
                        }
                    }
                });
                dialogView.show();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(JieKuanDetailsActivity.this, ApplyJieKuanActivity.class);
                intent.putExtra("id", id);
                // Request code 200 is the one onActivityResult checks.
                startActivityForResult(intent, 200);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resubmits the request; the reply is handled in the ApplyURL branch.
                dao.post(ApplyURL, "{\"id\":\"" + id + "\"}");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title extra is applied again on every resume.
        title.setText(titleStr);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The detail and repayment replies are matched exactly, while the resubmit and cancel
        // replies are matched by substring.
        if (url.equals("/m/oa/borrowMoney/customView")) {
            // data.borrowMoney is read as a string and parsed by Gson into the loan bean.
            JieKuanBean bean = gson.fromJson(jo.optJSONObject("data").optString("borrowMoney"), JieKuanBean.class);
            String tasks = jo.optJSONObject("data").optString("taskList");
            // The anonymous TypeToken subclass keeps the List<TaskBean> element type for Gson.
            taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {
            }.getType());
            // Values are appended in the same order as the jiekuanText labels.
            jiekuanContent.add(null);
            jiekuanContent.add(bean.getCreateDate());
            jiekuanContent.add(bean.getSn());
            jiekuanContent.add(bean.getUser().getName());
            jiekuanContent.add(bean.getOffice().getName());
            jiekuanContent.add(bean.getSaleUnit().getName());
            jiekuanContent.add(bean.getTotalAmount());
            jiekuanContent.add(bean.getBorrowDate());
            jiekuanContent.add(bean.getReturnDate());

            jiekuanContent.add(bean.getPayeeName());
            jiekuanContent.add(bean.getBankNum());
            jiekuanContent.add(bean.getBank());
            jiekuanContent.add(bean.getBankBranch());

            jiekuanContent.add(bean.getDescription());
            jiekuanContent.add(null);
            jiekuanContent.add(bean.getEnclosure());
            // For the passing and passed statuses, seven loan-payment labels and seven matching
            // values are appended, so both lists grow from 16 to 23 entries and stay aligned.
            if ("oa_status_passing".equals(bean.getStatus()) || "oa_status_passed".equals(bean.getStatus())) {
                jiekuanList.add("");
                jiekuanList.add("放款日期");
                jiekuanList.add("放款银行");
                jiekuanList.add("放款卡号");
                jiekuanList.add("支行名称");
                jiekuanList.add("");
                jiekuanList.add("放款凭证");
                jiekuanContent.add(null);
                jiekuanContent.add(bean.getLoanDate());
                jiekuanContent.add(bean.getLoanBank().name);
                jiekuanContent.add(bean.getLoanBank().card);
                jiekuanContent.add(bean.getLoanBank().branch);
                jiekuanContent.add(null);
                jiekuanContent.add(bean.certificate);
            }
            jiekuan.setData(jiekuanList, jiekuanContent, this);
            map2.put("id",id);
            map.put("borrowMoney",map2);
            // The repayment query is posted only from here, so its reply follows a detail reply.
            dao.post("/m/oa/backMoney/getItems", map);
            // Cancel is hidden when the cancel flag is "1" or there is no process instance id.
            if ("1".equals(bean.getCancelFlag()) || TextUtils.isEmpty(bean.getProcessInstanceId())) {

                tv1.setVisibility(View.GONE);
            } else {
                tv1.setVisibility(View.VISIBLE);
            }
            // Resubmit is offered only in the edit and cancel statuses.
            if (bean.getStatus().equals("oa_status_edit") || bean.getStatus().equals("oa_status_cancel")) {
                tv3.setVisibility(View.VISIBLE);
            } else {
                tv3.setVisibility(View.GONE);
            }
            // Edit keeps its layout text in the edit and cancel statuses; in the applier status it
            // is shown with the re-edit text; otherwise it is hidden.
            if (bean.getStatus().equals("oa_status_edit") || bean.getStatus().equals("oa_status_cancel")) {
                tv2.setVisibility(View.VISIBLE);
            } else if (bean.getStatus().equals("oa_status_applier")) {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText("重新编辑");
            } else {
                tv2.setVisibility(View.GONE);
            }
        } else if (url.equals("/m/oa/backMoney/getItems")) {
            // data.list is serialised back to text and parsed into repayment beans.
            List<HuanKuanBean> beanList = gson.fromJson(jo.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<List<HuanKuanBean>>() {
            }.getType());
            double total = 0;
            // With no records the whole repayment section is hidden, and count and total are not
            // set.
            if (beanList.size() == 0) {
                layHuankuan.setVisibility(View.GONE);
            } else {
                for (HuanKuanBean bean : beanList) {
                    huankuanContent.add(null);
                    huankuanContent.add(bean.getRepaymentAmount());
                    huankuanContent.add(bean.getRepaymentDate());
                    huankuanContent.add(bean.getBankNumber());
                    huankuanContent.add(bean.getBank());
                    // When isDeduction is "1", the operator column shows the reimbursement offset
                    // text with that reimbursement's number and status label instead of the
                    // creator's name.
                    if (bean.getIsDeduction().equals("1")) {
                        huankuanContent.add("报销申请结算自动抵充" + "(报销单号：" + bean.getOaReimburse().getNumber() + "-" + bean.getOaReimburse().getStatusLabel() + ")");

                    } else {
                        huankuanContent.add(bean.getCreateBy().getName());
                    }

                    huankuanContent.add(bean.getCreateDate());
                    // The total sums the repaymentAmount field directly, while the row shows
                    // getRepaymentAmount(); records of 100.5 and 49.5 give 150.0.
                    total += bean.repaymentAmount;
                }
                huankuan.setData(huankuanText, huankuanContent, this);
                count.setText("(共" + beanList.size() + "笔)");
                // "#0.00" keeps at least one integer digit and two decimals, so 150.0 shows as
                // 150.00 and 0.5 as 0.50.
                zongji.setText(new DecimalFormat("#0.00").format(total));


            }
        } else if (url.contains(ApplyURL)) {
            // Any other succeed value leaves the screen open without a message.
            if (jo.optInt("succeed") == 1) {
                ToastUtil.showToast("重新提交成功");
                // Result 1000 is the same code this screen passes on from the edit screen in
                // onActivityResult.
                setResult(1000);
                finish();
            }
        } else if (url.contains(CancelURL)) {
            if (jo.optInt("succeed") == 1) {
                ToastUtil.showToast("撤回申请成功");
                setResult(1000);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields from the activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an edit screen that returns 1000 closes this screen, and 1000 is passed on to the
        // caller; other results leave it open.
        if (requestCode == 200) {

            if (resultCode == 1000) {
                setResult(1000);
                finish();
            }
        }
    }
}
