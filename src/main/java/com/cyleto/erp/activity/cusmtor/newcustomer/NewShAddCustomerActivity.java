/*
 * Drives a form screen that creates or edits a second-hand customer: a header of personal fields
 * above a ListView whose rows are the customer's demand entries. In onCreate the "id" extra picks
 * the mode. With an id, customerDao fetches the record, and the "/m/oa/shCustomer/view" branch of
 * OnMessageResponse swaps the fetched CustomerInfo into customerInfo and then fills the form
 * through setAdapter and setview. Pickers report back in two ways: by EventBus events tagged
 * "NewShAddcustomerActivity", or by request codes handled in onActivityResult, where the shared
 * position field names the demand row to update. submit validates everything in a fixed order and
 * calls customerDao.addcustomer; the save response returns result 10010 with a
 * ViewCustomerDataBean and closes the screen.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.CusmtoreSpecial;
import com.cyleto.erp.bean.CustomerInfo;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewCustomerDataBean;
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
import com.cyleto.erp.view.fyView.WrapLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*******
 * 二手新增客户
 */

public class NewShAddCustomerActivity extends SubBaseActivity implements BusinessResponse {
    private View headview;
    private ListView listView;
    /**
     * Four phone inputs. lianxidianhua1 to lianxidianhua3 map to phoneList positions 0 to 2 when a
     * record is loaded, and submit reads only those three. lianxidianhua is the one that edit mode
     * locks and that opens the change-phone dialog when it gains focus.
     */
    private EditText lianxidianhua, lianxidianhua1, lianxidianhua2, lianxidianhua3;
    private LinearLayout addxuqiu;
    private TextView xuqiuleixing;
    private WrapLayout lay_fuhe_duoxuan;
    /**
     * Its tag holds the List of Label chosen in the multi-select condition dialog, so that
     * reopening the dialog can preselect them. setview fills the same tag from the loaded record.
     */
    private TextView conditionLabelView;
    private EditText name, etAge, etDocumentNum, etQqNum, etWxNum, mark;
    private TextView tvBoy, tvGirl, tvCustomerFrom, tvZuBuy, tvFromCity, tvbufuhe, tvfuhe;
    private LinearLayout llZuBuy, llAge, llDocument, llQq, llWx, llFromCity, llCustomerFrom, llTallyType, llSex, phoview;
    private TextView done, title, viewtitle, kehufenlei, tvRent, tvBuy, tvOther;
    private ImageView back, back2, right_img2;
    private FrameLayout head;
    private LinearLayout llAddquxiu;
    private TextView tjxq;
    /**
     * Scratch list reused by every selection dialog. Each click handler clears it and refills it
     * from a view's tag before calling show, so one dialog's selection does not leak into the
     * next.
     */
    private ArrayList<Label> selectLabels = new ArrayList<Label>();


