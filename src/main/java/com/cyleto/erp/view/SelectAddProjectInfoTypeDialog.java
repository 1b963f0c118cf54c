/*
 * Shows a centred dialog that offers up to three kinds of extra project information to add, and
 * opens the add-project screen for the one chosen. Callers get the dialog from getInstance, call
 * setData, then show it. setData keeps the project detail and shows only the options whose view
 * tag appears in the given list. A click reads the sale unit from that detail and passes the
 * clicked view's tag, as an int, in a bundle to UIHelper.showAddOhMyProject. It then hides the
 * dialog.
 */
package com.cyleto.erp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultOhProjectDetailBean;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;

import java.util.ArrayList;

/***
 * 选择要补充的楼盘数据信息
 */
public class SelectAddProjectInfoTypeDialog extends Dialog {

    /**
     * One instance is cached across calls and kept while getInstance gets a context equal to the
     * last one.
     */
    private static SelectAddProjectInfoTypeDialog dialog;
    /**
     * The context from the last getInstance call; onClick casts it to Activity, so it must be one.
     */
    private static Context _context;
    @BindView(R.id.llUserContent)
    LinearLayout llUserContent;
    @BindView(R.id.tvAddChannel)
    TextView tvAddChannel;
    @BindView(R.id.tvAddDistribution)
    TextView tvAddDistribution;
    @BindView(R.id.tvAddProxy)
    TextView tvAddProxy;
    /**
     * Null until setData runs; onClick dereferences it, so setData must come first.
     */
    private ResultOhProjectDetailBean detailBean;

    public SelectAddProjectInfoTypeDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    /**
     * Returns the cached dialog for an equal context and builds a new one otherwise; a second call
     * with the same activity returns the same object.
     */
    public static SelectAddProjectInfoTypeDialog getInstance(Context mContext) {
        if (dialog == null || (_context == null || !_context.equals(mContext))) {
            dialog = new SelectAddProjectInfoTypeDialog(mContext);
        }
        _context = mContext;
        return dialog;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        // onClick also ends with hide(), so this unregister runs after every choice as well as on
        // a plain hide.
        EventBusUtil.unregister(this);
        super.hide();
    }

    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.width = lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_select_add_project_info_type, null);
        setContentView(contentView);
        // Runs after setContentView and replaces the WRAP_CONTENT width set above, so the dialog
        // spans the screen width minus the margins below.
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The cast relies on setContentView having given the root margin-capable layout params;
        // 30dp of each side margin is converted to pixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);

        // Binding must happen before setData, which reads the bound views and their tags.
        ButterKnife.bind(this, contentView);
    }

    public SelectAddProjectInfoTypeDialog setData(ArrayList<String> data,ResultOhProjectDetailBean detailBean) {
        this.detailBean = detailBean;

        // Hiding all three first stops options shown by an earlier call from staying visible; an
        // empty list leaves none visible.
        UIUtils.setVisibility(View.GONE, tvAddChannel, tvAddProxy, tvAddDistribution);
        // Each string is matched against the views' tags; unmatched strings are ignored and
        // duplicates only set the same view visible again.
        for (String s : data) {
            if (s.equals(tvAddChannel.getTag())) {
                UIUtils.setVisibility(View.VISIBLE, tvAddChannel);
            } else if (s.equals(tvAddProxy.getTag())) {
                UIUtils.setVisibility(View.VISIBLE, tvAddProxy);
            } else if (s.equals(tvAddDistribution.getTag())) {
                UIUtils.setVisibility(View.VISIBLE, tvAddDistribution);
            }
        }
        return this;
    }

    @OnClick({R.id.tvAddChannel, R.id.tvAddDistribution, R.id.tvAddProxy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddChannel:
            case R.id.tvAddDistribution:
            case R.id.tvAddProxy: {
                // All three options share this path; they differ only in the tag passed on as the
                // add view type.
                SaleUnitBean saleUnit = detailBean.getData().getSaleUnit();
                UIHelper.showAddOhMyProject((Activity) _context,new ViewAddOhMyProjectBundleBean()
                        .setAddViewType(Func.toInt((String) v.getTag()))
                        .setSaleUnitName(saleUnit.getName())
                        .setSaleUnitId(saleUnit.getId())
                        .setProjectArea(saleUnit.getAscriptionArea())
                        .setProjectStatus(saleUnit.getInitiateStatus())
                        .setDeveloper(saleUnit.getDeveloper())
                        .setProjectAddress(saleUnit.getLocation())
                        .setProjectStatusLabel(saleUnit.getInitiateStatusLabel())
                        .setAddProjectInfoForData(true));
                hide();
            }
            break;
        }
    }
}
