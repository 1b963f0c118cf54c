/*
 * Query screen, marked deprecated, that collects a department range and a date range and opens the
 * results screen through UIHelper.showSearchOhManagerDataResult. The department picker allows
 * multiple choices. Its answer arrives as a NewSelectDeptEvent, and the chosen names are joined
 * with commas into tvDeptRange's text while the matching ids go into its tag. Submit reads both
 * back from that view, so the view itself holds the selection; the two builders are only scratch
 * space for joining.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.SearchDepartmentBean;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class SearchOhManagerDataActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llDeptRange)
    LinearLayout llDeptRange;
    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.tvDeptRange)
    TextView tvDeptRange;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    /**
     * Scratch buffers for joining, created on the first event and emptied on later ones.
     */
    private StringBuilder ids;
    private StringBuilder names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_manager_data_search;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("查询", -1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);
        // The same label string is passed to checkTimeAndTip on submit.
        UIUtils.addTextListener(tvStartTime, tvEndTime, "时间范围");
    }

    @Override
    @OnClick({R.id.llDeptRange, R.id.llStartTime, R.id.llEndTime, R.id.tvReset, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDeptRange: {
                // Asks for multiple choices, two office attributes joined by a comma, and the
                // stored user's user_id as the person, with "" when it is absent.
                UIHelper.showSearchDepartment(_activity, new SearchDepartmentBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.office)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH + "," + OfficeDataAttribute.OFFICE_TYPE_LINKAGE)
                        .setHasMultiSelect(true)
                        .setIsAll(String.valueOf(true))
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", "")));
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
            case R.id.tvReset: {
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvDeptRange.setText("");
                // The tag is reset to "" along with the text; submit checks the text, so after a
                // reset it takes the branch without a department.
                tvDeptRange.setTag("");
            }
            break;
            case R.id.tvSubmit: {
                if (UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "时间范围")) {
                    // Before any pick the tag is null, but the text is empty then too, so the cast
                    // below runs only after an event has set both.
                    if (!TextUtils.isEmpty(tvDeptRange.getText().toString())) {
                        // The cast to String holds because the tag is only ever set to strings
                        // here.
                        UIHelper.showSearchOhManagerDataResult(_activity, "查询结果", "",
                                tvStartTime.getText().toString().trim(),
                                tvEndTime.getText().toString().trim(),
                                (String) tvDeptRange.getTag(),
                                tvDeptRange.getText().toString().trim(),
                                false);
                    } else {
                        // With no department chosen, empty strings are sent for both ids and
                        // names.
                        UIHelper.showSearchOhManagerDataResult(_activity, "查询结果", "",
                                tvStartTime.getText().toString().trim(),
                                tvEndTime.getText().toString().trim(),
                                "", "", false);
                    }
                }
            }
            break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // 拼接所选部门的ID和名称，以逗号分隔
            if (ids == null) {
                ids = new StringBuilder();
            } else if (ids.length() > 0) {
                ids.delete(0, ids.length());
            }
            if (names == null) {
                names = new StringBuilder();
            } else if (names.length() > 0) {
                names.delete(0, names.length());
            }
            // Example: nodes (id 1, "A") and (id 2, "B") give names "A,B" and ids "1,2"; an empty
            // list leaves both "".
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean node = event.getCheckNodes().get(i);
                // The last node gets no trailing comma; every earlier node is followed by one.
                if (i == event.getCheckNodes().size() - 1) {
                    ids.append(node.getOfficeId());
                    names.append(node.getName());
                } else {
                    ids.append(node.getOfficeId());
                    names.append(node.getName());
                    ids.append(",");
                    names.append(",");
                }
            }
            // The text decides the branch taken on submit, and the tag carries the matching ids in
            // the same order.
            tvDeptRange.setText(names.toString());
            tvDeptRange.setTag(ids.toString());
        }
    }
}
