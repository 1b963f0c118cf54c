/*
 * Shows a deal's commission allocations grouped by role and collects a remark for an approval
 * decision. onLayoutBefore reads "type" and "hasEdit" from the intent and builds the layout params
 * shared by every generated view. onLayoutAfter shows or hides the edit controls, relabels the
 * buttons by type and renders the bean held by DealReportViewEvent if there is one. Later data
 * arrives as posted DealReportViewEvents, remark text syncs through
 * HasDealSuccessOtherChangeEvent, and the buttons send the remark and decision through
 * SHDealReportSubmitEvent. Event-bus registration lasts from onCreate to onDestroy, so events can
 * arrive while views are not yet bound.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.AllocationListBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.event.DealReportViewEvent;
import com.cyleto.erp.event.HasDealSuccessOtherChangeEvent;
import com.cyleto.erp.event.SHDealReportSubmitEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分佣审批
 */
public class ShApprovalCommissionSplitFragment extends BaseFragment {

    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.tvFailure)
    TextView tvFailure;


    /**
     * These params are shared by many generated views rather than created per view. The vertical
     * params wrap content or take weighted width, the horizontal ones add a bottom margin.
     */
    private LinearLayout.LayoutParams llVParams, llHParams, llVParams2, llVParams3, tvParams;
    private int colorWhite, textColorNormal, textColorBlue, dp10, dp15;

    private String type;
    private boolean hasEdit;

    /**
     * Groups allocations by role id. LinkedHashMap keeps roles in the order they first appear, so
     * sections render in the allocation list's order.
     */
    private Map<String, ArrayList<AllocationListBean>> splitMap;

    public ShApprovalCommissionSplitFragment() {
        // Created in the constructor so the map exists before any event can call bindData.
        splitMap = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        type = getIntentStr("type");
        colorWhite = Color.parseColor("#FFFFFF");
        textColorNormal = Color.parseColor("#444444");
        textColorBlue = Color.parseColor("#3093FE");
        dp10 = TDevice.dpToPixel(10);
        dp15 = TDevice.dpToPixel(15);
        llVParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llHParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llHParams.setMargins(0, 0, 0, dp10);
        llVParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 (height -2, WRAP_CONTENT) makes the name and office columns split
        // the remaining row width equally.
        llVParams3 = new LinearLayout.LayoutParams(0, -2, 1);
        tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 0, 0, dp10);

        // Editing is on when the intent carries no "hasEdit" value.
        hasEdit = getIntentBoolean("hasEdit", true);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_approval_commission_split;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // In read-only mode the remark box and two decision buttons are hidden. The reject
        // button's visibility is set only by renderUI.
        llOther.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        tvSuccess.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        tvFailure.setVisibility(hasEdit ? View.VISIBLE : View.GONE);

        UIUtils.setEtFilters(etOther, 200);
        renderUI(type);

        // Renders data that was stored before this fragment's views existed.
        if (DealReportViewEvent.getInstance().getBean() != null) {
            bindData(DealReportViewEvent.getInstance().getBean());
        }
    }

    private void bindData(ResultSignDetailBean bean) {
        // Clearing both views and groups makes repeated binds replace the content instead of
        // duplicating it.
        llContent.removeAllViews();
        splitMap.clear();

        for (AllocationListBean listBean : bean.getData().getAllocationList()) {
            // Allocations lacking a role, role id or role name are skipped. Entries with the same
            // role id join one group.
            if (listBean.getRole() != null && !TextUtils.isEmpty(listBean.getRole().getId()) && !TextUtils.isEmpty(listBean.getRole().getName())) {
                ArrayList<AllocationListBean> beans = splitMap.get(listBean.getRole().getId());
                if (beans == null) {
                    beans = new ArrayList<>();
                    splitMap.put(listBean.getRole().getId(), beans);
                }
                beans.add(listBean);
            }
        }

        // Each group gets a role title and one row of four vertical columns: type, name, office
        // and ratio. Every allocation adds one text to each column, so entries line up by index.
        // Groups are never empty, since each is created together with its first add.
        for (ArrayList<AllocationListBean> beans : splitMap.values()) {

            TextView tv = createTextView2(beans.get(0).getRole().getName(), Gravity.CENTER_VERTICAL | Gravity.LEFT, textColorBlue);
            llContent.addView(tv);

            LinearLayout hLL = createHorizontalLinearLayout();
            llContent.addView(hLL);
            LinearLayout typeLL = createVerticalLinearLayout(llVParams2, Gravity.CENTER_VERTICAL | Gravity.LEFT);
            hLL.addView(typeLL);
            LinearLayout nameLL = createVerticalLinearLayout(llVParams3, Gravity.CENTER);
            nameLL.setPadding(10, 0, 10, 0);
            hLL.addView(nameLL);
            LinearLayout officeLL = createVerticalLinearLayout(llVParams3, Gravity.CENTER);
            officeLL.setPadding(10, 0, 10, 0);
            hLL.addView(officeLL);
            LinearLayout ratioLL = createVerticalLinearLayout(llVParams2, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            hLL.addView(ratioLL);

            for (int i = 0; i < beans.size(); i++) {
                AllocationListBean listBean = beans.get(i);

                // A missing type label shows "无"; otherwise a colon is appended to the label.
                tv = createTextView(TextUtils.isEmpty(listBean.getTypeLabel()) ? "无" : listBean.getTypeLabel().concat(":"), textColorNormal);
                typeLL.addView(tv);

                tv = createTextView(listBean.getUser() != null && !TextUtils.isEmpty(listBean.getUser().getUserName()) ? listBean.getUser().getUserName() : "无", textColorBlue);
                nameLL.addView(tv);

                tv = createTextView(listBean.getOffice() != null && !TextUtils.isEmpty(listBean.getOffice().getName()) ? listBean.getOffice().getName() : "无", textColorNormal);
                officeLL.addView(tv);

                // The ratio is cut to five characters, and "%" is added only when the original is
                // non-empty. "33.3333" becomes "33.33%", and an empty ratio shows "无" with no
                // percent sign.
                String ratio = listBean.getRatio();
                if (TextUtils.isEmpty(ratio)) {
                    ratio = "无";
                } else if (ratio.length() > 5) {
                    ratio = ratio.substring(0, 5);
                }
                tv = createTextView(TextUtils.isEmpty(listBean.getRatio()) ? ratio : ratio.concat("%"), textColorBlue);
                ratioLL.addView(tv);
            }
        }
    }

    private LinearLayout createVerticalLinearLayout(LinearLayout.LayoutParams llVParams2, int gravity) {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(llVParams2);
        ll.setGravity(gravity);
        ll.setOrientation(LinearLayout.VERTICAL);
        return ll;
    }

    private LinearLayout createHorizontalLinearLayout() {
        LinearLayout ll = new LinearLayout(_activity);
        ll.setLayoutParams(llHParams);
        ll.setPadding(dp15, 0, dp15, 0);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setBackgroundColor(colorWhite);
        return ll;
    }

    private TextView createTextView(String text, int color) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(tvParams);
        tv.setTextColor(color);
        tv.setTextSize(13f);
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    private TextView createTextView2(String text, int gravity, int color) {
        TextView tv = new TextView(_activity);
        tv.setLayoutParams(llVParams);
        tv.setPadding(dp15, dp10, dp15, dp10);
        tv.setTextColor(color);
        tv.setTextSize(13f);
        tv.setGravity(gravity);
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setBackgroundColor(colorWhite);
        return tv;
    }

    /**
     * Three status types relabel the success and failure buttons. One other type reveals the
     * reject button. Any other type keeps the layout defaults.
     */
    private void renderUI(String type) {
        if ("oa_status_deal_areaManager".equals(type) || "oa_status_areaManager".equals(type) || "oa_status_deal_sign_pass".equals(type)) {
            tvSuccess.setText("同意");
            tvFailure.setText("驳回");
        } else if ("oa_status_deal_whether_succ".equals(type)) {
            tvReject.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvSuccess, R.id.tvFailure, R.id.tvReject})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSuccess:
                submit(true);
                break;
            case R.id.tvFailure:
                submit(false);
                break;
            case R.id.tvReject:
                submit(null);
                break;
        }
    }

    /**
     * The decision has three states: true, false, or null from the reject button. A remark that is
     * empty after trimming shows a toast and nothing is sent.
     */
    private void submit(Boolean hasSuccess) {
        String other = etOther.getText().toString().trim();
        if (TextUtils.isEmpty(other)) {
            Utils.showToast("请输入备注");
        } else {
            SHDealReportSubmitEvent.getInstance().send(other, hasSuccess);
        }
    }

    /**
     * Returns the text untrimmed, unlike submit.
     */
    public String getOtherStr() {
        return etOther.getText().toString();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasDealSuccessOtherChangeEvent event) {
        // setText runs only when the text differs, so matching text leaves the content and cursor
        // alone. After an update the cursor moves to the end.
        if (!etOther.getText().toString().equals(event.getOther())) {
            etOther.setText(event.getOther());
            if (event.getOther() != null) {
                etOther.setSelection(event.getOther().length());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DealReportViewEvent event) {
        // The event can arrive while views are unbound, because registration outlives the view.
        if (llContent == null) {
            return;
        }
        bindData(event.getBean());
    }
}
