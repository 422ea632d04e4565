/*
 * Plays the incoming ring tone or the outgoing ringback on one shared MediaPlayer, and handles
 * vibration, audio mode and audio focus for the call described by a CallInfo. beginRinging records
 * the call as currentRinging and registers a ringer-mode receiver. It then goes through
 * startRinging and applyAudioRoute to startPlayback, which picks a per-contact, saved or system
 * ringtone for incoming calls and a bundled raw tone for outgoing ones. Playback is prepared
 * asynchronously: the prepared listener starts it and the completion listener restarts it, so the
 * tone loops. stopRinging silences the player, the vibrator and focus, remembers the call id, then
 * releases the player and unregisters the receiver. All state lives in this object, so only one
 * call rings at a time.
 */
package io.rongcloud.beemcall.main.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.qualatec.protocol.userinfo.UserInfoProvider
import io.rong.imlib.model.Conversation
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.api.CallApi
import audioroute.AudioRoute
import rtc.engine.api.AudioRouteManager
import app.security.SharedPrefsHelper
import app.util.GsonUtils
import app.im2.CrashReporter
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** 铃声（来电响铃声，呼叫等待音）播放管理器 */
internal object PlayRingingManager {

    private val logTag = "PlayRingingManager"
    /**
     * Only the first entry is read, through getFirstResourceId; it is the bundled tone used for
     * outgoing calls and by playDefaultRing.
     */
    private val ringtoneResIds = arrayListOf(R.raw.voip_outgoing_ring)

    private var ringPlayer: MediaPlayer? = null

    /**
     * Set when the ringer switches to normal mode during an incoming ring, which forces
     * applyAudioRoute past its guard so playback restarts; silent and vibrate modes clear it
     * again.
     */
    private var speakerPhoneOn = false
    /**
     * True from the start of a playback attempt until stopRingingInternal or a failed setup;
     * because preparation is asynchronous, it can be true before any sound is heard.
     */
    private var isPlaying: Boolean = false
    /**
     * Built once on API 26+ and reused, so abandonAudioFocus releases the same request that
     * requestAudioFocus made.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * The call being rung; releasePlayer only unregisters the receiver while this is non-null.
     */
    private var currentRinging: CallInfo? = null
    private var audioAttributes: AudioAttributes? = null
    /**
     * Focus changes are ignored; one instance is kept so the pre-API-26 request and abandon calls
     * pass the same listener.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { }

    /**
     * Ids of calls that were stopped; startRinging refuses any id found here, so a begin arriving
     * after the stop for the same call stays silent.
     */
    private val stoppedCallIds: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Stopping first releases any earlier player, so every ring uses a fresh MediaPlayer. Because
     * beginRinging calls this before it replaces currentRinging, the stop also unregisters the
     * previous call's receiver before a new one is registered.
     */
    fun prepareMediaPlayer() {
        stopRinging()
        ringPlayer = MediaPlayer()
        ringPlayer?.setOnCompletionListener { restartOnCompletion(it) }
        ringPlayer?.setOnPreparedListener { startOnPrepared(it) }
    }

