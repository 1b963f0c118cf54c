/*
 * Shows a label-picking dialog for one dictionary type at a time, in single- or multi-select mode.
 * Callers get a shared instance from getInstance, configure it through chained setters, then call
 * show. show renders a cached label list, or asks BusinessDao for it, and onApiSuccess caches and
 * renders the reply. Checked labels live in the adapter and are saved and restored per
 * type-plus-fromTag key when the type changes. Confirm sends a SelectDictTypeEvent, and hide
 * unregisters from the event bus and reports the selection to a listener.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SelectLabelAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDictTypeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApiCallBack so the BusinessDao it registers with reports the start, success and
 * failure of the dictionary request back to this dialog.
 */
public class SelectLabelDialog extends Dialog implements ApiCallBack {
    /**
     * Static cache for getInstance; the instance is reused only while callers pass an equal
     * Context.
     */
    private static SelectLabelDialog dialog;
    private static Context _context;

    /**
     * Rebuilt together with each new dialog in getInstance and registered with that dialog as its
     * callback.
     */
    private static BusinessDao dao;

    @BindView(R.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llUserContent)
    LinearLayout llUserContent;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    /**
     * Full label lists per dictionary type, filled by putLabels or by a successful fetch; show
     * only requests a type whose entry is missing or empty.
     */
    private ArrayMap<String, ArrayList<Label>> labelsMap = new ArrayMap<>();
    /**
     * Checked labels per type-plus-fromTag key, saved by setCurrentLabelType when switching away
     * from a key and restored when switching back to it.
     */
    private ArrayMap<String, ArrayList<Label>> selectLabelsMap = new ArrayMap<>();

    /**
     * 排他项
     */
    private ArrayMap<String, Label> exclusionMap = new ArrayMap<>();

    /**
     * 需要隐藏的标签
     */
    private ArrayMap<String, ArrayList<Label>> hideLabelMap = new ArrayMap<>();

    /**
     * Holds both the displayed rows and the checked set; most methods here edit getCheckData()
     * directly and rely on notifications to redraw.
     */
    private SelectLabelAdapter adapter;


    private String currentLabelType;
    private String title;// 选中显示的标题
    private String fromTag;

    public SelectLabelDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    /**
     * Builds a new dialog when none exists or the Context differs; for example, calling from one
     * screen and then another replaces the dialog and drops every cached map of the first.
     */
    public static SelectLabelDialog getInstance(Context context) {
        if (dialog == null || _context == null || !_context.equals(context)) {
            dialog = new SelectLabelDialog(context);
            dao = new BusinessDao(context);
            dao.addApiCallBack(dialog);
        }
        _context = context;

        return dialog;
    }

    /**
     * 排他选项，选择了这一项，其它项都不能选择。反过来也成立
     *
     * @param currentLabelType
     * @param fromTag
     * @param exclusionLabel
     */
    public SelectLabelDialog setExclusionLabel(String currentLabelType, String fromTag, Label exclusionLabel) {
        // The key joins type and fromTag, each passed through handleEmptyData with "" as fallback,
        // so type "sex" with fromTag "edit" gives "sexedit".
        currentLabelType = StrOperateUtils.handleEmptyData(currentLabelType, "")
                .concat(StrOperateUtils.handleEmptyData(fromTag, ""));
        // One exclusion label per key; a later call with the same key replaces it.
        exclusionMap.put(currentLabelType, exclusionLabel);
        return this;
    }

    /**
     * Replaces the hidden list for the key with just this label; a null label empties the list but
     * keeps the map entry.
     */
    public SelectLabelDialog setHideLabel(String currentLabelType, String fromTag, Label label) {
        currentLabelType = StrOperateUtils.handleEmptyData(currentLabelType, "")
                .concat(StrOperateUtils.handleEmptyData(fromTag, ""));
        ArrayList<Label> labels = hideLabelMap.get(currentLabelType);
        if (label != null) {
            if (labels == null) {
                labels = new ArrayList<>();
                hideLabelMap.put(currentLabelType, labels);
            } else {
                labels.clear();
            }
            labels.add(label);
        } else if (labels != null && labels.size() > 0) {
            labels.clear();
        }
        return this;
    }

