/*
 * Relays room events from the engine to an app-supplied RoomEventListener on the given Handler's
 * thread, logging many of them first. Every event passes through postToListener, which posts
 * nothing unless both the handler and a listener are set, so release() silences the proxy. Most
 * runnables reread the listener field when they run, while some capture it at call time. With
 * autoSubscribeAudio on, audio in published or unpublished resources is subscribed or unsubscribed
 * through the engine before the app hears of it. First remote frame events whose listener is gone
 * at run time are kept in the pending fields for setListener to replay.
 */
package app.room;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import callback.RoomEventListener;

import android.os.Handler;
import android.text.TextUtils;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import rtc.engine.api.RemoteUser;

import app.user.CdnStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import app.util3.RtcLog;
import app.util3.RtcLogger;


import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomListenerProxy extends RoomEventListener {
    /**
     * Log tag used by the auto subscribe and unsubscribe result callbacks.
     */
    public final String tag = RoomListenerProxy.class.getSimpleName();

    /**
     * Empty means nothing pending. Holds only the latest user id whose first audio frame found no
     * listener. The tag is not kept, so the replay in setListener always reports "RongCloudRTC".
     */
    public String pendingAudioUserId = "";
    /**
     * Empty means nothing pending. Set together with the three fields below by the four-argument
     * onFirstRemoteVideoFrame when no listener is present at run time, with each newer event
     * overwriting the last.
     */
    public String pendingVideoUserId = "";
    public String pendingVideoTag = "";
    public int pendingVideoWidth = 0;
    public int pendingVideoHeight = 0;
    public String roomId;
    /**
     * Fixed at construction. When true, autoSubscribeAudio and autoUnsubscribeAudio act on every
     * audio stream in a published or unpublished list.
     */
    public boolean autoSubscribeAudio;

    /**
     * All delivery is posted here; this is null after release.
     */
    public Handler handler;
    public RoomEventListener listener;

    public RoomListenerProxy(String roomId, boolean autoSubscribeAudio, Handler handler) {
        this.handler = handler;
        this.roomId = roomId;
        this.autoSubscribeAudio = autoSubscribeAudio;
    }

    /**
     * After this, postToListener posts nothing. Runnables already queued that reread the listener
     * field then drop their event, while those that captured the listener earlier still deliver to
     * it.
     */
    public void release() {
        handler = null;
        listener = null;
    }

    public void setListener(RoomEventListener listener) {
        RtcLogger.RtcLogTag topic = RtcLogger.RtcLogTag.REGISTER_ROOM_LISTENER;
        RtcLogger.logLocalSend(topic, "roomId|listener", roomId, listener);
        this.listener = listener;
        // The replay is posted only when the new listener is non-null, and it checks the field
        // again on the handler thread, so a listener cleared before the replay runs leaves the
        // pending events in place. Audio is replayed before video, and each pending id is reset to
        // empty after its replay.
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (RoomListenerProxy.this.listener != null) {
                    if (!TextUtils.isEmpty(pendingAudioUserId)) {
                        RoomListenerProxy.this.listener.onFirstRemoteAudioFrame(pendingAudioUserId, "RongCloudRTC");
                        pendingAudioUserId = "";
                    }
                    if (!TextUtils.isEmpty(pendingVideoUserId)) {
                        RoomListenerProxy.this.listener.onFirstRemoteVideoFrame(pendingVideoUserId, pendingVideoTag, pendingVideoWidth, pendingVideoHeight);
                        pendingVideoUserId = "";
                    }
                }
            }
        });
    }

    @Override
    public void onRequestJoinOtherRoom(final String otherRoomId, final String userId, final String content) {
        super.onRequestJoinOtherRoom(otherRoomId, userId, content);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onRequestJoinOtherRoom(otherRoomId, userId, content);
                }
            }
        });
    }

    @Override
    public void onResponseJoinOtherRoom(final String otherRoomId, final String uniqueId, final String userId, final String token, final boolean acceptance, final String content) {
        super.onResponseJoinOtherRoom(otherRoomId, uniqueId, userId, token, acceptance, content);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onResponseJoinOtherRoom(otherRoomId, uniqueId, userId, token, acceptance, content);
                }
            }
        });
    }

    @Override
    public void onCancelRequestOtherRoom(final String otherRoomId, final String userId, final String content) {
        super.onCancelRequestOtherRoom(otherRoomId, userId, content);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onCancelRequestOtherRoom(otherRoomId, userId, content);
                }
            }
        });
    }

    @Override
    public void onFinishOtherRoom(final String otherRoomId, final String otherUserId) {
        super.onFinishOtherRoom(otherRoomId, otherUserId);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onFinishOtherRoom(otherRoomId, otherUserId);
                }
            }
        });
    }

    @Override
    public void onOtherRoomConnectionError(final String otherRoomId) {
        super.onOtherRoomConnectionError(otherRoomId);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onOtherRoomConnectionError(otherRoomId);
                }
            }
        });
    }

    @Override
    public void onFirstRemoteVideoFrame(String remoteUserId, String tag) {
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onFirstRemoteVideoFrame(remoteUserId, tag);
                }
            }
        });
    }

    @Override
    public void onFirstLocalVideoFrame(String tag, int width, int height) {
        super.onFirstLocalVideoFrame(tag, width, height);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onFirstLocalVideoFrame(tag, width, height);
                }
            }
        });
    }

    @Override
    public void onPublishLiveStreams(final List<RCRTCInputStream> streams) {
        // Captured before posting, so this listener receives the event even if setListener or
        // release runs before the handler does. The same holds for every method that copies the
        // listener into a final local.
        final RoomEventListener listener = this.listener;
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONPUBLISHLIVERESOURCE, "roomId|streams", roomId, RtcLogger.resourceListToString(streams));
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishLiveStreams(streams);
                }
            }
        });
    }

    @Override
    public void onUnpublishLiveStreams(final List<RCRTCInputStream> streams) {
        final RoomEventListener listener = this.listener;
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONUNPUBLISHLIVERESOURCE, "roomId|streams", roomId, RtcLogger.resourceListToString(streams));
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnpublishLiveStreams(streams);
                }
            }
        });
    }

    @Override
    public void onPublishCDNStream(final CdnStream stream) {
        final RoomEventListener listener = this.listener;
        // Arrays.asList wraps the single stream so the same list formatter used for live streams
        // can log it.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONPUBLISHCDNSTREAM, "roomId|stream", roomId, RtcLogger.resourceListToString(Arrays.asList(stream)));
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishCDNStream(stream);
                }
            }
        });
    }

    @Override
    public void onUnpublishCDNStream(final CdnStream stream) {
        // Same logging and captured-listener delivery as onPublishCDNStream.
        final RoomEventListener listener = this.listener;
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONUNPUBLISHCDNSTREAM, "roomId|stream", roomId, RtcLogger.resourceListToString(Arrays.asList(stream)));
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnpublishCDNStream(stream);
                }
            }
        });
    }

    @Override
    public void onUserOffline(final RemoteUser user) {
        // user.getUserId() is called on the caller's thread, so a null user throws here before
        // anything is posted.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSEROFFLINE, "roomId|userId", roomId, user.getUserId());
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onUserOffline(user);
                }
            }
        });
    }

    @Override
    public void onReportFirstFrame(final RCRTCInputStream stream, final RCRTCMediaType mediaType) {
        // Calls the base class before posting; stream and media type are forwarded unchanged.
        super.onReportFirstFrame(stream, mediaType);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onReportFirstFrame(stream, mediaType);
                }
            }
        });
    }

    @Override
    public void onUserLeft(final RemoteUser user) {
        // Logged on the caller's thread with the user id, then delivered to the listener that is
        // current at run time.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERLEFT, "roomId|userId", roomId, user.getUserId());
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onUserLeft(user);
                }
            }
        });
    }

    @Override
    public void onUserJoined(final RemoteUser user) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERJOINED, "roomId|userId", roomId, user.getUserId());
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onUserJoined(user);
                }
            }
        });
    }

    @Override
    public void onFirstRemoteAudioFrame(final String userId, final String tag) {
        // Reads the listener field on the handler thread. If it is null by then, only the user id
        // is stored for setListener to replay, replacing any earlier pending id.
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFirstRemoteAudioFrame(userId, tag);
                } else {
                    pendingAudioUserId = userId;
                }
            }
        });
    }

    @Override
    public void onReceiveMessage(final Message message) {
        // Messages are forwarded without logging.
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onReceiveMessage(message);
                }
            }
        });
    }

    @Override
    public void onRemoteUserPublishResource(final RemoteUser remoteUser, final List<RCRTCInputStream> streams) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERPUBLISHRESOURCE, "roomId|userId|resource", roomId, remoteUser.getUserId(), RtcLogger.resourceListToString(streams));
        // Audio subscription starts on the caller's thread and does not depend on the app
        // listener. The listener is notified without waiting for the subscription result.
        autoSubscribeAudio(streams);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onRemoteUserPublishResource(remoteUser, streams);
                }
            }
        });
    }

    @Override
    public void onRemoteUserUnpublishResource(final RemoteUser remoteUser, final List<RCRTCInputStream> streams) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERUNPUBLISHRESOURCE, "roomId|userId|resource", roomId, remoteUser.getUserId(), RtcLogger.resourceListToString(streams));
        // Mirrors the publish path: matching audio streams are unsubscribed before the app is
        // told.
        autoUnsubscribeAudio(streams);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onRemoteUserUnpublishResource(remoteUser, streams);
                }
            }
        });
    }

    public final void autoUnsubscribeAudio(final List<RCRTCInputStream> streams) { // unsubscribe all audio streams of the list when auto-sub-audio is enabled
        if (autoSubscribeAudio) {
            // Builds the audio-only subset and a log string such as "a, b, " with a trailing
            // separator. With the flag off or no audio streams, the engine is not called.
            List<RCRTCInputStream> audioStreams = new ArrayList<>();
            String ids = "";
            for (RCRTCInputStream stream : streams) {
                if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                    audioStreams.add(stream);
                    ids += stream.getStreamId() + ", ";
                }
            }

            if (audioStreams.size() == 0) return;
            final String idList = ids;
            // The outcome is only logged, success at debug and failure at verbose, without the
            // error code. Nothing is retried and the listener is not told.
            RtcEngineImpl.getInstance().unsubscribeStreams(audioStreams, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    RtcLog.logDebug(tag, "audio auto unsubscribed, streams: " + idList);
                }

                @Override
                public void onFailed(RTCErrorCode code) {
                    RtcLog.logVerbose(tag, "audio auto unsubscribed has error, streams: " + idList);
                }
            });
        }
    }

    public final void autoSubscribeAudio(final List<RCRTCInputStream> streams) { // collection all audio stream when local user enable auto-sub-audio
        if (autoSubscribeAudio) {
            List<RCRTCInputStream> audioStreams = new ArrayList<>();
            String ids = "";
            for (RCRTCInputStream stream : streams) {
                if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                    audioStreams.add(stream);
                    ids += stream.getStreamId() + ", ";
                }
            }

            // Returns without calling the engine when the list holds no audio, for example a
            // video-only publish.
            if (audioStreams.size() == 0) return;
            final String idList = ids;
            // Subscribes all collected audio streams in one call. The result is only logged and
            // does not affect the listener notification that follows.
            RtcEngineImpl.getInstance().subscribeStreams(audioStreams, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    RtcLog.logDebug(tag, "audio auto subscribed, streams: " + idList);
                }

                @Override
                public void onFailed(RTCErrorCode code) {
                    RtcLog.logVerbose(tag, "audio auto subscribed has error, streams: " + idList);
                }
            });
        }
    }


    @Override
    public void onRemoteUserMuteVideo(final RemoteUser user, final RCRTCInputStream stream, final boolean mute) {
        // Logged under the same modify-resource tag as audio mutes, with the VIDEO description
        // telling them apart.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERMODIFYRESOURCE, "roomId|userid|mediaType|isMute", roomId, user.getUserId(), RCRTCMediaType.VIDEO.getDescription(), mute);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onRemoteUserMuteVideo(user, stream, mute);
                }
            }
        });
    }

    @Override
    public void onRemoteUserMuteAudio(final RemoteUser user, final RCRTCInputStream stream, final boolean mute) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.ONREMOTEUSERMODIFYRESOURCE, "roomId|userid|mediaType|isMute", roomId, user.getUserId(), RCRTCMediaType.AUDIO.getDescription(), mute);
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onRemoteUserMuteAudio(user, stream, mute);
                }
            }
        });
    }

    @Override
    public void onKickedByServer() {
        // Captures the listener now, so the kick is still delivered to it if release runs after
        // posting but before the handler does.
        final RoomEventListener listener =  this.listener;
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onKickedByServer();
                }
            }
        });
    }

    @Override
    public void onLeaveRoom(final int code) {
        // Captures the listener like onKickedByServer; the code is handed over unchanged.
        final RoomEventListener listener = this.listener;
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLeaveRoom(code);
                }
            }
        });
    }

    @Override
    public void onReceiveLiveStreamSEI(final String content) {
        new StringBuilder().append("- onReceiveLiveStreamSEI: sei:").append(content);
        // The SEI payload is forwarded as given to the listener captured here.
        final RoomEventListener listener = this.listener;
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReceiveLiveStreamSEI(content);
                }
            }
        });
    }

    @Override
    public void onReceiveSEI(final String userId, final String content) {
        new StringBuilder().append("- onReceiveSEI: userId:").append(userId).append(", sei:").append(content);
        final RoomEventListener listener = this.listener;
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReceiveSEI(userId, content);
                }
            }
        });
    }

    @Override
    public void onVideoTrackAdd(final String userId, final String tag) {
        // Forwards to the listener that is current at run time, with no logging or buffering.
        postToListener(new Runnable() {
            @Override
            public void run() {
                RoomEventListener listener = RoomListenerProxy.this.listener;
                if (listener != null) {
                    listener.onVideoTrackAdd(userId, tag);
                }
            }
        });
    }

    @Override
    public void onFirstRemoteVideoFrame(final String id, final String tag, final int width, final int height) {
        // Reads the listener field at run time. If it is null, stores the user, tag and size so
        // setListener can replay them, replacing any earlier pending video event.
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFirstRemoteVideoFrame(id, tag, width, height);
                } else {
                    pendingVideoUserId = id;
                    pendingVideoTag = tag;
                    pendingVideoWidth = width;
                    pendingVideoHeight = height;
                }
            }
        });
    }

    @Override
    public void onSwitchRole(final String userId, final RCRTCLiveRole role) {
        super.onSwitchRole(userId, role);
        // role.name() runs on the caller's thread after the base class call, so a null role throws
        // before anything is posted.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.SWITCH_ROLE, "roomId|userId|role", roomId, userId, role.name());
        final RoomEventListener listener = this.listener;
        postToListener(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSwitchRole(userId, role);
                }
            }
        });
    }

    public final void postToListener(Runnable r) {
        // Copied to a local so the null check and the post use the same reference even if release
        // clears the field in between. Events are dropped, not queued, when the handler or
        // listener is missing, and a listener set later does not receive them, apart from the
        // first-frame replay in setListener.
        Handler handler = this.handler;
        if (handler != null && listener != null) {
            handler.post(r);
        }
    }
}
