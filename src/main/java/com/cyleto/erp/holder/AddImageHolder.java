/*
 * Implements a form item for picking, previewing, removing and uploading images, with an optional
 * file list below them. Image paths (local paths and http URLs) live in an AddImageAdapter shown
 * in a 4-column grid, and a data observer re-splits them into local and network lists after each
 * full refresh. Picker results arrive as an ActivityResultEvent, and uploads start when a
 * SubmitImageEvent matches requestCode. submitImage validates the images, has UpLoadImageHelper
 * compress them, then posts an UploadFileRunnable whose response returns through onApiSuccess to
 * upLoadResultAction. After showFile, the nested AddFileHolder uploads next, and image and file
 * URLs are joined with "|"; event-bus registration lasts only while the view is attached.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppConst;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UpLoadImageHelper;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddImageAdapter;
import com.cyleto.erp.bean.ViewAddFileBean;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.wrapper.AddImageEmptyWrapper;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加图片 item
 * 集成了上传图片的功能（由SubmitImageEvent事件来触发上传操作）
 */

public class AddImageHolder extends BaseHolder{
	
	@BindView(R.id.tvClearAll)
	TextView tvClearAll;
	@BindView(R.id.tvDesc2)
	TextView tvDesc2;
	@BindView(R.id.tvDesc)
	TextView tvDesc;
	@BindView(R.id.tvAddFile)
	TextView tvAddFile;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tvTitle)
	CustomTextView tvTitle;
	@BindView(R.id.space)
	Space space;
	@BindView(R.id.flRightAction)
	FrameLayout flRightAction;
	@BindView(R.id.tvOtherAction)
	TextView tvOtherAction;
	@BindView(R.id.rlContent)
	RelativeLayout rlContent;
	@BindView(R.id.llFileContent)
	LinearLayout llFileContent;
	@BindView(R.id.flFileContent)
	FrameLayout flFileContent;
	/**
	 * Holds every shown path, local or http. It is created in onLayoutAfter, so any method that
	 * reads it assumes layout has already run.
	 */
	private AddImageAdapter addImageAdapter;
	/**
	 * Its click opens the picker only while the adapter holds fewer than maxFileCount paths.
	 */
	private AddImageEmptyWrapper addImageEmptyWrapper;//添加图片的item
	//请求code，标识更新图片的requestCode SubmitImageEvent
	private int requestCode = -1;
	//是否可以点击添加的按钮
	private boolean hasAdd = true;
	/**
	 * Read only when the preview dialog is constructed, which is why its setters also drop the
	 * cached dialog.
	 */
	private boolean hasDeletePic = true;//是否可以删除图片
	private String title;//标题
	//上传图片成功的监听器
	private UpLoadImageSuccessListener listener;
	private UpLoadFileFailureListener failureListener;//上传失败的监听器
	private UploadFileRunnable upLoadFileRunnable;
	private UpLoadFileSuccessListener upLoadFileSuccessListener;//图片和文件都上传成功的监听器
	/**
	 * One-shot suppression: when false, the data observer skips onImageChange for a single change
	 * and then resets the flag to true.
	 */
	private boolean isImageChangeCallBack;//是否执行图片文件发生变化的回调方法
	/**
	 * Cleared at the start of each image submit and filled from the upload response; joined with
	 * "|" ahead of any file URLs.
	 */
	private ArrayList<String> imgUrls;//上传图片返回的地址
	/**
	 * Rebuilt on each picker result as network paths first, then local paths, and then pushed into
	 * the adapter.
	 */
	private List<String> selectPath;//最后装载的图片集合
	/**
	 * Non-http entries of the adapter data. The observer recomputes this list, openImage seeds the
	 * picker with it, and camera results append to it.
	 */
	private List<String> localSelectPath;
	/**
	 * Entries starting with "http". setReViewImages fills it, and the observer recomputes it from
	 * the adapter.
	 */
	private List<String> networkSelectPath;
	/**
	 * Reused by openImage; it is cleared and refilled on every call, never replaced.
	 */
	private ArrayList<ImageItem> imageItems;
	private String concatText;//标题后面附加的文本
	private int concatTextColor;//附加的文本的颜色
	/**
	 * Null until showFile runs. The file-related getters and setters throw when it is still null.
	 */
	private AddFileHolder addFileHolder;
	/**
	 * Defaults to 8 in onLayoutBefore. It caps images in the adapter, and caps images plus files
	 * together at submit time.
	 */
	private int maxFileCount;
	private AddImageAdapter.OnItemClickListener onItemClickListener;
	private OnImageChangeListener onImageChangeListener;
	private UpLoadFileStartListener upLoadFileStartListener;
	/**
	 * Created lazily on the first preview and reused until setReViewImages or setHasDeletePic
	 * clears it.
	 */
	private ImagePreviewDialog dialog;
	//上传图片的监听器
	public interface UpLoadImageSuccessListener {
		//上传图片成功
		// @Param imgUrls 上传图片返回的数据
		void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode);
	}
	
	public AddImageHolder(Context _activity) {
		super(_activity);
	}
	
	public AddImageHolder(Context _activity, ViewGroup parent) {
		super(_activity, parent);
	}
	
	//isadd：是否可以添加图片
	public AddImageHolder(Context _activity, ViewGroup parent, boolean isadd) {
		// The flags are applied only if the adapter already exists once the super constructor
		// returns; otherwise isadd changes nothing here.
		super(_activity, parent);
		if (addImageAdapter != null) {
			addImageAdapter.isadd = isadd;
			addImageEmptyWrapper.isadd = isadd;
		}
	}
	
	@Override
	public void onViewAttachedToWindow(final View v) {
		super.onViewAttachedToWindow(v);
		// Because registration follows attachment, a SubmitImageEvent or ActivityResultEvent
		// posted while the view is detached never reaches this holder.
		EventBusUtil.register(this);
	}
	
	@Override
	public void onViewDetachedFromWindow(final View v) {
		super.onViewDetachedFromWindow(v);
		EventBusUtil.unregister(this);
	}
	
	//添加上传图片的监听器
	public AddImageHolder setListener(UpLoadImageSuccessListener l) {
		this.listener = l;
		return this;
	}
	
	//获取图片路径集合
	public ArrayList<String> getSelectPath() {
		// Returns whatever list the adapter reports, cast to ArrayList. It mixes local paths and
		// http URLs.
		return (ArrayList<String>) addImageAdapter.getData();
	}
	
	public int getRequestCode() {
		return requestCode;
	}
	
	@Override
	public void onLayoutBefore() {
		super.onLayoutBefore();
		//装载上传图片返回的路径
		imgUrls = new ArrayList<>();
		localSelectPath = new ArrayList<>();
		networkSelectPath = new ArrayList<>();
		// Eight items fill exactly two rows of the 4-column grid set up in onLayoutAfter.
		maxFileCount = 8;
		this.isImageChangeCallBack = true;
	}
	
	@Override
	public int onLayoutId() {
		return R.layout.view_add_image;
	}
	
	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		//如果为8条，正好显示两行
		int spanCount = 4;
		recyclerView.setLayoutManager(new GridLayoutManager(_activity, spanCount));
		addImageAdapter = new AddImageAdapter((SubBaseActivity) _activity);
		addImageEmptyWrapper = new AddImageEmptyWrapper((SubBaseActivity) _activity);
		addImageAdapter.setEmptyWrapper(addImageEmptyWrapper);
		recyclerView.setAdapter(addImageAdapter);
		recyclerView.setNestedScrollingEnabled(false);
		//图片item的点击监听器
		addImageAdapter.setOnItemClickListener(new AddImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// An external listener replaces the default behaviour entirely, so neither preview
				// nor picker opens unless that listener does it.
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(position);
				} else {
					AddImageHolder.this.onItemClick(position);
				}
			}
		});
		addImageEmptyWrapper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on the add cell is ignored once the count reaches the limit, e.g. 8 of
				// 8.
				if (addImageAdapter.getData().size() < maxFileCount) {
					openImage();
				}
			}
		});
		// Starts the grid empty before the limit is applied; the observer is registered after
		// this, so this first clear does not fire it.
		addImageAdapter.clearDataAndRefresh();
		addImageAdapter.setMaxImageCount(maxFileCount);
		//数据变化时刷新高度并回调图片变化
		addImageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			// Only onChanged is overridden, so the split and the callback run only on full
			// data-set change notifications.
			@Override
			public void onChanged() {
				super.onChanged();
				// Order matters: the height is recalculated, then the local/network lists are
				// re-derived, so they already match the adapter when onImageChange fires.
				addImageAdapter.renderHeight(addImageAdapter.getData());
				//更新网络图片与本地图片
				removeDeletedPics(addImageAdapter.getData());
				if (onImageChangeListener != null && isImageChangeCallBack) {
					onImageChangeListener.onImageChange(requestCode);
				}
				// Resetting here limits a false flag from setReViewImages to the one refresh it
				// triggered.
				isImageChangeCallBack = true;
			}
		});
	}
	
	//其他监听器：包括三种button：tvAddFile、 tvClearAll、 tvOtherAction
	@OnClick({R.id.tvAddFile, R.id.tvClearAll, R.id.tvOtherAction})
	public void onClick(View v) {
		switch (v.getId()) {
			//添加文件
			case R.id.tvAddFile:
				if (addFileHolder != null) {
					addFileHolder.addFile();
				}
				break;
			//清除所有照片
			case R.id.tvClearAll:
				new ConfirmDialog(_activity).render("是否清除所有照片？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing goes through the adapter, so the observer also empties the
						// local and network lists.
						addImageAdapter.clearDataAndRefresh();
					}
				}).show();
				break;
			//扩展的监听器（通过调用setOtherActionListener()设置）
			case R.id.tvOtherAction:
				// Set through setOtherActionListener; a null listener makes the click a no-op.
				if (otherActionListener != null) {
					otherActionListener.onClick(v);
				}
				break;
		}
	}
	
	//配置tvOtherAction的显示与点击效果
	public AddImageHolder setOtherActionListener(String txt, View.OnClickListener clickListener) {
		otherActionListener = clickListener;
		// The button is visible only when both the text is non-empty and a listener is given; an
		// empty text with a listener still hides it.
		if (!TextUtils.isEmpty(txt)) {
			tvOtherAction.setText(txt);
			if (clickListener != null) {
				UIUtils.setVisibility(View.VISIBLE, tvOtherAction);
			} else {
				UIUtils.setVisibility(View.GONE, tvOtherAction);
			}
		} else {
			UIUtils.setVisibility(View.GONE, tvOtherAction);
		}
		return this;
	}
	
	private View.OnClickListener otherActionListener;
	/**
	 * An externally supplied list that takes precedence over the adapter data for preview and
	 * submit whenever it is non-empty.
	 */
	List<String> mData = new ArrayList<>();
	
	//上传图片item的事件实现
	public void onItemClick(int position) {
		List<String> data = new ArrayList<>();
		//优先使用外部设置的数据
		if (mData != null && mData.size() != 0) {
			data = mData;
		} else if (addImageAdapter != null) {
			data = addImageAdapter.getData();
		}
		// The position one past the last picture is the trailing add cell; with 3 pictures,
		// position 3 opens the picker and 0–2 open the preview.
		if (position == data.size()) {//跳转到图片选择界面
			openImage();
		} else {//跳转到多图预览界面
			// The preview dialog is created again after the delete permission changes, so it uses
			// the current hasDeletePic.
			if (dialog == null) {
				dialog = new ImagePreviewDialog(_activity, hasDeletePic);
				dialog.setListener(new ImagePreviewDialog.OnImagePreviewDialogDismissListener() {
					@Override
					public void onDismiss(List<String> pics) {
						//重新建立数据
						addImageAdapter.setDataAndRefresh(pics, maxFileCount, hasAdd);
					}
				});
			}
			// Data and start position are refreshed on every show, even when the cached dialog is
			// reused.
			dialog.setData(data, position);
			dialog.show();
		}
	}
	
	//自定义图片item的点击事件
	public void setOnItemClickListener(AddImageAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	/**
	 * Any string starting with "http" (https included) counts as network, everything else as
	 * local. Order is kept and duplicates are not removed.
	 */
	private void removeDeletedPics(List<String> pics) {
		networkSelectPath.clear();
		localSelectPath.clear();
		//将网络图片与本地图片分开
		for (String pic : pics) {
			if (pic.startsWith("http")) {
				networkSelectPath.add(pic);
			} else {
				localSelectPath.add(pic);
			}
		}
	}
	
	//设置标题（不显示星号）
	public AddImageHolder setTitle(String title) {
		return setTitle(title, false, false);
	}
	
	public AddImageHolder setTitle(String title, boolean isShowRightStar) {
		return setTitle(title, false, isShowRightStar);
	}
	
	/**
	 * A drawable id of 0 means no drawable, so each star appears only when its flag is true.
	 */
	public AddImageHolder setTitle(String title, boolean isShowLeftStar, boolean isShowRightStar) {
		this.title = title;
		tvTitle.setOriginalText(title);
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(isShowLeftStar ? R.drawable.img_top_star_fe5b29 : 0, 0,
				isShowRightStar ? R.drawable.img_top_star_fe5b29 : 0, 0);
		return this;
	}
	
	//设置标题（只显示左侧图片）
	public AddImageHolder setTitle(String title, @DrawableRes int leftResId) {
		this.title = title;
		tvTitle.setOriginalText(title);
		// This replaces any right-side drawable with none.
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, 0, 0);
		return this;
	}
	
	//设置标题、左侧图片、请求code及上传监听器
	public AddImageHolder setTitle(String title, @DrawableRes int leftResId, int requestCode,
			UpLoadImageSuccessListener listener) {
		this.title = title;
		tvTitle.setOriginalText(title);
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, 0, 0);
		this.listener = listener;
		this.requestCode = requestCode;
		return this;
	}
	
	//设置标题、请求code及上传监听器
	public AddImageHolder setTitle(String title, int requestCode,
			UpLoadImageSuccessListener listener) {
		this.title = title;
		tvTitle.setOriginalText(title);
		this.listener = listener;
		this.requestCode = requestCode;
		return this;
	}
	
	//设置标题（含标题文字颜色）
	public AddImageHolder setTitle(String title, int requestCode,
			UpLoadImageSuccessListener listener, int txtColor) {
		this.title = title;
		tvTitle.setOriginalText(title);
		tvTitle.setTextColor(txtColor);
		this.listener = listener;
		this.requestCode = requestCode;
		return this;
	}
	
	//设置标题（有图片变化事件监听器）
	public AddImageHolder setTitle(String title, int requestCode,
			UpLoadImageSuccessListener listener, OnImageChangeListener onImageChangeListener) {
		this.title = title;
		tvTitle.setOriginalText(title);
		// This overload also forces the title visible, in case it was hidden.
		tvTitle.setVisibility(View.VISIBLE);
		this.listener = listener;
		this.requestCode = requestCode;
		this.onImageChangeListener = onImageChangeListener;
		return this;
	}
	
	//设置标题后附加的文本
	public AddImageHolder setTitleConcatText(String concatText, int concatTextColor) {
		// Stored because setReViewImages reuses the text and colour when it rebuilds the title.
		this.concatText = concatText;
		this.concatTextColor = concatTextColor;
		tvTitle.setConcatText(concatText, concatTextColor);
		return this;
	}
	
	public AddImageHolder setTitle(String title, @DrawableRes int leftResId, @DrawableRes int rightResId,
			int requestCode,
			UpLoadImageSuccessListener listener, OnImageChangeListener onImageChangeListener) {
		this.title = title;
		tvTitle.setOriginalText(title);
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setCompoundDrawablesWithIntrinsicBounds(leftResId, 0, rightResId, 0);
		this.listener = listener;
		this.requestCode = requestCode;
		this.onImageChangeListener = onImageChangeListener;
		return this;
	}
	
	//设置字体的显示样式
	public AddImageHolder setTitleStyle(int color, int txtSize) {
		tvTitle.setTextColor(color);
		tvTitle.setTextSize(txtSize);
		return this;
	}
	
	public AddImageHolder setDesc2Style(int color, int txtSize) {
		tvDesc2.setTextColor(color);
		tvDesc2.setTextSize(txtSize);
		return this;
	}
	
	public AddImageHolder setHasShowClearAll(boolean hasShowClearAll) {
		UIUtils.setVisibility(hasShowClearAll ? View.VISIBLE : View.GONE, tvClearAll);
		return this;
	}
	
	public AddImageHolder setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
		this.onImageChangeListener = onImageChangeListener;
		return this;
	}
	
	public AddImageHolder setDesc(String desc) {
		// A null or empty text hides the view, and a non-empty one shows it; visibility is changed
		// only when it differs.
		if (!TextUtils.isEmpty(desc)) {
			tvDesc.setText(desc);
			if (tvDesc.getVisibility() == View.GONE) {
				tvDesc.setVisibility(View.VISIBLE);
			}
		} else {
			if (tvDesc.getVisibility() == View.VISIBLE) {
				tvDesc.setVisibility(View.GONE);
			}
		}
		return this;
	}
	
	public AddImageHolder setDesc(String desc, float txtSpSize, @ColorInt int txtColor) {
		// Size and colour are applied only with non-empty text; an empty text just hides the view.
		if (!TextUtils.isEmpty(desc)) {
			tvDesc.setText(desc);
			tvDesc.setTextSize(txtSpSize);
			tvDesc.setTextColor(txtColor);
			if (tvDesc.getVisibility() == View.GONE) {
				tvDesc.setVisibility(View.VISIBLE);
			}
		} else {
			if (tvDesc.getVisibility() == View.VISIBLE) {
				tvDesc.setVisibility(View.GONE);
			}
		}
		return this;
	}
	
	public AddImageHolder setDesc2(String desc) {
		if (!TextUtils.isEmpty(desc)) {
			tvDesc2.setText(desc);
			if (tvDesc2.getVisibility() == View.GONE) {
				tvDesc2.setVisibility(View.VISIBLE);
			}
		} else {
			if (tvDesc2.getVisibility() == View.VISIBLE) {
				tvDesc2.setVisibility(View.GONE);
			}
		}
		return this;
	}
	
	//返回标题文本（原始文本）
	public String getTitle() {
		return title;
	}
	
	public CustomTextView getTvTitle() {
		return tvTitle;
	}
	
	//设置请求code
	public AddImageHolder setRequestCode(int requestCode) {
		this.requestCode = requestCode;
		return this;
	}
	
	//设置背景
	public AddImageHolder setRootBg(@DrawableRes int resId) {
		rlContent.setBackgroundResource(resId);
		return this;
	}
	
	public AddImageHolder setRootPadding(int left, int top, int right, int bottom) {
		rlContent.setPadding(left, top, right, bottom);
		return this;
	}
	
	//打开图片选择界面
	private void openImage() {
		// Rebuilds the picker's preselection from the current split, local items first, then
		// network URLs normalised by handlePicUrl.
		if (imageItems == null) {
			imageItems = new ArrayList<>();
		} else {
			imageItems.clear();
		}
		for (String path : localSelectPath) {
			ImageItem localItem = new ImageItem();
			localItem.path = path;
			imageItems.add(localItem);
		}
		for (String picUrl : networkSelectPath) {
			ImageItem item = new ImageItem();
			item.path = StrOperateUtils.handlePicUrl(picUrl);
			imageItems.add(item);
		}
		// A requestCode of -1 is replaced by 100 for the launch, and the picker is limited to
		// maxFileCount.
		UIHelper.showImageGrid(_activity, imageItems, requestCode == -1 ? 100 : requestCode, maxFileCount);
	}
	
	//设置mData数据
	public void setmData(List<String> data) {
		// Copies the entries into the existing list, so later changes to the caller's list do not
		// affect mData; data must not be null.
		mData.clear();
		mData.addAll(data);
	}
	//上传照片，由SubmitImageEvent事件触发
	public void submitImage() {
		//检查文件和图片总和是否已经超过最大上传数量maxFileCount
		if (addFileHolder != null && addFileHolder.getSelectFile().size() + getSelectPath().size() > maxFileCount) {
			String msg = "选择超过" + maxFileCount + "个了";
			ToastUtil.showToast(msg);
			if (failureListener != null) {
				failureListener.upLoadFileFailure(msg);
			}
			return;
		}
		//如果上传图片的路径为0，那么直接上传文件
		if (getSelectPath().size() == 0 && addFileHolder != null) {
			showLoading(false);
			addFileHolder.submitFile();
			return;
		}
		//上传图片路径不为0，那么检查文件是否合理（是否存在，超过最大值，）
		imgUrls.clear();
		List<String> data = new ArrayList<>();
		//优先使用外部设置的数据
		if (mData != null && mData.size() != 0) {
			data = mData;
		} else if (addImageAdapter != null) {
			data = addImageAdapter.getData();
		}
		// Only local paths are checked; http entries pass. The first bad entry stops the whole
		// submit, and its 1-based index goes into the message, e.g. index 2 reports the third
		// picture.
		for (int i = 0; i < data.size(); i++) {
			String s = data.get(i);
			if (!s.startsWith("http")) {
				File file = new File(s);
				if (!file.exists()) {
					String msg = "第" + (i + 1) + "张图片获取不到，请重新选择";
					ConfirmDialog dialog = ConfirmDialog.getInstance(_activity).render(msg, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						
						}
					});
					dialog.setSingleBtn();
					dialog.show();
					if (failureListener != null) {
						failureListener.upLoadFileFailure(msg);
					}
					return;
				} else if (file.length() >= AppConst.maxImageSize) {
					String msg = "第" + (i + 1) + "张图片大于" + AppConst.maxImageSize / 1024 / 1024 + "M，请重新选择";
					ConfirmDialog dialog = ConfirmDialog.getInstance(_activity).render(msg, new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
					dialog.setSingleBtn();
					dialog.show();
					if (failureListener != null) {
						failureListener.upLoadFileFailure(msg);
					}
					return;
				}
			}
		}
		//压缩选择的图片后上传
		UpLoadImageHelper.getInstance().handleSelectImage(data, new UpLoadImageHelper.OnImgZipCompleteListener() {
			@Override
			public void onImgZipComplete(List<String> zipPics) {
				//多图图片压缩完成回调
				if (upLoadFileRunnable == null) {
					upLoadFileRunnable = new UploadFileRunnable();
				}
				upLoadFileRunnable.setUpLoadFile(zipPics);
				EmsApp.getInstance().post(upLoadFileRunnable);
			}
		});
	}
	
	//设置上传照片的最大数量
	public AddImageHolder setMaxImageCount(int maxFileCount) {
		// The adapter picks up the new limit on its next setDataAndRefresh call, which receives
		// maxFileCount; the file holder is updated at once if present.
		this.maxFileCount = maxFileCount;
		if (addFileHolder != null) {
			addFileHolder.setMaxFileCount(maxFileCount);
		}
		return this;
	}
	
	//图片上传完成后的结果处理，需要时继续提交文件
	private void upLoadResultAction(String data) {
		//清除缓存
		UpLoadImageHelper.getInstance().checkAndRemoveCacheImage();
		// Non-empty data removes this request from SubmitImageEvent, so later SubmitImageEvents
		// for this code fail the hasContains check in onEventMainThread.
		if (!TextUtils.isEmpty(data)) {
			SubmitImageEvent.getInstance().removeRequest(requestCode);
			// Appended after the clear in submitImage, so the list holds exactly this upload's
			// parsed URLs.
			imgUrls.addAll(StrOperateUtils.checkAndAddPhoto(data));
			if (listener != null) {
				listener.onUpLoadImageSuccess(imgUrls, requestCode);
			}
		}
		//照片上传成功后提交文件
		if (llFileContent.getVisibility() == View.VISIBLE && addFileHolder != null) {
			if (addFileHolder.getSelectFile().size() == 0) {
				if (upLoadFileSuccessListener != null) {
					String join = TextUtils.join("|", imgUrls);
					upLoadFileSuccessListener.upLoadFileSuccess(join);
				}
			} else {
				addFileHolder.submitFile();
			}
		}
	}
	//设置是否进行监听回调图片变化事件的标记，如果默认为true
	public void setReViewImages(List<String> list, boolean hasAdd, boolean isImageChangeCallBack) {
		// Set before delegating so the observer, fired by setDataAndRefresh, sees the flag during
		// that same refresh.
		this.isImageChangeCallBack = isImageChangeCallBack;
		setReViewImages(list, hasAdd);
	}
	//回显图片
	public void setReViewImages(List<String> list, boolean hasAdd) {
		// A null list changes nothing. hasAdd then drives both adding and deleting, and the cached
		// preview dialog is dropped to pick up the new delete permission.
		if (list == null) return;
		this.hasAdd = hasAdd;
		this.hasDeletePic = hasAdd;
		dialog = null;
		// For an empty read-only list, the title gets a ":无" suffix and the grid is hidden. With
		// original "A" and concatText "B", the text becomes "AB:无", and the colour span covers
		// index 1 to 2, the concatText alone.
		if (list.size() == 0 && !hasAdd) {
			if (!TextUtils.isEmpty(concatText) && concatTextColor != 0) {
				String str = tvTitle.getOriginalText().concat(concatText).concat(":无");
				UIUtils.setSpannableStringColor(tvTitle, str, concatTextColor, tvTitle.getOriginalText().length(),
						tvTitle.getOriginalText().length() + concatText.length());
			} else {
				if (!TextUtils.isEmpty(concatText)) {
					tvTitle.setConcatText(concatText.concat(":无"));
				} else {
					tvTitle.setConcatText(":无");
				}
			}
			UIUtils.setVisibility(View.GONE, recyclerView);
		} else {
			// The title is rebuilt only when the shown text differs from the original, i.e. a
			// suffix such as ":无" is present.
			if (!tvTitle.getOriginalText().equals(tvTitle.getText().toString())) {
				if (!TextUtils.isEmpty(concatText) && concatTextColor != 0) {
					String str = tvTitle.getOriginalText().concat(concatText);
					UIUtils.setSpannableStringColor(tvTitle, str, concatTextColor, tvTitle.getOriginalText().length(),
							tvTitle.getOriginalText().length() + concatText.length());
				} else {
					if (!TextUtils.isEmpty(concatText)) {
						tvTitle.setConcatText(concatText);
					} else {
						tvTitle.setConcatText("");
					}
				}
			}
			UIUtils.setVisibility(View.VISIBLE, recyclerView);
		}
		ArrayList<String> pics = new ArrayList<>();
		for (String s : list) {
			// Empty strings are dropped, and the remaining entries are normalised by handlePicUrl.
			if (s.length() > 0) {
				pics.add(StrOperateUtils.handlePicUrl(s));
			}
		}
		//回显的图片作为网络图片
		networkSelectPath.clear();
		networkSelectPath.addAll(pics);
		if (hasAdd) {
			addImageAdapter.setDataAndRefresh(pics, maxFileCount, true);
		} else {
			addImageAdapter.setDataAndRefresh(pics, maxFileCount, false);
		}
	}
	
	//设置是否可以进行添加/修改图片功能
	public void setHasAdd(boolean hasAdd) {
		this.hasAdd = hasAdd;
		// The add cell is enabled only if allowed and below the limit; at 8 of 8 it stays off even
		// when hasAdd is true.
		if (hasAdd && addImageAdapter.getData().size() < maxFileCount) {
			addImageAdapter.setHasAdd(true);
		} else {
			addImageAdapter.setHasAdd(false);
		}
	}
	
	public void setHasEdit(boolean hasEdit) {
		hasAdd = hasEdit;
		// Same rule as setHasAdd, applied to the edit flag as well.
		if (hasAdd && addImageAdapter.getData().size() < maxFileCount) {
			addImageAdapter.setHasEdit(true);
			addImageAdapter.setHasAdd(true);
		} else {
			addImageAdapter.setHasEdit(false);
			addImageAdapter.setHasAdd(false);
		}
	}
	
	//是否能删除图片
	public void setHasDeletePic(boolean hasDeletePic) {
		this.hasDeletePic = hasDeletePic;
		// Dropping the dialog forces onItemClick to build a new one with the current permission.
		dialog = null;
	}
	
	/**
	 * 回显图片（以字符串形式传入）
	 */
	public void setReViewImages(String pathStrs, boolean hasAdd) {
		// The string is parsed into a list by checkAndAddPhoto, then shown like a list of images.
		setReViewImages(StrOperateUtils.checkAndAddPhoto(pathStrs), hasAdd);
	}
	
	//api开始的回调函数
	@Override
	public void onApiStart(String url) {
		super.onApiStart(url);
		// Also reached through UploadFileRunnable, which passes this holder as the callback
		// target.
		if (upLoadFileStartListener != null) {
			upLoadFileStartListener.upLoadFileStart();
		}
	}
	
	//api失败回调
	@Override
	public void onApiFailure(String url, String errorCode, String tip, Exception e) {
		super.onApiFailure(url, errorCode, tip, e);
		//上传文件api
		if ("/m/file/upload".equals(url)) {
			if (failureListener != null) {
				failureListener.upLoadFileFailure(tip);
			}
		}
	}
	
	//成功回调
	@Override
	public void onApiSuccess(String url, String data) {
		//没有待上传的文件时才回调父类
		if (llFileContent.getVisibility() == View.GONE || addFileHolder == null || addFileHolder.getSelectFile()
				.size() == 0) {
			super.onApiSuccess(url, data);
		}
		//上传图片接口
		if ("/m/file/upload".equals(url)) {
			upLoadResultAction(data);
		}
	}
	
	//图片选择界面返回的结果
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ActivityResultEvent event) {
		//判断事件的requestCode是否属于本holder
		if (!(requestCode == -1 || requestCode == event.getRequestCode())) {
			return;
		}
		//从图片选择界面返回的resultCode为1004
		if (event.getResultCode() != 1004) {
			return;
		}
		if (event.getData() != null) {
			// The picker returns its chosen items under this extra key.
			ArrayList<ImageItem> images = (ArrayList<ImageItem>) event.getData().getSerializableExtra("extra_result_items");
			//如果为空，初始化最后装载图片数据的selectPath
			if (selectPath == null) {
				selectPath = new ArrayList<>();
			} else {
				selectPath.clear();
			}
			boolean isFromCamera = event.getData().getBooleanExtra("extra_is_form_camera", false);
			//是否是拍照得到的照片
			if (isFromCamera) {
				//拍照的图片追加到已有图片后
				if (localSelectPath.size() + networkSelectPath.size() + images.size() > maxFileCount) {
					ToastUtil.showToast("抱歉！已达到最大图片数目，不能添加拍摄的图片");
				} else {
					for (ImageItem image : images) {
						localSelectPath.add(image.path);
					}
				}
			} else {
				//按选择结果重新归类
				networkSelectPath.clear();
				localSelectPath.clear();
				for (ImageItem image : images) {
					if (image.path.startsWith("http")) {
						networkSelectPath.add(image.path);
					} else {
						localSelectPath.add(image.path);
					}
				}
			}
			//添加所有图片
			selectPath.addAll(networkSelectPath);
			selectPath.addAll(localSelectPath);
			addImageAdapter.setDataAndRefresh(selectPath, maxFileCount);
		} else {
			ToastUtil.showToast("无效的图片，请重新选择");
		}
	}
	
	//一个界面可能会有多个holder，所以要识别自己的上传请求
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SubmitImageEvent event) {
		// Two filters apply: the code must match (or be -1), and the event must still hold this
		// code, which upLoadResultAction removes after a successful upload.
		if (!(requestCode == -1 || requestCode == event.getRequestCode())) {
			return;
		}
		if (!event.hasContains(requestCode)) {
			return;
		}
		submitImage();
	}
	
	//返回recycleview
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}
	
	//上传文件失败的监听事件
	public AddImageHolder setUpLoadFileListener(UpLoadFileFailureListener failureListener) {
		this.failureListener = failureListener;
		return this;
	}
	
	//上传开始时调用的监听器
	public AddImageHolder setUpLoadFileStartListener(UpLoadFileStartListener upLoadFileStartListener) {
		this.upLoadFileStartListener = upLoadFileStartListener;
		if (addFileHolder != null) {
			addFileHolder.setUpLoadFileStartListener(upLoadFileStartListener);
		}
		return this;
	}
	
	public ArrayList<String> getImgUrls() {
		return imgUrls;
	}
	
	//显示已经上传的图片和文件
	public void setReView(String strs, boolean hasAdd) {
		// Index 0 of the split holds image URLs and index 1 holds file URLs.
		ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(strs);
		//设置文件
		String fileUrls = TextUtils.join("|", lists.get(1));
		//重新传递图片数据
		setReViewImages(lists.get(0), hasAdd);
		// The add-file button follows the same permission as the images.
		tvAddFile.setEnabled(hasAdd);
		if (addFileHolder != null) {
			addFileHolder.setReViewFile(fileUrls, hasAdd);
		}
	}
	
	//显示文件组件（在上传图片后上传）
	public AddImageHolder showFile() {
		// Each call builds a new file holder and replaces the previous one. Call it before any of
		// the file setters and getters that throw when it is absent.
		UIUtils.setVisibility(View.VISIBLE, llFileContent);
		addFileHolder = new AddFileHolder(_activity, flFileContent).setMaxFileCount(maxFileCount)
				.setRootPadding(0, 0, 0, 0)
				.hideHeaderContent();
		if (upLoadFileStartListener != null) {
			addFileHolder.setUpLoadFileStartListener(upLoadFileStartListener);
		}
		//文件上传的失败与成功回调
		addFileHolder.setUpLoadFileSuccessListener(new UpLoadFileListener() {
			@Override
			public void upLoadFileFailure(String tip) {
				// Both callbacks hide the loading view, because the file holder's own loading
				// dialog is turned off below.
				hideLoading();
				if (failureListener != null) {
					failureListener.upLoadFileFailure(tip);
				}
				ToastUtil.showToast(tip);
			}
			
			@Override
			public void upLoadFileSuccess(String paths) {
				hideLoading();
				if (upLoadFileSuccessListener != null) {
					//把图片地址拼在文件地址前面
					String join = TextUtils.join("|", imgUrls);
					if (!TextUtils.isEmpty(join)) {
						if (!TextUtils.isEmpty(paths)) {
							paths = join.concat("|").concat(paths);
						} else {
							paths = join;
						}
					}
					upLoadFileSuccessListener.upLoadFileSuccess(paths);
				}
			}
		});
		addFileHolder.toggleHasShowLoadDialog(false);
		return this;
	}
	
	public AddImageHolder setFileRequestCode(int requestCode) {
		if (addFileHolder == null) {
			// The file holder must already exist through showFile.
			throw new NullPointerException("请先调用showFile()方法");
		}
		addFileHolder.setRequestCode(requestCode);
		return this;
	}
	
	public AddImageHolder setOnFileChangeListener(AddFileHolder.OnFileChangeListener changeListener) {
		if (addFileHolder == null) {
			throw new NullPointerException("请先调用showFile()方法");
		}
		addFileHolder.setOnFileChangeListener(changeListener);
		return this;
	}
	
	public AddImageHolder setUpLoadFileSuccessListener(UpLoadFileSuccessListener upLoadFileSuccessListener) {
		if (addFileHolder == null) {
			throw new NullPointerException("请先调用showFile()方法");
		}
		// Used both by upLoadResultAction, when there are no files, and by the file holder's
		// success callback.
		this.upLoadFileSuccessListener = upLoadFileSuccessListener;
		return this;
	}
	
	public RecyclerView getFileRecyclerView() {
		if (addFileHolder == null) {
			throw new NullPointerException("请先调用showFile()方法");
		}
		return addFileHolder.getRecyclerView();
	}
	
	public List<ViewAddFileBean> getSelectFile() {
		if (addFileHolder == null) {
			throw new NullPointerException("请先调用showFile()方法");
		}
		return addFileHolder.getSelectFile();
	}
	
	//图片发生改变后的回调接口
	public interface OnImageChangeListener {
		/**
		 * Receives the holder's requestCode so one listener can tell several holders apart.
		 */
		void onImageChange(int requestCode);
	}
	//上传压缩后的图片
	private class UploadFileRunnable implements Runnable {
		
		/**
		 * Replaced by each submit through setUpLoadFile before the runnable is posted.
		 */
		private List<String> upLoadFile;

		@Override
		public void run() {

			// Passing this holder makes the upload results arrive in onApiStart, onApiSuccess and
			// onApiFailure above; the list is cast to ArrayList for the helper.
			UploadFileHelper.getInstance().upLoadFile((ArrayList<String>) upLoadFile, AddImageHolder.this);
		}
		
		public void setUpLoadFile(List<String> upLoadFile) {
			this.upLoadFile = upLoadFile;
		}
	}
}
