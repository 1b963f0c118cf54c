/*
 * A dialog listing phone entries through CallBusinessPhoneAdapter, with a title, a tip and the
 * signed-in user's mobile number. getInstance caches one dialog in a static field and reuses it
 * while an equal Context is passed. The type, request key, follow-flag and common setters keep
 * their values in fields until the adapter exists. createBusinessPhoneContent then builds the
 * adapter once and copies the non-empty values into its ViewCallBusinessPhoneOtherDataBean; later
 * setter calls write straight into that bean. show stays silent when there are no rows or the
 * activity is finishing or destroyed.
 */
package com.cyleto.erp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.CallBusinessPhoneAdapter;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.ViewCallBusinessPhoneOtherDataBean;

import java.util.ArrayList;

public class CallBusinessPhoneDialog extends Dialog {
    @BindView(R.id.tvOwnerName)
    CustomTextView tvOwnerName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.llTipContent)
    LinearLayout llTipContent;
    @BindView(R.id.llUserPhone)
    LinearLayout llUserPhone;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Shared by every caller, so setter calls made by one screen persist on the cached dialog for
     * the next caller with the same context.
     */
    private static CallBusinessPhoneDialog dialog;
    private CallBusinessPhoneAdapter adapter;
    private String businessPhoneType;
    private String requestKey;
    private String followFlag;
    private String common;
    private int dp5;
    private int dp10;
    private boolean isBusinessNumber;
    private Context _context;

    public CallBusinessPhoneDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
        _context=context;
    }

    public static CallBusinessPhoneDialog getInstance(Context context) {
        // A different context replaces the cached dialog with a fresh one whose adapter is null,
        // so callers must set values and content again.
        if (dialog == null || dialog._context == null||!(dialog._context.equals(context))) {
            dialog = new CallBusinessPhoneDialog(context);
        }
        return dialog;
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        View contentView = View.inflate(context, R.layout.dialog_call_business_phone, null);
        setContentView(contentView);
        // Applied after setContentView, this widens the window to the screen width, overriding the
        // WRAP_CONTENT width set on lp above.
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dp5 = TDevice.dpToPixel(5);
        dp10 = TDevice.dpToPixel(10);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 15dp side margins. The top and bottom margins are 8% of the screen width, for example
        // (int)(1080*0.08) = 86px.
        params.leftMargin = dp5 + dp10;
        params.rightMargin = dp5 + dp10;
        params.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(params);
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.tvCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * True only after createBusinessPhoneContent has run with at least one row.
     */
    public boolean isCreatePhoneContent(){
       return  adapter!=null&&adapter.getData().size()>0;
    }

    public CallBusinessPhoneDialog createBusinessPhoneContent(ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans) {
        if (adapter == null) {
            // The stored context must be a SubBaseActivity, because it is cast here.
            adapter = new CallBusinessPhoneAdapter((SubBaseActivity) _context);
            adapter.setOtherData(new ViewCallBusinessPhoneOtherDataBean());
            // Empty or null stored values are skipped, so the bean keeps whatever it holds by
            // default for those keys.
            if (!TextUtils.isEmpty(businessPhoneType)) {
                ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setBusinessPhoneType(businessPhoneType);
            }
            if (!TextUtils.isEmpty(requestKey)) {
                ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setRequestKey(requestKey);
            }
            if (!TextUtils.isEmpty(common)) {
                ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setCommon(common);
            }
            if (!TextUtils.isEmpty(followFlag)) {
                ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setFollowFlag(followFlag);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(_context));
            recyclerView.setAdapter(adapter);
            adapter.setIsBusinessNumber(isBusinessNumber);
        }
        // Runs on every call, so a reused dialog shows the new list even though the adapter and
        // its bean are kept.
        adapter.setDataAndRefresh(secrecyPhoneBeans);
        return this;
    }

    public CallBusinessPhoneDialog setBusinessPhoneType(String businessPhoneType) {
        if (adapter == null) {
            this.businessPhoneType = businessPhoneType;
            // "1" picks the owner wording, "5" picks the employee wording, and any other value,
            // including null, picks the customer wording. The title and tip only change while no
            // adapter exists.
            tvOwnerName.setOriginalText("1".equals(businessPhoneType) ? "联系业主" : ("5".equals(businessPhoneType) ? "联系员工" : "联系客户"));
            tvTip.setText("1".equals(businessPhoneType) ? "请用主叫号码拨打业主号码，其他号码拨打无效" : ("5".equals(businessPhoneType) ? "请用主叫号码拨打员工号码，其他号码拨打无效" : "请用主叫号码拨打客户号码，其他号码拨打无效"));
        } else {
            ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setBusinessPhoneType(businessPhoneType);
        }
        return this;
    }

    @Override
    public void show() {
        // An empty list hides the dialog and returns, so a dialog with no rows is never displayed.
        if (adapter.getData().size() == 0) {
            hide();
            return;
        }
        // Refreshed on every show from the stored user's "mobile" property, with "" when it is
        // absent.
        String phone = SpUtil.getProperty(SpHelper.getUser(), "mobile", "");
        tvUserPhone.setText(phone);
        if (_context instanceof Activity) {
            // Skips showing when the activity is destroyed or finishing, since adding a window for
            // a dead activity fails.
            if( _context!=null&&!((Activity) _context).isDestroyed()&&!((Activity) _context).isFinishing()){
                super.show();
            }
        } else if(_context!=null){
            super.show();
        }
    }

    public CallBusinessPhoneDialog setOwnerName(String ownerName) {
        // Appends "(name)" in a grey colour after the title. handleEmptyData is given "-" as the
        // fallback for an empty owner name.
        tvOwnerName.setConcatText("(".concat(StrOperateUtils.handleEmptyData(ownerName, "-")).concat(")"), 0xff899097);
        return this;
    }

    public CallBusinessPhoneDialog setTitle(String title) {
        tvOwnerName.setText(title);
        return this;
    }

    /**
     * The tip and user-phone rows are shown or hidden at once in both branches. The flag goes to
     * the adapter if it exists; otherwise it is stored for createBusinessPhoneContent.
     */
    public CallBusinessPhoneDialog setIsBusinessNumber(boolean isBusinessNumber) {
        if (adapter != null) {
            adapter.setIsBusinessNumber(isBusinessNumber);
        } else {
            this.isBusinessNumber = isBusinessNumber;
        }
        UIUtils.setVisibility(isBusinessNumber ? View.VISIBLE : View.GONE, llTipContent, llUserPhone);
        return this;
    }

    /**
     * Uses the adapter directly, so it may only be called after createBusinessPhoneContent.
     */
    public CallBusinessPhoneDialog setItemTitle(String itemTitle) {
        adapter.setItemTitle(itemTitle);
        return this;
    }

    public CallBusinessPhoneDialog setRequestKey(String requestKey) {
        if (adapter == null) {
            this.requestKey = requestKey;
        } else {
            ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setRequestKey(requestKey);
        }
        return this;
    }

    public CallBusinessPhoneDialog setFollowFlag(String followFlag) {
        if (adapter == null) {
            this.followFlag = followFlag;
        } else {
            ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setFollowFlag(followFlag);
        }
        return this;
    }

    public CallBusinessPhoneDialog setCommon(String common) {
        if (adapter == null) {
            this.common = common;
        } else {
            ((ViewCallBusinessPhoneOtherDataBean) adapter.getOtherData()).setCommon(common);
        }
        return this;
    }

}
