/*
 * Shows a list of image URLs as a full-screen swipeable pager with a "page / total" counter,
 * optional back buttons, and delete and download actions. Callers get a cached instance through
 * getInstance, call setData before show, and receive the remaining URLs when the dialog is
 * dismissed. setData builds the inner adapter once and later refills its list; delete and the
 * page-change listener keep the counter text in step with that list. The adapter copies the URLs
 * into its own list, so deletions change only that copy, and click listeners are read when each
 * page view is built.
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
import com.cyleto.erp.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePreviewDialog extends Dialog {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivBack2)
    ImageView ivBack2;
    @BindView(R.id.tvDownLoad)
    TextView tvDownLoad;
    /**
     * Created by the first setData that has usable URLs and reused afterwards; while it is null,
     * show treats the dialog as having no data.
     */
    private ImagePreviewAdapter adapter;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemLongClickListener onItemDownLoadListener;
    private OnItemClickListener onItemClickListener;
    private OnImagePreviewDialogDismissListener listener;
    private Context context;
    private boolean isShowLeftBack;
    @Deprecated
    private boolean isDeletePic = false;
    private boolean isShowRightBack = true;
    /**
     * One dialog is cached per Context: getInstance reuses it while the same Context (by equals)
     * asks again, and builds a new one otherwise.
     */
    private static ImagePreviewDialog dialog;
    private static Context _context;

    /**
     * The window fills the screen, uses its own animation style and ignores touches outside;
     * ButterKnife binds only after setContentView, so the inflated views exist by then.
     */
    public ImagePreviewDialog(Context context, boolean isDeletePic) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_img_preview, null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.ImagePreviewDialogAnimation);
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this, view);
        this.isDeletePic = isDeletePic;
    }

    public ImagePreviewDialog setListener(OnImagePreviewDialogDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public ImagePreviewDialog setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ImagePreviewDialog(Context context) {
        this(context, true);
    }

    /**
     * Builds with delete enabled; a reused dialog keeps its previous data, flags and listeners, so
     * anything the caller does not reset carries over.
     */
    public static ImagePreviewDialog getInstance(Context context) {
        if (dialog == null || _context == null || !_context.equals(context)) {
            dialog = new ImagePreviewDialog(context);
        }
        _context = context;
        return dialog;
    }

    /**
     * The isDeletePic argument only takes effect when a new dialog is built; a reused dialog keeps
     * its flag, which setDeletePic can change.
     */
    public static ImagePreviewDialog getInstance(Context context, boolean isDeletePic) {
        if (dialog == null || _context == null || !_context.equals(context)) {
            dialog = new ImagePreviewDialog(context, isDeletePic);
        }
        _context = context;
        return dialog;
    }

    public ImagePreviewDialog setDeletePic(boolean deletePic) {
        isDeletePic = deletePic;
        return this;
    }

    public ImagePreviewDialog setShowLeftBack(boolean showLeftBack) {
        isShowLeftBack = showLeftBack;
        return this;
    }

    public ImagePreviewDialog setShowRightBack(boolean showRightBack) {
        isShowRightBack = showRightBack;
        return this;
    }

    /**
     * All four buttons route here; both back buttons just dismiss, which also fires the dismiss
     * listener.
     */
    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.tvDownLoad, R.id.ivBack2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDownLoad:
                if (onItemDownLoadListener != null && adapter.getCount() > 0) {
                    // The current URL is tagged on the clicked view under image_tag_key and the
                    // current index is passed, so the download callback gets the same arguments a
                    // long press on a page gives.
                    v.setTag(R.id.image_tag_key, adapter.getPics().get(viewPager.getCurrentItem()));
                    onItemDownLoadListener.onItemLongClick(viewPager.getCurrentItem(), v);
                }
                break;
            case R.id.ivDelete:
                delete();
                break;
            case R.id.ivBack:
            case R.id.ivBack2:
                dismiss();
                break;
        }
    }

    /**
     * Removes the current page from the adapter's own list. A copy of that list is later handed to
     * the dismiss listener. The counter is read back from the pager after the refresh. When the
     * list empties, the dialog stays open showing "0/0" with delete hidden.
     */
    private void delete() {
        int currentPosition = viewPager.getCurrentItem();
        adapter.getPics().remove(currentPosition);
        adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
            tv.setText(String.valueOf(viewPager.getCurrentItem() + 1).concat(" / ").concat(String.valueOf(adapter.getCount())));
        } else {
            tv.setText("0/0");
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Back-button visibility is applied on every show, so setShowLeftBack and setShowRightBack
        // take effect through show.
        UIUtils.setVisibility(isShowLeftBack ? View.VISIBLE : View.GONE, ivBack);
        UIUtils.setVisibility(isShowRightBack ? View.VISIBLE : View.GONE, ivBack2);
        // With no adapter or an empty list the dialog is not shown: a toast asks for setData or
        // valid images and dismiss runs, which still reports an empty list to the listener if an
        // adapter exists.
        if (adapter == null || adapter.getPics().size() == 0) {
            ToastUtil.showToast(adapter == null ? "请调用setData在show" : "请设置有效图片数据");
            dismiss();
        } else {
            super.show();
        }
    }

    /**
     * Old images are cleared first, so a call whose list has no usable URL leaves the adapter
     * empty and a later show refuses to open.
     */
    public ImagePreviewDialog setData(List<String> urls, int position) {
        if (adapter != null) {
            adapter.setDataAndRefresh(null);
        }
        if (urls != null) {
            // Null and empty URLs are removed from the caller's own list in place, so that list
            // must support Iterator.remove; an unmodifiable list would throw
            // UnsupportedOperationException.
            Iterator<String> it = urls.iterator();
            while (it.hasNext()) {
                String url = it.next();
                if (TextUtils.isEmpty(url)) {
                    it.remove();
                }
            }
            if (urls.size() == 0) {
                return this;
            }
            // Out-of-range positions are clamped: with three URLs, position 5 becomes 2 and the
            // counter reads "3 / 3"; -1 becomes 0 and reads "1 / 3".
            if (position > urls.size() - 1) {
                position = urls.size() - 1;
            } else if (position < 0) {
                position = 0;
            }
            tv.setText(String.valueOf(position + 1).concat(" / ").concat(String.valueOf(urls.size())));
            // Shown again here because a delete that emptied the list hides it.
            ivDelete.setVisibility(View.VISIBLE);
            // The first call creates the adapter and attaches one page listener; later calls only
            // refill, so the listener is added just once.
            if (adapter == null) {
                adapter = new ImagePreviewAdapter(urls);
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Uses the adapter's current count, so after a delete the total shown
                        // drops as well.
                        tv.setText(String.valueOf(i + 1).concat(" / ").concat(String.valueOf(adapter.getCount())));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            } else {
                adapter.setDataAndRefresh(urls);
            }
            // Set after the adapter holds the data so the pager can jump to the clamped page.
            viewPager.setCurrentItem(position);
        }
        return this;
    }

    @Override
    public void dismiss() {
        // The listener is told after the window closes and gets a copy, so later edits to the
        // adapter's list do not reach the list it received.
        super.dismiss();
        if (listener != null && adapter != null) {
            listener.onDismiss(new ArrayList<>(adapter.getPics()));
        }
    }

    /**
     * Pager adapter over a private copy of the URLs; each page is a zoomable PhotoView loaded
     * through ImageLoadUtil.
     */
    private class ImagePreviewAdapter extends PagerAdapter {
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

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages, so
         * the position captured in each page's listeners matches the list after a delete or
         * refill.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            PhotoView imageView = new PhotoView(context);
            imageView.setLayoutParams(new ViewPager.LayoutParams());
            imageView.setPadding(10, 10, 10, 10);
            // Listeners are read when a page is built; pages created before setOnItemClickListener
            // or setOnItemLongClickListener is called have none until they are rebuilt.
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
                        // Same tagging as the download button: the page's URL under image_tag_key,
                        // then the callback; returning true consumes the long press.
                        v.setTag(R.id.image_tag_key, pics.get(position));
                        onItemLongClickListener.onItemLongClick(position, v);
                        return true;
                    }
                });
            }
            // The stored URL passes through StrOperateUtils.handlePicUrl before loading, while the
            // tags and the dismiss list keep the stored form.
            ImageLoadUtil.load(context, imageView, StrOperateUtils.handlePicUrl(pics.get(position)));
            container.addView(imageView);
            return imageView;
        }

        public List<String> getPics() {
            return pics;
        }

        /**
         * Passing null just empties the list; setData uses that to clear old images before
         * refilling.
         */
        public void setDataAndRefresh(List<String> data) {
            pics.clear();
            if (data != null) {
                pics.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnImagePreviewDialogDismissListener {
        void onDismiss(List<String> pics);
    }

    /**
     * Setting this listener is also what makes the download button visible.
     */
    public void setOnItemDownLoadListener(OnItemLongClickListener onItemDownLoadListener) {
        UIUtils.setVisibility(View.VISIBLE, tvDownLoad);
        this.onItemDownLoadListener = onItemDownLoadListener;
    }
}
