// Stands in for the RongCloud RTC SDK's internal engine (not served by any registry; its native media engine
// cannot run here): the state and calls the project's stream and audio classes use, no media.
package cn.rongcloud.rtc.engine;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.room.RoomImpl;
import app.rtc.conn.ReportProvider;
import app.rtc.conn.StreamInfo;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCEngineImpl;
import cn.rongcloud.rtc.core.EglBase;

import io.rong.imlib.RongCoreClient;

import rtc.config.MediaConfig2;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine behind RCRTCEngine: the application context, the media config, the engine's own
 * media id, the room it is in, the published state of each local track, the audio flags and modes
 * handed to the audio device, the media server's settings, and the engine's messages (kept as the
 * last one of each kind).
 */
public final class RtcEngineImpl {
    /** Audio switches that are set with a value and cleared again. */
    public enum AudioFlag {
        MUSICMODE,
        HUAWEIEAR
    }

    /** Audio modes that take a parameter (GAMING: the sample rate). */
    public enum AudioMode {
        GAMING
    }

    private static final RtcEngineImpl INSTANCE = new RtcEngineImpl();

    /** The state ("state", "enable", "deviceInterrupted" ...) of each local track, by track id. */
    public final Map<String, Map<String, String>> trackStates = new ConcurrentHashMap<>();

    /** The user each received track belongs to, by track id. */
    public final Map<String, String> trackUserIds = new ConcurrentHashMap<>();

    private volatile String meid = UUID.randomUUID().toString();
    private final Map<AudioFlag, Integer> audioFlags = new EnumMap<>(AudioFlag.class);
    private final Map<AudioMode, Integer> audioModes = new EnumMap<>(AudioMode.class);
    private final Map<Integer, Object[]> messages = new ConcurrentHashMap<>();
    private final Object handlerLock = new Object();
    private Context context;
    private String appKey;
    private MediaConfig2 mediaConfig;
    private RoomImpl room;
    private String udpObfuscationKey;
    private int xorMode;
    private String probeAddress;
    private String engineParam;
    private volatile boolean nativeLogEnabled;
    private volatile boolean switchMediaServer;
    private volatile ReportProvider reportProvider;
    private HandlerThread workThread;
    private Handler workHandler;
    private Handler mainHandler;

    private RtcEngineImpl() {
    }

