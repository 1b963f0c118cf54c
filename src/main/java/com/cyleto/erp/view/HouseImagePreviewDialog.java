/*
 * Full-screen dialog that pages through a list of image URLs, with a position counter and optional
 * action buttons. setData filters the URLs, creates or refills the inner ImagePreviewAdapter and
 * moves to the chosen page. show refuses to open until the adapter holds at least one image. Taps
 * on the delete, change and report buttons reach the action listener as the button's text, and on
 * dismiss the dismiss listener receives the adapter's current list. Item click and long-click
 * listeners are attached to each page when its view is created.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.inter.OnItemClickListener;
import com.cyleto.erp.inter.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * des:房源图片大图展示
 */
public class HouseImagePreviewDialog extends Dialog {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.tvOwner)
    CustomTextView tvOwner;
    @BindView(R.id.tvReport)
    TextView tvReport;

    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvChange)
    TextView tvChange;


    private OnImagePreviewDialogDismissListener listener;
    private OnHouseImagePreviewActionListener onHouseImagePreviewActionListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemClickListener onItemClickListener;
    private ImagePreviewAdapter adapter;
    private Context context;
    private boolean isShowRightBack;

    public void setListener(OnImagePreviewDialogDismissListener listener) {
        this.listener = listener;
    }

    public void setOnHouseImagePreviewActionListener(OnHouseImagePreviewActionListener onHouseImagePreviewActionListener) {
        this.onHouseImagePreviewActionListener = onHouseImagePreviewActionListener;
    }

    /**
     * 图片操作按钮点击事件回调
     */
    public interface OnHouseImagePreviewActionListener {
        /**
         * Receives the trimmed label of the tapped button, so callers tell the actions apart by
         * that text.
         */
        void onHouseImagePreviewAction(String text);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HouseImagePreviewDialog(Context context) {
        this(context, true);
    }

    public HouseImagePreviewDialog(Context context, boolean isDeletePic) {
        // The window is made full-screen and centered, and touches outside do not close it.
        // ButterKnife binds the views last, once the content view is set.
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_house_img_preview, null);
        setContentView(contentView);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.ImagePreviewDialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, contentView);
    }


    public HouseImagePreviewDialog setShowRightBack(boolean showRightBack) {
        isShowRightBack = showRightBack;
        return this;
    }

    @OnClick({R.id.ivBack, R.id.tvDelete, R.id.tvChange, R.id.tvReport})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                dismiss();
                break;
            case R.id.tvDelete:
            case R.id.tvChange:
            case R.id.tvReport:
                // With no listener set, the action buttons do nothing.
                if (onHouseImagePreviewActionListener != null)
                    onHouseImagePreviewActionListener.onHouseImagePreviewAction(((TextView) v).getText().toString().trim());
                break;
        }
    }

    @Override
    public void show() {
        // If setData was never called, or it left no images, a toast is shown and the dialog is
        // dismissed instead of opened. That dismiss still calls the dismiss listener whenever an
        // adapter exists.
        if (adapter == null || adapter.getPics().size() == 0) {
            ToastUtil.showToast(adapter == null ? "请调用setData在show" : "请设置有效图片数据");
            dismiss();
            return;
        }
        super.show();
    }

    public void setData(final List<String> imageUrls, int currentPage) {
        // The existing adapter is emptied first, so a null list, or one holding only empty URLs,
        // leaves no images, and a later show is refused.
        if (adapter != null) {
            adapter.setDataAndRefresh(null);
        }
        if (imageUrls != null) {
            // Empty entries are removed from the caller's list itself, not from a copy.
            Iterator<String> iterator = imageUrls.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                if (TextUtils.isEmpty(s)) {
                    iterator.remove();
                }
            }
            if (imageUrls.size() != 0) {
                // The requested page is clamped into range. With 3 URLs, page 5 becomes 2 and the
                // counter reads "3 / 3"; page -1 becomes 0.
                if (currentPage > imageUrls.size() - 1) {
                    currentPage = imageUrls.size() - 1;
                } else if (currentPage < 0) {
                    currentPage = 0;
                }
                tv.setText(String.valueOf(currentPage + 1).concat(" / ").concat(String.valueOf(imageUrls.size())));
                // The adapter and page listener are created only once. Later calls just refill the
                // adapter, so the listener is never added twice.
                if (adapter == null) {
                    adapter = new ImagePreviewAdapter(imageUrls);
                    viewPager.setAdapter(adapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The counter is 1-based, so page index 0 shows "1 / n".
                            tv.setText(String.valueOf(position + 1).concat(" / ").concat(String.valueOf(adapter.getCount())));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    adapter.setDataAndRefresh(imageUrls);
                }
                // The page is selected after the adapter has its data, so the ViewPager can reach
                // the clamped index.
                viewPager.setCurrentItem(currentPage);
            }
        }
    }

    public void setOwner(String owner) {
        // Appends the owner to the label's own text, which CustomTextView keeps as a fixed prefix,
        // so a later call replaces the earlier owner.
        tvOwner.setConcatText(owner);
    }


    public void isShowDelect(boolean isShow) {
        UIUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, tvDelete);
    }

    public void isShowChange(boolean isShow) {
        UIUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, tvChange);
    }


    public void isShowReport(boolean isShow) {
        UIUtils.setVisibility(isShow ? View.VISIBLE : View.GONE, tvReport);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The list passed here is the adapter's own list, after any filtering done by setData.
        if (listener != null && adapter != null) {
            listener.onDismiss(adapter.getPics());
        }
    }

    private class ImagePreviewAdapter extends PagerAdapter {
        /**
         * Never null. The constructor and setDataAndRefresh copy URLs into it.
         */
        private List<String> pics = new ArrayList<>();

        public ImagePreviewAdapter(List<String> pics) {
            this.pics.addAll(pics);
        }

        @Override
        public int getCount() {
            return pics != null ? pics.size() : 0;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages,
            // and setDataAndRefresh relies on this to show new URLs.
            return POSITION_NONE;//刷新数据时重建所有页面
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

        }


        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The click listeners are read when the page is built, so listeners set later apply
            // only to pages created afterwards. The position passed to them is this page's index.
            ImageView imageView = new ImageView(context);
            imageView.setPadding(10, 10, 10, 10);
            if (onItemClickListener != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, v);
                    }
                });
            }
            if (onItemLongClickListener != null) {
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemLongClickListener.onItemLongClick(position, v);
                        return true;
                    }
                });
            }
            // The stored URL goes through StrOperateUtils.handlePicUrl before ImageLoadUtil loads
            // it into the page.
            ImageLoadUtil.load(context, imageView, StrOperateUtils.handlePicUrl(pics.get(position)));
            container.addView(imageView);
            return imageView;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setDataAndRefresh(List<String> urls) {
            pics.clear();
            if (urls != null) {
                pics.addAll(urls);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnImagePreviewDialogDismissListener {
        void onDismiss(List<String> imageUrls);
    }
}
