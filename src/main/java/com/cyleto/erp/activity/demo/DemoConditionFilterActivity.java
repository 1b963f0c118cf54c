/*
 * Demo screen for ConditionFilterHolder with three filter titles: a local list of fake deal
 * labels, a payment-type list loaded from a dictionary endpoint on demand, and a "筛选" title that
 * opens the right-hand drawer. The holder asks for dictionary data through onRequestData, and the
 * dao fetches it. onApiSuccess caches the raw response and hands the parsed list back to the
 * holder with allLabel put first. Selections come back through onFilter, which shows a toast.
 */
package com.cyleto.erp.activity.demo;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;

public class DemoConditionFilterActivity extends SubBaseActivity implements ConditionFilterHolder.ConditionFilterListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flSelectContent)
    FrameLayout flSelectContent;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    private ConditionFilterHolder filterHolder;
    /**
     * Fake deal options built in onLayoutBefore and given to the holder under the "成交" key.
     */
    private ArrayList<Label> labels;
    /**
     * Put at the front of the payment-type options after they load.
     */
    private Label allLabel;
    /**
     * First fake option; it is preselected for the "成交" title.
     */
    private Label ohMyLabel;
    private BusinessDao dao;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        //创建假数据模拟“成交”
        labels = new ArrayList<>();
        ohMyLabel = new Label();
        ohMyLabel.label = "一手我的成交";
        ohMyLabel.value = "0";
        labels.add(ohMyLabel);

        Label label1 = new Label();
        label1.label = "一手部门成交";
        label1.value = "1";
        labels.add(label1);

        Label label2 = new Label();
        label2.label = "二手我的成交";
        label2.value = "2";
        labels.add(label2);

        Label label3 = new Label();
        label3.label = "二手部门成交";
        label3.value = "3";
        labels.add(label3);

        allLabel = new Label();
        allLabel.label = "全部";
        allLabel.value = "";


        // Created before the layout so that onRequestData can use it as soon as the holder asks
        // for data.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_demo_condition_filter;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("demo").setBgColor(0xffff00ff);

        filterHolder = new ConditionFilterHolder(_activity, flSelectContent);
        // The second argument is the key putFilterData later uses for that title's list. "成交" gets
        // its local labels right away, the payment type only when the dictionary request returns,
        // and "筛选" has a null key.
        filterHolder.addTitles("成交", "成交").
                addTitles("支付方式", "om_saleDeal_payType").
                addTitles("筛选", null).
                createTitle();
        filterHolder.setFilterListener(this);
        filterHolder.putFilterData("成交", labels);
        filterHolder.setSelectLabel("成交", ohMyLabel);

    }


    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // Picking "筛选" opens the drawer; the label argument is not read in this branch.
        if ("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            filterHolder.getSelectLabel("成交");
            filterHolder.getSelectLabel("支付方式");
            ToastUtil.showToast("你选择了".concat(fistLevelTitle).concat(lable.label));
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypeBean = GsonUtil.toBean(data, DictTypeBean.class);
            // A null or empty response is ignored, so nothing is cached and the holder gets no
            // list.
            if (dictTypeBean == null || dictTypeBean.getData() == null || dictTypeBean.getData().size() <= 0) {
                return;
            }
            //保存数据到手机缓存
            String dictType = dictTypeBean.getData().get(0).type;
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);

            // Only the payment-type dictionary is passed to the holder; any other type is cached
            // and nothing more.
            if ("om_saleDeal_payType".equals(dictType)) {
                // This runs after the cache write, so the cached JSON does not contain allLabel;
                // only the in-memory list gets it, at index 0.
                dictTypeBean.getData().add(0, allLabel);
                //支付方式数据请求回来了
                filterHolder.putFilterData("om_saleDeal_payType", dictTypeBean.getData());
            }
        }
    }

    /**
     * ConditionFilterHolder 回调此方法请求字典数据，结果在 onApiSuccess 中 put 回去
     */
    @Override
    public void onRequestData(String dict) {
        // The result comes back asynchronously through onApiSuccess, which matches on the
        // getDictList URL.
        dao.getDictList(dict);
    }
}
