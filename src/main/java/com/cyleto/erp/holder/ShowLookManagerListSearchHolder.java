/*
 * Drives a list search filter panel. The user fills in company, project, user, customer and date
 * filters, and commit copies them into the request bean of the fragment given to bind, then asks
 * that fragment to reload. bind must run before any click or event handler, because they all
 * dereference frag. The company, project and user choices open picker screens whose results come
 * back as EventBus events. Each event carries a tag built from the class name plus the fragment's
 * list type, and only matching events are applied. Selected ids are kept in the views' tags and
 * display names in their text, and the bus subscription lasts only while the view is attached.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.fragment.ShowLookManagerListFrag;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 说明: 带看管理搜索
 *
 */
public class ShowLookManagerListSearchHolder extends BaseHolder{
   @BindView(R.id.scrollView) ScrollView scrollView;
   @BindView(R.id.stlHasCompany) SelectTypeLayout stlHasCompany;
   @BindView(R.id.llHasCompany) LinearLayout llHasCompany;
   @BindView(R.id.llSelectCompany) LinearLayout llSelectCompany;
   @BindView(R.id.tvSelectCompany) TextView tvSelectCompany;
   @BindView(R.id.llShowLookUser) LinearLayout llShowLookUser;
   @BindView(R.id.tvProject) TextView tvProject;
   @BindView(R.id.tvUser) TextView tvUser;
   @BindView(R.id.llPhoneContent) LinearLayout llPhoneContent;
   @BindView(R.id.etCustomerPhone) EditText etCustomerPhone;
   @BindView(R.id.etCustomerName) EditText etCustomerName;
   @BindView(R.id.llTimeContent) LinearLayout llTimeContent;
   @BindView(R.id.tvStartTime) TextView tvStartTime;
   @BindView(R.id.tvEndTime) TextView tvEndTime;
   @BindView(R.id.tvCommit) TextView tvCommit;
   @BindView(R.id.tvRest) TextView tvRest;
   // 时间选择
   private TimePickerView pickerView;

   /**
    * Holds the date field clicked last; the shared picker's listener writes into whichever view
    * this holds when a date is chosen.
    */
   private TextView tvTime;
   /**
    * Set by bind. Its request bean receives the filters and its list type forms the event tags, so
    * handlers need bind to have run first.
    */
   private ShowLookManagerListFrag frag;
   // 默认是否是 是
   private Label defaultLabel;

   @BindView(R.id.space) Space space;

   public ShowLookManagerListSearchHolder(Context context, ViewGroup viewGroup) {
      super(context, viewGroup);
   }

   public ShowLookManagerListSearchHolder(Context context) {
     super(context);
   }

   @Override
   public void onLayoutBefore() {
      super.onLayoutBefore();
      // Created before layout so the label exists early; onLayoutAfter replaces it with the
      // instance placed in the choice list.
      defaultLabel = new Label().setValue("true").setLabel("是");
   }

   @Override
   public int onLayoutId() {
      return  R.layout.view_show_look_manager_list_search;
   }

