/*
 * Feeds an ExpandableListView of departments and employees, but takes the employees as an
 * in-memory list. It groups them by matching each Employee's pId against a Department's officeId.
 * getGroupView counts the matches to show a headcount, and getChildrenCount and getEmployees
 * filter the list by that id. getChildView binds a child name and a click that passes the employee
 * plus the group's own officeId and name to the OnZhipai callback. Child positions are indexes
 * into the filtered list, which keeps the order of childs.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.model.Department;
import com.cyleto.erp.model.Employee;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

/**
 * 指派适配器优化  子布局的显示
 */
public class SampleAdapter2  extends BaseExpandableListAdapter {
    private OnZhipai zhipai;
    private Set<String> setGroup = new HashSet<>();
    private List<Department> mGroups = new ArrayList<>();
    /**
     * All employees for every group; each must have a non-null pId, since filtering calls equals
     * on it.
     */
    private List<Employee> childs =new ArrayList<>();
    private final Activity mContext;
    private final LayoutInflater mLayoutInflater;
   /**
    * Shared buffer refilled by each getChildrenCount call; it holds only the last group counted.
    */
   List<Employee> employees = new ArrayList<>();
   /**
    * Headcount of the last group drawn; it is reset and recomputed on every getGroupView call.
    */
   int count;
    View view;
    public SampleAdapter2(Activity context, List<Department> groups,List<Employee> childs) {
        mContext = context;
        for (Department company : groups) {
            setGroup.add(company.getName());
        }
        mGroups = groups;
        this.childs = childs;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<Department> mGroups) {
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
       // A fresh group row is inflated on every call, so convertView is not reused for groups.
       view = mLayoutInflater.inflate(R.layout.sample_activity_list_group_item, null, false);
         ViewH viewH =new ViewH();
        String pid=mGroups.get(groupPosition).getOfficeId();
        List<Employee> employees = DataSupport.where("pId = ?", pid).find(Employee.class);
         // Counts the employees whose pId equals the group's officeId; for example, with childs
         // pIds A, B, A and officeId A, the headcount is 2.
         count=0;
        for (Employee employee :  childs){
            if (employee.getpId().equals(pid)){
                count++;
            }
        }
        TextView itemTextView = (TextView) view.findViewById(R.id.sample_activity_list_group_item_text);
        viewH.renshu = (TextView) view.findViewById(R.id.renshu);
        // The group position is kept on the count view's tag, and the holder is kept on the row's
        // tag.
        viewH.renshu.setTag(groupPosition);
        view.setTag(viewH);
        itemTextView.setText(mGroups.get(groupPosition).getName());
        viewH.renshu.setText(count+"");
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Clearing first matters because the buffer is shared across groups; without it, each
        // count would add to the one before.
        employees.clear();
        String pid=mGroups.get(groupPosition).getOfficeId();
        for (int i = 0; i <childs.size() ; i++) {
           if (childs.get(i).getpId().equals(pid)){
               employees.add(childs.get(i));
           }
        }

        return employees.size() ;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String pid=mGroups.get(groupPosition).getOfficeId();
        List<Employee> employees = getEmployees(pid);
        return employees.get(childPosition);
    }

    /**
     * Builds a new filtered list on each call, keeping the order of childs, so childPosition n is
     * the nth matching employee; getChildrenCount applies the same test, so the sizes agree.
     */
    private List<Employee> getEmployees(String pid) {
        List<Employee> employees = new ArrayList<>();
        for (int i = 0; i <childs.size() ; i++) {
            if (childs.get(i).getpId().equals(pid)){
                employees.add(childs.get(i));
            }
        }
        return employees;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.sample_activity_list_child_item, parent, false);
        }

        TextView itemTextView = (TextView) view.findViewById(R.id.sample_activity_list_child_item_text);
        String pid=mGroups.get(groupPosition).getOfficeId();
        final List<Employee> employees = getEmployees(pid);

        itemTextView.setText( employees.get(childPosition).getName());
        itemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = employees.get(childPosition).getId();
                String userName = employees.get(childPosition).getName();
                    // The office passed on click is the group's own name and officeId, so neither
                    // value is null here as long as the Department's fields are set.
                    String officeName = mGroups.get(groupPosition).getName();
                    String officeId = mGroups.get(groupPosition).getOfficeId();
                    zhipai.go(userId,userName,officeId,officeName);
            }
        });

        return view;
    }

    private Activity getContent() {return mContext;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 指派回调接口
     */
    public interface OnZhipai{
        void go(String userId,String userName,String officeId,String officeName);
    }

    /**
     * 设置指派回调
     * @param zhipai
     */
    public void setOnZhipai(OnZhipai zhipai){
        this.zhipai = zhipai;
    }
    class ViewH{
         TextView renshu;
    }
}
