/*
 * Plays one voice clip at a time from a URL through a single shared MediaPlayer held by a lazily
 * created singleton. play() stops or resets the player, records the caller's tag and listener,
 * routes audio to the speaker and prepares asynchronously. The prepared callback starts playback
 * and reports onStart. When playback ends, the completion callback runs stop(true) and then clears
 * the tag and listener. playingId, onCompletionListener and isCompletion are shared by play, stop
 * and these callbacks, so whichever call runs last decides their values.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.inter.MediaPlayerOnCompletionListener;

import java.io.IOException;

public class AudioPlayUtils {

    private static final String TAG = "ConcurrentMediaPlayer";

    private MediaPlayer mediaPlayer;
    private boolean isCompletion;
    private String playingId;
    private MediaPlayerOnCompletionListener onCompletionListener;
    private AudioManager audioManager;

    private static AudioPlayUtils instance = null;

    /**
     * 做成单例模式
     *
     * @return data
     */
    public static AudioPlayUtils getInstance() {
        if (instance == null) {
            synchronized (AudioPlayUtils.class) {
                if (instance == null) {
                    // The first call builds the player and registers its callbacks; every later
                    // call returns that same object.
                    instance = new AudioPlayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数初始化
     */
    private AudioPlayUtils() {
        // The application context is used, so the AudioManager is not tied to any one screen.
        audioManager = (AudioManager) EmsApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // stop(true) runs before the fields are cleared so the listener still receives
                // onCompletion.
                stop(true);
                playingId = null;
                onCompletionListener = null;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // prepareAsync returns immediately; playback actually begins here, followed by the
                // listener's onStart.
                mediaPlayer.start();
                if (onCompletionListener != null) {
                    onCompletionListener.onStart(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false reports the error as unhandled, which makes MediaPlayer go on to
                // call the completion listener, so errors also end in stop(true) and onCompletion.
                return false;
            }
        });
    }


    /**
     * 得到播放器
     *
     * @return data
     */
    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    /**
     * 播放器是否播放
     *
     * @return data
     */
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 是否播放完成
     *
     * @return data
     */
    public boolean isCompletion() {
        return isCompletion;
    }

    /**
     * 设置是否播放完成
     *
     * @param completion data
     */
    public void setCompletion(boolean completion) {
        isCompletion = completion;
    }

    /**
     * 播放id
     *
     * @return data
     */
    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * @param voiceUrl   语音URL
     * @param fromTag    标签
     * @param completion 播放完成
     */
    public void play(String voiceUrl, String fromTag, MediaPlayerOnCompletionListener completion) {
        if (mediaPlayer.isPlaying()) {
            // stop(false) runs before the new listener is stored, so the previous caller gets
            // onStop for the clip that was cut off.
            stop(false);
        } else {
            // Resetting returns the player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
        }
        playingId = fromTag;
        onCompletionListener = completion;
        try {
            setSpeaker();
            // On IOException nothing plays; the caller gets onStop and the tag is cleared.
            mediaPlayer.setDataSource(voiceUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.reset();
            if (onCompletionListener != null) {
                onCompletionListener.onStop(mediaPlayer);
            }
            playingId = null;
            onCompletionListener = null;
        }
    }

    /**
     * true means natural end (onCompletion) and false means interruption (onStop). The player is
     * always stopped and reset afterwards, but playingId and the listener are left as they are;
     * only play() and the completion callback clear them.
     */
    public void stop(boolean isCompletion) {
        this.isCompletion = isCompletion;
        if (onCompletionListener != null) {
            if (isCompletion) {
                onCompletionListener.onCompletion(mediaPlayer);
            } else {
                onCompletionListener.onStop(mediaPlayer);
            }
        }
        mediaPlayer.stop();
        mediaPlayer.reset();
    }


    private void setSpeaker() {
        // The flag is fixed at true, so only the speaker branch runs.
        boolean isUseSpeaker = true;
        if (isUseSpeaker) {
            // 如果通过扬声器播放，直接通过MODE_NORMAL去控制
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            // 如果通过听筒播放，需要使用MODE_IN_CALL模式
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
    }
}
