/*
 * Builds the approval screens' list rows and detail rows from server JSON and from static maps.
 * Each list method stops the pull-to-refresh and sets pull-up loading from the paginated flag. It
 * then clears the lists on page 1, or appends on later pages, and parses the rows into ApproveBean
 * objects. Finally it either creates a CommonAdapter, whose rows open a detail screen, or only
 * notifies the adapter it was given. Each detail method inflates one public_approve_item row per
 * entry of timeOffMap or ClerCalMap, in insertion order, and adds it to a LinearLayout. The
 * resignation detail also wires pickers and check boxes, and leaves the chosen views and flags in
 * public static fields for other code to read until the next build replaces them.
 */
package com.cyleto.erp.activity.approve.cfd;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.approve.cfd.businessapprove.ApproveDealReportDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao.ApproveReimburseDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveCashDistributorBillsDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveDistributorBillsDetailActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao.ApproveSaleTicketDetialActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen.ApprovesaleCommissionDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.SelectLabelDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 审批通用util
 */
public class ApproveUtils {
    //离职确认
    public static boolean lizhiqueren=false;
    //请假详情展示用的map
    public static LinkedHashMap timeOffMap = new LinkedHashMap();

    /**
     * Reused selection buffer for the allocation-rule dialog. The rule row's click handler empties
     * it and refills it with the row's current Label right before the dialog opens, then hands it
     * over as the dialog's selected data. Being static, it is shared by every build of the
     * resignation detail.
     */
    public static ArrayList<Label> selectLabels=new ArrayList<>();
    //详情展示用的map
    public static LinkedHashMap ClerCalMap = new LinkedHashMap();
    //佣金分配人员选择控件
    public static TextView desertvalue;

    /**
     * Points at the value TextView of the last-working-day row from the most recent resignation
     * detail build. Its text is either the date already in ClerCalMap, a date picked as
     * yyyy-MM-dd, or empty with a hint. A later build overwrites this reference.
     */
    public static TextView laskWorkDate;
    //判断公物是否回还
    public static boolean isture=false;
    /**
     * EditText of the allocation-ratio row. It is stored only when the record is under leader
     * status and commissionWinnerId is "-". This lets the ratio typed into the bili block be read
     * after the builder has returned.
     */
    public static EditText numtxt;
    /**
     * Display container of the allocation-ratio row. The builder hides it and shows the bili input
     * block instead, and keeps the reference here after hiding it.
     */
    public static LinearLayout bilishow;

