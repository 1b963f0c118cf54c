/*
 * Binds one distributor record to a list row: name and code, status, payment type, contact,
 * certificate type, owner, area, dates, and signing and approval states, with "--" placeholders
 * for empty values. Each bindData call keeps the bean in item, and the two button listeners
 * created there read it when tapped. The first button opens the distributor detail screen. The
 * second marks this bean as the only checked entry in the adapter and opens a single-person
 * picker. bt3 to bt5 are hidden on every bind, so only two actions show.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.fenxiao.FenXiaoShangDetailActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.FenXiaoShangBean;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;

public class OfficeFenXiaoShangWrapper extends BaseRecyclerViewWrapper<FenXiaoShangBean> {

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.owname)
    TextView owname;
    @BindView(R.id.pos)
    TextView pos;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.title_3)
    TextView title3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.zhengjian)
    TextView zhengjian;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_21)
    TextView tv21;
    @BindView(R.id.titlt_4)
    TextView titlt4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.title_5)
    TextView title5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.title_6)
    TextView title6;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.title_7)
    TextView title7;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.bt_1)
    TextView bt1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.bt_2)
    TextView bt2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.bt_3)
    TextView bt3;
    @BindView(R.id.bt_4)
    TextView bt4;
    @BindView(R.id.qiangzan)
    ImageView qiangzan;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.qianyuezhuangtai)
    TextView qianyuezhuangtai;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.img_xuanze)
    CheckBox imgXuanze;
    @BindView(R.id.bt_5)
    TextView bt5;
    @BindView(R.id.shenhezhuangtai)
    TextView shenhezhuangtai;

    public OfficeFenXiaoShangWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public OfficeFenXiaoShangWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.my_fenxiaoshang_item;
    }

    /**
     * Bean of the row last bound; both click listeners read it at click time rather than capturing
     * a position.
     */
    private FenXiaoShangBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        name.setText(item.getDistributorName()); // 分销商名字
        owname.setText("(" + item.getDistributorCode() + ")"); // 分销商工号

        // An empty status label sets "" instead of leaving the previous row's text in a reused
        // view.
        pos.setText(TextUtils.isEmpty(item.statusLabel) ? "" : item.statusLabel);//用户状态

        // Hidden when the label is empty; the explicit VISIBLE in the other branch is needed
        // because a recycled row may have been hidden earlier.
        if (TextUtils.isEmpty(item.ratepayingTypeLabel)) {   // 缴费类型
            tv1.setVisibility(View.GONE);
        } else {
            tv1.setText(item.ratepayingTypeLabel);
            tv1.setVisibility(View.VISIBLE);
        }

        tvSn.setText("分销对接人：" + (TextUtils.isEmpty(item.getBrokern()) ? "--" : item.getBrokern()));  // 分销对接人
        tv3.setText(TextUtils.isEmpty(item.getBrokernPhone()) ? "-- " : item.getBrokernPhone());// 对接人联系方式
        zhengjian.setText(TextUtils.isEmpty(item.certificateTypeLabel) ? " -- " : item.certificateTypeLabel);  //证件类型

        // Owner status is appended right after the owner name, e.g. name A and status X give
        // "归属人：AX"; with no name, the status is not shown at all.
        tv2.setText("归属人：" + (TextUtils.isEmpty(item.getDistributorOwnerName()) ? "--" : (item.getDistributorOwnerName() + item.getDistributorOwnerStatus())));  // 归属人信息 及 人员状态
        tv21.setText("归属区域：" + (TextUtils.isEmpty(item.getAscriptionArea()) ? "--" : item.getAscriptionArea()));  // 归属区域

        tv5.setText(TextUtils.isEmpty(item.getCreateDate()) ? "-- " : item.getCreateDate()); // 创建日期
        tv6.setText(TextUtils.isEmpty(item.getUpdateDate()) ? "-- " : item.getUpdateDate());

        // These two labels have no empty check, so whatever the getters return is appended after
        // the prefix.
        qianyuezhuangtai.setText("签约状态：" + item.getSignStatusLabel());
        shenhezhuangtai.setText("审核状态：" + item.getApprovalStatusLabel());
        // Reset on each bind so a reused row never shows the extra buttons.
        bt3.setVisibility(View.GONE);
        bt4.setVisibility(View.GONE);
        bt5.setVisibility(View.GONE);

        bt1.setText("查看");
        bt2.setText("分配");
        // A new listener is created on every bind and replaces any listener already on the button.
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_activity, FenXiaoShangDetailActivity.class);
                // The id travels to FenXiaoShangDetailActivity together with type "off" and the
                // status label.
                intent.putExtra("id", item.id);
                intent.putExtra("type", "off");
                intent.putExtra("status", item.statusLabel);
                _activity.startActivity(intent);
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择人
                adapter.getCheckData().clear();
                adapter.getCheckData().add(item);

                // Picker setup: users only, no department selection, single choice, staff hidden,
                // with person set to the stored user_id (fallback "").
                SearchDepartmentUserBean bean = new SearchDepartmentUserBean<>()
                        .setTag(0)
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                        .setIsShowStaff("false")
                        .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""))
                        .setHasSelectDept(false)
                        .setHasMultiSelect(false);
                UIHelper.showSearchDeptUser(_activity, bean);
            }
        });
    }

    /**
     * The body is empty; the bt1 and bt2 actions come from the listeners set in bindData.
     */
    @OnClick({R.id.bt_1, R.id.bt_2})
    @Override
    public void onClick(View v) {
    }
}
