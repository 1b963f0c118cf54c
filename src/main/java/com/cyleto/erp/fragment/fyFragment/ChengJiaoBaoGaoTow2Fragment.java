/*
 * Collects the renter's details for the transaction report and keeps them in the
 * chengJiaoBaoGaoBean owned by the hosting ChengJiaoBaoGaoSetActivity. The name comes either from
 * a customer picked in CustomerSearchActivity (mode 0, shown in tv_name) or typed into ed_name
 * (mode 1), and the customer view toggles between the two. tag ("1", "2" or "3") chooses which ID
 * input is shown, checked and saved, and changes when the document-type picker returns.
 * onActivityResult tells the two pickers apart by request codes 100 and 500. checkRequired
 * validates the inputs and dataToJson copies them back into the bean.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.CheckZiDianTypeActivity;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.bean.ChengJiaoBaoGaoBean;

public class ChengJiaoBaoGaoTow2Fragment extends Fragment implements View.OnClickListener {

    private ChengJiaoBaoGaoBean chengJiaoBaoGaoBean;
    private TextView tv_name,customer,zhengjianleixing,tv_zhengjian;
    /**
     * pid, pid1 and pid2 hold the ID number for document types "2", "1" and "3"; the tag switches
     * keep only the matching one visible.
     */
    private EditText ed_name,phone,pid,pid1,pid2,t_address,s_address,yongjin;
    private int type=0;// 0 选择客户 1自定义
    private RelativeLayout lay_s_address;
    /**
     * Document type code, defaulting to "2" (ID card); checkRequired and dataToJson branch on it,
     * so it must match the visible ID field.
     */
    private String tag="2";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Casts the host to ChengJiaoBaoGaoSetActivity; the bean reference read here is the object
        // dataToJson later fills.
        chengJiaoBaoGaoBean=((ChengJiaoBaoGaoSetActivity)getActivity()).chengJiaoBaoGaoBean;

        View view = inflater.inflate(R.layout.fragment_chengjiaobaogao_tow_2,null );
        tv_name=(TextView)view.findViewById(R.id.tv_name);
        ed_name=(EditText)view.findViewById(R.id.ed_name);
        customer=(TextView)view.findViewById(R.id.customer);
        zhengjianleixing=(TextView) view.findViewById(R.id.zhengjianleixing);
        tv_zhengjian=(TextView) view.findViewById(R.id.tv_zhengjian);
        lay_s_address=(RelativeLayout)view.findViewById(R.id.lay_s_address);
        phone =(EditText)view.findViewById(R.id.phone);
        pid =(EditText)view.findViewById(R.id.pid);
        pid1 =(EditText)view.findViewById(R.id.pid1);
        pid2=(EditText)view.findViewById(R.id.pid2);
        t_address =(EditText)view.findViewById(R.id.t_address);
        s_address =(EditText)view.findViewById(R.id.s_address);
        yongjin=(EditText)view.findViewById(R.id.yongjin);

        tv_name.setOnClickListener(this);
        customer.setOnClickListener(this);
        zhengjianleixing.setOnClickListener(this);
        // The fragment needs an arguments Bundle, or this call throws NullPointerException.
        if (getArguments().getBoolean("isUpData")) {
            upData();
        }
        return  view;
    }
    //检查必填项
    public boolean checkRequired()
    {
        // Checks stop at the first failure with a single toast; true is returned only when every
        // check that applies to the current mode and tag passes.
        boolean mark = false;
        int number=phone.getText().toString().toCharArray().length;
        // Phone must be one or more 11-character numbers joined by commas: three numbers give 35
        // chars and 3 parts, and 35%11=2 equals 3-1 while 35/11=3 equals 3, so it passes; a
        // 12-character entry gives 12%11=1, not 0, and fails.
        String[] length=phone.getText().toString().split(",");
        // The name is checked in the view for the current mode, the one dataToJson reads.
        if( "".equals( (type==0 ? tv_name : ed_name).getText().toString().trim() ) )
        {
            Utils.showToastView( getActivity(), "姓名不能为空" );
        }
        else if( "".equals( phone.getText().toString().trim() ) )
        {
            Utils.showToastView( getActivity(), "手机号不能为空" );
        }else if(number%11!=length.length-1||number/11!=length.length)
        {
            Utils.showToastView( getActivity(), "手机号格式不正确" );
        }
        else if("".equals( pid1.getText().toString().trim())&&tag.equals("1"))
        {
            Utils.showToastView( getActivity(), "护照编号不能为空" );
        }else if("".equals( pid.getText().toString().trim())&&tag.equals("2"))
        {
            Utils.showToastView( getActivity(), "身份证号不能为空" );
        }else if("".equals( pid2.getText().toString().trim())&&tag.equals("3"))
        {
            Utils.showToastView( getActivity(), "营业执照不能为空" );
        }
        else if(""
                .equals( s_address.getText().toString().trim())&&tag.equals("2"))
        {
            Utils.showToastView( getActivity(), "身份证地址不能为空" );
        }else if( "".equals( yongjin.getText().toString().trim() ) )
        {
            Utils.showToastView( getActivity(), "租方佣金不能为空" );
        }
        else
        {
            mark = true;
        }
        return mark;
    }
    /**
     * The stored name goes into tv_name only, so a loaded report opens in mode 0 even if the name
     * was typed. The ID number always fills pid and also pid1 or pid2 for types "1" and "3".
     */
    private void upData() {
        tv_name.setText(chengJiaoBaoGaoBean.buName);
        phone.setText(chengJiaoBaoGaoBean.buPhone);
        pid.setText(chengJiaoBaoGaoBean.buIdNumber);
        zhengjianleixing.setText(chengJiaoBaoGaoBean.buDocumentTypeLabel);
        t_address.setText(chengJiaoBaoGaoBean.buAddress);
        s_address.setText(chengJiaoBaoGaoBean.buIdAddress);
        yongjin.setText(chengJiaoBaoGaoBean.buBrokerage);
        // A missing document type falls back to "2"; an unknown code leaves the layout's default
        // visibility unchanged.
        tag = (chengJiaoBaoGaoBean.buDocumentType == null ? "2" : chengJiaoBaoGaoBean.buDocumentType);
        switch(tag){
            case "1":
                tv_zhengjian.setText("护照编号");
                lay_s_address.setVisibility(View.GONE);
                pid.setVisibility(View.GONE);
                pid2.setVisibility(View.GONE);
                pid1.setVisibility( View.VISIBLE );
                pid1.setText(chengJiaoBaoGaoBean.buIdNumber);
                break;
            case "2":
                tv_zhengjian.setText("身份证");
                lay_s_address.setVisibility(View.VISIBLE);
                pid1.setVisibility(View.GONE);
                pid2.setVisibility(View.GONE);
                pid.setVisibility( View.VISIBLE );
                break;
            case "3":
                tv_zhengjian.setText("营业执照");
                lay_s_address.setVisibility(View.GONE);
                pid1.setVisibility(View.GONE);
                pid.setVisibility(View.GONE);
                pid2.setVisibility( View.VISIBLE );
                pid2.setText(chengJiaoBaoGaoBean.buIdNumber);
                break;
        }
    }
    //封装数据
    public void dataToJson()
    {
        // The name is read from the view of the current mode, matching the one checkRequired
        // validated.
        if(type==0)
        {
            chengJiaoBaoGaoBean.buName = tv_name.getText().toString().trim();
        }else
        {
            chengJiaoBaoGaoBean.buName = ed_name.getText().toString().trim();
        }
        // Only the field for the current tag is read, so an unknown tag leaves buIdNumber
        // unchanged.
        switch(tag){
            case "1":
                chengJiaoBaoGaoBean.buIdNumber=pid1.getText().toString().trim();
                break;
            case "2":
                chengJiaoBaoGaoBean.buIdNumber=pid.getText().toString().trim();
                break;
            case "3":
                chengJiaoBaoGaoBean.buIdNumber=pid2.getText().toString().trim();
                break;
        }
        chengJiaoBaoGaoBean.buDocumentType=tag;
        chengJiaoBaoGaoBean.buPhone=phone.getText().toString().trim();
        chengJiaoBaoGaoBean.buAddress=t_address.getText().toString().trim();
        chengJiaoBaoGaoBean.buIdAddress=s_address.getText().toString().trim();
        // The brokerage is stored untrimmed, unlike the other fields.
        chengJiaoBaoGaoBean.buBrokerage=yongjin.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_name:
                Intent inten = new Intent(getActivity(), CustomerSearchActivity.class);
                inten.putExtra("TAG", 1);
                inten.putExtra("type", "chengjiaobaogao");
                // Request code 500 is the one onActivityResult uses to fill in the picked
                // customer.
                startActivityForResult(inten, 500);
                break;
            case R.id.customer: //添加客户
                if(type==0) //展示文本输入框
                {
                    type=1;
                    tv_name.setVisibility(View.GONE);
                    ed_name.setVisibility(View.VISIBLE);
                    customer.setText("选择客户");
                    tv_name.setText("");
                    phone.setText("");
                    pid.setText("");
                    pid1.setText("");
                    pid2.setText("");
                }else{
                    type=0;
                    ed_name.setVisibility(View.GONE);
                    tv_name.setVisibility(View.VISIBLE);
                    customer.setText("+添加客户");
                }
                break;
            case R.id.zhengjianleixing: //点击弹出证件类型
                Intent intent =new Intent(getActivity(), CheckZiDianTypeActivity.class);
                intent.putExtra("Type","document_type");
                intent.putExtra("title","证件类型");
                // Request code 100 routes the chosen type to the tag branch of onActivityResult.
                startActivityForResult(intent,100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 is required for both pickers; the type's "value" extra becomes tag and
        // its "label" the displayed text.
        if(resultCode == 1000 && requestCode == 100){
            zhengjianleixing.setText(data.getStringExtra("label"));
            chengJiaoBaoGaoBean.buDocumentType=data.getStringExtra("value");
            tag=data.getStringExtra("value");
            // Only pid is cleared on a type change; pid1 and pid2 keep their previous text.
            pid.setText("");
            switch(tag){
                case "1":
                    tv_zhengjian.setText("护照编号");
                    lay_s_address.setVisibility(View.GONE);
                    pid.setVisibility(View.GONE);
                    pid2.setVisibility(View.GONE);
                    pid1.setVisibility( View.VISIBLE );
                    break;
                case "2":
                    tv_zhengjian.setText("身份证");
                    lay_s_address.setVisibility(View.VISIBLE);
                    pid1.setVisibility(View.GONE);
                    pid2.setVisibility(View.GONE);
                    pid.setVisibility( View.VISIBLE );
                    break;
                case "3":
                    tv_zhengjian.setText("营业执照");
                    lay_s_address.setVisibility(View.GONE);
                    pid1.setVisibility(View.GONE);
                    pid.setVisibility(View.GONE);
                    pid2.setVisibility( View.VISIBLE );
                    break;
            }
        }else if(resultCode == 1000 && requestCode == 500){
            tv_name.setText(data.getStringExtra("name"));
            pid.setText(data.getStringExtra("idNumber"));
            String[] ss = data.getStringExtra("phone").split(",");
            // The phone extra may hold several comma-joined numbers; three or more, e.g. "a,b,c",
            // get the smaller 12 text size so they fit, fewer get 15.
            if (ss.length >= 3) {
                phone.setTextSize(12);
                phone.setText(data.getStringExtra("phone"));
            } else {
                phone.setTextSize(15);
                phone.setText(data.getStringExtra("phone"));
            }
        }
    }
}
