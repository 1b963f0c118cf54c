/*
 * A form for publishing a house listing, with a type selector offering sale (value "1") or rent
 * (value "2"). Choosing sale shows the core-selling-point and owner-mentality sections, and
 * choosing rent hides them. The first selection comes from the Label passed in the
 * "serializableExtra" extra, and the selector is locked when that label clearly names sale or
 * rent. On submit the fields are checked in order, and the hint of the first empty field is shown
 * as a toast. The class is marked @Deprecated.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.Arrays;

@Deprecated
public class ReleaseHouseToOtherPlatformActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.stl)
    SelectTypeLayout stl;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etCoreSalePoint)
    EditText etCoreSalePoint;
    @BindView(R.id.llCoreSalePoint)
    LinearLayout llCoreSalePoint;
    @BindView(R.id.etOwnerMentality)
    EditText etOwnerMentality;
    @BindView(R.id.llOwnerMentality)
    LinearLayout llOwnerMentality;
    @BindView(R.id.etCommunitySupporting)
    EditText etCommunitySupporting;
    @BindView(R.id.llCommunitySupporting)
    LinearLayout llCommunitySupporting;
    @BindView(R.id.etServiceIntro)
    EditText etServiceIntro;
    @BindView(R.id.llServiceIntro)
    LinearLayout llServiceIntro;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private Label label;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // This stays null when the extra is absent, and onLayoutAfter then falls back to sale.
        label = (Label) getIntent().getSerializableExtra("serializableExtra");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_release_house_to_other_platform;
    }

    @Override
    public void setStatusBar(int statusBarColor) {
        // Replaces the base status-bar handling and ignores statusBarColor. From Lollipop onward
        // the bar is made translucent, and on older versions nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setTranslucentForImageViewInFragment(_activity, 0, null);
        }
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // A white title with a white back icon that closes the screen, on a background set through
        // setBgWithStatusBarRes.
        titleView.setTitle("更新信息", Color.WHITE).setIvLeft(R.drawable.img_title_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setBgWithStatusBarRes(R.drawable.drawable_approval_title_bg);
        // The two options are built here. Their values "1" and "2" are what the select listener
        // and the preselection below compare against.
        Label sale = new Label();
        sale.value = "1";
        sale.label = "二手房";
        Label rent = new Label();
        rent.value = "2";
        rent.label = "租房";
        stl.setData(Arrays.asList(sale, rent));
        stl.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Only value "1" shows the two sale-only sections. Any other value sets them to
                // GONE, so they take no space and their checks in onClick are skipped.
                UIUtils.setVisibility("1".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, llCoreSalePoint, llOwnerMentality);
            }
        });
        // The preselection matches on either value or label. For example, value "2" or label "出租"
        // picks rent and locks the selector. An unknown label picks sale but leaves the selector
        // changeable, and so does a null label.
        if (label != null) {
            if ("1".equals(label.value) || "出售".equals(label.label)) {
                stl.setSelectData(sale);
                stl.setChildEnable(false);
            } else if ("2".equals(label.value) || "出租".equals(label.label)) {
                stl.setSelectData(rent);
                stl.setChildEnable(false);
            } else {
                stl.setSelectData(sale);
            }
        } else {
            stl.setSelectData(sale);
        }
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (stl.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择类型");
                }
                // Each check trims the input and, if it is empty, shows the EditText's own hint as
                // the message. The return after each check means at most one message per tap, in
                // the order title, core point, owner mentality, community, service.
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(etTitle.getHint().toString());
                    return;
                }
                String coreSalePoint = etCoreSalePoint.getText().toString().trim();
                // The check only applies while the section is visible, so in rent mode an empty
                // hidden field passes.
                if (llCoreSalePoint.getVisibility() == View.VISIBLE && TextUtils.isEmpty(coreSalePoint)) {
                    ToastUtil.showToast(etCoreSalePoint.getHint().toString());
                    return;
                }
                String ownerMentality = etOwnerMentality.getText().toString().trim();
                if (llOwnerMentality.getVisibility() == View.VISIBLE && TextUtils.isEmpty(ownerMentality)) {
                    ToastUtil.showToast(etOwnerMentality.getHint().toString());
                    return;
                }
                String communitySupporting = etCommunitySupporting.getText().toString().trim();
                if (TextUtils.isEmpty(communitySupporting)) {
                    ToastUtil.showToast(etCommunitySupporting.getHint().toString());
                    return;
                }
                String serviceIntro = etServiceIntro.getText().toString().trim();
                if (TextUtils.isEmpty(serviceIntro)) {
                    ToastUtil.showToast(etServiceIntro.getHint().toString());
                    return;
                }
                break;
        }
    }
}
