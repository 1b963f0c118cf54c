/*
 * Holds a search panel for a rebate record list with a project picker and inputs for house number
 * and customer name. Tapping the project name opens a project selection screen tagged with this
 * class's simple name. The matching selection event arrives on the main thread while the view is
 * attached, and it writes the project name to the text and its id to the view tag. Commit copies
 * the tag and the trimmed inputs into the fragment's request bean and calls the fragment's
 * requestData with "1". Reset clears all three inputs and the tag.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.RequestOhSaleTicketBackBean;
import com.cyleto.erp.event.SelectOhRebateRecordProjectEvent;
import com.cyleto.erp.fragment.OhRebateRecordFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhRebateRecordListSearchHolder extends BaseHolder {
    private OhRebateRecordFragment frag;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.llProjectName)
    LinearLayout llProjectName;
    @BindView(R.id.etHouseNum)
    EditText etHouseNum;
    @BindView(R.id.llHouseNum)
    LinearLayout llHouseNum;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.space)
    Space space;


    public OhRebateRecordListSearchHolder(Context context) {
        super(context);
    }

    public OhRebateRecordListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_rebate_record_list_search;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);

        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);

        EventBusUtil.unregister(this);
    }

    public void bind(OhRebateRecordFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvProjectName, R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvProjectName:
                // The class's simple name is passed as the tag so onEventMainThread can pick out
                // the selection made for this panel.
                UIHelper.showSelectOhRebateRecordProject(_activity, getClass().getSimpleName());
                break;
            case R.id.tvRest:
                tvProjectName.setText("");
                // The project id lives in the tag; after reset the next commit sends a null unit
                // id.
                tvProjectName.setTag(null);
                etHouseNum.setText("");
                etCustomerName.setText("");
                break;
            case R.id.tvCommit:
                // commit reads the fragment's request bean, so commit runs only after bind has
                // supplied a fragment.
                if (frag != null) {
                    commit();
                }
                break;
        }
    }


    private void commit() {
        RequestOhSaleTicketBackBean requestBean = frag.getRequestBean();
        // The tag is cast to String; it is null before any project is picked.
        requestBean.setUnitId((String) tvProjectName.getTag());
        requestBean.setHouseNo(etHouseNum.getText().toString().trim());
        requestBean.setCustomerName(etCustomerName.getText().toString().trim());

        frag.requestData("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectOhRebateRecordProjectEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Name and id are stored separately: the text is for display and the tag is what
            // commit sends.
            tvProjectName.setText(event.getSelectItem().getName());
            tvProjectName.setTag(event.getSelectItem().getId());
        }
    }

}
