/*
 * Drives one house row of the add-open-ticket-apply list. bindData fills the row's views from its
 * ViewAddOpenTicketApplyHouseItemBean, and text watchers write later edits back into that bean.
 * Add and delete taps change the adapter's shared data list directly and then send a
 * RefreshAdapterEvent. Tapping the house number opens a selection screen tagged with the class
 * name plus the row position; while the view is attached, the matching SelectHouseNumEvent arrives
 * through EventBus and sets the house and its commission info. The adapter's other-data object
 * supplies the selected types that decide which amount inputs are visible.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.MakeOutInvoiceCommissionInfoBean;
import com.cyleto.erp.bean.SelectHouseNumBean;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyHouseItemBean;
import com.cyleto.erp.bean.ViewAddOpenTicketApplyTicketContentBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectHouseNumEvent;
import com.cyleto.erp.view.ConfirmDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOpenTicketApplyHouseItemWrapper extends BaseRecyclerViewWrapper<ViewAddOpenTicketApplyHouseItemBean> {

  @BindView(R.id.tvNum)
  TextView tvNum;
  @BindView(R.id.tvDate)
  TextView tvDate;
  @BindView(R.id.tvCommission)
  TextView tvCommission;
  @BindView(R.id.tvDealMoney)
  TextView tvDealMoney;
  @BindView(R.id.tvCommissionStatus)
  TextView tvCommissionStatus;
  @BindView(R.id.etCommission)
  EditText etCommission;
  @BindView(R.id.llCommission)
  LinearLayout llCommission;
  @BindView(R.id.etAward)
  EditText etAward;
  @BindView(R.id.llAward)
  LinearLayout llAward;
  @BindView(R.id.etService)
  EditText etService;
  @BindView(R.id.llService)
  LinearLayout llService;
  @BindView(R.id.llContent)
  LinearLayout llContent;
  @BindView(R.id.space)
  Space space;
  @BindView(R.id.tvDelete)
  TextView tvDelete;
  @BindView(R.id.tvAdd)
  TextView tvAdd;

  /**
   * Guards the text watchers: it is false while bindData pushes bean values into the views, so
   * those setText calls neither record a field in the adapter's other data nor echo values back
   * into the bean.
   */
  private boolean isBindData;
  /**
   * The bean for this row's current position, reassigned on each bindData; the watchers, click
   * handlers and event handler all read or write it.
   */
  private ViewAddOpenTicketApplyHouseItemBean item;

  public AddOpenTicketApplyHouseItemWrapper(SubBaseActivity activity) {
    super(activity);
  }

  public AddOpenTicketApplyHouseItemWrapper(SubBaseActivity activity, ViewGroup parent) {
    super(activity, parent);
  }


  /**
   * Registering on attach and unregistering on detach means only rows currently attached receive
   * SelectHouseNumEvent.
   */
  @Override
  public void onViewAttachedToWindow(View v) {
    super.onViewAttachedToWindow(v);
    EventBusUtil.register(this);
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    super.onViewDetachedFromWindow(v);
    EventBusUtil.unregister(this);
  }

  @Override
  protected int onItemLayoutId() {
    return R.layout.item_add_open_ticket_apply_house_item;
  }

  @Override
  protected void onLayoutAfter() {
    super.onLayoutAfter();
    // tvNum is watched as well, so setting its text after a house selection also copies its tag
    // (the house id) and its text into the bean.
    addTextChangedListener(tvNum);
    addTextChangedListener(etCommission);
    addTextChangedListener(etAward);
    addTextChangedListener(etService);
    UIUtils.setEtNumFilters(new EditText[]{etCommission, etAward, etService});
  }

  /**
   * Each view gets its own watcher, which branches on the view it was attached to; for the three
   * amount fields it first records that field as the current edit text in the adapter's other
   * data, then stores the trimmed text.
   */
  private void addTextChangedListener(TextView tv) {
    tv.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (isBindData) {
          if (tvNum.equals(tv)) {
            item.setHouseId(((String) tvNum.getTag()));
            item.setHouseNum(tvNum.getText().toString().trim());
          } else if (etCommission.equals(tv)) {
            ((ViewAddOpenTicketApplyAdapterOtherData) adapter.getOtherData()).setEt(tv);
            item.setCommission(etCommission.getText().toString().trim());
          } else if (etAward.equals(tv)) {
            ((ViewAddOpenTicketApplyAdapterOtherData) adapter.getOtherData()).setEt(tv);
            item.setAward(etAward.getText().toString().trim());
          } else if (etService.equals(tv)) {
            ((ViewAddOpenTicketApplyAdapterOtherData) adapter.getOtherData()).setEt(tv);
            item.setService(etService.getText().toString().trim());
          }
        }
      }
    });
  }

  @Override
  public void bindData(int position) {
    isBindData = false;
    // The add button is selected when this row is last or directly followed by a
    // ViewAddOpenTicketApplyTicketContentBean; e.g. in [house, house, content], position 1 is
    // selected and position 0 is not.
    tvAdd.setSelected(position == adapter.getData().size() - 1
        || adapter.getData().get(position + 1) instanceof ViewAddOpenTicketApplyTicketContentBean);
    // Delete is offered only while the list holds more than two entries; with [house, content] the
    // single house row cannot be removed.
    tvDelete.setSelected(adapter.getData().size() > 2);

    // A null list hides all three amount sections; otherwise the values "2", "3" and "4" show
    // commission, award and service, matched with List.contains and therefore Label.equals.
    ArrayList<Label> labels = ((ViewAddOpenTicketApplyAdapterOtherData) adapter.getOtherData()).getSelectTypes();
    if (labels == null) {
      UIUtils.setVisibility(View.GONE, llCommission, llAward, llService);
    } else {
      UIUtils.setVisibility(labels.contains(new Label().setValue("2")) ? View.VISIBLE : View.GONE, llCommission);
      UIUtils.setVisibility(labels.contains(new Label().setValue("3")) ? View.VISIBLE : View.GONE, llAward);
      UIUtils.setVisibility(labels.contains(new Label().setValue("4")) ? View.VISIBLE : View.GONE, llService);
    }

    item = getItem(position);
    tvNum.setTag(item.getHouseId());
    tvNum.setText(item.getHouseNum());
    etCommission.setText(item.getCommission());
    etAward.setText(item.getAward());
    etService.setText(item.getService());
    // Renders deal figures from the commission info already on the bean, or blanks them when there
    // is none.
    renderUIForDeal(item.getCommissionInfoBeanDeal());

    isBindData = true;
  }

  @OnClick({R.id.tvAdd, R.id.tvDelete, R.id.tvNum})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvAdd:
        // The selected state set in bindData acts as the enabled flag; the new bean takes this
        // row's project id and is inserted right after this row.
        if (tvAdd.isSelected()) {
          ViewAddOpenTicketApplyHouseItemBean bean = ViewAddOpenTicketApplyHouseItemBean.create();
          bean.setProjectId(item.getProjectId());
          adapter.getData().add(position + 1, bean);
          RefreshAdapterEvent.getInstance().send(AddOpenTicketApplyHouseItemWrapper.class.getSimpleName());
        }
        break;
      case R.id.tvDelete:
        if (tvDelete.isSelected()) {
          new ConfirmDialog(_activity).render("确定删除这条成交房源？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Removes by bean object rather than by index, once the user confirms the dialog.
              adapter.getData().remove(item);
              RefreshAdapterEvent.getInstance().send(AddOpenTicketApplyHouseItemWrapper.class.getSimpleName());
            }
          }).show();
        }
        break;
      case R.id.tvNum:
        // The request tag is the class name plus position, e.g.
        // "AddOpenTicketApplyHouseItemWrapper3" for row 3; onEventMainThread compares against the
        // same string.
        UIHelper.showSelectHouseNumWithAddOpenTicketApply(_activity, getClass().getSimpleName() + position
            , item.getProjectId());
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(SelectHouseNumEvent event) {
    // Each attached row receives every event; the tag check keeps it to the row that opened the
    // selection, and only the first selected entry is used.
    if ((getClass().getSimpleName() + position).equals(event.getTag())) {
      SelectHouseNumBean.DataBean bean = event.getSelectData().get(0);
      final String houseId = bean.getKey();
      // Rejects a house id already held by any house bean in the list, this row's included; an
      // empty key skips the check.
      for (Object o : adapter.getData()) {
        if (o instanceof ViewAddOpenTicketApplyHouseItemBean) {
          if (!TextUtils.isEmpty(houseId) && houseId.equals(((ViewAddOpenTicketApplyHouseItemBean) o).getHouseId())) {
            ToastUtil.showToast("已存在相同的房号");
            return;
          }
        }
      }

      // The tag is set before the text so the tvNum watcher, firing on setText, copies the new
      // house id into the bean along with the new number.
      tvNum.setTag(houseId);
      tvNum.setText(bean.getValue());
      item.setCommissionInfoBean(null);
      MakeOutInvoiceCommissionInfoBean commissionInfo = bean.getCommissionInfo();
      item.setCommissionInfoBean(commissionInfo);
      renderUIForDeal(item.getCommissionInfoBeanDeal());
    }
  }

  /**
   * Shows each amount on one line with its "(已开票：…)" suffix on the next, passing the suffix range
   * to getSpannableString; if the formatted values are "100" and "50", commission is
   * "100\n(已开票：50)" and the range covers its last 8 characters.
   */
  private void renderUIForDeal(MakeOutInvoiceCommissionInfoBean infoBean) {
    if (infoBean != null) {
      MakeOutInvoiceCommissionInfoBean.DataBean bean = infoBean.getData();
      tvDate.setText((bean.getDeal() == null) ? "" : bean.getDeal().getDealDate());
      String shoutReceiveMoney = TvUtils.numberStrHandle(bean.getShoutReceiveMoney(), "0", true);
      String hasCommissionTicket = TvUtils.numberStrHandle(bean.getHasCommissionTicket(), "0", true);
      // An empty formatted value leaves the suffix empty, so the range is empty and only the
      // amount plus a newline is shown.
      if (!TextUtils.isEmpty(hasCommissionTicket)) {
        hasCommissionTicket = "(已开票：" + hasCommissionTicket + ")";
      }
      String commission = shoutReceiveMoney + "\n" + hasCommissionTicket;
      tvCommission.setText(UIUtils.getSpannableString(commission, -3880500, 12
          , commission.length() - hasCommissionTicket.length(), commission.length()));

      // The premium shown is total premium minus pre-deal premium, as a plain string passed to the
      // same formatter.
      String realPremium = TvUtils.numberStrHandle(Func.calculationSubtract(bean.getTotalPremium(), bean.getPreDealPremium()).toPlainString(), "0", true);
      String hasPremiumTicket = TvUtils.numberStrHandle(bean.getHasPremiumTicket(), "0", true);
      if (!TextUtils.isEmpty(hasPremiumTicket)) {
        hasPremiumTicket = "(已开票：" + hasPremiumTicket + ")";
      }
      String dealMoney = realPremium + "\n" + hasPremiumTicket;
      tvDealMoney.setText(UIUtils.getSpannableString(dealMoney, -3880500, 12
          , dealMoney.length() - hasPremiumTicket.length(), dealMoney.length()));

      tvCommissionStatus.setText(bean.getStatusStr());
    } else {
      tvDate.setText("");
      tvCommission.setText("");
      tvDealMoney.setText("");
      tvCommissionStatus.setText("");
    }
  }
}
