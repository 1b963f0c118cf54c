/*
 * Screen that registers a new visit or edits an existing one and sends it to the server. The
 * "data" intent extra decides the mode. When it is present, its non-empty values are shown and
 * copied into a CreatDataBean that accumulates the request. Date picks, selector results arriving
 * as EventBus events, and the text fields on commit all write into that same bean. Commit checks
 * the phone length and calls BusinessDao.visitRegistrationajaxSave. The response callback closes
 * the screen and posts "visitorupdatefinish" so other listeners can refresh.
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.bean.SelectOhCustomerBundleData;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.SelectCustomerEvent;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.view.TitleView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddVisitorActivity extends SubBaseActivity implements BusinessResponse {
    @BindView(R.id.titlesss)
    TitleView title;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectLiner)
    LinearLayout projectLiner;
    @BindView(R.id.projectArea)
    TextView projectArea;
    @BindView(R.id.customerName)
    TextView customerName;
    @BindView(R.id.customerPhone1)
    TextView customerPhone1;
    @BindView(R.id.customerPhone2)
    TextView customerPhone2;
    @BindView(R.id.customerPhone3)
    TextView customerPhone3;
    @BindView(R.id.distorName)
    TextView distorName;
    @BindView(R.id.distorLiner)
    LinearLayout distorLiner;
    @BindView(R.id.viewManName)
    EditText viewManName;
    @BindView(R.id.viewManBrand)
    EditText viewManBrand;
    @BindView(R.id.remakes)
    EditText remakes;
    @BindView(R.id.chose)
    TextView chose;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.viewManTel)
    EditText viewManTel;
    @BindView(R.id.ershoujingjiren)
    EditText ershoujingjiren;
    @BindView(R.id.ershoujingli)
    EditText ershoujingli;

    /**
     * Null when registering a new visit, non-null when editing; later code branches on this.
     */
    private VisitorDetailBean visitorDetailBean;

    private BusinessDao businessDao;
    /**
     * The request body, shared by the prefill, the pickers, the event handlers and commit.
     */
    private CreatDataBean creatDataBean;
    @Override
    protected int onLayoutId() {
        return R.layout.addvisitor_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the @Subscribe handlers below to receive selector results. It
        // is undone in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The activity registers itself as listener, so the save result arrives in
        // OnMessageResponse.
        businessDao=new BusinessDao(this);
        businessDao.addResponseListener(this);
        visitorDetailBean= (VisitorDetailBean) getIntent().getSerializableExtra("data");
        // Created before any click listener is set, since every listener and event handler writes
        // into it.
        creatDataBean=new CreatDataBean();
        // In edit mode getData() is called without a null check, so the extra must carry non-null
        // data.
        if(visitorDetailBean!=null){
            if(!TextUtils.isEmpty(visitorDetailBean.getData().getVisitDate())){
                timeText.setText(visitorDetailBean.getData().getVisitDate());
                creatDataBean.setVisitDate(visitorDetailBean.getData().getVisitDate());
            }
            if(visitorDetailBean.getData().getSaleUnit()!=null){
                if(!TextUtils.isEmpty(visitorDetailBean.getData().getSaleUnit().getName())){
                    projectName.setText(visitorDetailBean.getData().getSaleUnit().getName());
                    // The sale unit id is copied only when its name is non-empty. A unit without a
                    // name leaves the request's unit id unset.
                    creatDataBean.getSaleUnit().setId(visitorDetailBean.getData().getSaleUnit().getId());
                }
            }

            if(visitorDetailBean.getData().getArea()!=null){
                if(!TextUtils.isEmpty(visitorDetailBean.getData().getArea().getFullname())){
                    // The area is only displayed here. ascriptionArea in the request is set only
                    // when a project is picked.
                    projectArea.setText(visitorDetailBean.getData().getArea().getFullname());
                }
            }

            if(!TextUtils.isEmpty(visitorDetailBean.getData().getCusName())){
                customerName.setText(visitorDetailBean.getData().getCusName());
                creatDataBean.setCustomerId(visitorDetailBean.getData().getCustomerId());
            }
            if(visitorDetailBean.getData().getDistributor()!=null){
                if(!TextUtils.isEmpty(visitorDetailBean.getData().getDistributor().getDistributorName())){
                    distorName.setText(visitorDetailBean.getData().getDistributor().getDistributorName());
                    creatDataBean.getDistributor().setId(visitorDetailBean.getData().getDistributor().getId());
                }
            }
            if(!TextUtils.isEmpty(visitorDetailBean.getData().getLookName())){
                viewManName.setText(visitorDetailBean.getData().getLookName());
                creatDataBean.setLookName(visitorDetailBean.getData().getLookName());
            }
            if(!TextUtils.isEmpty(visitorDetailBean.getData().getLookGroup())){
                viewManBrand.setText(visitorDetailBean.getData().getLookGroup());
                creatDataBean.setLookGroup(visitorDetailBean.getData().getLookGroup());
            }
            if(!TextUtils.isEmpty(visitorDetailBean.getData().getLookPhone())){
                viewManTel.setText(visitorDetailBean.getData().getLookPhone());
                creatDataBean.setLookPhone(visitorDetailBean.getData().getLookPhone());
            }
            if(!TextUtils.isEmpty(visitorDetailBean.getData().getRemarks())){
                remakes.setText(visitorDetailBean.getData().getRemarks());
                creatDataBean.setRemarks(visitorDetailBean.getData().getRemarks());
            }
            // The id is copied unconditionally, so a save made from edit mode carries the existing
            // record's id.
            creatDataBean.setId(visitorDetailBean.getData().getId());
            if(!TextUtils.isEmpty(visitorDetailBean.getData().getShEmployeeName())){
                ershoujingjiren.setText(visitorDetailBean.getData().getShEmployeeName());
                creatDataBean.setShEmployeeName(visitorDetailBean.getData().getShEmployeeName());
            }
            if(!TextUtils.isEmpty(visitorDetailBean.getData().getShManagerName())){
                ershoujingli.setText(visitorDetailBean.getData().getShManagerName());
                creatDataBean.setShManagerName(visitorDetailBean.getData().getShManagerName());
            }
            title.setTitle("来访编辑",true,false);
        }else{
            title.setTitle("来访登记",true,false);
        }
        timeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(AddVisitorActivity.this, "请选择来访日期", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formats the picked date as zero-padded year-month-day. The same string
                        // is shown and sent.
                        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        timeText.setText(dateString);
                        creatDataBean.setVisitDate(dateString);
                    }
                }).show();
            }
        });

        projectLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selector is tagged with this class's simple name, and its result comes back
                // as a SelectProjectEvent.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData().setTagFrom(AddVisitorActivity.this.getClass().getSimpleName()).setHasUnitDataScope(true).setOther("sc"));
            }
        });

        chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer search runs with linkage and group options off. The agent is the
                // current user's stored "user_id", with "" as the default.
                UIHelper.showSelectOhCustomer(_activity, new SelectOhCustomerBundleData()
                        .setFromTag(AddVisitorActivity.this.getClass().getSimpleName())
                        .setIsLinkage("false")
                        .setAgent(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setIsFindGroupCustomer("false").setIsGroupReferral("false"));

            }
        });

        distorLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preselected id comes from the record originally loaded, not from a later
                // selection, and is "" when registering new.
                String v="";
                if(visitorDetailBean!=null){
                    if(visitorDetailBean.getData().getDistributor()!=null){
                        v= visitorDetailBean.getData().getDistributor().getId();
                    }
                }
                UIHelper.showSelectDistributor(AddVisitorActivity.this, new SelectDistributorBundleData().setFromTag("distorLiner").setId(v).setFlag("oxTable"));
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text fields are copied before validation, so a rejected commit still leaves them
                // updated in creatDataBean.
                creatDataBean.setRemarks(remakes.getText().toString());
                creatDataBean.setLookGroup(viewManBrand.getText().toString());
                creatDataBean.setLookName(viewManName.getText().toString());
                creatDataBean.setShEmployeeName(ershoujingjiren.getText().toString());
                creatDataBean.setShManagerName(ershoujingli.getText().toString());
                // a phone number, if given, must have 11 digits
                if(!(TextUtils.isEmpty(viewManTel.getText().toString()))) {
                    if(!(viewManTel.getText().toString().length()==11)){
                        Utils.showToast("请输入11位电话号码");
                        return;
                    }
                }
                // Reached only when the phone field is empty or exactly 11 characters long. A
                // 10-character entry returns at the toast above and sends nothing.
                creatDataBean.setLookPhone(viewManTel.getText().toString());
                // Nothing else is checked before sending. Date, project, customer and distributor
                // may still be unset.
                businessDao.visitRegistrationajaxSave(creatDataBean);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Only the first selected project is used, and an empty selection changes nothing.
        if (event.getSelectData().size() > 0) {
            // The project label is both the visible text and the view's tag.
            projectName.setTag(event.getSelectData().get(0).getRow1());
            projectName.setText(event.getSelectData().get(0).getRow1());
            // A new project pick overwrites the sale unit id and the ascription area together.
            creatDataBean.getSaleUnit().setId(event.getSelectData().get(0).getId());
            projectArea.setText(event.getSelectData().get(0).getAscriptionArea());
            creatDataBean.setAscriptionArea(event.getSelectData().get(0).getAscriptionArea());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCustomerEvent event) {

        // Unlike the other handlers, this has no empty check. It assumes the event always carries
        // a customer bean.
        customerName.setText(event.getCustomerBean().getCustomerName());
        creatDataBean.setCustomerId(event.getCustomerBean().getCustomerId());


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        // Only the first checked distributor is used, and an empty list is ignored.
        if (event.getCheckData().size() > 0) {
            distorName.setText(event.getCheckData().get(0).getDistributorName());
            creatDataBean.getDistributor().setId(event.getCheckData().get(0).getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach a destroyed activity.
        EventBusUtil.unregister(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Ignores url and jo, so any response reaching this callback is treated as a success.
        // finish() only schedules destruction, so posting afterwards still runs.
        Utils.showToastView(this,"编辑成功");
        finish();
        EventBusUtil.post("visitorupdatefinish");
    }
}
