/*
 * Screen for submitting the refund step of an asset approval. onLayoutBefore reads the bundle from
 * the intent, prebuilds a RequestApprovalBean with its ids, task, flag and refund amount, and
 * loads the user's saved payee accounts. onLayoutAfter shows the amount and offers those accounts
 * as autocomplete that fills the bank fields. Submitting validates the four required fields,
 * copies them into the request and sends it through BusinessDao. On success for the lend-process
 * URL, the payee is saved as an account, the list screen is told to refresh and the activity
 * closes.
 */
package com.cyleto.erp.activity;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class WaitApprovalWithAssetsRefundActivity extends SubBaseActivity {

    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etBankAddress)
    EditText etBankAddress;
    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etUser)
    AutoCompleteTextView etUser;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvBankAddressTitle)
    CustomTextView tvBankAddressTitle;
    @BindView(R.id.tvBankNumTitle)
    CustomTextView tvBankNumTitle;
    @BindView(R.id.tvBankTitle)
    CustomTextView tvBankTitle;
    @BindView(R.id.tvUserTitle)
    CustomTextView tvUserTitle;


    /**
     * The logged-in user's saved payee accounts, loaded before layout. The list may be null or
     * empty, in which case no autocomplete is set up.
     */
    private List<DbUnitAccountBean> accounts;
    private BusinessDao dao;
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Built once in onLayoutBefore; checkCondition fills in the payee details before each submit.
     */
    private RequestApprovalBean requestBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The bundle arrives under the key "serializableExtra". A missing bundle or a type of -1
        // means the screen cannot be set up, so it shows a toast and finishes.
        bundleBean = (ViewCommWaitApprovalBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null || bundleBean.getType() == -1) {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        } else {
            requestBean = RequestApprovalBean.create();
            requestBean.setId(bundleBean.getViewId());
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
            requestBean.getAct().setFlag("1");
            requestBean.setProcessInstanceId(bundleBean.getProcessInstanceId());

            // The amount sent is the bundle's refund amount. etMoney only displays it, and edits
            // to that field are never read back.
            requestBean.getLend().setPay(bundleBean.getAssetsRefundMoney());

            dao = new BusinessDao(_activity);
            // Registers this activity for the DAO's results, which arrive in onApiSuccess.
            dao.addApiCallBack(this);

            // Accounts are looked up by the user id stored in preferences, falling back to "" when
            // none is stored.
            accounts = DaoOperate.getInstance().getDbUserDetailBeans(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_wait_approval_with_assets_refund;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("资产审批", true, false);
        // Each required field's title gets a trailing asterisk in the given colour. These four
        // titles match the four fields that checkCondition requires.
        tvUserTitle.setConcatText("*", -107735);
        tvBankTitle.setConcatText("*", -107735);
        tvBankAddressTitle.setConcatText("*", -107735);
        tvBankNumTitle.setConcatText("*", -107735);


        etMoney.setText(TvUtils.numberStrHandle(bundleBean.getAssetsRefundMoney()));

        if (accounts != null && accounts.size() > 0) {
            // Maps each unit name to its account for lookup when the text changes. Entries with an
            // empty name are skipped. For duplicate names the later account wins in the map, while
            // the name still appears twice in the dropdown list.
            final ArrayMap<String, DbUnitAccountBean> map = new ArrayMap<>();
            ArrayList<String> accountList = new ArrayList<>();
            for (DbUnitAccountBean accountBean : accounts) {
                if (!TextUtils.isEmpty(accountBean.getUnitName())) {
                    accountList.add(accountBean.getUnitName());
                    map.put(accountBean.getUnitName(), accountBean);
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(_activity, R.layout.item_login_account, R.id.tv, accountList);
            etUser.setAdapter(adapter);
            // When etUser's text exactly equals a saved name, the three bank fields are
            // overwritten with that account's details. Partial or unknown names leave the fields
            // untouched, so values typed by hand are kept.
            etUser.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (!TextUtils.isEmpty(s.toString())) {
                        DbUnitAccountBean bean = map.get(s.toString());
                        if (bean != null) {
                            etBank.setText(bean.getUnitBank());
                            etBankNum.setText(bean.getUnitBankNo());
                            etBankAddress.setText(bean.getUnitBankSubBranch());
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View view) {
        // Only tvSubmit is bound to this handler, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (checkCondition()) {
                    // Sent only after validation has copied the entered payee into requestBean.
                    dao.assetsReturnLendProcess(requestBean);
                }
                break;
        }
    }

    /**
     * Checks the fields in the order name, bank, card number, branch, and shows a toast for the
     * first one that is empty. Only when all four are non-empty after trimming are they copied
     * into the lend part of the request and true returned.
     */
    private boolean checkCondition() {
        boolean status = false;
        String user = etUser.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String bankNum = etBankNum.getText().toString().trim();
        String bankAddress = etBankAddress.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            ToastUtil.showToast("请输入户名");
        } else if (TextUtils.isEmpty(bank)) {
            ToastUtil.showToast("请输入收款银行");
        } else if (TextUtils.isEmpty(bankNum)) {
            ToastUtil.showToast("请输入收款卡号");
        } else if (TextUtils.isEmpty(bankAddress)) {
            ToastUtil.showToast("请输入支行");
        } else {
            status = true;
            requestBean.getLend().setAccount(user);
            requestBean.getLend().setBeneficalBank(bank);
            // The branch text goes into subsBank and the card number into card; onApiSuccess reads
            // them back from the same setters' getters.
            requestBean.getLend().setSubsBank(bankAddress);
            requestBean.getLend().setCard(bankNum);
        }
        return status;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only this endpoint's success is handled here. Results from other URLs go only to the
        // superclass.
        if ("/m/oa/assetsReturn/lendProcess".equals(url)) {
            // Saves the submitted payee as a new account for the current user, so it appears in
            // the autocomplete next time.
            DbUnitAccountBean accountBean = new DbUnitAccountBean();
            accountBean.setUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
            accountBean.setUnitName(requestBean.getLend().getAccount());
            accountBean.setUnitBank(requestBean.getLend().getBeneficalBank());
            accountBean.setUnitBankSubBranch(requestBean.getLend().getSubsBank());
            accountBean.setUnitBankNo(requestBean.getLend().getCard());
            DaoOperate.getInstance().addDbUnitAccountBean(accountBean);
            ToastUtil.showToast("提交成功");
            // Tells the list screen identified by CommWaitApprovalListActivity.classTag to refresh
            // before this screen closes.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
            finish();
        }
    }
}
