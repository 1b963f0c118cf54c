/*
 * Binds one follow-up record into a timeline row and lets that row play the record's voice
 * recording. bindData fills the labels and chooses between a text body and a voice player. It also
 * drops the cached audio path when the wrapper is reused for a different recording. A tap on the
 * play icon stops any current playback; then it either ends there, if this row was the one
 * playing, or downloads (once) and plays the file. Playback runs through the shared AudioPlayUtils
 * singleton, keyed by TAG plus position. While audio plays, a self-reposting runnable on EmsApp
 * updates the progress bar every second.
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

public class OhFollowWapper extends BaseRecyclerViewWrapper<FollowRecordBean> {

    private static final String TAG = OhFollowWapper.class.getSimpleName();
    /**
     * Record bound last; bindData compares its detailses with the incoming record's to decide
     * whether the cached playPath still belongs to this row.
     */
    private FollowRecordBean followRecordBean;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.tiptime)
    TextView tiptime;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.leibie)
    TextView leibie;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDate)
    TextView tvDate;

    @Override
    protected int onItemLayoutId() {
        return R.layout.new_sh_follw_item1;
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;

    public OhFollowWapper(SubBaseActivity _Activity, ViewGroup parent) {
        super(_Activity, parent);
    }

    @Override
    public void bindData(int position) {
        // Wrappers are reused across rows, so the downloaded path is kept only while the recording
        // stays the same. If "a" was downloaded and the row is rebound to "a", the path survives;
        // rebinding to "b" clears it so the next tap downloads "b".
        if (followRecordBean == null || !TextUtils.equals(followRecordBean.detailses, mData.get(position).detailses)) {
            playPath = null;
        }
        followRecordBean = mData.get(position);
        // The first row gets its own text colour and icon drawable, and the view bound to
        // R.id.view is made INVISIBLE, so it keeps its space but is not drawn; every other row
        // restores it.
        if (position == 0) {
            view.setVisibility(View.INVISIBLE);
            tvDate.setTextColor(0xffC78F20);
            icon.setBackgroundResource(R.drawable.drawable_shape_180c78f20_2);
        } else {
            view.setVisibility(View.VISIBLE);
            tvDate.setTextColor(0xffC4C9CC);
            icon.setBackgroundResource(R.drawable.drawable_shape_180c4c9cc_2);
        }
        // Names longer than six characters are cut to their first six plus "...". An
        // eight-character name shows six characters and the ellipsis; a six-character name is
        // shown whole.
        if (followRecordBean.createByName.length() > 6) {
            tvUserName.setText("维护人: " + followRecordBean.createByName.substring(0, 6) + "...");
        } else {
            tvUserName.setText("维护人: " + followRecordBean.createByName);
        }

        // Only levels "1" to "4" show the category block, mapped in order to the letters A to D.
        // An empty value or any other value hides the block and uses the plain heading instead.
        if (!TextUtils.isEmpty(followRecordBean.intentionLevel)) {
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
        } else {
            title.setText("维护内容");
            show.setVisibility(View.GONE);
        }
        mark.setText(followRecordBean.alertText);
        tvDate.setText(followRecordBean.createDate);

        //提醒时间
        tiptime.setText(followRecordBean.alertTime);
        // The voice player appears only when both mid and detailses are non-empty. Otherwise the
        // text line shows a no-recording message if mid is set, or the plain details text if it is
        // not.
        if (!TextUtils.isEmpty(followRecordBean.mid) && !TextUtils.isEmpty(followRecordBean.detailses)) {
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
            UIUtils.setVisibility(View.GONE, tvTitle);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvTitle);
            UIUtils.setVisibility(View.GONE, llVoiceContent);
            tvTitle.setText(!TextUtils.isEmpty(followRecordBean.mid) ? "无录音文件" : followRecordBean.details);
        }
    }


    @OnClick({R.id.ivPlay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                // With no remote file path there is nothing to download, so the tap only shows a
                // toast.
                if (TextUtils.isEmpty(followRecordBean.detailses)) {
                    ToastUtil.showToast("音频播放文件路径为空");
                } else {
                    //确认是否在播放录音
                    if (AudioPlayUtils.getInstance().isPlaying()) {
                        String playingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                        AudioPlayUtils.getInstance().stop(false);
                        // Playback ids are TAG plus position, e.g. "OhFollowWapper3" for row 3. If
                        // the audio just stopped was this row's own, the tap acts as a stop toggle
                        // and returns. A tap on another row has already stopped the old audio and
                        // goes on to start this one.
                        if ((TAG.concat(String.valueOf(position))).equals(playingId)) {
                            return;
                        }
                    }
                    // The ticker is created once per wrapper and reused. It must exist before
                    // playVoice runs, because startVoicePlayAnimation posts it.
                    if (setVoiceProgressRunnable == null) {
                        setVoiceProgressRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Once the bound views have been cleared, the ticker returns
                                // without reposting itself, which ends the loop.
                                if (ivPlay == null) {
                                    return;
                                }
                                // The duration is checked on every tick, because it may be
                                // negative or change after playback starts. The bar's max is only
                                // rewritten when it differs, and progress is then set from the
                                // current position.
                                if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 &&
                                        pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
                                    pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
                                }
                                setVoiceProgress(AudioPlayUtils.getInstance().getPlayer().getCurrentPosition());
                                EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
                            }
                        };
                    }
                    // The first tap downloads the file. Later taps for the same recording replay
                    // the stored local path without downloading again.
                    if (TextUtils.isEmpty(playPath)) {
                        FileDownloadUtil.getInstance().downVoice(_activity, followRecordBean.detailses, new FileDownloadUtil.DownloadCallBackImpl() {
                            @Override
                            public void onDownloadComplete(String name, String path) {
                                super.onDownloadComplete(name, path);
                                // The path is stored before playing, so later taps on the same
                                // recording skip the download.
                                playPath = path;
                                playVoice(playPath);
                            }
                        });
                    } else {
                        playVoice(playPath);
                    }

                }
                break;
        }
    }

    private void playVoice(String playPath) {
        // The id passed here is what onClick later compares against to detect a second tap on the
        // same row. Completion and stop both reset the display to zero, and start begins the
        // progress display.
        AudioPlayUtils.getInstance().play(playPath, (TAG.concat(String.valueOf(position))), new MediaPlayerOnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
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
     * Local file path of the downloaded recording for the currently bound record. It is null until
     * the first download finishes, and bindData resets it when the recording changes.
     */
    private String playPath;

    /**
     * Marks the play icon as selected, resets progress to 0, and schedules the first tick one
     * second ahead. It also sets the bar's max from the duration whenever that is non-negative and
     * differs from the current max.
     */
    private void startVoicePlayAnimation() {
        ivPlay.setSelected(true);
        setVoiceProgress(0);

        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);

        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 &&
                pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

    /**
     * Removing the runnable is what halts the one-second loop; without it, the ticker would keep
     * reposting itself after playback ends.
     */
    private void stopVoicePlayAnimation(int currentPosition) {
        ivPlay.setSelected(false);
        setVoiceProgress(currentPosition);
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    private void setVoiceProgress(int currentPosition) {
        // Negative positions are ignored, leaving the bar and label as they were. Otherwise both
        // the bar and the text, formatted with DateUtil.mmss, are set from the same value.
        if (currentPosition >= 0) {
            pbVoiceProgress.setProgress(currentPosition);
            tvMaxVoiceLength.setText(DateUtil.convertDate(currentPosition, DateUtil.mmss));
        }
    }

    /**
     * Runnable that refreshes the progress display and reposts itself every 1000 ms until removed
     * or the views are gone.
     */
    private Runnable setVoiceProgressRunnable;

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Playback and the ticker are torn down only when the activity is finishing or destroyed.
        // A row that merely scrolls off screen keeps playing.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            AudioPlayUtils.getInstance().stop(false);
        }
    }
}
