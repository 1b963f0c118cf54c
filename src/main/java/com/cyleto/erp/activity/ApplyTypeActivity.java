/*
 * Generic picker screen: the "TYPE" extra chooses a title and a data source in onResume, and a
 * tapped row is returned to the caller with result code 1000. Most types ask ApplyDao to load. Its
 * response reaches OnMessageResponse, which calls setdata to bind applyDao.list to the ListView
 * and attach the tap handler that builds the result intent. "ApplyChangeWork" and "HOUSEFLLOWTYPE"
 * fill applyDao.list straight from intent extras and call setdata at once. "SQ_LEIXING" with an
 * applyType other than "1" uses a plain Dao and its own listener over lables. For "SigningBank"
 * the search box is shown, and each search action asks for banks again.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.ApplyDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyTypeActivity extends BaseActivity  implements BusinessResponse{
    private ListView listview;
    private TextView back1;
    private ApplyDao applyDao;
    /**
     * Read from the intent only for "baoxiao_feiyong" and "WithLookSetIntentionActivity". It is
     * returned unchanged as "TypePosition" so the caller knows which of its rows the choice
     * belongs to.
     */
    private int typePosition=0;
    private List<String> list = new ArrayList<String>();
    /**
     * Sent as "pageType" when loading statuses for "ZHUANGTAI".
     */
    private String TAG="";
    /**
     * Reused on every resume for the status request; it is cleared first so older entries are not
     * resent.
     */
    private Map<String,String>map=new HashMap<>();
    /**
     * Handed to Dao.getZiDian for the "other_apply" dictionary, then used as the adapter data and
     * result source in that Dao's listener.
     */
    public List<Label> lables = new ArrayList<>();
    private String TYPE;
    /**
     * Hidden at the start of each resume and shown only for "SigningBank".
     */
    private LinearLayout show;
    private String applyType;
    private EditText sousuo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_type_activity);
        setStatusBar(R.color.blue);
        // TYPE, TAG and applyType are read once here, and onResume branches on them each time it
        // runs.
        TYPE=getIntent().getStringExtra("TYPE");
        TAG=getIntent().getStringExtra("TAG");
        applyType=getIntent().getStringExtra("applyType");
        if (TYPE!=null){
        }
        iniView();
    }

    private void iniView() {
        show=findViewById(R.id.show);
        back1=(TextView) findViewById(R.id.back1);
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sousuo=findViewById(R.id.sousuo);
        sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (applyDao == null) {
                        applyDao = new ApplyDao(ApplyTypeActivity.this);
                        applyDao.addResponseListener(ApplyTypeActivity.this);
                    }
                    // The raw text is sent even when empty, and the bank list arrives later
                    // through OnMessageResponse.
                    applyDao.getBank(sousuo.getText().toString());
                   return true;
                }
                return false;
            }
        });
        listview=(ListView) findViewById(R.id.listview);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Every response, whatever its URL, rebuilds the list from applyDao.list, and the JSON
        // object itself is not read here.
        setdata();
    }

    private void setdata() {
        // A null or empty list leaves the current adapter and click handler in place.
        if (applyDao.list != null && applyDao.list.size() > 0) {
            listview.setAdapter(new ArrayAdapter(ApplyTypeActivity.this,
                    R.layout.applytype_item1, R.id.online_user_list_item_textview,
                    applyDao.list));
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("type", applyDao.list.get(position));
                    // num is one-based: tapping the first row sends 1.
                    intent.putExtra("num", position + 1);
                    // The extras below index applyTypeBeans or lables by row position. This only
                    // works if those lists are in the same order as applyDao.list.
                    if ("baoxiao_feiyong".equals(TYPE)||"baoxiao_zhifu".equals(TYPE)){
                        intent.putExtra("TypePosition",typePosition);
                        intent.putExtra("dictValue",applyDao.applyTypeBeans.get(position).dictValue);
                    }
                    if ("ApplyChangeWork".equals(TYPE)){
                        intent.putExtra("position",position);
                    }
                    // "ApplyChange" returns the bean's value, while the three type pickers return
                    // dictValue plus dictLabel. That includes "SQ_LEIXING" when applyType is "1".
                    if ("ApplyChange".equals(TYPE)){
                        intent.putExtra("dictValue",applyDao.applyTypeBeans.get(position).value);
                    }else if ("ZHUANGTAI".equals(TYPE)||"SQ_LEIXING".equals(TYPE)||"SP_LEIXING".equals(TYPE)){
                        intent.putExtra("dictValue",applyDao.applyTypeBeans.get(position).dictValue);
                        intent.putExtra("dictLabel",applyDao.applyTypeBeans.get(position).dictLabel);
                    }
                    if ("HOUSECHAGESTATUS".equals(TYPE)){
                        intent.putExtra("dictValue",applyDao.applyTypeBeans.get(position).dictValue);
                    }
                    if ("WithLookSetIntentionActivity".equals(TYPE)){
                        intent.putExtra("TypePosition",typePosition);
                        intent.putExtra("dictValue",applyDao.applyTypeBeans.get(position).value);
                    }
                    if ("SigningPay".equals(TYPE)){
                        intent.putExtra("dictValue",applyDao.lables.get(position).value);
                    }
                    // Callers must check result code 1000, the only code set here.
                    setResult(1000, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (show!=null){
            show.setVisibility(View.GONE);
        }
        // onResume runs every time the screen returns to the foreground, so the load for the
        // current TYPE is reissued each time. The dao itself is created only once.
        if (applyDao==null){
            applyDao=new ApplyDao(this);
            applyDao.addResponseListener(this);
        }
        if ("SQ_LEIXING".equals(TYPE)){
            title.setText("业务类型");
            // applyType "1" loads names from the ApplyDao endpoint; any other value, including
            // null, loads the "other_apply" dictionary instead.
            if ("1".equals(applyType)){
                applyDao.getBusinessType("/m/oa/oaApply/getApplyName");
            }else{
                Dao dao=new Dao(this);
                dao.addResponseListener(new BusinessResponse() {
                    @Override
                    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
                        // This listener binds lables rather than applyDao.list, and returns its
                        // value and label directly.
                        listview.setAdapter(new ArrayAdapter(ApplyTypeActivity.this,
                                R.layout.applytype_item1, R.id.online_user_list_item_textview,
                                lables));
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.putExtra("dictValue",lables.get(position).value);
                                intent.putExtra("dictLabel",lables.get(position).label);
                                setResult(1000, intent);
                                finish();
                            }
                        });

                    }
                });
                dao.getZiDian("other_apply",lables);
            }

        }else if ("SP_LEIXING".equals(TYPE)){
            title.setText("业务类型");
            // Uses the task endpoint, while "SQ_LEIXING" uses the apply endpoint.
            applyDao.getBusinessType("/m/act/task/getApplyName");
        }else if ("ZHUANGTAI".equals(TYPE)){
            title.setText("业务状态");
                map.clear();
                map.put("pageType",TAG);
                map.put("applyType",applyType);
                applyDao.getBusinessStatus(map);
        }else if ("qingjia".equals(TYPE)) {
            applyDao.getTypes();
            title.setText("请假类型");
        }else if ("baoxiao_feiyong".equals(TYPE)) {//费用类型
            // The argument 1 asks for fee types and 0, below, asks for payment methods.
            applyDao.getCostAccountTypeList(1);
            typePosition=getIntent().getIntExtra("TypePosition",0);
            title.setText("费用类型");
        }else if ("baoxiao_zhifu".equals(TYPE)) {//支付方式
            applyDao.getCostAccountTypeList(0);
            title.setText("支付方式");
        }else if ("ApplyPurchase".equals(TYPE)) {
            // "ApplyPurchase" and "ApplyAppeal" only set the title and start no load here.
            title.setText("资产类型");
        }else if ("ApplyAppeal".equals(TYPE)) {
            title.setText("申诉类型");
        }else if ("ApplyChangeWork".equals(TYPE)) {
            title.setText("审批人员");
            // str must be a comma-separated list; "A,B" gives two rows. applyDao.list is cleared
            // first, so every resume shows the same rows once.
            String s[]=getIntent().getStringExtra("str").split(",");
            applyDao.list.clear();
            for (int i = 0; i < s.length ; i++) {
                applyDao.list.add(s[i]);
            }
            setdata();
        }else if ("ApplyChange".equals(TYPE)) {
            title.setText("调班班次");
            applyDao.getDictList();//调班
        }else if ("HOUSECHAGESTATUS".equals(TYPE)) {
            title.setText("房源状态");
            applyDao.getHouseStatus();
        }else if ("WithLookSetIntentionActivity".equals(TYPE)){
            title.setText("带看意向");
            typePosition=getIntent().getIntExtra("TypePosition",0);
            applyDao.getCustomIntentionList();
        }else if ("HOUSEFLLOWTYPE".equals(TYPE)){
            title.setText("房源类型");
            // The list is replaced by the intent's ArrayList. If that extra is missing the list
            // becomes null, and setdata's null check leaves the ListView empty.
            applyDao.list=getIntent().getStringArrayListExtra("followTypes");
            setdata();
        }else if ("SigningPay".equals(TYPE)){
            title.setText("支付类型");
            applyDao.getZhiDian("om_financial_payment");
        }else if ("SigningBank".equals(TYPE)){
            title.setText("收款银行");
           // Reusing the current search text keeps the user's filter when the screen resumes.
           String bankSearch="";
           if (sousuo!=null){
               bankSearch=sousuo.getText().toString();
           }
            applyDao.getBank(bankSearch);
            if (show!=null){
                show.setVisibility(View.VISIBLE);
            }
        }else{
            // Any other TYPE, including null, falls through to this default loader.
            applyDao.gettypes();
        }
        // The back listener is reattached on each resume and just closes the screen, with no
        // result set.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
