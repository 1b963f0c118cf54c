/*
 * Collects a date range and a set of departments as filters and opens the search-result screen
 * with them. Departments are chosen on another screen, which answers with a
 * SelectShManagerDeptEvent tagged with this class's simple name. The activity registers with the
 * event bus in onCreate and unregisters in onDestroy. The chosen department ids are kept
 * comma-joined in the department view's tag and the names in its text. nodes remembers the
 * selection for the next picker visit.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.event.SelectShManagerDeptEvent;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class SearchShManagerDataActivity extends SubBaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.llDeptRange)
    LinearLayout llDeptRange;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R.id.tvDeptRange)
    TextView tvDeptRange;

    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Currently checked departments; handed to the picker so it can show them again, and emptied
     * on reset.
     */
    private ArrayList<Node> nodes = new ArrayList<>();

    private String ids;
    private StringBuilder idsBuilder;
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
        return R.layout.activity_sh_manager_data_search;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.blue);
        titleView.setTitle("查询", Color.WHITE)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setBgRes(R.mipmap.tab_lan);

        UIUtils.addTextListener(tvStartTime, tvEndTime, "时间范围");

    }

    @Override
    @OnClick({R.id.llStartTime, R.id.llEndTime, R.id.llDeptRange,
            R.id.tvSubmit, R.id.tvReset})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llStartTime:

                Utils.showDatePicker(_activity, tvStartTime);
                break;
            case R.id.llEndTime:

                Utils.showDatePicker(_activity, tvEndTime);
                break;
            case R.id.llDeptRange:

                // The simple class name is the tag a reply event must carry to be accepted by
                // onEventMainThread.
                UIHelper.showSearchShManagerDept(_activity, getClass().getSimpleName(), nodes);
                break;
            case R.id.tvReset:

                tvStartTime.setText("");
                tvEndTime.setText("");
                tvDeptRange.setText("");
                // The tag is reset to an empty string along with the text, so a later submit sends
                // no stale ids.
                tvDeptRange.setTag("");
                nodes.clear();
                break;
            case R.id.tvSubmit:

                // Nothing opens unless checkTimeAndTip accepts the two dates.
                if (UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "时间范围")) {

                    // The department text decides whether the stored ids are sent; with no text
                    // both the id and name arguments are empty strings.
                    if (!TextUtils.isEmpty(tvDeptRange.getText().toString())) {

                        UIHelper.showSearchShManagerDataResult(_activity, "查询结果",

                                "", tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(),

                                (String) tvDeptRange.getTag(), tvDeptRange.getText().toString().trim(), false);
                    } else {

                        UIHelper.showSearchShManagerDataResult(_activity, "查询结果",

                                "", tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(),

                                "", "", false);
                    }
                }

                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectShManagerDeptEvent event) {

        // Events carrying another screen's tag are ignored.
        if (getClass().getSimpleName().equals(event.getTagFrom())) {

            nodes.clear();
            nodes.addAll(event.getCheckNodes());

            // Both builders are reused across events and emptied before each rebuild.
            if (null == idsBuilder) {
                idsBuilder = new StringBuilder();
            } else if (idsBuilder.length() > 0) {
                idsBuilder.delete(0, idsBuilder.length());
            }
            if (null == names) {
                names = new StringBuilder();
            } else if (names.length() > 0) {
                names.delete(0, names.length());
            }

            Node node;
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                node = event.getCheckNodes().get(i);

                // A comma follows every node but the last; e.g. nodes with ids 3 and 7 named Sales
                // and Rent give tag "3,7" and text "Sales,Rent", and an empty selection gives
                // empty strings.
                if (i == event.getCheckNodes().size() - 1) {

                    idsBuilder.append(node.getId());
                    names.append(node.getName());
                } else {

                    idsBuilder.append(node.getId());
                    names.append(node.getName());

                    idsBuilder.append(",");
                    names.append(",");
                }
            }

            tvDeptRange.setText(names.toString());
            tvDeptRange.setTag(idsBuilder.toString());
        }
    }

}
