/*
 * Base activity for the call screens: it plays the incoming ringtone or outgoing ringback,
 * vibrates, sets audio mode and voice-call volume, asks for call permissions and hands logout
 * hooks to LoginStatusHelper. onCreate registers a login callback, an audio-route listener and a
 * ringer-mode receiver, and onDestroy undoes all three. Ringing runs startRinging, then
 * sendRingingMsg, then a MSG_PLAY_RING Handler message, then dealMessage, which waits for a second
 * play request and a known route before setAudioManager and ringing() start the MediaPlayer.
 * stopRing resets the player and, for outgoing calls, posts MSG_STOP_RING to report ring time.
 * Subclasses supply needRing, isOutGoing, isAudioCall and getPermissions.
 */
package io.rong.callkit.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telecom.DisconnectCause;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b3.CallStateManager;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioRouteListener;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.base.BaseActivity;
import com.qualatec.common.business.common.CommonProvider;
import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.common.business.user.interf.LoginStatusCallback;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import h1.LanguageUtils;
import h1.PermissionUtils;
import h1.StatusBarUtils;

import io.rong.callkit.R;
import io.rong.callkit.VOIP.BeemConnectionService;
import io.rong.callkit.controller.CallController;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.ShenCeUtil;
import io.rong.calllib.api.RongCallEventManager;

import java.io.IOException;

import t0.AnalyticsTracker;

import u2.LoginStatusHelper;

/**
 * <p> 音视频呼叫的基类 <p>
 */
public abstract class BeemBaseCallActivity extends BaseActivity implements LoginStatusCallback {
    private static final String TAG = "BeemCall_BaseActivity";
    /**
     * Used both to start the runtime permission request and to match results in
     * onRequestPermissionsResult and onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Values of Message.what handled by dealMessage; arg1 of a play message counts as one ring
     * request.
     */
    private static final int MSG_PLAY_RING = 0;
    private static final int MSG_STOP_RING = 1;

    /**
     * Lowest share of the maximum voice-call volume allowed; with a maximum of 10 the floor is 5.
     */
    private static final float AUDIO_MIN_VOLUME_PERCENT = 0.5f;// 最小音频音量(比例)


