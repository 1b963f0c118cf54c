/*
 * Drives a header row in a RecyclerView list. The row shows a title with a trailing tip, a rule
 * picker and start/end date fields. Tapping the title collapses or expands the header's child rows
 * in the adapter's shared data list. Edits flow back into the bound bean through TextWatchers,
 * which only write while isBindData is true. A rule picked in SelectLabelDialog returns as a
 * SelectDictTypeEvent on EventBus. The event is matched by class name plus position and replaces
 * the rule child row in both the bean's child list and the adapter data.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoRuleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectPointInfoTitleBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhMyProjectPointInfoTitleWrapper extends BaseRecyclerViewWrapper<ViewAddOhMyProjectPointInfoTitleBean> {
    @BindView(R.id.tvTitle)
    CustomTextView tvTitle;
    @BindView(R.id.llRuleContent)
    LinearLayout llRuleContent;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.llTimeContent)
    LinearLayout llTimeContent;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.view)
    View view;
    /**
     * Created lazily on the first date tap and reused afterwards. tvTime records which of the two
     * date fields the shared listener writes into.
     */
    private TimePickerView pickerView;
    private TextView tvTime;
    private ViewAddOhMyProjectPointInfoTitleBean item;
    /**
     * Kept false while bindData fills the views, so those programmatic setText calls are not
     * copied back into the bean.
     */
    private boolean isBindData;

    public AddOhMyProjectPointInfoTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhMyProjectPointInfoTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_my_project_point_info_title;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The rule watcher reads the Label from the view's tag, not its text, so callers must set
        // the tag before the text.
        tvRule.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    item.setRuleLabel((Label) tvRule.getTag());
                }
            }
        });

        tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    // A typed date string clears the stored millis to 0, leaving the text as the
                    // bean's only start value.
                    item.setStartTimeMillis(0);
                    item.setStartTime(tvStartTime.getText().toString().trim());
                }
            }
        });

        tvEndTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    item.setEndTimeMillis(0);
                    item.setEndTime(tvEndTime.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Must be cleared before getItem swaps the bean. Otherwise the setText calls below would
        // write the old row's watchers into the new bean.
        isBindData = false;
        this.item = getItem(position);
        // Hides the spacer view only on the first row of the list.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, view);
        // Service items never show the rule or time blocks; for them, the hide flag only toggles
        // the divider line and the title's selected state.
        if (item.isService()) {
            UIUtils.setVisibility(View.GONE, llRuleContent, llTimeContent);
            if (item.isHide()) {
                tvTitle.setSelected(true);
                UIUtils.setVisibility(View.GONE, line);
            } else {
                tvTitle.setSelected(false);
                UIUtils.setVisibility(View.VISIBLE, line);
            }
        } else {
            if (item.isHide()) {
                tvTitle.setSelected(true);
                UIUtils.setVisibility(View.GONE, line, llRuleContent, llTimeContent);
            } else {
                tvTitle.setSelected(false);
                UIUtils.setVisibility(View.VISIBLE, line, llRuleContent, llTimeContent);
            }
        }

        String title = StrOperateUtils.handleEmptyData(this.item.getTitle(), "");
        String tip = StrOperateUtils.handleEmptyData(this.item.getTitleTip(), "");
        // The styling range starts at title.length() and ends at the combined length, so only the
        // tip part is styled. With title "AB" and tip "cd", the range is 2 to 4.
        tvTitle.setText(UIUtils.getSpannableString(title.concat(tip), 0xFF899096, 13, title.length(), title.length() + tip.length()));
        if (item.getRuleLabel() != null) {
            tvRule.setTag(item.getRuleLabel());
            tvRule.setText(item.getRuleLabel().label);
        } else {
            tvRule.setTag(null);
            tvRule.setText("");
        }
        // Text is set while isBindData is still false, so the watchers above skip it.
        tvStartTime.setText(this.item.getStartTime());
        tvEndTime.setText(this.item.getEndTime());
        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvRule, R.id.tvStartTime, R.id.tvEndTime, R.id.tvTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRule:
                // The dialog is tagged with class simple name plus position, which
                // onEventMainThread compares against. The rule labels come from the adapter's
                // other data, cast to ViewAddOhMyProjectPointInfoAdapterOtherData.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("跳点规则", "跳点规则", getClass().getSimpleName().concat(String.valueOf(position)))
                        .putLabels("跳点规则", ((ViewAddOhMyProjectPointInfoAdapterOtherData) adapter.getOtherData()).getRuleLabels())
                        .setMulti(false)
                        .setSelectData(item.getRuleLabel())
                        .show();
                break;
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // The picker is created once, and its OnTimeSelectListener writes into whatever
                // tvTime holds at selection time. Both date fields therefore share one picker,
                // whose title and first initial time come from the first tap.
                tvTime = (TextView) view;
                String time = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "点位使用期间", time, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    // On reuse, the picker starts at the current time unless the field's text
                    // parses to a non-zero millisecond value.
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(time)) {
                        long l = DateUtil.convertTimeToLong(time, DateUtil.yyyyMMdd);
                        if (l != 0) {
                            calendar.setTimeInMillis(l);
                        }
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            case R.id.tvTitle:
                // Collapsing removes every rule child bean from the adapter data. Expanding
                // reinserts them directly after this header, at position + 1. notifyDataSetChanged
                // then rebinds all rows.
                item.setHide(!item.isHide());
                tvTitle.setSelected(item.isHide());
                if (item.isHide()) {
                    adapter.getData().removeAll(item.getRuleChilds());
                } else {
                    adapter.getData().addAll(position + 1, item.getRuleChilds());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only the row whose class name and current position built the dialog tag reacts. Other
        // attached rows receive the same event and ignore it.
        if (getClass().getSimpleName().concat(String.valueOf(position)).equals(event.getTag())
                && "跳点规则".equals(event.getTitle())) {
            // The tag is set before the text so the rule watcher stores the newly chosen Label.
            tvRule.setTag(StrOperateUtils.getLabel(event.getLabels()));
            tvRule.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            ArrayList<SimpleBaseListBean> childs = item.getRuleChilds();
            // Removing through the iterator avoids a ConcurrentModificationException. Each old
            // rule bean is dropped from the bean's children and from the adapter data.
            for (Iterator<SimpleBaseListBean> iterator = childs.iterator(); iterator.hasNext(); ) {
                SimpleBaseListBean bean = iterator.next();
                if (bean instanceof ViewAddOhMyProjectPointInfoRuleBean) {
                    iterator.remove();
                    adapter.getData().remove(bean);
                }
            }
            // The new rule bean points back to its header. It goes first among the children and
            // directly after the header in the adapter data.
            ViewAddOhMyProjectPointInfoRuleBean ruleBean = ViewAddOhMyProjectPointInfoRuleBean.create();
            ruleBean.setTitleBean(item);
            item.getRuleChilds().add(0, ruleBean);
            adapter.getData().add(position + 1, ruleBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(View holder) {
        super.onViewAttachedToWindow(holder);
        // Registering on attach and unregistering on detach limits event delivery to rows
        // currently attached to the window.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View holder) {
        super.onViewDetachedFromWindow(holder);
        EventBusUtil.unregister(this);
    }
}
