/*
 * Shows one selectable customer in a customer-picker list and, when it is tapped, fetches that
 * customer's full record, sends it through SelectCustomerEvent and closes the activity. bindData
 * builds a styled name line from the row bean. onClick derives a clean id and starts a lookup
 * through a lazily created BusinessDao whose callbacks return to this wrapper. Non-group customers
 * are first looked up through shCustomer; if that request fails for any reason other than a
 * timeout, or returns no data, the same id is retried through saleCustomer. The item, itemId and
 * common fields carry state from the click into these asynchronous callbacks.
 */
package com.cyleto.erp.wrapper;

import android.text.Spannable;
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
import com.cyleto.erp.bean.SelectOhCustomerBundleData;
import com.cyleto.erp.bean.ShCustomerBean;
import com.cyleto.erp.bean.ViewSelectCustomerBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectCustomerEvent;

import java.net.SocketTimeoutException;

public class OhSelectCustomerWrapper extends BaseRecyclerViewWrapper<OhCustomerListBean.DataBean> {
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tvPhone)
  TextView tvPhone;
  private OhCustomerListBean.DataBean item;
  private String itemId;
  private BusinessDao dao;
  /**
   * Holds the optional second part of a comma-separated id, attached to the customer sent in the
   * event. It keeps its previous value when a click yields no second part.
   */
  private String common;

  public OhSelectCustomerWrapper(SubBaseActivity activity) {
    super(activity);
  }

  public OhSelectCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
    super(activity, parent);
  }

  @Override
  protected int onItemLayoutId() {
    return R.layout.item_oh_select_customer;
  }

  @Override
  public void bindData(int position) {
    item = getItem(position);
    root.setOnClickListener(this);
    String rowStr = StrOperateUtils.handleEmptyData(item.getRow1(), "");
    String rowStr2 = "";
    // The contact suffix is added only when the row list holds a non-empty value, which also keeps
    // Phone from being called with a null row list.
    if (item.getRowList() != null && !TextUtils.isEmpty(item.getRowList().getRow())) {
      rowStr2 = " (".concat(Phone(item)).concat(")");
    }

    // Example: name "AB" with the group flag gives "AB (集团) (phone)". The red span covers
    // characters 2 to 7, which is the five-character group label " (集团)", and the grey size-12
    // style runs from 7 to the end, covering the phone part.
    if ("true".equals(item.getGcFlag())||"isShowGcLogo".equals(item.getIsShowGcLogo())) {
      String gcLogo = " (集团)";
      String str = rowStr.concat(gcLogo).concat(rowStr2);
      SpannableString spannableString = UIUtils.getSpannableString(str, 0xFF899097, 12, rowStr.length() + gcLogo.length(), str.length());
      // This span only recolours the group label red with no underline; its onClick does nothing.
      spannableString.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setColor(0xFFFF0000);
          ds.setUnderlineText(false);
        }
      }, rowStr.length(), rowStr.length() + gcLogo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvName.setText(spannableString);
    } else {
      String str = rowStr.concat(rowStr2);
      SpannableString spannableString = UIUtils.getSpannableString(str, 0xFF899097, 12, rowStr.length(), str.length());
      tvName.setText(spannableString);
    }
    // The selected state follows membership of this bean in the adapter's checked list, so both
    // views toggle together.
    tvName.setSelected(adapter.getCheckData().contains(item));
    tvPhone.setSelected(adapter.getCheckData().contains(item));
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // Example: "123,abc" becomes itemId "123" and common "abc". Ids containing "gc_" or "grc_" are
    // kept whole, and those prefixes are stripped before the request is sent.
    itemId = StrOperateUtils.handleEmptyData(item.getId(), "");
    if (!itemId.contains("gc_") && !itemId.contains("grc_") && itemId.contains(",")) {
      String[] split = itemId.split(",");
      itemId = split[0];
      if (split.length >= 2 && !TextUtils.isEmpty(split[1])) {
        common = split[1];
      }
    }
    if ("true".equals(item.getGcFlag())) {
      // The dao is created on the first click only and registers this wrapper as its callback
      // once, so later clicks reuse it.
      if (dao == null) {
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
      }
      dao.groupCustomerGetCustomer(itemId.replace("gc_","").replace("grc_",""));
    } else {
      if (dao == null) {
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
      }
      dao.shCustomerGetCustomer(itemId.replace("gc_","").replace("grc_",""));
    }
  }

  @Override
  public void onApiFailure(String action, String code, String message, Exception e) {
    // Only the shCustomer lookup has a fallback. A timeout hides the loading indicator and shows a
    // "request timed out" toast; any other failure retries the id through saleCustomer. Failures
    // of other actions go to the base handling.
    if ("/m/oa/shCustomer/getCustomer".equals(action)){
      if (e instanceof SocketTimeoutException) {
        _activity.hideLoading();
        ToastUtil.showToast("请求超时!");
      }else {
        dao.saleCustomerGetCustomer(itemId.replace("gc_","").replace("grc_",""));
      }
    }else{
      super.onApiFailure(action, code, message, e);
    }
  }

  @Override
  public void onApiSuccess(String action, String response) {
    super.onApiSuccess(action, response);
    if ("/m/oa/shCustomer/getCustomer".equals(action)) {
      ShCustomerBean customerBean = GsonUtil.toBean(response, ShCustomerBean.class);
      if (customerBean != null && customerBean.getData() != null) {
        // Reads the bundle the activity was started with to get the fromTag passed with the event;
        // if the bundle is missing, a fresh one is used instead.
        SelectOhCustomerBundleData bundleData = (SelectOhCustomerBundleData) _activity.getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
          bundleData = new SelectOhCustomerBundleData();
        }
        SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(customerBean.getData()).setCommon(common), bundleData.getFromTag());
        // The activity closes only after a customer with data has been sent.
        _activity.finish();
      }else {
        dao.saleCustomerGetCustomer(itemId.replace("gc_","").replace("grc_",""));
      }
    }else if ("/m/oa/saleCustomer/getCustomer".equals(action)) {
      OhCustomerBean customerBean = GsonUtil.toBean(response, OhCustomerBean.class);

      if (customerBean != null && customerBean.getData() != null) {
        // The personal, department and hide-number values are taken from the tapped list row,
        // replacing whatever the response held.
        customerBean.getData().setPersonal(item.getPersonal());
        customerBean.getData().setDepartment(item.getDepartment());
        customerBean.getData().setHideNumber(item.getHideNumber());
        SelectOhCustomerBundleData bundleData = (SelectOhCustomerBundleData) _activity.getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
          bundleData = new SelectOhCustomerBundleData();
        }
        SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(customerBean.getData()).setCommon(common), bundleData.getFromTag());
        _activity.finish();
      } else {
        ToastUtil.showToast("获取用户信息失败！");
      }
    } else if ("/m/om/groupCustomer/getCustomer".equals(action)) {
      GroupCustomerBean customerBean = GsonUtil.toBean(response, GroupCustomerBean.class);
      if (customerBean != null && customerBean.getData() != null) {
        SelectOhCustomerBundleData bundleData = (SelectOhCustomerBundleData) _activity.getIntent().getSerializableExtra("serializableExtra");
        if (bundleData == null) {
          bundleData = new SelectOhCustomerBundleData();
        }
        SelectCustomerEvent.getInstance().send(ViewSelectCustomerBean.convertToSelf(customerBean.getData()).setCommon(common), bundleData.getFromTag());
        _activity.finish();
      } else {
        ToastUtil.showToast("获取用户信息失败！");
      }
    }
  }

  /**
   * Masks the phone text via replacePhonesToStar when the row's personal flag is "1". Callers must
   * ensure getRowList is non-null, since it is dereferenced without a check.
   */
  public String Phone(OhCustomerListBean.DataBean item) {
    String showPhone=item.getRowList().getRow();
    if ("1".equals(item.getPersonal())) {
      showPhone=StrOperateUtils.replacePhonesToStar(showPhone);
    }
    return showPhone;
  }
}
