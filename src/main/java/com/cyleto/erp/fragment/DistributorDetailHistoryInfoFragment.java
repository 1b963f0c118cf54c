/*
 * Loads and pages through the change history of the distributor whose id arrives in the activity's
 * intent. The first page is requested when the fragment becomes visible with nothing loaded, and
 * further pages come through load-more. Each history record becomes a time row plus one detail
 * row: picture, picture-and-file, or text content, chosen by the record's type code. Only the rows
 * of the final record in the newest page carry the last-item flag, so older rows have it cleared
 * before a page is appended. reset() forgets the loaded response, so the next visibility change
 * fetches again.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestDistributorModifyRecordBean;
import com.cyleto.erp.bean.ResultHistoryInfoListBean;
import com.cyleto.erp.bean.ViewDistributorDetailBundleBean;
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoContentBean;
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoPicAndFileBean;
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoPicBean;
import com.cyleto.erp.bean.ViewDistributorDetailHistoryInfoTimeBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.DistributorDetailHistoryInfoContentWrapper;
import com.cyleto.erp.wrapper.DistributorDetailHistoryInfoPicAndFileWrapper;
import com.cyleto.erp.wrapper.DistributorDetailHistoryInfoPicWrapper;
import com.cyleto.erp.wrapper.DistributorDetailHistoryInfoTimeWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

import java.util.List;

public class DistributorDetailHistoryInfoFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private BusinessDao dao;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * The last response, which may be null. While it is null, becoming visible triggers a fetch,
     * and its hasMore() gates load-more.
     */
    private BaseListBean listBean;
    private RequestDistributorModifyRecordBean requestBean;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = RequestDistributorModifyRecordBean.create();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The bundle is read under the key "serializableExtra", and its item id becomes the
        // request id.
        ViewDistributorDetailBundleBean bundleBean = (ViewDistributorDetailBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean.setId(bundleBean.getItemId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_distributor_detail_history_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        // View types 0 to 3 pair in order with the time, content, picture and picture-and-file
        // wrappers.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1, 2, 3}, DistributorDetailHistoryInfoTimeWrapper.class,
                DistributorDetailHistoryInfoContentWrapper.class, DistributorDetailHistoryInfoPicWrapper.class, DistributorDetailHistoryInfoPicAndFileWrapper.class);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off, which is why onRefresh is empty. Load-more is enabled only once
        // a response reports more data.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: with pageNo "1", this requests "2".
                if (listBean != null && listBean.hasMore()) requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Checking recyclerView covers a visibility change before the view is bound. Checking
        // listBean limits this to the first load or the first load after reset().
        if (isVisible && recyclerView != null && listBean == null) requestData("1");
    }

    /**
     * The page number is stored on the request before it is sent, and the response handlers read
     * it back to choose between replacing and appending.
     */
    private void requestData(String pageNo) {
        requestBean.setPageNo(pageNo);
        dao.distributorModifyRecord(requestBean);
    }


    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (url.equals("/m/oa/distributor/modifyRecord")) {
            if (recyclerView != null) {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // A failed first page empties the list. Rows from earlier pages remain when a later
            // page fails.
            if ("1".equals(requestBean.getPageNo())) adapter.clearDataAndRefresh();
        }
    }


    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/distributor/modifyRecord".equals(url)) {
            if (recyclerView != null) recyclerView.reset();
            ResultHistoryInfoListBean listBean = GsonUtil.toBean(data, ResultHistoryInfoListBean.class);
            // Unlike the success path's guard, the field is assigned even when parsing returns
            // null. That stops load-more and allows a refetch on the next visibility change.
            this.listBean = listBean;
            if (listBean != null) {
                if (recyclerView != null) recyclerView.setLoadingMoreEnable(listBean.hasMore());
                if (listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        if (recyclerView != null) recyclerView.smoothScrollToPosition(0);
                        // The old rows are cleared without notifying, because addDataAndModify
                        // notifies once after rebuilding.
                        adapter.getData().clear();
                        addDataAndModify(listBean.getData().getList());
                    } else {
                        // only the newly appended page may carry the last-item flag
                        if (adapter.getData().size() > 0) {
                            for (Object obj : adapter.getData()) {
                                // Time and content beans use setIsLastItem, while the two picture
                                // beans use setLastItem.
                                if (obj instanceof ViewDistributorDetailHistoryInfoTimeBean) {
                                    ((ViewDistributorDetailHistoryInfoTimeBean) obj).setIsLastItem(false);
                                } else if (obj instanceof ViewDistributorDetailHistoryInfoContentBean) {
                                    ((ViewDistributorDetailHistoryInfoContentBean) obj).setIsLastItem(false);
                                } else if (obj instanceof ViewDistributorDetailHistoryInfoPicBean) {
                                    ((ViewDistributorDetailHistoryInfoPicBean) obj).setLastItem(false);
                                } else if (obj instanceof ViewDistributorDetailHistoryInfoPicAndFileBean) {
                                    ((ViewDistributorDetailHistoryInfoPicAndFileBean) obj).setLastItem(false);
                                }
                            }
                        }
                        addDataAndModify(listBean.getData().getList());
                    }
                    return;
                }
            }

            // Reached when the response is unparseable or has no rows: only page 1 clears the
            // list, and load-more is disabled.
            if ("1".equals(requestBean.getPageNo())) adapter.clearDataAndRefresh();
            if (recyclerView != null) recyclerView.setLoadingMoreEnable(false);
        }
    }

    /**
     * Appends a time row and one detail row for each record. Both rows are flagged as last only
     * for the final record. Example: 3 records yield 6 rows, and only rows 5 and 6 are flagged.
     */
    private void addDataAndModify(List<ResultHistoryInfoListBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            ResultHistoryInfoListBean.ListBean listBean = list.get(i);

            ViewDistributorDetailHistoryInfoTimeBean itemTime = new ViewDistributorDetailHistoryInfoTimeBean();
            itemTime.setCreateDate(listBean.getCreateDate());
            // A missing creator gives an empty user name instead of failing.
            itemTime.setCreateUser(listBean.getCreateBy() == null ? "" : listBean.getCreateBy().getName());
            itemTime.setIsLastItem(i == list.size() - 1);
            adapter.getData().add(itemTime);

            // These eight type codes get a picture row and "212" gets a picture-and-file row. Any
            // other code, including null, falls through to a content row.
            if ("180".equals(listBean.getType()) || "170".equals(listBean.getType()) || "211".equals(listBean.getType()) ||
                    "210".equals(listBean.getType()) || "220".equals(listBean.getType()) || "230".equals(listBean.getType()) ||
                    "190".equals(listBean.getType()) || "200".equals(listBean.getType())) {
                ViewDistributorDetailHistoryInfoPicBean itemPic = new ViewDistributorDetailHistoryInfoPicBean();
                itemPic.setListBean(listBean);
                itemPic.setLastItem(i == list.size() - 1);
                adapter.getData().add(itemPic);
            } else if ("212".equals(listBean.getType())) {
                ViewDistributorDetailHistoryInfoPicAndFileBean itemPicAndFile = new ViewDistributorDetailHistoryInfoPicAndFileBean();
                itemPicAndFile.setListBean(listBean);
                itemPicAndFile.setLastItem(i == list.size() - 1);
                adapter.getData().add(itemPicAndFile);
            } else {
                ViewDistributorDetailHistoryInfoContentBean itemContent = new ViewDistributorDetailHistoryInfoContentBean();
                itemContent.setListBean(listBean);
                itemContent.setIsLastItem(i == list.size() - 1);
                adapter.getData().add(itemContent);
            }
        }

        // One full refresh after all rows are added, for both the replace and the append path.
        adapter.notifyDataSetChanged();
    }

    public void reset() {
        // Clearing the response makes the next visible state request page 1 again.
        listBean = null;
    }

}
