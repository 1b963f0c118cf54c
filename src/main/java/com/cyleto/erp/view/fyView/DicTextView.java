/*
 * Text view acting as a dropdown header for dictionary labels. Tapping it, or a view registered
 * with setViewClickListener, asks the shared DictionAdapter to update selection state and, when
 * isSelected is already true, loads labels through getDictionData. Labels come from the list given
 * by setDictionLabel, from a cached DictTypeBean read via SpUtil, or from a Dao request given this
 * view as its BusinessResponse callback, whose OnMessageResponse forwards labels to the listener.
 * bindShowViewAndAdapter must run before the list is refreshed or an item is picked, because those
 * steps use the bound container, ListView and adapter.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.apply.DictionAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dictiontext view info operation class
 */
public class DicTextView extends AppCompatTextView implements BusinessResponse, View.OnClickListener {
    /**
     * Public and not changed in this class; onClick only fetches data when it is already true.
     */
    public boolean isSelected = false;
    /**
     * Holds the last value passed to getDictionData, which is forwarded to the listener with each
     * label list.
     */
    public boolean isGoBack = true;
    /**
     * True only while setTagText writes a label, so that setText skips updating tagText.
     */
    boolean isTag = false;
    private List<Label> dictionLabel = new ArrayList<>();
    private String dictionType;
    private Dao dao;
    private OnSuccessResponseListener onSuccessResponseListener;
    private Context context;
    //指向dictionText的成员adapter
    private DictionAdapter adapter;
    private ListView listView;

    //匹配不限条件的字符
    private String allConditionText;
    private boolean hasAllConditionText;

    //匹配非不限条件改变文字的字符
    private String tagText;
    /**
     * Container holding the dropdown ListView; it is shown on refresh and hidden after an item is
     * picked.
     */
    private View view;
    private int selectPosition = 0;


    public DicTextView(Context context) {
        this(context, null);
    }

