/*
 * Runs a house-entry form that serves three modes: adding a house, editing a stored one, or
 * applying to validate one. onCreate reads the mode flags from the arguments, and onLayoutAfter
 * finds the views, wires the listeners and, in edit or apply mode, copies the stored record into
 * them through upData. The location fields cascade from estate to building, unit, floor and house
 * number. Each step posts to getEstateDetail and records its name in TAG, so OnMessageResponse can
 * fill the parallel lists label, ids, area and dongZuoBeans before show opens a picker.
 * Dictionary, estate-search and photo-owner choices arrive as EventBus events. Values land in
 * houseInfoBean, the host activity's houseAddBean object; a caller runs checkRequired, dataToJson
 * and upImage, and upImage ends in the host's check or smbit.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ImageUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivity;
import com.cyleto.erp.activity.fyActivity.ApplyHouseValidActivity;
import com.cyleto.erp.activity.fyActivity.CheckZiDianTypeActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.AddHouseInfoBean;
import com.cyleto.erp.bean.ApplyTypeBean;
import com.cyleto.erp.bean.DongZuoBean;
import com.cyleto.erp.bean.HuXingBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.LouPanBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.ResultCommunityBean;
import com.cyleto.erp.bean.UpDataHouseBean;
import com.cyleto.erp.bean.ViewAccurateSearchHouseBundleBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.AccurateSearchHouseEvent;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.holder.AddHousePicHolder;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.model.Photomodle;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.calendarView.ScrollPicker;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImageViewLayout;
import com.quick.core.util.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in onLayoutAfter as the response listener of dao and the callback of businessDao, so
 * every server reply this form requests comes back through OnMessageResponse. Clicks on the picker
 * rows are routed through onClick. Most public fields hold the current location choice (estate id,
 * building, unit, floor, house number) so that request bodies can be built from them without
 * reading the views again.
 */
public class HouseInfoFragment extends BaseFragment implements View.OnClickListener, BusinessResponse {
    /**
     * Set to true only when edFanghao gains focus; the focus-loss branch checks it so that a
     * house-number check is posted only after the field has actually been focused at least once.
     */
    public boolean isFocus = false;
    /**
     * True when the status label is 有效, 我租 or 我售. upData can only raise it; the 房源状态 branch of the
     * dictionary event handler sets it both ways.
     */
    public boolean isYouXiao = false;
    public String danyuan_name;
    public String fanghao_no;
    public String loupan_id;
    public String dongzuo_name;
    public String louceng_no;
    public String mianjiStr;
    /**
     * Non-null by default so that checkRequired's building check passes for a building name typed
     * by hand. Picking a building in show replaces it with that building's id, and upData replaces
     * it with the stored building id.
     */
    public String dongzuo_id = "manualInput";
    public String fangyuan_id;
    public boolean isChangeHouseOwner;
    public boolean imageUpLoaderSuccess = false;
    public EditText keting, mianji, chufang, woshi, weishengjian, yangtai;
    private EditText danyuan;
    EditText dizhi, beizhu;
    @BindView(R.id.addHouseNo)
    TextView addHouseNo;

    @BindView(R.id.ed_fanghao)
    EditText edFanghao;

    private String TAG;
    private EditText fanghao;
    private RadioGroup baomi_group;
    private RadioButton baomi, no_baomi;
    private RelativeLayout fangyuan_zhuangtai, lay_baomi_jibei;
    private TextView fangyuan_fenlei;
    private LinearLayout lay_guishuren, lay_kaipanren;
    private TextView loupan, fangyuanguishuquyu;
    private TextView zhaopian_shuliang, jiaofu_nianyue, kaipanren;
    private TextView pianqu, luduan;
    private EditText dongzuo;
    private TextView zhuangtai;
    private TextView isRenZheng;
    private TextView no_photo;
    private TextView fangxing, yongtu, zhuangxiu;
    private EditText louceng;
    private TextView huxing;
    private TextView chaoxiang;
    private LinearLayout housephoto;
    private LinearLayout xinxi;
    private LinearLayout baseinfo;
    private ImageView baseinfoimg;
    private LinearLayout lay_danyuan;
    private int currentPosition;

    /**
     * Request bodies shared by every call: map is the outer body, and map1 to map4 are the nested
     * estate, build, dateils and unit objects. map1 is also reused alone as the checkHouseNo form,
     * so building one request overwrites what the previous one put there.
     */
    private Map<String, Object> map = new HashMap<>();
    private Map<String, String> map1 = new HashMap<>();
    private Map<String, String> map2 = new HashMap<>();
    private Map<String, String> map3 = new HashMap<>();
    private Map<String, String> map4 = new HashMap<>();

    /**
     * Estate object read from the result Intent in onActivityResult; only its fields are copied
     * out, and nothing reads it later.
     */
    private LouPanBean houseDetailBean;
    /**
     * The stored record in edit and apply modes, taken from the host activity before upData reads
     * it.
     */
    private UpDataHouseBean houseDetail;
    private Dao dao;
    private BusinessDao businessDao;
    private AddHouseInfoActivity activity;

    /**
     * Edit mode: true when the arguments ask to update an existing house. In that mode the record
     * is loaded through upData and the dictionary filters use their edit-mode rules.
     */
    private boolean isUpData = false;

    /**
     * Apply mode: the host is an ApplyHouseValidActivity rather than an AddHouseInfoActivity. In
     * that mode the activity field stays null, and the code casts getActivity() wherever the host
     * is needed.
     */
    private boolean isApplyValid = false;

    private boolean isOversightFunction = false;

    /**
     * Compared with "true" in add mode to decide whether the privacy radio group may be changed.
     */
    private String isEstateManage;

    /**
     * Second part of the chosen house number's ids entry. The value "1" locks the area field once
     * the house detail reply arrives.
     */
    private String isAuthentication = "false";

    /**
     * The five columns of the layout picker, in the same order as the text upData and the detail
     * reply build: 房, 厅, 卫, 台, 厨.
     */
    private List<String> oneList = Arrays.asList("0房", "1房", "2房", "3房", "4房", "5房", "6房");
    private List<String> towList = Arrays.asList("0厅", "1厅", "2厅", "3厅");
    private List<String> threeList = Arrays.asList("0卫", "1卫", "2卫", "3卫");
    private List<String> fourList = Arrays.asList("0台", "1台", "2台", "3台");
    private List<String> fiveList = Arrays.asList("0厨", "1厨", "2厨", "3厨");
    /**
     * Buildings from the last DONGZUO reply, index-aligned with label and ids. show reads delivery
     * date, layout defaults and whereFloor from it by the picked index.
     */
    private List<DongZuoBean> dongZuoBeans = new ArrayList<>();

    /**
     * Names shown by the current picker. OnMessageResponse refills label and ids for each step, so
     * an index from one picker is only valid against the lists of that same step.
     */
    private ArrayList<String> label = new ArrayList<>();
    /**
     * For DONGZUO the building ids; for DANYUAN the unit ids; for LOUCENG a copy of each floor;
     * for FANGHAO "id,isAuthentication", which show splits on the comma.
     */
    private ArrayList<String> ids = new ArrayList<>();

    /**
     * Area for each house number in the FANGHAO list, aligned with label. The picked entry is
     * cached in mianjiStr until the detail reply fills the area field.
     */
    private ArrayList<String> area = new ArrayList<>();

    /**
     * True while the building is being typed by hand, set when the building field is clicked or
     * focused after an estate is chosen. While true, onClick skips the unit, floor and number
     * pickers and allows the usage, type and date pickers. Picking a building from the list resets
     * it to false.
     */
    private boolean selector = false;

    /**
     * Selector stores the picked position plus one as the code. For example, picking 商铺 at index 2
     * stores "3" in houseInfoBean.usage, so reordering either list changes the stored codes.
     */
    private List<String> yt = Arrays.asList("住宅", "商住", "商铺", "写字楼", "厂房", "仓库", "其他");
    private List<String> fx = Arrays.asList("多层", "高层", "小高层", "多层复式", "高层复式", "多层越式", "高层越式", "独立别墅", "连体别墅", "双拼别墅", "裙楼", "四合院", "自建房", "地皮");

    private TextView add_photo;

    /**
     * Index of the building picked from the DONGZUO list; it stays -1 until a building is picked.
     * In add mode the floor step reads dongZuoBeans.get(selecePosion).whereFloor, so a building
     * must have been picked first.
     */
    int selecePosion = -1;

    private LinearLayout xzdzView;

    private LinearLayout xzdyView;

    private LinearLayout xzlcView;

    private LinearLayout xzfhView;

    private TextView xzdz;
    private TextView xzdy;
    private TextView xzlc;
    private TextView xzfh;

    private FrameLayout flPicContent;
    /**
     * Read from the host Intent and may be null. Each check tests for non-null and false, so a
     * missing extra leaves photo editing allowed.
     */
    private Boolean isEditHousePic;
    private Boolean isEditHousePicOwner;

    private ImageViewLayout loupan_zhaopian;

    /**
     * Copied from the picked building. "1" makes the unit required both in checkRequired and
     * before the floor and number pickers.
     */
    public String isUnit;

    private boolean isManager;

