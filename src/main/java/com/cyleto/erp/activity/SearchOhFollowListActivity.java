/*
 * Filter screen for a follow list: it loads a SearchOhFollowBundleBean from the intent, or makes a
 * new one, and shows its start and end times, its first department and its first creating user.
 * The user edits the times with date pickers, and picks a department or user on picker screens
 * whose results come back as EventBus events. On submit, the activity writes the times into the
 * same bean, sends it through SearchOhFollowListEvent and closes. onLayoutAfter and the click
 * handler read bundleBean, so they rely on onLayoutBefore having set it. Event delivery is
 * registered in onCreate and removed in onDestroy.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SearchOhFollowBundleBean;
import com.cyleto.erp.bean.SearchOhFollowListEvent;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOhFollowListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvReset)
    TextView tvReset;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvUser)
    TextView tvUser;

    /**
     * The one piece of filter state: reset and the picker events change it in place, and submit
     * sends this same object. It is not null once onLayoutBefore has run.
     */
    private SearchOhFollowBundleBean bundleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the picker screens' events reach the two subscriber methods below; it
        // is paired with the unregister in onDestroy.
        EventBusUtil.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
      // The caller must put the bean under this exact key, or the screen starts from an empty
      // filter.
      bundleBean = (SearchOhFollowBundleBean) getIntent().getSerializableExtra("serializableExtra");
      if(bundleBean==null){
        bundleBean = SearchOhFollowBundleBean.create();
      }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_oh_follow_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("筛选", -1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        UIUtils.addTextListener(tvStartTime, tvEndTime, "");

      tvStartTime.setText(bundleBean.getStartTime());
      tvEndTime.setText(bundleBean.getEndTime());

      // Only the first node's name is shown, even when the list holds several; both list getters
      // must return non-null lists.
      if(bundleBean.getOfficeNodes().size()>0){
        tvDepartment.setText(bundleBean.getOfficeNodes().get(0).getName());
      }

      if(bundleBean.getCreateByNodes().size()>0){
        tvUser.setText(bundleBean.getCreateByNodes().get(0).getUserName());
      }

      // The department and user rows show only for a master bean; otherwise only the time range
      // can be filtered.
      UIUtils.setVisibility(bundleBean.isMaster()?View.VISIBLE:View.GONE,llDepartment,llUser);
    }

    @OnClick({R.id.llDepartment, R.id.llStartTime, R.id.llEndTime, R.id.llUser, R.id.tvReset, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDepartment: {
                // The tag is this activity's simple name, so only this screen's handler accepts
                // the answer. The current office nodes are passed along, and the raw ArrayList
                // cast throws if getOfficeNodes returns another List type.
                UIHelper.showSearchDepartment(_activity, new SearchDepartmentBean<>()
                        .setTag(_activity.getClass().getSimpleName())
                        .setNodes( (ArrayList) bundleBean.getOfficeNodes())
                        .setIsOnlyShowChildrens("true")
                        .setType(OfficeDataType.office));
            }
            break;
            case R.id.llStartTime: {
                Utils.showDatePicker(_activity, tvStartTime);
            }
            break;
            case R.id.llEndTime: {
                Utils.showDatePicker(_activity, tvEndTime);
            }
            break;
            // Unlike the department picker, the user picker is given no current selection.
            case R.id.llUser: {
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean<>()
                        .setTag(_activity.getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                      .setIsOnlyShowChildrens("true"));
            }
            break;
            case R.id.tvReset: {
              // Reset clears the bean as well as the labels, so a later submit sends empty lists
              // and null times unless new values are picked.
              bundleBean.getCreateByNodes().clear();
              bundleBean.getOfficeNodes().clear();
              bundleBean.setEndTime(null);
              bundleBean.setStartTime(null);

                tvDepartment.setText("");
                tvUser.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");

            }
            break;
            case R.id.tvSubmit: {
                // When the check returns false, nothing is written to the bean and the screen
                // stays open.
                if(UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "")) {

                  // The times reach the bean only here, because the date pickers write into the
                  // text views, not into the bean.
                  bundleBean.setStartTime(tvStartTime.getText().toString().trim());
                  bundleBean.setEndTime(tvEndTime.getText().toString().trim());

                    // Sends the same instance that was loaded from the intent, with all edits made
                    // in place.
                    SearchOhFollowListEvent.getInstance().send(bundleBean);
                    finish();
                }
                break;
            }
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Other screens post the same event type, so the tag match keeps this screen from taking
        // their results.
        if (getClass().getSimpleName().equals(event.getTag())) {
            // get(0) throws on an empty list, so the event must carry at least one user.
            tvUser.setText(event.getDataBeans().get(0).getUserName());
          // Clearing before addAll replaces the old selection instead of adding to it.
          bundleBean.getCreateByNodes().clear();

          bundleBean.getCreateByNodes().addAll(event.getDataBeans());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // As for users, the event must hold at least one node, and the whole office list is
            // replaced.
            tvDepartment.setText(event.getCheckNodes().get(0).getName());
          bundleBean.getOfficeNodes().clear ();

          bundleBean.getOfficeNodes().addAll(event.getCheckNodes());

        }
    }
}
