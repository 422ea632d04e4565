/*
 * Runs one probe session at a time on its own HandlerThread. start posts onGetProbeToken, and each
 * step posts the next once its async callback succeeds: room users, offer creation with the probe
 * track attached, sending the offer with the token, applying the answer, then onProbeStarted.
 * onProbeStarted starts the timer and schedules a stop after 30 seconds. Any failure goes through
 * fail, which posts stop and notifies the start listener. The started flag gates post, so
 * callbacks that arrive after a stop are dropped.
 */
package probe;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Pair;

import app.audio.AudioDeviceManager;
import app.rtc.SignalManager;
import app.rtc.callback.DocsFileBinder;
import app.rtc.callback.OperationCallback;
import app.rtc.conn.PeerConnectionFactoryHolder;
import app.rtc.conn.PeerObserver;
import app.rtc.conn.RTCConnectionHolder;
import app.rtc.conn.StreamInfo;
import app.rtc.probe.BroadcastSession;
import app.rtc.probe.CallManager;
import app.util3.RtcLog;
import app.util3.RtcLogger;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.RtpReceiver;
import cn.rongcloud.rtc.core.SessionDescription;

import rtc.config.MediaConfig2;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RTCProbeManager {
    private static final String TAG = "RTCProbeManager";

    /**
     * Progress receiver; it is handed to the probe timer and told of interrupts and completion.
     */
    public CallManager callback;
    /**
     * Created by each forceStop and counted down at the end of stopInternal, so forceStop can wait
     * for teardown.
     */
    public CountDownLatch latch;
    public boolean started;
    public final Object lock = new Object();
    public OperationCallback listener;
    public Handler handler;

    public BroadcastSession probeConfig;
    public PersonBuilders probe;
    public RTCConnectionHolder session;

    public String token;
    public String requestId;

    public EventInstanceDao probeTimer;

    public PeerConnectionFactoryHolder peerFactory;
    public MediaConfig2 reporter;



    /**
     * Only stores the factory and media config; nothing runs until start.
     */
    public RTCProbeManager(PeerConnectionFactoryHolder factory,
                           AudioDeviceManager audioDeviceProvider,
                           MediaConfig2 config2) {
        this.reporter = config2;
        this.peerFactory = factory;
    }


    /**
     * A null config, or a call while started, is reported to the given listener. Each accepted
     * start creates a new HandlerThread, whose looper stopInternal quits.
     */
    public void start(BroadcastSession probeConfig, OperationCallback l) {
        if (probeConfig == null) {
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.STARTPROBEFORIMPL, "code|desc", RTCErrorCode.RongRTCCodeParameterError.getValue(), "RTCProbeConfig is Null!");
            if (l != null) {
                l.onFailed(RTCErrorCode.RongRTCCodeParameterError);
            }
            return;
        }
        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.STARTPROBEFORIMPL, "config|isStarted", probeConfig, started);
        synchronized (lock) {
            if (started) {
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.STARTPROBEFORIMPL, "code|desc", RTCErrorCode.RTC_PROBE_TEST_STARTED.getValue(), "RTCProbeManager is started!");
                if (l != null) {
                    l.onFailed(RTCErrorCode.RTC_PROBE_TEST_STARTED);
                }
                return;
            }
            started = true;
            this.probeConfig = probeConfig;
            this.listener = l;
            HandlerThread thread = new HandlerThread("RTCProbeManager:" + this.hashCode());
            thread.start();
            handler = new Handler(thread.getLooper());
            post(this::onGetProbeToken);
        }

    }

    /**
     * Queues stopInternal ahead of pending steps on the probe thread and waits up to 3000 ms for
     * the latch while holding lock, so a concurrent start blocks until then. The listener here is
     * the parameter, not the start listener field, and it gets onSuccess after the wait whether or
     * not teardown finished in time.
     */
    public void forceStop(boolean isForInternal, OperationCallback listener) {
        RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.STOPPROBEFORIMPL, "interiorForceStop", isForInternal);
        long start;
        synchronized (lock) {
            if (!started) {
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.STOPPROBEFORIMPL, "code|desc", RTCErrorCode.RTC_PROBE_TEST_NOT_START.getValue(),
                        RTCErrorCode.RTC_PROBE_TEST_NOT_START.getReason());
                if (listener != null) {
                    listener.onFailed(RTCErrorCode.RTC_PROBE_TEST_NOT_START);
                }
                return;
            }
            latch = new CountDownLatch(1);
            start = System.nanoTime();
            // postAtFrontOfQueue returns false once the looper has quit; then there is nothing to
            // wait for, and the method goes straight to reporting.
            if (this.handler.postAtFrontOfQueue(() -> stopInternal(isForInternal))) {
                try {
                    latch.await(3000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Converts elapsed nanoseconds to milliseconds: 1,500,000 ns is logged as 1.5ms.
        RtcLogger.logListenerRoomEvent(RtcLogger.RtcLogTag.STOPPROBEFORIMPL, "useTime", ((1.0 * (System.nanoTime() - start)) / 1000000) + "ms");
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Also forwards to a running probe timer, so a callback set after onProbeStarted still reaches
     * it.
     */
    public void setCallback(CallManager callback) {
        this.callback = callback;
        if (probeTimer != null) {
            probeTimer.setCallback(callback);
        }
    }

    public final void onGetProbeToken() {
        RtcLog.logInfo(TAG, "[onGetProbeToken] ==> ");
        checkThread();

        // The first element of the pair names the probe in createAndSetOffer, and the second
        // becomes the token in sendOffer.
        SignalManager.getInstance().getRoomUsers(new DocsFileBinder<Pair<String, String>>() {
            @Override
            public void onSuccess(Pair<String, String> pair) {
                post(() -> createAndSetOffer(pair));
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                fail(errorCode);
            }
        });
    }

    /**
     * 内部调用方法，如果遇到内部错误无法继续探测，需要调用此方法通知管理器进行停止操作
     */
    public final void stop() {
        stopInternal(false);
    }

    /**
     * Tears everything down in order and may run more than once. onInterrupt fires only for
     * internal stops while still started, and started is cleared early so that later posts are
     * refused.
     */
    public final void stopInternal(boolean isForInternal) {
        RtcLog.logInfo(TAG, "[onStop] ==> ");
        checkThread();
        CallManager cb = callback;
        if (isForInternal && started && cb != null) {
            cb.onInterrupt(RTCErrorCode.RTC_PROBE_INTERRUPT_BY_INTERNAL);
        }
        started = false;
        // Must run before token and requestId are cleared, because it sends them.
        notifyMediaServerStop();
        token = null;
        requestId = null;
        if (probe != null) {
            probe.stop();
        }
        probe = null;
        if (probeTimer != null) {
            probeTimer.stop();
        }
        probeTimer = null;
        if (session != null) {
            session.release10();
        }
        session = null;
        probeConfig = null;
        if (handler != null) {
            // Quitting the looper ends the probe thread and discards queued steps, including the
            // pending 30-second timeout.
            handler.getLooper().quit();
        }
        if(latch != null){
            // Releases forceStop, which may be waiting on this latch.
            latch.countDown();
        }
    }


    /**
     * session must exist before attachTrack, which adds the local stream to it; the offer result
     * comes back through OfferCallback.
     */
    public final void createAndSetOffer(Pair<String, String> roomInfo) {
        RtcLog.logInfo(TAG, "[createAndSetOffer] ==> token:" + (TextUtils.isEmpty(token) ? "" : "***"));
        checkThread();
        session = new RTCConnectionHolder(peerFactory, reporter, sessionListener, 0);
        probe = new PersonBuilders(roomInfo.first, probeConfig);
        attachTrack(probe);
        session.createOfferInternal("RTCProbeManager", false, this.probeConfig.getMediaOption(), false,
                new OfferCallback(this, roomInfo));
    }

    /**
     * Keeps the token and a fresh random requestId so that notifyMediaServerStop can later report
     * the stop for this same request.
     */
    public final void sendOffer(SessionDescription data, String token) {
        RtcLog.logInfo(TAG, "[sendOffer] ==> data:" + data + ",token:" + (TextUtils.isEmpty(token) ? "" : "***"));
        checkThread();
        this.token = token;
        requestId = UUID.randomUUID().toString();
        SignalManager.getInstance().sendSessionDescription(data, token, requestId, new DocsFileBinder<SessionDescription>() {
            @Override
            public void onSuccess(SessionDescription answer) {
                post(() -> setAnswer(answer));
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                RTCProbeManager.this.fail(errorCode);
            }
        });
    }

    public final void setAnswer(SessionDescription data) {
        RtcLog.logInfo(TAG, "[setAnswer] ==> data:" + data);
        checkThread();
        session.setRemoteSDP(data, this.probeConfig.getMediaOption(), this.probeConfig.getAnswerOption(), -1, -1, -1, -1, new OperationCallback() {
            @Override
            public void onSuccess() {
                post(() -> onProbeStarted());
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                RTCProbeManager.this.fail(errorCode);
            }
        });

    }

    /**
     * Runs once the answer is applied. It starts the probe timer with the current callback,
     * releases the probe and arms the timeout, and only then reports success to the start
     * listener.
     */
    public final void onProbeStarted() {
        RtcLogger.logListenerRoomEvent(RtcLogger.RtcLogTag.STARTPROBEFORIMPL, "code", 0);
        checkThread();
        probeTimer = new EventInstanceDao(session, 2000);
        probeTimer.setCallback(callback);
        probe.release();
        scheduleTimeout();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public final void scheduleTimeout() {
        // After 30 * 1000 = 30000 ms the probe stops normally and the callback gets onComplete; an
        // earlier stop quits the looper and drops this task.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RTCProbeManager.this.stop();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }, 30 * 1000);
    }

    public PeerObserver sessionListener = new PeerObserver() {

        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnected() {
        }

        // Reports the disconnect as RTC_ICE_DISCONNECT at once, then posts the stop to the probe
        // thread.
        @Override
        public void onDisconnected() {
            CallManager cb = callback;
            if (cb != null) {
                cb.onInterrupt(RTCErrorCode.RTC_ICE_DISCONNECT);
            }
            post(() -> stop());
        }

        @Override
        public void onSdpReceived(String type) {
        }

        @Override
        public void onRemoveTrack(RtpReceiver receiver) {
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        }
    };

    /**
     * Passes the config to the factory first, then puts its track into a local stream named by its
     * stream id and adds that stream to session.
     */
    public final void attachTrack(StreamInfo config) {
        peerFactory.attachTrack(config);
        MediaStream mediaStream = peerFactory.createLocalStream(config.getStreamId());
        mediaStream.addTrack(config.getTrack());
        session.addStream(mediaStream);

    }

    /**
     * Only logs when called off the probe thread; callers ignore the result, so nothing is
     * blocked.
     */
    public final boolean checkThread() {
        Thread current = Thread.currentThread();
        if (current != this.handler.getLooper().getThread()) {
            RtcLog.logVerbose(TAG, "Current Thread is " + current.getName() + ", Not on RTCProbe thread!");
            return false;
        }
        return true;
    }

    /**
     * Returns false without queuing once started is false, which drops results that arrive after a
     * stop.
     */
    public final boolean post(Runnable runnable) {
        if (!started) {
            return false;
        }
        return this.handler.post(runnable);
    }

    /**
     * Posts stop rather than running it, which keeps teardown on the probe thread; notifyFailed
     * runs on the caller's thread.
     */
    public final void fail(RTCErrorCode errorCode) {
        RtcLog.logInfo(TAG, "[failed] ==> errorCode:" + errorCode);
        post(this::stop);
        notifyFailed(errorCode);
    }

    public final void notifyMediaServerStop() {
        RtcLog.logInfo(TAG, "[notifyMediaServerStop] ==> ");
        // The token stays empty until sendOffer runs, and it is cleared on stop.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        SignalManager.getInstance().setDeviceStatus(token, requestId, new OperationCallback() {
            @Override
            public void onSuccess() {
                RtcLog.logInfo(TAG, "[notifyMediaServerStop] ==> onSuccess");
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                RtcLog.logVerbose(TAG, "[notifyMediaServerStop] ==> onFailed:" + errorCode);
            }
        });
    }

    /**
     * Clears listener after use, so a start listener hears at most one failure and no later
     * success.
     */
    public final void notifyFailed(RTCErrorCode errorCode) {
        RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.STARTPROBEFORIMPL, "code|desc", errorCode.getValue(), errorCode.getReason());
        OperationCallback l = listener;
        if (l != null) {
            l.onFailed(errorCode);
        }
        listener = null;
    }



}
