/*
 * Hosts two distributor list tabs and builds a map of filter label lists keyed by dictionary type.
 * onLayoutBefore creates the fragments, titled by their class simple names, and seeds the map with
 * a fixed list of unmaintained-day filters (7, 5 and 3 days, plus an "all" entry with an empty
 * value). onLayoutAfter sets the pager and requests five dictionary types. Each reply merges into
 * the map, and the approval-status and distributor-status lists get the shared "all" label
 * appended.
 */
package com.cyleto.erp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.DeptDistributorListFragment;
import com.cyleto.erp.fragment.MyDistributorListFragment;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

/**
 * 分销商
 */
@Deprecated
public class DistributorListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Parallel lists: the fragment at each index is shown under the title at the same index.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Label> unFollowLabelList = new ArrayList<>();
    private ArrayMap<String, ArrayList<Label>> dictMap = new ArrayMap<>();
    private BusinessDao dao;
    /**
     * One shared instance, appended to the day list and to two dictionary lists; because the same
     * object is added each time, data.contains(allLabel) finds it when a list is processed again.
     */
    private Label allLabel;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        frags.add(BaseFragment.newInstance(MyDistributorListFragment.class));
        frags.add(BaseFragment.newInstance(DeptDistributorListFragment.class));
        for (Fragment frag : frags) {
            titles.add(frag.getClass().getSimpleName());
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        //默认
        Label label = new Label();
        label.label = "7天以上";
        label.value = "7";
        unFollowLabelList.add(label);
        Label label1 = new Label();
        label1.label = "5天以上";
        label1.value = "5";
        unFollowLabelList.add(label1);
        Label label2 = new Label();
        label2.label = "3天以上";
        label2.value = "3";
        unFollowLabelList.add(label2);
        allLabel = new Label();
        allLabel.label = "全部";
        allLabel.value = "";
        unFollowLabelList.add(allLabel);
        dictMap.put("未维护天数", unFollowLabelList);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_disttributor_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, frags));
        // The five type codes requested here are what handleRequestSuccess later uses as map keys,
        // through each label's type field.
        dao.getDictList(
                "distributor_approval_status", "sys_distributor_status", "distributor_sign_status"
                , "om_ratepaying_type", "sys_distributor_source");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        if ("/m/common/dict/getDictList".equals(url)) {
            hideLoading();
            String json = e.getMessage();
            final DictTypeBeanListResult result = GsonUtil.toBean(json, DictTypeBeanListResult.class);
            if (result != null) {
                //弹框重试
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
                handleRequestSuccess(result.getDictTypeBeans());
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
            }
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        // For each type with data, the key is the type field of the first label. An empty list is
        // skipped, so any earlier entry for that type stays in the map. Example: a non-empty
        // "sys_distributor_status" list gets allLabel appended once and then replaces whatever was
        // stored under that key.
        for (DictTypeBean typeBean : dictTypeBeans) {
            ArrayList<Label> data = typeBean.getData();
            if (data.size() > 0) {
                Label label = data.get(0);
                if ("distributor_approval_status".equals(label.type)
                        || "sys_distributor_status".equals(label.type)) {
                    if (!data.contains(allLabel)) {
                        data.add(allLabel);
                    }
                }
                dictMap.put(label.type, data);
            }
        }
    }
}
