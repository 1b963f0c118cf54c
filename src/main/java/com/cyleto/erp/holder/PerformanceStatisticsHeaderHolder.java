/*
 * Drives the header of a performance-statistics screen. It shows two dropdown conditions (contract
 * versus commission figures, and the grouping dimension) and a summary of the total, the average
 * and the counts of staff with and without performance. onLayoutBefore builds the label lists,
 * onLayoutAfter seeds the two conditions and adds text watchers, and bindFrag links the fragment
 * whose request bean those watchers write rankType and dimension into. A pick in either dropdown
 * updates the tag and text, which feeds the request bean, and then asks the fragment to reload.
 * The reply comes back through bindData, which picks fields by activityType and the current
 * rankType and passes them to setHeaderData for unit scaling and display.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultPerformanceStatisticsHeaderBean;
import com.cyleto.erp.fragment.PerformanceStatisticsFrag;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectTypeDialog;
import com.cyleto.erp.view.ShadowRelativeLayout;

import java.util.ArrayList;

/**
 * Describe:业绩统计头部
 */
public class PerformanceStatisticsHeaderHolder extends BaseHolder {
    /**
     * The tag of this view holds the selected Label from labels1; bindData casts it to Label and
     * reads its value as the rank type.
     */
    @BindView(R.id.tvCondition1)
    TextView tvCondition1;
    /**
     * Its tag holds the selected Label from labels2, whose value becomes the request's dimension.
     */
    @BindView(R.id.tvCondition2)
    TextView tvCondition2;
    @BindView(R.id.tvPerformance)
    CustomTextView tvPerformance;//总合同业绩 总佣金业绩
    @BindView(R.id.tvPerformanceDetail)
    TextView tvPerformanceDetail;//比上期增减
    @BindView(R.id.tvAverage)
    CustomTextView tvAverage;//平均合同业绩 平均佣金业绩
    @BindView(R.id.tvHave)
    CustomTextView tvHave;//有业绩
    @BindView(R.id.tvNot)
    CustomTextView tvNot;//无业绩
    @BindView(R.id.srlAchievement)
    ShadowRelativeLayout srlAchievement;
    /**
     * Swaps with tvTip in setHeaderData: this view is visible whenever the tip bar is hidden, and
     * hidden when it shows.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Rank type choices for the first dropdown: "0" contract and "1" commission.
     */
    private ArrayList<Label> labels1;
    /**
     * Dimension choices in display order person, group, store, region, large region; their values
     * (0, 4, 3, 2, 1) do not follow list order, so go by value, not index.
     */
    private ArrayList<Label> labels2;

    /**
     * Statistics type stored by renderHeaderUI; 2 makes bindData read the statistics block, and
     * any other value reads pStatistics; it is also passed to the no-performance list.
     */
    private int activityType;
    /**
     * Owning fragment, set by bindFrag; the text watchers, setHeaderData and the tvNot click
     * dereference it, so bindFrag must come before any of them run.
     */
    private PerformanceStatisticsFrag frag;
    /**
     * The defaults are the commission rank type and the person dimension, and they are the same
     * instances held in labels1 and labels2.
     */
    private Label defaultLabel1;
    private Label defaultLabel2;
    /**
     * When present, the dimension choice turns its user search on or off.
     */
    private PerformanceStatisticsSearchHolder searchHolder;

    public PerformanceStatisticsHeaderHolder(Context context) {
        super(context);
    }

    public PerformanceStatisticsHeaderHolder(Context context, ViewGroup root) {
        super(context, root);
    }


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // onLayoutAfter and bindFrag read defaultLabel1 and defaultLabel2 created here, so this
        // must have run before them.
        labels1 = new ArrayList<>();
        labels1.add(new Label().setValue("0").setLabel("合同业绩"));
        defaultLabel1 = new Label().setValue("1").setLabel("佣金业绩");
        labels1.add(defaultLabel1);

