/*
 * Shows one user's quantification progress, pairing the current counts in a department-detail item
 * with target values fetched from the standard endpoint. Callers chain getInstance, setType,
 * setFinishData and setRequestData, then call show. Targets are cached per userId plus qfDate: on
 * a cache hit show renders them and opens at once, and on a miss it requests them, after which
 * onApiSuccess caches, renders and opens the dialog. setType has to come before rendering, since
 * it both labels the rows and decides which fields setData reads. The static instance is dropped
 * when its activity is destroyed.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;
import com.cyleto.erp.bean.ResultShQuantificationDeptDetailsBean;
import com.cyleto.erp.bean.ResultShQuantificationUserDetailsBean;
import com.cyleto.erp.bean.StandardBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;

import java.lang.ref.WeakReference;

public class StandardQuantificationUserDetailDialog extends Dialog implements ApiCallBack {
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvCurrentNum1)
    TextView tvCurrentNum1;
    @BindView(R.id.tvTotal1)
    TextView tvTotal1;
    @BindView(R.id.llContent1)
    LinearLayout llContent1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvCurrentNum2)
    TextView tvCurrentNum2;
    @BindView(R.id.tvTotal2)
    TextView tvTotal2;
    @BindView(R.id.llContent2)
    LinearLayout llContent2;
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;
    @BindView(R.id.tvCurrentNum3)
    TextView tvCurrentNum3;
    @BindView(R.id.tvTotal3)
    TextView tvTotal3;
    @BindView(R.id.llContent3)
    LinearLayout llContent3;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.rlSignScheduleContent)
    RelativeLayout rlSignScheduleContent;
    private BusinessDao dao;
    /**
     * One shared instance, rebuilt by getInstance for each new Context and cleared through
     * releaseOnDestroy.
     */
    private static StandardQuantificationUserDetailDialog dialog;
    private Context _context;
    private String type;
    private ResultShQuantificationDeptDetailsBean.DataBean item;
    @BindView(R.id.iv)
    ImageView iv;
    private String userId;
    private String qfDate;

    private WeakReference<Context> weakReference;

    /**
     * Targets cached by userId joined with qfDate; the cache lives in one dialog instance, so a
     * dialog rebuilt for a new Context starts empty.
     */
    private ArrayMap<String, StandardBean> standardBeanMap = new ArrayMap<>();

    /**
     * The dialog registers as the dao's callback, so the standard request reports back to
     * onApiSuccess and onApiFailure here.
     */
    public StandardQuantificationUserDetailDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
        dao = new BusinessDao(context);
        dao.addApiCallBack(this);
    }

    private void init(Context context) {
        _context = context;
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setWindowAnimations(R.style.DialogAnimation);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        View contentView = View.inflate(context, R.layout.dialog_standard_quantification_user_detail, null);
        setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        marginLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        marginLayoutParams.leftMargin = TDevice.dpToPixel(15);
        marginLayoutParams.rightMargin = TDevice.dpToPixel(15);
        marginLayoutParams.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        marginLayoutParams.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(marginLayoutParams);
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                dismiss();
                break;
        }
    }

    /**
     * Each new instance also registers a destroy hook for its Context, so the static reference
     * does not outlive that activity.
     */
    public static StandardQuantificationUserDetailDialog getInstance(Context context) {
        if (dialog == null) {
            dialog = new StandardQuantificationUserDetailDialog(context);
            dialog.setWeakReference(new WeakReference<Context>(context));
            releaseOnDestroy(context);
        } else {
            if (dialog.getWeakReference() == null || dialog.getWeakReference().get() == null || !context.equals(dialog.getWeakReference().get())) {
                dialog = new StandardQuantificationUserDetailDialog(context);
                dialog.setWeakReference(new WeakReference<>(context));
                releaseOnDestroy(context);
            }
        }
        return dialog;
    }

    /**
     * The hook clears the static field only if it still holds the dialog built for this exact
     * Context (identity compare), so a newer dialog for another activity is kept.
     */
    private static void releaseOnDestroy(final Context context) {
        LifecycleCallbacksAdapter.runOnDestroy(context, new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog._context == context) {
                    dialog = null;
                }
            }
        });
    }

    public void setWeakReference(WeakReference<Context> weakReference) {
        this.weakReference = weakReference;
    }

    public WeakReference<Context> getWeakReference() {
        return weakReference;
    }

    /**
     * Type "1" shows three rows, type "2" shows the first two, and any other value shows only the
     * first row, though the second title is still set.
     */
    public StandardQuantificationUserDetailDialog setType(String type) {
        this.type = type;
        if ("1".equals(type)) {
            UIUtils.setVisibility(View.VISIBLE, llContent1, llContent2, llContent3);
            tvTitle1.setText("房源维护");
            tvTitle2.setText("新增客源");
            tvTitle3.setText("客源维护");
        } else if ("2".equals(type)) {
            UIUtils.setVisibility(View.VISIBLE, llContent1, llContent2);
            UIUtils.setVisibility(View.GONE, llContent3);
            tvTitle1.setText("完成带看");
            tvTitle2.setText("新增有效房源");
        } else {
            UIUtils.setVisibility(View.VISIBLE, llContent1);
            UIUtils.setVisibility(View.GONE, llContent3, llContent2);
            tvTitle1.setText("新增钥匙");
            tvTitle2.setText("一手带看");
        }
        return this;
    }

    public StandardQuantificationUserDetailDialog setRequestData(String userId, String qfDate) {
        this.userId = userId;
        this.qfDate = qfDate;
        return this;
    }

    /**
     * Index 0 fills row one, 1 fills row two, and any other index fills row three. The count is
     * marked selected when it reaches the target, e.g. current "5" with total "4" is selected, and
     * a null total is shown as "/0".
     */
    private void setValue(int llIndex, String currentNum, String total) {
        if (llIndex == 0) {
            tvCurrentNum1.setText(currentNum);
            tvCurrentNum1.setSelected(Func.toInt(currentNum) >= Func.toInt(total));
            tvTotal1.setText("/".concat(StrOperateUtils.handleEmptyData(total, "0")));
        } else if (llIndex == 1) {
            tvCurrentNum2.setText(currentNum);
            tvCurrentNum2.setSelected(Func.toInt(currentNum) >= Func.toInt(total));
            tvTotal2.setText("/".concat(StrOperateUtils.handleEmptyData(total, "0")));
        } else {
            tvCurrentNum3.setText(currentNum);
            tvCurrentNum3.setSelected(Func.toInt(currentNum) >= Func.toInt(total));
            tvTotal3.setText("/".concat(StrOperateUtils.handleEmptyData(total, "0")));
        }
    }

    /**
     * The user name is wrapped in full-width parentheses, with "-" when the item or its name is
     * missing; the item is kept for setData.
     */
    public StandardQuantificationUserDetailDialog setFinishData(ResultShQuantificationDeptDetailsBean.DataBean item) {
        this.item = item;
        tvUserName.setText("（".concat(item == null ? "-" : StrOperateUtils.handleEmptyData(item.getUserName(), "-")).concat("）"));
        return this;
    }

    @Override
    public void show() {
        // Same key as the cache: userId "u1" with qfDate "q1" gives "u1q1", and nulls count as "".
        String currentType = StrOperateUtils.handleEmptyData(userId, "").concat(StrOperateUtils.handleEmptyData(qfDate, ""));
        StandardBean bean = standardBeanMap.get(currentType);
        if (bean != null) {
            setData(bean);
            super.show();
        } else {
            // On a cache miss the dialog is not opened here; onApiSuccess opens it once the
            // targets arrive.
            requestData();
        }
    }

    private void setData(StandardBean bean) {
        // Without a finish-data item an empty DataBean is used, so the current values come from
        // that bean's defaults.
        if (item == null) {
            item = new ResultShQuantificationDeptDetailsBean.DataBean();
        }
        // Row order per type must match the titles set in setType, e.g. type "2" puts completed
        // viewings in row one and new listings in row two.
        if ("1".equals(type)) {
            setValue(0, item.getHouseMaintain(), bean.getHouseMaintain());
            setValue(1, item.getCustomerAdd(), bean.getCustomerAdd());
            setValue(2, item.getCustomerMaintain(), bean.getCustomerMaintain());
        } else if ("2".equals(type)) {
            setValue(0, item.getLookComplete(), bean.getLookComplete());
            setValue(1, item.getHouseAdd(), bean.getHouseAdd());
        } else {
            setValue(0, item.getKeyAdd(), bean.getKeyAdd());
            setValue(1, item.getLookSale(), bean.getLookSale());
        }
    }

    private void requestData() {
        dao.shQuantificationStandard(userId, qfDate);
    }

    @Override
    public void onApiStart(String action) {
        if (_context instanceof SubBaseActivity) {
            if (!((SubBaseActivity) _context).isShowLoading()) {
                ((SubBaseActivity) _context).showLoading(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String action, String result) {
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
        }
        // Only the standard endpoint is handled; other actions only hide the loading indicator.
        if ("/m/om/shQuantification/standard".equals(action)) {
            ResultShQuantificationUserDetailsBean resultShQuantificationUserDetailsBean = GsonUtil.toBean(result, ResultShQuantificationUserDetailsBean.class);
            if (resultShQuantificationUserDetailsBean == null) {
                ToastUtil.showToast("获取数据失败，请稍后重试");
            } else {
                StandardBean bean = resultShQuantificationUserDetailsBean.getData();
                // At least one of the seven targets must be non-null; otherwise a toast reports
                // that no standards are set, and nothing is cached or shown.
                if (bean != null && (bean.getCustomerMaintain() != null || bean.getCustomerAdd() != null || bean.getHouseMaintain() != null || bean.getLookComplete() != null || bean.getHouseAdd() != null || bean.getKeyAdd() != null || bean.getLookSale() != null)) {
                    // The entry is stored under the same key show builds, so reopening for this
                    // user and date skips the request.
                    standardBeanMap.put(StrOperateUtils.handleEmptyData(userId, "").concat(StrOperateUtils.handleEmptyData(qfDate, "")), bean);
                    setData(bean);
                    // super.show opens the dialog directly; going through this class's show would
                    // look up the cache and render a second time.
                    super.show();
                } else {
                    ToastUtil.showToast("未设置量化指标");
                }
            }
        }
    }

    @Override
    public void onApiFailure(String action, String error_code, String msg, Exception e) {
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
            // Error code "8" with a non-empty message shows the server's message, and anything
            // else shows the generic retry toast.
            if ("8".equals(error_code) && !TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            } else {
                ToastUtil.showToast("获取数据失败，请稍后重试");
            }
            hide();
        }
    }
}
