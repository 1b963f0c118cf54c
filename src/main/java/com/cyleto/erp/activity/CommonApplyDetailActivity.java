/*
 * Shows one workflow record's details and, depending on the intent's "type" extra, lets the user
 * cancel or delete their own application, or approve, reject or reassign a pending task. On layout
 * it posts the record id to the view endpoint, and onApiSuccess feeds the parsed bean to setData.
 * setData flattens the bean into Label rows for the list and into TaskBean entries for the
 * progress dialog, then reveals the bottom buttons that fit. Each button goes through a confirm or
 * input dialog, or a user picker whose choice comes back as an EventBus event, before calling the
 * server. Any successful action sets result code 100 and closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.apply.ApplyDetailsFollowActivity;
import com.cyleto.erp.activity.apply.BaoXiaoDetailsActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.adapter.CommonApplyDetailAdapter;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.CommonApplyDetailBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.fyView.DialogView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonApplyDetailActivity extends SubBaseActivity implements
		InputDialog.OnInputConfirmListener {
	@BindView(R.id.titleView)
	TitleView titleView;
	@BindView(R.id.recycler)
	XRecyclerView recycler;
	@BindView(R.id.cancel)
	TextView cancel;
	@BindView(R.id.delete)
	TextView delete;
	@BindView(R.id.disagree)
	TextView disagree;
	@BindView(R.id.agree)
	TextView agree;
	@BindView(R.id.assignment)
	TextView assignment;
	@BindView(R.id.llBottom)
	LinearLayout llBottom;
	/**
	 * Created on the first setData call and reused afterwards; later calls only notify it, because
	 * it keeps a reference to the same list.
	 */
	private CommonApplyDetailAdapter adapter;
	private BusinessDao dao;
	/**
	 * Holds the last parsed view response and is read by setData for both the rows and the button
	 * rules.
	 */
	private CommonApplyDetailBean commonApplyDetailBean;
	/**
	 * Built lazily on the first image tap and then reused for every later preview, with only its
	 * data and start position replaced.
	 */
	private ImagePreviewDialog dialog;
	private Label label;
	/**
	 * Backs the adapter. Every setData call clears and refills this same instance rather than
	 * replacing it.
	 */
	private List<Label> list = new ArrayList<>();
	/**
	 * Feeds the progress dialog opened from the title bar's right text. It is filled from the
	 * response's task list.
	 */
	private List<TaskBean> taskBeans = new ArrayList<>();
	private String id;
	/**
	 * Task and process instance ids come from the intent. They are sent with audit and assign
	 * requests and passed on by Jump.
	 */
	private String taskId = "";
	private String procInsId = "";
	/**
	 * Scratch slot for the decoded file name, shared by every file row; each bind overwrites it
	 * before reading it.
	 */
	private String name = "";
	/**
	 * Approval type handed to the generic approval detail screen. Jump sets it for three process
	 * names.
	 */
	private int types;

	@Override
	protected int onLayoutId() {
		return R.layout.common_apply_detail_activity;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		id = getIntentStr("id");
		// An intent "type" of "0" gives the application title, and any other value gives the
		// approval title. The same extra decides which buttons setData reveals.
		titleView.setTitle(
				"0".equals(getIntentStr("type")) ? "申请详情" : "审批详情",
				true, false)
				.setRightTxt(getResources().getColor(R.color.theme_color), "进度")
				.setRightTxtClick(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (taskBeans == null) {
							Map<String, String> map = new HashMap<>();
							map.put("id", id);
							dao.post("/m/sys/stateMachineData/view",
									GsonUtil.toGsonString(map));
						} else {
							// An empty task list shows a "no data" toast instead of an empty
							// progress dialog.
							if (taskBeans.size() == 0) {
								ToastUtil.showToast("暂无数据");
							} else {
								CommScheduleDialog
										.getInstance(_activity)
										.setListData(taskBeans)
										.show();
							}
						}
					}
				});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recycler.setLayoutManager(linearLayoutManager);
		recycler.setPullRefreshEnabled(false);
		recycler.setLoadingMoreEnable(false);
		taskId = getIntentStr("taskId");
		procInsId = getIntentStr("procInsId");
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		// The DAO has to exist and have this screen registered as its callback before the first
		// post. Otherwise the view response would not reach onApiSuccess.
		dao = new BusinessDao(this);
		dao.addApiCallBack(this);
		dao.post("/m/sys/stateMachineData/view", GsonUtil.toGsonString(map));
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel and delete share one confirmation dialog, and the label passed here
				// decides which endpoint it calls.
				SecondConfirmation("撤销");
			}
		});

		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SecondConfirmation("删除");
			}
		});
		agree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The form tag is returned to onInputConfirm and decides the audit flag: "agree"
				// sends 1 and "disagree" sends 0. The remark is limited to 100 characters.
				InputDialog.getInstance(_activity)
						.setTitle("审批备注")
						.setFormTag("agree")
						.setMaxLength(100)
						.setInputHint("请输入备注内容")
						.setConfirmListener(
								"同意",
								CommonApplyDetailActivity.this).show();

			}
		});
		disagree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputDialog.getInstance(_activity)
						.setTitle("审批备注")
						.setFormTag("disagree")
						.setMaxLength(100)
						.setInputHint("请输入备注内容")
						.setConfirmListener(
								"驳回",
								CommonApplyDetailActivity.this).show();
			}
		});
		assignment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a single-select user picker tagged with this button's view id. The
				// selection comes back as a NewSelectDepartmentUserEvent, which is matched by that
				// tag.
				UIHelper.showNewSearchDeptUser(CommonApplyDetailActivity.this,
						new NewSearchDeptUserBean<>().setTag(assignment.getId())
								.setType(OfficeDataType.user).setIsAll("true")
								.setIsAccurate("true").setIsShowStaff("false")
								.setIsShowDutyDept("false")
								.setOrgId(ApproveUtils.realCompanyId)
								.setImitateSearchNativeData(false)
								.setHasSelectDept(false)
								.setHasMultiSelect(false));
			}
		});
	}

	@Override
	public void onApiFailure(String url, String errorCode, String tip, Exception e) {
		super.onApiFailure(url, errorCode, tip, e);
		// Only the three action endpoints toast the server's tip here. A failed view request gets
		// only the handling in the base class.
		if (url.equals("/m/sys/stateMachineData/cancel")) {
			ToastUtil.showToast(tip);
		} else if (url.equals("/m/sys/stateMachineData/delete")) {
			ToastUtil.showToast(tip);
		} else if (url.equals("/m/sys/stateMachineData/audit")) {
			ToastUtil.showToast(tip);
		}

	}

	@Override
	public void onApiSuccess(String url, String data) {
		super.onApiSuccess(url, data);
		// A view response rebuilds the screen. Every action endpoint instead reports success,
		// returns result code 100 to the caller and closes.
		if (url.equals("/m/sys/stateMachineData/view")) {
			commonApplyDetailBean = GsonUtil.toBean(data,
					CommonApplyDetailBean.class);
			setData();
		} else if (url.equals("/m/sys/stateMachineData/cancel")) {
			ToastUtil.showToast("撤销成功!");
			setResult(100);
			finish();
		} else if (url.equals("/m/sys/stateMachineData/delete")) {
			ToastUtil.showToast("删除成功!");
			setResult(100);
			finish();
		} else if (url.equals("/m/sys/stateMachineData/audit")) {
			ToastUtil.showToast("审批成功!");
			setResult(100);
			finish();
		} else if (url.equals("/m/act/task/assignTask")) {
			ToastUtil.showToast("指派成功");
			setResult(100);
			finish();
		}
	}

	private void setData() {
		// Each server task is copied into a TaskBean with only the status, name, assignee, finish
		// time and comments that the progress dialog shows.
		if (commonApplyDetailBean.getData().getTaskList() != null) {
			for (int i = 0; i < commonApplyDetailBean.getData().getTaskList()
					.size(); i++) {
				TaskBean taskBean = new TaskBean();
				taskBean.setStatus(commonApplyDetailBean.getData().getTaskList()
						.get(i).getStatus());
				taskBean.setTaskName(commonApplyDetailBean.getData()
						.getTaskList().get(i).getTaskName());
				taskBean.setTaskAssigneeName(commonApplyDetailBean.getData()
						.getTaskList().get(i).getTaskAssigneeName());
				taskBean.setFinishTime(commonApplyDetailBean.getData()
						.getTaskList().get(i).getFinishTime());
				taskBean.setComments(commonApplyDetailBean.getData()
						.getTaskList().get(i).getComments());
				taskBeans.add(taskBean);
			}
		}

		// The first three rows are fixed. They are the intent's title paired with the status
		// label, then the serial number, then the name from updateBy shown as the applicant. The
		// server's form items follow in order.
		list.clear();
		label = new Label();
		label.setLabel(getIntentStr("title"));
		label.setValue(commonApplyDetailBean.getData().getStateMachineData()
				.getStatusLabel());
		// Type "0" does not match any special branch in convert, so these rows are drawn as plain
		// text.
		label.setType("0");
		list.add(label);
		Label numberLabel = new Label();
		numberLabel.setLabel("编号");
		numberLabel.setValue(commonApplyDetailBean.getData().getStateMachineData()
				.getSn());
		numberLabel.setType("0");
		list.add(numberLabel);
		Label applicantLabel = new Label();
		applicantLabel.setLabel("申请人");
		applicantLabel.setValue(commonApplyDetailBean.getData().getStateMachineData()
				.getUpdateBy().getName());
		applicantLabel.setType("0");
		list.add(applicantLabel);
		for (int i = 0; i < commonApplyDetailBean.getData().getList().size(); i++) {
			label = new Label();
			label.setLabel(commonApplyDetailBean.getData().getList().get(i)
					.getContent());
			label.setValue(commonApplyDetailBean.getData().getList().get(i)
					.getValue());
			label.setType(commonApplyDetailBean.getData().getList().get(i)
					.getType());
			label.setHref(commonApplyDetailBean.getData().getList().get(i)
					.getHref());
			label.setSpot(commonApplyDetailBean.getData().getList().get(i)
					.getSpot());
			label.setId(commonApplyDetailBean.getData().getList().get(i)
					.getId());
			list.add(label);

		}
		if (adapter == null) {
			adapter = new CommonApplyDetailAdapter<Label>(this, list) {
				@Override
				public void convert(final RecyclerViewHolder holder,
						final Label item, final int position) {
					// Row 0 is the status header, drawn at size 16 with a bold name, highlighted
					// value and a visible divider. Every other row resets all of these, because
					// recycled holders keep the styles from their last bind.
					if (position == 0) {
						holder.setTextSize(R.id.name, 16);
						holder.setTextSize(R.id.value, 16);
						holder.setTextStyle(R.id.name,
								Typeface.defaultFromStyle(Typeface.BOLD));
						holder.setTextColor(R.id.name,
								Color.parseColor("#253747"));
						holder.setTextColor(R.id.value,
								Color.parseColor("#C78F20"));
						holder.setVisibility(R.id.view, View.VISIBLE);
					} else {
						holder.setTextSize(R.id.name, 15);
						holder.setTextSize(R.id.value, 15);
						holder.setTextStyle(R.id.name,
								Typeface.defaultFromStyle(Typeface.NORMAL));
						holder.setTextColor(R.id.name,
								Color.parseColor("#899097"));
						holder.setTextColor(R.id.value,
								Color.parseColor("#253747"));
						holder.setVisibility(R.id.view, View.GONE);
					}
					holder.setText(R.id.name, item.label);
					// The value is made visible again here because the image and file branches
					// hide it and the holder may be reused.
					holder.setVisibility(R.id.value, View.VISIBLE);
					// For a yes/no field, an empty value shows "-", "0" shows no, and any other
					// value shows yes.
					if ("5".equals(item.type)) {// 是/否
						holder.setText(
								R.id.value,
								TextUtils.isEmpty(item.value) ? "-"
										: "0".equals(item.value) ? "否" : "是");

					} else if ("8".equals(item.type)) {

						holder.setText(R.id.value,
								TextUtils.isEmpty(item.value) ? "-" : item.value);

					} else if ("10".equals(item.type)) {// 图片
						if (TextUtils.isEmpty(item.value)) {
							holder.setText(R.id.value, "暂无");
						} else {
							holder.setVisibility(R.id.value, View.GONE);
						}
						// Image values are joined with "|". For example, "a.jpg||b.jpg" splits
						// into three parts; the empty middle part is skipped, which leaves two
						// URLs.
						String[] strings = TextUtils.isEmpty(item.value) ? new String[0]
								: item.value.split("\\|");
						final List<String> imgList = new ArrayList<>();
						for (int i = 0; i < strings.length; i++) {
							if (!TextUtils.isEmpty(strings[i])) {
								imgList.add(StrOperateUtils
										.handleUrl(strings[i]));
							}
						}
						// The nested grid is hidden when no URL survives and shown otherwise, so a
						// recycled holder does not show old images.
						if (imgList.size() == 0) {
							holder.setVisibility(R.id.recycler, View.GONE);
						} else {
							holder.setVisibility(R.id.recycler, View.VISIBLE);
						}
						// Images are laid out four per row. A new layout manager and adapter are
						// attached on every bind.
						GridLayoutManager gridLayoutManager = new GridLayoutManager(
								_activity, 4);
						XRecyclerView recyclerView = holder
								.getView(R.id.recycler);
						recyclerView.setLayoutManager(gridLayoutManager);
						recyclerView.setLoadingMoreEnable(false);
						recyclerView.setPullRefreshEnabled(false);
						recyclerView.setFocusableInTouchMode(false);
						// The nested list is made non-focusable in touch mode. It then requests
						// focus for itself.
						recyclerView.requestFocus();
						RecyclerviewAdapter<String> recyclerviewAdapter = new RecyclerviewAdapter<String>(
								_activity, imgList,
								R.layout.common_apply_detail_img_item) {
							@Override
							public void convert(final RecyclerViewHolder holder,
									final String str, final int position) {
								holder.setImageUrl(R.id.iv, str);
								holder.setOnClickListener(R.id.iv,
										new OnClickListener() {
											@Override
											public void onClick(View v) {
												if (dialog == null) {
													dialog = new ImagePreviewDialog(
															_activity, false);
													dialog.setListener(new ImagePreviewDialog.OnImagePreviewDialogDismissListener() {
														@Override
														public void onDismiss(
																List<String> pics) {
														}
													});
												}
												// The preview gets the whole image list and the
												// tapped index, so it opens on that image and can
												// page through the others.
												dialog.setData(imgList,
														position);
												dialog.show();
											}
										});
							}
						};
						recyclerView.setAdapter(recyclerviewAdapter);
					} else if ("11".equals(item.type)) {// 文件
						if (TextUtils.isEmpty(item.value)) {
							holder.setText(R.id.value, "暂无");
						} else {
							holder.setVisibility(R.id.value, View.GONE);
						}
						// File values use the same "|" split and empty-part filtering as images,
						// but they are shown in a vertical list of file rows.
						String[] strings = TextUtils.isEmpty(item.value) ? new String[0]
								: item.value.split("\\|");
						final List<String> imgList = new ArrayList<>();
						for (int i = 0; i < strings.length; i++) {
							if (!TextUtils.isEmpty(strings[i])) {
								imgList.add(StrOperateUtils
										.handleUrl(strings[i]));
							}
						}
						if (imgList.size() == 0) {
							holder.setVisibility(R.id.recycler, View.GONE);
						} else {
							holder.setVisibility(R.id.recycler, View.VISIBLE);
						}
						LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
								_activity);
						XRecyclerView recyclerView = holder
								.getView(R.id.recycler);
						recyclerView.setLayoutManager(linearLayoutManager);
						recyclerView.setLoadingMoreEnable(false);
						recyclerView.setPullRefreshEnabled(false);
						recyclerView.setFocusableInTouchMode(false);
						recyclerView.requestFocus();
						RecyclerviewAdapter<String> recyclerviewAdapter = new RecyclerviewAdapter<String>(
								_activity, imgList,
								R.layout.common_apply_detail_wj_item) {
							@Override
							public void convert(final RecyclerViewHolder holder,
									final String str, final int position) {
								TextView tvFileName = holder
										.getTextView(R.id.tvFileName);
								// The icon comes from the file type of the text after the last
								// "/". Types other than txt, word, pdf and form get the unknown
								// icon.
								if ("txt".equals(FileUtils.getFileType(str
										.substring(str.lastIndexOf("/") + 1)))) {
									tvFileName
											.setCompoundDrawablesWithIntrinsicBounds(
													R.drawable.img_file_type_txt,
													0, 0, 0);
								} else if ("word"
										.equals(FileUtils
												.getFileType(str
														.substring(str
																.lastIndexOf("/") + 1)))) {
									tvFileName
											.setCompoundDrawablesWithIntrinsicBounds(
													R.drawable.img_file_type_word,
													0, 0, 0);
								} else if ("pdf".equals(FileUtils
										.getFileType(str
												.substring(
														str.lastIndexOf("/") + 1)))) {
									tvFileName
											.setCompoundDrawablesWithIntrinsicBounds(
													R.drawable.img_file_type_pdf,
													0, 0, 0);
								} else if ("form"
										.equals(FileUtils
												.getFileType(str
														.substring(str
																.lastIndexOf("/") + 1)))) {
									tvFileName
											.setCompoundDrawablesWithIntrinsicBounds(
													R.drawable.img_file_type_form,
													0, 0, 0);
								} else {
									tvFileName
											.setCompoundDrawablesWithIntrinsicBounds(
													R.drawable.img_file_type_unknow,
													0, 0, 0);
								}
								// The file name is URL-decoded for display only. A name that
								// does not decode is shown as it is.
								try {
									name = URLDecoder
											.decode(str, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									name = str;
								}
								// Only the part after the last "/" of the decoded string is shown
								// as the file name.
								holder.setText(R.id.tvFileName, name.substring(name.lastIndexOf("/") + 1));
								holder.getItemView().setOnClickListener(
										new OnClickListener() {
											@Override
											public void onClick(View v) {
												// Tapping a file row opens the file viewer for that
												// URL.
												UIHelper.showFileDisplay(_activity, StrOperateUtils.handleUrl(str));
											}
										});
								holder.setVisibility(R.id.ivRemove,View.GONE);
							}
						};
						recyclerView.setAdapter(recyclerviewAdapter);
					} else {

						holder.setText(R.id.value,
								TextUtils.isEmpty(item.value) ? "-" : item.value);
						// Type "9" marks a link to another record. A non-empty link value gets the
						// highlight color, and an empty one stays in the normal text color.
						if (!"9".equals(item.type) || TextUtils.isEmpty(item.value)) {
							holder.setTextColor(R.id.value,
									Color.parseColor("#253747"));
						}else {
							holder.setTextColor(R.id.value,
									Color.parseColor("#C78F20"));
						}
					}
					// Every row gets this listener, but it only acts for a non-empty type "9"
					// value. It then opens the linked record through Jump, using the item's id and
					// spot.
					holder.setOnClickListener(R.id.value, new OnClickListener() {
						@Override
						public void onClick(View v) {
							if ("9".equals(item.type) && !TextUtils.isEmpty(item.value)) {
								Jump(item.id, item.getSpot());
							}
						}
					});
				}
			};
			recycler.setAdapter(adapter);
		} else {
			// The adapter already holds this list instance, so refreshing it is enough to show the
			// new rows.
			adapter.notifyDataSetChanged();
		}
		// For an application, cancel appears only while the status is "diy_first" and the cancel
		// flag is not "1". Delete appears only once the status is "oa_status_cancel". For an
		// intent type of "2", all three approval buttons appear. These lines only ever make
		// buttons visible.
		if ("0".equals(getIntentStr("type"))) {
			if ("diy_first".equals(commonApplyDetailBean.getData()
					.getStateMachineData().getStatus())) {
				if (!"1".equals(commonApplyDetailBean.getData()
						.getStateMachineData().getCancelFlag())) {
					cancel.setVisibility(View.VISIBLE);
				}
			}
			if ("oa_status_cancel".equals(commonApplyDetailBean.getData()
					.getStateMachineData().getStatus())) {
				delete.setVisibility(View.VISIBLE);
			}
		} else if ("2".equals(getIntentStr("type"))) {
			agree.setVisibility(View.VISIBLE);
			disagree.setVisibility(View.VISIBLE);
			assignment.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding has to come after super.onCreate, and registering here is paired with the
		// unregister in onDestroy, so events stop once the screen is gone.
		ButterKnife.bind(this);
		EventBusUtil.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}


	@Override
	public void onInputConfirm(String fromTag, String input) {
		// The request body nests the decision under "act". For example, approving with remark "ok"
		// posts {"id":id,"act":{"comment":"ok","flag":"1","taskId":...,"procInsId":...}}.
		Map<String, Object> map1 = new HashMap<>();
		Map<String, Object> map2 = new HashMap<>();
		map1.put("id", id);
		map1.put("act", map2);
		map2.put("comment", input);
		map2.put("flag", fromTag.equals("agree") ? "1" : "0");
		map2.put("taskId", taskId);
		map2.put("procInsId", procInsId);
		dao.post("/m/sys/stateMachineData/audit", GsonUtil.toGsonString(map1));
	}

	/**
	 * 接收选择的指派人员
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
		// Events from other pickers are ignored. Only an Integer tag equal to the assign button's
		// id is handled here.
		if (event.getTag() instanceof Integer
				&& ((Integer) event.getTag()).equals(assignment.getId())) {
			// The picker is single-select, so only the first returned user is used. This local id
			// shadows the record id field and is the user to assign.
			final String id = event.getDataBeans().get(0).getUserId();
			ConfirmDialog
					.getInstance(_activity)
					.render("是否指派给"
									+ event.getDataBeans().get(0).getUserName(),
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									Map<String, String> map = new HashMap<>();
									map.put("taskId", taskId);
									map.put("userId", id);
									// Assigning is a GET that carries the current task id and the
									// chosen user id. On success, onApiSuccess closes the screen.
									dao.get("/m/act/task/assignTask", map);
								}
							}).show();
		}

	}

	/**
	 * The same dialog serves both cancel and delete. The label is used in the prompt text and on
	 * the confirm button, and then chooses the endpoint.
	 */
	public void SecondConfirmation(final String text) {
		final Map<String, String> map = new HashMap<>();
		map.put("id", id);
		final DialogView dialogView = new DialogView(_activity,
				R.layout.dialog_apply_cancel);
		dialogView.setViewContent(R.id.content, "是否要".concat(text)
				.concat("申请?"));
		dialogView.setViewContent(R.id.close, "点错了");
		dialogView.setViewContent(R.id.confirm, text);
		dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
			@Override
			public void onclick(int which) {
				// Button index 0 is the confirm action, and it posts {"id": id} to the endpoint
				// chosen by the label. Any other index only closes the dialog.
				if (which == 0) {
					if (text.equals("撤销")) {
						dao.post("/m/sys/stateMachineData/cancel",
								GsonUtil.toGsonString(map));
					} else if (text.equals("删除")) {
						dao.post("/m/sys/stateMachineData/delete",
								GsonUtil.toGsonString(map));
					}
					dialogView.dismiss();
				} else {
					dialogView.dismiss();
				}
			}
		});
		dialogView.show();
	}

	/**
	 * Opens the detail screen for a linked record, chosen by its process name. Each target expects
	 * the record id under its own extra key ("id", "businessId", "strExtra" or "itemId") or inside
	 * its own bundle bean.
	 */
	private void Jump(String id, String spot) {
		Intent intent = new Intent();
		if ("报销审批流程".equals(spot)) {
			intent.putExtra("id", id);
			intent.putExtra("title", "报销申请详情");
			intent.putExtra("applyName", "报销申请");
			intent.putExtra("status", "");
			intent.setClass(_activity, BaoXiaoDetailsActivity.class);
			_activity.startActivity(intent);
		} else if ("请假审批流程".equals(spot)) {
			intent.putExtra("TYPE", "/oa/leave/view");
			intent.putExtra("businessId", id);
			intent.putExtra("title", "请假申请审批详情");
			intent.setClass(_activity, ApplyDetailsFollowActivity.class);
			_activity.startActivity(intent);
		} else if ("考勤异常申诉流程".equals(spot)) {
			intent.putExtra("TYPE", "/oa/attendanceComplaints/detail");
			intent.putExtra("businessId", id);
			intent.putExtra("title", "考勤申请审批详情");
			intent.setClass(_activity, ApplyDetailsFollowActivity.class);
			_activity.startActivity(intent);
		} else if ("外出申请审批".equals(spot)) {
			intent.putExtra("strExtra", id);
			intent.putExtra("title", "外出申请审批详情");
			intent.setClass(_activity, OutForWorkApplyDetailActivity.class);
			_activity.startActivity(intent);
		} else if ("冲账申请自定义流程审批".equals(spot)) {
			intent.putExtra("itemId", id);
			intent.putExtra("title", "冲账申请审批详情");
			intent.setClass(_activity, OffsetAccountApplyDetailActivity.class);
			_activity.startActivity(intent);
		} else if ("付款审批流程".equals(spot)) {
			UIHelper.showPayApplyDetail(
					_activity,
					new ViewPayApplyDetailBundleBean().setItemId(id)
							.setTitle("付款申请审批详情"));
		} else if ("借款申请审批流程".equals(spot) || "还款审批流程".equals(spot) || "薪资报表审批流程".equals(spot) || "".equals(spot)) {
			// Loan, repayment and salary report each set their own approval type. For an empty
			// spot, types is not reassigned and keeps its current value, which is 0 until one of
			// these branches has run.
			if ("借款申请审批流程".equals(spot)){
				types=CommApprovalType.loanApply;
			}else if ("还款审批流程".equals(spot)){
				types=CommApprovalType.repayment;
			}else if ("薪资报表审批流程".equals(spot)){
				types=CommApprovalType.salaryReport;
			}
			// This detail view is opened in history mode, with this screen's process instance id
			// and task id and an empty state label.
			UIHelper.showCommWaitApprovalDetail(
					_activity,
					new ViewCommWaitApprovalBundleBean()
							.setType(types)
							.setViewId(id)
							.setProcessInstanceId(procInsId)
							.setApprovalStateLabel("")
							.setActTaskId(taskId).setHistory(true));
		} else if ("新项目信息审批流程".equals(spot)) {
		}
	}
}
