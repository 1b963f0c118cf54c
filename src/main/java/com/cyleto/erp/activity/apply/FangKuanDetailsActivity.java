/*
 * Shows a distributor bill application record, fetched by the "id" intent extra, in three labelled
 * sections plus a progress dialog. onLayoutAfter shows the applicant and status passed in the
 * intent and requests applyRecordView. OnMessageResponse parses the reply's task list into
 * taskBeans and its "distributorBills" object into a FenXiaoShangBean. Each section is filled by
 * pairing a fixed label array with a value list built in the same order and handing both to a
 * TextViewLayout. The progress button reads taskBeans, so it has data only after the reply.
 */
package com.cyleto.erp.activity.apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.JinduAdapterUtils;
import com.cyleto.erp.bean.FenXiaoShangBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.fyView.DialogListView;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FangKuanDetailsActivity extends SubBaseActivity {
    @BindView(R.id.applyName)
    TextView applyName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fapiao)
    TextViewLayout fapiao;
    @BindView(R.id.fangkuan)
    TextViewLayout fangkuan;
    @BindView(R.id.chengjiao)
    TextViewLayout chengjiao;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.chengjiao_title)
    TextView chengjiaoTitle;
    /**
     * Value lists parallel to the label arrays below: entry i is shown beside label i, so any
     * addition must keep both in the same order.
     */
    private List<String> fapiaoContent = new ArrayList<>();
    private List<String> fangkuanContent = new ArrayList<>();
    private List<String> chengjiaoContent = new ArrayList<>();
    /**
     * Fourteen labels, matched one for one by the fourteen values added to fapiaoContent.
     */
    private String[] fapiaoText = {"通知金额(元)", "登记人", "分销商", "发票金额(元)", "发票代码", "发票号码", "发票总额", "备注", "分销商发票", "放款申请单", "成交报告", "成交确认单", "房地产经纪备案证", "开户许可证"};
    /**
     * Eleven labels; the empty one at index 9 is paired with the null value added to
     * fangkuanContent, which keeps the photo entry aligned with its label.
     */
    private String[] fagnkuanText = {"放款金额(元)", "收款人", "收款卡号", "收款银行", "支行名称", "放款时间", "放款银行", "放款卡号", "支行名称", "", "照片/说明"};
    /**
     * Seven labels, matched by the seven fields read from the first item.
     */
    private String[] chengjiaoText = {"项目", "房号", "客户姓名", "手机号码", "通知金额(元)", "登记金额(元)", "放款金额(元)"};
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.chengjiao_more)
    TextView chengjiaoMore;
    String titleStr;
    String id ;
    private Dao dao;
    /**
     * Null until the reply arrives; while it is null or empty, the progress button shows a toast
     * instead of the dialog.
     */
    List<TaskBean> taskBeans;
    @Override
    protected int onLayoutId() {
        return R.layout.activity_fangkuan_apply_details;
    }

    @Override
    protected void onLayoutAfter() {
        id = getIntent().getStringExtra("id");
        titleStr = getIntent().getStringExtra("title");
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        // The id travels as a query string, "?id=" plus the raw value; the views are filled when
        // OnMessageResponse gets the reply.
        dao.execute("/m/om/distributorBills/applyRecordView", "?id=" + id);
        applyName.setText(getIntent().getStringExtra("applyName"));
        status.setText(getIntent().getStringExtra("status"));
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("进度");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskBeans != null && taskBeans.size() > 0) {
                    final DialogListView<TaskBean> dialogListView = new DialogListView<TaskBean>(FangKuanDetailsActivity.this);
                    dialogListView.setOnLoadedView(new DialogListView.OnLoadedView() {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // Each dialog row is rendered by JinduAdapterUtils from the taskBeans
                            // entry at that position.
                            return JinduAdapterUtils.getView(FangKuanDetailsActivity.this, taskBeans, position, convertView);
                        }

                    });
                    dialogListView.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
        // The title read in onLayoutAfter is applied again on every resume.
        title.setText(titleStr);
    }

    private boolean isFirst = true;

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        if (url.equals("/m/om/distributorBills/applyRecordView")) {
                // A TypeToken keeps the List<TaskBean> element type, so gson builds TaskBean
                // objects from the "taskList" array.
                taskBeans = gson.fromJson(jo.optJSONObject("data").optJSONArray("taskList").toString(), new TypeToken<List<TaskBean>>() {
                }.getType());


            // optString turns the "distributorBills" object into JSON text, which gson then maps
            // onto FenXiaoShangBean.
            FenXiaoShangBean bean = gson.fromJson(jo.optJSONObject("data").optString("distributorBills"), FenXiaoShangBean.class);


            fapiaoContent.add(bean.preMoney + "");

            fapiaoContent.add(bean.getDistributorBillsRegister().getCreateBy().getName());

            fapiaoContent.add(bean.getDistributorName());

            // Only the first receipt detail is shown; the register's receipt list must hold at
            // least one entry, or get(0) throws.
            fapiaoContent.add(bean.getDistributorBillsRegister().getReceiptDetailList().get(0).getAmount());
            fapiaoContent.add(bean.getDistributorBillsRegister().getReceiptDetailList().get(0).getCode());
            fapiaoContent.add(bean.getDistributorBillsRegister().getReceiptDetailList().get(0).getNumber());

            fapiaoContent.add(bean.getDistributorBillsRegister().getTotalAmount());

            fapiaoContent.add(bean.getDistributorBillsRegister().getRemarks());

            fapiaoContent.add(bean.getDistributorBillsRegister().getAttachedPath());

            fapiaoContent.add(bean.getDistributorBillsRegister().getApplyPath());

            fapiaoContent.add(bean.getDistributorBillsRegister().getReportPath());

            fapiaoContent.add(bean.getDistributorBillsRegister().getDealConfirmPath());

            fapiaoContent.add(bean.getDistributorBillsRegister().getCredentials());

            fapiaoContent.add(bean.getDistributorBillsRegister().getPermitPath());

            fapiao.setData(fapiaoText, fapiaoContent, this);

            fangkuanContent.add(bean.putOutMoney + "");


            fangkuanContent.add(bean.payeeName);

            fangkuanContent.add(bean.bankNum);

            fangkuanContent.add(bean.bank);

            fangkuanContent.add(bean.bankBranch);

            fangkuanContent.add(bean.outTime);

            fangkuanContent.add(bean.getBeneficiaryBank().name);

            fangkuanContent.add(bean.getBeneficiaryBank().card);

            fangkuanContent.add(bean.getBeneficiaryBank().branch);

            // Placeholder for the empty label at index 9.
            fangkuanContent.add(null);

            fangkuanContent.add(bean.photo);

            fangkuan.setData(fagnkuanText, fangkuanContent, this);


            // The deal section is filled from the first item only and is left empty when there are
            // no items.
            if (bean.getItems().size() > 0) {
                chengjiaoContent.add(bean.getItems().get(0).getSaleUnit().getName());

                chengjiaoContent.add(bean.getItems().get(0).getFullName());

                chengjiaoContent.add(bean.getItems().get(0).getCustomerName());

                chengjiaoContent.add(bean.getItems().get(0).getCustomerPhone());

                chengjiaoContent.add(bean.getItems().get(0).getHasNotifyMoney());

                chengjiaoContent.add(bean.getItems().get(0).getHasRegisterMoney());

                chengjiaoContent.add(bean.getItems().get(0).getPutOutMoney());

                chengjiao.setData(chengjiaoText, chengjiaoContent, this);
            }
            // With more than one item, the chengjiaoMore view is made visible.
            if (bean.getItems().size() > 1) {
                chengjiaoMore.setVisibility(View.VISIBLE);
            }


        }
    }

}
