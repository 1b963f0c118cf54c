/*
 * Binds one row of a reimbursement-entry list to a ViewAddReimburseBean: department, expense type,
 * amount, count, remark and invoice images. Edits flow back into the bean through text watchers
 * and the image-change listener, but only while isBindData is true. Department and type are picked
 * elsewhere, and the results arrive as EventBus events on the main thread. Each event is matched
 * to this row by a tag built from the position, and the wrapper is registered on the bus only
 * while its view is attached. The delete and add buttons change the adapter's list directly and
 * then refresh every row.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.ViewAddReimburseBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddReimburseWrapper extends BaseRecyclerViewWrapper<ViewAddReimburseBean> {
    /**
     * Guards every write into item. bindData sets tvType's text before its tag, so without the
     * guard the type watcher would store the previous row's Label into the newly bound bean.
     */
    private boolean isBindData;
    @BindView(R.id.tvSelectDept)
    TextView tvSelectDept;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvMoneyTitle)
    CustomTextView tvMoneyTitle;
    @BindView(R.id.tvNumTitle)
    CustomTextView tvNumTitle;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * The bean for the position currently bound; it is replaced on each bindData because one
     * wrapper shows different rows over time.
     */
    private ViewAddReimburseBean item;
    /**
     * Built once in onLayoutAfter and reused for every row this wrapper binds.
     */
    private AddImageHolder addImage1;

    public AddReimburseWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddReimburseWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Rows that are not attached receive no selection events; the unregister on detach keeps
        // registration paired with attachment.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_reimburse;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        UIUtils.setEtNumFilters(etMoney);
        UIUtils.setInput(etOther,tvSize,100);


        // These watchers also fire when the event handlers below call setText, which is how picker
        // results reach the bean.
        addTextChangedListener(tvSelectDept);
        addTextChangedListener(tvType);
        addTextChangedListener(etMoney);
        addTextChangedListener(etNum);
        addTextChangedListener(etOther);
        tvMoneyTitle.setConcatText("（元）", "", 12, 0xFF253747, null);
        tvNumTitle.setConcatText("（张）", "", 12, 0xFF253747, null);

        // Allows up to 10 images. On each change the selected paths are joined with "|" into the
        // bean, so paths a and b become "a|b".
        addImage1 = new AddImageHolder(_activity, llPicContent)
                .setTitle("发票附件")
                .setTitleStyle(0xFF253747, 16)
                .setMaxImageCount(10)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, TDevice.dpToPixel(10), 0, 0)
                .setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
                    @Override
                    public void onImageChange(int requestCode) {
                        if (isBindData)
                            item.setPics(TextUtils.join("|", addImage1.getSelectPath()));
                    }
                });
        addImage1.getRecyclerView().setFocusableInTouchMode(false);
        addImage1.getRecyclerView().requestFocus();
    }


    /**
     * Adds one watcher per view. The watcher finds the changed view by comparing it with each
     * field and copies that view's trimmed text into the matching bean field. For department and
     * type it copies the tag instead.
     */
    private void addTextChangedListener(final TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    if (tvSelectDept.equals(tv)) {
                        // The id comes from the tag, so callers must set the tag before the text.
                        // The cast assumes the tag is a String or null.
                        item.setDeptId((String) tvSelectDept.getTag());
                        item.setDeptName(tvSelectDept.getText().toString().trim());
                    } else if (tvType.equals(tv)) {
                        // Only the Label held in the tag is stored; the shown text is not copied.
                        item.setType((Label) tvType.getTag());
                    } else if (etMoney.equals(tv)) {
                        item.setMoney(etMoney.getText().toString().trim());
                    } else if (etNum.equals(tv)) {
                        item.setNum(etNum.getText().toString().trim());
                    } else if (etOther.equals(tv)) {
                        item.setOther(etOther.getText().toString().trim());
                    }
                }
            }
        });
    }


    @Override
    public void bindData(int position) {
        // The guard is turned off before item is swapped and is turned back on only after every
        // view has been refilled.
        isBindData = false;
        item = getItem(position);

        // Delete is enabled only when there are at least two rows, so this button never empties
        // the list. Add is enabled only on the last row while there are fewer than 10 rows; with 3
        // rows, only position 2 gets it.
        tvDelete.setSelected(adapter.getData().size() >= 2);
        tvAdd.setSelected(position == adapter.getData().size() - 1 && adapter.getData().size() < 10);

        tvSelectDept.setTag(item.getDeptId());
        tvSelectDept.setText(item.getDeptName());

        // A missing type shows as empty text.
        tvType.setText(item.getType() == null ? "" : item.getType().label);
        tvType.setTag(item.getType());

        etMoney.setText(item.getMoney());

        etNum.setText(item.getNum());

        etOther.setText(item.getOther());

        // Each position gets its own code: position 3 gives 103. It is stored on both the bean and
        // the image holder.
        int rc = position + 100;
        item.setRequestCode(rc);
        addImage1.setRequestCode(rc);
        // Restores the images saved in the bean's pics string.
        addImage1.setReViewImages(item.getPics(), true);

        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvSelectDept, R.id.tvType, R.id.tvDelete, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectDept:
                // The tag is the simple class name plus the position, for example
                // "AddReimburseWrapper2". The NewSelectDeptEvent handler compares against this
                // same string. The picker is opened for single selection.
                UIHelper.showNewSearchDept(_activity,
                        new NewSearchDeptBean<>()
                                .setTag(getClass().getSimpleName().concat(String.valueOf(position)))
                                .setTitle("选择部门")
                                .setType(OfficeDataType.office)
                                .setIsOnlyShowChildrens("true")
                                .setOrgId(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""))
                                .setHasMultiSelect(false)
                );
                break;

            case R.id.tvType:
                // Only the position string is passed as the tag. The SelectDictTypeEvent handler
                // checks both the title and that tag.
                SelectLabelDialog
                        .getInstance(_activity)
                        .setCurrentLabelType("oa_custom_account_type", "费用类型", String.valueOf(position))
                        .setMulti(false)
                        .show();
                break;

            case R.id.tvDelete:
                // The selected state set in bindData doubles as the enabled flag, so clicking an
                // unselected button does nothing.
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("是否删除条数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes this row's bean and rebinds all rows, so the rows below
                            // shift position and get new tags and request codes.
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;

            case R.id.tvAdd:
                if (tvAdd.isSelected()) {
                    // Appends an empty bean. The full refresh reruns bindData, so the previous
                    // last row loses its enabled add button.
                    adapter.getData().add(new ViewAddReimburseBean());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Every registered row receives the event, but only the row whose tag matches applies it.
        // Nodes A (id 1) and B (id 2) give the text "A,B" and the tag "1,2"; an empty list gives
        // empty strings.
        if ((getClass().getSimpleName().concat(String.valueOf(position))).equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean userBean = event.getCheckNodes().get(i);
                name.append(userBean.getName());
                value.append(userBean.getOfficeId());
                if (i != event.getCheckNodes().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            // The tag is set before the text so the department watcher reads the new ids.
            tvSelectDept.setTag(value.toString());
            tvSelectDept.setText(name.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only the expense-type title is handled; dictionary events with any other title are
        // ignored.
        switch (event.getTitle()) {
            case "费用类型":
                if (String.valueOf(position).equals(event.getTag())) {
                    tvType.setTag(event.getLabel());
                    tvType.setText(event.getLabelTxt());
                }
                break;
        }
    }
}