    private List<Label> zhuangxiuLables = new ArrayList<>();
    /**
     * Status label loaded by upData. In edit mode it, rather than the current selection, decides
     * which statuses the status dialog offers.
     */
    private String ownerStatusLabel;
    private AddHouseInfoBean houseInfoBean;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<Photomodle> arraylist = new ArrayList<>();
    private TextView zhaopian_guishuren;
    /**
     * Whether the photo section is open. upImage uploads through picHolder only when it is true;
     * otherwise it clears the photo field.
     */
    private boolean hasHousePic;

    AddHousePicHolder picHolder;
    /**
     * Last status label chosen through the dictionary event, passed to the classification dialog
     * as its third argument.
     */
    String fromTag;

    @BindView(R.id.lay_add_house_photo)
    LinearLayout layAddHousePhoto;//房源照片

    @BindView(R.id.lay_add_photo)
    FrameLayout layAddPhoto;//房源照片列表


    @BindView(R.id.dianfei)//电费
            TextView dianfei;

    @BindView(R.id.shuifei)//水费
            TextView shuifei;


    DongZuoBean bean;

    @BindView(R.id.wuyefei)//物业费
            TextView wuyefei;


    @BindView(R.id.jironglv)//容积率
            TextView jironglv;

    @BindView(R.id.tingchewei)//停车位
            TextView tingchewei;

    @BindView(R.id.jiaotong)//交通
            TextView jiaotong;

    @BindView(R.id.zhoubian)//周边
            TextView zhoubian;

    /**
     * Writes a static field of CheckZiDianTypeActivity, so the listener is shared by all users of
     * that activity and the last caller replaces any earlier one.
     */
    public void setOnSetItemDataChangeListener(CheckZiDianTypeActivity.OnSetItemDataChangeListener onSetItemDataChangeListener) {
        CheckZiDianTypeActivity.onSetItemDataChangeListener = onSetItemDataChangeListener;
    }

