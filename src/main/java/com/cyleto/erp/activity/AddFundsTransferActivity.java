/*
 * Shows a form for filing a funds transfer request, either new or loaded from an existing item,
 * and posts it through BusinessDao. onLayoutBefore builds the DAO, the request bean and the user's
 * saved payee accounts. onLayoutAfter wires the inputs and the attachment holder, then asks for
 * the item's detail, which renderUI puts into the form. Bank picks come back as SelectBankEvent
 * over EventBus. Submit runs checkCondition, may check the typed card number on the server first,
 * uploads attachments if any are chosen, and then calls allotMoneyApplyApply. tvSubmit's selected
 * state serves as a busy flag for this whole chain.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.FundsTransferApplyDetailBean;
import com.cyleto.erp.bean.RequestAddFundsTransferBean;
import com.cyleto.erp.bean.ResultAllotMoneyApplyCheckBankCardBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFundsTransferActivity extends SubBaseActivity {
	private BusinessDao dao;
	@BindView(R.id.titleView)
	TitleView titleView;
	/**
	 * Built by checkCondition and renderUI. The same instance is sent on every apply call, so
	 * fields set by an earlier attempt stay on it until they are overwritten.
	 */
	private RequestAddFundsTransferBean requestBean;
	@BindView(R.id.etMoney)
	EditText etMoney;// 调拨金额
	@BindView(R.id.tvOutBank)
	TextView tvOutBank;// 流出银行帐户
	@BindView(R.id.etOutBankNum)
	EditText etOutBankNum;// 流出银行卡号
	@BindView(R.id.tvSelect)
	TextView tvSelect;// 选择帐户
	@BindView(R.id.etInBankUser)
	AutoCompleteTextView etInBankUser;// 收款人
	@BindView(R.id.etInBank)
	EditText etInBank;// 流入银行帐户
	@BindView(R.id.etInBankNum)
	EditText etInBankNum;// 流入银行卡号
	@BindView(R.id.etInBankAddress)
	EditText etInBankAddress;// 开户支行
	@BindView(R.id.etReason)
	EditText etReason;// 申请原因
	@BindView(R.id.tvSize)
	TextView tvSize;
	@BindView(R.id.llAddFileOrPicContent)
	LinearLayout llAddFileOrPicContent;
	private AddImageHolder holder;
	@BindView(R.id.tvReason)
	CustomTextView tvReason;
	@BindView(R.id.tvSubmit)
	TextView tvSubmit;
	/**
	 * Payee accounts stored locally for the current user_id. They feed the payee auto-complete,
	 * and onApiSuccess adds a row after each successful apply that used a typed-in bank.
	 */
	private List<DbUnitAccountBean> accounts;
	/**
	 * Read from the intent. It is passed to allotMoneyApplyView on first load and again on each
	 * retry.
	 */
	private String itemId;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Registered here and removed in onDestroy so that onEventMainThread gets SelectBankEvent
		// only while the activity exists.
		EventBusUtil.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is sent on through ActivityResultEvent, so any component that started a
		// request, this activity or not, can pick up its own request code.
		ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
	}

	@Override
	protected void onLayoutBefore() {
		super.onLayoutBefore();
		dao = new BusinessDao(_activity);
		// Routes the DAO's responses to onApiSuccess and onApiFailure below, where they are
		// dispatched by URL.
		dao.addApiCallBack(this);
		requestBean = RequestAddFundsTransferBean.create();
		accounts = DaoOperate.getInstance().getDbUserDetailBeans(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
		itemId = getIntentStr("itemId");
	}

	@Override
	protected int onLayoutId() {
		return R.layout.activity_add_funds_transfer;
	}

	@Override
	protected void onLayoutAfter() {
		super.onLayoutAfter();
		titleView.setTitle("发起资金调拨申请", true, false);
		UIUtils.setEtNumFilters(15, etMoney);
		UIUtils.setEtFilters(30, etInBank, etInBankNum, etInBankAddress);
		UIUtils.setInput(etReason, tvSize, 100);
		holder = new AddImageHolder(_activity, llAddFileOrPicContent);
		holder.setRootPadding(0, 0, 0, 0);
		// On upload success the returned paths become the attachment field, and only then is the
		// apply request sent. So when files are chosen, apply runs from here instead of from
		// submit. Upload start and failure set and clear the busy flag on tvSubmit.
		holder.setTitle("附件").setTitleStyle(0xFF253747, 16).setDesc2("(最多能上传10个)").setMaxImageCount(10).setRequestCode(301).showFile().setFileRequestCode(302)
				.setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
					@Override
					public void upLoadFileSuccess(String paths) {
						requestBean.setEnclosure(paths);
						dao.allotMoneyApplyApply(requestBean);
					}
				}).setUpLoadFileListener(new UpLoadFileFailureListener() {
					@Override
					public void upLoadFileFailure(String tip) {
						if (tvSubmit != null) {
							tvSubmit.setSelected(false);
						}
					}
				}).setUpLoadFileStartListener(new UpLoadFileStartListener() {
					@Override
					public void upLoadFileStart() {
						if (tvSubmit != null) {
							tvSubmit.setSelected(true);
						}
					}
				});
		// Maps unit name to its account for the auto-complete. Accounts with an empty unit name
		// are skipped. If two accounts share a name, both appear in the list but the map keeps the
		// later one.
		if (accounts != null && accounts.size() > 0) {
			final ArrayMap<String, DbUnitAccountBean> map = new ArrayMap<String, DbUnitAccountBean>();
			ArrayList<String> accountList = new ArrayList<>();
			for (DbUnitAccountBean accountBean : accounts) {
				if (!TextUtils.isEmpty(accountBean.getUnitName())) {
					accountList.add(accountBean.getUnitName());
					map.put(accountBean.getUnitName(), accountBean);
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(_activity, R.layout.item_login_account, R.id.tv, accountList);
			etInBankUser.setAdapter(adapter);
			etInBankUser.addTextChangedListener(new TextWatcherAdapter() {
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					super.onTextChanged(s, start, before, count);
					if (TextUtils.isEmpty(s.toString())) {
						return;
					}
					// When tvSelect reads the clear label, a chosen bank is bound to the inputs.
					// Typing a payee then does not overwrite those inputs.
					if ("清空".equals(tvSelect.getText().toString().trim())) {
						return;
					}
					DbUnitAccountBean bean = map.get(s.toString());
					if (bean != null) {
						// Dropping the tag makes isSelectInBank false, so the filled values are
						// sent as a typed-in bank rather than as a chosen one.
						etInBank.setTag(null);
						etInBank.setText(bean.getUnitBank());
						etInBankNum.setText(bean.getUnitBankNo());
						etInBankAddress.setText(bean.getUnitBankSubBranch());
					}
				}
			});
		}
		dao.allotMoneyApplyView(itemId, "");
	}

	@Override
	@OnClick({ R.id.tvOutBank, R.id.tvSelect, R.id.tvSubmit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvOutBank:
			// The view id, turned into a string, goes out as fromTag and comes back in
			// SelectBankEvent. onEventMainThread uses it to tell which field asked.
			UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag(String.valueOf(this.tvOutBank.getId())).setSelectType("2"));
			break;
		case R.id.tvSelect:
			// The label acts as a mode switch. "清空" means a bank is bound, and clicking removes
			// the binding and empties the inputs. Any other label opens the picker for the inflow
			// bank.
			if ("清空".equals(tvSelect.getText().toString().trim())) {
				etInBank.setTag(null);
				etInBank.setText("");
				etInBankNum.setText("");
				etInBankAddress.setText("");
				etInBankUser.setText("");
				tvSelect.setText("选择账户");
				UIUtils.requestEtFocus(true, etInBank, etInBankNum, etInBankAddress);
			} else {
				UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag(String.valueOf(this.tvSelect.getId())).setSelectType("1").setShowCompany(true).setIsShare("true"));
			}
			break;
		case R.id.tvSubmit:
			// Nothing happens while a submit or upload is in flight. For a typed-in bank, the card
			// number is checked first, and the checkBankCard reply decides whether to submit.
			if (checkCondition() && !tvSubmit.isSelected()) {
				if (isSelectInBank()) {
					submit();
				} else {
					dao.allotMoneyApplyCheckBankCard(etInBankNum.getText().toString().trim());
				}
			}
			break;
		}
	}

	private void submit() {
		// Set before any request goes out. It is cleared on API failure, upload failure or apply
		// success.
		tvSubmit.setSelected(true);
		// With files chosen, SubmitImageEvent starts the upload, and the holder's success listener
		// sends the apply request. With no files, apply is sent directly.
		if (holder.getSelectPath().size() + holder.getSelectFile().size() > 0) {
			SubmitImageEvent.getInstance().send(holder.getRequestCode());
		} else {
			dao.allotMoneyApplyApply(requestBean);
		}
	}

	/**
	 * Checks fields in form order. The first empty required field shows a toast and returns false.
	 * Inflow data is written in one of two mutually exclusive forms: the flat card, name, branch
	 * and account fields for a typed-in bank, or intoBeneficiaryBank for a chosen one. The other
	 * form is nulled so only one is sent.
	 */
	private boolean checkCondition() {
		String money = etMoney.getText().toString().trim();
		if (TextUtils.isEmpty(money)) {
			ToastUtil.showToast("请输入调拨金额");
			return false;
		}
		requestBean.setAllotMoney(money);
		if (TextUtils.isEmpty(tvOutBank.getText().toString().trim())) {// 流出银行账户
			ToastUtil.showToast("请选择流出银行账户");
			return false;
		}
		// The outflow bank comes only from the tag set by the picker or by renderUI. The text
		// check above is the only guard.
		BankBean outBank = (BankBean) tvOutBank.getTag();
		requestBean.getOutBeneficiaryBank().setId(outBank.getId());
		requestBean.getOutBeneficiaryBank().setCard(outBank.getCard());
		requestBean.getOutBeneficiaryBank().setName(outBank.getName());
		requestBean.getOutBeneficiaryBank().setBranch(outBank.getBranch());
		requestBean.getOutBeneficiaryBank().setAccountName(outBank.getAccountName());
		String inBankTxt = etInBank.getText().toString().trim();
		if (TextUtils.isEmpty(inBankTxt)) {
			ToastUtil.showToast("请选择或输入流入银行账户");
			return false;
		}
		if (!isSelectInBank()) {
			String inBankUser = etInBankUser.getText().toString().trim();
			if (TextUtils.isEmpty(inBankUser)) {
				ToastUtil.showToast("请输入收款人/收款单位");
				return false;
			}
			String inBankNum = etInBankNum.getText().toString().trim();
			if (TextUtils.isEmpty(inBankNum)) {
				ToastUtil.showToast("请输入流入银行卡号");
				return false;
			}
			String inBankAddress = etInBankAddress.getText().toString().trim();
			if (TextUtils.isEmpty(inBankAddress)) {
				ToastUtil.showToast("请输入开户支行");
				return false;
			}
			requestBean.getIntoBeneficiaryBank().setId(null);
			requestBean.getIntoBeneficiaryBank().setCard(null);
			requestBean.getIntoBeneficiaryBank().setName(null);
			requestBean.getIntoBeneficiaryBank().setBranch(null);
			requestBean.getIntoBeneficiaryBank().setAccountName(null);

			requestBean.setIntoBankCard(inBankNum);
			requestBean.setIntoBankName(inBankTxt);
			requestBean.setIntoBankBranch(inBankAddress);
			requestBean.setAccountName(inBankUser);
		} else {
			BankBean inBank = (BankBean) etInBank.getTag();

			requestBean.setIntoBankCard(null);
			requestBean.setIntoBankName(null);
			requestBean.setIntoBankBranch(null);
			requestBean.setAccountName(null);

			requestBean.getIntoBeneficiaryBank().setId(inBank.getId());
			requestBean.getIntoBeneficiaryBank().setCard(inBank.getCard());
			requestBean.getIntoBeneficiaryBank().setName(inBank.getName());
			requestBean.getIntoBeneficiaryBank().setBranch(inBank.getBranch());

			// For a chosen bank the payee name still comes from the text field, so edits to it are
			// kept.
			String inBankUser = etInBankUser.getText().toString().trim();
			requestBean.getIntoBeneficiaryBank().setAccountName(inBankUser);
		}
		String reason = etReason.getText().toString().trim();
		requestBean.setRemarks(reason);
		return true;
	}

	/**
	 * True only when the tagged bank has a non-empty id and the name, card and branch inputs all
	 * still equal its values. For example, editing one digit of the card makes the inputs count as
	 * a typed-in bank.
	 */
	private boolean isSelectInBank() {
		if (etInBank.getTag() != null) {
			BankBean bankBean = (BankBean) etInBank.getTag();
			String inBank = StrOperateUtils.handleEmptyData(etInBank.getText().toString().trim(), "");
			String inBankNum = StrOperateUtils.handleEmptyData(etInBankNum.getText().toString().trim(), "");
			String inBankAddress = StrOperateUtils.handleEmptyData(etInBankAddress.getText().toString().trim(), "");
			if (!TextUtils.isEmpty(bankBean.getId()) && inBank.equals(bankBean.getName()) && inBankNum.equals(bankBean.getCard()) && inBankAddress.equals(bankBean.getBranch())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onApiFailure(String url, String errorCode, String tip, Exception e) {
		super.onApiFailure(url, errorCode, tip, e);
		// Any failure clears the busy flag. Only a failed detail load offers a retry that repeats
		// the same view call.
		if (tvSubmit != null) {
			tvSubmit.setSelected(false);
		}
		if ("/m/sys/allotMoneyApply/view".equals(url)) {
			UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dao.allotMoneyApplyView(itemId, "");
				}
			});
		}
	}

	@Override
	public void onApiSuccess(String url, String data) {
		if ("/m/sys/allotMoneyApply/checkBankCard".equals(url)) {
			ResultAllotMoneyApplyCheckBankCardBean bean = GsonUtil.toBean(data, ResultAllotMoneyApplyCheckBankCardBean.class);
			if (bean == null || bean.getData() == null) {
				ToastUtil.showToast("后台返回数据异常");
				return;
			}
			// A count of "0", or an empty count, means no stored bank matched, so the request goes
			// ahead as a typed-in bank.
			if ("0".equals(bean.getData().getNum()) || TextUtils.isEmpty(bean.getData().getNum())) {
				submit();
			} else {
				super.onApiSuccess(url, data);
				final BankBean selectItem = bean.getData();
				new ConfirmDialog(_activity).render("查找到系统中存在该流入银行卡信息,是否将该信息自动填入？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						etInBank.setTag(selectItem);
						// The typed card number is copied onto the match so that isSelectInBank
						// holds afterward. Confirming only fills the form, and the user must tap
						// submit again.
						selectItem.setCard(etInBankNum.getText().toString().trim());
						etInBank.setText(selectItem.getName());
						etInBankAddress.setText(selectItem.getBranch());
						tvSelect.setText("清空");
						etInBankUser.setText(selectItem.getAccountName());
						UIUtils.requestEtFocus(false, etInBank, etInBankNum, etInBankAddress);
					}
				}).show();
			}
		} else {
			super.onApiSuccess(url, data);
			if ("/m/sys/allotMoneyApply/apply".equals(url)) {
				if (tvSubmit != null) {
					tvSubmit.setSelected(false);
				}
				// An empty inflow bank id means a typed-in bank. Its details are saved as a local
				// payee account, so they appear in the auto-complete next time.
				if (TextUtils.isEmpty(requestBean.getIntoBeneficiaryBank().getId())) {
					DbUnitAccountBean accountBean = new DbUnitAccountBean();
					accountBean.setUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
					accountBean.setUnitName(requestBean.getAccountName());
					accountBean.setUnitBank(requestBean.getIntoBankName());
					accountBean.setUnitBankSubBranch(requestBean.getIntoBankBranch());
					accountBean.setUnitBankNo(requestBean.getIntoBankCard());
					DaoOperate.getInstance().addDbUnitAccountBean(accountBean);
				}
				ToastUtil.showToast("提交成功");
				// Tells the list screen to refresh before this screen closes.
				RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
				finish();
			} else if ("/m/sys/allotMoneyApply/view".equals(url)) {
				FundsTransferApplyDetailBean resultBean = GsonUtil.toBean(data, FundsTransferApplyDetailBean.class);
				// Missing or unparsable detail data gets the same retry dialog as a failed call.
				if (resultBean == null || resultBean.getData() == null) {
					UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dao.allotMoneyApplyView(itemId, "");
						}
					});
					return;
				}
				renderUI(resultBean.getData().getAllotMoneyApply());
			}
		}
	}

	private void renderUI(FundsTransferApplyDetailBean.AllotMoneyApplyBean bean) {
		// Keeps the loaded item's id and process instance id on the request, so a later apply
		// carries them.
		requestBean.setId(bean.getId());
		requestBean.setProcessInstanceId(bean.getProcessInstanceId());
		etMoney.setText(bean.getAllotMoney());

		if (bean.getOutBeneficiaryBank() != null) {
			BankBean bank = bean.getOutBeneficiaryBank();
			tvOutBank.setTag(bank);
			tvOutBank.setText(bank.getName());
			etOutBankNum.setText(bank.getCard());
		}
		// When the nested inflow bank lacks an id or a name, one is rebuilt from the flat inflow
		// fields.
		if (bean.getIntoBeneficiaryBank() == null || TextUtils.isEmpty(bean.getIntoBeneficiaryBank().getId()) || TextUtils.isEmpty(bean.getIntoBeneficiaryBank().getName())) {
			bean.setIntoBeneficiaryBank(new BankBean());
			bean.getIntoBeneficiaryBank().setId(bean.getIntoBankId());
			bean.getIntoBeneficiaryBank().setName(bean.getIntoBankName());
			bean.getIntoBeneficiaryBank().setCard(bean.getIntoBankCard());
			bean.getIntoBeneficiaryBank().setBranch(bean.getIntoBankBranch());
			bean.getIntoBeneficiaryBank().setAccountName(bean.getAccountName());
		}
		// A non-empty id means the bank counts as chosen. It is tagged and the clear mode is
		// shown. With the fields set below matching the tag, isSelectInBank returns true.
		if (!TextUtils.isEmpty(bean.getIntoBeneficiaryBank().getId())) {
			etInBank.setTag(bean.getIntoBeneficiaryBank());
			tvSelect.setText("清空");
			UIUtils.requestEtFocus(false, etInBank, etInBankNum, etInBankAddress);
		}
		etInBankUser.setText(bean.getIntoBeneficiaryBank().getAccountName());
		etInBank.setText(bean.getIntoBeneficiaryBank().getName());
		etInBankNum.setText(bean.getIntoBeneficiaryBank().getCard());
		etInBankAddress.setText(bean.getIntoBeneficiaryBank().getBranch());
		etReason.setText(bean.getRemarks());
		// Shows the saved attachments in the holder.
		holder.setReView(bean.getEnclosure(), true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SelectBankEvent event) {
		// Matches fromTag against the two picker sources. An event carrying any other tag is
		// ignored.
		if (String.valueOf(this.tvOutBank.getId()).equals(event.getFromTag())) {
			BankBean selectItem = event.getSelectItem();
			tvOutBank.setTag(selectItem);
			tvOutBank.setText(selectItem.getName());
			etOutBankNum.setText(selectItem.getCard());
		} else if (String.valueOf(this.tvSelect.getId()).equals(event.getFromTag())) {
			BankBean selectItem = event.getSelectItem();
			// Binds the chosen bank and fills its fields so that isSelectInBank holds, then
			// switches tvSelect to clear mode.
			etInBank.setTag(selectItem);
			etInBank.setText(selectItem.getName());
			etInBankNum.setText(selectItem.getCard());
			etInBankAddress.setText(selectItem.getBranch());
			tvSelect.setText("清空");
			etInBankUser.setText(selectItem.getAccountName());
			UIUtils.requestEtFocus(false, etInBank, etInBankNum, etInBankAddress);
		}
	}
}
