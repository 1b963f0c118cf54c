/*
 * Edits the first page of a form whose data lives in the ChengJiaoBaoGaoBean owned by the host
 * ChengJiaoBaoGaoSetActivity. onCreateView binds the widgets and then either fills them from the
 * bean when editing, or gives the bean fresh nested house and user objects. Typed text reaches the
 * bean only when dataToJson is called. Results from picker activities are written into the bean at
 * once in onActivityResult, which also passes house and deal-person choices on to
 * activity.lastFragment. checkRequired stops on the first empty required field and is meant to run
 * before dataToJson.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.AppointActivity;
import com.cyleto.erp.activity.fyActivity.CheckZiDianTypeActivity;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.bean.ChengJiaoBaoGaoBean;

public class ChengJiaoBaoGaoFirstFragment extends Fragment implements View.OnClickListener {
    /**
     * Extra gate that checkRequired returns once every required field is filled. It starts true
     * and is public, so other code can make validation fail even when all fields are filled.
     */
    public boolean isPass = true;
    private ChengJiaoBaoGaoSetActivity activity;
    private EditText hetongbianhao;
    private EditText fangchanzhenghao;
    private TextView xuanzefangyuan;
    private EditText dizhi;
    private TextView chengjiaoriqi;
    private TextView daoqiri;
    private EditText chengjiaojine;
    private EditText mianji;
    private TextView chengjiaorenyuan;
    private TextView qianyuequedingren;
    private TextView zulinzhouqi;
    private TextView fukuanfangshi;


    /**
     * The same object as activity.chengJiaoBaoGaoBean, so writes made here are visible to the
     * activity and to anything else that reads it.
     */
    private ChengJiaoBaoGaoBean chengJiaoBaoGaoBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a ChengJiaoBaoGaoSetActivity, or this cast throws ClassCastException.
        activity = (ChengJiaoBaoGaoSetActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_chengjiaobaogao_one, null);
        hetongbianhao = view.findViewById(R.id.hetongbianhao);
        fangchanzhenghao = view.findViewById(R.id.fangchanzhenghao);
        chengjiaojine = view.findViewById(R.id.chengjiaojine);
        mianji = view.findViewById(R.id.mianji);
        dizhi = view.findViewById(R.id.dizhi);

        xuanzefangyuan = view.findViewById(R.id.xuanzefangyuan);
        chengjiaoriqi = view.findViewById(R.id.chengjiaoriqi);
        daoqiri = view.findViewById(R.id.daoqiri);
        chengjiaorenyuan = view.findViewById(R.id.chengjiaorenyuan);
        qianyuequedingren = view.findViewById(R.id.qianyuequedingren);
        zulinzhouqi = view.findViewById(R.id.zulinzhouqi);
        fukuanfangshi = view.findViewById(R.id.fukuanfangshi);

        xuanzefangyuan.setOnClickListener(this);
        chengjiaoriqi.setOnClickListener(this);
        daoqiri.setOnClickListener(this);
        chengjiaorenyuan.setOnClickListener(this);
        qianyuequedingren.setOnClickListener(this);
        zulinzhouqi.setOnClickListener(this);
        fukuanfangshi.setOnClickListener(this);


        chengJiaoBaoGaoBean = activity.chengJiaoBaoGaoBean;

        // getArguments() must not be null here. A missing isUpData key reads as false, which
        // selects the new-record branch.
        boolean isUpData = getArguments().getBoolean("isUpData");
        if (isUpData) {
            upData();

        } else {
            // Inner-class objects need an enclosing instance, so a throwaway ChengJiaoBaoGaoBean
            // is created for each one. onActivityResult later writes ids into these objects, so
            // they must exist before any picker returns.
            chengJiaoBaoGaoBean.house = new ChengJiaoBaoGaoBean().new House();
            chengJiaoBaoGaoBean.dealUser = new ChengJiaoBaoGaoBean().new DealUser();
            chengJiaoBaoGaoBean.signUser = new ChengJiaoBaoGaoBean().new SignUser();
        }


        return view;
    }

    /**
     * Tests the required fields in a fixed order and shows a toast only for the first empty one.
     * For example, if both hetongbianhao and xuanzefangyuan are blank, only the first message
     * appears. Because of trim, whitespace-only input counts as empty. dizhi is not checked.
     */
    public boolean checkRequired() {
        boolean passed = false;
        if ("".equals(hetongbianhao.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "合同编号不能为空");
        } else if ("".equals(xuanzefangyuan.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "请选择房源");
        } else if ("".equals(fangchanzhenghao.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "房产证号不能为空");
        } else if ("".equals(chengjiaoriqi.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "请选择合同签署日期");
        } else if ("".equals(daoqiri.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "请选择租期到期日期");
        } else if ("".equals(chengjiaojine.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "成交金额不能为空");
        } else if ("".equals(mianji.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "面积不能为空");
        } else if ("".equals(zulinzhouqi.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "请选择租赁周期");
        } else if ("".equals(fukuanfangshi.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "请选择付款方式");
        } else if ("".equals(chengjiaorenyuan.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "请选择成交人员");
        } else if ("".equals(qianyuequedingren.getText().toString().trim())) {
            Utils.showToastView(getActivity(), "请选择签约确定人");
        } else {
            // When every field is filled, the result is whatever isPass currently holds, not
            // simply true.
            passed = isPass;
        }

        return passed;
    }

    /**
     * Fills the widgets from the bean for editing. dealUser and signUser are read directly here,
     * so both must be non-null.
     */
    private void upData() {
        hetongbianhao.setText(chengJiaoBaoGaoBean.contractSn);
        fangchanzhenghao.setText(chengJiaoBaoGaoBean.houseIdNumber);
        // Keeps only the first 10 characters, so a 19-character value written by dataToJson is cut
        // back to its date part.
        chengjiaoriqi.setText(chengJiaoBaoGaoBean.dealDate.substring(0, 10));
        chengjiaojine.setText(chengJiaoBaoGaoBean.dealPrice);
        mianji.setText(chengJiaoBaoGaoBean.area);
        // Unlike dealDate, this value is guarded: null or a value of at most 10 characters is
        // shown unchanged, and a longer one is cut to 10.
        daoqiri.setText(chengJiaoBaoGaoBean.rentExpireDate != null && chengJiaoBaoGaoBean.rentExpireDate.length() > 10
                ? chengJiaoBaoGaoBean.rentExpireDate.substring(0, 10) : chengJiaoBaoGaoBean.rentExpireDate);
        dizhi.setText(chengJiaoBaoGaoBean.address);
        xuanzefangyuan.setText(chengJiaoBaoGaoBean.houseName);
        zulinzhouqi.setText(chengJiaoBaoGaoBean.leasingPeriodLabel);
        fukuanfangshi.setText(chengJiaoBaoGaoBean.payTypeLabel);
        chengjiaorenyuan.setText(chengJiaoBaoGaoBean.dealUser.name);
        qianyuequedingren.setText(chengJiaoBaoGaoBean.signUser.name);
    }

    /**
     * Copies the typed fields into the bean. Ids and labels chosen in pickers are already there,
     * because onActivityResult stored them.
     */
    public void dataToJson() {
        chengJiaoBaoGaoBean.contractSn = hetongbianhao.getText().toString().trim();
        chengJiaoBaoGaoBean.houseIdNumber = fangchanzhenghao.getText().toString().trim();
        // Each date gets a fixed time suffix, so a 10-character date becomes 19 characters. The
        // date text is not trimmed, and an empty date gives only the suffix with its leading
        // space.
        chengJiaoBaoGaoBean.dealDate = chengjiaoriqi.getText().toString() + " 00:00:00";
        chengJiaoBaoGaoBean.dealPrice = chengjiaojine.getText().toString().trim();
        chengJiaoBaoGaoBean.area = mianji.getText().toString().trim();
        chengJiaoBaoGaoBean.rentExpireDate = daoqiri.getText().toString() + " 00:00:00";
        chengJiaoBaoGaoBean.address = dizhi.getText().toString().trim();
        // dealType is always set to "2", the same value this fragment passes to
        // activity.checkContractSn.
        chengJiaoBaoGaoBean.dealType = "2";
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each picker activity is started with its own request code, and onActivityResult uses
        // that code to decide which bean field gets the result. The two date fields use pickers
        // that write straight into their TextView, so nothing for them comes back through
        // onActivityResult.
        switch (view.getId()) {
            case R.id.xuanzefangyuan:
                intent = new Intent(getActivity(), CustomerSearchActivity.class);
                intent.putExtra("TAG", 2);
                startActivityForResult(intent, 200);
                break;
            case R.id.zulinzhouqi:
                intent = new Intent(getActivity(), CheckZiDianTypeActivity.class);
                intent.putExtra("title", "租赁周期");
                intent.putExtra("Type", "om_demand_leasingPeriod");
                startActivityForResult(intent, 500);
                break;
            case R.id.fukuanfangshi:
                intent = new Intent(getActivity(), CheckZiDianTypeActivity.class);
                intent.putExtra("title", "付款方式");
                intent.putExtra("Type", "om_lease_payType");
                startActivityForResult(intent, 600);
                break;
            case R.id.chengjiaoriqi:
                Utils.show3DatePicker(getActivity(), chengjiaoriqi, -2, 0, true);
                break;
            case R.id.daoqiri:
                Utils.showDatePicker(getActivity(), daoqiri);
                break;
            case R.id.chengjiaorenyuan:
                // The deal-person picker opens only once activity.lastFragment.nextUserLookup is
                // non-null. Until then a toast asks the user to pick a house first.
                if (activity.lastFragment.nextUserLookup == null) {
                    Utils.showToastView(activity, "请先选择房源");
                } else {
                    intent = new Intent(getActivity(), AppointActivity.class);
                    intent.putExtra("isSearch", true);
                    intent.putExtra("type", "shouyongCJ");
                    intent.putExtra("title", "成交人员");
                    startActivityForResult(intent, 300);
                }
                break;

            // Unlike the deal-person picker, this picker has no precondition.
            case R.id.qianyuequedingren:
                intent = new Intent(getActivity(), AppointActivity.class);
                intent.putExtra("isSearch", true);
                intent.putExtra("type", "shouyongQY");
                intent.putExtra("title", "签约确定人");
                startActivityForResult(intent, 400);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is acted on. Any other code, a cancelled picker included, leaves
        // the bean and the widgets unchanged.
        if (requestCode == 200 && resultCode == 1000) {
            // house must already exist, either created in onCreateView or present on the bean in
            // edit mode, or this write throws.
            chengJiaoBaoGaoBean.house.id = data.getStringExtra("id");
            chengJiaoBaoGaoBean.houseName = data.getStringExtra("name");
            xuanzefangyuan.setText(data.getStringExtra("name"));
            // The owner's name, phone and id are kept on the activity, not in the bean.
            // houseIdToUser then lets lastFragment react to the newly chosen house.
            activity.yezhuName = data.getStringExtra("yezhuName");
            activity.yezhuPhone = data.getStringExtra("yezhuPhone");
            activity.yezhuPid = data.getStringExtra("yezhuPid");
            activity.lastFragment.houseIdToUser();
        } else if (requestCode == 300 && resultCode == 1000) {
            chengJiaoBaoGaoBean.dealUser.id = data.getStringExtra("value");
            chengjiaorenyuan.setText(data.getStringExtra("label"));
            // Tells lastFragment about the new deal person once the id has been stored in the
            // bean.
            activity.lastFragment.chengjiaorenIdToUser();
        } else if (requestCode == 400 && resultCode == 1000) {
            chengJiaoBaoGaoBean.signUser.id = data.getStringExtra("value");
            qianyuequedingren.setText(data.getStringExtra("label"));
        }else if (requestCode == 500&&resultCode==1000){
            chengJiaoBaoGaoBean.leasingPeriod=data.getStringExtra("value");
            zulinzhouqi.setText(data.getStringExtra("label"));
            // Choosing a lease period also runs checkContractSn with the current, untrimmed
            // hetongbianhao text.
            activity.checkContractSn("2",hetongbianhao.getText().toString());
        }else if (requestCode == 600&&resultCode==1000){
            chengJiaoBaoGaoBean.payType=data.getStringExtra("value");
            fukuanfangshi.setText(data.getStringExtra("label"));
        }
    }
}
