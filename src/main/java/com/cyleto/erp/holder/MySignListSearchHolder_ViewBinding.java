/*
 * Connects MySignListSearchHolder to its inflated layout: the constructor looks up each view by id
 * in source, casts it and assigns it to the holder's package-visible fields. For the five
 * clickable views it also installs a DebouncingOnClickListener that forwards to the holder's
 * onClick. It keeps references to those five views so unbind can detach their listeners later.
 * unbind clears the target and every field, and may succeed only once per binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class MySignListSearchHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; it is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private MySignListSearchHolder target;

    /**
     * The five views with click listeners, kept only so unbind can remove those listeners.
     */
    private View createStartTimeView;
    private View createEndTimeView;
    private View applyStatusView;
    private View restView;
    private View commitView;

    @UiThread
    public MySignListSearchHolder_ViewBinding(final MySignListSearchHolder target, View source) {
        this.target = target;

        // Each required lookup fails when the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
        target.llHouseName = Utils.findRequiredViewAsType(source, R.id.llHouseName, "field 'llHouseName'", LinearLayout.class);
        target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
        target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
        target.etSaleUser = Utils.findRequiredViewAsType(source, R.id.etSaleUser, "field 'etSaleUser'", EditText.class);
        target.llSaleUser = Utils.findRequiredViewAsType(source, R.id.llSaleUser, "field 'llSaleUser'", LinearLayout.class);
        target.etBuyUser = Utils.findRequiredViewAsType(source, R.id.etBuyUser, "field 'etBuyUser'", EditText.class);
        target.llBuyUser = Utils.findRequiredViewAsType(source, R.id.llBuyUser, "field 'llBuyUser'", LinearLayout.class);
        target.etSaleUserPhone = Utils.findRequiredViewAsType(source, R.id.etSaleUserPhone, "field 'etSaleUserPhone'", EditText.class);
        target.llSaleUserPhone = Utils.findRequiredViewAsType(source, R.id.llSaleUserPhone, "field 'llSaleUserPhone'", LinearLayout.class);
        target.etBuyUserPhone = Utils.findRequiredViewAsType(source, R.id.etBuyUserPhone, "field 'etBuyUserPhone'", EditText.class);
        target.llBuyUserPhone = Utils.findRequiredViewAsType(source, R.id.llBuyUserPhone, "field 'llBuyUserPhone'", LinearLayout.class);

        View view;
        // For clickable views the raw View is fetched first and then cast, so the same object both
        // fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tvCreateStartTime, "field 'tvCreateStartTime' and method 'onClick'");
        target.tvCreateStartTime = Utils.castView(view, R.id.tvCreateStartTime, "field 'tvCreateStartTime'", TextView.class);
        createStartTimeView = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
        // handled; each listener passes the clicked view on so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvCreateEndTime, "field 'tvCreateEndTime' and method 'onClick'");
        target.tvCreateEndTime = Utils.castView(view, R.id.tvCreateEndTime, "field 'tvCreateEndTime'", TextView.class);
        createEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.llCreateTime, "field 'llCreateTime'", LinearLayout.class);
        target.etCreateUser = Utils.findRequiredViewAsType(source, R.id.etCreateUser, "field 'etCreateUser'", EditText.class);
        target.llCreateUser = Utils.findRequiredViewAsType(source, R.id.llCreateUser, "field 'llCreateUser'", LinearLayout.class);
        target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
        target.llContractNum = Utils.findRequiredViewAsType(source, R.id.llContractNum, "field 'llContractNum'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tvApplyStatus, "field 'tvApplyStatus' and method 'onClick'");
        target.tvApplyStatus = Utils.castView(view, R.id.tvApplyStatus, "field 'tvApplyStatus'", TextView.class);
        applyStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llApplyStatus = Utils.findRequiredViewAsType(source, R.id.llApplyStatus, "field 'llApplyStatus'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
        target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
        restView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The Space driven by the holder's keyboard handling is bound last; each lookup is
        // independent of the others.
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    }

    /**
     * May be called only once per binding; a later call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MySignListSearchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails at the check above instead
        // of touching the holder again.
        this.target = null;

        // Nulling the fields releases the holder's references to the views.
        target.etHouseName = null;
        target.llHouseName = null;
        target.etHouseNum = null;
        target.llHouseNum = null;
        target.etSaleUser = null;
        target.llSaleUser = null;
        target.etBuyUser = null;
        target.llBuyUser = null;
        target.etSaleUserPhone = null;
        target.llSaleUserPhone = null;
        target.etBuyUserPhone = null;
        target.llBuyUserPhone = null;
        target.tvCreateStartTime = null;
        target.tvCreateEndTime = null;
        target.llCreateTime = null;
        target.etCreateUser = null;
        target.llCreateUser = null;
        target.etContractNum = null;
        target.llContractNum = null;
        target.tvApplyStatus = null;
        target.llApplyStatus = null;
        target.scrollView = null;
        target.tvRest = null;
        target.tvCommit = null;
        target.space = null;

        // Removing each listener breaks the link from the views back to the holder, and the stored
        // view references are dropped afterwards.
        createStartTimeView.setOnClickListener(null);
        createStartTimeView = null;
        createEndTimeView.setOnClickListener(null);
        createEndTimeView = null;
        applyStatusView.setOnClickListener(null);
        applyStatusView = null;
        restView.setOnClickListener(null);
        restView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
