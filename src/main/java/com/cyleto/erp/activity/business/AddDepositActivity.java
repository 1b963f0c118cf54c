/*
 * Drives a two-page editor for a deposit record. Both pages share one RequestEditFrontMoneyBean:
 * it is filled first from the server record loaded in onLayoutAfter, then by the pages themselves.
 * On the last page, images are uploaded one holder at a time through SubmitImageEvent. Each upload
 * success removes that holder from holderMap and starts the next upload. Once the map is empty,
 * submit() copies every holder's URLs into the bean and saves it. All network results come back
 * through onApiSuccess and onApiFailure, branched on the request URL.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.AgentDetailBean;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.fragment.AddDepositLoanHolder;
import com.cyleto.erp.holder.AddDepositOwnerDesireHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Iterator;

public class AddDepositActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {


  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.tvOne)
  TextView tvOne;
  @BindView(R.id.ivNext)
  ImageView ivNext;
  @BindView(R.id.viewPager)
  XViewPager viewPager;
  @BindView(R.id.tvPre)
  TextView tvPre;
  @BindView(R.id.tvNext)
  TextView tvNext;
  @BindView(R.id.tvTwo)
  TextView tvTwo;
  @BindView(R.id.llContent)
  LinearLayout llContent;

  //控制viewPager渲染的holder
  protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();
  /**
   * Its callbacks come back to this activity because it is registered as the API callback in
   * onLayoutBefore.
   */
  private BusinessDao dao;
  private String processInstanceId;
  private String status;
  private boolean isShowDetail;

  private AddDepositOwnerDesireHolder ownerDesireHolder;
  private AddDepositLoanHolder loanHolder;
  /**
   * Replaced in onLayoutBefore by RequestEditFrontMoneyBean.create(), before being handed to both
   * page holders.
   */
  private RequestEditFrontMoneyBean requestBean = new RequestEditFrontMoneyBean();
  private AgentDetailBean agentDetailBean;
  /**
   * Image holders still to upload, keyed by request code. submitPic and onUpLoadImageSuccess
   * remove entries as a queue, so a failed save has to refill it.
   */
  private ArrayMap<Integer, AddImageHolder> holderMap = new ArrayMap<>();


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is rebroadcast through ActivityResultEvent rather than handled here, so
    // whatever subscribes to that event can react to it.
    ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
  }

  @Override
  protected void onLayoutBefore() {
    super.onLayoutBefore();
    dao = new BusinessDao(_activity);
    dao.addApiCallBack(this);
    // Reads the "id" and "status" extras; status later chooses which record to load and is sent
    // back in the bean.
    processInstanceId = getIntent().getStringExtra("id");
    status = getIntent().getStringExtra("status");
    isShowDetail = getIntentBoolean("booleanKey");
    requestBean = RequestEditFrontMoneyBean.create();
    requestBean.setStatus(status);
    // The pages are built before layout, so holders is already populated when onLayoutAfter
    // creates the pager adapter.
    ownerDesireHolder = new AddDepositOwnerDesireHolder(_activity);
    ownerDesireHolder.setRequestBean(requestBean);
    loanHolder = new AddDepositLoanHolder(_activity);
    loanHolder.setRequestBean(requestBean);
    holders.add(ownerDesireHolder);
    holders.add(loanHolder);
    // Registers each image holder of the first page by request code, so submitPic can find it and
    // its upload callback reaches this activity.
    for (AddImageHolder holder : ownerDesireHolder.getHolders()) {
      holderMap.put(holder.getRequestCode(), holder);
      holder.setListener(this);
    }
    // The loan page contributes only its getAddImage1 holder to the upload queue.
    AddImageHolder addImage1 = loanHolder.getAddImage1();
    holderMap.put(addImage1.getRequestCode(), addImage1);
    addImage1.setListener(this);
  }


  @Override
  protected int onLayoutId() {
    return R.layout.activity_add_deposit;
  }


  @Override
  protected void onLayoutAfter() {
    // The back arrow asks for confirmation before finishing, so edits are not dropped by one tap.
    titleView.setTitle("编辑定金").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        }).show();
      }
    });
    // Opens the approval detail for this process with setHasShowAction(false), giving a view
    // without actions.
    titleView.setRightTxt(getResources().getColor(R.color.theme_color), "查看详情").setRightTxtClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                .setActProcInsId(processInstanceId)
                .setVarStatus(status)
                .setTitle("签约详情")
                .setHasShowAction(false)
                .setFromTag("My"));
      }
    });
    UIUtils.setStyleSpan(tvOne, tvOne.getText().toString().trim(), 1, 0, 3);
    UIUtils.setStyleSpan(tvTwo, tvTwo.getText().toString().trim(), 1, 0, 3);
    // With two holders the limit is 1, so both pages stay attached and keep their entered values
    // while moving between them.
    viewPager.setOffscreenPageLimit(holders.size() - 1);
    viewPager.setScrollable(false);
    viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        renderUIWithViewPager(position);
      }
    });
    // ViewPager does not call onPageSelected for the initial page, so the buttons are rendered
    // once by hand.
    renderUIWithViewPager(viewPager.getCurrentItem());
    // A re-sign status loads the existing earnest record; any other status loads the intention.
    // Both results are handled in onApiSuccess.
    if ("sh_status_earnest_sign_again".equals(status)) {
      dao.shEarnestView(processInstanceId);
    } else {
      dao.shIntentionGetIntention(processInstanceId);
    }
  }

  /**
   * With two pages: position 0 selects tvOne and ivNext, and position 1 selects tvTwo. The last
   * page (count − 1 = 1) shows "保存并提交" and every other page shows "下一步". The previous button is
   * hidden on page 0.
   */
  private void renderUIWithViewPager(int position) {
    if (tvOne != null) {
      tvOne.setSelected(position == 0);
      ivNext.setSelected(position == 0);
      tvTwo.setSelected(position == 1);
    }
    tvNext.setText(position == viewPager.getAdapter().getCount() - 1 ? "保存并提交" : "下一步");
    UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvPre);
  }

  @OnClick({R.id.tvNext, R.id.tvPre})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvPre:
        if (viewPager.getCurrentItem() != 0) {
          viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        break;
      case R.id.tvNext:
        // The current page must pass checkCondition before moving on or submitting. For example,
        // on page 0 of 2 the label is "下一步", so it advances to page 1; on page 1 the label is
        // "保存并提交", so submitPic runs.
        if (holders.get(viewPager.getCurrentItem()).checkCondition()) {
          if ("下一步".equals(tvNext.getText().toString().trim())
                  && viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
          } else {
            submitPic();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holders whose root is GONE, or that have no selected paths, are dropped from the queue. Their
   * imgUrls are cleared so no old URLs reach submit(). Removal goes through the iterator so the
   * map can be changed while it is being walked.
   */
  private void submitPic() {
    //判断哪些图需要上传
    Iterator<AddImageHolder> holders = holderMap.values().iterator();
    while (holders.hasNext()) {
      AddImageHolder next = holders.next();
      if (next.getRoot().getVisibility() == View.GONE || next.getSelectPath().size() == 0) {
        next.getImgUrls().clear();
        holders.remove();
      }
    }
    // ArrayMap orders entries by key hash, which for Integer keys means ascending request code, so
    // valueAt(0) is the lowest pending code.
    if (holderMap.size() > 0) {
      //从前面往后面处理
      SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
    } else {
      submit();
    }
  }

  /**
   * Each first-page holder's URLs are joined with "|" (for example [a, b] gives "a|b"). Index i %
   * 5 picks the photo field: 0 contract, 1 house papers, 2 customer identity, 3 seller identity, 4
   * house checking. Every value passes through handleEmptyData with null as the fallback.
   */
  private void submit() {
    for (int i = 0; i < this.ownerDesireHolder.getHolders().size(); i++) {
      String str = TextUtils.join("|", this.ownerDesireHolder.getHolders().get(i).getImgUrls());
      switch (i % 5) {
        case 0:
          requestBean.setConPhoto(StrOperateUtils.handleEmptyData(str, null));
          break;
        case 1:
          requestBean.setHousePapersPhoto(StrOperateUtils.handleEmptyData(str, null));
          break;
        case 2:
          requestBean.setCustomerIdentityPhoto(StrOperateUtils.handleEmptyData(str, null));
          break;
        case 3:
          requestBean.setSellerIdentityPhoto(StrOperateUtils.handleEmptyData(str, null));
          break;
        case 4:
          requestBean.setHouseCheckingPhoto(StrOperateUtils.handleEmptyData(str, null));
          break;
      }
    }

    // The loan page's image URLs go into the pay-earnest photo, then the whole bean is saved.
    requestBean.getPayEarnest().setPhoto(StrOperateUtils.handleEmptyData(TextUtils.join("|", loanHolder.getAddImage1().getImgUrls()), null));
    dao.shEarnestSaveShEarnest(requestBean);
  }


  @Override
  public void onApiFailure(String url, String errorCode, String tip, Exception e) {
    super.onApiFailure(url, errorCode, tip, e);
    // A failed load shows a confirm dialog whose button repeats the same request, chosen again by
    // status.
    if ("/m/oa/shEarnest/view".equals(url) || "/m/oa/shIntention/getIntention".equals(url)) {
      UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if ("sh_status_earnest_sign_again".equals(status)) {
            dao.shEarnestView(processInstanceId);
          } else {
            dao.shIntentionGetIntention(processInstanceId);
          }
        }
      });
    } else if ("/m/oa/shEarnest/saveShEarnest".equals(url)) {
      // The upload chain emptied holderMap, so it is refilled here; the next submitPic filters it
      // again before retrying.
      for (AddImageHolder holder : this.ownerDesireHolder.getHolders()) {
        holderMap.put(holder.getRequestCode(), holder);
        holder.setListener(this);
      }
      AddImageHolder addImage1 = loanHolder.getAddImage1();
      holderMap.put(addImage1.getRequestCode(), addImage1);
    }
  }

  @Override
  public void onApiSuccess(String url, String data) {
    super.onApiSuccess(url, data);
    // A missing body or missing data shows a retry dialog and returns before the bean or the pages
    // are touched.
    if ("/m/oa/shIntention/getIntention".equals(url)) {
      agentDetailBean = GsonUtil.toBean(data, AgentDetailBean.class);
      if (agentDetailBean == null || agentDetailBean.getData() == null) {
        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dao.shIntentionGetIntention(processInstanceId);
          }
        });
        return;
      }
      requestBean.getIntention().setId(agentDetailBean.getData().getId());
      requestBean.setDealType(agentDetailBean.getData().getDealType());
      requestBean.setProcessInstanceId(agentDetailBean.getData().getProcessInstanceId());
      requestBean.getHouse().setId(agentDetailBean.getData().getHouseId());
      requestBean.setHouseName(agentDetailBean.getData().getHouseName());
      if (agentDetailBean.getData().getShEarnest() != null) {
        // The earnest id is copied only when it is non-empty, so an empty id never overwrites the
        // bean's id.
        if (!TextUtils.isEmpty(agentDetailBean.getData().getShEarnest().getId())) {
          requestBean.setId(agentDetailBean.getData().getShEarnest().getId());
        }
        requestBean.setPassport(agentDetailBean.getData().getShEarnest().getPassport());
        requestBean.setBusinessLicense(agentDetailBean.getData().getShEarnest().getBusinessLicense());
        requestBean.setIdNumber(agentDetailBean.getData().getShEarnest().getIdNumber());
      }
      // Both pages redraw from the loaded record after the shared bean has been filled.
      this.ownerDesireHolder.setReView(agentDetailBean);
      this.loanHolder.setReView(agentDetailBean);
    } else if ("/m/oa/shEarnest/view".equals(url)) {
      // The earnest view arrives as an ApprovalBean and is converted, so the same copy steps as
      // the intention branch can run on it.
      ApprovalBean bean = GsonUtil.toBean(data, ApprovalBean.class);
      agentDetailBean = ApprovalBean.convertToAgentDetailBean(bean);
      if (agentDetailBean == null || agentDetailBean.getData() == null) {
        UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dao.shEarnestView(processInstanceId);
          }
        });
        return;
      }
      requestBean.getIntention().setId(agentDetailBean.getData().getId());
      ShIntentionBean shIntention = agentDetailBean.getData().getShIntention();
      // The deal type is taken from the nested intention when one is present, otherwise from the
      // top-level data.
      if (shIntention != null) {
        requestBean.setDealType(shIntention.getDealType());
      } else {
        requestBean.setDealType(agentDetailBean.getData().getDealType());
      }
      requestBean.setProcessInstanceId(agentDetailBean.getData().getProcessInstanceId());
      requestBean.getHouse().setId(agentDetailBean.getData().getHouseId());
      requestBean.setHouseName(agentDetailBean.getData().getHouseName());
      if (bean.getData().getShEarnest() != null) {
        if (!TextUtils.isEmpty(bean.getData().getShEarnest().getId())) {
          requestBean.setId(bean.getData().getShEarnest().getId());
        }
        requestBean.setPassport(agentDetailBean.getData().getShEarnest().getPassport());
        requestBean.setBusinessLicense(agentDetailBean.getData().getShEarnest().getBusinessLicense());
        requestBean.setIdNumber(agentDetailBean.getData().getShEarnest().getIdNumber());
      }
      this.ownerDesireHolder.setReView(agentDetailBean);
      this.loanHolder.setReView(agentDetailBean);
    } else if ("/m/oa/shEarnest/saveShEarnest".equals(url)) {
      // After a successful save, listeners refresh their business lists and this screen closes.
      RefreshBusinessEvent.getInstance().send();
      ToastUtil.showToast("提交成功");
      _activity.finish();
    }
  }

  @Override
  public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
    // The uploaded URLs are read later from each holder's getImgUrls in submit(), not from the
    // imgUrls argument. This callback only advances the queue.
    holderMap.remove(requestCode);
    if (holderMap.size() > 0) {
      SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
    } else {
      submit();
    }
  }
}