    /**
     * Registers for EventBus before anything else so dictionary and search results can reach this
     * fragment; onDestroy undoes it. The arguments must be read before the cast below, because
     * apply mode leaves activity null and the host there is an ApplyHouseValidActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isEstateManage = bundle.getString("isEstateManage");
            isUpData = bundle.getBoolean("isUpData", false);
            isApplyValid = bundle.getBoolean("isApplyValid", false);
        }
        if (!isApplyValid) {
            activity = (AddHouseInfoActivity) getActivity();
        }
        if (activity != null) {
            // getSerializableExtra returns null when the extra is absent; the later checks treat
            // null as allowing edits.
            isEditHousePic = (Boolean) activity.getIntent().getSerializableExtra("isEditHousePic");
            isEditHousePicOwner = (Boolean) activity.getIntent().getSerializableExtra("isEditHousePicOwner");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.house_info;
    }

    /**
     * Order matters here. Views must be found before addClick attaches listeners to them,
     * houseInfoBean must be taken from the host before upData or the mode branch writes into it,
     * and picHolder must exist before upData gives it the stored photos.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        xinxi = (LinearLayout) rootView.findViewById(R.id.xinxi);
        baseinfo = (LinearLayout) rootView.findViewById(R.id.baseinfo);
        baseinfoimg = (ImageView) rootView.findViewById(R.id.baseinfoimg);
        // Clicking the header collapses or expands the basic-info block, and the arrow drawable
        // shows which state it is in.
        xinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseinfo.getVisibility() == View.VISIBLE) {
                    baseinfo.setVisibility(View.GONE);
                    baseinfoimg.setBackgroundResource(R.drawable.shanglanse);
                } else {
                    baseinfo.setVisibility(View.VISIBLE);
                    baseinfoimg.setBackgroundResource(R.drawable.xialanse);
                }

            }
        });
        picHolder = new AddHousePicHolder(_activity, layAddPhoto);
        //上传成功回调
        picHolder.setUpLoadSuccessListener(new AddHousePicHolder.OnHousePicUpLoadSuccessListener() {
            @Override
            public void onHousePicUpLoadSuccess(ViewUpLoadMapBean upLoadSuccessBean) {
                StringBuilder urls = new StringBuilder();
                // Joins URLs with "|" and pads the list to at least eight entries with the
                // placeholder image. For example, 3 uploads give 3 URLs plus 5 placeholders, which
                // makes 8 entries and 7 separators; 10 uploads give 10 entries and no padding.
                for (int i = 0; i < Math.max(upLoadSuccessBean.getData().size(), 8); i++) {
                    if (urls.length() > 0) {
                        urls.append("|");
                    }
                    if (upLoadSuccessBean.getData().size() > i) {
                        urls.append(upLoadSuccessBean.getData().get(i).getUrl());
                    } else {
                        urls.append(StrOperateUtils.handleUrl("/gstatic/images/no_photo.png"));
                    }
                }
                houseInfoBean.photo = urls.toString();
                if (isApplyValid) {
                    ((ApplyHouseValidActivity) getActivity()).smbit();
                } else {
                    activity.check();
                }
            }
        });

        add_photo = (TextView) rootView.findViewById(R.id.add_photo);
        no_photo = (TextView) rootView.findViewById(R.id.no_photo);
        // Replies to every dao request go to OnMessageResponse, which tells them apart by URL.
        dao = new Dao(getActivity());
        dao.addResponseListener(this);
        loupan = (TextView) rootView.findViewById(R.id.loupan);
        fangyuanguishuquyu = (TextView) rootView.findViewById(R.id.fangyuanguishuquyu);
        lay_baomi_jibei = (RelativeLayout) rootView.findViewById(R.id.lay_baomi_jibei);

        pianqu = (TextView) rootView.findViewById(R.id.pianqu);
        luduan = (TextView) rootView.findViewById(R.id.luduan);
        dongzuo = (EditText) rootView.findViewById(R.id.dongzuo);
        fangxing = (TextView) rootView.findViewById(R.id.fangxing);
        yongtu = (TextView) rootView.findViewById(R.id.yongtu);
        zhuangxiu = (TextView) rootView.findViewById(R.id.zhuangxiu);

        fanghao = (EditText) rootView.findViewById(R.id.fanghao);
        danyuan = (EditText) rootView.findViewById(R.id.danyuan);
        lay_danyuan = (LinearLayout) rootView.findViewById(R.id.lay_danyuan);
        louceng = (EditText) rootView.findViewById(R.id.louceng);
        jiaofu_nianyue = (TextView) rootView.findViewById(R.id.jiaofu_nianyue);

        xzdz = (TextView) rootView.findViewById(R.id.xzdz);
        xzdy = (TextView) rootView.findViewById(R.id.xzdy);
        xzlc = (TextView) rootView.findViewById(R.id.xzlc);
        xzfh = (TextView) rootView.findViewById(R.id.xzfh);
        xzdzView = (LinearLayout) rootView.findViewById(R.id.xzdzView);
        xzdyView = (LinearLayout) rootView.findViewById(R.id.xzdyView);
        xzlcView = (LinearLayout) rootView.findViewById(R.id.xzlcView);
        xzfhView = (LinearLayout) rootView.findViewById(R.id.xzfhView);

        woshi = (EditText) rootView.findViewById(R.id.ed_woshi);//卧室
        keting = (EditText) rootView.findViewById(R.id.ed_keting);//客厅
        chufang = (EditText) rootView.findViewById(R.id.ed_chufang);//厨房
        weishengjian = (EditText) rootView.findViewById(R.id.ed_weishengjian);//卫生间
        yangtai = (EditText) rootView.findViewById(R.id.ed_yangtai);//阳台

        huxing = (TextView) rootView.findViewById(R.id.huxing);//户型
        // Opens the five-column picker preset to the current text. The chosen text must keep the
        // layout that dataToJson slices by fixed offsets.
        huxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollPicker scrollPicker = new ScrollPicker(_activity, new ScrollPicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        huxing.setText(time);
                    }

                    @Override
                    public void dismiss() {
                    }
                });

                scrollPicker.setIsLoop(false);// 是否循环
                scrollPicker.initArrayList(oneList, towList, threeList, fourList, fiveList);
                scrollPicker.setTitleStr("户型");
                scrollPicker.show(huxing.getText().toString());
            }
        });
        zhaopian_shuliang = (TextView) rootView.findViewById(R.id.zhaopian_shuliang);
        loupan_zhaopian = (ImageViewLayout) rootView.findViewById(R.id.loupan_zhaopian);
        businessDao = new BusinessDao(_activity);
        businessDao.addApiCallBack(this);

        lay_guishuren = (LinearLayout) rootView.findViewById(R.id.lay_guishuren);
        zhaopian_guishuren = (TextView) rootView.findViewById(R.id.zhaopian_guishuren);
        lay_kaipanren = (LinearLayout) rootView.findViewById(R.id.lay_kaipanren);
        kaipanren = (TextView) rootView.findViewById(R.id.kaipanren);

        chaoxiang = (TextView) rootView.findViewById(R.id.chaoxiang);
        mianji = (EditText) rootView.findViewById(R.id.mianji);
        isRenZheng = (TextView) rootView.findViewById(R.id.isRenZheng);
        dizhi = (EditText) rootView.findViewById(R.id.dizhi);
        beizhu = (EditText) rootView.findViewById(R.id.beizhu);

        baomi_group = (RadioGroup) rootView.findViewById(R.id.baomi_group);
        baomi = (RadioButton) rootView.findViewById(R.id.baomi);
        no_baomi = (RadioButton) rootView.findViewById(R.id.no_baomi);

        fangyuan_zhuangtai = (RelativeLayout) rootView.findViewById(R.id.fangyuan_zhuangtai);
        fangyuan_fenlei = (TextView) rootView.findViewById(R.id.fangyuan_fenlei);
        zhuangtai = (TextView) rootView.findViewById(R.id.ziliaopan);

        addClick();

        // In apply mode the location of the house comes from the stored record and cannot be
        // changed, and the classification and photo-owner rows are locked as well.
        if (isApplyValid) {
            houseInfoBean = ((ApplyHouseValidActivity) getActivity()).houseAddBean;
            fanghao.setEnabled(false);
            dongzuo.setEnabled(false);
            louceng.setEnabled(false);
            danyuan.setEnabled(false);
            fangyuan_fenlei.setEnabled(false);
            zhaopian_guishuren.setEnabled(false);

        } else {
            houseInfoBean = activity.houseAddBean;
        }

        // Edit mode loads the stored record. Apply mode loads the record and then overrides it
        // with ownerStatus "1" and classification "2" shown as B, hiding the photo and status
        // rows. Add mode defaults protectLevel to "2", the value the radio listener uses for the
        // non-private option.
        if (isUpData) {
            houseDetail = activity.houseUpDataBean;
            upData();
        } else if (isApplyValid) {
            houseDetail = ((ApplyHouseValidActivity) getActivity()).houseUpDataBean;
            upData();
            houseInfoBean.ownerStatus = "1";
            houseInfoBean.classification = "2";
            fangyuan_fenlei.setText("B");
            layAddHousePhoto.setVisibility(View.GONE);
            fangyuan_zhuangtai.setVisibility(View.GONE);
            picHolder.setHasEditHousePic(false);
        } else {
            houseInfoBean.protectLevel = "2";
            if ("true".equals(isEstateManage)) {
                enableRadioGroup(baomi_group);
            } else {
                disableRadioGroup(baomi_group);
            }
        }
        //判断是否开通监控和实勘预约功能，如果开通那么不能添加照片，如果没有开通,可以添加照片
        dao.execute("/m/oa/shHouse/isOversightFunction", null, false);

        // The button text itself holds the toggle state. "添加房号" switches to the free-text
        // edFanghao, and "选择房号" switches back to the picker-backed fanghao field.
        addHouseNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addHouseNo.getText().toString().equals("添加房号")) {
                    addHouseNo.setText("选择房号");
                    fanghao.setVisibility(View.GONE);
                    edFanghao.setVisibility(View.VISIBLE);

                } else {
                    addHouseNo.setText("添加房号");
                    fanghao.setVisibility(View.VISIBLE);
                    edFanghao.setVisibility(View.GONE);
                }
            }
        });

        // Accepts new characters only if the current text with them appended still matches: a
        // whole part of 1 to 5 digits without a leading zero, or a single 0, then up to two
        // decimals. "120.5" passes, "012" and "123456" are rejected, and "0.12" followed by "3" is
        // refused. Deletions pass because the empty source is returned unchanged.
        mianji.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                String regex = "^(([1-9]{1}\\d{0,4})|([0]{1}))(\\.(\\d){0,2})?$";
                boolean isChinese = Pattern.matches(
                        regex, mianji.getText().toString() + source);
                if (!isChinese)
                    return "";
                else
                    return source;
            }
        }
        });


        // When the typed house number loses focus, its floor context is sent to checkHouseNo. The
        // reply branch that handles this applies only while edFanghao is visible and not empty.
        edFanghao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isFocus = hasFocus;
                    return;
                }
                //输入了操作
                if (isFocus) {
                    map1.clear();

                    if (isUpData) {
                        map1.put("id", fangyuan_id);
                    }
                    // The unit is sent only when one is set, because buildings without units leave
                    // danyuan_name null or empty.
                    if (danyuan_name != null && !danyuan_name.equals("")) {
                        map1.put("unitid", danyuan_name);
                    }
                    map1.put("estateid", loupan_id);
                    map1.put("buildid", dongzuo_name);
                    map1.put("floor", louceng_no);
                    if (edFanghao != null) {
                        map1.put("choseHouseno", edFanghao.getText().toString());

                    }
                    dao.post("/m/oa/shHouse/checkHouseNo", map1, false);
                }
            }
        });

        // Trims the option list before the dialog shows it. In edit mode, 有效 hides 我售 and 我租, 我租
        // hides 我售, and 我售 hides 我租. In add mode only 有效 and 资料盘 are offered. Classification
        // depends on the status text: 有效 allows A and B; in add mode 资料盘 allows C; in edit mode 无效
        // allows D and any other status allows C.
        SelectLabelDialog.getInstance(getActivity()).setOnSetItemDataChangeListener(new SelectLabelDialog.OnSetItemDataChangeListener() {
            @Override
            public void chance(String zidian, List<Label> label) {
                if (zidian.equals("om_sh_house_owner_status")) {
                    // Removal goes through the iterator because removing from the list inside a
                    // for-each loop would throw ConcurrentModificationException.
                    Iterator<Label> it = label.iterator();
                    while (it.hasNext()) {
                        Label s = it.next();
                        if (isUpData) {
                            if ("有效".equals(ownerStatusLabel)) {
                                if (s.label.equals("我售") || s.label.equals("我租"))
                                    it.remove();
                            } else if ("我租".equals(ownerStatusLabel)) {
                                if (s.label.equals("我售"))
                                    it.remove();
                            } else if ("我售".equals(ownerStatusLabel)) {
                                if (s.label.equals("我租"))
                                    it.remove();
                            }
                        } else {
                            if (!s.label.equals("有效") && !s.label.equals("资料盘")) {
                                it.remove();
                            }
                        }
                    }
                } else if (zidian.equals("oa_house_classification")) {
                    if (!isUpData) {
                        if (zhuangtai.getText().toString().equals("有效")) {
                            // The index loops run backwards so that removing an element does not
                            // shift the next unchecked one into a position already visited.
                            for (int i = label.size() - 1; i >= 0; i--) {
                                if (!label.get(i).label.equals("A") && !label.get(i).label.equals("B")) {
                                    label.remove(i);
                                }
                            }
                        } else if (zhuangtai.getText().toString().equals("资料盘")) {
                            for (int i = label.size() - 1; i >= 0; i--) {
                                if (!label.get(i).label.equals("C")) {
                                    label.remove(i);
                                }
                            }
                        }
                    } else {
                        if (zhuangtai.getText().toString().equals("有效")) {
                            for (int i = label.size() - 1; i >= 0; i--) {
                                if (!label.get(i).label.equals("A") && !label.get(i).label.equals("B")) {
                                    label.remove(i);
                                }
                            }
                        } else if (zhuangtai.getText().toString().equals("无效")) {
                            for (int i = label.size() - 1; i >= 0; i--) {
                                if (!label.get(i).label.equals("D")) {
                                    label.remove(i);
                                }
                            }
                        } else {
                            for (int i = label.size() - 1; i >= 0; i--) {
                                if (!label.get(i).label.equals("C")) {
                                    label.remove(i);
                                }
                            }
                        }
                    }

                }
            }
        });


        // The reply decides whether the building, unit, floor and number may be typed or only
        // picked; see the isAddHouseNo branch of OnMessageResponse.
        dao.post("/m/oa/shHouse/isAddHouseNo", "");

        // The picker rows are shown only when the host is an AddHouseInfoActivity, which is the
        // case in add and edit modes but not in apply mode.
        if (activity != null) {
            xzdzView.setVisibility(View.VISIBLE);
            xzdyView.setVisibility(View.VISIBLE);
            xzlcView.setVisibility(View.VISIBLE);
            xzfhView.setVisibility(View.VISIBLE);
        }

        // Any change to the building text, typed or set from code, clears usage, type and delivery
        // date, because they belong to the previous building. Code that sets the building text
        // must fill those fields after the setText call, not before.
        dongzuo.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                dongzuo_name = s.toString();
                yongtu.setText("");
                fangxing.setText("");
                jiaofu_nianyue.setText("");


            }
        });


        // Without an estate, this shows a toast and hides the keyboard. Otherwise it switches to
        // manual entry: the unit, floor and number fields are enabled, the cursor moves to the
        // end, and the bean is marked with isEntry "1".
        dongzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "楼盘不能为空");
                    dongzuo.setCursorVisible(false);//设置输入框中的光标不可见
                    InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    selector = true;
                    danyuan.setEnabled(true);
                    louceng.setEnabled(true);
                    fanghao.setEnabled(true);
                    dongzuo.setSelection(dongzuo.getText().toString().length());
                    dongzuo.setCursorVisible(true);

                    houseInfoBean.setIsEntry("1");
                }
            }
        });
        // Same estate guard as the click handler, but gaining focus only enters manual mode; it
        // does not enable the unit, floor and number fields.
        dongzuo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (loupan_id == null) {
                        Utils.showToast(getActivity(), "楼盘不能为空");
                        dongzuo.setCursorVisible(false);
                        InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        selector = true;
                        dongzuo.setCursorVisible(true);

                        houseInfoBean.setIsEntry("1");
                    }
                }
            }
        });

        // Keeps fanghao_no in step with the field, including when the checkHouseNo reply sets the
        // text from code.
        fanghao.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                fanghao_no = s.toString();
            }
        });
    }


    /**
     * The final step of submission after checkRequired and dataToJson. With the photo section open
     * it uploads, and the upload-success listener continues to smbit or check. Without it, the
     * photo is cleared and the host is called at once, so both paths end in the same host call.
     */
    public void upImage() {
        if (hasHousePic) {
            picHolder.submitPic();
        } else {
            if (isApplyValid) {
                houseInfoBean.photo = null;
                ((ApplyHouseValidActivity) getActivity()).smbit();
            } else {
                houseInfoBean.photo = null;
                activity.check();
            }
        }
    }