    public static RtcEngineImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appKey) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appKey != null) {
            this.appKey = appKey;
        }
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized String getAppKey() {
        return appKey;
    }

    public synchronized MediaConfig2 getMediaConfig() {
        return mediaConfig;
    }

    public synchronized void setMediaConfig(MediaConfig2 mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    /** The id this engine's media streams carry (the "meid"). */
    public String getMeid() {
        return meid;
    }

    /** The media server hands out the id this engine's streams carry from then on. */
    public void setMeid(String meid) {
        this.meid = meid;
    }

    /** The audio source recording uses (a MediaRecorder.AudioSource value). */
    public int getAudioSource() {
        return MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    }

    /** The engine is there from the start in this stand-in: nothing to check. */
    public void checkInitialized() {
    }

    /** No GL context is shared here: renderers make their own. */
    public EglBase.Context getEglBaseContext() {
        return null;
    }

    /** The handler of the engine's work thread. */
    public Handler getWorkHandler() {
        synchronized (handlerLock) {
            if (workHandler == null) {
                workThread = new HandlerThread("RtcEngineWork");
                workThread.start();
                workHandler = new Handler(workThread.getLooper());
            }
            return workHandler;
        }
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (handlerLock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    public synchronized void setAudioFlag(AudioFlag flag, int value) {
        audioFlags.put(flag, value);
    }

    public synchronized void clearAudioFlag(AudioFlag flag) {
        audioFlags.remove(flag);
    }

    public synchronized void setAudioMode(AudioMode mode, int value) {
        audioModes.put(mode, value);
    }

    public synchronized void clearAudioMode(AudioMode mode) {
        audioModes.remove(mode);
    }

    /** An engine message (what, arguments); the native engine that acts on them is not here, so the last of each kind is kept. */
    public void sendMessage(int what, Object... args) {
        messages.put(what, args == null ? new Object[0] : args);
    }

    /** The room this engine is in, or null outside a room. */
    public synchronized RoomImpl getRoom() {
        return room;
    }

    public synchronized void setRoom(RoomImpl room) {
        this.room = room;
    }

    /** When the engine joined the room it is in (ms), or 0 outside a room. */
    public synchronized long getJoinTime() {
        return room == null ? 0L : room.joinTimestamp;
    }

    /**
     * Subscribes the room's received streams. The media transport is not here, so the callback
     * hears RTC_ENGINE_NOT_AVAILABLE.
     */
    public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }

    /** Unsubscribes received streams; as subscribeStreams, the callback hears RTC_ENGINE_NOT_AVAILABLE. */
    public void unsubscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.RTC_ENGINE_NOT_AVAILABLE);
        }
    }

    /** The id of the user signed in to the IM connection the engine signals over. */
    public String getUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    /** The engine's default microphone stream (the public engine's one). */
    public RCRTCMicOutputStream getDefaultAudioStream() {
        return RCEngineImpl.getInstance().getDefaultAudioStream();
    }

    /** The engine's default camera stream (the public engine's one). */
    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return RCEngineImpl.getInstance().getDefaultVideoStream();
    }

    /** The listener the app registered for engine events, or null. */
    public IRCRTCEngineEventListener getEngineEventListener() {
        return RCEngineImpl.getInstance().getEventListener();
    }

    /** An engine-wide error goes to the app's engine event listener. */
    public void notifyError(RTCErrorCode code) {
        IRCRTCEngineEventListener listener = getEngineEventListener();
        if (listener != null) {
            listener.onError(code);
        }
    }

    /** A meeting event from the meeting service reaches the engine as a message of its type. */
    public void onMeetingEvent(int type, byte[] info) {
        sendMessage(type, (Object) info);
    }

    /** Marks the stream's track as disabled or enabled again in the published track states. */
    public void onMicrophoneDisabled(StreamInfo stream, boolean disabled) {
        Map<String, String> state = trackStates.get(stream.getTrackId());
        if (state != null) {
            state.put("enable", disabled ? "1" : "0");
        }
    }

    /** The UDP obfuscation key and XOR mode the media server handed out. */
    public synchronized void setUdpObfuscation(String key, int mode) {
        this.udpObfuscationKey = key;
        this.xorMode = mode;
    }

    public synchronized String getUdpObfuscationKey() {
        return udpObfuscationKey;
    }

    public synchronized int getXorMode() {
        return xorMode;
    }

    /** The address of the best media server's probe, from the last detection. */
    public synchronized void setProbeAddress(String probeAddress) {
        this.probeAddress = probeAddress;
    }

    public synchronized String getProbeAddress() {
        return probeAddress;
    }

    /** The engine parameters the navigation data carries. */
    public synchronized void setEngineParam(String engineParam) {
        this.engineParam = engineParam;
    }

    public synchronized String getEngineParam() {
        return engineParam;
    }

    /** Whether the navigation allows moving to another media server during a call ("switch_mediaserver"). */
    public void setSwitchMediaServer(boolean switchMediaServer) {
        this.switchMediaServer = switchMediaServer;
    }

    /** The holder of the running stats reporter; none is set in this stand-in, which runs no stats. */
    public ReportProvider getReportProvider() {
        return reportProvider;
    }

    /** Whether the media engine's own log goes to the app's log. */
    public boolean isNativeLogEnabled() {
        return nativeLogEnabled;
    }

    public void setNativeLogEnabled(boolean enabled) {
        this.nativeLogEnabled = enabled;
    }
}