    /**
     * Display container of the allocation-rule row. It is hidden by the builder under the same
     * leader-status and "-" winner conditions as the ratio row, and kept here after hiding.
     */
    public static LinearLayout guizeshow;
    /**
     * Value TextView of the allocation-rule row. Its tag, when set, holds the chosen Label. The
     * tag is read back and cast to Label each time the rule dialog is opened, so only Label
     * objects may be stored there.
     */
    public static TextView guzetxt;
    //判断有没有借款或者有还钱
    public static int money=-1;
    /**
     * Organisation id passed as setOrgId to the person search that assigns the commission winner.
     * It starts as an empty string and must be set elsewhere before the search is opened.
     */
    public static String realCompanyId = "";
    //请假申请的工具栏方法
    public static void ApproveTimeOff(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        // Any exception in this block ends the method silently. For example, when "data" is
        // absent, optJSONObject returns null and the next call throws. The refresh has already
        // been stopped by then, but the list is left as it was before the call.
        try {
            // Stopping the refresh and stamping its time come first, so the pull-down header
            // finishes even when the parsing below throws.
            XListView.stopRefresh();
            XListView.setRefreshTime();
            // The paginated object is read from the top level of jo. An isMore of 0 means the
            // server reports no further page, so pull-up loading is switched off. Any other value
            // keeps it on, so the user can request the next page.
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            // Rows are expected under data.list. If "list" is absent, optJSONArray returns null
            // and the loop below is skipped, which leaves an empty page on a first load.
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Page 1 is treated as a fresh load, so both the bean list and the list view's own
            // list are emptied before new rows go in. Any other page number keeps the existing
            // entries and appends.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // fromJSON receives null as its second argument here, as in every list method
                    // of this class. Each parsed row is appended to the list in server order.
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            // The list view's own list receives the whole bean list as it stands after this page
            // was added, and addlisthead is then called on the list view.
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // Java passes the adapter reference by value, so an adapter created here is not seen
            // by the caller. A call only takes the notify branch when the caller supplies a
            // non-null adapter of its own.
            if (adapter == null) {

                // The adapter is built over approveBeanList itself, so entries added to that list
                // later are what a notifyDataSetChanged on this adapter would redraw.
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        // Pending leave rows show the leave type label as title, the current task,
                        // the applicant, the start time and the number of leave days. The history
                        // branch below replaces the time and day cells.
                        holder.setText(R.id.name, approveBean.leaveTypeDictLabel);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveTime, approveBean.startTime);
                        holder.setText(R.id.approveDay, approveBean.leaveDays);
                        // History rows reveal the taskName cell and the show block, and relabel
                        // the two captions as application time and approval time. They fill those
                        // captions with createDate and endDate, and move the task name into
                        // taskName1 so that taskName can carry the outcome.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            // otherParameter decides the outcome cell. Exactly "已同意" shows the
                            // agreed text in one ARGB colour, and any other non-empty value shows
                            // "已驳回" in a second colour. A null or empty value leaves the cell
                            // blank.
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        // The listener closes over this row's final bean, so tapping a row opens
                        // that row's record even after the list has grown.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The extras carry the record id, the status text, isView, the
                                // history flag, the process instance id and the task id. History
                                // rows additionally pass the task name and the approval comment.
                                Intent intent = new Intent(activity, ApproveTimeOffDetailActivity.class);
                                //传id到详情页
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("isView", isView);
                                intent.putExtra("history", history);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // Request code 100 is shared by the leave, stamp and resignation
                                // lists, while the other Intent-based lists use 10011. The hosting
                                // activity's onActivityResult can tell them apart this way.
                                activity.startActivityForResult(intent, 100);
                            }
                        });
                    }
                };
                // An exception thrown by setAdapter is caught and ignored here, so it does not
                // reach the outer catch. The method simply returns afterwards.
                try {
                    XListView.setAdapter(adapter);
                } catch (Exception e) {
                }
            } else {
                // When an adapter was supplied, only a redraw is requested. The rows shown then
                // come from whatever list that adapter was built over.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    //详情传递的值
    public static void ApproveTimeDetail(Activity activity, ApproveBean approveBean, LinearLayout mlayout) {
        // Rows follow timeOffMap's insertion order, because it is a LinkedHashMap. An empty map
        // adds nothing to mlayout, and the approveBean argument has no effect on what is shown.
        Iterator i = timeOffMap.entrySet().iterator();

        while (i.hasNext()) {
            View view = null;
            Map.Entry e = (Map.Entry) i.next();
            // Inflating with a null parent means the row root's layout attributes are not applied.
            // addView then gives the row default LinearLayout parameters.
            view = LayoutInflater.from(activity).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);
            // The key is turned into text by string concatenation, so a key of any type prints
            // through its toString.
            key.setText(e.getKey() + "");

            // Values are cast to CharSequence, so a non-text value would throw ClassCastException
            // here. A null or empty value is shown as "-", and anything else is shown as its
            // string form.
            if (TextUtils.isEmpty((CharSequence) e.getValue()) || e.getValue() == null) {
                value.setText("-");
            } else {
                value.setText(e.getValue() + "");
            }
            if (!(TextUtils.isEmpty(approveBean.officeName)) && e.getKey().equals("申请人")) {
            }

            // Rows are appended rather than replacing earlier ones, so building twice into the
            // same layout shows every entry twice unless the caller empties mlayout first.
            mlayout.addView(view);
        }

    }
    //详情传递的值
    public static void ApproveDetail(Activity activity, ApproveBean approveBean, LinearLayout mlayout) {
        // The row building is the same as in the leave detail, but it reads ClerCalMap. The
        // resignation, attendance and shift-change detail builders in this class read that same
        // static map.
        Iterator i = ClerCalMap.entrySet().iterator();
        while (i.hasNext()) {
            View view = null;
            Map.Entry e = (Map.Entry) i.next();
            view = LayoutInflater.from(activity).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);
            if (TextUtils.isEmpty((CharSequence) e.getValue()) || e.getValue() == null) {
                value.setText("-");
            } else {
                value.setText(e.getValue() + "");
            }
            // Map keys must be unique, so the key "支行名称1" can sit beside another entry while its
            // row still reads "支行名称". Every other key is printed as stored.
            if(e.getKey().equals("支行名称1")){
                key.setText("支行名称");
            }else{
                key.setText(e.getKey() + "");
            }
            mlayout.addView(view);
        }

    }

    //公章传递的值
    public static void ApproveStamap(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        // This uses the same paging, parsing and adapter flow as the leave list. Only the row
        // contents and the detail screen differ.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                // Stamp requests reuse the leave row layout. The captions are switched to stamp
                // time and application time, and the stamp type label becomes the row title.
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "用印时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.stampTypeLabel);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // approveDay shows the stamp time and approveTime the creation date. The
                        // history branch below overwrites them with createDate and endDate under
                        // its own captions.
                        holder.setText(R.id.approveDay, approveBean.stampTime);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stamp records open ApproveClericalDetail with detailtype
                                // "stamap". The resignation list opens the same screen with
                                // "desert", so this extra is what separates the two kinds of
                                // record.
                                Intent intent = new Intent(activity, ApproveClericalDetail.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "stamap");
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // Same request code 100 as the leave list, so a result from this
                                // screen arrives in onActivityResult under that code.
                                activity.startActivityForResult(intent, 100);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
        }
    }

    //离职传递的值
    public static void ApproveDesert(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        // This follows the shared list flow. The title is the fixed text "离职申请:", and the day cell
        // shows planDate under the caption for the leaving time.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "离职时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, "离职申请:");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // approveDay holds planDate under the caption "离职时间:", and approveTime
                        // holds createDate. History rows replace both with createDate and endDate.
                        holder.setText(R.id.approveDay, approveBean.planDate);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This opens ApproveClericalDetail, as the stamp list does, with
                                // detailtype "desert". Unlike the leave list, no isView extra is
                                // passed.
                                Intent intent = new Intent(activity, ApproveClericalDetail.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("history", history);
                                intent.putExtra("detailtype", "desert");
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // Request code 100 again, shared with the leave and stamp lists.
                                activity.startActivityForResult(intent, 100);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
        }
    }

    //离职详情传递的值
    public static void ApproveDesertDetail(Activity activity, ApproveBean approveBean, LinearLayout mlayout) {
        // This builds the resignation detail from ClerCalMap and turns certain rows into inputs
        // according to the record's status and key. Each input view or flag is also written to a
        // static field of this class, so other code can read the choices after this method
        // returns.
        Iterator i = ClerCalMap.entrySet().iterator();

        while (i.hasNext()) {
            View view = null;
            Map.Entry e = (Map.Entry) i.next();
            view = LayoutInflater.from(activity).inflate(R.layout.public_approve_item, null);
            // All of these are looked up on every inflated row, although only the branch matching
            // the row's key uses a given view.
            LinearLayout show=(LinearLayout)view.findViewById(R.id.show);
            LinearLayout bili=(LinearLayout)view.findViewById(R.id.bili);
            EditText num=(EditText)view.findViewById(R.id.num);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);
            ImageView imageView=(ImageView)view.findViewById(R.id.right);
            ImageView xuanz=(ImageView)view.findViewById(R.id.xuanz);
            LinearLayout caiwu=(LinearLayout)view.findViewById(R.id.caiwu);
            TextView wjk=(TextView)view.findViewById(R.id.wjq);
            TextView yhq=(TextView)view.findViewById(R.id.yhq);
            key.setText(e.getKey() + "");

            // The same rule as the other detail builders applies: the value must be text or null,
            // and null or empty shows "-" until a branch below replaces it.
            if (TextUtils.isEmpty((CharSequence) e.getValue()) || e.getValue() == null) {
                value.setText("-");
            } else {
                value.setText(e.getValue() + "");
            }
            if (e.getKey().equals("申请人")&&!TextUtils.isEmpty(approveBean.officeFullName)) {
            }
            // The last-working-day row starts empty with a hint and a visible arrow. If the map
            // already has a date, that date is shown read-only with the arrow hidden. A
            // statusLabel of "待财务人员审批" turns the arrow and the editing back on.
            if(e.getKey().equals("最后工作日")){
                value.setTextColor(0xffc78f20);
                value.setText("");
                value.setHint("请选择最后工作日");
                imageView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty((CharSequence) e.getValue()) && e.getValue() != null) {
                    value.setText(e.getValue() + "");
                    imageView.setVisibility(View.GONE);
                    value.setEnabled(false);
                    if (approveBean.statusLabel.equals("待财务人员审批")){
                        imageView.setVisibility(View.VISIBLE);
                        value.setEnabled(true);
                    }
                }
                // The listener is attached even when the row was disabled above. A disabled
                // TextView does not deliver clicks, so only editable rows open the time picker.
                value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.createTimePicker(activity, "请选择时间", null, null, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The picked Date is written as year-month-day with zero-padded
                                // month and day, using the device's default time zone through
                                // SimpleDateFormat.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                String dateString = formatter.format(date);
                                value.setText(dateString);
                            }
                        }).show();
                    }
                });
                // This row's value view is stored so the chosen date can be read after the builder
                // returns. A later build of any resignation detail replaces the reference.
                laskWorkDate=value;

            }
            //分配比例和分配规则的状态
            if (approveBean.status.equals("oa_status_leader")){
                // Under status "oa_status_leader", the commission row becomes a person picker only
                // while commissionWinnerId is "-". Both status and commissionWinnerId must be
                // non-null, because equals is called on them for every row.
                if(e.getKey().equals("佣金分配")){
                    if (approveBean.commissionWinnerId.equals("-")){
                        // The field is set before the listener is attached, and the listener reads
                        // the field rather than this local view. It therefore uses whichever value
                        // view the most recent build stored.
                        desertvalue=value;
                        value.setText("");
                        value.setText("请选择人员");

                        // The arrow signals that the row can be tapped. The text is cleared and
                        // then set to the prompt "请选择人员" in place of the map value.
                        imageView.setVisibility(View.VISIBLE);

                        value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The person search is tagged with the value view's id and asks
                                // for users within realCompanyId. It does not allow department
                                // selection or multiple selection. Its result is delivered outside
                                // this method.
                                UIHelper.showNewSearchDeptUser(activity, new NewSearchDeptUserBean<>()
                                        .setTag(desertvalue.getId())
                                        .setType(OfficeDataType.user)
                                        .setIsAll("true")
                                        .setIsAccurate("true")
                                        .setIsShowStaff("false")
                                        .setIsShowDutyDept("false")
                                        .setOrgId(realCompanyId)
                                        .setImitateSearchNativeData(false)
                                        .setHasSelectDept(false)
                                        .setHasMultiSelect(false));
                            }
                        });
                    }
                }
                // The ratio and rule rows become inputs under the same two conditions as the
                // commission picker: leader status and a winner id of "-".
                if (approveBean.commissionWinnerId.equals("-")) {
                    if (e.getKey().equals("分配比例")) {
                        // The ratio row hides its normal display block and shows the bili input
                        // instead. numtxt keeps the EditText so the typed ratio can be read later,
                        // and the value text is cleared and given a hint.
                        bilishow = show;
                        show.setVisibility(View.GONE);
                        bili.setVisibility(View.VISIBLE);
                        value.setText("");
                        value.setHint("请填写分配比例");
                        numtxt = num;
                    }
                    if (e.getKey().equals("分配规则")) {
                        // The rule row hides the show block and reveals the arrow. Its value view
                        // is stored in guzetxt so that its tag can carry the chosen rule Label
                        // between dialog openings.
                        guizeshow = show;
                        show.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        value.setText("");
                        value.setHint("请选择分配规则");
                        guzetxt = value;
                        value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The buffer is emptied first, so a pick from another record does
                                // not linger. Then the Label stored as the value view's tag, if
                                // there is one, is added as the current choice.
                                selectLabels.clear();
                                if(guzetxt.getTag()!=null){
                                    selectLabels.add((Label)guzetxt.getTag());
                                }
                                // This opens a single-choice dialog for label type
                                // "oa_allocation_rule" titled "分配规则", seeded with selectLabels.
                                // The chosen label reaches the row outside this method.
                                SelectLabelDialog.getInstance(activity)
                                        .setCurrentLabelType("oa_allocation_rule","分配规则", "activity")
                                        .setMulti(false)
                                        .setSelectData(selectLabels)
                                        .show();
                            }
                        });
                    }
                }
            }
            // 公物归还确认：先置为未确认，由勾选框切换
            if(approveBean.statusLabel.equals("待行政人员审批")&& e.getKey().equals("公物归还确认")){
                // statusLabel is compared in this and the following checks for every row, so it
                // must be non-null whenever ClerCalMap has entries. Resetting isture on each build
                // keeps a true value from an earlier record from carrying over.
                isture=false;
                xuanz.setVisibility(View.VISIBLE);
                value.setText("已归还完毕");
                xuanz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap toggles the flag and the check box together. The first tap makes
                        // isture true and the box selected, and a second tap returns both to
                        // false.
                        if(isture){
                            xuanz.setSelected(false);
                            isture=false;
                        }else {
                            isture=true;
                            xuanz.setSelected(true);
                        }

                    }
                });
            }
            //离职确认添加勾选框
            if(approveBean.statusLabel.equals("待人事部确认")&& e.getKey().equals("离职确认")){
                // This mirrors the return-of-property check box. Under status label "待人事部确认", the
                // resignation confirmation flag is reset to false on every build and then toggled
                // by the box.
                lizhiqueren=false;
                xuanz.setVisibility(View.VISIBLE);
                value.setText("确认离职及最后工作日");
                xuanz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With lizhiqueren false, a tap sets it true and selects the box. With it
                        // true, a tap clears both. The flag therefore always matches the box's
                        // selected state.
                        if(lizhiqueren){
                            xuanz.setSelected(false);
                            lizhiqueren=false;
                        }else {
                            lizhiqueren=true;
                            xuanz.setSelected(true);
                        }

                    }
                });
            }
            //判断财务人员审批借款还款是否有欠款
            if(approveBean.statusLabel.equals("待财务人员审批")&&e.getKey().equals("借款情况确认")){
                // money is reset to -1 on each build, so a reader of the field can tell that no
                // option has been tapped yet. A tap on either option sets it to 0 and marks that
                // option selected while clearing the other.
                money=-1;
                wjk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        money=0;
                        wjk.setSelected(true);
                        yhq.setSelected(false);
                    }
                });
                yhq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        money=0;
                        yhq.setSelected(true);
                        wjk.setSelected(false);
                    }
                });

                // INVISIBLE rather than GONE keeps the value view's space in the row while the
                // caiwu block with the two options is shown.
                value.setVisibility(View.INVISIBLE);
                caiwu.setVisibility(View.VISIBLE);

            }

            // Every entry gets a row, whether or not any branch above changed it.
            mlayout.addView(view);
        }

    }

    /**
     * Attendance exception list. It follows the same paging and adapter flow as the others, with
     * the exception type label as the title and the attendance value in the day cell. Rows open
     * ApproveSignErrorDetailActivity with request code 10011.
     */
    public static void ApproveSingnError(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "异常时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.applyTypesLabel);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // Pending rows show attendance under the caption "异常时间:" and createDate
                        // under "申请时间:". The history branch swaps in createDate and endDate.
                        holder.setText(R.id.approveDay, approveBean.attendance);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveSignErrorDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "stamap");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // Request code 10011 separates this return from the code 100 used
                                // by the leave, stamp and resignation lists.
                                activity.startActivityForResult(intent, 10011);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
        }
    }

    /**
     * Builds the attendance exception detail from ClerCalMap. Only the "异常情况" row gets computed
     * text, derived from the four punch states on approveBean plus morningToWorkDetail. All four
     * states must be non-null, because equals is called on them.
     */
    public static void ApproveSigErrorDetail(Activity activity, ApproveBean approveBean, LinearLayout mlayout) {
        Iterator i = ClerCalMap.entrySet().iterator();
        while (i.hasNext()) {
            View view = null;
            Map.Entry e = (Map.Entry) i.next();
            view = LayoutInflater.from(activity).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);
            key.setText(e.getKey() + "");

            if (TextUtils.isEmpty((CharSequence) e.getValue()) || e.getValue() == null) {
                value.setText("-");
            } else {
                value.setText(e.getValue() + "");
            }
            if (e.getKey().equals("申请人")) {
            }

            if (e.getKey().equals("异常情况")) {
                // If all four punch states equal "旷工", the text is "全天旷工" followed by
                // morningToWorkDetail. For example, a detail of "X" gives "全天旷工X".
                if (approveBean.morningToWork.equals("旷工")
                        && approveBean.morningAfterWork.equals("旷工")
                        && approveBean.afternoonToWork.equals("旷工")
                        && approveBean.afternoonAfterWork.equals("旷工")
                ) {
                    value.setText("全天旷工".concat(approveBean.morningToWorkDetail));
                }
                // Otherwise the text is built in data half-day by half-day. A morning whose two
                // states are both "旷工" adds " 上午旷工". Any other morning adds each non-empty state
                // with a leading space. The afternoon is handled the same way.
                if (!(approveBean.morningToWork.equals("旷工")
                        && approveBean.morningAfterWork.equals("旷工")
                        && approveBean.afternoonToWork.equals("旷工")
                        && approveBean.afternoonAfterWork.equals("旷工"))
                ) {
                    String data = "";
                    if (approveBean.morningToWork.equals("旷工") && approveBean.morningAfterWork.equals("旷工")) {
                        // This text and the matching afternoon one are replaced by the setText at
                        // the end of this block, so what is finally shown comes from data.
                        value.setText("上午旷工".concat(approveBean.morningToWorkDetail));
                        data += " 上午旷工";
                    } else {
                        if (!TextUtils.isEmpty(approveBean.morningToWork)) {
                            data += " " + approveBean.morningToWork;
                        }
                        if (!TextUtils.isEmpty(approveBean.morningAfterWork)) {
                            data += " " + approveBean.morningAfterWork;
                        }
                    }
                    if (approveBean.afternoonToWork.equals("旷工") && approveBean.afternoonAfterWork.equals("旷工")) {
                        value.setText("下午旷工".concat(approveBean.morningToWorkDetail));
                        data += " 下午旷工";
                    } else {
                        if (!TextUtils.isEmpty(approveBean.afternoonToWork)) {
                            data += " " + approveBean.afternoonToWork;
                        }
                        if (!TextUtils.isEmpty(approveBean.afternoonAfterWork)) {
                            data += " " + approveBean.afternoonAfterWork;
                        }
                    }
                    // Example: both morning states are "旷工", afternoonToWork is "A",
                    // afternoonAfterWork is empty and the detail is "D". Then data becomes " 上午旷工
                    // A", and the row shows " 上午旷工 AD", with a leading space because every piece
                    // starts with one.
                    value.setText(data.concat(approveBean.morningToWorkDetail));
                }

            }


            // The row is added after the special case, so the computed text replaces the map value
            // only for the "异常情况" key.
            mlayout.addView(view);
        }
    }

    /**
     * Shift-change list in the shared flow. The title is the process definition name, and the day
     * cell shows listCount followed by "天". Rows open ApproveChangeWorkDetailActivity with
     * detailtype "changework" and request code 10011.
     */
    public static void ApproveChangeWork(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "调班天数:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.proceDefName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // listCount is concatenated before "天", so a count of 3 reads "3天".
                        // History rows replace the cell with createDate.
                        holder.setText(R.id.approveDay, approveBean.listCount + "天");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The extras match the leave list except for detailtype
                                // "changework" and the absence of isView. History rows add the
                                // task name and comment.
                                Intent intent = new Intent(activity, ApproveChangeWorkDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
        }
    }

    /**
     * Overload of ApproveChangeWork that builds the shift-change detail rows from ClerCalMap and
     * approveBean instead of paging JSON into a list.
     */
    public static void ApproveChangeWork(Activity activity, ApproveBean approveBean, LinearLayout mlayout) {

        Iterator i = ClerCalMap.entrySet().iterator();
        // index counts the "调整班次" rows seen so far. It picks the matching entry from oldWork and
        // workLabel, so the Nth such row in map order pairs with element N-1 of both lists.
        int index = 0;
        while (i.hasNext()) {
            View view = null;
            Map.Entry e = (Map.Entry) i.next();
            view = LayoutInflater.from(activity).inflate(R.layout.public_approve_item, null);
            TextView key = (TextView) view.findViewById(R.id.key);
            TextView value = (TextView) view.findViewById(R.id.value);
            TextView tips = (TextView) view.findViewById(R.id.tips);
            if (TextUtils.isEmpty((CharSequence) e.getValue()) || e.getValue() == null) {
                value.setText("-");
            } else {
                value.setText(e.getValue() + "");
            }
            // Keys are cast to String here, so a non-String key would throw ClassCastException.
            String keyt = (String) e.getKey();
            key.setText(keyt);
            // Matching by contains lets several distinct map keys that include this phrase all
            // display under the same label.
            if (keyt.contains("调班班次")) {
                key.setText("调班班次");
            }
            if (keyt.contains("调整班次")) {
                key.setText("调整班次");
                // The value shows the old shift followed by ">", and tips shows the new label in a
                // darker colour. The third matching row uses index 2, so oldWork and workLabel
                // need at least as many entries as there are such keys, or get throws
                // IndexOutOfBoundsException.
                value.setText(approveBean.oldWork.get(index) + ">");
                value.setTextColor(0xff899097);
                // setTextSize with a single argument uses scaled pixel units, so this size follows
                // the user's font scale setting.
                tips.setTextSize(15);
                tips.setText(approveBean.workLabel.get(index));
                tips.setTextColor(0xff253747);
                index++;
            }
            mlayout.addView(view);
        }
    }

    //固定资产
    public static void ApproveFix(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        // Fixed-asset list in the shared flow. The title is the process definition name and the
        // day cell is the asset name. Rows open ApproveFixDetailActivity and pass assetsId and
        // type in addition to the usual extras.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "资产名称:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.proceDefName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // assetsName fills approveDay under the caption "资产名称:". History rows
                        // overwrite it with createDate.
                        holder.setText(R.id.approveDay, approveBean.assetsName);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Besides id, status, process instance and task ids, this screen
                                // receives assetsId, type and taskName for every row. History rows
                                // put taskName again, together with comment.
                                Intent intent = new Intent(activity, ApproveFixDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // Request code 10011, as for the other asset and business lists.
                                activity.startActivityForResult(intent, 10011);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * New-house deal report list in the shared flow. It has a fixed title and shows the formatted
     * contract total. Rows open ApproveDealReportDetailActivity with the same extras as the
     * fixed-asset list.
     */
    public static void ApproveDealReport(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "合同总价:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, "新房成交报告审批");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.totalPrice)) + "元");
                        // This list shows submitDate as the application time, where most other
                        // lists use createDate. History rows still use endDate.
                        holder.setText(R.id.approveTime, approveBean.submitDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveDealReportDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reimbursement list in the shared flow. It has a fixed title "报销申请" and the total in the day
     * cell. Rows open ApproveReimburseDetailActivity with code 10011.
     */
    public static void ApproveReimburse(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "报销总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, "报销申请");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // totalAmount is concatenated as it arrives, without Utils.amountFormat,
                        // so its decimal form is whatever ApproveBean holds.
                        holder.setText(R.id.approveDay, approveBean.totalAmount + "元");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveReimburseDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    //开票申请
    public static void ApproveSaleTicket(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        // Invoice list in the shared flow. The sale unit name is the title, and the process start
        // time is the application time. The amount cell is filled only for pending rows.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "开票总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.saleUnitName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // procInsStartTime fills the application time cell for pending rows.
                        // History rows overwrite it with endDate under the approval-time caption.
                        holder.setText(R.id.approveTime, approveBean.procInsStartTime);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }else{
                            holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.totalMoney)) + "元");
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rows open ApproveSaleTicketDetialActivity with the same extra
                                // set as the reimbursement list.
                                Intent intent = new Intent(activity, ApproveSaleTicketDetialActivity.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent, 10011);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Distributor payout list. Unlike the other builders, it uses the paginated argument when one
     * is given, and accepts two response shapes: rows under data.list, or a top-level data array.
     * The row click chooses between two detail screens by status.
     */
    public static void ApprovedistributorBills(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history, String iscash) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if(paginated==null) {
                // optJSONObject returns null both when "data" is absent and when it is an array.
                // In that case paging is read from the top-level "paginated", otherwise from
                // "paginated" inside data.
                if (jo.optJSONObject("data") == null) {
                    paginated = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                } else {
                    paginated = PaginatedBean.fromJson(jo.optJSONObject("data").optJSONObject("paginated"));
                }
            }
            // paginated is either the caller's object or the one parsed above, and its isMore of 0
            // switches off pull-up loading as in the other lists.
            if (paginated.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = null;
            // Shape check, as above: {"paginated":{},"data":[...]} takes the array directly, while
            // {"data":{"paginated":{},"list":[...]}} takes data.list.
            if (jo.optJSONObject("data") == null) {
                jsonArray = jo.optJSONArray("data");
            } else {
                jsonArray = jo.optJSONObject("data").optJSONArray("list");
            }
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "放款总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.distributorName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // putOutMoney is formatted like the other amounts and suffixed with "元".
                        // History rows show applyDate here instead of createDate.
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.putOutMoney)) + "元");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.applyDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A status of "oa_cashier_approver" or "partial_loan" opens the
                                // cash detail screen, and any other status opens the regular one.
                                // status must be non-null, as equals is called on it. Both screens
                                // receive the status extra.
                                if (approveBean.status.equals("oa_cashier_approver") || approveBean.status.equals("partial_loan")) {
                                    Intent intent = new Intent(activity, ApproveCashDistributorBillsDetailActivity.class);
                                    intent.putExtra("id", approveBean.id);
                                    //这里加一个状态传到详情页
                                    intent.putExtra("otherParameter", approveBean.otherParameter);
                                    intent.putExtra("detailtype", "changework");
                                    intent.putExtra("procInsId", approveBean.procInsId);
                                    intent.putExtra("taskId", approveBean.taskId);
                                    intent.putExtra("assetsId", approveBean.assetsId);
                                    intent.putExtra("type", approveBean.type);
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("history", history);
                                    if (history) {
                                        intent.putExtra("taskName", approveBean.taskName);
                                        intent.putExtra("comment", approveBean.comment);
                                    }
                                    // In this branch status is added after the history extras. The
                                    // extra set matches the other branch apart from that order.
                                    intent.putExtra("status", approveBean.status);
                                    activity.startActivityForResult(intent, 10011);


                                } else {
                                    Intent intent = new Intent(activity, ApproveDistributorBillsDetailActivity.class);
                                    intent.putExtra("id", approveBean.id);
                                    //这里加一个状态传到详情页
                                    intent.putExtra("otherParameter", approveBean.otherParameter);
                                    intent.putExtra("status", approveBean.status);
                                    intent.putExtra("detailtype", "changework");
                                    intent.putExtra("procInsId", approveBean.procInsId);
                                    intent.putExtra("taskId", approveBean.taskId);
                                    intent.putExtra("assetsId", approveBean.assetsId);
                                    intent.putExtra("type", approveBean.type);
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("history", history);
                                    if (history) {
                                        intent.putExtra("taskName", approveBean.taskName);
                                        intent.putExtra("comment", approveBean.comment);
                                    }
                                    activity.startActivityForResult(intent, 10011);
                                }
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Commission change list in the shared flow. The title is the full name, and the day cell
     * shows the formatted change amount with its basic point percentage. Rows pass the applicant
     * as userName.
     */
    public static void ApproveSaleCommission(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "变更金额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.fullName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // For example, a changeMoney whose formatted form is F, with a basicPoint
                        // of 1.5, reads "F元 (1.5%)". basicPoint is printed as stored, with a "%"
                        // appended.
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.changeMoney)) + "元 (" + approveBean.basicPoint + "%)");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApprovesaleCommissionDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                //这里加一个状态传到详情页
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // userName carries startUserName so the detail screen receives the
                                // applicant's name alongside the usual extras.
                                intent.putExtra("userName", approveBean.startUserName);
                                activity.startActivityForResult(intent, 10011);
                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }


    //二手房通用流程审批
    public static void ApproveBusiness(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter adapter, MyListView XListView, final int pageNo, PaginatedBean paginated, int isView, boolean history,String pageType) {
        // Business flow list. Paging comes from the top-level paginated object, rows come from a
        // top-level data array, and pageType selects the detail title. Rows open their detail
        // through UIHelper instead of an Intent.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            // Rows come straight from the top-level "data" array here, not from data.list as in
            // most other lists.
            JSONArray jsonArray = jo.optJSONArray("data");
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(final ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "房源名称:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        if(history){
                            // For history rows the process definition name is written to the title
                            // first.
                            holder.setText(R.id.name, approveBean.proceDefName);
                        }
                        // The showaction block is made visible for every row of this list, pending
                        // or history.
                        holder.setVisibility(R.id.showaction, View.VISIBLE);
                        holder.setText(R.id.approveDay, approveBean.sourceName);

                        // pageType must be non-null, since equals is called on it in this row
                        // builder and again in the click listener.
                        if (pageType.equals("1")){
                            holder.setText(R.id.name, "意向收款审批");
                        }
                        if (pageType.equals("2")){
                            holder.setText(R.id.name, "定金放款审批");
                        }
                        if(pageType.equals("3")){
                            holder.setText(R.id.name, "意向退款审批");
                        }
                        if(pageType.equals("4")){
                            holder.setText(R.id.name, "定金退款审批");
                        }
                        if(pageType.equals("5")){
                            holder.setText(R.id.name, "佣金收款审批");
                        }

                        holder.setText(R.id.name, "二手业务流程");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            // History rows here take the approval time from updateDate, where the
                            // other lists use endDate.
                            holder.setText(R.id.approveTime, approveBean.updateDate);

                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!(TextUtils.isEmpty(approveBean.otherParameter))) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");

                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pageType "1" to "5" each map to one detail title. Any other
                                // value leaves the title as an empty string.
                                String title = "";
                                if (pageType.equals("1")){
                                    title = "意向收款审批详情";
                                }
                                if (pageType.equals("2")){
                                    title = "定金放款审批详情";
                                }
                                if(pageType.equals("3")){
                                    title = "意向退款审批详情";
                                }
                                if(pageType.equals("4")){
                                    title = "定金退款审批详情";
                                }
                                if(pageType.equals("5")){
                                    title = "佣金收款审批详情";
                                }

                                // Action buttons are offered only for pending rows, because
                                // hasShowAction is !history. The detail is identified by taskId,
                                // varStatus and processInstanceId (not procInsId), along with the
                                // task name and the title chosen above.
                                UIHelper.showShProcessApprovalDetail(activity,
                                        new ViewShProcessApprovalDetailBundleBean()
                                    .setHasShowAction(!history).setActTaskId(approveBean.taskId)
                                    .setVarStatus(approveBean.varStatus)
                                    .setActProcInsId(approveBean.processInstanceId)
                                    .setTaskName(approveBean.taskName)
                                    .setTitle(title));


                            }
                        });

                    }
                };
                try {
                    XListView.setAdapter(adapter);

                } catch (Exception e) {
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