    /**
     * One picker for every location step. TAG names the step, and the picked index is used against
     * label, ids, area and dongZuoBeans as filled by that step's reply. An empty list opens
     * nothing.
     */
    private void show(final TextView view, ArrayList<String> listData) {
        if (listData.size() == 0) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, listData);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setCancelTextColor(0xFFC78F20);
        picker.setSubmitTextColor(0xFFC78F20);
        picker.setTopLineColor(0xFFC78F20);
        picker.setDividerColor(0xFFC78F20);
        picker.setTextColor(0xFF444444);
        picker.setCancelable(false);

        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String companyId) {
                // Picking a building from the list leaves manual mode and locks the unit, floor
                // and number fields. It clears everything below the building, then copies the
                // building's delivery date and its default type, usage, decoration and direction,
                // with their labels, into the view and the bean.
                if (TAG.equals("DONGZUO")) {
                    view.setText(label.get(index));
                    selecePosion = index;
                    selector = false;
                    danyuan.setEnabled(false);
                    louceng.setEnabled(false);
                    fanghao.setEnabled(false);
                    houseInfoBean.setIsEntry("0");
                    dongzuo_id = ids.get(index);
                    dongzuo_name = label.get(index);
                    isUnit = dongZuoBeans.get(index).isUnit;
                    // This setText fires the building watcher, which clears usage, type and
                    // delivery date. Those fields are filled on the lines after it, so moving the
                    // fills above this call would lose them.
                    dongzuo.setText(dongzuo_name);
                    jiaofu_nianyue.setText(dongZuoBeans.get(index).deliveryDate);
                    danyuan.setText("");
                    louceng.setText("");
                    fanghao.setText("");
                    woshi.setText("");
                    keting.setText("");
                    chufang.setText("");
                    weishengjian.setText("");
                    yangtai.setText("");
                    mianji.setText("");


                    fangxing.setText(dongZuoBeans.get(index).houseLayoutsLabel);
                    houseInfoBean.houseType = dongZuoBeans.get(index).houseLayouts;
                    yongtu.setText(dongZuoBeans.get(index).housePurposeLabel);
                    houseInfoBean.usage = dongZuoBeans.get(index).housePurpose;
                    zhuangxiu.setText(dongZuoBeans.get(index).decorateModelLabel);
                    houseInfoBean.decorateModel = dongZuoBeans.get(index).decorateModel;
                    houseInfoBean.decorateModelLabel = dongZuoBeans.get(index).decorateModelLabel;
                    chaoxiang.setText(dongZuoBeans.get(index).directionLabel);
                    houseInfoBean.direction = dongZuoBeans.get(index).direction;
                    houseInfoBean.directionLabel = dongZuoBeans.get(index).directionLabel;

                } else if (TAG.equals("DANYUAN")) {
                    view.setText(label.get(index));
                    danyuan_name = label.get(index);
                    louceng.setText("");
                    fanghao.setText("");
                    woshi.setText("");
                    keting.setText("");
                    chufang.setText("");
                    weishengjian.setText("");
                    yangtai.setText("");
                    mianji.setText("");

                } else if (TAG.equals("LOUCENG")) {
                    // In add mode getHouseInfo opened this picker straight from the picked
                    // building's whereFloor, so the index maps into that list. In the other modes
                    // the list came from the server's allFloors and lives in label.
                    if (!isApplyValid && !isUpData) {
                        louceng_no = dongZuoBeans.get(selecePosion).whereFloor.get(index);
                    } else {
                        louceng_no = label.get(index);
                    }
                    view.setText(louceng_no);

                    fanghao.setText("");
                    woshi.setText("");
                    keting.setText("");
                    chufang.setText("");
                    weishengjian.setText("");
                    yangtai.setText("");
                    mianji.setText("");
                } else if (TAG.equals("FANGHAO")) {
                    fanghao_no = label.get(index);
                    mianjiStr = area.get(index);
                    String[] split = ids.get(index).split(",");
                    isAuthentication = split.length > 1 ? split[1] : "false";
                    mianji.setEnabled(true);
                    //根据房号重新请求房源信息
                    map1.clear();

                    if (isUpData) {
                        map1.put("id", fangyuan_id);
                    }
                    if (danyuan_name != null && !danyuan_name.equals("")) {
                        map1.put("unitid", danyuan_name);
                    }
                    map1.put("estateid", loupan_id);
                    map1.put("buildid", dongzuo_name);
                    map1.put("floor", louceng_no);
                    map1.put("choseHouseno", label.get(index));
                    dao.post("/m/oa/shHouse/checkHouseNo", map1);
                }
            }
        });
        picker.show();
    }

    /**
     * Unlike show, this stores the picked position plus one as the code, and it does not depend on
     * the server lists.
     */
    private void Selector(final TextView view, final List<String> listData) {
        if (listData.size() == 0) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, listData);
        picker.setSelectedIndex(1);

        picker.setCycleDisable(true);
        picker.setTextColor(0xFF444444);

        picker.setCancelable(false);

        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String companyId) {
                view.setText(listData.get(index));
                if (TAG.equals("YONGTU"))
                    houseInfoBean.usage = String.valueOf(index + 1);
                else if (TAG.equals("FANGXING")) {
                    houseInfoBean.houseType = String.valueOf(index + 1);
                }
            }
        });
        picker.show();
    }

    /**
     * Sets TAG before posting so the reply is read for the right step. DONGZUO sends type "1" with
     * the estate; DANYUAN sends "2" with estate and building; FANGHAO sends "3" with estate,
     * building, floor and unit. LOUCENG sends "1" in edit and apply modes, but in add mode it
     * opens the picked building's floors without any request.
     */
    private void getHouseInfo(String TAG) {
        map.clear();
        map1.clear();
        map2.clear();
        map3.clear();
        map4.clear();
        this.TAG = TAG;
        if (TAG.equals("DANYUAN")) {
            map.put("type", "2");
            map1.put("id", loupan_id);
            map2.put("name", dongzuo_name);
            map.put("estate", map1);
            map.put("build", map2);
        } else if (TAG.equals("DONGZUO")) {
            map.put("type", "1");
            map1.put("id", loupan_id);
            map.put("estate", map1);
        } else if (TAG.equals("LOUCENG")) {
            if (!isUpData && !isApplyValid) {
                // Relies on selecePosion pointing at a picked building. In add mode onClick
                // reaches here only while selector is false, which is the state a building pick
                // leaves.
                show(louceng, dongZuoBeans.get(selecePosion).whereFloor);
                return;
            } else {
                map.put("type", "1");
                map1.put("id", loupan_id);
                map.put("estate", map1);
            }

        } else if (TAG.equals("FANGHAO")) {
            map.put("type", "3");
            map1.put("id", loupan_id);
            map2.put("name", dongzuo_name);
            map3.put("whereFloor", louceng_no);
            map4.put("name", danyuan_name);
            map.put("estate", map1);
            map.put("build", map2);
            map.put("dateils", map3);
            map.put("unit", map4);
        }
        dao.post("/m/oa/shHouse/getEstateDetail", map);
    }

    /**
     * Disables each direct child of the group, so the radio buttons cannot be changed.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Copies the stored record into the views and into houseInfoBean. It needs houseDetail,
     * houseInfoBean and picHolder to be set before it runs, which onLayoutAfter ensures.
     */
    private void upData() {
        loupan.setText(houseDetail.getShHouse().getEstateName());
        loupan_id = houseDetail.getShHouse().getEstate().getId();
        // Splitting an empty string yields one empty element, so the first element is checked as
        // well as the length before the estate photos are shown.
        String[] loupan_phone = houseDetail.getShHouse().getEstate().getAddPrefixphoto().split("\\|");
        if (loupan_phone.length > 0 && !loupan_phone[0].equals("")) {
            zhaopian_shuliang.setVisibility(View.GONE);
            loupan_zhaopian.setData(false, loupan_phone, getActivity());
        }
        dongzuo_id = houseDetail.getShHouse().getBuilding().id;
        dongzuo_name = houseDetail.getShHouse().getBuilding().name;
        // This fires the building watcher, which clears type, usage and delivery date; they are
        // filled further down, after this call.
        dongzuo.setText(houseDetail.getShHouse().getBuilding().name);
        fangyuanguishuquyu.setText(houseDetail.getShHouse().getEstate().getAttributionArea()); //归属区域
        // The road is read only when an area is present, so a record with an area is expected to
        // carry a road too.
        if (houseDetail.getShHouse().getSysArea() != null) {
            pianqu.setText(houseDetail.getShHouse().getSysArea().getName());
            luduan.setText(houseDetail.getShHouse().getSysroad().getName());
        }

        shuifei.setText(houseDetail.getShHouse().getEstate().getWaterRate());// 水费
        dianfei.setText(houseDetail.getShHouse().getEstate().getElectricity());//电费
        wuyefei.setText(houseDetail.getShHouse().getEstate().getPropertyFee());//物业费
        jironglv.setText(houseDetail.getShHouse().getEstate().getPlotRatio());//容积率
        tingchewei.setText(houseDetail.getShHouse().getEstate().getParking());//停车位
        jiaotong.setText(houseDetail.getShHouse().getEstate().getTraffic());//交通
        zhoubian.setText(houseDetail.getShHouse().getEstate().getSurrounding());//周边

        houseInfoBean.protectLevel = houseDetail.getShHouse().getProtectLevel();
        houseInfoBean.houseType = houseDetail.getShHouse().getHouseType();
        houseInfoBean.usage = houseDetail.getShHouse().getUsage();
        houseInfoBean.direction = houseDetail.getShHouse().getDirection();
        houseInfoBean.directionLabel = houseDetail.getShHouse().getDirectionLabel();
        houseInfoBean.decorateModel = houseDetail.getShHouse().getDecorateModel();
        houseInfoBean.decorateModelLabel = houseDetail.getShHouse().getDecorateModelLabel();
        fangxing.setText(houseDetail.getShHouse().getHouseTypeLabel());
        yongtu.setText(houseDetail.getShHouse().getUsageLabel());
        zhuangxiu.setText(houseDetail.getShHouse().getDecorateModelLabel());
        chaoxiang.setText(houseDetail.getShHouse().getDirectionLabel());
        fangyuan_fenlei.setText(houseDetail.getShHouse().getClassificationLabel());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // The stored date is a count of epoch milliseconds held as a string and shown as year and
        // month. Long.parseLong throws NumberFormatException on null or any non-numeric text.
        String sd = sdf.format(new Date(Long.parseLong(houseDetail.getShHouse().getDeliveryDate())));
        jiaofu_nianyue.setText(sd);
        danyuan_name = houseDetail.getShHouse().getUnitName();
        danyuan.setText(danyuan_name);
        // Houses without a unit hide the unit row instead of showing an empty field.
        if (TextUtils.isEmpty(danyuan_name)) {
            lay_danyuan.setVisibility(View.GONE);
        } else {
            lay_danyuan.setVisibility(View.VISIBLE);
        }
        fanghao_no = houseDetail.getShHouse().getHouseNo();
        fanghao.setText(fanghao_no);
        louceng_no = houseDetail.getShHouse().getFloor();
        louceng.setText(louceng_no);
        // Builds text such as "3房 2厅 1卫 1台 1厨": with single-digit counts, the digits sit at
        // offsets 0, 3, 6, 9 and 12, which are the positions dataToJson reads back.
        StringBuilder builder = new StringBuilder();
        builder.append(houseDetail.getShHouse().getRoom()).append("房 ")
                .append(houseDetail.getShHouse().getLivingRoom()).append("厅 ")
                .append(houseDetail.getShHouse().getToilet()).append("卫 ")
                .append(houseDetail.getShHouse().getVeranda()).append("台 ")
                .append(houseDetail.getShHouse().getKitchen()).append("厨");
        huxing.setText(builder.toString());
        if ("true".equals(houseDetail.getIsEstateManage())) {
            enableRadioGroup(baomi_group);
        } else {
            disableRadioGroup(baomi_group);
        }
        // An authenticated area is shown read-only with a marker. Otherwise it stays editable and
        // the marker is cleared.
        if ("true".equals(houseDetail.getIsAuthentication())) {
            mianji.setText("" + houseDetail.getShHouse().getAcreage());
            mianji.setEnabled(false);
            isRenZheng.setText("(已认证)");
        } else {
            mianji.setText("" + houseDetail.getShHouse().getAcreage());
            mianji.setEnabled(true);
            isRenZheng.setText("");
        }
        houseInfoBean.ownerStatus = houseDetail.getShHouse().getOwnerStatus();
        houseInfoBean.classification = houseDetail.getShHouse().getClassification();
        ownerStatusLabel = houseDetail.getShHouse().getOwnerStatusLabel();
        zhuangtai.setText(ownerStatusLabel);
        //有效房源的定义
        if (zhuangtai.getText().toString().equals("有效") ||
                zhuangtai.getText().toString().equals("我租") ||
                zhuangtai.getText().toString().equals("我售")
                ) {
            // Only raised here; a record whose status is outside the three labels leaves the flag
            // as it was.
            isYouXiao = true;
        }
        dizhi.setText(houseDetail.getShHouse().getAddress());
        beizhu.setText(houseDetail.getShHouse().getRemakes());

        //图片url处理
        imageUrls = StrOperateUtils.checkAndAddPhoto(houseDetail.getShHouse().getPhoto());
        // More than one entry from checkAndAddPhoto is treated as having stored photos, which
        // opens the section and loads the existing owner and photo string into the bean.
        if (imageUrls.size() > 1) {
            lay_guishuren.setVisibility(View.VISIBLE);
            layAddPhoto.setVisibility(View.VISIBLE);
            picHolder.setData(houseDetail.getShHouse().getPhoto());// 添加已经上传的图片
            zhaopian_guishuren.setText(houseDetail.getShHouse().getPhotoOwnerName());//房源照片归属人
            houseInfoBean.photoOwner = houseDetail.getShHouse().getPhotoOwner();
            houseInfoBean.photoOwnerName = houseDetail.getShHouse().getPhotoOwnerName();
            houseInfoBean.photo = houseDetail.getShHouse().getPhoto();
            add_photo.setText("清除照片");
            hasHousePic = true;
            // When the host forbids photo editing, the holder is locked and the add/clear button
            // hidden, even though the photos stay visible.
            if (isEditHousePic != null && !isEditHousePic) {
                picHolder.setHasEditHousePic(false);
                UIUtils.setVisibility(View.GONE, add_photo);
            }

        } else {
            lay_guishuren.setVisibility(View.GONE);
            layAddPhoto.setVisibility(View.GONE);
            add_photo.setText("添加照片");
            hasHousePic = false;
        }

        // The open-user row is hidden, but its id and name are still copied into the bean's
        // openUser, which must already exist.
        if (houseDetail.getShHouse().getOpenUser() != null) {
            lay_kaipanren.setVisibility(View.GONE);
            kaipanren.setText(houseDetail.getShHouse().getOpenUser().name);
            houseInfoBean.openUser.id = houseDetail.getShHouse().getOpenUser().id;
            houseInfoBean.openUser.name = houseDetail.getShHouse().getOpenUser().name;
        }
    }

    /**
     * Checks the fields in a fixed order, shows a toast for the first one that fails and returns
     * false; it returns true only if every check passes. The unit is required only when isUnit is
     * "1". Photos are required only for status value "1" with class A, and a photo owner is
     * required only while the owner row is visible.
     */
    public boolean checkRequired() {

        if (loupan_id == null) {
            Utils.showToast(getActivity(), "楼盘不能为空");
            return false;
        }

        if (dongzuo_id == null || dongzuo_name == null) {
            Utils.showToast(getActivity(), "栋座不能为空");
            return false;
        }
        if (zhuangxiu.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "装修不能为空");
            return false;
        }
        if ("1".equals(isUnit) && danyuan.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "单元不能为空");
            return false;
        }
        if (louceng.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "楼层不能为空");
            return false;
        }
        if (TextUtils.isEmpty(fanghao_no)) {
            Utils.showToast(getActivity(), "房号不能为空");
            return false;
        }
        if (chaoxiang.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "朝向不能为空");
            return false;
        }
        if (mianji.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "面积不能为空");
            return false;
        }
        if ("".equals(huxing.getText().toString())) {
            Utils.showToast(getActivity(), "户型不能为空");
            return false;
        }
        // Text built from a null count contains "null", for example "null房 2厅 …", so it is
        // rejected here although it is not empty.
        if (huxing.getText().toString().contains("null")) {
            Utils.showToast(getActivity(), "请选择户型");
            return false;
        }
        if (zhuangtai.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "房源状态不能为空");
            return false;
        }
        if (fangyuan_fenlei.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "房源分类不能为空");
            return false;
        }
        if (dizhi.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "地址不能为空");
            return false;
        }
        //房源状态值为1且房源分类为A类时,照片必填
        if ("1".equals(houseInfoBean.ownerStatus)
                && "A".equals(fangyuan_fenlei.getText().toString())
                && picHolder.checkPicEmpth()) {
            Utils.showToast(getActivity(), "A类房源需要选择房源照片");
            return false;
        }

        if (lay_guishuren.getVisibility() == View.VISIBLE && zhaopian_guishuren.getText().toString().equals("")) {
            Utils.showToast(getActivity(), "照片归属人不能为空");
            return false;
        }

        return true;
    }

    /**
     * In apply mode the location and type pickers get no listeners, and the status and privacy
     * rows are hidden. Direction, decoration, photo owner and the status row are wired in every
     * mode.
     */
    private void addClick() {
        if (!isApplyValid) {
            loupan.setOnClickListener(this);
            xzdz.setOnClickListener(this);
            xzdy.setOnClickListener(this);
            xzlc.setOnClickListener(this);
            xzfh.setOnClickListener(this);
            yongtu.setOnClickListener(this);
            fangxing.setOnClickListener(this);
            jiaofu_nianyue.setOnClickListener(this);
            fangyuan_fenlei.setOnClickListener(this);
        } else {
            fangyuan_zhuangtai.setVisibility(View.GONE);
            lay_baomi_jibei.setVisibility(View.GONE);
        }

        chaoxiang.setOnClickListener(this);
        zhuangxiu.setOnClickListener(this);
        zhaopian_guishuren.setOnClickListener(this);
        fangyuan_zhuangtai.setOnClickListener(this);
        UIUtils.setEtFilters(beizhu, 100);
        // Replaces the address with its filtered form and moves the cursor to the end. setText
        // fires this watcher again, but on that pass the text already equals its filtered form, so
        // it stops.
        dizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!Utils.filterCharToNormal(editable.toString()).equals(editable.toString())) {
                    dizhi.setText(Utils.filterCharToNormal(editable.toString()));
                    dizhi.setSelection(Utils.filterCharToNormal(editable.toString()).length());
                }
            }
        });

        // The button text holds the state. Opening shows the photo list and owner row. Clearing
        // happens at once when no photo is chosen; otherwise it asks first, and only index 0 from
        // the dialog clears the list, the owner and hasHousePic.
        add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add_photo.getText().toString().equals("添加照片")) {
                    lay_guishuren.setVisibility(View.VISIBLE);
                    layAddPhoto.setVisibility(View.VISIBLE);
                    add_photo.setText("清除照片");
                    hasHousePic = true;
                } else {
                    if (picHolder.checkPicEmpth()) {
                        lay_guishuren.setVisibility(View.GONE);
                        layAddPhoto.setVisibility(View.GONE);
                        add_photo.setText("添加照片");
                        picHolder.setData("");
                        zhaopian_guishuren.setText("");
                        hasHousePic = false;
                    } else {
                        //提示
                        final DialogView dialogView = new DialogView(getActivity(), R.layout.dialog_apply_cancel);
                        dialogView.setViewContent(R.id.content, "是否要清除房源照片?");
                        dialogView.setViewContent(R.id.close, "点错了");
                        dialogView.setViewContent(R.id.confirm, "删除");
                        dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int index) {
                                if (index == 0) {
                                    lay_guishuren.setVisibility(View.GONE);
                                    layAddPhoto.setVisibility(View.GONE);
                                    add_photo.setText("添加照片");
                                    picHolder.setData("");
                                    zhaopian_guishuren.setText("");
                                    hasHousePic = false;
                                    dialogView.dismiss();
                                } else {
                                    dialogView.dismiss();
                                }
                            }
                        });
                        dialogView.show();
                    }
                }
            }
        });

        // The private option maps to protectLevel "1", and any other choice maps to "2".
        baomi_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == baomi.getId()) {
                    houseInfoBean.protectLevel = "1";
                } else {
                    houseInfoBean.protectLevel = "2";

                }
            }
        });

        loupan_zhaopian.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
            @Override
            public void onclick(View v, int position, ArrayList<String> list) {
                ImageUtils.imagePreview(HouseInfoFragment.this, getActivity(), loupan_zhaopian, position, list, 0, false);
            }
        });
    }


    /**
     * 输入用户填写的信息
     */
    public void dataToJson() {
        houseInfoBean.id = "";
        houseInfoBean.estate.id = loupan_id;
        houseInfoBean.estate.estateName = loupan.getText().toString();
        houseInfoBean.building.id = dongzuo_id;
        houseInfoBean.building.name = dongzuo.getText().toString().trim();
        houseInfoBean.deliveryDate = jiaofu_nianyue.getText().toString().trim() + "-01";
        houseInfoBean.unitName = danyuan.getText().toString();
        houseInfoBean.floor = louceng.getText().toString();
        houseInfoBean.houseNo = fanghao_no;
        houseInfoBean.acreage = mianji.getText().toString().trim();
        houseInfoBean.area = mianji.getText().toString().trim();
        houseInfoBean.address = dizhi.getText().toString().trim();
        houseInfoBean.remakes = beizhu.getText().toString().trim();

        // Reads one character at offsets 0, 3, 6, 9 and 12 of the layout text, as built by upData
        // and the detail reply. A two-digit count or a shorter string would shift the offsets, and
        // substring would throw StringIndexOutOfBoundsException.
        String ss = huxing.getText().toString();
        houseInfoBean.room = ss.substring(0, 1);
        houseInfoBean.livingRoom = ss.substring(3, 4);
        houseInfoBean.toilet = ss.substring(6, 7);
        houseInfoBean.veranda = ss.substring(9, 10);
        houseInfoBean.kitchen = ss.substring(12, 13);
    }

    @Override
    public void onClick(View v) {

        // Returns early on a rapid second tap so that no second picker or dialog is opened.
        if (_activity.isDoubleClick()) return;

        Intent intent = new Intent(getActivity(), CheckZiDianTypeActivity.class);
        // The dialog is obtained from getInstance, and its listener was set once in onLayoutAfter.
        // The title passed to it is what the SelectDictTypeEvent handler switches on.
        SelectLabelDialog dialog = SelectLabelDialog.getInstance(getActivity());
        switch (v.getId()) {
            // The search screen is tagged with this class's simple name and type "5"; the
            // AccurateSearchHouseEvent handler accepts only results carrying both.
            case R.id.loupan:
                UIHelper.showAccurateSearchHouse(_activity, new ViewAccurateSearchHouseBundleBean().setFromTag(getClass().getSimpleName())
                        .setInitHideList(true).setTitle("选择楼盘").setSearchHint("请选择楼盘").setType("5"));

                break;
            case R.id.xzdz:
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "请先选择楼盘");
                    return;
                }
                getHouseInfo("DONGZUO");
                break;
            case R.id.xzdy:
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "请先选择楼盘");
                    return;
                }
                if (dongzuo.getText().toString().equals("")) {
                    Utils.showToast(getActivity(), "请先选择栋座");
                    return;
                }
                // While the building is typed by hand there is no server list for it, so the unit,
                // floor and number pickers are skipped.
                if (!selector) {
                    getHouseInfo("DANYUAN");
                }
                break;
            case R.id.xzlc:
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "请先选择楼盘");
                    return;
                }
                if (dongzuo.getText().toString().equals("")) {
                    Utils.showToast(getActivity(), "请先选择栋座");
                    return;
                }
                if ("1".equals(isUnit) && danyuan.getText().toString().equals("")) {
                    Utils.showToast(getActivity(), "请先选择单元");
                    return;
                }
                if (!selector) {
                    getHouseInfo("LOUCENG");
                }
                break;
            case R.id.xzfh:
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "请先选择楼盘");
                    return;
                }
                if (dongzuo.getText().toString().equals("")) {
                    Utils.showToast(getActivity(), "请先选择栋座");
                    return;
                }
                if ("1".equals(isUnit) && danyuan.getText().toString().equals("")) {
                    Utils.showToast(getActivity(), "请先选择单元");
                    return;
                }
                if (louceng.getText().toString().equals("")) {
                    Utils.showToast(getActivity(), "请先选择楼层");
                    return;
                }
                if (!selector) {
                    getHouseInfo("FANGHAO");
                }
                break;
            case R.id.jiaofu_nianyue:
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "楼盘不能为空");
                    return;
                }
                if (dongzuo_id == null || dongzuo_name == null || dongzuo.getText().toString().trim().length() == 0) {
                    Utils.showToast(getActivity(), "栋座不能为空");
                    return;
                }
                if ("".equals(yongtu.getText().toString().trim())) {
                    Utils.showToast(getActivity(), "用途不能为空");
                    return;
                }

                if ("".equals(fangxing.getText().toString().trim())) {
                    Utils.showToast(getActivity(), "房型不能为空");
                    return;
                }
                // The delivery date can be picked only in manual mode; a picked building supplies
                // its own date.
                if (selector) {
                    UIUtils.createTimePicker(_activity, "交付年月", null, DateUtil.yyyyMM, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            jiaofu_nianyue.setText(DateUtil.convertDate(date, DateUtil.yyyyMM));
                        }
                    }, new boolean[]{true, true, false, false, false, false}).show();
                }
                break;
            case R.id.yongtu:
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "楼盘不能为空");
                    return;
                }
                if (dongzuo_id == null || dongzuo_name == null || dongzuo.getText().toString().trim().length() == 0) {
                    Utils.showToast(getActivity(), "栋座不能为空");
                    return;
                }

                if (selector) {
                    TAG = "YONGTU";
                    Selector(yongtu, yt);
                }
                break;
            case R.id.fangxing:
                if (loupan_id == null) {
                    Utils.showToast(getActivity(), "楼盘不能为空");
                    return;
                }
                if (dongzuo_id == null || dongzuo_name == null || dongzuo.getText().toString().trim().length() == 0) {
                    Utils.showToast(getActivity(), "栋座不能为空");
                    return;
                }
                if ("".equals(yongtu.getText().toString().trim())) {
                    Utils.showToast(getActivity(), "用途不能为空");
                    return;
                }
                if (selector) {
                    TAG = "FANGXING";
                    Selector(fangxing, fx);
                }
                break;
            case R.id.chaoxiang:
                dialog.setCurrentLabelType("om_estate_direction", "朝向选择", "");
                dialog.setMulti(false);//设置单选
                dialog.show();
                break;

            case R.id.fangyuan_fenlei:
                // fromTag carries the last chosen status label into the classification dialog.
                dialog.setCurrentLabelType("oa_house_classification", "房源分类", fromTag);
                dialog.setMulti(false);//设置单选
                dialog.show();
                break;

            case R.id.fangyuan_zhuangtai:
                dialog.setCurrentLabelType("om_sh_house_owner_status", "房源状态", "");
                dialog.setMulti(false);//设置单选
                dialog.show();
                break;

            case R.id.zhuangxiu:
                dialog.setCurrentLabelType("om_estate_decorateModel", "装修选择", "");
                dialog.setMulti(false);//设置单选
                dialog.show();
                break;
            // The view id serves as the request tag, and the NewSelectDepartmentUserEvent handler
            // applies only results that carry it back.
            case R.id.zhaopian_guishuren:
                if (isEditHousePicOwner != null && !isEditHousePicOwner) {
                    ToastUtil.showToast("您不可以修改照片归属人");
                    return;
                }
                NewSearchDeptUserBean builder = new NewSearchDeptUserBean().setTag(zhaopian_guishuren.getId())
                        .setType(OfficeDataType.user)
                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH)
                        .setIsAccurate("true")
                        .setTreeSearchSdf("AND o.attribute LIKE CONCAT('%' ,'2','%')")
                        .setHasMultiSelect(false)
                        .setHasSelectDept(false);
                // Managers get the duty-department view of the user tree, and other users get the
                // parents-only view.
                if (isManager) {
                    builder.setIsShowDutyDept("true");
                } else {
                    builder.setIsOnlyShowParents("true");
                }
                UIHelper.showNewSearchDeptUser(getActivity(), builder);
                break;
        }
    }

    /**
     * Accepts only events tagged with the photo-owner view id and takes the first chosen user, so
     * the result list must not be empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (zhaopian_guishuren.getId() == (Integer) event.getTag()) {
            zhaopian_guishuren.setText(event.getDataBeans().get(0).getUserName());
            houseInfoBean.photoOwner = event.getDataBeans().get(0).getUserId();
            houseInfoBean.photoOwnerName = event.getDataBeans().get(0).getUserName();
        }
    }

    /**
     * Every result is forwarded to ActivityResultEvent first. Only request code 501 with result
     * code 1000 then carries an estate, which resets the form the same way as the estate search
     * event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        if (resultCode == 1000 && requestCode == 501) {
            houseDetailBean = (LouPanBean) data.getSerializableExtra("loupan");
            loupan_id = houseDetailBean.id;
            loupan.setText(houseDetailBean.estateName);
            pianqu.setText(houseDetailBean.pianqu);
            luduan.setText(houseDetailBean.luduan);

            shuifei.setText(houseDetailBean.waterRate);// 水费
            dianfei.setText(houseDetailBean.electricity);//电费
            wuyefei.setText(houseDetailBean.propertyFee);//物业费
            jironglv.setText(houseDetailBean.plotRatio);//容积率
            tingchewei.setText(houseDetailBean.parking);//停车位
            jiaotong.setText(houseDetailBean.traffic);//交通
            zhoubian.setText(houseDetailBean.surrounding);//周边


            fangyuanguishuquyu.setText(houseDetailBean.attributionArea);
            String[] loupan_phone = houseDetailBean.photo.split("\\|");
            dizhi.setText(houseDetailBean.address);
            beizhu.setText(houseDetailBean.remakes);
            // The photo-count hint is hidden only when the split gives more than one entry, but
            // the photo view receives the array in every case.
            if (loupan_phone.length > 1) {
                zhaopian_shuliang.setVisibility(View.GONE);
            }
            loupan_zhaopian.setData(false, loupan_phone, getActivity());

            // A new estate invalidates every field picked under the previous one. Clearing the
            // building also fires its watcher, which clears the delivery date and type.
            dongzuo.setText("");
            danyuan.setText("");
            louceng.setText("");
            fanghao.setText("");
            yongtu.setText("");
            zhuangxiu.setText("");
            chaoxiang.setText("");
            woshi.setText("");
            keting.setText("");
            chufang.setText("");
            weishengjian.setText("");
            yangtai.setText("");
            mianji.setText("");
        }
    }

    /**
     * Tells replies apart by URL. getEstateDetail replies are further told apart by TAG, which the
     * last request set, so a reply arriving after a newer request is read as the newer step.
     */
    @Override
    public void OnMessageResponse(final String url, JSONObject jo) throws JSONException {

        if (url.equals("/m/oa/shHouse/checkHouseNo")) {
            // A typed number is accepted on success, and the layout and area are cleared for
            // manual entry. A picked number, with edFanghao hidden or empty, leads on success to a
            // type "4" detail request under TAG FANGYUAN_XINXI, whose reply the final else branch
            // below handles.
            if (edFanghao.getVisibility() == View.VISIBLE && !edFanghao.getText().toString().equals("")) {
                if (jo.optString("succeed").equals("1")) {
                    ToastUtil.showToast("房号校验通过");
                    fanghao_no = edFanghao.getText().toString();
                    huxing.setText("");
                    mianji.setText("");
                }
            } else {
                if (jo.optString("succeed").equals("1")) {
                    //否则根据房号获取户型面积
                    TAG = "FANGYUAN_XINXI";
                    fanghao.setText(fanghao_no);
                    if (!mianji.getText().toString().equals("")) {
                        mianji.setText("");
                    }
                    // map is not cleared first, but each key it held is overwritten here. map1 was
                    // cleared and refilled before checkHouseNo and gets the same id again.
                    map.put("type", "4");
                    map1.put("id", loupan_id);
                    map2.put("name", dongzuo_name);
                    map3.put("whereFloor", louceng_no);
                    map3.put("houseNo", fanghao_no);
                    map4.put("name", danyuan_name);
                    map.put("estate", map1);
                    map.put("build", map2);
                    map.put("dateils", map3);
                    map.put("unit", map4);
                    dao.post("/m/oa/shHouse/getEstateDetail", map);

                }
            }
        } else if (url.equals("/m/oa/shHouse/isOversightFunction")) {
            // Reply 0 allows adding photos unless the host forbids photo editing. Reply 1 hides
            // the button, shows the on-site-appointment notice and locks the holder. Any other
            // value changes nothing.
            if (jo.optInt("data") == 0) {
                add_photo.setVisibility(View.VISIBLE);
                no_photo.setVisibility(View.GONE);
                isOversightFunction = false;
                if (isEditHousePic != null && !isEditHousePic) {
                    UIUtils.setVisibility(View.GONE, add_photo);

                }
            } else if (jo.optInt("data") == 1) {
                isOversightFunction = true;
                add_photo.setVisibility(View.GONE);
                no_photo.setVisibility(View.VISIBLE);
                no_photo.setText("不可添加照片，需发起实勘预约");
                picHolder.setHasEditHousePic(false);

            }
        } else if (url.equals("/m/oa/shHouse/getEstateDetail")) {
            // Rebuilds the building lists together so that the same index selects name, id and
            // bean. The label comes from the raw "name" key, while the id comes from the parsed
            // bean.
            if ("DONGZUO".equals(TAG)) {
                JSONArray joArr = jo.optJSONArray("data");
                label.clear();
                ids.clear();
                dongZuoBeans.clear();
                for (int i = 0; i < joArr.length(); i++) {
                    JSONObject jo1 = joArr.getJSONObject(i);
                    DongZuoBean bean = new Gson().fromJson(jo1.toString(), DongZuoBean.class);
                    dongZuoBeans.add(bean);
                    label.add(jo1.optString("name"));
                    ids.add(bean.id);
                }
                show(dongzuo, label);
            } else if ("DANYUAN".equals(TAG)) {
                JSONArray joArr = jo.optJSONArray("data");
                label.clear();
                ids.clear();
                for (int i = 0; i < joArr.length(); i++) {
                    JSONObject jo1 = joArr.getJSONObject(i);
                    label.add(jo1.optString("name"));
                    ids.add(jo1.optString("id"));
                }
                show(danyuan, label);
            } else if ("LOUCENG".equals(TAG)) {
                JSONArray joArr = jo.optJSONArray("data");
                label.clear();
                ids.clear();
                for (int i = 0; i < joArr.length(); i++) {
                    JSONObject jo1 = joArr.getJSONObject(i);
                    // Only the entry whose name matches the current building supplies floors. Its
                    // comma-separated allFloors, for example "1,2,3", becomes three options. No
                    // match gives an empty list, and show then opens nothing.
                    if (jo1.optString("name").equals(dongzuo_name)) {
                        String floors = jo1.optString("allFloors");
                        String[] split = floors.split(",");
                        for (String s : split) {
                            label.add(s);
                            ids.add(s);
                        }
                    }
                }
                show(louceng, label);
                edFanghao.setVisibility(View.GONE);
                fanghao.setVisibility(View.VISIBLE);
            } else if ("FANGHAO".equals(TAG)) {
                // Each id is stored with its authentication flag as "id,flag" for show to split
                // later. An empty list shows a toast instead of a picker, and in both cases the
                // picker-backed number field is shown again.
                JSONArray joArr = jo.optJSONArray("data");
                label.clear();
                ids.clear();
                area.clear();
                for (int i = 0; i < joArr.length(); i++) {
                    JSONObject jo1 = joArr.getJSONObject(i);
                    label.add(jo1.optString("houseNo"));
                    area.add(jo1.optString("area"));
                    ids.add(jo1.optString("id") + "," + jo1.optString("isAuthentication"));
                }
                if (label.size() > 0) {
                    edFanghao.setVisibility(View.GONE);
                    fanghao.setVisibility(View.VISIBLE);
                    show(fanghao, label);
                } else {
                    ToastUtil.showToast("该楼层没有房号");
                    edFanghao.setVisibility(View.GONE);
                    fanghao.setVisibility(View.VISIBLE);
                }
            } else {
                // The house detail reply, reached with TAG FANGYUAN_XINXI. It fills the layout
                // text in the offset format dataToJson expects and restores the area cached at
                // pick time. An isAuthentication of "1" locks the area.
                JSONObject jsonObject = jo.optJSONObject("data");
                if (jsonObject != null) {
                    HuXingBean bean = new Gson().fromJson(jsonObject.toString(), HuXingBean.class);
                    if (bean != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(bean.room).append("房 ")
                                .append(bean.livingRoom).append("厅 ")
                                .append(bean.toilet).append("卫 ")
                                .append(bean.veranda).append("台 ")
                                .append(bean.kitchen).append("厨");
                        huxing.setText(builder.toString());
                        mianji.setText(mianjiStr);
                        if ("1".equals(isAuthentication)) {
                            mianji.setEnabled(false);
                            isRenZheng.setText("(已认证)");
                        } else {
                            mianji.setEnabled(true);
                            isRenZheng.setText("");
                        }
                    }
                }

            }
        } else if (url.equals("om_estate_houseType")) {
            List<ApplyTypeBean> data;
            Gson gson = new Gson();
            data = gson.fromJson(jo.optJSONArray("data").toString(),
                    new TypeToken<List<ApplyTypeBean>>() {
                    }.getType());
            for (ApplyTypeBean b : data) {
                if (b.value.equals(bean.houseLayouts)) {
                    fangxing.setText(b.label);
                    houseInfoBean.houseType = b.value;
                }
            }
        } else if (url.equals("om_estate_usage")) {
            List<ApplyTypeBean> data;
            Gson gson = new Gson();
            data = gson.fromJson(jo.optJSONArray("data").toString(),
                    new TypeToken<List<ApplyTypeBean>>() {
                    }.getType());
            for (ApplyTypeBean b : data) {
                if (b.value.equals(bean.housePurpose)) {
                    yongtu.setText(b.label);
                    houseInfoBean.usage = b.value;
                }
            }
        } else if (url.equals("om_estate_decorateModel")) {
            List<ApplyTypeBean> data;
            Gson gson = new Gson();
            data = gson.fromJson(jo.optJSONArray("data").toString(),
                    new TypeToken<List<ApplyTypeBean>>() {
                    }.getType());
            for (ApplyTypeBean b : data) {
                if (b.value.equals(bean.decorateModel)) {
                    zhuangxiu.setText(b.label);
                    houseInfoBean.decorateModel = b.value;
                    houseInfoBean.decorateModelLabel = b.label;
                }
            }
        } else if (url.equals("om_estate_direction")) {
            List<ApplyTypeBean> data;
            Gson gson = new Gson();
            data = gson.fromJson(jo.optJSONArray("data").toString(),
                    new TypeToken<List<ApplyTypeBean>>() {
                    }.getType());
            for (ApplyTypeBean b : data) {
                if (b.value.equals(bean.direction)) {
                    chaoxiang.setText(b.label);
                    houseInfoBean.direction = b.value;
                    houseInfoBean.directionLabel = b.label;
                }
            }
        } else if (url.equals("/m/oa/shHouse/isAddHouseNo")) {
            // "0" means location fields may only be picked, so they are disabled. Any other value,
            // including a missing one, allows typing and changes only the hints.
            if ("0".equals(jo.optString("data"))) {
                dongzuo.setEnabled(false);
                danyuan.setEnabled(false);
                louceng.setEnabled(false);
                fanghao.setEnabled(false);
                dongzuo.setHint("请选择");
                danyuan.setHint("请选择");
                louceng.setHint("请选择");
                fanghao.setHint("请选择");
            } else {
                dongzuo.setHint("请输入");
                danyuan.setHint("请输入");
                louceng.setHint("请输入");
                fanghao.setHint("请输入");
            }
        }

    }

    /**
     * Switches on the dialog title, so each case string must match a title passed to
     * setCurrentLabelType in onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        switch (event.getTitle()) {
            case "朝向选择":
                chaoxiang.setText(event.getLabelTxt());
                houseInfoBean.direction = event.getLabelValue();
                houseInfoBean.directionLabel = event.getLabelTxt();
                break;
            case "装修选择":
                zhuangxiu.setText(event.getLabelTxt());
                houseInfoBean.decorateModel = event.getLabelValue();
                houseInfoBean.decorateModelLabel = event.getLabelTxt();
                break;
            case "房源分类":
                fangyuan_fenlei.setText(event.getLabelTxt());
                houseInfoBean.classification = event.getLabelValue();
                break;
            // Moving an edited house off 有效 asks for confirmation first, and only index 0 applies
            // the change. Either path clears the classification, because the classes offered
            // depend on the status, and it updates isYouXiao and the host's chufayanzhen flag.
            case "房源状态":
                if (isUpData && zhuangtai.getText().toString().equals("有效") && !event.getLabelTxt().equals("有效")) {
                    final DialogView dialogView = new DialogView(getActivity(), R.layout.dialog_apply_cancel);
                    dialogView.setViewContent(R.id.content, "非有效状态的房源不能设置钥匙委托\n是否确定修改房源状态?");
                    dialogView.setViewContent(R.id.close, "点错了");
                    dialogView.setViewContent(R.id.confirm, "确定");
                    dialogView.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int index) {
                            if (index == 0) {
                                activity.chufayanzhen = false;
                                zhuangtai.setText(event.getLabelTxt());
                                houseInfoBean.ownerStatus = event.getLabelValue();
                                fangyuan_fenlei.setText("");
                                houseInfoBean.classification = "";
                                fromTag = event.getLabelTxt();
                                //有效房源的定义
                                if (zhuangtai.getText().toString().equals("有效") ||
                                        zhuangtai.getText().toString().equals("我租") ||
                                        zhuangtai.getText().toString().equals("我售")) {
                                    isYouXiao = true;
                                } else {
                                    isYouXiao = false;
                                }

                                dialogView.dismiss();
                            } else {
                                dialogView.dismiss();
                            }
                        }
                    });
                    dialogView.show();

                } else {
                    zhuangtai.setText(event.getLabelTxt());
                    houseInfoBean.ownerStatus = event.getLabelValue();
                    fangyuan_fenlei.setText("");
                    houseInfoBean.classification = "";
                    fromTag = event.getLabelTxt();
                    //有效房源的定义
                    if (zhuangtai.getText().toString().equals("有效") ||
                            zhuangtai.getText().toString().equals("我租") ||
                            zhuangtai.getText().toString().equals("我售")) {
                        isYouXiao = true;
                        // Only 有效 sets the host flag; 我租 and 我售 count as valid for isYouXiao but
                        // clear the flag.
                        if(zhuangtai.getText().toString().equals("有效")){
                            activity.chufayanzhen = true;
                        }else {
                            activity.chufayanzhen = false;
                        }
                    } else {
                        isYouXiao = false;
                        activity.chufayanzhen = false;
                    }
                }
                break;

        }
    }

    /**
     * Applies only results tagged with this class's simple name and search type "5", matching what
     * the estate click sent. Area and road may be absent and then show as empty text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccurateSearchHouseEvent event) {
        if (getClass().getSimpleName().equals(event.getFromTag()) && "5".equals(event.getType())) {
            ResultCommunityBean infoBean = event.getCommunityBean();
            loupan_id = infoBean.getId();
            loupan.setText(infoBean.getEstateName());
            pianqu.setText(infoBean.getSysArea() != null ? infoBean.getSysArea().getName() : "");
            luduan.setText(infoBean.getSysroad() != null ? infoBean.getSysroad().getName() : "");

            shuifei.setText(infoBean.getWaterRate());// 水费
            dianfei.setText(infoBean.getElectricity());//电费
            wuyefei.setText(infoBean.getPropertyFee());//物业费
            jironglv.setText(infoBean.getPlotRatio());//容积率
            tingchewei.setText(infoBean.getParking());//停车位
            jiaotong.setText(infoBean.getTraffic());//交通
            zhoubian.setText(infoBean.getSurrounding());//周边


            fangyuanguishuquyu.setText(infoBean.getAttributionArea());
            // The estate photo string must not be null, because split is called on it directly.
            String[] loupan_phone = infoBean.getPhoto().split("\\|");
            dizhi.setText(infoBean.getAddress());
            beizhu.setText(infoBean.getRemakes());

            if (loupan_phone.length > 1) {
                zhaopian_shuliang.setVisibility(View.GONE);
            }
            loupan_zhaopian.setData(false, loupan_phone, getActivity());

            // Clears every field below the estate; clearing the building also fires its watcher,
            // which clears the delivery date and type.
            dongzuo.setText("");
            danyuan.setText("");
            louceng.setText("");
            fanghao.setText("");
            yongtu.setText("");
            zhuangxiu.setText("");
            chaoxiang.setText("");
            woshi.setText("");
            keting.setText("");
            chufang.setText("");
            weishengjian.setText("");
            yangtai.setText("");
            mianji.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;

}
