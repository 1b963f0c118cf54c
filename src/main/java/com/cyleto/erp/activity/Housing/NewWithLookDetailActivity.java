/*
 * Shows one property-viewing record and lets the user either finish the viewing or record the
 * customer's interest in each listed house. onLayoutAfter asks withLookDao for the record by id.
 * The reply reaches OnMessageResponse, whose URL checks send it to setData, which lays out the
 * screen by lookStatusLabel and Type and then builds the house list in setAdapter. The bottom
 * button either saves the per-house intention choices or completes the viewing through a chain of
 * posts: confirm-code check, photo upload, then the completion post, each started from the
 * previous reply. These steps share the fields map, imageItems and imageItems2, and read
 * withLookDao's fields. Tapping the customer's name can start a RequestChainUtil run that fetches
 * a masked number before the call dialog opens.
 */
package com.cyleto.erp.activity.Housing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.bean.WithLookIntentionBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.UploadDao;
import com.cyleto.erp.dao.WithLookDao;
import com.cyleto.erp.view.CallBusinessPhoneDialog;
import com.cyleto.erp.view.CallPhoneDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.ExpandListView;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.MyDialog;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each DAO created here registers this activity as its response listener, and the chain helper
 * uses it as its callback. So every network reply for this screen arrives through
 * OnMessageResponse or the onApi*Chain methods.
 */
