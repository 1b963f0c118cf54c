/*
 * Shows the daily analysis of automatically assigned customers for the record passed as "itemId".
 * One request fills the summary counts, three label-count-total texts, a six-slice pie chart of
 * customer categories, and a table of at most five people. The ruleId and date from the response
 * are kept for the click handlers, which open list screens with them. A failed or empty response
 * offers a retry through a confirm dialog.
 */
package com.cyleto.erp.activity;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultShareCustomerAnalyzeBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.StatisticsFormHolder;
import com.cyleto.erp.holder.StatisticsPieChartHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 自动分配客户分析
 */
public class ShareCustomerAnalyzeActivity extends SubBaseActivity {
    private BusinessDao dao;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvReceive)
    CustomTextView tvReceive;
    @BindView(R.id.tvAllShare)
    CustomTextView tvAllShare;
    @BindView(R.id.tvAverageShare)
    CustomTextView tvAverageShare;
    @BindView(R.id.tvEndDate)
    CustomTextView tvEndDate;
    @BindView(R.id.tvFinish)
    CustomTextView tvFinish;
    @BindView(R.id.tvFollow)
    CustomTextView tvFollow;
    @BindView(R.id.tvSeize)
    CustomTextView tvSeize;
    @BindView(R.id.tvFinish2)
    CustomTextView tvFinish2;
    @BindView(R.id.tvFollow2)
    CustomTextView tvFollow2;
    @BindView(R.id.tvSeize2)
    CustomTextView tvSeize2;
    @BindView(R.id.llCustomerSort)
    LinearLayout llCustomerSort;
    /**
     * Draws the category pie chart inside llCustomerSort; holder2 draws the per-person table
     * inside llForm.
     */
    private StatisticsPieChartHolder holder;
    private String itemId;
    /**
     * Both this and ruleId are null until a response arrives, so clicks made before that pass
     * nulls to the list screen.
     */
    private String date;
    private String ruleId;//规则编号
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.llForm)
    LinearLayout llForm;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.tvShowAll)
    TextView tvShowAll;
    private ArrayList<ResultShareCustomerAnalyzeBean.AutoListBean> listBeans;
    private StatisticsFormHolder holder2;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        itemId = getIntentStr("itemId");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_share_customer_analyze;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("每日分配客户分析", true, false);
        holder = new StatisticsPieChartHolder(_activity, llCustomerSort);
        holder.setIntValue(true);
        holder.setListUnit("人");
        holder2 = new StatisticsFormHolder(_activity, llForm);
        // Sent after both holders exist, because renderUI writes into them.
        dao.autoCustomerMessageGetData(itemId);
    }

    @Override
    @OnClick({R.id.tvFinish,
            R.id.tvFinish2,
            R.id.tvFollow,
            R.id.tvFollow2,
            R.id.tvSeize,
            R.id.tvSeize2,
            R.id.tvShowAll,
            R.id.tvShowMore,})
    public void onClick(View view) {
        // Each summary text and its number view share a list type code: "0" for completed, "1" for
        // maintained, "2" for seized. The two "more" views open the full table using only itemId.
        switch (view.getId()) {
            case R.id.tvFinish:
            case R.id.tvFinish2: {
                UIHelper.showShareCustomerAnalyzeList(_activity, "0", "完成人数", itemId, ruleId, date);
            }
            break;
            case R.id.tvFollow:
            case R.id.tvFollow2: {
                UIHelper.showShareCustomerAnalyzeList(_activity, "1", "维护客户数", itemId, ruleId, date);
            }
            break;
            case R.id.tvSeize:
            case R.id.tvSeize2: {
                UIHelper.showShareCustomerAnalyzeList(_activity, "2", "抢占客户数", itemId, ruleId, date);
            }
            break;
            case R.id.tvShowAll:
            case R.id.tvShowMore: {
                UIHelper.showShareCustomerAnalyzeForm(_activity, itemId);
            }
            break;
        }
    }

    @Override
    public void onApiFailure(final String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/ds/autoCustomerMessage/getData".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.autoCustomerMessageGetData(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(final String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/ds/autoCustomerMessage/getData".equals(url)) {
            final ResultShareCustomerAnalyzeBean resultBean = GsonUtil.toBean(data, ResultShareCustomerAnalyzeBean.class);
            // A null parse result or missing data gets the same retry dialog as a network failure.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.autoCustomerMessageGetData(itemId);
                    }
                });
            } else {
                renderUI(resultBean.getData());
            }
        }
    }

    private void renderUI(ResultShareCustomerAnalyzeBean.DataBean bean) {
        ResultShareCustomerAnalyzeBean.AcmBean acm = bean.getAcm();
        // Substitutes an empty AcmBean so every getter below has an object to read from.
        if (acm == null) {
            acm = new ResultShareCustomerAnalyzeBean.AcmBean();
        }

        tvReceive.setConcatText(TvUtils.numberStrHandle(acm.getAcceptUserCount()),
                "-",
                17,
                0xff253747,
                null);
        tvAllShare.setConcatText(TvUtils.numberStrHandle(acm.getAcceptCustomerCount()),
                "-",
                17,
                0xff253747,
                null);

        // The average is computed only when both counts are present. Otherwise a dash is shown.
        if (TextUtils.isEmpty(acm.getAcceptUserCount()) || TextUtils.isEmpty(acm.getAcceptCustomerCount())) {
            tvAverageShare.setConcatText("-",
                    "-",
                    17,
                    0xff253747,
                    null);
        } else {
            // Customers divided by users to one decimal place; for example 25 customers and 10
            // users give 2.5.
            BigDecimal decimal = Func.calculationDivide(acm.getAcceptCustomerCount(), acm.getAcceptUserCount(), 1);
            tvAverageShare.setConcatText(decimal.toPlainString(),
                    "-",
                    17,
                    0xff253747,
                    null);
        }

        // Kept in fields so the click handlers can pass the same rule and date to the list
        // screens.
        date = acm.getCreateDate();
        ruleId = acm.getRuleId();
        tvEndDate.setConcatText(acm.getCreateDate());

        // Each text is a label, a count and a total. For example, 3 completed out of 10 receivers
        // puts "3" in large bold gold, followed by "10" in dark grey.
        tvFinish.setText(getSpannableString(
                "完成人数>\n",
                StrOperateUtils.handleEmptyData(acm.getYesDoCount(), ""),
                StrOperateUtils.handleEmptyData(acm.getAcceptUserCount(), "")
        ));
        tvFollow.setText(getSpannableString(
                "维护客户数>\n",
                StrOperateUtils.handleEmptyData(acm.getYesFollowCount(), ""),
                StrOperateUtils.handleEmptyData(acm.getAcceptCustomerCount(), "")
        ));
        tvSeize.setText(getSpannableString(
                "抢占客户数>\n",
                StrOperateUtils.handleEmptyData(acm.getSeizeCount(), ""),
                StrOperateUtils.handleEmptyData(acm.getAcceptCustomerCount(), "")
        ));

        tvFinish2.setConcatText(acm.getYesDoCount(),
                "-",
                17,
                0xffc78f20,
                null);
        tvFollow2.setConcatText(acm.getYesFollowCount(),
                "-",
                17,
                0xffc78f20,
                null);
        tvSeize2.setConcatText(acm.getSeizeCount(),
                "-",
                17,
                0xffc78f20,
                null);

        // One slice per category in a fixed order, A through E and then unclassified, each count
        // converted with Func.toInt.
        ArrayList<PieEntry> list = new ArrayList<>();
        list.add(new PieEntry(Func.toInt(acm.getCustomerTypeACount()).intValue(), "A类"));
        list.add(new PieEntry(Func.toInt(acm.getCustomerTypeBCount()).intValue(), "B类"));
        list.add(new PieEntry(Func.toInt(acm.getCustomerTypeCCount()).intValue(), "C类"));
        list.add(new PieEntry(Func.toInt(acm.getCustomerTypeDCount()).intValue(), "D类"));
        list.add(new PieEntry(Func.toInt(acm.getCustomerTypeECount()).intValue(), "E类"));
        list.add(new PieEntry(Func.toInt(acm.getCustomerTypeBlankCount()).intValue(), "未分类"));

        holder.setData(list);

        ArrayList<ResultShareCustomerAnalyzeBean.AutoListBean> listBeans = bean.getAutoList();
        // The header counts the whole list, even though the table below shows at most five rows.
        tvSize.setText("（" + (listBeans == null ? "0" : String.valueOf(listBeans.size())) + "人）");
        if (listBeans == null || listBeans.size() <= 0) {
            // With no people, the table is given three columns and no rows, and the "show more"
            // link is hidden.
            holder2.setFormData(3, "");
            UIUtils.setVisibility(View.GONE, tvShowMore);
        } else {
            this.listBeans = listBeans;
            // Three header cells, then three cells per person, so seven people give 3 + 3×5 = 18
            // cells.
            ArrayList<String> formList = new ArrayList<>();
            formList.add("姓名");
            formList.add("推送公客量");
            formList.add("未维护公客");
            // the summary table shows at most the first five people
            for (int i = 0; i < Math.min(listBeans.size(), 5); i++) {
                ResultShareCustomerAnalyzeBean.AutoListBean autoListBean = listBeans.get(i);
                formList.add(autoListBean.getUserName());
                formList.add(StrOperateUtils.handleEmptyData(autoListBean.getAllCount(), "-"));
                formList.add(StrOperateUtils.handleEmptyData(autoListBean.getNoDoCount(), "-"));
            }
            String[] data = new String[formList.size()];
            holder2.setFormData(3, formList.toArray(data));
            // The link appears only when some people were cut off by the five-row limit.
            UIUtils.setVisibility(listBeans.size() > 5 ? View.VISIBLE : View.GONE, tvShowMore);
        }
    }

    /**
     * Styles a string built from three concatenated parts by character range. Take start "完成人数>\n"
     * (6 chars), middle "3" and end "10": the range from 6 to 7 becomes gold, bold and 17sp, and
     * the range from 7 to 9 becomes dark grey. The ClickableSpans have empty onClick bodies and
     * only set colour and remove the underline.
     */
    private CharSequence getSpannableString(String start, String middle, String end) {
        String str = start
                .concat(middle)
                .concat(end);
        SpannableString ss = new SpannableString(str);
        ClickableSpan spanLinkMan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffc78f20);
                ds.setUnderlineText(false);//设置下划线
            }
        };
        // The inclusive and exclusive flags only matter when text is inserted at a span edge,
        // which a SpannableString's fixed text never does.
        ss.setSpan(spanLinkMan, start.length(), start.length() + middle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(TDevice.spToPixel(17.0f));
        ss.setSpan(sizeSpan, start.length(), start.length() + middle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan typeface = new StyleSpan(Typeface.BOLD);
        ss.setSpan(typeface, start.length(), start.length() + middle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan spanLinkMan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);//设置下划线
            }
        };
        ss.setSpan(spanLinkMan2, start.length() + middle.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
