/*
 * Relays real-time call events from the SDK to an application listener on a chosen thread. Most
 * overridden callbacks write a CallLog entry and many also run the superclass version. Each then
 * wraps the forward in a Runnable posted to the Handler, so the application listener runs on that
 * Handler's thread rather than the caller's. postCallback drops the event when either the Handler
 * or the listener is missing. Every Runnable checks the listener again when it runs, because
 * setCallListener can replace or clear it between posting and running. A listener must therefore
 * be set before events arrive, or those events are lost.
 */
package app.call4;

import android.os.Handler;
import android.text.TextUtils;

import app.call3.CallLog;
import app.callback2.RtcEventHandler;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import call.model.CallErrorCode;
import call.model.CallSession;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallUserStatus;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

public class HandlerCallListener extends RtcEventHandler {
    /**
     * Fixed at construction. Every forwarded callback is queued on this Handler and runs on its
     * Looper's thread, in the order posted.
     */
    public final Handler handler;
    /**
     * Read both at posting time and again inside each Runnable, and it can be swapped at any
     * moment through setCallListener.
     */
    public RtcEventHandler listener;

    public HandlerCallListener(Handler callbackHandler) {
        this.handler = callbackHandler;
    }

    /**
     * Takes effect for events posted after this call. It also applies to queued Runnables that
     * have not yet run, since they read the field when they execute.
     */
    public void setCallListener(RtcEventHandler callListener) {
        this.listener = callListener;
        CallLog.logLocalSuccess("CallProcessLog", "desc", "setRCCallListener : " + this.listener);
    }

    /**
     * Used by the Runnables to record that an event arrived after the listener was cleared. The
     * argument is only the name written to the log.
     */
    public final void logEmptyListener(String methodName) {
        CallLog.logLocalError(methodName, "desc", "mCallListener is empty");
    }

    /**
     * Acts as the gate for every forward. When the Handler or the listener is null, the Runnable
     * is never queued and only a log entry records the dropped event.
     */
    public final void postCallback(Runnable runnable) {
        if (handler == null || listener == null) {
            CallLog.logLocalSuccess("IRCCallListener", "desc", "callBackHandler or IRCCallListener is empty");
            return;
        }
        handler.post(runnable);
    }

