/*
 * Forwards call-engine events to an application listener on a chosen Android Handler thread, and
 * logs most of them along the way. Each override in RCCallListenerWrapper first records the event
 * through CallReportUtil on the calling thread. It then wraps the forward in a Runnable that
 * postCallback posts to the handler. An event is dropped with a status log if the handler or the
 * listener is missing at post time. The Runnable checks the listener again when it runs, and it
 * logs an error instead of forwarding if the listener has since been cleared.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

/**
 * An IRCCallListener callback reaches mCallListener only if it is overridden here with a
 * postCallback forward; any callback left un-overridden runs IRCCallListener's own body instead.
 */
public class RCCallListenerWrapper extends IRCCallListener {

    /**
     * Application listener; it is null until setRCCallListener is called and can be replaced or
     * cleared later. It is read twice per event, once in postCallback when posting and once in the
     * Runnable when delivering, so the two reads can see different listeners.
     */
    private IRCCallListener mCallListener;
    /**
     * Fixed at construction; every forward runs on this Handler's looper thread in the order it
     * was posted. If it is null, postCallback drops every event.
     */
    private final Handler mCallBackHandler;

    public RCCallListenerWrapper(Handler handler) {
        this.mCallBackHandler = handler;
    }


    /**
     * Gate for all forwarding: it posts only when both the handler and the listener exist, and
     * otherwise logs one status line and discards the Runnable, so events that arrive before
     * setRCCallListener are lost, not queued.
     */
    private void postCallback(Runnable runnable) {
        if (mCallBackHandler == null || mCallListener == null) {
            CallReportUtil.libStatus("IRCCallListener", "desc", "callBackHandler or IRCCallListener is empty");
            return;
        }
        mCallBackHandler.post(runnable);
    }