    /**
     * Receives selections from SelectLabelDialog on the main thread, because it writes to views.
     * The event title chooses which header field and which customerInfo property get updated; the
     * three titles are independent checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only events whose tag equals this exact string are handled, and the same literal is
        // passed when opening each dialog at the llTallyType, llZuBuy and llCustomerFrom clicks.
        // Changing one without the others would silently drop selections.
        if (!"NewShAddcustomerActivity".equals(event.getTag())) return;
        if ("客户来源".equals(event.getTitle())) {
            tvCustomerFrom.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            // The single chosen Label is stored as the tag so the next llCustomerFrom click can
            // preselect it; customerInfo.source receives the value that submit sends.
            tvCustomerFrom.setTag(StrOperateUtils.getLabel(event.getLabels()));
            customerInfo.source = event.getLabelValue();
        }
        if ("需求类型".equals(event.getTitle())) {
            xuqiuleixing.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            xuqiuleixing.setTag(StrOperateUtils.getLabel(event.getLabels()));
            customerInfo.type = event.getLabelValue();
        }
        if ("符合条件".equals(event.getTitle())) {
            // Multi-select result: accordCondition gets the joined values, the text view shows the
            // joined labels, and the tag keeps the whole list for preselection. submit rejects an
            // empty accordCondition when tvfuhe is selected.
            customerInfo.accordCondition = StrOperateUtils.joinValue(event.getLabels());
            String label = StrOperateUtils.joinLabel(event.getLabels());
            conditionLabelView.setText(label);
            conditionLabelView.setTag(event.getLabels());
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration happens before any dialog can be opened; onDestroy undoes it.
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        setContentView(R.layout.new_customer_add_list);
        // A missing or empty "id" extra means add mode. customerType is later compared to "3" and
        // "4" to decide phone masking and is copied into the result bean.
        customerId = getIntent().getStringExtra("id");
        customerType = getIntent().getStringExtra("customerType");
        // Inflated without a parent because initView attaches it to the ListView as a header view.
        headview = LayoutInflater.from(this).inflate(R.layout.new_shaddcustomer_activity, null);
        // Both DAOs must exist before initView, since its final step may call
        // customerDao.getCustomerDetail; this activity registers itself so every response arrives
        // in OnMessageResponse.
        if (housingDao == null) {
            housingDao = new HousingDao(this);
            housingDao.addResponseListener(this);
        }
        if (customerDao == null) {
            customerDao = new CustomerDao(this);
            customerDao.addResponseListener(this);
        }
        // Asks whether a demand entry is mandatory. Until the reply sets demandIfRequired, the
        // field stays 0 and submit accepts zero demands.
        customerDao.getHouseList("/m/oa/shCustomer/getShCustomerDemandIfRequired");
        businessDao = new BusinessDao(this);
        businessDao.addResponseListener(this);
        initView();
        addphone();
        // Issues one request per index 1 through 17 on each DAO. The demand rows and submit read
        // customerDao lists such as jiaoyi, jiaoyiqixian and quyu by fixed indexes, so those lists
        // must be populated before a row is rendered or validated.
        for (int i = 1; i < 18; i++) {
            customerDao.getslaetype(i);
        }
        for (int i = 1; i < 18; i++) {
            housingDao.getslaetype(i);
        }
        // The response is handled by the "/m/common/dict/getDictList" branch of OnMessageResponse,
        // which acts only when the first returned item's type matches the one it checks.
        businessDao.getDictList("oa_customer_type");
        LinearLayout view = (LinearLayout) headview.findViewById(R.id.view);
        // Edit mode hides the block with id view. Add mode shows it, unless the user lacks the
        // "work:customer:saleCustomer" permission, in which case the same view is hidden again.
        if (!TextUtils.isEmpty(customerId)) {
            title.setText("修改二手客户");
            view.setVisibility(View.GONE);
        } else {
            title.setText("添加二手客户");
            view.setVisibility(View.VISIBLE);
            if (!UserPermissionUtils.getInstance().checkPermission("work:customer:saleCustomer")) {
                headview.findViewById(R.id.view).setVisibility(View.GONE);

            }

        }


    }


    /**
     * Binds every header widget and wires its listener, then finishes by loading the record in
     * edit mode or building the empty adapter in add mode. The title and done views are looked up
     * from the activity layout, not from headview.
     */
    private void initView() {
        lianxidianhua = (EditText) headview.findViewById(R.id.lianxidianhua);
        lianxidianhua1 = (EditText) headview.findViewById(R.id.lianxidianhua1);
        lianxidianhua1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text is exactly 11 characters long. For example, typing the
                // eleventh digit triggers one request, and a 10- or 12-character value triggers
                // none.
                if (lianxidianhua1.getText().toString().length() == 11) {
                    customerDao.checklaiyuan(lianxidianhua1.getText().toString());
                }
            }
        });
        lianxidianhua2 = (EditText) headview.findViewById(R.id.lianxidianhua2);
        lianxidianhua3 = (EditText) headview.findViewById(R.id.lianxidianhua3);
        // In edit mode lianxidianhua cannot be focused or typed into here; setview adds a focus
        // listener that opens the change-phone dialog instead.
        if (!TextUtils.isEmpty(customerId)) {
            lianxidianhua.setFocusable(false);
            lianxidianhua.setEnabled(false);
        }
        llAddquxiu = (LinearLayout) headview.findViewById(R.id.llAddquxiu);
        tjxq = (TextView) headview.findViewById(R.id.tjxq);
        conditionLabelView = (TextView) headview.findViewById(R.id.bb);
        done = (TextView) findViewById(R.id.done);
        // The button label follows the mode; the click always goes to submit, which sends either
        // case through customerDao.addcustomer.
        if (!TextUtils.isEmpty(customerId)) {
            done.setText("确认修改");
        } else {
            done.setText("确认添加");

        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        kehufenlei = (TextView) headview.findViewById(R.id.kehufenlei);
        kehufenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                intent.putExtra("title", "客户分类");
                // Launches the label picker with type -1; the result comes back under request 1001
                // and sets customerInfo.customerType and the kehufenlei text.
                intent.putExtra("type", -1);
                startActivityForResult(intent,
                        1001);

            }
        });
        addxuqiu = (LinearLayout) headview.findViewById(R.id.addxuqiu);
        addxuqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends an empty demand to the list the adapter is bound to and hides this
                // button. While adapter is still null, only the list grows and nothing redraws
                // until setAdapter runs.
                CusmtoreSpecial customerDemand = new CusmtoreSpecial();
                customerInfo.demandList.add(customerDemand);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                addxuqiu.setVisibility(View.GONE);
            }
        });
        listView = (ListView) findViewById(R.id.list);
        findViewById(R.id.space).setVisibility(View.GONE);
        // The header has to be attached before any adapter is set. The null adapter here is
        // replaced by the real CommonAdapter in setAdapter.
        listView.addHeaderView(headview);
        listView.setAdapter(null);
        tvbufuhe = (TextView) headview.findViewById(R.id.tvbufuhe);
        tvfuhe = (TextView) headview.findViewById(R.id.tvfuhe);
        // tvfuhe and tvbufuhe behave as a two-way switch: every click selects exactly one of them.
        // mainType becomes "0" with tvfuhe and "1" with tvbufuhe, and llTallyType is shown only
        // with tvfuhe.
        tvfuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvfuhe.isSelected()) {
                    tvfuhe.setSelected(false);
                    tvbufuhe.setSelected(true);
                    customerInfo.mainType = "1";
                    llTallyType.setVisibility(View.GONE);
                    // Switching to tvbufuhe unchecks every condition checkbox, which fires each
                    // box's listener and removes its value from selectedConditions, and then
                    // clears accordCondition so a stale condition is not submitted.
                    for (int i = 0; i < lay_fuhe_duoxuan.getChildCount(); i++) {
                        CheckBox checkBox = (CheckBox) lay_fuhe_duoxuan.getChildAt(i);
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                        }
                    }
                    customerInfo.accordCondition = null;

                } else {
                    customerInfo.mainType = "0";
                    tvfuhe.setSelected(true);
                    tvbufuhe.setSelected(false);
                    llTallyType.setVisibility(View.VISIBLE);
                }

            }
        });
        // Mirror of the tvfuhe handler. A click on a selected tvbufuhe hands selection to tvfuhe;
        // otherwise tvbufuhe becomes selected and the conditions are cleared.
        tvbufuhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvbufuhe.isSelected()) {
                    tvbufuhe.setSelected(false);
                    tvfuhe.setSelected(true);
                    customerInfo.mainType = "0";
                    llTallyType.setVisibility(View.VISIBLE);
                } else {
                    tvfuhe.setSelected(false);
                    customerInfo.mainType = "1";
                    tvbufuhe.setSelected(true);
                    llTallyType.setVisibility(View.GONE);
                    for (int i = 0; i < lay_fuhe_duoxuan.getChildCount(); i++) {
                        CheckBox checkBox = (CheckBox) lay_fuhe_duoxuan.getChildAt(i);
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                        }
                    }
                    customerInfo.accordCondition = null;

                }
            }
        });
        xuqiuleixing = (TextView) headview.findViewById(R.id.xuqiuleixing);
        lay_fuhe_duoxuan = (WrapLayout) headview.findViewById(R.id.lay_fuhe_duoxuan);
        back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.GONE);
        back2 = (ImageView) findViewById(R.id.back2);
        back2.setVisibility(View.VISIBLE);
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        viewtitle = (TextView) headview.findViewById(R.id.viewtitle);
        viewtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the other add-customer screen through UIHelper and closes this one, so the
                // back stack does not keep both forms.
                UIHelper.showOhAddCustomer(NewShAddCustomerActivity.this, "", "", "");
                finish();
            }
        });
        phoview = (LinearLayout) headview.findViewById(R.id.phoview);
        name = (EditText) headview.findViewById(R.id.name);
        UIUtils.setEtFilters(name, 20);
        tvBoy = (TextView) headview.findViewById(R.id.tvBoy);
        // Male is preselected. The two handlers below each flip both views, so exactly one of
        // tvBoy and tvGirl stays selected and submit's sex check finds one of them.
        tvBoy.setSelected(true);
        tvBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvBoy.isSelected()) {
                    tvBoy.setSelected(false);
                    tvGirl.setSelected(true);
                    // Selected state also sets the text colour: 0xffc78f20 for the chosen option
                    // and 0xff899097 for the other. setview uses the same pair.
                    tvGirl.setTextColor(0xffc78f20);
                    tvBoy.setTextColor(0xff899097);
                } else {
                    tvBoy.setSelected(true);
                    tvBoy.setTextColor(0xffc78f20);
                    tvGirl.setSelected(false);
                    tvGirl.setTextColor(0xff899097);
                }
            }
        });
        tvGirl = (TextView) headview.findViewById(R.id.tvGirl);
        tvGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvGirl.isSelected()) {
                    tvGirl.setSelected(false);
                    tvBoy.setSelected(true);
                    tvBoy.setTextColor(0xffc78f20);
                    tvGirl.setTextColor(0xff899097);
                } else {
                    tvGirl.setSelected(true);
                    tvBoy.setSelected(false);
                    tvGirl.setTextColor(0xffc78f20);
                    tvBoy.setTextColor(0xff899097);
                }

            }
        });
        llSex = (LinearLayout) headview.findViewById(R.id.llSex);
        etAge = (EditText) headview.findViewById(R.id.etAge);
        llAge = (LinearLayout) headview.findViewById(R.id.llAge);
        etDocumentNum = (EditText) headview.findViewById(R.id.etDocumentNum);
        llDocument = (LinearLayout) headview.findViewById(R.id.llDocument);
        etQqNum = (EditText) headview.findViewById(R.id.etQqNum);
        llQq = (LinearLayout) headview.findViewById(R.id.llQq);
        etWxNum = (EditText) headview.findViewById(R.id.etWxNum);
        // Length limits passed to UIUtils: 3 for age, 18 for document, QQ and WeChat fields. The
        // name limit is 20 and the remark limit is 200.
        UIUtils.setEtFilters(etAge, 3);
        UIUtils.setEtFilters(18, etDocumentNum, etQqNum, etWxNum);
        llWx = (LinearLayout) headview.findViewById(R.id.llWx);
        tvFromCity = (TextView) headview.findViewById(R.id.tvFromCity);
        llFromCity = (LinearLayout) headview.findViewById(R.id.llFromCity);
        tvCustomerFrom = (TextView) headview.findViewById(R.id.tvCustomerFrom);
        llCustomerFrom = (LinearLayout) headview.findViewById(R.id.llCustomerFrom);
        tvZuBuy = (TextView) headview.findViewById(R.id.tvZuBuy);
        tvOther = (TextView) headview.findViewById(R.id.tvD);
        // Four customer-type buttons (tvZuBuy, tvRent, tvBuy, tvOther) act as one choice group
        // with tvOther as the default. Each click first clears the other three and then toggles
        // itself.
        tvOther.setSelected(true);
        tvRent = (TextView) headview.findViewById(R.id.tvZ);
        tvBuy = (TextView) headview.findViewById(R.id.tvBuy);
        tvZuBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, clicking tvRent while tvOther is selected leaves only tvRent
                // selected; clicking tvRent again leaves none selected, and submit then stops with
                // "请选择客户分类".
                tvRent.setSelected(false);
                tvBuy.setSelected(false);
                tvOther.setSelected(false);
                if (tvZuBuy.isSelected()) {
                    tvZuBuy.setSelected(false);

                } else {
                    tvZuBuy.setSelected(true);
                }
            }
        });
        tvRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZuBuy.setSelected(false);
                tvBuy.setSelected(false);
                tvOther.setSelected(false);
                if (tvRent.isSelected()) {
                    tvRent.setSelected(false);
                } else {
                    tvRent.setSelected(true);
                }
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZuBuy.setSelected(false);
                tvRent.setSelected(false);
                tvOther.setSelected(false);
                if (tvBuy.isSelected()) {
                    tvBuy.setSelected(false);
                } else {
                    tvBuy.setSelected(true);
                }
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvZuBuy.setSelected(false);
                tvRent.setSelected(false);
                tvBuy.setSelected(false);
                if (tvOther.isSelected()) {
                    tvOther.setSelected(false);
                } else {
                    tvOther.setSelected(true);
                }
            }
        });
        llZuBuy = (LinearLayout) headview.findViewById(R.id.llZuBuy);
        llTallyType = (LinearLayout) headview.findViewById(R.id.llTallyType);
        llTallyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects whatever List of Label is stored on conditionLabelView, then opens a
                // multi-select dialog; the result returns through onEventMainThread under "符合条件".
                selectLabels.clear();
                if (conditionLabelView.getTag() != null) selectLabels.addAll((Collection<Label>) conditionLabelView.getTag());
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_customer_accord_condition", "符合条件", "NewShAddcustomerActivity").setMulti(true).setSelectData(selectLabels).show();

            }
        });
        mark = (EditText) headview.findViewById(R.id.mark);
        UIUtils.setEtFilters(mark, 200);
        llFromCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewShAddCustomerActivity.this, FromeArea.class);
                intent.putExtra("Title", "选择来自城市");
                // City picker; the chosen area comes back under request 100 and only changes the
                // text of tvFromCity, which submit copies into customerInfo.city.
                startActivityForResult(intent, 100);

            }
        });
        llZuBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabels.clear();
                // Single-select demand-type dialog; the current Label stored on xuqiuleixing is
                // preselected.
                if (xuqiuleixing.getTag() != null) selectLabels.add((Label) xuqiuleixing.getTag());
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_demand_type", "需求类型", "NewShAddcustomerActivity").setMulti(false).setSelectData(selectLabels).show();


            }
        });
        llCustomerFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabels.clear();
                if (tvCustomerFrom.getTag() != null) selectLabels.add((Label) tvCustomerFrom.getTag());
                // Source values "10", "13", "9" and "11" are hidden from this dialog. setview
                // disables llCustomerFrom when a loaded record already has one of them, so such a
                // source can be neither picked nor replaced on this screen.
                ArrayList<Label> hideLabels = new ArrayList<>();
                hideLabels.add(new Label().setValue("10"));
                hideLabels.add(new Label().setValue("13"));
                hideLabels.add(new Label().setValue("9"));
                hideLabels.add(new Label().setValue("11"));
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_shCustomer_source", "客户来源", "NewShAddcustomerActivity").setHideLabel("om_shCustomer_source", "NewShAddcustomerActivity", hideLabels).setMulti(false).setSelectData(selectLabels).show();
            }
        });
        // In edit mode setAdapter waits for the detail response, so that the adapter binds to the
        // fetched demand list rather than to the empty one created with the field.
        if (!TextUtils.isEmpty(customerId)) {
            customerDao.getCustomerDetail(customerId);
        } else {
            setAdapter();
        }

    }
    /**
     * Inflates one phone-entry row and tracks its EditText in editTextList. The row's add button
     * calls addphone again unless phoview already holds 3 children, and its delete button refuses
     * to remove the last child.
     */
    private void addphone() {
        View phoneitem = LayoutInflater.from(this).inflate(R.layout.phonenumitem, null);
        TextView delete = (TextView) phoneitem.findViewById(R.id.delet);
        EditText editText = (EditText) phoneitem.findViewById(R.id.tel);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        editTextList.add(editText);
        phoneitem.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoview.getChildCount() == 3) {
                    ToastUtil.showToast("最多只能添加3个");
                } else {
                    addphone();
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoview.getChildCount() == 1) {
                    ToastUtil.showToast("至少添加一个手机号码");
                } else {
                    // Removes the row's EditText from editTextList as well as its view from
                    // phoview, so the list and the layout stay in step.
                    editTextList.remove(editText);
                    phoview.removeView(phoneitem);
                }
            }
        });

    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, sending
     * nothing. Only when every check passes does it call customerDao.addcustomer with the mutated
     * customerInfo.
     */
    private void submit() {

        // submit can run many times after failed checks. Without this clear, numbers from an
        // earlier attempt would remain, and the duplicate check below would reject the same number
        // on a retry.
        customerInfo.phoneList.clear();  //这个一定要清空。。。。
        String string = lianxidianhua.getText().toString();
        String[] ss = string.split("\n");
        // The first numbered field must be non-empty; otherwise submit asks for a phone number and
        // returns.
        if (!"".equals(lianxidianhua1.getText().toString())) {
            ArrayList<String> strings = new ArrayList<>();
            if (!"".equals(lianxidianhua1.getText().toString())) {
                // A value containing "*" is a masked display of a loaded number, so the unmasked
                // number saved in etPhone at the same position is sent instead. An untouched
                // masked field therefore submits the original number.
                if (lianxidianhua1.getText().toString().contains("*") && etPhone.size() != 0) {
                    strings.add(etPhone.get(0));
                } else {
                    strings.add(lianxidianhua1.getText().toString());
                }
            }

            if (!"".equals(lianxidianhua2.getText().toString())) {
                if (lianxidianhua2.getText().toString().contains("*") && etPhone.size() != 0) {
                    strings.add(etPhone.get(1));
                } else {
                    strings.add(lianxidianhua2.getText().toString());
                }
            }
            if (!"".equals(lianxidianhua3.getText().toString())) {
                if (lianxidianhua3.getText().toString().contains("*") && etPhone.size() != 0) {
                    strings.add(etPhone.get(2));
                } else {
                    strings.add(lianxidianhua3.getText().toString());
                }
            }
            // Each collected number must pass RegexUtils.checkPhoneLength and must not repeat. For
            // example, entering the same number in lianxidianhua1 and lianxidianhua2 adds the
            // first and rejects the second with "不能添加重复手机号码".
            for (int i = 0; i < strings.size(); i++) {
                String phone = strings.get(i);
                if (!RegexUtils.checkPhoneLength(phone)) {
                    ToastUtil.showToast("手机号格式不对");
                    return;
                } else {
                    if (customerInfo.phoneList.contains(phone)) {
                        ToastUtil.showToast("不能添加重复手机号码");
                        return;
                    }
                    customerInfo.phoneList.add(phone);
                }
            }


        } else {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (customerInfo.phoneList.size() == 0) {
            Toast.makeText(NewShAddCustomerActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed name is required, so a name of only spaces is rejected.
        String trim = name.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(NewShAddCustomerActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        } else {
            customerInfo.name = trim;
        }
        // Sex is encoded as "1" for tvBoy and "2" for tvGirl.
        if (tvBoy.isSelected() || tvGirl.isSelected()) {
            if (tvBoy.isSelected()) {
                customerInfo.sex = "1";
            }
            if (tvGirl.isSelected()) {
                customerInfo.sex = "2";
            }
        } else {
            if (TextUtils.isEmpty(trim)) {
                Toast.makeText(NewShAddCustomerActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // An empty age leaves customerInfo.age at its current value, which is the loaded age in
        // edit mode; a lone "-" stores 0; anything else is parsed as an integer.
        if (!TextUtils.isEmpty(etAge.getText().toString())) {
            if ("-".equals(etAge.getText().toString())) {
                customerInfo.age = 0;
            } else {
                customerInfo.age = Integer.valueOf(etAge.getText().toString());
            }
        }
        customerInfo.qqNum = etQqNum.getText().toString();
        customerInfo.wechat = etWxNum.getText().toString();
        customerInfo.idNumber = etDocumentNum.getText().toString();
        // The ID number is optional, but when present its length must be 15 or 18. For example, 14
        // fails the first check, 16 and 17 fail the second, and 19 also fails the second because
        // it is over 15 and not 18.
        if (!TextUtils.isEmpty(customerInfo.idNumber) && customerInfo.idNumber.length() < 15) {
            Toast.makeText(NewShAddCustomerActivity.this, "身份证号码长度不对", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(customerInfo.idNumber) && customerInfo.idNumber.length() != 18 && customerInfo.idNumber.length() > 15) {
            Toast.makeText(NewShAddCustomerActivity.this, "身份证号码长度不对", Toast.LENGTH_SHORT).show();
            return;
        }
        customerInfo.remarks = mark.getText().toString();
        customerInfo.city = tvFromCity.getText().toString();
        // Source and demand type are checked through the text shown in their views, which the
        // EventBus handler and setview keep in sync with customerInfo.
        if (TextUtils.isEmpty(tvCustomerFrom.getText().toString().trim())) {
            Toast.makeText(NewShAddCustomerActivity.this, "请选择客户来源", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(xuqiuleixing.getText().toString())) {
            Toast.makeText(NewShAddCustomerActivity.this, "请选择需求类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!tvZuBuy.isSelected() && !tvBuy.isSelected() && !tvRent.isSelected() && !tvOther.isSelected()) {
            Toast.makeText(NewShAddCustomerActivity.this, "请选择客户分类", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // tvOther sets "4" first and the chain below overrides it when another button is
            // selected. Because the click handlers keep at most one selected, the result is "3"
            // for tvBuy, "2" for tvRent, "1" for tvZuBuy and "4" for tvOther.
            if (tvOther.isSelected()) customerInfo.customerType = "4";
            if (tvBuy.isSelected()) {
                customerInfo.customerType = "3";
            } else if (tvRent.isSelected()) {
                customerInfo.customerType = "2";
            } else if (tvZuBuy.isSelected()) {
                customerInfo.customerType = "1";
            }
        }

        // One of tvfuhe and tvbufuhe must be selected; choosing tvfuhe additionally requires at
        // least one condition value in accordCondition.
        if (!tvfuhe.isSelected() && !tvbufuhe.isSelected()) {
            Toast.makeText(NewShAddCustomerActivity.this, "请选择购房资格", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (tvfuhe.isSelected() && TextUtils.isEmpty(customerInfo.accordCondition)) {
                Toast.makeText(NewShAddCustomerActivity.this, "请选择符合条件", Toast.LENGTH_SHORT).show();
                return;

            }
        }
        // demandIfRequired is 1 only when the server said so; with the default 0, an empty demand
        // list passes.
        if (demandIfRequired == 1 && customerInfo.demandList.size() == 0) {
            Toast.makeText(NewShAddCustomerActivity.this, "至少添加一条客户需求", Toast.LENGTH_SHORT).show();
            return;
        }
        // Per-demand checks. The type is tested for emptiness first so the equals calls below
        // never see null. The demand's type is then matched against the first three
        // customerDao.jiaoyi values, in the same order the row buttons use.
        for (int i = 0; i < customerInfo.demandList.size(); i++) {
            CusmtoreSpecial customerDemand = customerInfo.demandList.get(i);
            if (TextUtils.isEmpty(customerDemand.type)) {
                Toast.makeText(NewShAddCustomerActivity.this, "请选择需求类型", Toast.LENGTH_SHORT).show();
                return;
            }
            // The jiaoyi index 0 type (qiugou in the row) needs the purchase pay type and price.
            if (customerDemand.type.equals(customerDao.jiaoyi.get(0).value)) {
                if (TextUtils.isEmpty(customerDemand.buyPayType)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择付款方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(customerDemand.priceLabel)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择购买价格", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The jiaoyi index 1 type (qiuzu) needs the rent pay type, the rent and the leasing
            // period.
            if (customerDemand.type.equals(customerDao.jiaoyi.get(1).value)) {
                if (TextUtils.isEmpty(customerDemand.rentPayType)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择付款方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(customerDemand.rentLabel)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择期望租金", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(customerDemand.leasingPeriod)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择租赁周期", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The jiaoyi index 2 type (zugou) needs both the rent fields and the purchase fields.
            if (customerDemand.type.equals(customerDao.jiaoyi.get(2).value)) {
                if (TextUtils.isEmpty(customerDemand.rentPayType)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择付款方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(customerDemand.rentLabel)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择期望租金", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(customerDemand.leasingPeriod)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择租赁周期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(customerDemand.buyPayType)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择付款方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(customerDemand.priceLabel)) {
                    Toast.makeText(NewShAddCustomerActivity.this, "请选择购买价格", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // These checks apply to every demand whatever its type; for the area, only
            // choosedHopeArea is checked, not labelArrayList.
            if (TextUtils.isEmpty(customerDemand.serviceType)) {  //物业类型
                Toast.makeText(NewShAddCustomerActivity.this, "请选择物业类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (customerDemand.choosedHopeArea.size() == 0) {  //意向区域
                Toast.makeText(NewShAddCustomerActivity.this, "请选择意向区域", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(customerDemand.room)) {
                Toast.makeText(NewShAddCustomerActivity.this, "请选择期望户型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(customerDemand.areaLabel)) {
                Toast.makeText(NewShAddCustomerActivity.this, "请选择期望面积", Toast.LENGTH_SHORT).show();
                return;
            }
            // A floor of 0 means "not entered". So a minimum of 5 with the maximum left blank
            // passes, as does both blank.
            if (customerDemand.endFloor != 0 && customerDemand.startFloor > customerDemand.endFloor) {
                Toast.makeText(NewShAddCustomerActivity.this, "最低楼层不能大于最高楼层", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(customerDemand.purpose)) {
                Toast.makeText(NewShAddCustomerActivity.this, "请选择期望用途", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(customerDemand.tradeTerm)) {
                Toast.makeText(NewShAddCustomerActivity.this, "请选择交易期限", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only when every check above has passed; the outcome arrives in the
        // "/m/oa/shCustomer/save" branch of OnMessageResponse.
        customerDao.addcustomer(customerInfo);


    }

    /**
     * Single callback for every DAO this activity listens to. The branches below are chosen by URL
     * suffix and are independent, so a response matching none of them is ignored.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shCustomer/getAreaOfPhone")) {
            tvFromCity.setText(jo.optString("data"));
        }
        if (url.endsWith("/m/oa/shCustomer/getShCustomerDemandIfRequired")) {
            // When "data" is absent, optJSONObject returns null and the NullPointerException is
            // swallowed, leaving demandIfRequired unchanged.
            try {
                demandIfRequired = jo.optJSONObject("data").optInt("demandIfRequired");
            } catch (Exception e) {

            }
        }
        // After a successful save, the result bean carries the id, name, joined phones, ID number,
        // sn and customerType, and the caller receives result code 10010 with extras "ok" and
        // "serializableExtra" before the screen closes.
        if (url.endsWith("/m/oa/shCustomer/save")) {
            ToastUtil.showToast("提交成功");
            Intent intent = new Intent();
            intent.putExtra("ok", "ok");
            ViewCustomerDataBean viewBean = new ViewCustomerDataBean();
            viewBean.setId(customerInfo.id);
            viewBean.setName(customerInfo.name);
            // Phones are joined with commas, so a list of two numbers becomes "first,second".
            String s = android.text.TextUtils.join(",", customerInfo.phoneList);
            viewBean.setPhone(s);
            viewBean.setIdNum(customerInfo.idNumber);
            viewBean.setSn(customerInfo.sn);
            viewBean.setPersonal(customerDao.personal);
            viewBean.setCustomerType(customerType);
            intent.putExtra("serializableExtra", viewBean);
            setResult(10010, intent);
            finish();
        }
        if (url.endsWith("/m/oa/shCustomer/view")) {
            // The fetched object replaces customerInfo, so all later edits and submit act on it.
            // setAdapter must run before setview here, because the adapter has to bind to this
            // object's demandList.
            if (customerDao.customerInfo != null) {
                customerInfo = customerDao.customerInfo;
                addxuqiu.setVisibility(View.GONE);
                setAdapter();
                setview();
            }

            // Handles up to three phones; entries past index 2 are not shown. Each raw number is
            // appended to etPhone in order, so etPhone.get(i) matches the field at position i that
            // submit may find masked.
            for (int i = 0; i < customerDao.customerInfo.phoneList.size(); i++) {
                if (i == 0) {
                    // Numbers are shown masked when personal is "1" and customerType is "3", or
                    // when department is "1" and customerType is "4"; otherwise the plain number
                    // is shown. Either way the field is locked.
                    if (("1".equals(customerDao.personal) && "3".equals(customerType)) || ("1".equals(customerDao.department) && "4".equals(customerType))) {
                        lianxidianhua1.setText(StrOperateUtils.replacePhonesToStar(customerDao.customerInfo.phoneList.get(0)));
                    } else {
                        lianxidianhua1.setText(customerDao.customerInfo.phoneList.get(0));
                    }
                    lianxidianhua1.setFocusable(false);
                    lianxidianhua1.setEnabled(false);
                    etPhone.add(customerDao.customerInfo.phoneList.get(0));
                }

                if (i == 1) {
                    if (("1".equals(customerDao.personal) && "3".equals(customerType)) || ("1".equals(customerDao.department) && "4".equals(customerType))) {
                        lianxidianhua2.setText(StrOperateUtils.replacePhonesToStar(customerDao.customerInfo.phoneList.get(1)));
                    } else {
                        lianxidianhua2.setText(customerDao.customerInfo.phoneList.get(1));
                    }
                    lianxidianhua2.setFocusable(false);
                    lianxidianhua2.setEnabled(false);
                    etPhone.add(customerDao.customerInfo.phoneList.get(1));
                }

                if (i == 2) {
                    if (("1".equals(customerDao.personal) && "3".equals(customerType)) || ("1".equals(customerDao.department) && "4".equals(customerType))) {
                        lianxidianhua3.setText(StrOperateUtils.replacePhonesToStar(customerDao.customerInfo.phoneList.get(2)));
                    } else {
                        lianxidianhua3.setText(customerDao.customerInfo.phoneList.get(2));
                    }

                    lianxidianhua3.setFocusable(false);
                    lianxidianhua3.setEnabled(false);
                    etPhone.add(customerDao.customerInfo.phoneList.get(2));
                }


            }
            // Drops the dynamic phone rows and their EditText list once a record is loaded.
            phoview.removeAllViews();
            editTextList.clear();

        }

        if (url.endsWith("/m/common/dict/getDictList")) {
            DictTypeBean bean = GsonUtil.toBean(jo.toString(), DictTypeBean.class);
            // Ignores a response that fails to parse or has an empty data list, since the type is
            // read from its first item.
            if (bean == null || bean.getData() == null || bean.getData().size() <= 0) return;
            String type = bean.getData().get(0).type;
            if ("om_customer_accord_condition".equals(type)) {
                // One checkbox per customerDao.fuhetiaojian label. The tag carries the value,
                // which setview matches against accordCondition, and the listener keeps
                // selectedConditions in step with the checked boxes.
                for (Label label : customerDao.fuhetiaojian) {
                    CheckBox checkBox = new CheckBox(NewShAddCustomerActivity.this);
                    checkBox.setButtonDrawable(R.drawable.check_hui);
                    checkBox.setTextColor(Color.parseColor("#444444"));
                    checkBox.setTag(label.value);
                    checkBox.setText(label.label);
                    checkBox.setPadding(2, 2, 18, 2);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                selectedConditions.add((String) buttonView.getTag());
                            } else {
                                selectedConditions.remove((String) buttonView.getTag());
                            }
                        }
                    });
                    lay_fuhe_duoxuan.addView(checkBox);


                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to pair with onCreate and resets the static
        // Utils.validatePhone to 0.
        super.onDestroy();
        EventBusUtil.unregister(this);
        Utils.validatePhone = 0;
    }

    @Override
    protected int onLayoutId() {
        // The content view is set explicitly by setContentView in onCreate, and -1 is returned
        // here.
        return -1;
    }

    /**
     * Sets up the demand section. The button text switches when demands exist, and llAddquxiu
     * opens CustomerDemandListActivity with the current list under request 789. The adapter is
     * built once over customerInfo.demandList; later calls only refresh it.
     */
    private void setAdapter() {
        if (customerInfo.demandList.size() > 0) {
            tjxq.setText("查看需求");
        }

        llAddquxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewShAddCustomerActivity.this, CustomerDemandListActivity.class);
                // The list is sent as a Serializable extra; the edited list comes back in
                // onActivityResult and is copied into the same demandList object the adapter
                // holds.
                intent.putExtra("demandList", (Serializable) customerInfo.demandList);
                startActivityForResult(intent, 789);
            }
        });

        if (adapter == null) {
            adapter = new CommonAdapter<CusmtoreSpecial>(NewShAddCustomerActivity.this, customerInfo.demandList, R.layout.new_shcustomer_add_item) {


                @Override
                public void convert(final ViewHolder holder, final CusmtoreSpecial customerDemand, final int itemPosition) {
                    holder.setText(R.id.need, "客户需求" + (holder.getPosition() + 1));
                    // Only the last row's add button is enabled and highlighted. For example, with
                    // 3 rows, positions 0 and 1 give 3-0-1=2 and 3-1-1=1 and are greyed, while
                    // position 2 gives 0 and is enabled.
                    if (customerInfo.demandList.size() == 1) {
                        holder.setVisibility(R.id.itemadd, View.VISIBLE);
                        holder.setEnble(R.id.itemadd, true);
                        holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                        holder.setTextColor(R.id.itemadd, 0xffffffff);
                    } else {
                        if (customerInfo.demandList.size() - holder.getPosition() - 1 == 0) {
                            holder.setVisibility(R.id.itemadd, View.VISIBLE);
                            holder.setEnble(R.id.itemadd, true);
                            holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_0c78f20_2);
                            holder.setTextColor(R.id.itemadd, 0xffffffff);
                        } else {
                            holder.setVisibility(R.id.itemadd, View.VISIBLE);
                            holder.setEnble(R.id.itemadd, false);
                            holder.setBackgroundResource(R.id.itemadd, R.drawable.drawable_shape_f0f3f5_2);
                            holder.setTextColor(R.id.itemadd, 0xffc4c9cc);
                        }
                    }
                    // Clears the three type buttons and both detail sections, then selects by the
                    // index of the jiaoyi entry equal to the type. Index 0 shows goushow, index 1
                    // shows zushow, and any later index selects zugou and shows both.
                    holder.setSelect(R.id.qiuzu, false);
                    holder.setSelect(R.id.qiugou, false);
                    holder.setSelect(R.id.zugou, false);
                    holder.setVisibility(R.id.zushow, View.GONE);
                    holder.setVisibility(R.id.goushow, View.GONE);
                    for (int i = 0; i < customerDao.jiaoyi.size(); i++) {
                        if (customerDao.jiaoyi.get(i).value.equals(customerDemand.type)) {
                            if (i == 0) {
                                holder.setSelected(R.id.qiugou);
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                            } else if (i == 1) {
                                holder.setSelected(R.id.qiuzu);
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                            } else {
                                holder.setSelected(R.id.zugou);
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                            }
                        }
                    }
                    // Clears the other two type buttons, calls setSelected on this one, then reads
                    // back its selected state. If selected, the row gets the jiaoyi index 2 value
                    // and both sections; otherwise the type becomes "", which submit rejects.
                    holder.setOnClickListener(R.id.zugou, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.setSelect(R.id.qiuzu, false);
                            holder.setSelect(R.id.qiugou, false);
                            holder.setSelected(R.id.zugou);
                            if (holder.getConvertView().findViewById(R.id.zugou).isSelected()) {
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                                customerInfo.demandList.get(holder.getPosition()).type = customerDao.jiaoyi.get(2).value;

                            } else {
                                customerInfo.demandList.get(holder.getPosition()).type = "";
                                holder.setVisibility(R.id.zushow, View.GONE);
                                holder.setVisibility(R.id.goushow, View.GONE);
                            }
                        }
                    });
                    holder.setOnClickListener(R.id.qiuzu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.setSelect(R.id.zugou, false);
                            holder.setSelect(R.id.qiugou, false);
                            holder.setSelected(R.id.qiuzu);
                            if (holder.getConvertView().findViewById(R.id.qiuzu).isSelected()) {
                                holder.setVisibility(R.id.zushow, View.VISIBLE);
                                holder.setVisibility(R.id.goushow, View.GONE);
                                customerInfo.demandList.get(holder.getPosition()).type = customerDao.jiaoyi.get(1).value;
                            } else {
                                customerInfo.demandList.get(holder.getPosition()).type = "";
                                holder.setVisibility(R.id.zushow, View.GONE);
                            }
                        }
                    });
                    holder.setOnClickListener(R.id.qiugou, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.setSelect(R.id.qiuzu, false);
                            holder.setSelect(R.id.zugou, false);
                            holder.setSelected(R.id.qiugou);
                            if (holder.getConvertView().findViewById(R.id.qiugou).isSelected()) {
                                holder.setVisibility(R.id.goushow, View.VISIBLE);
                                holder.setVisibility(R.id.zushow, View.GONE);
                                customerInfo.demandList.get(holder.getPosition()).type = customerDao.jiaoyi.get(0).value;
                            } else {
                                customerInfo.demandList.get(holder.getPosition()).type = "";
                                holder.setVisibility(R.id.goushow, View.GONE);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(customerDemand.buyPayTypeLabel))
                        holder.setText(R.id.fukuanfangshigou, customerDemand.buyPayTypeLabel);
                    // Every picker click stores the row index in the position field before
                    // launching, so onActivityResult knows which demand to write. The request
                    // codes 102 to 112 each correspond to one field of the demand.
                    holder.setOnClickListener(R.id.fukuanfangshigou, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "付款方式(购)");
                            intent.putExtra("type", 9);
                            intent.putExtra("value", customerDemand.buyPayType);
                            startActivityForResult(intent,
                                    102);
                        }
                    });
                    if (!TextUtils.isEmpty(customerDemand.priceLabel))
                        holder.setText(R.id.buyprice, customerDemand.priceLabel);
                    holder.setOnClickListener(R.id.buyprice, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "购买价格(租)");
                            intent.putExtra("type", 8);
                            intent.putExtra("value", customerDemand.priceLabel);
                            startActivityForResult(intent, 103);
                        }
                    });

                    if (!TextUtils.isEmpty(customerDemand.rentPayTypeLabel))
                        holder.setText(R.id.fukuanfangshizu, customerDemand.rentPayTypeLabel);
                    holder.setOnClickListener(R.id.fukuanfangshizu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "付款方式");
                            intent.putExtra("type", 12);
                            intent.putExtra("value", customerDemand.rentPayType);
                            startActivityForResult(intent,
                                    104);
                        }
                    });
                    if (!TextUtils.isEmpty(customerDemand.rentLabel))
                        holder.setText(R.id.qiwangzujin, customerDemand.rentLabel);
                    holder.setOnClickListener(R.id.qiwangzujin, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "期望租金");
                            intent.putExtra("type", 13);
                            intent.putExtra("value", customerDemand.rentLabel);
                            startActivityForResult(intent,
                                    105);
                        }
                    });
                    if (!TextUtils.isEmpty(customerDemand.leasingPeriodLabel))
                        holder.setText(R.id.zulinzhouqi, customerDemand.leasingPeriodLabel);
                    holder.setOnClickListener(R.id.zulinzhouqi, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "租赁周期");
                            intent.putExtra("type", 14);
                            intent.putExtra("value", customerDemand.leasingPeriod);
                            startActivityForResult(intent,
                                    106);
                        }
                    });

                    if (!TextUtils.isEmpty(customerDemand.serviceTypeLabel))
                        holder.setText(R.id.wuyeleixing, customerDemand.serviceTypeLabel);
                    holder.setOnClickListener(R.id.wuyeleixing, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "物业类型");
                            intent.putExtra("type", 11);
                            intent.putExtra("value", customerDemand.serviceType);
                            startActivityForResult(intent,
                                    107);
                        }
                    });
                    // Area multi-select filled from customerDao.quyu. On change, labelArrayList
                    // and choosedHopeArea are rebuilt together, label objects in one and their
                    // values in the other, so the two stay the same length and order.
                    SelectTypeLayout selectTypeLayout = (SelectTypeLayout) holder.getConvertView().findViewById(R.id.yixiangquyu);
                    selectTypeLayout.setData(customerDao.quyu);
                    selectTypeLayout.setSelectData(customerDemand.labelArrayList);
                    selectTypeLayout.setOnSelectTypeItemListener(new OnSelectTypeItemListener() {
                        @Override
                        public void onSingleSelect(SelectTypeBean selectBean) {

                        }

                        @Override
                        public void onMultiSelect(List<? extends SelectTypeBean> selectData) {
                            customerInfo.demandList.get(holder.getPosition()).labelArrayList.clear();
                            customerInfo.demandList.get(holder.getPosition()).choosedHopeArea.clear();
                            for (int i = 0; i < selectData.size(); i++) {
                                Label label = (Label) selectData.get(i);
                                customerInfo.demandList.get(holder.getPosition()).labelArrayList.add(label);
                                customerInfo.demandList.get(holder.getPosition()).choosedHopeArea.add(label.value);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(customerDemand.roomLabel))
                        holder.setText(R.id.qiwanghuxing, customerDemand.roomLabel);
                    holder.setOnClickListener(R.id.qiwanghuxing, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "期望户型");
                            intent.putExtra("type", 3);
                            intent.putExtra("value", customerDemand.room);
                            startActivityForResult(intent,
                                    108);
                        }
                    });

                    if (!TextUtils.isEmpty(customerDemand.areaLabel)) {
                        holder.setText(R.id.qiwangmianji, customerDemand.areaLabel);
                    }
                    holder.setOnClickListener(R.id.qiwangmianji, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "期望面积");
                            intent.putExtra("type", 4);
                            intent.putExtra("value", customerDemand.areaLabel);
                            startActivityForResult(intent,
                                    109);
                        }
                    });
                    final EditText minlouceng = (EditText) holder.getConvertView().findViewById(R.id.minlouceng);
                    final EditText maxlouceng = (EditText) holder.getConvertView().findViewById(R.id.maxlouceng);
                    // A floor of 0 is shown as an empty field, matching the watchers below that
                    // store 0 for empty text.
                    if (customerDemand.endFloor == 0) {
                        maxlouceng.setText("");
                    } else {
                        maxlouceng.setText("" + customerDemand.endFloor);
                    }
                    if (customerDemand.startFloor == 0) {
                        minlouceng.setText("");
                    } else {
                        minlouceng.setText("" + customerDemand.startFloor);
                    }
                    minlouceng.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // An empty or space-only field stores 0, and otherwise the trimmed
                            // text is parsed. Values are written straight into the row's demand,
                            // so submit sees the latest typed floors.
                            if (minlouceng.getText().toString().trim().equals("")) {
                                customerInfo.demandList.get(holder.getPosition()).startFloor = 0;
                            } else {
                                customerInfo.demandList.get(holder.getPosition()).startFloor = Integer.valueOf(minlouceng.getText().toString().trim());
                            }

                        }
                    });
                    maxlouceng.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (maxlouceng.getText().toString().trim().equals("")) {
                                customerInfo.demandList.get(holder.getPosition()).endFloor = 0;
                            } else {
                                customerInfo.demandList.get(holder.getPosition()).endFloor = Integer.valueOf(maxlouceng.getText().toString().trim());
                            }
                        }
                    });

                    if (!TextUtils.isEmpty(customerDemand.directionLabel))
                        holder.setText(R.id.qiwangchaoxiang, customerDemand.directionLabel);
                    holder.setOnClickListener(R.id.qiwangchaoxiang, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "期望朝向");
                            intent.putExtra("type", 5);
                            intent.putExtra("value", customerDemand.directionLabel);
                            startActivityForResult(intent,
                                    110);
                        }
                    });

                    if (!TextUtils.isEmpty(customerDemand.decorateModelLabel))
                        holder.setText(R.id.qiwangzhuangxiu, customerDemand.decorateModelLabel);
                    holder.setOnClickListener(R.id.qiwangzhuangxiu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "期望装修");
                            intent.putExtra("type", 6);
                            intent.putExtra("value", customerDemand.decorateModel);
                            startActivityForResult(intent,
                                    111);
                        }
                    });

                    if (!TextUtils.isEmpty(customerDemand.purposeLabel))
                        holder.setText(R.id.qiwangyongtu, customerDemand.purposeLabel);
                    holder.setOnClickListener(R.id.qiwangyongtu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            position = holder.getPosition();
                            Intent intent = new Intent(NewShAddCustomerActivity.this, PickLabelActivity.class);
                            intent.putExtra("title", "期望用途");
                            intent.putExtra("type", 7);
                            intent.putExtra("value", customerDemand.purpose);
                            startActivityForResult(intent,
                                    112);
                        }
                    });
                    // The index into jiaoyiqixian maps to the buttons: 0 is kuansong, 1 is yiban
                    // and 2 is jinji. The list must hold at least three entries. A tradeTerm that
                    // matches none leaves the three buttons unselected.
                    holder.setSelect(R.id.yiban, false);
                    holder.setSelect(R.id.kuansong, false);
                    holder.setSelect(R.id.jinji, false);
                    // The three checks run in the order index 1, 2, 0 and each clears the other
                    // buttons when it matches, so whichever matches last determines the selected
                    // button.
                    if (customerDao.jiaoyiqixian.get(1).value.equals(customerDemand.tradeTerm)) {
                        holder.setSelect(R.id.yiban, true);
                        holder.setSelect(R.id.kuansong, false);
                        holder.setSelect(R.id.jinji, false);
                    }
                    if (customerDao.jiaoyiqixian.get(2).value.equals(customerDemand.tradeTerm)) {
                        holder.setSelect(R.id.jinji, true);
                        holder.setSelect(R.id.kuansong, false);
                        holder.setSelect(R.id.yiban, false);
                    }
                    if (customerDao.jiaoyiqixian.get(0).value.equals(customerDemand.tradeTerm)) {
                        holder.setSelect(R.id.kuansong, true);
                        holder.setSelect(R.id.jinji, false);
                        holder.setSelect(R.id.yiban, false);
                    }
                    // Same toggle pattern as the type buttons: the jiaoyiqixian value at the
                    // button's index is written when it ends up selected, and "" when it does not.
                    holder.setOnClickListener(R.id.yiban, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.setSelect(R.id.kuansong, false);
                            holder.setSelect(R.id.jinji, false);
                            holder.setSelected(R.id.yiban);
                            if (holder.getConvertView().findViewById(R.id.yiban).isSelected()) {
                                customerInfo.demandList.get(holder.getPosition()).tradeTerm = customerDao.jiaoyiqixian.get(1).value;
                            } else {
                                customerInfo.demandList.get(holder.getPosition()).tradeTerm = "";
                            }

                        }
                    });
                    holder.setOnClickListener(R.id.jinji, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.setSelect(R.id.yiban, false);
                            holder.setSelect(R.id.kuansong, false);
                            holder.setSelected(R.id.jinji);
                            if (holder.getConvertView().findViewById(R.id.jinji).isSelected()) {
                                customerInfo.demandList.get(holder.getPosition()).tradeTerm = customerDao.jiaoyiqixian.get(2).value;
                            } else {
                                customerInfo.demandList.get(holder.getPosition()).tradeTerm = "";
                            }

                        }
                    });
                    holder.setOnClickListener(R.id.kuansong, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.setSelect(R.id.yiban, false);
                            holder.setSelect(R.id.jinji, false);
                            holder.setSelected(R.id.kuansong);
                            if (holder.getConvertView().findViewById(R.id.kuansong).isSelected()) {
                                customerInfo.demandList.get(holder.getPosition()).tradeTerm = customerDao.jiaoyiqixian.get(0).value;
                            } else {
                                customerInfo.demandList.get(holder.getPosition()).tradeTerm = "";
                            }

                        }
                    });
                    holder.setOnClickListener(R.id.itemadd, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Appends an empty demand and redraws; the earlier last row loses its
                            // enabled add button on rebind.
                            CusmtoreSpecial customerDemand = new CusmtoreSpecial();
                            customerInfo.demandList.add(customerDemand);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    holder.setOnClickListener(R.id.itemdelete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion waits for confirmation in a MyDialog. Only the positive
                            // button removes the demand, using the row position at confirmation
                            // time, and then redraws.
                            final MyDialog dialog = new MyDialog(NewShAddCustomerActivity.this, "提示", "       是否删除该需求       ");
                            dialog.show();
                            dialog.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
                            dialog.positive.setText("确定");
                            dialog.negative.setTextColor(0xff000000);
                            dialog.negative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                }
                            });
                            dialog.positive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customerInfo.demandList.remove(holder.getPosition());
                                    adapter.notifyDataSetChanged();
                                    dialog.dismiss();

                                }
                            });

                        }
                    });


                }

            };
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Index of the demand row whose picker is open; it is set in each picker click handler and
     * read in onActivityResult for codes 102 to 112.
     */
    int position = -1;

    /**
     * Routes picker results by request code, and every branch requires non-null data, so a
     * cancelled picker with no data changes nothing. Header pickers write to views and
     * customerInfo; demand pickers write to the demand at position and redraw the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 789 && data != null) {
            // Clears and refills demandList in place rather than replacing it, so the adapter and
            // customerInfo keep sharing the same list object.
            customerInfo.demandList.clear();
            List<CusmtoreSpecial> demandList = new ArrayList<>();
            demandList = (List<CusmtoreSpecial>) data.getSerializableExtra("demandList");
            customerInfo.demandList.addAll(demandList);
        }
        if (requestCode == 17 && data != null) {
            // Request 17 returns values in "aa" and labels in "bb". The labels are joined with
            // commas and the trailing comma removed, so labels A and B become "A,B," and then
            // "A,B".
            selectedConditions = data.getStringArrayListExtra("aa");
            String bb = "";
            List<String> stringArrayListExtra = data.getStringArrayListExtra("bb");
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                bb = bb + stringArrayListExtra.get(i) + ",";
            }
            if (bb.length() > 1) {
                bb = bb.substring(0, bb.length() - 1);
            }
            conditionLabelView.setText(bb);
        }
        if (requestCode == 1 && data != null) {
            xuqiuleixing.setText(data.getStringExtra("label"));
            customerInfo.type = data.getStringExtra("value");
        }
        if (requestCode == 100 && data != null) {
            tvFromCity.setText(data.getStringExtra("quyu"));
        }
        if (requestCode == 101 && data != null) {
            tvCustomerFrom.setText(data.getStringExtra("label"));
            customerInfo.source = data.getStringExtra("value");
        }
        // Code 102 stores both the value and the label. Codes 103, 105 and 109 store only a label,
        // which is what submit checks for price, rent and area.
        if (requestCode == 102 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).buyPayType = data.getStringExtra("value");
            customerInfo.demandList.get(position).buyPayTypeLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 103 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).priceLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 104 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).rentPayType = data.getStringExtra("value");
            customerInfo.demandList.get(position).rentPayTypeLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 105 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).rentLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 106 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).leasingPeriod = data.getStringExtra("value");
            customerInfo.demandList.get(position).leasingPeriodLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 107 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).serviceType = data.getStringExtra("value");
            customerInfo.demandList.get(position).serviceTypeLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 108 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).room = data.getStringExtra("value");
            customerInfo.demandList.get(position).roomLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 109 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).areaLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 110 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).direction = data.getStringExtra("value");
            customerInfo.demandList.get(position).directionLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 111 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).decorateModel = data.getStringExtra("value");
            customerInfo.demandList.get(position).decorateModelLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 112 && data != null && customerInfo != null) {
            customerInfo.demandList.get(position).purpose = data.getStringExtra("value");
            customerInfo.demandList.get(position).purposeLabel = data.getStringExtra("label");
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 1001 && data != null && customerInfo != null) {
            customerInfo.customerType = data.getStringExtra("value");
            kehufenlei.setText(data.getStringExtra("label"));
        }

    }

    /**
     * Shows a dialog that replaces the phone at index pos in customerInfo.phoneList. Next stays
     * disabled until the new number is exactly 11 characters, and its click sends the old and new
     * numbers through customerDao.telchange and dismisses the dialog.
     */
    private void changephone(final int pos) {
        if (customerInfo == null) {
            Utils.showToastView(this, "数据错误！请检查网络设置或退出重试！");
        } else {
            final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.changphoene, null);
            dialog.setContentView(view);
            TextView id = (TextView) view.findViewById(R.id.customid);
            id.setText(customerInfo.name);
            final EditText tel = (EditText) view.findViewById(R.id.tel);
            tel.setEnabled(false);
            tel.setText(customerInfo.phoneList.get(pos));
            final EditText changtel = (EditText) view.findViewById(R.id.changetel);
            final TextView next = (TextView) view.findViewById(R.id.next_tv);
            next.setEnabled(false);
            changtel.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // For example, 10 typed characters keep Next grey and disabled, and the
                    // eleventh enables it with the shape_99ccff background.
                    if (11 != changtel.getText().toString().length()) {
                        next.setEnabled(false);
                        next.setBackgroundResource(R.drawable.shape_gray);
                    } else {
                        next.setEnabled(true);
                        next.setBackgroundResource(R.drawable.shape_99ccff);
                    }
                }
            });
            dialog.show();
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The DAO is created lazily if missing, with this activity registered as
                    // listener so the reply reaches OnMessageResponse.
                    if (customerDao == null) {
                        customerDao = new CustomerDao(NewShAddCustomerActivity.this);
                        customerDao.addResponseListener(NewShAddCustomerActivity.this);
                    }
                    customerDao.telchange(customerInfo.phoneList.get(pos), changtel.getText().toString());

                    dialog.dismiss();
                    // Clearing isShow and refocusing lianxidianhua lets the focus listener from
                    // setview open the dialog again for another line.
                    isShow = false;
                    lianxidianhua.setFocusable(true);
                    lianxidianhua.setFocusableInTouchMode(true);
                    lianxidianhua.requestFocus();


                }
            });
            // Any dismissal, including a back press, resets isShow so the focus listener can show
            // the dialog again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isShow = false;
                }
            });

        }
    }

    /**
     * Copies the loaded customerInfo into the header views. It runs after setAdapter in the detail
     * branch and relies on those views having been bound by initView.
     */
    private void setview() {
        if (customerDao.customerInfo != null) {
            if (name == null)
                name = (EditText) headview.findViewById(R.id.name);
            name.setText(customerInfo.name);
            // Sex "1" selects tvBoy; every other value, including null, selects tvGirl.
            if ("1".equals(customerInfo.sex)) {
                tvBoy.setSelected(true);
                tvGirl.setSelected(false);
                tvBoy.setTextColor(0xffc78f20);
                tvGirl.setTextColor(0xff899097);
            } else {
                tvGirl.setSelected(true);
                tvBoy.setSelected(false);
                tvGirl.setTextColor(0xffc78f20);
                tvBoy.setTextColor(0xff899097);
            }
        }
        if (!TextUtils.isEmpty(customerInfo.type)) {
            // Type "1" shows "求购", "2" shows "求租" and any other non-empty value shows "租购". The
            // tag Label is set regardless, so the demand-type dialog preselects the loaded value.
            if (customerInfo.type.equals("1")) {
                xuqiuleixing.setText("求购");
            } else if (customerInfo.type.equals("2")) {
                xuqiuleixing.setText("求租");
            } else {
                xuqiuleixing.setText("租购");
            }
        } else {
            xuqiuleixing.setText("");
        }
        Label label = new Label();
        label.setLabel(customerInfo.typeLabel);
        label.setValue(customerInfo.type);
        xuqiuleixing.setTag(label);
        lianxidianhua.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !isShow) {
                    int lineNum = getCurrentCursorLine(lianxidianhua);
                    if (lineNum > customerDao.customerInfo.phoneList.size()) {
                        return;
                    }
                    changephone(lineNum - 1);
                    isShow = true;
                }
            }
        });
        mark.setText(customerInfo.remarks);
        // Dashes are removed from the displayed labels. The tag list is built only when the label
        // string is non-empty and has no dash, pairing the i-th label with the i-th value: labels
        // "A,B" and values "1,2" give (A,1) and (B,2).
        conditionLabelView.setText(customerInfo.accordConditionLabels.replace("-", ""));
        if (!TextUtils.isEmpty(customerInfo.accordConditionLabels) && !customerInfo.accordConditionLabels.contains("-")) {
            String[] labels = customerInfo.accordConditionLabels.split(",");
            String[] labelvalues = customerInfo.accordCondition.split(",");
            List<Label> labelList = new ArrayList<>();
            for (int i = 0; i < labels.length; i++) {
                Label conditionLabel = new Label();
                conditionLabel.label = labels[i];
                conditionLabel.value = labelvalues[i];
                labelList.add(conditionLabel);
            }
            conditionLabelView.setTag(labelList);
        }
        // An age of 0 is shown as empty, matching submit, which stores 0 for a "-" entry.
        if (customerInfo.age == 0) {
            etAge.setText("");
        } else {
            etAge.setText("" + customerInfo.age);
        }
        etDocumentNum.setText(customerInfo.idNumber);
        etQqNum.setText(customerInfo.qqNum);
        etWxNum.setText(customerInfo.wechat);
        tvFromCity.setText(customerInfo.city);
        tvCustomerFrom.setText(customerInfo.sourceLabel);
        Label sourceLabelTag = new Label();
        sourceLabelTag.label = customerInfo.sourceLabel;
        sourceLabelTag.value = customerInfo.source;
        // Records whose source is "10", "11", "13" or "9" get a disabled source row; these are the
        // same values hidden from the source dialog.
        if ("10".equals(customerInfo.source) || "11".equals(customerInfo.source) || "13".equals(customerInfo.source) || "9".equals(customerInfo.source)) {
            llCustomerFrom.setEnabled(false);
        } else {
            llCustomerFrom.setEnabled(true);
        }
        tvCustomerFrom.setTag(sourceLabelTag);
        kehufenlei.setText(customerInfo.customerTypeLabel);
        // Reverses submit's encoding: "1" tvZuBuy, "2" tvRent, "3" tvBuy, and any other non-empty
        // value tvOther. An empty customerType leaves the buttons as they are.
        if (!TextUtils.isEmpty(customerInfo.customerType)) {
            if (customerInfo.customerType.equals("1")) {
                tvBuy.setSelected(false);
                tvRent.setSelected(false);
                tvZuBuy.setSelected(true);
                tvOther.setSelected(false);
            } else if (customerInfo.customerType.equals("2")) {
                tvBuy.setSelected(false);
                tvRent.setSelected(true);
                tvZuBuy.setSelected(false);
                tvOther.setSelected(false);
            } else if (customerInfo.customerType.equals("3")) {
                tvBuy.setSelected(true);
                tvRent.setSelected(false);
                tvZuBuy.setSelected(false);
                tvOther.setSelected(false);
            } else {
                tvBuy.setSelected(false);
                tvRent.setSelected(false);
                tvZuBuy.setSelected(false);
                tvOther.setSelected(true);
            }
        }
        // mainType "0" selects tvfuhe and shows llTallyType; any other non-empty value selects
        // tvbufuhe.
        if (!TextUtils.isEmpty(customerInfo.mainType)) {
            if (customerInfo.mainType.equals("0")) {
                tvfuhe.setSelected(true);
                tvbufuhe.setSelected(false);
                llTallyType.setVisibility(View.VISIBLE);

            } else {
                tvfuhe.setSelected(false);
                tvbufuhe.setSelected(true);
                llTallyType.setVisibility(View.GONE);
            }
        }

        // Checks each condition box whose tag equals one of the comma-separated values, which also
        // adds it to selectedConditions through the box listener. Only boxes already created by
        // the getDictList branch can be checked.
        if (!TextUtils.isEmpty(customerInfo.accordCondition)) {
            String[] dd = customerInfo.accordCondition.split(",");
            for (int j = 0; j < dd.length; j++) {
                for (int i = 0; i < lay_fuhe_duoxuan.getChildCount(); i++) {
                    CheckBox checkBox = (CheckBox) lay_fuhe_duoxuan.getChildAt(i);
                    if (checkBox.getTag().equals(dd[j])) {
                        checkBox.setChecked(true);
                    }

                }

            }
        }


    }

    private int getCurrentCursorLine(EditText editText) {
        // Returns the 1-based line of the selection start through the EditText's Layout: an offset
        // on the first line gives 1, one on the second line gives 2. Without a selection it
        // returns -1.
        int selectionStart = Selection.getSelectionStart(editText.getText());
        Layout layout = editText.getLayout();
        if (selectionStart != -1) {
            return layout.getLineForOffset(selectionStart) + 1;
        }
        return -1;
    }


    /**
     * True while the change-phone dialog is showing; it stops the focus listener in setview from
     * opening a second one.
     */
    private boolean isShow;
    /**
     * Empty in add mode; in edit mode it is replaced by customerDao.customerInfo when the detail
     * arrives. The adapter, the pickers and submit all mutate this object.
     */
    private CustomerInfo customerInfo = new CustomerInfo();
    private CustomerDao customerDao;
    private HousingDao housingDao;
    private CommonAdapter adapter;
    private String customerId;
    private String customerType;
    /**
     * Values of the checked condition boxes, maintained by each box's listener and replaced
     * wholesale by a request 17 result.
     */
    private List<String> selectedConditions = new ArrayList<>();
    private BusinessDao businessDao;
    /**
     * 1 means submit requires at least one demand; set from the getShCustomerDemandIfRequired
     * response.
     */
    private int demandIfRequired = 0;
    private List<EditText> editTextList = new ArrayList<>();
    /**
     * Unmasked phone numbers from the loaded record, stored in the same order as lianxidianhua1 to
     * lianxidianhua3, for submit to use when a field shows a masked value.
     */
    private ArrayList<String> etPhone=new ArrayList<>();
}
