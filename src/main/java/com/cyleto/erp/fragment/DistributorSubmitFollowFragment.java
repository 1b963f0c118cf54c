/*
 * Inflates the follow-up submission layout and binds its title, follow-result input and submit
 * button. No listeners or submission logic are attached here.
 */
package com.cyleto.erp.fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class DistributorSubmitFollowFragment extends BaseFragment {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.etFollowResult)
    EditText etFollowResult;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_distributor_submit_follow;
    }
}
