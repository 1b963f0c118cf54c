/*
 * Lists every line item of an invoice application, taken as a serialized list from the intent
 * extra "mingxi". One label list is built once, while the values for every item are appended one
 * after another into a single list, which goes to the TextViewLayout in one call. The optional
 * money labels are added only while handling the first item. Later items append their money values
 * under the same type rules but add no labels.
 */
package com.cyleto.erp.activity.apply;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.KaiPiaoMingXiBean;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class KaiPiaoDetailsMingXiActivity extends SubBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextViewLayout content;
    String titleStr;

    ArrayList<KaiPiaoMingXiBean> kaiPiaoMingXiBeans;

    /**
     * Same item labels as the details screen, except that each section opens with BOLD_LINE rather
     * than FINE_LINE.
     */
    private String[] kaipiaoMingXi = {TextViewLayout.BOLD_LINE,"房号", "成交日期", "合同总价(元)", "应收佣金(元)", "应收佣金已开票(元)", "成交奖(元)", "成交奖已开票(元)","收佣状态",
            TextViewLayout.FINE_LINE,TextViewLayout.BOLD_TITLE+"开票金额"};

    private List<String> MingXiList=new ArrayList<>();
    private List<String> itemContent=new ArrayList<>();
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_tv)
    TextView rightTv;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_kaipiao_apply_details_mingxi;
    }

    @Override
    protected void onLayoutAfter() {
        for (String sss:kaipiaoMingXi){
            MingXiList.add(sss);
        }
        titleStr=getIntent().getStringExtra("title");
        name.setText(getIntent().getStringExtra("name"));
        // The extra must be present, as its size is read right away; the details screen always
        // passes its parsed list.
        kaiPiaoMingXiBeans= (ArrayList<KaiPiaoMingXiBean>) getIntent().getSerializableExtra("mingxi");
        if (kaiPiaoMingXiBeans.size()>0){
            for (int i=0;i<kaiPiaoMingXiBeans.size();i++){
                // Each item starts with the same eleven fixed values as the details screen: a
                // divider null, nine fields and two nulls.
                itemContent.add(null);
                itemContent.add(kaiPiaoMingXiBeans.get(i).commission.deal.weakFullName+"&#C78F20");
                itemContent.add(kaiPiaoMingXiBeans.get(i).commission.deal.getDealDate());
                itemContent.add(kaiPiaoMingXiBeans.get(i).commission.getTotalPrice());
                itemContent.add(kaiPiaoMingXiBeans.get(i).commission.getShoutReceiveMoney());
                itemContent.add(kaiPiaoMingXiBeans.get(i).commission.getHasCommissionTicket());
                DecimalFormat df=new DecimalFormat("#0.00");
                // Deal bonus is total premium minus pre-deal premium to two decimals; for example
                // 800 minus 300 gives "500.00".
                itemContent.add(df.format(kaiPiaoMingXiBeans.get(i).commission.totalPremium-kaiPiaoMingXiBeans.get(i).commission.preDealPremium));
                itemContent.add(kaiPiaoMingXiBeans.get(i).commission.getHasPremiumTicket());
                itemContent.add(kaiPiaoMingXiBeans.get(i).commission.statusLabel);
                itemContent.add(null);
                itemContent.add(null);
                if (kaiPiaoMingXiBeans.get(i).commissionMoney!=null&&kaiPiaoMingXiBeans.get(i).type!=3&&kaiPiaoMingXiBeans.get(i).type!=4){
                    // Labels are added only for the first item, so the label list holds one
                    // section, while each item keeps adding its values.
                    if (i==0){
                        MingXiList.add("佣金(元)");
                    }
                    itemContent.add(kaiPiaoMingXiBeans.get(i).commissionMoneyValue);
                }
                if (kaiPiaoMingXiBeans.get(i).premiumMoney!=null&&kaiPiaoMingXiBeans.get(i).type!=2&&kaiPiaoMingXiBeans.get(i).type!=4){
                    if (i==0){
                        MingXiList.add("奖金(元)");
                    }
                    itemContent.add(kaiPiaoMingXiBeans.get(i).premiumMoneyValue);
                }
                if (kaiPiaoMingXiBeans.get(i).serveMoney!=null&&kaiPiaoMingXiBeans.get(i).type==4){
                    if (i==0){
                        MingXiList.add("服务费(元)");
                    }
                    itemContent.add(kaiPiaoMingXiBeans.get(i).serveMoneyValue);
                }
            }
            // Called once, after every item's values are in place.
            content.setData(MingXiList,itemContent,this);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText(titleStr);

    }

}
