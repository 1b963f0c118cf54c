/*
 * Shows a list of dictionary labels for one customer field and returns the user's pick to the
 * caller with result code 100. The caller passes a title, a numeric type and the current value.
 * initView sends one CustomerDao request chosen by that type, and OnMessageResponse reads the
 * matching label list back from the same CustomerDao and binds it. Most types close on a single
 * tap and return that label's text and value. Types 17 and 2 instead toggle rows into three
 * parallel selection lists, which the confirm button returns together.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PickLabelActivity extends BaseActivity implements BusinessResponse {
    private ImageView back;
    private TextView title;
    private TextView right_tv;
    private ListView list;
    private CommonAdapter adapter;
    private CustomerDao customerDao;
    /**
     * Rows currently bound to the list. They are replaced by whichever CustomerDao list matches
     * TYPE when a response arrives.
     */
    private List<Label> labels = new ArrayList<Label>();
    private LinearLayout show1;
    private LinearLayout show;
    /**
     * Field selector read from the intent's "type" extra. -1 selects the customer-type dictionary
     * request and any other value is passed straight to getslaetype. 0 leaves the list unbound
     * because OnMessageResponse skips it.
     */
    private int TYPE = 0;
    /**
     * Preselected entry, used only to colour rows. It is compared to the label text for types 8,
     * 13 and 4, and to the label value for all other types.
     */
    private String value;
    /**
     * selectedValues, selectedLabels and labelList stay index-aligned. Each multi-select tap adds
     * to or removes from all three at the same position, so entry i in each list describes the
     * same label.
     */
    private List<String> selectedValues = new ArrayList<String>();
    private List<String> selectedLabels = new ArrayList<String>();
    private List<Label> labelList = new ArrayList<Label>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcusmtoractivity);
        // The listener is registered before initView issues the request, so this activity receives
        // that request's response.
        customerDao = new CustomerDao(this);
        customerDao.addResponseListener(this);
        initView();
    }

    private void initView() {
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确定");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The three selection lists are cast to Serializable and sent under keys aa, bb
                // and cc. In single-select mode nothing fills them, so confirming returns empty
                // lists.
                intent.putExtra("aa", (Serializable) selectedValues);
                intent.putExtra("bb", (Serializable) selectedLabels);
                intent.putExtra("cc", (Serializable) labelList);
                setResult(100, intent);
                finish();
            }
        });
        show1 = (LinearLayout) findViewById(R.id.show1);
        show1.setVisibility(View.GONE);
        show = (LinearLayout) findViewById(R.id.show);
        show.setVisibility(View.GONE);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        list = (ListView) findViewById(R.id.list);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText(getIntent().getStringExtra("title"));
        TYPE = getIntent().getIntExtra("type", 0);
        value = getIntent().getStringExtra("value");
        if (TYPE == -1) {
            customerDao.gettype1("oa_customer_type");
        } else {
            customerDao.getslaetype(TYPE);
        }

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // The url is not checked, so every response from this CustomerDao rebuilds the adapter
        // from the list that matches TYPE. A TYPE with no branch below keeps whatever labels
        // already held.
        if (TYPE != 0) {
            if (TYPE == 2) {//区域
                // Type 2 is tested outside the else-if chain. Since 2 matches none of the later
                // branches, labels stays as the list assigned here.
                labels = customerDao.quyu;
            }
            if (TYPE == 15) {//客户来源
                labels = customerDao.kehulaiyuan;
            } else if (TYPE == 9) {//付款方式
                labels = customerDao.fukuanfnagshi;
            } else if (TYPE == 12) {//付款方式租
                labels = customerDao.fukuanfangshizu;
            } else if (TYPE == 8) {//购买价格
                labels = customerDao.goumaijiage;
            } else if (TYPE == 13) {//期望租金
                labels = customerDao.qiwangzujin;
            } else if (TYPE == 14) {//租频周期
                labels = customerDao.zupingzhouqi;
            } else if (TYPE == 11) {//物业类型
                labels = customerDao.wuyeleixing;
            } else if (TYPE == 3) {//户型
                labels = customerDao.huxing;
            } else if (TYPE == 4) {//面积
                labels = customerDao.mianji;
            } else if (TYPE == 5) {//朝向
                labels = customerDao.chaoxiang;
            } else if (TYPE == 6) {//装修
                labels = customerDao.zhuangxiu;
            } else if (TYPE == 7) {//用途
                labels = customerDao.yongtu;
            }  else if (TYPE == -1) {
                labels = customerDao.lableList1;
            }else if (TYPE == 1) {//交易
                labels = customerDao.jiaoyi;
            }  else if (TYPE == 17) {//附合房源
                labels = customerDao.fuhetiaojian;
            }

            //设置adapter
            adapter = new CommonAdapter<Label>(this, labels, R.layout.item_dict_type) {
                @Override
                public void convert(final ViewHolder holder, final Label label, int position) {
                    super.convert(holder, label, position);
                    holder.setText(R.id.tvType, label.label);
                    //设置黄色显示
                    if (!TextUtils.isEmpty(value)) {

                        if (TYPE == 8 || TYPE == 13 || TYPE == 4) {

                            if (value.equals(label.label)) {
                                // Highlight marks the preselected row. When value is empty this
                                // block sets no colour.
                                holder.setTextColor(R.id.tvType, 0xffC78F20);
                            } else {
                                holder.setTextColor(R.id.tvType, 0xff444444);
                            }
                        } else {

                            if (value.equals(label.value)) {
                                holder.setTextColor(R.id.tvType, 0xffC78F20);
                            } else {
                                holder.setTextColor(R.id.tvType, 0xff444444);
                            }
                        }

                    }

                    //默认点击事件
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Single-select result: the tapped row's text and value go back under
                            // "label" and "value" with the same result code 100 the confirm button
                            // uses, and the screen closes.
                            Intent intent = new Intent();
                            intent.putExtra("label", label.label);
                            intent.putExtra("value", label.value);
                            setResult(100, intent);
                            finish();
                        }
                    });

                    //多选
                    if (TYPE == 17 || TYPE == 2) {
                        // Row views are reused, so for multi-select types the colour is recomputed
                        // from selectedValues on every bind. This overrides the value-based colour
                        // set above. The click listener is also replaced, so a tap toggles the row
                        // instead of closing the screen.
                        holder.setTextColor(R.id.tvType, selectedValues.contains(label.value) ? 0xffC78F20 : 0xff444444);
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                boolean isContains = false;
                                int position = -1;
                                // Finds this value's index in the selection. The toggle only adds
                                // a value when it is absent, so at most one match exists.
                                for (int i = 0; i < selectedValues.size(); i++) {
                                    if (selectedValues.get(i).equals(label.value)) {
                                        isContains = true;
                                        position = i;
                                    }
                                }
                                // Example: tapping A, then B, then A again finds A at index 0.
                                // Index 0 is then removed from all three lists, which leaves only
                                // B selected and turns A back to the default colour.
                                if (!isContains) {
                                    //数组里没有
                                    holder.setTextColor(R.id.tvType, 0xffC78F20);
                                    selectedValues.add(label.value);
                                    selectedLabels.add(label.label);
                                    labelList.add(label);
                                } else {
                                    //数组里有
                                    selectedValues.remove(position);
                                    selectedLabels.remove(position);
                                    labelList.remove(position);
                                    holder.setTextColor(R.id.tvType, 0xff444444);
                                }


                            }
                        });
                    }
                }
            };
            // A new adapter is created and set on each response instead of refreshing the existing
            // one.
            list.setAdapter(adapter);


        }
    }
}
