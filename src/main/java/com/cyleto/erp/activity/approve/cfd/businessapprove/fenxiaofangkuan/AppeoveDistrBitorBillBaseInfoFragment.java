/*
 * Shows the base information of a distributor payout approval. onLayoutBefore reads the
 * DistributorBill from the fragment arguments. onLayoutAfter then fills the shared static
 * ApproveUtils.ClerCalMap with labelled fields, calls ApproveUtils.ApproveDetail with the content
 * layout, and shows the bill's photo and file attachments. It also builds one inflated row per
 * payout record, with a record count and a total. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView, and getScrollableView hands the ScrollView to HeaderScrollHelper.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.Cl;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;

import java.util.ArrayList;

public class AppeoveDistrBitorBillBaseInfoFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.clList)
    LinearLayout clList;
    @BindView(R.id.content)
    LinearLayout content;
    private ShowFileHolder fileHolder;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.layout)
    LinearLayout layout;
    Unbinder unbinder;
    DistributorBill distributorBill;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    ShowPicHolder showPicHolder;
    @BindView(R.id.clListsize)
    TextView clListsize;
    @BindView(R.id.cllistotal)
    TextView cllistotal;
    @BindView(R.id.clistview)
    LinearLayout clistview;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The arguments must hold a Serializable DistributorBill under "data", and this must run
        // before onLayoutAfter, which reads distributorBill throughout.
        distributorBill = (DistributorBill) getArguments().getSerializable("data");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approve_distributorbills_baseinfo_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // ClerCalMap is a static field shared through ApproveUtils, so it is cleared first so that
        // entries left by an earlier screen are not mixed into this bill's details.
        ApproveUtils.ClerCalMap.clear();
        ApproveUtils.ClerCalMap.put("申请时间", distributorBill.createDate);
        ApproveUtils.ClerCalMap.put("申请人", distributorBill.startUserName);
        ApproveUtils.ClerCalMap.put("申请部门", distributorBill.officeFullName);
        ApproveUtils.ClerCalMap.put("放款金额 (元)", Utils.amountFormat.format(Func.toDouble(distributorBill.putOutMoney)));
        ApproveUtils.ClerCalMap.put("收款人", distributorBill.payeeName);
        ApproveUtils.ClerCalMap.put("收款卡号", distributorBill.bankNum);
        ApproveUtils.ClerCalMap.put("收款银行", distributorBill.bank);
        ApproveUtils.ClerCalMap.put("支行名称", distributorBill.bankBranch);

        /**
         * 未放款的审批添加放款时间和放款卡号
         */
        if (distributorBill.clList.size() == 0 && distributorBill.status.equals("1")) {
            // This block runs only when the bill has no payout records and its status is "1". The
            // bill's own payout fields are then added as single label rows, each only when it is
            // non-empty.
            if (!TextUtils.isEmpty(distributorBill.outTime)) {
                // split(" ")[0] keeps only the text before the first space, so "day time" becomes
                // "day".
                ApproveUtils.ClerCalMap.put("放款时间", StrOperateUtils.handleEmptyData(distributorBill.outTime, "").split(" ")[0]);
            }
            if (!TextUtils.isEmpty(distributorBill.card)) {
                ApproveUtils.ClerCalMap.put("放款卡号", distributorBill.card);
            }
            if (!TextUtils.isEmpty(distributorBill.name)) {
                ApproveUtils.ClerCalMap.put("放款银行", distributorBill.name);
            }
            if (!TextUtils.isEmpty(distributorBill.branch)) {
                // The label "支行名称1" differs from the payee's "支行名称" key; reusing that key would
                // replace the payee branch already put in the map.
                ApproveUtils.ClerCalMap.put("支行名称1", distributorBill.branch);
            }
        }
        // The approval comment is added only when the "history" argument is true; it defaults to
        // false when absent.
        if (getArguments().getBoolean("history", false)) {
            ApproveUtils.ClerCalMap.put("审批备注", distributorBill.comment);
        }
        // Every ClerCalMap entry is put before this call, so any entry added after it would not be
        // part of what it receives.
        ApproveUtils.ApproveDetail(getActivity(), null, content);
        if (!TextUtils.isEmpty(distributorBill.photo)) {
            showPicHolder = new ShowPicHolder(getActivity(), llPicContent);
            // Index 0 of the result is used as the picture URLs and index 1 as the file URLs, each
            // joined with "|".
            ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(distributorBill.photo);
            String picUrls = TextUtils.join("|", lists.get(0));
            String fileUrls = TextUtils.join("|", lists.get(1));
            showPicHolder.setTitle("照片/凭证").setPic(picUrls);
            // The file holder attaches to the same llPicContent with its header hidden, so only
            // the picture holder's "照片/凭证" title is shown.
            fileHolder = new ShowFileHolder(_activity, llPicContent).hideHeaderContent()
                    .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
            fileHolder.setFile(fileUrls);
            // When the bill has neither pictures nor files, the right tip reads "暂无"; otherwise it
            // is set to an empty string.
            if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
                showPicHolder.setRightTip(0xff253747, "暂无");
            } else {
                showPicHolder.setRightTip(0xff253747, "");
            }
        }

        /**
         * 我进行了放款的审批，在放款记录中添加
         * 没有放款的在放款时间 放款卡号 放款银行 支行名称中显示
         */
        if (distributorBill.clList.size() > 0) {
            // With status "1", the bill's own payout is appended as a final Cl record, so the rows
            // and the count below include it. Example: 2 earlier records give 3 rows and "(共3笔)".
            if (distributorBill.status.equals("1")) {
                Cl cl = new Cl();
                cl.putOutMoney = Func.toDouble(distributorBill.putOutMoney);
                cl.outTime = StrOperateUtils.handleEmptyData(distributorBill.outTime, "").split(" ")[0];
                cl.name = distributorBill.name;
                cl.card = distributorBill.card;
                cl.branch = distributorBill.branch;
                cl.certificate = distributorBill.photo;
                distributorBill.clList.add(cl);
            }
            clistview.setVisibility(View.VISIBLE);
            double totalprice = 0;
            for (int i = 0; i < distributorBill.clList.size(); i++) {
                Cl cl = distributorBill.clList.get(i);
                // Each record gets its own inflated row, which is filled from the record and then
                // added to the clList layout.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.cllist_item, null);
                // This local total hides the total field, so the field is not changed here.
                TextView total = (TextView) view.findViewById(R.id.totalprice);
                TextView cardnum = (TextView) view.findViewById(R.id.cardnum);
                TextView bank = (TextView) view.findViewById(R.id.bank);
                TextView bank2 = (TextView) view.findViewById(R.id.bank2);
                TextView time = (TextView) view.findViewById(R.id.time);
                LinearLayout certificate = (LinearLayout) view.findViewById(R.id.llPicContent);
                // The double is concatenated as it is rather than passed through amountFormat, so
                // 1500 is shown as "1500.0".
                total.setText(cl.putOutMoney + "");
                cardnum.setText(cl.card);
                bank.setText(cl.name);
                // A record without a branch shows "-" instead of a blank field.
                if (TextUtils.isEmpty(cl.branch)) {
                    bank2.setText("-");
                } else {
                    bank2.setText(cl.branch);
                }
                time.setText(StrOperateUtils.handleEmptyData(cl.outTime, "").split(" ")[0]);
                if (!TextUtils.isEmpty(cl.certificate)) {
                    ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(cl.certificate);
                    String picUrls = TextUtils.join("|", lists.get(0));
                    String fileUrls = TextUtils.join("|", lists.get(1));
                    // New holders are created for each row and target that row's own certificate
                    // layout, so the attachments of one record stay inside its row.
                    ShowPicHolder showPicHolder = new ShowPicHolder(getActivity(), certificate);
                    ShowFileHolder fileHolder = new ShowFileHolder(getActivity(), certificate).hideHeaderContent()
                            .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
                    showPicHolder.setTitle("照片/凭证").setPic(picUrls);
                    fileHolder.setFile(fileUrls);
                    if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
                        showPicHolder.setRightTip(0xff253747, "暂无");
                    } else {
                        showPicHolder.setRightTip(0xff253747, "");
                    }
                }
                clList.addView(view);
                totalprice+=cl.putOutMoney;
            }
            clListsize.setText("(共" + distributorBill.clList.size() + "笔)");
            // The total shown comes from loanStatistics, parsed and formatted like the payout
            // amount.
            cllistotal.setText(Utils.amountFormat.format(Func.toDouble(distributorBill.loanStatistics)));
        }else {
            // Without payout records, the whole record section is hidden.
            clistview.setVisibility(View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        // Returns the ScrollView as the scrollable content that HeaderScrollHelper works with.
        return scroll;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the root view that the superclass creates. The Unbinder is kept so
        // that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run bind; otherwise unbinder is still null here.
        unbinder.unbind();
    }
}