    /**
     * 处理 开始响铃、结束响铃 的 Handler 消息
     * */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Returning false lets the Handler's own handleMessage run afterwards; the plain
            // Handler does nothing there.
            dealMessage(msg);
            return false;
        }
    });

    /**
     * 响铃模式的变化广播接受这
     * */
    private BroadcastReceiver mRingModeReceiver;

    /** 系统通知音频播放器 */
    private MediaPlayer mMediaPlayer;
    /** 铃声震动工具类 */
    private Vibrator mVibrator;
    /** 记录来电响铃开始的时间戳 */
    private long mStartRingTime;

    /** 记录响铃的次数 */
    private int mRingStartTempCount = 0;
    /** 当前音频路由类型 */
    public RCAudioRouteType mRCAudioRouteType;

    /**
     * 是否更改音量为最小音量值
     */
    private boolean mCanSetVolume;

    /**
     * Starts with no ring timestamp, so a stop message reports nothing until a ring has begun, and
     * with no volume raise pending.
     */
    public BeemBaseCallActivity() {
        mStartRingTime = 0;
        mCanSetVolume = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, shows the call over the lock screen and wakes the display, so an
        // incoming call is visible on a locked device.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 23 and above, any telecom connection is torn down with a local cause once the
        // call screen opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 销毁connection
            BeemConnectionService.destroyConnection(DisconnectCause.LOCAL);
        }
        // These registrations are undone in onDestroy in the same set, so both methods must be
        // changed together.
        UserInfoProvider.getInstance().registerLoginStatusCallback(this);
        CallStateManager.getInstance(CallStateManager.ModuleType.CALL).startVoip();
        RongCallEventManager.getInstance().registerAudioRouteChangedListener(this.getApplicationContext(), getAudioRoteListener());
        // 注册监听响铃模式变化的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        // getBroadcastReceiver caches the instance in mRingModeReceiver, so onDestroy unregisters
        // the same object that was registered here.
        this.registerReceiver(getBroadcastReceiver(), filter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.call_kit_status_bar_bg_color));
        StatusBarUtils.setStatusBarTranslucent(this);
    }

    /**
     * 获取 广播监听 响铃模式的变化的实例
     */
    private BroadcastReceiver getBroadcastReceiver() {
        // Built once and reused, so the first-broadcast flag below lives as long as the activity.
        if (mRingModeReceiver == null) {
            mRingModeReceiver = new BroadcastReceiver() { // 响铃模式设置监听
                // RINGER_MODE_CHANGED_ACTION is a sticky broadcast, so registering delivers the
                // current mode at once; this flag drops that first delivery so only later changes
                // act.
                public boolean isFirstReceivedBroadcast = true;

                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // 跳过注册后收到的第一条广播
                    if (isFirstReceivedBroadcast) {
                        isFirstReceivedBroadcast = false;
                        return;
                    }
                    // 只处理 来电 的情况
                    if (CallController.getInstance().isInComingCall() && intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION) && needRing()) {
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        int ringerMode = audioManager.getRingerMode();
                        Logger.get().d(TAG, "Ring mode Receiver mode=" + ringerMode);
                        switch (ringerMode) {
                            case AudioManager.RINGER_MODE_NORMAL: // 普通模式
                                // The flag makes a switch to normal restart ringing only once. It
                                // is set before startRinging so dealMessage skips its
                                // request-count gate and rings even if CallKitUtils.canRinging
                                // says no. Example: vibrate to normal stops vibration, resets the
                                // player, sets the flag, posts one play message and rings at once.
                                if (!mSetRingModeToNormal) {
                                    stopRing();
                                    mSetRingModeToNormal = true;
                                    startRinging();
                                }
                                break;
                            case AudioManager.RINGER_MODE_VIBRATE:
                                // Stops any ringtone, then vibrates in a loop; clearing the flag
                                // lets a later switch back to normal ring again.
                                stopRing();
                                startVibrator();
                                mSetRingModeToNormal = false;
                                break;
                            case AudioManager.RINGER_MODE_SILENT:
                                stopRing();
                                mSetRingModeToNormal = false;
                                break;
                        }
                    }
                }
            };
        }

        return mRingModeReceiver;
    }

    /**
     * Set only by the receiver on a switch to normal and cleared only on vibrate or silent; while
     * true it bypasses the gate in dealMessage.
     */
    private boolean mSetRingModeToNormal = false; // 标识响铃模式 由 静音模式 或 震动模式 设置成 普通模式

    /**
     * 在 开始响铃、结束响铃 的 Handler 消息处理
     * */
    public void dealMessage(Message msg) {
        // Runs on the Handler's thread, so ring requests from the route listener and from
        // startRinging are handled one at a time.
        switch (msg.what) {
            case MSG_PLAY_RING: // handleMessage(): case MSG_PLAY_RING
                if (!needRing()) {
                    return;
                }
                // Both senders pass arg1 = 1, so this counts play requests since the last ring
                // start.
                mRingStartTempCount += msg.arg1;
                // Waits until at least two requests arrived, the audio route is known and nothing
                // is playing. Example: startRinging posts one request (count 1, return); the first
                // route callback posts another (count 2, route set) and ringing proceeds. A forced
                // switch to normal skips the whole gate.
                if ((mRingStartTempCount < 2 || mRCAudioRouteType == null || (mMediaPlayer != null && mMediaPlayer.isPlaying()))
                        && !mSetRingModeToNormal) {
                    return;
                }
                mRingStartTempCount = 0;
                // Arms a single volume raise, used by the next route change for outgoing audio
                // calls.
                mCanSetVolume = true;
                setAudioManager();
                // Stamped before the ring decision, so a stop message can report a time even when
                // only vibration or silence followed.
                mStartRingTime = System.currentTimeMillis(); // 记录来电响铃开始的时间戳
                // Outgoing calls always play ringback; incoming ones play only when the ringer
                // allows it or a switch to normal forced it.
                if (isOutGoing() || CallKitUtils.canRinging(this) || mSetRingModeToNormal) {//去电、来电铃声模式为响铃时响铃
                    ringing();
                }
                break;
            case MSG_STOP_RING: // handleMessage(): case MSG_STOP_RING
                // Whole seconds since the ring began, e.g. started at 10000 ms and stopped at
                // 25500 ms gives 15.
                int ringingTime = (int) ((System.currentTimeMillis() - mStartRingTime) / 1000);
                // A zero stamp means no ring started or the time was already reported, so repeated
                // stop messages do nothing.
                if (mStartRingTime <= 0) {
                    break;
                }
                // Only outgoing rings of 60 seconds or less are sent to the analytics tracker,
                // under an audio or video event name.
                if (isOutGoing() && mStartRingTime > 0 && ringingTime <= 60) {
                    mStartRingTime = 0;
                    Logger.get().d(TAG, "reprot ring time=" + ringingTime);
                    ArrayMap<String, Object> properties = new ArrayMap<>(1);
                    properties.put("RingTime", ringingTime); // 统计音视频的各个环节的耗时(响铃时长)
                    String eventName = isAudioCall() ? "AudioRingingTime" : "VideoRingingTime"; // 响铃时长(音频通话)|(视频通话)
                    AnalyticsTracker.getInstance().getTracker().track(eventName, properties);
                }
                if (isOutGoing()) {
                    ShenCeUtil.getInstance().callerUpdate("ringing_time", ringingTime, null);
                } else {
                    ShenCeUtil.getInstance().calledUpdate("ringing_time", ringingTime);
                }
                // Cleared so each ring is reported once.
                mStartRingTime = 0;
                break;
            default:
                break;
        }
    }

    /**
     * 是否需要播放来电铃声
     */
    public abstract boolean needRing();

    /** 是否是 去电 */
    public abstract boolean isOutGoing();

    /** 是否是 音频通话 */
    public abstract boolean isAudioCall();

    /**
     * A new listener on each call; onCreate registers it and onDestroy unregisters through the
     * event manager.
     */
    private IRCRTCAudioRouteListener getAudioRoteListener() {
        return new IRCRTCAudioRouteListener() {
            @Override
            public void onRouteChanged(RCAudioRouteType type) {
                Logger.get().d(TAG, "onRouteChanged=" + type);
                onAudioOutputChanged(type);
                Logger.get().d(TAG, "isOutGoing()=" + isOutGoing()+",mCanSetVolume="+mCanSetVolume+",isAudioCall()="+isAudioCall());
                // Runs once per ring start, since dealMessage arms the flag and this clears it: an
                // outgoing audio call gets its voice-call volume raised to the floor on the first
                // route change after ringing starts.
                if (isOutGoing() && mCanSetVolume && isAudioCall()) {
                    mCanSetVolume = false;
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    setAudioVolume(audioManager);
                }
            }

            @Override
            public void onRouteSwitchFailed(RCAudioRouteType routeType, RCAudioRouteType preferredAudioRouteType) {
            }
        };
    }

    /** 音频路由切换回调 */
    public void onAudioOutputChanged(RCAudioRouteType type) {
        // Stores the route for the ring gate, isVoiceType and speaker handling, then counts as one
        // play request.
        mRCAudioRouteType = type;
        if (mHandler != null && needRing()) {
            mHandler.obtainMessage(MSG_PLAY_RING, 1, 0).sendToTarget();
        }
    }

    /**
     * 权限申请结果
     * @param isAllGra 是否全部通过
     */
    public void onPermissionsGranted(boolean isAllGra) {
    }

    /**
     * 申请多种权限 配置回调
     * @param requestCode 申请码
     * @param permissions 权限集合
     * @param grantResults 申请结果
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this class's request code is handled; on full grant subclasses get true, otherwise
        // a rationale dialog is shown.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 授予了权限
            if (PermissionUtils.hasPermissions(this, permissions)) {
                onPermissionsGranted(true);
            } else if (!PermissionUtils.hasPermissions(this, permissions)) {
                // The dialog text is built from the camera-required string and the app name; only
                // its negative button reports false, and the positive button has no action here.
                PermissionUtils.showPermissionRationale(this, permissions, grantResults,
                        LanguageUtils.getString(R.string.common_business_permission_camera_required_toast,
                                CommonProvider.getInstance().getDisplayAppName()),
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onClickPositiveButton() {
                            }

                            @Override
                            public void onClickNagativeButton() {
                                onPermissionsGranted(false);
                            }
                        });
            }
        }
    }

    /**
     * 权限申请结果回调
     * @param requestCode 申请码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.get().d(TAG, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Rechecks the full list from getPermissions() and reports only success; a partial grant
        // produces no callback here.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.hasPermissions(this, getPermissions())) {
                onPermissionsGranted(true);
            }
        }
    }

    /** 音视频运行所需权限 */
    public abstract String[] getPermissions();

    /**
     * 申请音视频权限
     */
    public boolean requestCallPermissions() {
        Logger.get().d(TAG, "requestCallPermissions requestCode=" + PERMISSION_REQUEST_CODE);
        // True means all permissions are held and the call can go on now; false means a request
        // was started and the answer comes through onPermissionsGranted.
        if (CallKitUtils.checkPermissions(this, getPermissions())) {
            return true;
        }
        PermissionUtils.requestPermissions(this, getPermissions(),
                PERMISSION_REQUEST_CODE);
        return false;
    }

    /** 是否为语音类型 */
    public boolean isVoiceType() {
        // Outgoing calls and Bluetooth headset routes use the voice-call path; everything else
        // plays as media.
        return isOutGoing() || RCAudioRouteType.HEADSET_BLUETOOTH.equals(mRCAudioRouteType);
    }

    /** 设置媒体音量控制 */
    public void setAudioManager() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // The mode follows isVoiceType, so it must be set after the route is known, which
        // dealMessage ensures.
        audioManager.setMode(isVoiceType() ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        if (RCAudioRouteType.SPEAKER_PHONE.equals(mRCAudioRouteType)) { // 扬声器播放
            // On the speaker route, incoming calls turn the speaker on; outgoing calls turn it on
            // only for video calls.
            if (!isOutGoing()) { // 来电
                CallController.getInstance().turnSpeaker(true);
            } else { // 去电
                CallController.getInstance().turnSpeaker(!isAudioCall());
            }
        }
    }

    /** 初始化合适的多媒体播放器，用于播放来电响铃或者去电回铃 */
    private void initPlayer() {
        // One player per activity, with listeners set once; stopRing resets it and onDestroy
        // releases it.
        if (mMediaPlayer == null) { // 媒体播放器
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Restarts playback on completion, looping the ring until the subclass reports
                    // that ringing is no longer needed.
                    if (!needRing()) { // 不需要响铃，不参与之后的业务
                        return;
                    }
                    if (player != null) {
                        player.start(); // 开始播放
                    }
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // ringing() only calls prepareAsync, so playback starts here; a stop or reset
                    // first can leave the player in the wrong state, hence the catch.
                    if (player != null) {
                        try {
                            player.start(); // 开始播放
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置音频音量
     * */
    private void setAudioVolume(AudioManager audioManager) {
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL); // 系统流的最大音量
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL); // 当前系统流的音量
        // Current share of the maximum, e.g. volume 3 of 8 gives 0.375; below 0.5 it is set to
        // (int)(8 * 0.5) = 4.
        float percent = (streamVolume * 1.0f) / (streamMaxVolume);
        Logger.get().i(TAG, "streamVolume=" + streamVolume + ",streamMaxVolume=" + streamMaxVolume + ",percent=" + percent);
        if (percent < AUDIO_MIN_VOLUME_PERCENT) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, (int) (streamMaxVolume * AUDIO_MIN_VOLUME_PERCENT),
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); // 设置系统流的音量为最大音量的 1/2
            Logger.get().i(TAG, "after streamVolume=" + audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        }
    }

    /** 发送 响铃 消息 */
    private void sendRingingMsg() {
        if (mHandler != null) {
            if (!needRing()) {
                return;
            }
            mHandler.obtainMessage(MSG_PLAY_RING, 1, 0).sendToTarget();
        }
    }

    /**
     * 开始播放铃声
     */
    private void ringing() {
        // Chooses the data source, then sets attributes and prepares asynchronously; it assumes
        // the player is idle, which a new player or stopRing's reset provides.
        Logger.get().d(TAG, "startRinging");
        AssetFileDescriptor afd = null;
        try {
            initPlayer();
            if (!isOutGoing()) {// 来电播放铃声
                Context context = getApplicationContext();
                // Incoming source order: the user's default ringtone, then any valid ringtone,
                // then the bundled asset.
                Uri uri = RingtoneManager.getActualDefaultRingtoneUri(
                        context, RingtoneManager.TYPE_RINGTONE);
                if (uri == null) {
                    uri = RingtoneManager.getValidRingtoneUri(context);
                }
                if (uri != null) {
                    mMediaPlayer.setDataSource(getApplicationContext(), uri);
                } else {
                    // 播放 assets 目录下的音频资源文件
                    afd = getAssets().openFd("call_music.mp3");
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            } else {
                if (isOutGoing()) {// 去电播放回铃音
                    afd = getResources().openRawResourceFd(R.raw.voip_outgoing_ring);
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            }
            // Voice-type rings use the voice-call stream and usage so they follow the earpiece or
            // headset route; others use the music stream.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(isVoiceType() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC)
                    .setUsage(isVoiceType() ? AudioAttributes.USAGE_VOICE_COMMUNICATION :
                            AudioAttributes.USAGE_MEDIA)
                    .build();
            mMediaPlayer.setAudioAttributes(audioAttributes);
            mMediaPlayer.prepareAsync();
        } catch (Exception ex) {
            // Errors such as a missing source are only printed, leaving the call silent rather
            // than failing.
            ex.printStackTrace();
        } finally {
            // The descriptor can be closed as soon as setDataSource returns, since the player
            // keeps its own reference.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /** 开始响铃 */
    public void startRinging() {
        initPlayer();
        // Incoming calls follow the ringer mode: silent does nothing, vibrate only vibrates,
        // normal may vibrate per the system setting and also requests the ringtone.
        if (!isOutGoing()) {    // 来电情况下
            switch (CallKitUtils.getRingerMode(this)) {
                case AudioManager.RINGER_MODE_SILENT:   // 静音模式
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:  // 震动模式
                    startVibrator();
                    break;
                case AudioManager.RINGER_MODE_NORMAL:   //普通模式(响铃、静音铃声)
                default:
                    if (CallKitUtils.isVibrateWhenRinging()) {
                        startVibrator();
                    }
                    sendRingingMsg();
                    break;
            }
            // Recorded for every incoming ring start, including silent mode.
            ShenCeUtil.getInstance().calledUpdate("startRing", true);
        } else {
            sendRingingMsg();
        }
    }

    /** 开始震动 */
    public void startVibrator() {
        // Reuses one Vibrator and cancels any running pattern first so patterns never stack.
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        // Waits 500 ms, vibrates 1000 ms, and repeats from index 0 until cancel is called.
        long[] pattern = {500, 1000};
        mVibrator.vibrate(pattern, 0);
    }

    /** 停止响铃 */
    public void stopRing() {
        try {
            Logger.get().d(TAG, "stopRing");
            // Only outgoing calls post a stop message, so only they report ring time from here.
            if (mHandler != null && isOutGoing()) {
                mHandler.sendEmptyMessage(MSG_STOP_RING);
            }
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                // Reset returns the player to the idle state so a later ringing() can set a new
                // data source.
                mMediaPlayer.reset();
            }
            if (mVibrator != null) {
                mVibrator.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Pending play or stop messages are dropped and the Handler nulled; the null checks in
            // the senders then skip any later request.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRingModeReceiver != null) {
            // Unregistered only if getBroadcastReceiver created it, and nulled so a second call
            // does nothing.
            this.unregisterReceiver(mRingModeReceiver);
            mRingModeReceiver = null;
        }
        UserInfoProvider.getInstance().unregisterLoginStatusCallback(this);
        CallStateManager.getInstance(CallStateManager.ModuleType.CALL).endVoip();
        RongCallEventManager.getInstance().unregisterAudioRouteChangedListener(true);
    }

    @Override
    public boolean isCanLogout(boolean isAll) {
        // Each logout hook passes this activity to LoginStatusHelper and returns its result.
        return LoginStatusHelper.isCanLogout(this,isAll);
    }

    @Override
    public boolean clearLocalData() {
        return LoginStatusHelper.clearLocalData(this);
    }

    @Override
    public void preLogout(LogoutCallback lc) {
        LoginStatusHelper.preLogout(this,lc);
    }

    @Override
    public void postLogout() {
        LoginStatusHelper.postLogout(this);
    }

    @Override
    public void onLogin(boolean b) {

    }

    /**
     * 根据控件宽高构建布局参数
     */
    public FrameLayout.LayoutParams getLayoutParams(int width, int height) {
        // Both sizes go to FrameLayout.LayoutParams as given, so match or wrap constants work too;
        // the view is centered.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
        flp.gravity = Gravity.CENTER;
        return flp;
    }
}
