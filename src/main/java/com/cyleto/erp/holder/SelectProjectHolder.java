/*
 * Looks up sale-unit dictionary entries for a project name. It either resolves an exact match
 * straight to a dictionary request or shows the candidates in a dropdown list sized to about half
 * the screen. onRequestData sends getSaleUnitDictByKey through a BusinessDao, whose callbacks
 * return to onApiSuccess and onApiFailure. An exact match triggers getDict, whose result is
 * broadcast as a SelectSaleUnitDictGetDictEvent. Outcomes that end without a dropdown broadcast
 * that event with null data, and this holder's own subscriber hides the dropdown whenever the
 * event arrives. bindData must be called before onRequestData.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultSaleUnitDictGetDictBean;
import com.cyleto.erp.bean.ResultSaleUnitDictGetSaleUnitDictByKeyBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectSaleUnitDictGetDictEvent;
import com.cyleto.erp.inter.OnRequestDataListener;
import com.cyleto.erp.view.ShadowRelativeLayout;
import com.cyleto.erp.wrapper.SelectProjectHolderWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectProjectHolder extends BaseHolder implements OnRequestDataListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    ShadowRelativeLayout srl;

    /**
     * FIFO of project names whose lookup is in flight. A response takes the oldest name, and only
     * the response that empties the list is acted on, so earlier replies are ignored. Example:
     * requests for "A" then "B" give [A, B]. The first reply removes A and leaves one entry, so
     * nothing happens. The second removes B and is handled against B.
     */
    private ArrayList<String> requestProjectName;
    /**
     * Subtracted from the bound view's Y location to place the dropdown. It stays 0 until
     * setTitleHeight is called.
     */
    private int titleHeight;
    private ViewAddOhMyProjectInfoBean projectInfoBean;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;

    public SelectProjectHolder(Context context) {
        super(context);
    }

    public SelectProjectHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The DAO and its callback registration exist before layout, so any request sent later
        // reports back here.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // The subscription follows attachment, so events sent while the view is detached are not
        // received.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_select_project;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) srl.getLayoutParams();
        // Half of the screen height less 130 dp. For example, if dpToPixel(130) gives 390 on a
        // 1920-pixel screen, the height is (1920 - 390) / 2 = 765.
        params.height = (int) ((TDevice.getScreenHeight() - TDevice.dpToPixel(130)) / 2f);
        srl.setLayoutParams(params);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, SelectProjectHolderWrapper.class);
        adapter.setOtherData(SelectProjectHolder.class.getSimpleName());
        recyclerView.setAdapter(adapter);

        // Created only after the views are bound, so onRequestData must not run before
        // onLayoutAfter.
        requestProjectName = new ArrayList<>();
    }

    @Override
    public void onRequestData() {
        // An empty project name skips the lookup and reports null right away.
        if (!TextUtils.isEmpty(projectInfoBean.getProjectName())) {
            requestProjectName.add(projectInfoBean.getProjectName());
            // Each false call before a request is matched by a true call in the response branch
            // for that command.
            toggleHasShowLoadDialog(false);
            dao.saleUnitDictGetSaleUnitDictByKey(projectInfoBean.getProjectName());
        } else {
            SelectSaleUnitDictGetDictEvent.getInstance().send(getClass().getSimpleName(), null);
        }
    }

    public void bindData(ViewAddOhMyProjectInfoBean projectInfoBean) {
        this.projectInfoBean = projectInfoBean;
    }

    @Override
    public void onApiFailure(String cmd, String code, String result, Exception e) {
        super.onApiFailure(cmd, code, result, e);
        // A null bound view means layout never ran, so the response is ignored.
        if (recyclerView == null) {
            return;
        }
        if ("/m/om/saleUnitDict/getSaleUnitDictByKey".equals(cmd)) {
            toggleHasShowLoadDialog(true);
            // Drops the oldest pending name so the queue stays in step with the outstanding
            // requests.
            requestProjectName.remove(0);
            SelectSaleUnitDictGetDictEvent.getInstance().send(getClass().getSimpleName(), null);
        } else if ("/m/om/saleUnitDict/getDict".equals(cmd)) {
            toggleHasShowLoadDialog(true);
            SelectSaleUnitDictGetDictEvent.getInstance().send(getClass().getSimpleName(), null);
        }
    }

    @Override
    public void onApiSuccess(String cmd, String data) {
        super.onApiSuccess(cmd, data);
        if (recyclerView == null) {
            return;
        }
        if ("/m/om/saleUnitDict/getSaleUnitDictByKey".equals(cmd)) {
            toggleHasShowLoadDialog(true);
            ResultSaleUnitDictGetSaleUnitDictByKeyBean resultBean = GsonUtil.toBean(data, ResultSaleUnitDictGetSaleUnitDictByKeyBean.class);
            String projectName = requestProjectName.remove(0);
            if (requestProjectName.size() == 0) {
                // The null event is sent first so listeners clear and the dropdown hides before
                // this holder either resolves a match or shows the candidates.
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() != 0) {
                    SelectSaleUnitDictGetDictEvent.getInstance().send(getClass().getSimpleName(), null);
                    for (ResultSaleUnitDictGetSaleUnitDictByKeyBean.DataBean dataBean : resultBean.getData()) {
                        // Only an entry whose value equals the requested name exactly is resolved.
                        // Its label is the key for getDict, and the first such entry wins.
                        if (!TextUtils.isEmpty(dataBean.getValue()) && dataBean.getValue().equals(projectName)) {
                            toggleHasShowLoadDialog(false);
                            dao.saleUnitDictGetDict(dataBean.getLabel());
                            return;
                        }
                    }
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) srl.getLayoutParams();
                    // Places the dropdown's top at the bound view's Y location minus the title
                    // height. For example, 600 - 150 gives a 450-pixel top margin.
                    params.setMargins(0, projectInfoBean.getViewLocationY() - titleHeight, 0, 0);
                    srl.setLayoutParams(params);
                    UIUtils.setVisibility(View.VISIBLE, srl);
                    adapter.setDataAndRefresh(resultBean.getData());
                } else {
                    adapter.clearDataAndRefresh();
                    SelectSaleUnitDictGetDictEvent.getInstance().send(getClass().getSimpleName(), null);
                }
            }
        } else if ("/m/om/saleUnitDict/getDict".equals(cmd)) {
            toggleHasShowLoadDialog(true);
            ResultSaleUnitDictGetDictBean resultBean = GsonUtil.toBean(data, ResultSaleUnitDictGetDictBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                SelectSaleUnitDictGetDictEvent.getInstance().send(getClass().getSimpleName(), resultBean.getData());
            } else {
                SelectSaleUnitDictGetDictEvent.getInstance().send(getClass().getSimpleName(), null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectSaleUnitDictGetDictEvent event) {
        // Any such event hides the dropdown, including the ones this holder sends itself.
        UIUtils.setVisibility(View.GONE, srl);
    }

    public void hideSelectContent() {
        UIUtils.setVisibility(View.GONE, srl);
    }

    public View getSelectContent() {
        return srl;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

}
