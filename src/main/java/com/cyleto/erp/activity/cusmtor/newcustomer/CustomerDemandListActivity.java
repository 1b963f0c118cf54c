/*
 * Lets the user edit a list of customer demand records passed in under the intent extra
 * "demandList", shows each record as one row of a list, and returns the edited list as the
 * activity result. onCreate registers with the event bus, builds the views and asks three DAOs to
 * load dictionary data. The adapter is built by setdata, either from the getDictList response in
 * OnMessageResponse or from the empty-state add button; row binding reads customerDao.jiaoyi,
 * jiaoyiqixian and quyu. Clicking a field in a row stores the row index in the shared position
 * field and opens SelectLabelDialog. The chosen value arrives in onEventMainThread (or
 * onActivityResult), which writes it into demandList.get(position) and refreshes the adapter.
 * finishdata checks every record and either shows a toast for the first missing field or returns
 * the list with result code 789.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.CusmtoreSpecial;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.OnSelectTypeItemListener;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.MyDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so that each DAO created in onCreate, once this activity is added as
 * its response listener, reports its responses to OnMessageResponse.
 */
public class CustomerDemandListActivity extends SubBaseActivity implements BusinessResponse {
    private FrameLayout head;
    private ImageView back;
    private ImageView back2;
    private TextView title;
    private TextView viewtitle;
    private TextView addneed;
    private TextView itemadd;
    private LinearLayout show;
    private LinearLayout show1;
    private TextView done;
    private LinearLayout show12;
    private ListView list;
    private ImageView right_img2;
    private ImageView right_img3;




    /**
     * Replaced in onCreate by the list from the intent. It is the list given to the adapter and
     * the one returned by finishdata; every click, text and result handler changes its records in
     * place and then calls notifyDataSetChanged.
     */
    public List<CusmtoreSpecial> demandList = new ArrayList<>();
    /**
     * Null until the first setdata call. Later setdata calls and all result handlers only call
     * notifyDataSetChanged on it, so they rely on setdata having already run.
     */
    private CommonAdapter adapter;



    /**
     * Set on the first qualifying getDictList response so that later responses of the same kind do
     * not call setdata again.
     */
    private boolean isSet;
    private CustomerDao customerDao;
    private HousingDao housingDao;
    private BusinessDao businessDao;

    /**
     * Shared scratch list: every field click clears it, fills it with the row's current selection
     * from the view tag, and hands it to SelectLabelDialog as the preselected data.
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();
    /**
     * Row index of the last clicked selector field. Every result path, both onActivityResult and
     * onEventMainThread, writes into demandList.get(position), so it has to be set by a click
     * before a result comes back; it starts at -1.
     */
    int position = -1;//点击的哪个item

    /**
     * selectedCodes, selectedNames and labelList are all reassigned from the extras "aa", "bb" and
     * "cc" when request 222 returns; labelList then feeds that row's area fields.
     */
    private List<String> selectedCodes = new ArrayList<String>();
    private List<String> selectedNames = new ArrayList<String>();
    private List<Label> labelList = new ArrayList<>();//已选中的要区域label集合



    /**
     * Order matters: demandList must be read from the intent before initView, because initView
     * calls demandList.size() straight away; the caller therefore has to supply a list under
     * "demandList".
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_customer_add_list);
        EventBusUtil.register(this);
        demandList = (List<CusmtoreSpecial>) getIntent().getSerializableExtra("demandList");
        initView();
        // Adding this activity as the response listener on each DAO routes their replies to
        // OnMessageResponse.
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        if (customerDao == null) {
            customerDao = new CustomerDao(this);
            customerDao.addResponseListener(this);
        }
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);

        // Sends 17 getslaetype requests on each of customerDao and housingDao, with arguments 1
        // through 17; OnMessageResponse acts on none of these responses directly.
        for (int i = 1; i < 18; i++) {
            customerDao.getslaetype(i);
        }
        for (int i = 1; i < 18; i++) {
            housingDao.getslaetype(i);
        }
        // The response to this dictionary request is the one OnMessageResponse waits for before it
        // builds the list adapter.
        businessDao.getDictList("oa_customer_type");
    }


    /**
     * The content view is set directly in onCreate through setContentView.
     */
    @Override
    protected int onLayoutId() {
        return -1;
    }

