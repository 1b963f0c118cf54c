package com.cyleto.erp.dao;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AllocationList;
import com.cyleto.erp.bean.BackEarnest;
import com.cyleto.erp.bean.BackIntention;
import com.cyleto.erp.bean.BusinessInFo;
import com.cyleto.erp.bean.Buyer;
import com.cyleto.erp.bean.Earnes;
import com.cyleto.erp.bean.EarnesDaiLiInFo;
import com.cyleto.erp.bean.EarnesPay;
import com.cyleto.erp.bean.EarnesSaleErInfo;
import com.cyleto.erp.bean.OfficeDetailBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.RequestAddOutForWorkApplyBean;
import com.cyleto.erp.bean.RequestAddReturnDepositBean;
import com.cyleto.erp.bean.RequestApplyListBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.RequestCustomerStrokeListBean;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.bean.RequestFollowAjaxSaveBean;
import com.cyleto.erp.bean.RequestOhSaleTicketBackBean;
import com.cyleto.erp.bean.RequestOpenTicketListBean;
import com.cyleto.erp.bean.RequestSaveReturnIntentBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.RequestShSaleTicketBackBean;
import com.cyleto.erp.bean.RequestSubmitFollowBean;
import com.cyleto.erp.bean.ShDealReport;
import com.cyleto.erp.bean.Warrants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDao extends BaseDao {
	public List<BusinessInFo> businessInFos=new ArrayList<>();
	public boolean add=false;
	public PaginatedBean paginated;

	/**
	 * Loads one page of intentions into businessInFos. page 1 replaces the list and later pages
	 * append, so callers must request pages in order.
	 */
	public void getbusinessList(Map map, final int page){

		myProgressDialog.show();
		// Overwrites any pageSize the caller put into map; the caller's map is modified.
		map.put("pageSize",10);
		Gson gson=new Gson();
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(StrOperateUtils.handleUrl("/m/oa/shIntention/list"))
				.addHeader("Authorization", Utils.usertoken())
				.content(gson.toJson(map))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						myProgressDialog.dismiss();

						BusinessDao.this.onError(e.getMessage());

					}

					@Override
					public void onResponse(String response, int id) {
						try{
							// Dismissed before parsing so the dialog closes even when the response
							// is not valid JSON.
							myProgressDialog.dismiss();

							JSONObject json = new JSONObject(response);
							// callbak runs for every parsed response, before the success flag is
							// checked.
							callbak(json, "");
							if(json.optString("succeed").equals("1")){
								BusinessInFo businessInFo;
								if(page==1){
									businessInFos.clear();
								}
								// Shared with EarnestList; whichever list loaded last owns this
								// value.
								paginated= PaginatedBean.fromJson(json.optJSONObject("paginated"));
								JSONArray jsonArray=json.optJSONArray("data");
								if(jsonArray!=null&&jsonArray.length()>0) {
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jo = jsonArray.getJSONObject(i);
										businessInFo=BusinessInFo.fromJson(jo);
										businessInFos.add(businessInFo);

									}
								}

							}
							// Reached for failed responses too, with the list left unchanged; a
							// parse exception skips it and is only logged.
							OnMessageResponse("/m/oa/shIntention/list", json);
						}catch(Exception e){
							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
							myProgressDialog.dismiss();
						}
					}
				});
	}

	/**
	 * <!--添加跟进记录-->
	 */
	@Deprecated
	public void demandFollowAjaxSave(RequestFollowAjaxSaveBean requestBean) {
		post("/m/om/demandFollow/ajaxSave", GsonUtil.toGsonString(requestBean));
	}


	/**
	 * Posts to the same endpoint as the deprecated overload, with RequestSubmitFollowBean as the
	 * body.
	 */
	public void demandFollowAjaxSave(RequestSubmitFollowBean requestBean) {
		post("/m/om/demandFollow/ajaxSave", GsonUtil.toGsonString(requestBean));
	}
	/**
	 * <!--待跟进申请页面-->
	 */
	public void shIntentionView(String id,String processInstanceId) {
		Map<String,String> map=new ArrayMap<>();
		// Both keys are optional; an empty value is left out of the map rather than sent as "".
		if(!TextUtils.isEmpty(id)){
			map.put("id",id);
		}
		if(!TextUtils.isEmpty(processInstanceId)){
			map.put("processInstanceId",processInstanceId);
		}

		post("/m/oa/shIntention/view",GsonUtil.toGsonString(map));
	}
	/**
	 * <!--跟进人获取房源列表-->
	 */
	public void shIntentionGetIntention(String processInstanceId) {
		Map<String,String> map=new ArrayMap<>();
		map.put("processInstanceId",processInstanceId);

		post("/m/oa/shIntention/getIntention",GsonUtil.toGsonString(map));
	}


	/**
	 * <!-- 录入修改预收款 -->
	 */
	public void shEarnestSaveShEarnest(RequestEditFrontMoneyBean bean){
		post("/m/oa/shEarnest/saveShEarnest", GsonUtil.toGsonString(bean));
	}

	/**
	 * <!-- 代办任务去修改预收款 获取信息 -->
	 */
	public void getTaskForm(String taskId,String taskName,String procInsId,String procDefId,String status) {
		// The progress dialog is shown before the request is posted.
		myProgressDialog.show();
		Map<String,String> map=new ArrayMap<>();
		map.put("taskId",taskId);
		map.put("taskName",taskName);
		map.put("procInsId",procInsId);
		map.put("procDefId",procDefId);
		map.put("status",status);
		post("/m/act/task/form",GsonUtil.toGsonString(map));
	}
	/**
	 * <!-- 录入修改预收款 获取数据展示 -->
	 */
	public void shEarnestView(String processInstanceId) {
		// Body is built by hand as {"processInstanceId": "<value>"}; String.concat throws
		// NullPointerException if processInstanceId is null.
		post("/m/oa/shEarnest/view","{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}"));
	}

	/**
	 *<p>
	 *      <!-- 审核 -->
	 *</p>
	 */
	public void shEarnestAudit(RequestShEarnestAuditBean bean) {
		// The three shEarnestAudit overloads post to the same endpoint; only the request bean's
		// fields differ.
		post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(bean));
	}
	/**
	 *<p>
	 *      <!--确认打回意向金-->
	 *</p>
	 */
	public void shEarnestAudit(RequestSaveReturnIntentBean bean) {
		post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(bean));
	}
	/**
	 *<p>
	 *      <!--确认打回预收款-->
	 *</p>
	 */
	public void shEarnestAudit(RequestAddReturnDepositBean bean) {
		post("/m/oa/shEarnest/audit", GsonUtil.toGsonString(bean));
	}
	/**
	 * <!--获取审核列表 -->
	 */
	public void shDealReportGetTaskListByProcId(String processInstanceId) {
		// Same hand-built body as shEarnestView, with the same non-null requirement.
		post("/m/oa/shDealReport/getTaskListByProcId","{\"processInstanceId\": \"".concat(processInstanceId).concat("\"}"));
	}



	/**
	 * <!-- 代办数量 -->
	 */
	public void taskTaskCount() {
		post("/m/act/task/taskCount","{}");
	}

	/**
	 * <!--提交交易申请-->
	 */
	public void saleTicketBack(RequestOhSaleTicketBackBean requestBean) {
		post("/m/oa/SaleTicketBack", GsonUtil.toGsonString(requestBean));
	}

	/**
	 * <!--提交交易申请-->
	 */
	public void saleTicketBack(RequestShSaleTicketBackBean requestBean) {
		post("/m/oa/SaleTicketBack", GsonUtil.toGsonString(requestBean));
	}
	/**
	 * <p>
	 *      <!--获取开票单位信息-->
	 * </p>
	 */
	public void saleTicketBackGetUnit(String name) {
		Map<String,String> map=new ArrayMap<>();
		if(!TextUtils.isEmpty(name)){
			map.put("name",name);
		}
		// An empty name sends "{}" rather than an empty name field.
		post("/m/oa/SaleTicketBack/getUnit",TextUtils.isEmpty(name)?"{}":GsonUtil.toGsonString(map));
	}
	/**
	 * <p>
	 *      <!--销售支撑查询提交交易申请单-->
	 * </p>
	 */
	public void saleTicketBackGetSaleView(String id) {
		// An empty id sends "{}"; a non-empty id is inserted into the body as typed.
		post("/m/oa/SaleTicketBack/getSaleView",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	/**
	 * <p>
	 *      <!--获取商户信息-->
	 * </p>
	 */
	public void saleTicketBackGetShView(String id) {
		post("/m/oa/SaleTicketBack/getShView",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}
	/**
	 * <p>
	 *      <!--获取开票申请 id为空时传 {}-->
	 * </p>
	 */
	public void saleTicketApplyView(String id) {
		post("/m/oa/saleTicketApply/view",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}


	/**
	 * <p>
	 *     <!--获取销售单位角色类型-->
	 * </p>
	 */
	public void saleUnitQuerySaleUnitRole(String unitId) {
		// The unit id is sent under the key "id".
		post("/m/om/saleUnit/querySaleUnitRole",TextUtils.isEmpty(unitId)?"{}":"{\"id\": \""+unitId+"\"}");
	}
	/**
	 *<p>
	 *      <!-- 个人 -->
	 *</p>
	 */
	public void shQuantificationPersonal() {
		post("/m/om/shQuantification/personal","{}");
	}
	/**
	 *<p>
	 *     <!-- 团队 -->
	 *</p>
	 */
	public void shQuantificationTeam() {
		post("/m/om/shQuantification/team", "{}");
	}
	/**
	 *<p>
	 *     <!--团队详情， 获取所有中心 -->
	 *</p>
	 */
	public void saleDealReportGroupCompanyList() {
		post("/m/oa/saleDealReport/groupCompanyList", "{}");
	}
	/**
	 *<p>
	 *     <!--点击事业中心跳出来的团队列表-->
	 *</p>
	 */
	public void shQuantificationTeamDetails(RequestShQuantificationTeamDetailsBean requestBean) {
		post("/m/om/shQuantification/teamDetails", GsonUtil.toGsonString(requestBean));
	}
	/**
	 * <p>
	 *     <!--团队详情， 办事处 -->
	 * </p>
	 */
	public void shQuantificationOfficeDetails(RequestShQuantificationTeamDetailsBean requestBean) {
		post("/m/om/shQuantification/officeDetails", GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!-- 获取该月的量化标准 -->
	 *</p>
	 */
	public void shQuantificationStandard(String userId,String qfDate) {
		Map<String,String> map=new ArrayMap<>();
		map.put("userId",userId);
		map.put("qfDate",qfDate);

		post("/m/om/shQuantification/standard",GsonUtil.toGsonString(map));
	}


	/**
	 *<p>
	 *     <!-- 我的外出工作申请 -->
	 *</p>
	 */
	public void goingOutList(RequestApplyListBean requestBean) {
		post("/m/oa/goingOut/list",GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!-- 新增外出工作申请 -->
	 *</p>
	 */
	public void goingOutSave(RequestAddOutForWorkApplyBean requestBean) {
		post("/m/oa/goingOut/save",GsonUtil.toGsonString(requestBean));
	}

	/**
	 *<p>
	 *     <!-- 获取外出工作申请详情 -->
	 *</p>
	 */
	public void goingOutView(String id) {
		post("/m/oa/goingOut/view",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	public void goingOutView(RequestApprovalBean requestApprovalBean) {
		post("/m/oa/goingOut/view",GsonUtil.toGsonString(requestApprovalBean));
	}

	/**
	 *<p>
	 *     <!-- 提交外出工作取消申请 -->
	 *</p>
	 */
	public void goingOutCancel(String id) {
		post("/m/oa/goingOut/cancel",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	/**
	 *<p>
	 *     <!-- 删除外出工作申请 -->
	 *</p>
	 */
	public void goingOutDelete(String id) {
		post("/m/oa/goingOut/delete",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}
	/**
	 *<p>
	 *     <!-- 开票申请-删除 -->
	 *</p>
	 */
	public void saleTicketApplyProcess(String id) {
		post("/m/oa/saleTicketApply/process",TextUtils.isEmpty(id)?"{}":"{\"id\": \""+id+"\"}");
	}

	/**
	 *<p>
	 *     <!--我的工间操-->
	 *</p>
	 */
	public void memoSchedulList(RequestCustomerStrokeListBean requestBean) {
		post("/m/oa/memo/schedulList",GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!--外出工作业务审批处理-->
	 *</p>
	 */
	public void goingOutAudit(RequestApprovalBean requestBean) {
		post("/m/oa/goingOut/audit",GsonUtil.toGsonString(requestBean));
	}
	/**
	 *<p>
	 *     <!--获取外出工作审批规则说明-->
	 *</p>
	 */
	public void goingOutGetRules() {
		post("/m/oa/goingOut/getRules","{}");
	}
	/**
	 *<p>
	 *     <!--根据业务申请id查询绑定的获奖信息-->
	 *</p>
	 */
	public void saleCommissionTicketFindByApplyItem(String applyItemId) {
		Map<String,String> map=new ArrayMap<>();
		map.put("applyItemId",applyItemId);
		get("/m/om/saleCommissionTicket/findByApplyItem",map);
	}
	/**
	 *<p>
	 *     <!--根据中心获取销售角色-->
	 *</p>
	 */
	public void saleRoleGetList(String companyId) {
		Map<String,String> map=new ArrayMap<>();
		map.put("companyId",companyId);
		get("/m/om/saleRole/getList",map);
	}
	/**
	 *<p>
	 *     <!--开票申请接口-->
	 *</p>
	 */
	public void saleTicketApplyWaitDeal(RequestOpenTicketListBean requestBean) {
		post("/m/oa/saleTicketApply/waitDeal",GsonUtil.toGsonString(requestBean));
	}

	/**
	 * <p>
	 * 设置房源关注
	 * </p>
	 */
	public void shHouseChangeHouseFocus(String id, String isFocus) {
		Map<String, String> map = new ArrayMap<>();
		map.put("id", id);
		map.put("isFocus", isFocus);

		post("/m/oa/shHouse/changeHouseFocus", GsonUtil.toGsonString(map));
	}


	/**
	 * <p>
	 * <!--订单审核2（风控） -->
	 * </p>
	 */
	public void thirdAuditForWarrant(RequestShEarnestAuditBean bean) {
		post("/m/oa/shDealReport/auditThird",GsonUtil.toGsonString(bean));
	}


	/**
	 * <p>
	 * <!--获取人员的所属办事处信息 -->
	 * </p>
	 */
	public void getUserOfficeInfo(String id,String selectDate) {
		Map<String, String> map = new ArrayMap<>();
		map.put("id", id);
		map.put("selectDate", selectDate);

		post("/m/oa/user/userOfficeInfo", GsonUtil.toGsonString(map));
	}


	/**
	 * 获取办事处详情信息 并递归获取父办事处, 获取失败的层级补空数据
	 *
	 * @param officeId
	 */
	public void getOfficeDetail(String officeId,int requestTimes,ArrayList<OfficeDetailBean> beans) {


		if(requestTimes!=0&&!TextUtils.isEmpty(officeId)){
			Map<String, String> map = new ArrayMap<>();
			map.put("id", officeId);

			// Shown once per level; only the terminating call below dismisses it.
			myProgressDialog.show();
			// tempRequestTimes is a final copy because requestTimes is decremented here and the
			// anonymous callback can only capture a final value.
			requestTimes--;
			final int tempRequestTimes = requestTimes;
			OkHttpUtils
					.postString()
					.mediaType(MediaType.parse("application/json"))
					.url(StrOperateUtils.handleUrl("/m/sys/office/getDetail"))
					.addHeader("Authorization", Utils.usertoken())
					.content(GsonUtil.toGsonString(map))
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							beans.add(OfficeDetailBean.createBean());
							// An empty id makes this call stop synchronously, so the final
							// OnMessageResponse fires before onError below is reported.
							getOfficeDetail("",tempRequestTimes,beans);
							BusinessDao.this.onError(e.getMessage());

							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
						}

						@Override
						public void onResponse(String response, int id) {
							if (checkResult(response,"/m/sys/office/getDetail")) {

								OfficeDetailBean bean = GsonUtil.toBean(response, OfficeDetailBean.class);

								if(bean!=null&&bean.getData()!=null){
									beans.add(bean);
									// An empty parent id ends the chain at this level; the
									// remaining budget is padded with placeholders by the
									// terminating call.
									getOfficeDetail(bean.getData().getParentId(),tempRequestTimes,beans);
								}else {
									beans.add(OfficeDetailBean.createBean());
									getOfficeDetail("",tempRequestTimes,beans);
								}



							}else {
								// This path recurses without appending a placeholder for the
								// current level.
								getOfficeDetail("",tempRequestTimes,beans);
							}
						}
					});
		}else {
			myProgressDialog.dismiss();
			// Pads every level not fetched. Example: requestTimes 3, the first office has no
			// parent, so the next call arrives with 2 left and adds two placeholders, giving three
			// entries.
			for (int i = 0; i <requestTimes ; i++) {
				beans.add(OfficeDetailBean.createBean());
			}
			// An empty JSONObject means the full budget was consumed; null means the chain stopped
			// early on an empty office id.
			if(requestTimes==0){
				try {
					OnMessageResponse("/m/sys/office/getDetail",new JSONObject());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				try {
					OnMessageResponse("/m/sys/office/getDetail",null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}


	}



	/**
	 *<p>
	 *     <!-- 检查合同编号是否重复 -->
	 *</p>
	 */
	public void shEarnestCheckContractSn(String id,String dealType,String contractSn) {
		Map<String, String> map = new ArrayMap<>();
		// id is sent only when present, while dealType and contractSn are always sent.
		if(!TextUtils.isEmpty(id)){
			map.put("id", id);
		}
		map.put("dealType", dealType);
		map.put("contractSn", contractSn);

		post("/m/oa/shEarnest/checkContractSn", GsonUtil.toGsonString(map));
	}


	public List<Earnes> earnesList=new ArrayList<>();
	/**
	 * 预收款列表
	 * @param map
	 * @param page
	 */
	public void EarnestList(Map map, final int page){

		myProgressDialog.show();
		map.put("pageSize",10);
		Gson gson=new Gson();
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(StrOperateUtils.handleUrl("/m/oa/shEarnest/list"))
				.addHeader("Authorization", Utils.usertoken())
				.content(gson.toJson(map))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						myProgressDialog.dismiss();

						BusinessDao.this.onError(e.getMessage());

					}

					@Override
					public void onResponse(String response, int id) {
						try{
							myProgressDialog.dismiss();

							JSONObject json = new JSONObject(response);
							callbak(json, "");
							if(json.optString("succeed").equals("1")){
								if(page==1){
									earnesList.clear();
								}
								paginated= PaginatedBean.fromJson(json.optJSONObject("paginated"));
								JSONArray jsonArray=json.optJSONArray("data");
								if(jsonArray!=null&&jsonArray.length()>0) {
									Earnes earnes;
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jo = jsonArray.getJSONObject(i);
										earnes=Earnes.fromJson(jo);
										earnesList.add(earnes);
									}
								}
							}

							// Sent whether or not succeed is "1"; a malformed response never
							// reaches it.
							OnMessageResponse("/m/oa/shEarnest/list", json);
						}catch(Exception e){
							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
							myProgressDialog.dismiss();
						}
					}
				});
	}

	/**
	 * <p>
	 * <!-- 预收款详情 -->
	 * </p>
	 */
	public void shEarnestDetails(String id,String processInstanceId) {
		Map<String, Object> map = new ArrayMap<>();
		// Either processInstanceId or id is sent, never both; processInstanceId wins when both are
		// given.
		if(!TextUtils.isEmpty(processInstanceId)){
			map.put("processInstanceId", processInstanceId);
		}else {
			map.put("id", id);
		}

		post("/m/oa/shEarnest/details", GsonUtil.toGsonString(map));
	}
	public Earnes earnes;
	public EarnesPay earnesPay;
	public EarnesDaiLiInFo earnesDaiLiInFo;
	public EarnesSaleErInfo earnesSaleErInfo;
	public BackEarnest backEarnest;
	public BackIntention backIntention;
	public ShDealReport shDealReport;
	public Warrants warrants;
	public Buyer maijia;
	public Buyer yezu;
	public List<AllocationList> allocationLists=new ArrayList<>();
	/**
	 * <p>
	 * <!-- 获取预收款详情 -->
	 * </p>
	 */
	public void getEarnesInfo(String id,String processInstanceId) {
		myProgressDialog.show();
		Map<String, Object> map = new ArrayMap<>();
		if (!TextUtils.isEmpty(processInstanceId)) {
			map.put("processInstanceId", processInstanceId);
		} else {
			map.put("id", id);
		}

		Gson gson=new Gson();
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(StrOperateUtils.handleUrl("/m/oa/shEarnest/details"))
				.addHeader("Authorization", Utils.usertoken())
				.content(gson.toJson(map))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						myProgressDialog.dismiss();

						BusinessDao.this.onError(e.getMessage());
						if (!TextUtils.isEmpty(e.getMessage())) {
							Log.e("business", e.getMessage());
						}
					}

					@Override
					public void onResponse(String response, int id) {
						try{
							myProgressDialog.dismiss();

							JSONObject json = new JSONObject(response);
							callbak(json, "");
							if(json.optString("succeed").equals("1")) {
								// With no data object the fields below keep values from an earlier
								// call.
								if(json.optJSONObject("data")!=null){
									JSONObject shIntention=json.optJSONObject("data").optJSONObject("shIntention");
									earnes=Earnes.fromJson(shIntention);

									earnesPay=EarnesPay.fromJson(json.optJSONObject("data").optJSONObject("payEarnest"));

									earnesDaiLiInFo=EarnesDaiLiInFo.fromJson(json.optJSONObject("data").optJSONObject("receipt"));

									earnesSaleErInfo=EarnesSaleErInfo.fromJson(json.optJSONObject("data").optJSONObject("shEarnest"));

									backEarnest=BackEarnest.fromJson(json.optJSONObject("data").optJSONObject("backEarnest"));

									backIntention=BackIntention.fromJson(json.optJSONObject("data").optJSONObject("backIntention"));

									shDealReport=ShDealReport.fromJson(json.optJSONObject("data").optJSONObject("shDealReport"));

									// Cleared before refilling so entries from a previously viewed
									// record do not remain; without a shDealReport the list stays
									// empty.
									allocationLists.clear();
									if(json.optJSONObject("data").optJSONObject("shDealReport")!=null){
										JSONArray jsonArray=json.optJSONObject("data").optJSONObject("shDealReport")
												.optJSONArray("allocationList");
								if(jsonArray!=null&&jsonArray.length()>0) {
									AllocationList allocationList;
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jo = jsonArray.getJSONObject(i);
										allocationList=AllocationList.fromJson(jo);
										allocationLists.add(allocationList);
									}
								}
									}

									warrants=Warrants.fromJson(json.optJSONObject("data").optJSONObject("warrants"));

									// laReceipt is stored as yezu and buReceipt as maijia; both
									// use the Buyer type.
									yezu=Buyer.fromJson(json.optJSONObject("data").optJSONObject("laReceipt"));

									maijia=Buyer.fromJson(json.optJSONObject("data").optJSONObject("buReceipt"));
								}
							}
							OnMessageResponse("/m/oa/shEarnest/details", json);

						}catch(Exception e){
							if (!TextUtils.isEmpty(e.getMessage())) {
								Log.e("business", e.getMessage());
							}
							myProgressDialog.dismiss();
						}
					}
				});
	}
}
