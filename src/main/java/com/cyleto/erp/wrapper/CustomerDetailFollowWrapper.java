/*
 * Shows one customer follow record on a timeline, where the body is either text or a voice
 * recording with a play button, progress bar and elapsed time. Tapping play downloads the
 * recording once, keeps its local path in playPath and plays it through the shared AudioPlayUtils
 * player under an id of TAG plus the row position. While audio plays, setVoiceProgressRunnable
 * reposts itself through EmsApp every 1000 ms to refresh the bar; the player's stop and completion
 * callbacks remove it and reset the bar to 0. Detaching while the activity is finishing or
 * destroyed stops the runnable and the player.
 */
package com.cyleto.erp.wrapper;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AudioPlayUtils;
import com.cyleto.erp.Util.FileDownloadUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultFollowRecordItemBean;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class CustomerDetailFollowWrapper extends BaseRecyclerViewWrapper<ResultFollowRecordItemBean> {
    /**
     * Used as the prefix of the playing id, so row 3 registers as "CustomerDetailFollowWrapper3";
     * onClick compares against the same form to know whether the active audio belongs to this row.
     */
    private static final String TAG = CustomerDetailFollowWrapper.class.getSimpleName();

    private ResultFollowRecordItemBean item;

    @BindView(R.id.ivPoint)
    ImageView ivPoint;
    @BindView(R.id.ivPoint2)
    ImageView ivPoint2;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;
    /**
     * Created lazily on the first play tap and reused afterwards, so posting and removing always
     * refer to the same instance.
     */
    private Runnable setVoiceProgressRunnable;
    /**
     * Local file of the downloaded recording; when empty, the next play tap downloads it again.
     */
    private String playPath;

    public CustomerDetailFollowWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerDetailFollowWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // An ordinary detach, such as scrolling the row off screen, leaves playback and progress
        // updates running; they are cleared only when the activity is going away.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_detail_follow;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        ivPoint.setSelected(true);
        ivPoint2.setSelected(false);
    }

    @Override
    public void bindData(int position) {
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, space);
        } else {
            UIUtils.setVisibility(View.GONE, space);
        }
        if (position == 0) {
            UIUtils.setVisibility(View.INVISIBLE, ivPoint2);
            UIUtils.setVisibility(View.VISIBLE, ivPoint);
            tvDate.setSelected(true);
        } else {
            UIUtils.setVisibility(View.VISIBLE, ivPoint2);
            UIUtils.setVisibility(View.INVISIBLE, ivPoint);
            tvDate.setSelected(false);
        }
        //最后一条竖线
        UIUtils.setVisibility(position == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE, view2);
        //第一条
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE, view);
        item = getItem(position);
        // Cleared on every bind, so a file downloaded for an item bound earlier is never played
        // for this one.
        playPath = null;
        tvUserName.setConcatText(item.getCreateByName());
        //follow time
        tvDate.setText(StrOperateUtils.handleEmptyData(item.getNeedFollowDate(), item.getCreateDate()));
        //标题：一手分类、维护内容
        UIUtils.setVisibility(View.VISIBLE, tvTitle);
        tvTitle.setText(getTitle(item.getIntentionLevel()));
        //msg：维护内容
        if (TextUtils.isEmpty(item.getMid()) || TextUtils.isEmpty(item.getDetailses())) {
            UIUtils.setVisibility(View.VISIBLE, tvMsg);
            UIUtils.setVisibility(View.GONE, llVoiceContent);
            tvMsg.setText(TextUtils.isEmpty(item.getMid()) ? item.getDetails() : "无录音文件");
        } else {
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
            UIUtils.setVisibility(View.GONE, tvMsg);
        }
    }

    /**
     * An empty or unrecognized level gives the plain default title; levels "1" to "5" map to
     * labels A to E, each built through getSpannableString with the same extra arguments.
     */
    private CharSequence getTitle(String intentionLevel) {
        if (TextUtils.isEmpty(intentionLevel)) {
            return "维护内容";
        } else {
            switch (intentionLevel) {
                case "1":
                    return UIUtils.getSpannableString("【一手分类-A类】", -3698912, 6, 8);
                case "2":
                    return UIUtils.getSpannableString("【一手分类-B类】", -3698912, 6, 8);
                case "3":
                    return UIUtils.getSpannableString("【一手分类-C类】", -3698912, 6, 8);
                case "4":
                    return UIUtils.getSpannableString("【一手分类-D类】", -3698912, 6, 8);
                case "5":
                    return UIUtils.getSpannableString("【一手分类-E类】", -3698912, 6, 8);
                default:
                    return "维护内容";
            }
        }
    }

    @Override
    @OnClick({R.id.ivPlay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay://点击播放按钮
                if (TextUtils.isEmpty(item.getDetailses())) {
                    ToastUtil.showToast("音频播放文件路径为空");
                    return;
                }
                // The play button acts as a toggle: if this row's own audio was playing, it is
                // stopped and nothing more happens; if another row's audio was playing, it is
                // stopped and this row starts.
                if (AudioPlayUtils.getInstance().isPlaying()) {
                    String currentPlayingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                    AudioPlayUtils.getInstance().stop(false);
                    //停止的是当前列表音频，直接返回，否则再播放当前列表音频
                    if ((TAG.concat(String.valueOf(position))).equals(currentPlayingId)) {
                        return;
                    }
                }

                if (setVoiceProgressRunnable == null) {
                    setVoiceProgressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each run updates the maximum only when the duration is known and has
                            // changed, sets the bar to the current position, then reposts itself,
                            // so the loop goes on until removeRunnable is called.
                            if (ivPlay != null) {
                                int max = AudioPlayUtils.getInstance().getPlayer().getDuration();
                                if (max >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
                                    pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
                                }
                                setVoiceProgress(AudioPlayUtils.getInstance().getPlayer().getCurrentPosition());
                                EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
                            }
                        }
                    };
                }

                // The first tap downloads the recording and plays it from the completion callback;
                // later taps on the same binding replay the cached path directly.
                if (TextUtils.isEmpty(playPath)) {
                    FileDownloadUtil.getInstance().downVoice(_activity, item.getDetailses(), new FileDownloadUtil.DownloadCallBackImpl() {
                        @Override
                        public void onDownloadComplete(String voiceFileName, String ppath) {
                            super.onDownloadComplete(voiceFileName, ppath);
                            playPath = ppath;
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
     * @param voicePlayPath 音频文件路径
     */
    private void playVoice(String voicePlayPath) {
        // Registering under TAG plus the position lets a later tap tell whether the active
        // playback belongs to this row.
        AudioPlayUtils.getInstance().play(voicePlayPath, TAG.concat(String.valueOf(position)), new MediaPlayerOnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion and an explicit stop end in the same state: button unselected, bar
                // back to 0 and no pending update.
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

    private void startVoicePlayAnimation() {
        ivPlay.setSelected(true);
        setVoiceProgress(0);
        // The first refresh runs one second after start, so the bar and time read 0 until then.
        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);

        int max = AudioPlayUtils.getInstance().getPlayer().getDuration();
        // MediaPlayer reports -1 when no duration is available, so the maximum is left unchanged
        // until a real, non-negative duration differs from it.
        if (max >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

    private void stopVoicePlayAnimation(int progress) {
        ivPlay.setSelected(false);
        setVoiceProgress(progress);
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    private void setVoiceProgress(int progress) {
        // Negative values are ignored, and the time text shows the progress itself formatted with
        // DateUtil.mmss rather than the total length.
        if (progress >= 0) {
            pbVoiceProgress.setProgress(progress);
            tvMaxVoiceLength.setText(DateUtil.convertDate(progress, DateUtil.mmss));
        }
    }
}
