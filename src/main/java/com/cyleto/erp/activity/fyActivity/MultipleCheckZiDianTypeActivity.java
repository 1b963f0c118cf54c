/*
 * Shows a dictionary as a checkbox list and returns the ticked entries joined into one
 * comma-separated label string and one value string. onCreate sets up the title bar with back and
 * confirm actions and asks getZiDianCache to fill labels for the URL extra; the reply only redraws
 * the adapter. Each row's checkbox adds or removes its Label in selectionLabels, and the confirm
 * action reads that list in the order the boxes were ticked.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipleCheckZiDianTypeActivity extends BaseActivity implements BusinessResponse {


    private Dao dao;
    private XListView listview;
    private String URL = "", Title;
    private TitleView titleView;
    /**
     * Entries filled by getZiDianCache; the adapter counts and shows these directly.
     */
    private List<Label> labels = new ArrayList<Label>();
    /**
     * Ticked entries in the order they were ticked; contains and remove match entries through
     * Label's equals.
     */
    private List<Label> selectionLabels = new ArrayList<Label>();
    MyAdapter adapter;
    private int i;
    int item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addhouse_type_activity);
        Intent data = getIntent();
        // URL names the dictionary handed to getZiDianCache; Title feeds the title bar.
        URL = data.getStringExtra("URL");
        Title = data.getStringExtra("title");
        dao = new Dao(this);
        dao.addResponseListener(this);
        iniView();
        titleView.setTitle(Title, Color.WHITE)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightTxt(Color.parseColor("#ffffff"), "确定")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // join the selected labels and values with commas
                        StringBuilder builder = new StringBuilder();
                        StringBuilder valuebuilder = new StringBuilder();
                        for (int i = 0; i < selectionLabels.size(); i++) {
                            // The last entry gets no trailing comma. Ticking A (value 1) and then
                            // B (value 2) yields "A,B" and "1,2"; with nothing ticked, both
                            // strings are empty.
                            if (i == (selectionLabels.size() - 1)) {
                                builder.append(selectionLabels.get(i).label);
                                valuebuilder.append(selectionLabels.get(i).value);
                            } else {
                                builder.append(selectionLabels.get(i).label).append(",");
                                valuebuilder.append(selectionLabels.get(i).value).append(",");
                            }

                        }
                        Intent intent = new Intent();
                        intent.putExtra("label", builder.toString());
                        intent.putExtra("value", valuebuilder.toString());
                        // Uses the same result code 1000 as the single-choice picker.
                        setResult(1000, intent);
                        finish();
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        // Fills labels for this dictionary; the reply in OnMessageResponse then redraws the list.
        dao.getZiDianCache(URL, labels, this);
    }

    private void iniView() {
        listview = (XListView) findViewById(R.id.xlistview);
        listview.setRefreshTime();
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
        adapter = new MyAdapter();
        listview.setAdapter(adapter);
        titleView = (TitleView) findViewById(R.id.titleView);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // labels is already filled by getZiDianCache, so the reply serves only as the signal to
        // redraw.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void setStatusBar(int color) {
        // Ignores the color argument; the status bar is made fully transparent and given dark-mode
        // icons.
        StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
        StatusBarUtil.setDarkMode(this, true);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return labels.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, so each checkbox starts without a listener from
            // an earlier position.
            view = LayoutInflater.from(MultipleCheckZiDianTypeActivity.this).inflate(R.layout.multiple_check_item, null);
            CheckBox check = view.findViewById(R.id.check);
            check.setText(labels.get(position).label);
            // The checked state is restored before the listener is attached, so restoring it does
            // not add the entry a second time.
            check.setChecked(selectionLabels.contains(labels.get(position)));
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        selectionLabels.add(labels.get(position));
                    } else {
                        selectionLabels.remove(labels.get(position));
                    }
                }
            });
            return view;
        }
    }

    public static OnSetItemDataChangeListener onSetItemDataChangeListener;

    public interface OnSetItemDataChangeListener {
        void chance(String Type, List<String> list, List<String> ids);
    }

}
