/*
 * Lays out child views left to right and starts a new row when the next child would overflow the
 * width left after padding. It also builds those children as selectable filter tags from a list of
 * Label entries. onMeasure sums row widths and heights to size the group, and onLayout repeats the
 * same row breaking to place each child; both skip any child whose layout params are not
 * MarginLayoutParams. Tag data comes from a cached dictionary or from a Dao request, and the
 * network path ends in OnMessageResponse. That method rebuilds the tags from the list and options
 * stored by getFlowLayoutData, so those fields must be set before the reply arrives. Tag clicks
 * update the shared valueList and labelList, which callers read, join with getValueToStr, or reset
 * through clearList and the refreshStatus methods.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FlowLayout流式布局
 * <p>
 * 动态布局：
 * <p>
 * 1 调用 getFlowLayoutData(url, lables, ...) 读取本地缓存的字典，缓存不可用时请求网络数据，结果在OnMessageResponse()中处理
 * 2 调用 setFlowLayoutData(lableList, isMultiple, defaultCheckItem, isRadio) 生成单选或多选的标签
 * 3 刷新重置状态使用 refreshStatus
 * <p>
 * 静态布局：
 * <p>
 * 1 setFlowLayoutData1()
 */

public class FlowLayout extends ViewGroup implements BusinessResponse {

    // 存放所有子View（一行一行存放）
    private List<List<View>> mAllViews = new ArrayList<>();
    // 每一行的高度
    private List<Integer> mLineHeight = new ArrayList<>();

    //筛选条件值
    public List<String> valueList = new ArrayList<>();
    //筛选条件名
    public List<String> labelList = new ArrayList<>();
    //请求数据的字典
    private List<Label> lableList;
    //dao请求
    private Dao dao;

    /**
     * 多选还是单选
     */
    private boolean isMultiple;

    /**
     * 单选设置，点击之后 不会变成默认不选的状态
     */
    private boolean isRadio;

    /**
     * 默认选择位置
     */
    private int defaultCheckItem;
    /**
     * item后面加的后缀
     */
    private String houzhui;

    /**
     * Receives show(0) when a tag labelled "符合" becomes selected and show(-1) for any other
     * selection. Only tags built by setFlowLayoutData1 call it, and a null value means no callback
     * is made.
     */
    private FlowLayoutInterface flowLayoutInterface;


    /**
     * Used to inflate tag layouts and to create placeholder views; both constructors store it.
     */
    private Context context;

