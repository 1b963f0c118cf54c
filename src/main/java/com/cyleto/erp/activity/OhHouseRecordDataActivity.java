/*
 * Hosts a report-data list fragment under a title bar with a search overlay. The fragment is
 * created with an int argument before layout, then given five status labels and added to the
 * content frame. The title bar's search icon shows the overlay and keyboard; the keyboard's search
 * action hides them, passes the trimmed text to the fragment and asks it for page "1". Back,
 * cancel or a tap on the dim view closes the overlay, and back reaches the default handling only
 * while the overlay is hidden.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhHouseRecordManagerListFragment;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

public class OhHouseRecordDataActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.flOhHouseRecordDataContent)
    FrameLayout flOhHouseRecordDataContent;

    /**
     * Created in onLayoutBefore so that onLayoutAfter and the search listeners can use it; those
     * paths assume it is set.
     */
    private OhHouseRecordManagerListFragment dataFrag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // While the overlay is open, back only closes it and the event is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && llSearchContent.getVisibility() == View.VISIBLE) {
            UIUtils.setVisibility(View.GONE, llSearchContent, dim);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The keyboard is shown and hidden by this class's own handlers.
        setHasAutoHideSoftInput(false);
        dataFrag = BaseFragment.newInstance(OhHouseRecordManagerListFragment.class);
        Bundle args = new Bundle();
        args.putInt("intExtra", 4);
        // Arguments are attached before the fragment is added in onLayoutAfter.
        dataFrag.setArguments(args);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_house_record_data;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("报备数据", true, false)
                .setIvRight(R.drawable.img_title_view_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent, dim);
                        UIUtils.requestEtFocus(etSearch, true);
                        TDevice.showSoftKeyboard(etSearch);
                    }
                }).setBgColor(Color.WHITE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Other editor actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    result = true;
                    TDevice.hideSoftKeyboard(etSearch);
                    UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                    String m = etSearch.getText().toString().trim();
                    // A key of only spaces trims to "" and is still sent, reloading page "1" with
                    // an empty key.
                    dataFrag.setSearchKey(m);
                    dataFrag.requestData("1");
                }
                return result;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only for non-blank text, so "  " keeps it hidden.
                int visibility = etSearch.getText().toString().trim().length()>0 ? View.VISIBLE : View.GONE;
                UIUtils.setVisibility(visibility, ivClear);
            }
        });

        ArrayList<Label> labels = new ArrayList<>();
        // Each Label pairs a value with its display text; the fragment gets the labels in this
        // order.
        labels.add(new Label().setValue("pending").setLabel("待接收"));
        labels.add(new Label().setValue("received").setLabel("待审核"));
        labels.add(new Label().setValue("valid").setLabel("已通过"));
        labels.add(new Label().setValue("invalid").setLabel("已驳回"));
        labels.add(new Label().setValue("toview").setLabel("已带看"));
        dataFrag.bindData(labels);

        FragmentTransaction ft = fm.beginTransaction();
        // Tagged with the fragment's simple class name, which is how it can be found again in the
        // manager.
        ft.add(R.id.flOhHouseRecordDataContent, dataFrag, dataFrag.getClass().getSimpleName());
        ft.commit();
    }

    // the last id is bound only so that its clicks are consumed
    @OnClick({R.id.dim, R.id.ivClear, R.id.tvCancel, 2131298228})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Clearing the text fires the text watcher, which hides this clear icon again.
                etSearch.setText("");
                break;
            case R.id.tvCancel:
            // Cancel and the dim view close the overlay the same way; the keyboard is hidden using
            // the clicked view, and any other bound id does nothing.
            case R.id.dim:
                UIUtils.setVisibility(View.GONE, llSearchContent, dim);
                TDevice.hideSoftKeyboard(v);
                break;
        }
    }
}
