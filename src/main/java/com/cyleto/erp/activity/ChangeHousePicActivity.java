/*
 * Lets the user attach one photo to each fixed house-photo category (floor plan, bedrooms, living
 * room and so on) and submit them. A photo list passed in the intent puts the screen in edit mode:
 * the slots are prefilled, a clear button and an owner row appear, and the submit label changes.
 * findChildsAndInit pairs the image and text views under llPicContent by index with the category
 * labels. Each pair's selected state, plus the path stored under R.id.image_tag_key, is the shared
 * state that the click handlers, onActivityResult and submit all read. Submit needs every paired
 * slot filled, and in edit mode a chosen owner, before the helper uploads strMap with descList.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ChangeHousePicUploadHelper;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.SearchDepartmentUserBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.TitleView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更改房源照片页面
 */

@Deprecated
public class ChangeHousePicActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.llPicOwner)
    LinearLayout llPicOwner;
    @BindView(R.id.tvPicOwner)
    TextView tvPicOwner;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Filled in layout order by findChilds, so index i here lines up with index i of tvs and of
     * descList.
     */
    private ArrayList<ImageView> ivs;// 图片控件
    private ArrayList<TextView> tvs;// 描述控件
    private List<String> descList;// 图片描述数据
    /**
     * Slot index to picture path, rebuilt on each submit; a later submit overwrites earlier
     * entries under the same key.
     */
    private ArrayMap<Integer, String> strMap = new ArrayMap<>();
    private String houseId;// 房源ID
    private ArrayList<String> pic;// 房源图片（更改时用）

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The order of these labels fixes which label each slot gets and the slot's picker request
        // code, (index + 1) * 100, so the first slot uses 100 and the eighth uses 800.
        descList = Arrays.asList("户型图", "卧室1", "卧室2", "客厅", "卫生间", "厨房", "阳台", "其他");
        houseId = getIntentStr("itemId");
        // Non-null means edit mode; onLayoutAfter branches on this before replacing null with an
        // empty list.
        pic = getIntent().getStringArrayListExtra("StringArrayListExtra");
        ivs = new ArrayList<>();
        tvs = new ArrayList<>();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_change_house_pic;
    }


    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Ignores the passed color and uses a fully transparent status bar; below Lollipop
            // nothing is changed.
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);

            StatusBarUtil.setDarkMode(_activity, true);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle(pic == null ? "添加房源照片" : "修改房源照片", -1)
                .setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);


        // In edit mode the clear action resets every paired slot to the add placeholder and
        // unselects it, so submit will refuse until each slot is picked again.
        if (pic != null) {
            titleView
                    .setRightTxt(-1, "清除")
                    .setRightTxtClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (TextView tv : tvs) {
                                // Only text views paired in findChildsAndInit carry their image as
                                // a tag; any extra text views found under the container have none
                                // and are skipped.
                                if (tv.getTag() != null) {
                                    ImageView iv = (ImageView) tv.getTag();
                                    ImageLoadUtil.load(_activity, iv, R.drawable.img_add_pic);
                                    iv.setSelected(false);
                                }
                                tv.setSelected(false);
                            }
                        }
                    });
            UIUtils.setVisibility(View.VISIBLE, llPicOwner);
            tvSubmit.setText("确认修改");
        } else {
            UIUtils.setVisibility(View.GONE, llPicOwner);
            tvSubmit.setText("提交");
        }


        // The empty list lets findChildsAndInit call pic.size() without a null check; it must come
        // after the edit-mode branch above, which tests for null.
        if (pic == null) {
            pic = new ArrayList<>();
        }

        findChildsAndInit(ivs, tvs, pic, descList);

    }

    /**
     * 处理照片
     *
     * @param ivs
     * @param tvs
     * @param pic
     * @param descList
     */
    private void findChildsAndInit(ArrayList<ImageView> ivs, ArrayList<TextView> tvs, ArrayList<String> pic, List<String> descList) {
        // findChilds only appends, so the lists must be empty here or views would be paired twice.
        findChilds(llPicContent, ivs, tvs);
        // Pairs only as many slots as the shortest of the three lists; with 8 labels, 9 image
        // views and 8 text views, 8 slots are set up and the ninth image gets no listener.
        for (int i = 0; i < Math.min(Math.min(descList.size(), ivs.size()), tvs.size()); i++) {
            String desc = descList.get(i);
            final ImageView iv = ivs.get(i);
            final TextView tv = tvs.get(i);
            tv.setText(desc);
            // Links the label to its image so later loops over tvs can reach each slot's image and
            // its selected state.
            tv.setTag(iv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a filled slot's label clears that slot; tapping an empty slot's
                    // label does nothing.
                    if (v.isSelected()) {
                        if (v.getTag() != null) {
                            ImageView iv = (ImageView) v.getTag();
                            ImageLoadUtil.load(_activity, iv, R.drawable.img_add_pic);
                            iv.setSelected(false);
                        }
                        v.setSelected(false);
                    }
                }
            });
            final int finalI = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A filled image opens a preview of every filled slot's path in slot order,
                    // starting at this one, with 0 used when its path is not found; an empty image
                    // opens the picker instead.
                    if (v.isSelected()) {
                        ImagePreviewDialog dialog = new ImagePreviewDialog(_activity);
                        dialog.setShowRightBack(true).setShowLeftBack(false).setDeletePic(false);
                        ArrayList<String> pic = new ArrayList<>();
                        for (int i = 0; i < tvs.size(); i++) {
                            TextView tv = tvs.get(i);
                            if (tv.getTag() != null) {
                                ImageView iv = (ImageView) tv.getTag();
                                if (iv.isSelected()) {
                                    pic.add((String) iv.getTag(R.id.image_tag_key));
                                }
                            }
                        }
                        int index = pic.indexOf(v.getTag(R.id.image_tag_key));
                        if (index == -1) {
                            index = 0;
                        }
                        dialog.setData(pic, index);
                        dialog.show();
                    } else {
                        // The request code encodes the slot, so the third slot (finalI 2) asks
                        // with 300 and onActivityResult maps 300 back to index 2.
                        UIHelper.showImageGrid(_activity, null, (finalI + 1) * 100, 1);
                    }
                }
            });
            // Prefilled paths map to slots by position: a list of three fills slots 0 to 2 and the
            // rest show the placeholder, and paths beyond the slot count are ignored.
            if (pic.size() > i) {
                String s = pic.get(i);
                // The stored tag keeps the raw string, while only the displayed URL passes through
                // handlePicUrl.
                ImageLoadUtil.displayCorner(_activity, StrOperateUtils.handlePicUrl(s), iv, TDevice.dpToPixel(5));
                iv.setTag(R.id.image_tag_key, s);
                iv.setSelected(true);
                tv.setSelected(true);
            } else {
                iv.setSelected(false);
                tv.setSelected(false);
                ImageLoadUtil.load(_activity, iv, R.drawable.img_add_pic);
            }
        }
    }

    /**
     * Depth-first walk in child order that recurses into nested groups, so images and labels in
     * row layouts are collected in on-screen order.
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


    @Override
    @OnClick({R.id.llPicOwner, R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPicOwner:

                // Tags the request with this class's simple name so onEventMainThread only accepts
                // results meant for this screen.
                UIHelper.showSearchDeptUser(_activity, new SearchDepartmentUserBean().setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user).setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH).setIsShowDutyDept("true"));
                break;


            case R.id.tvSubmit:


                // Stops at the first empty slot and names its label in the toast. Because the
                // paired views are the first ones in tvs, the key i matches descList index i.
                for (int i = 0; i < tvs.size(); i++) {
                    TextView tv = tvs.get(i);
                    if (tv.getTag() != null) {
                        ImageView iv = (ImageView) tv.getTag();
                        if (!iv.isSelected()) {
                            ToastUtil.showToast("请选择" + tv.getText().toString());
                            return;
                        } else {
                            strMap.put(i, (String) iv.getTag(R.id.image_tag_key));
                        }
                    }
                }

                // The owner row is shown only in edit mode, and the field's hint doubles as the
                // prompt when no owner was chosen.
                if (llPicOwner.getVisibility() == View.VISIBLE) {// 此时提交为 “修改照片”
                    if (TextUtils.isEmpty(tvPicOwner.getText().toString().trim())) {
                        ToastUtil.showToast(tvPicOwner.getHint().toString());
                        return;
                    }
                }

                ChangeHousePicUploadHelper.getInstance().upLoad(_activity, strMap, descList);

                break;
        }
    }

    @Override
    public void onApiStart(String url) {
        super.onApiStart(url);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/file/upload".equals(url)) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to result code 1004 from the picker and uses just the first returned image;
        // the loop turns the request code back into a slot index and stops at the match.
        if (resultCode == 1004) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                for (int i = 0; i < tvs.size(); i++) {
                    if (requestCode == (i + 1) * 100) {
                        final TextView tv = tvs.get(i);
                        if (tv.getTag() != null) {
                            ImageView iv = (ImageView) tv.getTag();
                            // The local path is shown and stored as is, unlike prefilled paths,
                            // which go through handlePicUrl for display.
                            ImageLoadUtil.displayCorner(_activity, images.get(0).path, iv, TDevice.dpToPixel(5));
                            iv.setTag(R.id.image_tag_key, images.get(0).path);
                            iv.setSelected(true);
                            tv.setSelected(true);
                        }
                        break;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Takes only the first selected user, showing the name and keeping the user id as the
        // owner field's tag.
        if (getClass().getSimpleName().equals(event.getTag())) {
            SelectUserBean node = event.getDataBeans().get(0);
            tvPicOwner.setText(node.getUserName());
            tvPicOwner.setTag(node.getUserId());
        }
    }
}
