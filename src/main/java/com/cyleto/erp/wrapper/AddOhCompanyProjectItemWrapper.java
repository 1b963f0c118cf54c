/*
 * Backs one row of a recycler list where the user binds a role and enters a point value. bindData
 * copies the row's bean into the views. Text watchers copy user edits back into the same bean, but
 * only after binding has finished. The add and delete buttons edit the adapter's shared data list
 * and then refresh it. Role selection goes through a SelectLabelDialog whose result comes back as
 * a SelectDictTypeEvent. The row only receives that event while its view is attached, because it
 * registers on attach and unregisters on detach.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOhCompanyProjectAdapterData;
import com.cyleto.erp.bean.ViewAddOhCompanyProjectItemBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectLabelDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhCompanyProjectItemWrapper extends BaseRecyclerViewWrapper<ViewAddOhCompanyProjectItemBean> {

    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.etPoint)
    EditText etPoint;
    @BindView(R.id.llRuleActionContent)
    LinearLayout llRuleActionContent;
    @BindView(R.id.space)
    Space space;
    /**
     * Bean of the row most recently bound; the watchers, the delete confirmation and bindData all
     * read this field at the time they run, so they act on whichever row this holder currently
     * shows.
     */
    private ViewAddOhCompanyProjectItemBean item;
    /**
     * False while bindData is filling the views, so the watchers ignore those programmatic setText
     * calls and do not write the bean's own values back into it.
     */
    private boolean isBindData;

    public AddOhCompanyProjectItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhCompanyProjectItemWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registering only while attached means a detached or recycled holder gets no selection
        // results; a result sent while the row is off-screen is not applied.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_company_project_item;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // tvUser is a TextView, so its watcher fires on programmatic setText, for example from the
        // event handler, not on typing.
        addTextChangedListener(tvUser);
        addTextChangedListener(etPoint);
        UIUtils.setEtNumFilters4(etPoint);
    }

    private void addTextChangedListener(TextView tv) {
        tv.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (!isBindData) {
                    return;
                }
                switch (tv.getId()) {
                    case R.id.etPoint:
                        item.setPoint(etPoint.getText().toString().trim());
                        break;
                    case R.id.tvUser:
                        item.setRoleName(tvUser.getText().toString().trim());
                        // Reads the tag when the text changes, so whoever sets the role must set
                        // the tag before the text for the new id to be stored.
                        item.setRoleId((String) tvUser.getTag());
                        break;
                }

            }
        });
    }


    @Override
    public void bindData(int position) {
        isBindData = false;
        item = getItem(position);

        // Delete is enabled only when the list holds three or more rows; with two rows, neither
        // row's delete is selected.
        tvDelete.setSelected(adapter.getData().size()>=3);
        // Only the last row shows add as selected, e.g. with 4 rows only position 3.
        tvAdd.setSelected(position == adapter.getData().size()-1);
        tvUser.setTag(item.getRoleId());
        tvUser.setText(item.getRoleName());
        etPoint.setText(item.getPoint());
        isBindData = true;

    }

    @Override
    @OnClick({R.id.tvAdd, R.id.tvDelete, R.id.tvUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                // Appends an empty bean to the shared list and rebinds every row, so the selection
                // states set in bindData are recomputed.
                adapter.getData().add(new ViewAddOhCompanyProjectItemBean());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // Acts only when bindData marked delete as selected, which keeps at least two rows
                // in the list.
                if(tvDelete.isSelected()) {
                    new ConfirmDialog(_activity)
                            .render("是否删除这个绑定角色", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes by object identity, using the item field as it
                                    // stands when the user confirms.
                                    adapter.getData().remove(item);
                                    adapter.notifyDataSetChanged();
                                }
                            }).show();
                }
                break;
            case R.id.tvUser:
                // The tag is the class's simple name plus the row position, e.g.
                // "AddOhCompanyProjectItemWrapper2" for position 2; the event handler uses the
                // same key to recognise this row's result. The choices come from the rule data on
                // the adapter's other data, and single selection is on.
                SelectLabelDialog dialog = SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("绑定角色", "绑定角色",
                                this.getClass().getSimpleName().concat(String.valueOf(position)))
                        .putLabels("绑定角色", ((ViewAddOhCompanyProjectAdapterData) adapter.getOtherData()).getRuleData())
                        .setMulti(false);
                // When a role is already chosen, it is preselected from the stored id and the
                // shown name.
                if(tvUser.getTag()!=null) {
                    dialog.setSelectData(new Label().setValue((String) tvUser.getTag()).setLabel(tvUser.getText().toString().trim()));
                }
                dialog.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        String equalKey = this.getClass().getSimpleName().concat(String.valueOf(position));
        // Events for other rows or other dialogs carry a different tag or title and are ignored.
        if(equalKey.equals(event.getTag())) {
            if("绑定角色".equals(event.getTitle())){
                // Tag is set before the text so that the tvUser watcher, which reads the tag,
                // stores the new role id together with the new name.
                tvUser.setTag(StrOperateUtils.getLabelValue(event.getLabels()));
                tvUser.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            }
        }
    }
}
