/*
 * Feeds an ExpandableListView used to assign a task to an employee. Each group is a Department
 * from the list given to the constructor, and its children are the Employee rows whose pId equals
 * that department's officeId. Employees are not cached: getGroupView, getChildrenCount, getChild
 * and getChildView each run their own LitePal query, so counts and rows reflect the local database
 * at the moment of each call. Tapping an employee's name calls the OnZhipai callback set through
 * setOnZhipai with the employee and office details.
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
 * 指派  组织架构的自定义适配器
 */

public class SampleAdapter  extends BaseExpandableListAdapter {
    /**
     * Receiver of the assignment; it must be set through setOnZhipai before any child is tapped,
     * because onClick calls it directly.
     */
    private OnZhipai zhipai;
    private Set<String> setGroup = new HashSet<>();
    private List<Department> mGroups = new ArrayList<>();
    private final Activity mContext;
    private final LayoutInflater mLayoutInflater;
    public SampleAdapter(Activity context, List<Department> groups) {
        mContext = context;
        for (Department company : groups) {
            setGroup.add(company.getName());
        }
        mGroups = groups;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the group list by reference; the list view updates only after notifyDataSetChanged
     * is called.
     */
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
        View view = convertView;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.sample_activity_list_group_item, null, false);
        }
        // The number shown beside the department name is the size of the same pId query the
        // children use, so it matches getChildrenCount.
        String pid=mGroups.get(groupPosition).getOfficeId();
            List<Employee> employees = DataSupport.where("pId = ?", pid).find(Employee.class);
            TextView itemTextView = (TextView) view.findViewById(R.id.sample_activity_list_group_item_text);
            TextView renshu = (TextView) view.findViewById(R.id.renshu);
            itemTextView.setText(mGroups.get(groupPosition).getName());
            renshu.setText(employees.size()+"");
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The ExpandableListView uses this count to decide how many child positions to request, so
        // it must agree with the lists that getChild and getChildView query.
        String pid=mGroups.get(groupPosition).getOfficeId();
        List<Employee> employees = DataSupport.where("pId = ?", pid).find(Employee.class);
        return employees.size() ;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String pid=mGroups.get(groupPosition).getOfficeId();
        List<Employee> employees = DataSupport.where("pId = ?", pid).find(Employee.class);
        return employees.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflating against the parent with attachToRoot false lets the row take the parent's
            // layout params without being added to it here.
            view = mLayoutInflater.inflate(R.layout.sample_activity_list_child_item, parent, false);
        }

        TextView itemTextView = (TextView) view.findViewById(R.id.sample_activity_list_child_item_text);
        String pid=mGroups.get(groupPosition).getOfficeId();
        final List<Employee> employees = DataSupport.where("pId = ?", pid).find(Employee.class);
        // Departments whose own officeId equals the group's officeId; the first match supplies the
        // office name and id passed on click.
        final List<Department> departments = DataSupport.where("officeId = ?", pid).find(Department.class);
        itemTextView.setText( employees.get(childPosition).getName());
        // The listener goes on the text view rather than the row, since isChildSelectable returns
        // false; the final lists and position captured here fix which employee a click reports.
        itemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = employees.get(childPosition).getId();
                String userName = employees.get(childPosition).getName();
                // With no matching department the callback still fires, but with a null office id
                // and name.
                if (departments != null && departments.size()>0){
                    String officeName = departments.get(0).getName();
                    String officeId = departments.get(0).getOfficeId();
                    zhipai.go(userId,userName,officeId,officeName);
                }else {
                    zhipai.go(userId,userName,null,null);
                }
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
        /**
         * Receives the chosen employee's id and name plus the office id and name, which can both
         * be null from SampleAdapter.
         */
        void go(String userId,String userName,String officeId,String officeName);
    }

    /**
     * 设置指派回调
     * @param zhipai
     */
    public void setOnZhipai(OnZhipai zhipai){
        this.zhipai = zhipai;
    }
}