public class NewWithLookDetailActivity extends SubBaseActivity implements BusinessResponse, RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.nameAndPhone)
    TextView nameAndPhone;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.clearimg1)
    ImageView clearimg1;
    @BindView(R.id.show1)
    FrameLayout show1;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.clearimg2)
    ImageView clearimg2;
    @BindView(R.id.show2)
    FrameLayout show2;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.txtcode)
    TextView txtcode;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.checkcode)
    EditText checkcode;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.list)
    ExpandListView list;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.xxx)
    LinearLayout xxx;
    @BindView(R.id.ready)
    LinearLayout ready;
    @BindView(R.id.daikandan)
    TextView daikandan;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tips)
    LinearLayout tips;
    @BindView(R.id.top_bottom)
    View topBottom;
    /**
     * Holds both the request methods and the loaded record's fields (lookStatusLabel,
     * intentionBeanList, phoneStr and others), which setData and the adapter read after a reply.
     */
    private WithLookDao withLookDao;
    /**
     * Record id from the launching intent. It is sent with every request and passed to the code
     * and edit screens; when it is empty, no detail is loaded.
     */
    private String id;
    /**
     * Replaced by a new instance each time setAdapter runs; the intention taps call
     * notifyDataSetChanged on whichever instance is current.
     */
    private CommonAdapter adapter;
    /**
     * Picked image for the first slot (img1). Only index 0 is used, and after upload it becomes
     * the photo field.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
    /**
     * Picked image for the second slot (img2). Only index 0 is used, and after upload it becomes
     * the groupPhoto field.
     */
    private ArrayList<ImageItem> imageItems2 = new ArrayList<ImageItem>();
    /**
     * One parameter map reused by every dao.post here. Each use clears it first, so keys from an
     * earlier request are not sent again.
     */
    private Map<String, String> map = new HashMap<>();
    private Dao dao;
    /**
     * Upload paths in a fixed order, first slot then second. The upload reply handler relies on
     * that order when it reads imgUrllist indexes 0 and 1.
     */
    private ArrayList<String> mSelectPathAll = new ArrayList<>();
    private UploadDao uploadDao;
    /**
     * Set once the intention save succeeds; setData then returns the current status to the caller
     * with result code 501.
     */
    boolean setIntion;

    /**
     * Launch-intent value, 0 by default. A value of 1 hides the edit button, the bottom button and
     * the per-house intention panel, and it makes number masking check the department flag instead
     * of the personal one.
     */
    private int Type;
    /**
     * Kept in the same order as the numbers split from phoneStr: the looked-up entry is inserted
     * at index 0 and placeholders fill the later positions.
     */
    private ArrayList<OwnerSecrecyPhoneBean> secrecyPhoneBeans = new ArrayList();// 虚拟号码数据
    /**
     * Set by a code-8 failure. The next chain completion, or the next tap that reuses the dialog,
     * reads it, resets it to false and skips one dialog.
     */
    private boolean isShowTip;// 是否显示了提示框
    private RequestChainUtil chainUtil;// 查询电话回拨号码的链式检测工具类
    /**
     * Filled from each parsed checkSecrecyPhone reply. When it is not empty, it is shown in a
     * confirm dialog before the call dialog, and it is cleared when that dialog's button is
     * tapped.
     */
    private String intervalTip;// 间隔提示语


    @Override
    protected int onLayoutId() {
        return R.layout.new_withlookdetail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Type is read after binding. Its readers, setData and the adapter, run only after the
        // detail reply arrives.
        Type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // onLayoutAfter calls withLookDao straight away, so the DAO has to exist before that;
        // registering the listener routes its replies to OnMessageResponse.
        id = getIntent().getStringExtra("id");
        withLookDao = new WithLookDao(this);
        withLookDao.addResponseListener(this);
        dao = new Dao(this);
        dao.addResponseListener(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Without an id no detail request is made, so setData never runs and the status-driven
        // layout stays as it was inflated.
        if (!TextUtils.isEmpty(id)) {
            withLookDao.getWithlLookDetail(id);
        }
        title.setText("带看详情");
        Utils.setViewW(view1, 1, 1);
        Utils.setViewW(view2, 1, 1);
        // Clearing a slot empties its list and shows the placeholder overlay again, so uploadImage
        // then treats that slot as not picked.
        clearimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageItems.clear();
                show1.setVisibility(View.VISIBLE);
            }
        });
        clearimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageItems2.clear();
                show2.setVisibility(View.VISIBLE);
            }
        });
        // Request codes 100 and 111 tell onActivityResult which slot the picked image belongs to.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImage(100, imageItems);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImage(111, imageItems2);
            }
        });
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到发码页面
                Intent intent = new Intent(NewWithLookDetailActivity.this, SendWithLookVailActivity.class);
                // The request code is not checked on return: onActivityResult reloads the detail
                // whenever the result code is 123, whichever screen sent it.
                intent.putExtra("id", id);
                intent.putExtra("personal", withLookDao.personal);
                startActivityForResult(intent, 123);
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any status other than the ready label means the viewing is done, so the button
                // saves intentions; in the ready state it completes the viewing instead.
                if (!"准备带看".equals(withLookDao.lookStatusLabel)) {
                    // Passes when at least one house has a non-empty intention label, and the loop
                    // stops at the first one. An empty list leaves ischeck false, so only the
                    // toast is shown.
                    boolean ischeck = false;
                    for (int i = 0; i < withLookDao.intentionBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(withLookDao.intentionBeanList.get(i).lookintentionStatusLabel)) {
                            ischeck = true;
                            break;
                        } else {
                            ischeck = false;
                        }
                    }
                    if (!ischeck) {
                        ToastUtil.showToast("至少选择一个客户意向");
                    } else {
                        withLookDao.setIntention(id, withLookDao.intentionBeanList);
                    }
                } else {
                    // When a code is entered, it is checked first, and the reply in
                    // OnMessageResponse then runs the photo step. Without a code, the photos are
                    // the only proof and go straight to upload.
                    if (!("").equals(checkcode.getText().toString())) {
                        map.clear();
                        map.put("id", id);
                        map.put("newconfircode", checkcode.getText().toString());
                        dao.post("/m/oa/houseLook/checkconfircode", map);
                    } else {
                        // uploadImage returns true both when an upload has started and when
                        // neither photo is chosen. Empty photo slots here mean nothing was chosen.
                        if (uploadImage()) {
                            if (imageItems.size() == 0 && imageItems2.size() == 0) {
                                Toast.makeText(NewWithLookDetailActivity.this, "带看单照片和确认码至少选择一项", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the image grid for one slot. The selection returns in onActivityResult with result
     * code 1004 and this requestCode.
     */
    private void openImage(int requestCode, ArrayList<ImageItem> imageItems) {
        UIHelper.showImageGrid(this, imageItems, requestCode, 1);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Result code 123 is the same code this screen treats as "reload detail" in
        // onActivityResult for its own child screens.
        if (url.endsWith("/m/oa/houseLook/setIntentionHouseLook")) {
            ToastUtil.showToast("设置完成");
            setIntion = true;
            setResult(123);
            finish();
        }
        // Detail loaded: the whole layout and the house list are rebuilt from withLookDao's
        // fields.
        if (url.endsWith("/m/oa/houseLook/launchform")) {
            setData();
        }
        // Matched with equals, unlike the endsWith checks, so only this exact URL string triggers
        // it. The completion succeeded, and result 500 goes back to the caller.
        if (url.equals("/m/oa/houseLook/findIsHouseLook")) {
            Toast.makeText(NewWithLookDetailActivity.this, "提交成功", Toast.LENGTH_LONG).show();
            setResult(500);
            finish();
        }
        // Confirm code accepted, so the photo step runs now. False (only one slot filled, or the
        // upload failed to start) leaves the button enabled for another try. True with an empty
        // first slot means neither slot was filled, so completion is posted with empty photo
        // fields and the code. True with photos means an upload started, and its reply posts
        // completion.
        if (url.equals("/m/oa/houseLook/checkconfircode")) {
            if (!uploadImage()) {
                queding.setEnabled(true);
            } else {
                if (imageItems.size() == 0) {
                    map.clear();
                    map.put("id", id);
                    map.put("photo", "");
                    map.put("groupPhoto", "");
                    map.put("confircode", checkcode.getText().toString());
                    dao.post("/m/oa/houseLook/findIsHouseLook", map);
                }
            }
        }
        // Upload reply, with three outcomes checked in order: an exception, some failed files, or
        // all files uploaded.
        if (url.endsWith("/m/file/upload")) {
            if (uploadDao.exceptionStr != null) {
                Utils.showToastView(this, "图片上传失败，请重新提交");
                queding.setEnabled(true);
            } else if (uploadDao.errorPosition.size() > 0) {
                // Builds a 1-based list of the failed positions. For example, errorPosition [0, 2]
                // gives "，1，3", and substring(1) drops the leading separator to give "1，3".
                String str = "";
                for (final int i : uploadDao.errorPosition) {
                    str = str + "，" + (i + 1);
                }
                str = str.substring(1, str.length());
                final MyDialog myDialog = new MyDialog(this, "", "第" + str + "张图片上传失败，是否重新上传这些图片");
                myDialog.positive.setText("是");
                myDialog.negative.setText("否,取消请求");
                // Retry asks uploadDao to upload again; its reply comes back through this same
                // branch.
                myDialog.positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                        try {
                            uploadDao.reUpLoadErrorFile();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Declining only closes the dialog, so no completion request is sent.
                myDialog.negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            } else {

                // Needs both URLs: index 0 is the first slot's photo and index 1 the group photo,
                // in the order uploadImage added the paths. The code is added only if one was
                // typed, because this branch is also reached when no code was entered.
                if (uploadDao.imgUrllist != null && uploadDao.imgUrllist.size() > 1) {
                    map.clear();
                    map.put("id", id);
                    map.put("photo", uploadDao.imgUrllist.get(0));
                    map.put("groupPhoto", uploadDao.imgUrllist.get(1));
                    if (!checkcode.getText().toString().equals("")) {
                        map.put("confircode", checkcode.getText().toString());
                    }
                    dao.post("/m/oa/houseLook/findIsHouseLook", map);
                }

            }
        }
    }

    /**
     * Lays out the screen from the loaded record. The name row is filled when either the phone or
     * the name is present.
     */
    private void setData() {
        if (!TextUtils.isEmpty(withLookDao.phoneStr) || !TextUtils.isEmpty(withLookDao.shCustomerName)) {
            // The masked number and the secure-call flow are used when Type is 0 and personal is
            // "1", or Type is 1 and department is "1". Any other case shows the raw number with a
            // plain call dialog; for example, Type 1 with personal "1" and department "0" shows
            // the raw number.
            if ((Type == 0 && "1".equals(withLookDao.personal)) || (Type == 1 && "1".equals(withLookDao.department))){
                nameAndPhone.setText(withLookDao.shCustomerName + " (" + StrOperateUtils.replacePhonesToStar(withLookDao.phoneStr) + ")");
                nameAndPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallBusinessPhoneDialog(withLookDao.phoneStr, withLookDao.shCustomerName, withLookDao.customeId);// 显示回拨电话框
                    }
                });
            } else {
                nameAndPhone.setText(withLookDao.shCustomerName + " (" + withLookDao.phoneStr + ")");
                nameAndPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallPhoneDialog.getInstance(_activity).createBusinessPhoneContent(withLookDao.phoneStr).show();
                    }
                });
            }
        }
        // After an intention save, the new status goes back to the caller with result code 501.
        if (setIntion) {
            Intent intent = new Intent();
            intent.putExtra("status", withLookDao.lookStatusLabel);
            setResult(501, intent);
        }
        Utils.setText(status, withLookDao.lookStatusLabel);
        // Three layouts by status. The ready label allows editing and completion; the three
        // finished labels show read-only proof and the intention save button; any other status
        // hides the action views.
        if (("准备带看").equals(withLookDao.lookStatusLabel)) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("编辑");
            rightTv.setTextSize(16);
            rightTv.setTextColor(0xffc78f20);
            queding.setText("完成带看");
            // Type 1 hides the edit button and the xxx panel even in the ready state.
            if (Type == 1) {
                rightTv.setVisibility(View.GONE);
                xxx.setVisibility(View.GONE);
            } else {
                xxx.setVisibility(View.VISIBLE);
            }

        } else if (("带看完成").equals(withLookDao.lookStatusLabel) || ("有意向").equals(withLookDao.lookStatusLabel) || ("无意向").equals(withLookDao.lookStatusLabel)) {

            ready.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);

            // A stored confirm code is shown read-only. The code input and the send button are
            // hidden either way.
            if (!TextUtils.isEmpty(withLookDao.confircode)) {
                code.setText("确认码");
                code.setTextColor(0xff899097);
                txtcode.setText(withLookDao.confircode);
                checkcode.setVisibility(View.GONE);
                getcode.setVisibility(View.GONE);
            } else {
                code.setVisibility(View.GONE);
                checkcode.setVisibility(View.GONE);
                getcode.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
            // Proof photos are shown read-only when either URL is set. The placeholders, clear
            // buttons and picking are turned off, and each image opens a preview of its own URL.
            if (TextUtils.isEmpty(withLookDao.photo) && TextUtils.isEmpty(withLookDao.groupPhoto)) {
                ready.setVisibility(View.GONE);

            } else {
                ready.setVisibility(View.VISIBLE);
                daikandan.setTextColor(0xff899097);
                daikandan.setText("带看单");
                show1.setVisibility(View.GONE);
                show2.setVisibility(View.GONE);
                view1.setEnabled(false);
                view2.setEnabled(false);
                ImageLoadUtil.displayCorner(this, withLookDao.photo, img1, 3);
                ImageLoadUtil.displayCorner(this, withLookDao.groupPhoto, img2, 3);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> list = new ArrayList<>();
                        list.add(withLookDao.photo);
                        ImagePreviewDialog dialog = new ImagePreviewDialog(_activity, false);
                        dialog.setData(list, 0);
                        dialog.show();
                    }
                });
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> list = new ArrayList<>();
                        list.add(withLookDao.groupPhoto);
                        ImagePreviewDialog dialog = new ImagePreviewDialog(_activity, false);
                        dialog.setData(list, 0);
                        dialog.show();
                    }
                });
                clearimg1.setVisibility(View.GONE);
                clearimg2.setVisibility(View.GONE);
                // view was hidden above, and it comes back only when both a code and photos are
                // shown.
                if (!TextUtils.isEmpty(withLookDao.confircode)) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            queding.setText("保存意向设置");
        } else {
            view3.setVisibility(View.GONE);
            queding.setVisibility(View.GONE);
            xxx.setVisibility(View.GONE);
        }
        // Runs after the status branches, so with Type 1 the bottom button stays hidden whatever
        // the status is.
        if (Type == 1) {
            queding.setVisibility(View.GONE);
        }

        // The edit screen's return reloads the detail only if it answers with result code 123.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewWithLookDetailActivity.this, NewUpdateDaikanInfoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("checkId", withLookDao.customeId);
                startActivityForResult(intent, 111);
            }
        });
        setAdapter();
    }

    /**
     * Builds a fresh adapter over withLookDao.intentionBeanList and attaches it. Expand and
     * collapse taps call this method again, while intention taps only call notifyDataSetChanged;
     * both change fields of the shared beans that convert reads.
     */
    private void setAdapter() {
        adapter = new CommonAdapter<WithLookIntentionBean>(this, withLookDao.intentionBeanList, R.layout.new_withlookdetail_item) {
            @Override
            public void convert(final ViewHolder holder, WithLookIntentionBean withLookIntentionBean, int position) {
                super.convert(holder, withLookIntentionBean, position);
                holder.setText(R.id.name, withLookIntentionBean.house.sourceName);
                holder.setText(R.id.address, withLookIntentionBean.house.address);
                holder.setText(R.id.area, withLookIntentionBean.house.acreage);
                holder.setText(R.id.yixiang, withLookIntentionBean.intentionLabel);
                // The price row depends on the intention label. A buy intention shows the sale
                // range in units of 10,000 yuan, a rent intention shows the rent range in yuan,
                // and anything else shows both. For example, min 100 and max 200 on a buy
                // intention show "100 - 200".
                if ("求购".equals(withLookIntentionBean.intentionLabel)) {
                    holder.setText(R.id.txt, "期望售价(万元)");
                    holder.setText(R.id.price, withLookIntentionBean.minSalePrice + " - " + withLookIntentionBean.maxSalePrice);
                } else if ("求租".equals(withLookIntentionBean.intentionLabel)) {
                    holder.setText(R.id.txt, "期望租金(元)");
                    holder.setText(R.id.price, withLookIntentionBean.minRentPrice + " - " + withLookIntentionBean.maxRentPrice);
                } else {
                    holder.setText(R.id.txt, "期望租金/售价");
                    holder.setText(R.id.price, withLookIntentionBean.minRentPrice + " - " + withLookIntentionBean.maxRentPrice + "(元)/" + withLookIntentionBean.minSalePrice + " - " + withLookIntentionBean.maxSalePrice + "万元");
                }

                if (TextUtils.isEmpty(withLookIntentionBean.remarks)) {
                    holder.setText(R.id.remake, "无");
                } else {
                    holder.setText(R.id.remake, withLookIntentionBean.remarks);
                }
                // isShow is stored on the bean, so a row's expanded state survives the adapter
                // being rebuilt.
                if (withLookIntentionBean.isShow) {
                    holder.setBackgroundResource(R.id.up, R.mipmap.shouqi);
                    holder.setVisibility(R.id.show, View.VISIBLE);
                } else {
                    holder.setBackgroundResource(R.id.up, R.mipmap.zhankai);
                    holder.setVisibility(R.id.show, View.GONE);
                }
                // Radio-style marks: the chosen option gets the highlight colour and the selected
                // drawable, and the other option is reset. An empty label resets both.
                if (withLookIntentionBean.lookintentionStatusLabel.equals("无意向")) {
                    holder.setTextColor(R.id.wyx, 0xffc78f20);
                    holder.setBackgroundResource(R.id.iwyx, R.drawable.img_single_blue_select);
                    holder.setTextColor(R.id.yyx, 0xff899097);
                    holder.setBackgroundResource(R.id.iyxx, R.drawable.img_single_blue_un_select);
                }
                if (withLookIntentionBean.lookintentionStatusLabel.equals("有意向")) {
                    holder.setTextColor(R.id.yyx, 0xffc78f20);
                    holder.setBackgroundResource(R.id.iyxx, R.drawable.img_single_blue_select);
                    holder.setTextColor(R.id.wyx, 0xff899097);
                    holder.setBackgroundResource(R.id.iwyx, R.drawable.img_single_blue_un_select);
                }
                if (TextUtils.isEmpty(withLookIntentionBean.lookintentionStatusLabel)) {
                    holder.setTextColor(R.id.yyx, 0xff899097);
                    holder.setBackgroundResource(R.id.iyxx, R.drawable.img_single_blue_un_select);
                    holder.setTextColor(R.id.wyx, 0xff899097);
                    holder.setBackgroundResource(R.id.iwyx, R.drawable.img_single_blue_un_select);
                }
                // Tapping "no intention" toggles it. If it is already chosen, status and label are
                // cleared to empty; otherwise status becomes "2" with that label, replacing any
                // "has intention". The bean is looked up by the holder's position at tap time.
                holder.setOnClickListener(R.id.no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel)) {
                            if ("无意向".equals(withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel)) {
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatus = "";
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel = "";
                            } else {
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatus = "2";
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel = "无意向";
                            }
                        } else {
                            withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatus = "2";
                            withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel = "无意向";
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // The same toggle for "has intention", with status "1". For example, an empty
                // label becomes "1"/"有意向"; tapping again clears both, which the submit check
                // counts as not chosen.
                holder.setOnClickListener(R.id.yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel)) {
                            if ("有意向".equals(withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel)) {
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatus = "";
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel = "";
                            } else {
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatus = "1";
                                withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel = "有意向";
                            }
                        } else {
                            withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatus = "1";
                            withLookDao.intentionBeanList.get(holder.getPosition()).lookintentionStatusLabel = "有意向";
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                // The name and the arrow both flip isShow for the row's bound position and then
                // rebuild the adapter.
                holder.setOnClickListener(R.id.name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (withLookDao.intentionBeanList.get(position).isShow) {
                            withLookDao.intentionBeanList.get(position).isShow = false;
                        } else {
                            withLookDao.intentionBeanList.get(position).isShow = true;
                        }
                        setAdapter();
                    }
                });
                holder.setOnClickListener(R.id.up, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (withLookDao.intentionBeanList.get(position).isShow) {
                            withLookDao.intentionBeanList.get(position).isShow = false;
                        } else {
                            withLookDao.intentionBeanList.get(position).isShow = true;
                        }
                        setAdapter();
                    }
                });
                // The intention panel appears only for finished statuses with Type 0, which
                // matches the layouts where the bottom button saves intentions.
                if ("带看完成".equals(withLookDao.lookStatusLabel) || "有意向".equals(withLookDao.lookStatusLabel) || "无意向".equals(withLookDao.lookStatusLabel)) {
                    if (Type == 0) {
                        holder.setVisibility(R.id.shezhiyixiang, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.shezhiyixiang, View.GONE);
                    }
                } else {
                    holder.setVisibility(R.id.shezhiyixiang, View.GONE);
                }

            }
        };
        list.setAdapter(adapter);
        OkUtils.setListViewHeightBasedOnChildren(list);
        scroll.setFocusable(true);
        scroll.setFocusableInTouchMode(true);
        scroll.requestFocus();
    }

    /**
     * Handles both the image picker (result 1004) and child screens that ask for a reload (result
     * 123). Only the first returned image of a slot is shown, and any request code other than 100
     * fills the second slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择返回
        if (resultCode == 1004) {
            // A null list leaves the slot unchanged. An empty list clears the slot without hiding
            // its placeholder.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                if (requestCode == 100) {
                    imageItems.clear();
                    imageItems.addAll(images);
                    if (imageItems.size() > 0) {
                        ImageLoadUtil.load(this, img1, imageItems.get(0).path);
                        show1.setVisibility(View.GONE);
                    }
                } else {
                    imageItems2.clear();
                    imageItems2.addAll(images);
                    if (imageItems2.size() > 0) {
                        ImageLoadUtil.load(this, img2, imageItems2.get(0).path);
                        show2.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Result 123 refetches the detail, and its reply runs setData again, which replaces the
        // layout and the adapter.
        if (resultCode == 123) {
            if (!TextUtils.isEmpty(id)) {
                withLookDao.getWithlLookDetail(id);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created on first use and then reused; the guard in getAuthCode stops a second call from
     * rebuilding it while it is running.
     */
    private ValueAnimator countAnimator;

    /**
     * Sets up the resend countdown: integer values from 59 down to 0 over 60 seconds, linear,
     * shown as "<n>s后重发" on getcode. The button is disabled at start and enabled again at end or
     * cancel. For example, at 30 seconds the value is (int)(59 − 29.5) = 29, shown as "29s后重发".
     */
    private void getAuthCode() {
        if (countAnimator == null ? false : countAnimator.isRunning()) {
            return;
        }
        if (countAnimator == null) {
            countAnimator = ValueAnimator.ofInt(59, 0);
            countAnimator.setDuration(60 * 1000);
            countAnimator.setInterpolator(new LinearInterpolator());
            countAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (getcode != null) {
                        getcode.setText("59s后重发");
                        getcode.setEnabled(false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (getcode != null) {
                        getcode.setText("重新获取");
                        getcode.setEnabled(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (getcode != null) {
                        getcode.setText("重新获取");
                        getcode.setEnabled(true);
                    }
                }
            });
            countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cVal = (int) animation.getAnimatedValue();
                    if (getcode != null) {
                        getcode.setText(cVal + "s后重发");
                    }
                }
            });
        }
    }

    /**
     * Returns true when an upload started or when neither slot has a photo. Returns false when
     * exactly one slot is filled, or when starting the upload threw. The DAO is created on the
     * first call and registered, so its reply reaches the /m/file/upload branch.
     */
    public boolean uploadImage() {
        if (uploadDao == null) {
            uploadDao = new UploadDao(this);
            uploadDao.addResponseListener(this);
        }
        if (imageItems.size() > 0 && imageItems2.size() > 0) {
            try {
                mSelectPathAll.clear();
                // Fixed order: first slot at index 0, second at index 1, as the upload reply
                // handler reads them.
                mSelectPathAll.add(imageItems.get(0).path);
                mSelectPathAll.add(imageItems2.get(0).path);
                uploadDao.inilist();
                uploadDao.upLoadFile(mSelectPathAll);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(NewWithLookDetailActivity.this, "上传图片失败", Toast.LENGTH_LONG).show();
            }
            return false;
        } else if (imageItems.size() == 0 && imageItems2.size() == 0) {
            return true;
        } else {
            Toast.makeText(NewWithLookDetailActivity.this, "带看单照片和合影照片必须同时选择", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * 显示请求加密拨打电话的dialog
     */
    private void showCallBusinessPhoneDialog(String phome, final String name, final String customeId) {
        // Splits on every non-digit character. For example, "111,222" gives two numbers, while a
        // string with no digits gives zero entries, because split drops trailing empty strings.
        ArrayList<String> phones = new ArrayList<>(Arrays.asList(phome.split("\\D")));//正则匹配所有不是数字的
        if (phones.size() == 0) {
            ToastUtil.showToast("没有可拨打电话！");
        } else if (TextUtils.isEmpty(SpUtil.getProperty(SpHelper.getUser(), "mobile", ""))) {
            ToastUtil.showToast("联系号码为空，请完善个人信息");
        } else {
            // When isCreatePhoneContent is true, the dialog is reopened without a new lookup. The
            // exception is just after a code-8 tip, when the tap only clears the flag.
            if (CallBusinessPhoneDialog.getInstance(_activity).isCreatePhoneContent()) {
                if (isShowTip) {
                    isShowTip = false;
                    return;
                }
                CallBusinessPhoneDialog.getInstance(_activity)
                        .setBusinessPhoneType("2")
                        .setFollowFlag("1")
                        .setRequestKey(customeId)
                        .setOwnerName(name)
                        .show();
                return;
            } else {
                // The chain helper and its completion listener are made only once. The listener
                // keeps the name and customeId from the call that created it, and later runs reuse
                // that listener.
                if (chainUtil == null) {
                    chainUtil = new RequestChainUtil(_activity);
                    chainUtil.setAddRequestFailureUrl(false);
                    chainUtil.setApiChainCallBack(this);
                    chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                        @Override
                        public void onRequestComplete(String tag) {
                            // After each chain run there are three cases. A code-8 failure
                            // suppresses the dialog once. A dial-interval tip is shown first, and
                            // the call dialog opens from its button. Otherwise the call dialog
                            // opens at once with the collected beans.
                            if (isShowTip) {
                                isShowTip = false;
                            } else if (!TextUtils.isEmpty(intervalTip)) {
                                new ConfirmDialog(_activity).render(intervalTip,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                intervalTip = null;
                                                CallBusinessPhoneDialog.getInstance(_activity)
                                                        .setBusinessPhoneType("2")
                                                        .setFollowFlag("1")
                                                        .setRequestKey(customeId)
                                                        .setOwnerName(name)
                                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                                        .setIsBusinessNumber(true)
                                                        .show();
                                            }
                                        }).setSingleBtn().show();
                            } else {
                                CallBusinessPhoneDialog.getInstance(_activity)
                                        .setBusinessPhoneType("2")
                                        .setFollowFlag("1")
                                        .setRequestKey(customeId)
                                        .setOwnerName(name)
                                        .createBusinessPhoneContent(secrecyPhoneBeans)
                                        .setIsBusinessNumber(true)
                                        .show();
                            }
                        }
                    });
                }
            }

            // Worked order for two numbers: the loop leaves [placeholder], and the reply for
            // number 0 is later inserted at index 0, giving [result, placeholder].
            secrecyPhoneBeans.clear();// 清空虚拟号码列表，重新填充数据
            for (int i = 0; i < phones.size(); i++) {
                if (i == 0) {// 只请求的第一个真实号码
                    RequestCallBindRecordCheckSecrecyPhoneBean requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
                    requestBean.setKey(customeId);
                    requestBean.setType("2");
                    requestBean.setTypeName("二手客户");
                    requestBean.setIndex(String.valueOf(i));//方便取对应电话号码
                    chainUtil.put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/om/callBindRecord/checkSecrecyPhone")
                            .setRequestStr(GsonUtil.toGsonString(requestBean)));
                } else {
                    secrecyPhoneBeans.add(new OwnerSecrecyPhoneBean());// add一个空数据进去主要是用来保持与拨打电话列表的角标判断可以一致
                }
            }

            // Sends the queued checkSecrecyPhone request; its reply comes to onApiSuccessChain or
            // onApiFailureChain.
            chainUtil.start();
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * A parsed checkSecrecyPhone reply always inserts exactly one bean at index 0, which keeps the
     * list aligned with the numbers. That bean is the reply itself when it has a virtual number,
     * otherwise an empty bean marked as requested. intervalTip is overwritten by each reply that
     * has data, even with an empty value; other URLs insert nothing.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            if (dataBean != null && dataBean.getData() != null) {
                intervalTip = dataBean.getData().getDialIntervalTip();
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    dataBean.setIsRequest(true);// 标记是否加密成功,用于隐私号码显示的状态显示
                    secrecyPhoneBeans.add(0, dataBean);
                } else {
                    OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                    phoneBean.setIsRequest(true);// 标记是否加密成功,用于隐私号码显示的状态显示
                    secrecyPhoneBeans.add(0, phoneBean);
                }
            } else {
                OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
                phoneBean.setIsRequest(true);// 标记是否加密成功,用于隐私号码显示的状态显示
                secrecyPhoneBeans.add(0, phoneBean);
            }
        }
        return true;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Code 8 with a tip shows the tip and sets isShowTip, so the completion listener skips the
        // dialog, and no bean is inserted. Any other failure inserts an empty bean marked as
        // requested at index 0, which keeps the alignment with the numbers.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url) && "8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
            // 错误码为8时提示原因，本次不弹出拨号框
            ToastUtil.showToast(tip);
            isShowTip = true;
        } else {
            OwnerSecrecyPhoneBean phoneBean = new OwnerSecrecyPhoneBean();
            phoneBean.setIsRequest(true);// 标记是否加密成功,用于隐私号码显示的状态显示
            secrecyPhoneBeans.add(0, phoneBean);
        }
        return true;
    }
}
