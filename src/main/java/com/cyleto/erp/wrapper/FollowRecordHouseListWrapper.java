/*
 * Binds one follow-up record row for a house list, showing the follow type, the creator, the house
 * name, the update date, and either text details or a voice-recording player. Tapping the row
 * reads the house id stored in tvHouseName's tag and sends dao.shHouseIsLookPermission.
 * onApiSuccess then opens the house detail or shows a toast saying the house is confidential. The
 * play button downloads the recording at most once per binding and plays it through the shared
 * AudioPlayUtils singleton. Its callbacks start and stop a progress runnable that reposts itself
 * every second.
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultFollowRecordItemBean;
import com.cyleto.erp.bean.SimpleDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class FollowRecordHouseListWrapper extends BaseRecyclerViewWrapper<ResultFollowRecordItemBean> {
    @BindView(R.id.pbVoiceProgress)
    ProgressBar pbVoiceProgress;
    @BindView(R.id.tvMaxVoiceLength)
    TextView tvMaxVoiceLength;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFollowDate)
    CustomTextView tvFollowDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvFollowUser)
    CustomTextView tvFollowUser;
    @BindView(R.id.llVoiceContent)
    LinearLayout llVoiceContent;
    @BindView(R.id.llFollowContent)
    LinearLayout llFollowContent;
    /**
     * Local path of the downloaded recording. It is reset in bindData so a recycled row never
     * replays another item's file.
     */
    private String playPath;
    private Runnable setVoiceProgressRunnable;

    private static final String TAG = FollowRecordHouseListWrapper.class.getSimpleName();
    @BindView(R.id.tvHouseName)
    CustomTextView tvHouseName;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    private ResultFollowRecordItemBean item;
    private BusinessDao dao;
    /**
     * The house id read when the row was tapped. The permission response uses it, because the tag
     * may change if the row is rebound first.
     */
    private String requestedHouseId;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // 当Activity被销毁时停止音频播放
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    public FollowRecordHouseListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public FollowRecordHouseListWrapper(SubBaseActivity activity, ViewGroup views) {
        super(activity, views);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_follow_record_house_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dao is created lazily on the first tap and registers this wrapper, so the
                // response reaches onApiSuccess.
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(FollowRecordHouseListWrapper.this);
                }

                // The tag holds the house id, or an empty string when the item has no house, and
                // that value is sent as-is.
                requestedHouseId = (String) tvHouseName.getTag();
                dao.shHouseIsLookPermission(requestedHouseId);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        playPath = null;
        tvName.setText(item.getFollowType());
        tvFollowUser.setConcatText(item.getCreateByName());
        // Creator names of four or more characters are cut to three plus "…". For example, a
        // five-character name shows its first three characters.
        if (!TextUtils.isEmpty(item.getCreateByName()) && item.getCreateByName().length() >= 4) {
            tvFollowUser.setConcatText(item.getCreateByName().substring(0, 3).concat("…"));
        }
        tvHouseName.setConcatText(item.getHouse() == null ? "" : item.getHouse().getSourceName(), -3698912);
        tvHouseName.setTag(item.getHouse() == null ? "" : item.getHouse().getId());
        tvContent.setText(item.getDetails());
        // This row shows updateDate, whereas the customer list row shows createDate.
        tvFollowDate.setConcatText(item.getUpdateDate());
        // Every call-recording record gets the voice layout, even without a recording path. In
        // that case the play tap just shows the empty-path toast.
        if ("通话录音".equals(item.getFollowType())) {
            UIUtils.setVisibility(View.GONE, llFollowContent);
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
        } else {
            UIUtils.setVisibility(View.VISIBLE, llFollowContent);
            UIUtils.setVisibility(View.GONE, llVoiceContent);
        }
    }

    @OnClick({R.id.ivPlay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                if (TextUtils.isEmpty(item.getDetailses())) {
                    ToastUtil.showToast("音频播放文件路径为空");
                    return;
                }
                // If the audio playing has this row's id, the tap only stops it. Otherwise the
                // other row's audio is stopped and this row's starts.
                if (AudioPlayUtils.getInstance().isPlaying()) {
                    String playingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                    AudioPlayUtils.getInstance().stop(false);
                    if ((TAG + position).equals(playingId)) {
                        return;
                    }
                }
                // While ivPlay is bound, each tick syncs the bar max with the duration, shows the
                // current position, and reposts after 1000 ms.
                if (setVoiceProgressRunnable == null) {
                    setVoiceProgressRunnable = new Runnable() {
                        @Override
                        public void run() {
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
                // The download happens only when nothing is cached. Playback begins inside the
                // download callback, and later taps reuse playPath.
                if (TextUtils.isEmpty(playPath)) {
                    FileDownloadUtil.getInstance().downVoice(_activity, item.getDetailses(), new FileDownloadUtil.DownloadCallBackImpl() {
                        @Override
                        public void onDownloadComplete(String localName, String filePath) {
                            super.onDownloadComplete(localName, filePath);
                            playPath = filePath;
                            playVoice(playPath);
                        }
                    });
                } else {
                    playVoice(playPath);
                }
                break;
        }
    }

    private void stopVoicePlayAnimation(int currentPosition) {
        ivPlay.setSelected(false);
        setVoiceProgress(currentPosition);
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    /**
     * Negative positions are skipped. Milliseconds from MediaPlayer are shown through DateUtil's
     * mmss pattern.
     */
    private void setVoiceProgress(int currentPosition) {
        if (currentPosition >= 0) {
            pbVoiceProgress.setProgress(currentPosition);
            tvMaxVoiceLength.setText(DateUtil.convertDate(currentPosition, DateUtil.mmss));
        }
    }

    private void playVoice(String playPath) {
        // The playback id is TAG plus the adapter position, the same string onClick compares to
        // detect a second tap on a playing row.
        AudioPlayUtils.getInstance().play(playPath, TAG + position, new MediaPlayerOnCompletionListener() {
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
     * It marks the icon selected, resets progress to zero, and schedules the first tick. It sets
     * the max now if the duration is already available.
     */
    private void startVoicePlayAnimation() {
        ivPlay.setSelected(true);
        setVoiceProgress(0);
        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

    @Override
    public void onApiSuccess(String method, String json) {
        super.onApiSuccess(method, json);
        if ("/m/oa/shHouse/isLookPermission".equals(method)) {
            SimpleDataBean dataBean = GsonUtil.toBean(json, SimpleDataBean.class);
            // Only an isLook value of exactly "true" opens the detail. A null bean, null data or
            // any other value shows the confidential-house toast.
            if (dataBean != null && dataBean.getData() != null && "true".equals(dataBean.getData().getIsLook())) {
                UIHelper.showHouseDetail(_activity, requestedHouseId, false);
            } else {
                ToastUtil.showToast("该房源为保密房源，不可查看!");
            }
        }
    }
}
