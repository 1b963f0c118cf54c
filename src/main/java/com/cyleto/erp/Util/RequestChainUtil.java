/*
 * Runs a queue of API requests through a BusinessDao, either one after another or all at once as a
 * merged batch, and drives the activity's loading indicator, a retry dialog and a completion
 * listener from the dao's callbacks. Requests are queued with put. Then start or startMerge moves
 * them out of requestList into currentRequestChain or currentRequestMap. onApiSuccess and
 * onApiFailure match each response back to its bean, ask ApiChainCallBack whether it counts, and
 * collect rejects in requestFailureList. When nothing is pending, handleResultAction either offers
 * to re-run the failed beans or calls reset and then the listener; a bean marked for caching may
 * be answered from a stored value, and its accepted responses are written back under its saveKey.
 */
package com.cyleto.erp.Util;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Registered as the dao's ApiCallBack in the constructor, so each dao response for this instance
 * arrives in the three onApi methods below; all progress of the running chain lives in the fields.
 */
public class RequestChainUtil implements ApiCallBack {

    //用以存储请求链的请求数据
    private ArrayList<RequestChainBean>  requestList = new ArrayList<>();
    //记录此次请求链里哪些接口请求失败了
    private ArrayList<RequestChainBean> requestFailureList = new ArrayList<>();
    private SubBaseActivity             activity;
    private BusinessDao                 dao;
    //用于各个api接口请求过程的回调处理
    private ApiChainCallBack            apiChainCallBack;
    //请求失败提示信息
    private String                      requestFailureTip;
    /**
     * Text for the loading indicator; when empty the activity's default showLoading is used. reset
     * clears it, so it must be set again for each chain.
     */
    private String                      loadingTip;
    //当前请求链的标签
    private String                      requestTag;
    //是否此次请求链为合并请求
    private boolean                     isStartMerge;
    //记录正合并请求的链数据
    private ArrayMap<String,RequestChainBean> currentRequestMap;
    //记录正单一请求的请求链数据
    private RequestChainBean            currentRequestChain;
    //是否记录请求失败的链数据
    private boolean  isAddRequestFailureUrl = true;
    //是否显示进度条
    private boolean hasShowLoadDialog =true;
    //请求结束的监听对象
    private OnRequestCompleteListener   listener;

    public void setListener(OnRequestCompleteListener listener){
        this.listener = listener;
    }

    public void setApiChainCallBack(ApiChainCallBack apiChainCallBack) {
        this.apiChainCallBack = apiChainCallBack;
    }

    /**
     * Creates its own BusinessDao bound to the activity and subscribes to it before reset, so the
     * instance is ready for put calls right away.
     */
    public RequestChainUtil(SubBaseActivity activity){
        this.activity = activity;
        this.dao = new BusinessDao(activity);
        this.dao.addApiCallBack(this);
        init();
    }

    /**
     * In merge mode the started request's bean is looked up with the reported url as the key into
     * currentRequestMap, whose keys are url plus request string; with no match the chain callback
     * is skipped. In sequential mode the current bean is passed along with the raw url.
     */
    @Override
    public void onApiStart(String url) {
        if(isStartMerge){
            RequestChainBean requestChainBean = currentRequestMap.get(url);
            if(apiChainCallBack != null && requestChainBean != null ) {
                apiChainCallBack.onApiStartChain(requestChainBean.getUrl(),requestChainBean);
            }
        }else if(apiChainCallBack != null){
            apiChainCallBack.onApiStartChain(url,currentRequestChain);
        }
        // A destroyed or finishing activity drops the whole chain through reset instead of showing
        // loading on it.
        if((activity.isDestroyed() || activity.isFinishing())){
            reset();
        }
        else {
            // The indicator stays up across consecutive sequential requests, because
            // handleResultAction hides it only once no request is left.
            if(!activity.isShowLoading() && hasShowLoadDialog) {
                if(!TextUtils.isEmpty(loadingTip)) {
                    activity.showLoading(false,loadingTip );
                }else{
                    activity.showLoading(false);
                }
            }
        }
    }

