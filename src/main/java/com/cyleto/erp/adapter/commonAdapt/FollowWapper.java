/*
 * Shows one follow-up record as a timeline row and plays its voice recording. bindData fills the
 * row's text, turns intentionLevel into a category label, and shows either a voice player or plain
 * text. Tapping play downloads the audio once through FileDownloadUtil and keeps the saved path in
 * playPath. It then hands that path to the shared AudioPlayUtils player under an id built from TAG
 * and the row position. The player's start and stop callbacks schedule and remove a runnable,
 * posted through EmsApp once a second, that updates the progress bar and time label. Detaching
 * from a finishing or destroyed activity removes that runnable and stops playback.
 */
package com.cyleto.erp.adapter.commonAdapt;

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
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.FollowRecordBean;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.quick.core.util.common.DateUtil;

/**
 * 维护Wapper
 */
public class FollowWapper extends BaseRecyclerViewWrapper<FollowRecordBean> {
    /**
     * Joined with the adapter position to form the id passed to AudioPlayUtils, so position 3
     * gives TAG followed by "3". A tap compares this id with the id that is currently playing to
     * tell whether the playback belongs to this row.
     */
    private static final String TAG = FollowWapper.class.getSimpleName();
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.tiptime)
    TextView tiptime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;
    @BindView(R.id.leibie)
    TextView leibie;


    /**
     * Record from the latest bindData call; onClick reads its detailses download URL from here.
     */
    private FollowRecordBean followRecordBean;
    /**
     * 播放音频路径
     */
    private String playPath;

    /**
     * Built on the first play tap and then reused. It re-posts itself every 1000 ms through EmsApp
     * until stopVoicePlayAnimation or a detach removes it.
     */
    private Runnable setVoiceProgressRunnable;

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Playback stops and the tick is removed only when the hosting activity is finishing or
        // destroyed; a row that just scrolls off screen keeps playing.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            // 移除执行的
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    public FollowWapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.new_sh_follw_item1;
    }

    @Override
    public void bindData(int position) {
        followRecordBean = mData.get(position);
        // Cleared on every bind so a reused wrapper never replays audio downloaded for a different
        // record.
        playPath = null;
        // The first row (position 0) hides `view` and uses its own date color and icon drawable;
        // every later row shows `view` with the other pair.
        if (position == 0) {
            view.setVisibility(View.INVISIBLE);
            tvDate.setTextColor(0xFFc78f20);
            icon.setBackgroundResource(R.drawable.drawable_shape_180c78f20_2);
        } else {
            view.setVisibility(View.VISIBLE);
            tvDate.setTextColor(0xFFc4c9cc);
            icon.setBackgroundResource(R.drawable.drawable_shape_180c4c9cc_2);
        }
        tvUserName.setText("维护人: " + followRecordBean.createByName);
        // intentionLevel "1" to "4" set leibie to A类 to D类 and show the category block. Any other
        // value sets the generic title and hides the block.
        if (followRecordBean.intentionLevel.equals("1")) {
            title.setText("【一手分类-");
            leibie.setText("A类");
            show.setVisibility(View.VISIBLE);
        } else if (followRecordBean.intentionLevel.equals("2")) {
            title.setText("【一手分类-");
            leibie.setText("B类");
            show.setVisibility(View.VISIBLE);
        } else if (followRecordBean.intentionLevel.equals("3")) {
            title.setText("【一手分类-");
            leibie.setText("C类");
            show.setVisibility(View.VISIBLE);
        } else if (followRecordBean.intentionLevel.equals("4")) {
            title.setText("【一手分类-");
            leibie.setText("D类");
            show.setVisibility(View.VISIBLE);
        } else {
            title.setText("维护内容");
            show.setVisibility(View.GONE);
        }
        mark.setText(followRecordBean.alertText);
        tvDate.setText(followRecordBean.createDate);
        tiptime.setText(followRecordBean.alertTime);
        // The voice player shows only when both mid and detailses are non-empty. Otherwise tvTitle
        // shows "无录音文件" if mid is set, or the plain details text if mid is empty.
        if (!TextUtils.isEmpty(followRecordBean.mid) && !TextUtils.isEmpty(followRecordBean.detailses)) {
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
            UIUtils.setVisibility(View.GONE, tvTitle);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvTitle);
            UIUtils.setVisibility(View.GONE, llVoiceContent);
            tvTitle.setText(!TextUtils.isEmpty(followRecordBean.mid) ? "无录音文件" : followRecordBean.details);
        }
    }


    /**
     * Only taps on ivPlay reach this handler.
     */
    @OnClick({R.id.ivPlay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                // 处理本地voice语音
                if (TextUtils.isEmpty(followRecordBean.detailses)) {
                    // With no detailses URL there is nothing to download, so the tap ends after
                    // the toast.
                    ToastUtil.showToast("音频播放文件路径为空");
                    return;
                }
                // 停止播放语音
                if (AudioPlayUtils.getInstance().isPlaying()) {
                    String playingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                    AudioPlayUtils.getInstance().stop(false);
                    if (TAG.concat(String.valueOf(position)).equals(playingId)) {
                        return;
                    }
                }
                if (setVoiceProgressRunnable == null) {
                    setVoiceProgressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // A null ivPlay means this wrapper's views are no longer bound, so the
                            // tick ends without posting itself again.
                            if (ivPlay == null) {
                                return;
                            }
                            // 设置最大值
                            if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer()
                                    .getDuration()) {
                                pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
                            }
                            // 设置当前进度值
                            setVoiceProgress(AudioPlayUtils.getInstance().getPlayer()
                                    .getCurrentPosition());
                            // 设置下一次运行
                            EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
                        }
                    };
                }
                // playPath holds the downloaded file for the bound record, so later taps replay it
                // without downloading again.
                if (TextUtils.isEmpty(playPath)) {
                    // 下载音频文件，然后播放
                    FileDownloadUtil.getInstance().downVoice(_activity, followRecordBean.detailses, new FileDownloadUtil.DownloadCallBackImpl() {
                        @Override
                        public void onDownloadComplete(String path, String savePath) {
                            super.onDownloadComplete(path, savePath);
                            playPath = savePath;
                            playVoice(playPath);
                        }
                    });
                } else {
                    playVoice(playPath);
                }

                break;
        }
    }


    /**
     * 播放声音文件
     *
     * @param playPath 音频播放文件路径
     */
    private void playVoice(String playPath) {
        // The listener drives the progress UI: onStart begins the once-a-second tick, and both
        // onCompletion and onStop reset the progress to 0 and remove the tick.
        AudioPlayUtils.getInstance().play(playPath, TAG.concat(String.valueOf(position)), new MediaPlayerOnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 停止播放动画
                stopVoicePlayAnimation(0);
            }

            @Override
            public void onStop(MediaPlayer mediaPlayer) {
                // 停止播放动画
                stopVoicePlayAnimation(0);
            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) {
                // 开始语音播放动画
                startVoicePlayAnimation();
            }
        });
    }

    /**
     * 开启语音播放动画
     */
    private void startVoicePlayAnimation() {
        // Marks ivPlay selected, resets the progress to 0 and schedules the first tick one second
        // later. The max is also set here in case the duration is already known.
        ivPlay.setSelected(true);
        setVoiceProgress(0);
        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
        // 设置最大值
        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

    private void stopVoicePlayAnimation(int currentPosition) {
        // Every listener callback passes 0, so the bar and the time label return to the start when
        // playback ends or is stopped.
        ivPlay.setSelected(false);
        setVoiceProgress(currentPosition);
        // 移除执行的
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }


    /**
     * 设置语音进度条
     *
     * @param currentPosition 当前播放时间
     */
    private void setVoiceProgress(int currentPosition) {
        // Negative positions are ignored. The value is MediaPlayer's position in milliseconds, and
        // it is formatted by DateUtil.convertDate with the mmss pattern.
        if (currentPosition >= 0) {
            pbVoiceProgress.setProgress(currentPosition);
            tvMaxVoiceLength.setText(DateUtil.convertDate(currentPosition, DateUtil.mmss));
        }
    }
}
