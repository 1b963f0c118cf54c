/*
 * Binds one voice-recording row of an approval detail list and plays its audio through the shared
 * AudioPlayUtils player. A tap on the play icon downloads the recording once through
 * FileDownloadUtil, caches the local path, and starts playback under an id made of TAG plus the
 * row position. The player's start, stop and completion callbacks toggle the icon and start or
 * cancel a self-reposting one-second runnable, posted through EmsApp, that copies the player's
 * duration and position into the progress bar and time label.
 */
package com.cyleto.erp.wrapper;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AudioPlayUtils;
import com.cyleto.erp.Util.FileDownloadUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultHouseAuthApprovalDetailBean;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.quick.core.util.common.DateUtil;

public class ShHouseAuthApprovalDetailVoiceWrapper extends BaseRecyclerViewWrapper<ResultHouseAuthApprovalDetailBean.ListCallBean> {
    private static final String TAG = ShHouseAuthApprovalDetailVoiceWrapper.class.getSimpleName();
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    /**
     * Bean stored by bindData; onClick reads it for the voice URL.
     */
    private ResultHouseAuthApprovalDetailBean.ListCallBean item;
    /**
     * Local file from a finished download; it is null until the first download for the current
     * binding completes.
     */
    private String playPath;
    /**
     * Created on the first play tap and then reused, so removeRunnable cancels exactly the
     * instance that was posted.
     */
    private Runnable setVoiceProgressRunnable;

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Playback is torn down only when the host activity is going away; a row that merely
        // scrolls off screen keeps playing and keeps its progress loop running.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    public ShHouseAuthApprovalDetailVoiceWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShHouseAuthApprovalDetailVoiceWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_house_auth_approval_detail_voice;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Cleared so a recycled holder bound to another row downloads that row's recording instead
        // of replaying the previous file.
        playPath = null;
    }

    @Override
    @OnClick({R.id.ivPlay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                if (TextUtils.isEmpty(item.getVoiceUrl())) {
                    ToastUtil.showToast("音频播放文件路径为空");
                    return;
                }
                // The player is shared, so any current playback is stopped first. If the playing
                // id equals this row's id (TAG followed by 3 when position is 3), the tap only
                // stops it and nothing restarts.
                if (AudioPlayUtils.getInstance().isPlaying()) {
                    String pId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                    AudioPlayUtils.getInstance().stop(false);
                    if ((TAG + position).equals(pId)) {
                        //如果点击的正好是前一个，则不播放
                        return;
                    }
                }

                //点击播放
                if (setVoiceProgressRunnable == null) {
                    setVoiceProgressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // ivPlay becomes null once the bindings are cleared, which ends the
                            // loop; otherwise the bar's max follows the player's duration and the
                            // label advances to the current position.
                            if (ivPlay != null) {
                                if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
                                    pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
                                }
                                setVoiceProgress(AudioPlayUtils.getInstance().getPlayer().getCurrentPosition());
                                EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
                            }
                        }
                    };
                }

                // Playback starts from the download callback, which also caches the path so later
                // taps play directly.
                if (TextUtils.isEmpty(playPath)) {
                    FileDownloadUtil.getInstance().downVoice(_activity, item.getVoiceUrl(), new FileDownloadUtil.DownloadCallBackImpl() {
                        @Override
                        public void onDownloadComplete(String url, String localPath) {
                            super.onDownloadComplete(url, localPath);
                            playPath = localPath;
                            playVoice(playPath);
                        }
                    });
                } else {
                    playVoice(playPath);
                }
                break;
        }
    }

    private void playVoice(String path) {
        //开始播放
        AudioPlayUtils.getInstance().play(path, TAG + position, new MediaPlayerOnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion and an explicit stop both reset the row to 0 and cancel the progress
                // loop.
                stopVoicePlayAnimation(0);
            }

            @Override
            public void onStop(MediaPlayer mp) {
                stopVoicePlayAnimation(0);
            }

            @Override
            public void onStart(MediaPlayer mp) {
                startVoicePlayAnimation();
            }
        });
    }

    /**
     * 播放语音的动画效果
     */
    private void startVoicePlayAnimation() {
        // The selected icon state marks the playing row; the first tick runs one second later and
        // then reschedules itself.
        ivPlay.setSelected(true);
        setVoiceProgress(0);
        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

    private void stopVoicePlayAnimation(int time) {
        ivPlay.setSelected(false);
        setVoiceProgress(time);
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    private void setVoiceProgress(int time) {
        // Negative times leave the bar and label untouched; otherwise the label shows the same
        // time as the bar, formatted with DateUtil's mmss pattern.
        if (time >= 0) {
            pbVoiceProgress.setProgress(time);
            tvMaxVoiceLength.setText(DateUtil.convertDate(time, DateUtil.mmss));
        }
    }
}
