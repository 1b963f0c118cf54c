/*
 * Drives an expandable list in which every role group shows the same child rows, one row per bean.
 * Per-group entry state lives in maps keyed by group index, each holding one string per row.
 * setGData and the one-argument setCData run the initializer that fills these maps with blanks;
 * the two-argument setCData only pads rows. Group 0's rows take the ratio input, and every other
 * group shows group 0's name for the same row. Clicks on a row's inner views are passed to the
 * OnZhipai listener.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.YeJiChaiFenBean;
import com.cyleto.erp.bean.YeJiChaiFenRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TeJiFenChengAdaper extends BaseExpandableListAdapter {

    private Set<String> setGroup = new HashSet<>();
    private List<YeJiChaiFenRole> mGroups = new ArrayList<>();

    private List<YeJiChaiFenBean> mChilds = new ArrayList<>();
    /**
     * For group index i, each map holds one entry per child row, so get(i).get(row) is the value
     * shown at that group and row.
     */
    public Map<Integer, List<String>> mapId = new HashMap<>();
    public Map<Integer, List<String>> mapName = new HashMap<>();
    public Map<Integer, List<String>> mapOfficeId = new HashMap<>();
    public Map<Integer, List<String>> mapOfficeName = new HashMap<>();
    public Map<Integer, List<String>> mapBili = new HashMap<>();
    public Map<Integer, List<String>> mapType = new HashMap<>();
    /**
     * A single list given to every group in mapBili. One initData pass appends one blank per child
     * for each group, so 3 groups of 4 rows leave it with 12 entries, of which rows read only
     * indices 0 to 3.
     */
    List<String> bilis = new ArrayList<>();

    private final Activity mContext;
    private final LayoutInflater mLayoutInflater;
    private DataInitializer dataInitializer;
    private ViewHolder viewHolder;
    /**
     * Stores the lists as given and installs the initializer without running it, so the maps stay
     * empty until setGData or setCData(list) is called. Until then rows show empty text through
     * the null checks in getChildView.
     */
    public TeJiFenChengAdaper(Activity context, List<YeJiChaiFenRole> departments, List<YeJiChaiFenBean> child) {
        this.mContext = context;
        this.mGroups = departments;
        this.mChilds = child;
        mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setDataInitializer(new DataInitializer(){
            @Override
            public void initData() {
                // With either list null or empty, the maps are left as they were, including any
                // earlier contents.
                if (mGroups == null || mChilds == null || mChilds.size() <= 0 || mGroups.size() <= 0 ) {
                    return;
                }

                for(int i = 0;i < mGroups.size(); i++){
                    List<String> userId = new ArrayList<>();
                    List<String> userName = new ArrayList<>();
                    List<String> userDepartmentId = new ArrayList<>();
                    List<String> userDepartmentName = new ArrayList<>();
                    List<String> type = new ArrayList<>();

                    // Each group gets fresh lists sized to the child count. They are blank except
                    // type, which copies each bean's type in row order.
                    for (YeJiChaiFenBean bean : mChilds) {
                        bilis.add("");
                        userId.add("");
                        userName.add("");
                        userDepartmentId.add("");
                        userDepartmentName.add("");
                        type.add(bean.type);
                    }
                    // Every group shares the one ratio list: only group 0's ratios are typed, and
                    // the other groups carry the same ratio at the same row.
                    mapBili.put(i, bilis);
                    mapId.put(i, userId);
                    mapName.put(i, userName);
                    mapOfficeId.put(i, userDepartmentId);
                    mapOfficeName.put(i, userDepartmentName);
                    mapType.put(i, type);
                }
            }
        });
    }
    /**
     * Replaces the groups and re-creates each group's id, name, office and type lists with blanks.
     * mapBili is pointed again at the shared ratio list, which keeps its earlier entries.
     */
    public void setGData(List<YeJiChaiFenRole> list ){

        mGroups = list;
        for ( YeJiChaiFenRole department : mGroups ) {
            setGroup.add(department.name);
        }
        dataInitializer.initData();
    }

    /**
     * Runs the same rebuild as setGData after swapping in the new child rows.
     */
    public void setCData(List<YeJiChaiFenBean> list ){
        mChilds = list;
        dataInitializer.initData();
    }

    /**
     * Pads the given list in place with new beans until it has bumenCollectionRow rows; for
     * example, 5 beans and 7 add two rows. The maps are not rebuilt, so their row lists keep their
     * old lengths until setGData or setCData(list) runs.
     */
    public void setCData(List<YeJiChaiFenBean> list, int bumenCollectionRow ){
        mChilds = list;
        for(int i = list.size(); i < bumenCollectionRow; i++){
            YeJiChaiFenBean bean = new YeJiChaiFenBean();
            bean.title = "合作者";
            mChilds.add(bean);
        }
    }

    private void setDataInitializer(DataInitializer dataInitializer) {
        this.dataInitializer = dataInitializer;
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
        // A new view is inflated on every call; convertView is not reused.
        View view = mLayoutInflater.inflate(R.layout.sample_activity_list_group_item, null, false);
        TextView text = (TextView) view.findViewById(R.id.sample_activity_list_group_item_text);
        text.setText(mGroups.get(groupPosition).name);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the full child list, so each group shows the same rows.
        return mChilds.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Ignores childPosition: returns the last bean whose roleId equals this group's id, or
        // null when none matches.
        YeJiChaiFenBean chaiFenBeanResult = null;
        for(YeJiChaiFenBean chaiFenBean :mChilds){
            if(mGroups.get(groupPosition).id.equals(chaiFenBean.roleId)){
               chaiFenBeanResult =  chaiFenBean;
            }
        }
        return chaiFenBeanResult;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        // Each row is inflated fresh and its clickable views are tagged with the child position,
        // which the click handlers read back.
        final View childView = mLayoutInflater.inflate(R.layout.yejifencheng_item, parent, false);
        viewHolder = new ViewHolder();
        viewHolder.title = childView.findViewById(R.id.title);
        viewHolder.titleName = childView.findViewById(R.id.titleName);
        viewHolder.bili = childView.findViewById(R.id.bili);
        viewHolder.bumen = childView.findViewById(R.id.bumen);
        viewHolder.lay_guanlian = childView.findViewById(R.id.lay_guanlian);
        viewHolder.guanlian = childView.findViewById(R.id.guanlian);
        viewHolder.chongzhi = childView.findViewById(R.id.chongzhi);
        viewHolder.add_hezuozhe = childView.findViewById(R.id.add_hezuozhe);
        viewHolder.titleName.setTag(childPosition);
        viewHolder.bumen.setTag(childPosition);
        viewHolder.chongzhi.setTag(childPosition);
        viewHolder.bili.setTag(childPosition);
        childView.setTag(viewHolder);
        viewHolder.title.setText(mChilds.get(childPosition).title);
        viewHolder.titleName.setText(mapName.get(groupPosition) == null ? "" : mapName.get(groupPosition).get(childPosition));
        viewHolder.bumen.setText(mapOfficeName.get(groupPosition) == null ? "" : mapOfficeName.get(groupPosition).get(childPosition));
        // The text is set before the watcher is attached, so filling the field does not write back
        // into mapBili.
        viewHolder.bili.setText(mapBili.get(groupPosition) == null ? "" : mapBili.get(groupPosition).get(childPosition));
        viewHolder.bili.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the text at this row of the group's ratio list. All groups
                // share that list, so other groups show the value at that row when they are next
                // drawn.
                putList(mapBili.get(groupPosition),childPosition, s.toString());
            }
        });

        // Only group 0 takes ratio input. Other groups disable the field and show group 0's name
        // for the same row under lay_guanlian.
        if(groupPosition == 0){
            viewHolder.lay_guanlian.setVisibility(View.GONE);
            viewHolder.bili.setEnabled(true);
        }else{
            viewHolder.lay_guanlian.setVisibility(View.VISIBLE);
            viewHolder.guanlian.setText(mapName.get(0) == null ? "" : mapName.get(0).get(childPosition));
            viewHolder.bili.setEnabled(false);
        }

        // The add button appears only on group 0's last row.
        if(childPosition == (mChilds.size() - 1) && groupPosition == 0){
            viewHolder.add_hezuozhe.setVisibility(View.VISIBLE);
        }else{
            viewHolder.add_hezuozhe.setVisibility(View.GONE);
        }

        // With more than 7 rows, rows from index 6 on read "删除" in group 0 and "清除" in other
        // groups. For example, with 8 rows in group 0, row 6 gets "删除" and row 5 gets "清除".
        if(mChilds.size() > 7 && childPosition > 5){
            if(groupPosition == 0){
                viewHolder.chongzhi.setText("删除");
            }else{
                viewHolder.chongzhi.setText("清除");
            }
        }else{
            viewHolder.chongzhi.setText("清除");
        }

        // Group 0's row 5 name field is disabled, so its click handler does not fire.
        if(groupPosition == 0 && childPosition == 5){
            viewHolder.titleName.setEnabled(false);
        }else{
            viewHolder.titleName.setEnabled(true);
        }

        viewHolder.titleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view passed is the row holding v.
                zhipai.go(childView, v.getId(), groupPosition, (Integer)v.getTag());
            }
        });

        viewHolder.bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhipai.go(childView, v.getId(), groupPosition, (Integer)v.getTag());
            }
        });

        viewHolder.chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhipai.go(childView, v.getId(), groupPosition, (Integer)v.getTag());
            }
        });

        viewHolder.add_hezuozhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes childPosition directly, because add_hezuozhe is not given a position tag.
                zhipai.go(childView, v.getId(), groupPosition, childPosition);
            }
        });
        return childView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are not selectable; interaction goes through the inner views' click handlers.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class ViewHolder{
        public TextView title;
        public TextView titleName;
        public EditText bili;
        public TextView bumen;
        public RelativeLayout lay_guanlian;
        public TextView guanlian;
        public TextView chongzhi;
        public TextView add_hezuozhe;
    }

    /**
     * Receives row clicks. It must be set before any row view is clicked, because the handlers
     * call it without a null check.
     */
    private OnZhipai zhipai;
    public interface OnZhipai{
        void go(View convertView, int viewId, int groupPosition, int childPosition);
    }

    public void setOnZhipai(OnZhipai zhipai) {
        this.zhipai = zhipai;
    }

    interface DataInitializer {
        void initData();
    }

    /**
     * Replaces the value at position. If that fails, it inserts at position, which works when
     * position equals the size, and otherwise appends. For example, with size 3, position 1 is
     * replaced, position 3 is appended, and position 5 is appended at index 3.
     */
    private <T> void putList(List<T> list, int position, T value) {
        try {
            list.set(position, value);
        } catch (IndexOutOfBoundsException exception) {
            try {
                list.add(position, value);
            } catch (IndexOutOfBoundsException exception2) {
                list.add(value);
            }
        }
    }
}
