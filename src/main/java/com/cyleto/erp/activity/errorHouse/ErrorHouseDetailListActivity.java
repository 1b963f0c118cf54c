/*
 * Shows a pageable list of house records in one of two modes, chosen by the "type" intent extra:
 * correction records fetched through ErrorHouseDao, or photo-report records passed in ready-made
 * through the intent. Header tabs and a right-hand drawer set filter values, reset pageNo and call
 * getJuBaoInfo. The dao answers through OnMessageResponse, which updates the pull state, empty
 * header and count before setmailistdata redraws the rows. switchCheckBox toggles a batch mode
 * whose bottom buttons join the checked ids into one comma string and post a status or revisit
 * update. Every request here is built in the single map field, which is cleared and refilled each
 * time.
 */
package com.cyleto.erp.activity.errorHouse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ListDataUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.Housing.ShHouseDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApplyBean;
import com.cyleto.erp.bean.ErrorHousforBusiness;
import com.cyleto.erp.bean.ErrorListBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.ErrorHouseDao;
import com.cyleto.erp.view.MyDialog;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.calendarView.CustomDatePicker;
import com.cyleto.erp.view.fyView.DialogEditView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.zackratos.ultimatebar.UltimateBar;

/**
 * Implements BusinessResponse to receive every dao reply and XListView's listener for
 * pull-to-refresh and load-more; both paths end in getJuBaoInfo or setmailistdata.
 */
