/*
 * Two-level list adapter that pairs departments with member lists by index: group i is
 * departments.get(i) and its children come from users.get(i). Group rows show the department name
 * and its member count; child rows show a user name. Ids are plain positions and are marked
 * unstable.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.User;
import com.cyleto.erp.model.Department;

import java.util.List;

/**
 * 部门和人员的二级列表：users.get(i)是departments.get(i)的人员
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final List<Department> departments;
    private final List<List<User>> users;

    public ExpandableAdapter(Context context, List<Department> departments, List<List<User>> users) {
        this.inflater = LayoutInflater.from(context);
        this.departments = departments;
        this.users = users;
    }

    private List<User> usersOf(int groupPosition) {
        // Tolerates a users list shorter than departments: a missing entry counts as a group with
        // no members.
        return groupPosition < users.size() ? users.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        return departments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<User> list = usersOf(groupPosition);
        // A null or missing list gives 0 children, so the group header shows "0".
        return list == null ? 0 : list.size();
    }

    @Override
    public Department getGroup(int groupPosition) {
        return departments.get(groupPosition);
    }

    @Override
    public User getChild(int groupPosition, int childPosition) {
        // Callers must stay below getChildrenCount, which is 0 when usersOf returns null.
        return usersOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within a group;
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are reused; the name and member count are set on every bind, e.g. a department with
        // 3 users shows "3".
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sample_activity_list_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.sample_activity_list_group_item_text)).setText(getGroup(groupPosition).getName());
        ((TextView) convertView.findViewById(R.id.renshu)).setText(String.valueOf(getChildrenCount(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sample_activity_list_child_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.sample_activity_list_child_item_text)).setText(getChild(groupPosition, childPosition).userName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
