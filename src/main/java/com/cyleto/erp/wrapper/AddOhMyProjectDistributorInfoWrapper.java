/*
 * Shows and edits the distributor and report section of a project form as one recycler-view row,
 * backed by a ViewAddOhMyProjectDistributorInfoBean item. bindData fills the views from the item
 * with isBindData switched off and then switches it on. From then on, text watchers and the
 * select-type listener write every edit back into the item. Clicks open user pickers, a label
 * dialog or a project picker. Their results come back as EventBus events that are matched by a tag
 * built from the class's simple name. Each handler sets a view's tag and text, and the text change
 * fires the watcher that copies both into the item. The wrapper receives events only while its
 * view is attached to the window.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectDistributorInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoAdapterOtherData;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectProjectForAddOhMyProjectEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhMyProjectDistributorInfoWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectDistributorInfoBean>{
    /**
     * These fields are filled by AddOhMyProjectDistributorInfoWrapper_ViewBinding from the item
     * layout.
     */
    @BindView(R.id.tvProjectManager)
    TextView tvProjectManager;
    @BindView(R.id.etContactUser)
    EditText etContactUser;
    @BindView(R.id.etContactUserPhone)
    EditText etContactUserPhone;
    @BindView(R.id.etOther2)
    EditText etOther2;
    @BindView(R.id.tvReportInfoHeader)
    TextView tvReportInfoHeader;
    @BindView(R.id.tvRedemptionTitle)
    CustomTextView tvRedemptionTitle;
    @BindView(R.id.stlReport)
    SelectTypeLayout stlReport;
    @BindView(R.id.tvReportHandleUser)
    TextView tvReportHandleUser;
    @BindView(R.id.tvReportChannel)
    TextView tvReportChannel;
    @BindView(R.id.tvReportProject)
    TextView tvReportProject;
    @BindView(R.id.llReportProject)
    LinearLayout llReportProject;
    /**
     * Gate for every write into item: it is false while bindData fills the views, so watchers
     * fired by setText do not store values mid-bind, and false before the first bind, when item is
     * still null.
     */
    private boolean isBindData;
    /**
     * Bean for the currently bound position; edits are written into this object directly rather
     * than returned through a callback.
     */
    private ViewAddOhMyProjectDistributorInfoBean item;

    public AddOhMyProjectDistributorInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectDistributorInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * Registering on attach and unregistering on detach limits picker results to rows on screen.
     * An event posted while this row is detached is not delivered to it.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_distributor_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The first four characters of the header are given the colour value and, on the next
        // line, a bold style; the rest keeps the default look.
        SpannableString string = UIUtils.getSpannableString("报备信息（选填）", -14338233, 0, 4);
        StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
        string.setSpan(typeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvReportInfoHeader.setText(string);

        // The yes/no options come from the adapter's extra data under the "yes_no" key, which
        // assumes the adapter's getOtherData returns a ViewAddOhMyProjectInfoAdapterOtherData.
        stlReport.setData(((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).getInitData().get("yes_no"));
        stlReport.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Selections fired while bindData restores the saved choice are not written back.
                if(isBindData){
                    item.setIsReportRepared((Label) selectBean);
                }

            }
        });

        UIUtils.setEtFilters(100,etOther2);

        // Watchers are attached once per layout. They are also placed on the non-editable
        // TextViews because those change their text through the event handlers below.
        addTextChangedListener(tvProjectManager);
        addTextChangedListener(etContactUser);
        addTextChangedListener(etContactUserPhone);
        addTextChangedListener(etOther2);
        addTextChangedListener(tvReportHandleUser);
        addTextChangedListener(tvReportChannel);
        addTextChangedListener(tvReportProject);
    }

    /**
     * One watcher serves every field and picks the item setter by the view's id. For picker fields
     * it copies both the visible text and the tag, which holds the selected id or Label.
     */
    private void addTextChangedListener(TextView tv){
        tv.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Example: when a picked user sets tvReportHandleUser's tag and then its text,
                // this branch stores the trimmed name and the id from the tag together; an id set
                // without a later text change would not be stored.
                if(isBindData){
                    switch (tv.getId()){
                        case R.id.tvProjectManager:
                            item.setContactName(tvProjectManager.getText().toString().trim());
                            item.setContactId((String) tvProjectManager.getTag());
                            break;
                        case R.id.etContactUser:
                            item.setDeveloperContact(etContactUser.getText().toString().trim());
                            break;
                        case R.id.etContactUserPhone:
                            item.setDeveloperContactTel(etContactUserPhone.getText().toString().trim());
                            break;
                        case R.id.etOther2:
                            item.setRemarks(etOther2.getText().toString().trim());
                            break;
                        case R.id.tvReportHandleUser:
                            item.setShowRRDealdUserName(tvReportHandleUser.getText().toString().trim());
                            item.setrRDealdUserId((String) tvReportHandleUser.getTag());
                            break;
                        case R.id.tvReportChannel:
                            item.setCooperateChannelType((Label) tvReportChannel.getTag());
                            break;
                        case R.id.tvReportProject:
                            item.setShowAssociationSaleUnitName(tvReportProject.getText().toString().trim());
                            item.setAssociationSaleUnitIdId((String) tvReportProject.getTag());
                            break;
                    }
                }
            }
        });

    }

    /**
     * Can run many times as the row is recycled; each call replaces item and reloads all views
     * from it.
     */
    @Override
    public void bindData(int position) {
        // Switched off before item is replaced so that the setText and setSelectData calls below
        // fire watchers that write nothing.
        isBindData = false;
        item = getItem(position);

        // Tags are set before text throughout, matching the order the event handlers rely on.
        tvProjectManager.setTag(item.getContactId());
        tvProjectManager.setText(item.getContactName());
        etContactUser.setText(item.getDeveloperContact());
        etContactUserPhone.setText(item.getDeveloperContactTel());
        etOther2.setText(item.getRemarks());
        stlReport.setSelectData(item.getIsReportRepared());
        tvReportHandleUser.setTag(item.getrRDealdUserId());
        tvReportHandleUser.setText(item.getShowRRDealdUserName());
        tvReportChannel.setTag(item.getCooperateChannelType());
        // A missing channel shows as empty text while the tag stays null.
        tvReportChannel.setText(item.getCooperateChannelType()==null?"":item.getCooperateChannelType().label);
        tvReportProject.setTag(item.getAssociationSaleUnitIdId());
        tvReportProject.setText(item.getShowAssociationSaleUnitName());

        // The field is disabled for items that forbid contact selection and enabled otherwise.
        if(item.getIsUnSelectContact()){
            tvProjectManager.setEnabled(false);
        }else{
            tvProjectManager.setEnabled(true);
        }

        // Only now do user edits start flowing into item.
        isBindData = true;
    }

    /**
     * Each branch opens a picker whose result arrives later through one of the event handlers
     * below, not as a return value.
     */
    @OnClick({R.id.tvProjectManager, R.id.tvReportHandleUser, R.id.tvReportChannel, R.id.tvReportProject})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProjectManager:
                // The plain class name marks a result for tvProjectManager. The name plus "1"
                // marks one for tvReportHandleUser, so a single event type can feed two fields.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<String>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setHasMultiSelect(false));
                break;
            case R.id.tvReportHandleUser:
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<String>()
                        .setTag(getClass().getSimpleName()+"1")
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setHasMultiSelect(false));
                break;
            case R.id.tvReportChannel:
                // The label type key, title and class-name tag given here must match what
                // onEventMainThread(SelectDictTypeEvent) checks.
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("cooperate_channel_type", "合作渠道", getClass().getSimpleName()).
                                putLabels("cooperate_channel_type", ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).getInitData().get("cooperate_channel_type"))
                        .setMulti(false);
                    // The current channel is preselected in the dialog only when one was chosen
                    // before.
                    if(tvReportChannel.getTag()!=null){
                        dialog.setSelectData((Label) tvReportChannel.getTag());
                    }
                dialog.show();
                break;
            case R.id.tvReportProject:
                UIHelper.showSelectProjectForAddOhMyProject(_activity,"false",getClass().getSimpleName(),-1);

                break;

        }

    }

    /**
     * The match uses only the class name, so every attached instance of this wrapper accepts the
     * event. An empty user list changes nothing, and only the first user is used because the
     * picker is single-select.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if(getClass().getSimpleName().equals(event.getTag())){
            if(event.getDataBeans().size()>0){
                SelectUserBean userBean = event.getDataBeans().get(0);
                tvProjectManager.setTag(userBean.getUserId());
                tvProjectManager.setText(userBean.getUserName());
            }
        }else if((getClass().getSimpleName()+"1").equals(event.getTag())){
            if(event.getDataBeans().size()>0){
                SelectUserBean userBean = event.getDataBeans().get(0);
                tvReportHandleUser.setTag(userBean.getUserId());
                tvReportHandleUser.setText(userBean.getUserName());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // The title must equal the one passed to the dialog in onClick. Setting the tag before
            // the text lets the watcher read the new Label when the text changes.
            if("合作渠道".equals(event.getTitle())){
                tvReportChannel.setTag(StrOperateUtils.getLabel(event.getLabels()));
                tvReportChannel.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectForAddOhMyProjectEvent event) {
        // Accepts the chosen sale unit's id and name when the event's source tag matches; the id
        // goes into the tag first so the watcher stores it with the name.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            SaleUnitBean data = event.getData();
            tvReportProject.setTag(data.getId());
            tvReportProject.setText(data.getName());
        }
    }
}
