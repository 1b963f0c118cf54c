/*
 * Shows one property-title ("warrant") case and lets the user act on it: pick its warrant type,
 * log a progress entry with remarks, pictures and files, or assign it to another user. The case id
 * comes from the launching intent, and the layout is built in onLayoutBefore and onLayoutAfter.
 * The screen then posts viewSimple, and setData fills a list header from the returned Warrant and
 * chooses which panel to show from its status label. Saving posts saveType or saveFollow, and a
 * successful save reloads viewSimple so the header and history are redrawn. Dictionary picks and
 * the chosen assignee arrive as EventBus events, so registration is tied to onCreate and
 * onDestroy.
 */
package com.cyleto.erp.activity.sharewarrant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.DownloadManager;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.SelectDialog;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.BaseBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.Warrant;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ExpandListView;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.calendarView.MyGridView;
import com.quick.core.baseapp.component.FileChooseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the Dao response listener, as the listener for AddImageHolder picture uploads, and as
 * the ApiCallBack for single-file uploads. All three callbacks feed the same imgUrls list that
 * commitdata sends.
 */
public class ShareWarrantDetailsActivity extends SubBaseActivity implements BusinessResponse, AddImageHolder.UpLoadImageSuccessListener, ApiCallBack {
    private View headview;
    private LinearLayout editview;
    private LinearLayout guohuview;                                       //过户类型下面的类容
    private LinearLayout chooseview;                                    //有多种类型的权证业务   选择权证类型的   的 布局
    @BindView(R.id.queren)
    TextView queren;
    @BindView(R.id.title)
    TextView title;
    private TextView jindu;                                             //权证业务进度
    private EditText remarks;                                           //权证类型备注
    CommonAdapter commonAdapter;                                        //权证历史记录适配器

    private TextView zhipai;                                            //指派按钮
    TextView quanzhengleixing;                                          //选择权证类型的弹窗呀
    private TextView fangyuanmingcheng;                                 //房源名称
    private TextView leixing;                                           //类型常量显示
    private TextView dangqianchuliren;                                  //当前处理人
    private TextView dangqianzhuangtau;                                 //当前状态
    private TextView shulou;                                            //赎楼
    private TextView shuloufangshi;                                     //赎楼方式
    private TextView anjie;                                             //按揭
    private TextView anjieleixingt;                                     //按揭类型
    private TextView maifanglianxidianhuab;                             //买方联系电话
    private TextView maifanglianxidianhuas;                             //卖方联系电话
    @BindView(R.id.fangyuan_list)
    ListView fangyuanList;
    private TextView shuloufangshitxt;                                  //选择界面的 赎楼方式
    private TextView anjieleixingtxt;                                   //选择界面的 按揭类型
    private TextView quanzhengzhuangtai;                                //权证状态
    private LinearLayout statusview;                                    //当前状态布局控制
    private LinearLayout typeview;                                      //类型布局 控制
    private LinearLayout anjieleixing;                                  //按揭类型布局 控制
    private TextView right_tv;                                          //右侧按钮
    private LinearLayout history_view;                                  //历史view
    LinearLayout action;
    ImagePreviewDialog dialog;
    private LinearLayout llPicContent;
    private TextView addfile;
    private ExpandListView fileList;
    private CommonAdapter fileadapter;
    /**
     * Server paths of files uploaded for the next progress entry, in upload order. The
     * delete-capable file list renders this list, and it is merged into imgUrls when the entry is
     * submitted.
     */
    private List<String> fileLists = new ArrayList<>();

    ImageView anjieimg;
    LinearLayout anjielinear;                                           //按揭的布局
    TextView anjietxt;                                                  //按揭下面的文字
    ImageView shulouimg;                                                //赎楼图片
    LinearLayout shulouLiear;                                           //赎楼的 父布局
    TextView shuloutxt;                                                 //赎楼文字
    private LinearLayout shulouview;                                    //赎楼方式的父布局
    private AddImageHolder addImage1;                                   //新增图片的 控制类

    private Dao dao;
    /**
     * Case id read from the intent extra "id" before layout. It is the key sent with viewSimple,
     * saveType and assignTaskSimple.
     */
    private String id;
    /**
     * Stays null until the first viewSimple response, which replaces it on every reload. setData,
     * commitdata and the top-right button all read it.
     */
    private Warrant warrant;

