/*
 * Binds one contract-info record to a recycler row and keeps the two in sync in both directions.
 * bindData copies the record into text fields, a resident yes/no selector and two image/file
 * picker pairs, and listeners copy user edits back into the same record. The isBindData flag is
 * cleared while bindData fills the views and set again afterwards, so only real edits write back.
 * Date fields share one lazily built time picker. Person and expand-type choices come back as
 * EventBus events matched by tag, and events are delivered only between attach and detach.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewAddFileBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectContractInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoAdapterOtherData;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:合同信息
 */
public class AddOhMyProjectContractInfoWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectContractInfoBean> {
    /**
     * Record last passed to bindData; every listener below writes straight into it, so it has to
     * be assigned before isBindData becomes true.
     */
    private ViewAddOhMyProjectContractInfoBean item;
    /**
     * Built on the first date click and reused for all three date fields; tvTime tells its shared
     * callback which field the chosen date goes to.
     */
    private TimePickerView pickerView;
    private String timePickerTitle;
    /**
     * Reassigned on every date click before the picker is shown, so the callback writes into
     * whichever field opened it last.
     */
    private TextView tvTime;


    @BindView(R.id.tvContractSignDate)
    TextView tvContractSignDate;
    @BindView(R.id.stlHasResident)
    SelectTypeLayout stlHasResident;
    @BindView(R.id.etDeveloperContactUser)
    EditText etDeveloperContactUser;
    @BindView(R.id.etDeveloperContactPhone)
    EditText etDeveloperContactPhone;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.tvAddFile)
    TextView tvAddFile;
    @BindView(R.id.flFileContent)
    FrameLayout flFileContent;
    /**
     * Contract photos and files use request codes 301 and 200; the second pair further down uses
     * 302 and 202, which keeps the results of the four pickers apart.
     */
    private AddImageHolder holder;
    private AddFileHolder addFileHolder;
    @BindView(R.id.etReturnCycle)
    EditText etReturnCycle;
    @BindView(R.id.tvProjectManager)
    TextView tvProjectManager;
    @BindView(R.id.tvProjectExpandUser)
    TextView tvProjectExpandUser;
    @BindView(R.id.tvProjectExpandType)
    TextView tvProjectExpandType;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvAddFile2)
    TextView tvAddFile2;
    @BindView(R.id.flFileContent2)
    FrameLayout flFileContent2;
    @BindView(R.id.flPicContent2)
    FrameLayout flPicContent2;
    private AddImageHolder holder2;
    private AddFileHolder addFileHolder2;

    public AddOhMyProjectContractInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectContractInfoWrapper(SubBaseActivity activity, ViewGroup parentViewGroup) {
        super(activity, parentViewGroup);
    }

    /**
     * Registration is tied to attach and detach, so a picker result that arrives while this row is
     * off screen is not applied to it.
     */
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

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_contract_info;
    }

    /**
     * False until the end of bindData; listeners check it so that the setText and setSelectData
     * calls made while binding are not echoed back into the record.
     */
    private boolean isBindData;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // All ten fields share one watcher factory, which picks the setter by the view id.
        addTextChangedListener(tvContractSignDate);
        addTextChangedListener(etDeveloperContactUser);
        addTextChangedListener(etDeveloperContactPhone);
        addTextChangedListener(tvStartTime);
        addTextChangedListener(tvEndTime);
        addTextChangedListener(tvProjectManager);
        addTextChangedListener(tvProjectExpandUser);
        addTextChangedListener(tvProjectExpandType);
        addTextChangedListener(etReturnCycle);
        addTextChangedListener(etOther);

        UIUtils.setEtFilters(100, etOther);

        // Options for the resident selector come from the adapter's shared init data under the key
        // "驻场与否"; the cast requires the adapter's other data to be
        // ViewAddOhMyProjectInfoAdapterOtherData.
        stlHasResident.setData((List) ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).getInitData().get("驻场与否"));
        stlHasResident.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean item) {
                super.onSingleSelect(item);
                // The chosen option is stored as a Label; the flag check skips writes if binding's
                // setSelectData triggers this callback.
                if (isBindData)
                    AddOhMyProjectContractInfoWrapper.this.item.setIsInField((Label) item);
            }
        });

        holder = new AddImageHolder(_activity, flPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        // Image picker for contract photos, limited to 10 items.
        holder.setTitle("上传合同照片/文件")
                .setTitleStyle(0xFF253747, 16)
                .setDesc2("(最多能上传10个)")
                .setMaxImageCount(10).setRequestCode(301);

        addFileHolder = new AddFileHolder(_activity, flFileContent).setRequestCode(200/*上传文件*/).setMaxFileCount(10)
                .setRootPadding(0, 0, 0, 0).hideHeaderContent();
        // Selected image paths are stored as one "|"-joined string, for example two images a.jpg
        // and b.jpg become "a.jpg|b.jpg"; bindData hands that string back to setReViewImages.
        holder.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                if (isBindData)
                    item.setPics(TextUtils.join("|", holder.getSelectPath()));
            }
        });
        holder.getRecyclerView().setFocusableInTouchMode(false);
        holder.getRecyclerView().requestFocus();
        addFileHolder.setOnFileChangeListener(new AddFileHolder.OnFileChangeListener() {
            @Override
            public void onFileChange(int requestCode) {
                // The path list is rebuilt from the holder on every change, so the stored string
                // always matches the current selection, removals included.
                if (isBindData) {
                    ArrayList<String> files = new ArrayList<>();
                    for (ViewAddFileBean addFileBean : addFileHolder.getSelectFile()) {
                        files.add(addFileBean.getFilePath());
                    }
                    item.setFiles(TextUtils.join("|", files));
                }
            }
        });
        addFileHolder.getRecyclerView().setFocusableInTouchMode(false);
        addFileHolder.getRecyclerView().requestFocus();

        // Second group for submission materials; it mirrors the first but writes pics2 and files2.
        holder2 = new AddImageHolder(_activity, flPicContent2);
        holder2.setRootPadding(0, 0, 0, 0);
        holder2.setTitle("上传提报材料/文件")
                .setTitleStyle(0xFF253747, 16)
                .setDesc2("(最多能上传10个)")
                .setMaxImageCount(10).setRequestCode(302);

        addFileHolder2 = new AddFileHolder(_activity, flFileContent2).setRequestCode(202/*上传文件*/).setMaxFileCount(10)
                .setRootPadding(0, 0, 0, 0).hideHeaderContent();
        holder2.setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
            @Override
            public void onImageChange(int requestCode) {
                if (isBindData)
                    item.setPics2(TextUtils.join("|", holder2.getSelectPath()));
            }
        });
        holder2.getRecyclerView().setFocusableInTouchMode(false);
        holder2.getRecyclerView().requestFocus();
        addFileHolder2.setOnFileChangeListener(new AddFileHolder.OnFileChangeListener() {
            @Override
            public void onFileChange(int requestCode) {
                if (isBindData) {
                    ArrayList<String> files = new ArrayList<>();
                    for (ViewAddFileBean addFileBean : addFileHolder2.getSelectFile()) {
                        files.add(addFileBean.getFilePath());
                    }
                    item.setFiles2(TextUtils.join("|", files));
                }
            }
        });
        addFileHolder2.getRecyclerView().setFocusableInTouchMode(false);
        addFileHolder2.getRecyclerView().requestFocus();


    }

    /**
     * Each watcher reads the view's own trimmed text instead of the callback's CharSequence. For
     * the person and type fields the text change is only a trigger: the id or Label is read from
     * the view's tag.
     */
    private void addTextChangedListener(final TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    switch (tv.getId()) {
                        case R.id.tvContractSignDate://合同签署日期
                            item.setSignDate(tvContractSignDate.getText().toString().trim());
                            break;
                        case R.id.etDeveloperContactUser://开发商联系人
                            item.setDeveloperContact(etDeveloperContactUser.getText().toString().trim());
                            break;
                        case R.id.etDeveloperContactPhone://开发商联系电话
                            item.setDeveloperContactTel(etDeveloperContactPhone.getText().toString().trim());
                            break;
                        case R.id.tvStartTime://合作开始时间
                            item.setCooperationStart(tvStartTime.getText().toString().trim());
                            break;
                        case R.id.tvEndTime://合作结束时间
                            item.setCooperationEnd(tvEndTime.getText().toString().trim());
                            break;
                        case R.id.tvProjectManager://合作项目经理
                            // The tag is read at the moment the text changes, so every caller sets
                            // the tag before the text; otherwise the previous id would be stored
                            // with the new name.
                            item.setContactName(tvProjectManager.getText().toString().trim());
                            item.setContactId((String) tvProjectManager.getTag());
                            break;
                        case R.id.tvProjectExpandUser://项目拓展人
                            item.setExpandName(tvProjectExpandUser.getText().toString().trim());
                            item.setExpandId((String) tvProjectExpandUser.getTag());
                            break;
                        case R.id.tvProjectExpandType://拓展类型
                            // Only the tag is stored here; the visible text is not copied into the
                            // record.
                            item.setExpandType((Label) tvProjectExpandType.getTag());
                            break;
                        case R.id.etReturnCycle://返点周期
                            item.setBackTime(etReturnCycle.getText().toString().trim());
                            break;
                        case R.id.etOther://其他内容
                            item.setRemarks(etOther.getText().toString().trim());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Steps run in this order: clear the flag, fetch the record, fill the views, then set the
        // flag again. This keeps the record untouched during binding.
        isBindData = false;
        item = getItem(position);
        tvContractSignDate.setText(item.getSignDate());
        stlHasResident.setSelectData(item.getIsInField());
        etDeveloperContactUser.setText(item.getDeveloperContact());
        etDeveloperContactPhone.setText(item.getDeveloperContactTel());
        tvStartTime.setText(item.getCooperationStart());
        tvEndTime.setText(item.getCooperationEnd());
        // Tag before text, for the reason given in the watcher.
        tvProjectManager.setTag(item.getContactId());
        tvProjectManager.setText(item.getContactName());
        tvProjectExpandUser.setTag(item.getExpandId());
        tvProjectExpandUser.setText(item.getExpandName());
        tvProjectExpandType.setTag(item.getExpandType());
        // A null expand type is shown as an empty string rather than dereferenced.
        tvProjectExpandType.setText(null == item.getExpandType() ? "" : item.getExpandType().label);
        etReturnCycle.setText(item.getBackTime());
        etOther.setText(item.getRemarks());

        // Restores both picker pairs from the "|"-joined strings kept in the record.
        holder.setReViewImages(item.getPics(), true);
        addFileHolder.setReViewFile(item.getFiles());

        holder2.setReViewImages(item.getPics2(), true);
        addFileHolder2.setReViewFile(item.getFiles2());

        // The record's own flags can lock the manager and expand-user fields, which also blocks
        // their click handlers.
        tvProjectManager.setEnabled(!item.getIsUnSelectContact());
        tvProjectExpandUser.setEnabled(!item.getUnSelectProjectExpandUser());

        // From here on, any change to a field is written into the record.
        isBindData = true;
    }


    @Override
    @OnClick({/*项目经理*/R.id.tvProjectManager
            , /*项目拓展人*/R.id.tvProjectExpandUser
            , R.id.tvProjectExpandType//拓展类型
            , /*合同照片/文件*/R.id.tvAddFile, R.id.tvAddFile2, R.id.tvContractSignDate, R.id.tvStartTime, R.id.tvEndTime})//合同签署日期、合作开始结束时间
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tvStartTime:
            case R.id.tvEndTime:
            case R.id.tvContractSignDate://合同签署日期
                // Start and end time share the title "合作时间"; the sign date gets its own title.
                if (view.getId() == R.id.tvStartTime || view.getId() == R.id.tvEndTime) {
                    timePickerTitle = "合作时间";
                } else timePickerTitle = "合同签署日期";
                tvTime = (TextView) view;
                String currentDate = tvTime.getText().toString().trim();
                // On the first use the picker is created with the field's current text as its
                // start date. Later uses reset the date from the text instead, falling back to now
                // when the text is empty or its conversion returns 0. For example, an empty
                // end-time field opens at today.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, timePickerTitle, currentDate, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    Calendar selectedDate = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        long timeToLong = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if (timeToLong != 0) {
                            selectedDate.setTimeInMillis(timeToLong);
                        }
                    }
                    pickerView.setDate(selectedDate);
                }
                // The title is set again on every show because one picker serves fields with
                // different titles.
                pickerView.setTitleText(timePickerTitle);
                pickerView.show();
                break;
            case R.id.tvProjectManager://合作项目经理
                // The tag is this class's simple name; the resulting NewSelectDepartmentUserEvent
                // carries it back so the handler knows the choice is for the project manager.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean().setTag(getClass().getSimpleName()).setType(OfficeDataType.user).setIsAll("true").setHasMultiSelect(false));
                break;
            case R.id.tvProjectExpandUser://项目拓展人
                // The "1" suffix marks the expand-user request, and setShowUnSelect(true) allows
                // an empty result, which the event handler treats as clearing the field.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean().setTag(getClass().getSimpleName() + "1").setType(OfficeDataType.user).setIsAll("true").setHasMultiSelect(false).setShowUnSelect(true));
                break;
            case R.id.tvProjectExpandType://拓展类型
                // Options come from the adapter's init data under "om_saleUnit_expand_type"; the
                // result returns as a SelectDictTypeEvent tagged with this class's simple name and
                // titled "拓展类型".
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_saleUnit_expand_type", "拓展类型", getClass().getSimpleName())
                        .putLabels("om_saleUnit_expand_type", ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).getInitData().get("om_saleUnit_expand_type")).setMulti(false);
                // Preselects the label currently held in the tag, if any.
                if (tvProjectExpandType.getTag() != null) {
                    dialog.setSelectData((Label) tvProjectExpandType.getTag());
                }
                dialog.show();
                break;
            // File pickers are opened from the header text views here, while image picking is
            // handled inside AddImageHolder.
            case R.id.tvAddFile:
                addFileHolder.addFile();
                break;
            case R.id.tvAddFile2:
                addFileHolder2.addFile();
                break;

            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Only the first selected user is used. An empty result leaves the manager unchanged, but
        // for the expand user it clears both tag and text. Setting the text fires the watcher,
        // which copies the new values into the record.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getDataBeans().size() > 0) {
                SelectUserBean selectUserBean = event.getDataBeans().get(0);
                tvProjectManager.setTag(selectUserBean.getUserId());
                tvProjectManager.setText(selectUserBean.getUserName());
            }
        } else if ((getClass().getSimpleName() + "1").equals(event.getTag())) {
            if (event.getDataBeans().size() > 0) {
                SelectUserBean selectUserBean = event.getDataBeans().get(0);
                tvProjectExpandUser.setTag(selectUserBean.getUserId());
                tvProjectExpandUser.setText(selectUserBean.getUserName());
            } else {
                tvProjectExpandUser.setTag(null);
                tvProjectExpandUser.setText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Tag is set before text, so the watcher stores the new Label when the text change fires;
        // the title check ignores dictionary events for other fields.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("拓展类型".equals(event.getTitle())) {
                tvProjectExpandType.setTag(StrOperateUtils.getLabel(event.getLabels()));
                tvProjectExpandType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            }
        }
    }


}