public class ErrorHouseDetailListActivity extends BaseActivity implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Page to request next. Each filter change, commit or refresh resets it to 1, load-more raises
     * it by one, and it is sent as pageNo.
     */
    private int pageNo = 1;
    private XListView xListView;
    private TextView total;
    /**
     * Empty-result view that is put on the list as a header when a page comes back with no rows.
     */
    private View headview;
    /**
     * Records whether the empty header is attached, so it is added or removed only once per change
     * instead of being stacked.
     */
    private boolean haveHeadview;
    private ErrorHouseDao errorHouseDao;
    private RelativeLayout top;
    private ListView tiaojianlist;
    private LinearLayout li_top1;
    private LinearLayout li_top2;
    private LinearLayout li_top3;
    private LinearLayout li_top4;
    private LinearLayout li_shaixuan;
    private LinearLayout li_buttomView;

    private TextView right_tv;

    private LinearLayout show;
    private ImageView im_li_top1;
    private ImageView im_li_top2;
    private ImageView im_li_top3;
    private TextView tv_li_top1;
    private TextView tv_li_top2;
    private TextView tv_li_top3;
    /**
     * Arrow icons of the three filter tabs in tab order, so index 0 to 2 matches the pos values
     * that click and settiaojiandata use.
     */
    private List<ImageView> imglist = new ArrayList<>();
    /**
     * Labels of the same three tabs in the same order; the option click handler writes the picked
     * option or the default label into textViews.get(pos).
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Index of the tab whose option panel is open. -12 marks none open and can match neither a tab
     * index nor the -1 that click uses to close everything.
     */
    private int openpos = -12;
    private List<ApplyBean> list = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Tab last tapped (0 correction status, 1 revisit, 2 time); settiaojiandata and the option
     * rows read it to pick which options to build and which filter to set.
     */
    private int pos; //选项id
    private TextView tv_submit_yes; //通过
    private TextView tv_submit_no; //拒绝
    private TextView tv_submit_hf; //批量回访
    private TextView commit; //筛选
    private TextView rest; //重置
    private FrameLayout fl_right;
    private LinearLayout close;
    private DrawerLayout drawerLayout;
    /**
     * Option row last picked under each tab, used to colour that row; -1 means nothing picked yet,
     * so no row starts highlighted.
     */
    private int pos_top1 = -1;
    private int pos_top2 = -1;
    private int pos_top3 = -1;
    /**
     * Tab filters sent as status, isReturnVisitFlag and orderByMobile. An empty string means no
     * limit.
     */
    private String mobileSort1 = "", mobileSort2 = "", mobileSort3 = "";
    private View vi_right;
    /**
     * Committed drawer filters (house number, start date, end date). They change only on commit or
     * from the houseSn extra at start, so typing in the drawer alone never alters a request.
     */
    String khxxStr = "";
    String kssjStr = "";
    String jssjStr = "";
    private TextView kssj;
    private TextView jssj;
    private EditText fybh;
    private View vi_shaixuan;
    private DrawerLayout.DrawerListener listener;
    private CheckBox cb_allbox;
    /**
     * False only during the one all-box change caused by a row being unchecked, so that change
     * does not clear every other row; the all-box listener sets it back to true.
     */
    private boolean isChangeAllBox = true;
    /**
     * True while row checkboxes and the bottom action bar are shown instead of the per-row action
     * bar.
     */
    private boolean isShowCheckBox;
    EditText ed_content;
    TextView tv_submit;
    private Dialog editDialog;
    /**
     * Shared request map. Each builder clears and refills this one instance before handing it to
     * the dao.
     */
    private Map map = new HashMap<>();
    /**
     * Mode from the intent; the photo-report value switches on photo mode, any other value gives
     * the correction list.
     */
    String type = "";
    Map<Integer, Boolean> checkMap = new HashMap<>();

    /**
     * Photo-report filters, copied from the intent once in onCreate and resent unchanged with each
     * photo list request.
     */
    private String houseSn;
    private String beginDate;
    private String endDate;
    private String confirmBeginDate;
    private String confirmEndDate;
    private String status;
    private String reportUserId;
    private String reportUserName;

    /**
     * Photo-report rows from the intent; they back the photo adapter and the item click lookup.
     */
    private List<ErrorHousforBusiness> data;
    /**
     * Tracks checked photo rows; initView hands it the count view and the all-box so it can update
     * both.
     */
    private ListDataUtils listDataUtils;

    /**
     * Creates the dao and the check helper before initView, because initView reads type and hands
     * views to listDataUtils. Photo mode shows the rows from the intent at once with no request;
     * correction mode fetches page 1.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.errorhoulist_activity);
        setStatusBar(R.color.blue);
        headview = LayoutInflater.from(this).inflate(R.layout.nodata, null);
        errorHouseDao = new ErrorHouseDao(this);
        // Registers this activity to receive each dao reply in OnMessageResponse.
        errorHouseDao.addResponseListener(this);
        listDataUtils = new ListDataUtils();
        Intent intent = getIntent();
        // The houseSn extra is both the drawer's prefilled house number and the sn filter of the
        // first correction request.
        khxxStr = intent.getStringExtra("houseSn");
        type = intent.getStringExtra("type");
        initView();
        fybh.setText(khxxStr);
        // The intent must carry a type extra; if it is missing, type is null and this equals call
        // throws.
        if (type.equals("房源照片举报")) {
            // The photo rows arrive serialized in the data extra and are used as they come.
            data = (List<ErrorHousforBusiness>) getIntent().getSerializableExtra("data");
            listDataUtils.setDataList(data);
            // The selection count starts at zero; the helper rewrites it as rows are checked.
            listDataUtils.itemTotal.setText("已选中0条数据");
            // Photo rows are fixed to what the intent carried, so pull-to-refresh is switched off.
            xListView.setPullRefreshEnable(false);

            houseSn = intent.getStringExtra("houseNo");
            beginDate = intent.getStringExtra("beginDate");
            endDate = intent.getStringExtra("endDate");
            confirmBeginDate = intent.getStringExtra("confirmBeginDate");
            confirmEndDate = intent.getStringExtra("confirmEndDate");
            status = intent.getStringExtra("status");
            reportUserId = intent.getStringExtra("reportUserId");
            reportUserName = intent.getStringExtra("reportUserName");
            // Binds the passed rows directly; no list request is sent in this mode at start.
            setmailistdata();
        } else {
            // Correction mode fetches page 1 with the sn filter from the houseSn extra and empty
            // values for every other filter.
            getJuBaoInfo();
        }
    }

    /**
     * Finds and wires all views. It relies on type and listDataUtils already being set by
     * onCreate.
     */
    private void initView() {
        top = (RelativeLayout) findViewById(R.id.top);
        right_tv = (TextView) findViewById(R.id.right_tv);

        right_tv.setVisibility(View.VISIBLE);
        // The correction list (type "") gets the batch toggle on the right title text. In
        // photo-report mode the same text closes the screen.
        if (type.equals("") || type.equals("房源照片举报")) {
            right_tv.setText("批量操作");
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchCheckBox();
                }
            });
        }

        xListView = (XListView) findViewById(R.id.list);
        // Registers this activity for refresh and load-more under list id 0. Load-more stays off
        // until a reply reports more pages.
        xListView.setXListViewListener(this, 0);
        xListView.setRefreshTime();
        xListView.setPullLoadEnable(false);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(ErrorHouseDetailListActivity.this, ShHouseDetailActivity.class);
                // The item index is taken as position - 1, so the first data row is expected at
                // list position 1. In photo-report mode the rows come from data. Otherwise
                // errorHousforBusinesses is checked before listBeans, and a row's shHouse id wins
                // over its plain houseId. When both lists are empty the detail screen starts
                // without a houseId.
                if ("房源照片举报".equals(type) && data.get(position - 1).shHouse != null) {
                    intent.putExtra("houseId", data.get(position - 1).shHouse.id);
                } else if ("房源照片举报".equals(type)) {
                    intent.putExtra("houseId", data.get(position - 1).houseId);
                } else if (errorHouseDao.errorHousforBusinesses.size() > 0 && errorHouseDao.errorHousforBusinesses.get(position - 1).shHouse != null) {
                    intent.putExtra("houseId", errorHouseDao.errorHousforBusinesses.get(position - 1).shHouse.id);
                } else if (errorHouseDao.errorHousforBusinesses.size() > 0) {
                    intent.putExtra("houseId", errorHouseDao.errorHousforBusinesses.get(position - 1).houseId);
                } else if (errorHouseDao.listBeans.size() > 0) {
                    intent.putExtra("houseId", errorHouseDao.listBeans.get(position - 1).getShHouse().getId());
                }
                startActivity(intent);
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        total = (TextView) findViewById(R.id.total);
        // The helper gets the count view so it can write how many rows are selected.
        listDataUtils.itemTotal = total;
        tiaojianlist = (ListView) findViewById(R.id.tiaojianlist);
        // findViewById returns null when the layout has no such id, so the divider is cleared only
        // when the list exists.
        if (tiaojianlist != null) {
            tiaojianlist.setDivider(null);
        }
        li_shaixuan = (LinearLayout) findViewById(R.id.li_shaixuan);
        vi_shaixuan = findViewById(R.id.vi_shaixuan);

        li_top1 = (LinearLayout) findViewById(R.id.li_top1);
        li_top2 = (LinearLayout) findViewById(R.id.li_top2);
        li_top3 = (LinearLayout) findViewById(R.id.li_top3);
        li_top4 = (LinearLayout) findViewById(R.id.li_top4);
        show = (LinearLayout) findViewById(R.id.show);
        // The revisit tab is made visible here and labelled just below.
        li_top2.setVisibility(View.VISIBLE);

        tv_li_top1 = (TextView) findViewById(R.id.tv_li_top1);
        tv_li_top2 = (TextView) findViewById(R.id.tv_li_top2);
        tv_li_top3 = (TextView) findViewById(R.id.tv_li_top3);
        tv_li_top2.setText("是否回访");
        textViews.add(tv_li_top1);
        textViews.add(tv_li_top2);
        textViews.add(tv_li_top3);

        im_li_top1 = (ImageView) findViewById(R.id.im_li_top1);
        im_li_top2 = (ImageView) findViewById(R.id.im_li_top2);
        im_li_top3 = (ImageView) findViewById(R.id.im_li_top3);
        imglist.add(im_li_top1);
        imglist.add(im_li_top2);
        imglist.add(im_li_top3);

        // Each tab sets pos before calling click and settiaojiandata, since both read it; tapping
        // the open tab again closes its panel.
        li_top1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 0;
                click(pos);
                settiaojiandata();
            }
        });
        li_top2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 1;
                click(pos);
                settiaojiandata();
            }
        });
        li_top3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = 2;
                click(pos);
                settiaojiandata();
            }
        });
        // The fourth tab closes any open option panel and opens the right-hand filter drawer.
        li_top4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(-1);
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        li_buttomView = (LinearLayout) findViewById(R.id.li_buttomView);
        // In photo mode the two buttons post report confirmations with status "1" or "2";
        // otherwise they start the batch valid, invalid or revisit flow.
        tv_submit_yes = (TextView) findViewById(R.id.tv_submit_yes);
        tv_submit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("房源照片举报".equals(type)) {
                    jubao("1");
                } else {
                    moreSubmit(0); //通过
                }
            }
        });
        tv_submit_no = (TextView) findViewById(R.id.tv_submit_no);
        tv_submit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("房源照片举报".equals(type)) {
                    jubao("2");
                } else {
                    moreSubmit(1);    //拒绝
                }
            }
        });
        tv_submit_hf = (TextView) findViewById(R.id.tv_submit_hf);
        tv_submit_hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreSubmit(2);   //批量回访
            }
        });
        close = (LinearLayout) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(-1);
            }
        });
        fl_right = (FrameLayout) findViewById(R.id.fl_right);
        // With attachToRoot true, inflate returns fl_right itself, so the lookups below search the
        // inflated panel through its parent.
        vi_right = LayoutInflater.from(this).inflate(R.layout.errorhouselist_right, fl_right, true);
        fybh = (EditText) vi_right.findViewById(R.id.fybh);
        kssj = (TextView) vi_right.findViewById(R.id.kssj);
        jssj = (TextView) vi_right.findViewById(R.id.jssj);
        rest = (TextView) vi_right.findViewById(R.id.rest);//筛选重置
        commit = (TextView) vi_right.findViewById(R.id.commit);  //筛选
        vi_right.findViewById(R.id.lay_jubaoren).setVisibility(View.GONE);  //隐藏举报人
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDatePicker(ErrorHouseDetailListActivity.this, kssj);
            }
        });
        jssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The end-date picker starts from the chosen start date at midnight. If that
                    // text can't be parsed, as with no start date, a plain picker opens.
                    CustomDatePicker picker = Utils.getDatePicker(ErrorHouseDetailListActivity.this, jssj,
                            kssj.getText().toString() + " 00:00");
                    picker.showSpecificTime(false);
                    picker.show(kssj.getText().toString());
                } catch (ParseException e) {
                    Utils.showDatePicker(ErrorHouseDetailListActivity.this, jssj);
                    e.printStackTrace();
                }
            }
        });
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the drawer fields; the committed filter strings keep their
                // values until commit is pressed.
                fybh.setText("");
                kssj.setText("");
                jssj.setText("");
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit restarts at page 1 and copies the drawer fields into the committed
                // strings that getParmMap sends.
                pageNo = 1;
                drawerLayout.closeDrawer(Gravity.RIGHT);
                khxxStr = fybh.getText().toString();
                kssjStr = kssj.getText().toString();
                jssjStr = jssj.getText().toString();
                getJuBaoInfo();
            }
        });
        // Tints the status bar to match the drawer while it is open and back to blue when it
        // closes, only on API levels above 21.
        listener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(ErrorHouseDetailListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(ErrorHouseDetailListActivity.this, R.color.colorPrimary));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (Build.VERSION.SDK_INT > 21) {
                    UltimateBar ultimateBar = new UltimateBar(ErrorHouseDetailListActivity.this);
                    ultimateBar.setColorStatusBar(ContextCompat.getColor(ErrorHouseDetailListActivity.this, R.color.blue));
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawerLayout.addDrawerListener(listener);

        cb_allbox = (CheckBox) findViewById(R.id.cb_allbox);
        // The helper gets the all-box so it can check or uncheck it when rows change.
        listDataUtils.quanxuan = cb_allbox;
        cb_allbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // In photo mode select-all is passed to the helper, which sets every row's state.
                if ("房源照片举报".equals(type)){
                    listDataUtils.setAllCheckStatus(cb_allbox.isChecked());
                    listadapter.notifyDataSetChanged();
                }else {
                    // A false flag means this change came from a row being unchecked: the flag is
                    // consumed and the rows are left as they are.
                    if (!isChangeAllBox) {
                        isChangeAllBox = true;
                    } else {
                        // Only records with status "2" are toggled, matching the rows whose
                        // checkboxes are enabled.
                        for (ErrorListBean bean : errorHouseDao.listBeans) {
                            if ("2".equals(bean.getStatus())) {
                                bean.isCheck = isChecked;
                            }
                        }
                        if (listadapter != null) {
                            listadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    private int isAll = 0;

    /**
     * Joins the checked photo ids from the helper, asks for a remark and posts ids, remark and
     * status. The type parameter hides the field of the same name, so status is the button's "1"
     * or "2".
     */
    private void jubao(final String type) {
        StringBuilder builder = new StringBuilder();
        for (String checkId : listDataUtils.getCheckIds()) {
            // Every id gets a trailing comma; for ids 12 and 15 this yields "12,15," and the cut
            // below leaves "12,15".
            builder.append(checkId).append(",");
        }
        String id = builder.toString();
        if (id.equals("")) {
            ToastUtil.showToast("请至少选择一项");
        } else {
            // Kept in the field so the dialog callback can read it after this method has returned.
            ids = id.substring(0, id.length() - 1);
            DialogEditView.showUpDialog(ErrorHouseDetailListActivity.this, "备注", "备注信息....", new DialogEditView.OnDialogSubmitClick() {
                @Override
                public void onSubmitClick(String edit) {
                    // An empty remark is refused with a toast and nothing is posted.
                    if (edit.equals("")) {
                        ToastUtil.showToast("请填写备注信息");
                    } else {
                        map.clear();
                        map.put("ids", ids);
                        map.put("confirmContent", edit);
                        map.put("status", type);
                        // The reply goes to OnMessageResponse, which finishes with result 200 when
                        // flag is "0".
                        errorHouseDao.getMyShHouseReportPhoto("/m/om/shHouseReportPhoto/updateStatus", map);
                    }
                }
            });

        }
    }

    /**
     * Joins the ids of every checked correction record with commas only between them and opens the
     * matching dialog, mapping i 0, 1, 2 to status "0", "1", "2". For example, checked ids 3 and 7
     * with i 1 give "3,7" and a confirm dialog that posts status "1".
     */
    private void moreSubmit(int i) {
        StringBuilder sb = new StringBuilder();
        for (int m = 0; m < errorHouseDao.listBeans.size(); m++) {
            if (errorHouseDao.listBeans.get(m).isCheck == true) {
                if (sb.length() == 0) {
                    sb.append(errorHouseDao.listBeans.get(m).getId());
                } else {
                    sb.append(",");
                    sb.append(errorHouseDao.listBeans.get(m).getId());
                }
            }
        }
        String ids = sb.toString();
        // When nothing is checked, only a toast is shown and no dialog opens.
        if ("".equals(ids)) {
            Utils.showToast("请选择要操作选项");
        } else {
            String message = "";
            String uPstatus = "";
            switch (i) {
                case 0:
                    message = "是否确认提交批量操作？";//通过
                    uPstatus = "0";
                    break;
                case 1:
                    message = "是否确认提交批量操作？";//拒绝
                    uPstatus = "1";
                    break;
                case 2:
                    // For revisit the message becomes the edit box's starting text, so the batch
                    // revisit dialog opens empty.
                    message = "";//回访
                    uPstatus = "2";
                    break;
            }
            showUpDialog(ids, message, uPstatus);
        }

    }

    /**
     * 点击筛选  图标的点击事件
     *
     * @param pos 具体见 pos
     */
    private void click(int pos) {
        // Colours the tapped tab's arrow and toggles its panel: a closed tab opens it, and tapping
        // the open tab again hides it and resets openpos to -12. For example, click(0) twice first
        // shows and then hides the panel. All other arrows are greyed each time.
        for (int i = 0; i < imglist.size(); i++) {
            if (pos == i) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaolan);
                if (openpos != pos) {
                    show.setVisibility(View.VISIBLE);
                    openpos = pos;
                } else {
                    show.setVisibility(View.GONE);
                    imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
                    openpos = -12;
                }

            } else {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
        }
        // -1 matches no tab index, so the loop above only greyed the arrows; this block also hides
        // the panel and clears openpos.
        if (pos == -1) {
            for (int i = 0; i < imglist.size(); i++) {
                imglist.get(i).setBackgroundResource(R.drawable.sanjiaohei);
            }
            show.setVisibility(View.GONE);
            openpos = -12;
        }
    }


    /**
     * Refills the option rows for the tab in pos. Row 0 is always the no-limit choice, so tab 0
     * has four rows, tab 1 three and tab 2 two.
     */
    private void settiaojiandata() {
        list.clear();
        ApplyBean applyBean = new ApplyBean();
        applyBean.applyName = "不限";
        list.add(applyBean);

        if (pos == 0) {
            ApplyBean applyBean1 = new ApplyBean();
            applyBean1.applyName = "已确认";
            list.add(applyBean1);
            ApplyBean applyBean2 = new ApplyBean();
            applyBean2.applyName = "失败";
            list.add(applyBean2);
            ApplyBean applyBean3 = new ApplyBean();
            applyBean3.applyName = "未确认";
            list.add(applyBean3);

        } else if (pos == 1) {
            ApplyBean applyBean1 = new ApplyBean();
            applyBean1.applyName = "已回访";
            list.add(applyBean1);
            ApplyBean applyBean2 = new ApplyBean();
            applyBean2.applyName = "未回访";
            list.add(applyBean2);

        } else {
            ApplyBean applyBean1 = new ApplyBean();
            applyBean1.applyName = "按带看日期";
            list.add(applyBean1);
        }

        // The adapter is made once over this same list; later calls refill the list and only ask
        // for a redraw.
        if (adapter == null) {
            adapter = new CommonAdapter<ApplyBean>(this, list, R.layout.tiaojianitem) {
                @Override
                public void convert(final ViewHolder holder, final ApplyBean applyBean, int position) {

                    holder.setText(R.id.tiaojian, applyBean.applyName);
                    // Highlights the row that matches the stored pick for the current tab and
                    // greys the rest.
                    if (pos == 0) {
                        if (holder.getPosition() == pos_top1) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }

                    } else if (pos == 1) {
                        if (holder.getPosition() == pos_top2) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    } else {
                        if (holder.getPosition() == pos_top3) {
                            holder.setTextColor(R.id.tiaojian, 0xff17b6cc);
                        } else {
                            holder.setTextColor(R.id.tiaojian, 0xff444444);
                        }
                    }
                    holder.setOnClickListener(R.id.tiaojian, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shows the picked option on the tab. Row 0 below then puts back the
                            // tab's default label and clears its filter.
                            textViews.get(pos).setText(applyBean.applyName);
                            if (pos == 0) {
                                if (holder.getPosition() == 0) {
                                    mobileSort1 = "";
                                    textViews.get(pos).setText("纠错状态");
                                }
                                // Status rows 1 to 3 send "0", "1" and "2"; for example, picking
                                // the third row sets mobileSort1 to "1".
                                if (holder.getPosition() == 1) {
                                    mobileSort1 = "0";
                                }
                                if (holder.getPosition() == 2) {
                                    mobileSort1 = "1";
                                }
                                if (holder.getPosition() == 3) {
                                    mobileSort1 = "2";
                                }
                                pos_top1 = holder.getPosition();
                            } else if (pos == 1) {
                                if (holder.getPosition() == 0) {
                                    mobileSort2 = "";
                                    textViews.get(pos).setText("是否回访");
                                } else if (holder.getPosition() == 1) {
                                    mobileSort2 = "1";
                                } else if (holder.getPosition() == 2) {
                                    mobileSort2 = "0";
                                }
                                pos_top2 = holder.getPosition();
                            } else {
                                if (holder.getPosition() == 0) {
                                    mobileSort3 = "";
                                    textViews.get(pos).setText("时间");
                                } else if (holder.getPosition() == 1) {
                                    // The time tab's only real option sets the sort expression
                                    // that is sent as orderByMobile.
                                    mobileSort3 = "a.update_date DESC";
                                }
                                pos_top3 = holder.getPosition();
                            }

                            // Any pick closes the panel and refetches from page 1 with the new
                            // filters.
                            click(-1);
                            pageNo = 1;
                            getJuBaoInfo();

                        }
                    });
                }
            };
            tiaojianlist.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private CommonAdapter listadapter;

    /**
     * Sorts dao replies by URL suffix; replies whose URL matches none of these suffixes are
     * ignored.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/shHouseErrorRecord/errorAuditDetailList")) {
            xListView.setRefreshTime();
            xListView.stopRefresh();
            xListView.stopLoadMore();
            // Load-more is enabled only while the page info reports more rows (isMore not 0).
            if (errorHouseDao.paginated.isMore == 0) {
                xListView.setPullLoadEnable(false);
            } else {
                xListView.setPullLoadEnable(true);
            }
            // An empty page attaches the no-data header; a page with rows detaches it, each only
            // when the flag shows a change is needed.
            if (errorHouseDao.listBeans.size() == 0) {
                if (!haveHeadview) {
                    xListView.addHeaderView(headview);
                    haveHeadview = true;
                }
            } else {
                if (haveHeadview) {
                    xListView.removeHeaderView(headview);
                    haveHeadview = false;
                }
            }
            total.setText("共找到" + errorHouseDao.paginated.totalRow + "条数据");
            setmailistdata();
        }
        else if (url.endsWith("/m/oa/shHouseErrorRecord/updateStatus")) {
            // A status change from a confirm dialog reloads with the current filters and the
            // current pageNo.
            getJuBaoInfo();
        }
        else if (url.endsWith("/m/oa/shHouseErrorRecord/updateReturnVisitContent")) {
            // succeed "1" reloads the list and confirms with a toast; any other value shows the
            // reply's error_desc instead.
            if ("1".equals(jo.optString("succeed"))) {
                getJuBaoInfo();
                Utils.showToast("操作成功");
            } else {
                Utils.showToast(jo.optString("error_desc"));
            }
        }
        //追踪房源照片
        else if (url.endsWith("/m/om/shHouseReportPhoto/updateStatus")) {
            Utils.showToast(jo.optString("tip"));
            // flag "0" returns result code 200 to the caller and closes the screen; otherwise only
            // the tip is shown.
            if ("0".equals(jo.optString("flag"))) {
                setResult(200);
                finish();
            }
        }
    }

    /**
     * On the first call, creates the list adapter, bound to the photo rows or to the dao's
     * listBeans depending on mode. Later calls only ask the existing adapter to redraw.
     */
    private void setmailistdata() {
        if (listadapter == null) {
            //根据不同的列表使用不同的adapt
            if (type.equals("房源照片举报")) {
                listadapter = new CommonAdapter<ErrorHousforBusiness>(this, data, R.layout.errorhousefrbusinessitem_check) {
                    @Override
                    public void convert(ViewHolder holder, ErrorHousforBusiness errorHousforBusiness, int position) {
                        holder.setText(R.id.name, errorHousforBusiness.houseFullName);
                        holder.getView(R.id.pos);
                        holder.setText(R.id.housenum, errorHousforBusiness.houseSn);
                        holder.setText(R.id.tv_1, "举报理由：");
                        holder.setText(R.id.tv_2, "举报时间：");
                        holder.setText(R.id.tv_3, "确认时间：");
                        holder.getView(R.id.lay_jubaoren).setVisibility(View.VISIBLE);
                        holder.getView(R.id.lay_Bottom).setVisibility(View.GONE);
                        holder.setText(R.id.jubaoren, errorHousforBusiness.reportUserName);
                        holder.setText(R.id.errortype, errorHousforBusiness.remarks);
                        holder.setText(R.id.errormark, errorHousforBusiness.createDate);
                        holder.setText(R.id.errortime, "--");
                        holder.getView(R.id.lay_beizhu).setVisibility(View.VISIBLE);
                        holder.setText(R.id.beizhu, "--");

                        // The helper acts on the checkbox handed to it, so it must be set before
                        // refreshItemStatus restores this row's checked state.
                        listDataUtils.itemCheckBox = (CheckBox) holder.getView(R.id.cb_box);
                        listDataUtils.refreshItemStatus(position);
                    }
                };
            }
            else {
                listadapter = new CommonAdapter<ErrorListBean>(this, errorHouseDao.listBeans, R.layout.errorhousedetaillist_item) {
                    @Override
                    public void convert(ViewHolder holder, final ErrorListBean errorListBean, int position) {

                        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_box);

                        //展示复选框的情况
                        if (isShowCheckBox) {
                            // Batch mode hides the per-row action bar and shows the checkbox and
                            // its overlay.
                            holder.setVisibility(R.id.li_buttom, View.GONE);
                            checkBox.setVisibility(View.VISIBLE);
                            holder.setVisibility(R.id.vi_check, View.VISIBLE);
                        }
                        //隐藏复选框的情况
                        else {
                            // Outside batch mode the action bar shows only for status "2" records.
                            if ("2".equals(errorListBean.getStatus())) {
                                holder.setVisibility(R.id.li_buttom, View.VISIBLE);
                            } else {
                                holder.setVisibility(R.id.li_buttom, View.GONE);
                            }
                            checkBox.setVisibility(View.GONE);
                            holder.setVisibility(R.id.vi_check, View.GONE);
                        }

                        // Only status "2" records can be checked, the same rule the all-box uses.
                        if ("2".equals(errorListBean.getStatus())) {
                            checkBox.setEnabled(true);
                        } else {
                            checkBox.setEnabled(false);
                        }

                        // The listener is attached before setChecked, so a state change on a
                        // reused row view writes to this row's bean, not to the bean the view
                        // showed last.
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                boolean wasChecked = errorListBean.isCheck;
                                errorListBean.isCheck = isChecked;
                                // Unchecking a checked row while the all-box is on also clears the
                                // all-box, with isChangeAllBox false so the other rows stay
                                // checked.
                                if (!isChecked && wasChecked) {
                                    if (cb_allbox.isChecked()) {
                                        isChangeAllBox = false;
                                        cb_allbox.setChecked(isChecked);
                                    }
                                }
                            }
                        });

                        checkBox.setChecked(errorListBean.isCheck);

                        holder.setText(R.id.tv_houseName, errorListBean.getShHouse().getSourceName());
                        holder.setText(R.id.tv_status, errorListBean.getStatusbel());
                        holder.setText(R.id.tv_houseNo, "房源编号：" + errorListBean.getShHouse().getSn());
                        holder.setText(R.id.tv_bjcr, errorListBean.getErrorUserName());  //被纠错人
                        holder.setText(R.id.tv_jcr, errorListBean.getQueryErrorUserName()); //纠错人
                        holder.setText(R.id.tv_jclx, errorListBean.getTypeLabel()); //纠错类型
                        holder.setText(R.id.tv_jcbz, errorListBean.getRemarks());  //纠错备注
                        // A null revisit result is shown as "-".
                        holder.setText(R.id.tv_hfjg, errorListBean.getReturnVisitContent() == null ? "-" : errorListBean.getReturnVisitContent());  //回访结果
                        holder.setText(R.id.tv_jcsj, "纠错时间：" + errorListBean.getCreateDate());
                        holder.setOnClickListener(R.id.tv1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the edit dialog prefilled with this record's current
                                // revisit result.
                                showUpDialog(errorListBean.getId(), errorListBean.getReturnVisitContent(), "2");  //回访
                            }
                        });
                        // tv2 and tv3 ask for confirmation and then post status "0" or "1" for
                        // this single record.
                        holder.setOnClickListener(R.id.tv2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showUpDialog(errorListBean.getId(), "是否确认提交有效", "0");  //有效
                            }
                        });
                        holder.setOnClickListener(R.id.tv3, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showUpDialog(errorListBean.getId(), "是否确认提交无效", "1");   //无效
                            }
                        });
                    }
                };
            }
            xListView.setAdapter(listadapter);
        } else {
            listadapter.notifyDataSetChanged();
        }
    }

    /**
     * Ids of the last photo confirmation, set in jubao and read by its dialog callback.
     */
    private String ids;

    //获取纠错，或者获取批量审核的房源列表
    private void getJuBaoInfo() {
        //如果是批量核实图片，则走批量核实图片接口
        if ("房源照片举报".equals(type)) {
            // Photo mode sends the intent filters with pageNo as a number; the correction path
            // sends string values built in getParmMap.
            map.clear();
            map.put("pageNo", pageNo);
            map.put("pageSize", 10);
            map.put("houseSn", houseSn);
            map.put("beginDate", beginDate);
            map.put("endDate", endDate);
            map.put("confirmBeginDate", confirmBeginDate);
            map.put("confirmEndDate", confirmEndDate);
            map.put("status", status);
            map.put("reportUserId", reportUserId);
            map.put("reportUserName", reportUserName);
            errorHouseDao.getMyShHouseReportPhoto("/m/om/shHouseReportPhoto/confirmShHouseReportPhotoList", map);
        }
        //获取房源纠错列表
        else {
            errorHouseDao.getErrorDetailList(getParmMap());
        }
    }

    @Override
    public void onRefresh(int id) {
        // Refresh always starts again at page 1.
        pageNo = 1;
        getJuBaoInfo();
    }

    @Override
    public void onLoadMore(int id) {
        // pageNo is raised before the request, so after page 1 the next request asks for page 2.
        pageNo++;
        getJuBaoInfo();
    }

    /**
     * Fills the shared map for the correction list: paging as strings, the house number nested as
     * shHouse.sn, the dates and the tab filters, with empty strings for unset ones. It returns the
     * shared map itself, so the next builder call overwrites it.
     */
    private Map getParmMap() {
        map.clear();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", 10 + "");
        // The house number goes in its own map under "shHouse" rather than as a top-level key.
        Map map2 = new HashMap<String, String>();
        map2.put("sn", khxxStr);
        map.put("shHouse", map2);
        map.put("beginDate", kssjStr);
        map.put("endDate", jssjStr);
        map.put("status", mobileSort1);
        map.put("isReturnVisitFlag", mobileSort2);
        map.put("orderByMobile", mobileSort3);
        return map;
    }

    /**
     * Photo mode reapplies the batch-confirm look on every resume: it hides the filter bar and
     * revisit button, relabels the two buttons and redraws the list. Correction mode only sets the
     * title.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (type.equals("房源照片举报")) {
            li_shaixuan.setVisibility(View.GONE);
            vi_shaixuan.setVisibility(View.GONE);
            li_buttomView.setVisibility(View.VISIBLE);
            tv_submit_hf.setVisibility(View.GONE);
            tv_submit_yes.setText("举报成功");
            tv_submit_no.setText("举报失败");

            top.setBackgroundColor(Color.WHITE);
            // isShowCheckBox is not set here, so it stays false and the next tap on this text
            // takes switchCheckBox's finish branch.
            right_tv.setText("取消");
            right_tv.setTextColor(0xFF444444);
            setStatusBar(R.color.white);
            title.setText("批量确认");
            title.setTextColor(0xFF444444);
            back.setImageResource(R.mipmap.back_black);
            setmailistdata();

        } else {
            title.setText("房源纠错详情列表");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the drawer open only closes the drawer; super is skipped, so this press does
        // not leave the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    //切换画面
    public void switchCheckBox() {
        // Leaving batch mode brings back the filter bar, count and blue title bar and hides the
        // bottom action bar.
        if (isShowCheckBox) {
            isShowCheckBox = false;
            li_shaixuan.setVisibility(View.VISIBLE);
            vi_shaixuan.setVisibility(View.VISIBLE);
            total.setVisibility(View.VISIBLE);
            li_buttomView.setVisibility(View.GONE);
            top.setBackgroundResource(R.mipmap.tab_lan);
            right_tv.setText("批量确认");
            right_tv.setTextColor(0xFFFFFFFF);
            setStatusBar(R.color.blue);
            title.setText("房源纠错详情列表");
            title.setTextColor(0xFFFFFFFF);
            back.setImageResource(R.mipmap.back_white);
        } else {
            // Photo mode has no non-batch view, so this toggle closes the screen instead.
            if (type.equals("房源照片举报")) {
                isShowCheckBox = false;
                finish();
                return;
            } else {
                // Entering batch mode hides the filters and count, shows the action bar and
                // switches to a light title bar.
                isShowCheckBox = true;
                li_shaixuan.setVisibility(View.GONE);
                vi_shaixuan.setVisibility(View.GONE);
                total.setVisibility(View.GONE);
                li_buttomView.setVisibility(View.VISIBLE);

                top.setBackgroundColor(Color.WHITE);
                right_tv.setText("取消");
                right_tv.setTextColor(0xFF444444);
                setStatusBar(R.color.white);
                title.setText("批量确认");
                title.setTextColor(0xFF444444);
                back.setImageResource(R.mipmap.back_black);
            }
        }
        // Rows are redrawn so they pick up the new checkbox and action bar visibility.
        if (listadapter != null) {
            listadapter.notifyDataSetChanged();
        }
    }


    private MyDialog myDialog;

    /**
     * Status "0" or "1" opens one shared confirm dialog, and status "2" opens one shared edit
     * dialog for the revisit result; any other status does nothing. ids is a single id from a row
     * or a comma list from moreSubmit.
     */
    public void showUpDialog(final String ids, String message, final String uPstatus) {
        if ("0".equals(uPstatus)) {
            // The dialog is built once and reused; its message and button listeners are replaced
            // on every call, so they always use this call's ids.
            if (myDialog == null) {
                myDialog = new MyDialog(ErrorHouseDetailListActivity.this, "", message);
                myDialog.mDialog.setCanceledOnTouchOutside(false);
            }
            myDialog.dialog_message.setText(message);
            myDialog.positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.clear();
                    map.put("ids", ids);
                    map.put("status", "0");
                    // Posts the fixed status "0"; the dialog closes without waiting for the reply.
                    errorHouseDao.upStatus(map);
                    myDialog.dismiss();
                }
            });
            myDialog.negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        } else if ("1".equals(uPstatus)) {
            if (myDialog == null) {
                myDialog = new MyDialog(ErrorHouseDetailListActivity.this, "", message);
                myDialog.mDialog.setCanceledOnTouchOutside(false);
            }
            myDialog.dialog_message.setText(message);
            myDialog.positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.clear();
                    map.put("ids", ids);
                    map.put("status", "1");
                    errorHouseDao.upStatus(map);
                    myDialog.dismiss();
                }
            });
            myDialog.negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        } else if ("2".equals(uPstatus)) {

            // The edit dialog and its two views are created once, and later calls reuse them.
            if (editDialog == null) {
                editDialog = new Dialog(ErrorHouseDetailListActivity.this, R.style.ActionSheetDialogStyle);
                editDialog.setContentView(R.layout.edit_dialog);
                ed_content = (EditText) editDialog.findViewById(R.id.ed_content);
                tv_submit = (TextView) editDialog.findViewById(R.id.tv_submit);
            }
            // Prefills the box with message: the row's current result, or empty for a batch
            // revisit.
            ed_content.setText(message);
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty result is refused with a toast and the dialog stays open.
                    if ("".equals(ed_content.getText().toString())) {
                        Utils.showToast("请填写回访结果");
                    } else {
                        map.clear();
                        map.put("returnVisitContent", ed_content.getText().toString());
                        map.put("ids", ids);
                        // Unlike the status updates, this one goes out as a JSON string of the
                        // map; on success its reply reloads the list.
                        errorHouseDao.post("/m/oa/shHouseErrorRecord/updateReturnVisitContent", GsonUtil.toGsonString(map));
                        editDialog.dismiss();
                    }
                }
            });

            editDialog.show();
        }
    }
}
