/*
 * Base screen for approval detail pages, with approve and reject buttons, a remark box, approval
 * attachments, a commission due-date picker and a progress link. onLayoutAfter creates uploadDao
 * and dao. initView binds the views and listeners. A tap on the progress link opens
 * ApplyDetailsFollowActivity with a detail path chosen from type. submit builds a request map from
 * the uploaded attachment URLs, the optional leave fields, the remark and the workflow ids, then
 * posts it to URL. ID, URL, taskId, id and type are read here but never assigned in this class, so
 * they must be set before submit or a progress tap.
 */
package com.cyleto.erp.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.UploadDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.fyView.TextViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * agree, disagree and disagree2 are registered with this listener, but only right_tv has a case in
 * onClick, so taps on the other ids pass through the switch without action.
 */
public class ApplyDetailsBaseActivity extends SubBaseActivity implements  View.OnClickListener, AddImageHolder.UpLoadImageSuccessListener {
    protected LinearLayout lay_beizhu,llCommissionEndTime;
    protected AddImageHolder addImage1;
    protected EditText beizhu,bili;
    protected TextView agree,yongjin;
    protected TextView disagree,tvCommissionEndTime;
    protected TextView disagree2,last_work_date;
    protected TextView title;
    protected LinearLayout llPicContent;
    protected CheckBox check_1;
    protected RadioGroup radioGroup;
    protected TextView jindu;
    protected RadioButton radio_1;
    protected RadioButton radio_2;
    protected RelativeLayout lay_1;
    protected RelativeLayout lay_2;
    protected RelativeLayout lay_21;
    protected TextView tv_2;
    protected TextView tv_21;
    protected ImageView add_img;
    protected LinearLayout fujian;
    private int windowWidth;//屏幕宽度
    /**
     * ID is sent as "id" in the post body, while id is sent as procInsId and also passed as the
     * "id" extra to the progress screen.
     */
    protected String ID,URL,businessId,taskId,processInstanceId,id,type;
    protected UploadDao uploadDao;
    protected TextViewLayout textViewLayout;
    /**
     * Both maps are reused across submissions: submit clears them first, and map1 is nested inside
     * map under the "act" key.
     */
    protected Map<String, Object> map = new HashMap<>();
    protected Map<String, String> map1 = new HashMap<>();
    protected Dao dao;
    /**
     * Sent as commissionWinnerId on leave submissions and stays null unless assigned.
     */
    protected String yongjiId=null;
    /*用印申请文本*/
    protected static String[] yongyinText = {"申请时间", "申请人","用章类型", "用途", "选择用章","用印文件名称", "文件份数", "用印时间", "外带原件类型", "备注","","照片/说明"};
    /*离职申请文本*/
    protected static String[] lizhiText = {"申请时间", "申请人", "工号","部门", "岗位", "入职时间","期望离职时间", "最后工作日", "离职原因"};
    /*请假申请文本*/
    protected static String[] qingjiaText = {"申请人", "申请部门","开始时间","结束时间", "请假天数", "请假原因","","照片/说明"};
    /**
     * Same labels as qingjiaText with one extra entry inserted after the day count, so every later
     * index is shifted by one compared with that array.
     */
    protected static String[] qingjiaText2 = {"申请人", "申请部门","开始时间","结束时间", "请假天数","年假时间段", "请假原因","","照片/说明"};
    /*调班申请文本*/
    protected static String[] tiaobanText = {"调班时间", "调整班次","提交时间", "调班原因"};
    /*开票申请文本*/
    protected static String[] kaipiaoText = {"编号", "项目名称","申请金额(元)", "发票类型","发票抬头", "纳税人识别号","申请时间","开票内容"};
    /*开票明细文本*/
    protected static String[] kaipiao_mingxiText = {"","房号","客户名称","佣金(元)","奖金(元)","服务费(元)","分销商","照片/说明"};
    /*借款申请文本*/
    protected static String[] jiekuanText = {"申请人", "公办借款金额(元)","私人借款金额(元)","收款用户名", "收款银行", "银行卡号", "开户支行", "用途说明", "备注","照片/说明"};
    /*资产申请文本*/
    protected static String[] zichanText = {"申请人", "维护类型","资产编号","资产库", "资产类型", "资产名称","维护原因","","照片/说明"};
    /*报销申请文本*/
    protected static String[] baoxiaoText = {"报  销  单  号：", "报  销  部  门：", "报     销     人：", "-------------------------------------------------------------------------------------------------------------", "费  用  类  型：", "报  销  金  额：", "报  销  说  明：", "------------------------------------------------------------------------------------------------------", "报销总金额合计：", "支  付  方  式：","附 件 / 说 明："};
    /**
     * Extends baoxiaoText with three bank-detail labels before the final attachment label, so that
     * label moves from index 10 to index 13.
     */
    protected static String[] baoxiaoText2 = {"报  销  单  号：", "报  销  部  门：", "报     销     人：", "-------------------------------------------------------------------------------------------------------------", "费  用  类  型：", "报  销  金  额：", "报  销  说  明：", "------------------------------------------------------------------------------------------------------", "报销总金额合计：", "支  付  方  式：","收  款  银  行：","银  行  卡  号：","开  户  支  行：","附 件 / 说 明："};
    /*考勤申请文本*/
    protected static String[] kaoqinText = {"申请人", "申请部门", "异常日期", "异常情况", "申诉类型", "申诉理由","","照片/说明"};
    /*修改手机号申请文本*/
    protected static String[] xiugaiShoujihao = {"客户姓名：", "申请前号码：", "申请后号码：", "状      态："};
    /*修改房源状态申请*/
    protected static String[] xiugaiFangyuanStatus = {"房源编号：", "申  请  人：", "修改前状态：", "修  改  为：", "状态备注："};
    /*修改手机号申请文本*/
    protected static String[] xiugaiShoujihaoText = {"编      号：", "申请前号码：", "申请后号码：", "状      态：", "申   请   人："};
    /*移交归属人申请文本*/
    protected static String[] yaoshiGuishurenText = {"房源编号：", "状      态：", "申  请  人：", "申请前钥匙归属人：", "申请前钥匙收据：", "申请后钥匙归属人：", "申请后钥匙收据：", "钥匙备注："};
    /*出售委托申请*/
    protected static String[] chushouweituiText = {"房 源 编 号：", "房      源 ：", "出售委托人：", "当前状态：", "客户身份证：", "房  产  证：", "委  托  书："};
    /*归属申请*/
    protected static String[] jujiaoText = {"申请编号：", "状   态：", "区域部门：", "房源名称：", "房源编号：", "申 请 人：", "申请时间：", "备    注："};
    /*改盘申请*/
    protected static String[] gaipanText = {"房源编号：", "申 请 人：", "工    号：", "部    门：", "职    位：", "原业主信息", "姓    名：", "手 机 号：", "性    别：", "申请业主信息", "姓    名：", "手 机 号：", "性    别：", "------------------------------------------------------------------------------------------------", "提交时间：", "当前状态：", "附   件："};
    /*意向金申请*/
    protected static String[] yixiangjinText = {"意向金详情", "付  款  人：", "状     态：", "付款方式：", "付款金额（元）：", "收款银行：", "卡      号：", "开  户  名：", "审核人员：", "付款日期：", "备    注：", "收款依据："};
    /*签约部申请*/
    protected static String[] qianyuebu_chenggouhetong_Text = {"代理详情", "编  号：", "交易类型：", "房  源：", "更换前房源：", "状  态：", "带看编号", "客   户：", "手 机 号：", "证件类型：", "身份证号：", "意向保证金（元）：", "期望价格（元）：", "付款方式：", "税费缴交：", "期望交易日期：", "委托期限：", "备   注：", "代理签署", "承购（租）合同附件：", "意向金详情", "付  款  人：", "状     态：", "付款方式：", "付款金额（元）：", "收款银行：", "卡      号：", "开  户  名：", "审核人员：", "付款日期：", "备    注：", "收款依据："};
    /*收款详情*/
    protected static String[] shoukuanxiangqingText = {"业主收款单", "付  款  人：", "状     态：", "付款方式：", "付款金额（元）：", "收款银行：", "卡    号：", "付款单号：", "付款日期：", "财务审批人：", "付款依据：", "买方收款单", "付  款  人：", "状     态：", "付款方式：", "付款金额（元）：", "收款银行：", "卡    号：", "付款单号：", "付款日期：", "财务审批人：","付款依据："};

