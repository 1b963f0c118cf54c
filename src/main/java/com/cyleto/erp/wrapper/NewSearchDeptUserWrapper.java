/*
 * Renders one candidate in a user search list and turns a row tap into a selection. bindData
 * writes the user name and a company/office summary, or fixed text for the unselect entry, and
 * marks the row selected when the adapter's check data holds the bean. In multi-select, a tap
 * toggles the bean in check data, capped by the activity's configured size. Otherwise the tap
 * replaces check data with this bean, sends it with the activity's tag through the department-user
 * event and finishes the activity. The casts require the host to be a NewSearchDeptUserActivity.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.NewSearchDeptUserActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.NewSearchDeptUserAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;

public class NewSearchDeptUserWrapper extends BaseRecyclerViewWrapper<SelectUserBean> {
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    private SelectUserBean item;

    public NewSearchDeptUserWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewSearchDeptUserWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_search_dept_user;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An immediate pick happens in three cases: the adapter is not a
                // NewSearchDeptUserAdapter, multi-select is off, or the unselect entry is tapped
                // during multi-select. Each of these clears check data first, so exactly one bean
                // is sent.
                if(adapter instanceof NewSearchDeptUserAdapter){
                    if(((NewSearchDeptUserAdapter)adapter).getHasMultiSelect()){
                        if(item.isUnSelectBean()){
                            adapter.getCheckData().clear();
                            adapter.getCheckData().add(item);
                            NewSelectDepartmentUserEvent.getInstance().send(
                                    adapter.getCheckData(),
                                    ((NewSearchDeptUserActivity)_activity).getSearchDepartmentUserBean().getTag()
                            );
                            _activity.finish();
                        }
                        else {
                            // Tapping a checked row unchecks it without a size check, so the cap
                            // only blocks additions.
                            if(adapter.getCheckData().contains(item))
                                adapter.getCheckData().remove(item);
                            else {
                                int multiSize = ((NewSearchDeptUserActivity)_activity)
                                        .getSearchDepartmentUserBean().getMultiSelectSize();
                                // A size of 0 means no cap. With a cap of 3 and three users
                                // already checked, a fourth tap shows a toast and returns before
                                // anything is added or refreshed.
                                if(multiSize != 0 && adapter.getCheckData().size() == multiSize){
                                    ToastUtil.showToast("最多选择".concat(String.valueOf(multiSize)).concat("个人"));
                                    return;
                                }
                                adapter.getCheckData().add(item);
                            }
                            // All rows are refreshed so that each selected state follows check
                            // data again.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else{
                        adapter.getCheckData().clear();
                        adapter.getCheckData().add(item);
                        NewSelectDepartmentUserEvent.getInstance().send(
                                adapter.getCheckData(),
                                ((NewSearchDeptUserActivity)_activity).getSearchDepartmentUserBean().getTag()
                        );
                        _activity.finish();
                    }
                }
                else {
                    adapter.getCheckData().clear();
                    adapter.getCheckData().add(item);
                    NewSelectDepartmentUserEvent.getInstance().send(
                            adapter.getCheckData(),
                            ((NewSearchDeptUserActivity)_activity).getSearchDepartmentUserBean().getTag()
                    );
                    _activity.finish();
                }
            }
        });

    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The unselect entry shows fixed text, clears the company text and returns before the
        // office parsing. Its selected state is still taken from check data.
        if(item.isUnSelectBean()){
            tvUserName.setText("暂不选择");
            tvCompany.setText("");
            tvUserName.setSelected(adapter.getCheckData().contains(item));
            tvCompany.setSelected(adapter.getCheckData().contains(item));
            return;
        }
        tvUserName.setText(item.getUserName());
        String office = "";
        // A null office name becomes "", which splits into one empty element, so office stays
        // empty.
        String[] offices = StrOperateUtils.handleEmptyData(item.getOfficeName(),"").split("/");
        // Keep at most the last two non-empty office levels
        for(int i = offices.length-1; i >= 0; i--){
            // The loop walks backward, skipping empty segments, and breaks once office already
            // holds two segments. For example, "A/B//C" splits to A, B, "", C: C is taken, the
            // empty segment is skipped, B gives "B/C", and A hits the break.
            if(!TextUtils.isEmpty(offices[i])){
                if(TextUtils.isEmpty(office)){
                    office = offices[i];
                }
                else {
                    if(office.contains("/"))
                        break;
                    office = offices[i].concat("/").concat(office);
                }
            }
        }
        // The result reads as (company-office), for example (Co-B/C). An empty company or office
        // still keeps the dash.
        tvCompany.setText("(".concat(StrOperateUtils.handleEmptyData(item.getCompanyName(),""))
                .concat("-").concat(office).concat(")"));
        // Selection state is recomputed on each bind because row views are reused across
        // positions.
        tvUserName.setSelected(adapter.getCheckData().contains(item));
        tvCompany.setSelected(adapter.getCheckData().contains(item));
    }
}
