/*
 * Binds one follow-up row and plays its voice note. bindData shows the header and either the text
 * content or the voice bar, depending on whether the item has a voice URL. Tapping ivPlay stops
 * whatever the shared AudioPlayUtils player is playing. Unless that was this row, it downloads the
 * file once, keeps its path in playPath, and plays it under the id TAG plus position. Playback
 * callbacks toggle ivPlay's selected state, and a Runnable posted every second on EmsApp polls the
 * player to update the progress bar and time text until playback stops.
 */
package com.cyleto.erp.wrapper;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.cyleto.erp.bean.ResultCustomerStatisticsFollowListBean;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class CustomerStatisticsListFollowWrapper extends BaseRecyclerViewWrapper<ResultCustomerStatisticsFollowListBean.ListBean> {

    /**
     * TAG plus the adapter position forms the id that tells which row owns the shared player.
     */
    private final static String TAG = CustomerStatisticsListFollowWrapper.class.getSimpleName();

    @BindView(R.id.rlHeaderContent)
    RelativeLayout rlHeaderContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;
    @BindView(R.id.tvFollowDate)
    CustomTextView tvFollowDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llFollowContent)
    LinearLayout llFollowContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Local path of the downloaded voice file for the bound item. bindData clears it so a recycled
     * holder downloads again instead of playing the previous item's file.
     */
    private String playPath;
    /**
     * Created on first play and reused afterwards. It reposts itself every second while ivPlay is
     * non-null, so stopping playback must remove it.
     */
    private Runnable setVoiceProgressRunnable;
    /**
     * Kept in a field because onClick reads the bound item's voice URL.
     */
    private ResultCustomerStatisticsFollowListBean.ListBean item;

    public CustomerStatisticsListFollowWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomerStatisticsListFollowWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);

        // Polling and playback are cancelled only when the activity is finishing or destroyed. A
        // row that merely scrolls off screen keeps playing.
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            // 结束循环任务
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);

            // 停止播放音频
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_statistics_list_follow;
    }

    @Override
    public void bindData(int position) {

        item = getItem(position);
        playPath = null;
        tvName.setText(item.getName());
        tvSex.setText("1".equals(item.getSex()) ? "(先生)" : "(女士)");
        String area = StrOperateUtils.handleEmptyData(item.getCity(), "").trim();
        tvArea.setText(area);

        UIUtils.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE, tvArea);
        if (StrOperateUtils.handleEmptyData(area, "").contains("国外")) {
            // 国外
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33fe5b29_1);
        } else {
            // 国内
            tvArea.setBackgroundResource(R.drawable.drawable_shape_33c78f20_1);
        }

        tvContent.setText(item.getContent());

        tvFollowDate.setConcatText(item.getNewestMaintainTime());

        // A non-empty voice URL shows only the voice bar; otherwise only the text block shows.
        // Both visibilities are set on every bind because views are recycled.
        if (!TextUtils.isEmpty(item.getVoiceUrl())) {
            // 语音
            UIUtils.setVisibility(View.GONE, llFollowContent);
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
        } else {
            // 文字
            UIUtils.setVisibility(View.VISIBLE, llFollowContent);
            UIUtils.setVisibility(View.GONE, llVoiceContent);
        }
    }

    @Override
    @OnClick({
            R.id.ivPlay
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                // With no URL, a toast reports the empty audio path and nothing is played.
                if (TextUtils.isEmpty(item.getVoiceUrl())) {
                    ToastUtil.showToast("音频播放文件路径为空");
                    break;
                }

                // Any current playback is stopped first. If its id matches this row, the tap works
                // as a toggle and nothing restarts. Example: while row 3 plays under TAG+"3",
                // tapping row 3 just stops it, and tapping row 5 stops row 3 and starts row 5.
                if (AudioPlayUtils.getInstance().isPlaying()) {
                    String playingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                    AudioPlayUtils.getInstance().stop(false);

                    if (TAG.concat(String.valueOf(position)).equals(playingId)) {
                        // 点击的是正在播放的
                        break;
                    }
                }

                if (setVoiceProgressRunnable == null) {
                    setVoiceProgressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each tick, while ivPlay is non-null, sets the bar's max to the
                            // player's duration when that duration is non-negative and different.
                            // It then shows the current position and reposts itself one second
                            // later.
                            if (ivPlay != null) {
                                if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0
                                        && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
                                    pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
                                }

                                setVoiceProgress(AudioPlayUtils.getInstance().getPlayer().getCurrentPosition());
                                EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
                            }
                        }
                    };
                }

                // A download happens only when no path is cached. The callback stores the path, so
                // later taps on the same bound item play at once.
                if (TextUtils.isEmpty(playPath)) {
                    // 先下载后播放
                    FileDownloadUtil.getInstance().downVoice(_activity, item.getVoiceUrl(), new FileDownloadUtil.DownloadCallBackImpl() {
                        @Override
                        public void onDownloadComplete(String name, String path) {
                            super.onDownloadComplete(name, path);

                            playPath = path;
                            playVoice(playPath);
                        }
                    });
                } else {
                    // 文件存在直接播放
                    playVoice(playPath);
                }
                break;
        }
    }

    /**
     * The completion and stop callbacks both pass 0, so the bar and time text reset to the start,
     * the icon is deselected and polling stops.
     */
    private void stopVoicePlayAnimation(int position) {
        ivPlay.setSelected(false);
        setVoiceProgress(position);

        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    /**
     * Negative positions are ignored. Progress uses the player's position unit, matching the max
     * taken from getDuration, and the text shows it in DateUtil's mmss format.
     */
    private void setVoiceProgress(int position) {
        if (position >= 0) {
            pbVoiceProgress.setProgress(position);
            tvMaxVoiceLength.setText(DateUtil.convertDate(position, DateUtil.mmss));
        }
    }

    private void playVoice(String playPath) {
        // The id passed here is what onClick compares against getCurrentPlayingId to detect a tap
        // on the playing row.
        AudioPlayUtils.getInstance().play(playPath, TAG.concat(String.valueOf(position)), new MediaPlayerOnCompletionListener() {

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

    private void startVoicePlayAnimation() {
        // Marks the icon as playing and resets progress to 0. It schedules the first poll one
        // second later and syncs the bar's max right away when the duration is already known.
        ivPlay.setSelected(true);
        setVoiceProgress(0);

        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);

        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0
                && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

}
