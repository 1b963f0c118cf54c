/*
 * Each row of a repeating ticket-detail list is bound to one ViewAddOhRegisterTicketInfoItemBean,
 * and edits in its three EditTexts are copied back into that bean as the user types. bindData
 * lowers the isBindData flag while it fills the fields, so that text set in code is not written
 * back. The add and delete buttons change the adapter's shared data list and then refresh all
 * rows, which recomputes each row's button states. The scan button opens a picture scan whose
 * request code is position + 1001, and the ActivityResultEvent subscriber uses that code to pick
 * out the row that started it.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.RecognizeService;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOhRegisterTicketInfoItemBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhRegisterTicketInfoItemWrapper extends BaseRecyclerViewWrapper<ViewAddOhRegisterTicketInfoItemBean> {

    @BindView(R.id.tvScanPic)
    TextView tvScanPic;
    @BindView(R.id.etTicketCode)
    EditText etTicketCode;
    @BindView(R.id.etTicketNum)
    EditText etTicketNum;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Kept false while bindData fills the fields, so the text watchers only write to the bean
     * after binding has finished.
     */
    private boolean isBindData;
    /**
     * The bean for the row this holder is bound to now. It is replaced on every bindData, because
     * the holder is reused for other rows.
     */
    private ViewAddOhRegisterTicketInfoItemBean item;

    public AddOhRegisterTicketInfoItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhRegisterTicketInfoItemWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_register_ticket_info_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        addTextChangedListener(etTicketCode);
        addTextChangedListener(etTicketNum);
        addTextChangedListener(etAmount);
        UIUtils.setEtNumFilters(etAmount);
    }

    /**
     * A single watcher class serves all three fields. It compares the captured EditText with each
     * bound view to decide which bean setter gets the trimmed text.
     */
    private void addTextChangedListener(final EditText et) {
        et.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The check also covers the setText calls in bindData, which would otherwise fire
                // the watcher part-way through binding.
                if (isBindData) {
                    if (etTicketCode.equals(et)) {
                        item.setTicketCode(etTicketCode.getText().toString().trim());
                    } else if (etTicketNum.equals(et)) {
                        item.setTicketNum(etTicketNum.getText().toString().trim());
                    } else if (etAmount.equals(et)) {
                        item.setAmount(etAmount.getText().toString().trim());
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);
        // Add is enabled only on the last row of a run of ticket-info rows. For data [header,
        // info, info, other], position 1 is off because the next item is info, and position 2 is
        // on because the next item is not.
        if (position == adapter.getData().size() - 1) {
            tvAdd.setSelected(true);
        } else {
            if (adapter.getData().get(position + 1) instanceof ViewAddOhRegisterTicketInfoItemBean) {
                tvAdd.setSelected(false);
            } else {
                tvAdd.setSelected(true);
            }
        }
        // Delete is enabled only while the adapter holds more than two items.
        tvDelete.setSelected(adapter.getData().size() > 2);
        etAmount.setText(item.getAmount());
        etTicketNum.setText(item.getTicketNum());
        etTicketCode.setText(item.getTicketCode());
        // Raised only after all three setText calls, so later changes come from the user.
        isBindData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Every row receives every activity result, and only the row whose position plus 1001
        // equals the request code goes on to run recognition on the saved scan file.
        if (position + 1001 == event.getRequestCode()) {
            RecognizeService.recGeneral(_activity, FileUtils.getSaveFile(EmsApp.getInstance()).getAbsolutePath(), new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    for (final WordSimple wordSimple : result.getWordList()) {
                        Word word = (Word) wordSimple;

                    }
                }

                @Override
                public void onError(OCRError error) {

                }
            });
        }
    }

    @OnClick({R.id.tvScanPic, R.id.tvAdd, R.id.tvDelete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvScanPic:
                // The request code encodes this row's position. The result handler relies on this
                // offset to match the result back to the row.
                UIHelper.showScanPic(_activity, position + 1001);
                break;
            case R.id.tvAdd:
                if (tvAdd.isSelected()) {
                    // The new empty row is inserted right after this row, the last of its run.
                    // The full refresh rebinds every row, so the add and delete states are
                    // recomputed.
                    adapter.getData().add(position + 1, new ViewAddOhRegisterTicketInfoItemBean());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDelete:
                // The bean is removed by identity, not by position, once the confirm dialog is
                // accepted. The full refresh then rebinds the remaining rows and their button
                // states.
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("确定删除这条发票详情", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;
        }
    }

}
