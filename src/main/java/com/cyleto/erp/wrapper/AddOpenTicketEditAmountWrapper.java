/*
 * Binds one ticket row, showing its number and allocatable amount and three amount fields that
 * write back into the bound bean as the user types. The check icon flips the bean's edit flag,
 * which enables or disables all three fields together. bindData uses the views found in
 * onLayoutAfter, so that lookup must come first.
 */
package com.cyleto.erp.wrapper;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOpenTicketEditAmountBean;

/**
 * 开票分配金额里的一张票单：勾选后才能填写佣金、奖金和服务费，填的金额存回票单
 */
public class AddOpenTicketEditAmountWrapper extends BaseRecyclerViewWrapper<ViewAddOpenTicketEditAmountBean> {
    private ImageView ivCheck;
    private TextView tvTicketNum;
    private TextView tvSurplusMoney;
    private EditText etCommission;
    private EditText etPremium;
    private EditText etServe;
    /**
     * This is the bean of the current binding. It is null while bindData writes the texts, so the
     * watchers skip those writes.
     */
    private ViewAddOpenTicketEditAmountBean item;

    public AddOpenTicketEditAmountWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOpenTicketEditAmountWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_open_ticket_edit_amount;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        ivCheck = (ImageView) root.findViewById(R.id.ivCheck);
        tvTicketNum = (TextView) root.findViewById(R.id.tvTicketNum);
        tvSurplusMoney = (TextView) root.findViewById(R.id.tvSurplusMoney);
        etCommission = (EditText) root.findViewById(R.id.etCommission);
        etPremium = (EditText) root.findViewById(R.id.etPremium);
        etServe = (EditText) root.findViewById(R.id.etServe);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is kept on the bean so it survives rebinding. There is no null check,
                // so this relies on bindData having run before the first click.
                item.setEdit(!item.isEdit());
                showEditState();
            }
        });
        // 监听在bindData给item赋值之后才会触发，写入当前这一行的票单
        etCommission.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is stored, so " 100 " becomes "100" and an empty field stores an
                // empty string.
                if (item != null) item.setCommissionMoney(s.toString().trim());
            }
        });
        etPremium.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (item != null) item.setPremiumMoney(s.toString().trim());
            }
        });
        etServe.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (item != null) item.setServeMoney(s.toString().trim());
            }
        });
    }

    private void showEditState() {
        // The fields' enabled state follows the bean's flag both on a toggle and on every bind.
        ivCheck.setImageResource(item.isEdit() ? R.drawable.img_check : R.drawable.img_un_check);
        etCommission.setEnabled(item.isEdit());
        etPremium.setEnabled(item.isEdit());
        etServe.setEnabled(item.isEdit());
    }

    @Override
    public void bindData(int position) {
        // Cleared first so that the setText calls below, which fire the watchers, cannot write
        // this row's values into the previously bound bean.
        item = null;
        ViewAddOpenTicketEditAmountBean bean = getItem(position);
        // An empty ticket number shows "-"; an empty surplus becomes "0" before TvUtils formats
        // it, and "元" is appended.
        tvTicketNum.setText("票单".concat(StrOperateUtils.handleEmptyData(bean.getTicketNum(), "-")));
        tvSurplusMoney.setText("可分配".concat(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(bean.getSurplusMoney(), "0"))).concat("元"));
        etCommission.setText(bean.getCommissionMoney());
        etPremium.setText(bean.getPremiumMoney());
        etServe.setText(bean.getServeMoney());
        // Attached only after the texts are set, so only the user's later edits reach this bean.
        item = bean;
        showEditState();
    }
}
