/*
 * Tracks which rows of a checkable list are selected, keyed by position in dataList, and keeps a
 * select-all CheckBox and a count TextView in step. The caller sets itemCheckBox and itemTotal to
 * the row's views before each refreshItemStatus call. setAllCheckStatus only records a pending
 * select-all or clear-all, which the next refreshItemStatus applies to checkMap. The isFirstCheck
 * and isFirst flags keep setChecked calls made by the code from counting as taps; a touch clears
 * both, so only user presses change check_count.
 */
package com.cyleto.erp.Util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyleto.erp.bean.Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListDataUtils {
    public int check_count = 0;
    public CheckBox itemCheckBox;
    public TextView itemTotal;
    public CheckBox quanxuan;
    public boolean isAllCheck = false;
    public boolean isAllNoCheck = false;
    public boolean isFirstCheck = false;
    public boolean isFirst = true;
    public List<Bean> dataList;
    private Map<Integer, Boolean> checkMap = new HashMap<>();

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    public void setCheckMap(Map<Integer, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    public <T> void setDataList(List<T> dataList) {
        // Unchecked cast: the list is stored as it is, so its elements must be Bean or getCheckIds
        // fails when it reads them.
        this.dataList = (List<Bean>) dataList;
    }

    /**
     * Map keys are positions in dataList, so a key past its end is skipped once dataList shrinks.
     */
    public List<String> getCheckIds() {
        List<String> checkIds = new ArrayList<>();
        // Keys come in HashMap order, so the ids are not necessarily in list order.
        for (int check : checkMap.keySet()) {
            if (check < dataList.size() && checkMap.get(check)) {
                checkIds.add(dataList.get(check).id);
            }
        }
        return checkIds;
    }

    public void setAllCheckStatus(boolean isAllCheck) {
        // Raising isFirstCheck stops the row rebinding that follows from reaching the tap handler.
        isFirstCheck = true;
        if (isAllCheck) {
            this.isAllCheck = true;
            this.isAllNoCheck = false;
            quanxuan.setText("取消全选");
        } else {
            this.isAllNoCheck = true;
            this.isAllCheck = false;
            quanxuan.setText("全选");
        }
    }

    public void refreshItemStatus(final int position) {
        // A pending select-all fills checkMap with true for each index and sets the count to the
        // list size, then drops the flag so it is applied only once; for example, 5 rows give keys
        // 0 to 4 and a total of 5.
        if (isAllCheck) {
            isAllCheck = false;
            check_count = dataList.size();
            checkMap.clear();
            for (int i = 0; i < dataList.size(); i++) {
                checkMap.put(i, true);
            }
            itemTotal.setText(check_count + "");
        } else if (isAllNoCheck) {
            isAllNoCheck = false;
            check_count = 0;
            checkMap.clear();
            for (int i = 0; i < dataList.size(); i++) {
                checkMap.put(i, false);
            }
            itemTotal.setText(check_count + "");
        }

        // A touch marks the next checked change as made by the user; returning false lets the
        // CheckBox still handle the touch.
        itemCheckBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isFirstCheck = false;
                isFirst = false;
                return false;
            }
        });

        itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ignored while either flag is set, so rebinding a row does not change the count.
                if (!isFirstCheck && !isFirst) {
                    if (b) {
                        check_count++;
                        checkMap.put(position, true);
                        isAllNoCheck = false;
                        // When the last unchecked row is ticked, for example the 5th of 5, the
                        // select-all box is checked and relabelled.
                        if (check_count == dataList.size()) {
                            quanxuan.setChecked(true);
                            quanxuan.setText("取消全选");
                            isAllCheck = true;
                        }
                    } else {
                        check_count--;
                        checkMap.put(position, false);
                        isAllCheck = false;
                        quanxuan.setText("全选");
                        if (check_count < dataList.size()) {
                            quanxuan.setChecked(false);
                        }
                        // At zero the clear-all flag is raised, so the next refreshItemStatus
                        // rewrites every position to false.
                        if (check_count == 0) {
                            isAllNoCheck = true;
                        }
                    }
                    itemTotal.setText(check_count + "");
                }
            }
        });
        if (isFirstCheck) {
            if (checkMap.get(position) != null && checkMap.get(position)) {
                itemCheckBox.setChecked(true);
            } else if (checkMap.get(position) != null && !checkMap.get(position)) {
                itemCheckBox.setChecked(false);
            }
        } else {
            // Raising isFirst before setChecked keeps this restore from reaching the handler;
            // positions not in the map show unchecked.
            isFirst = true;
            if (checkMap.get(position) != null) {
                itemCheckBox.setChecked(checkMap.get(position));
            } else {
                itemCheckBox.setChecked(false);
            }
        }
    }
}
