/*
 * Tracks RTC heartbeat pings by sequence id and decides, from how long the oldest unanswered one
 * has waited, whether to leave the room or force a reconnect. The constructor registers a listener
 * with the IM client. Its send callback records each ping in pendingPings. Its reply callback
 * clears answered pings, resets or records per-room state in the PingManager, and posts engine
 * messages. handlePingFailure applies the two age checks, preferring leave over reconnect. After
 * release() sets a volatile flag, both callbacks return at once; PingManager.stopPing calls it.
 */
package app.heartbeat;

import android.os.RemoteException;
import android.text.TextUtils;

import app.util3.RtcLog;
import app.util3.RtcLogger;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRTCHeartbeatListener;
import io.rong.imlib.IRongCoreListener;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HeartbeatManager implements Releasable {
    public PingManager pingManager;
    /**
     * An entry stays here until a pong arrives in time for it or for a ping sent at or after it.
     * Both listener callbacks and the age checks iterate and change this map.
     */
    public Map<Integer, PingRecord> pendingPings = new ConcurrentHashMap<>();// 按seqId记录尚未成功回复的ping

    /**
     * Margin subtracted from offlineKickMillis in isReconnectNeeded: with the default 60000 ms
     * kick time, a ping pending 45000 ms qualifies for a reconnect.
     */
    public long pongTimeout = 15 * 1000;//判断pong是否超时
    /**
     * Margin for isLeaveRoomNeeded: with a 60000 ms kick time the room is left once a ping has
     * waited 55000 ms, which is 10000 ms after the reconnect threshold.
     */
    public long tolerance = 5 * 1000;//阈值

    /**
     * Volatile so the value written by release() is seen by the listener callbacks, which may run
     * on other threads.
     */
    public volatile boolean released = false;

    public HeartbeatManager(PingManager pingManager) {
        this.pingManager = pingManager;
        // Each instance registers its own listener, and both callbacks read this instance's
        // pingManager and pendingPings.
        IMLibRTCClient.getInstance().SetRTCHeartbeatListenerEx(new IRTCHeartbeatListener.Stub() {
            @Override
            public void OnRTCHeartbeat(int request, String uid) throws RemoteException {
            }

            @Override
            public void OnRTCHeartbeatSend(String roomid, int seqId) throws RemoteException {
                // The ping is recorded before the age checks run, so the new entry is included,
                // though at age zero it cannot cross either threshold.
                if (released) return;
                long sendTime = System.currentTimeMillis();
                RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PINGRTCSEND, "roomId|seqId|time", roomid, seqId, sendTime);
                PingRecord.PingRecordBuilder builder = new PingRecord.PingRecordBuilder();
                builder.setSeqId(seqId).setSendTime(sendTime);
                PingRecord pingRecord = builder.build();
                pendingPings.put(seqId, pingRecord);
                // Every send also runs the age checks, so a ping that never got a reply leads to
                // leave or reconnect on a later tick; the code passed here only appears in the
                // leave log.
                handlePingFailure(roomid, RTCErrorCode.RCRTCCodeRTCPingSend.getValue());
            }

            @Override
            public void OnRTCHeartbeatWithSeqId(int code, final String roomId, int seqId, long pongTime) throws RemoteException {
                if (released) return;
                long responseTime = System.currentTimeMillis();
                final PingManager rtcPingManager = pingManager;

                if (code == 0) {
                    RtcLogger.listenerResult(RtcLogger.RtcLogTag.PINGRTCRESPONSE, "roomId|seqId|code|time", roomId, seqId, code, responseTime);
                    PingRecord pingRecord = pendingPings.get(seqId);
                    if (pingRecord != null) {
                        // A pong counts only if it came within offlineKickMillis of its send; then
                        // it and every pending ping sent no later than it are dropped. Example:
                        // seq 3 sent at t=0, 4 at t=10000, 5 at t=20000; a pong for 4 at t=21000
                        // removes 4 and 3 and keeps 5.
                        if (responseTime - pingRecord.sendTime < rtcPingManager.offlineKickMillis) {
                            pendingPings.remove(seqId);
                            // Removing while iterating is allowed because ConcurrentHashMap
                            // iterators are weakly consistent.
                            for (Iterator<Integer> iterator = pendingPings.keySet().iterator(); iterator.hasNext(); ) {
                                int key = iterator.next();
                                if (pendingPings.get(key).sendTime <= pingRecord.sendTime) {
                                    pendingPings.remove(key);
                                }
                            }
                        } else {
                            // A late pong leaves every pending entry in place, so they keep aging
                            // toward the thresholds.
                            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.TIMERHEARTBEAT, "task|reason", "OnRTCHeartbeatWithSeqId", "PongTime overtime");
                        }
                    }

                    // Read before addRoom below resets the room's PingInfo, so this holds the code
                    // left by an earlier failure.
                    int errCode = rtcPingManager.getPingErrorCode(roomId);
                    int missCount = rtcPingManager.getPingMissCount(roomId);
                    if (errCode != 0) {
                        RtcLog.logVerbose("TimerHeartBeat",
                                "sendRTCPing.Success :  mPingErrorCode : " + errCode + " , roomId :" + roomId + " , MainRoomId :" +
                                        rtcPingManager.roomId);
                    } else {
                        RtcLog.logInfoLegacy("TimerHeartBeat", "sendRTCPing.Success : " + roomId + " , MainRoomId :" + rtcPingManager.roomId);
                    }

                    // A successful pong re-registers the room with a fresh PingInfo(0, 0),
                    // clearing its error code and miss count.
                    rtcPingManager.addRoom(roomId);
                    if (TextUtils.equals(roomId, rtcPingManager.roomId)) {
                        // If the main room's last failure was an invalid channel or a response
                        // timeout, message 8000 is posted and the 2092 message below is skipped.
                        if (errCode == IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID.getValue() || errCode == IRongCoreEnum.CoreErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                            RtcEngineImpl.getInstance().sendMessage(8000);
                            return;
                        }
                    }
                    // Other rooms, and the main room after other errors, post 2092 with roomId and
                    // pongTime unless the current room type is MEETING_AND_ROOM.
                    if (RCRTCRoomType.MEETING_AND_ROOM != RtcEngineImpl.getInstance().getRoom().getRoomType()) {
                        RtcEngineImpl.getInstance().sendMessage(2092, roomId, pongTime);
                    }
                } else {
                    RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.PINGRTCRESPONSE, "roomId|seqId|code|time", roomId, seqId, code, responseTime);
                    RTCErrorCode errorCode = RTCErrorCode.valueOf(code);
                    int errValue = errorCode.getValue();
                    // recordPingError adds one miss for a known room, or creates the entry with
                    // this code.
                    rtcPingManager.recordPingError(roomId, errValue);
                    PingRecord ping = pendingPings.get(seqId);
                    // A failed ping with no pending record is added stamped with the reply time,
                    // so it begins aging from now.
                    if (ping == null) {
                        PingRecord.PingRecordBuilder builder = new PingRecord.PingRecordBuilder();
                        builder.setSeqId(seqId).setSendTime(responseTime);
                        PingRecord pingRecord = builder.build();
                        pendingPings.put(seqId, pingRecord);
                    }
                    // Only the main room reacts further. With auto-reconnect on, no age check runs
                    // here: while the IM link is connected, code 40001 or no-matched-room resets
                    // the room and posts 8101. With it off, the age checks run just as they do on
                    // a send.
                    if (TextUtils.equals(roomId, rtcPingManager.roomId)) {
                        if (rtcPingManager.enableAutoReconnect) {
                            if (RongCoreClient.getInstance().getCurrentConnectionStatus() == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                if (errorCode.getValue() == 40001 || errorCode
                                        .getValue() == RTCErrorCode.RongRTCCodeNoMatchedRoom
                                        .getValue()) {
                                    rtcPingManager.addRoom(roomId);
                                    RtcEngineImpl.getInstance().sendMessage(8101);
                                }
                            }
                        } else {
                            handlePingFailure(roomId, errorCode.getValue());
                        }
                    }
                }
            }
        });
    }

    /**
     * True only when the IM connection is not CONNECTED and some pending ping has waited at least
     * offlineKickMillis minus pongTimeout; a 20 s kick time gives a 5000 ms threshold. The loop
     * stops at the first match.
     */
    public final boolean isReconnectNeeded() {
        if (RongCoreClient.getInstance().getCurrentConnectionStatus() == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return false;
        }
        boolean needReLogin = false;
        for (Iterator<Integer> iterator = pendingPings.keySet().iterator(); iterator.hasNext(); ) {
            int key = iterator.next();
            PingRecord oldPingRecord = pendingPings.get(key);
            if (System.currentTimeMillis() - oldPingRecord.sendTime >= pingManager.offlineKickMillis - pongTimeout) {
                needReLogin = true;
                break;
            }
        }
        return needReLogin;
    }

    /**
     * Never true with auto-reconnect on. Otherwise it is true once any pending ping has waited
     * offlineKickMillis minus tolerance, for example 15000 ms for a 20 s kick time, whatever the
     * connection state.
     */
    public final boolean isLeaveRoomNeeded() {
        if (pingManager.enableAutoReconnect) return false;
        boolean needLeaveRoom = false;
        for (Iterator<Integer> iterator = pendingPings.keySet().iterator(); iterator.hasNext(); ) {
            int key = iterator.next();
            PingRecord failedPingRecord = pendingPings.get(key);
            if (System.currentTimeMillis() - failedPingRecord.sendTime >= pingManager.offlineKickMillis - tolerance) {
                needLeaveRoom = true;
                break;
            }
        }
        return needLeaveRoom;
    }

    /**
     * Leaving takes precedence: it re-adds the room, stops the timer and releases this manager
     * through stopPing, then posts 9001. A reconnect is tried only when leaving is not needed, and
     * with neither condition nothing happens.
     */
    public final void handlePingFailure(String roomId, int errorCode) {
        if (isLeaveRoomNeeded()) {
            pingManager.addRoom(roomId);
            RtcLog.logVerbose("TimerHeartBeat", "The number of heartbeats has arrived.");
            pingManager.stopPing();
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.PINGFAILED4TIMESLEAVEROOM, "roomId|code", pingManager.roomId, errorCode);
            RtcEngineImpl.getInstance().sendMessage(9001);
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.TIMERHEARTBEAT, "task|reason", "quit", "PongTime overtime");
        } else if (isReconnectNeeded()) {
            pingManager.forceReconnectRtc();
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.TIMERHEARTBEAT, "task|reason", "forceConnect", "PongTime overtime");
        }
    }

    @Override
    public void release() {
        // Only sets the flag and does not unregister the listener; pending entries stay, but both
        // callbacks ignore any later event.
        released = true;
    }

    /**
     * Holder built through PingRecordBuilder; the builder here sets only seqId and sendTime, so
     * responseTime and code stay 0.
     */
    public static class PingRecord {
        public int seqId = 0;
        public long sendTime = 0;
        public long responseTime = 0;
        public int code = 0;

        public static class PingRecordBuilder {
            public int seqId;
            public long sendTime;
            public long responseTime;
            public int code;

            /**
             * Copies the builder's fields into a new record, so one builder can produce several
             * records.
             */
            public PingRecord build() {
                PingRecord pingRecord = new PingRecord();
                pingRecord.seqId = this.seqId;
                pingRecord.sendTime = this.sendTime;
                pingRecord.responseTime = this.responseTime;
                pingRecord.code = this.code;
                return pingRecord;
            }

            public PingRecordBuilder setSeqId(int seqId) {
                this.seqId = seqId;
                return this;
            }

            public PingRecordBuilder setSendTime(long sendTime) {
                this.sendTime = sendTime;
                return this;
            }
        }
    }
}
