/*
 * Renders one maintenance record in a timeline-style list and handles deleting it and playing its
 * call recording. bindData reads the record for the row, sets the timeline markers by position,
 * and shows either the voice panel (for call-recording entries) or the text message with a delete
 * button gated by permission. Tapping play downloads the audio once per binding into playPath. It
 * then hands the file to the shared AudioPlayUtils player, keyed by TAG plus the row position. The
 * player callbacks start or stop a progress runnable that runs once per second through EmsApp.
 * Delete asks for confirmation, creates a BusinessDao on first use with this wrapper as its
 * callback, and onApiSuccess sends a refresh event for the adapter.
 */
package com.cyleto.erp.wrapper;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AudioPlayUtils;
import com.cyleto.erp.Util.FileDownloadUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultHouseFollowListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

/**
 * 房源-维护记录项模型
 */
public class HouseMaintainRecordWrapper extends BaseRecyclerViewWrapper<ResultHouseFollowListBean.DataBean> {

    /**
     * TAG joined with the row position forms the playing id given to the shared player, e.g. row 3
     * becomes "HouseMaintainRecordWrapper3", so onClick can tell whether this row owns the current
     * playback.
     */
    private static final String TAG = HouseMaintainRecordWrapper.class.getSimpleName();
    @BindView(R.id.ivPoint)
    ImageView     ivPoint;
    @BindView(R.id.ivPoint2)
    ImageView     ivPoint2;
    @BindView(R.id.tvTitle)
    TextView      tvTitle;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.ivPlay)
    ImageView        ivPlay;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar      pbVoiceProgress;
    @BindView(R.id.tvMaxVoiceLength)
    TextView         tvMaxVoiceLength;
    @BindView(R.id.llVoiceContent)
    LinearLayout     llVoiceContent;
    @BindView(R.id.tv)
    TextView         tv;
    @BindView(R.id.line)
    View             line;
    @BindView(R.id.view2)
    View             view2;
    @BindView(R.id.view)
    View             view;
    @BindView(R.id.tvDate)
    TextView         tvDate;
    @BindView(R.id.tvDelete)
    TextView         tvDelete;
    @BindView(R.id.tvMsg)
    TextView         tvMsg;

    /**
     * Local file of the downloaded recording; bindData resets it to null so a recycled row
     * downloads its own record's audio.
     */
    private String                             playPath;
    /**
     * Created on the first play tap and reused afterwards; while ivPlay is bound it reposts itself
     * every second.
     */
    private Runnable                           setVoiceProgressRunnable;
    /**
     * Created on the first confirmed delete, so rows that never delete make no dao.
     */
    private BusinessDao                        dao;
    /**
     * Record bound last; the click handlers, dialog listener and download callback all read this
     * field rather than a captured copy.
     */
    private ResultHouseFollowListBean.DataBean item;

    public HouseMaintainRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public HouseMaintainRecordWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Cleanup happens only when the activity is going away; an ordinary detach while scrolling
        // leaves playback and the progress runnable running.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            //移除线程
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            //终止播放
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_house_maintain_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // These selection states are set once after inflation; bindData only switches which of the
        // two markers is visible.
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        playPath = null;

        // The title is hidden when the follow type is empty or exactly "-".
        UIUtils.setVisibility(TextUtils.isEmpty(item.getFollowType()) || "-".equals(item.getFollowType()) ? View.GONE : View.VISIBLE, tvTitle);

        tvTitle.setText("【".concat(StrOperateUtils.handleEmptyData(item.getFollowType(), "-")).concat("】"));
        tvDate.setText(item.getUpdateDate());

        tvUserName.setConcatText(item.getCreateByName());

        // Row 0 shows ivPoint and a selected date, and every other row shows ivPoint2 instead, so
        // only the first entry stands out.
        if (position == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);

        } else {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        }

        // With 3 records, view2 shows only on row 2 (size - 1) and view only on row 0, so the end
        // pieces appear just on the last and first rows.
        UIUtils.setVisibility(position == (adapter.getData().size() - 1) ? View.VISIBLE : View.GONE, view2);
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);

        //通话录音
        if ("通话录音".equals(item.getFollowType())) {
            // For call-recording entries, getDetailses is used as the audio source by the play
            // handler, so the text and delete controls are hidden.
            UIUtils.setVisibility(View.GONE, tvDelete, tvMsg);
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
        } else {
            UIUtils.setVisibility(View.GONE, llVoiceContent);
            UIUtils.setVisibility(View.VISIBLE, tvMsg);

            // Delete is shown only when the user holds the "work:house:delMai" permission.
            UIUtils.setVisibility(UserPermissionUtils.getInstance().checkPermission("work:house:delMai") ? View.VISIBLE : View.GONE, tvDelete);

            // Detailses wins when non-empty, with each "<br>" turned into a line break; otherwise
            // the plain details are shown.
            if (!TextUtils.isEmpty(item.getDetailses())) {
                tvMsg.setText(item.getDetailses().replace("<br>", "\n"));
            } else {
                tvMsg.setText(item.getDetails());
            }
        }

    }

    @OnClick({R.id.tvDelete, R.id.ivPlay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvDelete:
                // The delete request is sent only from the dialog's confirm listener.
                ConfirmDialog.getInstance(_activity).render("是否删除这条维护记录", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Registering this wrapper as the API callback is what routes the delete
                        // result to onApiSuccess.
                        if (dao == null) {
                            dao = new BusinessDao(HouseMaintainRecordWrapper.this._activity);
                            dao.addApiCallBack(HouseMaintainRecordWrapper.this);
                        }
                        dao.demandFollowDelete(item.getId());
                    }
                }).show();
                break;
            case R.id.ivPlay:
                // With no audio source, the tap shows a toast and does nothing else.
                if (TextUtils.isEmpty(item.getDetailses())) {
                    ToastUtil.showToast("音频播放文件路径为空");
                    return;
                }

                // Any current playback is stopped first. If it was this row's id, the tap acts as
                // a stop toggle and returns. Otherwise another row's audio stops and this row
                // starts.
                if (AudioPlayUtils.getInstance().isPlaying()) {
                    String playingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                    AudioPlayUtils.getInstance().stop(false);
                    if ((TAG.concat(String.valueOf(position))).equals(playingId)) {
                        return;
                    }
                }


                if (setVoiceProgressRunnable == null) {
                    setVoiceProgressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The null check ends the loop once the bound views are gone, since no
                            // repost happens then.
                            if (ivPlay != null) {

                                // The bar's max is synced to the player's duration only when the
                                // duration is non-negative and differs, so repeated ticks don't
                                // reset it.
                                if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0
                                        && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
                                    pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer()
                                            .getDuration());
                                }

                                setVoiceProgress(AudioPlayUtils.getInstance().getPlayer()
                                        .getCurrentPosition());
                                // Reposts itself every 1000 ms until stopVoicePlayAnimation or a
                                // finishing-activity detach removes it.
                                EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
                            }
                        }
                    };
                }

                // playPath holds the downloaded file, so only the first play per bound record
                // downloads; playback then starts from the download callback.
                if (TextUtils.isEmpty(playPath)) {
                    FileDownloadUtil.getInstance().downVoice(_activity, item.getDetailses(), new FileDownloadUtil
                            .DownloadCallBackImpl() {
                        @Override
                        public void onDownloadComplete(String tag, String filePath) {
                            super.onDownloadComplete(tag, filePath);
                            // Keeping the path lets later taps on this row replay without
                            // downloading until the next bindData clears it.
                            playPath = filePath;
                            playVoice(playPath);
                        }
                    });
                } else {
                    playVoice(playPath);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 播放音频
     */
    private void playVoice(String path) {
        // The id passed here is the same TAG plus position string that onClick compares against to
        // detect a second tap on this row.
        AudioPlayUtils.getInstance().play(path, TAG.concat(String.valueOf(position)), new MediaPlayerOnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Completion and an explicit stop both reset the icon and the progress display to
                // 0.
                stopVoicePlayAnimation(0);
            }

            @Override
            public void onStop(MediaPlayer mediaPlayer) {
                stopVoicePlayAnimation(0);
            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) {
                startVoicePlayAnimation();
            }
        });
    }

    /**
     * 开始播放动画
     */
    private void startVoicePlayAnimation() {
        // The selected icon marks playing. Progress restarts at 0, the first tick is scheduled one
        // second later, and the max is set now if the duration is already known.
        ivPlay.setSelected(true);
        setVoiceProgress(0);
        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0
                && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer()
                    .getDuration());
        }
    }

    /**
     * 停止播放动画
     */
    private void stopVoicePlayAnimation(int progress) {
        ivPlay.setSelected(false);
        setVoiceProgress(progress);
        // Removing the pending runnable freezes the display at the given progress instead of
        // letting the next tick overwrite it.
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    /**
     * 设置录音播放进度
     */
    private void setVoiceProgress(int progress) {
        // Negative positions are ignored. The position is in milliseconds from MediaPlayer and is
        // shown as text using DateUtil's mmss pattern.
        if (progress >= 0) {
            pbVoiceProgress.setProgress(progress);
            tvMaxVoiceLength.setText(DateUtil.convertDate(progress, DateUtil.mmss));
        }
    }

    @Override
    public void onApiSuccess(String api, String content) {
        super.onApiSuccess(api, content);
        //删除维护记录
        if ("/m/om/demandFollow/delete".equals(api)) {
            ToastUtil.showToast("删除成功");
            RefreshAdapterEvent.getInstance().send(adapter.getClass().getSimpleName());
        }
    }
}