    /**
     * A response only counts when onApiSuccessChain returns true; false records the bean for
     * retry. Without an ApiChainCallBack nothing is recorded or cached, and the response simply
     * advances the chain.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        if(isStartMerge){
            // Removing the entry marks this merged request as finished; the batch ends once the
            // map is empty.
            RequestChainBean chainBean = currentRequestMap.remove(url);
            if(apiChainCallBack != null && chainBean != null){
                if(!apiChainCallBack.onApiSuccessChain(chainBean.getUrl(),data,chainBean)){
                    if (isAddRequestFailureUrl){
                        requestFailureList.add(chainBean);
                    }
                }else if(chainBean.isHasReadCache() && !TextUtils.isEmpty(chainBean.getSaveKey())){
                    SpUtil.setPropertyWithDeadline(SpHelper.getSaveData(),chainBean.getSaveKey(),data);
                }
            }
            if(currentRequestMap.size() == 0){
                handleResultAction(true);
            }
        }else if(currentRequestChain != null){
           if(apiChainCallBack != null){
               if(!apiChainCallBack.onApiSuccessChain(url,data,currentRequestChain)){
                   if (isAddRequestFailureUrl && currentRequestChain != null){
                       requestFailureList.add(currentRequestChain);
                   }
               }else if(currentRequestChain != null && currentRequestChain.isHasReadCache() && !TextUtils.isEmpty(currentRequestChain.getSaveKey())){
                   SpUtil.setPropertyWithDeadline(SpHelper.getSaveData(),currentRequestChain.getSaveKey(),data);
               }
           }
            // Runs even when the callback rejected the data, so a rejection does not stop the
            // queue; the remaining requests still run and the failure is offered for retry at the
            // end.
            handleResultAction(false);
        }
    }

    /**
     * Here a true return from onApiFailureChain means record this as failed, while false lets the
     * failure pass without a retry. With no callback every failure is recorded, subject to
     * isAddRequestFailureUrl.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        if(isStartMerge){
            RequestChainBean requestChainBean = currentRequestMap.remove(url);
            if(requestChainBean != null ) {
                if (apiChainCallBack != null) {
                    if (apiChainCallBack.onApiFailureChain(requestChainBean.getUrl(), errorCode, tip, e, requestChainBean) && isAddRequestFailureUrl){
                        requestFailureList.add(requestChainBean);
                    }
                }else if (isAddRequestFailureUrl){
                    requestFailureList.add(requestChainBean);
                }
            }
            // Error code "200" aborts the rest of the batch: the failed bean and every
            // still-pending merged request go to the failure list and the map is emptied, so
            // handleResultAction runs at once. Example: three merged requests, the first fails
            // with "200", so the other two are recorded too and the retry dialog covers all three.
            if("200".equals(errorCode) && isAddRequestFailureUrl){
               // contains relies on RequestChainBean.equals, so a bean already added just above is
               // not listed twice.
               if(requestChainBean != null && !requestFailureList.contains(requestChainBean)){
                   requestFailureList.add(requestChainBean);
               }
               requestFailureList.addAll(currentRequestMap.values());
               currentRequestMap.clear();
            }
            if(currentRequestMap.size() == 0){
                handleResultAction(true);
            }
        }else if(currentRequestChain != null){
            if(apiChainCallBack != null) {
                if(apiChainCallBack.onApiFailureChain(url,errorCode,tip,e,currentRequestChain) && isAddRequestFailureUrl && currentRequestChain != null){
                    requestFailureList.add(currentRequestChain);
                }
            }else if (isAddRequestFailureUrl && currentRequestChain != null){
                requestFailureList.add(currentRequestChain);
            }
            // Sequential counterpart: every request still queued is moved to the failure list, so
            // the chain stops after this one and the retry dialog covers the rest.
            if("200".equals(errorCode) && isAddRequestFailureUrl){
                if(currentRequestChain != null && !requestFailureList.contains(currentRequestChain)){
                    requestFailureList.add(currentRequestChain);
                }
                requestFailureList.addAll(requestList);
                requestList.clear();
            }
            handleResultAction(false);
        }
    }

    /**
     * The parameter shadows the field and picks the mode: a sequential chain continues while
     * requestList has entries. A merged batch, or a drained sequential queue, ends here by hiding
     * the loading indicator and then either asking to retry the failed beans or calling reset and
     * the listener.
     */
    private void handleResultAction(boolean isStartMerge){
        if(requestList.size() > 0 && !isStartMerge){
            executeNextRequest();
        }else{
            if((activity.isDestroyed() || activity.isFinishing())){
                reset();
            }
            else {
                if(hasShowLoadDialog) {
                    activity.hideLoading();
                }
                if(requestFailureList.size() > 0){
                    if((activity.isDestroyed() || activity.isFinishing())){
                        reset();
                    }
                    else {
                        // Retry moves the failed beans back into requestList and restarts in the
                        // same mode with the same tag; start and startMerge clear
                        // requestFailureList after that copy, so the list is rebuilt from the new
                        // attempt. Declining finishes the activity.
                        new ConfirmDialog(activity).render(TextUtils.isEmpty(requestFailureTip)?"请求失败，是否重新请求":requestFailureTip, "是,重新请求", "否，关闭界面", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestList.addAll(requestFailureList);
                                if (isStartMerge) {
                                    startMerge(requestTag);
                                } else {
                                    start(requestTag);
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.finish();
                            }
                        }).show();
                    }
                }else if(listener != null){
                    // reset runs before the listener, so the fields are already cleared when
                    // onRequestComplete is called; requestTag survives reset and is what gets
                    // passed.
                    reset();
                    listener.onRequestComplete(requestTag);
                }
            }
        }
    }


    /**
     * Clears the queue, failures, tips and merge state, and returns this for chaining put calls.
     */
    public RequestChainUtil init(){
        reset();
        return this;
    }

    /**
     * 添加请求链的请求数据
     */
    public RequestChainUtil put(String url,String requestStr){
        // Empty urls are ignored; the body goes through StrOperateUtils.handleEmptyData with "{}"
        // as fallback. A bean equal to one already queued (same url and body by equals) is not
        // added again.
        if(!TextUtils.isEmpty(url)) {
            RequestChainBean requestChainBean = new RequestChainBean();
            requestChainBean.setUrl(url);
            requestChainBean.setRequestStr(StrOperateUtils.handleEmptyData(requestStr,"{}"));
            if(!requestList.contains(requestChainBean)) {
                requestList.add(requestChainBean);
            }
        }
        return this;
    }

    /**
     * 添加请求链的请求数据
     */
    public RequestChainUtil put(String url, String concatUrl, String requestStr){
        // Like the two-argument put, plus a concatUrl that makes dispatch use the dao's post
        // variant taking a concatUrl.
        if(!TextUtils.isEmpty(url)) {
            RequestChainBean requestChainBean = new RequestChainBean();
            requestChainBean.setUrl(url);
            requestChainBean.setConcatUrl(concatUrl);
            requestChainBean.setRequestStr(StrOperateUtils.handleEmptyData(requestStr,"{}"));
            if(!requestList.contains(requestChainBean)) {
                requestList.add(requestChainBean);
            }
        }
        return this;
    }

    /**
     * 添加请求链的请求数据
     */
    public RequestChainUtil put(RequestChainBean chainBean){
            // The bean is queued as given, so GET parameters and cache settings set on it are
            // kept; duplicates by equals are skipped.
            if(!TextUtils.isEmpty(chainBean.getUrl())) {
                if(!requestList.contains(chainBean)) {
                    requestList.add(chainBean);
                }
            }
        return this;
    }

    /**
     * 给此次链子取个名字
     */
    public RequestChainUtil setRequestTag(String  requestTag){
        this.requestTag =requestTag;
        return this;
    }
    /**
     * 设置链请求过程失败的提示信息
     */
    public RequestChainUtil setRequestFailureTip(String requestFailureTip){
        this.requestFailureTip = requestFailureTip;
        return this;
    }

    /**
     * Only clears local state and makes no dao call. A late response in sequential mode is then
     * ignored because currentRequestChain is null; in merge mode it matches no bean.
     */
    public void cancel(){
        reset();
    }

    public void start(){
        start(null);
    }

    /**
     * Sequential mode: clears earlier failures and dispatches the first queued bean; each response
     * then triggers the next through handleResultAction.
     */
    public void start(String requestTag){
        isStartMerge = false;
        this.requestTag = requestTag;
        requestFailureList.clear();
        executeNextRequest();
    }

    public void startMerge(){
        startMerge(null);
    }

    /**
     * Merge mode: every queued bean is dispatched in one pass and tracked in currentRequestMap
     * until its response arrives. The map is created on the first merged run and reused
     * afterwards.
     */
    public void startMerge(String requestTag){
        isStartMerge = true;
        this.requestTag = requestTag;
        if (currentRequestMap == null){
            currentRequestMap = new ArrayMap<>();
        }
        requestFailureList.clear();
        executeMergeRequest();
    }

    /**
     * Moves each bean from requestList into currentRequestMap under the key url plus request
     * string, with an empty url counted as "". Then it answers the bean from cache or sends it.
     * Example: url "a" with body "{}" gives key "a{}".
     */
    private void executeMergeRequest() {
        Iterator<RequestChainBean> iterator = requestList.iterator();
        while (iterator.hasNext()){
            RequestChainBean next = iterator.next();
            String key = StrOperateUtils.handleEmptyData(next.getUrl(),"").concat(next.getRequestStr());
            currentRequestMap.put(key,next);
            // Removal goes through the iterator because the list is being walked; after the loop
            // requestList is empty.
            iterator.remove();
            if(next.isHasReadCache() && !TextUtils.isEmpty(next.getSaveKey())){
                String str = SpUtil.getPropertyWithDeadline(SpHelper.getSaveData(), next.getSaveKey());
                if(!TextUtils.isEmpty(str)){
                    if(apiChainCallBack != null) {
                        // Cached data the callback rejects falls through to a real request;
                        // accepted data completes the bean without a dao call.
                        if (!apiChainCallBack.onApiSuccessChain(next.getUrl(), str, next)) {
                            if (next.getRequestMap() != null) {
                                // Dispatch rule shared by every branch: a non-null requestMap
                                // means GET; otherwise a non-empty concatUrl selects the concat
                                // post, and anything else gets a plain post. The merged calls pass
                                // an extra true to the dao.
                                dao.get(next.getUrl(), next.getRequestMap(), true);
                            }else if (!TextUtils.isEmpty(next.getConcatUrl())){
                                dao.post(next.getUrl(), next.getConcatUrl(),next.getRequestStr(),true);

                            }else{
                                dao.post(next.getUrl(), next.getRequestStr(),true);
                            }
                        }else{
                            currentRequestMap.remove(key);
                            // The batch ends here only when the map is empty and no bean is left
                            // to walk, that is when every bean so far came from cache; otherwise
                            // pending responses end it.
                            if(currentRequestMap.size() == 0 && !iterator.hasNext()){
                                handleResultAction(true);
                                return;
                            }
                        }
                    }
                    else{
                        if (next.getRequestMap() != null) {
                            dao.get(next.getUrl(), next.getRequestMap(),true);
                        }else
                        if (!TextUtils.isEmpty(next.getConcatUrl())){
                            dao.post(next.getUrl(), next.getConcatUrl(),next.getRequestStr(),true);
                        }else {
                        dao.post(next.getUrl(), next.getRequestStr(),true);
                    }
                    }
                }else {
                    if (next.getRequestMap() != null) {
                        dao.get(next.getUrl(), next.getRequestMap(),true);
                    }else
                    if (!TextUtils.isEmpty(next.getConcatUrl())){
                        dao.post(next.getUrl(), next.getConcatUrl(),next.getRequestStr(),true);
                    }else {
                        dao.post(next.getUrl(), next.getRequestStr(),true);
                    }
                }
            }else{
                if (next.getRequestMap() != null) {
                    dao.get(next.getUrl(), next.getRequestMap(),true);
                }else
                if (!TextUtils.isEmpty(next.getConcatUrl())){
                    dao.post(next.getUrl(), next.getConcatUrl(),next.getRequestStr(),true);
                }else {
                    dao.post(next.getUrl(), next.getRequestStr(),true);
                }
            }
        }
        // Reached with an empty map only when nothing was queued, so completion is signalled at
        // once if a listener exists.
        if (currentRequestMap.size() == 0 && listener != null){
            reset();
            listener.onRequestComplete(requestTag);
        }
    }

    /**
     * Takes the first queued bean as currentRequestChain and removes it. Then it answers that bean
     * from cache or sends it with the same dispatch rule as the merged path, without the extra
     * flag.
     */
    private void executeNextRequest(){
        Iterator<RequestChainBean> iterator = requestList.iterator();
        if (iterator.hasNext()) {
            currentRequestChain = iterator.next();
            requestList.remove(currentRequestChain);
            if(currentRequestChain.isHasReadCache() && !TextUtils.isEmpty(currentRequestChain.getSaveKey())){
                String str = SpUtil.getPropertyWithDeadline(SpHelper.getSaveData(), currentRequestChain.getSaveKey());
                if(!TextUtils.isEmpty(str)){
                    if(apiChainCallBack != null) {
                        if (!apiChainCallBack.onApiSuccessChain(currentRequestChain.getUrl(), str, currentRequestChain)) {
                            if (currentRequestChain.getRequestMap() != null) {
                                dao.get(currentRequestChain.getUrl(), currentRequestChain.getRequestMap());
                            }else if (!TextUtils.isEmpty(currentRequestChain.getConcatUrl())){
                                dao.post(currentRequestChain.getUrl(), currentRequestChain.getConcatUrl(),currentRequestChain.getRequestStr());

                            }else{
                                dao.post(currentRequestChain.getUrl(), currentRequestChain.getRequestStr());
                            }
                        }else{
                            // A cache hit the callback accepts goes straight to
                            // handleResultAction, which continues with the next queued bean.
                            handleResultAction(false);
                        }
                    }
                    else{
                        if (currentRequestChain.getRequestMap() != null) {
                            dao.get(currentRequestChain.getUrl(), currentRequestChain.getRequestMap());
                        }else
                        if (!TextUtils.isEmpty(currentRequestChain.getConcatUrl())){
                            dao.post(currentRequestChain.getUrl(), currentRequestChain.getConcatUrl(),currentRequestChain.getRequestStr());
                        }else {
                            dao.post(currentRequestChain.getUrl(), currentRequestChain.getRequestStr());
                        }
                    }
                }else {
                    if (currentRequestChain.getRequestMap() != null) {
                        dao.get(currentRequestChain.getUrl(),currentRequestChain.getRequestMap());
                    }else
                    if (!TextUtils.isEmpty(currentRequestChain.getConcatUrl())){
                        dao.post(currentRequestChain.getUrl(), currentRequestChain.getConcatUrl(),currentRequestChain.getRequestStr());
                    }else {
                        dao.post(currentRequestChain.getUrl(), currentRequestChain.getRequestStr());
                    }
                }
            }else{
                if (currentRequestChain.getRequestMap() != null) {
                    dao.get(currentRequestChain.getUrl(),currentRequestChain.getRequestMap());
                }else
                if (!TextUtils.isEmpty(currentRequestChain.getConcatUrl())){
                    dao.post(currentRequestChain.getUrl(), currentRequestChain.getConcatUrl(),currentRequestChain.getRequestStr());
                }else {
                    dao.post(currentRequestChain.getUrl(), currentRequestChain.getRequestStr());
                }
            }
        }else if(listener != null){
            // Reached only from start with nothing queued, since handleResultAction calls this
            // method only when requestList is non-empty.
            reset();
            listener.onRequestComplete(requestTag);
        }
    }

    /**
     * Clears per-chain state: queue, failures, tips, merge flag and current beans. requestTag,
     * listener, apiChainCallBack and the two boolean switches are kept across chains.
     */
    private void reset(){
        isStartMerge = false;
        requestFailureTip = "";
        loadingTip = "";
        requestList.clear();
        requestFailureList.clear();
        if (currentRequestMap != null) {
            currentRequestMap.clear();
        }
        currentRequestChain = null;
    }

    /**
     * When false, rejected or failed responses are not recorded and the "200" abort is skipped, so
     * a chain ends through the listener path instead of the retry dialog.
     */
    public void setAddRequestFailureUrl(boolean addRequestFailureUrl) {
        isAddRequestFailureUrl = addRequestFailureUrl;
    }

    /**
     * When false the chain neither shows nor hides the activity's loading indicator.
     */
    public void setHasShowLoadDialog(boolean hasShowLoadDialog) {
        this.hasShowLoadDialog = hasShowLoadDialog;
    }

    public void setLoadingTip(String loadingTip) {
        this.loadingTip = loadingTip;
    }

    public String getLoadingTip() {
        return loadingTip;
    }

    /**
     * The boolean results steer bookkeeping: onApiSuccessChain true accepts the data and allows
     * caching, while false marks it failed. onApiFailureChain true marks it failed, while false
     * leaves it unrecorded.
     */
    public interface ApiChainCallBack{
        void   onApiStartChain(String url,RequestChainBean chainBean);
        boolean onApiSuccessChain(String url,String data,RequestChainBean chainBean);
        boolean onApiFailureChain(String url,String errorCode,String tip,Exception e,RequestChainBean chainBean);
    }

    public interface  OnRequestCompleteListener{
        void onRequestComplete(String requestTag);
    }

    /**
     * One queued request: a url plus either a JSON body in requestStr or GET parameters in
     * requestMap, an optional concatUrl, and cache settings.
     */
    public static class RequestChainBean{
        private String requestStr;
        private ArrayMap<String,String> requestMap;
        private String url;
        private String concatUrl;
        private boolean hasReadCache;
        private String saveKey;

        public RequestChainBean setRequestStr(String requestStr) {
            this.requestStr = requestStr;
            return this;
        }

        /**
         * When no body was set, it is derived by serialising requestMap with GsonUtil and stored,
         * so later putGetMap calls leave the returned string unchanged. Used in the merge key and
         * by equals.
         */
        public String getRequestStr(){
            if(TextUtils.isEmpty(requestStr)){
                requestStr = GsonUtil.toGsonString(requestMap);
            }
            return requestStr;
        }

        public RequestChainBean setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public boolean isHasReadCache() {
            return hasReadCache;
        }

        public String getSaveKey() {
            return saveKey;
        }

        /**
         * Two beans match when both urls are non-empty and equal and, if both bodies are
         * non-empty, the bodies are equal too. With an empty url on either side the bodies alone
         * decide, and failing that identity is used. Example: url "x" with bodies "{}" and "{}"
         * match; bodies "{}" and "{\"a\":1}" differ. Calling it may fill requestStr through
         * getRequestStr.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof RequestChainBean){
                RequestChainBean chainBean = (RequestChainBean) obj;
                if(!TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(chainBean.url)){
                    if (!TextUtils.isEmpty(getRequestStr()) && !TextUtils.isEmpty(chainBean.getRequestStr())){
                        return this.url.equals(chainBean.url) && getRequestStr().equals(chainBean.getRequestStr());
                    }else {
                        return this.url.equals(chainBean.url);
                    }
                }
                if (!TextUtils.isEmpty(getRequestStr()) && !TextUtils.isEmpty(chainBean.getRequestStr())){
                    return getRequestStr().equals(chainBean.getRequestStr());
                }
            }
            return super.equals(obj);
        }

        public ArrayMap<String, String> getRequestMap() {
            return requestMap;
        }

        /**
         * Creates the map on first use; a non-null map switches dispatch to GET.
         */
        public RequestChainBean putGetMap(String key,String value) {
            if(requestMap == null){
                requestMap = new ArrayMap<>();
            }
            this.requestMap.put(key,value);
            return this;
        }

        /**
         * A null argument is replaced by an empty map, so the bean is still sent as GET.
         */
        public RequestChainBean setGetMap(ArrayMap<String, String> map) {
            this.requestMap = map;
            if(requestMap == null){
                requestMap = new ArrayMap<>();
            }
            return this;
        }

        /**
         * Caching takes effect only with hasReadCache true and a non-empty saveKey.
         */
        public RequestChainBean setHasReadCache(boolean hasReadCache, String saveKey){
            this.hasReadCache = hasReadCache;
            this.saveKey = saveKey;
            return this;
        }

        public void setConcatUrl(String concatUrl) {
            this.concatUrl = concatUrl;
        }

        public String getConcatUrl() {
            return concatUrl;
        }
    }
}
