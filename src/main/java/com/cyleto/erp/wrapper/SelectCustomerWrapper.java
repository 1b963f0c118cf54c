/*
 * Binds a customer row that shows the name, an optional group label and an optional bracketed
 * phone suffix. A row tap fetches the full customer record over the network before publishing it.
 * The tap parses the row id and then queries either the group-customer endpoint or the sh-customer
 * endpoint through a lazily created BusinessDao. If the sh-customer lookup fails without a
 * timeout, or returns no data, the same id is retried on the sale-customer endpoint. The first
 * response with data is converted to a ViewSelectCustomerBean carrying the parsed common value,
 * sent on SelectCustomerEvent with the caller's fromTag, and the activity finishes.
 */
package com.cyleto.erp.wrapper;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.GroupCustomerBean;
import com.cyleto.erp.bean.OhCustomerBean;
import com.cyleto.erp.bean.OhCustomerListBean;
import com.cyleto.erp.bean.SelectCustomerBundleData;
import com.cyleto.erp.bean.ShCustomerBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectCustomerEvent;

import java.net.SocketTimeoutException;

public class SelectCustomerWrapper extends BaseRecyclerViewWrapper<OhCustomerListBean.DataBean> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    public SelectCustomerWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectCustomerWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_customer;
    }

    /**
     * Holds the row last bound to this holder. onClick and the API callbacks read it across the
     * asynchronous round trip.
     */
    private OhCustomerListBean.DataBean item;
    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The root view delegates to this wrapper's onClick, which starts the customer lookup.
        root.setOnClickListener(this);

        // Row1 supplies the name, with "" given as the fallback for missing data.
        String name = StrOperateUtils.handleEmptyData(item.getRow1(), "");
        String phones = "";
        // A phone suffix is built only when rowList exists and its row text is non-empty; for
        // example, row "123" gives " (123)".
        if (item.getRowList() != null) {
            if (!TextUtils.isEmpty(item.getRowList().getRow())) {
                phones = " (".concat(item.getRowList().getRow()).concat(")");
            }
        }

        // Either a "true" gcFlag or the isShowGcLogo marker inserts the group label between the
        // name and the phone suffix.
        if ("true".equals(item.getGcFlag()) || "isShowGcLogo".equals(item.getIsShowGcLogo())) {
            String group = " (集团)";
            String string = name.concat(group).concat(Phone(item, phones));
            // The range passed runs from the end of the label to the end of the text, covering
            // only the phone suffix. For example, a 2-character name plus the 5-character label
            // starts the range at 7.
            SpannableString spannableString = UIUtils.getSpannableString(string, -7761769,
                    12, name.length() + group.length(), string.length());
            // This span covers exactly the label characters. Its onClick is empty, so it only
            // changes drawing: updateDrawState sets its own color and removes the underline.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(-65536);
                    ds.setUnderlineText(false);
                }
            }, name.length(), name.length() + group.length(), 33);
            tvName.setText(spannableString);
        } else {
            // Without the label, the range begins right after the name and again covers just the
            // phone suffix.
            String string = name.concat(Phone(item, phones));
            SpannableString spannableString = UIUtils.getSpannableString(string, -7761769,
                    12, name.length(), string.length());
            tvName.setText(spannableString);
        }

        // Both text views take their selected state from whether this item is in the adapter's
        // check data.
        tvName.setSelected(adapter.getCheckData().contains(item));
        tvPhone.setSelected(adapter.getCheckData().contains(item));
    }

    private BusinessDao dao;
    private String common;
    private String itemId;
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // common is reset on every tap so a value parsed for an earlier row cannot be sent with
        // this one.
        common = null;
        itemId = StrOperateUtils.handleEmptyData(item.getId(), "");
        // Ids containing gc_ or grc_ are not split. Other ids of the form "id,common" are split:
        // "42,7" requests id 42 with common "7", while "42," keeps common null because split drops
        // the trailing empty part.
        if (!itemId.contains("gc_") && !itemId.contains("grc_")) {
            // the id may carry a common value after a comma
            if (itemId.contains(",")) {
                String[] split = itemId.split(",");
                itemId = split[0];
                if (split.length >= 2) {
                    if (!TextUtils.isEmpty(split[1])) {
                        common = split[1];
                    }
                }
            }
        }


        // A "true" gcFlag selects the group-customer endpoint. Every other row goes to the
        // sh-customer endpoint, which may later fall back to sale-customer.
        if ("true".equals(item.getGcFlag())) {
            if (dao == null) {
                dao = new BusinessDao(_activity);
                // Registering this wrapper as the callback is what routes responses into
                // onApiSuccess and onApiFailure below; the dao is then reused for later taps.
                dao.addApiCallBack(this);
            }
            // The gc_ and grc_ prefixes are stripped before sending, so an id such as "gc_15"
            // requests "15".
            dao.groupCustomerGetCustomer(itemId.replace("gc_", "").replace("grc_", ""));
        } else {
            if (dao == null) {
                dao = new BusinessDao(_activity);
                dao.addApiCallBack(this);
            }
            dao.shCustomerGetCustomer(itemId.replace("gc_", "").replace("grc_", ""));
        }

    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception exception) {
        // Only sh-customer failures are handled specially here. A SocketTimeoutException hides
        // loading and shows a timeout toast. Any other failure retries the same id on the
        // sale-customer endpoint. Failures of every other url go to the base handler.
        if ("/m/oa/shCustomer/getCustomer".equals(url)) {
            if (exception instanceof SocketTimeoutException) {
                _activity.hideLoading();
                ToastUtil.showToast("请求超时!");
            } else {
                dao.saleCustomerGetCustomer(itemId.replace("gc_", "").replace("grc_", ""));
            }
        }else {
            super.onApiFailure(url, errorCode, tip, exception);
        }
    }

    @Override
    public void onApiSuccess(String url, String str) {
        // Base handling runs for every url before the endpoint-specific branches.
        super.onApiSuccess(url, str);

        if ("/m/oa/shCustomer/getCustomer".equals(url)) {
            ShCustomerBean bean = GsonUtil.toBean(str, ShCustomerBean.class);
            // An unparseable or empty sh-customer reply is treated as a miss and triggers the
            // sale-customer lookup instead of an error toast.
            if (bean == null || bean.getData() == null) {
                dao.saleCustomerGetCustomer(itemId.replace("gc_", "").replace("grc_", ""));
                return;
            }
            // A missing intent bundle is replaced by a new SelectCustomerBundleData, so
            // getFromTag() is called on a non-null object.
            SelectCustomerBundleData bundleData = (SelectCustomerBundleData) _activity.getIntent().getSerializableExtra("serializableExtra");
            if (bundleData == null) {
                bundleData = new SelectCustomerBundleData();
            }
            // The converted customer carries the common value parsed on tap. The event is sent
            // before finish().
            SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(bean.getData()).setCommon(common), bundleData.getFromTag());
            _activity.finish();
        } else if ("/m/oa/saleCustomer/getCustomer".equals(url)) {
            // The sale-customer and group-customer branches show a failure toast when the body or
            // its data is missing. Otherwise they publish exactly as the sh-customer branch does.
            OhCustomerBean bean = GsonUtil.toBean(str, OhCustomerBean.class);
            if (bean == null) {
                ToastUtil.showToast("获取用户信息失败！");
                return;
            }
            if (bean.getData() == null) {
                ToastUtil.showToast("获取用户信息失败！");
                return;
            }
            SelectCustomerBundleData bundleData = (SelectCustomerBundleData) _activity.getIntent().getSerializableExtra("serializableExtra");
            if (bundleData == null) {
                bundleData = new SelectCustomerBundleData();
            }
            SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(bean.getData()).setCommon(common), bundleData.getFromTag());
            _activity.finish();
        } else if ("/m/om/groupCustomer/getCustomer".equals(url)) {
            GroupCustomerBean bean = GsonUtil.toBean(str, GroupCustomerBean.class);
            if (bean == null) {
                ToastUtil.showToast("获取用户信息失败！");
                return;
            }
            if (bean.getData() == null) {
                ToastUtil.showToast("获取用户信息失败！");
                return;
            }
            SelectCustomerBundleData bundleData = (SelectCustomerBundleData) _activity.getIntent().getSerializableExtra("serializableExtra");
            if (bundleData == null) {
                bundleData = new SelectCustomerBundleData();
            }
            SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(bean.getData()).setCommon(common), bundleData.getFromTag());
            _activity.finish();
        }

    }

    /**
     * Builds the phone suffix for display. When personal is "1" the suffix goes through
     * replacePhonesToStar; otherwise it is returned unchanged.
     */
    public String Phone(OhCustomerListBean.DataBean item, String phones) {
        String phone;
        if ("1".equals(item.getPersonal())) {
            phone = StrOperateUtils.replacePhonesToStar(phones);
        } else {
            phone = phones;
        }
        return phone;
    }
}
