/*
 * Binds one commission detail row of an editable list, with eight text fields, a remark capped at
 * 100 characters, a date-picker field and an invoice image picker. Edits flow back into the bound
 * HuiYongBean through one shared TextWatcher, which the binding flag mutes while bindData fills
 * the fields. Rows are added and removed only at the end of the adapter's data, between one and
 * ten rows, and only the last row's add button is enabled. Each row's image picker uses request
 * code position + 200.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TimeUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HuiYongAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.fragment.fyFragment.HuiYongFragmentTab1;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.List;

public class HuiYongWrapper extends BaseRecyclerViewWrapper<HuiYongFragmentTab1.HuiYongBean> {


    @BindView(R.id.remove)
    TextView remove;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.ed_1)
    EditText ed1;
    @BindView(R.id.ed_2)
    EditText ed2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ed_4)
    EditText ed4;
    @BindView(R.id.ed_5)
    EditText ed5;
    @BindView(R.id.ed_6)
    EditText ed6;
    @BindView(R.id.ed_7)
    EditText ed7;
    @BindView(R.id.ed_8)
    EditText ed8;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.ff)
    TextView ff;
    List<String> jineList = new ArrayList<>();
    @BindView(R.id.flPicContent)
    LinearLayout flPicContent;
    /**
     * Created in onLayoutAfter; bindData relies on it already existing.
     */
    private AddImageHolder imageHolder;
    private HuiYongFragmentTab1.HuiYongBean item;
    @BindView(R.id.ed_beizhu)
    EditText edBeizhu;
    @BindView(R.id.zishu)
    TextView zishu;
    /**
     * Row position, passed as a string to the label dialog.
     */
    private int TypePosition;
    /**
     * True while bindData calls setText, so the save watcher doesn't copy half-filled fields into
     * the bean.
     */
    private boolean binding;

    public HuiYongWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HuiYongWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.send_huiyong_item;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Example: row 0 gets 200 and row 3 gets 203; the code is stored in the bean and in the
        // image holder so picker results can be matched to the row.
        item.requestCode = position + 200;
        TypePosition = position;
        imageHolder.setRequestCode(item.requestCode);
        imageHolder.setReViewImages(item.img, true);
        imageHolder.setListener(((HuiYongAdapter) adapter).getUpLoadImageSuccessListener());

        binding = true;
        ed1.setText(item.tv1);
        ed2.setText(item.tv2);
        tv3.setText(item.tv3);
        ed4.setText(item.tv4);
        ed5.setText(item.tv5);
        ed6.setText(item.tv6);
        ed7.setText(item.tv7);
        ed8.setText(item.tv8);
        edBeizhu.setText(item.remaks);
        binding = false;

        // Caps the remark at 100 characters on every bind, to match the counter shown in zishu.
        UIUtils.setEtFilters(edBeizhu, 100);

        // Only the last row offers add, so new rows are always appended after it.
        if (position == adapter.getData().size() - 1) {
            add.setEnabled(true);
            add.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
            add.setTextColor(Color.parseColor("#ffffff"));
        } else {
            add.setEnabled(false);
            add.setBackgroundColor(Color.parseColor("#f3f3f3"));
            add.setTextColor(Color.parseColor("#C4C9CC"));
        }
    }

    @Override
    @OnClick({R.id.tv_3, R.id.add, R.id.remove})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remove:
                // Remove always drops the last row, whichever row's button was pressed, and
                // refuses to go below one row.
                if (adapter.getData().size() <= 1) {
                    ToastUtil.showToast("至少要有1条明细");
                } else {
                    adapter.getData().remove(adapter.getData().size() - 1);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.add:
                // Adding stops at ten rows.
                if (adapter.getData().size() >= 10) {
                    ToastUtil.showToast("最多可以添加10条明细");
                } else {
                    // Copies the row's current text into its bean before the full
                    // notifyDataSetChanged rebinds every row from bean data.
                    item.remaks = edBeizhu.getText().toString();
                    item.tv8 =ed8.getText().toString();
                    item.tv7 =ed7.getText().toString();
                    item.tv6 =ed6.getText().toString();
                    item.tv5 =ed5.getText().toString();
                    item.tv4 =ed4.getText().toString();
                    item.tv3 =tv3.getText().toString();
                    item.tv2 =ed2.getText().toString();
                    item.tv1 =ed1.getText().toString();
                    // The new row's bean comes from a freshly created HuiYongFragmentTab1.
                    adapter.getData().add(new HuiYongFragmentTab1().getHuiYongBean());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_3:
                // The picker writes into tv3, and its save watcher then copies the value into
                // item.tv3.
                TimeUtils.createTimePicker(_activity, "回佣时间", tv3, tv3.getText().toString(), 1, 0, 0, TimeUtils.yyyyMMddHHmm).show();
                break;
            case R.id.tv_xuanze_leixing:
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity);
                dialog.setCurrentLabelType("oa_custom_account_type", "费用类型", TypePosition + "");
                dialog.setMulti(false);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();


        imageHolder = new AddImageHolder(_activity, flPicContent).setTitle("发票附件");
        imageHolder.setMaxImageCount(10);
        imageHolder.getTvTitle().setTextSize(15);
        imageHolder.getTvTitle().setTextColor(Color.parseColor("#253747"));

        // The counter shows the remark length out of 100; clearing the remark leaves the counter
        // unchanged.
        edBeizhu.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    zishu.setText(edBeizhu.getText().length() + "/" + 100);
                }
            }
        });

        // Keeps the bound bean in step with the row's fields as the user edits them.
        TextWatcherAdapter saveWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!binding) {
                    item.remaks = edBeizhu.getText().toString();
                    item.tv8 = ed8.getText().toString();
                    item.tv7 = ed7.getText().toString();
                    item.tv6 = ed6.getText().toString();
                    item.tv5 = ed5.getText().toString();
                    item.tv4 = ed4.getText().toString();
                    item.tv3 = tv3.getText().toString();
                    item.tv2 = ed2.getText().toString();
                    item.tv1 = ed1.getText().toString();
                }
            }
        };
        // All nine fields share one watcher, so any single edit saves a snapshot of the whole row
        // into the current item.
        ed1.addTextChangedListener(saveWatcher);
        ed2.addTextChangedListener(saveWatcher);
        tv3.addTextChangedListener(saveWatcher);
        ed4.addTextChangedListener(saveWatcher);
        ed5.addTextChangedListener(saveWatcher);
        ed6.addTextChangedListener(saveWatcher);
        ed7.addTextChangedListener(saveWatcher);
        ed8.addTextChangedListener(saveWatcher);
        edBeizhu.addTextChangedListener(saveWatcher);
        imageHolder.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                // The selected paths are stored joined by "|"; for example, a.jpg and b.jpg become
                // "a.jpg|b.jpg". The requestCode argument isn't used.
                item.img = TextUtils.join("|", imageHolder.getSelectPath());
            }
        });
    }
}