    /**
     * Wires the title bar, the empty-state panel show12 with its add button, and the confirm
     * button that runs finishdata.
     */
    private void initView() {
        show12 = (LinearLayout) findViewById(R.id.show12);

        itemadd = (TextView) findViewById(R.id.itemadd);
        // The empty-state panel is made visible only when the list passed in has no records; the
        // delete handler shows it again once the last record is removed.
        if(demandList.size()==0){
            show12.setVisibility(View.VISIBLE);
        }
        // Adds the first record from the empty state. setdata builds the adapter here if the
        // dictionary response has not done so yet; otherwise it only refreshes the list.
        itemadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CusmtoreSpecial c = new CusmtoreSpecial();
                // New records start with tradeTerm "3", the same default the in-row add button
                // uses, so one trade-term button can already be selected on a fresh row.
                c.tradeTerm="3";
                demandList.add(c);
                setdata();
                show12.setVisibility(View.GONE);
            }
        });



        back = (ImageView) findViewById(R.id.back);
        back2 = (ImageView) findViewById(R.id.back2);
        title = (TextView) findViewById(R.id.title);
        title.setText("添加客户需求");
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img3 = (ImageView) findViewById(R.id.right_img3);

        head = (FrameLayout) findViewById(R.id.head);
        viewtitle = (TextView) findViewById(R.id.viewtitle);
        show1 = (LinearLayout) findViewById(R.id.show1);//添加客户需求列表界面
        list = (ListView) findViewById(R.id.list);
        done = (TextView) findViewById(R.id.done);
        addneed = (TextView) findViewById(R.id.addneed);
        show = (LinearLayout) findViewById(R.id.show);

        done.setVisibility(View.VISIBLE);
        done.setText("确定添加");
        // The confirm button only validates and returns; nothing is sent to a server from this
        // screen.
        done.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finishdata();
                                    }
                                });
    }

    /**
     * Walks the records in list order and stops at the first record with a missing field: it shows
     * a toast and returns, leaving the activity open, and records after that one are not checked.
     * An empty list passes at once and is returned empty. direction and decorateModel are never
     * checked, so they are optional.
     */
    private void finishdata() {

        for (int j = 0; j < demandList.size(); j++) {
            CusmtoreSpecial c = demandList.get(j);

            if(TextUtils.isEmpty(c.type)){
                Toast.makeText(this,"请选择需求类型",Toast.LENGTH_SHORT).show();
                return;
            }
            // The required fields depend on which customerDao.jiaoyi entry the type equals: index
            // 0 needs buyPayType and priceLabel, index 1 needs rentPayType, rentLabel and
            // leasingPeriod, and index 2 needs all five, rent fields first. For example, a record
            // whose type is jiaoyi.get(1).value, with rentPayType set but rentLabel empty, stops
            // with the expected-rent toast.
            if(c.type.equals(customerDao.jiaoyi.get(0).value)){
                if(TextUtils.isEmpty(c.buyPayType)){
                    Toast.makeText(this,"请选择付款方式（购）",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(c.priceLabel)){
                    Toast.makeText(this,"请选择购买价格",Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            if(c.type.equals(customerDao.jiaoyi.get(1).value)){
                if(TextUtils.isEmpty(c.rentPayType)){
                    Toast.makeText(this,"请选择付款方式（租）",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(c.rentLabel)){
                    Toast.makeText(this,"请选择期望租金",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(c.leasingPeriod)){
                    Toast.makeText(this,"请选择租赁周期",Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            if(c.type.equals(customerDao.jiaoyi.get(2).value)){
                if(TextUtils.isEmpty(c.rentPayType)){
                    Toast.makeText(this,"请选择付款方式（租）",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(c.rentLabel)){
                    Toast.makeText(this,"请选择期望租金",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(c.leasingPeriod)){
                    Toast.makeText(this,"请选择租赁周期",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(c.buyPayType)){
                    Toast.makeText(this,"请选择付款方式（购）",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(c.priceLabel)){
                    Toast.makeText(this,"请选择购买价格",Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // These checks apply to every record whatever its type, in the order shown. The area
            // check reads choosedHopeArea, which both area result paths and the inline area
            // selector fill.
            if(TextUtils.isEmpty(c.serviceType)){
                Toast.makeText(this,"请选择物业类型",Toast.LENGTH_SHORT).show();
                return;
            }else if(c.choosedHopeArea.size()==0){
                Toast.makeText(this,"请选择意向区域",Toast.LENGTH_SHORT).show();
                return;
            }else if(TextUtils.isEmpty(c.room)){
                Toast.makeText(this,"请选择期望户型",Toast.LENGTH_SHORT).show();
                return;
            }else if(TextUtils.isEmpty(c.areaLabel)){
                Toast.makeText(this,"请选择期望面积",Toast.LENGTH_SHORT).show();
                return;
            }else if(c.endFloor!=0 && c.startFloor>c.endFloor){
                Toast.makeText(this,"最低楼层不能大于最高楼层",Toast.LENGTH_SHORT).show();
                return;
            }else if(TextUtils.isEmpty(c.purpose)){
                Toast.makeText(this,"请选择期望用途",Toast.LENGTH_SHORT).show();
                return;
            }else if(TextUtils.isEmpty(c.tradeTerm)){
                Toast.makeText(this,"请选择交易期限",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Returns the same list object the rows edited, not a copy, with result code 789.
        Intent intent=new Intent();
        intent.putExtra("demandList", (Serializable) demandList);
        setResult(789,intent);
        finish();

    }

    /**
     * Builds the adapter on the first call and afterwards only refreshes it. convert binds one
     * record to one row: it sets each field's text, stores the current selection in the field's
     * view tag and attaches the handlers that send edits back into demandList.
     */
    private void setdata() {

        if (adapter == null) {
            adapter = new CommonAdapter<CusmtoreSpecial>(this, demandList, R.layout.new_shcustomer_add_item) {
                @Override
                public void convert(final ViewHolder holder,final CusmtoreSpecial cusmtoreSpecial, final int s) {



                    // Row labels are numbered from 1, so the record at index 0 is shown as demand
                    // 1.
                    int itemNumber = holder.getPosition() + 1;
                    holder.setText(R.id.need, "需求" + itemNumber + "");
                    // Only the last row gets an enabled, highlighted add button; every other row
                    // shows it greyed and disabled. With three records, min is 3 - 3 = 0 for the
                    // row at index 2 and 3 - 1 = 2 for the row at index 0. Visibility 0 is
                    // View.VISIBLE, so the button is shown on every row.
                    if (demandList.size() == 1) {
                        holder.setVisibility(R.id.itemadd, 0);
                        holder.setEnble(R.id.itemadd, true);
                        holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                        holder.setTextColor(R.id.itemadd, 0xffffffff);

                    } else {
                        int pos = holder.getPosition() + 1;
                        int min = demandList.size() - pos;
                        if (min == 0) {
                            holder.setVisibility(R.id.itemadd, 0);
                            holder.setEnble(R.id.itemadd, true);
                            holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                            holder.setTextColor(R.id.itemadd, 0xffffffff);

                        } else {
                            holder.setVisibility(R.id.itemadd, 0);
                            holder.setEnble(R.id.itemadd, false);
                            holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_f0f3f5_2);
                            holder.setTextColor(R.id.itemadd, 0xffc4c9cc);

                        }
                    }
                    int pos = holder.getPosition() + 1;
                    // The add button shows the number the next record would get: on the last of
                    // three rows pos is 3, so the text ends in 4.
                    holder.setText(R.id.itemadd, "添加需求" + (pos + 1));
                    // Clears all three type buttons and hides both detail sections before the loop
                    // below, so each bind starts clear and at most the button that matches the
                    // record's type is set again.
                    holder.setSelect(R.id.qiuzu, false);
                    holder.setSelect(R.id.qiugou, false);
                    holder.setSelect(R.id.zugou, false);

                    holder.setVisibility(R.id.zushow, View.GONE);
                    holder.setVisibility(R.id.goushow, View.GONE);

                    // Maps the jiaoyi index to the buttons: 0 selects qiugou and shows goushow, 1
                    // selects qiuzu and shows zushow, and any later index selects zugou and shows
                    // both sections. If the type matches no entry, including the empty type of a
                    // new record, nothing is selected and both sections stay hidden.
                    for(int i=0;i<customerDao.jiaoyi.size();i++){
                        if(customerDao.jiaoyi.get(i).value.equals(cusmtoreSpecial.type)){
                            if(i==0){
                                holder.setSelected(R.id.qiugou);
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                            }else if(i==1){
                                holder.setSelected(R.id.qiuzu);
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                            }else{
                                holder.setSelected(R.id.zugou);
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                            }
                        }
                    }


                    // Clears the other two type buttons, then branches on zugou's resulting
                    // selected state. If it is selected, the record's type becomes
                    // jiaoyi.get(2).value and both sections show; if not, the type is set to the
                    // empty string, which finishdata rejects, and both sections are hidden. The
                    // record is found through holder.getPosition() at click time.
                    holder.setOnClickListener(R.id.zugou, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.setSelect(R.id.qiuzu, false);
                            holder.setSelect(R.id.qiugou, false);
                            holder.setSelected(R.id.zugou);
                            if(holder.getConvertView().findViewById(R.id.zugou).isSelected()){
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                                demandList.get(holder.getPosition()).type=customerDao.jiaoyi.get(2).value;
                            }else{
                                demandList.get(holder.getPosition()).type="";
                                holder.setVisibility(R.id.zushow, View.GONE);
                                holder.setVisibility(R.id.goushow, View.GONE);
                            }
                        }
                    });

                    // Same pattern as zugou, for jiaoyi.get(1): only the rent section is shown
                    // when selected.
                    holder.setOnClickListener(R.id.qiuzu, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.setSelect(R.id.zugou, false);
                            holder.setSelect(R.id.qiugou, false);
                            holder.setSelected(R.id.qiuzu);
                            if(holder.getConvertView().findViewById(R.id.qiuzu).isSelected()){
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                                holder.setVisibility(R.id.goushow, View.GONE);
                                demandList.get(holder.getPosition()).type=customerDao.jiaoyi.get(1).value;
                            }else{
                                demandList.get(holder.getPosition()).type="";
                                holder.setVisibility(R.id.zushow, View.GONE);
                            }

                        }
                    });
                    // Same pattern as zugou, for jiaoyi.get(0): only the purchase section is shown
                    // when selected.
                    holder.setOnClickListener(R.id.qiugou, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.setSelect(R.id.qiuzu, false);
                            holder.setSelect(R.id.zugou, false);
                            holder.setSelected(R.id.qiugou);
                            if(holder.getConvertView().findViewById(R.id.qiugou).isSelected()){
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                                holder.setVisibility(R.id.zushow, View.GONE);
                                demandList.get(holder.getPosition()).type=customerDao.jiaoyi.get(0).value;
                            }else{
                                demandList.get(holder.getPosition()).type="";
                                holder.setVisibility(R.id.goushow, View.GONE);
                            }

                        }
                    });


                    // The stored label is written only when it is non-empty, so an unset field
                    // keeps whatever text the layout gives it. The tag holds a Label with the
                    // record's current label and value, which the click handler reads back as the
                    // dialog's preselection.
                    if(!TextUtils.isEmpty(cusmtoreSpecial.buyPayTypeLabel)){
                        holder.setText(R.id.fukuanfangshigou, cusmtoreSpecial.buyPayTypeLabel);
                    }

                    final TextView fukuanfangshigou = holder.getConvertView().findViewById(R.id.fukuanfangshigou);
                    Label label7 = new Label();
                    label7.label=cusmtoreSpecial.buyPayTypeLabel;
                    label7.value=cusmtoreSpecial.buyPayType;
                    fukuanfangshigou.setTag(label7);
                    // Stores this row in position, puts the tagged Label into selectLabels and
                    // opens a single-select dialog for the dictionary type. The title passed here
                    // is the string onEventMainThread compares against to decide which field of
                    // demandList.get(position) to fill.
                    holder.setOnClickListener(R.id.fukuanfangshigou, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label7 = (Label)fukuanfangshigou.getTag();
                            if(label7!=null){
                                selectLabels.add(label7);
                            }

                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_saleDeal_payType","付款方式(购)","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });


                    if(!TextUtils.isEmpty(cusmtoreSpecial.priceLabel)){
                        holder.setText(R.id.buyprice, cusmtoreSpecial.priceLabel);
                    }

                    // The price tag Label carries only the label text, because the record keeps
                    // price only as priceLabel; the result handlers store just the label text for
                    // this field.
                    final TextView buyprice = holder.getConvertView().findViewById(R.id.buyprice);
                    Label label8 = new Label();
                    label8.label=cusmtoreSpecial.priceLabel;
                    buyprice.setTag(label8);
                    holder.setOnClickListener(R.id.buyprice, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label8 = (Label)buyprice.getTag();
                            if(label8!=null){
                                selectLabels.add(label8);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_buypay_type","购买价格","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();

                        }
                    });

                    if(!TextUtils.isEmpty(cusmtoreSpecial.rentPayTypeLabel)){
                        holder.setText(R.id.fukuanfangshizu, cusmtoreSpecial.rentPayTypeLabel);
                    }

                    // Rent payment method keeps both value and label, like the purchase payment
                    // method above.
                    final TextView fukuanfangshi = holder.getConvertView().findViewById(R.id.fukuanfangshizu);
                    Label label9 = new Label();
                    label9.label=cusmtoreSpecial.rentPayTypeLabel;
                    label9.value=cusmtoreSpecial.rentPayType;
                    fukuanfangshi.setTag(label9);
                    holder.setOnClickListener(R.id.fukuanfangshizu, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label9 = (Label)fukuanfangshi.getTag();
                            if(label9!=null){
                                selectLabels.add(label9);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demandRent_payMent","付款方式(租)","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });


                    if(!TextUtils.isEmpty(cusmtoreSpecial.rentLabel)){
                        holder.setText(R.id.qiwangzujin, cusmtoreSpecial.rentLabel);
                    }

                    // Expected rent, like the purchase price, is kept as label text only, so the
                    // tag Label has no value.
                    final TextView qiwangzujin = holder.getConvertView().findViewById(R.id.qiwangzujin);
                    Label label10 = new Label();
                    label10.label=cusmtoreSpecial.rentLabel;
                    qiwangzujin.setTag(label10);
                    holder.setOnClickListener(R.id.qiwangzujin, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label10 = (Label)qiwangzujin.getTag();
                            if(label10!=null){
                                selectLabels.add(label10);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_rentpay_type","期望租金","CustomerDemandListActivity").
                                    setMulti(false).setSelectData( selectLabels).show();

                        }
                    });



                    if(!TextUtils.isEmpty(cusmtoreSpecial.leasingPeriodLabel)){
                        holder.setText(R.id.zulinzhouqi, cusmtoreSpecial.leasingPeriodLabel);
                    }

                    // Lease period keeps both value and label; finishdata requires leasingPeriod
                    // for the rent types.
                    final TextView zulinzhouqi = holder.getConvertView().findViewById(R.id.zulinzhouqi);
                    Label label11 = new Label();
                    label11.label=cusmtoreSpecial.leasingPeriodLabel;
                    label11.value=cusmtoreSpecial.leasingPeriod;
                    zulinzhouqi.setTag(label11);
                    holder.setOnClickListener(R.id.zulinzhouqi, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label11 = (Label)zulinzhouqi.getTag();
                            if(label11!=null){
                                selectLabels.add(label11);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_leasingPeriod","租赁周期","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });

                    // Property type keeps both value and label; finishdata requires serviceType
                    // for every record.
                    if(!TextUtils.isEmpty(cusmtoreSpecial.serviceTypeLabel)){
                        holder.setText(R.id.wuyeleixing, cusmtoreSpecial.serviceTypeLabel);
                    }

                    Label label = new Label();
                    label.label=cusmtoreSpecial.serviceTypeLabel;
                    label.value=cusmtoreSpecial.serviceType;
                    final TextView wuyeleixing = holder.getConvertView().findViewById(R.id.wuyeleixing);
                    wuyeleixing.setTag(label);
                    holder.setOnClickListener(R.id.wuyeleixing, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label= (Label)wuyeleixing.getTag();
                            if(label!=null){
                                selectLabels.add(label);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_service_type","物业类型","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });





                    // The intended-area tag holds the record's whole labelArrayList instead of a
                    // single Label. The click copies every entry into selectLabels and opens the
                    // dialog in multi-select mode.
                    final TextView yixiangquyut = holder.getConvertView().findViewById(R.id.yixiangquyut);
                    holder.setOnClickListener(R.id.yixiangquyut, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();

                            selectLabels.clear();

                            List<Label> mlabels = (List<Label>) yixiangquyut.getTag();
                            if(mlabels!=null){
                                selectLabels.addAll(mlabels);
                            }

                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_hope_area","意向区域","CustomerDemandListActivity").
                                        setMulti(true).setSelectData( selectLabels).show();
                        }
                    });

                    // The tag is set after the listener is attached, which is fine because the
                    // listener reads the tag only when clicked.
                    holder.setText(R.id.yixiangquyut, cusmtoreSpecial.hopeAreaLabel);//下拉框上显示
                    yixiangquyut.setTag(cusmtoreSpecial.labelArrayList);//下拉框上传值


                    // An inline multi-select view over customerDao.quyu, preselected from the
                    // record's labelArrayList, that offers a second way to pick areas besides the
                    // dialog.
                    SelectTypeLayout selectTypeLayout = holder.getConvertView().findViewById(R.id.yixiangquyu);
                    selectTypeLayout.setData(customerDao.quyu);
                    selectTypeLayout.setSelectData(cusmtoreSpecial.labelArrayList);
                    selectTypeLayout.setOnSelectTypeItemListener(new OnSelectTypeItemListener() {
                        @Override
                        public void onSingleSelect(SelectTypeBean selectBean) {
                        }

                        @Override
                        public void onMultiSelect(List<? extends SelectTypeBean> selectData) {
                            // Rebuilds both area lists together from the selection, so each
                            // choosedHopeArea entry is the value of the Label at the same index in
                            // labelArrayList. This path does not change hopeAreaLabel.
                            demandList.get(holder.getPosition()).labelArrayList.clear();
                            demandList.get(holder.getPosition()).choosedHopeArea.clear();
                            for(int i=0;i<selectData.size();i++){
                                Label label = (Label)selectData.get(i);
                                demandList.get(holder.getPosition()).labelArrayList.add(label);
                                demandList.get(holder.getPosition()).choosedHopeArea.add(label.value);
                            }
                        }
                    });


                    if(!TextUtils.isEmpty(cusmtoreSpecial.roomLabel)){
                        holder.setText(R.id.qiwanghuxing, cusmtoreSpecial.roomLabel);
                    }

                    // Room type keeps both value and label, and finishdata requires room.
                    Label label1 = new Label();
                    label1.label=cusmtoreSpecial.roomLabel;
                    label1.value=cusmtoreSpecial.room;///需要填写选择的ID
                    final TextView qiwanghuxing = holder.getConvertView().findViewById(R.id.qiwanghuxing);
                    qiwanghuxing.setTag(label1);
                    holder.setOnClickListener(R.id.qiwanghuxing, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label1= (Label)qiwanghuxing.getTag();
                            if(label1!=null){
                                selectLabels.add(label1);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_hope_htype","期望户型","CustomerDemandListActivity").
                                    setMulti(false).setSelectData( selectLabels).show();
                        }
                    });



                    if(!TextUtils.isEmpty(cusmtoreSpecial.areaLabel)){
                        holder.setText(R.id.qiwangmianji, cusmtoreSpecial.areaLabel);
                    }

                    // Expected area is kept as label text only; finishdata checks areaLabel, not a
                    // value.
                    final TextView qiwangmianji = holder.getConvertView().findViewById(R.id.qiwangmianji);
                    Label label2 = new Label();
                    label2.label=cusmtoreSpecial.areaLabel;
                    qiwangmianji.setTag(label2);
                    holder.setOnClickListener(R.id.qiwangmianji, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label2= (Label)qiwangmianji.getTag();
                            if(label2!=null){
                                selectLabels.add(label2);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_areage_type","期望面积","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });



                    // A floor of 0 means not set in both directions: 0 is shown as an empty box,
                    // and an emptied box stores 0. That is why finishdata skips the floor-order
                    // check when endFloor is 0.
                    final EditText minlouceng = holder.getConvertView().findViewById(R.id.minlouceng);
                    final EditText maxlouceng = holder.getConvertView().findViewById(R.id.maxlouceng);

                    if(cusmtoreSpecial.endFloor==0){
                        maxlouceng.setText("");
                    }else{
                        maxlouceng.setText(""+cusmtoreSpecial.endFloor);
                    }
                    if(cusmtoreSpecial.startFloor==0){
                        minlouceng.setText("");
                    }else{
                        minlouceng.setText(""+cusmtoreSpecial.startFloor);
                    }

                    // Only afterTextChanged does work. It writes the parsed, trimmed text into the
                    // record at the holder's current position, so typing 5 sets startFloor to 5
                    // and clearing the box sets it back to 0.
                    minlouceng.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if(minlouceng.getText().toString().trim().equals("")){
                                demandList.get(holder.getPosition()).startFloor = 0;
                            }else{
                                demandList.get(holder.getPosition()).startFloor = Integer.valueOf(minlouceng.getText().toString().trim());
                            }
                        }
                    });
                    // Same handling as the minimum floor box, writing endFloor instead.
                    maxlouceng.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if(maxlouceng.getText().toString().trim().equals("")){
                                demandList.get(holder.getPosition()).endFloor = 0;
                            }else{
                                demandList.get(holder.getPosition()).endFloor = Integer.valueOf(maxlouceng.getText().toString().trim());
                            }

                        }
                    });





                    // Orientation keeps both value and label. finishdata never checks it, so it
                    // may be left unset.
                    if(!TextUtils.isEmpty(cusmtoreSpecial.directionLabel)){
                        holder.setText(R.id.qiwangchaoxiang, cusmtoreSpecial.directionLabel);
                    }

                    final TextView qiwangchaoxiang = holder.getConvertView().findViewById(R.id.qiwangchaoxiang);
                    Label label3 = new Label();
                    label3.label=cusmtoreSpecial.directionLabel;
                    label3.value=cusmtoreSpecial.direction;
                    qiwangchaoxiang.setTag(label3);
                    holder.setOnClickListener(R.id.qiwangchaoxiang, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label3= (Label)qiwangchaoxiang.getTag();
                            if(label3!=null){
                                selectLabels.add(label3);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_estate_direction","期望朝向","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });


                    // Decoration keeps both value and label and, like orientation, is optional in
                    // finishdata.
                    if(!TextUtils.isEmpty(cusmtoreSpecial.decorateModelLabel)){
                        holder.setText(R.id.qiwangzhuangxiu, cusmtoreSpecial.decorateModelLabel);
                    }

                    final TextView qiwangzhuangxiu = holder.getConvertView().findViewById(R.id.qiwangzhuangxiu);
                    Label label4 = new Label();
                    label4.label=cusmtoreSpecial.decorateModelLabel;
                    label4.value=cusmtoreSpecial.decorateModel;
                    qiwangzhuangxiu.setTag(label4);
                    holder.setOnClickListener(R.id.qiwangzhuangxiu, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label4= (Label)qiwangzhuangxiu.getTag();
                            if(label4!=null){
                                selectLabels.add(label4);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_estate_decorateModel","期望装修","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });

                    // Purpose keeps both value and label; finishdata requires purpose for every
                    // record.
                    if(!TextUtils.isEmpty(cusmtoreSpecial.purposeLabel)){
                        holder.setText(R.id.qiwangyongtu, cusmtoreSpecial.purposeLabel);
                    }


                    final TextView qiwangyongtu = holder.getConvertView().findViewById(R.id.qiwangyongtu);
                    Label label5 = new Label();
                    label5.label=cusmtoreSpecial.purposeLabel;
                    label5.value=cusmtoreSpecial.purpose;
                    qiwangyongtu.setTag(label5);
                    holder.setOnClickListener(R.id.qiwangyongtu, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            position = holder.getPosition();
                            selectLabels.clear();
                            Label label5= (Label)qiwangyongtu.getTag();
                            if(label5!=null){
                                selectLabels.add(label5);
                            }
                            SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_purpose","期望用途","CustomerDemandListActivity").
                                    setMulti(false).setSelectData(selectLabels).show();
                        }
                    });

                    // The order of jiaoyiqixian maps to the buttons: index 0 is kuansong, 1 is
                    // yiban, 2 is jinji. A tradeTerm that matches none leaves the three buttons
                    // unselected.
                    holder.setSelect(R.id.yiban, false);
                    holder.setSelect(R.id.kuansong, false);
                    holder.setSelect(R.id.jinji, false);
                    // The three checks are separate ifs, each making its own button the only
                    // selected one. If two jiaoyiqixian entries had the same value, the index 0
                    // check runs last and would win.
                    if (customerDao.jiaoyiqixian.get(1).value.equals(cusmtoreSpecial.tradeTerm)) {
                        holder.setSelect(R.id.yiban, true);
                        holder.setSelect(R.id.kuansong, false);
                        holder.setSelect(R.id.jinji, false);
                    }
                    if (customerDao.jiaoyiqixian.get(2).value.equals(cusmtoreSpecial.tradeTerm)) {
                        holder.setSelect(R.id.jinji, true);
                        holder.setSelect(R.id.kuansong, false);
                        holder.setSelect(R.id.yiban, false);
                    }
                    if (customerDao.jiaoyiqixian.get(0).value.equals(cusmtoreSpecial.tradeTerm)) {
                        holder.setSelect(R.id.kuansong, true);
                        holder.setSelect(R.id.jinji, false);
                        holder.setSelect(R.id.yiban, false);
                    }
                    // Same select-then-check pattern as the type buttons. When selected, tradeTerm
                    // becomes jiaoyiqixian.get(1).value; when not, it becomes the empty string,
                    // which finishdata rejects with the trade-term toast.
                    holder.setOnClickListener(R.id.yiban, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.setSelect(R.id.kuansong, false);
                            holder.setSelect(R.id.jinji, false);
                            holder.setSelected(R.id.yiban);
                            if(holder.getConvertView().findViewById(R.id.yiban).isSelected()){
                                demandList.get(holder.getPosition()).tradeTerm=customerDao.jiaoyiqixian.get(1).value;
                            }else{
                                demandList.get(holder.getPosition()).tradeTerm="";
                            }
                        }
                    });
                    // Stores jiaoyiqixian.get(2).value when selected, or the empty string
                    // otherwise.
                    holder.setOnClickListener(R.id.jinji, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.setSelect(R.id.yiban, false);
                            holder.setSelect(R.id.kuansong, false);
                            holder.setSelected(R.id.jinji);
                            if(holder.getConvertView().findViewById(R.id.jinji).isSelected()){
                                demandList.get(holder.getPosition()).tradeTerm=customerDao.jiaoyiqixian.get(2).value;
                            }else{
                                demandList.get(holder.getPosition()).tradeTerm="";
                            }

                        }
                    });
                    // Stores jiaoyiqixian.get(0).value when selected, or the empty string
                    // otherwise.
                    holder.setOnClickListener(R.id.kuansong, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.setSelect(R.id.yiban, false);
                            holder.setSelect(R.id.jinji, false);
                            holder.setSelected(R.id.kuansong);
                            if(holder.getConvertView().findViewById(R.id.kuansong).isSelected()){
                                demandList.get(holder.getPosition()).tradeTerm=customerDao.jiaoyiqixian.get(0).value;
                            }else{
                                demandList.get(holder.getPosition()).tradeTerm="";
                            }
                        }
                    });


                    // Appends a new record with the default tradeTerm "3" and refreshes the list.
                    // The new record becomes the last row, so only that row's add button is
                    // enabled after the rebind.
                    holder.setOnClickListener(R.id.itemadd, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CusmtoreSpecial c = new CusmtoreSpecial();
                            c.tradeTerm = "3";
                            demandList.add(c);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Deletes only after confirmation. The record is removed at the holder's
                    // position when the positive button is pressed, and the empty-state panel is
                    // shown again if that was the last record.
                    holder.setOnClickListener(R.id.itemdelete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final MyDialog dialog = new MyDialog(CustomerDemandListActivity.this, "提示", "       是否删除该需求       ");
                            dialog.show();
                            dialog.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
                            dialog.positive.setText("确定");
                            dialog.negative.setTextColor(Color.BLACK);
                            dialog.negative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View View) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.positive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View View) {
                                    demandList.remove(holder.getPosition());
                                    adapter.notifyDataSetChanged();
                                    if(demandList.size()==0){
                                        show12.setVisibility(View.VISIBLE);
                                    }
                                    dialog.dismiss();

                                }
                            });

                        }
                    });


                    // Toggles the row's detail area between shown and hidden and swaps the
                    // indicator image to match; visibility 0 is View.VISIBLE.
                    holder.setOnClickListener(R.id.dianji, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (holder.getVisible(R.id.showview).getVisibility() == 0) {
                                holder.setBackgroundResource(R.id.img, R.mipmap.zhankai);
                                holder.setVisibility(R.id.showview, View.GONE);
                            } else {
                                holder.setBackgroundResource(R.id.img, R.mipmap.shouqi);
                                holder.setVisibility(R.id.showview, View.VISIBLE);
                            }
                        }
                    });
                }
            };
            // Set only once, when the adapter is first created; later calls go through the else
            // branch.
            list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Every DAO response comes here, but only the getDictList URL is acted on. The first such
     * response that finds customerDao.fuhetiaojian non-empty calls setdata once, guarded by isSet;
     * if the empty-state button already built the adapter, setdata only refreshes it.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {


        if (url.endsWith("/m/common/dict/getDictList")) {
            if (customerDao.fuhetiaojian.size() > 0 && isSet == false) {
                isSet = true;
                setdata();
            }
        }

    }

    /**
     * Fills the record at position from a returned intent, keyed by request code; results with no
     * intent data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Intended areas: both area lists are rebuilt from the Label list in extra "cc", and
        // hopeAreaLabel is set to the label texts joined by commas.
        if (requestCode == 222 && data != null) {//意向区域



            demandList.get(position).labelArrayList.clear();
            demandList.get(position).choosedHopeArea.clear();


            selectedCodes = data.getStringArrayListExtra("aa");
            selectedNames = data.getStringArrayListExtra("bb");
            labelList = (List<Label>) data.getSerializableExtra("cc");

            String aa = "";
            for(int j=0;j<labelList.size();j++){
                demandList.get(position).labelArrayList.add(labelList.get(j));
                demandList.get(position).choosedHopeArea.add(labelList.get(j).value);
            }


            for(int i=0;i<labelList.size();i++){
                aa +=labelList.get(i).label+",";
            }

            // Drops the trailing comma left by the loop: labels A and B give "A,B," and then
            // "A,B". With no labels the string stays empty and the substring step is skipped.
            if (aa.length() > 0) {
                aa = aa.substring(0, aa.length() - 1);
            }
            demandList.get(position).hopeAreaLabel=aa;
            adapter.notifyDataSetChanged();
        }

        // Each of the codes 102 to 112 fills one field. The price, rent and area codes store only
        // the label, and the others store both value and label, the same split as in
        // onEventMainThread.
        if (requestCode == 102 && data != null && demandList!=null) {
            demandList.get(position).buyPayType=data.getStringExtra("value");
            demandList.get(position).buyPayTypeLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 103 && data != null && demandList!=null) {
            demandList.get(position).priceLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 104 && data != null && demandList!=null) {
            demandList.get(position).rentPayType=data.getStringExtra("value");
            demandList.get(position).rentPayTypeLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 105 && data != null && demandList!=null) {
            demandList.get(position).rentLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 106 && data != null && demandList!=null) {
            demandList.get(position).leasingPeriod=data.getStringExtra("value");
            demandList.get(position).leasingPeriodLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 107 && data != null && demandList!=null) {
            demandList.get(position).serviceType=data.getStringExtra("value");
            demandList.get(position).serviceTypeLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 108 && data != null && demandList!=null) {
            demandList.get(position).room=data.getStringExtra("value");
            demandList.get(position).roomLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 109 && data != null && demandList!=null) {
            demandList.get(position).areaLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 110 && data != null && demandList!=null) {
            demandList.get(position).direction=data.getStringExtra("value");
            demandList.get(position).directionLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 111 && data != null && demandList!=null) {
            demandList.get(position).decorateModel=data.getStringExtra("value");
            demandList.get(position).decorateModelLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 112 && data != null && demandList!=null) {
            demandList.get(position).purpose=data.getStringExtra("value");
            demandList.get(position).purposeLabel=data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so the destroyed activity no longer receives
        // SelectDictTypeEvent.
        EventBusUtil.unregister(this);
    }


    /**
     * 公共的选择类型弹出窗
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {

        // Each block compares the event title with one of the titles the row click handlers pass
        // to SelectLabelDialog and updates that field of demandList.get(position). The checks are
        // not else-if, but the titles are distinct, so at most one block runs per event.
        if("购买价格".equals(event.getTitle())){

            // Price, expected rent and expected area store only the label text; their row tags
            // carry no value either.
            demandList.get(position).priceLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }

        if("付款方式(购)".equals(event.getTitle())){

            demandList.get(position).buyPayType=event.getLabelValue();
            demandList.get(position).buyPayTypeLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }
        if("租赁周期".equals(event.getTitle())){

            demandList.get(position).leasingPeriod=event.getLabelValue();
            demandList.get(position).leasingPeriodLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }

        if("期望租金".equals(event.getTitle())){

            demandList.get(position).rentLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }

        if("付款方式(租)".equals(event.getTitle())){

            demandList.get(position).rentPayType=event.getLabelValue();
            demandList.get(position).rentPayTypeLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }
        if("期望用途".equals(event.getTitle())){

            demandList.get(position).purpose=event.getLabelValue();
            demandList.get(position).purposeLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }

        if("期望装修".equals(event.getTitle())){

            demandList.get(position).decorateModel=event.getLabelValue();
            demandList.get(position).decorateModelLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }
        if("期望朝向".equals(event.getTitle())){

            demandList.get(position).direction=event.getLabelValue();
            demandList.get(position).directionLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }

        if("期望面积".equals(event.getTitle())){

            demandList.get(position).areaLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }
        if("期望户型".equals(event.getTitle())){

            demandList.get(position).room=event.getLabelValue();
            demandList.get(position).roomLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }

        if("物业类型".equals(event.getTitle())){

            demandList.get(position).serviceType=event.getLabelValue();
            demandList.get(position).serviceTypeLabel=event.getLabelTxt();
            adapter.notifyDataSetChanged();
        }


        // Rebuilds the row's area data from the event's labels. choosedHopeArea gets the pieces of
        // the string from StrOperateUtils.joinValue split on commas, hopeAreaLabel gets the joined
        // label text, and labelArrayList gets the Label objects themselves. A comma inside a
        // single value would therefore become two entries in choosedHopeArea.
        if("意向区域".equals(event.getTitle())){

            demandList.get(position).labelArrayList.clear();
            demandList.get(position).choosedHopeArea.clear();


            String labelVa = StrOperateUtils.joinValue(event.getLabels());
            String labelTxt = StrOperateUtils.joinLabel(event.getLabels());
            String[] labelVas=labelVa.split(",");
            String[] labelTxts=labelTxt.split(",");

            for(int j=0;j<labelVas.length;j++){
                demandList.get(position).choosedHopeArea.add(labelVas[j]);
            }

            demandList.get(position).hopeAreaLabel=labelTxt;
            demandList.get(position).labelArrayList.addAll(event.getLabels());
            adapter.notifyDataSetChanged();
        }

    }
}