    /*追加意向金*/
    protected static String[] zhuijiayixiangjinText = {"追加意向金", "付  款  人：", "状     态：", "付款方式：", "付款金额（元）：", "收款银行：", "卡    号：", "付款日期：", "付款依据："};
    /*意向金退款申请*/
    protected static String[] yixiangjintuikuanText = {"意向金退款单详情", "本单暂存公司金额（元）：", "放款事项：", "放款金额：", "放款时间：", "放款方式：", "收款人姓名：", "收款银行开户名：", "收款银行：", "收款银行账户：", "备    注：", "附 件"};

    /*签约部申请*/
    protected static String[] chengjiaoxinxiText = {"成交信息", "合同编码：", "成交人员：", "成交日期：", "成交金额（万）：", "面积（平米）：", "付款方式：", "买方身份证地址：", "买方应收佣金（元）：", "卖方身份证地址：", "卖方应收佣金（元）："};
    /*签约部申请*/
    protected static String[] quanzhengJinduText1={"房        源：","当前处理人：","类         型：","当前状态：","买        方：","买方电话：","卖        方：","卖方电话："};
    /*签约部申请*/
    protected static String[] quanzhengJinduText2={"房        源：","当前处理人：","类         型：","当前状态：","买        方：","买方电话：","卖        方：","卖方电话：","是否赎楼:","是否垫资:","是否按揭:","按揭类型:"};

