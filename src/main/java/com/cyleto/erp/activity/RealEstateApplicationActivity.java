/*
 * Shows the details of one house verification request and plays a recorded call attached to it.
 * onCreate binds views and reads ids from the launching Intent, and getData posts them to the form
 * endpoint. The Dao answers through OnMessageResponse, which parses the request, its task list and
 * its call list, and then setData fills the screen. The task list backs the schedule dialog behind
 * the header's right text, and the last parsed call record drives the play button. The recording
 * is downloaded once into playPath and played through the shared AudioPlayUtils player, while a
 * Runnable posted on EmsApp refreshes the progress bar every second until playback stops or the
 * activity is destroyed.
 */
package com.cyleto.erp.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AudioPlayUtils;
import com.cyleto.erp.Util.FileDownloadUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ListCallBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealEstateApplicationActivity extends SubBaseActivity implements BusinessResponse {

    private static final String TAG = RealEstateApplicationActivity.class.getSimpleName();
    private TextView title;
    private TextView zhuangtai;
    private TextView mingcheng;
    private TextView bianhao;
    private TextView fangyuanmingcheng;
    private TextView xingming;
    private TextView bumen;
    private TextView shijian;
    private TextView liyou;
    private LinearLayout yanzhen1;
    private LinearLayout yanzhen2;
    private LinearLayout yanzhen3;
    private LinearLayout yanzhen4;
    private ShowPicHolder holder1;
    /**
     * Filled from the Intent extras "id", "businessId", "type" and "statu". name and statu are
     * shown as given and are not taken from the response.
     */
    private String procInsId,businessId,name,statu;
    private Dao dao;
    /**
     * Each form response appends one parsed bean, but the screen reads only
     * realEstateApplicationBean.
     */
    private  List<RealEstateApplicationBean> realEstateApplicationBeanList = new ArrayList<>();
    /**
     * Filled only by OnMessageResponse. If it is still empty, the header action shows a toast
     * instead of the dialog.
     */
    private  List<TaskBean> taskBeanList =new ArrayList<>();
    private android.widget.TextView duanxin;
    private LinearLayout llOwnerPhoneType;
    private TextView tvOwnerPhoneType;
    private TextView tvOwnerPhoneTypeValue;
    private ImageView ivPlay;
    private ProgressBar pbVoiceProgress;
    private TextView tvMaxVoiceLength;
    /**
     * Created on the first play and reused after that. It reposts itself every 1000 ms, so it is
     * removed on stop and on destroy.
     */
    private Runnable setVoiceProgressRunnable;
    private TaskBean taskBean;
    private ListCallBean listCallBean;
    private List<ListCallBean> listCallBeanList =new ArrayList<>();
    /**
     * Index of the last call record parsed. Joined with TAG, it forms the player id that marks
     * this screen's audio.
     */
    private int position;
    /**
     * Local file of the downloaded recording. Once it is set, later taps skip the download.
     */
    private String playPath;
    private RealEstateApplicationBean realEstateApplicationBean;

    /**
     * The player and EmsApp are reached through getInstance. Stopping both here keeps the
     * once-a-second progress loop and the audio from running on after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (_activity.isFinishing() || _activity.isDestroyed()) {
            EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
            AudioPlayUtils.getInstance().stop(false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new Dao(RealEstateApplicationActivity.this);
        // The listener is registered before getData posts, so the form reply reaches
        // OnMessageResponse.
        dao.addResponseListener(RealEstateApplicationActivity.this);
        findview();
        getData();

    }



    @Override
    protected int onLayoutId() {
        return R.layout.real_estate_application;
    }
    private TextView  right_text;
    private void findview() {
        title = (TextView) findViewById(R.id.title);
        title.setText("房源验真申请详情");
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setVisibility(View.VISIBLE);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taskBeanList fills only when the form reply is parsed, so a tap before the reply
                // arrives shows the no-data toast.
                if (taskBeanList!=null && !taskBeanList.isEmpty()){
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                } else{
                    ToastUtil.showToast("暂无数据");
                }
            }
        });
        zhuangtai = (TextView) findViewById(R.id.zhuangtai);
        mingcheng = (TextView) findViewById(R.id.mingcheng);
        bianhao = (TextView) findViewById(R.id.bianhao);
        fangyuanmingcheng = (TextView) findViewById(R.id.fangyuanmingcheng);
        xingming = (TextView) findViewById(R.id.xingming);
        bumen = (TextView) findViewById(R.id.bumen);
        shijian = (TextView) findViewById(R.id.shijian);
        liyou = (TextView) findViewById(R.id.liyou);
        yanzhen1 = (LinearLayout) findViewById(R.id.yanzhen1);
        yanzhen2 = (LinearLayout) findViewById(R.id.yanzhen2);
        yanzhen3 = (LinearLayout) findViewById(R.id.yanzhen3);
        yanzhen4 = (LinearLayout) findViewById(R.id.yanzhen4);
        duanxin = (TextView) findViewById(R.id.duanxin);
        tvOwnerPhoneType = (TextView) findViewById(R.id.tvOwnerPhoneType);
        tvOwnerPhoneTypeValue = (TextView) findViewById(R.id.tvOwnerPhoneTypeValue);
        llOwnerPhoneType = (LinearLayout) findViewById(R.id.llOwnerPhoneType);
        ivPlay = (ImageView) findViewById(R.id.ivPlay);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ivPlay:
                        // listCallBean holds the last entry of the response's listCall array. With
                        // no entries, or an empty voiceUrl, a toast is shown and nothing plays.
                        if (listCallBean == null || TextUtils.isEmpty(listCallBean.voiceUrl)) {
                            ToastUtil.showToast("音频播放文件路径为空");
                        } else {
                            // A tap during playback stops the current audio. If that audio carried
                            // this screen's id (TAG + position), the tap ends there and acts as a
                            // pause. Audio with any other id is stopped and this recording starts
                            // instead.
                            if (AudioPlayUtils.getInstance().isPlaying()) {
                                String playingId = AudioPlayUtils.getInstance().getCurrentPlayingId();
                                AudioPlayUtils.getInstance().stop(false);
                                if ((TAG +position).equals(playingId)) {
                                    return;
                                }
                            }
                            // Built once. Each run sets the bar maximum to the player's duration
                            // when that duration is known (>= 0) and differs, shows the current
                            // position, and reposts itself after 1000 ms.
                            if (setVoiceProgressRunnable == null)
                                setVoiceProgressRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ivPlay != null) {
                                            if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
                                                pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
                                            }
                                            setVoiceProgress(AudioPlayUtils.getInstance().getPlayer().getCurrentPosition());
                                            EmsApp.getInstance().postDelayed(this, 1000);
                                        }
                                    }
                                };
                            // The first play downloads the recording and starts it from the
                            // completion callback, storing the file path. Later taps play the
                            // cached path directly.
                            if (TextUtils.isEmpty(playPath)) {
                                FileDownloadUtil.getInstance().downVoice(_activity, listCallBean.voiceUrl, new FileDownloadUtil.DownloadCallBackImpl() {
                                    @Override
                                    public void onDownloadComplete(String s, String file) {
                                        super.onDownloadComplete(s, file);
                                        playPath = file;
                                        playVoice(playPath);
                                    }

                                });
                            } else
                                playVoice(playPath);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        pbVoiceProgress = (ProgressBar) findViewById(R.id.pbVoiceProgress);
        tvMaxVoiceLength = (TextView) findViewById(R.id.tvMaxVoiceLength);
        // The "id" extra is sent as procInsId in getData, and "businessId" is sent as id.
        procInsId = this.getIntent().getStringExtra("id");
        businessId = this.getIntent().getStringExtra("businessId");
        name = this.getIntent().getStringExtra("type");
        statu = this.getIntent().getStringExtra("statu");
        // Holder for the voucher photos of check way "2". It is set to show a tip when there are
        // no pictures.
        holder1 = new ShowPicHolder(this, yanzhen1).setTitle("验真方式-凭证").setHasShowTipWithEmptyData(true);
    }

    /**
     * Needs realEstateApplicationBean to be parsed first, so it is called only from
     * OnMessageResponse. Two specific status strings get their own colours, and every other status
     * is drawn in a dark neutral colour.
     */
    private void setData(){
        zhuangtai.setText(statu);
        if ("已通过".equals(statu)) {
            zhuangtai.setTextColor(0xFFC78F20);
        } else if ("已驳回".equals(statu)) {
            zhuangtai.setTextColor(0xFFFE5B29);
        } else {
            zhuangtai.setTextColor(0xFF253747);
        }
        mingcheng.setText(name);
        bianhao.setText(realEstateApplicationBean.houseSn);
        fangyuanmingcheng.setText(realEstateApplicationBean.houseName);
        xingming.setText(realEstateApplicationBean.name);
        bumen.setText(realEstateApplicationBean.officeName);
        shijian.setText(realEstateApplicationBean.createDate);
        liyou.setText(realEstateApplicationBean.remarks);
        // checkWay decides which of the four verification sections is shown. "0" shows the SMS
        // section, whose text depends on whether a code is empty, and "1" shows yanzhen3. "2"
        // shows the photo section filled by holder1, and any other value, including empty, shows
        // yanzhen4.
        if ("0".equals(realEstateApplicationBean.checkWay)) {
            if ("".equals(realEstateApplicationBean.code)) {
                duanxin.setText("暂无发送短信给业主");
            } else {
                duanxin.setText("已发送短信");
            }
            yanzhen2.setVisibility(View.VISIBLE);
        } else if ("1".equals(realEstateApplicationBean.checkWay)) {
            yanzhen3.setVisibility(View.VISIBLE);
        } else if ("2".equals(realEstateApplicationBean.checkWay)) {
            holder1.setPic(realEstateApplicationBean.photo);
            yanzhen1.setVisibility(View.VISIBLE);
        } else {
            yanzhen4.setVisibility(View.VISIBLE);
        }
        // The owner phone row is hidden when phoneType is empty. "1" and "2" show editAddPhone
        // under different labels, and any other non-empty value shows fixed text in place of a
        // number.
        UIUtils.setVisibility(TextUtils.isEmpty(realEstateApplicationBean.phoneType) ? View.GONE : View.VISIBLE, llOwnerPhoneType);
        if ("1".equals(realEstateApplicationBean.phoneType)) {
            tvOwnerPhoneType.setText("修改业主手机号码");
            tvOwnerPhoneTypeValue.setText(realEstateApplicationBean.editAddPhone);
        } else if ("2".equals(realEstateApplicationBean.phoneType)) {
            tvOwnerPhoneType.setText("新增业主手机号码");
            tvOwnerPhoneTypeValue.setText(realEstateApplicationBean.editAddPhone);
        } else {
            tvOwnerPhoneType.setText("业主验真手机号");
            tvOwnerPhoneTypeValue.setText("使用业主原手机号码");
        }
    }

    private void playVoice(String s) {
        // The id TAG + position is what the click handler compares to decide between pause and
        // restart. Completion and stop both reset the button and the progress to 0.
        AudioPlayUtils.getInstance().play(s, TAG +position, new MediaPlayerOnCompletionListener() {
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
        // The first refresh comes after 1000 ms. The maximum is also set right away so the bar is
        // scaled before that first tick.
        EmsApp.getInstance().postDelayed(setVoiceProgressRunnable, 1000);
        if (AudioPlayUtils.getInstance().getPlayer().getDuration() >= 0 && pbVoiceProgress.getMax() != AudioPlayUtils.getInstance().getPlayer().getDuration()) {
            pbVoiceProgress.setMax(AudioPlayUtils.getInstance().getPlayer().getDuration());
        }
    }

    private void stopVoicePlayAnimation(int time) {
        ivPlay.setSelected(false);
        setVoiceProgress(time);
        // Removing the Runnable ends the once-a-second progress loop.
        EmsApp.getInstance().removeRunnable(setVoiceProgressRunnable);
    }

    private void setVoiceProgress(int time) {
        // Negative values are ignored. Otherwise the same value drives both the bar and the
        // elapsed label, which is formatted with DateUtil's mmss pattern.
        if (time >= 0) {
            pbVoiceProgress.setProgress(time);
            tvMaxVoiceLength.setText(DateUtil.convertDate(time, DateUtil.mmss));
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject msg) throws JSONException {
        // Matches exactly the path that getData posts.
        if(url.equals("/m/om/shHouseVerify/form")){
            try {
                JSONObject jsonObject =msg.optJSONObject("data");
                // fromJSoon is static, so calling it through the field works even while the field
                // is still null.
                realEstateApplicationBean = realEstateApplicationBean.fromJSoon(jsonObject);
                realEstateApplicationBeanList.add(realEstateApplicationBean);
                JSONArray jsonArray =jsonObject.optJSONArray("taskList");
                if (jsonArray!=null && jsonArray.length()>0){
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        taskBean =TaskBean.fromJson(object);
                        taskBeanList.add(taskBean);
                    }
                }
                JSONArray jsonArray1 =jsonObject.optJSONArray("listCall");
                if (jsonArray1!=null && jsonArray1.length()>0)
                    for(int i = 0; i < jsonArray1.length(); i++){
                        JSONObject object = jsonArray1.getJSONObject(i);
                        position =i;
                        listCallBean =ListCallBean.fromJson(object);
                        listCallBeanList.add(listCallBean);
                    }
                // This is reached only when parsing finishes. An exception above is caught and
                // skips setData, leaving the screen unfilled.
                setData();
            }catch (Exception e){}

        }
    }

    /**
     * businessId is sent as "id" along with procInsId. Either can be null if the Intent lacked the
     * extra.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", businessId);
        map.put("procInsId", procInsId);
        dao.post("/m/om/shHouseVerify/form", map);
    }

}