    /**
     * A scratch list reused by the three dictionary dialogs. It holds at most the one label
     * already stored in the clicked view's tag, so that label shows as preselected.
     */
    private ArrayList<Label> selectLabels = new ArrayList<>();
    /**
     * The dictionary value of the chosen warrant type. The confirm button refuses to post saveType
     * while this is still the empty string.
     */
    private String type = "";//权证类型
    /**
     * Toggle flag, "0" or "1", flipped by the redeem row in chooseView. It is sent with saveType
     * only for the transfer type.
     */
    private String isRedeem = "0";//是否赎楼
    private String isLoan = "";// 赎楼方式
    /**
     * Toggle flag, "0" or "1", flipped by the mortgage row. The same transfer-only rule applies
     * when it is sent.
     */
    private String isMortgage = "0";//是否按揭
    private String mortgageType = "";// 按揭类型
    /**
     * All attachment paths sent with the next progress entry, both picture uploads and file
     * uploads. The file picker stops adding once this list holds 10 entries.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();

    @Override
    protected int onLayoutId() {
        // The activity layout holds the ListView. The detail form is a separate layout inflated as
        // that list's header.
        return R.layout.quanzhenglist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen here, so the SelectDictTypeEvent and
        // NewSelectDepartmentUserEvent subscribers below can receive events while the screen is
        // alive.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so a finished screen no longer gets dictionary or assignee events meant for
        // a later instance.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Creates the Dao before layout, because onLayoutAfter posts viewSimple straight away and
        // every response comes back through OnMessageResponse on this activity.
        dao = new Dao(this);
        dao.addResponseListener(this);
        // May be null if the extra is missing. It is then sent as the "id" parameter unchanged.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        zhipai = findViewById(R.id.zhipai);
        right_tv = findViewById(R.id.right_tv);
        right_tv.setVisibility(View.GONE);
        // ARGB color, opaque gold. The same value marks selected or highlighted text throughout
        // this screen.
        right_tv.setTextColor(0xffc78f20);
        // Opens the process screen with the current Warrant as an extra. The button starts out
        // GONE, and setData hides it again in the editing branch.
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareWarrantDetailsActivity.this, WarrantProssActivity.class);
                intent.putExtra("warrant", warrant);
                startActivity(intent);
            }
        });
        action = findViewById(R.id.action);
        // Inflated with a null parent so it can be added as a list header below. Every detail
        // field is looked up from this view, not from the activity.
        headview = LayoutInflater.from(this).inflate(R.layout.share_warrant_detail_activity, null);
        // Must run before any response arrives, because setData and OnMessageResponse write to the
        // fields that initView binds.
        initView();

        // The current-status row stays hidden until setData decides from the loaded status label.
        headview.findViewById(R.id.dangqianzhuangtai).setVisibility(View.GONE);
        setTitle("权证办理详情");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // First load of the case. The reply is handled by the viewSimple branch of
        // OnMessageResponse, which calls setData.
        dao.post("/m/om/warrants/viewSimple", map);
        // The header is added before any adapter is set. Older ListView versions reject
        // addHeaderView once an adapter exists.
        fangyuanList.addHeaderView(headview);
        // A null adapter still lets ListView show the header, so the form appears before any
        // history is loaded. setData replaces it when the case has history items.
        fangyuanList.setAdapter(null);
        // Builds the picture picker inside the header's llPicContent container. llPicContent must
        // therefore already be bound by initView.
        addImage1 = new AddImageHolder(_activity, llPicContent);
        // Passes this activity as the upload listener with request code 101, so finished picture
        // uploads come back through onUpLoadImageSuccess.
        addImage1.setTitle("附件", 101, this, 0xff253747);
        addImage1.setMaxImageCount(10);
    }

    /**
     * An intent extra "title" wins over the given text when it is non-empty. Because of this, even
     * the "选择权证类型" title set by setData is replaced by the extra.
     */
    private void setTitle(String titleStr) {
        String str = getIntentStr("title");
        if (!TextUtils.isEmpty(str))
            title.setText(str);
        else
            title.setText(titleStr);
    }

