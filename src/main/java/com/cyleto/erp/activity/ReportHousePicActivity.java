/*
 * Shows labelled photo slots filled from the image URLs passed in the intent, lets the user
 * preview the filled ones, and submits a text remark about the house. onLayoutBefore reads the
 * house id and picture list and registers this screen for API callbacks, and onLayoutAfter binds
 * the slots found in llPicContent. Submitting makes two posts in a fixed order: a check call with
 * only the house id, then the save call with the remark kept in txt, but only when the check
 * reply's flag is "0". A parsed save reply shows its tip and closes the screen.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报房源照片功能(现不用了)
 *
 */
@Deprecated
public class ReportHousePicActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private List<String> descList;
    private ArrayList<ImageView> ivs;
    private ArrayList<TextView> tvs;
    private ArrayList<String> pic;

    private BusinessDao dao;
    private String houseId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Slot captions, applied in the order slots are found in llPicContent.
        descList = Arrays.asList("户型图", "卧室1", "卧室2", "客厅", "卫生间", "厨房", "阳台", "其他");
        houseId = getIntentStr("itemId");
        // This is null when the extra is missing; onLayoutAfter swaps in an empty list, so every
        // slot then shows the add placeholder.
        pic = getIntent().getStringArrayListExtra("StringArrayListExtra");
        ivs = new ArrayList<>();
        tvs = new ArrayList<>();
        dao = new BusinessDao(_activity);
        // Both post results come back through onApiSuccess because of this registration.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_report_house_pic;
    }

    @Override
    public void setStatusBar(int color) {
        // The status bar is made transparent with dark icons only on Lollipop and later; the color
        // argument is never used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("举报房源照片", -1)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        // findChildsAndInit calls pic.size() and pic.indexOf(), so a null list would fail there.
        if (pic == null) {
            pic = new ArrayList<>();
        }
        findChildsAndInit(ivs, tvs, pic, descList);
    }

    /**
     * Pairs the i-th ImageView with the i-th TextView in layout order and gives them the i-th
     * caption. Only the smallest of the three counts is bound. For example, 8 captions, 8 images
     * and 7 text views bind 7 slots, and the eighth image gets no caption or listener.
     */
    private void findChildsAndInit(ArrayList<ImageView> ivs, ArrayList<TextView> tvs, ArrayList<String> pic, List<String> descList) {
        findChilds(llPicContent, ivs, tvs);
        for (int i = 0; i < Math.min(Math.min(descList.size(), ivs.size()), tvs.size()); i++) {
            String desc = descList.get(i);
            ImageView iv = ivs.get(i);
            TextView tv = tvs.get(i);
            tv.setText(desc);
            // The caption's tag holds its image view; nothing in this class reads it back.
            tv.setTag(iv);
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only filled slots are selected, so tapping an empty placeholder does
                    // nothing.
                    if (v.isSelected()) {
                        ImagePreviewDialog dialog = new ImagePreviewDialog(_activity);
                        dialog.setShowRightBack(true).setShowLeftBack(false).setDeletePic(false);
                        // The URL stored on the slot finds its position in pic, so the preview
                        // opens at that picture; if it is not found, the preview falls back to the
                        // first picture.
                        int index = pic.indexOf(v.getTag(R.id.image_tag_key));
                        dialog.setData(pic, index == -1 ? 0 : index);
                        dialog.show();
                    }
                }
            });
            // Pictures fill slots by position. With 3 URLs, slots 0–2 show images and are marked
            // selected, and slots 3 and up show the add placeholder. URLs beyond the bound slot
            // count get no slot but still appear in the preview, since the whole list is passed to
            // it.
            if (pic.size() > i) {
                String s = pic.get(i);
                ImageLoadUtil.displayCorner(_activity, StrOperateUtils.handlePicUrl(s), iv, TDevice.dpToPixel(5));
                iv.setTag(R.id.image_tag_key, s);
                iv.setSelected(true);
                tv.setSelected(true);
            } else {
                iv.setSelected(false);
                tv.setSelected(false);
                ImageLoadUtil.displayCorner(_activity, R.drawable.img_add_pic, iv, TDevice.dpToPixel(5));
            }
        }
    }

    /**
     * Depth-first walk, so nested children are collected before later siblings and the lists
     * follow on-screen layout order. A ViewGroup is searched but never added itself. Any TextView
     * subclass found is collected as a caption.
     */
    private void findChilds(ViewGroup viewGroup, ArrayList<ImageView> ivs, ArrayList<TextView> tvs) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ViewGroup) {
                findChilds((ViewGroup) v, ivs, tvs);
            } else if (v instanceof ImageView) {
                ivs.add((ImageView) v);
            } else if (v instanceof TextView) {
                tvs.add((TextView) v);
            }
        }
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tvSubmit:
                // Kept in a field because the save post, sent later from onApiSuccess, sends it as
                // remarks.
                txt = et.getText().toString().trim();
                if (TextUtils.isEmpty(txt)) {
                    // An empty remark shows the field's hint as the message and sends nothing.
                    ToastUtil.showToast(et.getHint().toString());
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("houseId", houseId);
                // Step one only checks the house; the remark goes out after this reply arrives.
                dao.post("/m/om/shHouseReportPhoto/checkShHouse", GsonUtil.toGsonString(map));
                break;
        }
    }

    private String txt;

    @Override
    public void onApiSuccess(String url, String ret) {
        super.onApiSuccess(url, ret);
        // Both posts answer here, so the URL decides which step has finished.
        if ("/m/om/shHouseReportPhoto/checkShHouse".equals(url)) {
            StringDataBean bean = GsonUtil.toBean(ret, StringDataBean.class);
            // A reply that cannot be parsed is reported as having no permission.
            if (bean == null) {
                ToastUtil.showToast("您没有权限!");
            } else if ("0".equals(bean.getFlag())) {
                Map<String, Object> map = new HashMap<>();
                map.put("houseId", houseId);
                map.put("remarks", txt);
                dao.post("/m/om/shHouseReportPhoto/save", GsonUtil.toGsonString(map));
            } else {
                // Any other flag shows the reply's tip, passed through handleEmptyData with the
                // no-permission text as the alternative.
                ToastUtil.showToast(StrOperateUtils.handleEmptyData(bean.getTip(), "您没有权限!"));
            }
        } else if ("/m/om/shHouseReportPhoto/save".equals(url)) {
            StringDataBean bean = GsonUtil.toBean(ret, StringDataBean.class);
            if (bean == null) {
                ToastUtil.showToast("请求失败");
            } else {
                // Any parsed save reply counts as done: its tip is shown and the screen closes.
                ToastUtil.showToast(bean.getTip());
                finish();
            }
        }
    }
}
