/*
 * Shows a payout's applicant, amount and payee bank details as key/value rows. Below them it adds
 * one card per payment record with its amount, card, bank, branch, date and attached pictures or
 * files, then the overall amount and the record count. onLayoutAfter reads the status label from
 * the intent and decides whether the llContent block is visible. setData reuses the shared
 * timeOffMap in ApproveUtils, clearing and refilling it before building rows from it.
 */
package com.cyleto.erp.activity.cfd.fenxiaofangkuan;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.activity.cfd.fenxiaofangkuan.bean.FangkuanDetailBean;
import com.cyleto.erp.bean.Cl;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class CashFkinfoFragment extends HeaderScrollFragment {

    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.lieList)
    LinearLayout lieList;
    @BindView(R.id.allcount)
    TextView allcount;
    @BindView(R.id.allcountUnit)
    TextView allcountUnit;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Holds the bean from the most recent setData call; when it is null nothing is rendered.
     */
    FangkuanDetailBean detailBean;
    private String statusLabel;

    @Override
    protected int onLayoutId() {
        return R.layout.cash_fk_info_fragment;
    }

    @Override
    public View getScrollableView() {
        return scrollview;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        statusLabel = getIntentStr("statusLabel");
        // This is a substring test on one fixed string. Each of the three statuses listed in it,
        // and any label that is part of that string, hides llContent; every other label shows it.
        UIUtils.setVisibility("待审批、待放款、已驳回".contains(statusLabel) ? View.GONE : View.VISIBLE, llContent);
    }





    public void setData(FangkuanDetailBean data) {
        detailBean = data;
        // A null bean leaves all views untouched.
        if (detailBean != null) {
            // Cleared because the map is static and shared; stale entries would otherwise become
            // extra rows.
            ApproveUtils.timeOffMap.clear();
            ApproveUtils.timeOffMap.put("申请人", detailBean.creatbyName);
            ApproveUtils.timeOffMap.put("放款金额 (元)", detailBean.putOutMoney);
            ApproveUtils.timeOffMap.put("收款人", detailBean.payeeName);
            ApproveUtils.timeOffMap.put("收款卡号", detailBean.bankNum);
            ApproveUtils.timeOffMap.put("收款银行", detailBean.bank);
            ApproveUtils.timeOffMap.put("支行名称", detailBean.bankBranch);
            setView(content);

            // Each record gets its own inflated item added to lieList. With an empty clList only
            // the totals are updated, and the count reads zero.
            for (int i = 0; i < detailBean.clList.size(); i++) {
                Cl cl = detailBean.clList.get(i);
                View viewPerson = LayoutInflater.from(getActivity()).inflate(R.layout.cash_fk_info_cllist_item, null);
                TextView totalprice = (TextView) viewPerson.findViewById(R.id.totalprice);
                TextView cardnum = (TextView) viewPerson.findViewById(R.id.cardnum);
                TextView bank = (TextView) viewPerson.findViewById(R.id.bank);
                TextView bank2 = (TextView) viewPerson.findViewById(R.id.bank2);
                TextView time = (TextView) viewPerson.findViewById(R.id.time);
                LinearLayout llPicContent = (LinearLayout) viewPerson.findViewById(R.id.llPicContent);

                totalprice.setText(Utils.amountFormat.format(cl.putOutMoney));
                cardnum.setText(cl.card);
                bank.setText(cl.name);

                // A null or empty branch shows "-" instead of a blank.
                if (TextUtils.isEmpty(cl.branch)) {
                    bank2.setText("-");
                } else {
                    bank2.setText(cl.branch);
                }
                // Only the text before the first space is kept; for example, "a b" shows "a".
                time.setText(StrOperateUtils.handleEmptyData(cl.outTime, "").split(" ")[0]);

                // Picture and file sections are added only when the record has certificate text.
                if (!TextUtils.isEmpty(cl.certificate)) {

                    // List 0 feeds the picture section and list 1 the file section, each joined
                    // with "|"; for example, entries x and y become "x|y".
                    ArrayList<ArrayList<String>> arrayLists = StrOperateUtils.splitPicAndFile(cl.certificate);
                    String picUrls = TextUtils.join("|", arrayLists.get(0));
                    String fileUrls = TextUtils.join("|", arrayLists.get(1));
                    ShowPicHolder picHolder = new ShowPicHolder(getActivity(), llPicContent);
                    ShowFileHolder fileHolder = new ShowFileHolder(getActivity(), llPicContent).hideHeaderContent()
                            .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
                    picHolder.setTitle("照片/凭证").setPic(picUrls);

                    fileHolder.setFile(fileUrls);
                    // When both joined strings are empty, the picture section's right tip shows
                    // the placeholder text; otherwise the tip is cleared. Both branches pass the
                    // same colour.
                    if(TextUtils.isEmpty(picUrls)&&TextUtils.isEmpty(fileUrls)) {
                        picHolder.setRightTip(0xFF253747,"暂无");
                    } else {
                        picHolder.setRightTip(0xFF253747,"");
                    }
                }
                lieList.addView(viewPerson);
            }
            // The overall amount comes from allMoney rather than a sum of the records, and the
            // unit label is made visible only once data has arrived.
            allcount.setText(Utils.amountFormat.format(Func.toDouble(detailBean.allMoney)));
            UIUtils.setVisibility(View.VISIBLE, allcountUnit);
            // data is the same reference as detailBean here, so the count matches the number of
            // cards added above.
            size.setText("(共" + data.clList.size() + "笔)");
        }
    }

    /**
     * Builds rows the same way as the ticket fragment, but over timeOffMap: one
     * public_approve_item per entry appended to content, with null or empty values shown as "-".
     */
    private void setView(LinearLayout content) {
        Iterator i = ApproveUtils.timeOffMap.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry e = (Map.Entry) i.next();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);

            if (TextUtils.isEmpty((CharSequence) e.getValue()) || e.getValue() == null) {
                value.setText("-");
            } else {
                value.setText("" + e.getValue());
            }
            String keyt = (String) e.getKey();
            key.setText(keyt);
            content.addView(view);
        }
    }

}
