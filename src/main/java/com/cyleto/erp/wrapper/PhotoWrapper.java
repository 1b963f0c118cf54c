/*
 * Binds one row of an expense claim list to editable views and writes the user's changes back into
 * the bound CostDetail. bindData loads the row into the views. On the first bind only, it also
 * attaches text watchers that write into whichever item is bound at the time and ask
 * ApplyBaoXiaoActivity to recompute its totals. The department and type pickers open from onClick
 * and answer through EventBus. Each row listens only while attached and keeps only the events
 * whose tag carries its own position. The add and remove buttons keep the adapter's list between 1
 * and 10 rows.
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
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.ApplyBaoXiaoActivity;
import com.cyleto.erp.adapter.BaoXiaoAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.BaoxiaoBean;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoWrapper extends BaseRecyclerViewWrapper<BaoxiaoBean.CostDetail> {

    @BindView(R.id.tv_xuanze_bumen)
    TextView tvXuanzeBumen;
    @BindView(R.id.tv_xuanze_leixing)
    TextView tvXuanzeLeixing;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.ed_jine)
    EditText edJine;
    @BindView(R.id.zishu)
    TextView zishu;
    @BindView(R.id.ed_fapiao)
    EditText edFapiao;
    @BindView(R.id.ed_yuanyin)
    EditText edYuanyin;
    @BindView(R.id.flPicContent)
    LinearLayout flPicContent;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.remove)
    TextView remove;

    /**
     * Created in onLayoutAfter; bindData dereferences it, so that setup must run before any bind.
     */
    private AddImageHolder imageHolder;
    /**
     * Row position from the last bindData; it builds the picker tags and is matched against
     * incoming event tags.
     */
    private int TypePosition;
    /**
     * The currently bound row; watchers, click handlers and event handlers all read this field, so
     * they act on whichever item was bound last.
     */
    private BaoxiaoBean.CostDetail item;
    /**
     * Keeps a recycled view from stacking a new set of watchers every time it is bound again.
     */
    private boolean watchersAdded;
    List<String> jineList = new ArrayList<>();

    public PhotoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public PhotoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration lasts only while the view is attached, so detached rows do not react to
        // picker results.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.baoxiao_apply_add_item;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Each row gets its own image request code, e.g. position 0 gives 200 and position 3 gives
        // 203, so image results can be told apart per row.
        item.requestCode = position + 200;
        TypePosition = position;
        imageHolder.setRequestCode(item.requestCode);
        imageHolder.setReViewImages(item.getEnclosure(), true);
        imageHolder.setListener(((BaoXiaoAdapter) adapter).getUpLoadImageSuccessListener());
        tvXuanzeBumen.setText(item.getOffice().getName());
        tvXuanzeLeixing.setText(item.getTypeLabel());
        // Watchers from an earlier bind already exist when these setText calls run. Binding
        // therefore fires them too, writing the loaded values back into item and triggering the
        // activity's totals.
        edJine.setText(item.getAmount());
        edFapiao.setText(item.getBillNum());
        edYuanyin.setText(item.getExplanation());
        UIUtils.setEtFilters(edYuanyin, 100);
        // The watchers read the field item, not a local copy, so one set of watchers serves every
        // item later bound to this view.
        if (!watchersAdded) {
            watchersAdded = true;
            edYuanyin.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is ignored, so clearing the field leaves the previous value on item.
                    // The bill number watcher below follows the same rule.
                    if (!s.toString().equals("")) {
                        zishu.setText(edYuanyin.getText().length() + "" + "/100");
                        item.setExplanation(edYuanyin.getText().toString());
                    }
                }
            });
            edFapiao.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals("")) {
                        item.setBillNum(edFapiao.getText().toString());
                        ((ApplyBaoXiaoActivity) _activity).setAllFaPiao(adapter.getData());
                    }
                }
            });
            // Unlike the other two watchers, this one also stores an empty amount, so clearing the
            // field clears the item's amount and updates the total price.
            edJine.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    item.setAmount(edJine.getText().toString());
                    ((ApplyBaoXiaoActivity) _activity).setAllPrice(adapter.getData());
                }
            });
        }
        // Only the last row enables its add button; every other row shows it greyed and disabled,
        // e.g. with 3 rows only position 2 can add.
        if (position == adapter.getData().size() - 1) {
            add.setEnabled(true);
            add.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
            add.setTextColor(Color.parseColor("#ffffff"));
        } else {
            add.setEnabled(false);
            add.setBackgroundColor(Color.parseColor("#f3f3f3"));
            add.setTextColor(Color.parseColor("#C4C9CC"));
        }
        UIUtils.setSpannableString(tvJine, "报销金额（元）", Color.parseColor("#253747"), 12, 4, 7);
    }

    @Override
    @OnClick({R.id.tv_xuanze_bumen, R.id.tv_xuanze_leixing, R.id.add, R.id.remove})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xuanze_bumen:
                // The tag is the department prefix plus the row position, e.g. row 2 ends in "2";
                // onEventMainThread(NewSelectDeptEvent) matches it to find this row.
                UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean<>()
                        .setTag("费用部门" + TypePosition)
                        .setTitle("选择部门")
                        .setType(OfficeDataType.office)
                        .setIsOnlyShowChildrens("true")
                        .setOrgId(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""))
                        .setHasMultiSelect(false)
                );
                break;
            case R.id.tv_xuanze_leixing:
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity);
                // The row position passed as the last argument comes back as the event tag and
                // selects the row in onEventMainThread(SelectDictTypeEvent).
                dialog.setCurrentLabelType("oa_custom_account_type", "费用类型", "" + TypePosition);
                dialog.setMulti(false);
                dialog.show();
                break;
            case R.id.add:
                // Caps the list at 10 rows; the toast is shown instead of adding.
                if (adapter.getData().size() >= 10) {
                    ToastUtil.showToast("最多可以添加10条明细");
                } else {
                    // Copies the on-screen values into item first, because some watchers never
                    // write back empty edits.
                    item.setTypeLabel(tvXuanzeLeixing.getText().toString());
                    item.setAmount(edJine.getText().toString());
                    item.setBillNum(edFapiao.getText().toString());
                    item.setExplanation(edYuanyin.getText().toString());
                    item.getOffice().setName(tvXuanzeBumen.getText().toString());
                    // The new detail is appended at the end, and the full refresh re-binds every
                    // row so the add button moves to the new last row.
                    adapter.getData().add(new BaoxiaoBean().getCostDetail());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.remove:
                // At least one row is kept; remove always drops the last row, not necessarily the
                // one whose button was tapped.
                if (adapter.getData().size() <= 1) {
                    ToastUtil.showToast("至少要有1条明细");
                } else {
                    adapter.getData().remove(adapter.getData().size() - 1);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        imageHolder = new AddImageHolder(_activity, flPicContent).setTitle("发票附件");
        // Allows up to 10 attachment images per row.
        imageHolder.setMaxImageCount(10);
        imageHolder.getTvTitle().setTextSize(15);
        imageHolder.getTvTitle().setTextColor(Color.parseColor("#253747"));
        imageHolder.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                // Stores the selected paths as one string joined by "|", e.g. paths a and b become
                // "a|b".
                item.setEnclosure(TextUtils.join("|", imageHolder.getSelectPath()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Every attached row receives the event, and each compares the tag with its own position,
        // so only the row that opened the picker changes.
        if (event.getTag().equals("费用部门" + TypePosition)) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            // Joins names and office ids with commas in the same order, e.g. nodes A (id 1) and B
            // (id 2) give "A,B" and "1,2"; no nodes give two empty strings.
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean userBean = event.getCheckNodes().get(i);
                name.append(userBean.getName());
                value.append(userBean.getOfficeId());
                if (i != event.getCheckNodes().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            item.getOffice().setName(name.toString());
            item.getOffice().setId(value.toString());
            // A full refresh runs bindData again, which shows the new department name.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only the expense type title is handled; events with any other dictionary title do
        // nothing here.
        switch (event.getTitle()) {
            case "费用类型":
                if (event.getTag().equals("" + TypePosition)) {
                    String typeStr = event.getLabelTxt();
                    String dictValue = event.getLabelValue();
                    item.setTypeLabel(typeStr);
                    // Stores both the display label and its dictionary value; the refresh below
                    // puts the label into the type view.
                    item.setType(dictValue);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

}
