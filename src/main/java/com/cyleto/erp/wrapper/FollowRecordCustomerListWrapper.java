/*
 * Binds one follow-up record row for a customer list, showing the creator, a customer category
 * label, the customer name, the date, and either text details or a voice-recording player. Tapping
 * the row copies the bound item, id and name, then sends dao.userIsOwner. onApiSuccess uses that
 * copy, together with the list-wide isSelectOffice flag, to choose which detail screen to open, or
 * shows a toast refusing access. Tapping play downloads the recording at most once per binding and
 * plays it through the shared AudioPlayUtils singleton. Its start, stop and completion callbacks
 * post or remove a progress runnable that reposts itself every second.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestFollowRecordListBean;
import com.cyleto.erp.bean.ResultFollowRecordItemBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.UserPermiSsionConstant;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.inter.CustomerTag;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class FollowRecordCustomerListWrapper extends BaseRecyclerViewWrapper<ResultFollowRecordItemBean> {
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
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    /**
     * Local path of the downloaded recording. bindData resets it to null so a recycled row never
     * plays the previous item's file.
     */
    private String playPath;
    /**
     * Created lazily on the first play tap. Start and stop post and remove this same instance, so
     * removing it cancels the pending one-second tick.
     */
    private Runnable setVoiceProgressRunnable;

    /**
     * Joined with position to form the playback id handed to AudioPlayUtils, so a later tap can
     * tell whether this row is the one playing.
     */
    private static final String TAG = FollowRecordCustomerListWrapper.class.getSimpleName();
    @BindView(R.id.tvType)
    CustomTextView tvType;
    @BindView(R.id.llFollowContent)
    LinearLayout llFollowContent;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    private ResultFollowRecordItemBean item;
    private BusinessDao dao;
    /**
     * List-wide request parameters taken from the adapter. Only isSelectOffice is read, in
     * onApiSuccess.
     */
    private RequestFollowRecordListBean otherData;
    /**
     * Copy of the tapped row kept until the ownership response arrives. item and tvName are
     * overwritten whenever the row is rebound.
     */
    private ResultFollowRecordItemBean requestedItem;
    private String requestedId;
    private String requestedName;

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // 当Activity被销毁时停止音频播放
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    public FollowRecordCustomerListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public FollowRecordCustomerListWrapper(SubBaseActivity activity, ViewGroup views) {
        super(activity, views);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_follow_record_customer_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        otherData = (RequestFollowRecordListBean) adapter.getOtherData();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dao is created on the first tap and registers this wrapper as its callback,
                // which is how onApiSuccess receives the response.
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(FollowRecordCustomerListWrapper.this);
                }
                requestedItem = item;
                // The id comes from the tag chosen per customer type in bindData, not straight
                // from item.
                requestedId = (String) tvName.getTag();
                requestedName = tvName.getText().toString().trim();
                dao.userIsOwner(requestedId);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        playPath = null;
        tvFollowUser.setConcatText(item.getCreateByName());
        // Names of four or more characters are cut to three plus an ellipsis, so a five-character
        // name shows three characters and "…". Shorter names keep the text set on the line above.
        if (!TextUtils.isEmpty(item.getCreateByName()) && item.getCreateByName().length() >= 4) {
            tvFollowUser.setConcatText(item.getCreateByName().substring(0, 3).concat("…"));
        }
        // Customer type "1", "2" or anything else picks the label, the nested object to read the
        // name and id from, and the fallback passed to handleEmptyData.
        if ("1".equals(item.getCustomerType())) {
            tvType.setConcatText("一手客户", -3698912);
            tvName.setText(StrOperateUtils.handleEmptyData(item.getSaleCustomer() == null ? "" : StrOperateUtils.handleEmptyData(item.getSaleCustomer().getName(), ""), StrOperateUtils.handleEmptyData(item.getCustomerName(), "-")));
            tvName.setTag(StrOperateUtils.handleEmptyData(item.getSaleCustomerId(), item.getCustomerId()));
        } else if ("2".equals(item.getCustomerType())) {
            tvType.setConcatText("二手客户", -3698912);
            tvName.setText(StrOperateUtils.handleEmptyData(item.getCustomer() == null ? "" : StrOperateUtils.handleEmptyData(item.getCustomer().getName(), ""), StrOperateUtils.handleEmptyData(item.getCustomerName(), "")));
            tvName.setTag(StrOperateUtils.handleEmptyData(item.getCustomer() == null ? "" : item.getCustomer().getId(), item.getCustomerId()));
        } else {
            tvType.setConcatText("转介客户", -3698912);

            tvName.setText(StrOperateUtils.handleEmptyData(item.getCustomer() == null ? "" : StrOperateUtils.handleEmptyData(item.getCustomer().getName(), ""), StrOperateUtils.handleEmptyData(item.getCustomerName(), "-")));
            // For this third type the id is taken from the nested customer, then followReferral if
            // that is empty. customerId is passed to handleEmptyData as the last fallback.
            String id = item.getCustomer() == null ? "" : item.getCustomer().getId();
            if (TextUtils.isEmpty(id)) {
                id = item.getFollowReferral();
            }
            tvName.setTag(StrOperateUtils.handleEmptyData(id, item.getCustomerId()));
        }

        tvContent.setText(item.getDetails());
        tvFollowDate.setConcatText(item.getCreateDate());
        // The voice player is shown only for a call-recording record that has a recording path. A
        // call recording without a path shows the "no recording" text and hides the title instead.
        if ("通话录音".equals(item.getFollowType()) && !TextUtils.isEmpty(item.getDetailses())) {
            UIUtils.setVisibility(View.GONE, llFollowContent);
            UIUtils.setVisibility(View.VISIBLE, llVoiceContent);
        } else {
            if ("通话录音".equals(item.getFollowType())) {
                tvContent.setText("无录音文件");
                UIUtils.setVisibility(View.GONE, tvContentTitle);
            } else {

                // The title is shown again because a recycled row may have hidden it in the branch
                // above.
                UIUtils.setVisibility(View.VISIBLE, tvContentTitle);
            }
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
                // Any playing audio is stopped first. If the id being played is this row's, the
                // tap acts as a stop toggle and returns. For example, tapping row 3 while row 3
                // plays just stops it, while tapping row 3 while row 5 plays stops row 5 and
                // starts row 3.
                if (AudioPlayUtils.getInstance().isPlaying()) {
                    String playingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                    AudioPlayUtils.getInstance().stop(false);
                    if ((TAG + position).equals(playingId)) {
                        return;
                    }
                }
                if (setVoiceProgressRunnable == null) {
                    setVoiceProgressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (ivPlay != null) {
                                // The bar's max is re-synced with the player duration on each
                                // tick, because the duration may not be known when playback
                                // starts.
                                if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
                                    pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
                                }
                                setVoiceProgress(AudioPlayUtils.getInstance().getPlayer().getCurrentPosition());
                                EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
                            }

                        }
                    };
                }
                // The recording is downloaded only when no local path is cached. Playback begins
                // in the download callback, and later taps on the same binding reuse playPath.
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

    /**
     * Called from both completion and stop. It deselects the icon, resets the bar and label, and
     * cancels the pending tick.
     */
    private void stopVoicePlayAnimation(int currentPosition) {
        ivPlay.setSelected(false);
        setVoiceProgress(currentPosition);
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    private void setVoiceProgress(int currentPosition) {
        // Negative positions are ignored. The position comes from MediaPlayer in milliseconds and
        // is shown through DateUtil's mmss pattern.
        if (currentPosition >= 0) {
            pbVoiceProgress.setProgress(currentPosition);
            tvMaxVoiceLength.setText(DateUtil.convertDate(currentPosition, DateUtil.mmss));
        }
    }

    private void playVoice(String playPath) {
        // The playback id is, for example, TAG followed by "3" for position 3. The toggle check in
        // onClick compares against this same string.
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

    private void startVoicePlayAnimation() {
        ivPlay.setSelected(true);
        setVoiceProgress(0);
        // The first tick is scheduled here, and each tick then reposts itself until
        // stopVoicePlayAnimation removes it.
        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

    @Override
    public void onApiSuccess(String method, String json) {
        super.onApiSuccess(method, json);
        // Only the ownership endpoint is handled here. Every other method is left to the
        // superclass call above.
        if ("/m/oa/user/isOwner".equals(method)) {
            StringDataBean dataBean = GsonUtil.toBean(json, StringDataBean.class);
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getData())) {
                // Navigation happens only on the exact string "true". Any other non-empty value
                // shows the refusal toast, and null or empty data does nothing.
                if ("true".equals(dataBean.getData())) {
                    boolean isSelectOffice = "true".equals(otherData.getIsSelectOffice());
                    // A record with a followReferral value always goes through
                    // startShCustomerDetailweihu with the extra trailing true, whatever the
                    // customer type.
                    if (!TextUtils.isEmpty(requestedItem.getFollowReferral())) {
                        UIHelper.startShCustomerDetailweihu(_activity, requestedId, isSelectOffice ? CustomerTag.TYPE_DEPT : CustomerTag.TYPE_MY, requestedName, false, true);
                    } else {
                        // Inside this branch the ternaries always pick TYPE_DEPT and "3". In the
                        // else branch they pick TYPE_MY and "2". Type "2" opens the detail via
                        // UIHelper, and any other type opens NweOhCustomerDetailActivity.
                        if (isSelectOffice) {
                            if ("2".equals(requestedItem.getCustomerType())) {
                                UIHelper.startShCustomerDetailweihu(_activity, requestedId, isSelectOffice ? CustomerTag.TYPE_DEPT : CustomerTag.TYPE_MY, requestedName, false);
                            } else {
                                Intent intent = new Intent(_activity, NweOhCustomerDetailActivity.class);
                                intent.putExtra("id", requestedId);
                                intent.putExtra("customertype", isSelectOffice ? "3" : "2");
                                // A static field is set before the activity starts, so it is
                                // presumably read by the opened screen.
                                UserPermiSsionConstant.type = 3;
                                intent.putExtra("weihu", "weihu");
                                _activity.startActivity(intent);
                            }
                        } else {
                            if ("2".equals(requestedItem.getCustomerType())) {
                                UIHelper.startShCustomerDetailweihu(_activity, requestedId, isSelectOffice ? CustomerTag.TYPE_DEPT : CustomerTag.TYPE_MY, requestedName, false);
                            } else {
                                Intent intent = new Intent(_activity, NweOhCustomerDetailActivity.class);
                                intent.putExtra("id", requestedId);
                                intent.putExtra("customertype", isSelectOffice ? "3" : "2");
                                UserPermiSsionConstant.type = 3;
                                intent.putExtra("weihu", "weihu");
                                _activity.startActivity(intent);
                            }
                        }
                    }

                } else {
                    ToastUtil.showToast("你已不是该客户的归属人，不能查看");
                }
            }
        }
    }
}