   @Override
   public void onLayoutAfter() {
      super.onLayoutAfter();
      ArrayList<Label> yesOrNo  = new ArrayList<>();
      // Reassigned so that defaultLabel is the same object as the first entry in the list, which
      // bind and reset then pass to setSelectData.
      defaultLabel = new Label().setValue("true").setLabel("是");
      yesOrNo.add(defaultLabel);
      yesOrNo.add(new Label().setValue("false").setLabel("否"));
      stlHasCompany.setData(yesOrNo);
      stlHasCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener(){
         @Override
         public void onSingleSelect(SelectTypeBean selectBean) {
            super.onSingleSelect(selectBean);
            // Matches on the display text rather than the value, so the company picker row shows
            // only for the option labelled 是.
            if ("是".equals(((Label) selectBean).label)) {
               UIUtils.setVisibility(View.VISIBLE,llSelectCompany);
            } else {
               UIUtils.setVisibility(View.GONE,llSelectCompany);
            }
         }
      });
   }

   /**
    * The visibility set here decides later behaviour: commit, reset and the project and user
    * pickers all branch on whether the company rows are visible.
    */
   public void bind(ShowLookManagerListFrag frag) {
      this.frag = frag;
      // 管理员版显示所属公司选项，其他版本隐藏所属公司
      if ("1".equals(frag.getListType())) {
         // 管理员版验证是否可以选择子公司
         if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            UIUtils.setVisibility(View.VISIBLE,llHasCompany,llShowLookUser);
            stlHasCompany.setSelectData(defaultLabel);
            // Writes the child-org flag into the request bean at once, so it matches the
            // preselected 是 option even before the first commit.
            frag.getRequestBean().setIsContainsChildOrg("true");
         } else {
            UIUtils.setVisibility(View.GONE,llHasCompany,llSelectCompany);
            UIUtils.setVisibility(View.VISIBLE,llShowLookUser);
         }
      } else {
         UIUtils.setVisibility(View.GONE,llHasCompany,llSelectCompany);
         // List type 3 also hides the user filter; any other type that is not 1 keeps it.
         UIUtils.setVisibility(("3".equals(frag.getListType())) ? View.GONE: View.VISIBLE,llShowLookUser);
      }
   }

   @OnClick({R.id.tvCommit, R.id.tvRest, R.id.tvSelectCompany, R.id.tvProject,
      R.id.tvUser, R.id.tvStartTime, R.id.tvEndTime})
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.tvCommit:
            commit();
            break;
         case R.id.tvRest:
            reset();
            break;
         case R.id.tvStartTime:
         case R.id.tvEndTime:
            tvTime = (TextView) view;
            // The picker is built once, seeded with the text of whichever date field is clicked
            // first, and then reused. Later clicks only change tvTime, so each result lands in the
            // field that was clicked.
            if (pickerView == null) {
               pickerView = UIUtils.createTimePicker(_activity, "带看日期", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                  @Override
                  public void onTimeSelect(Date date, View view) {
                     tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                  }
               });
            }
            pickerView.show();
            break;
         case R.id.tvSelectCompany:
            // The form tag is this class name plus the list type, e.g.
            // ShowLookManagerListSearchHolder2 for type 2, and the company event handler accepts
            // only that tag.
            UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean().setFormTag(getClass().getSimpleName() + frag.getListType()).setIsContainsChildOrg("true").setLocAndResCompany("true"));
            break;
         case R.id.tvProject:
            // 带公司
            if(llHasCompany.getVisibility() == View.VISIBLE){
               UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                  .setTagFrom(getClass().getSimpleName()+frag.getListType())
                  .setIsContainsChildOrg(stlHasCompany.getSelectData().size() > 0?((Label) stlHasCompany.getSelectData().get(0)).value:null)
                  .setCompanyId((String) tvSelectCompany.getTag()));
            }else {
               UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(getClass().getSimpleName()+frag.getListType()));
            }
            break;
         case R.id.tvUser:
            // Starts from the company id stored in the logged-in user's properties, with an empty
            // string as the fallback.
            String compdanyId = SpUtil.getProperty(SpHelper.getUser(),"companyId","");
            //  选择的人员为带 公司的人员
            if(llSelectCompany.getVisibility() == View.VISIBLE){
               String temp = (String) tvSelectCompany.getTag();
               if(!TextUtils.isEmpty(temp)){
                  compdanyId = temp;
               }
            }
            UIHelper.showNewSearchDeptUser(_activity,new NewSearchDeptUserBean<String>()
               .setTag(getClass().getSimpleName()+frag.getListType())
               .setTitle("选择人员").setType(OfficeDataType.user)
               .setAttribute("1,3").setIsAll("true").setImitateSearchNativeData(true)
               .setOrgId(compdanyId));
            break;
      }
   }

   private void commit() {
      String startTime = tvStartTime.getText().toString();
      String endTime = tvEndTime.getText().toString();
      //==========带看时间校验==========
      if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "录入时间")) {
         return;
      }
      //==========是否包含子公司==========
      if(llHasCompany.getVisibility() == View.VISIBLE){
         // Having no selected option is treated as false.
         if(stlHasCompany.getSelectData().size() > 0 ){
            frag.getRequestBean().setIsContainsChildOrg(((Label) stlHasCompany.getSelectData().get(0)).value);
         }else {
            frag.getRequestBean().setIsContainsChildOrg("false");
         }
         if(llSelectCompany.getVisibility() == View.VISIBLE){
            String company =  tvSelectCompany.getText().toString().trim();
            // The displayed text decides whether a company counts as chosen; the id itself comes
            // from the tag set by the company event.
            if(!TextUtils.isEmpty(company)){
               frag.getRequestBean().getCompany().setId(((String)tvSelectCompany.getTag()));
            }else {
               frag.getRequestBean().getCompany().setId(null);
            }
         }else {
            frag.getRequestBean().getCompany().setId(null);
         }
      }else {
         frag.getRequestBean().setIsContainsChildOrg(null);
         frag.getRequestBean().getCompany().setId(null);
      }
      String projectString =  tvProject.getText().toString().trim();
      String userString =  tvUser.getText().toString().trim();
      String cusName =  etCustomerName.getText().toString().trim();
      String cusPhone = etCustomerPhone.getText().toString().trim();
      // Project and user ids come from the view tags, but only when the matching text is
      // non-empty; for the user this can be a comma-separated id list.
      frag.getRequestBean().setUnitId(
         TextUtils.isEmpty(projectString) ? null: (String) tvProject.getTag());
      frag.getRequestBean().getCreateBy().setId(
         TextUtils.isEmpty(userString) ? null : (String) tvUser.getTag());
      // Customer name, phone and both dates go through handleEmptyData with null as the fallback
      // value.
      frag.getRequestBean().setCusName(StrOperateUtils.handleEmptyData(cusName, null));
      frag.getRequestBean().setCusPhone(StrOperateUtils.handleEmptyData(cusPhone, null));
      frag.getRequestBean().setStartLookDate(StrOperateUtils.handleEmptyData(startTime, null));
      frag.getRequestBean().setEndLookDate(StrOperateUtils.handleEmptyData(endTime, null));
      // The fragment reloads only after every request field has been written.
      frag.requestData("1");
   }

   private void reset() {
      // Restores the default 是 choice only when the company rows are shown.
      if(llHasCompany.getVisibility() == View.VISIBLE){
         stlHasCompany.setSelectData(defaultLabel);
      }
      // Tags are cleared along with the text because commit reads ids from the tags. Nothing is
      // sent to the fragment until the next commit.
      tvSelectCompany.setTag(null);
      tvSelectCompany.setText("");
      tvProject.setTag(null);
      tvProject.setText("");
      tvUser.setTag(null);
      tvUser.setText("");
      etCustomerName.setText("");
      etCustomerPhone.setText("");
      tvStartTime.setText("");
      tvEndTime.setText("");
   }


   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(SelectCompanyEvent event) {
      // Ignores results meant for another holder or list type, such as a picker opened from a
      // panel with a different list type.
      if ((getClass().getSimpleName()+frag.getListType()).equals(event.getFormTag())) {
         tvSelectCompany.setTag(event.getSelectItem().getId());
         tvSelectCompany.setText(event.getSelectItem().getName());
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(SelectProjectEvent event) {
      // Only the first selected project is used, and an empty selection leaves the current project
      // unchanged.
      if ((getClass().getSimpleName()+frag.getListType()).equals(event.getTag()) && event.getSelectData().size() > 0) {
         ProjectListBean.DataBean dataBean = event.getSelectData().get(0);
         tvProject.setText(dataBean.getRow1());
         tvProject.setTag(dataBean.getId());
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMainThread(NewSelectDepartmentUserEvent event) {
      // Joins names and ids in the same order with commas. Users A (id 7) and B (id 9) give text
      // A,B and tag 7,9; an empty list gives two empty strings.
      StringBuilder name = new StringBuilder();
      StringBuilder value = new StringBuilder();
      for (int i = 0; i < event.getDataBeans().size(); i++) {
         SelectUserBean userBean = event.getDataBeans().get(i);
         name.append(userBean.getUserName());
         value.append(userBean.getUserId());
         if (i != event.getDataBeans().size() - 1) {
            name.append(",");
            value.append(",");
         }
      }

      // The strings are built before the tag check, so events for other tags are still iterated
      // but then dropped.
      if ((getClass().getSimpleName()+frag.getListType()).equals(event.getTag())) {
         tvUser.setTag(value.toString());
         tvUser.setText(name.toString());
      }
   }

   @Override
   public void onViewAttachedToWindow(View v) {
      super.onViewAttachedToWindow(v);
      // Registration is tied to window attachment, so picker results that arrive while the view is
      // detached are not received.
      EventBusUtil.register(this);
   }

   @Override
   public void onViewDetachedFromWindow(View v) {
      super.onViewDetachedFromWindow(v);
      EventBusUtil.unregister(this);
   }
}
