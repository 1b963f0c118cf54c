/*
 * Shows one invoice application. On start it posts the business id to the view endpoint, and
 * OnMessageResponse fills two label/value tables from the reply: the application fields and the
 * first line item. The same reply also supplies the task list behind the progress dialog. Labels
 * start from fixed arrays copied into lists, and values are appended in the same order; optional
 * rows are inserted into both at matching positions. The cancel and resubmit buttons post through
 * the same Dao and shared request map, and their replies close the screen with result code 1000.
 */
package com.cyleto.erp.activity.apply;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.adapter.JinduAdapterUtils;
import com.cyleto.erp.bean.BaoxiaoBean;
import com.cyleto.erp.bean.KaiPiaoDetailsBean;
import com.cyleto.erp.bean.KaiPiaoMingXiBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.fyView.DialogListView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KaiPiaoDetailsActivity extends SubBaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.applyName)
    TextView applyName;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.content)
    TextViewLayout textViewLayout;
    @BindView(R.id.lay_mingxi)
    RelativeLayout layMingxi;
    @BindView(R.id.mingxi)
    TextViewLayout mingxi;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_tv)
    TextView rightTv;
    private BaoXiaoAdapter adapter;

    /**
     * businessId is sent to the view and cancel endpoints, while id is sent to the resubmit
     * endpoint; both go to the reimburse screen.
     */
    String titleStr,businessId,id;
    /**
     * Project name taken from the loaded record, forwarded to the item-list screen.
     */
    private String name;

    private List<String> kaipiaoContent=new ArrayList<>();
    private List<String> mingxiContent=new ArrayList<>();
    private List<String> jineContent=new ArrayList<>();
    /**
     * Each label pairs by position with an entry in kaipiaoContent; the FINE_LINE divider pairs
     * with a null value.
     */
    private String[] kaipiaoText={"项目名称", "开票类型", "佣金开票金额(元)", "奖金开票金额(元)", "服务费开票金额(元)", "是否有补充金额",
            "发票抬头", "开票内容", "纳税人识别号", "备注", TextViewLayout.FINE_LINE, "附件"
    };
    /**
     * Eleven fixed labels matched by eleven fixed values in mingxiContent; money labels are
     * appended after them only when their value is shown.
     */
    private String[] kaipiaoMingXi = { TextViewLayout.FINE_LINE,"房号", "成交日期", "合同总价(元)", "应收佣金(元)", "应收佣金已开票(元)", "成交奖(元)", "成交奖已开票(元)","收佣状态",
            TextViewLayout.FINE_LINE,TextViewLayout.BOLD_TITLE+"开票金额"};
    private boolean isFirst=true;
    private List<String> MingXiList=new ArrayList<>();
    private List<String> kaipiaoList=new ArrayList<>();

    String URL="/m/oa/saleTicketApply/view";
    String ApplyURL="/m/oa/oaReimburse/customApply";
    String CancelURL="/m/oa/saleTicketApply/changeStatus";
    private Dao dao;
    /**
     * One map is reused for every request, so it is cleared before each post; otherwise a key such
     * as status from the cancel request would ride along on later requests.
     */
    private Map<String, Object> map = new HashMap<>();
    private Map<String, String> map1 = new HashMap<>();
    /**
     * Null until the view reply arrives, so the progress button must cope with it missing.
     */
    List<TaskBean> taskBeans;
    @Override
    protected int onLayoutId() {
        return R.layout.activity_kaipiao_apply_details;
    }

    /**
     * Every line item from the reply; only the first is rendered on this screen, and the whole
     * list goes to the item-list screen.
     */
    ArrayList<KaiPiaoMingXiBean> kaiPiaoMingXiBeans;
    @Override
    protected void onLayoutAfter() {
        // Arrays are copied into lists because rows are inserted at fixed positions later, which a
        // fixed-size array cannot take.
        for (String sss:kaipiaoMingXi){
            MingXiList.add(sss);
        }
        for (String sss:kaipiaoText){
            kaipiaoList.add(sss);
        }
        id = getIntent().getStringExtra("id");
        titleStr=getIntent().getStringExtra("title");
        businessId=getIntent().getStringExtra("businessId");
        // The Dao is created once, with this activity as listener, so every reply comes back
        // through OnMessageResponse.
        if (dao == null) {
            dao = new Dao(this);
            dao.addResponseListener(this);
        }
        map.clear();
        map.put("id",businessId);
        dao.post(Utils.SERVER_PRODUCTION + URL, map);
        applyName.setText(getIntent().getStringExtra("applyName"));
        status.setText(getIntent().getStringExtra("status"));

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("进度");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both the reply not having arrived yet and an empty task list.
                if (taskBeans!=null&&taskBeans.size()>0) {
                    DialogListView<TaskBean> dialogListView = new DialogListView<TaskBean>(KaiPiaoDetailsActivity.this);
                    dialogListView.setOnLoadedView(new DialogListView.OnLoadedView() {
                        @Override
                        public View getView(int i, View contentView, ViewGroup parentView) {
                            return JinduAdapterUtils.getView(KaiPiaoDetailsActivity.this,
                                    taskBeans, i, contentView);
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
                }else {
                    ToastUtil.showToast("没有进度数据");
                }
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogView dialogView = new DialogView(KaiPiaoDetailsActivity.this, R.layout.dialog_apply_cancel);

                dialogView.setViewContent(R.id.content,"是否要撤销申请?");
                dialogView.setViewContent(R.id.close,"点错了");
                dialogView.setViewContent(R.id.confirm,"撤销");
                dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int i) {
                        // Button index 0 posts the cancel with status 4 and closes the dialog; any
                        // other index only closes it.
                        if (i==0){
                            map.clear();
                            map.put("id",businessId);
                            map.put("status",4);
                            dao.post(Utils.SERVER_PRODUCTION + CancelURL, map);
                            dialogView.dismiss();
                        }else {
                            dialogView.dismiss();
                        }
                    }
                });
                dialogView.show();
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showAddReimburse(_activity,id,businessId);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新提交
                map.clear();
                // Resubmission sends id, not businessId.
                map.put("id",id);
                dao.post(Utils.SERVER_PRODUCTION + ApplyURL, map);
            }
        });

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(KaiPiaoDetailsActivity.this,KaiPiaoDetailsMingXiActivity.class);
                intent.putExtra("title","开票明细");
                intent.putExtra("name",name);
                intent.putExtra("mingxi",kaiPiaoMingXiBeans);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so the title from the launching intent is shown again after
        // returning from another screen.
        title.setText(titleStr);

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // A null reply means the request failed; no endpoint-specific handling runs.
        if (jo == null) {
            ToastUtil.showToast("请求数据失败");
        }else {
            // Replies are told apart by the endpoint path at the end of the request URL.
            if (url.endsWith(URL)){
                JSONObject object=jo.optJSONObject("data");
                //获取进度信息
                String tasks=object.optString("taskList");
                // The task list arrives as a JSON string inside data and is parsed with Gson into
                // the list the progress dialog reads.
                taskBeans=gson.fromJson(tasks,new TypeToken<List<TaskBean>>(){}.getType());

                String saleTicketApply=object.optString("saleTicketApply");
                KaiPiaoDetailsBean kaiPiaoDetailsBean= GsonUtil.toBean(saleTicketApply,KaiPiaoDetailsBean.class);
                name= kaiPiaoDetailsBean.saleUnit.getName();
                kaipiaoContent.add(kaiPiaoDetailsBean.saleUnit.getName());
                kaipiaoContent.add("("+kaiPiaoDetailsBean.saleTicketTypeLabel+")"+kaiPiaoDetailsBean.typeLabel);
                kaipiaoContent.add(kaiPiaoDetailsBean.getCommonssionMoney());
                kaipiaoContent.add(kaiPiaoDetailsBean.getPremiumMoney());
                kaipiaoContent.add(kaiPiaoDetailsBean.getServeMoney());
                // Only the string "1" counts as yes; any other value, including null, shows no.
                kaipiaoContent.add("1".equals(kaiPiaoDetailsBean.additionalMoneySign)?"是":"否");
                // With the extra amount, the label goes in at index 6, just before the invoice
                // title. At this point content holds exactly six values (indices 0 to 5), so the
                // amount also lands at index 6 and the pairs stay aligned.
                if ("1".equals(kaiPiaoDetailsBean.additionalMoneySign)) {
                    kaipiaoList.add(6,"补充金额(元)");
                    kaipiaoContent.add(kaiPiaoDetailsBean.getAdditionalMoney());
                }
                kaipiaoContent.add(kaiPiaoDetailsBean.ticketTitle);
                kaipiaoContent.add(kaiPiaoDetailsBean.saleTicketContent);
                kaipiaoContent.add(kaiPiaoDetailsBean.ticketIdentifier);
                kaipiaoContent.add(kaiPiaoDetailsBean.remarks);
                // Ticket type "0" adds address/phone and bank rows right after the remarks. The
                // remarks index is looked up rather than fixed because the earlier insert may have
                // moved it from 9 to 10.
                if ("0".equals(kaiPiaoDetailsBean.saleTicketType)) {
                    kaipiaoContent.add(kaiPiaoDetailsBean.addressPhone);
                    kaipiaoContent.add(kaiPiaoDetailsBean.bankAccount);
                    int remarksIndex = kaipiaoList.indexOf("备注");
                    kaipiaoList.add(remarksIndex + 1,"地址、电话");
                    kaipiaoList.add(remarksIndex + 2,"开户行及账号");
                }
                // Null pairs with the FINE_LINE divider label, and filePath pairs with the final
                // attachment label.
                kaipiaoContent.add(null);
                kaipiaoContent.add(kaiPiaoDetailsBean.filePath);

                kaiPiaoMingXiBeans=gson.fromJson(object.optJSONObject("saleTicketApply").optString("items"), new TypeToken<List<KaiPiaoMingXiBean>>() {
                }.getType());
                if (kaiPiaoMingXiBeans.size()>0){
                    layMingxi.setVisibility(View.VISIBLE);
                    // The item-list screen filters money rows by each item's own type, so the
                    // first item takes the application's type here.
                    kaiPiaoMingXiBeans.get(0).type=kaiPiaoDetailsBean.type;
                    // The eleven fixed values: a null for the divider, then nine item fields, then
                    // two nulls for the divider and the bold heading.
                    mingxiContent.add(null);
                    mingxiContent.add(kaiPiaoMingXiBeans.get(0).commission.deal.weakFullName+"&#C78F20");
                    mingxiContent.add(kaiPiaoMingXiBeans.get(0).commission.deal.getDealDate());
                    mingxiContent.add(kaiPiaoMingXiBeans.get(0).commission.getTotalPrice());
                    mingxiContent.add(kaiPiaoMingXiBeans.get(0).commission.getShoutReceiveMoney());
                    mingxiContent.add(kaiPiaoMingXiBeans.get(0).commission.getHasCommissionTicket());
                    DecimalFormat df=new DecimalFormat("#0.00");
                    // The deal bonus is total premium minus pre-deal premium, formatted to two
                    // decimals; for example 1500.5 minus 500 gives "1000.50", and 0.5 gives
                    // "0.50".
                    mingxiContent.add(df.format(kaiPiaoMingXiBeans.get(0).commission.totalPremium-kaiPiaoMingXiBeans.get(0).commission.preDealPremium));
                    mingxiContent.add(kaiPiaoMingXiBeans.get(0).commission.getHasPremiumTicket());
                    mingxiContent.add(kaiPiaoMingXiBeans.get(0).commission.statusLabel);
                    mingxiContent.add(null);
                    mingxiContent.add(null);
                    // Type 2 shows only commission, type 3 only bonus, and type 4 only service
                    // fee; any other type can show both commission and bonus. Each row also needs
                    // its amount to be non-null, and label and value are added together.
                    if (kaiPiaoMingXiBeans.get(0).commissionMoney!=null&&kaiPiaoDetailsBean.type!=3&&kaiPiaoDetailsBean.type!=4){
                        MingXiList.add("佣金(元)");
                        mingxiContent.add(kaiPiaoMingXiBeans.get(0).commissionMoneyValue);
                    }
                    if (kaiPiaoMingXiBeans.get(0).premiumMoney!=null&&kaiPiaoDetailsBean.type!=2&&kaiPiaoDetailsBean.type!=4){
                        MingXiList.add("奖金(元)");
                        mingxiContent.add(kaiPiaoMingXiBeans.get(0).premiumMoneyValue);
                    }
                    if (kaiPiaoMingXiBeans.get(0).serveMoney!=null&&kaiPiaoDetailsBean.type==4){
                        MingXiList.add("服务费(元)");
                        mingxiContent.add(kaiPiaoMingXiBeans.get(0).serveMoneyValue);
                    }
                    mingxi.setData(MingXiList,mingxiContent,this);
                }

                // The button opening the full item list appears only when there is more than one
                // item, since the first is already shown.
                if (kaiPiaoMingXiBeans.size()>1){
                    look.setVisibility(View.VISIBLE);
                }
                count.setText("(共"+kaiPiaoMingXiBeans.size()+"条)");
                status.setText(kaiPiaoDetailsBean.statusLabel);
                textViewLayout.setData(kaipiaoList,kaipiaoContent,this);

                // Cancel is offered only for status "1" or "5"; any other status hides it.
                if (kaiPiaoDetailsBean.status.equals("1") || kaiPiaoDetailsBean.status.equals("5")) {
                    tv1.setVisibility(View.VISIBLE);
                }else {
                    tv1.setVisibility(View.GONE);
                }

            }else if (url.endsWith(ApplyURL)){
                //重新提交申请
                ToastUtil.showToast("重新提交成功");
                // Result code 1000 goes back to the launching activity before this screen closes.
                setResult(1000);
                finish();
            }else if (url.endsWith(CancelURL)){
                ToastUtil.showToast("撤销申请成功");
                setResult(1000);
                finish();
            }else if (url.endsWith("数据获取失败")) {
                ToastUtil.showToast(jo.optString("error_desc"));
            }
        }

    }

    /**
     * List adapter for expense lines: one row per cost detail, showing office, type, amount,
     * explanation and attached images.
     */
    public static class BaoXiaoAdapter extends BaseAdapter {
        Context context;
        public List<BaoxiaoBean.CostDetail> costDetailList;

        public BaoXiaoAdapter(Context context) {
            this.context = context;
        }

        public void setCostDetailList(List<BaoxiaoBean.CostDetail> costDetailList) {
            this.costDetailList = costDetailList;
        }

        @Override
        public int getCount() {
            // setCostDetailList must be called before the adapter is used, as the count reads the
            // list directly.
            return costDetailList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the passed-in view is replaced.
            view = View.inflate(context, R.layout.baoxiao_apply_mingxi_item, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.lay_img);
            ImageViewLayout imageViewLayout = (ImageViewLayout) view.findViewById(R.id.images);
            tv1.setText(costDetailList.get(i).getOffice().getName() + " - " + costDetailList.get(i).getTypeLabel() + "：" + costDetailList.get(i).getAmount() + "元");
            tv2.setText(costDetailList.get(i).getExplanation());
            // Attachments are one '|'-separated string of image paths; for example "a.jpg|b.jpg"
            // gives two images.
            String[] imgs = costDetailList.get(i).getEnclosure().split("\\|");
            if (imgs.length > 0) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
            imageViewLayout.setData(false, imgs, context);
            imageViewLayout.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                @Override
                public void onclick(View view, int i, final ArrayList<String> strings) {
                    // Tapping an image opens a preview at the tapped position; any button in the
                    // preview closes it.
                    final ImagePreviewView utils = new ImagePreviewView(context, false);
                    utils.setData(strings, i);
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int i) {
                            utils.dismiss();
                        }
                    });
                    utils.show();
                }
            });
            return view;
        }
    }
}
