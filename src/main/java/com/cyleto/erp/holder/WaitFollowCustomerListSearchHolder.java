/*
 * Provides a search panel for the customer list with name, phone and area filters, a reset and a
 * submit. The area is picked in a separate screen started for result, and that result comes back
 * as an ActivityResultEvent over the event bus, which this holder subscribes to only while its
 * view is attached to the window. commit copies the filters into the fragment's request bean and
 * asks the fragment to reload from page "1", so bind must be given the fragment before any submit.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.WaitFollowCustomerListFrag;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitFollowCustomerListSearchHolder extends BaseHolder {


    public WaitFollowCustomerListSearchHolder(Context context) {
        super(context);
    }

    public WaitFollowCustomerListSearchHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }



    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Tying registration to attach and detach keeps the subscription from outliving the view;
        // result events delivered while detached are not received here.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_wait_follow_customer_list_search;
    }

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private WaitFollowCustomerListFrag frag;

    public void bind(WaitFollowCustomerListFrag frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvArea, R.id.tvCommit, R.id.tvRest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvArea:
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "来自区域");
                // 203 is the request code that the event handler below checks for, so the two
                // values must change together.
                _activity.startActivityForResult(intent, 203);
                break;
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvRest:
                // Reset clears tvArea's text and both of its tags, the same places that commit
                // reads and the area result writes.
                etName.setText("");
                etPhone.setText("");
                tvArea.setText("");
                tvArea.setTag("");
                tvArea.setTag(R.id.tagKey, "");
                break;

        }
    }

    private void commit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The area filter is the joined string stored in the untagged slot, not the text tvArea
        // shows.
        String location = (String) tvArea.getTag();
        String locationId = (String) tvArea.getTag(R.id.tagKey);
        frag.getRequestBean().setName(name);
        frag.getRequestBean().setPhone(phone);
        frag.getRequestBean().setCity(location);
        // Passing "1" restarts the list from its first page with the new filters.
        frag.requestData("1");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent activityResultEvent) {
        // Only results for the area picker request are handled, and a null data intent leaves the
        // current area unchanged.
        if (activityResultEvent.getRequestCode() == 203) {
            Intent data = activityResultEvent.getData();
            if (activityResultEvent.getData() != null) {
                String fullName = data.getStringExtra("fullName");
                String areaName = data.getStringExtra("areaName");
                // The two names are joined with "-" only when both are non-empty, e.g. "A" and "B"
                // give "A-B", "B" alone gives "B", and neither gives an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(fullName)) {
                    stringBuilder.append(fullName);
                }

                if (!TextUtils.isEmpty(areaName)) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("-");
                    }
                    stringBuilder.append(areaName);
                }
                tvArea.setTag(stringBuilder.toString());
                tvArea.setTag(R.id.tagKey, data.getStringExtra("id"));
                // The visible label comes from the "quyu" extra, separate from the joined string
                // that is used for the search.
                tvArea.setText(data.getStringExtra("quyu"));
            }
        }

    }
}
