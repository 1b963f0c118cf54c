/*
 * Shows a centred single-choice label list fetched from the server and writes the chosen label
 * back into a caller's TextView. Callers get the shared dialog from getInstance, configure it with
 * setDialog, then call show, which sends the request through the shared BusinessDao. The dialog is
 * that DAO's callback: onApiSuccess parses the label list into the adapter, clicking a row writes
 * its text into the TextView and dismisses, and onApiFailure hides the dialog with a toast. The
 * static dialog, context and DAO are shared by every caller.
 */
package com.cyleto.erp.Util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单选标签的Dialog，选中项写回传入的TextView
 */
public class SelectDialog extends Dialog implements ApiCallBack {
    /**
     * _context, dialog and dao are static, so there is at most one live dialog and one DAO; a call
     * with a different context replaces all three.
     */
    private static Context _context;

    private static SelectDialog dialog;

    @BindView(R.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;

    @BindView(R.id.recyclerView)
    ListView recyclerView;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;
    @BindView(R.id.llUserContent)
    LinearLayout llUserContent;


    private CommonAdapter commonAdapter;
    private List<Label> lables = new ArrayList<>();
    private TextView textView;
    private Map map;
    private String url;
    private String title;

    private static BusinessDao dao;

    public SelectDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
    }

    /**
     * A new dialog and DAO are built when none exists or when the context differs by equals;
     * otherwise the cached dialog is returned with its previous url, map, TextView and title still
     * set.
     */
    public static SelectDialog getInstance(Context context) {

        if (dialog == null || _context == null || !_context.equals(context)) {
            dialog = new SelectDialog(context);
            dao = new BusinessDao(context);
            dao.addApiCallBack(dialog);
        }
        _context = context;
        return dialog;
    }

    /**
     * Must be called before show, because show reads title, url and map; it returns this so the
     * call can be chained into show.
     */
    public SelectDialog setDialog(String url, Map map, TextView textView, String title) {
        this.url = url;
        this.map = map;
        this.textView = textView;
        this.title = title;
        return this;

    }


    @SuppressLint("InflateParams")
    private void init(Context context) {


        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        w.setAttributes(lp);

        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.dialog_select_label_list, null);
        this.setContentView(contentView);

        // getLayoutParams is only non-null after setContentView has attached the view, which is
        // why this step comes after it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);

        ButterKnife.bind(this, contentView);


    }


    /**
     * Sets the title and starts the request before showing; the list is filled later when
     * onApiSuccess arrives.
     */
    @Override
    public void show() {
        tvLabelTitle.setText(title);
        dao.get(url, map);
        super.show();
    }

    /**
     * GONE removes the bottom bar from the layout entirely rather than leaving blank space.
     */
    public void isShowBottom(boolean truez) {

        if (truez) {
            llBottomContent.setVisibility(View.VISIBLE);
        } else {
            llBottomContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        super.hide();
    }


    /**
     * Shows a loading indicator only when the context is a SubBaseActivity that is not already
     * showing one.
     */
    @Override
    public void onApiStart(String url) {
        if (_context instanceof SubBaseActivity) {
            if (!((SubBaseActivity) _context).isShowLoading()) {
                ((SubBaseActivity) _context).showLoading(false);
            }
        }
    }

    /**
     * Only responses whose url ends with the warrant status list path are handled; any other url
     * is ignored after the loading indicator is hidden.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
        }

        /**
         * 选择标签的list
         */
        if (url.endsWith("/m/om/warrants/getWarrantsStatusList")) {
            try {
                // The list is cleared first, so a response without succeed equal to "1", or with
                // an empty data array, leaves the dialog showing no labels.
                lables.clear();
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.optString("succeed").equals("1")) {

                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int j = 0; j < jsonArray.length(); j++) {

                            Label lable = Label.fromJson(jsonArray.getJSONObject(j));
                            lables.add(lable);
                        }
                    }
                }
                // The adapter is created once and bound to the shared lables list; later responses
                // only refill that list and call notifyDataSetChanged.
                if (commonAdapter == null) {
                    commonAdapter = new CommonAdapter<Label>(_context, lables, R.layout.item_select_label) {
                        @Override
                        public void convert(ViewHolder holder,
                                            final Label label,
                                            final int position) {
                            super.convert(holder, label, position);

                            // Compares each label with the TextView's current text, so the
                            // previously chosen label is drawn in the highlight colour; textView
                            // is read from the field each time, so it follows the latest setDialog
                            // call.
                            if (textView.getText().toString().equals(label.label)) {
                                holder.setTextColor(R.id.tvLabel, 0xFFC78F20);

                            } else {
                                holder.setTextColor(R.id.tvLabel, 0xFF444444);

                            }
                            holder.setText(R.id.tvLabel, label.label);
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Writes the label into the target TextView and dismisses the
                                    // static dialog, which is the cached instance currently shown.
                                    textView.setText(label.label);
                                    dialog.dismiss();
                                }
                            });

                        }
                    };
                    recyclerView.setAdapter(commonAdapter);
                } else {
                    commonAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
                ToastUtil.showToast("获取数据失败，请稍后重试");
            }
        }


    }


    /**
     * Hides the loading indicator, shows a toast and hides the dialog only when the context is a
     * SubBaseActivity; for any other context a failure changes nothing.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();

            ToastUtil.showToast("获取数据失败，请稍后重试");

            hide();

        }

    }


}