    public SelectLabelDialog setHideLabel(String currentLabelType, String fromTag, ArrayList<Label> hideLabels) {
        currentLabelType = StrOperateUtils.handleEmptyData(currentLabelType, "")
                .concat(StrOperateUtils.handleEmptyData(fromTag, ""));
        ArrayList<Label> labels = hideLabelMap.get(currentLabelType);
        // Same as the single-label form: a non-empty list replaces the hidden labels for the key,
        // while null or empty clears them.
        if (hideLabels != null && hideLabels.size() > 0) {
            if (labels == null) {
                labels = new ArrayList<>();
                hideLabelMap.put(currentLabelType, labels);
            } else {
                labels.clear();
            }
            labels.addAll(hideLabels);
        } else if (labels != null && labels.size() > 0) {
            labels.clear();
        }
        return this;
    }

    /**
     * 设置当前参数
     *
     * @param currentLabelType
     * @param title
     * @param fromTag
     * @return
     */
    public SelectLabelDialog setCurrentLabelType(String currentLabelType, String
            title, String fromTag) {
        // 保存当前选中的值
        String lastLabelsType = StrOperateUtils.handleEmptyData(this.currentLabelType, "")
                .concat(StrOperateUtils.handleEmptyData(this.fromTag, ""));

        // Saving must come before the check list is cleared below, and it uses the key of the
        // previous call, not of the arguments.
        ArrayList<Label> lastSelectLabels = selectLabelsMap.get(lastLabelsType);
        if (lastSelectLabels == null) {
            lastSelectLabels = new ArrayList<>();
        }
        if (lastSelectLabels.size() > 0) {
            lastSelectLabels.clear();
        }
        // Copies rather than keeps the adapter's list, because that same list is cleared and
        // refilled for the new key next.
        if (adapter.getCheckData().size() > 0) {
            lastSelectLabels.addAll(adapter.getCheckData());
        }
        selectLabelsMap.put(lastLabelsType, lastSelectLabels);

        // 清空当前选中的值
        adapter.getCheckData().clear();

        // Built from the new arguments; if this key was never saved, the new type starts with
        // nothing checked.
        String currentLabelsType = StrOperateUtils.handleEmptyData(currentLabelType, "")
                .concat(StrOperateUtils.handleEmptyData(fromTag, ""));

        // 赋值当前要选中的值
        ArrayList<Label> currentSelectLabels = selectLabelsMap.get(currentLabelsType);
        if (currentSelectLabels != null && currentSelectLabels.size() > 0) {
            adapter.getCheckData().addAll(currentSelectLabels);
        }

        // Stored only after saving, so the next call saves under this key.
        this.currentLabelType = currentLabelType;
        this.fromTag = fromTag;
        this.title = title;
        return this;
    }

    /**
     * 设置选择的数据
     *
     * @param labels
     * @return
     */
    public SelectLabelDialog setSelectData(ArrayList<Label> labels) {
        // Replaces the whole checked set with the given labels, overriding anything restored by
        // setCurrentLabelType.
        if (adapter.getCheckData().size() > 0) {
            adapter.getCheckData().clear();
        }
        adapter.getCheckData().addAll(labels);
        return this;
    }

    public SelectLabelDialog setSelectData(Label label) {
        if (adapter.getCheckData().size() > 0) {
            adapter.getCheckData().clear();
        }
        // A null label leaves the checked set empty.
        if (label != null) {
            adapter.getCheckData().add(label);
        }
        return this;
    }

    @Override
    public void show() {
        // Registration lets the SelectDictTypeEvent sent on confirm reach onEventMainThread; hide
        // unregisters it.
        EventBusUtil.register(this);

        // Reads flags set earlier by setMulti or toggleBottomAction, so those must be called
        // before show; select-all appears only in multi mode.
        UIUtils.setVisibility(adapter.isBottomActionVisibility() ? View.VISIBLE : View.GONE, llBottomContent);
        UIUtils.setVisibility(adapter.isMulti() ? View.VISIBLE : View.GONE, tvSelectAll);
        if (!TextUtils.isEmpty(currentLabelType)) {
            ArrayList<Label> labels = labelsMap.get(currentLabelType);
            // INVISIBLE keeps the dialog's size while the list is fetched; render makes the
            // content visible again.
            if (labels == null || labels.size() == 0) {
                UIUtils.setVisibility(View.INVISIBLE, llUserContent);
                dao.getDictList(currentLabelType);
            } else {
                // The listener gets the shared showLabels copy, so it can change what is shown
                // without altering the cached list in labelsMap.
                if (onSetItemDataChangeListener != null) {
                    showLabels.clear();
                    showLabels.addAll(labels);
                    onSetItemDataChangeListener.chance(currentLabelType, showLabels);
                    render(showLabels);
                } else
                    render(labels);
            }
        }

        tvLabelTitle.setText(title);
        super.show();
    }

