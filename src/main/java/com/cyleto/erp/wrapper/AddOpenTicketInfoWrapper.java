/*
 * Shows and edits one invoice entry in a list row: whether it is invoiced, the ticket number, the
 * amount, the issue date and one photo. onLayoutAfter builds the picker and the listeners once per
 * wrapper, and they copy user edits into the bound bean. bindData loads a row's bean while
 * isBindData is false, so the text watchers ignore the values it sets itself. The add and delete
 * buttons change the adapter's shared list and redraw every row. While attached, the row listens
 * on the event bus for activity results that belong to its own scan request.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.RecognizeService;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOpenTicketInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOpenTicketInfoBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOpenTicketInfoWrapper extends BaseRecyclerViewWrapper<ViewAddOpenTicketInfoBean> {
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.stlHasOpenTicket)
    SelectTypeLayout stlHasOpenTicket;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvTicketNumTitle)
    CustomTextView tvTicketNumTitle;
    @BindView(R.id.tvScanPic)
    TextView tvScanPic;
    @BindView(R.id.etTicketNum)
    EditText etTicketNum;
    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvOpenTicketTimeTitle)
    CustomTextView tvOpenTicketTimeTitle;
    @BindView(R.id.tvOpenTicketTime)
    TextView tvOpenTicketTime;
    @BindView(R.id.llHasOpenTicket)
    LinearLayout llHasOpenTicket;
    @BindView(R.id.flAddPicContent)
    FrameLayout flAddPicContent;
    /**
     * False while bindData is filling the views; every listener checks it so that only user edits
     * are written back to item.
     */
    private boolean isBindData;
    private TimePickerView pickerView;
    /**
     * Bean of the position bound most recently; it is replaced on each bindData because the
     * wrapper is reused across rows.
     */
    private ViewAddOpenTicketInfoBean item;
    private AddImageHolder holder;
    /**
     * Placeholder ticket number shown when the row is marked as not invoiced; the listeners
     * compare against it.
     */
    private String none;
    @Override
    public void onViewAttachedToWindow(View holder) {
        super.onViewAttachedToWindow(holder);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View holder) {
        super.onViewDetachedFromWindow(holder);
        EventBusUtil.unregister(this);
    }

    public AddOpenTicketInfoWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public AddOpenTicketInfoWrapper(SubBaseActivity _activity, ViewGroup root) {
        super(_activity, root);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Assigned before onLayoutAfter adds the listeners that compare text against it.
        none = "NONE";
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_open_ticket_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        holder = new AddImageHolder(_activity, flAddPicContent).setTitle("添加照片", 100, null, 0xFF253747);
        holder.getRecyclerView().setFocusableInTouchMode(false);
        holder.getRecyclerView().requestFocus();
        holder.setMaxImageCount(1);
        // Labels for the yes/no choice come from the adapter's shared other data; bindData loads
        // them again if the layout is still empty.
        stlHasOpenTicket.setData(((ViewAddOpenTicketInfoAdapterOtherData) adapter.getOtherData()).getLabels());
        stlHasOpenTicket.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if (isBindData) {
                    // Label value "1" enables the number field and clears it; any other value
                    // disables it and shows the placeholder. Because isBindData is true here, the
                    // setText call fires the number watcher, which updates the bean.
                    if ("1".equals(((Label) selectBean).value)) {
                        tvScanPic.setSelected(true);
                        etTicketNum.setEnabled(true);
                        etTicketNum.setText("");
                    } else {
                        tvScanPic.setSelected(false);
                        etTicketNum.setEnabled(false);
                        etTicketNum.setText(none);
                    }
                    item.setIsOpenTicket((Label) selectBean);
                }
            }
        });
        UIUtils.setEtFilters(etTicketNum,20);
        etTicketNum.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    String str = etTicketNum.getText().toString().trim();
                    item.setTicketNum(str);
                    // Rows without an invoice get a real number of placeholder plus position, so
                    // row 2 stores "NONE2". Those rows stay distinct while they all display the
                    // same placeholder.
                    if (none.equals(str)) {
                        item.setRealTicketNum(str.concat(String.valueOf(position)));
                    } else {
                        item.setRealTicketNum(str);
                    }
                }
            }
        });
        etAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    item.setTicketMoney(etAmount.getText().toString().trim());
                }
            }
        });
        tvOpenTicketTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    item.setTicketTime(tvOpenTicketTime.getText().toString().trim());
                }
            }
        });
        holder.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                if (isBindData) {
                    // Selected photo paths are joined with "|"; with a one-image limit the string
                    // holds at most one path.
                    item.setTicketPic(TextUtils.join("|", holder.getSelectPath()));
                }
            }
        });
        UIUtils.setEtNumFilters(etAmount);
    }

    @Override
    public void bindData(int position) {
        // Turning the guard off first stops the setText calls below from firing writes into the
        // new item.
        isBindData = false;
        item = getItem(position);
        // If no label views exist yet, they are filled from the adapter data before the selection
        // is applied.
        if (stlHasOpenTicket.getChilds().size() == 0) {
            stlHasOpenTicket.setData(((ViewAddOpenTicketInfoAdapterOtherData) adapter.getOtherData()).getLabels());
        }
        // A hidden entry shows only its buttons: content gone, delete off, add on so the entry can
        // be reopened.
        if (item.isHide()) {
            tvDelete.setSelected(false);
            tvAdd.setSelected(true);
            UIUtils.setVisibility(View.GONE, llContent);
        } else {
            UIUtils.setVisibility(View.VISIBLE, llContent);
            // Request code position + 100 lets each row tell its own image results apart.
            holder.setRequestCode(position + 100);
            // Delete is enabled only when the list is longer than the shared size plus one; with
            // size 1 and 3 rows, 3 > 2 enables it.
            if (adapter.getData().size() > ((ViewAddOpenTicketInfoAdapterOtherData) adapter.getOtherData()).getSize() + 1) {
                tvDelete.setSelected(true);
            } else {
                tvDelete.setSelected(false);
            }
            // Add is active only on the last row.
            tvAdd.setSelected(position == adapter.getData().size() - 1);
            stlHasOpenTicket.setSelectData(item.getIsOpenTicket());
            // A null choice falls to the else branch and is shown like "yes", with the stored
            // number editable.
            if (item.getIsOpenTicket() != null && !"1".equals(item.getIsOpenTicket().value)) {
                tvScanPic.setSelected(false);
                etTicketNum.setEnabled(false);
                etTicketNum.setText(none);
                item.setTicketNum(none);
                // Uses the same placeholder-plus-position form as the number watcher, because no
                // watcher writes while the guard is off.
                item.setRealTicketNum(none.concat(String.valueOf(position)));
            } else {
                tvScanPic.setSelected(true);
                etTicketNum.setEnabled(true);
                etTicketNum.setText(item.getTicketNum());
            }
            etAmount.setText(item.getTicketMoney());
            tvOpenTicketTime.setText(item.getTicketTime());
            holder.setReViewImages(item.getTicketPic(), true);
        }
        // Re-enables write-back only after every field has been filled.
        isBindData = true;

    }

    @OnClick({R.id.tvAdd, R.id.tvDelete, R.id.tvScanPic, R.id.tvOpenTicketTime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdd:
                // Add does nothing unless enabled. A hidden entry is reopened instead of appending
                // a new empty bean.
                if (tvAdd.isSelected()) {
                    if (item.isHide()) {
                        item.setHide(false);
                    } else {
                        adapter.getData().add(new ViewAddOpenTicketInfoBean());
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDelete:
                if (tvDelete.isSelected()) {
                    // After confirmation the bound bean is removed from the shared list and every
                    // row is rebound.
                    new ConfirmDialog(_activity).render("确定删除这条票单详情", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;
            case R.id.tvOpenTicketTime:
                // The picker is created once and reused. Its start text is the field's value when
                // it is created, and the flags show year, month and day only.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "开票时间", tvOpenTicketTime.getText().toString().trim(), DateUtil.yyyyMMdd, 0, System.currentTimeMillis(), null,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // Setting the text fires the date watcher, which stores the
                                    // date in the bean.
                                    tvOpenTicketTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            }, new boolean[]{true, true, true, false, false, false});
                }
                pickerView.show();
                break;
            case R.id.tvScanPic:
                // Scanning is allowed only when "yes" is chosen; request code position + 1001 is
                // matched in onEventMainThread.
                if (tvScanPic.isSelected()) {
                    UIHelper.showScanPic(_activity, position + 1001);
                } else {
                    ToastUtil.showToast("请选择开票为“是”");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent event) {
        // Every attached row receives the event, so the request-code check picks the row that
        // started the scan. General recognition then runs on the saved image file.
        if (position + 1001 == event.getRequestCode()) {
            RecognizeService.recGeneral(_activity, FileUtils.getSaveFile(EmsApp.getInstance()).getAbsolutePath(),
                    new OnResultListener<GeneralResult>() {
                        @Override
                        public void onResult(GeneralResult result) {
                            for (WordSimple wordSimple : result.getWordList()) {
                                Word word = (Word) wordSimple;
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                        }
                    });
        }
    }
}
