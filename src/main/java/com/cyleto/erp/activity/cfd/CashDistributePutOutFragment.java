/*
 * Shows the payout of a distribution detail: labelled summary fields, one row per payout record,
 * and a total. setData loads six labelled values into the static map ApproveUtils.timeOffMap,
 * which is shared outside this fragment, and setView turns each map entry into a key/value row
 * inside content. setData then inflates one row per Cl entry into lieList, showing its amount,
 * card, bank, branch, date and any certificate pictures or files. It finishes with the overall
 * total and the record count. The views are bound in onCreateView, so setData must run while the
 * view exists.
 */
package com.cyleto.erp.activity.cfd;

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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.activity.cfd.bean.DistributeDetail;
import com.cyleto.erp.bean.Cl;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class CashDistributePutOutFragment extends HeaderScrollFragment {
    @BindView(R.id.lieList)
    LinearLayout lieList;
    @BindView(R.id.allcount)
    TextView allcount;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.allcountUnit)
    TextView allcountUnit;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.content)
    LinearLayout content;
    Unbinder unbinder;


    @Override
    protected int onLayoutId() {
        return R.layout.cash_distribute_putout_fragment;
    }

    @Override
    public View getScrollableView() {
        return scrollview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mRoot = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A null detail leaves the screen unchanged. Otherwise clList must be non-null, because its
     * size() is read both in the loop and for the count.
     */
    public void setData(DistributeDetail distributeDetail, String status){
        if (distributeDetail == null) return;

        // The map is static and shared, so it is cleared first. Otherwise values left in it from
        // elsewhere would be rendered as rows as well.
        ApproveUtils.timeOffMap.clear();
        ApproveUtils.timeOffMap.put("申请人", distributeDetail.actname);
        ApproveUtils.timeOffMap.put("放款金额 (元)", distributeDetail.putOutMoney );
        ApproveUtils.timeOffMap.put("收款人", distributeDetail.payeeName);
        ApproveUtils.timeOffMap.put("收款卡号", distributeDetail.bankNum );
        ApproveUtils.timeOffMap.put("收款银行", distributeDetail.bank);
        ApproveUtils.timeOffMap.put("支行名称", distributeDetail.bankBranch );
        // The summary rows are rendered from the map's current entries, so the map must be filled
        // before this call.
        setView(content);

        for (int i = 0; i < distributeDetail.clList.size(); i++){
            final Cl cl = distributeDetail.clList.get(i);
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.cash_distribute_put_out_cllist_item, null);
            TextView total = (TextView) itemView.findViewById(R.id.totalprice);
            TextView cardnum = (TextView) itemView.findViewById(R.id.cardnum);
            TextView bank = (TextView) itemView.findViewById(R.id.bank);
            TextView bank2 = (TextView) itemView.findViewById(R.id.bank2);
            TextView time = (TextView) itemView.findViewById(R.id.time);
            LinearLayout llPicContent = (LinearLayout) itemView.findViewById(R.id.llPicContent);

            total.setText(Utils.amountFormat.format(cl.putOutMoney));
            cardnum.setText(cl.card);
            bank.setText(cl.name);
            // An empty branch is shown as "-" rather than as a blank cell.
            if (TextUtils.isEmpty(cl.branch))
                bank2.setText("-");
            else bank2.setText(cl.branch);
            // Only the text before the first space is kept, so "D T" becomes "D". A value with no
            // space is shown whole.
            time.setText(StrOperateUtils.handleEmptyData(cl.outTime, "").split(" ")[0]);

            // splitPicAndFile is expected to return image URLs at index 0 and file URLs at index
            // 1. Each list is joined with "|" before being passed to the holders.
            if (!TextUtils.isEmpty(cl.certificate)) {
                ArrayList<ArrayList<String>> imagesAndFiles = StrOperateUtils.splitPicAndFile(cl.certificate);
                String imageUrls = TextUtils.join("|", imagesAndFiles.get(0));
                String fileUrls = TextUtils.join("|", imagesAndFiles.get(1));

                ShowPicHolder passportPicHolder = new ShowPicHolder(getActivity(), llPicContent);
                // Both holders add into the same llPicContent. The file holder's header is hidden
                // and it gets a 2dp top padding, so the files sit directly under the pictures'
                // "照片/凭证" section.
                ShowFileHolder showFileHolder = new ShowFileHolder(getActivity(), llPicContent)
                        .hideHeaderContent()
                        .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
                passportPicHolder.setTitle("照片/凭证")
                        .setPic(imageUrls);

                showFileHolder.setFile(fileUrls);
                // The "暂无" tip appears only when neither pictures nor files are present. Otherwise
                // the tip is set to empty text.
                if (TextUtils.isEmpty(imageUrls) && TextUtils.isEmpty(fileUrls)) {
                    passportPicHolder.setRightTip(0xFF253747, "暂无");
                } else {
                    passportPicHolder.setRightTip(0xFF253747, "");
                }
            }

            lieList.addView(itemView);
        }
        allcount.setText(Utils.amountFormat.format(Func.toDouble(distributeDetail.totleOutMoney)));
        UIUtils.setVisibility(View.VISIBLE, allcountUnit);
        // The count is the number of Cl records, so 3 records show "(共3笔)".
        size.setText("(共"+distributeDetail.clList.size()+"笔)");
    }

    /**
     * Rows are added in the map's iteration order, with the map key as the label.
     */
    private void setView(LinearLayout linearLayout){
        Iterator iterator = ApproveUtils.timeOffMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView)child.findViewById(R.id.key);
            TextView value = (TextView)child.findViewById(R.id.value);
            TextView tips = (TextView)child.findViewById(R.id.tips);
            // TextUtils.isEmpty already returns true for null, so null and empty values both fall
            // through to "-".
            if (!TextUtils.isEmpty((CharSequence)entry.getValue()) && entry.getValue() != null) {
                value.setText("" + entry.getValue());
            } else {
                value.setText("-");
            }

            String mapKey = (String)entry.getKey();
            key.setText(mapKey);
            linearLayout.addView(child);
        }
    }


}