    @Override
    public void hide() {
        // Clearing the tag limits a setTip requirement to a single showing.
        EventBusUtil.unregister(this);
        if (tvConfirm != null) {
            tvConfirm.setTag("");
        }
        ArrayList<Label> labels = labelsMap.get(currentLabelType);

        // The listener receives the checked labels joined into one string, then the full cached
        // list for the type is rendered again.
        if (onSetItemSelectValueListener != null) {
            showLabels.clear();
            if (labels != null) {
                showLabels.addAll(labels);
            }
            onSetItemSelectValueListener.onSelectValue(currentLabelType, StrOperateUtils.joinLabel(adapter.getCheckData()));
            render(showLabels);
        }

        super.hide();
    }

    private void init(Context context) {

        // The window is centered and animated, and after the content is set it spans the screen
        // width with the height fitting its content.
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_select_label, null);
        setContentView(contentView);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Full width minus 30dp on each side.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);

        // Views must be bound before the adapter and recycler view below are set up.
        ButterKnife.bind(this, contentView);
        // The Context passed in is cast to SubBaseActivity, so any other Context type throws
        // ClassCastException here.
        adapter = new SelectLabelAdapter((SubBaseActivity) context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_context));
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        // Only onChanged is overridden, so only notifyDataSetChanged (and similar full refreshes)
        // updates the select-all text.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                Label exclusionLabel = exclusionMap.get(currentLabelType);
                if (exclusionLabel != null) {
                    // 除排他项外全部选中时视为全选
                    boolean isSelectAll = true;
                    for (Label label : adapter.getData()) {
                        if (!exclusionLabel.equals(label) && !adapter.getCheckData().contains(label)) {
                            isSelectAll = false;
                        }
                    }

                    tvSelectAll.setText(isSelectAll ? "清空" : "全选");
                } else {
                    // Without one it compares counts: 3 rows and 3 checked labels show "清空", 2 of
                    // 3 shows "全选".
                    if (adapter.getCheckData().size() == adapter.getData().size())
                        tvSelectAll.setText("清空");
                    else
                        tvSelectAll.setText("全选");
                }
            }
        });
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.tvSelectAll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                hide();
                break;
            case R.id.tvConfirm:
                // The tag comes from setTip; an empty tag means confirming needs no selection.
                String tag = (String) tvConfirm.getTag();
                // For example, with tip "请选择" and nothing checked, the tip is toasted and the
                // dialog stays open.
                if (TextUtils.isEmpty(tag) || adapter.getCheckData().size() != 0) {
                    // The event also reaches this dialog's own subscriber, which calls hide as
                    // well.
                    SelectDictTypeEvent.getInstance().send(title, fromTag, adapter.getCheckData());
                    hide();
                } else {
                    ToastUtil.showToast(tag);
                }
                break;
            case R.id.tvSelectAll:
                // The button toggles by its own text: the checked set is always cleared, and if
                // the text read "全选" every row except the exclusion item is added; the refresh
                // then lets the observer flip the text.
                adapter.getCheckData().clear();
                if ("全选".equals(tvSelectAll.getText().toString().trim())) {
                    adapter.getCheckData().addAll(adapter.getData());
                    Label exclusionLabel = exclusionMap.get(currentLabelType);
                    if (exclusionLabel != null) {
                        adapter.getCheckData().remove(exclusionLabel);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public ArrayList<Label> getLabels(String labelType) {
        return labelsMap.get(labelType);
    }

    /**
     * Labels with an empty type are given labelType in place, so the caller's objects change; the
     * list itself is stored, not copied.
     */
    public SelectLabelDialog putLabels(String labelType, ArrayList<Label> labels) {

        for (Label label : labels) {
            if (TextUtils.isEmpty(label.type)) {
                label.type = labelType;
            }
        }

        labelsMap.put(labelType, labels);
        return this;
    }

    /**
     * 设置是否是多选模式
     *
     * @param multi
     */
    public SelectLabelDialog setMulti(boolean multi) {
        // Multi mode also turns the bottom bar on or off; call toggleBottomAction afterwards to
        // set the bar separately.
        adapter.setMulti(multi);
        toggleBottomAction(multi);
        return this;
    }

    public SelectLabelDialog toggleBottomAction(boolean isVisibility) {
        adapter.setBottomActionVisibility(isVisibility);
        return this;
    }

    /**
     * 强制性弹框
     *
     * @param tip
     * @return
     */
    public SelectLabelDialog setTip(String tip) {
        // Stored as the confirm button's tag and read in onClick; hide resets it to "".
        tvConfirm.setTag(tip);
        return this;
    }

    /**
     * 必须选项
     *
     * @param isMust
     * @return
     */
    public SelectLabelDialog setMust(boolean isMust) {
        adapter.setMust(isMust);
        return this;
    }

    /**
     * Shared scratch list reused by show, hide and onApiSuccess; it is refilled each time it is
     * passed to a listener and rendered.
     */
    ArrayList<Label> showLabels = new ArrayList<>();

    private SelectLabelDialog render(ArrayList<Label> labels) {
        // When the exclusion label is checked, every other checked label is removed, so the
        // exclusion item stays checked alone.
        Label exclusionLabel = exclusionMap.get(currentLabelType);
        if (exclusionLabel != null) {
            adapter.setOtherData(exclusionLabel);
            if (adapter.getCheckData().contains(exclusionLabel)) {
                Iterator<Label> iterator = adapter.getCheckData().iterator();
                while (iterator.hasNext()) {
                    Label next = iterator.next();
                    if (!exclusionLabel.equals(next)) {
                        iterator.remove();
                    }
                }
            }
        } else {
            adapter.setOtherData(null);
        }

        String lastLabelsType = StrOperateUtils.handleEmptyData(currentLabelType, "")
                .concat(StrOperateUtils.handleEmptyData(fromTag, ""));
        // Hidden labels are removed from a copy, using Label.equals, so the cached list and
        // showLabels keep every item.
        ArrayList<Label> hideLabel = hideLabelMap.get(lastLabelsType);
        if (hideLabel != null && hideLabel.size() > 0) {
            labels = new ArrayList<>(labels);
            Iterator<Label> iterator = labels.iterator();
            while (iterator.hasNext()) {
                Label next = iterator.next();
                if (hideLabel.contains(next))
                    iterator.remove();
            }
        }

        // Restores the content that show hid while the request was running.
        UIUtils.setVisibility(View.VISIBLE, llUserContent);
        adapter.setDataAndRefresh(labels);

        adapter.setFromTag(fromTag);
        adapter.setTitle(title);

        return this;
    }

    @Override
    public void onApiStart(String url) {
        // Shows the loading indicator only if it is not already visible, and only when the Context
        // is a SubBaseActivity.
        if (_context instanceof SubBaseActivity && !((SubBaseActivity) _context).isShowLoading()) {
            ((SubBaseActivity) _context).showLoading(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
        }

        // Any other url, a null bean or empty data falls through to the failure toast and hide.
        if ("/m/common/dict/getDictList".equals(url)) {
            // 请求字典数据
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // Cached under the type of the first returned item, which show then looks up by
                // currentLabelType on the next opening.
                labelsMap.put(bean.getData().get(0).type, bean.getData());

                if (onSetItemDataChangeListener != null) {
                    showLabels.clear();
                    showLabels.addAll(bean.getData());
                    onSetItemDataChangeListener.chance(currentLabelType, showLabels);
                    render(showLabels);
                } else
                    render(bean.getData());
                return;
            }
        }
        ToastUtil.showToast("获取数据失败，请稍后重试");
        hide();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // The toast and hide happen only when the Context is a SubBaseActivity.
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
            ToastUtil.showToast("获取数据失败，请稍后重试");
            hide();
        }
    }

    /**
     * Called before rendering with a copy of the full list, which the implementation may edit to
     * change what is shown.
     */
    public interface OnSetItemDataChangeListener {
        void chance(String labelType, List<Label> labels);
    }

    /**
     * Receives the checked labels as one string from StrOperateUtils.joinLabel when the dialog
     * hides.
     */
    public interface OnSetItemSelectValueListener {
        void onSelectValue(String labelType, String value);
    }

    public OnSetItemDataChangeListener onSetItemDataChangeListener;
    public OnSetItemSelectValueListener onSetItemSelectValueListener;

    public SelectLabelDialog setOnSetItemDataChangeListener(OnSetItemDataChangeListener onSetItemDataChangeListener) {
        this.onSetItemDataChangeListener = onSetItemDataChangeListener;
        return this;
    }

    public SelectLabelDialog setOnSetItemSelectValueListener(OnSetItemSelectValueListener onSetItemSelectValueListener) {
        this.onSetItemSelectValueListener = onSetItemSelectValueListener;
        return this;
    }

    /**
     * Runs on the main thread while the dialog is registered and hides it on any
     * SelectDictTypeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        hide();
    }
}