    /*定金申请*/
    protected static String[] dingjinText = {"定金收据"};
    /**
     * Every approval screen built on this class shares one layout, so all view ids bound in
     * initView must exist in it.
     */
    @Override
    protected int onLayoutId() {
        return R.layout.activity_apply_details;
    }

    /**
     * super runs first, and the DAOs are created here; submit dereferences dao and uploadDao, so
     * this must run before any submission.
     */
    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.white);
        //获得屏幕宽度（px）
        windowWidth = OkUtils.getScreenWidth(this);
        uploadDao = new UploadDao(this);
        dao = new Dao(this);
    }

    /**
     * Not called from this class; the caller must invoke it before onResume, which calls
     * title.setText, and before submit, which reads beizhu and llCommissionEndTime.
     */
    protected void initView() {
        agree = (TextView) findViewById(R.id.agree);
        agree.setOnClickListener(this);
        disagree = (TextView) findViewById(R.id.disagree);
        disagree.setOnClickListener(this);
        disagree2 = (TextView) findViewById(R.id.disagree2);
        disagree2.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        textViewLayout = (TextViewLayout) findViewById(R.id.text_layout);
        /*图片添加*/
        llPicContent = (LinearLayout) findViewById(R.id.llPicContent);
        // Request code 100 is given to the holder along with this activity as callback;
        // onUpLoadImageSuccess is empty, so submit instead reads URLs from uploadDao.imgUrllist.
        addImage1 = new AddImageHolder(_activity, llPicContent);
        addImage1.setTitle("审批附件", 100, this);
        lay_beizhu = (LinearLayout) findViewById(R.id.lay_beizhu);
        llCommissionEndTime = (LinearLayout) findViewById(R.id.llCommissionEndTime);
        tvCommissionEndTime = (TextView) findViewById(R.id.tvCommissionEndTime);
        /*填写备注*/
        beizhu = (EditText) findViewById(R.id.ed_beizhu);
        UIUtils.setEtFilters(beizhu, 200);
        /*查看进度*/
        jindu = (TextView) findViewById(R.id.right_tv);
        jindu.setVisibility(View.VISIBLE);
        jindu.setOnClickListener(this);
        // The date picker fills tvCommissionEndTime, and submit only sends that text while this
        // row is visible.
        llCommissionEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calendars start at the current moment, and the end is moved forward ten
                // years, so opened in year N the picker spans today to the same day in year N+10.
                Calendar start = Calendar.getInstance();
                start.setTime(new Date());
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(new Date());
                endTime.add(Calendar.YEAR, 10);
                Utils.showDatePicker(ApplyDetailsBaseActivity.this, tvCommissionEndTime,start, endTime,false,false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("审批详情");

        // right_tv is the inherited header view with the same id that jindu is bound to, so the
        // progress link is made visible again on each resume.
        right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // 查看进度
        switch (view.getId()) {
            case R.id.right_tv:
                // The double-click check keeps rapid repeated taps from stacking several progress
                // screens.
                if (!_activity.isDoubleClick()) {
                    Intent intent = new Intent(this, ApplyDetailsFollowActivity.class);
                    // type must be non-null here or equals throws; a type matching none of the
                    // branches starts the screen without a TYPE extra.
                    if (type.equals("oa_leave")) {
                        intent.putExtra("TYPE", "/oa/leave/view");
                    } else if (type.equals("oa_transferClasses")) {
                        intent.putExtra("TYPE", "/oa/transferClasses/detail");
                    } else if (type.equals("oa_desert")) {
                        intent.putExtra("TYPE", "/oa/desert/detail");
                    } else if (type.equals("oa_stamp")) {
                        intent.putExtra("TYPE", "/oa/stamp/detail");
                    } else if (type.equals("oa_reimburse")) {
                        intent.putExtra("TYPE", "/oa/oaReimburse/detail");
                    } else if (type.equals("om_house_entrust")) {
                        intent.putExtra("TYPE", "/om/HouseEntrust/view");
                    } else if (type.equals("oa_shHouse_focusApply")) {
                        intent.putExtra("TYPE", "/oa/shHouseFocusApply/view");
                    } else if (type.equals("oa_change_house")) {
                        intent.putExtra("TYPE", "/oa/changeHouseEntry/view");
                    } else if (type.equals("sh_house_keyUser_change")) {
                        intent.putExtra("TYPE", "/oa/shHouseKeyuserChange/view");
                    } else if (type.equals("sh_customer_mobile_change")) {
                        intent.putExtra("TYPE", "/oa/shCustomerMobileChange/detail");
                    } else if (type.equals("oa_change_status")) {
                        intent.putExtra("TYPE", "/oa/shHouseChangeStatus/view");
                    }
                    // The id and businessId extras and the title are added whatever type matched.
                    intent.putExtra("id", id);
                    intent.putExtra("businessId", businessId);
                    intent.putExtra("title", "查看进度");
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * isHas decides whether attachment URLs are sent, and isLeave switches both the attachment key
     * and the extra leave fields; the type parameter shadows the type field and is sent as the
     * approval flag.
     */
    protected void submit(boolean isHas, String type,boolean isLeave){
        map.clear();
        map1.clear();
        if (isHas){
            // Non-empty URLs are joined with a trailing pipe each, so ["a","","b"] becomes "a|b|";
            // an empty list gives an empty string.
            StringBuilder attachedPath = new StringBuilder();
            for (String u:uploadDao.imgUrllist){
                if(!u.equals("")){
                    attachedPath.append(u + "|");
                }
            }
            if (isLeave){
                map.put("desertConfirmPath",attachedPath.toString());
            }else {
                // Non-leave approvals send the same joined string under both auditEnclosure and
                // certificate.
                map.put("auditEnclosure", attachedPath.toString());
                map.put("certificate",attachedPath.toString());
            }
        }
        if(isLeave){
            // bili and last_work_date are not bound in initView, so a leave submission needs them
            // bound beforehand or getText throws; a ratio of "--" is sent as null.
            String b =bili.getText().toString();
            map.put("lastWorkDate", last_work_date.getText().toString());
            map.put("commissionWinnerId", yongjiId);
            map.put("commissionProportion", b.equals("--") ? null : b);
        }
        // The record id and remark are always sent, whichever flags were passed.
        map.put("id",ID);
        map1.put("comment", beizhu.getText().toString());
        map1.put("flag", type);
        map1.put("taskId", taskId);
        map1.put("procInsId", id);
        // map1 is stored by reference, so its four entries go out nested under "act".
        map.put("act",map1);
        // The due date is trimmed and added only while its row is visible; otherwise the key is
        // absent from the request.
        if (llCommissionEndTime.getVisibility()==View.VISIBLE){
            map.put("commissionDueDate",tvCommissionEndTime.getText().toString().trim());
        }
        // The whole map, including the nested act map, is sent through dao to whatever URL holds
        // at this moment.
        dao.post(URL, map);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {

    }

    /**
     * After super handles the result, every request code, result code and intent is forwarded to
     * the ActivityResultEvent singleton, so its listeners receive results for this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode,resultCode,data);
    }

}