    /**
     * Plays the bundled tone on the voice-call stream at half volume without any CallInfo; the
     * isPlaying check makes a second call a no-op while a tone is active.
     */
    fun playDefaultRing() {
        if (isPlaying) return
        var defaultRingFD: AssetFileDescriptor? = null
        try {
            prepareMediaPlayer()

            isPlaying = true
            val defaultRing = getFirstResourceId(ringtoneResIds)

            VolumeManager.raiseVolumeToHalf()

            // The descriptor is closed in finally; setDataSource has already taken what it needs
            // from it, so closing does not end playback.
            defaultRingFD = CallApi.holder.context.resources.openRawResourceFd(defaultRing)
            defaultRingFD?.let {
                ringPlayer?.setDataSource(
                    it.fileDescriptor,
                    it.startOffset,
                    it.length,
                )
            }
            val audioAttributes =
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build()
            ringPlayer?.setAudioAttributes(audioAttributes)
            // Sound begins in startOnPrepared when preparation finishes, not here.
            ringPlayer?.prepareAsync()
            getAudioManager().mode = AudioManager.MODE_IN_COMMUNICATION
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                defaultRingFD?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Order matters: prepareMediaPlayer runs before currentRinging is replaced, so the old
     * receiver is dropped. currentRinging must be set before startRinging, because every later
     * branch reads it to tell incoming from outgoing.
     */
    fun beginRinging(ringingType: CallInfo) {
        VolumeManager.saveAndLowerVolume()
        prepareMediaPlayer()
        applyCallAudioMode()
        Log.d(logTag, "ring: ${GsonUtils.toJson(ringingType)}")
        currentRinging = ringingType
        val filter = IntentFilter()
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
        // Ringer-mode broadcasts are sticky, so registering delivers the current mode at once; the
        // receiver's skipFirst handles that delivery.
        CallApi.holder.context.registerReceiver(ringerModeReceiver, filter)

        if (ringingType.outgoing) {
            VolumeManager.raiseVolumeToHalf()
        }

        AudioRouteManager.getInstance().init(CallApi.holder.context)
        startRinging(ringingType.targetId, ringingType.callId)
    }

    /**
     * Ids recorded by stopRingingInternal block ringing. For incoming calls the ringer mode
     * decides: silent does nothing, vibrate only vibrates, and normal vibrates if the system
     * setting asks for it and then tries playback. Outgoing calls go straight to applyAudioRoute.
     */
    private fun startRinging(targetId: String?, callId: String?) {
        if (!callId.isNullOrEmpty() && stoppedCallIds.containsKey(callId)) {
            Log.d(logTag, "startRinging [callId stop]===> put map $callId in map ")
            return
        }

        if (currentRinging != null && !currentRinging!!.outgoing) {
            val ringerMode = getAudioManager().ringerMode
            when (ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> {}
                AudioManager.RINGER_MODE_VIBRATE -> {
                    startVibration()
                }
                else -> {
                    if (shouldVibrate()) {
                        startVibration()
                    }
                    applyAudioRoute(targetId)
                }
            }
        } else {
            applyAudioRoute(targetId)
        }
    }

    /**
     * Full stop: passing the call id records it so a late begin for that call is ignored, then the
     * player is freed and the receiver unregistered.
     */
    fun stopRinging(callId: String? = null) {
        stopRingingInternal(callId)
        releasePlayer()
    }

    /**
     * Silences without releasing, so the receiver can stop and later restart ringing on the same
     * player; exceptions are logged and reported, not thrown.
     */
    fun stopRingingInternal(callId: String? = null) {
        try {
            if (!callId.isNullOrEmpty() && !stoppedCallIds.contains(callId)) {
                stoppedCallIds[callId] = true
                Log.d(logTag, "stopRing $callId put map")
            }
            getAudioManager().mode = AudioManager.MODE_IN_COMMUNICATION
            isPlaying = false
            // stop is only valid on a started or paused player, so it is skipped otherwise; reset
            // returns the player to idle so setDataSource can be called again.
            if (ringPlayer != null && ringPlayer!!.isPlaying) {
                ringPlayer?.stop()
            }
            ringPlayer?.reset()
            getVibrator().cancel()
            abandonAudioFocus()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.log(Log.getStackTraceString(e))
        }
    }

    /**
     * The player is released on every call, while unregistering is guarded by currentRinging,
     * which beginRinging sets right after registering.
     */
    fun releasePlayer() {
        ringPlayer?.release()
        ringPlayer = null
        if (currentRinging == null) {
            return
        }
        try {
            CallApi.holder.context.unregisterReceiver(ringerModeReceiver)
            // Cleared only after unregister succeeds; if it throws, it stays set.
            currentRinging = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clear() {}

    /**
     * Cancels any running pattern, then waits 500 ms and vibrates for 1000 ms, repeating from
     * index 0 until cancelled; API 26+ uses the waveform form and older versions use the
     * long-array form.
     */
    private fun startVibration() {
        getVibrator().cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getVibrator()
                .vibrate(
                    VibrationEffect.createWaveform(longArrayOf(500, 1000), 0),
                )
        } else {
            getVibrator().vibrate(longArrayOf(500, 1000), 0)
        }
    }

    /**
     * Incoming calls try the per-contact ringtone, then the saved or system default, then any
     * valid ringtone from RingtoneManager; outgoing calls use the bundled tone.
     */
    private fun startPlayback(targetId: String?) {
        isPlaying = true
        var fileDescriptor: AssetFileDescriptor? = null
        try {
            if (currentRinging != null && !currentRinging!!.outgoing) {
                var uri = getCallRingtoneUri(targetId)
                if (uri == null) {
                    uri = getDefaultRingtoneUri()
                }
                if (uri == null) {
                    uri = RingtoneManager.getValidRingtoneUri(CallApi.holder.context)!!
                }
                ringPlayer?.setDataSource(CallApi.holder.context, uri)
            } else {
                val defaultRing = getFirstResourceId(ringtoneResIds)
                fileDescriptor = CallApi.holder.context.resources.openRawResourceFd(defaultRing)
                fileDescriptor?.let {
                    ringPlayer?.setDataSource(
                        it.fileDescriptor,
                        it.startOffset,
                        it.length,
                    )
                }
            }
            // Outgoing ringback and Bluetooth routes play on the voice-call stream with
            // communication usage; an incoming ring on any other route uses the media stream.
            val audioAttributes =
                AudioAttributes.Builder()
                    .setLegacyStreamType(
                        if (isInCallAudio()) {
                            AudioManager.STREAM_VOICE_CALL
                        } else {
                            AudioManager.STREAM_MUSIC
                        },
                    )
                    .setUsage(
                        if (isInCallAudio()) {
                            AudioAttributes.USAGE_VOICE_COMMUNICATION
                        } else {
                            AudioAttributes.USAGE_MEDIA
                        },
                    )
                    .build()
            ringPlayer?.setAudioAttributes(audioAttributes)
            ringPlayer?.prepareAsync()
            // Focus is requested after prepareAsync and released by abandonAudioFocus when ringing
            // stops.
            requestAudioFocus()
        } catch (e: Exception) {
            // Clearing the flag lets a later attempt run again.
            isPlaying = false
            e.printStackTrace()
        } finally {
            try {
                fileDescriptor?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Runs on the player's callback once prepareAsync completes; start errors are printed rather
     * than rethrown.
     */
    private fun startOnPrepared(it: MediaPlayer) {
        try {
            it?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarting on completion loops the tone until stopRingingInternal stops or resets the
     * player.
     */
    private fun restartOnCompletion(it: MediaPlayer) {
        try {
            it?.start()
        } catch (e: Exception) {

        }
    }

    @VisibleForTesting
    internal fun getFirstResourceId(resourceList: List<Int>): Int {
        if (resourceList.isEmpty()) return 0
        return resourceList.first()
    }

    private fun isSpeakerPhoneOn(): Boolean {
        return speakerPhoneOn
    }

    /**
     * Communication mode for outgoing calls or a Bluetooth route, and normal mode otherwise;
     * applyAudioRoute makes the same choice.
     */
    fun applyCallAudioMode() {
        getAudioManager().mode =
            if (isInCallAudio()) {
                AudioManager.MODE_IN_COMMUNICATION
            } else {
                AudioManager.MODE_NORMAL
            }
    }

    /**
     * Reacts to ringer-mode changes during an incoming ring: silent stops sound and vibration,
     * vibrate swaps sound for vibration, and normal restarts ringing once.
     */
    private val ringerModeReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // 监听设备初次状态停止播放铃声
            private var skipFirst = true

            override fun onReceive(context: Context, intent: Intent) {
                // The receiver is a single instance for this manager, so only the very first
                // broadcast after its first registration is skipped.
                if (skipFirst) {
                    skipFirst = false
                    return
                }
                // Outgoing ringback and other actions are ignored, and so is every broadcast after
                // releasePlayer clears currentRinging.
                if (
                    currentRinging == null ||
                        currentRinging?.outgoing == true ||
                        intent.action != AudioManager.RINGER_MODE_CHANGED_ACTION
                ) {
                    return
                }

                val ringerMode = getAudioManager().ringerMode
                Log.d(logTag, "Ring mode Receiver mode=$ringerMode")
                when (ringerMode) {
                    AudioManager.RINGER_MODE_SILENT -> {
                        stopRingingInternal()
                        speakerPhoneOn = false
                    }
                    AudioManager.RINGER_MODE_VIBRATE -> {
                        // 震动时关闭，切换状态时开启
                        stopRingingInternal()
                        startVibration()
                        speakerPhoneOn = false
                    }
                    AudioManager.RINGER_MODE_NORMAL -> {
                        // Example: vibrate then normal moves speakerPhoneOn from false to true and
                        // restarts ringing once; a second normal broadcast finds it true and does
                        // nothing.
                        if (!isSpeakerPhoneOn()) {
                            stopRingingInternal()
                            // Setting the flag before startRinging lets applyAudioRoute pass its
                            // guard even when no route device is reported.
                            speakerPhoneOn = true

                            Log.d(
                                logTag,
                                "onReceive => targetId = ${currentRinging?.targetId}, callId = ${currentRinging?.callId}",
                            )
                            startRinging(currentRinging?.targetId, currentRinging?.callId)
                        }
                    }
                }
            }
        }

    private fun getAudioRoute(): AudioRoute? {
        return AudioRouteManager.getInstance().getAudioDevice()
    }

    private fun isBluetoothRoute(): Boolean {
        return AudioRoute.HEADSET_BLUETOOTH == getAudioRoute()
    }

    fun isRinging(): Boolean {
        return isPlaying
    }

    /**
     * Reads the vibrate-while-ringing switch, using different setting keys on some manufacturers;
     * an unset value counts as off.
     */
    private fun shouldVibrate(): Boolean {
        val contentResolver = CallApi.holder.context.contentResolver
        return when (Build.MANUFACTURER) {
            "Xiaomi" -> Settings.System.getInt(contentResolver, "vibrate_in_normal", 0) == 1
            "smartisan" -> Settings.Global.getInt(contentResolver, "telephony_vibration_enabled", 0) == 1
            else -> Settings.System.getInt(contentResolver, "vibrate_when_ringing", 0) == 1
        }
    }

    /**
     * Outgoing ringback or a Bluetooth headset route counts as call audio; this choice drives the
     * mode, stream and usage elsewhere.
     */
    private fun isInCallAudio(): Boolean {
        return currentRinging?.outgoing == true || isBluetoothRoute()
    }

    private fun getAudioManager(): AudioManager =
        CallApi.holder.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private fun getVibrator(): Vibrator =
        CallApi.holder.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * Reads the user-chosen call ringtone from a per-user, unencrypted preferences file, keyed by
     * the conversation type value plus _title and _uri. With no title saved, it falls back to the
     * system default ringtone, which may be null.
     */
    fun getDefaultRingtoneUri(): Uri? {
        val type = "${Conversation.ConversationType.RTC_ROOM.value}"
        val storage =
            SharedPrefsHelper.getSharedPreferences(
                String.format(
                    "%s_%s",
                    "key_notification_ringtone",
                    UserInfoProvider.getInstance().currentUserId,
                ),
                Context.MODE_PRIVATE,
                SharedPrefsHelper.EncryptionType.NO_ENCRYPTION,
            )
        val uriKey = String.format("%s_%s", type, "uri")
        val name = storage.getString(String.format("%s_%s", type, "title"), "")
        if (name.isNullOrEmpty()) {
            return RingtoneManager.getActualDefaultRingtoneUri(
                CallApi.holder.context,
                RingtoneManager.TYPE_RINGTONE,
            )
        }
        return Uri.parse(storage.getString(uriKey, ""))!!
    }

    /**
     * The per-contact key joins the conversation type, current user, target id and a trailing 1,
     * then adds _uri; a missing target or an empty stored value gives null, so startPlayback falls
     * back to the default.
     */
    private fun getCallRingtoneUri(targetId: String?): Uri? {
        if (targetId.isNullOrEmpty()) return null

        val currentUserId = UserInfoProvider.getInstance().currentUserId
        val storeKey = "${Conversation.ConversationType.RTC_ROOM.value}_${currentUserId}_${targetId}_1"
        val storage =
            SharedPrefsHelper.getSharedPreferences(
                String.format(
                    "%s_%s",
                    "key_notification_ringtone",
                    currentUserId,
                ),
                Context.MODE_PRIVATE,
                SharedPrefsHelper.EncryptionType.NO_ENCRYPTION,
            )
        val strUri = storage.getString(String.format("%s_%s", storeKey, "uri"), "")
        Log.d(logTag, "call storeKey -< $storeKey ===> $strUri")
        return if (!strUri.isNullOrEmpty()) Uri.parse(strUri) else null
    }

    /**
     * Runs only when nothing is playing and a route device is reported, or when a normal-mode
     * restart is forced. When the speaker is the route, setCallState gets false only for an
     * outgoing call whose isAudio is true. Playback then starts for outgoing calls, for normal
     * ringer mode or for a forced restart.
     */
    fun applyAudioRoute(targetId: String?) {
        if ((!isPlaying && getAudioRoute() != null) || speakerPhoneOn) {
            try {
                getAudioManager().mode =
                    if (isInCallAudio()) {
                        AudioManager.MODE_IN_COMMUNICATION
                    } else {
                        AudioManager.MODE_NORMAL
                    }
            } catch (e: Exception) {
                val stackTrace = Log.getStackTraceString(e)
                CrashReporter.log(stackTrace)
                logWithTag("setSpeaker", "audioManager#mode" to stackTrace.toString())
            }
            if (AudioRoute.SPEAKER_PHONE == getAudioRoute()) {
                if (currentRinging?.outgoing == true) {
                    CallApi.getCallBusinessModel().setCallState(currentRinging?.isAudio != true)
                } else {
                    CallApi.getCallBusinessModel().setCallState(true)
                }
            }
            if (
                currentRinging?.outgoing == true ||
                    getAudioManager().ringerMode == AudioManager.RINGER_MODE_NORMAL ||
                    speakerPhoneOn
            )
                startPlayback(targetId)
        }
    }

    /**
     * Releases the same request or listener that requestAudioFocus used; on API 26+ before any
     * request there is nothing to abandon.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { getAudioManager().abandonAudioFocusRequest(it) }
        } else {
            getAudioManager().abandonAudioFocus(focusChangeListener)
        }
    }

    /**
     * On API 26+ the request is built once with media attributes and reused, and it asks to pause
     * when ducked; older versions request gain on the music stream.
     */
    fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest == null) {
                if (audioAttributes == null) {
                    audioAttributes =
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                }
                var builder =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes!!)
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener { }
                audioFocusRequest = builder.build()
            }

            getAudioManager().requestAudioFocus(audioFocusRequest!!)
        } else {
            getAudioManager()
                .requestAudioFocus(
                    focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN,
                )
        }
    }
}
