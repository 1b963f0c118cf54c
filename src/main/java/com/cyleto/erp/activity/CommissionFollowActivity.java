/*
 * Shows the commission follow-up maintenance screen for one sale unit: it loads the unit's houses
 * and past follow-up records, shows them as a list with four kinds of rows, and submits a batch
 * save. onLayoutBefore fills requestBean from the intent extras before onLayoutAfter builds the
 * adapter and sends the first load, so that order must be kept. onApiSuccess turns the load
 * response into view beans (a header, one row per house, one input/count row, and at most five
 * follow-up rows); onClick reads the edited beans back from the adapter to build saveBean. A
 * successful save reloads the list, and a failed or empty load shows a confirm dialog whose button
 * sends the same request again.
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestSaleCommissionBatchSaveBean;
import com.cyleto.erp.bean.RequestSaleTicketApplyUnitCommissionFlowBean;
import com.cyleto.erp.bean.ResultCommissionFollowBean;
import com.cyleto.erp.bean.ViewCommissionFollowContentItemBean;
import com.cyleto.erp.bean.ViewCommissionFollowHeaderBean;
import com.cyleto.erp.bean.ViewCommissionFollowHouseItemBean;
import com.cyleto.erp.bean.ViewCommissionFollowInputOrSizeBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.CommissionFollowContentItemWrapper;
import com.cyleto.erp.wrapper.CommissionFollowHeaderWrapper;
import com.cyleto.erp.wrapper.CommissionFollowHouseItemWrapper;
import com.cyleto.erp.wrapper.CommissionFollowInputOrSizeWrapper;

import java.util.ArrayList;
import java.util.List;

public class CommissionFollowActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Last parsed load response; it is replaced on every successful reload.
     */
    private ResultCommissionFollowBean followBean;
    private RequestSaleTicketApplyUnitCommissionFlowBean requestBean;
    /**
     * Created on the first submit and then reused; its house list is cleared at the start of each
     * later submit so rows never pile up across submits.
     */
    private RequestSaleCommissionBatchSaveBean saveBean;

    private BusinessDao dao;
    /**
     * Sale unit id from the intent; it keys both the load request and the save request.
     */
    private String id;
    private String projectName;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The same request object is reused for the first load, every retry and the reload after a
        // save, so it only needs filling once here.
        requestBean = RequestSaleTicketApplyUnitCommissionFlowBean.create();
        id = getIntentStr("id");
        projectName = getIntentStr("name");
        requestBean.getCommissionCATicketModel().getUnitList().add(id);
        requestBean.getSaleUnit().setId(id);
        requestBean.getSaleUnit().setName(projectName);

    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_commission_follow;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("追佣维护", true, false).setBgRes(R.drawable.base_bg_with_bottom_line_fff0f3f5);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Registers four row wrappers under view types 0 to 3; onApiSuccess builds header, house,
        // input/count and content beans, one kind for each wrapper.
        adapter = new SimpleBaseRecyclerAdapter(
                _activity,
                new int[]{0, 1, 2, 3},
                CommissionFollowHeaderWrapper.class,
                CommissionFollowHouseItemWrapper.class,
                CommissionFollowInputOrSizeWrapper.class,
                CommissionFollowContentItemWrapper.class
        );
        recyclerView.setAdapter(adapter);
        // First load; its result or failure arrives in onApiSuccess or onApiFailure through the
        // callback registered in onLayoutBefore.
        dao.saleTicketApplyUnitCommissionFlow(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the load endpoint gets a retry dialog; a failed batch save gets just the base class
        // handling.
        if ("/m/oa/saleTicketApply/unitCommissionFlow".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleTicketApplyUnitCommissionFlow(requestBean);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/saleTicketApply/unitCommissionFlow".equals(url)) {
            followBean = GsonUtil.toBean(data, ResultCommissionFollowBean.class);
            // A missing body or data block is treated like a failure: the retry dialog appears and
            // the current list is left unchanged.
            if (followBean == null || followBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleTicketApplyUnitCommissionFlow(requestBean);
                    }
                });
                return;
            }
            ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
            ViewCommissionFollowHeaderBean headerBean = new ViewCommissionFollowHeaderBean();
            // The header is added before it is filled; the list holds the same object, so the
            // later setter still shows.
            listBeans.add(headerBean);
            headerBean.setProjectName(projectName);
            List<ResultCommissionFollowBean.HouseNosBean> houseNos = followBean.getData().getHouseNos();
            // With no houses, the submit button is tagged "null" so that onClick refuses to
            // submit.
            if (houseNos != null && houseNos.size() > 0) {
                for (ResultCommissionFollowBean.HouseNosBean bean : houseNos) {
                    ViewCommissionFollowHouseItemBean houseItemBean = new ViewCommissionFollowHouseItemBean();
                    listBeans.add(houseItemBean);
                    // A house starts selected when canCommission is "1"; submit sends this flag
                    // back as "1" or "0" after the user toggles it.
                    houseItemBean.setSelect("1".equals(bean.getCanCommission()));
                    houseItemBean.setHouse(bean);
                }
            } else {
                //当前没有可维护的追佣项目
                tvSubmit.setTag("null");
            }
            ViewCommissionFollowInputOrSizeBean inputOrSizeBean = ViewCommissionFollowInputOrSizeBean.create();
            listBeans.add(inputOrSizeBean);
            List<ResultCommissionFollowBean.CommissionFllowListBean> followBeans = followBean.getData().getCommissionFllowList();
            if (followBeans == null || followBeans.size() == 0) {
                // The count shows the full record total, not the rows shown; for example 8 records
                // give "8" but only 5 content rows.
                inputOrSizeBean.setFollowSize("0");
            } else {
                inputOrSizeBean.setFollowSize(String.valueOf(followBeans.size()));
                // only the first five follow-up entries are shown
                for (ResultCommissionFollowBean.CommissionFllowListBean bean : followBeans) {
                    ViewCommissionFollowContentItemBean followContentItemBean = new ViewCommissionFollowContentItemBean();
                    // Each content bean goes both into the input row's children and into the flat
                    // list; the children count is what stops the loop at five.
                    inputOrSizeBean.getChilds().add(followContentItemBean);
                    listBeans.add(followContentItemBean);
                    followContentItemBean.setFollowItem(bean);
                    if (inputOrSizeBean.getChilds().size() == 5) {
                        break;
                    }
                }
            }
            adapter.setDataAndRefresh(listBeans);
        } else if ("/m/oa/commissionFllow/batchSave".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Reloads after a successful save so the rows show the server's new state.
            dao.saleTicketApplyUnitCommissionFlow(requestBean);
        }
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // The "null" tag is set in onApiSuccess when the response has no houses.
                if ("null".equals(tvSubmit.getTag())) {
                    ToastUtil.showToast("当前没有可维护的追佣项目");
                    return;
                }
                if (saveBean == null) {
                    saveBean = RequestSaleCommissionBatchSaveBean.create();
                    saveBean.setSaleUnitId(id);
                } else {
                    saveBean.getCfListJson().clear();
                }
                String other = "";
                // First pass: the text of the input row must not be empty; it is copied into other
                // so every submitted house carries the same content.
                for (Object o : adapter.getData()) {
                    if (o instanceof ViewCommissionFollowInputOrSizeBean) {
                        if (TextUtils.isEmpty(((ViewCommissionFollowInputOrSizeBean) o).getOther())) {
                            ToastUtil.showToast("请输入维护内容");
                            return;
                        }
                        other = ((ViewCommissionFollowInputOrSizeBean) o).getOther();
                    }
                }
                for (Object o : adapter.getData()) {
                    if (o instanceof ViewCommissionFollowHouseItemBean) {
                        ResultCommissionFollowBean.HouseNosBean house = ((ViewCommissionFollowHouseItemBean) o).getHouse();
                        // only houses whose received ratio is below 100 are submitted
                        if (Func.compareTo(house.getReceiveRatio(), "100") != -1) {
                            continue;
                        }
                        // Each submitted row carries the house full name, its commission id, the
                        // shared text and the current selection flag.
                        RequestSaleCommissionBatchSaveBean.RequestSaleCommissionBatchSaveCfListJsonBean cfListJsonBean = new RequestSaleCommissionBatchSaveBean.RequestSaleCommissionBatchSaveCfListJsonBean();
                        cfListJsonBean.setHouseNo(house.getFullName());
                        cfListJsonBean.setCommissionId(house.getCommissionId());
                        cfListJsonBean.setDefails(other);
                        cfListJsonBean.setCanCommission(((ViewCommissionFollowHouseItemBean) o).isSelect() ? "1" : "0");
                        saveBean.getCfListJson().add(cfListJsonBean);
                    }
                }
                // Sent even when every house was skipped by the ratio check, in which case the
                // house list is empty.
                dao.saleCommissionBatchSave(saveBean);
                break;
        }
    }
}
