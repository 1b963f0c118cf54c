/*
 * Edits one invoice-application content bean inside a recycler list, mirroring its values into
 * text fields, two single-choice selectors, an image picker and a file picker, and writing user
 * edits back into that same bean. onLayoutAfter wires every listener once for the inflated view,
 * and bindData later loads the bean for a position into those views. The listeners all write into
 * the shared field item and all check the shared flag isBindData first. bindData clears that flag
 * while it fills the views and sets it again at the end, so values pushed in by code are not
 * copied back into the bean as if the user had typed them.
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

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddFileBean;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyTicketContentBean;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

public class AddOpenTicketApplyTicketContentWrapper extends BaseRecyclerViewWrapper<ViewAddOpenTicketApplyTicketContentBean> {

    @BindView(R.id.stlTicketType)
    SelectTypeLayout stlTicketType;
    @BindView(R.id.etOpenTicketCommission)
    EditText etOpenTicketCommission;
    @BindView(R.id.etOpenTicketAward)
    EditText etOpenTicketAward;
    @BindView(R.id.etOpenTicketService)
    EditText etOpenTicketService;
    @BindView(R.id.stlHasOtherMoney)
    SelectTypeLayout stlHasOtherMoney;
    @BindView(R.id.etOtherMoney)
    EditText etOtherMoney;
    @BindView(R.id.etOtherMoneyRemark)
    EditText etOtherMoneyRemark;
    @BindView(R.id.etTicketTitle)
    EditText etTicketTitle;
    @BindView(R.id.etTaxpayerIdentificationNumber)
    EditText etTaxpayerIdentificationNumber;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.etOpenTicketOther)
    EditText etOpenTicketOther;
    @BindView(R.id.llOpenTicketCommission)
    LinearLayout llOpenTicketCommission;
    @BindView(R.id.llOpenTicketAward)
    LinearLayout llOpenTicketAward;
    @BindView(R.id.llOpenTicketService)
    LinearLayout llOpenTicketService;
    @BindView(R.id.llOtherMoney)
    LinearLayout llOtherMoney;
    @BindView(R.id.llOtherMoneyRemark)
    LinearLayout llOtherMoneyRemark;
    @BindView(R.id.tvAddressTitle)
    CustomTextView tvAddressTitle;
    @BindView(R.id.etAddressOther)
    EditText etAddressOther;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvBankAndNumSize)
    TextView tvBankAndNumSize;
    @BindView(R.id.tvAddressSize)
    TextView tvAddressSize;
    @BindView(R.id.tvOtherSize)
    TextView tvOtherSize;
    @BindView(R.id.tvOtherMoneyRemarkSize)
    TextView tvOtherMoneyRemarkSize;
    @BindView(R.id.tvOpenTicketOtherSize)
    TextView tvOpenTicketOtherSize;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.etOtherOther)
    EditText etOtherOther;
    @BindView(R.id.flFileContent)
    FrameLayout flFileContent;
    @BindView(R.id.tvAddFile)
    TextView tvAddFile;
    @BindView(R.id.etBankAndNum)
    EditText etBankAndNum;
    @BindView(R.id.llBankAndNum)
    LinearLayout llBankAndNum;
    @BindView(R.id.tvTip)
    CustomTextView tvTip;
    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.tvOpenTicketOtherTitle)
    CustomTextView tvOpenTicketOtherTitle;
    @BindView(R.id.tvOtherMoneyRemarkTitle)
    CustomTextView tvOtherMoneyRemarkTitle;

    public AddOpenTicketApplyTicketContentWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    public AddOpenTicketApplyTicketContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Bean bound by the latest bindData call; every listener writes into it. It stays null until
     * the first bind, which is why each listener checks isBindData before touching it.
     */
    private ViewAddOpenTicketApplyTicketContentBean item;

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_open_ticket_apply_ticket_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The adapter's shared extra data supplies the option lists for both selectors. The cast
        // assumes the adapter always carries a ViewAddOpenTicketApplyAdapterOtherData; any other
        // type throws ClassCastException here.
        ViewAddOpenTicketApplyAdapterOtherData data = (ViewAddOpenTicketApplyAdapterOtherData) adapter.getOtherData();
        stlTicketType.setData(data.getSaleTicketTypes());
        stlTicketType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Selections made while bindData is restoring state are ignored, so the bean is
                // not overwritten with the value being restored.
                if (isBindData) {
                    item.setSaleTicketType((Label) selectBean);
                    // Only a ticket type whose value is "0" shows the address and bank rows.
                    // Picking a label with value "0" gives VISIBLE; any other value, such as "1",
                    // hides both rows.
                    UIUtils.setVisibility("0".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, llAddress, llBankAndNum);
                }
            }
        });
        stlHasOtherMoney.setData(data.getAdditionalMoneySigns());
        stlHasOtherMoney.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                if (isBindData) {
                    item.setAdditionalMoneySign((Label) selectBean);
                    // The extra-amount rows follow the selected sign: value "1" shows the amount
                    // and its remark, and any other value hides them.
                    UIUtils.setVisibility("1".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, llOtherMoney, llOtherMoneyRemark);
                }
            }
        });
        // Adds a grey suffix marking these three fields as optional.
        tvOtherMoneyRemarkTitle.setConcatText(" (选填)", 0xFFC4C9CC);
        tvOpenTicketOtherTitle.setConcatText(" (选填)", 0xFFC4C9CC);
        tvOtherTitle.setConcatText(" (选填)", 0xFFC4C9CC);
        // Appends a dark-colored explanatory tip about the supplementary amount to the tip view.
        tvTip.setConcatText("补充金额是当开发商要求一张发票而成交数据不在一个系统时，将在其他系统中成交数据占有的金额以补充金额的形式保存，已保证不同系统开" +
                "票数据在各自系统能正确记录。补充金额部分不需要在此系统分配到具体成交数据中。", 0xFF253747);
        // Each field gets its own watcher. The watcher works out which bean property to update
        // from the view id, so only ids handled in that switch have any effect.
        addTextChangedListener(etOpenTicketCommission);
        addTextChangedListener(etOpenTicketAward);
        addTextChangedListener(etOpenTicketService);
        addTextChangedListener(etOtherMoney);
        addTextChangedListener(etOtherMoneyRemark);
        addTextChangedListener(etTicketTitle);
        addTextChangedListener(etTaxpayerIdentificationNumber);
        addTextChangedListener(etOpenTicketOther);
        addTextChangedListener(etAddressOther);
        addTextChangedListener(etBankAndNum);
        addTextChangedListener(etOtherOther);
        // Seeds each counter before the user types, as the trimmed length over 100. An empty field
        // shows "0/100".
        tvOtherMoneyRemarkSize.setText(String.valueOf(etOtherMoneyRemark.getText().toString().trim().length()).concat("/100"));
        tvOpenTicketOtherSize.setText(String.valueOf(etOpenTicketOther.getText().toString().trim().length()).concat("/100"));
        tvAddressSize.setText(String.valueOf(etAddressOther.getText().toString().trim().length()).concat("/100"));
        tvBankAndNumSize.setText(String.valueOf(etBankAndNum.getText().toString().trim().length()).concat("/100"));
        tvOtherSize.setText(String.valueOf(etOtherOther.getText().toString().trim().length()).concat("/100"));
        // These five fields are the ones with counters, and the limit passed here is the same 100
        // used as the counter denominator.
        UIUtils.setEtFilters(100, etOtherMoneyRemark, etOpenTicketOther, etAddressOther, etBankAndNum, etOtherOther);
        // The image picker is capped at 10 images and uses request code 301. The file picker below
        // is capped at 10 files and uses a different code, 200.
        holder = new AddImageHolder(_activity, flPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        holder.setTitle("添加照片").setTitleStyle(0xFF253747, 16)
                .setDesc2("(最多能上传10张)")
                .setMaxImageCount(10)
                .setRequestCode(301);
        addFileHolder = new AddFileHolder(_activity, flFileContent)
                .setRequestCode(200)
                .setMaxFileCount(10)
                .setRootPadding(0, 0, 0, 0)
                .hideHeaderContent();
        holder.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                if (isBindData) {
                    // Stores the selected images as a single string, with paths joined by "|". For
                    // example, paths "a.jpg" and "b.jpg" become "a.jpg|b.jpg".
                    item.setPics(TextUtils.join("|", holder.getSelectPath()));
                }
            }
        });
        // Makes the image grid not focusable in touch mode and then requests focus for it.
        holder.getRecyclerView().setFocusableInTouchMode(false);
        holder.getRecyclerView().requestFocus();
        addFileHolder.setOnFileChangeListener(new AddFileHolder.OnFileChangeListener() {
            @Override
            public void onFileChange(int requestCode) {
                if (isBindData) {
                    // Collects the path of each selected file and stores them joined by "|", the
                    // same format used for images. An empty selection stores an empty string.
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (ViewAddFileBean bean : addFileHolder.getSelectFile()) {
                        arrayList.add(bean.getFilePath());
                    }
                    item.setFiles(TextUtils.join("|", arrayList));
                }
            }
        });
        addFileHolder.getRecyclerView().setFocusableInTouchMode(false);
        addFileHolder.getRecyclerView().requestFocus();
    }

    /**
     * Attaches one watcher to a field. On each change it reads the field's whole trimmed text, not
     * the changed slice, passes it to the bean setter chosen by the view id, and for the five
     * limited fields also refreshes that field's counter.
     */
    private void addTextChangedListener(final TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    // Trimming means an entry such as "  5 " is stored as "5". The counters below
                    // count the trimmed length too, so trailing spaces do not add to them.
                    String str = tv.getText().toString().trim();
                    switch (tv.getId()) {
                        case R.id.etOpenTicketCommission:
                            item.setOpenTicketCommission(str);
                            break;
                        case R.id.etOpenTicketAward:
                            item.setOpenTicketAward(str);
                            break;
                        case R.id.etOpenTicketService:
                            item.setOpenTicketService(str);
                            break;
                        case R.id.etOtherMoney:
                            item.setAdditionalMoney(str);
                            break;
                        case R.id.etOtherMoneyRemark:
                            item.setAdditionalMoneyContext(str);
                            // Keeps the remark counter in step with the text. For example, 12
                            // trimmed characters show "12/100".
                            tvOtherMoneyRemarkSize.setText(String.valueOf(etOtherMoneyRemark.getText().toString().trim().length()).concat("/100"));
                            break;
                        case R.id.etTicketTitle:
                            item.setTicketTitle(str);
                            break;
                        case R.id.etTaxpayerIdentificationNumber:
                            item.setTicketIdentifier(str);
                            break;
                        case R.id.etOpenTicketOther:
                            item.setSaleTicketContent(str);
                            tvOpenTicketOtherSize.setText(String.valueOf(etOpenTicketOther.getText().toString().trim().length()).concat("/100"));
                            break;
                        case R.id.etAddressOther:
                            item.setAddressPhone(str);
                            tvAddressSize.setText(String.valueOf(etAddressOther.getText().toString().trim().length()).concat("/100"));
                            break;
                        case R.id.etBankAndNum:
                            item.setBankAccount(str);
                            tvBankAndNumSize.setText(String.valueOf(etBankAndNum.getText().toString().trim().length()).concat("/100"));
                            break;
                        case R.id.etOtherOther:
                            item.setRemarks(str);
                            tvOtherSize.setText(String.valueOf(etOtherOther.getText().toString().trim().length()).concat("/100"));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Both holders are created only in onLayoutAfter, and bindData and onClick use them without a
     * null check, so layout setup must run before either.
     */
    private AddImageHolder holder;
    private AddFileHolder addFileHolder;

    @Override
    public void bindData(int position) {
        // Pauses the listeners. Every setText and selection below would otherwise fire them and
        // write the values currently being restored back into item.
        isBindData = false;
        item = getItem(position);
        // A missing ticket type hides the address and bank rows, the same as any value other than
        // "0".
        UIUtils.setVisibility(item.getSaleTicketType() != null && "0".equals(item.getSaleTicketType().value) ? View.VISIBLE : View.GONE, llAddress, llBankAndNum);
        stlTicketType.setSelectData(item.getSaleTicketType());
        // The three commission, award and service rows depend on the adapter's selected-type list.
        // A null list hides all three rows.
        ArrayList<Label> labels = ((ViewAddOpenTicketApplyAdapterOtherData) adapter.getOtherData()).getSelectTypes();
        if (labels == null) {
            UIUtils.setVisibility(View.GONE, llOpenTicketCommission, llOpenTicketAward, llOpenTicketService);
        } else {
            // Each check builds a Label with only its value set, so a row shows only when the list
            // holds a label that Label's equals treats as matching. For example, a list containing
            // a label with value "2" shows only the commission row.
            UIUtils.setVisibility(labels.contains(new Label().setValue("2")) ? View.VISIBLE : View.GONE, llOpenTicketCommission);
            UIUtils.setVisibility(labels.contains(new Label().setValue("3")) ? View.VISIBLE : View.GONE, llOpenTicketAward);
            UIUtils.setVisibility(labels.contains(new Label().setValue("4")) ? View.VISIBLE : View.GONE, llOpenTicketService);
        }
        etOpenTicketCommission.setText(item.getOpenTicketCommission());
        etOpenTicketAward.setText(item.getOpenTicketAward());
        etOpenTicketService.setText(item.getOpenTicketService());
        // This rule differs from the ticket type: when no extra-amount sign is set yet, the amount
        // and remark rows are shown, and they are hidden only when a sign other than "1" is
        // present.
        UIUtils.setVisibility(item.getAdditionalMoneySign() == null || "1".equals(item.getAdditionalMoneySign().value) ? View.VISIBLE : View.GONE, llOtherMoney, llOtherMoneyRemark);
        stlHasOtherMoney.setSelectData(item.getAdditionalMoneySign());
        etOtherMoney.setText(item.getAdditionalMoney());
        etOtherMoneyRemark.setText(item.getAdditionalMoneyContext());
        etTicketTitle.setText(item.getTicketTitle());
        etTaxpayerIdentificationNumber.setText(item.getTicketIdentifier());
        etOpenTicketOther.setText(item.getSaleTicketContent());
        etAddressOther.setText(item.getAddressPhone());
        etBankAndNum.setText(item.getBankAccount());
        etOtherOther.setText(item.getRemarks());
        // Restores the pickers from the "|"-joined strings stored in the bean, so reused views
        // show this item's images and files rather than those of the previous item.
        holder.setReViewImages(item.getPics(), true);
        addFileHolder.setReViewFile(item.getFiles());
        // Turns the listeners back on only after every view holds this item's values, so only
        // later user edits reach the bean.
        isBindData = true;
    }

    /**
     * Defaults to false, so any events before the first bindData are ignored and never dereference
     * a null item.
     */
    private boolean isBindData;

    /**
     * Only the add-file text view is routed here, and it hands over to the file holder to start
     * adding a file.
     */
    @OnClick({R.id.tvAddFile})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddFile:
                addFileHolder.addFile();
                break;
        }
    }
}