    public DicTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DicTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DicTextView);
        // The all-condition text defaults to "不限" and the tag text to the current text. Whether
        // an all-condition entry is put first defaults to true.
        allConditionText = TextUtils.isEmpty(array.getString(R.styleable.DicTextView_dtv_allConditionText)) ? "不限" : array.getString(R.styleable.DicTextView_dtv_allConditionText);
        tagText = TextUtils.isEmpty(array.getString(R.styleable.DicTextView_dtv_tagText)) ? getText().toString() : array.getString(R.styleable.DicTextView_dtv_tagText);
        hasAllConditionText = array.getBoolean(R.styleable.DicTextView_dtv_hasAllConditionText, true);
        array.recycle();

    }

    /**
     * set the dictiontext type
     * @param dictionType
     */
    public void setDictionType(String dictionType) {
        this.dictionType = dictionType;
    }

    /**
     * set the dictionary labels
     * @param dictionLabel
     */
    public void setDictionLabel(List<Label> dictionLabel) {
        this.dictionLabel = dictionLabel;
    }

    /**
     * Moves the all-condition label to the front and passes the labels on.
     * @param url
     * @param jo
     * @throws JSONException
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Expects a non-empty dictionLabel and a set listener. A trailing all-condition label is
        // moved to the front, so [A, B, 不限] becomes [不限, A, B].
        if (dictionLabel.get(dictionLabel.size() - 1).label.equals(allConditionText)) {
            dictionLabel.add(0, dictionLabel.remove(dictionLabel.size() - 1));
        }
        onSuccessResponseListener.response(dictionLabel, isGoBack);
    }

    /**
     * 设置text显示
     * @param tag
     */
    public void setTagText(String tag) {
        // Picking the all-condition label shows the caption in tagText again. Any other label is
        // shown with isTag set, so tagText keeps the caption. For example, with caption 状态,
        // choosing 已完成 shows 已完成, and then choosing 不限 shows 状态.
        if (tag.equals(allConditionText)) {
            setText(tagText);
        } else {
            isTag = true;
            setText(tag);
            isTag = false;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // TextView's one-argument setText also ends up here, so any plain text change becomes the
        // new caption.
        super.setText(text, type);
        if (!isTag) {
            //如果不是以标签方式设置的text则自动变更tag
            tagText = text.toString();
        }
    }

    /**
     * 设置View的点击事件
     * @param view
     */
    public void setViewClickListener(View view) {
        view.setOnClickListener(this);
    }

    /**
     * 绑定view和adapter
     * @param view
     * @param adapter
     */
    public void bindShowViewAndAdapter(ViewGroup view, DictionAdapter adapter) {
        this.view = view;
        this.adapter = adapter;

        adapter.addTextView(this);
        adapter.addShowView(view);


        // Only direct children are scanned. If several are ListViews the last one wins, and if
        // none is, listView keeps its previous value.
        for (int h = 0; h < view.getChildCount(); h++) {
            if (view.getChildAt(h) instanceof ListView) {
                listView = (ListView) view.getChildAt(h);
            }
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setDivider(null);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public DictionAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public void refreshDicListData(List<Label> dictionLabel, int showItemCount) {
        // Requires bindShowViewAndAdapter first, because adapter and view are used without checks.
        adapter.setDicTextView(this);
        adapter.setListData(dictionLabel);  //刷新数据不重新获取

        view.setVisibility(View.VISIBLE);  //显示view

        adapter.notifyDataSetChanged();    //刷新listview数据

        if (listView != null) {
            OkUtils.limitListViewShowHeight(listView, showItemCount);
        }
    }

    public void onClickListItemAfter(List<Label> dictionLabel, int clickItem, boolean isChangeTagText) {
        // Unlike defaltSeleceItem, this hides the list and passes false to the adapter's status
        // change.
        view.setVisibility(View.GONE); //影藏当前的view(list)
        setSelectPosition(clickItem); //设置点击的位置
        adapter.changeDicTextSelectStatus(false); //设置按钮的变色

        //设置是否更新显示为当前选中的条目
        if (dictionLabel != null && isChangeTagText) {
            setTagText(dictionLabel.get(clickItem).label);
        }
    }

    public void defaltSeleceItem(List<Label> dictionLabel, int clickItem, boolean isChangeTagText) {
        setSelectPosition(clickItem);
        adapter.changeDicTextSelectStatus(true);
        //设置是否更新显示为当前选中的条目
        if (dictionLabel != null && isChangeTagText) {
            setTagText(dictionLabel.get(clickItem).label);
        }
    }

    /**
     * 设置默认的Dictiontext 显示的数据类型
     * @param label
     * @param value 建议与label一致
     * @return
     */
    public List<Label> setDefaultDict(String[] label, String[] value) {
        List<Label> dictList = new ArrayList<>();
        // Pairs label[i] with value[i], so value needs at least as many entries as label. The
        // result is returned, not stored in dictionLabel.
        for (int i = 0; i < label.length; i++) {
            Label mLabel = new Label();
            mLabel.label = label[i];
            mLabel.value = value[i];
            dictList.add(mLabel);
        }
        return dictList;
    }

    /**
     * The view of click state monitoring
     *
     * @param v The currently selected View
     */
    @Override
    public void onClick(View v) {
        adapter.checkDictTextSelectStatus(this);
        adapter.checkShowView();
        // Both branches set the adapter status to true. The only difference is that an
        // already-selected view also reloads data, and only when a listener exists.
        if (!isSelected) {
            adapter.changeDicTextSelectStatus(true);
        } else {
            adapter.changeDicTextSelectStatus(true);
            if (onSuccessResponseListener != null) {
                getDictionData(dictionType, true);
            }
        }
    }

    public void getDictionData(String dictionType, boolean isGoBack) {
        this.isGoBack = isGoBack;
        this.dictionType = dictionType;
        // Without a type, the labels given by setDictionLabel are used directly. The toast only
        // appears when they are empty and a list is bound; otherwise the listener receives them,
        // possibly empty.
        if (TextUtils.isEmpty(dictionType)) {
            if (dictionLabel.size() == 0 && listView != null) {
                ToastUtil.showToast("请设置字典值");
            } else {
                onSuccessResponseListener.response(dictionLabel, isGoBack);
            }
        } else {
            // An empty cached value sends the request through the Dao, passing this view as the
            // callback and passing allConditionText whatever hasAllConditionText says.
            String value = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), dictionType);
            if (value.equals("")) {
                //本地没有缓存时  接口获取
                if (dao == null) {
                    dao = new Dao(context);
                }
                dao.getZiDian(this, dictionType, dictionLabel, allConditionText);
            } else {
                //缓存中有则直接获取
                DictTypeBean dictTypeBean = GsonUtil.toBean(value, DictTypeBean.class);
                // A cached entry with no labels is treated like a miss, but here the all-condition
                // text is passed only if hasAllConditionText is set.
                if (dictTypeBean == null || dictTypeBean.getData() == null || dictTypeBean.getData().size() <= 0) {
                    if (dao == null) {
                        dao = new Dao(context);
                    }
                    dao.getZiDian(this, dictionType, dictionLabel, hasAllConditionText ? allConditionText : null);
                } else {
                    // The list is refilled in place rather than replaced, so anything holding the
                    // same list instance sees the new labels.
                    dictionLabel.clear();
                    dictionLabel.addAll(dictTypeBean.getData());
                    if (hasAllConditionText) {
                        // Ensures the all-condition label comes first: a trailing one is moved,
                        // and otherwise a new one with an empty value is inserted, so [A, B]
                        // becomes [不限, A, B]. The list is non-empty here because of the check
                        // above.
                        if (dictionLabel.get(dictionLabel.size() - 1).label.equals(allConditionText)) {
                            dictionLabel.add(0, dictionLabel.remove(dictionLabel.size() - 1));
                        } else {
                            Label label = new Label();
                            label.label = allConditionText;
                            label.value = "";
                            dictionLabel.add(0, label);
                        }
                    }
                    onSuccessResponseListener.response(dictionLabel, isGoBack);
                }
            }
        }
    }

    public void setOnSuccessResponseListener(OnSuccessResponseListener onSuccessResponseListener) {
        this.onSuccessResponseListener = onSuccessResponseListener;
    }

    public interface OnSuccessResponseListener {
        void response(List<Label> dictionLabel, boolean isGoBack);
    }
}