    /**
     * Does not call the superclass. callSession.toString() runs before posting, so a null session
     * throws on the caller's thread.
     */
    @Override
    public void onRoomJoin(final CallSession callSession) {
        CallLog.logLocalSuccess("onCallConnected", "callSession", callSession.toString());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onCallConnected");
                    return;
                }
                HandlerCallListener.this.listener.onRoomJoin(callSession);
            }
        });
    }

    /**
     * Skips the superclass and logs reason.name() first, so a null reason throws before anything
     * is posted.
     */
    @Override
    public void onRoomUpdated(final CallSession callSession, final CallState reason) {
        CallLog.logLocalSuccessDetailed("onCallDisconnected", "reason|session", reason.name(), callSession.toString());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onCallDisconnected");
                    return;
                }
                HandlerCallListener.this.listener.onRoomUpdated(callSession, reason);
            }
        });
    }

    /**
     * The map is forwarded by reference, so changes the sender makes to it before the Runnable
     * runs are seen by the listener.
     */
    @Override
    public void onExtraInfo(final Map<String, String> info) {
        super.onExtraInfo(info);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onCallSignalReceived");
                    return;
                }
                HandlerCallListener.this.listener.onExtraInfo(info);
            }
        });
    }

    /**
     * All five arguments are captured unchanged. Nothing is logged here beyond whatever the
     * superclass does.
     */
    @Override
    public void onFailure(final int type,
                          final String userId,
                          final String resourceId,
                          final String command,
                          final CallErrorCode code) {
        super.onFailure(type, userId, resourceId, command, code);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onCallSignalSent");
                    return;
                }
                HandlerCallListener.this.listener.onFailure(type, userId, resourceId, command, code);
            }
        });
    }

    /**
     * mediaType.name() in the log call means a null media type throws before the event is posted.
     * The same holds for onTrackRemoved, onTrackUpdated and onTrackMuted.
     */
    @Override
    public void onTrackAdded(final String callId, final String tag, final RCRTCMediaType mediaType) {
        super.onTrackAdded(callId, tag, mediaType);
        CallLog.logLocalSuccess("onCancelChangeMediaType", "transactionId|promoterId|mediaType", callId, tag, mediaType.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onCancelChangeMediaType");
                    return;
                }
                HandlerCallListener.this.listener.onTrackAdded(callId, tag, mediaType);
            }
        });
    }

    /**
     * state.name() is evaluated on the caller's thread, so a null state throws after the
     * superclass call but before posting.
     */
    @Override
    public void onStateChanged(final RCRTCConnectionState state) {
        super.onStateChanged(state);
        CallLog.logLocalSuccess("onConnectionStateChanged", "state", state.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onConnectionStateChanged");
                    return;
                }
                HandlerCallListener.this.listener.onStateChanged(state);
            }
        });
    }

    /**
     * A null error code is logged as "null" and stops here, after the superclass has already seen
     * it, so the listener never receives a null code.
     */
    @Override
    public void onConnectionState(final RTCErrorCode errorCode) {
        super.onConnectionState(errorCode);
        CallLog.logLocalSuccess("onError", "errorCode", errorCode == null ? "null" : errorCode.name());
        if (errorCode == null) {
            return;
        }
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onError");
                    return;
                }
                HandlerCallListener.this.listener.onConnectionState(errorCode);
            }
        });
    }

    /**
     * Width and height are primitives captured by value, so the listener gets the size as it was
     * at the moment of the call.
     */
    @Override
    public void onVideoSize(final String tag, final int width, final int height) {
        super.onVideoSize(tag, width, height);
        CallLog.logLocalSuccess("onFirstLocalVideoFrame", "tag|width|height", tag, width, height);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onFirstLocalVideoFrame");
                    return;
                }
                HandlerCallListener.this.listener.onVideoSize(tag, width, height);
            }
        });
    }

    /**
     * Here the filter sits inside the Runnable. An empty or null callId is dropped on the Handler
     * thread after the listener check, and the drop is logged.
     */
    @Override
    public void onMessage(final String callId, final String tag) {
        super.onMessage(callId, tag);
        CallLog.logLocalSuccess("onFirstRemoteAudioFrame", "userId|tag", callId, tag);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onFirstRemoteAudioFrame");
                    return;
                }
                // TextUtils.isEmpty treats both null and "" as empty.
                if (TextUtils.isEmpty(callId)) {
                    CallLog.logLocalSuccess("onFirstRemoteAudioFrame", "desc", "userId is null discard call onFirstRemoteAudioFrame");
                    return;
                }
                HandlerCallListener.this.listener.onMessage(callId, tag);
            }
        });
    }

    @Override
    public void onResolutionChanged(final String callId, final String tag, final int width, final int height) {
        super.onResolutionChanged(callId, tag, width, height);
        CallLog.logLocalSuccess("onFirstRemoteVideoFrame", "userId|tag|width|height", callId, tag, width, height);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onFirstRemoteVideoFrame");
                    return;
                }
                HandlerCallListener.this.listener.onResolutionChanged(callId, tag, width, height);
            }
        });
    }

    /**
     * event.name() is evaluated before posting, so a null event throws on the caller's thread.
     * onNetworkQuality behaves the same way.
     */
    @Override
    public void onStreamStats(final RCRTCAudioEventCode event) {
        super.onStreamStats(event);
        CallLog.logLocalSuccess("onLocalAudioEventNotify", "event", event.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onLocalAudioEventNotify");
                    return;
                }
                HandlerCallListener.this.listener.onStreamStats(event);
            }
        });
    }

    @Override
    public void onNetworkQuality(final RCRTCVideoEventCode event) {
        super.onNetworkQuality(event);
        CallLog.logLocalSuccess("onLocalVideoEventNotify", "event", event.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onLocalVideoEventNotify");
                    return;
                }
                HandlerCallListener.this.listener.onNetworkQuality(event);
            }
        });
    }

    /**
     * The log entry records only that a message arrived; the Message object goes to the listener
     * without being logged.
     */
    @Override
    public void onMessageReceived(final Message message) {
        super.onMessageReceived(message);
        CallLog.logLocalSuccess("onReceiveMessage", "", "");
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onReceiveMessage");
                    return;
                }
                HandlerCallListener.this.listener.onMessageReceived(message);
            }
        });
    }

    /**
     * Neither calls the superclass nor writes a log entry before posting.
     */
    @Override
    public void onDelayReport(final String callId, final long duration) {
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onReceivedCallDuration");
                    return;
                }
                HandlerCallListener.this.listener.onDelayReport(callId, duration);
            }
        });
    }

    @Override
    public void onTrackRemoved(final String callId, final String tag, final RCRTCMediaType mediaType) {
        super.onTrackRemoved(callId, tag, mediaType);
        CallLog.logLocalSuccess("onRefuseChangeMediaType", "transactionId|promoterId|mediaType", callId, tag, mediaType.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onRefuseChangeMediaType");
                    return;
                }
                HandlerCallListener.this.listener.onTrackRemoved(callId, tag, mediaType);
            }
        });
    }

    /**
     * onPublished and onUnpublished skip the superclass and log only the user id and the mute
     * flag. The stream object goes to the listener untouched.
     */
    @Override
    public void onPublished(final String userId, final RCRTCInputStream user, final boolean mute) {
        CallLog.logLocalSuccess("onRemoteUserMuteAudio", "userId|mute", userId, mute);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onRemoteUserMuteAudio");
                    return;
                }
                HandlerCallListener.this.listener.onPublished(userId, user, mute);
            }
        });
    }

    @Override
    public void onUnpublished(final String userId, final RCRTCInputStream user, final boolean mute) {
        CallLog.logLocalSuccess("onRemoteUserMuteVideo", "userId|mute", userId, mute);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onRemoteUserMuteVideo");
                    return;
                }
                HandlerCallListener.this.listener.onUnpublished(userId, user, mute);
            }
        });
    }

    /**
     * The stream list is passed by reference and is not logged; only the user id is.
     */
    @Override
    public void onTracksAdded(final String userId, final List<RCRTCInputStream> users) {
        CallLog.logLocalSuccess("onRemoteUserPublishResource", "userId", userId);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onRemoteUserPublishResource");
                    return;
                }
                HandlerCallListener.this.listener.onTracksAdded(userId, users);
            }
        });
    }

    /**
     * status.name() and reason.name() are both evaluated before posting, so if either is null the
     * call throws before the listener is reached.
     */
    @Override
    public void onMediaUpdated(final String callId,
                               final String userId,
                               final CallUserStatus status,
                               final CallState reason) {
        CallLog.logLocalSuccess("onRemoteUserStatusChange", "callId|userId|status|reason", callId, userId, status.name(), reason.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onRemoteUserStatusChange");
                    return;
                }
                HandlerCallListener.this.listener.onMediaUpdated(callId, userId, status, reason);
            }
        });
    }

    @Override
    public void onTracksRemoved(final String userId, final List<RCRTCInputStream> users) {
        CallLog.logLocalSuccess("onRemoteUserUnpublishResource", "userId", userId);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onRemoteUserUnpublishResource");
                    return;
                }
                HandlerCallListener.this.listener.onTracksRemoved(userId, users);
            }
        });
    }

    @Override
    public void onTrackUpdated(final String callId, final String tag, final RCRTCMediaType mediaType) {
        super.onTrackUpdated(callId, tag, mediaType);
        CallLog.logLocalSuccess("onRequestChangeMediaType", "transactionId|promoterId|mediaType", callId, tag, mediaType.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onRequestChangeMediaType");
                    return;
                }
                HandlerCallListener.this.listener.onTrackUpdated(callId, tag, mediaType);
            }
        });
    }

    @Override
    public void onTrackMuted(final String callId, final String tag, final RCRTCMediaType mediaType) {
        super.onTrackMuted(callId, tag, mediaType);
        CallLog.logLocalSuccess("onServerAllowMediaChange", "transactionId|promoterId|mediaType", callId, tag, mediaType.name());
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onServerAllowMediaChange");
                    return;
                }
                HandlerCallListener.this.listener.onTrackMuted(callId, tag, mediaType);
            }
        });
    }

    /**
     * The superclass runs first, then an entry with empty fields is logged before posting.
     */
    @Override
    public void onReconnected() {
        super.onReconnected();
        CallLog.logLocalSuccess("onUpgradeGroupCall", "", "");
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (HandlerCallListener.this.listener == null) {
                    logEmptyListener("onUpgradeGroupCall");
                    return;
                }
                HandlerCallListener.this.listener.onReconnected();
            }
        });
    }

    @Override
    public void onUserJoined(final String callId) {
        super.onUserJoined(callId);
        CallLog.logLocalSuccess("onUpgradeGroupCall", "callId", callId);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                // listener here is the outer field, since the anonymous Runnable declares none of
                // its own, so it reads the same value as the qualified form used elsewhere.
                if (listener == null) {
                    logEmptyListener("onUpgradeGroupCall");
                    return;
                }
                listener.onUserJoined(callId);
            }
        });
    }

    /**
     * Skips the superclass. The snapshot list is passed on by reference, and only callId and tag
     * are logged.
     */
    @Override
    public void onUsersUpdated(final String callId, final String tag, final List<CallSnapshot> users) {
        CallLog.logLocalSuccess("onUserInvited", "callId|inviteUserId", callId, tag);
        this.postCallback(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    logEmptyListener("onUserInvited");
                    return;
                }
                listener.onUsersUpdated(callId, tag, users);
            }
        });
    }


}
