/*
 * Shows one reimbursement request. On layout it posts the id from the launching intent to the
 * customView endpoint, and OnMessageResponse turns the reply into index-aligned label and value
 * lists for the content layout, a cost-line adapter and a progress task list. The reply's status
 * decides which bottom buttons appear and what text they carry; onClick passes that text to
 * handleAction, which opens the editor, resubmits, or confirms and then sends a delete or cancel
 * through BusinessDao. A successful action, a request-500 result of 1000, or a refresh event
 * tagged with AddReimburseActivity each set result 1000 and close the screen.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.AddReimburseActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.JinduAdapterUtils;
import com.cyleto.erp.adapter.fyAdapter.BaoXiaoDetailsMingXiAdapter;
import com.cyleto.erp.bean.BaoxiaoBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.view.fyView.CommListView;
import com.cyleto.erp.view.fyView.DialogListView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoXiaoDetailsActivity extends SubBaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.applyName)
    TextView applyName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.content)
    TextViewLayout content;
    @BindView(R.id.mingxi)
    CommListView mingxi;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.phone)
    TextViewLayout phone;
    private BaoXiaoDetailsMingXiAdapter adapter;


    @Override
    protected int onLayoutId() {
        return R.layout.activity_baoxiao_apply_details;
    }

    /**
     * All three come from the launching intent in onLayoutAfter; id is the key sent with every
     * request this screen makes.
     */
    String id, titleStr, businessId;
    /**
     * Filled from the reply's taskList and null until that reply arrives, so the progress button
     * shows a toast instead of the dialog before then.
     */
    List<TaskBean> taskBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutAfter() {
        id = getIntent().getStringExtra("id");
        titleStr = getIntent().getStringExtra("title");
        businessId = getIntent().getStringExtra("businessId");
        // The Dao is created only once, with this activity as its listener, which routes the
        // customView reply to OnMessageResponse.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        // Copies the fixed labels into the mutable baoxiaoList so OnMessageResponse can insert
        // payment rows at index 9 and append payout rows; the array itself is never changed.
        for (String  f:                baoxiaoText
        ) {baoxiaoList.add(f);

        }
        // The shared request map is cleared so only the id is sent.
        map.clear();
        map.put("id", id);
        dao.post(Utils.SERVER_PRODUCTION + "/m/oa/oaReimburse/customView", map);
        applyName.setText(getIntent().getStringExtra("applyName"));
        status.setText(getIntent().getStringExtra("status"));
        rightTv.setVisibility(View.VISIBLE);
        // The title-bar text button becomes a progress button that lists taskBeans in a dialog,
        // each row built by JinduAdapterUtils.
        rightTv.setText("进度");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskBeans != null && taskBeans.size() > 0) {
                    final DialogListView<TaskBean> dialogListView = new DialogListView<TaskBean>(BaoXiaoDetailsActivity.this);
                    dialogListView.setOnLoadedView(new DialogListView.OnLoadedView() {
                        @Override
                        public View getView(int i, View view, ViewGroup viewGroup) {
                            return JinduAdapterUtils.getView(BaoXiaoDetailsActivity.this, taskBeans, i, view);
                        }

                    });
                    dialogListView.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogListView.dismiss();
                        }
                    });
                    dialogListView.show();
                    dialogListView.setData(taskBeans);
                } else {
                    ToastUtil.showToast("没有进度数据");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText(titleStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 500 with result 1000 is handled: the screen passes 1000 on to its own
        // caller and closes; any other pair is ignored.
        if (requestCode == 500 && resultCode == 1000) {
            setResult(1000);
            finish();
        }
    }

    @OnClick({R.id.tv0, R.id.tvDelete, R.id.tvOne})
    @Override
    public void onClick(View v) {
        // The three buttons are dispatched by their current text rather than their id, so what
        // they do depends on the labels OnMessageResponse assigns: tv0 carries "编辑", tvDelete
        // "删除", and tvOne either "提交" or "撤销".
        switch (v.getId()) {
            case R.id.tvDelete:
            case R.id.tv0:
            case R.id.tvOne:
                final String action = ((TextView) v).getText().toString().trim();
                handleAction(action);
                break;

        }
    }

    /**
     * Row labels for the detail layout; index 9 is an empty label paired with the null value
     * OnMessageResponse adds before the attachment, and index 10 labels the attachment.
     */
    String[] baoxiaoText = {"报销单号", "申请人", "申请部门", "报销总金额(元)", "发票总张数", "借款核销单", "借款核销金额(元)", "实际结算金额(元)",
            "支付方式", "", "照片/说明"};


    /**
     * Runs the action named by a button's text; text matching none of the cases does nothing. The
     * BusinessDao is created once with this activity as callback, so its replies reach
     * onApiSuccess.
     */
    private void handleAction(final String action) {
        if (businessDao == null) {
            businessDao = new BusinessDao(_activity);
            businessDao.addApiCallBack(this);
        }
        switch (action) {
            case "编辑":
                UIHelper.showAddReimburse(_activity, id, businessId);
                break;
            case "提交":
                businessDao.oaReimburseCustomApply(id);
                break;
            case "删除":
            case "撤销":
                DialogView dialogView = new DialogView(_activity, R.layout.dialog_apply_cancel);
                // Delete and cancel share one confirmation dialog whose message and confirm button
                // reuse the action text.
                dialogView.setViewContent(R.id.content, "是否要".concat(action).concat("申请?"));
                dialogView.setViewContent(R.id.close, "点错了");
                dialogView.setViewContent(R.id.confirm, action);
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int i) {
                        // Index 0 sends the delete or cancel request for id; any other index only
                        // closes the dialog.
                        if (i == 0) {
                            if ("删除".equals(action)) {
                                businessDao.oaReimburseDelete(id);
                            } else {
                                businessDao.oaReimburseCancel(id);
                            }
                            dialogView.dismiss();
                        } else {
                            dialogView.dismiss();
                        }
                    }
                });
                dialogView.show();
                break;
        }
    }


    private BusinessDao businessDao;

    @Override
    public void onApiSuccess(String url, String info) {
        super.onApiSuccess(url, info);
        if ("/m/oa/oaReimburse/customApply".equals(url)) {
            ToastUtil.showToast("重新提交成功");
            setResult(1000);
            finish();
        } else if ("/m/oa/oaReimburse/cancel".equals(url)) {
            ToastUtil.showToast("撤销申请成功");
            setResult(1000);
            finish();
        } else if ("/m/oa/oaReimburse/delete".equals(url)) {
            ToastUtil.showToast("删除申请成功");
            setResult(1000);
            finish();
        }
    }

    private Dao dao;
    private Map<String, Object> map = new HashMap<>();
    private Map<String, String> map1 = new HashMap<>();
    /**
     * Values shown by content, kept index-aligned with baoxiaoList; null entries sit opposite the
     * empty labels.
     */
    private List<String> baoxiaoContent = new ArrayList<>();
    List<String> baoxiaoList = new ArrayList<>();

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The first nine values line up with labels 0 to 8, and each payment branch inserts labels
        // at index 9 while adding the same number of values, so the empty row and the attachment
        // shift together. With payType "2", labels 9, 10, 11 become "支付宝账号", "" and "照片/说明", and
        // values 9, 10, 11 become zhifubao, null and attachedPath. Bank transfer inserts four
        // labels and four values, pushing that pair to 13 and 14; with no branch matched it stays
        // at 9 and 10.
        if (url.endsWith("/m/oa/oaReimburse/customView")) {
            JSONObject object = jo.optJSONObject("data");
            String leave = object.optString("oaReimburse");
            String tasks = object.optString("taskList");
            // The detail and the task list arrive as JSON strings inside data and are parsed with
            // the shared gson.
            BaoxiaoBean baoxiaoBean = gson.fromJson(leave, BaoxiaoBean.class);
            taskBeans = gson.fromJson(tasks, new TypeToken<List<TaskBean>>() {
            }.getType());
            baoxiaoContent.add(baoxiaoBean.number);
            baoxiaoContent.add(baoxiaoBean.user.userName);
            baoxiaoContent.add(baoxiaoBean.office.name);
            baoxiaoContent.add(baoxiaoBean.getTotalAmount());
            baoxiaoContent.add(baoxiaoBean.totalNumber);
            baoxiaoContent.add(baoxiaoBean.getBorrowMoney().sn);
            baoxiaoContent.add(baoxiaoBean.offsetAmount);
            baoxiaoContent.add(baoxiaoBean.realAmount);
            baoxiaoContent.add(baoxiaoBean.payTypeLabel);
            if ("1".equals(baoxiaoBean.payType)) {
                baoxiaoContent.add(baoxiaoBean.wechat);
                baoxiaoList.add(9, "微信账号");
            } else if ("2".equals(baoxiaoBean.payType)) {
                baoxiaoContent.add(baoxiaoBean.zhifubao);
                baoxiaoList.add(9, "支付宝账号");
            } else if (!TextUtils.isEmpty(baoxiaoBean.payTypeLabel) && baoxiaoBean.payTypeLabel.equals("银行转账")) {
                baoxiaoContent.add(baoxiaoBean.bankAccount);
                baoxiaoContent.add(baoxiaoBean.bank);
                baoxiaoContent.add(baoxiaoBean.bankNum);
                baoxiaoContent.add(baoxiaoBean.bankBranch);
                baoxiaoList.add(9, "收款人");
                baoxiaoList.add(10, "收款银行");
                baoxiaoList.add(11, "银行卡号");
                baoxiaoList.add(12, "开户支行");
            }

            baoxiaoContent.add(null);
            baoxiaoContent.add(baoxiaoBean.attachedPath);
            // A passed request gets seven more rows after the attachment: an empty label, four
            // payout fields, another empty label and the voucher, matched by seven values with
            // null at both empty slots.
            if ("oa_status_pass".equals(baoxiaoBean.status)) {
             baoxiaoList.add("");
                baoxiaoList.add("放款日期");
                baoxiaoList.add("放款银行");
                baoxiaoList.add("放款卡号");
                baoxiaoList.add("支行名称");
                baoxiaoList.add("");
                baoxiaoList.add("放款凭证");

                baoxiaoContent.add(null);
                baoxiaoContent.add(baoxiaoBean.loanDate);
                baoxiaoContent.add(baoxiaoBean.getLoanBank().name);
                baoxiaoContent.add(baoxiaoBean.getLoanBank().card);
                baoxiaoContent.add(baoxiaoBean.getLoanBank().branch);
                baoxiaoContent.add(null);

                baoxiaoContent.add(baoxiaoBean.certificate);


            }
            content.setData(baoxiaoList, baoxiaoContent, this);

            // The cost-line adapter is built and given costList only on the first reply.
            if (adapter == null) {
                adapter = new BaoXiaoDetailsMingXiAdapter(this);
                adapter.setCostDetailList(baoxiaoBean.costList);
                mingxi.setAdapter(adapter);
            }
            // Statuses edit, cancel and applier show the edit and submit buttons, and edit and
            // cancel also show delete. Any other status hides edit and delete, and tvOne becomes a
            // cancel button only for "diy_first" with no approvalId.
            if ("oa_status_edit".equals(baoxiaoBean.status) || "oa_status_cancel".equals(baoxiaoBean.status) || "oa_status_applier".equals(baoxiaoBean.status)) {
                UIUtils.setVisibility(View.VISIBLE, tvOne, tv0);
                tv0.setText("编辑");
                tvOne.setText("提交");
                if ("oa_status_edit".equals(baoxiaoBean.status) || "oa_status_cancel".equals(baoxiaoBean.status)) {
                    tvDelete.setText("删除");
                    UIUtils.setVisibility(View.VISIBLE, tvDelete);
                } else {
                    UIUtils.setVisibility(View.GONE, tvDelete);
                }
            } else {
                UIUtils.setVisibility(View.GONE, tvDelete, tv0);
                if ("diy_first".equals(baoxiaoBean.status) && baoxiaoBean.approvalId == null) {
                    tvOne.setText("撤销");
                    UIUtils.setVisibility(View.VISIBLE, tvOne);
                } else {
                    UIUtils.setVisibility(View.GONE, tvOne);
                }
            }
            UIUtils.checkChildForShow(llBottom);
            // The status passed in the intent wins; the reply's statusLabel is used only when the
            // intent had none or an empty one.
            if (TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
                status.setText(baoxiaoBean.statusLabel);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // A refresh event tagged with AddReimburseActivity's simple name closes this screen with
        // result 1000, the same as a successful action.
        if (AddReimburseActivity.class.getSimpleName().equals(event.getTag())) {
            setResult(1000);
            finish();
        }
    }
}
