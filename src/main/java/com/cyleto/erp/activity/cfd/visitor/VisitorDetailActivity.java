/*
 * Shows one visit record: the id from the launching intent is sent to BusinessDao, and
 * OnMessageResponse fills the text views from the parsed reply. An edit button, visible only when
 * the "isupdate" extra is "true", opens AddVisitorActivity with the loaded detail if the user
 * holds the edit permission. EventBus delivers a visitorupdatefinish string after an edit, and the
 * activity then requests the same id again; registration starts in onLayoutAfter and ends in
 * onDestroy.
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorDetailActivity extends SubBaseActivity implements BusinessResponse {
    @BindView(R.id.titlesss)
    TitleView titlesss;
    @BindView(R.id.zhuanjiebuxianshi)
    LinearLayout zhuanjiebuxianshi;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.mz)
    TextView mz;
    @BindView(R.id.xb)
    TextView xb;
    @BindView(R.id.kehubiaoqian)
    TextView kehubiaoqian;
    @BindView(R.id.laiziquyu)
    TextView laiziquyu;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.chengjiaobeizhu)
    TextView chengjiaobeizhu;
    @BindView(R.id.chengjiaozhuangtait)
    TextView chengjiaozhuangtait;
    @BindView(R.id.chengjiaozhuangtai)
    LinearLayout chengjiaozhuangtai;
    @BindView(R.id.ishow1)
    LinearLayout ishow1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.viewman)
    TextView viewman;
    @BindView(R.id.viewtel)
    TextView viewtel;
    @BindView(R.id.ershourenyuan)
    TextView ershourenyuan;
    @BindView(R.id.ershoujingli)
    TextView ershoujingli;
    @BindView(R.id.visitortime)
    TextView visitortime;
    @BindView(R.id.viewmangroup)
    TextView viewmangroup;
    @BindView(R.id.remake)
    TextView remake;
    @BindView(R.id.ishow8)
    LinearLayout ishow8;
    @BindView(R.id.fhtj)
    LinearLayout fhtj;
    @BindView(R.id.tj)
    TextView tj;
    @BindView(R.id.update)
    TextView update;
    private String id;
    private BusinessDao businessDao;
    /**
     * The last parsed reply, which is also handed to the edit screen as the "data" extra.
     */
    VisitorDetailBean visitorDetailBean;


    @Override
    protected int onLayoutId() {
        return R.layout.visitordetail_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        EventBusUtil.register(this);
        titlesss.setTitle("来访详情", true, false);
        // The list rows put the record id under this key; it is kept in a field for reloads after
        // edits.
        id = getIntent().getStringExtra("id");
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);
        // Without an id nothing can be loaded, so a toast is shown and the screen closes.
        if (!TextUtils.isEmpty(id)) {
            businessDao.visitRegistrationview(id);
            // The edit button is shown only for the exact string "true"; a missing or any other
            // value hides it.
            if (!TextUtils.isEmpty(getIntentStr("isupdate")) && getIntentStr("isupdate").equals("true")) {
                update.setVisibility(View.VISIBLE);

            } else {
                update.setVisibility(View.GONE);

            }
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing needs the edit permission; without it only a toast appears.
                    if (!UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:edit")){
                        Utils.showToast("无编辑权限");
                    }else {
                        Intent intent = new Intent(VisitorDetailActivity.this, AddVisitorActivity.class);
                        intent.putExtra("data", visitorDetailBean);
                        startActivity(intent);
                    }
                }
            });
        } else {
            Utils.showToastView(this, "数据获取失败，请联系管理员");
            finish();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Each reply is parsed as a detail bean regardless of url; when its data is null, no view
        // is touched.
        visitorDetailBean = GsonUtil.toBean(jo.toString(), VisitorDetailBean.class);
        if (visitorDetailBean.getData() != null) {
            // Same rules as the list rows: sex code 1 gives the male label and anything else the
            // female one, while an empty latest deal date marks a potential customer.
            if (visitorDetailBean.getData().getCusSex() == 1) {
                xb.setText("(男士)");
            } else {
                xb.setText("(女士)");
            }
            Utils.setTextLabel(laiziquyu, visitorDetailBean.getData().getCusArea());
            if (TextUtils.isEmpty(visitorDetailBean.getData().getNewestDealDate())) {
                kehubiaoqian.setText("潜在客户");
                kehubiaoqian.setTextColor(0xff253747);
            } else {
                kehubiaoqian.setText("成交客户");
                kehubiaoqian.setTextColor(0xffc78f20);
            }
            // The project name and area both come from the sales unit and are skipped when it is
            // absent.
            if (visitorDetailBean.getData().getSaleUnit() != null)
                projectname.setText(visitorDetailBean.getData().getSaleUnit().getName());
            mz.setText(" " + visitorDetailBean.getData().getCusName());
            if(visitorDetailBean.getData().getSaleUnit()!=null)
            area.setText(" " + visitorDetailBean.getData().getSaleUnit().getAscriptionArea());
            visitortime.setText(" " + visitorDetailBean.getData().getVisitDate());
            // Optional fields are written only when non-empty, so otherwise the layout's own text
            // stays; written values get a leading space.
            if (visitorDetailBean.getData().getDistributor() != null && !TextUtils.isEmpty(visitorDetailBean.getData().getDistributor().getDistributorName()))
                company.setText(" " + visitorDetailBean.getData().getDistributor().getDistributorName());
            if (!TextUtils.isEmpty(visitorDetailBean.getData().getLookName()))
                viewman.setText(" " + visitorDetailBean.getData().getLookName());
            if (!TextUtils.isEmpty(visitorDetailBean.getData().getLookPhone()))
                viewtel.setText(" " + visitorDetailBean.getData().getLookPhone());
            if (!TextUtils.isEmpty(visitorDetailBean.getData().getShEmployeeName()))
                ershourenyuan.setText(" " + visitorDetailBean.getData().getShEmployeeName());
            if (!TextUtils.isEmpty(visitorDetailBean.getData().getShManagerName()))
                ershoujingli.setText(" " + visitorDetailBean.getData().getShManagerName());
            // The viewing group is wrapped in full-width parentheses.
            if (!TextUtils.isEmpty(visitorDetailBean.getData().getLookGroup()))
                viewmangroup.setText("（" + visitorDetailBean.getData().getLookGroup() + "）");
            if (!TextUtils.isEmpty(visitorDetailBean.getData().getRemarks()))
                remake.setText(" " + visitorDetailBean.getData().getRemarks());


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // After an edit finishes, the same id is requested again so the fields refresh; with no id
        // the screen closes, as it does at startup.
        if (event.equals("visitorupdatefinish")) {
            if (!TextUtils.isEmpty(id))
                businessDao.visitRegistrationview(id);
            else {
                Utils.showToastView(this, "数据获取失败，请联系管理员");
                finish();

            }
        }
    }
}
