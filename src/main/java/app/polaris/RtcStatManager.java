/*
 * Tracks room and stream state for quality reporting. Publish, receive, ICE, XOR, audio-device and
 * video-type updates become messages for a QualityReporter running on its own HandlerThread. Join
 * and stream events are also queued as R1 and R2 work in PolarisManager. start must set a
 * non-empty room id first, because sendMessage drops every message while the room id is empty and
 * creates the handler thread lazily on the first message it accepts. Other paths build
 * tab-separated text and send it as a room notice through SignalManager. release stops the
 * handler, clears room state and unregisters the stream-type listener.
 */
package app.polaris;

import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

import app.callback.OperationCallback;
import app.rtc.SignalManager;
import app.rtc.conn.RTCConnectionHolder;
import app.rtc.conn.StreamInfo;
import app.stream.StreamTypeSwitcher;
import app.util3.CpuInfo;
import app.util3.CpuUsageMonitor;
import app.util3.RtcLog;

import io.rong.imlib.RongCoreClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public enum RtcStatManager implements StreamTypeSwitcher.OnStreamTypeChangedListener {
    @Deprecated instance;

    /**
     * Message codes that sendMessage puts on the handler's messages.
     */
    public final static int WHAT_ADD_PUBLISH = 1;
    public final static int WHAT_REMOVE_PUBLISH = 2;
    public final static int WHAT_ADD_RECEIVE = 3;
    public final static int WHAT_REMOVE_RECEIVE = 4;
    public final static int WHAT_RELEASE = 5;
    public final static int WHAT_UPDATE_ICE_STATE = 6;
    public final static int WHAT_SET_XOR_MODE = 7;
    public final static int WHAT_VIDEO_TYPE_CHANGE = 8;
    public final static int WHAT_START_AUDIO_DEVICE_COUNT = 9;
    public final static int WHAT_SET_ICE_DECOUPLE_MODE = 10;

    private String mRoomId;
    private RCRTCLiveRole mRole;
    /**
     * Created lazily by sendMessage; null before the first accepted message and again after
     * release.
     */
    private QualityReporter mHandler;
    private int mRealRoomType;
    /**
     * Kept so that a handler created later still receives the holder.
     */
    private RTCConnectionHolder mConnectionHolder;
    private long mRoomCreateTime = 0;
    private long mUserJoinTime = 0;

    public void addPublish(List<ReportForm> data) {
        sendMessage(WHAT_ADD_PUBLISH, data);
    }

    public void removePublish(List<String> data) {
        sendMessage(WHAT_REMOVE_PUBLISH, data);
    }

    public void addReceive(List<ReportForm> data) {
        sendMessage(WHAT_ADD_RECEIVE, data);
    }

    public void removeReceive(List<String> data) {
        sendMessage(WHAT_REMOVE_RECEIVE, data);
    }

    /**
     * quitSafely lets messages that are already due be handled first, including the release
     * message just sent, before the looper stops. mRole and mRealRoomType are not cleared.
     */
    public void release() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(WHAT_RELEASE);
            mHandler.getLooper().quitSafely();
        }
        mHandler = null;
        mRoomId = null;
        mConnectionHolder = null;
        StreamTypeSwitcher.removeListener(this);
    }

    /**
     * The listener is registered even when roomId is empty, but the R1 work is queued only for a
     * non-empty room id; role must be non-null because reportRoomJoin calls getType on it.
     */
    public void start(String roomId, int realRoomType, RCRTCLiveRole role, long roomCreateTime, long userJoinTime,
                      String sessionId) {
        StreamTypeSwitcher.addListener(this);
        mRoomId = roomId;
        mRealRoomType = realRoomType;
        mRole = role;
        if (!TextUtils.isEmpty(mRoomId)) {
            reportRoomJoin(roomCreateTime, userJoinTime, sessionId);
        }
    }

    public final void reportRoomJoin(long roomCreateTime, long joinTime, String sessionId) {
        PolarisManager.getInstance().enqueueR1(mRoomId, mRealRoomType, mRole.getType(), joinTime, roomCreateTime, sessionId);
    }

    /**
     * Messages are dropped while there is no room id. The first accepted message starts a
     * HandlerThread named after this class and gives the new handler any connection holder set
     * earlier.
     */
    public final void sendMessage(int what, Object obj) {
        if (TextUtils.isEmpty(mRoomId)) {
            RtcLog.logVerbose("RongRtcStatMagr", "sendMsg RoomId is Null, what=" + what);
            return;
        }
        if (mHandler == null) {
            HandlerThread ht = new HandlerThread("RongRtcStatMagr");
            ht.start();
            mHandler = new QualityReporter(ht.getLooper(), mRoomId, mRole);
            if (mConnectionHolder != null) {
                mHandler.setConnectionHolder(mConnectionHolder);
            }
        }
        mHandler.obtainMessage(what, obj).sendToTarget();
    }

    /**
     * Sends the text as a room notice for mRoomId. Verbose copies of the data are logged only
     * while PolarisReporter is enabled, and a failure is logged with its error code.
     */
    public final void reportData(final String data) {
        if (PolarisReporter.getInstance().isEnabled()) {
            RtcLog.logVerbose("polarisQualityReport", "data : " + data);
        }
        SignalManager.getInstance().sendRoomNotice(mRoomId, data, new OperationCallback() {
            @Override
            public void onSuccess() {
                if (PolarisReporter.getInstance().isEnabled()) {
                    RtcLog.logVerbose("polarisQualityReport", "ReportSuccess-->>data : " + data);
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                RtcLog.logVerbose("RongRtcStatMagr", "setRTCUserState Failed: " + rtcErrorCode.getValue());
                if (PolarisReporter.getInstance().isEnabled()) {
                    RtcLog.logVerbose("polarisQualityReport", "ReportFailed-->>data : " + data);
                }
            }
        });
    }

    public String getRoomId() {
        return mRoomId;
    }

    /**
     * Builds, for subscribe=false, begin=false and ids [a, b], the text "R2\tpublish\tend\ra\tb\r"
     * followed by the role type.
     */
    public void onReportR2(boolean isSubscribe, boolean isBegin, List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(mRoomId)) {
            RtcLog.logVerbose("RongRtcStatMagr", "reportR2 RoomId is Null");
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("R2");
        builder.append("\t");
        builder.append(isSubscribe ? "subscribe" : "publish");
        builder.append("\t");
        builder.append(isBegin ? "begin" : "end");
        builder.append("\r");

        for (String id : ids) {
            builder.append(id).append("\t");
        }
        // The ids list is non-empty here because of the early return, so the last character is
        // always the trailing tab.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("\r").append(mRole.getType());
        reportData(builder.toString());
    }

    /**
     * 用户所在房间信息
     */
    public void reportR1UsingTCP(int roomType) {
        // Default kept when RongCoreClient.getVersion is missing at runtime and throws
        // NoSuchMethodError.
        String ver = "6.0.0";
        try {
            ver = RongCoreClient.getVersion();
        } catch (NoSuchMethodError e) {
            // keep the default version
        }
        StringBuilder builder = new StringBuilder();
        builder.append("R1").append("\t");
        builder.append(RCRTCEngine.getVersion()).append("\t");
        builder.append(ver).append("\t");
        builder.append("Android").append("\t");
        // Brand and device name are appended with no separator between them.
        builder.append(Build.BRAND).append(CpuInfo.getDeviceName()).append("\t");
        builder.append(Build.VERSION.RELEASE).append("\t");
        builder.append(-1).append("\t");
        builder.append(-1).append("\t");
        builder.append(cn.rongcloud.rtc.engine.RtcEngineImpl.getInstance().getJoinTime()).append("\t");
        builder.append(roomType);
        reportData(builder.toString());
    }

    /**
     * Queues an R2 publish event, with isJoin as the begin flag, and then adds or removes publish
     * forms on the handler; null or empty data does nothing.
     */
    public void reportPublish(boolean isJoin, List<? extends StreamInfo> data, String sessionId) {
        if (data == null || data.isEmpty()) {
            return;
        }

        List<ReportForm> forms = new ArrayList<>();
        List<String> publish = new ArrayList<>();
        for (StreamInfo info : data) {
            // Each id is the stream id and the media type description joined by "_", the same
            // strings used for R2 and for removePublish.
            publish.add(info.getStreamId() + "_" + info.getMediaType().getDescription());
        }
        PolarisManager.getInstance().enqueueR2(false, isJoin, publish, sessionId);
        if (isJoin) {
            for (StreamInfo info : data) {
                ReportForm form = new ReportForm(
                        info.getStreamId(),
                        info.getMediaType()
                );
                forms.add(form);
            }
            addPublish(forms);
        } else {
            removePublish(publish);
        }
    }

    /**
     * 订阅的流信息
     */
    public void reportSubStreamUsingTCP(String id, String publishId, RCRTCMediaType mediaType, String sessionId) {
        // One receive form for the subscribed stream is queued for the handler, after the R2
        // subscribe-begin work.
        ReportForm form = new ReportForm(id, publishId, mediaType);
        List<ReportForm> list = new ArrayList<>();
        list.add(form);
        List<String> strIds = new ArrayList<>();
        strIds.add(id);
        PolarisManager.getInstance().enqueueR2(true, true, strIds, sessionId);
        addReceive(list);
    }

    /**
     * 取消订阅流信息
     */
    public void reportUnSubscribe(String unSub, String sessionId) {
        // The same single-id list feeds both the R2 subscribe-end work and the receive removal.
        ArrayList<String> strIds = new ArrayList<>();
        strIds.add(unSub);
        PolarisManager.getInstance().enqueueR2(true, false, strIds, sessionId);
        removeReceive(strIds);
    }

    /**
     * The holder is stored so that a handler created later by sendMessage also gets it.
     */
    public void setRTCConnectionHolder(RTCConnectionHolder holder) {
        this.mConnectionHolder = holder;
        if (mHandler != null) {
            mHandler.setConnectionHolder(holder);
        }
    }

    /**
     * Calls the handler directly on the caller's thread instead of through a message, and does
     * nothing before the handler exists.
     */
    public void usingTcpReportR3R4(cn.rongcloud.rtc.api.report.StatusReport statsData, Collection<ReportForm> forms,
                                   boolean isPublish, CpuUsageMonitor monitoring) {
        if (mHandler != null) {
            mHandler.reportR3R4(statsData, forms, isPublish, monitoring);
        }
    }

    @Override
    public void onVideoStreamTypeChanged(RCRTCStreamType old, RCRTCStreamType now, String sessionId) {
        ReportForm form = new ReportForm(null, sessionId, RCRTCMediaType.VIDEO, now);
        sendMessage(WHAT_VIDEO_TYPE_CHANGE, form);
    }

    /**
     * The int is boxed as the message obj; the same holds for the three record methods below.
     */
    public void recordICEState(int iceState) {
        sendMessage(WHAT_UPDATE_ICE_STATE, iceState);
    }

    public void recordXORMode(int xorMode) {
        sendMessage(WHAT_SET_XOR_MODE, xorMode);
    }

    public void recordStartAudioDeviceCount(int count) {
        sendMessage(WHAT_START_AUDIO_DEVICE_COUNT, count);
    }

    public void recordIceDecoupleMode(int iceDecoupleMode) {
        sendMessage(WHAT_SET_ICE_DECOUPLE_MODE, iceDecoupleMode);
    }
}
