/*
 * Adapts the engine's meeting client to ResultCallback2, turning each failure into onError(code
 * value, code name) and each success into onSuccess. buildMeetingData and extractRoomInfo both
 * register a kick listener, store the returned session and hand back its session id together with
 * its data bytes. setNotifyListener stores the listener and forwards meeting-closed, notify and
 * response events to it. Kick events reach the listener only through the stored field, so kicks
 * arriving before setNotifyListener are dropped. Every call goes through the engine singletons,
 * and this class keeps only the last session and listener.
 */
package com.qualatec.rtc.meeting

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback

import app.rtc.events.RtcSignalListener
import app.rtc.events.SignalingClient
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.RCRTCMeetingClient
import cn.rongcloud.rtc.api.RCRTCMeetingSession
import cn.rongcloud.rtc.api.callback.IRCRTCMeetingListener
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.RCRTCParamsType
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2

class SignalManager : SignalingClient {
    val logTag = "AndroidSignalManager"
    /**
     * Last session returned by buildMeetingData or extractRoomInfo; each success overwrites it.
     */
    private var session: RCRTCMeetingSession? = null
    /**
     * Stays null until setNotifyListener runs; the kick listener uses a safe call, so it ignores
     * kicks while this is null.
     */
    private var notifyListener: RtcSignalListener? =null
    override fun joinRoom(roomId:String, meetingData:ByteArray, callback:ResultCallback2<Unit>) {
        RCRTCMeetingClient.getInstance().joinRoom(roomId, meetingData, object : IRCRTCResultCallback() {
            override fun onFailed(errorCode: RTCErrorCode) {
                callback.onError(errorCode.value, errorCode.name)
            }

            override fun onSuccess() {
                callback.onSuccess(Unit)
            }
        })
    }

    override fun joinRoomWithSignal(
        roomId: String,
        meetingData: ByteArray,
        needcallsignal: Boolean,
        callback: ResultCallback2<Unit>
    ) {
        // needcallsignal is passed after the callback, which is the argument order of the engine
        // method.
        RCRTCMeetingClient.getInstance().joinRoomWithSignal(roomId, meetingData, object : IRCRTCResultCallback() {
            override fun onFailed(errorCode: RTCErrorCode) {
                callback.onError(
                    errorCode.value,errorCode.name
                )
            }
            override fun onSuccess() {
                callback.onSuccess(Unit)
            }
        },needcallsignal)
    }

    override fun buildMeetingData(meetingData: ByteArray, callback: ResultCallback2<Pair<String,ByteArray>>) {
        // A new engine event listener is registered on every call, before the request is sent.
        registerKickListener()
        RCRTCMeetingClient.getInstance().buildMeetingData(meetingData, object : IRCRTCResultDataCallback<RCRTCMeetingSession>() {

            override fun onSuccess(data: RCRTCMeetingSession) {
                setSession(data)
                // The pair is (roomInfo.sessionId, session data bytes), the same shape that
                // extractRoomInfo returns.
                callback.onSuccess(Pair(data.roomInfo.sessionId, data.data))
            }

            override fun onFailed(errorCode: RTCErrorCode) {
                callback.onError(errorCode.value, errorCode.name)
            }
        })
    }

    override fun extractRoomInfo(meetingData: ByteArray, callback: ResultCallback2<Pair<String,ByteArray>>) {
        registerKickListener()
        RCRTCMeetingClient.getInstance().extractRoomInfo(meetingData, object : IRCRTCResultDataCallback<RCRTCMeetingSession>() {
            override fun onSuccess(data: RCRTCMeetingSession) {
                setSession(data)
                callback.onSuccess(Pair(data.roomInfo.sessionId, data.data))
            }

            override fun onFailed(errorCode: RTCErrorCode) {
                callback.onError(errorCode.value,errorCode.name)
            }

        })
    }


    override fun setNotifyListener(notifyListener: RtcSignalListener) {
        this.notifyListener =notifyListener
        // The anonymous listener captures the parameter rather than the field, so it forwards to
        // the listener passed in this call.
        RCRTCMeetingClient.getInstance().setMeetingListener(object : IRCRTCMeetingListener {
            override fun onMeetingClosed(meetingId: String) {
                LogHelper.i(logTag, "onEndMeeting,meetingId" to meetingId)
                notifyListener.onMeetingClosed(meetingId)
            }
            override fun onNotify(signalType: Int, pbBuffer: ByteArray) {
                LogHelper.i(logTag, "onNotify,signalType" to signalType)
                notifyListener.onSignal(signalType,pbBuffer)
            }
            override fun onResponse(code: Int, pbBuffer: ByteArray?) {
                // Every response code is forwarded, whatever the log label says; pbBuffer may be
                // null and is passed on unchanged.
                LogHelper.i(logTag, "onGetMeetingLife,code" to code)
                notifyListener.onResponse(code,pbBuffer)
            }
        })
    }

    /**
     * timeout and isQuery go to the engine unchanged; the reply bytes are returned as received.
     */
    override fun sendSignal(targetId: String, signalingName: String, isQuery: Boolean, pbBuffer: ByteArray, timeout: Int, callback: ResultCallback2<ByteArray>) {
        RCRTCMeetingClient.getInstance().sendSignal(
            targetId,
            signalingName,
            isQuery,
            pbBuffer,
            timeout,
            object : IRCRTCResultDataCallback<ByteArray>() {
                override fun onSuccess(data: ByteArray) {
                    callback.onSuccess(data)
                }

                override fun onFailed(errorCode: RTCErrorCode) {
                    callback.onError(errorCode.value,errorCode.name)
                }

            }
        )
    }

    private fun registerKickListener() {
        RCRTCEngine.getInstance().registerEventListener(object : IRCRTCEngineEventListener() {
            override fun onKicked(roomId: String, kickedReason: RCRTCParamsType.RCRTCKickedReason) {
               // The field is read at kick time, so the most recently set listener receives the
               // event, with the reason reduced to its int value.
               notifyListener?.onKicked(roomId,kickedReason.value)
            }

        })
    }

    fun setSession(session:RCRTCMeetingSession){
        this.session =session
    }

}
