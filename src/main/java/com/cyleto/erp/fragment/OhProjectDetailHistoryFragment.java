/*
 * Shows a sale unit's change history as a timeline. Inside CommWaitApprovalDetailActivity the rows
 * come from a getModifyHistory call that uses approval ids taken from the intent; elsewhere they
 * come from the paged findSaleUnitInfoHistory request, which is keyed by associationKey. Each
 * history entry becomes a time row followed by a picture row or a content row, and the final
 * entry's rows carry the last-item flag. The key must be set before the first show, or requestData
 * only empties the list. Loading starts on the first visible show, and more pages load as the user
 * scrolls.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.CommWaitApprovalDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestSaleUnitInfoFindSaleUnitInfoHistoryBean;
import com.cyleto.erp.bean.ResultHistoryInfoListBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailHistoryInfoContentBean;
import com.cyleto.erp.bean.ViewOhProjectDetailHistoryInfoPicBean;
import com.cyleto.erp.bean.ViewOhProjectDetailHistoryInfoTimeBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailHistoryInfoContentWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailHistoryInfoPicWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailHistoryInfoTimeWrapper;

import java.util.List;

public class OhProjectDetailHistoryFragment extends BaseFragment{
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private BusinessDao dao;
    private BaseListBean listBean;
    private RequestSaleUnitInfoFindSaleUnitInfoHistoryBean requestBean;
    private String associationKey;

    @Override public void onLayoutBefore() {
        super.onLayoutBefore();
        requestBean = RequestSaleUnitInfoFindSaleUnitInfoHistoryBean.create();
        // setAssociationKey may run before the request bean exists, so a key stored earlier is
        // copied in here.
        if(!TextUtils.isEmpty(associationKey)){
            requestBean.setAssociationKey(associationKey);
        }
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override protected int onLayoutId() {
        return R.layout.frag_oh_project_detail_history;
    }

    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,new int[]{0,1,2},
                OhProjectDetailHistoryInfoTimeWrapper.class,
                OhProjectDetailHistoryInfoContentWrapper.class,
                OhProjectDetailHistoryInfoPicWrapper.class
        );
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off; load-more is turned on only by a response that reports more
        // pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
            }

            @Override public void onLoadMore() {
                if(listBean==null || !listBean.hasMore()){
                    return;
                }
                int pageNo = Func.toInt(requestBean.getPageNo());
                requestData(String.valueOf(pageNo+1));
            }
        });
    }

    @Override protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads only while no result is stored; the recyclerView check ensures onLayoutAfter has
        // already created the adapter.
        if(isVisible && recyclerView!=null && listBean==null){
            requestData("1");
        }
    }

    private void requestData(String pageNo){
        requestBean.setPageNo(pageNo);
        // Without an association key no request is made and the list is simply emptied.
        if(TextUtils.isEmpty(associationKey)){
            adapter.clearDataAndRefresh();
        }else{
            if(_activity instanceof CommWaitApprovalDetailActivity){
                Intent intent = _activity.getIntent();
                // This path reads the approval bundle from the "serializableExtra" intent extra
                // and does not send the page number.
                ViewCommWaitApprovalBundleBean serializableExtra =(ViewCommWaitApprovalBundleBean) intent.getSerializableExtra("serializableExtra");
                dao.saleUnitInfoGetModifyHistory(serializableExtra.getViewId(),"","audit", serializableExtra.getActTaskId(),serializableExtra.getProcessInstanceId());
            }else{
                dao.saleUnitInfoFindSaleUnitInfoHistory(requestBean);
            }
        }

    }

    @Override public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if(url.equals("/m/om/saleUnitInfo/findSaleUnitInfoHistory")){
            if(recyclerView!=null){
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // A failed paged history request clears the rows only on page 1, while a failed
            // modify-history request always clears them.
            if("1".equals(requestBean.getPageNo())){
                adapter.clearDataAndRefresh();
            }
        }else if("/m/om/saleUnitInfo/getModifyHistory".equals(url)){
            if(recyclerView!=null){
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            adapter.clearDataAndRefresh();
        }
    }

    @Override public void onApiSuccess(String url, String content) {
        super.onApiSuccess(url, content);
        if(recyclerView!=null){
            recyclerView.reset();
        }
        if("/m/om/saleUnitInfo/findSaleUnitInfoHistory".equals(url) ||
                "/m/om/saleUnitInfo/getModifyHistory".equals(url)){
            ResultHistoryInfoListBean historyInfoListBean = GsonUtil.toBean(content, ResultHistoryInfoListBean.class);
            // listBean is assigned even when parsing gives null, which leaves it null so the next
            // show requests again.
            listBean = historyInfoListBean;
            if(historyInfoListBean==null){
                return;
            }
            if(recyclerView!=null){
                recyclerView.setLoadingMoreEnable(historyInfoListBean.hasMore());
            }
            // The response counts as empty when data is missing or when both the history list and
            // the modify-history list are null or empty.
            if(historyInfoListBean.getData()==null || (
                (historyInfoListBean.getData().getModifyHistoryList()==null || historyInfoListBean.getData().getModifyHistoryList().size()<=0) &&
                (historyInfoListBean.getData().getList()==null || historyInfoListBean.getData().getList().size()<=0)
                    )
                    ){
                if(requestBean==null || "1".equals(requestBean.getPageNo())){
                    adapter.clearDataAndRefresh();
                }
                if(recyclerView!=null){
                    recyclerView.setLoadingMoreEnable(false);
                }
                return;
            }
            // Page 1, or a missing request bean, replaces all rows and scrolls back to the top.
            if(requestBean==null || "1".equals(requestBean.getPageNo())){
                if(recyclerView!=null){
                    recyclerView.smoothScrollToPosition(0);
                }
                adapter.getData().clear();
                List<ResultHistoryInfoListBean.ListBean> list = historyInfoListBean.getData().getList();
                // getList is used when present; otherwise the rows come from getModifyHistoryList.
                if(list==null){
                    list = historyInfoListBean.getData().getModifyHistoryList();
                }
                addDataAndModify(list);
            }else{
                //找到上一个TimeBean,设置isLast=false
                if(adapter.getData().size()>0){
                    for(Object obj : adapter.getData()){
                        if(obj instanceof ViewOhProjectDetailHistoryInfoTimeBean){
                            ((ViewOhProjectDetailHistoryInfoTimeBean)obj).setIsLastItem(false);
                        }else if(obj instanceof ViewOhProjectDetailHistoryInfoContentBean){
                            ((ViewOhProjectDetailHistoryInfoContentBean)obj).setIsLastItem(false);
                        }else if(obj instanceof ViewOhProjectDetailHistoryInfoPicBean){
                            ((ViewOhProjectDetailHistoryInfoPicBean)obj).setLastItem(false);
                        }
                    }
                }
                List<ResultHistoryInfoListBean.ListBean> list = historyInfoListBean.getData().getList();
                if(list==null){
                    list = historyInfoListBean.getData().getModifyHistoryList();
                }
                addDataAndModify(list);
            }
        }
    }

    /**
     * Turns each entry into a time row plus a picture row or a content row, then refreshes once.
     * For example, three entries add six rows, and only the two rows of the third entry are
     * flagged as last.
     */
    private void addDataAndModify(List<ResultHistoryInfoListBean.ListBean> list){
        for(int index=0;index<list.size();index++){
            ResultHistoryInfoListBean.ListBean bean = list.get(index);
            ViewOhProjectDetailHistoryInfoTimeBean timeBean = new ViewOhProjectDetailHistoryInfoTimeBean();
            timeBean.setCreateDate(bean.getCreateDate());
            timeBean.setCreateUser(bean.getCreateBy()==null?"":bean.getCreateBy().getName());
            timeBean.setIsLastItem(index==list.size()-1);
            adapter.getData().add(timeBean);
            // Entries whose type is "14" or "42" are shown with the picture wrapper; every other
            // type uses the content wrapper.
            if("14".equals(bean.getType())  || "42".equals(bean.getType())){
                ViewOhProjectDetailHistoryInfoPicBean picBean = new ViewOhProjectDetailHistoryInfoPicBean();
                picBean.setListBean(bean);
                picBean.setLastItem(index==list.size()-1);
                adapter.getData().add(picBean);
            }else{
                ViewOhProjectDetailHistoryInfoContentBean contentBean = new ViewOhProjectDetailHistoryInfoContentBean();
                contentBean.setListBean(bean);
                contentBean.setIsLastItem(index==list.size()-1);
                adapter.getData().add(contentBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The key is held in the field, which requestData checks. After onLayoutBefore it is also
     * written to the request bean.
     */
    public void setAssociationKey(String associationKey) {
        // Setting the key only records it; no request is sent until the next show or page load.
        this.associationKey = associationKey;
        if (requestBean != null) {
            requestBean.setAssociationKey(associationKey);
        }
    }
}