    /**
     * Dispatches on the request path: a viewSimple load, a save that must reload, or an assignment
     * result.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Closes the screen when the url equals the viewSimple path with the load-failure text
        // appended, as the base class may report it.
        if (url.equals("/m/om/warrants/viewSimple数据获取失败")) {
            finish();
        }
        if (url.endsWith("/m/om/warrants/viewSimple")) {
            // Reads data.warrants from the reply and turns it into a Warrant.
            JSONObject object = jo.optJSONObject("data");
            JSONObject object1 = object.optJSONObject("warrants");
            warrant = Warrant.fromJson(object1);
            Intent intent = new Intent();
            intent.putExtra("warrant", warrant);
            // Each successful load sets result code 150 with the fresh Warrant, so the caller gets
            // the latest state whenever this screen closes.
            setResult(150, intent);
            setData();
        } else if (url.endsWith("/m/om/warrants/saveFollow") || url.endsWith("/m/om/warrants/saveType")) {
            // Reached after either save: it clears the picture picker, the chosen status, both
            // attachment lists and the remark, so the next entry starts empty.
            addImage1.setReViewImages("", true);
            quanzhengzhuangtai.setText("");
            imgUrls.clear();
            fileLists.clear();
            setFileData();
            remarks.setText("");
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            // Reloads the case so setData redraws the status, panels and history with the entry
            // just saved.
            dao.post("/m/om/warrants/viewSimple", map);
        } else if (url.endsWith("/m/om/warrants/assignTaskSimple")) {
            BaseBean baseBean = GsonUtil.toBean(jo.toString(), BaseBean.class);
            // Success means the reply parses as BaseBean and its succeed value is exactly "1". A
            // parse failure or any other value shows the failure toast, and the screen stays open.
            if (baseBean != null && "1".equals(baseBean.getSucceed())) {
                ToastUtil.showToast("指派成功");
                // Sends a refresh event tagged with this class's simple name, so a list screen can
                // reload before this one finishes.
                RefreshAdapterEvent.getInstance().send(ShareWarrantDetailsActivity.class.getSimpleName());
                finish();
            } else {
                ToastUtil.showToast("指派失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // The tag is compared with zhipai's view id. That is the tag the assign button sets when
        // it opens the user search, so selections started elsewhere are ignored.
        if (event.getTag() instanceof Integer) {
            if (event.getTag().equals(zhipai.getId())) {
                // Only the first selected user is used. The search is opened with multi-select
                // turned off.
                final String userid = event.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id);
                        map.put("userID", userid);
                        // Runs only if the user confirms the named assignee, and posts the case id
                        // and the user id.
                        dao.post("/m/om/warrants/assignTaskSimple", map);
                    }
                }).show();
            }
        }
    }

    /**
     * Runs after every viewSimple load. It decides which controls are visible from the intent
     * flags and the status label, fills the read-only fields, and sets up the history list and the
     * confirm button. The status check is a three-way branch: "已完成" hides all editing, "待选择权证类型"
     * shows type selection, and any other status shows the progress form.
     */
    private void setData() {
        //简洁版是否需要展示
        if (getIntent().getBooleanExtra("isApprove", false)) {
            // A launch with isApprove true, or a case with isSimple equal to 0, hides both the
            // action bar and the add-entry section. Any other case leaves them as the layout
            // defines them.
            action.setVisibility(View.GONE);
            addview.setVisibility(View.GONE);
        } else if (warrant.isSimple == 0) {
            action.setVisibility(View.GONE);
            addview.setVisibility(View.GONE);
        }
        // Assignment is offered only while the case is neither finished nor still waiting for its
        // type, and only when the intent says isMaster.
        if ("已完成".equals(warrant.statusLabel) || "待选择权证类型".equals(warrant.statusLabel)) {
            zhipai.setVisibility(View.GONE);
        } else {
            if (getIntent().getBooleanExtra("isMaster", false)) {
                zhipai.setVisibility(View.VISIBLE);
                zhipai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user search is single-select, limited to the warrant office type,
                        // and seeded with the logged-in user's id. Its result returns through the
                        // NewSelectDepartmentUserEvent subscriber.
                        UIHelper.showNewSearchDeptUser(ShareWarrantDetailsActivity.this, new NewSearchDeptUserBean<>().setTag(zhipai.getId()).setType(OfficeDataType.user).setAttribute(OfficeDataAttribute.OFFICE_TYPE_WARRANT)
                            .setIsAll("true").setIsAccurate("true").setIsShowStaff("false").setIsShowDutyDept("true")
                            .setPerson(SpUtil.getProperty(SpHelper.getUser(), "user_id", "")).setImitateSearchNativeData(true)
                            .setHasSelectDept(false).setHasMultiSelect(false));
                    }
                });
            } else {
                zhipai.setVisibility(View.GONE);
            }
        }
        leixing.setText(warrant.typeLabel);        //类型
        shulou.setText(warrant.isRedeemLabel);     //是否赎楼

        // Hides view1 when the redeem label is "否" or empty. Nothing here shows it again, so it
        // stays hidden across reloads.
        if (warrant.isRedeemLabel.equals("否") || TextUtils.isEmpty(warrant.isRedeemLabel)) {
            headview.findViewById(R.id.view1).setVisibility(View.GONE);
        }
        shuloufangshi.setText(warrant.isLoanLabel);//赎楼方式

        anjie.setText(warrant.isMortgageLabel);//按揭模式
        if (warrant.isMortgageLabel.equals("否") || TextUtils.isEmpty(warrant.isMortgageLabel)) {
            headview.findViewById(R.id.view2).setVisibility(View.GONE);
        }
        anjieleixingt.setText(warrant.mortgageTypeLabel);//按揭类型
        fangyuanmingcheng.setText(warrant.houseName);//房源名称
        jindu.setText(warrant.statusLabel);//进度

        // Shows "-" when no handler name is set.
        dangqianchuliren.setText(TextUtils.isEmpty(warrant.warrantsStaffname) ? "-" : warrant.warrantsStaffname);//当前处理人

        // Any status whose label contains "待选择" keeps the current-status row hidden. For example,
        // "待选择权证类型" hides it and "已完成" shows it.
        if (!warrant.statusLabel.contains("待选择")) {
            headview.findViewById(R.id.dangqianzhuangtai).setVisibility(View.VISIBLE);
        } else {
            headview.findViewById(R.id.dangqianzhuangtai).setVisibility(View.GONE);
        }
        dangqianzhuangtau.setText(warrant.statusLabel);//当前状态

        maifanglianxidianhuab.setText(warrant.buyerPhone);//买方联系电话
        maifanglianxidianhuas.setText(warrant.seelerPhone);//卖方联系电话
        // An empty history leaves the header-only null adapter from onLayoutAfter in place.
        if (warrant.itemList.size() > 0) {
            // Each reload builds a new adapter over the fresh itemList. Item 0 is drawn as the
            // newest entry.
            commonAdapter = new CommonAdapter<Warrant.Item>(ShareWarrantDetailsActivity.this, warrant.itemList, R.layout.warrant_history_item) {
                @Override
                public void convert(ViewHolder holder, final Warrant.Item item, final int position) {
                    super.convert(holder, item, position);


                    // Row 0 gets gold status text and dark detail text. It shows biaoqian and
                    // view3 and hides biaoqian2 and view1.
                    if (position == 0) {
                        holder.setTextColor(R.id.status, 0xffc78f20);
                        holder.setTextColor(R.id.dealpeople, 0xff253747);
                        holder.setTextColor(R.id.remarks, 0xff253747);
                        holder.setVisibility(R.id.biaoqian, View.VISIBLE);
                        holder.setVisibility(R.id.view3, View.VISIBLE);
                        holder.setVisibility(R.id.biaoqian2, View.GONE);
                        holder.setVisibility(R.id.view1, View.GONE);
                    } else {
                        holder.setVisibility(R.id.biaoqian, View.GONE);
                        holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                        holder.setVisibility(R.id.view1, View.VISIBLE);
                        holder.setVisibility(R.id.view3, View.VISIBLE);
                        holder.setTextColor(R.id.status, 0xff899097);
                        holder.setTextColor(R.id.dealpeople, 0xff899097);
                        holder.setTextColor(R.id.remarks, 0xff899097);
                        // The last row, when it is not also row 0, additionally hides view3. With
                        // one item only the row-0 branch runs, so view3 stays visible.
                        if (position == warrant.itemList.size() - 1) {
                            holder.setVisibility(R.id.biaoqian, View.GONE);
                            holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                            holder.setVisibility(R.id.view1, View.VISIBLE);
                            holder.setVisibility(R.id.view3, View.GONE);
                        }
                    }
                    holder.setText(R.id.status, item.status);
                    holder.setText(R.id.dealpeople, "操作人：" + item.name);
                    holder.setText(R.id.remarks, "备注：" + item.remarks);
                    holder.setText(R.id.createTime, item.createDate);

                    //图片
                    if (item.photoList.size() > 0) {
                        holder.setVisibility(R.id.img, View.VISIBLE);
                        // A grid of picture thumbnails with rounded corners, radius 3. Tapping one
                        // opens the preview at that picture's index.
                        MyGridView myGridView = (MyGridView) holder.getConvertView().findViewById(R.id.img);
                        CommonAdapter<String> adapter = new CommonAdapter<String>(ShareWarrantDetailsActivity.this, item.photoList, R.layout.img_item) {
                            @Override
                            public void convert(ViewHolder holder, String o, final int position) {
                                super.convert(holder, o, position);
                                ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.imgview);
                                ImageLoadUtil.displayCorner(ShareWarrantDetailsActivity.this, o, imageView, 3);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A single preview dialog is created lazily and shared by
                                        // all rows. Each tap just loads that row's photo list and
                                        // start index into it.
                                        if (dialog == null) {
                                            dialog = new ImagePreviewDialog(_activity, false);
                                            dialog.setListener(new ImagePreviewDialog.OnImagePreviewDialogDismissListener() {
                                                @Override
                                                public void onDismiss(List<String> pics) {
                                                }
                                            });
                                        }
                                        dialog.setData(item.photoList, position);
                                        dialog.show();
                                    }
                                });
                            }
                        };
                        myGridView.setAdapter(adapter);
                    } else {
                        holder.setVisibility(R.id.img, View.GONE);
                    }
                    // File links are shown in an ExpandListView. Its height is set after the
                    // adapter, so every link fits inside the list row.
                    if (item.fileList.size() > 0) {
                        holder.setVisibility(R.id.file, View.VISIBLE);
                        ExpandListView expandListView = (ExpandListView) holder.getConvertView().findViewById(R.id.file);
                        CommonAdapter<String> adapter = new CommonAdapter<String>(ShareWarrantDetailsActivity.this, item.fileList, R.layout.message_url_item) {
                            @Override
                            public void convert(ViewHolder holder, final String o, int pos) {
                                super.convert(holder, o, pos);
                                // The file name is the text after the last "/", so "a/b/c.pdf"
                                // gives "c.pdf". A path without "/" is used whole.
                                final String[] name = o.split("/");
                                final String fileName = name[name.length - 1];
                                holder.setText(R.id.url, name[name.length - 1]);
                                holder.setOnClickListener(R.id.url, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Files are looked up in the public download folder by
                                        // name alone. Two different paths that end in the same
                                        // name share one local file.
                                        String path = FileUtils.getPublicDownloadFile() + File.separator + fileName;
                                        File file = new File(path);
                                        // The first tap starts a download to that path. A tap
                                        // after the file exists opens it with openFile.
                                        if (!file.exists()) {
                                            DownloadManager.getInstance().startDownload(fileName, StrOperateUtils.handleUrl(o), path);
                                        } else {
                                            openFile(ShareWarrantDetailsActivity.this, new File(FileUtils.getPublicDownloadFile() + File.separator + fileName));
                                        }
                                    }
                                });
                            }
                        };
                        expandListView.setAdapter(adapter);
                        OkUtils.setListViewHeight(ShareWarrantDetailsActivity.this, expandListView, 0);
                    } else {
                        holder.setVisibility(R.id.file, View.GONE);
                    }
                    // When a row has neither pictures nor files, the attachment area is hidden and
                    // the tv view is shown in its place.
                    if (item.photoList.size() == 0 && item.fileList.size() == 0) {
                        holder.setVisibility(R.id.llPicContent, View.GONE);
                        holder.setVisibility(R.id.tv, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.llPicContent, View.VISIBLE);
                        holder.setVisibility(R.id.tv, View.GONE);
                    }
                }
            };
            fangyuanList.setAdapter(commonAdapter);
        }

        // A finished case offers no further input, so the progress form, the type chooser and the
        // confirm button are all hidden.
        if ("已完成".equals(warrant.statusLabel)) {        //完成
            editview.setVisibility(View.GONE);
            chooseview.setVisibility(View.GONE);
            queren.setVisibility(View.GONE);
        } else if ("待选择权证类型".equals(warrant.statusLabel)) {      //待选择权证
            // The type-selection state hides the read-only type and current-status rows. It then
            // binds the chooser controls, and chooseView also rebinds the confirm button to
            // saveType.
            editview.setVisibility(View.GONE);
            chooseview.setVisibility(View.VISIBLE);
            typeview.setVisibility(View.GONE);
            setTitle("选择权证类型");
            statusview.setVisibility(View.GONE);
            chooseView();
        } else {
            // Any other status is an in-progress case: the progress form is shown and the confirm
            // button becomes "保存".
            right_tv.setVisibility(View.GONE);
            editview.setVisibility(View.VISIBLE);
            chooseview.setVisibility(View.GONE);
            // Replaces the status label written into jindu above with a fixed prompt.
            jindu.setText("待填写权证进度");
            queren.setText("保存");
            // The listener is set again on every reload, and the most recent binding replaces any
            // earlier one.
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String txt = quanzhengzhuangtai.getText().toString();
                    // Picking the status "已完成" first asks for confirmation, because saving it ends
                    // the warrant process. Any other status saves straight away.
                    if ("已完成".equals(txt)) {
                        ConfirmDialog.getInstance(ShareWarrantDetailsActivity.this).render("如果点击保存，该权证业务状态将更新为已完成，结束权证流程，无法再进行权证进度维护",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commitphoto();
                                }
                            }).show();
                    } else {
                        commitphoto();
                    }
                }
            });
        }

        // The status section is shown only for the transfer type "过户" and is hidden for every
        // other type label.
        if (warrant.typeLabel.equals("过户")) {        //是否显示过户view
            statusview.setVisibility(View.VISIBLE);
        } else {
            statusview.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the type-selection controls. The three dictionary dialogs are tagged
     * "ShareWarrantDetailsActivity" and titled "权证类型", "赎楼方式" or "按揭方式"; the SelectDictTypeEvent
     * handler matches on that tag and title. It is only called from the "待选择权证类型" branch of
     * setData.
     */
    private void chooseView() {
        quanzhengleixing = (TextView) headview.findViewById(R.id.quanzhengleixing);
        shulouLiear = (LinearLayout) headview.findViewById(R.id.shulouLiear);
        shuloutxt = (TextView) headview.findViewById(R.id.shuloutxt);
        shulouimg = (ImageView) headview.findViewById(R.id.shulouimg);
        anjielinear = (LinearLayout) headview.findViewById(R.id.anjielinear);
        anjietxt = (TextView) headview.findViewById(R.id.anjietxt);
        anjieimg = (ImageView) headview.findViewById(R.id.anjieimg);

        //权证类型
        quanzhengleixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous pick is read back from the view's tag, so the dialog opens with it
                // preselected.
                selectLabels.clear();
                if (quanzhengleixing.getTag() != null) {
                    selectLabels.add((Label) quanzhengleixing.getTag());
                }
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_warrants_type", "权证类型", "ShareWarrantDetailsActivity")
                    .setMulti(false).setSelectData(selectLabels).show();
            }
        });

        //按揭
        anjielinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the mortgage flag. "0" becomes "1": gold text, checked icon, and the
                // mortgage-type row shown. The next tap reverses all three.
                if ("0".equals(isMortgage)) {
                    isMortgage = "1";
                    anjietxt.setTextColor(0xffc78f20);
                    anjieimg.setBackgroundResource(R.drawable.login_psw_true);
                    anjieleixing.setVisibility(View.VISIBLE);
                } else {
                    isMortgage = "0";
                    anjietxt.setTextColor(0xff899097);
                    anjieimg.setBackgroundResource(R.drawable.login_psw_false);
                    anjieleixing.setVisibility(View.GONE);
                }
            }
        });
        //赎楼
        shulouLiear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the redeem flag in the same way and shows or hides the redeem-method
                // row.
                if ("0".equals(isRedeem)) {
                    isRedeem = "1";
                    shuloutxt.setTextColor(0xffc78f20);
                    shulouimg.setBackgroundResource(R.drawable.login_psw_true);
                    shulouview.setVisibility(View.VISIBLE);
                } else {
                    isRedeem = "0";
                    shuloutxt.setTextColor(0xff899097);
                    shulouimg.setBackgroundResource(R.drawable.login_psw_false);
                    shulouview.setVisibility(View.GONE);
                }
            }
        });
        //赎楼方式
        shuloufangshitxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preselect pattern as the type dialog, using dictionary
                // "warrants_loan_type".
                selectLabels.clear();
                if (shuloufangshitxt.getTag() != null) {
                    selectLabels.add((Label) shuloufangshitxt.getTag());
                }
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("warrants_loan_type", "赎楼方式", "ShareWarrantDetailsActivity")
                    .setMulti(false).setSelectData(selectLabels).show();
            }
        });
        //按揭类型
        anjieleixingtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLabels.clear();
                if (anjieleixingtxt.getTag() != null) {
                    selectLabels.add((Label) anjieleixingtxt.getTag());
                }
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_warrants_mortgageType", "按揭方式", "ShareWarrantDetailsActivity")
                    .setMulti(false).setSelectData(selectLabels).show();
            }
        });

        // Replaces the "保存" binding. In this state the confirm button saves the warrant type
        // instead of a progress entry.
        queren.setText("确定");
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> map = new HashMap<>();
                // No type has been chosen while type is still the empty string, so only a toast is
                // shown.
                if (type.equals("")) {
                    ToastUtil.showToast("请先选择权证类型");
                } else {
                    map.put("id", id);
                    map.put("type", type);
                    // Decided by the type text shown, not by the value. Only "过户" sends the flags.
                    // For example, isRedeem "1" and isMortgage "0" sends isRedeem, isMortgage and
                    // isLoan, but no mortgageType.
                    if ("过户".equals(quanzhengleixing.getText().toString())) {
                        map.put("isRedeem", isRedeem);
                        map.put("isMortgage", isMortgage);
                        if (!"0".equals(isRedeem))
                            map.put("isLoan", isLoan);
                        if (!"0".equals(isMortgage))
                            map.put("mortgageType", mortgageType);
                    }
                    // On success OnMessageResponse resets the inputs and reloads. The reloaded
                    // status then decides which panel appears next.
                    dao.post("/m/om/warrants/saveType", map);
                }
            }
        });
    }

    /**
     * Handles picks from the three dictionary dialogs. The label text goes into the view, the
     * Label into its tag for reselection, and the dictionary value into the field that is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Ignores picks from dialogs opened with any other tag.
        if (!"ShareWarrantDetailsActivity".equals(event.getTag())) {
            return;
        }
        if ("权证类型".equals(event.getTitle())) {
            quanzhengleixing.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            quanzhengleixing.setTag(StrOperateUtils.getLabel(event.getLabels()));
            // This value, not the text shown, is what saveType sends as type.
            type = event.getLabelValue();
            // Choosing "过户" shows the redeem and mortgage options under the type. Any other type
            // hides them again.
            if ("过户".equals(StrOperateUtils.getLabelTxt(event.getLabels()))) {
                guohuview.setVisibility(View.VISIBLE);
            } else {
                guohuview.setVisibility(View.GONE);
            }
        }
        if ("赎楼方式".equals(event.getTitle())) {
            shuloufangshitxt.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            shuloufangshitxt.setTag(StrOperateUtils.getLabel(event.getLabels()));
            isLoan = event.getLabelValue();
        }
        if ("按揭方式".equals(event.getTitle())) {
            anjieleixingtxt.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            anjieleixingtxt.setTag(StrOperateUtils.getLabel(event.getLabels()));
            mortgageType = event.getLabelValue();
        }
    }

    /**
     * Binds every header field once. It also wires the status picker and the file picker, which do
     * not depend on the loaded case.
     */
    private void initView() {
        // 权证备注
        remarks = (EditText) headview.findViewById(R.id.remarks);
        // Limits the remark with a filter of 200.
        UIUtils.setEtFilters(remarks, 200);

        quanzhengzhuangtai = (TextView) headview.findViewById(R.id.quanzhengzhuangtai); //权证状态
        // The chosen status ends up as this TextView's text. commitdata reads that text directly
        // and treats an empty text as "not chosen".
        quanzhengzhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("isShow", "1");
                // The two states that come before progress entry are removed from the status list,
                // so they cannot be picked as progress.
                map.put("removeStr", "待选择权证类型,待填写权证进度");      // 需要去除的权证状态名称
                SelectDialog.getInstance(_activity).setDialog("/m/om/warrants/getWarrantsStatusList",map, quanzhengzhuangtai, "权证状态").show();
                SelectDialog.getInstance(_activity).isShowBottom(false);
            }
        });

        jindu = (TextView) headview.findViewById(R.id.jindu);                    //权证  进度
        fangyuanmingcheng = (TextView) headview.findViewById(R.id.fangyuanmingcheng);   //房源名称
        leixing = (TextView) headview.findViewById(R.id.leixing);                   //权证进度的   类型
        typeview = (LinearLayout) headview.findViewById(R.id.typeview);              //类型布局
        dangqianchuliren = (TextView) headview.findViewById(R.id.dangqianchuliren);//直接从接口里面取
        dangqianzhuangtau = (TextView) headview.findViewById(R.id.dangqianzhuangtau);//直接从接口里面取
        shulou = (TextView) headview.findViewById(R.id.shulou);//直接从接口里面取    是 或者  否
        shuloufangshi = (TextView) headview.findViewById(R.id.shuloufangshi);//直接从接口里面取
        anjie = (TextView) headview.findViewById(R.id.anjie);//直接从接口里面取    是 或者  否
        anjieleixingt = (TextView) headview.findViewById(R.id.anjieleixingt);//直接从接口里面取 选择
        statusview = (LinearLayout) headview.findViewById(R.id.statusview);
        maifanglianxidianhuab = (TextView) headview.findViewById(R.id.maifanglianxidianhuab);
        maifanglianxidianhuas = (TextView) headview.findViewById(R.id.maifanglianxidianhuas);
        shuloufangshitxt = (TextView) headview.findViewById(R.id.shuloufangshitxt);
        shulouview = (LinearLayout) headview.findViewById(R.id.shulouview);
        anjieleixingtxt = (TextView) headview.findViewById(R.id.anjieleixingtxt);
        anjieleixing = (LinearLayout) headview.findViewById(R.id.anjieleixing);

        guohuview = (LinearLayout) headview.findViewById(R.id.guohuview);            // 权证类型下面的选择


        chooseview = (LinearLayout) headview.findViewById(R.id.chooseview);          // 有多种权证的 权证
        llPicContent = (LinearLayout) headview.findViewById(R.id.llPicContent);
        addfile = (TextView) headview.findViewById(R.id.addfile);
        fileList = (ExpandListView) headview.findViewById(R.id.fileList);
        history_view = (LinearLayout) headview.findViewById(R.id.history_view);
        editview = (LinearLayout) headview.findViewById(R.id.editview);
        addview = (LinearLayout) headview.findViewById(R.id.addview);
        // Picks one file at a time. The request code 10086 is the same number onActivityResult
        // checks as the result code.
        addfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing once 10 attachments are queued. Each upload adds one, so the count
                // stops at 10 this way.
                if (imgUrls.size() == 10) {
                    return;
                } else {
                    // Runs the chooser only after the read and write storage permissions are
                    // granted.
                    PermissionsUtils.request(AppManager.getAppManager().currentActivity(), "该功能需读写权限来读写文件", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShareWarrantDetailsActivity.this, FileChooseActivity.class);
                            startActivityForResult(intent, 10086);
                        }
                    }, PermissionsUtils.readAndWrite);
                    return;
                }
            }
        });
    }

    /**
     * Opens a local file with whatever app handles its MIME type. The type is guessed from the
     * file extension.
     */
    private static void openFile(Context context, File f){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //以下获取文件类型
        String extension=MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
        // An unknown extension gives a null type. The intent is then sent without a type.
        String mimetype= MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //授予读取 uri 的权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.cyleto.erp.FileProvider", f);
            //设置intent的data和Type属性。
            intent.setDataAndType(uri, mimetype);
        } else {
            //设置intent的data和Type属性。
            intent.setDataAndType(Uri.fromFile(f), mimetype);
        }
        // When no installed app can handle the intent, the exception is swallowed and nothing
        // opens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this file.
        }
    }

    /**
     * Rebuilds the attachment list as the uploaded files followed by the freshly uploaded
     * pictures, then submits the entry. This callback is how commitphoto resumes after
     * addImage1.submitImage finishes.
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Clearing first avoids duplicates. Earlier file uploads were already added to imgUrls by
        // onApiSuccess.
        this.imgUrls.clear();
        this.imgUrls.addAll(fileLists);
        this.imgUrls.addAll(imgUrls);
        commitdata();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying code 10086 with data is taken as a chosen file. Its path is uploaded
        // and ApiCallBack goes to this activity.
        if (resultCode == 10086 && data != null) {
            String path = data.getStringExtra("path");
            ToastUtil.showToast(path);
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            // The upload reply arrives in onApiSuccess, which queues the returned path.
            UploadFileHelper.getInstance().upLoadFile(list, this);
        } else
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    /**
     * Called after a file upload. The returned server path is added to both lists so it is sent
     * with the entry and shown as a deletable link.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        imgUrls.add(data);
        fileLists.add(data);
        setFileData();
    }
    /**
     * Bound in initView. setData hides it for approval launches and for cases with isSimple equal
     * to 0.
     */
    private LinearLayout addview;                   //新增 相关的布局

    /**
     * Creates the file adapter over fileLists the first time. Later calls only notify it, because
     * it keeps a reference to that same list.
     */
    private void setFileData() {
        if (fileadapter == null) {
            fileadapter = new CommonAdapter<String>(this, fileLists, R.layout.message_url_item_delete) {
                @Override
                public void convert(ViewHolder holder, final String o, final int position) {
                    super.convert(holder, o, position);
                    // The link label is the text after the last "/" of the server path, as in the
                    // history rows.
                    final String[] name = o.split("/");
                    final String fileName = name[name.length - 1];
                    holder.setText(R.id.url, name[name.length - 1]);
                    holder.setOnClickListener(R.id.url, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String path = FileUtils.getPublicDownloadFile() + File.separator + fileName;
                            File file = new File(path);
                            if (!file.exists()) {
                                DownloadManager.getInstance().startDownload(fileName, StrOperateUtils.handleUrl(o), path);
                            } else {
                                openFile(ShareWarrantDetailsActivity.this, new File(FileUtils.getPublicDownloadFile() + File.separator + fileName));
                            }
                        }
                    });
                    // Delete removes the first equal path from imgUrls and the entry at this row
                    // from fileLists, then redraws.
                    holder.setOnClickListener(R.id.clear, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imgUrls.remove(o);
                            fileLists.remove(position);
                            fileadapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            fileList.setAdapter(fileadapter);
        } else {
            fileadapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the "保存" button. With no pictures selected the entry is sent at once; otherwise
     * the pictures are uploaded first and onUpLoadImageSuccess sends it.
     */
    public void commitphoto() {
        if (addImage1.getSelectPath().size() == 0) {
            commitdata();
        } else {
            addImage1.submitImage();
        }
    }

    /**
     * Requires a chosen status and a non-empty remark, each with its own toast. It joins the
     * attachments with "|" and posts a nested request whose warrantsItem holds warrantsId, status,
     * remarks and photo.
     */
    private void commitdata() {
        //更新权证进度
        if ("".equals(quanzhengzhuangtai.getText().toString())) {
            ToastUtil.showToast("请选择权证状态");
        } else {
            // Joins with a trailing "|" that is then cut off. For example, "a" and "b" become
            // "a|b|" and then "a|b"; no attachments leave "".
            String photo = "";
            for (int i = 0; i < imgUrls.size(); i++) {
                photo = photo + imgUrls.get(i) + "|";
            }
            if (!TextUtils.isEmpty(photo)) {
                photo = photo.substring(0, photo.length() - 1);
            }
            // The remark is checked after the photo string is built, so a missing remark only
            // shows a toast and nothing is posted.
            if (TextUtils.isEmpty(remarks.getText().toString())) {
                ToastUtil.showToast("请填写权证备注");
            } else {
                // A raw Map, because it mixes string values with the nested warrantsItem map.
                Map map = new HashMap<>();
                Map<String, String> map1 = new HashMap<>();
                map1.put("warrantsId", warrant.id);
                map1.put("status", quanzhengzhuangtai.getText().toString());
                map1.put("remarks", remarks.getText().toString());
                map1.put("photo", photo);
                map.put("id", warrant.id);
                map.put("mainFlowInstId", warrant.mainFlowInstId);
                map.put("warrantsItem", map1);
                // On success OnMessageResponse clears the form and reloads the case. The new entry
                // then appears at the top of the history.
                dao.post("/m/om/warrants/saveFollow", map);
            }
        }
    }


}
