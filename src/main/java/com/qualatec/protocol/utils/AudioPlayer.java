/*
 * Plays one sound bundled in the app's assets, using a fresh MediaPlayer for each call, so calls
 * that overlap play side by side. playAsset opens the asset and wires the completion and error
 * callbacks. It then applies audio attributes for the stream type, and prepares and starts the
 * player. The player releases itself when it finishes, and the caller's listeners hear about the
 * end or about any failure.
 */
package com.qualatec.protocol.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import app.util5.AppContext;

import java.io.IOException;

public class AudioPlayer {
    public static AudioPlayer instance;
    public boolean isPrepared = false;

    public boolean isEnabled = true;
    public boolean isPaused = false;

    /**
     * Creates the shared instance on first use; synchronized, so first calls made at the same
     * moment get the same object.
     */
    public static synchronized AudioPlayer getInstance(){
        if (instance == null){
            instance = new AudioPlayer();
        }
        return instance;
    }


    /**
     * prepare() is synchronous, so this blocks the calling thread until the asset is ready to
     * play.
     */
    public void playAsset(final String fileUrl, final MediaPlayer.OnCompletionListener onCompletionListener, final MediaPlayer.OnErrorListener onErrorListener, final int streamType){
        AssetFileDescriptor fileDescriptor = null;
        MediaPlayer mediaPlayer = null;
        try {
            fileDescriptor =   AppContext.getInstance().getApplication().getAssets().openFd(fileUrl);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mediaPlayer != null){
                        try {
                            mediaPlayer.stop();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        // After release the player can't be used again, so the caller's completion
                        // listener receives null instead of it.
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        if (onCompletionListener != null){
                            onCompletionListener.onCompletion(null);
                        }
                    }

                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (onErrorListener != null){
                        onErrorListener.onError(mp, what, extra);
                    }
                    // Returning false makes MediaPlayer also fire the completion listener above,
                    // so after a playback error the player is still released and the caller gets
                    // both callbacks.
                    return false;
                }
            });

            // MediaPlayer needs its attributes set before it is prepared, which is why this step
            // comes first.
            setAudioUsage(streamType, mediaPlayer);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());

            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing asset, releases the partly built player and reports
            // error codes 0, 0 with a null player.
            if (mediaPlayer != null){
                mediaPlayer.release();
            }
            if (onErrorListener != null){
                onErrorListener.onError(null, 0, 0);
            }
        } finally {
            // The asset descriptor is closed on every path, success or failure.
            if(fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Types 2 and 3 play as voice communication on the call stream, type 0 as media
    public final void setAudioUsage(int soundType, MediaPlayer mediaPlayer){
        // Any other type, such as 1, sets no attributes and leaves the player's defaults.
        if(soundType == 2 || soundType == 3){
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                            .build());
        }else if(soundType == 0) {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build());
        }
    }
}