        labels2 = new ArrayList<>();
        defaultLabel2 = new Label().setValue("0").setLabel("人员");
        labels2.add(defaultLabel2);
        labels2.add(new Label().setValue("4").setLabel("组别"));
        labels2.add(new Label().setValue("3").setLabel("门店"));
        labels2.add(new Label().setValue("2").setLabel("区域"));
        labels2.add(new Label().setValue("1").setLabel("大区"));
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_performance_statistics_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The texts are set before the watchers are attached, so these first values do not reach
        // the request bean and do not touch frag; bindFrag seeds the same defaults instead.
        tvCondition1.setTag(defaultLabel1);
        tvCondition1.setText(defaultLabel1.label);
        tvCondition2.setTag(defaultLabel2);
        tvCondition2.setText(defaultLabel2.label);
        // Every text change copies the tag's value into rankType, or the default when there is no
        // tag; a caller must set the tag before the text, as onClick does, or the bean gets the
        // old value.
        tvCondition1.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (tvCondition1.getTag() != null) {//0：合同业绩 1：佣金业绩
                    frag.getRequestBean().setRankType(((Label) tvCondition1.getTag()).value);
                } else {
                    frag.getRequestBean().setRankType(defaultLabel1.value);
                }
            }
        });

        // Same pattern for the dimension: the tag value, or the person default when there is no
        // tag, goes to setDimension.
        tvCondition2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (tvCondition2.getTag() != null) {//0：人员、1：大区、2：区域、3：门店、4：组别
                    frag.getRequestBean().setDimension(((Label) tvCondition2.getTag()).value);
                } else {
                    frag.getRequestBean().setDimension(defaultLabel2.value);
                }
            }
        });
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full width and content height; margin params let the parent apply margins.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.tvCondition1, R.id.tvCondition2, R.id.tvNot, R.id.tvPerformance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCondition1:
                // The dropdown is anchored to the clicked view, shifted by -20dp, and lists
                // labels1 with the current tag passed as the selection.
                SelectTypeDialog.getInstance(_activity).setView(view, -TDevice.dpToPixel(20)).setData(labels1, (Label) tvCondition1.getTag()).setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is set before setText so the watcher writes the new rankType
                        // before requestData runs; the captions are then re-rendered, so value "0"
                        // switches them to contract wording.
                        Label label = (Label) v.getTag();
                        tvCondition1.setTag(label);
                        tvCondition1.setText(label.label);
                        if (frag != null) {
                            frag.requestData("1");
                        }
                        renderHeaderUI(activityType, label.value);
                    }
                }).show();
                break;
            case R.id.tvCondition2:
                SelectTypeDialog.getInstance(_activity).setView(view, -TDevice.dpToPixel(20)).setData(labels2, (Label) tvCondition2.getTag()).setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same tag-then-text order for the dimension; only the "人员" (person)
                        // choice turns on the user search. The captions are not re-rendered
                        // because they do not depend on the dimension.
                        Label label = (Label) v.getTag();
                        tvCondition2.setTag(label);
                        tvCondition2.setText(label.label);
                        if (searchHolder != null) {
                            searchHolder.setIsShowUser("人员".equals(label.label));
                        }
                        if (frag != null) {
                            frag.requestData("1");
                        }
                    }
                }).show();
                break;
            case R.id.tvNot:
                // Passes the current request bean so the list uses the same filters as the header.
                UIHelper.showPerformanceStatisticsNotUserList(_activity, activityType, frag.getRequestBean());
                break;
            default:
                break;
        }
    }

    public void bindFrag(PerformanceStatisticsFrag frag) {
        this.frag = frag;
        // Seeds the request bean with rank type "1" and dimension "0", matching what onLayoutAfter
        // put on the two conditions, because the watchers fire only on later text changes.
        frag.getRequestBean().setRankType(defaultLabel1.value);
        frag.getRequestBean().setDimension(defaultLabel2.value);
    }

    public void bindData(ResultPerformanceStatisticsHeaderBean.DataBean data) {
        // A null reply is replaced by an empty bean so the same getters and formatting path still
        // run.
        if (data == null) {
            data = new ResultPerformanceStatisticsHeaderBean.DataBean();
        }
        // Type 2 reads the overall statistics block; the other types read pStatistics and choose
        // contract or commission figures by the first condition's tag.
        if (activityType == 2) {
            ResultPerformanceStatisticsHeaderBean.StatisticsBean sData = data.getStatistics();
            if (sData == null) {
                sData = new ResultPerformanceStatisticsHeaderBean.StatisticsBean();
            }
            String totalAchievementNum = sData.getPerformance();//总业绩
            data.getCurCompanyOnJob();
            String haveAchievementNum = sData.getPerformanceCount();//有业绩人数
            String notAchievementNum = data.getCurCompanyOnJobCount();//无业绩人数
            String upDown =data.getUpDown();
            String proportion = data.getProportion();
            // The count of people with performance is passed both as the average's divisor and as
            // the shown count, so average = total / people with performance; a total of 200000
            // over 4 people gives 50000 before unit scaling.
            setHeaderData(totalAchievementNum, haveAchievementNum, haveAchievementNum, notAchievementNum,upDown,proportion);
        } else if (activityType == 1) {
            ResultPerformanceStatisticsHeaderBean.StatisticsBean sData = data.getPStatistics();
            if (sData == null) {
                sData = new ResultPerformanceStatisticsHeaderBean.StatisticsBean();
            }
            data.getCurCompanyOnJob();
            String haveAchievementNum = sData.getTotalCommissionCount();//有业绩人数
            String notAchievementNum = data.getCurCompanyOnJobCount();//无业绩人数
            String totalAchievementNum;
            String upDown;
            String proportion;

            // Tag value "0" selects contract price and its comparison fields; any other value,
            // including the default "1", selects commission.
            if ("0".equals(((Label) tvCondition1.getTag()).value)) {//0：合同业绩 1：佣金业绩
                totalAchievementNum = sData.getTotalContactPrice();//总业绩
                upDown=data.getContactUpDown();
                proportion=data.getContactProportion();
            } else {
                totalAchievementNum = sData.getTotalCommission();
                upDown=data.getCommissionUpDown();
                proportion=data.getCommissionProportion();
            }
            setHeaderData(totalAchievementNum, haveAchievementNum, haveAchievementNum, notAchievementNum,upDown,proportion);
        } else {
            // Types other than 1 and 2 read the same fields in the same way as type 1.
            ResultPerformanceStatisticsHeaderBean.StatisticsBean sData = data.getPStatistics();
            if (sData == null) {
                sData = new ResultPerformanceStatisticsHeaderBean.StatisticsBean();
            }
            data.getCurCompanyOnJob();
            String haveAchievementNum = sData.getTotalCommissionCount();//有业绩人数
            String notAchievementNum = data.getCurCompanyOnJobCount();//无业绩人数
            String totalAchievementNum;
            String upDown;
            String proportion;
            if ("0".equals(((Label) tvCondition1.getTag()).value)) {//0：合同业绩 1：佣金业绩
                totalAchievementNum = sData.getTotalContactPrice();//总业绩
                upDown=data.getContactUpDown();
                proportion=data.getContactProportion();
            } else {
                totalAchievementNum = sData.getTotalCommission();
                upDown=data.getCommissionUpDown();
                proportion=data.getCommissionProportion();
            }
            setHeaderData(totalAchievementNum, haveAchievementNum, haveAchievementNum, notAchievementNum,upDown,proportion);
        }
    }

    private void setHeaderData(String totalPerformance, String onDutyPersonCount, String haveAchievementCount, String notAchievementCount,String upDown,String proportion) {
        String totalPerformanceOld = totalPerformance;
        // Turns any 万元 or 亿元 left by an earlier bind back into 元, so each bind rescales from the
        // base unit instead of stacking units; "总业绩(万元)：" first becomes "总业绩(元)：".
        String oldTv = tvPerformance.getOriginalText().replace("万元", "元").replace("亿元", "元");//单位还原为元
        // A unit switches only when compareTo returns 1, that is, strictly above the threshold:
        // 250000000 is divided by 100000000 and shown as 亿元, 123456 is divided by 10000 and shown
        // as 万元, and exactly 10000 stays in 元.
        if (Func.compareTo(totalPerformance, "100000000") == 1) {
            totalPerformance = Func.calculationDivide(totalPerformance, "100000000").toPlainString();//换算亿元
            tvPerformance.setOriginalText(oldTv.replace("元", "亿元"));
        } else if (Func.compareTo(totalPerformance, "10000") == 1) {
            totalPerformance = Func.calculationDivide(totalPerformance, "10000").toPlainString();//换算万元
            tvPerformance.setOriginalText(oldTv.replace("元", "万元"));
        } else {
            // Dividing by 1 keeps the unit but still sends the value through the same calculation,
            // so it prints in plain notation like the other branches.
            totalPerformance = Func.calculationDivide(totalPerformance, "1").toPlainString();//换算元
            tvPerformance.setOriginalText(oldTv);
        }
        //设置总业绩
        tvPerformance.setConcatText(TvUtils.numberStrHandle(totalPerformance), "0", 21, -1, true, null);
        //比上期
        setPerformanceDetail(upDown,proportion);
        //设置平均业绩
        String averagePerformance = Func.calculationDivide(totalPerformanceOld, onDutyPersonCount).toPlainString();//平均业绩
        // The average caption is reset and rescaled the same way; here the caption is changed
        // before the value is divided, which gives the same result.
        String oldAverageTv = tvAverage.getOriginalText().replace("万元", "元").replace("亿元", "元");//单位还原为元
        if (Func.compareTo(averagePerformance, "100000000") == 1) {
            tvAverage.setOriginalText(oldAverageTv.replace("元", "亿元"));
            averagePerformance = Func.calculationDivide(averagePerformance, "100000000").toPlainString();//换算亿元
        } else if (Func.compareTo(averagePerformance, "10000") == 1) {
            tvAverage.setOriginalText(oldAverageTv.replace("元", "万元"));
            averagePerformance = Func.calculationDivide(averagePerformance, "10000").toPlainString();//换算万元
        } else {
            tvAverage.setOriginalText(oldAverageTv);
            averagePerformance = Func.calculationDivide(averagePerformance, "1").toPlainString();//换算元
        }
        String performance = TvUtils.numberStrHandle(averagePerformance);
        tvAverage.setConcatText(performance, "0", 17, 0xFF253747, true, null);
        //设置有业绩人数
        tvHave.setConcatText(TvUtils.numberStrHandle(haveAchievementCount), "0", 17, 0xFF253747, true, null);
        //设置无业绩人数
        tvNot.setConcatText(TvUtils.numberStrHandle(notAchievementCount), "0", 17, _activity.getResources().getColor(R.color.theme_color), true, null);
        //成交时间等非空时显示时间提示条、否则隐藏
        if (4== frag.getFragType()) {
            String startDealDate = frag.getRequestBean().getStartDealDate();
            String endDealDate = frag.getRequestBean().getEndDealDate();
            String startSubmitDate = frag.getRequestBean().getStartSubmitDate();
            String endSubmitDate = frag.getRequestBean().getEndSubmitDate();
            if (TextUtils.isEmpty(startDealDate) && TextUtils.isEmpty(endDealDate) && TextUtils.isEmpty(startSubmitDate) && TextUtils.isEmpty(endSubmitDate)) {
                UIUtils.setVisibility(View.GONE, tvTip);
                UIUtils.setVisibility(View.VISIBLE, view);
            } else {
                UIUtils.setVisibility(View.GONE, view);
                UIUtils.setVisibility(View.VISIBLE, tvTip);
                StringBuilder sb = new StringBuilder();
                // A side with only one date shows "-" for the other, so only an end submit date E
                // gives "提交时间：-~E"; when both sides are present they are joined with "；".
                if (!(TextUtils.isEmpty(startDealDate) && TextUtils.isEmpty(endDealDate))) {
                    sb.append("成交时间：");
                    sb.append(TextUtils.isEmpty(startDealDate) ? "-" : startDealDate);
                    sb.append("~");
                    sb.append(TextUtils.isEmpty(endDealDate) ? "-" : endDealDate);
                }
                if (!(TextUtils.isEmpty(startSubmitDate) && TextUtils.isEmpty(endSubmitDate))) {
                    if (sb.length() > 0) {
                        sb.append("；");
                    }
                    sb.append("提交时间：");
                    sb.append(TextUtils.isEmpty(startSubmitDate) ? "-" : startSubmitDate);
                    sb.append("~");
                    sb.append(TextUtils.isEmpty(endSubmitDate) ? "-" : endSubmitDate);
                }
                tvTip.setText(sb.toString());
            }
        } else {
            UIUtils.setVisibility(View.GONE, tvTip);
            UIUtils.setVisibility(View.VISIBLE, view);
        }
    }

    private void setPerformanceDetail(String upDown,String proportion) {
        // Fragment type 4 hides the comparison line; type 1 compares with yesterday, type 2 with
        // last month, and any other type with last year.
        if (4==frag.getFragType()) {
            UIUtils.setVisibility(View.GONE,tvPerformanceDetail);
        }else {
            UIUtils.setVisibility(View.VISIBLE,tvPerformanceDetail);
            String time;
            if (1==frag.getFragType()) {
                time="昨日";
            }else if (2 == frag.getFragType()){
                time="上个月";
            }else {
                time="去年";
            }

            // If either value is empty, the text is left as it was after the previous bind.
            if (!TextUtils.isEmpty(proportion)&&!TextUtils.isEmpty(upDown)) {
                String percentage;
                // "-" is shown as "-%"; any other proportion goes through a divide by 1 for plain
                // notation and then gets "%".
                if (proportion.equals("-")) {
                    percentage=proportion.concat("%");
                }else {
                    percentage=Func.calculationDivide(proportion,"1").toPlainString().concat("%");
                }

                // Only "1" reads as an increase with ↑; any other upDown, "0" included, is shown
                // as a decrease with ↓.
                if ("1".equals(upDown)) {
                    tvPerformanceDetail.setText(String.format(" （比%1$s增长 %2$s ↑）",time,percentage));
                }else {
                    tvPerformanceDetail.setText(String.format(" （比%1$s下降 %2$s ↓）",time,percentage));
                }
            }
        }
    }


    /**
     * 设置统计类型并刷新头部文案
     *
     * @param sType
     */
    public void setActivityType(int sType) {
        // The captions use the default commission value "1", not the first condition's current
        // tag.
        renderHeaderUI(sType, defaultLabel1.value);
    }

    /**
     * @param sType  统计类型
     * @param value1 合同业绩：0 佣金业绩：1
     */
    private void renderHeaderUI(int sType, String value1) {
        // activityType is stored before the captions change, so bindData and the tvNot click use
        // the new type.
        activityType = sType;
        if (sType == 2) {
            // The (万元) unit written in these captions is reset to 元 and rescaled by setHeaderData
            // on the next bind.
            tvPerformance.setOriginalText("总业绩(万元)：");
            tvAverage.setOriginalText("平均业绩(万元)\n");
            tvHave.setOriginalText("有业绩(人)\n");
            tvNot.setOriginalText("在职无业绩(人)>\n");
            // Type 2 disables the first condition, removes its compound drawables and fixes its
            // text to "总业绩"; this setText fires the rankType watcher, which rewrites the tag's
            // value into the request bean, so frag must already be bound.
            tvCondition1.setEnabled(false);
            tvCondition1.setText("总业绩");
            tvCondition1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (sType == 1) {
            // Type 1 and the remaining types share captions that switch between contract and
            // commission wording by value1.
            tvPerformance.setOriginalText("0".equals(value1) ? "总合同业绩(万元)：" : "总佣金业绩(万元)：");//0 合同业绩  1佣金业绩
            tvAverage.setOriginalText("0".equals(value1) ? "平均合同业绩(万元)\n" : "平均佣金业绩(万元)\n");//0 合同业绩  1佣金业绩
            tvHave.setOriginalText("有业绩(人)\n");
            tvNot.setOriginalText("在职无业绩(人)>\n");
        } else {
            tvPerformance.setOriginalText("0".equals(value1) ? "总合同业绩(万元)：" : "总佣金业绩(万元)：");//0 合同业绩  1佣金业绩
            tvAverage.setOriginalText("0".equals(value1) ? "平均合同业绩(万元)\n" : "平均佣金业绩(万元)\n");//0 合同业绩  1佣金业绩
            tvHave.setOriginalText("有业绩(人)\n");
            tvNot.setOriginalText("在职无业绩(人)>\n");
        }
    }

    public void bindSearchHolder(PerformanceStatisticsSearchHolder searchHolder) {
        // Optional; without it, a dimension pick only updates the request and reloads.
        this.searchHolder = searchHolder;
    }

}