    @Override
    public void onCallConnected(RongCallSession callSession) {
        // Logging happens on the calling thread before posting, so it is recorded even when the
        // event is then dropped; callSession must be non-null because toString is called on it
        // here.
        CallReportUtil.libStatus("onCallConnected", "callSession", callSession.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                // Re-checked at run time because the listener can be cleared between posting and
                // execution; every Runnable below repeats this check.
                if (mCallListener == null) {
                    callListenerError("onCallConnected");
                    return;
                }
                mCallListener.onCallConnected(callSession);
            }
        });
    }


    @Override
    public void onCallDisconnected(RongCallSession callSession, RCCallReason reason) {
        // Uses libStatusNotSplit, not libStatus, with the keys reason|session paired in order with
        // reason.name() and the session string; both arguments must be non-null because they are
        // dereferenced here.
        CallReportUtil.libStatusNotSplit("onCallDisconnected", "reason|session", reason.name(), callSession.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCallDisconnected");
                    return;
                }
                mCallListener.onCallDisconnected(callSession, reason);
            }
        });
    }


    @Override
    public void onCallSignalReceived(Map<String, String> extra) {
        // Nothing is logged for signal events; the super call runs on the caller's thread before
        // the forward is queued.
        super.onCallSignalReceived(extra);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCallSignalReceived");
                    return;
                }
                mCallListener.onCallSignalReceived(extra);
            }
        });
    }

    @Override
    public void onCallSignalSent(int code, String name, String requestData, String responseData, CallErrorCode callErrorCode) {
        // All five arguments are forwarded unchanged, including callErrorCode, which is neither
        // logged nor checked here.
        super.onCallSignalSent(code, name, requestData, responseData, callErrorCode);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCallSignalSent");
                    return;
                }
                mCallListener.onCallSignalSent(code, name, requestData, responseData, callErrorCode);
            }
        });
    }

    @Override
    public void onCancelChangeMediaType(String mediaId, String userId, RCRTCMediaType mediaType) {
        super.onCancelChangeMediaType(mediaId, userId, mediaType);
        // The key list transactionId|promoterId|mediaType maps by position onto mediaId, userId
        // and mediaType.name(); a null mediaType throws here before anything is posted.
        CallReportUtil.libStatus("onCancelChangeMediaType", "transactionId|promoterId|mediaType", mediaId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onCancelChangeMediaType");
                    return;
                }
                mCallListener.onCancelChangeMediaType(mediaId, userId, mediaType);
            }
        });
    }

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState connectionState) {
        super.onConnectionStateChanged(connectionState);
        // connectionState.name() needs a non-null state, and the enum name is the only value
        // logged.
        CallReportUtil.libStatus("onConnectionStateChanged", "state", connectionState.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onConnectionStateChanged");
                    return;
                }
                mCallListener.onConnectionStateChanged(connectionState);
            }
        });
    }

    @Override
    public void onError(RTCErrorCode errorCode) {
        super.onError(errorCode);
        // Null is allowed only for logging: it is written as the text null, and then the method
        // returns, so a null errorCode is never forwarded.
        CallReportUtil.libStatus("onError", "errorCode", errorCode == null ? "null" : errorCode.name());
        if (errorCode == null) {
            return;
        }
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onError");
                    return;
                }
                mCallListener.onError(errorCode);
            }
        });
    }

    @Override
    public void onFirstLocalVideoFrame(String tag, int width, int height) {
        super.onFirstLocalVideoFrame(tag, width, height);
        // Width and height are logged as plain ints after the tag, in the order of the
        // tag|width|height key list.
        CallReportUtil.libStatus("onFirstLocalVideoFrame", "tag|width|height", tag, width, height);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onFirstLocalVideoFrame");
                    return;
                }
                mCallListener.onFirstLocalVideoFrame(tag, width, height);
            }
        });
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId, String tag) {
        super.onFirstRemoteAudioFrame(userId, tag);
        CallReportUtil.libStatus("onFirstRemoteAudioFrame", "userId|tag", userId, tag);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onFirstRemoteAudioFrame");
                    return;
                }
                mCallListener.onFirstRemoteAudioFrame(userId, tag);
            }
        });
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
        super.onFirstRemoteVideoFrame(userId, tag, width, height);
        // Remote first-frame events log userId before the tag, which matches the argument order of
        // the forward.
        CallReportUtil.libStatus("onFirstRemoteVideoFrame", "userId|tag|width|height", userId, tag, width, height);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onFirstRemoteVideoFrame");
                    return;
                }
                mCallListener.onFirstRemoteVideoFrame(userId, tag, width, height);
            }
        });
    }

    @Override
    public void onLocalAudioEventNotify(RCRTCAudioEventCode eventCode) {
        super.onLocalAudioEventNotify(eventCode);
        // eventCode.name() dereferences the event, so a null event throws here instead of being
        // forwarded; the video variant below behaves the same way.
        CallReportUtil.libStatus("onLocalAudioEventNotify", "event", eventCode.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onLocalAudioEventNotify");
                    return;
                }
                mCallListener.onLocalAudioEventNotify(eventCode);
            }
        });
    }

    @Override
    public void onLocalVideoEventNotify(RCRTCVideoEventCode eventCode) {
        super.onLocalVideoEventNotify(eventCode);
        CallReportUtil.libStatus("onLocalVideoEventNotify", "event", eventCode.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onLocalVideoEventNotify");
                    return;
                }
                mCallListener.onLocalVideoEventNotify(eventCode);
            }
        });
    }

    @Override
    public void onReceiveMessage(Message message) {
        super.onReceiveMessage(message);
        // Only the event name is logged, with an empty key and value, so the message content is
        // not written to the report.
        CallReportUtil.libStatus("onReceiveMessage", "", "");
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onReceiveMessage");
                    return;
                }
                mCallListener.onReceiveMessage(message);
            }
        });
    }

    @Override
    public void onRefuseChangeMediaType(String mediaId, String userId, RCRTCMediaType mediaType) {
        super.onRefuseChangeMediaType(mediaId, userId, mediaType);
        // Uses the same positional logging as onCancelChangeMediaType: mediaId under transactionId
        // and userId under promoterId.
        CallReportUtil.libStatus("onRefuseChangeMediaType", "transactionId|promoterId|mediaType", mediaId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRefuseChangeMediaType");
                    return;
                }
                mCallListener.onRefuseChangeMediaType(mediaId, userId, mediaType);
            }
        });
    }

    @Override
    public void onRemoteUserMuteAudio(String userId, RCRTCInputStream inputStream, boolean isMute) {
        // isMute is logged, but the inputStream is only passed through to the listener; mute
        // events make no super call.
        CallReportUtil.libStatus("onRemoteUserMuteAudio", "userId|mute", userId, isMute);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserMuteAudio");
                    return;
                }
                mCallListener.onRemoteUserMuteAudio(userId, inputStream, isMute);
            }
        });
    }

    @Override
    public void onRemoteUserMuteVideo(String userId, RCRTCInputStream inputStream, boolean isMute) {
        CallReportUtil.libStatus("onRemoteUserMuteVideo", "userId|mute", userId, isMute);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserMuteVideo");
                    return;
                }
                mCallListener.onRemoteUserMuteVideo(userId, inputStream, isMute);
            }
        });
    }

    @Override
    public void onRemoteUserPublishResource(String userId, List<RCRTCInputStream> inputStreamList) {
        // Only userId is logged; the stream list is forwarded as the same reference, so the
        // listener sees the list as it stands when the Runnable runs.
        CallReportUtil.libStatus("onRemoteUserPublishResource", "userId", userId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserPublishResource");
                    return;
                }
                mCallListener.onRemoteUserPublishResource(userId, inputStreamList);
            }
        });
    }

    @Override
    public void onRemoteUserStatusChange(String callId, String userId, RCCallUserSessionStatus callUserSessionStatus, RCCallReason reason) {
        // Both callUserSessionStatus and reason are dereferenced through name(), so neither may be
        // null.
        CallReportUtil.libStatus("onRemoteUserStatusChange", "callId|userId|status|reason", callId, userId, callUserSessionStatus.name(), reason.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserStatusChange");
                    return;
                }
                mCallListener.onRemoteUserStatusChange(callId, userId, callUserSessionStatus, reason);
            }
        });
    }

    @Override
    public void onRemoteUserUnpublishResource(String userId, List<RCRTCInputStream> inputStreamList) {
        CallReportUtil.libStatus("onRemoteUserUnpublishResource", "userId", userId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRemoteUserUnpublishResource");
                    return;
                }
                mCallListener.onRemoteUserUnpublishResource(userId, inputStreamList);
            }
        });
    }

    @Override
    public void onRequestChangeMediaType(String mediaId, String userId, RCRTCMediaType mediaType) {
        super.onRequestChangeMediaType(mediaId, userId, mediaType);
        // The request, refuse, cancel and server-allow media-change events share one shape: a
        // super call, a positional log, then a forward of the three arguments unchanged.
        CallReportUtil.libStatus("onRequestChangeMediaType", "transactionId|promoterId|mediaType", mediaId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onRequestChangeMediaType");
                    return;
                }
                mCallListener.onRequestChangeMediaType(mediaId, userId, mediaType);
            }
        });
    }

    @Override
    public void onServerAllowMediaChange(String mediaId, String userId, RCRTCMediaType mediaType) {
        super.onServerAllowMediaChange(mediaId, userId, mediaType);
        CallReportUtil.libStatus("onServerAllowMediaChange", "transactionId|promoterId|mediaType", mediaId, userId, mediaType.name());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onServerAllowMediaChange");
                    return;
                }
                mCallListener.onServerAllowMediaChange(mediaId, userId, mediaType);
            }
        });
    }

    /**
     * The no-argument overload; it and onUpgradeGroupCall(String) log and report errors under the
     * same name, so their entries differ only by the callId key that the other one adds.
     */
    @Override
    public void onUpgradeGroupCall() {
        super.onUpgradeGroupCall();
        CallReportUtil.libStatus("onUpgradeGroupCall", "", "");
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onUpgradeGroupCall");

                    return;
                }
                mCallListener.onUpgradeGroupCall();
            }
        });
    }

    @Override
    public void onUserInvited(String callId, String targetId, List<RCCallUser> inviteList) {
        // targetId is logged under the inviteUserId key; inviteList is forwarded but not logged.
        CallReportUtil.libStatus("onUserInvited", "callId|inviteUserId", callId, targetId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onUserInvited");
                    return;
                }
                mCallListener.onUserInvited(callId, targetId, inviteList);
            }
        });
    }


    /**
     * Takes effect for events already queued on the handler as well as new ones, because each
     * Runnable reads mCallListener when it runs. Passing null makes queued events log
     * callListenerError and later events get dropped in postCallback; the concatenation prints a
     * null listener as null.
     */
    public void setRCCallListener(IRCCallListener callListener) {
        this.mCallListener = callListener;
        CallReportUtil.libStatus("CallProcessLog", "desc", "setRCCallListener : " + this.mCallListener);
    }

    @Override
    public void onUpgradeGroupCall(String roomId) {
        super.onUpgradeGroupCall(roomId);
        // roomId is reported under the callId key.
        CallReportUtil.libStatus("onUpgradeGroupCall", "callId", roomId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onUpgradeGroupCall");
                    return;
                }
                mCallListener.onUpgradeGroupCall(roomId);
            }
        });
    }

    /**
     * Reports at error level, unlike postCallback's status-level log, so a listener lost between
     * post and run can be told apart from one that was missing at post time.
     */
    private void callListenerError(String method) {
        CallReportUtil.libError(method, "desc", "mCallListener is empty");
    }

    @Override
    public void onReceivedCallDuration(String callId, long currentCallTime) {
        // As with the signal events, nothing is logged before posting and no super call is made.
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mCallListener == null) {
                    callListenerError("onReceivedCallDuration");
                    return;
                }
                // currentCallTime is forwarded as received, with no conversion or range check.
                mCallListener.onReceivedCallDuration(callId, currentCallTime);
            }
        });
    }

}