    /**
     * The suffix starts as an empty string so label+houzhui shows just the label until setHouzhui
     * is called. The Dao created here reports its results back to this view's OnMessageResponse.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        houzhui = "";
        this.context = context;
        dao = new Dao(context);
        dao.addResponseListener(this);
    }

    /**
     * Delegates to the two-argument constructor with no attributes, so the Dao and the suffix are
     * set up the same way.
     */
    public FlowLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); // 得到父控件给的宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec); // 得到父控件给的测量模式
        int heightSize = MeasureSpec.getSize(heightMeasureSpec); // 得到父控件给的高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec); // 得到父控件给的测量模式

        /** 宽度 **/
        // 流式布局的宽度
        int width = 0;
        // 一行文本内容的宽度
        int lineWidth = 0;

        /** 高度 **/
        // 流式布局的高度
        int height = 0;
        // 每一行的高度（不同子View高度不一样，需要多次比较求出当前最高的作为当前行的高度）
        int lineHeight = 0;

        int cCount = getChildCount(); // 当前布局的子控件个数
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i); // 得到每一个子控件
            measureChild(child, widthMeasureSpec, heightMeasureSpec); // 测量每个子控件
            // 得到孩子的布局参数
            MarginLayoutParams lp;
            // Children whose params are not MarginLayoutParams take no space in the measurement.
            // This includes the placeholder views added with addView(view), which receive
            // ViewGroup's default LayoutParams.
            try {
                lp = (MarginLayoutParams) child.getLayoutParams();
            } catch (ClassCastException e) {
                // If the skipped child is the last one, the pending row has to be closed here,
                // because the normal last-child step below is never reached for it.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            // 子控件总宽度 = 子控件本身的宽度 + 左边距 + 右边距
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 同样道理 计算子控件的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 当前行宽度加上子控件宽度超过可用宽度（去掉paddingLeft和paddingRight），则换行
            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                // 记录最宽的一行
                width = Math.max(width, lineWidth);
                // 换行后的第一个子控件宽度
                lineWidth = childWidth;
                // 当前高度叠加上一行的高度
                height += lineHeight;
                // 重新记录新一行的高度
                lineHeight = childHeight;
            } else {
                // 没有换行
                // 宽度叠加
                lineWidth += childWidth;
                // 得到当前最高子控件的高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // Worked example: with 280 available and children 110 wide including margins, the
            // first two give lineWidth 220. The third would make 330, so it starts a new row. At
            // the last child, its row's width and height are folded into the totals.
            if (i == cCount - 1) {
                // 处理最后一个子控件
                width = Math.max(lineWidth, width);
                // 叠加最后一行的高度，此时还没有加上padding
                height += lineHeight;
            }
        }
        // 如果设置精确模式，那就使用父控件给的值，否则使用计算出的值加上padding
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : height + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 确定子控件布局的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt on every layout pass, so the lists are cleared first; otherwise rows
        // from earlier passes would be placed again.
        mAllViews.clear();
        mLineHeight.clear();

        // 当前ViewGroup的宽度
        int width = getWidth();

        int lineWidth = 0; // 当前行所有子控件的宽度累加
        int lineHeight = 0; // 当前行中最高控件的高度

        // 记录当前行的View
        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount(); // 获取ViewGroup的子控件个数

        // 遍历所有的子控件
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i); // 当前子控件

            MarginLayoutParams lp;

            // Same rule as onMeasure: non-margin children, including the GONE placeholders, are
            // left out of every row and are never positioned.
            try {
                lp = (MarginLayoutParams) child.getLayoutParams();
            } catch (ClassCastException e) {
                continue;
            }

            // Unlike onMeasure, the break test uses getWidth(), the width the group actually
            // received, and adds the margins separately.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 记录每一行的高度
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(lineViews);

                // 重置新一行的宽度和高度
                lineWidth = 0;
                // The new row's height starts from this child, and the max below leaves it
                // unchanged for this child. If the very first child is already too wide, an empty
                // row of height 0 is recorded before it.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;

                // 新建lineViews用于存放下一行的View
                lineViews = new ArrayList<>();
            }

            // 叠加当前View到lineWidth
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }

        // 最后一行也需要记录
        mLineHeight.add(lineHeight);
        // The row still being filled when the loop ends is never added inside it, so it is
        // appended here; with no children this yields one empty row.
        mAllViews.add(lineViews);

        // 开始布局每一行的子控件的位置
        // 当前ViewGroup的paddingLeft
        int left = getPaddingLeft();
        // 当前ViewGroup的paddingTop
        int top = getPaddingTop();
        // 根据行数，设置每个子控件的位置
        int lineNum = mAllViews.size();
        // Each row starts at paddingLeft, and top advances by that row's recorded height, which
        // already includes the tallest child's vertical margins.
        for (int i = 0; i < lineNum; i++) {
            // 当前行的所有view
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            last:
            // 设置当前行每个view的位置
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                //如果是不显示的控件跳过这个控件
                if (child.getVisibility() == View.GONE) {
                    // A GONE child stays in lineViews but is neither laid out nor allowed to
                    // advance left, so the next visible child takes its position.
                    continue last;
                }
                // 得到布局的参数
                MarginLayoutParams lp;
                try {
                    lp = (MarginLayoutParams) child.getLayoutParams();
                } catch (ClassCastException e) {
                    continue;
                }
                // 当前控件的左上顶点，加上margin值
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;

                // 当前控件的右下顶点
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                // 把当前child进行布局
                child.layout(lc, tc, rc, bc);

                // 下一个控件的左边起点
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            }
            // 换行，需要重新赋值left 和top
            left = getPaddingLeft();
            top += lineHeight;
        }

    }

    // 子控件使用MarginLayoutParams
    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Tag views are inflated with this group as parent, so they get MarginLayoutParams from
        // here. That makes the casts in onMeasure and onLayout succeed and their margins count.
        return new MarginLayoutParams(getContext(), attrs);
    }

    //清空筛选条件
    public void clearList() {
        // Only the selection lists are emptied; the check flags on the Label objects and the tag
        // backgrounds stay as they are.
        valueList.clear();
        labelList.clear();
    }


    public String getFlowLayoutData(String url, ArrayList<Label> lables, Map<String, String> addItem) {
        return getFlowLayoutData(url, lables, false, -1, false);
    }

    /**
     * Loads a single-choice list with no default selection, since -1 matches no index, and lets a
     * selected tag be deselected.
     */
    public String getFlowLayoutData(String url, ArrayList<Label> lables) {
        return getFlowLayoutData(url, lables, false, -1, false);
    }

    /**
     * Like the two-argument form, but the caller chooses multiple-choice CheckBox tags.
     */
    public String getFlowLayoutData(String url, ArrayList<Label> lables, boolean isMultiple) {
        return getFlowLayoutData(url, lables, isMultiple, -1, false);
    }

    /**
     * @param url        字典类型，直接决定了请求的字典是什么
     * @param lables     dao中请求字典成功之后赋值的集合
     * @param isMultiple 是否有多选支持
     */
    public String getFlowLayoutData(String url, ArrayList<Label> lables, boolean isMultiple, int defaultCheckItem, boolean isRadio) {

        // 如果本地没有数据 or 有数据但是过期了，就重新请求，
        // lables会在dao请求成功之后赋值为需要的字典，然后回调OnMessageResponse()
        String value = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), url);

        // The options are stored before any request starts because OnMessageResponse rebuilds the
        // tags from these fields once data arrives.
        this.isMultiple = isMultiple;
        this.isRadio = isRadio;
        this.defaultCheckItem = defaultCheckItem;
        // The caller's list is kept by reference; the cache or the request fills it, and the tags
        // are then built from it.
        lableList = lables;

        // The "om_demand_hope_area" dictionary is always fetched from the network, as is any type
        // with no unexpired cached value.
        if (url.equals("om_demand_hope_area") || value.equals("")) {
            dao.getZiDian(url, lables);
        } else {
            // The cached value is JSON text, as stored by OnMessageResponse, and is parsed back
            // into a DictTypeBean. An unparsable or empty result falls through to a fresh request
            // below.
            DictTypeBean dictTypeBean = GsonUtil.toBean(value, DictTypeBean.class);
            if (dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0) {
                lableList.clear();
                lableList.addAll(dictTypeBean.getData());
                try {
                    // Calls the Dao's response method with a null JSON object in place of a
                    // network reply. When null reaches this class's OnMessageResponse, nothing is
                    // written to the cache.
                    dao.OnMessageResponse(url, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                dao.getZiDian(url, lableList);
            }
        }

        // Returns the raw cached string as read, not the parsed list.
        return value;
    }

    /**
     * Same cache-or-request logic as above, but through a caller-supplied Dao, so the outcome goes
     * to that Dao's listeners. The selection options stored in this view are not changed.
     */
    public String getFlowLayoutData(Dao dao, String url, ArrayList<Label> lables) {

        String value = SpUtil.getPropertyWithDeadline(SpHelper.getDictType(), url);

        if (url.equals("om_demand_hope_area") || value.equals("")) {
            dao.getZiDian(url, lables);
        } else {
            DictTypeBean dictTypeBean = GsonUtil.toBean(value, DictTypeBean.class);
            if (dictTypeBean != null && dictTypeBean.getData() != null && dictTypeBean.getData().size() > 0) {
                lables.clear();
                lables.addAll(dictTypeBean.getData());
                try {
                    dao.OnMessageResponse(url, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                dao.getZiDian(url, lables);
            }
        }

        return value;
    }

    /**
     * @param lableList  标签的集合
     * @param isMultiple 是否是多选，true 多选/false单选
     */
    public void setFlowLayoutData(List<Label> lableList, boolean isMultiple) {
        // -1 matches no index, so no tag starts selected.
        setFlowLayoutData(lableList, isMultiple, -1);
    }

    /**
     * @param lableList          标签的集合
     * @param isMultiple         是否是多选，true 多选/false单选
     * @param defaultCheckedItem 默认选择 下标项
     */
    public void setFlowLayoutData(List<Label> lableList, boolean isMultiple, int defaultCheckedItem) {
        // Delegates with isRadio false, so clicking a selected single-choice tag deselects it.
        setFlowLayoutData(lableList, isMultiple, defaultCheckedItem, false);
    }


    /**
     * Adds single-choice TextView tags after any existing children without removing them first.
     * Gone items, queued added items and the suffix are not applied here. isMultiple is only
     * stored, for the refresh methods.
     */
    public void setFlowLayoutData1(List<Label> lableList,
                                   final boolean isMultiple, final int defaultCheckItem, final boolean isRadio, final boolean singlecheck) {
        this.lableList = lableList;
        this.isMultiple = isMultiple;

        if (lableList != null && lableList.size() > 0) {
            for (int i = 0; i < lableList.size(); i++) {
                //条件选项
                final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.houslinglistrightitem, this, false);
                tv.setText(lableList.get(i).label);
                addView(tv);
                // The listener uses this captured index and pairs getChildAt(i) with
                // lableList.get(i). The pairing matches only while the group held no children
                // before this build.
                final int finalI = i;
                // With singlecheck, the first tag is marked selected here. The defaultCheckItem
                // branch at the end of the loop runs afterwards and sets every tag's final
                // background and check flag.
                if (singlecheck) {
                    //创建默认选中
                    if (i == 0) {
                        tv.setBackgroundResource(R.drawable.img_list_search_item_bg);
                        lableList.get(finalI).check = true;
                    }
                }
                tv.setTextColor(Color.DKGRAY);
                // 给动态增加view设置点击监听，
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Label's check flag, not the view's state, records whether this tag
                        // is selected.
                        if (lableList.get(finalI).check) {
                            // 已选中时再次点击：单选设置下不做处理，否则取消选中
                            if (isRadio) {
                                return;
                            }
                            tv.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                            valueList.remove(lableList.get(finalI).value);
                            labelList.remove(lableList.get(finalI).label);
                            lableList.get(finalI).check = false;
                        } else {
                            valueList.add(lableList.get(finalI).value);
                            labelList.add(lableList.get(finalI).label);
                            tv.setBackgroundResource(R.drawable.img_list_search_item_bg);
                            lableList.get(finalI).check = true;
                            // The callback fires only when a tag becomes selected, never on
                            // deselection.
                            if (flowLayoutInterface != null) {
                                if (lableList.get(finalI).label.equals("符合")) {
                                    flowLayoutInterface.show(0);
                                } else {
                                    flowLayoutInterface.show(-1);
                                }
                            }
                        }
                        // 把其它标签都置为非选择状态，这样就有了单选的效果
                        for (int i = 0; i < getChildCount(); i++) {
                            // Every other tag is cleared, so at most one tag stays selected.
                            // remove on the lists changes nothing when a value was not present.
                            if (finalI != i) {
                                getChildAt(i).setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                lableList.get(i).check = false;
                                valueList.remove(lableList.get(i).value);
                                labelList.remove(lableList.get(i).label);
                            }
                        }
                    }
                });
                // The lists are cleared before the default item's value is added, so only that
                // value remains. For example, defaultCheckItem 0 leaves valueList holding just the
                // first Label's value.
                if (i == defaultCheckItem) {

                    valueList.clear();
                    labelList.clear();
                    valueList.add(lableList.get(i).value);
                    labelList.add(lableList.get(i).label);
                    tv.setBackgroundResource(R.drawable.img_list_search_item_bg);
                    lableList.get(i).check = true;
                } else {
                    tv.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                    lableList.get(i).check = false;
                }
            }
        }

    }

    //动态布局接口回调
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // A null object means no network reply to cache, as on the cached path.
        if (jo != null) {
            // The raw reply is cached under the dictionary type, with expiry handled by SpUtil, so
            // the next getFlowLayoutData call can use the cache instead of a request.
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), url, jo.toString());
        }
        // Rebuilds the tags from the list that was handed to the Dao request, using the options
        // saved by getFlowLayoutData.
        setFlowLayoutData(lableList, isMultiple, defaultCheckItem, isRadio);
    }

    /**
     * Positions in lableList, counted after queued added items are appended, that are replaced by
     * invisible placeholders; null means none.
     */
    private int[] goneItems;

    /**
     * 设置哪些item不显示
     *
     * @param items
     */
    public void setGoneItem(int[] items) {
        // Takes effect on the next setFlowLayoutData build; the array reference itself is stored.
        this.goneItems = items;
    }

    /**
     * item后面加字段
     *
     * @param houzhui
     */
    public void setHouzhui(String houzhui) {
        // Appended to every tag's text built by setFlowLayoutData; an empty string adds nothing.
        this.houzhui = houzhui;
    }

    /**
     * Labels queued to be appended to the end of the next list given to setFlowLayoutData.
     */
    private List<Label> addItems = new ArrayList<>();

    /**
     * 添加字段
     *
     * @param addItem
     */
    public void setAddItem(Label addItem) {
        // Queues the label; it is added once, on the next build, and the queue is then emptied.
        addItems.add(addItem);
    }

    /**
     * @param isRadio    单选设置，点击之后 会不会变成默认不选的状态
     * @param isMultiple 是否是多选，true 多选/false单选
     * @param lableList  标签的集合
     */
    public void setFlowLayoutData(List<Label> lableList,
                                  final boolean isMultiple, final int defaultCheckItem, final boolean isRadio) {
        // 先移除View，避免多次调用时子标签重复添加
        removeAllViews();
        // The caller's list is kept and then extended in place with the queued items, so those
        // Labels also appear in the caller's list.
        this.lableList = lableList;
        this.isMultiple = isMultiple;
        if (addItems.size() > 0) {
            for (int q = 0; q < addItems.size(); q++) {
                lableList.add(addItems.get(q));
            }
            // Clearing the queue keeps later builds, such as refreshStatus, from appending the
            // same items again.
            addItems.clear();
        }
        if (lableList.size() > 0) {
            for (int i = 0; i < lableList.size(); i++) {
                // Each index is checked against goneItems. A match gets a GONE placeholder, so
                // child positions keep matching list positions for the click handlers that pair
                // getChildAt(i) with lableList.get(i).
                if (goneItems != null) {
                    boolean isGone = false;
                    for (int v = 0; v < goneItems.length; v++) {
                        if (i == goneItems[v]) {
                            isGone = true;
                            break;
                        }
                    }
                    if (isGone) {
                        //隐藏命中的item
                        View view = new View(context);
                        view.setVisibility(GONE);
                        addView(view);
                        continue;
                    }
                }
                //多选的初始化view
                if (isMultiple) {
                    // Multiple-choice tags keep their state in the CheckBox. The Label check flags
                    // are not updated, and isRadio has no effect in this mode.
                    final CheckBox tv = (CheckBox) LayoutInflater.from(context).inflate(R.layout.multipleitem, this, false);
                    tv.setText(lableList.get(i).label+houzhui);
                    addView(tv);
                    tv.setTextColor(Color.DKGRAY);
                    final int jj = i;
                    // The listener is set before the default check below, so the setChecked call
                    // there also runs it.
                    tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                tv.setBackgroundResource(R.drawable.img_list_search_item_bg);
                                valueList.add(lableList.get(jj).value);
                                labelList.add(lableList.get(jj).label);
                            } else {
                                tv.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                valueList.remove(lableList.get(jj).value);
                                labelList.remove(lableList.get(jj).label);
                            }
                        }
                    });
                    // 默认选中项
                    if (i == defaultCheckItem) {
                        // The lists are cleared first. setChecked(true) then runs the listener if
                        // the box was unchecked, leaving the default item as the only entry.
                        valueList.clear();
                        labelList.clear();
                        tv.setChecked(true);
                    }
                } else {
                    //单选的item
                    //条件选项
                    final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.houslinglistrightitem, this, false);
                    tv.setText(lableList.get(i).label+houzhui);
                    addView(tv);
                    tv.setTextColor(Color.DKGRAY);
                    // 给动态增加view设置点击监听，
                    final int jj = i;
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a selected tag returns early when isRadio is true, so a
                            // selection can be changed but not cleared.
                            if (lableList.get(jj).check) {
                                // 已选中时再次点击：单选设置下不做处理，否则取消选中
                                if (isRadio) {
                                    return;
                                }
                                tv.setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                valueList.remove(lableList.get(jj).value);
                                labelList.remove(lableList.get(jj).label);
                                lableList.get(jj).check = false;
                            } else {
                                valueList.add(lableList.get(jj).value);
                                labelList.add(lableList.get(jj).label);
                                tv.setBackgroundResource(R.drawable.img_list_search_item_bg);
                                lableList.get(jj).check = true;
                            }
                            // 把其它标签都置为非选择状态，这样就有了单选的效果
                            for (int i = 0; i < getChildCount(); i++) {
                                // Every other child, GONE placeholders included, gets the
                                // unchecked background and its Label loses its flag and list
                                // entries, leaving at most this tag selected.
                                if (jj != i) {
                                    getChildAt(i).setBackgroundResource(R.drawable.img_list_search_uncheck_icon);
                                    lableList.get(i).check = false;
                                    valueList.remove(lableList.get(i).value);
                                    labelList.remove(lableList.get(i).label);
                                }
                            }
                        }
                    });
                    // Non-default items keep whatever check flag their Label already had;
                    // refreshStatus resets all flags before rebuilding.
                    if (i == defaultCheckItem) {

                        valueList.clear();
                        labelList.clear();
                        valueList.add(lableList.get(i).value);
                        labelList.add(lableList.get(i).label);
                        tv.setBackgroundResource(R.drawable.img_list_search_item_bg);
                        lableList.get(i).check = true;
                    }
                }
            }
        }

    }

    /**
     * Returns to a fresh build: selections cleared, every check flag reset, then rebuilt with no
     * default and isRadio false. Needs a prior build, because lableList is null until one sets it.
     */
    public void refreshStatus() {
        clearList();
        removeAllViews();
        for (int i = 0; i < lableList.size(); i++) {
            lableList.get(i).check = false;
        }
        setFlowLayoutData(lableList, isMultiple);
    }

    /**
     * Rebuilds through setFlowLayoutData1 with no default item and isRadio true. Flags are not
     * reset first, but the build rewrites each tag's flag.
     */
    public void refreshStatus1() {
        clearList();
        removeAllViews();
        setFlowLayoutData1(lableList, isMultiple, -1, true, true);
    }


    /**
     * Same, but defaultCheckItem 0 selects the first tag and leaves only its value in the lists.
     */
    public void refreshStatus2() {
        clearList();
        removeAllViews();
        setFlowLayoutData1(lableList, isMultiple, 0, true, true);
    }

    /**
     * Joins with a comma, the form callers send as filter values.
     */
    public String getValueToStr(List<String> list) {
        return getValueToStr(list, ",");
    }

    /**
     * The separator goes after every element except the last: ["a","b","c"] with "," gives
     * "a,b,c", and an empty list gives an empty string.
     */
    public String getValueToStr(List<String> list, String split) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                builder.append(list.get(i));
            } else {
                builder.append(list.get(i)).append(split);
            }
        }
        return builder.toString();
    }

    public FlowLayoutInterface getFlowLayoutInterface() {
        return flowLayoutInterface;
    }

    public void setFlowLayoutInterface(FlowLayoutInterface flowLayoutInterface) {
        this.flowLayoutInterface = flowLayoutInterface;
    }

    /**
     * Implemented by the host to react to selections on tags from setFlowLayoutData1; it receives
     * the 0 or -1 code sent by the click handler.
     */
    public interface FlowLayoutInterface {
        void show(int position);
    }

}
