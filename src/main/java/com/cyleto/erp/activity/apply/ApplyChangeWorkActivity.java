/*
 * Builds a shift-change request with one to ten rows and sends it. Each row has a date, the old
 * shift that the server returns for that date, and a new shift picked in a dict dialog. The rows
 * are kept in four parallel lists in ProjectAdapter, indexed by row, with project_count as their
 * shared length. Replies arrive later, so TypePosition records which row a date reply or a dialog
 * event belongs to. Adding or removing rows keeps these lists and that index in step. Submit
 * checks the reason, that every row is complete and that no date repeats, then posts saveList with
 * the reason, the approver picked through ApplyTypeActivity and one map per row. On success it
 * returns 1000 and closes.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.TimeUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.ApplyTypeActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.StartUser;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.SelectLabelDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyChangeWorkActivity extends SubBaseActivity implements BusinessResponse {

    private ListView project_list;
    private ProjectAdapter adapter;
    /**
     * Number of rows shown, kept equal to the size of each of the adapter's four lists; it stays
     * between 1 and 10.
     */
    private int project_count = 1;
    /**
     * Row whose date or shift picker was opened last, or -1 before any or once that row is
     * removed. The date reply, the dict
     * event and the date watcher all write to this row.
     */
    private int TypePosition = -1;
    private TextView submit, tishi, zishu, currentAuditTv;
    private EditText reason;
    private Dao dao;
    /**
     * Reused for every submit and cleared first.
     */
    private Map<String, Object> map = new HashMap<>();
    private String currentAuditId;
    private RelativeLayout top_rela;
    private ImageView top_rela_img;
    List<Map<String, String>> transferClassesList = new ArrayList<>();
    private ApplyDao applyDao;//审核人获取

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so the dict dialog's SelectDictTypeEvent reaches onEventMainThread; onDestroy
        // unregisters.
        EventBusUtil.register(this);
        applyDao = new ApplyDao(this);
        applyDao.addResponseListener(this);
        applyDao.getChangeWork();
        dao = new Dao(this);
        dao.addResponseListener(this);
        // Created before iniView, because iniView attaches it to the list.
        adapter = new ProjectAdapter();
        iniView();
    }

    private void iniView() {
        project_list = findViewById(R.id.project_list);
        project_list.setAdapter(adapter);
        submit = findViewById(R.id.submit);
        tishi = findViewById(R.id.tishi);
        zishu = findViewById(R.id.zishu);
        submit.setOnClickListener(this);
        reason = findViewById(R.id.reason);
        UIUtils.setEtFilters(reason, 100);
        reason.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counter of typed characters against the 100 limit set on the field just above.
                zishu.setText(reason.getText().length() + "/100");
            }
        });
        currentAuditTv = (TextView) findViewById(R.id.currentAuditId);
        currentAuditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there are no approvers, the click does nothing.
                if (applyDao.tiaobanList == null || applyDao.tiaobanList.size() == 0) {

                } else {
                    // Each name is written after a comma and the first character is then cut off.
                    // For example, "Li" and "Wang" give ",Li,Wang", which becomes "Li,Wang".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (StartUser startUser : applyDao.tiaobanList) {
                        stringBuilder.append(",");
                        stringBuilder.append(startUser.name);
                    }
                    String str;
                    if (stringBuilder.length() > 2) {
                        str = stringBuilder.substring(1, stringBuilder.length());
                    } else {
                        str = stringBuilder.toString();
                    }
                    Intent intent = new Intent(ApplyChangeWorkActivity.this, ApplyTypeActivity.class);
                    intent.putExtra("TYPE", "ApplyChangeWork");
                    intent.putExtra("str", str);
                    // Request code 201 is matched in onActivityResult, where the returned position
                    // is an index into tiaobanList.
                    startActivityForResult(intent, 201);
                }
            }
        });
        top_rela = findViewById(R.id.top_rela);
        top_rela_img = findViewById(R.id.top_rela_img);
        top_rela_img.setOnClickListener(this);
        // Enlarge and highlight two parts of the hint text
        SpannableString text = new SpannableString(tishi.getText().toString());
        // The spans cover characters 0–2 and 19–24 of the hint. setSpan throws if the layout's
        // hint text is shorter than 24 characters.
        text.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        text.setSpan(new RelativeSizeSpan(1.2f), 19, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FE5B29")), 19, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tishi.setText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Title and back button come from SubBaseActivity and are set again on each resume.
        title.setText("发起调班申请");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.apply_changework_activity;
    }

    class ProjectAdapter extends BaseAdapter {

        /**
         * Overwritten on each getView call; the listeners work from the row index i and the lists,
         * not from these fields.
         */
        private TextView checkTime, oldWork, work, remove, add;
        private List<String> banciList = new ArrayList<>();
        private List<String> workList = new ArrayList<>();
        private List<String> workValueList = new ArrayList<>();
        private List<String> timeList = new ArrayList<>();

        /**
         * Starts with one empty entry per list, matching project_count of 1.
         */
        public ProjectAdapter() {
            banciList.add("");
            workList.add("");
            workValueList.add("");
            timeList.add("");
        }

        @Override
        public int getCount() {
            return project_count;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // A new row view is inflated every time instead of reusing the one passed in, so the
            // text watcher added below is never attached twice to the same view.
            view = LayoutInflater.from(ApplyChangeWorkActivity.this).inflate(R.layout.tiaoban_apply_add_item, null);
            view.setTag(i);
            checkTime = view.findViewById(R.id.checkTime);
            oldWork = view.findViewById(R.id.oldWork);
            work = view.findViewById(R.id.work);
            remove = view.findViewById(R.id.remove);
            add = view.findViewById(R.id.add);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last remaining row cannot be removed.
                    if (project_count > 1) {
                        project_count--;
                        // Moves the pending index so a late reply still reaches the same row. For
                        // example, with rows 0 to 3 and TypePosition 2, removing row 1 makes it 1;
                        // removing row 2 itself sets -1, so the reply is dropped.
                        if (TypePosition == i) {
                            TypePosition = -1;
                        } else if (TypePosition > i) {
                            TypePosition--;
                        }
                        // The same index is removed from all four lists so they stay parallel.
                        adapter.timeList.remove(i);
                        adapter.workList.remove(i);
                        adapter.workValueList.remove(i);
                        adapter.banciList.remove(i);
                        adapter.notifyDataSetChanged();
                        OkUtils.setListViewHeight(ApplyChangeWorkActivity.this, project_list, 0);
                    }
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps the form at 10 rows.
                    if (project_count == 10) {
                        ToastUtil.showToast("最多只能添加10条申请");
                    } else {
                        project_count++;
                        adapter.banciList.add("");
                        adapter.timeList.add("");
                        adapter.workList.add("");
                        adapter.workValueList.add("");
                        adapter.notifyDataSetChanged();
                        OkUtils.setListViewHeight(ApplyChangeWorkActivity.this, project_list, 0);
                    }
                }
            });
            // Only the last row's add button is enabled; the others are greyed out.
            if (i != project_count - 1) {
                add.setBackgroundColor(Color.parseColor("#f3f3f3"));
                add.setTextColor(Color.parseColor("#C4C9CC"));
                add.setEnabled(false);
            } else {
                add.setBackgroundResource(R.drawable.drawable_shape_c78f20_2);
                add.setTextColor(Color.parseColor("#ffffff"));
                add.setEnabled(true);
            }
            if (workList.size() > 0) {
                work.setText(workList.get(i));
            }
            if (banciList.size() > 0) {
                oldWork.setText(banciList.get(i));
            }
            if (timeList.size() > 0) {
                checkTime.setText(timeList.get(i));
            }
            work.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row before the dialog opens, so the "调整班次" event is written to
                    // this row.
                    TypePosition = i;
                    SelectLabelDialog labelDialog = SelectLabelDialog.getInstance(ApplyChangeWorkActivity.this);
                    labelDialog.setCurrentLabelType("oa_transfer_classes", "调整班次", "调整" + i);
                    labelDialog.setMulti(false);
                    labelDialog.show();
                }
            });
            checkTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Records the row whose date is being picked; the watcher below and the date
                    // reply both use it.
                    TypePosition = i;
                    // The clicked TextView is given to the picker; if the picker changes its text,
                    // the watcher below runs.
                    TimeUtils.createTimePicker(ApplyChangeWorkActivity.this,
                            "调班时间", (TextView) v, 2, 0, 1, TimeUtils.yyyyMMdd).show();
                }
            });
            // Added after checkTime got its stored text at the setText call above, so that rebind
            // does not fire a date request. It stores the new date for row TypePosition, not for
            // i, and asks the server for that date's shift with a fixed time of day appended.
            checkTime.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    timeList.set(TypePosition, s.toString());
                    applyDao.getChangeWorkDate(s.toString() + " 08:00:00");
                }
            });
            return view;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.submit:
                // Repeated taps are ignored, so a single tap does not post twice.
                if (isDoubleClick()) {
                    return;
                }
                // Only an empty reason is rejected; a reason of spaces passes.
                if (reason.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入调班原因");
                    return;
                }
                // Every row needs a new shift, an old shift and a date.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (TextUtils.isEmpty(adapter.workList.get(i)) || TextUtils.isEmpty(adapter.banciList.get(i)) ||
                            TextUtils.isEmpty(adapter.timeList.get(i))) {
                        ToastUtil.showToast("调班信息没有填写完整");
                        return;
                    }
                }
                // Pairwise check for repeated dates, reported with the later row's 1-based number.
                // For example, if rows 1 and 3 share a date, i=0 and j=2 match first and the toast
                // says row 3.
                for (int i = 0; i < adapter.timeList.size(); i++) {
                    for (int j = 0; j < adapter.timeList.size(); j++) {
                        if (adapter.timeList.get(i).equals(adapter.timeList.get(j)) && (i != j)) {
                            ToastUtil.showToast("第" + (j + 1) + "条调班信息，调班时间不可重复！");
                            return;
                        }
                    }
                }
                submit();
                break;
            case R.id.top_rela_img:
                top_rela.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The map is rebuilt on each submit, with the picked approver's id. oldWork sends the displayed
     * label, while work sends the dict value from workValueList.
     */
    private void submit() {
        map.clear();
        map.put("reason", reason.getText().toString());
        // Null if no approver was picked in the ApplyTypeActivity screen.
        map.put("currentAuditId", currentAuditId);
        transferClassesList.clear();
        // workList has the same length as the other three lists, so every row goes into the
        // request.
        for (int i = 0; i < adapter.workList.size(); i++) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("toneTime", adapter.timeList.get(i));
            stringMap.put("oldWork", adapter.banciList.get(i));
            // Sends the dict value, not the label that workList shows.
            stringMap.put("work", adapter.workValueList.get(i));
            transferClassesList.add(stringMap);
        }
        map.put("transferClassesList", transferClassesList);
        dao.post("/m/oa/transferClasses/saveList", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/transferClasses/getDate")) {
            // An empty "data" shows the top_rela hint and clears the row's old shift.
            // Otherwise the old shift is stored for row TypePosition.
            if ("".equals(jo.optString("data"))) {
                top_rela.setVisibility(View.VISIBLE);
                // A -1 index means the row was removed while the request was pending; the hint is
                // still toggled but no row is changed.
                if (TypePosition != -1) {
                    adapter.banciList.set(TypePosition, "");
                }
                adapter.notifyDataSetChanged();
            } else {
                top_rela.setVisibility(View.GONE);
                if (TypePosition != -1) {
                    adapter.banciList.set(TypePosition, jo.optString("data"));
                }
                adapter.notifyDataSetChanged();
            }
        } else if (url.endsWith("/m/oa/transferClasses/saveList")) {
            Utils.showToastView(this, "申请提交成功");
            // 1000 is the result code the caller checks for a successful submit.
            setResult(1000);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent selectDictTypeEvent) {
        String title = selectDictTypeEvent.getTitle();
        switch (title) {
            case "调整班次":
                String typeStr = selectDictTypeEvent.getLabelTxt();
                String dictValue = selectDictTypeEvent.getLabelValue();
                // Writes both the shown label and the submitted value into the row recorded by the
                // last shift click.
                if (TypePosition != -1 && adapter.banciList.get(TypePosition) != null) {
                    adapter.workList.set(TypePosition, typeStr);
                    adapter.workValueList.set(TypePosition, dictValue);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == 1000) {
            // Defaults to 0 when the extra is missing and is used directly as an index into
            // tiaobanList.
            int pos = data.getIntExtra("position", 0);
            currentAuditId = applyDao.tiaobanList.get(pos).id;
            // The returned "type" text is what the approver field shows.
            currentAuditTv.setText(data.getStringExtra("type"));
        }
    }
}
