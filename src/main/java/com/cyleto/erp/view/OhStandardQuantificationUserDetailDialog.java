/*
 * Shows a centred popup that compares one user's finished counts with target counts in up to three
 * rows, whose number and titles depend on a type code. Callers get the per-context instance from
 * getInstance, then call setType, setRequestData and setFinishData before show. show looks up
 * targets cached by user id plus date. On a miss it asks BusinessDao, and this dialog, registered
 * as that dao's ApiCallBack, fills the rows and shows itself in onApiSuccess. Loading indicators
 * and error toasts go through the host only when it is a SubBaseActivity.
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

public class OhStandardQuantificationUserDetailDialog extends Dialog implements ApiCallBack {

    /**
     * Single shared instance handed out by getInstance; releaseOnDestroy sets it back to null when
     * its owning context is destroyed.
     */
    private static OhStandardQuantificationUserDetailDialog dialog;

    /**
     * 图标
     */
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * 用户名称
     */
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    /**
     * 标题栏区域
     */
    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    /**
     * 第一块标题
     */
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;

    /**
     * 第一块当前值
     */
    @BindView(R.id.tvCurrentNum1)
    TextView tvCurrentNum1;

    /**
     * 第一块总数值
     */
    @BindView(R.id.tvTotal1)
    TextView tvTotal1;

    /**
     * 第一块内容区域
     */
    @BindView(R.id.llContent1)
    LinearLayout llContent1;

    /**
     * 第二块标题
     */
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;

    /**
     * 第二块当前值
     */
    @BindView(R.id.tvCurrentNum2)
    TextView tvCurrentNum2;

    /**
     * 第二块总数值
     */
    @BindView(R.id.tvTotal2)
    TextView tvTotal2;

    /**
     * 第二块内容区域
     */
    @BindView(R.id.llContent2)
    LinearLayout llContent2;

    @BindView(R.id.rlSignScheduleContent)
    RelativeLayout rlSignScheduleContent;

    /**
     * 第三块标题
     */
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;

    /**
     * 第三块当前值
     */
    @BindView(R.id.tvCurrentNum3)
    TextView tvCurrentNum3;

    /**
     * 第三块总数值
     */
    @BindView(R.id.tvTotal3)
    TextView tvTotal3;

    /**
     * 第三块内容区域
     */
    @BindView(R.id.llContent3)
    LinearLayout llContent3;

    /**
     * Context the dialog was built with; releaseOnDestroy compares it by identity, and the API
     * callbacks cast it to drive the host's loading indicator.
     */
    private Context _context;

    /**
     * Weak handle to the creating context, which getInstance checks to decide whether the shared
     * instance may be reused.
     */
    private WeakReference<Context> weakReference;

    /**
     * Row selector set by setType: "1" gives three rows, "2" gives two, and any other value, null
     * included, gives one.
     */
    private String type;

    /**
     * Targets already fetched, keyed by userId followed by qfDate, so userId "u7" and qfDate "q3"
     * give key "u7q3"; a hit lets show skip the request.
     */
    private ArrayMap<String, StandardBean> standardBeanMap = new ArrayMap<>();

    /**
     * Dao whose results come back to this dialog through the ApiCallBack methods.
     */
    private BusinessDao dao;

    private String userId;

    private String qfDate;

    /**
     * Finished counts for the user; setData puts an empty bean here when none was given.
     */
    private ResultShQuantificationDeptDetailsBean.DataBean item;

    /**
     * Builds the window and the bound views first, then registers this dialog as the dao's
     * callback so request results reach onApiSuccess and onApiFailure.
     */
    public OhStandardQuantificationUserDetailDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);

        init(context);

        dao = new BusinessDao(context);
        dao.addApiCallBack(this);
    }

    private void init(Context context) {
        this._context = context;

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();

        // Uses the DialogAnimation style, centred, with both sizes set to wrap content at first.
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        View contentView = View.inflate(context, R.layout.dialog_oh_standard_quantification_user_detail, null);
        setContentView(contentView);
        // Called after setContentView, this makes the window fill the screen width while the
        // height still wraps.
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setContentView has given the view frame layout params, which extend MarginLayoutParams,
        // so this cast only holds after that call.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(15);
        params.rightMargin = TDevice.dpToPixel(15);
        // Vertical margins scale with screen width: on a 1080 px wide screen 1080 * 0.08 = 86.4,
        // which the int cast truncates to 86 px.
        params.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        params.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(params);

        // Fills the @BindView fields and hooks up onClick; setType, setValue and setFinishData use
        // these views, so they only work after this call.
        ButterKnife.bind(this, contentView);
    }

    /**
     * The icon is the only click target, and tapping it dismisses the dialog.
     */
    @OnClick({R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv:
                dismiss();
                break;

            default:
        }
    }

    /**
     * Returns the cached dialog only while its weakly held context is alive and equal to the one
     * passed. Otherwise, first use included, it builds a new dialog for this context, records the
     * context weakly and schedules cleanup; the old instance is simply dropped from the static
     * field.
     */
    public static OhStandardQuantificationUserDetailDialog getInstance(Context context) {

        if (dialog == null) {
            dialog = new OhStandardQuantificationUserDetailDialog(context);
            dialog.setWeakReference(new WeakReference<>(context));
            releaseOnDestroy(context);
        } else {
            if (dialog.getWeakReference() == null || dialog.getWeakReference().get() == null
                    || !context.equals(dialog.getWeakReference().get())) {
                dialog = new OhStandardQuantificationUserDetailDialog(context);
                dialog.setWeakReference(new WeakReference<>(context));
                releaseOnDestroy(context);
            }
        }

        return dialog;
    }

    /**
     * On the context's destroy it clears the static instance only if that instance still belongs
     * to the same context, so a newer dialog made for another context survives.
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
     * setData later reads the same type to choose which counts go into each row, so call this
     * before show.
     */
    public OhStandardQuantificationUserDetailDialog setType(String type) {
        this.type = type;

        if ("1".equals(type)) {
            UIUtils.setVisibility(View.VISIBLE, llContent1, llContent2, llContent3);

            tvTitle1.setText("客户维护");
            tvTitle2.setText("转介接收");
            tvTitle3.setText("带看客户");
        } else if ("2".equals(type)) {
            UIUtils.setVisibility(View.VISIBLE, llContent1, llContent2);
            UIUtils.setVisibility(View.GONE, llContent3);

            tvTitle1.setText("新增客源");
            tvTitle2.setText("客户带看");
        } else {
            UIUtils.setVisibility(View.VISIBLE, llContent1);
            UIUtils.setVisibility(View.GONE, llContent2, llContent3);

            tvTitle1.setText("客户行程");
        }

        return this;
    }

    /**
     * 设置与请求相关的数据
     */
    public OhStandardQuantificationUserDetailDialog setRequestData(String userId, String qfDate) {
        // These two values form the cache key in show and are the arguments of the request.
        this.userId = userId;
        this.qfDate = qfDate;

        return this;
    }

    /**
     * Index 0, 1 and 2 map to the first, second and third row, and any other index changes
     * nothing. The current number is selected once the parsed finished count reaches the target: 3
     * against 5 stays unselected, while 5 or 6 against 5 is selected. The total shows as "/" plus
     * the value, so "5" becomes "/5", with "0" as the handleEmptyData fallback.
     */
    private void setValue(int llIndex, String finishCount, String totalCount) {
        if (llIndex == 0) {
            tvCurrentNum1.setText(finishCount);
            tvCurrentNum1.setSelected(Func.toInt(finishCount) < Func.toInt(totalCount) ? false : true);
            tvTotal1.setText("/".concat(StrOperateUtils.handleEmptyData(totalCount, "0")));

        } else if (llIndex == 1) {
            tvCurrentNum2.setText(finishCount);
            tvCurrentNum2.setSelected(Func.toInt(finishCount) < Func.toInt(totalCount) ? false : true);
            tvTotal2.setText("/".concat(StrOperateUtils.handleEmptyData(totalCount, "0")));

        } else if (llIndex == 2) {
            tvCurrentNum3.setText(finishCount);
            tvCurrentNum3.setSelected(Func.toInt(finishCount) < Func.toInt(totalCount) ? false : true);
            tvTotal3.setText("/".concat(StrOperateUtils.handleEmptyData(totalCount, "0")));

        }
    }

    public OhStandardQuantificationUserDetailDialog setFinishData(ResultShQuantificationDeptDetailsBean.DataBean item) {
        this.item = item;
        // Wraps the name in full-width parentheses and uses "-" when item is null or when
        // handleEmptyData falls back.
        tvUserName.setText("（".concat(item == null ? "-" : StrOperateUtils.handleEmptyData(item.getUserName(), "-")).concat("）"));

        return this;
    }

    @Override
    public void show() {

        // Builds the same key that onApiSuccess stores under.
        String currentType = StrOperateUtils.handleEmptyData(userId, "").concat(StrOperateUtils.handleEmptyData(qfDate, ""));
        StandardBean standardBean = standardBeanMap.get(currentType);
        // A hit fills the rows and shows at once. A miss only starts the request and returns with
        // the dialog still hidden; showing then waits for onApiSuccess.
        if (standardBean != null) {
            setData(standardBean);

            super.show();
        } else {
            requestData();
        }
    }

    /**
     * Pairs each finished count from item with the matching target from standardBean, choosing the
     * fields by type exactly as setType chose the rows.
     */
    private void setData(StandardBean standardBean) {
        if (item == null) {
            item = new ResultShQuantificationDeptDetailsBean.DataBean();
        }

        if ("1".equals(type)) {
            setValue(0, item.getCustomerMaintain(), standardBean.getCustomerMaintain());
            setValue(1, item.getReferralReceive(), standardBean.getReferralReceive());
            setValue(2, item.getLookCustomer(), standardBean.getLookCustomer());
        } else if ("2".equals(type)) {
            setValue(0, item.getCustomerAdd(), standardBean.getCustomerAdd());
            setValue(1, item.getCustomerLook(), standardBean.getCustomerLook());
        } else {
            setValue(0, item.getCustomerTrip(), standardBean.getCustomerTrip());
        }
    }

    private void requestData() {
        // The result arrives asynchronously through onApiStart, onApiSuccess or onApiFailure.
        dao.saleQuantificationStandard(userId, qfDate);
    }

    @Override
    public void onApiStart(String url) {
        // Asks a SubBaseActivity host to show loading only when it is not already showing, so the
        // indicator is not stacked.
        if (_context instanceof SubBaseActivity && !((SubBaseActivity) _context).isShowLoading()) {
            ((SubBaseActivity) _context).showLoading(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
        }

        // Only the standard endpoint is handled; any other URL from the dao just hides the loading
        // indicator.
        if ("/m/om/saleQuantification/standard".equals(url)) {
            ResultShQuantificationUserDetailsBean detailsBean = GsonUtil.toBean(data, ResultShQuantificationUserDetailsBean.class);
            if (detailsBean == null) {
                ToastUtil.showToast("获取数据失败，请稍后重试");
            } else {
                StandardBean standardBean = detailsBean.getData();
                // Counts as "not set" when the bean is missing or all eleven listed targets are
                // null; the dialog then stays hidden and nothing is cached.
                if (standardBean == null ||
                        (standardBean.getCustomerMaintain() == null && standardBean.getCustomerAdd() == null &&
                                standardBean.getHouseMaintain() == null && standardBean.getLookComplete() == null &&
                                standardBean.getHouseAdd() == null && standardBean.getKeyAdd() == null &&
                                standardBean.getLookSale() == null && standardBean.getCustomerLook() == null &&
                                standardBean.getLookCustomer() == null && standardBean.getCustomerTrip() == null &&
                                standardBean.getReferralReceive() == null)) {
                    ToastUtil.showToast("未设置量化指标");
                } else {
                    // Caching under userId plus qfDate lets the next show with the same request
                    // data skip the network.
                    standardBeanMap.put(StrOperateUtils.handleEmptyData(userId, "")
                            .concat(StrOperateUtils.handleEmptyData(qfDate, "")), standardBean);

                    setData(standardBean);

                    // Calls Dialog's show directly rather than the override, so no second cache
                    // lookup and fill run.
                    super.show();
                }
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Toasts and hiding happen only for a SubBaseActivity host. Code "8" with a non-empty tip
        // shows the server's tip; every other failure shows the generic retry message.
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();

            if ("8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
                ToastUtil.showToast(tip);
            } else {
                ToastUtil.showToast("获取数据失败，请稍后重试");
            }

            hide();
        }
    }
}
