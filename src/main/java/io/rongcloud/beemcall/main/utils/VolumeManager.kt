/*
 * A single shared wrapper around the system AudioManager that saves the music-stream volume,
 * applies a stored level, and later puts the saved level back. saveAndLowerVolume and
 * restoreVolume are meant to be called as a pair: the first records the current music volume and
 * sets the flag that lets the second run. Separately, raiseVolumeToHalf lifts the voice-call
 * stream to half its range when it is lower.
 */
package io.rongcloud.beemcall.main.utils

import android.content.Context
import android.media.AudioManager
import android.util.Log

import com.tencent.mmkv.MMKV

import io.rongcloud.beemcall.api.CallApi
import app.util5.KeyValueStore
import app.im2.CrashReporter

object VolumeManager {
    private const val MUSIC_VOLUME_KEY = "MUSIC_VOLUME_KEY"

    /**
     * volumeSaved gates restoreVolume so it acts only after a save, and savedVolume stays -1 until
     * a save reads a volume.
     */
    private var volumeSaved = false
    private var savedVolume = -1
    private val audioManager =
        CallApi.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val musicVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    val maxMusicVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)

    /**
     * Divides the voice-call stream's current volume by maxMusicVolume, so 3 over a max of 7 gives
     * about 0.43.
     */
    fun getVolumeRatio(): Float {
        return audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) * 1.0f / maxMusicVolume
    }

    fun restoreVolume() {
        if (volumeSaved) {
            // Records the current music volume under MUSIC_VOLUME_KEY before savedVolume
            // overwrites it.
            KeyValueStore.getDefault().putInt(MUSIC_VOLUME_KEY, musicVolume)
            setMusicVolume(savedVolume)
            volumeSaved = false
        }
    }

    fun saveAndLowerVolume() {
        volumeSaved = true
        try {
            savedVolume = musicVolume
        } catch (ignore: Exception) {

        }
        // Apply the music volume stored by the last restore, if any
        var lastMusicStreamVolume = -1
        MMKV.defaultMMKV()?.let {
            lastMusicStreamVolume = it.getInt(MUSIC_VOLUME_KEY, -1)
        }
        // A value of -1 is the lookup default, meaning nothing is stored, so the music volume is
        // left unchanged.
        if (lastMusicStreamVolume != -1) {
            setMusicVolume(lastMusicStreamVolume)
        }
    }

    fun raiseVolumeToHalf() {
        // This only raises the volume and never lowers it. The target is half of maxMusicVolume,
        // truncated, so a max of 7 gives 3.
        if (getVolumeRatio() < 0.5f) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                (maxMusicVolume * 0.5f).toInt(),
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            )
        }
    }

    fun setMusicVolume(musicVolume: Int) {
        try {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                musicVolume,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            )
        } catch (error: Exception) {
            // Failures from setStreamVolume are reported instead of thrown, so callers such as
            // restoreVolume still finish.
            CrashReporter.log(Log.getStackTraceString(error))
        }
    }

}
