/*
 * Fetches data-statistics records from the server with authenticated JSON POST requests and keeps
 * the parsed results in public fields for the screen that owns this object. Each request method
 * shows myProgressDialog, turns a parameter map into JSON with Gson, and posts it to a path
 * resolved by StrOperateUtils.handleUrl with the token from Utils.usertoken(). Each reply is
 * parsed with org.json. A successful reply fills the matching list or page field before
 * OnMessageResponse is called with the endpoint path, so listeners can read the fields at that
 * point. Paged lists are cleared when page 1 arrives and appended to otherwise, so a fresh list
 * must start with a page-1 request.
 */
package com.cyleto.erp.dao;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AreaBean;
import com.cyleto.erp.bean.BusinessDataBean;
import com.cyleto.erp.bean.ConfirmRecordBean;
import com.cyleto.erp.bean.Datebean;
import com.cyleto.erp.bean.PaginatedBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class DateDao extends BaseDao {
	 /**
	  * Calendar entries from the latest getcalendar reply; each reply replaces the contents rather
	  * than appending to them.
	  */
	 public List<Datebean> datelist=new ArrayList <>();
	 /**
	  * Page info written by both getConfirmRecordList and getCountDetails, so it holds whichever
	  * of the two replied last.
	  */
	 public PaginatedBean confirmRecordPaginatedBean;
	 /**
	  * Confirm records gathered across pages; a page-1 reply resets it.
	  */
	 public List <ConfirmRecordBean> confirmRecordBeanList = new ArrayList <>();
	 /**
	  * Count-detail rows filled by getCountDetails, reset when pageNo is 1.
	  */
	 public List <BusinessDataBean> businessDataBeanList =new ArrayList <>();
	 /**
	  * Area coverage rows shared by arealist and arealist1; a page-1 reply to either one clears
	  * what the other loaded.
	  */
	 public List <AreaBean> beanList=new ArrayList <>();
	 /**
	  * Page info of the most recent area coverage reply from either arealist or arealist1.
	  */
	 public PaginatedBean areapaginated;


	 public DateDao(Context contenxt) {
		 super(contenxt);
	 }
	 /**
	  * Loads the task calendar for createDate and fills datelist, emptied first, with one Datebean
	  * per element of "data".
	  */
	 public void getcalendar(String createDate){
		 Map map = new HashMap <>();
		 Gson gson = new Gson();
		 map.put("createDate",createDate);
		 OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
				 .addHeader("Authorization", Utils.usertoken())
				 .url(StrOperateUtils.handleUrl("/m/ds/shDataStatistics/taskCalendar"))
				 .content(gson.toJson(map))
				 .build()
				 .execute(new StringCallback() {
					 @Override
					 public void onError(Call call, Exception e, int id) {
						 String meg = e.getMessage();
						 DateDao.this.onError(meg);
					 }

					 @Override
					 public void onResponse(String response, int id) {
						 try {
							 final JSONObject json = new JSONObject(response);

							 JSONArray jsonArray = json.optJSONArray("data");
							 datelist.clear();
							 JSONObject jo;
							 // The null check means a reply without a "data" array leaves datelist
							 // empty instead of throwing.
							 for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
								 jo =jsonArray.optJSONObject(i);
								 Datebean bean = Datebean.fromJson(jo);
								 datelist.add(bean);
							 }
							 // No "succeed" check is made here and the listener key is the empty
							 // string, so a reply without data still notifies with an empty list.
							 OnMessageResponse("", json);
						 } catch (Exception e) {
							 // A body that is not valid JSON lands here; it is only logged, and no
							 // listener is notified.
							 Log.e("emsClass:" + this.getClass().getName(), e.getMessage(), e);
						 }
					 }
				 });
	 }

	 public void submitDate(String mesg,String date) {
		 // The dialog is dismissed in both callbacks, so every path that shows it must end in one
		 // of them.
		 myProgressDialog.show();
		 Map <String, Object> map = new HashMap <>();
		 map.put("remarks", mesg);
		 // The date is sent as createDateStart along with the remarks text; only the reply is
		 // read, and no field is updated.
		 map.put("createDateStart", date);
		 Gson gson = new Gson();
		 String mes = gson.toJson(map);
		 OkHttpUtils.postString().
				 mediaType(MediaType.parse("application/json;charset=UTF-8"))
				 .addHeader("authorization", Utils.usertoken())
				 .url(StrOperateUtils.handleUrl("/m/ds/shDataStatistics/reportDataValidation"))
				 .content(mes)
				 .build()
				 .execute(new StringCallback() {
					 @Override
					 public void onError(Call call, Exception e, int id) {
						 DateDao.this.onError( e.getMessage());
						 myProgressDialog.dismiss();
					 }
					 @Override
					 public void onResponse(String response, int id) {
						 myProgressDialog.dismiss();
						 try {
							 JSONObject json = new JSONObject(response);
							 // callbak receives every parsed reply, whatever its succeed value,
							 // before the success branch below.
							 callbak(json, "");
							 // optString returns an empty string for a missing key, so a reply
							 // without succeed counts as a failure rather than throwing.
							 if (json.optString("succeed").equals("1")) {
								 OnMessageResponse("/m/ds/shDataStatistics/reportDataValidation", json);
							 }
						 } catch (JSONException e) {
							 e.printStackTrace();
						 }
					 }
				 });
	 }

	 public void getConfirmRecordList(String userName, String startConfirmDate, String endConfirmDate, String startDataDate,
										   String endDataDate,int pageNo, int pageSize){
	   myProgressDialog.show();
	   Map <String, Object> map = new HashMap <>();
	   map.put("userName",userName);
	   map.put("startConfirmDate",startConfirmDate);
	   map.put("endConfirmDate",endConfirmDate);
	   map.put("startDataDate",startDataDate);
	   map.put("endDataDate",endDataDate);
	   // The paging numbers are sent as JSON strings here ("1"), while arealist and
	   // getCountDetails send them as JSON numbers (1).
	   map.put("pageNo",pageNo+"");
	   map.put("pageSize",pageSize+"");
	   Gson gson = new Gson();
	   String mes = gson.toJson(map);
	   OkHttpUtils.postString().
			   mediaType(MediaType.parse("application/json;charset=UTF-8"))
			   .addHeader("authorization", Utils.usertoken())
			   .url(StrOperateUtils.handleUrl("/m/ds/shDataStatistics/confirmRecordList"))
			   .content(mes)
			   .build()
			   .execute(new StringCallback() {
				   @Override
				   public void onError(Call call, Exception e, int id) {
					   DateDao.this.onError( e.getMessage());
					   myProgressDialog.dismiss();
				   }
				   @Override
				   public void onResponse(String response, int id) {
					   myProgressDialog.dismiss();
					   try {
						   JSONObject json = new JSONObject(response);
						   callbak(json, "");
						   if (json.optString("succeed").equals("1")) {
							   confirmRecordPaginatedBean = PaginatedBean.fromJson(json.optJSONObject("paginated"));
							   JSONArray data = json.optJSONArray("data");
							   // Page 1 starts a new list and any other page appends, so with
							   // pageNo 2 and five rows the list grows by five.
							   if (pageNo==1) confirmRecordBeanList.clear();
							   if (data != null && data.length() > 0) {
								   for (int i = 0; i < data.length(); i++) {
									   JSONObject bean = data.optJSONObject(i);
									   ConfirmRecordBean businessBean = ConfirmRecordBean.fromJson(bean);
									   confirmRecordBeanList.add(businessBean);
								   }
							   }
							   // This runs only after the list is filled, so a listener reading
							   // confirmRecordBeanList sees this page.
							   OnMessageResponse("/m/ds/shDataStatistics/confirmRecordList", json);
						   }
					   } catch (JSONException e) {
						   e.printStackTrace();
					   }
				   }
			   });
   }
	 /**
	  * page is final because the anonymous callback reads it to decide whether to reset beanList.
	  */
	 public void arealist(final int page) {
		 myProgressDialog.show();
		 Map <String, Object> map = new HashMap <>();
		 map.put("pageNo",page);
		 // The page size is fixed at 10 here and in arealist1; the caller chooses only the page.
		 map.put("pageSize", 10);

		 Gson gson = new Gson();
		 OkHttpUtils.postString().
				 mediaType(MediaType.parse("application/json;charset=UTF-8"))
				 .addHeader("authorization", Utils.usertoken())
				 .url(StrOperateUtils.handleUrl("/m/ds/shDataStatistics/getAreaCoverage"))
				 .content(gson.toJson(map))
				 .build()
				 .execute(new StringCallback() {
					 @Override
					 public void onError(Call call, Exception e, int id) {
						 myProgressDialog.dismiss();
						 DateDao.this.onError( e.getMessage());
					 }

					 @Override
					 public void onResponse(String response, int id) {
						 myProgressDialog.dismiss();
						 try {
							 JSONObject json = new JSONObject(response);
							 callbak(json, "");
							 if (json.optString("succeed").equals("1")) {
								 if (page == 1) {
									 beanList.clear();
								 }
								 JSONArray jsonarray = json.optJSONArray("data");
								 areapaginated = PaginatedBean.fromJson(json
										 .optJSONObject("paginated"));

								 if (jsonarray != null && jsonarray.length() > 0) {
									 for (int i = 0; i < jsonarray.length(); i++) {
										 // getJSONObject throws on an element that is not an
										 // object; the catch below then logs it, which leaves
										 // beanList partly filled and skips OnMessageResponse.
										 JSONObject jb = jsonarray.getJSONObject(i);
										 AreaBean areabean = AreaBean.fromJson(jb);
										 beanList.add(areabean);
									 }
								 }
								 OnMessageResponse("/m/ds/shDataStatistics/getAreaCoverage", json);
							 }
						 } catch (Exception e) {
							 Log.e("ems", e.getMessage(), e);

						 }
					 }
				 });
	 }
	 //获取区域覆盖度列表
	 public void arealist1(final int page,String officeOrUser) {
		 myProgressDialog.show();
		 Map <String, Object> map = new HashMap <>();
		 map.put("pageNo",page);
		 map.put("pageSize", 10);
		 map.put("pageSize", 10);
		 // officeOrUser is the only parameter that sets this request apart from arealist; both
		 // post to getAreaCoverage and fill the same fields.
		 map.put("officeOrUser", officeOrUser);

		 Gson gson = new Gson();
		 OkHttpUtils.postString().
				 mediaType(MediaType.parse("application/json;charset=UTF-8"))
				 .addHeader("authorization", Utils.usertoken())
				 .url(StrOperateUtils.handleUrl("/m/ds/shDataStatistics/getAreaCoverage"))
				 .content(gson.toJson(map))
				 .build()
				 .execute(new StringCallback() {
					 @Override
					 public void onError(Call call, Exception e, int id) {
						 myProgressDialog.dismiss();
						 DateDao.this.onError( e.getMessage());
					 }

					 @Override
					 public void onResponse(String response, int id) {
						 myProgressDialog.dismiss();
						 try {
							 JSONObject json = new JSONObject(response);
							 callbak(json, "");
							 if (json.optString("succeed").equals("1")) {
								 if (page == 1) {
									 beanList.clear();
								 }
								 JSONArray jsonarray = json.optJSONArray("data");
								 areapaginated = PaginatedBean.fromJson(json
										 .optJSONObject("paginated"));

								 if (jsonarray != null && jsonarray.length() > 0) {
									 for (int i = 0; i < jsonarray.length(); i++) {
										 JSONObject jb = jsonarray.getJSONObject(i);
										 AreaBean areabean = AreaBean.fromJson(jb);
										 beanList.add(areabean);
									 }
								 }
								 // Both area requests notify under the same path key, so a
								 // listener cannot tell from the key which one replied.
								 OnMessageResponse("/m/ds/shDataStatistics/getAreaCoverage", json);
							 }
						 } catch (Exception e) {
							 Log.e("ems", e.getMessage(), e);

						 }
					 }
				 });
	 }
	 //获取区域覆盖度详情
	 public void getCountDetails(String checkCreateDate, String createDateStart,
								 String createDateEnd, String areaCoverageId, String userId, String officeId, int pageNo,
								 int pageSize) {
		 myProgressDialog.show();
		 Map <String, Object> map = new HashMap <>();
		 map.put("checkCreateDate", checkCreateDate);
		 map.put("createDateStart", createDateStart);
		 map.put("createDateEnd", createDateEnd);
		 map.put("areaCoverageId", areaCoverageId);
		 map.put("userId", userId);
		 map.put("officeId", officeId);
		 // pageNo and pageSize go out as JSON numbers because Gson serializes the boxed Integer
		 // values as numbers.
		 map.put("pageNo", pageNo);
		 map.put("pageSize", pageSize);

		 Gson gson = new Gson();
		 String mes = gson.toJson(map);
		 OkHttpUtils.postString().
				 mediaType(MediaType.parse("application/json;charset=UTF-8"))
				 .addHeader("authorization", Utils.usertoken())
				 .url(StrOperateUtils.handleUrl("/m/ds/shDataStatistics/getCountDetails"))
				 .content(mes)
				 .build()
				 .execute(new StringCallback() {
					 @Override
					 public void onError(Call call, Exception e, int id) {
						 DateDao.this.onError( e.getMessage());
						 myProgressDialog.dismiss();
					 }
					 @Override
					 public void onResponse(String response, int id) {
						 myProgressDialog.dismiss();
						 try {
							 JSONObject json = new JSONObject(response);
							 callbak(json, "");
							 if (json.optString("succeed").equals("1")) {
								 // The page info goes into confirmRecordPaginatedBean, the same
								 // field that getConfirmRecordList writes.
								 confirmRecordPaginatedBean = PaginatedBean.fromJson(json.optJSONObject("paginated"));
								 JSONArray data = json.optJSONArray("data");
								 // pageNo is read inside the callback, so it must stay effectively
								 // final in this method.
								 if (pageNo==1) businessDataBeanList.clear();
								 if (data != null && data.length() > 0) {
									 for (int i = 0; i < data.length(); i++) {
										 JSONObject bean = data.optJSONObject(i);
										 // Elements that are not JSON objects come back null from
										 // optJSONObject and are skipped instead of being parsed.
										 if(bean!=null){
											 BusinessDataBean businessBean = BusinessDataBean.fromJson(bean);
											 businessDataBeanList.add(businessBean);
										 }
									 }
								 }
								 OnMessageResponse("/m/ds/shDataStatistics/getCountDetails", json);
							 }
						 } catch (Exception e) {
							 // Any exception raised while parsing, including one from
							 // BusinessDataBean.fromJson, is only printed; the progress dialog has
							 // already been dismissed by this point.
							 e.printStackTrace();
						 }
					 }
				 });
	 }

 }
