/*
 * Shows the list of one kind of general application, chosen by the int extra "intExtra" (matched
 * against CommApprovalType constants). Before layout it finishes older CommApplyListActivity
 * instances that show the same type. After layout it adds a CommApplyListFragment and titles the
 * screen for the type, and wires the "发起" action to open the matching add-application screen. It
 * then loads the dictionaries the list needs through a RequestChainUtil. Each successful
 * dictionary goes into initData (and a preference cache), and when the chain completes, initData
 * is handed to the fragment via bindData.
 */
package com.cyleto.erp.activity;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CommApplyListFragment;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Stack;

public class CommApplyListActivity
        extends
        SubBaseActivity
        implements
        RequestChainUtil.ApiChainCallBack
{


    /**
     * The simple class name, offered as a public identifier for this screen.
     */
    public static final String  classTag = CommApplyListActivity.class.getSimpleName();
    /**
     * Read from the "intExtra" extra with -1 as default; it selects the title, the launch action
     * and the dictionaries to load.
     */
    private             int type;
    /**
     * Dictionaries for the fragment, keyed either by the type field of a loaded dictionary or, for
     * offset accounts, by "审批状态".
     */
    private             ArrayMap<String, Object> initData;
    private             BaseFragment             frag;
    private             RequestChainUtil         chainUtil;

    /**
     * Read by other instances during the stack check in onLayoutBefore.
     */
    public int getType() {
        return type;
    }

    @BindView(R.id.flCommApplyContent) FrameLayout flCommApplyContent;
    @BindView(R.id.titleView) TitleView    titleView;

    @Override protected void onLayoutBefore() {
        super.onLayoutBefore();


        initData = new ArrayMap<>();
        type = getIntent().getIntExtra("intExtra", -1);
        if (type == -1) {
        }

        //过滤列表
        ArrayList<Integer> list = new ArrayList<>();
        Stack<FragmentActivity> stack = AppManager.getAppManager().getActivityStack();
        CommApplyListActivity    commApplyListActivity;
        for (int i = stack.size() - 1; i >= 0; i--) {
            FragmentActivity f = stack.get(i);
            if (f instanceof CommApplyListActivity) {
                commApplyListActivity = ((CommApplyListActivity) f);
                if (list.contains(commApplyListActivity.getType())) f.finish();
                else list.add(commApplyListActivity.getType());
            }
        }
    }

    @Override protected int onLayoutId() {
        return R.layout.activity_comm_apply_list;
    }

    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();
        // handleApplyType runs before the listener is set up in getInitData, so frag is already
        // assigned when the chain completes.
        setCommActivity(true);
        handleApplyType(type);
        // Opens the add screen for the current type. offsetAccount, assets and any unknown type
        // have no case, so tapping does nothing for them.
        titleView.setRightTxt(getResources().getColor(R.color.theme_color), "发起").setRightTxtClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                switch (type) {
                    case CommApprovalType.outForWork:
                        UIHelper.showAddOutForWorkApply(_activity, "");
                        break;
                    case CommApprovalType.useSeal:
                        UIHelper.showAddUseSealApply(_activity,"","");
                        break;
                    case CommApprovalType.payApply:
                        UIHelper.showAddPayApply(_activity,"","");
                        break;
                    case CommApprovalType.loanApply:
                        UIHelper.showAddLoanApply(_activity, "");
                        break;
                    case CommApprovalType.fundsTransfer:
                        UIHelper.showAddFundsTransfer(_activity,"");
                        break;
                    case CommApprovalType.repayment:
                        UIHelper.showAddRepaymentApply(_activity,"");
                        break;
                }
            }
        });
        // These two types are the ones the launch switch does not handle; for them the title bar's
        // visible state is toggled with View.GONE.
        if (CommApprovalType.offsetAccount == type || CommApprovalType.assets == type) {
            titleView.toggleVisibleState(View.GONE, false);
        }


        //初始化部分数据字典
        chainUtil = new RequestChainUtil(_activity);
        // Called when the chain completes; passes the whole initData map to the list fragment if
        // one was created.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override public void onRequestComplete(String tag) {
                if (frag != null) frag.bindData(initData);
            }
        });
        // This activity receives each request's start, success and failure through the
        // ApiChainCallBack methods below.
        chainUtil.setApiChainCallBack(this);
        getInitData();
    }

    /**
     * Queues one dictionary request per type (two for assets) on the same getDictList endpoint,
     * with cache reading enabled under the dictionary name. offsetAccount queues nothing and fills
     * initData locally instead. repayment and unknown types add nothing, but start() is still
     * called.
     */
    private void getInitData() {
        switch (type) {
            case CommApprovalType.outForWork:
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_saleTicketApply_auditStatus").setHasReadCache(true, "om_saleTicketApply_auditStatus"));
                break;
            case CommApprovalType.useSeal:
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "oa_stamp_apply_stamptype").setHasReadCache(true, "oa_stamp_apply_stamptype"));
                break;
            case CommApprovalType.payApply:
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "oa_custom_payment_status").setHasReadCache(true, "oa_custom_payment_status"));
                break;
            case CommApprovalType.loanApply:
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "oa_custom_borrow_status").setHasReadCache(true, "oa_custom_borrow_status"));
                break;
            case CommApprovalType.offsetAccount:

                // The six offset-account statuses are built in place with values "1" to "6" and
                // stored under the label "审批状态" instead of a dictionary type.
                DictTypeBean typeBean = new DictTypeBean();
                typeBean.setData(new ArrayList<Label>());
                typeBean.getData().add(new Label().setValue("1").setLabel("审批中"));
                typeBean.getData().add(new Label().setValue("2").setLabel("已驳回"));
                typeBean.getData().add(new Label().setValue("3").setLabel("已通过（无需放款）"));
                typeBean.getData().add(new Label().setValue("4").setLabel("已通过（全部放款）"));
                typeBean.getData().add(new Label().setValue("5").setLabel("已通过（部分放款）"));
                typeBean.getData().add(new Label().setValue("6").setLabel("待提交"));
                initData.put("审批状态", typeBean);
                break;
            case CommApprovalType.fundsTransfer:
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "sys_allot_apply_status").setHasReadCache(true, "sys_allot_apply_status"));
                break;
            case CommApprovalType.assets:
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "assets_simple_status").setHasReadCache(true, "assets_simple_status"));
                chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "oa_assets_return_type").setHasReadCache(true, "oa_assets_return_type"));
                break;
        }
        chainUtil.start();
    }

    /**
     * Creates the list fragment, gives it the type, sets the title for that type and adds the
     * fragment to flCommApplyContent tagged with its simple class name. An unknown type gets the
     * fragment but no title change.
     */
    private void handleApplyType(int type) {
        FragmentTransaction trans = fm.beginTransaction();
        CommApplyListFragment frag =
                BaseFragment.newInstance(CommApplyListFragment.class);
        // The field is assigned so the chain-complete listener can later call bindData on this
        // fragment.
        this.frag = frag;
        frag.setType(type);

        switch (type) {
            case CommApprovalType.outForWork:
                titleView.setTitle("外出申请", true, false);
                break;
            case CommApprovalType.useSeal:
                titleView.setTitle("用印申请", true, false);
                break;
            case CommApprovalType.payApply:
                titleView.setTitle("付款申请", true, false);
                break;
            case CommApprovalType.loanApply:
                titleView.setTitle("借款申请", true, false);
                break;
            case CommApprovalType.offsetAccount:
                titleView.setTitle("冲账申请", true, false);
                break;
            case CommApprovalType.fundsTransfer:
                titleView.setTitle("资金调拨申请", true, false);
                break;
            case CommApprovalType.assets:
                titleView.setTitle("资产申请", true, false);
                break;
            case CommApprovalType.repayment:
                titleView.setTitle("还款申请", true, false);
                break;
        }
        if (frag != null) {
            trans.add(R.id.flCommApplyContent, frag, frag.getClass().getSimpleName());
        }
        trans.commit();
    }

    @Override public void onApiStartChain(String url,RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * For getDictList responses, parses a DictTypeBean. Only when it has at least one entry does
     * it take that first entry's type as the key. It then saves the raw response in preferences
     * with a deadline under SpHelper.getDictType() and stores the bean in initData. Returns true
     * only in that case; an empty, unparseable or other-URL response returns false.
     */
    @Override public boolean onApiSuccessChain(String url,String data,RequestChainUtil.RequestChainBean requestChainBean) {
        boolean stop = false;
        String dictType;
        DictTypeBean dictTypesBean;
        if ("/m/common/dict/getDictList".equals(url)) {
            dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                dictType = dictTypesBean.getData().get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                initData.put(dictType, dictTypesBean);
                stop = true;
            }
        }
        return stop;
    }

    /**
     * Returns true for every failure, whatever the URL or error code.
     */
    @Override
    public boolean onApiFailureChain(String url,String errorCode,String tip,Exception exception,RequestChainUtil.RequestChainBean requestChainBean) {
        return true;
    }
}
