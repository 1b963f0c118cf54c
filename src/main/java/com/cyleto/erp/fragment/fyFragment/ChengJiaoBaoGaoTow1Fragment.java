/*
 * Collects the landlord's details for a transaction report and keeps them in the
 * chengJiaoBaoGaoBean owned by the hosting ChengJiaoBaoGaoSetActivity. onCreateView binds the
 * views and, when the "isUpData" argument is true, fills them from the bean through upData. After
 * that, onResume refills name, phone and ID from the activity's yezhu fields. The type string
 * ("1", "2" or "3") picks which of the three ID inputs is shown, checked and saved, and it changes
 * when the document-type picker opened by onClick returns to onActivityResult. checkRequired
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
import com.cyleto.erp.bean.ChengJiaoBaoGaoBean;

public class ChengJiaoBaoGaoTow1Fragment extends Fragment implements View.OnClickListener {

    /**
     * pid, pid1 and pid2 hold the ID number for document types "2", "1" and "3" respectively, and
     * the type switches keep only the matching one visible.
     */
    private EditText name,phone,pid,pid1,pid2,t_address,s_address,yongjin;
    private TextView zhengjianleixing,tv_zhengjian;
    private ChengJiaoBaoGaoSetActivity activity;
    private RelativeLayout lay_s_address;
    /**
     * Document type code, defaulting to "2" (ID card); checkRequired and dataToJson both branch on
     * it, so it must stay in step with the visible ID field.
     */
    private String    type="2";

    private ChengJiaoBaoGaoBean chengJiaoBaoGaoBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast only succeeds when the host is ChengJiaoBaoGaoSetActivity; the bean reference
        // read here is the object that dataToJson later writes into.
        activity=(ChengJiaoBaoGaoSetActivity)getActivity();
        chengJiaoBaoGaoBean=activity.chengJiaoBaoGaoBean;
        View view = inflater.inflate( R.layout.fragment_chengjiaobaogao_tow_1,null );
        name=(EditText)view.findViewById(R.id.name);
        phone=(EditText)view.findViewById(R.id.phone);
        pid=(EditText)view.findViewById(R.id.pid);
        pid1=(EditText)view.findViewById(R.id.pid1);
        pid2=(EditText)view.findViewById(R.id.pid2);
        zhengjianleixing=(TextView) view.findViewById(R.id.zhengjianleixing);
        tv_zhengjian=(TextView) view.findViewById(R.id.tv_zhengjian);
        lay_s_address=(RelativeLayout) view.findViewById(R.id.lay_s_address);
        t_address=(EditText) view.findViewById(R.id.t_address);
        s_address=(EditText) view.findViewById(R.id.s_address);
        yongjin=(EditText)view.findViewById(R.id.yongjin);



        zhengjianleixing.setOnClickListener( this );
        // The fragment must be created with an arguments Bundle, or this call throws
        // NullPointerException.
        if (getArguments().getBoolean("isUpData")) {
            upData();
        }
        return  view;
    }
    //填入业主信息
    public void setYezhuInfo(){
        // Same three assignments as onResume, for callers that need to push the activity's values
        // in at other times.
        name.setText(activity.yezhuName);
        phone.setText(activity.yezhuPhone);
        pid.setText(activity.yezhuPid);
    }

    @Override
    public void onResume() {
        super.onResume();
        //填入业主信息
        name.setText(activity.yezhuName);
        phone.setText(activity.yezhuPhone);
        pid.setText(activity.yezhuPid);
    }

    //检查必填项
    public boolean checkRequired()
    {
        // Checks run in a fixed order and stop at the first failure with one toast, so the result
        // is true only when every applicable check passes; the ID and ID-address checks apply only
        // for the current type.
        boolean mark = false;
        int number=phone.getText().toString().toCharArray().length;
        // Phone accepts one or more 11-character numbers joined by commas: "13800000000" gives 11
        // chars and 1 part (11%11=0, 11/11=1), two numbers give 23 chars and 2 parts (23%11=1,
        // 23/11=2); any other length fails the check below.
        String[] length=phone.getText().toString().split(",");


        if( "".equals( name.getText().toString().trim() ) )
        {
            Utils.showToastView( getActivity(), "姓名不能为空" );
        }else if( "".equals( phone.getText().toString().trim() ) )
        {
            Utils.showToastView( getActivity(), "手机号不能为空" );
        }else if(number%11!=length.length-1||number/11!=length.length)
        {
            Utils.showToastView( getActivity(), "手机号格式不正确" );
        }else if("".equals( pid1.getText().toString().trim())&&type.equals("1"))
        {
            Utils.showToastView( getActivity(), "护照编号不能为空" );
        }else if("".equals( pid.getText().toString().trim())&&type.equals("2"))
        {
            Utils.showToastView( getActivity(), "身份证号不能为空" );
        }else if("".equals( pid2.getText().toString().trim())&&type.equals("3"))
        {
            Utils.showToastView( getActivity(), "营业执照不能为空" );
        }
        else if("".equals( s_address.getText().toString().trim())&&type.equals("2"))
        {
            Utils.showToastView( getActivity(), "身份证地址不能为空" );
        }else if( "".equals( yongjin.getText().toString().trim() ) )
        {
            Utils.showToastView( getActivity(), "房东佣金不能为空" );
        }
        else
        {
            mark = true;
        }
        return mark;
    }

    /**
     * The stored ID number always goes into pid and, for types "1" and "3", also into the field
     * that type shows.
     */
    private void upData() {
        name.setText(chengJiaoBaoGaoBean.laName);
        phone.setText(chengJiaoBaoGaoBean.laPhone);
        pid.setText(chengJiaoBaoGaoBean.laIdNumber);
        zhengjianleixing.setText(chengJiaoBaoGaoBean.laDocumentTypeLabel);
        t_address.setText(chengJiaoBaoGaoBean.laAddress);
        s_address.setText(chengJiaoBaoGaoBean.laIdAddress);
        yongjin.setText(chengJiaoBaoGaoBean.laBrokerage);
        // A bean without a document type is shown as type "2"; a code other than "1" to "3" leaves
        // the layout's default visibility unchanged.
        type = (chengJiaoBaoGaoBean.laDocumentType == null ? "2" : chengJiaoBaoGaoBean.laDocumentType);
        switch(type){
            case "1":
                pid1.setText(chengJiaoBaoGaoBean.laIdNumber);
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
                pid2.setText(chengJiaoBaoGaoBean.laIdNumber);
                break;
        }
    }
    //封装数据
    public void dataToJson()
    {
        chengJiaoBaoGaoBean.laName=name.getText().toString().trim();
        chengJiaoBaoGaoBean.laPhone=phone.getText().toString().trim();
        chengJiaoBaoGaoBean.laDocumentType=type;
        switch(type){
            case "1":      chengJiaoBaoGaoBean.laIdNumber=pid1.getText().toString().trim();
                break;
            case "2":      chengJiaoBaoGaoBean.laIdNumber=pid.getText().toString().trim();
                break;
            case "3":      chengJiaoBaoGaoBean.laIdNumber=pid2.getText().toString().trim();
                break;
        }
        chengJiaoBaoGaoBean.laAddress=t_address.getText().toString().trim();
        chengJiaoBaoGaoBean.laIdAddress =s_address.getText().toString().trim();
        // Unlike the other fields, the brokerage is stored without trimming.
        chengJiaoBaoGaoBean.laBrokerage=yongjin.getText().toString();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only the document-type picker (request 100) answering with result code 1000 is handled;
        // its "value" extra becomes the new type and its "label" the shown text.
        if(resultCode ==1000 && requestCode ==100 ){
            zhengjianleixing.setText( data.getStringExtra( "label" ) );
            chengJiaoBaoGaoBean.laDocumentType=data.getStringExtra( "value" );
            type=data.getStringExtra( "value" );
            // Only pid is cleared here; pid1 and pid2 keep whatever they held before the type
            // change.
            pid.setText("");
            switch(type){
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
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.zhengjianleixing: //点击弹出证件类型
                Intent intent =new Intent( getActivity(), CheckZiDianTypeActivity.class );
                intent.putExtra( "title","证件类型" );
                intent.putExtra( "Type","document_type" );
                // Request code 100 is the one onActivityResult matches to apply the chosen
                // document type.
                startActivityForResult(intent,100);
                break;
        }
    }
}
