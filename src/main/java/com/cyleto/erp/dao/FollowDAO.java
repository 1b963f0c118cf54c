/*
 * Loads follow-up records one page at a time, together with a list of follow types, and keeps both
 * in public fields. The request bean is sent as JSON with the user token in the Authorization
 * header. Each reply refreshes the type list and paginated, appends records, and clears the
 * records first when page "1" was requested. OnMessageResponse then receives the reply, keyed by
 * the request path.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.util.Log;

import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.FollowRecordBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.RequestFollowListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowDAO extends BaseDao {

    public FollowDAO(Context context) {
        super(context);
    }

    public PaginatedBean paginated;
    public List<FollowRecordBean> followRecordBeans = new ArrayList<FollowRecordBean>();

    public ArrayList<String> list = new ArrayList<>();

    public void getFollowList(final RequestFollowListBean bean) {
        myProgressDialog.show();
        // Builds the request directly with OkHttpUtils instead of the inherited post, adding the
        // token header and resolving the path through handleUrl.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).addHeader("Authorization", Utils.usertoken())
                .url(StrOperateUtils.handleUrl("/m/om/demandFollow/ajaxList"))
                .content(GsonUtil.toGsonString(bean))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                String meg = e.getMessage();
                FollowDAO.this.onError(meg);
            }

            @Override
            public void onResponse(String response, int id) {
                myProgressDialog.dismiss();
                try {
                    // The page comes from the request, not the reply, and must be exactly the
                    // string "1": "01" appends instead, and a null pageNo throws into the catch.
                    if (bean.getPageNo().equals("1")) {
                        followRecordBeans.clear();
                    }
                    // Follow types are replaced on every reply, whatever page was requested.
                    list.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without a data object throws here and goes to onError, after page-1
                    // records have already been cleared.
                    JSONArray array = jsonObject.optJSONObject("data").optJSONArray("followTypes");
                    if (array != null && array.length()>0){
                        for (int j = 0; j < array.length(); j++) {
                            String followType = array.getString(j);
                            list.add(followType);
                        }
                    }
                    JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("list");
                    paginated = PaginatedBean.fromJson(jsonObject.optJSONObject("paginated"));
                    // A missing list array throws at this point, after the follow types and
                    // paginated have already been updated.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jo = jsonArray.optJSONObject(j);
                        FollowRecordBean followRecordBean = FollowRecordBean.fromJson(jo);
                        followRecordBeans.add(followRecordBean);
                    }
                    OnMessageResponse("/m/om/demandFollow/ajaxList", jsonObject);
                } catch (Exception e) {
                    // Failures are logged and reported to the caller through onError. The dialog
                    // is already dismissed.
                    Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
                    FollowDAO.this.onError(e.getMessage());
                }
            }
        });
    }
}
