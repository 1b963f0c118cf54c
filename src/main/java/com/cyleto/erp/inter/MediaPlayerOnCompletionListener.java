/*
 * Listener receiving the Android MediaPlayer on start, stop and completion.
 */
package com.cyleto.erp.inter;

import android.media.MediaPlayer;

public interface MediaPlayerOnCompletionListener {
    void onCompletion(MediaPlayer mp);

    void onStart(MediaPlayer mp);

    void onStop(MediaPlayer mp);
}
